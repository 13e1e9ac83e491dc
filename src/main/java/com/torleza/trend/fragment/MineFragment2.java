/*
 * A user-centre screen that shows the account name, a user-type label, the avatar and an apply
 * row, and opens other screens when items are tapped. initView sizes two thumbnails and registers
 * a broadcast listener. initData and that listener both call requestUserInfo, which parses a
 * successful response into userInfo and then calls updateUserViews. onCreateView binds the views
 * through ButterKnife. onDestroyView reverses both the binding and the receiver registration.
 */
package com.torleza.trend.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.activity.mine.AboutUsActivity;
import com.torleza.trend.activity.mine.CollectPictureActivity;
import com.torleza.trend.activity.mine.CollectThemeActivity;
import com.torleza.trend.activity.mine.ContactUsActivity;
import com.torleza.trend.activity.mine.FeedBackActivity;
import com.torleza.trend.activity.mine.SettingActivity;
import com.torleza.trend.activity.mine.UserDataActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.UserCenterBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;

import org.json.JSONObject;

/**
 * Extends BaseFragment, which calls getLayoutId, initView, initData and initListener. Only their
 * contents are defined here.
 */
public class MineFragment2 extends BaseFragment {
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_report)
    ImageView ivReport;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_report_count)
    TextView tvReportCount;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_contact)
    RelativeLayout rlContact;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.rl_report)
    RelativeLayout rlReport;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.rl_vip_apply)
    RelativeLayout rlVipApply;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder binding;
    /**
     * Holds the most recent user data parsed with code "0". It stays null until the first such
     * response arrives, and updateUserViews is called only after it has been assigned.
     */
    private UserCenterBean userInfo;
    /**
     * 广播接收器
     */
    private ReceiverUtils receiver = new ReceiverUtils();
    private boolean firstLoad = true;
    @Override
    protected int getLayoutId() {
        return R.layout.layout_mine_fragment2;
    }

    @Override
    protected void initView() {
        // Each thumbnail takes half the screen width minus a fixed margin. For example, if
        // getScreenWidth returns 1080 and dpToPx returns 153, the width is 540 - 153 = 387.
        int width = AppUtils.getScreenWidth(getActivity())/2-AppUtils.dpToPx(context,51.0F);
        // The cast requires ivReport's parent to be a RelativeLayout. Any other parent type throws
        // a ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivReport.getLayoutParams();
        params.width=width;
        // Integer arithmetic keeps a 4:3 shape. With width 387, the height is 1161 / 4 = 290, with
        // the remainder dropped.
        params.height=width*3/4;
        ivReport.setLayoutParams(params);
        // Both images receive the same params object, so they always share one size.
        ivPic.setLayoutParams(params);

        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Broadcasts without extras are ignored. The two recognised content values both
                // trigger the same refetch, and any other value does nothing.
                if (intent.getExtras() != null) {
                    String str = intent.getExtras().getString("content");
                    if("get_userdata".equals(str)){
                        requestUserInfo();
                    }else if("refresh_userdata".equals(str)){
                        requestUserInfo();
                    }

                }
            }
        });
        // Paired with the unregisterReceiver call in onDestroyView. Each initView must be matched
        // by one onDestroyView, or the receiver stays registered.
        BroadcastHelper.registerReceiver(context, receiver);

    }
    //请求用户信息
    private void requestUserInfo(){
        // Issues a GET with no parameters other than the URL. The outcome arrives only through the
        // callback below.
        HttpRequestBean params = new HttpRequestBean();
        params.setUrl("https://api.service.example/app/ucenter/");
        new HttpRequester().get(params, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // A failed request leaves the current views unchanged, and so does any response
                // whose code is not "0".
                if(isSuccess){
                    try {
                        JSONObject json = new JSONObject(result);
                        String code = json.optString("code");
                        if("0".equals(code)){
                            Gson gson = new Gson();
                            // If "data" is missing, optJSONObject returns null and toString
                            // throws. The catch below absorbs the exception, so userInfo keeps its
                            // previous value and the views are not refreshed.
                            userInfo = gson.fromJson(json.optJSONObject("data").toString(), UserCenterBean.class);
                            updateUserViews();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }
    //刷新界面上的用户信息
    private void updateUserViews() {
        // Reads userInfo without a null check. This relies on the callback calling it only after a
        // successful parse.
        tvName.setText(userInfo.getAccount());
        // Maps "VIP" and "TRIAL" to their labels. Any other value, including null, falls through
        // to the ordinary-user label, because the constant is the receiver of equals.
        if("VIP".equals(userInfo.getUser_type())){
            tvType.setText("VIP用户");
        }else if("TRIAL".equals(userInfo.getUser_type())){
            tvType.setText("试用用户");
        }else{
            tvType.setText("普通用户");
        }

        // The apply row is hidden only when more than four sites are listed. For example, five
        // hides it, while four or a null list shows it.
        if (userInfo.getHas_power_sites()!=null&&userInfo.getHas_power_sites().size()>4){
            rlVipApply.setVisibility(View.GONE);
            // Each visibility change is reported to VdsAgent with the same value that was set on
            // the view.
            VdsAgent.onSetViewVisibility(rlVipApply, View.GONE);
        }else{
            rlVipApply.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlVipApply, View.VISIBLE);
        }
        // A null or empty avatar shows the default icon directly. Otherwise Glide shows the same
        // icon as a placeholder until the image has loaded.
        if(!TextUtils.isEmpty(userInfo.getAvatar())){
            Glide.with(context).load(userInfo.getAvatar()).asBitmap().placeholder(R.mipmap.icon_head_default).into(ivHead);
        }else{
            ivHead.setImageResource(R.mipmap.icon_head_default);
        }

    }

    @Override
    protected void initData() {
        // When the user is not logged in, no request is made. The views keep their layout defaults
        // until a broadcast triggers requestUserInfo.
        if(AppUtils.isLoggedIn()){
            requestUserInfo();
        }
    }

    @Override
    protected void initListener() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The superclass inflates and returns the view. Binding must happen after that, because it
        // looks up every annotated id inside this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call, all @BindView fields are null and the click listeners are detached.
        binding.unbind();
        // Unregisters through context, which reverses the registration made in initView.
        context.unregisterReceiver(receiver);
    }


    /**
     * These ids must match the ones wired in MineFragment2_ViewBinding. btn_apply has no field and
     * is bound only for clicks.
     */
    @OnClick({R.id.iv_head, R.id.rl_about, R.id.rl_contact, R.id.rl_feedback, R.id.iv_setting, R.id.rl_report, R.id.rl_pic, R.id.btn_apply})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. An id not listed here falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_head:
                Intent intent = new Intent(context, UserDataActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_about:
                startActivity(new Intent(context,AboutUsActivity.class));
                break;
            case R.id.rl_contact:
                startActivity(new Intent(context,ContactUsActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(context,FeedBackActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.rl_report:
                startActivity(new Intent(context, CollectThemeActivity.class));
                break;
            case R.id.rl_pic:
                Intent in = new Intent(context,CollectPictureActivity.class);
                startActivity(in);
                break;
            case R.id.btn_apply:
                //申请试用
                startActivity(new Intent(context, VIPTryActivity.class));
                break;
        }
    }
}
