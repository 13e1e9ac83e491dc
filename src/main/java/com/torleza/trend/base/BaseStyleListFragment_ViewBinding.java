/*
 * Connects the style list fragment to its layout in the same way. Nine view fields are looked up
 * and cast, and the no-data area and the add-style row forward clicks to onViewClicked through a
 * debouncing listener. The two clickable views are kept so that unbind can detach their listeners.
 * unbind nulls all nine fields and throws if it is called again.
 */
package com.torleza.trend.base;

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

public class BaseStyleListFragment_ViewBinding implements Unbinder {
  private BaseStyleListFragment target;

  private View noDataView;

  private View addStyleView;

  public BaseStyleListFragment_ViewBinding(final BaseStyleListFragment target, View source) {
    this.target = target;

    View view;
    // Every id here is required, so the layout must contain all nine or construction throws.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    // rl_no_data is both a field and a click source, so the view is also kept in noDataView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData' and method 'onViewClicked'");
    target.rlNoData = Utils.castView(view, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    this.noDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_nodata_refresh = Utils.findRequiredViewAsType(source, R.id.rl_nodata_refresh, "field 'rl_nodata_refresh'", RelativeLayout.class);
    target.ivNodataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_style, "field 'rlAddStyle' and method 'onViewClicked'");
    target.rlAddStyle = Utils.castView(view, R.id.rl_add_style, "field 'rlAddStyle'", RelativeLayout.class);
    this.addStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseStyleListFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swiperefresh = null;
    target.rlNoData = null;
    target.rl_nodata_refresh = null;
    target.ivNodataRefresh = null;
    target.iv = null;
    target.tv = null;
    target.ivAdd = null;
    target.rlAddStyle = null;

    // Detaching the listeners stops these views from calling onViewClicked on the unbound
    // fragment.
    noDataView.setOnClickListener(null);
    noDataView = null;
    addStyleView.setOnClickListener(null);
    addStyleView = null;
  }
}
