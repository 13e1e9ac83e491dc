/*
 * Fills the four view fields of JewelryTrendFragment from the inflated view, looked up by id and
 * type, and sets them back to null on unbind.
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

public class JewelryTrendFragment_ViewBinding implements Unbinder {
  private JewelryTrendFragment target;

  public JewelryTrendFragment_ViewBinding(JewelryTrendFragment target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has a different type; the quoted field
    // name appears in that error.
    target.mRcvTitle1 = Utils.findRequiredViewAsType(source, R.id.rcv_title_1, "field 'mRcvTitle1'", RecyclerView.class);
    target.mVpTrend = Utils.findRequiredViewAsType(source, R.id.vp_trend, "field 'mVpTrend'", ViewPager.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mIvNoDataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'mIvNoDataRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    JewelryTrendFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTitle1 = null;
    target.mVpTrend = null;
    target.mRlNoData = null;
    target.mIvNoDataRefresh = null;
  }
}
