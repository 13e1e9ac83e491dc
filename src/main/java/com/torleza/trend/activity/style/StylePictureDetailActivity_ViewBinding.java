/*
 * Connects a StylePictureDetailActivity to its layout. The constructor finds each required view
 * under source by id, assigns it to the matching activity field, and gives eleven image views a
 * debounced listener that calls target.onViewClicked. It binds the same ids as the
 * StylePictureDetailActivity2 binding, plus an ImageView with id iv_to_brand. unbind clears every
 * field and listener and throws if it is called again.
 */
package com.torleza.trend.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.HackyViewPager;

/**
 * Holds the activity and the clickable views so that unbind can undo exactly what the constructor
 * set up.
 */
public class StylePictureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value makes any later unbind throw.
   */
  private StylePictureDetailActivity target;

  /**
   * Retained only so unbind can detach the listener. The activity's own field is nulled first, so
   * it cannot be used for that; the next ten View fields work the same way.
   */
  private View topBackView;

  private View downloadView;

  private View collectView;

  private View download2View;

  private View collect2View;

  private View guessChangeView;

  private View closeBigView;

  private View collect3View;

  private View download3View;

  private View topBack2View;

  private View nodataRefreshView;

  /**
   * Each lookup throws IllegalStateException with the quoted description when the id is absent
   * from source, so every listed view must be in the inflated layout before this runs. Clickable
   * views take three steps (find, cast, store plus wire), while display-only views take one
   * findRequiredViewAsType call.
   */
  public StylePictureDetailActivity_ViewBinding(StylePictureDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    // Throws with the given description if the view under this id is not an ImageView, so the
    // layout's widget type must match the field's type.
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // Repeated taps within the debounce window are dropped, so onViewClicked runs once per burst.
    // Every clickable view routes to the same onViewClicked, so that method must branch on the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the activity captured from the constructor argument, not this.target, so the call
        // keeps working after unbind nulls the field unless the listener is removed.
        target.onViewClicked(v);
      }
    });
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_download2, "field 'ivDownload2' and method 'onViewClicked'");
    target.ivDownload2 = Utils.castView(view, R.id.iv_download2, "field 'ivDownload2'", ImageView.class);
    download2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect2, "field 'ivCollect2' and method 'onViewClicked'");
    target.ivCollect2 = Utils.castView(view, R.id.iv_collect2, "field 'ivCollect2'", ImageView.class);
    collect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcyPic = Utils.findRequiredViewAsType(source, R.id.rcy_pic, "field 'rcyPic'", RecyclerView.class);
    target.rcyGuess = Utils.findRequiredViewAsType(source, R.id.rcy_guess, "field 'rcyGuess'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_guess_change, "field 'ivGuessChange' and method 'onViewClicked'");
    target.ivGuessChange = Utils.castView(view, R.id.iv_guess_change, "field 'ivGuessChange'", ImageView.class);
    guessChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tvLikeTop = Utils.findRequiredViewAsType(source, R.id.tv_like_top, "field 'tvLikeTop'", TextView.class);
    target.rlLikeBottom = Utils.findRequiredViewAsType(source, R.id.rl_like_bottom, "field 'rlLikeBottom'", RelativeLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    // The element with id viewPager_show_bigPic must be a HackyViewPager or a subclass, or this
    // cast check throws.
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
    target.tvBannerCount = Utils.findRequiredViewAsType(source, R.id.tv_banner_count, "field 'tvBannerCount'", TextView.class);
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
    target.rlBigPic = Utils.findRequiredViewAsType(source, R.id.rl_big_pic, "field 'rlBigPic'", RelativeLayout.class);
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
    // This layout gets no listener; among the no-data views, only iv_nodata_refresh forwards
    // clicks.
    target.rl_nodata_refresh = Utils.findRequiredViewAsType(source, R.id.rl_nodata_refresh, "field 'rl_nodata_refresh'", RelativeLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // Both mIvToBrand and mRvToBrand are bound here, so this activity's layout must contain
    // iv_to_brand as an ImageView and rv_to_brand as a RelativeLayout.
    target.mIvToBrand = Utils.findRequiredViewAsType(source, R.id.iv_to_brand, "field 'mIvToBrand'", ImageView.class);
    target.mRvToBrand = Utils.findRequiredViewAsType(source, R.id.rv_to_brand, "field 'mRvToBrand'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, because the field is cleared on the next step while the
    // activity's fields still need nulling.
    StylePictureDetailActivity target = this.target;
    // Guards against a second unbind: the first call leaves the field null, so any later call
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the rest means the binding drops the activity even if a later step
    // fails.
    this.target = null;

    // Clears each field the constructor assigned, including mIvToBrand, so the activity keeps no
    // reference to these views after unbind.
    target.ivTopBack = null;
    target.tvTitleTop = null;
    target.ivDownload = null;
    target.ivCollect = null;
    target.tvTitle = null;
    target.tvUpdate = null;
    target.tvBrand = null;
    target.ivDownload2 = null;
    target.ivCollect2 = null;
    target.rcyPic = null;
    target.rcyGuess = null;
    target.ivGuessChange = null;
    target.scrollview = null;
    target.tvLikeTop = null;
    target.rlLikeBottom = null;
    target.rlInfo = null;
    target.viewPager = null;
    target.ivCloseBig = null;
    target.tvBannerCount = null;
    target.ivCollect3 = null;
    target.ivDownload3 = null;
    target.rlBigPic = null;
    target.ivTopBack2 = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rl_nodata_refresh = null;
    target.rlNodata = null;
    target.mIvToBrand = null;
    target.mRvToBrand = null;

    // Setting the listener to null breaks the view's link back to the activity through the
    // debouncing listener. Nulling the field afterward releases the view from this binding.
    topBackView.setOnClickListener(null);
    topBackView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    download2View.setOnClickListener(null);
    download2View = null;
    collect2View.setOnClickListener(null);
    collect2View = null;
    guessChangeView.setOnClickListener(null);
    guessChangeView = null;
    closeBigView.setOnClickListener(null);
    closeBigView = null;
    collect3View.setOnClickListener(null);
    collect3View = null;
    download3View.setOnClickListener(null);
    download3View = null;
    topBack2View.setOnClickListener(null);
    topBack2View = null;
    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;
  }
}
