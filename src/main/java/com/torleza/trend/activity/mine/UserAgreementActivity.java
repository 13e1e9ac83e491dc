/*
 * Shows the user agreement screen: initData puts the localized user_agreement string into the
 * title, and tapping the back icon closes the screen.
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

public class UserAgreementActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_register_agreement_new;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText(getResources().getString(R.string.user_agreement));

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


    /**
     * Bound only to iv_back; finishing returns to whichever screen opened this one.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
