/*
 * Binds the views of a search-and-filter list screen from an inflated layout into fields of
 * NewStyleListActivity, and clears them again. The constructor resolves each view by resource id
 * under source and assigns it to the activity. Twelve of those views also get a click listener
 * that forwards every click to the activity's single onViewClicked(View) method. References to
 * those twelve views are kept on this object so that unbind() can detach the listeners later. The
 * binder must be constructed after the layout exists and unbound at most once; after that, every
 * bound field on the activity is null.
 */
package com.torleza.trend.activity.style;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewStyleListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null value here as proof that it
   * has already run.
   */
  private NewStyleListActivity target;

  /**
   * This field and the eleven like it below hold the views that received click listeners, kept
   * only so unbind() can reset those listeners to null; views bound without a listener need no
   * such field.
   */
  private View deleteKeywordView;

  private View cancelSearchView;

  private View searchAllView;

  private View historyDeleteView;

  private View resetView;

  private View confirmView;

  private View nodataRefreshView;

  private View topBackView;

  private View search2View;

  private View filter2View;

  private View backView;

  private View cameraView;

  /**
   * Precondition: source, or a descendant of it, must contain a view of the expected type for
   * every id used below. A missing or mistyped view makes the lookup throw with the quoted
   * description in its message, and construction stops there, leaving earlier fields already
   * assigned on the activity.
   */
  public NewStyleListActivity_ViewBinding(final NewStyleListActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it carries the untyped result of
    // findRequiredView so the same object can be cast into the activity field, stored for unbind
    // and given a listener.
    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.ivRealMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_real_magazine_search, "field 'ivRealMagazineSearch'", ImageView.class);
    target.etRealSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_real_search_keyword, "field 'etRealSearchKeyword'", EditText.class);
    // Clickable views are fetched in two steps, findRequiredView then castView, rather than with
    // findRequiredViewAsType, because the uncast View is still needed afterwards; the description
    // names both the field and the method so a failure shows what depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword' and method 'onViewClicked'");
    target.ivDeleteKeyword = Utils.castView(view, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
    deleteKeywordView = view;
    // The listener captures target, so while it is attached the view keeps the activity reachable,
    // and unbind() breaks that link. DebouncingOnClickListener filters rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same method with the clicked view, so onViewClicked can
        // only tell them apart from v itself, such as by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no private field here; they are
    // only assigned to the activity and nulled again in unbind().
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search_all, "field 'rlSearchAll' and method 'onViewClicked'");
    target.rlSearchAll = Utils.castView(view, R.id.rl_search_all, "field 'rlSearchAll'", RelativeLayout.class);
    searchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onViewClicked'");
    target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    historyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHistoryTop = Utils.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rlHistoryTop'", RelativeLayout.class);
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.ivNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.iv_no_search_history, "field 'ivNoSearchHistory'", ImageView.class);
    target.rlNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
    target.rcyCategoty = Utils.findRequiredViewAsType(source, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
    target.rcyCategotyItem = Utils.findRequiredViewAsType(source, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the image is bound here; the confirm click listener sits on rlConfirm below, not on
    // this view.
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_all, "field 'llFilterAll'", LinearLayout.class);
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
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.rlHotTop = Utils.findRequiredViewAsType(source, R.id.rl_hot_top, "field 'rlHotTop'", RelativeLayout.class);
    target.rcyHot = Utils.findRequiredViewAsType(source, R.id.rcy_hot, "field 'rcyHot'", RecyclerView.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.rcyAssociate = Utils.findRequiredViewAsType(source, R.id.rcy_associate, "field 'rcyAssociate'", RecyclerView.class);
    target.rlAssociate = Utils.findRequiredViewAsType(source, R.id.rl_associate, "field 'rlAssociate'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView2.class);
    // The description spells the field 'ivTOpBack', exactly as the activity field is named, so a
    // failure message points at the real member.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTOpBack' and method 'onViewClicked'");
    target.ivTOpBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTOpBack'", ImageView.class);
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMagazineSearch2 = Utils.findRequiredViewAsType(source, R.id.iv_magazine_search_2, "field 'ivMagazineSearch2'", ImageView.class);
    target.tvSearchKeyword2 = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword_2, "field 'tvSearchKeyword2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_2, "field 'rlSearch2' and method 'onViewClicked'");
    target.rlSearch2 = Utils.castView(view, R.id.rl_search_2, "field 'rlSearch2'", RelativeLayout.class);
    search2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_2, "field 'ivFilter2' and method 'onViewClicked'");
    target.ivFilter2 = Utils.castView(view, R.id.iv_filter_2, "field 'ivFilter2'", ImageView.class);
    filter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlScrollTitle = Utils.findRequiredViewAsType(source, R.id.rl_scroll_title, "field 'rlScrollTitle'", RelativeLayout.class);
    target.rcyFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'rcyFilter2'", RecyclerView.class);
    target.rlFilter2 = Utils.findRequiredViewAsType(source, R.id.rl_filter_2, "field 'rlFilter2'", RelativeLayout.class);
    target.rlScrollTopAll = Utils.findRequiredViewAsType(source, R.id.rl_scroll_top_all, "field 'rlScrollTopAll'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);
  }

  /**
   * Releases everything the constructor set up, in three stages: mark this binder as used, null
   * the activity's view fields, then detach and drop the twelve listeners.
   */
  @Override
  public void unbind() {
    NewStyleListActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing, so double unbinding shows up as a crash.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy is what the remaining lines use to reach the activity.
    this.target = null;

    // After these assignments, activity code that still touches a view field, for example in a
    // late callback, gets a NullPointerException rather than a stale view.
    target.recyclerview = null;
    target.swiperefresh = null;
    target.ivRealMagazineSearch = null;
    target.etRealSearchKeyword = null;
    target.ivDeleteKeyword = null;
    target.tvCancelSearch = null;
    target.rlRealSearch = null;
    target.rlSearchAll = null;
    target.ivHistoryDelete = null;
    target.rlHistoryTop = null;
    target.flowHistory = null;
    target.rlHistory = null;
    target.ivNoSearchHistory = null;
    target.rlNoSearchHistory = null;
    target.rcyCategoty = null;
    target.rcyCategotyItem = null;
    target.rlReset = null;
    target.ivConfirm = null;
    target.rlConfirm = null;
    target.llFilterAll = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rlNodata = null;
    target.rlHotTop = null;
    target.rcyHot = null;
    target.rlHot = null;
    target.rcyAssociate = null;
    target.rlAssociate = null;
    target.scrollview = null;
    target.ivTOpBack = null;
    target.ivMagazineSearch2 = null;
    target.tvSearchKeyword2 = null;
    target.rlSearch2 = null;
    target.ivFilter2 = null;
    target.rlScrollTitle = null;
    target.rcyFilter2 = null;
    target.rlFilter2 = null;
    target.rlScrollTopAll = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivCamera = null;
    target.mTvBottomTip = null;

    // Each stored view is non-null here, since findRequiredView never returns null. Setting its
    // listener to null drops the anonymous listener, and with it the captured activity reference.
    // The field is then cleared so this binder no longer holds the view.
    deleteKeywordView.setOnClickListener(null);
    deleteKeywordView = null;
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
    searchAllView.setOnClickListener(null);
    searchAllView = null;
    historyDeleteView.setOnClickListener(null);
    historyDeleteView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    search2View.setOnClickListener(null);
    search2View = null;
    filter2View.setOnClickListener(null);
    filter2View = null;
    backView.setOnClickListener(null);
    backView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
