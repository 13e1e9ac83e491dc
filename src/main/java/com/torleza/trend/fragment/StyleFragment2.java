/*
 * Builds the style home screen from one home request: lookbook sections, per-site top lists and a
 * horizontal row of other sites, each in its own RecyclerView inside a ScrollView. loadHomeData
 * parses the reply, shows or hides sections by the user type, fills the shared lists and starts
 * loadSiteFilter, which fetches top lists one site at a time. Each reply queues the next request,
 * so the lists fill in site order, and topRequestGen discards replies from a chain that a newer
 * home load has replaced. Broadcasts and pull-to-refresh both lead back to loadHomeData, and the
 * default site from the reply feeds the two header clicks.
 */
package com.torleza.trend.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import com.torleza.trend.activity.magazine.LookBookListActivity;
import com.torleza.trend.activity.style.StyleHotListActivity;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineHomeBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.SiteBean;
import com.torleza.trend.bean.StyleHomeAllBean;
import com.torleza.trend.bean.StyleListAllBean;
import com.torleza.trend.bean.StyleListItemBean;
import com.torleza.trend.bean.TopListHomeBean;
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
 * 款式
 */

public class StyleFragment2 extends BaseFragment {

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.rcy_lookbook)
    RecyclerView rcyLookbook;
    @BindView(R.id.rl_lookbook)
    RelativeLayout rlLookbook;
    @BindView(R.id.rcy_top)
    RecyclerView rcyTop;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rcy_more)
    RecyclerView rcyMore;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.ll_top_style)
    LinearLayout llTopStyle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_lookbook)
    LinearLayout llLookbook;
    @BindView(R.id.rl_style_lookbook)
    RelativeLayout rlStyleLookbook;
    @BindView(R.id.rl_style_toplist)
    RelativeLayout rlStyleToplist;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;

    Unbinder unbinder;
    /**
     * Scroll distance in pixels over which the top bar fades in, so at scrollY 50 the bar's alpha
     * is 0.5.
     */
    private int scrollRange = 100;

    /**
     * The nested adapters hold the same list objects that initView creates, so updates clear and
     * refill those lists in place instead of replacing them.
     */
    MoreStyleAdapter moreAdapter;
    private MagazineHomeAdapter lookbookAdapter;
    private TopListAdapter topListAdapter;
    private MagazineItemAdapter styleChildAdapter;
    private TopListChildAdapter topListChildAdapter;

    /**
     * Both intents are created once and reused; every click overwrites the "site" and "sitename"
     * extras before starting the activity.
     */
    Intent lookbookIntent;
    Intent topListIntent;
    /**
     * Site sent by the two header rows until a home reply supplies default_site.
     */
    private String defaultSite = "1";
    private String defaultSiteName = "服装";

    private List<MagazineHomeBean> lookbookList;
    private List<SiteBean> sites;
    private List<SiteBean> moreSites;
    private List<StyleListItemBean> styleItems;
    private List<TopListHomeBean> topLists;

    /**
     * homeData, listData and topListBean are reassigned from each parsed reply, so they hold only
     * the most recent response.
     */
    private StyleHomeAllBean homeData = new StyleHomeAllBean();
    private StyleListAllBean listData = new StyleListAllBean();
    private TopListHomeBean topListBean = new TopListHomeBean();
    /**
     * pendingTopCount counts the sites not yet requested; the next index is sites.size() -
     * pendingTopCount, so with 3 sites the requests go to indices 0, 1 and 2 as the count drops
     * from 3 to 0.
     */
    private int pendingTopCount = 0;//待发送请求的top数量
    /**
     * Raised once per home reply that carries top data; each filter request copies it, and a reply
     * whose copy no longer matches is dropped and queues nothing more.
     */
    private int topRequestGen = 0;//current top-list request chain
    private int extraCount = 0;

    /**
     * Set in initView and read by both child adapters, so cover sizes are fixed when the fragment
     * is created.
     */
    private int sideMargin = 0;//每页左右的空白距离
    private int itemWidth = 0;//每个item的宽度
    private int itemHeight = 0;//每个item的高度

    private ReceiverUtils receiverUtils = new ReceiverUtils();

    @Override
    protected void initView() {
        // The lists must exist before the adapters below take them, because every later update
        // changes these same objects.
        lookbookList = new ArrayList<>();
        moreSites = new ArrayList<>();
        sites = new ArrayList<>();
        topLists = new ArrayList<>();
        styleItems = new ArrayList<>();

        lookbookIntent = new Intent(context, LookBookListActivity.class);
        topListIntent = new Intent(context, StyleHotListActivity.class);

        //计算每个item的大小
        sideMargin = AppUtils.dpToPx(context, 80.0F);
        // Splits the screen width minus the margin into three columns. If dpToPx gives 240 on a
        // 1080-pixel screen, each item is (1080 - 240) / 3 = 280 pixels wide.
        itemWidth = (AppUtils.getScreenWidth((Activity) context) - sideMargin) / 3;
        // Uses a 3:4 width-to-height ratio, so a 280-pixel width gives 373 pixels, with the
        // fraction dropped by the cast.
        itemHeight = (int) (itemWidth * 4 / 3.0);

        //lookbook
        GridLayoutManager manager_topic = new GridLayoutManager(context, 1) {
            // Vertical scrolling is turned off so the outer ScrollView moves the whole page and
            // this list is laid out at full height inside it.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager_topic.setOrientation(GridLayoutManager.VERTICAL);
        rcyLookbook.setLayoutManager(manager_topic);
        lookbookAdapter = new MagazineHomeAdapter(R.layout.item_magazine_home_recommend_layout, lookbookList);
        rcyLookbook.setAdapter(lookbookAdapter);

        //top
        GridLayoutManager manager_top = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager_top.setOrientation(GridLayoutManager.VERTICAL);
        rcyTop.setLayoutManager(manager_top);
        topListAdapter = new TopListAdapter(R.layout.item_home_toplist_layout, topLists);
        rcyTop.setAdapter(topListAdapter);

        //more
        GridLayoutManager manager_more = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Horizontal with one span, so the other sites form a single row; only vertical scrolling
        // is overridden, so the row can still scroll sideways.
        manager_more.setOrientation(GridLayoutManager.HORIZONTAL);
        rcyMore.setLayoutManager(manager_more);
        moreAdapter = new MoreStyleAdapter(R.layout.layout_home_style_more_item, moreSites);
        rcyMore.setAdapter(moreAdapter);

        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Only the "content" extra is read; a broadcast without extras, or with any other
                // value, does nothing.
                if (intent.getExtras() != null) {
                    String notifyType = intent.getExtras().getString("content");
                    if ("style_home_tOP_list_notify".equals(notifyType)) {
                        loadHomeData();
                    } else if ("login_success".equals(notifyType)) {
                        loadHomeData();
                    } else if ("notify_home_style".equals(notifyType)) {
                        // Jumps back to the top, then starts a refresh whose listener calls
                        // loadHomeData. If the layout is missing or already refreshing, the data
                        // is loaded directly so the request is not lost.
                        if (scrollview != null) {
                            scrollview.scrollTo(0, 0);
                        }
                        if (swiperefresh != null && !swiperefresh.isRefreshing()) {
                            swiperefresh.autoRefresh(100);
                        } else {
                            loadHomeData();
                        }
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(context, receiverUtils);

        initRefresh();
    }

    //刷新
    private void initRefresh() {
        // A pull-to-refresh gesture reloads the whole home payload; loadHomeData ends the refresh
        // animation when its reply arrives.
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadHomeData();
            }
        });
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, which the annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initListener() {
        //滑动监听
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //滑动的距离动态改变顶部布局widget的透明度
                float mPercent = scrollY * 1.0f / scrollRange;
                rlTop.setAlpha(mPercent);
            }
        });

        //more点击
        moreAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes moreSites, the list behind moreAdapter, so the clicked row's
                // site and name go into the reused intent.
                lookbookIntent.putExtra("site", moreSites.get(position).getSite());
                lookbookIntent.putExtra("sitename", moreSites.get(position).getSite_name());
                startActivity(lookbookIntent);
            }
        });
    }

    @Override
    protected void initData() {
        loadHomeData();
    }

    //获取首页数据
    private void loadHomeData() {
        // The request is sent without parameters; postWithNetworkCheck calls back with the raw
        // response text and a success flag.
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.catalog.example/app/lookbook/");
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The refresh spinner is stopped and the loading dialog hidden before the
                    // result is checked, so both end on failure too.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        // Any parse or null-access failure below is caught and printed, which
                        // leaves the screen showing whatever it held before.
                        homeData = new Gson().fromJson(result, StyleHomeAllBean.class);
                        if ("0".equals(homeData.getCode())) {
                            // Only "VIP" and "TRIAL" users see the lookbook, top and more
                            // sections. Other types get all three hidden, but the lookbook list is
                            // still refilled further down.
                            if (!"VIP".equals(homeData.getInfo().getUser_type()) && !"TRIAL".equals(homeData.getInfo().getUser_type())) {
                                //普通还是过期用户
                                llLookbook.setVisibility(View.GONE);
                                llTopStyle.setVisibility(View.GONE);
                                llMore.setVisibility(View.GONE);
                            } else {
                                llLookbook.setVisibility(View.VISIBLE);
                                //处理top数据
                                if (homeData.getData().getTop() != null && homeData.getData().getTop().size() > 0) {
                                    llTopStyle.setVisibility(View.VISIBLE);
                                    // Raising the generation before the new chain starts makes
                                    // replies still due from an older chain fail their generation
                                    // check in loadSiteFilter.
                                    topRequestGen++;
                                    sites.clear();
                                    sites.addAll(homeData.getData().getTop());

                                    // Starts the chain at index sites.size() - pendingTopCount =
                                    // 0. The count is lowered right after the call, before any
                                    // reply can arrive, so the reply handler sees the count
                                    // already reduced.
                                    pendingTopCount = sites.size();//待请求的site；每返回一个site数据，进行减一操作
                                    if (sites != null && sites.size() > 0) {
                                        // topLists is emptied here but refilled one site per
                                        // filter reply, so the top section grows step by step.
                                        topLists.clear();
                                        if (pendingTopCount > 0) {
                                            loadSiteFilter(sites.size() - pendingTopCount);//top
                                            pendingTopCount--;
                                        }
                                    }
                                }
                                //处理more数据
                                if (homeData.getData().getOther_site() != null && homeData.getData().getOther_site().size() > 0) {
                                    llMore.setVisibility(View.VISIBLE);
                                    moreSites.clear();
                                    moreSites.addAll(homeData.getData().getOther_site());
                                    moreAdapter.notifyDataSetChanged();
                                } else {
                                    llMore.setVisibility(View.GONE);
                                }
                            }

                            //处理lookbook数据
                            if (homeData.getData().getLookbook() != null && homeData.getData().getLookbook().size() > 0) {
                                lookbookList.clear();
                                lookbookList.addAll(homeData.getData().getLookbook());
                                lookbookAdapter.notifyDataSetChanged();
                            }

                            //默认site
                            if (homeData.getData().getDefault_site() != null) {
                                defaultSite = homeData.getData().getDefault_site().getSite();
                                defaultSiteName = homeData.getData().getDefault_site().getSite_name();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取并处理filter的list数据
    private void loadSiteFilter(int position) {
        // The index and generation are copied into finals because the callback runs later, after
        // both fields may have changed.
        final int finalPosition = position;
        final int generation = topRequestGen;
        HashMap<String, String> params = new HashMap<>();
        // position must be within sites; the caller derives it from pendingTopCount, which keeps
        // it between 0 and sites.size() - 1.
        params.put("site", sites.get(position).getSite());
        // Asks the filter endpoint for the first page of the index listing for this site.
        params.put("is_index", "1");
        params.put("page", "1");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.catalog.example/app/filter/");
        bean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // A failed request, or one from an outdated generation, is ignored and does not
                // queue the next site, so a failure stops the chain and later sites are never
                // requested.
                if (isSuccess && generation == topRequestGen) {
                    try {
                        listData = new Gson().fromJson(result, StyleListAllBean.class);
                        if ("0".equals(listData.getCode())) {
                            // A fresh bean per reply matters because topLists keeps a reference to
                            // each one; reusing one object would make every row show the last
                            // site.
                            topListBean = new TopListHomeBean();
                            topListBean.setSite(sites.get(finalPosition).getSite());
                            topListBean.setSite_name(sites.get(finalPosition).getSite_name());
                            topListBean.setList(listData.getData().getList());
                            topLists.add(topListBean);

                            // Queues the next site before telling the adapter about the change.
                            // With 3 sites, the first reply requests index 3 - 2 = 1 and the
                            // second requests index 3 - 1 = 2.
                            if (pendingTopCount > 0) {
                                loadSiteFilter(sites.size() - pendingTopCount);
                                pendingTopCount--;
                            }

                            topListAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view, so the @BindView fields are null
        // until this returns and again after onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. This is why callbacks and the broadcast handler check scrollview
        // and swiperefresh for null before using them.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that initView registered, so broadcasts stop reaching this fragment
        // once it is destroyed.
        context.unregisterReceiver(receiverUtils);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style2;
    }

    @OnClick({R.id.rl_style_lookbook, R.id.rl_style_toplist})
    public void onViewClicked(View view) {
        // The two header rows open the lookbook list and the hot list, both for the current
        // default site.
        switch (view.getId()) {
            case R.id.rl_style_lookbook:
                openLookbook();
                break;
            case R.id.rl_style_toplist:
                openTopList();
                break;
        }
    }

    private void openLookbook() {
        lookbookIntent.putExtra("site", defaultSite);
        lookbookIntent.putExtra("sitename", defaultSiteName);
        startActivity(lookbookIntent);
    }

    private void openTopList() {
        topListIntent.putExtra("site", defaultSite);
        topListIntent.putExtra("sitename", defaultSiteName);
        startActivity(topListIntent);
    }

    /**
     * Maps each site code to a fixed icon; codes other than 1 to 5 leave the image view as it was.
     */
    private class MoreStyleAdapter extends BaseLoadMoreAdapter<SiteBean> {

        public MoreStyleAdapter(int item_layout_id, List<SiteBean> list) {
            super(item_layout_id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, SiteBean item) {
            ImageView iv = (ImageView) helper.getView(R.id.iv);
            TextView tv = (TextView) helper.getView(R.id.tv);
            // An empty name leaves the previous text in a recycled row.
            if (!TextUtils.isEmpty(item.getSite_name()))
                tv.setText(item.getSite_name());
            if ("1".equals(item.getSite())) {
                iv.setImageResource(R.mipmap.icon_more_style_fashion);
            } else if ("2".equals(item.getSite())) {
                iv.setImageResource(R.mipmap.icon_more_style_box);
            } else if ("3".equals(item.getSite())) {
                iv.setImageResource(R.mipmap.icon_more_style_shoe);
            } else if ("5".equals(item.getSite())) {
                iv.setImageResource(R.mipmap.icon_more_style_hometextile);
            } else if ("4".equals(item.getSite())) {
                iv.setImageResource(R.mipmap.icon_more_style_jewelry);
            }
        }
    }

    //lookbook数据
    private class MagazineHomeAdapter extends BaseLoadMoreAdapter<MagazineHomeBean> {

        public MagazineHomeAdapter(int item_layout_id, List<MagazineHomeBean> list) {
            super(item_layout_id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineHomeBean item) {
            RelativeLayout rl_more = (RelativeLayout) helper.getView(R.id.rl_more);
            TextView tv_category = (TextView) helper.getView(R.id.tv_category);
            RecyclerView rcy_child = (RecyclerView) helper.getView(R.id.rcy_child);
            if (!TextUtils.isEmpty(item.getSite_name()))
                tv_category.setText(item.getSite_name());

            // A fresh three-column grid and child adapter are built on every bind, so the child
            // list always shows this row's items.
            GridLayoutManager manager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(GridLayoutManager.VERTICAL);
            rcy_child.setLayoutManager(manager);
            // The styleChildAdapter field is overwritten on each bind, so afterward it points to
            // the adapter of the row bound last.
            styleChildAdapter = new MagazineItemAdapter(R.layout.item_style_child_layout, item.getList());
            rcy_child.setAdapter(styleChildAdapter);
            styleChildAdapter.notifyDataSetChanged();

            //item点击
            styleChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position comes from the child grid, so it indexes this row's list, and
                    // the entry's pop_id opens the detail.
                    AppUtils.openLookBookDetail(context, item.getList().get(position).getPop_id());
                }
            });

            //分类点击
            rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the lookbook list filtered to this row's site instead of the default
                    // site.
                    lookbookIntent.putExtra("site", item.getSite());
                    lookbookIntent.putExtra("sitename", item.getSite_name());
                    startActivity(lookbookIntent);
                }
            });
        }
    }

    /**
     * Shared cell for lookbook covers; it takes its size from the itemWidth and itemHeight
     * computed in initView.
     */
    class MagazineItemAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public MagazineItemAdapter(int item_layout_id, List<MagazineItemBean> list) {
            super(item_layout_id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            TextView tv = (TextView) helper.getView(R.id.tv_title);

            if (!TextUtils.isEmpty(item.getTitle())) {
                tv.setText(item.getTitle());
            }

            // The cast requires the cover's parent in item_style_child_layout to be a
            // RelativeLayout; the size is set on each bind.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            param.width = itemWidth;
            param.height = itemHeight;
            iv.setLayoutParams(param);
            if (!TextUtils.isEmpty(item.getCover())) {
                // Loads the cover as a bitmap and shows the vertical placeholder while it loads;
                // an empty cover URL shows the placeholder alone.
                Glide.with(context)
                        .load(item.getCover())
                        .asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(iv);
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    //toplist数据
    private class TopListAdapter extends BaseLoadMoreAdapter<TopListHomeBean> {

        public TopListAdapter(int item_layout_id, List<TopListHomeBean> list) {
            super(item_layout_id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TopListHomeBean item) {
            RelativeLayout rl_more = (RelativeLayout) helper.getView(R.id.rl_more);
            TextView tv_category = (TextView) helper.getView(R.id.tv_category);
            RecyclerView rcy_child = (RecyclerView) helper.getView(R.id.rcy_child);
            if (!TextUtils.isEmpty(item.getSite_name()))
                tv_category.setText(item.getSite_name());

            GridLayoutManager manager = new GridLayoutManager(context, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            manager.setOrientation(GridLayoutManager.VERTICAL);
            rcy_child.setLayoutManager(manager);
            // As in the lookbook rows, the child adapter and its field are replaced on every bind.
            topListChildAdapter = new TopListChildAdapter(R.layout.item_toplist_child_layout, item.getList());
            rcy_child.setAdapter(topListChildAdapter);
            topListChildAdapter.notifyDataSetChanged();

            //item点击
            topListChildAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the hot list for this row's site together with the clicked entry's
                    // filter_id.
                    AppUtils.openStyleHotList(context, item.getSite(), item.getList().get(position).getFilter_id());
                }
            });

            //分类点击
            rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reused Intent gets this row's site and site name.
                    topListIntent.putExtra("site", item.getSite());
                    topListIntent.putExtra("sitename", item.getSite_name());
                    startActivity(topListIntent);
                }
            });
        }
    }

    /**
     * Cell for a top-list entry: title, time-range label and a cover sized like the lookbook
     * covers.
     */
    class TopListChildAdapter extends BaseLoadMoreAdapter<StyleListItemBean> {

        public TopListChildAdapter(int item_layout_id, List<StyleListItemBean> list) {
            super(item_layout_id, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, StyleListItemBean item) {
            RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            TextView tv = (TextView) helper.getView(R.id.tv_title);
            TextView tv_date = (TextView) helper.getView(R.id.tv_date);
            if (!TextUtils.isEmpty(item.getTitle()))
                tv.setText(item.getTitle());
            // As with the title, an empty time-range name leaves the earlier label in a recycled
            // cell.
            if (!TextUtils.isEmpty(item.getTime_range_name()))
                tv_date.setText(item.getTime_range_name());

            // Same fixed size and RelativeLayout parent requirement as the lookbook cells, so
            // covers in both sections line up.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            param.width = itemWidth;
            param.height = itemHeight;
            iv.setLayoutParams(param);
            if (!TextUtils.isEmpty(item.getCover())) {
                String url = item.getCover();
                Glide.with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(iv);
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }
}
