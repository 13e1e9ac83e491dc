/*
 * Shows one style picture set, loaded by pop_id, and lets the user browse, collect and save its
 * images. requestDetail posts to the detail endpoint and parses the reply into detailData.
 * Depending on the response code it either binds the title, brand, collect icons and image list,
 * or shows a login, VIP, device-binding or error prompt. The single list picList backs three
 * views: the non-scrolling list of large images, the full-screen ViewPager opened by tapping one
 * of them, and the selection grid in the download dialog, so a check flag set in one is seen by
 * all. initListener dereferences dialog views and adapters that initData creates, so initData has
 * to run first.
 */
package com.torleza.trend.activity.style;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.RegisterActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportDetailLikeAllBean;
import com.torleza.trend.bean.ReportDetailLikeBean;
import com.torleza.trend.bean.StylePictureDetailAllBean;
import com.torleza.trend.bean.StylePictureDetailPicBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.HackyViewPager;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.fragment.PictureFragment;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ImageUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StylePictureDetailActivity2 extends BaseActivity {
    @BindView(R.id.iv_close_big)
    ImageView ivCloseBig;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Full-screen pager over picList, shown inside rlBigPic after a tap on a large image.
     */
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.rcy_guess)
    RecyclerView rcyGuess;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.rl_nodata_refresh)
    RelativeLayout rl_nodata_refresh;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_collect2)
    ImageView ivCollect2;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_top_back2)
    ImageView ivTopBack2;
    @BindView(R.id.iv_download2)
    ImageView ivDownload2;
    @BindView(R.id.iv_collect3)
    ImageView ivCollect3;
    @BindView(R.id.iv_download3)
    ImageView ivDownload3;
    @BindView(R.id.rl_like_bottom)
    RelativeLayout rlLikeBottom;
    /**
     * Overlay holding the pager and tvBannerCount; hidden by the close icon or by a
     * "close_big_pic" broadcast.
     */
    @BindView(R.id.rl_big_pic)
    RelativeLayout rlBigPic;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_like_top)
    TextView tvLikeTop;
    /**
     * Shows the pager position as "current/total", counting from 1.
     */
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.rcy_pic)
    RecyclerView rcyPic;
    @BindView(R.id.iv_guess_change)
    ImageView ivGuessChange;//换一批

    @BindView(R.id.mRvToBrand)
    RelativeLayout mRvToBrand;

    private View dialogView;//下载图层布局
    private TextView selectAllText;//全选
    private TextView selectedCountText;//已选
    private Button confirmBtn;//确定
    private ImageView closeDialogIv;//关闭图层
    private CustomDialog downloadDialog;

    private StylePictureDetailAllBean detailData;
    private String popId = "";
    /**
     * Height of rlInfo as last measured after a successful detail load; scrollThreshold is set to
     * the same value.
     */
    private int infoHeight;//滚动
    private BigPicAdapter bigPicAdapter;
    private PicturePagerAdapter pagerAdapter;
    /**
     * Shared by bigPicAdapter, pagerAdapter and downloadAdapter; bindDetail replaces its contents
     * in place rather than assigning a new list, so all three keep seeing it.
     */
    private List<StylePictureDetailPicBean> picList;//图片集合
    /**
     * Stays 0 until rlInfo has been laid out; while it is 0 the scroll listener changes nothing.
     */
    private int scrollThreshold = 0;//滚动阈值

    private List<ReportDetailLikeBean> guessList;
    private GuessAdapter guessAdapter;

    /**
     * Either rebuilt from the check flags by refreshSelectionState or filled directly by the
     * download click handlers before saveSelectedPics runs.
     */
    private List<StylePictureDetailPicBean> selectedPics;//已选图片
    private DownloadPicAdapter downloadAdapter;
    /**
     * Counts pictures finished in the current save batch, whether they were saved, failed to load
     * or had no path.
     */
    private int savedCount = 0;//标记已保存到相册成功个数

    /**
     * Taken from the intent, then replaced by the response value when that is non-empty; when
     * empty, reportAction sends a fixed default scene name instead.
     */
    private String sceneType = "";
    private String requestId = "";

    /**
     * Holds the query string built by the most recent reportAction call.
     */
    private String queryString = "";
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * Index into picList of the page shown in the pager; iv_download3 saves only this picture.
     */
    private int currentIndex = 0;
    /**
     * Site value from the intent; it is sent with every report and forwarded to related pages
     * opened from the guess list.
     */
    private String site;
    /**
     * Site name from the detail response; loadGuessData uses it to pick the related-data endpoint.
     */
    private String siteName;

    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        //监听滚动
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // A threshold of 0 means rlInfo has not been measured yet, so the top-bar icons
                // keep their current visibility.
                if (scrollThreshold > 0) {
                    // i1 is the new vertical scroll offset. With an info height of 600 px,
                    // scrolling to 601 shows the top collect and download icons and title; 600 or
                    // less hides them.
                    if (i1 > scrollThreshold) {
                        ivCollect.setVisibility(View.VISIBLE);
                        ivDownload.setVisibility(View.VISIBLE);
                        tvTitleTop.setVisibility(View.VISIBLE);
                    } else {
                        ivCollect.setVisibility(View.GONE);
                        ivDownload.setVisibility(View.GONE);
                        tvTitleTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        //全选
        selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label doubles as the state: refreshSelectionState sets "取消" when every
                // picture is checked and "全选" otherwise. Notifying the adapter rebinds the rows,
                // whose convert calls refreshSelectionState, so selectedPics, the count and the
                // label all follow the new flags.
                if ("全选".equals(selectAllText.getText().toString()) && picList.size() > 0) {
                    for (int i = 0; i < picList.size(); i++) {
                        picList.get(i).setCheck(true);
                    }
                    downloadAdapter.notifyDataSetChanged();
                } else if ("取消".equals(selectAllText.getText().toString()) && picList.size() > 0) {
                    for (int i = 0; i < picList.size(); i++) {
                        picList.get(i).setCheck(false);
                    }
                    downloadAdapter.notifyDataSetChanged();
                }
            }
        });
        //关闭选图层
        closeDialogIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        });
        //保存
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever selectedPics holds, which the last rebind of the dialog grid
                // rebuilt from the check flags.
                saveSelectedPics();
            }
        });
        //大图
        bigPicAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                rlBigPic.setVisibility(View.VISIBLE);
                currentIndex = position;
                // Passing false jumps straight to the page without a slide animation. Tapping the
                // third of five images gives position 2, and the counter reads "3/5".
                viewPager.setCurrentItem(currentIndex, false);
                tvBannerCount.setText((currentIndex + 1) + "/" + picList.size());
            }
        });
        //切换图片
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps currentIndex in step with swipes so the single-picture download saves the
                // page actually shown.
                currentIndex = i;
                tvBannerCount.setText((currentIndex + 1) + "/" + picList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //猜你喜欢点击
        guessAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens another instance of this page for the tapped item, passing its own ids but
                // this page's site value.
                Intent intent = new Intent(activity, StylePictureDetailActivity2.class);
                intent.putExtra("pop_id", guessList.get(position).getPop_id());
                intent.putExtra("scene_type", guessList.get(position).getScene_type());
                intent.putExtra("request_id", guessList.get(position).getRequest_id());
                intent.putExtra("site", site);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends an analytics GET with the picture id, t, request id, action type, user, device and
     * site. It reads detailData.getData(), so it may only be called after a detail response with
     * data has been parsed.
     */
    private void reportAction(String actionType) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("id", detailData.getData().getId());
        paramsMap.put("t", detailData.getData().getT());
        paramsMap.put("request_id", requestId);
        paramsMap.put("action_type", actionType);
        paramsMap.put("userid", AppUtils.getUserId());
        paramsMap.put("imei", AppUtils.getDeviceId());
        // An empty scene type falls back to the fixed non-recommendation scene name.
        if (TextUtils.isEmpty(sceneType)) {
            paramsMap.put("scene_type", "android_non_daguan_picture_app");
        } else {
            paramsMap.put("scene_type", sceneType);
        }
        paramsMap.put("site", site);
        queryString = AppUtils.buildQueryString(paramsMap);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.trendapp.example/internal/datagrand.php?" + queryString);
        HttpRequester httpRequester = new HttpRequester();
        // The response is ignored; reporting never changes the UI.
        httpRequester.get(httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSucceed) {
            }
        });
    }

    private void saveSelectedPics() {
        // The download action is reported before the permission and selection checks, so it is
        // sent even when nothing gets saved.
        reportAction("download");
        // When the permission helper returns false, nothing further happens here.
        if (PermissionUtil.requestStoragePermissions(activity)) {
            if (selectedPics != null && selectedPics.size() > 0) {
                // Reset before the batch so onPicSaved can tell when every picture in this batch
                // has finished.
                savedCount = 0;
                for (int i = 0; i < selectedPics.size(); i++) {
                    // A picture with no big path is counted as finished right away, so the count
                    // can still reach the batch size.
                    if (!TextUtils.isEmpty(selectedPics.get(i).getBig_path())) {
                        Glide.with(activity).load(selectedPics.get(i).getBig_path()).asBitmap().into(new SimpleTarget() {

                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                // The raw SimpleTarget hands over an Object; it is a Bitmap
                                // because the request used asBitmap().
                                saveBitmap((Bitmap) resource, glideAnimation);
                            }

                            public void saveBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimator) {
                                // Each picture is saved under a name made from the current time
                                // string plus ".jpg".
                                ImageUtils.saveBitmapNoToast(activity, bitmap, AppUtils.currentTimeString() + ".jpg");
                                onPicSaved();
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                // A failed load still counts toward the batch so the completion
                                // toast and dialog close still happen.
                                onPicSaved();
                            }
                        });
                    } else {
                        onPicSaved();
                    }
                }
            } else {
                ToastUtil.showCenterToast(getApplicationContext(), "请选择需要保存到相册的图片!");
            }
        }
    }

    /**
     * Called once per picture in the batch. When savedCount equals the size of selectedPics, it
     * shows a single toast and closes the dialog. With three pictures, the third call makes the
     * count 3 and ends the batch.
     */
    private void onPicSaved() {
        savedCount++;
        if (selectedPics.size() == savedCount) {
            //所有图片都保存了
            if (savedCount == 1) {
                //只保存了一个时，使用自带的吐司
                Toast.makeText(activity, "已保存到相册!", Toast.LENGTH_SHORT).show();
            } else {
                ToastUtil.showCenterToast(getApplicationContext(), "已保存到相册！");
            }
            // In the single-picture paths the dialog was never opened, so only the toast appears.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        }
    }

    @Override
    protected void initData() {
        // The lists are created before the adapters because each adapter is given these same list
        // instances.
        picList = new ArrayList<>();
        selectedPics = new ArrayList<>();
        guessList = new ArrayList<>();
        // Without extras, popId, sceneType and requestId keep their empty defaults and site stays
        // null. With extras, a missing pop_id, scene_type or site comes back as null, while
        // request_id defaults to "".
        if (getIntent().getExtras() != null) {
            popId = getIntent().getExtras().getString("pop_id");
            sceneType = getIntent().getExtras().getString("scene_type");
            requestId = getIntent().getExtras().getString("request_id", "");
            site = getIntent().getExtras().getString("site");
        }
        //图片
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 1) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyPic.setLayoutManager(linearLayoutManager);
        bigPicAdapter = new BigPicAdapter(R.layout.item_report_detail_pic_big, picList);
        rcyPic.setAdapter(bigPicAdapter);
        //猜你喜欢
        GridLayoutManager linearLayoutManager2 = new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        linearLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        rcyGuess.setLayoutManager(linearLayoutManager2);
        guessAdapter = new GuessAdapter(R.layout.item_style_home_guess_layout, guessList);
        rcyGuess.setAdapter(guessAdapter);
        //下载选图弹窗
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadDialog = new CustomDialog(activity, R.style.Dialog);
        downloadDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Inflated without a parent, then attached to the dialog at full width and content height.
        dialogView = inflater.inflate(R.layout.layout_dialog_download_pic_2, null);
        downloadDialog.addContentView(dialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        closeDialogIv = dialogView.findViewById(R.id.iv_close);
        selectAllText = dialogView.findViewById(R.id.tv_all);//全选
        selectedCountText = dialogView.findViewById(R.id.tv_choice_count);//已选
        confirmBtn = dialogView.findViewById(R.id.btn_confirm);
        RecyclerView rcyDownload = dialogView.findViewById(R.id.rcy_download);
        GridLayoutManager linearLayoutManager3 = new GridLayoutManager(activity, 2);
        linearLayoutManager3.setOrientation(GridLayoutManager.VERTICAL);
        rcyDownload.setLayoutManager(linearLayoutManager3);
        // Backed by picList as well, so the dialog grid shows exactly the pictures of the detail
        // and toggles their shared check flags.
        downloadAdapter = new DownloadPicAdapter(R.layout.item_style_detail_download_layout, picList);
        rcyDownload.setAdapter(downloadAdapter);

        AppUtils.applyDialogWidth(activity, downloadDialog);

        // The pager is empty until bindDetail fills picList and calls notifyDataSetChanged, which
        // makes it re-read getCount.
        pagerAdapter = new PicturePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // "close_big_pic" hides the overlay only if it is showing; "bind_success" reloads the
        // whole detail.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    if ("close_big_pic".equals(content) && rlBigPic.getVisibility() == View.VISIBLE) {
                        rlBigPic.setVisibility(View.GONE);
                    } else if ("bind_success".equals(content)) {
                        requestDetail();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(activity, receiver);
    }

    @Override
    protected void initView() {
        // Starts the first detail load; the same method serves the refresh icon and the
        // bind-success broadcast.
        requestDetail();//获取详情页信息
    }

    private void requestDetail() {
        // Without a device id no request is made; the no-data panel and its refresh button are
        // shown instead.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            rlNodata.setVisibility(View.VISIBLE);
            rl_nodata_refresh.setVisibility(View.VISIBLE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", popId);
        // Same fixed column value that toggleCollect sends.
        params.put("column", "10039");
        HttpRequestBean bodyBean = new HttpRequestBean();
        bodyBean.setRequetboby(params);
        bodyBean.setUrl("https://api.styleapp.example/app/style/homeinteriordetails/");

        showLoadingDialog();

        // During the request the no-data panel covers the content without a refresh button; the
        // failure branches bring the button back.
        rlNodata.setVisibility(View.VISIBLE);
        rl_nodata_refresh.setVisibility(View.GONE);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, bodyBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSucceed) {
                try {
                    hideLoadingDialog();
                    if (isSucceed) {
                        // The info block's height is read after the next layout, once it is
                        // shown. If it measures 0, the threshold stays 0 and the scroll listener
                        // never toggles the top views.
                        rlInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed on its first call, so the height is read once per
                                // successful response.
                                rlInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                infoHeight = rlInfo.getHeight();
                                scrollThreshold = infoHeight;
                            }
                        });
                        // The body is parsed twice: Gson builds the typed bean, and the JSONObject
                        // is used to read raw fields by name in the error branches.
                        JSONObject jsonObject = new JSONObject(json);
                        detailData = new Gson().fromJson(json, StylePictureDetailAllBean.class);

                        // Overwritten only when the response has a non-empty value, so the values
                        // from the intent survive a missing field.
                        if (detailData.getData() != null && detailData.getData().getScene_type() != null && !TextUtils.isEmpty(detailData.getData().getScene_type())) {
                            sceneType = detailData.getData().getScene_type();
                        }
                        if (detailData.getData() != null && detailData.getData().getRequest_id() != null && !TextUtils.isEmpty(detailData.getData().getRequest_id())) {
                            requestId = detailData.getData().getRequest_id();
                        }
                        // Related items are loaded whenever info is present, even when the code
                        // leads to an error prompt below.
                        if (detailData.getInfo() != null) {
                            siteName = detailData.getInfo().getSite_name();
                            loadGuessData();
                        }
                        // Code "0" with data binds the page; the other known codes each show a
                        // prompt, and any other code shows the server message.
                        if ("0".equals(detailData.getCode()) && detailData.getData() != null) {
                            bindDetail();
                        } else if ("3002".equals(detailData.getCode())) {
                            hideLoadingDialog();
                            //未登录的用户没有阅读权限
                            if (detailData.getInfo().getUser_type().equals("GUEST")) {
                                AppUtils.openLoginActivity(activity);
                                finish();
                            } else if ("NORMAL".equals(detailData.getInfo().getUser_type())) {
                                JSONObject info = jsonObject.optJSONObject("info");
                                showVipDialog("2", "您现在是普通用户，需要解锁" + info.optString("site_name") + "VIP后才可浏览大图详情！", "VIP试用申请", true);
                            }
                        } else if ("5002".equals(detailData.getCode())) {
                            hideLoadingDialog();
                            JSONObject object = jsonObject.optJSONObject("data");
                            // 5002 offers device binding, using the remaining bind count and token
                            // from data.
                            AppUtils.showBindDeviceDialog(activity, "8", object.optString("left_bind_count"), object.optString("unofficial_token"));
                        } else if ("5003".equals(detailData.getCode())) {
                            hideLoadingDialog();
                            JSONObject object = jsonObject.optJSONObject("data");
                            // 5003 reports the device limit, using the bound count from data.
                            AppUtils.showDeviceLimitDialog("finish", activity, object.optString("binded_count"));
                        } else if ("5018".equals(detailData.getCode())) {
                            hideLoadingDialog();
                            AppUtils.showNoBindPermissionDialog("finish", activity);
                        } else if ("3004".equals(detailData.getCode())) {
                            // 3004 lists the unlocked and locked sites. Each array is joined with
                            // "/" and the trailing slash is removed, so ["A","B"] becomes "A/B/"
                            // and then "A/B"; an empty array leaves "".
                            hideLoadingDialog();
                            JSONObject object = jsonObject.optJSONObject("data");
                            JSONArray hasPower = object.optJSONArray("has_power_site");
                            JSONArray notHasPower = object.optJSONArray("not_has_power_site");
                            StringBuilder hasPowerString = new StringBuilder();
                            for (int i = 0; i < hasPower.length(); i++) {
                                hasPowerString.append(hasPower.getString(i) + "/");
                            }
                            if (hasPowerString.length() > 1) {
                                hasPowerString.deleteCharAt(hasPowerString.length() - 1);
                            }

                            StringBuilder notHasPowerString = new StringBuilder();
                            for (int j = 0; j < notHasPower.length(); j++) {
                                notHasPowerString.append(notHasPower.getString(j) + "/");
                            }
                            if (notHasPowerString.length() > 1) {
                                notHasPowerString.deleteCharAt(notHasPowerString.length() - 1);
                            }
                            String showContent = "您当前仅解锁了(" + hasPowerString.toString() + ")相关的VIP内容权限，立即申请体验(" + notHasPowerString.toString() + ")VIP吧！";
                            showVipDialog("2", showContent, "VIP试用申请", false);
                        } else {
                            // Unknown codes restore the refresh button and show the server's msg
                            // text.
                            hideLoadingDialog();
                            rl_nodata_refresh.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }
                    } else {
                        hideLoadingDialog();
                        rl_nodata_refresh.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any parse failure only restores the refresh button; the loading dialog was
                    // already hidden at the start of the try block.
                    e.printStackTrace();
                    rl_nodata_refresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 绑定详情数据
     */
    private void bindDetail() {
        // Both reports use the scene type and request id as updated from the response.
        if (!TextUtils.isEmpty(sceneType)) {
            //有推荐场景时上报点击
            reportAction("rec_click");
        }
        reportAction("view");

        // Hides the no-data panel and shows the info block, whose later layout sets
        // scrollThreshold.
        rlNodata.setVisibility(View.GONE);
        rlInfo.setVisibility(View.VISIBLE);
        tvTitle.setText(detailData.getData().getTitle());
        if (!TextUtils.isEmpty(detailData.getData().getUpdate_time())) {
            tvUpdate.setText("更新时间:" + detailData.getData().getUpdate_time());
        } else {
            tvUpdate.setText("");
        }
        // Without a brand, the brand row is hidden.
        if (!TextUtils.isEmpty(detailData.getData().getBrand())) {
            tvBrand.setText("所属品牌:" + detailData.getData().getBrand());
        } else {
            tvBrand.setText("");
            mRvToBrand.setVisibility(View.GONE);
        }
        // The three collect icons share one collected image but each has its own uncollected
        // style.
        if ("1".equals(detailData.getData().getIs_collect())) {
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect2.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect3.setImageResource(R.mipmap.icon_mine_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_magazine_uncollect);
            ivCollect2.setImageResource(R.mipmap.icon_collect_black_cu);
            ivCollect3.setImageResource(R.mipmap.icon_collect_white_xi);
        }
        // picList is replaced only when the response has images; otherwise the previous pictures
        // stay.
        if (detailData.getData().getDetail_imgs() != null && detailData.getData().getDetail_imgs().size() > 0) {
            picList.clear();
            picList.addAll(detailData.getData().getDetail_imgs());
            bigPicAdapter.setItems(picList);
            // The pager has no list of its own, so this notify makes it re-read the new count.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 提示用户是否成为vip
     */
    private void showVipDialog(final String type, String content, String btnContent, boolean isGuest) {
        // Type "1" opens registration and type "2" opens the VIP trial page; every caller here
        // passes "2". Either button closes this page after dismissing the dialog.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示").setMessage(content).setPositiveButton(btnContent, new DialogInterface.OnClickListener() {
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
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(false);
        // For the guest case, pressing back also closes the page; returning false lets the dialog
        // handle the key as usual too.
        if (isGuest) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //监听返回键，返回键直接关闭界面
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
     * 加载猜你喜欢
     */
    private void loadGuessData() {
        // Only pop_id is sent, so "换一批" repeats the same request and replaces the list with
        // whatever comes back.
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", popId);
        HttpRequestBean bodyBean = new HttpRequestBean();
        // The endpoint depends on siteName; "服装" uses the style endpoint and every other value,
        // null included, uses the home endpoint.
        if ("服装".equals(siteName)) {
            bodyBean.setUrl("https://api.styleapp.example/app/style/getLikeRelateData/");
        } else {
            bodyBean.setUrl("https://api.styleapp.example/app/home/get_like_relate_data/");
        }
        bodyBean.setRequetboby(params);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, bodyBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSucceed) {
                if (isSucceed) {
                    try {
                        ReportDetailLikeAllBean guessData = new Gson().fromJson(json, ReportDetailLikeAllBean.class);
                        //设置适配器list
                        if ("0".equals(guessData.getCode()) && guessData.getData() != null) {
                            guessList.clear();
                            guessList.addAll(guessData.getData());
                            guessAdapter.setItems(guessList);
                            // The section title is shown once items arrive; this code never hides
                            // it again.
                            if (guessList.size() != 0) {
                                tvLikeTop.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure leaves the current guess list unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_picture;
    }

    @OnClick({R.id.iv_close_big, R.id.iv_collect, R.id.iv_collect2, R.id.iv_collect3, R.id.iv_top_back,
            R.id.iv_download, R.id.iv_top_back2, R.id.iv_download2, R.id.iv_download3, R.id.iv_guess_change, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_big:
                rlBigPic.setVisibility(View.GONE);
                break;
            case R.id.iv_collect:
            case R.id.iv_collect2:
            case R.id.iv_collect3:
                // Collecting requires a login; otherwise the login page opens.
                if (AppUtils.isLoggedIn()) {
                    toggleCollect();
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.iv_top_back:
            case R.id.iv_top_back2:
                finish();
                break;
            case R.id.iv_download:
            case R.id.iv_download2:
                // The top download icons offer every picture. Access depends on user_type and
                // has_down_power, and only a VIP with download power gets to save. A single
                // picture is saved directly; more than one opens the selection dialog.
                if (AppUtils.isLoggedIn()) {
                    if (picList != null && picList.size() > 0) {
                        if ("GUEST".equals(detailData.getInfo().getUser_type())) {
                            AppUtils.openLoginActivity(activity);
                        } else if ("NORMAL".equals(detailData.getInfo().getUser_type())) {
                            showVipDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请", false);
                        } else if ("TRIAL".equals(detailData.getInfo().getUser_type())) {
                            AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！", "我知道啦", true);
                        } else if ("VIP".equals(detailData.getInfo().getUser_type()) && !"1".equals(detailData.getInfo().getHas_down_power())) {
                            //没有下载权限的VIP
                            AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁" + detailData.getInfo().getSite_name() + "的VIP权限哦", "我知道啦", true);
                        } else if ("VIP".equals(detailData.getInfo().getUser_type()) && "1".equals(detailData.getInfo().getHas_down_power())) {
                            //VIP用户
                            if (1 == picList.size()) {
                                //只有一张图片时
                                selectedPics.clear();
                                selectedPics.addAll(picList);
                                saveSelectedPics();
                            } else {
                                showDownloadDialog();
                            }
                        }
                    }
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.iv_download3:
                if (AppUtils.isLoggedIn()) {
                    // The icon inside the full-screen pager goes through the same access checks
                    // but saves only the page at currentIndex.
                    if ("GUEST".equals(detailData.getInfo().getUser_type())) {
                        AppUtils.openLoginActivity(activity);
                    } else if ("NORMAL".equals(detailData.getInfo().getUser_type())) {
                        showVipDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请", false);
                    } else if ("TRIAL".equals(detailData.getInfo().getUser_type())) {
                        AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！", "我知道啦", true);
                    } else if ("VIP".equals(detailData.getInfo().getUser_type()) && !"1".equals(detailData.getInfo().getHas_down_power())) {
                        //没有下载权限的VIP
                        AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁" + detailData.getInfo().getSite_name() + "的VIP权限哦", "我知道啦", true);
                    } else if ("VIP".equals(detailData.getInfo().getUser_type()) && "1".equals(detailData.getInfo().getHas_down_power())) {
                        //VIP用户
                        selectedPics.clear();
                        selectedPics.add(picList.get(currentIndex));
                        saveSelectedPics();
                    }
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.iv_guess_change://换一批
                // Reloads the related list with the same parameters.
                loadGuessData();
                break;
            case R.id.iv_nodata_refresh:
                requestDetail();
                break;
        }
    }

    /**
     * 收藏取消收藏
     */
    private void toggleCollect() {
        // The direction comes from the current is_collect value: "1" sends status "0" to remove
        // the collection, anything else sends "1". Only adding reports "collect", and that report
        // is sent before the request returns.
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", popId);
        params.put("collect_type", "8");
        params.put("column", "10039");
        if ("1".equals(detailData.getData().getIs_collect())) {
            params.put("status", "0");
        } else {
            params.put("status", "1");
            reportAction("collect");
        }

        HttpRequestBean bodyBean = new HttpRequestBean();
        bodyBean.setUrl("https://api.styleapp.example/app/collect/collectOrCancel/");
        bodyBean.setRequetboby(params);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, bodyBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSucceed) {
                if (isSucceed) {
                    try {
                        JSONObject object = new JSONObject(json);
                        if ("0".equals(object.optString("code"))) {
                            // is_collect is read again when the response arrives; the local flag
                            // and icons change only on code "0", and any other code shows the
                            // server message.
                            if ("1".equals(detailData.getData().getIs_collect())) {
                                ToastUtil.showToast(activity, "已取消收藏");
                                detailData.getData().setIs_collect("0");
                                ivCollect.setImageResource(R.mipmap.icon_magazine_uncollect);
                                ivCollect2.setImageResource(R.mipmap.icon_collect_black_cu);
                                ivCollect3.setImageResource(R.mipmap.icon_collect_white_xi);
                            } else {
                                ToastUtil.showToast(activity, "收藏成功");
                                detailData.getData().setIs_collect("1");
                                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                ivCollect2.setImageResource(R.mipmap.icon_mine_collected);
                                ivCollect3.setImageResource(R.mipmap.icon_mine_collected);
                            }
                        } else {
                            ToastUtil.showToast(activity, object.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }


    /**
     * 下载
     */
    private void showDownloadDialog() {
        // Clears every check flag so the dialog always opens with nothing selected. The notify
        // rebinds the rows, and their convert resets the count and label through
        // refreshSelectionState.
        for (int i = 0; i < this.picList.size(); i++) {
            picList.get(i).setCheck(false);
        }
        downloadAdapter.notifyDataSetChanged();
        downloadDialog.show();
    }

    //重新统计已选和全选状态
    private void refreshSelectionState() {
        // Rebuilds selectedPics from the check flags and updates the label and count. With four
        // pictures all checked it shows "取消" and "已选中4项"; with three checked it shows "全选" and
        // "已选中3项". An empty picList leaves everything as it was.
        if (picList.size() > 0) {
            selectedPics.clear();
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).isCheck()) {
                    selectedPics.add(picList.get(i));
                }
            }
            if (selectedPics.size() == picList.size()) {
                selectAllText.setText("取消");
            } else {
                selectAllText.setText("全选");
            }
            selectedCountText.setText("已选中" + selectedPics.size() + "项");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    //大图adapter
    private class BigPicAdapter extends BaseLoadMoreAdapter<StylePictureDetailPicBean> {
        /**
         * Large-image rows for the scrolling detail list; tapping a row opens the pager at that
         * position.
         */
        public BigPicAdapter(int layoutResId, List<StylePictureDetailPicBean> data) {
            super(layoutResId, data);
        }

        /**
         * Loads big_path as a bitmap and sizes the view to the screen width minus 40 dp, keeping
         * the image's aspect ratio.
         */
        @Override
        protected void convert(BaseViewHolder helper, StylePictureDetailPicBean item) {
            final RoundedImageView imageView = helper.getView(R.id.iv_big);
            if (!TextUtils.isEmpty(item.getBig_path())) {
                Glide.with(context).load(item.getBig_path()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        setBitmap((Bitmap) resource, glideAnimation);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        e.printStackTrace();
                    }

                    public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimator) {
                        if (bitmap != null) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int newWidth = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40);
                            //按图片宽高比设置控件尺寸
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            linearParams.width = newWidth;
                            // At 3x density on a 1080 px screen the width is 1080 - 120 = 960; an
                            // 800x1200 image then gets 960 * 1200 / 800 = 1440. Multiplying before
                            // dividing keeps the integer result exact here.
                            linearParams.height = newWidth * height / width;
                            imageView.setLayoutParams(linearParams);
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                // Pictures without a big path show the vertical placeholder.
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    //图片adapter
    private class PicturePagerAdapter extends FragmentStatePagerAdapter {
        public PicturePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // A new fragment is created for the picture at index i each time the pager asks for
            // one.
            return new PictureFragment(true, picList.get(i));
        }

        @Override
        public int getCount() {
            return picList.size();
        }
    }

    //猜你喜欢adapter
    private class GuessAdapter extends BaseLoadMoreAdapter<ReportDetailLikeBean> {
        /**
         * Square cover tiles for the related-items grid; tapping a tile opens that item in a new
         * instance of this page.
         */
        public GuessAdapter(int layoutResId, List<ReportDetailLikeBean> items) {
            super(layoutResId, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDetailLikeBean item) {
            RoundedImageView imageView = helper.getView(R.id.iv);
            TextView titleText = helper.getView(R.id.tv_title);
            titleText.setLines(1);
            titleText.setMaxLines(1);
            titleText.setText(item.getTitle());
            // Side length is half the screen minus 30 dp; on a 1080 px screen at 3x that is 540 -
            // 90 = 450 px.
            int width = AppUtils.getScreenWidth((Activity) context) / 2 - AppUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = width;
            linearParams.height = width;
            imageView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(item.getCover()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    //下载弹窗adapter
    private class DownloadPicAdapter extends BaseLoadMoreAdapter<StylePictureDetailPicBean> {
        /**
         * Selection tiles for the download dialog; each tile's tap flips its picture's check flag.
         */
        public DownloadPicAdapter(int layoutResId, List<StylePictureDetailPicBean> items) {
            super(layoutResId, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, final StylePictureDetailPicBean item) {
            RoundedImageView imageView = helper.getView(R.id.iv);
            ImageView imageView2 = helper.getView(R.id.iv_choice);
            RelativeLayout rl = helper.getView(R.id.rl);
            double screenWidth = AppUtils.getScreenWidth(StylePictureDetailActivity2.this) * 0.76;
            // The cast applies before the division: 1080 * 0.76 = 820.8 becomes 820, then 410 - 90
            // = 320 px at 3x density.
            int imageWith = (int) screenWidth / 2 - AppUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();//取控件当前的布局参数
            layoutParams.height = imageWith;
            layoutParams.width = imageWith;
            imageView.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(item.getSmall_path())) {
                Glide.with(context).load(item.getSmall_path()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        setBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimator) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
            if (item.isCheck()) {
                imageView2.setImageResource(R.mipmap.icon_style_choice);
            } else {
                imageView2.setImageResource(R.mipmap.icon_style_unchoice);
            }
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the shared flag and rebinds every row, so the tick icons, the count
                    // and the select-all label all update.
                    item.setCheck(!item.isCheck());
                    downloadAdapter.notifyDataSetChanged();
                }
            });
            // Runs on every row bind; it is the only code that rebuilds selectedPics from the
            // check flags.
            refreshSelectionState();
        }
    }
}
