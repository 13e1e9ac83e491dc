/*
 * ButterKnife binder for ContactUsActivity. The constructor looks up each bound view in source,
 * stores it on the activity, and wraps clicks in debouncing listeners that pass the clicked view
 * to onViewClicked. unbind undoes both.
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
 * Binds ContactUsActivity's views and sends clicks on back, the phone row and the QQ row to its
 * onViewClicked.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
    /**
     * The listeners capture the constructor parameter, not this field, so clearing the field alone
     * would not release the activity.
     */
    private ContactUsActivity target;

    /**
     * Kept so unbind can remove each listener. This includes rl_phone and rl_qq, which have no
     * field on the activity.
     */
    private View viewIvBack;
    private View viewRlPhone;
    private View viewRlQq;

    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id and puts the description string in
        // the message. castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to
        // the main thread has run, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
        viewRlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
        viewRlQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvPhone = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlPhone.setOnClickListener(null);
        viewRlPhone = null;
        viewRlQq.setOnClickListener(null);
        viewRlQq = null;
    }
}
