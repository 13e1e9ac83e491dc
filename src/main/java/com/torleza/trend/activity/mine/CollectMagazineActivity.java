/*
 * Shows the user's collected magazines as a paged, pull-to-refresh list and lets them remove an
 * item from the collection. Each load posts a page number with collect type 3 to the collect
 * endpoint. The callback parses the reply with Gson, replaces the list on page 1 or appends on
 * later pages, and computes the page count from the reported total at ten per page. The load,
 * refresh, load-more, no-data and cancel paths all share page, totalPages, magazines and
 * footerShown, so each path sets or steps page before it calls loadData. Cancelling an item posts
 * to a second endpoint, edits the list locally, may reload from page 1, and sends two broadcasts.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.Map;

import org.json.JSONObject;

public class CollectMagazineActivity extends BaseActivity {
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
     * Backing list given to the adapter. A page-1 reply replaces its contents, later pages append
     * to it, and a cancelled item is removed from it.
     */
    private List<MagazineItemBean> magazines;
    private CollectAdapter adapter;

    /**
     * Inflated once in initData and attached only when the last page is reached with more than
     * five items.
     */
    private View footerView;
    /**
     * Records whether the footer is attached, so that a page-1 reload or a cancel can detach it
     * again.
     */
    private boolean footerShown = false;

    /**
     * One-based page that loadData requests. Load-more increments it first, refresh, retry and
     * onStart reset it to 1, and showNoData steps it back after a failed later page.
     */
    private int page = 1;
    /**
     * Page count derived from the last reply's total; it is zero until a reply arrives.
     */
    private int totalPages = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_magazine;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("杂志");

        magazines = new ArrayList<>();

        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);

        // A vertical grid with a span of one lays the items out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);

        adapter = new CollectAdapter(R.layout.item_collect_magazine_layout, magazines);
        adapter.enableAnimation();
        adapter.enableLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so a failed load relies on
                // showNoData to step it back and request the same page next time.
                page++;
                loadData();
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
                // The position indexes magazines directly, so that list must stay in step with
                // what the adapter displays.
                AppUtils.openMagazineDetail(activity, magazines.get(position).getPop_id());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_nodata_refresh:
                showLoadingDialog();
                page = 1;
                loadData();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads from page 1 each time the activity becomes visible, so any later pages already
        // loaded are dropped and the first page is fetched again.
        page = 1;
        loadData();
    }

    private void loadData() {
        // The empty view is hidden before each request, and the callback shows it again when
        // needed.
        rlNodata.setVisibility(View.GONE);

        if (page == 1) {
            // On a page-1 reload, a footer left from an earlier last page is detached and the
            // items are reset before the list refills. This step is skipped while the list is
            // empty.
            if (footerShown && magazines.size() > 0) {
                footerShown = false;
                recyclerview.removeView(footerView);
                adapter.setItems(magazines);
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("collect_type", "3");

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.apphost.example/app/collect/");
        httpRequestBean.setRequetboby(map);

        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {

            @Override
            public void isSuccess(String resulet, boolean isSuccess) {
                try {
                    // The null check guards against the field having been cleared by unbind. The
                    // refresh animation ends whether or not the request succeeded.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }

                    hideLoadingDialog();

                    if (isSuccess) {
                        Gson gson = new Gson();
                        MagazineListAllBean bean = gson.fromJson(resulet, MagazineListAllBean.class);

                        // A code of "0" means success. Any other code toasts the server message
                        // and goes through showNoData, which on a later page only steps page back.
                        if ("0".equals(bean.getCode())) {
                            // An empty first page shows the no-collection hint. An empty later
                            // page falls through, appends nothing and leaves the list unchanged.
                            if (1 == page && bean.getData().getList().size() <= 0) {
                                showNoData(true);
                            } else {
                                // 10 items per page
                                int total = bean.getData().getTotal();
                                // Ceiling division at ten per page. A total of 23 gives 23 % 10 =
                                // 3, so 2 + 1 = 3 pages, and a total of 20 gives 2. A total of 0
                                // gives 0, so any page counts as the last.
                                totalPages = total % 10 > 0 ? total / 10 + 1 : total / 10;

                                if (page == 1) {
                                    magazines.clear();
                                    magazines.addAll(bean.getData().getList());
                                } else {
                                    magazines.addAll(bean.getData().getList());
                                }

                                if (page >= totalPages) {
                                    // last page reached: show the footer only when the list is long enough
                                    if (magazines.size() > 5) {
                                        footerShown = true;
                                        adapter.setFooterView(footerView);
                                    }

                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            }
                        } else {
                            ToastUtil.showCenterToast(activity, bean.getMsg());
                            showNoData(true);
                        }
                    } else {
                        // A failed request takes the network variant, which on page 1 shows the
                        // retry button.
                        showNoData(false);
                    }
                } catch (Exception ex) {
                    // A parse or null error on a later page steps page back. Only page 1
                    // falls back to the empty view.
                    showNoData(true);

                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * When page > 1, it only steps page back, so the same page is requested again and the items
     * already shown stay. On page 1 it clears the list and shows the empty view. noContent then
     * chooses between the no-collection hint with no retry and the network hint with the retry
     * button.
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();

        if (page > 1) {
            page--;
        } else {
            magazines.clear();
            adapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);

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
     * Binds one collected magazine per row: title, date, site name, cover image, and a collected
     * icon that asks for confirmation before cancelling.
     */
    class CollectAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public CollectAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MagazineItemBean bean) {
            RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            ImageView ivCollect = (ImageView) helper.getView(R.id.iv_collect);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            TextView tvCategory = (TextView) helper.getView(R.id.tv_category);
            TextView tvTime = (TextView) helper.getView(R.id.tv_time);
            View topLine = helper.getView(R.id.view_top);

            // Only the first row shows the top divider line.
            if (helper.getPosition() == 0) {
                topLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.GONE);
            }

            tvTitle.setText(bean.getTitle());
            tvTime.setText(bean.getCreate_date());
            tvCategory.setText(bean.getSite_name());

            // The bean is stored as a tag so the asynchronous bitmap callback can check, by
            // reference, that a recycled view still shows the same item. A late result for an
            // earlier bean is dropped.
            iv.setTag(R.id.iv, bean);
            // A null or empty cover URL sets the placeholder directly and makes no request.
            if (bean.getCover() != null && bean.getCover().length() > 0) {
                Glide.with(context).load(bean.getCover()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        setBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void setBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null && iv.getTag(R.id.iv) == bean) {
                            iv.setImageBitmap(resource);
                        }
                    }
                });
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }

            // Every row in this list is a collected item, so the icon is set to the collected
            // state without a check.
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？")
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
                    AppUtils.applyDialogWidth((Activity) context, dialog);
                    // Only the two buttons close the dialog; touching outside it does nothing.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
        }
    }

    /**
     * Sends status 0 for this item's pop_id, with the same collect type 3 as the list. On code "0"
     * it updates the local list and broadcasts the change.
     */
    private void cancelCollect(final MagazineItemBean bean) {
        showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("pop_id", bean.getPop_id());
        map.put("collect_type", "3");
        map.put("status", "0");

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.apphost.example/app/collect/collectOrCancel/");
        httpRequestBean.setRequetboby(map);

        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {

            @Override
            public void isSuccess(String resulet, boolean isSuccess) {
                try {
                    hideLoadingDialog();

                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(resulet);

                        if ("0".equals(jsonObject.optString("code"))) {
                            ToastUtil.showCenterToast(activity, "已取消收藏");

                            // Removes by object match, which works because bean is the instance
                            // that convert received from this list.
                            magazines.remove(bean);
                            // The server's later pages move up by one, so with more pages to come
                            // the list starts again from page 1 rather than skip the item that
                            // moves up.
                            if (page < totalPages) {
                                page = 1;
                                loadData();
                            }

                            // With fewer than three items left, the footer is detached and the
                            // items are reset. Otherwise the adapter is refreshed, and an emptied
                            // list reveals the empty view with whatever hint it last showed.
                            if (footerShown && magazines.size() < 3) {
                                footerShown = false;
                                recyclerview.removeView(footerView);
                                adapter.setItems(magazines);
                            } else {
                                if (magazines.size() < 1) {
                                    rlNodata.setVisibility(View.VISIBLE);
                                }

                                adapter.notifyDataSetChanged();
                            }

                            // Sends a general user-data refresh action, then a cancel action that
                            // carries the removed item's pop_id.
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                            BroadcastHelper.sendActionWithContent(activity, "notify_collect_cancel", bean.getPop_id());
                        } else {
                            // A non-zero code toasts the server message. A failed request only
                            // hides the loading dialog.
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
