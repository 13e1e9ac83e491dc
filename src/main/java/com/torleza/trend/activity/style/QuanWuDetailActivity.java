/*
 * Shows one item picked by the pop_id extra: it loads the item from the server, lays its pictures
 * out in a two-column grid, and opens a full-screen pager with a horizontal thumbnail strip when a
 * picture is tapped. The grid, pager, strip and download dialog all read the one childList, and
 * each entry's check flag does two jobs: the strip uses it to mark the current page, and the
 * download dialog uses it to mark selected pictures. After a successful load,
 * restoreReadingProgress may offer to resume from a page stored in SharedPreferences, and
 * updateCurrentPage rewrites that stored progress on every page change. Saving goes through
 * saveSelectedPics, which loads each selected big image and counts finished saves in onPicSaved.
 */
package com.torleza.trend.activity.style;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torleza.trend.bean.QuanWuDetailBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.HackyViewPager;
import com.torleza.trend.custom.MLImageView;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The layout holds three views on top of each other: a scrollable detail page, a full-screen
 * picture view (rlBigPic plus the rlSmallCatalog strip), and an empty or refresh view. Button
 * handlers and broadcast actions switch between them by changing visibility.
 */
public class QuanWuDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.rcy_pic)
    RecyclerView mRcyPic;
    /**
     * One list is shared by reference with all four adapters. It must be changed in place (clear
     * and addAll), never replaced, or the adapters would keep showing the old list.
     */
    private List<QuanWuDetailBean.DataBean.ChildListBean> childList;
    /**
     * Pictures to save. updateChoiceState rebuilds it from the check flags, and the download
     * buttons fill it directly for single-picture saves.
     */
    private List<QuanWuDetailBean.DataBean.ChildListBean> selectedList;
    PicAdapter picAdapter;
    @BindView(R.id.viewPager)
    HackyViewPager viewPager;
    private PicturePagerAdapter pagerAdapter;
    @BindView(R.id.iv_close_big)
    ImageView ivCloseBig;
    @BindView(R.id.iv_download3)
    ImageView ivDownload3;
    @BindView(R.id.iv_collect3)
    ImageView ivCollect3;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    @BindView(R.id.rcy_small)
    RecyclerView rcySmall;
    @BindView(R.id.rl_big_pic)
    RelativeLayout rlBigPic;
    @BindView(R.id.rl_small_catalog)
    RelativeLayout rlSmallCatalog;
    private SmallCatalogAdapter smallCatalogAdapter;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.iv_show_small_catalog)
    ImageView ivShowSmallCatalog;
    @BindView(R.id.rl_show_small_catalog)
    RelativeLayout rlShowSmallCatalog;
    @BindView(R.id.rl_small_catalog_close)
    RelativeLayout rlSmallCatalogClose;
    /**
     * Built once in initData and reused each time the multi-picture download is opened.
     */
    private CustomDialog downloadDialog;
    private View dialogView;
    private ImageView ivClose;
    private TextView tvSelectAll;
    private TextView tvChoiceCount;
    private Button confirmButton;
    private DownloadAdapter downloadAdapter;
    /**
     * Last parsed detail response. The download and collect handlers read user type, permissions
     * and collect state from it, so they rely on a load having finished.
     */
    private QuanWuDetailBean detailBean;
    //空布局
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    @BindView(R.id.rl_nodata_refresh)
    RelativeLayout rl_nodata_refresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Receives broadcasts with a "content" extra that close the big view, hide the strip or reload
     * after a device bind. It is registered at the end of initData and unregistered in onDestroy.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    private String emptyText = "";
    private String sceneType = "";
    private String requestId = "";
    String popId = "";
    /**
     * Height of the info block in pixels. It stays 0 until showDetail measures it, and while it is
     * 0 the scroll listener leaves the top title alone.
     */
    private int infoHeight = 0;
    /**
     * Index of the picture shown in the pager. It also picks which entry gets the check flag in
     * updateCurrentPage and which picture the pager download button saves.
     */
    private int currentIndex = 0;
    /**
     * Preference file "quanwu_history" stores reading progress for all items under the single key
     * "quanwu".
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    /**
     * Number of finished saves in the current batch, compared against selectedList.size() in
     * onPicSaved.
     */
    private int savedCount = 0;
    /**
     * In-memory copy of the stored progress, one "popId###index" string per entry.
     */
    private ArrayList<String> historyList = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_quanwu_detail;
    }
    @Override
    protected void initData() {
        // The editor is kept for the whole activity so updateCurrentPage can write on each page
        // change.
        prefs = getSharedPreferences("quanwu_history",  Activity.MODE_PRIVATE);
        editor = prefs.edit();
        // Without extras, popId stays "" and that is the id sent to the server and used as the
        // history key.
        if (getIntent().getExtras() != null) {
            popId = getIntent().getExtras().getString("pop_id");
            sceneType = getIntent().getExtras().getString("scene_type");
            requestId = getIntent().getExtras().getString("request_id","");
        }
        childList = new ArrayList<>();
        selectedList = new ArrayList<>();
        // Vertical scrolling is turned off for this grid, so it never scrolls on its own and only
        // lays out its rows.
        GridLayoutManager layoutManager = new GridLayoutManager(activity,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRcyPic.setLayoutManager(layoutManager);
        // Grid, pager, download list and strip are all created over the same childList, so they
        // are empty until showDetail fills it.
        picAdapter = new PicAdapter(R.layout.item_style_list_layout_4,childList);
        mRcyPic.setAdapter(picAdapter);

        pagerAdapter = new PicturePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    // Closing is only done when the big view is open; otherwise the broadcast has
                    // no effect.
                    if ("close_big_pic".equals(action)) {
                        if (rlBigPic.getVisibility() == View.VISIBLE) {
                            rlBigPic.setVisibility(View.GONE);
                            rlSmallCatalog.setVisibility(View.GONE);
                        }
                    } else if ("bind_success".equals(action)) {
                        // After a device bind succeeds, the same detail request is sent again.
                        loadDetail();
                    } else if ("close_small_catalog".equals(action)) {
                        rlSmallCatalog.setVisibility(View.GONE);
                        rlShowSmallCatalog.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The dialog content is inflated without a parent and added with match-parent width, then
        // AppUtils.applyDialogWidth adjusts the window width.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        downloadDialog = new CustomDialog(activity, R.style.Dialog);
        downloadDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialogView = inflater.inflate(R.layout.layout_dialog_download_pic_2, null);
        downloadDialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ivClose = dialogView.findViewById(R.id.iv_close);
        tvSelectAll = dialogView.findViewById(R.id.tv_all);
        tvChoiceCount = dialogView.findViewById(R.id.tv_choice_count);
        confirmButton = dialogView.findViewById(R.id.btn_confirm);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rcy_download);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The dialog's grid binds the same entries as the page grid. Its check marks are those
        // entries' check flags, which updateCurrentPage also rewrites.
        downloadAdapter = new DownloadAdapter(R.layout.item_style_detail_download_layout, childList);
        recyclerView.setAdapter(downloadAdapter);
        AppUtils.applyDialogWidth(activity, downloadDialog);

        // A one-row grid laid out horizontally gives a single scrolling line of thumbnails.
        GridLayoutManager layoutManager2 = new GridLayoutManager(activity,1);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rcySmall.setLayoutManager(layoutManager2);
        smallCatalogAdapter = new SmallCatalogAdapter(R.layout.item_small_catalog_layout,childList);
        rcySmall.setAdapter(smallCatalogAdapter);
        BroadcastHelper.registerReceiver(activity, receiverUtils);
    }

    @SuppressLint("NewApi")
    @Override
    protected void initListener() {

        // The scroll listener shows the top-bar title only after the page has scrolled past the
        // info block. For example, with infoHeight 300, scrollY 301 shows it and scrollY 300 hides
        // it.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (infoHeight > 0) {
                    if (scrollY > infoHeight) {
                        tvTitleTop.setVisibility(View.VISIBLE);
                    } else {
                        tvTitleTop.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own label holds its state. "全选" checks every entry and "取消" clears
                // every entry. The label is then set again by updateChoiceState as rows rebind
                // after notifyDataSetChanged.
                if ("全选".equals(tvSelectAll.getText().toString())) {
                    if (childList.size() > 0) {
                        for (int i=0;i<childList.size();i++){
                            childList.get(i).setCheck(true);
                        }
                        downloadAdapter.notifyDataSetChanged();
                    }
                } else if ("取消".equals(tvSelectAll.getText().toString())) {
                    if (childList.size() > 0) {
                        for (int i=0;i<childList.size();i++){
                            childList.get(i).setCheck(false);
                        }
                        downloadAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
            }
        });
        // Saves whatever selectedList holds. updateChoiceState keeps it in step with the check
        // marks as the dialog rows bind.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelectedPics();
            }
        });
        // Opens the big view at the tapped picture and sets the counter here directly, without
        // waiting for a page-change callback. For example, tapping position 2 of 5 shows "3/5".
        picAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                rlBigPic.setVisibility(View.VISIBLE);
                rlSmallCatalog.setVisibility(View.VISIBLE);
                currentIndex=position;
                viewPager.setCurrentItem(currentIndex,false);
                tvBannerCount.setText((currentIndex + 1) + "/" + childList.size());
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each page change updates the counter, moves the strip highlight and stores the new
            // reading position.
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                tvBannerCount.setText((currentIndex + 1) + "/" + childList.size());
                updateCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        // The first detail request is sent as soon as the view is set up.
        loadDetail();
    }

    @OnClick({R.id.iv_top_back, R.id.iv_close_big, R.id.iv_download3, R.id.iv_collect3,
            R.id.iv_download, R.id.iv_collect, R.id.rl_small_catalog_close, R.id.iv_top_back2, R.id.iv_show_small_catalog, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both back buttons close the activity without going through the big-view check in
            // onKeyDown.
            case R.id.iv_top_back:
            case R.id.iv_top_back2:
                finish();
                break;
            // Closing the big view also hides the button that reopens the strip.
            case R.id.iv_close_big:
                rlBigPic.setVisibility(View.GONE);
                rlSmallCatalog.setVisibility(View.GONE);
                rlShowSmallCatalog.setVisibility(View.GONE);
                break;
            // The grid's download button is gated by login, then by user_type from the last
            // response. GUEST goes to login. NORMAL gets a VIP-trial prompt that finishes the
            // activity. TRIAL gets an info dialog. VIP without download power gets a dialog naming
            // the site. Only VIP with has_down_power "1" can save.
            case R.id.iv_download:
                if (AppUtils.isLoggedIn()) {
                    if (childList != null && childList.size() > 0) {
                        if ("GUEST".equals(detailBean.getInfo().getUser_type())) {
                            AppUtils.openLoginActivity(activity);
                        } else if ("NORMAL".equals(detailBean.getInfo().getUser_type())) {
                            showHintDialog("2","您需要升级为VIP后才可保存图片！","VIP试用申请",false);
                        } else if ("TRIAL".equals(detailBean.getInfo().getUser_type())) {
                            AppUtils.showSimpleDialog(activity,"温馨提示","您需要升级为VIP后才可保存图片！","我知道啦",true);
                        } else if ("VIP".equals(detailBean.getInfo().getUser_type()) && !"1".equals(""+detailBean.getInfo().getHas_down_power())){
                            AppUtils.showSimpleDialog(activity,"温馨提示","保存当前图片需要解锁"+detailBean.getInfo().getSite_name()+"的VIP权限哦","我知道啦",true);
                        } else if ("VIP".equals(detailBean.getInfo().getUser_type()) && "1".equals(""+detailBean.getInfo().getHas_down_power())) {
                            // With exactly one picture there is nothing to choose from, so it is
                            // saved at once. With more pictures the selection dialog opens.
                            if (1 == childList.size()) {
                                selectedList.clear();
                                selectedList.addAll(childList);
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
            // The pager's download button uses the same permission checks but always saves only
            // the picture at currentIndex, with no selection dialog.
            case R.id.iv_download3:
                if (AppUtils.isLoggedIn()) {
                    if ("GUEST".equals(detailBean.getInfo().getUser_type())) {
                        AppUtils.openLoginActivity(activity);
                    } else if ("NORMAL".equals(detailBean.getInfo().getUser_type())) {
                        showHintDialog("2","您需要升级为VIP后才可保存图片！","VIP试用申请",false);
                    } else if ("TRIAL".equals(detailBean.getInfo().getUser_type())) {
                        AppUtils.showSimpleDialog(activity,"温馨提示","您需要升级为VIP后才可保存图片！","我知道啦",true);
                    }  else if ("VIP".equals(detailBean.getInfo().getUser_type()) && !"1".equals(""+detailBean.getInfo().getHas_down_power())){
                        AppUtils.showSimpleDialog(activity,"温馨提示","保存当前图片需要解锁"+detailBean.getInfo().getSite_name()+"的VIP权限哦","我知道啦",true);
                    } else if ("VIP".equals(detailBean.getInfo().getUser_type()) && "1".equals(""+detailBean.getInfo().getHas_down_power())) {
                        selectedList.clear();
                        selectedList.add(childList.get(currentIndex));
                        saveSelectedPics();
                    }
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.iv_collect:
            case R.id.iv_collect3:
                if (AppUtils.isLoggedIn()) {
                    toggleCollect();
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            // Closing the strip swaps it for a small button that can show it again;
            // iv_show_small_catalog reverses the swap.
            case R.id.rl_small_catalog_close:
                rlSmallCatalog.setVisibility(View.GONE);
                rlShowSmallCatalog.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_show_small_catalog:
                rlShowSmallCatalog.setVisibility(View.GONE);
                rlSmallCatalog.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_nodata_refresh:
                loadDetail();
                break;

        }
    }

    private void loadDetail() {
        // A device id is needed before the request can be built. Without one, the empty view and
        // its refresh button are shown and nothing is sent.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            rlNodata.setVisibility(View.VISIBLE);
            rl_nodata_refresh.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first page is requested, and all pictures come from that single response.
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("pop_id", popId);
        map.put("column", "10038");
        map.put("page", "1");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequetboby(map);
        httpRequestBean.setUrl("https://api.trend.example/app/style/homeinteriordetails/");
        showLoadingDialog();
        // While loading, the empty view stays visible with its refresh button hidden. showDetail
        // hides the view on success, and each failure branch shows the refresh button again.
        rlNodata.setVisibility(View.VISIBLE);
        rl_nodata_refresh.setVisibility(View.GONE);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback (){
            @Override
            public void isSuccess(String returnValue, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if(isSuccess) {
                        // The reply is parsed twice: into a JSONObject, for fields the bean does
                        // not expose such as info.site_name and data.left_bind_count, and into the
                        // Gson bean for everything else.
                        JSONObject object = new JSONObject(returnValue);
                        detailBean = new Gson().fromJson(returnValue,QuanWuDetailBean.class);
                        // Codes are compared as strings after concatenation with "", so a numeric
                        // or a string code in the JSON both match.
                        if ("0".equals(""+detailBean.getCode()) && detailBean.getData() != null) {
                            // Order matters here. showDetail fills childList, the strip is
                            // refreshed, restoreReadingProgress reads stored progress and may show
                            // the resume dialog, and only then does updateCurrentPage run. That
                            // last call rewrites the stored history, so reading must come first.
                            showDetail();
                            smallCatalogAdapter.notifyDataSetChanged();
                            restoreReadingProgress();
                            updateCurrentPage();
                        } else if ("3002".equals("" + detailBean.getCode())) {
                            hideLoadingDialog();
                            if (detailBean.getInfo().getUser_type().equals("GUEST")) {
                                AppUtils.openLoginActivity(activity);
                                finish();
                            } else if ("NORMAL".equals(detailBean.getInfo().getUser_type())) {
                                JSONObject moduleObject = object.optJSONObject("info");
                                String siteName = moduleObject.optString("site_name");
                                //"您现在是普通用户，需要解锁+网站名称+VIP后才可浏览大图详情！"
                                showHintDialog("2", "您现在是普通用户，需要解锁" + siteName + "VIP后才可浏览大图详情！", "VIP试用申请",true);
                            }
                        } else if ("5002".equals(""+detailBean.getCode())) {
                            hideLoadingDialog();
                            // On code 5002, the bind-device dialog is shown with the remaining
                            // bind count and a token taken from the raw data object.
                            JSONObject moduleObject = object.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity, "8", moduleObject.optString("left_bind_count"), moduleObject.optString("unofficial_token"));
                        } else if ("5003".equals(""+detailBean.getCode())) {
                            hideLoadingDialog();
                            JSONObject moduleObject = object.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("finish",activity, moduleObject.optString("binded_count"));
                        } else if ("5018".equals(""+detailBean.getCode())) {
                            hideLoadingDialog();
                            AppUtils.showNoBindPermissionDialog("finish",activity);
                        } else if ("3004".equals(""+detailBean.getCode())) {
                            hideLoadingDialog();
                            JSONObject jsonObject = object.optJSONObject("data");
                            JSONArray jsonArray1 = jsonObject.optJSONArray("has_power_site");
                            JSONArray jsonArray2 = jsonObject.optJSONArray("not_has_power_site");
                            StringBuilder sb1 = new StringBuilder();
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                sb1.append(jsonArray1.getString(i) + "/");
                            }
                            if (sb1.length() > 1) {
                                sb1.deleteCharAt(sb1.length() - 1);
                            }
                            StringBuilder sb2 = new StringBuilder();
                            for (int i = 0; i < jsonArray2.length(); i++) {
                                sb2.append(jsonArray2.getString(i) + "/");
                            }
                            if (sb2.length() > 1) {
                                sb2.deleteCharAt(sb2.length() - 1);
                            }
                            String msg = "您当前仅解锁了(" + sb1.toString() + ")相关的VIP内容权限，立即申请体验("+ sb2.toString() + ")VIP吧！";
                            showHintDialog("2", msg, "VIP试用申请",false);
                        } else {
                            hideLoadingDialog();
                            rl_nodata_refresh.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(activity, object.optString("msg"));
                        }
                    } else {
                        hideLoadingDialog();
                        rl_nodata_refresh.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                    rl_nodata_refresh.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showDetail() {
        rlNodata.setVisibility(View.GONE);
        tvTitle.setText(detailBean.getData().getTitle());
        // An empty intro hides the memo view. A non-empty one sets the text but does not make the
        // view visible again.
        if (TextUtils.isEmpty(detailBean.getData().getsIntro())) {
            tvMemo.setVisibility(View.GONE);
        } else {
            tvMemo.setText(detailBean.getData().getsIntro());
        }
        // The height is read in a posted runnable so it is measured after the new title and intro
        // have been laid out. Reading it right away could return the old size.
        llInfo.post(new Runnable() {
            @Override
            public void run() {
                infoHeight=llInfo.getHeight();
            }
        });
        // The collect icons differ between the page bar and the big view's white bar, so each has
        // its own "not collected" image.
        if ("1".equals(""+detailBean.getData().getIs_collect())) {
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
            ivCollect3.setImageResource(R.mipmap.icon_mine_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_magazine_uncollect);
            ivCollect3.setImageResource(R.mipmap.icon_collect_white_xi);
        }
        // The picture list is replaced only when the response has pictures. An empty or missing
        // child_list leaves the earlier pictures in place.
        if (detailBean.getData().getChild_list() != null && detailBean.getData().getChild_list().size() > 0) {
            childList.clear();
            childList.addAll(detailBean.getData().getChild_list());
            picAdapter.setItems(childList);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the entry at currentIndex keeps the check flag, which the strip draws as a colored
     * border, and the strip scrolls to keep it in view.
     */
    private void updateCurrentPage () {
        if (childList != null && childList.size() > 0) {
            for (int i=0;i<childList.size();i++) {
                if (i == currentIndex) {
                    childList.get(i).setCheck(true);
                } else {
                    childList.get(i).setCheck(false);
                }
            }
            smallCatalogAdapter.notifyDataSetChanged();
            rcySmall.scrollToPosition(currentIndex);
        }
        // Entries for the current popId are dropped, then "popId###index" is added only when index
        // > 0. Being on the first page is therefore stored as having no entry. For example, popId
        // "p7" at index 4 adds "p7###4".
        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size();i++) {
                String[] detail = historyList.get(i).split("###");
                if (historyList.get(i).contains("###")) {
                    if (detail.length > 1 && popId.equals(detail[0])) {
                        historyList.remove(i);
                    }
                }
            }
            if (currentIndex > 0) {
                historyList.add(popId + "###" + currentIndex);
            }
        } else if (historyList != null) {
            if (currentIndex > 0) {
                historyList.add(popId + "###" + currentIndex);
            }
        }
        // Entries are joined with commas, e.g. "p3###2,p7###4", and written with commit, which
        // writes synchronously. An empty history stores "".
        String result = "";
        if (historyList != null && historyList.size() > 0) {
            for (int i = 0; i < historyList.size();i++) {
                if (i == 0) {
                    result = historyList.get(i);
                } else {
                    result += "," + historyList.get(i);
                }
            }
            editor.putString("quanwu",result).commit();
        } else {
            editor.putString("quanwu","").commit();
        }
    }

    /**
     * Nothing is sent until a detail has loaded. The status sent is the opposite of the current
     * is_collect value: "0" when collected, "1" when not.
     */
    private void toggleCollect() {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("pop_id",popId);
        map.put("collect_type","8");
        map.put("column","10038");
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        if ("1".equals(""+detailBean.getData().getIs_collect())) {
            map.put("status","0");
        } else {
            map.put("status","1");
        }
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.trend.example/app/collect/collectOrCancel/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback (){
            @Override
            public void isSuccess(String returnValue, boolean isSuccess) {

                try {
                    if(isSuccess) {
                        JSONObject jsonObject = new JSONObject(returnValue);
                        // The local flag and both icon pairs are flipped only after the server
                        // returns code 0. A failed request changes nothing and shows nothing.
                        if ("0".equals(jsonObject.optString("code"))) {
                            if ("1".equals(""+detailBean.getData().getIs_collect())) {
                                ToastUtil.showToast(activity,"已取消收藏");
                                detailBean.getData().setIs_collect(0);
                                ivCollect.setImageResource(R.mipmap.icon_magazine_uncollect);
                                ivCollect3.setImageResource(R.mipmap.icon_collect_white_xi);
                            } else {
                                ToastUtil.showToast(activity,"收藏成功");
                                detailBean.getData().setIs_collect(1);
                                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                ivCollect3.setImageResource(R.mipmap.icon_mine_collected);
                            }
                        } else {
                            ToastUtil.showToast(activity,jsonObject.optString("msg"));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Grid inside the download dialog. Cells are square and sized from 76% of the screen width. On
     * a 1080px screen that is 820px, halved to 410, minus 30dp (90px at density 3), giving 320px.
     */
    private class DownloadAdapter extends BaseLoadMoreAdapter<QuanWuDetailBean.DataBean.ChildListBean> {

        public DownloadAdapter(int layoutResId, List<QuanWuDetailBean.DataBean.ChildListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuanWuDetailBean.DataBean.ChildListBean item) {
            RoundedImageView image = holder.getView(R.id.iv);
            ImageView ivChoice = holder.getView(R.id.iv_choice);
            RelativeLayout rl = holder.getView(R.id.rl);
            int width = (int) (AppUtils.getScreenWidth(QuanWuDetailActivity.this) * 0.76);
            int imageWidth = width / 2 - AppUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            layoutParams.height = imageWidth;
            layoutParams.width = imageWidth;
            image.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(item.getSmall_path())) {
                final String url = item.getSmall_path();
                // The URL is stored as a tag so that, when a recycled cell is bound to another
                // picture, a late bitmap from its old URL is dropped instead of shown.
                image.setTag(R.id.iv, url);
                Glide.with(context).load(item.getSmall_path()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        showBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> bp) {
                        if (bitmap != null && url.equals(image.getTag(R.id.iv))) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                image.setTag(R.id.iv, null);
                image.setImageResource(R.mipmap.icon_place_vertical);
            }
            if (item.isCheck()) {
                ivChoice.setImageResource(R.mipmap.icon_style_choice);
            } else {
                ivChoice.setImageResource(R.mipmap.icon_style_unchoice);
            }
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a cell flips its check flag and refreshes the whole list. Rebinding
                    // then calls updateChoiceState, which rebuilds selectedList and the count
                    // label.
                    item.setCheck(!item.isCheck());
                    downloadAdapter.notifyDataSetChanged();
                }
            });
            updateChoiceState();
        }
    }

    /**
     * Pager over childList that creates a new PictureFragment for each page. As a state adapter it
     * can destroy pages that are off screen.
     */
    private class PicturePagerAdapter extends FragmentStatePagerAdapter {
        public PicturePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return new PictureFragment(true,childList.get(i));
        }

        @Override
        public int getCount() {
            return childList.size();
        }
    }

    /**
     * All check flags are cleared so the dialog opens with nothing selected. This also clears the
     * strip's current-page mark until the next updateCurrentPage call.
     */
    private void showDownloadDialog() {
        for(int i=0;i<childList.size();i++) {
            childList.get(i).setCheck(false);
        }
        downloadAdapter.notifyDataSetChanged();
        downloadDialog.show();
    }
    /**
     * Runs once per bound dialog row. It recomputes the whole selection, sets the button label to
     * "取消" when every picture is checked, and shows the count. An empty childList leaves the
     * labels unchanged.
     */
    private void updateChoiceState() {
        if (childList.size() > 0) {
            selectedList.clear();
            for(int i=0;i<childList.size();i++) {
                if(childList.get(i).isCheck()) {
                    selectedList.add(childList.get(i));
                }
            }
            if (selectedList.size() == childList.size()) {
                tvSelectAll.setText("取消");
            } else {
                tvSelectAll.setText("全选");
            }
            tvChoiceCount.setText("已选中" + selectedList.size() + "项");
        }
    }
    /**
     * Stored progress is parsed back from "p3###2,p7###4" form into historyList. For an entry
     * matching this popId, the resume dialog is offered only if the stored index is still below
     * the current picture count. Integer.parseInt throws on a non-numeric index.
     */
    private void restoreReadingProgress() {
        String quanwu = prefs.getString("quanwu","");
        if (quanwu != null && quanwu.length() > 0) {
            historyList.clear();
            String[] arrayStr = quanwu.split("[,]");
            for (int i =0; i<arrayStr.length;i++) {
                historyList.add(arrayStr[i]);
            }
            for (int i=0;i<historyList.size();i++) {
                if (historyList.get(i).contains("###")) {
                    String[] detail = historyList.get(i).split("###");
                    if (detail.length > 1 && popId.equals(detail[0])) {
                        int savedIndex = Integer.parseInt(detail[1]);
                        if (savedIndex < childList.size()) {
                            showResumeDialog(savedIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * The message shows the page 1-based, so index 3 reads as page 4. Both buttons open the big
     * view, and the dialog cannot be closed by touching outside it.
     */
    private void showResumeDialog (final int index) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        CustomDialog dialog = builder.setTitle("温馨提示")
                .setMessage("你上次阅读到第【" + (index + 1) + "】页")
                .setPositiveButton("回到第一页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "回到第一页" resets currentIndex to 0. updateCurrentPage then marks the first
                        // thumbnail and removes this item's stored entry.
                        dialog.dismiss();
                        rlBigPic.setVisibility(View.VISIBLE);
                        rlSmallCatalog.setVisibility(View.VISIBLE);
                        if (childList != null && childList.size() > 0) {
                            currentIndex=0;
                            updateCurrentPage();
                        }
                    }
                }).setNegativeButton("继续阅读", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "继续阅读" jumps the pager to the stored page without animation. The
                        // page-change callback then updates the counter, the strip and the stored
                        // progress.
                        dialog.dismiss();
                        rlBigPic.setVisibility(View.VISIBLE);
                        rlSmallCatalog.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(index, false);
                    }
                }).create();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * type "1" opens registration and "2" opens the VIP trial screen, and either one closes this
     * activity. The cancel button always closes it too.
     */
    private void showHintDialog(final String type, String msg, String button, boolean needFinish) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(activity);
        CustomDialog dialog =  builder.setTitle("温馨提示").setMessage(msg)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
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
        // With needFinish, the back key closes the activity while the dialog is up. The listener
        // returns false, so the dialog still receives the key as well.
        if (needFinish) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        finish();
                    }
                    return false;
                }
            });
        }
        dialog.show();
    }

    /**
     * Horizontal thumbnail strip. A divider is shown after the last item only, and a colored
     * border marks the checked entry, which is the current page.
     */
    class SmallCatalogAdapter extends BaseLoadMoreAdapter<QuanWuDetailBean.DataBean.ChildListBean> {


        public SmallCatalogAdapter(int layoutResId, List<QuanWuDetailBean.DataBean.ChildListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, QuanWuDetailBean.DataBean.ChildListBean item) {
            MLImageView image = holder.getView(R.id.iv);
            View view = holder.getView(R.id.view_line);
            if (childList != null && childList.size() > 0 && holder.getPosition() == childList.size() - 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            if (item.isCheck()) {
                image.setBorderColor(getResources().getColor(R.color.color_fb9e78));
            } else {
                image.setBorderColor(getResources().getColor(R.color.color_transparent));
            }
            if (!TextUtils.isEmpty(item.getSmall_path())) {
                String url = item.getSmall_path();
                Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(image);
            } else {
                image.setImageResource(R.mipmap.icon_place_vertical);
            }
            // The holder's position is read at click time. Moving the pager then fires
            // onPageSelected, which moves the highlight to the tapped thumbnail.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(holder.getPosition(),false);
                }
            });
        }
    }

    /**
     * Main two-column grid. The title view is hidden and each cell is a square of half the screen
     * width minus 30dp.
     */
    class PicAdapter extends BaseLoadMoreAdapter<QuanWuDetailBean.DataBean.ChildListBean> {

        public PicAdapter(int layoutResId, List<QuanWuDetailBean.DataBean.ChildListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuanWuDetailBean.DataBean.ChildListBean item) {
            RoundedImageView image = holder.getView(R.id.iv);
            TextView textView = holder.getView(R.id.tv_title);
            textView.setVisibility(View.GONE);
            int imageWidth = AppUtils.getScreenWidth((Activity) context) / 2 - AppUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) image.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageWidth;
            image.setLayoutParams(layoutParams);
            if (!TextUtils.isEmpty(item.getSmall_path())) {
                Glide.with(context).load(item.getSmall_path()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        showBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> bp) {
                        if (bitmap != null) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                image.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the big view is open, back only closes it and the key is consumed. A second back
        // then goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && rlBigPic.getVisibility() == View.VISIBLE) {
            rlBigPic.setVisibility(View.GONE);
            rlSmallCatalog.setVisibility(View.GONE);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void saveSelectedPics() {
        // Nothing is saved unless requestStoragePermissions returns true.
        if (PermissionUtil.requestStoragePermissions(activity)) {
            if (selectedList != null && selectedList.size() > 0) {
                // The counter is reset for each batch. Each picture is loaded as a bitmap and
                // saved under a random .jpg name, so repeated saves do not overwrite each other.
                savedCount = 0;
                for (int i = 0; i < selectedList.size(); i++) {
                    if (!TextUtils.isEmpty(selectedList.get(i).getBig_path())) {
                        Glide.with(activity)
                                .load(selectedList.get(i).getBig_path())
                                .asBitmap()
                                .into(new SimpleTarget() {
                                    @Override
                                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                        saveBitmap((Bitmap) resource, glideAnimation);
                                    }

                                    public void saveBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> bp) {
                                        ImageUtils.saveBitmapNoToast(activity, bitmap, AppUtils.generateRandomToken() + ".jpg");
                                        onPicSaved();
                                    }
                                });
                    } else {
                        // A picture without big_path still counts as finished, so the total can
                        // still be reached and the completion toast and dismiss still happen.
                        onPicSaved();
                    }
                }
            } else {
                ToastUtil.showCenterToast(getApplicationContext(),"请选择需要保存到相册的图片!");
            }
        }
    }

    /**
     * Called once per selected picture, from the load callbacks or directly for pictures without
     * big_path. Only when the count reaches selectedList.size() does it show the toast and close
     * the download dialog. For example, with 3 selected, only the third call reports.
     */
    private void onPicSaved() {
        savedCount++;
        if (selectedList.size() == savedCount) {
            if (savedCount == 1) {
                Toast.makeText(activity, "已保存到相册!", Toast.LENGTH_SHORT).show();
            } else {
                ToastUtil.showCenterToast(getApplicationContext(),  "已保存到相册！");
            }
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that was registered at the end of initData.
        unregisterReceiver(receiverUtils);
    }
}
