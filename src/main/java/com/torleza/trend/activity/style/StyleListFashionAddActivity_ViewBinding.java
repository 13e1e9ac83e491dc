/*
 * Connects StyleListFashionAddActivity to its layout. The constructor fills twenty-eight activity
 * fields, among them six RecyclerViews, and gives eight of those views debounced click listeners
 * that all call the activity's single onViewClicked, which must branch on the tapped view's id.
 * Each clickable view also has a field. A missing id or mismatched type makes the lookup throw
 * during construction, so field types and layout must agree. unbind nulls the fields, detaches the
 * eight listeners, and can run only once.
 */
package com.torleza.trend.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

/**
 * Binds StyleListFashionAddActivity's views and sends clicks on back, category, season,
 * industry, the more-panel background, cancel, affirm and save to its onViewClicked.
 */
public class StyleListFashionAddActivity_ViewBinding implements Unbinder {
    /**
     * Used by unbind to reach the fields. The listeners capture the constructor parameter, not
     * this field, so clearing it does not detach them.
     */
    private StyleListFashionAddActivity target;

    /**
     * Stored click targets, one per listener, read only by unbind.
     */
    private View viewIvBack;
    private View viewIvCategory;
    private View viewRlSeason;
    private View viewRlIndustry;
    private View viewRlMoreBg;
    private View viewTvCancel;
    private View viewTvAffirm;
    private View viewRlSave;

    public StyleListFashionAddActivity_ViewBinding(final StyleListFashionAddActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws with this description in its message when the id is absent; castView
        // then requires an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // All eight listeners forward the tapped view itself, so onViewClicked can read its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The RecyclerViews are bound as plain fields; this class sets no adapter or layout
        // manager on them.
        target.rcyTime = Utils.findRequiredViewAsType(source, R.id.rcy_time, "field 'rcyTime'", RecyclerView.class);
        target.rcyGender = Utils.findRequiredViewAsType(source, R.id.rcy_gender, "field 'rcyGender'", RecyclerView.class);
        // The category image takes taps, while rcyCategory below is a plain field.
        view = Utils.findRequiredView(source, R.id.iv_category, "field 'ivCategory' and method 'onViewClicked'");
        target.ivCategory = Utils.castView(view, R.id.iv_category, "field 'ivCategory'", ImageView.class);
        viewIvCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcyCategory = Utils.findRequiredViewAsType(source, R.id.rcy_category, "field 'rcyCategory'", RecyclerView.class);
        // The season and industry rows take taps. ivSeason, tvChoiceSeason, ivIndustry and
        // tvChoiceIndustry, bound near the end, are plain fields.
        view = Utils.findRequiredView(source, R.id.rl_season, "field 'rlSeason' and method 'onViewClicked'");
        target.rlSeason = Utils.castView(view, R.id.rl_season, "field 'rlSeason'", RelativeLayout.class);
        viewRlSeason = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcySeason = Utils.findRequiredViewAsType(source, R.id.rcy_season, "field 'rcySeason'", RecyclerView.class);
        target.llStyleAddBottom = Utils.findRequiredViewAsType(source, R.id.ll_style_add_bottom, "field 'llStyleAddBottom'", LinearLayout.class);
        target.tvSubGender = Utils.findRequiredViewAsType(source, R.id.tv_sub_gender, "field 'tvSubGender'", TextView.class);
        target.rcySubGender = Utils.findRequiredViewAsType(source, R.id.rcy_sub_gender, "field 'rcySubGender'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_industry, "field 'rlIndustry' and method 'onViewClicked'");
        target.rlIndustry = Utils.castView(view, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
        viewRlIndustry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcyIndustry = Utils.findRequiredViewAsType(source, R.id.rcy_industry, "field 'rcyIndustry'", RecyclerView.class);
        // rlMoreBg is both a field and a click target, so a tap on it reaches onViewClicked like
        // any button.
        view = Utils.findRequiredView(source, R.id.rl_more_bg, "field 'rlMoreBg' and method 'onViewClicked'");
        target.rlMoreBg = Utils.castView(view, R.id.rl_more_bg, "field 'rlMoreBg'", RelativeLayout.class);
        viewRlMoreBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and affirm are separate click targets; onViewClicked must branch on their two
        // ids.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'tvAffirm' and method 'onViewClicked'");
        target.tvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
        viewTvAffirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llStyleAddMore = Utils.findRequiredViewAsType(source, R.id.ll_style_add_more, "field 'llStyleAddMore'", LinearLayout.class);
        // The layout must use the app's RoundedImageView here, or the typed lookup throws.
        target.ivSaveBg = Utils.findRequiredViewAsType(source, R.id.iv_saveBg, "field 'ivSaveBg'", RoundedImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        // findRequiredView has no cast here: viewLine is typed as a plain View, so any view class
        // works for this id.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // The save row takes taps; tvSave and ivSaveBg are plain fields.
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        viewRlSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSeason = Utils.findRequiredViewAsType(source, R.id.iv_season, "field 'ivSeason'", ImageView.class);
        target.tvChoiceSeason = Utils.findRequiredViewAsType(source, R.id.tv_choice_season, "field 'tvChoiceSeason'", TextView.class);
        target.ivIndustry = Utils.findRequiredViewAsType(source, R.id.iv_industry, "field 'ivIndustry'", ImageView.class);
        target.tvChoiceIndustry = Utils.findRequiredViewAsType(source, R.id.tv_choice_industry, "field 'tvChoiceIndustry'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Last lookup. From here all twenty-eight fields are non-null until unbind.
        target.tvStyleMore = Utils.findRequiredViewAsType(source, R.id.tv_style_more, "field 'tvStyleMore'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the nulling below after this.target is
        // cleared.
        StyleListFashionAddActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-eight fields are nulled in constructor order, so each new binding needs a
        // matching line here.
        target.ivBack = null;
        target.tvTitle = null;
        target.rcyTime = null;
        target.rcyGender = null;
        target.ivCategory = null;
        target.rcyCategory = null;
        target.rlSeason = null;
        target.rcySeason = null;
        target.llStyleAddBottom = null;
        target.tvSubGender = null;
        target.rcySubGender = null;
        target.rlIndustry = null;
        target.rcyIndustry = null;
        target.rlMoreBg = null;
        target.tvCancel = null;
        target.tvAffirm = null;
        target.llStyleAddMore = null;
        target.ivSaveBg = null;
        target.ivMore = null;
        target.viewLine = null;
        target.tvConfirm = null;
        target.rlSave = null;
        target.ivSeason = null;
        target.tvChoiceSeason = null;
        target.ivIndustry = null;
        target.tvChoiceIndustry = null;
        target.tvSave = null;
        target.tvStyleMore = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvBack.setOnClickListener(null);
        // The stored View is dropped too, so this object keeps no views after unbind.
        viewIvBack = null;
        viewIvCategory.setOnClickListener(null);
        viewIvCategory = null;
        viewRlSeason.setOnClickListener(null);
        viewRlSeason = null;
        viewRlIndustry.setOnClickListener(null);
        viewRlIndustry = null;
        viewRlMoreBg.setOnClickListener(null);
        viewRlMoreBg = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvAffirm.setOnClickListener(null);
        viewTvAffirm = null;
        viewRlSave.setOnClickListener(null);
        // Eight detach steps, one for each setOnClickListener call in the constructor.
        viewRlSave = null;
    }
}
