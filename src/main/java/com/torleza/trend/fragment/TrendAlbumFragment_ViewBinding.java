/*
 * Connects TrendAlbumFragment's annotated view fields to views found by id in an inflated root,
 * and routes clicks on the retry icon to the fragment's onClick. The constructor fills the fields
 * and the listener; unbind nulls them and detaches the listener, and it may run only once.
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

public class TrendAlbumFragment_ViewBinding implements Unbinder {
  private TrendAlbumFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field is cleared.
   */
  private View nodataRefreshView;

  public TrendAlbumFragment_ViewBinding(final TrendAlbumFragment target, View source) {
    this.target = target;

    target.mRcyTrendAlbum = Utils.findRequiredViewAsType(source, R.id.rcy_trend_album, "field 'mRcyTrendAlbum'", RecyclerView.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
    target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onClick'");
    target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
    nodataRefreshView = view;
    // ButterKnife's debouncing listener ignores a click that comes in right after another one,
    // before calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mRcvFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'mRcvFilter2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrendAlbumFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRcyTrendAlbum = null;
    target.mRlNodata = null;
    target.mTvNoDataHint = null;
    target.mIvNodataRefresh = null;
    target.swiperefresh = null;
    target.mRcvFilter2 = null;

    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;

    this.target = null;
  }
}
