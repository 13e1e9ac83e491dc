/*
 * Lets the user choose which of two linked accounts, "main" or "child", becomes the default login,
 * starting from a list passed in the intent's "data" extra. initData records each account's user
 * id and login phone and preselects the flagged one. Row taps go through selectAccount, which
 * checks one row and reveals the active submit button. Submitting posts the chosen id and phone,
 * stores the returned token and accountType, and offers a dialog that can end the session and
 * close every activity in ActivityStack.
 */
package com.torleza.trend.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.DefaultAccountBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.event.LogoutEvent;
import com.torleza.trend.util.ActivityStack;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SelectedDefaultAcctActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.title_tips)
    TextView tvTitleTips;

    @BindView(R.id.ll_account_admin)
    LinearLayout llAdmin;
    @BindView(R.id.cb_admin_account_checked)
    CheckBox cbAdmin;
    @BindView(R.id.iv_selected_admin)
    ImageView ivAdminSelected;
    @BindView(R.id.ll_account_designer)
    LinearLayout llDesigner;
    @BindView(R.id.cb_designer_account_checked)
    CheckBox cbDesigner;
    @BindView(R.id.iv_selected_designer)
    ImageView ivDesignerSelected;

    @BindView(R.id.fl_next_step_active)
    FrameLayout flNextActive;
    @BindView(R.id.tv_next_step_active)
    TextView tvActiveNext;
    @BindView(R.id.fl_next_step_not_active)
    FrameLayout flNextNotActive;
    @BindView(R.id.tv_next_step_not_active)
    TextView tvNotActiveNext;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.rl_tips_select_page)
    RelativeLayout rlTipsSelectPage;

    /**
     * Filled from the intent list. The request sends the main pair when the admin box is checked
     * and the child pair otherwise.
     */
    private String mainUserId; // 主账号
    private String childUserId; // 子账号
    private String mainLoginPhone; // 主账号登录手机号
    private String childLoginPhone; // 子账号登录手机号


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd_selected_acct;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Registers this screen so that ActivityStack.finishAll in the switch dialog also closes
        // it.
        ActivityStack.push(this);

        tvTitle.setText("设置默认登录账号");
        tvTitleTips.setText("默认账号");
        tvActiveNext.setText("提交");
        tvNotActiveNext.setText("提交");

        rlTips.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlTips, View.GONE);
        rlTipsSelectPage.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlTipsSelectPage, View.VISIBLE);

        // A missing extra leaves every id and phone null, and selectAccount is not called.
        List<DefaultAccountBean.DataBean> default_acct = (List<DefaultAccountBean.DataBean>) getIntent().getSerializableExtra("data");
        if (default_acct != null) {
            for (DefaultAccountBean.DataBean dataBean : default_acct) {
                // Entries of type "main" feed the admin row and entries of type "child" feed the
                // designer row. With two entries of one type, the later one's id and phone win. If
                // both are flagged selected, the last selectAccount call decides.
                if (dataBean.getAccountType().equals("main")) {
                    if (dataBean.isSelected()) {
                        selectAccount(true);
                    }
                    mainUserId = dataBean.getUser_id();
                    mainLoginPhone = dataBean.getLogin_phone();
                }
                if (dataBean.getAccountType().equals("child")) {
                    if (dataBean.isSelected()) {
                        selectAccount(false);
                    }
                    childUserId = dataBean.getUser_id();
                    childLoginPhone = dataBean.getLogin_phone();
                }
            }
        }

    }

    @Override
    protected void initListener() {
        // Clicks are wired here with method references rather than through the binding class; each
        // handler first reports the click to the GrowingIO agent.
        ivBack.setOnClickListener(this::onBackClicked);
        llAdmin.setOnClickListener(this::onAdminClicked);
        llDesigner.setOnClickListener(this::onDesignerClicked);
        tvActiveNext.setOnClickListener(this::onActiveNextClicked);
        tvNotActiveNext.setOnClickListener(this::onNotActiveNextClicked);
    }

    private void onBackClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        finish();
    }

    private void onAdminClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        selectAccount(true);
    }

    private void onDesignerClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        selectAccount(false);
    }

    private void onActiveNextClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        requestSetDefault();
    }

    /**
     * The inactive submit button only prompts for a choice; selectAccount hides it after the first
     * pick.
     */
    private void onNotActiveNextClicked(View v) {
        VdsAgent.lambdaOnClick(v);
        ToastUtil.showToast(this, "请选择默认账号");
    }

    /**
     * Keeps the two rows exclusive: true checks the admin row and false the designer row, and the
     * other row's check and marker are cleared. Every call shows the active submit button, since a
     * row is then chosen.
     */
    private void selectAccount(boolean isAdmin) {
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


    /**
     * 设置默认登录账号
     */
    private void requestSetDefault() {
        showLoadingDialog();

        HashMap<String, String> params = new HashMap<>();
        HttpRequestBean requestBean = new HttpRequestBean();
        // The admin box alone picks the pair. Example: choosing the designer row leaves cbAdmin
        // unchecked, so childUserId and childLoginPhone are sent.
        params.put("user_id", cbAdmin.isChecked() ? mainUserId : childUserId);
        params.put("login_phone", cbAdmin.isChecked() ? mainLoginPhone : childLoginPhone);
        requestBean.setUrl("https://api.service.example/app/ucenter/setDefaultAccount/");
        requestBean.setRequetboby(params);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(response);
                        // On code "0" the new token replaces the stored one before the dialog
                        // appears, so it persists whether or not the user switches. A missing data
                        // object makes obj null, and the resulting exception lands in the catch
                        // and shows the failure toast.
                        if ("0".equals(jsonObject.optString("code"))) {
                            JSONObject obj = jsonObject.optJSONObject("data");

                            MyApplication.preferenceHelper.putString("accountType", obj.optString("accountType"));
                            MyApplication.preferenceHelper.putString("Token", obj.optString("token"));
                            showSwitchDialog();
                        } else {
                            ToastUtil.showCenterToast(activity, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showCenterToast(activity, "设置默认账号失败，请联系工作人员");
                }
            }
        });
    }

    /**
     * Cancelable is false, so only the two buttons close this dialog. The switch button ends the
     * session and restarts at login, while the cancel button only dismisses, keeping the token and
     * accountType stored above.
     */
    private void showSwitchDialog() {
        CustomDialog cd = new CustomDialog.CustomDialogBuilder(this).setTitle("立即切换").setMessage("默认登录账号已切换，是否立即登录到新的默认账号？")
                .setPositiveButton("切换", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        // Opens the login screen. It then clears the analytics user id and every
                        // stored login field, including the accountType just saved, and drops the
                        // cached keyword and app lists.
                        AppUtils.openLoginActivity(activity);
                    GrowingIO.getInstance().clearUserId();
                    MyApplication.preferenceHelper.putString("Token", "");
                    MyApplication.preferenceHelper.putString("accountName", "");
                    MyApplication.preferenceHelper.putString("isLogin", "");
                    MyApplication.preferenceHelper.putString("userId", "");
                    MyApplication.preferenceHelper.putString("userType", "");
                    MyApplication.preferenceHelper.putString("child_id", "");
                    MyApplication.preferenceHelper.putString("accountType", "");
                    MyApplication.keywordList = null;

                    // Three broadcast actions and a LogoutEvent on the default EventBus let other
                    // components react to the logout.
                    BroadcastHelper.sendAction(activity, "goto_homepage");
                    BroadcastHelper.sendAction(activity, "quit_login");
                    BroadCastReciverUtil.sendActionBroadcast(activity, "loginOut");
                    AppUtils.resetLists();

                    EventBus.getDefault().post(new LogoutEvent());

                        // Runs ActivityStack.finishAll on a new thread, started after the login
                        // screen was requested. This screen is among the activities it closes
                        // because initData pushed it.
                        new Thread(ActivityStack::finishAll).start();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                }).createSystemAlertDialog();
        AppUtils.applyDialogWidth(this, cd);
        cd.setCancelable(false);
        cd.show();
        VdsAgent.showDialog((Dialog) cd);
    }
}
