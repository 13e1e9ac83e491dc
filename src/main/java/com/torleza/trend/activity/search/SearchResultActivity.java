/*
 * Shows search results for one keyword across several content types, picked from a horizontal tab
 * row whose tab set depends on siteType. The string filterType decides almost everything: which
 * loader runs, which of the two lists is visible, the card layout and size, and which shared
 * MyApplication chip list supplies the filters. The loaders turn the chip list into comma-joined
 * id strings held in shared StringBuffer fields, post them with HttpRequester, then fill
 * magazineItems or reportItems and the paging state from the reply. pageNum is the one page
 * cursor: refresh, tab switches, filter changes and keyword changes reset it to 1, load-more
 * raises it, and showNoDataView lowers it again when a later page fails. A broadcast receiver
 * reloads the list when it gets "filter_confirm2" (new filters) or "keyWord" (new keyword).
 * onDestroy clears every shared filter list so that the next search starts with none.
 */
package com.torleza.trend.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.style.QuanWuDetailActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity2;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryBean;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.bean.ReportListAllBean;
import com.torleza.trend.bean.SiteInfoBean;
import com.torleza.trend.custom.MyGridLayoutManager;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/** 搜索结果页面 */
public class SearchResultActivity extends BaseActivity implements MyScrollView2.ScrollPositionListener {
    /**
     * Bound by ButterKnife from activity_search_result. The back icon, the keyword text and both
     * filter icons are the click targets of onViewClicked. rlt_nodata, with its hint text and
     * refresh icon, is the empty state that showNoDataView fills in.
     */
    @BindView           (R.id.iv_top_back)      ImageView           mIvBack;
    @BindView           (R.id.tv_search_keyword_1)TextView          tvSearchKeyword1;
    @BindView           (R.id.iv_filter)        ImageView           mIvFilter;
    @BindView           (R.id.rlt_nodata)       RelativeLayout      rlNodata;
    @BindView           (R.id.tv_nodata_hint)   TextView            tvNodataHint;
    @BindView           (R.id.iv_nodata_refresh)ImageView           ivNodataRefresh;

    /**
     * The "hide" row mirrors the chip row. The filter receiver puts the same FilterAdapter on both
     * rcyFilter and rcyFilterHide, and a chip removal that empties the list hides both rlFilter
     * and rlFilterHide.
     */
    @BindView           (R.id.iv_filter_hide)   ImageView           mIvFilterHide;
    @BindView           (R.id.iv_bg)            ImageView           mIvBg;
    @BindView           (R.id.rv_tab)           RecyclerView        mRcyTab;
    @BindView           (R.id.rl_tab)           RelativeLayout      rlTab;
    @BindView           (R.id.rcl_filter)       RecyclerView        rcyFilter;
    @BindView           (R.id.rcl_filter_hide)  RecyclerView        rcyFilterHide;
    /**
     * recyclerview shows MagazineAdapter cards for types 1, 2, 3 and 6 to 10. recyclerview_trend
     * shows ReportAdapter rows for types 4 and 5. The two swap visibility whenever the type
     * changes, and swiperefresh drives pull-to-refresh and load-more for both.
     */
    @BindView           (R.id.recyclerview)     RecyclerView        recyclerview;
    @BindView           (R.id.recyclerview_trend) RecyclerView      recyclerview_trend;// 趋势分析
    @BindView           (R.id.swiperefresh)     SmartRefreshLayout  swiperefresh;

    @BindView           (R.id.rl_filter)        RelativeLayout      rlFilter;
    @BindView           (R.id.rl_filter_hide)   RelativeLayout      rlFilterHide;

    /**
     * Built once in initData and swapped onto recyclerview as the type changes, so tab switches
     * reuse these two managers instead of creating new ones.
     */
    private GridLayoutManager twoColumnLayout;
    private GridLayoutManager threeColumnLayout;
    /**
     * magazineAdapter and reportAdapter are built over magazineItems and reportItems, which the
     * loaders clear and refill before calling notifyDataSetChanged. filterAdapter stays null until
     * the filter receiver creates it over the current type's chip list.
     */
    private MagazineAdapter magazineAdapter;
    private ReportAdapter reportAdapter;
    private SiteTabAdapter siteTabAdapter;
    private FilterAdapter filterAdapter;
    /**
     * Column code sent by loadHotStyleList for types 6 to 10. initView, the tab click and the
     * keyword broadcast each set it before calling that loader, because the loader only reads it.
     */
    private String hotStyleCode;
    /**
     * One bean per tab, in the same order as the name array built in initData. The check flag
     * marks the selected tab, which SiteTabAdapter draws in bold.
     */
    private ArrayList<SiteInfoBean> siteTabs = new ArrayList<>();

    /**
     * Draws each tab name. A checked tab gets color_333, a bold typeface and a visible underline;
     * the others get color_999, the default typeface and no underline.
     */
    class SiteTabAdapter extends BaseLoadMoreAdapter<SiteInfoBean>{

        public SiteTabAdapter(int layoutResId, List<SiteInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, SiteInfoBean item) {
            TextView tvName = (TextView) holder.getView(R.id.tv);
            View view = (View) holder.getView(R.id.view_line);
            if (item != null){
                tvName.setText(item.getSite_name());
                // The color is reset before the check test so that a recycled row that last showed
                // the selected tab goes back to the plain look. The else branch resets the
                // typeface and hides the underline for the same reason.
                tvName.setTextColor(getResources().getColor(R.color.color_999));
                if (item.isCheck()){
                    tvName.setTextColor(getResources().getColor(R.color.color_333));
                    tvName.setTypeface(Typeface.DEFAULT_BOLD);

                    view.setVisibility(View.VISIBLE);
                }else {
                    view.setVisibility(View.GONE);
                    tvName.setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    /**
     * Draws one removable filter chip per FilterCategoryDetailBean. Its list is one of the
     * MyApplication chip lists, and a chip tap goes through initFilterItemClick to a removal
     * method that edits that same list.
     */
    class FilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean>{

        public FilterAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView tvName = (TextView) holder.getView(R.id.tv);
            View topLine = (View)holder.getView(R.id.view_1);
            View bottomLine = (View)holder.getView(R.id.view_2);
            // filterType is read at bind time. Chips of types 4 and 5 show s_name; every other
            // type shows name.
            if ("4".equals(filterType) || "5".equals(filterType)){
                tvName.setText(item.getS_name());
            }else {
                tvName.setText(item.getName());
            }

            // The top line appears only when holder.getLayoutPosition() is 0. The bottom line
            // appears only when holder.getLayoutPosition() equals the last index of the current
            // type's chip list.
            if (holder.getLayoutPosition() == 0){ topLine.setVisibility(View.VISIBLE); }else { topLine.setVisibility(View.GONE);}

            // Example: with three chips in styleSearchSelected and filterType "1", position 2 gets
            // the bottom line and positions 0 and 1 do not. When no case matches, the bottom line
            // keeps whatever visibility the recycled view already had.
            switch (filterType){
                case "1":
                    if (holder.getLayoutPosition() == MyApplication.styleSearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "2":
                    if (holder.getLayoutPosition() == MyApplication.lookbookSearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "3":
                    if (holder.getLayoutPosition() == MyApplication.magazineSearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "4":
                    if (holder.getLayoutPosition() == MyApplication.trendsSearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "5":
                    if (holder.getLayoutPosition() == MyApplication.analysisSearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "6":
                    if (holder.getLayoutPosition() == MyApplication.column10000SearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "7":
                    if (holder.getLayoutPosition() == MyApplication.column10001SearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "8":
                    if (holder.getLayoutPosition() == MyApplication.column10002SearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "9":
                    if (holder.getLayoutPosition() == MyApplication.column10039SearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
                case "10":
                    if (holder.getLayoutPosition() == MyApplication.column10038SearchSelected.size() - 1){ bottomLine.setVisibility(View.VISIBLE); }else { bottomLine.setVisibility(View.GONE);}
                    break;
            }
        }
    }

    /**
     * Card data shared by loadStyleList, loadMagazineList and loadHotStyleList. It is cleared only
     * when a page-1 reply with rows arrives, or by showNoDataView, so old rows stay on screen
     * until new data replaces them.
     */
    private List<MagazineItemBean> magazineItems;
    /**
     * Row data for types 4 and 5, filled only by loadReportList and cleared only on a page-1 reply
     * or by showNoDataView.
     */
    private List<ReportBean> reportItems;
    /**
     * Tab name passed in the intent. It picks the starting filterType, and it falls back to the
     * first name in the tab array when missing.
     */
    private String searchType;
    /**
     * Each buffer holds ids followed by a comma, for example "3,7,". Every build method first
     * empties the buffers it uses and then appends. The same buffer can carry a different chip key
     * for each endpoint: sexIds collects "sex" ids for site 1, "gen" ids for the slist request and
     * "bra" ids for the blist request.
     */
    private StringBuffer styleIdList,seasonIds,regionIds,brandIds,materialIds,styleIds,categoryIds,
            sexIds,industryIds,columnIds,sceneIds,subCategoryIds,styleTypeIds,regionCodes,shapeIds,
            specIds,techIds,patternIds,fabricIds,accessoryIds;
    /**
     * Filled only by buildReportParams for the site "4" style request. That request sends them
     * with the final comma cut off.
     */
    private StringBuffer brandFilterIds, catIds;
    /**
     * One-based page cursor. It is set to 1 by refresh, tab, filter and keyword changes, raised by
     * load-more before the request, and lowered by showNoDataView when a later page is empty or
     * fails.
     */
    private int pageNum = 1;
    /**
     * Page total derived from the reply's total and the page size of the endpoint that answered.
     * The loaders compare pageNum against it to end paging.
     */
    private int pageCount = 0;
    private boolean footerAttached = false;
    private View footerView;
    /**
     * Read once, when the activity object is created. "5" selects the nine-tab set and site-5 card
     * sizes; other values pick the style endpoint and the column count.
     */
    String siteType = MyApplication.selectedSiteType;
    /**
     * The chip list for each type lives in MyApplication: 1→styleSearchSelected, 2→lookbook…,
     * 3→magazine…, 4→trends…, 5→analysis…SearchSelected, 6 to 10→column10000…column10038SearchSelected.
     * Every switch in this class relies on that pairing.
     */
    String filterType = "";  // 1:款式图库 2:款式画册 3:时尚杂志 4:趋势企划 5:流行分析 6:床上用品 7:软装布艺 8:家居生活 9:空间场景 10:全屋
    /**
     * Stored from each style or magazine reply. Only the site "1" style request sends it back, and
     * only when it is not empty.
     */
    private String lastSolrVersion = "";
    /**
     * The most recently parsed style, magazine or hot-style reply, replaced on every handled
     * response.
     */
    private MagazineListAllBean magazineListResult = new MagazineListAllBean();
    int tabHeight = 0;
    /**
     * Registered in initListener and unregistered in onDestroy; its listener handles the
     * filter_confirm2 and keyWord broadcasts.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    /**
     * Shown in tvSearchKeyword1 and sent as "key" by every loader. It comes from the intent and is
     * later replaced by the keyWord broadcast.
     */
    private String keyword = "";

    /**
     * Set by updateLoginState to one of the three constants below. It keeps -1 until a reply has
     * been handled.
     */
    private int loginState = -1;
    private final int stateNotLogin = 0;
    private final int stateNotVip = 1;
    private final int stateVip = 2;
    private String userId = "", sexSelection = "", userType = "";
    /**
     * Index of the checked tab. MagazineAdapter reads it only on sites 2 and 3 to pick card
     * heights. The site-5 branch of initData leaves it at 0.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() { return R.layout.activity_search_result; }

    /**
     * Turns the intent's tab name into filterType, builds the tab row and prepares both lists.
     * initView and initListener read filterType, siteTabAdapter, both list adapters and the
     * buffers set up here, so this must run before them.
     */
    @Override
    protected void initData() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        if ("5".equals(siteType)) {
        }
        // May be null or empty; the check after the tab array is built picks a default.
        searchType = getIntent().getStringExtra("searchType");
        // Every buffer is created here, before any loader can call a build method that calls
        // setLength or append on it.
        styleIdList = new StringBuffer();
        seasonIds = new StringBuffer();
        regionIds = new StringBuffer();
        styleIds = new StringBuffer();
        brandIds = new StringBuffer();
        materialIds = new StringBuffer();
        categoryIds = new StringBuffer();
        sexIds = new StringBuffer();
        industryIds = new StringBuffer();
        columnIds = new StringBuffer();
        sceneIds = new StringBuffer();
        subCategoryIds = new StringBuffer();
        styleTypeIds = new StringBuffer();
        regionCodes = new StringBuffer();
        shapeIds = new StringBuffer();
        specIds = new StringBuffer();
        techIds = new StringBuffer();
        patternIds = new StringBuffer();
        fabricIds = new StringBuffer();
        accessoryIds = new StringBuffer();
        brandFilterIds = new StringBuffer();
        catIds = new StringBuffer();

        String[] strings;
        // Site "5" gets nine tabs in its own order, starting with trend planning. Every other site
        // gets five tabs, starting with the style library. The tab index used later depends on
        // this order.
        if ("5".equals(siteType)) {
            strings = new String[] {"趋势企划", "流行分析", "床上用品", "软装布艺", "家居生活", "空间场景", "全屋", "款式画册",
                    "时尚杂志"};
        } else {
            strings = new String[] {"款式图库", "款式画册", "时尚杂志", "趋势企划", "流行分析"};
        }
        // Example: on site "5" a missing searchType becomes the first name, which the switch below
        // maps to filterType "4". On other sites it becomes the style library name, mapped to "1".
        if (searchType == null || searchType.equals("")) {
            searchType = strings[0];
        }
        // A name not listed here leaves filterType as the empty string. Then initView starts no
        // loader and no tab is checked by the site-5 switch.
        switch (searchType) {
            case "款式图库":
                filterType = "1";
                break;
            case "款式画册":
                filterType = "2";
                break;
            case "趋势企划":
                filterType = "4";
                break;
            case "流行分析":
                filterType = "5";
                break;
            case "时尚杂志":
                filterType = "3";
                break;
            case "床上用品":
                filterType = "6";
                break;
            case "软装布艺":
                filterType = "7";
                break;
            case "家居生活":
                filterType = "8";
                break;
            case "空间场景":
                filterType = "9";
                break;
            case "全屋":
                filterType = "10";
                break;
        }
        // Tab beans are added in array order, so an index into siteTabs equals the index into
        // strings.
        for (int i = 0; i < strings.length; i++) {
            SiteInfoBean siteInfoBean = new SiteInfoBean();
            siteInfoBean.setSite_name(strings[i]);
            siteTabs.add(siteInfoBean);
        }
        // A single-row grid with vertical scrolling turned off. Set to horizontal below, it
        // scrolls only sideways through the tabs.
        GridLayoutManager headLayout = new GridLayoutManager(activity, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        headLayout.setOrientation(RecyclerView.HORIZONTAL);
        mRcyTab.setLayoutManager(headLayout);
        siteTabAdapter = new SiteTabAdapter(R.layout.item_find_rmd_top_2, siteTabs);
        mRcyTab.setAdapter(siteTabAdapter);
        // On site 5 the tab to check comes from filterType, using the nine-name order above. For
        // indexes 4 to 8 the row is also scrolled so that the checked tab is brought into view.
        if ("5".equals(siteType)) {
            switch (filterType) {
                case "4":
                    siteTabs.get(0).setCheck(true);
                    break;
                case "5":
                    siteTabs.get(1).setCheck(true);
                    break;
                case "6":
                    siteTabs.get(2).setCheck(true);
                    break;
                case "7":
                    siteTabs.get(3).setCheck(true);
                    break;
                case "8":
                    mRcyTab.scrollToPosition(4);
                    siteTabs.get(4).setCheck(true);
                    break;
                case "9":
                    mRcyTab.scrollToPosition(5);
                    siteTabs.get(5).setCheck(true);
                    break;
                case "10":
                    mRcyTab.scrollToPosition(6);
                    siteTabs.get(6).setCheck(true);
                    break;
                case "2":
                    mRcyTab.scrollToPosition(7);
                    siteTabs.get(7).setCheck(true);
                    break;
                case "3":
                    mRcyTab.scrollToPosition(8);
                    siteTabs.get(8).setCheck(true);
                    break;
            }
        } else {
            // Other sites match the tab by name and record its index in selectedIndex for
            // MagazineAdapter.
            for (int i = 0; i < siteTabs.size(); i++) {
                if (searchType.equals(siteTabs.get(i).getSite_name())) {
                    siteTabs.get(i).setCheck(true);
                    selectedIndex = i;
                }
            }
        }
        // Each chip row gets its own horizontal manager, because a RecyclerView layout manager can
        // be attached to only one RecyclerView at a time.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyFilter.setLayoutManager(layoutManager);
        GridLayoutManager layoutManagerHide = new GridLayoutManager(activity, 1);
        layoutManagerHide.setOrientation(RecyclerView.HORIZONTAL);
        rcyFilterHide.setLayoutManager(layoutManagerHide);

        magazineItems = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);

        // Three columns for the narrow lookbook, magazine and site-1 style cards; two columns for
        // the wider cards.
        threeColumnLayout = new GridLayoutManager(activity, 3);
        threeColumnLayout.setOrientation(RecyclerView.VERTICAL);
        twoColumnLayout = new GridLayoutManager(activity, 2);
        twoColumnLayout.setOrientation(RecyclerView.VERTICAL);

        magazineAdapter = new MagazineAdapter(R.layout.item_style_list_layout88, magazineItems);
        recyclerview.setAdapter(magazineAdapter);
        // Site 5 uses two columns for types 6 to 10 and three for the rest. Elsewhere, site 2 with
        // type 1 gets two, site 1 with type 1 or 2 gets three, and every other pair gets two.
        if ("5".equals(siteType)) {
            if ("6".equals(filterType) || "7".equals(filterType) || "8".equals(filterType) || "9".equals(filterType)
                    || "10".equals(filterType)) {
                recyclerview.setLayoutManager(twoColumnLayout);
            } else {
                recyclerview.setLayoutManager(threeColumnLayout);
            }
        } else {
            if ("2".equals(siteType) && "1".equals(filterType)) {
                recyclerview.setLayoutManager(twoColumnLayout);
            } else if ("1".equals(siteType) && "2".equals(filterType)) { // 搜索页，页面类型为款式画册，用3列显示，不能用2列
                recyclerview.setLayoutManager(threeColumnLayout);
            } else if ("1".equals(siteType) && "1".equals(filterType)) {// 搜索页，页面类型为款式图库用3列显示，不能用2列
                recyclerview.setLayoutManager(threeColumnLayout);
            } else {
                recyclerview.setLayoutManager(twoColumnLayout);
            }
        }
        // This runs after the site checks and forces three columns for types 2 and 3. Example:
        // site "2" with type "3" first gets two columns from the last else above, then three here.
        if ("3".equals(filterType) || "2".equals(filterType)) {
            recyclerview.setLayoutManager(threeColumnLayout);
        }

        reportItems = new ArrayList<>();
        // A single column for report rows; the full-width size is set by ReportAdapter itself.
        MyGridLayoutManager layoutManagerReport = new MyGridLayoutManager(activity, 1);
        layoutManagerReport.setOrientation(RecyclerView.VERTICAL);
        recyclerview_trend.setLayoutManager(layoutManagerReport);

        reportAdapter = new ReportAdapter(R.layout.item_trend_layout, reportItems);
        // The report list turns off change animations, so items that are redrawn are rebound in
        // place without the default cross-fade.
        recyclerview_trend.setAdapter(reportAdapter);
        ((SimpleItemAnimator) recyclerview_trend.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initView() {
        keyword = getIntent().getStringExtra("keyWord");
        tvSearchKeyword1.setText(keyword);
        showLoadingDialog();
        // Each type makes its own list visible and starts its loader with pageNum still at its
        // initial 1. Types 6 to 10 set hotStyleCode first, because loadHotStyleList only reads it.
        switch (filterType) {
            case "1": // 款式图库
            case "2": // 款式画册
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview_trend.setVisibility(View.GONE);
                loadStyleList();
                break;
            case "3": // 时尚杂志
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview_trend.setVisibility(View.GONE);
                loadMagazineList();
                break;
            case "4": // 趋势企划
            case "5": // 流行分析
                recyclerview.setVisibility(View.GONE);
                recyclerview_trend.setVisibility(View.VISIBLE);
                loadReportList();
                break;
            case "6": // 床上用品
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview_trend.setVisibility(View.GONE);
                hotStyleCode = "10000";
                loadHotStyleList();
                break;
            case "7": // 软装布艺
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview_trend.setVisibility(View.GONE);
                hotStyleCode = "10001";
                loadHotStyleList();
                break;
            case "8": // 家居生活
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview_trend.setVisibility(View.GONE);
                hotStyleCode = "10002";
                loadHotStyleList();
                break;
            case "9": // 空间场景
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview_trend.setVisibility(View.GONE);
                hotStyleCode = "10039";
                loadHotStyleList();
                break;
            case "10": // 全屋
                recyclerview.setVisibility(View.VISIBLE);
                recyclerview_trend.setVisibility(View.GONE);
                hotStyleCode = "10038";
                loadHotStyleList();
                break;
        }

    }

    /**
     * The keyword text opens SearchActivity with the current keyword. Both filter icons open
     * SearchFilterActivity2 with the current type and pageType "search". The refresh icon in the
     * empty state reloads the current type.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_filter, R.id.iv_filter_hide, R.id.iv_nodata_refresh, R.id.tv_search_keyword_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_search_keyword_1:
                Intent intentS = new Intent(SearchResultActivity.this, SearchActivity.class);
                intentS.putExtra("keyWord", keyword);
                startActivity(intentS);
                break;
            case R.id.iv_filter:
            case R.id.iv_filter_hide:
                Intent intent = new Intent(this, SearchFilterActivity2.class);
                intent.putExtra("type", filterType);
                intent.putExtra("pageType", "search");
                startActivity(intent);
                break;
            // The refresh icon reloads with the current pageNum and shows no loading dialog. Its
            // dispatch matches the refresh and load-more listeners.
            case R.id.iv_nodata_refresh:
                switch (filterType) {
                    case "1":
                    case "2":
                        loadStyleList();
                        break;
                    case "3":
                        loadMagazineList();
                        break;
                    case "4":
                    case "5":
                        loadReportList();
                        break;
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                        loadHotStyleList();
                        break;
                }
                break;
        }
    }

    /**
     * Wires refresh, load-more, tab taps, item taps and the broadcast receiver. Everything it
     * touches was created in initData.
     */
    @Override
    protected void initListener() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        // Refresh resets pageNum to 1 before calling the current type's loader, so that the loader
        // clears its list once the reply arrives.
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                switch (filterType) {
                    case "1":
                    case "2":
                        loadStyleList();
                        break;
                    case "3":
                        loadMagazineList();
                        break;
                    case "4":
                    case "5":
                        loadReportList();
                        break;
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                        loadHotStyleList();
                        break;
                }
            }
        });
        // pageNum is raised before the request. Example: at page 2 a load-more asks for page 3,
        // and if that page is empty or fails, showNoDataView sets pageNum back to 2.
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                switch (filterType) {
                    case "1":
                    case "2":
                        loadStyleList();
                        break;
                    case "3":
                        loadMagazineList();
                        break;
                    case "4":
                    case "5":
                        loadReportList();
                        break;
                    case "6":
                    case "7":
                    case "8":
                    case "9":
                    case "10":
                        loadHotStyleList();
                        break;
                }
            }
        });
        // The height is read inside post() because the row has not been measured yet while the
        // listeners are being set up.
        rlTab.post(new Runnable() {
            @Override
            public void run() {
                tabHeight = rlTab.getHeight();
            }
        });
        // Only one tab stays checked: every flag is cleared, then the tapped one is set and the
        // row is redrawn.
        siteTabAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < siteTabs.size(); i++) {
                    siteTabs.get(i).setCheck(false);
                }
                siteTabs.get(position).setCheck(true);
                selectedIndex = position;
                siteTabAdapter.notifyDataSetChanged();
                // Load-more and the no-more-data flag are re-armed because the previous type may
                // have switched them off: loadHotStyleList disables load-more, and the other
                // loaders set no-more-data.
                swiperefresh.setEnableLoadMore(true);
                swiperefresh.setNoMoreData(false);

                // Each case sets the layout, visibility and filterType, resets pageNum and loads,
                // then shows the chip row from that type's shared chip list or hides it when the
                // list is empty.
                switch (siteTabs.get(position).getSite_name()) {
                    case "款式图库":
                        if ("2".equals(siteType)) {
                            // The list stays hidden until loadStyleList gets a reply and makes it
                            // visible. Site 2 uses INVISIBLE, which keeps the list's space in the
                            // layout, where other sites use GONE.
                            recyclerview.setVisibility(View.INVISIBLE);
                            recyclerview.setLayoutManager(twoColumnLayout);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            recyclerview.setLayoutManager(twoColumnLayout);
                        }
                        // Site 1 overrides the two-column choice just made. Example: site "1" ends
                        // with three columns, while site "3" keeps two.
                        if ("1".equals(siteType)) {
                            recyclerview.setLayoutManager(threeColumnLayout);
                        }
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "1";
                        showLoadingDialog();
                        pageNum = 1;
                        loadStyleList();

                        if (MyApplication.styleSearchSelected != null && MyApplication.styleSearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.styleSearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    case "款式画册":
                        if ("2".equals(siteType)) {
                            recyclerview.setVisibility(View.INVISIBLE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }
                        recyclerview.setLayoutManager(threeColumnLayout);
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "2";
                        showLoadingDialog();
                        pageNum = 1;
                        loadStyleList();

                        if (MyApplication.lookbookSearchSelected != null && MyApplication.lookbookSearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.lookbookSearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    case "时尚杂志":
                        if ("2".equals(siteType)) {
                            recyclerview.setVisibility(View.INVISIBLE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                        }
                        recyclerview.setLayoutManager(threeColumnLayout);
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "3";
                        showLoadingDialog();
                        pageNum = 1;
                        loadMagazineList();

                        if (MyApplication.magazineSearchSelected != null && MyApplication.magazineSearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.magazineSearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    // Report types show recyclerview_trend right away; loadReportList never
                    // changes recyclerview's visibility.
                    case "趋势企划":
                        recyclerview.setVisibility(View.GONE);
                        recyclerview_trend.setVisibility(View.VISIBLE);
                        filterType = "4";
                        showLoadingDialog();
                        pageNum = 1;
                        loadReportList();

                        if (MyApplication.trendsSearchSelected != null && MyApplication.trendsSearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.trendsSearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    case "流行分析":
                        recyclerview.setVisibility(View.GONE);
                        recyclerview_trend.setVisibility(View.VISIBLE);
                        filterType = "5";
                        showLoadingDialog();
                        pageNum = 1;
                        loadReportList();

                        if (MyApplication.analysisSearchSelected != null && MyApplication.analysisSearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.analysisSearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    // Types 6 to 10 hide both lists. loadHotStyleList makes recyclerview visible
                    // again once a reply arrives.
                    case "床上用品":
                        hotStyleCode = "10000";
                        recyclerview.setLayoutManager(twoColumnLayout);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "6";
                        showLoadingDialog();
                        pageNum = 1;
                        loadHotStyleList();

                        if (MyApplication.column10000SearchSelected != null && MyApplication.column10000SearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.column10000SearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    case "软装布艺":
                        hotStyleCode = "10001";
                        recyclerview.setLayoutManager(twoColumnLayout);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "7";
                        showLoadingDialog();
                        pageNum = 1;
                        loadHotStyleList();

                        if (MyApplication.column10001SearchSelected != null && MyApplication.column10001SearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.column10001SearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    case "家居生活":
                        hotStyleCode = "10002";
                        recyclerview.setLayoutManager(twoColumnLayout);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "8";
                        showLoadingDialog();
                        pageNum = 1;
                        loadHotStyleList();

                        if (MyApplication.column10002SearchSelected != null && MyApplication.column10002SearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.column10002SearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    case "空间场景":
                        hotStyleCode = "10039";
                        recyclerview.setLayoutManager(twoColumnLayout);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "9";
                        showLoadingDialog();
                        pageNum = 1;
                        loadHotStyleList();

                        if (MyApplication.column10039SearchSelected != null && MyApplication.column10039SearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.column10039SearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                    case "全屋":
                        hotStyleCode = "10038";
                        recyclerview.setLayoutManager(twoColumnLayout);
                        recyclerview.setVisibility(View.GONE);
                        recyclerview_trend.setVisibility(View.GONE);
                        filterType = "10";
                        showLoadingDialog();
                        pageNum = 1;
                        loadHotStyleList();

                        if (MyApplication.column10038SearchSelected != null && MyApplication.column10038SearchSelected.size() != 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            filterAdapter.setItems(MyApplication.column10038SearchSelected);
                        } else {
                            rlFilter.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
        // position indexes magazineItems, the list the adapter holds. Type 3 opens a magazine,
        // type 2 a lookbook, type 9 the picture detail with site "5", type 10 the whole-house
        // detail, and types 1, 6, 7 and 8 fall to openStylePicture with the current siteType.
        magazineAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if ("3".equals(filterType)) {
                    AppUtils.openMagazineDetail(activity, magazineItems.get(position).getPop_id());
                } else if ("2".equals(filterType)) {
                    AppUtils.openLookBookDetail(activity, magazineItems.get(position).getPop_id());
                } else if ("9".equals(filterType)) {
                    Intent intent = new Intent(SearchResultActivity.this, StylePictureDetailActivity2.class);
                    intent.putExtra("pop_id", magazineItems.get(position).getPop_id());
                    intent.putExtra("site", "5");
                    startActivity(intent);
                    // 全屋点击进入详情页面
                } else if ("10".equals(filterType)) {
                    Intent intent = new Intent(SearchResultActivity.this, QuanWuDetailActivity.class);
                    intent.putExtra("pop_id", magazineItems.get(position).getPop_id());
                    startActivity(intent);
                } else {
                    AppUtils.openStylePicture(activity, siteType, magazineItems.get(position).getPop_id());
                }
            }
        });
        // Report rows open by pop_id from reportItems, the list behind reportAdapter.
        reportAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.openReportDetail(activity, reportItems.get(position).getPop_id());
            }
        });

        // Reacts only when the broadcast has extras. "content" selects the action:
        // "filter_confirm2" for new filters, "keyWord" for a new keyword.
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String actionContent = intent.getExtras().getString("content");
                    // For the current type: show the dialog, reload from page 1, then rebuild the
                    // chip row. The loader reads the shared chip list itself, so starting it
                    // before the adapter is rebuilt does not change the request.
                    if ("filter_confirm2".equals(actionContent)) {
                        switch (filterType) {
                            case "1":
                                showLoadingDialog();
                                pageNum = 1;
                                loadStyleList();
                                if (MyApplication.styleSearchSelected != null && MyApplication.styleSearchSelected.size() > 0) {
                                    // A new adapter is built over the shared MyApplication chip
                                    // list and set on both chip rows, so the visible and hidden
                                    // rows show the same chips.
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.styleSearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    // Must follow the assignment above: the tap listener is set on
                                    // whichever filterAdapter instance is current.
                                    initFilterItemClick();
                                } else {
                                    // An empty chip list hides only rlFilter here; rlFilterHide is
                                    // left as it is.
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "2":
                                showLoadingDialog();
                                pageNum = 1;
                                loadStyleList();
                                if (MyApplication.lookbookSearchSelected != null && MyApplication.lookbookSearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.lookbookSearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "3":
                                showLoadingDialog();
                                pageNum = 1;
                                loadMagazineList();
                                if (MyApplication.magazineSearchSelected != null && MyApplication.magazineSearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.magazineSearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "4":
                                showLoadingDialog();
                                pageNum = 1;
                                loadReportList();
                                if (MyApplication.trendsSearchSelected != null && MyApplication.trendsSearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.trendsSearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "5":
                                showLoadingDialog();
                                pageNum = 1;
                                loadReportList();
                                if (MyApplication.analysisSearchSelected != null && MyApplication.analysisSearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.analysisSearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "6":
                                showLoadingDialog();
                                pageNum = 1;
                                loadHotStyleList();
                                if (MyApplication.column10000SearchSelected != null && MyApplication.column10000SearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.column10000SearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "7":
                                showLoadingDialog();
                                pageNum = 1;
                                loadHotStyleList();
                                if (MyApplication.column10001SearchSelected != null && MyApplication.column10001SearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.column10001SearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "8":
                                showLoadingDialog();
                                pageNum = 1;
                                loadHotStyleList();
                                if (MyApplication.column10002SearchSelected != null && MyApplication.column10002SearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.column10002SearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "9":
                                showLoadingDialog();
                                pageNum = 1;
                                loadHotStyleList();
                                if (MyApplication.column10039SearchSelected != null && MyApplication.column10039SearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.column10039SearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                            case "10":
                                showLoadingDialog();
                                pageNum = 1;
                                loadHotStyleList();
                                if (MyApplication.column10038SearchSelected != null && MyApplication.column10038SearchSelected.size() > 0) {
                                    filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout,
                                            MyApplication.column10038SearchSelected);
                                    rlFilter.setVisibility(View.VISIBLE);
                                    rcyFilter.setAdapter(filterAdapter);
                                    rcyFilterHide.setAdapter(filterAdapter);

                                    initFilterItemClick();
                                } else {
                                    rlFilter.setVisibility(View.GONE);
                                }
                                onFilterReset();
                                break;
                        }
                    } else if ("keyWord".equals(actionContent)) {
                        keyword = intent.getExtras().getString("content2");
                        tvSearchKeyword1.setText(keyword);
                        pageNum = 1;
                        onFilterReset();

                        switch (filterType) {
                            case "1":
                            case "2":
                                loadStyleList();
                                break;
                            case "3":
                                loadMagazineList();
                                break;
                            case "4":
                            case "5":
                                loadReportList();
                                break;
                            case "6":
                                // hotStyleCode is set again to the code that matches the current
                                // type before the hot-style loader runs.
                                hotStyleCode = "10000";
                                loadHotStyleList();
                                break;
                            case "7":
                                hotStyleCode = "10001";
                                loadHotStyleList();
                                break;
                            case "8":
                                hotStyleCode = "10002";
                                loadHotStyleList();
                                break;
                            case "9":
                                hotStyleCode = "10039";
                                loadHotStyleList();
                                break;
                            case "10":
                                hotStyleCode = "10038";
                                loadHotStyleList();
                                break;
                        }
                    }
                }
            }
        });
        // Paired with the unregister in onDestroy, so the receiver lives only as long as this
        // screen.
        BroadcastHelper.registerReceiver(activity, receiverUtils);
    }

    /**
     * Required by MyScrollView2.ScrollPositionListener; it does nothing here.
     */
    @Override
    public void onScrolled(int scrollY) {
    }

    /**
     * This attaches the chip-tap handler. A tapped chip is removed through its type's parent
     * category list and its chip list: 1→styleFilterCategories/styleSearchSelected, 2→lookbook…,
     * 3→magazine…, 4→trends…, 5→analysis…, 6 to 10→column10000…10038 FilterCategories/SearchSelected.
     */
    private void initFilterItemClick() {
        // position is the tapped chip's index in the shared list. Types 4 and 5 use
        // removeReportFilterItem because their categories are FilterCategoryBean lists; the others
        // use removeMagazineFilterItem.
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (filterType) {
                    case "1":
                        removeMagazineFilterItem(MyApplication.styleFilterCategories, MyApplication.styleSearchSelected,
                                position);
                        break;
                    case "2":
                        removeMagazineFilterItem(MyApplication.lookbookFilterCategories, MyApplication.lookbookSearchSelected,
                                position);
                        break;
                    case "3":
                        removeMagazineFilterItem(MyApplication.magazineFilterCategories, MyApplication.magazineSearchSelected,
                                position);
                        break;
                    case "4":
                        removeReportFilterItem(MyApplication.trendsFilterCategories, MyApplication.trendsSearchSelected, position);
                        break;
                    case "5":
                        removeReportFilterItem(MyApplication.analysisFilterCategories, MyApplication.analysisSearchSelected, position);
                        break;
                    case "6":
                        removeMagazineFilterItem(MyApplication.column10000FilterCategories, MyApplication.column10000SearchSelected, position);
                        break;
                    case "7":
                        removeMagazineFilterItem(MyApplication.column10001FilterCategories, MyApplication.column10001SearchSelected, position);
                        break;
                    case "8":
                        removeMagazineFilterItem(MyApplication.column10002FilterCategories, MyApplication.column10002SearchSelected, position);
                        break;
                    case "9":
                        removeMagazineFilterItem(MyApplication.column10039FilterCategories, MyApplication.column10039SearchSelected, position);
                        break;
                    case "10":
                        removeMagazineFilterItem(MyApplication.column10038FilterCategories, MyApplication.column10038SearchSelected, position);
                        break;
                }
            }
        });
    }


    /**
     * The user id, sex selection and user type are re-read from preferences on each call. An empty
     * userId gives stateNotLogin whatever isSuc is; otherwise false gives stateNotVip and true
     * gives stateVip. Each state assigns its own string resource to ClassicsFooter.REFRESH_FOOTER_FINISH.
     */
    private void updateLoginState(boolean isSuc) {
        // Called by the loaders with true when a reply has rows, and with false when the reply
        // code is "3006".
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelection = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = stateNotLogin;
            // REFRESH_FOOTER_FINISH is a static field, so the text assigned here stays set after
            // this screen closes.
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else {
            if (!isSuc) {
                loginState = stateNotVip;
                ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
            } else if (isSuc || userType.equals("VIP")) {
                loginState = stateVip;
                ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
            }
        }
    }

    // 款式图库 款式画册
    private void loadStyleList() {
        // Serves types 1 and 2. Type 1 picks its endpoint and parameter names by siteType, and
        // type 2 always uses the lookbook endpoint. The empty state is hidden before the request
        // so that a new result can replace it.
        rlNodata.setVisibility(View.GONE);
        if (pageNum == 1 && footerAttached && magazineItems.size() > 0) {
            footerAttached = false;
            recyclerview.removeView(footerView);
            magazineAdapter.setItems(magazineItems);
            recyclerview.scrollToPosition(0);
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        HashMap<String, String> map = new HashMap<String, String>();
        if (("1").equals(filterType)) {
            if ("1".equals(siteType)) {
                // Site 1 sends thirteen filter lists from the second key chain of
                // buildStyleFilterParams, each still ending in a comma, and no page_size.
                buildStyleFilterParams(MyApplication.styleSearchSelected);
                map.put("site", siteType);
                map.put("key", keyword);
                map.put("page", "" + pageNum);
                map.put("sex", sexIds.toString());
                map.put("ind", industryIds.toString());
                map.put("column", columnIds.toString());
                map.put("sea", sceneIds.toString());
                map.put("cate", subCategoryIds.toString());
                map.put("style", styleTypeIds.toString());
                map.put("region", regionCodes.toString());
                map.put("shap", shapeIds.toString());
                map.put("spe", specIds.toString());
                map.put("tech", techIds.toString());
                map.put("pat", patternIds.toString());
                map.put("fab", fabricIds.toString());
                map.put("acc", accessoryIds.toString());
                // lastSolrVersion is sent only when the previous reply supplied a non-empty value.
                if (!TextUtils.isEmpty(lastSolrVersion)) {
                    map.put("last_solr_version", lastSolrVersion);
                }
                requestBean.setUrl("https://api.styleservice.example/app/style/lists/");
            } else if ("4".equals(siteType)) {
                // Site 4 sends only cat and brand, each with its final comma cut off.
                buildReportParams(MyApplication.styleSearchSelected);
                map.put("site", siteType);
                map.put("key", keyword);
                // Example: catIds "12,34," is sent as "12,34"; an empty buffer is sent as "".
                if (catIds.length()==0) {
                    map.put("cat", catIds.toString());
                }else {
                    map.put("cat", catIds.toString().substring(0,catIds.toString().length()-1));
                }
                if (brandFilterIds.length() == 0) {
                    map.put("brand", brandFilterIds.toString());
                }else {
                    map.put("brand", brandFilterIds.toString().substring(0, brandFilterIds.toString().length()-1));
                }
                map.put("page", "" + pageNum);
                map.put("page_size", "30");

                requestBean.setUrl("https://api.styleservice.example/app/style/dlists/");
            } else if ("2".equals(siteType)) {
                // Site 2 keys each request parameter by the same name as the chip key that
                // buildBlistParams collected.
                buildBlistParams(MyApplication.styleSearchSelected);
                map.put("site", siteType);
                map.put("page", "" + pageNum);
                map.put("page_size", "30");

                map.put("bra", sexIds.toString());
                map.put("gen", industryIds.toString());
                map.put("way", columnIds.toString());
                map.put("sty", sceneIds.toString());
                // deleteCharAt changes subCategoryIds itself, unlike the substring calls above.
                // The buffer is rebuilt from empty on the next call, so the trim does not build
                // up.
                if (subCategoryIds.length()==0) {
                    map.put("column", subCategoryIds.toString());
                }else {
                    map.put("column", subCategoryIds.deleteCharAt(subCategoryIds.length()-1).toString());
                }
                map.put("sea", styleTypeIds.toString());
                map.put("reg", regionCodes.toString());
                map.put("shap", shapeIds.toString());
                map.put("key", keyword);

                requestBean.setUrl("https://api.styleservice.example/app/style/blists/");
            } else {
                // Sites 3 and 5 use the slist names. The buffers keep their trailing commas.
                buildStyleSlistParams(MyApplication.styleSearchSelected);
                map.put("site", siteType);
                map.put("key", keyword);
                map.put("page", "" + pageNum);
                map.put("page_size", "30");

                map.put("gen", sexIds.toString());
                map.put("mar", industryIds.toString());
                map.put("column", columnIds.toString());
                map.put("sea", sceneIds.toString());
                map.put("cat", subCategoryIds.toString());
                map.put("sty", styleTypeIds.toString());
                map.put("reg", regionCodes.toString());
                map.put("type", shapeIds.toString());
                map.put("bra", specIds.toString());

                requestBean.setUrl("https://api.styleservice.example/app/style/slists/");
            }
        } else if (("2").equals(filterType)) {
            // Type 2 reads the first key chain of buildStyleFilterParams, filled from the lookbook
            // chips.
            buildStyleFilterParams(MyApplication.lookbookSearchSelected);
            map.put("site", siteType);
            map.put("key", keyword);
            map.put("page", "" + pageNum);
            map.put("style", styleIdList.toString());
            map.put("season", seasonIds.toString());
            map.put("region", regionIds.toString());
            map.put("gender", styleIds.toString());
            map.put("brand", brandIds.toString());
            map.put("material", materialIds.toString());
            map.put("category", categoryIds.toString());

            requestBean.setUrl("https://api.styleservice.example/app/lookbook/plist/");
        }

        requestBean.setRequetboby(map);
        // The dialog is hidden as soon as any response arrives. Network failure and unexpected
        // codes show the network hint, and code "0" with no rows shows the empty-data hint.
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                hideLoadingDialog();
                try {
                    if (isSuccess) {
                        recyclerview.setVisibility(View.VISIBLE);
                        if ("2".equals(siteType)) {
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        // The code is read with JSONObject first; the full Gson parse runs only
                        // for "0".
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (code.equals("0")) {
                            magazineListResult = new Gson().fromJson(response, MagazineListAllBean.class);
                            if ("0".equals(magazineListResult.getCode())) {
                                if (magazineListResult.getData() != null
                                        && magazineListResult.getData().getList().size() > 0) {
                                    int total = magazineListResult.getData().getTotal();
                                    lastSolrVersion = magazineListResult.getData().getLast_solr_version();

                                    // Page size 30. Example: total 61 gives 61 % 30 = 1, so 2 + 1
                                    // = 3 pages; total 60 gives exactly 2.
                                    pageCount = total % 30 > 0 ? total / 30 + 1 : total / 30;
                                    // Only the first page replaces the list; later pages append.
                                    if (1 == pageNum) {
                                        magazineItems.clear();
                                    }
                                    updateLoginState(true);

                                    magazineItems.addAll(magazineListResult.getData().getList());
                                    // Example: at pageNum 3 with pageCount 3, no-more-data is set
                                    // and the footer stops offering more pages.
                                    if (pageNum >= pageCount) {
                                        swiperefresh.setNoMoreData(true);
                                    } else {
                                        swiperefresh.setNoMoreData(false);
                                    }
                                    magazineAdapter.setItems(magazineItems);
                                    magazineAdapter.notifyDataSetChanged();

                                    if (pageNum == 1) {
                                        recyclerview.scrollToPosition(0);
                                    }
                                } else {
                                    showNoDataView(true);
                                }
                            }
                        } else if (code.equals("3006")) {
                            // The list and pageNum are left as they were; only the login state and
                            // footer text change.
                            updateLoginState(false);
                        } else {
                            // Any other code, and a failed request below, goes to the
                            // network-style empty state, which steps pageNum back if it is above
                            // 1.
                            showNoDataView(false);
                        }
                    } else {
                        showNoDataView(false);
                    }
                } catch (Exception e) {
                    // A parse failure still closes the refresh header or load-more footer before
                    // the trace is printed.
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                }
                // Reached after the try block on every path that does not throw from the catch, so
                // the refresh or load state is closed for each reply.
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    // 时尚杂志
    private void loadMagazineList() {
        // Type 3 only. The magazine request sends just the style and season chips from
        // magazineSearchSelected.
        rlNodata.setVisibility(View.GONE);
        if (pageNum == 1 && footerAttached && magazineItems.size() > 0) {
            footerAttached = false;
            recyclerview.removeView(footerView);
            magazineAdapter.setItems(magazineItems);
            recyclerview.scrollToPosition(0);
        }
        // Fills only styleIdList and seasonIds; the map below reads nothing else.
        buildLookbookParams(MyApplication.magazineSearchSelected);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("site", siteType);
        map.put("key", keyword);
        map.put("page", "" + pageNum);
        map.put("style", styleIdList.toString());
        map.put("season", seasonIds.toString());

        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.styleservice.example/app/magazine/plist/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                hideLoadingDialog();
                try {
                    // The spinner is closed first, whichever state it is in, so parse errors
                    // further down still leave it closed.
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }

                    if (isSuccess) {
                        recyclerview.setVisibility(View.VISIBLE);
                        if ("2".equals(siteType)) {
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (code.equals("0")) {
                            magazineListResult = new Gson().fromJson(response, MagazineListAllBean.class);
                            if ("0".equals(magazineListResult.getCode())) {
                                if (magazineListResult.getData() != null
                                        && magazineListResult.getData().getList().size() > 0) {
                                    updateLoginState(true);
                                    int total = magazineListResult.getData().getTotal();
                                    lastSolrVersion = magazineListResult.getData().getLast_solr_version();
                                    // Page size 10. Example: total 25 gives 25 % 10 = 5, so 2 + 1
                                    // = 3 pages.
                                    pageCount = total % 10 > 0 ? total / 10 + 1 : total / 10;
                                    if (1 == pageNum) {
                                        magazineItems.clear();
                                    }
                                    magazineItems.addAll(magazineListResult.getData().getList());
                                    // Only sets no-more-data here; the tab click is what clears it
                                    // for a new type.
                                    if (pageNum >= pageCount) {
                                        swiperefresh.setNoMoreData(true);
                                    }
                                    magazineAdapter.notifyDataSetChanged();
                                    if (pageNum == 1) {
                                        recyclerview.scrollToPosition(0);
                                    }
                                } else {
                                    showNoDataView(true);
                                }
                            } else {
                                // A non-"0" code in the parsed body shows the server's msg before
                                // the network-style empty state.
                                ToastUtil.showCenterToast(activity, magazineListResult.getMsg());
                                showNoDataView(false);
                            }
                        } else if (code.equals("3006")) {
                            updateLoginState(false);
                        } else {
                            showNoDataView(false);
                        }
                    } else {
                        showNoDataView(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 趋势企划 流行分析
    private void loadReportList() {
        // Types 4 and 5. Filters are built into local strings, not the shared buffers, and the
        // type chooses the trends or the analysis action of the report endpoint.
        rlNodata.setVisibility(View.GONE);

        // Each stays "" when its key has no chips, so the request always carries all five keys.
        String site = "", column = "", gender = "", season = "", item = "";
        switch (filterType) {
            case "4":
                if (MyApplication.trendsSearchSelected != null && MyApplication.trendsSearchSelected.size() > 0) {
                    StringBuilder siteSp = new StringBuilder();
                    StringBuilder columnSp = new StringBuilder();
                    StringBuilder genderSp = new StringBuilder();
                    StringBuilder seasonSp = new StringBuilder();
                    StringBuilder itemSp = new StringBuilder();
                    // Each chip goes to the builder for its key. Keys other than site, column,
                    // gender, season and item are ignored.
                    for (int i = 0; i < MyApplication.trendsSearchSelected.size(); i++) {
                        if ("site".equals(MyApplication.trendsSearchSelected.get(i).getKey())) {
                            siteSp.append(MyApplication.trendsSearchSelected.get(i).getId() + ",");
                        }
                        if ("column".equals(MyApplication.trendsSearchSelected.get(i).getKey())) {
                            columnSp.append(MyApplication.trendsSearchSelected.get(i).getId() + ",");
                        }
                        if ("gender".equals(MyApplication.trendsSearchSelected.get(i).getKey())) {
                            genderSp.append(MyApplication.trendsSearchSelected.get(i).getId() + ",");
                        }
                        if ("season".equals(MyApplication.trendsSearchSelected.get(i).getKey())) {
                            seasonSp.append(MyApplication.trendsSearchSelected.get(i).getId() + ",");
                        }
                        if ("item".equals(MyApplication.trendsSearchSelected.get(i).getKey())) {
                            itemSp.append(MyApplication.trendsSearchSelected.get(i).getId() + ",");
                        }
                    }
                    // Example: chips with site ids 3 and 7 build "3,7,", which is trimmed to
                    // "3,7". An empty builder has length 0 and leaves site as "".
                    if (siteSp.toString().length() > 1) {
                        site = siteSp.deleteCharAt(siteSp.length() - 1).toString();
                    }
                    if (columnSp.toString().length() > 1) {
                        column = columnSp.deleteCharAt(columnSp.length() - 1).toString();
                    }
                    if (genderSp.toString().length() > 1) {
                        gender = genderSp.deleteCharAt(genderSp.length() - 1).toString();
                    }
                    if (seasonSp.toString().length() > 1) {
                        season = seasonSp.deleteCharAt(seasonSp.length() - 1).toString();
                    }
                    if (itemSp.toString().length() > 1) {
                        item = itemSp.deleteCharAt(itemSp.length() - 1).toString();
                    }
                }
                break;
            case "5":
                if (MyApplication.analysisSearchSelected != null && MyApplication.analysisSearchSelected.size() > 0) {
                    StringBuilder siteSp = new StringBuilder();
                    StringBuilder columnSp = new StringBuilder();
                    StringBuilder genderSp = new StringBuilder();
                    StringBuilder seasonSp = new StringBuilder();
                    StringBuilder itemSp = new StringBuilder();
                    for (int i = 0; i < MyApplication.analysisSearchSelected.size(); i++) {
                        if ("site".equals(MyApplication.analysisSearchSelected.get(i).getKey())) {
                            siteSp.append(MyApplication.analysisSearchSelected.get(i).getId() + ",");
                        }
                        if ("column".equals(MyApplication.analysisSearchSelected.get(i).getKey())) {
                            columnSp.append(MyApplication.analysisSearchSelected.get(i).getId() + ",");
                        }
                        if ("gender".equals(MyApplication.analysisSearchSelected.get(i).getKey())) {
                            genderSp.append(MyApplication.analysisSearchSelected.get(i).getId() + ",");
                        }
                        if ("season".equals(MyApplication.analysisSearchSelected.get(i).getKey())) {
                            seasonSp.append(MyApplication.analysisSearchSelected.get(i).getId() + ",");
                        }
                        if ("item".equals(MyApplication.analysisSearchSelected.get(i).getKey())) {
                            itemSp.append(MyApplication.analysisSearchSelected.get(i).getId() + ",");
                        }
                    }
                    if (siteSp.toString().length() > 1) {
                        site = siteSp.deleteCharAt(siteSp.length() - 1).toString();
                    }
                    if (columnSp.toString().length() > 1) {
                        column = columnSp.deleteCharAt(columnSp.length() - 1).toString();
                    }
                    if (genderSp.toString().length() > 1) {
                        gender = genderSp.deleteCharAt(genderSp.length() - 1).toString();
                    }
                    if (seasonSp.toString().length() > 1) {
                        season = seasonSp.deleteCharAt(seasonSp.length() - 1).toString();
                    }
                    if (itemSp.toString().length() > 1) {
                        item = itemSp.deleteCharAt(itemSp.length() - 1).toString();
                    }
                }
                break;
        }

        if (pageNum == 1 && footerAttached && reportItems.size() > 0) {
            footerAttached = false;
            recyclerview_trend.removeView(footerView);
            reportAdapter.setItems(reportItems);
        }
        // The page number and the keyword go with the five filter strings; no page size is sent.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "" + pageNum);
        map.put("site", site);
        map.put("column", column);
        map.put("gender", gender);
        map.put("season", season);
        map.put("item", item);
        map.put("key", keyword);

        HttpRequestBean requestBean = new HttpRequestBean();
        String url = "";
        // Type "4" asks for the trends action; any other value asks for analysis.
        if ("4".equals(filterType)) {
            url = "https://api.styleservice.example/app/report/?action=trends";
        } else {
            url = "https://api.styleservice.example/app/report/?action=analysis";
        }
        requestBean.setUrl(url);
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                // The spinner is closed and the dialog hidden before parsing. Network failure and
                // other codes give the network-style empty state.
                try {
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        if (code.equals("0")) {
                            ReportListAllBean reportList = new Gson().fromJson(response, ReportListAllBean.class);
                            if ("0".equals(reportList.getCode())) {
                                if (reportList.getData() != null && reportList.getData().getList().size() > 0) {
                                    updateLoginState(true);
                                    int total = reportList.getData().getTotal();
                                    // Page size 10. pageCount is computed, but the no-more-data
                                    // flag is not touched here; an empty later page ends paging
                                    // through showNoDataView.
                                    pageCount = total % 10 > 0 ? total / 10 + 1 : total / 10;
                                    if (pageNum == 1) {
                                        reportItems.clear();
                                    }
                                    reportItems.addAll(reportList.getData().getList());
                                    reportAdapter.notifyDataSetChanged();

                                    if (pageNum == 1) {
                                        recyclerview_trend.scrollToPosition(0);
                                    }
                                } else {
                                    showNoDataView(true);
                                }
                            }
                        } else if (code.equals("3006")) {
                            updateLoginState(false);
                        } else {
                            showNoDataView(false);
                        }
                    } else {
                        showNoDataView(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 床上用品 软装布艺 家居生活 空间场景 全屋
    private void loadHotStyleList() {
        // Types 6 to 10. Types 6 to 8 use the hlists request and 9 and 10 the homeInteriorList
        // request. Both send site "5" with a page size of 20.
        rlNodata.setVisibility(View.GONE);
        if (pageNum == 1 && footerAttached && magazineItems.size() > 0) {
            footerAttached = false;
            recyclerview.removeView(footerView);
            magazineAdapter.setItems(magazineItems);
            recyclerview.scrollToPosition(0);
        }

        HashMap<String, String> map = new HashMap<String, String>();
        HttpRequestBean requestBean = new HttpRequestBean();
        // Each type reads its own column chip list; 9 and 10 collect only "sty" and "space" chips.
        switch (filterType) {
            case "6":
                buildHotStyleParams(MyApplication.column10000SearchSelected);
                break;
            case "7":
                buildHotStyleParams(MyApplication.column10001SearchSelected);
                break;
            case "8":
                buildHotStyleParams(MyApplication.column10002SearchSelected);
                break;
            case "9":
                buildHomeInteriorParams(MyApplication.column10039SearchSelected);
                break;
            case "10":
                buildHomeInteriorParams(MyApplication.column10038SearchSelected);
                break;
        }

        // styleIdList and seasonIds carry the "sty" and "space" ids from buildHomeInteriorParams,
        // and hotStyleCode is sent as column.
        if (("9").equals(filterType) || ("10").equals(filterType)) {
            map.put("site", "5");
            map.put("column", hotStyleCode);
            map.put("page", "" + pageNum);
            map.put("page_size", "20");
            map.put("sty", styleIdList.toString());
            map.put("space", seasonIds.toString());
            map.put("key", keyword);
            requestBean.setUrl("https://api.styleservice.example/app/style/homeInteriorList/");
        } else {
            // The six buffers carry the column, reg, sea, typ, cra and ele chips from
            // buildHotStyleParams, each under the same name it was collected by.
            map.put("col", hotStyleCode);// 10000：床上用品 10001：软装布艺 10002：家居生活
            // 10039空间场景 10038全屋
            map.put("site", "5");
            map.put("page", "" + pageNum);
            map.put("page_size", "20");
            map.put("column", styleIdList.toString());
            map.put("reg", seasonIds.toString());
            map.put("sea", regionIds.toString());
            map.put("typ", styleIds.toString());
            map.put("cra", brandIds.toString());
            map.put("ele", materialIds.toString());
            map.put("key", keyword);
            requestBean.setUrl("https://api.styleservice.example/app/style/hlists/");
        }

        requestBean.setRequetboby(map);
        // Unlike the other loaders, the Gson parse runs for any reply code. A code of "1" shows
        // the empty-data hint, and other non-"0" codes show the server msg and the network hint.
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject object = new JSONObject(response);
                        String code = object.getString("code");
                        // The login state is updated from the raw code before the body is checked,
                        // so "0" passes true even when the list comes back empty.
                        if (code.equals("0")) {
                            updateLoginState(true);
                        } else if (code.equals("3006")) {
                            updateLoginState(false);
                        }
                        // Undoes the GONE set by the tab click, for any reply that arrives.
                        recyclerview.setVisibility(View.VISIBLE);

                        magazineListResult = new Gson().fromJson(response, MagazineListAllBean.class);
                        if ("0".equals(magazineListResult.getCode())) {
                            if (magazineListResult.getData() != null && magazineListResult.getData().getList()
                                    .size() > 0) {
                                int total = magazineListResult.getData().getTotal();
                                // Page size 20. Example: total 45 gives 45 % 20 = 5, so 2 + 1 = 3
                                // pages; on page 3 load-more is switched off.
                                pageCount = total % 20 > 0 ? total / 20 + 1 : total / 20;
                                if (1 == pageNum) {
                                    magazineItems.clear();
                                }
                                magazineItems.addAll(magazineListResult.getData().getList());
                                rlNodata.setVisibility(View.GONE);
                                // This loader ends paging by disabling load-more instead of
                                // setting no-more-data. The tab click re-enables it.
                                if (pageNum >= pageCount) {
                                    swiperefresh.setEnableLoadMore(false);
                                } else {
                                    swiperefresh.setEnableLoadMore(true);
                                }
                                magazineAdapter.notifyDataSetChanged();

                                if (pageNum == 1) {
                                    recyclerview.scrollToPosition(0);
                                }
                            } else {
                                showNoDataView(true);
                            }
                        } else if ("1".equals(magazineListResult.getCode())) {
                            showNoDataView(true);
                        } else {
                            ToastUtil.showCenterToast(activity, magazineListResult.getMsg());
                            showNoDataView(false);
                        }
                    } else {
                        showNoDataView(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Serves the site-1 style request and the lookbook request. All twenty buffers are emptied,
     * then each chip runs through two separate key chains.
     */
    private void buildStyleFilterParams(List<FilterCategoryDetailBean> beanList) {
        styleIdList.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        styleIds.setLength(0);
        brandIds.setLength(0);
        materialIds.setLength(0);
        categoryIds.setLength(0);
        sexIds.setLength(0);
        industryIds.setLength(0);
        columnIds.setLength(0);
        sceneIds.setLength(0);
        subCategoryIds.setLength(0);
        styleTypeIds.setLength(0);
        regionCodes.setLength(0);
        shapeIds.setLength(0);
        specIds.setLength(0);
        techIds.setLength(0);
        patternIds.setLength(0);
        fabricIds.setLength(0);
        accessoryIds.setLength(0);

        // A null or empty list leaves every buffer empty, so each filter parameter is sent as "".
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if ("style".equals(beanList.get(i).getKey())) {
                    styleIdList.append(beanList.get(i).getId() + ",");
                } else if ("season".equals(beanList.get(i).getKey())) {
                    seasonIds.append(beanList.get(i).getId() + ",");
                } else if ("region".equals(beanList.get(i).getKey())) {
                    regionIds.append(beanList.get(i).getId() + ",");
                } else if ("gender".equals(beanList.get(i).getKey())) {
                    styleIds.append(beanList.get(i).getId() + ",");
                } else if ("brand".equals(beanList.get(i).getKey())) {
                    brandIds.append(beanList.get(i).getId() + ",");
                } else if ("material".equals(beanList.get(i).getKey())) {
                    materialIds.append(beanList.get(i).getId() + ",");
                } else if ("category".equals(beanList.get(i).getKey())) {
                    categoryIds.append(beanList.get(i).getId() + ",");
                }
                // This chain is independent of the first one. A "style" chip lands in both
                // styleIdList and styleTypeIds, and a "region" chip in both regionIds and
                // regionCodes. Example: chip key "style" with id 5 makes both buffers "5,".
                if ("sex".equals(beanList.get(i).getKey())) {
                    sexIds.append(beanList.get(i).getId() + ",");
                } else if ("ind".equals(beanList.get(i).getKey())) {
                    industryIds.append(beanList.get(i).getId() + ",");
                } else if ("column".equals(beanList.get(i).getKey())) {
                    columnIds.append(beanList.get(i).getId() + ",");
                } else if ("sea".equals(beanList.get(i).getKey())) {
                    sceneIds.append(beanList.get(i).getId() + ",");
                } else if ("cate".equals(beanList.get(i).getKey())) {
                    subCategoryIds.append(beanList.get(i).getId() + ",");
                } else if ("style".equals(beanList.get(i).getKey())) {
                    styleTypeIds.append(beanList.get(i).getId() + ",");
                } else if ("region".equals(beanList.get(i).getKey())) {
                    regionCodes.append(beanList.get(i).getId() + ",");
                } else if ("shap".equals(beanList.get(i).getKey())) {
                    shapeIds.append(beanList.get(i).getId() + ",");
                } else if ("spe".equals(beanList.get(i).getKey())) {
                    specIds.append(beanList.get(i).getId() + ",");
                } else if ("tech".equals(beanList.get(i).getKey())) {
                    techIds.append(beanList.get(i).getId() + ",");
                } else if ("pat".equals(beanList.get(i).getKey())) {
                    patternIds.append(beanList.get(i).getId() + ",");
                } else if ("fab".equals(beanList.get(i).getKey())) {
                    fabricIds.append(beanList.get(i).getId() + ",");
                } else if ("acc".equals(beanList.get(i).getKey())) {
                    accessoryIds.append(beanList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Used only for type 3. Only the two buffers sent by the magazine request are emptied; the
     * others keep their earlier contents.
     */
    private void buildLookbookParams(List<FilterCategoryDetailBean> beanList) {
        styleIdList.setLength(0);
        seasonIds.setLength(0);

        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if ("style".equals(beanList.get(i).getKey())) {
                    styleIdList.append(beanList.get(i).getId() + ",");
                } else if ("season".equals(beanList.get(i).getKey())) {
                    seasonIds.append(beanList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Collects "brand" and "cat" chips for the site-4 style request. Chips with other keys are
     * dropped.
     */
    private void buildReportParams(List<FilterCategoryDetailBean> beanList) {
        brandFilterIds.setLength(0);
        catIds.setLength(0);
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if ("brand".equals(beanList.get(i).getKey())) {
                    brandFilterIds.append(beanList.get(i).getId() + ",");
                } else if ("cat".equals(beanList.get(i).getKey())) {
                    catIds.append(beanList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * For the slist request. Thirteen buffers are emptied and nine are filled, each under the name
     * the request sends it as: gen into sexIds, mar into industryIds, cat into subCategoryIds,
     * type into shapeIds, bra into specIds.
     */
    private void buildStyleSlistParams(List<FilterCategoryDetailBean> beanList) {
        sexIds.setLength(0);
        industryIds.setLength(0);
        columnIds.setLength(0);
        sceneIds.setLength(0);
        subCategoryIds.setLength(0);
        styleTypeIds.setLength(0);
        regionCodes.setLength(0);
        shapeIds.setLength(0);
        specIds.setLength(0);
        techIds.setLength(0);
        patternIds.setLength(0);
        fabricIds.setLength(0);
        accessoryIds.setLength(0);
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if ("gen".equals(beanList.get(i).getKey())) {
                    sexIds.append(beanList.get(i).getId() + ",");
                } else if ("mar".equals(beanList.get(i).getKey())) {
                    industryIds.append(beanList.get(i).getId() + ",");
                } else if ("column".equals(beanList.get(i).getKey())) {
                    columnIds.append(beanList.get(i).getId() + ",");
                } else if ("sea".equals(beanList.get(i).getKey())) {
                    sceneIds.append(beanList.get(i).getId() + ",");
                } else if ("cat".equals(beanList.get(i).getKey())) {
                    subCategoryIds.append(beanList.get(i).getId() + ",");
                } else if ("sty".equals(beanList.get(i).getKey())) {
                    styleTypeIds.append(beanList.get(i).getId() + ",");
                } else if ("reg".equals(beanList.get(i).getKey())) {
                    regionCodes.append(beanList.get(i).getId() + ",");
                } else if ("type".equals(beanList.get(i).getKey())) {
                    shapeIds.append(beanList.get(i).getId() + ",");
                } else if ("bra".equals(beanList.get(i).getKey())) {
                    specIds.append(beanList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * For types 6 to 8. The six buffers are filled so that each hlists parameter gets the chips
     * with the same key, for example "typ" into styleIds, which is then sent as typ.
     */
    private void buildHotStyleParams(List<FilterCategoryDetailBean> beanList) {
        styleIdList.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        styleIds.setLength(0);
        brandIds.setLength(0);
        materialIds.setLength(0);

        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if ("column".equals(beanList.get(i).getKey())) {
                    styleIdList.append(beanList.get(i).getId() + ",");
                } else if ("reg".equals(beanList.get(i).getKey())) {
                    seasonIds.append(beanList.get(i).getId() + ",");
                } else if ("sea".equals(beanList.get(i).getKey())) {
                    regionIds.append(beanList.get(i).getId() + ",");
                } else if ("typ".equals(beanList.get(i).getKey())) {
                    styleIds.append(beanList.get(i).getId() + ",");
                } else if ("cra".equals(beanList.get(i).getKey())) {
                    brandIds.append(beanList.get(i).getId() + ",");
                } else if ("ele".equals(beanList.get(i).getKey())) {
                    materialIds.append(beanList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * For types 9 and 10: "sty" chips go to styleIdList and "space" chips to seasonIds, matching
     * the sty and space request parameters.
     */
    private void buildHomeInteriorParams(List<FilterCategoryDetailBean> beanList) {
        styleIdList.setLength(0);
        seasonIds.setLength(0);

        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if ("sty".equals(beanList.get(i).getKey())) {
                    styleIdList.append(beanList.get(i).getId() + ",");
                } else if ("space".equals(beanList.get(i).getKey())) {
                    seasonIds.append(beanList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * For the site-2 blist request. Each chip key goes to the buffer that request sends under that
     * same key, for example "way" into columnIds, which is sent as way.
     */
    private void buildBlistParams(List<FilterCategoryDetailBean> beanList) {
        sexIds.setLength(0);
        industryIds.setLength(0);
        columnIds.setLength(0);
        sceneIds.setLength(0);
        subCategoryIds.setLength(0);
        styleTypeIds.setLength(0);
        regionCodes.setLength(0);
        shapeIds.setLength(0);
        specIds.setLength(0);
        techIds.setLength(0);
        patternIds.setLength(0);
        fabricIds.setLength(0);
        accessoryIds.setLength(0);
        if (beanList != null && beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                if ("bra".equals(beanList.get(i).getKey())) {
                    sexIds.append(beanList.get(i).getId() + ",");
                } else if ("gen".equals(beanList.get(i).getKey())) {
                    industryIds.append(beanList.get(i).getId() + ",");
                } else if ("way".equals(beanList.get(i).getKey())) {
                    columnIds.append(beanList.get(i).getId() + ",");
                } else if ("sty".equals(beanList.get(i).getKey())) {
                    sceneIds.append(beanList.get(i).getId() + ",");
                } else if ("column".equals(beanList.get(i).getKey())) {
                    subCategoryIds.append(beanList.get(i).getId() + ",");
                } else if ("sea".equals(beanList.get(i).getKey())) {
                    styleTypeIds.append(beanList.get(i).getId() + ",");
                } else if ("reg".equals(beanList.get(i).getKey())) {
                    regionCodes.append(beanList.get(i).getId() + ",");
                } else if ("shap".equals(beanList.get(i).getKey())) {
                    shapeIds.append(beanList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Handles both an empty reply and a failure. After a later page it only steps pageNum back and
     * keeps the rows; on page 1 it clears the current list and shows the empty state.
     */
    private void showNoDataView(boolean isServerData) {
        hideLoadingDialog();
        // Example: a load-more for page 4 that fails sets pageNum back to 3, so the next load-more
        // asks for page 4 again.
        if (pageNum > 1) {
            pageNum -= 1;
        } else {
            // Types 4 and 5 clear reportItems; every other type clears magazineItems, the list
            // behind the card grid.
            if ("4".equals(filterType) || "5".equals(filterType)) {
                reportItems.clear();
                reportAdapter.notifyDataSetChanged();
                rlNodata.setVisibility(View.VISIBLE);
            } else {
                magazineItems.clear();
                magazineAdapter.notifyDataSetChanged();
                rlNodata.setVisibility(View.VISIBLE);
                recyclerview.scrollToPosition(0);
            }
            // true means the server answered with no rows: show the no-data text and hide the
            // refresh icon. false means a failed request or error code: show the network text and
            // offer the refresh icon.
            if (isServerData) {
                tvNodataHint.setText(getString(R.string.magazine_list_no_data_hint));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws one card per MagazineItemBean for types 1, 2, 3 and 6 to 10. The size is set in
     * several passes that overwrite each other: filterType first, then siteType 5, then the tab
     * index on sites 2 and 3.
     */
    class MagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public MagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineItemBean item) {
            RoundedImageView iv = (RoundedImageView) holder.getView(R.id.iv);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvTitleXiezi = (TextView) holder.getView(R.id.tv_titlexiezi);

            ImageView ivShow = (ImageView) holder.getView(R.id.iv_show);
            RelativeLayout rv = (RelativeLayout) holder.getView(R.id.rv);
            // Type 2 shows the ivShow marker with three title lines, types 6 to 10 use one line,
            // and the rest use two.
            if ("2".equals(filterType)) {
                ivShow.setVisibility(View.VISIBLE);
                tvTitle.setLines(3);
                tvTitle.setMaxLines(3);
            } else if ("6".equals(filterType) || "7".equals(filterType) || "8".equals(filterType)
                    || "9".equals(filterType) || "10".equals(filterType)) {
                ivShow.setVisibility(View.INVISIBLE);
                tvTitle.setLines(1);
                tvTitle.setMaxLines(1);
            } else {
                ivShow.setVisibility(View.INVISIBLE);
                tvTitle.setLines(2);
                tvTitle.setMaxLines(2);
            }
            tvTitle.setText(item.getTitle());
            tvTitleXiezi.setText(item.getTitle());
            // Site 3 shows the title in tvTitleXiezi instead of tvTitle; both get the same text.
            if ("3".equals(siteType)) {
                tvTitle.setVisibility(View.GONE);
                tvTitleXiezi.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitleXiezi.setVisibility(View.GONE);
            }

            // Widths are shares of the screen width minus a margin. If getScreenWidth gives 1080
            // and dpToPx gives 120 for 40f and 144 for 48f, a two-column card is (1080 - 120) / 2
            // = 480 wide and a three-column card is (1080 - 144) / 3 = 312.
            switch (filterType) {
                case "1":
                    if ("2".equals(siteType) || "3".equals(siteType) || "4".equals(siteType) || "5".equals(siteType)) {
                        rv.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils
                                .dpToPx((Activity) context, 40f)) / 2;
                        iv.getLayoutParams().height = AppUtils.dpToPx((Activity) context, 224f);
                    } else {
                        rv.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils
                                .dpToPx((Activity) context, 48f)) / 3;
                        iv.getLayoutParams().height = AppUtils.dpToPx((Activity) context, 145f);
                    }
                    break;
                case "2":
                case "3":
                    rv.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils
                            .dpToPx((Activity) context, 48f)) / 3;
                    iv.getLayoutParams().height = AppUtils.dpToPx((Activity) context, 145f);
                    break;
                default:
                    rv.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils
                            .dpToPx((Activity) context, 40f)) / 2;
                    iv.getLayoutParams().height = AppUtils.dpToPx((Activity) context, 224f);
                    break;
            }
            // Type 1 on site 4 loads small_path, and every other case loads cover. The empty check
            // and the tag below still use cover.
            String s;
            if ("1".equals(filterType) && "4".equals(siteType)) {
                s = item.getSmall_path();
            } else {
                s = item.getCover();
            }
            // Site 5 overrides the sizes set above. Types 2 and 3 are divided by 3 with the 40f
            // margin. Other non-report types get a square image, (screen - 40dp) / 2 on each side,
            // inside a 190dp card.
            if ("5".equals(siteType)) {
                if (filterType.equals("4") || filterType.equals("5")) {
                    rv.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx
                            (context, 40f)) / 2;
                    iv.getLayoutParams().height = AppUtils.dpToPx(context, 224f);
                } else if (filterType.equals("2") || filterType.equals("3")) {
                    rv.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx
                            (context, 40f)) / 3;
                    iv.getLayoutParams().height = AppUtils.dpToPx(context, 145f);
                } else {
                    rv.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx
                            (context, 40f)) / 2;
                    iv.getLayoutParams().height = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx
                            (context, 40f)) / 2;
                    rv.getLayoutParams().height = AppUtils.dpToPx(context, 190f);
                }
            }

            // Card height on site 3 follows the tab index: 255dp for tab 0, 175dp for tabs 1 and
            // 2, 210dp otherwise.
            if ("3".equals(siteType)) {
                Log.d("flag_zan", selectedIndex + "--");
                switch (selectedIndex) {
                    case 0:
                        rv.getLayoutParams().height = AppUtils.dpToPx(context, 255f);
                        break;
                    case 1:
                        rv.getLayoutParams().height = AppUtils.dpToPx(context, 175f);
                        break;
                    case 2:
                        rv.getLayoutParams().height = AppUtils.dpToPx(context, 175f);
                        break;
                    default:
                        rv.getLayoutParams().height = AppUtils.dpToPx(context, 210f);
                        break;
                }

            }
            // Site 2 uses 255dp for tab 0, 190dp for tab 2 and 210dp for the rest.
            if ("2".equals(siteType)) {
                Log.d("flag_zan", selectedIndex + "--0");
                switch (selectedIndex) {
                    case 0:
                        rv.getLayoutParams().height = AppUtils.dpToPx(context, 255f);
                        break;
                    case 2:
                        rv.getLayoutParams().height = AppUtils.dpToPx(context, 190f);
                        break;
                    default:
                        rv.getLayoutParams().height = AppUtils.dpToPx(context, 210f);
                        break;
                }

            }
            // The tag records which cover this view was last bound to, so that a late image load
            // can check for it.
            iv.setTag(R.id.iv, item.getCover());
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(s).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        Bitmap bmp = (Bitmap)resource;
                        // A recycled view may have been rebound to another item before the bitmap
                        // arrived. The bitmap is set only if the tag still holds this item's
                        // cover.
                        if (bmp != null && item.getCover().equals(iv.getTag(R.id.iv))) {
                            iv.setImageBitmap(bmp);
                        }
                    }
                });
            } else {
                // With no cover, the vertical placeholder is shown and no load starts.
                iv.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }

    /**
     * Draws one report row for types 4 and 5. It includes a collect toggle that calls the collect
     * endpoint and updates the row in place.
     */
    public class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {

        public ReportAdapter(int layoutResId, List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ReportBean item) {
            RoundedImageView iv = (RoundedImageView) holder.getView(R.id.iv);
            RoundedImageView ivShade = (RoundedImageView) holder.getView(R.id.iv_shade);
            RoundedImageView ivFree = (RoundedImageView) holder.getView(R.id.iv_free);
            ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);

            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvMemo = (TextView) holder.getView(R.id.tv_memo);
            TextView tvCode = (TextView) holder.getView(R.id.tv_theme);
            TextView tvHit = (TextView) holder.getView(R.id.tv_hits);
            TextView tvType = (TextView) holder.getView(R.id.tv_type);

            View viewTop = (View) holder.getView(R.id.view_top);

            // The top spacer shows only above the first row.
            if (holder.getLayoutPosition() == 0) {
                viewTop.setVisibility(View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
            }
            tvTitle.setText(item.getTitle());
            tvMemo.setText(item.getIntro());
            // Column text longer than 10 characters is cut. Example: a 14-character column shows
            // its first 10 characters followed by "...".
            if (!TextUtils.isEmpty(item.getColumn()) && item.getColumn().length() > 10) {
                tvCode.setText(item.getColumn().substring(0, 10) + "...");
            } else {
                tvCode.setText(item.getColumn());
            }
            tvType.setText(item.getSeason());
            tvHit.setText(item.getView());

            // The image fills the width minus the margin at a 4:3 ratio. Example: 960 wide gives
            // 960 * 3 / 4 = 720 high.
            int imageWidth = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40f);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)iv.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth * 3 / 4;
            iv.setLayoutParams(layoutParams);

            // The free badge shows only when is_free is "1"; the collect icon follows is_collect
            // in the same way.
            if ("1".equals(item.getIs_free())) {
                ivFree.setVisibility(View.VISIBLE);
            } else {
                ivFree.setVisibility(View.GONE);
            }

            if ("1".equals(item.getIs_collect())) {
                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_mine_uncollected);
            }

            // A logged-in user sends a toggle request for this pop_id; anyone else is sent to the
            // login screen and no request is made.
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isLoggedIn()) {
                        final HashMap<String, String> map = new HashMap<>();
                        map.put("pop_id", item.getPop_id());
                        map.put("collect_type", "1");
                        // The requested status is the opposite of the current flag: "1"
                        // (collected) asks for "0", anything else asks for "1".
                        if ("1".equals(item.getIs_collect())) {
                            map.put("status", "0");
                        } else {
                            map.put("status", "1");
                        }
                        HttpRequestBean requestBean = new HttpRequestBean();
                        requestBean.setUrl("https://api.styleservice.example/app/report/collect/");
                        requestBean.setRequetboby(map);
                        // map is final so that the callback can read the status it asked for, even
                        // if item changes meanwhile.
                        new HttpRequester().postWithNetworkCheck(context, requestBean,
                                new HttpRequester.ResultCallback() {
                                    @Override
                                    public void isSuccess(String response, boolean isSuccess) {
                                        if (isSuccess) {
                                            try {
                                                JSONObject object = new JSONObject(response);
                                                if ("0".equals(object.optString("code"))) {
                                                    // The local flag and icon change only when the code is
                                                    // "0", without rebinding the row, and follow the status
                                                    // this request asked for. Any other code shows the
                                                    // server's msg, and a failed request changes nothing.
                                                    if ("0".equals(map.get("status"))) {
                                                        ToastUtil.showCenterToast(context, "已取消收藏");
                                                        item.setIs_collect("0");
                                                        ivCollect.setImageResource(R.mipmap.icon_mine_uncollected);
                                                    } else {
                                                        ToastUtil.showCenterToast(context, "收藏成功");
                                                        item.setIs_collect("1");
                                                        ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                                    }
                                                } else {
                                                    ToastUtil.showToast(context, object.optString("msg"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                    } else {
                        AppUtils.openLoginActivity(context);
                    }
                }
            });

            // The row is reset to the placeholder with an empty shade before loading, so a
            // recycled row does not show the previous report's images.
            iv.setTag(R.id.iv, item.getCover_pic());
            iv.setImageResource(R.mipmap.icon_place);
            ivShade.setImageDrawable(null);
            if (item.getCover_pic() != null && item.getCover_pic().length() > 0) {
                Glide.with(context).load(item.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation animation) {
                        showBitmap((Bitmap) resource, animation);
                    }

                    public void showBitmap(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                        // When the tag still matches, Blurry draws a blurred, white-tinted copy
                        // into ivShade (radius 10, sampling 6, async) and the sharp bitmap goes
                        // into iv.
                        if (bmp != null && item.getCover_pic().equals(iv.getTag(R.id.iv))) {
                            jp.wasabeef.blurry.Blurry.with(context).radius(10).sampling(6)
                                    .color(Color.argb(211, 255, 255, 255)).async().from(bmp)
                                    .into(ivShade);
                            iv.setImageBitmap(bmp);
                        }
                    }
                });
            } else {
                // No cover_pic: the row keeps the plain placeholder.
                iv.setImageResource(R.mipmap.icon_place);
            }
        }
    }

    /**
     * Removes one chip for types 1 to 3 and 6 to 10, then reloads page 1 of the current type.
     * position must be a valid index into filterChildList.
     */
    private void removeMagazineFilterItem(List<MagazineFilterCategoryBean> filterParentList, List<FilterCategoryDetailBean> filterChildList, int position) {
        // Every checked item in every category that matches the chip by both id and name is
        // unchecked. Example: if id "12" with the same name is checked in two categories, both are
        // cleared.
        for (int i = 0; i < filterParentList.size(); i++) {
            for (int j = 0; j < filterParentList.get(i).getItems().size(); j++) {
                if (filterParentList.get(i).getItems().get(j).isCheck()
                        && filterParentList.get(i).getItems().get(j).getId().equals(filterChildList.get(position)
                        .getId())
                        && filterParentList.get(i).getItems().get(j).getName().equals(filterChildList.get(position)
                        .getName())) {
                    filterParentList.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
        // The chip is removed from the shared MyApplication list itself, so the loader that runs
        // next no longer sends it.
        filterChildList.remove(position);
        filterAdapter.setItems(filterChildList);
        // Removing the last chip hides both chip rows.
        if (filterChildList.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
            rlFilterHide.setVisibility(View.GONE);
        }
        // Types 1 and 2 reload styles and type 3 reloads magazines. Any other value takes the
        // hot-style loader, which covers types 6 to 10.
        if ("1".equals(filterType) || "2".equals(filterType)) {
            pageNum = 1;
            showLoadingDialog();
            loadStyleList();
            onFilterReset();
        } else if ("3".equals(filterType)) {
            pageNum = 1;
            showLoadingDialog();
            loadMagazineList();
            onFilterReset();
        } else {
            pageNum = 1;
            showLoadingDialog();
            loadHotStyleList();
            onFilterReset();
        }
    }

    /**
     * Does the same as removeMagazineFilterItem for types 4 and 5, whose categories are
     * FilterCategoryBean lists, and always reloads reports from page 1.
     */
    private void removeReportFilterItem(List<FilterCategoryBean> filterParentList, List<FilterCategoryDetailBean> filterChildList, int position) {
        for (int i = 0; i < filterParentList.size(); i++) {
            for (int j = 0; j < filterParentList.get(i).getItems().size(); j++) {
                if (filterParentList.get(i).getItems().get(j).isCheck()
                        && filterParentList.get(i).getItems().get(j).getId().equals(filterChildList.get(position)
                        .getId())
                        && filterParentList.get(i).getItems().get(j).getName().equals(filterChildList.get(position)
                        .getName())) {
                    filterParentList.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
        filterChildList.remove(position);
        filterAdapter.setItems(filterChildList);
        if (filterChildList.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
            rlFilterHide.setVisibility(View.GONE);
        }
        pageNum = 1;
        showLoadingDialog();
        loadReportList();
        onFilterReset();
    }

    /**
     * Called after every filter or keyword change; it has no body, so those calls have no effect.
     */
    private void onFilterReset() {
    }

    /**
     * Ends the search session by unregistering the receiver and emptying the shared category and
     * chip lists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered first, so no filter or keyword broadcast can start a load on the finished
        // screen.
        BroadcastHelper.unregisterReceiver(activity, receiverUtils);
        // All twenty shared lists are emptied: five category lists and five chip lists for the
        // main types, then the same for the five column types. Other screens that read them see
        // them empty as well.
        MyApplication.styleFilterCategories.clear();
        MyApplication.lookbookFilterCategories.clear();
        MyApplication.magazineFilterCategories.clear();
        MyApplication.trendsFilterCategories.clear();
        MyApplication.analysisFilterCategories.clear();
        MyApplication.styleSearchSelected.clear();
        MyApplication.lookbookSearchSelected.clear();
        MyApplication.magazineSearchSelected.clear();
        MyApplication.trendsSearchSelected.clear();
        MyApplication.analysisSearchSelected.clear();
        MyApplication.column10000FilterCategories.clear();
        MyApplication.column10001FilterCategories.clear();
        MyApplication.column10002FilterCategories.clear();
        MyApplication.column10039FilterCategories.clear();
        MyApplication.column10038FilterCategories.clear();
        MyApplication.column10000SearchSelected.clear();
        MyApplication.column10001SearchSelected.clear();
        MyApplication.column10002SearchSelected.clear();
        MyApplication.column10039SearchSelected.clear();
        MyApplication.column10038SearchSelected.clear();
    }
}
