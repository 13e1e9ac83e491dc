/*
 * Builds a share panel pinned to the bottom of the screen and turns taps on its targets into
 * numeric codes for one listener. The constructor inflates the layout, shapes the window and wires
 * every button to onClick. The listener receives the dialog itself so it can dismiss it after
 * acting. The cancel button closes the panel without involving the listener.
 */
package com.torleza.trend.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torleza.trend.R;

/**
 * Share panel at the bottom of the screen. A tap on a target reports its code to the listener,
 * which dismisses the dialog itself: 1 QQ, 2 WeChat chat, 3 WeChat Moments, 4 Weibo, 6 copy link.
 * Cancel only closes the panel.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Called on every share tap without a null check, so a listener must be supplied.
     */
    private final ShareDialogListener listener;

    public ShareDialog(Activity activity, ShareDialogListener listener) {
        super(activity, R.style.Dialog);
        this.listener = listener;
        setContentView(R.layout.layout_dialog_share);
        Window window = getWindow();
        // The transparent window background lets the layout's own shape show at its edges.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView: the panel spans the full width and is only as tall as its
        // content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.popwin_anim_style);
        findViewById(R.id.tv_share_qq).setOnClickListener(this);
        findViewById(R.id.tv_share_wechat).setOnClickListener(this);
        findViewById(R.id.tv_share_moments).setOnClickListener(this);
        findViewById(R.id.tv_share_weibo).setOnClickListener(this);
        findViewById(R.id.tv_share_copy_link).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_share_qq) {
            listener.onShareClick(this, 1);
        } else if (id == R.id.tv_share_wechat) {
            listener.onShareClick(this, 2);
        } else if (id == R.id.tv_share_moments) {
            listener.onShareClick(this, 3);
        } else if (id == R.id.tv_share_weibo) {
            listener.onShareClick(this, 4);
        } else if (id == R.id.tv_share_copy_link) {
            listener.onShareClick(this, 6);
        } else {
            dismiss();
        }
    }

    public interface ShareDialogListener {
        void onShareClick(Dialog dialog, int shareWay);
    }
}
