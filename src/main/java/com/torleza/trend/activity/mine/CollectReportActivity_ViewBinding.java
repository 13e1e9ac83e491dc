/*
 * Binds CollectReportActivity's title, list, refresh layout and no-data views from source, and
 * attaches debouncing listeners that forward clicks on the list, the refresh layout and the back
 * image to target.onViewClicked. The three clicked views are held in fields so unbind can detach
 * their listeners after nulling the target's fields. unbind works once and throws on a second
 * call.
 */
package com.torleza.trend.activity.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

/**
 * 功能：我的收藏-->报告
 */

public class CollectReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind, which is how a repeated unbind is detected.
   */
  private CollectReportActivity target;

  private View recyclerviewView;
  private View swiperefreshView;
  private View ivBackView;

  @UiThread
  public CollectReportActivity_ViewBinding(final CollectReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview' and method 'onViewClicked'");
    target.recyclerview = Utils.castView(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    recyclerviewView = view;
    // The list and the refresh layout also forward to onViewClicked, whose switch acts only on the
    // back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The back image has no field in the target, so it is looked up only for its listener and kept
    // in ivBackView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.swiperefresh = null;
    target.rlNodata = null;

    // Listeners are detached only after the target's fields are nulled, using the views kept in
    // this binding's own fields.
    recyclerviewView.setOnClickListener(null);
    recyclerviewView = null;
    swiperefreshView.setOnClickListener(null);
    swiperefreshView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
