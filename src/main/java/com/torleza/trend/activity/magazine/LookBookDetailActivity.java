/*
 * Shows one lookbook's pictures, chosen by the "pop_id" extra, as a full-size pager, a
 * three-column grid catalog and a horizontal strip, and lets the user collect, save and resume
 * reading. requestDetail posts the id, fills the single shared pictures list in place, and then
 * the pager and both RecyclerView adapters render from that same list. Each page change runs
 * updateCurrentPage, which refreshes the counter, the per-image collect icon and the strip's
 * selected border, and rewrites the saved reading history. The history is a comma-joined string of
 * "popId###page" entries kept in SharedPreferences. The prompt to resume reading comes from that
 * string after each successful load. A broadcast receiver can reload the detail or toggle the
 * catalog overlays.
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

/**
 * Screen for one lookbook. The rlCatalogAll overlay (grid catalog) and the pager underneath it are
 * switched by visibility rather than by separate screens, and the Back key first re-shows the
 * overlay before leaving.
 */
public class LookBookDetailActivity extends BaseActivity {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_catalog_all)
    RelativeLayout rlCatalogAll;
    @BindView(R.id.rl_small_catalog)
    RelativeLayout rlSmallCatalog;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    @BindView(R.id.viewPager_show_big_pic)
    HackyViewPager viewPagerShowBigPic;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_back_activity)
    ImageView ivBackActivity;
    @BindView(R.id.rcy_catalog)
    RecyclerView rcyCatalog;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_show_small_catalog)
    RelativeLayout rlShowSmallCatalog;
    @BindView(R.id.iv_show_small_catalog)
    ImageView ivShowSmallCatalog;
    @BindView(R.id.rcy_small)
    RecyclerView rcySmall;
    @BindView(R.id.rl_small_catalog_close)
    RelativeLayout rlSmallCatalogClose;
    /**
     * The one list instance shared by ThumbnailAdapter, SmallCatalogAdapter and
     * BigPicPagerAdapter. It is only refilled with clear/addAll, never reassigned, so all three
     * keep seeing the current data.
     */
    private List<MagazineDetailPicBean> pictures;
    /**
     * Set on the pager only after a successful load, because its page count is read straight from
     * pictures.
     */
    private BigPicPagerAdapter pagerAdapter;
    private ThumbnailAdapter thumbnailAdapter;
    private SmallCatalogAdapter smallCatalogAdapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Starts as an empty bean and is replaced by each parsed detail response. Its data and info
     * parts drive the lookbook-level collect state and the user-type checks for downloading.
     */
    private MagazineDetailAllBean detailBean = new MagazineDetailAllBean();
    // 图片展示位置
    private int currentPosition = 0;
    /**
     * Stays empty when the intent has no extras. It is sent as the request parameter and also
     * serves as the key prefix of this lookbook's reading-history entry.
     */
    private String popId = "";
    /**
     * Registered in initData and unregistered in onDestroy; its listener switches on the "content"
     * extra of each broadcast.
     */
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * Attached to the grid only when a load returns more than three pictures, that is, more than
     * one full row.
     */
    private View footerView;
    /**
     * In-memory copy of the saved history, one "popId###page" string per lookbook.
     * updateCurrentPage writes it back whole, so it must be loaded from prefs before the first
     * write.
     */
    private ArrayList<String> readHistory = new ArrayList<>();//所有阅读记录

    @Override
    protected int getLayoutId() {
        return R.layout.activity_magazine_detail;
    }

    @Override
    protected void initData() {
        tvTitle.setText("目录");
        //阅读记录
        prefs = getSharedPreferences("lookbook_history", MODE_PRIVATE);
        editor = prefs.edit();

        // Created before the adapters so that each of them receives this same instance.
        pictures = new ArrayList<>();//图片实体类

        if (getIntent().getExtras() != null) {
            popId = getIntent().getExtras().getString("pop_id");
        }
        pagerAdapter = new BigPicPagerAdapter(getSupportFragmentManager());
        footerView = View.inflate(activity, R.layout.layout_footer_bottom, null);

        // Three-column vertical grid for the full catalog overlay.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rcyCatalog.setLayoutManager(manager);
        thumbnailAdapter = new ThumbnailAdapter(R.layout.item_magazine_detail_small_pic, pictures);
        rcyCatalog.setAdapter(thumbnailAdapter);
        //横着的滑动条
        GridLayoutManager manager1 = new GridLayoutManager(activity, 1);
        manager1.setOrientation(GridLayoutManager.HORIZONTAL);
        rcySmall.setLayoutManager(manager1);
        smallCatalogAdapter = new SmallCatalogAdapter(R.layout.item_small_catalog_layout, pictures);
        rcySmall.setAdapter(smallCatalogAdapter);

        // "bind_success" reloads the detail, so a blocked load (for example code 5002) can retry
        // after a device bind. The other two values only restore overlay visibility.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    if ("bind_success".equals(content)) {
                        requestDetail();
                    } else if ("close_big_pic".equals(content)) {
                        rlCatalogAll.setVisibility(View.VISIBLE);
                    } else if ("close_small_catalog".equals(content)) {
                        rlSmallCatalog.setVisibility(View.GONE);
                        rlShowSmallCatalog.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Must stay paired with the unregisterReceiver call in onDestroy.
        BroadcastHelper.registerReceiver(activity, receiver);


    }

    @Override
    protected void initListener() {
        //大图切换监听
        viewPagerShowBigPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before updateCurrentPage, which reads currentPosition for every one of
                // its updates.
                currentPosition = position;
                updateCurrentPage();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A grid tap jumps to that page without animation and hides the overlay so the pager
        // shows. The jump fires onPageSelected, which refreshes the page state.
        thumbnailAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                viewPagerShowBigPic.setCurrentItem(position, false);
                rlCatalogAll.setVisibility(View.GONE);
            }
        });
    }



    //重置头部 肩部 阅读记录 按钮信息

    private void updateCurrentPage() {
        tvBannerCount.setText(currentPosition + 1 + "/" + pictures.size());
        if ("1".equals(pictures.get(currentPosition).getIs_collect())) {
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_heart_white);
        }
        //刷新下面列表选中项
        if (pictures != null && pictures.size() > 0) {
            // Exactly one item, the current one, ends up checked; the strip adapter draws its
            // border from this flag, and the strip scrolls to keep it visible.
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

        //阅读记录
        if (readHistory != null && readHistory.size() > 0) {
            // Drops this lookbook's previous entries, matched by the text before "###", so that at
            // most the fresh entry below stands for it.
            for (int i = 0; i < readHistory.size(); i++) {
                if (readHistory.get(i).contains("###")) {
                    String arr[] = readHistory.get(i).split("###");
                    if (arr.length > 1 && popId.equals(arr[0])) {
                        readHistory.remove(i);
                    }
                }
            }
            // Page 0 is never stored, so going back to the first page erases this lookbook's
            // record and no resume prompt follows. For example, popId "a" on index 4 adds "a###4".
            if (currentPosition > 0) {
                readHistory.add(popId + "###" + currentPosition);
            }
        } else if (readHistory != null && currentPosition > 0) {
            readHistory.add(popId + "###" + currentPosition);
        }
        // Joins the entries with commas, e.g. ["a###4","b###2"] becomes "a###4,b###2". commit
        // writes synchronously on every page change. An empty list stores "", which
        // restoreReadHistory treats as no history.
        String info = "";
        if (readHistory != null && readHistory.size() > 0) {
            for (int i = 0; i < readHistory.size(); i++) {
                if (i == 0) {
                    info = readHistory.get(i);
                } else {
                    info = info + "," + readHistory.get(i);
                }
            }
            //保存阅读记录
            editor.putString("lookbook", info).commit();
        } else {
            editor.putString("lookbook", "").commit();
        }
    }




    @Override
    protected void initView() {
        // The first load runs from initView; the receiver can run it again later.
        requestDetail();
    }

    private void requestDetail() {
        // The loading dialog is hidden as the first step of the callback, before anything that can
        // throw.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", popId);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.appserver.example/app/lookbook/detail/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        // The body is parsed twice: Gson fills the bean used for code 0 and 3002,
                        // while the raw JSONObject supplies fields of the other codes (bind
                        // counts, site lists) read by name.
                        JSONObject object = new JSONObject(result);
                        detailBean = new Gson().fromJson(result, MagazineDetailAllBean.class);
                        if ("0".equals(detailBean.getCode())) {//成功
                            // A success with a null or empty list changes nothing on screen, and
                            // the page-state update is skipped, which keeps updateCurrentPage from
                            // indexing an empty list.
                            if (detailBean.getData().getList() != null && detailBean.getData().getList().size() > 0) {
                                // Refills in place rather than assigning a new list, so the
                                // adapters created in initData stay bound to the data.
                                pictures.clear();
                                pictures.addAll(detailBean.getData().getList());
                                if (pictures.size() > 3) {
                                    //满屏时候添加底部
                                    thumbnailAdapter.setFooterView(footerView);
                                }
                                // The adapter is set only now, once pictures is filled, because
                                // getCount reads the list size.
                                viewPagerShowBigPic.setAdapter(pagerAdapter);
                                thumbnailAdapter.notifyDataSetChanged();
                                smallCatalogAdapter.notifyDataSetChanged();
                                // ivShare displays and toggles the whole lookbook's collect state,
                                // not a share action. restoreReadHistory then runs before
                                // updateCurrentPage so the saved history is loaded first;
                                // otherwise the first write would replace all stored entries with
                                // only this lookbook's.
                                ivShare.setVisibility(View.VISIBLE);
                                if ("1".equals(detailBean.getData().getIs_collect())) {
                                    ivShare.setImageResource(R.mipmap.icon_mine_collected);
                                } else {
                                    ivShare.setImageResource(R.mipmap.icon_magazine_uncollect);
                                }

                                //                               图片记录，查看哪页没有看完
                                restoreReadHistory();
//                              阅读记录
                                updateCurrentPage();
                            }
                        } else if ("3002".equals(detailBean.getCode())) {//没有查看权限
                            // Guests are sent to login and this screen closes. NORMAL users get
                            // the trial dialog with canFinish set, so Back closes the activity.
                            // Any other user type gets no reaction.
                            if (detailBean.getInfo().getUser_type().equals("GUEST")) {
                                AppUtils.openLoginActivity(activity);
                                finish();
                            } else if ("NORMAL".equals(detailBean.getInfo().getUser_type())) {
                                showVipDialog("2", "您现在是普通用户，需要升级成VIP后才可浏览详情！", "VIP试用申请", true);
                            }
                        } else if ("5002".equals(object.optString("code"))) {
                            JSONObject data = object.optJSONObject("data");
                            // Code 5002 opens the device-bind dialog with the remaining bind count
                            // and the token from data; a successful bind comes back through the
                            // "bind_success" broadcast.
                            AppUtils.showBindDeviceDialog(activity, "7", data.optString("left_bind_count"), data.optString("unofficial_token"));
                        } else if ("5003".equals(object.optString("code"))) {
                            JSONObject data = object.optJSONObject("data");
                            AppUtils.showDeviceLimitDialog("finish", activity, data.optString("binded_count"));
                        } else if ("5018".equals(object.optString("code"))) {
                            AppUtils.showNoBindPermissionDialog("finish", activity);
                        } else if ("3004".equals(object.optString("code"))) {
                            // Code 3004 joins each site list with "/" and trims the trailing
                            // slash, e.g. ["A","B"] gives "A/B/" and then "A/B". An empty array
                            // leaves the builder empty, so nothing is trimmed.
                            JSONObject data = object.optJSONObject("data");
                            JSONArray hasPower = data.optJSONArray("has_power_site");
                            JSONArray notHasPower = data.optJSONArray("not_has_power_site");

                            StringBuilder builder = new StringBuilder();
                            for(int i=0;i<hasPower.length();i++){
                                builder.append(hasPower.getString(i)+"/");
                            }
                            if(builder.length()>1){
                                builder.deleteCharAt(builder.length()-1);
                            }
                            StringBuilder builder1 = new StringBuilder();
                            for(int i=0;i<notHasPower.length();i++){
                                builder1.append(notHasPower.getString(i)+"/");
                            }
                            if(builder1.length()>1){
                                builder1.deleteCharAt(builder1.length()-1);
                            }
                            String info = "您当前仅解锁了("+builder.toString()+")相关的VIP内容权限，立即申请体验("+builder1.toString()+")VIP吧！";
                            showVipDialog("2",info , "VIP试用申请", false);
                        }else {
                            // Any other code just shows the server's msg.
                            ToastUtil.showCenterToast(activity, detailBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Any parsing or field error lands here after the loading dialog is already
                    // hidden; the screen then stays as it was.
                    e.printStackTrace();
                }
            }
        });
    }

    //重新开始或继续阅读
    private void restoreReadHistory() {
        // Rebuilds readHistory from the saved string, then offers to resume if this lookbook has a
        // stored page inside the current list. For example, saved "a###4,b###2", popId "a" and 10
        // pictures leads to showResumeDialog(4), shown to the user as page 5. A stored page at or
        // past the list size gets no prompt. A non-numeric page throws into requestDetail's catch,
        // which also skips updateCurrentPage. An empty saved string leaves readHistory untouched.
        String lastRecord = prefs.getString("lookbook", "");
        if (lastRecord != null && lastRecord.length() > 0) {
            readHistory.clear();
            String arr[] = lastRecord.split("[,]");
            for (int i = 0; i < arr.length; i++) {
                readHistory.add(arr[i]);
            }
            for (int i = 0; i < readHistory.size(); i++) {
                if (readHistory.get(i).contains("###")) {
                    String arr1[] = readHistory.get(i).split("###");
                    if (arr1.length > 1 && popId.equals(arr1[0])) {
                        int page = Integer.parseInt(arr1[1]);
                        if (page < pictures.size()) {
                            showResumeDialog(page);
                        }
                    }
                }
            }
        }
    }

    //打开上次阅读记录的提示对话框
    private void showResumeDialog(final int page) {
        // The first-page button sets currentPosition to 0 and calls updateCurrentPage directly,
        // without moving the pager. That removes this lookbook's history entry, because page 0 is
        // never stored. The continue button moves the pager, and the resulting onPageSelected does
        // the page update. Both buttons hide the catalog overlay.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage("你上次阅读到第【" + (page + 1) + "】页")
                .setPositiveButton("回到第一页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int arg1) {
                        di.dismiss();
                        rlCatalogAll.setVisibility(View.GONE);
                        if (pictures != null && pictures.size() > 0) {
                            currentPosition = 0;
                            updateCurrentPage();
                        }
                    }
                })
                .setNegativeButton("继续阅读", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int arg1) {
                        di.dismiss();
                        rlCatalogAll.setVisibility(View.GONE);
                        viewPagerShowBigPic.setCurrentItem(page, false);
                    }
                }).create();
        AppUtils.applyDialogWidth(activity, dialog);
        // Touches outside the dialog do not close it, so the user is steered to one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //打开试用申请对话框
    private void showVipDialog(final String type, String message, String button, boolean canFinish) {
        // type "1" opens registration and type "2" opens the VIP trial screen, and either closes
        // this activity. Cancel always closes it. With canFinish set, Back also closes the
        // activity. Because the key listener returns false, the dialog's own Back handling still
        // runs as well.
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(message)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int arg1) {
                        di.dismiss();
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
                    public void onClick(DialogInterface di, int arg1) {
                        di.dismiss();
                        finish();
                    }
                }).create();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(false);
        if (canFinish) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // The repeat count check ignores auto-repeated Back events from a held key.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        finish();
                    }
                    return false;
                }
            });
        }
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * iv_collect toggles the current image (collect type "6"), while iv_share toggles the whole
     * lookbook (type "5"); see collect.
     */
    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.iv_download, R.id.iv_back_activity,
            R.id.iv_show_small_catalog, R.id.rl_small_catalog_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                collect("6");
                break;
            case R.id.iv_share:
                collect("5");
                break;
            case R.id.iv_download:
                // Saving is gated by the user type from the last detail response. Only VIP users
                // whose has_down_power is "1" reach saveCurrentImage. Other VIP users are told
                // which site's permission is missing, and unknown types get no response.
                if ("GUEST".equals(detailBean.getInfo().getUser_type())) {
                    AppUtils.openLoginActivity(activity);
                }else if ("NORMAL".equals(detailBean.getInfo().getUser_type())) {
                    showVipDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请", false);
                }else if ("TRIAL".equals(detailBean.getInfo().getUser_type())) {
                    AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！", "我知道啦", true);
                }else if ("VIP".equals(detailBean.getInfo().getUser_type())) {
                    if("1".equals(detailBean.getInfo().getHas_down_power())){
                        saveCurrentImage();
                    }else {
                        AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁"+detailBean.getInfo().getSite_name()+"的VIP权限哦", "我知道啦", true);
                    }
                }
                break;
            case R.id.iv_back_activity:
                // Brings the grid catalog back over the pager.
                rlCatalogAll.setVisibility(View.VISIBLE);
                break;
            //展示底部悬浮目录
            case R.id.iv_show_small_catalog:
                // The strip and its reopen button are toggled as a pair so exactly one of them is
                // visible; the broadcast "close_small_catalog" applies the same closed state.
                rlShowSmallCatalog.setVisibility(View.GONE);
                rlSmallCatalog.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_small_catalog_close:
                rlSmallCatalog.setVisibility(View.GONE);
                rlShowSmallCatalog.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Proceeds only when PermissionUtil reports storage permission. It loads the current picture's
     * big URL as a bitmap and saves it under a random token name ending in ".jpg". A load failure
     * shows a toast; an empty URL does nothing.
     */
    private void saveCurrentImage() {
        if (PermissionUtil.requestStoragePermissions(activity)) {
            if (!TextUtils.isEmpty(pictures.get(currentPosition).getBig())) {
                String url = pictures.get(currentPosition).getBig();
                Glide.with(activity).load(url).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        // The target is declared without a type argument, so the resource arrives
                        // as Object and is cast, relying on asBitmap having been requested.
                        onBitmapReady((Bitmap) resource, glideAnimation);
                    }

                    public void onBitmapReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                        if (bitmap != null) {
                            ImageUtils.saveBitmap(activity, bitmap, AppUtils.generateRandomToken() + ".jpg");
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ToastUtil.showCenterToast(activity, "保存图片失败！");
                    }

                });

            }
        }
    }

    /**
     * Sends the inverse of the current collect state as status: "1" when not collected, "0" when
     * collected. For type "6" the image_id of the current picture is added; type "5" covers the
     * lookbook. position is captured so that the reply updates the image the request was made for,
     * even if the user has swiped since.
     */
    private void collect(final String collectType) {
        showLoadingDialog();
        final int position = currentPosition;
        HashMap<String, String> map = new HashMap<>();
        map.put("pop_id", popId);
        map.put("collect_type", collectType);
        if ("6".equals(collectType)) {
            map.put("image_id", pictures.get(currentPosition).getImage_id());
            if ("1".equals(pictures.get(currentPosition).getIs_collect())) {
                map.put("status", "0");
            } else {
                map.put("status", "1");
            }
        } else if ("5".equals(collectType)) {
            if ("1".equals(detailBean.getData().getIs_collect())) {
                map.put("status", "0");
            } else {
                map.put("status", "1");
            }
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.appserver.example/app/collect/collectOrCancel/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject object = new JSONObject(result);
                        if ("0".equals(object.optString("code"))) {
                            if ("6".equals(collectType)) {
                                // The local flag is flipped from its own current value, not from
                                // data in the reply. The icon changes only if that image is still
                                // on screen; otherwise onPageSelected will draw it from the
                                // updated flag later.
                                if ("1".equals(pictures.get(position).getIs_collect())) {
                                    ToastUtil.showToast(activity, "已取消收藏");
                                    pictures.get(position).setIs_collect("0");
                                    if (position == currentPosition)
                                        ivCollect.setImageResource(R.mipmap.icon_heart_white);
                                } else {
                                    ToastUtil.showToast(activity, "收藏成功");
                                    pictures.get(position).setIs_collect("1");
                                    if (position == currentPosition)
                                        ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                }
                            } else {
                                // Reached for type "5": flips the lookbook-level flag in
                                // detailBean and the icon on ivShare.
                                if ("1".equals(detailBean.getData().getIs_collect())) {
                                    ToastUtil.showToast(activity, "已取消收藏");
                                    detailBean.getData().setIs_collect("0");
                                    ivShare.setImageResource(R.mipmap.icon_magazine_uncollect);
                                } else {
                                    ToastUtil.showToast(activity, "收藏成功");
                                    detailBean.getData().setIs_collect("1");
                                    ivShare.setImageResource(R.mipmap.icon_mine_collected);
                                }
                            }
                        } else {
                            ToastUtil.showCenterToast(activity, object.optString("msg"));
                        }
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
        // Undoes the registration made in initData.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the pager is showing, Back re-shows the catalog overlay and consumes the event.
        // Only when the overlay is already visible does Back fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !(rlCatalogAll.getVisibility() == View.VISIBLE)) {
            rlCatalogAll.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Grid catalog cells. The URL is stored as a view tag before the async load, and the bitmap is
     * applied only if the tag still matches. A recycled cell rebound to another picture therefore
     * ignores late results: with A requested, the cell rebound to B and A arriving, the tag reads
     * B and A is dropped.
     */
    class ThumbnailAdapter extends BaseLoadMoreAdapter<MagazineDetailPicBean> {

        public ThumbnailAdapter(int layoutResId, List<MagazineDetailPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineDetailPicBean item) {
            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv);
            final String url = item.getSmall();
            imageView.setTag(R.id.iv, url);
            if (!TextUtils.isEmpty(item.getSmall())) {
                Glide.with(context).load(item.getSmall()).asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                onBitmapReady((Bitmap) resource, glideAnimation);
                            }

                            public void onBitmapReady(Bitmap res, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (res != null && TextUtils.equals(url, (String) imageView.getTag(R.id.iv))) {
                                    imageView.setImageBitmap(res);
                                }
                            }
                        });
            } else {
                // Pictures without a small URL show the placeholder directly, and the tag still
                // gets updated first, so any pending load for the old item is ignored.
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }

    //适配器下面目录
    class SmallCatalogAdapter extends BaseLoadMoreAdapter<MagazineDetailPicBean> {
        public SmallCatalogAdapter(int layoutResId, List<MagazineDetailPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, MagazineDetailPicBean item) {

            // Divider shown only on the last cell. The border color comes from the checked flag
            // set in updateCurrentPage. The click reads the holder's position at click time, so it
            // stays correct after rebinding.
            final MLImageView imageView = (MLImageView) holder.getView(R.id.iv);
            View viewLine = holder.getView(R.id.view_line);
            //底部的分割线显示
            if (pictures != null && pictures.size() > 0 && holder.getPosition() == pictures.size() - 1) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.GONE);
            }
            //当前页面选中显示
            if (item.isChecked()) {
                imageView.setBorderColor(getResources().getColor(R.color.color_fb9e78));
            } else {
                imageView.setBorderColor(getResources().getColor(R.color.color_transparent));
            }
            if (!TextUtils.isEmpty(item.getSmall())) {
                String url = item.getSmall();
                Glide.with(context).load(url).asBitmap()
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(imageView);
            } else {
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
            // Moving the pager fires onPageSelected, which re-marks the checked item and refreshes
            // this strip.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPagerShowBigPic.setCurrentItem(holder.getPosition(), false);
                }
            });
        }
    }

    /**
     * Creates a new PictureFragment for each page from the shared list; FragmentStatePagerAdapter
     * keeps only nearby pages' fragments alive. getCount follows pictures.size, which is why the
     * adapter is attached after the list is filled.
     */
    private class BigPicPagerAdapter extends FragmentStatePagerAdapter {

        public BigPicPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new PictureFragment(true, pictures.get(position));
        }

        @Override
        public int getCount() {
            return pictures.size();
        }
    }
}
