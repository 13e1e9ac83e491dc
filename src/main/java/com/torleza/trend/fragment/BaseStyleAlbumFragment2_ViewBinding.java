/*
 * Fills BaseStyleAlbumFragment2's view fields from views found by id under a given root and
 * forwards clicks on the refresh icon to target.onClick. The constructor sets the fields and
 * attaches the click listener; unbind reverses both and may run only once.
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

public class BaseStyleAlbumFragment2_ViewBinding implements Unbinder {
  private BaseStyleAlbumFragment2 target;

  /**
   * Kept so unbind can still reach the refresh icon to detach its listener after the target's
   * field is cleared.
   */
  private View refreshView;

  public BaseStyleAlbumFragment2_ViewBinding(final BaseStyleAlbumFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, so the layout must
    // contain all six views.
    target.mRcyTrendAlbum = Utils.findRequiredViewAsType(source, R.id.rcy_trend_album, "field 'mRcyTrendAlbum'", RecyclerView.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
    target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onClick'");
    target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
    refreshView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already handled, so
    // rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mRcvFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'mRcvFilter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseStyleAlbumFragment2 target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyTrendAlbum = null;
    target.mRlNodata = null;
    target.mTvNoDataHint = null;
    target.mIvNodataRefresh = null;
    target.swiperefresh = null;
    target.mRcvFilter = null;

    // The listener refers to target, so it is removed here through refreshView, which still holds
    // the icon.
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
