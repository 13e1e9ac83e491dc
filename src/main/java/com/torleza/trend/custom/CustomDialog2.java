/*
 * Builder-made two-button dialog: the builder keeps two optional click listeners, and create
 * inflates the layout into a new dialog with the Dialog style and wires the positive and negative
 * buttons. The dialog closes even when no listener is set for the button that was tapped.
 */
package com.torleza.trend.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.torleza.trend.R;

/**
 * Two-button prompt to get the shoe app from the app store. Either button closes the dialog
 * before its listener runs.
 */
public class CustomDialog2 extends Dialog {

    public CustomDialog2(Context context, int theme) {
        super(context, theme);
    }

    public static class CustomDialogBuilder {
        private Context context;
        private View.OnClickListener confirmListener;
        private View.OnClickListener cancelListener;

        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomDialogBuilder setConfirmListener(View.OnClickListener listener) {
            confirmListener = listener;
            return this;
        }

        public CustomDialogBuilder setCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        /**
         * Each call builds a separate dialog. The handlers read the builder's listener fields at
         * click time, not at create time, so a listener set after create still applies to dialogs
         * already made.
         */
        public CustomDialog2 create() {
            final CustomDialog2 dialog = new CustomDialog2(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_custom2, null);
            dialog.setContentView(layout);
            // With a transparent window background, only the inflated layout's own background is
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layout.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                }
            });
            layout.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                }
            });
            return dialog;
        }
    }
}
