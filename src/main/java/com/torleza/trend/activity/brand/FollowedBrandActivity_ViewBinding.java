/*
 * Butter Knife binding for FollowedBrandActivity. The constructor finds each required view in
 * source, assigns it to the activity's field and sends clicks on four of those views to
 * onViewClicked. unbind reverses this. It nulls the fields and detaches the listeners, and it can
 * run only once because a second call throws.
 */
package com.torleza.trend.activity.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.MyScrollView2;

public class FollowedBrandActivity_ViewBinding implements Unbinder {
    private FollowedBrandActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these four views.
     */
    private View viewIvTopBack;
    private View viewIvAdd2;
    private View viewIvAdd1;
    private View viewRlAdd;

    public FollowedBrandActivity_ViewBinding(final FollowedBrandActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'mIvTopBack' and method 'onViewClicked'");
        target.mIvTopBack = Utils.castView(view, R.id.iv_top_back, "field 'mIvTopBack'", ImageView.class);
        viewIvTopBack = view;
        // Each debounced listener drops clicks that come in quick succession and passes the rest
        // to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'mRcy'", RecyclerView.class);
        target.mScrollview = Utils
                .findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView2.class);
        // The layout id iv_add_2 is stored in the mIvAddHide field, which is the view the scroll
        // listener shows and hides.
        view = Utils.findRequiredView(source, R.id.iv_add_2, "field 'mIvAddHide' and method 'onViewClicked'");
        target.mIvAddHide = Utils.castView(view, R.id.iv_add_2, "field 'mIvAddHide'", ImageView.class);
        viewIvAdd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add_1, "field 'mIvAdd1' and method 'onViewClicked'");
        target.mIvAdd1 = Utils.castView(view, R.id.iv_add_1, "field 'mIvAdd1'", ImageView.class);
        viewIvAdd1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'mRlAdd' and method 'onViewClicked'");
        target.mRlAdd = Utils.castView(view, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
        viewRlAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNoData'", RelativeLayout.class);
        target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'mIvNoData'", ImageView.class);
    }

    @Override
    public void unbind() {
        FollowedBrandActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before any other work, so a repeated unbind hits the check above
        // and throws instead of running twice.
        this.target = null;

        target.mIvTopBack = null;
        target.mRcy = null;
        target.mScrollview = null;
        target.mIvAddHide = null;
        target.mIvAdd1 = null;
        target.mRlAdd = null;
        target.mRlNoData = null;
        target.mTvNoDataHint = null;
        target.mIvNoData = null;

        // Removing the listeners drops the views' references to the activity, which each anonymous
        // listener holds.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewIvAdd2.setOnClickListener(null);
        viewIvAdd2 = null;
        viewIvAdd1.setOnClickListener(null);
        viewIvAdd1 = null;
        viewRlAdd.setOnClickListener(null);
        viewRlAdd = null;
    }
}
