/*
 * Binds the five view fields of HotRecommendFragment from an inflated layout and later clears
 * them. The constructor looks up each field by id and type and requires it to be present. unbind
 * sets each field to null and drops the target.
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

public class HotRecommendFragment_ViewBinding implements Unbinder {
  private HotRecommendFragment target;

  public HotRecommendFragment_ViewBinding(HotRecommendFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    target.ivNodataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotRecommendFragment target = this.target;
    // The target is nulled on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swiperefresh = null;
    target.rlNodata = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
  }
}
