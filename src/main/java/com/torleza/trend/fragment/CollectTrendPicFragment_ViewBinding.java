/*
 * Wires the fragment's annotated view fields and its click handler to a layout's view tree, and
 * later undoes that wiring. The constructor looks up each required id in source and assigns it to
 * the target, and both clickable views forward clicks to onViewClicked through a debouncing
 * listener. unbind nulls the fields and removes the listeners, and it may only run once.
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

public class CollectTrendPicFragment_ViewBinding implements Unbinder {
    private CollectTrendPicFragment target;
    /**
     * Kept so unbind can remove the listeners from the same views that received them.
     */
    private View ivNodataRefreshView;
    private View rlNodataView;


    public CollectTrendPicFragment_ViewBinding(CollectTrendPicFragment target, View source) {
        this.target = target;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
        // One lookup serves both the field and the click listener; a missing id fails here with
        // the quoted description.
        View view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
        target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        ivNodataRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata' and method 'onViewClicked'");
        target.rlNodata = Utils.castView(view, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        rlNodataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CollectTrendPicFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.swiperefresh = null;
        target.ivNoData = null;
        target.tvNodataHint = null;
        target.ivNodataRefresh = null;
        target.rlNodata = null;

        ivNodataRefreshView.setOnClickListener(null);
        ivNodataRefreshView = null;
        rlNodataView.setOnClickListener(null);
        rlNodataView = null;
    }
}
