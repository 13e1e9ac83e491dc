/*
 * Shows a paged, filterable list of trend reports in a pull-to-refresh list, with the active
 * filters shown as a horizontal row of chips above it. requestReports is the single load path: it
 * reads the checked items from the app-wide MyApplication.filterCategories, joins their ids per
 * key, posts them with the current page, and its callback either replaces or appends rows and
 * decides whether load-more goes on. Pull-to-refresh, the retry icon, chip taps and some
 * broadcasts set page to 1 before calling it, while load-more increments page first. Failed or
 * empty replies go through showEmptyState, and broadcasts or the per-row collect icon change each
 * report's collected flag.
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
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONObject;

/**
 * Holds the views bound by ButterKnife, the shared report and chip lists, and the paging counters
 * that requestReports and showEmptyState both read and change.
 */
public class TrendFragment extends BaseFragment {
    @BindView(R.id.rcy_filter)
    RecyclerView rcyFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Kept from onCreateView so onDestroyView can release the bindings; after that the bound view
     * fields are null, which the broadcast handler checks through rlNoData.
     */
    Unbinder unbinder;
    /**
     * True while footerView is attached as the list footer, so that a page-1 reload knows to take
     * it off again.
     */
    private boolean footerShown = false;
    private ReportAdapter reportAdapter;
    private FilterTagAdapter filterAdapter;
    /**
     * page is the 1-based page being requested; pageCount is the number of pages worked out from
     * the last successful reply's total.
     */
    private int page = 1, pageCount = 0;
    /**
     * The list handed to ReportAdapter; it is changed in place (cleared, appended, flags set) and
     * the adapter is then told to refresh.
     */
    private List<ReportBean> reports;
    /**
     * Checked filter items shown as chips; the entries are the same objects held in
     * MyApplication.filterCategories, added by reference in requestReports.
     */
    private List<FilterCategoryDetailBean> filters;
    private View footerView;
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * Set by setUserVisibleHint and read only by the broadcast handler, which reacts to
     * "notify_list" only while this is true.
     */
    private boolean visibleToUser = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend;
    }

    @Override
    protected void initView() {
        reports = new ArrayList<>();
        filters = new ArrayList<>();

        // Inflated once and reused, so requestReports can attach it on the last page and remove
        // the same instance later.
        footerView = View.inflate(context, R.layout.layout_footer_trend, null);

        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        reportAdapter = new ReportAdapter(R.layout.item_trend_layout, reports);
        reportAdapter.enableAnimation();
        reportAdapter.enableLoadMore(10,true);
        // Moves to the next page before requesting; if that page fails, showEmptyState moves page
        // back so the next load-more asks for it again.
        reportAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                requestReports();
            }
        });
        recyclerview.setAdapter(reportAdapter);

        // Single-row horizontal grid with vertical scrolling turned off, so the chip row only
        // scrolls sideways.
        GridLayoutManager manager1 = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setOrientation(GridLayoutManager.HORIZONTAL);
        rcyFilter.setLayoutManager(manager1);
        filterAdapter = new FilterTagAdapter(R.layout.item_tag_home_filter_layout, filters);
        rcyFilter.setAdapter(filterAdapter);

        // Dispatches on the "content" extra. Filter changes and list notices reload from page 1,
        // and collect notices update the matching rows in place without a request.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    // "filter_trend" always reloads, "notify_list" only when the fragment is
                    // visible; the rlNoData null check skips the reload once the views have been
                    // unbound.
                    if (("filter_trend".equals(content) || (visibleToUser && "notify_list".equals(content))) && rlNoData != null) {
                        if (reports.size() > 0) {
                            recyclerview.scrollToPosition(0);
                        }
                        showLoadingDialog();
                        page = 1;
                        requestReports();
                    } else if ("appstart_get_filter_trend".equals(content)) {
                        page = 1;
                        requestReports();
                    } else if ("notify_collect".equals(content)) {
                        String pop_id = intent.getExtras().getString("content2");
                        for (int i = 0; i < reports.size(); i++) {
                            if (pop_id.equals(reports.get(i).getPop_id())) {
                                reports.get(i).setIs_collect("1");
                            }
                        }
                        reportAdapter.notifyDataSetChanged();
                    } else if ("notify_collect_cancel".equals(content)) {
                        String pop_id = intent.getExtras().getString("content2");
                        for (int i = 0; i < reports.size(); i++) {
                            if (pop_id.equals(reports.get(i).getPop_id())) {
                                reports.get(i).setIs_collect("0");
                            }
                        }
                        reportAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroy, so broadcasts keep arriving while the
        // view is gone; the handler's null check covers that window.
        BroadcastHelper.registerReceiver(context, receiver);

        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        // A pull always restarts from page 1; the callback then ends the refresh animation.
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
                // position indexes straight into reports, so the rows in the adapter and the
                // reports list are expected to line up one to one.
                AppUtils.openReportDetail(context, reports.get(position).getPop_id());
            }
        });

        ivNodataRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showLoadingDialog();
                page = 1;
                requestReports();
            }
        });

        // A chip tap removes that filter: it unchecks the matching global item, and the reload
        // then rebuilds filters from the checked items, so the chip disappears. Nothing happens
        // while filters are not applied.
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (MyApplication.trendFiltersApplied && MyApplication.filterCategories != null && MyApplication.filterCategories.size() > 0) {

                    //去掉上面标记为已选的过滤项
                    for (int i = 0; i < MyApplication.filterCategories.size(); i++) {
                        for (int j = 0; j < MyApplication.filterCategories.get(i).getItems().size(); j++) {
                            // An item matches only when both s_name and id are equal to those of
                            // the tapped chip, so items sharing one of them in another category
                            // stay checked.
                            if (MyApplication.filterCategories.get(i).getItems().get(j).getS_name().equals(filters.get(position).getS_name())
                                    && MyApplication.filterCategories.get(i).getItems().get(j).getId().equals(filters.get(position).getId())) {
                                MyApplication.filterCategories.get(i).getItems().get(j).setCheck(false);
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
        showLoadingDialog();
        requestReports();
    }

    //获取报告列表
    private void requestReports() {
        // The no-data view is hidden at the start of every request, so a retry or a refresh clears
        // the old empty state before the reply arrives.
        rlNoData.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNoData, View.GONE);

        String siteIds = "", columnIds = "", genderIds = "", seasonIds = "", itemIds = "";
        // Filters count only when the global flag is set and categories exist; otherwise all five
        // id strings stay empty and the chip list is left as it was.
        if (MyApplication.trendFiltersApplied && MyApplication.filterCategories != null && MyApplication.filterCategories.size() > 0) {
            StringBuilder siteBuilder = new StringBuilder();
            StringBuilder columnBuilder = new StringBuilder();
            StringBuilder genderBuilder = new StringBuilder();
            StringBuilder seasonBuilder = new StringBuilder();
            StringBuilder itemBuilder = new StringBuilder();
            // The chip list is rebuilt from scratch on every filtered request, so chips always
            // mirror the current checked state.
            filters.clear();
            for (int i = 0; i < MyApplication.filterCategories.size(); i++) {
                for (int j = 0; j < MyApplication.filterCategories.get(i).getItems().size(); j++) {
                    if (MyApplication.filterCategories.get(i).getItems().get(j).isCheck()) {
                        filters.add(MyApplication.filterCategories.get(i).getItems().get(j));
                        // Each checked item is sorted by its key into one of five builders; an
                        // item whose key matches none of them still becomes a chip but adds no id
                        // to the request.
                        if ("site".equals(MyApplication.filterCategories.get(i).getItems().get(j).getKey())) {
                            siteBuilder.append(MyApplication.filterCategories.get(i).getItems().get(j).getId() + ",");
                        }
                        if ("column".equals(MyApplication.filterCategories.get(i).getItems().get(j).getKey())) {
                            columnBuilder.append(MyApplication.filterCategories.get(i).getItems().get(j).getId() + ",");
                        }
                        if ("gender".equals(MyApplication.filterCategories.get(i).getItems().get(j).getKey())) {
                            genderBuilder.append(MyApplication.filterCategories.get(i).getItems().get(j).getId() + ",");
                        }
                        if ("season".equals(MyApplication.filterCategories.get(i).getItems().get(j).getKey())) {
                            seasonBuilder.append(MyApplication.filterCategories.get(i).getItems().get(j).getId() + ",");
                        }
                        if ("item".equals(MyApplication.filterCategories.get(i).getItems().get(j).getKey())) {
                            itemBuilder.append(MyApplication.filterCategories.get(i).getItems().get(j).getId() + ",");
                        }
                    }
                }
            }
            // The chip bar is shown only when at least one item is checked, and hidden otherwise
            // even if filtering is switched on.
            if (filters != null && filters.size() > 0) {
                rlFilter.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlFilter, View.VISIBLE);
                filterAdapter.notifyDataSetChanged();
            } else {
                rlFilter.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlFilter, View.GONE);
            }
            // Trims the trailing comma, for example "3,7," becomes "3,7"; a builder that is still
            // empty leaves its id string unchanged.
            if (siteBuilder.toString().length() > 1) {
                siteIds = siteBuilder.deleteCharAt(siteBuilder.length() - 1).toString();
            }
            if (columnBuilder.toString().length() > 1) {
                columnIds = columnBuilder.deleteCharAt(columnBuilder.length() - 1).toString();
            }
            if (genderBuilder.toString().length() > 1) {
                genderIds = genderBuilder.deleteCharAt(genderBuilder.length() - 1).toString();
            }
            if (seasonBuilder.toString().length() > 1) {
                seasonIds = seasonBuilder.deleteCharAt(seasonBuilder.length() - 1).toString();
            }
            if (itemBuilder.toString().length() > 1) {
                itemIds = itemBuilder.deleteCharAt(itemBuilder.length() - 1).toString();
            }
        }
        // On a fresh first page the footer from an earlier last page is taken off before the new
        // rows arrive.
        if (page == 1 && footerShown) {
            footerShown = false;
            recyclerview.removeView(footerView);
            reportAdapter.setItems(reports);
        }

        // Every key is always sent, with an empty value when that filter has no ids, along with
        // the page number as a string.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("site", siteIds);
        map.put("column", columnIds);
        map.put("gender", genderIds);
        map.put("season", seasonIds);
        map.put("item", itemIds);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.host.example/app/report/?action=trends");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(final String json, boolean isSuccess) {
                try {
                    // The refresh animation and loading dialog are closed first, whatever the
                    // outcome of the reply.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        ReportListAllBean bean = new Gson().fromJson(json, ReportListAllBean.class);
                        if ("0".equals(bean.getCode())) {
                            if (bean.getData().getList().size() > 0) {
                                int total = bean.getData().getTotal();
                                // Rounds up to whole pages of ten: a total of 25 gives 25 / 10 + 1
                                // = 3 pages, and 30 gives exactly 3.
                                pageCount = total % 10 > 0 ? (total / 10 + 1) : total / 10;
                                // Page 1 replaces the whole list, while later pages append to what
                                // is already shown.
                                if (page == 1) {
                                    reports.clear();
                                    reports.addAll(bean.getData().getList());
                                } else {
                                    reports.addAll(bean.getData().getList());
                                }
                                // On or past the last page load-more is ended; the footer is added
                                // only when more than one row is shown, so a lone result gets no
                                // footer.
                                if (page >= pageCount) {
                                    if (reports.size() > 1) {
                                        footerShown = true;
                                        reportAdapter.setFooterView(footerView);
                                    }
                                    reportAdapter.loadMoreComplete(false);
                                } else {
                                    reportAdapter.loadMoreComplete(true);
                                }
                                rlNoData.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
                            } else {
                                // Code "0" with an empty list counts as no content, which selects
                                // the no-data hint rather than the network hint.
                                showEmptyState(true);
                            }
                        } else {
                            // Any code other than "0" is an error: it shows the network hint and
                            // toasts the server's msg text.
                            showEmptyState(false);
                            ToastUtil.showToast(context, bean.getMsg());
                        }
                    } else {
                        // An empty body on failure is treated as no network. The dialog is shown
                        // unless either global switch suppresses it, and trendNetDialogShown
                        // records that it was shown.
                        if (TextUtils.isEmpty(json)) {
                            if (!MyApplication.popularNetDialogShown && !MyApplication.hotRecommendNetDialogShown) {
                                MyApplication.trendNetDialogShown = true;
                                showNetworkDialog();
                            }
                            showEmptyState(false);
                        } else {
                            showEmptyState(false);
                        }
                    }
                } catch (Exception e) {
                    // A parse or other error on a later page steps page back; on page 1 the rows
                    // and views are left as they were.
                    if (page > 1) {
                        showEmptyState(false);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A failure or empty reply on a later page steps page back and ends load-more (a refresh
     * starts again from page 1); the rows already shown stay. Only on page 1 is the list cleared
     * and the no-data view shown. noContent is true when the server answered code "0" with an
     * empty list; otherwise the network hint is used.
     */
    private void showEmptyState(boolean noContent) {
        hideLoadingDialog();
        if (page > 1) {
            // With page stepped back, a later load-more increments to the same number again, so
            // page 3 failing makes the next request page 3 again.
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
     * Binds one report row: text, a fixed-ratio cover with a blurred copy behind it, the free
     * badge, and a collect toggle that posts to the server.
     */
    public class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {

        public ReportAdapter(int layoutResId, List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReportBean report) {
            RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            RoundedImageView iv_shade = (RoundedImageView) helper.getView(R.id.iv_shade);
            final RoundedImageView iv_free = (RoundedImageView) helper.getView(R.id.iv_free);
            final ImageView iv_collect = (ImageView) helper.getView(R.id.iv_collect);
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            TextView tv_memo = (TextView) helper.getView(R.id.tv_memo);
            TextView tv_theme = (TextView) helper.getView(R.id.tv_theme);
            TextView tv_hits = (TextView) helper.getView(R.id.tv_hits);
            TextView tv_type = (TextView) helper.getView(R.id.tv_type);
            View view_top = helper.getView(R.id.view_top);

            // Only the first row shows view_top.
            if (helper.getPosition() == 0) {
                view_top.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view_top, View.VISIBLE);
            } else {
                view_top.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view_top, View.GONE);
            }

            tv_title.setText(report.getTitle());
            tv_memo.setText(report.getIntro());
            // Long column names are cut to ten characters plus "...", so "ABCDEFGHIJKL" shows as
            // "ABCDEFGHIJ...".
            if (!TextUtils.isEmpty(report.getColumn()) && report.getColumn().length() > 10) {
                tv_theme.setText(report.getColumn().substring(0, 10) + "...");
            } else {
                tv_theme.setText(report.getColumn());
            }
            tv_type.setText(report.getSeason());
            tv_hits.setText(report.getView());
            // The cover is screen width minus 40dp, with a 4:3 height; for example, if 40dp is
            // 120px on a 1080px screen, w is 960 and the height is 720.
            int w = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40.0F);
            RelativeLayout.LayoutParams iv_params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            iv_params.width = w;
            iv_params.height = w * 3 / 4;
            iv.setLayoutParams(iv_params);
            if ("1".equals(report.getIs_free())) {
                iv_free.setVisibility(View.VISIBLE);
            } else {
                iv_free.setVisibility(View.GONE);
            }
            if ("1".equals(report.getIs_collect())) {
                iv_collect.setImageResource(R.mipmap.icon_mine_collected);
            } else {
                iv_collect.setImageResource(R.mipmap.icon_mine_uncollected);
            }
            // A fresh listener is set on each bind, so it always refers to the report now in this
            // row.
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Logged-out users are sent to the login screen and no request is made.
                    if (AppUtils.isLoggedIn()) {
                        final HashMap<String, String> map = new HashMap<>();
                        map.put("pop_id", report.getPop_id());
                        map.put("collect_type", "1");
                        // The requested status is the opposite of the current flag: "0" removes a
                        // collected report, "1" adds one; collect_type is always "1".
                        if ("1".equals(report.getIs_collect())) {
                            map.put("status", "0");
                        } else {
                            map.put("status", "1");
                        }
                        HttpRequestBean bean = new HttpRequestBean();
                        bean.setUrl("https://api.host.example/app/report/collect/");
                        bean.setRequetboby(map);
                        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
                            @Override
                            public void isSuccess(String json, boolean isSuccess) {
                                if (isSuccess) {
                                    try {
                                        JSONObject object = new JSONObject(json);
                                        if ("0".equals(object.optString("code"))) {
                                            // The outcome follows the status this request
                                            // asked for. The local flag and icon are
                                            // changed only on code "0". A failed request leaves
                                            // both unchanged and shows nothing.
                                            if ("0".equals(map.get("status"))) {
                                                ToastUtil.showCenterToast(context, "已取消收藏");
                                                report.setIs_collect("0");
                                                iv_collect.setImageResource(R.mipmap.icon_mine_uncollected);
                                            } else {
                                                ToastUtil.showCenterToast(context, "收藏成功");
                                                report.setIs_collect("1");
                                                iv_collect.setImageResource(R.mipmap.icon_mine_collected);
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

            // The cover URL is stored as a tag so the image callback can tell whether the row has
            // since been bound to another report.
            iv.setTag(R.id.iv, report.getCover_pic());
            // The placeholder is set and the shade cleared before loading, so a recycled row never
            // shows the previous report's images while waiting.
            iv.setImageResource(R.mipmap.icon_place);
            iv_shade.setImageDrawable(null);
            if (report.getCover_pic() != null && report.getCover_pic().length() > 0) {
                //cover_pic转Bitmap并加高斯模糊和透明度
                Glide.with(context).load(report.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        onBitmapLoaded((Bitmap) resource, glideAnimation);
                    }
                    public void onBitmapLoaded(Bitmap bitmap, GlideAnimation<? super Bitmap> glideanimation) {
                        // The result is applied only if the tag still holds this report's URL, so
                        // a late load cannot paint over a row reused for another report.
                        if (bitmap != null && report.getCover_pic().equals(iv.getTag(R.id.iv))) {
                            // The blurred copy, with a white tint at alpha 211, is made off the
                            // main thread and goes into iv_shade, while the sharp bitmap goes into
                            // iv.
                            Blurry.with(context).radius(10).sampling(6).color(Color.argb(211, 255, 255, 255)).async().from(bitmap).into(iv_shade);
                            iv.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                iv.setImageResource(R.mipmap.icon_place);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the broadcast registration made in initView.
        context.unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view, and the @BindView fields are bound to it here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the bound view fields back to null.
        unbinder.unbind();
    }

    //Fragment可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only records the flag; the broadcast handler uses it to decide whether to react to
        // "notify_list".
        if(isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
    }

    /**
     * Binds one filter chip from the filters list, showing its s_name.
     */
    class FilterTagAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public FilterTagAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean filterCategoryDetailBean) {
            TextView tv = (TextView) helper.getView(R.id.tv);
            View view1 = helper.getView(R.id.view_1);
            View view2 = helper.getView(R.id.view_2);
            tv.setText(filterCategoryDetailBean.getS_name());
            // view_1 shows only on the first chip and view_2 only on the last, so a single chip
            // shows both; with no filters neither is changed.
            if (filters != null && filters.size() > 0) {
                if (helper.getPosition() == 0) {
                    view1.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(view1, View.VISIBLE);
                } else {
                    view1.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view1, View.GONE);
                }
                if (helper.getPosition() == (filters.size() - 1)) {
                    view2.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(view2, View.VISIBLE);
                } else {
                    view2.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(view2, View.GONE);
                }
            }
        }
    }
}
