/*
 * Shows a paged, pull-to-refresh list of reports loaded ten per page from the server, with a
 * no-data panel and a collect toggle on each row. Loading starts in initData and moves forward
 * through the adapter's load-more callback. It restarts at page 1 from pull-to-refresh, from the
 * no-data retry icon, or from a "notify_list" broadcast while the fragment is visible. All of
 * these paths share the page counter and the reports list, which is also handed to the adapter.
 * requestReports merges each reply into reports and works out whether more pages remain, while
 * showEmptyState rolls back a failed later page or shows the empty panel.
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
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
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

import org.json.JSONObject;

public class HotRecommendFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;

    private ReportAdapter adapter;
    private List<ReportBean> reports;
    /**
     * Inflated once in initView and reused as the end-of-list footer every time the last page is
     * reached.
     */
    View footerView;
    /**
     * One-based page number sent with each request; showEmptyState steps it back when a later page
     * fails.
     */
    private int page = 1;
    /**
     * Total number of pages, recomputed from the server's total on every non-empty reply.
     */
    private int pageCount = 0;
    /**
     * Records that the footer was set, so the next page-1 request knows to clear it first.
     */
    private boolean footerAdded = false;

    Unbinder unbinder;

    /**
     * Registered at the end of initView and unregistered in onDestroy.
     */
    private ReceiverUtils receiver = new ReceiverUtils();

    /**
     * Updated only by setUserVisibleHint; it stops the "notify_list" broadcast from reloading a
     * fragment the user is not viewing.
     */
    private boolean userVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(receiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only records visibility; the broadcast receiver in initView reads it.
        if (isVisibleToUser) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    @Override
    protected void initView() {
        reports = new ArrayList<>();
        footerView = View.inflate(context, R.layout.layout_footer_trend, null);

        // A grid with a span count of 1 lays the rows out as a single vertical column.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);

        adapter = new ReportAdapter(R.layout.item_trend_layout, reports);
        adapter.enableAnimation();
        adapter.enableLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so if it fails showEmptyState must
                // decrement it and the same page is asked for again next time.
                page ++;
                requestReports();
            }
        });
        recyclerview.setAdapter(adapter);

        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // The "content" extra selects the action, and "content2" carries the pop_id whose
                // collect flag changed elsewhere.
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    if ("notify_collect".equals(action)) {
                        String pop_id = intent.getExtras().getString("content2");
                        // Every row with a matching pop_id is updated, not just the first, and the
                        // whole list is then redrawn.
                        for (int i = 0; i < reports.size(); i++) {
                            if (pop_id.equals(reports.get(i).getPop_id())) {
                                reports.get(i).setIs_collect("1");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else if ("notify_collect_cancel".equals(action)) {
                        String pop_id = intent.getExtras().getString("content2");
                        for (int i = 0; i < reports.size(); i++) {
                            if (pop_id.equals(reports.get(i).getPop_id())) {
                                reports.get(i).setIs_collect("0");
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else if (userVisible) {
                        if ("notify_list".equals(action)) {
                            // Scrolling happens only when rows exist; on an empty list there is no
                            // position 0 to scroll to.
                            if (reports.size() > 0) {
                                recyclerview.scrollToPosition(0);
                            }
                            showLoadingDialog();
                            page = 1;
                            requestReports();
                        }
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(context, receiver);
        initRefresh();
    }

    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; the request callback finishes the refresh
                // animation.
                page = 1;
                requestReports();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into reports.
                AppUtils.openReportDetail(context, reports.get(position).getPop_id());
            }
        });
        ivNodataRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                page = 1;
                requestReports();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the initial page value of 1.
        requestReports();
    }

    /**
     * Posts the current page number and handles the reply in a callback. A reply with code "0" and
     * rows is merged into reports, while an empty row list shows the "no content" hint. Any other
     * code shows the server message, and a failed request with an empty result may also show the
     * network dialog.
     */
    private void requestReports() {
        // Drop the end-of-list footer before the first page is loaded again
        if (page == 1 && footerAdded && reports.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            adapter.setItems(reports);
        }

        // The panel is hidden while loading, and the callback shows it again only through
        // showEmptyState.
        rlNodata.setVisibility(View.GONE);

        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");

        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/report/?action=free");
        requestBean.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean IsSuccess) {
                try {
                    // The refresh spinner is stopped whatever the outcome, and swiperefresh is
                    // checked because the views may already be unbound.
                    if (swiperefresh!=null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (IsSuccess) {
                        ReportListAllBean listBean = new Gson().fromJson(result, ReportListAllBean.class);
                        if ("0".equals(listBean.getCode())) {
                            if(listBean.getData().getList().size() > 0) {
                                int pageSize = listBean.getData().getTotal();
                                // Rounds up over a page size of 10. A total of 25 gives 25 % 10 =
                                // 5 > 0, so 2 + 1 = 3 pages, and a total of 30 gives exactly 3.
                                pageCount = pageSize % 10 > 0 ? pageSize / 10 + 1 : pageSize / 10;

                                // Page 1 replaces the current rows, as a refresh should, while
                                // later pages append to them.
                                if (page == 1) {
                                    reports.clear();
                                    reports.addAll(listBean.getData().getList());
                                } else {
                                    reports.addAll(listBean.getData().getList());
                                }

                                // With a total of 25, page 3 reaches this branch. The footer is
                                // added only when more than one row is shown, and loadMoreComplete
                                // gets false here but true below, where the merged list is also
                                // passed to setItems.
                                if (page >= pageCount) {
                                    if (reports.size() > 1) {
                                        footerAdded = true;
                                        adapter.setFooterView(footerView);
                                    }
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.setItems(reports);
                                    adapter.loadMoreComplete(true);
                                }
                                rlNodata.setVisibility(View.GONE);
                            } else {
                                showEmptyState(true);
                            }
                        } else {
                            ToastUtil.showToast(context, listBean.getMsg());
                            showEmptyState(false);
                        }
                    } else {
                        if (TextUtils.isEmpty(result)) {
                            // The dialog appears only when neither the popular nor the trend
                            // screen has shown one, and this screen sets its own flag so that
                            // those screens can check it in turn.
                            if (!MyApplication.popularNetDialogShown && !MyApplication.trendNetDialogShown) {
                                MyApplication.hotRecommendNetDialogShown = true;
                                showNetworkDialog();
                            }
                            showEmptyState(false);
                        } else {
                            showEmptyState(false);
                        }
                    }
                } catch (Exception e) {
                    // For example, a reply that cannot be parsed on a later page rolls the page
                    // back. On page 1 the list and the panel are left as they were.
                    if (page > 1) {
                        showEmptyState(false);
                    }
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * On a later page, the failed page number is rolled back and the rows already shown are kept.
     * On page 1 the list is cleared, and the no-data panel shows a hint chosen by noContent: "no
     * content" when true, "network problem" when false.
     */
    private void showEmptyState(boolean noContent) {
        hideLoadingDialog();
        if (page > 1) {
            // For example, if loading page 3 fails, page goes back to 2, so the next load-more
            // asks for page 3 again.
            page--;
            adapter.loadMoreComplete(false);
        } else {
            reports.clear();
            adapter.notifyDataSetChanged();

            rlNodata.setVisibility(View.VISIBLE);

            if (noContent) {
                tvNodataHint.setText(getString(R.string.homepage_no_data));
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
            }
        }
    }

    /**
     * Fills one item_trend_layout row for each ReportBean and owns that row's collect request and
     * cover loading.
     */
    public class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {
        public ReportAdapter(int layoutResId, List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ReportBean report) {
            final RoundedImageView cover = holder.getView(R.id.iv);
            final RoundedImageView shade = holder.getView(R.id.iv_shade);
            final RoundedImageView free = holder.getView(R.id.iv_free);
            final ImageView collect = holder.getView(R.id.iv_collect);
            final TextView title = holder.getView(R.id.tv_title);
            final TextView memo = holder.getView(R.id.tv_memo);
            final TextView theme = holder.getView(R.id.tv_theme);
            final TextView hits = holder.getView(R.id.tv_hits);
            final TextView type = holder.getView(R.id.tv_type);

            View viewTop = holder.getView(R.id.view_top);

            // The top spacer is shown only above the first row.
            if (holder.getLayoutPosition() == 0) {
                viewTop.setVisibility(View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
            }

            title.setText(report.getTitle());
            memo.setText(report.getIntro());

            // A column name longer than 10 characters is cut to its first 10 and followed by
            // "...", so a 14-character name shows 10 characters plus the dots.
            if (!TextUtils.isEmpty(report.getColumn()) && report.getColumn().length() > 10) {
                theme.setText(report.getColumn().substring(0, 10) + "...");
            } else {
                theme.setText(report.getColumn());
            }
            type.setText(report.getSeason());
            hits.setText(report.getView());

            // The cover spans the screen width minus 40dp, and the cast requires the host context
            // to be an Activity. On a 1080px screen at 3x density this gives 1080 − 120 = 960 wide
            // and 960 * 3 / 4 = 720 high, with the multiplication done before the integer
            // division.
            int width = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40.0F);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cover.getLayoutParams();
            lp.width = width;
            lp.height = width * 3/4;
            cover.setLayoutParams(lp);

            if ("1".equals(report.getIs_free())) {
                free.setVisibility(View.VISIBLE);
            } else {
                free.setVisibility(View.GONE);
            }

            if ("1".equals(report.getIs_collect())) {
                collect.setImageResource(R.mipmap.icon_mine_collected);
            } else {
                collect.setImageResource(R.mipmap.icon_mine_uncollected);
            }
            collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collecting needs a login, so anyone not logged in is sent to the login
                    // screen and no request is made.
                    if (AppUtils.isLoggedIn()) {
                        final HashMap<String, String> params = new HashMap<>();
                        params.put("pop_id", report.getPop_id());
                        params.put("collect_type", "1");
                        // The requested status is the opposite of the row's current flag, so each
                        // tap toggles it.
                        if ("1".equals(report.getIs_collect())) {
                            params.put("status", "0");
                        } else {
                            params.put("status", "1");
                        }

                        HttpRequestBean requestBean = new HttpRequestBean();
                        requestBean.setUrl("https://api.service.example/app/report/collect/");
                        requestBean.setRequetboby(params);

                        new HttpRequester().postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
                            @Override
                            public void isSuccess(String result, boolean IsSuccess) {
                                // A failed request leaves the flag and icon as they were.
                                if (IsSuccess) {
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        if ("0".equals(object.optString("code"))) {
                                            // The local flag and icon change only after the server
                                            // replies with code "0". The toast and new state follow
                                            // the status that this request asked for.
                                            if ("0".equals(params.get("status"))) {
                                                ToastUtil.showCenterToast(context, "已取消收藏");
                                                report.setIs_collect("0");
                                                collect.setImageResource(R.mipmap.icon_mine_uncollected);
                                            } else {
                                                ToastUtil.showCenterToast(context, "收藏成功");
                                                report.setIs_collect("1");
                                                collect.setImageResource(R.mipmap.icon_mine_collected);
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

            if (report.getCover_pic() != null && report.getCover_pic().length() > 0) {
                // Holders are recycled, so the tag records which URL this cover currently expects
                // and lets a late image load be matched against it.
                cover.setTag(R.id.iv, report.getCover_pic());
                Glide.with(context).load(report.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap is applied only if the cover is still tagged with this row's
                        // URL, which keeps a slow load from painting over a recycled row.
                        if (bitmap != null && report.getCover_pic().equals(cover.getTag(R.id.iv))) {
                            // A blurred, white-tinted copy of the cover is drawn into the shade
                            // view off the main thread.
                            jp.wasabeef.blurry.Blurry.with(context)
                                    .radius(10)
                                    .sampling(6)
                                    .color(Color.argb(211, 255, 255, 255))
                                    .async()
                                    .from(bitmap)
                                    .into(shade);
                            cover.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // Clearing the tag makes any load still pending for an earlier URL fail the match
                // check in onResourceReady.
                cover.setTag(R.id.iv, null);
                cover.setImageResource(R.mipmap.icon_place);
            }
        }
    }
}
