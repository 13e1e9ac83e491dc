/*
 * Shows a paged, pull-to-refresh list of reports under three tabs held in tabType ("1", "2" and
 * "3"), with a filter panel for the first two tabs and a keyword search overlay backed by saved
 * history, hot words and server-suggested words. initData wires every adapter and initView
 * requests the filter options of tabs "1" and "2". The tab "1" filter response, or its failure,
 * calls switchTab, which restyles the header and calls refreshList to load page 1. Every list
 * request reads the shared fields keyword, page, tabType and the current tab's selected filters,
 * and its callback merges the results into reportList. The filter panel edits filterCategories,
 * normally a deep copy of the tab's categories, which only becomes the tab's list when rl_confirm
 * is tapped.
 */
package com.torleza.trend.activity.style;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.torleza.trend.base.BaseLoadMoreAdapter.OnItemClickListener;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterAllBean;
import com.torleza.trend.bean.FilterCategoryBean;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HotWordAllBean;
import com.torleza.trend.bean.HotWordBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.bean.ReportListAllBean;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 趋势面板
 */
public class TrendListActivity extends BaseActivity implements MyScrollView2.ScrollPositionListener {
    @BindView(R.id.rl_title_2)
    RelativeLayout rlTitle2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_top2)
    TextView tvTitleTop2;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_back_2)
    ImageView ivTopBack2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.scrollview)
    MyScrollView2 scrollview;
    @BindView(R.id.rl_scroll_title)
    RelativeLayout rlScrollTitle;
    @BindView(R.id.rl_trend)
    RelativeLayout rlTrend;
    @BindView(R.id.rl_popular)
    RelativeLayout rlPopular;
    @BindView(R.id.rl_rmd)
    RelativeLayout rlRmd;
    @BindView(R.id.tv_trend)
    TextView tvTrend;
    @BindView(R.id.iv_line_trend)
    ImageView ivLineTrend;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.iv_line_popular)
    ImageView ivLinePopular;
    @BindView(R.id.tv_rmd)
    TextView tvRmd;
    @BindView(R.id.iv_line_rmd)
    ImageView ivLineRmd;
    @BindView(R.id.iv_magazine_search_2)
    ImageView ivMagazineSearch2;
    @BindView(R.id.rl_search_2)
    RelativeLayout rlSearch2;
    @BindView(R.id.iv_filter_2)
    ImageView ivFilter2;
    @BindView(R.id.iv_filter_style)
    ImageView ivFilterStyle;
    @BindView(R.id.rcy_filter_2)
    RecyclerView rcyFilter2;
    @BindView(R.id.rl_filter_2)
    RelativeLayout rlFilter2;
    @BindView(R.id.rl_tab_change_sytle)
    RelativeLayout rlTabChangeSytle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.ll_filter_all)
    LinearLayout llFilterAll;
    /**
     * Pull-down reloads page 1 and pull-up asks for the next page; each list response turns
     * load-more on or off by comparing page with pageCount.
     */
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.iv_nodata)
    ImageView ivNoData;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    /**
     * Empty or error panel that showNoData fills in; it is only shown when page 1 yields nothing
     * or fails.
     */
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Search overlay holding history, hot words and suggestions; the back key, the cancel button
     * and every search action hide it again.
     */
    @BindView(R.id.rl_search_all)
    RelativeLayout rlSearchAll;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.rl_associate)
    RelativeLayout rlAssociate;
    @BindView(R.id.rcy_associate)
    RecyclerView rcyAssociate;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rcy_hot)
    RecyclerView rcyHot;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.tv_search_keyword_1)
    TextView tvSearchKeyword1;
    @BindView(R.id.tv_search_keyword_2)
    TextView tvSearchKeyword2;
    @BindView(R.id.rl_hot_top)
    RelativeLayout rlHotTop;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.rcy_filter)
    RecyclerView rcyFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Pinned top bar that onScrolled shows, hiding rlSearch, once the scroll offset reaches
     * scrollThreshold.
     */
    @BindView(R.id.rl_scroll_top_all)
    RelativeLayout rlScrollTopAll;
    @BindView(R.id.iv_arrow_2)
    ImageView ivArrow2;
    /**
     * Drop-down of the three tabs; rl_title_2 toggles it and flips ivArrow2 between the up and
     * down arrows, and switchTab closes it.
     */
    @BindView(R.id.rl_choice_style_type)
    RelativeLayout rlChoiceStyleType;
    /**
     * Rows of the tab drop-down; switchTab makes the current tab's text bold and shows only its
     * check icon.
     */
    @BindView(R.id.tv_change_rmd)
    TextView mTvChangeRmd;
    @BindView(R.id.iv_checked_rmd)
    ImageView mIvCheckedRmd;
    @BindView(R.id.rl_change_rmd)
    RelativeLayout mRlChangeRmd;
    @BindView(R.id.tv_change_popular)
    TextView mTvChangePopular;
    @BindView(R.id.iv_checked_popular)
    ImageView mIvCheckedPopular;
    @BindView(R.id.rl_change_popular)
    RelativeLayout mRlChangePopular;
    @BindView(R.id.tv_change_trend)
    TextView mTvChangeTrend;
    @BindView(R.id.iv_checked_trend)
    ImageView mIvCheckedTrend;
    @BindView(R.id.rl_change_trend)
    RelativeLayout mRlChangeTrend;
    /**
     * Preferences file "trend_search"; the history is kept in it, under a key of the same name, as
     * one comma-joined string.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Set from the "search" intent extra. While true, the cancel button closes the whole screen
     * and refreshList may skip its loading dialog; running any search clears it.
     */
    private boolean fromSearch = false;
    /**
     * Updated by onScrolled on each scroll; restoreScrollPosition reads it to decide whether to
     * move the scroll view.
     */
    private boolean scrolledPastTop = false;

    /**
     * Comes from the "site" intent extra and is copied into MyApplication.selectedSiteType when a
     * search bar is tapped; if the extras exist but lack "site", Bundle.getString leaves it null.
     */
    private String siteId = "";
    /**
     * Sent as the "key" parameter on every list request, so it stays applied across tab switches
     * and filter changes until another search replaces it.
     */
    private String keyword = "";
    /**
     * Newest keyword first, capped at 10 entries by saveSearchKeyword; the history tag layout
     * shows this same list.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    private TagFlowAdapter historyAdapter;

    private HotWordAllBean hotWordsAll = new HotWordAllBean();
    /**
     * Backing list of hotWordAdapter; it is refilled in place with clear and addAll so the adapter
     * keeps pointing at the same object.
     */
    private List<HotWordBean> hotWords = new ArrayList<>();
    /**
     * Last parsed suggestion response; its data is copied into associateWords.
     */
    private HotWordAllBean associateAll = new HotWordAllBean();
    /**
     * Backing list of associateAdapter, replaced in place whenever a suggestion request succeeds
     * with code "0".
     */
    private List<HotWordBean> associateWords = new ArrayList<>();
    private HotWordAdapter hotWordAdapter;
    private AssociateWordAdapter associateAdapter;

    /**
     * One-based page of the list being requested; the refresh paths reset it to 1, load-more
     * increments it, and showNoData steps it back after a failed later page.
     */
    private int page = 1;
    /**
     * Number of pages the server reports for the current query, derived from its total at 10 per
     * page; load-more is disabled once page reaches it.
     */
    private int pageCount = 0;
    /**
     * Backing list of reportAdapter; a page-1 response clears it and each later page is appended.
     */
    private List<ReportBean> reportList;
    private ReportAdapter reportAdapter;
    private View footerView;
    private boolean footerAttached = false;

    /**
     * Working list shown by both sides of the filter panel; its category and item check flags are
     * what the panel edits before confirm.
     */
    private List<FilterCategoryBean> filterCategories;
    /**
     * Filter categories of tab "1" as applied to requests; items with check set are the active
     * filters. The tab "2" list below follows the same rules.
     */
    private List<FilterCategoryBean> trendFilterCategories;
    private List<FilterCategoryBean> popularFilterCategories;
    /**
     * Index of the highlighted section in the left list; clicking it again only scrolls the right
     * list.
     */
    private int selectedCategoryIndex = 0;
    private FilterTabAdapter categoryAdapter;
    private FilterCategoryAdapter categoryItemAdapter;
    /**
     * Kept as a field so a click in the left section list can scroll the right list to the
     * matching section.
     */
    GridLayoutManager categoryItemLayoutManager;

    /**
     * Checked items of the applied tab "1" categories, added by reference, so they are the same
     * objects held in trendFilterCategories; the popular list mirrors this for tab "2".
     */
    private List<FilterCategoryDetailBean> selectedTrendFilters;
    private List<FilterCategoryDetailBean> selectedPopularFilters;
    /**
     * One adapter serves both chip rows, rcyFilter and rcyFilter2, so both always show the same
     * list; setItems swaps between the two tabs' selected lists.
     */
    private SelectedFilterAdapter selectedFilterAdapter;

    /**
     * Scroll offset, 40dp converted to pixels, at which onScrolled switches to the pinned top bar.
     */
    private int scrollThreshold = 0;
    private int searchThreshold = 0;

    /**
     * Layout that the base class inflates; the bound view fields come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_trend_list;
    }

    /**
     * Builds all lists and adapters before any data arrives; the network requests start later, in
     * initView, so every callback finds its adapter already set.
     */
    @Override
    protected void initData() {
        scrollThreshold = AppUtils.dpToPx(activity, 40.0f);
        searchThreshold = AppUtils.dpToPx(activity, 40.0f);

        prefs = getSharedPreferences("trend_search", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // Both extras are optional; without extras fromSearch stays false and siteId stays empty.
        if (getIntent().getExtras() != null) {
            fromSearch = getIntent().getExtras().getBoolean("search", false);
            siteId = getIntent().getExtras().getString("site");
        }
        tvTitle.setText("筛选");
        filterCategories = new ArrayList<>();
        trendFilterCategories = new ArrayList<>();
        popularFilterCategories = new ArrayList<>();

        selectedTrendFilters = new ArrayList<>();
        selectedPopularFilters = new ArrayList<>();

        // The saved history is split on commas, so "b,a" becomes the list [b, a]; an empty saved
        // value leaves the list empty.
        historyAdapter = new TagFlowAdapter(activity, false, 0);
        flowHistory.setAdapter(historyAdapter);
        // The history is stored newest first, as saveSearchKeyword keeps it.
        String savedHistory = prefs.getString("trend_search", "");
        if (!TextUtils.isEmpty(savedHistory)) {
            searchHistory.addAll(Arrays.asList(savedHistory.split(",")));
        }
        historyAdapter.replaceItems(searchHistory);

        // Hot words are laid out in two columns and suggestions in one.
        GridLayoutManager hotLayoutManager = new GridLayoutManager(activity, 2);
        hotLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyHot.setLayoutManager(hotLayoutManager);
        hotWordAdapter = new HotWordAdapter(R.layout.item_hot_word_layout, hotWords);
        rcyHot.setAdapter(hotWordAdapter);

        GridLayoutManager associateLayoutManager = new GridLayoutManager(activity, 1);
        associateLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyAssociate.setLayoutManager(associateLayoutManager);
        associateAdapter = new AssociateWordAdapter(R.layout.item_associate_word_layout, associateWords);
        rcyAssociate.setAdapter(associateAdapter);

        // Each chip row needs its own layout manager, because a RecyclerView cannot share one,
        // while both rows share the single selectedFilterAdapter.
        GridLayoutManager filterLayoutManager = new GridLayoutManager(activity, 1);
        filterLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        GridLayoutManager filterLayoutManager2 = new GridLayoutManager(activity, 1);
        filterLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rcyFilter.setLayoutManager(filterLayoutManager);
        rcyFilter2.setLayoutManager(filterLayoutManager2);
        selectedFilterAdapter = new SelectedFilterAdapter(R.layout.item_tag_magazine_filter_layout, selectedTrendFilters);
        rcyFilter.setAdapter(selectedFilterAdapter);
        rcyFilter2.setAdapter(selectedFilterAdapter);
        selectedFilterAdapter.setItems(selectedTrendFilters);

        // The report list starts empty, and its adapter holds the same reportList object that the
        // list callbacks fill.
        reportList = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        MyGridLayoutManager reportLayoutManager = new MyGridLayoutManager(activity, 1);
        reportLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(reportLayoutManager);
        reportAdapter = new ReportAdapter(R.layout.item_trend_layout, reportList);
        recyclerview.setAdapter(reportAdapter);
        ((SimpleItemAnimator) recyclerview.getItemAnimator())
                .setSupportsChangeAnimations(false);
        // Left side of the filter panel lists section names; the right side lists the same
        // categories with their selectable items, so both sides share the indices of
        // filterCategories.
        GridLayoutManager filterCategoryLayoutManager = new GridLayoutManager(activity, 1);
        filterCategoryLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyCategoty.setLayoutManager(filterCategoryLayoutManager);
        categoryAdapter = new FilterTabAdapter(R.layout.item_style_list_filter_left_layout, filterCategories);
        rcyCategoty.setAdapter(categoryAdapter);

        categoryItemLayoutManager = new GridLayoutManager(activity, 1);
        categoryItemLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyCategotyItem.setLayoutManager(categoryItemLayoutManager);
        categoryItemAdapter = new FilterCategoryAdapter(R.layout.item_style_list_filter_layout, filterCategories);
        rcyCategotyItem.setAdapter(categoryItemAdapter);

        // The search overlay starts hidden and the keyboard is dismissed.
        hideSearchAllAndShowKeyboard();
        // The scroll listener is registered last, once every view and threshold it uses has been
        // set.
        initRefresh();
        scrollview.setOnScrollListener(this);
    }

    /**
     * Hides the search overlay and dismisses the keyboard; the keyboard is not opened here.
     */
    private void hideSearchAllAndShowKeyboard() {
        rlSearchAll.setVisibility(View.GONE);
        AppUtils.hideKeyboard(activity);
    }

    /**
     * Pull-to-refresh and load-more both go through the tab check, so tab "3" reads the free list
     * and the other tabs read the trend or analysis list.
     */
    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, so the callback clears reportList before adding
                // the new results.
                page = 1;
                if ("3".equals(tabType)) {
                    fetchFreeList();
                } else {
                    fetchTrendList();
                }
            }
        });
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the following page; if that request fails, showNoData steps page back
                // so the next pull retries the same page.
                page++;
                if ("3".equals(tabType)) {
                    fetchFreeList();
                } else {
                    fetchTrendList();
                }
            }
        });
    }

    /**
     * Each search entry point (keyboard search, history tag, suggestion, hot word) hides the
     * overlay, sets keyword, copies it into both keyword labels, restores the scroll position and
     * reloads page 1.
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
                // Each non-empty edit fires a suggestion request and shows the suggestion list;
                // clearing the box hides both the list and the delete icon.
                String ketStr = etRealSearchKeyword.getText().toString().trim();
                if (ketStr != null && ketStr.length() > 0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                    fetchAssociateWords(ketStr);
                    rlAssociate.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                    rlAssociate.setVisibility(View.GONE);
                }
            }
        });

        // The keyword and both labels are updated on any editor action, before the action id is
        // checked, but only IME_ACTION_SEARCH with a focused view saves the keyword and runs the
        // search.
        etRealSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppUtils.hideKeyboard(activity);
                keyword = v.getText().toString().trim();
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getCurrentFocus() == null) {
                        return false;
                    }
                    fromSearch = false;
                    rlSearchAll.setVisibility(View.GONE);
                    saveSearchKeyword(keyword);
                    // The scroll position is restored before the reload, so the new results start
                    // at the top of the content.
                    restoreScrollPosition();
                    refreshList();
                    return true;
                }
                return false;
            }
        });

        // A history tag reuses the stored keyword and does not save it again, so the history order
        // stays as it is.
        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                AppUtils.hideKeyboard(activity);
                fromSearch = false;
                rlSearchAll.setVisibility(View.GONE);
                keyword = searchHistory.get(position);
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                restoreScrollPosition();
                refreshList();
            }
        });

        // The right list scrolls to the clicked section even when it is already highlighted; only
        // a different position moves the highlight and redraws the left list.
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                categoryItemLayoutManager.scrollToPositionWithOffset(position, 0);
                if (position == selectedCategoryIndex)
                    return;
                for (int i = 0; i < filterCategories.size(); i++) {
                    filterCategories.get(i).setCheck(false);
                }
                selectedCategoryIndex = position;
                filterCategories.get(position).setCheck(true);
                categoryAdapter.notifyDataSetChanged();
            }
        });

        // Tab "3" hides the chip rows, so in practice the else branch removes chips of tab "2".
        selectedFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if ("1".equals(tabType)) {
                    removeFilterItem(trendFilterCategories, selectedTrendFilters, position);
                } else {
                    removeFilterItem(popularFilterCategories, selectedPopularFilters, position);
                }
            }
        });

        // Opens the detail screen by the pop_id of the clicked report.
        reportAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.openReportDetail(activity, reportList.get(position).getPop_id());
            }
        });

        // Unlike a history tag, a suggestion is saved, which moves it to the front of the history.
        associateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.hideKeyboard(activity);
                fromSearch = false;
                rlSearchAll.setVisibility(View.GONE);
                keyword = associateWords.get(position).getKeyword();
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                saveSearchKeyword(keyword);
                restoreScrollPosition();
                refreshList();
            }
        });

        // Hot words follow the same path as suggestions, including saving the keyword into the
        // history.
        hotWordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.hideKeyboard(activity);
                fromSearch = false;
                rlSearchAll.setVisibility(View.GONE);
                keyword = hotWords.get(position).getKeyword();
                tvSearchKeyword1.setText(keyword);
                tvSearchKeyword2.setText(keyword);
                saveSearchKeyword(keyword);
                restoreScrollPosition();
                refreshList();
            }
        });
    }

    /**
     * When the page was scrolled past the threshold, it is put back at exactly scrollThreshold,
     * the smallest offset that onScrolled still treats as past the top, so the pinned bar stays
     * shown; otherwise the position is left alone.
     */
    private void restoreScrollPosition() {
        if (scrolledPastTop) {
            scrollview.scrollTo(0, scrollThreshold);
        }
    }

    /**
     * Unchecks, in every category of the tab, each checked item whose id and name both equal those
     * of the removed chip, then drops the chip and reloads page 1. With chips [A id 3, B id 7] and
     * position 1, the item with id 7 is unchecked and the chips become [A].
     */
    private void removeFilterItem(List<FilterCategoryBean> allCategories, List<FilterCategoryDetailBean> selectedList, int position) {
        for (int i = 0; i < allCategories.size(); i++) {
            for (int j = 0; j < allCategories.get(i).getItems().size(); j++) {
                if (allCategories.get(i).getItems().get(j).isCheck() && allCategories.get(i).getItems().get(j).getId().equals(selectedList.get(position).getId()) && allCategories.get(i).getItems().get(j).getName().equals(selectedList.get(position).getName())) {
                    allCategories.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
        // The chip is removed only after the loop, because the loop reads selectedList at position
        // on every comparison.
        selectedList.remove(position);
        selectedFilterAdapter.setItems(selectedList);
        // When the last chip goes, both chip rows are hidden.
        if (selectedList.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
            rlFilter2.setVisibility(View.GONE);
        }
        restoreScrollPosition();
        refreshList();
    }

    /**
     * Moves or inserts a keyword at the front of the history and persists it. With [a, b, c],
     * saving b first removes the old b, giving [b, a, c]. An empty or null keyword changes
     * nothing, but the tag view is still refreshed.
     */
    private void saveSearchKeyword(String keyword) {
        if (keyword != null && keyword.length() > 0) {
            if (searchHistory.size() > 0) {
                for (int i = 0; i < searchHistory.size(); i++) {
                    if (keyword.equals(searchHistory.get(i))) {
                        searchHistory.remove(i);
                    }
                }
            }
            // This cap keeps at most 10 entries: with 10 stored, the entry at index 9 is dropped
            // before the insert, so the oldest one leaves.
            if (searchHistory.size() >= 10) {
                searchHistory.remove(9);
            }
            // The new keyword is put first, so the newest entry leads. With [a, b, c], saving d
            // gives [d, a, b, c].
            searchHistory.add(0, keyword);
            persistSearchHistory();
        }
        // The tag layout is refreshed from the list on every call.
        historyAdapter.replaceItems(searchHistory);
    }

    /**
     * Reverses searchHistory in place through a temporary copy, so [a, b, c] becomes [c, b, a].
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
     * Joins the history with commas in list order, so [d, a] is saved as "d,a"; the reader in
     * initData splits it back in the same order.
     */
    private void persistSearchHistory() {
        String searchKeywords = "";
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (i == 0) {
                    searchKeywords = searchHistory.get(i);
                } else {
                    searchKeywords = searchKeywords + ("," + searchHistory.get(i));
                }
            }
            // commit writes synchronously, so the value is on disk before the method returns.
            prefsEditor.putString("trend_search", searchKeywords).commit();
        } else {
            // An empty history removes the key and swaps the history block for the "no history"
            // view.
            prefsEditor.remove("trend_search").commit();
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hot words already held by the application are shown at once; both filter requests start
     * together and their responses can arrive in either order.
     */
    @Override
    protected void initView() {
        if (MyApplication.hotWords != null && MyApplication.hotWords.size() > 0) {
            hotWords.clear();
            hotWords.addAll(MyApplication.hotWords);
            hotWordAdapter.notifyDataSetChanged();
        }
        // Only the tab "1" response goes on to switchTab, which starts the first list load.
        fetchFilterOptions("1");
        fetchFilterOptions("2");
    }

    /**
     * Posts the typed text for suggestions. On code "0" with data, the list is replaced; a failed
     * request or a parse error leaves the previous suggestions on screen.
     */
    private void fetchAssociateWords(String word) {
        HttpRequestBean request = new HttpRequestBean();
        HashMap<String, String> param = new HashMap<>();
        param.put("keyword", word);
        request.setUrl("https://api.service.example/app/style/hotThinkSearch/");
        request.setRequetboby(param);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, request, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        associateAll = gson.fromJson(s, HotWordAllBean.class);
                        // Any code other than "0", or null data, leaves the suggestions as they
                        // were.
                        if ("0".equals(associateAll.getCode()) && associateAll.getData() != null) {
                            associateWords.clear();
                            associateWords.addAll(associateAll.getData());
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
     * Loads the filter categories of tab "1" (action "trends") or tab "2" (action "analysis"). It
     * marks items whose ids appear in has_power_sites, rebuilds the tab's selected list from the
     * checked items, and for tab "1" calls switchTab whether the request succeeds, fails or
     * throws.
     */
    private void fetchFilterOptions(final String filterType) {
        HashMap<String, String> param = new HashMap<>();
        HttpRequestBean request = new HttpRequestBean();
        param.put("action", "1".equals(filterType) ? "trends" : "analysis");
        request.setRequetboby(param);
        request.setUrl("https://api.service.example/app/report/filter/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, request, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        FilterAllBean filterAll = gson.fromJson(s, FilterAllBean.class);
                        if ("0".equals(filterAll.getCode())) {
                            if ("1".equals(filterType)) {
                                // The categories are appended to the tab's list and not replaced.
                                trendFilterCategories.addAll(filterAll.getData());
                                // Ids listed in has_power_sites are matched only against the items
                                // of the first category, and each match starts checked. With
                                // has_power_sites ["5"] and first-category item ids ["2", "5"],
                                // the second item starts checked.
                                if (filterAll.getInfo().getHas_power_sites() != null && filterAll.getInfo().getHas_power_sites().size() > 0 && trendFilterCategories.size() > 0) {
                                    for (int i = 0; i < filterAll.getInfo().getHas_power_sites().size(); i++) {
                                        for (int j = 0; j < trendFilterCategories.get(0).getItems().size(); j++) {
                                            if (filterAll.getInfo().getHas_power_sites().get(i).equals(trendFilterCategories.get(0).getItems().get(j).getId())) {
                                                trendFilterCategories.get(0).getItems().get(j).setCheck(true);
                                            }
                                        }
                                    }
                                }
                                // Rebuilt from scratch so that the selected list holds exactly the
                                // checked items, each as the same object as in the category list.
                                selectedTrendFilters.clear();
                                for (int i = 0; i < trendFilterCategories.size(); i++) {
                                    for (int j = 0; j < trendFilterCategories.get(i).getItems().size(); j++) {
                                        if (trendFilterCategories.get(i).getItems().get(j).isCheck()) {
                                            selectedTrendFilters.add(trendFilterCategories.get(i).getItems().get(j));
                                        }
                                    }
                                }
                                // Tab "1" is the default tab, so its filter response triggers the
                                // first styled header and the first list load.
                                switchTab();
                            } else {
                                popularFilterCategories.addAll(filterAll.getData());
                                if (filterAll.getInfo().getHas_power_sites() != null && filterAll.getInfo().getHas_power_sites().size() > 0 && popularFilterCategories.size() > 0) {
                                    for (int i = 0; i < filterAll.getInfo().getHas_power_sites().size(); i++) {
                                        for (int j = 0; j < popularFilterCategories.get(0).getItems().size(); j++) {
                                            if (filterAll.getInfo().getHas_power_sites().get(i).equals(popularFilterCategories.get(0).getItems().get(j).getId())) {
                                                popularFilterCategories.get(0).getItems().get(j).setCheck(true);
                                            }
                                        }
                                    }
                                }
                                selectedPopularFilters.clear();
                                for (int i = 0; i < popularFilterCategories.size(); i++) {
                                    for (int j = 0; j < popularFilterCategories.get(i).getItems().size(); j++) {
                                        if (popularFilterCategories.get(i).getItems().get(j).isCheck()) {
                                            selectedPopularFilters.add(popularFilterCategories.get(i).getItems().get(j));
                                        }
                                    }
                                }
                            }
                            // If the panel is already open when the data arrives, it is rebuilt
                            // from the new categories.
                            if (llFilterAll.getVisibility() == View.VISIBLE) {
                                prepareFilterPanel();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Tab "1" still calls switchTab on a parse error, so the list loads
                        // without preset filters.
                        if ("1".equals(filterType)) {
                            switchTab();
                        }
                    }
                } else if ("1".equals(filterType)) {
                    switchTab();
                }
            }
        });
    }

    /**
     * Builds the filter parameters from the current tab's selected items, sends them with page and
     * keyword to the trends or analysis action, and merges the response into reportList. With
     * selected [site 3, site 5, gender 1] the request carries site "3,5", gender "1", and empty
     * column, season and item.
     */
    private void fetchTrendList() {
        rlNodata.setVisibility(View.GONE);
        String site = "";
        String column = "";
        String gender = "";
        String season = "";
        String item = "";
        // Only tabs "1" and "2" have cases; for any other value every filter parameter stays
        // empty.
        switch (tabType) {
            case "1":
                if (selectedTrendFilters != null && selectedTrendFilters.size() > 0) {
                    StringBuilder siteBuffer = new StringBuilder();
                    StringBuilder columnBuffer = new StringBuilder();
                    StringBuilder genderBuffer = new StringBuilder();
                    StringBuilder seasonBuffer = new StringBuilder();
                    StringBuilder itemBuffer = new StringBuilder();
                    // Each selected item is sorted by its key into one of five buffers, each id
                    // followed by a comma; an item with any other key is left out.
                    for (int i = 0; i < selectedTrendFilters.size(); i++) {
                        if ("site".equals(selectedTrendFilters.get(i).getKey())) {
                            siteBuffer.append(selectedTrendFilters.get(i).getId() + ",");
                        }
                        if ("column".equals(selectedTrendFilters.get(i).getKey())) {
                            columnBuffer.append(selectedTrendFilters.get(i).getId() + ",");
                        }
                        if ("gender".equals(selectedTrendFilters.get(i).getKey())) {
                            genderBuffer.append(selectedTrendFilters.get(i).getId() + ",");
                        }
                        if ("season".equals(selectedTrendFilters.get(i).getKey())) {
                            seasonBuffer.append(selectedTrendFilters.get(i).getId() + ",");
                        }
                        if ("item".equals(selectedTrendFilters.get(i).getKey())) {
                            itemBuffer.append(selectedTrendFilters.get(i).getId() + ",");
                        }
                    }
                    // A non-empty buffer always ends with a comma, so the last character is cut:
                    // "3,5," becomes "3,5". An empty buffer fails the length test and the
                    // parameter stays "".
                    if (siteBuffer.toString().length() > 1) {
                        site = siteBuffer.deleteCharAt(siteBuffer.length() - 1).toString();
                    }
                    if (columnBuffer.toString().length() > 1) {
                        column = columnBuffer.deleteCharAt(columnBuffer.length() - 1).toString();
                    }
                    if (genderBuffer.toString().length() > 1) {
                        gender = genderBuffer.deleteCharAt(genderBuffer.length() - 1).toString();
                    }
                    if (seasonBuffer.toString().length() > 1) {
                        season = seasonBuffer.deleteCharAt(seasonBuffer.length() - 1).toString();
                    }
                    if (itemBuffer.toString().length() > 1) {
                        item = itemBuffer.deleteCharAt(itemBuffer.length() - 1).toString();
                    }
                }
                break;
            case "2":
                if (selectedPopularFilters != null && selectedPopularFilters.size() > 0) {
                    StringBuilder siteBuffer = new StringBuilder();
                    StringBuilder columnBuffer = new StringBuilder();
                    StringBuilder genderBuffer = new StringBuilder();
                    StringBuilder seasonBuffer = new StringBuilder();
                    StringBuilder itemBuffer = new StringBuilder();
                    for (int i = 0; i < selectedPopularFilters.size(); i++) {
                        if ("site".equals(selectedPopularFilters.get(i).getKey())) {
                            siteBuffer.append(selectedPopularFilters.get(i).getId() + ",");
                        }
                        if ("column".equals(selectedPopularFilters.get(i).getKey())) {
                            columnBuffer.append(selectedPopularFilters.get(i).getId() + ",");
                        }
                        if ("gender".equals(selectedPopularFilters.get(i).getKey())) {
                            genderBuffer.append(selectedPopularFilters.get(i).getId() + ",");
                        }
                        if ("season".equals(selectedPopularFilters.get(i).getKey())) {
                            seasonBuffer.append(selectedPopularFilters.get(i).getId() + ",");
                        }
                        if ("item".equals(selectedPopularFilters.get(i).getKey())) {
                            itemBuffer.append(selectedPopularFilters.get(i).getId() + ",");
                        }
                    }
                    if (siteBuffer.toString().length() > 1) {
                        site = siteBuffer.deleteCharAt(siteBuffer.length() - 1).toString();
                    }
                    if (columnBuffer.toString().length() > 1) {
                        column = columnBuffer.deleteCharAt(columnBuffer.length() - 1).toString();
                    }
                    if (genderBuffer.toString().length() > 1) {
                        gender = genderBuffer.deleteCharAt(genderBuffer.length() - 1).toString();
                    }
                    if (seasonBuffer.toString().length() > 1) {
                        season = seasonBuffer.deleteCharAt(seasonBuffer.length() - 1).toString();
                    }
                    if (itemBuffer.toString().length() > 1) {
                        item = itemBuffer.deleteCharAt(itemBuffer.length() - 1).toString();
                    }
                }
                break;
        }

        if (page == 1 && footerAttached) {
            if (reportList.size() > 0) {
                footerAttached = false;
                recyclerview.removeView(footerView);
                reportAdapter.setItems(reportList);
            }
        }

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("page", "" + page);
        // The page this request was sent for, compared later with the current page to throw away
        // stale answers.
        final int requestPage = page;
        paramMap.put("site", site);
        paramMap.put("column", column);
        paramMap.put("gender", gender);
        paramMap.put("season", season);
        paramMap.put("item", item);
        paramMap.put("key", keyword);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        String requestUrl = "https://api.service.example";
        // Every tab other than "1" uses the analysis action.
        if ("1".equals(tabType)) {
            requestUrl += "/app/report/?action=trends";
        } else {
            requestUrl += "/app/report/?action=analysis";
        }
        httpRequestBean.setUrl(requestUrl);
        httpRequestBean.setRequetboby(paramMap);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                // The refresh or load-more animation is stopped and the loading dialog hidden
                // before the stale check, so neither is left running when a response is dropped.
                try {
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    hideLoadingDialog();
                    // If page changed while the request was in flight, the answer is dropped. For
                    // example, a pending page-3 load-more is discarded once a pull-to-refresh has
                    // reset page to 1.
                    if (requestPage != page) {
                        return;
                    }
                    if (isSuccess) {
                        Gson gson = new Gson();
                        ReportListAllBean reportAll = gson.fromJson(s, ReportListAllBean.class);
                        if ("0".equals(reportAll.getCode())) {
                            if (reportAll.getData() != null && reportAll.getData().getList().size() > 0) {
                                // total counts every matching report, not just this page; with the
                                // 10-per-page rule below, total 25 gives pageCount 3 and total 30
                                // also gives 3.
                                int count = reportAll.getData().getTotal();
                                // 每页10条
                                pageCount = count % 10 > 0 ? (count / 10 + 1) : (count / 10);

                                // Only page 1 clears the list, so later pages are appended after
                                // the earlier ones.
                                if (page == 1) {
                                    reportList.clear();
                                }
                                reportList.addAll(reportAll.getData().getList());
                                // Load-more is turned off on the last page and back on otherwise.
                                // With pageCount 3, page 3 disables it.
                                if (page >= pageCount) {
                                    swiperefresh.setEnableLoadMore(false);
                                } else {
                                    swiperefresh.setEnableLoadMore(true);
                                }
                                // The whole list is redrawn, so it also covers a first page that
                                // replaced the earlier contents after the clear above.
                                reportAdapter.notifyDataSetChanged();
                            } else {
                                // An empty page 1 shows the "no data" panel; an empty later page
                                // leaves the list and page as they are.
                                if (page == 1) {
                                    showNoData(true);
                                }
                            }
                        } else {
                            // A non-"0" code shows the network-style empty panel on page 1, or
                            // steps page back on a later page, and toasts the server message.
                            showNoData(false);
                            ToastUtil.showToast(activity, reportAll.getMsg());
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
     * Same flow as fetchTrendList for tab "3", except that only page and keyword are sent, to the
     * free action, and no filters are read.
     */
    private void fetchFreeList() {
        if (page == 1 && footerAttached) {
            if (reportList.size() > 0) {
                footerAttached = false;
                recyclerview.removeView(footerView);
                reportAdapter.setItems(reportList);
            }
        }
        rlNodata.setVisibility(View.GONE);
        HashMap<String, String> param = new HashMap<>();
        param.put("page", "" + page);
        // The page this request was sent for; responses for any other current page are ignored.
        final int requestPage = page;
        param.put("key", keyword);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        String requestUrl = "https://api.service.example/app/report/?action=free";
        httpRequestBean.setUrl(requestUrl);
        httpRequestBean.setRequetboby(param);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                try {
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    hideLoadingDialog();
                    // Stale answers are dropped after the animations and dialog are stopped, as in
                    // fetchTrendList.
                    if (requestPage != page) {
                        return;
                    }
                    if (isSuccess) {
                        Gson gson = new Gson();
                        ReportListAllBean reportAll = gson.fromJson(s, ReportListAllBean.class);
                        if ("0".equals(reportAll.getCode())) {
                            if (reportAll.getData() != null && reportAll.getData().getList().size() > 0) {
                                int count = reportAll.getData().getTotal();
                                // Ten reports per page, rounded up: total 11 gives 2 pages.
                                pageCount = count % 10 > 0 ? (count / 10 + 1) : (count / 10);

                                if (page == 1) {
                                    reportList.clear();
                                }
                                reportList.addAll(reportAll.getData().getList());
                                // Load-more turns off once page reaches pageCount.
                                if (page >= pageCount) {
                                    swiperefresh.setEnableLoadMore(false);
                                } else {
                                    swiperefresh.setEnableLoadMore(true);
                                }
                                reportAdapter.notifyDataSetChanged();
                            } else {
                                if (page == 1) {
                                    showNoData(true);
                                }
                            }
                        } else {
                            showNoData(false);
                            ToastUtil.showToast(activity, reportAll.getMsg());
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
     * Handles an empty or failed result. On a later page it only steps page back, so the next
     * pull-up retries that page. On page 1 it clears the list and shows the empty panel: noContent
     * picks the "no data" hint without the refresh icon, otherwise the network hint with the
     * refresh icon that calls refreshList.
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        // Example: a load-more to page 3 fails, page returns to 2, and the next load-more asks for
        // page 3 again.
        if (page > 1) {
            page--;
        } else {
            // Page 1 drops the old rows too, so stale results never remain under the empty panel.
            reportList.clear();
            reportAdapter.notifyDataSetChanged();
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
     * Single click handler for every id in the annotation; tab changes come both from the header
     * tabs and from the drop-down rows, and each sets tabType before calling switchTab.
     */
    @OnClick({R.id.rl_search, R.id.rl_search_2, R.id.iv_top_back_2, R.id.rl_title_2, R.id.rl_choice_style_type_bottom, R.id.iv_filter_style, R.id.iv_filter_2, R.id.rl_confirm, R.id.rl_reset, R.id.iv_back, R.id.iv_top_back, R.id.rl_search_all, R.id.iv_delete_keyword, R.id.tv_cancel_search, R.id.iv_history_delete, R.id.rl_trend, R.id.rl_rmd, R.id.rl_popular, R.id.iv_nodata_refresh, R.id.rl_change_trend, R.id.rl_change_popular, R.id.rl_change_rmd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The drop-down rows set the same tab values as the header tabs rl_trend, rl_popular
            // and rl_rmd further down.
            case R.id.rl_change_trend:
                tabType = "1";
                switchTab();
                break;
            case R.id.rl_change_popular:
                tabType = "2";
                switchTab();
                break;
            case R.id.rl_change_rmd:
                tabType = "3";
                switchTab();
                break;
            // Toggles the tab drop-down and keeps the arrow icon in step with its visibility.
            case R.id.rl_title_2:
                if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                    rlChoiceStyleType.setVisibility(View.GONE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
                } else {
                    rlChoiceStyleType.setVisibility(View.VISIBLE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_up);
                }
                break;
            case R.id.iv_top_back:
            case R.id.iv_top_back_2:
                finish();
                break;
            // Clearing and persisting an empty history removes the stored key and shows the "no
            // history" view.
            case R.id.iv_history_delete:
                searchHistory.clear();
                historyAdapter.replaceItems(searchHistory);
                persistSearchHistory();
                break;
            case R.id.iv_back:
                llFilterAll.setVisibility(View.GONE);
                break;
            // The panel is rebuilt from a fresh copy of the tab's applied categories before it is
            // shown, so edits discarded earlier do not reappear.
            case R.id.iv_filter_style:
            case R.id.iv_filter_2:
                prepareFilterPanel();
                llFilterAll.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_choice_style_type_bottom:
                if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                    rlChoiceStyleType.setVisibility(View.GONE);
                    ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                break;
            // Stores siteId and the value "4" in MyApplication fields before opening
            // SearchActivity with flag "trend"; nothing opens while the filter panel is visible.
            case R.id.rl_search:
            case R.id.rl_search_2:
                MyApplication.selectedSiteType = siteId;
                MyApplication.savedSiteId = "4";
                if (llFilterAll.getVisibility() != View.VISIBLE) {
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("flag", "trend");
                    startActivity(intent);
                }
                break;
            case R.id.rl_trend:
                tabType = "1";
                switchTab();
                break;
            case R.id.rl_rmd:
                tabType = "3";
                switchTab();
                break;
            case R.id.rl_popular:
                tabType = "2";
                switchTab();
                break;
            // Applies the panel edits: the working list becomes the current tab's category list,
            // and the selected list is rebuilt from its checked items. Chip rows are hidden first
            // and shown again only if something is selected; with an empty working list the tap
            // does nothing.
            case R.id.rl_confirm:
                if (filterCategories != null && filterCategories.size() != 0) {
                    llFilterAll.setVisibility(View.GONE);
                    rlFilter.setVisibility(View.GONE);
                    rlFilter2.setVisibility(View.GONE);
                    if ("1".equals(tabType)) {
                        // After this assignment the tab's list and filterCategories are one list
                        // object, until prepareFilterPanel or rl_reset replaces filterCategories
                        // with a fresh deep copy.
                        trendFilterCategories = filterCategories;
                        selectedTrendFilters.clear();
                        for (int i = 0; i < trendFilterCategories.size(); i++) {
                            for (int j = 0; j < trendFilterCategories.get(i).getItems().size(); j++) {
                                if (trendFilterCategories.get(i).getItems().get(j).isCheck()) {
                                    selectedTrendFilters.add(trendFilterCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        // The chip adapter is pointed at this tab's new selection only when it is
                        // non-empty.
                        if (selectedTrendFilters != null && selectedTrendFilters.size() > 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedFilterAdapter.setItems(selectedTrendFilters);
                        }
                    } else {
                        popularFilterCategories = filterCategories;
                        selectedPopularFilters.clear();
                        for (int i = 0; i < popularFilterCategories.size(); i++) {
                            for (int j = 0; j < popularFilterCategories.get(i).getItems().size(); j++) {
                                if (popularFilterCategories.get(i).getItems().get(j).isCheck()) {
                                    selectedPopularFilters.add(popularFilterCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        if (selectedPopularFilters != null && selectedPopularFilters.size() > 0) {
                            rlFilter.setVisibility(View.VISIBLE);
                            rlFilter2.setVisibility(View.VISIBLE);
                            selectedFilterAdapter.setItems(selectedPopularFilters);
                        }
                    }
                    // The list reloads from page 1 with the new filters.
                    restoreScrollPosition();
                    refreshList();
                }
                break;
            // Clears the current tab's applied filters at once, without waiting for confirm,
            // rebuilds the panel from a deep copy with the first section highlighted, and reloads
            // page 1 through fetchTrendList directly, so no loading dialog is shown.
            case R.id.rl_reset:
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
                if ("1".equals(tabType)) {
                    selectedTrendFilters.clear();
                    selectedFilterAdapter.setItems(selectedTrendFilters);
                    // Every item of every category of the tab is unchecked, so the next request
                    // carries no filters for this tab.
                    for (int i = 0; i < trendFilterCategories.size(); i++) {
                        for (int j = 0; j < trendFilterCategories.get(i).getItems().size(); j++) {
                            trendFilterCategories.get(i).getItems().get(j).setCheck(false);
                        }
                    }
                    // The panel gets its own copy, so later toggles in the panel do not touch the
                    // applied list until confirm.
                    filterCategories = AppUtils.deepCopyList(trendFilterCategories);
                } else {
                    selectedPopularFilters.clear();
                    selectedFilterAdapter.setItems(selectedPopularFilters);
                    for (int i = 0; i < popularFilterCategories.size(); i++) {
                        for (int j = 0; j < popularFilterCategories.get(i).getItems().size(); j++) {
                            popularFilterCategories.get(i).getItems().get(j).setCheck(false);
                        }
                    }
                    filterCategories = AppUtils.deepCopyList(popularFilterCategories);
                }
                // The section highlight goes back to the first category on every reset.
                if (filterCategories != null && filterCategories.size() > 0) {
                    for (int i = 0; i < filterCategories.size(); i++) {
                        filterCategories.get(i).setCheck(false);
                    }
                    filterCategories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;
                    categoryAdapter.setItems(filterCategories);
                    categoryItemAdapter.setItems(filterCategories);
                }
                restoreScrollPosition();
                page = 1;
                // page is reset just before the call because fetchTrendList itself never resets
                // it.
                fetchTrendList();
                break;
            case R.id.iv_delete_keyword:
                // Emptying the box fires afterTextChanged, which hides the suggestion list and the
                // delete icon.
                etRealSearchKeyword.setText("");
                break;
            // When the screen was opened from search, cancel closes the whole screen; otherwise it
            // only hides the overlay.
            case R.id.tv_cancel_search:
                AppUtils.hideKeyboard(activity);
                if (fromSearch && !isFinishing()) {
                    finish();
                } else {
                    if (rlSearchAll.getVisibility() == View.VISIBLE) {
                        rlSearchAll.setVisibility(View.GONE);
                    }
                }
                break;
            // Reloads page 1 of the current tab after a failed first page.
            case R.id.iv_nodata_refresh:
                refreshList();
                break;
        }
    }

    /**
     * Loads the panel with a deep copy of the current tab's applied categories, highlights the
     * first section and scrolls the left list to the top. With no categories the panel is emptied.
     * For tab "3" neither case matches, and the panel keeps whatever filterCategories already
     * holds.
     */
    private void prepareFilterPanel() {
        switch (tabType) {
            case "1":
                if (trendFilterCategories != null && trendFilterCategories.size() > 0) {
                    // The copy is taken only when the tab has categories, so an empty tab list
                    // leaves filterCategories as it was.
                    filterCategories = AppUtils.deepCopyList(trendFilterCategories);
                }
                break;
            case "2":
                if (popularFilterCategories != null && popularFilterCategories.size() > 0) {
                    filterCategories = AppUtils.deepCopyList(popularFilterCategories);
                }
                break;
        }
        // Exactly one section is marked checked, the first, matching selectedCategoryIndex 0.
        if (filterCategories != null && filterCategories.size() > 0) {
            for (int i = 0; i < filterCategories.size(); i++) {
                filterCategories.get(i).setCheck(false);
            }
            filterCategories.get(0).setCheck(true);
            selectedCategoryIndex = 0;
            categoryAdapter.setItems(filterCategories);
            categoryItemAdapter.setItems(filterCategories);
            if (filterCategories != null && filterCategories.size() > 0) {
                rcyCategoty.scrollToPosition(0);
            }
        } else {
            // Clearing works on the same object the adapters receive, so both panel lists show
            // nothing.
            if (filterCategories != null) {
                filterCategories.clear();
                categoryAdapter.setItems(filterCategories);
                categoryItemAdapter.setItems(filterCategories);
            }
        }
    }

    /**
     * Current tab: "1" trends, "2" popular analysis, anything else the free list; it is
     * package-private so the inner adapters can read it.
     */
    String tabType = "1";

    /**
     * Restyles the header tabs and drop-down for tabType, shows the filter buttons only on tabs
     * "1" and "2", sets the chip rows from that tab's selections, then reloads page 1.
     */
    private void switchTab() {
        // rlTitle2 is hidden first and then shown again in every branch below, so it ends visible
        // for each tab.
        rlTitle2.setVisibility(View.GONE);
        if ("2".equals(tabType)) {
            tvPopular.setTypeface(Typeface.DEFAULT_BOLD);
            tvTrend.setTypeface(Typeface.DEFAULT);
            tvRmd.setTypeface(Typeface.DEFAULT);
            tvPopular.setTextColor(getResources().getColor(R.color.color_333));
            ivLinePopular.setVisibility(View.VISIBLE);
            tvTrend.setTextColor(getResources().getColor(R.color.color_999));
            ivLineTrend.setVisibility(View.INVISIBLE);
            tvRmd.setTextColor(getResources().getColor(R.color.color_999));
            ivLineRmd.setVisibility(View.INVISIBLE);
            ivFilter2.setVisibility(View.VISIBLE);
            ivFilterStyle.setVisibility(View.VISIBLE);
            rlFilter.setVisibility(View.VISIBLE);
            rlFilter2.setVisibility(View.VISIBLE);
            mTvChangePopular.setTypeface(Typeface.DEFAULT_BOLD);
            mIvCheckedPopular.setVisibility(View.VISIBLE);
            mTvChangeTrend.setTypeface(Typeface.DEFAULT);
            mIvCheckedTrend.setVisibility(View.GONE);
            mTvChangeRmd.setTypeface(Typeface.DEFAULT);
            mIvCheckedRmd.setVisibility(View.GONE);
            tvTitleTop2.setText("流行分析");
            if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                rlChoiceStyleType.setVisibility(View.GONE);
                ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
            }
        } else if ("1".equals(tabType)) {
            tvTrend.setTypeface(Typeface.DEFAULT_BOLD);
            tvPopular.setTypeface(Typeface.DEFAULT);
            tvRmd.setTypeface(Typeface.DEFAULT);
            tvTrend.setTextColor(getResources().getColor(R.color.color_333));
            ivLineTrend.setVisibility(View.VISIBLE);
            tvPopular.setTextColor(getResources().getColor(R.color.color_999));
            ivLinePopular.setVisibility(View.INVISIBLE);
            tvRmd.setTextColor(getResources().getColor(R.color.color_999));
            ivLineRmd.setVisibility(View.INVISIBLE);
            ivFilter2.setVisibility(View.VISIBLE);
            ivFilterStyle.setVisibility(View.VISIBLE);
            rlFilter.setVisibility(View.VISIBLE);
            rlFilter2.setVisibility(View.VISIBLE);
            mTvChangeTrend.setTypeface(Typeface.DEFAULT_BOLD);
            mIvCheckedTrend.setVisibility(View.VISIBLE);
            mTvChangePopular.setTypeface(Typeface.DEFAULT);
            mIvCheckedPopular.setVisibility(View.GONE);
            mTvChangeRmd.setTypeface(Typeface.DEFAULT);
            mIvCheckedRmd.setVisibility(View.GONE);
            tvTitleTop2.setText("趋势企划");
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
            // Tab "3" has no filters, so the filter buttons are made invisible and both chip rows
            // are hidden.
            ivFilter2.setVisibility(View.INVISIBLE);
            ivFilterStyle.setVisibility(View.INVISIBLE);
            rlFilter.setVisibility(View.GONE);
            rlFilter2.setVisibility(View.GONE);
            rlTitle2.setVisibility(View.VISIBLE);
            mTvChangeRmd.setTypeface(Typeface.DEFAULT_BOLD);
            mIvCheckedRmd.setVisibility(View.VISIBLE);
            mTvChangePopular.setTypeface(Typeface.DEFAULT);
            mIvCheckedPopular.setVisibility(View.GONE);
            mTvChangeTrend.setTypeface(Typeface.DEFAULT);
            mIvCheckedTrend.setVisibility(View.GONE);
            tvTitleTop2.setText("热门");
            if (rlChoiceStyleType.getVisibility() == View.VISIBLE) {
                rlChoiceStyleType.setVisibility(View.GONE);
                ivArrow2.setImageResource(R.mipmap.icon_magazine_arrow_down);
            }
        }
        // This second pass overrides the chip-row visibility set above: the rows stay visible only
        // when the tab has selected filters, and then the shared chip adapter shows that tab's
        // list.
        if ("1".equals(tabType)) {
            if (selectedTrendFilters != null && selectedTrendFilters.size() > 0) {
                selectedFilterAdapter.setItems(selectedTrendFilters);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
            rlTitle2.setVisibility(View.VISIBLE);
        } else if ("2".equals(tabType)) {
            if (selectedPopularFilters != null && selectedPopularFilters.size() > 0) {
                selectedFilterAdapter.setItems(selectedPopularFilters);
                rlFilter.setVisibility(View.VISIBLE);
                rlFilter2.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
                rlFilter2.setVisibility(View.GONE);
            }
            rlTitle2.setVisibility(View.VISIBLE);
        }
        // The scroll position is restored before the reload so the fresh list starts under the
        // header.
        restoreScrollPosition();
        refreshList();
    }

    /**
     * Shows the loading dialog, except when the screen came from search and hot words are already
     * loaded, then loads page 1 of the current tab.
     */
    private void refreshList() {
        // The dialog is skipped only when both fromSearch is true and MyApplication.hotWords is
        // not null.
        if (!fromSearch || MyApplication.hotWords == null) {
            showLoadingDialog();
        }
        // Any reload starts again at page 1, so the callback clears reportList first.
        page = 1;
        if ("3".equals(tabType)) {
            fetchFreeList();
        } else {
            fetchTrendList();
        }
    }

    /**
     * 捕获后退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the search overlay first, then the filter panel, and only when neither is
        // open does it fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && rlSearchAll.getVisibility() == View.VISIBLE) {
            rlSearchAll.setVisibility(View.GONE);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && llFilterAll.getVisibility() == View.VISIBLE) {
            llFilterAll.setVisibility(View.GONE);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * dy is compared directly with scrollThreshold: at or past it the pinned bar replaces the
     * inline search bar and scrolledPastTop is set, and below it the inline bar returns.
     */
    @Override
    public void onScrolled(int dy) {
        if (dy >= scrollThreshold) {
            scrolledPastTop = true;
            rlScrollTopAll.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.GONE);
        } else {
            scrolledPastTop = false;
            rlScrollTopAll.setVisibility(View.GONE);
            rlSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lists suggested keywords; binding only sets the text, so a null item leaves the row's
     * earlier text in place.
     */
    class AssociateWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {
        public AssociateWordAdapter(int layoutResId, List<HotWordBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotWordBean item) {
            // The row layout must contain a TextView with id tv.
            TextView tvHotword = (TextView) holder.getView(R.id.tv);
            if (item != null) {
                tvHotword.setText(item.getKeyword());
            }
        }
    }

    /**
     * Same binding as the suggestion adapter, used for the hot-word grid.
     */
    class HotWordAdapter extends BaseLoadMoreAdapter<HotWordBean> {
        public HotWordAdapter(int layoutResId, List<HotWordBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotWordBean item) {
            TextView tvHotword = (TextView) holder.getView(R.id.tv);
            if (item != null) {
                tvHotword.setText(item.getKeyword());
            }
        }
    }

    /**
     * Left column of the filter panel; the isCheck flag of a category marks the highlighted
     * section.
     */
    class FilterTabAdapter extends BaseLoadMoreAdapter<FilterCategoryBean> {
        public FilterTabAdapter(int layoutResId, List<FilterCategoryBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryBean item) {
            TextView tvCategory = (TextView) holder.getView(R.id.tv_category);
            holder.getView(R.id.view_line);
            tvCategory.setText(item.getName());
            // The checked section gets the accent color and bold text; every other section uses
            // the plain gray style.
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
     * Right column of the filter panel. Each category row builds a fresh three-column grid of its
     * items, whose check flags toggle on click, so the edits land in the working copy until
     * confirm.
     */
    private class FilterCategoryAdapter extends BaseLoadMoreAdapter<FilterCategoryBean> {
        public FilterCategoryAdapter(int layoutResId, List<FilterCategoryBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, final FilterCategoryBean category) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            final ImageView ivOpen = (ImageView) holder.getView(R.id.iv_open);
            RecyclerView rcyLabel = (RecyclerView) holder.getView(R.id.rcy_label);
            if (category != null) {
                tvName.setText(category.getName());
                if (category.getItems() != null) {
                    // The expand toggle appears only for more than 6 items; the open state is
                    // stored on the category's first item.
                    if (category.getItems().size() > 6) {
                        ivOpen.setVisibility(View.VISIBLE);
                        if (category.getItems().get(0).isOpen()) {
                            ivOpen.setImageResource(R.mipmap.icon_up);
                        } else {
                            ivOpen.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }
                // The inner grid refuses vertical scrolling, so vertical drags are left to the
                // outer list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {

                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rcyLabel.setLayoutManager(gridLayoutManager);
                // A new label adapter is made on every bind, over the category's own item list, so
                // toggles change the beans directly.
                final FilterLabelAdapter itemAdapter = new FilterLabelAdapter(R.layout.item_style_list_filter_child_layout, category.getItems());
                rcyLabel.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A click flips only the check flag; the selection reaches requests only
                        // after rl_confirm rebuilds the selected list.
                        if (category.getItems().get(position).isCheck()) {
                            category.getItems().get(position).setCheck(false);
                        } else {
                            category.getItems().get(position).setCheck(true);
                        }
                        itemAdapter.notifyDataSetChanged();
                    }
                });
                // Flipping the first item's open flag and notifying the grid makes getItemCount
                // below switch between 6 and all items.
                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (category.getItems() != null) {
                            if (category.getItems().get(0).isOpen()) {
                                category.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                category.getItems().get(0).setOpen(true);
                                ivOpen.setImageResource(R.mipmap.icon_up);
                            }
                            itemAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Item grid of one category that shows at most six labels while the category is collapsed.
     */
    private class FilterLabelAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public FilterLabelAdapter(int layoutResId, List<FilterCategoryDetailBean> list) {
            super(layoutResId, list);
        }

        /**
         * Caps the count while collapsed. With 9 items and the first item closed it returns 6, two
         * rows of three; opened it returns 9; with 4 items it returns 4 either way.
         */
        @Override
        public int getItemCount() {
            int realCount;
            if (super.getItemCount() > 6) {
                if (super.getItem(0).isOpen()) {
                    realCount = super.getItemCount();
                } else {
                    realCount = 6;
                }
            } else {
                realCount = super.getItemCount();
            }
            return realCount;
        }

        /**
         * Checked labels show the checked background and the main color; unchecked labels show the
         * plain background and dark text.
         */
        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            RoundedImageView ivChecked = (RoundedImageView) holder.getView(R.id.iv_checked_bg);
            RoundedImageView ivUnchecked = (RoundedImageView) holder.getView(R.id.iv_unchecked_bg);
            TextView tvLabel = (TextView) holder.getView(R.id.tv_label_name);
            if (item != null) {
                tvLabel.setText(item.getS_name());
                if (item.isCheck()) {
                    ivChecked.setVisibility(View.VISIBLE);
                    ivUnchecked.setVisibility(View.GONE);
                    tvLabel.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    ivChecked.setVisibility(View.GONE);
                    ivUnchecked.setVisibility(View.VISIBLE);
                    tvLabel.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    /**
     * Chips of the applied filters shared by both chip rows; the first chip draws a leading line
     * and the last a trailing one.
     */
    class SelectedFilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public SelectedFilterAdapter(int layoutResId, List<FilterCategoryDetailBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView tvFilter = (TextView) holder.getView(R.id.tv);
            View line1 = holder.getView(R.id.view_1);
            View line2 = holder.getView(R.id.view_2);
            tvFilter.setText(item.getS_name());
            // The last position is taken from the current tab's selected list, which is the list
            // the adapter is showing. With 3 chips, line1 shows on chip 0 and line2 on chip 2; a
            // single chip shows both.
            if ("1".equals(tabType)) {
                if (selectedTrendFilters != null && selectedTrendFilters.size() > 0) {
                    if (holder.getPosition() == 0) {
                        line1.setVisibility(View.VISIBLE);
                    } else {
                        line1.setVisibility(View.GONE);
                    }
                    if (holder.getPosition() == selectedTrendFilters.size() - 1) {
                        line2.setVisibility(View.VISIBLE);
                    } else {
                        line2.setVisibility(View.GONE);
                    }
                }
            } else {
                if (selectedPopularFilters != null && selectedPopularFilters.size() > 0) {
                    if (holder.getPosition() == 0) {
                        line1.setVisibility(View.VISIBLE);
                    } else {
                        line1.setVisibility(View.GONE);
                    }
                    if (holder.getPosition() == selectedPopularFilters.size() - 1) {
                        line2.setVisibility(View.VISIBLE);
                    } else {
                        line2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Report card with title, intro, shortened column, season, view count, free and collect marks,
     * a cover sized to the screen and a blurred copy of the cover behind it.
     */
    class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {
        public ReportAdapter(int layoutResId, List<ReportBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ReportBean item) {
            final RoundedImageView ivItem = (RoundedImageView) holder.getView(R.id.iv);
            final RoundedImageView ivShade = (RoundedImageView) holder.getView(R.id.iv_shade);
            RoundedImageView ivFree = (RoundedImageView) holder.getView(R.id.iv_free);
            final ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
            TextView tvTile = (TextView) holder.getView(R.id.tv_title);
            TextView tvMemo = (TextView) holder.getView(R.id.tv_memo);
            TextView tvTheme = (TextView) holder.getView(R.id.tv_theme);
            TextView tvHits = (TextView) holder.getView(R.id.tv_hits);
            TextView tvType = (TextView) holder.getView(R.id.tv_type);
            View topLine = holder.getView(R.id.view_top);
            // Only the first row shows the top line.
            if (holder.getPosition() == 0) {
                topLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.GONE);
            }

            tvTile.setText(item.getTitle());
            tvMemo.setText(item.getIntro());

            // Columns longer than 10 characters are cut to their first 10 followed by "...": a
            // 14-character column shows 10 characters and the dots.
            if (!TextUtils.isEmpty(item.getColumn()) && item.getColumn().length() > 10) {
                tvTheme.setText(item.getColumn().substring(0, 10) + "...");
            } else {
                tvTheme.setText(item.getColumn());
            }

            tvType.setText(item.getSeason());

            tvHits.setText(item.getView());
            // The cover takes the screen width minus 40dp and a 4:3 shape through integer math: a
            // width of 1000 px gives a height of 750.
            int screenWidth = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40.0f);
            RelativeLayout.LayoutParams txParams = (RelativeLayout.LayoutParams) ivItem.getLayoutParams();
            txParams.width = screenWidth;
            txParams.height = screenWidth * 3 / 4;
            ivItem.setLayoutParams(txParams);
            // The free mark is shown only when is_free is "1".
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

            // The collect tap sends the opposite of the current state and updates the bean and
            // icon only when the server answers with code "0".
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a login no request is sent and the login screen opens instead.
                    if (AppUtils.isLoggedIn()) {
                        final HashMap<String, String> paramMap = new HashMap<>();
                        paramMap.put("pop_id", item.getPop_id());
                        paramMap.put("collect_type", "1");
                        // status "0" removes the collection when the item is already collected,
                        // and "1" adds it otherwise; the callback reads the same map to know which
                        // way it went.
                        if ("1".equals(item.getIs_collect())) {//取消收藏
                            paramMap.put("status", "0");
                        } else {//收藏
                            paramMap.put("status", "1");
                        }
                        HttpRequestBean httpRequestBean = new HttpRequestBean();
                        httpRequestBean.setUrl("https://api.service.example/app/report/collect/");
                        httpRequestBean.setRequetboby(paramMap);
                        HttpRequester requester = new HttpRequester();
                        requester.postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
                            @Override
                            public void isSuccess(String s, boolean isSuccess) {
                                if (isSuccess) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(s);
                                        // The local flag and icon follow the status asked for, only after the server
                                        // answers with code "0". Any other code shows the server
                                        // message and leaves the state unchanged.
                                        if ("0".equals(jsonObject.optString("code"))) {
                                            if ("0".equals(paramMap.get("status"))) {
                                                ToastUtil.showCenterToast(context, "已取消收藏");
                                                item.setIs_collect("0");
                                                ivCollect.setImageResource(R.mipmap.icon_mine_uncollected);
                                            } else {
                                                ToastUtil.showCenterToast(context, "收藏成功");
                                                item.setIs_collect("1");
                                                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                            }
                                        } else {
                                            ToastUtil.showToast(context, jsonObject.optString("msg"));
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
            // The view's tag keeps the Glide target of its last load; clearing it cancels that
            // load, so a recycled row never gets the cover of an earlier item when that load
            // finishes late.
            Object previousTarget = ivItem.getTag(R.id.iv);
            if (previousTarget instanceof SimpleTarget) {
                Glide.clear((SimpleTarget<?>) previousTarget);
            }
            // With a cover URL the placeholder is set at once, so the recycled row does not show
            // the previous bitmap while the new one loads.
            if (item.getCover_pic() != null && item.getCover_pic().length() > 0) {
                ivItem.setImageResource(R.mipmap.icon_place);
                // The bitmap comes through a custom target, so both the cover view and the blurred
                // shade are set from the same bitmap in onResourceReady.
                SimpleTarget<Bitmap> coverTarget = Glide.with(context).load(item.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            // 封面模糊后作为遮罩背景
                            jp.wasabeef.blurry.Blurry.with(context).radius(10).sampling(6).color(Color.argb(211, 255, 255, 255)).async().from(resource).into(ivShade);
                            ivItem.setImageBitmap(resource);
                        }
                    }
                });
                // The target is saved so the next bind of this view can cancel it.
                ivItem.setTag(R.id.iv, coverTarget);
            } else {
                // Without a cover URL only the placeholder is shown.
                ivItem.setImageResource(R.mipmap.icon_place);
            }
        }
    }
}
