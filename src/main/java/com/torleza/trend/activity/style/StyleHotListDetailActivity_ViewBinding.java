/*
 * Connects StyleHotListDetailActivity's view fields to a source view and routes taps on seven
 * views to its onViewClicked. The constructor finds each id, checks the view's class and writes
 * the target field. For clickable ids it also keeps the view and installs a debouncing listener.
 * unbind clears the same fields, detaches those seven listeners and throws if called again, and
 * every lookup throws when the layout lacks the id.
 */
package com.torleza.trend.activity.style;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StyleHotListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings were already released.
   */
  private StyleHotListDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners after the target's own fields have been nulled.
   */
  private View viewBack;

  private View viewShare;

  private View viewNodataRefresh;

  private View viewBackBigPic;

  private View viewBigPicDownload;

  private View viewBigPicShang;

  private View viewBigPicXia;

  /**
   * target is final so the anonymous listeners can capture it; they call it directly and never
   * read this.target.
   */
  public StyleHotListDetailActivity_ViewBinding(final StyleHotListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the quoted description naming both the field and the handler
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here ivShare gets a click listener, unlike in StyleHotListActivity_ViewBinding where it is
    // bound as a plain field.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The list and its refresh layout are bound without click listeners, so any interaction with
    // them has to be set up by the activity itself.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.rlStyleList = Utils.findRequiredViewAsType(source, R.id.rl_style_list, "field 'rlStyleList'", RelativeLayout.class);
    // This field is the no-data container, while the retry tap is registered below on
    // iv_nodata_refresh, the image, not on this layout.
    target.rl_nodata_refresh = Utils.findRequiredViewAsType(source, R.id.rl_nodata_refresh, "field 'rl_nodata_refresh'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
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
    target.rlNodataRefreshAll = Utils.findRequiredViewAsType(source, R.id.rl_nodata_refresh_all, "field 'rlNodataRefreshAll'", RelativeLayout.class);
    // The layout must use HackyViewPager for this id, or the cast check throws.
    target.viewPagerShowBigPic = Utils.findRequiredViewAsType(source, R.id.viewPager_show_bigPic, "field 'viewPagerShowBigPic'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_big_pic, "field 'ivBackBigPic' and method 'onViewClicked'");
    target.ivBackBigPic = Utils.castView(view, R.id.iv_back_big_pic, "field 'ivBackBigPic'", ImageView.class);
    viewBackBigPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
    target.rlTopBigPic = Utils.findRequiredViewAsType(source, R.id.rl_top_big_pic, "field 'rlTopBigPic'", RelativeLayout.class);
    target.tvBigPic = Utils.findRequiredViewAsType(source, R.id.tv_big_pic, "field 'tvBigPic'", TextView.class);
    target.ivBigPicDownload = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_download, "field 'ivBigPicDownload'", ImageView.class);
    // For download, shang and xia, the RelativeLayout is the registered click target. The
    // ImageView bound above each one is only a field.
    view = Utils.findRequiredView(source, R.id.rl_big_pic_download, "field 'rlBigPicDownload' and method 'onViewClicked'");
    target.rlBigPicDownload = Utils.castView(view, R.id.rl_big_pic_download, "field 'rlBigPicDownload'", RelativeLayout.class);
    viewBigPicDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBigPicShang = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_shang, "field 'ivBigPicShang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_big_pic_shang, "field 'rlBigPicShang' and method 'onViewClicked'");
    target.rlBigPicShang = Utils.castView(view, R.id.rl_big_pic_shang, "field 'rlBigPicShang'", RelativeLayout.class);
    viewBigPicShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBigPicXia = Utils.findRequiredViewAsType(source, R.id.iv_big_pic_xia, "field 'ivBigPicXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_big_pic_xia, "field 'rlBigPicXia' and method 'onViewClicked'");
    target.rlBigPicXia = Utils.castView(view, R.id.rl_big_pic_xia, "field 'rlBigPicXia'", RelativeLayout.class);
    viewBigPicXia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and with no listener.
    target.rlBigPic = Utils.findRequiredViewAsType(source, R.id.rl_big_pic, "field 'rlBigPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StyleHotListDetailActivity target = this.target;
    // A repeat call throws IllegalStateException because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 bound fields; after this the activity must not touch those views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.tvSave = null;
    target.recyclerview = null;
    target.swiperefresh = null;
    target.rlStyleList = null;
    target.rl_nodata_refresh = null;
    target.ivMore = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rlNodataRefreshAll = null;
    target.viewPagerShowBigPic = null;
    target.ivBackBigPic = null;
    target.tvBannerCount = null;
    target.rlTopBigPic = null;
    target.tvBigPic = null;
    target.ivBigPicDownload = null;
    target.rlBigPicDownload = null;
    target.ivBigPicShang = null;
    target.rlBigPicShang = null;
    target.ivBigPicXia = null;
    target.rlBigPicXia = null;
    target.rlBigPic = null;

    // Detaching each listener ends the reference to the activity that its anonymous class
    // captured, then the stored view is dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewNodataRefresh.setOnClickListener(null);
    viewNodataRefresh = null;
    viewBackBigPic.setOnClickListener(null);
    viewBackBigPic = null;
    viewBigPicDownload.setOnClickListener(null);
    viewBigPicDownload = null;
    viewBigPicShang.setOnClickListener(null);
    viewBigPicShang = null;
    viewBigPicXia.setOnClickListener(null);
    viewBigPicXia = null;
  }
}
