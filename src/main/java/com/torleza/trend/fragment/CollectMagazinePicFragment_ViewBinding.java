/*
 * Connects CollectMagazinePicFragment's view fields and its onViewClicked handler to an inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and assigns
 * it to the fragment. unbind clears those fields and the two click listeners, and may run only
 * once.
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

public class CollectMagazinePicFragment_ViewBinding implements Unbinder {
  private CollectMagazinePicFragment target;

  /**
   * Kept so that unbind can detach the click listener that forwards to onViewClicked.
   */
  private View ivNodataRefreshView;

  private View rlNodataView;

  public CollectMagazinePicFragment_ViewBinding(final CollectMagazinePicFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    // This view serves both as a field and as a click target. It is looked up once, cast for the
    // field, and given a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    ivNodataRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_nodata is wired the same way; onViewClicked receives its clicks but acts only on the
    // refresh icon.
    view = Utils.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata' and method 'onViewClicked'");
    target.rlNodata = Utils.castView(view, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    rlNodataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectMagazinePicFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swiperefresh = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rlNodata = null;

    ivNodataRefreshView.setOnClickListener(null);
    ivNodataRefreshView = null;
    rlNodataView.setOnClickListener(null);
    rlNodataView = null;
  }
}
