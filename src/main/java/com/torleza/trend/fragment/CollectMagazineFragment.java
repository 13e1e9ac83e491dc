/*
 * Shows the user's collected magazines as a paged, pull-to-refresh list and lets them remove one
 * after a confirm dialog. Each load posts the current page number with collect type 3 to the
 * collect endpoint, and the callback either replaces the list (page 1) or appends to it, then
 * works out pageCount from the returned total. The fields page, pageCount, items and hasFooter are
 * shared by the refresh, load-more, retry and cancel paths, so each of these first sets page and
 * then calls loadCollectList. showEmptyState rolls back a failed later page or shows the no-data
 * panel for page 1.
 */
package com.torleza.trend.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseFragment;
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

public class CollectMagazineFragment extends BaseFragment {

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
     * Footer inflated once in initView and attached only when the last page holds more than five
     * items; hasFooter records whether it is attached.
     */
    private View footerView;
    private boolean hasFooter = false;

    /**
     * page is the 1-based page last requested, and pageCount is the total number of pages derived
     * from the server's total.
     */
    private int page = 1, pageCount = 0;
    private List<MagazineItemBean> items;
    private MagazineAdapter adapter;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_magazine;
    }

    @Override
    protected void initView() {
        items = new ArrayList<>();
        footerView = View.inflate(context, R.layout.layout_footer_trend, null);

        final GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter = new MagazineAdapter(R.layout.item_collect_magazine_layout, items);
        adapter.enableAnimation();
        // Allows load-more on the adapter; page size 10 matches the pageCount calculation in
        // loadCollectList.
        adapter.enableLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request, so a failure on this page must step it back,
                // which showEmptyState does when page is above 1.
                page += 1;
                loadCollectList();
            }
        });
        recyclerview.setAdapter(adapter);

        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, and the callback then replaces
                // items instead of appending.
                page = 1;
                loadCollectList();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //跳转刊物详情
                AppUtils.openMagazineDetail(context,items.get(position).getPop_id());
            }
        });
    }

    @Override
    protected void initData() {
        loadCollectList();
    }

    private void loadCollectList() {
        rlNodata.setVisibility(View.GONE);

        // Before reloading page 1 with a footer attached, the footer is taken off and the adapter
        // is given the current items, so a shorter result cannot keep a stale footer; nothing is
        // done if the list is already empty.
        if (1 == page && hasFooter && items.size() > 0) {
            hasFooter = false;
            recyclerview.removeView(footerView);
            adapter.setItems(items);
        }

        Map<String, String> requestbodys = new HashMap<>();
        requestbodys.put("page", page + "");
        requestbodys.put("collect_type", "3");

        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.app.example/app/collect/");
        requestBean.setRequetboby(requestbodys);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // swiperefresh is nulled when the view bindings are cleared, so a reply that
                    // arrives after onDestroyView skips this step.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    hideLoadingDialog();
                    if (isSuccess) {
                        MagazineListAllBean bean = new Gson().fromJson(result, MagazineListAllBean.class);
                        if ("0".equals(bean.getCode())) {
                            // An empty list is treated as no content only on page 1; an empty
                            // later page goes through the normal append path and adds nothing.
                            if (1 == page && bean.getData().getList().size() <= 0) {
                                showEmptyState(true);
                            } else {
                                int total = bean.getData().getTotal();
                                // 10 items per page
                                pageCount = total % 10 > 0 ? (total / 10 + 1) : total / 10;

                                if (1 == page) {
                                    items.clear();
                                    items.addAll(bean.getData().getList());
                                } else {
                                    items.addAll(bean.getData().getList());
                                }

                                // On the last page, load-more is completed with false, and with
                                // true while more pages remain, for example page 2 of 3.
                                if (page >= pageCount) {
                                    if (items.size() > 5) {
                                        hasFooter = true;
                                        adapter.setFooterView(footerView);
                                    }
                                    adapter.loadMoreComplete(false);
                                } else {
                                    adapter.loadMoreComplete(true);
                                }
                            }
                        } else {
                            // A non-"0" code shows the server message and then falls back to the
                            // same empty or rollback handling as a network failure.
                            ToastUtil.showCenterToast(context, bean.getMsg());
                            showEmptyState(false);
                        }

                    } else {
                        showEmptyState(false);
                    }
                } catch (Exception e) {
                    // getString inside showEmptyState needs the fragment to be attached, so a
                    // failure after detaching only prints the stack trace.
                    if (isAdded()) {
                        showEmptyState(false);
                    }
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示空界面
     */
    private void showEmptyState(boolean noContent) {
        // noContent true means an empty first page was returned. false means the request or the
        // server failed, which also shows the refresh icon. For page > 1 nothing is shown, and
        // page is only stepped back.
        hideLoadingDialog();
        // A later page that fails keeps the items already shown; only the page counter is restored
        // so the next load-more asks for the same page again.
        if (page > 1) {
            page -= 1;
        } else {
            items.clear();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after the base class has created the view, since the lookups search that
        // view for each id.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.recyclerview, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        // Both bound ids arrive here, but only the refresh icon has a case; a click on the
        // recycler view does nothing.
        switch (view.getId()) {
            case R.id.iv_nodata_refresh:
                showLoadingDialog();
                // Retry from the empty panel shows the loading dialog and reloads page 1, and the
                // callback hides the dialog on every path.
                page = 1;
                loadCollectList();
                break;
        }
    }

    private void cancelCollect(final MagazineItemBean item) {
        showLoadingDialog();
        Map<String, String> requestbodys = new HashMap<>();
        // status "0" with the magazine's pop_id and collect type 3 asks the server to cancel that
        // collection.
        requestbodys.put("pop_id", item.getPop_id());
        requestbodys.put("collect_type", "3");
        requestbodys.put("status", "0");
        HttpRequestBean collectBean = new HttpRequestBean();
        collectBean.setUrl("https://api.app.example/app/collect/collectOrCancel/");
        collectBean.setRequetboby(requestbodys);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(context, collectBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject json = new JSONObject(result);
                        if ("0".equals(json.optString("code"))) {
                            ToastUtil.showCenterToast(context, "已取消收藏");
                            // The item is removed locally at once, so the row disappears even when
                            // no reload follows.
                            items.remove(item);
                            // The server's later pages move up by one, so with more pages to come
                            // the list starts again from page 1 rather than skip the magazine that
                            // moves up.
                            if (page < pageCount) {
                                page = 1;
                                loadCollectList();
                            }
                            // With fewer than three rows left, the footer is taken off and the
                            // adapter is given the list again; otherwise an empty list only
                            // reveals the no-data panel and keeps whatever hint text it last had.
                            if (hasFooter && items.size() < 3) {
                                hasFooter = false;
                                recyclerview.removeView(footerView);
                                adapter.setItems(items);
                            } else {
                                if (items.size() < 1) {
                                    rlNodata.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }

                            // Tells other screens to refresh user data and passes the cancelled
                            // pop_id so they can update their own collect state.
                            BroadcastHelper.sendAction(context, "refresh_userdata");
                            BroadcastHelper.sendActionWithContent(context, "notify_collect_cancel", item.getPop_id());
                        } else {
                            ToastUtil.showToast(context, json.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    class MagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public MagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MagazineItemBean item) {
            final RoundedImageView imageView = helper.getView(R.id.iv);
            ImageView icon_collect = helper.getView(R.id.iv_collect);
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_category = helper.getView(R.id.tv_category);
            TextView tv_time = helper.getView(R.id.tv_time);
            View view_top = helper.getView(R.id.view_top);

            // Only the first row shows the top spacer; rows are recycled, so the spacer has to be
            // hidden again for every other position.
            if (helper.getPosition() == 0) {
                view_top.setVisibility(View.VISIBLE);
            } else {
                view_top.setVisibility(View.GONE);
            }

            tv_title.setText(item.getTitle());
            tv_time.setText(item.getCreate_date());
            tv_category.setText(item.getSite_name());

            // With no cover URL, Glide.clear cancels any earlier load on this recycled ImageView
            // so it cannot later replace the placeholder.
            if (item.getCover() != null && item.getCover().length() > 0) {
                Glide.with(context)
                        .load(item.getCover())
                        .asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(new BitmapImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> arg1) {
                                // The target is bound to imageView, so a recycled row drops the
                                // previous request and shows the placeholder while loading.
                                applyBitmap(resource, arg1);
                            }

                            public void applyBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null) {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        });
            } else {
                Glide.clear(imageView);
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }

            // Every row in this list is collected, so the icon is always set to the collected
            // state.
            icon_collect.setImageResource(R.mipmap.icon_mine_collected);
            icon_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog dialog = null;
                    dialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示").setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The dialog is dismissed before the request starts, and the
                                    // loading dialog shown by cancelCollect takes its place.
                                    dialog.dismiss();
                                    cancelCollect(item);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
                    // The cast requires the fragment's context to be an Activity and throws
                    // ClassCastException otherwise.
                    AppUtils.applyDialogWidth((Activity) context, dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
        }
    }
}
