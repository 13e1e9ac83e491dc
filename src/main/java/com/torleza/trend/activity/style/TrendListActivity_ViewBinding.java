/*
 * Connects a TrendListActivity to the views of an already inflated layout. The constructor looks
 * up each required id under a source view, casts it to the expected widget type and stores it in a
 * field of the activity. For the clickable ids it also installs a debouncing click listener that
 * forwards to the activity's single onViewClicked(View) handler. Those clickable views are also
 * kept in this object's own fields so that unbind() can later remove their listeners. Calls go
 * constructor first, then unbind() at most once, since a second unbind() throws.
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

public class TrendListActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the activity whose fields are filled and later cleared; a null value marks the
   * binding as already released, which is what unbind() checks.
   */
  private TrendListActivity target;

  /**
   * Each ...View field keeps the raw View whose listener was set in the constructor, apart from
   * the activity's own field, so unbind() can still detach the listener after it has nulled the
   * activity's reference.
   */
  private View rlSearchView;

  private View ivDeleteKeywordView;

  private View tvCancelSearchView;

  private View ivHistoryDeleteView;

  private View ivTopBackView;

  private View ivBackView;

  private View rlResetView;

  private View rlConfirmView;

  private View ivNodataRefreshView;

  private View rlTrendView;

  private View rlPopularView;

  private View rlRmdView;

  private View ivFilterStyleView;

  private View ivTopBack2View;

  private View rlTitle2View;

  private View rlSearch2View;

  private View ivFilter2View;

  private View rlChangeTrendView;

  private View rlChangePopularView;

  private View rlChangeRmdView;

  /**
   * Held only here: the bottom choice-style area is bound for clicks alone and has no matching
   * field on the activity, so this is the only handle unbind() has to reach it.
   */
  private View rlChoiceStyleTypeBottomView;

  /**
   * source must be a root under which every id below exists. A missing id, or a widget of the
   * wrong class, makes the ButterKnife Utils helpers throw an IllegalStateException that names the
   * field from the description string. A layout change that removes or retypes a view therefore
   * fails here at bind time, instead of later with a null or a bad cast in activity code.
   */
  public TrendListActivity_ViewBinding(TrendListActivity target, View source) {
    this.target = target;

    // Views that only need a field are resolved with findRequiredViewAsType, which does the lookup
    // and the checked cast in one call.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Scratch variable reused by every clickable binding, so the found View can be both cast into
    // the activity's field and saved for listener removal.
    View view;
    // Clickable bindings split into findRequiredView then castView so the uncast View lands in
    // view; the lookup description mentions both the field and onViewClicked, so a missing id
    // reports both users of the view.
    target.rlSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_search, 
        "field 'rlSearch' and method 'onViewClicked'"), R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // Saved right after the lookup so unbind() later detaches the listener from this exact View
    // object.
    rlSearchView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks while its shared enabled flag is off;
    // the flag turns off on a handled click and back on in a runnable posted to the view. A quick
    // double tap on the search box therefore reaches onViewClicked once, and a tap on any other
    // debounced view in that same window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler in this constructor calls the same onViewClicked, so the activity has to
        // tell the source apart from v itself; a newly bound clickable view needs a matching case
        // there or its click does nothing useful.
        target.onViewClicked(v);
      }
    });
    // There are two search keyword text views, this one and tvSearchKeyword2 further down, each
    // bound independently to its own id.
    target.tvSearchKeyword1 = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword_1, "field 'tvSearchKeyword1'", TextView.class);
    target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The refresh container is bound as SmartRefreshLayout from the scwang library; only the
    // reference is set here, and no refresh callbacks are attached by this class.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.ivRealMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_real_magazine_search, "field 'ivRealMagazineSearch'", ImageView.class);
    target.etRealSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_real_search_keyword, "field 'etRealSearchKeyword'", EditText.class);
    // The delete-keyword icon, the cancel text and the history delete icon below follow the same
    // find, cast, store and listen sequence as rlSearch.
    target.ivDeleteKeyword = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_delete_keyword, 
        "field 'ivDeleteKeyword' and method 'onViewClicked'"), R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
    ivDeleteKeywordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCancelSearch = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_cancel_search, 
        "field 'tvCancelSearch' and method 'onViewClicked'"), R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    tvCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    target.rlSearchAll = Utils.findRequiredViewAsType(source, R.id.rl_search_all, "field 'rlSearchAll'", RelativeLayout.class);
    target.ivHistoryDelete = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_history_delete, 
        "field 'ivHistoryDelete' and method 'onViewClicked'"), R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    ivHistoryDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHistoryTop = Utils.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rlHistoryTop'", RelativeLayout.class);
    // FlowTagLayout is a project class; castView accepts any instance of it, including a subclass,
    // at flow_history.
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.ivNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.iv_no_search_history, "field 'ivNoSearchHistory'", ImageView.class);
    target.rlNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
    target.ivTopBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_top_back, 
        "field 'ivTopBack' and method 'onViewClicked'"), R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, 
        "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The field and id names are spelled rcyCategoty on both sides; the description string only
    // feeds error messages, but the id must match the layout exactly or the lookup throws.
    target.rcyCategoty = Utils.findRequiredViewAsType(source, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
    target.rcyCategotyItem = Utils.findRequiredViewAsType(source, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
    target.rlReset = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_reset, 
        "field 'rlReset' and method 'onViewClicked'"), R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivConfirm is bound as a field only; the confirm click listener goes on rl_confirm just
    // below, not on this image.
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
    target.rlConfirm = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_confirm, 
        "field 'rlConfirm' and method 'onViewClicked'"), R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llFilterAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_all, "field 'llFilterAll'", LinearLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    // The no-data refresh icon is clickable and routes to the same handler as every other control
    // here.
    target.ivNodataRefresh = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, 
        "field 'ivNodataRefresh' and method 'onViewClicked'"), R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    ivNodataRefreshView = view;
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
    // The scroll container is required to be a MyScrollView2, so a layout placing a plain
    // ScrollView at this id fails the cast here.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView2.class);
    target.tvTrend = Utils.findRequiredViewAsType(source, R.id.tv_trend, "field 'tvTrend'", TextView.class);
    target.ivLineTrend = Utils.findRequiredViewAsType(source, R.id.iv_line_trend, "field 'ivLineTrend'", ImageView.class);
    // The three tab groups, trend, popular and rmd, each bind a label, an underline image and a
    // container; only the container gets a listener, so taps on the label or line reach it by
    // falling through to the parent.
    target.rlTrend = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_trend, 
        "field 'rlTrend' and method 'onViewClicked'"), R.id.rl_trend, "field 'rlTrend'", RelativeLayout.class);
    rlTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
    target.ivLinePopular = Utils.findRequiredViewAsType(source, R.id.iv_line_popular, "field 'ivLinePopular'", ImageView.class);
    target.rlPopular = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_popular, 
        "field 'rlPopular' and method 'onViewClicked'"), R.id.rl_popular, "field 'rlPopular'", RelativeLayout.class);
    rlPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRmd = Utils.findRequiredViewAsType(source, R.id.tv_rmd, "field 'tvRmd'", TextView.class);
    target.ivLineRmd = Utils.findRequiredViewAsType(source, R.id.iv_line_rmd, "field 'ivLineRmd'", ImageView.class);
    target.rlRmd = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_rmd, 
        "field 'rlRmd' and method 'onViewClicked'"), R.id.rl_rmd, "field 'rlRmd'", RelativeLayout.class);
    rlRmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFilterStyle = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_filter_style, 
        "field 'ivFilterStyle' and method 'onViewClicked'"), R.id.iv_filter_style, "field 'ivFilterStyle'", ImageView.class);
    ivFilterStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A second set of top-bar controls, suffixed 2, is bound separately from ivTopBack and
    // rlSearch; both sets forward to the same handler, so v distinguishes them.
    target.ivTopBack2 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_top_back_2, 
        "field 'ivTopBack2' and method 'onViewClicked'"), R.id.iv_top_back_2, "field 'ivTopBack2'", ImageView.class);
    ivTopBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTop2 = Utils.findRequiredViewAsType(source, R.id.tv_title_top_2, "field 'tvTitleTop2'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'ivArrow2'", ImageView.class);
    target.rlTitle2 = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_title_2, 
        "field 'rlTitle2' and method 'onViewClicked'"), R.id.rl_title_2, "field 'rlTitle2'", RelativeLayout.class);
    rlTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second search bar's icon and keyword text are plain fields; only rl_search_2 receives
    // clicks.
    target.ivMagazineSearch2 = Utils.findRequiredViewAsType(source, R.id.iv_magazine_search_2, "field 'ivMagazineSearch2'", ImageView.class);
    target.tvSearchKeyword2 = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword_2, "field 'tvSearchKeyword2'", TextView.class);
    target.rlSearch2 = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_search_2, 
        "field 'rlSearch2' and method 'onViewClicked'"), R.id.rl_search_2, "field 'rlSearch2'", RelativeLayout.class);
    rlSearch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivFilter2 = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_filter_2, 
        "field 'ivFilter2' and method 'onViewClicked'"), R.id.iv_filter_2, "field 'ivFilter2'", ImageView.class);
    ivFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlScrollTitle = Utils.findRequiredViewAsType(source, R.id.rl_scroll_title, "field 'rlScrollTitle'", RelativeLayout.class);
    target.rcyFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'rcyFilter2'", RecyclerView.class);
    target.rlFilter2 = Utils.findRequiredViewAsType(source, R.id.rl_filter_2, "field 'rlFilter2'", RelativeLayout.class);
    target.rlChoiceStyleType = Utils.findRequiredViewAsType(source, R.id.rl_choice_style_type, "field 'rlChoiceStyleType'", RelativeLayout.class);
    target.rlScrollTopAll = Utils.findRequiredViewAsType(source, R.id.rl_scroll_top_all, "field 'rlScrollTopAll'", RelativeLayout.class);
    target.rlTabChangeSytle = Utils.findRequiredViewAsType(source, R.id.rl_tab_change_sytle, "field 'rlTabChangeSytle'", RelativeLayout.class);
    // These activity fields carry an m prefix while this class's matching View fields, such as
    // rlChangeTrendView, do not; they are paired by the assignment order in this constructor, not
    // by name.
    target.mTvChangeTrend = Utils.findRequiredViewAsType(source, R.id.tv_change_trend, "field 'mTvChangeTrend'", TextView.class);
    target.mIvCheckedTrend = Utils.findRequiredViewAsType(source, R.id.iv_checked_trend, "field 'mIvCheckedTrend'", ImageView.class);
    target.mRlChangeTrend = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_change_trend, 
        "field 'mRlChangeTrend' and method 'onViewClicked'"), R.id.rl_change_trend, "field 'mRlChangeTrend'", RelativeLayout.class);
    rlChangeTrendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChangePopular = Utils.findRequiredViewAsType(source, R.id.tv_change_popular, "field 'mTvChangePopular'", TextView.class);
    target.mIvCheckedPopular = Utils.findRequiredViewAsType(source, R.id.iv_checked_popular, "field 'mIvCheckedPopular'", ImageView.class);
    // Same pattern as the change-trend row: label and check mark as plain fields, the container as
    // the click target.
    target.mRlChangePopular = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_change_popular, 
        "field 'mRlChangePopular' and method 'onViewClicked'"), R.id.rl_change_popular, "field 'mRlChangePopular'", RelativeLayout.class);
    rlChangePopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChangeRmd = Utils.findRequiredViewAsType(source, R.id.tv_change_rmd, "field 'mTvChangeRmd'", TextView.class);
    target.mIvCheckedRmd = Utils.findRequiredViewAsType(source, R.id.iv_checked_rmd, "field 'mIvCheckedRmd'", ImageView.class);
    target.mRlChangeRmd = Utils.castView(view = Utils.findRequiredView(source, R.id.rl_change_rmd, 
        "field 'mRlChangeRmd' and method 'onViewClicked'"), R.id.rl_change_rmd, "field 'mRlChangeRmd'", RelativeLayout.class);
    rlChangeRmdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No castView here: nothing on the activity receives this view, so a plain View is enough and
    // the description names only the method.
    rlChoiceStyleTypeBottomView = Utils.findRequiredView(source, R.id.rl_choice_style_type_bottom, 
        "method 'onViewClicked'");
    // The listener is set directly on the field rather than through the scratch variable used
    // above.
    rlChoiceStyleTypeBottomView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the activity's view references and removes every listener installed by the
   * constructor, so after teardown neither side keeps the other reachable through this binding.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared up front while the body below still writes
    // to the activity.
    TrendListActivity target = this.target;
    // A second call finds target null and throws instead of re-clearing fields or calling
    // setOnClickListener on View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field set in the constructor goes back to null, so activity code that runs
    // after unbind() must check a view for null before using it.
    target.rlTop = null;
    target.rlSearch = null;
    target.tvSearchKeyword1 = null;
    target.rcyFilter = null;
    target.rlFilter = null;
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
    target.ivTopBack = null;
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
    target.tvTrend = null;
    target.ivLineTrend = null;
    target.rlTrend = null;
    target.tvPopular = null;
    target.ivLinePopular = null;
    target.rlPopular = null;
    target.tvRmd = null;
    target.ivLineRmd = null;
    target.rlRmd = null;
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
    target.rlChoiceStyleType = null;
    target.rlScrollTopAll = null;
    target.rlTabChangeSytle = null;
    // The m-prefixed change-style fields are cleared along with the rest; their View copies in
    // this class are handled in the listener section below.
    target.mTvChangeTrend = null;
    target.mIvCheckedTrend = null;
    target.mRlChangeTrend = null;
    target.mTvChangePopular = null;
    target.mIvCheckedPopular = null;
    target.mRlChangePopular = null;
    target.mTvChangeRmd = null;
    target.mIvCheckedRmd = null;
    target.mRlChangeRmd = null;

    // Listeners are removed through this object's own copies because the activity fields were just
    // nulled; setting null drops the anonymous listener, which captured the activity through the
    // constructor's target parameter.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivDeleteKeywordView.setOnClickListener(null);
    ivDeleteKeywordView = null;
    tvCancelSearchView.setOnClickListener(null);
    tvCancelSearchView = null;
    ivHistoryDeleteView.setOnClickListener(null);
    ivHistoryDeleteView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
    ivNodataRefreshView.setOnClickListener(null);
    ivNodataRefreshView = null;
    rlTrendView.setOnClickListener(null);
    rlTrendView = null;
    rlPopularView.setOnClickListener(null);
    rlPopularView = null;
    rlRmdView.setOnClickListener(null);
    rlRmdView = null;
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
    rlChangeTrendView.setOnClickListener(null);
    rlChangeTrendView = null;
    rlChangePopularView.setOnClickListener(null);
    rlChangePopularView = null;
    rlChangeRmdView.setOnClickListener(null);
    rlChangeRmdView = null;
    // The click-only bottom view is detached last in the same way, though no activity field ever
    // pointed to it.
    rlChoiceStyleTypeBottomView.setOnClickListener(null);
    rlChoiceStyleTypeBottomView = null;
  }
}
