/*
 * Shows the user's collected style pictures in a two-column grid, fetched page by page from the
 * collect endpoint with collect_type 7. loadCollectPage is the single fetch path. Pull-to-refresh,
 * the empty-panel refresh button and a successful cancel set pageIndex to 1 before calling it,
 * while reaching the end of the list raises pageIndex first. Its callback replaces or appends
 * items, works out totalPages and tells the adapter whether more pages remain. Failures go to
 * showEmptyState, which rolls pageIndex back or shows the no-data panel. The callbacks use items
 * and adapter, which initData creates.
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
import com.torleza.trend.activity.style.StylePictureDetailActivity2;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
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

public class CollectStyleActivity extends BaseActivity {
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
     * Guards the page-1 reset in loadCollectPage: that block runs only while this is true and
     * items is non-empty, and it sets the flag back to false.
     */
    private boolean footerShown = false;
    private CollectStyleAdapter adapter;
    /**
     * 1-based page to request next. Load-more raises it before fetching, and showEmptyState lowers
     * it again when a later page fails or comes back empty, so it ends on the last page that
     * actually loaded.
     */
    private int pageIndex = 1;
    /**
     * Page count derived from the server's total on each non-empty response; compared with
     * pageIndex to decide whether load-more stays on.
     */
    private int totalPages = 0;
    private View footerView;
    /**
     * Backing list handed to the adapter; the fetch callbacks clear and append to this same
     * instance instead of replacing it.
     */
    private List<MagazineItemBean> items;

    @Override
    protected void initView() {
        // The loading dialog shown here is hidden either by the fetch callback or by
        // showEmptyState, whichever path the first load takes.
        this.showLoadingDialog();
        this.loadCollectPage();
    }

    @Override
    protected void initData() {
        this.tvTitle.setText("款式图库");
        items = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);
        // Two spans with vertical scrolling, so items fill each row left then right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new CollectStyleAdapter(R.layout.item_collect_style_activity_layout, items);
        adapter.enableAnimation();
        adapter.enableLoadMore(6, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before fetching; if that page fails or is empty, showEmptyState steps
                // pageIndex back so the next load-more retries the same page.
                pageIndex += 1;
                loadCollectPage();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts from page 1; the success callback clears items before adding, so the
                // list is replaced rather than appended to.
                pageIndex = 1;
                loadCollectPage();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Routes by pop_id. Ids containing "5_t" open with site "5", and among those
                // column 10037 goes straight to StylePictureDetailActivity2. Any other id passes
                // its own first character as the site, so pop_id must be non-empty.
                if (items.get(pos).getPop_id().contains("5_t")) {
                    if ("10037".equals(items.get(pos).getiColumnId())) {
                        Intent stylePicture = new Intent(CollectStyleActivity.this, StylePictureDetailActivity2.class);
                        stylePicture.putExtra("pop_id", items.get(pos).getPop_id());
                        stylePicture.putExtra("site", "5");
                        startActivity(stylePicture);
                    } else {
                        AppUtils.openStylePicture(activity, "5", items.get(pos).getPop_id());
                    }
                } else {
                    AppUtils.openStylePicture(activity, items.get(pos).getPop_id().substring(0, 1), items.get(pos).getPop_id());
                }
            }
        });
    }

    /**
     * Binds each collected item to a grid cell: title, cover bitmap, and a collect icon that asks
     * for confirmation before cancelling.
     */
    class CollectStyleAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public CollectStyleAdapter(int layoutResId, List<MagazineItemBean> data){
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MagazineItemBean item) {
            final RoundedImageView imageView = (RoundedImageView) helper.getView(R.id.iv);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            ImageView ivCollect = (ImageView) helper.getView(R.id.iv_collect);
            tvTitle.setText(item.getTitle());
            // The view is tagged with its item so that, when a recycled cell is rebound before an
            // earlier download finishes, the late bitmap fails the identity check below and is not
            // drawn over the new item.
            imageView.setTag(R.id.iv, item);
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(item.getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null && imageView.getTag(R.id.iv) == item) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // Items with no cover get the vertical placeholder at once, with no download.
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
            // Only the positive button of this dialog calls cancelCollect for this cell's item;
            // the negative button just closes it.
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    final CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                    cancelCollect(item);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    dialog.dismiss();
                                }
                            }).create();
                    AppUtils.applyDialogWidth((Activity) context, dialog);
                    // Touches outside don't close the dialog, so the user has to pick one of the
                    // two buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    VdsAgent.showDialog((Dialog) dialog);
                }
            });
        }
    }

    private void loadCollectPage() {
        // Without a device id no request is sent: any refresh spinner is stopped and
        // showEmptyState(false) runs, which on page 1 shows the network hint with its refresh
        // button.
        if (!AppUtils.ensureDeviceId(activity)) {
            if (swiperefresh != null && swiperefresh.isRefreshing()) {
                swiperefresh.finishRefresh();
            }
            showEmptyState(false);
            return;
        }
        // Hides the no-data panel up front; showEmptyState shows it again if a page-1 load fails.
        rlNodata.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNodata, View.GONE);
        if (pageIndex == 1) {
            if (footerShown && items.size() > 0) {
                footerShown = false;
                recyclerview.removeView(footerView);
                items.clear();
                adapter.setItems(items);
            }
        }
        HashMap<String, String> mRequetboby = new HashMap<>();
        // Request body: collect_type 7 and the page number as a string.
        mRequetboby.put("collect_type", "7");
        mRequetboby.put("page", pageIndex + "");
        HttpRequestBean mHttpRequestBean = new HttpRequestBean();
        mHttpRequestBean.setUrl("https://api.shop.example/app/collect/");
        mHttpRequestBean.setRequetboby(mRequetboby);
        new HttpRequester().postWithNetworkCheck(activity, mHttpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String mResult, boolean isSuccess) {
                try {
                    // Spinner and loading dialog are dismissed before any parsing, so they close
                    // on every response, including errors.
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            swiperefresh.finishRefresh();
                        }
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject resultObject = new JSONObject(mResult);
                        // Only code "0" counts as success; any other code toasts the server msg
                        // and goes to the empty state.
                        if ("0".equals(resultObject.optString("code"))) {
                            MagazineListAllBean listAllBean = new Gson().fromJson(mResult, MagazineListAllBean.class);
                            // An empty list counts as no data: on page 1 the no-collect panel
                            // appears, on a later page pageIndex steps back.
                            if (listAllBean.getData().getList().size() > 0) {
                                // Rounds up: total 25 gives 25 / 10 + 1 = 3 pages, while total 20
                                // gives exactly 2.
                                int total = listAllBean.getData().getTotal();
                                // 10 items per page
                                if (total % 10 > 0) {
                                    totalPages = total / 10 + 1;
                                } else {
                                    totalPages = total / 10;
                                }
                                // Page 1 replaces the list, so refreshing over existing rows
                                // doesn't duplicate them; later pages append.
                                if (pageIndex == 1) {
                                    items.clear();
                                    items.addAll(listAllBean.getData().getList());
                                } else {
                                    items.addAll(listAllBean.getData().getList());
                                }
                                // With total 25, pageIndex 3 meets 3 >= 3 and passes false, so
                                // load-more stops; at pageIndex 2 it passes true and another page
                                // may be requested.
                                if (pageIndex >= totalPages) {
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                showEmptyState(true);
                            }
                        } else {
                            ToastUtil.showToast(activity, resultObject.optString("msg"));
                            showEmptyState(true);
                        }
                    } else {
                        // A failed request shows the network hint with the refresh button;
                        // exceptions caught below show the no-collect hint instead.
                        showEmptyState(false);
                    }
                } catch (Exception e) {
                    // Reached by malformed JSON or a missing data or list field while parsing.
                    showEmptyState(true);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Above page 1 this only rolls pageIndex back and leaves the list as it is. On page 1 it
     * empties both list and adapter and shows the panel. noContent true means nothing is
     * collected and hides the refresh button; false shows the network hint with the refresh
     * button.
     */
    private void showEmptyState(boolean noContent) {
        // Hidden here as well because this path also runs outside the fetch callback, as when the
        // device-id check fails.
        hideLoadingDialog();
        if (pageIndex > 1) {
            pageIndex -= 1;
        } else {
            items.clear();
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
    protected int getLayoutId() {
        return R.layout.activity_collect_style;
    }

    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Restarts from page 1 with the loading dialog, the same path as pull-to-refresh.
            case R.id.iv_nodata_refresh:
                showLoadingDialog();
                pageIndex = 1;
                loadCollectPage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked after super.onCreate; every bound id
        // is required, so a layout lacking one fails here.
        ButterKnife.bind(this);
    }

    /**
     * Sends status 0 for this item's pop_id with collect_type 7. On code "0" it reloads from page
     * 1, which removes the item and recomputes totalPages, then broadcasts refresh_userdata. Other
     * codes only toast the server message, and a failed request or exception leaves the list
     * unchanged.
     */
    private void cancelCollect(final MagazineItemBean item) {
        showLoadingDialog();
        HashMap<String, String> mRequetboby = new HashMap<>();
        mRequetboby.put("pop_id", item.getPop_id());
        mRequetboby.put("collect_type", "7");
        mRequetboby.put("status", "0");
        HttpRequestBean mHttpRequestBean = new HttpRequestBean();
        mHttpRequestBean.setUrl("https://api.shop.example/app/collect/collectOrCancel/");
        mHttpRequestBean.setRequetboby(mRequetboby);
        new HttpRequester().postWithNetworkCheck(activity, mHttpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String mResult, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject resultObject = new JSONObject(mResult);
                        if ("0".equals(resultObject.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "已取消收藏");
                            pageIndex = 1;
                            loadCollectPage();
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                        } else {
                            ToastUtil.showToast(activity, resultObject.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
