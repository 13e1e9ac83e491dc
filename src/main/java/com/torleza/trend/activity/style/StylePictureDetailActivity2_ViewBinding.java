/*
 * Connects a StylePictureDetailActivity2 to its layout. The constructor finds each required view
 * under source by resource id and stores it in a field of the activity. Eleven image views also
 * get a debounced click listener that forwards to target.onViewClicked. unbind reverses this by
 * clearing the activity's fields and detaching those listeners, and it can succeed only once per
 * binding. The constructor needs source to already hold a layout with every id; a missing id or a
 * wrong widget type throws at bind time instead of failing later on first use.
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
 * Implements Unbinder, so the caller keeps this object and calls unbind when the activity's views
 * are no longer used.
 */
public class StylePictureDetailActivity2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign it has already run.
   */
  private StylePictureDetailActivity2 target;

  /**
   * Keeps the clickable view apart from the activity's field, so unbind can still remove its
   * listener after that field has been set to null. The other ten View fields below serve the same
   * purpose for their views.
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
   * findRequiredView throws IllegalStateException when source has no view with the id, and the
   * quoted text is used only in that message. Views that have click handlers are found, cast,
   * remembered and wired in separate steps; plain fields use findRequiredViewAsType in a single
   * call.
   */
  public StylePictureDetailActivity2_ViewBinding(StylePictureDetailActivity2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and throws with the description
    // otherwise, so changing the layout to another widget type fails here.
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    topBackView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after an accepted one, so a
    // quick double tap reaches onViewClicked once. All eleven clickable views share that one
    // method, which must tell them apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the target captured from the constructor parameter, not the field. After
        // unbind it would still reach the activity, and only removing the listeners in unbind
        // prevents that.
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
    // Bound as HackyViewPager, so the layout element with this id must be that class or a subclass
    // of it.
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
    // Bound with no click listener; among the no-data views only iv_nodata_refresh is wired to
    // onViewClicked.
    target.rl_nodata_refresh = Utils.findRequiredViewAsType(source, R.id.rl_nodata_refresh, "field 'rl_nodata_refresh'", RelativeLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // Only the RelativeLayout with id rv_to_brand is bound for this activity; no ImageView with id
    // iv_to_brand is looked up.
    target.mRvToBrand = Utils.findRequiredViewAsType(source, R.id.rv_to_brand, "field 'mRvToBrand'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the activity.
    StylePictureDetailActivity2 target = this.target;
    // A second call finds null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding stops holding the activity even if a later
    // step throws.
    this.target = null;

    // Nulls every field the constructor set, so activity code that reads a view after unbind gets
    // null.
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
    target.mRvToBrand = null;

    // Passing null removes the listener that points at the activity, and clearing the field then
    // drops this binding's own reference to the view.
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
