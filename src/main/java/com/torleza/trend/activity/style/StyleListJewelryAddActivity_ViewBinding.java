/*
 * Wires a layout that is already inflated under source to the activity. The constructor finds each
 * required view by id, casts it and stores it in the activity's field. For the seven clickable
 * views it also keeps the view here and sets a listener that forwards to target.onViewClicked.
 * unbind reverses all of this: it nulls the activity's fields, then removes each stored listener.
 * So the constructor must run once the views exist, and unbind at most once after that.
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
 * Binds StyleListJewelryAddActivity's views and sends clicks on back, material, category,
 * save, the more-panel background, cancel and affirm to its onViewClicked.
 */
public class StyleListJewelryAddActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which reads it into a local, clears it and uses the copy to null the
     * activity's fields; null here marks the binding as already released.
     */
    private StyleListJewelryAddActivity target;

    /**
     * Clickable views are kept apart from the activity's fields because unbind nulls those fields
     * first and still needs these views afterwards to remove the click listeners.
     */
    private View viewIvBack;
    private View viewRlMaterial;
    private View viewRlCategory;
    private View viewRlSave;
    private View viewTvCancel;
    private View viewTvAffirm;
    private View viewRlMoreBg;

    /**
     * Every id below must exist under source. findRequiredView throws IllegalStateException naming
     * the field when an id is missing, and castView throws when the view found is not of the
     * declared class. Binding stops at the first failure, and the fields bound before it stay set.
     */
    public StyleListJewelryAddActivity_ViewBinding(final StyleListJewelryAddActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as plain View first, then cast for the activity's field, and
        // kept uncast in viewIvBack for unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // next runs, so a double tap does not fire twice. The clicked view p0 is passed on, since
        // all seven listeners call the same method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click binding use findRequiredViewAsType, which finds and casts in one
        // step. They are not kept here, because unbind only has to null their fields.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.rcyTime = Utils.findRequiredViewAsType(source, R.id.rcy_time, "field 'rcyTime'", RecyclerView.class);
        target.rcyColumn = Utils.findRequiredViewAsType(source, R.id.rcy_column, "field 'rcyColumn'", RecyclerView.class);
        target.tvChildColumn = Utils.findRequiredViewAsType(source, R.id.tv_child_column, "field 'tvChildColumn'", TextView.class);
        target.rcyChildColumn = Utils.findRequiredViewAsType(source, R.id.rcy_child_column, "field 'rcyChildColumn'", RecyclerView.class);
        target.rcyMaterial = Utils.findRequiredViewAsType(source, R.id.rcy_material, "field 'rcyMaterial'", RecyclerView.class);
        target.rcyCategory = Utils.findRequiredViewAsType(source, R.id.rcy_category, "field 'rcyCategory'", RecyclerView.class);
        target.ivMaterial = Utils.findRequiredViewAsType(source, R.id.iv_material, "field 'ivMaterial'", ImageView.class);
        target.tvChoiceMaterial = Utils.findRequiredViewAsType(source, R.id.tv_choice_material, "field 'tvChoiceMaterial'", TextView.class);
        // The material row takes the same three steps as back, and its listener's view is stored
        // in viewRlMaterial.
        view = Utils.findRequiredView(source, R.id.rl_material, "field 'rlMaterial' and method 'onViewClicked'");
        target.rlMaterial = Utils.castView(view, R.id.rl_material, "field 'rlMaterial'", RelativeLayout.class);
        viewRlMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", ImageView.class);
        target.tvChoiceCategory = Utils.findRequiredViewAsType(source, R.id.tv_choice_category, "field 'tvChoiceCategory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
        target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
        viewRlCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llStyleAddBottom = Utils.findRequiredViewAsType(source, R.id.ll_style_add_bottom, "field 'llStyleAddBottom'", LinearLayout.class);
        // The cast checks against the app's own RoundedImageView, so binding fails if iv_save_bg
        // in the layout is a plain ImageView.
        target.ivSaveBg = Utils.findRequiredViewAsType(source, R.id.iv_save_bg, "field 'ivSaveBg'", RoundedImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        viewRlSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llStyleAddMore = Utils.findRequiredViewAsType(source, R.id.ll_style_add_more, "field 'llStyleAddMore'", LinearLayout.class);
        target.tvStyleMore = Utils.findRequiredViewAsType(source, R.id.tv_style_more, "field 'tvStyleMore'", TextView.class);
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
        // viewLine is typed as plain View, so findRequiredView alone is enough and no cast is
        // made.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // Clicks on the more-panel background also go to onViewClicked, with this view as the
        // argument.
        view = Utils.findRequiredView(source, R.id.rl_more_bg, "field 'rlMoreBg' and method 'onViewClicked'");
        target.rlMoreBg = Utils.castView(view, R.id.rl_more_bg, "field 'rlMoreBg'", RelativeLayout.class);
        viewRlMoreBg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * After this returns, the activity's view fields read null, so the activity must not use them
     * once unbind has run.
     */
    @Override
    public void unbind() {
        StyleListJewelryAddActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field lets the activity outlive its layout without keeping those
        // views reachable.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvConfirm = null;
        target.rcyTime = null;
        target.rcyColumn = null;
        target.tvChildColumn = null;
        target.rcyChildColumn = null;
        target.rcyMaterial = null;
        target.rcyCategory = null;
        target.ivMaterial = null;
        target.tvChoiceMaterial = null;
        target.rlMaterial = null;
        target.ivCategory = null;
        target.tvChoiceCategory = null;
        target.rlCategory = null;
        target.llStyleAddBottom = null;
        target.ivSaveBg = null;
        target.ivMore = null;
        target.tvSave = null;
        target.rlSave = null;
        target.llStyleAddMore = null;
        target.tvStyleMore = null;
        target.tvCancel = null;
        target.tvAffirm = null;
        target.viewLine = null;
        target.rlMoreBg = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvBack.setOnClickListener(null);
        // Each stored view is nulled right after its listener is removed, so this binding holds no
        // view once unbind returns.
        viewIvBack = null;
        viewRlMaterial.setOnClickListener(null);
        viewRlMaterial = null;
        viewRlCategory.setOnClickListener(null);
        viewRlCategory = null;
        viewRlSave.setOnClickListener(null);
        viewRlSave = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvAffirm.setOnClickListener(null);
        viewTvAffirm = null;
        viewRlMoreBg.setOnClickListener(null);
        viewRlMoreBg = null;
    }
}
