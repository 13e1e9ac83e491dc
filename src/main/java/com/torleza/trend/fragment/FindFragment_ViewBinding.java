/*
 * Connects a FindFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each view by resource id inside source, checks its class and stores it in a
 * field of the fragment. For clickable views it also installs a debounced listener that passes the
 * clicked view to the fragment's single onViewClicked method, which must therefore tell clicks
 * apart by view id. Those clickable views are also kept in this object's own fields so that
 * unbind, which may run only once, can detach every listener after nulling the fragment's fields.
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
 * Implements Unbinder so the owner can release the bindings; after unbind this instance cannot be
 * reused, since target is null and a second unbind throws.
 */
public class FindFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * released and makes a second unbind throw.
     */
    private FindFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each listener holds the
     * fragment, so a listener left attached keeps the fragment reachable from its view.
     */
    private View viewIvCamera;
    private View viewIvSearch;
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
    private View viewTvCsypHide;
    private View viewTvRzbyHide;
    private View viewTvJjshHide;
    private View viewTvSnsjHide;
    private View viewEditTextSearch;
    private View viewRlHotBrandMore;
    /**
     * The five category views have no field on the fragment, so these references are the only
     * handle unbind has to detach their listeners.
     */
    private View viewCategory1;
    private View viewCategory2;
    private View viewCategory3;
    private View viewCategory4;
    private View viewCategory5;

    /**
     * Binds every view the fragment needs from source, the root of its layout. Lookups run top to
     * bottom; the first id that is absent or has the wrong class throws IllegalStateException from
     * ButterKnife's Utils, leaving the fields and listeners set before it in place and the rest
     * unset. target is final because each anonymous listener below captures it.
     */
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts to the given class; the
        // quoted string only names the field in the error message if the lookup fails.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView2.class);
        target.mRcyFuction = Utils.findRequiredViewAsType(source, R.id.rcy_fuction, "field 'mRcyFuction'", RecyclerView.class);
        target.mRlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'mRlBanner'", RelativeLayout.class);
        target.mRcyTrend = Utils.findRequiredViewAsType(source, R.id.rcy_trend, "field 'mRcyTrend'", RecyclerView.class);
        target.mRcyStyle = Utils.findRequiredViewAsType(source, R.id.rcy_style, "field 'mRcyStyle'", RecyclerView.class);
        target.mRcyRmdTop = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top, "field 'mRcyRmdTop'", RecyclerView.class);
        target.mRcyRmdTopHide = Utils.findRequiredViewAsType(source, R.id.rcy_rmd_top_hide, "field 'mRcyRmdTopHide'", RecyclerView.class);
        // Field names do not follow the ids here: the generic id pager goes to mPagerRmd and
        // banner_tip_container goes to mLlContainer, so search by id when changing the layout.
        target.mPagerRmd = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPagerRmd'", ViewPagerFixed.class);
        target.mPagerBanner = Utils.findRequiredViewAsType(source, R.id.pager_banner, "field 'mPagerBanner'", TouchedViewPager.class);
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.banner_tip_container, "field 'mLlContainer'", LinearLayout.class);
        target.llHide = Utils.findRequiredViewAsType(source, R.id.ll_hide, "field 'llHide'", LinearLayout.class);
        // One local reused for each clickable view: it holds the raw View from findRequiredView so
        // the same object can be cast for the fragment field, saved for unbind and given a
        // listener.
        View view;
        // The description names both the field and onViewClicked because this one lookup serves
        // both bindings, so the error message covers either.
        view = Utils.findRequiredView(source, R.id.iv_top_camera, "field 'mIvCamera' and method 'onViewClicked'");
        // castView checks the class separately from the lookup, so a layout that declares
        // iv_top_camera as something other than an ImageView fails here rather than in
        // findRequiredView.
        target.mIvCamera = Utils.castView(view, R.id.iv_top_camera, "field 'mIvCamera'", ImageView.class);
        viewIvCamera = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // one has been re-enabled by a post to the main thread; its flag is shared by all such
        // listeners, so a fast double tap, even across two bound views, reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself; every listener in this constructor calls this
                // same method, so the handler has only p0 to tell the sources apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onViewClicked'");
        target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        viewRlTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings like these get no listener, so unbind only nulls them.
        target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_lookbook_more, "field 'mRlLookBookMore' and method 'onViewClicked'");
        target.mRlLookBookMore = Utils.castView(view, R.id.rl_lookbook_more, "field 'mRlLookBookMore'", RelativeLayout.class);
        viewRlLookBookMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlJewelryInterest = Utils.findRequiredViewAsType(source, R.id.rl_interest_jewelry, "field 'mRlJewelryInterest'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_interest_label, "field 'mRlInterestLabel' and method 'onViewClicked'");
        target.mRlInterestLabel = Utils.castView(view, R.id.rl_interest_label, "field 'mRlInterestLabel'", RelativeLayout.class);
        viewRlInterestLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRcyJewelryChoice = Utils.findRequiredViewAsType(source, R.id.rcy_choice, "field 'mRcyJewelryChoice'", RecyclerView.class);
        target.mRcyJewelryList = Utils.findRequiredViewAsType(source, R.id.rcy_jewelry_list, "field 'mRcyJewelryList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_trend, "field 'mLlTrend' and method 'onViewClicked'");
        target.mLlTrend = Utils.castView(view, R.id.ll_trend, "field 'mLlTrend'", LinearLayout.class);
        viewLlTrend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLlStyle = Utils.findRequiredViewAsType(source, R.id.ll_style, "field 'mLlStyle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.header_iv, "field 'mIvHeader' and method 'onViewClicked'");
        target.mIvHeader = Utils.castView(view, R.id.header_iv, "field 'mIvHeader'", ImageView.class);
        viewIvHeader = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // rl_jewelry_data fills mRlJewelryList, while the similarly named id rl_jewelry_list fills
        // the separate field rl_jewelry_list further down; the two are distinct views.
        target.mRlJewelryList = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_data, "field 'mRlJewelryList'", RelativeLayout.class);
        target.mRltop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRltop'", RelativeLayout.class);
        target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNodata'", RelativeLayout.class);
        // Bound both to ivRefrsh and to viewIvRefresh; renaming the fragment field requires
        // changing this assignment and the one in unbind together.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivRefrsh' and method 'onViewClicked'");
        target.ivRefrsh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivRefrsh'", ImageView.class);
        viewIvRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // trend_scroll and lookbook_scroll use two different classes, DZStickyNavLayouts1 and
        // DZStickyNavLayouts, so each id must be declared with its own class in the layout or the
        // typed lookup throws.
        target.trend_scroll = Utils.findRequiredViewAsType(source, R.id.trend_scroll, "field 'trend_scroll'", DZStickyNavLayouts1.class);
        target.lookbook_scroll = Utils.findRequiredViewAsType(source, R.id.lookbook_scroll, "field 'lookbook_scroll'", DZStickyNavLayouts.class);
        target.mLlInterest = Utils.findRequiredViewAsType(source, R.id.ll_interest, "field 'mLlInterest'", LinearLayout.class);
        target.llFurnishingTitle = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title, "field 'llFurnishingTitle'", LinearLayout.class);
        // Line views are bound with findRequiredView and no cast, so any View subclass satisfies
        // them.
        target.mViewLineCsyp = Utils.findRequiredView(source, R.id.view_line_csyp, "field 'mViewLineCsyp'");
        // The four tab texts in this row each get a listener routed to onViewClicked, alongside
        // their line views.
        view = Utils.findRequiredView(source, R.id.tv_csyp, "field 'mTvCsyp' and method 'onViewClicked'");
        target.mTvCsyp = Utils.castView(view, R.id.tv_csyp, "field 'mTvCsyp'", TextView.class);
        viewTvCsyp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLineRzby = Utils.findRequiredView(source, R.id.view_line_rzby, "field 'mViewLineRzby'");
        view = Utils.findRequiredView(source, R.id.tv_rzby, "field 'mTvRzby' and method 'onViewClicked'");
        target.mTvRzby = Utils.castView(view, R.id.tv_rzby, "field 'mTvRzby'", TextView.class);
        viewTvRzby = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLineJjsh = Utils.findRequiredView(source, R.id.view_line_jjsh, "field 'mViewLineJjsh'");
        view = Utils.findRequiredView(source, R.id.tv_jjsh, "field 'mTvJjsh' and method 'onViewClicked'");
        target.mTvJjsh = Utils.castView(view, R.id.tv_jjsh, "field 'mTvJjsh'", TextView.class);
        viewTvJjsh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLineSnsj = Utils.findRequiredView(source, R.id.view_line_snsj, "field 'mViewLineSnsj'");
        view = Utils.findRequiredView(source, R.id.tv_snsj, "field 'mTvSnsj' and method 'onViewClicked'");
        target.mTvSnsj = Utils.castView(view, R.id.tv_snsj, "field 'mTvSnsj'", TextView.class);
        viewTvSnsj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A second copy of the same tab row, with ids ending in _hide; its four texts call the
        // same onViewClicked as the first row, so the handler receives either copy's view and must
        // match both sets of ids.
        target.llFurnishingTitleHide = Utils.findRequiredViewAsType(source, R.id.ll_furnishing_title_hide, "field 'llFurnishingTitleHide'", LinearLayout.class);
        target.mViewLineCsypHide = Utils.findRequiredView(source, R.id.view_line_csyp_hide, "field 'mViewLineCsypHide'");
        view = Utils.findRequiredView(source, R.id.tv_csyp_hide, "field 'mTvCsypHide' and method 'onViewClicked'");
        target.mTvCsypHide = Utils.castView(view, R.id.tv_csyp_hide, "field 'mTvCsypHide'", TextView.class);
        viewTvCsypHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLineRzbyHide = Utils.findRequiredView(source, R.id.view_line_rzby_hide, "field 'mViewLineRzbyHide'");
        view = Utils.findRequiredView(source, R.id.tv_rzby_hide, "field 'mTvRzbyHide' and method 'onViewClicked'");
        target.mTvRzbyHide = Utils.castView(view, R.id.tv_rzby_hide, "field 'mTvRzbyHide'", TextView.class);
        viewTvRzbyHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLineJjshHide = Utils.findRequiredView(source, R.id.view_line_jjsh_hide, "field 'mViewLineJjshHide'");
        view = Utils.findRequiredView(source, R.id.tv_jjsh_hide, "field 'mTvJjshHide' and method 'onViewClicked'");
        target.mTvJjshHide = Utils.castView(view, R.id.tv_jjsh_hide, "field 'mTvJjshHide'", TextView.class);
        viewTvJjshHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLineSnsjHide = Utils.findRequiredView(source, R.id.view_line_snsj_hide, "field 'mViewLineSnsjHide'");
        view = Utils.findRequiredView(source, R.id.tv_snsj_hide, "field 'mTvSnsjHide' and method 'onViewClicked'");
        target.mTvSnsjHide = Utils.castView(view, R.id.tv_snsj_hide, "field 'mTvSnsjHide'", TextView.class);
        viewTvSnsjHide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlFurnTag = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag, "field 'mRlFurnTag'", RelativeLayout.class);
        target.mRlFurnTag2 = Utils.findRequiredViewAsType(source, R.id.rl_furn_tag_2, "field 'mRlFurnTag2'", RelativeLayout.class);
        target.flowFurn = Utils.findRequiredViewAsType(source, R.id.flow_furn_tag, "field 'flowFurn'", FlowTagLayout.class);
        target.llGuessLikeBag = Utils.findRequiredViewAsType(source, R.id.ll_guess_like_bag, "field 'llGuessLikeBag'", LinearLayout.class);
        target.mRlBagList = Utils.findRequiredViewAsType(source, R.id.rl_bag_data, "field 'mRlBagList'", RelativeLayout.class);
        target.mRcyBagList = Utils.findRequiredViewAsType(source, R.id.rcy_bag_list, "field 'mRcyBagList'", RecyclerView.class);
        // The search EditText gets a click listener like the other views; onViewClicked receives
        // it with id et_search.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'mEditTextSearch' and method 'onViewClicked'");
        target.mEditTextSearch = Utils.castView(view, R.id.et_search, "field 'mEditTextSearch'", EditText.class);
        viewEditTextSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLnFindHotBrand = Utils.findRequiredViewAsType(source, R.id.ln_find_hot_brand, "field 'mLnFindHotBrand'", LinearLayout.class);
        target.mHotBrandVp = Utils.findRequiredViewAsType(source, R.id.vp_hotBrand, "field 'mHotBrandVp'", TouchedViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore' and method 'onViewClicked'");
        target.mRlHotBrandMore = Utils.castView(view, R.id.rl_hotBrand_more, "field 'mRlHotBrandMore'", RelativeLayout.class);
        viewRlHotBrandMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_jewelry_list = Utils.findRequiredViewAsType(source, R.id.rl_jewelry_list, "field 'rl_jewelry_list'", RelativeLayout.class);
        // From here on the views are bound for the click only: the description names just the
        // method, and no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.rl_category_1, "method 'onViewClicked'");
        viewCategory1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_category_2, "method 'onViewClicked'");
        viewCategory2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_category_3, "method 'onViewClicked'");
        viewCategory3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_category_4, "method 'onViewClicked'");
        viewCategory4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_category_5, "method 'onViewClicked'");
        viewCategory5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases what the constructor set: first clears the fragment's view fields so it no longer
     * holds the view tree, then detaches each of the 23 listeners. It must run at most once per
     * instance.
     */
    @Override
    public void unbind() {
        FindFragment target = this.target;
        // A second call finds target null and throws here, before reaching the listener fields,
        // which are already null and would otherwise fail with a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above fires on any later call, even if a step
        // below throws.
        this.target = null;

        // Only fragment fields assigned in the constructor are nulled; the five category views
        // never had fragment fields, so they appear only in the listener section.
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

        // Setting the listener to null breaks the view-to-listener-to-fragment chain, since each
        // anonymous listener captured the final target; nulling the field afterwards drops this
        // object's own reference to the view.
        viewIvCamera.setOnClickListener(null);
        viewIvCamera = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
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
        viewEditTextSearch.setOnClickListener(null);
        viewEditTextSearch = null;
        viewRlHotBrandMore.setOnClickListener(null);
        viewRlHotBrandMore = null;
        viewCategory1.setOnClickListener(null);
        viewCategory1 = null;
        viewCategory2.setOnClickListener(null);
        viewCategory2 = null;
        viewCategory3.setOnClickListener(null);
        viewCategory3 = null;
        viewCategory4.setOnClickListener(null);
        viewCategory4 = null;
        // Last of the category views; a clickable view added in the constructor needs a matching
        // pair here, or its listener keeps the fragment reachable.
        viewCategory5.setOnClickListener(null);
        viewCategory5 = null;
    }
}
