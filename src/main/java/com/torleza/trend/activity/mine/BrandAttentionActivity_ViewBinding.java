/*
 * Connects a BrandAttentionActivity to its inflated layout. The constructor looks up eight views
 * by ID, stores them in the activity's fields, and sends clicks on four of them to the activity's
 * single onClick method. It keeps its own references to those four clickable views so that unbind
 * can detach their listeners later. unbind may run only once: it nulls the activity's fields and
 * the listeners, so the views no longer point back to the activity.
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

public class BrandAttentionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here is how a second unbind call is detected.
   */
  private BrandAttentionActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, so unbind can still
   * reach them after those fields are set to null.
   */
  private View addBrandView;

  private View nodataRefreshView;

  private View attentionScreenView;

  private View rvBackView;

  public BrandAttentionActivity_ViewBinding(final BrandAttentionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in source; the quoted text only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.rv_back, "field 'mRvBack' and method 'onClick'");
    target.mRvBack = Utils.castView(view, R.id.rv_back, "field 'mRvBack'", RelativeLayout.class);
    rvBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attention_screen, "field 'mIvAttentionScreen' and method 'onClick'");
    target.mIvAttentionScreen = Utils.castView(view, R.id.iv_attention_screen, "field 'mIvAttentionScreen'", ImageView.class);
    attentionScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and need no extra reference.
    target.mRcyBrand = Utils.findRequiredViewAsType(source, R.id.rcy_brand, "field 'mRcyBrand'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
    target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onClick'");
    target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
    nodataRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_brand, "field 'mIvAddBrand' and method 'onClick'");
    target.mIvAddBrand = Utils.castView(view, R.id.iv_add_brand, "field 'mIvAddBrand'", ImageView.class);
    addBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BrandAttentionActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the view references
    // already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBack = null;
    target.mIvAttentionScreen = null;
    target.mRcyBrand = null;
    target.swiperefresh = null;
    target.mRlNodata = null;
    target.mTvNoDataHint = null;
    target.mIvNodataRefresh = null;
    target.mIvAddBrand = null;

    // Removing each listener drops the anonymous listener, and with it the activity it captured,
    // from the view.
    rvBackView.setOnClickListener(null);
    rvBackView = null;
    attentionScreenView.setOnClickListener(null);
    attentionScreenView = null;
    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;
    addBrandView.setOnClickListener(null);
    addBrandView = null;
  }
}
