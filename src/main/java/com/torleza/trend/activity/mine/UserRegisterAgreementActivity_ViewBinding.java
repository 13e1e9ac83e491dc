/*
 * Wires the agreement screen's views to their fields on the activity. The constructor finds each
 * view by id, stores it on the target and hooks the back button's click to onViewClicked; unbind
 * undoes all of this once.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

/**
 * Binds UserRegisterAgreementActivity's back button, title and text, and sends back clicks to
 * onViewClicked.
 */
public class UserRegisterAgreementActivity_ViewBinding implements Unbinder {
    private UserRegisterAgreementActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View viewIvBack;

    public UserRegisterAgreementActivity_ViewBinding(final UserRegisterAgreementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The anonymous listener captures target, so it holds the activity until unbind clears it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        UserRegisterAgreementActivity target = this.target;
        // A second unbind call fails here, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvContent = null;

        // Clearing the listener drops the listener's hold on the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
