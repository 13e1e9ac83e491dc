/*
 * Full-screen pager that shows the images in imageUrls, one PictureFragment per URL, with an
 * "n/total" counter that follows the selected page. The download button is gated by the user type
 * and download power in styleListInfo, and only the VIP-with-power case actually saves the current
 * image through Glide. initData builds the list, the adapter and a broadcast receiver that
 * finishes the page on a "close_big_pic" message. onDestroy unregisters that receiver.
 */
package com.torleza.trend.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.StyleListInfoBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.HackyViewPager;
import com.torleza.trend.fragment.PictureFragment;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.ImageUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格列表中的大图显示页面
 */
public class StyleListShowBigPicActivity extends BaseActivity {

    @BindView(R.id.viewPager_show_bigPic)
    HackyViewPager viewPagerShowBigPic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tv)
    TextView tv;

    private StyleListInfoBean styleListInfo;
    /**
     * Backs both the adapter's page count and the counter's total; it is created in initData
     * before the adapter reads it.
     */
    private List<String> imageUrls;//图片地址

    //当前图片的下标
    private int currentIndex = 0;
    //保存图片提示中使用的站点名称
    private String siteName = "服装";
    /**
     * Copied into tv and made visible only when it is non-empty at the time initData runs.
     */
    private String titleText = "";

    /**
     * Registered in initData and unregistered in onDestroy; its listener is what lets other
     * screens close this one.
     */
    private ReceiverUtils receiver = new ReceiverUtils();

    @Override
    protected int getLayoutId() {
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_style_list_detail_show_bigpic;
    }

    @Override
    protected void initData() {

        imageUrls = new ArrayList<>();

        if (getIntent().getExtras() != null) {
            // If the extras exist but lack "site_name", getString returns null and replaces the
            // default. String concatenation in the unlock message then prints it as "null".
            siteName = getIntent().getExtras().getString("site_name");
        }

        if (!TextUtils.isEmpty(titleText)) {
            tv.setVisibility(View.VISIBLE);
            // Tells the GrowingIO SDK about the visibility change made on the line above.
            VdsAgent.onSetViewVisibility(tv, View.VISIBLE);
            tv.setText(titleText);
        }

        PicturePagerAdapter picturePagerAdapter = new PicturePagerAdapter(getSupportFragmentManager());
        viewPagerShowBigPic.setAdapter(picturePagerAdapter);
        // setCurrentItem is skipped for an empty list, so the pager is only positioned when there
        // is a page to show.
        if (imageUrls.size() > 0) {
            viewPagerShowBigPic.setCurrentItem(currentIndex);
        }

        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context pContext, Intent pIntent) {
                // Only broadcasts whose "content" extra equals "close_big_pic" finish the page.
                // Putting the constant first keeps a missing value from throwing.
                if (pIntent.getExtras() != null && "close_big_pic".equals(pIntent.getExtras().getString("content"))) {
                    finish();
                }
            }
        });

        BroadcastHelper.registerReceiver(activity, receiver);
    }

    @Override
    protected void initListener() {
        // Only onPageSelected does any work; the scroll callbacks are left empty.
        viewPagerShowBigPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to the third page gives position 2, so the counter reads "3/total".
                currentIndex = position;
                updateBannerCount();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        updateBannerCount();
    }

    /**
     * The index is shown 1-based. With 5 URLs and currentIndex 0 the counter reads "1/5"; with an
     * empty list it reads "1/0".
     */
    private void updateBannerCount() {
        tvBannerCount.setText((currentIndex + 1) + "/" + imageUrls.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
                // The branches are checked in order. NORMAL users get a dialog that leads to the
                // VIP trial page, and TRIAL users get a plain notice. VIP users without
                // has_down_power "1" are told to unlock siteName, while VIP users with "1" save
                // the image. Any other user type, including null, matches no branch and nothing
                // happens.
                if ("NORMAL".equals(styleListInfo.getCurrent_user_type())) {
                    showVipDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请");
                } else if ("TRIAL".equals(styleListInfo.getCurrent_user_type())) {
                    AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！", "我知道啦",true);
                } else if ("VIP".equals(styleListInfo.getCurrent_user_type())
                        && !"1".equals(styleListInfo.getHas_down_power())) {

                    AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁" + siteName + "的VIP权限哦", "我知道啦",true);
                } else if ("VIP".equals(styleListInfo.getCurrent_user_type())
                        && "1".equals(styleListInfo.getHas_down_power())) {
                    saveCurrentImage();
                }
                break;
        }
    }

    private void saveCurrentImage() {
        // The save goes ahead only when PermissionUtil reports that storage access is available.
        if (PermissionUtil.requestStoragePermissions(activity)) {
            // imageUrls.get requires currentIndex to lie inside the list. An empty URL at that
            // index ends the save silently.
            if (!TextUtils.isEmpty(imageUrls.get(currentIndex))) {
                final String url = imageUrls.get(currentIndex);
                // Glide decodes the URL into a Bitmap on its own schedule, so the file is written
                // later from onResourceReady, not during the click.
                Glide.with(activity).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        saveBitmap(resource, glideAnimation);
                    }

                    public void saveBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) {
                            // Each save gets its own name from AppUtils.generateRandomToken plus
                            // ".jpg".
                            String name = AppUtils.generateRandomToken() + ".jpg";
                            ImageUtils.saveBitmap(activity, bitmap, name);
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // The user is told only when loading fails; a successful save has no
                        // message in this class.
                        ToastUtil.showCenterToast(activity, "保存图片失败！");
                    }
                });
            }
        }
    }


    /**
     * Each page is a new PictureFragment built from the URL at its position.
     * FragmentStatePagerAdapter keeps only the saved state of pages that are off screen.
     */
    private class PicturePagerAdapter extends FragmentStatePagerAdapter {
        public PicturePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The count comes from imageUrls.size(), so position is always a valid index into the
            // list while the adapter is in use.
            return new PictureFragment(true, imageUrls.get(position));
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }
    }

    /**
     * 弹框
     */
    private void showVipDialog(final String target, String msg, String btMsg) {
        // In the positive button, target "1" opens RegisterActivity and "2" opens VIPTryActivity;
        // any other value only dismisses. The one call in this class passes "2".
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton(btMsg, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the button click to the GrowingIO SDK before the dialog is
                        // dismissed.
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        if ("1".equals(target)) {
                            // 跳到注册页
                            startActivity(new Intent(activity, RegisterActivity.class));
                        } else if ("2".equals(target)) {
                            startActivity(new Intent(activity, VIPTryActivity.class));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                }).create();

        AppUtils.applyDialogWidth(activity, dialog);
        // A tap outside the dialog does not close it, so the user has to choose a button or cancel
        // with the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Reports the shown dialog to the GrowingIO SDK after show().
        VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the receiver registered in initData, so a close broadcast no longer reaches a
        // destroyed activity.
        unregisterReceiver(receiver);
    }
}
