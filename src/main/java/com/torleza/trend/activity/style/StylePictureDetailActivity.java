/*
 * Shows the detail page of one style item and lets the user browse, collect and save its pictures.
 * loadDetail posts popId and parses the reply into detailData. On success, showDetail fills the
 * header and refills picList. picList is one list shared by three views: the inline picture list,
 * the full-screen pager and the grid in the download dialog. So a check flag set in the dialog is
 * read straight from the same beans when saving. Related items come from loadGuessList, and the
 * collect and download taps read user state from detailData. initListener must run after initData,
 * because it attaches to the dialog views and adapters that initData creates.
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
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportDetailLikeAllBean;
import com.torleza.trend.bean.ReportDetailLikeBean;
import com.torleza.trend.bean.StylePictureDetailAllBean;
import com.torleza.trend.bean.StylePictureDetailPicBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.category.AppState;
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

/**
 * ButterKnife fills the BindView fields from the layout named by getLayoutId. The three collect
 * icons and the download icons act as copies of one another in different places on the page, so
 * every icon change is applied to all of them together.
 */
public class StylePictureDetailActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_back2)
    ImageView ivTopBack2;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.rv_to_brand)
    RelativeLayout mRvToBrand;
    @BindView(R.id.iv_collect2)
    ImageView ivCollect2;
    @BindView(R.id.iv_download2)
    ImageView ivDownload2;
    @BindView(R.id.iv_collect3)
    ImageView ivCollect3;
    @BindView(R.id.iv_download3)
    ImageView ivDownload3;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_to_brand)
    ImageView mIvToBrand;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_like_top)
    TextView tvLikeTop;
    @BindView(R.id.iv_guess_change)
    ImageView ivGuessChange;
    @BindView(R.id.rcy_guess)
    RecyclerView rcyGuess;
    @BindView(R.id.rcy_pic)
    RecyclerView rcyPic;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.rl_nodata_refresh)
    RelativeLayout rl_nodata_refresh;
    /**
     * The three picture adapters all hold this same list object. It is cleared and refilled in
     * place, never reassigned, so each adapter sees the new pictures.
     */
    private List<StylePictureDetailPicBean> picList;
    /**
     * Pictures queued for saving. refreshSelectAll rebuilds it from the check flags, and the
     * direct download taps set it to all pictures or to the current one.
     */
    private List<StylePictureDetailPicBean> selectedPics;

    /**
     * The guess adapter holds this list object. loadGuessList replaces its contents in place.
     */
    private List<ReportDetailLikeBean> likeList;
    /**
     * Stays null until a detail reply has been parsed. The click handlers, reportAction and
     * toggleCollect all read it without a null check, so they depend on a completed load.
     */
    private StylePictureDetailAllBean detailData;
    private CustomDialog downloadDialog;
    private DownloadPicAdapter downloadAdapter;
    private ImageView ivCloseDialog;
    private BigPicAdapter bigPicAdapter;
    private GuessAdapter guessAdapter;
    private TextView tvSelectAll;
    private TextView tvChoiceCount;
    private Button btnConfirm;
    private View dialogView;
    /**
     * Starts empty, but the extras read replaces it with whatever the Bundle holds, which is null
     * when the key is absent.
     */
    private String popId = "";
    private int rlInfoHeight;
    @BindView(R.id.rl_big_pic)
    RelativeLayout rlBigPic;
    @BindView(R.id.iv_close_big)
    ImageView ivCloseBig;
    @BindView(R.id.view_pager)
    HackyViewPager viewPager;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;

    @BindView(R.id.rl_like_bottom)
    RelativeLayout rlLikeBottom;


    private PicPagerAdapter pagerAdapter;

    //设置了Title距离顶部的阈值之后，当scrollview滚动的距离大于这个阈值的时候，实现title返回键的显示和隐藏
    private int scrollThreshold = 0;
    private String siteName;
    /**
     * Counts finished save attempts, failures included, so saveSelectedPics can tell when every
     * selected picture has been handled.
     */
    private int savedCount = 0;
    /**
     * The scene from the intent, replaced by the server's value when that is non-empty. An empty
     * value makes reportAction send its fallback scene name.
     */
    private String sceneType = "";
    private String requestId = "";
    /**
     * Site code from the intent. It picks the grid columns, the dialog layout, the brand keyword
     * slot and the cell sizes in the adapters.
     */
    private String site = "";
    /**
     * When non-empty, collecting uses type 8 with this column. The value "10039" also makes guess
     * taps open the full picture view.
     */
    private String subColumnId = "";
    /**
     * Position of the page shown in the full-screen viewer. The single-picture download reads it.
     */
    private int currentIndex = 0;
    /**
     * Holds the query string of the last report that was built.
     */
    private String queryString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_picture;
    }

    /**
     * Registered at the end of initData and unregistered in onDestroy.
     */
    private ReceiverUtils receiver = new ReceiverUtils();

    @Override
    protected void initData() {
        // The lists are created before the adapters, because every adapter keeps the reference it
        // is given here.
        picList = new ArrayList<>();
        selectedPics = new ArrayList<>();
        likeList = new ArrayList<>();

        if (getIntent().getExtras() != null) {
            popId = getIntent().getExtras().getString("pop_id");
            sceneType = getIntent().getExtras().getString("scene_type");
            // Only request_id has a default of empty. The other extras become null when their key
            // is missing.
            requestId = getIntent().getExtras().getString("request_id","");
            site = getIntent().getExtras().getString("site");
            subColumnId = getIntent().getExtras().getString("iSubColumnId");
        }

        // Turning off vertical scrolling makes the list lay out all of its rows, so the outer
        // ScrollView scrolls the whole page as one.
        GridLayoutManager manager = new GridLayoutManager(activity, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);
        rcyPic.setLayoutManager(manager);
        bigPicAdapter = new BigPicAdapter(R.layout.item_report_detail_pic_big, picList);
        rcyPic.setAdapter(bigPicAdapter);

        // Three columns for site "1" and two otherwise. GuessAdapter sizes its cells as a third or
        // a half of the screen width to match.
        GridLayoutManager manager2 = new GridLayoutManager(activity, "1".equals(site) ? 3 : 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager2.setOrientation(RecyclerView.VERTICAL);
        rcyGuess.setLayoutManager(manager2);
        guessAdapter = new GuessAdapter(R.layout.item_style_home_guess_layout, likeList);
        rcyGuess.setAdapter(guessAdapter);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The dialog is built once here and reused for every download. showDownloadDialog only
        // resets the check flags before showing it.
        downloadDialog = new CustomDialog(activity, R.style.Dialog);
        //去掉dialog的自带背景
        downloadDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Both layouts must provide iv_close, tv_all, tv_choice_count, btn_confirm and
        // rcy_download, because the lookups below are used with no null checks.
        if ("5".equals(site)) {
            dialogView = inflater.inflate(R.layout.layout_dialog_download_pic_2, null);
        } else {
            dialogView = inflater.inflate(R.layout.layout_dialog_download_pic, null);
        }
        downloadDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivCloseDialog = dialogView.findViewById(R.id.iv_close);
        tvSelectAll = dialogView.findViewById(R.id.tv_all);
        tvChoiceCount = dialogView.findViewById(R.id.tv_choice_count);
        btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        RecyclerView rcyDownload = dialogView.findViewById(R.id.rcy_download);
        GridLayoutManager manager3 = new GridLayoutManager(activity, 2);
        manager3.setOrientation(RecyclerView.VERTICAL);
        rcyDownload.setLayoutManager(manager3);
        // This adapter shares picList with the inline list, so the check flags it toggles sit on
        // the same beans the save path reads.
        downloadAdapter = new DownloadPicAdapter(R.layout.item_style_detail_download_layout, picList);
        rcyDownload.setAdapter(downloadAdapter);
        AppUtils.applyDialogWidth(activity, downloadDialog);

        pagerAdapter = new PicPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Broadcasts without extras are ignored. A "content" of close_big_pic hides the
                // viewer only if it is showing, and bind_success reloads the detail.
                if(intent.getExtras() != null) {
                    String actionTag = intent.getExtras().getString("content");
                    if ("close_big_pic".equals(actionTag) && rlBigPic.getVisibility() == View.VISIBLE) {
                        rlBigPic.setVisibility(View.GONE);
                    } else if("bind_success".equals(actionTag)){
                        loadDetail();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(activity, receiver);
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, which is why the lint check is
     * suppressed here.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断有没有设置距离顶部的阈值
                if (scrollThreshold > 0) {
                    //当滚动的距离大于阈值之后
                    if (scrollY > scrollThreshold) {
                        // The collect icon, download icon and title change together, and each
                        // scroll event sets their state again. While the threshold is still 0,
                        // none of them ever change.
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

        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label's own text decides the action, and refreshSelectAll sets that text.
                // Each notify rebinds the rows, convert then calls refreshSelectAll, and that
                // updates selectedPics, the count and the label.
                if ("全选".equals(tvSelectAll.getText().toString()) && picList.size() > 0) {
                    for (int i = 0; i < picList.size(); i++) {
                        picList.get(i).setCheck(true);
                    }
                    downloadAdapter.notifyDataSetChanged();
                } else if ("取消".equals(tvSelectAll.getText().toString()) && picList.size() > 0) {
                    for (int i = 0; i < picList.size(); i++) {
                        picList.get(i).setCheck(false);
                    }
                    downloadAdapter.notifyDataSetChanged();
                }
            }
        });

        // Closing the dialog keeps the check flags. The next showDownloadDialog clears them.
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        });

        mRvToBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sites "1" to "4" each keep their own search keyword, and every other site value
                // shares furnishingKeyword. A "page_change" broadcast then opens brand search, and
                // this activity closes.
                if (site.equals("1")) {
                    MyApplication.clothingKeyword = detailData.getData().getBrand();
                } else if (site.equals("2")) {
                    MyApplication.bagsKeyword = detailData.getData().getBrand();
                } else if (site.equals("3")) {
                    MyApplication.shoesKeyword = detailData.getData().getBrand();
                } else if (site.equals("4")) {
                    MyApplication.jewelryKeyword = detailData.getData().getBrand();
                } else {
                    MyApplication.furnishingKeyword = detailData.getData().getBrand();
                }

                //跳转到品牌搜索
                Intent intent = new Intent();
                // AppState.label goes as siteItem, together with the brand as keyword, so whatever
                // receives the broadcast can open the search for that brand.
                intent.setAction("page_change");
                intent.putExtra("isSearch", true);
                intent.putExtra("siteItem", AppState.label);
                intent.putExtra("keyWord", detailData.getData().getBrand());
                BroadCastReciverUtil.sendIntentBroadcast(activity, intent);
                finish();
            }
        });

        // Saves whatever selectedPics held after the last refreshSelectAll, which runs whenever
        // the rows are bound.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelectedPics();
            }
        });

        bigPicAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The viewer opens at the tapped position with no animation. For example, tapping
                // position 2 of 5 pictures shows "3/5".
                rlBigPic.setVisibility(View.VISIBLE);
                currentIndex = position;
                viewPager.setCurrentItem(currentIndex, false);
                tvBannerCount.setText((currentIndex + 1) + "/" + picList.size());
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps currentIndex in step, so the single-picture download saves the
                // page that is on screen.
                currentIndex = position;
                tvBannerCount.setText((currentIndex + 1) + "/" + picList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        guessAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only subColumnId "10039" opens the full variant, which also receives the column.
                // Every other value opens the scene variant with the site.
                if (subColumnId != null && !subColumnId.isEmpty() && subColumnId.equals("10039")) {
                    AppUtils.openStylePictureFull(activity, likeList.get(position).getPop_id(),
                            likeList.get(position).getScene_type(),likeList.get(position).getRequest_id(),
                            site, subColumnId);
                } else {
                    AppUtils.openStylePictureWithScene(activity, likeList.get(position).getPop_id(),
                            likeList.get(position).getScene_type(),likeList.get(position).getRequest_id(),
                            site);
                }
            }
        });
    }

    /**
     * Sends a statistics event as a GET request and ignores the reply. It needs detailData to be
     * loaded for id and t. It is called with "view", "rec_click", "collect" and "download".
     */
    private void reportAction(String action) {
        Map<String, String> map = new HashMap<>();
        map.put("id", detailData.getData().getId());
        map.put("t", detailData.getData().getT());
        map.put("request_id", requestId);
        map.put("action_type", action);
        map.put("userid", AppUtils.getUserId());
        map.put("imei", AppUtils.getDeviceId());
        // With no scene known from the intent or the server, a fixed fallback scene name is
        // reported instead.
        if (TextUtils.isEmpty(sceneType)) {
            map.put("scene_type", "android_non_daguan_picture_app");
        } else {
            map.put("scene_type", sceneType);
        }
        map.put("site", site);
        queryString = AppUtils.buildQueryString(map);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://stats.example/internal/datagrand.php?" + queryString);
        new HttpRequester().get(requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {

            }
        });
    }

    private void saveSelectedPics() {
        // The download event is reported before the permission check, so it is sent even when
        // saving stops at the next step.
        reportAction("download");
        if (!PermissionUtil.requestStoragePermissions(activity)) {
            return;
        }
        if (selectedPics != null && selectedPics.size() > 0) {
            // Each selected picture leads to exactly one onPicSaved call: on a saved bitmap, on a
            // failed load, or at once for an empty path. So the count always reaches the list
            // size. For example, with 3 selected and one empty path, the count goes to 1 at once
            // and to 3 after both loads finish.
            savedCount = 0;
            for (int i = 0; i < selectedPics.size(); i++) {
                if (!TextUtils.isEmpty(selectedPics.get(i).getBig_path())) {
                    Glide.with(activity).load(selectedPics.get(i).getBig_path()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // A random file name keeps pictures saved one after another from
                            // overwriting each other.
                            ImageUtils.saveBitmapNoToast(activity, resource, AppUtils.generateRandomToken() + ".jpg");
                            onPicSaved();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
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

    /**
     * When the last attempt finishes, it shows one toast and closes the dialog. A count of 1 can
     * only match when a single picture was selected, and that case uses a plain Toast instead of
     * the centered one.
     */
    private void onPicSaved(){
        savedCount++;
        if (selectedPics.size() == savedCount) {
            if( savedCount == 1) {
                Toast.makeText(activity, "已保存到相册!", Toast.LENGTH_SHORT).show();
            }else {
                ToastUtil.showCenterToast(getApplicationContext(), "已保存到相册！");
            }
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        }
    }

    @Override
    protected void initView() {
        // The first load happens here, after initData has created the lists and adapters that the
        // reply fills.
        loadDetail();
    }

    private void loadDetail() {
        // Without a device id, nothing is requested. The empty area and its refresh button appear,
        // and tapping iv_nodata_refresh retries.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            rlNodata.setVisibility(View.VISIBLE);
            rl_nodata_refresh.setVisibility(View.VISIBLE);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", popId);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setRequetboby(params);
        requestBean.setUrl("https://api.example/app/style/details/");

        showLoadingDialog();

        // The empty area stays visible with its refresh button hidden while the request runs. Only
        // showDetail hides that area again.
        rlNodata.setVisibility(View.VISIBLE);
        rl_nodata_refresh.setVisibility(View.GONE);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        // The height is read after the next layout, so it is the laid-out
                        // height of the info block. It becomes the scroll threshold: for example,
                        // 600 means the top-bar icons appear after scrolling past 600px. A height
                        // of 0 leaves the scroll listener doing nothing.
                        rlInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                rlInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                rlInfoHeight = rlInfo.getHeight();
                                scrollThreshold = rlInfoHeight;
                            }
                        });
                        // The reply is parsed twice: Gson maps the bean, and the raw JSONObject is
                        // kept for fields the dialogs read directly, such as site_name,
                        // left_bind_count and has_power_site.
                        JSONObject json = new JSONObject(result);
                        detailData = new Gson().fromJson(result, StylePictureDetailAllBean.class);

                        // Server values replace the intent's scene and request id only when they
                        // are non-empty, so an empty server field keeps what the intent passed.
                        if(detailData.getData() != null && detailData.getData().getScene_type() != null && !TextUtils.isEmpty(detailData.getData().getScene_type())) {
                            sceneType = detailData.getData().getScene_type();
                        }

                        if(detailData.getData() != null && detailData.getData().getRequest_id() != null && !TextUtils.isEmpty(detailData.getData().getRequest_id())) {
                            requestId = detailData.getData().getRequest_id();
                        }

                        // The related list is requested whenever info is present, whatever the
                        // code is, because loadGuessList picks its URL from siteName.
                        if (detailData.getInfo() != null) {
                            siteName = detailData.getInfo().getSite_name();
                            loadGuessList();
                        }
                        // Code "0" with data shows the page. 3002 is handled by user type, 5002,
                        // 5003 and 5018 open the device-binding dialogs, 3004 lists site
                        // permissions, and any other code shows the refresh button and the
                        // server's msg.
                        if ("0".equals(detailData.getCode()) && detailData.getData() != null) {
                            showDetail();
                        } else if ("3002".equals(detailData.getCode())) {
                            hideLoadingDialog();
                            // A guest goes to login and this page closes. A normal user gets the
                            // VIP dialog, where the back key also closes the page. Any other user
                            // type only has the loading dialog hidden.
                            if (detailData.getInfo().getUser_type().equals("GUEST")) {
                                AppUtils.openLoginActivity(activity);
                                finish();
                            } else if ("NORMAL".equals(detailData.getInfo().getUser_type())) {
                                JSONObject jsonInfo = json.optJSONObject("info");
                                showVipDialog("2", "您现在是普通用户，需要解锁" + jsonInfo.optString("site_name") + "VIP后才可浏览大图详情！", "VIP试用申请", true);
                            }
                        } else if ("5002".equals(detailData.getCode())) {//绑定设备提示
                            hideLoadingDialog();
                            JSONObject jsonInfo = json.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity, "8", jsonInfo.optString("left_bind_count"), jsonInfo.optString("unofficial_token"));
                        } else if ("5003".equals(detailData.getCode())) {//绑定设备数量限制提示
                            hideLoadingDialog();
                            JSONObject jsonInfo = json.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("finish", activity, jsonInfo.optString("binded_count"));
                        } else if ("5018".equals(detailData.getCode())) {//没有绑定设备权限提示
                            hideLoadingDialog();
                            AppUtils.showNoBindPermissionDialog("finish", activity);
                        } else if ("3004".equals(detailData.getCode())) {//提示网站权限
                            hideLoadingDialog();
                            JSONObject jsonInfo = json.optJSONObject("data");
                            JSONArray hasPowerSite=jsonInfo.optJSONArray("has_power_site");
                            JSONArray notHasPowerSite=jsonInfo.optJSONArray("not_has_power_site");
                            StringBuilder hasPower=new StringBuilder();
                            // The site names are joined with "/" and the trailing slash is
                            // dropped. For example, ["A","B"] gives "A/B/" and then "A/B". An
                            // empty array leaves "", which the length check skips.
                            for (int i=0;i<hasPowerSite.length();i++){
                                hasPower.append(hasPowerSite.getString(i)+"/");
                            }
                            if (hasPower.length()>1){
                                hasPower.deleteCharAt(hasPower.length()-1);
                            }
                            StringBuilder notHasPower=new StringBuilder();
                            for (int i=0;i<notHasPowerSite.length();i++){
                                notHasPower.append(notHasPowerSite.getString(i)+"/");
                            }
                            if (notHasPower.length()>1){
                                notHasPower.deleteCharAt(notHasPower.length()-1);
                            }
                            String msg="您当前仅解锁了("+hasPower.toString()+")相关的VIP内容权限，立即申请体验("+notHasPower.toString()+")VIP吧！";
                            showVipDialog("2", msg, "VIP试用申请", false);
                        } else {
                            hideLoadingDialog();
                            //操作失败
                            rl_nodata_refresh.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }

                    } else {
                        hideLoadingDialog();
                        // A failed request shows the refresh button. The empty area is already
                        // visible from before the request.
                        rl_nodata_refresh.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception, such as malformed JSON or a missing field used by a dialog,
                    // ends in the same refresh state as a failed request.
                    e.printStackTrace();
                    hideLoadingDialog();
                    rl_nodata_refresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showDetail() {
        // rec_click is reported only when a scene is known. The view event is always sent after
        // it.
        if(!TextUtils.isEmpty(sceneType)) {
            reportAction("rec_click");
        }
        reportAction("view");
        rlNodata.setVisibility(View.GONE);
        rlInfo.setVisibility(View.VISIBLE);
        tvTitle.setText(detailData.getData().getTitle());
        if (!TextUtils.isEmpty(detailData.getData().getUpdate_time())) {
            tvUpdate.setText("更新时间:" + detailData.getData().getUpdate_time());
        } else {
            tvUpdate.setText("");
        }
        if (!TextUtils.isEmpty(detailData.getData().getBrand())) {
            tvBrand.setText("所属品牌:" + detailData.getData().getBrand());
        } else {
            tvBrand.setText("");
            // With no brand, the brand entry is hidden, so the brand-search tap can only happen
            // when a brand exists.
            mRvToBrand.setVisibility(View.GONE);
        }
        // Each of the three collect icons has its own uncollected image but shares the collected
        // one. toggleCollect repeats this same mapping.
        if ("1".equals(detailData.getData().getIs_collect())) {
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect2.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect3.setImageResource(R.mipmap.icon_mine_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_magazine_uncollect);
            ivCollect2.setImageResource(R.mipmap.icon_collect_black_cu);
            ivCollect3.setImageResource(R.mipmap.icon_collect_white_xi);
        }
        // Pictures are replaced only when the reply has some. The pager is notified so getCount
        // picks up the new size.
        if (detailData.getData().getDetail_imgs() != null && detailData.getData().getDetail_imgs().size() > 0) {
            picList.clear();
            picList.addAll(detailData.getData().getDetail_imgs());
            bigPicAdapter.setItems(picList);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Action "1" opens registration and "2" opens the VIP trial page. Both close this page, and so
     * does the negative button. flag1 adds a back-key handler that also finishes the page.
     */
    private void showVipDialog(final String action, String contentStr, String btnStr, final boolean flag1) {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity).setTitle("温馨提示").setMessage(contentStr)
                .setPositiveButton(btnStr,
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if ("1".equals(action)) {//弹出注册
                                    startActivity(new Intent(activity, RegisterActivity.class));
                                    finish();
                                } else if ("2".equals(action)) {//跳转VIP试用申请界面
                                    startActivity(new Intent(activity, VIPTryActivity.class));
                                    finish();
                                }
                            }
                        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        AppUtils.applyDialogWidth(activity, dialog);
        // The dialog cannot be cancelled by an outside touch. Its buttons, and with flag1 the back
        // key, are the ways to act on it.
        dialog.setCanceledOnTouchOutside(false);
        if (flag1) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getRepeatCount() == 0) {
                        finish();
                    }
                    // Returning false leaves the dialog's own back handling in place after finish
                    // is called.
                    return false;
                }
            });
        }
        dialog.show();
    }

    private void loadGuessList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", popId);
        HttpRequestBean requestBean = new HttpRequestBean();
        // siteName from the detail reply chooses between the two related-data endpoints. Both are
        // sent the same pop_id.
        if ("服装".equals(siteName)) {
            requestBean.setUrl("https://api.example/app/style/getLikeRelateData/");
        } else {
            requestBean.setUrl("https://api.example/app/home/get_like_relate_data/");
        }
        requestBean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        ReportDetailLikeAllBean allBean = new Gson().fromJson(result, ReportDetailLikeAllBean.class);
                        // The list is replaced only on code "0" with data. The heading is shown
                        // once items arrive and is not hidden again by a later empty reply.
                        if ("0".equals(allBean.getCode()) && allBean.getData() != null) {
                            likeList.clear();
                            likeList.addAll(allBean.getData());
                            guessAdapter.setItems(likeList);
                            if (likeList.size() != 0) {
                                tvLikeTop.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_top_back, R.id.iv_top_back2, R.id.iv_collect, R.id.iv_collect2, R.id.iv_collect3, R.id.iv_download,
            R.id.iv_download2, R.id.iv_download3, R.id.iv_guess_change, R.id.iv_nodata_refresh, R.id.iv_close_big})
    public void onViewClicked(View view) {
        // Collecting and downloading need a login before anything else. The download paths then
        // also check the user type and the download permission reported in detailData.
        switch (view.getId()) {
            case R.id.iv_close_big:
                rlBigPic.setVisibility(View.GONE);
                break;
            case R.id.iv_top_back:
            case R.id.iv_top_back2:
                finish();
                break;
            case R.id.iv_collect:
            case R.id.iv_collect2:
            case R.id.iv_collect3:
                if(AppUtils.isLoggedIn()){
                    toggleCollect();
                }else{
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.iv_download:
            case R.id.iv_download2:
                if(AppUtils.isLoggedIn()){
                    if (picList != null && picList.size() > 0) {
                        // This path applies only when there is at least one picture. GUEST goes to
                        // login, NORMAL gets the VIP dialog without finishing on back, TRIAL and
                        // VIP users without download permission get an info dialog, and VIP users
                        // with permission save.
                        if ("GUEST".equals(detailData.getInfo().getUser_type())) {//未登录的游客
                            AppUtils.openLoginActivity(activity);
                        } else if ("NORMAL".equals(detailData.getInfo().getUser_type())) {//登录的普通用户
                            showVipDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请", false);
                        } else if ("TRIAL".equals(detailData.getInfo().getUser_type())) {//试用用户
                            AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！", "我知道啦", true);
                        } else if ("VIP".equals(detailData.getInfo().getUser_type()) && !"1".equals(detailData.getInfo().getHas_down_power())) {//VIP用户,但没有权限
                            AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁" + detailData.getInfo().getSite_name() + "的VIP权限哦", "我知道啦", true);
                        } else if ("VIP".equals(detailData.getInfo().getUser_type()) && "1".equals(detailData.getInfo().getHas_down_power())) {//VIP用户，有权限
                            // A single picture is saved directly without the dialog. Two or more
                            // open the selection dialog.
                            if (1 == picList.size()) {
                                selectedPics.clear();
                                selectedPics.addAll(picList);
                                saveSelectedPics();
                            } else {
                                showDownloadDialog();
                            }
                        }
                    }
                }else{
                    AppUtils.openLoginActivity(activity);
                }
                break;

            //仅下载当前单张
            case R.id.iv_download3:
                // Saves only the picture at currentIndex, the page last shown in the full-screen
                // viewer, after the same user-type checks.
                if(AppUtils.isLoggedIn()){
                    if ("GUEST".equals(detailData.getInfo().getUser_type())) {//未登录的游客
                        AppUtils.openLoginActivity(activity);
                    } else if ("NORMAL".equals(detailData.getInfo().getUser_type())) {//登录的普通用户
                        showVipDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请", false);
                    } else if ("TRIAL".equals(detailData.getInfo().getUser_type())) {//试用用户
                        AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！", "我知道啦", true);
                    } else if ("VIP".equals(detailData.getInfo().getUser_type()) && !"1".equals(detailData.getInfo().getHas_down_power())) {//VIP用户,但没有权限
                        AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁" + detailData.getInfo().getSite_name() + "的VIP权限哦", "我知道啦", true);
                    } else if ("VIP".equals(detailData.getInfo().getUser_type()) && "1".equals(detailData.getInfo().getHas_down_power())) {//VIP用户，有权限
                        selectedPics.clear();
                        selectedPics.add(picList.get(currentIndex));
                        saveSelectedPics();
                    }
                }else{
                    AppUtils.openLoginActivity(activity);
                }

                break;
            case R.id.iv_guess_change:
                // Asks again for related items with the same pop_id and replaces the list with the
                // new reply.
                loadGuessList();
                break;
            //无数据时刷新按钮
            case R.id.iv_nodata_refresh:
                loadDetail();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the opposite of the current collect state: collect_type 8 with the column when
     * subColumnId is set, and type 7 otherwise. The collect event is reported only when adding.
     */
    private void toggleCollect() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pop_id", popId);
        if(subColumnId != null && !subColumnId.isEmpty()) {
            params.put("collect_type", "8");
            params.put("column", subColumnId);
        } else {
            params.put("collect_type", "7");
        }
        if ("1".equals(detailData.getData().getIs_collect())) {
            params.put("status", "0");//已收藏状态，取消收藏
        } else {
            params.put("status", "1");//未收藏状态，收藏
            reportAction("collect");
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.example/app/collect/collectOrCancel/");
        requestBean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        JSONObject json = new JSONObject(result);
                        if ("0".equals(json.optString("code"))) {
                            //操作成功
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
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //弹出下载图片的dialog
    private void showDownloadDialog() {
        // All check flags are cleared so each opening starts with nothing selected. The notify
        // rebinds the rows, and that resets selectedPics, the count and the label through
        // refreshSelectAll.
        for (int i = 0; i < picList.size(); i++) {
            picList.get(i).setCheck(false);
        }
        downloadAdapter.notifyDataSetChanged();
        downloadDialog.show();
    }

    //刷新全选按钮
    private void refreshSelectAll() {
        // Rebuilds selectedPics from the flags. For example, with 4 pictures and 4 checked, the
        // label becomes "取消". With 3 checked it becomes "全选" and the count reads "已选中3项". An empty
        // picList changes nothing.
        if (picList.size() > 0) {
            selectedPics.clear();
            for (int i = 0; i < picList.size(); i++) {
                if (picList.get(i).isCheck()) {
                    selectedPics.add(picList.get(i));
                }
            }
            if (selectedPics.size() == picList.size()) {
                tvSelectAll.setText("取消");
            } else {
                tvSelectAll.setText("全选");
            }
            tvChoiceCount.setText("已选中" + selectedPics.size() + "项");
        }
    }

    //大图适配器
    private class BigPicAdapter extends BaseLoadMoreAdapter<StylePictureDetailPicBean> {
        /**
         * Each picture is shown at the screen width minus 40dp, with a height that keeps its
         * aspect. For example, width 960 with an 800x1200 bitmap gives 960*1200/800 = 1440.
         * Multiplying before dividing keeps the integer result exact.
         */
        public BigPicAdapter(int layoutResId, List<StylePictureDetailPicBean> dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, StylePictureDetailPicBean item) {
            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_big);
            if (!TextUtils.isEmpty(item.getBig_path())) {
                Glide.with(context).load(item.getBig_path()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            int imgWidth = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            params.width = imgWidth;
                            params.height = imgWidth * height / width;
                            imageView.setLayoutParams(params);
                            imageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        e.printStackTrace();
                    }
                });
            } else {
                //填充本地默认资源
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    //相关适配器
    private class GuessAdapter extends BaseLoadMoreAdapter<ReportDetailLikeBean> {
        /**
         * Site "1" uses 3:4 cells a third of the screen wide minus 15dp. For example, 1080/3 =
         * 360, minus 45 is 315, and 315*4/3 = 420. Other sites use square cells half the screen
         * wide minus 15dp.
         */
        public GuessAdapter(int layoutResId, List<ReportDetailLikeBean> dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, ReportDetailLikeBean item) {
            RelativeLayout rlInfo = (RelativeLayout) holder.getView(R.id.rv);
            RoundedImageView ivPic = (RoundedImageView) holder.getView(R.id.iv);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvDescription = (TextView) holder.getView(R.id.tv_titlejiaju);
            if ("5".equals(site)) {
                tvTitle.setLines(1);
                tvTitle.setMaxLines(1);
            }
            tvTitle.setText(item.getTitle());
            tvDescription.setText(item.getTitle());
            if (site.equals("1")) {
                int width = AppUtils.getScreenWidth((Activity) context) / 3 - AppUtils.dpToPx(context, 15);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                params.width = width;
                params.height = width * 4 / 3;
                ivPic.setLayoutParams(params);
            } else {
                int width = AppUtils.getScreenWidth((Activity) context) / 2 - AppUtils.dpToPx(context, 15);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
                params.width = width;
                params.height = width;
                ivPic.setLayoutParams(params);
            }
            // The stored siteIdLocal preference, not the site field, picks which text view shows
            // and the fixed heights. Sites 2 to 5 show the description. Site 5 sets the container
            // to 197dp, and sites 2 to 4 set the image to 224dp and the container to 254dp.
            String siteId = MyApplication.preferenceHelper.getString("siteIdLocal");
            if ("2".equals(siteId) || "3".equals(siteId) || "4".equals(siteId) || "5".equals(siteId)) {
                tvDescription.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.GONE);

                if("5".equals(siteId)){
                    ViewGroup.LayoutParams layoutParams = rlInfo.getLayoutParams();
                    layoutParams.height = AppUtils.dpToPx(context,197);
                }else{
                    ivPic.getLayoutParams().height = AppUtils.dpToPx(context,224);

                    ViewGroup.LayoutParams layoutParams = rlInfo.getLayoutParams();
                    layoutParams.height = AppUtils.dpToPx(context,254);
                }
            } else {
                tvDescription.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(item.getCover()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(ivPic);
            } else {
                //填充本地默认资源
                ivPic.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    //下载图片的dialog适配器
    private class DownloadPicAdapter extends BaseLoadMoreAdapter<StylePictureDetailPicBean> {
        /**
         * Cells are half of 76% of the screen width minus 30dp. For example, a 1080 screen gives
         * 820, halved to 410, minus 90 at 3x density is 320. The height is 320 for site 5 and 416
         * otherwise.
         */
        public DownloadPicAdapter(int layoutResId, List<StylePictureDetailPicBean> dataList) {
            super(layoutResId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, final StylePictureDetailPicBean item) {
            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv);
            ImageView ivChoice = (ImageView) holder.getView(R.id.iv_choice);
            RelativeLayout rlRight = (RelativeLayout) holder.getView(R.id.rl);
            double width = AppUtils.getScreenWidth(StylePictureDetailActivity.this) * 0.76;
            int picWidth = ((int) width) / 2 - AppUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = picWidth;
            if("5".equals(site)){
                params.height = picWidth;
            }else {
                params.height = (int) (picWidth * 1.3);
            }
            imageView.setLayoutParams(params);
            if (!TextUtils.isEmpty(item.getSmall_path())) {
                Glide.with(context).load(item.getSmall_path()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
            } else {
                //填充本地默认资源
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
            if (item.isCheck()) {
                ivChoice.setImageResource(R.mipmap.icon_style_choice);
            } else {
                ivChoice.setImageResource(R.mipmap.icon_style_unchoice);
            }
            rlRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag changes on the shared bean, so the save path sees it. The full
                    // notify rebinds every row, which refreshes the selection through
                    // refreshSelectAll.
                    item.setCheck(!item.isCheck());
                    downloadAdapter.notifyDataSetChanged();
                }
            });
            // Runs on every bind, so selectedPics, the count and the select-all label always
            // follow the flags after any notify.
            refreshSelectAll();
        }
    }

    //大图轮播适配器
    private class PicPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Each position gets a new PictureFragment for that entry of picList. The page count
         * follows picList, so the adapter must be notified after the list changes, as showDetail
         * does.
         */
        public PicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new PictureFragment(true,picList.get(position));
        }

        @Override
        public int getCount() {
            return picList.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initData, so no broadcast reaches this page after it
        // is destroyed.
        unregisterReceiver(receiver);
    }
}
