/*
 * Shows one site type's style pictures as a three-column grid inside a ViewPager page, loading
 * them page by page from a POST endpoint. initView runs initData, whose applyFilter builds the
 * filter tag strip and the comma-joined id buffers, and then lazyLoad, which sets up the grid and
 * the pull-to-refresh and load-more handlers that drive pageIndex and loadData. The
 * selected-filter lists and style-filter lists live in static MyApplication fields, so this page's
 * tag strip edits the same lists that other pages and screens read. Broadcasts for filter changes,
 * login and search re-run applyFilter or updateUserState and then start an auto-refresh. A filter
 * change on the visible page also sets forceLoad on every sibling page, so each one reloads the
 * next time it becomes visible.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.adapter.FilterCategoryAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLazyFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/*服装图鉴*/
@SuppressLint("ValidFragment")
public class BaseClothingAlbumFragment extends BaseLazyFragment {
    /**
     * Values "1" to "5" choose which MyApplication filter lists and keyword this page uses; any
     * other value takes the default branches in loadData and in the tag click handler, and no
     * branch in applyFilter.
     */
    private String siteType = "";//栏目分类
    private String defaultSex = "";
    /**
     * Appended after the column filter ids in the request; initData turns the value "no id" into
     * an empty string.
     */
    private String columnId = "";//栏目id
    private String pendingId = "";
    /**
     * The same list instance is handed to the adapter, so clearing or appending here and then
     * notifying updates the grid; item clicks index into it directly.
     */
    private List<MagazineItemBean> items = new ArrayList<>();//数据源
    private ClothingAlbumAdapter albumAdapter;//图鉴适配器
    private ReceiverUtils receiverUtils = new ReceiverUtils();//接受筛选发送广播
    private FilterCategoryAdapter tagAdapter;
    private List<FilterCategoryDetailBean> filterList;
    private int recyclerWidth = 0;//recyclerview的宽度
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";
    /**
     * Set to one of the three constants below by updateLoginStatus or updateUserState, which also
     * set the footer's finish text.
     */
    private int loginState = -1;//用户的登录状态loginState
    private final int stateLoggedOut = 0;//退出状态
    private final int stateNotVip = 1;//未开通VIP状态
    private final int stateVip = 2;//已开通VIP状态
    /**
     * Starts at 1 and is raised before a load-more request; when that page comes back empty or
     * with code "3006" it is stepped back, so the next pull-up asks for the same page again (page
     * 3 empty gives 2, next load-more requests 3).
     */
    private int pageIndex = 1;//初始化网络请求页码pageIndex
    private MagazineListAllBean listResponse = new MagazineListAllBean();
    private boolean loaded = false;

    @BindView(R.id.rcy_filter_2)
    RecyclerView mRcvFilter2;
    @BindView(R.id.rcv_clothing_album)
    RecyclerView mRcvClothingAlbum;//服装图鉴列表
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.tv_nodata_hint)
    TextView mTvNoDataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    /**
     * Receives "page_change" broadcasts; only those flagged as a search start a refresh.
     */
    private BroadCastReciverUtil pageChangeReceiver = new BroadCastReciverUtil();
    private ArrayList<Fragment> fragments;
    private ViewPager viewPager;
    /**
     * This page's index in the pager; applyFilter compares it with the pager's current item and
     * skips it when marking siblings.
     */
    private int position;
    private String tabKey;

    /**
     * 多条件搜索筛选id
     */
    private StringBuffer sexIds;//性别id
    /**
     * Each buffer holds ids ending in a comma, for example two season picks with ids 7 and 9 give
     * "7,9,"; resetFilterBuffers replaces them and loadData sends their text unchanged.
     */
    private StringBuffer industryIds;//行业id
    private StringBuffer columnIds;//栏目id
    private StringBuffer seasonIds;//季节id
    private StringBuffer categoryIds;//分类id
    private StringBuffer styleIds;//风格id
    private StringBuffer regionIds;//地区id
    private StringBuffer shapeIds;//廓形id
    private StringBuffer specIds;//细节id
    private StringBuffer techIds;//工艺id
    private StringBuffer patternIds;//花型id
    private StringBuffer fabricIds;//面料id
    private StringBuffer accessoryIds;//辅料id

    /**
     * The system re-creates the page with this constructor: onCreate takes back the saved values,
     * and initView the pager that holds the page.
     */
    public BaseClothingAlbumFragment() {
    }

    /**
     * Restores the five values written by onSaveInstanceState, keeping the current field value
     * when a key is absent; the ViewPager reference is not saved and is recovered in initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position", position);
            siteType = savedInstanceState.getString("siteType", siteType);
            defaultSex = savedInstanceState.getString("defaultSex", defaultSex);
            columnId = savedInstanceState.getString("columnId", columnId);
            tabKey = savedInstanceState.getString("tabKey", tabKey);
        }
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
        outState.putString("siteType", siteType);
        outState.putString("defaultSex", defaultSex);
        outState.putString("columnId", columnId);
        outState.putString("tabKey", tabKey);
    }

    /**
     * Used when the pager builds its pages; only position, siteType, defaultSex, columnId and
     * tabKey survive re-creation through the saved state.
     */
    @SuppressLint("ValidFragment")
    public BaseClothingAlbumFragment(ViewPager viewPager, int position, String siteType, String defaultSex, String columnId, String tabKey) {
        this.viewPager = viewPager;
        this.position = position;
        this.siteType = siteType;
        this.defaultSex = defaultSex;
        this.columnId = columnId;
        this.tabKey = tabKey;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clothing_album;
    }

    /**
     * A page re-created through the no-argument constructor has no pager, so the parent of its
     * root view is cast to ViewPager. initData runs before lazyLoad, so the tag strip and id
     * buffers exist before the refresh handlers are attached.
     */
    @Override
    protected void initView() {
        if (viewPager == null) {
            viewPager = (ViewPager) getView().getParent();
        }
        initData();
        lazyLoad();
    }

    private void lazyLoad() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
        //设置列表样式
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Three columns, laid out vertically.
        gridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        mRcvClothingAlbum.setLayoutManager(gridLayoutManager);
        //创建适配器
        albumAdapter = new ClothingAlbumAdapter(R.layout.item_style_list_layout112233, items);
        // The adapter shares the items list, so loadData only needs to change that list and
        // notify.
        mRcvClothingAlbum.setAdapter(albumAdapter);

        //设置item监听
        albumAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the shared items list; the picture is opened by its pop id
                // together with this page's site type.
                AppUtils.openStylePicture(context, siteType, items.get(position).getPop_id());
            }
        });

        // Posted so the width is read after the first layout pass, when getWidth no longer returns
        // 0.
        mRcvClothingAlbum.post(new Runnable() {
            @Override
            public void run() {
                recyclerWidth = mRcvClothingAlbum.getWidth();
            }
        });

        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));//设置下拉刷新样式

        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {//上拉加载事件
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; loadData and showNoData lower it
                // again if that page yields nothing.
                pageIndex += 1;//页码加1
                loadData();
            }
        });

        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshFromStart();
            }
        });
    }

    /**
     * Page 1 makes loadData clear the list before adding results, and the grid scrolls back to the
     * top.
     */
    private void refreshFromStart() {
        pageIndex = 1;
        loadData();
        mRcvClothingAlbum.scrollToPosition(0);
    }

    /**
     * Each time the page becomes visible it refreshes; forceLoad, set by a sibling in applyFilter,
     * causes one more refresh and is then cleared so it fires once.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {//fragment加载完成，可见
            swiperefresh.autoRefresh();
        }
        if (forceLoad) {
            swiperefresh.autoRefresh();
            setForceLoad(false);
        }
    }

    /**
     * Called from loadData with true when a page returned items and false on code "3006". An empty
     * stored userId always means logged out, whatever isLogin says. REFRESH_FOOTER_FINISH is a
     * static field, so the text set here applies to every ClassicsFooter.
     */
    private void updateLoginStatus(boolean isLogin) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = stateLoggedOut;//用户未登录
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (!isLogin) {
            loginState = stateNotVip;//用户已登录，但未开通VIP
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if (isLogin || userType.equals("VIP")) {
            loginState = stateVip;//用户已登录，且已开通VIP
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }

    /**
     * Decides VIP status from the stored userType instead of a server reply; used after a
     * "login_success" broadcast.
     */
    private void updateUserState() {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = stateLoggedOut;//用户未登录
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (userType.equals("VIP")) {
            loginState = stateVip;//用户已登录，且已开通VIP
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        } else {
            loginState = stateNotVip;//用户已登录，但未开通VIP
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }

    }

    /**
     * Both receivers registered here are unregistered in onDestroyView.
     */
    @Override
    protected void initListener() {
        BroadCastReciverUtil.registerActionReceiver(getActivity(), pageChangeReceiver, "page_change");
        pageChangeReceiver.setPageChangeListener(new BroadCastReciverUtil.PageChangeListener() {
            @Override
            public void onChangeTrendPage(Intent intent) {
                if (intent.getBooleanExtra("isSearch", false)) {
                    swiperefresh.autoRefresh();
                }
            }
        });

        BroadcastHelper.registerReceiver(context, receiverUtils);
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // The "content" extra chooses the action; intents with no extras and unknown
                // values are ignored.
                if (intent.getExtras() != null) {
                    String type = intent.getExtras().getString("content");
                    if ("filter_confirm".equals(type)) {
                        applyFilter(type);
                        swiperefresh.autoRefresh();
                    } else if ("delete_filter".equals(type)) {
                        // Notifies the current tag adapter before applyFilter replaces it with a
                        // new one.
                        tagAdapter.notifyDataSetChanged();
                        applyFilter(type);
                        swiperefresh.autoRefresh();
                    } else if ("login_success".equals(type)) {
                        // Re-reads the stored login state and resets to page 1 so the refresh
                        // starts from the first page.
                        updateUserState();
                        pageIndex = 1;
                        swiperefresh.autoRefresh();
                    } else if ("brand_double_click".equals(type)) {
                        swiperefresh.autoRefresh();
                    } else if ("login_success".equals(type)) {
                        applyFilter(type);
                        swiperefresh.autoRefresh();
                    } else if ("quit_login".equals(type)) {
                        applyFilter(type);
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });
    }

    /**
     * Resets to page 1, then for site types "1" to "5" copies the selected filters into
     * filterList, wraps the live shared list (not the copy) in a new tag adapter so removals show
     * at once, and rebuilds the id buffers. buildFilterIds is passed false, so it starts an
     * auto-refresh itself. Other site types change neither the strip nor the buffers.
     */
    private void applyFilter(String type) {
        pageIndex = 1;
        switch (siteType) {
            case "1":
                filterList = AppUtils.deepCopyList(MyApplication.site1SelectedFilters);
                tagAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site1SelectedFilters);
                setupFilterTags();
                buildFilterIds(MyApplication.site1SelectedFilters, false);
                break;
            case "2":
                filterList = AppUtils.deepCopyList(MyApplication.site2SelectedFilters);
                tagAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site2SelectedFilters);
                setupFilterTags();
                buildFilterIds(MyApplication.site2SelectedFilters, false);
                break;
            case "3":
                filterList = AppUtils.deepCopyList(MyApplication.site3SelectedFilters);
                tagAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site3SelectedFilters);
                setupFilterTags();
                buildFilterIds(MyApplication.site3SelectedFilters, false);
                break;
            case "4":
                filterList = AppUtils.deepCopyList(MyApplication.site4SelectedFilters);
                tagAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site4SelectedFilters);
                setupFilterTags();
                buildFilterIds(MyApplication.site4SelectedFilters, false);
                break;
            case "5":
                filterList = AppUtils.deepCopyList(MyApplication.site5SelectedFilters);
                tagAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site5SelectedFilters);
                setupFilterTags();
                buildFilterIds(MyApplication.site5SelectedFilters, false);
                break;
        }

        // Only filter changes reach sibling pages; login, logout and the initial empty type do
        // not.
        if (type.equals("delete_filter") || type.equals("filter_confirm")) {
            // viewPager is set by the six-argument constructor, or by initView for a re-created page.
            if (viewPager.getCurrentItem() == position) {
                ClothingTrendFragment fragment = ((ClothingTrendFragment) getParentFragment());
                if (fragment != null) {
                    if (fragment.getFragmentList() != null && fragment.getFragmentList().size() > 0) {
                        fragments = fragment.getFragmentList();
                        for (int i = 0; i < fragments.size(); i++) {
                            BaseClothingAlbumFragment f = (BaseClothingAlbumFragment) fragments.get(i);
                            if (i != position) {
                                f.setForceLoad(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the selected filters as a horizontal strip; tapping a tag removes that filter.
     */
    private void setupFilterTags() {
        mRcvFilter2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRcvFilter2, View.VISIBLE);
        LinearLayoutManager filterManager = new LinearLayoutManager(getActivity());
        filterManager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平滚动
        mRcvFilter2.setLayoutManager(filterManager);
        mRcvFilter2.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Returns early when isFastClick reports a rapid repeat, so one tag is not removed
                // twice.
                if (MiscUtils.isFastClick()) {
                    return;
                }

                // The default branch covers "1" and any other site type, unlike applyFilter, which
                // only handles "1" to "5".
                switch (siteType) {
                    case "2":
                        uncheckFilterItem(MyApplication.site2StyleFilters, MyApplication.site2SelectedFilters, position);
                        tagAdapter.notifyDataSetChanged();
                        // true skips the auto-refresh here; the refresh is left to the
                        // "delete_filter" handler in initListener, which rebuilds filters and
                        // refreshes.
                        buildFilterIds(MyApplication.site2SelectedFilters, true);
                        break;
                    case "3":
                        uncheckFilterItem(MyApplication.site3StyleFilters, MyApplication.site3SelectedFilters, position);
                        tagAdapter.notifyDataSetChanged();
                        buildFilterIds(MyApplication.site3SelectedFilters, true);
                        break;
                    case "4":
                        uncheckFilterItem(MyApplication.site4StyleFilters, MyApplication.site4SelectedFilters, position);
                        tagAdapter.notifyDataSetChanged();
                        buildFilterIds(MyApplication.site4SelectedFilters, true);
                        break;
                    case "5":
                        uncheckFilterItem(MyApplication.site5StyleFilters, MyApplication.site5SelectedFilters, position);
                        tagAdapter.notifyDataSetChanged();
                        buildFilterIds(MyApplication.site5SelectedFilters, true);
                        break;
                    default:
                        uncheckFilterItem(MyApplication.site1StyleFilters, MyApplication.site1SelectedFilters, position);
                        tagAdapter.notifyDataSetChanged();
                        buildFilterIds(MyApplication.site1SelectedFilters, true);
                        break;
                }
                BroadcastHelper.sendAction(getActivity(), "delete_filter");
            }
        });
    }

    /**
     * Unchecks every checked category item whose id and name both match the tapped tag, then
     * removes the tag. For example, a tag at position 2 with id "15" unchecks each checked item
     * with id "15" and the same name, and the selected list loses index 2. position must be a
     * valid index into selectedList.
     */
    private void uncheckFilterItem(List<MagazineFilterCategoryBean> sourceList, List<FilterCategoryDetailBean> selectedList, int position) {
        for (int i = 0; i < sourceList.size(); i++) {
            for (int l = 0; l < sourceList.get(i).getItems().size(); l++) {
                if (sourceList.get(i).getItems().get(l).isCheck()
                        && sourceList.get(i).getItems().get(l).getId().equals(selectedList.get(position).getId())
                        && sourceList.get(i).getItems().get(l).getName().equals(selectedList.get(position).getName())) {
                    sourceList.get(i).getItems().get(l).setCheck(false);
                }
            }
        }
        selectedList.remove(position);
    }


    /**
     * Removes the receivers added in initListener so later broadcasts no longer reach this page's
     * views, which ButterKnife clears on unbind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastHelper.unregisterReceiver(context, receiverUtils);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), pageChangeReceiver);
    }

    /**
     * applyFilter with an empty type builds the strip and buffers without touching sibling pages;
     * "no id" becomes an empty string so loadData appends nothing after the column filter ids.
     */
    @Override
    protected void initData() {
        applyFilter("");
        if (columnId.equals("no id")) {
            columnId = "";
        }
    }

    /**
     * Fresh buffers on every rebuild, so ids from an earlier selection never carry over.
     */
    private void resetFilterBuffers() {
        sexIds = new StringBuffer();//性别id
        industryIds = new StringBuffer();//行业id
        columnIds = new StringBuffer();//栏目id
        seasonIds = new StringBuffer();//季节id
        categoryIds = new StringBuffer();//分类id
        styleIds = new StringBuffer();//风格id
        regionIds = new StringBuffer();//地区id
        shapeIds = new StringBuffer();//廓形id
        specIds = new StringBuffer();//细节id
        techIds = new StringBuffer();//工艺id
        patternIds = new StringBuffer();//花型id
        fabricIds = new StringBuffer();//面料id
        accessoryIds = new StringBuffer();//辅料id
        sexIds.setLength(0);//性别id
        industryIds.setLength(0);//行业id
        columnIds.setLength(0);//栏目id
        seasonIds.setLength(0);//季节id
        categoryIds.setLength(0);//分类id
        styleIds.setLength(0);//风格id
        regionIds.setLength(0);//地区id
        shapeIds.setLength(0);//廓形id
        specIds.setLength(0);//细节id
        techIds.setLength(0);//工艺id
        patternIds.setLength(0);//花型id
        fabricIds.setLength(0);//面料id
        accessoryIds.setLength(0);//辅料id
    }

    /**
     * 根据筛选条件中各类别筛选id构造请求字段
     *
     * @param items        数据源
     * @param needRequless 为true时不自动刷新
     */
    private void buildFilterIds(List<FilterCategoryDetailBean> items, boolean needRequless) {
        // Sorts each selected item's id into the buffer for its key, adding a comma after each;
        // "cate" and "category" both feed categoryIds and unknown keys are dropped. For example,
        // [sex 1, sea 7, sea 9] gives sexIds "1," and seasonIds "7,9,". A null or empty list
        // leaves every buffer empty.
        if (items != null && items.size() > 0) {
            resetFilterBuffers();
            for (int i = 0; i < items.size(); i++) {
                switch (items.get(i).getKey()) {
                    case "sex":
                        sexIds.append(items.get(i).getId() + ",");
                        break;
                    case "ind":
                        industryIds.append(items.get(i).getId() + ",");
                        break;
                    case "column":
                        columnIds.append(items.get(i).getId() + ",");
                        break;
                    case "sea":
                        seasonIds.append(items.get(i).getId() + ",");
                        break;
                    case "cate":
                    case "category":
                        categoryIds.append(items.get(i).getId() + ",");
                        break;
                    case "style":
                        styleIds.append(items.get(i).getId() + ",");
                        break;
                    case "region":
                        regionIds.append(items.get(i).getId() + ",");
                        break;
                    case "shap":
                        shapeIds.append(items.get(i).getId() + ",");
                        break;
                    case "spe":
                        specIds.append(items.get(i).getId() + ",");
                        break;
                    case "tech":
                        techIds.append(items.get(i).getId() + ",");
                        break;
                    case "pat":
                        patternIds.append(items.get(i).getId() + ",");
                        break;
                    case "fab":
                        fabricIds.append(items.get(i).getId() + ",");
                        break;
                    case "acc":
                        accessoryIds.append(items.get(i).getId() + ",");
                        break;
                }
            }
        } else {
            resetFilterBuffers();
        }
        // false starts a refresh, which runs loadData from page 1.
        if (!needRequless) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Chooses the keyword for the site type ("1" clothing through "4" jewelry; anything else
     * furnishing), builds the form map from pageIndex and the id buffers, and posts it; the
     * callback fills or empties the grid and always finishes the refresh or load.
     */
    private void loadData() {
        String sessionid;
        switch (siteType) {
            case "1":
                sessionid = MyApplication.clothingKeyword;
                break;
            case "2":
                sessionid = MyApplication.bagsKeyword;
                break;
            case "3":
                sessionid = MyApplication.shoesKeyword;
                break;
            case "4":
                sessionid = MyApplication.jewelryKeyword;
                break;
            default:
                sessionid = MyApplication.furnishingKeyword;
                break;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + pageIndex);
        map.put("key", sessionid);
        map.put("site", siteType);
        // With no sex filter chosen, defaultSex is sent instead; for example, defaultSex "2" with
        // no sex tags sends "2".
        map.put("sex", sexIds.toString().equals("") ? defaultSex : sexIds.toString());
        map.put("ind", industryIds.toString());
        // Column filter ids come first, then the fixed columnId, e.g. "3,4," plus "12" gives
        // "3,4,12"; an empty columnId leaves the trailing comma.
        map.put("column", columnIds.toString() + columnId);
        map.put("sea", seasonIds.toString());
        map.put("cate", categoryIds.toString());
        map.put("style", styleIds.toString());
        map.put("region", regionIds.toString());
        map.put("shap", shapeIds.toString());
        map.put("spe", specIds.toString());
        map.put("tech", techIds.toString());
        map.put("pat", patternIds.toString());
        map.put("fab", fabricIds.toString());
        map.put("acc", accessoryIds.toString());

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequetboby(map);
        httpRequestBean.setUrl("https://api.styleapp.example/app/style/lists/");
        new HttpRequester().post(httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                hideLoadingDialog();
                hideNetworkDialog();
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // The top-level code is checked first; the reply is then parsed in full
                        // with Gson and its code checked again.
                        if (code.equals("0")) {
                            listResponse = new Gson().fromJson(result, MagazineListAllBean.class);
                            if ("0".equals(listResponse.getCode())) {
                                // A non-empty list replaces the items on page 1 and is appended on
                                // later pages.
                                if (listResponse.getData() != null && listResponse.getData().getList().size() > 0) {
                                    updateLoginStatus(true);
                                    mRlNodata.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(mRlNodata, View.GONE);
                                    if (1 == pageIndex) {
                                        items.clear();
                                    }
                                    items.addAll(listResponse.getData().getList());
                                    albumAdapter.setItems(items);
                                    albumAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty list shows the no-content view on page 1, or only
                                    // steps the page back on later pages.
                                    showNoData(true);
                                }
                            }
                        } else if (code.equals("3006")) {
                            updateLoginStatus(false);
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                        } else {
                            // Any other code shows the no-content view on page 1, or steps the
                            // page back on later pages.
                            if (pageIndex == 1) {
                                showNoData(true);
                            } else {
                                showNoData(false);
                            }
                        }
                    } else {
                        showNoData(false);
                    }
                } catch (Exception e) {
                    // A parse error finishes the refresh and shows the network message view.
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    showNoData(false);
                    e.printStackTrace();
                }

                hideLoadingDialog();
                // Runs after every outcome so the refresh header or load-more footer stops
                // spinning.
                AppUtils.finishRefreshOrLoad(swiperefresh);
                if (tagAdapter != null) {
                    tagAdapter.getItems();
                }
            }
        });
    }

    /**
     * On a later page it only lowers pageIndex and keeps the loaded items. On page 1 it clears the
     * grid and shows the empty view: noContent true shows the no-data hint without the refresh
     * icon, false shows the network hint with the icon. The network hint is set only while the
     * fragment is added, since getString needs the context.
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        if (pageIndex > 1) {
            pageIndex--;
        } else {
            items.clear();
            albumAdapter.notifyDataSetChanged();
            mRlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRlNodata, View.VISIBLE);
            if (noContent) {
                mTvNoDataHint.setText(getString(R.string.magazine_list_no_data_hint));
                mIvNodataRefresh.setVisibility(View.GONE);
            } else {
                if (isAdded()) {
                    mTvNoDataHint.setText(getString(R.string.network_no_data));
                    mIvNodataRefresh.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The refresh icon on the empty view starts an auto-refresh, which reloads from page 1 through
     * onRefresh.
     */
    @OnClick(R.id.iv_nodata_refresh)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_nodata_refresh:
                swiperefresh.autoRefresh();
                break;
        }
    }

    /**********************************************************
     * 服装图鉴适配器
     **********************************************************/
    class ClothingAlbumAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public ClothingAlbumAdapter(int res, List<MagazineItemBean> data) {
            super(res, data);
        }

        /**
         * Each cell is (screen width − 41dp) / 3 wide so three fit in a row; on a 1080px screen at
         * 3x density, 41dp is 123px and a cell is (1080 − 123) / 3 = 319px. The image is 145dp
         * tall, and the placeholder is shown when the cover is empty or fails to load. Holders are
         * marked not recyclable.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, final MagazineItemBean item) {
            baseViewHolder.setIsRecyclable(false);
            final RoundedImageView iv = (RoundedImageView) baseViewHolder.getView(R.id.iv);
            final TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
            final RelativeLayout rl = (RelativeLayout) baseViewHolder.getView(R.id.rv);
            tvTitle.setText(item.getTitle());
            rl.getLayoutParams().width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 41.0F)) / 3;
            iv.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 145.0F);
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(BaseClothingAlbumFragment.this.getActivity())
                        .load(item.getCover())
                        .asBitmap()
                        .load(item.getCover())
                        .error(R.mipmap.icon_place_vertical)
                        .into(iv);
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }
}
