/*
 * Wires a PopAnalysisFragment to its inflated layout. The constructor looks up six required views
 * by id and stores them in the fragment's fields, and it fails if any view is absent or has the
 * wrong type. Clicks on the no-data refresh icon go to the fragment's onClick through a debouncing
 * listener. unbind reverses this once by clearing the fields and the listener; a second call
 * throws.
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

public class PopAnalysisFragment_ViewBinding implements Unbinder {
  private PopAnalysisFragment target;

  private View viewNodataRefresh;

  public PopAnalysisFragment_ViewBinding(final PopAnalysisFragment target, View source) {
    this.target = target;

    View view;
    target.mRcvAnalysis = Utils.findRequiredViewAsType(source, R.id.rcv_analysis, "field 'mRcvAnalysis'", RecyclerView.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
    target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
    // One lookup serves two uses: the description names both the field and the onClick binding, so
    // a failure message covers both.
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onClick'");
    target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
    // Kept here so unbind can still detach the click listener after the target's field has been
    // nulled.
    viewNodataRefresh = view;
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
    PopAnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.mRcvAnalysis = null;
    target.mRlNodata = null;
    target.mTvNoDataHint = null;
    target.mIvNodataRefresh = null;
    target.swiperefresh = null;
    target.mRcvFilter2 = null;

    viewNodataRefresh.setOnClickListener(null);
    viewNodataRefresh = null;
  }
}
