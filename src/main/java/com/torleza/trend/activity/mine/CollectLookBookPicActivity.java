/*
 * Shows the user's collected pictures as a three-column grid that pages in 12 items per request,
 * with pull-to-refresh, load-more and the retry icon all feeding one loadData method. The page
 * field is the shared cursor: refresh and retry reset it to 1, load-more increments it, and
 * showNoData steps it back when a later page fails, so the next attempt asks for the same page
 * again. beanList is the list handed to the adapter and the one item clicks index into. Tapping a
 * picture opens it full size or a VIP prompt depending on has_power, and each cell's collect icon
 * confirms and then cancels that collection, which reloads page 1.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

public class CollectLookBookPicActivity extends BaseActivity {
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
    private CollectPicAdapter adapter;
    private List<CollectPicBean> beanList;
    /**
     * 1-based page number sent with each request. It is changed by refresh, load-more, retry and
     * the failure rollback in showNoData.
     */
    private int page = 1;
    /**
     * Derived from the server's total at 12 items per page, and compared against page to decide
     * whether load-more stays on.
     */
    private int totalPages = 0;
    /**
     * Inflated once in initData and removed from the RecyclerView when page 1 is reloaded while
     * footerAdded is set.
     */
    private View footerView;
    private boolean footerAdded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_lookbook_pic;
    }

    @Override
    protected void initData() {
        tvTitle.setText("款式画册");
        beanList = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);
        // Three columns, matching the screen-width-divided-by-3 cell size in
        // CollectPicAdapter.convert.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new CollectPicAdapter(R.layout.item_collect_style_pic, beanList);
        adapter.enableAnimation();
        // Uses the same 12 as the page-size arithmetic for totalPages in loadData.
        adapter.enableLoadMore(12, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request. If the request fails or returns nothing, showNoData
                // decrements it back, so the next load-more retries the same page.
                page++;
                loadData();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        //头部刷新样式
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        //刷新监听
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes loadData replace beanList instead of appending to it.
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
                // has_power "1" opens the big image. "0" with a site name puts that site into the
                // VIP prompt, and any other value, or "0" without a site name, gets the generic
                // prompt.
                if ("1".equals(beanList.get(position).getHas_power())) {
                    Intent intent = new Intent(activity, ShowOneBigPicActivity.class);
                    intent.putExtra("picUrl", beanList.get(position).getImage().getBig());
                    startActivity(intent);
                } else if ("0".equals(beanList.get(position).getHas_power()) && !TextUtils.isEmpty(beanList.get(position).getSite_name())) {
                    showVipDialog("查看当前图片需要解锁" + beanList.get(position).getSite_name() + "的VIP权限哦", "VIP试用申请");
                } else {
                    showVipDialog("您需升级VIP后才可查看已收藏的内容哦！", "VIP试用申请");
                }
            }
        });
    }

    /**
     * Both buttons dismiss the dialog, and the positive one also opens VIPTryActivity. Touches
     * outside do not cancel it, so the user must pick a button.
     */
    private void showVipDialog(String content, String buttonName) {
        CustomDialog vipDialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(content)
                .setPositiveButton(buttonName, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        /**查看vip*/
                        startActivity(new Intent(activity, VIPTryActivity.class));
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
        AppUtils.applyDialogWidth(activity, vipDialog);
        vipDialog.setCanceledOnTouchOutside(false);
        vipDialog.show();
        VdsAgent.showDialog(vipDialog);
    }

    @Override
    protected void initView() {
        // First load, using page 1 from the field initializer.
        loadData();
    }

    private void loadData() {
        // Without a device id no request is made: the refresh spinner is stopped, and
        // showNoData(false) shows the network hint with the retry icon, or only rolls page back if
        // this was a load-more.
        if (!AppUtils.ensureDeviceId(activity)) {
            if (null != swiperefresh && swiperefresh.isRefreshing()) {
                swiperefresh.finishRefresh();
            }
            showNoData(false);
            return;
        }
        // Hidden before every request so an earlier empty state does not cover new results.
        rlNodata.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNodata, View.GONE);
        // 只有在第一页且footer已添加时才清理，加载更多时不清理
        if (page == 1 && footerAdded && beanList.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            beanList.clear();
            adapter.setItems(beanList);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("collect_type", "6");
        map.put("page", page + "");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.stylebook.example/app/collect/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The spinner and loading dialog are closed first, so they end whatever branch
                    // follows, including a parse exception.
                    if (null != swiperefresh && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        if ("0".equals(jsonObject.optString("code"))) {
                            CollectPicAllBean bean = new Gson().fromJson(result, CollectPicAllBean.class);
                            // An empty list counts as no content: on page 1 the empty state shows,
                            // and on later pages page is only rolled back.
                            if (bean.getData().getList().size() > 0) {
                                int count = bean.getData().getTotal();
                                Log.e("123", "count==" + count);
                                // Ceiling division by 12. A total of 25 gives 25/12 = 2 with
                                // remainder 1, so 3 pages, while a total of 24 gives exactly 2.
                                totalPages = count % 12 > 0 ? count / 12 + 1 : count / 12;

                                // Page 1 (refresh, retry or first load) replaces the list, and
                                // later pages append to it.
                                if (page == 1) {
                                    beanList.clear();
                                    beanList.addAll(bean.getData().getList());
                                } else {
                                    beanList.addAll(bean.getData().getList());
                                }
                                // On the last page load-more is switched off. For example, with 3
                                // pages, page 3 passes false and page 2 passes true.
                                if (page >= totalPages) {
                                    // 所有数据加载完成
                                    adapter.loadMoreComplete(false);
                                } else {
                                    // 还有更多数据，允许继续加载
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                showNoData(true);
                            }
                        } else {
                            // A non-zero code has its server msg toasted and is then treated as no
                            // content.
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                            showNoData(true);
                        }
                    } else {
                        // A failed request shows the network variant with the retry icon.
                        showNoData(false);
                    }
                } catch (Exception e) {
                    showNoData(true);
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * noContent true means the request ran but gave nothing to show. false means it could not be made,
     * so the retry icon appears. Past page 1 only page is decremented, and the list and views stay
     * as they are.
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        if (page > 1) {
            page--;
        } else {
            beanList.clear();
            // Both the backing list and the adapter's items are cleared, so the grid empties
            // before the empty-state panel appears.
            adapter.clearItems();
            rlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNodata, View.VISIBLE);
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
        // Binds the @BindView fields and the @OnClick handler through
        // CollectLookBookPicActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_nodata_refresh:
                // Retry from the empty state. The dialog shown here is closed by loadData's
                // callback, or by showNoData when no request is made.
                showLoadingDialog();
                page = 1;
                loadData();
                break;
        }
    }

    /**
     * Inner class so convert can reach the activity's cancelCollect. Each cell is sized from the
     * screen width, and its collect icon is wired to a confirm dialog.
     */
    class CollectPicAdapter extends BaseLoadMoreAdapter<CollectPicBean> {

        public CollectPicAdapter(int layoutResId, List<CollectPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CollectPicBean bean) {
            RoundedImageView ivPic = (RoundedImageView) helper.getView(R.id.iv);
            ImageView ivCollect = (ImageView) helper.getView(R.id.iv_collect);
            int spacing = AppUtils.dpToPx(context, 20.0F);
            // Width is a third of the screen minus 20dp, and height keeps a 3:4 ratio. For
            // example, a 1080px screen at density 3 gives 360 - 60 = 300px wide and 300*4/3 =
            // 400px tall.
            int size = (AppUtils.getScreenWidth((Activity) context) / 3) - spacing;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
            params.width = size;
            params.height = size * 4 / 3;
            ivPic.setLayoutParams(params);
            // The bean is stored as a tag so the async Glide callback can check that the recycled
            // view still shows the same bean before setting the bitmap; a stale load is dropped.
            ivPic.setTag(R.id.iv, bean);
            if (!TextUtils.isEmpty(bean.getImage().getSmall())) {
                Glide.with(context).load(bean.getImage().getSmall()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, GlideAnimation glideAnimation) {
                        if (null != bitmap && ivPic.getTag(R.id.iv) == bean) {
                            ivPic.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // Without a small image URL the cell shows a placeholder instead.
                ivPic.setImageResource(R.mipmap.icon_place_vertical);
            }
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Only the confirm button calls cancelCollect. The cancel button just
                    // dismisses, and outside touches are ignored.
                    CustomDialog collectDialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                    cancelCollect(bean);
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
                    AppUtils.applyDialogWidth((Activity) context, collectDialog);
                    collectDialog.setCanceledOnTouchOutside(false);
                    collectDialog.show();
                    VdsAgent.showDialog(collectDialog);
                }
            });
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollect(CollectPicBean bean) {
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // The item is identified by the bean's pop_id, collect_type and image_id, with status
        // fixed to "0".
        map.put("pop_id", bean.getPop_id());
        map.put("collect_type", bean.getCollect_type());
        map.put("image_id", bean.getImage_id());
        map.put("status", "0");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.stylebook.example/app/collect/collectOrCancel/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // Closed before parsing, so the loading dialog also closes when the response
                    // cannot be parsed.
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        // On success the grid reloads from page 1 and a "refresh_userdata"
                        // broadcast goes out. When isSuccess is false, nothing happens beyond closing the
                        // loading dialog.
                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "已取消收藏");
                            page = 1;
                            loadData();
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    // A malformed response is only logged, and the grid is not reloaded.
                    e.printStackTrace();
                }
            }
        });
    }
}
