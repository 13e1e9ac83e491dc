/*
 * Looks up TrendFragment's list, refresh layout, empty-state and filter views by id and assigns
 * them to its fields; unbind sets them back to null. No click handlers are attached, so only the
 * target reference needs keeping.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TrendFragment_ViewBinding implements Unbinder {
  private TrendFragment target;

  public TrendFragment_ViewBinding(TrendFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout, naming the field in the error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    target.ivNodataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrendFragment target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swiperefresh = null;
    target.rlNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rcyFilter = null;
    target.rlFilter = null;
  }
}
