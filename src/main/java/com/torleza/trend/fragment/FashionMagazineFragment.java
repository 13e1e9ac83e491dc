/*
 * Shows a paged three-column grid of magazine entries for one site category, fetched by POST with
 * the category, page number, a per-category search keyword and comma-joined filter ids. The
 * checked filters live in shared static lists on MyApplication, one per category "1" to "5":
 * loadFilters shows the current list as a horizontal chip row, and buildFilterParams turns it into
 * the StringBuffers that requestMagazineList reads, then triggers a refresh. Pull-to-refresh
 * resets the page to 1, load-more advances it until pageCount, and showNoDataState either steps
 * the page back or shows an empty or error panel. Receivers registered in initListener and removed
 * in onDestroyView react to filter, login and search broadcasts by reloading filters or
 * refreshing.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class FashionMagazineFragment extends BaseLazyFragment {
    /**
     * Category code "1" to "5". It picks the shared filter list, the search keyword and the "site"
     * request value, and it survives recreation through the saved-state bundle.
     */
    private String category = "";
    private String extra = "";
    /**
     * Sent as the "gender" parameter only when category is "1", where it replaces the gender
     * filter ids.
     */
    private String gender = "";
    @BindView(R.id.rcv_fashion_magazine)
    RecyclerView mRcyFashionMagazine;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    /**
     * 1-based page to request next. The refresh listener resets it to 1, load-more increments it,
     * and a failed later page decrements it again.
     */
    private int page = 1;
    /**
     * Number of pages computed from each successful response at 10 entries per page. It starts at
     * 0, so a load-more before any response ends at once with no more data.
     */
    private int pageCount = 0;
    private MagazineListAllBean listBean = new MagazineListAllBean();
    /**
     * The same list instance backs the grid adapter and the click handler, so it is mutated in
     * place (cleared or appended) and then the adapter is notified, never replaced.
     */
    private List<MagazineItemBean> items = new ArrayList<>();
    private MagazineListAdapter adapter;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    @BindView(R.id.tv_no_data_hint)
    TextView mTvNoDataHint;
    @BindView(R.id.rcv_filter2)
    RecyclerView mRcvFilter2;
    /**
     * Holds a deep copy taken in loadFilters, detached from the shared list that the chip adapter
     * displays and edits.
     */
    private List<FilterCategoryDetailBean> filterDetails = new ArrayList<>();
    private FilterCategoryAdapter filterAdapter;
    private ReceiverUtils receiver = new ReceiverUtils();
    private int listWidth = 0;
    /**
     * One of the three state constants below, set together with the shared footer text by
     * refreshLoginState and lazyLoad.
     */
    private int loginState = -1;
    private final int stateGuest = 0;//游客
    private final int stateNormal = 1;//普通会员
    private final int stateVip = 2;//Vip会员
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";
    /**
     * Each buffer below collects the ids for one filter key, each followed by a comma, e.g.
     * "3,7,". They stay null until buildFilterParams first runs, so requestMagazineList depends on
     * initData having built them.
     */
    private StringBuffer styleIds;
    private StringBuffer seasonIds;
    private StringBuffer regionIds;
    private StringBuffer genderIds;
    private StringBuffer brandIds;
    private StringBuffer materialIds;
    private StringBuffer categoryIds;
    private StringBuffer columnIds;
    private StringBuffer itemIds;
    private StringBuffer siteIds;
    private StringBuffer braIds;
    private StringBuffer regIds;
    /**
     * Receives the "page_change" action registered in initListener.
     */
    private BroadCastReciverUtil broadcastUtil = new BroadCastReciverUtil();
    /**
     * When non-empty, a successful non-empty page sets the footer's finish text to the
     * loaded-success string before the footer is created.
     */
    private String keyword = "";

    public FashionMagazineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only present after recreation; the defaults keep the current values if a key is absent.
        if (savedInstanceState != null) {
            category = savedInstanceState.getString("category", category);
            gender = savedInstanceState.getString("gender", gender);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same two keys onCreate reads. Filters, page and items are not saved; they are
        // rebuilt from shared state and a fresh request.
        outState.putString("category", category);
        outState.putString("gender", gender);
    }

    /**
     * When the system recreates the fragment it uses the no-arg constructor, and onCreate restores
     * category and gender.
     */
    @SuppressLint("ValidFragment")
    public FashionMagazineFragment(String category, String gender) {
        this.category = category;
        this.gender = gender;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (isVisible) {
            // autoRefresh fires the refresh listener from initView, so every time the fragment
            // becomes visible, page 1 is requested again.
            swiperefresh.autoRefresh();
        }
    }

    @Override
    protected void initView() {
        // The adapter is bound to the items field itself, so later clear/addAll plus
        // notifyDataSetChanged updates this grid.
        mRcyFashionMagazine.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new MagazineListAdapter(R.layout.item_style_list_layout321, items);
        mRcyFashionMagazine.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes directly into items, which mirrors the adapter's data.
                AppUtils.openMagazineDetail(getActivity(), items.get(position).getPop_id());
            }
        });
        // The width is 0 before layout; posting defers the read until after the RecyclerView has
        // been measured.
        mRcyFashionMagazine.post(new Runnable() {
            @Override
            public void run() {
                listWidth = mRcyFashionMagazine.getWidth();
            }
        });
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing the no-more-data flag lets load-more work again after an earlier
                // request reached the last page.
                mRcyFashionMagazine.smoothScrollToPosition(0);
                refreshlayout.setNoMoreData(false);
                page = 1;
                requestMagazineList();
            }
        });
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // E.g. with 25 results pageCount is 3, so once page reaches 3 the footer switches
                // to its no-more-data state instead of requesting page 4.
                if (page >= pageCount) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                page++;
                requestMagazineList();
            }
        });
    }

    /**
     * Derives the login state from stored values. An empty userId means guest. Otherwise, with
     * isPaySuccess false the second branch applies, so a logged-in user becomes normal whatever
     * userType holds; the VIP branch is reached only when isPaySuccess is true. The footer text is
     * a static field, so it affects every ClassicsFooter created afterwards.
     */
    private void refreshLoginState(boolean isPaySuccess) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
        if (userId.equals("")) {
            loginState = stateGuest;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (!isPaySuccess) {
            loginState = stateNormal;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if (isPaySuccess || userType.equals("VIP")) {
            loginState = stateVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }

    /**
     * Same three-way decision without the payment flag: an empty userId means guest, userType
     * "VIP" means vip, anything else means normal. Here userType is read from
     * MyApplication.preferenceHelper rather than PreferenceUtil.
     */
    private void lazyLoad() {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = stateGuest;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (userType.equals("VIP")) {
            loginState = stateVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        } else {
            loginState = stateNormal;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }
    }

    @Override
    protected void initListener() {
        // Both receivers registered here are unregistered in onDestroyView; registering again
        // without that would add a second registration.
        BroadcastHelper.registerReceiver(context, receiver);
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Intents without extras are ignored; the action is chosen by the "content"
                // string.
                if (null != intent.getExtras()) {
                    String stringExtra = intent.getExtras().getString("content");
                    if ("filter_confirm".equals(stringExtra)) {
                        // A separate refresh is not needed here: loadFilters ends in
                        // buildFilterParams, which calls autoRefresh for categories "1" to "5".
                        loadFilters();
                    } else if ("login_success".equals(stringExtra)) {
                        // Recomputes the login state before reloading filters, so the footer text
                        // matches the newly logged-in user before the refresh.
                        lazyLoad();
                        loadFilters();
                        swiperefresh.autoRefresh();
                    } else if ("quit_login".equals(stringExtra)) {
                        loadFilters();
                        swiperefresh.autoRefresh();
                    } else if ("brand_double_click".equals(stringExtra)) {
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });
        BroadCastReciverUtil.registerActionReceiver(getActivity(), broadcastUtil, "page_change");
        // A "page_change" broadcast refreshes the list only when it carries isSearch=true.
        broadcastUtil.setPageChangeListener(intent -> onSearchBroadcast(intent));
    }

    private void onSearchBroadcast(Intent intent) {
        boolean isSearch = intent.getBooleanExtra("isSearch", false);
        if (isSearch) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Handles categories "1" to "5" in the same way; any other value does nothing. Each case
     * resets the page, snapshots the shared checked list, builds a chip adapter over the shared
     * list itself so chip removals show up, fills the id buffers (which starts a refresh), and
     * then hides the chip row if there is nothing to show.
     */
    private void loadFilters() {
        switch (category) {
            case "1":
                page = 1;
                filterDetails = AppUtils.deepCopyList(MyApplication.magazineCheckedFilters1);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.magazineCheckedFilters1);
                // Makes the row visible first; the check below hides it again when the list is
                // null or empty, so the row's visibility ends up matching the list.
                initFilterList();
                buildFilterParams(MyApplication.magazineCheckedFilters1);
                if (MyApplication.magazineCheckedFilters1 == null || MyApplication.magazineCheckedFilters1.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                }
                break;
            case "2":
                page = 1;
                filterDetails = AppUtils.deepCopyList(MyApplication.magazineCheckedFilters2);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.magazineCheckedFilters2);
                initFilterList();
                buildFilterParams(MyApplication.magazineCheckedFilters2);
                if (MyApplication.magazineCheckedFilters2 == null || MyApplication.magazineCheckedFilters2.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                }
                break;
            case "3":
                page = 1;
                filterDetails = AppUtils.deepCopyList(MyApplication.magazineCheckedFilters3);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.magazineCheckedFilters3);
                initFilterList();
                buildFilterParams(MyApplication.magazineCheckedFilters3);
                if (MyApplication.magazineCheckedFilters3 == null || MyApplication.magazineCheckedFilters3.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                }
                break;
            case "4":
                page = 1;
                filterDetails = AppUtils.deepCopyList(MyApplication.magazineCheckedFilters4);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.magazineCheckedFilters4);
                initFilterList();
                buildFilterParams(MyApplication.magazineCheckedFilters4);
                if (MyApplication.magazineCheckedFilters4 == null || MyApplication.magazineCheckedFilters4.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                }
                break;
            case "5":
                page = 1;
                filterDetails = AppUtils.deepCopyList(MyApplication.magazineCheckedFilters5);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.magazineCheckedFilters5);
                initFilterList();
                buildFilterParams(MyApplication.magazineCheckedFilters5);
                if (MyApplication.magazineCheckedFilters5 == null || MyApplication.magazineCheckedFilters5.size() <= 0) {
                    mRcvFilter2.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * loadFilters already builds the buffers for categories "1" to "5"; this switch rebuilds them,
     * and for any other category it is the only place the buffers are set, using list 1. Each
     * buildFilterParams call also triggers autoRefresh.
     */
    @Override
    protected void initData() {
        loadFilters();
        switch (category) {
            default:
                buildFilterParams(MyApplication.magazineCheckedFilters1);
                break;
            case "2":
                buildFilterParams(MyApplication.magazineCheckedFilters2);
                break;
            case "3":
                buildFilterParams(MyApplication.magazineCheckedFilters3);
                break;
            case "4":
                buildFilterParams(MyApplication.magazineCheckedFilters4);
                break;
            case "5":
                buildFilterParams(MyApplication.magazineCheckedFilters5);
                break;
        }
    }

    /**
     * Replaces all twelve buffers with empty ones, so ids from an earlier filter set never carry
     * into the next request.
     */
    private void resetFilterBuffers() {
        siteIds = new StringBuffer();
        itemIds = new StringBuffer();
        columnIds = new StringBuffer();
        styleIds = new StringBuffer();
        seasonIds = new StringBuffer();
        regionIds = new StringBuffer();
        genderIds = new StringBuffer();
        brandIds = new StringBuffer();
        materialIds = new StringBuffer();
        categoryIds = new StringBuffer();
        braIds = new StringBuffer();
        regIds = new StringBuffer();
        styleIds.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        genderIds.setLength(0);
        brandIds.setLength(0);
        materialIds.setLength(0);
        categoryIds.setLength(0);
        columnIds.setLength(0);
        itemIds.setLength(0);
        siteIds.setLength(0);
        braIds.setLength(0);
        regIds.setLength(0);
    }

    /**
     * Null or empty input leaves every buffer empty. Otherwise each checked item's id goes to the
     * buffer for its key: "season" and "sea" share one buffer, "cate" and "category" share
     * another, "sex" and unknown keys are skipped. E.g. style ids 3 and 7 give "3,7,". It always
     * ends with autoRefresh, which goes through the refresh listener to request page 1.
     */
    private void buildFilterParams(List<FilterCategoryDetailBean> filterDetails) {
        if (null != filterDetails && filterDetails.size() > 0) {
            resetFilterBuffers();
            for (int i = 0; i < filterDetails.size(); i++) {
                switch (filterDetails.get(i).getKey()) {
                    case "sex":
                        break;
                    case "style":
                        styleIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "season":
                        seasonIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "sea":
                        seasonIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "site":
                        siteIds.append(filterDetails.get(i).getId() + ",");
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
                        categoryIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "category":
                        categoryIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "column":
                        columnIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "item":
                        itemIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "gender":
                        genderIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "bra":
                        braIds.append(filterDetails.get(i).getId() + ",");
                        break;
                    case "reg":
                        regIds.append(filterDetails.get(i).getId() + ",");
                        break;
                }
            }
        } else {
            resetFilterBuffers();
        }
        // Every filter change therefore reloads from page 1 with the new ids.
        swiperefresh.autoRefresh();
    }

    /**
     * Lays the checked filters out as a horizontal row; tapping a chip removes that filter.
     */
    private void initFilterList() {
        mRcvFilter2.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFilter2.setLayoutManager(linearLayoutManager2);
        mRcvFilter2.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps that MiscUtils.isFastClick reports as too quick are dropped, so one tap
                // cannot remove two chips.
                if (MiscUtils.isFastClick()) {
                    return;
                }
                // Uses the same default-to-list-1 routing as initData. The chip adapter shares the
                // list that deselectFilter edits, so notifyDataSetChanged shows the removal, and
                // buildFilterParams then refetches without that filter.
                switch (category) {
                    default:
                        deselectFilter(MyApplication.site1MagazineFilters, MyApplication.magazineCheckedFilters1, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.magazineCheckedFilters1);
                        break;
                    case "2":
                        deselectFilter(MyApplication.site2MagazineFilters, MyApplication.magazineCheckedFilters2, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.magazineCheckedFilters2);
                        break;
                    case "3":
                        deselectFilter(MyApplication.site3MagazineFilters, MyApplication.magazineCheckedFilters3, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.magazineCheckedFilters3);
                        break;
                    case "4":
                        deselectFilter(MyApplication.site4MagazineFilters, MyApplication.magazineCheckedFilters4, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.magazineCheckedFilters4);
                        break;
                    case "5":
                        deselectFilter(MyApplication.site5MagazineFilters, MyApplication.magazineCheckedFilters5, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.magazineCheckedFilters5);
                        break;
                }
            }
        });
    }

    /**
     * Walks every group in the category's filter catalogue and unchecks each item whose id and
     * name both match the chip at position, then removes the chip from the checked list. position
     * must be a valid index into detailList; both lists are shared static state, so the change is
     * visible to other screens that use them.
     */
    private void deselectFilter(List<MagazineFilterCategoryBean> list, List<FilterCategoryDetailBean> detailList, int position) {
        for (int i = 0; i < list.size(); i++) {
            for (int k = 0; k < list.get(i).getItems().size(); k++) {
                if (((FilterCategoryDetailBean) list.get(i).getItems().get(k)).isCheck() && ((FilterCategoryDetailBean) list.get(i).getItems().get(k)).getId().equals(detailList.get(position).getId()) && ((FilterCategoryDetailBean) list.get(i).getItems().get(k)).getName().equals(detailList.get(position).getName())) {
                    ((FilterCategoryDetailBean) list.get(i).getItems().get(k)).setCheck(false);
                }
            }
        }
        detailList.remove(position);
    }

    private void requestMagazineList() {
        HashMap<String, String> map = new HashMap<>();
        // Category "1" uses the clothing keyword, "2" bags, "3" shoes, "4" jewelry, and any other
        // value the furnishing keyword.
        String searchKey = category.equals("1") ? MyApplication.clothingKeyword : category.equals("2") ? MyApplication.bagsKeyword : category.equals("3") ? MyApplication.shoesKeyword : category.equals("4") ? MyApplication.jewelryKeyword : MyApplication.furnishingKeyword;
        map.put("site", category);
        map.put("page", "" + page);
        map.put("key", searchKey);
        // Of the twelve filter buffers, only these five are sent.
        map.put("style", styleIds.toString());
        map.put("season", seasonIds.toString());
        map.put("gender", genderIds.toString());//性别
        map.put("bra", braIds.toString());
        map.put("reg", regIds.toString());
        if (category.equals("1")) {
            // Overwrites the gender filter ids put just above with the fragment's own gender.
            map.put("gender", gender);
        }
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.magazine-service.example/app/magazine/plist/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean success) {
                try {
                    // The callback handles three outcomes: success with code "0" fills the grid,
                    // other codes or a failed call go through showNoDataState, and any exception,
                    // including JSON parse errors, falls to the catch block.
                    hideLoadingDialog();
                    if (success) {
                        JSONObject object = new JSONObject(s);
                        String resultType = object.getString("code");
                        if (resultType.equals("0")) {
                            // The raw string is parsed a second time into the bean so the list and
                            // total can be read; a code other than "0" in the bean shows its
                            // message and the error state.
                            listBean = new Gson().fromJson(s, MagazineListAllBean.class);
                            if ("0".equals(listBean.getCode())) {
                                if (listBean.getData() != null) {
                                    if (listBean.getData().getList().size() > 0) {
                                        mRlNodata.setVisibility(View.GONE);
                                        if (!keyword.isEmpty()) {
                                            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
                                        }
                                        // A new footer is created after the static finish text may
                                        // have changed, so the footer shows the current text.
                                        swiperefresh.setRefreshFooter(new ClassicsFooter(context));//把加载更多给设置进去
                                        int total = listBean.getData().getTotal();
                                        // Ceiling division at 10 per page: total 25 gives 25 % 10
                                        // = 5 > 0, so 25 / 10 + 1 = 3; total 30 gives exactly 3.
                                        pageCount = total % 10 > 0 ? total / 10 + 1 : total / 10;
                                        // Page 1 replaces the grid content; later pages append to
                                        // it.
                                        if (1 == page) {
                                            items.clear();
                                        }
                                        items.addAll(listBean.getData().getList());
                                        int currentPage = page;
                                        int totalPages = pageCount;
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        showNoDataState(true);
                                    }
                                } else {
                                    showNoDataState(true);
                                }
                            } else {
                                ToastUtil.showCenterToast(context, listBean.getMsg());
                                showNoDataState(false);
                            }
                        } else {
                            if (resultType.equals("3006")) {
                                // Code "3006" recomputes the login state as not paid; the list and
                                // the no-data panel stay as they are.
                                refreshLoginState(false);
                            } else if (resultType.equals("1")) {
                                // Code "1" shows the empty hint on the first page. On later pages
                                // both calls only step the page back.
                                if (page == 1) {
                                    showNoDataState(true);
                                } else {
                                    showNoDataState(false);
                                }
                            } else {
                                showNoDataState(false);
                            }
                        }
                    } else {
                        showNoDataState(false);
                    }
                } catch (Exception e) {
                    showNoDataState(false);
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                }
                // Runs after both the normal and the exception path, so the refresh or load-more
                // indicator is stopped whatever the response.
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    /**
     * On a later page it only decrements page, keeping the loaded items, so the next load-more
     * asks for the same page again: a failure on page 3 leaves page at 2, and load-more goes back
     * to 3. On page 1 it clears the grid and shows the panel, with the empty hint and no retry
     * icon when isEmpty is true, and otherwise the network hint with the retry icon.
     */
    private void showNoDataState(boolean isEmpty) {
        hideLoadingDialog();
        if (page > 1) {
            page--;
        } else {
            items.clear();
            adapter.notifyDataSetChanged();
            mRlNodata.setVisibility(View.VISIBLE);
            if (isEmpty) {
                mTvNoDataHint.setText(getString(R.string.magazine_list_no_data_hint));
                mIvNodataRefresh.setVisibility(View.GONE);
            } else {
                // The network hint text is set only while the fragment is attached.
                if (isAdded()) {
                    mTvNoDataHint.setText(getString(R.string.network_no_data));
                }
                mIvNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fashion_magazine;
    }

    /**
     * The retry icon in the no-data panel reruns the same refresh path as pull-to-refresh.
     */
    @OnClick({R.id.iv_nodata_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nodata_refresh:
                swiperefresh.autoRefresh();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the two registrations in initListener.
        BroadcastHelper.unregisterReceiver(context, receiver);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), broadcastUtil);
    }

    /**
     * Binds each entry's title and cover into a fixed-size cell; dataList refers to the same list
     * as the fragment's items.
     */
    class MagazineListAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        private List<MagazineItemBean> dataList;

        public MagazineListAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
            this.dataList = data;
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            // Non-recyclable holders are never rebound to another entry, so a Glide result that
            // arrives late cannot land on a cell now showing another entry.
            helper.setIsRecyclable(false);
            RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.iv);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rv);
            tvTitle.setText(item.getTitle());
            // Cell width is (screen width minus 48dp) split into three: on a 1080 px screen where
            // dpToPx gives 144 px for 48dp, (1080 − 144) / 3 = 312 px.
            int itemWidth = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 48f)) / 3;
            relativeLayout.getLayoutParams().width = itemWidth;
            relativeLayout.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 190);
            roundedImageView.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 145);
            // A null or empty cover shows the placeholder directly; otherwise the cover is loaded
            // as a bitmap with the same placeholder, and the bitmap is applied only when it is not
            // null.
            if (item.getCover() != null && item.getCover().length() > 0) {
                Glide.with(mContext).load(item.getCover()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        showBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) {
                            roundedImageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                roundedImageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }
}
