/*
 * Shows a paged list of magazine articles for one of five sites, narrowed by a typed keyword and
 * by style and season tags picked in a filter panel. initView fetches the filter groups for sites
 * "1" to "5" into static lists on MyApplication. Opening the panel deep-copies the current site's
 * groups into filterCategories, and tag taps flip check flags on that working copy. Confirm adopts
 * the copy and gathers its checked tags into that site's selected list, which requestList turns
 * into id strings for the list request. siteId picks which of the five numbered list sets every
 * step reads, and initListener needs the adapters that initData creates.
 */
package com.torleza.trend.activity.magazine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.torleza.trend.adapter.TagFlowAdapter;
import com.torleza.trend.activity.search.SearchActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterAllBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.OnTagClickListener;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps five parallel sets of state, one per site (categoriesSiteN, selectedItemsN,
 * confirmedItemsN), plus one working copy, filterCategories, that the open filter panel edits.
 * siteId chooses which numbered set each handler reads or writes, so a branch added for a new site
 * has to be added in every if-chain that tests siteId.
 */
public class MagazineListNewActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.rcy_filter)
    RecyclerView rcyFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.rl_search_all)
    RelativeLayout rlSearchAll;
    @BindView(R.id.ll_choice_category)
    LinearLayout llChoiceCategory;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.rl_choice_category_bottom)
    RelativeLayout rlChoiceCategoryBottom;
    @BindView(R.id.iv_magazine_search)
    ImageView ivMagazineSearch;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_category_1)
    TextView tvCategory1;
    @BindView(R.id.iv_category_1)
    ImageView ivCategory1;
    @BindView(R.id.rl_category_1)
    RelativeLayout rlCategory1;
    @BindView(R.id.tv_category_2)
    TextView tvCategory2;
    @BindView(R.id.iv_category_2)
    ImageView ivCategory2;
    @BindView(R.id.rl_category_2)
    RelativeLayout rlCategory2;
    @BindView(R.id.tv_category_3)
    TextView tvCategory3;
    @BindView(R.id.iv_category_3)
    ImageView ivCategory3;
    @BindView(R.id.rl_category_3)
    RelativeLayout rlCategory3;
    @BindView(R.id.tv_category_4)
    TextView tvCategory4;
    @BindView(R.id.iv_category_4)
    ImageView ivCategory4;
    @BindView(R.id.rl_category_4)
    RelativeLayout rlCategory4;
    @BindView(R.id.tv_category_5)
    TextView tvCategory5;
    @BindView(R.id.iv_category_5)
    ImageView ivCategory5;
    @BindView(R.id.rl_category_5)
    RelativeLayout rlCategory5;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.ll_filter_all)
    LinearLayout llFilterAll;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;

    /**
     * Sent as the "site" parameter of every list request. It is set from the "site" intent extra
     * or by the five category buttons, and it decides which numbered list set is in use.
     */
    private String siteId = "";// 1-服装，2-箱包，3-鞋子，4-首饰，5-家居
    /**
     * Written into the category text of every list row by MagazineListAdapter, so rows bound after
     * a site switch show the new name.
     */
    private String siteName = "";
    private String keyword = "";// 搜索关键字
    /**
     * historyPrefs and this editor both use the private preferences file "magazine_history", and
     * the list is stored under a key of the same name as one comma-joined string.
     */
    private SharedPreferences.Editor historyEditor;
    private SharedPreferences historyPrefs;
    /**
     * Drives the history tag layout; a tag click reads the keyword back by the clicked position.
     */
    private ArrayList<String> searchHistory = new ArrayList<>(); // 搜索历史
    private TagFlowAdapter historyAdapter; // 历史记录adapter
    private FilterCategoryAdapter categoryAdapter; // 左边分组adapter
    private FilterGroupAdapter categoryItemAdapter; // 分组adapter
    private FilterTagAdapter filterTagAdapter;
    /**
     * The working copy the panel shows and edits: both panel adapters bind it, and
     * FilterChildAdapter's tag clicks change check flags on its items. It is replaced by a deep
     * copy each time the panel opens, so edits reach categoriesSiteN only when confirm assigns the
     * copy over.
     */
    private List<MagazineFilterCategoryBean> filterCategories; // 筛选
    /**
     * Adopted filter groups for site 1, kept across panel openings. When empty, opening the panel
     * seeds it from MyApplication.site1MagazineListFilters. removeFilter unchecks tags here, so
     * the next deep copy shows them unchecked.
     */
    private List<MagazineFilterCategoryBean> categoriesSite1; // 筛选
    private List<MagazineFilterCategoryBean> categoriesSite2; // 筛选
    private List<MagazineFilterCategoryBean> categoriesSite3; // 筛选
    private List<MagazineFilterCategoryBean> categoriesSite4; // 筛选
    private List<MagazineFilterCategoryBean> categoriesSite5; // 筛选
    /**
     * Filled only by the reset handler, with the items of the first group. Confirm stores this
     * same list reference into confirmedItemsN.
     */
    private List<FilterCategoryDetailBean> currentItems; // 当前分组的子数据
    private List<FilterCategoryDetailBean> confirmedItems1; // 已经确定的分组数据
    private List<FilterCategoryDetailBean> confirmedItems2; // 已经确定的分组数据
    private List<FilterCategoryDetailBean> confirmedItems3; // 已经确定的分组数据
    private List<FilterCategoryDetailBean> confirmedItems4; // 已经确定的分组数据
    private List<FilterCategoryDetailBean> confirmedItems5; // 已经确定的分组数据
    /**
     * Tags checked in site 1's groups, collected in group order on confirm. They feed both the tag
     * strip and the style and season ids of each request.
     */
    private List<FilterCategoryDetailBean> selectedItems1; // 已经选择的分组数据
    private List<FilterCategoryDetailBean> selectedItems2; // 已经选择的分组数据
    private List<FilterCategoryDetailBean> selectedItems3; // 已经选择的分组数据
    private List<FilterCategoryDetailBean> selectedItems4; // 已经选择的分组数据
    private List<FilterCategoryDetailBean> selectedItems5; // 已经选择的分组数据
    /**
     * Backing list of magazineAdapter: a page-1 response replaces its contents and later pages are
     * appended; item clicks index into it.
     */
    private List<MagazineItemBean> magazineItems;
    /**
     * 1-based. The load-more listener adds one before requesting, and showNoData takes one back
     * when a later page brings nothing.
     */
    private int pageNumber = 1;// 列表页码
    /**
     * Page count derived from the server's total at 10 items per page; requestList compares
     * pageNumber with it to decide whether more pages can load.
     */
    private int totalPages = 0;// 列表总页数
    private MagazineListAllBean listResult = new MagazineListAllBean(); // 列表数据
    private MagazineListAdapter magazineAdapter; // 列表adapter
    /**
     * Rebuilt by collectFilterIds before each request as ids each followed by a comma, for example
     * "12,15,", and sent as "style". seasonIds works the same way and is sent as "season".
     */
    private StringBuffer styleIds; // 风格id
    private StringBuffer seasonIds; // 季节id
    /**
     * Inflated once in initData and reused. footerAdded records whether it was attached, so a
     * later page-1 load knows to take it off.
     */
    private View footerView; // 底部加载
    private boolean footerAdded = false; // 底部加载是否添加
    /**
     * Shared by all five filter responses: each successful callback overwrites it before copying
     * its data into the matching MyApplication list.
     */
    private MagazineFilterAllBean filterResult = new MagazineFilterAllBean(); // 获取筛选数据
    /**
     * Index of the highlighted group in filterCategories. A click on the same index returns early.
     */
    private int selectedCategoryIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magazine_new;
    }

    /**
     * Runs setup in order: restore history, read the site extras, create every list, wire the
     * adapters, then call refreshFilterUi. That call reads selectedItemsN and fires the first list
     * request, so the lists must exist before it.
     */
    @Override
    protected void initData() {

        // MODE_PRIVATE keeps the file to this app. The editor is kept so addHistory and
        // saveHistory can write without opening a new one.
        historyPrefs = getSharedPreferences("magazine_history", Context.MODE_PRIVATE);
        historyEditor = historyPrefs.edit();
        String storedHistory = historyPrefs.getString("magazine_history", "");
        if (storedHistory != null && storedHistory.length() > 0) {
            // Storage is oldest first and addHistory expects newest first, so it is read backwards.
            String[] entries = storedHistory.split(",");
            // Empty pieces are skipped, which also covers stray or doubled commas in the stored
            // string.
            for (int i = entries.length - 1; i >= 0; i--) {
                if (entries[i].length() > 0) {
                    searchHistory.add(entries[i]);
                }
            }
        }
        // With no entries the panels keep their layout visibility; saveHistory swaps them back
        // when the history is cleared.
        if (searchHistory.size() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            rlNoSearchHistory.setVisibility(View.GONE);
        }

        // If the extras exist but lack "site", getString gives null; no branch that compares
        // siteId with "1" to "5" then matches, and the request is sent with that null site.
        if (getIntent().getExtras() != null) {
            siteId = getIntent().getExtras().getString("site");
            siteName = getIntent().getExtras().getString("sitename");
        }

        tvTitle.setText("筛选");

        // confirmedItems1 is not created here; confirm gives each confirmedItemsN a value by
        // assigning currentItems to it.
        filterCategories = new ArrayList<>();
        categoriesSite1 = new ArrayList<>();
        categoriesSite2 = new ArrayList<>();
        categoriesSite3 = new ArrayList<>();
        categoriesSite4 = new ArrayList<>();
        categoriesSite5 = new ArrayList<>();
        currentItems = new ArrayList<>();
        confirmedItems2 = new ArrayList<>();
        confirmedItems3 = new ArrayList<>();
        confirmedItems4 = new ArrayList<>();
        confirmedItems5 = new ArrayList<>();
        selectedItems1 = new ArrayList<>();
        selectedItems2 = new ArrayList<>();
        selectedItems3 = new ArrayList<>();
        selectedItems4 = new ArrayList<>();
        selectedItems5 = new ArrayList<>();
        styleIds = new StringBuffer();
        seasonIds = new StringBuffer();


        historyAdapter = new TagFlowAdapter<>(activity, false, 0);
        flowHistory.setAdapter(historyAdapter);
        historyAdapter.replaceItems(searchHistory);

        // One horizontal row for the chosen tags, so many tags scroll sideways instead of
        // wrapping.
        GridLayoutManager layoutManagerr = new GridLayoutManager(activity, 1);
        layoutManagerr.setOrientation(GridLayoutManager.HORIZONTAL);
        rcyFilter.setLayoutManager(layoutManagerr);

        // Starts on site 1's list whatever siteId is; refreshFilterUi below switches the strip to
        // the current site.
        filterTagAdapter = new FilterTagAdapter(R.layout.item_tag_magazine_filter_layout, selectedItems1);
        rcyFilter.setAdapter(filterTagAdapter);
        filterTagAdapter.setItems(selectedItems1);

        // 列表
        magazineItems = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);

        // A one-column grid, laid out the same as a vertical list.
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        magazineAdapter = new MagazineListAdapter(R.layout.item_magazine_list_layout, magazineItems);
        magazineAdapter.enableAnimation();
        magazineAdapter.enableLoadMore(10, true);
        // Load-more asks for the next page. If that page brings nothing, showNoData moves
        // pageNumber back so the next attempt asks for the same page again.
        magazineAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNumber++;
                requestList();
            }
        });

        recyclerview.setAdapter(magazineAdapter);

        // 左边分组adapter
        GridLayoutManager manager1 = new GridLayoutManager(activity, 1);
        manager1.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategoty.setLayoutManager(manager1);
        // The left and right adapters start on the same list, so a group has the same index in
        // both. The category click handler relies on that when it scrolls the right list to the
        // clicked position.
        categoryAdapter = new FilterCategoryAdapter(R.layout.item_style_list_filter_left_layout, filterCategories);
        rcyCategoty.setAdapter(categoryAdapter);

        // 右边分组adapter
        GridLayoutManager manager2 = new GridLayoutManager(activity, 1);
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategotyItem.setLayoutManager(manager2);
        categoryItemAdapter = new FilterGroupAdapter(R.layout.item_style_list_filter_layout, filterCategories);
        rcyCategotyItem.setAdapter(categoryItemAdapter);

        // Bolds the button for the current site, shows its tag strip if it has tags, and loads
        // page 1.
        refreshFilterUi();

        initRefresh();

    }

    // 下拉刷新
    private void initRefresh() {
        // Pull-to-refresh goes back to page 1 with the current keyword and filters; requestList's
        // callback ends the refresh animation.
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() { // 刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                requestList();
            }
        });
    }

    @Override
    protected void initListener() {

        // 搜素关键词发生变化
        etRealSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text of only spaces still hides the delete icon.
                String query = etRealSearchKeyword.getText().toString().trim();
                if (query != null && query.length() > 0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                }
            }
        });

        // 输入软键盘确认后开始搜索
        etRealSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The keyboard is hidden and keyword is replaced for any editor action. Only the
                // search action goes on to run the request.
                AppUtils.hideKeyboard(activity);
                keyword = v.getText().toString().trim();
                tvSearchKeyword.setText(keyword);
                // 3 is EditorInfo.IME_ACTION_SEARCH.
                if (actionId == 3) {
                    // With no focused view it returns false before touching history or sending a
                    // request.
                    if (getCurrentFocus() == null) {
                        return false;
                    }
                    rlSearchAll.setVisibility(View.GONE);
                    // The keyword is recorded before the request, so it stays in history even if
                    // the request fails.
                    addHistory(keyword);
                    if (magazineItems != null && magazineItems.size() > 0) {
                        recyclerview.scrollToPosition(0);
                    }
                    showLoadingDialog();
                    pageNumber = 1;
                    requestList();
                    return true;
                }
                return false;
            }
        });

        // 搜索历史标签点击
        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            // Reads the keyword straight from searchHistory by position, so the tags must be shown
            // in searchHistory's order. It runs the search without adding the keyword to history
            // again.
            @Override
            public void onTagClick(FlowTagLayout recyclerView, View itemView, int position) {
                AppUtils.hideKeyboard(activity);
                rlSearchAll.setVisibility(View.GONE);
                keyword = searchHistory.get(position);
                tvSearchKeyword.setText(keyword);
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                showLoadingDialog();
                pageNumber = 1;
                requestList();
            }
        });

        // 点击分组
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The right list is scrolled even when the same group is tapped again. Only the
                // highlight update is skipped for that case.
                rcyCategotyItem.scrollToPosition(position);
                if (position == selectedCategoryIndex) {
                    return;
                }
                // Single selection: all flags are cleared, then only the clicked group is checked
                // and the left list redrawn.
                for (int i = 0; i < filterCategories.size(); i++) {
                    filterCategories.get(i).setCheck(false);
                }
                selectedCategoryIndex = position;
                filterCategories.get(position).setCheck(true);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        // 点击标签去掉选择
        filterTagAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removal works on the current site's groups and selected list, matching the set
                // the strip was filled from.
                if ("1".equals(siteId)) {
                    removeFilter(categoriesSite1, selectedItems1, position);
                } else if ("2".equals(siteId)) {
                    removeFilter(categoriesSite2, selectedItems2, position);
                } else if ("3".equals(siteId)) {
                    removeFilter(categoriesSite3, selectedItems3, position);

                } else if ("4".equals(siteId)) {
                    removeFilter(categoriesSite4, selectedItems4, position);

                } else if ("5".equals(siteId)) {
                    removeFilter(categoriesSite5, selectedItems5, position);
                }
            }
        });

        // 点击文章
        magazineAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes magazineItems directly, so the adapter's positions must line up
                // with that list.
                AppUtils.openMagazineDetail(activity, magazineItems.get(position).getPop_id());
            }
        });
    }

    /**
     * Unchecks every checked tag, in any group of the site's adopted copy, whose id equals the
     * removed tag's id, then drops the tag and reloads page 1. For example, with selected [A id 7,
     * B id 9] and position 1, each checked item with id 9 is unchecked, the list becomes [A], and
     * the strip stays visible.
     */
    private void removeFilter(List<MagazineFilterCategoryBean> sites, List<FilterCategoryDetailBean> selecteds, int position) {
        for (int i = 0; i < sites.size(); i++) {
            for (int j = 0; j < sites.get(i).getItems().size(); j++) {
                if (sites.get(i).getItems().get(j).isCheck() && sites.get(i).getItems().get(j).getId().equals(selecteds.get(position).getId())) {
                    sites.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
        // Removal happens after the id lookup, because the lookup reads the tag at position.
        selecteds.remove(position);
        filterTagAdapter.setItems(selecteds);
        // When the last tag is removed the strip is hidden; requestList then sends empty style and
        // season strings.
        if (selecteds.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
        }
        if (magazineItems != null && magazineItems.size() > 0) {
            recyclerview.scrollToPosition(0);
        }
        showLoadingDialog();
        pageNumber = 1;
        requestList();
    }

    // 添加历史记录
    private void addHistory(String query) {
        // Null or empty queries change nothing, but the adapter below is still notified.
        if (query != null && query.length() > 0) {
            // Equal entries are removed before the new one goes in.
            if (searchHistory.size() > 0) {
                for (int i = 0; i < searchHistory.size(); i++) {
                    if (query.equals(searchHistory.get(i))) {
                        searchHistory.remove(i);
                    }
                }
            }
            // Caps the list before the append: at 10 entries, index 9 is dropped, then the new
            // keyword makes 10 again.
            if (searchHistory.size() >= 10) {
                searchHistory.remove(9);
            }
            // Traced from startup order [c, b, a] with query "d": reverse gives [a, b, c], the
            // append gives [a, b, c, d], and "a,b,c,d" is saved, oldest first, which initData
            // reads back newest first.
            reverseHistory();
            searchHistory.add(query);
            saveHistory();
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the list in place in reverse order through a temporary copy. For example, [c, b, a]
     * becomes [a, b, c]. The same list object is kept.
     */
    private void reverseHistory() {
        ArrayList<String> historyArray = new ArrayList<>();
        historyArray.addAll(searchHistory);
        searchHistory.clear();
        if (historyArray.size() > 0) {
            for (int i = 0; i < historyArray.size(); i++) {
                searchHistory.add(historyArray.get(historyArray.size() - i - 1));
            }
        }
    }

    /**
     * Joins the entries with commas in list order, so an entry that contains a comma would come
     * back split at startup. commit writes synchronously.
     */
    private void saveHistory() { // 将搜索历史保存添加进SharedPreferences中
        String key = "";
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (i == 0) {
                    key = searchHistory.get(i);
                } else {
                    key += "," + searchHistory.get(i);
                }
            }
            historyEditor.putString("magazine_history", key).commit();
        } else {
            // An empty list removes the key rather than storing "", and swaps to the no-history
            // panel.
            historyEditor.remove("magazine_history").commit();
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {

        requestFilter("1");
        requestFilter("2");
        requestFilter("3");
        requestFilter("4");
        requestFilter("5");
    }

    /**
     * site is final because the callback runs later and must know which static cache to fill.
     */
    private void requestFilter(final String site) {
        HashMap<String, String> map = new HashMap<>();
        final HttpRequestBean requetBean = new HttpRequestBean();
        map.put("site", site);
        requetBean.setRequetboby(map);
        requetBean.setUrl("https://api.magazine.example/app/magazine/filter/");

        HttpRequester mHttpRequester = new HttpRequester();
        mHttpRequester.postWithNetworkCheck(activity, requetBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String content, boolean success) {
                // Only a successful call whose code is "0" touches the cache. A failure, another
                // code or a parse error leaves the earlier contents, and the exception is only
                // printed.
                if (success) {
                    try {
                        filterResult = new Gson().fromJson(content, MagazineFilterAllBean.class);
                        if ("0".equals(filterResult.getCode())) {
                            if ("1".equals(site)) {
                                // A fresh LinkedList replaces any earlier cache for the site
                                // instead of adding to it, so a repeated fetch does not duplicate
                                // groups.
                                MyApplication.site1MagazineListFilters = new LinkedList<>();
                                MyApplication.site1MagazineListFilters.addAll(filterResult.getData());
                            } else if ("2".equals(site)) {
                                MyApplication.site2MagazineListFilters = new LinkedList<>();
                                MyApplication.site2MagazineListFilters.addAll(filterResult.getData());
                            } else if ("3".equals(site)) {
                                MyApplication.site3MagazineListFilters = new LinkedList<>();
                                MyApplication.site3MagazineListFilters.addAll(filterResult.getData());
                            } else if ("4".equals(site)) {
                                MyApplication.site4MagazineListFilters = new LinkedList<>();
                                MyApplication.site4MagazineListFilters.addAll(filterResult.getData());
                            } else if ("5".equals(site)) {
                                MyApplication.site5MagazineListFilters = new LinkedList<>();
                                MyApplication.site5MagazineListFilters.addAll(filterResult.getData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void requestList() { // 请求列表数据
        // Hidden at the start of every request; showNoData shows it again if page 1 comes back
        // empty or fails.
        rlNodata.setVisibility(View.GONE);
        // On a page-1 reload that follows a shown footer, the flag is cleared and the items
        // re-set, so the footer can be added again if the new results reach their last page.
        if (pageNumber == 1 && footerAdded && magazineItems.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            magazineAdapter.setItems(magazineItems);
        }

        // Ids are collected from the current site's selected list on every request, load-more
        // included, so every page uses the same filters.
        if ("1".equals(siteId)) {
            collectFilterIds(selectedItems1);
        } else if ("2".equals(siteId)) {
            collectFilterIds(selectedItems2);
        } else if ("3".equals(siteId)) {
            collectFilterIds(selectedItems3);
        } else if ("4".equals(siteId)) {
            collectFilterIds(selectedItems4);
        } else if ("5".equals(siteId)) {
            collectFilterIds(selectedItems5);
        }

        // The keyword may be "", which sends an empty "key".
        HashMap<String, String> map = new HashMap<>();
        map.put("site", siteId);
        map.put("key", keyword);
        map.put("page", pageNumber + "");
        map.put("style", styleIds.toString());
        map.put("season", seasonIds.toString());

        HttpRequestBean requetBean = new HttpRequestBean();
        requetBean.setUrl("https://api.magazine.example/app/magazine/plist/");
        requetBean.setRequetboby(map);

        HttpRequester mHttpRequester = new HttpRequester();
        mHttpRequester.postWithNetworkCheck(activity, requetBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String content, boolean success) {

                try {
                    // Ends a pull-to-refresh if one started this request; the null check covers a
                    // callback that arrives with no view bound.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    // Closed on every callback path, success or failure, before the result is
                    // checked.
                    hideLoadingDialog();
                    if (success) {
                        listResult = new Gson().fromJson(content, MagazineListAllBean.class);
                        if ("0".equals(listResult.getCode())) {
                            // Empty data on any page goes to showNoData(true), which only steps
                            // the page back when pageNumber is above 1.
                            if (listResult.getData() != null && listResult.getData().getList().size() > 0) {
                                int total = listResult.getData().getTotal();
                                // Ceiling of total / 10: total 23 gives 23 % 10 = 3 > 0, so 2 + 1
                                // = 3 pages; total 20 gives 2 pages.
                                totalPages = total % 10 > 0 ? total / 10 + 1 : total / 10;

                                // Page 1 replaces the list so a new search or filter does not keep
                                // old rows; later pages append.
                                if (1 == pageNumber) {
                                    magazineItems.clear();
                                }
                                magazineItems.addAll(listResult.getData().getList());
                                // On the last page load-more is switched off. The footer is
                                // attached only when more than 3 items are shown.
                                if (pageNumber >= totalPages) {
                                    if (magazineItems.size() > 3) {
                                        footerAdded = true;
                                        magazineAdapter.setFooterView(footerView);
                                    }
                                    magazineAdapter.loadMoreComplete(false);
                                } else {
                                    magazineAdapter.loadMoreComplete(true);
                                }
                            } else {
                                showNoData(true);
                            }
                        } else {
                            // Shows the server's msg for a non-"0" code, then the same error state
                            // as a failed call.
                            ToastUtil.showCenterToast(activity, listResult.getMsg());
                            showNoData(false);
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
     * Clears both buffers first so ids from the previous request do not carry over. Example:
     * [style 12, season 3, style 15] gives style "12," then "12,15," and season "3,". Tags with
     * any other key are left out.
     */
    private void collectFilterIds(List<FilterCategoryDetailBean> filters) { // 聚合筛选id
        styleIds.setLength(0);
        seasonIds.setLength(0);
        if (filters.size() > 0) {
            for (int i = 0; i < filters.size(); i++) {
                if ("style".equals(filters.get(i).getKey())) {
                    styleIds.append(filters.get(i).getId() + ",");
                } else if ("season".equals(filters.get(i).getKey())) {
                    seasonIds.append(filters.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * On later pages the list is kept and the page is stepped back, for example from 3 to 2, so
     * the next load-more asks for 3 again. On page 1 the list is emptied and the no-data view
     * shown.
     */
    private void showNoData(boolean noContent) { // 无数据提示
        hideLoadingDialog();
        if (pageNumber > 1) {
            pageNumber--;
        } else {
            magazineItems.clear();
            magazineAdapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            // noContent true means the server answered with no items, and the refresh icon stays
            // hidden. false covers an error code or a failed request and shows the refresh icon.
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
     * One handler for all bound clicks, switched on the clicked view's id.
     */
    @OnClick({R.id.rl_category_5, R.id.rl_category_4, R.id.rl_category_3, R.id.rl_category_2, R.id.rl_category_1, R.id.rl_choice_category_bottom, R.id.tv_cancel_search, R.id.iv_back, R.id.iv_delete_keyword, R.id.iv_top_back, R.id.rl_search, R.id.iv_filter, R.id.iv_history_delete, R.id.rl_confirm, R.id.rl_reset, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_delete_keyword:
                // Clearing the text fires the TextWatcher, which hides this delete icon.
                etRealSearchKeyword.setText("");
                break;
            case R.id.tv_cancel_search:
                if (rlSearchAll.getVisibility() == View.VISIBLE) {
                    rlSearchAll.setVisibility(View.GONE);
                }
                AppUtils.hideKeyboard(activity);
                break;
            case R.id.iv_back:
                llFilterAll.setVisibility(View.GONE);
                break;
            // Each category button sets the site and its display name, then refreshFilterUi
            // reloads. The mapping is by code, not button order: button 2 selects site "3", 3
            // selects "2", 4 selects "5", 5 selects "4", matching the highlight branches in
            // refreshFilterUi.
            case R.id.rl_category_1:
                siteId = "1";
                siteName = "服装";
                refreshFilterUi();
                break;
            case R.id.rl_category_2:
                siteId = "3";
                siteName = "鞋子";
                refreshFilterUi();
                break;
            case R.id.rl_category_3:
                siteId = "2";
                siteName = "箱包";
                refreshFilterUi();
                break;

            case R.id.rl_category_4:
                siteId = "5";
                siteName = "家居";
                refreshFilterUi();

                break;
            case R.id.rl_category_5:
                siteId = "4";
                siteName = "首饰";
                refreshFilterUi();

                break;

            case R.id.iv_filter:
                // The category chooser is closed before the filter panel opens over it.
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                }

                // Opens the panel on a deep copy of the site's adopted groups. If those are empty,
                // they are first seeded from the MyApplication cache. Because the panel edits the
                // copy, backing out leaves the adopted groups and selected tags unchanged.
                if ("1".equals(siteId)) {
                    if (categoriesSite1 != null && categoriesSite1.size() > 0) {
                        filterCategories = AppUtils.deepCopyList(categoriesSite1);
                    } else {
                        categoriesSite1 = AppUtils.deepCopyList(MyApplication.site1MagazineListFilters);
                        filterCategories = AppUtils.deepCopyList(categoriesSite1);
                    }
                } else if ("2".equals(siteId)) {
                    if (categoriesSite2 != null && categoriesSite2.size() > 0) {
                        filterCategories = AppUtils.deepCopyList(categoriesSite2);
                    } else {
                        categoriesSite2 = AppUtils.deepCopyList(MyApplication.site2MagazineListFilters);
                        filterCategories = AppUtils.deepCopyList(categoriesSite2);
                    }
                } else if ("3".equals(siteId)) {
                    if (categoriesSite3 != null && categoriesSite3.size() > 0) {
                        filterCategories = AppUtils.deepCopyList(categoriesSite3);
                    } else {
                        categoriesSite3 = AppUtils.deepCopyList(MyApplication.site3MagazineListFilters);
                        filterCategories = AppUtils.deepCopyList(categoriesSite3);
                    }
                } else if ("4".equals(siteId)) {
                    if (categoriesSite4 != null && categoriesSite4.size() > 0) {
                        filterCategories = AppUtils.deepCopyList(categoriesSite4);
                    } else {
                        categoriesSite4 = AppUtils.deepCopyList(MyApplication.site4MagazineListFilters);
                        filterCategories = AppUtils.deepCopyList(categoriesSite4);
                    }
                } else if ("5".equals(siteId)) {
                    if (categoriesSite5 != null && categoriesSite5.size() > 0) {
                        filterCategories = AppUtils.deepCopyList(categoriesSite5);
                    } else {
                        categoriesSite5 = AppUtils.deepCopyList(MyApplication.site5MagazineListFilters);
                        filterCategories = AppUtils.deepCopyList(categoriesSite5);
                    }
                }
                // Every time the panel opens, the first group is highlighted and the lists scroll
                // to the top. With no groups the adapters keep what they showed before.
                if (filterCategories != null && filterCategories.size() > 0) {
                    for (int i = 0; i < filterCategories.size(); i++) {
                        filterCategories.get(i).setCheck(false);
                    }
                    filterCategories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;

                    categoryItemAdapter.setItems(filterCategories);
                    categoryAdapter.setItems(filterCategories);

                    if (filterCategories != null && filterCategories.size() > 0) {
                        rcyCategoty.scrollToPosition(0);
                    }

                    if (currentItems != null && currentItems.size() > 0) {
                        rcyCategotyItem.scrollToPosition(0);
                    }
                }
                // The panel is shown even when the site has no groups.
                llFilterAll.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_choice_category_bottom:
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_history_delete:
                // Clearing the list and calling saveHistory removes the stored key and shows the
                // no-history panel.
                searchHistory.clear();
                historyAdapter.notifyDataSetChanged();
                saveHistory();
                break;
            case R.id.rl_confirm:
            /**
             * 确定
             */
                if (filterCategories == null) {
                    return;
                }

                // The strip is hidden first and shown again only if the collected list has tags.
                llFilterAll.setVisibility(View.GONE);
                rlFilter.setVisibility(View.GONE);
                if ("1".equals(siteId)) {
                    // Adopts the working copy as the site's groups by reference. Checked items are
                    // then gathered group by group, in order, into the selected list, which is
                    // cleared first so no earlier tag is kept.
                    categoriesSite1 = filterCategories;

                    confirmedItems1 = currentItems;
                    selectedItems1.clear();
                    for (int i = 0; i < categoriesSite1.size(); i++) {
                        for (int j = 0; j < categoriesSite1.get(i).getItems().size(); j++) {
                            if (categoriesSite1.get(i).getItems().get(j).isCheck()) {
                                selectedItems1.add(categoriesSite1.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedItems1 != null && selectedItems1.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedItems1);
                    }
                } else if ("2".equals(siteId)) {
                    categoriesSite2 = filterCategories;

                    confirmedItems2 = currentItems;
                    selectedItems2.clear();
                    for (int i = 0; i < categoriesSite2.size(); i++) {
                        for (int j = 0; j < categoriesSite2.get(i).getItems().size(); j++) {
                            if (categoriesSite2.get(i).getItems().get(j).isCheck()) {
                                selectedItems2.add(categoriesSite2.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedItems2 != null && selectedItems2.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedItems2);
                    }
                } else if ("3".equals(siteId)) {
                    categoriesSite3 = filterCategories;

                    confirmedItems3 = currentItems;
                    selectedItems3.clear();
                    for (int i = 0; i < categoriesSite3.size(); i++) {
                        for (int j = 0; j < categoriesSite3.get(i).getItems().size(); j++) {
                            if (categoriesSite3.get(i).getItems().get(j).isCheck()) {
                                selectedItems3.add(categoriesSite3.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedItems3 != null && selectedItems3.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedItems3);
                    }

                } else if ("4".equals(siteId)) {
                    categoriesSite4 = filterCategories;

                    confirmedItems4 = currentItems;
                    selectedItems4.clear();
                    for (int i = 0; i < categoriesSite4.size(); i++) {
                        for (int j = 0; j < categoriesSite4.get(i).getItems().size(); j++) {
                            if (categoriesSite4.get(i).getItems().get(j).isCheck()) {
                                selectedItems4.add(categoriesSite4.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedItems4 != null && selectedItems4.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedItems4);
                    }
                } else if ("5".equals(siteId)) {
                    categoriesSite5 = filterCategories;

                    confirmedItems5 = currentItems;
                    selectedItems5.clear();
                    for (int i = 0; i < categoriesSite5.size(); i++) {
                        for (int j = 0; j < categoriesSite5.get(i).getItems().size(); j++) {
                            if (categoriesSite5.get(i).getItems().get(j).isCheck()) {
                                selectedItems5.add(categoriesSite5.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedItems5 != null && selectedItems5.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedItems5);
                    }
                }

                // After confirming, the list goes back to the top and page 1 is requested with the
                // new tags.
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                showLoadingDialog();
                pageNumber = 1;
                requestList();
                break;
            case R.id.rl_reset:
            /**
             * 重置
             */

                rlFilter.setVisibility(View.GONE);
                // Re-seeds the site's groups from the cache, which drops every check, and clears
                // its selected tags. The panel stays open and the list reloads without the loading
                // dialog.
                if ("1".equals(siteId)) {
                    categoriesSite1 = AppUtils.deepCopyList(MyApplication.site1MagazineListFilters);
                    filterCategories = AppUtils.deepCopyList(categoriesSite1);
                    selectedItems1.clear();
                    filterTagAdapter.setItems(selectedItems1);
                } else if ("2".equals(siteId)) {
                    categoriesSite2 = AppUtils.deepCopyList(MyApplication.site2MagazineListFilters);
                    filterCategories = AppUtils.deepCopyList(categoriesSite2);
                    selectedItems2.clear();
                    filterTagAdapter.setItems(selectedItems2);
                } else if ("3".equals(siteId)) {
                    categoriesSite3 = AppUtils.deepCopyList(MyApplication.site3MagazineListFilters);
                    filterCategories = AppUtils.deepCopyList(categoriesSite3);
                    selectedItems3.clear();
                    filterTagAdapter.setItems(selectedItems3);
                } else if ("4".equals(siteId)) {
                    categoriesSite4 = AppUtils.deepCopyList(MyApplication.site4MagazineListFilters);
                    filterCategories = AppUtils.deepCopyList(categoriesSite4);
                    selectedItems4.clear();
                    filterTagAdapter.setItems(selectedItems4);
                } else if ("5".equals(siteId)) {
                    categoriesSite5 = AppUtils.deepCopyList(MyApplication.site5MagazineListFilters);
                    filterCategories = AppUtils.deepCopyList(categoriesSite5);
                    selectedItems5.clear();
                    filterTagAdapter.setItems(selectedItems5);
                }
                // With groups present, the first is highlighted and currentItems is filled with
                // its tags before both adapters get the fresh copy.
                if (filterCategories != null && filterCategories.size() > 0) {
                    for (int i = 0; i < filterCategories.size(); i++) {
                        filterCategories.get(i).setCheck(false);
                    }

                    filterCategories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;
                    currentItems.clear();
                    currentItems.addAll(filterCategories.get(selectedCategoryIndex).getItems());

                    categoryAdapter.setItems(filterCategories);
                    categoryItemAdapter.setItems(filterCategories);
                }

                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                pageNumber = 1;
                requestList();
                break;
            case R.id.iv_nodata_refresh:
            /**
             * 刷新
             */
                showLoadingDialog();
                pageNumber = 1;
                requestList();
                break;
            case R.id.rl_search:
            /**
             * 搜索
             */
                MyApplication.selectedSiteType = siteId;
                MyApplication.savedSiteId = "3";
                // The search screen opens only while the filter panel is closed.
                if (llFilterAll.getVisibility() != View.VISIBLE) {
                    startActivity(new Intent(this, SearchActivity.class));
                }
                break;
        }
    }

    /**
     * Resets all five buttons to normal weight with indicators hidden, then bolds the one for
     * siteId. It shows that site's selected tags if it has any, closes the category chooser and
     * loads page 1, so each site switch starts with a fresh list.
     */
    private void refreshFilterUi() {
    /**
     * 刷新 筛选 ui
     */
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
        if ("1".equals(siteId)) {
            tvCategory1.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory1.setVisibility(View.VISIBLE);
            if (selectedItems1 != null && selectedItems1.size() > 0) {
                filterTagAdapter.setItems(selectedItems1);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("3".equals(siteId)) {
            tvCategory2.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory2.setVisibility(View.VISIBLE);
            if (selectedItems3 != null && selectedItems3.size() > 0) {
                filterTagAdapter.setItems(selectedItems3);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("2".equals(siteId)) {
            tvCategory3.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory3.setVisibility(View.VISIBLE);
            if (selectedItems2 != null && selectedItems2.size() > 0) {
                filterTagAdapter.setItems(selectedItems2);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("5".equals(siteId)) {
            tvCategory4.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory4.setVisibility(View.VISIBLE);
            if (selectedItems5 != null && selectedItems5.size() > 0) {
                filterTagAdapter.setItems(selectedItems5);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("4".equals(siteId)) {
            tvCategory5.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory5.setVisibility(View.VISIBLE);
            if (selectedItems4 != null && selectedItems4.size() > 0) {
                filterTagAdapter.setItems(selectedItems4);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        }
        llChoiceCategory.setVisibility(View.GONE);
        if (magazineItems != null && magazineItems.size() > 0) {
            recyclerview.scrollToPosition(0);
        }
        showLoadingDialog();
        pageNumber = 1;
        requestList();
    }

    // 列表
    class MagazineListAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public MagazineListAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            final RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            TextView tvCategory = (TextView) helper.getView(R.id.tv_category);
            TextView tvTime = (TextView) helper.getView(R.id.tv_time);
            View viewTop = helper.getView(R.id.view_top);

            // Only the first row shows the top spacer view.
            if (helper.getPosition() == 0) {
                viewTop.setVisibility(View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
            }
            tvTitle.setText(item.getTitle());
            tvCategory.setText(siteName);
            tvTime.setText(item.getCreate_date());

            // A missing or empty cover sets the placeholder directly. Otherwise the placeholder
            // shows until Glide delivers the bitmap.
            if (item.getCover() != null && item.getCover().length() > 0) {
                Glide.with(context).load(item.getCover())
                        .asBitmap().placeholder(R.mipmap.icon_place_vertical)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                showBitmap(resource, glideAnimation);
                            }

                            public void showBitmap(Bitmap resource, final GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null) {
                                    iv.setImageBitmap(resource);
                                }
                            }
                        });
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    // 左边分组adapter
    class FilterCategoryAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        public FilterCategoryAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineFilterCategoryBean item) {
            TextView tvCategory = (TextView) helper.getView(R.id.tv_category);
            View viewLine = helper.getView(R.id.view_line);
            tvCategory.setText(item.getName());
            if (item.isCheck()) {
                tvCategory.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvCategory.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.color_333));
                tvCategory.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    // 分组adapter
    private class FilterGroupAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        public FilterGroupAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MagazineFilterCategoryBean item) {
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            final ImageView ivOpen = (ImageView) helper.getView(R.id.iv_open);
            RecyclerView rcyLabel = (RecyclerView) helper.getView(R.id.rcy_label);

            if (item != null) {
                tvName.setText(item.getName());
                if (item.getItems() != null) {
                    // The expand arrow appears only for groups with more than 6 tags, which is
                    // when FilterChildAdapter cuts the grid short.
                    if (item.getItems().size() > 6) {
                        ivOpen.setVisibility(View.VISIBLE);
                        // A group's expanded state is kept on its first tag's open flag; the arrow
                        // and the child adapter both read that flag.
                        if (item.getItems().get(0).isOpen()) {
                            ivOpen.setImageResource(R.mipmap.icon_up);
                        } else {
                            ivOpen.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        // INVISIBLE, not GONE, keeps the arrow's space so row layouts line up.
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }

                // 标签网格，自身不滚动
                final GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rcyLabel.setLayoutManager(layoutManager);
                // A new child adapter is made on every bind, over the group's item list.
                final FilterChildAdapter adapter = new FilterChildAdapter(R.layout.item_style_list_filter_child_layout, item.getItems());
                rcyLabel.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Flips the tapped tag's check flag in place, so any number of tags can be
                        // checked in each group.
                        if (item.getItems().get(position).isCheck()) {
                            item.getItems().get(position).setCheck(false);
                        } else {
                            item.getItems().get(position).setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

                // Flips the open flag on the first tag and redraws the grid, whose getItemCount
                // reads that flag.
                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getItems() != null) {
                            if (item.getItems().get(0).isOpen()) {
                                item.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                item.getItems().get(0).setOpen(true);
                                ivOpen.setImageResource(R.mipmap.icon_up);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    // 分组子数据adapter
    private class FilterChildAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public FilterChildAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        // 收起时只显示前6个标签
        @Override
        public int getItemCount() {
            // Collapsed groups with more than 6 tags show only the first 6. For example, 10 tags
            // collapsed gives 6, 10 tags expanded gives 10, and 5 tags always gives 5.
            if ((super.getItemCount() > 6) && !((FilterCategoryDetailBean) super.getItem(0)).isOpen()) {
                return 6;
            } else {
                return super.getItemCount();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            RoundedImageView ivChecked = (RoundedImageView) helper.getView(R.id.iv_checked_bg);
            RoundedImageView ivUnChecked = (RoundedImageView) helper.getView(R.id.iv_unchecked_bg);
            TextView tv = (TextView) helper.getView(R.id.tv_label_name);
            if (item != null) {
                tv.setText(item.getName());
                if (item.isCheck()) {
                    ivChecked.setVisibility(View.VISIBLE);
                    ivUnChecked.setVisibility(View.GONE);
                    tv.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    ivChecked.setVisibility(View.GONE);
                    ivUnChecked.setVisibility(View.VISIBLE);
                    tv.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    // 筛选标签adapter
    class FilterTagAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public FilterTagAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            TextView tv = (TextView) helper.getView(R.id.tv);
            View view1 = helper.getView(R.id.view_1);
            View view2 = helper.getView(R.id.view_2);
            tv.setText(item.getName());
            if ("1".equals(siteId)) {
                if (selectedItems1 != null && selectedItems1.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == (selectedItems1.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("2".equals(siteId)) {
                if (selectedItems2 != null && selectedItems2.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == (selectedItems2.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("3".equals(siteId)) {
                if (selectedItems3 != null && selectedItems3.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == (selectedItems3.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("4".equals(siteId)) {
                if (selectedItems4 != null && selectedItems4.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == (selectedItems4.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("5".equals(siteId)) {
                if (selectedItems5 != null && selectedItems5.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == (selectedItems5.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && (llChoiceCategory.getVisibility() == View.VISIBLE)) {
            llChoiceCategory.setVisibility(View.GONE);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && (rlSearchAll.getVisibility() == View.VISIBLE)) {
            rlSearchAll.setVisibility(View.GONE);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && (llFilterAll.getVisibility() == View.VISIBLE)) {
            llFilterAll.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
