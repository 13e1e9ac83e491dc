/*
 * Shows a paged list of report cards for one site, narrowed by a row of selected filter tags, and
 * lets the user open a report or toggle whether it is collected. The filter selections live in
 * per-site lists on MyApplication. lazyLoad binds the tag row to the right list, and
 * collectFilterIds turns the selections into comma-terminated id buffers and then starts a
 * refresh. The refresh and load-more listeners set pageNo and call loadReports, which posts the
 * filters and either renders the reply or shows an empty or network hint through showNoData.
 * Broadcasts for filter confirmation, login, logout, brand double-click and search page changes
 * re-run the filter step or a refresh, and onDestroyView unregisters the receivers.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLazyFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryBean;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.bean.ReportListAllBean;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 流行报告 Fragment
 */
@SuppressLint("ValidFragment")
public class PopAnalysisFragment extends BaseLazyFragment {


    /**
     * Vertical list of report cards; initView gives it a LinearLayoutManager and a ReportAdapter
     * over reports.
     */
    @BindView(R.id.rcv_analysis)
    RecyclerView mRcvAnalysis;
    /**
     * Horizontal row of the currently selected filter tags, filled by showFilterRecycler.
     */
    @BindView(R.id.rcv_filter_2)
    RecyclerView mRcvFilter2;
    /**
     * Drives both pull-to-refresh, which resets pageNo to 1, and load-more, which adds one to
     * pageNo; the rest of the class starts a reload by calling autoRefresh on it.
     */
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    /**
     * Empty-state panel; showNoData shows it only when the failing request was for page 1, and a
     * non-empty reply hides it again.
     */
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.tv_no_data_hint)
    TextView mTvNoDataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    // 站点
    private String siteType = "";
    // 来源类型，用于性别为空时的默认值
    private String sourceType = "";

    /**
     * 流行报告适配器
     */
    private ReportAdapter reportAdapter;
    /**
     * 报告列表
     **/
    private List<ReportBean> reports = new ArrayList<>();
    /**
     * 过滤标签适配器
     */
    private FilterTagAdapter filterAdapter;
    // 过滤项目
    private List<FilterCategoryDetailBean> filterItems = new ArrayList<>();
    // 筛选更新的接收器
    private ReceiverUtils filterReceiver = new ReceiverUtils();
    // 0:未登录 1:非VIP 2:VIP
    private int loginState = -1;

    private final int MODE_NORMAL = 0;
    private final int MODE_SECOND = 1;
    private final int MODE_THIRD = 2;

    /**
     * Filled from stored preferences by updateLoginState on each successful or VIP-refused reply.
     */
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";
    /**
     * One buffer per filter key, null until resetFilterBuffers runs. collectFilterIds appends each
     * id followed by a comma, for example "12,15,", and loadReports cuts the text at the last
     * comma; loadReports reads only column, gender, season and item.
     */
    private StringBuffer siteIds;
    private StringBuffer itemIds;
    private StringBuffer columnIds;
    private StringBuffer styleIds;
    private StringBuffer seasonIds;
    private StringBuffer regionIds;
    private StringBuffer genderIds;
    private StringBuffer materialIds;
    private StringBuffer categoryIds;
    private StringBuffer brandIds;
    /**
     * Keeps "1" unless initView finds a stored siteIdLocal.
     */
    private String siteIdLocal = "1";
    private String sexLocal = "";
    /**
     * Listens for the "page_change" action; initListener registers it and onDestroyView
     * unregisters it.
     */
    private BroadCastReciverUtil pageChangeReceiver = new BroadCastReciverUtil();

    /**
     * siteType picks the filter lists, the request site and the key. sourceType is only used for
     * the gender default. An instance the system recreates with the no-argument constructor gets
     * both back in onCreate.
     */
    @SuppressLint("ValidFragment")
    public PopAnalysisFragment(String siteType, String sourceType) {
        this.siteType = siteType;
        this.sourceType = sourceType;
    }

    /**
     * If there is no saved state, both fields stay "". In that case lazyLoad shows no tag row, the
     * request sends an empty site, and gender falls back to "".
     */
    public PopAnalysisFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The current field values are the fallback, so a bundle without these keys keeps what
            // the constructor set.
            siteType = savedInstanceState.getString("siteType", siteType);
            sourceType = savedInstanceState.getString("sourceType", sourceType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads back.
        outState.putString("siteType", siteType);
        outState.putString("sourceType", sourceType);
    }

    /**
     * Every time the page becomes visible it reloads from page 1, because autoRefresh runs the
     * refresh listener.
     */
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            swiperefresh.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pop_analysis;
    }

    @Override
    protected void initView() {
        /*站点*/
        if (PreferenceUtil.getInstance(context).getString("siteIdLocal") != null) {
            // Read only when a stored siteIdLocal exists; the stored sex choice is read only when
            // that site is "1", so otherwise sexLocal stays "".
            siteIdLocal = PreferenceUtil.getInstance(context).getString("siteIdLocal");
            //站点为1时才读取性别
            if ((PreferenceUtil.getInstance(context).getString("sexSelect") != null) && (siteIdLocal.equals("1"))) {
                sexLocal = PreferenceUtil.getInstance(context).getString("sexSelect");

            }
        }
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
        mRcvAnalysis.setLayoutManager(new LinearLayoutManager(getActivity()));
        reportAdapter = new ReportAdapter(R.layout.item_trend_layout, reports);
        mRcvAnalysis.setAdapter(reportAdapter);
        // Load-more advances pageNo before requesting. The failure paths in loadReports and
        // showNoData step it back, so the next attempt asks for the same page again.
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                loadReports();
            }
        });
        // The position indexes reports directly, the list the adapter was constructed with.
        reportAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.openReportDetail(getActivity(), reports.get(position).getPop_id());
            }
        });
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        // pageNo goes back to 1 before loading so the success path clears reports instead of
        // appending to it. The scroll to the top happens at once, before the reply arrives.
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadReports();
                mRcvAnalysis.scrollToPosition(0);
            }
        });
        // showFilterRecycler replaces this with a fresh horizontal manager each time the tag row
        // is shown.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvFilter2.setLayoutManager(manager);

    }


    @Override
    protected void initListener() {

        // 注册广播监听事件
        BroadcastHelper.registerReceiver(context, filterReceiver);
        // Reacts to the "content" extra. "filter_confirm" rebuilds the filter ids, which already
        // starts a refresh. Login and logout do the same and then call autoRefresh again, and
        // "brand_double_click" only refreshes. Other values, and intents with no extras, are
        // ignored.
        filterReceiver.setActionListener((content, intent) -> {
            if (intent.getExtras() != null) {
                String content1 = intent.getExtras().getString("content");
                // 筛选确认
                if ("filter_confirm".equals(content1)) {
                    lazyLoad();
                } else if ("login_success".equals(content1)) {
                    lazyLoad();
                    swiperefresh.autoRefresh();
                } else if ("quit_login".equals(content1)) {
                    lazyLoad();
                    swiperefresh.autoRefresh();
                } else if ("brand_double_click".equals(content1)) {
                    swiperefresh.autoRefresh();
                }
            }

        });
        // Every page_change broadcast is passed to handleSearchIntent.
        BroadCastReciverUtil.registerActionReceiver(getActivity(), pageChangeReceiver, "page_change");
        pageChangeReceiver.setPageChangeListener(intent ->
                handleSearchIntent(intent)
                );


    }

    private void handleSearchIntent(Intent intent) {
        // A missing extra counts as false, so only page changes flagged as a search reload the
        // list.
        if (intent.getBooleanExtra("isSearch", false)) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Picks this site's shared selected-filter list from MyApplication. Any siteType outside "1"
     * to "5" leaves the filter row untouched and only creates empty buffers.
     */
    private void lazyLoad() {
        // Each case must assign filterAdapter before calling showFilterRecycler, which installs
        // that adapter on the row and hooks its click handler. Because the same list is passed to
        // collectFilterIds, the buffers match the tags on screen.
        switch (siteType) {
            case "1":
                filterAdapter = new FilterTagAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site1AnalysisSelected);
                collectFilterIds(MyApplication.site1AnalysisSelected);
                showFilterRecycler();
                break;
            case "2":
                filterAdapter = new FilterTagAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site2AnalysisSelected);
                collectFilterIds(MyApplication.site2AnalysisSelected);
                showFilterRecycler();
                break;
            case "3":
                filterAdapter = new FilterTagAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site3AnalysisSelected);
                collectFilterIds(MyApplication.site3AnalysisSelected);
                showFilterRecycler();
                break;
            case "4":
                filterAdapter = new FilterTagAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site4AnalysisSelected);
                collectFilterIds(MyApplication.site4AnalysisSelected);
                showFilterRecycler();
                break;
            case "5":
                filterAdapter = new FilterTagAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site5AnalysisSelected);
                collectFilterIds(MyApplication.site5AnalysisSelected);
                showFilterRecycler();
                break;
            default:
                // Unlike the site cases, this path neither updates the tag row nor starts a
                // refresh.
                resetFilterBuffers();
                break;

        }

    }

    /**
     * 按筛选条件的key收集id，然后刷新
     */
    private void collectFilterIds(List<FilterCategoryDetailBean> data) {
        // A null or empty list only clears the buffers. Either way a refresh follows, so removing
        // the last tag reloads unfiltered results.
        if (data != null && data.size() > 0) {
            // Fresh buffers before appending, so ids from an earlier pass are not sent twice.
            resetFilterBuffers();
            for (int i = 0; i < data.size(); i++) {
                // "category" and "cate" share one buffer, as do "season" and "sea"; any other key
                // is skipped.
                switch (data.get(i).getKey()) {
                    case "category":
                    case "cate":
                        categoryIds.append(data.get(i).getId() + ",");
                        break;
                    case "brand":
                        brandIds.append(data.get(i).getId() + ",");
                        break;
                    case "material":
                        materialIds.append(data.get(i).getId() + ",");
                        break;
                    case "gender":
                        genderIds.append(data.get(i).getId() + ",");
                        break;
                    case "region":
                        regionIds.append(data.get(i).getId() + ",");
                        break;
                    case "season":
                    case "sea":
                        seasonIds.append(data.get(i).getId() + ",");
                        break;
                    case "style":
                        styleIds.append(data.get(i).getId() + ",");
                        break;
                    case "column":
                        columnIds.append(data.get(i).getId() + ",");
                        break;
                    case "item":
                        itemIds.append(data.get(i).getId() + ",");
                        break;
                    case "site":
                        siteIds.append(data.get(i).getId() + ",");
                        break;
                }
            }
        } else {
            resetFilterBuffers();
        }
        // autoRefresh runs the refresh listener, which resets pageNo to 1 and calls loadReports
        // with the new buffers.
        swiperefresh.autoRefresh();
    }

    /**
     * 筛选
     */
    private void showFilterRecycler() {
        // The layout manager is replaced on every call, and the click listener is reattached to
        // the adapter just set.
        mRcvFilter2.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvFilter2.setLayoutManager(linearLayoutManager);
        mRcvFilter2.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When MiscUtils.isFastClick returns true the tap is ignored before any list is
                // changed.
                if (MiscUtils.isFastClick()) {
                    return;
                }
                // showFilterRecycler is only called from lazyLoad's cases "1" to "5", so the
                // default branch here handles "1". Each branch unchecks the tapped item in the
                // full filter tree, removes it from the selection, redraws the row and rebuilds
                // the ids, which also reloads the reports.
                switch (siteType) {
                    case "2":
                        uncheckFilterItem(MyApplication.site2AnalysisFilters, MyApplication.site2AnalysisSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site2AnalysisSelected);
                        break;
                    case "3":
                        uncheckFilterItem(MyApplication.site3AnalysisFilters, MyApplication.site3AnalysisSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site3AnalysisSelected);
                        break;
                    case "4":
                        uncheckFilterItem(MyApplication.site4AnalysisFilters, MyApplication.site4AnalysisSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site4AnalysisSelected);
                        break;
                    case "5":
                        uncheckFilterItem(MyApplication.site5AnalysisFilters, MyApplication.site5AnalysisSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site5AnalysisSelected);
                        break;
                    default:
                        uncheckFilterItem(MyApplication.site1AnalysisFilters, MyApplication.site1AnalysisSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site1AnalysisSelected);
                        break;
                }

            }
        });
    }

    /**
     * 更新登录状态
     */
    private void updateLoginState(boolean isVip) {
        // All three values are read fresh on each call.
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
        // 没有登录
        if (userId.equals("")) {
            loginState = 0;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        }
        // 已登录但不是VIP
        else if (!isVip) {
            loginState = 1;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }
        // 登录并且是VIP
        else if (isVip || userType.equals("VIP")) {
            loginState = 2;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }

    }

    /**
     * 把筛选列表中的勾改为未选中
     *
     * @param bean     筛选条件的所有内容
     * @param itemList 筛选列表中的文字
     * @param position click position
     */
    private void uncheckFilterItem(List<FilterCategoryBean> bean, List<FilterCategoryDetailBean> itemList, int position) {
        // A match needs to be checked and have the same id and the same name. Every match in every
        // category is unchecked, not just the first. Each item is cast to
        // FilterCategoryDetailBean.
        for (int i = 0; i < bean.size(); i++) {
            for (int j = 0; j < bean.get(i).getItems().size(); j++) {
                if (((FilterCategoryDetailBean) bean.get(i).getItems().get(j)).isCheck()
                        && ((FilterCategoryDetailBean) bean.get(i).getItems().get(j)).getId().equals(itemList.get(position).getId())
                        && ((FilterCategoryDetailBean) bean.get(i).getItems().get(j)).getName().equals(itemList.get(position).getName())) {
                    ((FilterCategoryDetailBean) bean.get(i).getItems().get(j)).setCheck(false);
                }
            }
        }
        // Removal comes after the search because the loop reads itemList.get(position); removing
        // first would make it compare against the following item.
        itemList.remove(position);
    }

    @Override
    protected void initData() {
        // Goes through lazyLoad, which creates the id buffers that loadReports dereferences and,
        // for sites "1" to "5", starts a refresh.
        lazyLoad();
    }


    private void resetFilterBuffers() {
        // Every buffer gets a new empty instance, so afterwards none is null and each reads as "".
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
    }


    /***文章列表************************************************************************************************/

    private int pageNo = 1;
    /**
     * Set from the total in each non-empty reply.
     */
    private int totalPages ;

    private void loadReports() {
        // The request body is rebuilt on every call from the current buffers and pageNo.
        HashMap<String, String> map = new HashMap<>();
        //栏目筛选
        String cateIdSting1 = "";
        // Drops the trailing comma, so "3,8," becomes "3,8". A non-empty buffer always ends in a
        // comma, so lastIndexOf finds one.
        if (!columnIds.toString().equals("")) {
            cateIdSting1 = columnIds.toString().substring(0, columnIds.toString().lastIndexOf(","));
        }
        //性别筛选
        String cateIdSting2 = "";
        if (!genderIds.toString().equals("")) {
            cateIdSting2 = genderIds.toString().substring(0, genderIds.toString().lastIndexOf(","));
        }

        //季节筛选
        String cateIdSting3 = "";
        if (!seasonIds.toString().equals("")) {
            cateIdSting3 = seasonIds.toString().substring(0, seasonIds.toString().lastIndexOf(","));
        }

        String cateIdSting4 = "";
        if (!itemIds.toString().equals("")) {
            cateIdSting4 = itemIds.toString().substring(0, itemIds.toString().lastIndexOf(","));
        }

        map.put("page", pageNo + "");
        map.put("site", siteType);
        map.put("column", cateIdSting1);
        //性别为空时按来源类型取默认值
        if (cateIdSting2 == null || cateIdSting2.equals("")) {
            // Applies only when no gender tag is selected. sourceType "1", "2" and "5" each map to
            // a fixed gender id, and any other sourceType sends "". A selected gender id always
            // takes precedence.
            if (sourceType.equals("1")) {
                cateIdSting2 = "6";
            }
            else if (sourceType.equals("2")) {
                cateIdSting2 = "7";
            }
            else if (sourceType.equals("5")) {
                cateIdSting2 = "8";
            }
            else{
                cateIdSting2 = "";
            }

        }
        map.put("gender", cateIdSting2);
        map.put("season", cateIdSting3);
        map.put("item", cateIdSting4);
        // Any siteType other than "1" to "4" gets furnishingKeyword, including an empty or unknown
        // one.
        map.put("key", siteType.equals("1") ? MyApplication.clothingKeyword : siteType.equals("2") ? MyApplication.bagsKeyword : siteType.equals("3") ?
                MyApplication.shoesKeyword : siteType.equals("4") ? MyApplication.jewelryKeyword : MyApplication.furnishingKeyword);

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.example/app/report/?action=analysis");
        httpRequestBean.setRequetboby(map);

        HttpRequester httpRequester = new HttpRequester();
        // Every outcome in the callback ends by calling AppUtils.finishRefreshOrLoad, so the
        // header or footer stops spinning whatever the reply.
        httpRequester.postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Hidden first for every reply, before any parsing can throw.
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject object = new JSONObject(result);
                        String jCode = object.getString("code");
                        // The code is checked twice: once as a string from the raw JSON, then
                        // again from the Gson bean, and only "0" in both reaches the list. "3006"
                        // marks a non-VIP reply and only updates the login state, leaving the list
                        // as it is.
                        if (jCode.equals("0")) {
                            Gson gson = new Gson();
                            ReportListAllBean bean = gson.fromJson(result, ReportListAllBean.class);
                            if ("0".equals(bean.getCode())) {
                                if (bean.getData() != null && bean.getData().getList().size() > 0) {
                                    mRlNodata.setVisibility(View.GONE);
                                    updateLoginState(true);
                                    int total = bean.getData().getTotal();
                                    // Rounds the page count up in steps of 10: a total of 25 gives
                                    // 25/10 + 1 = 3, and a total of 30 gives 3.
                                    totalPages = (total % 10 > 0) ? total/10 + 1 : total/10;
                                    // Page 1 replaces the list; later pages are appended to it.
                                    if (pageNo == 1) {
                                        reports.clear();
                                    }
                                    reports.addAll(bean.getData().getList());
                                    reportAdapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page steps pageNo back so the next load-more
                                    // asks for the same page; an empty first page shows the
                                    // no-content hint.
                                    if (pageNo == 1) {
                                        showNoData(true);
                                    } else {
                                        pageNo--;
                                    }
                                }
                            } else {
                                showNoData(false);
                                ToastUtil.showToast(context, bean.getMsg());
                            }
                        }
                        // 非VIP
                        else if (jCode.equals("3006")) {
                            updateLoginState(false);
                        }
                        else if (jCode.equals("1")) {
                            // On page 1 this shows the no-content hint. On a later page
                            // showNoData(false) only steps pageNo back, since its panel branch
                            // runs only for page 1.
                            if (pageNo == 1) {
                                showNoData(true);
                            }else {
                                showNoData(false);
                            }
                        }
                        // 其他
                        else {
                            showNoData(false);
                        }
                    }
                    else {
                        showNoData(false);
                    }
                } catch (Exception e) {
                    // A parse or other exception leaves page 1 as it was but undoes a load-more
                    // increment; the rows already shown stay.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                }

                // Also runs after the catch block, so it is reached for every reply.
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    /**
     * 无数据显示
     *
     * @param noContent true 显示无数据提示，false 显示网络异常提示
     */
    private void showNoData(boolean noContent) {
        // For later pages only the counter is stepped back and the loaded rows stay. On page 1 the
        // list is emptied and the panel shown, with the refresh icon visible only in the network
        // case so the user can retry through onClick.
        hideLoadingDialog();
        if (pageNo > 1){
            pageNo--;
        } else {
            reports.clear();
            reportAdapter.notifyDataSetChanged();
            mRlNodata.setVisibility(View.VISIBLE);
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
     * 单击刷新数据
     */
    @OnClick(R.id.iv_nodata_refresh)
    public void onClick(View view) {
        // Reloads through autoRefresh so pageNo resets to 1 first.
        if (view.getId() == R.id.iv_nodata_refresh) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Binds each ReportBean into a card. Holders are reused, so every view whose state depends on
     * the item is set in both branches.
     */
    class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {
        public ReportAdapter(int layoutResId, List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReportBean item) {
            RoundedImageView iv_cover = (RoundedImageView) helper.getView(R.id.iv);
            RoundedImageView ivShade = (RoundedImageView) helper.getView(R.id.iv_shade);
            RoundedImageView ivFree = (RoundedImageView) helper.getView(R.id.iv_free);
            ImageView ivCollect = (ImageView) helper.getView(R.id.iv_collect);
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            TextView tv_memo = (TextView) helper.getView(R.id.tv_memo);
            TextView tv_theme = (TextView) helper.getView(R.id.tv_theme);
            TextView tv_type = (TextView) helper.getView(R.id.tv_type);
            TextView tv_hits = (TextView) helper.getView(R.id.tv_hits);
            View targetView = helper.getView(R.id.view_top);

            // Both branches set visibility because holders are reused. view_top is visible only
            // when helper.getLayoutPosition() is 0. The free badge and collect icon below follow
            // the same rule.
            if (helper.getLayoutPosition() == 0) {
                targetView.setVisibility(View.VISIBLE);
            }else {
                targetView.setVisibility(View.GONE);
            }
            tv_title.setText(item.getTitle());
            tv_memo.setText(item.getIntro());
            // A column longer than 10 characters is cut, so 14 characters show as the first 10
            // plus "...". A null or empty column is passed through as is.
            if (!TextUtils.isEmpty(item.getColumn()) && item.getColumn().length()>10) {
                tv_theme.setText(item.getColumn().substring(0, 10) + "...");
            } else {
                tv_theme.setText(item.getColumn());
            }
            tv_type.setText(item.getSeason());
            tv_hits.setText(item.getView());

            // context is cast to Activity, so the adapter needs an Activity context. The cover
            // spans the full screen width at a fixed height of 250dp.
            int screenWidth = AppUtils.getScreenWidth((Activity) context);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_cover.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = AppUtils.dpToPx(context, 250.0F);
            iv_cover.setLayoutParams(layoutParams);

            if ("1".equals(item.getIs_free())) {
                ivFree.setVisibility(View.VISIBLE);
            } else {
                ivFree.setVisibility(View.GONE);
            }
            if ("1".equals(item.getIs_collect())) {
                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_mine_uncollected);
            }
            // A new listener is made on every bind, capturing this item and this holder's
            // ivCollect.
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-out user is sent to the login screen and no request is made.
                    if (AppUtils.isLoggedIn()) {
                        final HashMap<String, String> params = new HashMap<>();
                        params.put("pop_id", item.getPop_id());
                        params.put("collect_type", "1");
                        // The status sent is the opposite of the current state: a collected item
                        // ("1") sends "0", and anything else sends "1".
                        if ("1".equals(item.getIs_collect())) {
                            params.put("status", "0");
                        } else {
                            params.put("status", "1");
                        }
                        HttpRequestBean httpRequestBean = new HttpRequestBean();
                        httpRequestBean.setUrl("https://api.example/app/report/collect/");
                        httpRequestBean.setRequetboby(params);
                        HttpRequester httpRequester = new HttpRequester();
                        httpRequester.postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
                            @Override
                            public void isSuccess(String result, boolean isSuccess) {
                                // A failed request leaves everything unchanged. On code "0" the
                                // item and icon are updated in place without reloading the list,
                                // and the toast is chosen from the status that was sent. Any other
                                // code shows the server's msg.
                                if (isSuccess) {
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        if ("0".equals(object.optString("code"))) {
                                            if ("0".equals(params.get("status"))) {
                                                ToastUtil.showCenterToast(context, "已取消收藏");
                                                item.setIs_collect("0");
                                                ivCollect.setImageResource(R.mipmap.icon_mine_uncollected);
                                            } else {
                                                ToastUtil.showCenterToast(context, "收藏成功");
                                                item.setIs_collect("1");
                                                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                            }
                                        } else {
                                            ToastUtil.showToast(context, object.optString("msg"));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                    } else {
                        AppUtils.openLoginActivity(context);
                    }
                }
            });

            // The URL is stored as a tag on the cover so the async load below can tell whether the
            // holder was rebound to another item in the meantime.
            iv_cover.setTag(R.id.iv, item.getCover_pic());
            // Clears the shade so a reused holder does not keep the previous item's blurred image
            // while the new cover loads.
            ivShade.setImageDrawable(null);
            if (item.getCover_pic() != null && item.getCover_pic().length() > 0) {
                Glide.with(context).load(item.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is applied only if the tag still matches this item's URL;
                        // otherwise the reply belongs to a rebound holder and is dropped. A
                        // blurred copy with radius 10, sampling 6 and a white tint of alpha 211
                        // goes into ivShade, and the sharp bitmap goes into iv_cover.
                        if (resource != null && item.getCover_pic().equals(iv_cover.getTag(R.id.iv))) {
                            // 模糊后的封面作为遮罩
                            ((jp.wasabeef.blurry.Blurry) null).with(context)
                                    .radius(10)
                                    .sampling(6)
                                    .color(Color.argb(211, 255, 255, 255))
                                    .async()
                                    .from(resource)
                                    .into(ivShade);
                            iv_cover.setImageBitmap(resource);
                        }
                    }
                });
            } else {
                // With no URL only the placeholder is set, and the shade stays cleared.
                iv_cover.setImageResource(R.mipmap.icon_place);
            }

        }
    }

    /**
     * Shows each selected filter by its s_name; click handling is attached separately in
     * showFilterRecycler.
     */
    class FilterTagAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterTagAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            TextView textView = (TextView) helper.getView(R.id.tv);
            helper.getView(R.id.view_1);
            helper.getView(R.id.view_2);
            textView.setText(item.getS_name());

        }

    }

    /**
     * Unregisters both receivers that initListener registered, tying them to the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastHelper.unregisterReceiver(context, filterReceiver);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), pageChangeReceiver);
    }

}
