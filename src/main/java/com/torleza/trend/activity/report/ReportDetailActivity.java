/*
 * Shows one report's detail screen. It fetches the report by the id in the launching intent and
 * fills the header text and cover image. It lists the report's sections, whose pictures render
 * either as small horizontal strips or as large vertical images, and loads recommended reports
 * below. Server result codes on the detail request send the user to login, VIP-trial,
 * device-binding or permission dialogs instead of showing content. The bottom bar toggles the
 * collected state and shares to QQ, WeChat, Weibo or the clipboard, using the cover bitmap and a
 * compressed thumbnail kept once the cover loads. A broadcast receiver reloads the detail after a
 * successful bind.
 */
package com.torleza.trend.activity.report;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.torleza.trend.R;
import com.torleza.trend.activity.main.RegisterActivity;
import com.torleza.trend.activity.main.ShowBigPicActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportChildBean;
import com.torleza.trend.bean.ReportDetailAllBean;
import com.torleza.trend.bean.ReportDetailDataBean;
import com.torleza.trend.bean.ReportDetailInfoBean;
import com.torleza.trend.bean.ReportDetailLikeAllBean;
import com.torleza.trend.bean.ReportDetailLikeBean;
import com.torleza.trend.bean.ReportDetailPicBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.ShareDialog;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements WbShareCallback so the Weibo share handler can report its outcome through
 * onWbShareSuccess, onWbShareCancel and onWbShareFail once onActivityResult hands it the result
 * intent.
 */
public class ReportDetailActivity extends BaseActivity implements WbShareCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back_report)
    ImageView iv_back_report;
    @BindView(R.id.iv_small)
    ImageView ivSmall;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.tv_size_small)
    TextView tvSmall;
    @BindView(R.id.tv_size_big)
    TextView tvBig;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_title_base)
    TextView tvTitleBase;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rlInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.iv_count)
    ImageView ivCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.rcy_like)
    RecyclerView rcyLike;
    @BindView(R.id.rlNodata)
    RelativeLayout rlNodata;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_limit_no_login)
    RelativeLayout rlLimitNoLogin;
    /**
     * Refresh control inside the no-data cover; the click handler for this id reruns both network
     * loads, and each failure path of loadReportDetail makes it visible again.
     */
    @BindView(R.id.iv_nodata_refresh)
    RelativeLayout rl_nodata_refresh;
    /**
     * Top title bar whose alpha follows the scroll position, from transparent at the top to opaque
     * after titleFadeDistance pixels.
     */
    @BindView(R.id.rl_scroll_top)
    LinearLayout rl_scroll_top;
    @BindView(R.id.tv_title_top)
    TextView tv_title;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_author)
    TextView tvAuthor;

    /**
     * Sent as pop_id by every request in this screen; it keeps the empty string when the intent
     * carries no "reportId" extra.
     */
    private String reportId = "";
    /**
     * Last detail payload from the server, replaced on each code "0" response and edited in place
     * when the collected state changes. It starts as an empty bean so share and collect code has
     * an object before the first response.
     */
    private ReportDetailDataBean reportDetail;
    /**
     * Info block of the last detail response, stored whatever the result code, and passed to the
     * big-picture screen as "infoBean".
     */
    private ReportDetailInfoBean reportInfo;
    private ReportDetailChildAdapter childAdapter;
    /**
     * Holds the adapter created by the most recent section bind; every call to
     * ReportDetailChildAdapter.convert replaces it.
     */
    private ReportDetailPicAdapter picAdapter;
    private ReportDetailLikeAdapter likeAdapter;
    /**
     * Picture layout mode read by both nested adapters at bind time: false draws each section's
     * pictures as a horizontal row of small images, true as a vertical column sized to the screen
     * width.
     */
    private boolean isBigPicMode = false;
    /**
     * Public and static so the sections can be read without this instance; it points at the same
     * list object as childList, set in initData and again on each picture tap.
     */
    public static List<ReportChildBean> reportChildren;
    /**
     * Adapter position of the section row whose picture was last tapped.
     */
    public static int currentPicPosition;
    /**
     * Backing list of likeAdapter, cleared and refilled in place by loadRecommendReports.
     */
    private List<ReportDetailLikeBean> likeList;
    /**
     * Backing list of childAdapter, refilled in place by showReportDetail so every holder of the
     * reference sees current sections.
     */
    private List<ReportChildBean> childList;
    /**
     * Footer attached to the recommendation list once recommendations arrive; inflated once and
     * reused on each reload.
     */
    private View footerView;
    /**
     * Listens for the bind broadcast; registered in initData and unregistered in onDestroy.
     */
    private ReceiverUtils loginReceiver = new ReceiverUtils();

    //QQ分享
    Tencent tencent;
    private int shareType = 1;
    //微博分享
    private WbShareHandler weiboShareHandler;

    /**
     * Compressed copy of the cover, made when the cover loads; it is the WeChat and Weibo
     * thumbnail and stays null until then.
     */
    private byte[] thumbBytes;
    /**
     * Full cover bitmap preferred as the Weibo share image; null until the cover loads.
     */
    private Bitmap coverBitmap;

    /**
     * Scroll distance in pixels over which the top title bar fades in.
     */
    private int titleFadeDistance = 300;
    private int scrollOffset = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initData() {
        // The top bar starts fully transparent; the scroll listener raises its alpha as content
        // scrolls.
        rl_scroll_top.setAlpha(0);
        tv_title.setText("报告详情");
        footerView = View.inflate(activity, R.layout.layout_footer_report_detail, null);
        // Without the extra, reportId stays "" and that empty id is still sent as pop_id.
        if (getIntent().getStringExtra("reportId") != null) {
            reportId = getIntent().getStringExtra("reportId");
        }

        // Gives the cover view a 4:3 box before any image arrives: a 1080 px wide screen gives
        // 1080 × 810. The real aspect ratio replaces this once the bitmap loads.
        int width = AppUtils.getScreenWidth(activity);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        params.width = width;
        params.height = width * 3 / 4;
        iv.setLayoutParams(params);

        reportDetail = new ReportDetailDataBean();
        childList = new ArrayList<>();
        // Shares the list object rather than copying it, so the later clear-and-refill in
        // showReportDetail is visible through the static field too.
        reportChildren = childList;
        likeList = new ArrayList<>();

        childAdapter = new ReportDetailChildAdapter(R.layout.item_report_detail_list_layout, childList);
        // Vertical scrolling is turned off so the list lays out all its rows and moves only with
        // the enclosing ScrollView.
        GridLayoutManager manager = new GridLayoutManager(activity, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(childAdapter);

        likeAdapter = new ReportDetailLikeAdapter(R.layout.item_report_detail_like, likeList);
        // Same non-scrolling setup for the recommendation list inside the ScrollView.
        GridLayoutManager likeManager = new GridLayoutManager(activity, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        likeManager.setOrientation(RecyclerView.VERTICAL);
        rcyLike.setLayoutManager(likeManager);
        rcyLike.setAdapter(likeAdapter);

        // Reloads the detail when a broadcast carries content "bind_success", so a report held
        // back by a device-binding code can load once binding is done.
        loginReceiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    if ("bind_success".equals(intent.getExtras().getString("content"))) {//绑定成功
                        loadReportDetail();
                    }
                }
            }
        });

        BroadcastHelper.registerReceiver(activity, loginReceiver);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        // Defaults to 1 when the launching intent has no "key_share_type" extra.
        shareType = getIntent().getIntExtra("key_share_type", 1);

        // The Weibo handler is registered here so it is ready when the share dialog calls
        // shareMessage; 0xff33b5e5 is an opaque ARGB colour for its progress indicator.
        weiboShareHandler = new WbShareHandler(this);
        weiboShareHandler.registerApp();
        weiboShareHandler.setProgressColor(0xff33b5e5);
    }


    /**
     * The API-level annotation is needed because View.setOnScrollChangeListener exists only from
     * Android M (API 23).
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initListener() {
        // Tapping a recommendation opens that report's own detail screen; items with an empty
        // pop_id do nothing.
        likeAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!TextUtils.isEmpty(likeList.get(position).getPop_id())) {
                    AppUtils.openReportDetail(activity, likeList.get(position).getPop_id());
                }
            }
        });

        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                // 控制标题渐显
                if (y > 40) {
                    iv_back_report.setVisibility(View.GONE);
                } else {
                    iv_back_report.setVisibility(View.VISIBLE);
                }
                // Alpha grows linearly with scroll: y = 150 gives 0.5 and y = 300 gives 1.0, and
                // larger offsets give values above 1.
                float progress = y * 1.0F / titleFadeDistance;
                rl_scroll_top.setAlpha(progress);
            }
        });
    }

    @Override
    protected void initView() {
        // Starts the detail and recommendation requests side by side; each updates the screen from
        // its own callback in whatever order they finish.
        loadReportDetail();
        loadRecommendReports();
    }

    //加载相关推荐报告
    private void loadRecommendReports() {
        // Only a response with code "0" and non-null data replaces the list, shows the
        // recommendation heading and attaches the footer. Network failures, other codes and parse
        // errors leave the section as it was, with no message.
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", reportId);

        HttpRequestBean request = new HttpRequestBean();
        request.setUrl("https://api.reports.example/app/report/recommend");
        request.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(activity, request, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String body, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        ReportDetailLikeAllBean result = new Gson().fromJson(body, ReportDetailLikeAllBean.class);
                        if ("0".equals(result.getCode())) {
                            if (result.getData() != null) {
                                likeList.clear();
                                likeList.addAll(result.getData());
                                likeAdapter.setItems(likeList);
                                tvLike.setVisibility(View.VISIBLE);
                                likeAdapter.setFooterView(footerView);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void loadReportDetail() {
        // Without a device id no request is sent: a toast asks for the phone-info permission and
        // the no-data cover shows its refresh button.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            rlNodata.setVisibility(View.VISIBLE);
            rl_nodata_refresh.setVisibility(View.VISIBLE);
            return;
        }
        // While loading, the no-data cover stays up with its refresh button hidden, so half-filled
        // content is not seen. showReportDetail hides the cover on success, and each failure
        // branch below shows the refresh button again.
        rlNodata.setVisibility(View.VISIBLE);
        rl_nodata_refresh.setVisibility(View.GONE);
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", reportId);

        HttpRequestBean request = new HttpRequestBean();
        request.setUrl("https://api.reports.example/app/report/detail/");
        request.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(activity, request, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String body, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject json = new JSONObject(body);
                        Log.d("flag_zan", json.optString("code"));
                        ReportDetailAllBean result = new Gson().fromJson(body, ReportDetailAllBean.class);
                        // reportInfo is stored before the code check, so the permission branches
                        // and later picture taps can use it.
                        reportInfo = result.getInfo();
                        if ("0".equals(result.getCode())) {
                            reportDetail = result.getData();
                            showReportDetail();
                        } else if ("3002".equals(result.getCode())) {
                            hideLoadingDialog();
                            if (result.getInfo().getUser_type().equals("GUEST")) {
                                AppUtils.openLoginActivity(activity);
                                finish();
                            } else {
                                //普通会员
                                if ("NORMAL".equals(result.getInfo().getUser_type())) {
                                    //去开通试用
                                    showTipDialog("2", "这篇报告需要您解锁VIP权限才能查看哦，可以联系我们申请试用，或先体验下我们的免费报告吧！", "VIP试用申请", true);
                                }
                            }
                        } else if ("5002".equals(json.optString("code"))) {
                            hideLoadingDialog();
                            JSONObject jsonObject = json.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity, "2", jsonObject.optString("left_bind_count"), jsonObject.optString("unofficial_token"));
                        } else if ("5003".equals(json.optString("code"))) {
                            hideLoadingDialog();
                            JSONObject jsonObject = json.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("finish", activity, jsonObject.optString("binded_count"));
                        } else if ("5018".equals(json.optString("code"))) {
                            hideLoadingDialog();
                            AppUtils.showNoBindPermissionDialog("finish", activity);
                        } else if ("3004".equals(json.optString("code"))) {
                            hideLoadingDialog();
                            JSONObject data = json.optJSONObject("data");
                            JSONArray hasJson = data.optJSONArray("has_power_site");
                            JSONArray notHasJson = data.optJSONArray("not_has_power_site");
                            StringBuilder hasSB = new StringBuilder();
                            for (int i = 0; i < hasJson.length(); i++) {
                                hasSB.append(hasJson.getString(i) + "/");
                            }
                            if (hasSB.length() > 1) {
                                hasSB.deleteCharAt(hasSB.length() - 1);
                            }
                            StringBuilder notSB = new StringBuilder();
                            for (int i = 0; i < notHasJson.length(); i++) {
                                notSB.append(notHasJson.getString(i) + "/");
                            }
                            if (notSB.length() > 1) {
                                notSB.deleteCharAt(notSB.length() - 1);
                            }
                            String tip = "您当前仅解锁了(" + hasSB.toString() + ")相关的VIP内容权限，立即申请体验(" + notSB.toString() + ")VIP吧！";
                            showTipDialog("2", tip, "VIP试用申请", false);
                        } else {
                            // Any other code shows the server's msg and offers the refresh button.
                            hideLoadingDialog();
                            rl_nodata_refresh.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    } else {
                        // A failed request gets no toast here, only the refresh button.
                        hideLoadingDialog();
                        rl_nodata_refresh.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A parse error or a field missing inside a branch lands here and offers
                    // refresh, just like a failed request.
                    e.printStackTrace();
                    hideLoadingDialog();
                    rl_nodata_refresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Type "1" leads to registration and "2" to the VIP-trial screen; both buttons close this
     * activity, since the report cannot be shown. With isLock the back key also finishes the
     * activity, and returning false still lets the dialog handle the key.
     */
    private void showTipDialog(String type, String msg, String btnMsg, boolean isLock) {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton(btnMsg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if ("1".equals(type)) {
                            startActivity(new Intent(activity, RegisterActivity.class));
                            finish();
                        } else if ("2".equals(type)) {
                            startActivity(new Intent(activity, VIPTryActivity.class));
                            finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        AppUtils.applyDialogWidth(activity, dialog);

        dialog.setCanceledOnTouchOutside(false);
        if (isLock) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        finish();
                    }
                    return false;
                }
            });
        }
        dialog.show();
    }

    /**
     * Runs only after a code "0" response: it fills the header, bottom bar and sections from
     * reportDetail, then loads the cover asynchronously. Any exception is printed and the
     * remaining steps are skipped.
     */
    private void showReportDetail() {
        try {

            hideLoadingDialog();
            rlNodata.setVisibility(View.GONE);
            llBottomBar.setVisibility(View.VISIBLE);
            // Logged-out users see the login cover over the content; tapping it opens the login
            // screen.
            if (AppUtils.isLoggedIn()) {
                rlLimitNoLogin.setVisibility(View.GONE);
            } else {
                rlLimitNoLogin.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(MiscUtils.removeNbsp(reportDetail.getTitle()));
            tvTheme.setText(MiscUtils.removeNbsp(reportDetail.getColumn()));
            if (!TextUtils.isEmpty(reportDetail.getAuthor())) {
                tvAuthor.setText("作者:" + MiscUtils.removeNbsp(reportDetail.getAuthor()));
            } else {
                tvAuthor.setText("");
            }
            tvCount.setText(MiscUtils.removeNbsp(reportDetail.getView()));
            tvSeason.setText(MiscUtils.removeNbsp(reportDetail.getSeason()));
            // Shows only the text before the first space, so a value "day time" displays "day"; an
            // empty value leaves the previous text in place.
            if (!TextUtils.isEmpty(reportDetail.getRelease_time())) {
                if (reportDetail.getRelease_time().contains(" ")) {
                    tvTime.setText(MiscUtils.removeNbsp(reportDetail.getRelease_time().split(" ")[0]));
                } else {
                    tvTime.setText(MiscUtils.removeNbsp(reportDetail.getRelease_time()));
                }
            }
            // Is_collect "1" means collected and selects the highlighted icon and colour; any
            // other value shows the plain state.
            if ("1".equals(reportDetail.getIs_collect())) {//已收藏
                ivCollect.setImageResource(R.mipmap.icon_report_detail_collected);
                tvCollect.setTextColor(getResources().getColor(R.color.color_fb9e78));
            } else {//未收藏
                ivCollect.setImageResource(R.mipmap.icon_report_detail_collect);
                tvCollect.setTextColor(getResources().getColor(R.color.color_999));
            }

            // Refills the same list object in place so childAdapter and reportChildren keep
            // pointing at current data.
            if (childList != null) {
                childList.clear();
                childList.addAll(reportDetail.getChild());
                childAdapter.notifyDataSetChanged();
            } else {
                childList = new ArrayList<>();
                childList.addAll(reportDetail.getChild());
                childAdapter.setItems(childList);
            }

            // The cover is loaded as a bitmap so its size is known. With an empty URL no request
            // is made, leaving the 4:3 box and no share images.
            if (!TextUtils.isEmpty(reportDetail.getBig_cover_pic())) {
                Glide.with(activity).load(reportDetail.getBig_cover_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        onBitmapLoaded(bitmap, glideAnimation);
                    }

                    public void onBitmapLoaded(Bitmap bitmap, GlideAnimation<? super Bitmap> drawableGlideAnimation) {
                        if (bitmap != null) {
                            // The loading dialog shown by loadReportDetail is already hidden by
                            // showReportDetail; hiding it again here has no effect.
                            hideLoadingDialog();
                            int imageWidth = bitmap.getWidth();
                            int imageHeight = bitmap.getHeight();
                            // Height follows the image ratio at full screen width: an 800 × 600
                            // image on a 1080 px screen gets a 1080 × 810 box.
                            int width = AppUtils.getScreenWidth(activity);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                            params.width = width;
                            params.height = width * imageHeight / imageWidth;
                            iv.setLayoutParams(params);

                            iv.setImageBitmap(bitmap);
                            // Both share fields are set only here, so a share before the cover
                            // loads sends no picture or thumbnail.
                            coverBitmap = bitmap;
                            thumbBytes = AppUtils.compressBitmapToSize(bitmap, 30.0F);
                        }
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the opposite of the current state: status "0" removes the collect when is_collect is
     * "1", otherwise "1" adds it. The local state, icon, colour and broadcast change only after a
     * code "0" reply, so a failed request leaves the screen as it was.
     */
    private void toggleCollect() {
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", reportId);
        params.put("collect_type", "1");
        if ("1".equals(reportDetail.getIs_collect())) {
            params.put("status", "0");
        } else {
            params.put("status", "1");
        }

        HttpRequestBean request = new HttpRequestBean();
        request.setUrl("https://api.reports.example/app/report/collect/");
        request.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(activity, request, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String body, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject json = new JSONObject(body);
                        if ("0".equals(json.optString("code"))) {
                            if ("1".equals(reportDetail.getIs_collect())) {//已收藏
                                ToastUtil.showCenterToast(activity, "已取消收藏");
                                // The broadcast carries reportId, so listeners of these actions
                                // learn which report changed.
                                BroadcastHelper.sendActionWithContent(activity, "notify_collect_cancel", reportId);
                                reportDetail.setIs_collect("0");
                                ivCollect.setImageResource(R.mipmap.icon_report_detail_collect);
                                tvCollect.setTextColor(getResources().getColor(R.color.color_999));
                            } else {//未收藏
                                ToastUtil.showCenterToast(activity, "收藏成功");
                                BroadcastHelper.sendActionWithContent(activity, "notify_collect", reportId);
                                reportDetail.setIs_collect("1");
                                ivCollect.setImageResource(R.mipmap.icon_report_detail_collected);
                                tvCollect.setTextColor(getResources().getColor(R.color.color_fb9e78));
                            }
                        } else {
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // ButterKnife.bind fills the @BindView fields and wires onViewClicked to the listed ids.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * All three back controls close the screen. The size tabs act only on a real change: they flip
     * isBigPicMode, swap tab colours and icons, and notifyDataSetChanged makes every section row
     * rebuild its picture list in the new layout. Collect needs login and otherwise opens it;
     * refresh reruns both loads.
     */
    @OnClick({R.id.iv_back
            , R.id.iv_back2
            , R.id.iv_back_report
            , R.id.rl_small
            , R.id.rl_big
            , R.id.rl_collect
            , R.id.rl_limit_no_login
            , R.id.iv_nodata_refresh
            , R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
            case R.id.iv_back2://返回
            case R.id.iv_back_report://返回
                finish();
                break;
            case R.id.rl_small:
                if (isBigPicMode) {
                    isBigPicMode = false;
                    tvSmall.setTextColor(getResources().getColor(R.color.color_fb9e78));
                    tvBig.setTextColor(getResources().getColor(R.color.color_999));
                    ivSmall.setImageResource(R.mipmap.icon_report_detail_small_checked);
                    ivBig.setImageResource(R.mipmap.icon_report_detail_big);
                    childAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_big:
                if (!isBigPicMode) {
                    isBigPicMode = true;
                    tvBig.setTextColor(getResources().getColor(R.color.color_fb9e78));
                    tvSmall.setTextColor(getResources().getColor(R.color.color_999));
                    ivBig.setImageResource(R.mipmap.icon_report_detail_big_checked);
                    ivSmall.setImageResource(R.mipmap.icon_report_detail_small);
                    childAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_collect://收藏
                if (AppUtils.isLoggedIn()) {
                    toggleCollect();
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.rl_limit_no_login://跳转到登录页面
                AppUtils.openLoginActivity(activity);
                break;
            case R.id.iv_nodata_refresh://刷新
                loadReportDetail();
                loadRecommendReports();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
        }
    }

    /**
     * Dialog positions map to targets: 1 QQ, 2 WeChat chat, 3 WeChat Moments, 4 Weibo, 6 copy
     * share_url. Each app-based target first checks the app is installed and shows a toast
     * otherwise, and every tap, unknown positions included, dismisses the dialog.
     */
    private void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog(activity, new ShareDialog.ShareDialogListener() {
            @Override
            public void onShareClick(Dialog dialog, int position) {
                switch (position) {
                    case 1:
                        if (AppUtils.isQqInstalled(activity)) {//判断是否安装qq
                            shareToQQ();
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装QQ客户端");
                        }
                        break;
                    case 2:
                        if (AppUtils.isWeChatInstalled(activity)) {//微信好友
                            shareToWeChat(false);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微信客户端");
                        }
                        break;
                    case 3:
                        if (AppUtils.isWeChatInstalled(activity)) {//微信朋友圈
                            shareToWeChat(true);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微信客户端");
                        }
                        break;
                    case 4:
                        if (AppUtils.isWeiboInstalled(activity)) {//微博分享
                            // The Weibo message carries both an image and a link card built from
                            // the current report.
                            WeiboMultiMessage message = new WeiboMultiMessage();
                            message.imageObject = createShareImage();
                            message.mediaObject = createWebpageObject();
                            weiboShareHandler.shareMessage(message, false);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微博客户端");
                        }
                        break;
                    case 6:
                        AppUtils.copyToClipboard(activity, "2", reportDetail.getShare_url());
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
        shareDialog.show();
    }

    /**
     * Prefers the full cover bitmap and falls back to decoding the thumbnail bytes; with neither,
     * it returns an ImageObject with no image set.
     */
    private ImageObject createShareImage() {
        ImageObject imageObject = new ImageObject();
        if (coverBitmap != null) {
            imageObject.setImageObject(coverBitmap);
        } else if (thumbBytes != null) {
            imageObject.setImageObject(BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length));
        }
        return imageObject;
    }

    /**
     * Builds the Weibo link card: identify gets a fresh GUID on each call, and the thumbnail is
     * set only once thumbBytes exists.
     */
    private WebpageObject createWebpageObject() {
        WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = reportDetail.getTitle();
        webpageObject.description = reportDetail.getIntro();
        if (thumbBytes != null) {
            webpageObject.setThumbImage(BitmapFactory.decodeByteArray(thumbBytes, 0, thumbBytes.length));
        }
        webpageObject.actionUrl = reportDetail.getShare_url();
        webpageObject.defaultText = "时尚报告";
        return webpageObject;
    }

    /**
     * isTimeline picks Moments over a chat. thumbData is thumbBytes, so before the cover loads the
     * card has no thumbnail, and nothing here waits for a reply.
     */
    private void shareToWeChat(boolean isTimeline) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");

        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = reportDetail.getShare_url();
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        msg.title = reportDetail.getTitle();
        msg.description = reportDetail.getIntro();
        msg.thumbData = thumbBytes;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = AppUtils.appendTimestamp("webpage");
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    /**
     * Passes the cover as its URL rather than as a bitmap, so this share does not depend on
     * coverBitmap or thumbBytes; the outcome comes back through the IUiListener as a toast.
     */
    private void shareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", reportDetail.getTitle());
        params.putString("summary", reportDetail.getIntro());
        params.putString("targetUrl", reportDetail.getShare_url());
        params.putString("imageUrl", reportDetail.getBig_cover_pic());
        params.putString("appName", getResources().getString(R.string.app_name));

        tencent.shareToQQ(activity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtil.showToast(activity, "分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtil.showToast(activity, "分享失败");
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast(activity, "分享取消");
            }
        });
    }

    /**
     * Weibo outcome callbacks, reached through weiboShareHandler.doResultIntent in
     * onActivityResult; each only shows a toast.
     */
    @Override
    public void onWbShareSuccess() {
        ToastUtil.showCenterToast(activity, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        ToastUtil.showCenterToast(activity, "分享取消");
    }

    @Override
    public void onWbShareFail() {
        ToastUtil.showCenterToast(activity, "分享失败");
    }

    /**
     * Binds one recommended report: the cover (placeholder when empty or still loading), title,
     * view count and release time cut at the first space. An empty time clears the field so a
     * recycled row shows no stale value.
     */
    class ReportDetailLikeAdapter extends BaseLoadMoreAdapter<ReportDetailLikeBean> {
        public ReportDetailLikeAdapter(int layoutResId, List<ReportDetailLikeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDetailLikeBean item) {
            RoundedImageView iv = (RoundedImageView) helper.getView(R.id.iv);
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            TextView tvTime = (TextView) helper.getView(R.id.tv_time);
            TextView tv_count = (TextView) helper.getView(R.id.tv_count);

            if (!TextUtils.isEmpty(item.getCover_pic())) {
                Glide.with(context).load(item.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(iv);
            } else {
                iv.setImageResource(R.mipmap.icon_place);
            }
            tv_title.setText(MiscUtils.removeNbsp(item.getTitle()));
            tv_count.setText(MiscUtils.removeNbsp(item.getView()));
            if (!TextUtils.isEmpty(item.getRelease_time())) {
                if (item.getRelease_time().contains(" ")) {
                    tvTime.setText(MiscUtils.removeNbsp(item.getRelease_time().split(" ")[0]));
                } else {
                    tvTime.setText(MiscUtils.removeNbsp(item.getRelease_time()));
                }
            } else {
                tvTime.setText("");
            }
        }
    }

    /**
     * Binds one picture of a section in the layout chosen by isBigPicMode, building its URL as
     * item url plus the big or small suffix. It resizes the view once the bitmap arrives and logs
     * load failures.
     */
    class ReportDetailPicAdapter extends BaseLoadMoreAdapter<ReportDetailPicBean> {

        public ReportDetailPicAdapter(int layoutResId, List<ReportDetailPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDetailPicBean item) {

            RoundedImageView iv_big = (RoundedImageView) helper.getView(R.id.iv_big);
            View view_line = helper.getView(R.id.view_line);
            RelativeLayout rl_small = (RelativeLayout) helper.getView(R.id.rl_pic_small);
            if (!TextUtils.isEmpty(item.getUrl())) {
                // Big mode: the width is the screen minus 40 dp and the height keeps the image
                // ratio. At 3× density a 1080 px screen gives 960 px, so an 800 × 1200 image
                // becomes 960 × 1440.
                if (isBigPicMode) {
                    Glide.with(context).load(item.getUrl() + item.getBig_suffix()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            onBitmapLoaded(bitmap, glideAnimation);
                        }

                        public void onBitmapLoaded(Bitmap bitmap, GlideAnimation<? super Bitmap> drawableGlideAnimation) {
                            if (bitmap != null) {
                                int imageWidth = bitmap.getWidth();
                                int imageHeight = bitmap.getHeight();
                                int width = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40.0F);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_big.getLayoutParams();
                                params.width = width;
                                params.height = width * imageHeight / imageWidth;
                                iv_big.setLayoutParams(params);

                                iv_big.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Log.e("123", "大图加载失败..." + item.getUrl());
                            e.printStackTrace();
                        }
                    });


                } else {
                    // In small mode only the first picture of a row shows the view_line divider.
                    if (helper.getPosition() == 0) {
                        view_line.setVisibility(View.VISIBLE);
                    } else {
                        view_line.setVisibility(View.GONE);
                    }
                    Glide.with(context).load(item.getUrl() + item.getSmall_suffix()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            onBitmapLoaded(bitmap, glideAnimation);
                        }

                        public void onBitmapLoaded(Bitmap bitmap, GlideAnimation<? super Bitmap> drawableGlideAnimation) {
                            if (bitmap != null) {
                                int imageWidth = bitmap.getWidth();
                                int imageHeight = bitmap.getHeight();
                                // Small pictures are 180 dp tall with width following the
                                // width/height ratio, clamped to 0.5–1.33. At 3× density (540 px)
                                // a 400 × 600 image (0.67) gets 360 px with 10 dp corners; 1000 ×
                                // 500 (2.0) gets a 718 px box and 200 × 600 (0.33) a 270 px box,
                                // both with square corners. Below 0.5 only the image height is
                                // set, and above 1.33 only its width.
                                int baseHeight = AppUtils.dpToPx(context, 180.0F);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_small.getLayoutParams();
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_big.getLayoutParams();
                                double imageRatio = imageWidth * 1.0 / imageHeight;
                                if (imageRatio < 0.5) {
                                    layoutParams.width = (int) (baseHeight * 0.5);
                                    params.height = baseHeight;
                                    iv_big.setCornerRadius(0);
                                } else if (imageRatio > 1.33) {
                                    layoutParams.width = (int) (baseHeight * 1.33);
                                    params.width = (int) (baseHeight * 1.33);
                                    iv_big.setCornerRadius(0);
                                } else {
                                    layoutParams.width = baseHeight * imageWidth / imageHeight;
                                    params.width = baseHeight * imageWidth / imageHeight;
                                    params.height = baseHeight;
                                    iv_big.setCornerRadius(AppUtils.dpToPx(context, 10.0F));
                                }
                                layoutParams.height = baseHeight;

                                rl_small.setLayoutParams(layoutParams);
                                iv_big.setLayoutParams(params);

                                iv_big.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Log.e("123", "小图加载失败..." + item.getUrl() + item.getSmall_suffix());
                            e.printStackTrace();
                        }
                    });
                }
            } else {
                // With no URL no request is made; the placeholder shape matches the current mode.
                if (isBigPicMode) {
                    iv_big.setImageResource(R.mipmap.icon_place_vertical);
                } else {
                    iv_big.setImageResource(R.mipmap.icon_place);
                }
            }
        }
    }

    /**
     * Binds one report section: its title, its intro and a nested picture list. A new layout
     * manager and ReportDetailPicAdapter are created on every bind, vertical in big mode and
     * horizontal in small, so a mode switch followed by notifyDataSetChanged redraws all pictures.
     */
    public class ReportDetailChildAdapter extends BaseLoadMoreAdapter<ReportChildBean> {

        public ReportDetailChildAdapter(int layoutResId, List<ReportChildBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReportChildBean item) {
            RecyclerView rcy_pic = (RecyclerView) helper.getView(R.id.rcy_pic);
            GridLayoutManager manager = new GridLayoutManager(context, 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            TextView tv_memo = (TextView) helper.getView(R.id.tv_memo);
            tv_title.setText(MiscUtils.removeNbsp(item.getTitle()));
            tv_memo.setText(MiscUtils.removeNbsp(item.getIntro()));
            if (isBigPicMode) {
                manager.setOrientation(manager.VERTICAL);
                rcy_pic.setLayoutManager(manager);
                picAdapter = new ReportDetailPicAdapter(R.layout.item_report_detail_pic_big, item.getImages());
                rcy_pic.setAdapter(picAdapter);
            } else {
                manager.setOrientation(manager.HORIZONTAL);
                rcy_pic.setLayoutManager(manager);
                picAdapter = new ReportDetailPicAdapter(R.layout.item_report_detail_pic_small, item.getImages());
                rcy_pic.setAdapter(picAdapter);
            }
            // A picture tap stores the section's row position in currentPicPosition and refreshes
            // reportChildren. It then opens ShowBigPicActivity with the report id, site name,
            // tapped picture index, reportInfo and this section's image list; sections with no
            // images open nothing.
            picAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (item.getImages() != null && item.getImages().size() > 0) {
                        currentPicPosition = helper.getPosition();
                        reportChildren = childList;
                        Intent intent = new Intent(context, ShowBigPicActivity.class);
                        intent.putExtra("pop_id", reportId);
                        intent.putExtra("site_name", reportDetail.getSite_name());
                        intent.putExtra("position", position);
                        intent.putExtra("infoBean", reportInfo);
                        intent.putParcelableArrayListExtra("list", item.getImages());
                        startActivity(intent);

                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is also handed to the Weibo handler, which routes a Weibo share outcome to
        // the onWbShare callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        weiboShareHandler.doResultIntent(data, this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the bind receiver, clears Glide's memory cache and asks the VM for a
        // collection; System.gc is only a request.
        super.onDestroy();
        activity.unregisterReceiver(loginReceiver);
        Glide.get(activity).clearMemory();
        System.gc();
    }
}
