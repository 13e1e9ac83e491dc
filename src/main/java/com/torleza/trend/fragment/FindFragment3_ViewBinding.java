/*
 * Finds each view that FindFragment3 needs inside a given root view and stores it into the
 * matching field of the fragment. It also gives 23 of those views a click listener that forwards
 * every click to the fragment's single onViewClicked(View) method. The constructor does every
 * lookup in one ordered pass, so the fragment's view fields are only complete once construction
 * returns. unbind() reverses the work: it nulls the same fields on the fragment and then detaches
 * every listener through references this class keeps for itself. The fragment and this object
 * share state: the fragment's fields are written from here, and unbind() may run only once per
 * binding.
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
 * Implements ButterKnife's Unbinder so the owner can keep this object and call unbind() when the
 * bound view tree is torn down; one instance ties one fragment to one view tree.
 */
public class FindFragment3_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is set in the constructor and set back to null
     * by unbind(), and that null also marks the binding as already released.
     */
    private FindFragment3 target;

    /**
     * Raw references to the 23 views that got click listeners, one per listener. unbind() nulls
     * the fragment's fields before it detaches listeners, so it reaches the views through these
     * instead.
     */
    private View viewTopCamera, viewSearch, viewCategory1, viewCategory2, viewCategory3, viewCategory4, viewCategory5, viewTitle, viewLookbookMore, viewInterestLabel, viewTrend, viewHeader, viewNodataRefresh, viewCsyp, viewRzby, viewJjsh,
            viewSnsj, viewCsypHide, viewRzbyHide,viewJjshHide,viewSnsjHide,viewEtSearch,viewHotBrandMore;

    /**
     * The source view must contain every id used below. A missing id or a view of another class
     * makes the ButterKnife lookup throw an IllegalStateException. Lookups run in order, so fields
     * assigned before a failing lookup stay set on the target. target is final because each
     * anonymous click listener captures it.
     */
    public FindFragment3_ViewBinding(final FindFragment3 target, View source) {
        // Stored before any lookup so unbind() can later reach the same fragment.
        this.target = target;

        // findRequiredViewAsType searches source for the id and casts the result to the given
        // class. The quoted description is only used to build the error message when the view is
        // absent or of the wrong type.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView2.class);
        target.mRcyFuction = Utils.findRequiredViewAsType(source, R.id.rcy_fuction, "field 'mRcyFuction'", RecyclerView.class);
        target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
        target.mRcyTrend = Utils.findRequiredViewAsType(source, R.id.rcy_trend, "field 'mRcyTrend'", RecyclerView.class);
        target.mRcyStyle = Utils.findRequiredViewAsType(source, R.id.rcy_style, "field 'mRcyStyle'", RecyclerView.class);
        target.mRcyRmdTop = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top, "field 'mRcyRmdTop'", RecyclerView.class);
        target.mRcyRmdTopHide = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top_hide, "field 'mRcyRmdTopHide'", RecyclerView.class);
        // The id is pager and the field is mPagerRmd. The pairing written on this line decides
        // which view lands in which field, not any likeness of the names.
        target.mPagerRmd = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPagerRmd'", ViewPagerFixed.class);
        // mPagerBanner and mHotBrandVp further down both require TouchedViewPager, so their layout
        // views must be of that class or a subclass for the cast to pass.
        target.mPagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'mPagerBanner'", TouchedViewPager.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.banner_tip_container, "field 'mLlContainer'", LinearLayout.class);
        target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
        // One scratch variable is reused for every clickable view. It holds the untyped result so
        // the same object can be cast into the fragment's field and also given a listener.
        View view;
        // Clickable views take two steps: findRequiredView fetches a plain View, then castView
        // checks its class. The description names both the field and the method because both the
        // field and the click wiring depend on this id.
        view = Utils.findRequiredView(source, R.id.iv_top_camera, "field 'mIvCamera' and method 'onViewClicked'");
        target.mIvCamera = Utils.castView(view, R.id.iv_top_camera, "field 'mIvCamera'", ImageView.class);
        // Kept so unbind() can remove this listener after the fragment's mIvCamera field has been
        // nulled.
        viewTopCamera = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
        // quick double tap does not run the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view in this class forwards here, so onViewClicked must tell
                // them apart from clickedView itself. A new clickable view wired this way also
                // needs its own handling there.
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as the camera view: look up, cast to ImageView, remember the raw view,
        // attach a listener.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // For each of the five categories, the text, the icon and the container are bound, but
        // only the container rl_category_N gets a listener; the text and icon are plain fields.
        target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
        target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
        target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
        // Clicks on category 1 reach onViewClicked with this RelativeLayout as clickedView, not
        // its text or icon.
        view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
        target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
        viewCategory1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
        target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
        // Category 2 repeats the category 1 pattern with its own ids and its own listener field,
        // viewCategory2.
        view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
        target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
        viewCategory2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
        target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
        target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
        viewCategory3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
        target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
        target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
        viewCategory4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
        target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
        // Fifth and last category. viewCategory1 to viewCategory5 are released in the same order
        // in unbind().
        view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
        target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
        viewCategory5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title bar gets its own listener, while tvTitleTop and ivArrow just after it are
        // bound as plain fields.
        view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onViewClicked'");
        target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_lookbook_more, "field 'mRlLookBookMore' and method 'onViewClicked'");
        target.mRlLookBookMore = Utils.castView(view, R.id.rl_lookbook_more, "field 'mRlLookBookMore'", RelativeLayout.class);
        viewLookbookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rl_interest_jewelry is bound with no listener; the next view, rl_interest_label, is the
        // one whose clicks are routed.
        target.mRlJewelryInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest_jewelry, "field 'mRlJewelryInterest'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_interest_label, "field 'mRlInterestLabel' and method 'onViewClicked'");
        target.mRlInterestLabel = Utils.castView(view, R.id.rl_interest_label, "field 'mRlInterestLabel'", RelativeLayout.class);
        viewInterestLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id rcy_choice is stored in mRcyJewelryChoice, so the id and field names differ here
        // as well.
        target.mRcyJewelryChoice = Utils.findRequiredViewAsType(source, R.id.rcy_choice, "field 'mRcyJewelryChoice'", RecyclerView.class);
        target.mRcyJewelryList = Utils.findRequiredViewAsType(source, R.id.rcy_jewelry_list, "field 'mRcyJewelryList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_trend, "field 'mLlTrend' and method 'onViewClicked'");
        target.mLlTrend = Utils.castView(view, R.id.ll_trend, "field 'mLlTrend'", LinearLayout.class);
        viewTrend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLlStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'mLlStyle'", LinearLayout.class);
        // The id header_iv goes into mIvHeader and is clickable through the shared handler.
        view = Utils.findRequiredView(source, R.id.header_iv, "field 'mIvHeader' and method 'onViewClicked'");
        target.mIvHeader = Utils.castView(view, R.id.header_iv, "field 'mIvHeader'", ImageView.class);
        viewHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // rl_jewelry_data is stored in mRlJewelryList, and the different id rl_jewelry_list is
        // bound at the end into the field rl_jewelry_list, so these two similar fields hold
        // separate views.
        target.mRlJewelryList = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_data, "field 'mRlJewelryList'", RelativeLayout.class);
        target.mRltop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRltop'", RelativeLayout.class);
        target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNodata'", RelativeLayout.class);
        // The refresh image in the no-data section sends its clicks to the same onViewClicked as
        // every other clickable view.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivRefrsh' and method 'onViewClicked'");
        target.ivRefrsh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivRefrsh'", ImageView.class);
        viewNodataRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two scroll containers use different classes, DZStickyNavLayouts1 and
        // DZStickyNavLayouts; if the layout swaps them, the class check fails and the constructor
        // throws.
        target.trend_scroll = Utils.findRequiredViewAsType(source, R.id.trend_scroll, "field 'trend_scroll'", DZStickyNavLayouts1.class);
        target.lookbook_scroll = Utils.findRequiredViewAsType(source, R.id.lookbook_scroll, "field 'lookbook_scroll'", DZStickyNavLayouts.class);
        target.mLlInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'mLlInterest'", LinearLayout.class);
        target.llFurnishingTitle = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title, "field 'llFurnishingTitle'", LinearLayout.class);
        // Line views are fetched with findRequiredView and no class, so their fields are plain
        // View and no cast can fail for them.
        target.mViewLineCsyp = Utils.findRequiredView(source, R.id.view_line_csyp, "field 'mViewLineCsyp'");
        // Each of the four tabs, csyp, rzby, jjsh and snsj, is bound as a line view followed by a
        // clickable TextView.
        view = Utils.findRequiredView(source, R.id.tv_csyp, "field 'mTvCsyp' and method 'onViewClicked'");
        target.mTvCsyp = Utils.castView(view, R.id.tv_csyp, "field 'mTvCsyp'", TextView.class);
        viewCsyp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewLineRzby = Utils.findRequiredView(source, R.id.view_line_rzby, "field 'mViewLineRzby'");
        view = Utils.findRequiredView(source, R.id.tv_rzby, "field 'mTvRzby' and method 'onViewClicked'");
        target.mTvRzby = Utils.castView(view, R.id.tv_rzby, "field 'mTvRzby'", TextView.class);
        viewRzby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewLineJjsh = Utils.findRequiredView(source, R.id.view_line_jjsh, "field 'mViewLineJjsh'");
        view = Utils.findRequiredView(source, R.id.tv_jjsh, "field 'mTvJjsh' and method 'onViewClicked'");
        target.mTvJjsh = Utils.castView(view, R.id.tv_jjsh, "field 'mTvJjsh'", TextView.class);
        viewJjsh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewLineSnsj = Utils.findRequiredView(source, R.id.view_line_snsj, "field 'mViewLineSnsj'");
        view = Utils.findRequiredView(source, R.id.tv_snsj, "field 'mTvSnsj' and method 'onViewClicked'");
        target.mTvSnsj = Utils.castView(view, R.id.tv_snsj, "field 'mTvSnsj'", TextView.class);
        viewSnsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A second set of the same four tabs, with _hide ids, has its own fields and listeners.
        // Both sets call onViewClicked, which receives different view objects for each set, so
        // handling written for one set does not cover the other.
        target.llFurnishingTitleHide = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title_hide, "field 'llFurnishingTitleHide'", LinearLayout.class);
        target.mViewLineCsypHide = Utils.findRequiredView(source, R.id.view_line_csyp_hide, "field 'mViewLineCsypHide'");
        // Like tv_csyp above, but it stores into mTvCsypHide and keeps its own listener reference,
        // viewCsypHide.
        view = Utils.findRequiredView(source, R.id.tv_csyp_hide, "field 'mTvCsypHide' and method 'onViewClicked'");
        target.mTvCsypHide = Utils.castView(view, R.id.tv_csyp_hide, "field 'mTvCsypHide'", TextView.class);
        viewCsypHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewLineRzbyHide = Utils.findRequiredView(source, R.id.view_line_rzby_hide, "field 'mViewLineRzbyHide'");
        view = Utils.findRequiredView(source, R.id.tv_rzby_hide, "field 'mTvRzbyHide' and method 'onViewClicked'");
        target.mTvRzbyHide = Utils.castView(view, R.id.tv_rzby_hide, "field 'mTvRzbyHide'", TextView.class);
        viewRzbyHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewLineJjshHide = Utils.findRequiredView(source, R.id.view_line_jjsh_hide, "field 'mViewLineJjshHide'");
        view = Utils.findRequiredView(source, R.id.tv_jjsh_hide, "field 'mTvJjshHide' and method 'onViewClicked'");
        target.mTvJjshHide = Utils.castView(view, R.id.tv_jjsh_hide, "field 'mTvJjshHide'", TextView.class);
        viewJjshHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mViewLineSnsjHide = Utils.findRequiredView(source, R.id.view_line_snsj_hide, "field 'mViewLineSnsjHide'");
        view = Utils.findRequiredView(source, R.id.tv_snsj_hide, "field 'mTvSnsjHide' and method 'onViewClicked'");
        target.mTvSnsjHide = Utils.castView(view, R.id.tv_snsj_hide, "field 'mTvSnsjHide'", TextView.class);
        viewSnsjHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two tag containers and flowFurn, a FlowTagLayout, are bound as plain fields with no
        // click handling here.
        target.mRlFurnTag = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag, "field 'mRlFurnTag'", RelativeLayout.class);
        target.mRlFurnTag2 = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag_2, "field 'mRlFurnTag2'", RelativeLayout.class);
        target.flowFurn = Utils.findRequiredViewAsType(source, R.id.flow_furn_tag, "field 'flowFurn'", FlowTagLayout.class);
        target.llGuessLikeBag = Utils.findRequiredViewAsType(source, R.id.ll_guess_like_bag, "field 'llGuessLikeBag'", LinearLayout.class);
        target.mRlBagList = Utils.findRequiredViewAsType(source, R.id.rl_bag_data, "field 'mRlBagList'", RelativeLayout.class);
        target.mRcyBagList = Utils.findRequiredViewAsType(source, R.id.rcy_bag_list, "field 'mRcyBagList'", RecyclerView.class);
        // The search EditText gets a click listener like the other clickable views, so taps on it
        // also reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEditTextSearch' and method 'onViewClicked'");
        target.mEditTextSearch = Utils.castView(view, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
        viewEtSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mLnFindHotBrand = Utils.findRequiredViewAsType(source, R.id.ln_find_hot_brand, "field 'mLnFindHotBrand'", LinearLayout.class);
        target.mHotBrandVp = Utils.findRequiredViewAsType(source, R.id.vp_hotBrand, "field 'mHotBrandVp'", TouchedViewPager.class);
        // Last clickable view. Its reference viewHotBrandMore is also the last listener cleared in
        // unbind().
        view = Utils.findRequiredView(source, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore' and method 'onViewClicked'");
        target.mRlHotBrandMore = Utils.castView(view, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore'", RelativeLayout.class);
        viewHotBrandMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Final lookup, with no listener. Reaching the end without an exception means every field
        // listed in unbind() has been set.
        target.rl_jewelry_list = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_list, "field 'rl_jewelry_list'", RelativeLayout.class);
    }

    /**
     * Releases the views in three steps: it clears target so a repeated call fails, nulls each
     * field the constructor wrote, then detaches all 23 listeners.
     */
    @Override
    public void unbind() {
        // The local copy lets this.target be cleared right away while the fragment is still used
        // below.
        FindFragment3 target = this.target;
        // A second call finds target already null and throws, so each binding supports exactly one
        // unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so even if a later step threw, a retry would fail
        // at the check above instead of running half again.
        this.target = null;

        // Setting each field to null drops the fragment's links to the old view tree, so those
        // views can be collected while the fragment object lives on. This list mirrors the
        // constructor's assignments one for one, so a field added there must be nulled here too.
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

        // Removing the listener breaks the link from the view back to the anonymous listener,
        // which holds both this binding and the fragment. The field is then nulled. These calls
        // expect the constructor to have finished, since any listener field left null would throw
        // a NullPointerException here.
        viewTopCamera.setOnClickListener(null);
        viewTopCamera = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCategory1.setOnClickListener(null);
        viewCategory1 = null;
        viewCategory2.setOnClickListener(null);
        viewCategory2 = null;
        viewCategory3.setOnClickListener(null);
        viewCategory3 = null;
        viewCategory4.setOnClickListener(null);
        viewCategory4 = null;
        viewCategory5.setOnClickListener(null);
        viewCategory5 = null;
        viewTitle.setOnClickListener(null);
        viewTitle = null;
        viewLookbookMore.setOnClickListener(null);
        viewLookbookMore = null;
        viewInterestLabel.setOnClickListener(null);
        viewInterestLabel = null;
        viewTrend.setOnClickListener(null);
        viewTrend = null;
        viewHeader.setOnClickListener(null);
        viewHeader = null;
        // The refresh image's listener is removed like the rest, even though the view may still be
        // shown until the tree is discarded.
        viewNodataRefresh.setOnClickListener(null);
        viewNodataRefresh = null;
        viewCsyp.setOnClickListener(null);
        viewCsyp = null;
        viewRzby.setOnClickListener(null);
        viewRzby = null;
        viewJjsh.setOnClickListener(null);
        viewJjsh = null;
        viewSnsj.setOnClickListener(null);
        viewSnsj = null;
        // The four _hide tab listeners are removed separately from the first set, matching how
        // they were wired.
        viewCsypHide.setOnClickListener(null);
        viewCsypHide = null;
        viewRzbyHide.setOnClickListener(null);
        viewRzbyHide = null;
        viewJjshHide.setOnClickListener(null);
        viewJjshHide = null;
        viewSnsjHide.setOnClickListener(null);
        viewSnsjHide = null;
        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
        // After this step the binding holds no view or fragment references and cannot be bound
        // again.
        viewHotBrandMore.setOnClickListener(null);
        viewHotBrandMore = null;
    }
}
