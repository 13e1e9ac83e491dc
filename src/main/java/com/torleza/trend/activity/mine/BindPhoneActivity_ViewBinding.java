/*
 * Connects BindPhoneActivity to its layout. The constructor looks up each required view under
 * source and stores it in the activity's fields. Clicks from the code button, both save rows and
 * the back icon all go to the activity's single onViewClicked handler. The four clickable views
 * are also kept here so that unbind can detach their listeners. unbind then clears the activity's
 * fields and this binding's own references, and it may run only once.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private BindPhoneActivity target;

    private View viewGetCode;

    private View viewSave;

    private View viewSaveGray;

    /**
     * The back icon has no field on the activity, so this is the only reference through which
     * unbind can remove its listener.
     */
    private View viewBack;

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception that includes the description text if the id is
        // absent under source, so a layout lacking any of these ids cannot be bound.
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
        viewGetCode = view;
        // Every clickable view shares onViewClicked, which must tell them apart by the view it
        // receives; the debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_save_gray, "field 'rlSaveGray' and method 'onViewClicked'");
        target.rlSaveGray = Utils.castView(view, R.id.rl_save_gray, "field 'rlSaveGray'", RelativeLayout.class);
        viewSaveGray = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back icon is bound only to the click method, with no activity field.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind finds target already null and throws, rather than touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGetCode = null;
        target.rlSave = null;
        target.rlSaveGray = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvTitle = null;

        // Listeners are detached before the references are dropped, so the anonymous listeners,
        // which hold the activity, are no longer reachable from the views.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewSaveGray.setOnClickListener(null);
        viewSaveGray = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
