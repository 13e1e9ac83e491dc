/*
 * Shows two switchable pages, an about page and a contact page, and lets the user reach customer
 * service by QQ or by phone. MyApplication.selectedSiteType picks both the service number shown in
 * initView and the number dialed by the phone row, split three ways: "1", "2" or "3", and anything
 * else. Tapping one of five QQ option rows stores a code in selectedQqOption and highlights that
 * row; the rl6_qq row then passes the stored code to AppUtils.openQqConsult. The QQ choice panel
 * rlChoiceWay opens only when QQ is installed, and the back key closes that panel before it can
 * leave the screen.
 */
package com.torleza.trend.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ToastUtil;

/**
 * Description: 关于我们
 */

public class AboutUsActivity extends BaseActivity {

    /**
     * Code passed to AppUtils.openQqConsult when rl6_qq is tapped. It is empty until initData sets
     * it, and after that it holds whichever option row was tapped last.
     */
    private String selectedQqOption = "";
    /**
     * resetQqOptions sets all five ivCheckedN views to GONE; the row handlers mark the chosen
     * option only by text color.
     */
    @BindView(R.id.iv_unchecked1)
    RoundedImageView ivUnchecked1;
    @BindView(R.id.iv_unchecked2)
    RoundedImageView ivUnchecked2;
    @BindView(R.id.iv_unchecked3)
    RoundedImageView ivUnchecked3;
    @BindView(R.id.iv_unchecked4)
    RoundedImageView ivUnchecked4;
    @BindView(R.id.iv_unchecked5)
    RoundedImageView ivUnchecked5;
    @BindView(R.id.iv_checked1)
    RoundedImageView ivChecked1;
    @BindView(R.id.iv_checked2)
    RoundedImageView ivChecked2;
    @BindView(R.id.iv_checked3)
    RoundedImageView ivChecked3;
    @BindView(R.id.iv_checked4)
    RoundedImageView ivChecked4;
    @BindView(R.id.iv_checked5)
    RoundedImageView ivChecked5;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_about)
    TextView tvTitleAbout;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_title_pop)
    TextView tvTitlePop;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl1_qq)
    RelativeLayout rl1Qq;
    @BindView(R.id.rl2_qq)
    RelativeLayout rl2Qq;
    @BindView(R.id.rl3_qq)
    RelativeLayout rl3Qq;
    @BindView(R.id.rl4_qq)
    RelativeLayout rl4Qq;
    @BindView(R.id.rl5_qq)
    RelativeLayout rl5Qq;
    @BindView(R.id.rl6_qq)
    RelativeLayout rl6Qq;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.tv1_qq)
    TextView tv1Qq;
    @BindView(R.id.tv2_qq)
    TextView tv2Qq;
    @BindView(R.id.tv3_qq)
    TextView tv3Qq;
    @BindView(R.id.tv4_qq)
    TextView tv4Qq;
    @BindView(R.id.tv5_qq)
    TextView tv5Qq;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_pop)
    ImageView ivPop;
    @BindView(R.id.iv_yuntu)
    ImageView ivYuntu;
    @BindView(R.id.rl_yuntu)
    RelativeLayout rlYuntu;
    @BindView(R.id.tv_memo1)
    TextView tvMemo1;
    @BindView(R.id.tv_memo2)
    TextView tvMemo2;
    @BindView(R.id.tv_memo3)
    TextView tvMemo3;
    @BindView(R.id.tv_memo4)
    TextView tvMemo4;
    @BindView(R.id.tv_memo5)
    TextView tvMemo5;
    @BindView(R.id.tv_memo6)
    TextView tvMemo6;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_choice_view)
    RelativeLayout rlChoiceView;
    @BindView(R.id.rl_choice_way)
    RelativeLayout rlChoiceWay;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;

    @Override
    protected int getLayoutId() {
        // Every @BindView id declared above must exist in this layout, or ButterKnife.bind fails
        // when it cannot find a required view.
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields and wires onViewClicked; until this call the view fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Preselects the first option, so tapping rl6_qq before choosing anything sends "1" rather
        // than an empty string.
        selectedQqOption = "1";
    }

    @Override
    protected void initView() {

        // "1" shows service_phone, "2" or "3" shows service_phone_23, and any other value shows
        // service_phone_45. The rl_phone handler dials using the same split, so the two must be
        // changed together.
        if (MyApplication.selectedSiteType.equals("1")){
            tvPhone.setText(getString(R.string.service_phone));
        }else if (MyApplication.selectedSiteType.equals("2") || MyApplication.selectedSiteType.equals("3")){
            tvPhone.setText(getString(R.string.service_phone_23));
        }else {
            tvPhone.setText(getString(R.string.service_phone_45));
        }

    }

    @Override
    protected void initListener() {

    }

    /**
     * Hides the check marks and resets the text color of all QQ options.
     */
    private void resetQqOptions() {
        // Called before each option row is highlighted, so only one row ends up in color_fb9e78.
        ivChecked1.setVisibility(View.GONE);
        ivChecked2.setVisibility(View.GONE);
        ivChecked3.setVisibility(View.GONE);
        ivChecked4.setVisibility(View.GONE);
        ivChecked5.setVisibility(View.GONE);
        tv1Qq.setTextColor(getResources().getColor(R.color.color_333));
        tv2Qq.setTextColor(getResources().getColor(R.color.color_333));
        tv3Qq.setTextColor(getResources().getColor(R.color.color_333));
        tv4Qq.setTextColor(getResources().getColor(R.color.color_333));
        tv5Qq.setTextColor(getResources().getColor(R.color.color_333));
    }

    /**
     * A single handler serves all thirteen listed ids; any id not in this list never reaches the
     * switch.
     */
    @OnClick({R.id.iv_back, R.id.tv_title_about, R.id.tv_title_pop, R.id.rl1_qq, R.id.rl2_qq, R.id.rl3_qq, R.id.rl4_qq, R.id.rl5_qq, R.id.rl6_qq, R.id.rl_qq, R.id.rl_phone, R.id.iv_close,R.id.rl_choice_way})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The two tabs swap rlAbout and rlPop and color the active title color_333 and the
            // other color_999. Each setVisibility is paired with a VdsAgent call that reports the
            // change to the GrowingIO SDK.
            case R.id.tv_title_about:
                tvTitleAbout.setTextColor(getResources().getColor(R.color.color_333));
                tvTitlePop.setTextColor(getResources().getColor(R.color.color_999));
                rlAbout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlAbout, View.VISIBLE);
                rlPop.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlPop, View.GONE);
                break;
            case R.id.tv_title_pop:
                tvTitleAbout.setTextColor(getResources().getColor(R.color.color_999));
                tvTitlePop.setTextColor(getResources().getColor(R.color.color_333));
                rlAbout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlAbout, View.GONE);
                rlPop.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlPop, View.VISIBLE);
                break;
            // Codes do not follow row order: rl1 gives "1", rl2 gives "3", rl3 gives "2", rl4
            // gives "5", and rl5 gives "4". For example, tapping rl4_qq and then rl6_qq opens the
            // consult with "5".
            case R.id.rl1_qq:
                resetQqOptions();
                selectedQqOption = "1";
                tv1Qq.setTextColor(getResources().getColor(R.color.color_fb9e78));
                break;
            case R.id.rl2_qq:
                resetQqOptions();
                selectedQqOption = "3";
                tv2Qq.setTextColor(getResources().getColor(R.color.color_fb9e78));
                break;
            case R.id.rl3_qq:
                resetQqOptions();
                selectedQqOption = "2";
                tv3Qq.setTextColor(getResources().getColor(R.color.color_fb9e78));
                break;
            case R.id.rl4_qq:
                resetQqOptions();
                selectedQqOption = "5";
                tv4Qq.setTextColor(getResources().getColor(R.color.color_fb9e78));
                break;
            case R.id.rl5_qq:
                resetQqOptions();
                selectedQqOption = "4";
                tv5Qq.setTextColor(getResources().getColor(R.color.color_fb9e78));
                break;
            case R.id.rl6_qq:
                // The code is never reset when the panel closes, so a choice made earlier is still
                // sent the next time.
                AppUtils.openQqConsult(activity, selectedQqOption);
                break;
            case R.id.rl_qq:
                // When QQ is not installed, only a centered toast asks the user to install the QQ
                // client, and the panel stays hidden.
                if (AppUtils.isQqInstalled(activity)) {
                    rlChoiceWay.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rlChoiceWay, View.VISIBLE);
                } else {
                    ToastUtil.showCenterToast(activity, "请安装QQ客户端");
                }
                break;
            case R.id.rl_phone:
                // A direct ACTION_CALL starts only when requestPhonePermissions returns true; on
                // false this tap starts no call.
                if (PermissionUtil.requestPhonePermissions(activity)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // The number after "tel:" comes from the service_phone_before_* strings,
                    // chosen by the same site-type split as initView.
                    if (MyApplication.selectedSiteType.equals("1")) {
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_1)));
                    }else if (MyApplication.selectedSiteType.equals("2") || MyApplication.selectedSiteType.equals("3")){
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_23)));
                    }else {
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_45)));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.iv_close:
                // Both iv_close and a tap on rl_choice_way itself just hide the panel and leave
                // selectedQqOption as it was.
                rlChoiceWay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlChoiceWay, View.GONE);
                break;
            case R.id.rl_choice_way:
                rlChoiceWay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlChoiceWay, View.GONE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so an open choice panel closes and the
            // activity stays; with the panel hidden, back falls through to the default handling.
            if (rlChoiceWay.getVisibility() == View.VISIBLE) {
                rlChoiceWay.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlChoiceWay, View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
