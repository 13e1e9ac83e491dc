/*
 * Shows the user's profile, lets them edit it, and saves it back to the server. When the view
 * initialises it fetches the profile and fills the form. Tapping the avatar opens a bottom popup
 * with two routes: the camera path goes through request code 161, the album path through 160. Both
 * then lead to a crop with request code 162, and the cropped file is uploaded as the new avatar.
 * The fields photoUri and cropUri carry state from the launch of each step to its result in
 * onActivityResult. A wheel overlay picks an interest category, which is sent with the other
 * fields on save.
 */
package com.torleza.trend.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.CategoryBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.UserInfoBean;
import com.torleza.trend.category.CategoryList;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.WheelView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ImageUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ToastUtil;

import jp.wasabeef.blurry.Blurry;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UserDataActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_trade)
    RelativeLayout rlTrade;
    @BindView(R.id.rl_position)
    RelativeLayout rlPosition;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_trade)
    EditText etTrade;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.scroll_view)
    MyScrollView2 mScrollView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.et_account)
    TextView etAccount;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_choice_category)
    RelativeLayout rlChoiceCategory;
    @BindView(R.id.tv_choice_category)
    TextView tvChoiceCategory;
    @BindView(R.id.wv)
    WheelView wv;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_category_top)
    RelativeLayout rlCategoryTop;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_category)
    TextView tvCategory;

    /**
     * Background of the top bar, shared by initData and the scroll listener; its alpha fades the
     * bar in as the page scrolls.
     */
    private Drawable topBackground;
    private UserInfoBean userInfo;
    /**
     * Guard against duplicate save requests: cleared when a save starts and set again when the
     * server reply arrives.
     */
    private boolean canSave = true;
    private View popupView;
    private PopupWindow popupWindow;
    private RelativeLayout takePhotoLayout;
    private RelativeLayout choosePhotoLayout;
    private RelativeLayout cancelLayout;
    /**
     * Kept as a field because the camera result arrives later in onActivityResult, where case 161
     * crops from this same Uri.
     */
    private Uri photoUri;
    /**
     * Set just before each crop is launched, so case 162 can read the cropped image from it.
     */
    private Uri cropUri;
    // 拍照及裁剪后的图片存储路径
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath(),
            "/photo.jpg");
    /**
     * Both files use fixed names, so each new capture or crop overwrites the previous one.
     */
    private File cropFile = new File(Environment.getExternalStorageDirectory().getPath(),
            "/crop_photo.jpg");
    /**
     * Local copy of CategoryList.categories, so adding to the wheel does not depend on later
     * changes to the shared list.
     */
    private List<CategoryBean> categories;
    private CategoryBean category;
    /**
     * Stays null until the user confirms a wheel choice; saveUserInfo sends a category only when
     * this is set.
     */
    private String categoryId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userdata;
    }

    @Override
    protected void initData() {
        topBackground = rlTop.getBackground();
        // Starts fully transparent so the blurred background shows behind the bar until the page
        // scrolls.
        topBackground.setAlpha(0);
        categories = new ArrayList<>();
        categories.addAll(CategoryList.categories);
        for (int i = 0; i < categories.size(); i++) {
            // Each wheel item carries its CategoryBean, which is why the confirm click can cast
            // getCenterItem back to CategoryBean.
            wv.addItem(categories.get(i).getName(), categories.get(i));
        }
        wv.setCenterItem(0);
        wv.setCircle(false);
        popupView = getLayoutInflater().inflate(R.layout.popwin_choice_pic, null);
        takePhotoLayout = (RelativeLayout) popupView.findViewById(R.id.rl_take_photo);
        choosePhotoLayout = (RelativeLayout) popupView.findViewById(R.id.rl_photo);
        cancelLayout = (RelativeLayout) popupView.findViewById(R.id.rl_cancel);
        // Built once here and reused for every avatar tap; its dismiss listener undoes the window
        // dimming done in showPhotoPopup.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A background drawable plus outside-touchable lets a tap outside the popup close it,
        // which in turn fires PopupDismissListener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupDismissListener());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);

        // Blurs the bundled default background until an avatar bitmap replaces it in fillUserInfo
        // or after an upload.
        Bitmap bitmap = ImageUtils.decodeResource(activity, R.mipmap.icon_user_data_bg);
        if(bitmap != null){
            Blurry.with(activity).radius(2).sampling(4).async().from(bitmap).into(ivBg);
        }
    }

    @Override
    protected void initListener() {
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPhotoPopup();
                // Proceeds only when the permission helper returns true; otherwise this tap ends
                // with the popup already closed.
                if (PermissionUtil.requestCameraPermissions(activity)) {
                    if (AppUtils.isExternalStorageMounted()) {
                        // 调用系统相机
                        photoUri = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(activity,
                                    "com.torleza.trend.fileprovider", photoFile);
                        }
                        // The result returns to onActivityResult under 161, which starts the crop.
                        ImageUtils.takePhoto(activity,
                                photoUri, 161);
                    } else {
                        Toast.makeText(activity, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                        Log.e("asd", "设备没有SD卡");
                    }
                }
            }
        });
        choosePhotoLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPhotoPopup();
                // The picked image returns to onActivityResult under 160.
                if (PermissionUtil.requestReadStoragePermissions(activity)) {
                    // 调用系统相册
                    ImageUtils.openAlbum(activity, 160);
                }

            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPhotoPopup();
            }
        });
        mScrollView.setOnScrollListener(new MyScrollView2.ScrollPositionListener() {
            private int alpha=0;

            @Override
            public void onScrolled(int scrollY) {
                // Maps scroll offsets below 80dp onto alpha 0 to 255 with integer math; for
                // example, where 80dp is 240px, scrollY 120 gives 120 * 255 / 240 = 127.
                if (scrollY < AppUtils.dpToPx(activity, 80)) {
                    alpha = scrollY * 255 / AppUtils.dpToPx(activity, 80);
                    topBackground.setAlpha(alpha);
                } else {
                    topBackground.setAlpha(255);
                    mTvTitle.setTextColor(getResources().getColor(R.color.color_333));
                    ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back));
                }
                // Only at exactly 0 does the title go back to the light colour and white back
                // icon; between 0 and 80dp the colours stay as last set.
                if (scrollY == 0) {
                    mTvTitle.setTextColor(getResources().getColor(R.color.main_bg_color));
                    ivBack.setImageDrawable(getResources().getDrawable(R.mipmap.icon_back_white));
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The profile is fetched each time the view is initialised; the form stays empty until the
        // reply arrives.
        loadUserInfo();
    }

    private void loadUserInfo() {
        showLoadingDialog();
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/ucenter/getuserinfo/");
        HttpRequester http = new HttpRequester();
        http.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {

            @Override
            public void isSuccess(String result, boolean success) {
                try {
                    // The loading dialog is hidden on every reply, successful or not, before the
                    // body is parsed.
                    hideLoadingDialog();
                    if (success) {
                        JSONObject json = new JSONObject(result);
                        String code = json.optString("code");
                        // The server signals success with code "0"; any other code leaves the form
                        // unfilled with no message.
                        if ("0".equals(code)) {
                            Gson gson = new Gson();
                            // If the reply has no data object, the call below throws and the catch
                            // only prints the stack trace.
                            userInfo = gson.fromJson(json.optJSONObject("data")
                                    .toString(), UserInfoBean.class);
                            fillUserInfo();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Copies the fetched profile into the form; it is called only after a successful load, so
     * userInfo is set here.
     */
    private void fillUserInfo() {
        etAccount.setText(userInfo.getAccount());
        etName.setText(userInfo.getName());
        etPhone.setText(userInfo.getTelephone());
        etCompany.setText(userInfo.getCompany());
        etTrade.setText(userInfo.getIndustry());
        etPosition.setText(userInfo.getPosition());
        tvChoiceCategory.setText(userInfo.getInterested_name());
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            // Loading as a Bitmap rather than straight into the view lets the same image fill the
            // avatar and feed the blurred background.
            Glide.with(activity).load(userInfo.getAvatar()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    showBitmap(bitmap, glideAnimation);
                }

                        public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            if(bitmap!=null){
                                ivHead.setImageBitmap(bitmap);
                                Blurry.with(activity).radius(2).sampling(4).async().from(bitmap).into(ivBg);
                            }
                        }
                    }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed camera, album and crop results fall through with no action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: crop the captured photo from photoUri into cropFile.
                case 161:
                    cropUri = Uri.fromFile(cropFile);
                    // The crop returns under 162; the numbers 1, 1, 600, 600 are passed unchanged
                    // to ImageUtils.cropImage.
                    ImageUtils.cropImage(UserDataActivity.this, photoUri,
                            cropUri, 1, 1, 600, 600,
                            162);

                    break;

                // Album result: the picked Uri must be turned into a file Uri before it can be
                // cropped.
                case 160:
                    if (AppUtils.isExternalStorageMounted()) {
                        cropUri = Uri.fromFile(cropFile);
                        // 先把相册返回的 Uri 转成文件路径，再交给裁剪
                        Uri uri = data.getData();
                        // ImageUtils.getImagePath resolves the album Uri to a file path, which is
                        // parsed back into a Uri here.
                        Uri imageUri = Uri.parse(ImageUtils.getImagePath(this, uri));
                        // Same rule as the camera path: on N and later the crop app gets a
                        // FileProvider content Uri built from that path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(this,
                                    "com.torleza.trend.fileprovider",
                                    new File(imageUri.getPath()));
                        }

                        ImageUtils.cropImage(UserDataActivity.this, imageUri, cropUri, 1,
                                1, 600, 600, 162);
                    } else {
                        Toast.makeText(activity, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                    }

                    break;

                // Crop result: cropUri still points at cropFile, so the image is decoded from
                // there and the file is uploaded.
                case 162:
                    Bitmap bitmap = ImageUtils.decodeUriAsBitmap(cropUri,
                            this);
                    uploadAvatar(ImageUtils.uriToFile(cropUri, activity), bitmap);
                    break;
            }
        }
    }

    /**
     * Runs without a loading dialog. The bitmap may be null, in which case the image is loaded
     * from the returned URL instead.
     */
    private void uploadAvatar(File file, final Bitmap bitmap) {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.service.example/app/upload/avatar/");
        bean.setFile(file);
        new HttpRequester().uploadFile(bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject json = new JSONObject(s);
                        String code = json.optString("code");
                        if ("0".equals(code)) {
                            String imageUrl = json.optJSONObject("data").optString("image_url");

                            // Prefers the local bitmap, so the avatar and blur update without a
                            // second download.
                            if (bitmap != null) {
                                ivHead.setImageBitmap(bitmap);
                                Blurry.with(activity).radius(2).sampling(4).async().from(bitmap).into(ivBg);
                            } else {
                                Glide.with(activity).load(imageUrl).placeholder(R.mipmap.icon_logo).into(ivHead);
                            }
                            // Tells other receivers of this action to reload their profile
                            // display.
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                        } else {
                            ToastUtil.showCenterToast(activity, "图片上传失败");
                        }
                    } else {
                        ToastUtil.showCenterToast(activity, "图片上传失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the avatar, save, category, back and picker-overlay clicks, split by view
     * id.
     */
    @OnClick({R.id.iv_head, R.id.tv_cancel, R.id.tv_confirm, R.id.rl_save, R.id.rl_category,
            R.id.iv_back, R.id.rl_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                showPhotoPopup();
                break;
            case R.id.rl_save:
                save();
                break;
            // The keyboard is hidden first so it does not cover the picker overlay.
            case R.id.rl_category:
                AppUtils.hideKeyboard(activity);
                rlChoiceCategory.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_bg:
                rlChoiceCategory.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                rlChoiceCategory.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                // Takes the centred wheel item as the choice and records its id for the next save.
                category = (CategoryBean) wv.getCenterItem();
                categoryId = category.getId();
                tvChoiceCategory.setText(category.getName());
                rlChoiceCategory.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                // Leaving always asks first; the screen closes only on the confirm button, and a
                // cancel keeps the edits.
                AppUtils.showConfirmDialog(activity, "温馨提示", "个人资料还没有保存哦，确定要放弃此次编辑吗？",
                        "确定", "取消", true, new AppUtils.DialogCallback() {
                            @Override
                            public void onResult(DialogInterface dialog, boolean type) {
                                if (type) {
                                    finish();
                                    dialog.dismiss();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Restores full window opacity whenever the photo popup closes, whichever way it was closed.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * Dims the window to half opacity while the popup shows; the check on isShowing stops a second
     * tap from dimming again.
     */
    private void showPhotoPopup() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            setWindowAlpha(0.5f);
            popupWindow.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void dismissPhotoPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sends at most one save request at a time, because canSave stays false until the reply
     * arrives.
     */
    private void save() {
        if (canSave) {
            canSave = false;
            saveUserInfo();
        }
    }

    private void saveUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", etName.getText().toString());
        map.put("telephone", etPhone.getText().toString());
        map.put("company", etCompany.getText().toString());
        map.put("industry", etTrade.getText().toString());
        map.put("position", etPosition.getText().toString());
        // An unchanged category is left out of the request, so the server keeps its stored value.
        if (!TextUtils.isEmpty(categoryId))
            map.put("interested_site", categoryId);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service.example/app/ucenter/saveuserinfo/");
        httpRequestBean.setRequetboby(map);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String s, boolean isSuccess) {
                try {
                    // Reset first, before the body is parsed, so a failed reply or a parse error
                    // still allows another save.
                    canSave = true;
                    if (isSuccess) {
                        JSONObject json = new JSONObject(s);
                        String code = json.optString("code");
                        if ("0".equals(code)) {
                            ToastUtil.showCenterToast(activity, "个人资料保存成功");
                            BroadcastHelper.sendAction(activity, "refresh_userdata");
                            // Closes the screen only after a successful save and the refresh
                            // broadcast.
                            finish();
                        } else {
                            // On a rejected save, shows the server's own msg text and keeps the
                            // screen open.
                            ToastUtil.showToast(activity, json.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sets the whole window's opacity through its layout params; 1f is fully opaque.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the category picker is open, Back closes the picker and consumes the key;
        // otherwise normal back handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && rlChoiceCategory.getVisibility() == View.VISIBLE) {
            rlChoiceCategory.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
