/*
 * Shows the user's saved entries as a paged single-column list with pull-to-refresh, load-more and
 * a no-data panel. loadData posts the current page, parses the reply with Gson, then either
 * replaces or extends items, works out totalPages at ten entries per page and tells the adapter
 * whether more pages remain. showEmptyView handles an empty or failed reply: it steps a later page
 * back or shows the panel for page 1. The page, totalPages, items and footerAdded fields are
 * shared by loadData, showEmptyView and cancelCollect. Tapping a row opens its detail screen, and
 * the row's icon asks for confirmation before cancelCollect removes the entry on the server and in
 * the list.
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
import com.bumptech.glide.request.target.SimpleTarget;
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

import org.json.JSONObject;

public class CollectStyleFragment extends BaseFragment {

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
     * Built in initView over the same items list the fragment fills, so the adapter renders
     * whatever loadData and cancelCollect put there.
     */
    private CollectStyleAdapter adapter;
    /**
     * Holds every page loaded so far, in server order. Row positions from the adapter index
     * straight into it.
     */
    private List<MagazineItemBean> items;
    /**
     * True while the end-of-list footer is attached. loadData and cancelCollect check it before
     * they detach the footer, so it is never removed twice.
     */
    private boolean footerAdded = false;
    /**
     * page is the next page to request, starting at 1. totalPages is 0 until the first good reply
     * and is recomputed on each reply.
     */
    private int page = 1, totalPages = 0;
    /**
     * Inflated once and reused each time the last page is reached.
     */
    private View footerView;
    Unbinder binding;

    @Override
    protected void initView() {
        items = new ArrayList<>();
        // Inflated with no parent so the adapter can attach it later as a footer.
        footerView = View.inflate(context, R.layout.layout_footer_trend, null);
        // A span count of 1 turns the grid into a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(context, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The adapter receives the fragment's own list, so later changes to items only need a
        // notify or setItems call to show.
        adapter = new CollectStyleAdapter(R.layout.item_collect_style_layout, items);
        adapter.enableAnimation();
        adapter.enableLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request. If that page fails, showEmptyView moves
                // it back, so the next load-more asks for the same page again.
                page++;
                loadData();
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
                // A pull resets to page 1. On success loadData then clears items rather than
                // appending.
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
                // position is used directly as an index into items, the list the adapter was built
                // on.
                AppUtils.openLookBookDetail(context, items.get(position).getPop_id());
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // Hides the no-data panel before every request, so a retry starts from the list view.
        rlNodata.setVisibility(View.GONE);
        // On a reload from page 1 after the last page was reached, the footer is detached and the
        // items are handed back to the adapter. Without this the old footer would stay below the
        // new first page.
        if (page == 1 && footerAdded && items.size() > 0) {
            //处理footerView
            footerAdded = false;
            recyclerview.removeView(footerView);
            adapter.setItems(items);
        }
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as a decimal string, e.g. "3".
        params.put("page", page + "");
        params.put("collect_type", "5");
        HttpRequestBean params_h = new HttpRequestBean();
        params_h.setUrl("https://api.collectapp.example/app/collect/");
        params_h.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(context, params_h, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    // swiperefresh is null once the view has been unbound, because unbind clears
                    // the field. A reply that arrives after onDestroyView therefore skips this
                    // step.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }

                    // Closes the dialog shown by a tap on the refresh icon. For pull-to-refresh
                    // and load-more it is called even though no dialog was opened.
                    hideLoadingDialog();
                    if (isSuccess) {
                        // A malformed body or a missing data object throws here or on the next
                        // lines, and the catch below takes over.
                        MagazineListAllBean listAllBean = new Gson().fromJson(response, MagazineListAllBean.class);
                        if ("0".equals(listAllBean.getCode())) {
                            // An empty first page leads to showEmptyView(true), which shows the
                            // no-saved-data hint without the refresh icon. An empty later page
                            // carries on and is handled as the last page.
                            if (1 == page && listAllBean.getData().getList().size() <= 0) {
                                showEmptyView(true);
                                return;
                            }
                            int total = listAllBean.getData().getTotal();
                            // The total is rounded up to whole pages of ten: 23 gives 2 + 1 = 3
                            // pages, 20 gives exactly 2, and 0 gives 0.
                            totalPages = total % 10 > 0 ? (total / 10 + 1) : total / 10;
                            // Page 1 replaces the whole list, which is how a pull-to-refresh or a
                            // retry drops stale rows. Later pages are appended.
                            if (page == 1) {
                                items.clear();
                                items.addAll(listAllBean.getData().getList());
                            } else {
                                items.addAll(listAllBean.getData().getList());
                            }
                            // A page at or past the computed total counts as the last one. This
                            // includes a reply whose total is 0 but whose list is not empty.
                            if (page >= totalPages) {
                                //最后一页，处理footerview
                                if (items.size() > 5) {
                                    // The footer is attached only when more than five rows exist,
                                    // so a short list ends without it.
                                    footerAdded = true;
                                    adapter.setFooterView(footerView);
                                }
                                // false tells the adapter no further pages are expected. true in
                                // the other branch keeps load-more active.
                                adapter.loadMoreComplete(false);
                            } else { //不是最后一页，显示加载更多
                                adapter.loadMoreComplete(true);
                            }
                        } else {
                            // A non-zero code shows the server's message and then takes the same
                            // error path as a failed request.
                            ToastUtil.showCenterToast(context, listAllBean.getMsg());
                            showEmptyView(false);
                        }
                    } else {
                        showEmptyView(false);
                    }
                } catch (Exception e) {
                    // Views are touched only while the fragment is attached. After an exception,
                    // only page 1 switches to the error state; a later page steps back.
                    if (isAdded()) {
                        showEmptyView(false);
                    }
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * needLogin true chooses the no-saved-data hint with the refresh icon hidden. false chooses
     * the network hint with the icon shown, so the user can retry.
     */
    private void showEmptyView(boolean needLogin) {
        hideLoadingDialog();
        // A failed later page keeps the rows already loaded. For example, page 3 failing sets page
        // back to 2 and leaves items as they are.
        if (page > 1) {
            page--;
            return;
        }
        // Only page 1 reaches this point. It empties the list and notifies the adapter so no stale
        // rows stay behind the panel.
        items.clear();
        adapter.notifyDataSetChanged();
        rlNodata.setVisibility(View.VISIBLE);
        if (needLogin) {
            tvNodataHint.setText(getString(R.string.no_collect_data));
            ivNodataRefresh.setVisibility(View.GONE);
        } else {
            tvNodataHint.setText(getString(R.string.network_no_data));
            ivNodataRefresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collect_style;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the click handler onto the inflated view. The returned
        // Unbinder is kept so onDestroyView can release them.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Calling it a second time throws IllegalStateException.
        binding.unbind();
    }

    @OnClick({R.id.recyclerview, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the refresh icon shows the loading dialog and reloads from page 1. The
            // dialog is closed in loadData's callback.
            case R.id.iv_nodata_refresh:
                showLoadingDialog();
                page = 1;
                loadData();
                break;
        }
    }

    /**
     * Inner class, so convert can use the fragment's context and call cancelCollect directly.
     */
    class CollectStyleAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public CollectStyleAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineItemBean bean) {
            RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv);
            ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvCategory = (TextView) holder.getView(R.id.tv_category);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);

            // The top spacer is shown only above the first row. It is set on every bind because
            // recycled holders keep the visibility from their previous position.
            View viewTop = holder.getView(R.id.view_top);
            if (holder.getLayoutPosition() == 0) {
                viewTop.setVisibility(View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
            }
            tvTitle.setText(bean.getTitle());
            tvTime.setText(bean.getCreate_date());
            tvCategory.setText(bean.getSite_name());

            // The cover URL is stored as a tag so the load callback can tell whether this view
            // still belongs to the same row.
            imageView.setTag(R.id.iv, bean.getCover());
            if (bean.getCover() != null && bean.getCover().length() > 0) {
                // The placeholder is set at once so a recycled view does not keep showing the
                // previous row's cover while the new one loads.
                imageView.setImageResource(R.mipmap.icon_place_vertical);
                // Loading into a SimpleTarget, not the view itself, is why the tag check in
                // onResourceReady is needed.
                Glide.with(context).load(bean.getCover()).asBitmap().placeholder(R.mipmap.icon_place_vertical)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap>
                                    glideAnimation) {
                                // A null bitmap, or one for a row since rebound, leaves whatever the view already shows.
                                if (resource != null && bean.getCover().equals(imageView.getTag(R.id.iv))) {
                                    imageView.setImageBitmap(resource);
                                }
                            }
                        });
            } else {
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect.setOnClickListener(new View.OnClickListener() {//删除收藏
                @Override
                public void onClick(View v) {
                    // The confirm button closes the dialog before calling cancelCollect for the
                    // row's bean. The other button only closes it.
                    CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示")
                            .setMessage("是否确认取消？").setPositiveButton("确认",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            cancelCollect(bean);
                                        }
                                    }).setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                    // The cast assumes the fragment's context is an Activity.
                    AppUtils.applyDialogWidth((Activity) context, dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });

        }
    }

    /**
     * Posts the removal of one saved entry and, on success, updates the list on screen and sends
     * two broadcasts with the action names shown.
     */
    private void cancelCollect(MagazineItemBean item) {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pop_id", item.getPop_id());
        params.put("collect_type", "5");
        params.put("status", "0");
        HttpRequestBean params_h = new HttpRequestBean();
        params_h.setUrl("https://api.collectapp.example/app/collect/collectOrCancel/");
        params_h.setRequetboby(params);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(context, params_h, new HttpRequester.ResultCallback() {
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject res = new JSONObject(response);
                        if ("0".equals(res.optString("code"))) {
                            ToastUtil.showCenterToast(context, "已取消收藏");
                            // Removes by List.remove(Object), so the bean must equal an element
                            // still in items.
                            items.remove(item);
                            // The server's later pages move up by one, so with more pages to come
                            // the list starts again from page 1 rather than skip the picture that
                            // moves up.
                            if (page < totalPages) {
                                page = 1;
                                loadData();
                            }
                            // With fewer than three rows left, the footer is detached and the list
                            // is handed back to the adapter. Otherwise the adapter is just
                            // notified.
                            if (footerAdded && items.size() < 3) {
                                footerAdded = false;
                                recyclerview.removeView(footerView);
                                adapter.setItems(items);
                            } else {
                                // An emptied list shows the panel with whatever hint text it last
                                // had.
                                if (items.size() < 1) {
                                    rlNodata.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            //通知刷新个人数据
                            BroadcastHelper.sendAction(context, "refresh_userdata");
                            //通知已取消收藏
                            BroadcastHelper.sendActionWithContent(context, "notify_collect_cancel", item.getPop_id());
                        } else {
                            // Only an application error shows a toast. A failed transport (isSuccess
                            // false) just closes the loading dialog.
                            ToastUtil.showToast(context, res.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
