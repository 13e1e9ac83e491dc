/*
 * Builds the home screen's discovery page for one site and clothing gender, both fixed at
 * construction, and keeps it current from the network and from app broadcasts. initView creates
 * the lists and adapters, shows only the current site's parts and registers the receiver;
 * initListener needs those adapters. refreshAll starts every loader, whose callback fills its
 * list, updates its adapter and hides empty parts. Once the recommendation tab row scrolls to the
 * top, a pinned copy appears and a broadcast tells the child pages to take over scrolling. A site
 * change is stored in preferences and broadcast.
 */
package com.torleza.trend.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.brand.BrandListActivity;
import com.torleza.trend.activity.search.CameraActivity;
import com.torleza.trend.activity.search.SearchActivity;
import com.torleza.trend.activity.style.FurnStyleListActivity;
import com.torleza.trend.activity.style.StyleInterestLabelActivity;
import com.torleza.trend.activity.style.StyleInterestLabelActivity4;
import com.torleza.trend.activity.trend.TrendSelectActivity;
import com.torleza.trend.adapter.FunctionTagAdapter;
import com.torleza.trend.adapter.HotBrandPagerAdapter;
import com.torleza.trend.adapter.ListFragmentPagerAdapter;
import com.torleza.trend.adapter.TagFlowAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FashionTitleBean;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.FunctionBean;
import com.torleza.trend.bean.FurnTagAllBean;
import com.torleza.trend.bean.HotBrand181Bean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.InterestLabelAllBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineHomeBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.bean.ReportDetailLikeAllBean;
import com.torleza.trend.bean.ReportDetailLikeBean;
import com.torleza.trend.bean.ReportListAllBean;
import com.torleza.trend.bean.StyleFilterAllBean;
import com.torleza.trend.bean.StyleHomeAllBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.category.AppState;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.OnTagClickListener;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.TouchedViewPager;
import com.torleza.trend.custom.ViewPagerFixed;
import com.torleza.trend.custom.nestedscrollview.DZStickyNavLayouts;
import com.torleza.trend.custom.nestedscrollview.DZStickyNavLayouts1;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 发现页: page 0 of the home screen for one site. It shows the search bar, the site's trend
 * sections, a banner and strip of the newest trend reports, a lookbook strip, the hot brands and
 * the site's "guess you like" part: BaseFindRmdFragment pages for clothing, BaseFindFurnFrg pages
 * behind four column tabs for home furnishing, a grid for bags, and an interest-label header with a
 * grid for shoes and jewelry. This class is the clothing page for all genders; the FindFragment1_x
 * and FindFragment2..5 pages fix another site or gender and also bind the category row.
 */
public class FindFragment extends BaseFragment {

    /**
     * Pull-to-refresh host with load more turned off; finishRefresh ends the refresh when the
     * trend reports answer.
     */
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    /**
     * Outer scroll view; its position decides whether the pinned tab row shows.
     */
    @BindView(R.id.scrollview)
    MyScrollView2 mScrollview;
    @BindView(R.id.rcy_fuction)
    RecyclerView mRcyFuction;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBanner;
    @BindView(R.id.rcy_trend)
    RecyclerView mRcyTrend;
    @BindView(R.id.rcy_style)
    RecyclerView mRcyStyle;
    /**
     * In-page clothing tab row; the hidden one below is its pinned copy, and both adapters share
     * rmdTabs so their checked tabs always match.
     */
    @BindView(R.id.rcy_rmd_top)
    RecyclerView mRcyRmdTop;
    @BindView(R.id.rcy_rmd_top_hide)
    RecyclerView mRcyRmdTopHide;
    /**
     * Pager of recommendation pages for clothing and furnishing; its height is set after layout to
     * the space below the pinned row.
     */
    @BindView(R.id.pager)
    ViewPagerFixed mPagerRmd;
    /**
     * Banner pager; it keeps the outer scroll view from stealing horizontal swipes.
     */
    @BindView(R.id.pager_banner)
    TouchedViewPager mPagerBanner;
    /**
     * Holds one dot per banner, rebuilt by updateBannerDots.
     */
    @BindView(R.id.banner_tip_container)
    LinearLayout mLlContainer;
    /**
     * Pinned copy of the clothing tabs, shown only while stickyShown is true.
     */
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.iv_top_camera)
    ImageView mIvCamera;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_lookbook_more)
    RelativeLayout mRlLookBookMore;
    @BindView(R.id.rl_interest_jewelry)
    RelativeLayout mRlJewelryInterest;
    @BindView(R.id.rl_interest_label)
    RelativeLayout mRlInterestLabel;
    @BindView(R.id.rcy_choice)
    RecyclerView mRcyJewelryChoice;
    @BindView(R.id.rcy_jewelry_list)
    RecyclerView mRcyJewelryList;
    @BindView(R.id.ll_trend)
    LinearLayout mLlTrend;
    @BindView(R.id.ll_style)
    LinearLayout mLlStyle;
    @BindView(R.id.header_iv)
    ImageView mIvHeader;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_jewelry_data)
    RelativeLayout mRlJewelryList;
    @BindView(R.id.rl_top)
    RelativeLayout mRltop;
    @BindView(R.id.rl_all)
    RelativeLayout mRlAll;
    /**
     * Shown when the trend request fails with nothing loaded yet; its refresh icon retries every
     * request.
     */
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNodata;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivRefrsh;
    /**
     * Trend and lookbook strips: pulling either past its end opens the trend tab at the matching
     * section.
     */
    @BindView(R.id.trend_scroll)
    DZStickyNavLayouts1 trend_scroll;
    @BindView(R.id.lookbook_scroll)
    DZStickyNavLayouts lookbook_scroll;
    @BindView(R.id.ll_interest)
    LinearLayout mLlInterest;
    /**
     * In-page furnishing tabs; the hidden row further down is the pinned copy, and selectFurnTab
     * styles both rows together.
     */
    @BindView(R.id.ll_furnishing_title)
    LinearLayout llFurnishingTitle;
    @BindView(R.id.view_line_csyp)
    View mViewLineCsyp;
    @BindView(R.id.tv_csyp)
    TextView mTvCsyp;
    @BindView(R.id.view_line_rzby)
    View mViewLineRzby;
    @BindView(R.id.tv_rzby)
    TextView mTvRzby;
    @BindView(R.id.view_line_jjsh)
    View mViewLineJjsh;
    @BindView(R.id.tv_jjsh)
    TextView mTvJjsh;
    @BindView(R.id.view_line_snsj)
    View mViewLineSnsj;
    @BindView(R.id.tv_snsj)
    TextView mTvSnsj;
    @BindView(R.id.ll_furnishing_title_hide)
    LinearLayout llFurnishingTitleHide;
    @BindView(R.id.view_line_csyp_hide)
    View mViewLineCsypHide;
    @BindView(R.id.tv_csyp_hide)
    TextView mTvCsypHide;
    @BindView(R.id.view_line_rzby_hide)
    View mViewLineRzbyHide;
    @BindView(R.id.tv_rzby_hide)
    TextView mTvRzbyHide;
    @BindView(R.id.view_line_jjsh_hide)
    View mViewLineJjshHide;
    @BindView(R.id.tv_jjsh_hide)
    TextView mTvJjshHide;
    @BindView(R.id.view_line_snsj_hide)
    View mViewLineSnsjHide;
    @BindView(R.id.tv_snsj_hide)
    TextView mTvSnsjHide;
    /**
     * Hot tags of the current furnishing column; the inner container is hidden when a column has
     * no tags.
     */
    @BindView(R.id.rl_furn_tag)
    RelativeLayout mRlFurnTag;
    @BindView(R.id.rl_furn_tag_2)
    RelativeLayout mRlFurnTag2;
    @BindView(R.id.flow_furn_tag)
    FlowTagLayout flowFurn;
    @BindView(R.id.ll_guess_like_bag)
    LinearLayout llGuessLikeBag;
    @BindView(R.id.rl_bag_data)
    RelativeLayout mRlBagList;
    @BindView(R.id.rcy_bag_list)
    RecyclerView mRcyBagList;
    @BindView(R.id.et_search)
    EditText mEditTextSearch;
    @BindView(R.id.ln_find_hot_brand)
    LinearLayout mLnFindHotBrand;
    /**
     * Hot brand pages; a new adapter is set on every successful load.
     */
    @BindView(R.id.vp_hotBrand)
    TouchedViewPager mHotBrandVp;
    @BindView(R.id.rl_hotBrand_more)
    RelativeLayout mRlHotBrandMore;
    @BindView(R.id.rl_jewelry_list)
    RelativeLayout rl_jewelry_list;

    /**
     * The category row under the title. Only the site pages' bindings set these; on this page they
     * stay null and the title opens TrendSelectActivity instead.
     */
    @BindView(R.id.ll_choice_category)
    LinearLayout llChoiceCategory;
    @BindView(R.id.tv_category_1)
    TextView tvCategory1;
    @BindView(R.id.tv_category_2)
    TextView tvCategory2;
    @BindView(R.id.tv_category_3)
    TextView tvCategory3;
    @BindView(R.id.tv_category_4)
    TextView tvCategory4;
    @BindView(R.id.tv_category_5)
    TextView tvCategory5;
    @BindView(R.id.iv_category_1)
    ImageView ivCategory1;
    @BindView(R.id.iv_category_2)
    ImageView ivCategory2;
    @BindView(R.id.iv_category_3)
    ImageView ivCategory3;
    @BindView(R.id.iv_category_4)
    ImageView ivCategory4;
    @BindView(R.id.iv_category_5)
    ImageView ivCategory5;
    @BindView(R.id.rl_category_1)
    RelativeLayout rlCategory1;
    @BindView(R.id.rl_category_2)
    RelativeLayout rlCategory2;
    @BindView(R.id.rl_category_3)
    RelativeLayout rlCategory3;
    @BindView(R.id.rl_category_4)
    RelativeLayout rlCategory4;
    @BindView(R.id.rl_category_5)
    RelativeLayout rlCategory5;

    /**
     * Site codes as everywhere: "1" 服装, "2" 箱包, "3" 鞋子, "4" 首饰, "5" 家居. sex is the clothing
     * gender: "" all, "1" 男装, "2" 女装, "5" 童装.
     */
    private final String site;
    private final String sex;
    private String siteName = "";

    // 家居栏目: 床上用品, 软装布艺, 家居生活, 室内设计
    private final String[] furnColumns = {"10000", "10001", "10002", "10037"};
    /**
     * Index into furnColumns of the shown furnishing page; only selectFurnTab sets it, and the
     * loaders and tag taps read it.
     */
    private int furnIndex = 0;

    /**
     * Section shortcuts across the top; tapping one opens that trend section.
     */
    private List<FunctionBean.DataBean> functions = new ArrayList<>();
    private FunctionTagAdapter functionAdapter;
    /**
     * Entry i of rmdTabs, rmdColumns and rmdPages all belong to pager page i, so the three lists
     * must grow together.
     */
    private List<FunctionBean.DataBean> rmdTabs = new ArrayList<>();
    private FunctionTagAdapter rmdTabAdapter, rmdTabHideAdapter;
    private ArrayList<Fragment> rmdPages = new ArrayList<>();
    private List<String> rmdColumns = new ArrayList<>();

    /**
     * Up to the first five trend reports, copied from trendList on each successful load.
     */
    private List<ReportBean> bannerList = new ArrayList<>();
    private BannerAdapter bannerAdapter;
    private List<ReportBean> trendList = new ArrayList<>();
    private TrendAdapter trendAdapter;
    private List<MagazineItemBean> lookbookList = new ArrayList<>();
    private LookbookAdapter lookbookAdapter;
    /**
     * Replaced on each successful brand load; followBrand updates the follow state of its entries
     * in place.
     */
    private HotBrand181Bean hotBrandBean = new HotBrand181Bean();
    private HotBrandPagerAdapter hotBrandAdapter;
    private List<ReportDetailLikeBean> guessList = new ArrayList<>();
    private GuessAdapter guessAdapter;
    /**
     * First item of the shoe or jewelry guess list, shown as the header picture and opened by its
     * tap; it stays null until loaded and for other sites.
     */
    private ReportDetailLikeBean featuredBean;
    private List<FilterCategoryDetailBean> labelList = new ArrayList<>();
    private LabelAdapter labelAdapter;
    private List<FurnTagAllBean.DataBean.HotLabelsBean> furnTags = new ArrayList<>();
    private TagFlowAdapter<FurnTagAllBean.DataBean.HotLabelsBean> furnTagAdapter;

    /**
     * Set once the in-page tab row has reached the top: the pinned copy shows and the page below
     * takes the scrolling over.
     */
    private boolean stickyShown = false;
    private ReceiverUtils receiver = new ReceiverUtils();

    public FindFragment() {
        // Default page: the clothing site for all genders.
        this("1", "");
    }

    /**
     * Used by the site and gender pages to fix their own codes.
     */
    protected FindFragment(String site, String sex) {
        this.site = site;
        this.sex = sex;
    }

    /**
     * A site or sex switch puts a new page in the home pager's slot 0, and the pager (a
     * FragmentStatePagerAdapter) offers it the saved state of the page it replaced: a site page
     * starts afresh, with its own sub-pages.
     */
    @Override
    public void setInitialSavedState(SavedState state) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        // Also reused as the title above the page.
        siteName = siteTitle();
        tvTitleTop.setText(siteName);
        // 只有服装类目显示拍照识图入口
        mIvCamera.setVisibility("1".equals(site) ? View.VISIBLE : View.GONE);

        // Only pull-to-refresh is used; the pages below load their own items.
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setEnableLoadMore(false);

        // 趋势栏目: the sections of this site's trend tab
        String[] labels = "5".equals(site)
                ? new String[]{"床上用品", "软装布艺", "家居生活", "空间场景", "全屋", "趋势企划", "流行分析", "款式画册", "时尚杂志"}
                : new String[]{"款式图库", "款式画册", "趋势企划", "流行分析", "时尚杂志"};
        // A recreated view builds its lists again.
        functions.clear();
        rmdTabs.clear();
        rmdPages.clear();
        // Each label becomes a tag bean; the label text is also the section name that
        // openTrendSection receives.
        for (String label : labels) {
            FunctionBean.DataBean bean = new FunctionBean.DataBean();
            bean.setTag_name(label);
            functions.add(bean);
        }
        mRcyFuction.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        functionAdapter = new FunctionTagAdapter(context, R.layout.item_trend_title_1, functions);
        mRcyFuction.setAdapter(functionAdapter);

        bannerAdapter = new BannerAdapter();
        mPagerBanner.setAdapter(bannerAdapter);

        mRcyTrend.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        trendAdapter = new TrendAdapter(R.layout.item_find_card, trendList);
        mRcyTrend.setAdapter(trendAdapter);

        mRcyStyle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        lookbookAdapter = new LookbookAdapter(R.layout.item_find_card, lookbookList);
        mRcyStyle.setAdapter(lookbookAdapter);

        // Made for every site, but showSiteParts attaches it to a grid only for bags, shoes and
        // jewelry; initListener still sets its click listener.
        guessAdapter = new GuessAdapter(R.layout.item_style_home_guess_layout, guessList);
        labelAdapter = new LabelAdapter(R.layout.item_interest_label_choice_layout, labelList);
        furnTagAdapter = new TagFlowAdapter<>(context, true, 0);
        flowFurn.setAdapter(furnTagAdapter);

        // Runs after the lists are cleared and the adapters are made, because it adds to rmdTabs
        // and rmdPages and attaches guessAdapter and labelAdapter.
        showSiteParts();
        updateCategoryRow();

        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // The action name comes from the content extra; an intent without extras is
                // ignored.
                if (intent.getExtras() == null) {
                    return;
                }
                String content = intent.getExtras().getString("content");
                if ("rcy_top".equals(content)) {
                    // The page below was flung back to its first item: hand the scrolling back.
                    mScrollview.smoothScrollTo(0, 0);
                } else if ("home_double_click".equals(content)) {
                    // A double tap on the home tab scrolls to the top and starts a pull refresh,
                    // whose listener then runs refreshAll.
                    mScrollview.smoothScrollTo(0, 0);
                    swiperefresh.autoRefresh();
                } else if ("login_success".equals(content) || "quit_login".equals(content)) {
                    // A login or logout changes labels, follows and recommendations, so every part
                    // reloads.
                    refreshAll();
                } else if ("follow".equals(content)) {
                    // A follow made elsewhere is shown by reloading the brand cards.
                    loadHotBrands();
                } else if ("hide_choice".equals(content)) {
                    // Closes the category row when asked from outside.
                    showCategoryRow(false);
                } else if (("refresh_style_home_label".equals(content) && "1".equals(site))
                        || ("refresh_style_home_label_3".equals(content) && "3".equals(site))
                        || ("refresh_style_home_label_4".equals(content) && "4".equals(site))) {
                    loadInterestLabels();
                }
            }
        });
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        BroadcastHelper.registerReceiver(context, receiver);
    }

    private String siteTitle() {
        // Bags, shoes, jewelry and furnishing name themselves; clothing is named by gender, with
        // 服装 for all genders or any other sex code.
        switch (site) {
            case "2":
                return "箱包";
            case "3":
                return "鞋子";
            case "4":
                return "首饰";
            case "5":
                return "家居";
            default:
                if ("1".equals(sex)) {
                    return "男装";
                } else if ("2".equals(sex)) {
                    return "女装";
                } else if ("5".equals(sex)) {
                    return "童装";
                }
                return "服装";
        }
    }

    /**
     * Shows only the "guess you like" part of this site and builds its pages.
     */
    private void showSiteParts() {
        boolean clothing = "1".equals(site);
        boolean furnishing = "5".equals(site);
        boolean labelled = "3".equals(site) || "4".equals(site);
        // Each in-page tab row shows only for its own site; both pinned copies start hidden until
        // the scroll listener shows them.
        mRcyRmdTop.setVisibility(clothing ? View.VISIBLE : View.GONE);
        llHide.setVisibility(View.GONE);
        llFurnishingTitle.setVisibility(furnishing ? View.VISIBLE : View.GONE);
        llFurnishingTitleHide.setVisibility(View.GONE);
        mRlFurnTag.setVisibility(furnishing ? View.VISIBLE : View.GONE);
        // Only clothing and furnishing have pages, so the pager is hidden for the other sites.
        mPagerRmd.setVisibility(clothing || furnishing ? View.VISIBLE : View.GONE);
        llGuessLikeBag.setVisibility("2".equals(site) ? View.VISIBLE : View.GONE);
        mRlJewelryInterest.setVisibility(labelled ? View.VISIBLE : View.GONE);
        rl_jewelry_list.setVisibility(labelled ? View.VISIBLE : View.GONE);

        if (clothing) {
            // 猜你喜欢: "no id" asks for all columns; loadRmdColumns adds a page per column.
            rmdColumns.clear();
            // Page 0 gets the all-columns id; loadRmdColumns adds column pages only while this is
            // the only page.
            rmdColumns.add("no id");
            FunctionBean.DataBean tab = new FunctionBean.DataBean();
            tab.setTag_name("猜你喜欢");
            tab.setChecked(true);
            rmdTabs.add(tab);
            rmdPages.add(new BaseFindRmdFragment(rmdColumns.get(0), true, 1, site, sex));
            mRcyRmdTop.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rmdTabAdapter = new FunctionTagAdapter(context, R.layout.item_trend_title_1, rmdTabs);
            mRcyRmdTop.setAdapter(rmdTabAdapter);
            mRcyRmdTopHide.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Both tab rows draw the same rmdTabs list, so one pass over setChecked followed by
            // two notifies updates both rows.
            rmdTabHideAdapter = new FunctionTagAdapter(context, R.layout.item_trend_title_1, rmdTabs);
            mRcyRmdTopHide.setAdapter(rmdTabHideAdapter);
        } else if (furnishing) {
            // Titles pair with furnColumns by index, so both arrays must stay in the same order.
            String[] titles = {"床上用品", "软装布艺", "家居生活", "室内设计"};
            for (int i = 0; i < furnColumns.length; i++) {
                rmdPages.add(new BaseFindFurnFrg(furnColumns[i], 5, titles[i]));
            }
        } else {
            // Vertical scrolling is off, so drags on the grid move the outer scroll view instead.
            GridLayoutManager manager = new GridLayoutManager(context, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // Shoes and jewelry get a two-column guess grid and a four-column label grid; bags get
            // only the guess grid.
            if (labelled) {
                mRcyJewelryList.setLayoutManager(manager);
                mRcyJewelryList.setAdapter(guessAdapter);
                GridLayoutManager labelManager = new GridLayoutManager(context, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                mRcyJewelryChoice.setLayoutManager(labelManager);
                mRcyJewelryChoice.setAdapter(labelAdapter);
            } else {
                mRcyBagList.setLayoutManager(manager);
                mRcyBagList.setAdapter(guessAdapter);
            }
        }
        // Bags, shoes and jewelry have no pages and skip this. Keeping every page offscreen keeps
        // the pages alive while swiping between tabs.
        if (!rmdPages.isEmpty()) {
            mPagerRmd.setOffscreenPageLimit(rmdPages.size());
            mPagerRmd.setAdapter(new ListFragmentPagerAdapter<>(getChildFragmentManager(), rmdPages));
            // Also runs for clothing, where it only sets furnIndex to 0 and styles the furnishing
            // tabs, which stay hidden.
            selectFurnTab(0);
        }
    }

    @Override
    protected void initListener() {
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads this page's own parts first.
                refreshAll();
                // The page below reloads on its own column broadcast.
                if ("1".equals(site)) {
                    // Sends the column id of the shown clothing page, e.g. "no id" on page 0.
                    BroadcastHelper.sendAction(context, rmdColumns.get(mPagerRmd.getCurrentItem()));
                } else if ("5".equals(site)) {
                    // Sends the column id of the shown furnishing page.
                    BroadcastHelper.sendAction(context, furnColumns[furnIndex]);
                }
            }
        });
        functionAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped label is the section name.
                openTrendSection(functions.get(position).getTag_name());
            }
        });
        trendAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Trend cards open the report by its id.
                AppUtils.openReportDetail(context, trendList.get(position).getPop_id());
            }
        });
        lookbookAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.openLookBookDetail(context, lookbookList.get(position).getPop_id());
            }
        });
        guessAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReportDetailLikeBean bean = guessList.get(position);
                // The site is passed along with the scene and request ids of the item.
                AppUtils.openStylePictureWithScene(context, bean.getPop_id(), bean.getScene_type(), bean.getRequest_id(), site);
            }
        });
        labelAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A label tap starts a search in the trend tab with the label's name as the
                // keyword.
                sendSearchBroadcast(labelList.get(position).getName());
            }
        });
        flowFurn.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                Intent intent = new Intent(context, FurnStyleListActivity.class);
                // 室内设计 (10037) opens the list in snsj mode and the other columns in jftk mode; the
                // tapped tag carries its filter.
                intent.putExtra("flag", "10037".equals(furnColumns[furnIndex]) ? "snsj" : "jftk");
                intent.putExtra("bean", furnTags.get(position));
                intent.putExtra("site", "5");
                startActivity(intent);
            }
        });
        // Pulling the trend strip past its end opens 趋势企划.
        trend_scroll.setOnStartActivity(new DZStickyNavLayouts1.PullListener() {
            @Override
            public void onRelease() {
                openTrendSection("趋势企划");
            }
        });
        // Pulling the lookbook strip past its end opens 款式画册.
        lookbook_scroll.setOnStartActivity(new DZStickyNavLayouts.PullListener() {
            @Override
            public void onRelease() {
                openTrendSection("款式画册");
            }
        });
        mPagerBanner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots are rebuilt so the selected banner's dot is the bright one.
                updateBannerDots(position);
            }
        });
        // Only clothing creates the tab adapters, and it always creates them together, so one null
        // check covers both.
        if (rmdTabAdapter != null) {
            BaseLoadMoreAdapter.OnItemClickListener rmdTabListener = new BaseLoadMoreAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap on the tab already shown reloads it.
                    if (position == mPagerRmd.getCurrentItem()) {
                        BroadcastHelper.sendAction(context, rmdColumns.get(position));
                    }
                    // Switching to the page already shown changes nothing, which is why the reload
                    // above is a broadcast.
                    mPagerRmd.setCurrentItem(position);
                }
            };
            rmdTabAdapter.setOnItemClickListener(rmdTabListener);
            rmdTabHideAdapter.setOnItemClickListener(rmdTabListener);
        }
        mPagerRmd.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Furnishing restyles its tabs and loads the new column's hot tags; clothing moves
                // the checked mark to the new tab.
                if ("5".equals(site)) {
                    selectFurnTab(position);
                    // Must follow selectFurnTab, because loadFurnTags reads the furnIndex that it
                    // sets.
                    loadFurnTags();
                } else {
                    for (int i = 0; i < rmdTabs.size(); i++) {
                        rmdTabs.get(i).setChecked(i == position);
                    }
                    rmdTabAdapter.notifyDataSetChanged();
                    rmdTabHideAdapter.notifyDataSetChanged();
                }
            }
        });

        // 吸顶效果
        mScrollview.post(new Runnable() {
            @Override
            public void run() {
                // The pages below fill the screen under the pinned tab row.
                ViewGroup.LayoutParams params = mPagerRmd.getLayoutParams();
                // Posted so that heights are known after layout, e.g. a 1800 px scroll view minus
                // a 120 px tab row gives a 1680 px pager, so the pinned row and pager fill the
                // view.
                params.height = mScrollview.getHeight() - stickyTabRow().getHeight();
                mPagerRmd.setLayoutParams(params);
            }
        });
        mScrollview.setOnScrollListener(new MyScrollView2.ScrollPositionListener() {
            @Override
            public void onScrolled(int scrollY) {
                // Bags, shoes and jewelry have no tab row to pin.
                if (rmdPages.isEmpty()) {
                    return;
                }
                // The parts above load one by one, so the row's position is read on every scroll.
                boolean show = scrollY >= stickyTabRow().getTop();
                // Acts only when the state flips, so each crossing sends one show or hide
                // broadcast instead of one per scroll event.
                if (show == stickyShown) {
                    return;
                }
                stickyShown = show;
                // Furnishing pins its own tab copy and uses action names of its own, distinct from
                // the clothing ones.
                if ("5".equals(site)) {
                    llFurnishingTitleHide.setVisibility(show ? View.VISIBLE : View.GONE);
                    BroadcastHelper.sendAction(context, show ? "show_furnishing" : "hide_furnishing");
                } else {
                    llHide.setVisibility(show ? View.VISIBLE : View.GONE);
                    BroadcastHelper.sendAction(context, show ? "show" : "hide");
                }
            }
        });
    }

    private View stickyTabRow() {
        // The row whose top is the pinning point, i.e. the furnishing tabs or the clothing tabs.
        return "5".equals(site) ? llFurnishingTitle : mRcyRmdTop;
    }

    @Override
    protected void initData() {
        // The first load of every part uses the same path as a refresh.
        refreshAll();
    }

    /**
     * 服装栏目: a "guess you like" page and tab for each column, after the page of all columns.
     */
    private void loadRmdColumns() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.style-service.example/app/home/get_fashion_column/");
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Columns are added only while page 0 is alone, so a later refresh or login
                    // does not append them a second time.
                    if (isSuccess && rmdPages.size() == 1) {
                        FashionTitleBean titleBean = new Gson().fromJson(result, FashionTitleBean.class);
                        for (FashionTitleBean.DataBean column : titleBean.getData()) {
                            FunctionBean.DataBean tab = new FunctionBean.DataBean();
                            tab.setTag_name(column.getSName());
                            rmdTabs.add(tab);
                            // Tab, column id and page are added together, keeping index i the same
                            // in all three lists.
                            rmdColumns.add(column.getIColumnId());
                            rmdPages.add(new BaseFindRmdFragment(column.getIColumnId(), false, 1, site, sex));
                        }
                        // Pager, offscreen limit and both tab rows are updated once all pages are
                        // added, so the new pages stay alive like the first one.
                        mPagerRmd.getAdapter().notifyDataSetChanged();
                        mPagerRmd.setOffscreenPageLimit(rmdPages.size());
                        rmdTabAdapter.notifyDataSetChanged();
                        rmdTabHideAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads every part of the page again; the pull-to-refresh ends with the trend reports.
     */
    private void refreshAll() {
        // The trend answer fills both the banner and the trend strip, and ends the
        // pull-to-refresh.
        loadTrendReports();
        loadLookbooks();
        loadHotBrands();
        // Labels exist for clothing, shoes and jewelry; the clothing labels serve the header of
        // the pages below.
        if ("1".equals(site) || "3".equals(site) || "4".equals(site)) {
            loadInterestLabels();
        }
        // Each site loads one kind of guess list: a grid for bags, shoes and jewelry, hot tags for
        // furnishing, and column pages for clothing.
        if ("2".equals(site) || "3".equals(site) || "4".equals(site)) {
            loadGuessList();
        } else if ("5".equals(site)) {
            loadFurnTags();
        } else {
            loadRmdColumns();
        }
    }

    /**
     * Both the in-page and the pinned furnishing tabs are listed, so either copy switches pages.
     */
    @OnClick({R.id.iv_top_camera, R.id.iv_search, R.id.rl_title, R.id.rl_lookbook_more, R.id.rl_interest_label,
            R.id.ll_trend, R.id.header_iv, R.id.iv_nodata_refresh, R.id.tv_csyp, R.id.tv_rzby, R.id.tv_jjsh,
            R.id.tv_snsj, R.id.tv_csyp_hide, R.id.tv_rzby_hide, R.id.tv_jjsh_hide, R.id.tv_snsj_hide,
            R.id.et_search, R.id.rl_hotBrand_more, R.id.rl_category_1, R.id.rl_category_2, R.id.rl_category_3,
            R.id.rl_category_4, R.id.rl_category_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_camera:
                // CameraActivity opens only when camera and storage are all granted; a denial
                // offers the settings page.
                AndPermission.with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(list -> startActivity(new Intent(context, CameraActivity.class)))
                        .onDenied(list -> showPermissionDeniedDialog())
                        .start();
                break;
            case R.id.iv_search:
            case R.id.et_search:
                // The search screen gets savedSiteId "4" for furnishing and "1" for every other site.
                MyApplication.savedSiteId = "5".equals(site) ? "4" : "1";
                // The search screen reads the current site from MyApplication as well.
                MyApplication.selectedSiteType = site;
                Intent searchIntent = new Intent(context, SearchActivity.class);
                // The search opens on the trend section last stored in AppState.label.
                searchIntent.putExtra("searchType", AppState.label);
                startActivity(searchIntent);
                break;
            case R.id.rl_title:
                // Rapid repeat taps are ignored, so a single tap opens one screen or toggles the
                // row once.
                if (MiscUtils.isFastTap()) return;
                // This page has no category row and opens the site picker; pages with a row toggle
                // it instead.
                if (llChoiceCategory == null) {
                    startActivity(new Intent(context, TrendSelectActivity.class));
                } else {
                    showCategoryRow(llChoiceCategory.getVisibility() != View.VISIBLE);
                }
                break;
            case R.id.rl_category_1:
                // The row positions map to sites 1, 3, 2, 5 and 4, the same order
                // updateCategoryRow marks.
                selectSite("服装", "1");
                break;
            case R.id.rl_category_2:
                selectSite("鞋子", "3");
                break;
            case R.id.rl_category_3:
                selectSite("箱包", "2");
                break;
            case R.id.rl_category_4:
                selectSite("家居", "5");
                break;
            case R.id.rl_category_5:
                selectSite("首饰", "4");
                break;
            case R.id.ll_trend:
                openTrendSection("趋势企划");
                break;
            case R.id.rl_lookbook_more:
                openTrendSection("款式画册");
                break;
            case R.id.rl_hotBrand_more:
                Intent brandIntent = new Intent(context, BrandListActivity.class);
                brandIntent.putExtra("site", site);
                startActivity(brandIntent);
                break;
            case R.id.rl_interest_label:
                // Editing the interest labels needs a login.
                if (AppUtils.isLoggedIn()) {
                    // Clothing has its own label editor; shoes and jewelry share
                    // StyleInterestLabelActivity4.
                    Intent labelIntent = new Intent(context, "1".equals(site) ? StyleInterestLabelActivity.class : StyleInterestLabelActivity4.class);
                    labelIntent.putExtra("site", site);
                    startActivity(labelIntent);
                } else {
                    AppUtils.openLoginActivity(context);
                }
                break;
            case R.id.header_iv:
                // Does nothing until the guess list has supplied a header item.
                if (featuredBean != null) {
                    AppUtils.openStylePictureWithScene(context, featuredBean.getPop_id(), featuredBean.getScene_type(), featuredBean.getRequest_id(), site);
                }
                break;
            case R.id.iv_nodata_refresh:
                // The no-data panel hides before the retry; a failed trend request shows it again.
                rlNodata.setVisibility(View.GONE);
                refreshAll();
                break;
            case R.id.tv_csyp:
            case R.id.tv_csyp_hide:
                // Each furnishing tab and its pinned copy lead to the same page index.
                onFurnTabClicked(0);
                break;
            case R.id.tv_rzby:
            case R.id.tv_rzby_hide:
                onFurnTabClicked(1);
                break;
            case R.id.tv_jjsh:
            case R.id.tv_jjsh_hide:
                onFurnTabClicked(2);
                break;
            case R.id.tv_snsj:
            case R.id.tv_snsj_hide:
                onFurnTabClicked(3);
                break;
        }
    }

    /**
     * Opens the trend tab at one of its sections, the same way the trend pages switch section.
     */
    private void openTrendSection(String section) {
        // Stored first, so screens that read AppState.label see the new section; then change_trend
        // and page_change are sent, both carrying the section.
        AppState.label = section;
        Intent change = new Intent();
        change.setAction("change_trend");
        change.putExtra("siteItem", section);
        BroadCastReciverUtil.sendIntentBroadcast(context, change);
        Intent page = new Intent();
        page.setAction("page_change");
        page.putExtra("siteItem", section);
        BroadCastReciverUtil.sendIntentBroadcast(context, page);
    }

    // 跳转到搜索页
    private void sendSearchBroadcast(String keyWord) {
        Intent intent = new Intent();
        intent.setAction("page_change");
        intent.putExtra("isSearch", true);
        intent.putExtra("site", site);
        // The search runs in the section last stored in AppState.label, which is also the search
        // type.
        intent.putExtra("siteItem", AppState.label);
        intent.putExtra("searchType", AppState.label);
        // A null keyword is sent as an empty string.
        intent.putExtra("keyWord", keyWord == null ? "" : keyWord);
        BroadCastReciverUtil.sendIntentBroadcast(context, intent);
    }

    private void onFurnTabClicked(int index) {
        // A tap on the tab already shown reloads its page.
        if (index == furnIndex) {
            // Reloads the shown column, since setCurrentItem on the current page changes nothing.
            BroadcastHelper.sendAction(context, furnColumns[index]);
        }
        mPagerRmd.setCurrentItem(index);
    }

    private void selectFurnTab(int index) {
        // Set first, because the loaders and tag taps read furnIndex.
        furnIndex = index;
        TextView[] tabs = {mTvCsyp, mTvRzby, mTvJjsh, mTvSnsj, mTvCsypHide, mTvRzbyHide, mTvJjshHide, mTvSnsjHide};
        View[] lines = {mViewLineCsyp, mViewLineRzby, mViewLineJjsh, mViewLineSnsj, mViewLineCsypHide, mViewLineRzbyHide, mViewLineJjshHide, mViewLineSnsjHide};
        for (int i = 0; i < tabs.length; i++) {
            // i % 4 matches a tab and its pinned copy, e.g. index 2 bolds entries 2 and 6.
            boolean checked = i % 4 == index;
            tabs[i].setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabs[i].setTextColor(getResources().getColor(checked ? R.color.color_333 : R.color.color_999));
            // INVISIBLE keeps the underline's space, so the tabs do not move when the selection
            // changes.
            lines[i].setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Marks the current site in the category row and opens or closes it, with the shadow over the
     * bottom bar that HomePageActivity shows while it is open.
     */
    private void showCategoryRow(boolean show) {
        // Returns when there is no row or it is already in the asked state, so the shadow
        // broadcast goes out only on a real change.
        if (llChoiceCategory == null || (llChoiceCategory.getVisibility() == View.VISIBLE) == show) {
            return;
        }
        llChoiceCategory.setVisibility(show ? View.VISIBLE : View.GONE);
        ivArrow.setImageResource(show ? R.mipmap.icon_magazine_arrow_up : R.mipmap.icon_magazine_arrow_down);
        BroadcastHelper.sendAction(context, show ? "show_shadow" : "hide_shadow");
    }

    private void updateCategoryRow() {
        if (llChoiceCategory == null) {
            return;
        }
        // The row lists 服装, 鞋子, 箱包, 家居, 首饰, i.e. sites 1, 3, 2, 5, 4.
        String[] rowSites = {"1", "3", "2", "5", "4"};
        TextView[] names = {tvCategory1, tvCategory2, tvCategory3, tvCategory4, tvCategory5};
        ImageView[] marks = {ivCategory1, ivCategory2, ivCategory3, ivCategory4, ivCategory5};
        for (int i = 0; i < rowSites.length; i++) {
            // Exactly one entry matches a valid site code; it is bolded and marked.
            boolean current = rowSites[i].equals(site);
            names[i].setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            marks[i].setVisibility(current ? View.VISIBLE : View.GONE);
        }
        // The row starts closed.
        llChoiceCategory.setVisibility(View.GONE);
    }

    //判断是否有设计师账号，切换站点给出提示
    private void selectSite(final String name, final String siteId) {
        // The row closes on every choice, including the current site.
        showCategoryRow(false);
        // Only the all-genders page of the same site ignores the choice; a gender page of clothing
        // still switches to plain clothing.
        if (siteId.equals(site) && "".equals(sex)) {
            return;
        }
        // With a stored child id, moving to any site other than clothing asks first; back and
        // outside taps cannot close the dialog, only its buttons can.
        if (MyApplication.preferenceHelper.getStringWithDefault("child_id", "").length() > 0 && !siteId.equals("1")) {
            CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                    .setTitle("系统提示")
                    .setMessage("非常抱歉，趋势APP当前只支持服装-设计师专属账号，切换到其他站点后，您的账号身份将转换为普通用户")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The switch happens only on confirmation; cancelling leaves the site
                            // as it is.
                            applySite(name, siteId);
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).createSystemAlertDialog();
            AppUtils.applyDialogWidth(getActivity(), dialog);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            applySite(name, siteId);
        }
    }

    /**
     * 站点切换: stored first, then broadcast, as TrendSelectActivity does. HomePageActivity then
     * replaces this page.
     */
    private void applySite(String name, String siteId) {
        PreferenceUtil.getInstance(context).putString("siteNmeLocal", name);
        PreferenceUtil.getInstance(context).putString("siteIdLocal", siteId);
        // The gender is cleared because every site chosen here starts without one.
        PreferenceUtil.getInstance(context).putString("sexSelect", "");
        MyApplication.selectedSiteType = siteId;
        Intent intent = new Intent();
        intent.setAction("changeSite");
        intent.putExtra("siteName", name);
        intent.putExtra("siteId", siteId);
        intent.putExtra("sex", "");
        intent.putExtra("isTrend", "");
        // This page never changes its own site or sex, which are final; whoever handles changeSite
        // has to put a new page in its place.
        context.sendBroadcast(intent);
    }

    private void showPermissionDeniedDialog() {
        AppUtils.showConfirmDialog(context, "权限申请失败",
                "[相机权限]和[存储权限]被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！",
                "去授权", "取消", true, new AppUtils.DialogCallback() {
                    @Override
                    public void onResult(DialogInterface dialog, boolean confirmed) {
                        // 打开 App 权限设置页面
                        AndPermission.with(context).runtime().setting().start();
                        // Goes to the app's permission settings and then closes the dialog.
                        dialog.dismiss();
                    }
                });
    }

    private void finishRefresh() {
        // Null-checked because a late answer may arrive with no refresh layout bound; only a
        // running refresh is finished.
        if (swiperefresh != null && swiperefresh.isRefreshing()) {
            swiperefresh.finishRefresh();
        }
    }

    /**
     * 趋势企划: the newest reports of this site fill the banner (first five) and the trend strip.
     */
    private void loadTrendReports() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "1");
        // Only site and gender narrow the list; the other filters are sent empty, and only page 1
        // is asked for.
        map.put("site", site);
        map.put("column", "");
        // The clothing gender ids of the report filter: 男 "6", 女 "7", 童 "8".
        map.put("gender", "1".equals(sex) ? "6" : "2".equals(sex) ? "7" : "5".equals(sex) ? "8" : "");
        map.put("season", "");
        map.put("item", "");
        map.put("key", "");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/report/?action=trends");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Finished first, so the spinner stops on failure as well as on success.
                    finishRefresh();
                    if (!isSuccess) {
                        // Nothing to show without the network.
                        if (trendList.isEmpty()) {
                            rlNodata.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    // Any answer hides the no-data panel, even one whose code is not 0.
                    rlNodata.setVisibility(View.GONE);
                    ReportListAllBean reportBean = new Gson().fromJson(result, ReportListAllBean.class);
                    if ("0".equals(reportBean.getCode()) && reportBean.getData() != null) {
                        trendList.clear();
                        // The whole list is replaced, so a refresh does not duplicate cards.
                        trendList.addAll(reportBean.getData().getList());
                        trendAdapter.setItems(trendList);
                        bannerList.clear();
                        // Up to five, e.g. 3 reports give 3 banners and 12 give 5; addAll copies
                        // the elements, so clearing trendList later does not empty the banners.
                        bannerList.addAll(trendList.subList(0, Math.min(5, trendList.size())));
                        bannerAdapter.notifyDataSetChanged();
                        // The dots are rebuilt to the new banner count, with dot 0 highlighted.
                        updateBannerDots(0);
                    }
                    // Each part is hidden while its list is empty, including after a failure
                    // before anything loaded.
                    mLlTrend.setVisibility(trendList.isEmpty() ? View.GONE : View.VISIBLE);
                    trend_scroll.setVisibility(trendList.isEmpty() ? View.GONE : View.VISIBLE);
                    mRlBanner.setVisibility(bannerList.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 款式画册: the lookbook group of this site.
     */
    private void loadLookbooks() {
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleservice.example/app/lookbook/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        StyleHomeAllBean homeBean = new Gson().fromJson(result, StyleHomeAllBean.class);
                        if ("0".equals(homeBean.getCode())) {
                            lookbookList.clear();
                            // The answer holds lookbook groups for several sites; only the groups
                            // of this site are kept.
                            for (MagazineHomeBean group : homeBean.getData().getLookbook()) {
                                if (site.equals(group.getSite())) {
                                    lookbookList.addAll(group.getList());
                                }
                            }
                            lookbookAdapter.setItems(lookbookList);
                        }
                    }
                    // Runs on failure too, hiding the strip if nothing was loaded before.
                    mLlStyle.setVisibility(lookbookList.isEmpty() ? View.GONE : View.VISIBLE);
                    lookbook_scroll.setVisibility(lookbookList.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 热门品牌
     */
    private void loadHotBrands() {
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        // The gender is sent only for clothing; furnishing asks for the 床上用品 column.
        if ("1".equals(site)) {
            map.put("sex", sex);
        }
        if ("5".equals(site)) {
            map.put("column", "10000");
        }
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/brand/hot_brand/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        HotBrand181Bean brandBean = new Gson().fromJson(result, HotBrand181Bean.class);
                        // Appending "" makes the comparison work whether the code is parsed as a
                        // number or as text.
                        if ("0".equals(brandBean.getCode() + "") && brandBean.getData() != null && brandBean.getData().size() > 0) {
                            hotBrandBean = brandBean;
                            // A new adapter is built for each answer, so the pager restarts at the
                            // first page of brands.
                            hotBrandAdapter = new HotBrandPagerAdapter(context, hotBrandBean, hotBrandBean.getData().size());
                            hotBrandAdapter.setFollowClickListener(new HotBrandPagerAdapter.OnFollowClickListener() {
                                @Override
                                public void onFollowClick(boolean isCollected, String id, int position) {
                                    followBrand(isCollected, id, position);
                                }
                            });
                            mHotBrandVp.setAdapter(hotBrandAdapter);
                            mLnFindHotBrand.setVisibility(View.VISIBLE);
                        } else {
                            // An empty list hides the section; a failed request leaves it as it
                            // was.
                            mLnFindHotBrand.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Follows or unfollows a hot brand; the card shows the new state once the server agrees.
     */
    private void followBrand(final boolean isCollected, String id, final int position) {
        // Following needs a login, so the login screen opens instead.
        if (!AppUtils.isLoggedIn()) {
            AppUtils.openLoginActivity(context);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        map.put("brand_id", id);
        // The act value is chosen from the current state: cancle to unfollow, add to follow.
        map.put("act", isCollected ? "cancle" : "add");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.stylefeed.example/app/brand/cancle_add_brand/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("0".equals(jsonObject.optString("code"))) {
                            // Changed only after the server answers code 0, so the card matches
                            // what the server stored.
                            hotBrandBean.getData().get(position).setFollow(!isCollected);
                            hotBrandAdapter.notifyDataSetChanged();
                            ToastUtil.showCenterToast(context, isCollected ? "取消关注成功" : "关注成功");
                        } else {
                            // Otherwise the server's message is shown.
                            ToastUtil.showToast(context, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 兴趣标签: clothing labels go to MyApplication for the BaseFindRmdFragment header; shoe and
     * jewelry labels fill this page's header and the caches StyleInterestLabelActivity4 edits.
     */
    private void loadInterestLabels() {
        HttpRequestBean bean = new HttpRequestBean();
        // Shoes and jewelry have label endpoints of their own; clothing and any other site use the
        // general one.
        if ("4".equals(site)) {
            bean.setUrl("https://api.styleapp.example/app/style/jewelrylikeLabel/");
        } else if ("3".equals(site)) {
            bean.setUrl("https://api.styleapp.example/app/style/shoelikeLabel/");
        } else {
            bean.setUrl("https://api.brand.example/app/style/likeLabel/");
        }
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        InterestLabelAllBean labelBean = new Gson().fromJson(result, InterestLabelAllBean.class);
                        if ("0".equals(labelBean.getCode()) && labelBean.getData() != null) {
                            // A new list, so the cache in MyApplication and labelList are never
                            // the same object.
                            List<FilterCategoryDetailBean> chosen = new ArrayList<>(labelBean.getData().getInterest_labels());
                            if ("4".equals(site)) {
                                MyApplication.jewelryInterestLabels = chosen;
                                MyApplication.jewelryRecommendLabels = new ArrayList<>(labelBean.getData().getRecommend_labels());
                            } else if ("3".equals(site)) {
                                MyApplication.shoeInterestLabels = chosen;
                                MyApplication.shoeRecommendLabels = new ArrayList<>(labelBean.getData().getRecommend_labels());
                            } else {
                                MyApplication.interestLabelList = chosen;
                                MyApplication.clothingRecommendLabels = new ArrayList<>(labelBean.getData().getRecommend_labels());
                                // Clothing tells the pages below to refresh their label header and
                                // returns, because this page's label grid is used only for shoes
                                // and jewelry.
                                BroadcastHelper.sendAction(context, "refresh_interest_label");
                                return;
                            }
                            labelList.clear();
                            // Shoes and jewelry show the chosen labels in this page's grid.
                            labelList.addAll(chosen);
                            labelAdapter.setItems(labelList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 猜你喜欢 for bags, shoes and jewelry. For shoes and jewelry the first item becomes the header
     * picture above the labels.
     */
    private void loadGuessList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        map.put("gender", sex);
        map.put("page", "1");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/home/get_like_datagrand_data/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Set on every answer, successful or not.
                    MyApplication.likeDataLoaded = true;
                    if (isSuccess) {
                        ReportDetailLikeAllBean likeBean = new Gson().fromJson(result, ReportDetailLikeAllBean.class);
                        if ("0".equals(likeBean.getCode()) && likeBean.getData() != null) {
                            List<ReportDetailLikeBean> data = new ArrayList<>(likeBean.getData());
                            // The first item is taken out and becomes the header, so the grid
                            // starts with the second item.
                            if (("3".equals(site) || "4".equals(site)) && !data.isEmpty()) {
                                featuredBean = data.remove(0);
                                mTvTitle.setText(featuredBean.getTitle());
                                loadImage(featuredBean.getCover(), mIvHeader);
                            }
                            guessList.clear();
                            guessList.addAll(data);
                            guessAdapter.setItems(guessList);
                        }
                    }
                    // Both containers are set; only the one inside the current site's visible part
                    // is seen.
                    boolean empty = guessList.isEmpty();
                    mRlBagList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    mRlJewelryList.setVisibility(empty ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 家居热门标签 of the current column, from the column's style filters. A tap opens the
     * furnishing list with that filter chosen.
     */
    private void loadFurnTags() {
        // Captured before the request, so the answer can be checked against the tab shown when it
        // arrives.
        final String column = furnColumns[furnIndex];
        HashMap<String, String> map = new HashMap<>();
        map.put("site", "5");
        // 室内设计 takes its labels from 空间场景.
        map.put("column", "10037".equals(column) ? "10039" : column);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/style/getStyleLabels/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Dropped if the user switched tabs meanwhile, so a slow answer cannot show
                    // another column's tags.
                    if (isSuccess && column.equals(furnColumns[furnIndex])) {
                        StyleFilterAllBean filterBean = new Gson().fromJson(result, StyleFilterAllBean.class);
                        if ("0".equals("" + filterBean.getCode())) {
                            furnTags.clear();
                            // The label source chosen above, stored in each tag for the list it
                            // opens.
                            String col = "10037".equals(column) ? "10039" : column;
                            for (MagazineFilterCategoryBean group : filterBean.getData().getFilters()) {
                                for (FilterCategoryDetailBean item : group.getItems()) {
                                    // At most 12 tags in all; break leaves only the inner loop, so
                                    // every later group is skipped item by item.
                                    if (furnTags.size() >= 12) {
                                        break;
                                    }
                                    FurnTagAllBean.DataBean.HotLabelsBean tag = new FurnTagAllBean.DataBean.HotLabelsBean();
                                    tag.setSub_column(item.getId());
                                    tag.setSub_name(item.getName());
                                    tag.setParam(item.getKey());
                                    tag.setCol(col);
                                    furnTags.add(tag);
                                }
                            }
                            furnTagAdapter.replaceItems(furnTags);
                            // The container is hidden when the column has no tags.
                            mRlFurnTag2.setVisibility(furnTags.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadImage(String url, ImageView imageView) {
        // An empty or null url shows the placeholder without starting a request.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).placeholder(R.mipmap.icon_place_vertical).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.icon_place_vertical);
        }
    }

    private void updateBannerDots(int selected) {
        // The dots are recreated on every call, so their count always matches bannerList.
        mLlContainer.removeAllViews();
        // Each dot is 6 dp wide with 3 dp of margin on each side, so the dots sit 12 dp apart from
        // center to center.
        int size = AppUtils.dpToPx(context, 6);
        for (int i = 0; i < bannerList.size(); i++) {
            View dot = new View(context);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Opaque white marks the selected banner; the others are half-transparent white.
            shape.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            mLlContainer.addView(dot, params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView.
        BroadcastHelper.unregisterReceiver(context, receiver);
    }

    /**
     * Newest trend reports as full-width pictures.
     */
    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return bannerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page is a fresh ImageView that is added to the pager and returned as the page's
            // key.
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!TextUtils.isEmpty(bannerList.get(position).getCover_pic())) {
                Glide.with(context).load(bannerList.get(position).getCover_pic()).placeholder(R.mipmap.icon_place_banner).into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.icon_place_banner);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads bannerList at tap time using the position the page was built for.
                    AppUtils.openReportDetail(context, bannerList.get(position).getPop_id());
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every banner page, so new covers
            // appear after a refresh.
            return POSITION_NONE;
        }
    }

    class TrendAdapter extends BaseLoadMoreAdapter<ReportBean> {
        public TrendAdapter(int layoutResId, List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getTitle());
            // Cards without a cover show the vertical placeholder.
            loadImage(item.getCover_pic(), (ImageView) helper.getView(R.id.iv));
        }
    }

    class LookbookAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public LookbookAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setText(item.getTitle());
            // Lookbook items use the cover field instead of cover_pic.
            loadImage(item.getCover(), (ImageView) helper.getView(R.id.iv));
        }
    }

    /**
     * Two columns, each cell (screen width − 39 dp) / 2 wide with a square picture, as in
     * BaseFindFurnFrg.
     */
    class GuessAdapter extends BaseLoadMoreAdapter<ReportDetailLikeBean> {
        public GuessAdapter(int layoutResId, List<ReportDetailLikeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDetailLikeBean item) {
            ImageView picView = helper.getView(R.id.iv);
            TextView titleTv = helper.getView(R.id.tv_title);
            View rv = helper.getView(R.id.rv);
            // E.g. a 1080 px screen at density 3: 39 dp is 117 px, so each cell is (1080 - 117) /
            // 2 = 481 px wide and its picture 481 px high.
            int width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(context, 39)) / 2;
            rv.getLayoutParams().width = width;
            picView.getLayoutParams().height = width;
            titleTv.setText(item.getTitle());
            loadImage(item.getCover(), picView);
        }
    }

    private class LabelAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public LabelAdapter(int layoutResId, List<FilterCategoryDetailBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView tvLabelName = holder.getView(R.id.tv_label_name);
            // Null entries get no text.
            if (item != null) {
                tvLabelName.setText(item.getName());
            }
        }
    }
}
