/*
 * Connects a MagazineListActivity to the views of a layout and later disconnects it. The
 * constructor looks up each view under the given root by its resource id, casts it to the declared
 * widget type and stores it in a field of the activity. For eighteen of those views it also
 * installs a click listener that passes the tapped view to the activity's onViewClicked. It keeps
 * its own reference to each of those views so that unbind can detach the listeners. unbind clears
 * every activity field it set and every listener it installed, and may be called only once per
 * binding.
 */
package com.torleza.trend.activity.magazine;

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
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MagazineListActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; set in the constructor and reset to null by unbind, which
   * uses null as the marker that the bindings are already cleared.
   */
  private MagazineListActivity target;

  /**
   * These eighteen fields hold the raw clickable views, one per installed listener, kept only so
   * unbind can call setOnClickListener(null) on exactly the views that got a listener.
   */
  private View rlTitleView;
  private View rlSearchView;
  private View rlCategory1View;
  private View rlCategory2View;
  private View rlCategory3View;
  private View rlCategory4View;
  private View rlCategory5View;
  private View rlChoiceCategoryBottomView;
  private View ivDeleteKeywordView;
  private View tvCancelSearchView;
  private View rlSearchAllView;
  private View ivHistoryDeleteView;
  private View ivTopBackView;
  private View ivFilterView;
  private View ivBackView;
  private View rlResetView;
  private View rlConfirmView;
  private View ivNodataRefreshView;

  /**
   * Every lookup here is required: if the layout under source lacks an id, or the view has the
   * wrong type, ButterKnife's Utils throws IllegalStateException whose message includes the quoted
   * description. Lookups run top to bottom, so a failure partway leaves earlier activity fields
   * assigned and earlier listeners installed, while later ones stay unset.
   */
  public MagazineListActivity_ViewBinding(final MagazineListActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because each one is needed both cast (for
    // the activity field) and uncast (for the listener and the saved reference).
    View view;
    // Views with no click handler use a single findRequiredViewAsType call, which finds and casts
    // in one step.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Clickable views take two steps: find the plain View first, then cast it, so the same object
    // can be stored uncast and given a listener. The description names both the field and the
    // method, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive again too quickly, so a
    // rapid double tap runs doClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same method with the tapped view as p0, so
        // onViewClicked has to tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // rlTop, ivMagazineSearch and tvSearchKeyword are bound as plain fields; tapping them does not
    // reach onViewClicked from here.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_magazine_search, "field 'ivMagazineSearch'", ImageView.class);
    target.tvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'", TextView.class);
    // The search bar container, unlike the icon and text inside it, gets the click handler.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews and the SmartRefreshLayout are only located and stored; adapters,
    // layout managers and refresh listeners are not set in this class.
    target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    // Each of the five categories binds a text, an image and a RelativeLayout container, in that
    // order; only the container gets a listener.
    target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
    target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
    target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
    rlCategory1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second category: same text, image and clickable container pattern as the first, with ids
    // ending in _2.
    target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
    target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
    target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
    rlCategory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
    target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
    target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
    rlCategory3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fourth category follows the same three-field pattern with ids ending in _4.
    target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
    target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
    target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
    rlCategory4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fifth and last category; after this block all five category containers have listeners.
    target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
    target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
    target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
    rlCategory5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlChoiceCategoryBottom is clickable, while llChoiceCategory, bound just after it, is not.
    view = Utils.findRequiredView(source, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom' and method 'onViewClicked'");
    target.rlChoiceCategoryBottom = Utils.castView(view, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom'", RelativeLayout.class);
    rlChoiceCategoryBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
    target.ivRealMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_real_magazine_search, "field 'ivRealMagazineSearch'", ImageView.class);
    // The search EditText is bound without a text watcher or editor-action listener; only the
    // delete-keyword and cancel views next to it report taps.
    target.etRealSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_real_search_keyword, "field 'etRealSearchKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword' and method 'onViewClicked'");
    target.ivDeleteKeyword = Utils.castView(view, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
    ivDeleteKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRealSearch is stored without a listener, whereas rlSearchAll, the next view, has one.
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search_all, "field 'rlSearchAll' and method 'onViewClicked'");
    target.rlSearchAll = Utils.castView(view, R.id.rl_search_all, "field 'rlSearchAll'", RelativeLayout.class);
    rlSearchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onViewClicked'");
    target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    ivHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The history header, the FlowTagLayout of history tags and the empty-history placeholder are
    // bound as plain fields; the only click handled in this area is ivHistoryDelete.
    target.rlHistoryTop = Utils.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rlHistoryTop'", RelativeLayout.class);
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.ivNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.iv_no_search_history, "field 'ivNoSearchHistory'", ImageView.class);
    target.rlNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
    // ivTopBack and ivBack are two distinct ids, each with its own listener and saved reference,
    // though both report to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    // ivFilter is clickable, while rcyFilter and rlFilter, bound earlier, are plain fields.
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle, ivMore, ivShare and tvSave are only stored; tapping them does not reach
    // onViewClicked from this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // rcyCategoty and rcyCategotyItem are two separate RecyclerViews, each matched to its own id
    // with the same spelling.
    target.rcyCategoty = Utils.findRequiredViewAsType(source, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
    target.rcyCategotyItem = Utils.findRequiredViewAsType(source, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
    // Reset and confirm containers both get listeners; ivConfirm, bound between them, is a
    // RoundedImageView field without one.
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views belong to the empty-result area; only ivNodataRefresh gets a listener.
    target.llFilterAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_all, "field 'llFilterAll'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    ivNodataRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlNodata is the last lookup, so reaching the end of the constructor means every field above
    // was found and cast.
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor in two passes, first the activity's fields and then the saved listener
   * views. A second call throws IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so it can be cleared at once while the local is still used to
    // null the activity's fields.
    MagazineListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work means any later call to unbind sees null and
    // fails at the check above.
    this.target = null;

    // After this pass, activity code that reads any of these fields gets null, so it must not
    // touch them once unbind has run.
    target.ivArrow = null;
    target.rlTitle = null;
    target.rlTop = null;
    target.ivMagazineSearch = null;
    target.tvSearchKeyword = null;
    target.rlSearch = null;
    target.rcyFilter = null;
    target.rlFilter = null;
    target.recyclerview = null;
    target.swiperefresh = null;
    target.tvCategory1 = null;
    target.ivCategory1 = null;
    target.rlCategory1 = null;
    target.tvCategory2 = null;
    target.ivCategory2 = null;
    target.rlCategory2 = null;
    target.tvCategory3 = null;
    target.ivCategory3 = null;
    target.rlCategory3 = null;
    target.tvCategory4 = null;
    target.ivCategory4 = null;
    target.rlCategory4 = null;
    target.tvCategory5 = null;
    target.ivCategory5 = null;
    target.rlCategory5 = null;
    target.rlChoiceCategoryBottom = null;
    target.llChoiceCategory = null;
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
    target.ivTopBack = null;
    target.tvTitleTop = null;
    target.ivFilter = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivShare = null;
    target.tvSave = null;
    target.rcyCategoty = null;
    target.rcyCategotyItem = null;
    target.rlReset = null;
    target.ivConfirm = null;
    target.rlConfirm = null;
    target.llFilterAll = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    // rlNodata is the last activity field; every field assigned in the constructor is nulled
    // above, in the same order as it was bound.
    target.rlNodata = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // activity reachable; the saved reference is then dropped as well.
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    // The five category containers are detached in turn, matching the five listeners installed in
    // the constructor.
    rlCategory1View.setOnClickListener(null);
    rlCategory1View = null;
    rlCategory2View.setOnClickListener(null);
    rlCategory2View = null;
    rlCategory3View.setOnClickListener(null);
    rlCategory3View = null;
    rlCategory4View.setOnClickListener(null);
    rlCategory4View = null;
    rlCategory5View.setOnClickListener(null);
    rlCategory5View = null;
    rlChoiceCategoryBottomView.setOnClickListener(null);
    rlChoiceCategoryBottomView = null;
    ivDeleteKeywordView.setOnClickListener(null);
    ivDeleteKeywordView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    rlSearchAllView.setOnClickListener(null);
    rlSearchAllView = null;
    ivHistoryDeleteView.setOnClickListener(null);
    ivHistoryDeleteView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    // The last of the eighteen saved views; afterwards this object holds no reference to any view
    // or to the activity.
    ivNodataRefreshView.setOnClickListener(null);
    ivNodataRefreshView = null;
  }
}
