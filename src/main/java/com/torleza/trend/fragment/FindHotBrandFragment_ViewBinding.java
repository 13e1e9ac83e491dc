/*
 * Fills the ten view fields of FindHotBrandFragment from its inflated layout and clears them
 * again. Unlike FindFragment_ViewBinding it installs no listeners, so unbind only nulls fields;
 * the target field doubles as the marker that the bindings are still active.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

public class FindHotBrandFragment_ViewBinding implements Unbinder {
    private FindHotBrandFragment target;

    /**
     * Each lookup throws IllegalStateException if its id is missing from source or has another
     * class; lookups run in order, so a failure leaves earlier fields set and later ones unset.
     * mIvBg requires a RoundedImageView.
     */
    public FindHotBrandFragment_ViewBinding(FindHotBrandFragment target, View source) {
        this.target = target;

        target.mHotBrandIv1 = Utils.findRequiredViewAsType(source, R.id.iv_hotBrand_1, "field 'mHotBrandIv1'", ImageView.class);
        target.mHotBrandIv2 = Utils.findRequiredViewAsType(source, R.id.iv_hotBrand_2, "field 'mHotBrandIv2'", ImageView.class);
        target.mHotBrandIv3 = Utils.findRequiredViewAsType(source, R.id.iv_hotBrand_3, "field 'mHotBrandIv3'", ImageView.class);
        target.mHotBrandIv4 = Utils.findRequiredViewAsType(source, R.id.iv_hotBrand_4, "field 'mHotBrandIv4'", ImageView.class);
        target.mHotBrandIv5 = Utils.findRequiredViewAsType(source, R.id.iv_hotBrand_5, "field 'mHotBrandIv5'", ImageView.class);
        target.rv_collection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rv_collection'", RelativeLayout.class);
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", RoundedImageView.class);
        target.mTvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'mTvBrandName'", TextView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Takes target into a local, throws if it is already null so a second call fails at once,
        // then clears it before nulling the fragment's fields.
        FindHotBrandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHotBrandIv1 = null;
        target.mHotBrandIv2 = null;
        target.mHotBrandIv3 = null;
        target.mHotBrandIv4 = null;
        target.mHotBrandIv5 = null;
        target.rv_collection = null;
        target.mIvBg = null;
        target.mTvBrandName = null;
        target.mTvCollect = null;
        target.mIvCollect = null;
    }
}
