/*
 * Connects the fragment's annotated fields to views in an inflated layout: the constructor finds
 * each view by id, assigns it to the fragment, and routes taps on the refresh icon to the
 * fragment's onClick through a debouncing listener. unbind nulls those fields and detaches the
 * listener. It must be built after the layout is inflated, and unbind may run only once.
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

public class BaseClothingAlbumFragment_ViewBinding implements Unbinder {
    private BaseClothingAlbumFragment target;
    /**
     * Kept so unbind can remove the click listener after the fragment's fields are cleared.
     */
    private View nodataRefreshView;

    public BaseClothingAlbumFragment_ViewBinding(final BaseClothingAlbumFragment target, View source) {
        this.target = target;

        View view;
        target.mRcvFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'mRcvFilter2'", RecyclerView.class);
        target.mRcvClothingAlbum = Utils.findRequiredViewAsType(source, R.id.rcv_clothing_album, "field 'mRcvClothingAlbum'", RecyclerView.class);
        target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
        target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
        // The lookup throws if the id is missing; the quoted text names the field and method in
        // that error.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onClick'");
        target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
        nodataRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is nulled on the first unbind, so a second call throws IllegalStateException.
        BaseClothingAlbumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRcvFilter2 = null;
        target.mRcvClothingAlbum = null;
        target.mRlNodata = null;
        target.mTvNoDataHint = null;
        target.mIvNodataRefresh = null;
        target.swiperefresh = null;

        nodataRefreshView.setOnClickListener(null);
        nodataRefreshView = null;
    }
}
