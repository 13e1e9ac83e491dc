/*
 * Shows the user's collected reports as a one-column list with pull-to-refresh, load-more and a
 * no-data panel. initData or a refresh resets page to 1 and calls loadData. Load-more raises page
 * first. The response callback merges that page into reportList, works out totalPages at ten
 * reports per page, and adds or drops the footer that marks the end. showNoData rolls page back
 * when a later page fails. Each row's collect icon opens a confirm dialog that leads to
 * cancelCollect, which removes the report locally and reloads from page 1 while more pages remain.
 */
package com.torleza.trend.fragment;

import android.app.Activity;
import android.content.DialogInterface;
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

import jp.wasabeef.blurry.Blurry;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseFragment;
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

import org.json.JSONObject;

public class CollectTrendFragment extends BaseFragment {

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
     * Set in onCreateView and released in onDestroyView; after that the bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter. loadData replaces it on page 1 and appends to it on
     * later pages, and cancelCollect removes from it.
     */
    private List<ReportBean> reportList;
    private CollectAdapter adapter;

    /**
     * Page to request next. It starts at 1, and showNoData rolls it back when a later page fails,
     * so a retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Stays 0 until the first successful response; cancelCollect compares page against it to
     * decide whether to reload.
     */
    private int totalPages = 0;
    private View footerView;
    /**
     * Tracks whether footerView is attached, so it is only detached when it is present: on a
     * page-1 load, or when a cancel leaves fewer than three reports.
     */
    private boolean footerShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_trend;
    }

    @Override
    protected void initView() {
        reportList = new ArrayList<>();
        // Inflated once and reused; it is set as the adapter footer once the last page has been
        // reached.
        footerView = View.inflate(context,R.layout.layout_footer_trend,null);

        // A grid with span 1 lays the items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(context,1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        adapter = new CollectAdapter(R.layout.item_collect_trend_layout,reportList);
        adapter.enableAnimation();
        adapter.enableLoadMore(10,true);//使能加载更多
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request; if that page fails, showNoData lowers it
                // again.
                page += 1;
                loadData();
            }
        });
        recyclerview.setAdapter(adapter);

        setupRefresh();
    }

    private void setupRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));

        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据要做一次滚动到顶端操作
                if (reportList.size()>0){
                    recyclerview.scrollToPosition(0);
                }

                // A refresh always starts over at page 1, which makes loadData detach the footer
                // and replace the whole list.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks the report up by adapter position in reportList and opens its detail by
                // pop_id.
                AppUtils.openReportDetail(context,reportList.get(position).getPop_id());
            }
        });

    }

    @Override
    protected void initData() {
        // The dialog is closed in the response callback, on success and on failure alike.
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        // The no-data panel is hidden before every request and is shown again only by showNoData
        // on page 1.
        rlNodata.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNodata, View.GONE);
        // Only a page-1 load with the footer attached and items present detaches it, then hands
        // the list back to the adapter without it.
        if (page == 1 && footerShown && reportList.size()>0){//刷新数据应该移除底部
            footerShown = false;
            recyclerview.removeView(footerView);
            adapter.setItems(reportList);
        }

        HashMap<String,String> params = new HashMap<>();
        // Each request carries the page number as a string and collect_type 1.
        params.put("page",""+page);
        params.put("collect_type", "1");

        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.sample-app.example/app/collect/");
        requestBean.setRequetboby(params);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                // swiperefresh is checked for null because the callback can arrive after
                // onDestroyView, when unbind has already cleared the bound fields.
                try {
                    //收起正在刷新状态
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if(isSuccess) {
                        // The body is parsed with Gson. A code of "0" counts as success; any other
                        // code shows msg as a toast and falls through to showNoData(false).
                        ReportListAllBean baseBean = new Gson().fromJson(json, ReportListAllBean.class);
                        if ("0".equals(baseBean.getCode())) {
                            if (1 == page && baseBean.getData().getList().size()<=0) {//请求数据为空，显示页面暂无数据
                                showNoData(true);
                            } else {
                                int totalReports = baseBean.getData().getTotal();
                                // Rounds up to whole pages of ten: a total of 25 gives 25/10 + 1 =
                                // 3, a total of 30 gives 3, and a total of 0 gives 0.
                                totalPages = totalReports%10>0?totalReports/10+1:totalReports/10;
                                if (page == 1){
                                    // Page 1 replaces the list so a refresh drops stale reports;
                                    // later pages append to it.
                                    reportList.clear();
                                    reportList.addAll(baseBean.getData().getList());
                                }else {
                                    reportList.addAll(baseBean.getData().getList());
                                }
                                // Once the last page is reached, load-more is told there is
                                // nothing further. The end footer is added only when more than two
                                // reports are shown.
                                if (page>= totalPages){
                                    if (reportList.size()>2){//已无更多数据，添加底部FooterView
                                        footerShown = true;
                                        adapter.setFooterView(footerView);
                                    }
                                    adapter.loadMoreComplete(false);
                                }else {
                                    adapter.loadMoreComplete(true);
                                }
                            }


                            } else {
                                ToastUtil.showCenterToast(context, baseBean.getMsg());
                                showNoData(false);
                            }
                    }else {
                        showNoData(false);
                    }}catch (Exception e){
                    // An exception from parsing or reading the response is handled as a request
                    // failure, so a later page is rolled back. On page 1 the hint is shown only
                    // while the fragment is still attached, since showNoData reads string
                    // resources.
                    if (isAdded() && 1 == page){
                        showNoData(false);
                    } else if (1 != page){
                        showNoData(false);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * When noContent is true, the server returned no collections, so the plain hint shows without a
     * refresh icon. When it is false, the request failed, so the network hint and refresh icon
     * show. A failed later page only rolls page back and leaves the loaded list on screen.
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        if (page > 1) {
            page = page - 1;
        } else {
            // Clearing the list and notifying the adapter removes any earlier rows, so only the
            // panel is shown.
            reportList.clear();
            adapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNodata, View.VISIBLE);
            if (noContent){
                tvNodataHint.setText(getString(R.string.no_collect_data));
                ivNodataRefresh.setVisibility(View.GONE);
            }else{
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 初始化当前布局
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, so the annotated fields
        // point into that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the view fields; unbinding a second time throws.
        unbinder.unbind();
    }

    @OnClick({R.id.recyclerview, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        // Both bound ids reach this method, but only the refresh icon acts. A tap on the list
        // falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_nodata_refresh:
                // A retry from the failure hint reloads from page 1 with the loading dialog shown.
                showLoadingDialog();
                page = 1;
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(final ReportBean report) {
        // Sends status 0 for this pop_id. On success the report is removed from the local list,
        // and the pages are loaded again only while later ones remain.
        showLoadingDialog();
        HashMap<String,String> params = new HashMap<>();
        params.put("pop_id",report.getPop_id());
        params.put("collect_type","1");
        params.put("status","0");
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.sample-app.example/app/report/collect/");
        requestBean.setRequetboby(params);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if(isSuccess) {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only code "0" counts as success. Any other code shows the server's msg
                        // as a toast and leaves the list unchanged.
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(context,"已取消收藏");
                            // Removed from reportList by equality.
                            reportList.remove(report);
                            // The server's later pages move up by one, so with more pages to come
                            // the list starts again from page 1 rather than skip the report that
                            // moves up.
                            if (page < totalPages) {
                                page = 1;
                                loadData();
                            }
                            // With fewer than three reports left, the rule loadData uses for
                            // adding the footer no longer holds, so the footer is detached and the
                            // list rebound.
                            if (footerShown && reportList.size()<3){//移除FooterView
                                footerShown = false;
                                recyclerview.removeView(footerView);
                                adapter.setItems(reportList);
                            }else {
                                // With no reports left, the no-data panel is shown without
                                // updating its hint text, unlike showNoData.
                                if(reportList.size() < 1){
                                    rlNodata.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(rlNodata, View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            //通知刷新用户数据
                            BroadcastHelper.sendAction(context,"refresh_userdata");

                            // A second broadcast carries the cancelled pop_id, so listeners can
                            // tell which report is no longer collected.
                            BroadcastHelper.sendActionWithContent(context,"notify_collect_cancel",report.getPop_id());
                        }else {
                            ToastUtil.showToast(context,jsonObject.optString("msg"));
                        }
                    }
                }catch (Exception e){
                    // Errors while handling the response are only printed; the dialog was already
                    // hidden at the start of the callback.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills one list row per report through convert, using the row layout passed to the
     * constructor.
     */
    class CollectAdapter extends BaseLoadMoreAdapter<ReportBean> {

        public CollectAdapter(int layoutResId, List<ReportBean> beans) {
            super(layoutResId, beans);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ReportBean reportBean) {
            RoundedImageView ivBg = (RoundedImageView) holder.getView(R.id.iv);
            RoundedImageView ivShade = (RoundedImageView) holder.getView(R.id.iv_shade);
            RoundedImageView ivFree = (RoundedImageView) holder.getView(R.id.iv_free);
            ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvMemo = (TextView) holder.getView(R.id.tv_memo);
            TextView tvTheme = (TextView) holder.getView(R.id.tv_theme);
            TextView tvHits = (TextView) holder.getView(R.id.tv_hits);
            TextView tvType = (TextView) holder.getView(R.id.tv_type);
            View viewTop = holder.getView(R.id.view_top);

            // Item type 0 shows the top spacer view, and any other type hides it.
            int itemType = holder.getItemViewType();
            if (itemType == 0){
                viewTop.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewTop, View.VISIBLE);
            }else {
                viewTop.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewTop, View.GONE);
            }

            tvTitle.setText(reportBean.getTitle());
            tvMemo.setText(reportBean.getIntro());
            // Columns longer than ten characters are cut to ten plus "...": a 14-character column
            // keeps its first 10 characters.
            if (!TextUtils.isEmpty(reportBean.getColumn())&&reportBean.getColumn().length()>10){
                tvTheme.setText(reportBean.getColumn().substring(0,10)+"...");
            }else{
                tvTheme.setText(reportBean.getColumn());
            }
            tvType.setText(reportBean.getSeason());
            tvHits.setText(reportBean.getView());

            //设置RoundedImageView 尺寸
            int screenWith = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context,40);//减去左右边距
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
            // Width is the screen width minus 40dp, and height is three quarters of that. On a
            // 1080px screen where 40dp comes to 120px, this gives 960 wide and 720 high.
            layoutParams.width = screenWith;
            layoutParams.height = screenWith*3/4;
            ivBg.setLayoutParams(layoutParams);

            // The free badge shows only when is_free is the string "1".
            if ("1".equals(reportBean.getIs_free())){
                ivFree.setVisibility(View.VISIBLE);
            }else {
                ivFree.setVisibility(View.GONE);
            }

            // Every row in this list is a collected report, so the icon is always set to the
            // collected state.
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A tap on the icon asks for confirmation first; only the positive button
                    // calls cancelCollect for this row's report.
                    final CustomDialog customDialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int id) {
                                    VdsAgent.onClick(this, dialog, id);
                                    dialog.dismiss();
                                    //取消收藏
                                    cancelCollect(reportBean);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Instrumented
                                public void onClick(DialogInterface dialog, int id) {
                                    VdsAgent.onClick(this, dialog, id);
                                    dialog.dismiss();
                                }
                            }).create();
                    AppUtils.applyDialogWidth((Activity) context,customDialog);
                    // Touches outside do not dismiss the dialog, so it closes only through its
                    // buttons.
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                    VdsAgent.showDialog(customDialog);
                }
            });

            // The cover URL is stored as a tag, so a load that finishes after the holder has been
            // rebound to another report is ignored in onResourceReady.
            ivBg.setTag(R.id.iv, reportBean.getCover_pic());
            // The placeholder and a cleared shade are set first, so a recycled row does not show
            // the previous report's images while loading.
            ivBg.setImageResource(R.mipmap.icon_place);
            ivShade.setImageDrawable(null);
            // A null or empty cover URL skips loading and keeps the placeholder.
            if (null!=reportBean.getCover_pic() && reportBean.getCover_pic().length()>0){
                Glide.with(context).load(reportBean.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (reportBean.getCover_pic().equals(ivBg.getTag(R.id.iv))) {
                            applyBitmap(resource,glideAnimation);
                        }
                    }

                    public void applyBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The blurred copy is drawn asynchronously into ivShade beneath the sharp
                        // image. It uses radius 10 on a bitmap sampled down by 6, tinted with
                        // white at alpha 211.
                        if (null != bitmap) {
                            //模糊原图并显示在底层
                            Blurry.with(context).radius(10).sampling(6)
                                    .color(Color.argb(211, 255, 255, 255)).async().from(bitmap).into(ivShade);
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            //将原图显示在前面
                            ivBg.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }
    }
}
