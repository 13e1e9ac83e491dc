/*
 * Binds the views of a BaseTrendFragment layout into the fragment's fields and routes clicks on
 * the no-data refresh image to its onViewClicked handler. The constructor looks up each view under
 * the given source root and fails through Butter Knife if an id is missing or has the wrong type.
 * unbind later clears those fields and detaches the listener. The two calls are meant to run once
 * each, in that order, and unbind rejects a second call.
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

public class BaseTrendFragment_ViewBinding implements Unbinder {
    private BaseTrendFragment target;

    /**
     * Held apart from target.ivNodataRefresh because unbind nulls the fragment's fields before it
     * detaches the click listener.
     */
    private View viewIvNodataRefresh;

    public BaseTrendFragment_ViewBinding(final BaseTrendFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
        target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        viewIvNodataRefresh = view;
        // The anonymous listener captures the fragment, so the view keeps the fragment reachable
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
        target.mRcyFilters = Utils.findRequiredViewAsType(source, R.id.rcy_filters, "field 'mRcyFilters'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseTrendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call hit the guard above.
        this.target = null;

        target.recyclerview = null;
        target.swiperefresh = null;
        target.ivNoData = null;
        target.tvNodataHint = null;
        target.ivNodataRefresh = null;
        target.rlNodata = null;
        target.mRcyFilters = null;

        viewIvNodataRefresh.setOnClickListener(null);
        viewIvNodataRefresh = null;
    }
}
