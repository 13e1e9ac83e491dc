/*
 * Binds six views of a ClothingTrendFragment layout into the fragment's fields, with no click
 * handling: two RecyclerViews, two ViewPagers, a no-data container and its refresh image. The
 * constructor fails through Butter Knife when an id is missing or has another type. unbind clears
 * every field once and throws if called again.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class ClothingTrendFragment_ViewBinding implements Unbinder {
    private ClothingTrendFragment target;

    /**
     * No anonymous listener captures target here, so the parameter need not be final.
     */
    public ClothingTrendFragment_ViewBinding(ClothingTrendFragment target, View source) {
        this.target = target;

        target.mRcvTitle1 = Utils.findRequiredViewAsType(source, R.id.rcv_title_1, "field 'mRcvTitle1'", RecyclerView.class);
        target.mRcvTitle2 = Utils.findRequiredViewAsType(source, R.id.rcv_title_2, "field 'mRcvTitle2'", RecyclerView.class);
        target.mVpClothingTrend = Utils.findRequiredViewAsType(source, R.id.vp_clothing_trend, "field 'mVpClothingTrend'", ViewPager.class);
        target.mVpTrend = Utils.findRequiredViewAsType(source, R.id.vp_trend, "field 'mVpTrend'", ViewPager.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
        // The refresh image is bound with no listener, so this binding routes no click from it.
        target.mIvNoDataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'mIvNoDataRefresh'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClothingTrendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the guard above.
        this.target = null;

        target.mRcvTitle1 = null;
        target.mRcvTitle2 = null;
        target.mVpClothingTrend = null;
        target.mVpTrend = null;
        target.mRlNoData = null;
        target.mIvNoDataRefresh = null;
    }
}
