/*
 * Builder-made one-button dialog: the builder holds an optional confirm listener, and create
 * inflates the interested-site layout into a new dialog with the Dialog style and a transparent
 * window background.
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
 * Tells a new user that completing the company data leads to a VIP trial of the site they are
 * interested in. The button closes the dialog, then runs the confirm listener.
 */
public class InterestedSiteDialog extends Dialog {

    public InterestedSiteDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private View.OnClickListener confirmListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            confirmListener = listener;
            return this;
        }

        /**
         * Every call makes a separate dialog. The handler reads the builder's field at click time,
         * so a later setConfirmListener also changes what dialogs already created run.
         */
        public InterestedSiteDialog create() {
            final InterestedSiteDialog dialog = new InterestedSiteDialog(context, R.style.Dialog);
            View layout = LayoutInflater.from(context).inflate(R.layout.layout_dialog_interested_site, null);
            dialog.setContentView(layout);
            // The transparent window background leaves only the layout's own background visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                }
            });
            return dialog;
        }
    }
}
