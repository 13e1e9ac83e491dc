/*
 * Binds CollectMagazineFragment's view fields and click handlers to views found by id in the
 * inflated layout, and undoes this in unbind. The constructor looks up each required view, casts
 * it to the field's type and stores it on the fragment. The recycler view and the refresh icon get
 * debounced listeners that forward to onViewClicked. unbind must run only once per binding.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectMagazineFragment_ViewBinding implements Unbinder {
    private CollectMagazineFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are cleared.
     */
    private View viewRecyclerview;
    private View viewNodataRefresh;

    public CollectMagazineFragment_ViewBinding(final CollectMagazineFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is not present in source.
        view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview' and method 'onViewClicked'");
        target.recyclerview = Utils.castView(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        viewRecyclerview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
        target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        viewNodataRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectMagazineFragment target = this.target;
        // target is cleared on the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.swiperefresh = null;
        target.ivNoData = null;
        target.tvNodataHint = null;
        target.ivNodataRefresh = null;
        target.rlNodata = null;

        // The listeners capture the fragment, so removing them stops the views from keeping it
        // reachable.
        viewRecyclerview.setOnClickListener(null);
        viewRecyclerview = null;
        viewNodataRefresh.setOnClickListener(null);
        viewNodataRefresh = null;
    }
}
