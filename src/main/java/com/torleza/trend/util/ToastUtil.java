package com.torleza.trend.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class ToastUtil {
    /**
     * One Toast is reused, so a new message replaces the current text instead of stacking another
     * toast.
     */
    private static Toast toast;
    private static Context appContext;

    public static void showToast(Context context, String text) {
        // The context is used only when the toast is created.
        if (toast == null || toast.getGravity() == Gravity.CENTER) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
        VdsAgent.showToast(toast);
    }

    private static Toast backupToast;

    public static void showCenterToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        // Gravity is set on the shared toast; showToast creates a new toast when it finds
        // the shared one centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
