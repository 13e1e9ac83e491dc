/*
 * Ties a FindFragment1_1 instance to the views under a given root view, and later unties it,
 * through ButterKnife's Unbinder contract. The constructor finds each required view by resource
 * id, checks its type and stores it in a field of the fragment. For 23 of those views it also adds
 * a debouncing click listener that calls the fragment's onViewClicked with the clicked view. It
 * keeps those 23 views in its own fields so unbind can later remove their listeners. The layout
 * holding every listed id must already be under source when the constructor runs, and unbind may
 * succeed only once.
 */
package com.torleza.trend.fragment;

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
import com.torleza.trend.custom.TouchedViewPager;
import com.torleza.trend.custom.ViewPagerFixed;
import com.torleza.trend.custom.nestedscrollview.DZStickyNavLayouts;
import com.torleza.trend.custom.nestedscrollview.DZStickyNavLayouts1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The fragment keeps a reference to this object as an Unbinder and calls unbind when its views go
 * away. The class holds no state beyond the target and the views that carry listeners.
 */
public class FindFragment1_1_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. Being null is how unbind detects that
   * it has already run.
   */
  private FindFragment1_1 target;

  /**
   * Each view field from here down is the exact View object that got a click listener in the
   * constructor. unbind uses these references, not the fragment's fields, to detach the listeners,
   * because by then it has already set the fragment's fields to null.
   */
  private View viewIvCamera;

  private View viewIvSearch;

  /**
   * The five category containers each have their own field, although they share one handler. Each
   * must be detached on its own.
   */
  private View viewRlCategory1;

  private View viewRlCategory2;

  private View viewRlCategory3;

  private View viewRlCategory4;

  private View viewRlCategory5;

  private View viewRlTitle;

  private View viewRlLookBookMore;

  private View viewRlInterestLabel;

  private View viewLlTrend;

  private View viewIvHeader;

  private View viewIvRefresh;

  private View viewTvCsyp;

  private View viewTvRzby;

  private View viewTvJjsh;

  private View viewTvSnsj;

  /**
   * The four Hide views copy the four views just above. Both sets route to the same handler, so a
   * click on either copy reaches onViewClicked with whichever view was clicked.
   */
  private View viewTvCsypHide;

  private View viewTvRzbyHide;

  private View viewTvJjshHide;

  private View viewTvSnsjHide;

  /**
   * An EditText also gets a click listener, so taps on the search field go to onViewClicked like
   * the buttons do.
   */
  private View viewEditTextSearch;

  private View viewRlHotBrandMore;

  /**
   * Runs every lookup in source order against source, usually the inflated root of the fragment.
   * If an id is missing, or a view has an unexpected class, ButterKnife's Utils throws
   * IllegalStateException at that point. Any fields not yet assigned then stay unset, and no later
   * listeners are added.
   */
  public FindFragment1_1_ViewBinding(final FindFragment1_1 target, View source) {
    this.target = target;

    // A single scratch variable is reused for each click-bound view between its lookup, cast and
    // listener setup. Only the views it holds go on to gain listeners.
    View view;
    // The quoted string is only used to build the exception message when the lookup fails. For
    // example, a layout without R.id.swiperefresh gives an error that names field 'swiperefresh'.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView2.class);
    target.mRcyFuction = Utils.findRequiredViewAsType(source, R.id.rcy_fuction, "field 'mRcyFuction'", RecyclerView.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mRcyTrend = Utils.findRequiredViewAsType(source, R.id.rcy_trend, "field 'mRcyTrend'", RecyclerView.class);
    target.mRcyStyle = Utils.findRequiredViewAsType(source, R.id.rcy_style, "field 'mRcyStyle'", RecyclerView.class);
    target.mRcyRmdTop = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top, "field 'mRcyRmdTop'", RecyclerView.class);
    target.mRcyRmdTopHide = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top_hide, "field 'mRcyRmdTopHide'", RecyclerView.class);
    // The id R.id.pager feeds the field mPagerRmd. The field name and the id name differ, so
    // search by id when matching this to the layout.
    target.mPagerRmd = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPagerRmd'", ViewPagerFixed.class);
    target.mPagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'mPagerBanner'", TouchedViewPager.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.banner_tip_container, "field 'mLlContainer'", LinearLayout.class);
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    // Click-bound views use findRequiredView followed by castView, not findRequiredViewAsType.
    // This way the same untyped View can be kept for the listener and for unbind, while the
    // fragment gets the typed reference.
    view = Utils.findRequiredView(source, R.id.iv_top_camera, "field 'mIvCamera' and method 'onViewClicked'");
    // castView throws IllegalStateException naming mIvCamera if the view at iv_top_camera is not
    // an ImageView. The listener is attached only after this check passes.
    target.mIvCamera = Utils.castView(view, R.id.iv_top_camera, "field 'mIvCamera'", ImageView.class);
    // The view must be stored before setOnClickListener. unbind relies on every listener-bearing
    // view being reachable through these fields.
    viewIvCamera = view;
    // ButterKnife's DebouncingOnClickListener turns off click handling after one click until a
    // re-enable posted to the main thread runs. Rapid repeated taps therefore reach doClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to this same method. The view passed in is
        // the only thing that tells the handler which of the 23 views was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The category block binds a text view, an image view and a clickable container for each of
    // indices 1 to 5. Only the container gets a listener, so taps on the text or image reach the
    // handler only if the container receives them.
    target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
    target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
    target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
    // rlCategory1 to rlCategory5 follow one pattern, and a sixth category would need a new field
    // here, a lookup, a listener, and matching clears in unbind.
    view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
    target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
    viewRlCategory1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
    target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
    target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
    viewRlCategory2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
    target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
    target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
    viewRlCategory3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
    target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
    target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
    viewRlCategory4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
    target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
    target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
    viewRlCategory5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_title is clickable as a whole, while tvTitleTop and ivArrow inside it are bound only as
    // plain fields with no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onViewClicked'");
    target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    viewRlTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lookbook_more, "field 'mRlLookBookMore' and method 'onViewClicked'");
    target.mRlLookBookMore = Utils.castView(view, R.id.rl_lookbook_more, "field 'mRlLookBookMore'", RelativeLayout.class);
    viewRlLookBookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Layout containers such as this are bound for display control only. They have no listener,
    // and unbind just sets the fragment field to null.
    target.mRlJewelryInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest_jewelry, "field 'mRlJewelryInterest'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_interest_label, "field 'mRlInterestLabel' and method 'onViewClicked'");
    target.mRlInterestLabel = Utils.castView(view, R.id.rl_interest_label, "field 'mRlInterestLabel'", RelativeLayout.class);
    viewRlInterestLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRcyJewelryChoice = Utils.findRequiredViewAsType(source, R.id.rcy_choice, "field 'mRcyJewelryChoice'", RecyclerView.class);
    target.mRcyJewelryList = Utils.findRequiredViewAsType(source, R.id.rcy_jewelry_list, "field 'mRcyJewelryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_trend, "field 'mLlTrend' and method 'onViewClicked'");
    target.mLlTrend = Utils.castView(view, R.id.ll_trend, "field 'mLlTrend'", LinearLayout.class);
    viewLlTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'mLlStyle'", LinearLayout.class);
    // header_iv is bound to mIvHeader, and the field name does not follow the id order. Its click
    // still lands in the shared handler.
    view = Utils.findRequiredView(source, R.id.header_iv, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = Utils.castView(view, R.id.header_iv, "field 'mIvHeader'", ImageView.class);
    viewIvHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlJewelryList = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_data, "field 'mRlJewelryList'", RelativeLayout.class);
    target.mRltop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRltop'", RelativeLayout.class);
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNodata'", RelativeLayout.class);
    // The field is spelled ivRefrsh and the id is iv_nodata_refresh. Its listener field is
    // viewIvRefresh, so the three names differ for one view.
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivRefrsh' and method 'onViewClicked'");
    target.ivRefrsh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivRefrsh'", ImageView.class);
    viewIvRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two different custom classes are required here. Switching the classes of trend_scroll and
    // lookbook_scroll in the layout would make the type check throw.
    target.trend_scroll = Utils.findRequiredViewAsType(source, R.id.trend_scroll, "field 'trend_scroll'", DZStickyNavLayouts1.class);
    target.lookbook_scroll = Utils.findRequiredViewAsType(source, R.id.lookbook_scroll, "field 'lookbook_scroll'", DZStickyNavLayouts.class);
    target.mLlInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'mLlInterest'", LinearLayout.class);
    target.llFurnishingTitle = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title, "field 'llFurnishingTitle'", LinearLayout.class);
    // The line views are stored as plain View with no cast, so any view class at this id is
    // accepted. Only its existence is checked.
    target.mViewLineCsyp = Utils.findRequiredView(source, R.id.view_line_csyp, "field 'mViewLineCsyp'");
    // The four tabs Csyp, Rzby, Jjsh and Snsj each pair a plain line view with a clickable
    // TextView. The layout must contain all eight ids.
    view = Utils.findRequiredView(source, R.id.tv_csyp, "field 'mTvCsyp' and method 'onViewClicked'");
    target.mTvCsyp = Utils.castView(view, R.id.tv_csyp, "field 'mTvCsyp'", TextView.class);
    viewTvCsyp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLineRzby = Utils.findRequiredView(source, R.id.view_line_rzby, "field 'mViewLineRzby'");
    view = Utils.findRequiredView(source, R.id.tv_rzby, "field 'mTvRzby' and method 'onViewClicked'");
    target.mTvRzby = Utils.castView(view, R.id.tv_rzby, "field 'mTvRzby'", TextView.class);
    viewTvRzby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLineJjsh = Utils.findRequiredView(source, R.id.view_line_jjsh, "field 'mViewLineJjsh'");
    view = Utils.findRequiredView(source, R.id.tv_jjsh, "field 'mTvJjsh' and method 'onViewClicked'");
    target.mTvJjsh = Utils.castView(view, R.id.tv_jjsh, "field 'mTvJjsh'", TextView.class);
    viewTvJjsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLineSnsj = Utils.findRequiredView(source, R.id.view_line_snsj, "field 'mViewLineSnsj'");
    view = Utils.findRequiredView(source, R.id.tv_snsj, "field 'mTvSnsj' and method 'onViewClicked'");
    target.mTvSnsj = Utils.castView(view, R.id.tv_snsj, "field 'mTvSnsj'", TextView.class);
    viewTvSnsj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the four tab pairs repeat with _hide ids under llFurnishingTitleHide. That adds a
    // second full set of required views and listeners.
    target.llFurnishingTitleHide = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title_hide, "field 'llFurnishingTitleHide'", LinearLayout.class);
    target.mViewLineCsypHide = Utils.findRequiredView(source, R.id.view_line_csyp_hide, "field 'mViewLineCsypHide'");
    view = Utils.findRequiredView(source, R.id.tv_csyp_hide, "field 'mTvCsypHide' and method 'onViewClicked'");
    target.mTvCsypHide = Utils.castView(view, R.id.tv_csyp_hide, "field 'mTvCsypHide'", TextView.class);
    viewTvCsypHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLineRzbyHide = Utils.findRequiredView(source, R.id.view_line_rzby_hide, "field 'mViewLineRzbyHide'");
    view = Utils.findRequiredView(source, R.id.tv_rzby_hide, "field 'mTvRzbyHide' and method 'onViewClicked'");
    target.mTvRzbyHide = Utils.castView(view, R.id.tv_rzby_hide, "field 'mTvRzbyHide'", TextView.class);
    viewTvRzbyHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLineJjshHide = Utils.findRequiredView(source, R.id.view_line_jjsh_hide, "field 'mViewLineJjshHide'");
    view = Utils.findRequiredView(source, R.id.tv_jjsh_hide, "field 'mTvJjshHide' and method 'onViewClicked'");
    target.mTvJjshHide = Utils.castView(view, R.id.tv_jjsh_hide, "field 'mTvJjshHide'", TextView.class);
    viewTvJjshHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mViewLineSnsjHide = Utils.findRequiredView(source, R.id.view_line_snsj_hide, "field 'mViewLineSnsjHide'");
    view = Utils.findRequiredView(source, R.id.tv_snsj_hide, "field 'mTvSnsjHide' and method 'onViewClicked'");
    target.mTvSnsjHide = Utils.castView(view, R.id.tv_snsj_hide, "field 'mTvSnsjHide'", TextView.class);
    viewTvSnsjHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlFurnTag = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag, "field 'mRlFurnTag'", RelativeLayout.class);
    target.mRlFurnTag2 = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag_2, "field 'mRlFurnTag2'", RelativeLayout.class);
    target.flowFurn = Utils.findRequiredViewAsType(source, R.id.flow_furn_tag, "field 'flowFurn'", FlowTagLayout.class);
    target.llGuessLikeBag = Utils.findRequiredViewAsType(source, R.id.ll_guess_like_bag, "field 'llGuessLikeBag'", LinearLayout.class);
    target.mRlBagList = Utils.findRequiredViewAsType(source, R.id.rl_bag_data, "field 'mRlBagList'", RelativeLayout.class);
    target.mRcyBagList = Utils.findRequiredViewAsType(source, R.id.rcy_bag_list, "field 'mRcyBagList'", RecyclerView.class);
    // The search EditText gets a debouncing click listener like a button. Repeat taps on it inside
    // one debounce window are dropped along with clicks on any other bound view.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEditTextSearch' and method 'onViewClicked'");
    target.mEditTextSearch = Utils.castView(view, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
    viewEditTextSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLnFindHotBrand = Utils.findRequiredViewAsType(source, R.id.ln_find_hot_brand, "field 'mLnFindHotBrand'", LinearLayout.class);
    target.mHotBrandVp = Utils.findRequiredViewAsType(source, R.id.vp_hotBrand, "field 'mHotBrandVp'", TouchedViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore' and method 'onViewClicked'");
    target.mRlHotBrandMore = Utils.castView(view, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore'", RelativeLayout.class);
    viewRlHotBrandMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding and has no listener. The id rl_jewelry_list is separate from
    // rl_jewelry_data, which is bound to mRlJewelryList.
    target.rl_jewelry_list = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_list, "field 'rl_jewelry_list'", RelativeLayout.class);
  }

  /**
   * Undoes the constructor in two passes. First it sets every fragment view field to null, then it
   * detaches and drops each stored listener view. Calling it a second time throws before touching
   * anything.
   */
  @Override
  public void unbind() {
    // A local copy lets the method clear this.target first and still reach the fragment's fields
    // afterwards.
    FindFragment1_1 target = this.target;
    // This check has to come before any clearing. Otherwise a repeated call would reach
    // viewIvCamera.setOnClickListener while viewIvCamera is already null and fail with a
    // NullPointerException instead of this message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as used before any other work. If a later step throws, a retry still
    // fails fast here and does not clear half again.
    this.target = null;

    // This list must match the constructor's assignments one for one. A field added there but not
    // here would keep its view referenced after unbind.
    target.swiperefresh = null;
    target.mScrollview = null;
    target.mRcyFuction = null;
    target.mRlBanner = null;
    target.mRcyTrend = null;
    target.mRcyStyle = null;
    target.mRcyRmdTop = null;
    target.mRcyRmdTopHide = null;
    target.mPagerRmd = null;
    target.mPagerBanner = null;
    target.mLlContainer = null;
    target.llHide = null;
    target.mIvCamera = null;
    target.mIvSearch = null;
    target.llChoiceCategory = null;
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
    target.mRlTitle = null;
    target.tvTitleTop = null;
    target.ivArrow = null;
    target.mRlLookBookMore = null;
    target.mRlJewelryInterest = null;
    target.mRlInterestLabel = null;
    target.mRcyJewelryChoice = null;
    target.mRcyJewelryList = null;
    target.mLlTrend = null;
    target.mLlStyle = null;
    target.mIvHeader = null;
    target.mTvTitle = null;
    target.mRlJewelryList = null;
    target.mRltop = null;
    target.mRlAll = null;
    target.rlNodata = null;
    target.ivRefrsh = null;
    target.trend_scroll = null;
    target.lookbook_scroll = null;
    target.mLlInterest = null;
    target.llFurnishingTitle = null;
    target.mViewLineCsyp = null;
    target.mTvCsyp = null;
    target.mViewLineRzby = null;
    target.mTvRzby = null;
    target.mViewLineJjsh = null;
    target.mTvJjsh = null;
    target.mViewLineSnsj = null;
    target.mTvSnsj = null;
    target.llFurnishingTitleHide = null;
    target.mViewLineCsypHide = null;
    target.mTvCsypHide = null;
    target.mViewLineRzbyHide = null;
    target.mTvRzbyHide = null;
    target.mViewLineJjshHide = null;
    target.mTvJjshHide = null;
    target.mViewLineSnsjHide = null;
    target.mTvSnsjHide = null;
    target.mRlFurnTag = null;
    target.mRlFurnTag2 = null;
    target.flowFurn = null;
    target.llGuessLikeBag = null;
    target.mRlBagList = null;
    target.mRcyBagList = null;
    target.mEditTextSearch = null;
    target.mLnFindHotBrand = null;
    target.mHotBrandVp = null;
    target.mRlHotBrandMore = null;
    target.rl_jewelry_list = null;

    // Listeners are removed through the stored views because the fragment fields were just set to
    // null. Removing them also drops the anonymous listeners, which hold the fragment through
    // target.
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewRlCategory1.setOnClickListener(null);
    viewRlCategory1 = null;
    viewRlCategory2.setOnClickListener(null);
    viewRlCategory2 = null;
    viewRlCategory3.setOnClickListener(null);
    viewRlCategory3 = null;
    viewRlCategory4.setOnClickListener(null);
    viewRlCategory4 = null;
    viewRlCategory5.setOnClickListener(null);
    viewRlCategory5 = null;
    viewRlTitle.setOnClickListener(null);
    viewRlTitle = null;
    viewRlLookBookMore.setOnClickListener(null);
    viewRlLookBookMore = null;
    viewRlInterestLabel.setOnClickListener(null);
    viewRlInterestLabel = null;
    viewLlTrend.setOnClickListener(null);
    viewLlTrend = null;
    viewIvHeader.setOnClickListener(null);
    viewIvHeader = null;
    viewIvRefresh.setOnClickListener(null);
    viewIvRefresh = null;
    viewTvCsyp.setOnClickListener(null);
    viewTvCsyp = null;
    viewTvRzby.setOnClickListener(null);
    viewTvRzby = null;
    viewTvJjsh.setOnClickListener(null);
    viewTvJjsh = null;
    viewTvSnsj.setOnClickListener(null);
    viewTvSnsj = null;
    viewTvCsypHide.setOnClickListener(null);
    viewTvCsypHide = null;
    viewTvRzbyHide.setOnClickListener(null);
    viewTvRzbyHide = null;
    viewTvJjshHide.setOnClickListener(null);
    viewTvJjshHide = null;
    viewTvSnsjHide.setOnClickListener(null);
    viewTvSnsjHide = null;
    // The search field's listener is removed like the others. After this call, taps on the
    // EditText no longer reach onViewClicked.
    viewEditTextSearch.setOnClickListener(null);
    viewEditTextSearch = null;
    // This is the last of the 23 detach-and-clear pairs. Each listener view field in the class
    // must have a matching pair here, or that view keeps a listener pointing at the fragment.
    viewRlHotBrandMore.setOnClickListener(null);
    viewRlHotBrandMore = null;
  }
}
