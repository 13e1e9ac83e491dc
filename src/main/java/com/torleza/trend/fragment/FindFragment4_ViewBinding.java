/*
 * Binds a fragment's views from its inflated layout and clears them again, using Butter Knife's
 * Utils lookups. The constructor finds every required view in the source tree, stores it into the
 * fragment's fields, and attaches a debouncing click listener to 23 of them, all of which forward
 * to the fragment's single onViewClicked. Each view that gets a listener is also kept in a private
 * field here, because unbind later needs those views to detach the listeners after the fragment's
 * own fields have been nulled. Build the binding once per inflated layout and call unbind exactly
 * once.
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
 * Unbinder implementation tied to one FindFragment4 instance and one inflated view tree; its state
 * is the target reference plus one View reference per click-bound view.
 */
public class FindFragment4_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind sets it to null and uses a null
   * value to reject a second call.
   */
  private FindFragment4 target;

  /**
   * This and the following View fields hold only the views that received a click listener, so
   * unbind can call setOnClickListener(null) on them even though the fragment's matching fields
   * are already null by then.
   */
  private View viewIvTopCamera;

  private View viewIvSearch;

  private View viewRlCategory1;

  private View viewRlCategory2;

  private View viewRlCategory3;

  private View viewRlCategory4;

  private View viewRlCategory5;

  private View viewRlTitle;

  private View viewRlLookbookMore;

  private View viewRlInterestLabel;

  private View viewLlTrend;

  private View viewHeaderIv;

  private View viewIvNodataRefresh;

  private View viewTvCsyp;

  private View viewTvRzby;

  private View viewTvJjsh;

  private View viewTvSnsj;

  private View viewTvCsypHide;

  private View viewTvRzbyHide;

  private View viewTvJjshHide;

  private View viewTvSnsjHide;

  private View viewEtSearch;

  private View viewRlHotBrandMore;

  /**
   * Looks up each id inside source, so source must be the root inflated for the fragment's layout;
   * if any id is missing or has the wrong type, the lookup throws and construction stops partway,
   * leaving the fields assigned before that point set on the target.
   */
  public FindFragment4_ViewBinding(final FindFragment4 target, View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a typed field and a click listener,
    // since those take two steps: find the raw view, then cast it.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, when the id is absent or the view is not of the given class, so a layout change
    // surfaces here at bind time and not later as a null field.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView2.class);
    target.mRcyFuction = Utils.findRequiredViewAsType(source, R.id.rcy_fuction, "field 'mRcyFuction'", RecyclerView.class);
    target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
    target.mRcyTrend = Utils.findRequiredViewAsType(source, R.id.rcy_trend, "field 'mRcyTrend'", RecyclerView.class);
    target.mRcyStyle = Utils.findRequiredViewAsType(source, R.id.rcy_style, "field 'mRcyStyle'", RecyclerView.class);
    target.mRcyRmdTop = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top, "field 'mRcyRmdTop'", RecyclerView.class);
    target.mRcyRmdTopHide = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top_hide, "field 'mRcyRmdTopHide'", RecyclerView.class);
    // The layout id is pager while the field is mPagerRmd; the description string names the field,
    // so an error message here refers to mPagerRmd.
    target.mPagerRmd = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPagerRmd'", ViewPagerFixed.class);
    target.mPagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'mPagerBanner'", TouchedViewPager.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.banner_tip_container, "field 'mLlContainer'", LinearLayout.class);
    target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
    // Each clickable view follows the same four steps: find it untyped, cast it into the fragment
    // field, remember it locally for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_camera, "field 'mIvCamera' and method 'onViewClicked'");
    target.mIvCamera = Utils.castView(view, R.id.iv_top_camera, "field 'mIvCamera'", ImageView.class);
    viewIvTopCamera = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap calls doClick only once; every listener in this class
    // forwards the tapped view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked receives the clicked View itself, so the fragment can tell these 23
        // sources apart only from that argument, for example its id.
        target.onViewClicked(v);
      }
    });
    // Same pattern as the camera icon: the search icon becomes mIvSearch and also triggers
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five category rows below each bind a text label, an icon and a clickable RelativeLayout
    // container; only the container gets a listener, so taps on the label or icon reach
    // onViewClicked only if they bubble to the container.
    target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
    target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
    target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
    // Category 1 container; its view is kept in viewRlCategory1 so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
    target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
    viewRlCategory1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Category 2 label and icon, plain fields with no listener.
    target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
    target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
    // Category 2 container, bound and listened to like category 1.
    view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
    target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
    viewRlCategory2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Category 3 label and icon.
    target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
    target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
    // Category 3 container with its click listener.
    view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
    target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
    viewRlCategory3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Category 4 label and icon.
    target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
    target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
    // Category 4 container with its click listener.
    view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
    target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
    viewRlCategory4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Category 5 label and icon.
    target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
    target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
    // Category 5 container with its click listener.
    view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
    target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
    viewRlCategory5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title row is clickable as a whole, while tvTitleTop and ivArrow below are bound only as
    // plain fields.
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
    // The field is spelled mRlLookBookMore but the id is rl_lookbook_more and the stored view is
    // viewRlLookbookMore; all three refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_lookbook_more, "field 'mRlLookBookMore' and method 'onViewClicked'");
    target.mRlLookBookMore = Utils.castView(view, R.id.rl_lookbook_more, "field 'mRlLookBookMore'", RelativeLayout.class);
    viewRlLookbookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener, unlike the interest-label row right after it.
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
    // mLlTrend is clickable while mLlStyle, bound just after it, has no listener.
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
    // The header image forwards its clicks to onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.header_iv, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = Utils.castView(view, R.id.header_iv, "field 'mIvHeader'", ImageView.class);
    viewHeaderIv = view;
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
    // rlNodata is a plain field; its refresh icon, bound next as ivRefrsh, is the clickable part.
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNodata'", RelativeLayout.class);
    // The field name ivRefrsh is kept as spelled; unbind clears that same field.
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivRefrsh' and method 'onViewClicked'");
    target.ivRefrsh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivRefrsh'", ImageView.class);
    viewIvNodataRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two different custom sticky layouts are used here: trend_scroll is a DZStickyNavLayouts1 and
    // lookbook_scroll a DZStickyNavLayouts, and the class check in findRequiredViewAsType enforces
    // that split.
    target.trend_scroll = Utils.findRequiredViewAsType(source, R.id.trend_scroll, "field 'trend_scroll'", DZStickyNavLayouts1.class);
    target.lookbook_scroll = Utils.findRequiredViewAsType(source, R.id.lookbook_scroll, "field 'lookbook_scroll'", DZStickyNavLayouts.class);
    target.mLlInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'mLlInterest'", LinearLayout.class);
    target.llFurnishingTitle = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title, "field 'llFurnishingTitle'", LinearLayout.class);
    // findRequiredView with no class check, because the line fields are declared as plain View.
    target.mViewLineCsyp = Utils.findRequiredView(source, R.id.view_line_csyp, "field 'mViewLineCsyp'");
    // First of four tab-like text views, each paired with the line view bound just before it; all
    // four forward clicks.
    view = Utils.findRequiredView(source, R.id.tv_csyp, "field 'mTvCsyp' and method 'onViewClicked'");
    target.mTvCsyp = Utils.castView(view, R.id.tv_csyp, "field 'mTvCsyp'", TextView.class);
    viewTvCsyp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Line view paired with mTvRzby.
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
    // Line view paired with mTvJjsh.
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
    // Line view paired with mTvSnsj.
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
    // A second set of the same four text views and lines, under ids ending in _hide; they are
    // distinct views with their own listeners and fields, so both sets must exist in the layout.
    target.llFurnishingTitleHide = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title_hide, "field 'llFurnishingTitleHide'", LinearLayout.class);
    target.mViewLineCsypHide = Utils.findRequiredView(source, R.id.view_line_csyp_hide, "field 'mViewLineCsypHide'");
    // Hide copy of the csyp text view, stored separately in viewTvCsypHide.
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
    // Hide copy of the rzby text view.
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
    // Hide copy of the jjsh text view.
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
    // Hide copy of the snsj text view.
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
    // flowFurn must be a FlowTagLayout, the custom tag container, or the type check throws.
    target.flowFurn = Utils.findRequiredViewAsType(source, R.id.flow_furn_tag, "field 'flowFurn'", FlowTagLayout.class);
    target.llGuessLikeBag = Utils.findRequiredViewAsType(source, R.id.ll_guess_like_bag, "field 'llGuessLikeBag'", LinearLayout.class);
    target.mRlBagList = Utils.findRequiredViewAsType(source, R.id.rl_bag_data, "field 'mRlBagList'", RelativeLayout.class);
    target.mRcyBagList = Utils.findRequiredViewAsType(source, R.id.rcy_bag_list, "field 'mRcyBagList'", RecyclerView.class);
    // The search EditText also forwards clicks to onViewClicked, in addition to whatever text
    // input handling the fragment adds.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEditTextSearch' and method 'onViewClicked'");
    target.mEditTextSearch = Utils.castView(view, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLnFindHotBrand = Utils.findRequiredViewAsType(source, R.id.ln_find_hot_brand, "field 'mLnFindHotBrand'", LinearLayout.class);
    // mHotBrandVp shares the TouchedViewPager type with mPagerBanner but is a separate view.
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
    // rl_jewelry_list is a different view from mRlJewelryList, which is bound from
    // rl_jewelry_data.
    target.rl_jewelry_list = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_list, "field 'rl_jewelry_list'", RelativeLayout.class);
  }

  /**
   * Releases the fragment's view references and listeners; intended for when the fragment's view
   * is destroyed, so the fragment holds no views from a discarded layout.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so it can be nulled before the clearing below.
    FindFragment4 target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing starts, so even if a later step fails, a retry is rejected by the
    // check above.
    this.target = null;

    // Every field set by the constructor is reset to null here, including the non-clickable ones,
    // so a field added to the constructor must also be added to this list.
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

    // Listeners are detached only after the fragment fields are null, which is why these views
    // were kept in this object's own fields; each anonymous listener holds the target, so leaving
    // it attached would keep the fragment reachable from the view.
    viewIvTopCamera.setOnClickListener(null);
    viewIvTopCamera = null;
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
    viewRlLookbookMore.setOnClickListener(null);
    viewRlLookbookMore = null;
    viewRlInterestLabel.setOnClickListener(null);
    viewRlInterestLabel = null;
    viewLlTrend.setOnClickListener(null);
    viewLlTrend = null;
    viewHeaderIv.setOnClickListener(null);
    viewHeaderIv = null;
    viewIvNodataRefresh.setOnClickListener(null);
    viewIvNodataRefresh = null;
    viewTvCsyp.setOnClickListener(null);
    viewTvCsyp = null;
    viewTvRzby.setOnClickListener(null);
    viewTvRzby = null;
    viewTvJjsh.setOnClickListener(null);
    viewTvJjsh = null;
    viewTvSnsj.setOnClickListener(null);
    viewTvSnsj = null;
    // The four hide copies are detached one by one just like their visible counterparts.
    viewTvCsypHide.setOnClickListener(null);
    viewTvCsypHide = null;
    viewTvRzbyHide.setOnClickListener(null);
    viewTvRzbyHide = null;
    viewTvJjshHide.setOnClickListener(null);
    viewTvJjshHide = null;
    viewTvSnsjHide.setOnClickListener(null);
    viewTvSnsjHide = null;
    // The search field's listener is removed like the others; its text and focus state are left as
    // they are.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    // Last of the 23 click-bound views; after this, no bound view's click listener refers to the
    // fragment.
    viewRlHotBrandMore.setOnClickListener(null);
    viewRlHotBrandMore = null;
  }
}
