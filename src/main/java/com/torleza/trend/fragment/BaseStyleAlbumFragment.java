/*
 * Shows a paged two-column grid of style albums for one site and product category, with a
 * horizontal strip of the filter chips the user has picked above it. SmartRefreshLayout drives the
 * paging: refresh sets page to 1 and load-more increments it, and both call requestAlbumList. That
 * method picks the shoes, bags or jewelry list endpoint from productCategory and builds its
 * parameters from the comma-joined id buffers that buildFilterParams fills from the site's
 * selected filters in MyApplication. Broadcasts for confirmed filters, login, logout and search
 * trigger reloads. The server's reply also decides the footer text shown after the last page: log
 * in, upgrade, or loaded.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class BaseStyleAlbumFragment extends BaseLazyFragment {

    /**
     * Butter Knife binds these views from the layout returned by getLayoutId, so they are only
     * usable between view creation and onDestroyView.
     */
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rcy_trend_album)
    RecyclerView mRcyTrendAlbum;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.rcv_filter)
    RecyclerView mRcvFilter;
    @BindView(R.id.tv_noDataHint)
    TextView mTvNoDataHint;


    /**
     * Uses albumList as its backing list, so changes to albumList followed by a notify call are
     * what the grid shows.
     */
    private BaseStyleAlbumFragment.AlbumAdapter albumAdapter;
    private List<MagazineItemBean> magazineItems = new ArrayList<>();
    private View footerView;
    private int itemOffset = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * The list shown in the grid. It is cleared when page 1 succeeds and appended to on later
     * pages, so positions in it match adapter positions.
     */
    private List<MagazineItemBean> albumList = new ArrayList<>();
    /**
     * Set when the last page has been reached with more than 8 items. A later page-1 refresh reads
     * it to reset the footer state.
     */
    private boolean isLastPage = false;
    private FilterCategoryAdapter filterAdapter;
    /**
     * Holds a deep copy of the site's selected filters. The filter strip's adapter is built over
     * the shared MyApplication list instead, so removing a chip does not change this copy.
     */
    private List<FilterCategoryDetailBean> filterItems = new ArrayList<>();
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    /**
     * Holds one of the three LOGIN_STATE values below, or -1 until the first state check runs.
     */
    private int loginState = -1;
    private final int LOGIN_STATE_GUEST = 0;
    private final int LOGIN_STATE_NOT_VIP = 1;
    private final int LOGIN_STATE_VIP = 2;
    /**
     * siteId must be one of "1" to "5" to match a MyApplication filter set. For any other value,
     * loadFilterData does nothing.
     */
    private String siteId, tag;
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";
    private BroadCastReciverUtil broadcastReceiver = new BroadCastReciverUtil();

    /**
     * These buffers stay null until resetFilterBuffers runs, so buildFilterParams must run before
     * any request builds its parameters from them.
     */
    private StringBuffer braIds;
    private StringBuffer genIds;
    //方式数组
    private StringBuffer wayIds;
    //风格数组
    private StringBuffer styleIds;
    private StringBuffer columnIds, seasonIds, regionIds, shapeIds;
    private StringBuffer categoryIds;
    private StringBuffer marketIds;
    private StringBuffer typeIds;
    private StringBuffer brandIds;
    /**
     * Must be "shoes", "bags" or "jewelry" to select a request endpoint in requestAlbumList.
     */
    private String productCategory;
    private MagazineListAllBean listResponse = new MagazineListAllBean();
    /**
     * Page numbers start at 1. pageCount is computed from the server's total after each successful
     * response.
     */
    private int page = 1;
    private int pageCount;
    /**
     * Kept as a string because it goes into the request map unchanged. It is parsed to an int only
     * for the page-count math.
     */
    private String pageSize = "15";

    public BaseStyleAlbumFragment() {
        super();
    }

    /**
     * When the system recreates this fragment through the no-argument constructor, onCreate
     * restores siteId, tag and productCategory.
     */
    @SuppressLint("ValidFragment")
    public BaseStyleAlbumFragment(String site, String tag, String productCategory) {
        super();
        siteId = site;
        this.tag = tag;
        this.productCategory = productCategory;
    }
    /**
     * Each time the fragment becomes visible, autoRefresh runs the refresh listener, which resets
     * page to 1 and reloads the list.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Falls back to the constructor values when the bundle lacks a key. This keeps the fields set
     * both on first creation and after the system recreates the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            siteId = savedInstanceState.getString("siteId", siteId);
            tag = savedInstanceState.getString("tag", tag);
            productCategory = savedInstanceState.getString("productCategory", productCategory);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("siteId", siteId);
        outState.putString("tag", tag);
        outState.putString("productCategory", productCategory);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_style_album;
    }

    /**
     * Sets up the filter strip and the album grid and wires the refresh, load-more and site-change
     * callbacks. The autoRefresh here is called before setOnRefreshListener, so whether it reaches
     * requestAlbumList depends on when the layout runs the listener.
     */
    @Override
    protected void initView() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
        // A one-row horizontal grid. setupFilterList later replaces it with a horizontal
        // LinearLayoutManager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFilter.setLayoutManager(gridLayoutManager);
        filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, filterItems);
        mRcvFilter.setAdapter(filterAdapter);

        // Inflated without a parent. requestAlbumList removes it from the grid when a new page-1
        // load follows the last page.
        footerView = View.inflate(context, R.layout.layout_footer_trend, null);
        mRcyTrendAlbum.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        albumAdapter = new BaseStyleAlbumFragment.AlbumAdapter(R.layout.item_2column_recycleview123, albumList);
        mRcyTrendAlbum.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes albumList directly, which works because the adapter was built over
                // that same list.
                AppUtils.openStylePicture(context, siteId, albumList.get(pos).getPop_id());
            }
        });

        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page comes back empty on a request failure, showNoData steps page back
                // so the next load-more retries it.
                page++;
                requestAlbumList();
            }
        });

        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.autoRefresh();
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestAlbumList();
                // Jumps to the top so the user sees page 1 once it replaces the current items.
                mRcyTrendAlbum.scrollToPosition(0);
            }
        });
        // On a site change, this only redraws the filter strip. It does not reload the filters or
        // the album list.
        receiverUtils.setSiteChangeListener(new ReceiverUtils.SiteChangeListener() {
            @Override
            public void onSiteChanged(Context context, Intent intent) {
                filterAdapter.notifyDataSetChanged();
            }
        });
    }

    // 根据登录与会员状态设置列表底部提示
    private void updateLoginState(boolean result){
        // Sets loginState and the class-wide ClassicsFooter finish text from the latest response.
        // An empty stored userId means guest, a false result means a signed-in non-VIP user, and
        // otherwise the user counts as VIP. requestAlbumList passes true on code "0" and false on
        // code "3006".
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
        if (userId.equals("")) {
            loginState = LOGIN_STATE_GUEST;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if(!result){
            loginState = LOGIN_STATE_NOT_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if(result||userType.equals("VIP")){
            loginState = LOGIN_STATE_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }

    /**
     * Classifies the user from stored preferences alone, before any response. An empty userId
     * means guest, a stored userType of "VIP" means VIP, and anything else means not VIP. It
     * writes the same static footer text as updateLoginState.
     */
    private void lazyLoad() {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = LOGIN_STATE_GUEST;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (userType.equals("VIP")){
            loginState = LOGIN_STATE_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        } else {
            loginState = LOGIN_STATE_NOT_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }
    }


    /**
     * Both receivers registered here are unregistered in onDestroyView, so each view creation
     * pairs one register with one unregister.
     */
    @Override
    protected void initListener() {
        BroadcastHelper.registerReceiver(context, receiverUtils);

        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // The action name arrives in the "content" extra. Intents without extras are
                // ignored.
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    if ("filter_confirm".equals(action)) {//筛选完成
                        // Needs no explicit refresh, because buildFilterParams ends with
                        // autoRefresh.
                        loadFilterData();
                    }else if ("login_success".equals(action)) {//登录成功
                        // Updates the footer state from preferences before the reload, so the
                        // footer is right even before a response arrives.
                        lazyLoad();
                        page = 1;
                        swiperefresh.autoRefresh();
                    }else if ("quit_login".equals(action)) {//注销登录
                        page = 1;
                        swiperefresh.autoRefresh();
                    }else if ("brand_double_click".equals(action)) {
                        // page is not reset here, but autoRefresh runs the refresh listener, which
                        // sets page to 1 itself.
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });

        BroadCastReciverUtil.registerActionReceiver(getActivity(), broadcastReceiver, "page_change");
        // Only "page_change" intents reach this listener, and only those carrying isSearch true
        // cause a reload.
        broadcastReceiver.setPageChangeListener(intent -> handleSearchIntent(intent));
    }

    private void handleSearchIntent(Intent intent) {
        boolean isSearch = intent.getBooleanExtra("isSearch",false);
        if(isSearch){
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Each case resets page to 1, copies the site's selected filters into filterItems, and
     * rebuilds the strip adapter over the shared list. It then builds the request parameters,
     * which also triggers a refresh. setupFilterList always makes the strip visible, so the check
     * after it hides the strip again when the selection is null or empty.
     */
    private void loadFilterData() {
        switch (siteId) {
            case "1":
                page = 1;
                filterItems = AppUtils.deepCopyList(MyApplication.site1SelectedFilters);
                // The adapter wraps the MyApplication list itself. The chip click handler
                // therefore changes that shared list through removeFilterItem and then refreshes
                // this adapter.
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site1SelectedFilters);
                buildFilterParams(MyApplication.site1SelectedFilters);
                setupFilterList();
                if (MyApplication.site1SelectedFilters != null && MyApplication.site1SelectedFilters.size() > 0) {

                } else {
                    mRcvFilter.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter, View.GONE);
                }
                break;
            case "2":
                page = 1;
                filterItems = AppUtils.deepCopyList(MyApplication.site2SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site2SelectedFilters);
                buildFilterParams(MyApplication.site2SelectedFilters);
                setupFilterList();
                if (MyApplication.site2SelectedFilters != null && MyApplication.site2SelectedFilters.size() > 0) {

                } else {
                    mRcvFilter.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter, View.GONE);
                }
                break;
            case "3":
                page = 1;
                filterItems = AppUtils.deepCopyList(MyApplication.site3SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site3SelectedFilters);
                buildFilterParams(MyApplication.site3SelectedFilters);
                setupFilterList();
                if (MyApplication.site3SelectedFilters != null && MyApplication.site3SelectedFilters.size() > 0) {

                } else {
                    mRcvFilter.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter, View.GONE);
                }
                break;
            case "4":
                page = 1;
                filterItems = AppUtils.deepCopyList(MyApplication.site4SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site4SelectedFilters);
                buildFilterParams(MyApplication.site4SelectedFilters);
                setupFilterList();
                if (MyApplication.site4SelectedFilters != null && MyApplication.site4SelectedFilters.size() > 0) {

                } else {
                    mRcvFilter.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter, View.GONE);
                }
                break;
            case "5":
                page = 1;
                filterItems = AppUtils.deepCopyList(MyApplication.site5SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site5SelectedFilters);
                buildFilterParams(MyApplication.site5SelectedFilters);
                setupFilterList();
                if (MyApplication.site5SelectedFilters != null && MyApplication.site5SelectedFilters.size() > 0) {

                } else {
                    mRcvFilter.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter, View.GONE);
                }
                break;
        }
    }

    /**
     * Unchecks every checked entry, in any category, whose id and name both match the chip at pos,
     * and then drops the chip from the selected list. The unchecking has to come first because it
     * reads filterDetailsItem.get(pos). Duplicate matches are all unchecked.
     */
    private void removeFilterItem(List<MagazineFilterCategoryBean> magazineFilters, List<FilterCategoryDetailBean> filterDetailsItem, int pos) {
        for (int s = 0; s < magazineFilters.size(); s++) {
            for (int i = 0; i < magazineFilters.get(s).getItems().size(); i++) {
                if (magazineFilters.get(s).getItems().get(i).isCheck() && magazineFilters.get(s).getItems().get(i).getId().equals(filterDetailsItem.get(pos).getId())) {
                    if (magazineFilters.get(s).getItems().get(i).getName().equals(filterDetailsItem.get(pos).getName())) {
                        magazineFilters.get(s).getItems().get(i).setCheck(false);
                    }
                }
            }
        }
        filterDetailsItem.remove(pos);
    }

    /**
     * 按过滤标签的类别拼接各请求参数
     */
    private void buildFilterParams(List<FilterCategoryDetailBean> details) {
        // Both branches clear the buffers first, so each call rebuilds the parameters from scratch
        // rather than adding to the previous ones.
        if (details != null && details.size() > 0) {
            resetFilterBuffers();
            for (int i = 0; i < details.size(); i++) {
                // Each id goes into the buffer for its key, followed by a comma. For example, two
                // "sty" chips with ids 12 and 40 give styleIds "12,40,". Keys not listed here are
                // ignored.
                switch (details.get(i).getKey()) {
                    case "brand":
                        brandIds.append(details.get(i).getId() + ",");
                        break;
                    case "cat":
                        categoryIds.append(details.get(i).getId() + ",");
                        break;
                    case "mar":
                        marketIds.append(details.get(i).getId() + ",");
                        break;
                    case "type":
                        typeIds.append(details.get(i).getId() + ",");
                        break;
                    case "bra":
                        braIds.append(details.get(i).getId() + ",");
                        break;
                    case "gen":
                        genIds.append(details.get(i).getId() + ",");
                        break;
                    case "way":
                        wayIds.append(details.get(i).getId() + ",");
                        break;
                    //风格
                    case "sty":
                        styleIds.append(details.get(i).getId() + ",");
                        break;
                    case "column":
                        columnIds.append(details.get(i).getId() + ",");
                        break;
                    //季节
                    case "sea":
                        seasonIds.append(details.get(i).getId() + ",");
                        break;
                    //地区
                    case "reg":
                        regionIds.append(details.get(i).getId() + ",");
                        break;
                    case "shap":
                        shapeIds.append(details.get(i).getId() + ",");
                        break;
                }
            }
        } else
            resetFilterBuffers();
        // Every call ends in a refresh, so callers do not need to start one after changing
        // filters.
        swiperefresh.autoRefresh();
    }

    /**
     * Gives each of the twelve id buffers a new empty instance. This also replaces the initial
     * nulls, so no parameter builder can find a buffer missing after this runs.
     */
    private void resetFilterBuffers() {
        brandIds = new StringBuffer();
        categoryIds = new StringBuffer();
        marketIds = new StringBuffer();
        typeIds = new StringBuffer();
        braIds = new StringBuffer();
        genIds = new StringBuffer();
        wayIds = new StringBuffer();    //方式
        styleIds = new StringBuffer();  //风格
        columnIds = new StringBuffer();
        seasonIds = new StringBuffer(); //季节
        regionIds = new StringBuffer(); //地区
        shapeIds = new StringBuffer(); //形状

        braIds.setLength(0);
        genIds.setLength(0);
        wayIds.setLength(0);
        styleIds.setLength(0);
        columnIds.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        shapeIds.setLength(0);


        categoryIds.setLength(0);
        marketIds.setLength(0);
        typeIds.setLength(0);
        brandIds.setLength(0);
    }

    /**
     * Must run after filterAdapter has been reassigned, because it attaches whichever adapter the
     * field holds at call time.
     */
    private void setupFilterList() {
        mRcvFilter.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRcvFilter, View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFilter.setLayoutManager(linearLayoutManager);
        mRcvFilter.setAdapter(filterAdapter);

        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Ignores rapid repeat taps. A second removal at a stale position could otherwise
                // remove the wrong chip.
                if (MiscUtils.isFastClick()) {
                    return;
                }
                switch (siteId) {
                    case "2":
                        removeFilterItem(MyApplication.site2StyleFilters, MyApplication.site2SelectedFilters, pos);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site2SelectedFilters);
                        break;
                    case "3":
                        removeFilterItem(MyApplication.site3StyleFilters, MyApplication.site3SelectedFilters, pos);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site3SelectedFilters);
                        break;
                    case "4":
                        removeFilterItem(MyApplication.site4StyleFilters, MyApplication.site4SelectedFilters, pos);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site4SelectedFilters);
                        break;
                    case "5":
                        removeFilterItem(MyApplication.site5StyleFilters, MyApplication.site5SelectedFilters, pos);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site5SelectedFilters);
                        break;
                    // Covers site "1" and any other siteId, so an unexpected value changes site
                    // 1's filters.
                    default:
                        removeFilterItem(MyApplication.site1StyleFilters, MyApplication.site1SelectedFilters, pos);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site1SelectedFilters);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastHelper.unregisterReceiver(context, receiverUtils);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), broadcastReceiver);
    }

    /**
     * For example, on a screen 1080 px wide at a density of 3, 80 dp is 240 px, so itemWidth =
     * (1080 - 240) / 3 = 280 and itemHeight = (int) (4 * 280 / 3.0) = 373. The cast requires the
     * host context to be an Activity.
     */
    @Override
    protected void initData() {
        itemOffset = AppUtils.dpToPx(context, 80);
        itemWidth = (AppUtils.getScreenWidth((Activity) context) - itemOffset) / 3;
        itemHeight = (int) (4 * itemWidth * 1.0 / 3);
        // loadFilterData already ends in a refresh when siteId is "1" to "5". The autoRefresh
        // after it covers other site ids.
        loadFilterData();
        swiperefresh.autoRefresh();
    }

    //slists接口的请求参数
    private HashMap<String, String> buildSlistsParams() {
        // Parameters for the shoes list. The empty-string value of an unused filter buffer is
        // still sent, and the search keyword comes from MyApplication.shoesKeyword.
        HashMap<String, String> params = new HashMap<>();
        params.put("site", siteId);
        params.put("bra", braIds.toString());
        params.put("page", page + "");
        params.put("page_size", pageSize);
        params.put("gen", genIds.toString());
        params.put("cat", categoryIds.toString());
        params.put("sty", styleIds.toString());
        params.put("mar", marketIds.toString());
        params.put("column", columnIds.toString());
        params.put("sea", seasonIds.toString());
        params.put("reg", regionIds.toString());
        params.put("type", typeIds.toString());
        params.put("key", MyApplication.shoesKeyword);
        return params;
    }

    //blists接口的请求参数
    private HashMap<String, String> buildBlistsParams() {
        // Parameters for the bags list. Unlike shoes, it sends way and shap and fixes refresh,
        // source and specs to empty strings.
        HashMap<String, String> params = new HashMap<>();
        params.put("site", siteId);
        params.put("bra", braIds.toString());
        params.put("page", page + "");
        params.put("page_size", pageSize);
        params.put("gen", genIds.toString());
        params.put("way", wayIds.toString());
        params.put("sty", styleIds.toString());
        params.put("column", columnIds.toString());
        params.put("sea", seasonIds.toString());
        params.put("reg", regionIds.toString());
        params.put("shap", shapeIds.toString());
        params.put("key", MyApplication.bagsKeyword);
        params.put("refresh", "");
        params.put("source", "");
        params.put("specs", "");
        return params;
    }

    //dlists接口的请求参数
    private HashMap<String, String> buildDlistsParams() {
        // Parameters for the jewelry list. The brand and cat buffers are sent, together with
        // MyApplication.jewelryKeyword.
        HashMap<String, String> params = new HashMap<>();
        params.put("brand", brandIds.toString());
        params.put("cat", categoryIds.toString());
        params.put("key", MyApplication.jewelryKeyword);
        params.put("site", siteId);
        params.put("page", page + "");
        params.put("page_size", pageSize);
        return params;
    }


    /**
     * Posts the request for the current page and merges the reply into albumList. The catch also
     * ends the refresh or load animation, and the call after the try ends it in every case, so the
     * layout never stays spinning.
     */
    private void requestAlbumList() {

        // When a refresh follows a completed last page, this clears the last-page flag, removes
        // the footer view and rebinds the list before the new page-1 data arrives.
        if (page == 1 && isLastPage && albumList.size() > 0) {
            isLastPage = false;
            mRcyTrendAlbum.removeView(footerView);
            albumAdapter.setItems(albumList);
        }

        HttpRequestBean requestBean = new HttpRequestBean();
        // For any other productCategory, no endpoint or body is set on requestBean before posting.
        switch (productCategory) {
            case "shoes":
                requestBean.setUrl("https://api.styleboard.example/app/style/slists/");
                requestBean.setRequetboby(buildSlistsParams());
                break;
            case "bags":
                requestBean.setUrl("https://api.styleboard.example/app/style/blists/");
                requestBean.setRequetboby(buildBlistsParams());
                break;
            case "jewelry":
                requestBean.setUrl("https://api.styleboard.example/app/style/dlists/");
                requestBean.setRequetboby(buildDlistsParams());
                break;
        }
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {

                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        // The code is read with a plain JSON parse first, so error replies do not
                        // need to fit MagazineListAllBean before being checked.
                        String code = new JSONObject(response).getString("code");
                        if (code.equals("0")) {
                            listResponse = new Gson().fromJson(response, MagazineListAllBean.class);
                            if ("0".equals(listResponse.getCode())) {
                                // A code "0" reply with an empty list on page 1 shows the empty
                                // view. On later pages it changes nothing, so page stays at the
                                // value that was just requested.
                                if (listResponse.getData() != null && listResponse.getData().getList().size() > 0) {
                                    //总页数相关
                                    int totals = listResponse.getData().getTotal();
                                    // Page count is the ceiling of total divided by pageSize.
                                    // For example, with pageSize 15, a total of 25 gives 25
                                    // % 15 = 10 > 0, so 25 / 15 + 1 = 2 pages, and a total of 30
                                    // gives exactly 2.
                                    int perPage = Integer.parseInt(pageSize);
                                    pageCount = ((totals % perPage > 0) ? totals / perPage + 1 : totals / perPage);
                                    // Clearing only when page 1 succeeds keeps the old items on
                                    // screen if a refresh fails.
                                    if (1 == page) {//如果等于第一页且不为空
                                        albumList.clear();
                                    }
                                    albumList.addAll(listResponse.getData().getList());
                                    mRlNodata.setVisibility(View.GONE); // 若已有数据就隐藏处理掉为无数据的视图
                                    VdsAgent.onSetViewVisibility(mRlNodata, View.GONE);
                                    // A successful load counts as a logged-in state here. The
                                    // footer text still depends on whether userId is empty.
                                    updateLoginState(true);
                                    // For example, with total 25 and pageSize 15, page 2 gives
                                    // pageCount 2, and 25 items is more than 8, so no more data is
                                    // set. With total 5, page 1 reaches pageCount 1, but 5 items
                                    // is not more than 8, so load-more stays enabled.
                                    if (page >= pageCount && albumList.size() > 8) {
                                        isLastPage = true;
                                        swiperefresh.setNoMoreData(true);
                                    }
                                    albumAdapter.notifyDataSetChanged();
                                } else if (page == 1) {
                                    showNoData(true);
                                }
                            }
                        } else if (code.equals("3006")) {
                            // Code "3006" only switches the footer to the upgrade prompt. The list
                            // and page are left as they were.
                            updateLoginState(false);
                        } else {
                            // Other codes are parsed as the bean only to spot the server's no-data
                            // reply, code "1" with that exact message. Any other reply leaves the
                            // screen unchanged.
                            listResponse = new Gson().fromJson(response, MagazineListAllBean.class);
                            if ("1".equals(listResponse.getCode()) && "无数据".equals(listResponse.getMsg())) {
                                if(page==1){//第一页没数据才会显示无数据界面
                                    showNoData(true);
                                }
                            }
                        }
                    } else {
                        //请求失败提示
                        showNoData(false);
                    }
                } catch (Exception e) {
                    // A parse error on any step ends up here, and the call after the try then ends
                    // the refresh or load again.
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                }
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    /**
     * Beyond page 1, this only steps page back by one so the next load-more asks for the same page
     * again. On page 1, it empties the list and shows the empty view. noContent true shows the no-data
     * hint without the refresh icon; false shows the network hint with the icon, whose click
     * resets page to 1.
     */
    private void showNoData(boolean noContent) {
        // Clearing and notifying the adapter before showing the empty view keeps the grid from
        // showing stale items behind it.
        hideLoadingDialog();
        if (page > 1) {
            page--;
        } else {
            albumList.clear();
            albumAdapter.notifyDataSetChanged();
            mRlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mRlNodata, View.VISIBLE);
            if (noContent) {
                mTvNoDataHint.setText(getString(R.string.magazine_list_no_data_hint));
                mIvNodataRefresh.setVisibility(View.GONE);
            } else {
                mTvNoDataHint.setText(getString(R.string.network_no_data));
                mIvNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Tapping the refresh icon on the network-error view restarts from page 1. The icon is visible
     * only when showNoData was called with false.
     */
    @OnClick({R.id.iv_nodata_refresh})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.iv_nodata_refresh) {//刷新点击
            page = 1;
            swiperefresh.autoRefresh();
        }
    }


    class AlbumAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public AlbumAdapter(int layoutId, List<MagazineItemBean> list) {
            super(layoutId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            // Stops holders from being recycled. The image request is not bound to the view, so a
            // reused holder could otherwise receive the bitmap loaded for an earlier item.
            helper.setIsRecyclable(false);
            final RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.iv);
            TextView textView = (TextView) helper.getView(R.id.tv_title);
            RelativeLayout rl = (RelativeLayout) helper.getView(R.id.rv);

            textView.setText(item.getTitle());
            //设置item的宽度
            rl.getLayoutParams().width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 40)) / 2;
            imageView.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 224);
            if (!TextUtils.isEmpty(item.getCover())) {
                // Loads the cover as a Bitmap into a plain target, so Glide applies no scaling or
                // transformation of its own to the image view.
                Glide.with(mContext).load(item.getCover()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        showBitmap((Bitmap) resource, glideAnimation);
                    }

                    // A null bitmap leaves the view unchanged rather than clearing it.
                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // Items with no cover URL get the vertical placeholder instead of a network load.
                imageView.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }
}
