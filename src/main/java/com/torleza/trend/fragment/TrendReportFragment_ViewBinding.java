/*
 * Binds the views of a trend report layout into fields of a TrendReportFragment and wires the
 * no-data refresh image to the fragment's onClick. The constructor fills six fields from the
 * source view and installs a debounced click listener. unbind nulls the same fields and detaches
 * that listener, and it works only once per binding, throwing on a second call.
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

public class TrendReportFragment_ViewBinding implements Unbinder {
  private TrendReportFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been nulled.
   */
  private View nodataRefreshView;

  public TrendReportFragment_ViewBinding(final TrendReportFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent or
    // the view has another type.
    target.mRcyTrendReport = Utils.findRequiredViewAsType(source, R.id.rcv_trend_report, "field 'mRcyTrendReport'", RecyclerView.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
    target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onClick'");
    target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
    nodataRefreshView = view;
    // The debouncing listener filters rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mRcyFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'mRcyFilter2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrendReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.mRcyTrendReport = null;
    target.mRlNodata = null;
    target.mTvNoDataHint = null;
    target.mIvNodataRefresh = null;
    target.swiperefresh = null;
    target.mRcyFilter2 = null;

    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;
  }
}
