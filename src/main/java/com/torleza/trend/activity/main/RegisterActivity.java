/*
 * Drives a phone-number sign-up screen that chains four server requests, each feeding the next:
 * loadImageCode fetches an image captcha id, checkImageCode sends that id with the typed code to
 * get a token, getCode sends the id and token to get an SMS captcha id, and registerPhone sends
 * the SMS id with the form. A shared TextWatcher and the agreement checkbox together decide which
 * of two "next" buttons is visible. An overlay panel picks one of five categories, keeping a
 * pending row index apart from the committed site code. Boolean flags block repeat taps while each
 * request is in flight, and a Handler runs the 60-second SMS resend countdown.
 */
package com.torleza.trend.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.mine.UserAgreementActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.MLImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.ll_privacy_agreement)
  LinearLayout llPrivacyAgreement;
  @BindView(R.id.tv_have)
  TextView tvHave;
  @BindView(R.id.rl_goto_login)
  RelativeLayout rlGotoLogin;
  @BindView(R.id.et_phoneNum)
  EditText etPhoneNum;
  @BindView(R.id.rl1)
  RelativeLayout rl1;
  @BindView(R.id.et_imgCode)
  EditText etImgCode;
  @BindView(R.id.iv_img_code)
  ImageView ivImgCode;
  @BindView(R.id.rl2)
  RelativeLayout rl2;
  @BindView(R.id.et_smsCode)
  EditText etSmsCode;
  @BindView(R.id.btn_get_code)
  Button btnGetCode;
  @BindView(R.id.rl3)
  RelativeLayout rl3;
  @BindView(R.id.et_account)
  EditText etAccount;
  @BindView(R.id.rl5)
  RelativeLayout rl5;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.rl4)
  RelativeLayout rl4;
  @BindView(R.id.ll1)
  LinearLayout ll1;
  @BindView(R.id.ctv)
  CheckedTextView ctv;
  @BindView(R.id.tvPrivacyAgreement_new)
  TextView tvPrivacyAgreementNew;
  @BindView(R.id.tv_category)
  TextView tvCategory;
  @BindView(R.id.tv_choiceCategory)
  TextView tvChoiceCategory;
  @BindView(R.id.rl_choice_category)
  RelativeLayout rlChoiceCategory;
  @BindView(R.id.ll_all)
  RelativeLayout llAll;
  @BindView(R.id.tv_hint)
  TextView tvHint;
  @BindView(R.id.iv_1)
  MLImageView iv1;
  @BindView(R.id.tv_1)
  TextView tv1;
  @BindView(R.id.iv_2)
  MLImageView iv2;
  @BindView(R.id.tv_2)
  TextView tv2;
  @BindView(R.id.iv_3)
  MLImageView iv3;
  @BindView(R.id.tv_3)
  TextView tv3;
  @BindView(R.id.iv_4)
  MLImageView iv4;
  @BindView(R.id.tv_4)
  TextView tv4;
  @BindView(R.id.iv_5)
  MLImageView iv5;
  @BindView(R.id.tv_5)
  TextView tv5;
  @BindView(R.id.iv_category_confirm)
  MLImageView ivCategoryConfirm;
  @BindView(R.id.tv_categoryConfirm)
  TextView tvCategoryConfirm;
  @BindView(R.id.rl_bg)
  RelativeLayout rlBg;
  @BindView(R.id.iv_top_line)
  ImageView ivTopLine;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.rl_category_top)
  RelativeLayout rlCategoryTop;
  @BindView(R.id.rl_category)
  RelativeLayout rlCategory;
  @BindView(R.id.rl_bottom)
  RelativeLayout rlBottom;
  @BindView(R.id.tv_choice)
  TextView tvChoice;
  @BindView(R.id.rl_choice_question)
  RelativeLayout rlChoiceQuestion;
  @BindView(R.id.tv_next_step_active)
  TextView tvActiveNext;
  @BindView(R.id.fl_next_step_active)
  FrameLayout flActiveNext;
  @BindView(R.id.tv_next_step_not_active)
  TextView tvNotActiveNext;
  @BindView(R.id.fl_next_step_not_active)
  FrameLayout flNotActiveNext;

  /**
   * One watcher instance is shared by all six watched fields, so any edit re-evaluates the whole
   * form rather than just the field that changed.
   */
  private myTextWatcher textWatcher;
  /**
   * Seconds left on the SMS resend countdown; count() decrements it once per second and puts it
   * back to 60 when it reaches zero.
   */
  private int time = 60;
  /**
   * Gate for the captcha image tap: cleared before a reload starts and set again only when
   * loadImageCode's callback runs, so at most one image request is pending from taps.
   */
  private boolean isRefreshImageCode = true;
  /**
   * Gate for the get-code button: false while the image check or SMS request is running and for
   * the whole countdown, true once the countdown ends or the check callback returns.
   */
  private boolean isGetCode = true;
  /**
   * Gate against double registration: judgeComplete clears it just before registerPhone, and it
   * comes back only in the request callback or on the device-id early return.
   */
  private boolean isNextStep = true;
  /**
   * Held in a field so onDestroy can remove the pending countdown runnable from this same Handler.
   */
  private final Handler countHandler = new Handler();

  /**
   * Filled by loadImageCode and replaced on every image reload, so a code typed for an older image
   * is checked against the newest id.
   */
  private String image_captcha_id = "";//图形验证码ID;
  /**
   * Filled only by a successful checkImageCode and then sent by getCode.
   */
  private String image_captcha_token = "";//图形验证TOKEN
  /**
   * Filled by a successful getCode; registerPhone sends it together with the SMS code the user
   * typed.
   */
  private String sms_captcha_id = "";// 短信验证ID

  private String interested_site = "";  //网站(服装:1,鞋子:3,箱包:2 ,家居:5,首饰:4)
  /**
   * Display name that goes with interested_site; shown in tvChoiceCategory and saved after a
   * successful registration.
   */
  private String site_name = "";
  /**
   * 所有输入项是否已填写
   */
  private boolean isFillData;

  /**
   * 图片base64
   */
  private String base64;

  /**
   * Row being highlighted in the category panel ("1" to "5", or empty). It becomes interested_site
   * only when the confirm button is tapped.
   */
  private String categoryIndex = "";

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  protected void initListener() {
    // Attaches the shared watcher; this relies on textWatcher already being set in initData.
    addInputWatchers();

    // Asks the server whether the account name is free each time the field loses focus with
    // non-blank text, so leaving the field twice sends two checks.
    etAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      @Instrumented
      public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        if (!hasFocus && !TextUtils.isEmpty(etAccount.getText().toString().trim())) {
          checkAccount();
        }
      }
    });
    // Only shows a hint when focus leaves a too-short password; nothing here blocks submission,
    // which judgeComplete enforces separately.
    etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      @Instrumented
      public void onFocusChange(View v, boolean hasFocus) {
        VdsAgent.onFocusChange(this, v, hasFocus);
        if (!hasFocus && !TextUtils.isEmpty(etPassword.getText().toString().trim())) {
          // Counts the untrimmed text, so "  abc " (six characters) passes this check even though
          // it is trimmed for the emptiness test above.
          if(etPassword.getText().toString().length() < 6){
            ToastUtil.showCenterToast(activity,"密码长度不能少于6位");
            return;
          }
        }
      }
    });
  }

  /**
   * Created at construction so onResume and onPause always register and unregister the same
   * instance, and initData can attach its listener beforehand.
   */
  private ReceiverUtils receiverUtils = new ReceiverUtils();

  @Override
  protected void onResume() {
    super.onResume();
    //注册广播监听
    BroadcastHelper.registerReceiver(activity, receiverUtils);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Unregistering here pairs with the register in onResume, so login broadcasts are only handled
    // while this screen is in the foreground.
    unregisterReceiver(receiverUtils);
  }

  @Override
  protected void initData() {
    // Must exist before addInputWatchers() attaches it to the inputs.
    textWatcher = new myTextWatcher();
    // Closes this screen when a "login_success" content extra arrives, for example after logging
    // in on LoginActivity opened from here; the isFinishing test avoids a second finish.
    receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
      @Override
      public void onAction(Context context, Intent intent) {
        if (intent.getExtras() != null) {
          String content = intent.getExtras().getString("content");
          if ("login_success".equals(content) && !RegisterActivity.this.isFinishing()) {
            finish();
          }
        }
      }
    });
    SpannableString ss = new SpannableString(getString(R.string.welcome_join_tips));
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_ff971d));

    // Colours characters 2 up to (not including) 6 of the welcome text; the string resource must
    // be at least 6 characters long or setSpan throws.
    ss.setSpan(colorSpan, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvCategory.setText(ss);
  }

  @Override
  protected void initView() {
    // Loads the first captcha image as soon as the view is ready, so image_captcha_id is set
    // before the user can ask for an SMS code.
    loadImageCode();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * 判断是否输入完毕，有效
   */
  private void judgeComplete() {
    // Checks only minimum lengths on the untrimmed text: an account of 3 characters or a password
    // of 5 is stopped with a toast and isNextStep stays true.
    if (etAccount.getText().toString().length() < 4) {
      ToastUtil.showCenterToast(activity, "用户名为4~20字符");
    } else if (etPassword.getText().toString().length() < 6) {
      ToastUtil.showCenterToast(activity, "密码长度不能少于6位");
    } else {
      // Cleared before the request so fast repeat taps on the active button are ignored until the
      // callback restores it.
      isNextStep = false;
      registerPhone();
    }
  }

  /** 监听输入变化 */
  public void addInputWatchers() {
    etAccount.addTextChangedListener(textWatcher);
    etPhoneNum.addTextChangedListener(textWatcher);
    etSmsCode.addTextChangedListener(textWatcher);
    etPassword.addTextChangedListener(textWatcher);
    etImgCode.addTextChangedListener(textWatcher);
    tvChoiceCategory.addTextChangedListener(textWatcher);

    // The checkbox ignores its own taps; its state changes only through the ll_privacy_agreement
    // branch of onViewClicked, which also updates the buttons.
    ctv.setClickable(false);
  }

  /**
   * 注册
   */
  private void registerPhone() {

    // 保证手机信息申请通过
    if (!AppUtils.ensureDeviceId(activity)) {
      // Without a device id the request would lack device_number, so it stops here and re-opens
      // the submit gate for another try.
      ToastUtil.showToast(activity, getResources().getString(R.string.hint_open_phone_info_permission));
      isNextStep = true;
      return;
    }

    /** 请等待 **/
    showLoadingDialog();
    // Sends the raw field text without trimming; interested_site is the committed site code ("1"
    // to "5"), not the panel row index.
    HashMap<String, String> params = new HashMap<>();
    params.put("account", etAccount.getText().toString());
    params.put("mobile", etPhoneNum.getText().toString());
    params.put("password", etPassword.getText().toString());
    params.put("sms_captcha", etSmsCode.getText().toString());
    params.put("sms_captcha_id", sms_captcha_id);
    params.put("device_number", AppUtils.getDeviceId());
    params.put("interested_site", interested_site);
    HttpRequestBean bean = new HttpRequestBean();

    bean.setUrl("https://api.vendor.example/app/register/");
    bean.setRequetboby(params);

    // The callback clears the loading dialog and resets isNextStep first, whether or not the
    // request succeeded.
    new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
      @Override
      public void isSuccess(String response, boolean isSuccess) {
        try {
          isNextStep = true;
          hideLoadingDialog();
          if (isSuccess) {
            JSONObject jsonObject = new JSONObject(response);
            // A "code" of "0" means success; any other code shows the server's "msg" text. A
            // failed request (isSuccess false) shows nothing.
            if ("0".equals(jsonObject.optString("code"))) {
              ToastUtil.showCenterToast(activity, "注册成功");
              // If "data" is missing, object is null and the next line throws; the catch below
              // still hides the dialog and resets the flag.
              JSONObject object = jsonObject.optJSONObject("data");
              String token = object.optString("token");
              String userId = object.optString("user_id");

              //register GrowingIO
              GrowingIO.getInstance().setUserId(userId);
              GrowingIO growingIO = GrowingIO.getInstance();
              growingIO.setPeopleVariable("AccountId", userId);
              growingIO.setPeopleVariable("AccountType", "NORMAL");

              // Saved session values: token, login flag "1" and user id, read elsewhere through
              // the same preference keys.
              MyApplication.preferenceHelper.putString("Token", token);
              MyApplication.preferenceHelper.putString("isLogin", "1");
              MyApplication.preferenceHelper.putString("userId", userId);

              // 记住当前站点
              MyApplication.preferenceHelper.putString("siteIdLocal", interested_site);
              MyApplication.preferenceHelper.putString("siteNmeLocal", site_name);

              // 发送登录成功的广播
              BroadCastReciverUtil.sendLoginBroadcast(RegisterActivity.this);

              // Waits 1500 ms, letting the success toast be seen before the home screen opens and
              // the follow-up broadcasts go out.
              AppUtils.runDelayed(activity, new AppUtils.DelayedTask() {
                @Override
                public void run() {
                  Intent intent = new Intent(activity, HomePageActivity.class);
                  startActivity(intent);

                  //注册成功
                  BroadcastHelper.sendAction(activity, "register_success");
                  //前一页面也需要进行刷新
                  BroadcastHelper.sendAction(activity, "login_success");

                  // Extra broadcast carrying the chosen site code and fill_in_data=true for
                  // whichever receiver handles bundles.
                  Bundle bundle = new Bundle();
                  bundle.putString("interested_site", interested_site);
                  bundle.putBoolean("fill_in_data", true);
                  BroadcastHelper.sendBundle(activity, bundle);
                }
              }, 1500);
            } else {
              ToastUtil.showToast(activity, jsonObject.optString("msg"));
            }
          }
        } catch (Exception e) {
          // Reached on JSON parse errors or a null "data"; it repeats the cleanup so the loading
          // dialog and submit gate are not left stuck.
          hideLoadingDialog();
          isNextStep = true;
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 获取验证码
   */
  private void getCode() {
    // Called only from a successful checkImageCode, so image_captcha_token is always fresh here.
    showLoadingDialog();
    HashMap<String, String> params = new HashMap<>();
    params.put("mobile", etPhoneNum.getText().toString());
    params.put("scene", "USER_REGISTER");    //使用场景
    params.put("debug", "1");
    params.put("image_captcha_id", image_captcha_id);   //图形验证码ID
    params.put("image_captcha_token", image_captcha_token);  //图形验证TOKEN
    HttpRequestBean bean = new HttpRequestBean();
    bean.setUrl("https://api.vendor.example/app/captcha/sendsms/");
    bean.setRequetboby(params);
    new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
      @Override
      public void isSuccess(String response, boolean isSuccess) {
        try {
          hideLoadingDialog();
          if (isSuccess) {
            JSONObject jsonObject = new JSONObject(response);
            // The countdown starts only after the server confirms sending; on an error code
            // isGetCode stays as checkImageCode left it (true), so the user can retry.
            if ("0".equals(jsonObject.optString("code"))) {
              ToastUtil.showCenterToast(activity, "已发送验证码,请您尽快验证");
              JSONObject object = jsonObject.optJSONObject("data");
              // Overwrites any earlier SMS id, so only the most recently sent SMS code can be used
              // to register.
              sms_captcha_id = object.optString("sms_captcha_id");
              count();
            } else {
              ToastUtil.showToast(activity, jsonObject.optString("msg"));
            }
          }
        } catch (Exception e) {
          hideLoadingDialog();
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 获取到验证码后开始计时
   */
  private void count() {
    // Blocks the button for the whole countdown; checkImageCode's callback set it back to true a
    // moment earlier.
    isGetCode = false;
    final Handler handler = countHandler;
    // The first tick runs after 300 ms and shows "60S"; later ticks are 1 s apart. With time
    // starting at 60, the labels go 60S down to 1S, and the 61st tick resets the button roughly
    // 60.3 s after the start.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Re-posting itself keeps exactly one runnable chain alive; the else branch ends the chain
        // by not posting.
        if (time > 0) {
          btnGetCode.setText(time + "S");
          time--;
          handler.postDelayed(this, 1000);
          btnGetCode.setBackground(getResources().getDrawable(R.drawable.bg_btn_e3e3e3_2));
        } else {
          // Resetting time to 60 here lets the next count() run from a full minute.
          isGetCode = true;
          time = 60;
          btnGetCode.setText("获取验证码");
          btnGetCode.setBackground(getResources().getDrawable(R.drawable.bg_linear_btn_1));
        }
      }
    }, 300);
  }

  /**
   * 检验用户名是否可用
   **/
  private void checkAccount() {
    HashMap<String, String> params = new HashMap<>();
    params.put("account", etAccount.getText().toString());
    HttpRequestBean bean = new HttpRequestBean();
    bean.setUrl("https://api.vendor.example/app/register/checkaccount/");
    bean.setRequetboby(params);
    new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
      @Override
      public void isSuccess(String response, boolean isSuccess) {
        // Purely informational: a result only shows a toast and never changes form state or blocks
        // registration.
        if (isSuccess) {
          try {
            JSONObject jsonObject = new JSONObject(response);
            if ("0".equals(jsonObject.optString("code"))) {
              ToastUtil.showCenterToast(activity, "用户名可用");
            } else {
              ToastUtil.showToast(activity, jsonObject.optString("msg"));
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
  }

  /**
   * 获取图形验证码
   **/
  private void loadImageCode() {
    HttpRequestBean bean = new HttpRequestBean();
    bean.setUrl("https://api.vendor.example/app/captcha/image/");
    new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
      @Override
      public void isSuccess(String response, boolean isSuccess) {
        try {
          // Reopens the image tap gate as soon as any response arrives, whether or not it
          // succeeded.
          isRefreshImageCode = true;
          if (isSuccess) {
            JSONObject jsonObject = new JSONObject(response);
            if ("0".equals(jsonObject.optString("code"))) {
              JSONObject object = jsonObject.optJSONObject("data");
              image_captcha_id = object.optString("image_captcha_id");
              base64 = object.optString("base64_image");
              // Only replaces the picture when data is non-empty, so a blank payload keeps the
              // previous image while image_captcha_id has already changed.
              if (base64 != null && base64.length() > 0) {
                ivImgCode.setImageBitmap(AppUtils.decodeBase64ToBitmap(base64));
              }
            } else {
              ToastUtil.showToast(activity, jsonObject.optString("msg"));
            }
          }
        } catch (Exception e) {
          isRefreshImageCode = true;
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * 检验图形验证的正确性
   */
  public void checkImageCode() {
    HttpRequestBean bean = new HttpRequestBean();
    bean.setUrl("https://api.vendor.example/app/captcha/checkimagecaptcha/");
    HashMap<String, String> params = new HashMap<>();
    params.put("image_captcha_id", image_captcha_id);   //图形验证码ID
    params.put("captcha_code", etImgCode.getText().toString());  //图形验请码code(用户输入)
    bean.setRequetboby(params);
    new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
      @Override
      public void isSuccess(String response, boolean isSuccess) {
        try {
          // Turned back on before the result is known, so a failed check leaves the get-code
          // button usable again.
          isGetCode = true;
          if (isSuccess) {
            JSONObject jsonObject = new JSONObject(response);
            if ("0".equals(jsonObject.optString("code"))) {
              JSONObject object = jsonObject.optJSONObject("data");
              image_captcha_token = object.optString("image_captcha_token");
              // A valid image code leads straight to the SMS request; the token from this response
              // is what getCode sends.
              getCode();
            } else {
              ToastUtil.showToast(activity, jsonObject.optString("msg"));
              // A wrong code gets a new image (image captchas are treated as single use), and the
              // flag is cleared so a tap cannot start a second reload.
              isRefreshImageCode = false;
              loadImageCode();
            }
          } else {
            isRefreshImageCode = false;
            loadImageCode();
          }
        } catch (Exception e) {
          isGetCode = true;
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Implements only onTextChanged; the other two callbacks are empty and the changed text s is not
   * read.
   */
  class myTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

      // Every one of the six fields, the category label included, must be non-blank after trim for
      // the form to count as filled. The check reads the label text, not interested_site.
      if (!(etAccount.getText().toString().trim().length() <= 0 || etPhoneNum.getText().toString().trim().length() <= 0 ||
        etSmsCode.getText().toString().trim().length() <= 0 || etPassword.getText().toString().trim().length() <= 0 ||
        tvChoiceCategory.getText().toString().trim().length() <= 0 || etImgCode.getText().toString().trim().length() <= 0)) {
        isFillData = true;
        // Even a complete form shows the active button only with the agreement checked; otherwise
        // the inactive one, whose tap explains what is missing.
        if (ctv.isChecked()) {
          updateNextButtons(true);
        } else {
          updateNextButtons(false);
        }
      } else {
        isFillData = false;
        updateNextButtons(false);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  /**
   * Exactly one of the two next-step layouts is visible at a time; true shows the one that
   * submits, false the one that only validates.
   */
  private void updateNextButtons(boolean showActive) {
    if (showActive) {
      flActiveNext.setVisibility(View.VISIBLE);
      // Each visibility change is also reported to VdsAgent with the same value, matching the
      // pattern used throughout this class.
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
  protected void onDestroy() {
    // Removes the pending countdown runnable so it cannot touch btnGetCode after the activity is
    // destroyed.
    countHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  /**
   * Both rl_N rows and iv_N marks pick the same category, so the user can tap either to highlight
   * row N.
   */
  @OnClick({R.id.iv_back, R.id.iv_img_code, R.id.ll_privacy_agreement, R.id.btn_get_code,
    R.id.rl_goto_login, R.id.tvPrivacyAgreement_new, R.id.rl_choice_category, R.id.iv_1, R.id.iv_2, R.id.iv_3,
    R.id.iv_4, R.id.iv_5, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5,
    R.id.iv_category_confirm, R.id.iv_close, R.id.rl_bg, R.id.tv_next_step_active, R.id.tv_next_step_not_active})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      // Submission runs only from the active button and only while no registration request is
      // pending.
      case R.id.tv_next_step_active:
        //  创建账号
        if (isNextStep)
          judgeComplete();
        break;
      case R.id.tv_next_step_not_active:
        // Checks fields in on-screen order and reports only the first one that is empty; emptiness
        // here is untrimmed, unlike the watcher's trimmed test.
        if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
          ToastUtil.showCenterToast(activity, "请输入手机号码");
          return;
        }
        if (TextUtils.isEmpty(etImgCode.getText().toString())) {
          ToastUtil.showCenterToast(activity, "请输入图形验证码");
          return;
        }
        if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
          ToastUtil.showCenterToast(activity, "请输入短信验证码");
          return;
        }
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
          ToastUtil.showCenterToast(activity, "请输入用户名");
          return;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
          ToastUtil.showCenterToast(activity, "请输入密码");
          return;
        }
        if (TextUtils.isEmpty(interested_site)) {
          ToastUtil.showCenterToast(activity, "请选择主营品类");
          return;
        }
        // Last check: if everything else is filled, the only reason left for the inactive button
        // is the unchecked agreement.
        if (!ctv.isChecked()) {
          ToastUtil.showCenterToast(activity,"请勾选《用户隐私声明》后再进行注册！");
        }
        break;
      case R.id.btn_get_code:
        // While false (request pending or countdown running) the tap is ignored with no feedback.
        if (isGetCode) {
          if (TextUtils.isEmpty(etPhoneNum.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入手机号");
            return;
          }
          if (TextUtils.isEmpty(etImgCode.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入图形验证码");
            return;
          }
          // Cleared before the network chain starts; checkImageCode's callback turns it back on.
          isGetCode = false;
          checkImageCode();
        }
        break;
      case R.id.iv_img_code:
        // Ignores repeat taps until the current image request's callback resets the flag.
        if (isRefreshImageCode) {
          isRefreshImageCode = false;
          loadImageCode();
        }
        break;
      case R.id.ll_privacy_agreement:
        // Branches on the state before toggle(): a checked box is about to be unchecked, so the
        // inactive button shows; an unchecked one about to be checked shows the active button only
        // if isFillData is true.
        if (ctv.isChecked()) {
          ctv.setBackground(activity.getResources().getDrawable(R.mipmap.select_xieyi1));
          updateNextButtons(false);
        } else {
          if (isFillData)
            updateNextButtons(true);
          else
            updateNextButtons(false);
          ctv.setBackground(activity.getResources().getDrawable(R.mipmap.select_xieyi2));
        }
        // Runs after the buttons update because the branches above read the old checked state.
        ctv.toggle();
        break;
      case R.id.tvPrivacyAgreement_new:
        startActivity(new Intent(activity, UserAgreementActivity.class));
        break;
      case R.id.rl_goto_login:
        startActivity(new Intent(activity, LoginActivity.class));
        break;
      case R.id.rl_choice_category:
        AppUtils.hideKeyboard(activity);
        rlChoiceQuestion.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.VISIBLE);
        // Opening the panel discards any unconfirmed selection by re-highlighting the committed
        // interested_site.
        restoreCategoryView();
        break;
      case R.id.iv_close:
        rlChoiceQuestion.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
        break;
      case R.id.rl_bg:
        rlChoiceQuestion.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
        break;
      case R.id.iv_category_confirm:
        rlChoiceQuestion.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
        // Converts row to site code: row 1→"1", 2→"3", 3→"2", 4→"5", 5→"4". For example, picking
        // row 2 commits interested_site "3" with its name. An empty index matches no case and
        // keeps the previous values.
        switch (categoryIndex) {
          case "1":
            interested_site = "1";
            site_name = "服装";
            break;
          case "2":
            interested_site = "3";
            site_name = "鞋子";
            break;
          case "3":
            interested_site = "2";
            site_name = "箱包";
            break;
          case "4":
            interested_site = "5";
            site_name = "家居";
            break;
          case "5":
            interested_site = "4";
            site_name = "首饰";
            break;
        }
        // Setting this label fires the shared watcher, so confirming a category can switch the
        // next button to active.
        tvChoiceCategory.setText(site_name);
        break;
      // Only moves the highlight; nothing is committed until iv_category_confirm is tapped.
      case R.id.rl_1:
        categoryIndex = "1";
        updateCategoryView();
        break;
      case R.id.rl_2:
        categoryIndex = "2";
        updateCategoryView();
        break;
      case R.id.rl_3:
        categoryIndex = "3";
        updateCategoryView();
        break;
      case R.id.rl_4:
        categoryIndex = "4";
        updateCategoryView();
        break;
      case R.id.rl_5:
        categoryIndex = "5";
        updateCategoryView();
        break;
      case R.id.iv_1:
        categoryIndex = "1";
        updateCategoryView();
        break;
      case R.id.iv_2:
        categoryIndex = "2";
        updateCategoryView();
        break;
      case R.id.iv_3:
        categoryIndex = "3";
        updateCategoryView();
        break;
      case R.id.iv_4:
        categoryIndex = "4";
        updateCategoryView();
        break;
      case R.id.iv_5:
        categoryIndex = "5";
        updateCategoryView();
        break;
      default:
        break;
    }
  }

  /**
   * Clears every highlight, then re-derives categoryIndex and site_name from interested_site, the
   * reverse of the mapping in onViewClicked. For example, interested_site "2" gives row "3".
   */
  private void restoreCategoryView() {
    iv1.setVisibility(View.GONE);
    iv2.setVisibility(View.GONE);
    iv3.setVisibility(View.GONE);
    iv4.setVisibility(View.GONE);
    iv5.setVisibility(View.GONE);

    tv1.setTextColor(getResources().getColor(R.color.color_333));
    tv2.setTextColor(getResources().getColor(R.color.color_333));
    tv3.setTextColor(getResources().getColor(R.color.color_333));
    tv4.setTextColor(getResources().getColor(R.color.color_333));
    tv5.setTextColor(getResources().getColor(R.color.color_333));

    ivCategoryConfirm.setVisibility(View.GONE);
    tvCategoryConfirm.setTextColor(getResources().getColor(R.color.color_333));

    // The confirm control is highlighted only when a committed site exists; with none it stays
    // grey until a row is tapped.
    if (!TextUtils.isEmpty(interested_site)) {
      ivCategoryConfirm.setVisibility(View.VISIBLE);
      tvCategoryConfirm.setTextColor(getResources().getColor(R.color.main_bg_color));

      switch (interested_site) {
        case "1":
          categoryIndex = "1";
          site_name = "服装";
          iv1.setVisibility(View.VISIBLE);
          tv1.setTextColor(getResources().getColor(R.color.main_bg_color));
          break;
        case "3":
          categoryIndex = "2";
          site_name = "鞋子";
          iv2.setVisibility(View.VISIBLE);
          tv2.setTextColor(getResources().getColor(R.color.main_bg_color));
          break;
        case "2":
          categoryIndex = "3";
          site_name = "箱包";
          iv3.setVisibility(View.VISIBLE);
          tv3.setTextColor(getResources().getColor(R.color.main_bg_color));
          break;
        case "5":
          categoryIndex = "4";
          site_name = "家居";
          iv4.setVisibility(View.VISIBLE);
          tv4.setTextColor(getResources().getColor(R.color.main_bg_color));
          break;
        case "4":
          categoryIndex = "5";
          site_name = "首饰";
          iv5.setVisibility(View.VISIBLE);
          tv5.setTextColor(getResources().getColor(R.color.main_bg_color));
          break;
      }
      tvChoiceCategory.setText(site_name);
    } else {
      // With no committed site, every selection field is emptied so a stale row index cannot be
      // confirmed later.
      categoryIndex = "";
      interested_site = "";
      site_name = "";
    }
  }

  /**
   * Highlights only the row in categoryIndex after clearing all five; an index outside "1" to "5"
   * leaves every row unmarked.
   */
  private void updateCategoryView() {
    iv1.setVisibility(View.GONE);
    iv2.setVisibility(View.GONE);
    iv3.setVisibility(View.GONE);
    iv4.setVisibility(View.GONE);
    iv5.setVisibility(View.GONE);

    tv1.setTextColor(getResources().getColor(R.color.color_333));
    tv2.setTextColor(getResources().getColor(R.color.color_333));
    tv3.setTextColor(getResources().getColor(R.color.color_333));
    tv4.setTextColor(getResources().getColor(R.color.color_333));
    tv5.setTextColor(getResources().getColor(R.color.color_333));

    // Any row tap makes the confirm control look enabled, unlike restoreCategoryView, which
    // enables it only for a committed site.
    ivCategoryConfirm.setVisibility(View.VISIBLE);
    tvCategoryConfirm.setTextColor(getResources().getColor(R.color.main_bg_color));

    switch (categoryIndex) {
      case "1":
        iv1.setVisibility(View.VISIBLE);
        tv1.setTextColor(getResources().getColor(R.color.main_bg_color));
        break;
      case "2":
        iv2.setVisibility(View.VISIBLE);
        tv2.setTextColor(getResources().getColor(R.color.main_bg_color));
        break;
      case "3":
        iv3.setVisibility(View.VISIBLE);
        tv3.setTextColor(getResources().getColor(R.color.main_bg_color));
        break;
      case "4":
        iv4.setVisibility(View.VISIBLE);
        tv4.setTextColor(getResources().getColor(R.color.main_bg_color));
        break;
      case "5":
        iv5.setVisibility(View.VISIBLE);
        tv5.setTextColor(getResources().getColor(R.color.main_bg_color));
        break;
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 退出品类选择框
    if (rlChoiceQuestion != null && keyCode == KeyEvent.KEYCODE_BACK && rlChoiceQuestion.getVisibility() == View.VISIBLE) {
      // The back key hides an open category panel and consumes the event, so the activity closes
      // only when the panel is already hidden.
      rlChoiceQuestion.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
