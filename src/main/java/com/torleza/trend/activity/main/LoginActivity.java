/*
 * Runs a sign-in screen that takes either a user name or a phone number, plus a password and, when
 * the server asks for one, an image captcha. Taps go through onViewClicked, which either switches
 * the input mode or calls checkInputAndLogin; that method checks the fields and hands off to
 * login. login posts the credentials and branches on the response code. Success saves the session
 * and the user's scope to MyApplication.preferenceHelper and notifies other components; other
 * codes open device or permission dialogs, turn on the captcha, or offer a choice of linked
 * accounts. Picking a linked account posts to a second endpoint and then calls login again. The
 * fields loginType, account, userId, captchaId and captchaRequired carry state between these
 * steps.
 */
package com.torleza.trend.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.GrowingIO;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Each view field below is injected by ButterKnife.bind in onCreate and is null until then.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.et_phone_num)
    EditText etPhoneNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_img_code)
    EditText etImgCode;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.rl_img_code)
    RelativeLayout rlImgCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.iv_account_icon)
    ImageView ivAccountIcon;
    @BindView(R.id.iv_password_view)
    ImageView ivPasswordView;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_line_2)
    View viewLine2;

    // 登录方式："1" 账号，"2" 手机号
    private String loginType = "1";
    /**
     * One watcher is attached to both the account and password fields. It reads both fields on
     * every change, so it does not matter which one fired.
     */
    private LoginTextWatcher textWatcher;
    /**
     * Id of the last captcha image fetched. It is sent with the typed code so the server can match
     * the two.
     */
    private String captchaId;
    /**
     * Base64 text of that captcha image as the server returned it. It is decoded only when
     * non-empty.
     */
    private String captchaImage;
    /**
     * Account name or phone number sent with the login request and saved on success.
     * checkInputAndLogin fills it from the input field, and chooseUser replaces it with the
     * account the server returns.
     */
    private String account;

    // 防止同时重复请求
    private boolean canRequestCaptcha = true;
    /**
     * Set to true only when the server answers 5012, and nothing here resets it. From then on
     * every attempt must include a captcha, and each failed attempt fetches a new image.
     */
    private boolean captchaRequired = false;
    /**
     * Tracks the eye icon. It is reset to false, with the icon, when the user switches login mode.
     */
    private boolean passwordVisible = false;
    /**
     * Empty until a linked account is chosen. chooseUser then stores the chosen id here, and login
     * sends it as "id".
     */
    private String userId = "";

    @Override
    protected void initData() {
        // The watcher must exist before initListener registers it; otherwise null would be passed
        // as the listener.
        textWatcher = new LoginTextWatcher();
    }

    @Override
    protected void initListener() {
        // Using the same watcher on both fields means the button state is recomputed after any
        // edit to either one.
        etPhoneNum.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
    }


    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, supplied to BaseActivity.
        return R.layout.activity_login_2;
    }

    //让登录按钮可操作或者不可操作
    private void updateCommitButton(boolean toEnable) {
        // When enabled, the container shows the image background and the inner button is hidden.
        // When disabled, the button is shown and made non-clickable. The click handler is bound to
        // rl_commit, not to btn_commit.
        if (toEnable) {
            rlCommit.setBackgroundResource(R.mipmap.login_btn);
            btnCommit.setVisibility(View.INVISIBLE);
            btnCommit.setClickable(true);
        } else {
            rlCommit.setBackgroundResource(R.drawable.bg_white);
            btnCommit.setVisibility(View.VISIBLE);
            btnCommit.setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the activity's content, so it has to run after super.onCreate.
        // The @BindView fields and the @OnClick handler work only from this point on.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves every tappable view on the screen and dispatches by view id.
     */
    @OnClick({R.id.rl_phone, R.id.rl_account, R.id.iv_img_code, R.id.rl_commit, R.id.iv_back,
            R.id.iv_password_view, R.id.tv_forget, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_account:
                // Fields are cleared only when actually switching away from phone mode. Tapping
                // the tab that is already selected keeps what was typed.
                if ("2".equals(loginType)) {
                    etPhoneNum.setText("");
                    etPassword.setText("");
                    etImgCode.setText("");
                    passwordVisible = false;
                    ivPasswordView.setImageResource(R.mipmap.icon_password_not_view);
                }
                ivAccountIcon.setImageResource(R.mipmap.icon_account);
                tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvAccount.setTypeface(Typeface.DEFAULT_BOLD);
                tvPhone.setTypeface(Typeface.DEFAULT);
                // "1" marks account login. login reads this value to choose between the "account"
                // and "mobile" keys and also sends it as "type".
                loginType = "1";
                viewLine2.setVisibility(View.VISIBLE);
                viewLine1.setVisibility(View.GONE);
                etPhoneNum.setHint("请输入用户名");
                // setFilters replaces every filter on the field, so switching modes changes the
                // cap between 11 and 50 characters.
                etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                break;
            case R.id.rl_phone:
                // Same clearing rule as the account tab, in the other direction.
                if ("1".equals(loginType)) {
                    etPhoneNum.setText("");
                    etPassword.setText("");
                    etImgCode.setText("");
                    passwordVisible = false;
                    ivPasswordView.setImageResource(R.mipmap.icon_password_not_view);
                }

                ivAccountIcon.setImageResource(R.mipmap.icon_phone_account);
                tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPhone.setTypeface(Typeface.DEFAULT_BOLD);
                tvAccount.setTypeface(Typeface.DEFAULT);
                loginType = "2";
                viewLine2.setVisibility(View.GONE);
                viewLine1.setVisibility(View.VISIBLE);
                etPhoneNum.setHint("请输入手机号");
                // This filter limits length only; nothing here restricts which characters may be
                // typed.
                etPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case R.id.rl_commit:
                checkInputAndLogin();
                break;
            case R.id.iv_img_code:
                // Taps are ignored while a captcha request is in flight. requestCaptcha clears the
                // flag, and its callback sets it back.
                if (canRequestCaptcha) {
                    requestCaptcha();
                }

                break;
            case R.id.iv_password_view:
                // The state is flipped first, then the matching icon and input type are applied.
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    ivPasswordView.setImageResource(R.mipmap.icon_password_view);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Changing the input type moves the cursor, so it is put back at the end of
                    // the current text.
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    ivPasswordView.setImageResource(R.mipmap.icon_password_not_view);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                break;
            case R.id.tv_forget:
                // Opens the forgot-password flow; this screen is not finished, so it stays
                // underneath.
                Intent iForget = new Intent(activity, ForgetPwdSelectedAcctActivity.class);
                startActivity(iForget);
                break;
            case R.id.tv_register:
                Intent iRegister = new Intent(activity, RegisterActivity.class);
                startActivity(iRegister);
                break;
        }
    }

    private void checkInputAndLogin() {
        // Checks run in order and stop at the first failure, so only one toast appears. The
        // captcha field is checked only once captchaRequired is on.
        if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
            if ("1".equals(loginType)) {
                ToastUtil.showCenterToast(activity, "请输入用户名");
            } else {
                ToastUtil.showCenterToast(activity, "请输入手机号");
            }
        } else if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入密码");
        } else if (captchaRequired && TextUtils.isEmpty(etImgCode.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入图形验证码");
        } else {
            // The name or number is captured here, before the request, because the success handler
            // later saves this value instead of rereading the field.
            account = etPhoneNum.getText().toString();
            login();
        }
    }

    // 需要显示图形验证码时请求图形验证码
    private void requestCaptcha() {
        // Blocks further taps on the captcha image until this request answers.
        canRequestCaptcha = false;
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service.example/app/captcha/image/");
        HttpRequester hr = new HttpRequester();
        hr.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Cleared on any callback, successful or not, so a failed fetch does not lock
                    // the image.
                    canRequestCaptcha = true;
                    if (isSuccess) {
                        JSONObject o = new JSONObject(result);
                        String resp = o.optString("code");
                        // Code "0" means the server returned a captcha. Any other code shows the
                        // server's msg and leaves the previous image in place.
                        if ("0".equals(resp)) {
                            JSONObject dataJson = o.optJSONObject("data");
                            captchaId = dataJson.optString("image_captcha_id");
                            captchaImage = dataJson.optString("base64_image");

                            // optString yields an empty string for a missing key, so this check
                            // skips decoding when no image came back.
                            if (captchaImage != null && captchaImage.length() > 0) {
                                ivImgCode.setImageBitmap(AppUtils.decodeBase64ToBitmap(captchaImage));
                            }
                        } else {
                            ToastUtil.showToast(activity, o.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void login() {
        // No request is sent without a device id, because that id goes out as device_number below.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            return;
        }
        // The loading dialog is dismissed as the first step of the callback, whatever the outcome.
        showLoadingDialog();
        HashMap<String, String> loginParams = new HashMap<String, String>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        // userId is "" on a first attempt and holds the linked account chosen in chooseUser on a
        // retry.
        loginParams.put("id", userId);
        loginParams.put("type", loginType);
        if ("1".equals(loginType)) {
            loginParams.put("account", account);
        } else {
            loginParams.put("mobile", account);
        }
        loginParams.put("password", etPassword.getText().toString());
        loginParams.put("device_number", AppUtils.getDeviceId());
        // Captcha fields are added only after the server has asked for them with code 5012.
        if (captchaRequired) {
            loginParams.put("image_captcha_id", captchaId);
            loginParams.put("image_captcha_code", etImgCode.getText().toString());
        }
        httpRequestBean.setUrl("https://api.service.example/app/login/");
        httpRequestBean.setRequetboby(loginParams);
        HttpRequester hr = new HttpRequester();
        hr.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject o = new JSONObject(result);
                        String resp = o.optString("code");
                        // 登录成功
                        if ("0".equals(resp)) {
                            JSONObject dataJson = o.optJSONObject("data");
                            ToastUtil.showCenterToast(activity, "登录成功");
                            String token = dataJson.optString("token");
                            // These locals shadow the field of the same name, so the field keeps
                            // whatever chooseUser stored.
                            String userId = dataJson.optString("user_id");
                            String userType = dataJson.optString("user_type");
                            String child_id = dataJson.optString("child_id");
                            String accountType = dataJson.optString("accountType");
                            MyApplication.preferenceHelper.putString("child_id", child_id);
                            MyApplication.preferenceHelper.putString("accountType", accountType);
                            String siteNames = dataJson.optString("has_power_site_names");
                            String genders = dataJson.optString("has_power_f_genders");
                            // Tags the analytics session with the user id and type before the site
                            // and gender scope is stored.
                            GrowingIO.getInstance().setUserId(userId);
                            GrowingIO instance = GrowingIO.getInstance();
                            instance.setPeopleVariable("AccountId", userId);
                            instance.setPeopleVariable("AccountType", userType);
                            // The checks run in a fixed order, and each match overwrites
                            // siteIdLocal, so the last match wins. For example, names containing
                            // both 鞋子 and 服装 store "1" and 服装. When there are no site names, the
                            // default is also "1".
                            if (!TextUtils.isEmpty(siteNames)) {
                                instance.setPeopleVariable("AccountSite", siteNames);
                                if (siteNames.contains("家纺")) {

                                    instance.setPeopleVariable("AccountHometextil", "家居");
                                    MyApplication.preferenceHelper.putString("siteIdLocal", "5");
                                    MyApplication.preferenceHelper.putString("siteNmeLocal", "家居");
                                }
                                if (siteNames.contains("首饰")) {
                                    instance.setPeopleVariable("AccountJewel", "首饰");
                                    MyApplication.preferenceHelper.putString("siteIdLocal", "4");
                                    MyApplication.preferenceHelper.putString("siteNmeLocal", "首饰");
                                }
                                if (siteNames.contains("鞋子")) {
                                    instance.setPeopleVariable("AccountShoe", "鞋子");
                                    MyApplication.preferenceHelper.putString("siteIdLocal", "3");
                                    MyApplication.preferenceHelper.putString("siteNmeLocal", "鞋子");
                                }
                                if (siteNames.contains("箱包")) {
                                    instance.setPeopleVariable("AccountBag", "箱包");
                                    MyApplication.preferenceHelper.putString("siteIdLocal", "2");
                                    MyApplication.preferenceHelper.putString("siteNmeLocal", "箱包");
                                }
                                if (siteNames.contains("服装")) {
                                    instance.setPeopleVariable("AccountCloth", "服装");
                                    MyApplication.preferenceHelper.putString("siteIdLocal", "1");
                                    MyApplication.preferenceHelper.putString("siteNmeLocal", "服装");
                                }
                            } else {
                                MyApplication.preferenceHelper.putString("siteIdLocal", "1");
                                MyApplication.preferenceHelper.putString("siteNmeLocal", "服装");
                            }
                            // As with the sites, each later match overwrites sexSelect, so "1"
                            // beats "2", which beats "5". For example, genders "2,5" stores "2".
                            // All three present, none of them present, or an empty value each
                            // store an empty string.
                            if (!TextUtils.isEmpty(genders)) {
                                if (genders.contains("5")) {
                                    MyApplication.preferenceHelper.putString("sexSelect", "5");
                                }
                                if (genders.contains("2")) {
                                    MyApplication.preferenceHelper.putString("sexSelect", "2");
                                }
                                if (genders.contains("1")) {
                                    MyApplication.preferenceHelper.putString("sexSelect", "1");
                                }
                                if (genders.contains("5") && genders.contains("2") && genders.contains("1")) {
                                    MyApplication.preferenceHelper.putString("sexSelect", "");
                                }
                                if (!genders.contains("5") && !genders.contains("2") && !genders.contains("1")) {
                                    MyApplication.preferenceHelper.putString("sexSelect", "");
                                }
                            } else {
                                MyApplication.preferenceHelper.putString("sexSelect", "");
                            }
                            // isLogin "1" flags the signed-in state. The token, user id, type and
                            // typed credentials are stored under these keys.
                            MyApplication.preferenceHelper.putString("Token", token);
                            MyApplication.preferenceHelper.putString("isLogin", "1");
                            MyApplication.preferenceHelper.putString("userId", userId);
                            MyApplication.preferenceHelper.putString("userType", userType);
                            MyApplication.preferenceHelper.putString("loginType", loginType);
                            MyApplication.preferenceHelper.putString("accountName", account);
                            MyApplication.preferenceHelper.putString("password", etPassword.getText().toString());
                            //当用户登录时执行
                            BroadcastHelper.sendAction(activity, "get_userdata");
                            BroadcastHelper.sendAction(activity, "login_success");
                            BroadCastReciverUtil.sendLoginBroadcast(LoginActivity.this);
                            Intent i = new Intent(activity, HomePageActivity.class);
                            startActivity(i);
                        } else if ("5002".equals(o.optString("code"))) {
                            JSONObject dataJson = o.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity, "1", dataJson.optString("left_bind_count"), dataJson.optString("unofficial_token"));
                            if (captchaRequired) {
                                requestCaptcha();
                            }
                        } else if ("5003".equals(o.optString("code"))) {
                            JSONObject dataJson = o.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("", activity, dataJson.optString("binded_count"));
                            if (captchaRequired) {
                                requestCaptcha();
                            }
                        } else if ("5018".equals(o.optString("code"))) {
                            AppUtils.showNoBindPermissionDialog("", activity);
                            if (captchaRequired) {
                                requestCaptcha();
                            }
                        } else if ("5012".equals(o.optString("code"))) {
                            // Turns on captcha mode: the row becomes visible, a first image is
                            // fetched, and every later login sends the captcha fields.
                            requestCaptcha();
                            rlImgCode.setVisibility(View.VISIBLE);
                            captchaRequired = true;
                        } else if ("123456".equals(o.optString("code"))) {  //关联账号
                            JSONObject dataJson = o.optJSONObject("data");
                            showAccountChooser(dataJson.optJSONArray("data"), dataJson.optString("unofficial_token"));
                        } else {
                            // Any other code shows the server's msg, with a new captcha when one
                            // is in use.
                            if (captchaRequired) {
                                requestCaptcha();
                            }
                            ToastUtil.showCenterToast(activity, o.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 展示关联帐号
     *
     * @param accounts 关联帐号列表
     * @param token    接口返回的唯一凭证
     * @throws JSONException
     */
    private void showAccountChooser(JSONArray accounts, final String token) throws JSONException {
        // Only the first two entries are used. getJSONObject throws JSONException when an index is
        // missing, and that exception propagates to the caller.
        final JSONObject account1 = accounts.getJSONObject(0);
        final JSONObject account2 = accounts.getJSONObject(1);
        CustomDialog dlg = new CustomDialog.CustomDialogBuilder(this)
                .setPositiveButton("确认", new CustomDialog.CustomDialogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(final DialogInterface dialog, boolean isFirchAcc, boolean isDefaultAcc) {
                        // The dialog reports which of the two accounts was picked and whether to
                        // make it the default, sent as "1" or "0".
                        String isDefault = isDefaultAcc ? "1" : "0";
                        if (isFirchAcc) {
                            String userId1 = account1.optString("id");
                            chooseUser(dialog, userId1, isDefault, token);
                        } else {
                            // The second account's id is read from "childId", while the first uses
                            // "id". Both reach chooseUser and are sent as loginId.
                            String userId2 = account2.optString("childId");
                            chooseUser(dialog, userId2, isDefault, token);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .createConnectedAccountDialog(account1, account2);
        AppUtils.applyDialogWidth(this, dlg);
        // Back presses and outside taps do not close the dialog; only its buttons do.
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Confirms the chosen linked account using the unofficial_token, then repeats the whole login
     * with that account's id and name.
     */
    private void chooseUser(final DialogInterface dialog, final String userId2, String isDefault, String token) {
        showLoadingDialog();
        HashMap<String, String> bindParams = new HashMap<>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        bindParams.put("loginId", userId2);
        bindParams.put("default", isDefault);
        bindParams.put("unofficial_token", token);
        httpRequestBean.setUrl("https://api.service.example/app/login/chooseuser//");
        httpRequestBean.setRequetboby(bindParams);
        HttpRequester hr = new HttpRequester();
        hr.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // Runs before the result is checked, so the loading dialog never outlives the
                // request.
                hideLoadingDialog();
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only code "0" continues. Any other code leaves the chooser open and
                        // shows no message.
                        if ("0".equals(jsonObject.optString("code"))) {
                            // The account name sits two levels down, under data.data.
                            JSONObject dataJson = jsonObject.optJSONObject("data").optJSONObject("data");
                            account = dataJson.optString("account");
                            dialog.dismiss();
                            // Stored before login so the retried request carries the chosen id.
                            // login's own checks, such as the device id check, run again.
                            userId = userId2;
                            login();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // This toast appears when the response cannot be parsed as JSON.
                        ToastUtil.showCenterToast(activity, "关联账号失败，请联系工作人员");
                    }
                }
            }
        });
    }

    /**
     * Keeps the commit button and the eye icon in step with the account and password fields.
     */
    class LoginTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both fields must be non-empty to enable login. The captcha field is not watched, so
            // an empty captcha is caught in checkInputAndLogin instead.
            if (etPhoneNum.length() > 0 && etPassword.length() > 0) {
                updateCommitButton(true);
            } else {
                updateCommitButton(false);
            }
            // The eye icon appears only while the password field has text.
            if (etPassword.length() > 0) {
                ivPasswordView.setVisibility(View.VISIBLE);
            } else {
                ivPasswordView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }


    /**
     * Nothing to set up here; the views come from ButterKnife binding.
     */
    @Override
    protected void initView() {
    }
}
