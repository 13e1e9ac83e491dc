/*
 * Shows the user's collected pictures as a three-column grid, with pull-to-refresh, load-more,
 * tap-to-view and per-item cancel, and a placeholder when there is nothing to show. The `page`
 * field is shared by every path: refresh, the retry icon and a successful cancel set it to 1,
 * load-more adds 1, requestCollectList reads it to choose between replacing and appending results,
 * and showNoData or the catch block roll it back when a later page fails. Tapping an item opens
 * the large picture only when its has_power is "1"; otherwise a VIP dialog leads to
 * VIPTryActivity. The adapter's collect icon asks for confirmation, then cancelCollect posts the
 * cancel and reloads the list from page 1.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.ShowOneBigPicActivity;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.CollectPicAllBean;
import com.torleza.trend.bean.CollectPicBean;
import com.torleza.trend.bean.HttpRequestBean;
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

/****
 @Desc 收藏-杂志图片
 ****/
public class CollectMagazinePicActivity extends BaseActivity {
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

    private PicAdapter adapter;
    private List<CollectPicBean> picList;
    private View footerView;
    /**
     * `page` is the 1-based page last requested. `totalPages` is recomputed from the server's
     * total on each non-empty response and stays 0 until then.
     */
    private int page = 1, totalPages = 0;
    /**
     * Read only by the page-1 reset in requestCollectList.
     */
    private boolean footerAdded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_magazine_pic;
    }

    @Override
    protected void initData() {
        tvTitle.setText("杂志");

        picList = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);
        // Three columns per row; PicAdapter sizes each cell to about a third of the screen width
        // to match.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new PicAdapter(R.layout.item_collect_magazine_pic, picList);
        adapter.enableAnimation();
        // The 12 here is the same page size the totalPages arithmetic in requestCollectList
        // assumes.
        adapter.enableLoadMore(12, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If the request yields nothing or fails,
                // showNoData or the catch block steps it back, so the next load-more asks for the
                // same page again.
                page += 1;
                requestCollectList();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes requestCollectList replace the list instead of appending to
                // it.
                page = 1;
                requestCollectList();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // has_power is compared as a string. "1" opens the large picture. "0" shows a
                // prompt that names the site when site_name is non-empty. Any other value,
                // including null, gets the generic upgrade prompt.
                if ("1".equals(picList.get(position).getHas_power())) {
                    Intent intent = new Intent(activity, ShowOneBigPicActivity.class);
                    // Passes the big image URL; the small one is used only for the grid thumbnail.
                    intent.putExtra("picUrl", picList.get(position).getImage().getBig());
                    startActivity(intent);
                } else if ("0".equals(picList.get(position).getHas_power())){
                    if (!TextUtils.isEmpty(picList.get(position).getSite_name())){
                        showVipDialog("查看当前图片需要解锁"+ picList.get(position).getSite_name() +"的VIP权限哦", "VIP试用申请");
                    }else {
                        showVipDialog("您需升级VIP后才可查看已收藏的内容哦！", "VIP试用申请");
                    }
                } else {
                    showVipDialog("您需升级VIP后才可查看已收藏的内容哦！", "VIP试用申请");
                }
            }
        });
    }

    /**
     * Builds a modal two-button dialog. The positive button dismisses it and opens VIPTryActivity,
     * and "取消" only dismisses it. setCanceledOnTouchOutside(false) means a tap outside the dialog
     * does not close it.
     */
    private void showVipDialog(String msg, String btnName){
        CustomDialog customDialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton(btnName,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                                startActivity(new Intent(activity, VIPTryActivity.class));
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.dismiss();
                            }
                        })
                .create();
        // Width is applied before show(), so the dialog appears at that width from the start.
        AppUtils.applyDialogWidth(activity, customDialog);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
        VdsAgent.showDialog((Dialog) customDialog);
    }

    @Override
    protected void initView() {
        // First load; `page` still has its initial value of 1 here.
        requestCollectList();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_nodata_refresh:
                // The loading dialog is shown only on this retry path. The request callback and
                // showNoData both hide it.
                showLoadingDialog();
                page = 1;
                requestCollectList();
                break;
        }
    }

    /**
     * Loads one page of collected items. With no network, no request is sent: the refresh spinner
     * is stopped and showNoData(false) either rolls `page` back (later pages) or shows the network
     * placeholder with its retry icon (page 1).
     */
    private void requestCollectList(){
        if (!AppUtils.isNetworkAvailable(activity)) {
            if (swiperefresh != null && swiperefresh.isRefreshing()){
                swiperefresh.finishRefresh();
            }
            showNoData(false);
            return;
        }
        // The placeholder is hidden before each request, and the failure paths show it again.
        rlNodata.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility((View) rlNodata, View.GONE);
        // On a page-1 reload with items already shown, the list and adapter are emptied before the
        // request goes out.
        if (page == 1){
            if (footerAdded && picList.size() > 0) {
                footerAdded = false;
                recyclerview.removeView(footerView);
                picList.clear();
                adapter.setItems(picList);
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("collect_type", "4");
        // The page number is sent as a decimal string, e.g. "3".
        map.put("page", "" + page);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.sample-host.example/app/collect/");
        requestBean.setRequetboby(map);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The refresh spinner is stopped first, so it ends whatever the outcome below.
                    if (swiperefresh != null && swiperefresh.isRefreshing()){
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        // Success is the string code "0". Any other code shows the server's msg
                        // and goes through showNoData(true).
                        if ("0".equals(jsonObject.optString("code"))) {
                            CollectPicAllBean collectPicAllBean = new Gson().fromJson(result, CollectPicAllBean.class);
                            // An empty list on page 1 shows the "no collected data" placeholder.
                            // On a later page, showNoData only steps `page` back and keeps the
                            // items already shown.
                            if (collectPicAllBean.getData().getList().size() > 0) {
                                // Example: total 25 gives 25 % 12 = 1, so totalPages = 2 + 1 = 3;
                                // total 24 gives exactly 2.
                                int totalPicNum = collectPicAllBean.getData().getTotal();
                                // 12 items per page, rounded up
                                totalPages = totalPicNum % 12 > 0 ? totalPicNum / 12 + 1 : totalPicNum / 12;
                                // Page 1 replaces the contents of picList and later pages append
                                // to it. picList is the list handed to the adapter's constructor.
                                if (page == 1) {
                                    picList.clear();
                                    picList.addAll(collectPicAllBean.getData().getList());
                                } else {
                                    picList.addAll(collectPicAllBean.getData().getList());
                                }
                                // With total 25 (3 pages), loading page 3 satisfies 3 >= 3 and
                                // passes false. Pages 1 and 2 pass true.
                                if (page >= totalPages) {
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                showNoData(true);
                            }
                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                            showNoData(true);
                        }
                    } else {
                        showNoData(true);
                    }
                } catch (Exception e) {
                    if (1 == page) {
                        showNoData(true);
                    } else {
                        page -= 1;
                    }

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On pages above 1, this only undoes the page increment and leaves the current items in place.
     * On page 1 it clears the list and adapter and shows the placeholder. noContent=true shows the
     * "no collected data" text without the retry icon; false shows the network text with the retry
     * icon, whose click resets to page 1.
     */
    private void showNoData(boolean noContent){
        hideLoadingDialog();
        if (page > 1){
            page -= 1;
        }else {
            picList.clear();
            adapter.clearItems();
            rlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) rlNodata, View.VISIBLE);
            if (noContent){
                tvNodataHint.setText(getString(R.string.no_collect_data));
                ivNodataRefresh.setVisibility(View.GONE);
            }else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Declared as an inner (non-static) class, so its click handlers can call the activity's
     * cancelCollect.
     */
    class PicAdapter extends BaseLoadMoreAdapter<CollectPicBean> {

        public PicAdapter(int layoutResId, List<CollectPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final CollectPicBean bean) {
            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv);
            final ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
            // Example: on a 1080 px wide screen where 20 dp is 60 px, width = 360 - 60 = 300 px,
            // and the height below is 300 * 4 / 3 = 400 px, a 3:4 portrait cell.
            final int width = (AppUtils.getScreenWidth((Activity) context) / 3) - AppUtils.dpToPx(context,20);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width * 4 / 3;
            imageView.setLayoutParams(layoutParams);
            // The view is tagged with the URL it should show. The load callback compares against
            // this tag, so a recycled cell does not receive a bitmap requested for an earlier
            // item.
            imageView.setTag(R.id.iv, bean.getImage().getSmall());
            if (!TextUtils.isEmpty(bean.getImage().getSmall())) {
                Glide.with(context).load(bean.getImage().getSmall())
                        .asBitmap()
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object o, GlideAnimation glideAnimation) {
                                setBitmap((Bitmap) o, glideAnimation);
                            }

                            private void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The bitmap is set only if the cell still holds the same URL that
                                // started this load. A view rebound to another bean in the
                                // meantime keeps its newer image.
                                if (bitmap != null && TextUtils.equals(bean.getImage().getSmall(), (String) imageView.getTag(R.id.iv))){
                                    imageView.setImageBitmap(bitmap);
                                }
                            }
                        });
            } else {
                // An empty or null small URL shows the local placeholder and starts no load.
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
            // A new listener is set on every bind, replacing the previous one, so it always acts
            // on the bean currently shown in this cell.
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    CustomDialog customDialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？")
                            .setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            dialog.dismiss();
                                            cancelCollect(bean);
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(DialogInterface dialog, int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            dialog.dismiss();
                                        }
                                    })
                            .create();
                    AppUtils.applyDialogWidth((Activity) context, customDialog);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                    VdsAgent.showDialog((Dialog) customDialog);
                }
            });
        }
    }

    /**
     * Sends the item's pop_id, collect_type and image_id with status "0". On code "0" it shows a
     * toast, reloads from page 1 so the removed item disappears, and broadcasts
     * "refresh_userdata". On any other code it toasts the server's msg. When isSuccess is false,
     * only the loading dialog is hidden.
     */
    private void cancelCollect(CollectPicBean bean){
        showLoadingDialog();
        final HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", bean.getPop_id());
        map.put("collect_type", bean.getCollect_type());
        map.put("image_id", bean.getImage_id());
        map.put("status", "0");
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.sample-host.example/app/collect/collectOrCancel/");
        requestBean.setRequetboby(map);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(s);
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "已取消收藏");
                            // Setting page to 1 before requestCollectList makes the reload replace
                            // the grid instead of appending to it.
                            page = 1;
                            requestCollectList();
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                        } else {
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
