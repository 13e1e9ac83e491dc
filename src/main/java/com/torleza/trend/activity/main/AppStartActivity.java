/*
 * Shows the launch screen and makes first use wait on an agreement dialog. Once agreed, it starts
 * the Weibo SDK and device info setup, then a re-login and a version check. The "isagreement"
 * preference decides whether the dialog appears. Accepting stores "1" and runs the same startup
 * sequence a returning user gets. login() only refreshes stored session preferences.
 * checkForUpdate() alone decides where the user goes next: an update dialog that opens a link from
 * the server, or HomePageActivity.
 */
package com.torleza.trend.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class AppStartActivity extends BaseActivity {

    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    /**
     * Starting value of the link. Both update dialogs overwrite it with the server's "url" value
     * just before opening it.
     */
    private String url = "https://android.myapp.com/myapp/detail.htm?apkName=com.torleza.trend";

    @Override
    protected void initData() {
        // A screenRatio below 0.5 swaps in the larger start image; at 0.5 or above the layout's
        // own background stays.
        if (MyApplication.screenRatio < 0.5) {
            rlAll.setBackgroundResource(R.mipmap.icon_appstart_big);
        }
        // Written on every launch, whether or not the agreement was accepted.
        MyApplication.preferenceHelper.putBoolean("register_tips", true);
    }

    // Asks the server for a newer version: "2" forces the update, "1" offers it, anything else opens the home page.
    private void checkForUpdate() {
        HashMap<String, String> parmas = new HashMap<>();
        HttpRequestBean bean = new HttpRequestBean();
        parmas.put("version", MyApplication.deviceInfo.getAppVersion());
        bean.setUrl("https://api.styleapp.example/app/home/version");

        // Every non-update outcome ends in goToHomePage: a failed request, a must_update other
        // than "1" or "2", or any exception. That includes a response without a "data" object,
        // because the null dataObject throws inside the try and lands in the catch.
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean success) {
                try {
                    if (success) {
                        JSONObject dataObject = new JSONObject(result).optJSONObject("data");
                        // optString returns a number as text, so a JSON value of 2 or "2" both
                        // select the forced update.
                        if ("2".equals(dataObject.optString("must_update"))) {
                            CustomDialog builder = new CustomDialog.CustomDialogBuilder(activity).setTitle("发现新版本").setMessage("我们上线了新版本，可以更新啦").setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                    // The link is read from the captured response at click time.
                                    // If "url" is absent, optString gives an empty string.
                                    url = dataObject.optString("url");
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    // Finishing removes the start screen, so coming back from the
                                    // link does not return to it.
                                    AppStartActivity.this.finish();

                                }
                            }).createOneButtonDialog();
                            // This dialog is built with createOneButtonDialog and cannot be closed
                            // by touching outside it, so it offers no way on to the home page.
                            AppUtils.applyDialogWidth(activity,builder);
                            builder.setCanceledOnTouchOutside(false);
                            builder.show();
                            VdsAgent.showDialog((Dialog) builder);
                        } else if ("1".equals(dataObject.optString("must_update"))) {
                            CustomDialog builder = new CustomDialog.CustomDialogBuilder(activity).setTitle("发现新版本").setMessage("新版本已准备好，现在更新吗？").setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                    url = dataObject.optString("url");
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(intent);
                                    AppStartActivity.this.finish();
                                }
                            }).setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                    startActivity(new Intent(activity, HomePageActivity.class));
                                    AppStartActivity.this.finish();
                                }
                            }).create();
                            AppUtils.applyDialogWidth(activity,builder);
                            builder.setCanceledOnTouchOutside(false);
                            builder.show();
                            VdsAgent.showDialog((Dialog) builder);
                        } else {
                            goToHomePage();
                        }
                    } else {
                        goToHomePage();
                    }

                } catch (Exception e) {
                    goToHomePage();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shared fallback exit from checkForUpdate: AppUtils.runDelayed is given the task with a delay
     * of 1000, then the task opens HomePageActivity and finishes this screen.
     */
    private void goToHomePage() {
        AppUtils.runDelayed(activity,new AppUtils.DelayedTask() {
            @Override
            public void run() {
                startActivity(new Intent(activity, HomePageActivity.class));
                AppStartActivity.this.finish();
            }
        },1000);
    }

    @Override
    protected void initView() {


        // Set to true on every launch, before the agreement check.
        MyApplication.preferenceHelper.putBoolean("shoe_app_dialog", true);
        // Only the value "1" (stored at acceptance below) counts as agreed; an unset or any other
        // value shows the agreement dialog.
        if ("1".equals(MyApplication.preferenceHelper.getString("isagreement"))) {
            try {
                // Registers the Weibo app key, redirect URL and permission scope. A failure is
                // only printed, so device info, login and the update check still run.
                WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AppUtils.initDeviceInfo((Context) activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both requests start back to back. Nothing in login drives navigation; the update
            // check does.
            login();
            checkForUpdate();
        } else {
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        AppUtils.showTwoButtonDialog(activity, "欢迎使用StyleApp", "同意", "拒绝", false, new AppUtils.DialogCallback() {
            @Override
            public void onResult(DialogInterface dialog, boolean yesOrNo) {
                if (yesOrNo) {
                    // Stored before any other step, so the next launch goes straight to the
                    // startup sequence in initView.
                    MyApplication.preferenceHelper.putString("isagreement", "1");
                    dialog.dismiss();
                    AppUtils.dismissCurrentDialog();
                    // Same sequence as the returning-user branch of initView.
                    try {
                        WbSdk.install(activity, new AuthInfo(activity, "YOUR_WEIBO_APP_KEY", "http://www.sina.com",
                                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        AppUtils.initDeviceInfo((Context) activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    login();
                    checkForUpdate();
                } else {
                    dialog.dismiss();
                    // On refusal, a second dialog offers "look again", which reopens the agreement
                    // dialog, or "exit app", which finishes the activity. The loop has no limit.
                    AppUtils.showReplacingDialog(activity, "温馨提示", "我再看看", "退出应用", false, new AppUtils.DialogCallback() {
                        @Override
                        public void onResult(DialogInterface dialog, boolean yesOrNo) {
                            if (yesOrNo) {
                                showAgreementDialog();
                            } else {
                                dialog.dismiss();
                                AppStartActivity.this.finish();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appstart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate returns. The generated binding requires R.id.rl_all to
        // be present, so the layout must already be in place by then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    // Logs in again with the saved credentials and stores the returned session data.
    private void login() {

        HashMap<String, String> parmas = new HashMap<>();
        HttpRequestBean bean = new HttpRequestBean();

        // A stored loginType of "1" sends the saved accountName as "account"; any other value,
        // including unset, sends it as "mobile". For example, loginType "2" with accountName
        // 13800000000 gives mobile=13800000000.
        parmas.put("type", MyApplication.preferenceHelper.getString("loginType"));
        if ("1".equals(MyApplication.preferenceHelper.getString("loginType"))) {
            parmas.put("account", MyApplication.preferenceHelper.getString("accountName"));

        } else {
            parmas.put("mobile", MyApplication.preferenceHelper.getString("accountName"));
        }
        parmas.put("password", MyApplication.preferenceHelper.getString("password"));

        parmas.put("device_number", AppUtils.getDeviceId());


        bean.setUrl("https://api.styleapp.example/app/login/");
        // Only this request attaches its parameters as the body.
        bean.setRequetboby(parmas);

        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean success) {
                if (success) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only code "0" updates the session preferences; other codes and failed
                        // requests leave the previous values in place. A missing "data" object
                        // throws and is only printed.
                        if ("0".equals(jsonObject.optString("code"))) {
                            JSONObject dataObj = jsonObject.optJSONObject("data");
                            String token = dataObj.optString("token");
                            String userId = dataObj.optString("user_id");
                            String userType = dataObj.optString("user_type");
                            String childId = dataObj.optString("child_id");
                            String accountType = dataObj.optString("accountType");

                            MyApplication.preferenceHelper.putString("child_id", childId);
                            MyApplication.preferenceHelper.putString("accountType", accountType);
                            MyApplication.preferenceHelper.putString("Token", token);
                            // Marks the user as logged in alongside the fresh token. Note the key
                            // spellings "Token" and "isLogin".
                            MyApplication.preferenceHelper.putString("isLogin", "1");
                            MyApplication.preferenceHelper.putString("userId", userId);
                            MyApplication.preferenceHelper.putString("userType", userType);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });
    }
}
