/*
 * Fills the title and body from string resources in initData and closes on the back button;
 * nothing here is loaded from the network.
 */
package com.torleza.trend.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;

/**
 * Shows the user registration agreement (用户注册协议). The back button is its only action.
 */
public class UserRegisterAgreementActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register_agreement;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Both texts are string resources, so changing the agreement means changing resources, not
        // code.
        tvTitle.setText(getResources().getString(R.string.user_register_agreement));
        tvContent.setText(getResources().getString(R.string.user_register_agreement_content));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Takes no View parameter, so the binder calls onViewClicked() without passing the clicked
     * view.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
