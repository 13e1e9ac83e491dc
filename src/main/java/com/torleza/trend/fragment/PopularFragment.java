/*
 * Shows a paged, pull-to-refresh list of reports fetched by POST, filtered by the checked items of
 * the shared popularFilters in MyApplication, above a horizontal strip of the active filter tags.
 * Initial load, pull-down, the retry icon, tag removal and several broadcasts all run
 * requestReports with page at 1, while load-more raises page first. The response callback replaces
 * or appends to reports, works out the page count and sets the footer, or passes failures to
 * showEmptyState, which rolls a later page back. A broadcast receiver registered in initView also
 * updates the collect flag of listed reports and starts reloads.
 */
package com.torleza.trend.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.bean.ReportListAllBean;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PopularFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.rcy_filter)
    RecyclerView rcyFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    private ReportAdapter reportAdapter;
    private List<ReportBean> reports;
    private View footerView;
    /**
     * Records whether the end-of-list footer is set, so a page-1 reload knows to remove it.
     */
    private boolean footerAdded = false;
    /**
     * 1-based page index sent to the server; load-more raises it before the request, and
     * showEmptyState lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful non-empty response, the ceiling of total / 10; compared
     * with page to decide whether more can load.
     */
    private int pageCount = 0;
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * Mirrors setUserVisibleHint; a notify_list broadcast reloads only while this is true.
     */
    private boolean visibleToUser = false;
    private FilterTagAdapter filterAdapter;
    /**
     * Checked filter items, rebuilt by requestReports whenever filters are applied; it is the data
     * list of filterAdapter and is cleared and refilled rather than replaced.
     */
    private List<FilterCategoryDetailBean> filterTags;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_popular;
    }

    @Override
    protected void initView() {
        reports = new ArrayList<>();
        filterTags = new ArrayList<>();

        // Inflated once and reused as the footer each time the last page is reached.
        footerView = View.inflate(context, R.layout.layout_footer_trend, null);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        reportAdapter = new ReportAdapter(R.layout.item_trend_layout, reports);
        reportAdapter.enableAnimation();
        reportAdapter.enableLoadMore(10, true);
        // Load-more raises page before requesting, so the callback appends instead of replacing.
        reportAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestReports();
            }
        });
        recyclerview.setAdapter(reportAdapter);

        //筛选
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // One-row horizontal strip for filter tags, with vertical scrolling disabled by the
        // overridden layout manager.
        gridLayoutManager2.setOrientation(GridLayoutManager.HORIZONTAL);
        rcyFilter.setLayoutManager(gridLayoutManager2);
        filterAdapter = new FilterTagAdapter(R.layout.item_tag_home_filter_layout, filterTags);
        rcyFilter.setAdapter(filterAdapter);

        // Dispatches on the content extra, and content2 carries a pop_id for collect updates; an
        // intent without extras is ignored.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String type = intent.getExtras().getString("content");
                    // filter_popular always reloads, and notify_list reloads only while the
                    // fragment is visible; both jump to the top when rows exist and show the
                    // loading dialog.
                    if ("filter_popular".equals(type) || (visibleToUser && "notify_list".equals(type))) {
                        if (reports.size() > 0) {
                            recyclerview.scrollToPosition(0);
                        }
                        showLoadingDialog();
                        page = 1;
                        requestReports();
                    }
                    else if ("appstart_get_filter_popular".equals(type)) {
                        // The startup filter load reloads page 1 without the dialog or the scroll.
                        page = 1;
                        requestReports();
                    }
                    //收藏
                    else if ("notify_collect".equals(type)) {
                        // content2 must be present, since equals is called on it; every listed
                        // report with that pop_id is marked collected.
                        String id = intent.getExtras().getString("content2");
                        for (int i = 0; i < reports.size(); i++) {
                            if (id.equals(reports.get(i).getPop_id())) {
                                reports.get(i).setIs_collect("1");
                            }
                        }
                        reportAdapter.notifyDataSetChanged();
                    }
                    //取消收藏
                    else if ("notify_collect_cancel".equals(type)) {
                        // Same matching as above, but this clears the collected flag.
                        String id = intent.getExtras().getString("content2");
                        for (int i = 0; i < reports.size(); i++) {
                            if (id.equals(reports.get(i).getPop_id())) {
                                reports.get(i).setIs_collect("0");
                            }
                        }
                        reportAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Registered for the fragment's lifetime; onDestroy unregisters it.
        BroadcastHelper.registerReceiver(context, receiver);

        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down reloads page 1; the response callback ends the refresh animation.
                page = 1;
                requestReports();
            }
        });
    }

    @Override
    protected void initListener() {
        reportAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position indexes reports directly to find the pop_id to open.
                AppUtils.openReportDetail(context, reports.get(position).getPop_id());
            }
        });

        ivNodataRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The retry icon shows the loading dialog and reloads page 1.
                showLoadingDialog();
                page = 1;
                requestReports();
            }
        });

        //删除标签
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Removing a tag acts only when popularFiltersApplied is set and filter categories exist.
                // Otherwise the click does nothing.
                if (MyApplication.popularFiltersApplied && MyApplication.popularFilters != null && MyApplication.popularFilters.size() > 0) {
                    // Unchecks every item, across all categories, whose s_name and id both match
                    // the clicked tag; the reload below then rebuilds filterTags without it.
                    for (int i = 0; i < MyApplication.popularFilters.size(); i++) {
                        for (int j = 0; j < MyApplication.popularFilters.get(i).getItems().size(); j++) {
                            if (MyApplication.popularFilters.get(i).getItems().get(j).getS_name().equals(filterTags.get(position).getS_name())
                                    && MyApplication.popularFilters.get(i).getItems().get(j).getId().equals(filterTags.get(position).getId())) {
                                MyApplication.popularFilters.get(i).getItems().get(j).setCheck(false);
                            }
                        }
                    }
                    if (reports.size() > 0) {
                        recyclerview.scrollToPosition(0);
                    }
                    showLoadingDialog();
                    page = 1;
                    requestReports();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // page still holds its initial 1, so the first load replaces the list.
        requestReports();
    }


    /**
     * Builds filter parameters from popularFilters, refreshes the tag strip, drops the footer on
     * page 1, then posts the request; the callback does every UI update for success, empty and
     * failure.
     */
    private void requestReports() {
        // Hides the placeholder before loading; each failure path shows it again.
        rlNoData.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
        // Each filter defaults to an empty string, and that is what gets sent when filters are off
        // or nothing with that key is checked.
        String site = "";
        String column = "";
        String gender = "";
        String season = "";
        String item = "";
        if (MyApplication.popularFiltersApplied && MyApplication.popularFilters != null && MyApplication.popularFilters.size() > 0) {
            StringBuilder sb0 = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            StringBuilder sb3 = new StringBuilder();
            StringBuilder sb4 = new StringBuilder();

            // Rebuilt on every call, so a tag unchecked elsewhere drops out of the strip.
            filterTags.clear();
            for (int i = 0; i < MyApplication.popularFilters.size(); i++) {
                for (int j = 0; j < MyApplication.popularFilters.get(i).getItems().size(); j++) {
                    if (MyApplication.popularFilters.get(i).getItems().get(j).isCheck()) {
                        filterTags.add(MyApplication.popularFilters.get(i).getItems().get(j));

                        // Checked ids are grouped by key into comma-terminated lists; for example,
                        // two checked season items with ids 3 and 7 give "3,7,". An item with any
                        // other key still appears as a tag but adds to no parameter.
                        if ("site".equals(MyApplication.popularFilters.get(i).getItems().get(j).getKey())) {
                            sb0.append(MyApplication.popularFilters.get(i).getItems().get(j).getId()).append(",");
                        }
                        if ("column".equals(MyApplication.popularFilters.get(i).getItems().get(j).getKey())) {
                            sb1.append(MyApplication.popularFilters.get(i).getItems().get(j).getId()).append(",");
                        }
                        if ("gender".equals(MyApplication.popularFilters.get(i).getItems().get(j).getKey())) {
                            sb2.append(MyApplication.popularFilters.get(i).getItems().get(j).getId()).append(",");
                        }
                        if ("season".equals(MyApplication.popularFilters.get(i).getItems().get(j).getKey())) {
                            sb3.append(MyApplication.popularFilters.get(i).getItems().get(j).getId()).append(",");
                        }
                        if ("item".equals(MyApplication.popularFilters.get(i).getItems().get(j).getKey())) {
                            sb4.append(MyApplication.popularFilters.get(i).getItems().get(j).getId()).append(",");
                        }
                    }
                }
            }
            // The strip is changed only in this branch; when filters are off, its visibility is
            // left as it was.
            if (filterTags != null && filterTags.size() > 0) {
                rlFilter.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlFilter, View.VISIBLE);
                filterAdapter.notifyDataSetChanged();
            } else {
                rlFilter.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlFilter, View.GONE);
            }

            // Drops the trailing comma, so "3,7," becomes "3,7"; an empty builder fails the check
            // and the parameter stays empty.
            if (sb0.toString().length() > 1) {
                sb0.deleteCharAt(sb0.length() - 1);
                site = sb0.toString();
            }
            if (sb1.toString().length() > 1) {
                sb1.deleteCharAt(sb1.length() - 1);
                column = sb1.toString();
            }
            if (sb2.toString().length() > 1) {
                sb2.deleteCharAt(sb2.length() - 1);
                gender = sb2.toString();
            }
            if (sb3.toString().length() > 1) {
                sb3.deleteCharAt(sb3.length() - 1);
                season = sb3.toString();
            }
            if (sb4.toString().length() > 1) {
                sb4.deleteCharAt(sb4.length() - 1);
                item = sb4.toString();
            }
        }

        // A page-1 request removes any footer set by an earlier last page, so the fresh list
        // starts without it.
        if (page == 1) {
            if (footerAdded) {
                footerAdded = false;
                recyclerview.removeView(footerView);
                reportAdapter.setItems(reports);
            }
        }

        // page is sent as a decimal string, and all five filter keys are sent even when empty.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("page", page + "");
        hashMap.put("site", site);//渠道，多个用逗号分开
        hashMap.put("column", column);//栏目，多个用逗号分开
        hashMap.put("gender", gender);//性别，多个用逗号分开
        hashMap.put("season", season);//季节，多个用逗号分开
        hashMap.put("item", item);//单品，多个用逗号分开

        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.styleportal.example/app/report/?action=analysis");
        requestBean.setRequetboby(hashMap);
        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Ends a running pull-down animation, skipped when swiperefresh is null.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        ReportListAllBean reportListAllBean = new Gson().fromJson(result, ReportListAllBean.class);
                        // Code "0" means success; any other code shows the placeholder and the
                        // server's msg.
                        if ("0".equals(reportListAllBean.getCode())) {
                            if (reportListAllBean.getData().getList().size() > 0) {
                                int totalCount = reportListAllBean.getData().getTotal();
                                // Ceiling of total / 10: a total of 25 gives 25 % 10 = 5 > 0, so
                                // 25 / 10 + 1 = 3 pages, and a total of 30 gives exactly 3.
                                pageCount = totalCount % 10 > 0 ? totalCount / 10 + 1 : totalCount / 10;
                                // Page 1 replaces the list; later pages append to it.
                                if (page == 1) {
                                    reports.clear();
                                    reports.addAll(reportListAllBean.getData().getList());
                                } else {
                                    reports.addAll(reportListAllBean.getData().getList());
                                }
                                // With 3 pages, page 3 ends paging: the footer is added only when
                                // more than one report is shown, and loadMoreComplete gets false
                                // here but true in the else branch, telling the adapter whether
                                // another page remains.
                                if (page >= pageCount) {
                                    if (reports.size() > 1) {
                                        footerAdded = true;
                                        reportAdapter.setFooterView(footerView);//添加上拉视图
                                    }
                                    reportAdapter.loadMoreComplete(false);//数据全部加载完毕
                                } else {
                                    reportAdapter.loadMoreComplete(true);
                                }
                                rlNoData.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
                            } else {
                                // An empty list with code 0 shows the no-content hint on page 1,
                                // or rolls page back on a later page.
                                showEmptyState(true);
                            }
                        } else {
                            showEmptyState(false);
                            ToastUtil.showToast(context, reportListAllBean.getMsg());
                        }
                    } else {
                        if (TextUtils.isEmpty(result)) {
                            // An empty result means no response came back. The network dialog
                            // appears only when neither trendNetDialogShown nor hotRecommendNetDialogShown is
                            // set, and popularNetDialogShown is raised before it is shown.
                            if (!MyApplication.trendNetDialogShown && !MyApplication.hotRecommendNetDialogShown) {
                                MyApplication.popularNetDialogShown = true;
                                showNetworkDialog();
                            }
                            // Both kinds of transport failure show the network hint; only an empty
                            // result may also raise the dialog.
                            showEmptyState(false);
                        } else {
                            showEmptyState(false);
                        }
                    }

                } catch (Exception e) {
                    // An exception while parsing or updating, such as malformed JSON, undoes a
                    // load-more; on page 1 the list and placeholder stay as they were, and the
                    // loading dialog is already hidden.
                    if (page > 1) {
                        showEmptyState(false);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On a later page this rolls page back and ends load-more (a refresh starts again from page
     * 1), and the shown list is kept. Only on page 1 does it clear the list and show the
     * placeholder. noContent picks the hint: true for an empty result, false for a server or network
     * failure.
     */
    private void showEmptyState(boolean noContent) {
        hideLoadingDialog();
        if (page > 1) {
            // Undoing the increment makes the next load-more ask for the same page again.
            page--;
            reportAdapter.loadMoreComplete(false);
        } else {
            reports.clear();
            reportAdapter.notifyDataSetChanged();
            rlNoData.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNoData, View.VISIBLE);
            if (noContent) {
                tvNodataHint.setText(getString(R.string.homepage_no_data));
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
            }
        }
    }

    /**
     * Binds one report row; the collect icon sends its own request and, on success, updates the
     * bound ReportBean and the icon, so a later rebind shows the new state.
     */
    public class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {

        public ReportAdapter(int layoutResId, List<ReportBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReportBean report) {
            final RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.iv);
            final RoundedImageView roundedImageViewBg = (RoundedImageView) helper.getView(R.id.iv_shade);
            RoundedImageView rivFree = (RoundedImageView) helper.getView(R.id.iv_free);
            final ImageView ivCollect = (ImageView) helper.getView(R.id.iv_collect);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            TextView tvIntro = (TextView) helper.getView(R.id.tv_memo);
            TextView tvTheme = (TextView) helper.getView(R.id.tv_theme);
            TextView tvView = (TextView) helper.getView(R.id.tv_hits);
            TextView tvType = (TextView) helper.getView(R.id.tv_type);
            View view = helper.getView(R.id.view_top);

            // The spacer above the row shows only for position 0.
            if (helper.getPosition() == 0) {
                view.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view, View.GONE);
            }

            tvTitle.setText(report.getTitle());
            tvIntro.setText(report.getIntro());
            //主题显示
            if (!TextUtils.isEmpty(report.getColumn()) && report.getColumn().length() > 10) {
                tvTheme.setText(report.getColumn().substring(0, 10) + "...");
            } else {
                tvTheme.setText(report.getColumn());
            }
            tvType.setText(report.getSeason());
            tvView.setText(report.getView());

            //根据屏幕宽度动态设置缩略图大小
            int coverW = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40.0F);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) roundedImageView.getLayoutParams();
            layoutParams.width = coverW;
            layoutParams.height = coverW * 3 / 4;
            roundedImageView.setLayoutParams(layoutParams);

            // Free badge shows only when is_free is exactly "1".
            if ("1".equals(report.getIs_free())) {
                rivFree.setVisibility(View.VISIBLE);
            } else {
                rivFree.setVisibility(View.GONE);
            }
            if ("1".equals(report.getIs_collect())) {
                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_mine_uncollected);
            }

            //收藏或取消收藏
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // A logged-out user is sent to login and no request is made.
                    if (AppUtils.isLoggedIn()) {
                        final HashMap<String, String> params = new HashMap<>();
                        params.put("pop_id", report.getPop_id());
                        params.put("collect_type", "1");
                        // status inverts the current flag: a collected report sends 0 to remove
                        // it, and any other value sends 1 to add it.
                        if ("1".equals(report.getIs_collect())) {
                            //取消收藏
                            params.put("status", "0");
                        } else {
                            params.put("status", "1");
                        }
                        HttpRequestBean requestBean = new HttpRequestBean();
                        requestBean.setUrl("https://api.styleportal.example/app/report/collect/");
                        requestBean.setRequetboby(params);
                        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
                            @Override
                            public void isSuccess(String result, boolean success) {
                                if (success) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        if ("0".equals(jsonObject.optString("code"))) {
                                            // The flag and icon change only after the server
                                            // returns code 0, chosen by the status that was sent;
                                            // the rest of the list is not rebound.
                                            if ("0".equals(params.get("status"))) {
                                                ToastUtil.showCenterToast(context, "已取消收藏");
                                                report.setIs_collect("0");
                                                ivCollect.setImageResource(R.mipmap.icon_mine_uncollected);
                                            } else {
                                                ToastUtil.showCenterToast(context, "收藏成功");
                                                report.setIs_collect("1");
                                                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                            }
                                        } else {
                                            ToastUtil.showToast(context, jsonObject.optString("msg"));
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
            //加载封面图，并生成遮罩图
            if (report.getCover_pic() != null && report.getCover_pic().length() > 0) {
                roundedImageView.setTag(R.id.iv, report.getCover_pic());
                Glide.with(context)
                        .load(report.getCover_pic()).asBitmap()
                        .placeholder(R.mipmap.icon_place)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                applyBitmap((Bitmap) resource, glideAnimation);
                            }

                            public void applyBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The bitmap is used only while the tag still equals this report's
                                // URL, so a view rebound to another report ignores it; a blurred
                                // copy (radius 10, sampling 6, tinted with a partly opaque white)
                                // fills the shade view behind the cover.
                                if (bitmap != null && report.getCover_pic().equals(roundedImageView.getTag(R.id.iv))) {
                                    jp.wasabeef.blurry.Blurry blur = null;
                                    blur.with(context).radius(10).sampling(6).color(Color.argb(211, 255, 255, 255)).async().from(bitmap).into(roundedImageViewBg);
                                    roundedImageView.setImageBitmap(bitmap);
                                }
                            }
                        });
            } else {
                // Clearing the tag makes any pending load for an earlier URL fail the tag check.
                roundedImageView.setTag(R.id.iv, null);
                roundedImageView.setImageResource(R.mipmap.icon_place);
            }
        }
    }

    /**
     * Binds filter tag chips: view_1 shows only on the first chip and view_2 only on the last, so
     * with 3 tags position 0 gets view_1 and position 2 gets view_2, and a single tag gets both.
     */
    class FilterTagAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterTagAdapter(int layoutResId, List<FilterCategoryDetailBean> datas) {
            super(layoutResId, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean bean) {
            TextView tv = (TextView) helper.getView(R.id.tv);

            View view1 = helper.getView(R.id.view_1);
            View view2 = helper.getView(R.id.view_2);

            tv.setText(bean.getS_name());

            if (filterTags != null && filterTags.size() > 0) {
                if (helper.getPosition() == 0) {
                    view1.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(view1, View.VISIBLE);
                } else {
                    view1.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view1, View.GONE);
                }

                if (helper.getPosition() == filterTags.size() - 1) {
                    view2.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(view2, View.VISIBLE);
                } else {
                    view2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view2, View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the broadcast handling set up in initView.
        context.unregisterReceiver(receiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only records visibility, which the receiver's notify_list branch reads.
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class returns; onDestroyView releases
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; unbinding twice would throw.
        unbinder.unbind();
    }
}
