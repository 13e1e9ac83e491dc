/*
 * Binds MagazineDetailActivity's fields to views found by id in an inflated layout, and unbinds
 * them later. The constructor casts each lookup to its declared widget type. For eight of the
 * views it also keeps a private reference and attaches a debouncing listener that forwards clicks
 * to onViewClicked. unbind nulls the activity's fields, then uses the private references to remove
 * those eight listeners; calling it twice throws.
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

public class MagazineDetailActivity_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until the first unbind, so it also serves as the already-cleared
   * flag.
   */
  private MagazineDetailActivity target;

  /**
   * Kept so unbind can still reach the eight clickable views after it has nulled the activity's
   * fields.
   */
  private View ivBackActivityView;
  private View ivCollectView;
  private View ivDownloadView;
  private View ivBackView;
  private View ivShareView;
  private View rlCatalogAllView;
  private View ivShowSmallCatalogView;
  private View rlSmallCatalogCloseView;

  /**
   * Any id missing from source, or bound to a view of another type, throws during construction
   * with the quoted field name in the message. Fields and listeners set before that point stay in
   * place.
   */
  public MagazineDetailActivity_ViewBinding(MagazineDetailActivity target, View source) {
    this.target = target;

    View view;
    // Must be this app's HackyViewPager or a subclass for the cast to pass.
    target.viewPagerShowBigPic = Utils.findRequiredViewAsType(source, R.id.viewPager_show_bigPic, "field 'viewPagerShowBigPic'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_activity, "field 'ivBackActivity' and method 'onViewClicked'");
    target.ivBackActivity = Utils.castView(view, R.id.iv_back_activity, "field 'ivBackActivity'", ImageView.class);
    ivBackActivityView = view;
    // Captures the target parameter rather than the field, so this listener outlives the field and
    // has to be removed explicitly in unbind. All eight listeners call the same onViewClicked,
    // which must distinguish them by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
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
    // ivMore is bound without a listener, unlike ivShare just below, so only ivShare forwards
    // clicks to onViewClicked.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_catalog_all, "field 'rlCatalogAll' and method 'onViewClicked'");
    target.rlCatalogAll = Utils.castView(view, R.id.rl_catalog_all, "field 'rlCatalogAll'", RelativeLayout.class);
    rlCatalogAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcyCatalog = Utils.findRequiredViewAsType(source, R.id.rcy_catalog, "field 'rcyCatalog'", RecyclerView.class);
    target.rlShowSmallCatalog = Utils.findRequiredViewAsType(source, R.id.rl_show_small_catalog, "field 'rlShowSmallCatalog'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_small_catalog, "field 'ivShowSmallCatalog' and method 'onViewClicked'");
    target.ivShowSmallCatalog = Utils.castView(view, R.id.iv_show_small_catalog, "field 'ivShowSmallCatalog'", ImageView.class);
    ivShowSmallCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_catalog_close, "field 'rlSmallCatalogClose' and method 'onViewClicked'");
    target.rlSmallCatalogClose = Utils.castView(view, R.id.rl_small_catalog_close, "field 'rlSmallCatalogClose'", RelativeLayout.class);
    rlSmallCatalogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcySmall = Utils.findRequiredViewAsType(source, R.id.rcy_small, "field 'rcySmall'", RecyclerView.class);
    target.rlSmallCatalog = Utils.findRequiredViewAsType(source, R.id.rl_small_catalog, "field 'rlSmallCatalog'", RelativeLayout.class);
    // viewLine is looked up with no cast, so any View type in the layout satisfies it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    MagazineDetailActivity target = this.target;
    // A second call fails here instead of at the first listener removal, whose view references the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen activity fields, so the activity no longer reaches these views.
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

    // Detaches listeners through the private copies, since the activity fields are already null.
    // Without this, taps would still call onViewClicked on the unbound activity.
    ivBackActivityView.setOnClickListener(null);
    ivBackActivityView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    rlCatalogAllView.setOnClickListener(null);
    rlCatalogAllView = null;
    ivShowSmallCatalogView.setOnClickListener(null);
    ivShowSmallCatalogView = null;
    rlSmallCatalogCloseView.setOnClickListener(null);
    rlSmallCatalogCloseView = null;
  }
}
