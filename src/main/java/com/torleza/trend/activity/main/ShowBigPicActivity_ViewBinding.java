/*
 * Connects ShowBigPicActivity's view fields and its click handler to the views in an inflated
 * layout, and undoes that later. The constructor looks up each id in the source hierarchy, casts
 * the result to the field's declared type and assigns it to the activity. The back, share, collect
 * and download views also get listeners that call the activity's single onViewClicked method.
 * unbind clears the activity's fields and those listeners and may be called only once, because a
 * second call throws.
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

public class ShowBigPicActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, so a null value also marks this binding as
   * already cleared.
   */
  private ShowBigPicActivity target;

  /**
   * Each clickable view is also kept here, so unbind can still remove its listener after the
   * matching activity field has been set to null.
   */
  private View viewIvBack;

  private View viewIvDownload;

  private View viewIvShare;

  private View viewIvCollect;

  public ShowBigPicActivity_ViewBinding(final ShowBigPicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // All four clickable views pass their clicks to the same onViewClicked, which tells them apart
    // by view id. ButterKnife's debouncing listener filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. Like findRequiredView, it fails when the id is missing from the layout.
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.viewPagerShowBigPic = Utils.findRequiredViewAsType(source, R.id.viewPager_show_bigPic, "field 'viewPagerShowBigPic'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.rlBrand = Utils.findRequiredViewAsType(source, R.id.rl_brand, "field 'rlBrand'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowBigPicActivity target = this.target;
    // The target is copied to a local first, so its fields can still be cleared after this.target
    // is nulled; a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBannerCount = null;
    target.ivShare = null;
    target.ivCollect = null;
    target.rl_top = null;
    target.viewPagerShowBigPic = null;
    target.ivDownload = null;
    target.tvBrand = null;
    target.rlBrand = null;

    // Listeners are removed through the saved views because the target's fields have just been set
    // to null.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
  }
}
