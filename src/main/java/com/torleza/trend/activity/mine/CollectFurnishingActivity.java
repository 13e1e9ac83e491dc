/*
 * Shows the user's saved interior-design items as a two-column grid with pull-to-refresh and paged
 * loading, split across two tabs that request different columns. initData builds the grid, adapter
 * and refresh header, and initView starts the first loadData. After that, the refresh pull, the
 * load-more callback, the tab clicks, the retry icon and a successful un-collect each reset or
 * advance page and call loadData again. loadData either replaces items for page 1 or appends to
 * them, then tells the adapter whether more pages remain. Failures go through showEmptyState,
 * which rolls page back for later pages or shows the empty or no-network panel on page 1.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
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
import com.torleza.trend.activity.style.QuanWuDetailActivity;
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
import java.util.Map;

import org.json.JSONObject;

public class CollectFurnishingActivity extends BaseActivity {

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

    /**
     * Wraps the same items list that this activity mutates in place, so clearing or appending to
     * items changes what the adapter holds.
     */
    private CollectItemAdapter adapter;
    private List<MagazineItemBean> items;
    private View footerView;
    /**
     * Page being requested, starting at 1. Load-more increments it before a request, and
     * showEmptyState decrements it when a later page fails.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; loadData compares page with it to decide
     * whether load-more stays on.
     */
    private int totalPages = 0;
    private boolean showFooter = false;

    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;

    @BindView(R.id.rl_tab_change_sytle)
    RelativeLayout rlTab;
    @BindView(R.id.tv_kjcj)
    TextView mTvKjcj;
    @BindView(R.id.iv_line_kjcj)
    ImageView mIvLineKjcj;
    @BindView(R.id.rl_kjcj)
    RelativeLayout mRlKjcj;
    @BindView(R.id.tv_quanwu)
    TextView mTvQuanwu;
    @BindView(R.id.iv_line_quanwu)
    ImageView mIvLineQuanwu;
    @BindView(R.id.rl_quanwu)
    RelativeLayout mRlQuanwu;

    /**
     * Selected tab, "1" or "2". It picks both the column sent by loadData and the detail screen
     * opened by an item click.
     */
    private String tabType="1";

    @Override
    protected int getLayoutId(){
        return R.layout.activity_collect_lookbook_pic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through
        // CollectFurnishingActivity_ViewBinding; those fields are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Each setVisibility here is paired with a VdsAgent call that reports the change to the
        // GrowingIO agent; keep the two together when editing.
        rlTab.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlTab, View.VISIBLE);
        tvTitle.setText("室内设计");
        items = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);

        //两列
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        // Two columns, so each row holds one even and one odd position; the adapter's first-row
        // margin depends on this.
        manager.setOrientation(android.widget.GridLayout.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new CollectItemAdapter(R.layout.item_collect_style_activity_layout_2, items);
        adapter.enableAnimation();
        adapter.enableLoadMore(6, true);
        // Load-more advances page before fetching. If that page fails, showEmptyState steps page
        // back, so the next attempt asks for the same page again.
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });

        recyclerview.setAdapter(adapter);

        initRefresh();
    }

    @Override
    protected void initListener() {
        // Uses adapter, so this must run after initData has created it.
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tab "2" opens QuanWuDetailActivity. Any other tab value opens
                // StylePictureDetailActivity2 with site "5". The position indexes items, the list
                // the adapter shows.
                if("2".equals(tabType)){
                    Intent intent = new Intent(CollectFurnishingActivity.this, QuanWuDetailActivity.class);
                    intent.putExtra("pop_id", items.get(position).getPop_id());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(CollectFurnishingActivity.this, StylePictureDetailActivity2.class);
                    intent.putExtra("pop_id", items.get(position).getPop_id());
                    intent.putExtra("site","5");
                    startActivity(intent);
                }

            }
        });

    }



    @Override
    protected void initView() {

        // First fetch. page is still 1, so the response replaces items instead of appending.
        loadData();

    }



    /**
     * 设置下拉刷新
     */
    private void initRefresh() {

        RefreshHeaderList refreshHeaderList = new RefreshHeaderList(activity);

        swiperefresh.setRefreshHeader(refreshHeaderList);


        swiperefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull restarts from page 1, so the response replaces the list rather than
                // adding to it.
                page = 1;
                loadData();
            }
        });


    }


    private void loadData() {
        // Offline: no request is sent, the refresh spinner stops, and showEmptyState(false) either
        // shows the no-network panel with a retry icon (page 1) or steps page back.
        if (!AppUtils.isNetworkAvailable(activity)) {
            swiperefresh.finishRefresh();
            showEmptyState(false);
            return;
        }


        // Hides any earlier empty panel before the new request; a failed request shows it again.
        rlNodata.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNodata, View.GONE);
        // On page 1, when a footer is marked shown and items exist, the list is emptied and handed
        // back to the adapter before the request goes out.
        if (page == 1) {
            if (showFooter && items.size() > 0) {
                showFooter = false;
                recyclerview.removeView(footerView);
                items.clear();
                adapter.setItems(items);
            }
        }

        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("collect_type", "8");
        requestBody.put("page", page + "");
        // Both the collect_type and the column codes are sent as strings. Tab "1" sends one column
        // code, and any other tab value sends the other.
        requestBody.put("column","1".equals(tabType)?"10039":"10038");

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.backend.example/app/collect/");
        httpRequestBean.setRequetboby(requestBody);

        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The callback can follow a refresh pull or a load-more, so the refresh is
                    // finished only when one is running.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }
                    // Closes the loading dialog opened by the retry icon, a tab click or
                    // cancelCollect.
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("code");
                        // Only code "0" counts as success. Any other code shows the server's msg
                        // as a toast and then the empty state.
                        if ("0".equals(code)) {
                            Gson gson = new Gson();
                            MagazineListAllBean magazineListBean = gson.fromJson(result, MagazineListAllBean.class);

                            // An empty list goes to showEmptyState(true). On page 1 that shows the
                            // no-collection hint; on later pages it only steps page back.
                            if (magazineListBean.getData().getList().size() > 0) {
                                int count = magazineListBean.getData().getTotal();
                                Log.e("123", "count==" + count);
                                // 每页 10 条
                                totalPages = count % 10 > 0 ? count / 10 + 1 : count / 10;
                                // Page 1 replaces the contents and scrolls back to the top. Later
                                // pages append to the same list instance that the adapter holds.
                                if (page == 1) {
                                    items.clear();
                                    items.addAll(magazineListBean.getData().getList());
                                    recyclerview.scrollToPosition(0);
                                } else
                                    items.addAll(magazineListBean.getData().getList());

                                // With 3 total pages, pages 1 and 2 leave load-more on and page 3
                                // turns it off.
                                if (page >= totalPages)
                                    adapter.loadMoreComplete(false);
                                else
                                    adapter.loadMoreComplete(true);
                            } else {
                                showEmptyState(true);
                            }
                        } else {
                            String msg = jsonObject.optString("msg");
                            ToastUtil.showToast(activity, msg);
                            showEmptyState(true);
                        }
                    } else {
                        showEmptyState(true);
                    }

                } catch (Exception e) {
                    // Bad JSON, and a null data or list in the parsed response, land here and are
                    // treated like an empty result.
                    showEmptyState(true);
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Handles the four IDs wired in the binding class. Each path that reloads resets page to 1
     * first, so the result replaces the list.
     */
    @OnClick({R.id.iv_back, R.id.iv_nodata_refresh,R.id.rl_kjcj,R.id.rl_quanwu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_nodata_refresh:
                // The loading dialog stays up until the request callback or showEmptyState closes
                // it.
                showLoadingDialog();
                page = 1;
                loadData();
                break;
            case R.id.rl_kjcj:
                // Bold text, dark colour and a visible underline move to this tab while the other
                // tab is dimmed. tabType is set before loadData because it chooses the column.
                mTvKjcj.setTypeface(Typeface.DEFAULT_BOLD);//显示为粗体
                mTvQuanwu.setTypeface(Typeface.DEFAULT);

                mTvKjcj.setTextColor(getResources().getColor(R.color.color_333));
                mIvLineKjcj.setVisibility(View.VISIBLE);
                mTvQuanwu.setTextColor(getResources().getColor(R.color.color_999));
                mIvLineQuanwu.setVisibility(View.INVISIBLE);

                tabType="1";

                showLoadingDialog();
                page=1;
                loadData();
                break;
            case R.id.rl_quanwu:
                // Mirror of the first tab's branch with the roles swapped; tabType "2" also makes
                // item clicks open the QuanWu detail screen.
                mTvQuanwu.setTypeface(Typeface.DEFAULT_BOLD);//显示为粗体
                mTvKjcj.setTypeface(Typeface.DEFAULT);

                mTvQuanwu.setTextColor(getResources().getColor(R.color.color_333));
                mIvLineQuanwu.setVisibility(View.VISIBLE);
                mTvKjcj.setTextColor(getResources().getColor(R.color.color_999));
                mIvLineKjcj.setVisibility(View.INVISIBLE);

                tabType="2";

                showLoadingDialog();
                page=1;
                loadData();
                break;

            default:
                break;

        }
    }

    //空状态
    private void showEmptyState(boolean noContent) {
        // noContent is true when the server returned nothing or failed. It is false only when
        // there is no network, and only that case shows the retry icon.
        hideLoadingDialog();

        // On a later page the loaded items stay. For example, a failed page 3 leaves page at 2, so
        // the next load-more increments it and asks for page 3 again.
        if (page > 1) {
            page--;
        } else {
            // On page 1 both the list and the adapter are emptied before the panel is shown, so
            // stale items never sit behind it.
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


    /**
     * Binds one collected item per grid cell: its top margin, title, square cover image and the
     * button that removes it from the collection.
     */
    class CollectItemAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public CollectItemAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final MagazineItemBean bean) {
            final RoundedImageView iv = helper.getView(R.id.iv);
            final ImageView ivCollext = helper.getView(R.id.iv_collect);
            TextView tvTitle = helper.getView(R.id.tv_title);
            RelativeLayout rl = helper.getView(R.id.rl);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            // Positions 0 and 1 make up the first row of the two-column grid and get a 5dp top
            // margin; every later cell gets 20dp. lp is the same params object that is resized
            // below, so the margin is kept.
            if(helper.getPosition()==0||helper.getPosition()==1){
                lp.setMargins(0, AppUtils.dpToPx(context,5), 0, 0);
            }else{
                lp.setMargins(0, AppUtils.dpToPx(context,20), 0, 0);
            }
            // An empty title hides the text view. Otherwise the title is shown on a single line.
            if(TextUtils.isEmpty(bean.getTitle())){
                tvTitle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvTitle, View.GONE);
            }else{
                tvTitle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvTitle, View.VISIBLE);
                tvTitle.setLines(1);//设置1行
                tvTitle.setMaxLines(1);
                tvTitle.setText(bean.getTitle());
            }
            // Half the screen width minus 30dp, used for both sides of a square. On a 1080-pixel
            // screen where 30dp is 90 pixels, that gives 540 - 90 = 450 pixels.
            int width = AppUtils.getScreenWidth((Activity) context) / 2 - AppUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.width = width;
            params.height = width;
            iv.setLayoutParams(params);
            // A recycled cell may still have a load running for an earlier item; clearing it stops
            // that bitmap from landing on the wrong cover.
            Object oldTarget = iv.getTag(R.id.iv);
            if (oldTarget instanceof SimpleTarget) Glide.clear((SimpleTarget) oldTarget);
            if(!TextUtils.isEmpty(bean.getCover())){
                // The new target is stored under the same tag, so the next bind of this view can
                // cancel it.
                iv.setTag(R.id.iv, Glide.with(context).load(bean.getCover()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation animation) {
                        showBitmap((Bitmap) resource,animation);
                    }
                    public void showBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            iv.setImageBitmap(resource);
                        }
                    }
                }));
            }else{
                // Items with no cover show the placeholder, which also replaces any image left
                // over from a recycled cell.
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }



            // The listener is set again on every bind, so it captures this cell's current bean and
            // not that of an earlier item.
            ivCollext.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Only the confirm button calls cancelCollect; the other button just closes
                    // the dialog.
                    final CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context).setTitle("温馨提示").setMessage("是否确认取消？").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                            cancelCollect(bean);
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
                    // Touching outside does not close the dialog, so the user has to pick one of
                    // its buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    VdsAgent.showDialog((Dialog) dialog);
                }
            });


        }
    }


    /**
     * Asks the server to remove one item from the collection. It posts the item's pop_id with
     * collect_type "8" and status "0".
     */
    private void cancelCollect(MagazineItemBean bean) {

        showLoadingDialog();

        HashMap<String,String> requestBody=new HashMap();
        requestBody.put("pop_id",bean.getPop_id());
        requestBody.put("collect_type","8");
        requestBody.put("status","0");
        HttpRequestBean httpRequestBean=new HttpRequestBean();
        httpRequestBean.setUrl("https://api.backend.example/app/collect/collectOrCancel/");
        httpRequestBean.setRequetboby(requestBody);

        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {

                try {
                    hideLoadingDialog();
                    // When isSuccess is false, only the loading dialog is closed and no message is
                    // shown.
                    if (isSuccess){
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("code");
                        if ("0".equals(code)) {
                            ToastUtil.showCenterToast(activity,"已取消收藏");
                            // On success the list reloads from page 1, so the removed item
                            // disappears, and the refresh_userdata action is broadcast.
                            page = 1;
                            loadData();
                            BroadcastHelper.sendAction(activity,"refresh_userdata");
                        } else {
                            String msg=jsonObject.optString("msg");
                            ToastUtil.showToast(activity,msg);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }
}
