/*
 * Shows the user's collected pictures of collect type "2" in a two-column grid, loaded page by
 * page from a collection endpoint, and removes a picture from the collection through a second
 * endpoint. initView shows a loading dialog and loads page 1. Pull-to-refresh, the no-data refresh
 * icon and a successful uncollect reset pageIndex to 1 and reload, while the adapter's load-more
 * callback increments pageIndex first. loadData replaces picList on page 1 and appends to it on
 * later pages, and showEmpty steps pageIndex back after a failed later page so the next load asks
 * for the same page again. Tapping an item opens the large image only when has_power is "1";
 * otherwise a dialog leads to the VIP trial screen.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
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

public class CollectTrendPicActivity extends BaseActivity {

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
     * Backing list for the grid, passed to the adapter when it is built; loadData and showEmpty
     * clear and refill it.
     */
    private List<CollectPicBean> picList;
    private CollectPicAdapter adapter;
    /**
     * One-based page number sent as "page". It is incremented before a load-more request and
     * decremented by showEmpty if that page fails, so it ends up naming the last page actually
     * shown.
     */
    private int pageIndex = 1;
    /**
     * Page count derived from the server's total at 10 items per page; loadData compares it with
     * pageIndex to report whether more pages remain.
     */
    private int totalPage = 0;
    private View footerView;
    private boolean footerAdded = false;

    @Override
    protected void initData() {
        tvTitle.setText("趋势");
        picList = new ArrayList<>();

        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);

        // Two columns scrolling vertically; each cell's image size is set in convert to fit half
        // the screen width.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new CollectPicAdapter(R.layout.item_collect_pic, picList);
        adapter.enableAnimation();

        // The 10 here is the same figure loadData uses as the page size when it derives totalPage.
        adapter.enableLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before the request. If the page comes back empty or fails, showEmpty
                // undoes this step.
                pageIndex++;
                loadData();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefreshLayout();
    }

    /**
     * 下拉刷新：回到顶部并重新加载第一页
     */
    private void initRefreshLayout() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Scrolls to the top only when there are items, then reloads from page 1. The
                // refresh header is closed either in the request callback or in loadData's early
                // return.
                if (picList.size() > 0) recyclerview.scrollToPosition(0);
                pageIndex = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // has_power "1" opens the big picture using url + detail_suffix. "0" with a site
                // name shows a site-specific VIP message. Any other value, including null, shows
                // the generic upgrade message.
                if ("1".equals(picList.get(position).getHas_power())) {
                    Intent intent = new Intent(activity, ShowOneBigPicActivity.class);
                    intent.putExtra("picUrl", picList.get(position).getImage().getUrl() + picList.get(position).getImage().getDetail_suffix());
                    startActivity(intent);
                }
                else if ("0".equals(picList.get(position).getHas_power()) && !TextUtils.isEmpty(picList.get(position).getSite_name())) {
                    showVipDialog("查看当前图片需要解锁"+picList.get(position).getSite_name()+"的VIP权限哦","VIP试用申请");
                }
                else {
                    showVipDialog("您需升级VIP后才可查看已收藏的内容哦！","VIP试用申请");
                }
            }
        });
    }

    /**
     * The positive button dismisses the dialog and opens VIPTryActivity, and the negative button
     * only dismisses it. Touches outside do not cancel it, so the user must pick one of the two
     * buttons.
     */
    private void showVipDialog(String hint,String positivebt){
        CustomDialog customDialog = new CustomDialog.CustomDialogBuilder(activity).setTitle("温馨提示").setMessage(hint)
                .setPositiveButton(positivebt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(activity, VIPTryActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        AppUtils.applyDialogWidth(activity, customDialog);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    protected void initView() {
        // The first load shows the loading dialog; the request callback or showEmpty hides it.
        showLoadingDialog();
        loadData();
    }

    private void loadData() {
        // Without a device id no request is made. The user gets the permission hint, any
        // pull-refresh is stopped, and showEmpty(false) shows the network-style empty state with
        // its refresh icon when on page 1.
        if(!AppUtils.ensureDeviceId(activity)){
            ToastUtil.showToast(activity,getString(R.string.hint_open_phone_info_permission));
            if (swiperefresh != null && swiperefresh.isRefreshing()) {
                swiperefresh.finishRefresh();
            }
            showEmpty(false);
            return;
        }
        // Hides the empty state before each attempt, so it only reappears if this attempt ends in
        // showEmpty.
        rlNodata.setVisibility(View.GONE);
        if (pageIndex == 1) {
            if (footerAdded && picList.size() > 0) {
                footerAdded = false;
                recyclerview.removeView(footerView);
                picList.clear();
                adapter.setItems(picList);
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // The page number goes as a string, and collect_type "2" selects this screen's
        // collections. cancelCollect instead sends the item's own collect_type.
        map.put("page", "" + pageIndex);
        map.put("collect_type", "2");

        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.collections.example/app/collect/");
        bean.setRequetboby(map);

        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                try {
                    // Stops the refresh header and hides the loading dialog before looking at the
                    // response, so they close whatever the outcome.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonTemp = new JSONObject(s);
                        String code = jsonTemp.optString("code");
                        if ("0".equals(code)) {
                            CollectPicAllBean beanAll = new Gson().fromJson(s, CollectPicAllBean.class);
                            // A non-empty list updates the grid. An empty list goes to
                            // showEmpty(true): on page 1 this shows the no-collection hint without
                            // a refresh icon, and on a later page it only rolls pageIndex back.
                            if (beanAll.getData().getList().size() > 0) {
                                int total = beanAll.getData().getTotal();
                                // Rounds up. For example, total 25 gives 25 % 10 = 5 > 0, so 2 + 1
                                // = 3 pages. Total 30 gives exactly 3 pages, and total 0 gives 0.
                                totalPage = total % 10 > 0 ? total / 10 + 1 : total / 10;
                                // Page 1 replaces the list and later pages append to it.
                                if (pageIndex == 1) {
                                    picList.clear();
                                    picList.addAll(beanAll.getData().getList());
                                } else {
                                    picList.addAll(beanAll.getData().getList());
                                }

                                // With totalPage 3, pages 1 and 2 pass true and page 3 passes
                                // false, which ends further load-more calls.
                                if (pageIndex >= totalPage) {
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                showEmpty(true);
                            }

                        } else if ("5002".equals(code)) {
                            // Codes 5002, 5003 and 5018 hand off to AppUtils dialogs, built from
                            // fields of the response's "data" object where needed, and leave the
                            // current list untouched.
                            jsonTemp = jsonTemp.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity,"3",jsonTemp.optString("left_bind_count"),jsonTemp.optString("unofficial_token"));
                        } else if ("5003".equals(code)) {
                            jsonTemp = jsonTemp.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("finish",activity,jsonTemp.optString("binded_count"));
                        } else if ("5018".equals(code)) {
                            AppUtils.showNoBindPermissionDialog("finish", activity);
                        } else {
                            // Any other code shows the server's msg and then the no-collection
                            // state.
                            ToastUtil.showToast(activity, jsonTemp.optString("msg"));
                            showEmpty(true);
                        }
                    } else {
                        // A failed request shows the network hint with the refresh icon on page 1,
                        // or rolls back pageIndex on later pages.
                        showEmpty(false);
                    }
                } catch (Exception e) {
                    // A parse error, for example a response that is not JSON, is treated as no
                    // data.
                    showEmpty(true);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Inner adapter, so its click handler can call the activity's cancelCollect. convert binds
     * each cell's thumbnail and its uncollect icon.
     */
    class CollectPicAdapter extends BaseLoadMoreAdapter<CollectPicBean> {

        public CollectPicAdapter(int layoutResId, List<CollectPicBean> entities) {
            super(layoutResId, entities);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CollectPicBean bean) {
            RoundedImageView mPicImg = helper.getView(R.id.iv);
            ImageView mCollect = helper.getView(R.id.iv_collect);

            // Width is half the screen minus 30dp, and height is 4/3 of that width. For example,
            // on a 1080px screen at density 3, 30dp is 90px, so the width is 540 - 90 = 450 and
            // the height is 600.
            float padding = 30.0F;
            int screenWidth = AppUtils.getScreenWidth((Activity)context);
            int width = screenWidth / 2 - AppUtils.dpToPx(context, padding);
            int height = width * 4 / 3;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPicImg.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mPicImg.setLayoutParams(layoutParams);

            // The view's tag under R.id.iv holds the Glide target of the previous load. Clearing
            // it keeps a recycled cell from later receiving another item's bitmap.
            Object pending = mPicImg.getTag(R.id.iv);
            if (pending instanceof SimpleTarget) {
                Glide.clear((SimpleTarget) pending);
            }
            // An empty or null url shows the placeholder image instead of loading anything.
            if (!TextUtils.isEmpty(bean.getImage().getUrl())) {
                SimpleTarget target = new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        applyBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void applyBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            int oWidth = resource.getWidth();
                            int oHeight = resource.getHeight();
                            // Ratio of height to width. A 300x400 bitmap gives 1.333, which lies
                            // inside the range and gets a radius of 10; a square gives 1.0 and
                            // gets 0. The radius is set on every load, so a recycled view does not
                            // keep an old value.
                            double turn = (oHeight * 1.0) / oWidth;
                            //如果1.185 < turn && turn < 1.565 就设置为圆角
                            if (1.1851851851851851 < turn && turn < 1.565217391304348) {
                                mPicImg.setCornerRadius(10.0F);
                            } else {
                                mPicImg.setCornerRadius(0.0F);
                            }
                            mPicImg.setImageBitmap(resource);
                        }
                    }
                };
                mPicImg.setTag(R.id.iv, target);
                // Grid cells load url + small_suffix, while an item tap opens url + detail_suffix.
                Glide.with(context).load(bean.getImage().getUrl() + bean.getImage().getSmall_suffix()).asBitmap().into(target);
            } else {
                mPicImg.setImageResource(R.mipmap.icon_place_vertical);
            }

            // Asks for confirmation first. Only the positive button calls cancelCollect for this
            // cell's bean.
            mCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CustomDialog customDialog = new CustomDialog.CustomDialogBuilder(context).setTitle("温馨提示").setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    cancelCollect(bean);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();

                    AppUtils.applyDialogWidth((Activity)context, customDialog);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                }
            });
        }
    }

    /**
     * Always hides the loading dialog. On a later page it only steps pageIndex back and keeps the
     * items already shown. On page 1 it empties the list and the adapter and shows rlNodata.
     * isNodata true shows the no-collection text and hides the refresh icon; false shows the
     * network text and the icon, so the user can retry.
     */
    private void showEmpty(boolean isNodata) {
        hideLoadingDialog();
        if (pageIndex > 1) {
            pageIndex -= 1;
        } else {
            picList.clear();
            adapter.clearItems();
            rlNodata.setVisibility(View.VISIBLE);
            if (isNodata) {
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
        // Fills the @BindView fields and the @OnClick handler through
        // CollectTrendPicActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_trend_pic;
    }

    /**
     * Back closes the screen. The no-data refresh icon shows the loading dialog and reloads from
     * page 1.
     */
    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_nodata_refresh:
                showLoadingDialog();
                pageIndex=1;
                loadData();
                break;
        }
    }

    /**
     * Reports the item as uncollected by sending its pop_id, its own collect_type, its image url
     * without any suffix, and status "0".
     */
    private void cancelCollect(CollectPicBean bean) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", bean.getPop_id());
        map.put("collect_type", bean.getCollect_type());
        map.put("image_path", bean.getImage().getUrl());
        map.put("status", "0");

        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.collections.example/app/report/collect/");
        requestBean.setRequetboby(map);

        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {

            @Override
            public void isSuccess(String s, boolean isSuccess) {
                try {
                    // The dialog is hidden first for every outcome. A failed request shows nothing
                    // further.
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        if ("0".equals(code)) {
                            ToastUtil.showCenterToast(activity, "已取消收藏");
                            // Success reloads from page 1 rather than removing the item locally,
                            // then broadcasts "refresh_userdata".
                            pageIndex=1;
                            loadData();
                            BroadcastHelper.sendAction(activity,"refresh_userdata");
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
