/*
 * Shows the user's collected lookbooks in a three-column grid and loads them page by page from the
 * collect endpoint. The base-class hooks set it up: initData builds the adapter and
 * pull-to-refresh, initListener wires item clicks, and initView starts the first load.
 * initListener uses the adapter created in initData, so initData must run first. Pull-to-refresh,
 * the no-data refresh button and a successful un-collect all reset page to 1 and call
 * loadCollectList, while load-more advances page first. The shared page, items and totalPages
 * fields carry state between requests, and each cell's confirm dialog leads to cancelCollect,
 * which reloads the list afterwards.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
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

public class CollectLookBookActivity extends BaseActivity {




    /*
    * 收藏的款式画册
    * */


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
     * Created in initData and used by initListener and every load, so it must exist before either
     * runs.
     */
    private CollectAdapter adapter;
    /**
     * Item clicks use the adapter position directly as an index into this list.
     */
    private List<MagazineItemBean> items; //数据列表
    private View footerView;
    /**
     * Only read in loadCollectList; when it is true on a first-page load with a non-empty list,
     * the footer is removed and the list cleared.
     */
    private boolean footerAdded = false; //判断是否已经添加了脚注
    /**
     * Load-more increments this before the request, and failure paths step it back so the same
     * page is asked for again.
     */
    private int page = 1; //页码
    /**
     * Recomputed from the server's total on each non-empty response, assuming ten entries per
     * page.
     */
    private int totalPages = 0; //总页数
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        tvTitle.setText("款式画册");
        items = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);
        // Three columns; cell cover sizes in convert are derived from a third of the screen width
        // to match.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new CollectAdapter(R.layout.item_collect_style_activity_layout_2, items);
        adapter.enableAnimation();
        adapter.enableLoadMore(6, true);

        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before loading; showNoData or the catch block in loadCollectList
                // undo it if this page fails.
                page++;
                loadCollectList();
            }
        });
        recyclerview.setAdapter(adapter);
        initRefresh();
    }

    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page so the response replaces items instead of appending to
                // it.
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
                AppUtils.openLookBookDetail(activity, items.get(position).getPop_id());
            }
        });
    }

    @Override
    protected void initView() {
        // First request for page 1 once the views are set up.
        loadCollectList();
    }


    /**
     * Requests the current page and merges it into items. Without network it ends any refresh,
     * routes to showNoData(false) and sends nothing. On success page 1 replaces items and later
     * pages append, and load-more is closed once page reaches totalPages. An empty list, a
     * non-zero code or a failed request all route to showNoData(true).
     */
    private void loadCollectList() {
        //无网络情况
        if (!AppUtils.isNetworkAvailable(activity)) {
            if (swiperefresh != null && swiperefresh.isRefreshing()) {
                swiperefresh.finishRefresh();
            }
            showNoData(false);
            return;
        } else {
            // Hides a no-data panel left from an earlier failure before the new request goes out.
            rlNodata.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlNodata, View.GONE);
        }

        if (page == 1 && footerAdded) { //加载第一页数据，且移除了脚布局
            if (items.size() > 0) {
                footerAdded = false;
                recyclerview.removeView(footerView);
                items.clear();//清空列表
                adapter.setItems(items);
            }
        }
        //加载数据
        HashMap<String, String> map = new HashMap<>();
        map.put("collect_type", "5");
        // The page is sent as a decimal string.
        map.put("page", page + "");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.shop.example/app/collect/");
        bean.setRequetboby(map);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    // Ends the pull-to-refresh animation whatever the outcome, so the header never
                    // stays spinning.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject obj = new JSONObject(response);
                        // Only code "0" counts as success; any other code toasts the server's msg
                        // and falls back to the no-data handling.
                        if ("0".equals(obj.optString("code"))) {
                            Gson gson = new Gson();
                            MagazineListAllBean bean = gson.fromJson(response, MagazineListAllBean.class);
                            if (bean.getData().getList().size() > 0) {
                                int count = bean.getData().getTotal();//总条数
                                //计算总页数
                                totalPages = count % 10 > 0 ? count / 10 + 1 : count / 10;

                                // The first page replaces the list, so a refresh does not
                                // duplicate earlier entries.
                                if (page == 1) {
                                    items.clear();
                                    items.addAll(bean.getData().getList());
                                } else {
                                    items.addAll(bean.getData().getList());
                                }
                                // With 3 total pages, pages 1 and 2 pass true, and page 3 passes
                                // false so no further load-more is asked for.
                                if (page >= totalPages) {
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            } else {
                                //如果总数量为空
                                showNoData(true);
                            }
                        } else {
                            ToastUtil.showToast(activity, obj.optString("msg"));
                            showNoData(true);
                        }
                    } else {
                        showNoData(true);
                    }
                } catch (Exception e) {
                    // Parse or bean errors: on page 1 the empty hint is shown; on a later page the
                    // counter is stepped back so the next load-more retries the same page.
                    if (1 == page) {
                        showNoData(true);
                    } else {
                        page = page - 1;
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * noContent picks the hint. true means an empty or rejected result and hides the refresh button;
     * false means no network and shows it.
     */
    private void showNoData(boolean noContent) {
        // On any page above 1 only the page counter is stepped back and the loaded list stays
        // visible. On page 1 the list is cleared, the footer dropped and the no-data panel shown
        // with the hint chosen by noContent.
        hideLoadingDialog();
        if (page > 1) {  //前N页，请求失败
            page = page - 1; //请求失败后，page自减1
        } else {
            items.clear();
            adapter.setFooterView(null);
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

    /**
     * Binds each collected lookbook to a grid cell: its title, a cover sized from the screen
     * width, and a button that asks before un-collecting.
     */
    class CollectAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public CollectAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MagazineItemBean bean) {
            RoundedImageView ivCover = (RoundedImageView) helper.getView(R.id.iv);
            final TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            ImageView ivCollect = (ImageView) helper.getView(R.id.iv_collect);
            ImageView ivShow = (ImageView) helper.getView(R.id.iv_show);

            tvTitle.setText(bean.getTitle());

            //设置图片宽高比为3:4
            int imgWidth = AppUtils.getScreenWidth((Activity) context) / 3 - AppUtils.dpToPx(context, 20.0F);
            // The cast requires the cover's parent in the item layout to be a RelativeLayout,
            // otherwise it throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgWidth * 4 / 3;
            ivCover.setLayoutParams(layoutParams);

            // Records which bean this recycled view currently shows, so an image that arrives
            // after the view is rebound can be recognised as stale.
            ivCover.setTag(R.id.iv, bean);
            if (!TextUtils.isEmpty(bean.getCover())) {
                Glide.with(context).load(bean.getCover()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        Bitmap bitmap = (Bitmap) resource;
                        showBitmap(bitmap, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Drops the bitmap unless the view still carries the same bean it had when
                        // the load started.
                        if (bitmap != null && ivCover.getTag(R.id.iv) == bean) {
                            ivCover.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // TextUtils.isEmpty is true for null as well as an empty cover, so both get the
                // placeholder.
                ivCover.setImageResource(R.mipmap.icon_place_vertical);
            }

            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Only the positive button leads to cancelCollect; the negative one just
                    // closes the dialog.
                    CustomDialog customDialog = new CustomDialog
                            .CustomDialogBuilder(context)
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
                    AppUtils.applyDialogWidth((Activity) context, customDialog);
                    // Touching outside does not dismiss it, so the user has to pick one of the two
                    // buttons.
                    customDialog.setCanceledOnTouchOutside(false);
                    customDialog.show();
                    VdsAgent.showDialog(customDialog);
                }
            });

        }
    }

    /*
    取消收藏
     */
    private void cancelCollect(MagazineItemBean bean) {
        // Sends status 0 for this item's pop_id under collect type 5. On code "0" it shows a
        // toast, reloads from page 1 and broadcasts the refresh_userdata action. Any other code
        // toasts the server's msg.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", bean.getPop_id());
        map.put("collect_type", "5");
        map.put("status", "0");
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.shop.example/app/collect/collectOrCancel/");
        requestBean.setRequetboby(map);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                try {
                    // Hidden on every outcome; when isSuccess is false nothing else is shown.
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject obj = new JSONObject(s);
                        if ("0".equals(obj.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "已取消收藏");
                            // Reset so the reload replaces the list and the removed item
                            // disappears.
                            page = 1;
                            loadCollectList();
                            BroadcastHelper.sendAction(activity, "refresh_userdata");

                        } else {
                            ToastUtil.showToast(activity, obj.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Attached to both views by the generated binding class through debouncing click listeners.
     */
    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_nodata_refresh:
                // The dialog is hidden by the load's response handler, or by showNoData when there
                // is no network.
                showLoadingDialog();
                page = 1;
                loadCollectList();
                break;
        }
    }
}
