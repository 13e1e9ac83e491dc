/*
 * Lets the user request an SMS code for a phone number and then submit the number with that code
 * to bind it. Tapping the code button checks the length of the number and posts a request; a
 * successful reply stores the captcha id and starts a one-second countdown that keeps the button
 * locked. The active save button appears only while both fields hold text, and submitting posts
 * the number, the typed code and the stored id. Each request has a flag that makes a repeated tap
 * do nothing until that request's callback runs.
 */
package com.torleza.trend.activity.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 绑定手机号: sends an SMS code to the number typed and binds that number to the logged-in
 * account. ModifyBindPhoneActivity reuses this screen to replace a number already bound.
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_save_gray)
    RelativeLayout rlSaveGray;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Counts down from 60 while the code button is locked; set back to 60 when the count reaches
     * zero.
     */
    private int countdownSeconds = 60;//计时秒数
    /**
     * Cleared on the first tap and kept cleared during the countdown; the reply callback sets it
     * back before any countdown starts.
     */
    private boolean canSendCode = true;//是否可发送验证码
    private boolean canSubmit = true;
    /**
     * The id returned with the last successfully sent code; bindPhone sends it alongside the typed
     * code.
     */
    private String smsCaptchaId = "";
    private InputWatcher inputWatcher;
    /**
     * Kept only so onDestroy can cancel the pending countdown step.
     */
    private Handler countdownHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method; the views are null until this
        // runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (countdownHandler != null) {
            // A null token removes every pending runnable, so the countdown cannot update
            // btnGetCode after the activity is gone.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tvTitle.setText("绑定手机号");
        // Must exist before initListener runs, because initListener registers this one watcher on
        // both fields.
        inputWatcher = new InputWatcher();
    }

    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(inputWatcher);
        etCode.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.btn_get_code, R.id.rl_save, R.id.rl_save_gray, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_get_code:
                // Only a number of exactly 11 characters after trimming is accepted; no other
                // format check is done here.
                if (etPhone.getText().toString().trim().length() == 11) {
                    if (canSendCode) {
                        canSendCode = false;
                        sendCode();
                    }
                } else {
                    ToastUtil.showToast(activity, "请输入正确的手机号");
                }
                break;
            case R.id.rl_save:
                // canSubmit is reset in the reply callback, so repeated taps while a bind request
                // is pending do nothing.
                if (canSubmit) {
                    canSubmit = false;
                    bindPhone();
                }
                break;
            case R.id.rl_save_gray:
                // The gray button only names the first empty field.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast(activity, "请输入手机号");
                } else if (etCode.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast(activity, "请输入验证码");
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("scene", "BIND_MOBILE");    //使用场景
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/captcha/sendsms/");
        bean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                // Re-enabled before the result is checked, so a failed or rejected request can be
                // retried at once; startCountdown locks it again on success.
                canSendCode = true;
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(response);
                        if ("0".equals(jsonObject.optString("code"))) {
                            // The id is read from the data object of a reply whose code is the
                            // string "0".
                            smsCaptchaId = jsonObject.optJSONObject("data").optString("sms_captcha_id");
                            ToastUtil.showCenterToast(activity, "已发送验证码,请您尽快验证");
                            startCountdown();
                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送验证码之后，倒计时结束前按钮禁用
     */
    private void startCountdown() {
        canSendCode = false;
        final Handler handler = new Handler();
        countdownHandler = handler;
        // The first step runs after 300 ms and then once a second: the button shows 60, 59 and so
        // on down to 1 second, and the step after showing 1 finds the count at 0 and unlocks the
        // button, about 60.3 s in total.
        handler.postDelayed(new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                if (countdownSeconds > 0) {
                    btnGetCode.setText(String.format("%d秒重新获取", countdownSeconds));
                    countdownSeconds--;
                    handler.postDelayed(this, 1000);
                } else {
                    canSendCode = true;
                    countdownSeconds = 60;
                    btnGetCode.setText("获取验证码");
                }
            }
        }, 300);
    }

    /**
     * 绑定手机号
     */
    private void bindPhone() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("sms_captcha", etCode.getText().toString().trim());
        // Sends the id from the last successful code request, which ties the typed code to that
        // request.
        params.put("sms_captcha_id", smsCaptchaId);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/ucenter/bindmobile/");
        bean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                // Reset before parsing, so a failure of any kind leaves save usable again.
                canSubmit = true;
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(response);
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "绑定成功");
                            // Broadcasts refresh_userdata to any registered receiver, then closes
                            // this screen.
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                            finish();
                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Exactly one of the two save buttons is visible: the active one once both fields hold text.
     */
    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields are read again on every change, whichever one triggered it, so the
            // button state always matches the current text.
            if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
                rlSave.setVisibility(View.VISIBLE);
                // Each visibility change is reported to VdsAgent with the same view and value.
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
