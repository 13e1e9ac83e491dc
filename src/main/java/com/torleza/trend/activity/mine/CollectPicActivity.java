/*
 * Shows the user's saved pictures in a two-column grid, page by page, and lets them open a picture
 * full size or remove it from the saved set. loadPics fetches the page named by the page counter
 * and either replaces the list (page 1) or appends to it. Swipe-to-refresh, a bind_success
 * broadcast and a successful removal with pages still to come reset page to 1 and reload, while
 * load-more increments it first. handleLoadFailure undoes that increment or, on page 1, empties
 * the list and shows the no-data view. Opening a picture depends on the entry's has_power field;
 * otherwise a dialog offers the VIP trial screen.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CollectPicActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private CollectPicAdapter adapter;
    private List<CollectPicBean> pics;
    /**
     * Page last requested, starting at 1; load-more raises it before the request, and
     * handleLoadFailure lowers it again if that page fails or comes back empty.
     */
    private int page = 1;
    /**
     * Number of pages derived from the server's total in loadPics; stays 0 until the first
     * non-empty page arrives.
     */
    private int totalPages = 0;
    /**
     * Registered in initData and unregistered in onDestroy; its listener reloads from page 1 on a
     * bind_success broadcast.
     */
    private ReceiverUtils receiver = new ReceiverUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_pic;
    }

    @Override
    protected void initData() {
        tvTitle.setText("收藏-图片");
        pics = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new CollectPicAdapter(R.layout.item_collect_pic, pics);
        // loadPics later switches load-more off once page reaches totalPages and back on
        // otherwise.
        adapter.enableLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadPics();
            }
        });
        recyclerview.setAdapter(adapter);
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Only an intent whose extras hold content equal to bind_success triggers the
                // reload; intents without extras are ignored.
                if (intent.getExtras() != null) {
                    if ("bind_success".equals(intent.getExtras().getString("content"))) {
                        page = 1;
                        showLoadingDialog();
                        loadPics();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(activity, receiver);
        initRefresh();
    }

    private void initRefresh() {
        swiperefresh.setColorSchemeResources(R.color.color_fb9e78, R.color.color_fb9e78, R.color.color_fb9e78, R.color.color_fb9e78);
        // The spinner's end offset is 24dp converted to pixels with the current display metrics.
        swiperefresh.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The spinner starts visible because initView begins the first load; the page-1 response
        // turns it off.
        swiperefresh.setRefreshing(true);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swiperefresh.setRefreshing(true);
                page = 1;
                showLoadingDialog();
                loadPics();
            }
        });
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // has_power "1" opens the large view with url plus detail_suffix. "0" with a
                // non-empty site name names that site in the dialog. Any other value, or "0"
                // without a site name, gets the general upgrade message.
                if ("1".equals(pics.get(position).getHas_power())) {
                    Intent intent = new Intent(activity, ShowOneBigPicActivity.class);
                    intent.putExtra("picUrl", pics.get(position).getImage().getUrl() + pics.get(position).getImage().getDetail_suffix());
                    startActivity(intent);
                } else {
                    if ("0".equals(pics.get(position).getHas_power()) && !TextUtils.isEmpty(pics.get(position).getSite_name())) {
                        showVipDialog("查看当前图片需要解锁" + pics.get(position).getSite_name() + "的VIP权限哦", "VIP试用申请");
                    } else {
                        showVipDialog("您需升级VIP后才可查看已收藏的内容哦！", "VIP试用申请");
                    }
                }
            }
        });
    }

    /**
     * Builds a dialog with a fixed title, msg as its body and title as the positive button text.
     * The positive button opens VIPTryActivity, the negative one only dismisses, and touches
     * outside do not close it.
     */
    private void showVipDialog(String msg, String title) {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示").setMessage(msg)
                .setPositiveButton(title, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        startActivity(new Intent(activity, VIPTryActivity.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                })
                .create();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    protected void initView() {
        // First load of page 1, with the loading dialog shown until the response arrives.
        showLoadingDialog();
        loadPics();
    }

    private void loadPics() {
        // The no-data view is hidden before every request; only handleLoadFailure on page 1 shows
        // it again.
        rlNodata.setVisibility(View.GONE);
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.catalog.example/app/report/images/?action=collect");
        bean.setRequetboby(map);
        HttpRequester client = new HttpRequester();
        client.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    // Spinner and loading dialog are cleared only for page-1 responses, the case
                    // in which they were shown; a load-more response leaves them alone.
                    if (1 == page) {
                        // 加载完成停止刷新
                        swiperefresh.setRefreshing(false);
                        hideLoadingDialog();
                    }
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(response);
                        if ("0".equals(jsonObject.optString("code"))) {
                            Gson gson = new Gson();
                            CollectPicAllBean bean = gson.fromJson(response, CollectPicAllBean.class);
                            if (bean.getData().getList().size() > 0) {
                                int count = bean.getData().getTotal();
                                Log.e("123", "count==" + count);
                                // Ten items per page, rounded up: a total of 25 gives 25 / 10 + 1
                                // = 3 pages, and a total of 20 gives exactly 2.
                                totalPages = count % 10 > 0 ? count / 10 + 1 : count / 10;
                                // Page 1 replaces the list, so a refresh does not duplicate
                                // entries; later pages append.
                                if (page == 1) {
                                    pics.clear();
                                    pics.addAll(bean.getData().getList());
                                } else {
                                    pics.addAll(bean.getData().getList());
                                }
                                Log.e("123", "list.size==" + pics.size());
                                // Load-more is switched off on the last page, e.g. page 3 of 3,
                                // and kept on otherwise.
                                if (page >= totalPages) {
                                    adapter.setLoadMoreEnabled(false);
                                } else {
                                    adapter.setLoadMoreEnabled(true);
                                }
                            } else {
                                // An empty page counts as a failure: on page 3 the counter drops
                                // back to 2, and on page 1 the list is cleared and the no-data
                                // view shown.
                                handleLoadFailure();
                            }
                        } else if ("5002".equals(jsonObject.optString("code"))) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity, "3", jsonObject1.optString("left_bind_count"), jsonObject1.optString("unofficial_token"));
                        } else if ("5003".equals(jsonObject.optString("code"))) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("finish", activity, jsonObject1.optString("binded_count"));
                        } else if ("5018".equals(jsonObject.optString("code"))) {
                            AppUtils.showNoBindPermissionDialog("finish", activity);
                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                            handleLoadFailure();
                        }
                    } else {
                        ToastUtil.showToast(activity, getString(R.string.network_anomaly));
                        handleLoadFailure();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handleLoadFailure();
                }
            }
        });
    }

    /**
     * Shared fallback for every failed or empty load. It hides the loading dialog, then undoes the
     * load-more increment so the next load-more asks for the same page again. When page is 1 it
     * instead empties the list, redraws and shows the no-data view.
     */
    private void handleLoadFailure() {
        hideLoadingDialog();
        if (page > 1) {
            page--;
        } else {
            pics.clear();
            adapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back button is bound here, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class CollectPicAdapter extends BaseLoadMoreAdapter<CollectPicBean> {

        public CollectPicAdapter(@LayoutRes int layoutResId, @Nullable List<CollectPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CollectPicBean bean) {
            final RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            final ImageView ivCollect = (ImageView) helper.getView(R.id.iv_collect);

            // Each cell is half the screen width less 30dp and four thirds as tall: on a 1080px
            // wide screen at 3x density, 540 - 90 gives 450px wide and 600px high.
            int width = AppUtils.getScreenWidth((Activity) context) / 2 - AppUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            params.width = width;
            params.height = width * 4 / 3;
            iv.setLayoutParams(params);
            // The row's bean is stored as a tag so the asynchronous image callback can tell
            // whether this view still shows the same bean after recycling.
            iv.setTag(R.id.iv, bean);
            if (!TextUtils.isEmpty(bean.getImage().getUrl())) {
                Glide.with(context).load(bean.getImage().getUrl() + bean.getImage().getSmall_suffix()).asBitmap()
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation animation) {
                                Bitmap bitmap = (Bitmap) resource;
                                // A bitmap that arrives after the view was rebound to another bean
                                // is dropped, so a row never shows another entry's image.
                                if (bitmap != null && iv.getTag(R.id.iv) == bean) {
                                    int w = bitmap.getWidth();
                                    int h = bitmap.getHeight();
                                    // Corners are rounded to 10 only when height over width falls
                                    // strictly inside this range; taller or wider bitmaps get
                                    // square corners.
                                    if (h * 1.0 / w > 1.1851851851851851 && h * 1.0 / w < 1.565217391304348) {
                                        iv.setCornerRadius(10.0f);
                                    } else {
                                        iv.setCornerRadius(0f);
                                    }
                                    iv.setImageBitmap(bitmap);
                                }
                            }
                        });
            } else {
                // Without a url a placeholder is shown; the tag already points at the new bean, so
                // a late bitmap for the old one is ignored.
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
            // The collect icon asks for confirmation first; only the positive button calls
            // cancelCollect with this row's bean.
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CustomDialog dialog = new CustomDialog.CustomDialogBuilder(context)
                            .setTitle("温馨提示").setMessage("是否确认取消？")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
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
                            })
                            .create();
                    AppUtils.applyDialogWidth((Activity) context, dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    VdsAgent.showDialog((Dialog) dialog);
                }
            });
        }
    }

    // 取消收藏
    private void cancelCollect(final CollectPicBean cpb) {
        // Sends the entry's pop_id, collect_type, image url and status "0" to remove it from the
        // saved set. On code "0" the entry is removed locally, the no-data view is shown if the
        // list is now empty, the grid is redrawn and a refresh_userdata broadcast is sent. Other
        // codes show the server's msg and leave the list unchanged.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", cpb.getPop_id());
        map.put("collect_type", cpb.getCollect_type());
        map.put("image_path", cpb.getImage().getUrl());
        map.put("status", "0");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.catalog.example/app/report/collect/");
        bean.setRequetboby(map);
        HttpRequester client = new HttpRequester();
        client.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject object = new JSONObject(response);
                        if ("0".equals(object.optString("code"))) {
                            ToastUtil.showToast(activity, "已取消收藏");
                            // remove(Object) drops the first element equal to cpb.
                            pics.remove(cpb);
                            // The server's later pages move up by one, so with more pages to come
                            // the list starts again from page 1 rather than skip the picture that
                            // moves up.
                            if (page < totalPages) {
                                page = 1;
                                loadPics();
                            }
                            // Checked after the removal: removing the last remaining entry leaves
                            // size 0 and shows the no-data view.
                            if (pics.size() < 1) {
                                rlNodata.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                        } else {
                            ToastUtil.showToast(activity, object.optString("msg"));
                        }
                    } else {
                        ToastUtil.showToast(activity, getString(R.string.network_anomaly));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        activity.unregisterReceiver(receiver);
    }
}
