/*
 * Screen for sending user feedback. The user picks a question type on a wheel, fills in name,
 * phone, company and a description, and may attach photos from the camera or the album. Each photo
 * goes from the camera or album result to a crop (request 162) and then to an upload, and the
 * returned image URL is stored in picList next to the cropped bitmap. On submit the required
 * fields are checked, the uploaded URLs are joined into one comma-separated string and the form is
 * posted. The save button switches between a grey layout and an active layout as the required
 * fields change.
 */
package com.torleza.trend.activity.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.UploadPicBean;
import com.torleza.trend.custom.WheelView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ImageUtils;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_big)
    ImageView ivBig;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.rl_big_pic)
    RelativeLayout rlBigPic;
    @BindView(R.id.rl_choice_question)
    RelativeLayout rlChoiceQuestion;
    @BindView(R.id.wv)
    WheelView wv;
    @BindView(R.id.tv_type_input)
    TextView tvTypeInput;
    @BindView(R.id.rl_save_gray)
    RelativeLayout rlSaveGray;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.rl_question_top)
    RelativeLayout rlQuestionTop;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_input_num)
    TextView tvInputNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Rows of the photo-source popup, looked up from popupView in initData rather than bound by
     * ButterKnife.
     */
    private RelativeLayout rlTakePhoto, rlPhoto, rlCancel;
    /**
     * Grid data: tag-2 items are uploaded pictures holding a bitmap and a server path, and the
     * tag-1 item created in initData is the add cell that new pictures are inserted before, so
     * size minus one is the picture count.
     */
    private List<UploadPicBean> picList;
    private UploadPicAdapter picAdapter;
    //拍照的照片文件
    private File photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/photo.jpg");
    //裁剪后的照片文件
    private File cropPhotoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg");
    /**
     * Set before the camera is launched and read again in onActivityResult to crop the captured
     * image; from API 24 it is a FileProvider content URI instead of a file URI.
     */
    private Uri cameraUri;//相机选取的图片地址
    /**
     * Crop output target, always built from cropPhotoFile; set before each crop and decoded again
     * when the crop result (162) arrives.
     */
    private Uri cropUri;
    private PopupWindow choicePopup;
    private View popupView;
    /**
     * Set when the add cell is tapped; uploadImage inserts at picPosition for 0, replaces for 1
     * and leaves the list unchanged for any other value.
     */
    private int picAction = -1;//0 为添加图片，1 为替换图片
    /**
     * Reused by joinImagePaths, which clears it at the start of every call.
     */
    private StringBuilder imageUrlBuilder;
    /**
     * Index of the tapped grid cell: for the add cell it is where the next upload is inserted, for
     * a picture cell it is the one shown large and removed by iv_delete.
     */
    private int picPosition = -1;//选中添加的还是替换的  也标识大图的
    /**
     * When true the adapter hides the delete icon on every picture.
     */
    private boolean deleteHidden = false;//是否隐藏删除按钮
    /**
     * Blocks duplicate posts: cleared when a submission starts and set back in the response
     * callback.
     */
    private boolean submitEnabled = true;
    /**
     * Empty until a wheel choice is confirmed; submit and updateSaveButton both treat empty as
     * missing.
     */
    private String questionType = "";//问题类型
    /**
     * One instance is shared by the name and phone fields, so an edit to either re-evaluates the
     * save button.
     */
    private FormTextWatcher formWatcher;//表单修改监听

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Prepares the question wheel, the photo grid seeded with one add cell, the form watchers and
     * the photo-source popup.
     */
    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        imageUrlBuilder = new StringBuilder();
        formWatcher = new FormTextWatcher();
        wv.addItem("网站怎么收费?");
        wv.addItem("如何找回密码?");
        wv.addItem("登录后页面异常");
        wv.addItem("其他");
        // The wheel starts centred on the first option, but questionType stays empty until
        // tv_confirm is tapped.
        wv.setCenterItem(0);
        wv.setCircle(false);//不循环滚动
        picList = new ArrayList<>();
        // Tag 1 marks the add cell; with only this item the grid shows a single add icon.
        UploadPicBean upBean = new UploadPicBean();
        upBean.setTag(1);
        picList.add(upBean);
        picAdapter = new UploadPicAdapter(R.layout.item_upload_layout, picList);
        // Four columns laid out vertically, matching the four-per-row cell size computed in the
        // adapter.
        GridLayoutManager managers = new GridLayoutManager(activity, 4, OrientationHelper.VERTICAL, false);
        recyclerview.setLayoutManager(managers);
        recyclerview.setAdapter(picAdapter);
        etName.addTextChangedListener(formWatcher);
        etPhone.addTextChangedListener(formWatcher);

        //照片选择popupwindow
        popupView = getLayoutInflater().inflate(R.layout.popwin_choice_pic, null);
        rlTakePhoto = popupView.findViewById(R.id.rl_take_photo);
        rlPhoto = popupView.findViewById(R.id.rl_photo);
        rlCancel = popupView.findViewById(R.id.rl_cancel);
        // The popup is created non-focusable and then made focusable below; the empty
        // BitmapDrawable background is what lets outside touches dismiss it on older platform
        // versions.
        choicePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        choicePopup.setBackgroundDrawable(new BitmapDrawable());
        // Every dismissal, whether by a row tap or an outside touch, restores the window alpha
        // that was dimmed to 0.5 when the popup was shown.
        choicePopup.setOnDismissListener(new PopupDismissListener());
        choicePopup.setOutsideTouchable(true);//点击外部区域后消失
        choicePopup.setFocusable(true);
        // 设置动画
        choicePopup.setAnimationStyle(R.style.popwin_anim_style);
    }

    @Override
    protected void initListener() {
        // Live character counter for the description; for example, 12 typed characters show
        // (12/300). The 300 is label text only and sets no limit here.
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence != null) {
                    tvInputNum.setText("(" + charSequence.length() + "/300)");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        picAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the last cell (the add cell) opens the photo-source popup, but only
                // while the list has fewer than six items. With five pictures the size is 6 and
                // the tap does nothing, so at most five pictures can be attached. Any other cell
                // opens the large preview.
                if (position == picList.size() - 1 && !choicePopup.isShowing()) {
                    if (picList.size() < 6) {
                        setWindowAlpha(0.5f);
                        choicePopup.showAtLocation(recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        VdsAgent.showAtLocation(choicePopup, recyclerview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        // picPosition is the add cell's index, so the uploaded picture is inserted
                        // just before the add cell.
                        picAction = 0;
                        picPosition = position;
                        Log.e("123", "加picPosition==" + picPosition);
                    }
                } else {
                    picPosition = position;
                    rlBigPic.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rlBigPic, View.VISIBLE);
                    // The local cropped bitmap is preferred; without it the stored path is loaded
                    // with Glide.
                    if (picList.get(position).getBitmap() != null) {
                        ivBig.setImageBitmap(picList.get(position).getBitmap());
                    } else {
                        Glide.with(activity).load(picList.get(position).getPath())
                                .placeholder(R.mipmap.icon_logo).into(ivBig);
                    }
                    Log.e("123", "查大图picPosition==" + picPosition);
                }
            }
        });
        rlTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The popup is dismissed before the permission check, so the window alpha is
                // restored even when permission is refused.
                dismissPopup();
                if (PermissionUtil.requestCameraPermissions(activity)) {
                    if (AppUtils.isExternalStorageMounted()) {
                        cameraUri = Uri.fromFile(photoFile);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            cameraUri = FileProvider.getUriForFile(activity, "com.torleza.trend.fileprovider", photoFile);
                        }
                        // The camera writes into photoFile through cameraUri, and the result comes
                        // back to onActivityResult as request 161.
                        ImageUtils.takePhoto(activity, cameraUri, 161);//拍照
                    } else {
                        Toast toast = Toast.makeText(activity, "设备没有SD卡！", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                }
            }
        });
        rlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissPopup();
                if (PermissionUtil.requestReadStoragePermissions(activity)) {
                    // The album result comes back to onActivityResult as request 160.
                    ImageUtils.openAlbum(activity, 160);//相册
                }
            }
        });
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismissPopup();
            }
        });
    }

    /**
     * Dismissing fires PopupDismissListener, which resets the window alpha.
     */
    private void dismissPopup() {
        if (choicePopup != null && choicePopup.isShowing()) {
            choicePopup.dismiss();
        }
    }

    @OnClick({R.id.rl_type, R.id.tv_cancel, R.id.tv_confirm, R.id.rl_bg, R.id.iv_delete, R.id.rl_big_pic,
            R.id.iv_back, R.id.rl_save_gray, R.id.rl_save})
    public void onViewClicked(View view) {
        // Single handler for every id listed in @OnClick.
        switch (view.getId()) {
            case R.id.iv_back:
                // Only the confirm choice closes the screen; cancelling keeps the edits.
                AppUtils.showConfirmDialog(activity, "温馨提示", "确定要放弃此次编辑吗？", "确定",
                        "取消", true, new AppUtils.DialogCallback() {
                            @Override
                            public void onResult(DialogInterface dialog, boolean isSureOrCancel) {
                                if (isSureOrCancel) {
                                    finish();
                                    dialog.dismiss();
                                }
                            }
                        });
                break;
            case R.id.iv_delete:
                // Removes the picture that was opened in the large preview; picPosition was set
                // when its cell was tapped.
                picList.remove(picPosition);
                picAdapter.notifyDataSetChanged();
                rlBigPic.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlBigPic, View.GONE);
                break;
            case R.id.rl_bg:
                rlChoiceQuestion.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
                break;
            case R.id.rl_big_pic:
                rlBigPic.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlBigPic, View.GONE);
                break;
            // The grey and active save layouts both call submit, so tapping the grey one still
            // reports which field is missing through submit's toasts.
            case R.id.rl_save_gray:
                submit();
                break;
            case R.id.rl_save:
                submit();
                break;
            case R.id.rl_type:
                AppUtils.hideKeyboard(activity);
                rlChoiceQuestion.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.VISIBLE);
                break;
            // Cancel leaves questionType as it was, but still refreshes the save button.
            case R.id.tv_cancel:
                rlChoiceQuestion.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
                updateSaveButton();
                break;
            case R.id.tv_confirm:
                // The centred wheel item becomes the question type; the cast holds because
                // initData adds only strings to the wheel.
                questionType= (String) wv.getCenterItem();
                tvTypeInput.setText(questionType);
                updateSaveButton();
                rlChoiceQuestion.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
                break;
        }
    }

    /**
     * Undoes the dimming applied before the popup is shown.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }


    //选择照相和相册之后的回调处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK, such as a cancelled camera or album, are ignored and the grid
        // stays unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160://相册
                    if (AppUtils.isExternalStorageMounted()) {
                        cropUri = Uri.fromFile(cropPhotoFile);
                        // Turns the picked content URI into a file path, then wraps it again as a
                        // FileProvider URI on API 24+ before the crop; the crop result returns as
                        // 162.
                        String picturePath = ImageUtils.getImagePath(this, data.getData());//该照片的绝对路径
                        Uri uri = Uri.parse(picturePath);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            uri = FileProvider.getUriForFile(this, "com.torleza.trend.fileprovider", new File(uri.getPath()));
                        }
                        ImageUtils.cropImage(this, uri, cropUri, 3, 4, 600, 800, 162);
                    } else {
                        Toast toast = Toast.makeText(activity, "设备没有SD卡!", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    break;
                case 161://拍照
                    // The captured image is already in photoFile through cameraUri, so the
                    // returned intent is not read here.
                    cropUri = Uri.fromFile(cropPhotoFile);
                    ImageUtils.cropImage(this, cameraUri, cropUri, 3, 4, 600, 800, 162);
                    break;
                case 162://裁剪
                    // The bitmap and the file both come from the same cropped file: the bitmap is
                    // for local display, and the file is what gets uploaded.
                    Bitmap bitmap = ImageUtils.decodeUriAsBitmap(cropUri, this);//解析裁剪后的图像,得到bitmap
                    File file = ImageUtils.uriToFile(cropUri, activity);
                    uploadImage(file, bitmap);
                    break;
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(File file, Bitmap bitmap) {
        // The loading dialog is hidden as the first step of the callback, before any parsing, so a
        // JSON error does not leave it on screen.
        showLoadingDialog();
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/upload/image/");
        requestBean.setFile(file);
        HttpRequester requester = new HttpRequester();
        requester.uploadImage(requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject object = new JSONObject(result);
                        String code = object.optString("code");
                        // A picture counts as uploaded only if the transport succeeded and the
                        // code is "0"; data.image_url becomes the item's path and is later sent
                        // with the feedback.
                        if ("0".equals(code)) {
                            JSONObject data = object.optJSONObject("data");
                            String picUrl = data.optString("image_url");
                            // With a null bitmap nothing is added to the grid, even though the
                            // upload succeeded.
                            if (bitmap != null) {
                                UploadPicBean picBean = new UploadPicBean();
                                picBean.setTag(2);
                                picBean.setBitmap(bitmap);
                                picBean.setPath(picUrl);
                                if (picAction == 0) {//添加的
                                    // Example: with [p1, p2, add], picPosition is 2, and inserting
                                    // there gives [p1, p2, new, add].
                                    picList.add(picPosition, picBean);
                                } else if (picAction == 1) {//替换的
                                    picList.set(picPosition, picBean);
                                }
                                picAdapter.notifyDataSetChanged();
                            }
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

    /**
     * 多张图片地址拼接
     */
    private String joinImagePaths() {
        // Example: uploaded paths a and b build "a,b,", and the trailing comma is removed to give
        // "a,b". With no tag-2 items the builder stays empty and "" is returned; a single empty
        // path leaves only ",", which fails the length check and also returns "".
        imageUrlBuilder.setLength(0);//清空上一次的值
        for (int i = 0; i < picList.size(); i++) {
            if (2 == picList.get(i).getTag()) {
                imageUrlBuilder.append(picList.get(i).getPath() + ",");
            }
        }
        if (imageUrlBuilder.length() > 1) {
            String url = imageUrlBuilder.deleteCharAt(imageUrlBuilder.length() - 1).toString();
            Log.e("123", "图片地址==" + url);
            return url;
        }
        Log.e("123", "图片地址==" + "");
        return "";
    }

    /**
     * 提交问题
     */
    private void submit() {
        // Checks run in order of type, name, phone and description, and only the first failure is
        // toasted. The description is optional but must have at least 10 characters when given: 9
        // characters are rejected, an empty field is accepted.
        if (TextUtils.isEmpty(questionType)) {
            ToastUtil.showCenterToast(activity, "请选择问题类型");
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入您的姓名");
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showCenterToast(activity, "请输入您的电话");
        } else if (!TextUtils.isEmpty(etMemo.getText().toString()) && etMemo.getText().toString().length() < 10) {
            ToastUtil.showCenterToast(activity, "请填写10个字以上的问题描述");
        } else {
            // Ignores further taps while a post is in flight.
            if (submitEnabled) {
                submitEnabled = false;
                submitFeedback();
            }
        }
    }

    private void submitFeedback() {
        showLoadingDialog();
        // Company and description are always sent, even when empty.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", questionType);
        map.put("user_name", etName.getText().toString());
        map.put("telphone", etPhone.getText().toString());
        map.put("company", etCompany.getText().toString());
        map.put("description", etMemo.getText().toString());
        // A size above 1 means at least one item besides the add cell, and only then is the
        // problem_images key sent.
        if (picList.size() > 1) {
            map.put("problem_images", joinImagePaths());
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setRequetboby(map);
        requestBean.setUrl("https://api.service.example/app/ucenter/feedback/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    // Re-enabled before the response is parsed, so the user can retry after a
                    // failure or a parse error.
                    submitEnabled = true;
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("code");
                        if ("0".equals(code)) {
                            ToastUtil.showCenterToast(activity, "提交成功");
                            // The screen closes only on code "0"; every other outcome keeps the
                            // form for another try.
                            finish();
                        } else {
                            ToastUtil.showCenterToast(activity, "提交失败请稍后重试");
                        }
                    } else {
                        ToastUtil.showCenterToast(activity, "提交失败请稍后重试");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.5 while the photo popup is open and 1
     * after it is dismissed.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 是否可用保存按钮
     */
    private void updateSaveButton() {
        // Exactly one of the two save layouts is visible. The active one shows only when type,
        // name and phone are all non-empty; company and description are not checked. Called by the
        // form watcher and by the wheel's confirm and cancel.
        if (TextUtils.isEmpty(questionType) || etName.length() <= 0 || etPhone.length() <= 0) {
            rlSave.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlSave, View.GONE);
            rlSaveGray.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlSaveGray, View.VISIBLE);
        } else {
            rlSave.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlSave, View.VISIBLE);
            rlSaveGray.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlSaveGray, View.GONE);
        }
    }


    //添加照片的集合适配器
    class UploadPicAdapter extends BaseLoadMoreAdapter<UploadPicBean> {
        /**
         * convert reads the activity's picList directly for its size and position checks, so every
         * list edit here is followed by notifyDataSetChanged.
         */
        public UploadPicAdapter(int layoutResId, List<UploadPicBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UploadPicBean bean) {
            RoundedImageView ivPic = helper.getView(R.id.iv_pic);
            ImageView ivDelete = helper.getView(R.id.iv_delete);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
            // Square cell of side (screen width − 100dp) / 4; for example, a 1080px screen where
            // 100dp is 300px gives (1080 − 300) / 4 = 195px.
            linearParams.height = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 100)) / 4;
            linearParams.width = (AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 100)) / 4;
            ivPic.setLayoutParams(linearParams);
            // With six items (five pictures plus the add cell) the last cell is hidden so no more
            // can be added, and this branch loads paths with Picasso. Below six the add cell is
            // shown and paths load with Glide.
            if (picList.size() > 5) {
                if (helper.getItemPosition() == picList.size() - 1) {
                    ivPic.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                } else if (bean.getTag() == 2) {//这里判断有没有图片
                    ivPic.setVisibility(View.VISIBLE);
                    if (bean.getBitmap() != null) {
                        ivPic.setImageBitmap(bean.getBitmap());
                    } else {
                        String picUrl = bean.getPath();
                        Picasso.with(context).load(picUrl)
                                .placeholder(R.mipmap.icon_add_pic).into(ivPic);
                    }
                    if (deleteHidden) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPic.setVisibility(View.VISIBLE);
                    ivPic.setImageResource(R.mipmap.icon_add_pic);
                    ivDelete.setVisibility(View.GONE);
                }
            } else {
                if (bean.getTag() == 2) {//这里判断有没有图片
                    ivPic.setVisibility(View.VISIBLE);
                    if (bean.getBitmap() != null) {
                        ivPic.setImageBitmap(bean.getBitmap());
                    } else {
                        Glide.with(context).load(bean.getPath())
                                .placeholder(R.mipmap.icon_add_pic).into(ivPic);
                    }
                    if (deleteHidden) {
                        ivDelete.setVisibility(View.GONE);
                    } else {
                        ivDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivPic.setVisibility(View.VISIBLE);
                    ivPic.setImageResource(R.mipmap.icon_add_pic);
                    ivDelete.setVisibility(View.GONE);
                }
            }
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Removes by object rather than position, so the listener stays correct after
                    // earlier items shift. Once the size drops below six, the hidden add cell
                    // appears again after the refresh.
                    picList.remove(bean);
                    UploadPicAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    //监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the question wheel panel if it is open, and only otherwise falls
        // through to the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && rlChoiceQuestion.getVisibility() == View.VISIBLE) {
            rlChoiceQuestion.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlChoiceQuestion, View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //输入框监听
    class FormTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Runs on every change to the name or phone field, keeping the save button in step
            // with the required fields.
            updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
