/*
 * Connects a FurnStyleListActivity to the view tree it has inflated, and later disconnects it. The
 * constructor looks up each layout id under the source view, casts the result to the declared
 * widget type and stores it in a field of the activity. For clickable views it also installs a
 * debouncing click listener that calls the activity's single onViewClicked handler. The clickable
 * views are also kept in this object's own fields so that unbind can remove their listeners.
 * unbind clears every activity field and listener, and it may only be called once after
 * construction.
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

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and call unbind when its
 * views should no longer be referenced, typically when it is destroyed.
 */
public class FurnStyleListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is non-null from construction until unbind sets it to null, and
   * unbind uses that null to detect a second call.
   */
  private FurnStyleListActivity target;

  /**
   * Each of these View fields keeps one view that received a click listener, so unbind can detach
   * that listener. The constructor assigns every one of them or throws, so unbind can dereference
   * them without null checks.
   */
  private View viewRlSearch;

  private View viewIvDeleteKeyword;

  private View viewTvCancelSearch;

  private View viewIvHistoryDelete;

  private View viewIvTopBack;

  private View viewIvBack;

  private View viewRlReset;

  private View viewRlConfirm;

  private View viewIvNodataRefresh;

  private View viewRlTrend;

  private View viewRlPopular;

  private View viewRlRmd;

  private View viewIvFilterStyle;

  private View viewIvTopBack2;

  private View viewRlTitle2;

  private View viewRlSearch2;

  private View viewIvFilter2;

  private View viewRlChangeTrend;

  private View viewRlChangePopular;

  private View viewRlChangeRmd;

  /**
   * The bottom style-type area is only a click target; unlike the others it is never copied into a
   * field of the activity.
   */
  private View viewRlChoiceStyleTypeBottom;

  /**
   * Runs each lookup in order and fails on the first missing or mistyped view. In that case the
   * activity is left with only the fields assigned so far, and no Unbinder is returned. The source
   * is the root view to search; all ids must exist somewhere beneath it.
   */
  public FurnStyleListActivity_ViewBinding(final FurnStyleListActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every clickable view: it carries the raw lookup result into
    // the cast, into the matching field here and into the listener registration.
    View view;
    // findRequiredViewAsType looks up the id and casts the view in one step, throwing
    // IllegalStateException if the view is missing or of another type. The quoted description
    // appears in that exception's message, so it should keep naming the field it fills.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // Clickable views take two steps: an untyped findRequiredView, whose description names both
    // the field and the handler, and then a separate castView. The untyped reference is what this
    // binding keeps and later clears.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    // castView throws if the view found under rl_search is not a RelativeLayout. This keeps the
    // activity's field type and the layout's element type in step.
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    // Stored before the listener is attached. Because the listener is attached only after a
    // successful cast, every view that gets a listener also has its field set.
    viewRlSearch = view;
    // The debouncing listener suppresses rapid repeated clicks before it calls doClick. A double
    // tap on search therefore reaches the activity once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's final target parameter, not the field.
        // Clearing this.target in unbind therefore does not stop these callbacks; only removing
        // the listener does.
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for the remaining widgets. Non-clickable views are only assigned,
    // and any view whose handler is onViewClicked gets the same listener shape. Because every
    // click goes to one method, the activity must tell the sources apart by the id of the view
    // passed in.
    target.tvSearchKeyword1 = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword_1, "field 'tvSearchKeyword1'", TextView.class);
    target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The refresh container is typed as SmartRefreshLayout. If the layout element is changed to
    // another container, this cast fails at bind time rather than later, when the field is first
    // used.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.ivRealMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_real_magazine_search, "field 'ivRealMagazineSearch'", ImageView.class);
    target.etRealSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_real_search_keyword, "field 'etRealSearchKeyword'", EditText.class);
    // Each click binding reuses the shared view variable. The line order therefore matters: a
    // field assignment placed between findRequiredView and its castView would bind the wrong view.
    view = Utils.findRequiredView(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword' and method 'onViewClicked'");
    target.ivDeleteKeyword = Utils.castView(view, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
    viewIvDeleteKeyword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
    target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
    viewTvCancelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
    target.rlSearchAll = Utils.findRequiredViewAsType(source, R.id.rl_search_all, "field 'rlSearchAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onViewClicked'");
    target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    viewIvHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHistoryTop = Utils.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rlHistoryTop'", RelativeLayout.class);
    // FlowTagLayout and the other custom widget types below must be the exact classes, or
    // subclasses of them, used in the layout file for the casts to succeed.
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.ivNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.iv_no_search_history, "field 'ivNoSearchHistory'", ImageView.class);
    target.rlNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rcyCategoty = Utils.findRequiredViewAsType(source, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
    target.rcyCategotyItem = Utils.findRequiredViewAsType(source, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    viewRlReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivConfirm is bound only as a RoundedImageView field. Taps are handled by its container
    // rl_confirm, which is bound just after it.
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    viewRlConfirm = view;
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
    viewIvNodataRefresh = view;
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
    // The scroll container is typed as MyScrollView2. A layout element of any other class makes
    // binding throw here.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", MyScrollView2.class);
    target.tvTrend = Utils.findRequiredViewAsType(source, R.id.tv_trend, "field 'tvTrend'", TextView.class);
    target.ivLineTrend = Utils.findRequiredViewAsType(source, R.id.iv_line_trend, "field 'ivLineTrend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_trend, "field 'rlTrend' and method 'onViewClicked'");
    target.rlTrend = Utils.castView(view, R.id.rl_trend, "field 'rlTrend'", RelativeLayout.class);
    viewRlTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
    target.ivLinePopular = Utils.findRequiredViewAsType(source, R.id.iv_line_popular, "field 'ivLinePopular'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_popular, "field 'rlPopular' and method 'onViewClicked'");
    target.rlPopular = Utils.castView(view, R.id.rl_popular, "field 'rlPopular'", RelativeLayout.class);
    viewRlPopular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRmd = Utils.findRequiredViewAsType(source, R.id.tv_rmd, "field 'tvRmd'", TextView.class);
    target.ivLineRmd = Utils.findRequiredViewAsType(source, R.id.iv_line_rmd, "field 'ivLineRmd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_rmd, "field 'rlRmd' and method 'onViewClicked'");
    target.rlRmd = Utils.castView(view, R.id.rl_rmd, "field 'rlRmd'", RelativeLayout.class);
    viewRlRmd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_style, "field 'ivFilterStyle' and method 'onViewClicked'");
    target.ivFilterStyle = Utils.castView(view, R.id.iv_filter_style, "field 'ivFilterStyle'", ImageView.class);
    viewIvFilterStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_back_2, "field 'ivTopBack2' and method 'onViewClicked'");
    target.ivTopBack2 = Utils.castView(view, R.id.iv_top_back_2, "field 'ivTopBack2'", ImageView.class);
    viewIvTopBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second title bar shares the single click handler with the first. ivTopBack and
    // ivTopBack2 both reach onViewClicked, so the activity decides per id whether they act alike.
    target.tvTitleTop2 = Utils.findRequiredViewAsType(source, R.id.tv_title_top_2, "field 'tvTitleTop2'", TextView.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_2, "field 'ivArrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title_2, "field 'rlTitle2' and method 'onViewClicked'");
    target.rlTitle2 = Utils.castView(view, R.id.rl_title_2, "field 'rlTitle2'", RelativeLayout.class);
    viewRlTitle2 = view;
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
    viewRlSearch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter_2, "field 'ivFilter2' and method 'onViewClicked'");
    target.ivFilter2 = Utils.castView(view, R.id.iv_filter_2, "field 'ivFilter2'", ImageView.class);
    viewIvFilter2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the views for the scrolling title, the second filter row and the style-type
    // switcher are bound. The three change rows below each pair a text and a check icon with a
    // clickable container.
    target.rlScrollTitle = Utils.findRequiredViewAsType(source, R.id.rl_scroll_title, "field 'rlScrollTitle'", RelativeLayout.class);
    target.rcyFilter2 = Utils.findRequiredViewAsType(source, R.id.rcy_filter_2, "field 'rcyFilter2'", RecyclerView.class);
    target.rlFilter2 = Utils.findRequiredViewAsType(source, R.id.rl_filter_2, "field 'rlFilter2'", RelativeLayout.class);
    target.rlChoiceStyleType = Utils.findRequiredViewAsType(source, R.id.rl_choice_style_type, "field 'rlChoiceStyleType'", RelativeLayout.class);
    target.rlScrollTopAll = Utils.findRequiredViewAsType(source, R.id.rl_scroll_top_all, "field 'rlScrollTopAll'", RelativeLayout.class);
    target.rlTabChangeSytle = Utils.findRequiredViewAsType(source, R.id.rl_tab_change_sytle, "field 'rlTabChangeSytle'", RelativeLayout.class);
    target.mTvChangeTrend = Utils.findRequiredViewAsType(source, R.id.tv_change_trend, "field 'mTvChangeTrend'", TextView.class);
    target.mIvCheckedTrend = Utils.findRequiredViewAsType(source, R.id.iv_checked_trend, "field 'mIvCheckedTrend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_trend, "field 'mRlChangeTrend' and method 'onViewClicked'");
    target.mRlChangeTrend = Utils.castView(view, R.id.rl_change_trend, "field 'mRlChangeTrend'", RelativeLayout.class);
    viewRlChangeTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChangePopular = Utils.findRequiredViewAsType(source, R.id.tv_change_popular, "field 'mTvChangePopular'", TextView.class);
    target.mIvCheckedPopular = Utils.findRequiredViewAsType(source, R.id.iv_checked_popular, "field 'mIvCheckedPopular'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_popular, "field 'mRlChangePopular' and method 'onViewClicked'");
    target.mRlChangePopular = Utils.castView(view, R.id.rl_change_popular, "field 'mRlChangePopular'", RelativeLayout.class);
    viewRlChangePopular = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvChangeRmd = Utils.findRequiredViewAsType(source, R.id.tv_change_rmd, "field 'mTvChangeRmd'", TextView.class);
    target.mIvCheckedRmd = Utils.findRequiredViewAsType(source, R.id.iv_checked_rmd, "field 'mIvCheckedRmd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_rmd, "field 'mRlChangeRmd' and method 'onViewClicked'");
    target.mRlChangeRmd = Utils.castView(view, R.id.rl_change_rmd, "field 'mRlChangeRmd'", RelativeLayout.class);
    viewRlChangeRmd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mRlData is the last field assigned to the activity. After this line every field that unbind
    // clears has been set.
    target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'mRlData'", RelativeLayout.class);
    // The description mentions only the handler because no activity field receives this view. Its
    // sole reference is kept here so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_choice_style_type_bottom, "method 'onViewClicked'");
    viewRlChoiceStyleTypeBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor and must be called at most once. It first invalidates this binding,
   * then nulls each activity field, then removes each listener. Removing the listeners matters
   * because they hold the activity through the captured parameter, so a view that outlived the
   * activity would otherwise keep it reachable.
   */
  @Override
  public void unbind() {
    // Copied into a local variable so the field can be cleared before the activity's fields are.
    // If any later step throws, the binding still counts as released.
    FurnStyleListActivity target = this.target;
    // A second call finds target already null and throws. Callers must therefore track whether
    // they have unbound already, for example by dropping their reference to this Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity object stop referring to the old view tree. These
    // assignments require the fields to be accessible from this class, so they must not be made
    // private in the activity.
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
    target.mTvChangeTrend = null;
    target.mIvCheckedTrend = null;
    target.mRlChangeTrend = null;
    target.mTvChangePopular = null;
    target.mIvCheckedPopular = null;
    target.mRlChangePopular = null;
    target.mTvChangeRmd = null;
    target.mIvCheckedRmd = null;
    target.mRlChangeRmd = null;
    target.mRlData = null;

    // Each clickable view has its listener removed before its reference here is cleared. Clearing
    // the reference first would leave no way to reach the view, and its listener would keep
    // calling into the activity.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewIvDeleteKeyword.setOnClickListener(null);
    viewIvDeleteKeyword = null;
    viewTvCancelSearch.setOnClickListener(null);
    viewTvCancelSearch = null;
    viewIvHistoryDelete.setOnClickListener(null);
    viewIvHistoryDelete = null;
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlReset.setOnClickListener(null);
    viewRlReset = null;
    viewRlConfirm.setOnClickListener(null);
    viewRlConfirm = null;
    viewIvNodataRefresh.setOnClickListener(null);
    viewIvNodataRefresh = null;
    viewRlTrend.setOnClickListener(null);
    viewRlTrend = null;
    viewRlPopular.setOnClickListener(null);
    viewRlPopular = null;
    viewRlRmd.setOnClickListener(null);
    viewRlRmd = null;
    viewIvFilterStyle.setOnClickListener(null);
    viewIvFilterStyle = null;
    viewIvTopBack2.setOnClickListener(null);
    viewIvTopBack2 = null;
    viewRlTitle2.setOnClickListener(null);
    viewRlTitle2 = null;
    viewRlSearch2.setOnClickListener(null);
    viewRlSearch2 = null;
    viewIvFilter2.setOnClickListener(null);
    viewIvFilter2 = null;
    viewRlChangeTrend.setOnClickListener(null);
    viewRlChangeTrend = null;
    viewRlChangePopular.setOnClickListener(null);
    viewRlChangePopular = null;
    viewRlChangeRmd.setOnClickListener(null);
    viewRlChangeRmd = null;
    // The bottom style-type view is handled like the others, even though the activity never had a
    // field for it.
    viewRlChoiceStyleTypeBottom.setOnClickListener(null);
    viewRlChoiceStyleTypeBottom = null;
  }
}
