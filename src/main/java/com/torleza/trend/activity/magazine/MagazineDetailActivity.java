/*
 * Shows one magazine as pages of pictures, chosen by the pop_id extra, through three views: a
 * three-column catalog grid overlay, a horizontal thumbnail strip and a full-screen pager.
 * loadMagazineDetail posts the id and refills the single pictures list that both adapters and the
 * pager read. It then runs restoreReadProgress before updateCurrentPage. Pager page changes, and a
 * few direct calls, go through updateCurrentPage, which refreshes the counter, the collect icon
 * and the thumbnail highlight, and saves the reading position to shared preferences as
 * comma-separated popId###page records. Response codes decide between showing content, opening
 * login, VIP dialogs and device-binding dialogs, and the response's user info also gates image
 * saving.
 */
package com.torleza.trend.activity.magazine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.torleza.trend.bean.MagazineDetailAllBean;
import com.torleza.trend.bean.MagazineDetailPicBean;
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

public class MagazineDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_catalog)
    RecyclerView rcyCatalog;
    /**
     * The visibility of this overlay acts as the view mode: VISIBLE shows the catalog grid, GONE
     * leaves the big-picture pager in view. Catalog clicks, both resume-dialog buttons, the back
     * key, the back-to-catalog icon and the receiver switch it.
     */
    @BindView(R.id.rl_catalog_all)
    RelativeLayout rlCatalogAll;
    @BindView(R.id.rcy_small)
    RecyclerView rcySmall;
    @BindView(R.id.iv_show_small_catalog)
    ImageView ivShowSmallCatalog;
    /**
     * Kept opposite to rlSmallCatalog: only one of the pair is visible at a time, in the click
     * handler and in the receiver.
     */
    @BindView(R.id.rl_show_small_catalog)
    RelativeLayout rlShowSmallCatalog;
    @BindView(R.id.rl_small_catalog)
    RelativeLayout rlSmallCatalog;
    @BindView(R.id.rl_small_catalog_close)
    RelativeLayout rlSmallCatalogClose;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Shows and toggles the whole-magazine collect state (collect_type 3). loadMagazineDetail and
     * toggleCollect set its icon from the data's is_collect flag.
     */
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.viewPager_show_big_pic)
    HackyViewPager viewPagerShowBigPic;
    @BindView(R.id.iv_back_activity)
    ImageView ivBackActivity;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    /**
     * Shows the collect state of the current picture only (collect_type 4). updateCurrentPage sets
     * it on every page change.
     */
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    private SmallCatalogAdapter smallCatalogAdapter;
    /**
     * One list instance is shared by CatalogAdapter, SmallCatalogAdapter and BigPicPagerAdapter.
     * It is only refilled in place with clear and addAll, so all three keep reading the same data
     * without being rebuilt.
     */
    private List<MagazineDetailPicBean> pictures;
    private CatalogAdapter catalogAdapter;
    /**
     * Starts as an empty bean and is replaced by each parsed detail response; the download and
     * collect handlers read the user info and the magazine collect flag from it.
     */
    private MagazineDetailAllBean magazineDetail = new MagazineDetailAllBean();
    private BigPicPagerAdapter bigPicAdapter;
    /**
     * Index into pictures of the page on screen. updateCurrentPage, toggleCollect and
     * saveCurrentImage index pictures with it, so it must stay below pictures.size().
     */
    private int currentPosition = 0;
    /**
     * Stays the empty string when the intent has no extras; it is sent with both requests and is
     * the key of this magazine's reading record.
     */
    private String popId = "";
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * In-memory copy of the saved reading records, each in the form popId###page, for example
     * 12###4 for magazine 12 at page index 4.
     */
    private ArrayList<String> readPages = new ArrayList<>();
    /**
     * Opened on the private file named history; the records are stored as one string under the key
     * magazine.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private View footerView;//底部圆润图


    @Override
    protected int getLayoutId() {
        return R.layout.activity_magazine_detail;
    }

    /**
     * Builds the two list views over the shared pictures list and registers the broadcast
     * receiver. The pager adapter is created here but is only attached to the pager once data has
     * loaded.
     */
    @Override
    protected void initData() {
        tvTitle.setText("目录");
        preferences = getSharedPreferences("history", MODE_PRIVATE);
        editor = preferences.edit();
        pictures = new ArrayList<>();
        if (getIntent().getExtras() != null) {
            popId = getIntent().getExtras().getString("pop_id");
        }
        bigPicAdapter = new BigPicPagerAdapter(getSupportFragmentManager());
        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);
        //大图目录列表
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcyCatalog.setLayoutManager(manager);
        catalogAdapter = new CatalogAdapter(R.layout.item_magazine_detail_small_pic, pictures);
        rcyCatalog.setAdapter(catalogAdapter);
        //底部小图列表
        GridLayoutManager manager1 = new GridLayoutManager(activity, 1);
        manager1.setOrientation(RecyclerView.HORIZONTAL);
        rcySmall.setLayoutManager(manager1);
        smallCatalogAdapter = new SmallCatalogAdapter(R.layout.item_small_catalog_layout, pictures);
        rcySmall.setAdapter(smallCatalogAdapter);
        // The broadcast's content extra picks the action: bind_success reloads the detail,
        // close_big_pic brings back the catalog grid, and close_small_catalog collapses the
        // thumbnail strip. Other values, or no extras, do nothing.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    if ("bind_success".equals(action)) {
                        //绑定成功进行数据更新
                        loadMagazineDetail();
                    } else if ("close_big_pic".equals(action)) {
                        rlCatalogAll.setVisibility(View.VISIBLE);
                    } else if ("close_small_catalog".equals(action)) {
                        rlSmallCatalog.setVisibility(View.GONE);
                        rlShowSmallCatalog.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Paired with the unregister call in onDestroy.
        BroadcastHelper.registerReceiver(activity, receiver);
    }

    @Override
    protected void initListener() {
        viewPagerShowBigPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                updateCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a grid cell jumps the pager straight to that index with no animation, then hides
        // the grid so the big picture shows.
        catalogAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewPagerShowBigPic.setCurrentItem(position, false);
                rlCatalogAll.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Syncs the UI and saved progress with currentPosition. Example: with 10 pictures and
     * currentPosition 4, the counter reads 5/10, the fifth thumbnail is marked checked, the strip
     * scrolls to it, and popId###4 replaces any earlier record for this magazine before the list
     * is written back.
     */
    private void updateCurrentPage() {
        tvBannerCount.setText((currentPosition + 1) + "/" + pictures.size());
        // pictures.get(currentPosition) runs before the emptiness check below, so the caller must
        // make sure the list holds that index.
        if ("1".equals(pictures.get(currentPosition).getIs_collect())) {
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_heart_white);
        }
        //标记当前展示的图片为选中
        if (pictures != null && pictures.size() > 0) {
            // Exactly one item ends up checked; SmallCatalogAdapter reads this flag to draw the
            // highlight border.
            for (int i = 0; i < pictures.size(); i++) {
                if (i == currentPosition) {
                    pictures.get(i).setChecked(true);
                } else {
                    pictures.get(i).setChecked(false);
                }
            }
            smallCatalogAdapter.notifyDataSetChanged();
            rcySmall.scrollToPosition(currentPosition);
        }
        //获取最新的pop，和当前的页面编号拼接
        if (readPages != null && readPages.size() > 0) {
            for (int i = 0; i < readPages.size(); i++) {
                if (readPages.get(i).contains("###")) {
                    String[] split = readPages.get(i).split("###");
                    if (split.length > 1) {
                        String pop_id = split[0];
                        if (popId.equals(pop_id)) {
                            //存在该id,先移除然后添加新的
                            readPages.remove(i);
                        }
                    }
                }
            }
            // Index 0 is never stored. Returning to the first page therefore removes this
            // magazine's record, and no resume dialog is offered next time.
            if (currentPosition > 0) {
                readPages.add(popId + "###" + currentPosition);
            }
        } else {
            if (readPages != null && currentPosition > 0) {
                readPages.add(popId + "###" + currentPosition);
            }
        }
        // Joins the records with commas, for example 7###2 and 12###4 become 7###2,12###4, which
        // is the form restoreReadProgress splits.
        String str = "";
        if (readPages != null && readPages.size() > 0) {
            for (int i = 0; i < readPages.size(); i++) {
                if (i == 0) {
                    str = readPages.get(i);
                } else {
                    str = str + "," + readPages.get(i);
                }
            }
            // commit writes synchronously on every page change; an empty list writes an empty
            // string, which restoreReadProgress treats as no history.
            editor.putString("magazine", str).commit();
        } else {
            editor.putString("magazine", "").commit();
        }
    }


    @Override
    protected void initView() {
        loadMagazineDetail();
    }

    /**
     * 获取杂志详情数据
     */
    private void loadMagazineDetail() {
        // The loading dialog is hidden first thing in the callback, on every path, before the
        // result is looked at.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", popId);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.catalog-service.example/app/magazine/detail/");
        bean.setRequetboby(map);
        // All further work happens in this callback. When isSuccess is false, only the loading
        // dialog is hidden.
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        // Sent on any successful transport result, before the response code is
                        // checked.
                        BroadcastHelper.sendAction(activity, "magazine_look");
                        // The body is parsed twice: Gson gives the typed bean for codes 0 and
                        // 3002, and the raw JSONObject serves the codes whose data the bean does
                        // not model.
                        JSONObject jsonObject = new JSONObject(result);
                        magazineDetail = new Gson().fromJson(result, MagazineDetailAllBean.class);
                        if ("0".equals(magazineDetail.getCode())) {
                            //请求成功
                            if (magazineDetail.getData().getList() != null && magazineDetail.getData().getList().size() > 0) {
                                // Refilled in place so the adapters and pager keep their
                                // reference; an empty or missing list leaves all views as they
                                // were.
                                pictures.clear();
                                pictures.addAll(magazineDetail.getData().getList());
                                // The rounded footer is attached only when there are more than
                                // three pictures, for example 4 or more.
                                if (pictures.size() > 3) {
                                    //在判断列表的图片大于3张的时候才显示底部带圆角的图
                                    catalogAdapter.setFooterView(footerView);
                                }
                                // Attached only after the list is filled, so the pager reads the
                                // real count from getCount.
                                viewPagerShowBigPic.setAdapter(bigPicAdapter);
                                // Reset so the counter and saved progress start from the first
                                // page until the user chooses otherwise in the resume dialog.
                                currentPosition = 0;
                                catalogAdapter.notifyDataSetChanged();
                                smallCatalogAdapter.notifyDataSetChanged();
                                ivShare.setVisibility(View.VISIBLE);
                                if ("1".equals(magazineDetail.getData().getIs_collect())) {
                                    ivShare.setImageResource(R.mipmap.icon_mine_collected);
                                } else {
                                    ivShare.setImageResource(R.mipmap.icon_magazine_uncollect);
                                }
                                // Must run before updateCurrentPage. It loads every saved record
                                // into readPages, so the write that follows keeps other magazines'
                                // records instead of replacing them with this one alone.
                                restoreReadProgress();
                                updateCurrentPage();
                            }
                        } else if ("3002".equals(magazineDetail.getCode())) {
                            //没有该杂志的浏览权限
                            if (magazineDetail.getInfo().getUser_type().equals("GUEST")) {
                                //游客，打开登录
                                AppUtils.openLoginActivity(activity);
                                finish();
                            } else if ("NORMAL".equals(magazineDetail.getInfo().getUser_type())) {
                                showVipDialog("2", "您现在是普通用户，需要升级成VIP后才可浏览详情！", "VIP试用申请");
                            }
                        } else if ("5002".equals(jsonObject.optString("code"))) {
                            //绑定数量不足编码
                            JSONObject data = jsonObject.optJSONObject("data");
                            AppUtils.showBindDeviceDialog(activity, "7", data.optString("left_bind_count"), data.optString("unofficial_token"));
                        } else if ("5003".equals(jsonObject.optString("code"))) {
                            //设备数量已达上限
                            JSONObject data = jsonObject.optJSONObject("data");
                            // The finish argument is passed to the dialog along with the
                            // bound-device count from data.
                            AppUtils.showDeviceLimitDialog("finish", activity, data.optString("binded_count"));
                        } else if ("5018".equals(jsonObject.optString("code"))) {
                            AppUtils.showNoBindPermissionDialog("finish", activity);
                        } else if ("3004".equals(jsonObject.optString("code"))) {
                            //部分无权限
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONArray has_power_site = data.optJSONArray("has_power_site");
                            JSONArray not_has_power_site = data.optJSONArray("not_has_power_site");
                            StringBuilder stBuilder1 = new StringBuilder();
                            // Joins the allowed site names with slashes and drops the trailing
                            // one, so A and B give A/B. An empty array leaves the builder empty
                            // and nothing is deleted.
                            for (int i = 0; i < has_power_site.length(); i++) {
                                stBuilder1.append(has_power_site.getString(i) + "/");
                            }
                            if (stBuilder1.length() > 1) {
                                stBuilder1.deleteCharAt(stBuilder1.length() - 1);
                            }
                            StringBuilder stBuilder2 = new StringBuilder();
                            // Same joining for the sites without permission; both strings are
                            // placed into the message of the VIP trial dialog.
                            for (int i = 0; i < not_has_power_site.length(); i++) {
                                stBuilder2.append(not_has_power_site.getString(i) + "/");
                            }
                            if (stBuilder2.length() > 1) {
                                stBuilder2.deleteCharAt(stBuilder2.length() - 1);
                            }
                            String message = "您当前仅解锁了(" + stBuilder1.toString() + ")相关的VIP内容权限，立即申请体验(" + stBuilder2.toString() + ")VIP吧！";
                            showVipDialog("2", message, "VIP试用申请");
                        } else {
                            // Any other code just shows the server's msg in a toast.
                            ToastUtil.showCenterToast(activity, magazineDetail.getMsg());
                        }
                    }
                } catch (
                        Exception e) {
                    // Any parsing or runtime error in the callback ends up here, including one
                    // thrown from restoreReadProgress, in which case updateCurrentPage is skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断本地是否有浏览记录，若有，则还原
     */
    private void restoreReadProgress() {
        // Reads the comma-separated popId###page records saved by updateCurrentPage. It offers to
        // resume only if this magazine's page is still inside the loaded list.
        String magazine = preferences.getString("magazine", "");
        // An empty value means no history. In that case readPages keeps its current contents, and
        // the following updateCurrentPage works from those.
        if (magazine != null && magazine.length() > 0) {
            readPages.clear();
            // The regex [,] matches a single comma, the separator updateCurrentPage writes.
            String[] strings = magazine.split("[,]");
            for (int i = 0; i < strings.length; i++) {
                readPages.add(strings[i]);
            }
            for (int i = 0; i < readPages.size(); i++) {
                if (readPages.get(i).contains("###")) {
                    String[] split = readPages.get(i).split("###");
                    if (split.length > 1) {
                        String pop_id = split[0];
                        if (popId.equals(pop_id)) {
                            // A non-numeric page throws and is caught by the callback in
                            // loadMagazineDetail. The size check drops stale records, for example
                            // page 12 when the magazine now has 10 pictures.
                            int page = Integer.parseInt(split[1]);
                            if (page < pictures.size()) {
                                //也就是存在该记录
                                showResumeDialog(page);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 恢复浏览记录
     *
     * @param page 哪一页
     */
    private void showResumeDialog(final int page) {
        // Offers the saved page as 1-based text, so a stored index of 4 reads as page 5. Either
        // button hides the catalog grid so the pager shows.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage("你上次阅读到第【" + (page + 1) + "】页")
                .setPositiveButton("回到第一页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rlCatalogAll.setVisibility(View.GONE);
                        if (pictures != null && pictures.size() > 0) {
                            // The pager is already at 0 here, so no page change fires.
                            // updateCurrentPage is called directly, which also drops this
                            // magazine's saved record.
                            currentPosition = 0;
                            updateCurrentPage();
                        }
                    }
                })
                .setNegativeButton("继续阅读", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        rlCatalogAll.setVisibility(View.GONE);
                        viewPagerShowBigPic.setCurrentItem(page, false);
                    }
                })
                .create();
        AppUtils.applyDialogWidth(activity, dialog);
        // Outside touches cannot dismiss it, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.iv_back_activity, R.id.iv_show_small_catalog, R.id.rl_small_catalog_close, R.id.iv_share, R.id.iv_collect, R.id.iv_download})
    public void onViewClicked(View view) {
        // All clicks bound by the annotation above are routed here by view id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_back_activity:
                rlCatalogAll.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_share:
                // The magazine-level collect is sent as type 3 and the single-picture collect as
                // type 4; toggleCollect uses this value to pick both the request fields and the
                // icon to update.
                toggleCollect("3");
                break;
            case R.id.iv_collect:
                toggleCollect("4");
                break;
            case R.id.iv_show_small_catalog:
                //展开小图目录
                rlShowSmallCatalog.setVisibility(View.GONE);
                rlSmallCatalog.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_small_catalog_close:
                //关闭小图目录
                rlSmallCatalog.setVisibility(View.GONE);
                rlShowSmallCatalog.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_download:
                // The download icon is gated on user type from the last detail response. GUEST
                // goes to login, NORMAL gets the closing VIP dialog, TRIAL gets a notice, and VIP
                // saves only when has_down_power is 1. Any other type does nothing.
                if ("GUEST".equals(magazineDetail.getInfo().getUser_type())) {
                    //游客去登录
                    AppUtils.openLoginActivity(activity);
                } else if ("NORMAL".equals(magazineDetail.getInfo().getUser_type())) {
                    //普通用户去申请vip
                    showVipDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请");
                } else if ("TRIAL".equals(magazineDetail.getInfo().getUser_type())) {
                    //试用用户升级为vip
                    AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！",
                            "我知道啦", true);
                } else if ("VIP".equals(magazineDetail.getInfo().getUser_type())) {
                    //vip
                    if ("1".equals(magazineDetail.getInfo().getHas_down_power())) {
                        // Saves the big version of the picture now on screen.
                        saveCurrentImage();
                    } else {
                        AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁" +
                                        magazineDetail.getInfo().getSite_name() + "的VIP权限哦", "我知道啦",
                                true);
                    }
                }
                break;
        }
    }

    /**
     * 保存当前图片到本地
     */
    private void saveCurrentImage() {
        // Without storage permission a permission request is started and nothing is saved on this tap.
        if (PermissionUtil.requestStoragePermissions(activity)) {
            //已经动态获取到了权限
            if (!TextUtils.isEmpty(pictures.get(currentPosition).getBig())) {
                // An empty big URL means nothing is loaded and no message is shown.
                String url = pictures.get(currentPosition).getBig();
                // Loads the full image as a Bitmap through a target not tied to any view, so the
                // result is used only for saving.
                Glide.with(activity)
                        .load(url)
                        .asBitmap()
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                showBitmap((Bitmap) resource, glideAnimation);
                            }

                            public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                if (bitmap != null) {
                                    // The file name comes from a generated token plus .jpg, so
                                    // each save gets a new file name.
                                    ImageUtils.saveBitmap(activity, bitmap, AppUtils.generateRandomToken() + ".jpg");
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                // A failed load only shows a toast; nothing is written.
                                ToastUtil.showCenterToast(activity, "保存图片失败！");
                            }
                        });
            }
        }
    }


    /**
     * 收藏或取消收藏
     *
     * @param collect_type collect_type=3为整本杂志收藏，collect_type=4为单个图片收藏
     */
    private void toggleCollect(final String collect_type) {
        // Sends the opposite of the current collect flag: status 0 when it is 1, status 1
        // otherwise. The response handler flips the local flag and icon on code 0.
        showLoadingDialog();
        // Captured before the request so the response updates the picture that was tapped, even if
        // the user swipes on while waiting.
        final int position = currentPosition;
        HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", popId);
        map.put("collect_type", collect_type);//4，收集单个图片
        if ("4".equals(collect_type)) {
            // The image id and flag come from the picture on screen when tapped.
            map.put("image_id", pictures.get(currentPosition).getImage_id());
            if ("1".equals(pictures.get(currentPosition).getIs_collect())) {
                //已经收藏了，这次调用就是取消收藏
                map.put("status", "0");
            } else {
                map.put("status", "1");
            }
        } else if ("3".equals(collect_type)) {
            if ("1".equals(magazineDetail.getData().getIs_collect())) {
                //已经收藏了，这次调用就是取消收藏
                map.put("status", "0");
            } else {
                map.put("status", "1");
            }
        }
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.catalog-service.example/app/collect/collectOrCancel/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only code 0 changes local state; any other code shows the server msg and
                        // leaves flags and icons unchanged.
                        if ("0".equals(jsonObject.optString("code"))) {
                            if ("4".equals(collect_type)) {
                                // The toast and the new flag are chosen from the flag before the
                                // change, so a picture marked 1 becomes 0 with the cancelled
                                // message.
                                if ("1".equals(pictures.get(position).getIs_collect())) {
                                    ToastUtil.showCenterToast(activity, "已取消收藏");
                                    pictures.get(position).setIs_collect("0");
                                    // The heart icon changes only if the user is still on that
                                    // picture; otherwise the flag alone is updated and
                                    // updateCurrentPage shows it on return.
                                    if (position == currentPosition)
                                        ivCollect.setImageResource(R.mipmap.icon_heart_white);
                                } else {
                                    ToastUtil.showCenterToast(activity, "收藏成功");
                                    pictures.get(position).setIs_collect("1");
                                    if (position == currentPosition)
                                        ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                }
                            } else {
                                // Same flip for the whole magazine, shown on ivShare.
                                if ("1".equals(magazineDetail.getData().getIs_collect())) {
                                    ToastUtil.showCenterToast(activity, "已取消收藏");
                                    magazineDetail.getData().setIs_collect("0");
                                    ivShare.setImageResource(R.mipmap.icon_magazine_uncollect);
                                } else {
                                    ToastUtil.showCenterToast(activity, "收藏成功");
                                    magazineDetail.getData().setIs_collect("1");
                                    ivShare.setImageResource(R.mipmap.icon_mine_collected);
                                }
                            }
                        } else {
                            ToastUtil.showCenterToast(activity, jsonObject.optString("msg"));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * vip试用对话框
     *
     * @param action     1为登录，2为申请试用
     * @param message    提示内容
     * @param buttonText 确认按钮文字
     */
    private void showVipDialog(final String action, String message, String buttonText) {
        // Both buttons end this screen: the positive one first opens the page chosen by action (1
        // for RegisterActivity, 2 for VIPTryActivity), and the negative one just finishes.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // An action other than 1 or 2 only dismisses the dialog, with no finish.
                        if ("1".equals(action)) {
                            startActivity(new Intent(activity, RegisterActivity.class));
                            finish();
                        } else if ("2".equals(action)) {
                            //VIP试用申请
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
        // Outside touches are ignored, so the dialog closes only through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 大图的左右滑动列表
     */
    private class BigPicPagerAdapter extends FragmentStatePagerAdapter {

        public BigPicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Makes a new PictureFragment for each requested page from the shared list;
         * FragmentStatePagerAdapter asks for it again when a page that was dropped is needed
         * again.
         */
        @Override
        public Fragment getItem(int position) {
            return new PictureFragment(true, pictures.get(position));
        }

        @Override
        public int getCount() {
            // Follows the shared list, so the pager's page count matches the catalog and strip.
            return pictures.size();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * 大图目录列表
     */
    class CatalogAdapter extends BaseLoadMoreAdapter<MagazineDetailPicBean> {

        public CatalogAdapter(int layoutResId, List<MagazineDetailPicBean> data) {
            super(layoutResId, data);
        }

        /**
         * Loads the small image as a Bitmap into a standalone target and sets it on the rounded
         * view when it arrives; an empty URL shows the placeholder straight away.
         */
        @Override
        protected void convert(BaseViewHolder helper, MagazineDetailPicBean item) {
            final RoundedImageView iv = helper.getView(R.id.iv);
            if (!TextUtils.isEmpty(item.getSmall())) {
                Glide.with(context).load(item.getSmall()).asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical).into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                setBitmap((Bitmap) resource, glideAnimation);
                            }

                            public void setBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                if (bitmap != null) {
                                    iv.setImageBitmap(bitmap);
                                }
                            }
                        });
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    /**
     * 图片目录列表
     */
    class SmallCatalogAdapter extends BaseLoadMoreAdapter<MagazineDetailPicBean> {

        public SmallCatalogAdapter(int layoutResId, List<MagazineDetailPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineDetailPicBean item) {
            MLImageView ml_iv = helper.getView(R.id.iv);
            View view_line = helper.getView(R.id.view_line);
            //判断如果是最后一条就需要显示底部的条
            if (pictures != null && pictures.size() > 0 && helper.getAdapterPosition() == pictures.size() - 1) {
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
            }
            // The checked flag set by updateCurrentPage gives the current picture a coloured
            // border. All others get a transparent one.
            if (item.isChecked()) {
                ml_iv.setBorderColor(getResources().getColor(R.color.color_fb9e78));
            } else {
                ml_iv.setBorderColor(getResources().getColor(R.color.color_transparent));
            }
            if (!TextUtils.isEmpty(item.getSmall())) {
                // Here Glide loads straight into the view, unlike the grid, which uses a
                // standalone target.
                Glide.with(context).load(item.getSmall()).asBitmap().placeholder(R.mipmap.icon_place_vertical).into(ml_iv);
            } else {
                ml_iv.setImageResource(R.mipmap.icon_place_vertical);
            }
            ml_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, not when bound, so it matches the item's
                    // current place in the list; the page change then runs updateCurrentPage and
                    // moves the highlight.
                    viewPagerShowBigPic.setCurrentItem(helper.getAdapterPosition(), false);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initData.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns from the pager to the catalog grid and consumes the key; only when
        // the grid is already showing does it go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlCatalogAll.getVisibility() != View.VISIBLE) {
                rlCatalogAll.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
