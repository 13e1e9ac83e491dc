/*
 * Connects UserDataActivity's fields to its layout and sends seven views to one onViewClicked that
 * receives the tapped view: the avatar, category row, save, back, the two picker buttons and
 * rl_bg. Each lookup must succeed or the constructor throws, so the layout has to hold every id
 * listed here with a compatible type. Reading a field before this constructor runs, or after
 * unbind, gives null. unbind nulls all fields and removes the seven listeners.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.WheelView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

/**
 * Binds UserDataActivity's views and sends clicks on the avatar, the picker buttons, save,
 * category row, back and the dimmed background to its onViewClicked.
 */
public class UserDataActivity_ViewBinding implements Unbinder {
    /**
     * The activity to write into. The listeners capture the constructor parameter, so they still
     * reach the activity until unbind removes them.
     */
    private UserDataActivity target;

    /**
     * Kept only for unbind. Each of the seven click targets must have its listener cleared, and
     * unbind nulls the activity fields before it reaches the listeners.
     */
    private View viewIvHead;
    private View viewRlCategory;
    private View viewRlSave;
    private View viewIvBack;
    private View viewTvCancel;
    private View viewTvConfirm;
    private View viewRlBg;

    /**
     * A lookup throws IllegalStateException naming the field or method when the id is absent from
     * source or the view is not of the requested class. Binding stops at the first failure, and
     * fields set before it stay set.
     */
    public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field, cast to RoundedImageView, and a click target, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Row containers bound for reading only; rl_category below is the one row that also takes
        // clicks.
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        target.rlTrade = Utils.findRequiredViewAsType(source, R.id.rl_trade, "field 'rlTrade'", RelativeLayout.class);
        target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
        target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
        viewRlCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These inputs are bound as EditText, so a layout that uses a plain TextView for any of
        // these ids makes the constructor throw.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        // rl_save is cast and stored before its listener is attached, so the activity field and
        // the click target are the same View.
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        viewRlSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quoted names only appear in exception messages. Renaming a field on the activity
        // means changing the assignment target here as well.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Bound as MyScrollView2, so the view at scroll_view must be that class or a subclass of
        // it.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", MyScrollView2.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // etAccount is cast to TextView, not EditText like the other et fields, so the layout may
        // give it any TextView, EditText included.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        target.rlChoiceCategory = Utils.findRequiredViewAsType(source, R.id.rl_choice_category, "field 'rlChoiceCategory'", RelativeLayout.class);
        target.tvChoiceCategory = Utils.findRequiredViewAsType(source, R.id.tv_choice_category, "field 'tvChoiceCategory'", TextView.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WheelView.class);
        // Both picker buttons are stored as fields as well as click targets, unlike in the
        // feedback binder, where they have no field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCategoryTop = Utils.findRequiredViewAsType(source, R.id.rl_category_top, "field 'rlCategoryTop'", RelativeLayout.class);
        // rl_bg takes clicks too, so a tap on it goes to the same handler as the picker buttons.
        view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onViewClicked'");
        target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        viewRlBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The label TextViews are bound last and only read. They share ids such as tv_phone and
        // tv_name with other screens, which causes no clash because each binder searches only its
        // own source.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be nulled after this.target is cleared.
        UserDataActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the order they were bound, all of them, so nothing on the activity
        // points into the old view tree.
        target.ivHead = null;
        target.rlName = null;
        target.rlPhone = null;
        target.rlAccount = null;
        target.rlCompany = null;
        target.rlTrade = null;
        target.rlPosition = null;
        target.rlCategory = null;
        target.etName = null;
        target.etPhone = null;
        target.etCompany = null;
        target.etTrade = null;
        target.etPosition = null;
        target.rlSave = null;
        target.rlTop = null;
        target.ivBack = null;
        target.mTvTitle = null;
        target.mScrollView = null;
        target.ivBg = null;
        target.etAccount = null;
        target.rlAll = null;
        target.rlChoiceCategory = null;
        target.tvChoiceCategory = null;
        target.wv = null;
        target.tvCancel = null;
        target.tvConfirm = null;
        target.rlCategoryTop = null;
        target.rlBg = null;
        target.tvPhone = null;
        target.tvName = null;
        target.tvAccount = null;
        target.tvCompany = null;
        target.tvTrade = null;
        target.tvPosition = null;
        target.tvCategory = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewRlCategory.setOnClickListener(null);
        viewRlCategory = null;
        viewRlSave.setOnClickListener(null);
        viewRlSave = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
        viewRlBg.setOnClickListener(null);
        viewRlBg = null;
    }
}
