/*
 * Connects CollectMagazineActivity's annotated view fields and click handler to its layout for
 * ButterKnife. The constructor looks up each required view in source, casts it and stores it on
 * the target. The back and retry views also get a debouncing listener that forwards to
 * onViewClicked. Those two views are kept so that unbind can clear their listeners after nulling
 * every field.
 */
package com.torleza.trend.activity.mine;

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

public class CollectMagazineActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private CollectMagazineActivity target;

  private View backView;
  private View nodataRefreshView;

  public CollectMagazineActivity_ViewBinding(final CollectMagazineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every listed id must exist in it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // A click that arrives right after another is dropped, so a fast double tap on back or retry
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    nodataRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CollectMagazineActivity target = this.target;
    // Calling unbind a second time throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivShare = null;
    target.tvSave = null;
    target.recyclerview = null;
    target.swiperefresh = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rlNodata = null;

    // The listeners are removed so the two views no longer hold a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;
  }
}
