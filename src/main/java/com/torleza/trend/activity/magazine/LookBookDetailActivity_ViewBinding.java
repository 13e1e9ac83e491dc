/*
 * Butter Knife binding for LookBookDetailActivity. The constructor finds each required view in
 * source and assigns it to the activity's field. Eight of those views also get a debounced click
 * listener that calls onViewClicked. unbind nulls every bound field and removes those eight
 * listeners, and it can run only once because the target is cleared at the start.
 */
package com.torleza.trend.activity.magazine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.HackyViewPager;

public class LookBookDetailActivity_ViewBinding implements Unbinder {
  private LookBookDetailActivity target;

  /**
   * These eight fields hold the clickable views so unbind can detach their listeners. Views that
   * are bound without a click handler are not kept here.
   */
  private View viewIvBackActivity;
  private View viewIvCollect;
  private View viewIvDownload;
  private View viewIvBack;
  private View viewIvShare;
  private View viewRlSmallCatalogClose;
  private View viewRlCatalogAll;
  private View viewIvShowSmallCatalog;

  public LookBookDetailActivity_ViewBinding(final LookBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // Bound as the project's HackyViewPager type. findRequiredViewAsType checks the view's class
    // and throws if the layout has a different class there.
    target.viewPagerShowBigPic =
        Utils.findRequiredViewAsType(source, R.id.viewPager_show_bigPic, "field 'viewPagerShowBigPic'",
            HackyViewPager.class);
    // For clickable views, findRequiredView looks up the view and castView converts it to the
    // field's type. The same view object is then stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_activity, "field 'ivBackActivity' and method 'onViewClicked'");
    target.ivBackActivity = Utils.castView(view, R.id.iv_back_activity, "field 'ivBackActivity'", ImageView.class);
    viewIvBackActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvBannerCount, rlTop, tvTitle, ivMore, tvSave, the two catalog lists, the catalog layouts
    // and viewLine are bound only as fields, so clicks on them are not sent to onViewClicked.
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    viewIvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    viewIvDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // iv_back and iv_back_activity are separate views that have separate fields but share the same
    // click method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // rlCatalogAll is bound here, before the small-catalog views. Its click goes to the same
    // onViewClicked, which tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.rl_catalog_all, "field 'rlCatalogAll' and method 'onViewClicked'");
    target.rlCatalogAll = Utils.castView(view, R.id.rl_catalog_all, "field 'rlCatalogAll'", RelativeLayout.class);
    viewRlCatalogAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcyCatalog = Utils.findRequiredViewAsType(source, R.id.rcy_catalog, "field 'rcyCatalog'", RecyclerView.class);
    target.rlShowSmallCatalog = Utils.findRequiredViewAsType(source, R.id.rl_show_small_catalog, "field 'rlShowSmallCatalog'", RelativeLayout.class);
    // The small catalog has two click targets: iv_show_small_catalog and rl_small_catalog_close.
    // The panels they belong to, rl_show_small_catalog and rl_small_catalog, have no listener.
    view = Utils.findRequiredView(source, R.id.iv_show_small_catalog, "field 'ivShowSmallCatalog' and method 'onViewClicked'");
    target.ivShowSmallCatalog = Utils.castView(view, R.id.iv_show_small_catalog, "field 'ivShowSmallCatalog'", ImageView.class);
    viewIvShowSmallCatalog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_catalog_close, "field 'rlSmallCatalogClose' and method 'onViewClicked'");
    target.rlSmallCatalogClose = Utils.castView(view, R.id.rl_small_catalog_close, "field 'rlSmallCatalogClose'", RelativeLayout.class);
    viewRlSmallCatalogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcySmall = Utils.findRequiredViewAsType(source, R.id.rcy_small, "field 'rcySmall'", RecyclerView.class);
    target.rlSmallCatalog = Utils.findRequiredViewAsType(source, R.id.rl_small_catalog, "field 'rlSmallCatalog'", RelativeLayout.class);
    // viewLine is a plain View, so it needs no cast or type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    LookBookDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor assigned is nulled, so the activity stops holding these
    // views after unbinding.
    target.viewPagerShowBigPic = null;
    target.ivBackActivity = null;
    target.tvBannerCount = null;
    target.ivCollect = null;
    target.ivDownload = null;
    target.rlTop = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivShare = null;
    target.tvSave = null;
    target.rlCatalogAll = null;
    target.rcyCatalog = null;
    target.rlShowSmallCatalog = null;
    target.ivShowSmallCatalog = null;
    target.rlSmallCatalogClose = null;
    target.rcySmall = null;
    target.rlSmallCatalog = null;
    target.viewLine = null;

    // The listeners are removed in a different order than they were added. The order does not
    // matter, because each removal only clears one view's listener.
    viewIvBackActivity.setOnClickListener(null);
    viewIvBackActivity = null;
    viewIvCollect.setOnClickListener(null);
    viewIvCollect = null;
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewRlCatalogAll.setOnClickListener(null);
    viewRlCatalogAll = null;
    viewIvShowSmallCatalog.setOnClickListener(null);
    viewIvShowSmallCatalog = null;
    viewRlSmallCatalogClose.setOnClickListener(null);
    viewRlSmallCatalogClose = null;
  }
}
