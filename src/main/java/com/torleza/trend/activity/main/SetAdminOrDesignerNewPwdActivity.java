/*
 * Screen where a user enters a new password twice and submits it with account details and an SMS
 * captcha id that arrive as intent extras. A text watcher on both password fields switches between
 * an active and an inactive next-step button. Tapping the active one checks that the two entries
 * match and posts them with the extras. The submitting flag stops a second request until the
 * callback runs, and a reply code of "0" opens LoginActivity and closes this screen. A hint view
 * can also start a phone call to a service number when PermissionUtil allows it.
 */
package com.torleza.trend.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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

import org.json.JSONObject;

public class SetAdminOrDesignerNewPwdActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_new_pwd)
    RelativeLayout rlNewPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.fl_next_step_active)
    FrameLayout flActiveNext;
    @BindView(R.id.tv_next_step_active)
    TextView tvActiveNext;
    @BindView(R.id.fl_next_step_not_active)
    FrameLayout flNotActiveNext;
    @BindView(R.id.tv_next_step_not_active)
    TextView tvNotActiveNext;
    @BindView(R.id.tips_phone)
    TextView tvTipsPhone;
    @BindView(R.id.tv_tips1)
    TextView tvTitleTips;
    /**
     * Defaults to true if the extra is missing; it picks the tip text and whether accountType is
     * sent as main or child.
     */
    private boolean isAdmin;
    private PwdTextWatcher pwdWatcher;
    private String userId;
    private String account;
    private String mobile;
    private String smsCaptchaId;
    /**
     * True means no request is in progress; it goes false just before submitNewPassword and back
     * to true when the callback runs.
     */
    private boolean submitting = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("输入新密码");
        Intent intent = getIntent();
        isAdmin = intent.getBooleanExtra("isAdmin", true);
        userId = intent.getStringExtra("userId");
        account = intent.getStringExtra("account");
        mobile = intent.getStringExtra("mobile");
        smsCaptchaId = intent.getStringExtra("sms_captcha_id");
        // Only non-admin users get a changed tip; admins keep the text set in the layout.
        if (!isAdmin) {
            tvTitleTips.setText("输入新的设计师密码");
        }
        // initListener registers this same instance on both fields, so it must already exist by
        // the time initListener runs.
        pwdWatcher = new PwdTextWatcher();
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(this);
        etNewPwd.addTextChangedListener(pwdWatcher);
        etNewPwdAgain.addTextChangedListener(pwdWatcher);
        tvActiveNext.setOnClickListener(this);
        tvNotActiveNext.setOnClickListener(this);
        tvTipsPhone.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next_step_active://下一步
                // Both sides are compared exactly as typed, since these are the values sent.
                if (!etNewPwd.getText().toString().equals(etNewPwdAgain.getText().toString())) {
                    ToastUtil.showToast(this, "两次密码输入不同");
                    return;
                }
                //防止手快多次请求
                if (submitting) {
                    submitting = false;
                    submitNewPassword();
                }
                break;
            case R.id.tv_next_step_not_active:
                // The inactive button only says which entry is blank and does nothing when both
                // hold text; if both are blank, the second entry's message is shown.
                if (etNewPwd.getText().toString().trim().isEmpty() ||
                        etNewPwdAgain.getText().toString().trim().isEmpty()) {
                    ToastUtil.showToast(this, etNewPwdAgain.getText().toString().trim().isEmpty() ? "请再次输入新密码" : "请输入新密码");
                    return;
                }
                break;
            case R.id.tips_phone:
                // The call starts only when requestPhonePermissions returns true; otherwise this
                // tap has no further effect.
                if (PermissionUtil.requestPhonePermissions(activity)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_after)));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Both entries are sent exactly as typed with the intent extras, and accountType is main for
     * admins and child otherwise.
     */
    private void submitNewPassword() {
        showLoadingDialog();
        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put("userId", userId);
        requestBody.put("account", account);
        requestBody.put("mobile", mobile);
        requestBody.put("sms_captcha_id", smsCaptchaId);
        requestBody.put("password", etNewPwd.getText().toString());
        requestBody.put("password_confirmation", etNewPwdAgain.getText().toString());
        requestBody.put("accountType", isAdmin ? "main" : "child");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequetboby(requestBody);
        httpRequestBean.setUrl("https://api.service.example/app/captcha/findMainPwd/2/");
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    // Reset first, so a failed or rejected request lets the user tap again; when
                    // isSuccess is false nothing is shown except hiding the dialog.
                    submitting = true;
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only the string code "0" counts as success; any other code shows the
                        // server's msg text.
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "重置密码成功");
                            startActivity(new Intent(SetAdminOrDesignerNewPwdActivity.this, LoginActivity.class));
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
     * Shared by both fields; each change re-reads both fields instead of s, so it does not matter
     * which field changed.
     */
    class PwdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed lengths are checked, so whitespace-only input counts as empty, e.g. "  " in
            // one field keeps the inactive button shown.
            if (etNewPwd.getText().toString().trim().length() > 0 &&
                    etNewPwdAgain.getText().toString().trim().length() > 0) {
                flActiveNext.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(flActiveNext, View.VISIBLE);
                flNotActiveNext.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(flNotActiveNext, View.GONE);
            } else {
                flActiveNext.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(flActiveNext, View.GONE);
                flNotActiveNext.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(flNotActiveNext, View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
