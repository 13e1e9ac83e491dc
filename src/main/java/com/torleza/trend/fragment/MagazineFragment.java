/*
 * Builds a magazine home screen with two parts: a vertical list of recommended categories, each
 * showing a three-column grid of covers, and a horizontal row of recently viewed magazines.
 * initView sets up card sizes, adapters, the broadcast receiver and pull-to-refresh.
 * requestHomeData and requestRecentData are the only loaders: they fill homeList and recentList in
 * place and notify the adapters. They run from initData, pull-to-refresh, broadcasts, becoming
 * visible and the no-data refresh icon. Category tiles and each category's "more" row reuse one
 * Intent to open MagazineListActivity with "site" and "sitename" extras, and both cover adapters
 * read the card sizes computed in initView.
 */
package com.torleza.trend.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.magazine.MagazineListActivity;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineHomeAllBean;
import com.torleza.trend.bean.MagazineHomeBean;
import com.torleza.trend.bean.MagazineHomeRecentAllBean;
import com.torleza.trend.bean.MagazineItemBean;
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
import java.util.List;

public class MagazineFragment extends BaseFragment {
    @BindView(R.id.rl_magazine_top)
    RelativeLayout rlMagazineTop;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.rl_vertical)
    LinearLayout rlVertical;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    /**
     * Hidden near the top of the scroll and shown once the ScrollView passes 60 px, as driven by
     * the listener in initListener.
     */
    @BindView(R.id.rl_horizontal)
    LinearLayout rlHorizontal;
    @BindView(R.id.rl_magezine_8)
    RelativeLayout rlMagezine8;
    @BindView(R.id.rl_magezine_7)
    RelativeLayout rlMagezine7;
    @BindView(R.id.rl_magezine_6)
    RelativeLayout rlMagezine6;
    @BindView(R.id.rl_magezine_5)
    RelativeLayout rlMagezine5;
    @BindView(R.id.rl_magezine_4)
    RelativeLayout rlMagezine4;
    @BindView(R.id.rl_magezine_3)
    RelativeLayout rlMagezine3;
    @BindView(R.id.rl_magezine_2)
    RelativeLayout rlMagezine2;
    @BindView(R.id.rl_magezine_10)
    RelativeLayout rlMagezine10;
    @BindView(R.id.rl_magezine_9)
    RelativeLayout rlMagezine9;
    @BindView(R.id.rl_magezine_1)
    RelativeLayout rlMagezine1;
    @BindView(R.id.rcy_recommend)
    RecyclerView rcyRecommend;
    @BindView(R.id.rcy_recent_see)
    RecyclerView rcyRecentSee;
    @BindView(R.id.rl_recommend)
    LinearLayout rlRecommend;
    @BindView(R.id.rl_recent_see)
    LinearLayout rlRecentSee;
    /**
     * Pull-to-refresh container; its spinner is stopped only by the home-data callback, not by the
     * recent-data one.
     */
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Created once in initView and reused for every list launch; each launch overwrites the "site"
     * and "sitename" extras before starting the activity.
     */
    private Intent magazineListIntent;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Replaced by each successful parse; the initial empty instances only keep the fields non-null
     * before the first response.
     */
    private MagazineHomeAllBean homeData = new MagazineHomeAllBean();
    private MagazineHomeRecentAllBean recentData = new MagazineHomeRecentAllBean();
    /**
     * These exact list instances are handed to the adapters, so loaders must clear and refill them
     * in place, then notify, rather than assign new lists.
     */
    private List<MagazineHomeBean> homeList;
    private List<MagazineItemBean> recentList;
    private HomeMagazineAdapter homeAdapter;
    private RecentMagazineAdapter recentAdapter;
    /**
     * Holds only the child adapter created by the most recent home-row bind; each row keeps its
     * own instance through its RecyclerView.
     */
    private ChildMagazineAdapter childAdapter;
    /**
     * Pixel sizes set once in initView and read by both cover adapters during binding.
     */
    private int cardMargin = 0;
    private int cardWidth = 0;
    private int cardHeight = 0;
    /**
     * Written by onViewClicked just before openMagazineList reads them.
     */
    private String siteId = "";
    private String siteName = "";
    Unbinder unbinder;
    private ReceiverUtils receiverUtils = new ReceiverUtils();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow super.onCreateView, which inflates the layout from getLayoutId; the
        // returned Unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_magazine_fragment;
    }

    @Override
    protected void initView() {
        magazineListIntent = new Intent(context, MagazineListActivity.class);
        homeList = new ArrayList<>();
        recentList = new ArrayList<>();

        // Example: on a 1080 px wide screen at density 3, cardMargin is 240, cardWidth is (1080 -
        // 240) / 3 = 280, and cardHeight is 280 * 4 / 3 = 373 after truncation, a 3:4 portrait
        // card.
        cardMargin = AppUtils.dpToPx(context, 80.0F);
        cardWidth = (AppUtils.getScreenWidth((Activity) context) - cardMargin) / 3;
        cardHeight = (int) (cardWidth * 4d / 3d);

        // One column with vertical scrolling turned off, so the outer ScrollView does all
        // scrolling and the list lays out every row.
        GridLayoutManager homeManager = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        homeManager.setOrientation(RecyclerView.VERTICAL);
        rcyRecommend.setLayoutManager(homeManager);
        homeAdapter = new HomeMagazineAdapter(R.layout.item_magazine_home_recommend_layout, homeList);
        rcyRecommend.setAdapter(homeAdapter);

        // Span count 1 with horizontal orientation gives a single row of cards; its own vertical
        // scrolling is disabled as well.
        GridLayoutManager recentManager = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recentManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyRecentSee.setLayoutManager(recentManager);
        recentAdapter = new RecentMagazineAdapter(R.layout.item_magazine_recent_layout, recentList);
        rcyRecentSee.setAdapter(recentAdapter);

        // Broadcast tags choose what to reload: "magazine_look" reloads only the recent row, while
        // "login_success" and "notify_home_magazine" reload both sections. Intents without extras
        // are ignored.
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String tag = intent.getExtras().getString("content");
                    if ("magazine_look".equals(tag)) {
                        requestRecentData();
                    } else if ("login_success".equals(tag)) {
                        requestHomeData();
                        requestRecentData();
                    } else if ("notify_home_magazine".equals(tag)) {
                        // Null checks are needed because the receiver stays registered until
                        // onDestroy, after onDestroyView has unbound these views.
                        if (scrollview != null) {
                            scrollview.scrollTo(0, 0);
                        }
                        // The animated refresh starts only when one is not already running, so a
                        // spinner in progress is not restarted.
                        if (swiperefresh != null && !swiperefresh.isRefreshing()) {
                            swiperefresh.autoRefresh(100);
                        }
                        requestHomeData();
                        requestRecentData();
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroy, so it outlives the fragment's view.
        BroadcastHelper.registerReceiver(context, receiverUtils);
        initRefresh();
    }

    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        // A pull reloads both sections; requestHomeData's callback is what ends the refresh
        // animation.
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestHomeData();
                requestRecentData();
            }
        });
    }

    @Override
    protected void initListener() {
        // Threshold is in pixels of vertical scroll: beyond 60 the horizontal bar appears, at 60
        // or less it is removed from layout.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > 60) {
                    rlHorizontal.setVisibility(View.VISIBLE);
                } else {
                    rlHorizontal.setVisibility(View.GONE);
                }
            }
        });
        // The position indexes recentList directly, which matches the adapter because both share
        // the same list.
        recentAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.openMagazineDetail(context, recentList.get(position).getPop_id());
            }
        });
    }

    @Override
    protected void initData() {
        // First load when the fragment initialises; setUserVisibleHint and the broadcasts can
        // trigger the same requests again.
        requestHomeData();
        requestRecentData();
    }

    private void requestHomeData() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/magazine/");
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String msg, boolean isSuccess) {
                try {
                    // The refresh animation and loading dialog are ended before the result is
                    // checked, so they stop on failure and bad JSON as well as success.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        // Only a response with code "0" and a non-empty data list replaces the
                        // shown items; otherwise the previous contents stay on screen. Parse or
                        // runtime errors are caught and only printed.
                        homeData = new Gson().fromJson(msg, MagazineHomeAllBean.class);
                        if ("0".equals(homeData.getCode())) {
                            if (homeData.getData() != null) {
                                if (homeData.getData().size() > 0) {
                                    homeList.clear();
                                    homeList.addAll(homeData.getData());
                                    homeAdapter.notifyDataSetChanged();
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

    private void requestRecentData() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/magazine/history/");
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String msg, boolean isSuccess) {
                // On failure nothing changes, including the visibility of the recent row.
                if (isSuccess) {
                    try {
                        recentData = new Gson().fromJson(msg, MagazineHomeRecentAllBean.class);
                        if ("0".equals(recentData.getCode())) {
                            // A non-empty list shows the row and refills it; an empty or null list
                            // with code "0" hides the whole section.
                            if (recentData.getData() != null && recentData.getData().size() > 0) {
                                rlRecentSee.setVisibility(View.VISIBLE);
                                recentList.clear();
                                recentList.addAll(recentData.getData());
                                recentAdapter.notifyDataSetChanged();
                                // Half a second after the row is filled, the outer ScrollView is
                                // returned to the top.
                                AppUtils.runDelayed(context, new AppUtils.DelayedTask() {
                                    @Override
                                    public void run() {
                                        scrollview.scrollTo(0, 0);
                                    }
                                }, 500);
                            } else {
                                rlRecentSee.setVisibility(View.GONE);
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
     * Ten category tiles map to five site ids in pairs: tiles 1 and 6 send "1", 2 and 7 send "3",
     * 3 and 8 send "2", 4 and 9 send "5", 5 and 10 send "4". Each pair also shares its display
     * name.
     */
    @OnClick({R.id.rl_magezine_8, R.id.rl_magezine_7, R.id.rl_magezine_6, R.id.rl_magezine_5, R.id.rl_magezine_4, R.id.rl_magezine_3, R.id.rl_magezine_2, R.id.rl_magezine_10, R.id.rl_magezine_9, R.id.rl_magezine_1, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_magezine_8:
                siteId = "2";
                siteName = "箱包";
                openMagazineList();
                break;
            case R.id.rl_magezine_7:
                siteId = "3";
                siteName = "鞋子";
                openMagazineList();
                break;
            case R.id.rl_magezine_6:
                siteId = "1";
                siteName = "服装";
                openMagazineList();
                break;
            case R.id.rl_magezine_5:
                siteId = "4";
                siteName = "首饰";
                openMagazineList();
                break;
            case R.id.rl_magezine_4:
                siteId = "5";
                siteName = "家纺";
                openMagazineList();
                break;
            case R.id.rl_magezine_3:
                siteId = "2";
                siteName = "箱包";
                openMagazineList();
                break;
            case R.id.rl_magezine_2:
                siteId = "3";
                siteName = "鞋子";
                openMagazineList();
                break;
            case R.id.rl_magezine_10:
                siteId = "4";
                siteName = "首饰";
                openMagazineList();
                break;
            case R.id.rl_magezine_9:
                siteId = "5";
                siteName = "家纺";
                openMagazineList();
                break;
            case R.id.rl_magezine_1:
                siteId = "1";
                siteName = "服装";
                openMagazineList();
                break;
            case R.id.iv_nodata_refresh:
                // The dialog shown here is dismissed by requestHomeData's callback whatever its
                // outcome.
                showLoadingDialog();
                requestHomeData();
                requestRecentData();
                break;
        }
    }

    /**
     * Sends whatever siteId and siteName the last tile click stored.
     */
    private void openMagazineList() {
        magazineListIntent.putExtra("site", siteId);
        magazineListIntent.putExtra("sitename", siteName);
        startActivity(magazineListIntent);
    }

    /**
     * Binds one category row: its title, a three-column grid of that category's items, and a
     * "more" row that opens the list for that category.
     */
    private class HomeMagazineAdapter extends BaseLoadMoreAdapter<MagazineHomeBean> {
        public HomeMagazineAdapter(int layoutResId, List<MagazineHomeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineHomeBean item) {
            RelativeLayout rlMore = (RelativeLayout) holder.getView(R.id.rl_more);
            TextView tvCategory = (TextView) holder.getView(R.id.tv_category);
            RecyclerView rcyChild = (RecyclerView) holder.getView(R.id.rcy_child);

            // An empty name leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(item.getSite_name())) {
                tvCategory.setText(item.getSite_name());
            }

            // Three columns per row with vertical scrolling off, so the outer ScrollView scrolls
            // the whole grid.
            GridLayoutManager manager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(RecyclerView.VERTICAL);
            rcyChild.setLayoutManager(manager);
            // A new child adapter is built on every bind and wraps the item's own list, so a
            // recycled row always shows the covers of the item now bound.
            childAdapter = new ChildMagazineAdapter(R.layout.item_magazine_child_layout, item.getList());
            rcyChild.setAdapter(childAdapter);
            childAdapter.notifyDataSetChanged();

            childAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position indexes the bound item's list, the same list the child adapter
                    // displays.
                    AppUtils.openMagazineDetail(context, item.getList().get(position).getPop_id());
                }
            });

            rlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the fixed tiles, this takes the site id and name straight from the
                    // category's data.
                    magazineListIntent.putExtra("site", item.getSite());
                    magazineListIntent.putExtra("sitename", item.getSite_name());
                    startActivity(magazineListIntent);
                }
            });
        }
    }

    /**
     * Cover cell for the category grids; each image gets the shared card size so all three columns
     * line up.
     */
    class ChildMagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public ChildMagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineItemBean item) {
            RoundedImageView iv = (RoundedImageView) holder.getView(R.id.iv);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);

            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            }

            // The cast requires the image's parent in the item layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = cardHeight;
            iv.setLayoutParams(layoutParams);

            // An empty cover URL shows the placeholder directly; otherwise Glide shows it while
            // the bitmap loads.
            if (!TextUtils.isEmpty(item.getCover())) {
                String cover = item.getCover();
                Glide.with(context).load(cover).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(iv);
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    /**
     * Cover cell for the recent row, with margins that depend on the item's position and on the
     * list size.
     */
    class RecentMagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public RecentMagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineItemBean item) {
            RoundedImageView iv = (RoundedImageView) holder.getView(R.id.iv);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);

            if (!TextUtils.isEmpty(item.getTitle())) {
                tvTitle.setText(item.getTitle());
            }

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = cardHeight;
            // More than three items form a scrolling row; otherwise the cards are spread across the width
            if (recentList.size() > 3) {
                if (holder.getPosition() == 0) {
                    layoutParams.setMargins(cardMargin / 4, 0, cardMargin / 8, 0);
                } else if (holder.getPosition() == recentList.size() - 1) {
                    layoutParams.setMargins(0, 0, cardMargin / 4, 0);
                } else {
                    layoutParams.setMargins(0, 0, cardMargin / 8, 0);
                }
            } else {
                // With three or fewer items the margins are 60/20, 40/40 and 20/60, which add up
                // to 240. Three 280 px cards plus those margins fill exactly 1080 px.
                if (holder.getPosition() % 3 == 0) {
                    layoutParams.setMargins(cardMargin / 4, 0, cardMargin / 12, 0);
                } else if (1 == holder.getPosition() % 3) {
                    layoutParams.setMargins(cardMargin / 6, 0, cardMargin / 6, 0);
                } else if (2 == holder.getPosition() % 3) {
                    layoutParams.setMargins(cardMargin / 12, 0, cardMargin / 4, 0);
                }
            }

            // Margins must be applied again on each bind, because a recycled view keeps the
            // margins from its previous position.
            iv.setLayoutParams(layoutParams);

            // Same cover rule as the child grid: an empty URL gets the placeholder, otherwise
            // Glide loads it with the placeholder shown first.
            if (!TextUtils.isEmpty(item.getCover())) {
                String cover = item.getCover();
                Glide.with(context).load(cover).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(iv);
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; bound view fields must not be used
        // after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so broadcasts can still arrive between
        // onDestroyView and this point.
        context.unregisterReceiver(receiverUtils);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user, both sections are requested again.
        if (getUserVisibleHint()) {
            requestHomeData();
            requestRecentData();
        }
    }
}
