/*
 * Connects StyleListActivity to its layout using ButterKnife's Utils helpers. The constructor
 * looks up each view by resource id inside the given root view, casts it to the type the activity
 * field expects, and stores it in that field. Clickable views also get a debouncing listener that
 * forwards every click to the activity's single onViewClicked handler. Each clickable view is also
 * kept in a field here, so unbind can later null the activity's view fields, detach those
 * listeners and drop the references. The constructor must run before the activity reads any bound
 * field, and unbind may be called only once.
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
import com.torleza.trend.custom.MyScrollView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever builds it must hold the returned instance and call
 * unbind when the views go away, or the views keep their listeners and the listeners keep the
 * activity.
 */
public class StyleListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays non-null from construction until unbind, and
   * a null value is how unbind recognises a second call.
   */
  private StyleListActivity target;

  /**
   * Each of these 27 fields holds the raw View that received a click listener, so unbind can
   * remove exactly those listeners. Only views wired to onViewClicked appear here; views bound
   * purely as fields have no entry.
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
  private View rlLookbookView;
  private View rlStyleView;
  private View ivFilterStyleView;
  private View ivTopBack2View;
  private View rlTitle2View;
  private View rlSearch2View;
  private View ivFilter2View;
  private View rlChangeStyleView;
  private View rlChoiceStyleTypeBottomView;

  /**
   * Every lookup is required, so if the inflated layout lacks any id below, or holds a view of
   * another class under it, ButterKnife throws an exception whose message quotes the description
   * string. Binding stops at the first failure, and fields later in the constructor stay unset.
   */
  public StyleListActivity_ViewBinding(StyleListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call and keeps no extra
    // reference, which is enough for views the activity only reads or changes and never receives
    // clicks from.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    View view;
    // Clickable views use two steps, lookup then castView, because the untyped View is needed for
    // the listener field while the typed result goes to the activity. The description names both
    // the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Kept so unbind can call setOnClickListener(null) on this same view; dropping this assignment
    // would leave it null and unbind would fail on it.
    rlTitleView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled and re-enabled on the main thread, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // This uses the constructor parameter captured by the anonymous class, not this.target, so
        // the listener keeps calling the activity even after unbind nulls the field. Removing the
        // listener in unbind is what stops that.
        target.onViewClicked(clicked);
      }
    });
    // Views bound as fields only follow the single-call pattern; the order of lookups matches the
    // order of fields in unbind.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_magazine_search, "field 'ivMagazineSearch'", ImageView.class);
    target.tvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The order of bindings only affects which missing id is reported first; no binding depends on
    // another.
    target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The declared class must be SmartRefreshLayout or a subclass in the layout, since the cast
    // here is checked against the activity field's type.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    // Five category blocks follow the same shape: a text and an icon bound as plain fields, and a
    // container that is both a field and a click target. Changing one block means changing its
    // matching lines in unbind too.
    target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
    target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
    target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
    rlCategory1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
    target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
    target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
    rlCategory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
    target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
    target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
    rlCategory3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
    target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
    target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
    rlCategory4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
    target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
    target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
    rlCategory5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a field and also wired to onViewClicked, so the handler receives this view's id
    // alongside the category ids and must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom' and method 'onViewClicked'");
    target.rlChoiceCategoryBottom = Utils.castView(view, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom'", RelativeLayout.class);
    rlChoiceCategoryBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
    target.ivRealMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_real_magazine_search, "field 'ivRealMagazineSearch'", ImageView.class);
    // The typed field is EditText, so the layout view under this id must be an EditText or a
    // subclass for the cast to pass.
    target.etRealSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_real_search_keyword, "field 'etRealSearchKeyword'", EditText.class);
    // This view and the cancel, search-all and history-delete views that follow all share the one
    // onViewClicked handler, as every wired view in this class does.
    view = Utils.findRequiredView(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword' and method 'onViewClicked'");
    target.ivDeleteKeyword = Utils.castView(view, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
    ivDeleteKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_search_all, "field 'rlSearchAll' and method 'onViewClicked'");
    target.rlSearchAll = Utils.castView(view, R.id.rl_search_all, "field 'rlSearchAll'", RelativeLayout.class);
    rlSearchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onViewClicked'");
    target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    ivHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHistoryTop = Utils.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rlHistoryTop'", RelativeLayout.class);
    // FlowTagLayout is a custom view class, so the layout must declare that exact class, or a
    // subclass, under this id.
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.ivNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.iv_no_search_history, "field 'ivNoSearchHistory'", ImageView.class);
    target.rlNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain lookup: the activity only sets or reads this view, clicks on it are not forwarded.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The strings such as 'rcyCategoty' must match the activity field names as written; they are
    // used only in error messages, so a mismatch shows up as a misleading message rather than a
    // failure.
    target.rcyCategoty = Utils.findRequiredViewAsType(source, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
    target.rcyCategotyItem = Utils.findRequiredViewAsType(source, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Typed as RoundedImageView rather than ImageView, so replacing this view in the layout with a
    // plain ImageView would make the cast throw.
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llFilterAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_all, "field 'llFilterAll'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    // Once wired, a tap on this view is forwarded to onViewClicked like every other click target,
    // so any refresh it triggers happens there.
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    ivNodataRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    target.rlHotTop = Utils.findRequiredViewAsType(source, R.id.rl_hot_top, "field 'rlHotTop'", RelativeLayout.class);
    target.rcyHot = Utils.findRequiredViewAsType(source, R.id.rcy_hot, "field 'rcyHot'", RecyclerView.class);
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.rcyAssociate = Utils.findRequiredViewAsType(source, R.id.rcy_associate, "field 'rcyAssociate'", RecyclerView.class);
    target.rlAssociate = Utils.findRequiredViewAsType(source, R.id.rl_associate, "field 'rlAssociate'", RelativeLayout.class);
    // MyScrollView is a custom scroll container; the field type here must be kept in step with the
    // class used in the layout.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView.class);
    target.tvLookbook = Utils.findRequiredViewAsType(source, R.id.tv_lookbook, "field 'tvLookbook'", TextView.class);
    target.ivLineLookbook = Utils.findRequiredViewAsType(source, R.id.iv_line_lookbook, "field 'ivLineLookbook'", ImageView.class);
    // Each tab container gets the same forwarding listener, so whatever tab switching happens is
    // decided inside onViewClicked by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_lookbook, "field 'rlLookbook' and method 'onViewClicked'");
    target.rlLookbook = Utils.castView(view, R.id.rl_lookbook, "field 'rlLookbook'", RelativeLayout.class);
    rlLookbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.ivLineStyle = Utils.findRequiredViewAsType(source, R.id.iv_line_style, "field 'ivLineStyle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'onViewClicked'");
    target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
    rlStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_style, "field 'ivFilterStyle' and method 'onViewClicked'");
    target.ivFilterStyle = Utils.castView(view, R.id.iv_filter_style, "field 'ivFilterStyle'", ImageView.class);
    ivFilterStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A second set of header views with ids ending in _2 is bound exactly like the first set; both
    // sets forward to the same handler, which sees different ids for them.
    view = Utils.findRequiredView(source, R.id.iv_top_back_2, "field 'ivTopBack2' and method 'onViewClicked'");
    target.ivTopBack2 = Utils.castView(view, R.id.iv_top_back_2, "field 'ivTopBack2'", ImageView.class);
    ivTopBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitleTop2 = Utils.findRequiredViewAsType(source, R.id.tv_title_top_2, "field 'tvTitleTop2'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'ivArrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_2, "field 'rlTitle2' and method 'onViewClicked'");
    target.rlTitle2 = Utils.castView(view, R.id.rl_title_2, "field 'rlTitle2'", RelativeLayout.class);
    rlTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMagazineSearch2 = Utils.findRequiredViewAsType(source, R.id.iv_magazine_search_2, "field 'ivMagazineSearch2'", ImageView.class);
    target.tvSearchKeyword2 = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword_2, "field 'tvSearchKeyword2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_2, "field 'rlSearch2' and method 'onViewClicked'");
    target.rlSearch2 = Utils.castView(view, R.id.rl_search_2, "field 'rlSearch2'", RelativeLayout.class);
    rlSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_2, "field 'ivFilter2' and method 'onViewClicked'");
    target.ivFilter2 = Utils.castView(view, R.id.iv_filter_2, "field 'ivFilter2'", ImageView.class);
    ivFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These containers are bound only as fields; the activity shows, hides or moves them, and no
    // click on them is forwarded.
    target.rlScrollTitle = Utils.findRequiredViewAsType(source, R.id.rl_scroll_title, "field 'rlScrollTitle'", RelativeLayout.class);
    target.rcyFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'rcyFilter2'", RecyclerView.class);
    target.rlFilter2 = Utils.findRequiredViewAsType(source, R.id.rl_filter_2, "field 'rlFilter2'", RelativeLayout.class);
    target.tvChangeStyleType = Utils.findRequiredViewAsType(source, R.id.tv_change_style_type, "field 'tvChangeStyleType'", TextView.class);
    target.rlChoiceStyleType = Utils.findRequiredViewAsType(source, R.id.rl_choice_style_type, "field 'rlChoiceStyleType'", RelativeLayout.class);
    target.rlScrollTopAll = Utils.findRequiredViewAsType(source, R.id.rl_scroll_top_all, "field 'rlScrollTopAll'", RelativeLayout.class);
    target.rlTabChangeSytle = Utils.findRequiredViewAsType(source, R.id.rl_tab_change_sytle, "field 'rlTabChangeSytle'", RelativeLayout.class);
    // Bound for its click only: the description mentions no field, and the activity gets no
    // reference to this view, so this class's field is the only one kept.
    view = Utils.findRequiredView(source, R.id.rl_change_style, "method 'onViewClicked'");
    rlChangeStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same click-only binding as above; after unbind nothing in the activity points at this view,
    // since no field was ever assigned for it.
    view = Utils.findRequiredView(source, R.id.rl_choice_style_type_bottom, "method 'onViewClicked'");
    rlChoiceStyleTypeBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears everything the constructor set up. Calling it twice throws, and after it returns the
   * activity's bound fields are all null, so any later access to them in the activity gets a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    StyleListActivity target = this.target;
    // This guards against a second unbind: the first call nulls the field below, so a repeat call
    // finds null and throws with this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips even if something later in this method
    // throws part way through.
    this.target = null;

    // Every field the constructor assigned is nulled, in the same order as binding, so the
    // activity no longer holds views from the old layout.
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
    target.rlNodata = null;
    target.rlHotTop = null;
    target.rcyHot = null;
    target.rlHot = null;
    target.rcyAssociate = null;
    target.rlAssociate = null;
    target.scrollview = null;
    target.tvLookbook = null;
    target.ivLineLookbook = null;
    target.rlLookbook = null;
    target.tvStyle = null;
    target.ivLineStyle = null;
    target.rlStyle = null;
    target.ivFilterStyle = null;
    target.ivTopBack2 = null;
    target.tvTitleTop2 = null;
    target.ivArrow2 = null;
    target.rlTitle2 = null;
    target.ivMagazineSearch2 = null;
    target.tvSearchKeyword2 = null;
    target.rlSearch2 = null;
    target.ivFilter2 = null;
    target.rlScrollTitle = null;
    target.rcyFilter2 = null;
    target.rlFilter2 = null;
    target.tvChangeStyleType = null;
    target.rlChoiceStyleType = null;
    target.rlScrollTopAll = null;
    target.rlTabChangeSytle = null;

    // Removing each listener drops the anonymous class and with it the captured activity, and then
    // the stored view reference is cleared; both steps are needed for the activity to be released.
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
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
    ivNodataRefreshView.setOnClickListener(null);
    ivNodataRefreshView = null;
    rlLookbookView.setOnClickListener(null);
    rlLookbookView = null;
    rlStyleView.setOnClickListener(null);
    rlStyleView = null;
    ivFilterStyleView.setOnClickListener(null);
    ivFilterStyleView = null;
    ivTopBack2View.setOnClickListener(null);
    ivTopBack2View = null;
    rlTitle2View.setOnClickListener(null);
    rlTitle2View = null;
    rlSearch2View.setOnClickListener(null);
    rlSearch2View = null;
    ivFilter2View.setOnClickListener(null);
    ivFilter2View = null;
    // The last two views had no activity field, so this listener removal is the only cleanup they
    // get; skipping it would leave their listeners holding the activity.
    rlChangeStyleView.setOnClickListener(null);
    rlChangeStyleView = null;
    rlChoiceStyleTypeBottomView.setOnClickListener(null);
    rlChoiceStyleTypeBottomView = null;
  }
}
