/*
 * Shows a paged list of magazine items for one of five numbered sites, with keyword search, a
 * saved search history and per-site filters that narrow the list. The filter trees for all five
 * sites are fetched into static lists on MyApplication. Opening the filter panel edits a deep copy
 * held in currentFilters. Confirming makes that copy the site's siteFilters list and gathers its
 * checked items into the site's selectedTags list. Every reload goes through loadMagazineList,
 * which turns the current site's selected tags into comma-joined style and season id strings and
 * posts them with the site, keyword and page number.
 */
package com.torleza.trend.activity.magazine;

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
import java.util.Map;

/**
 * The five category tabs map to site codes 1, 3, 2, 5 and 4 in that order. Each site code keeps
 * its own filter tree and selected tags, so switching tabs brings back that site's filters.
 */
public class MagazineListActivity extends BaseActivity {

    /**
     * These view fields are injected by ButterKnife.bind in onCreate and hold no views before that
     * call.
     */
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_choice_category)
    LinearLayout llChoiceCategory;
    @BindView(R.id.rl_choice_category_bottom)
    RelativeLayout rlChoiceCategoryBottom;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_magazine_search)
    ImageView ivMagazineSearch;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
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
    //实际搜索的View===============start================
    @BindView(R.id.rl_real_search)
    RelativeLayout rlRealSearch;
    /**
     * The views from here to the history delete icon make up the search panel, rlSearchAll, which
     * covers the list while it is open.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_real_search_keyword)
    EditText etRealSearchKeyword;
    @BindView(R.id.tv_cancel_search)
    TextView tvCancelSearch;
    @BindView(R.id.iv_real_magazine_search)
    ImageView ivRealMagazineSearch;
    @BindView(R.id.iv_delete_keyword)
    ImageView ivDeleteKeyword;
    @BindView(R.id.rl_search_all)
    RelativeLayout rlSearchAll;
    @BindView(R.id.rl_history_top)
    RelativeLayout rlHistoryTop;
    @BindView(R.id.flow_history)
    FlowTagLayout flowHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.iv_no_search_history)
    ImageView ivNoSearchHistory;
    @BindView(R.id.rl_no_search_history)
    RelativeLayout rlNoSearchHistory;
    @BindView(R.id.iv_history_delete)
    ImageView ivHistoryDelete;
    //实际搜索的View===============end================
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * The empty view below is shown by showNoData only when a page-1 load ends with nothing.
     */
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    /**
     * The left column of the filter panel lists the categories, and the column after it lists the
     * items of the highlighted category.
     */
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.ll_filter_all)
    LinearLayout llFilterAll;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.rcy_filter)
    RecyclerView rcyFilter;

    /**
     * The history is stored under the key magazine_history as one comma-joined string, oldest
     * keyword first, in a private preferences file of the same name.
     */
    private SharedPreferences historyPrefs;// 历史记录的数据
    private SharedPreferences.Editor historyEditor;
    /**
     * flowHistory's click handler indexes searchHistory by the tag position, so this adapter and
     * searchHistory must keep the same order.
     */
    private TagFlowAdapter historyTagAdapter;
    /**
     * Its item list is swapped to the current site's selectedTags list on tab changes, confirm,
     * reset and tag removal.
     */
    private FilterTagAdapter filterTagAdapter;
    private MagazineAdapter magazineAdapter;
    /**
     * This one list object is refilled in place and was passed to detailAdapter when that adapter
     * was built.
     */
    private List<FilterCategoryDetailBean> currentDetails;//当前分类的值
    private CategoryAdapter categoryAdapter;
    private CategoryDetailAdapter detailAdapter;
    /**
     * This is the working copy edited while the filter panel is open. It replaces the site's
     * siteFilters list only on confirm, and the panel's back button drops it because the next
     * opening copies again.
     */
    private List<MagazineFilterCategoryBean> currentFilters;// 当前的筛选内容 保存各分类的选中状态
    /**
     * The committed filter tree of site code 1, check flags included. It starts empty and is
     * filled from MyApplication's site list when the panel opens while it is still empty, or on
     * reset. Lists 2 to 5 follow the same rule for their codes.
     */
    private List<MagazineFilterCategoryBean> siteFilters1;//保存分类1选项的各分类的选中状态
    private List<MagazineFilterCategoryBean> siteFilters2;//保存分类2选项的各分类的选中状态
    private List<MagazineFilterCategoryBean> siteFilters3;//保存分类3选项的各分类的选中状态
    private List<MagazineFilterCategoryBean> siteFilters4;//保存分类4选项的各分类的选中状态
    private List<MagazineFilterCategoryBean> siteFilters5;//保存分类5选项的各分类的选中状态
    private List<FilterCategoryDetailBean> savedDetails1;//保存最终选择的内容 分类1
    private List<FilterCategoryDetailBean> savedDetails2;//保存最终选择的内容 分类2
    private List<FilterCategoryDetailBean> savedDetails3;//保存最终选择的内容 分类3
    private List<FilterCategoryDetailBean> savedDetails4;//保存最终选择的内容 分类4
    private List<FilterCategoryDetailBean> savedDetails5;//保存最终选择的内容 分类5
    /**
     * The checked items of site 1's committed tree, in category order, as shown in the strip and
     * sent with requests. Lists 2 to 5 hold the same for their site codes.
     */
    private List<FilterCategoryDetailBean> selectedTags1;//保存筛选最终选中的内容 各网站的值
    private List<FilterCategoryDetailBean> selectedTags2;
    private List<FilterCategoryDetailBean> selectedTags3;
    private List<FilterCategoryDetailBean> selectedTags4;
    private List<FilterCategoryDetailBean> selectedTags5;
    private List<MagazineItemBean> magazineItems;//杂志列表
    /**
     * collectSelectedIds rebuilds this before each request. It holds the ids of selected items
     * keyed style, each followed by a comma, for example 12,15,.
     */
    private StringBuffer styleIds;// 筛选的风格的item的id
    private StringBuffer seasonIds;// 筛选的季节的item的id
    private View footerView;// 脚布局
    /**
     * The site code sent as the site field. It comes from the intent extra site and is changed by
     * the category tabs. If no extras arrive it stays empty, and no tab branch matches it.
     */
    private String siteId = "";//网站代码
    private String siteName = "";//杂志名
    /**
     * This keyword is sent with every list request, including after a site change. It is set by
     * the search field's editor action or by a history tag, not by typing alone.
     */
    private String keyword = "";//实际搜索的关键字
    /**
     * The order is newest first after loadSearchHistory, and oldest first after addSearchHistory
     * until the next reload.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();// 搜索历史记录
    /**
     * The page requested next: 1 replaces the list, higher values append. Load-more raises it
     * before the request, and showNoData lowers it again when that page comes back empty or fails.
     */
    private int pageNum = 1;//页数
    /**
     * The page total is computed from the server's item total at ten items per page.
     */
    private int pageCount = 0;//总页数
    private MagazineListAllBean listResponse = new MagazineListAllBean();
    /**
     * This flag is true while the end footer is attached, so a page-1 reload knows to detach it.
     */
    private boolean hasFooter = false;// 有没有脚布局
    /**
     * All five filter callbacks reuse this field, and each one reads it straight after assigning
     * it.
     */
    private MagazineFilterAllBean filterResponse = new MagazineFilterAllBean();
    /**
     * The index within currentFilters of the highlighted category. It goes back to 0 whenever the
     * panel opens or is reset.
     */
    private int selectedCategory = 0;// 当前选的子分类

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magazine;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This binds the @BindView fields and the @OnClick handler to the views of this layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Requests the filter trees for all five site codes at once. The replies arrive
        // asynchronously, and the panel copies whatever MyApplication holds for a site when it
        // needs that site's tree.
        requestFilter("1");
        requestFilter("2");
        requestFilter("3");
        requestFilter("4");
        requestFilter("5");
    }

    /**
     * 获取筛选分类
     * @param site 属于第几个分类
     */
    private void requestFilter(final String site) {
        // Only the site code is posted; the reply's data replaces that site's static filter list.
        Map<String, String> mapfilter = new HashMap<String, String>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        mapfilter.put("site", site);// 1 网站代码 服装站
        httpRequestBean.setRequetboby(mapfilter);
        httpRequestBean.setUrl("https://api.service.example/app/magazine/filter/");
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isTrue) {
                if (isTrue) {
                    try {
                        filterResponse = new Gson().fromJson(result, MagazineFilterAllBean.class);
                        String code = filterResponse.getCode();
                        // Only code 0 replaces the static list, so a failed request or any other
                        // code leaves the previous list in place. A new LinkedList is built on
                        // each success, so old contents are not merged in.
                        if ("0".equals(code)) {
                            if ("1".equals(site)) {// 1 网站代码 服装站
                                MyApplication.site1MagazineListFilters = new LinkedList<>();
                                MyApplication.site1MagazineListFilters.addAll(filterResponse.getData());
                            } else if ("2".equals(site)) {
                                MyApplication.site2MagazineListFilters = new LinkedList<>();
                                MyApplication.site2MagazineListFilters.addAll(filterResponse.getData());
                            } else if ("3".equals(site)) {
                                MyApplication.site3MagazineListFilters = new LinkedList<>();
                                MyApplication.site3MagazineListFilters.addAll(filterResponse.getData());
                            } else if ("4".equals(site)) {
                                MyApplication.site4MagazineListFilters = new LinkedList<>();
                                MyApplication.site4MagazineListFilters.addAll(filterResponse.getData());
                            } else if ("5".equals(site)) {
                                MyApplication.site5MagazineListFilters = new LinkedList<>();
                                MyApplication.site5MagazineListFilters.addAll(filterResponse.getData());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        historyPrefs = getSharedPreferences("magazine_history", Context.MODE_PRIVATE);
        historyEditor = historyPrefs.edit();
        // Without extras, siteId and siteName keep their empty-string defaults.
        if (getIntent().getExtras() != null) {
            siteId = getIntent().getExtras().getString("site");
            siteName = getIntent().getExtras().getString("sitename");
        }
        tvTitleTop.setText(siteName);
        tvTitle.setText("筛选");
        currentFilters = new ArrayList<>();
        siteFilters1 = new ArrayList<>();
        siteFilters2 = new ArrayList<>();
        siteFilters3 = new ArrayList<>();
        siteFilters4 = new ArrayList<>();
        siteFilters5 = new ArrayList<>();
        currentDetails = new ArrayList<>();// 初始化
        savedDetails2 = new ArrayList<>();
        savedDetails3 = new ArrayList<>();
        savedDetails4 = new ArrayList<>();
        savedDetails5 = new ArrayList<>();
        selectedTags1 = new ArrayList<>();
        selectedTags2 = new ArrayList<>();
        selectedTags3 = new ArrayList<>();
        selectedTags4 = new ArrayList<>();
        selectedTags5 = new ArrayList<>();
        styleIds = new StringBuffer();
        seasonIds = new StringBuffer();
//==============历史记录==================start==================
        historyTagAdapter = new TagFlowAdapter(activity, false, 0);
        flowHistory.setAdapter(historyTagAdapter);
//==============历史记录==================end==================
//==============筛选的栏目==================start==================
        GridLayoutManager managerFilter = new GridLayoutManager(activity, 1);// gridlayout
        // A one-row grid laid out horizontally makes the selected tags scroll sideways in a single
        // line.
        managerFilter.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyFilter.setLayoutManager(managerFilter);
        // The strip starts on site 1's tag list whatever the opening site is. updateCategoryTabs
        // switches it to the right site's list only when that list is not empty.
        filterTagAdapter = new FilterTagAdapter(R.layout.item_tag_magazine_filter_layout, selectedTags1);// 默认分类1的对应的网站的标识
        rcyFilter.setAdapter(filterTagAdapter);
        filterTagAdapter.setItems(selectedTags1);
//==============筛选的栏目==================end==================
//==============杂志列表==================start==================
        magazineItems = new ArrayList<>();
        // The footer is inflated once and reused. It is attached only when the last page has
        // loaded and the list has more than three items.
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);// 初始化 脚布局
        GridLayoutManager manager = new GridLayoutManager(activity, 1);// gridlayout
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        magazineAdapter = new MagazineAdapter(R.layout.item_magazine_list_layout, magazineItems);// 杂志列表
        magazineAdapter.enableAnimation();
        magazineAdapter.enableLoadMore(10, true);// 可以加载更多
        magazineAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {// 触底加载更多
                // Advances to the next page before loading. If that page fails or is empty,
                // showNoData steps pageNum back so the next attempt asks for the same page.
                pageNum++;
                loadMagazineList();
            }
        });
        recyclerview.setAdapter(magazineAdapter);
//==============杂志列表==================end==================
//==============筛选的内容分类==================start==================
        GridLayoutManager manager1 = new GridLayoutManager(activity, 1);// gridlayout
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rcyCategoty.setLayoutManager(manager1);
        categoryAdapter = new CategoryAdapter(R.layout.item_category_layout, currentFilters);
        rcyCategoty.setAdapter(categoryAdapter);
//==============筛选的内容分类==================end==================
//==============筛选内容分类的子分类==================start==================
        GridLayoutManager manager2 = new GridLayoutManager(activity, 1);// gridlayout
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rcyCategotyItem.setLayoutManager(manager2);
        detailAdapter = new CategoryDetailAdapter(R.layout.item_category_detail_layout, currentDetails);
        // The updateCategoryTabs call that follows starts the first page request, so every adapter
        // and magazineItems must exist before it runs.
        rcyCategotyItem.setAdapter(detailAdapter);
//==============筛选内容分类的子分类==================end==================
        updateCategoryTabs();// 更新底部Tabb
        // A pull resets the list to page 1, and the load callback calls finishRefresh when the
        // reply arrives.
        initRefresh();
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));// 指定头布局
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, which replaces the list once the reply
                // comes in.
                pageNum = 1;
                loadMagazineList();
            }
        });
    }

    @Override
    protected void initListener() {
//============实际搜索View================start================
        //监听文本改变的事件
        etRealSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This local keyword shadows the field. Typing only toggles the clear icon and
                // never changes what is sent to the server.
                String keyword = etRealSearchKeyword.getText().toString().trim();
                if (keyword != null && keyword.length() > 0) {
                    ivDeleteKeyword.setVisibility(View.VISIBLE);
                } else {
                    ivDeleteKeyword.setVisibility(View.GONE);
                }
            }
        });
        // 设置键盘的回车监听事件
        etRealSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int action, KeyEvent keyEvent) {
                // 隐藏软键盘
                AppUtils.hideKeyboard(activity);
                // The keyword field and the keyword label change for any editor action, even one
                // that does not search.
                keyword = v.getText().toString().trim();
                tvSearchKeyword.setText(keyword);
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    // With no focused view the action is passed on unhandled, and no search runs.
                    if (getCurrentFocus() == null) {
                        return false;
                    } else {
                        rlSearchAll.setVisibility(View.GONE);
                        //搜索完后保存搜索的关键字
                        addSearchHistory(keyword);
                        // The list scrolls to its first row before the reload, so the new page 1
                        // is seen from the top. The same step comes before every page-1 reload
                        // below.
                        if (magazineItems != null && magazineItems.size() > 0) {
                            recyclerview.scrollToPosition(0);// 滑到第一条
                        }
                        // The loading dialog opened here is closed in the list callback or in
                        // showNoData.
                        showLoadingDialog();
                        pageNum = 1;
                        loadMagazineList();
                        return true;
                    }
                }
                return false;
            }
        });
        // 历史搜索
        flowHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagLayout parent, View view, int position) {
                // 隐藏软键盘
                AppUtils.hideKeyboard(activity);
                rlSearchAll.setVisibility(View.GONE);
                // History tags are shown from searchHistory, so the tag position indexes it
                // directly. Picking a tag does not move it to the front of the history.
                keyword = searchHistory.get(position);
                tvSearchKeyword.setText(keyword);
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);// 滑到第一条
                }
                showLoadingDialog();
                pageNum = 1;
                loadMagazineList();
            }
        });
//============实际搜索View================end================
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the category that is already highlighted does nothing.
                if (position == selectedCategory) {
                    return;
                }
                for (int i = 0; i < currentFilters.size(); i++) {
                    currentFilters.get(i).setCheck(false);
                }
                selectedCategory = position;
                currentFilters.get(position).setCheck(true);
                currentDetails.clear();
                // currentDetails receives the elements that getItems returns for the chosen
                // category. Check toggles in the detail list therefore land on the items inside
                // currentFilters, which is where confirm reads them.
                currentDetails.addAll(currentFilters.get(selectedCategory).getItems());
                categoryAdapter.notifyDataSetChanged();// 布局变化
                detailAdapter.notifyDataSetChanged();
            }
        });
        detailAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Each tap flips one item, and any number of items in a category may be checked.
                currentDetails.get(position).setCheck(!currentDetails.get(position).isCheck());
                detailAdapter.notifyDataSetChanged();
            }
        });
        filterTagAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removes the tapped tag from the list of the site now shown, chosen by site code
                // rather than by tab position.
                if ("1".equals(siteId)) {
                    removeSelectedTag(siteFilters1, selectedTags1, position);
                } else if ("2".equals(siteId)) {
                    removeSelectedTag(siteFilters2, selectedTags2, position);
                } else if ("3".equals(siteId)) {
                    removeSelectedTag(siteFilters3, selectedTags3, position);
                } else if ("4".equals(siteId)) {
                    removeSelectedTag(siteFilters4, selectedTags4, position);
                } else if ("5".equals(siteId)) {
                    removeSelectedTag(siteFilters5, selectedTags5, position);
                }
            }
        });
        magazineAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped item's pop_id.
                AppUtils.openMagazineDetail(activity, magazineItems.get(position).getPop_id());
            }
        });
    }

    /**
     * 删除筛选
     * @param siteFilters 网站分类
     * @param selectedTags 已选中的标签
     * @param position 要删除的position
     */
    private void removeSelectedTag(List<MagazineFilterCategoryBean> siteFilters, List<FilterCategoryDetailBean> selectedTags, int position) {
        // Unchecks every checked item, in any category, whose id equals the removed tag's id, so
        // the next panel opening shows it cleared. The tag is removed only afterwards because its
        // position is needed for this lookup.
        for (int i = 0; i < siteFilters.size(); i++) {
            for (int j = 0; j < siteFilters.get(i).getItems().size(); j++) {
                if (((FilterCategoryDetailBean) siteFilters.get(i).getItems().get(j)).isCheck()) {
                    if (((FilterCategoryDetailBean) siteFilters.get(i).getItems().get(j)).getId().equals(selectedTags.get(position).getId())) {
                        ((FilterCategoryDetailBean) siteFilters.get(i).getItems().get(j)).setCheck(false);
                    }
                }
            }
        }
        selectedTags.remove(position);
        filterTagAdapter.setItems(selectedTags);
        // An empty strip is hidden, and a strip that still has tags keeps showing them.
        if (selectedTags.size() <= 0) {
            rlFilter.setVisibility(View.GONE);
        }
        if (magazineItems != null && magazineItems.size() > 0) {
            recyclerview.scrollToPosition(0);// 滑到第一条
        }
        // Each removal reloads page 1 with the remaining ids.
        showLoadingDialog();
        pageNum = 1;
        loadMagazineList();
    }

    /**
     * 添加搜索的历史记录
     */
    private void addSearchHistory(String key) {
        // An empty key is not stored; only the adapter refresh at the end runs.
        if (key != null && key.length() > 0) {
            if (searchHistory.size() > 0) {
                // Drops an earlier copy of the key so it is added again as the newest entry. For
                // example, history [b, a] with key a leaves [b].
                for (int i = 0; i < searchHistory.size(); i++) {
                    if (key.equals(searchHistory.get(i))) {// 如果已存在该搜索记录，就把该条最新的提到到第一个显示
                        searchHistory.remove(i);
                    }
                }
            }
            // 再添加最新的记录
            if (searchHistory.size() >= 10) {// 只保留最新的几条记录
                searchHistory.remove(9);
            }
            // After the reverse the list is oldest first, so appending puts the key last, where
            // saveSearchHistory stores the newest. For example, [c, b] (newest first) plus a
            // becomes [b, c, a].
            reverseSearchHistory();
            searchHistory.add(key);
            saveSearchHistory();
        }
        historyTagAdapter.notifyDataSetChanged();
    }

    /**
     * 倒置搜索的历史记录
     */
    private void reverseSearchHistory() {
        // The list is copied first so the original can be cleared and refilled from the copy, back
        // to front. An empty list stays empty.
        ArrayList<String> rs = new ArrayList();// 将list倒序
        rs.addAll(searchHistory);
        searchHistory.clear();
        if (rs.size() > 0) {
            for (int i = 0; i < rs.size(); i++) {
                searchHistory.add(rs.get(rs.size() - i - 1));
            }
        }
    }

    /**
     * 保存搜索的历史记录
     */
    private void saveSearchHistory() {
        // Joins the list in order with commas, so [b, c, a] becomes b,c,a. An empty list removes
        // the stored key instead and switches the panel to its no-history view.
        String keyHistory = "";// 保存历史中需保存到本地的
        if (searchHistory != null && searchHistory.size() > 0) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (i == 0) {
                    keyHistory = searchHistory.get(i);
                } else {
                    keyHistory += "," + searchHistory.get(i);
                }
            }
            //将数据写入SharedPreferences 以供持久化使用
            historyEditor.putString("magazine_history", keyHistory).commit();
        } else {
            // 清空所有的搜索记录
            historyEditor.remove("magazine_history").commit();
            // Only the empty case changes visibility. A non-empty save leaves the history views as
            // they are until loadSearchHistory runs.
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载杂志列表
     */
    private void loadMagazineList() {
        // The empty view is hidden up front, and the callback shows it again if this load ends
        // with nothing.
        rlNodata.setVisibility(View.GONE);
        // A page-1 load detaches any earlier end footer so the new results do not keep the end
        // marker from the previous run.
        if (pageNum == 1) {
            if (hasFooter && magazineItems.size() > 0) {
                hasFooter = false;
                recyclerview.removeView(footerView);
                magazineAdapter.setItems(magazineItems);
            }
        }
        // Only the current site's selected tags feed the request, so each site's filters apply
        // only to its own list.
        if ("1".equals(siteId)) {
            collectSelectedIds(selectedTags1);
        } else if ("2".equals(siteId)) {
            collectSelectedIds(selectedTags2);
        } else if ("3".equals(siteId)) {
            collectSelectedIds(selectedTags3);
        } else if ("4".equals(siteId)) {
            collectSelectedIds(selectedTags4);
        } else if ("5".equals(siteId)) {
            collectSelectedIds(selectedTags5);
        }
        final Map<String, String> map = new HashMap<String, String>();
        map.put("site", siteId);
        // The keyword is sent even when empty. It stays in effect across site changes until a new
        // search replaces it.
        map.put("key", keyword);
        map.put("page", pageNum + "");
        map.put("style", styleIds.toString());
        map.put("season", seasonIds.toString());// 季节
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service.example/app/magazine/plist/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The pull indicator and the loading dialog are closed before parsing, so they
                    // end even when parsing throws.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        listResponse = new Gson().fromJson(result, MagazineListAllBean.class);
                        String code = listResponse.getCode();
                        if ("0".equals(code)) {
                            // A missing or empty result goes to showNoData(true). On page 1 that
                            // clears the list; on a later page it only steps pageNum back.
                            if (listResponse.getData() == null || listResponse.getData().getList().size() <= 0) {
                                showNoData(true);
                            } else {
                                int total = listResponse.getData().getTotal();// 通过总条数计算出总页数
                                // Ten items per page, rounded up: a total of 23 gives 3 pages, 20
                                // gives 2, and 0 gives 0.
                                pageCount = total % 10 > 0 ? total / 10 + 1 : total / 10;
                                // Page 1 replaces the list, and later pages append to it.
                                if (1 == pageNum) {
                                    magazineItems.clear();
                                }
                                magazineItems.addAll(listResponse.getData().getList());
                                // On the last page, load-more is finished with false, and the end
                                // footer is attached when more than three items are shown.
                                // Otherwise true lets the next page load.
                                if (pageNum >= pageCount) {
                                    if (magazineItems.size() > 3) {// 条目较少时，不要显示脚布局
                                        hasFooter = true;
                                        magazineAdapter.setFooterView(footerView);
                                    }
                                    magazineAdapter.loadMoreComplete(false);
                                } else {
                                    magazineAdapter.loadMoreComplete(true);
                                }
                            }
                        } else {
                            // A non-zero code shows the server message. On page 1 it then shows
                            // the empty view with its refresh button.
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
     * 收集所有选定的筛选项的Id
     */
    private void collectSelectedIds(List<FilterCategoryDetailBean> selectedTags) {
        // Both buffers are emptied first so ids from an earlier request or another site never
        // carry over.
        styleIds.setLength(0);
        seasonIds.setLength(0);
        if (selectedTags.size() > 0) {
            for (int i = 0; i < selectedTags.size(); i++) {
                // Only items keyed style or season reach the request; items with other keys are
                // shown in the strip but not sent. For example, tags style 12, season 4 and style
                // 15 give style 12,15, and season 4,.
                if ("style".equals(selectedTags.get(i).getKey())) {
                    styleIds.append(selectedTags.get(i).getId() + ",");
                } else if ("season".equals(selectedTags.get(i).getKey())) {
                    seasonIds.append(selectedTags.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * 显示无数据的界面
     */
    private void showNoData(boolean noContent) {
        // On a later page, stepping pageNum back keeps the items already loaded and lets the next
        // load-more ask for the same page again.
        hideLoadingDialog();
        if (pageNum > 1) {
            pageNum--;
        } else {
            magazineItems.clear();
            magazineAdapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            // noContent true means the server answered with nothing, so no refresh button is
            // shown. False means the request failed, and the button reloads page 1.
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
     * 加载搜索历史记录
     */
    private void loadSearchHistory() {
        // The history is stored oldest first, so reading the split array from its end gives newest
        // first. For example, b,c,a becomes [a, c, b].
        String his = historyPrefs.getString("magazine_history", "");
        if (his != null && his.length() > 0) {
            rlHistory.setVisibility(View.VISIBLE);
            rlNoSearchHistory.setVisibility(View.GONE);
            searchHistory.clear();
            String[] hiss = his.split("[,]");
            for (int i = 0; i < hiss.length; i++) {
                searchHistory.add(hiss[hiss.length - i - 1]);
            }
            // The adapter receives searchHistory in this order, which is the order tag clicks
            // index into.
            historyTagAdapter.replaceItems(searchHistory);
        } else {
            rlHistory.setVisibility(View.GONE);
            rlNoSearchHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler serves every view listed here, and the view id picks the branch.
     */
    @OnClick({R.id.iv_top_back, R.id.iv_share, R.id.rl_title, R.id.rl_choice_category_bottom// 选择分类
            , R.id.rl_category_1, R.id.rl_category_2, R.id.rl_category_3// 内容分类
            , R.id.rl_category_4, R.id.rl_category_5, R.id.rl_search// 搜索
            , R.id.rl_confirm, R.id.iv_back, R.id.et_real_search_keyword// 确认 filter
            , R.id.iv_history_delete, R.id.tv_cancel_search, R.id.iv_delete_keyword// 历史 取消搜索 删除关键字
            , R.id.iv_nodata_refresh, R.id.iv_filter, R.id.rl_reset})// refresh  筛选栏 重置
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:// 关闭
                finish();
                break;
            case R.id.rl_title:
                // The title toggles the site chooser and flips the arrow to match.
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                } else {
                    llChoiceCategory.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_up);
                }
                break;
            case R.id.rl_choice_category_bottom:// 选择分类
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                break;
            // Tab 1 is site code 1, and the next tabs use codes 3, 2, 5 and 4. These are the same
            // codes updateCategoryTabs checks for each tab.
            case R.id.rl_category_1:// 内容分类 服装站
                siteId = "1";
                siteName = "服装";
                // Each tab change reloads page 1 for the new site and shows that site's own tag
                // strip.
                updateCategoryTabs();
                break;
            case R.id.rl_category_2:// 内容分类 鞋子站
                siteId = "3";
                siteName = "鞋子";
                updateCategoryTabs();
                break;
            case R.id.rl_category_3:// 内容分类 箱包站
                siteId = "2";
                siteName = "箱包";
                updateCategoryTabs();
                break;
            case R.id.rl_category_4:// 内容分类 家居站
                siteId = "5";
                siteName = "家居";
                updateCategoryTabs();
                break;
            case R.id.rl_category_5:// 内容分类 首饰站
                siteId = "4";
                siteName = "首饰";
                updateCategoryTabs();
                break;
            case R.id.rl_search:// 搜索
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                // Opens the search panel filled with the active keyword, with the cursor at its
                // end, and reloads the history from storage.
                rlSearchAll.setVisibility(View.VISIBLE);
                AppUtils.showKeyboard(activity, etRealSearchKeyword);
                etRealSearchKeyword.setText(keyword);
                if (!TextUtils.isEmpty(keyword)) {
                    etRealSearchKeyword.setSelection(keyword.length());
                }
                loadSearchHistory();
                break;
            case R.id.iv_delete_keyword:// 删除关键字
                // Clearing the text only hides the clear icon through the text watcher. The active
                // keyword stays until a new search.
                etRealSearchKeyword.setText("");
                break;
            case R.id.tv_cancel_search:// 取消搜索
                // Cancelling keeps the previous keyword and list.
                if (rlSearchAll.getVisibility() == View.VISIBLE) {
                    rlSearchAll.setVisibility(View.GONE);
                }
                AppUtils.hideKeyboard(activity);
                break;
            case R.id.iv_history_delete:// 删除历史搜索记录
                // Clearing and then saving an empty list removes the stored key and shows the
                // no-history view.
                searchHistory.clear();
                historyTagAdapter.notifyDataSetChanged();
                saveSearchHistory();
                break;
            case R.id.iv_nodata_refresh:// 刷新的按钮
                showLoadingDialog();
                pageNum = 1;
                loadMagazineList();
                break;
            case R.id.iv_back:// 返回按钮
                // Closing the panel this way drops edits made since it opened, because the next
                // opening copies siteFilters again.
                llFilterAll.setVisibility(View.GONE);
                break;
            case R.id.iv_filter:// 筛选
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                // While a site's siteFilters list is empty, the static tree is copied into it
                // first; later openings copy from siteFilters, so committed check flags come back.
                // currentFilters is always a further copy, so edits stay uncommitted until
                // confirm.
                if ("1".equals(siteId)) {// 分类1 服装站
                    if (siteFilters1 != null && siteFilters1.size() > 0) {
                        currentFilters = AppUtils.deepCopyList(siteFilters1);
                    } else {
                        siteFilters1 = AppUtils.deepCopyList(MyApplication.site1MagazineListFilters);
                        currentFilters = AppUtils.deepCopyList(siteFilters1);
                    }
                } else if ("2".equals(siteId)) {// 分类2 箱包站
                    if (siteFilters2 != null && siteFilters2.size() > 0) {
                        currentFilters = AppUtils.deepCopyList(siteFilters2);
                    } else {
                        siteFilters2 = AppUtils.deepCopyList(MyApplication.site2MagazineListFilters);
                        currentFilters = AppUtils.deepCopyList(siteFilters2);
                    }
                } else if ("3".equals(siteId)) {// 分类3 鞋子站
                    if (siteFilters3 != null && siteFilters3.size() > 0) {
                        currentFilters = AppUtils.deepCopyList(siteFilters3);
                    } else {
                        siteFilters3 = AppUtils.deepCopyList(MyApplication.site3MagazineListFilters);
                        currentFilters = AppUtils.deepCopyList(siteFilters3);
                    }
                } else if ("4".equals(siteId)) {// 分类4 首饰站
                    if (siteFilters4 != null && siteFilters4.size() > 0) {
                        currentFilters = AppUtils.deepCopyList(siteFilters4);
                    } else {
                        siteFilters4 = AppUtils.deepCopyList(MyApplication.site4MagazineListFilters);
                        currentFilters = AppUtils.deepCopyList(siteFilters4);
                    }
                } else if ("5".equals(siteId)) {// 分类5 家居站
                    if (siteFilters5 != null && siteFilters5.size() > 0) {
                        currentFilters = AppUtils.deepCopyList(siteFilters5);
                    } else {
                        siteFilters5 = AppUtils.deepCopyList(MyApplication.site5MagazineListFilters);
                        currentFilters = AppUtils.deepCopyList(siteFilters5);
                    }
                }
                // Each opening highlights the first category and lists its items, whatever was
                // highlighted before.
                if (currentFilters != null && currentFilters.size() > 0) {
                    for (int i = 0; i < currentFilters.size(); i++) {
                        currentFilters.get(i).setCheck(false);
                    }
                    // Exactly one category is highlighted: every flag is cleared, then the first
                    // is set.
                    currentFilters.get(0).setCheck(true);
                    selectedCategory = 0;
                    currentDetails.clear();
                    currentDetails.addAll(currentFilters.get(selectedCategory).getItems());
                    detailAdapter.notifyDataSetChanged();
                    // currentFilters is a new list after copying, so it is handed to
                    // categoryAdapter. currentDetails is the list the detail adapter was built
                    // with, so a notify is enough for it.
                    categoryAdapter.setItems(currentFilters);
                    if (currentFilters != null && currentFilters.size() > 0) {
                        rcyCategoty.scrollToPosition(0);// 滑到第一条
                    }
                    if (currentDetails != null && currentDetails.size() > 0) {
                        rcyCategotyItem.scrollToPosition(0);// 滑到第一条
                    }
                }
                // The panel is shown even when the site's tree is empty or has not arrived.
                llFilterAll.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_reset:// 重置
                // Reset drops this site's committed checks by copying the static tree again,
                // clears its tags and reloads page 1 while the panel stays open.
                rlFilter.setVisibility(View.GONE);
                if ("1".equals(siteId)) {// 分类1 服装站
                    siteFilters1 = AppUtils.deepCopyList(MyApplication.site1MagazineListFilters);
                    currentFilters = AppUtils.deepCopyList(siteFilters1);
                    selectedTags1.clear();
                    filterTagAdapter.setItems(selectedTags1);
                } else if ("2".equals(siteId)) {// 分类2 箱包站
                    siteFilters2 = AppUtils.deepCopyList(MyApplication.site2MagazineListFilters);
                    currentFilters = AppUtils.deepCopyList(siteFilters2);
                    selectedTags2.clear();
                    filterTagAdapter.setItems(selectedTags2);
                } else if ("3".equals(siteId)) {// 分类3 鞋子站
                    siteFilters3 = AppUtils.deepCopyList(MyApplication.site3MagazineListFilters);
                    currentFilters = AppUtils.deepCopyList(siteFilters3);
                    selectedTags3.clear();
                    filterTagAdapter.setItems(selectedTags3);
                } else if ("4".equals(siteId)) {// 分类4 首饰站
                    siteFilters4 = AppUtils.deepCopyList(MyApplication.site4MagazineListFilters);
                    currentFilters = AppUtils.deepCopyList(siteFilters4);
                    selectedTags4.clear();
                    filterTagAdapter.setItems(selectedTags4);
                } else if ("5".equals(siteId)) {// 分类5 家居站
                    siteFilters5 = AppUtils.deepCopyList(MyApplication.site5MagazineListFilters);
                    currentFilters = AppUtils.deepCopyList(siteFilters5);
                    selectedTags5.clear();
                    filterTagAdapter.setItems(selectedTags5);
                }
                if (currentFilters != null && currentFilters.size() > 0) {
                    for (int i = 0; i < currentFilters.size(); i++) {
                        currentFilters.get(i).setCheck(false);
                    }
                    currentFilters.get(0).setCheck(true);
                    selectedCategory = 0;
                    currentDetails.clear();
                    currentDetails.addAll(currentFilters.get(selectedCategory).getItems());
                    detailAdapter.notifyDataSetChanged();
                    categoryAdapter.setItems(currentFilters);
                }
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);// 滑到第一条
                }
                pageNum = 1;
                loadMagazineList();
                break;
            case R.id.rl_confirm:// 确认按钮
                // Confirm commits by reference: siteFilters becomes the edited currentFilters list
                // itself, and the selected tags are the checked items gathered in category order.
                llFilterAll.setVisibility(View.GONE);
                rlFilter.setVisibility(View.GONE);
                if ("1".equals(siteId)) {// 分类1 服装站
                    siteFilters1 = currentFilters;
                    savedDetails1 = currentDetails;
                    selectedTags1.clear();
                    // Walks every category and every item. For example, a style category with A
                    // checked and B not, and a season category with C checked, gives tags [A, C].
                    for (int i = 0; i < siteFilters1.size(); i++) {
                        for (int j = 0; j < siteFilters1.get(i).getItems().size(); j++) {
                            if (((FilterCategoryDetailBean) siteFilters1.get(i).getItems().get(j)).isCheck()) {
                                selectedTags1.add((FilterCategoryDetailBean) siteFilters1.get(i).getItems().get(j));
                            }
                        }
                    }
                    // The strip comes back only when something is checked. With nothing checked it
                    // stays hidden, as set at the start of this branch.
                    if (selectedTags1 != null && selectedTags1.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedTags1);
                    }
                } else if ("2".equals(siteId)) {// 分类2 箱包站
                    siteFilters2 = currentFilters;
                    savedDetails2 = currentDetails;
                    selectedTags2.clear();
                    for (int i = 0; i < siteFilters2.size(); i++) {
                        for (int j = 0; j < siteFilters2.get(i).getItems().size(); j++) {
                            if (((FilterCategoryDetailBean) siteFilters2.get(i).getItems().get(j)).isCheck()) {
                                selectedTags2.add((FilterCategoryDetailBean) siteFilters2.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags2 != null && selectedTags2.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedTags2);
                    }
                } else if ("3".equals(siteId)) {// 分类3 鞋子站
                    siteFilters3 = currentFilters;
                    savedDetails3 = currentDetails;
                    selectedTags3.clear();
                    for (int i = 0; i < siteFilters3.size(); i++) {
                        for (int j = 0; j < siteFilters3.get(i).getItems().size(); j++) {
                            if (((FilterCategoryDetailBean) siteFilters3.get(i).getItems().get(j)).isCheck()) {
                                selectedTags3.add((FilterCategoryDetailBean) siteFilters3.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags3 != null && selectedTags3.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedTags3);
                    }
                } else if ("4".equals(siteId)) {// 分类4 首饰站
                    siteFilters4 = currentFilters;
                    savedDetails4 = currentDetails;
                    selectedTags4.clear();
                    for (int i = 0; i < siteFilters4.size(); i++) {
                        for (int j = 0; j < siteFilters4.get(i).getItems().size(); j++) {
                            if (((FilterCategoryDetailBean) siteFilters4.get(i).getItems().get(j)).isCheck()) {
                                selectedTags4.add((FilterCategoryDetailBean) siteFilters4.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags4 != null && selectedTags4.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedTags4);
                    }
                } else if ("5".equals(siteId)) {// 分类5 家居站
                    siteFilters5 = currentFilters;
                    savedDetails5 = currentDetails;
                    selectedTags5.clear();
                    for (int i = 0; i < siteFilters5.size(); i++) {
                        for (int j = 0; j < siteFilters5.get(i).getItems().size(); j++) {
                            if (((FilterCategoryDetailBean) siteFilters5.get(i).getItems().get(j)).isCheck()) {
                                selectedTags5.add((FilterCategoryDetailBean) siteFilters5.get(i).getItems().get(j));
                            }
                        }
                    }
                    if (selectedTags5 != null && selectedTags5.size() > 0) {
                        rlFilter.setVisibility(View.VISIBLE);
                        filterTagAdapter.setItems(selectedTags5);
                    }
                }
                if (magazineItems != null && magazineItems.size() > 0) {
                    recyclerview.scrollToPosition(0);// 滑到第一条
                }
                // Every confirm reloads page 1, even when nothing changed.
                showLoadingDialog();
                pageNum = 1;
                loadMagazineList();
                break;
            default:
                break;
        }
    }

    /**
     * 选择内容分类栏目
     */
    private void updateCategoryTabs() {//num :1 服装站     2: 箱包站    3: 鞋子站     4: 首饰站     5: 家居站
        //默认字体设置
        tvCategory1.setTypeface(Typeface.DEFAULT);
        // All five tabs are set back to plain text with hidden indicators before the current one
        // is highlighted.
        tvCategory2.setTypeface(Typeface.DEFAULT);
        tvCategory3.setTypeface(Typeface.DEFAULT);
        tvCategory4.setTypeface(Typeface.DEFAULT);
        tvCategory5.setTypeface(Typeface.DEFAULT);
        // 恢复指示线
        ivCategory1.setVisibility(View.GONE);
        ivCategory2.setVisibility(View.GONE);
        ivCategory3.setVisibility(View.GONE);
        ivCategory4.setVisibility(View.GONE);
        ivCategory5.setVisibility(View.GONE);
        // The tab positions match site codes 1, 3, 2, 5 and 4 in that order, the same as in the
        // tab click handler.
        if ("1".equals(siteId)) {// num :1 服装站     2: 箱包站    3: 鞋子站     4: 首饰站     5: 家居站
            tvCategory1.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory1.setVisibility(View.VISIBLE);
            // An empty tag list hides the strip without swapping the adapter's items.
            if (selectedTags1 != null && selectedTags1.size() > 0) {
                filterTagAdapter.setItems(selectedTags1);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("3".equals(siteId)) {
            tvCategory2.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory2.setVisibility(View.VISIBLE);
            if (selectedTags3 != null && selectedTags3.size() > 0) {
                filterTagAdapter.setItems(selectedTags3);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("2".equals(siteId)) {
            tvCategory3.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory3.setVisibility(View.VISIBLE);
            if (selectedTags2 != null && selectedTags2.size() > 0) {
                filterTagAdapter.setItems(selectedTags2);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("5".equals(siteId)) {
            tvCategory4.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory4.setVisibility(View.VISIBLE);
            if (selectedTags5 != null && selectedTags5.size() > 0) {
                filterTagAdapter.setItems(selectedTags5);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        } else if ("4".equals(siteId)) {
            tvCategory5.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory5.setVisibility(View.VISIBLE);
            if (selectedTags4 != null && selectedTags4.size() > 0) {
                filterTagAdapter.setItems(selectedTags4);
                rlFilter.setVisibility(View.VISIBLE);
            } else {
                rlFilter.setVisibility(View.GONE);
            }
        }
        // Besides the highlight, every call closes the chooser, scrolls to the top and reloads
        // page 1. Calling this method is how a site change takes effect.
        tvTitleTop.setText(siteName);
        llChoiceCategory.setVisibility(View.GONE);
        ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
        if (magazineItems != null && magazineItems.size() > 0) {
            recyclerview.scrollToPosition(0);// 滑到第一条
        }
        showLoadingDialog();
        pageNum = 1;
        loadMagazineList();
    }

    /**
     * 杂志列表
     */
    class MagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        /**
         * Built over magazineItems, which loadMagazineList clears and appends to.
         */
        public MagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            RoundedImageView image = (RoundedImageView) helper.getView(R.id.iv);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            TextView tvCategory = (TextView) helper.getView(R.id.tv_category);
            TextView tvTime = (TextView) helper.getView(R.id.tv_time);
            View view_top = helper.getView(R.id.view_top);
            // view_top is visible only on the first row.
            if (helper.getPosition() == 0) {
                view_top.setVisibility(View.VISIBLE);
            } else {
                view_top.setVisibility(View.GONE);
            }
            tvTitle.setText(item.getTitle());
            // Every row shows the activity's current siteName, not a value taken from the item.
            tvCategory.setText(siteName);
            tvTime.setText(item.getCreate_date());// 日期
            // A null or empty cover URL takes the placeholder branch instead of a Glide load.
            if (item.getCover() != null && item.getCover().length() > 0) {
                // Loads the cover as a bitmap with a placeholder. The custom target sets the
                // bitmap only when one arrives and ignores the animation argument.
                Glide.with(context).load(item.getCover()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new BitmapImageViewTarget(image) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        showBitmap(resource, glideAnimation);
                    }

                    // This is not an override; only onResourceReady calls it.
                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> anim) {
                        if (bitmap != null) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // Without a cover, any pending Glide load for this recycled view is cancelled
                // before the placeholder is set, so a late image from an earlier row cannot
                // replace it.
                Glide.clear(image);
                image.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    /**
     * 筛选的目录
     */
    class FilterTagAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        /**
         * Built over selectedTags1 at first; setItems later points it at the current site's list.
         */
        public FilterTagAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            TextView tv = (TextView) helper.getView(R.id.tv);
            View view_1 = helper.getView(R.id.view_1);
            View view_2 = helper.getView(R.id.view_2);
            tv.setText(item.getName());
            // view_1 marks the first tag and view_2 the last, measured against the current site's
            // list. When that list is empty, both views keep their earlier visibility.
            if ("1".equals(siteId)) {
                if (selectedTags1 != null && selectedTags1.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view_1.setVisibility(View.VISIBLE);
                    } else {
                        view_1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == selectedTags1.size() - 1) {
                        view_2.setVisibility(View.VISIBLE);
                    } else {
                        view_2.setVisibility(View.GONE);
                    }
                }
            } else if ("2".equals(siteId)) {
                if (selectedTags2 != null && selectedTags2.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view_1.setVisibility(View.VISIBLE);
                    } else {
                        view_1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == selectedTags2.size() - 1) {
                        view_2.setVisibility(View.VISIBLE);
                    } else {
                        view_2.setVisibility(View.GONE);
                    }
                }
            } else if ("3".equals(siteId)) {
                if (selectedTags3 != null && selectedTags3.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view_1.setVisibility(View.VISIBLE);
                    } else {
                        view_1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == selectedTags3.size() - 1) {
                        view_2.setVisibility(View.VISIBLE);
                    } else {
                        view_2.setVisibility(View.GONE);
                    }
                }
            } else if ("4".equals(siteId)) {
                if (selectedTags4 != null && selectedTags4.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view_1.setVisibility(View.VISIBLE);
                    } else {
                        view_1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == selectedTags4.size() - 1) {
                        view_2.setVisibility(View.VISIBLE);
                    } else {
                        view_2.setVisibility(View.GONE);
                    }
                }
            } else if ("5".equals(siteId)) {
                if (selectedTags5 != null && selectedTags5.size() > 0) {
                    if (helper.getPosition() == 0) {
                        view_1.setVisibility(View.VISIBLE);
                    } else {
                        view_1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == selectedTags5.size() - 1) {
                        view_2.setVisibility(View.VISIBLE);
                    } else {
                        view_2.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 筛选 内容分类的子列表
     */
    class CategoryDetailAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        /**
         * Built over currentDetails, which is refilled in place when the highlighted category
         * changes.
         */
        public CategoryDetailAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            TextView tvCategoryDetail = (TextView) helper.getView(R.id.tv_category_detail);
            ImageView ivChoice = (ImageView) helper.getView(R.id.iv_choice);
            tvCategoryDetail.setText(item.getName());
            // Checked items get the accent color, bold text and the check mark. Other rows are set
            // back explicitly because rows are recycled.
            if (item.isCheck()) {
                tvCategoryDetail.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvCategoryDetail.setTypeface(Typeface.DEFAULT_BOLD);
                ivChoice.setVisibility(View.VISIBLE);
            } else {
                tvCategoryDetail.setTextColor(getResources().getColor(R.color.color_333));
                tvCategoryDetail.setTypeface(Typeface.DEFAULT);
                ivChoice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 筛选 内容分类
     */
    class CategoryAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {

        /**
         * Handed a new currentFilters list through setItems each time the panel opens or is reset.
         */
        public CategoryAdapter(int layoutResId, List<MagazineFilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineFilterCategoryBean item) {
            TextView tvCategory = (TextView) helper.getView(R.id.tv_category);
            View viewLine = helper.getView(R.id.view_line);
            tvCategory.setText(item.getName());
            // The highlighted category gets the accent color, bold text and the line view, and all
            // other rows are set back.
            if (item.isCheck()) {
                tvCategory.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvCategory.setTypeface(Typeface.DEFAULT_BOLD);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.color_333));
                tvCategory.setTypeface(Typeface.DEFAULT);
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 监听back事件
     * @param keyCode 返回事件
     * @param event 事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes one layer per press: the chooser first, then the search panel, then the
        // filter panel, and only after that the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && llChoiceCategory.getVisibility() == View.VISIBLE) {
            llChoiceCategory.setVisibility(View.GONE);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && rlSearchAll.getVisibility() == View.VISIBLE) {
            rlSearchAll.setVisibility(View.GONE);
            // Closing search also sets the arrow back to its closed form.
            ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && llFilterAll.getVisibility() == View.VISIBLE) {
            llFilterAll.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
