/*
 * Connects the views of the inflated FindFragment2 layout to the fragment's fields, and sends
 * clicks from a chosen subset of them to the fragment's one onViewClicked handler. The constructor
 * looks up each view in source by resource id, checks its type, and assigns it to the matching
 * target field. Views that also take clicks are kept in this class's own fields so their listeners
 * can be removed later. unbind reverses all of this: it drops the target reference, sets every
 * bound fragment field to null and detaches each listener. A second unbind throws.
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

//发现
public class FindFragment2_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, and unbind uses
     * null here to tell that the bindings are already cleared.
     */
    private FindFragment2 target;

    /**
     * Each of these holds the same View instance that is cast into a typed fragment field, but as
     * a plain View. unbind needs it to remove the click listener even after the fragment's own
     * field has been set to null. The order here matches the order in which the constructor
     * attaches listeners.
     */
    private View viewCamera;
    private View viewSearch;
    private View viewCategory1;
    private View viewCategory2;
    private View viewCategory3;
    private View viewCategory4;
    private View viewCategory5;
    private View viewTitle;
    private View viewLookBookMore;
    private View viewInterestLabel;
    private View viewTrend;
    private View viewHeader;
    private View viewNoDataRefresh;
    private View viewCsyp;
    private View viewRzby;
    private View viewJjsh;
    private View viewSnsj;
    private View viewCsypHide;
    private View viewRzbyHide;
    private View viewJjshHide;
    private View viewSnsjHide;
    private View viewSearchEdit;
    private View viewHotBrandMore;

    /**
     * Every lookup is required. If source has no view with a listed id, or the view is not of the
     * expected class, the library throws IllegalStateException, and the quoted description names
     * the field involved. No half-built binder is returned in that case. source is expected to be
     * the root of the layout that holds all these ids.
     */
    public FindFragment2_ViewBinding(final FindFragment2 target, View source) {
        // Stored before any lookup, because the listeners below capture the final parameter target
        // rather than this field.
        this.target = target;

        // The views from here to the camera icon are bound only as fields and get no click
        // listener. Changing a field's declared class in FindFragment2 without changing the class
        // argument here makes the cast check fail at bind time.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView2.class);
        target.mRcyFuction = Utils.findRequiredViewAsType(source, R.id.rcy_fuction, "field 'mRcyFuction'", RecyclerView.class);
        target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
        target.mRcyTrend = Utils.findRequiredViewAsType(source, R.id.rcy_trend, "field 'mRcyTrend'", RecyclerView.class);
        target.mRcyStyle = Utils.findRequiredViewAsType(source, R.id.rcy_style, "field 'mRcyStyle'", RecyclerView.class);
        target.mRcyRmdTop = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top, "field 'mRcyRmdTop'", RecyclerView.class);
        target.mRcyRmdTopHide = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top_hide, "field 'mRcyRmdTopHide'", RecyclerView.class);
        // The generic id pager feeds mPagerRmd. mPagerBanner and, further down, mHotBrandVp both
        // use TouchedViewPager instead of ViewPagerFixed, so each id must point to the matching
        // widget class in the layout.
        target.mPagerRmd = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPagerRmd'", ViewPagerFixed.class);
        target.mPagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'mPagerBanner'", TouchedViewPager.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.banner_tip_container, "field 'mLlContainer'", LinearLayout.class);
        target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);

        // A reused local for every clickable view. Each clickable block finds the view without a
        // type, casts it for the fragment field, keeps the raw instance in a listener field, and
        // then attaches the listener.
        View view;
        // The description mentions both the field and onViewClicked, so a missing id in the layout
        // reports both bindings it breaks.
        view = Utils.findRequiredView(source, R.id.iv_top_camera, "field 'mIvCamera' and method 'onViewClicked'");
        target.mIvCamera = Utils.castView(view, R.id.iv_top_camera, "field 'mIvCamera'", ImageView.class);
        viewCamera = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled. A fast double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class forwards the clicked view itself. The handler can
                // only tell the sources apart by the view's id, so a new clickable id needs a case
                // there.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The category container and the text and icon inside each row are bound without
        // listeners. Only the five rl_category rows take clicks, and the inner views are reachable
        // for updates after a row is chosen.
        target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
        target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
        target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);

        // Category rows 1 to 5 repeat the same pattern, with the text and icon of each row bound
        // just before the row itself.
        view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
        target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
        viewCategory1 = view;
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
        viewCategory2 = view;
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
        viewCategory3 = view;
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
        viewCategory4 = view;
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
        viewCategory5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The title row takes clicks. tvTitleTop and ivArrow inside it are plain fields, so a tap
        // on them reaches the handler through the row's id, not their own.
        view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onViewClicked'");
        target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        viewTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);

        // The lookbook "more" row is clickable; the views around it are bound only as fields.
        view = Utils.findRequiredView(source, R.id.rl_lookbook_more, "field 'mRlLookBookMore' and method 'onViewClicked'");
        target.mRlLookBookMore = Utils.castView(view, R.id.rl_lookbook_more, "field 'mRlLookBookMore'", RelativeLayout.class);
        viewLookBookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The interest area is split: rl_interest_jewelry is just a field, while rl_interest_label
        // below takes clicks.
        target.mRlJewelryInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest_jewelry, "field 'mRlJewelryInterest'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_interest_label, "field 'mRlInterestLabel' and method 'onViewClicked'");
        target.mRlInterestLabel = Utils.castView(view, R.id.rl_interest_label, "field 'mRlInterestLabel'", RelativeLayout.class);
        viewInterestLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two RecyclerViews come from rcy_choice and rcy_jewelry_list, and the fragment sets
        // up their adapters.
        target.mRcyJewelryChoice = Utils.findRequiredViewAsType(source, R.id.rcy_choice, "field 'mRcyJewelryChoice'", RecyclerView.class);
        target.mRcyJewelryList = Utils.findRequiredViewAsType(source, R.id.rcy_jewelry_list, "field 'mRcyJewelryList'", RecyclerView.class);

        // mLlTrend is clickable as a whole, but mLlStyle, bound just after it, is not.
        view = Utils.findRequiredView(source, R.id.ll_trend, "field 'mLlTrend' and method 'onViewClicked'");
        target.mLlTrend = Utils.castView(view, R.id.ll_trend, "field 'mLlTrend'", LinearLayout.class);
        viewTrend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'mLlStyle'", LinearLayout.class);

        // header_iv takes clicks. The title text and the list, top and all containers bound after
        // it are plain fields.
        view = Utils.findRequiredView(source, R.id.header_iv, "field 'mIvHeader' and method 'onViewClicked'");
        target.mIvHeader = Utils.castView(view, R.id.header_iv, "field 'mIvHeader'", ImageView.class);
        viewHeader = view;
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

        // The refresh icon shown in the no-data area is clickable, so tapping it goes through
        // onViewClicked with the iv_nodata_refresh id.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivRefrsh' and method 'onViewClicked'");
        target.ivRefrsh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivRefrsh'", ImageView.class);
        viewNoDataRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two sticky scroll containers use two different classes, DZStickyNavLayouts1 and
        // DZStickyNavLayouts. Swapping the ids or the field classes fails the type check.
        target.trend_scroll = Utils.findRequiredViewAsType(source, R.id.trend_scroll, "field 'trend_scroll'", DZStickyNavLayouts1.class);
        target.lookbook_scroll = Utils.findRequiredViewAsType(source, R.id.lookbook_scroll, "field 'lookbook_scroll'", DZStickyNavLayouts.class);
        target.mLlInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'mLlInterest'", LinearLayout.class);

        target.llFurnishingTitle = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title, "field 'llFurnishingTitle'", LinearLayout.class);
        // The line views use the untyped lookup, so their fields are plain View and no class check
        // is made on them.
        target.mViewLineCsyp = Utils.findRequiredView(source, R.id.view_line_csyp, "field 'mViewLineCsyp'");

        // Each of the four tab texts below is paired with the line view bound just before it, and
        // only the text view takes clicks.
        view = Utils.findRequiredView(source, R.id.tv_csyp, "field 'mTvCsyp' and method 'onViewClicked'");
        target.mTvCsyp = Utils.castView(view, R.id.tv_csyp, "field 'mTvCsyp'", TextView.class);
        viewCsyp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The line and text pair repeats for rzby, following the same pattern as csyp.
        target.mViewLineRzby = Utils.findRequiredView(source, R.id.view_line_rzby, "field 'mViewLineRzby'");

        view = Utils.findRequiredView(source, R.id.tv_rzby, "field 'mTvRzby' and method 'onViewClicked'");
        target.mTvRzby = Utils.castView(view, R.id.tv_rzby, "field 'mTvRzby'", TextView.class);
        viewRzby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same pairing applies to jjsh.
        target.mViewLineJjsh = Utils.findRequiredView(source, R.id.view_line_jjsh, "field 'mViewLineJjsh'");

        view = Utils.findRequiredView(source, R.id.tv_jjsh, "field 'mTvJjsh' and method 'onViewClicked'");
        target.mTvJjsh = Utils.castView(view, R.id.tv_jjsh, "field 'mTvJjsh'", TextView.class);
        viewJjsh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same pairing applies to snsj, which ends the visible set of four tabs.
        target.mViewLineSnsj = Utils.findRequiredView(source, R.id.view_line_snsj, "field 'mViewLineSnsj'");

        view = Utils.findRequiredView(source, R.id.tv_snsj, "field 'mTvSnsj' and method 'onViewClicked'");
        target.mTvSnsj = Utils.castView(view, R.id.tv_snsj, "field 'mTvSnsj'", TextView.class);
        viewSnsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // A second set of the same four tabs lives under ll_furnishing_title_hide, each with its
        // own ids. Visible and hidden copies reach onViewClicked with different ids, so the
        // handler must cover both ids of each tab.
        target.llFurnishingTitleHide = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title_hide, "field 'llFurnishingTitleHide'", LinearLayout.class);
        target.mViewLineCsypHide = Utils.findRequiredView(source, R.id.view_line_csyp_hide, "field 'mViewLineCsypHide'");

        view = Utils.findRequiredView(source, R.id.tv_csyp_hide, "field 'mTvCsypHide' and method 'onViewClicked'");
        target.mTvCsypHide = Utils.castView(view, R.id.tv_csyp_hide, "field 'mTvCsypHide'", TextView.class);
        viewCsypHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hidden rzby pair mirrors the visible one bound earlier.
        target.mViewLineRzbyHide = Utils.findRequiredView(source, R.id.view_line_rzby_hide, "field 'mViewLineRzbyHide'");

        view = Utils.findRequiredView(source, R.id.tv_rzby_hide, "field 'mTvRzbyHide' and method 'onViewClicked'");
        target.mTvRzbyHide = Utils.castView(view, R.id.tv_rzby_hide, "field 'mTvRzbyHide'", TextView.class);
        viewRzbyHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hidden jjsh pair is bound the same way.
        target.mViewLineJjshHide = Utils.findRequiredView(source, R.id.view_line_jjsh_hide, "field 'mViewLineJjshHide'");

        view = Utils.findRequiredView(source, R.id.tv_jjsh_hide, "field 'mTvJjshHide' and method 'onViewClicked'");
        target.mTvJjshHide = Utils.castView(view, R.id.tv_jjsh_hide, "field 'mTvJjshHide'", TextView.class);
        viewJjshHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The hidden snsj pair is the last of the second set.
        target.mViewLineSnsjHide = Utils.findRequiredView(source, R.id.view_line_snsj_hide, "field 'mViewLineSnsjHide'");

        view = Utils.findRequiredView(source, R.id.tv_snsj_hide, "field 'mTvSnsjHide' and method 'onViewClicked'");
        target.mTvSnsjHide = Utils.castView(view, R.id.tv_snsj_hide, "field 'mTvSnsjHide'", TextView.class);
        viewSnsjHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The furnishing tag rows, the FlowTagLayout and the bag list views are plain fields with
        // no listeners.
        target.mRlFurnTag = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag, "field 'mRlFurnTag'", RelativeLayout.class);
        target.mRlFurnTag2 = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag_2, "field 'mRlFurnTag2'", RelativeLayout.class);
        target.flowFurn = Utils.findRequiredViewAsType(source, R.id.flow_furn_tag, "field 'flowFurn'", FlowTagLayout.class);
        target.llGuessLikeBag = Utils.findRequiredViewAsType(source, R.id.ll_guess_like_bag, "field 'llGuessLikeBag'", LinearLayout.class);
        target.mRlBagList = Utils.findRequiredViewAsType(source, R.id.rl_bag_data, "field 'mRlBagList'", RelativeLayout.class);
        target.mRcyBagList = Utils.findRequiredViewAsType(source, R.id.rcy_bag_list, "field 'mRcyBagList'", RecyclerView.class);

        // The search EditText gets a click listener as well, so taps on the field are routed
        // through onViewClicked like the search icon.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEditTextSearch' and method 'onViewClicked'");
        target.mEditTextSearch = Utils.castView(view, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
        viewSearchEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The hot brand area binds its container and pager as fields. Only the "more" row below
        // takes clicks.
        target.mLnFindHotBrand = Utils.findRequiredViewAsType(source, R.id.ln_find_hot_brand, "field 'mLnFindHotBrand'", LinearLayout.class);
        target.mHotBrandVp = Utils.findRequiredViewAsType(source, R.id.vp_hotBrand, "field 'mHotBrandVp'", TouchedViewPager.class);

        view = Utils.findRequiredView(source, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore' and method 'onViewClicked'");
        target.mRlHotBrandMore = Utils.castView(view, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore'", RelativeLayout.class);
        viewHotBrandMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_jewelry_list feeds its own field, separate from mRlJewelryList, which comes from
        // rl_jewelry_data. These are two different views.
        target.rl_jewelry_list = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_list, "field 'rl_jewelry_list'", RelativeLayout.class);
    }

    /**
     * Call at most once, after the constructor. Nulling fields and detaching listeners lets the
     * layout be freed while the fragment object lives on. Fragment code that touches a bound field
     * after this sees null.
     */
    @Override
    public void unbind() {
        // The target is copied to a local so the field can be cleared before the fragment's fields
        // are reset.
        FindFragment2 target = this.target;
        // A second unbind fails here, before any listener field is touched. Otherwise the calls
        // below would hit null fields and throw NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first marks the binder as spent, even if a later step throws.
        this.target = null;

        // Every field the constructor assigned is reset, including those without listeners. A
        // field added to the constructor but not listed here keeps its view reachable after
        // unbind.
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

        // Removing the listeners matters because each anonymous listener captures the
        // constructor's final target parameter, not this.target. Without this step the views would
        // still hold the fragment after this.target is null.
        viewCamera.setOnClickListener(null);
        viewCamera = null;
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
        viewLookBookMore.setOnClickListener(null);
        viewLookBookMore = null;
        viewInterestLabel.setOnClickListener(null);
        viewInterestLabel = null;
        viewTrend.setOnClickListener(null);
        viewTrend = null;
        viewHeader.setOnClickListener(null);
        viewHeader = null;
        // The no-data refresh icon is detached the same way as the other clickable views.
        viewNoDataRefresh.setOnClickListener(null);
        viewNoDataRefresh = null;
        viewCsyp.setOnClickListener(null);
        viewCsyp = null;
        viewRzby.setOnClickListener(null);
        viewRzby = null;
        viewJjsh.setOnClickListener(null);
        viewJjsh = null;
        viewSnsj.setOnClickListener(null);
        viewSnsj = null;
        // The hidden tab copies each have their own listener, which is removed separately from the
        // visible ones above.
        viewCsypHide.setOnClickListener(null);
        viewCsypHide = null;
        viewRzbyHide.setOnClickListener(null);
        viewRzbyHide = null;
        viewJjshHide.setOnClickListener(null);
        viewJjshHide = null;
        viewSnsjHide.setOnClickListener(null);
        viewSnsjHide = null;
        // The search EditText's listener is removed like the others, though its field was already
        // set to null above.
        viewSearchEdit.setOnClickListener(null);
        viewSearchEdit = null;
        // The hot brand "more" row was the last listener attached, so its removal completes the
        // reversal of the constructor's listener setup.
        viewHotBrandMore.setOnClickListener(null);
        viewHotBrandMore = null;
    }
}
