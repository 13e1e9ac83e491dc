/*
 * Shows a paged grid of items for one of five site types, in either lookbook mode or style mode,
 * with a search overlay (history, hot words, live suggestions) and a two-pane filter panel.
 * initData reads the intent extras, creates only the filter lists for the current site and mode,
 * wires the adapters and ends in restoreFilterPanel, which loads page one. initView then fetches
 * the filter groups into static caches on MyApplication. The panel edits a list built from the
 * committed filters, and confirm turns its checked labels into the chip row. requestMagazineList
 * turns the committed selection into form fields through the collect* methods and posts to one of
 * five endpoints; its callback handles paging, empty results and the login or VIP footer state.
 */
package com.torleza.trend.activity.style;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.search.CameraActivity;
import com.torleza.trend.activity.search.SearchActivity;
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
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.OnTagClickListener;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity keeps one committed filter list and one selected list per site and mode pair, plus
 * a working list for the open panel. Every list request rebuilds its query from the selected list
 * of the current pair.
 */
public class NewStyleListActivity extends BaseActivity {

    /**
     * Compared against the "site" extra; several branches compare against the literals "4" and "5"
     * instead, which are the same values as SITE_FOUR and SITE_FIVE.
     */
    private static final String SITE_ONE = "1";
    private static final String SITE_TWO = "2";
    private static final String SITE_THREE = "3";
    private static final String SITE_FOUR = "4";
    private static final String SITE_FIVE = "5";
    /**
     * Base URL that every request joins to a relative path such as "lookbook/plist/" or
     * "style/lists/".
     */
    private static final String API_HOST = "https://api.service.example/app/";

    /**
     * Left pane of the filter panel: one row per group, highlighted by the group's check flag.
     */
    private CategoryTabAdapter categoryAdapter;


    /**
     * Right pane of the filter panel: one block per group, each with its own nested grid of
     * labels.
     */
    private FilterCategoryAdapter filterItemAdapter;
    /**
     * Set from the "flagstyle" extra. It picks the style endpoints and filter labels over the
     * lookbook ones, and also the item layout and the grid width.
     */
    private boolean styleMode = false;
    private String siteType = "";
    /**
     * Set from the "isFindLike" extra. For the login-required state it decides whether the bottom
     * tip is shown when the scroll view reaches its end.
     */
    private String findLikeFlag = "";
    /**
     * History lives in a private preferences file whose name matches the key it is stored under.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private String pendingQuery = "";
    private StyleListAdapter styleAdapter;

    private String keyword = "";//关键词
    /**
     * Kept newest first while in memory. The stored string is oldest first, and saveSearchHistory
     * reverses around each write to switch between the two orders.
     */
    private ArrayList<String> historyWords = new ArrayList<>();
    private HotWordAdapter hotAdapter;
    private AssociateWordAdapter associateAdapter;
    /**
     * Replaced by each hot-word response. Only its data is copied into hotWords, which the
     * hot-word adapter reads.
     */
    private HotWordAllBean hotWordResult = new HotWordAllBean();
    private List<HotWordBean> hotWords = new ArrayList<>();
    /**
     * Replaced by each suggestion response. associateWords is cleared and refilled in place, so
     * associateAdapter keeps the same list object.
     */
    private HotWordAllBean associateResult = new HotWordAllBean();
    private List<HotWordBean> associateWords = new ArrayList<>();
    /**
     * One-based page sent as "page". Refresh and filter changes set it to 1, load-more adds 1, and
     * showEmptyState steps it back after a failed later page.
     */
    private int pageNumber = 1;
    /**
     * Derived from the response total at 30 items per page. Nothing in the shown paging logic
     * reads it back.
     */
    private int totalPages = 0;
    private MagazineListAllBean magazineListResult = new MagazineListAllBean();
    /**
     * Backing list of styleAdapter. Page one replaces its content and later pages append, so item
     * clicks index straight into it.
     */
    private List<MagazineItemBean> magazineItems;
    private boolean footerAdded = false;
    private View footerView;
    private MagazineFilterAllBean filterResult = new MagazineFilterAllBean();
    /**
     * Working list of the open filter panel. populateFilterPanel replaces it, label taps edit its
     * beans, and confirm stores it as the committed list of the current pair.
     */
    private List<MagazineFilterCategoryBean> filterCategories;
    /**
     * Index of the highlighted left-pane group. It lets a tap on the row that is already selected
     * skip the redraw.
     */
    private int selectedCategoryIndex = 0;
    private SelectedFilterAdapter selectedAdapter;
    /**
     * Committed filter groups, one list per site and mode pair. Only the pair for the current site
     * and mode is created in initData; the others stay null. They are later refilled from the
     * MyApplication caches or from the panel.
     */
    private List<MagazineFilterCategoryBean> siteOneFilters, siteTwoFilters, siteThreeFilters, siteFourFilters, siteFiveFilters,
            styleOneFilters, styleTwoFilters, styleThreeFilters, styleFourFilters;
    /**
     * Committed selections shown as chips and turned into request fields. Confirm fills them with
     * the checked labels of the committed groups, and chip clicks remove entries by position.
     */
    private List<FilterCategoryDetailBean> siteOneSelected, siteTwoSelected, siteThreeSelected, siteFourSelected, siteFiveSelected,
            styleOneSelected, styleTwoSelected, styleThreeSelected, styleFourSelected;

    /**
     * Filter passed in through the "bean" extra. It seeds the selected list, and it is set to null
     * once a label in the loaded groups matches its id and name.
     */
    private FilterCategoryDetailBean selectedBean = new FilterCategoryDetailBean();
    //全部关键词传参
    private StringBuffer styleIds;
    /**
     * Each buffer holds ids that each end in a comma, such as "3,7,". The collect* methods clear
     * and refill them before every request, and the site-two and site-three style branches reuse
     * the same buffers under different request keys.
     */
    private StringBuffer seasonIds;
    private StringBuffer regionIds;
    private StringBuffer genderIds;
    private StringBuffer brandIds;
    private StringBuffer materialIds;
    private StringBuffer categoryIds;
    private StringBuffer sexIds;
    private StringBuffer industryIds;
    private StringBuffer columnIds;
    private StringBuffer seasonSearchIds;
    private StringBuffer cateIds;
    private StringBuffer styleSearchIds;
    private StringBuffer regionSearchIds;
    private StringBuffer shapeIds;
    private StringBuffer specIds;
    private StringBuffer techIds;
    private StringBuffer patternIds;
    private StringBuffer fabricIds;
    private StringBuffer accessoryIds;
    /**
     * Names of site-four style selections whose key is neither "brand" nor "cat", joined with no
     * separator. When non-empty it replaces the typed keyword in the request.
     */
    private StringBuffer keywordText;
    private StringBuffer brandFilterIds;
    private StringBuffer catFilterIds;

    private RelativeLayout.LayoutParams listLayoutParams;
    GridLayoutManager gridManager;
    /**
     * Taken from the last response that had items, and sent back only by the site-one style
     * request, and only when non-empty.
     */
    private String lastSolrVersion = "";
    /**
     * Starts at -1, which no case label matches, so until a response arrives the bottom-edge
     * listener takes its default branch and shows the login tip.
     */
    private int loginState = -1;
    /**
     * The three states are final ints so they can serve as case labels in the bottom-edge switch.
     */
    private final int statusLoginRequired = 0;
    private final int statusUpgradeRequired = 1;
    private final int statusVip = 2;
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";

    @BindView(R.id.iv_top_back)
    ImageView ivTOpBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_filter)
    RoundedImageView ivConfirm;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_nodata)
    ImageView ivNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;

    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    /**
     * Full-screen search overlay with the typed field, history, hot words and suggestions. The
     * back key closes it first.
     */
    @BindView(R.id.rl_search_all)
    RelativeLayout rlSearchAll;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;

    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    private TagFlowAdapter tagAdapter;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.rl_associate)
    RelativeLayout rlAssociate;
    @BindView(R.id.rcy_associate)
    RecyclerView rcyAssociate;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.rcy_hot)
    RecyclerView rcyHot;

    @BindView(R.id.iv_filter_2)
    ImageView ivFilter2;
    /**
     * Search bar in the list header. A click opens SearchActivity only when the filter panel is
     * hidden.
     */
    @BindView(R.id.rl_search_2)
    RelativeLayout rlSearch2;
    @BindView(R.id.tv_search_keyword_2)
    TextView tvSearchKeyword2;
    @BindView(R.id.iv_magazine_search_2)
    ImageView ivMagazineSearch2;
    /**
     * Chip row of committed selections. Its visibility also decides the list's top margin in
     * requestMagazineList.
     */
    @BindView(R.id.rl_filter_2)
    RelativeLayout rlFilter2;
    @BindView(R.id.rcy_filter_2)
    RecyclerView rcyFilter2;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.scrollview)
    MyScrollView2 scrollview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;


    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    /**
     * The filter panel. While it is visible, a filter or label response rebuilds it at once.
     */
    @BindView(R.id.ll_filter_all)
    LinearLayout llFilterAll;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.rl_scroll_title)
    RelativeLayout rlScrollTitle;
    @BindView(R.id.rl_scroll_top_all)
    RelativeLayout rlScrollTopAll;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_list_new;
    }

    @Override
    protected void initData() {
        // The footer is set again, together with its load-more listener, in initRefreshLayout.
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));//适配刷新上啦
        // The stored string is oldest first, for example "a,b,c". Inserting each part at index 0
        // yields [c, b, a], newest first.
        prefs = getSharedPreferences("lookbook_history", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        String savedHistory = prefs.getString("lookbook_history", "");
        if (!TextUtils.isEmpty(savedHistory)) {
            for (String word : savedHistory.split(",")) {
                historyWords.add(0, word);
            }
        }
        // "site" drives almost every branch below. Values "1" to "5" each get their own lists,
        // endpoint and layout.
        siteType = getIntent().getExtras().getString("site");
        if (getIntent() != null && getIntent().getExtras() != null) {
            findLikeFlag = getIntent().getExtras().getString("isFindLike");
        }
        // Missing "flagstyle" defaults to lookbook mode.
        styleMode = getIntent().getExtras().getBoolean("flagstyle", false);
        // Optional filter passed in by the caller. When present with a non-empty id it becomes the
        // first chip through addInitialFilter.
        selectedBean = (FilterCategoryDetailBean) getIntent().getSerializableExtra("bean");


        tvTitle.setText("筛选");
        // The camera shortcut exists only for site one in style mode.
        if (SITE_ONE.equals(siteType) && styleMode) {
            ivCamera.setVisibility(View.VISIBLE);
        } else {
            ivCamera.setVisibility(View.GONE);
        }
        // Starts empty so both panel adapters have a list to bind before any filter data arrives.
        filterCategories = new ArrayList<>();
        // Only the lists of the current pair are created, so code that reaches another pair's list
        // finds null. Site five has no style variant: it always uses the siteFive lists.
        switch (siteType) {
            case SITE_ONE: {
                if (styleMode) {
                    styleOneFilters = new ArrayList<>();
                    styleOneSelected = new ArrayList<>();
                } else {
                    siteOneFilters = new ArrayList<>();
                    siteOneSelected = new ArrayList<>();
                }

                break;
            }
            case SITE_TWO: {
                tvSearchKeyword2.setHint("搜索你想要的内容");
                if (styleMode) {
                    styleTwoFilters = new ArrayList<>();
                    styleTwoSelected = new ArrayList<>();
                } else {
                    siteTwoFilters = new ArrayList<>();
                    siteTwoSelected = new ArrayList<>();
                }

                break;
            }
            case SITE_THREE: {
                if (styleMode) {
                    styleThreeFilters = new ArrayList<>();
                    styleThreeSelected = new ArrayList<>();
                } else {
                    siteThreeFilters = new ArrayList<>();
                    siteThreeSelected = new ArrayList<>();
                }

                break;
            }
            case SITE_FOUR: {
                if (styleMode) {
                    styleFourFilters = new ArrayList<>();
                    styleFourSelected = new ArrayList<>();
                } else {
                    siteFourFilters = new ArrayList<>();
                    siteFourSelected = new ArrayList<>();
                }

                break;
            }
            case SITE_FIVE: {
                siteFiveFilters = new ArrayList<>();
                siteFiveSelected = new ArrayList<>();
                break;
            }
        }
        // Must follow the switch, because the seeded list is created there.
        addInitialFilter();
        // The buffers are created once here and then cleared with setLength(0) before each
        // request.
        styleIds = new StringBuffer();
        seasonIds = new StringBuffer();
        regionIds = new StringBuffer();
        genderIds = new StringBuffer();
        brandIds = new StringBuffer();
        materialIds = new StringBuffer();
        categoryIds = new StringBuffer();
        sexIds = new StringBuffer();
        industryIds = new StringBuffer();
        columnIds = new StringBuffer();
        seasonSearchIds = new StringBuffer();
        cateIds = new StringBuffer();
        styleSearchIds = new StringBuffer();
        regionSearchIds = new StringBuffer();
        shapeIds = new StringBuffer();
        specIds = new StringBuffer();
        techIds = new StringBuffer();
        patternIds = new StringBuffer();
        fabricIds = new StringBuffer();
        accessoryIds = new StringBuffer();
        keywordText = new StringBuffer();
        brandFilterIds = new StringBuffer();
        catFilterIds = new StringBuffer();
        tagAdapter = new TagFlowAdapter(activity, false, 0);
        flowHistory.setAdapter(tagAdapter);

        // Hot words fill a two-column grid. The adapter keeps a reference to hotWords, which later
        // responses clear and refill.
        GridLayoutManager hotManager = new GridLayoutManager(activity, 2);
        hotManager.setOrientation(RecyclerView.VERTICAL);
        rcyHot.setLayoutManager(hotManager);
        hotAdapter = new HotWordAdapter(R.layout.item_hot_word_layout, hotWords);
        rcyHot.setAdapter(hotAdapter);

        // Suggestions are one word per row.
        GridLayoutManager associateManager = new GridLayoutManager(activity, 1);
        associateManager.setOrientation(RecyclerView.VERTICAL);
        rcyAssociate.setLayoutManager(associateManager);
        associateAdapter = new AssociateWordAdapter(R.layout.item_associate_word_layout, associateWords);
        rcyAssociate.setAdapter(associateAdapter);

        // The chip row scrolls sideways. It is bound first to siteOneSelected, and
        // restoreFilterPanel swaps in the list of the real pair when that list has entries.
        GridLayoutManager filterManager = new GridLayoutManager(activity, 1);
        filterManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyFilter2.setLayoutManager(filterManager);
        selectedAdapter = new SelectedFilterAdapter(R.layout.item_tag_magazine_filter_layout, siteOneSelected);
        rcyFilter2.setAdapter(selectedAdapter);
        selectedAdapter.setItems(siteOneSelected);

        magazineItems = new ArrayList<>();

        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);

        // Both managers are built, but the list gets only one of them, chosen by the same site and
        // mode test that StyleListAdapter uses for sizing.
        GridLayoutManager styleManager3 = new GridLayoutManager(activity, 3);
        styleManager3.setOrientation(RecyclerView.VERTICAL);

        GridLayoutManager styleManager2 = new GridLayoutManager(activity, 2);
        styleManager2.setOrientation(RecyclerView.VERTICAL);
        // Style mode on sites 2 to 5 uses two wide columns; site one style mode and all lookbook
        // modes use three.
        if ((SITE_TWO.equals(siteType) && styleMode) || (SITE_THREE.equals(siteType) && styleMode) || ("4".equals(siteType) && styleMode) || ("5".equals(siteType) && styleMode)) {
            recyclerview.setLayoutManager(styleManager2);
        } else {
            recyclerview.setLayoutManager(styleManager3);
        }

        // Style mode and lookbook mode bind different item layouts; lookbook mode also shows the
        // iv_show marker.
        styleAdapter = new StyleListAdapter(styleMode ? R.layout.item_style_list_layout : R.layout.item_style_list_layout_2, magazineItems);
        recyclerview.setAdapter(styleAdapter);

        GridLayoutManager categoryManager = new GridLayoutManager(activity, 1);
        categoryManager.setOrientation(RecyclerView.VERTICAL);
        rcyCategoty.setLayoutManager(categoryManager);
        categoryAdapter = new CategoryTabAdapter(R.layout.item_style_list_filter_left_layout, filterCategories);
        rcyCategoty.setAdapter(categoryAdapter);

        // Kept as a field so a left-pane tap can scroll the right pane to the same group index.
        // Both panes list the same groups in the same order.
        gridManager = new GridLayoutManager(activity, 1);
        gridManager.setOrientation(RecyclerView.VERTICAL);
        rcyCategotyItem.setLayoutManager(gridManager);
        // Starts on the same list as categoryAdapter. populateFilterPanel and reset always push
        // the new working list to both adapters.
        filterItemAdapter = new FilterCategoryAdapter(R.layout.item_style_list_filter_layout, filterCategories);
        rcyCategotyItem.setAdapter(filterItemAdapter);

        // restoreFilterPanel ends with refreshList, so the first page is requested here, before
        // initView has fetched any filter groups.
        restoreFilterPanel();
        initRefreshLayout();
    }

    /**
     * Maps the stored user data to one of three states and sets the footer text to match.
     * ClassicsFooter.REFRESH_FOOTER_FINISH is assigned through the class, so the text applies to every footer using
     * that field. An empty userId always means login-required, whatever isUserVip says.
     */
    private void updateLoginState(boolean isUserVip) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        // Login is checked before VIP, so a missing user id gives the login state even when
        // isUserVip is true.
        if (userId.equals("")) {
            loginState = statusLoginRequired;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (!isUserVip) {
            loginState = statusUpgradeRequired;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if (isUserVip || userType.equals("VIP")) {
            loginState = statusVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }

    private void addInitialFilter() {
        // Seeds the selected list from the "bean" extra, copying its type into the key so the
        // collectors route it like a panel selection. Each site goes to its own selected list for
        // the current mode; site "5" always uses siteFiveSelected. This runs after the switch
        // above because that switch creates the lists.
        if (selectedBean != null && !TextUtils.isEmpty(selectedBean.getId())) {
            FilterCategoryDetailBean newBean = new FilterCategoryDetailBean();
            newBean.setId(selectedBean.getId());
            newBean.setName(selectedBean.getName());
            newBean.setKey(selectedBean.getType());
            if ("4".equals(siteType)) {
                (styleMode ? styleFourSelected : siteFourSelected).add(newBean);
            } else if ("1".equals(siteType)) {
                (styleMode ? styleOneSelected : siteOneSelected).add(newBean);
            } else if ("2".equals(siteType)) {
                (styleMode ? styleTwoSelected : siteTwoSelected).add(newBean);
            } else if ("5".equals(siteType)) {
                siteFiveSelected.add(newBean);
            } else {
                (styleMode ? styleThreeSelected : siteThreeSelected).add(newBean);
            }
        }
    }

    private void initRefreshLayout() {
        // Pull-to-refresh restarts at page one. Load-more asks for the next page. Both share
        // requestMagazineList, which clears the list only when pageNumber is 1.
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));//适配下拉刷新
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // No loading dialog here, unlike refreshList, because the refresh header already
                // shows progress.
                pageNumber = 1;
                requestMagazineList();
            }
        });
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));//适配刷新上啦
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is increased before the request. If that page fails, showEmptyState
                // steps it back so the next load-more asks for the same page again.
                pageNumber = pageNumber + 1;
                requestMagazineList();
            }
        });
    }

    @Override
    protected void initListener() {
        // Only sites two, three and four listen for the scroll view reaching its end, which shows
        // or hides the login or VIP tip under the list.
        if (siteType.equals(SITE_TWO) || siteType.equals(SITE_THREE) || siteType.equals("4")) {
            scrollview.setScanScrollChangedListener(new MyScrollView2.EdgeListener() {
                @Override
                public void onReachBottom() {
                    // loginState is set by the list callback through updateLoginState. Before any
                    // response it is -1 and falls to the default case.
                    switch (loginState) {
                        case statusLoginRequired:
                            // Opened without "isFindLike", the login-required state shows the tip;
                            // opened with it, the tip is hidden.
                            if (findLikeFlag == null || findLikeFlag.isEmpty()) {
                                mTvBottomTip.setVisibility(View.VISIBLE);
                                mTvBottomTip.setText(R.string.to_login);
                            } else {
                                mTvBottomTip.setVisibility(View.GONE);
                                mTvBottomTip.setText(R.string.to_login);
                            }
                            break;
                        case statusUpgradeRequired:
                            mTvBottomTip.setVisibility(View.VISIBLE);
                            mTvBottomTip.setText(R.string.update_vip);
                            break;
                        case statusVip:
                            mTvBottomTip.setVisibility(View.GONE);
                            break;
                        default:
                            mTvBottomTip.setVisibility(View.VISIBLE);
                            mTvBottomTip.setText(R.string.to_login);
                            break;
                    }
                }

                @Override
                public void onReachTop() {

                }
            });
        }

        etRealSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Suggestions are requested on every text change with a non-empty trimmed value,
                // and only for site one in style mode. Other sites hide the suggestion list.
                String searchKeyword = etRealSearchKeyword.getText().toString().trim();
                if (searchKeyword != null && searchKeyword.length() > 0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                    // Each edit posts its own request and each response replaces the list, so the
                    // words shown are from whichever response arrived last.
                    if (styleMode && SITE_ONE.equals(siteType)) {
                        requestAssociateWords(searchKeyword);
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
                // Any editor action hides the keyboard and copies the text into keyword and the
                // header label; only the search action goes on to run a search.
                AppUtils.hideKeyboard(activity);
                keyword = v.getText().toString().trim();
                tvSearchKeyword2.setText(keyword);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // With no focused view the action is left unhandled and no search runs, even
                    // though keyword has already changed.
                    if (getCurrentFocus() == null) {
                        return false;
                    }
                    // Closes the overlay, stores the word, scrolls up, then reloads from page one
                    // with a loading dialog.
                    rlSearchAll.setVisibility(View.GONE);
                    saveSearchHistory(keyword);
                    scrollToTop();
                    refreshList();
                    return true;
                }
                return false;
            }
        });

        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                AppUtils.hideKeyboard(activity);
                rlSearchAll.setVisibility(View.GONE);
                // Tag positions are taken as indexes into historyWords, which is newest first. A
                // history tap is not saved again, unlike hot-word and suggestion taps.
                keyword = historyWords.get(position);
                tvSearchKeyword2.setText(keyword);
                scrollToTop();
                refreshList();
            }
        });

        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The right pane scrolls even when the tapped group is already selected; only the
                // highlight update is skipped.
                gridManager.scrollToPositionWithOffset(position, 0);
                if (position == selectedCategoryIndex) return;
                // Exactly one group carries the check flag, and the left-pane adapter uses it for
                // color and bold text.
                for (int i = 0; i < filterCategories.size(); i++) {
                    filterCategories.get(i).setCheck(false);
                }
                selectedCategoryIndex = position;
                filterCategories.get(position).setCheck(true);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        selectedAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each chip removes from the committed groups and selected list of the current
                // pair. Site five has only one pair.
                if (SITE_ONE.equals(siteType)) {
                    if (styleMode) {
                        removeFilterItem(styleOneFilters, styleOneSelected, position);
                    } else {
                        removeFilterItem(siteOneFilters, siteOneSelected, position);
                    }
                } else if (SITE_TWO.equals(siteType)) {
                    if (styleMode) {
                        removeFilterItem(styleTwoFilters, styleTwoSelected, position);
                    } else {
                        removeFilterItem(siteTwoFilters, siteTwoSelected, position);
                    }
                } else if (SITE_THREE.equals(siteType)) {
                    if (styleMode) {
                        removeFilterItem(styleThreeFilters, styleThreeSelected, position);
                    } else {
                        removeFilterItem(siteThreeFilters, siteThreeSelected, position);
                    }
                } else if (SITE_FOUR.equals(siteType)) {
                    if (styleMode) {
                        removeFilterItem(styleFourFilters, styleFourSelected, position);
                    } else {
                        removeFilterItem(siteFourFilters, siteFourSelected, position);
                    }
                } else if (SITE_FIVE.equals(siteType)) {
                    removeFilterItem(siteFiveFilters, siteFiveSelected, position);
                }
            }
        });

        styleAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Style mode opens the picture view for the site; lookbook mode opens the detail
                // view. Both take the pop id of the tapped item.
                if (styleMode) {
                    AppUtils.openStylePicture(activity, siteType, magazineItems.get(position).getPop_id());
                } else {
                    AppUtils.openLookBookDetail(activity, magazineItems.get(position).getPop_id());
                }

            }
        });

        associateAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A suggestion tap runs the same search as the keyboard action, and also stores
                // the word in history.
                AppUtils.hideKeyboard(activity);
                rlSearchAll.setVisibility(View.GONE);
                keyword = associateWords.get(position).getKeyword();
                tvSearchKeyword2.setText(keyword);
                saveSearchHistory(keyword);
                scrollToTop();
                refreshList();
            }
        });

        hotAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A hot-word tap runs the same steps as a suggestion tap.
                AppUtils.hideKeyboard(activity);
                rlSearchAll.setVisibility(View.GONE);
                keyword = hotWords.get(position).getKeyword();
                tvSearchKeyword2.setText(keyword);
                saveSearchHistory(keyword);
                scrollToTop();
                refreshList();
            }
        });
    }

    private void scrollToTop() {
        // The list sits inside this scroll view, so scrolling it to the top shows the first items
        // after a reload.
        scrollview.scrollTo(0, 0);
    }

    /**
     * Called from a chip tap. It unchecks the matching label in the committed groups (id and name
     * must both match, and the label must be checked), removes the chip, hides the row when no
     * chip is left, and reloads from page one.
     */
    private void removeFilterItem(List<MagazineFilterCategoryBean> filters, List<FilterCategoryDetailBean> selected, int position) {
        for (int i = 0; i < filters.size(); i++) {
            for (int j = 0; j < filters.get(i).getItems().size(); j++) {
                if (filters.get(i).getItems().get(j).isCheck() && filters.get(i).getItems().get(j).getId().equals(selected.get(position).getId())
                        && filters.get(i).getItems().get(j).getName().equals(selected.get(position).getName())) {
                    filters.get(i).getItems().get(j).setCheck(false);
                }
                // A label whose id and name match the preselected bean sets selectedBean to null.
                if (selectedBean != null
                        && filters.get(i).getItems().get(j).getId().equals(selectedBean.getId())
                        && filters.get(i).getItems().get(j).getName().equals(selectedBean.getName())) {
                    selectedBean = null;
                } else {
                    keyword = "";
                }
            }
        }
        // Removes by position, so the chip index must still match the list. The chip adapter is
        // bound to this same selected list.
        selected.remove(position);
        selectedAdapter.setItems(selected);
        // An empty selection hides the chip row. This also changes the list's top margin on the
        // next request.
        if (selected.size() <= 0) {
            rlFilter2.setVisibility(View.GONE);
        }
        scrollToTop();
        // The reload rebuilds the query from the selected list, which has just lost the chip.
        refreshList();
    }

    /**
     * Makes search the only occurrence in the history and caps the list so it holds at most 10
     * after the add: a full list of 10 drops index 9, then gains search, giving 10 again. The
     * list is kept newest first, search goes to the front, and the result is written through
     * oldest first. Null or empty input saves nothing but still redraws the tag view.
     */
    private void saveSearchHistory(String search) {
        if (search != null && search.length() > 0) {
            if (historyWords.size() > 0) {
                for (int i = 0; i < historyWords.size(); i++) {
                    if (search.equals(historyWords.get(i))) {
                        historyWords.remove(i);
                    }
                }
            }
            if (historyWords.size() >= 10) {
                historyWords.remove(9);
            }
            // For history [b, a] and search "c": reversing gives [a, b], appending gives [a, b,
            // c], "a,b,c" is written, and reversing again gives [c, b, a], newest first.
            reverseHistoryOrder();
            historyWords.add(search);
            persistHistory();
            reverseHistoryOrder();
        }
        // The tag view is redrawn even when nothing was saved.
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Reverses historyWords in place through a temporary copy, so the field keeps the same list
     * object. For [a, b, c] the result is [c, b, a]. An empty list stays empty.
     */
    private void reverseHistoryOrder() {
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(historyWords);
        historyWords.clear();
        if (temp.size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                historyWords.add(temp.get(temp.size() - i - 1));
            }
        }
    }

    /**
     * Writes historyWords joined by commas in their current order. saveSearchHistory calls it
     * while the list is oldest first, so the stored string is oldest first.
     */
    private void persistHistory() {
        String history = "";
        if (historyWords != null && historyWords.size() > 0) {
            for (int i = 0; i < historyWords.size(); i++) {
                if (i == 0) {
                    history = historyWords.get(i);
                } else {
                    history = history + "," + historyWords.get(i);
                }
            }
            // commit writes synchronously, so the history is stored before the method returns.
            prefsEditor.putString("lookbook_history", history).commit();
        } else {
            // An empty history deletes the key and hides the history section. The empty-history
            // hint is shown only in lookbook mode.
            prefsEditor.remove("lookbook_history").commit();
            rlHistory.setVisibility(View.GONE);
            if (styleMode) {
                rlNoSearchHistory.setVisibility(View.GONE);
            } else {
                rlNoSearchHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView() {
        // Hot words exist only for site one. The copy on MyApplication is reused when it has
        // entries, so the request runs only on an empty or missing cache.
        if (SITE_ONE.equals(siteType)) {
            rlHotTop.setVisibility(View.VISIBLE);
            if (MyApplication.hotWords != null && MyApplication.hotWords.size() > 0) {
                hotWords.clear();
                hotWords.addAll(MyApplication.hotWords);
                hotAdapter.notifyDataSetChanged();
            } else {
                requestHotWords();
            }
        }

        // Style mode loads labels from the style endpoint; lookbook mode loads filter groups from
        // the lookbook endpoint. Either one stores the result in a static cache on MyApplication
        // that the panel reads.
        if (styleMode) {
            requestStyleLabels(siteType);
        } else {
            requestFilterData(siteType);
        }
    }

    /**
     * Posts the typed text as "keyword" to the same path as the hot words. The body decides
     * whether the server returns suggestions or hot words.
     */
    private void requestAssociateWords(String keyword) {
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", keyword);
        httpRequestBean.setUrl(API_HOST + "style/hotThinkSearch/");
        httpRequestBean.setRequetboby(map);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        associateResult = gson.fromJson(json, HotWordAllBean.class);
                        // Only code "0" with data replaces the list. Any other reply, a failed
                        // call or a parse exception keeps the previous suggestions.
                        if ("0".equals(associateResult.getCode()) && associateResult.getData() != null) {
                            associateWords.clear();
                            associateWords.addAll(associateResult.getData());
                            associateAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Sends no body to the shared path, so it gets the general hot-word list.
     */
    private void requestHotWords() {
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl(API_HOST + "style/hotThinkSearch/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        hotWordResult = gson.fromJson(json, HotWordAllBean.class);
                        if ("0".equals(hotWordResult.getCode()) && hotWordResult.getData() != null) {
                            // Keeps the result on MyApplication, so later opens of site one reuse
                            // it without a request.
                            MyApplication.hotWords = new LinkedList<>();
                            MyApplication.hotWords.addAll(hotWordResult.getData());
                            hotWords.clear();
                            hotWords.addAll(hotWordResult.getData());
                            hotAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the site to the lookbook filter endpoint. On code "0" it replaces the static cache for
     * that site, and it rebuilds the panel if the panel is open.
     */
    private void requestFilterData(final String siteType) {
        HashMap<String, String> map = new HashMap<>();
        HttpRequestBean requestBean = new HttpRequestBean();
        map.put("site", siteType);
        requestBean.setRequetboby(map);
        requestBean.setUrl(API_HOST + "lookbook/filter/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        filterResult = gson.fromJson(json, MagazineFilterAllBean.class);
                        // A null data list would make addAll throw; the catch below then skips the
                        // panel rebuild.
                        if ("0".equals(filterResult.getCode())) {
                            // Lookbook filters are cached application-wide per site, site1LookbookListFilters to site5…
                            // for sites one to five. A code other than "0" leaves the previous
                            // cache as it was.
                            if (SITE_ONE.equals(siteType)) {
                                MyApplication.site1LookbookListFilters = new LinkedList<>();
                                MyApplication.site1LookbookListFilters.addAll(filterResult.getData());
                            } else if (SITE_TWO.equals(siteType)) {
                                MyApplication.site2LookbookListFilters = new LinkedList<>();
                                MyApplication.site2LookbookListFilters.addAll(filterResult.getData());
                            } else if (SITE_THREE.equals(siteType)) {
                                MyApplication.site3LookbookListFilters = new LinkedList<>();
                                MyApplication.site3LookbookListFilters.addAll(filterResult.getData());
                            } else if (SITE_FOUR.equals(siteType)) {
                                MyApplication.site4LookbookListFilters = new LinkedList<>();
                                MyApplication.site4LookbookListFilters.addAll(filterResult.getData());
                            } else if (SITE_FIVE.equals(siteType)) {
                                MyApplication.site5LookbookListFilters = new LinkedList<>();
                                MyApplication.site5LookbookListFilters.addAll(filterResult.getData());
                            }

                            // If the panel is closed, the cache is simply read the next time
                            // populateFilterPanel runs.
                            if (llFilterAll.getVisibility() == View.VISIBLE) {
                                //用户已经打开筛选面板
                                populateFilterPanel();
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
     * Posts the site to the style-label endpoint and stores result.getData().getFilters() in the
     * cache for that site. When a preselected bean came in, it also builds the committed groups
     * from the new cache and checks the labels that match the seeded selections.
     */
    private void requestStyleLabels(final String site) {
        HashMap<String, String> map = new HashMap<>();
        HttpRequestBean requestBean = new HttpRequestBean();
        map.put("site", site);
        requestBean.setRequetboby(map);
        requestBean.setUrl(API_HOST + "style/getStyleLabels/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        StyleFilterAllBean result = gson.fromJson(json, StyleFilterAllBean.class);
                        if ("0".equals(result.getCode())) {
                            // Style-mode labels are cached application-wide per site: site1StyleLabels, site4StyleLabels,
                            // site2StyleLabels, and otherSiteStyleLabels for any other site.
                            // Reset and the filter panel reload from these caches.
                            if (SITE_ONE.equals(site)) {
                                MyApplication.site1StyleLabels = new LinkedList<>();
                                MyApplication.site1StyleLabels.addAll(result.getData().getFilters());
                            } else if (SITE_FOUR.equals(site)) {
                                MyApplication.site4StyleLabels = new LinkedList<>();
                                MyApplication.site4StyleLabels.addAll(result.getData().getFilters());
                            } else if (SITE_TWO.equals(site)) {
                                MyApplication.site2StyleLabels = new LinkedList<>();
                                MyApplication.site2StyleLabels.addAll(result.getData().getFilters());
                            } else {
                                MyApplication.otherSiteStyleLabels = new LinkedList<>();
                                MyApplication.otherSiteStyleLabels.addAll(result.getData().getFilters());
                            }
                            // Matching needs equal id and equal name. Each match sets the label's
                            // check flag, so the panel opens with that label ticked, and sets
                            // selectedBean to null.
                            if (selectedBean != null && !TextUtils.isEmpty(selectedBean.getId())) {
                                if ("4".equals(site)) {
                                    // Site four builds its committed groups from site4StyleLabels,
                                    // the cache just filled.
                                    styleFourFilters = AppUtils.deepCopyList(MyApplication.site4StyleLabels);
                                    for (int x = 0; x < styleFourSelected.size(); x++) {
                                        for (int i = 0; i < styleFourFilters.size(); i++) {
                                            for (int j = 0; j < styleFourFilters.get(i).getItems().size(); j++) {
                                                if (styleFourSelected.get(x).getId().equals(styleFourFilters.get(i).getItems().get(j).getId())
                                                        && styleFourSelected.get(x).getName().equals(styleFourFilters.get(i).getItems().get(j).getName())) {
                                                    styleFourFilters.get(i).getItems().get(j).setCheck(true);
                                                    selectedBean = null;
                                                }
                                            }
                                        }
                                    }
                                } else if ("1".equals(site)) {
                                    styleOneFilters = AppUtils.deepCopyList(MyApplication.site1StyleLabels);
                                    for (int x = 0; x < styleOneSelected.size(); x++) {
                                        for (int i = 0; i < styleOneFilters.size(); i++) {
                                            for (int j = 0; j < styleOneFilters.get(i).getItems().size(); j++) {
                                                if (styleOneSelected.get(x).getId().equals(styleOneFilters.get(i).getItems().get(j).getId())
                                                        && styleOneSelected.get(x).getName().equals(styleOneFilters.get(i).getItems().get(j).getName())) {
                                                    styleOneFilters.get(i).getItems().get(j).setCheck(true);
                                                    selectedBean = null;
                                                }
                                            }
                                        }
                                    }
                                } else if ("2".equals(site)) {
                                    styleTwoFilters = AppUtils.deepCopyList(MyApplication.site2StyleLabels);
                                    for (int x = 0; x < styleTwoSelected.size(); x++) {
                                        for (int i = 0; i < styleTwoFilters.size(); i++) {
                                            for (int j = 0; j < styleTwoFilters.get(i).getItems().size(); j++) {
                                                if (styleTwoSelected.get(x).getId().equals(styleTwoFilters.get(i).getItems().get(j).getId())
                                                        && styleTwoSelected.get(x).getName().equals(styleTwoFilters.get(i).getItems().get(j).getName())) {
                                                    styleTwoFilters.get(i).getItems().get(j).setCheck(true);
                                                    selectedBean = null;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Any site other than 1, 2 and 4 goes through the style-three
                                    // lists and otherSiteStyleLabels.
                                    styleThreeFilters = AppUtils.deepCopyList(MyApplication.otherSiteStyleLabels);
                                    for (int x = 0; x < styleThreeSelected.size(); x++) {
                                        for (int i = 0; i < styleThreeFilters.size(); i++) {
                                            for (int j = 0; j < styleThreeFilters.get(i).getItems().size(); j++) {
                                                if (styleThreeSelected.get(x).getId().equals(styleThreeFilters.get(i).getItems().get(j).getId())
                                                        && styleThreeSelected.get(x).getName().equals(styleThreeFilters.get(i).getItems().get(j).getName())) {
                                                    styleThreeFilters.get(i).getItems().get(j).setCheck(true);
                                                    selectedBean = null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (llFilterAll.getVisibility() == View.VISIBLE) {
                                //用户已经打开筛选面板
                                populateFilterPanel();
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
     * Builds the form fields for the current site and mode from the committed selection, picks one
     * of five endpoints, and posts it. The callback merges or replaces items, sets paging and
     * login state, or shows the empty view. The margin update at the end runs as soon as the
     * request is sent.
     */
    private void requestMagazineList() {
        // Hides any earlier empty view before the request, so a retry does not keep the old
        // message on screen.
        rlNodata.setVisibility(View.GONE);


        // On a first page with a footer in place, the footer is taken off and the adapter rebound
        // before new items arrive.
        if (pageNumber == 1 && footerAdded && magazineItems.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            styleAdapter.setItems(magazineItems);
        }

        HttpRequestBean requestBean = new HttpRequestBean();
        HashMap<String, String> map = new HashMap<>();


        // Site one style mode: collectStyleIds fills the short-key buffers, which go out under the
        // same keys, each id ending with its comma, for example sex "2,5,".
        if (SITE_ONE.equals(siteType) && styleMode) {
            collectStyleIds(styleOneSelected);
            map.put("site", siteType);
            map.put("key", keyword);
            map.put("page", pageNumber + "");
            map.put("sex", sexIds.toString());
            map.put("ind", industryIds.toString());
            map.put("column", columnIds.toString());
            map.put("sea", seasonSearchIds.toString());
            map.put("cate", cateIds.toString());
            map.put("style", styleSearchIds.toString());
            map.put("region", regionSearchIds.toString());
            map.put("shap", shapeIds.toString());
            map.put("spe", specIds.toString());
            map.put("tech", techIds.toString());
            map.put("pat", patternIds.toString());
            map.put("fab", fabricIds.toString());
            map.put("acc", accessoryIds.toString());
            // The version from the previous response is sent back only when the client has one.
            if (!TextUtils.isEmpty(lastSolrVersion)) {
                map.put("last_solr_version", lastSolrVersion);
            }
            requestBean.setUrl(API_HOST + "style/lists/");
        } else if ("4".equals(siteType) && styleMode) {
            collectCategoryIds(styleFourSelected);
            map.put("site", siteType);
            map.put("key", keyword);
            // substring leaves the buffer itself untouched; collectCategoryIds clears it before
            // the next request anyway.
            if (catFilterIds.length() == 0) {
                map.put("cat", catFilterIds.toString());
            } else {
                map.put("cat", catFilterIds.toString().substring(0, catFilterIds.toString().length() - 1));
            }
            if (brandFilterIds.length() == 0) {
                map.put("brand", brandFilterIds.toString());
            } else {
                map.put("brand", brandFilterIds.toString().substring(0, brandFilterIds.toString().length() - 1));
            }
            // Selection names that are neither brand nor cat replace the typed keyword. With none,
            // the typed keyword is used. This second put overwrites the "key" put above.
            String requestKey = keyword;
            if (keywordText.length() != 0) {
                requestKey = keywordText.toString();
            }
            map.put("key", requestKey);
            map.put("page", pageNumber + "");
            map.put("page_size", "30");
            requestBean.setUrl(API_HOST + "style/dlists/");
        } else if (SITE_THREE.equals(siteType) && styleMode) {
            collectSiteThreeIds(styleThreeSelected);
            map.put("site", siteType);
            map.put("page", pageNumber + "");
            map.put("page_size", "30");
            map.put("gen", sexIds.toString());
            map.put("mar", industryIds.toString());
            map.put("column", columnIds.toString());
            map.put("sea", seasonSearchIds.toString());
            map.put("cat", cateIds.toString());
            map.put("sty", styleSearchIds.toString());
            map.put("reg", regionSearchIds.toString());
            map.put("type", shapeIds.toString());
            map.put("bra", specIds.toString());
            requestBean.setUrl(API_HOST + "style/slists/");
        } else if (SITE_TWO.equals(siteType) && styleMode) {
            collectSiteTwoIds(styleTwoSelected);
            map.put("site", siteType);
            map.put("page", pageNumber + "");
            map.put("page_size", "30");
            map.put("bra", sexIds.toString());
            map.put("gen", industryIds.toString());
            map.put("way", columnIds.toString());
            map.put("sty", seasonSearchIds.toString());
            // deleteCharAt changes the buffer itself, but collectSiteTwoIds clears it at the start
            // of the next request, so the comma is never cut twice.
            if (cateIds.length() == 0) {
                map.put("column", cateIds.toString());
            } else {
                map.put("column", cateIds.deleteCharAt(cateIds.length() - 1).toString());
            }
            map.put("sea", styleSearchIds.toString());
            map.put("reg", regionSearchIds.toString());
            map.put("shap", shapeIds.toString());
            if (specIds.length() == 0) {
                map.put("source", specIds.toString());
            } else {
                map.put("source", specIds.deleteCharAt(specIds.length() - 1).toString());
            }
            if (techIds.length() == 0) {
                map.put("specs", techIds.toString());
            } else {
                map.put("specs", techIds.deleteCharAt(techIds.length() - 1).toString());
            }
            requestBean.setUrl(API_HOST + "style/blists/");
        } else {
            if (SITE_ONE.equals(siteType)) {
                collectStyleIds(siteOneSelected);
            } else if (SITE_TWO.equals(siteType)) {
                collectStyleIds(siteTwoSelected);
            } else if (SITE_THREE.equals(siteType)) {
                collectStyleIds(siteThreeSelected);
            } else if (SITE_FOUR.equals(siteType)) {
                collectStyleIds(siteFourSelected);
            } else if (SITE_FIVE.equals(siteType)) {
                collectStyleIds(siteFiveSelected);
            }
            map.put("site", siteType);
            map.put("key", keyword);
            map.put("page", pageNumber + "");
            map.put("style", styleIds.toString());
            map.put("season", seasonIds.toString());
            map.put("region", regionIds.toString());
            map.put("gender", genderIds.toString());
            map.put("brand", brandIds.toString());
            map.put("material", materialIds.toString());
            map.put("category", categoryIds.toString());
            requestBean.setUrl(API_HOST + "lookbook/plist/");
        }
        // The same map is sent as the request body whichever branch built it.
        requestBean.setRequetboby(map);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                hideLoadingDialog();
                try {
                    // Finishes whichever gesture started the request, refresh first. A request
                    // started by refreshList has neither running, so only the dialog is hidden.
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        // The code is read with JSONObject before the full Gson parse, so replies
                        // such as "3006" are handled without mapping into MagazineListAllBean. A
                        // reply without "code" throws and lands in the catch.
                        JSONObject jsonObject = new JSONObject(json);
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            Gson gson = new Gson();
                            magazineListResult = gson.fromJson(json, MagazineListAllBean.class);
                            if ("0".equals(magazineListResult.getCode())) {
                                // Only a non-empty list counts as data. An empty list on a later
                                // page does nothing, so pageNumber keeps its increased value.
                                if (magazineListResult.getData() != null && magazineListResult.getData().getList().size() > 0) {
                                    int total = magazineListResult.getData().getTotal();
                                    lastSolrVersion = magazineListResult.getData().getLast_solr_version();
                                    // Pages of 30: a total of 61 gives 61 % 30 = 1, so 61 / 30 + 1
                                    // = 3 pages; a total of 60 gives exactly 2.
                                    totalPages = total % 30 > 0 ? total / 30 + 1 : (total / 30);
                                    // Page one replaces the items and later pages append, so a
                                    // refresh drops the pages loaded earlier.
                                    if (1 == pageNumber) {
                                        magazineItems.clear();
                                    }
                                    magazineItems.addAll(magazineListResult.getData().getList());
                                    rlNodata.setVisibility(View.GONE);

                                    // Any reply with items sets the VIP state and the success
                                    // footer text, whatever user type is stored.
                                    updateLoginState(true);
                                    if (pageNumber >= totalPages) {
                                        int state = loginState;
                                    }
                                    styleAdapter.notifyDataSetChanged();
                                } else {
                                    //page=1,无数据
                                    if (pageNumber == 1) {
                                        //重新筛选，无数据
                                        showEmptyState(true);
                                    }
                                }
                            } else if ("1".equals(magazineListResult.getCode()) && "无数据".equals(magazineListResult.getMsg())) {
                                //code=1返回，无数据
                                if (pageNumber == 1) {
                                    // A "no data" reply on a later page leaves the items and
                                    // pageNumber as they are.
                                    showEmptyState(true);
                                }
                            } else {
                                //其他情况，错误处理
                                ToastUtil.showCenterToast(activity, magazineListResult.getMsg());
                                // Other codes with a parsed body show the server message and the
                                // network hint with the retry icon. showEmptyState steps
                                // pageNumber back on later pages.
                                showEmptyState(false);
                            }
                        } else if (code.equals("3006")) {
                            updateLoginState(false);
                        } else if ("1".equals(code)) {
                            // An outer code "1" is treated as no content: the no-data hint with no
                            // retry icon on page one, or a page step-back on later pages.
                            showEmptyState(true);
                        } else {
                            showEmptyState(false);
                        }
                    } else {
                        // A failed call shows the network hint with the retry icon on page one, or
                        // steps the page back on later pages.
                        showEmptyState(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Pulls the list up by 10dp under the chip row and by 5dp without it. This runs right
        // after the request is sent, using the row's visibility at that moment.
        listLayoutParams = (RelativeLayout.LayoutParams) recyclerview.getLayoutParams();
        if (rlFilter2.getVisibility() == View.VISIBLE) {
            listLayoutParams.setMargins(0, AppUtils.dpToPx(activity, -10), 0, 0);
        } else {
            listLayoutParams.setMargins(0, AppUtils.dpToPx(activity, -5), 0, 0);
        }
        recyclerview.setLayoutParams(listLayoutParams);
    }

    /**
     * Clears all twenty short-key and long-key buffers, then adds each selection's id plus a comma
     * to the buffer for its key. Items with a null or unknown key are skipped. The three site-four
     * buffers are not touched.
     */
    private void collectStyleIds(List<FilterCategoryDetailBean> list) {
        styleIds.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        genderIds.setLength(0);
        brandIds.setLength(0);
        materialIds.setLength(0);
        categoryIds.setLength(0);
        sexIds.setLength(0);
        industryIds.setLength(0);
        columnIds.setLength(0);
        seasonSearchIds.setLength(0);
        cateIds.setLength(0);
        styleSearchIds.setLength(0);
        regionSearchIds.setLength(0);
        shapeIds.setLength(0);
        specIds.setLength(0);
        techIds.setLength(0);
        patternIds.setLength(0);
        fabricIds.setLength(0);
        accessoryIds.setLength(0);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // This first chain fills the long-key buffers that lookbook mode sends.
                if ("style".equals(list.get(i).getKey())) {
                    styleIds.append(list.get(i).getId() + ",");
                } else if ("season".equals(list.get(i).getKey())) {
                    seasonIds.append(list.get(i).getId() + ",");
                } else if ("region".equals(list.get(i).getKey())) {
                    regionIds.append(list.get(i).getId() + ",");
                } else if ("gender".equals(list.get(i).getKey())) {
                    genderIds.append(list.get(i).getId() + ",");
                } else if ("brand".equals(list.get(i).getKey())) {
                    brandIds.append(list.get(i).getId() + ",");
                } else if ("material".equals(list.get(i).getKey())) {
                    materialIds.append(list.get(i).getId() + ",");
                } else if ("category".equals(list.get(i).getKey())) {
                    categoryIds.append(list.get(i).getId() + ",");
                }
                // A separate chain, not an else, so "style" and "region" fill both chains: [style
                // 4, season 9] gives styleIds "4,", seasonIds "9," and styleSearchIds "4,".
                if ("sex".equals(list.get(i).getKey())) {
                    sexIds.append(list.get(i).getId() + ",");
                } else if ("ind".equals(list.get(i).getKey())) {
                    industryIds.append(list.get(i).getId() + ",");
                } else if ("column".equals(list.get(i).getKey())) {
                    columnIds.append(list.get(i).getId() + ",");
                } else if ("sea".equals(list.get(i).getKey())) {
                    seasonSearchIds.append(list.get(i).getId() + ",");
                } else if ("cate".equals(list.get(i).getKey())) {
                    cateIds.append(list.get(i).getId() + ",");
                } else if ("style".equals(list.get(i).getKey())) {
                    styleSearchIds.append(list.get(i).getId() + ",");
                } else if ("region".equals(list.get(i).getKey())) {
                    regionSearchIds.append(list.get(i).getId() + ",");
                } else if ("shap".equals(list.get(i).getKey())) {
                    shapeIds.append(list.get(i).getId() + ",");
                } else if ("spe".equals(list.get(i).getKey())) {
                    specIds.append(list.get(i).getId() + ",");
                } else if ("tech".equals(list.get(i).getKey())) {
                    techIds.append(list.get(i).getId() + ",");
                } else if ("pat".equals(list.get(i).getKey())) {
                    patternIds.append(list.get(i).getId() + ",");
                } else if ("fab".equals(list.get(i).getKey())) {
                    fabricIds.append(list.get(i).getId() + ",");
                } else if ("acc".equals(list.get(i).getKey())) {
                    accessoryIds.append(list.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Site-four style collector. brand and cat ids go to their own buffers with a trailing comma,
     * and every other selection adds its name to keywordText. [brand 7, cat 3, name "X"] gives
     * brand "7,", cat "3," and keywordText "X".
     */
    private void collectCategoryIds(List<FilterCategoryDetailBean> list) {
        keywordText.setLength(0);
        brandFilterIds.setLength(0);
        catFilterIds.setLength(0);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if ("brand".equals(list.get(i).getKey())) {
                    brandFilterIds.append(list.get(i).getId() + ",");
                } else if ("cat".equals(list.get(i).getKey())) {
                    catFilterIds.append(list.get(i).getId() + ",");
                } else {
                    // Names are joined with no separator, so two keyword selections "A" and "B"
                    // are sent as "AB".
                    keywordText.append(list.get(i).getName());
                }
            }
        }
    }

    /**
     * Site-three style collector. It clears the thirteen short-key buffers and stores ids under
     * the panel keys gen, mar, column, sea, cat, sty, reg, type and bra. requestMagazineList sends
     * them back under those same keys.
     */
    private void collectSiteThreeIds(List<FilterCategoryDetailBean> list) {
        sexIds.setLength(0);
        industryIds.setLength(0);
        columnIds.setLength(0);
        seasonSearchIds.setLength(0);
        cateIds.setLength(0);
        styleSearchIds.setLength(0);
        regionSearchIds.setLength(0);
        shapeIds.setLength(0);
        specIds.setLength(0);
        techIds.setLength(0);
        patternIds.setLength(0);
        fabricIds.setLength(0);
        accessoryIds.setLength(0);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // The buffer names do not match the keys: "gen" ids go into sexIds and "mar" ids
                // into industryIds, and requestMagazineList reads them from there.
                if ("gen".equals(list.get(i).getKey())) {
                    sexIds.append(list.get(i).getId() + ",");
                } else if ("mar".equals(list.get(i).getKey())) {
                    industryIds.append(list.get(i).getId() + ",");
                } else if ("column".equals(list.get(i).getKey())) {
                    columnIds.append(list.get(i).getId() + ",");
                } else if ("sea".equals(list.get(i).getKey())) {
                    seasonSearchIds.append(list.get(i).getId() + ",");
                } else if ("cat".equals(list.get(i).getKey())) {
                    cateIds.append(list.get(i).getId() + ",");
                } else if ("sty".equals(list.get(i).getKey())) {
                    styleSearchIds.append(list.get(i).getId() + ",");
                } else if ("reg".equals(list.get(i).getKey())) {
                    regionSearchIds.append(list.get(i).getId() + ",");
                } else if ("type".equals(list.get(i).getKey())) {
                    shapeIds.append(list.get(i).getId() + ",");
                } else if ("bra".equals(list.get(i).getKey())) {
                    specIds.append(list.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Site-two style collector. Same buffers and layout as the site-three one, but with the keys
     * bra, gen, way, sty, column, sea, reg, shap, source and specs.
     */
    private void collectSiteTwoIds(List<FilterCategoryDetailBean> list) {
        sexIds.setLength(0);
        industryIds.setLength(0);
        columnIds.setLength(0);
        seasonSearchIds.setLength(0);
        cateIds.setLength(0);
        styleSearchIds.setLength(0);
        regionSearchIds.setLength(0);
        shapeIds.setLength(0);
        specIds.setLength(0);
        techIds.setLength(0);
        patternIds.setLength(0);
        fabricIds.setLength(0);
        accessoryIds.setLength(0);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Again the buffer names do not match the keys: "bra" ids go to sexIds, "column"
                // ids to cateIds and "sea" ids to styleSearchIds. requestMagazineList sends each
                // under its panel key.
                if ("bra".equals(list.get(i).getKey())) {
                    sexIds.append(list.get(i).getId() + ",");
                } else if ("gen".equals(list.get(i).getKey())) {
                    industryIds.append(list.get(i).getId() + ",");
                } else if ("way".equals(list.get(i).getKey())) {
                    columnIds.append(list.get(i).getId() + ",");
                } else if ("sty".equals(list.get(i).getKey())) {
                    seasonSearchIds.append(list.get(i).getId() + ",");
                } else if ("column".equals(list.get(i).getKey())) {
                    cateIds.append(list.get(i).getId() + ",");
                } else if ("sea".equals(list.get(i).getKey())) {
                    styleSearchIds.append(list.get(i).getId() + ",");
                } else if ("reg".equals(list.get(i).getKey())) {
                    regionSearchIds.append(list.get(i).getId() + ",");
                } else if ("shap".equals(list.get(i).getKey())) {
                    shapeIds.append(list.get(i).getId() + ",");
                } else if ("source".equals(list.get(i).getKey())) {
                    specIds.append(list.get(i).getId() + ",");
                } else if ("specs".equals(list.get(i).getKey())) {
                    techIds.append(list.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Handles an empty or failed page. A later page only steps pageNumber back. Page one clears
     * the grid and shows the empty view, with the retry icon only for network-type failures
     * (noContent false).
     */
    private void showEmptyState(boolean noContent) {
        hideLoadingDialog();
        // Stepping back makes the next load-more ask for the failed page again: a failure on page
        // 3 leaves pageNumber at 2.
        if (pageNumber > 1) {
            pageNumber--;
        } else {
            magazineItems.clear();
            styleAdapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            // With noContent true a retry would return the same empty result, so the retry icon is
            // hidden.
            if (noContent) {
                tvNodataHint.setText(getString(R.string.magazine_list_no_data_hint));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One handler for every click bound below, split by view id.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_delete_keyword, R.id.tv_cancel_search, R.id.iv_history_delete,
            R.id.iv_filter_2, R.id.iv_nodata_refresh, R.id.rl_search_2,
            R.id.rl_reset, R.id.rl_confirm, R.id.iv_camera, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back: {
                finish();
                break;
            }
            case R.id.iv_back:
                // Closing the panel this way keeps the committed lists; the panel list is rebuilt
                // from them the next time it opens.
                llFilterAll.setVisibility(View.GONE);
                break;
            case R.id.iv_camera:
                // Asks for camera and storage together. The rationale step always continues the
                // request, a grant opens CameraActivity, and a denial shows the settings dialog.
                com.yanzhenjie.permission.AndPermission.with(this)
                        .permission(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .rationale(NewStyleListActivity::resumeRationale)
                        .onGranted(this::openCamera)
                        .onDenied(this::onPermissionDenied)
                        .start();
                break;
            case R.id.iv_delete_keyword:
                // Clearing the text makes afterTextChanged hide the delete icon and the
                // suggestions.
                etRealSearchKeyword.setText("");
                break;
            case R.id.tv_cancel_search:
                AppUtils.hideKeyboard(activity);
                rlSearchAll.setVisibility(View.GONE);
                break;
            case R.id.iv_history_delete:
                // An empty list makes persistHistory delete the stored key and hide the history
                // section.
                historyWords.clear();
                tagAdapter.notifyDataSetChanged();
                persistHistory();
                break;
            case R.id.iv_filter_2:
                // The panel is rebuilt from the committed groups before it is shown, so it always
                // opens on the first group.
                populateFilterPanel();
                llFilterAll.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_search_2:
                // Passes the site and mode to SearchActivity through static MyApplication fields:
                // "1" for style mode, "2" for lookbook mode.
                MyApplication.selectedSiteType = siteType;
                if (styleMode) {
                    MyApplication.savedSiteId = "1";
                } else {
                    MyApplication.savedSiteId = "2";
                }
                if (llFilterAll.getVisibility() != View.VISIBLE) {
                    startActivity(new Intent(this, SearchActivity.class));
                }
                break;
            case R.id.iv_nodata_refresh:
                refreshList();
                break;
            case R.id.rl_reset: {
                // Reset rebuilds the committed groups from the static cache, clears the selection,
                // and reloads page one while keeping the panel open. Sites two and four in style
                // mode keep some selections.
                rlFilter2.setVisibility(View.GONE);
                //重置type

                if ("1".equals(siteType)) {
                    if (styleMode) {
                        styleOneFilters = AppUtils.deepCopyList(MyApplication.site1StyleLabels);
                        filterCategories = AppUtils.deepCopyList(styleOneFilters);
                        styleOneSelected.clear();
                        selectedAdapter.setItems(styleOneSelected);
                    } else {
                        siteOneFilters = AppUtils.deepCopyList(MyApplication.site1LookbookListFilters);
                        filterCategories = AppUtils.deepCopyList(siteOneFilters);
                        siteOneSelected.clear();
                        selectedAdapter.setItems(siteOneSelected);
                    }
                } else if ("2".equals(siteType)) {
                    if (styleMode) {
                        styleTwoFilters = AppUtils.deepCopyList(MyApplication.site2StyleLabels);
                        filterCategories = AppUtils.deepCopyList(styleTwoFilters);

                        // Site two style mode keeps selections keyed "source" or "specs" and drops
                        // the rest; the kept ones are shown again as chips.
                        Iterator<FilterCategoryDetailBean> iterator = styleTwoSelected.iterator();
                        while (iterator.hasNext()) {
                            FilterCategoryDetailBean next = iterator.next();
                            if ("source".equals(next.getKey()) || "specs".equals(next.getKey())) {

                            } else {
                                iterator.remove();
                            }
                        }
                        if (styleTwoSelected != null && styleTwoSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(styleTwoSelected);
                        }
                    } else {
                        siteTwoFilters = AppUtils.deepCopyList(MyApplication.site2LookbookListFilters);
                        filterCategories = AppUtils.deepCopyList(siteTwoFilters);
                        siteTwoSelected.clear();
                        selectedAdapter.setItems(siteTwoSelected);
                    }
                } else if ("3".equals(siteType)) {
                    if (styleMode) {
                        styleThreeFilters = AppUtils.deepCopyList(MyApplication.otherSiteStyleLabels);
                        filterCategories = AppUtils.deepCopyList(styleThreeFilters);
                        styleThreeSelected.clear();
                        selectedAdapter.setItems(styleThreeSelected);
                    } else {
                        siteThreeFilters = AppUtils.deepCopyList(MyApplication.site3LookbookListFilters);
                        filterCategories = AppUtils.deepCopyList(siteThreeFilters);
                        siteThreeSelected.clear();
                        selectedAdapter.setItems(siteThreeSelected);
                    }
                } else if ("4".equals(siteType)) {
                    if (styleMode) {
                        styleFourFilters = AppUtils.deepCopyList(MyApplication.site4StyleLabels);
                        filterCategories = AppUtils.deepCopyList(styleFourFilters);
                        // Site four style mode does the opposite: it drops "brand" and "cat" and
                        // keeps the rest, which collectCategoryIds turns into the request keyword.
                        Iterator<FilterCategoryDetailBean> iterator = styleFourSelected.iterator();
                        while (iterator.hasNext()) {
                            FilterCategoryDetailBean next = iterator.next();
                            if ("brand".equals(next.getKey()) || "cat".equals(next.getKey())) {
                                iterator.remove();
                            }
                        }
                        if (styleFourSelected != null && styleFourSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(styleFourSelected);
                        }
                    } else {
                        siteFourFilters = AppUtils.deepCopyList(MyApplication.site4LookbookListFilters);
                        filterCategories = AppUtils.deepCopyList(siteFourFilters);
                        siteFourSelected.clear();
                        selectedAdapter.setItems(siteFourSelected);
                    }
                } else if ("5".equals(siteType)) {
                    siteFiveFilters = AppUtils.deepCopyList(MyApplication.site5LookbookListFilters);
                    filterCategories = AppUtils.deepCopyList(siteFiveFilters);
                    siteFiveSelected.clear();
                    selectedAdapter.setItems(siteFiveSelected);
                }

                // The panel list is left on its first group, matching what populateFilterPanel
                // does when the panel opens.
                if (filterCategories != null && filterCategories.size() > 0) {
                    for (int i = 0; i < filterCategories.size(); i++) {
                        filterCategories.get(i).setCheck(false);
                    }
                    filterCategories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;
                    categoryAdapter.setItems(filterCategories);
                    filterItemAdapter.setItems(filterCategories);
                }

                scrollToTop();
                // Calls requestMagazineList directly rather than refreshList, so reset shows no
                // loading dialog.
                pageNumber = 1;
                requestMagazineList();
                break;
            }
            case R.id.rl_confirm: {

                // Returns before closing the panel when there is no working list.
                if (filterCategories == null) return;
                llFilterAll.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
                //确定
                if ("1".equals(siteType)) {
                    if (styleMode) {
                        // The panel list itself becomes the committed list, and its checked
                        // labels, walked group by group, become the selected list in that order.
                        styleOneFilters = filterCategories;
                        styleOneSelected.clear();
                        for (int i = 0; i < styleOneFilters.size(); i++) {
                            for (int j = 0; j < styleOneFilters.get(i).getItems().size(); j++) {
                                if (styleOneFilters.get(i).getItems().get(j).isCheck()) {
                                    styleOneSelected.add(styleOneFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (styleOneSelected != null && styleOneSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(styleOneSelected);
                        }
                    } else {
                        siteOneFilters = filterCategories;

                        siteOneSelected.clear();
                        for (int i = 0; i < siteOneFilters.size(); i++) {
                            for (int j = 0; j < siteOneFilters.get(i).getItems().size(); j++) {
                                if (siteOneFilters.get(i).getItems().get(j).isCheck()) {
                                    siteOneSelected.add(siteOneFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (siteOneSelected != null && siteOneSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(siteOneSelected);
                        }
                    }
                } else if ("2".equals(siteType)) {
                    if (styleMode) {
                        styleTwoFilters = filterCategories;
                        // Site two style mode keeps "source" and "specs" selections and appends
                        // the checked labels after them. A kept selection that is also checked in
                        // the panel appears twice.
                        Iterator<FilterCategoryDetailBean> iterator = styleTwoSelected.iterator();
                        while (iterator.hasNext()) {
                            FilterCategoryDetailBean next = iterator.next();
                            if ("source".equals(next.getKey()) || "specs".equals(next.getKey())) {

                            } else {
                                iterator.remove();
                            }
                        }

                        // Checked labels are appended in group then label order, so the chip order
                        // follows the panel layout.
                        for (int i = 0; i < styleTwoFilters.size(); i++) {
                            for (int j = 0; j < styleTwoFilters.get(i).getItems().size(); j++) {
                                if (styleTwoFilters.get(i).getItems().get(j).isCheck()) {
                                    styleTwoSelected.add(styleTwoFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (styleTwoSelected != null && styleTwoSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(styleTwoSelected);
                        }
                    } else {
                        siteTwoFilters = filterCategories;

                        siteTwoSelected.clear();
                        for (int i = 0; i < siteTwoFilters.size(); i++) {
                            for (int j = 0; j < siteTwoFilters.get(i).getItems().size(); j++) {
                                if (siteTwoFilters.get(i).getItems().get(j).isCheck()) {
                                    siteTwoSelected.add(siteTwoFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (siteTwoSelected != null && siteTwoSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(siteTwoSelected);
                        }
                    }
                } else if ("3".equals(siteType)) {
                    if (styleMode) {
                        styleThreeFilters = filterCategories;
                        styleThreeSelected.clear();
                        for (int i = 0; i < styleThreeFilters.size(); i++) {
                            for (int j = 0; j < styleThreeFilters.get(i).getItems().size(); j++) {
                                if (styleThreeFilters.get(i).getItems().get(j).isCheck()) {
                                    styleThreeSelected.add(styleThreeFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (styleThreeSelected != null && styleThreeSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(styleThreeSelected);
                        }
                    } else {
                        siteThreeFilters = filterCategories;

                        siteThreeSelected.clear();
                        for (int i = 0; i < siteThreeFilters.size(); i++) {
                            for (int j = 0; j < siteThreeFilters.get(i).getItems().size(); j++) {
                                if (siteThreeFilters.get(i).getItems().get(j).isCheck()) {
                                    siteThreeSelected.add(siteThreeFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (siteThreeSelected != null && siteThreeSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(siteThreeSelected);
                        }
                    }
                } else if ("4".equals(siteType)) {
                    if (styleMode) {
                        styleFourFilters = filterCategories;
                        // Site four style mode clears everything before refilling, including the
                        // keyword selections that reset keeps.
                        styleFourSelected.clear();
                        for (int i = 0; i < styleFourFilters.size(); i++) {
                            for (int j = 0; j < styleFourFilters.get(i).getItems().size(); j++) {
                                if (styleFourFilters.get(i).getItems().get(j).isCheck()) {
                                    styleFourSelected.add(styleFourFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (styleFourSelected != null && styleFourSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(styleFourSelected);
                        }
                    } else {
                        siteFourFilters = filterCategories;

                        siteFourSelected.clear();
                        for (int i = 0; i < siteFourFilters.size(); i++) {
                            for (int j = 0; j < siteFourFilters.get(i).getItems().size(); j++) {
                                if (siteFourFilters.get(i).getItems().get(j).isCheck()) {
                                    siteFourSelected.add(siteFourFilters.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (siteFourSelected != null && siteFourSelected.size() > 0) {
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedAdapter.setItems(siteFourSelected);
                        }
                    }
                } else if ("5".equals(siteType)) {
                    siteFiveFilters = filterCategories;

                    siteFiveSelected.clear();
                    for (int i = 0; i < siteFiveFilters.size(); i++) {
                        for (int j = 0; j < siteFiveFilters.get(i).getItems().size(); j++) {
                            if (siteFiveFilters.get(i).getItems().get(j).isCheck()) {
                                siteFiveSelected.add(siteFiveFilters.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (siteFiveSelected != null && siteFiveSelected.size() > 0) {
                        rlFilter2.setVisibility(View.VISIBLE);
                        selectedAdapter.setItems(siteFiveSelected);
                    }
                }
                scrollToTop();
                // refreshList shows the loading dialog and reloads from page one with the new
                // selection.
                refreshList();
                break;
            }
        }
    }

    /**
     * Rationale step of the permission library: it continues the request at once with no
     * explanation shown.
     */
    private static void resumeRationale(Context context, List data, com.yanzhenjie.permission.RequestExecutor executor) {
        executor.execute();
    }

    /**
     * Runs only after a grant; the permission list is not used.
     */
    private void openCamera(List data) {
        startActivity(new Intent(activity, CameraActivity.class));
    }

    /**
     * Both branches show the same dialog, whether or not a permission was denied for good.
     */
    private void onPermissionDenied(List data) {
        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(activity, data)) {
            showPermissionDeniedDialog();
        } else {
            //弹框提示用户手动打开
            showPermissionDeniedDialog();
        }
    }

    private void showPermissionDeniedDialog() {
        // The dialog asks the user to grant camera and storage in settings. The callback opens the
        // app's permission settings whatever isOK holds, then dismisses the dialog.
        AppUtils.showConfirmDialog(activity, "权限申请失败", "[相机权限]和[存储权限]被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！",
                "去授权", "取消", true, new AppUtils.DialogCallback() {
                    @Override
                    public void onResult(DialogInterface dialog, boolean isOK) {
                        com.yanzhenjie.permission.AndPermission.permissionSetting(activity).execute();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Builds the working list for the current pair with AppUtils.deepCopyList. It uses the
     * committed groups when they exist and have entries; otherwise it first fills them from the
     * static cache. It then highlights the first group and rebinds both panes.
     */
    private void populateFilterPanel() {

        // The same step repeats for every site and mode pair. Site one style reads
        // site1StyleLabels, sites two and four style read their own style caches, site three style
        // reads otherSiteStyleLabels, and lookbook mode reads siteNLookbookListFilters.
        if (SITE_ONE.equals(siteType)) {
            if (styleMode) {
                if (styleOneFilters != null && styleOneFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(styleOneFilters);
                } else {
                    styleOneFilters = AppUtils.deepCopyList(MyApplication.site1StyleLabels);
                    filterCategories = AppUtils.deepCopyList(styleOneFilters);
                }
            } else {
                if (siteOneFilters != null && siteOneFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(siteOneFilters);
                } else {
                    siteOneFilters = AppUtils.deepCopyList(MyApplication.site1LookbookListFilters);
                    filterCategories = AppUtils.deepCopyList(siteOneFilters);
                }
            }
        } else if (SITE_TWO.equals(siteType)) {
            if (styleMode) {
                if (styleTwoFilters != null && styleTwoFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(styleTwoFilters);
                } else {
                    styleTwoFilters = AppUtils.deepCopyList(MyApplication.site2StyleLabels);
                    filterCategories = AppUtils.deepCopyList(styleTwoFilters);
                }
            } else {
                if (siteTwoFilters != null && siteTwoFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(siteTwoFilters);
                } else {
                    siteTwoFilters = AppUtils.deepCopyList(MyApplication.site2LookbookListFilters);
                    filterCategories = AppUtils.deepCopyList(siteTwoFilters);
                }
            }
        } else if (SITE_THREE.equals(siteType)) {
            if (styleMode) {
                if (styleThreeFilters != null && styleThreeFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(styleThreeFilters);
                } else {
                    styleThreeFilters = AppUtils.deepCopyList(MyApplication.otherSiteStyleLabels);
                    filterCategories = AppUtils.deepCopyList(styleThreeFilters);
                }
            } else {
                if (siteThreeFilters != null && siteThreeFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(siteThreeFilters);
                } else {
                    siteThreeFilters = AppUtils.deepCopyList(MyApplication.site3LookbookListFilters);
                    filterCategories = AppUtils.deepCopyList(siteThreeFilters);
                }
            }
        } else if (SITE_FOUR.equals(siteType)) {
            if (styleMode) {
                if (styleFourFilters != null && styleFourFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(styleFourFilters);
                } else {
                    styleFourFilters = AppUtils.deepCopyList(MyApplication.site4StyleLabels);
                    filterCategories = AppUtils.deepCopyList(styleFourFilters);
                }
            } else {
                if (siteFourFilters != null && siteFourFilters.size() > 0) {
                    //已经筛完牌
                    filterCategories = AppUtils.deepCopyList(siteFourFilters);
                } else {
                    siteFourFilters = AppUtils.deepCopyList(MyApplication.site4LookbookListFilters);
                    filterCategories = AppUtils.deepCopyList(siteFourFilters);
                }
            }
        } else if (SITE_FIVE.equals(siteType)) {
            if (siteFiveFilters != null && siteFiveFilters.size() > 0) {
                //已经筛完牌
                filterCategories = AppUtils.deepCopyList(siteFiveFilters);
            } else {
                siteFiveFilters = AppUtils.deepCopyList(MyApplication.site5LookbookListFilters);
                filterCategories = AppUtils.deepCopyList(siteFiveFilters);
            }
        }

        // Only the first group is highlighted, and the index is reset so a tap on group 0 is
        // ignored until another group is picked.
        if (filterCategories != null && filterCategories.size() > 0) {
            for (int i = 0; i < filterCategories.size(); i++) {
                filterCategories.get(i).setCheck(false);
            }
            filterCategories.get(0).setCheck(true);
            selectedCategoryIndex = 0;
            categoryAdapter.setItems(filterCategories);
            filterItemAdapter.setItems(filterCategories);
            if (filterCategories != null && filterCategories.size() > 0) {
                rcyCategoty.scrollToPosition(0);
            }
        } else {
            // An empty working list is cleared and pushed to both panes so no old groups stay
            // visible.
            if (filterCategories != null) {
                filterCategories.clear();
                categoryAdapter.setItems(filterCategories);
                filterItemAdapter.setItems(filterCategories);
            }
        }
    }

    /**
     * Called once from initData. It shows the chip row when the seeded selection for the current
     * pair has entries, otherwise hides it, and then loads page one.
     */
    private void restoreFilterPanel() {
        if (SITE_ONE.equals(siteType)) {
            if (styleMode) {
                if (styleOneSelected != null && styleOneSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(styleOneSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            } else {
                if (siteOneSelected != null && siteOneSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(siteOneSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            }
        } else if (SITE_THREE.equals(siteType)) {
            if (styleMode) {
                if (styleThreeSelected != null && styleThreeSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(styleThreeSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            } else {
                if (siteThreeSelected != null && siteThreeSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(siteThreeSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            }
        } else if (SITE_TWO.equals(siteType)) {
            if (styleMode) {
                if (styleTwoSelected != null && styleTwoSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(styleTwoSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            } else {
                if (siteTwoSelected != null && siteTwoSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(siteTwoSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            }
        } else if (SITE_FIVE.equals(siteType)) {
            if (siteFiveSelected != null && siteFiveSelected.size() > 0) {
                //已经筛完牌
                selectedAdapter.setItems(siteFiveSelected);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter2.setVisibility(View.GONE);
            }
        } else if (SITE_FOUR.equals(siteType)) {
            if (styleMode) {
                if (styleFourSelected != null && styleFourSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(styleFourSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            } else {
                if (siteFourSelected != null && siteFourSelected.size() > 0) {
                    //已经筛完牌
                    selectedAdapter.setItems(siteFourSelected);
                    rlFilter2.setVisibility(View.VISIBLE);
                } else {
                    rlFilter2.setVisibility(View.GONE);
                }
            }
        }
        // This refreshList is the first list request of the screen. A selection seeded from the
        // "bean" extra is already in the query.
        scrollToTop();
        refreshList();
    }

    /**
     * Shows the loading dialog and loads page one. The list is cleared only when the response
     * arrives.
     */
    private void refreshList() {
        showLoadingDialog();
        pageNumber = 1;
        requestMagazineList();
    }

    /**
     * Back closes the search overlay first, then the filter panel, and only then goes to the
     * default handling. With both open, two presses are needed before the activity handles back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && rlSearchAll.getVisibility() == View.VISIBLE) {
            rlSearchAll.setVisibility(View.GONE);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && llFilterAll.getVisibility() == View.VISIBLE) {
            llFilterAll.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds a hot word's keyword into the tv view of each cell. A null item leaves the cell text
     * as it was.
     */
    class HotWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {

        public HotWordAdapter(int layoutResId, List<HotWordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotWordBean item) {
            TextView tv = holder.getView(R.id.tv);
            if (item != null) {
                tv.setText(item.getKeyword());
            }
        }
    }

    /**
     * Same binding as the hot-word adapter, one suggestion per row.
     */
    class AssociateWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {

        public AssociateWordAdapter(int layoutResId, List<HotWordBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotWordBean item) {
            TextView tv = holder.getView(R.id.tv);
            if (item != null) {
                tv.setText(item.getKeyword());
            }
        }
    }

    /**
     * Sizes each cell from the screen width, shows the title, and loads the cover through Glide.
     * Recycled views are guarded by a tag.
     */
    class StyleListAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public StyleListAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineItemBean item) {
            final RoundedImageView imageView = holder.getView(R.id.iv);
            TextView textView = holder.getView(R.id.tv_title);
            ImageView iv_show = holder.getView(R.id.iv_show);
            RelativeLayout relativeLayout = holder.getView(R.id.rv);
            // The iv_show marker takes up space in both modes but is drawn only in lookbook mode.
            if (styleMode) {
                iv_show.setVisibility(View.INVISIBLE);
            } else {
                iv_show.setVisibility(View.VISIBLE);
            }
            textView.setText(item.getTitle());
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            // Two columns subtract 38dp of padding and halve the rest; three columns subtract 48dp
            // and divide by three. For a 1080px screen at density 3 that gives (1080 - 114) / 2 =
            // 483px and (1080 - 144) / 3 = 312px.
            if ((SITE_TWO.equals(siteType) && styleMode) || (SITE_THREE.equals(siteType) && styleMode) || ("4".equals(siteType) && styleMode) || ("5".equals(siteType) && styleMode)) {
                relativeLayout.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(((Activity) context), 38)) / 2;
                imageParams.height = AppUtils.dpToPx(((Activity) context), 224);
            } else {
                relativeLayout.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(((Activity) context), 48)) / 3;
                imageParams.height = AppUtils.dpToPx(((Activity) context), 145);
            }

            // The cover URL is stored on the image view, so a late bitmap can be checked against
            // the item the view now shows.
            imageView.setTag(R.id.iv, item.getCover());
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(item.getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A recycled view now tagged with another URL ignores this bitmap, so slow
                        // loads do not show on the wrong cell.
                        if (resource != null && item.getCover().equals(imageView.getTag(R.id.iv))) {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
            } else {
                // An empty cover shows the placeholder. The tag still holds the empty URL, so a
                // late Glide result for an earlier item is ignored.
                imageView.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }

    /**
     * Chip adapter for committed selections. Each chip shows a name, and its end spacers are
     * driven by the committed selected list of the current pair.
     */
    class SelectedFilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public SelectedFilterAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView text = holder.getView(R.id.tv);
            View view1 = holder.getView(R.id.view_1);
            View view2 = holder.getView(R.id.view_2);

            text.setText(item.getName());
            // Site five has one list; sites one to four pick their style or lookbook list by
            // styleMode.
            if (SITE_ONE.equals(siteType)) {
                if (styleMode) {
                    if (styleOneSelected != null && styleOneSelected.size() > 0) {
                        // view_1 shows only when holder.getLayoutPosition() is 0, and view_2 only
                        // when it equals the last index of the committed selected list for this
                        // site and mode.
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == styleOneSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (siteOneSelected != null && siteOneSelected.size() > 0) {
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == siteOneSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (SITE_TWO.equals(siteType)) {
                if (styleMode) {
                    if (styleTwoSelected != null && styleTwoSelected.size() > 0) {
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == styleTwoSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (siteTwoSelected != null && siteTwoSelected.size() > 0) {
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == siteTwoSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (SITE_THREE.equals(siteType)) {
                if (styleMode) {
                    if (styleThreeSelected != null && styleThreeSelected.size() > 0) {
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == styleThreeSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (siteThreeSelected != null && siteThreeSelected.size() > 0) {
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == siteThreeSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (SITE_FOUR.equals(siteType)) {
                if (styleMode) {
                    if (styleFourSelected != null && styleFourSelected.size() > 0) {
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == styleFourSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (siteFourSelected != null && siteFourSelected.size() > 0) {
                        if (holder.getLayoutPosition() == 0) {
                            view1.setVisibility(View.VISIBLE);
                        } else {
                            view1.setVisibility(View.GONE);
                        }
                        if (holder.getLayoutPosition() == siteFourSelected.size() - 1) {
                            view2.setVisibility(View.VISIBLE);
                        } else {
                            view2.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (SITE_FIVE.equals(siteType)) {
                if (siteFiveSelected != null && siteFiveSelected.size() > 0) {
                    if (holder.getLayoutPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (holder.getLayoutPosition() == siteFiveSelected.size() - 1) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Left-pane row. The group with the check flag set gets the highlight color and bold text.
     */
    class CategoryTabAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {

        public CategoryTabAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineFilterCategoryBean item) {
            TextView tvCategory = holder.getView(R.id.tv_category);
            View view = holder.getView(R.id.view_line);
            tvCategory.setText(item.getName());
            if (item.isCheck()) {
                tvCategory.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvCategory.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.color_666));
                tvCategory.setTypeface(Typeface.DEFAULT);
            }

        }
    }

    /**
     * Right-pane block for one group. It shows the group name and an expand toggle when there are
     * more than six labels, and puts the labels in a non-scrolling three-column grid built on
     * every bind.
     */
    private class FilterCategoryAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {

        public FilterCategoryAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineFilterCategoryBean item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivOpen = holder.getView(R.id.iv_open);
            RecyclerView rcyLabel = holder.getView(R.id.rcy_label);
            if (item != null) {
                tvName.setText(item.getName());

                // The open flag lives on the group's first label. This adapter and
                // FilterLabelAdapter.getItemCount both read it there, so they stay in step.
                if (item.getItems() != null) {
                    if (item.getItems().size() > 6) {
                        ivOpen.setVisibility(View.VISIBLE);
                        if (item.getItems().get(0).isOpen()) {
                            ivOpen.setImageResource(R.mipmap.icon_up);
                        } else {
                            ivOpen.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }

                // The inner grid does not scroll, so the outer list scrolls the whole panel.
                GridLayoutManager manager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setOrientation(RecyclerView.VERTICAL);
                rcyLabel.setLayoutManager(manager);
                // The inner adapter gets the group's own label beans, so toggling a check flag
                // changes the working list that confirm commits.
                FilterLabelAdapter filterLabelAdapter = new FilterLabelAdapter(R.layout.item_style_list_filter_child_layout, item.getItems());
                rcyLabel.setAdapter(filterLabelAdapter);

                filterLabelAdapter.notifyDataSetChanged();

                filterLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Each tap flips the check flag; labels in a group are not exclusive.
                        if (item.getItems().get(position).isCheck()) {
                            item.getItems().get(position).setCheck(false);
                        } else {
                            item.getItems().get(position).setCheck(true);
                        }
                        filterLabelAdapter.notifyDataSetChanged();
                    }
                });

                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getItems() != null) {
                            // Flips the open flag and redraws the grid: a group of 8 labels
                            // collapsed shows 6 (two rows of three), and expanded shows all 8.
                            if (item.getItems().get(0).isOpen()) {
                                item.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                item.getItems().get(0).setOpen(true);
                                ivOpen.setImageResource(R.mipmap.icon_up);
                            }
                            filterLabelAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Label grid for one group. It caps the count at six while the group is collapsed, and draws
     * checked and unchecked labels with different backgrounds and text colors.
     */
    private class FilterLabelAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterLabelAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        public int getItemCount() {
            // collapsed groups show only the first six labels
            if (super.getItemCount() <= 6 || super.getItem(0).isOpen()) {
                // Six or fewer labels always show all of them, and no toggle is shown for them.
                return super.getItemCount();
            }
            return 6;
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            RoundedImageView ivLabelBgChecked = holder.getView(R.id.iv_checked_bg);
            RoundedImageView ivLabelBgUnchecked = holder.getView(R.id.iv_unchecked_bg);
            TextView tvLabelName = holder.getView(R.id.tv_label_name);
            if (item != null) {
                tvLabelName.setText(item.getName());
                // A checked label shows the checked background with the main color; an unchecked
                // one shows the plain background with dark text.
                if (item.isCheck()) {
                    ivLabelBgChecked.setVisibility(View.VISIBLE);
                    ivLabelBgUnchecked.setVisibility(View.GONE);
                    tvLabelName.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    ivLabelBgChecked.setVisibility(View.GONE);
                    ivLabelBgUnchecked.setVisibility(View.VISIBLE);
                    tvLabelName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

}
