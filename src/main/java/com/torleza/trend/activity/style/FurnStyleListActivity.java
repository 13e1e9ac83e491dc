/*
 * Shows a two-column grid of style items fetched page by page, with up to three tabs, a filter
 * panel for each tab, and a keyword search overlay with history, hot words and suggestions. The
 * intent's "flag" extra sets the mode: "jftk" gives three tabs and one list endpoint with six id
 * parameters, and any other value gives two tabs and another endpoint with two. Filter groups for
 * each tab are loaded once in initView into stored lists. Opening the panel deep-copies the
 * current tab's stored list into categoryList, the panel edits that copy, and confirm writes it
 * back and rebuilds the tab's selected chips. Most user actions end in reloadList, which resets
 * page to 1 and calls requestMagazineList; its callback fills magazineList and turns load-more on
 * or off from the computed page count.
 */
package com.torleza.trend.activity.style;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.search.SearchActivity;
import com.torleza.trend.adapter.TagFlowAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.FurnTagAllBean;
import com.torleza.trend.bean.HotWordAllBean;
import com.torleza.trend.bean.HotWordBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.bean.StyleFilterAllBean;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.MyGridLayoutManager;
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
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the scroll listener so that onScrolled can swap the search bar for the fixed top bar
 * once the scroll view passes scrollThreshold.
 */
public class FurnStyleListActivity extends BaseActivity implements MyScrollView2.ScrollPositionListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_magazine_search_2)
    ImageView ivMagazineSearch2;
    @BindView(R.id.rl_search_2)
    RelativeLayout rlSearch2;
    @BindView(R.id.tv_search_keyword_1)
    TextView tvSearchKeyword1;
    @BindView(R.id.tv_search_keyword_2)
    TextView tvSearchKeyword2;
    @BindView(R.id.ll_filter_all)
    LinearLayout llFilterAll;
    @BindView(R.id.tv_trend)
    TextView tvTrend;
    @BindView(R.id.iv_line_trend)
    ImageView ivLineTrend;
    @BindView(R.id.rl_trend)
    RelativeLayout rlTrend;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.iv_line_popular)
    ImageView ivLinePopular;
    @BindView(R.id.rl_popular)
    RelativeLayout rlPopular;
    @BindView(R.id.tv_rmd)
    TextView tvRmd;
    @BindView(R.id.iv_line_rmd)
    ImageView ivLineRmd;
    @BindView(R.id.rl_rmd)
    RelativeLayout rlRmd;
    @BindView(R.id.iv_filter_2)
    ImageView ivFilter2;
    @BindView(R.id.rl_title_2)
    RelativeLayout rlTitle2;
    @BindView(R.id.rl_search_all)
    RelativeLayout rlSearchAll;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.rcy_hot)
    RecyclerView rcyHot;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_back_2)
    ImageView ivTopBack2;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_scroll_top_all)
    RelativeLayout rlScrollTopAll;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_scroll_title)
    RelativeLayout rlScrollTitle;
    @BindView(R.id.ll_data)
    RelativeLayout mRlData;
    @BindView(R.id.tv_title_top_2)
    TextView tvTitleTop2;
    @BindView(R.id.scrollview)
    MyScrollView2 scrollview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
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
    @BindView(R.id.rcy_associate)
    RecyclerView rcyAssociate;
    @BindView(R.id.rl_associate)
    RelativeLayout rlAssociate;
    @BindView(R.id.iv_filter_style)
    ImageView ivFilterStyle;
    @BindView(R.id.iv_mag_arrow_2)
    ImageView ivArrow2;
    @BindView(R.id.rl_choice_style_type)
    RelativeLayout rlChoiceStyleType;
    @BindView(R.id.mRlChangeTrend)
    RelativeLayout mRlChangeTrend;
    @BindView(R.id.mRlChangePopular)
    RelativeLayout mRlChangePopular;
    @BindView(R.id.mRlChangeRmd)
    RelativeLayout mRlChangeRmd;
    @BindView(R.id.mRlTabChangeSytle)
    RelativeLayout rlTabChangeSytle;
    @BindView(R.id.mTvChangeTrend)
    TextView mTvChangeTrend;
    @BindView(R.id.mIvCheckedTrend)
    ImageView mIvCheckedTrend;
    @BindView(R.id.mTvChangePopular)
    TextView mTvChangePopular;
    @BindView(R.id.mIvCheckedPopular)
    ImageView mIvCheckedPopular;
    @BindView(R.id.mTvChangeRmd)
    TextView mTvChangeRmd;
    @BindView(R.id.mIvCheckedRmd)
    ImageView mIvCheckedRmd;
    @BindView(R.id.rl_all_confirm)
    RoundedImageView ivConfirm;

    /**
     * Tag adapter for the search history flow layout; saveSearchHistory and the history-delete
     * click notify it after they change searchHistory.
     */
    private TagFlowAdapter historyAdapter;
    private HotWordAdapter hotWordAdapter;
    private AssociateWordAdapter associateAdapter;
    private MagazineAdapter magazineAdapter;
    /**
     * categoryAdapter (left column) and categoryItemAdapter (right column) are always given the
     * same categoryList in this class, so both show the same groups; the left one only marks which
     * group is selected.
     */
    private FilterCategoryAdapter categoryAdapter;
    private FilterGroupAdapter categoryItemAdapter;
    /**
     * One adapter instance serves both chip rows, rcyFilter and rcyFilter2; its items are swapped
     * to the current tab's selected list by switchTab, removeFilterItem, reset and confirm.
     */
    private SelectedFilterAdapter filterAdapter;

    /**
     * True when the activity was started with the "search" extra; in that state the cancel button
     * finishes the activity, and every search action clears it.
     */
    private boolean isSearchMode = false;
    /**
     * Mirrors the last onScrolled result; restoreScrollPosition reads it to decide whether to
     * scroll back.
     */
    private boolean isScrollTopVisible = false;
    private String site = "";  //用于检测跳转进来下一界面带的site
    /**
     * Last keyword taken from the editor, history, a hot word or a suggestion; it is shown in both
     * search labels.
     */
    private String keyword = "";
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Keywords, at most ten after saveSearchHistory, stored as one comma-joined string by
     * persistSearchHistory.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * Last parsed response of the suggestion request; only its data list is copied into
     * associateWords.
     */
    private HotWordAllBean hotWordAll = new HotWordAllBean();
    private List<HotWordBean> hotWords = new ArrayList<>();
    private HotWordAllBean associateWordAll = new HotWordAllBean();
    private List<HotWordBean> associateWords = new ArrayList<>();
    /**
     * The same list object backs magazineAdapter, so the code fills it in place and notifies
     * rather than passing a new list; it is cleared only when page 1 loads.
     */
    private List<MagazineItemBean> magazineList;
    /**
     * Current page, 1-based: pull-to-refresh and reloadList set it to 1, load-more adds 1, and
     * showNoData takes 1 back when a later page fails.
     */
    private int page = 1;
    /**
     * Ceiling of total / 20, set from each successful response and compared with page to turn
     * load-more on or off.
     */
    private int totalPages = 0;
    private View footerView;
    private boolean isFooterAdded = false;
    /**
     * Working copy the filter panel edits; refreshCategories and reset replace it with a deep copy
     * of the current tab's stored list, and confirm assigns it back to that stored list.
     */
    private List<MagazineFilterCategoryBean> categoryList;
    /**
     * Index of the highlighted group in the left column; reset to 0 whenever categoryList is
     * rebuilt.
     */
    private int selectedCategoryIndex = 0;
    GridLayoutManager categoryLayoutManager;
    /**
     * One stored group list per tab; loadFilterLabels appends server groups to them, and their
     * items' check flags are what the panel shows after the next deep copy.
     */
    private List<MagazineFilterCategoryBean> styleFilterList;   // 存这些filter数据是为了之后的重置
    private List<MagazineFilterCategoryBean> popularFilterList;
    private List<MagazineFilterCategoryBean> rmdFilterList;
    /**
     * Selected chips per tab; requestMagazineList turns the current tab's list into request ids.
     */
    private List<FilterCategoryDetailBean> selectedTrendFilters;   // 存当前已选的filter
    private List<FilterCategoryDetailBean> selectedPopularFilters;
    private List<FilterCategoryDetailBean> selectedRmdFilters;
    /**
     * Set to 40dp in initData; onScrolled compares the scroll distance against it and
     * restoreScrollPosition scrolls back to it.
     */
    private int scrollThreshold = 0;
    private int scrollBackThreshold = 0;
    private String entryFlag;    // 会标注从何处进入
    /**
     * Holds "1", "2" or "3"; every per-tab branch in this class, including request parameters and
     * chip lists, dispatches on this text.
     */
    String currentTab = "1";
    private MagazineListAllBean magazineListAll = new MagazineListAllBean();
    /**
     * In "jftk" mode the six buffers hold the column, reg, sea, typ, cra and ele ids; in the other
     * mode only columnIds and regionIds are used, for the sty and space ids.
     */
    private StringBuffer columnIds;   //存放勾选的参数id的拼接
    private StringBuffer regionIds;
    private StringBuffer seasonIds;
    private StringBuffer typeIds;
    private StringBuffer craftIds;
    private StringBuffer elementIds;
    /**
     * Starts as an empty bean; for "jftk" it is replaced by the intent's "bean" extra, and
     * loadFilterLabels sets it to null once a chip from it is matched in a stored group list.
     */
    private FurnTagAllBean.DataBean.HotLabelsBean hotLabel = new FurnTagAllBean.DataBean.HotLabelsBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trend_list;
    }

    /**
     * Runs before initView; it picks the tab labels from the "flag" extra, builds every list and
     * adapter, and, for "jftk", applies the passed hot label, which triggers the first list load
     * through switchTab.
     */
    @Override
    protected void initData() {
        //刷新控件样式设置
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        // Changes the margin objects in place: 10dp at each side of the grid, and a -10dp top
        // margin on the data block below.
        RelativeLayout.LayoutParams recyParams = (RelativeLayout.LayoutParams) recyclerview.getLayoutParams();
        recyParams.setMargins(AppUtils.dpToPx(activity, 10.0F), 0, AppUtils.dpToPx(activity, 10.0F), 0);
        tvSearchKeyword2.setHint("搜索");
        tvSearchKeyword1.setHint("搜索");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRlData.getLayoutParams();
        params.setMargins(0, AppUtils.dpToPx(activity, -10.0F), 0, 0);
        // The "flag" extra decides the tab labels here, the label columns in initView, the
        // endpoint in requestMagazineList and the click targets in initListener.
        entryFlag = getIntent().getStringExtra("flag");
        if ("jftk".equals(entryFlag)) {
            hotLabel = (FurnTagAllBean.DataBean.HotLabelsBean) getIntent().getSerializableExtra("bean");
            tvTrend.setText("床上用品");
            tvPopular.setText("软装布艺");
            tvRmd.setText("家居生活");

            mTvChangeTrend.setText("床上用品");
            mTvChangePopular.setText("软装布艺");
            mTvChangeRmd.setText("家居生活");
        } else {
            tvTrend.setText("空间场景");
            tvPopular.setText("全屋");
            rlRmd.setVisibility(View.GONE);

            mTvChangeTrend.setText("空间场景");
            mTvChangePopular.setText("全屋");
            mRlChangeRmd.setVisibility(View.GONE);
        }
        columnIds = new StringBuffer();
        regionIds = new StringBuffer();
        seasonIds = new StringBuffer();
        typeIds = new StringBuffer();
        craftIds = new StringBuffer();
        elementIds = new StringBuffer();
        scrollThreshold = AppUtils.dpToPx(activity, 40.0F);
        scrollBackThreshold = AppUtils.dpToPx(activity, 40.0F);
        prefs = getSharedPreferences("jiafang_style_search", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Read only when extras exist; otherwise isSearchMode stays false and site stays empty.
        if (getIntent().getExtras() != null) {
            isSearchMode = getIntent().getExtras().getBoolean("search", false);
            site = getIntent().getExtras().getString("site");
        }
        tvTitle.setText("筛选");
        categoryList = new ArrayList<>();
        styleFilterList = new LinkedList<>();
        popularFilterList = new LinkedList<>();
        rmdFilterList = new LinkedList<>();
        selectedTrendFilters = new ArrayList<>();
        selectedPopularFilters = new ArrayList<>();
        selectedRmdFilters = new ArrayList<>();

        historyAdapter = new TagFlowAdapter<>(activity, false, 0);
        flowHistory.setAdapter(historyAdapter);
        GridLayoutManager layoutManager_hot = new GridLayoutManager(activity, 2);
        layoutManager_hot.setOrientation(GridLayoutManager.VERTICAL);
        rcyHot.setLayoutManager(layoutManager_hot);
        hotWordAdapter = new HotWordAdapter(R.layout.item_hot_word_layout, hotWords);
        rcyHot.setAdapter(hotWordAdapter);
        GridLayoutManager layoutManager_associate = new GridLayoutManager(activity, 1);
        layoutManager_associate.setOrientation(GridLayoutManager.VERTICAL);
        rcyAssociate.setLayoutManager(layoutManager_associate);
        associateAdapter = new AssociateWordAdapter(R.layout.item_associate_word_layout, associateWords);
        rcyAssociate.setAdapter(associateAdapter);
        GridLayoutManager layoutManager_filter = new GridLayoutManager(activity, 1);
        layoutManager_filter.setOrientation(GridLayoutManager.HORIZONTAL);
        GridLayoutManager layoutManager_filter_2 = new GridLayoutManager(activity, 1);
        layoutManager_filter_2.setOrientation(GridLayoutManager.HORIZONTAL);
        rcyFilter.setLayoutManager(layoutManager_filter);
        rcyFilter2.setLayoutManager(layoutManager_filter_2);
        // The chip adapter starts on the first tab's selected list, matching the default
        // currentTab "1".
        filterAdapter = new SelectedFilterAdapter(R.layout.item_tag_magazine_filter_layout, selectedTrendFilters);
        rcyFilter.setAdapter(filterAdapter);
        rcyFilter2.setAdapter(filterAdapter);
        filterAdapter.setItems(selectedTrendFilters);
        magazineList = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        // Two columns, matching the half-screen square cells that MagazineAdapter sizes.
        MyGridLayoutManager layoutManager_mag = new MyGridLayoutManager(activity, 2);
        layoutManager_mag.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager_mag);
        magazineAdapter = new MagazineAdapter(R.layout.item_style_list_layout_3, magazineList);
        recyclerview.setAdapter(magazineAdapter);
        // Turning off change animations makes notifyDataSetChanged redraw changed cells without
        // the default cross-fade.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerview.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        GridLayoutManager layoutManager_category = new GridLayoutManager(activity, 1);
        layoutManager_category.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategoty.setLayoutManager(layoutManager_category);
        categoryAdapter = new FilterCategoryAdapter(R.layout.item_style_list_filter_left_layout, categoryList);
        rcyCategoty.setAdapter(categoryAdapter);
        // Kept in a field because a click on a group in the left column scrolls this right-hand
        // list to that group.
        categoryLayoutManager = new GridLayoutManager(activity, 1);
        categoryLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategotyItem.setLayoutManager(categoryLayoutManager);
        categoryItemAdapter = new FilterGroupAdapter(R.layout.item_style_list_filter_layout, categoryList);
        rcyCategotyItem.setAdapter(categoryItemAdapter);
        // Starts with the search overlay hidden and the keyboard closed.
        hideSearchAll();
        initRefresh();
        scrollview.setOnScrollListener(this);
        // Must run after the adapters are created, because switchTab sets filterAdapter items and
        // starts a list request.
        if ("jftk".equals(entryFlag)) {
            applyHotLabel();
        }
    }

    /**
     * Turns the hot label from the intent into one selected chip: id from sub-column, name from
     * sub-name, key from param. The label's col picks the tab; for example, col "10001" puts the
     * chip in selectedPopularFilters and sets currentTab to "2". switchTab then shows the chip and
     * loads the list, and loadFilterLabels later marks the matching group item as checked. Nothing
     * happens when the bean is null or its sub-column is empty.
     */
    private void applyHotLabel() {
        if (hotLabel != null && !TextUtils.isEmpty(hotLabel.getSub_column())) {
            FilterCategoryDetailBean detailBean = new FilterCategoryDetailBean();
            detailBean.setId(hotLabel.getSub_column());
            detailBean.setName(hotLabel.getSub_name());
            detailBean.setKey(hotLabel.getParam());
            if ("10000".equals(hotLabel.getCol())) {
                selectedTrendFilters.add(detailBean);
                currentTab = "1";
            } else if ("10001".equals("" + hotLabel.getCol())) {
                selectedPopularFilters.add(detailBean);
                currentTab = "2";
            } else {
                selectedRmdFilters.add(detailBean);
                currentTab = "3";
            }
            switchTab();
        }
    }

    /**
     * Login state codes; only updateLoginState writes loginState.
     */
    private int loginState = -1;
    private final int stateNotLoggedIn = 0;   // 未登录
    private final int stateNotVip = 1;   // 不是VIP
    private final int stateVip = 2;   // 是VIP

    private String userId = "";
    private String sexSelect = "";
    private String userType = "";

    /**
     * Reads user id, sex and type from the app preferences and sets loginState and the footer's
     * finished text. An empty user id gives stateNotLoggedIn; otherwise a false argument gives
     * stateNotVip. The only caller passes false, so a stored user id always leads to stateNotVip
     * there. REFRESH_FOOTER_FINISH is a static field, so the text is set for the footer class, not
     * for one footer instance.
     */
    private void updateLoginState(boolean isLogon) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = stateNotLoggedIn;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else {
            if (!isLogon) {
                loginState = stateNotVip;
                ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
            } else {
                if (isLogon || userType.equals("VIP")) {
                    loginState = stateVip;
                    ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
                }
            }
        }


    }

    /**
     * Closes the search overlay and the soft keyboard together.
     */
    private void hideSearchAll() {
        rlSearchAll.setVisibility(View.GONE);
        AppUtils.hideKeyboard(activity);
    }

    /**
     * Pull-to-refresh restarts at page 1; load-more adds 1 to page before requesting, and
     * showNoData undoes that step when the later page fails or comes back empty.
     */
    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestMagazineList();
            }


        });


        // Sets a new footer, replacing the one set in initData.
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                requestMagazineList();
            }
        });
    }

    /**
     * Wires the search editor, the history, hot word and suggestion lists, the panel's group list,
     * the chip rows and the grid. Every search path hides the overlay, updates keyword and both
     * labels, then reloads page 1.
     */
    @Override
    protected void initListener() {

        etRealSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = etRealSearchKeyword.getText().toString().trim();
                if (key != null && key.length() > 0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                    requestAssociateWords(key);
                    rlAssociate.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                    rlAssociate.setVisibility(View.GONE);
                }
            }
        });

        // The keyword and both labels are updated before the action id is checked, so they change
        // even when the action is not a search and the method returns false.
        etRealSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppUtils.hideKeyboard(activity);
                keyword = v.getText().toString().trim();
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs only while some view holds focus; the history is saved
                    // before the reload so the new keyword is already in the list.
                    View view = getCurrentFocus();
                    if (view != null) {
                        isSearchMode = false;
                        rlSearchAll.setVisibility(View.GONE);
                        saveSearchHistory(keyword);
                        restoreScrollPosition();
                        reloadList();
                        return true;
                    }
                }
                return false;
            }
        });

        // Searching from the history does not call saveSearchHistory, so the history order stays
        // as it is.
        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                AppUtils.hideKeyboard(activity);
                isSearchMode = false;
                rlSearchAll.setVisibility(View.GONE);
                keyword = searchHistory.get(position);
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                restoreScrollPosition();
                reloadList();
            }
        });

        // Scrolls the right-hand list so the clicked group is at the top even when it is already
        // selected; only a change of group moves the check mark and redraws the left column.
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                categoryLayoutManager.scrollToPositionWithOffset(position, 0);
                if (position == selectedCategoryIndex) {
                    return;
                }
                for (int i = 0; i < categoryList.size(); i++) {   // 先把所有的状态变为false，然后选中的置为true
                    categoryList.get(i).setCheck(false);
                }
                selectedCategoryIndex = position;
                categoryList.get(position).setCheck(true);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        // Removing a chip affects the stored group list and selected list of the current tab only.
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if ("1".equals(currentTab)) {
                    removeFilterItem(styleFilterList, selectedTrendFilters, position);
                } else if ("2".equals(currentTab)) {
                    removeFilterItem(popularFilterList, selectedPopularFilters, position);
                } else {
                    removeFilterItem(rmdFilterList, selectedRmdFilters, position);
                }
            }
        });
        // With "snsj" entry the tab decides the detail screen: tab "2" opens QuanWuDetailActivity
        // with pop_id only, tab "1" opens StylePictureDetailActivity2 with pop_id and site; every
        // other case goes through AppUtils.openStylePicture.
        magazineAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if ("snsj".equals(entryFlag) && "2".equals(currentTab)) {
                    Intent intent = new Intent(FurnStyleListActivity.this, QuanWuDetailActivity.class);
                    intent.putExtra("pop_id", magazineList.get(position).getPop_id());
                    startActivity(intent);
                } else if ("snsj".equals(entryFlag) && "1".equals(currentTab)) {
                    Intent intent = new Intent(FurnStyleListActivity.this, StylePictureDetailActivity2.class);
                    intent.putExtra("pop_id", magazineList.get(position).getPop_id());
                    intent.putExtra("site", site);
                    startActivity(intent);
                } else {
                    AppUtils.openStylePicture(activity, site, magazineList.get(position).getPop_id());
                }
            }
        });
        // Unlike a history tag, a suggestion is saved to the history before the list reloads.
        associateAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.hideKeyboard(activity);
                isSearchMode = false;
                rlSearchAll.setVisibility(View.GONE);
                keyword = associateWords.get(position).getKeyword();
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                saveSearchHistory(keyword);
                restoreScrollPosition();
                reloadList();
            }
        });
        // Same flow as a suggestion, with the keyword taken from hotWords.
        hotWordAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.hideKeyboard(activity);
                isSearchMode = false;
                rlSearchAll.setVisibility(View.GONE);
                keyword = hotWords.get(position).getKeyword();
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                saveSearchHistory(keyword);
                restoreScrollPosition();
                reloadList();
            }
        });
    }

    /**
     * Scrolling to exactly scrollThreshold keeps onScrolled's distance at the threshold, so the
     * fixed top bar stays shown while the list is replaced.
     */
    private void restoreScrollPosition() {
        if (isScrollTopVisible == true) {
            scrollview.scrollTo(0, scrollThreshold);
        }
    }

    /**
     * Unchecks every checked item in the stored group list whose id and name both match the chip
     * at position. The loops run before the remove because they read that chip. The panel's copy
     * is rebuilt from the stored list the next time it opens, so this is what makes the item
     * appear unchecked there. Both chip rows are hidden once the list is empty, and the list then
     * reloads from page 1.
     */
    private void removeFilterItem(List<MagazineFilterCategoryBean> parentBeanList, List<FilterCategoryDetailBean> selectedList, int position) {
        for (int i = 0; i < parentBeanList.size(); i++) {
            for (int j = 0; j < parentBeanList.get(i).getItems().size(); j++) {
                if (parentBeanList.get(i).getItems().get(j).isCheck()) {
                    if (parentBeanList.get(i).getItems().get(j).getId().equals(selectedList.get(position).getId())
                            && parentBeanList.get(i).getItems().get(j).getName().equals(selectedList.get(position).getName())) {
                        parentBeanList.get(i).getItems().get(j).setCheck(false);
                    }
                }
            }
        }
        selectedList.remove(position);
        filterAdapter.setItems(selectedList);
        if (selectedList.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
            rlFilter2.setVisibility(View.GONE);
        }
        restoreScrollPosition();
        reloadList();
    }

    /**
     * Drops earlier copies of the keyword, cuts index 9 when the list holds ten or more, reverses
     * the whole list, appends the keyword and persists. Example: ["x","y","z"] plus "w" gives
     * ["z","y","x","w"]. An empty or null keyword skips all of this, but the adapter is still
     * notified.
     */
    private void saveSearchHistory(String keyword) {
        if (keyword != null && keyword.length() > 0) {
            if (searchHistory.size() > 0) {
                for (int i = 0; i < searchHistory.size(); i++) {
                    if (keyword.equals(searchHistory.get(i))) {
                        searchHistory.remove(i);
                    }
                }
            }
            if (searchHistory.size() >= 10) {  // 保留十条记录
                searchHistory.remove(9);
            }
            reverseSearchHistory();
            searchHistory.add(keyword);
            persistSearchHistory();
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds searchHistory in reverse through a temporary copy; an empty list stays empty.
     */
    private void reverseSearchHistory() {
        ArrayList<String> temp = new ArrayList<>();
        temp.addAll(searchHistory);
        searchHistory.clear();
        if (temp.size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                searchHistory.add(temp.get(temp.size() - i - 1));
            }
        }
    }

    /**
     * Joins the entries with commas, for example ["a","b"] becomes "a,b", and commits under the
     * same key as the preferences file name. An empty list removes the key and switches the
     * history area to the empty-history view.
     */
    private void persistSearchHistory() {
        String stringToStore = "";
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (i == 0) {
                    stringToStore = searchHistory.get(i);
                } else {
                    stringToStore += "," + searchHistory.get(i);
                }
            }
            // commit writes synchronously on the calling thread, so the value is stored before
            // this method returns.
            prefsEditor.putString("jiafang_style_search", stringToStore).commit();
        } else {
            prefsEditor.remove("jiafang_style_search").commit();
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the application's cached hot words, if any, and starts one label request per tab
     * column: three for "jftk", two otherwise. The responses come back in any order and each
     * appends to its own stored list.
     */
    @Override
    protected void initView() {
        if (MyApplication.hotWords != null && MyApplication.hotWords.size() > 0) {
            hotWords.clear();
            hotWords.addAll(MyApplication.hotWords);
            hotWordAdapter.notifyDataSetChanged();
        }
        if ("jftk".equals(entryFlag)) {
            loadFilterLabels("5", "10000");
            loadFilterLabels("5", "10001");
            loadFilterLabels("5", "10002");
        } else {
            loadFilterLabels("5", "10039");
            loadFilterLabels("5", "10038");
        }
    }

    /**
     * Posts the typed text as "keyword"; on code "0" with data, it replaces the contents of
     * associateWords in place, because associateAdapter holds that same list. A failed request
     * changes nothing, and parse errors are only printed.
     */
    private void requestAssociateWords(String keyword) {
        HttpRequestBean requestBean = new HttpRequestBean();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("keyword", keyword);
        requestBean.setUrl("https://api.styleapp.example/app/style/hotThinkSearch/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess == true) {
                    try {
                        Gson gson = new Gson();
                        associateWordAll = gson.fromJson(result, HotWordAllBean.class);
                        if ("0".equals(associateWordAll.getCode()) && associateWordAll.getData() != null) {
                            associateWords.clear();
                            associateWords.addAll(associateWordAll.getData());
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
     * Fetches filter groups for one site and column, and sends the groups to the stored list of
     * the tab that column belongs to. The first tab's response also decides whether switchTab runs
     * from here, and any matching chip already chosen from the hot label is marked as checked in
     * the new groups.
     */
    private void loadFilterLabels(final String site, final String column) {
        HashMap<String, String> map = new HashMap<String, String>();
        HttpRequestBean requestBean = new HttpRequestBean();
        map.put("site", site);
        map.put("column", column);
        requestBean.setRequetboby(map);
        requestBean.setUrl("https://api.styleapp.example/app/style/getStyleLabels/");
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess == true) {
                    try {
                        Gson gson = new Gson();
                        StyleFilterAllBean styleFilterBean = gson.fromJson(result, StyleFilterAllBean.class);
                        // The code is turned into text before the comparison, so it matches "0"
                        // whether it was parsed as a number or as a string.
                        if ("0".equals("" + styleFilterBean.getCode())) {
                            if ("10000".equals(column) || "10039".equals(column)) {
                                styleFilterList.addAll(styleFilterBean.getData().getFilters());
                                // With "snsj" entry the first tab's response calls switchTab,
                                // which loads the first list page, and returns at once, which
                                // skips the panel refresh below.
                                if ("snsj".equals(entryFlag)) {
                                    switchTab();
                                    return;
                                }
                                    // Marks the stored item that matches a hot-label chip by both
                                    // id and name. Because a match sets hotLabel to null, the
                                    // first column response that matches ends the marking for the
                                    // responses that come later.
                                    if (hotLabel != null && !TextUtils.isEmpty("" + hotLabel.getSub_column())) {
                                        for (int k = 0; k < selectedTrendFilters.size(); k++) {
                                            for (int i = 0; i < styleFilterList.size(); i++) {
                                                for (int j = 0; j < styleFilterList.get(i).getItems().size(); j++) {
                                                    if (selectedTrendFilters.get(k).getId().equals(
                                                            styleFilterList.get(i).getItems().get(j).getId()) &&
                                                            selectedTrendFilters.get(k).getName().equals(
                                                                    styleFilterList.get(i).getItems().get(j).getName())) {
                                                        styleFilterList.get(i).getItems().get(j).setCheck(true);
                                                        hotLabel = null;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Reached when the hot-label check fails; switchTab then
                                        // shows the first tab and starts the list load.
                                        switchTab();
                                    }
                            } else if ("10001".equals(column) || "10038".equals(column)) {
                                // Second tab's groups, with the same hot-label marking against
                                // selectedPopularFilters.
                                popularFilterList.addAll(styleFilterBean.getData().getFilters());
                                if (hotLabel != null && !TextUtils.isEmpty("" + hotLabel.getSub_column())) {
                                    for (int k = 0; k < selectedPopularFilters.size(); k++) {
                                        for (int i = 0; i < popularFilterList.size(); i++) {
                                            for (int j = 0; j < popularFilterList.get(i).getItems().size(); j++) {
                                                if (selectedPopularFilters.get(k).getId().equals(
                                                        popularFilterList.get(i).getItems().get(j).getId()) &&
                                                        selectedPopularFilters.get(k).getName().equals(
                                                                popularFilterList.get(i).getItems().get(j).getName())) {
                                                    popularFilterList.get(i).getItems().get(j).setCheck(true);
                                                    hotLabel = null;
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Any other column is treated as the third tab.
                                rmdFilterList.addAll(styleFilterBean.getData().getFilters());
                                if (hotLabel != null && !TextUtils.isEmpty("" + hotLabel.getSub_column())) {
                                    for (int k = 0; k < selectedRmdFilters.size(); k++) {
                                        for (int i = 0; i < rmdFilterList.size(); i++) {
                                            for (int j = 0; j < rmdFilterList.get(i).getItems().size(); j++) {
                                                if (selectedRmdFilters.get(k).getId().equals(
                                                        rmdFilterList.get(i).getItems().get(j).getId()) &&
                                                        selectedRmdFilters.get(k).getName().equals(
                                                                rmdFilterList.get(i).getItems().get(j).getName())) {
                                                    rmdFilterList.get(i).getItems().get(j).setCheck(true);
                                                    hotLabel = null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Only when the panel is open: it is rebuilt from the stored lists so
                            // the new groups appear, and this replaces categoryList, including
                            // checks not yet confirmed.
                            if (llFilterAll.getVisibility() == View.VISIBLE) {
                                refreshCategories();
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
     * Builds the request for the current tab and page and fills the grid from the response. Page 1
     * replaces magazineList, later pages append to it, and load-more is disabled once page reaches
     * totalPages. Failures and empty results go to showNoData, which either takes back the page
     * step or shows the empty view.
     */
    private void requestMagazineList() {
        rlNodata.setVisibility(View.GONE);
        // On a fresh first page that follows loaded data, the footer view is removed and the
        // adapter is given the list again.
        if (page == 1 && isFooterAdded && magazineList.size() > 0) {
            isFooterAdded = false;
            recyclerview.removeView(footerView);
            magazineAdapter.setItems(magazineList);
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        HashMap<String, String> map = new HashMap<String, String>();
        // "jftk" sends the tab's col plus six comma-joined id lists, which collectFilterParams
        // fills from the tab's selected chips.
        if ("jftk".equals(entryFlag)) {
            if ("1".equals(currentTab)) {
                collectFilterParams(selectedTrendFilters);
                map.put("col", "10000");
            } else if ("2".equals(currentTab)) {
                collectFilterParams(selectedPopularFilters);
                map.put("col", "10001");
            } else {
                collectFilterParams(selectedRmdFilters);
                map.put("col", "10002");
            }
            map.put("site", "5");
            map.put("page", page + "");
            // The page size of 20 is the same divisor used to compute totalPages in the callback.
            map.put("page_size", "20");
            map.put("column", columnIds.toString());
            map.put("reg", regionIds.toString());
            map.put("sea", seasonIds.toString());
            map.put("typ", typeIds.toString());
            map.put("cra", craftIds.toString());
            map.put("ele", elementIds.toString());
            requestBean.setUrl("https://api.styleapp.example/app/style/hlists/");
        } else {
            // Only tabs "1" and "2" are handled here; the third tab's controls are hidden for this
            // entry in initData.
            if ("1".equals(currentTab)) {
                collectStyleParams(selectedTrendFilters);
                map.put("column", "10039");
            } else if ("2".equals(currentTab)){
                collectStyleParams(selectedPopularFilters);
                map.put("column", "10038");
            }
            map.put("site", "5");
            map.put("page", page + "");
            map.put("page_size", "20");
            map.put("sty", columnIds.toString());
            map.put("space", regionIds.toString());
            requestBean.setUrl("https://api.styleapp.example/app/style/homeInteriorList/");
        }
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Ends whichever animation started this request, refresh or load-more.
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    hideLoadingDialog();
                    if (isSuccess == true) {
                        // The code is read with JSONObject before the Gson parse; a response
                        // without "code" throws, and the exception is caught below.
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            Gson gson = new Gson();
                            magazineListAll = gson.fromJson(result, MagazineListAllBean.class);
                            if ("0".equals(magazineListAll.getCode())) {
                                if (magazineListAll.getData() != null && magazineListAll.getData().getList().size() > 0) {
                                    int total = magazineListAll.getData().getTotal();
                                    // Ceiling division: a total of 45 gives 45 % 20 = 5, so 2 + 1
                                    // = 3 pages; a total of 40 gives exactly 2.
                                    totalPages = total % 20 > 0 ? total / 20 + 1 : total / 20;
                                    if (1 == page) {
                                        magazineList.clear();
                                    }
                                    magazineList.addAll(magazineListAll.getData().getList());
                                    rlNodata.setVisibility(View.GONE);
                                    // For example, page 3 of 3 disables load-more, and page 2 of 3
                                    // keeps it on.
                                    if (page >= totalPages) {
                                        swiperefresh.setEnableLoadMore(false);
                                    } else {
                                        swiperefresh.setEnableLoadMore(true);
                                    }
                                    magazineAdapter.notifyDataSetChanged();
                                } else {
                                    showNoData(true);
                                }
                            } else if ("1".equals(magazineListAll.getCode())) {
                                showNoData(true);
                            } else {
                                ToastUtil.showCenterToast(activity, magazineListAll.getMsg());
                                showNoData(false);
                            }
                        } else if (code.equals("3006")) {
                            updateLoginState(false);
                        } else {
                            if ("1".equals(code)) {
                                showNoData(true);
                            } else {
                                showNoData(false);
                            }
                        }
                    } else {
                        showNoData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears all six buffers, then appends each chip's id and a comma to the buffer named by its
     * key. Example: reg chips 12 and 15 give "12,15,". Keys outside the six are skipped, and an
     * empty or null list leaves all buffers empty.
     */
    private void collectFilterParams(List<FilterCategoryDetailBean> list) {
        columnIds.setLength(0);
        regionIds.setLength(0);
        seasonIds.setLength(0);
        typeIds.setLength(0);
        craftIds.setLength(0);
        elementIds.setLength(0);
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if ("column".equals(list.get(i).getKey())) {
                columnIds.append(list.get(i).getId() + ",");
            } else if ("reg".equals(list.get(i).getKey())) {
                regionIds.append(list.get(i).getId() + ",");
            } else if ("sea".equals(list.get(i).getKey())) {
                seasonIds.append(list.get(i).getId() + ",");
            } else if ("typ".equals(list.get(i).getKey())) {
                typeIds.append(list.get(i).getId() + ",");
            } else if ("cra".equals(list.get(i).getKey())) {
                craftIds.append(list.get(i).getId() + ",");
            } else if ("ele".equals(list.get(i).getKey())) {
                elementIds.append(list.get(i).getId() + ",");
            }
        }
    }

    /**
     * Same pattern for the other mode: "sty" ids go into columnIds and "space" ids into regionIds;
     * all other keys are ignored.
     */
    private void collectStyleParams(List<FilterCategoryDetailBean> list) {
        columnIds.setLength(0);
        regionIds.setLength(0);
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if ("sty".equals(list.get(i).getKey())) {
                columnIds.append(list.get(i).getId() + ",");
            } else if ("space".equals(list.get(i).getKey())) {
                regionIds.append(list.get(i).getId() + ",");
            }
        }
    }

    /**
     * After a failed or empty later page, page steps back by one: page 3 becomes 2, so the next
     * load-more asks for 3 again and the list already shown stays. On page 1 the grid is cleared
     * and the empty view is shown. noContent picks the hint and hides the refresh button;
     * otherwise the network hint is shown with the refresh button.
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        if (page > 1) {
            page = page - 1;
        } else {
            magazineList.clear();
            magazineAdapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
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
     * Back closes the search overlay first, then the filter panel; only when both are hidden does
     * the default handling run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && rlSearchAll.getVisibility() == View.VISIBLE) {
            rlSearchAll.setVisibility(View.GONE);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && llFilterAll.getVisibility() == View.VISIBLE) {    // 关闭筛选面板
            llFilterAll.setVisibility(View.GONE);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * At or past the threshold, for example 40dp, the fixed top bar replaces the search bar; below
     * it, the search bar comes back.
     */
    @Override
    public void onScrolled(int distance) {
        if (distance >= scrollThreshold) {
            isScrollTopVisible = true;
            rlScrollTopAll.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else {
            isScrollTopVisible = false;
            rlScrollTopAll.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for every bound click; tab clicks set currentTab and call switchTab, and panel
     * actions work on categoryList and the current tab's stored and selected lists.
     */
    @OnClick({R.id.iv_delete_keyword, R.id.iv_history_delete, R.id.iv_back,
            R.id.rl_trend,
            R.id.rl_popular, R.id.rl_rmd, R.id.rl_change_trend, R.id.rl_change_popular, R.id.rl_change_rmd, R.id.rl_title_2,
            R.id.tv_cancel_search, R.id.iv_top_back, R.id.iv_top_back_2, R.id.rl_search, R.id.rl_search_2, R.id.iv_filter_2,
            R.id.iv_filter_style, R.id.rl_reset, R.id.rl_confirm, R.id.iv_nodata_refresh, R.id.rl_choice_style_type_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_keyword:  // 编辑框中的删除keyword的X号
                etRealSearchKeyword.setText("");
                break;
            case R.id.iv_history_delete:  // 历史记录的删除keyword的X号
                // Clearing the history and persisting removes the stored key and shows the
                // empty-history view.
                searchHistory.clear();
                historyAdapter.notifyDataSetChanged();
                persistSearchHistory();
                break;
            case R.id.iv_back:
                llFilterAll.setVisibility(View.GONE);
                break;
            // Opens or closes the tab chooser dropdown and flips the arrow to match.
            case R.id.rl_title_2:
                if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                    rlChoiceStyleType.setVisibility(View.GONE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
                } else {
                    rlChoiceStyleType.setVisibility(View.VISIBLE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_up);
                }
                break;
            // The tab buttons in the bar and in the dropdown both set currentTab and call
            // switchTab.
            case R.id.rl_rmd:
                currentTab = "3";
                switchTab();
                break;
            case R.id.rl_popular:
                currentTab = "2";
                switchTab();
                break;
            case R.id.rl_change_rmd:
                currentTab = "3";
                switchTab();
                break;
            case R.id.rl_change_popular:
                currentTab = "2";
                switchTab();
                break;
            case R.id.rl_trend:
                currentTab = "1";
                switchTab();
                break;
            case R.id.rl_change_trend:
                currentTab = "1";
                switchTab();
                break;
            case R.id.tv_cancel_search:    // 取消按钮&收缩键盘
                AppUtils.hideKeyboard(activity);
                // When the screen was opened just to search, cancel closes the whole activity;
                // otherwise it only hides the overlay.
                if (isSearchMode == true && !isFinishing()) {    // 结束本Activity
                    finish();
                } else {
                    if (rlSearchAll.getVisibility() == View.VISIBLE) {
                        rlSearchAll.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_top_back:
            case R.id.iv_top_back_2:    // 结束本Activity界面
                finish();
                break;
            case R.id.rl_search:
            case R.id.rl_search_2:  // 呼出全局搜索界面
                // Writes the current site and a site id chosen by entry mode and tab into
                // application-wide fields before the search screen opens.
                MyApplication.selectedSiteType = site;
                if ("jftk".equals(entryFlag)) {
                    if ("1".equals(currentTab)) {
                        MyApplication.savedSiteId = "6";
                    } else if ("2".equals(currentTab)) {
                        MyApplication.savedSiteId = "7";
                    } else {
                        MyApplication.savedSiteId = "8";
                    }
                } else {
                    if ("1".equals(currentTab)) {
                        MyApplication.savedSiteId = "9";
                    } else {
                        MyApplication.savedSiteId = "10";
                    }
                }
                // The search screen opens only while the filter panel is hidden.
                if (llFilterAll.getVisibility() != View.VISIBLE) {
                Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("flag", "furnishing");
                startActivity(intent);
                }
                break;
            case R.id.iv_filter_2:    // 筛选器
            case R.id.iv_filter_style:
                // The copy is rebuilt before the panel is shown, so it starts from the current
                // tab's stored state with the first group selected.
                refreshCategories();
                llFilterAll.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_reset:  // 重置按钮
                // Clears the tab's chips and every check in its stored groups, copies the stored
                // list into a fresh working copy, selects the first group and reloads page 1
                // without the loading dialog. The panel stays open.
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
                if ("1".equals(currentTab)) {
                    selectedTrendFilters.clear();
                    filterAdapter.setItems(selectedTrendFilters);
                    for (int i = 0; i < styleFilterList.size(); i++) {
                        for (int j = 0; j < styleFilterList.get(i).getItems().size(); j++) {
                            styleFilterList.get(i).getItems().get(j).setCheck(false);
                        }
                    }
                    categoryList = AppUtils.deepCopyList(styleFilterList);
                } else if ("2".equals(currentTab)) {
                    selectedPopularFilters.clear();
                    filterAdapter.setItems(selectedPopularFilters);
                    for (int i = 0; i < popularFilterList.size(); i++) {
                        for (int j = 0; j < popularFilterList.get(i).getItems().size(); j++) {
                            popularFilterList.get(i).getItems().get(j).setCheck(false);
                        }
                    }
                    categoryList = AppUtils.deepCopyList(popularFilterList);
                } else {
                    selectedRmdFilters.clear();
                    filterAdapter.setItems(selectedRmdFilters);
                    for (int i = 0; i < rmdFilterList.size(); i++) {
                        for (int j = 0; j < rmdFilterList.get(i).getItems().size(); j++) {
                            rmdFilterList.get(i).getItems().get(j).setCheck(false);
                        }
                    }
                    categoryList = AppUtils.deepCopyList(rmdFilterList);
                }
                if (categoryList != null && categoryList.size() > 0) {
                    for (int i = 0; i < categoryList.size(); i++) {   // 先把所有的状态变为false，然后选中的置为true
                        categoryList.get(i).setCheck(false);
                    }
                    categoryList.get(0).setCheck(true);
                    selectedCategoryIndex = 0;
                    categoryAdapter.setItems(categoryList);
                    categoryItemAdapter.setItems(categoryList);
                }
                restoreScrollPosition();
                page = 1;
                requestMagazineList();
                break;
            case R.id.rl_confirm:   // 保存按钮
                // Confirm does nothing while there are no groups to read.
                if (categoryList == null || categoryList.size() == 0) {
                    break;
                }
                llFilterAll.setVisibility(View.GONE);
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
                if ("1".equals(currentTab)) {
                    // Adopts the working copy as the stored list, so both fields name the same
                    // list until the next refreshCategories makes a new copy.
                    styleFilterList = categoryList;
                    selectedTrendFilters.clear();
                    // Rebuilds the selected chips from the checked items, in group order and then
                    // item order.
                    for (int i = 0; i < styleFilterList.size(); i++) {
                        for (int j = 0; j < styleFilterList.get(i).getItems().size(); j++) {
                            if (styleFilterList.get(i).getItems().get(j).isCheck()) {
                                selectedTrendFilters.add(styleFilterList.get(i).getItems().get(j));
                            }
                        }
                    }
                    // The chip rows appear only when at least one item is checked.
                    if (selectedTrendFilters != null && selectedTrendFilters.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        rlFilter2.setVisibility(View.VISIBLE);
                        filterAdapter.setItems(selectedTrendFilters);
                    }
                } else if ("2".equals(currentTab)) {
                    popularFilterList = categoryList;
                    selectedPopularFilters.clear();
                    for (int i = 0; i < popularFilterList.size(); i++) {
                        for (int j = 0; j < popularFilterList.get(i).getItems().size(); j++) {
                            if (popularFilterList.get(i).getItems().get(j).isCheck()) {
                                selectedPopularFilters.add(popularFilterList.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedPopularFilters != null && selectedPopularFilters.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        rlFilter2.setVisibility(View.VISIBLE);
                        filterAdapter.setItems(selectedPopularFilters);
                    }
                } else {
                    rmdFilterList = categoryList;
                    selectedRmdFilters.clear();
                    for (int i = 0; i < rmdFilterList.size(); i++) {
                        for (int j = 0; j < rmdFilterList.get(i).getItems().size(); j++) {
                            if (rmdFilterList.get(i).getItems().get(j).isCheck()) {
                                selectedRmdFilters.add(rmdFilterList.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedRmdFilters != null && selectedRmdFilters.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        rlFilter2.setVisibility(View.VISIBLE);
                        filterAdapter.setItems(selectedRmdFilters);
                    }
                }
                restoreScrollPosition();
                reloadList();    // 重新加载列表
                break;
            // Retry from the empty view reloads page 1 with the loading dialog.
            case R.id.iv_nodata_refresh:  // 无网络或出错时点击刷新
                reloadList();    // 重新加载列表
                break;
            // A tap outside the dropdown closes it only if it is open.
            case R.id.rl_choice_style_type_bottom:
                if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                    rlChoiceStyleType.setVisibility(View.GONE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Deep-copies the current tab's stored groups into categoryList when that list has any, then
     * selects group 0, gives both panel adapters the list and scrolls the left column to the top.
     * When categoryList ends up empty, it is cleared and set on both adapters.
     */
    private void refreshCategories() {
        switch (currentTab) {
            case "1":
                if (styleFilterList != null && styleFilterList.size() > 0) {
                    categoryList = AppUtils.deepCopyList(styleFilterList);
                }
                break;
            case "2":
                if (popularFilterList != null && popularFilterList.size() > 0) {
                    categoryList = AppUtils.deepCopyList(popularFilterList);
                }
                break;
            case "3":
                if (rmdFilterList != null && rmdFilterList.size() > 0) {
                    categoryList = AppUtils.deepCopyList(rmdFilterList);
                }
                break;
        }
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {   // 先把所有的状态变为false，然后选中的置为true
                categoryList.get(i).setCheck(false);
            }
            categoryList.get(0).setCheck(true);
            selectedCategoryIndex = 0;
            categoryAdapter.setItems(categoryList);
            categoryItemAdapter.setItems(categoryList);
            if (categoryList != null && categoryList.size() > 0) {
                rcyCategoty.scrollToPosition(0);
            }
        } else if (categoryList != null) {
            categoryList.clear();
            categoryAdapter.setItems(categoryList);
            categoryItemAdapter.setItems(categoryList);
        }
    }

    /**
     * Sets bold text, colors and underline for the chosen tab in both the tab bar and the
     * dropdown, sets the top title, and closes the dropdown. It then shows the chip rows only when
     * the tab has selected chips and reloads page 1. rlTitle2 is hidden at the start and made
     * visible again in each branch of the second check, so it ends visible for every tab.
     */
    private void switchTab() {
        rlTitle2.setVisibility(View.GONE);
        if ("2".equals(currentTab)) {
            tvPopular.setTypeface(Typeface.DEFAULT_BOLD);
            tvTrend.setTypeface(Typeface.DEFAULT);
            tvRmd.setTypeface(Typeface.DEFAULT);
            tvPopular.setTextColor(getResources().getColor(R.color.color_333));
            ivLinePopular.setVisibility(View.VISIBLE);
            tvTrend.setTextColor(getResources().getColor(R.color.color_999));
            ivLineTrend.setVisibility(View.INVISIBLE);
            tvRmd.setTextColor(getResources().getColor(R.color.color_999));
            ivLineRmd.setVisibility(View.INVISIBLE);
            rlFilter.setVisibility(View.VISIBLE);
            rlFilter2.setVisibility(View.VISIBLE);
            mTvChangePopular.setTypeface(Typeface.DEFAULT_BOLD);
            mIvCheckedPopular.setVisibility(View.VISIBLE);
            mTvChangeTrend.setTypeface(Typeface.DEFAULT);
            mIvCheckedTrend.setVisibility(View.GONE);
            mTvChangeRmd.setTypeface(Typeface.DEFAULT);
            mIvCheckedRmd.setVisibility(View.GONE);
            if ("jftk".equals(entryFlag)) {
                tvTitleTop2.setText("软装布艺");
            } else {
                tvTitleTop2.setText("全屋");
            }
            if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                rlChoiceStyleType.setVisibility(View.GONE);
                ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
            }
        } else if ("1".equals(currentTab)) {
            tvTrend.setTypeface(Typeface.DEFAULT_BOLD);
            tvPopular.setTypeface(Typeface.DEFAULT);
            tvRmd.setTypeface(Typeface.DEFAULT);
            tvTrend.setTextColor(getResources().getColor(R.color.color_333));
            ivLineTrend.setVisibility(View.VISIBLE);
            tvPopular.setTextColor(getResources().getColor(R.color.color_999));
            ivLinePopular.setVisibility(View.INVISIBLE);
            tvRmd.setTextColor(getResources().getColor(R.color.color_999));
            ivLineRmd.setVisibility(View.INVISIBLE);
            rlFilter.setVisibility(View.VISIBLE);
            rlFilter2.setVisibility(View.VISIBLE);
            mTvChangeTrend.setTypeface(Typeface.DEFAULT_BOLD);
            mIvCheckedTrend.setVisibility(View.VISIBLE);
            mTvChangePopular.setTypeface(Typeface.DEFAULT);
            mIvCheckedPopular.setVisibility(View.GONE);
            mTvChangeRmd.setTypeface(Typeface.DEFAULT);
            mIvCheckedRmd.setVisibility(View.GONE);
            if ("jftk".equals(entryFlag)) {
                tvTitleTop2.setText("床上用品");
            } else {
                tvTitleTop2.setText("空间场景");
            }
            if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                rlChoiceStyleType.setVisibility(View.GONE);
                ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
            }
        } else {
            tvRmd.setTypeface(Typeface.DEFAULT_BOLD);
            tvTrend.setTypeface(Typeface.DEFAULT);
            tvPopular.setTypeface(Typeface.DEFAULT);
            tvRmd.setTextColor(getResources().getColor(R.color.color_333));
            ivLineRmd.setVisibility(View.VISIBLE);
            tvPopular.setTextColor(getResources().getColor(R.color.color_999));
            ivLinePopular.setVisibility(View.INVISIBLE);
            tvTrend.setTextColor(getResources().getColor(R.color.color_999));
            ivLineTrend.setVisibility(View.INVISIBLE);
            rlFilter.setVisibility(View.GONE);
            rlFilter2.setVisibility(View.GONE);
            rlTitle2.setVisibility(View.VISIBLE);
            mTvChangeRmd.setTypeface(Typeface.DEFAULT_BOLD);
            mIvCheckedRmd.setVisibility(View.VISIBLE);
            mTvChangePopular.setTypeface(Typeface.DEFAULT);
            mIvCheckedPopular.setVisibility(View.GONE);
            mTvChangeTrend.setTypeface(Typeface.DEFAULT);
            mIvCheckedTrend.setVisibility(View.GONE);
            tvTitleTop2.setText("家居生活");
            if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                rlChoiceStyleType.setVisibility(View.GONE);
                ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
            }
        }
        // filterAdapter is given the tab's list only when that list is non-empty; otherwise it
        // keeps its last items but both rows are hidden.
        if ("1".equals(currentTab)) {
            if (selectedTrendFilters != null && selectedTrendFilters.size() > 0) {
                filterAdapter.setItems(selectedTrendFilters);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
            rlTitle2.setVisibility(View.VISIBLE);
        } else if ("2".equals(currentTab)) {
            if (selectedPopularFilters != null && selectedPopularFilters.size() > 0) {
                filterAdapter.setItems(selectedPopularFilters);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
            rlTitle2.setVisibility(View.VISIBLE);
        } else {
            if (selectedRmdFilters != null && selectedRmdFilters.size() > 0) {
                filterAdapter.setItems(selectedRmdFilters);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
            rlTitle2.setVisibility(View.VISIBLE);
        }
        restoreScrollPosition();
        reloadList();
    }

    /**
     * The loading dialog is shown unless the screen is in search mode and hot words exist; the
     * request always starts from page 1.
     */
    private void reloadList() {
        if (isSearchMode == false || MyApplication.hotWords == null) {
            showLoadingDialog();
        }
        page = 1;
        requestMagazineList();
    }


    /**
     * Shows each hot word's keyword; empty items leave the text as it was.
     */
    class HotWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {

        public HotWordAdapter(int layoutId, List<HotWordBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotWordBean item) {
            TextView tv = (TextView) holder.getView(R.id.tv);
            if (item != null) {
                tv.setText(item.getKeyword());
            }
        }
    }

    /**
     * Same binding as the hot word list, used for the suggestions that come back while typing.
     */
    class AssociateWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {

        public AssociateWordAdapter(int layoutId, List<HotWordBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotWordBean item) {
            TextView tv = (TextView) holder.getView(R.id.tv);
            if (item != null) {
                tv.setText(item.getKeyword());
            }
        }
    }

    /**
     * Binds one cell: a single-line title and a square cover. Its side is half the screen width
     * minus 30dp; for example, a 1080px screen at density 3 gives 540 - 90 = 450px.
     */
    class MagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public MagazineAdapter(int layoutId, List<MagazineItemBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineItemBean item) {
            final RoundedImageView iv = (RoundedImageView) holder.getView(R.id.iv);
            TextView tv = (TextView) holder.getView(R.id.tv_title);
            tv.setMaxLines(1);
            tv.setLines(1);
            tv.setText(item.getTitle());
            int width = AppUtils.getScreenWidth((Activity) context) / 2 - AppUtils.dpToPx(context, 30.0F);
            RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            picParams.width = width;
            picParams.height = width;
            iv.setLayoutParams(picParams);
            // The cover URL is stored as a tag, and the loaded bitmap is set only if the view's
            // tag still holds the same URL, so a recycled cell does not show the image of an
            // earlier item.
            iv.setTag(R.id.iv, item.getCover());
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(item.getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        showBitmap(bitmap, glideAnimation);
                    }

                    public void showBitmap(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null && item.getCover().equals(iv.getTag(R.id.iv))) {
                            iv.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }


    /**
     * Left column of the panel; the checked group gets the accent color and bold text, and the
     * others are plain.
     */
    class FilterCategoryAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {

        public FilterCategoryAdapter(int layoutId, List<MagazineFilterCategoryBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineFilterCategoryBean item) {
            TextView tv = (TextView) holder.getView(R.id.tv_category);
            View lineView = (View) holder.getView(R.id.view_line);
            tv.setText(item.getName());
            if (item.isCheck() == true) {
                tv.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tv.setTextColor(getResources().getColor(R.color.color_666));
                tv.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Right column of the panel: each group gets its name, an expand arrow when it has more than 6
     * items, and a 3-column grid of its items. The first item's open flag is the expanded state of
     * the whole group. Item clicks toggle check flags on the beans of the working copy, which
     * confirm later reads.
     */
    private class FilterGroupAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {

        public FilterGroupAdapter(int layoutId, List<MagazineFilterCategoryBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MagazineFilterCategoryBean item) {
            TextView categoryNameTv = (TextView) holder.getView(R.id.tv_name);
            final ImageView openIv = (ImageView) holder.getView(R.id.iv_open);
            RecyclerView childRcy = (RecyclerView) holder.getView(R.id.rcy_label);
            if (item != null) {
                categoryNameTv.setText(item.getName());
                if (item.getItems() != null) {
                    if (item.getItems().size() > 6) {
                        openIv.setVisibility(View.VISIBLE);
                        if (item.getItems().get(0).isOpen() == true) {
                            openIv.setImageResource(R.mipmap.icon_up);
                        } else {
                            openIv.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        openIv.setVisibility(View.INVISIBLE);
                    }
                }
                // A new layout manager and child adapter are made on each bind; with vertical
                // scrolling off, the inner grid does not take vertical drags, which go to the
                // outer list.
                GridLayoutManager layoutManager_child = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager_child.setOrientation(GridLayoutManager.VERTICAL);
                childRcy.setLayoutManager(layoutManager_child);
                final FilterChildAdapter childAdapter = new FilterChildAdapter(R.layout.item_style_list_filter_child_layout, item.getItems());
                childRcy.setAdapter(childAdapter);
                childAdapter.notifyDataSetChanged();
                childAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (item.getItems().get(position).isCheck() == true) {
                            item.getItems().get(position).setCheck(false);
                        } else {
                            item.getItems().get(position).setCheck(true);
                        }
                        childAdapter.notifyDataSetChanged();
                    }
                });
                openIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getItems() != null) {
                            if (item.getItems().get(0).isOpen() == true) {
                                item.getItems().get(0).setOpen(false);
                                openIv.setImageResource(R.mipmap.icon_down);
                            } else {
                                item.getItems().get(0).setOpen(true);
                                openIv.setImageResource(R.mipmap.icon_up);
                            }
                            childAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Item grid for one group; its row count follows the group's expanded state, which is kept on
     * the first item.
     */
    private class FilterChildAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterChildAdapter(int layoutId, List<FilterCategoryDetailBean> data) {
            super(layoutId, data);
        }

        @Override
        public int getItemCount() {
            // A collapsed group with more than 6 items shows 6: for example, 9 items give 6 when
            // collapsed and 9 when open. An empty list returns 0 without reading the first item.
            if ((super.getItemCount() > 6) && (super.getItem(0).isOpen() == false)) {
                return 6;
            }
            return super.getItemCount();
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            RoundedImageView checkedIv = (RoundedImageView) holder.getView(R.id.iv_checked_bg);
            RoundedImageView uncheckedIv = (RoundedImageView) holder.getView(R.id.iv_unchecked_bg);
            TextView tv = (TextView) holder.getView(R.id.tv_label_name);
            if (item != null) {
                tv.setText(item.getName());
                if (item.isCheck() == true) {
                    checkedIv.setVisibility(View.VISIBLE);
                    uncheckedIv.setVisibility(View.GONE);
                    tv.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    checkedIv.setVisibility(View.GONE);
                    uncheckedIv.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    /**
     * Shows each chip's name, with a spacer before the first chip and after the last. The spacers
     * are placed against the size of the current tab's selected list, and nothing is changed when
     * that list is empty.
     */
    class SelectedFilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public SelectedFilterAdapter(int layoutId, List<FilterCategoryDetailBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView tv = (TextView) holder.getView(R.id.tv);
            View leftView = (View) holder.getView(R.id.view_1);
            View rightView = (View) holder.getView(R.id.view_2);
            tv.setText(item.getName());
            if ("1".equals(currentTab)) {
                if (selectedTrendFilters == null || selectedTrendFilters.size() <= 0) {
                    return;
                }
                if (holder.getPosition() == 0) {
                    leftView.setVisibility(View.VISIBLE);
                } else {
                    leftView.setVisibility(View.GONE);
                }
                if (holder.getPosition() == selectedTrendFilters.size() - 1) {
                    rightView.setVisibility(View.VISIBLE);
                } else {
                    rightView.setVisibility(View.GONE);
                }
            } else if ("2".equals(currentTab)) {
                if (selectedPopularFilters == null || selectedPopularFilters.size() <= 0) {
                    return;
                }
                if (holder.getPosition() == 0) {
                    leftView.setVisibility(View.VISIBLE);
                } else {
                    leftView.setVisibility(View.GONE);
                }
                if (holder.getPosition() == selectedPopularFilters.size() - 1) {
                    rightView.setVisibility(View.VISIBLE);
                } else {
                    rightView.setVisibility(View.GONE);
                }
            } else {
                if (selectedRmdFilters == null || selectedRmdFilters.size() <= 0) {
                    return;
                }
                if (holder.getPosition() == 0) {
                    leftView.setVisibility(View.VISIBLE);
                } else {
                    leftView.setVisibility(View.GONE);
                }
                if (holder.getPosition() == selectedRmdFilters.size() - 1) {
                    rightView.setVisibility(View.VISIBLE);
                } else {
                    rightView.setVisibility(View.GONE);
                }
            }
        }
    }
}
