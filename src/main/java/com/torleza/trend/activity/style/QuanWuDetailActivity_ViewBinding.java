/*
 * Binds the views of QuanWuDetailActivity's layout into the activity's fields. The layout holds a
 * ScrollView with text and a RecyclerView, a HackyViewPager with a count label, and a further
 * RecyclerView panel. The constructor resolves each view by id under source. Ten of them get a
 * click listener that forwards to the activity's single onViewClicked(View), and those ten are
 * also kept here so unbind() can detach the listeners. unbind() may run only once: it nulls the
 * activity's view fields, then the listeners.
 */
package com.torleza.trend.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.HackyViewPager;

public class QuanWuDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null here is how a repeated unbind() is
   * detected.
   */
  private QuanWuDetailActivity target;

  /**
   * This and the nine fields below exist only for unbind(). They reference the views whose
   * listeners must be reset, and they are needed because the activity's own fields are nulled
   * before that happens.
   */
  private View topBackView;

  private View topBack2View;

  private View nodataRefreshView;

  private View collectView;

  private View downloadView;

  private View collect3View;

  private View download3View;

  private View closeBigView;

  private View showSmallCatalogView;

  private View smallCatalogCloseView;

  /**
   * If any required id is absent from source or has an unexpected view type, the lookup throws
   * with the quoted description in its message, and the bindings already made stay on the
   * activity.
   */
  public QuanWuDetailActivity_ViewBinding(final QuanWuDetailActivity target, View source) {
    this.target = target;

    View view;
    // iv_top_back and iv_top_back2 are wired identically; onViewClicked receives the actual view,
    // so it can treat them alike or differently.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // The anonymous listener holds target, keeping the activity reachable from the view until
    // unbind() resets the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back2, "field 'ivTopBack2' and method 'onViewClicked'");
    target.ivTopBack2 = Utils.castView(view, R.id.iv_top_back2, "field 'ivTopBack2'", ImageView.class);
    topBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    nodataRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_nodata_refresh is bound as a plain field with no listener; only ivNodataRefresh above
    // receives clicks through this binder.
    target.rl_nodata_refresh = Utils.findRequiredViewAsType(source, R.id.rl_nodata_refresh, "field 'rl_nodata_refresh'", RelativeLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // iv_collect, iv_download, iv_collect3 and iv_download3 are four separate views with four
    // listeners. All of them reach the same onViewClicked, which learns which one was tapped
    // through v.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect3, "field 'ivCollect3' and method 'onViewClicked'");
    target.ivCollect3 = Utils.castView(view, R.id.iv_collect3, "field 'ivCollect3'", ImageView.class);
    collect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download3, "field 'ivDownload3' and method 'onViewClicked'");
    target.ivDownload3 = Utils.castView(view, R.id.iv_download3, "field 'ivDownload3'", ImageView.class);
    download3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.mRcyPic = Utils.findRequiredViewAsType(source, R.id.rcy_pic, "field 'mRcyPic'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    // The layout id viewPager_show_bigPic differs from the field name viewPager; the description
    // names the field, so a failed lookup points at the activity member.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_show_bigPic, "field 'viewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close_big, "field 'ivCloseBig' and method 'onViewClicked'");
    target.ivCloseBig = Utils.castView(view, R.id.iv_close_big, "field 'ivCloseBig'", ImageView.class);
    closeBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBigPic = Utils.findRequiredViewAsType(source, R.id.rl_big_pic, "field 'rlBigPic'", RelativeLayout.class);
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    target.rlShowSmallCatalog = Utils.findRequiredViewAsType(source, R.id.rl_show_small_catalog, "field 'rlShowSmallCatalog'", RelativeLayout.class);
    // rlShowSmallCatalog above is bound without a listener, while iv_show_small_catalog is the
    // clickable one. Changing which view is clickable means moving this whole find, cast, store
    // and listener block.
    view = Utils.findRequiredView(source, R.id.iv_show_small_catalog, "field 'ivShowSmallCatalog' and method 'onViewClicked'");
    target.ivShowSmallCatalog = Utils.castView(view, R.id.iv_show_small_catalog, "field 'ivShowSmallCatalog'", ImageView.class);
    showSmallCatalogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_catalog_close, "field 'rlSmallCatalogClose' and method 'onViewClicked'");
    target.rlSmallCatalogClose = Utils.castView(view, R.id.rl_small_catalog_close, "field 'rlSmallCatalogClose'", RelativeLayout.class);
    smallCatalogCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcySmall = Utils.findRequiredViewAsType(source, R.id.rcy_small, "field 'rcySmall'", RecyclerView.class);
    target.rlSmallCatalog = Utils.findRequiredViewAsType(source, R.id.rl_small_catalog, "field 'rlSmallCatalog'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor: after it returns, the activity's view fields are null and none of the
   * ten views still holds a listener pointing at the activity.
   */
  @Override
  public void unbind() {
    QuanWuDetailActivity target = this.target;
    // Throws IllegalStateException on any second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners, which is why the listener views are read from
    // this binder's own fields rather than from the activity.
    target.ivTopBack = null;
    target.ivTopBack2 = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rl_nodata_refresh = null;
    target.rlNodata = null;
    target.ivCollect = null;
    target.ivDownload = null;
    target.ivCollect3 = null;
    target.ivDownload3 = null;
    target.llInfo = null;
    target.tvTitle = null;
    target.tvMemo = null;
    target.mRcyPic = null;
    target.scrollview = null;
    target.tvTitleTop = null;
    target.viewPager = null;
    target.ivCloseBig = null;
    target.rlBigPic = null;
    target.tvBannerCount = null;
    target.rlShowSmallCatalog = null;
    target.ivShowSmallCatalog = null;
    target.rlSmallCatalogClose = null;
    target.rcySmall = null;
    target.rlSmallCatalog = null;

    // These fields are non-null at this point, because findRequiredView never returns null and a
    // constructor that throws leaves no binder to unbind.
    topBackView.setOnClickListener(null);
    topBackView = null;
    topBack2View.setOnClickListener(null);
    topBack2View = null;
    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    collect3View.setOnClickListener(null);
    collect3View = null;
    download3View.setOnClickListener(null);
    download3View = null;
    closeBigView.setOnClickListener(null);
    closeBigView = null;
    showSmallCatalogView.setOnClickListener(null);
    showSmallCatalogView = null;
    smallCatalogCloseView.setOnClickListener(null);
    smallCatalogCloseView = null;
  }
}
