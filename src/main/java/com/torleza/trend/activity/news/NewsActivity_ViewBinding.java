/*
 * Connects NewsActivity's annotated fields to views in the inflated layout and routes clicks on
 * six views to its onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. For each clickable view it also keeps the view in a private field and
 * attaches a DebouncingOnClickListener. unbind reverses this: it nulls every bound field in the
 * activity, detaches the six listeners, and may run only once.
 */
package com.torleza.trend.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private NewsActivity target;

  /**
   * This field and the five below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewTopBack;

  private View viewFilter;

  private View viewCancel;

  private View viewAffirm;

  private View viewFilterBg;

  private View viewNodataRefresh;

  /**
   * findRequiredView fails with the quoted field and method description when an id is absent from
   * source, so every id here must exist in the layout.
   */
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_top_back, "field 'mIvBack'", ImageView.class);
    viewTopBack = view;
    // All six listeners call the same onViewClicked, which picks the action by switching on the
    // view id. The debouncing listener drops clicks that come in too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onViewClicked'");
    target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only a typed lookup and keep no extra reference.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'mRcy'", RecyclerView.class);
    target.mRcyCategory = Utils.findRequiredViewAsType(source, R.id.rcy_category, "field 'mRcyCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "field 'mTvAffirm' and method 'onViewClicked'");
    target.mTvAffirm = Utils.castView(view, R.id.tv_affirm, "field 'mTvAffirm'", TextView.class);
    viewAffirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'mLlFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_filter_bg, "field 'rlFilterBg' and method 'onViewClicked'");
    target.rlFilterBg = Utils.castView(view, R.id.rl_filter_bg, "field 'rlFilterBg'", RelativeLayout.class);
    viewFilterBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    viewNodataRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity callbacks that still run find these fields null, which is why loadNews
    // checks swiperefresh and rlNoData.
    target.mIvBack = null;
    target.mIvFilter = null;
    target.swiperefresh = null;
    target.mRcy = null;
    target.mRcyCategory = null;
    target.mTvCancel = null;
    target.mTvAffirm = null;
    target.mLlFilter = null;
    target.rlFilterBg = null;
    target.rlNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;

    // Each listener captures the activity, so detaching it stops the views from holding the
    // activity after unbinding.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAffirm.setOnClickListener(null);
    viewAffirm = null;
    viewFilterBg.setOnClickListener(null);
    viewFilterBg = null;
    viewNodataRefresh.setOnClickListener(null);
    viewNodataRefresh = null;
  }
}
