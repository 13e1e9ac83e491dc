/*
 * Shows a paged three-column grid of lookbook or style entries for site ids "1" to "5", with a
 * filter panel, removable filter chips, keyword search with history, and hot and suggested words.
 * initData wires the adapters and calls switchCategoryTab, which calls reloadList and then
 * requestMagazineList. Refresh, load-more, searches, chip removal and filter confirm all end in
 * that same request. Each site keeps a committed filter list and a checked-tag list. The panel
 * edits a deep copy held in categoryList, and confirm adopts it. Filter labels and hot words are
 * cached in static fields on MyApplication.
 */
package com.torleza.trend.activity.style;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.adapter.TagFlowAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HotWordAllBean;
import com.torleza.trend.bean.HotWordBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterAllBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.bean.StyleFilterAllBean;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.MyScrollView;
import com.torleza.trend.custom.OnTagClickListener;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements MyScrollView's scroll callback so onScrolled can pin or unpin the sticky header as
 * the page scrolls.
 */
public class StyleListActivity extends BaseActivity implements MyScrollView.ScrollChangeListener {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.rl_title_2)
    RelativeLayout rlTitle2;
    @BindView(R.id.tv_title_top_2)
    TextView tvTitleTop2;
    @BindView(R.id.iv_top_back_2)
    ImageView ivTopBack2;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_scroll_title)
    RelativeLayout rlScrollTitle;
    @BindView(R.id.rl_title_scroll_top)
    RelativeLayout rlScrollTopAll;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.rcy_associate)
    RecyclerView rcyAssociate;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rcy_filter)
    RecyclerView rcyFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rcy_filter_2)
    RecyclerView rcyFilter2;
    @BindView(R.id.rl_filter_2)
    RelativeLayout rlFilter2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_arrow_2)
    ImageView ivArrow2;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_filter_2)
    ImageView ivFilter2;
    @BindView(R.id.iv_filter_style)
    ImageView ivFilterStyle;
    @BindView(R.id.iv_magazine_search)
    ImageView ivMagazineSearch;
    @BindView(R.id.iv_magazine_search_2)
    ImageView ivMagazineSearch2;
    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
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
    @BindView(R.id.tv_lookbook)
    TextView tvLookbook;
    @BindView(R.id.iv_line_lookbook)
    ImageView ivLineLookbook;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.iv_line_style)
    ImageView ivLineStyle;
    @BindView(R.id.rl_tab_change_sytle)
    RelativeLayout rlTabChangeSytle;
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
    @BindView(R.id.rl_lookbook)
    RelativeLayout rlLookbook;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.rl_choice_style_type)
    RelativeLayout rlChoiceStyleType;
    @BindView(R.id.tv_change_style_type)
    TextView tvChangeStyleType;
    @BindView(R.id.ll_choice_category)
    LinearLayout llChoiceCategory;
    @BindView(R.id.rl_choice_category_bottom)
    RelativeLayout rlChoiceCategoryBottom;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    @BindView(R.id.ll_filter_all)
    LinearLayout llFilterAll;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_search_2)
    RelativeLayout rlSearch2;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_associate)
    RelativeLayout rlAssociate;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.rcy_hot)
    RecyclerView rcyHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_search_all)
    RelativeLayout rlSearchAll;
    @BindView(R.id.tv_search_keyword_2)
    TextView tvSearchKeyword2;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.scrollview)
    MyScrollView scrollview;

    /**
     * When true, the search overlay was opened on entry. Cancel and back then close the activity,
     * and reloadList skips its progress dialog while hot words are cached. Any submitted search
     * sets it back to false.
     */
    private boolean fromSearch = false;//是否从搜索页面进入，true 是，false 不是
    /**
     * Remembers that style mode was last chosen, so tapping the first category tab (site "1")
     * restores style mode. The mode switch and the lookbook/style tabs set and clear it together
     * with isStyleMode.
     */
    private boolean fromStyleFlag = false;//是否从服装进入
    /**
     * Selects the style endpoint, styleFilterList and checkedStyleTags instead of the lookbook
     * ones. It only matters for siteId "1", because every other category tab forces it to false.
     */
    private boolean isStyleMode = false;//当前是否在图库（款式）状态
    /**
     * Set only for siteId "1", where the extra lookbook/style bar makes the header taller.
     * onScrolled and restoreScrollPosition then use the 84dp threshold instead of the 45dp one.
     */
    private boolean hasFilterBar = false;//是否显示画册/图库切换栏
    /**
     * Updated on every scroll by onScrolled. restoreScrollPosition reads it to decide whether to
     * jump back to the pin threshold before a reload.
     */
    private boolean showScrollTop = false;//筛选栏是否粘性在顶部

    /**
     * Expected to be one of "1" to "5", as each per-site branch compares against these strings.
     * Any other value, or null from a missing extra, matches no branch, so no chips are shown and
     * no site's filter list is used.
     */
    private String siteId = "";//分类Id
    private String siteName = "";//分类名称

    /**
     * The prefs file keeps the history under the key "search". The single editor is reused for
     * every write, and commit() writes synchronously.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private String searchKey = "";//搜索关键字
    /**
     * loadSearchHistoryView fills this list newest-first. After saveSearchKeyword it is
     * oldest-first, the same order as the stored string.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    private TagFlowAdapter historyAdapter;

    private HotWordAdapter hotWordAdapter;
    private AssociateWordAdapter associateAdapter;
    private HotWordAllBean hotWordAllBean = new HotWordAllBean();
    /**
     * These are the very list objects handed to their adapters, so responses clear and refill them
     * in place; replacing them would detach the adapters.
     */
    private List<HotWordBean> hotWordList = new ArrayList<>();
    private HotWordAllBean associateAllBean = new HotWordAllBean();
    private List<HotWordBean> associateList = new ArrayList<>();

    /**
     * pageNo is 1-based and is raised before each load-more request. showNoDataView steps it back
     * when a later page fails or is empty. pageCount comes from the total in the last non-empty
     * response.
     */
    private int pageNo = 1;//下拉加载页码
    private int pageCount = 0;//下拉加载总页数

    private MagazineListAllBean magazineListAllBean = new MagazineListAllBean();
    /**
     * Backing list of styleAdapter. It is cleared only when page 1 returns items, or when page 1
     * ends in the empty view.
     */
    private List<MagazineItemBean> magazineItems;
    private View footerView;
    /**
     * When true, a page-1 request removes footerView from the grid and re-sets the adapter items.
     */
    private boolean footerAttached = false;//布局是否包含尾部
    private StyleItemAdapter styleAdapter;

    private MagazineFilterAllBean filterAllBean = new MagazineFilterAllBean();
    /**
     * Working copy shown by both panel lists. refreshFilterList rebuilds it as a deep copy of the
     * committed list, so label toggles stay out of the committed state until confirm adopts this
     * list.
     */
    private List<MagazineFilterCategoryBean> categoryList;

    /**
     * Committed filter lists, one per site and mode, whose labels carry the check flags. They are
     * filled lazily by deep copy from the MyApplication caches, so check flags never touch the
     * shared caches.
     */
    private List<MagazineFilterCategoryBean> lookbookFilterList;//画册模式
    private List<MagazineFilterCategoryBean> filterList2;//箱包
    private List<MagazineFilterCategoryBean> filterList3;//鞋子
    private List<MagazineFilterCategoryBean> filterList4;//首饰
    private List<MagazineFilterCategoryBean> filterList5;//家纺
    private List<MagazineFilterCategoryBean> styleFilterList;//服装款式模式

    private CategoryTabAdapter categoryTabAdapter;
    private FilterCategoryAdapter categoryItemAdapter;
    /**
     * Index of the highlighted left-hand tab. It is reset to 0 whenever categoryList is rebuilt by
     * refresh or reset.
     */
    private int selectedCategoryIndex = 0;//当前选择的筛选器下标
    private GridLayoutManager categoryLayoutManager;

    /**
     * Scroll positions in pixels at which the sticky header appears. They are computed once in
     * initData.
     */
    private int topThresholdDp84 = 0;//有筛选栏的滑动距离
    private int topThreshold45 = 0;//无筛选栏的滑动距离
    private int topThreshold40 = 0;

    /**
     * Checked tags for each site and mode. Confirm rebuilds them from the committed lists, and
     * they feed both the chip rows and buildSearchParams.
     */
    private List<FilterCategoryDetailBean> checkedLookbookTags;//画册模式
    private List<FilterCategoryDetailBean> checkedTags2;//箱包
    private List<FilterCategoryDetailBean> checkedTags3;//鞋子
    private List<FilterCategoryDetailBean> checkedTags4;//首饰
    private List<FilterCategoryDetailBean> checkedTags5;//家纺
    private List<FilterCategoryDetailBean> checkedStyleTags;//款式模式

    /**
     * A single adapter serves both chip rows, rcyFilter and rcyFilter2, so both always show the
     * same tags. setItems points it at the checked list of the current site and mode.
     */
    private TagFilterAdapter filterTagAddapter;

    /**
     * Filter passed in through the "filter" extra. It is added as a style tag and matched against
     * the style labels. It is set to null once a label matches it, so it is applied once.
     */
    private FilterCategoryDetailBean initialFilter = new FilterCategoryDetailBean();//搜索筛选

    /**
     * Comma-terminated lists of ids, one per request parameter. buildSearchParams clears and
     * refills them before each list request. The first seven feed the lookbook request; the rest
     * feed the style request.
     */
    private StringBuffer styleParam;
    private StringBuffer seasonParam;
    private StringBuffer regionParam;
    private StringBuffer genderParam;
    private StringBuffer brandParam;
    private StringBuffer materialParam;
    private StringBuffer categoryParam; //画册标签
    private StringBuffer sexParam;
    private StringBuffer industryParam;
    private StringBuffer columnParam;
    private StringBuffer seaParam;
    private StringBuffer cateParam; //服装标签
    private StringBuffer styleStyleParam;
    private StringBuffer regionStyleParam;
    private StringBuffer shapeParam;
    private StringBuffer specParam;
    private StringBuffer techParam;
    private StringBuffer patternParam;
    private StringBuffer fabricParam;
    private StringBuffer accessoryParam;

    /**
     * Version string from the latest non-empty list response. Style requests send it back whenever
     * it is not empty, including page-1 requests.
     */
    private String lastSolrVersion = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_list;
    }

    /**
     * Reads the extras, creates the per-site lists, binds every adapter to its RecyclerView,
     * decides the starting mode, then triggers the first load through switchCategoryTab.
     */
    @Override
    protected void initData() {

        // The sticky-header thresholds are converted from dp once, so onScrolled can compare raw
        // pixel offsets.
        topThresholdDp84 = AppUtils.dpToPx(activity, 84);
        topThreshold45 = AppUtils.dpToPx(activity, 45);
        topThreshold40 = AppUtils.dpToPx(activity, 40);
        prefs = getSharedPreferences("lookbook_history", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // The extras are read only when a bundle exists. Without one, siteId and siteName stay
        // empty and initialFilter keeps its fresh empty bean, whose empty id makes
        // addInitialFilter do nothing.
        if (null != getIntent().getExtras()) {
            fromSearch = getIntent().getExtras().getBoolean("search", false);
            fromStyleFlag = getIntent().getExtras().getBoolean("flagstyle", false);
            siteId = getIntent().getExtras().getString("site");
            siteName = getIntent().getExtras().getString("sitename");
            // initialFilter becomes null when the "filter" extra is absent, and every later use
            // checks for that.
            initialFilter = (FilterCategoryDetailBean) getIntent().getExtras().get("filter");
        }

        tvTitleTop.setText(siteName);
        tvTitle.setText("筛选");
        categoryList = new ArrayList<>();
        //画册模式
        lookbookFilterList = new ArrayList<>();
        //箱包
        filterList2 = new ArrayList<>();
        //鞋子
        filterList3 = new ArrayList<>();
        //首饰
        filterList4 = new ArrayList<>();
        //家纺
        filterList5 = new ArrayList<>();
        //款式模式
        styleFilterList = new ArrayList<>();
        //画册模式
        checkedLookbookTags = new ArrayList<>();
        //箱包
        checkedTags2 = new ArrayList<>();
        //鞋子
        checkedTags3 = new ArrayList<>();
        //首饰
        checkedTags4 = new ArrayList<>();
        //家纺
        checkedTags5 = new ArrayList<>();
        //服装款式模式
        checkedStyleTags = new ArrayList<>();

        // Must run after checkedStyleTags is created and before the first request, so the incoming
        // filter is part of the first style query.
        addInitialFilter();

        styleParam = new StringBuffer();
        seasonParam = new StringBuffer();
        regionParam = new StringBuffer();
        genderParam = new StringBuffer();
        brandParam = new StringBuffer();
        materialParam = new StringBuffer();
        categoryParam = new StringBuffer();
        sexParam = new StringBuffer();
        industryParam = new StringBuffer();
        columnParam = new StringBuffer();
        seaParam = new StringBuffer();
        cateParam = new StringBuffer();
        styleStyleParam = new StringBuffer();
        regionStyleParam = new StringBuffer();
        shapeParam = new StringBuffer();
        specParam = new StringBuffer();
        techParam = new StringBuffer();
        patternParam = new StringBuffer();
        fabricParam = new StringBuffer();
        accessoryParam = new StringBuffer();

        // History uses a flow layout. Hot words are shown in two columns and suggestions in one.
        historyAdapter = new TagFlowAdapter<String>(activity, false, 0);
        flowHistory.setAdapter(historyAdapter);
        GridLayoutManager manager22 = new GridLayoutManager(activity, 2);
        manager22.setOrientation(GridLayoutManager.VERTICAL);
        rcyHot.setLayoutManager(manager22);
        hotWordAdapter = new HotWordAdapter(R.layout.item_hot_word_layout, hotWordList);
        rcyHot.setAdapter(hotWordAdapter);
        GridLayoutManager manager23 = new GridLayoutManager(activity, 1);
        manager23.setOrientation(GridLayoutManager.VERTICAL);
        rcyAssociate.setLayoutManager(manager23);
        associateAdapter = new AssociateWordAdapter(R.layout.item_associate_word_layout, associateList);
        rcyAssociate.setAdapter(associateAdapter);

        GridLayoutManager manager24 = new GridLayoutManager(activity, 1);
        manager24.setOrientation(GridLayoutManager.HORIZONTAL);
        GridLayoutManager manager25 = new GridLayoutManager(activity, 1);
        manager25.setOrientation(GridLayoutManager.HORIZONTAL);
        rcyFilter.setLayoutManager(manager24);
        rcyFilter2.setLayoutManager(manager25);
        // The chip adapter starts on the lookbook list; switchCategoryTab later points it at the
        // list for the actual site and mode.
        filterTagAddapter = new TagFilterAdapter(R.layout.item_tag_magazine_filter_layout, checkedLookbookTags);
        rcyFilter.setAdapter(filterTagAddapter);
        rcyFilter2.setAdapter(filterTagAddapter);
        filterTagAddapter.setItems(checkedLookbookTags);

        magazineItems = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        GridLayoutManager manager3 = new GridLayoutManager(activity, 3);
        manager3.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager3);
        // Three columns; StyleItemAdapter sizes each cover from a third of the screen width.
        styleAdapter = new StyleItemAdapter(R.layout.item_style_list_layout, magazineItems);
        recyclerview.setAdapter(styleAdapter);

        GridLayoutManager manager4 = new GridLayoutManager(activity, 1);
        manager4.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategoty.setLayoutManager(manager4);
        categoryTabAdapter = new CategoryTabAdapter(R.layout.item_style_list_filter_left_layout, categoryList);
        rcyCategoty.setAdapter(categoryTabAdapter);

        // The right-hand list's layout manager is kept in a field so left-tab clicks can scroll it
        // to the matching section.
        categoryLayoutManager = new GridLayoutManager(activity, 1);
        categoryLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategotyItem.setLayoutManager(categoryLayoutManager);
        // Both panel adapters start on the same categoryList object. Refresh and reset later hand
        // them each new copy through setItems.
        categoryItemAdapter = new FilterCategoryAdapter(R.layout.item_style_list_filter_layout, categoryList);
        rcyCategotyItem.setAdapter(categoryItemAdapter);

        // Style mode at entry needs site "1" plus either the "flagstyle" extra or a search entry.
        // All other sites start in lookbook mode.
        if (fromStyleFlag && "1".equals(siteId)) {
            isStyleMode = true;
        }

        // A search entry opens the overlay at once, after the mode is known, so the hot-word block
        // matches the mode.
        if (fromSearch) {
            if ("1".equals(siteId)) {
                isStyleMode = true;
            }
            showSearchView();
        }

        // switchCategoryTab sends the first list request, so the flags and filters above must
        // already be set. The refresh listeners and the scroll callback are attached afterwards.
        switchCategoryTab();
        initRefresh();
        scrollview.setOnScrollListener(this);
    }

    /**
     * 将传入的筛选条件加入款式模式的已选标签
     */
    private void addInitialFilter() {
        // Copies the id and name, and uses the filter's type as the key, so buildSearchParams
        // routes it to the parameter of that name. Nothing is added when initialFilter is null or
        // its id is empty.
        if (null != initialFilter && !TextUtils.isEmpty(initialFilter.getId())) {
            FilterCategoryDetailBean detailBean = new FilterCategoryDetailBean();
            detailBean.setId(initialFilter.getId());
            detailBean.setName(initialFilter.getName());
            detailBean.setKey(initialFilter.getType());
            checkedStyleTags.add(detailBean);
        }
    }

    /**
     * 搜索
     */
    private void showSearchView() {
        // Hot words only apply in style mode. Loading the history here also leaves searchHistory
        // newest-first, which saveSearchKeyword relies on.
        rlSearchAll.setVisibility(View.VISIBLE);
        if (isStyleMode) {
            rlHot.setVisibility(View.VISIBLE);
        } else {
            rlHot.setVisibility(View.GONE);
        }
        AppUtils.showKeyboard(activity, etRealSearchKeyword);
        loadSearchHistoryView();
    }

    private void initRefresh() {
        //下拉刷新
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        // Pull-down restarts at page 1. The old list is cleared only when the new response has
        // items.
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestMagazineList();
            }
        });
        //加载更多
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        // Load-more raises pageNo before requesting. If that page fails or is empty,
        // showNoDataView steps it back, so the next attempt asks for the same page again.
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo = pageNo + 1;
                requestMagazineList();
            }
        });
    }

    @Override
    protected void initListener() {
        // Drives the clear icon and live suggestions from the search field's content after each
        // edit.
        etRealSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input count as empty, which hides both the clear
                // icon and the suggestion list.
                String thinkWord = etRealSearchKeyword.getText().toString().trim();
                if (null != thinkWord && thinkWord.length() > 0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                    // In style mode each edit sends a suggestion request with the trimmed text.
                    // Lookbook mode has no suggestions and keeps the list hidden.
                    if (isStyleMode) {
                        requestAssociateWords(thinkWord);
                        rlAssociate.setVisibility(View.VISIBLE);
                    } else {
                        rlAssociate.setVisibility(View.GONE);
                    }
                } else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                    rlAssociate.setVisibility(View.GONE);
                }
            }
        });

        etRealSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard is hidden and the keyword labels are updated for any editor action.
                // Only IME_ACTION_SEARCH goes on to apply the search.
                AppUtils.hideKeyboard(activity);
                searchKey = v.getText().toString().trim();
                tvSearchKeyword.setText(searchKey);
                tvSearchKeyword2.setText(searchKey);

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Without a focused view it returns false, leaving the action to default
                    // handling and skipping the search.
                    if (getCurrentFocus() == null) {
                        return false;
                    }
                    // Submitting clears fromSearch, so later cancel and back only hide the overlay
                    // instead of closing the activity.
                    fromSearch = false;
                    rlSearchAll.setVisibility(View.GONE);

                    saveSearchKeyword(searchKey);

                    // The scroll reset comes before the reload, so a pinned header stays at its
                    // threshold while the new page loads.
                    restoreScrollPosition();
                    reloadList();
                    return true;
                }
                return false;
            }
        });
        //搜索条目点击
        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                AppUtils.hideKeyboard(activity);
                fromSearch = false;
                rlSearchAll.setVisibility(View.GONE);
                // History clicks do not save the keyword again, so its place in the stored history
                // stays the same.
                searchKey = searchHistory.get(position);
                tvSearchKeyword.setText(searchKey);
                tvSearchKeyword2.setText(searchKey);

                restoreScrollPosition();
                reloadList();
            }
        });
        //左侧分类
        categoryTabAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // categoryLayoutManager belongs to the right-hand list. The click scrolls that
                // list so the chosen section starts at the top, even when the tab is already
                // selected.
                categoryLayoutManager.scrollToPositionWithOffset(position, 0);//实现移动到选中项的位置
                if (position == selectedCategoryIndex) {
                    return;
                } else {
                    // Only the category-level check flags change here; label check states inside
                    // each category are left alone.
                    for (int j = 0; j < categoryList.size(); j++) {
                        categoryList.get(j).setCheck(false);
                    }
                    //设置选中项
                    selectedCategoryIndex = position;
                    categoryList.get(position).setCheck(true);
                    categoryTabAdapter.notifyDataSetChanged();
                }
            }
        });
        //筛选条件删除
        filterTagAddapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The target lists are chosen by the same site and mode tests that chose the chip
                // list, so position indexes the list the adapter was last given.
                if ("1".equals(siteId)) {
                    if (isStyleMode) {
                        removeFilterItem(styleFilterList, checkedStyleTags, position);
                    } else {
                        removeFilterItem(lookbookFilterList, checkedLookbookTags, position);
                    }
                } else if ("2".equals(siteId)) {
                    removeFilterItem(filterList2, checkedTags2, position);
                } else if ("3".equals(siteId)) {
                    removeFilterItem(filterList3, checkedTags3, position);
                } else if ("4".equals(siteId)) {
                    removeFilterItem(filterList4, checkedTags4, position);
                } else if ("5".equals(siteId)) {
                    removeFilterItem(filterList5, checkedTags5, position);
                }
            }
        });
        //列表项
        styleAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Style entries open the picture view with the site id; lookbook entries open the
                // detail view. Both use the pop id of the tapped row.
                if (isStyleMode) {
                    AppUtils.openStylePicture(activity, siteId, magazineItems.get(position).getPop_id());
                } else {
                    AppUtils.openLookBookDetail(activity, magazineItems.get(position).getPop_id());
                }
            }
        });
        //联想词
        associateAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.hideKeyboard(activity);
                fromSearch = false;
                rlSearchAll.setVisibility(View.GONE);
                // Suggestion clicks act like a submitted search: the overlay closes, the keyword
                // is saved to history, and page 1 reloads.
                searchKey = associateList.get(position).getKeyword();
                tvSearchKeyword.setText(searchKey);
                tvSearchKeyword2.setText(searchKey);

                saveSearchKeyword(searchKey);

                restoreScrollPosition();
                reloadList();
            }
        });
        //热搜词
        hotWordAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.hideKeyboard(activity);
                fromSearch = false;
                rlSearchAll.setVisibility(View.GONE);
                searchKey = hotWordList.get(position).getKeyword();
                tvSearchKeyword.setText(searchKey);
                tvSearchKeyword2.setText(searchKey);

                saveSearchKeyword(searchKey);

                restoreScrollPosition();
                reloadList();
            }
        });
    }

    /**
     * 恢复列表滚动位置
     */
    private void restoreScrollPosition() {
        // Acts only while the header is pinned, jumping to exactly the threshold so the list top
        // sits just under it. Example: with the filter bar and scrollY at 2000px, the view moves
        // back to the 84dp offset. When unpinned, the position is left alone.
        if (showScrollTop) {
            if (hasFilterBar) {
                scrollview.scrollTo(0, topThresholdDp84);
            } else {
                scrollview.scrollTo(0, topThreshold45);
            }
        }
    }

    /**
     * 删除筛选项
     */
    private void removeFilterItem(List<MagazineFilterCategoryBean> filterList, List<FilterCategoryDetailBean> checkedTags, int position) {
        // Walks every label of every category in the committed list. It unchecks each checked
        // label whose id and name both match the removed tag, so matching labels in several
        // categories are all cleared.
        for (int i = 0; i < filterList.size(); i++) {
            for (int j = 0; j < filterList.get(i).getItems().size(); j++) {
                if (filterList.get(i).getItems().get(j).isCheck() && filterList.get(i).getItems().get(j).getId().equals(checkedTags.get(position).getId())
                        && filterList.get(i).getItems().get(j).getName().equals(checkedTags.get(position).getName())) {
                    filterList.get(i).getItems().get(j).setCheck(false);
                }
                //如果是初始化搜索条件，清除初始筛选
                if (null != initialFilter && filterList.get(i).getItems().get(j).getId().equals(initialFilter.getId()) &&
                        filterList.get(i).getItems().get(j).getName().equals(initialFilter.getName())) {
                    // Any label matching the incoming filter clears initialFilter, even when a
                    // different tag was removed. From then on addInitialFilter no longer re-adds
                    // it on confirm or reset.
                    initialFilter = null;
                }
            }
        }
        // The tag is removed only after the scan, because the scan reads
        // checkedTags.get(position).
        checkedTags.remove(position);
        filterTagAddapter.setItems(checkedTags);
        // Both chip rows hide once no tags remain; the list then reloads with the remaining
        // filters.
        if (checkedTags.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
            rlFilter2.setVisibility(View.GONE);
        }
        restoreScrollPosition();
        reloadList();
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchKeyword(String searchKey) {
        // Null or empty keywords only redraw the history. Otherwise copies are dropped, the list
        // is capped, flipped to oldest-first, and the keyword appended as newest. Example: stored
        // "a,b" loads as [b,a]; saving "c" flips it to [a,b], appends to [a,b,c] and stores
        // "a,b,c".
        if (null != searchKey && searchKey.length() > 0) {
            if (searchHistory.size() > 0) {
                for (int i = 0; i < searchHistory.size(); i++) {
                    if (searchKey.equals(searchHistory.get(i))) {
                        searchHistory.remove(i);
                    }
                }
            }
            // Expects the newest-first order that loadSearchHistoryView leaves, so index 9 is the
            // oldest entry. A full list of 10 drops it before the new keyword is added, keeping
            // the cap at 10.
            if (searchHistory.size() >= 10) {
                searchHistory.remove(9);
            }

            reverseSearchHistory();

            searchHistory.add(searchKey);
            saveSearchHistory();
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds searchHistory in reverse order from a copy; for example [c,b,a] becomes [a,b,c]. An
     * empty list stays empty.
     */
    private void reverseSearchHistory() {
        ArrayList<String> newSearchList = new ArrayList<>();
        newSearchList.addAll(searchHistory);

        searchHistory.clear();
        if (newSearchList.size() > 0) {
            for (int i = 0; i < newSearchList.size(); i++) {
                searchHistory.add((newSearchList.get(newSearchList.size() - i - 1)));
            }
        }
    }

    /**
     * Joins the entries with commas in list order, with no trailing comma; [a,b,c] is stored as
     * "a,b,c". An empty list deletes the key instead and switches the overlay to its no-history
     * state.
     */
    private void saveSearchHistory() {
        String searchHistoryStr = "";
        if (null != searchHistory && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (i == 0) {
                    searchHistoryStr = searchHistory.get(i);
                } else {
                    searchHistoryStr = searchHistoryStr + "," + searchHistory.get(i);
                }
            }
            prefsEditor.putString("search", searchHistoryStr).commit();
        } else {
            prefsEditor.remove("search").commit();
            rlHistory.setVisibility(View.GONE);
            // The no-history placeholder appears only in lookbook mode; in style mode the hot-word
            // block fills that space.
            if (isStyleMode) {
                rlNoSearchHistory.setVisibility(View.GONE);
            } else {
                rlNoSearchHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView() {

        // Hot words are fetched once per process. Later visits copy the list cached on
        // MyApplication instead of requesting it again.
        if (null != MyApplication.hotWords && MyApplication.hotWords.size() > 0) {
            hotWordList.clear();
            hotWordList.addAll(MyApplication.hotWords);
            hotWordAdapter.notifyDataSetChanged();
        } else {
            requestHotWords();
        }

        // Site ids map to caches as follows: "1" to site1LookbookListFilters, "2" to site2…, "3" to site3…,
        // "4" to site4… and "5" to site5LookbookListFilters. Style labels go to site1StyleLabels.
        if (null == MyApplication.site1LookbookListFilters || MyApplication.site1LookbookListFilters.size() <= 0) {
            requestFilterByName("1");
        }

        if (null == MyApplication.site2LookbookListFilters || MyApplication.site2LookbookListFilters.size() <= 0) {
            requestFilterByName("2");
        }

        if (null == MyApplication.site3LookbookListFilters || MyApplication.site3LookbookListFilters.size() <= 0) {
            requestFilterByName("3");
        }

        if (null == MyApplication.site4LookbookListFilters || MyApplication.site4LookbookListFilters.size() <= 0) {
            requestFilterByName("4");
        }

        if (null == MyApplication.site5LookbookListFilters || MyApplication.site5LookbookListFilters.size() <= 0) {
            requestFilterByName("5");
        }

        // Style labels are requested only when their cache is empty. When they are cached, the
        // incoming filter is marked right here; requestStyleLabels does the same after its fetch.
        if (null == MyApplication.site1StyleLabels || MyApplication.site1StyleLabels.size() <= 0) {
            requestStyleLabels("1");
        } else {
            //判断是否有初始化搜索条件
            if (null != initialFilter && !TextUtils.isEmpty(initialFilter.getId())) {
                // Deep-copying keeps the check flags out of the shared cache. Each checked tag
                // whose id and name match a label marks that label. Clearing initialFilter keeps
                // the marking from running twice.
                styleFilterList = AppUtils.deepCopyList(MyApplication.site1StyleLabels);
                for (int i = 0; i < checkedStyleTags.size(); i++) {
                    for (int j = 0; j < styleFilterList.size(); j++) {
                        for (int k = 0; k < styleFilterList.get(j).getItems().size(); k++) {
                            if (checkedStyleTags.get(i).getId().equals(styleFilterList.get(j).getItems().get(k).getId()) &&
                                    checkedStyleTags.get(i).getName().equals(styleFilterList.get(j).getItems().get(k).getName())) {
                                styleFilterList.get(j).getItems().get(k).setCheck(true);
                                initialFilter = null;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 联想词
     */
    private void requestAssociateWords(String keyWord) {
        // Posts the typed keyword. On code "0" with data, the suggestion list is replaced in place
        // and redrawn. Other codes and parse errors leave the current suggestions unchanged.
        HttpRequestBean bean = new HttpRequestBean();
        final HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyWord);
        bean.setUrl("https://api.styleboard.example/app/style/hotThinkSearch/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        associateAllBean = new Gson().fromJson(result, HotWordAllBean.class);
                        if ("0".equals(associateAllBean.getCode())) {
                            if (null != associateAllBean.getData()) {
                                associateList.clear();
                                associateList.addAll(associateAllBean.getData());
                                associateAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 热搜词
     */
    private void requestHotWords() {
        // Sends no body. On code "0" with data, it replaces the MyApplication cache with a new
        // list and refills the on-screen list, so later visits skip this request.
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleboard.example/app/style/hotThinkSearch/");
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        hotWordAllBean = new Gson().fromJson(result, HotWordAllBean.class);
                        if ("0".equals(hotWordAllBean.getCode())) {
                            if (null != hotWordAllBean.getData()) {
                                MyApplication.hotWords = new LinkedList<>();
                                MyApplication.hotWords.addAll(hotWordAllBean.getData());
                                hotWordList.clear();
                                hotWordList.addAll(hotWordAllBean.getData());
                                hotWordAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取筛选标签数据
     */
    private void requestFilterByName(final String site) {
        // The site argument picks which MyApplication cache receives the filters; the callback
        // compares the same string. Only code "0" updates a cache.
        HashMap<String, String> map = new HashMap<>();
        HttpRequestBean bean = new HttpRequestBean();
        map.put("site", site);
        bean.setRequetboby(map);
        bean.setUrl("https://api.styleboard.example/app/lookbook/filter/");
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        filterAllBean = new Gson().fromJson(result, MagazineFilterAllBean.class);
                        if ("0".equals(filterAllBean.getCode())) {
                            if ("1".equals(site)) {
                                MyApplication.site1LookbookListFilters = new LinkedList<>();
                                MyApplication.site1LookbookListFilters.addAll(filterAllBean.getData());
                            } else if ("2".equals(site)) {
                                MyApplication.site2LookbookListFilters = new LinkedList<>();
                                MyApplication.site2LookbookListFilters.addAll(filterAllBean.getData());
                            } else if ("3".equals(site)) {
                                MyApplication.site3LookbookListFilters = new LinkedList<>();
                                MyApplication.site3LookbookListFilters.addAll(filterAllBean.getData());
                            } else if ("4".equals(site)) {
                                MyApplication.site4LookbookListFilters = new LinkedList<>();
                                MyApplication.site4LookbookListFilters.addAll(filterAllBean.getData());
                            } else if ("5".equals(site)) {
                                MyApplication.site5LookbookListFilters = new LinkedList<>();
                                MyApplication.site5LookbookListFilters.addAll(filterAllBean.getData());
                            }
                            // If the panel is open, it is rebuilt for the current siteId, which
                            // need not be the site that answered. refreshFilterList reads a cache
                            // only when that site's committed list is still empty.
                            if (llFilterAll.getVisibility() == View.VISIBLE) {
                                refreshFilterList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取款式模式筛选标签数据
     */
    private void requestStyleLabels(final String site) {
        // Only responses for site "1" are stored. The labels are taken from data.filters of the
        // response.
        HashMap<String, String> map = new HashMap<>();
        HttpRequestBean bean = new HttpRequestBean();
        map.put("site", site);
        bean.setRequetboby(map);
        bean.setUrl("https://api.styleboard.example/app/style/getStyleLabels/");
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        StyleFilterAllBean filterAllBean = new Gson().fromJson(result, StyleFilterAllBean.class);
                        if ("0".equals(filterAllBean.getCode()) && "1".equals(site)) {
                            MyApplication.site1StyleLabels = new LinkedList<>();
                            MyApplication.site1StyleLabels.addAll(filterAllBean.getData().getFilters());
                            //判断是否有初始化搜索条件
                            if (null != initialFilter && !TextUtils.isEmpty(initialFilter.getId())) {
                                // Same marking as in initView, for the case where the labels
                                // arrive after the activity has started.
                                styleFilterList = AppUtils.deepCopyList(MyApplication.site1StyleLabels);
                                for (int i = 0; i < checkedStyleTags.size(); i++) {

                                    for (int j = 0; j < styleFilterList.size(); j++) {
                                        for (int k = 0; k < styleFilterList.get(j).getItems().size(); k++) {
                                            if (checkedStyleTags.get(i).getId().equals(styleFilterList.get(j).getItems().get(k).getId())
                                                    && checkedStyleTags.get(i).getName().equals(styleFilterList.get(j).getItems().get(k).getName())) {
                                                styleFilterList.get(j).getItems().get(k).setCheck(true);
                                                initialFilter = null;
                                            }
                                        }
                                    }
                                }
                            }
                            if (llFilterAll.getVisibility() == View.VISIBLE) {
                                refreshFilterList();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void requestMagazineList() {

        // The empty view is hidden before each request; the callback shows it again if needed.
        rlNodata.setVisibility(View.GONE);

        // Removal happens only on page-1 requests with items already loaded, and it clears
        // footerAttached.
        if (pageNo == 1 && footerAttached) {
            if (magazineItems.size() > 0) {
                footerAttached = false;
                recyclerview.removeView(footerView);
                styleAdapter.setItems(magazineItems);
            }
        }

        HttpRequestBean bean = new HttpRequestBean();
        HashMap<String, String> map = new HashMap<>();

        // Style mode on site "1" sends the style parameter set plus the version token. Every other
        // case sends the lookbook set built from that site's checked tags. Both carry site, key
        // and page.
        if ("1".equals(siteId) && isStyleMode) {
            buildSearchParams(checkedStyleTags);
            map.put("site", siteId);
            map.put("key", searchKey);
            map.put("page", pageNo + "");
            map.put("sex", sexParam.toString());
            map.put("ind", industryParam.toString());
            map.put("column", columnParam.toString());
            map.put("sea", seaParam.toString());
            map.put("cate", cateParam.toString());
            map.put("style", styleStyleParam.toString());
            map.put("region", regionStyleParam.toString());
            map.put("shap", shapeParam.toString());
            map.put("spe", specParam.toString());
            map.put("tech", techParam.toString());
            map.put("pat", patternParam.toString());
            map.put("fab", fabricParam.toString());
            map.put("acc", accessoryParam.toString());
            // The version key is left out until some response has supplied a non-empty value.
            if (!TextUtils.isEmpty(lastSolrVersion)) {
                map.put("last_solr_version", lastSolrVersion);
            }
            bean.setUrl("https://api.styleboard.example/app/style/lists/");

        } else {
            if ("1".equals(siteId)) {
                buildSearchParams(checkedLookbookTags);
            } else if ("2".equals(siteId)) {
                buildSearchParams(checkedTags2);
            } else if ("3".equals(siteId)) {
                buildSearchParams(checkedTags3);
            } else if ("4".equals(siteId)) {
                buildSearchParams(checkedTags4);
            } else if ("5".equals(siteId)) {
                buildSearchParams(checkedTags5);
            }
            map.put("site", siteId);
            map.put("key", searchKey);
            map.put("page", pageNo + "");
            map.put("style", styleParam.toString());
            map.put("season", seasonParam.toString());
            map.put("region", regionParam.toString());
            map.put("gender", genderParam.toString());
            map.put("brand", brandParam.toString());
            map.put("material", materialParam.toString());
            map.put("category", categoryParam.toString());
            bean.setUrl("https://api.styleboard.example/app/lookbook/plist/");
        }

        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {

                    // Ends whichever indicator animation is running, checking refresh before
                    // load-more.
                    if (null != swiperefresh) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }

                    // The dialog is hidden for every response, including network failures.
                    hideProgressDialog();

                    if (isSuccess) {
                        magazineListAllBean = new Gson().fromJson(result, MagazineListAllBean.class);
                        if ("0".equals(magazineListAllBean.getCode())) {
                            if (null != magazineListAllBean.getData() && magazineListAllBean.getData().getList().size() > 0) {
                                int total = magazineListAllBean.getData().getTotal();
                                lastSolrVersion = magazineListAllBean.getData().getLast_solr_version();
                                // Assumes 30 items per page: a total of 95 gives 95/30 = 3 plus
                                // one page for the remainder, so 4 pages; a total of 90 gives
                                // exactly 3.
                                pageCount = total % 30 > 0 ? total / 30 + 1 : total / 30;
                                // Page 1 replaces the list; later pages append to it.
                                if (1 == pageNo) {
                                    magazineItems.clear();
                                }
                                magazineItems.addAll(magazineListAllBean.getData().getList());
                                rlNodata.setVisibility(View.GONE);
                                // Load-more turns off once the current page reaches pageCount;
                                // with 4 pages it is disabled after page 4 arrives.
                                if (pageNo >= pageCount) {
                                    swiperefresh.setEnableLoadMore(false);
                                } else {
                                    swiperefresh.setEnableLoadMore(true);
                                }
                                styleAdapter.notifyDataSetChanged();
                            } else {
                                // Code "0" with no data or an empty list counts as a successful
                                // empty result, so no retry icon is shown.
                                showNoDataView(true);
                            }
                        } else {
                            // A non-"0" code shows the server message, then the failure version of
                            // the empty view with the retry icon.
                            ToastUtil.showCenterToast(activity, magazineListAllBean.getMsg());
                            showNoDataView(false);
                        }
                    } else {
                        showNoDataView(false);
                    }

                } catch (Exception e) {
                    // Exceptions, such as a data object without a list, are only printed. The
                    // indicators and dialog have already been finished by then.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 构造请求参数
     */
    private void buildSearchParams(List<FilterCategoryDetailBean> checkedTags) {

        // All twenty buffers are cleared first, so tags from another site or mode never leak into
        // this request.
        styleParam.setLength(0);
        seasonParam.setLength(0);
        regionParam.setLength(0);
        genderParam.setLength(0);
        brandParam.setLength(0);
        materialParam.setLength(0);
        categoryParam.setLength(0);
        sexParam.setLength(0);
        industryParam.setLength(0);
        columnParam.setLength(0);
        seaParam.setLength(0);
        cateParam.setLength(0);
        styleStyleParam.setLength(0);
        regionStyleParam.setLength(0);
        shapeParam.setLength(0);
        specParam.setLength(0);
        techParam.setLength(0);
        patternParam.setLength(0);
        fabricParam.setLength(0);
        accessoryParam.setLength(0);
        // Each id gets a trailing comma: tags with key style and ids 12 and 30 give "12,30,". A
        // null or empty list leaves every buffer empty.
        if (null != checkedTags && checkedTags.size() > 0) {
            for (int i = 0; i < checkedTags.size(); i++) {
                if ("style".equals(checkedTags.get(i).getKey())) {
                    styleParam.append(checkedTags.get(i).getId() + ",");
                } else if ("season".equals(checkedTags.get(i).getKey())) {
                    seasonParam.append(checkedTags.get(i).getId() + ",");
                } else if ("region".equals(checkedTags.get(i).getKey())) {
                    regionParam.append(checkedTags.get(i).getId() + ",");
                } else if ("gender".equals(checkedTags.get(i).getKey())) {
                    genderParam.append(checkedTags.get(i).getId() + ",");
                } else if ("brand".equals(checkedTags.get(i).getKey())) {
                    brandParam.append(checkedTags.get(i).getId() + ",");
                } else if ("material".equals(checkedTags.get(i).getKey())) {
                    materialParam.append(checkedTags.get(i).getId() + ",");
                } else if ("category".equals(checkedTags.get(i).getKey())) {
                    categoryParam.append(checkedTags.get(i).getId() + ",");
                }

                // This chain runs independently of the one above, so keys "style" and "region"
                // fill both a lookbook buffer and a style buffer. requestMagazineList sends only
                // the set that fits the mode. Unknown keys are ignored.
                if ("sex".equals(checkedTags.get(i).getKey())) {
                    sexParam.append(checkedTags.get(i).getId() + ",");
                } else if ("ind".equals(checkedTags.get(i).getKey())) {
                    industryParam.append(checkedTags.get(i).getId() + ",");
                } else if ("column".equals(checkedTags.get(i).getKey())) {
                    columnParam.append(checkedTags.get(i).getId() + ",");
                } else if ("sea".equals(checkedTags.get(i).getKey())) {
                    seaParam.append(checkedTags.get(i).getId() + ",");
                } else if ("cate".equals(checkedTags.get(i).getKey())) {
                    cateParam.append(checkedTags.get(i).getId() + ",");
                } else if ("style".equals(checkedTags.get(i).getKey())) {
                    styleStyleParam.append(checkedTags.get(i).getId() + ",");
                } else if ("region".equals(checkedTags.get(i).getKey())) {
                    regionStyleParam.append(checkedTags.get(i).getId() + ",");
                } else if ("shap".equals(checkedTags.get(i).getKey())) {
                    shapeParam.append(checkedTags.get(i).getId() + ",");
                } else if ("spe".equals(checkedTags.get(i).getKey())) {
                    specParam.append(checkedTags.get(i).getId() + ",");
                } else if ("tech".equals(checkedTags.get(i).getKey())) {
                    techParam.append(checkedTags.get(i).getId() + ",");
                } else if ("pat".equals(checkedTags.get(i).getKey())) {
                    patternParam.append(checkedTags.get(i).getId() + ",");
                } else if ("fab".equals(checkedTags.get(i).getKey())) {
                    fabricParam.append(checkedTags.get(i).getId() + ",");
                } else if ("acc".equals(checkedTags.get(i).getKey())) {
                    accessoryParam.append(checkedTags.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * 列表无数据时显示
     */
    private void showNoDataView(boolean isSuccess) {
        // On page 2 or later, the shown list stays and pageNo steps back; a failed page 3 leaves
        // pageNo at 2, so the next load-more asks for 3 again. On page 1 the list is cleared and
        // the empty view shown.
        hideProgressDialog();

        if (pageNo > 1) {
            pageNo = pageNo - 1;
        } else {
            magazineItems.clear();
            styleAdapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            // True means the server answered with no items: plain hint, no retry. False means a
            // failure: network hint plus the retry icon, which reloads page 1.
            if (isSuccess) {
                tvNodataHint.setText(getString(R.string.magazine_list_no_data_hint));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadSearchHistoryView() {
        // The stored string is oldest-first, and reading its parts backwards gives newest-first;
        // "a,b,c" becomes [c,b,a]. An empty or missing value switches to the no-history state.
        String searchHistoryStr = prefs.getString("search", "");
        if (null != searchHistoryStr && searchHistoryStr.length() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            rlNoSearchHistory.setVisibility(View.GONE);
            searchHistory.clear();
            String[] historyArr = searchHistoryStr.split("[,]");
            int historyLength = historyArr.length;
            for (int i = 0; i < historyArr.length; i++) {
                searchHistory.add(historyArr[historyLength - i - 1]);
            }
            // The flow layout receives the freshly ordered entries.
            historyAdapter.replaceItems(searchHistory);
        } else {
            rlHistory.setVisibility(View.GONE);
            if (isStyleMode) {
                rlNoSearchHistory.setVisibility(View.GONE);
            } else {
                rlNoSearchHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_back, R.id.rl_title, R.id.iv_top_back_2,
            R.id.rl_reset, R.id.rl_confirm, R.id.iv_filter_style, R.id.iv_filter, R.id.iv_filter_2, R.id.tv_cancel_search,
            R.id.iv_delete_keyword, R.id.rl_choice_category_bottom, R.id.iv_history_delete,
            R.id.rl_choice_style_type_bottom, R.id.rl_title_2, R.id.rl_change_style, R.id.rl_category_1, R.id.rl_category_2, R.id.rl_category_3,
            R.id.rl_category_4, R.id.rl_category_5, R.id.rl_lookbook, R.id.rl_style, R.id.rl_search_2, R.id.iv_nodata_refresh,
            R.id.rl_search})
    public void onViewClicked(View view) {
        // One handler serves every view listed in the annotation. Several ids share a branch by
        // falling through.
        switch (view.getId()) {
            //筛选页返回
            case R.id.iv_back:
                // Closes the panel without applying anything. The edited categoryList is thrown
                // away, because the next open rebuilds it from the committed list.
                llFilterAll.setVisibility(View.GONE);
                break;
            //顶部返回
            case R.id.iv_top_back:
            case R.id.iv_top_back_2:
                finish();
                break;
            //选择分类
            case R.id.rl_title:
                // Toggles the category dropdown, keeping the arrow icon in step with its
                // visibility.
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                } else {
                    llChoiceCategory.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_up);
                }
                break;
            //搜索
            case R.id.rl_search:
            case R.id.rl_search_2:
                // Opening search closes the category dropdown, shows hot words only in style mode,
                // and reloads the history.
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }

                rlSearchAll.setVisibility(View.VISIBLE);
                if (isStyleMode) {
                    rlHot.setVisibility(View.VISIBLE);
                } else {
                    rlHot.setVisibility(View.GONE);
                }
                AppUtils.showKeyboard(activity, etRealSearchKeyword);
                // The field is prefilled with the current keyword and the cursor placed at its
                // end. Setting the text also runs afterTextChanged, which may request suggestions.
                etRealSearchKeyword.setText(searchKey);
                if (!TextUtils.isEmpty(searchKey)) {
                    etRealSearchKeyword.setSelection(searchKey.length());
                }
                loadSearchHistoryView();
                break;
            //画册 服装 分类切换
            case R.id.rl_title_2:
                if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                    rlChoiceStyleType.setVisibility(View.GONE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
                } else {
                    rlChoiceStyleType.setVisibility(View.VISIBLE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_up);
                }
                break;
            //画册 服装 模式切换
            case R.id.rl_change_style:
                // Toggles lookbook and style for site "1". It scrolls to the top, starts the
                // refresh header, flips both mode flags, closes the type dropdown, then lets
                // switchCategoryTab reload the list.
                scrollview.scrollTo(0, 0);
                swiperefresh.autoRefresh(200);
                if (isStyleMode) {
                    fromStyleFlag = false;
                    isStyleMode = false;
                } else {
                    fromStyleFlag = true;
                    isStyleMode = true;
                }
                rlChoiceStyleType.setVisibility(View.GONE);
                ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
                switchCategoryTab();
                break;

            //分类切换
            case R.id.rl_category_1:
                // Returning to site "1" restores style mode only when it was last chosen;
                // otherwise isStyleMode keeps its current value.
                if (fromStyleFlag) {
                    isStyleMode = true;
                }
                scrollview.scrollTo(0, 0);
                siteId = "1";
                siteName = "服装";
                switchCategoryTab();
                break;

            // View numbers and site ids differ: rl_category_3 selects "2", rl_category_2 "3",
            // rl_category_5 "4" and rl_category_4 "5". switchCategoryTab highlights the same
            // pairs.
            case R.id.rl_category_3:
                // Only site "1" has a style mode, so the other sites force lookbook.
                isStyleMode = false;
                scrollview.scrollTo(0, 0);
                siteId = "2";
                siteName = "箱包";
                switchCategoryTab();
                break;

            case R.id.rl_category_2:
                isStyleMode = false;
                scrollview.scrollTo(0, 0);
                siteId = "3";
                siteName = "鞋子";
                switchCategoryTab();
                break;

            case R.id.rl_category_5:
                isStyleMode = false;
                scrollview.scrollTo(0, 0);
                siteId = "4";
                siteName = "首饰";
                switchCategoryTab();
                break;

            case R.id.rl_category_4:
                isStyleMode = false;
                scrollview.scrollTo(0, 0);
                siteId = "5";
                siteName = "家纺";
                switchCategoryTab();
                break;

            // These tabs change the mode for the current site without scrolling back to the top.
            case R.id.rl_lookbook:
                isStyleMode = false;
                fromStyleFlag = false;
                switchCategoryTab();
                break;

            case R.id.rl_style:
                isStyleMode = true;
                fromStyleFlag = true;
                switchCategoryTab();
                break;
            //选择分类底部
            case R.id.rl_choice_category_bottom:
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                break;
            //画册 服装分类栏底部
            case R.id.rl_choice_style_type_bottom:
                if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                    rlChoiceStyleType.setVisibility(View.GONE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                break;
            //筛选
            case R.id.iv_filter:
            case R.id.iv_filter_2:
            case R.id.iv_filter_style:
                // Opening the panel closes the dropdown and rebuilds categoryList from the
                // committed state, so earlier unconfirmed edits do not reappear.
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                // Runs before the panel is shown, so it never opens on a stale list from another
                // site or mode.
                refreshFilterList();
                llFilterAll.setVisibility(View.VISIBLE);
                break;
            //重置
            case R.id.rl_reset:
                // Reset copies the committed list and the working copy fresh from the shared
                // cache, with no checks. It clears the checked tags and reloads at once, leaving
                // the panel open.
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);

                //清空筛选项和数据
                if ("1".equals(siteId)) {
                    if (isStyleMode) {
                        styleFilterList = AppUtils.deepCopyList(MyApplication.site1StyleLabels);
                        categoryList = AppUtils.deepCopyList(styleFilterList);
                        checkedStyleTags.clear();
                        // In style mode a still-pending incoming filter is re-added, so its chip
                        // and the chip rows come back.
                        addInitialFilter();
                        if (null != checkedStyleTags && checkedStyleTags.size() > 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            rlFilter2.setVisibility(View.VISIBLE);
                        }
                        filterTagAddapter.setItems(checkedStyleTags);
                    } else {
                        lookbookFilterList = AppUtils.deepCopyList(MyApplication.site1LookbookListFilters);
                        categoryList = AppUtils.deepCopyList(lookbookFilterList);
                        checkedLookbookTags.clear();
                        filterTagAddapter.setItems(checkedLookbookTags);
                    }
                } else if ("2".equals(siteId)) {
                    filterList2 = AppUtils.deepCopyList(MyApplication.site2LookbookListFilters);
                    categoryList = AppUtils.deepCopyList(filterList2);
                    checkedTags2.clear();
                    filterTagAddapter.setItems(checkedTags2);
                } else if ("3".equals(siteId)) {
                    filterList3 = AppUtils.deepCopyList(MyApplication.site3LookbookListFilters);
                    categoryList = AppUtils.deepCopyList(filterList3);
                    checkedTags3.clear();
                    filterTagAddapter.setItems(checkedTags3);
                } else if ("4".equals(siteId)) {
                    filterList4 = AppUtils.deepCopyList(MyApplication.site4LookbookListFilters);
                    categoryList = AppUtils.deepCopyList(filterList4);
                    checkedTags4.clear();
                    filterTagAddapter.setItems(checkedTags4);
                } else if ("5".equals(siteId)) {
                    filterList5 = AppUtils.deepCopyList(MyApplication.site5LookbookListFilters);
                    categoryList = AppUtils.deepCopyList(filterList5);
                    checkedTags5.clear();
                    filterTagAddapter.setItems(checkedTags5);
                }

                // After reset the first tab is highlighted; an empty cache leaves both panel lists
                // empty.
                if (null != categoryList && categoryList.size() > 0) {

                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).setCheck(false);
                    }
                    categoryList.get(0).setCheck(true);
                    selectedCategoryIndex = 0;
                    categoryTabAdapter.setItems(categoryList);
                    categoryItemAdapter.setItems(categoryList);
                } else {
                    categoryList.clear();
                    categoryTabAdapter.setItems(categoryList);
                    categoryItemAdapter.setItems(categoryList);
                }
                // Reloads page 1 with the cleared filters while the panel stays visible.
                restoreScrollPosition();
                pageNo = 1;
                requestMagazineList();
                break;
            //确定
            case R.id.rl_confirm:
                // Confirm adopts categoryList as the committed list by reference; later edits
                // reach it only through the new copy refreshFilterList makes. Checked tags are
                // rebuilt from every checked label in category order.
                llFilterAll.setVisibility(View.GONE);
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);

                if ("1".equals(siteId)) {
                    if (isStyleMode) {
                        styleFilterList = categoryList;
                        checkedStyleTags.clear();
                        // In style mode, any pending incoming filter goes into the tag list ahead
                        // of the checked labels.
                        addInitialFilter();
                        for (int i = 0; i < styleFilterList.size(); i++) {
                            for (int j = 0; j < styleFilterList.get(i).getItems().size(); j++) {
                                if (styleFilterList.get(i).getItems().get(j).isCheck()) {
                                    checkedStyleTags.add(styleFilterList.get(i).getItems().get(j));
                                }
                            }
                        }
                        // The chip adapter gets the new list only when it is non-empty; otherwise
                        // both rows stay hidden from the start of this branch.
                        if (null != checkedStyleTags && checkedStyleTags.size() > 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            rlFilter2.setVisibility(View.VISIBLE);
                            filterTagAddapter.setItems(checkedStyleTags);
                        }

                    } else {
                        lookbookFilterList = categoryList;
                        checkedLookbookTags.clear();
                        for (int i = 0; i < lookbookFilterList.size(); i++) {
                            for (int j = 0; j < lookbookFilterList.get(i).getItems().size(); j++) {
                                if (lookbookFilterList.get(i).getItems().get(j).isCheck()) {
                                    checkedLookbookTags.add(lookbookFilterList.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (null != checkedLookbookTags && checkedLookbookTags.size() > 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            rlFilter2.setVisibility(View.VISIBLE);
                            filterTagAddapter.setItems(checkedLookbookTags);
                        }
                    }
                } else if ("2".equals(siteId)) {
                    // Sites "2" to "5" follow the same adopt-and-collect steps, each with its own
                    // committed and checked lists.
                    filterList2 = categoryList;
                    checkedTags2.clear();
                    for (int i = 0; i < filterList2.size(); i++) {
                        for (int j = 0; j < filterList2.get(i).getItems().size(); j++) {
                            if (filterList2.get(i).getItems().get(j).isCheck()) {
                                checkedTags2.add(filterList2.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (null != checkedTags2 && checkedTags2.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        rlFilter2.setVisibility(View.VISIBLE);
                        filterTagAddapter.setItems(checkedTags2);
                    }
                } else if ("3".equals(siteId)) {
                    filterList3 = categoryList;
                    checkedTags3.clear();
                    for (int i = 0; i < filterList3.size(); i++) {
                        for (int j = 0; j < filterList3.get(i).getItems().size(); j++) {
                            if (filterList3.get(i).getItems().get(j).isCheck()) {
                                checkedTags3.add(filterList3.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (null != checkedTags3 && checkedTags3.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        rlFilter2.setVisibility(View.VISIBLE);
                        filterTagAddapter.setItems(checkedTags3);
                    }
                } else if ("4".equals(siteId)) {
                    filterList4 = categoryList;
                    checkedTags4.clear();
                    for (int i = 0; i < filterList4.size(); i++) {
                        for (int j = 0; j < filterList4.get(i).getItems().size(); j++) {
                            if (filterList4.get(i).getItems().get(j).isCheck()) {
                                checkedTags4.add(filterList4.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (null != checkedTags4 && checkedTags4.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        rlFilter2.setVisibility(View.VISIBLE);
                        filterTagAddapter.setItems(checkedTags4);
                    }
                } else if ("5".equals(siteId)) {
                    filterList5 = categoryList;
                    checkedTags5.clear();
                    for (int i = 0; i < filterList5.size(); i++) {
                        for (int j = 0; j < filterList5.get(i).getItems().size(); j++) {
                            if (filterList5.get(i).getItems().get(j).isCheck()) {
                                checkedTags5.add(filterList5.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (null != checkedTags5 && checkedTags5.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        rlFilter2.setVisibility(View.VISIBLE);
                        filterTagAddapter.setItems(checkedTags5);
                    }
                }

                restoreScrollPosition();
                reloadList();
                break;
            case R.id.iv_delete_keyword:
                // Clearing the field runs afterTextChanged, which hides the clear icon and the
                // suggestions.
                etRealSearchKeyword.setText("");
                break;

            case R.id.tv_cancel_search:
                AppUtils.hideKeyboard(activity);
                // If the overlay was opened on entry, cancel closes the activity; the break inside
                // the if skips hiding the overlay.
                if (fromSearch && !isFinishing()) {
                    finish();
                    break;
                }
                if (rlSearchAll.getVisibility() == View.VISIBLE) {
                    rlSearchAll.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_history_delete:
                // Clearing the list first makes saveSearchHistory delete the stored key and show
                // the empty state.
                searchHistory.clear();
                historyAdapter.notifyDataSetChanged();
                saveSearchHistory();
                break;

            case R.id.iv_nodata_refresh:
                // The retry icon reloads page 1 with the current filters and keyword.
                reloadList();
                break;

            default:
                break;
        }
    }

    /**
     * 刷新筛选项
     */
    private void refreshFilterList() {
        // Copies the committed list of the current site and mode into categoryList. If that list
        // is still empty, it is first filled from the MyApplication cache. The copies keep panel
        // edits apart until confirm.
        if ("1".equals(siteId)) {
            if (isStyleMode) {
                if (null != styleFilterList && styleFilterList.size() > 0) {
                    categoryList = AppUtils.deepCopyList(styleFilterList);
                } else {
                    styleFilterList = AppUtils.deepCopyList(MyApplication.site1StyleLabels);
                    categoryList = AppUtils.deepCopyList(styleFilterList);
                }
            } else {
                if (null != lookbookFilterList && lookbookFilterList.size() > 0) {
                    categoryList = AppUtils.deepCopyList(lookbookFilterList);
                } else {
                    lookbookFilterList = AppUtils.deepCopyList(MyApplication.site1LookbookListFilters);
                    categoryList = (AppUtils.deepCopyList(lookbookFilterList));
                }
            }
        } else if ("2".equals(siteId)) {
            if (null != filterList2 && filterList2.size() > 0) {
                categoryList = AppUtils.deepCopyList(filterList2);
            } else {
                filterList2 = AppUtils.deepCopyList(MyApplication.site2LookbookListFilters);
                categoryList = (AppUtils.deepCopyList(filterList2));
            }
        } else if ("3".equals(siteId)) {
            if (null != filterList3 && filterList3.size() > 0) {
                categoryList = AppUtils.deepCopyList(filterList3);
            } else {
                filterList3 = AppUtils.deepCopyList(MyApplication.site3LookbookListFilters);
                categoryList = (AppUtils.deepCopyList(filterList3));
            }
        } else if ("4".equals(siteId)) {
            if (null != filterList4 && filterList4.size() > 0) {
                categoryList = AppUtils.deepCopyList(filterList4);
            } else {
                filterList4 = AppUtils.deepCopyList(MyApplication.site4LookbookListFilters);
                categoryList = (AppUtils.deepCopyList(filterList4));
            }
        } else if ("5".equals(siteId)) {
            if (null != filterList5 && filterList5.size() > 0) {
                categoryList = AppUtils.deepCopyList(filterList5);
            } else {
                filterList5 = AppUtils.deepCopyList(MyApplication.site5LookbookListFilters);
                categoryList = (AppUtils.deepCopyList(filterList5));
            }
        }

        // Every category is unchecked, then the first is highlighted and the tab list scrolled to
        // the top. An empty result clears both panel lists instead.
        if (null != categoryList && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                categoryList.get(i).setCheck(false);
            }
            categoryList.get(0).setCheck(true);
            selectedCategoryIndex = 0;
            categoryTabAdapter.setItems(categoryList);
            categoryItemAdapter.setItems(categoryList);
            //初始化左侧tab指中位置
            if (null != categoryList && categoryList.size() > 0) {
                rcyCategoty.scrollToPosition(0);
            }
        } else {
            if (null != categoryList) {
                categoryList.clear();
                categoryTabAdapter.setItems(categoryList);
                categoryItemAdapter.setItems(categoryList);
            }
        }
    }

    /**
     * 分类进行切换
     */
    private void switchCategoryTab() {
        // Clears all category highlights and the site-1 bars first, then re-applies them only for
        // the current siteId.
        tvCategory1.setTypeface(Typeface.DEFAULT);
        tvCategory2.setTypeface(Typeface.DEFAULT);
        tvCategory3.setTypeface(Typeface.DEFAULT);
        tvCategory4.setTypeface(Typeface.DEFAULT);
        tvCategory5.setTypeface(Typeface.DEFAULT);
        ivCategory1.setVisibility(View.GONE);
        ivCategory2.setVisibility(View.GONE);
        ivCategory3.setVisibility(View.GONE);
        ivCategory4.setVisibility(View.GONE);
        ivCategory5.setVisibility(View.GONE);
        rlTabChangeSytle.setVisibility(View.GONE);
        rlTitle2.setVisibility(View.GONE);
        ivFilter.setVisibility(View.VISIBLE);
        hasFilterBar = false;
        // Mode colors and titles update even on sites where the lookbook/style bar stays hidden.
        if (isStyleMode) {
            tvLookbook.setTextColor(getResources().getColor(R.color.color_999));
            ivLineLookbook.setVisibility(View.INVISIBLE);
            tvStyle.setTextColor(getResources().getColor(R.color.color_333));
            ivLineStyle.setVisibility(View.VISIBLE);
            tvTitleTop2.setText("图库");
            tvChangeStyleType.setText("画册");
        } else {
            tvStyle.setTextColor(getResources().getColor(R.color.color_999));
            ivLineStyle.setVisibility(View.INVISIBLE);
            tvLookbook.setTextColor(getResources().getColor(R.color.color_333));
            ivLineLookbook.setVisibility(View.VISIBLE);
            tvTitleTop2.setText("画册");
            tvChangeStyleType.setText("图库");
        }
        // Only site "1" shows the lookbook/style bar and the second title, sets hasFilterBar and
        // hides the standalone filter icon.
        if ("1".equals(siteId)) {
            tvCategory1.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory1.setVisibility(View.VISIBLE);
            if (isStyleMode) {
                if (null != checkedStyleTags && checkedStyleTags.size() > 0) {
                    filterTagAddapter.setItems(checkedStyleTags);
                    rlFilter.setVisibility(View.VISIBLE);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter.setVisibility(View.GONE);
                    rlFilter2.setVisibility(View.GONE);
                }
            } else {
                if (null != checkedLookbookTags && checkedLookbookTags.size() > 0) {
                    filterTagAddapter.setItems(checkedLookbookTags);
                    rlFilter.setVisibility(View.VISIBLE);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter.setVisibility(View.GONE);
                    rlFilter2.setVisibility(View.GONE);
                }
            }
            rlTabChangeSytle.setVisibility(View.VISIBLE);
            rlTitle2.setVisibility(View.VISIBLE);
            hasFilterBar = true;
            ivFilter.setVisibility(View.GONE);
        } else if ("3".equals(siteId)) {
            tvCategory2.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory2.setVisibility(View.VISIBLE);
            if (null != checkedTags3 && checkedTags3.size() > 0) {
                filterTagAddapter.setItems(checkedTags3);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
        } else if ("2".equals(siteId)) {
            tvCategory3.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory3.setVisibility(View.VISIBLE);
            if (null != checkedTags2 && checkedTags2.size() > 0) {
                filterTagAddapter.setItems(checkedTags2);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
        } else if ("5".equals(siteId)) {
            tvCategory4.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory4.setVisibility(View.VISIBLE);
            if (null != checkedTags5 && checkedTags5.size() > 0) {
                filterTagAddapter.setItems(checkedTags5);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
        } else if ("4".equals(siteId)) {
            tvCategory5.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory5.setVisibility(View.VISIBLE);
            if (null != checkedTags4 && checkedTags4.size() > 0) {
                filterTagAddapter.setItems(checkedTags4);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
        }

        // Every tab change ends by closing the dropdown, restoring the scroll position and
        // reloading page 1.
        tvTitleTop.setText(siteName);
        llChoiceCategory.setVisibility(View.GONE);
        ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
        restoreScrollPosition();
        reloadList();
    }

    private void reloadList() {
        // The progress dialog is skipped only when the activity was entered for search and hot
        // words are already cached. pageNo resets to 1 before the request.
        if (!fromSearch || MyApplication.hotWords == null) {
            showProgressDialog();
        }
        pageNo = 1;
        requestMagazineList();
    }

    //布局列表
    class StyleItemAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public StyleItemAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MagazineItemBean item) {

            final RoundedImageView imageView = ((RoundedImageView) helper.getView(R.id.iv));
            ((TextView) helper.getView(R.id.tv_title)).setText(item.getTitle());

            // Width is a third of the screen minus 20dp, and height is 4/3 of the width. Example:
            // a 1080px screen, with 20dp at 60px, gives 360 − 60 = 300px wide and 400px tall.
            int ivWidth = (AppUtils.getScreenWidth((Activity) context) / 3 - AppUtils.dpToPx(context, 20));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = ivWidth;
            params.height = ivWidth * 4 / 3;
            imageView.setLayoutParams(params);

            // Tagging the view with its cover URL lets the async callback drop a bitmap that
            // arrives after the view has been rebound to another item.
            imageView.setTag(R.id.iv, item.getCover());
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(item.getCover()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        setBitmap((Bitmap) resource, glideAnimation);
                    }

                    private void setBitmap(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null && item.getCover().equals(imageView.getTag(R.id.iv))) {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
            } else {
                // An empty cover gets the placeholder image at once, and no load is started.
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    //分类
    class CategoryTabAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        public CategoryTabAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineFilterCategoryBean item) {
            TextView textView = helper.getView(R.id.tv_category);
            helper.getView(R.id.view_line);
            textView.setText(item.getName());
            // The selected tab shows in the accent color and bold; all others show in grey at
            // normal weight.
            if (item.isCheck()) {
                textView.setTextColor(getResources().getColor(R.color.color_fb9e78));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_666));
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    //筛选
    class TagFilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public TagFilterAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            TextView textView = helper.getView(R.id.tv);
            View view1 = helper.getView(R.id.view_1);
            View view2 = helper.getView(R.id.view_2);
            textView.setText(item.getName());

            // view_1 shows only before the first chip and view_2 only after the last, counted
            // against the checked list of the current site and mode; middle chips hide both.
            if ("1".equals(siteId)) {
                if (isStyleMode) {
                    if (null != checkedStyleTags && checkedStyleTags.size() > 0) {
                        if (helper.getPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (helper.getPosition() == checkedStyleTags.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (null != checkedLookbookTags && checkedLookbookTags.size() > 0) {
                        if (helper.getPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (helper.getPosition() == checkedLookbookTags.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                }
            } else if ("2".equals(siteId)) {
                if (null != checkedTags2 && checkedTags2.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == checkedTags2.size() - 1) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("3".equals(siteId)) {
                if (null != checkedTags3 && checkedTags3.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == checkedTags3.size() - 1) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("4".equals(siteId)) {
                if (null != checkedTags4 && checkedTags4.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == checkedTags4.size() - 1) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("5".equals(siteId)) {
                if (null != checkedTags5 && checkedTags5.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == checkedTags5.size() - 1) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    //热搜
    class HotWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {
        public HotWordAdapter(int layoutResId, List<HotWordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotWordBean item) {
            TextView textView = helper.getView(R.id.tv);
            // A null item leaves the recycled text as it was.
            if (null != item) {
                textView.setText(item.getKeyword());
            }
        }
    }

    //联想词
    class AssociateWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {
        public AssociateWordAdapter(int layoutResId, List<HotWordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HotWordBean item) {
            TextView textView = helper.getView(R.id.tv);
            if (null != item) {
                textView.setText(item.getKeyword());
            }
        }
    }

    //分类
    class FilterCategoryAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        public FilterCategoryAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MagazineFilterCategoryBean item) {
            TextView textView = helper.getView(R.id.tv_name);
            final ImageView imageView = helper.getView(R.id.iv_open);
            RecyclerView labelRecyclerView = helper.getView(R.id.rcy_label);
            if (null != item) {
                textView.setText(item.getName());

                // More than 6 labels brings up the expand icon. The open state is stored on the
                // first label's isOpen flag, which FilterChildAdapter also reads.
                if (null != item.getItems()) {
                    if (item.getItems().size() > 6) {
                        imageView.setVisibility(View.VISIBLE);
                        if (item.getItems().get(0).isOpen()) {
                            imageView.setImageResource(R.mipmap.icon_up);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        imageView.setVisibility(View.INVISIBLE);
                    }
                }

                // Vertical scrolling is disabled so the three-column label grid lays out at full
                // height inside the outer list.
                GridLayoutManager manager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };

                manager.setOrientation(GridLayoutManager.VERTICAL);
                labelRecyclerView.setLayoutManager(manager);

                // A new manager and adapter are made on every bind. The adapter works directly on
                // item.getItems(), so toggles change the working copy in categoryList.
                final FilterChildAdapter labelAdapter = new FilterChildAdapter(R.layout.item_style_list_filter_child_layout, item.getItems());
                labelRecyclerView.setAdapter(labelAdapter);
                labelAdapter.notifyDataSetChanged();

                //标签类别
                labelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap flips the label's check flag and redraws the grid. Nothing is sent
                        // until confirm.
                        if (item.getItems().get(position).isCheck()) {
                            item.getItems().get(position).setCheck(false);
                        } else {
                            item.getItems().get(position).setCheck(true);
                        }
                        labelAdapter.notifyDataSetChanged();
                    }
                });
                //展开收起
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Flipping the first label's isOpen and redrawing changes what
                        // FilterChildAdapter reports as its item count.
                        if (item.getItems() != null) {
                            if (item.getItems().get(0).isOpen()) {
                                item.getItems().get(0).setOpen(false);
                                imageView.setImageResource(R.mipmap.icon_down);
                            } else {
                                item.getItems().get(0).setOpen(true);
                                imageView.setImageResource(R.mipmap.icon_up);
                            }
                            labelAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    //筛选
    private class FilterChildAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterChildAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        public int getItemCount() {
            // A collapsed list longer than 6 shows only its first 6 labels; 10 labels show 6 until
            // opened, then all 10. Lists of 6 or fewer always show in full.
            if (super.getItemCount() > 6 && !super.getItem(0).isOpen()) {
                return 6;
            } else {
                return super.getItemCount();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            final RoundedImageView ivFilterChecked = helper.getView(R.id.iv_checked_bg);
            final RoundedImageView ivFilterUnChecked = helper.getView(R.id.iv_unchecked_bg);
            final TextView textView = (TextView) helper.getView(R.id.tv_label_name);
            if (null != item) {
                textView.setText(item.getName());
                // Checked labels show the filled background and main text color; unchecked labels
                // show the outline background and dark text.
                if (item.isCheck()) {
                    ivFilterChecked.setVisibility(View.VISIBLE);
                    ivFilterUnChecked.setVisibility(View.GONE);
                    textView.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    ivFilterChecked.setVisibility(View.GONE);
                    ivFilterUnChecked.setVisibility(View.VISIBLE);
                    textView.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes layers in a fixed order: category dropdown, then search overlay (closing the
        // activity if it was opened on entry), then filter panel. Otherwise default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && llChoiceCategory.getVisibility() == View.VISIBLE) {
            llChoiceCategory.setVisibility(View.GONE);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && rlSearchAll.getVisibility() == View.VISIBLE && fromSearch) {
            finish();
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && rlSearchAll.getVisibility() == View.VISIBLE) {
            rlSearchAll.setVisibility(View.GONE);
            // Hiding the overlay also resets the dropdown arrow icon.
            ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && llFilterAll.getVisibility() == View.VISIBLE) {
            llFilterAll.setVisibility(View.GONE);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScrolled(int scrollY) {

        // The header pins at or beyond the active threshold. With the filter bar, scrollY equal to
        // the 84dp value pins it and one pixel less unpins it.
        if (hasFilterBar) {
            if (scrollY >= topThresholdDp84) {
                showScrollTop = true;
                rlScrollTopAll.setVisibility(View.VISIBLE);
            } else {
                showScrollTop = false;
                rlScrollTopAll.setVisibility(View.GONE);
            }
        } else {
            if (scrollY >= topThreshold45) {
                showScrollTop = true;
                rlScrollTopAll.setVisibility(View.VISIBLE);
            } else {
                showScrollTop = false;
                rlScrollTopAll.setVisibility(View.GONE);
            }
        }
    }
}
