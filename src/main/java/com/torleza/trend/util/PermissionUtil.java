/*
 * Checks groups of runtime permissions on API 23 and above, and requests the missing ones from an
 * Activity. Each request method collects the permissions not yet granted and may show a toast for
 * the first of them. It then asks the system directly or, for phone and camera, after an
 * explanation dialog. The per-permission first-request flags and the first-run flag live in the
 * config SharedPreferences file. The boolean methods return true when nothing is missing and false
 * once a request has been started; the answer arrives later through the Activity's permission
 * result.
 */
package com.torleza.trend.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.custom.CustomDialog;

import java.util.ArrayList;

public class PermissionUtil {

    private static String[] allPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_WIFI_STATE
    };
    private static String[] networkPermissions = {Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_WIFI_STATE};
    private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] phonePermissions = {Manifest.permission.CALL_PHONE};
    private static String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission
            .READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static String[] readStoragePermissions = {Manifest.permission
            .READ_EXTERNAL_STORAGE};
    public static String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Below API 23 nothing is checked, because permissions are granted at install there. This
     * method returns nothing, so callers can't tell whether a request was started.
     */
    public static void requestNetworkPermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            for (String permission : networkPermissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
            // perArr keeps the missing permissions in the order of networkPermissions.
            String[] perArr = permissions.toArray(new String[permissions.size()]);
            if (perArr.length > 0) {
                for (String permission : permissions) {
                    // shouldShowRationale is false both before the first request and after "don't
                    // ask again"; isFirstRequest is used to tell these two cases apart.
                    if (!PermissionUtil.shouldShowRationale(activity, permission)) {
                        // isFirstRequest keeps a separate flag for each permission, so only the
                        // first check of that permission sees true.
                        if (!isFirstRequest(activity, permission) && (permission.equals
                                (Manifest.permission.INTERNET) || permission.equals(Manifest
                                .permission.ACCESS_WIFI_STATE))) {
                            Toast toast = Toast.makeText(activity, R.string.hint_open_phone_network_permission,
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                    // The break ends the loop after the first missing permission, so at most one
                    // toast is shown and only that permission's first-request flag can be
                    // recorded.
                    break;
                }
                // All missing permissions are requested in one call, even though only the first
                // one was checked for a toast.
                requestPermissions(activity, perArr);
            }
        }
    }

    /**
     * Returns true when both storage permissions are already held or the system is below API 23,
     * so the caller can go ahead. False means a request is in progress and the caller must wait
     * for its result.
     */
    public static boolean requestStoragePermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            for (String permission : storagePermissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
            String[] perArr = permissions.toArray(new String[permissions.size()]);
            if (perArr.length > 0) {
                for (String permission : permissions) {
                    if (!PermissionUtil.shouldShowRationale(activity, permission)) {
                        // A toast appears only from the second request on, when no rationale is
                        // due. The system also reports that state after the user chose not to be
                        // asked again, and the request below then brings up no system dialog.
                        if (!isFirstRequest(activity, permission)) {
                            Toast toast = Toast.makeText(activity, R.string
                                    .hint_open_phone_readwrite_permission, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                    break;
                }
                requestPermissions(activity, perArr);
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the storage methods, the request waits behind an explanation dialog, so nothing is
     * asked until the user taps confirm. The method returns false at once either way.
     */
    public static boolean requestPhonePermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            for (String permission : phonePermissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
            String[] perArr = permissions.toArray(new String[permissions.size()]);
            if (perArr.length > 0) {
                for (String permission : permissions) {
                    if (!PermissionUtil.shouldShowRationale(activity, permission)) {
                        if (!isFirstRequest(activity, permission)) {
                            Toast toast = Toast.makeText(activity, R.string.hint_open_phone_call_permission,
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                    break;
                }
                // Dismissing the dialog by touching outside it skips the request, so the
                // permission stays missing until the next call.
                showPermissionDialog(activity, "phone", perArr);
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the camera permission and both storage permissions. Only CAMERA and
     * READ_EXTERNAL_STORAGE can produce a toast, each with its own message.
     */
    public static boolean requestCameraPermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            for (String permission : cameraPermissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
            String[] perArr = permissions.toArray(new String[permissions.size()]);
            if (perArr.length > 0) {
                for (String permission : permissions) {
                    if (!PermissionUtil.shouldShowRationale(activity, permission)) {
                        // isFirstRequest is evaluated only for the permission that the equals
                        // check matches. When WRITE_EXTERNAL_STORAGE is the first missing
                        // permission, no toast is shown and no flag is written.
                        if (permission.equals(Manifest.permission.CAMERA) && !isFirstRequest(activity, permission))
                        {
                            Toast toast = Toast.makeText(activity, R.string.hint_open_phone_camera_permission,
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        } else if (permission.equals(Manifest.permission
                                .READ_EXTERNAL_STORAGE) && !isFirstRequest(activity, permission)) {
                            Toast toast = Toast.makeText(activity, R.string.hint_open_phone_read_permission,
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                    break;
                }
                showPermissionDialog(activity, "camera", perArr);
                return false;
            }
        }
        return true;
    }

    /**
     * Follows the same steps as requestStoragePermissions, for read access alone.
     */
    public static boolean requestReadStoragePermissions(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            for (String permission : readStoragePermissions) {
                if (ActivityCompat.checkSelfPermission(activity, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                }
            }
            String[] perArr = permissions.toArray(new String[permissions.size()]);
            if (perArr.length > 0) {
                for (String permission : permissions) {
                    if (!PermissionUtil.shouldShowRationale(activity, permission)) {
                        if (!isFirstRequest(activity, permission)) {
                            Toast toast = Toast.makeText(activity, R.string.hint_open_phone_read_permission,
                                    Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                    break;
                }
                requestPermissions(activity, perArr);
                return false;
            }
        }
        return true;
    }

    /**
     * True after an ordinary denial, when the Activity is expected to explain the need before
     * asking again.
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void requestPermissions(Activity activity, String[] array) {
        // Every request here uses code 1, and the answer is delivered to the Activity's
        // onRequestPermissionsResult, so the handler gets the same code for all of them.
        ActivityCompat.requestPermissions(activity, array, 0x01);
    }

    /**
     * 检测是否第一次使用App
     */
    public static boolean isFirstRun(Activity activity) {
        // Returns true on the very first call for this app's data and false on every later call.
        // The flag is kept as a string under first_run and is rewritten on every call.
        SharedPreferences preferences = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // Any stored value other than "true" counts as not first. commit writes synchronously, so
        // a second call made right after already sees false.
        if (preferences.getString("first_run", "true").equals("true")) {
            editor.putString("first_run", "false");
            editor.commit();
            return true;
        }
        editor.putString("first_run", "false");
        editor.commit();
        return false;
    }

    /**
     * Returns true once per permission. The key is first_run_ followed by the permission name, for
     * example first_run_android.permission.CAMERA, and the first call flips it to false.
     */
    private static boolean isFirstRequest(Activity activity, String permission) {
        SharedPreferences preferences = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
        String key = "first_run_" + permission;
        boolean first = preferences.getBoolean(key, true);
        if (first) {
            // Written only when the flag is true, so later calls read false without writing.
            preferences.edit().putBoolean(key, false).commit();
        }
        return first;
    }

    private static void showPermissionDialog(final Activity activity, String type, final String[] perArr) {
        String message = "";
        // Only "camera" and "phone" set a message; any other type shows the dialog with an empty
        // one.
        if (type.equals("camera")) {
            message = "需要相机/存储权限，用于以图搜图/意见反馈/更换头像等场景！";
        }
        if (type.equals("phone")) {
            message = "需要设备、打电话权限，用于联系客服功能！";
        }
        // The dialog has only a confirm button; touching outside it cancels the dialog without
        // requesting anything.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("权限使用说明")
                .setMessage(message)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        // Requests first and then dismisses. perArr is the same array of missing
                        // permissions that the caller collected.
                        PermissionUtil.requestPermissions(activity, perArr);
                        dialogInterface.dismiss();
                    }
                })
                .create();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        VdsAgent.showDialog(dialog);
    }
}
