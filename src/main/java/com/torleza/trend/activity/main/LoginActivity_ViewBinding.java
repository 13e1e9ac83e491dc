/*
 * Looks up each view LoginActivity needs in the given root view, stores it in the activity's
 * fields, and routes clicks on eight of those views to the activity's single onViewClicked
 * handler. The constructor does all of the wiring at once and fails at the first id missing from
 * the layout. unbind undoes the wiring. Views that carry a listener are also kept in this object's
 * own fields, because unbind still needs them after it has cleared the activity's fields. unbind
 * may be called only once for each binding.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

/**
 * Binds LoginActivity's views and sends clicks on the login-type tabs, captcha image, commit,
 * back, password eye, forgot-password and register links to its onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set in the constructor and nulled by the first unbind, which is
     * how a second call is detected.
     */
    private LoginActivity target;

    /**
     * Each viewXxx field holds a clicked view separately from the activity's field, so its
     * listener can still be removed after the activity's references are cleared; tv_register has
     * only this reference.
     */
    private View viewIvBack;
    private View viewRlAccount;
    private View viewRlPhone;
    private View viewIvImgCode;
    private View viewRlCommit;
    private View viewTvForget;
    private View viewIvPasswordView;
    private View viewTvRegister;

    /**
     * source is the root searched for every id; the activity's bound fields must not be private so
     * this class can assign them, and target is final so the anonymous listeners can capture it.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and the method, if
        // R.id.iv_back is absent, so a layout change that drops an id fails here rather than
        // later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView throws, with the same description, when the view is not an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
        // posted re-enable runs, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class calls the same method and passes the clicked view,
                // so onViewClicked must tell the sources apart by that view.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast together for views that get no
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
        target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        viewRlAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        viewRlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'ivImgCode' and method 'onViewClicked'");
        target.ivImgCode = Utils.castView(view, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
        viewIvImgCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlImgCode = Utils.findRequiredViewAsType(source, R.id.rl_img_code, "field 'rlImgCode'", RelativeLayout.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
        target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
        viewRlCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivAccountIcon = Utils.findRequiredViewAsType(source, R.id.iv_account_icon, "field 'ivAccountIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_password_view, "field 'ivPasswordView' and method 'onViewClicked'");
        target.ivPasswordView = Utils.castView(view, R.id.iv_password_view, "field 'ivPasswordView'", ImageView.class);
        viewIvPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are plain View fields, so no cast is done.
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'viewLine2'");
        // tv_register gets a click handler but no activity field, so unbind clears only this
        // class's own reference to it.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the rest of the method still
        // uses the activity.
        LoginActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field the constructor assigned lets the views be collected while the
        // activity lives on; any field added to the constructor needs a matching line here.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvSave = null;
        target.rlAccount = null;
        target.rlPhone = null;
        target.etPhoneNum = null;
        target.etPassword = null;
        target.etImgCode = null;
        target.ivImgCode = null;
        target.rlImgCode = null;
        target.btnCommit = null;
        target.rlCommit = null;
        target.tvAccount = null;
        target.tvPhone = null;
        target.tvForget = null;
        target.ivAccountIcon = null;
        target.ivPasswordView = null;
        target.viewLine1 = null;
        target.viewLine2 = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewRlAccount.setOnClickListener(null);
        viewRlAccount = null;
        viewRlPhone.setOnClickListener(null);
        viewRlPhone = null;
        viewIvImgCode.setOnClickListener(null);
        viewIvImgCode = null;
        viewRlCommit.setOnClickListener(null);
        viewRlCommit = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewIvPasswordView.setOnClickListener(null);
        viewIvPasswordView = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
    }
}
