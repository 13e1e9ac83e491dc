package com.torleza.trend.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.torleza.trend.R;

/**
 * Builds the waiting dialogs of the base screens. Neither is closed by a touch outside; the back
 * key still cancels them.
 */
public class DialogUtils {

    /**
     * Spinner with a "loading" line, for a request the screen waits on.
     */
    public static Dialog createProgressDialog(Activity activity) {
        return createDialog(activity, R.layout.layout_dialog_progress);
    }

    /**
     * Bare spinner, for loading more.
     */
    public static Dialog createLoadingDialog(Context context) {
        return createDialog(context, R.layout.layout_dialog_loading);
    }

    private static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(layoutId);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
