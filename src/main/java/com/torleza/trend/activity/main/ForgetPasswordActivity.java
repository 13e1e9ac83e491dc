/*
 * Runs a two-step password reset. The first panel collects account, mobile number and an SMS code,
 * and the second panel (llSet) collects a new password twice. Requesting a code posts account and
 * mobile, stores the returned sms_captcha_id and starts a 60-step countdown on the get-code
 * button. The next button posts that id with the typed code; on code "0" it reveals llSet and
 * stores the returned userId. The save button then posts userId, the id and both passwords, and
 * closes the screen on success. The flags canGetCode and canSubmit block overlapping requests, and
 * two text watchers swap each step's active and gray buttons as fields fill.
 */
package com.torleza.trend.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Endpoints for the three requests, in the order the flow sends them; the captcha-check and
     * reset paths differ only in their last path segment.
     */
    private final static String VERIFY_FIND_PWD_PATH = "https://api.shop-service.example/app/captcha/findPwdSendSms/";
    private final static String VERIFY_CAPTCHA_PATH = "https://api.shop-service.example/app/captcha/findMainPwd/1/";
    private final static String RESET_PASSWORD_PATH = "https://api.shop-service.example/app/captcha/findMainPwd/2/";
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_save_gray)
    RelativeLayout rlSaveGray;
    @BindView(R.id.iv_back_1)
    ImageView ivBack1;
    @BindView(R.id.tv_title_1)
    TextView tvTitle1;
    @BindView(R.id.rl_next)
    RelativeLayout rlNext;
    @BindView(R.id.rl_next_gray)
    RelativeLayout rlNextGray;
    @BindView(R.id.ll_forget)
    LinearLayout llForget;
    @BindView(R.id.iv_back_2)
    ImageView ivBack2;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.et_new)
    EditText etNew;
    @BindView(R.id.tv_new_again)
    TextView tvNewAgain;
    @BindView(R.id.et_new_again)
    EditText etNewAgain;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_service)
    TextView tvService;

    /**
     * Remaining seconds shown on btnGetCode; startCountdown decrements it and puts it back to 60
     * when it reaches 0, so each new countdown starts from 60.
     */
    private int countdown = 60;
    /**
     * False from the get-code tap until the SMS request answers, and then again for the whole
     * countdown, so taps in that time are ignored.
     */
    private boolean canGetCode = true;
    /**
     * Shared by the verify and reset steps: cleared before either request and set again in its
     * callback whatever the outcome, so only one of those requests is in flight at a time.
     */
    private boolean canSubmit = true;
    /**
     * Filled from the send-SMS response and sent with both the captcha check and the reset, tying
     * them to the code that was sent.
     */
    private String smsCaptchaId = "";
    /**
     * Taken from the captcha-check response and sent only with the reset request.
     */
    private String userId = "";
    private AccountTextWatcher accountWatcher;
    private PasswordTextWatcher passwordWatcher;
    /**
     * Created with the activity, so the countdown runs on the thread that built the activity (the
     * main thread), where btnGetCode may be updated.
     */
    private final Handler countdownHandler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // One watcher serves all three first-step fields, since it rereads every field on each
        // change instead of using the changed text.
        etAccount.addTextChangedListener(accountWatcher);
        etPhone.addTextChangedListener(accountWatcher);
        etCode.addTextChangedListener(accountWatcher);

        // Likewise one watcher rereads both password fields on any change to either.
        etNew.addTextChangedListener(passwordWatcher);
        etNewAgain.addTextChangedListener(passwordWatcher);
    }

    @Override
    protected void initData() {
        tvTitle1.setText("忘记密码");
        tvTitle2.setText("设置密码");
        accountWatcher = new AccountTextWatcher();
        passwordWatcher = new PasswordTextWatcher();
        // colour characters 22 to 34 of the service hint with the theme colour
        SpannableStringBuilder styleString = new SpannableStringBuilder(getResources().getString(R.string.forget_password_call_service));
        // setSpan throws if the resource string is shorter than 34 characters, so that text and
        // these offsets must change together; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either end uncoloured.
        styleString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_theme)), 22, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvService.setText(styleString);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown step so it never runs against this activity after it is
        // destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Posts account and mobile. On a response with code "0" it saves sms_captcha_id, shows a toast
     * and starts the countdown; otherwise it shows the server's msg.
     */
    private void sendSmsCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("account", etAccount.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl(VERIFY_FIND_PWD_PATH);
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Re-enabled first so that a failed or rejected request leaves the button
                    // usable; on success startCountdown disables it again at once.
                    canGetCode = true;
                    if (isSuccess) {
                        JSONObject json = new JSONObject(result);
                        if ("0".equals(json.optString("code"))) {
                            smsCaptchaId = json.optJSONObject("data").optString("sms_captcha_id");
                            ToastUtil.showCenterToast(activity, "已发送验证码,请您尽快验证");
                            startCountdown();
                        } else {
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // counts down once a second before a new code can be requested
    private void startCountdown() {
        // Set again here, not only by the click handler, because the response callback turned it
        // back on just before this call.
        canGetCode = false;
        Handler handler = countdownHandler;
        // The first step runs after 300 ms and shows 60S, and each later step runs a second after
        // the last. The button reads 60S down to 1S, and the run after 1S (about 60.3 s from the
        // start) restores the label and allows a new request.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdown > 0) {
                    btnGetCode.setText(countdown + "S");
                    countdown--;
                    handler.postDelayed(this, 1000);
                } else {
                    canGetCode = true;
                    countdown = 60;
                    btnGetCode.setText("获取验证码");
                }
            }
        }, 300);
    }

    /**
     * Toasts the first empty field, account before phone; a code can be requested without the code
     * field filled.
     */
    private boolean checkAccountAndPhone() {
        if (TextUtils.isEmpty(etAccount.getText())) {
            ToastUtil.showCenterToast(activity, "请输入用户名");
            return false;
        } else if (TextUtils.isEmpty(etPhone.getText())) {
            ToastUtil.showCenterToast(activity, "请输入手机号");
            return false;
        }
        return true;
    }

    @OnClick({R.id.btn_get_code, R.id.iv_back_1, R.id.iv_back_2, R.id.rl_next, R.id.rl_next_gray,
            R.id.rl_save, R.id.rl_save_gray, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Both checks must pass; a tap during a request or countdown, or with a blank
                // account or phone, does nothing beyond the validation toast.
                if (!canGetCode || !checkAccountAndPhone()) {
                    return;
                }
                // Cleared before the request so a second tap while it is pending is ignored; the
                // callback sets it back.
                canGetCode = false;
                sendSmsCode();
                break;
            case R.id.iv_back_1:
                finish();
                break;
            // Hides the password panel to return to the first step; userId and the typed passwords
            // are kept.
            case R.id.iv_back_2:
                llSet.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llSet, View.GONE);
                break;
            // Active and gray buttons share one handler, so tapping the gray one still runs
            // validation and shows which field is missing.
            case R.id.rl_next:
            case R.id.rl_next_gray:
                AppUtils.hideKeyboard(activity);
                verifyFindPwdInput();
                break;
            case R.id.rl_save:
            case R.id.rl_save_gray:
                AppUtils.hideKeyboard(activity);
                submitNewPassword();
                break;
            case R.id.tv_service:
                // The call is placed only when the permission check returns true; ACTION_CALL
                // dials at once and needs the CALL_PHONE permission.
                if (PermissionUtil.requestPhonePermissions(activity)) {
                    Intent phoneIntent = new Intent();
                    phoneIntent.setAction(Intent.ACTION_CALL);
                    phoneIntent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_after)));
                    startActivity(phoneIntent);
                }
                break;
        }
    }

    /**
     * Checks in order: new password empty, confirmation empty, then mismatch, toasting the first
     * failure. Only when all pass and no request is pending does it lock canSubmit and send.
     */
    private void submitNewPassword() {
        if (TextUtils.isEmpty(etNew.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入新密码");
        } else if (TextUtils.isEmpty(etNewAgain.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请再次输入新密码");
        } else if (!etNew.getText().toString().equals(etNewAgain.getText().toString())) {
            ToastUtil.showCenterToast(activity, "两次密码输入不同");
        } else if (canSubmit) {
            canSubmit = false;
            resetPassword();
        }
    }

    /**
     * Sends userId and sms_captcha_id from earlier steps with account, mobile and both passwords.
     * On code "0" it closes the activity; otherwise it shows the server's msg and the user can
     * retry.
     */
    private void resetPassword() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("account", etAccount.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        map.put("sms_captcha_id", smsCaptchaId);
        map.put("password", etNew.getText().toString());
        map.put("password_confirmation", etNewAgain.getText().toString());
        HttpRequestBean bean = new HttpRequestBean();
        bean.setRequetboby(map);
        bean.setUrl(RESET_PASSWORD_PATH);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The dialog is hidden and canSubmit restored before the result is read, so a
                    // failed request or a parse error still leaves the screen usable.
                    hideLoadingDialog();
                    canSubmit = true;
                    if (isSuccess) {
                        JSONObject json = new JSONObject(result);
                        if ("0".equals(json.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "重置密码成功");
                            finish();
                        } else {
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same pattern as submitNewPassword for the first step: account, phone and code must all be
     * non-empty, checked in that order.
     */
    private void verifyFindPwdInput() {
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入用户名");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入手机号");
        } else if (TextUtils.isEmpty(etCode.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入验证码");
        } else if (canSubmit) {
            canSubmit = false;
            verifyCaptcha();
        }
    }

    /**
     * Posts the typed code with sms_captcha_id; on code "0" it opens the password panel and saves
     * the returned userId for resetPassword.
     */
    private void verifyCaptcha() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("account", etAccount.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        map.put("captcha", etCode.getText().toString());
        map.put("sms_captcha_id", smsCaptchaId);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setRequetboby(map);
        bean.setUrl(VERIFY_CAPTCHA_PATH);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    canSubmit = true;
                    if (isSuccess) {
                        JSONObject json = new JSONObject(result);
                        if ("0".equals(json.optString("code"))) {
                            llSet.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(llSet, View.VISIBLE);
                            userId = json.optJSONObject("data").optString("userId");
                        } else {
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows rlNext and hides rlNextGray only while account, phone and code are all non-empty; any
     * field becoming empty swaps them back.
     */
    class AccountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etAccount.length() > 0 && etPhone.length() > 0 && etCode.length() > 0) {
                rlNext.setVisibility(View.VISIBLE);
                // Each visibility change is also passed to VdsAgent with the same view and value.
                VdsAgent.onSetViewVisibility(rlNext, View.VISIBLE);
                rlNextGray.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlNextGray, View.GONE);
            } else {
                rlNext.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlNext, View.GONE);
                rlNextGray.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlNextGray, View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Same switch for the save buttons, keyed on both password fields being non-empty; whether
     * they match is checked only on tap.
     */
    class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etNew.length() > 0 && etNewAgain.length() > 0) {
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
        public void afterTextChanged(Editable s) {

        }
    }
}
