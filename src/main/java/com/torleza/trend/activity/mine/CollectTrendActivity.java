/*
 * Shows the user's collected trend reports as a paged, pull-to-refresh list and lets each one be
 * removed from the collection. initData builds the list, its adapter and the refresh header.
 * initView then shows a loading dialog and requests page 1 through loadCollectList, whose callback
 * merges each page into reportList, works out totalPages, and shows either the end footer or the
 * no-data view through showNoData. Load-more raises page before each request and showNoData lowers
 * it again on failure, while pull-to-refresh and the no-data refresh button reset it to 1.
 * cancelCollect posts the removal, drops the report from reportList and broadcasts the change.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.wasabeef.blurry.Blurry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.bean.ReportListAllBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CollectTrendActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Built on reportList in initData; every later change edits reportList and then calls
     * notifyDataSetChanged or setItems on this adapter.
     */
    private CollectAdapter adapter;
    private List<ReportBean> reportList;
    private View footerView;
    /**
     * True while footerView is set on the adapter as the end-of-list footer; loadCollectList and
     * cancelCollect check it before taking the footer off again.
     */
    private boolean footerAdded = false;
    /**
     * One-based page most recently requested; load-more raises it before the request and
     * showNoData lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Page count derived from the total in the last successful response at ten items per page;
     * stays 0 until the first page arrives.
     */
    private int totalPages = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_trend;
    }

    @Override
    protected void initData() {
        tvTitle.setText("趋势");
        reportList = new ArrayList<>();
        // Inflated once and reused, so the footer can be set and removed repeatedly without
        // inflating it again.
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        // A one-column vertical grid lays the rows out as a plain list.
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new CollectAdapter(R.layout.item_collect_trend_layout, reportList);
        adapter.enableAnimation();
        adapter.enableLoadMore(6, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised first so loadCollectList asks for the next page; a failed load
                // brings it back through showNoData.
                page++;
                loadCollectList();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        RefreshHeaderList refreshHeaderList = new RefreshHeaderList(activity);
        swiperefresh.setRefreshHeader(refreshHeaderList);
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Scrolls to the top only when rows exist, then restarts from page 1; the response
                // clears reportList before adding the new first page.
                if (reportList.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                page = 1;
                loadCollectList();
            }
        });
    }

    /**
     * Binds one collected report per row: texts, a free badge, a cover sized to the screen with a
     * blurred copy behind it, and a collect icon whose click asks for confirmation before removing
     * the report.
     */
    class CollectAdapter extends BaseLoadMoreAdapter<ReportBean> {

        public CollectAdapter(int layoutResId, List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ReportBean report) {
            final RoundedImageView iv = (RoundedImageView) holder.getView(R.id.iv);
            final RoundedImageView ivShade = (RoundedImageView) holder.getView(R.id.iv_shade);
            RoundedImageView ivFree = (RoundedImageView) holder.getView(R.id.iv_free);
            ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
            TextView tvItemTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvMemo = (TextView) holder.getView(R.id.tv_memo);
            TextView tvTheme = (TextView) holder.getView(R.id.tv_theme);
            TextView tvHits = (TextView) holder.getView(R.id.tv_hits);
            TextView tvType = (TextView) holder.getView(R.id.tv_type);
            View viewTop = (View) holder.getView(R.id.view_top);
            // Only the first row shows the top spacer; rows are recycled, so the else branch must
            // hide it again. Each visibility change is mirrored to VdsAgent.
            if (holder.getPosition() == 0) {
                viewTop.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewTop, View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewTop, View.GONE);
            }
            tvItemTitle.setText(report.getTitle());
            tvMemo.setText(report.getIntro());

            // Columns longer than ten characters are cut to their first ten plus "..."; a
            // 14-character column shows 10 characters and the ellipsis. Null or empty columns go
            // straight to setText.
            if (!TextUtils.isEmpty(report.getColumn()) && report.getColumn().length() > 10) {
                tvTheme.setText(report.getColumn().substring(0, 10) + "...");
            } else {
                tvTheme.setText(report.getColumn());
            }
            tvType.setText(report.getSeason());
            tvHits.setText(report.getView());

            // Cover width is the screen width less 40 dp, and height is three quarters of that;
            // with a 1080 px screen and 40 dp equal to 120 px, the cover is 960 by 720.
            int width = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40.0F);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.width = width;
            params.height = width * 3 / 4;
            iv.setLayoutParams(params);

            // Only the exact string "1" shows the free badge; any other value, null included,
            // hides it.
            if ("1".equals(report.getIs_free())) {
                ivFree.setVisibility(View.VISIBLE);
            } else {
                ivFree.setVisibility(View.GONE);
            }

            // Every row here is a collected report, so the icon is set to the collected state
            // unconditionally.
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The positive button dismisses and calls cancelCollect with this row's
                    // report, the negative one only dismisses, and touches outside the dialog do
                    // not close it.
                    CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                    cancelCollect(report);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    AppUtils.applyDialogWidth((Activity) context, dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    VdsAgent.showDialog((Dialog) dialog);
                }

            });

            // The tag records which cover this view should show. The view may be recycled for
            // another report before the download finishes, and applyBitmap compares against the
            // tag so a late image is not drawn into the wrong row. The placeholder and cleared
            // shade keep the previous row's pictures from showing in the meantime.
            iv.setTag(R.id.iv, report.getCover_pic());
            iv.setImageResource(R.mipmap.icon_place);
            ivShade.setImageDrawable(null);
            // Rows with a null or empty cover URL keep the placeholder and no shade.
            if (report.getCover_pic() != null && report.getCover_pic().length() > 0) {
                Glide.with(context).load(report.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        applyBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void applyBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Besides the null check, the bitmap is used only if the view's tag still
                        // holds this report's cover. The blur runs asynchronously at radius 10
                        // with sampling 6 and a mostly opaque white tint, and goes into the shade
                        // view; the unblurred bitmap goes into the cover view.
                        if (bitmap != null && report.getCover_pic().equals(iv.getTag(R.id.iv))) {
                            Blurry.with(context).radius(10).sampling(6).color(Color.argb(211, 255, 255, 255)).async().from(bitmap).into(ivShade);
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            iv.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is used directly as an index into reportList, and that report's
                // pop_id opens the detail screen.
                AppUtils.openReportDetail(activity, reportList.get(position).getPop_id());
            }
        });
    }

    @Override
    protected void initView() {
        // The loading dialog is hidden by the request callback or by showNoData.
        showLoadingDialog();
        loadCollectList();
    }

    private void loadCollectList() {
        // The no-data view is hidden before every request; the callback shows it again when
        // needed.
        rlNodata.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNodata,View.GONE);
        // On a reload of page 1 while the end footer is showing, the footer comes off first so the
        // fresh first page does not end with it.
        if (page == 1 && footerAdded && reportList.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            adapter.setItems(reportList);
        }

        Map<String, String> requetbody = new HashMap<>();
        // The page number selects the server-side page; collect_type "1" is also sent by
        // cancelCollect.
        requetbody.put("page", "" + page);
        requetbody.put("collect_type", "1");
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.sample-store.example/app/collect/");
        requestBean.setRequetboby(requetbody);

        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The refresh header stops whether or not the request succeeded; swiperefresh
                    // is checked for null first.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        ReportListAllBean reportListAllBean = new Gson().fromJson(result, ReportListAllBean.class);
                        if ("0".equals(reportListAllBean.getCode())) {
                            // An empty first page means there are no collections. An empty later
                            // page takes the else branch instead.
                            if (1 == page && reportListAllBean.getData().getList().size() <= 0) {
                                showNoData(true);
                            } else {
                                int total = reportListAllBean.getData().getTotal();
                                // Ceiling division by ten: a total of 25 gives 25 % 10 = 5, so 2 +
                                // 1 = 3 pages; a total of 20 gives exactly 2.
                                totalPages = (total % 10) > 0 ? (total / 10 + 1) : (total / 10);
                                // Page 1 replaces the list, and later pages are appended after the
                                // rows already shown.
                                if (page == 1) {
                                    reportList.clear();
                                    reportList.addAll(reportListAllBean.getData().getList());
                                } else {
                                    reportList.addAll(reportListAllBean.getData().getList());
                                }

                                // On the last page the footer is added only when more than two
                                // rows exist, and loadMoreComplete gets false; before the last
                                // page it gets true.
                                if (page >= totalPages) {
                                    if (reportList.size() > 2) {
                                        footerAdded = true;
                                        adapter.setFooterView(footerView);
                                    }
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            }
                        } else {
                            // A non-zero code shows the server's message and goes through
                            // showNoData, which on a later page only steps page back.
                            ToastUtil.showCenterToast(activity, reportListAllBean.getMsg());
                            showNoData(true);
                        }
                    } else {
                        // A failed request shows the network hint with the refresh button when it
                        // happens on page 1.
                        showNoData(false);
                    }
                } catch (Exception e) {
                    // An exception shows the no-data view only on page 1. On later pages, page
                    // steps back.
                    showNoData(true);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * For page > 1 this only undoes the page increment. For page 1 it empties the list and shows
     * the no-data view. noContent true shows the empty-collection hint without the refresh
     * button, and false shows the network hint with it.
     */
    private void showNoData(boolean noContent) {
        // Also reached from the catch block, so the dialog is hidden here as well.
        hideLoadingDialog();
        if (page > 1) {
            // A failed load of page 3 sets page back to 2, so the next load-more asks for page 3
            // again.
            page = page - 1;
        } else {
            reportList.clear();
            adapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNodata,View.VISIBLE);
            if (noContent) {
                tvNodataHint.setText(getString(R.string.no_collect_data));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_nodata_refresh:
                // The refresh button restarts from page 1 behind a loading dialog, the same as the
                // first load.
                showLoadingDialog();
                page = 1;
                loadCollectList();
                break;
        }
    }

    /**
     * Posts status "0" for the report's pop_id to take it out of the collection, then updates the
     * local list and notifies listeners.
     */
    private void cancelCollect(final ReportBean report) {
        showLoadingDialog();
        Map<String, String> requetbody = new HashMap<>();
        requetbody.put("pop_id", report.getPop_id());
        requetbody.put("collect_type", "1");

        requetbody.put("status", "0");
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.sample-store.example/app/report/collect/");
        requestBean.setRequetboby(requetbody);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "已取消收藏");
                            // The report is removed locally as soon as the server confirms.
                            reportList.remove(report);
                            // The server's later pages move up by one, so with more pages to come
                            // the list starts again from page 1 rather than skip the report that
                            // moves up.
                            if (page < totalPages) {
                                page = 1;
                                loadCollectList();
                            }
                            // The threshold of three matches the footer being added only above two
                            // rows, so the footer comes off once fewer than three remain.
                            // Otherwise an emptied list shows the no-data view with whatever hint
                            // it last had, and the adapter redraws.
                            if (footerAdded && reportList.size() < 3) {
                                footerAdded = false;
                                recyclerview.removeView(footerView);
                                adapter.setItems(reportList);
                            } else {
                                if (reportList.size() < 1) {
                                    rlNodata.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(rlNodata,View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            //发送广播刷新用户信息
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                            // The second broadcast carries the removed report's pop_id as its
                            // content.
                            BroadcastHelper.sendActionWithContent(activity, "notify_collect_cancel", report.getPop_id());
                        } else {
                            // A non-zero code shows the server's msg and leaves the list as it
                            // was. A failed request only hides the dialog, and exceptions are only
                            // printed.
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
