/*
 * Assigns the four @BindView fields of BagsTrendFragment from the inflated layout, and nulls them
 * again on unbind.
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

public class BagsTrendFragment_ViewBinding implements Unbinder {
  private BagsTrendFragment target;

  public BagsTrendFragment_ViewBinding(BagsTrendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so a layout change fails here.
    target.mRcvTitle1 = Utils.findRequiredViewAsType(source, R.id.rcv_title_1, "field 'mRcvTitle1'", RecyclerView.class);
    target.mVpTrend = Utils.findRequiredViewAsType(source, R.id.vp_trend, "field 'mVpTrend'", ViewPager.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mIvNoDataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'mIvNoDataRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    BagsTrendFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTitle1 = null;
    target.mVpTrend = null;
    target.mRlNoData = null;
    target.mIvNoDataRefresh = null;
  }
}
