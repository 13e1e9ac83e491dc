/*
 * Abstract base for screens: onCreate binds the subclass layout and views, builds two reusable
 * dialogs, then calls the subclass hooks in the order initData, initListener, initView. Subclasses
 * get show and hide helpers for those dialogs, a permission-result handler that reports to a
 * PermissionCallback, and an optional press-back-twice-to-exit mode turned on with
 * setBackPressExit. Any exception thrown during setup in onCreate is printed and swallowed, so a
 * hook that throws leaves the screen partly built rather than crashing the app.
 */
package com.torleza.trend.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.custom.DialogUtils;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Alias of this activity, passed where a Context or Activity is needed, including from inside
     * anonymous classes.
     */
    public Activity activity = this;
    /**
     * Filled once in onCreate; a later theme change is not re-read here.
     */
    public boolean darkMode = false;
    private Dialog progressDialog;//加载框
    private Dialog loadingDialog; //加载更多
    /**
     * Set by the first back press and reset by a timer 2000 ms later; a second press while it is
     * true exits.
     */
    private Boolean exitPending = false;
    /**
     * Off by default, so the back key gets normal handling unless a subclass calls
     * setBackPressExit(true).
     */
    private boolean backPressExit = false;

    /**
     * Return 0 to skip setContentView; ButterKnife binding, dialog creation and the hooks still
     * run.
     */
    protected abstract int getLayoutId();

    protected abstract void initListener();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A non-null bundle means the system is recreating this activity; the home page is
            // then started too, while this activity still goes on to build itself below.
            if (savedInstanceState != null) {
                startActivity(new Intent(activity,HomePageActivity.class));
            }
            darkMode = AppUtils.isDarkMode(activity);//是否深色模式
            int layoutId = getLayoutId();
            if (layoutId != 0) {
                setContentView(layoutId);
                getWindow().setBackgroundDrawable(null);
            }
            //ButterKnife使用
            ButterKnife.bind(this);
            //进度条
            progressDialog = DialogUtils.createProgressDialog(activity);
            //加载更多进度
            loadingDialog = DialogUtils.createLoadingDialog(activity);
            // The dialogs exist before initPage runs, so the hooks may already call
            // showProgressDialog or showLoadingDialog.
            initPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化界面
     **/
    protected void initPage() {
        // Data is set up first, then listeners, then views, and initView may rely on both. The
        // footer's loading text is a static field, so every activity that runs this overwrites it
        // for all refresh footers.
        initData();
        initListener();
        initView();
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.loading);
    }

    /**
     * Subclasses must pass this code to their permission request for the result to be handled
     * below; results carrying any other code are ignored.
     */
    private final int permissionRequestCode = 1024;
    private PermissionCallback permissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Joins every requested permission name, one per line, for the settings dialog message; it
        // lists all requested permissions, not only the denied ones.
        StringBuilder s = new StringBuilder();
        for (String str : permissions) {
            s.append(str + "\r\n");
        }
        if (requestCode == permissionRequestCode) {
            boolean hasPermissionDismiss = false;
            // Stops at the first entry equal to -1 (PackageManager.PERMISSION_DENIED). Example:
            // results [0, -1, -1] stop at index 1, so only that permission decides whether the
            // settings dialog appears or onPermissionDenied is called at once.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //用户选择了不再提示按钮，或者系统默认不在提示（如MIUI）。引导用户到应用设置页去手动授权
                        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("PermissionTest")
                          .setMessage("【用户选择了不再提示按钮，或者系统默认不在提示（如MIUI）。引导用户到应用设置页去手动授权,注意提示用户具体需要哪些权限】" +
                            "获取相关权限失败:" + s + "将导致部分功能无法正常使用，需要到设置页面手动授权").setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Opens this app's details page in system settings, where the user
                                // can grant the permission by hand.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            // Only cancelling the dialog with back or an outside tap reports
                            // denial; both buttons just dismiss it and call no callback.
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (permissionCallback != null) {
                                    permissionCallback.onPermissionDenied();
                                }
                            }
                        });
                        AlertDialog alertDialog = builder.show();
                        VdsAgent.showAlertDialogBuilder(builder, alertDialog);

                    } else {
                        //用户拒绝了该权限，没有勾选不再提示按钮，但是下次申请还会继续提示
                        if (permissionCallback != null) {
                            permissionCallback.onPermissionDenied();
                        }
                    }
                    break;
                }
            }
            // Granted is reported only when no entry was -1; an empty results array also reaches
            // this branch.
            if (!hasPermissionDismiss && permissionCallback != null) {//回调成功方法
                permissionCallback.onPermissionGranted();
            }
        }
    }

    /**
     * Receives the outcome of a handled permission result: granted when nothing was denied, denied
     * on a plain refusal or when the settings dialog is cancelled.
     */
    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * 展示加载中对话框
     */
    public void showLoadingDialog() {
        // Each show and hide helper checks isShowing first, so repeated calls do nothing extra and
        // each real show is reported once to the analytics agent.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
            VdsAgent.showDialog(loadingDialog);
        }
    }

    /**
     * 隐藏加载中对话框
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 展示加载中对话框
     */
    public void showProgressDialog() {
        // Same guard as the loading dialog, applied to the separate progress dialog built in
        // onCreate.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
            VdsAgent.showDialog(progressDialog);
        }
    }

    /**
     * 隐藏加载中对话框
     */
    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void setBackPressExit(boolean backPressExit) {
        this.backPressExit = backPressExit;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken over, and only while backPressExit is on; returning true
        // consumes the event so the default handler does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressExit) {
            exitOnDoubleBack();
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    private void exitOnDoubleBack() {
        // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms only show the
        // hint twice, because the timer has already cleared the flag.
        if (!exitPending) {
            exitPending = true;
            ToastUtil.showToast(this, "再按一次退出程序");

            // The TimerTask runs on the timer's own thread, not the main thread, and its only
            // action is to reset the flag.
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);

        } else {
            finish();
            // Ends the whole process, not only this activity, so every other activity in the back
            // stack goes too.
            System.exit(0);
        }
    }
}
