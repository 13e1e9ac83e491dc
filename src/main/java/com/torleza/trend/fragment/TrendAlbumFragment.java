/*
 * Shows a paginated three-column grid of lookbook albums for one site type, narrowed by the tags
 * the user picked in a filter screen, with a removable row of chips above it. initData calls
 * loadFilterData, which takes that site's app-wide selected list, has applyFilterSelection turn it
 * into comma-joined id buffers and trigger autoRefresh; the refresh listener then runs lazyLoad,
 * which requests page 1 through requestMagazineList. Page 1 replaces magazineItems (the adapter's
 * own list) and later pages append to it, while pageNumber is stepped back when a later page
 * fails. Broadcasts for filter confirmation, login, logout and search, and each return to
 * visibility, re-run this path. The id buffers stay null until applyFilterSelection runs, so
 * loadFilterData has to run before any request.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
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
import java.util.Map;

import org.json.JSONObject;

/**
 * 趋势画册列表界面
 */
@SuppressLint("ValidFragment")
public class TrendAlbumFragment extends BaseLazyFragment {

    private List<MagazineItemBean> albumItems = new ArrayList<>();
    private int albumPageStart = 0;
    private AlbumAdapter albumAdapter;
    private int filterPageStart = 0;

    /**
     * Page count worked out in requestMagazineList from the reported total, taking 10 albums per
     * page.
     */
    private int totalPages;
    private int itemCount = 0;

    private View footerView;
    @BindView(R.id.rcy_trend_album)
    RecyclerView mRcyTrendAlbum;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.tv_nodata_hint)
    TextView mTvNoDataHint;
    /**
     * Data list held by albumAdapter and indexed by adapter position on item clicks; cleared when
     * page 1 arrives and appended to for later pages.
     */
    private List<MagazineItemBean> magazineItems = new ArrayList<>();
    /**
     * "1" to "5" pick the app-wide filter lists in loadFilterData and the keyword in
     * requestMagazineList; any other value leaves loadFilterData doing nothing and falls to the
     * last keyword branch.
     */
    private String siteType;
    private boolean loading = false;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rcy_filter_2)
    RecyclerView mRcvFilter2;
    /**
     * Receives a deep copy in loadFilterData, but the adapter built there is handed the app-wide
     * list itself, so chip removals act on that shared list.
     */
    private List<FilterCategoryDetailBean> filterCategories = new ArrayList<>();
    private FilterCategoryAdapter filterAdapter;
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    private int albumWidth = 0;
    /**
     * -1 until updateLoginState or refreshLoginState sets one of the three constants below.
     */
    private int loginState = -1;
    private final int LOGIN_STATE_GUEST = 0;
    private final int LOGIN_STATE_NORMAL = 1;
    private final int LOGIN_STATE_VIP = 2;
    private String userId = "", sexSelect = "", userType = "";
    /**
     * Registered for "page_change" in initListener and unregistered in onDestroyView.
     */
    private BroadCastReciverUtil broadCastReceiver = new BroadCastReciverUtil();//接收搜索事件

    /**
     * 各种过滤条件id
     */
    private StringBuffer styleIds;
    /**
     * Filled by applyFilterSelection as comma-terminated id lists, e.g. ids 2 and 9 give "2,9,";
     * both the "season" and "sea" keys land in this buffer.
     */
    private StringBuffer seasonIds;
    private StringBuffer regionIds;
    private StringBuffer genderIds;
    private StringBuffer brandIds;
    private StringBuffer materialIds;
    private StringBuffer categoryIds;
    private String searchKeyword;
    private String brandKeyword = "";
    private String brandKeywordList = "";
    private String keywordBuffer = "";
    private String keywordExtra = "";
    private String keywordExtra2 = "";
    private String keywordExtra3 = "";
    private String sortType = "1";

    /**
     * Replaced by each response whose raw code is "0".
     */
    private MagazineListAllBean albumListResponse = new MagazineListAllBean();
    /**
     * 1-based page sent as "page"; each load-more raises it by one before requesting, and
     * showNoData lowers it again when a later page fails.
     */
    private int pageNumber = 1;


    /**
     * Used when the system re-creates the page; siteType and searchKeyword then come back from the
     * saved state in onCreate.
     */
    public TrendAlbumFragment() {
    }

    /**
     * siteType and searchKeyword are set here, and onCreate restores them when the system
     * re-creates the page with the no-arg constructor. loadFilterData switches on siteType.
     */
    @SuppressLint("ValidFragment")
    public TrendAlbumFragment(String siteType, String searchKeyword) {
        this.siteType = siteType;
        this.searchKeyword = searchKeyword;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a missing key keeps whatever the
            // constructor set.
            siteType = savedInstanceState.getString("siteType", siteType);
            searchKeyword = savedInstanceState.getString("searchKeyword", searchKeyword);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with onCreate; without these two keys a re-created page would have a null siteType
        // and loadFilterData's switch would fail.
        outState.putString("siteType", siteType);
        outState.putString("searchKeyword", searchKeyword);
    }

    @Override
    protected void initView() {
        //设置下拉属性
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
        //设置二级筛选列表RecyclerView
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
        // Temporary layout for the chip row; setupFilterList swaps in a horizontal
        // LinearLayoutManager and a new adapter.
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFilter2.setLayoutManager(gridLayoutManager);
        filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, filterCategories);
        mRcvFilter2.setAdapter(filterAdapter);

        footerView = View.inflate(context, R.layout.layout_footer_trend, null);
        // Three columns, matching the division by 3 in AlbumAdapter.convert.
        mRcyTrendAlbum.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        albumAdapter = new AlbumAdapter(R.layout.item_style_list_layout1122, magazineItems);
        // Load-more can come from this adapter or from the refresh layout's footer below; both
        // raise pageNumber by one and request that page.
        albumAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageNumber += 1;
                requestMagazineList();
            }
        });
        mRcyTrendAlbum.setAdapter(albumAdapter);

        // Posted so the width is read after layout; read earlier it would still be 0.
        mRcyTrendAlbum.post(new Runnable() {
            @Override
            public void run() {
                albumWidth = mRcyTrendAlbum.getWidth();
            }
        });
        albumAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position maps straight into magazineItems because that list is the adapter's
                // data.
                AppUtils.openLookBookDetail(getActivity(), magazineItems.get(position).getPop_id());
            }
        });

        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh and every autoRefresh call land here, which resets to page 1.
                lazyLoad();
            }
        });
        //加载更多
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNumber += 1;
                requestMagazineList();
            }
        });
    }

    private void lazyLoad() {
        // Page 1 makes the response replace the list instead of appending, and the scroll brings
        // the new first rows into view.
        pageNumber = 1;
        requestMagazineList();
        mRcyTrendAlbum.scrollToPosition(0);
    }

    /**
     * 判断用户身份
     */
    private void updateLoginState(boolean isUpdateVip) {
        // Called with true when a non-empty page arrives and with false on response code 3006;
        // besides loginState it sets ClassicsFooter.REFRESH_FOOTER_FINISH, a static text shared by
        // every ClassicsFooter. An empty userId gives GUEST and the login text; a non-empty userId
        // with false gives NORMAL and the upgrade text; with true it gives VIP and the success
        // text, so with true the stored userType does not change the outcome.
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        // userType here comes from PreferenceUtil, while refreshLoginState reads it from
        // MyApplication.preferenceHelper.
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
        if (userId.equals("")) {
            loginState = LOGIN_STATE_GUEST;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (!isUpdateVip) {
            loginState = LOGIN_STATE_NORMAL;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if (isUpdateVip || userType.equals("VIP")) {
            loginState = LOGIN_STATE_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }

    }

    /**
     * 根据缓存的用户信息更新登录状态
     */
    private void refreshLoginState() {
        // Unlike updateLoginState, picks the tier from the cached userType alone: an empty userId
        // gives GUEST, "VIP" gives VIP, and any other value gives NORMAL.
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = LOGIN_STATE_GUEST;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (userType.equals("VIP")) {
            loginState = LOGIN_STATE_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        } else {
            loginState = LOGIN_STATE_NORMAL;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }

    }

    @Override
    protected void initListener() {
        // The listener is set after registering; an event arriving in between would find no
        // listener, as far as this method shows.
        BroadcastHelper.registerReceiver(context, receiverUtils);
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context mContext, Intent intent) {
                // Events are told apart by the "content" extra; an intent without extras or with
                // another value does nothing.
                if (intent.getExtras() != null) {
                    String s = intent.getExtras().getString("content");
                    if ("filter_confirm".equals(s)) {
                        // loadFilterData ends in applyFilterSelection, which already calls
                        // autoRefresh, so a confirmed filter reloads the list without a separate
                        // call here.
                        loadFilterData();
                    } else if ("login_success".equals(s)) {
                        // The login state is refreshed first so the footer text is right before
                        // the reload starts.
                        refreshLoginState();
                        loadFilterData();
                        swiperefresh.autoRefresh();
                    } else if ("quit_login".equals(s)) {
                        loadFilterData();
                        swiperefresh.autoRefresh();
                    } else if ("brand_double_click".equals(s)) {
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });
        BroadCastReciverUtil.registerActionReceiver(getActivity(), broadCastReceiver, "page_change");
        // Only page changes flagged as searches reload the list.
        broadCastReceiver.setPageChangeListener(intent -> {
            if (intent.getBooleanExtra("isSearch", false)) {
                swiperefresh.autoRefresh();
            }
        });
    }

    private void loadFilterData() {
        // Every case takes the same steps on its site's lists: copy the selection, build an
        // adapter on the shared list, rebuild the ids and refresh, show the chip row, then hide it
        // again if the selection is null or empty. The first four cases also reset pageNumber to
        // 1.
        switch (siteType) {
            case "1":
                pageNumber = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site1LookbookSelected);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site1LookbookSelected);
                // Has to run before setupFilterList, which attaches the adapter created on the
                // line above.
                applyFilterSelection(MyApplication.site1LookbookSelected);
                setupFilterList();
                if (MyApplication.site1LookbookSelected == null || MyApplication.site1LookbookSelected.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter2, View.GONE);
                }
                break;
            case "2":
                pageNumber = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site2LookbookSelected);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site2LookbookSelected);
                applyFilterSelection(MyApplication.site2LookbookSelected);
                setupFilterList();
                if (MyApplication.site2LookbookSelected == null || MyApplication.site2LookbookSelected.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter2, View.GONE);
                }
                break;
            case "3":
                pageNumber = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site3LookbookSelected);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site3LookbookSelected);
                applyFilterSelection(MyApplication.site3LookbookSelected);
                setupFilterList();
                if (MyApplication.site3LookbookSelected == null || MyApplication.site3LookbookSelected.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter2, View.GONE);
                }
                break;
            case "4":
                pageNumber = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site4LookbookSelected);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site4LookbookSelected);
                applyFilterSelection(MyApplication.site4LookbookSelected);
                setupFilterList();
                if (MyApplication.site4LookbookSelected == null || MyApplication.site4LookbookSelected.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter2, View.GONE);
                }
                break;
            case "5":
                filterCategories = AppUtils.deepCopyList(MyApplication.site5LookbookSelected);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site5LookbookSelected);
                applyFilterSelection(MyApplication.site5LookbookSelected);
                setupFilterList();
                if (MyApplication.site5LookbookSelected == null || MyApplication.site5LookbookSelected.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mRcvFilter2, View.GONE);
                }
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Unchecks each checked item in every category whose id and name both match the chip at
     * position, then removes that chip from the selected list. For a chip with id "12" and name
     * "Denim", only checked items carrying both values are cleared. position must be a valid index
     * in filterDetails.
     */
    private void removeFilterItem(List<MagazineFilterCategoryBean> magazineFilterCategories, List<FilterCategoryDetailBean> filterDetails, int position) {
        for (int i = 0; i < magazineFilterCategories.size(); i++) {
            for (int j = 0; j < magazineFilterCategories.get(i).getItems().size(); j++) {
                if (magazineFilterCategories.get(i).getItems().get(j).isCheck() && magazineFilterCategories.get(i).getItems().get(j).getId().
                        equals(filterDetails.get(position).getId()) && magazineFilterCategories.get(i).getItems().get(j).getName().
                        equals(filterDetails.get(position).getName())) {
                    magazineFilterCategories.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
        filterDetails.remove(position);
    }

    private void applyFilterSelection(List<FilterCategoryDetailBean> filterDetails) {

        //--------------------------------------------------------二级筛选数据处理
        if (filterDetails != null && filterDetails.size() > 0) {
            resetFilterBuffers();
            for (int i = 0; i < filterDetails.size(); i++) {
                switch (filterDetails.get(i).getKey()) {
                    case "style":
                        styleIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "season":
                        seasonIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "gender":
                        genderIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "sex":
                        break;
                    case "sea":
                        seasonIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "region":
                        regionIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "brand":
                        brandIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "material":
                        materialIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "cate":
                    case "category":
                        categoryIds.append(filterDetails.get(i).getId() + ",");
                        break;
                }
            }
        } else {
            // A null or empty selection still creates the buffers, so requestMagazineList then
            // sends empty strings for each filter.
            resetFilterBuffers();
        }
        // Refreshing here means each change of selection reloads page 1 through lazyLoad.
        swiperefresh.autoRefresh();

    }

    private void resetFilterBuffers() {
        // New instances each time, so earlier ids never carry over into the next request.
        styleIds = new StringBuffer();
        seasonIds = new StringBuffer();
        regionIds = new StringBuffer();
        genderIds = new StringBuffer();
        brandIds = new StringBuffer();
        materialIds = new StringBuffer();
        categoryIds = new StringBuffer();
        styleIds.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        genderIds.setLength(0);
        brandIds.setLength(0);
        materialIds.setLength(0);
        categoryIds.setLength(0);
    }

    private void setupFilterList() {
        //设置二级筛选列表RecyclerView
        mRcvFilter2.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(mRcvFilter2, View.VISIBLE);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFilter2.setLayoutManager(gridLayoutManager);
        mRcvFilter2.setAdapter(filterAdapter);
        //去除筛选条数据处理逻辑
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Drops rapid repeat taps so one tap cannot remove two chips.
                if (MiscUtils.isFastClick()) {
                    return;
                }
                switch (siteType) {
                    case "1":
                        removeFilterItem(MyApplication.site1LookbookFilters, MyApplication.site1LookbookSelected, position);
                        // The adapter holds the same list removeFilterItem just shortened, so
                        // notifying is enough to redraw; applyFilterSelection then rebuilds the
                        // ids and refreshes.
                        filterAdapter.notifyDataSetChanged();
                        applyFilterSelection(MyApplication.site1LookbookSelected);
                        break;
                    case "2":
                        removeFilterItem(MyApplication.site2LookbookFilters, MyApplication.site2LookbookSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        applyFilterSelection(MyApplication.site2LookbookSelected);
                        break;
                    case "3":
                        removeFilterItem(MyApplication.site3LookbookFilters, MyApplication.site3LookbookSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        applyFilterSelection(MyApplication.site3LookbookSelected);
                        break;
                    case "4":
                        removeFilterItem(MyApplication.site4LookbookFilters, MyApplication.site4LookbookSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        applyFilterSelection(MyApplication.site4LookbookSelected);
                        break;
                    case "5":
                        removeFilterItem(MyApplication.site5LookbookFilters, MyApplication.site5LookbookSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        applyFilterSelection(MyApplication.site5LookbookSelected);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Unregisters the two receivers registered in initListener, so events stop once the views
        // are gone.
        super.onDestroyView();
        BroadcastHelper.unregisterReceiver(context, receiverUtils);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), broadCastReceiver);
    }

    @Override
    protected void initData() {
        // The first list request comes from the autoRefresh that applyFilterSelection triggers,
        // not from here.
        loadFilterData();

    }

    private void requestMagazineList() {
        Map<String, String> params = new HashMap<>();
        String type;
        // The site picks the "key" keyword; anything other than "1" to "4" takes the last branch.
        if (siteType.equals("1")) {
            type = MyApplication.clothingKeyword;
        } else if (siteType.equals("2")) {
            type = MyApplication.bagsKeyword;
        } else if (siteType.equals("3")) {
            type = MyApplication.shoesKeyword;
        } else if (siteType.equals("4")) {
            type = MyApplication.jewelryKeyword;
        } else {
            type = MyApplication.furnishingKeyword;
        }
        params.put("site", siteType);
        params.put("key", type);
        // Every filter is always sent, empty when unused; the buffers must exist already, which
        // applyFilterSelection ensures.
        params.put("style", styleIds.toString());
        params.put("season", seasonIds.toString());
        params.put("region", regionIds.toString());
        params.put("gender", genderIds.toString());
        params.put("brand", brandIds.toString());
        params.put("material", materialIds.toString());
        params.put("category", categoryIds.toString());

        params.put("page", pageNumber + "");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.company.example/app/lookbook/plist/");
        httpRequestBean.setRequetboby(params);

        // The callback hides the loading dialog first and, on every path, ends by stopping
        // whichever refresh or load-more indicator is running.
        new HttpRequester().postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                hideLoadingDialog();
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.getString("code");
                        // The code is checked once on the raw JSON and again on the parsed bean;
                        // only "0" on both fills the list.
                        if (code.equals("0")) {
                            Gson gson = new Gson();
                            albumListResponse = gson.fromJson(result, MagazineListAllBean.class);
                            if ("0".equals(albumListResponse.getCode())) {
                                if (albumListResponse.getData() != null && albumListResponse.getData().getList().size() > 0) {
                                    // A non-empty page sets the VIP footer text.
                                    updateLoginState(true);

                                    int totalNum = albumListResponse.getData().getTotal();
                                    // Rounds up: a total of 25 gives 25 % 10 = 5, so 25 / 10 + 1 =
                                    // 3 pages; a total of 30 gives exactly 3.
                                    totalPages = totalNum % 10 > 0 ? totalNum / 10 + 1 : totalNum / 10;
                                    if (1 == pageNumber) {
                                        magazineItems.clear();
                                    }
                                    magazineItems.addAll(albumListResponse.getData().getList());
                                    mRlNodata.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(mRlNodata, View.GONE);
                                    albumAdapter.notifyDataSetChanged();
                                } else if (pageNumber == 1) {
                                    showNoData(true);
                                }
                            }
                        } else if (code.equals("3006")) {
                            // Code 3006 only sets the NORMAL login state and its footer text; the
                            // list and pageNumber stay unchanged.
                            updateLoginState(false);
                        } else {
                            // Any other code shows the no-content hint on page 1; on a later page
                            // it only steps pageNumber back.
                            if (pageNumber == 1) {
                                showNoData(true);
                            } else {
                                showNoData(false);
                            }
                        }
                    } else {
                        // A failed request shows the network hint with the retry icon when on page
                        // 1.
                        showNoData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // swiperefresh is null once the binding is cleared, and a response can arrive
                // after that.
                if (swiperefresh != null) {
                    if (swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    } else if (swiperefresh.isLoading()) {
                        swiperefresh.finishLoadMore();
                    }
                }
            }
        });
    }

    private void showNoData(boolean noContent) {
        // On a later page it only steps pageNumber back, so the next load-more asks for the same
        // page again: if page 3 fails, pageNumber goes to 2 and the next load-more requests 3. On
        // page 1 it empties the list and shows the placeholder, with the no-content hint and no
        // retry icon when noContent is true, and otherwise the network hint with the retry icon.
        hideLoadingDialog();
        if (pageNumber > 1) {
            pageNumber -= 1;
        } else {
            magazineItems.clear();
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


    @OnClick({R.id.iv_nodata_refresh})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_nodata_refresh:
                pageNumber = 1;
                swiperefresh.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend_album;
    }

    /**
     * Inner class, so it can reach the fragment's context and getActivity.
     */
    class AlbumAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public AlbumAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MagazineItemBean magazineItemBean) {
            // Holders are never reused, so a Glide callback that finishes late cannot paint its
            // cover into a cell now showing another album.
            baseViewHolder.setIsRecyclable(false);
            RoundedImageView ivAlbumCover = (RoundedImageView) baseViewHolder.getView(R.id.iv);
            TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
            RelativeLayout rv = (RelativeLayout) baseViewHolder.getView(R.id.rv);
            ImageView mIvShow = (ImageView) baseViewHolder.getView(R.id.iv_show);
            mIvShow.setVisibility(View.VISIBLE);
            tvTitle.setText(magazineItemBean.getTitle());
            // Three columns share the screen width minus 48dp; at a density of 3 a 1080px screen
            // gives (1080 - 144) / 3 = 312px per cell.
            rv.getLayoutParams().width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 48.0F)) / 3;
            ivAlbumCover.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 145.0F);
            if (!TextUtils.isEmpty(magazineItemBean.getCover())) {
                // asBitmap makes Glide deliver a Bitmap, which the raw SimpleTarget receives as
                // Object and casts before setting.
                Glide.with(context).load(magazineItemBean.getCover()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        setCoverBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void setCoverBitmap(Bitmap coverBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (coverBitmap != null) {
                            ivAlbumCover.setImageBitmap(coverBitmap);
                        }
                    }
                });
            } else {
                // Albums with no cover URL show the local placeholder instead.
                ivAlbumCover.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }


}
