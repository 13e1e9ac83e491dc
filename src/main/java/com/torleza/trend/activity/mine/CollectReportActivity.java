/*
 * Shows the user's collected reports as a paged list with pull-to-refresh, load-more, per-row
 * removal and a no-data view. initData builds the adapter and list state, initView starts the
 * first request, and loadData posts the current page. loadData then merges the parsed list into
 * dataList, or hands off to handleLoadFailure, which rolls back the page counter or empties the
 * list. page, totalPages, dataList and footerAdded are shared by loading, refreshing and
 * cancelCollect, which removes one report on the server and locally and restarts from page 1 while
 * later pages remain. ReportAdapter renders each row and blurs the cover into a shade image.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.bean.ReportListAllBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONObject;

/**
 * 功能：我的收藏-->报告
 */

public class CollectReportActivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ReportAdapter adapter;
    /**
     * The list passed to ReportAdapter and indexed by row position in the click listener; every
     * load and removal edits it in place.
     */
    private List<ReportBean> dataList;
    private View footerView = null;
    /**
     * True while footerView is attached through setFooterView, so a refresh or a removal knows it
     * must take the footer off.
     */
    private boolean footerAdded = false;//是否增加过footerView
    /**
     * 1-based page to request; load-more increments it before loading, and a failed load past page
     * 1 decrements it back.
     */
    private int page = 1;
    /**
     * Derived from the server's total at 10 items per page; stays 0 until the first successful
     * non-empty response.
     */
    private int totalPages = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_report;
    }

    @Override
    protected void initData() {
        tvTitle.setText("收藏-报告");
        dataList = new ArrayList<>();
        // Inflated once and reused each time the footer is attached or removed.
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        // A one-column grid in vertical orientation lays the rows out as a single list.
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new ReportAdapter(R.layout.item_trend_layout, dataList);
        adapter.enableAnimation();
        adapter.enableLoadMore(10, true);
        // Each load-more advances page before calling loadData, so the request asks for the next
        // page.
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {//加上监听
            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefresh();
    }


    private void initRefresh() {
        // All four colours are the same, so the spinner stays one colour throughout.
        swiperefresh.setColorSchemeResources(R.color.color_fb9e78, R.color.color_fb9e78, R.color.color_fb9e78,
                R.color.color_fb9e78);
        // The spinner travels from 0 down to 24dp, converted to pixels with the screen density,
        // e.g. 72px at density 3.
        swiperefresh.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        // The spinner is shown from the start because initView already begins the first load.
        swiperefresh.setRefreshing(true);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                // Resetting to page 1 makes loadData replace dataList rather than append to it.
                page = 1;
                loadData();
            }
        });
    }


    @Override
    protected void initListener() {
        // Uses the adapter built in initData, so initData must have run first; position indexes
        // dataList directly.
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AppUtils.openReportDetail(activity, dataList.get(position).getPop_id());
            }
        });
    }


    @Override
    protected void initView() {
        // The dialog is hidden again in the request callback or in handleLoadFailure.
        showLoadingDialog();
        loadData();
    }


    private void loadData() {
        // Hidden at the start of every request and shown again only when page 1 fails or
        // cancelCollect empties the list.
        rlNodata.setVisibility(View.GONE);
        // On a refresh where the footer was shown, the footer is dropped and the adapter is reset
        // with the current items before the new page arrives; with an empty list this step is
        // skipped.
        if (page == 1 && footerAdded && dataList.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            adapter.setItems(dataList);
        }
        // 请求
        HashMap<String, String> map = new HashMap<>();
        // Only the page number is sent; the page size is not, and the totalPages calculation below
        // assumes 10.
        map.put("page", "" + page);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/report/?action=collect");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Both progress indicators stop first, so they end whatever the outcome below.
                    swiperefresh.setRefreshing(false);
                    hideLoadingDialog();
                    if (isSuccess) {
                        ReportListAllBean bean = new Gson().fromJson(result, ReportListAllBean.class);
                        // A code of "0" marks success; any other code shows the server's msg and
                        // goes to handleLoadFailure.
                        if ("0".equals(bean.getCode())) {
                            // An empty list counts as a failure: on page 1 it shows the no-data
                            // view, and past page 1 it undoes the page increment.
                            if (bean.getData().getList().size() > 0) {
                                int count = bean.getData().getTotal();
                                Log.e("123", "count==" + count);
                                // Ceiling division: a total of 25 gives 25/10 + 1 = 3 pages, and a
                                // total of 20 gives exactly 2.
                                totalPages = (count % 10) > 0 ? (count / 10 + 1) : count / 10;
                                // Page 1 replaces the list; later pages append to it.
                                if (page == 1) {
                                    dataList.clear();
                                    dataList.addAll(bean.getData().getList());
                                } else {
                                    dataList.addAll(bean.getData().getList());
                                }
                                Log.e("123", "list.size==" + dataList.size());
                                // On or past the last page, the footer is attached only when more
                                // than 2 items exist, and load-more is completed with false; while
                                // pages remain it is completed with true.
                                if (page >= totalPages) {
                                    if (dataList.size() > 2) {
                                        footerAdded = true;
                                        adapter.setFooterView(footerView);
                                    }
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                handleLoadFailure();
                            }

                        } else {
                            ToastUtil.showToast(activity, bean.getMsg());
                            handleLoadFailure();
                        }
                    } else {
                        ToastUtil.showToast(activity, getString(R.string.network_anomaly));
                        handleLoadFailure();
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the response, such as a missing data
                    // object, is treated like a failed load.
                    e.printStackTrace();
                    handleLoadFailure();
                }

            }
        });

    }

    /**
     * 处理加载失败
     */
    private void handleLoadFailure() {
        // Past page 1 the failed page is given back: a load-more for page 3 that fails returns
        // page to 2, so the next load-more asks for 3 again. On page 1 the list is emptied and the
        // no-data view is shown.
        hideLoadingDialog();
        if (page > 1) {
            page--;
            adapter.loadMoreComplete(false);
        } else {
            dataList.clear();
            adapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // CollectReportActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The binding also forwards clicks on the list and the refresh layout here; only the back
        // id is handled, and the other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    // 我的收藏-->适配器
    class ReportAdapter extends BaseLoadMoreAdapter<ReportBean> {
        public ReportAdapter(int layoutResId, List<ReportBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ReportBean item) {
            // Views are looked up on every bind; the image views are final so the dialog and Glide
            // callbacks can reach them.
            final RoundedImageView roundimage = (RoundedImageView) helper.getView(R.id.iv);
            final RoundedImageView iv_shade = (RoundedImageView) helper.getView(R.id.iv_shade);
            final RoundedImageView iv_free = (RoundedImageView) helper.getView(R.id.iv_free);
            ImageView iv_collect = (ImageView) helper.getView(R.id.iv_collect);
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            TextView tv_memo = (TextView) helper.getView(R.id.tv_memo);
            TextView tv_theme = (TextView) helper.getView(R.id.tv_theme);
            TextView tv_hits = (TextView) helper.getView(R.id.tv_hits);
            TextView tv_type = (TextView) helper.getView(R.id.tv_type);
            View view_top = helper.getView(R.id.view_top);

            // The top spacer is shown only for the first row.
            if (helper.getAdapterPosition() == 0) {
                view_top.setVisibility(View.VISIBLE);
            } else {
                view_top.setVisibility(View.GONE);
            }
            tv_title.setText(item.getTitle());
            tv_memo.setText(item.getIntro());
            // Columns longer than 10 characters are cut, so a 12-character column shows its first
            // 10 followed by "..."; null or shorter values are set as they are.
            if (!TextUtils.isEmpty(item.getColumn()) && item.getColumn().length() > 10) {
                tv_theme.setText(item.getColumn().substring(0, 10) + "...");
            } else {
                tv_theme.setText(item.getColumn());
            }
            tv_type.setText(item.getSeason());
            tv_hits.setText(item.getView());

            // The cover is the screen width minus AppUtils.dpToPx(mContext, 40) wide and three
            // quarters of that high: with a 1080px screen and 120 from dpToPx, it is 960 by 720.
            int width = AppUtils.getScreenWidth((Activity) mContext) - AppUtils.dpToPx(mContext, 40);
            RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) roundimage.getLayoutParams();
            para.width = width;
            para.height = width * 3 / 4;
            roundimage.setLayoutParams(para);
            // The free badge appears only when is_free is exactly "1".
            if ("1".equals(item.getIs_free())) {
                iv_free.setVisibility(View.VISIBLE);
            } else {
                iv_free.setVisibility(View.GONE);
            }
            iv_collect.setVisibility(View.VISIBLE);
            // Removing a report needs confirmation: touching outside cannot dismiss the dialog,
            // and only the positive button calls cancelCollect.
            iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹出对话框提示
                    CustomDialog dialogRemind = new CustomDialog.CustomDialogBuilder(mContext).setTitle("温馨提示").setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    cancelCollect(item);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    AppUtils.applyDialogWidth((Activity) mContext, dialogRemind);
                    dialogRemind.setCanceledOnTouchOutside(false);
                    dialogRemind.show();
                }
            });
            // The row is tagged with its cover URL and both images are cleared, so a recycled row
            // shows no old picture while the new one loads.
            roundimage.setTag(R.id.iv, item.getCover_pic());
            roundimage.setImageDrawable(null);
            iv_shade.setImageDrawable(null);
            if (item.getCover_pic() != null && item.getCover_pic().length() > 0) {

                Glide.with(mContext).load(item.getCover_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        applyBitmap(resource, glideAnimation);
                    }

                    public void applyBitmap(Bitmap bitmap, final GlideAnimation<? super Bitmap> glideAnimation) {
                        // The tag check drops a bitmap that arrives after the row has been rebound
                        // to another report.
                        if (bitmap != null && item.getCover_pic().equals(roundimage.getTag(R.id.iv))) {
                            // A blurred copy (radius 10, downsampled by 6 and tinted white at
                            // alpha 211) is drawn asynchronously into the shade image, while the
                            // sharp bitmap goes into the main image.
                            Blurry.with(mContext)
                                    .radius(10)
                                    .sampling(6)
                                    .color(Color.argb(211, 255, 255, 255))
                                    .async()
                                    .from(bitmap)
                                    .into(iv_shade);

                            int bw = bitmap.getWidth();
                            int bh = bitmap.getHeight();
                            roundimage.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(final ReportBean report) {
        // Posts this report's pop_id with collect_type "1" and status "0". On code "0" the report
        // is removed locally; otherwise only a toast is shown and the list is unchanged.
        showLoadingDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pop_id", report.getPop_id());
        hashMap.put("collect_type", "1");
        hashMap.put("status", "0");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/report/collect/");
        bean.setRequetboby(hashMap);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject json = new JSONObject(result);
                        if ("0".equals(json.optString("code"))) {
                            ToastUtil.showToast(activity, "已取消收藏");
                            // Removes the same ReportBean the row was bound with.
                            dataList.remove(report);
                            // The server's later pages move up by one, so with more pages to come
                            // the list starts again from page 1 rather than skip the report that
                            // moves up.
                            if (page < totalPages) {
                                page = 1;
                                loadData();
                            }
                            // The footer is dropped once fewer than 3 items remain, matching the
                            // more-than-2 rule in loadData; otherwise an empty list brings back
                            // the no-data view.
                            if (footerAdded && dataList.size() < 3) {
                                footerAdded = false;
                                recyclerview.removeView(footerView);
                                adapter.setItems(dataList);
                            } else {
                                if (dataList.size() < 1) {
                                    rlNodata.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            // Sends the refresh_userdata action through BroadcastHelper after
                            // every successful removal.
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                        } else {
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    } else {
                        ToastUtil.showToast(activity, getString(R.string.network_anomaly));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
