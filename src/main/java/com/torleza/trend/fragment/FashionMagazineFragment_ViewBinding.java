/*
 * Binds views from a source view onto a FashionMagazineFragment's fields and routes taps on the
 * no-data refresh icon to the fragment's onClick. The constructor does all lookups and wiring at
 * once, and unbind reverses them: it clears each field and detaches the click listener.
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

public class FashionMagazineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private FashionMagazineFragment target;

    /**
     * Kept only so unbind can detach the listener from the refresh icon.
     */
    private View clickView;

    public FashionMagazineFragment_ViewBinding(final FashionMagazineFragment target, View source) {
        this.target = target;

        target.mRcyFashionMagazine = Utils.findRequiredViewAsType(source, R.id.rcy_fashion_magazine, "field 'mRcyFashionMagazine'", RecyclerView.class);
        target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
        target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
        // Looked up once as a plain view so that the same instance is both cast into the field and
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onClick'");
        target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
        clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.mRcvFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'mRcvFilter2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FashionMagazineFragment target = this.target;
        // A second call to unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRcyFashionMagazine = null;
        target.mRlNodata = null;
        target.mTvNoDataHint = null;
        target.mIvNodataRefresh = null;
        target.swiperefresh = null;
        target.mRcvFilter2 = null;

        // The anonymous listener captures the fragment, so detaching it stops the view from
        // keeping the fragment reachable.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
