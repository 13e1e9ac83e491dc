/*
 * Shows a recommendation feed: a three-column grid of style items fetched page by page from a
 * server endpoint, optionally topped by a header with a featured item and a grid of interest
 * labels. The first visible pass calls loadRmdList, which posts column, gender and page. Its
 * callback fills rmdList and picks featuredBean, then uses the response code and stored login data
 * to set loginState. loginState decides whether load-more stays on and which tip shows at the
 * bottom. A receiver registered in onCreateView and removed in onDestroyView handles nested
 * scrolling, label refresh, re-login and a page-1 reload through reloadRmdList.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.style.StyleInterestLabelActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLazyFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportDetailLikeAllBean;
import com.torleza.trend.bean.ReportDetailLikeBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.category.AppState;
import com.torleza.trend.bean2.TrendInfo;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

// 发现推荐界面
public class BaseFindRmdFragment extends BaseLazyFragment {

    RecyclerView recyclerView;
    ReportDetailAdapter rmdAdapter;
    /**
     * rmdList is handed to rmdAdapter, and item clicks index into it by adapter position, so it
     * must stay in step with what the grid shows.
     */
    private List<ReportDetailLikeBean> rmdList = new ArrayList<>();
    /**
     * One-based page counter: load-more increments it before requesting, a broadcast naming this
     * column resets it to 1, and showNoData only acts while it is 1.
     */
    private int pageNum = 1;

    /**
     * Sent as the "column" request parameter unless it equals "no id". It is also matched against
     * broadcast content to trigger a reload.
     */
    String column = "";

    private View rootView, footerView;
    private TextView bottomTip;//最底部显示 去登录 或者 开通VIP 或者 什么都不显示
    private boolean footerShown = false;

    public boolean needsRefresh = false;
    public boolean viewCreated = false;  // 是否ui已创建
    public boolean dataLoaded = false;

    /**
     * Static, so every instance of this fragment shares one label list; each refill clears it and
     * copies MyApplication.interestLabelList into it.
     */
    public static List<FilterCategoryDetailBean> interestLabels = new ArrayList<>();


    private RelativeLayout contentLayout;
    private ReceiverUtils receiverUtils = new ReceiverUtils();

    private RelativeLayout interestLabelLayout;
    RelativeLayout noDataLayout;
    private LinearLayout interestLayout, dataLayout;
    private RecyclerView choiceRecyclerView;//标签选择

    private TextView titleText;// 标题
    private RoundedImageView headerImage;//头图
    private ReportDetailLikeBean featuredBean;
    private ImageView noDataRefresh; // 无数据的刷新
    /**
     * Read from preferences by initData, lazyLoad and applyLoginState; an empty userId is treated
     * as logged out throughout.
     */
    private String userId = "", genderSelect = "", userType = "";
    private boolean hasHeader = false; // 是否有头部
    private int siteType = 0;
    private int recyclerWidth = 0;
    /**
     * Both heights stay 0 until the posted measure runnables run after layout;
     * FilterCategoryAdapter uses them to size each label cell.
     */
    private int labelLayoutHeight; // 标签布局的高度
    private int interestLayoutHeight; // 兴趣布局的高度
    /**
     * Stays -1 until lazyLoad or applyLoginState runs; -1 falls into the default branch of the
     * scroll listener, which hides the bottom tip.
     */
    private int loginState = -1;
    private final int STATE_LOGGED_OUT = 0; //未登录
    private final int STATE_LOGGED_IN = 1;// 已登录（非VIP）
    private final int STATE_VIP = 2;// 是vip
    /**
     * Saved and restored with the instance state; after each loadRmdList response they are joined
     * into the title of the posted TrendInfo.
     */
    private String site, siteSex;

    @SuppressLint("ValidFragment")
    public BaseFindRmdFragment(String column, boolean hasHeader, int siteType, String site, String siteSex) {
        this.column = column;
        this.hasHeader = hasHeader;
        this.siteType = siteType;
        this.site = site;
        this.siteSex = siteSex.equals("") ? "0" : siteSex;
        Log.d("发现页", "site=" + site + "siteSex=" + siteSex);
    }


    /**
     * For the system's re-creation of the page: onCreate restores what the other constructor set.
     */
    public BaseFindRmdFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is only present on re-creation. Each current field value is the default, so a
        // missing key leaves that field as it was.
        if (savedInstanceState != null) {
            column = savedInstanceState.getString("column", column);
            hasHeader = savedInstanceState.getBoolean("hasHeader", hasHeader);
            siteType = savedInstanceState.getInt("siteType", siteType);
            site = savedInstanceState.getString("site", site);
            siteSex = savedInstanceState.getString("siteSex", siteSex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or a re-created page loses its column,
        // header flag and site values.
        outState.putString("column", column);
        outState.putBoolean("hasHeader", hasHeader);
        outState.putInt("siteType", siteType);
        outState.putString("site", site);
        outState.putString("siteSex", siteSex);
    }

    /**
     * The view is inflated directly in onCreateView below, not from this id.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // BaseLazyFragment passes true only on the first visible pass, so a later show of the
        // fragment requests nothing.
        if (visible) {
            // Requests with the current pageNum, which is 1 unless load-more has already advanced
            // it.
            loadRmdList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_find_rmd, container, false);
        // Builds the outer grid and the header, attaches listeners, and registers the broadcast
        // receiver, which onDestroyView unregisters.
        viewCreated = true;

        bottomTip = (TextView) rootView.findViewById(R.id.tv_bottom_tip);
        footerView = View.inflate(getActivity(), R.layout.layout_footer_bottom, null);

        //布局管理器 3列
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcy_rmd);
        recyclerView.setLayoutManager(layoutManager);

        rmdAdapter = new ReportDetailAdapter(R.layout.item_style_list_layoutfuzhuang, rmdList);

        // The width is only known after layout, so it is read in a posted runnable; recyclerWidth
        // is 0 until that runs.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerWidth = recyclerView.getWidth();
            }
        });

        // The header is always inflated and its views are used by the load callbacks, but it is
        // attached to the list only when hasHeader is true.
        View headerView = View.inflate(getActivity(), R.layout.layout_interest_label, null);
        headerImage = (RoundedImageView) headerView.findViewById(R.id.header_iv);
        dataLayout = (LinearLayout) headerView.findViewById(R.id.ll_data);
        titleText = (TextView) headerView.findViewById(R.id.tv_title);
        choiceRecyclerView = (RecyclerView) headerView.findViewById(R.id.rcy_choice);
        noDataLayout = (RelativeLayout) headerView.findViewById(R.id.rl_no_data);
        noDataRefresh = (ImageView) headerView.findViewById(R.id.iv_nodata_refresh);
        interestLabelLayout = (RelativeLayout) headerView.findViewById(R.id.rl_interest_label);
        interestLayout = (LinearLayout) headerView.findViewById(R.id.ll_interest);

        interestLabelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Logged-in users open the label picker; everyone else is sent to the login screen
                // first.
                if (AppUtils.isLoggedIn()) {
                    startActivity(new Intent(context, StyleInterestLabelActivity.class));
                } else {
                    AppUtils.openLoginActivity(context);
                }
            }
        });

        //测量控件
        measureLabelRunnable = new Runnable() {
            @Override
            public void run() {
                labelLayoutHeight = interestLabelLayout.getHeight();
            }
        };

        measureInterestRunnable = new Runnable() {
            @Override
            public void run() {
                interestLayoutHeight = interestLayout.getHeight();
            }
        };

        // Posting defers getHeight until after the first layout pass; reading it directly here
        // would give 0.
        interestLabelLayout.post(measureLabelRunnable);
        interestLayout.post(measureInterestRunnable);

        headerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // featuredBean is set only once a response with data arrives; until then the
                // placeholder opens nothing.
                if (featuredBean != null) {
                    AppUtils.openStylePictureWithScene(context, featuredBean.getPop_id(), featuredBean.getScene_type(), featuredBean.getRequest_id(), "1");
                }
            }
        });

        int width = AppUtils.getScreenWidth(getActivity()) / 3;
        int allWidth  =AppUtils.dpToPx(getActivity(),20)+width;

        // Fixes the featured cover at 109 by 145 dp; the 145 dp height matches the item images set
        // in ReportDetailAdapter.convert.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerImage.getLayoutParams();
        params.width = AppUtils.dpToPx(getActivity(), 109);
        params.height = AppUtils.dpToPx(getActivity(), 145);
        headerImage.setLayoutParams(params);

        // Vertical scrolling is turned off so the label grid lays out all its rows inside the
        // header and leaves scrolling to the outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        choiceRecyclerView.setLayoutManager(gridLayoutManager);
        interestLabelAdapter = new FilterCategoryAdapter(R.layout.item_interest_label_choice_layout_2, interestLabels);
        choiceRecyclerView.setAdapter(interestLabelAdapter);

        // The same hasHeader flag decides whether loadRmdList and reloadRmdList drop the first
        // item of page 1, since it is shown in the header.
        if (hasHeader) {
            rmdAdapter.setHeaderView(headerView);
        }

        rmdAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incrementing before loading makes loadRmdList append the next page instead of
                // replacing page 1.
                pageNum += 1;
                loadRmdList();
            }
        });

        recyclerView.setAdapter(rmdAdapter);
        // Starts with nested scrolling off; the "show" and "hide" broadcasts switch it on and off.
        recyclerView.setNestedScrollingEnabled(false);

        //接收广播
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {

            @Override
            public void onAction(Context arg0, Intent intent) {
                // Broadcasts without extras are ignored; the "content" extra selects exactly one
                // branch below.
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");

                    if ("show".equals(content)) {
                        recyclerView.setNestedScrollingEnabled(true);

                    } else if ("hide".equals(content)) {
                        // On "hide", contentLayout's ancestors may intercept touches again, and
                        // nested scrolling is turned off.
                        contentLayout.requestDisallowInterceptTouchEvent(false);
                        recyclerView.setNestedScrollingEnabled(false);

                    } else if ("refresh_interest_label".equals(content)) {
                        // Refills the shared label list from MyApplication.interestLabelList and
                        // redraws the label grid.
                        interestLabels.clear();
                        interestLabels.addAll(MyApplication.interestLabelList);
                        interestLabelAdapter.notifyDataSetChanged();
                    }

                    // 执行刷新操作
                    else if (column.equals(content)) {
                        // The column match is tested only after the fixed keywords, so content
                        // equal to one of those keywords never reaches it. A reload runs only when
                        // a user id is known.
                        recyclerView.scrollToPosition(0);
                        pageNum = 1;
                        if (!userId.equals(""))
                            reloadRmdList();
                    } else if ("login_success".equals(content)) {
                        //登录成功后更新登录状态
                        lazyLoad();
                    } else if ("quit_login".equals(content)) {
                        //退出登录不做处理
                    }
                }
            }
        });

        // Each view creation registers one receiver, matched by the unregister call in
        // onDestroyView.
        BroadcastHelper.registerReceiver(getActivity(), receiverUtils);
        return rootView;
    }

    /**
     * Assigned and posted in onCreateView; they fill labelLayoutHeight and interestLayoutHeight.
     */
    Runnable measureLabelRunnable;
    Runnable measureInterestRunnable;

    /**
     * 读取用户信息,更新登录状态和底部提示文字
     */
    private void lazyLoad() {
        userId = MyApplication.preferenceHelper.getString("userId");
        genderSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");

        // Empty userId means logged out; otherwise a userType of "VIP" means VIP, and any other
        // value means logged in without VIP. REFRESH_FOOTER_FINISH is assigned through the class,
        // so the text applies to every ClassicsFooter in the process.
        if (userId.equals("")) {//未登录
            loginState = STATE_LOGGED_OUT;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (userType.equals("VIP")) {//已登录VIP
            loginState = STATE_VIP;
           ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        } else {//登录的非VIP
            loginState = STATE_LOGGED_IN;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }
    }

    @Override
    protected void initListener() {


        interestLabelAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A label with no name sends an empty keyword to the search page.
                sendSearchBroadcast(interestLabels.get(position).getName() != null ? interestLabels.get(position).getName() : "");
            }
        });


        rmdAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is used as an index into rmdList, and that item's pop id,
                // scene type and request id open the picture page.
                AppUtils.openStylePictureWithScene(context, rmdList.get(position).getPop_id(), rmdList.get(position).getScene_type(), rmdList.get(position).getRequest_id(), "1");
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 停止滚动且已到底部时,按登录状态显示底部提示
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false only when the list cannot move further down,
                    // that is, at the bottom.
                    if (!recyclerView.canScrollVertically(1)) {
                        // Logged-out users see the login prompt and logged-in users without VIP
                        // see the upgrade prompt. VIP and the initial -1 state hide the tip.
                        switch (loginState) {
                            case STATE_LOGGED_OUT:
                                bottomTip.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(bottomTip, View.VISIBLE);
                                bottomTip.setText(R.string.to_login);
                                break;
                            case STATE_LOGGED_IN:
                                bottomTip.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(bottomTip, View.VISIBLE);
                                bottomTip.setText(R.string.update_vip);
                                break;
                            case STATE_VIP:
                                bottomTip.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(bottomTip, View.GONE);
                                break;
                            default:
                                bottomTip.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(bottomTip, View.GONE);
                                break;
                        }
                    }
                }
            }

            // 滑动时
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward movement hides the tip until the list next stops at the bottom.
                if (dy < 0) {
                    bottomTip.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(bottomTip, View.GONE);
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                    if (dy < 0) {
                        Log.d("8877", "" + dy);
                        // Fires "rcy_top" only when item 0 is the first visible one and a single
                        // upward step is over 100 px. For example, dy = -150 sends it and dy = -60
                        // does not.
                        if (firstVisibleItemPosition == 0) { //处于滑到第一个
                            if (Math.abs(dy) > 100) {
                                BroadcastHelper.sendAction(context, "rcy_top");
                                Log.d("9989", "发送了广播rcy_top");
                            }
                        }
                    } else {
                        int dpValue = AppUtils.dpToPx(context, 30);
                    }
                }
            }
        });
    }

    // 跳转到搜索页
    private void sendSearchBroadcast(String keyWord) {
        // Sends action "page_change" with isSearch true. siteItem and searchType both carry
        // AppState.label, and site comes from MyApplication.selectedSiteType.
        Intent intent = new Intent();
        intent.setAction("page_change");
        intent.putExtra("isSearch", true);
        intent.putExtra("site", MyApplication.selectedSiteType);
        intent.putExtra("siteItem", AppState.label);
        intent.putExtra("searchType", AppState.label);
        intent.putExtra("keyWord", keyWord);
        BroadCastReciverUtil.sendIntentBroadcast(context, intent);
    }

    private FilterCategoryAdapter interestLabelAdapter;

    /**
     * Fills the header's label grid from the shared interestLabels list.
     */
    private class FilterCategoryAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterCategoryAdapter(int layoutResId, List<FilterCategoryDetailBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean bean) {
            TextView nameText = holder.getView(R.id.tv_label_name);
            RoundedImageView backImage = holder.getView(R.id.iv_unchecked_bg);

            if (bean != null) {
                nameText.setText(bean.getName());
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backImage.getLayoutParams();
            // Splits the space under the label title into four rows. For example, interest layout
            // 500 px, label layout 100 px and 12 dp = 36 px at density 3 give (500 - 100 - 36) / 4
            // = 91 px. It gives a usable height only after both measure runnables have run.
            params.height = (interestLayoutHeight - labelLayoutHeight - AppUtils.dpToPx(mContext, 12)) / 4;
            backImage.setLayoutParams(params);
        }
    }

    /**
     * 显示提醒或者隐藏提醒
     *
     * @param isVip 是否开通VIP
     */
    private void applyLoginState(boolean isVip) {
        userId = MyApplication.preferenceHelper.getString("userId");
        genderSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
        // Checks run in order, so an empty userId means logged out even when isVip is true.
        // loadRmdList passes true whenever a page has data, so a logged-in user becomes STATE_VIP
        // there. Code "3006" passes false and sets STATE_LOGGED_IN.
        if (userId.equals("")) {//未登录
            loginState = STATE_LOGGED_OUT;
            // Without VIP, load-more is switched off and the current load is marked as finished
            // without more data.
            rmdAdapter.setLoadMoreEnabled(false);
            rmdAdapter.loadMoreComplete(false);
        } else if (!isVip) {//登录的非VIP
            loginState = STATE_LOGGED_IN;
            rmdAdapter.setLoadMoreEnabled(false);
            rmdAdapter.loadMoreComplete(false);
        } else if (isVip || userType.equals("VIP")) {//已登录VIP
            loginState = STATE_VIP;
            rmdAdapter.enableLoadMore(10, true);
        }
    }


    @Override
    protected void initData() {
        userId = MyApplication.preferenceHelper.getString("userId");
        genderSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
    }


    private void loadRmdList() {
        // Page 1 clears old items here only when footerShown is true and the list is not empty;
        // otherwise the response callback replaces them.
        if (pageNum == 1) {
            if (footerShown) {
                if (rmdList.size() > 0) {
                    footerShown = false;
                    recyclerView.removeView(footerView);
                    rmdList.clear();
                    rmdAdapter.setItems(rmdList);
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        // The site parameter is always "1", whatever value the site field holds.
        map.put("site", "1");
        if (!"no id".equals(column))
            map.put("column", column);
        // genderSelect is whatever initData or lazyLoad last read, not a fresh preference read.
        map.put("gender", genderSelect);
        map.put("page", pageNum + "");

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequetboby(map);
        httpRequestBean.setUrl("https://api.styleapp.example/app/home/get_like_datagrand_data/");

        new HttpRequester().post(httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // Set on every response, including failures, as are the label refill and the
                // TrendInfo post below.
                MyApplication.likeDataLoaded = true;
                hideLoadingDialog();

                interestLabels.clear();
                // Labels are refilled before parsing, so the label grid updates even when the item
                // request failed.
                if (MyApplication.interestLabelList != null) {
                    interestLabels.addAll(MyApplication.interestLabelList);
                }
                interestLabelAdapter.notifyDataSetChanged();


                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        // The code is read as a string. "0" continues to the item data, "3006"
                        // only updates the login state, and any other code changes nothing but
                        // still posts TrendInfo.
                        String code = jsonObject.getString("code");
                        if (code.equals("0")) {
                            ReportDetailLikeAllBean bean = new Gson().fromJson(result, ReportDetailLikeAllBean.class);
                            if ("0".equals(bean.getCode())) {
                                // Empty or missing data goes to showNoData, which changes the
                                // screen only on page 1.
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    // The login state must be set before loadMoreComplete below,
                                    // which depends on loginState.
                                    applyLoginState(true);
                                    noDataLayout.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(noDataLayout, View.GONE);
                                    headerImage.setVisibility(View.VISIBLE);
                                    // Page 1 replaces the list and gives its first item to the
                                    // header, if the page shows one; later pages append all of
                                    // theirs.
                                    if (1 == pageNum) {
                                        rmdList.clear();

                                        //取第一个作为头图,移除集合其余的显示在下面
                                        featuredBean = bean.getData().get(0);
                                        // For example, page 1 with 10 items: featuredBean is item
                                        // 0 either way. The grid gets the other 9 with a header,
                                        // or all 10 without one.
                                        if (hasHeader) {
                                            bean.getData().remove(0);
                                        }
                                    }

                                    rmdList.addAll(bean.getData());

                                    // Only VIP users keep load-more open for the next page;
                                    // everyone else is told no more data follows.
                                    if (loginState == STATE_VIP) {
                                        rmdAdapter.loadMoreComplete(true);
                                    } else {
                                        rmdAdapter.loadMoreComplete(false);
                                    }
                                    initData();
                                    // On later pages featuredBean is still the page-1 item, so the
                                    // same title and cover are set again.
                                    titleText.setText(featuredBean.getTitle());
                                    if (!TextUtils.isEmpty(featuredBean.getCover())) {
                                        // The cover is loaded as a bitmap into a custom target and
                                        // applied only when a non-null bitmap arrives.
                                        Glide.with(getActivity()).load(featuredBean.getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource,
                                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                                showBitmap(resource, glideAnimation);
                                            }

                                            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                                if (bitmap != null) {
                                                    headerImage.setImageBitmap(bitmap);
                                                }
                                            }
                                        });
                                    } else {
                                        // Items without a cover show the vertical placeholder
                                        // instead.
                                        headerImage.setImageResource(R.mipmap.icon_place_vertical);
                                    }
                                } else {
                                    showNoData();
                                }
                            }
                        } else if (code.equals("3006")) {
                            applyLoginState(false);
                        }
                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

                // The title is site followed by siteSex, for example site "2" and siteSex "0" give
                // "20".
                TrendInfo trendInfo = new TrendInfo();
                trendInfo.setTitle(site + siteSex);
                trendInfo.setSummary("猜你喜欢");
                EventBus.getDefault().post(trendInfo);
            }
        });
    }


    /**
     * Reloads page 1 after a column broadcast. Unlike loadRmdList, it reads gender straight from
     * preferences and does not set the login state or refill labels, and it posts an empty
     * TrendInfo.
     */
    private void reloadRmdList() {
        if (pageNum == 1) {
            if (footerShown) {
                if (rmdList.size() > 0) {
                    footerShown = false;
                    recyclerView.removeView(footerView);
                    rmdList.clear();
                    rmdAdapter.setItems(rmdList);
                }
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("site", "1");
        if (!"no id".equals(column))
            map.put("column", column);
        map.put("gender", MyApplication.preferenceHelper.getString("sexSelect"));
        // The only caller runs this when userId is non-empty, so in practice the page parameter
        // sent is the empty string.
        if (!userId.equals("")) {//已登录时不传页码
            map.put("page", "");
        } else {
            map.put("page", "1");
        }
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequetboby(map);
        httpRequestBean.setUrl("https://api.styleapp.example/app/home/get_like_datagrand_data/");
        new HttpRequester().post(httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                hideLoadingDialog();
                MyApplication.likeDataLoaded = true;
                try {
                    if (isSuccess) {
                        // The response is parsed straight into the bean without a separate
                        // JSONObject code check, so "3006" and other codes fall through and leave
                        // the list as it was.
                        ReportDetailLikeAllBean bean = new Gson().fromJson(result, ReportDetailLikeAllBean.class);
                        if ("0".equals(bean.getCode())) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(noDataLayout, View.GONE);
                                headerImage.setVisibility(View.VISIBLE);

                                //取第一个作为头图,移除集合其余的显示在下面
                                featuredBean = bean.getData().get(0);
                                if (hasHeader) {
                                    bean.getData().remove(0);
                                }

                                // Replaces the whole list and notifies the adapter directly, with
                                // no load-more state change.
                                rmdList.clear();
                                rmdList.addAll(bean.getData());
                                rmdAdapter.notifyDataSetChanged();
                                initData();
                                titleText.setText(featuredBean.getTitle());
                                if (!TextUtils.isEmpty(featuredBean.getCover())) {
                                    Glide.with(getActivity()).load(featuredBean.getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource,
                                                                    GlideAnimation<? super Bitmap> glideAnimation) {
                                            showBitmap(resource, glideAnimation);
                                        }

                                        public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                            if (bitmap != null) {
                                                headerImage.setImageBitmap(bitmap);
                                            }
                                        }
                                    });
                                } else {
                                    headerImage.setImageResource(R.mipmap.icon_place_vertical);
                                }
                            } else {
                                showNoData();
                            }
                        }
                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
               EventBus.getDefault().post(new TrendInfo());
            }
        });
    }

    private void showNoData() {
        // Empty or failed later pages leave the current grid as it is; only page 1 switches to the
        // no-data view and hides the featured cover.
        if (pageNum == 1) {
            bottomTip.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(bottomTip, View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noDataLayout, View.VISIBLE);
            headerImage.setVisibility(View.INVISIBLE);
            // The listener is set again on each call; a tap hides the no-data view and requests
            // page 1 again, since pageNum is still 1 here.
            noDataRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    noDataLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noDataLayout, View.GONE);
                    loadRmdList();
                }
            });
        }
    }

    /**
     * Binds each recommended item into a fixed-size grid cell with its title and cover.
     */
    class ReportDetailAdapter extends BaseLoadMoreAdapter<ReportDetailLikeBean> {

        public ReportDetailAdapter(int layoutResId, List<ReportDetailLikeBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, ReportDetailLikeBean bean) {

            RoundedImageView imageView = holder.getView(R.id.iv);
            TextView textView = holder.getView(R.id.tv_title);
            RelativeLayout relativeLayout = holder.getView(R.id.rv);
            textView.setText(bean.getTitle());
            ViewGroup.LayoutParams param2 = relativeLayout.getLayoutParams();
            // Three cells share the screen width minus 48 dp. For example, 1080 px at density 3:
            // (1080 - 144) / 3 = 312 px per cell.
            param2.width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 48)) / 3;
            ViewGroup.LayoutParams param = imageView.getLayoutParams();
            param.height = AppUtils.dpToPx(getActivity(), 145);
            if (!TextUtils.isEmpty(bean.getCover())) {
                Glide.with(getActivity()).load(bean.getCover()).asBitmap().into(imageView);
            } else {
                // Clearing the view stops a pending Glide load from an earlier binding, so a late
                // image cannot replace the placeholder on a recycled cell.
                Glide.clear(imageView);
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        interestLabelLayout.removeCallbacks(null);
        interestLayout.removeCallbacks(null);

        recyclerView.removeCallbacks(null);
        // Matches the registration in onCreateView, so the receiver stops calling into views that
        // are being destroyed.
        BroadcastHelper.unregisterReceiver(getActivity(), receiverUtils);
    }
}
