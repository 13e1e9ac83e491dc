/*
 * Runs the forgot-password screen for an admin or a designer account, where the user requests an
 * SMS code for a phone number, verifies it, and is sent on to SetAdminOrDesignerNewPwdActivity
 * with the returned userId. The isAdmin extra, read in initData, decides whether the account row
 * is shown and is sent as accountType "main" or "child" in both requests. One InputWatcher swaps
 * the active and inactive next-step frames as any field changes, so only a fully filled form can
 * start verification. The flags canSendCode and canVerify block duplicate requests while one is in
 * flight. The code button's countdown is a Runnable that reposts itself on countdownHandler, which
 * onDestroy clears.
 */
package com.torleza.trend.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetAdminOrDesignerPwdActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_tips)
    TextView tvTitleTips;
    @BindView(R.id.rl_input_acct)
    RelativeLayout rlAcct;//输入账号布局
    @BindView(R.id.et_acct)
    EditText etAcct;//账号
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;//手机号
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;//输入验证码
    @BindView(R.id.btn_verification_code)
    Button btnVerificationCode;//获取验证码按钮
    @BindView(R.id.fl_next_step_active)
    FrameLayout flActiveNext;//激活的下一步按钮布局
    @BindView(R.id.tv_next_step_active)
    TextView tvActiveNext;//激活的下一步
    @BindView(R.id.fl_next_step_not_active)
    FrameLayout flNotActiveNext;//未激活的下一步按钮布局
    @BindView(R.id.tv_next_step_not_active)
    TextView tvNotActiveNext;//未激活的下一步
    @BindView(R.id.tips_phone)
    TextView tvTipsPhone;
    /**
     * One instance watches all three inputs, so any edit re-evaluates the whole form.
     */
    private InputWatcher inputWatcher;//输入信息Watcher
    /**
     * Read from the "isAdmin" intent extra, which defaults to true when it is absent.
     */
    private boolean isAdmin;//是否是Admin
    /**
     * Seconds still to show on the code button; counts down to 0 and is reset to 60 when the
     * countdown ends.
     */
    private int countdownSeconds = 60;//计时秒数
    /**
     * Cleared when a send starts and set again in the send callback, then cleared once more by
     * startCountdown on success, so after a failed send the button works again at once.
     */
    private boolean canSendCode = true;//是否可发送验证码
    /**
     * Guards verifyCaptcha against repeat taps; its callback resets it whatever the result.
     */
    private boolean canVerify = true;//是否可验证验证码
    /**
     * Id returned by a successful send-code request; verifyCaptcha posts it with the typed code,
     * so verifying before any successful send posts it empty.
     */
    private String smsCaptchaId = "";
    private String userId = "";//验证后获得的UserId
    /**
     * Shared with startCountdown's runnable so onDestroy can drop a pending tick.
     */
    private final Handler countdownHandler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_admin_pwd;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        btnVerificationCode.setOnClickListener(this);
        etAcct.addTextChangedListener(inputWatcher);
        etPhoneNum.addTextChangedListener(inputWatcher);
        etVerificationCode.addTextChangedListener(inputWatcher);
        tvActiveNext.setOnClickListener(this);
        tvNotActiveNext.setOnClickListener(this);
        tvTipsPhone.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("找回管理员账号密码");
        isAdmin = getIntent().getBooleanExtra("isAdmin", true);
        // Designers have no account row; the hidden field's text is still sent as "account" in
        // both requests.
        if (!isAdmin){
            rlAcct.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlAcct, View.GONE);
            tvTitle.setText("找回设计师账号密码");
            tvTitleTips.setText("找回设计师账号");
        }
        inputWatcher = new InputWatcher();
    }

    @Override
    protected void onDestroy() {
        // Without this the self-reposting countdown would keep updating the button of a destroyed
        // activity.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The account field counts only for admins; text is trimmed, so whitespace alone
            // counts as empty.
            if ((isAdmin && etAcct.getText().toString().trim().length() <= 0) || etPhoneNum.getText().toString().trim().length() <= 0 || etVerificationCode.getText().toString().trim().length() <= 0) {
                // After any edit exactly one of the two next-step frames is visible, and only the
                // active one leads to verifyCaptcha.
                flActiveNext.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(flActiveNext, View.GONE);
                flNotActiveNext.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(flNotActiveNext, View.VISIBLE);
            } else {
                flActiveNext.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(flActiveNext, View.VISIBLE);
                flNotActiveNext.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(flNotActiveNext, View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 发送验证码之后，倒计时结束前按钮禁用
     */
    private void startCountdown() {
        // The first tick runs after 300 ms, then one tick per second: starting from 60 the button
        // shows 60 down to 1, and the reset branch runs about 60.3 s after the send.
        canSendCode = false;
        final Handler handler = countdownHandler;
        final Runnable runnable = new Runnable() {
            @SuppressLint("DefaultLocale")
            @Override
            public void run() {
                if (countdownSeconds > 0) {
                    btnVerificationCode.setBackground(getResources().getDrawable(R.drawable.bg_btn_e3e3e3_2));
                    btnVerificationCode.setText(String.format("%d秒重新获取", countdownSeconds));
                    countdownSeconds--;
                    // The runnable reposts itself until the counter reaches 0, so only one chain
                    // runs while canSendCode stays false.
                    handler.postDelayed(this, 1000);
                } else {
                    // Restores the counter and the button so the next send starts a fresh
                    // 60-second countdown.
                    canSendCode = true;
                    countdownSeconds = 60;
                    btnVerificationCode.setBackground(getResources().getDrawable(R.drawable.bg_linear_btn_1));
                    btnVerificationCode.setText("获取验证码");
                }
            }
        };
        handler.postDelayed(runnable, 300);
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", etAcct.getText().toString());//用户名account
        params.put("mobile", etPhoneNum.getText().toString());//手机号
        // The same account, mobile and accountType values must be sent again by verifyCaptcha.
        params.put("accountType", isAdmin ? "main" : "child");// main 代表是管理员找回密码 child代表设计师找回密码
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service-host.example/app/captcha/findPwdSendSms/");
        httpRequestBean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String jsReturn, boolean isSuccess) {
                // Re-enabled first so that a failed request or a non-zero code leaves the button
                // usable; the success path clears it again through startCountdown.
                canSendCode = true;
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsReturn);
                        // A "code" of "0" means accepted; any other value shows the server's "msg"
                        // text as a toast.
                        if ("0".equals(jsonObject.optString("code"))) {
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            // Kept for verifyCaptcha, which sends it back with the typed code.
                            smsCaptchaId = jsonData.optString("sms_captcha_id");
                            ToastUtil.showCenterToast(activity, "已发送验证码,请您尽快验证");
                            startCountdown();
                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 验证验证码
     */
    private void verifyCaptcha() {
        // The dialog stays up until the callback, which hides it before any parsing, so it closes
        // on a failed request too.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("account", etAcct.getText().toString());//用户名account
        params.put("mobile", etPhoneNum.getText().toString());//手机号
        params.put("captcha", etVerificationCode.getText().toString());//验证码
        params.put("sms_captcha_id", smsCaptchaId);//验证码ID
        params.put("accountType", isAdmin ? "main" : "child");// main 代表是管理员找回密码 child代表设计师找回密码
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequetboby(params);//请求数据
        httpRequestBean.setUrl("https://api.service-host.example/app/captcha/findMainPwd/1/");
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String jsReturn, boolean isSuccess) {
                // Reset before anything else so a later tap can retry whatever the outcome.
                canVerify = true;
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(jsReturn);
                        if ("0".equals(jsonObject.optString("code"))) {
                            JSONObject jsonData = jsonObject.optJSONObject("data");
                            userId = jsonData.optString("userId");
                            // Passes isAdmin, the verified userId and the entered account and
                            // mobile to the next screen, along with the typed code under the
                            // "sms_captcha_id" key.
                            Intent intent = new Intent(ForgetAdminOrDesignerPwdActivity.this, SetAdminOrDesignerNewPwdActivity.class);
                            intent.putExtra("isAdmin", isAdmin);//是否是管理员
                            intent.putExtra("userId", userId);//用户userId
                            intent.putExtra("account", etAcct.getText().toString());//用户名
                            intent.putExtra("mobile", etPhoneNum.getText().toString());//电话号码
                            intent.putExtra("sms_captcha_id", etVerificationCode.getText().toString());//验证码
                            startActivity(intent);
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

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_verification_code:
                // Only the trimmed length is checked: 1 to 11 characters pass, and an empty field
                // shows the toast.
                if (etPhoneNum.getText().toString().trim().length() > 0 && etPhoneNum.getText().toString().trim().length() <= 11) {
                    if (canSendCode) {
                        // Cleared here, before the request, so a second tap while it is in flight
                        // does nothing.
                        canSendCode = false;
                        sendVerificationCode();
                    }
                } else {
                    ToastUtil.showToast(this, "请输入正确的手机号");
                }
                break;
            case R.id.tv_next_step_active://下一步按钮
                if (canVerify) {
                    // Cleared before the request so repeat taps are ignored until the callback
                    // resets it.
                    canVerify = false;
                    verifyCaptcha();
                }
                break;
            case R.id.tv_next_step_not_active://未激活的下一步按钮
                // Names the first empty field in the order account (admin only), phone, code; for
                // example an admin with both account and phone empty sees "请输入用户名".
                if ((isAdmin && etAcct.getText().toString().trim().isEmpty()) ||
                        etPhoneNum.getText().toString().trim().isEmpty() ||
                        etVerificationCode.getText().toString().trim().isEmpty()) {
                    if (isAdmin) {
                        ToastUtil.showToast(this, (etAcct.getText().toString().trim().isEmpty() ? "请输入用户名" :
                                (etPhoneNum.getText().toString().trim().isEmpty() ? "请输入手机号" : "请输入验证码")));
                    } else {
                        ToastUtil.showToast(this, (etPhoneNum.getText().toString().trim().isEmpty() ? "请输入手机号" : "请输入验证码"));
                    }
                }
                break;
            case R.id.tips_phone:
                // The call is placed only when requestPhonePermissions returns true; otherwise
                // this tap does nothing more.
                if (PermissionUtil.requestPhonePermissions(activity)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // ACTION_CALL dials the number from the service_phone_after string resource
                    // directly instead of opening the dialer.
                    intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_after)));
                    startActivity(intent);
                }
                break;
        }
    }
}
