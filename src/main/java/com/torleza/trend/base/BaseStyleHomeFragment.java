/*
 * Shows one site's style home: a three-column lookbook grid and, for VIP or TRIAL users, a
 * three-column top-list grid, each filled from a POST request. initView reads the site from the
 * subclass, sizes the cells and wires the adapters, the refresh header and a login broadcast
 * receiver. initData, pull-to-refresh and a login_success broadcast each call requestLookbook.
 * That request replaces the lookbook items, hides the top-list section and may chain
 * requestTopList, which shows the section again only when more than two items return. Header and
 * more clicks open list screens, and onDestroyView undoes the binding and the receiver
 * registration.
 */
package com.torleza.trend.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.activity.style.StyleHotListActivity;
import com.torleza.trend.activity.style.StyleListActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineHomeBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.SiteBean;
import com.torleza.trend.bean.StyleHomeAllBean;
import com.torleza.trend.bean.StyleListAllBean;
import com.torleza.trend.bean.StyleListItemBean;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply only the site code and display name. Both are read once in initView, so each
 * instance serves a single site from then on.
 */
public abstract class BaseStyleHomeFragment extends BaseFragment {

    @BindView(R.id.rl_style_lookbook)
    RelativeLayout rlStyleLookbook;
    @BindView(R.id.rl_style_toplist)
    RelativeLayout rlStyleToplist;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_lookbook_more)
    RelativeLayout rlLookbookMore;
    @BindView(R.id.rcy_lookbook)
    RecyclerView rcyLookbook;
    @BindView(R.id.rl_toplist_more)
    RelativeLayout rlToplistMore;
    @BindView(R.id.rcy_toplist)
    RecyclerView rcyToplist;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.rl_rcy_toplist)
    RelativeLayout rlRcyToplist;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;


    private String site = "";
    private String siteName = "";
    private LookbookAdapter lookbookAdapter;
    private ToplistAdapter toplistAdapter;
    private List<MagazineItemBean> lookbookList;
    private List<StyleListItemBean> toplistList;

    /**
     * Cell size in pixels, computed once in initView and applied by both adapters to every cover
     * image.
     */
    private int itemSpacing = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * Created once and reused on every open; openLookbookList and openTopList overwrite the same
     * extras before each start.
     */
    private Intent listIntent;
    private Intent hotListIntent;
    /**
     * Hold the last parsed response; each successful reply replaces them with a fresh Gson result.
     */
    private StyleHomeAllBean homeData = new StyleHomeAllBean();
    private StyleListAllBean listData = new StyleListAllBean();
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    /**
     * The value is posted as the site parameter of both requests and compared with the site of
     * each lookbook group and top entry. If it matches none of them, both grids stay empty.
     */
    protected abstract String getSite();

    protected abstract String getSiteName();

    @Override
    protected void initView() {
        site = getSite();
        siteName = getSiteName();
        listIntent = new Intent(context, StyleListActivity.class);
        hotListIntent = new Intent(context, StyleHotListActivity.class);
        lookbookList = new ArrayList<>();
        toplistList = new ArrayList<>();

        // three columns share the screen width minus the fixed margins, with a 3:4 cover ratio
        itemSpacing = AppUtils.dpToPx(context, 80.0F);
        // Example: on a 1080-pixel-wide screen where dpToPx returns 240, itemWidth is (1080 - 240)
        // / 3 = 280 in integer division. itemHeight is then (int)(280 * 4 / 3.0) = 373.
        itemWidth = (AppUtils.getScreenWidth((Activity) context) - itemSpacing) / 3;
        itemHeight = (int) ((double) itemWidth * 4 / 3);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyLookbook.setLayoutManager(gridLayoutManager);
        rcyLookbook.setNestedScrollingEnabled(false);
        // The adapter is handed the lookbookList object itself, the same list that the click
        // handler indexes by position.
        lookbookAdapter = new LookbookAdapter(R.layout.item_style_child_layout, lookbookList);
        rcyLookbook.setAdapter(lookbookAdapter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rcyToplist.setLayoutManager(gridLayoutManager1);
        rcyToplist.setNestedScrollingEnabled(false);
        toplistAdapter = new ToplistAdapter(R.layout.item_toplist_child_layout, toplistList);
        rcyToplist.setAdapter(toplistAdapter);

        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Broadcasts without extras, or whose content extra is anything other than
                // login_success, are ignored. After a login the lookbook is reloaded, so the user
                // type that decides whether the top list is fetched is read again.
                if (intent.getExtras() != null) {
                    if ("login_success".equals(intent.getExtras().getString("content"))) {
                        //登录成功通知
                        requestLookbook();
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroyView; until then every matching broadcast
        // triggers a reload.
        BroadcastHelper.registerReceiver(context, receiverUtils);
        initRefresh();
    }

    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        // Each pull-down re-runs requestLookbook, and the reply callback is what ends the refresh
        // animation.
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestLookbook();
            }
        });
    }

    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        // Positions index lookbookList directly. This lines up because the adapter was built on
        // that same list and every reload clears and refills it in place.
        lookbookAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                AppUtils.openLookBookDetail(context, lookbookList.get(position).getPop_id());
            }
        });
        toplistAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                AppUtils.openStyleHotList(context, site, toplistList.get(position).getFilter_id());
            }
        });
    }

    /**
     * The first load and every later reload go through requestLookbook; the top list is only
     * requested from inside its reply.
     */
    @Override
    protected void initData() {
        requestLookbook();
    }

    /**
     * Posts only the site. The reply carries lookbook groups tagged by site, a list of top entries
     * tagged by site, and an info block with the user type.
     */
    private void requestLookbook() {
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.styleservice.example/app/lookbook/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String string, boolean isSuccess) {
                try {
                    // The indicator is stopped on every reply, success or not. The null check
                    // covers a reply that arrives after unbind has cleared the field.
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    if (isSuccess) {
                        homeData = new Gson().fromJson(string, StyleHomeAllBean.class);
                        // Only code "0" is accepted. Any other code, or a failed request, leaves
                        // the current items and section visibility untouched.
                        if ("0".equals(homeData.getCode())) {
                            // Items are collected in a new list and then swapped in, so a reload
                            // replaces the items instead of appending. Groups for other sites are
                            // skipped, and several groups for this site are concatenated in server
                            // order.
                            List<MagazineItemBean> newItems = new ArrayList<>();
                            for (int i = 0; i < homeData.getData().getLookbook().size(); i++) {
                                if (site.equals(((MagazineHomeBean) homeData.getData().getLookbook().get(i)).getSite())) {
                                    newItems.addAll(((MagazineHomeBean) homeData.getData().getLookbook().get(i)).getList());
                                }
                            }
                            lookbookList.clear();
                            lookbookList.addAll(newItems);
                            lookbookAdapter.setItems(lookbookList);
                            // The top-list section is hidden before the decision, so it stays
                            // hidden unless requestTopList later gets enough items. Each VdsAgent
                            // call reports the visibility change made just before it.
                            rlToplistMore.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rlToplistMore, View.GONE);
                            rlRcyToplist.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rlRcyToplist, View.GONE);
                            // The top list is requested only for VIP or TRIAL users whose top
                            // entries include this site. Each matching entry triggers its own
                            // request.
                            if (("VIP".equals(homeData.getInfo().getUser_type()) || "TRIAL".equals(homeData.getInfo().getUser_type()))
                                    && homeData.getData().getTop() != null && homeData.getData().getTop().size() > 0) {
                                for (int i = 0; i < homeData.getData().getTop().size(); i++) {
                                    if (site.equals(((SiteBean) homeData.getData().getTop().get(i)).getSite())) {
                                        requestTopList();
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for the first page with is_index set to 1. A reply with code "0" and enough items fills
     * the top grid and shows its section.
     */
    private void requestTopList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("site", site);
        map.put("is_index", "1");
        map.put("page", "1");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.styleservice.example/app/filter/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String string, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        listData = new Gson().fromJson(string, StyleListAllBean.class);
                        // More than two items are needed. A reply with 3 items shows the section,
                        // while 2 items, an empty list or a null list hide it again.
                        if ("0".equals(listData.getCode())
                                && listData.getData().getList() != null && listData.getData().getList().size() > 2) {
                            rlToplistMore.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(rlToplistMore, View.VISIBLE);
                            rlRcyToplist.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(rlRcyToplist, View.VISIBLE);
                            toplistList.clear();
                            toplistList.addAll(listData.getData().getList());
                            toplistAdapter.setItems(toplistList);
                        } else {
                            rlToplistMore.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rlToplistMore, View.GONE);
                            rlRcyToplist.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rlRcyToplist, View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Headers and more rows lead to the same places: both lookbook views open the style list, and
     * both top-list views open the hot list.
     */
    @OnClick({R.id.rl_lookbook_more, R.id.rl_style_lookbook, R.id.rl_style_toplist,R.id.rl_toplist_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_lookbook_more:
                openLookbookList();
                break;
            case R.id.rl_style_lookbook:
                openLookbookList();
                break;
            case R.id.rl_style_toplist:
                openTopList();
                break;
            case R.id.rl_toplist_more:
                openTopList();
                break;
        }
    }

    private void openLookbookList() {
        // This screen always sends flagstyle as false.
        listIntent.putExtra("flagstyle", false);
        listIntent.putExtra("site", site);
        listIntent.putExtra("sitename", siteName);
        startActivity(listIntent);
    }

    private void openTopList() {
        // The hot list needs a signed-in user; otherwise only the login screen is opened.
        if (AppUtils.isLoggedIn()) {
            hotListIntent.putExtra("site", site);
            hotListIntent.putExtra("sitename", siteName);
            startActivity(hotListIntent);
        } else AppUtils.openLoginActivity(context);
    }

    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, after which every bound
     * view field is null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view returned by the superclass, so the bound fields are usable only
        // after this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call nulls the view fields, which is why requestLookbook
        // checks swiperefresh before using it.
        unbinder.unbind();
        // Pairs with the registration in initView.
        BroadcastHelper.unregisterReceiver(getActivity(), receiverUtils);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style_home_base;
    }

    /**
     * Fills one lookbook cell: the title when it is non-empty, the image sized to itemWidth by
     * itemHeight, and the cover or a placeholder.
     */
    class LookbookAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public LookbookAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.iv);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);

            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            }

            // The cast requires the image's parent in the item layout to be a RelativeLayout.
            // Setting the size on each cell keeps every cover at the size computed in initView.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) roundedImageView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            roundedImageView.setLayoutParams(params);

            // An empty cover sets the placeholder directly; otherwise Glide shows the same
            // placeholder while the bitmap loads.
            if (!TextUtils.isEmpty(item.getCover())) {
                String url = item.getCover();
                Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(roundedImageView);
            } else {
                roundedImageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    /**
     * Same cell treatment as LookbookAdapter, plus the time range name shown in the date text.
     */
    class ToplistAdapter extends BaseLoadMoreAdapter<StyleListItemBean> {

        public ToplistAdapter(int layoutResId, List<StyleListItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StyleListItemBean item) {
            RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.iv);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            TextView tvDate = (TextView) helper.getView(R.id.tv_date);

            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getTime_range_name())) {
                tvDate.setText(item.getTime_range_name());
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) roundedImageView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            roundedImageView.setLayoutParams(params);
            if (!TextUtils.isEmpty(item.getCover())) {
                String url = item.getCover();
                Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(roundedImageView);
            } else {
                roundedImageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

}
