/*
 * Shows the user's collected images as a two-column paged grid with pull-to-refresh, load-more,
 * and an empty or no-network placeholder. initData, refresh, load-more, retry and a successful
 * un-collect all lead into loadCollectList. That method posts the current page number and merges
 * the response into picList, which is the same list the adapter was built on. The shared page
 * field is raised before a load-more request, and showEmptyView lowers it again when a later page
 * fails, so it keeps naming the last page actually held. Tapping a card opens the full picture or
 * a VIP prompt, and the heart icon asks for confirmation before cancelCollect removes the item and
 * reloads from page 1.
 */
package com.torleza.trend.fragment;

import android.app.Activity;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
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
 * 收藏趋势图的Fragment
 */
public class CollectTrendPicFragment extends BaseFragment {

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
     * 1-based number of the page being requested or last loaded; page 1 replaces the list and
     * higher pages append to it.
     */
    private int page = 1;
    /**
     * Total number of pages, taken from the last non-empty response at 10 items per page, and
     * compared with page to decide whether more can be loaded.
     */
    private int pageCount = 0;
    /**
     * Shared by reference with the adapter, so clearing or appending here changes what the grid
     * shows.
     */
    private List<CollectPicBean> picList;
    private PicAdapter adapter;
    /**
     * Inflated once in initView and reused as the end-of-list footer; footerShown records that it
     * was attached, so a page-1 reload knows to take it down first.
     */
    private View footerView;
    private boolean footerShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_trend_pic;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        picList = new ArrayList<>();
        footerView = View.inflate(context, R.layout.layout_footer_bottom, null);
        // Two columns, matching the half-screen-width image size computed in convert.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new PicAdapter(R.layout.item_collect_pic, picList);
        adapter.enableAnimation();
        adapter.enableLoadMore(10, true);
        // The listener increments page before requesting, so loadCollectList sends the next page
        // number; a failed request rolls it back in showEmptyView.
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadCollectList();
            }
        });
        recyclerview.setAdapter(adapter);

        initRefresh();
    }

    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Scrolls to the top only when items exist, then restarts from page 1; the list
                // itself is replaced when the response arrives.
                if (picList.size() > 0) {
                    recyclerview.scrollToPosition(0);
                }
                page = 1;
                loadCollectList();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // has_power "1" opens the full image, built from url plus detail_suffix; "0" with
                // a site name puts that site in the VIP prompt; any other value, null included,
                // gets the generic VIP prompt.
                if ("1".equals(picList.get(position).getHas_power())) {
                    Intent intent = new Intent(context, ShowOneBigPicActivity.class);
                    intent.putExtra("picUrl", picList.get(position).getImage().getUrl() + picList.get(position).getImage().getDetail_suffix());
                    startActivity(intent);
                } else if ("0".equals(picList.get(position).getHas_power()) && !TextUtils.isEmpty(picList.get(position).getSite_name())) {
                    showVipDialog("查看当前图片需要解锁" + picList.get(position).getSite_name() + "的VIP权限哦", "VIP试用申请");
                } else showVipDialog("您需升级VIP后才可查看已收藏的内容哦！", "VIP试用申请");
            }
        });
    }

    //弹出VIP权限Dialog
    private void showVipDialog(String message, String positive) {
        // The positive button dismisses and opens the VIP trial screen, the negative one only
        // dismisses, and outside taps are disabled below.
        CustomDialog customDialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle("温馨提示").setMessage(message).setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(context, VIPTryActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        // Casts context to Activity, so the fragment must be hosted by an Activity.
        AppUtils.applyDialogWidth((Activity) context, customDialog);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }

    @Override
    protected void initData() {
        // Only the first load shows the loading dialog; refresh and load-more use their own
        // indicators.
        showLoadingDialog();
        loadCollectList();
    }

    private void loadCollectList() {
        // Without a device id no request is sent: the spinner is stopped and showEmptyView either
        // shows the no-network placeholder on page 1 or rolls a later page back.
        if (!AppUtils.ensureDeviceId(context)) {
            ToastUtil.showToast(context, getString(R.string.hint_open_phone_info_permission));
            if (swiperefresh != null && swiperefresh.isRefreshing()) {
                swiperefresh.finishRefresh();
            }
            showEmptyView(false);
            return;
        }
        rlNodata.setVisibility(View.GONE);
        // When a page-1 reload follows a fully loaded list with its footer, the list and footer
        // are cleared before the request, so the grid stays empty until the response arrives.
        if (page == 1 && footerShown && picList.size() > 0) {
            footerShown = false;
            recyclerview.removeView(footerView);
            picList.clear();
            adapter.setItems(picList);
        }
        HashMap<String, String> paramsMap = new HashMap<>();
        // Page number is sent as a decimal string together with a fixed collect_type of "2".
        paramsMap.put("page", page + "");
        paramsMap.put("collect_type", "2");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/collect/");
        bean.setRequetboby(paramsMap);
        //发送网络请求,获取网络数据
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    //上拉下拉试图显示处理
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("0".equals(jsonObject.optString("code"))) {
                            CollectPicAllBean allBean = new Gson().fromJson(result, CollectPicAllBean.class);
                            //调接口成功
                            if (allBean.getData().getList().size() > 0) {
                                int count = allBean.getData().getTotal();


                                Log.e("123", "count==" + count);

                                // Ceiling division by the page size of 10: a total of 25 gives
                                // 25/10 + 1 = 3 pages, and a total of 20 gives exactly 2.
                                pageCount = (count % 10 > 0) ? count / 10 + 1 : count / 10;
                                if (page == 1) {
                                    picList.clear();
                                    picList.addAll(allBean.getData().getList());
                                } else {
                                    picList.addAll(allBean.getData().getList());
                                }
                                // On the last page the footer is added only when more than three
                                // items exist; loadMoreComplete(false) stops further loading,
                                // while true lets the next scroll fire onLoadMore.
                                if (page >= pageCount) {
                                    if (picList.size() > 3) {
                                        footerShown = true;
                                        adapter.setFooterView(footerView);
                                    }
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                showEmptyView(true);
                            }
                        } else if ("5002".equals(jsonObject.optString("code"))) {
                            JSONObject dataJson = jsonObject.optJSONObject("data");
                            AppUtils.showBindDeviceDialog((Activity) context, "3", dataJson.optString("left_bind_count"), dataJson.optString("unofficial_token"));
                        } else if ("5003".equals(jsonObject.optString("code"))) {
                            JSONObject dataJson = jsonObject.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("finish", (Activity) context, dataJson.optString("binded_count"));
                        } else if ("5018".equals(jsonObject.optString("code"))) {
                            AppUtils.showNoBindPermissionDialog("finish", (Activity) context);
                        } else {
                            ToastUtil.showToast(context, jsonObject.optString("msg"));
                            showEmptyView(false);
                        }
                    } else {
                        showEmptyView(false);
                    }
                } catch (Exception e) {
                    // Parse errors roll a later page back, and reset the view for page 1 only while
                    // the fragment is attached, because showEmptyView reads string resources.
                    if (page > 1 || isAdded()) {
                        showEmptyView(false);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * On a later page this only decrements page, so the next load-more retries the same page; for
     * example, a failed page 3 leaves page at 2, and onLoadMore raises it back to 3. On page 1 it
     * empties the grid and shows the placeholder: isNetworkOk true gives the no-data hint without
     * the refresh icon, and false gives the network hint with the icon shown.
     */
    private void showEmptyView(boolean isNetworkOk) {
        hideLoadingDialog();
        if (page > 1) {
            page -= 1;
        } else {
            picList.clear();
            adapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            if (isNetworkOk) {
                //没有数据
                tvNodataHint.setText(getString(R.string.no_collect_data));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                //没有网络
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_nodata_refresh, R.id.rl_nodata})
    public void onViewClicked(View view) {
        // Only the refresh icon has a case here; clicks on rl_nodata also arrive here and match
        // none.
        switch (view.getId()) {
            case R.id.iv_nodata_refresh:
                showLoadingDialog();
                page = 1;
                loadCollectList();
                break;
        }
    }

    /**
     * Binds each CollectPicBean into an item_collect_pic row; item taps are handled through the
     * listener set in initListener.
     */
    class PicAdapter extends BaseLoadMoreAdapter<CollectPicBean> {

        public PicAdapter(int layoutResId, List<CollectPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectPicBean bean) {
            RoundedImageView ivPic = helper.getView(R.id.iv);
            ImageView ivCollect = helper.getView(R.id.iv_collect);

            // Width is half the screen minus 30dp, and height is 4/3 of that; for example, a
            // 1080px screen at 3x density gives 540 − 90 = 450px wide and 600px tall.
            int imgWidth = (AppUtils.getScreenWidth((Activity) mContext) / 2) - (AppUtils.dpToPx(mContext, 30));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
            params.width = imgWidth;
            params.height = imgWidth * 4 / 3;
            ivPic.setLayoutParams(params);

            // Drop any load still pending for the row this view showed before.
            Object pending = ivPic.getTag(R.id.iv);
            if (pending instanceof SimpleTarget) {
                Glide.clear((SimpleTarget) pending);
            }
            // The target returned by into() is stored in the tag, so a recycled view can cancel it
            // above; without this, a late bitmap for the old row could land in the new one.
            if (!TextUtils.isEmpty(bean.getImage().getUrl())) {
                ivPic.setTag(R.id.iv, Glide.with(mContext).load(bean.getImage().getUrl() + bean.getImage().getSmall_suffix()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(final Object resource, GlideAnimation glideAnimation) {
                        onBitmapReady((Bitmap) resource, glideAnimation);
                    }

                    public void onBitmapReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) {
                            int imageHeight = bitmap.getHeight();
                            int imageWidth = bitmap.getWidth();

                            // The height-to-width ratio selects a corner radius of 10 inside the
                            // open range below and 0 outside it; for example, 400×600 gives 1.5
                            // and is rounded, while a square image gives 1.0 and is not.
                            double ratio = imageHeight * 1.0d / imageWidth;
                            if (ratio > 1.1851851851851851 && ratio < 1.565217391304348) {
                                ivPic.setCornerRadius(10);
                            } else {
                                ivPic.setCornerRadius(0);
                            }

                            ivPic.setImageBitmap(bitmap);
                        }
                    }
                }));
            } else ivPic.setImageResource(R.mipmap.icon_place_vertical);

            // The listener is set again on every bind, so it captures the bean currently shown in
            // this row.
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog customDialog = new CustomDialog.CustomDialogBuilder(mContext)
                            .setTitle("温馨提示").setMessage("是否确认取消？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    cancelCollect(bean);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    AppUtils.applyDialogWidth((Activity) mContext, customDialog);
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                }
            });
        }
    }

    /**
     * Sends status "0" with the item's pop_id, collect_type and image url; on code "0" it reloads
     * from page 1 and broadcasts "refresh_userdata", and when isSuccess is false it only hides the
     * dialog.
     */
    private void cancelCollect(CollectPicBean bean) {
        showLoadingDialog();

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pop_id", bean.getPop_id());
        paramsMap.put("collect_type", bean.getCollect_type());
        paramsMap.put("image_path", bean.getImage().getUrl());
        paramsMap.put("status", "0");
        HttpRequestBean httpBean = new HttpRequestBean();
        httpBean.setUrl("https://api.service.example/app/report/collect/");
        httpBean.setRequetboby(paramsMap);
        //发送网络请求,获取网络数据
        new HttpRequester().postWithNetworkCheck(context, httpBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(context, "已取消收藏");
                            // Restarting at page 1 rebuilds the list without the removed item,
                            // instead of patching the loaded pages.
                            page = 1;
                            loadCollectList();
                            BroadcastHelper.sendAction(context, "refresh_userdata");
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
