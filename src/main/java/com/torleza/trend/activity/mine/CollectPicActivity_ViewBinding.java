/*
 * Wires CollectPicActivity's views to its fields and click handler through ButterKnife. The
 * constructor looks up each required view in source, casts it into the matching target field, and
 * attaches a debouncing listener that forwards clicks on the back image and the refresh layout to
 * target.onViewClicked. unbind reverses this once, nulling the fields and detaching both
 * listeners; a second call throws.
 */
package com.torleza.trend.activity.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

/**
 * 功能：我的收藏-->图片
 */
public class CollectPicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, so a null value marks bindings that were already released.
   */
  private CollectPicActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view after the target fields are
   * cleared.
   */
  private View ivBackView;
  private View swiperefreshView;

  @UiThread
  public CollectPicActivity_ViewBinding(final CollectPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if source has no view with this id, so
    // the layout must contain it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.swiperefresh, "field 'swiperefresh' and method 'onViewClicked'");
    target.swiperefresh = Utils.castView(view, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    swiperefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.swiperefresh = null;
    target.rlNodata = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    swiperefreshView.setOnClickListener(null);
    swiperefreshView = null;
  }
}
