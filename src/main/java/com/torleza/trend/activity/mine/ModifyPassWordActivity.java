/*
 * Runs the change-password screen. Three text fields share one watcher that shows either an active
 * or a gray save button, and both buttons run the same checks before posting the old and new
 * passwords. A canSubmit flag blocks a second request until the server callback arrives. On a
 * success code the stored login state is cleared, logout-related broadcasts go out, and a
 * one-button dialog sends the user to LoginActivity. The watcher is created in initData and must
 * exist before initListener attaches it.
 */
package com.torleza.trend.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Lets the user change the login password.
 */
public class ModifyPassWordActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old)
    EditText etOld;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.et_new_again)
    EditText etNewAgain;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_save_gray)
    RelativeLayout rlSaveGray;
    /**
     * Set false when a request starts and set true again only in the response callback, so taps
     * during a request in flight are ignored.
     */
    private boolean canSubmit = true;
    /**
     * One instance is shared by all three fields; it stays null until initData builds it.
     */
    private PasswordWatcher watcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the companion binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {

    }

    /**
     * Both save buttons run the same checks, so tapping the gray one with an empty field still
     * gets the too-short toast, because the length is 0.
     */
    @OnClick({R.id.iv_back, R.id.rl_save, R.id.rl_save_gray})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_save:
                checkAndSubmit();
                break;
            case R.id.rl_save_gray:
                checkAndSubmit();
                break;
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("修改密码");
        watcher = new PasswordWatcher();
    }

    @Override
    protected void initListener() {
        etOld.addTextChangedListener(watcher);
        etNew.addTextChangedListener(watcher);
        etNewAgain.addTextChangedListener(watcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    /**
     * Validates the new password and submits it
     */
    private void checkAndSubmit() {

        // Only the two new-password fields are length-checked; the old password is sent as typed.
        // Example: "abc12" has length 5 and stops here.
        if (etNew.getText().toString().length() < 6 || etNewAgain.getText().toString().length() < 6) {
            ToastUtil.showCenterToast(activity, "密码长度不能少于6位");
            return;
        }
        // Example: "abc123" and "abc124" both pass the length check but differ, so the mismatch
        // toast is shown and nothing is sent.
        if (!etNew.getText().toString().equals(etNewAgain.getText().toString())) {
            ToastUtil.showCenterToast(activity, "确认密码与新密码不一致");
            return;
        }
        if (canSubmit) {
            canSubmit = false;
            requestChangePassword();//Submit new password
        }
    }

    /**
     * Submit new password
     */
    private void requestChangePassword() {

        showLoadingDialog();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("old_password", etOld.getText().toString());
        map.put("password", etNew.getText().toString());
        map.put("password_confirm", etNewAgain.getText().toString());
        HttpRequestBean bean = new HttpRequestBean();
        bean.setRequetboby(map);
        bean.setUrl("https://api.service.example/app/ucenter/alterpassword/");
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    // The loading dialog closes and canSubmit resets before any parsing, so a
                    // retry is possible when isSuccess is false or the body fails to parse.
                    hideLoadingDialog();
                    canSubmit = true;
                    if (isSuccess) {
                        JSONObject obj = new JSONObject(response);
                        String code = obj.optString("code");
                        // Code "0" means success, and any other code shows the server's msg field.
                        // A body that is not JSON throws into the catch, which shows the generic
                        // failure toast.
                        if ("0".equals(code)) {
                            // Empties the stored token and login flags, then sends three broadcast
                            // actions telling other screens to go home, drop the login and react
                            // to the change.
                            MyApplication.preferenceHelper.putString("Token", "");
                            MyApplication.preferenceHelper.putString("accountName", "");
                            MyApplication.preferenceHelper.putString("isLogin", "");
                            BroadcastHelper.sendAction(activity, "goto_homepage");
                            BroadcastHelper.sendAction(activity, "quit_login");
                            BroadcastHelper.sendAction(activity, "modifypw_success");
                            showSuccessDialog();

                        } else {
                            ToastUtil.showToast(activity, obj.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(activity, "修改失败，请稍后重试");
                }
            }
        });

    }

    /**
     * Changed Success dialog
     */
    private void showSuccessDialog() {
        // Outside taps do not dismiss this dialog. Its button opens LoginActivity and finishes
        // this screen, so going back does not return to the form.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("修改成功")
                .setMessage("您的密码已修改成功，将自动为您跳转至登录页")
                .setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        startActivity(new Intent(activity, LoginActivity.class));
                        finish();
                    }
                }).createOneButtonDialog();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    /**
     * Called on each edit of any of the three fields. It reads all three lengths rather than the
     * changed text, so the result depends only on whether every field is non-empty.
     */
    class PasswordWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Example: old "a", new "" and confirm "b" fail this check, so the gray button shows.
            // Typing one character into the new field switches to the active button.
            if (etOld.length() > 0 && etNew.length() > 0
                    && etNewAgain.length() > 0) {
                rlSave.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlSave, View.VISIBLE);
                rlSaveGray.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlSaveGray, View.GONE);
            } else {
                rlSave.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlSave, View.GONE);
                rlSaveGray.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlSaveGray, View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
