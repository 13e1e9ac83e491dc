/*
 * Static helpers that the app's screens call directly: delayed UI tasks, pixel and screen
 * measurements, CustomDialog prompts (including device binding), device-id creation and storage,
 * navigation intents to detail screens, query-string building, filter-list fetching, image
 * compression and saving, and clipboard, keyboard and network checks. Much of it reads and writes
 * process-wide state on MyApplication, mainly preferenceHelper (the Token, isLogin, userId and
 * DeviceId keys) and the shared filter lists, so results depend on what other screens stored
 * earlier. Within this class the static dialog field is assigned only by showReplacingDialog and
 * closed by dismissCurrentDialog. The dialog helpers cast their Context to Activity, so they need
 * an Activity context. Network work reports through HttpRequester callbacks and BroadcastHelper
 * actions rather than return values.
 */
package com.torleza.trend.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.magazine.LookBookDetailActivity;
import com.torleza.trend.activity.magazine.MagazineDetailActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.report.ReportDetailActivity;
import com.torleza.trend.activity.style.StyleHotListDetailActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.bean.DeviceInfoBean;
import com.torleza.trend.bean.FilterAllBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.custom.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONObject;

public class AppUtils {

    /**
     * Holds the dialog last opened by showReplacingDialog and is read by dismissCurrentDialog.
     * That dialog's own dismiss listener sets it back to null, so a non-null value means a
     * replacing dialog may still be on screen.
     */
    public static CustomDialog dialog;
    /**
     * The formatter and calendar are used only by currentTimeString, which resets the calendar to
     * the current time before each format.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static GregorianCalendar calendar = new GregorianCalendar();

    //延时开始任务
    public static void runDelayed(final Context context, final DelayedTask task, int delay_time) {
        // Each call creates its own Timer, and the task runs once after delay_time milliseconds.
        // The context must be an Activity, because the cast below runs on the timer thread and the
        // task is posted to the UI thread with runOnUiThread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling inside the one-shot run ends this Timer's background thread, so a
                // finished call does not leave an idle thread behind.
                timer.cancel();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                    }
                });
            }
        }, delay_time);
    }

    /**
     * Callback for runDelayed; run() is executed on the Activity's UI thread, so it may touch
     * views directly.
     */
    public interface DelayedTask {
        void run();
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px; without the 0.5 the
        // cast would give 27.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 停止刷新或者停止PUSH
     */
    public static void finishRefreshOrLoad(SmartRefreshLayout refreshLayout) {
        // A null layout is ignored. Refresh is checked before load-more, so only the action in
        // progress is finished, and when neither is active the call has no effect.
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * 重置列表
     */
    public static void resetLists() {
        // Each shared list is replaced with a fresh empty ArrayList rather than cleared, so any
        // screen still holding a reference to an old list keeps its old contents.
        MyApplication.column10000Filters = new ArrayList<>();
        MyApplication.column10000Selected = new ArrayList<>();
        MyApplication.column10038Filters = new ArrayList<>();
        MyApplication.column10038Selected = new ArrayList<>();
        MyApplication.column10001Filters = new ArrayList<>();
        MyApplication.column10038Selected = new ArrayList<>();
        MyApplication.column10001Filters = new ArrayList<>();
        MyApplication.column10001Selected = new ArrayList<>();
        MyApplication.column10039Filters = new ArrayList<>();
        MyApplication.column10039Selected = new ArrayList<>();
        MyApplication.column10002Filters = new ArrayList<>();
        MyApplication.column10002Selected = new ArrayList<>();
        MyApplication.site1LookbookSelected = new ArrayList<>();
        MyApplication.site1SelectedFilters = new ArrayList<>();
        MyApplication.magazineCheckedFilters1 = new ArrayList<>();
        MyApplication.site1TrendsSelected = new ArrayList<>();
        MyApplication.site1AnalysisSelected = new ArrayList<>();

        // The site-1 filter category lists are emptied together with the selections above, so both
        // start from empty lists after a reset.
        MyApplication.site1StyleFilters = new ArrayList<>();
        MyApplication.site1LookbookFilters = new ArrayList<>();
        MyApplication.site1MagazineFilters = new ArrayList<>();
        MyApplication.site1TrendsFilters = new ArrayList<>();
        MyApplication.site1AnalysisFilters = new ArrayList<>();
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display and returns its width in
     * pixels; getScreenHeight below does the same for the height.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 解码base64字符串到bitmap
     */
    public static Bitmap decodeBase64ToBitmap(String base64Data) {
        Bitmap bitmap = null;
        // Null or empty input returns null without decoding. Otherwise BitmapFactory returns null
        // when the decoded bytes are not a recognizable image. Malformed Base64 makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        if (!TextUtils.isEmpty(base64Data)) {
            byte[] decode = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        }
        return bitmap;
    }

    public static void setDialogWidth(Activity activity, Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 px wide gives (int)(1080 * 0.76) = (int)820.8 = 820 px. The
        // dialog's height parameter is left as it was.
        p.width = (int) (d.getWidth() * 0.76); // 宽度为屏幕的76%
        dialogWindow.setAttributes(p);
    }

    public static void showConfirmDialog(final Context context, String title, String alert, String
            confirmBtnText, String cancelBtnText, boolean isOpenOutside, final DialogCallback callback) {
        // The positive button reports true to the callback and leaves closing to it. The negative
        // button only dismisses and never calls the callback, so callers are not told about a
        // cancel.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle(title)
                .setMessage(alert)
                .setPositiveButton(confirmBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(dialog, true);
                    }
                }).setNegativeButton(cancelBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create();
        // The cast requires an Activity context. Width and the outside-touch setting are applied
        // before show().
        AppUtils.setDialogWidth((Activity) context, dialog);
        dialog.setCanceledOnTouchOutside(isOpenOutside);
        dialog.show();
    }

    public static void showTwoButtonDialog(final Context context, String title, String alert, String
            cancelBtnText, boolean isOpenOutside, final DialogCallback callback) {
        CustomDialog dialog;
        // Unlike showConfirmDialog, both buttons go to the callback, true for the positive button
        // and false for the negative one, and neither listener dismisses the dialog itself. The
        // alert argument becomes the positive button's text; no message is set.
        dialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle(title)
                .setPositiveButton(alert, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(dialog, true);

                    }
                }).setNegativeButton(cancelBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(dialog, false);
                    }
                })

                .createUserProtocolDialog();

        AppUtils.setDialogWidth((Activity) context, dialog);
        dialog.setCanceledOnTouchOutside(isOpenOutside);
        dialog.show();
    }

    public static void showReplacingDialog(final Context context, String title, String alert, String
            cancelBtnText, boolean isOpenOutside, final DialogCallback callback) {
        // Keeps at most one replacing dialog on screen: a previous one that is still showing is
        // dismissed before the new one takes the static field.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Button handling matches showTwoButtonDialog: true for the positive button, false for the
        // negative one, and alert is used as the positive button's text.
        dialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle(title)
                .setPositiveButton(alert, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(dialog, true);

                    }
                }).setNegativeButton(cancelBtnText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onResult(dialog, false);
                    }
                })

                .createConsentRefusalDialog();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The identity check stops a late dismiss from an older dialog from clearing the
                // field once a newer dialog has taken it. For example, dialog A is showing and B
                // replaces it: A's listener then receives A, which is not B, so the field still
                // refers to B.
                if (dialog == dialogInterface) {
                    dialog = null;
                }
            }
        });
        AppUtils.setDialogWidth((Activity) context, dialog);
        dialog.setCanceledOnTouchOutside(isOpenOutside);
        dialog.show();
    }

    /**
     * Closes only the dialog stored by showReplacingDialog, and only if it is showing. Dialogs
     * from the other helpers are not tracked here and are unaffected.
     */
    public static void dismissCurrentDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showSimpleDialog(Context mContext, String title, String message, String
            confirmText, boolean isOpenOutside) {
        // Single-button dialog whose button only dismisses it; there is no callback, so the caller
        // learns nothing about the click.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(mContext).setTitle(title).setMessage(message)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).createOneButtonDialog();
        AppUtils.setDialogWidth((Activity) mContext, dialog);
        dialog.setCanceledOnTouchOutside(isOpenOutside);
        dialog.show();
    }

    public static boolean isExternalStorageMounted() {
        // True only when the primary external storage state equals MEDIA_MOUNTED exactly. A
        // read-only mount reports a different state string and returns false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取随机数
     */
    public static String generateRandomToken() {
        // Draws a number from 0 to 9999 inclusive, takes the bytes of its decimal text in the
        // platform default charset and returns ByteEncoder's encoding of them. For example, 42
        // becomes the two bytes of "42".
        Random random = new Random();
        String token = String.valueOf(random.nextInt(10000));

        return ByteEncoder.encode(token.getBytes());
    }

    public static void initDeviceInfo(Context context) {
        try {
            // A new deviceInfo object replaces the shared one on each call. getAppVersionName
            // returns null instead of throwing, so the app version can be null while the system
            // type, system version and model are still set.
            MyApplication.deviceInfo = new DeviceInfoBean();
            MyApplication.deviceInfo.setSystemType("Android");
            MyApplication.deviceInfo.setAppVersion(getAppVersionName(context));
            MyApplication.deviceInfo.setSystemVersion(Build.VERSION.RELEASE);
            MyApplication.deviceInfo.setModel(Build.MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取AppVersionName
     */
    public static String getAppVersionName(Context context) {
        // Looks up this app's own package with no flags. The catch returns null, so callers must
        // accept a null version name.
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getToken() {
        // Returns an empty string, not null, when no token has been stored; getUserId below
        // behaves the same for userId.
        return MyApplication.preferenceHelper.getStringWithDefault("Token", "");
    }

    public static String getUserId() {
        return MyApplication.preferenceHelper.getStringWithDefault("userId", "");
    }

    /**
     * 保证设备号都有值 并保存到本地
     */
    public static boolean ensureDeviceId(Context context) {
        try {
            // An id stored earlier always wins, so once an id is saved every later call returns
            // true without checking permissions or telephony again.
            String deviceId = MyApplication.preferenceHelper.getStringWithDefault("DeviceId", "");
            if (!TextUtils.isEmpty(deviceId)) {
                return true;
            }
            // From Android 6 (M) phone-state access is a runtime permission. Without it the method
            // returns false and stores nothing, and showBindDeviceDialog turns that into a
            // permission hint. Below M the check is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(context,
                    Manifest.permission
                            .READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            // An empty or unavailable telephony id falls back to the Build-derived id, so what gets
            // stored is never empty.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !TextUtils.isEmpty(telephonyManager.getDeviceId())) {
                // Reached only below Android 10 (Q) with a non-empty telephony id, and that id is
                // stored unchanged.
                deviceId = telephonyManager.getDeviceId();
            } else {
                deviceId = AppUtils.generateDeviceId();
            }
            // Saved under the same DeviceId key that the early return above and getDeviceId read.
            MyApplication.preferenceHelper.putString("DeviceId", deviceId);
            return true;
        } catch (Exception e) {
            // Any exception, from the telephony lookup or the preference write, reports false, and
            // in that case no new id is stored.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取Device id
     */
    public static String getDeviceId() {
        // Unlike ensureDeviceId, this never checks permissions or the telephony id. A missing id
        // is generated from Build fields and saved, so the result is non-empty and later calls
        // read the same stored value back.
        String deviceId = MyApplication.preferenceHelper.getStringWithDefault("DeviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = generateDeviceId();
            MyApplication.preferenceHelper.putString("DeviceId", deviceId);
        }
        return deviceId;
    }

    /**
     * 根据Build的默认信息 生成deviceId
     */
    @SuppressLint("MissingPermission")
    public static String generateDeviceId() {
        // Builds a digit string from the fixed prefix followed by the last decimal digit of the
        // length of each of thirteen Build fields, in this order. For example, a BOARD of length
        // 12 adds 2 and a BRAND of length 7 adds 7. Devices whose field lengths end in the same
        // digits get the same string.
        String deviceId = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        String serial = null;
        // The UUID takes its high 64 bits from the digit string's int hash and its low 64 bits
        // from the serial's int hash, each sign-extended to long, so the same inputs always give
        // the same id text.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8 (O) the serial comes from Build.getSerial, which throws
                // SecurityException when the app is not allowed to read it; the catch below
                // handles that case.
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // 使用硬件信息拼凑出来的15位号码
            return new UUID(deviceId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e2) {
            // serial需要一个初始化
            serial = "serial";
            // Used when reading or hashing the serial throws, including a null serial. A fixed
            // string replaces it, so the id then depends only on the Build-derived digit string.
            return new UUID(deviceId.hashCode(), serial.hashCode()).toString();
        }
    }

    public static boolean isLoggedIn() {
        // Being logged in needs both a non-empty Token and isLogin equal to "1"; a token alone is
        // not enough. A successful bind in showBindDeviceDialog writes both keys.
        return !TextUtils.isEmpty(MyApplication.preferenceHelper.getStringWithDefault("Token", "")) && "1".equals
                (MyApplication.preferenceHelper.getStringWithDefault("isLogin", ""));
    }

    public static void openReportDetail(Context context, String reportId) {
        // The open* helpers put every value, null included, into the intent as a String extra
        // under a fixed key; pop_id and site are shared by several detail screens.
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("reportId", reportId);
        context.startActivity(intent);
    }

    public static void openMagazineDetail(Context context, String mPopId) {
        Intent intent = new Intent(context, MagazineDetailActivity.class);
        intent.putExtra("pop_id", mPopId);
        context.startActivity(intent);
    }

    /**
     * This helper and the three variants below all start StylePictureDetailActivity and differ
     * only in which extras they set. An extra that is not set is simply absent from the intent.
     */
    public static void openStylePicture(Context context, String siteUri, String mPopId) {
        Intent intent = new Intent(context, StylePictureDetailActivity.class);
        intent.putExtra("pop_id", mPopId);
        intent.putExtra("site", siteUri);
        context.startActivity(intent);
    }

    public static void openStylePictureWithSubColumn(Context context, String siteUri, String popId, String
            iSubColumn) {
        // Adds the sub-column id under iSubColumnId to the base pop_id and site pair.
        Intent intent = new Intent(context, StylePictureDetailActivity.class);
        intent.putExtra("pop_id", popId);
        intent.putExtra("site", siteUri);
        intent.putExtra("iSubColumnId", iSubColumn);
        context.startActivity(intent);
    }

    public static void openStylePictureWithScene(Context context, String pop_Id, String sceneType, String requestId,
                                                 String siteUrl) {
        // Scene variant: sets scene_type and request_id along with pop_id and site, but no
        // sub-column id.
        Intent intent = new Intent(context, StylePictureDetailActivity.class);
        intent.putExtra("pop_id", pop_Id);
        intent.putExtra("scene_type", sceneType);
        intent.putExtra("request_id", requestId);
        intent.putExtra("site", siteUrl);
        context.startActivity(intent);
    }

    public static void openStylePictureFull(Context context, String pop_Id, String sceneType, String requestId,
                                                 String siteUrl, String iSubColumn) {
        // Sets all five extras used by the variants above in a single intent.
        Intent intent = new Intent(context, StylePictureDetailActivity.class);
        intent.putExtra("pop_id", pop_Id);
        intent.putExtra("scene_type", sceneType);
        intent.putExtra("request_id", requestId);
        intent.putExtra("site", siteUrl);
        intent.putExtra("iSubColumnId", iSubColumn);
        context.startActivity(intent);
    }

    public static void openLookBookDetail(Context context, String mPopId) {
        Intent intent = new Intent(context, LookBookDetailActivity.class);
        intent.putExtra("pop_id", mPopId);
        context.startActivity(intent);
    }

    public static void openStyleHotList(Context context, String siteUri, String filterId) {
        // The filter id is sent under filter_id together with the site.
        Intent intent = new Intent(context, StyleHotListDetailActivity.class);
        intent.putExtra("site", siteUri);
        intent.putExtra("filter_id", filterId);
        context.startActivity(intent);
    }

    /**
     * 将请求参数按照字典序排序并以URL格式构建成网址字符串
     */
    public static String buildQueryString(Map<String, String> sMap) {
        // Keys are sorted in natural String order (by UTF-16 code units, so uppercase sorts before
        // lowercase). Only values are URL-encoded as UTF-8; keys go in unencoded. For example,
        // {b="x y", a="1"} gives "a=1&b=x+y", and an empty map gives "".
        String s = "";
        try {
            List<String> list_key = new ArrayList<String>(sMap.keySet());
            Collections.sort(list_key);
            for (int i = 0; i < list_key.size(); i++) {
                String key = list_key.get(i);
                // A null value makes encode throw, and the catch returns the part built so far.
                // For example, with keys a="1" and b=null the result is "a=1&".
                String value = URLEncoder.encode(sMap.get(key), "UTF-8");
                // The last pair is written without a trailing '&', which is why the index is
                // compared with size - 1.
                if (i == list_key.size() - 1) {
                    s += key + "=" + value;
                } else {
                    s += key + "=" + value + "&";
                }
            }
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 获取筛选列表
     */
    public static void fetchFilterList(final Context context, final String action) {
        // The action name is the only body parameter. The reply is handled later in
        // HttpRequester's callback, so this method returns before the shared lists change.
        HashMap<String, String> netMap = new HashMap<>();
        final HttpRequestBean httpRequest = new HttpRequestBean();
        netMap.put("action", action);
        httpRequest.setRequetboby(netMap);
        httpRequest.setUrl("https://api.trendapp.example/app/report/filter/");
        new HttpRequester().postWithNetworkCheck(context, httpRequest, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        // "trends" fills the trend lists and sortMode. Any other action fills the
                        // popular lists and sortOrder, so an unexpected action name ends up in the
                        // popular branch.
                        if ("trends".equals(action)) {
                            Gson gson = new Gson();
                            FilterAllBean netBean = gson.fromJson(result, FilterAllBean.class);
                            // Shared state is replaced only when the reply code is "0". Otherwise
                            // the old lists stay, but the broadcast after this block is still
                            // sent.
                            if ("0".equals(netBean.getCode())) {
                                // A fresh LinkedList is assigned rather than clearing the old one,
                                // so holders of the previous list keep its old entries.
                                MyApplication.fetchedTrendFilters = new LinkedList<>();
                                MyApplication.fetchedTrendFilters.addAll(netBean.getData());
                                MyApplication.sortMode = "1";
                                // Check marks are applied only when the reply lists permitted
                                // sites and at least one category came back. Only the items of the
                                // first category (index 0) are compared with those site ids.
                                if (netBean.getInfo().getHas_power_sites() != null
                                        && netBean.getInfo().getHas_power_sites().size() > 0 && MyApplication
                                        .fetchedTrendFilters.size() > 0) {
                                    MyApplication.trendFiltersApplied = true;
                                    // For each permitted site id, every item of the first category
                                    // whose id equals it is checked. For example, site ids
                                    // ["3","5"] and item ids ["1","3","5"] check the second and
                                    // third items. Items that are not matched keep the check state
                                    // parsed from the JSON.
                                    for (int i = 0; i < netBean.getInfo().getHas_power_sites().size(); i++) {
                                        for (int j = 0; j < MyApplication.fetchedTrendFilters.get(0).getItems().size(); j++) {
                                            if (netBean.getInfo().getHas_power_sites().get(i).equals
                                                    (MyApplication.fetchedTrendFilters.get(0).getItems().get(j).getId())) {
                                                Log.e("123", MyApplication.fetchedTrendFilters.get(0)
                                                        .getItems().get(j).getId());
                                                MyApplication.fetchedTrendFilters
                                                        .get(0).getItems().get(j).setCheck(true);
                                            }
                                        }
                                    }

                                }
                                // filterCategories is a serialized deep copy taken after the check marks. Later
                                // changes to fetchedTrendFilters' items do not reach it.
                                MyApplication.filterCategories = deepCopyList(MyApplication.fetchedTrendFilters);
                            }
                            // Sent whether or not the code was "0". A Gson parse failure or a
                            // missing info object jumps to the catch instead, and then no
                            // broadcast is sent.
                            BroadcastHelper.sendAction(context, "appstart_get_filter_trend");
                        } else {
                            Gson gson = new Gson();
                            FilterAllBean netBean = gson.fromJson(result, FilterAllBean.class);
                            if ("0".equals(netBean.getCode())) {
                                MyApplication.fetchedPopularFilters = new LinkedList<>();
                                MyApplication.fetchedPopularFilters.addAll(netBean.getData());
                                MyApplication.sortOrder = "1";
                                // Same check marking as the trend branch, applied to
                                // fetchedPopularFilters and recorded with the
                                // popularFiltersApplied flag.
                                if (netBean.getInfo().getHas_power_sites() != null
                                        && netBean.getInfo().getHas_power_sites().size() > 0 && MyApplication
                                        .fetchedPopularFilters.size() > 0) {
                                    MyApplication.popularFiltersApplied = true;
                                    for (int i = 0; i < netBean.getInfo().getHas_power_sites().size(); i++) {
                                        for (int j = 0; j < MyApplication.fetchedPopularFilters.get(0).getItems().size(); j++) {
                                            if (netBean.getInfo().getHas_power_sites().get(i).equals
                                                    (MyApplication.fetchedPopularFilters.get(0).getItems().get(j).getId())) {
                                                MyApplication.fetchedPopularFilters
                                                        .get(0).getItems().get(j).setCheck(true);
                                            }
                                        }
                                    }

                                }
                                // The copy is taken after marking, as in the trend branch, so it
                                // includes the check marks set above.
                                MyApplication.popularFilters = deepCopyList(MyApplication.fetchedPopularFilters);
                            }
                            BroadcastHelper.sendAction(context, "appstart_get_filter_popular");
                        }
                    } else {
                        // On a failed request both actions are broadcast, whichever list was asked
                        // for, so listeners for either list are notified.
                        BroadcastHelper.sendAction(context, "appstart_get_filter_trend");
                        BroadcastHelper.sendAction(context, "appstart_get_filter_popular");
                    }

                } catch (Exception e) {
                    // Exceptions are only printed. The shared state may then be partly updated,
                    // for example with the fetched list replaced but its copy not yet made.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 深拷贝
     */
    public static <E> List<E> deepCopyList(List<E> src) {
        // Copies by writing the whole list through Java serialization into memory and reading it
        // back, so the list and every object reachable from it must be Serializable. The result
        // has the same runtime list class as src, so a LinkedList comes back as a LinkedList. On
        // any failure a new empty ArrayList is returned, not null and not src.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<E>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<E>();
        }
    }

    /**
     * 判断手机是否安装QQ
     *
     * @return true 安装   false没有安装
     */
    public static boolean isQqInstalled(Context context) {
        // Lists the installed packages this app can see and returns true on the first exact match
        // of the fixed package name. A null list counts as not installed.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查微信是否存在
     */
    public static boolean isWeChatInstalled(Context context) {
        String packageName = "com.tencent.mm";
        if ("".equals(packageName)) {
            return false;
        }
        try {
            // Looks up the one fixed package directly instead of listing every package.
            // NameNotFoundException means the package is absent, which maps to false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo
                    (packageName, 0);
            if (info == null) {
                return false;
            } else {
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 检查微博是否存在
     */
    public static boolean isWeiboInstalled(Context context) {
        String packageName = "com.sina.weibo";
        if ("".equals(packageName)) {
            return false;
        }
        try {
            // Same direct lookup as the method above, for a different fixed package name.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo
                    (packageName, 0);
            if (info == null) {
                return false;
            } else {
                return true;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static byte[] compressBitmapToSize(Bitmap bmp, float maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        try {
            // Each pass encodes at the current JPEG quality and then lowers it, so passes run at
            // 100, 90, ..., 10 and then 1. The loop stops once the size in whole KB is below maxKb
            // or quality 1 has been tried.
            int options = 100;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // The size uses integer division, so 204799 bytes counts as 199 KB and passes a maxKb
            // of 200. With maxKb 0 the size is never below it, and the loop runs down to quality
            // 1.
            while (baos.toByteArray().length / 1024 >= maxKb) {
                baos.reset();// 重置baos即清空baos
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
                // Quality 1 has just been encoded, so the loop stops even if the output is still
                // too large; the result can exceed maxKb.
                if (options == 1) {///已经达到极限了
                    break;
                }
                if (options - 10 <= 0)///-10 刚好等于0
                {
                    // For example, after the pass at quality 10 the next step would be 0, so one
                    // final pass runs at quality 1.
                    options = 1;///赋值一个最小值
                } else {
                    options -= 10;
                }
            }

            return baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            // A null bitmap or a compress failure ends here and returns null. The finally block
            // still closes the in-memory stream.
            return null;
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends the current epoch milliseconds with no separator, so a url ending in "?t=" gets the
     * digits as that parameter's value. A null url yields only the digits.
     */
    public static String appendTimestamp(String url) {
        if (url == null) {
            return String.valueOf(System.currentTimeMillis());
        }

        return url + System.currentTimeMillis();
    }

    public static void openLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same 76% width rule as setDialogWidth, here used by the device-binding dialogs below.
     */
    public static void applyDialogWidth(Activity activity, Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        Display d = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = (int) (d.getWidth() * 0.76);
        dialogWindow.setAttributes(params);
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        // The field is made focusable in both modes first, because requestFocus fails on a view
        // that cannot take focus. The soft keyboard is then requested with SHOW_FORCED.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Hides the keyboard by the decor view's window token, so it works whichever view in
            // the activity's window holds focus.
            inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 显示设备绑定窗口
     *
     * @param remainingPermission 可用申请绑定的数目
     * @param code                unofficial_token
     */
    public static void showBindDeviceDialog(Activity activity, String source, String remainingPermission,
                                            String code) {
        // A prompt that cannot be cancelled, whose confirm button posts a bind request; the source
        // value decides what happens after success or cancel.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("设备绑定")
                .setMessage("为确保您的账号安全，需完成设备绑定\n（您当前帐号剩余可绑定设备数还剩" + remainingPermission + "台）")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Shows a permission hint and stops when no device id can be stored. Once
                        // an id is saved, getDeviceId below reads that same stored value.
                        if (!ensureDeviceId(activity)) {
                            ToastUtil.showToast(activity,activity.
                                    getString(R.string.hint_open_phone_info_permission));
                            return;
                        }
                        HashMap<String, String> netMap = new HashMap<>();
                        // unofficial_token is sent only when code is non-empty.
                        // MyApplication.deviceInfo must already be set, as initDeviceInfo does,
                        // because the model is read from it.
                        if (!TextUtils.isEmpty(code)) {
                            netMap.put("unofficial_token", code);
                        }
                        netMap.put("device_type", MyApplication.deviceInfo.getModel());
                        netMap.put("device_number", AppUtils.getDeviceId());
                        HttpRequestBean httpRequest = new HttpRequestBean();
                        httpRequest.setUrl("https://api.trendapp.example/app/login/binddevice/");
                        httpRequest.setRequetboby(netMap);
                        new HttpRequester().postWithNetworkCheck(activity, httpRequest, new HttpRequester
                                .ResultCallback() {
                            @Override
                            public void isSuccess(String result, boolean isSuccess) {
                                try {
                                    // Here dialog is the clicked DialogInterface. It closes as
                                    // soon as any reply arrives, and a failed request shows
                                    // nothing further.
                                    dialog.dismiss();
                                    if (isSuccess) {
                                        JSONObject responseJson = new JSONObject(result);
                                        // This local shadows the method's code parameter: it is
                                        // the reply code, and only "0" counts as a successful
                                        // bind.
                                        String code = responseJson.optString("code");
                                        if ("0".equals(code)) {
                                            ToastUtil.showToast(activity, "设备绑定成功");
                                            String user_id = responseJson.optJSONObject("data").optString
                                                    ("user_id");
                                            Log.d("flag_zanID", user_id);
                                            // Stores the returned token, isLogin "1" and the user
                                            // id, which together make isLoggedIn true when the
                                            // token is non-empty. It then broadcasts get_userdata
                                            // and login_success.
                                            MyApplication.preferenceHelper.putString("Token", responseJson
                                                    .optJSONObject("data").optString("token"));
                                            MyApplication.preferenceHelper.putString("isLogin", "1");
                                            MyApplication.preferenceHelper.putString("userId", user_id);
                                            BroadcastHelper.sendAction(activity, "get_userdata");
                                            BroadcastHelper.sendAction(activity, "login_success");
                                            // Source "1" opens the home screen, while "2", "3",
                                            // "7" and "8" broadcast bind_success instead. Any
                                            // other source gets only the two broadcasts above.
                                            if ("1".equals(source)) {
                                                activity.startActivity(new Intent(activity, HomePageActivity.class));
                                            } else if ("2".equals(source) || "3".equals(source) || "7".equals(source) ||
                                                    "8".equals(source)) {
                                                BroadcastHelper.sendAction(activity, "bind_success");
                                            }
                                        } else {
                                            // Non-zero reply codes show the server's msg text as a
                                            // toast.
                                            ToastUtil.showToast(activity, responseJson.optString("msg"));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }).setNegativeButton("取消", (dialogInterface, which) -> {
                    // Cancelling from sources 2, 3, 7 or 8 also finishes the calling activity
                    // unless it is already finishing; for other sources it only closes the dialog.
                    if (("2".equals(source) || "3".equals(source) || "7".equals(source) || "8".equals(source)) && !activity.isFinishing()) {
                        activity.finish();
                    }
                    dialogInterface.dismiss();
                }).create();
        applyDialogWidth(activity, dialog);
        // Not cancelable, so back presses and outside touches do not close it; only the two
        // buttons do.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showDeviceLimitDialog(String remaining, Activity activity, String code) {
        CustomDialog        dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("无法登录")
                .setMessage("绑定设备数量已达上限")
                .setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The activity is finished only when remaining is non-empty and the
                        // activity is not already finishing; the dialog is dismissed in every
                        // case.
                        if (!TextUtils.isEmpty(remaining)) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                        dialog.dismiss();
                    }
                }).createBindDeviceDialog();
        applyDialogWidth(activity, dialog);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 显示没有可绑定设备权限的窗口
     */
    public static void showNoBindPermissionDialog(String remaining,  Activity activity) {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage("您当前帐号无绑定设备权限，请联系客服4000-000-000进行开通")
                .setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same button behaviour as showDeviceLimitDialog: the activity is finished
                        // when remaining is non-empty, and then the dialog is dismissed.
                        if (!TextUtils.isEmpty(remaining)) {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                        dialog.dismiss();
                    }
                }).createOneButtonDialog();
        applyDialogWidth(activity, dialog);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 复制链接
     *
     * @param type 1 复制文本 2 复制Uri
     */
    public static void copyToClipboard(Context context, String type, String link) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context
                .CLIPBOARD_SERVICE);
        // Type "1" copies plain text and type "2" copies a raw URI parsed from link. Any other
        // type copies nothing and shows no toast.
        if ("1".equals(type)) {
            // 将文本内容放到系统剪贴板里
            cm.setPrimaryClip(ClipData.newPlainText("Label", link));
            ToastUtil.showCenterToast(context, "链接复制成功");
        } else if ("2".equals(type)) {
            cm.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(link)));
            ToastUtil.showCenterToast(context, "链接复制成功");
        }

    }

    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // Only the active network is considered, and null (no active network) counts as
        // unavailable. isAvailable tells whether connecting is possible, not whether the internet
        // can be reached.
        return info != null && info.isAvailable();
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService
                (Activity.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which
        // isNetworkAvailable treats as offline.
        return manager.getActiveNetworkInfo();
    }

    public static void openQqConsult(Context context, String type) {
        try {
            // Any type outside "1" to "5" keeps the default number. Types 2 and 3 share a number,
            // as do 4 and 5. A null type throws NullPointerException in the switch, and the catch
            // turns that into the failure toast.
            String qqNumber = "800000001";
            switch (type) {
                case "1":
                    qqNumber = "800000001";
                    break;
                case "2":
                    qqNumber = "800000002";
                    break;
                case "3":
                    qqNumber = "800000002";
                    break;
                case "4":
                    qqNumber = "800000003";
                    break;
                case "5":
                    qqNumber = "800000003";
                    break;
            }
            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber + "&version=1";
            // When no installed app handles this URL scheme, startActivity throws
            // ActivityNotFoundException and the failure toast is shown.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            ToastUtil.showCenterToast(context, "打开QQ咨询失败");
            e.printStackTrace();
        }
    }

    public static Point getScreenSize(Context context) {
        // Reads the resource display metrics, so unlike getScreenWidth any Context works here.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return new Point(width, height);
    }

    public static float getScreenAspectRatio(Context context) {
        Point screenSize = getScreenSize(context);
        // Height divided by width as a float, for example 2400 / 1080 ≈ 2.222; a landscape context
        // gives a value below 1.
        return (float) screenSize.y / screenSize.x;
    }

    /**
     * 将long型时间戳转换为易读的时间差格式
     */
    public static String formatTimeAgo(Long timestamp) {
        // A null timestamp throws on unboxing. Every unit truncates: 59,999 ms is 59 seconds,
        // 3,599 s is 59 minutes, and 90,000 s is 25 hours, so 1 day. A future timestamp gives a
        // negative difference, which is below 60 and is shown as negative seconds.
        long currentTime = System.currentTimeMillis();
        long timeDifferenceSeconds = (currentTime - timestamp) / 1000;

        if (timeDifferenceSeconds < 60) {
            // 如果时间差小于60秒，显示"多少秒钟前"
            return timeDifferenceSeconds + "秒前";
        } else {
            long timeDifferenceMinutes = timeDifferenceSeconds / 60;
            if (timeDifferenceMinutes < 60) {
                // 如果时间差小于60分钟，显示"多少分钟前"
                return timeDifferenceMinutes + "分钟前";
            } else {
                long timeDifferenceHours = timeDifferenceMinutes / 60;
                if (timeDifferenceHours < 24) {
                    // 如果时间差小于24小时，显示"多少小时前"
                    return timeDifferenceHours + "小时前";
                } else {
                    long timeDifferenceDays = timeDifferenceHours / 24;
                    // 如果时间差超过24小时，显示"多少天前"
                    return timeDifferenceDays + "天前";
                }
            }
        }
    }

    public static String currentTimeString() {
        // Resets the shared calendar to now before formatting as yyyy-MM-dd HH:mm:ss in the
        // default time zone.
        calendar.setTimeInMillis(System.currentTimeMillis());
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 将图片保存到本地
     */
    public static File saveBitmapToFile(Bitmap bitmap, Context context) {
        File cameraFile = null;
        String filepath = Environment.getExternalStorageDirectory() + "/cropped.png";

        // Above Android 10 (strictly greater than Q) the image goes through MediaStore. On Q and
        // below it is written as a PNG straight to a fixed file at the external storage root,
        // replacing any earlier file there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            cameraFile = saveBitmapToMediaStore(context, bitmap, "cropped.png");
        } else {
            try {
                FileOutputStream fos = new FileOutputStream(filepath);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
                bos.close();
                cameraFile = new File(filepath);
            } catch (Exception e) {
                // On a write failure the toast tells a mounted card (retry hint) apart from
                // missing storage.
                if (isExternalStorageMounted()) {
                    ToastUtil.showToast(context, "图片保存失败请重试");
                } else {
                    ToastUtil.showToast(context, "未找到存储卡，无法存储照片！");
                }
                e.printStackTrace();
            }
        }
        // When neither branch produced a file, a File for the fixed path is returned anyway, so
        // callers always get a non-null File that need not exist.
        if (null == cameraFile) {
            cameraFile = new File(filepath);
        }
        return cameraFile;
    }

    public static File saveBitmapToMediaStore(Context context, Bitmap bitmap, String fileName) {
        // 创建 ContentValues
        Uri imageUri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        ContentResolver resolver = context.getContentResolver();
        // Each call inserts a new row with the given display name and PNG type, so repeated saves
        // create separate entries.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");

        // insert returns null when the row cannot be created; then nothing is written and the
        // method returns null.
        imageUri = resolver.insert(imageUri, values);

        if (null != imageUri) {
            // try-with-resources closes the stream even on the early return. The file is resolved
            // by ImageUtils from the new content URI.
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                    return ImageUtils.getFileFromUri(context, imageUri);
                }
            } catch (IOException e) {
                // An IOException shows a retry toast and falls through to return null.
                e.printStackTrace();
                ToastUtil.showCenterToast(context, "图片保存失败请重试！");
            }
        }

        return null;
    }

    /**
     * 判断系统是否开启了深色模式
     */
    public static boolean isDarkMode(Context context) {
        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, so other uiMode flags
        // do not affect the result. Only UI_MODE_NIGHT_YES counts, and UI_MODE_NIGHT_UNDEFINED
        // reads as false.
        int nightModeFlags = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 自定义对话框回调
     */
    public interface DialogCallback {
        /**
         * dialog is the clicked dialog. confirmed is true for the positive button and false for
         * the negative one in the helpers that report both; showConfirmDialog reports only true.
         */
        void onResult(DialogInterface dialog, boolean confirmed);
    }
}
