/*
 * Connects StyleListShowBigPicActivity's pager, counter, title and button fields to views in the
 * inflated layout. Clicks on the back and download buttons are routed to the activity's
 * onViewClicked. unbind nulls every bound field and removes both listeners. The target reference
 * is dropped on the first call, so a second call throws.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.HackyViewPager;

public class StyleListShowBigPicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, after which a null here means the binding is spent.
   */
  private StyleListShowBigPicActivity target;

  /**
   * Stored so unbind can detach this listener after target.ivBack has already been set to null.
   */
  private View viewIvBack;

  private View viewIvDownload;

  public StyleListShowBigPicActivity_ViewBinding(final StyleListShowBigPicActivity target, View source) {
    this.target = target;

    View view;
    // The pager has no click handler, so it is looked up and cast in a single
    // findRequiredViewAsType call. The call fails if the id is absent from the layout.
    target.viewPagerShowBigPic = Utils.findRequiredViewAsType(source, R.id.viewPager_show_bigPic, "field 'viewPagerShowBigPic'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The back and download clicks both reach onViewClicked, which switches on the view id. The
    // debouncing listener filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // tv is bound even when it stays hidden, so the activity can show the title text in it later.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleListShowBigPicActivity target = this.target;
    // The target is moved to a local before this.target is nulled, so its fields can still be
    // cleared; a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPagerShowBigPic = null;
    target.ivBack = null;
    target.tvBannerCount = null;
    target.ivDownload = null;
    target.rl_top = null;
    target.tv = null;

    // Listeners are removed through the saved views, since the target's matching fields were
    // nulled just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
  }
}
