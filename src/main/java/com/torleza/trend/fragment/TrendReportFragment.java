/*
 * Shows a paged list of trend reports for one tab, with a horizontal strip of the filters
 * currently selected for that tab above it. The tab's selected filters, held in shared lists on
 * MyApplication, are turned into comma-separated id buffers. A pull-to-refresh reload then posts
 * those ids, the page number and a per-tab keyword, and the response fills the report list or an
 * empty panel. Filter changes, login and logout broadcasts, a search broadcast and the fragment
 * becoming visible all end in an automatic refresh that restarts at page one, while loading more
 * advances the page. Each report row can toggle its collected state with its own request and loads
 * its cover with a blurred backdrop.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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
 * 趋势报告
 */
@SuppressLint("ValidFragment")
public class TrendReportFragment extends BaseLazyFragment {
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rcy_trend_report)
    RecyclerView mRcyTrendReport;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.tv_no_data_hint)
    TextView mTvNoDataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;

    /**
     * Backing list for ReportAdapter; page one replaces its contents and later pages append to it.
     */
    private List<ReportBean> reports = new ArrayList<>();
    private ReportAdapter reportAdapter;
    /**
     * pageNo is 1-based. It is raised before a load-more request and lowered again when that page
     * comes back empty or fails. pageCount is the total page count at ten reports per page.
     */
    private int pageNo = 1, pageCount;
    /**
     * tabType picks the shared filter lists, the site parameter and the request keyword, and only
     * "1" to "5" have filter lists. reportType picks the default gender id when no gender filter
     * is selected.
     */
    private String tabType,reportType;
    @BindView(R.id.rcy_filter2)
    RecyclerView mRcyFilter2;
    private FilterAdapter filterAdapter;
    private List<FilterCategoryDetailBean> filterItems = new ArrayList<>();
    /**
     * Comma-terminated id lists, one per filter key, rebuilt by resetFilterBuffers; they stay null
     * until collectFilterIds first runs.
     */
    private StringBuffer sourceIds, itemIds, columnIds, styleIds, seasonIds, regionIds, genderIds, brandIds, materialIds, categoryIds, siteIds;
    /**
     * Delivers the app's content broadcasts handled in initListener; registered there and
     * unregistered in onDestroyView.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    private int loginState = -1;//0-未登录；1-登录但不是VIP；2-登录且是VIP
    private final int userStateGuest = 0, userStateNormal = 1, userStateVip = 2;
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";
    /**
     * Defaults to "1" when nothing is stored; the stored gender choice is read into sexSelectLocal
     * only while this value is "1".
     */
    private String siteIdLocal = "1";
    private String sexSelectLocal = "";

    @SuppressLint("ValidFragment")
    public TrendReportFragment(String tabType, String reportType) {
        this.tabType = tabType;
        this.reportType=reportType;
    }

    /**
     * The framework recreates fragments through this empty constructor, which leaves tabType and
     * reportType null until onCreate restores them from the saved state.
     */
    public TrendReportFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; the current field value is the fallback when
        // a key is missing.
        if (savedInstanceState != null) {
            tabType = savedInstanceState.getString("tabType", tabType);
            reportType = savedInstanceState.getString("reportType", reportType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tabType", tabType);
        outState.putString("reportType", reportType);
    }

    //同步筛选项
    @Override
    protected void initView() {
        // The nested check keeps sexSelectLocal empty unless a local site id is stored, that id
        // equals "1", and a gender choice is stored.
        if (PreferenceUtil.getInstance(context).getString("siteIdLocal") != null) {
            siteIdLocal = PreferenceUtil.getInstance(context).getString("siteIdLocal");

            if (PreferenceUtil.getInstance(context).getString("sexSelect") != null) {
                if (siteIdLocal.equals("1")) {
                    sexSelectLocal = PreferenceUtil.getInstance(context).getString("sexSelect");
                }
            }
        }
        // Set here, before initData installs the refresh header and listeners, so load-more uses
        // this footer from the first page.
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
    }

    //Fragment懒加载
    @Override
    public void onVisibilityChanged(boolean visibility) {
        super.onVisibilityChanged(visibility);
        // Every time the tab becomes visible the list reloads from page one through the refresh
        // listener installed in initData; becoming hidden does nothing.
        if (visibility) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Reads the stored user and sets loginState and the footer's finished text. No user id means
     * guest, user type "VIP" means VIP, and any other type means a normal login.
     * REFRESH_FOOTER_FINISH is a static field, so the text applies to every ClassicsFooter in the
     * process, not just this fragment's.
     */
    private void lazyLoad() {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");

        if (userId.equals("")) {
            loginState = userStateGuest;
            ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.to_login);
        } else {
            if (userType.equals("VIP")) {
                loginState = userStateVip;
                ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.loading_sucess);
            } else {
                loginState = userStateNormal;
                ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.update_vip);
            }
        }
    }

    @Override
    protected void initListener() {
        // The action is read from the "content" extra; intents without extras are ignored, as are
        // unknown actions.
        BroadcastHelper.registerReceiver(context, receiverUtils);
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    // setupFilterAdapter already ends in an automatic refresh for tabType "1" to
                    // "5", so a confirmed filter reloads page one without an explicit call here.
                    if ("filter_confirm".equals(action)) {
                        setupFilterAdapter();
                    } else if ("login_success".equals(action)) {
                        // lazyLoad runs first so the footer text matches the new login before the
                        // list reloads.
                        lazyLoad();
                        setupFilterAdapter();
                        swiperefresh.autoRefresh();
                    } else if ("quit_login".equals(action)) {
                        setupFilterAdapter();
                        swiperefresh.autoRefresh();
                    } else if ("brand_double_click".equals(action)) {
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });

        // Receives "page_change" broadcasts; only intents whose "isSearch" extra is true trigger a
        // reload.
        BroadCastReciverUtil.registerActionReceiver(getActivity(), broadcastReceiver, "page_change");
        broadcastReceiver.setPageChangeListener((BroadCastReciverUtil.PageChangeListener) intent -> {
            onSearchBroadcast(intent);
        });
    }

    /**
     * Initialised with the field declaration, so it exists before initListener registers it.
     */
    private BroadCastReciverUtil broadcastReceiver = new BroadCastReciverUtil();

    private void onSearchBroadcast(Intent i) {
        boolean swipeRef = i.getBooleanExtra("isSearch", false);
        if (swipeRef) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * Picks the tab's shared selected-filter list, shows it in the filter strip and rebuilds the
     * id buffers from it, which also starts a refresh. The same list object goes to the adapter
     * and to collectFilterIds. Any tabType outside "1" to "5" leaves the adapter, the strip and
     * the buffers as they were.
     */
    private void setupFilterAdapter() {
        switch (tabType) {
            case "1":
                filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site1TrendsSelected);
                collectFilterIds(MyApplication.site1TrendsSelected);
                setupFilterList();
                break;
            case "2":
                filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site2TrendsSelected);
                collectFilterIds(MyApplication.site2TrendsSelected);
                setupFilterList();
                break;
            case "3":
                filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site3TrendsSelected);
                collectFilterIds(MyApplication.site3TrendsSelected);
                setupFilterList();
                break;
            case "4":
                filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site4TrendsSelected);
                collectFilterIds(MyApplication.site4TrendsSelected);
                setupFilterList();
                break;
            case "5":
                filterAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site5TrendsSelected);
                collectFilterIds(MyApplication.site5TrendsSelected);
                setupFilterList();
                break;
        }
    }

    /**
     * Called from the report response, with isVip true after a non-empty page and false on code
     * "3006". No user id gives the guest state whatever isVip is. With a user id present, false
     * gives the normal state and true gives the VIP state, each with its matching footer text.
     */
    private void updateLoginState(boolean isVip) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");

        if (userId.equals("")) {
            loginState = userStateGuest;
            ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.to_login);
        } else {
            if (!isVip) {
                loginState = userStateNormal;
                ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.update_vip);
            } else if (isVip || userType.equals("VIP")) {
                loginState = userStateVip;
                ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.loading_sucess);
            }
        }

    }

    /**
     * Clears all buffers, then appends each selected item's id plus a comma to the buffer for its
     * key. "sea" and "season" both fill seasonIds, "category" and "cate" both fill categoryIds,
     * and unknown keys are skipped. For example, column 12, gender 3 and column 34 give columnIds
     * "12,34," and genderIds "3,". A null or empty list just clears the buffers.
     */
    private void collectFilterIds(List<FilterCategoryDetailBean> filterCategoryDetailItems) {
        if (filterCategoryDetailItems != null && filterCategoryDetailItems.size() > 0) {
            // Buffers are rebuilt from scratch each time, so ids removed from the selection do not
            // linger.
            resetFilterBuffers();
            for (int i = 0; i < filterCategoryDetailItems.size(); i++) {
                switch (filterCategoryDetailItems.get(i).getKey()) {

                    case "column":
                        columnIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "item":
                        itemIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "site":
                        siteIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "style":
                        styleIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "sea":
                        seasonIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "season":
                        seasonIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "region":
                        regionIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "gender":
                        genderIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "brand":
                        brandIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "material":
                        materialIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "category":
                        categoryIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;
                    case "cate":
                        categoryIds.append(filterCategoryDetailItems.get(i).getId() + ",");
                        break;

                }
            }
        } else {
            resetFilterBuffers();
        }
        // Every rebuild, including an empty one, reloads page one so the list reflects the current
        // selection.
        swiperefresh.autoRefresh();
    }

    /**
     * Lays the filter strip out horizontally; tapping a chip removes that filter and reloads.
     */
    private void setupFilterList() {
        mRcyFilter2.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcyFilter2.setLayoutManager(layoutManager);
        mRcyFilter2.setAdapter(filterAdapter);
        filterAdapter.notifyDataSetChanged();
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap that MiscUtils.isFastClick reports as too soon after the previous one is
                // ignored.
                if (MiscUtils.isFastClick()) {
                    return;
                }

                switch (tabType) {
                    case "1":
                        // Order matters here. The chip is unchecked in the tab's filter tree and
                        // removed from the selected list before the strip is redrawn, and the ids
                        // are collected last so the reload sends the shortened selection.
                        uncheckFilterItem(MyApplication.site1TrendsFilters, MyApplication.site1TrendsSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site1TrendsSelected);
                        break;
                    case "2":
                        uncheckFilterItem(MyApplication.site2TrendsFilters, MyApplication.site2TrendsSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site2TrendsSelected);
                        break;
                    case "3":
                        uncheckFilterItem(MyApplication.site3TrendsFilters, MyApplication.site3TrendsSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site3TrendsSelected);
                        break;
                    case "4":
                        uncheckFilterItem(MyApplication.site4TrendsFilters, MyApplication.site4TrendsSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site4TrendsSelected);
                        break;
                    case "5":
                        uncheckFilterItem(MyApplication.site5TrendsFilters, MyApplication.site5TrendsSelected, position);
                        filterAdapter.notifyDataSetChanged();
                        collectFilterIds(MyApplication.site5TrendsSelected);
                        break;
                }
            }
        });
    }

    /**
     * Clears the check flag on every checked item in the filter tree whose id and name both equal
     * those of the selected entry at position, then drops that entry from the selected list. The
     * entry is compared before it is removed, since removal shifts later positions down by one. A
     * position outside ld throws IndexOutOfBoundsException.
     */
    private void uncheckFilterItem(List<FilterCategoryBean> lf, List<FilterCategoryDetailBean> ld, int position) {
        for (int i = 0; i < lf.size(); i++) {
            for (int j = 0; j < lf.get(i).getItems().size(); j++) {
                if (lf.get(i).getItems().get(j).isCheck() && lf.get(i).getItems().get(j).getId().equals(ld.get(position).getId()) && lf.get(i).getItems().get(j).getName().equals(ld.get(position).getName())) {
                    lf.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
        ld.remove(position);
    }

    /**
     * Chip adapter for the selected-filter strip; each chip shows the item's s_name.
     */
    class FilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            TextView tv = (TextView) helper.getView(R.id.tv);
            View view1 = helper.getView(R.id.view_1);
            View view2 = helper.getView(R.id.view_2);
            tv.setText(item.getS_name());
        }
    }

    @Override
    protected void initData() {
        // Runs first, so for tabType "1" to "5" the id buffers already exist by the time
        // loadReports reads them.
        setupFilterAdapter();

        reportAdapter = new ReportAdapter(R.layout.item_trend_layout, reports);
        mRcyTrendReport.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more advances the page before requesting it; loadReports lowers it again if that
        // page is empty or fails.
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageNo++;
                loadReports();
            }
        });
        mRcyTrendReport.setAdapter(reportAdapter);

        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page one, and a page-one success clears the old list
                // before adding the new reports.
                pageNo = 1;
                loadReports();
                mRcyTrendReport.scrollToPosition(0);
            }
        });

        reportAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the detail screen for the tapped report's pop_id, looked up in the list
                // that backs the adapter.
                AppUtils.openReportDetail(getActivity(), reports.get(position).getPop_id());
            }
        });
    }

    /**
     * Gives every filter buffer a fresh empty StringBuffer, including sourceIds, which no
     * selection key fills.
     */
    private void resetFilterBuffers() {
        sourceIds = new StringBuffer();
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

        sourceIds.setLength(0);
        siteIds.setLength(0);
        itemIds.setLength(0);
        columnIds.setLength(0);
        styleIds.setLength(0);
        seasonIds.setLength(0);
        regionIds.setLength(0);
        genderIds.setLength(0);
        brandIds.setLength(0);
        materialIds.setLength(0);
        categoryIds.setLength(0);
    }

    @Override
    public void onDestroyView() {
        // Both receivers registered in initListener are unregistered here, so broadcasts stop
        // reaching a fragment whose views are gone.
        super.onDestroyView();
        BroadcastHelper.unregisterReceiver(context, receiverUtils);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), broadcastReceiver);
    }

    private void loadReports() {
        // Each buffer below is cut before its last comma, and an empty buffer yields an empty
        // string, so "12,34," is sent as "12,34". Only the column, gender, season and item ids go
        // into the request.
        int iSite = siteIds.toString().lastIndexOf(",");

        // 去掉末尾的逗号
        String iOptions = columnIds.substring(0, columnIds.toString().equals("") ? columnIds.toString().length() : columnIds.toString().lastIndexOf(","));

        String iGender = genderIds.substring(0, genderIds.toString().equals("") ? genderIds.toString().length() : genderIds.toString().lastIndexOf(","));

        String iTime = seasonIds.substring(0, seasonIds.toString().equals("") ? seasonIds.toString().length() : seasonIds.toString().lastIndexOf(","));

        String iItem = itemIds.substring(0, itemIds.toString().equals("") ? itemIds.toString().length() : itemIds.toString().lastIndexOf(","));

        HashMap<String, String> reportParam = new HashMap<>();
        reportParam.put("page", pageNo + "");
        // The tab type is sent unchanged as the site parameter.
        reportParam.put("site", tabType);
        reportParam.put("column", iOptions);
        // With no gender filter, reportType supplies a default id: "1" gives "6", "2" gives "7",
        // "5" gives "8", and any other type sends an empty value.
        if (iGender == null || iGender.equals("")) {
            if (reportType.equals("1")) {
                iGender = "6";
            } else if (reportType.equals("2")) {
                iGender = "7";
            } else if (reportType.equals("5")) {
                iGender = "8";
            } else {
                iGender = "";
            }
        }
        reportParam.put("gender", iGender);
        reportParam.put("season", iTime);
        reportParam.put("item", iItem);
        String reportKey = "";
        // Each tab sends its own cached key. Any tabType other than "1" to "4" uses
        // furnishingKeyword.
        if (tabType.equals("1")) {
            reportKey = MyApplication.clothingKeyword;
        } else if (tabType.equals("2")) {
            reportKey = MyApplication.bagsKeyword;
        } else if (tabType.equals("3")) {
            reportKey = MyApplication.shoesKeyword;
        } else if (tabType.equals("4")) {
            reportKey = MyApplication.jewelryKeyword;
        } else {
            reportKey = MyApplication.furnishingKeyword;
        }
        reportParam.put("key", reportKey);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/report/?action=trends");
        requestBean.setRequetboby(reportParam);
        // The callback handles the response; whatever the outcome, the refresh or load-more
        // animation is finished at the end.
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String content, boolean isOk) {
                try {
                    hideLoadingDialog();
                    if (isOk) {
                        JSONObject json = new JSONObject(content);
                        String code = json.getString("code");
                        // Code "0" with a non-empty list is the success path. Code "0" with an
                        // empty list shows the empty hint on page one, or steps the page back on
                        // later pages.
                        if (code.equals("0")) {
                            ReportListAllBean reportBeanModel = new Gson().fromJson(content, ReportListAllBean.class);
                            if ("0".equals(reportBeanModel.getCode())) {
                                if (reportBeanModel.getData() != null && reportBeanModel.getData().getList().size() > 0) {
                                    mRlNodata.setVisibility(View.GONE);
                                    updateLoginState(true);
                                    int count = reportBeanModel.getData().getTotal();
                                    // Rounds up to whole pages of ten. For example, a total of 25
                                    // gives 25 / 10 + 1 = 3, and a total of 20 gives 2.
                                    pageCount = count % 10 > 0 ? count / 10 + 1 : count / 10;

                                    // Page one replaces the list so a refresh does not stack
                                    // duplicates; later pages append.
                                    if (pageNo == 1) {
                                        reports.clear();
                                    }
                                    reports.addAll(reportBeanModel.getData().getList());
                                    reportAdapter.setItems(reports);
                                    reportAdapter.notifyDataSetChanged();
                                } else {
                                    if (pageNo == 1) {
                                        showNoData(true);
                                    } else {
                                        pageNo--;
                                    }
                                }
                            }
                        } else if (code.equals("3006")) {
                            // Code "3006" only updates the login state and footer text; the list
                            // and empty panel are left as they are.
                            updateLoginState(false);
                        } else if (code.equals("1")) {
                            // Code "1" shows the no-content hint on page one; on later pages
                            // showNoData just steps the page back.
                            if (pageNo == 1) {
                                showNoData(true);
                            }else {
                                showNoData(false);
                            }
                        } else {
                            // Any other code, or a failed request, shows the network hint with a
                            // retry icon when on page one.
                            showNoData(false);
                        }
                    } else {
                        showNoData(false);
                    }
                } catch (Exception e) {
                    // A parse or view error undoes the page advance of a load-more, so the next
                    // attempt asks for the same page again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                }
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    /**
     * On a later page it only undoes the page advance and keeps the loaded reports. On page one it
     * clears the list and shows the empty panel. noContent true shows the no-data hint without the
     * retry icon; false shows the network hint with the retry icon, whose tap reloads page one.
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        if (pageNo > 1) {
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

    @OnClick({R.id.iv_nodata_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nodata_refresh:
                // Reloads page one directly, without the pull-to-refresh header.
                pageNo = 1;
                loadReports();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend_report;
    }

    /**
     * Binds one report per row: title, intro, column, season, view count, free badge, collect
     * toggle, and a cover with a blurred backdrop.
     */
    class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {
        public ReportAdapter(int layoutResId, List<ReportBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReportBean postModel) {

            ImageView iv_collect = (ImageView) helper.getView(R.id.iv_collect);
            final RoundedImageView coverView = (RoundedImageView) helper.getView(R.id.iv);
            final RoundedImageView backgroundView = (RoundedImageView) helper.getView(R.id.iv_shade);
            RoundedImageView freeView = (RoundedImageView) helper.getView(R.id.iv_free);
            TextView titleView = (TextView) helper.getView(R.id.tv_title);
            TextView memoView = (TextView) helper.getView(R.id.tv_memo);
            TextView fromView = (TextView) helper.getView(R.id.tv_theme);
            TextView tvHits = (TextView) helper.getView(R.id.tv_hits);
            TextView tv_type = (TextView) helper.getView(R.id.tv_type);
            View topView = helper.getView(R.id.view_top);

            // Only the first row shows the top spacer; the else branch resets it for recycled
            // rows.
            if (helper.getPosition() == 0) {
                topView.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.GONE);
            }

            titleView.setText(postModel.getTitle());
            memoView.setText(postModel.getIntro());
            if (!TextUtils.isEmpty(postModel.getColumn())) {
                // Long columns are cut to their first 10 characters plus "...", so a 14-character
                // column shows 10 characters and the ellipsis.
                if (postModel.getColumn().length() > 10) {
                    fromView.setText(postModel.getColumn().substring(0, 10) + "...");
                } else {
                    fromView.setText(postModel.getColumn());
                }
            } else {
                fromView.setText(postModel.getColumn());
            }
            tv_type.setText(postModel.getSeason());
            tvHits.setText(postModel.getView());

            // The cover is forced to full screen width and 250 dp high on every bind. The cast
            // requires context to be an Activity.
            int screenWidth = AppUtils.getScreenWidth((Activity) context);
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
            localLayoutParams.width = screenWidth;
            localLayoutParams.height = AppUtils.dpToPx(context, 250.0F);
            coverView.setLayoutParams(localLayoutParams);

            if ("1".equals(postModel.getIs_free())) {
                freeView.setVisibility(View.VISIBLE);
            } else {
                freeView.setVisibility(View.GONE);
            }

            if ("1".equals(postModel.getIs_collect())) {
                iv_collect.setImageResource(R.mipmap.icon_mine_collected);
            } else {
                iv_collect.setImageResource(R.mipmap.icon_mine_uncollected);
            }

            // The listener captures this row's report and icon; guests are sent to login instead
            // of sending a request.
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isLoggedIn()) {
                        final HashMap<String, String> param = new HashMap<>();
                        param.put("pop_id", postModel.getPop_id());

                        param.put("collect_type", "1");
                        // The request asks for the opposite of the current state: a collected
                        // report ("1") sends status "0", and any other value sends "1".
                        if ("1".equals(postModel.getIs_collect())) {
                            param.put("status", "0");
                        } else {
                            param.put("status", "1");
                        }

                        HttpRequestBean collectRequest = new HttpRequestBean();
                        collectRequest.setUrl("https://api.service.example/app/report/collect/");
                        collectRequest.setRequetboby(param);
                        new HttpRequester().postWithNetworkCheck(context, collectRequest, new HttpRequester.ResultCallback() {
                            @Override
                            public void isSuccess(String content, boolean isOk) {
                                if (isOk) {
                                    try {
                                        JSONObject json = new JSONObject(content);
                                        if ("0".equals(json.optString("code"))) {
                                            // On success the item and its icon take the status
                                            // this request asked for, without reloading the list.
                                            // Any other code shows the server's msg.
                                            if ("0".equals(param.get("status"))) {

                                                ToastUtil.showCenterToast(context, "已取消收藏");

                                                // Updating the bean keeps the state right when the
                                                // row is rebound after scrolling, while the icon is
                                                // set directly for the visible row.
                                                postModel.setIs_collect("0");
                                                iv_collect.setImageResource(R.mipmap.icon_mine_uncollected);
                                            } else {

                                                ToastUtil.showCenterToast(context, "收藏成功");

                                                postModel.setIs_collect("1");
                                                iv_collect.setImageResource(R.mipmap.icon_mine_collected);
                                            }
                                        } else {
                                            ToastUtil.showToast(context, json.optString("msg"));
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

            // The cover URL is stored as a tag before loading, so a late result for a recycled row
            // can be recognised.
            if (postModel.getCover_pic() != null && postModel.getCover_pic().length() > 0) {
                coverView.setTag(R.id.iv, postModel.getCover_pic());
                coverView.setImageResource(R.mipmap.icon_place);
                Glide.with(context).load(postModel.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is applied only if the view's tag still holds this report's
                        // URL; otherwise the row now shows another report and the result is
                        // dropped. The backdrop is a blurred copy at radius 10 and sampling 6
                        // under a mostly opaque white tint, built asynchronously.
                        if (resource != null && postModel.getCover_pic().equals(coverView.getTag(R.id.iv))) {
                            //用封面图生成遮罩层
                            jp.wasabeef.blurry.Blurry.with(context).radius(10).sampling(6).color(Color.argb(211, 255, 255, 255)).async().from(resource).into(backgroundView);
                            coverView.setImageBitmap(resource);
                        }
                    }
                });
            } else {
                // Clearing the tag makes any pending load for the previous report fail the check
                // in onResourceReady.
                coverView.setTag(R.id.iv, null);
                coverView.setImageResource(R.mipmap.icon_place);
            }
        }
    }

}
