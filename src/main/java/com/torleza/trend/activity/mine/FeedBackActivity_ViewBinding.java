/*
 * Connects FeedBackActivity's fields to its layout and sends nine clickable views to the single
 * onViewClicked, which gets the tapped view to tell them apart. A view that is both a field and a
 * click target is found once with findRequiredView, then cast, stored and given a listener. Views
 * that are only read use findRequiredViewAsType. Views that are only clicked (rl_type, tv_cancel,
 * tv_confirm) get no field. The view references kept here exist so unbind can clear the listeners,
 * after which the activity's bound fields are all null.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.WheelView;

/**
 * Binds FeedBackActivity's views and sends clicks on the type row, the picker buttons, the
 * picture views, back and the two save buttons to its onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and read once by unbind. The click listeners close over the
     * constructor parameter instead, so nulling this field alone would not release the activity.
     */
    private FeedBackActivity target;

    /**
     * One reference per click target, nine in all. Each is set in the constructor and nulled in
     * unbind after its listener is removed.
     */
    private View viewIvBack;
    private View viewIvDelete;
    private View viewRlBigPic;
    private View viewRlSaveGray;
    private View viewRlSave;
    private View viewRlBg;
    private View viewRlType;
    private View viewTvCancel;
    private View viewTvConfirm;

    /**
     * source is the root to search; ButterKnife.bind(activity) passes the window's decor view.
     * Each lookup throws IllegalStateException with the quoted description if the id is missing
     * or, for casts, the view has the wrong type.
     */
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Debounced: a second tap before the main thread runs the re-enable post is dropped. The
        // flag is shared by all DebouncingOnClickListener instances, so a tap on another view in
        // that window is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
        // iv_delete and rl_big_pic are both fields and click targets. Each is found once, and the
        // same View object is cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        viewIvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_big_pic, "field 'rlBigPic' and method 'onViewClicked'");
        target.rlBigPic = Utils.castView(view, R.id.rl_big_pic, "field 'rlBigPic'", RelativeLayout.class);
        viewRlBigPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The views from here through tvTypeInput are bound for reading only and get no listener.
        target.rlChoiceQuestion = Utils.findRequiredViewAsType(source, R.id.rl_choice_question, "field 'rlChoiceQuestion'", RelativeLayout.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WheelView.class);
        target.tvTypeInput = Utils.findRequiredViewAsType(source, R.id.tv_type_input, "field 'tvTypeInput'", TextView.class);
        // rl_save_gray and rl_save go to the same handler. Any difference in what they do has to
        // come from the view id passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_save_gray, "field 'rlSaveGray' and method 'onViewClicked'");
        target.rlSaveGray = Utils.castView(view, R.id.rl_save_gray, "field 'rlSaveGray'", RelativeLayout.class);
        viewRlSaveGray = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        viewRlSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Eleven read-only bindings follow and none gets a listener. A missing id or a view of
        // another type still makes the constructor throw.
        target.rlQuestionTop = Utils.findRequiredViewAsType(source, R.id.rl_question_top, "field 'rlQuestionTop'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
        target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_input_num, "field 'tvInputNum'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // rl_bg is a field and a click target, so a tap on it reaches onViewClicked just as the
        // buttons do.
        view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onViewClicked'");
        target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        viewRlBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_type, tv_cancel and tv_confirm have no activity field, so their View is kept only
        // here, where unbind needs it to remove the listener.
        view = Utils.findRequiredView(source, R.id.rl_type, "method 'onViewClicked'");
        viewRlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still has the
        // activity to write to.
        FeedBackActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is nulled. Touching one of these views from the activity
        // after unbind gives a NullPointerException, not a stale view.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivBig = null;
        target.ivDelete = null;
        target.rlBigPic = null;
        target.rlChoiceQuestion = null;
        target.wv = null;
        target.tvTypeInput = null;
        target.rlSaveGray = null;
        target.rlSave = null;
        target.rlQuestionTop = null;
        target.tvType = null;
        target.etName = null;
        target.tvName = null;
        target.etPhone = null;
        target.tvPhone = null;
        target.etCompany = null;
        target.tvCompany = null;
        target.etMemo = null;
        target.tvInputNum = null;
        target.recyclerview = null;
        target.rlBg = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvDelete.setOnClickListener(null);
        viewIvDelete = null;
        viewRlBigPic.setOnClickListener(null);
        viewRlBigPic = null;
        viewRlSaveGray.setOnClickListener(null);
        viewRlSaveGray = null;
        viewRlSave.setOnClickListener(null);
        viewRlSave = null;
        viewRlBg.setOnClickListener(null);
        viewRlBg = null;
        viewRlType.setOnClickListener(null);
        viewRlType = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
