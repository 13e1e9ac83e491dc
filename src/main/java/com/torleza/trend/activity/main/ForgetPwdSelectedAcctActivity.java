/*
 * Lets the user pick one of two account types before resetting a password, then opens
 * ForgetAdminOrDesignerPwdActivity with an "isAdmin" extra. Tapping either row checks its box and
 * shows its marker while clearing the other, and swaps the inactive next frame for the active one.
 * Until a row is tapped, the inactive next only shows a prompt toast.
 */
package com.torleza.trend.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.util.ToastUtil;

public class ForgetPwdSelectedAcctActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cb_admin)
    CheckBox cbAdmin;
    @BindView(R.id.iv_admin_selected)
    ImageView ivAdminSelected;
    @BindView(R.id.ll_admin)
    LinearLayout llAdmin;
    @BindView(R.id.cb_designer)
    CheckBox cbDesigner;
    @BindView(R.id.iv_designer_selected)
    ImageView ivDesignerSelected;
    @BindView(R.id.ll_designer)
    LinearLayout llDesigner;
    @BindView(R.id.tv_not_active_next)
    TextView tvNotActiveNext;
    @BindView(R.id.fl_next_not_active)
    FrameLayout flNextNotActive;
    @BindView(R.id.tv_active_next)
    TextView tvActiveNext;
    @BindView(R.id.fl_next_active)
    FrameLayout flNextActive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_selected_acct;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Listeners sit on the inner text views for the two next states, so which one responds
        // depends on which frame selectAccountType has made visible.
        ivBack.setOnClickListener(view -> onBackClicked(view));
        llAdmin.setOnClickListener(view -> onAdminClicked(view));
        llDesigner.setOnClickListener(view -> onDesignerClicked(view));
        tvNotActiveNext.setOnClickListener(view -> onNotActiveNextClicked(view));
        tvActiveNext.setOnClickListener(view -> onActiveNextClicked(view));
    }

    @Override
    protected void initData() {
        tvTitle.setText("忘记密码");
    }

    private void onBackClicked(View v) {
        // Each handler first passes the clicked view to VdsAgent.lambdaOnClick, then does its
        // work.
        VdsAgent.lambdaOnClick(v);
        finish();
    }

    private void onAdminClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        selectAccountType(true);
    }

    private void onDesignerClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        selectAccountType(false);
    }

    private void onNotActiveNextClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        ToastUtil.showToast(this, "请选择账号类型");
    }

    /**
     * isAdmin comes from the checkbox state, which selectAccountType keeps opposite to the
     * designer box, so false means the designer row was chosen.
     */
    private void onActiveNextClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        Intent intent = new Intent(this, ForgetAdminOrDesignerPwdActivity.class);
        intent.putExtra("isAdmin", cbAdmin.isChecked());
        startActivity(intent);
    }

    /**
     * Always leaves exactly one box checked and the active next frame shown; nothing returns the
     * screen to the no-choice state.
     */
    private void selectAccountType(boolean isAdmin) {
        if (isAdmin) {
            cbAdmin.setChecked(true);
            ivAdminSelected.setVisibility(View.VISIBLE);

            cbDesigner.setChecked(false);
            ivDesignerSelected.setVisibility(View.GONE);
        } else {
            cbAdmin.setChecked(false);
            ivAdminSelected.setVisibility(View.GONE);

            cbDesigner.setChecked(true);
            ivDesignerSelected.setVisibility(View.VISIBLE);
        }

        flNextActive.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(flNextActive, View.VISIBLE);
        flNextNotActive.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(flNextNotActive, View.GONE);
    }
}
