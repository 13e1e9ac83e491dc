/*
 * Shows the support phone number picked by MyApplication.selectedSiteType and lets the user call
 * it or start a QQ consultation. ButterKnife fills the views and sends the three clickable views
 * to onViewClicked. initData sets the title and initView picks the number text. The dialled number
 * follows the site type at the moment of the tap, while the shown text keeps the value read in
 * initView.
 */
package com.torleza.trend.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ToastUtil;

/**
 * 联系我们: the service phone and QQ consultation of the current site, the same numbers and
 * site split as AboutUsActivity.
 */
public class ContactUsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and registers onViewClicked through
        // ContactUsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("联系我们");
    }

    @Override
    protected void initView() {
        // Three-way split: "1" uses service_phone, "2" or "3" use service_phone_23, and any other
        // value falls to service_phone_45. A null site type also lands there, since
        // "1".equals(null) is false.
        if ("1".equals(MyApplication.selectedSiteType)) {
            tvPhone.setText(getString(R.string.service_phone));
        } else if ("2".equals(MyApplication.selectedSiteType) || "3".equals(MyApplication.selectedSiteType)) {
            tvPhone.setText(getString(R.string.service_phone_23));
        } else {
            tvPhone.setText(getString(R.string.service_phone_45));
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.rl_phone, R.id.rl_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_phone:
                // The call is placed only when requestPhonePermissions returns true; otherwise
                // this tap does nothing here. ACTION_CALL dials at once with no dialer
                // confirmation, which is why the permission gate comes first.
                if (PermissionUtil.requestPhonePermissions(activity)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // The number dialled comes from the service_phone_before_* resources, not from
                    // the shown text, but uses the same site split as initView.
                    if ("1".equals(MyApplication.selectedSiteType)) {
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_1)));
                    } else if ("2".equals(MyApplication.selectedSiteType) || "3".equals(MyApplication.selectedSiteType)) {
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_23)));
                    } else {
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_45)));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.rl_qq:
                // The consultation goes to the QQ of the current site.
                if (AppUtils.isQqInstalled(activity)) {
                    AppUtils.openQqConsult(activity, MyApplication.selectedSiteType);
                } else {
                    ToastUtil.showCenterToast(activity, "请安装QQ客户端");
                }
                break;
        }
    }
}
