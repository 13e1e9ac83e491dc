/*
 * Shows a paged list of lookbook entries for one of five sites, with keyword search, a saved
 * search history and a per-site tag filter panel. Every reload goes through requestMagazineList.
 * It turns the current site's selected tags into comma-separated id strings, posts them with the
 * site, keyword and page, and fills magazineItems; showNoData handles empty or failed pages. Five
 * parallel sets of fields (filterCategoriesN, selectedTagsN) hold each site's confirmed filter
 * state, keyed by siteId. Meanwhile currentFilterCategories and currentCategoryItems hold the
 * panel's working state until rl_confirm writes it back. initView fetches each site's default
 * filter tree into static MyApplication lists, which the filter and reset buttons read when a site
 * has no confirmed state yet.
 */
package com.torleza.trend.activity.magazine;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.adapter.TagFlowAdapter;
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
 * 列表
 */
public class LookBookListActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_magazine_search)
    ImageView ivMagazineSearch;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_choice_category)
    LinearLayout llChoiceCategory;
    @BindView(R.id.iv_category_1)
    ImageView ivCategory1;
    @BindView(R.id.tv_category_1)
    TextView tvCategory1;
    @BindView(R.id.rl_category_1)
    RelativeLayout rlCategory1;
    @BindView(R.id.iv_category_2)
    ImageView ivCategory2;
    @BindView(R.id.tv_category_2)
    TextView tvCategory2;
    @BindView(R.id.rl_category_2)
    RelativeLayout rlCategory2;
    @BindView(R.id.iv_category_3)
    ImageView ivCategory3;
    @BindView(R.id.tv_category_3)
    TextView tvCategory3;
    @BindView(R.id.rl_category_3)
    RelativeLayout rlCategory3;
    @BindView(R.id.iv_category_4)
    ImageView ivCategory4;
    @BindView(R.id.tv_category_4)
    TextView tvCategory4;
    @BindView(R.id.rl_category_4)
    RelativeLayout rlCategory4;
    @BindView(R.id.iv_category_5)
    ImageView ivCategory5;
    @BindView(R.id.tv_category_5)
    TextView tvCategory5;
    @BindView(R.id.rl_category_5)
    RelativeLayout rlCategory5;
    @BindView(R.id.rl_choice_category_bottom)
    RelativeLayout rlChoiceCategoryBottom;
    @BindView(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.rl_search_all)
    RelativeLayout rlSearchAll;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.ll_filter_all)
    LinearLayout llFilterAll;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.tv_reset)
    TextView tvSave;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    /**
     * Bar that holds the current site's selected tags; it is made visible only when that site's
     * selectedTagsN list is non-empty, and hidden again when the last tag is removed or on reset.
     */
    @BindView(R.id.rl_choice)
    RelativeLayout rlFilter;
    /**
     * Horizontal strip driven by tagAdapter; tapping one of its tags calls removeSelectedTag for
     * the current site.
     */
    @BindView(R.id.rcy_filter)
    RecyclerView rcyFilter;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;

    /**
     * Expected to be one of the literals "1" to "5"; every per-site branch compares against those
     * literals, so any other value matches none of them and no tags, filters or tab highlight
     * apply.
     */
    private String siteId = "";//站点id
    private String siteName = "";//站点名称
    /**
     * Sent as the "key" parameter on every list request; defaults to "" when the intent extra is
     * missing, and is replaced by each search or history tap.
     */
    private String keyword = "";//搜索关键字
    /**
     * Private preferences file "lookbook_history", which stores the history under the key "search"
     * as one comma-joined string with the newest keyword last.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Newest first right after loadSearchHistory, but addSearchHistory leaves it oldest first, the
     * same order it writes to preferences.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();//搜索历史
    private TagFlowAdapter<String> historyAdapter;
    /**
     * One-based page number; onLoadMore raises it before requesting, and showNoData lowers it
     * again when a later page fails, so the next load-more retries the same page.
     */
    private int page = 1;
    /**
     * Recomputed from each successful response as the total item count divided by 10, rounded up.
     */
    private int totalPages = 0;
    private MagazineListAllBean listResponse = new MagazineListAllBean();
    private List<MagazineItemBean> magazineItems;
    private MagazineAdapter magazineAdapter;
    /**
     * True once footerView has been attached on the last page; requestMagazineList detaches it
     * before reloading page 1.
     */
    private boolean hasFooter = false;
    private View footerView;
    private MagazineFilterAllBean filterResponse = new MagazineFilterAllBean();//所有的筛选条件
    /**
     * Working list for the filter panel. iv_filter and rl_reset replace the whole list object, so
     * each replacement is followed by categoryAdapter.setItems rather than only a notify.
     */
    private List<MagazineFilterCategoryBean> currentFilterCategories;//当前站点的所有分类（tab）
    /**
     * Confirmed filter tree per siteId, whose items' check flags are what rl_confirm collects; it
     * stays empty until the first panel opening or reset seeds it from the MyApplication defaults.
     */
    private List<MagazineFilterCategoryBean> filterCategories1;//id=1的所有分类
    private List<MagazineFilterCategoryBean> filterCategories2;//id=2的所有分类
    private List<MagazineFilterCategoryBean> filterCategories3;//id=3的所有分类
    private List<MagazineFilterCategoryBean> filterCategories4;//id=4的所有分类
    private List<MagazineFilterCategoryBean> filterCategories5;//id=5的所有分类
    /**
     * One list object kept for the activity's lifetime and only cleared and refilled. It holds the
     * same item objects as the selected tab, so toggling a check here changes
     * currentFilterCategories directly.
     */
    private List<FilterCategoryDetailBean> currentCategoryItems;//当前站点的所有标签（tab下面的标签）
    private List<FilterCategoryDetailBean> savedCategoryItems1;//之前保存好的id=1的所有标签
    private List<FilterCategoryDetailBean> savedCategoryItems2;//之前保存好的id=2的所有标签
    private List<FilterCategoryDetailBean> savedCategoryItems3;//之前保存好的id=3的所有标签
    private List<FilterCategoryDetailBean> savedCategoryItems4;//之前保存好的id=4的所有标签
    private List<FilterCategoryDetailBean> savedCategoryItems5;//之前保存好的id=5的所有标签
    /**
     * Index into currentFilterCategories of the tab whose items currentCategoryItems holds; it is
     * reset to 0 whenever the panel is opened or reset.
     */
    private int selectedCategoryIndex = 0;//当前分类（tab）选中的第几个
    private CategoryAdapter categoryAdapter;
    private CategoryDetailAdapter categoryDetailAdapter;

    /**
     * 已经选择的标签（如果通过“保存”按钮，选中的就放入到这里）
     */
    private TagAdapter tagAdapter;
    /**
     * Confirmed checked tags for a site, in tab then item order. They are rebuilt by rl_confirm,
     * cleared by rl_reset and trimmed by removeSelectedTag; requestMagazineList reads the list
     * matching siteId.
     */
    private List<FilterCategoryDetailBean> selectedTags1;//站点id=1的已经选择的标签
    private List<FilterCategoryDetailBean> selectedTags2;//站点id=2的已经选择的标签
    private List<FilterCategoryDetailBean> selectedTags3;//站点id=3的已经选择的标签
    private List<FilterCategoryDetailBean> selectedTags4;//站点id=4的已经选择的标签
    private List<FilterCategoryDetailBean> selectedTags5;//站点id=5的已经选择的标签

    /**
     * The seven buffers are reused across requests; buildFilterIds empties each one before every
     * request so that ids never pile up between calls.
     */
    private StringBuffer styleIds;//风格
    private StringBuffer seasonIds;//季节
    private StringBuffer regionIds;//地区
    private StringBuffer genderIds;//性别
    private StringBuffer brandIds;//品牌
    private StringBuffer materialIds;//材料
    private StringBuffer categoryIds;//品类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lookbook;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // prefsEditor is kept for the activity's lifetime and every history write commits through
        // it.
        prefs = getSharedPreferences("lookbook_history", Activity.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        // site and sitename are read without a default, while keyword falls back to "" so the
        // first request sends an empty key.
        if (getIntent().getExtras() != null) {
            siteId = getIntent().getExtras().getString("site");
            siteName = getIntent().getExtras().getString("sitename");
            keyword = getIntent().getExtras().getString("keyword", "");
        }

        tvTitleTop.setText(siteName);
        tvSearchKeyword.setText(keyword);
        tvTitle.setText("筛选");

        currentFilterCategories = new ArrayList<>();
        filterCategories1 = new ArrayList<>();
        filterCategories2 = new ArrayList<>();
        filterCategories3 = new ArrayList<>();
        filterCategories4 = new ArrayList<>();
        filterCategories5 = new ArrayList<>();

        currentCategoryItems = new ArrayList<>();
        savedCategoryItems2 = new ArrayList<>();
        savedCategoryItems3 = new ArrayList<>();
        savedCategoryItems4 = new ArrayList<>();
        savedCategoryItems5 = new ArrayList<>();

        selectedTags1 = new ArrayList<>();
        selectedTags2 = new ArrayList<>();
        selectedTags3 = new ArrayList<>();
        selectedTags4 = new ArrayList<>();
        selectedTags5 = new ArrayList<>();

        styleIds = new StringBuffer();
        seasonIds = new StringBuffer();
        regionIds = new StringBuffer();
        genderIds = new StringBuffer();
        brandIds = new StringBuffer();
        materialIds = new StringBuffer();
        categoryIds = new StringBuffer();

        // Flow layout of past keywords; its click handler indexes searchHistory by position.
        historyAdapter = new TagFlowAdapter<>(activity, false, 0);
        flowHistory.setAdapter(historyAdapter);

        // Single-row grid laid out horizontally, so the selected tags scroll sideways in one line.
        GridLayoutManager historyLayoutManager = new GridLayoutManager(activity, 1);
        historyLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyFilter.setLayoutManager(historyLayoutManager);
        // Starts on selectedTags1 whatever the site is; the updateCategoryTabs call at the end of
        // initData switches it to the right site's list or hides the bar.
        tagAdapter = new TagAdapter(R.layout.item_tag_magazine_filter_layout, selectedTags1);
        rcyFilter.setAdapter(tagAdapter);
        tagAdapter.setItems(selectedTags1);

        magazineItems = new ArrayList<>();
        // Inflated once and reused; it is attached only when the last page is reached with more
        // than three items.
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        magazineAdapter = new MagazineAdapter(R.layout.item_magazine_list_layout, magazineItems);
        magazineAdapter.enableAnimation();
        magazineAdapter.enableLoadMore(10, true);
        // Load-more advances the page before requesting; if that page fails, showNoData rolls the
        // number back.
        magazineAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page = page + 1;
                requestMagazineList();
            }
        });
        recyclerview.setAdapter(magazineAdapter);

        GridLayoutManager categoryLayoutManager = new GridLayoutManager(activity, 1);
        categoryLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyCategoty.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CategoryAdapter(R.layout.item_category_layout, currentFilterCategories);
        rcyCategoty.setAdapter(categoryAdapter);

        GridLayoutManager categoryDetailLayoutManager = new GridLayoutManager(activity, 1);
        categoryDetailLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyCategotyItem.setLayoutManager(categoryDetailLayoutManager);
        categoryDetailAdapter = new CategoryDetailAdapter(R.layout.item_category_detail_layout, currentCategoryItems);
        rcyCategotyItem.setAdapter(categoryDetailAdapter);

        // updateCategoryTabs highlights the tab for the incoming siteId and also issues the first
        // page-1 request with the loading dialog, so initData needs no separate initial load.
        updateCategoryTabs();
        initRefresh();
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        // Pull-to-refresh reloads page 1 without the loading dialog; the list callback ends the
        // refresh animation whether the request succeeds or not.
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestMagazineList();
            }
        });
    }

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
                // Trimmed, so text made only of spaces hides the clear button just as empty text
                // does.
                String inputKeyword = etRealSearchKeyword.getText().toString().trim();
                if (inputKeyword != null && inputKeyword.length() > 0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                }
            }
        });
        etRealSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword and its label change on any editor action, but only
                // IME_ACTION_SEARCH with a focused view goes on to close the panel, record history
                // and reload.
                AppUtils.hideKeyboard(activity);
                keyword = v.getText().toString().trim();
                tvSearchKeyword.setText(keyword);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getCurrentFocus() == null) {
                        // Returning false leaves the action to the default handling when nothing
                        // has focus.
                        return false;
                    } else {
                        rlSearchAll.setVisibility(View.GONE);
                        // History is written before the request, so the keyword is kept even if
                        // the search then fails.
                        addSearchHistory(keyword);
                        if (magazineItems != null && magazineItems.size() > 0) {
                            recyclerview.scrollToPosition(0);
                        }
                        showLoadingDialog();
                        page = 1;
                        requestMagazineList();
                        return true;
                    }
                }
                return false;
            }
        });
        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                AppUtils.hideKeyboard(activity);
                rlSearchAll.setVisibility(View.GONE);
                // The position indexes searchHistory directly, so that list must be in the same
                // order the flow layout shows. Tapping an old keyword does not call
                // addSearchHistory, so its place in the history is unchanged.
                keyword = searchHistory.get(position);
                tvSearchKeyword.setText(keyword);
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                showLoadingDialog();
                page = 1;
                requestMagazineList();
            }
        });
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Re-tapping the open tab returns early so its detail list and scroll position
                // stay as they are.
                if (position == selectedCategoryIndex) {
                    return;//点击的是已经被选中的，所以直接忽略，不做处理
                }
                for (int i = 0; i < currentFilterCategories.size(); i++) {
                    currentFilterCategories.get(i).setCheck(false);
                }
                selectedCategoryIndex = position;
                currentFilterCategories.get(position).setCheck(true);

                // Refilled in place with the new tab's own item objects, which is why later check
                // toggles land in currentFilterCategories.
                currentCategoryItems.clear();
                currentCategoryItems.addAll(currentFilterCategories.get(selectedCategoryIndex).getItems());

                categoryAdapter.notifyDataSetChanged();
                categoryDetailAdapter.notifyDataSetChanged();
            }
        });
        categoryDetailAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggling changes only the panel's working state; nothing is requested and
                // selectedTagsN is untouched until rl_confirm.
                currentCategoryItems.get(position).setCheck(!currentCategoryItems.get(position).isCheck());

                categoryDetailAdapter.notifyDataSetChanged();
            }
        });
        tagAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //界面上移除掉这个标签
                if ("1".equals(siteId)) {
                    // siteId picks which confirmed tree and tag list to edit, the same pair
                    // requestMagazineList will read on the reload that follows.
                    removeSelectedTag(filterCategories1, selectedTags1, position);
                } else if ("2".equals(siteId)) {
                    removeSelectedTag(filterCategories2, selectedTags2, position);
                } else if ("3".equals(siteId)) {
                    removeSelectedTag(filterCategories3, selectedTags3, position);
                } else if ("4".equals(siteId)) {
                    removeSelectedTag(filterCategories4, selectedTags4, position);
                } else if ("5".equals(siteId)) {
                    removeSelectedTag(filterCategories5, selectedTags5, position);
                }
            }
        });
        magazineAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen using the pop id of the tapped entry in magazineItems.
                AppUtils.openLookBookDetail(activity, magazineItems.get(position).getPop_id());
            }
        });
    }

    /**
     * 从界面上移除标签
     */
    private void removeSelectedTag(List<MagazineFilterCategoryBean> filterCategories, List<FilterCategoryDetailBean> selectedTags, int position) {
        // Clears the check on every checked item, in any tab of this site's confirmed tree, whose
        // id equals the tapped tag's id, so the next panel opening shows it unselected. This scan
        // must run before selectedTags.remove(position), because removal shifts the index to a
        // different tag. Example: tags [A, B, C] with position 1 clears B's item, and the list
        // becomes [A, C].
        for (int i = 0; i < filterCategories.size(); i++) {
            for (int j = 0; j < filterCategories.get(i).getItems().size(); j++) {
                if (filterCategories.get(i).getItems().get(j).isCheck()) {
                    if (filterCategories.get(i).getItems().get(j).getId().equals(selectedTags.get(position).getId())) {
                        filterCategories.get(i).getItems().get(j).setCheck(false);
                    }
                }
            }
        }
        selectedTags.remove(position);
        tagAdapter.setItems(selectedTags);
        // With no tags left the bar is hidden; otherwise it stays and shows the shortened list.
        if (selectedTags.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
        }
        if (magazineItems != null && magazineItems.size() > 0) {
            recyclerview.scrollToPosition(0);
        }
        // Reloads page 1 with the remaining tags, scrolling to the top first when the list has
        // items.
        showLoadingDialog();
        page = 1;
        requestMagazineList();//重新加载搜索结果
    }

    /**
     * 保存搜索历史
     */
    private void addSearchHistory(String keyword) {
        // A null or empty keyword changes nothing but still refreshes the flow layout. Example
        // with newest-first [c, b, a] and a search for "b": the duplicate is removed to give [c,
        // a], reversing gives [a, c], appending gives [a, c, b], and "a,c,b" is saved. At ten
        // entries index 9, the oldest in newest-first order, is dropped first, so at most ten are
        // kept.
        if (keyword != null && keyword.length() > 0) {
            if (searchHistory.size() > 0) {
                for (int i = 0; i < searchHistory.size(); i++) {
                    if (keyword.equals(searchHistory.get(i))) {
                        searchHistory.remove(i);
                    }
                }
            }
            if (searchHistory.size() >= 10) {
                searchHistory.remove(9);
            }
            reverseSearchHistory();
            searchHistory.add(keyword);
            saveSearchHistory();
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 反转需要保存的搜索历史
     */
    private void reverseSearchHistory() {
        // Reverses searchHistory in place through a temporary copy; an empty list stays empty.
        ArrayList<String> tempKeyword = new ArrayList<>();
        tempKeyword.addAll(searchHistory);
        searchHistory.clear();
        if (tempKeyword.size() > 0) {
            for (int i = 0; i < tempKeyword.size(); i++) {
                searchHistory.add(tempKeyword.get(tempKeyword.size() - i - 1));
            }
        }
    }

    /**
     * 保存搜索历史
     */
    private void saveSearchHistory() {
        // Joins the entries with commas, in list order. Because the comma is also the separator
        // that loadSearchHistory splits on, a keyword containing a comma comes back as several
        // entries.
        String history = "";
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (i == 0) {
                    history = searchHistory.get(i);
                } else {
                    history = history + "," + searchHistory.get(i);
                }
            }
            // commit writes the preferences synchronously on the calling thread before returning.
            prefsEditor.putString("search", history).commit();
        } else {
            // An empty history removes the key entirely and switches the search panel to its
            // no-history view.
            prefsEditor.remove("search").commit();
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // Five independent asynchronous requests, one per site. Each successful response fills its
        // own static MyApplication list, in whatever order the responses return.
        requestFilterData("1");
        requestFilterData("2");
        requestFilterData("3");
        requestFilterData("4");
        requestFilterData("5");
    }

    @OnClick({R.id.iv_top_back, R.id.rl_search, R.id.rl_title, R.id.iv_filter, R.id.tv_cancel_search, R.id.rl_choice_category_bottom, R.id.iv_history_delete,
            R.id.iv_delete_keyword, R.id.rl_category_1, R.id.rl_category_2, R.id.rl_category_3, R.id.rl_category_4, R.id.rl_category_5, R.id.iv_back,
            R.id.rl_reset, R.id.rl_confirm, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        // Single click router for every view listed in the annotation; each case works only on the
        // overlays and state named below.
        switch (view.getId()) {
            case R.id.rl_search:
                // The category dropdown is closed first so that only one overlay is open at a
                // time.
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                // Opens the search panel prefilled with the current keyword, with the cursor at
                // its end, and reloads history from preferences each time.
                rlSearchAll.setVisibility(View.VISIBLE);
                AppUtils.showKeyboard(activity, etRealSearchKeyword);
                etRealSearchKeyword.setText(keyword);
                if (!TextUtils.isEmpty(keyword)) {//保留最后一个光标位置
                    etRealSearchKeyword.setSelection(keyword.length());
                }
                loadSearchHistory();
                break;
            case R.id.rl_title:
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                } else {
                    llChoiceCategory.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_up);
                }
                break;
            case R.id.rl_choice_category_bottom:
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                break;
            case R.id.tv_cancel_search:
                if (rlSearchAll.getVisibility() == View.VISIBLE) {
                    rlSearchAll.setVisibility(View.GONE);
                }
                AppUtils.hideKeyboard(activity);
                break;
            case R.id.iv_history_delete:
                // Clearing and then saving an empty list removes the stored key and switches to
                // the no-history view.
                searchHistory.clear();
                historyAdapter.notifyDataSetChanged();
                saveSearchHistory();
                break;
            case R.id.iv_nodata_refresh:
                // This retry button is visible only after a network failure or a server error
                // code, not after an empty result.
                showLoadingDialog();
                page = 1;
                requestMagazineList();
                break;
            case R.id.iv_delete_keyword:
                // Setting empty text fires the TextWatcher, which hides this clear button.
                etRealSearchKeyword.setText("");
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_filter:
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                //重新加载一次数据
                if ("1".equals(siteId)) {
                    // Once a site's confirmed tree is non-empty, the panel is built from
                    // AppUtils.deepCopyList of it on every opening. Otherwise the defaults seed
                    // both that tree and the working list.
                    if (filterCategories1 != null && filterCategories1.size() > 0) {
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories1);
                    } else {
                        // When this site has no confirmed state yet, it is seeded from the
                        // defaults requestFilterData stored in MyApplication.site1LookbookListFilters.
                        filterCategories1 = AppUtils.deepCopyList(MyApplication.site1LookbookListFilters);
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories1);
                    }
                } else if ("2".equals(siteId)) {
                    if (filterCategories2 != null && filterCategories2.size() > 0) {
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories2);
                    } else {
                        filterCategories2 = AppUtils.deepCopyList(MyApplication.site2LookbookListFilters);
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories2);
                    }
                } else if ("3".equals(siteId)) {
                    if (filterCategories3 != null && filterCategories3.size() > 0) {
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories3);
                    } else {
                        filterCategories3 = AppUtils.deepCopyList(MyApplication.site3LookbookListFilters);
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories3);
                    }
                } else if ("4".equals(siteId)) {
                    if (filterCategories4 != null && filterCategories4.size() > 0) {
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories4);
                    } else {
                        filterCategories4 = AppUtils.deepCopyList(MyApplication.site4LookbookListFilters);
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories4);
                    }
                } else if ("5".equals(siteId)) {
                    if (filterCategories5 != null && filterCategories5.size() > 0) {
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories5);
                    } else {
                        filterCategories5 = AppUtils.deepCopyList(MyApplication.site5LookbookListFilters);
                        currentFilterCategories = AppUtils.deepCopyList(filterCategories5);
                    }
                }

                /**筛选时默认选中了第一个*/
                if (currentFilterCategories != null && currentFilterCategories.size() > 0) {
                    for (int i = 0; i < currentFilterCategories.size(); i++) {
                        currentFilterCategories.get(i).setCheck(false);
                    }
                    currentFilterCategories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;

                    currentCategoryItems.clear();
                    currentCategoryItems.addAll(currentFilterCategories.get(selectedCategoryIndex).getItems());
                    categoryDetailAdapter.notifyDataSetChanged();

                    categoryAdapter.setItems(currentFilterCategories);
                    if (currentFilterCategories != null && currentFilterCategories.size() > 0) {
                        rcyCategoty.scrollToPosition(0);
                    }
                    if (currentCategoryItems != null && currentCategoryItems.size() > 0) {
                        rcyCategotyItem.scrollToPosition(0);
                    }
                } else {
                    // With no categories available the panel still opens, showing two empty lists.
                    currentFilterCategories.clear();
                    currentCategoryItems.clear();
                    categoryDetailAdapter.notifyDataSetChanged();
                    categoryAdapter.setItems(currentFilterCategories);
                }
                llFilterAll.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_back:
                // Closing through iv_back neither writes the working list back nor reloads.
                llFilterAll.setVisibility(View.GONE);
                break;
            case R.id.rl_confirm:
                llFilterAll.setVisibility(View.GONE);
                rlFilter.setVisibility(View.GONE);
                if ("1".equals(siteId)) {
                    // The working list itself becomes the confirmed tree, by assignment rather
                    // than a copy. The tags are then rebuilt by walking every tab and item in
                    // order. Example: tab 0 with x checked and y not, and tab 1 with z checked,
                    // gives [x, z].
                    filterCategories1 = currentFilterCategories;
                    savedCategoryItems1 = currentCategoryItems;
                    selectedTags1.clear();
                    for (int i = 0; i < filterCategories1.size(); i++) {
                        for (int j = 0; j < filterCategories1.get(i).getItems().size(); j++) {
                            if (filterCategories1.get(i).getItems().get(j).isCheck()) {
                                selectedTags1.add(filterCategories1.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags1 != null && selectedTags1.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        tagAdapter.setItems(selectedTags1);
                    }
                } else if ("2".equals(siteId)) {
                    filterCategories2 = currentFilterCategories;
                    savedCategoryItems2 = currentCategoryItems;
                    selectedTags2.clear();
                    for (int i = 0; i < filterCategories2.size(); i++) {
                        for (int j = 0; j < filterCategories2.get(i).getItems().size(); j++) {
                            if (filterCategories2.get(i).getItems().get(j).isCheck()) {
                                selectedTags2.add(filterCategories2.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags2 != null && selectedTags2.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        tagAdapter.setItems(selectedTags2);
                    }
                } else if ("3".equals(siteId)) {
                    filterCategories3 = currentFilterCategories;
                    savedCategoryItems3 = currentCategoryItems;
                    selectedTags3.clear();
                    for (int i = 0; i < filterCategories3.size(); i++) {
                        for (int j = 0; j < filterCategories3.get(i).getItems().size(); j++) {
                            if (filterCategories3.get(i).getItems().get(j).isCheck()) {
                                selectedTags3.add(filterCategories3.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags3 != null && selectedTags3.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        tagAdapter.setItems(selectedTags3);
                    }
                } else if ("4".equals(siteId)) {
                    filterCategories4 = currentFilterCategories;
                    savedCategoryItems4 = currentCategoryItems;
                    selectedTags4.clear();
                    for (int i = 0; i < filterCategories4.size(); i++) {
                        for (int j = 0; j < filterCategories4.get(i).getItems().size(); j++) {
                            if (filterCategories4.get(i).getItems().get(j).isCheck()) {
                                selectedTags4.add(filterCategories4.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags4 != null && selectedTags4.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        tagAdapter.setItems(selectedTags4);
                    }
                } else if ("5".equals(siteId)) {
                    filterCategories5 = currentFilterCategories;
                    savedCategoryItems5 = currentCategoryItems;
                    selectedTags5.clear();
                    for (int i = 0; i < filterCategories5.size(); i++) {
                        for (int j = 0; j < filterCategories5.get(i).getItems().size(); j++) {
                            if (filterCategories5.get(i).getItems().get(j).isCheck()) {
                                selectedTags5.add(filterCategories5.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags5 != null && selectedTags5.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        tagAdapter.setItems(selectedTags5);
                    }
                }
                // Any confirm reloads from page 1, even when the set of selected tags did not
                // change.
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                showLoadingDialog();
                page = 1;
                requestMagazineList();//重新加载搜索结果
                break;
            case R.id.rl_reset:
                // Reset reseeds this site's confirmed tree from the defaults and clears its tags.
                // The panel stays open with its first tab, and page 1 reloads without the loading
                // dialog.
                rlFilter.setVisibility(View.GONE);//重置时选中标签要移除
                if ("1".equals(siteId)) {
                    filterCategories1 = AppUtils.deepCopyList(MyApplication.site1LookbookListFilters);
                    currentFilterCategories = AppUtils.deepCopyList(filterCategories1);
                    selectedTags1.clear();
                    tagAdapter.setItems(selectedTags1);
                } else if ("2".equals(siteId)) {
                    filterCategories2 = AppUtils.deepCopyList(MyApplication.site2LookbookListFilters);
                    currentFilterCategories = AppUtils.deepCopyList(filterCategories2);
                    selectedTags2.clear();
                    tagAdapter.setItems(selectedTags2);
                } else if ("3".equals(siteId)) {
                    filterCategories3 = AppUtils.deepCopyList(MyApplication.site3LookbookListFilters);
                    currentFilterCategories = AppUtils.deepCopyList(filterCategories3);
                    selectedTags3.clear();
                    tagAdapter.setItems(selectedTags3);
                } else if ("4".equals(siteId)) {
                    filterCategories4 = AppUtils.deepCopyList(MyApplication.site4LookbookListFilters);
                    currentFilterCategories = AppUtils.deepCopyList(filterCategories4);
                    selectedTags4.clear();
                    tagAdapter.setItems(selectedTags4);
                } else if ("5".equals(siteId)) {
                    filterCategories5 = AppUtils.deepCopyList(MyApplication.site5LookbookListFilters);
                    currentFilterCategories = AppUtils.deepCopyList(filterCategories5);
                    selectedTags5.clear();
                    tagAdapter.setItems(selectedTags5);
                }
                if (currentFilterCategories != null && currentFilterCategories.size() > 0) {
                    for (int i = 0; i < currentFilterCategories.size(); i++) {
                        currentFilterCategories.get(i).setCheck(false);
                    }
                    currentFilterCategories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;
                    currentCategoryItems.clear();
                    currentCategoryItems.addAll(currentFilterCategories.get(selectedCategoryIndex).getItems());
                    categoryDetailAdapter.notifyDataSetChanged();
                    categoryAdapter.setItems(currentFilterCategories);
                } else {
                    currentFilterCategories.clear();
                    currentCategoryItems.clear();
                    categoryDetailAdapter.notifyDataSetChanged();
                    categoryAdapter.setItems(currentFilterCategories);
                }
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                page = 1;
                requestMagazineList();
                break;
            case R.id.rl_category_1:
                // Tab positions map to siteIds out of order: tab 1 to "1", tab 2 to "3", tab 3 to
                // "2", tab 4 to "5" and tab 5 to "4". updateCategoryTabs uses the same mapping to
                // highlight, so the two must change together.
                siteId = "1";
                siteName = "服装";
                updateCategoryTabs();
                break;
            case R.id.rl_category_2:
                siteId = "3";
                siteName = "鞋子";
                updateCategoryTabs();
                break;
            case R.id.rl_category_3:
                siteId = "2";
                siteName = "箱包";
                updateCategoryTabs();
                break;
            case R.id.rl_category_4:
                siteId = "5";
                siteName = "家居";
                updateCategoryTabs();
                break;
            case R.id.rl_category_5://首饰
                siteId = "4";
                siteName = "首饰";
                updateCategoryTabs();
                break;
        }
    }

    private void updateCategoryTabs() {
        // Puts all five tabs back to plain style first, then bolds and marks only the tab whose
        // siteId matches under the out-of-order mapping. It also shows that site's tag bar, closes
        // the dropdown and reloads page 1 for the new site.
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
            if (!(selectedTags1 != null && selectedTags1.size() > 0)) {
                rlFilter.setVisibility(View.GONE);
            } else {
                // tagAdapter is pointed at this site's list so that the bar, TagAdapter's edge
                // views and removeSelectedTag all work on the same site.
                tagAdapter.setItems(selectedTags1);
                rlFilter.setVisibility(View.VISIBLE);
            }
        } else if ("3".equals(siteId)) {
            tvCategory2.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory2.setVisibility(View.VISIBLE);
            if (!(selectedTags3 != null && selectedTags3.size() > 0)) {
                rlFilter.setVisibility(View.GONE);
            } else {
                tagAdapter.setItems(selectedTags3);
                rlFilter.setVisibility(View.VISIBLE);
            }
        } else if ("2".equals(siteId)) {
            tvCategory3.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory3.setVisibility(View.VISIBLE);
            if (!(selectedTags2 != null && selectedTags2.size() > 0)) {
                rlFilter.setVisibility(View.GONE);
            } else {
                tagAdapter.setItems(selectedTags2);
                rlFilter.setVisibility(View.VISIBLE);
            }
        } else if ("5".equals(siteId)) {
            tvCategory4.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory4.setVisibility(View.VISIBLE);
            if (!(selectedTags5 != null && selectedTags5.size() > 0)) {
                rlFilter.setVisibility(View.GONE);
            } else {
                tagAdapter.setItems(selectedTags5);
                rlFilter.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(siteId)) {
            tvCategory5.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory5.setVisibility(View.VISIBLE);
            if (!(selectedTags4 != null && selectedTags4.size() > 0)) {
                rlFilter.setVisibility(View.GONE);
            } else {
                tagAdapter.setItems(selectedTags4);
                rlFilter.setVisibility(View.VISIBLE);
            }
        }
        tvTitleTop.setText(siteName);
        llChoiceCategory.setVisibility(View.GONE);
        ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
        if (magazineItems != null && magazineItems.size() > 0) {
            recyclerview.scrollToPosition(0);
        }
        // Switching sites always reloads page 1 with the new site's tags and the current keyword,
        // which carries over.
        showLoadingDialog();
        page = 1;
        requestMagazineList();//重新加载搜索结果
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press closes one overlay, in this order: category dropdown, then search panel,
        // then filter panel. Only when none is visible does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && llChoiceCategory.getVisibility() == View.VISIBLE) {
            llChoiceCategory.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && rlSearchAll.getVisibility() == View.VISIBLE) {
            rlSearchAll.setVisibility(View.GONE);
            ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && llFilterAll.getVisibility() == View.VISIBLE) {
            llFilterAll.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 加载搜索历史
     */
    private void loadSearchHistory() {
        // Splits the stored string on commas and reverses it so that the newest keyword comes
        // first; for example "a,c,b" becomes [b, c, a]. A missing or empty value shows the
        // no-history view instead.
        String history = prefs.getString("search", "");
        if (history != null && history.length() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            rlNoSearchHistory.setVisibility(View.GONE);
            searchHistory.clear();
            String[] keyord = history.split("[,]");
            for (int i = 0; i < keyord.length; i++) {
                searchHistory.add(keyord[keyord.length - i - 1]);
            }
            historyAdapter.replaceItems(searchHistory);
        } else {
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With noContent true it shows the no-results hint without a refresh button. With false it
     * shows the network hint with one.
     */
    private void showNoData(boolean noContent) {
        // After a failed or empty page beyond the first, the existing list is kept and only the
        // page number is rolled back; for example, a failed page 3 sets page to 2, so the next
        // load-more asks for page 3 again.
        hideLoadingDialog();
        if (page <= 1) {
            magazineItems.clear();
            magazineAdapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            if (noContent) {
                tvNodataHint.setText(getString(R.string.magazine_list_no_data_hint));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            page = page - 1;
        }
    }

    /**
     * 封装请求筛选条件列表的方法
     */
    private void requestFilterData(final String site) {
        // Only a response with code "0" replaces the site's static list; a failed request, another
        // code or a parse exception leaves any earlier list in place.
        HashMap<String, String> urlParams = new HashMap<>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        urlParams.put("site", site);
        httpRequestBean.setRequetboby(urlParams);
        httpRequestBean.setUrl("https://api.trendapp.example/app/lookbook/filter/");
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        // All five responses overwrite this one field, so only the data copied
                        // into the static lists is meant to last.
                        filterResponse = new Gson().fromJson(json, MagazineFilterAllBean.class);
                        if ("0".equals(filterResponse.getCode())) {
                            // Sites "1" to "5" fill site1LookbookListFilters to site5LookbookListFilters in that order.
                            // iv_filter and rl_reset read them with the same mapping.
                            if ("1".equals(site)) {
                                MyApplication.site1LookbookListFilters = new LinkedList<>();
                                MyApplication.site1LookbookListFilters.addAll(filterResponse.getData());
                            } else if ("2".equals(site)) {
                                MyApplication.site2LookbookListFilters = new LinkedList<>();
                                MyApplication.site2LookbookListFilters.addAll(filterResponse.getData());
                            } else if ("3".equals(site)) {
                                MyApplication.site3LookbookListFilters = new LinkedList<>();
                                MyApplication.site3LookbookListFilters.addAll(filterResponse.getData());
                            } else if ("4".equals(site)) {
                                MyApplication.site4LookbookListFilters = new LinkedList<>();
                                MyApplication.site4LookbookListFilters.addAll(filterResponse.getData());
                            } else if ("5".equals(site)) {
                                MyApplication.site5LookbookListFilters = new LinkedList<>();
                                MyApplication.site5LookbookListFilters.addAll(filterResponse.getData());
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
     * 向服务端请求数据的方法
     */
    private void requestMagazineList() {
        // The no-data view is hidden before every request and shown again only by showNoData.
        rlNodata.setVisibility(View.GONE);
        // On a fresh first page the end-of-list footer is detached and the adapter is reset, so
        // the new first page does not show it.
        if (page == 1 && hasFooter && magazineItems.size() > 0) {
            hasFooter = false;
            recyclerview.removeView(footerView);
            magazineAdapter.setItems(magazineItems);
        }
        // The ids come from the site's confirmed tags, never from the panel's unconfirmed working
        // state.
        if ("1".equals(siteId)) {
            buildFilterIds(selectedTags1);
        } else if ("2".equals(siteId)) {
            buildFilterIds(selectedTags2);
        } else if ("3".equals(siteId)) {
            buildFilterIds(selectedTags3);
        } else if ("4".equals(siteId)) {
            buildFilterIds(selectedTags4);
        } else if ("5".equals(siteId)) {
            buildFilterIds(selectedTags5);
        }
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("site", siteId);//站点ID
        urlParams.put("key", keyword);//关键字
        // The page is sent as a decimal string; the server receives the same page number that the
        // callback later compares against totalPages.
        urlParams.put("page", page + "");//页码，默认为1
        //筛选条件，ID列表，多个ID用逗号“,”分隔
        urlParams.put("style", styleIds.toString());//风格
        urlParams.put("season", seasonIds.toString());//季节
        urlParams.put("region", regionIds.toString());//地区
        urlParams.put("gender", genderIds.toString());//性别
        urlParams.put("brand", brandIds.toString());//品牌
        urlParams.put("material", materialIds.toString());//材料
        urlParams.put("category", categoryIds.toString());//品类

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.trendapp.example/app/lookbook/plist/");
        httpRequestBean.setRequetboby(urlParams);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                try {
                    // The refresh animation and loading dialog are ended before parsing, so a
                    // parse exception below does not leave either running.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        listResponse = new Gson().fromJson(json, MagazineListAllBean.class);
                        if ("0".equals(listResponse.getCode())) {
                            // A null data block or an empty list counts as no content; on a later
                            // page this just rolls the page back.
                            if (listResponse.getData() == null || listResponse.getData().getList().size() <= 0) {
                                showNoData(true);
                            } else {
                                int total = listResponse.getData().getTotal();
                                // Rounds up with a page size of 10: a total of 25 gives 25 / 10 +
                                // 1 = 3, and a total of 20 gives 2.
                                totalPages = total % 10 > 0 ? total / 10 + 1 : total / 10;
                                // Page 1 replaces the list's contents, while later pages append to
                                // it.
                                if (1 == page) {
                                    magazineItems.clear();
                                }
                                magazineItems.addAll(listResponse.getData().getList());
                                // On the last page load-more is turned off, and the footer is
                                // added only when more than three entries are listed; otherwise
                                // load-more stays on.
                                if (page >= totalPages) {
                                    if (magazineItems.size() > 3) {
                                        hasFooter = true;
                                        magazineAdapter.setFooterView(footerView);
                                    }
                                    magazineAdapter.loadMoreComplete(false);
                                } else {
                                    magazineAdapter.loadMoreComplete(true);
                                }
                            }
                        } else {
                            // A non-zero code shows the server's message and is then handled like
                            // a network failure, with the retry button shown.
                            ToastUtil.showCenterToast(activity, listResponse.getMsg());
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
     * 根据不用网站循环获得不同的拼接id
     *
     * @param tagsList
     */
    private void buildFilterIds(List<FilterCategoryDetailBean> tagsList) {
        // Empties all seven buffers, then appends each tag's id followed by a comma to the buffer
        // named by its getKey. Example: style 3, brand 12, style 7 give style "3,7," and brand
        // "12,", with the other five left empty. A key outside the seven is ignored, and a null or
        // empty list sends all seven as empty strings.
        styleIds.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        genderIds.setLength(0);
        brandIds.setLength(0);
        materialIds.setLength(0);
        categoryIds.setLength(0);
        if (tagsList != null && tagsList.size() > 0) {
            for (int i = 0; i < tagsList.size(); i++) {
                if ("style".equals(tagsList.get(i).getKey())) {
                    styleIds.append(tagsList.get(i).getId() + ",");
                } else if ("season".equals(tagsList.get(i).getKey())) {
                    seasonIds.append(tagsList.get(i).getId() + ",");
                } else if ("region".equals(tagsList.get(i).getKey())) {
                    regionIds.append(tagsList.get(i).getId() + ",");
                } else if ("gender".equals(tagsList.get(i).getKey())) {
                    genderIds.append(tagsList.get(i).getId() + ",");
                } else if ("brand".equals(tagsList.get(i).getKey())) {
                    brandIds.append(tagsList.get(i).getId() + ",");
                } else if ("material".equals(tagsList.get(i).getKey())) {
                    materialIds.append(tagsList.get(i).getId() + ",");
                } else if ("category".equals(tagsList.get(i).getKey())) {
                    categoryIds.append(tagsList.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Binds one lookbook entry; the category label shows the activity's current siteName rather
     * than a value taken from the entry.
     */
    class MagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public MagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineItemBean item) {
            final RoundedImageView image = (RoundedImageView) holder.getView(R.id.iv);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvCategory = (TextView) holder.getView(R.id.tv_category);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            View view = holder.getView(R.id.view_top);

            // view_top is shown only for the holder whose getLayoutPosition() is 0.
            if (holder.getLayoutPosition() == 0) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }

            tvTitle.setText(item.getTitle());
            tvCategory.setText(siteName);
            tvTime.setText(item.getCreate_date());

            // The cover is loaded as a bitmap with a placeholder; the custom target sets the
            // bitmap directly without applying the animation, and ignores a null result.
            if (item.getCover() != null && item.getCover().length() > 0) {
                Glide.with(context)
                        .load(item.getCover())
                        .asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(new BitmapImageViewTarget(image) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                                showBitmap(resource, animation);
                            }

                            public void showBitmap(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (loadedImage != null) {
                                    image.setImageBitmap(loadedImage);
                                }
                            }
                        });
            } else {
                // Clearing the Glide request on a recycled view stops an earlier entry's cover
                // from arriving here, before the placeholder is set.
                Glide.clear(image);
                image.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    /**
     * Styles each tab from its check flag; the tab click handler, iv_filter and rl_reset each
     * leave exactly one tab checked.
     */
    class CategoryAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {

        public CategoryAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineFilterCategoryBean item) {
            TextView tv = (TextView) holder.getView(R.id.tv_category);
            View view = holder.getView(R.id.view_line);
            tv.setText(item.getName());
            if (item.isCheck()) {
                tv.setTextColor(LookBookListActivity.this.getResources().getColor(R.color.color_fb9e78));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                view.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(LookBookListActivity.this.getResources().getColor(R.color.color_333));
                tv.setTypeface(Typeface.DEFAULT);
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Styles each tag in the open tab from its check flag and shows the check mark; any number of
     * tags may be checked at once.
     */
    class CategoryDetailAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public CategoryDetailAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView tv = (TextView) holder.getView(R.id.tv_category_detail);
            ImageView ivChoice = (ImageView) holder.getView(R.id.iv_choice);
            tv.setText(item.getName());
            if (item.isCheck()) {
                tv.setTextColor(LookBookListActivity.this.getResources().getColor(R.color.color_fb9e78));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                ivChoice.setVisibility(View.VISIBLE);
            } else {
                tv.setTextColor(LookBookListActivity.this.getResources().getColor(R.color.color_333));
                tv.setTypeface(Typeface.DEFAULT);
                ivChoice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 已经选择的标签
     */
    class TagAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        /**
         * Lists the current site's confirmed tags in the strip; each binding reads selectedTagsN
         * for siteId to find the first and last positions.
         */
        public TagAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView tx = (TextView) holder.getView(R.id.tv);
            View view1 = holder.getView(R.id.view_1);
            View view2 = holder.getView(R.id.view_2);
            tx.setText(item.getName());
            // view_1 shows only where getLayoutPosition() is 0, and view_2 only where it is the
            // last index of the current site's selected tags.
            if ("1".equals(siteId)) {
                if (selectedTags1 != null && selectedTags1.size() > 0) {
                    if (holder.getLayoutPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (holder.getLayoutPosition() == (selectedTags1.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("2".equals(siteId)) {
                if (selectedTags2 != null && selectedTags2.size() > 0) {
                    if (holder.getLayoutPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (holder.getLayoutPosition() == (selectedTags2.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("3".equals(siteId)) {
                if (selectedTags3 != null && selectedTags3.size() > 0) {
                    if (holder.getLayoutPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (holder.getLayoutPosition() == (selectedTags3.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("4".equals(siteId)) {
                if (selectedTags4 != null && selectedTags4.size() > 0) {
                    if (holder.getLayoutPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (holder.getLayoutPosition() == (selectedTags4.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            } else if ("5".equals(siteId)) {
                if (selectedTags5 != null && selectedTags5.size() > 0) {
                    if (holder.getLayoutPosition() == 0) {
                        view1.setVisibility(View.VISIBLE);
                    } else {
                        view1.setVisibility(View.GONE);
                    }
                    if (holder.getLayoutPosition() == (selectedTags5.size() - 1)) {
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
