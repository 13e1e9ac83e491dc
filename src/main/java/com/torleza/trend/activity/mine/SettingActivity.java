/*
 * Drives the settings screen: it shows the app version and the combined size of the internal and
 * external cache, lets the user clear that cache, and routes each row tap through onViewClicked to
 * another screen, a confirmation dialog or a server call. Every resume asks the server for default
 * accounts and hides that row when none come back, and hides the bind-phone row when the stored
 * account type is "child". Logging out and cancelling the account end in the same steps: seven
 * stored login values are blanked, several broadcasts and an EventBus event are sent, and the
 * screen finishes. A receiver registered in initData closes the screen after a password change,
 * and onDestroy undoes both that registration and the ActivityStack push.
 */
package com.torleza.trend.activity.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.DefaultAccountBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.bean2.TrendPlaceholder;
import com.torleza.trend.util.ActivityStack;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.rl_default_account)
    RelativeLayout rlDefaultAccount;
    @BindView(R.id.rl_bind_phone)
    RelativeLayout rlBindPhone;
    /**
     * Its listener is set in initData; this same instance is what onDestroy passes to
     * unregisterReceiver, so it must not be replaced in between.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    /**
     * Holds the list from the last successful default-account reply; it stays null until that
     * reply arrives and is sent as-is to SelectedDefaultAcctActivity, so a tap before the reply
     * sends a null extra.
     */
    private List<DefaultAccountBean.DataBean> accountList;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    protected void initView() {
        // Measuring walks the whole cache tree; any exception is only logged and leaves the label
        // with its layout text instead of failing the screen.
        try {
            tvCache.setText(getCacheSize(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Pushed here and removed in onDestroy through ActivityStack.finishActivity.
        ActivityStack.push(this);
        tvTitle.setText("设置");
        tvVersion.setText(MyApplication.deviceInfo.getAppVersion());
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Only a broadcast whose "content" extra equals "modifypw_success" closes this
                // screen; the isFinishing check skips a second finish when the screen is already
                // closing.
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    if ("modifypw_success".equals(action)) {
                        if (!isFinishing())
                            finish();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(activity, receiverUtils);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so the default-account row is refreshed
        // after returning from screens opened here.
        loadDefaultAccount();
        // Only the exact stored value "child" hides the bind-phone row; any other value, including
        // the empty default, shows it.
        if (MyApplication.preferenceHelper.getStringWithDefault("accountType", "").equals("child")) {
            rlBindPhone.setVisibility(View.GONE);
        } else {
            rlBindPhone.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses the registration made in initData, then drops this screen from ActivityStack.
        unregisterReceiver(receiverUtils);
        ActivityStack.finishActivity(this);
    }


    /**
     * Adds the internal cache directory and, only when external storage reports MEDIA_MOUNTED, the
     * external cache directory, then turns the byte total into text with formatSize.
     */
    private String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /**
     * 获取文件夹大小
     *
     */
    public static long getFolderSize(File file) {
        // Adds file lengths and recurses into subdirectories. If listFiles returns null, as for a
        // null, missing or unreadable folder, the loop throws, the exception is caught and the
        // size counted so far is returned, so such a folder counts as 0 bytes.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化单位
     *
     */
    public static String formatSize(double size) {
        // Divides by 1024 per step and stops at the first unit whose value is at least 1, rounding
        // half-up to two decimals. Anything under 1024 bytes shows as "0MB"; 1536 bytes gives 1.5
        // KB, under 1 MB, so "1.50KB", and 5242880 bytes gives "5.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0MB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building the BigDecimal from Double.toString rounds the printed decimal digits of
            // the double rather than its exact binary value.
            BigDecimal result2 = new BigDecimal(Double.toString(kiloByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(gigaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Totals of 1024 GB and more end here and are shown in TB.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /**
     * 按目录来删除文件夹
     */
    public static void clearCache(Context context) {
        // 清除内部缓存
        deleteDirectory(context.getCacheDir());
        // 清除外部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The external cache is deleted under the same MEDIA_MOUNTED check that getCacheSize
            // uses, so the size shown after clearing covers the same directories.
            deleteDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth-first: each child, recursively, before the directory itself, returning false
     * at the first child that cannot be deleted and leaving the rest in place. A null argument
     * returns false and a plain file is deleted directly; the cache directory itself is deleted
     * too, not just its contents.
     */
    private static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // children is null when listing fails; the loop then deletes nothing and control falls
            // through to dir.delete().
            for (int i = 0; children != null && i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    @OnClick({R.id.iv_back, R.id.rl_modify_password, R.id.rl_clean, R.id.rl_quit, R.id.rl_user_agreement, R.id.rl_about, R.id.rl_contact, R.id.rl_feedback, R.id.rl_user_agreement_2, R.id.rl_default_account, R.id.rl_bind_phone, R.id.rl_log_off})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_modify_password:
                intent = new Intent(activity, ModifyPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_clean:
                // Clearing runs synchronously inside the click; the size label is recomputed and
                // the loading dialog hidden only in the task handed to AppUtils.runDelayed with
                // 2000 as its delay.
                showLoadingDialog();
                clearCache(activity);
                AppUtils.runDelayed(activity, new AppUtils.DelayedTask() {
                    @Override
                    public void run() {
                        try {
                            tvCache.setText(getCacheSize(activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hideLoadingDialog();
                        ToastUtil.showCenterToast(activity, "缓存清理完成");
                    }
                }, 2000);
                break;
            case R.id.rl_quit:
                showLogoutDialog();
                break;
            case R.id.rl_user_agreement://用户注册协议

                intent = new Intent(activity, UserRegisterAgreementActivity.class);
                startActivity(intent);


                break;
            case R.id.rl_user_agreement_2://用户协议

                intent = new Intent(activity, UserAgreementActivity.class);
                startActivity(intent);


                break;
            case R.id.rl_about:
                intent = new Intent(activity, AboutUsActivity.class);
                startActivity(intent);


                break;
            case R.id.rl_contact:
                intent = new Intent(activity, ContactUsActivity.class);
                startActivity(intent);


                break;
            case R.id.rl_feedback:
                intent = new Intent(activity, FeedBackActivity.class);
                startActivity(intent);

                break;
            case R.id.rl_default_account:
                intent = new Intent(this, SelectedDefaultAcctActivity.class);
                // The list is cast to Serializable so it can travel as the "data" extra; it is
                // whatever loadDefaultAccount last stored, possibly null.
                intent.putExtra("data", (Serializable) accountList);
                startActivity(intent);
                break;
            case R.id.rl_bind_phone:
                // No screen opens directly; checkBindPhone asks the server first and then picks
                // one of two screens.
                checkBindPhone();
                break;
            case R.id.rl_log_off:
                // Cancelling the account needs explicit confirmation: tapping outside does not
                // close the dialog, and only the positive button calls logOffAccount.
                CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                        .setTitle("注销账号")
                        .setMessage("账户注销后：你所收藏图案、款式和关注的品牌也将不复存在，请谨慎操作!")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logOffAccount();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();

                            }
                        }).create();
                AppUtils.applyDialogWidth(activity, dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                break;
        }
    }

    /**
     * Posts the stored userId as account_id. Only a reply whose "code" is "0" clears the login
     * state and closes the screen; another code shows the server's "msg", and a failed request or
     * unparsable reply shows the failure toast.
     */
    private void logOffAccount() {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("account_id", MyApplication.preferenceHelper.getStringWithDefault("userId", ""));
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/register/logOff");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String res, boolean isSuccess) {
                // Hidden before any parsing, so the loading dialog closes on every outcome,
                // including an exception below.
                hideLoadingDialog();
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(res);
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showToast(activity, "注销成功");
                            GrowingIO.getInstance().clearUserId();
                            // Each login key is overwritten with an empty string; showLogoutDialog
                            // clears the same seven keys in the same order.
                            MyApplication.preferenceHelper.putString("Token", "");
                            MyApplication.preferenceHelper.putString("accountName", "");
                            MyApplication.preferenceHelper.putString("isLogin", "");
                            MyApplication.preferenceHelper.putString("userId", "");
                            MyApplication.preferenceHelper.putString("userType", "");
                            MyApplication.preferenceHelper.putString("child_id", "");
                            MyApplication.preferenceHelper.putString("accountType", "");
                            MyApplication.keywordList = null;
                            // The logout is announced through two BroadcastHelper actions, a
                            // "loginOut" broadcast and a TrendPlaceholder EventBus event; finish
                            // is called only after all of them have been sent.
                            BroadcastHelper.sendAction(activity, "goto_homepage");
                            BroadcastHelper.sendAction(activity, "quit_login");
                            BroadCastReciverUtil.sendActionBroadcast(activity, "loginOut");
                            AppUtils.resetLists();
                            EventBus.getDefault().post(new TrendPlaceholder());
                            finish();
                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    } else {
                        ToastUtil.showToast(activity, "注销失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(activity, "注销失败");

                }


            }
        });

    }

    /**
     * Sends no request body. On code "0" a non-empty "mobile" inside "data" opens
     * ModifyBindPhoneActivity and an empty one opens BindPhoneActivity; another code, a failed
     * request or a missing "data" object, whose null access is caught, opens nothing and shows no
     * message.
     */
    private void checkBindPhone() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/ucenter/getbindmobile/");
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String res, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(res);
                        if ("0".equals(jsonObject.optString("code"))) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (!TextUtils.isEmpty(data.optString("mobile")))
                                startActivity(new Intent(activity, ModifyBindPhoneActivity.class));
                            else
                                startActivity(new Intent(activity, BindPhoneActivity.class));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Logs out locally without any server call; the positive button dismisses the dialog first,
     * then runs the same clearing and broadcast steps as a successful logOffAccount.
     */
    private void showLogoutDialog() {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity).setTitle("温馨提示")
                .setMessage("确认退出登录?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        GrowingIO.getInstance().clearUserId();
                        MyApplication.preferenceHelper.putString("Token", "");
                        MyApplication.preferenceHelper.putString("accountName", "");
                        MyApplication.preferenceHelper.putString("isLogin", "");
                        MyApplication.preferenceHelper.putString("userId", "");
                        MyApplication.preferenceHelper.putString("userType", "");
                        MyApplication.preferenceHelper.putString("child_id", "");
                        MyApplication.preferenceHelper.putString("accountType", "");
                        MyApplication.keywordList = null;
                        BroadcastHelper.sendAction(activity, "goto_homepage");
                        BroadcastHelper.sendAction(activity, "quit_login");
                        BroadCastReciverUtil.sendActionBroadcast(activity, "loginOut");
                        AppUtils.resetLists();
                        EventBus.getDefault().post(new TrendPlaceholder());
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Parses the reply with Gson into DefaultAccountBean. Code 0 with a non-empty list shows the
     * row, while code 0 with an empty list or any other code hides it; a failed request leaves the
     * row unchanged, and a null list throws inside the try and is only logged.
     */
    private void loadDefaultAccount() {

        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/ucenter/showDefaultAccount/");
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String res, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        Gson gson = new Gson();
                        DefaultAccountBean defaultAccountBean = gson.fromJson(res, DefaultAccountBean.class);
                        if (defaultAccountBean.getCode() == 0) {
                            accountList = defaultAccountBean.getData();
                            if (accountList.size() == 0) {
                                rlDefaultAccount.setVisibility(View.GONE);
                            } else {
                                rlDefaultAccount.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rlDefaultAccount.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
