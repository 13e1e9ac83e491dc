/*
 * Binds the search-result screen's views into SearchResultActivity: back and filter buttons, tab
 * and filter lists, the empty-state panel, the refresh layout, the result lists and the keyword
 * text. Six views get a click listener that forwards to the activity's onViewClicked. That method
 * therefore receives every tap and must branch on the view id. The constructor does all lookups at
 * once and fails fast on any missing id. It stores each clickable view in a private field so that
 * unbind can later detach its listener. unbind nulls the activity fields first, then clears the
 * listeners, and may be called only once.
 */
package com.torleza.trend.activity.search;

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

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
   */
  private SearchResultActivity activity;

  /**
   * There is one field for each view that gets a listener in the constructor. Adding a clickable
   * view needs a matching field here and a matching cleanup pair in unbind, or its listener keeps
   * the activity reachable.
   */
  private View ivTopBackView;
  private View ivFilterHideView;
  private View ivFilterView;
  private View ivNodataRefreshView;
  private View tvSearchKeyword1View;
  private View ivSearch1View;

  public SearchResultActivity_ViewBinding(final SearchResultActivity activity, View view) {
    this.activity = activity;

    // A view that both fills a field and takes a click is fetched untyped first, then cast.
    // castView reports the field name if the found view is not the expected class.
    View view1 = Utils.findRequiredView(view, R.id.iv_top_back, "field 'mIvBack' and method 'onViewClicked'");
    activity.mIvBack = Utils.castView(view1, R.id.iv_top_back, "field 'mIvBack'", ImageView.class);
    ivTopBackView = view1;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.iv_filter_hide, "field 'mIvFilterHide' and method 'onViewClicked'");
    activity.mIvFilterHide = Utils.castView(view2, R.id.iv_filter_hide, "field 'mIvFilterHide'", ImageView.class);
    ivFilterHideView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    // A view with no click handling is looked up and type-checked in a single call and needs no
    // cleanup beyond nulling its field.
    activity.mRcyTab = Utils.findRequiredViewAsType(view, R.id.rcy_tab, "field 'mRcyTab'", RecyclerView.class);
    View view3 = Utils.findRequiredView(view, R.id.iv_filter, "field 'mIvFilter' and method 'onViewClicked'");
    activity.mIvFilter = Utils.castView(view3, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    ivFilterView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    activity.rcyFilter = Utils.findRequiredViewAsType(view, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    activity.rlFilter = Utils.findRequiredViewAsType(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    activity.rcyFilterHide = Utils.findRequiredViewAsType(view, R.id.rcy_filter_hide, "field 'rcyFilterHide'", RecyclerView.class);
    activity.rlFilterHide = Utils.findRequiredViewAsType(view, R.id.rl_filter_hide, "field 'rlFilterHide'", RelativeLayout.class);
    activity.rlNodata = Utils.findRequiredViewAsType(view, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    activity.tvNodataHint = Utils.findRequiredViewAsType(view, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    View view4 = Utils.findRequiredView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    activity.ivNodataRefresh = Utils.castView(view4, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    ivNodataRefreshView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    // The refresh container is a SmartRefreshLayout rather than a platform view, so the layout's
    // element for this id must be that class or the cast check fails.
    activity.swiperefresh = Utils.findRequiredViewAsType(view, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    activity.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    activity.recyclerview_trend = Utils.findRequiredViewAsType(view, R.id.recyclerview_trend, "field 'recyclerview_trend'", RecyclerView.class);
    activity.rlTab = Utils.findRequiredViewAsType(view, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    View view5 = Utils.findRequiredView(view, R.id.tv_search_keyword_1, "field 'tvSearchKeyword1' and method 'onViewClicked'");
    activity.tvSearchKeyword1 = Utils.castView(view5, R.id.tv_search_keyword_1, "field 'tvSearchKeyword1'", TextView.class);
    tvSearchKeyword1View = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    activity.mIvBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    // The search icon has no activity field, so its description names only the method. The view is
    // kept solely in ivSearch1View so its listener can be removed.
    View view6 = Utils.findRequiredView(view, R.id.iv_search_1, "method 'onViewClicked'");
    ivSearch1View = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the field before any other work makes a second
    // unbind throw straight away instead of nulling fields twice.
    SearchResultActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.mIvBack = null;
    target.mIvFilterHide = null;
    target.mRcyTab = null;
    target.mIvFilter = null;
    target.rcyFilter = null;
    target.rlFilter = null;
    target.rcyFilterHide = null;
    target.rlFilterHide = null;
    target.rlNodata = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.swiperefresh = null;
    target.recyclerview = null;
    target.recyclerview_trend = null;
    target.rlTab = null;
    target.tvSearchKeyword1 = null;
    target.mIvBg = null;

    // Each listener is detached before its reference is dropped; the view itself can outlive this
    // binding and would otherwise keep the activity alive through the listener.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivFilterHideView.setOnClickListener(null);
    ivFilterHideView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivNodataRefreshView.setOnClickListener(null);
    ivNodataRefreshView = null;
    tvSearchKeyword1View.setOnClickListener(null);
    tvSearchKeyword1View = null;
    ivSearch1View.setOnClickListener(null);
    ivSearch1View = null;
  }
}
