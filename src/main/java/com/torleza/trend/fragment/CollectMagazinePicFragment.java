/*
 * Shows the user's collected magazine pictures in a three-column grid, with pull-to-refresh and
 * paged loading of 12 items per page. loadData posts the current page to the collect endpoint. On
 * page 1 the response replaces the shared collectPics list, on later pages it extends it, and a
 * bottom footer is added once the last page arrives. showEmptyState handles failures by rolling
 * back the page counter or, on page 1, by showing the no-data panel. Tapping a cell opens the big
 * picture or a VIP prompt depending on has_power, and each cell's collect icon confirms and sends
 * a cancel request that then reloads from page 1.
 */
package com.torleza.trend.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.ShowOneBigPicActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.base.BaseFragment;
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

/**
 * 收藏-潮流画报图片
 *
 */

public class CollectMagazinePicFragment extends BaseFragment {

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
     * The adapter is built over this list in initView; loadData and showEmptyState clear and fill
     * it, and item clicks index into it by adapter position.
     */
    private List<CollectPicBean> collectPics;
    private CollectPicAdapter adapter;
    /**
     * Page to request next: starts at 1, is incremented by load-more, reset to 1 by refresh, the
     * retry icon and a successful cancel, and decremented again when a later page fails.
     */
    private int page = 1;
    /**
     * Derived from the server total on each non-empty response and compared with page to decide
     * whether another page can be loaded.
     */
    private int totalPages = 0;
    private View footerView;
    /**
     * Set when the end-of-list footer is attached, so that a page-1 reload knows to drop it
     * together with the old items.
     */
    private boolean footerAdded = false;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_magazine_pic;
    }

    @Override
    protected void initView() {
        // The list must exist before the adapter below is constructed over it.
        collectPics = new ArrayList<>();
        footerView = View.inflate(context, R.layout.layout_footer_bottom, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new CollectPicAdapter(R.layout.item_collect_magazine_pic, collectPics);
        adapter.enableAnimation();
        // The 12 here matches the page size used to compute totalPages in loadData.
        adapter.enableLoadMore(12, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance first so loadData requests the next page; a failure rolls this back
                // through showEmptyState or the catch block.
                page++;
                loadData();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefresh();
    }

    /**
     * 刷新设置
     */
    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes loadData replace the list instead of appending to it.
                page = 1;
                loadData();
            }
        });
    }


    @Override
    protected void initListener() {

        // Uses the adapter built in initView, so it depends on initView having run first.
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            // has_power "1" opens the full image using its big URL. "0" with a non-empty site name
            // puts that site into the VIP prompt. Anything else, including null or "0" with an
            // empty site name, gets the generic VIP prompt.
            @Override
            public void onItemClick(View view, int position) {
                //跳转到大图
                if ("1".equals(collectPics.get(position).getHas_power())) {
                    Intent intent = new Intent(context, ShowOneBigPicActivity.class);
                    intent.putExtra("picUrl", collectPics.get(position).getImage().getBig());
                    startActivity(intent);
                } else if ("0".equals(collectPics.get(position).getHas_power()) && !TextUtils.isEmpty(collectPics.get(position).getSite_name())) {
                    //显示vip dialog
                    showVipDialog("查看当前图片需要解锁" + collectPics.get(position).getSite_name() + "的VIP权限哦", "VIP试用申请");
                } else {
                    //显示vip dialog
                    showVipDialog("您需升级VIP后才可查看已收藏的内容哦！", "VIP试用申请");
                }
            }
        });
    }

    /**
     * 显示vip dialog
     */
    private void showVipDialog(String message, String positiveBtnTexrt) {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton(positiveBtnTexrt, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        dialogInterface.dismiss();
                        startActivity(new Intent(context, VIPTryActivity.class));

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        dialogInterface.dismiss();
                    }
                })
                .create();
        // Casts context to Activity, so this needs the fragment to be attached to an Activity
        // context.
        AppUtils.applyDialogWidth((Activity) context, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }


    @Override
    protected void initData() {
        loadData();
    }


    /**
     * 按照页数请求数据
     */
    private void loadData() {
        // Without a network the request is skipped. Any running refresh animation is stopped, and
        // showEmptyState(false) either rolls back a load-more page or shows the network hint with
        // the retry icon.
        if (!AppUtils.isNetworkAvailable(context)) {
            if (swiperefresh != null && swiperefresh.isRefreshing()) {
                swiperefresh.finishRefresh();
            }
            showEmptyState(false);
            return;

        }
        // The no-data panel is hidden before every attempt so that a retry from that panel brings
        // the grid back.
        rlNodata.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNodata, View.GONE);
        // On a page-1 reload after the footer was shown, the footer and old items are dropped up
        // front; the response handler then refills the list from scratch.
        if (page == 1 && footerAdded && collectPics.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            collectPics.clear();
            adapter.setItems(collectPics);
        }

        HashMap<String, String> params = new HashMap<>();
        // collect_type is fixed for this screen; cancelCollect sends back each item's own
        // collect_type instead.
        params.put("collect_type", "4");
        params.put("page", page + "");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/collect/");
        bean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                try {
                    // The pull-to-refresh spinner and the loading dialog are stopped whatever the
                    // outcome.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(json);
                        // A code of "0" in the body marks success; any other code shows the
                        // server's msg and falls through to the empty state.
                        if ("0".equals(jsonObject.optString("code"))) {

                            Gson gson = new Gson();
                            CollectPicAllBean data = gson.fromJson(json, CollectPicAllBean.class);
                            if (data.getData().getList().size() > 0) {
                                int count = data.getData().getTotal();
                                Log.e("123", "count==" + count);
                                // Ceiling of the total over the page size 12. A total of 25 gives
                                // 25/12 = 2 plus 1 for the remainder 1, so 3 pages; a total of 24
                                // gives exactly 2.
                                totalPages = count % 12 > 0 ? count / 12 + 1 : count / 12;

                                if (page == 1) {
                                    collectPics.clear();
                                    collectPics.addAll(data.getData().getList());
                                } else {
                                    collectPics.addAll(data.getData().getList());
                                }
                                // On the last page the footer is attached only when more than
                                // three items (one full grid row) are present. loadMoreComplete
                                // receives false here and true while page is still below
                                // totalPages.
                                if (page >= totalPages) { //最后一页
                                    if (collectPics.size() > 3) {
                                        footerAdded = true;
                                        adapter.setFooterView(footerView);
                                    }
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                // An empty list counts as no content. On page 1 the panel shows
                                // the no-collection hint without a retry icon; on a later page
                                // only the counter is rolled back.
                                showEmptyState(true);
                            }
                        } else {
                            ToastUtil.showToast(context, jsonObject.optString("msg"));
                            showEmptyState(false);
                        }
                    } else {
                        showEmptyState(false);
                    }
                } catch (Exception e) {
                    // An error while parsing or handling the response on page 1 shows the network
                    // hint if the fragment is still attached. On a later page it only undoes the
                    // increment from load-more.
                    if (CollectMagazinePicFragment.this.isAdded() && 1 == page) {
                        showEmptyState(false);
                    } else if (page > 1) {
                        page--;
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示空数据状态
     */
    private void showEmptyState(boolean noContent) {
        // Shared failure path. For page > 1 the loaded items stay and only the counter is undone,
        // so the same page is requested again next time. On page 1 the list and footer are cleared
        // and the panel is shown.
        hideLoadingDialog();
        if (page > 1) {
            page--;
        } else {
            collectPics.clear();
            adapter.setFooterView(null);
            rlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNodata, View.VISIBLE);
            // noContent true means the server returned an empty list, so the refresh icon is
            // hidden. false covers network and server errors, where the icon is shown so the user
            // can retry.
            if (noContent) {
                tvNodataHint.setText(getString(R.string.no_collect_data));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both views are bound to this handler, but only the refresh icon starts a reload; a click on
     * the panel itself does nothing.
     */
    @OnClick({R.id.iv_nodata_refresh, R.id.rl_nodata})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_nodata_refresh) {
            // The loading dialog shown here is hidden by the response handler or by
            // showEmptyState.
            showLoadingDialog();
            page = 1;
            loadData();
        }
    }


    class CollectPicAdapter extends BaseLoadMoreAdapter<CollectPicBean> {


        public CollectPicAdapter(int layoutResId, List<CollectPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CollectPicBean bean) {
            final RoundedImageView cover = helper.getView(R.id.iv);
            ImageView collectIcon = helper.getView(R.id.iv_collect);
            // Each cell is a third of the screen width minus 20dp, with a height of 4/3 of that
            // width. On a 1080px screen where 20dp is 60px, width = 360 - 60 = 300 and height =
            // 400.
            int width = (AppUtils.getScreenWidth((Activity) mContext) / 3) - AppUtils.dpToPx(mContext, 20f);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) cover.getLayoutParams();
            params1.width = width;
            params1.height = 4 * width / 3;
            cover.setLayoutParams(params1);

            // With no small-image URL, any pending Glide load on this recycled view is cleared and
            // the placeholder is set, so the cell does not show another item's image.
            if (!TextUtils.isEmpty(bean.getImage().getSmall())) {
                Glide.with(mContext)
                        .load(bean.getImage().getSmall())
                        .asBitmap()
                        .into(new BitmapImageViewTarget(cover) {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // A null bitmap is ignored, leaving whatever the view already
                                // shows.
                                if (resource != null) {
                                    cover.setImageBitmap(resource);
                                }
                            }
                        });
            } else {
                Glide.clear(cover);
                cover.setImageResource(R.mipmap.icon_place_vertical);
            }
            // The listener captures this row's bean, so the confirm button cancels the item drawn
            // in this cell.
            collectIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    //取消收藏
                    CustomDialog dialog = new CustomDialog.CustomDialogBuilder(mContext)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    VdsAgent.onClick(this, dialogInterface, i);
                                    dialogInterface.dismiss();
                                    cancelCollect(bean);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    VdsAgent.onClick(this, dialogInterface, i);
                                    dialogInterface.dismiss();
                                }
                            })
                            .create();
                    AppUtils.applyDialogWidth((Activity) mContext,dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    VdsAgent.showDialog((Dialog) dialog);
                }
            });
        }

    }


    /**
     * 取消收藏
     */
    private void cancelCollect(CollectPicBean collectBean) {
        // Sends the item's pop_id, collect_type and image_id together with status "0" to the
        // collect-or-cancel endpoint.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", collectBean.getPop_id());
        params.put("collect_type", collectBean.getCollect_type());
        params.put("image_id", collectBean.getImage_id());
        params.put("status", "0");

        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/collect/collectOrCancel/");
        bean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    // When isSuccess is false, only the loading dialog is hidden and no message is
                    // shown.
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(json);
                        // After a successful cancel, the whole list is reloaded from page 1
                        // instead of removing the item locally, and a refresh_userdata action is
                        // broadcast for any receivers of it.
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(context, "已取消收藏");
                            //重新请求数据列表
                            page = 1;
                            loadData();
                            BroadcastHelper.sendAction(context,"refresh_userdata");
                        } else {
                            ToastUtil.showToast(context, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
