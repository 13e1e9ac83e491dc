/*
 * Shows a swipeable full-screen gallery of report pictures and lets the user save, share or
 * collect the picture on screen. initData takes the picture list, the start index and the report's
 * user info from the launching intent, and sets up the pager, the QQ and Weibo share objects and a
 * close-broadcast receiver. The page listener keeps currentPosition in step, and updateCurrentPage
 * redraws the counter, brand and heart for it. Each button is gated by the user type in infoBean.
 * Sharing loads the full image with Glide, writes it to Picture/poptrendshare.jpg for QQ, then
 * opens the share dialog. Collecting posts to the server and flips the picture's is_collect flag
 * when the server accepts.
 */
package com.torleza.trend.activity.main;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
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
import com.torleza.trend.R;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.activity.report.ReportDetailActivity;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportDetailInfoBean;
import com.torleza.trend.bean.ReportDetailPicBean;
import com.torleza.trend.custom.HackyViewPager;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.ShareDialog;
import com.torleza.trend.fragment.PictureFragment;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ImageUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Function:大图显示页面
 */
public class ShowBigPicActivity extends BaseActivity implements WbShareCallback{
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.viewPager_show_bigPic)
    HackyViewPager viewPagerShowBigPic;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.rl_brand)
    RelativeLayout rlBrand;
    @BindView(R.id.tv_banner_count)
    TextView tvBannerCount;
    /**
     * The same pager view as viewPagerShowBigPic, looked up again in initData; the adapter and the
     * page listener are attached through this reference.
     */
    private HackyViewPager viewPager;
    /**
     * Filled once from the intent's "list" extra. currentPosition indexes into it, so
     * updateCurrentPage and every click handler expect it to be non-empty.
     */
    private List<ReportDetailPicBean> picBeans;
    private int reportPosition = 0;
    /**
     * Index of the visible page. It starts from the "position" extra, or 0 if that extra is
     * absent, and onPageSelected updates it.
     */
    private int currentPosition = 0;
    private ShowBigPicActivity.PictureFragmentAdapter pagerAdapter;
    /**
     * Sent as pop_id with every collect request.
     */
    private String popId = "";
    private String siteName = "";//站点名，用于提示
    private ReportDetailInfoBean infoBean;
    private int shareType = 1;
    private WbShareHandler weiboShareHandler;
    Tencent tencentApi;
    /**
     * Finishes this screen when a broadcast arrives whose "content" extra is "close_big_pic".
     */
    private ReceiverUtils closeReceiver = new ReceiverUtils();


    @Override
    protected int getLayoutId() {
        // requestWindowFeature has to run before the content view is set, so it is called here
        // next to handing back the layout id.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.activity_show_bigpic;
    }

    @Override
    protected void initData() {
        picBeans = new ArrayList<ReportDetailPicBean>();
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("position", 0);
        reportPosition = ReportDetailActivity.currentPicPosition;
        popId = intent.getStringExtra("pop_id");
        siteName = intent.getStringExtra("site_name");
        // Every click handler reads the user type and download rights from this bean.
        infoBean = (ReportDetailInfoBean) intent.getExtras().get("infoBean");
        // The list is copied into picBeans, so the adapter's count and the position index both
        // refer to that one list.
        picBeans.addAll(intent.<ReportDetailPicBean>getParcelableArrayListExtra("list"));
        viewPager = (HackyViewPager) findViewById(R.id.viewPager_show_bigPic);
        pagerAdapter = new ShowBigPicActivity.PictureFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Jumps to the picture that was tapped. The labels for this first page are drawn by
        // initView calling updateCurrentPage.
        viewPager.setCurrentItem(currentPosition);
        tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        //注册并初始化微博SDK相关信息
        shareType = getIntent().getIntExtra("key_share_type", 1);
        weiboShareHandler = new WbShareHandler(ShowBigPicActivity.this);
        // Registration has to come before shareMessage. Results come back through onActivityResult
        // and doResultIntent to the onWbShare callbacks.
        weiboShareHandler.registerApp();
        weiboShareHandler.setProgressColor(0xff33b5e5);

        closeReceiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Broadcasts without extras are ignored, as are those with any other content
                // value.
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    if ("close_big_pic".equals(content)) {
                        finish();
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroy.
        BroadcastHelper.registerReceiver(activity, closeReceiver);
    }

    @Override
    protected void initListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // The position is stored before redrawing, so updateCurrentPage and any later
                // click act on the newly visible picture.
                currentPosition = position;
                updateCurrentPage();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    private void updateCurrentPage() {
        // The counter is 1-based. For example, position 0 of 5 pictures reads "1/5".
        tvBannerCount.setText((currentPosition + 1) + "/" + picBeans.size());
        // TextUtils.isEmpty also treats null as empty, so a picture without a brand hides the
        // whole brand row.
        if (TextUtils.isEmpty(picBeans.get(currentPosition).getBrand())) {
            rlBrand.setVisibility(View.GONE);
        } else {
            rlBrand.setVisibility(View.VISIBLE);
            tvBrand.setText(picBeans.get(currentPosition).getBrand());
        }
        // Only "1" counts as collected. Any other value, including null, shows the white heart.
        if ("1".equals(picBeans.get(currentPosition).getIs_collect())) {
            ivCollect.setImageResource(R.mipmap.icon_mine_collected);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_heart_white);
        }
    }

    @Override
    protected void initView() {
        updateCurrentPage();
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_download, R.id.iv_share})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_download:
                // Download depends on the user type. GUEST goes to login. NORMAL gets a dialog
                // leading to the VIP trial page. TRIAL only gets a notice. VIP saves the image
                // only when has_down_power is "1", and otherwise gets a notice naming siteName.
                // Any other user type does nothing.
                if ("GUEST".equals(infoBean.getUser_type())) {
                    AppUtils.openLoginActivity(activity);
                } else if ("NORMAL".equals(infoBean.getUser_type())) {
                    showConfirmDialog("2", "您需要升级为VIP后才可保存图片！", "VIP试用申请");
                } else if ("TRIAL".equals(infoBean.getUser_type())) {
                    AppUtils.showSimpleDialog(activity, "温馨提示", "您需要升级为VIP后才可保存图片！", "我知道啦", true);
                } else if ("VIP".equals(infoBean.getUser_type()) && !"1".equals(infoBean.getHas_down_power())) {
                    AppUtils.showSimpleDialog(activity, "温馨提示", "保存当前图片需要解锁" + siteName + "的VIP权限哦", "我知道啦", true);
                } else if ("VIP".equals(infoBean.getUser_type()) && "1".equals(infoBean.getHas_down_power())) {
                    saveImage();
                }
                break;

            case R.id.iv_share:
                if ("GUEST".equals(infoBean.getUser_type())) {
                    AppUtils.openLoginActivity(activity);
                } else if (!PermissionUtil.requestStoragePermissions(activity)) {
                    // 等待存储权限授权，授权后再次点击分享
                } else if (!TextUtils.isEmpty(picBeans.get(currentPosition).getUrl())) {
                    // The full image URL is the picture URL plus its detail suffix. The bitmap is
                    // written to disk before the dialog opens because the QQ option shares that
                    // file, not the bitmap in memory.
                    Glide.with(activity).load(picBeans.get(currentPosition).getUrl() + picBeans.get(currentPosition).getDetail_suffix())
                            .asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (resource != null) {
                                saveBitmap(activity, resource, "poptrendshare.jpg");
                                showShareDialog(resource);
                            }
                        }
                    });
                } else {
                    ToastUtil.showCenterToast(activity, "该图片不存在");
                }
                break;
            case R.id.iv_collect:
                // Collecting needs only a logged-in user. Download rights are not checked here.
                if ("GUEST".equals(infoBean.getUser_type())) {
                    AppUtils.openLoginActivity(activity);
                } else {
                    collectImage();
                }
                break;

        }
    }

    private void showShareDialog(final Bitmap resource) {
        ShareDialog dialog = new ShareDialog(activity, new ShareDialog.ShareDialogListener() {
            @Override
            public void onShareClick(Dialog dialog, int shareWay) {
                // shareWay 1 is QQ, 2 is a WeChat chat, 3 is the WeChat timeline, 4 is Weibo and 6
                // copies the link. Any other value just closes the dialog.
                switch (shareWay) {
                    case 1:
                        if (AppUtils.isQqInstalled(activity)) {
                            shareToQQ();
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装QQ客户端");
                        }
                        break;

                    case 2:
                        if (AppUtils.isWeChatInstalled(activity)) {
                            shareToWeChat(false, resource);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微信客户端");
                        }
                        break;

                    case 3:
                        if (AppUtils.isWeChatInstalled(activity)) {
                            shareToWeChat(true, resource);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微信客户端");
                        }
                        break;

                    case 4:
                        if (AppUtils.isWeiboInstalled(activity)) {
                            shareToWeibo(resource);
                        } else {
                            ToastUtil.showCenterToast(activity, "请安装微博客户端");
                        }
                        break;

                    case 6:
                        // Copies the bare picture URL, without the detail suffix, for whichever
                        // picture is visible when the option is tapped.
                        AppUtils.copyToClipboard(activity, "2", picBeans.get(currentPosition).getUrl());
                        break;
                }
                // The dialog closes after any choice, including when the matching app is not
                // installed.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //分享到微博
    private void shareToWeibo(Bitmap resource) {
        ImageObject imageObject = new ImageObject();
        // A null bitmap leaves the image object empty. The share button only calls this with a
        // non-null bitmap.
        if (resource != null) {
            imageObject.setImageObject(resource);
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.imageObject = imageObject;
        // The outcome arrives later through onWbShareSuccess, onWbShareCancel or onWbShareFail, by
        // way of onActivityResult.
        weiboShareHandler.shareMessage(weiboMessage, false);
    }

    //分享到微信
    private byte[] thumbData;

    private void shareToWeChat(boolean isFriend, Bitmap bitmap1) {
        // A compressed thumbnail from AppUtils.compressBitmapToSize is sent along with the
        // full-size image.
        thumbData = AppUtils.compressBitmapToSize(bitmap1, 30.0F);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        WXImageObject imgObj = new WXImageObject(bitmap1);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is built from "image" by AppUtils.appendTimestamp.
        req.transaction = AppUtils.appendTimestamp("image");
        req.message = msg;
        // true posts to the WeChat timeline; false sends to a chat session.
        req.scene = (isFriend) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    //分享到QQ
    private void shareToQQ() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);// 设置分享的内容类型
        // This path must match where saveBitmap writes: the Picture folder under external storage,
        // file poptrendshare.jpg. The file exists only after the share button has saved it.
        bundle.putString("imageLocalUrl", Environment.getExternalStorageDirectory() + "/Picture/poptrendshare.jpg");
        bundle.putString("appName", getResources().getString(R.string.app_name));
        tencentApi.shareToQQ(activity, bundle, new IUiListener() {
            @Override
            public void onCancel() {
                ToastUtil.showToast(activity, "分享取消");
            }

            @Override
            public void onComplete(Object arg0) {
                ToastUtil.showToast(activity, "分享成功");
            }

            @Override
            public void onError(UiError arg0) {
                ToastUtil.showToast(activity, "分享失败");
            }
        });
    }

    private void saveBitmap(Context context, Bitmap bm, String picName) {
        // mkdir creates a single level, directly under the external storage root.
        File tmpDir = new File(Environment.getExternalStorageDirectory(), "Picture");
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }
        String fileNameTemp = "";
        // Keeps only the last path segment, so the file always lands directly in Picture. For
        // example, "a/b/c.jpg" becomes "c.jpg".
        if (picName.contains("/")) {
            String[] tempStrings = picName.split("/");
            fileNameTemp = tempStrings[tempStrings.length - 1];
        } else {
            fileNameTemp = picName;
        }
        File img = new File(tmpDir, fileNameTemp);
        try {
            // FileOutputStream replaces any earlier file of the same name, so each share
            // overwrites the previous poptrendshare.jpg.
            FileOutputStream fos = new FileOutputStream(img);
            // Written as JPEG at quality 80. Any exception while writing is printed and reported
            // with a toast.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showCenterToast(context, "图片分享失败！");
        }
    }

    /**
     * @param type 1:去注册 2:vip试用申请
     */
    private void showConfirmDialog(final String type, String msg, String positiveButton) {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(msg)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int arg1) {
                        // The dialog is closed first, and then the chosen page is opened.
                        dialogInterface.dismiss();
                        if ("1".equals(type)) {
                            startActivity(new Intent(activity, RegisterActivity.class));
                        } else if ("2".equals(type)) {
                            startActivity(new Intent(activity, VIPTryActivity.class));
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        AppUtils.applyDialogWidth(activity, dialog);
        // Only the two buttons can close this dialog; tapping outside it does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 收藏图片
     */
    private void collectImage() {
        showLoadingDialog();
        // The index is captured now, so the response updates the picture that was tapped even if
        // the user swipes away before it returns.
        final int position = currentPosition;
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("pop_id", popId);
        map.put("collect_type", "2");
        map.put("image_path", picBeans.get(currentPosition).getUrl());
        // The request asks for the opposite of the current flag. A picture marked "1" sends status
        // "0", and any other value sends "1".
        if ("1".equals(picBeans.get(currentPosition).getIs_collect()))
            map.put("status", "0");//状态 1：收藏 0：取消收藏
        else
            map.put("status", "1");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service.example/app/report/collect/");
        httpRequestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {

            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // The loading dialog is hidden for every response, failed or not, before
                    // anything is parsed.
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("code");
                        // Only code "0" changes anything. The local flag is flipped from its
                        // current value, mirroring what the request asked for.
                        if ("0".equals(code)) {
                            if ("1".equals(picBeans.get(position).getIs_collect())) {
                                ToastUtil.showCenterToast(activity, "已取消收藏");
                                picBeans.get(position).setIs_collect("0");
                                // The heart icon is redrawn only if the tapped picture is still on
                                // screen. Otherwise updateCurrentPage shows the new flag when the
                                // user returns to it.
                                if (position == currentPosition)
                                    ivCollect.setImageResource(R.mipmap.icon_heart_white);
                            } else {
                                ToastUtil.showCenterToast(activity, "收藏成功");
                                picBeans.get(position).setIs_collect("1");
                                if (position == currentPosition)
                                    ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                            }

                        }
                    }
                } catch (Exception e) {
                    // A parse error is printed and dropped, and the local flag stays unchanged.
                    e.printStackTrace();
                }
            }
        });
    }


    private void saveImage() {
        // If permission is not granted or the URL is empty, nothing happens and no message is
        // shown.
        if (PermissionUtil.requestStoragePermissions(activity)
                && !TextUtils.isEmpty(picBeans.get(currentPosition).getUrl())) {
            String localName = picBeans.get(currentPosition).getUrl() + picBeans.get(currentPosition).getDetail_suffix();
            Glide.with(activity).load(localName).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (resource != null) {
                        // The file name comes from AppUtils.generateRandomToken plus ".jpg", and
                        // ImageUtils.saveBitmap does the writing.
                        ImageUtils.saveBitmap(activity, resource, AppUtils.generateRandomToken() + ".jpg");
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // Shown when Glide cannot load the image. Nothing is written in that case.
                    ToastUtil.showCenterToast(activity, "保存图片失败！");
                }
            });
        }
    }

    /**
     * Builds a new PictureFragment for a position only when the pager needs it. Being a state
     * adapter, it may destroy off-screen fragments and keep only their saved state. The page count
     * follows picBeans.
     */
    private class PictureFragmentAdapter extends FragmentStatePagerAdapter {
        public PictureFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new PictureFragment(picBeans.get(position));
        }

        @Override
        public int getCount() {
            return picBeans.size();
        }
    }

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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the Weibo handler, which reports the share outcome back through
        // the three onWbShare methods above.
        weiboShareHandler.doResultIntent(data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the close receiver registered in initData.
        unregisterReceiver(closeReceiver);
    }
}
