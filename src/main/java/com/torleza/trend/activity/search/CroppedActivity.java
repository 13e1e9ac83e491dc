/*
 * Lets the user crop a captured picture, uploads the crop and then browses pictures the server
 * matches to it. MyApplication.screenBitmap fills the crop view, and "use photo" saves the crop to
 * a file, rejects files over 4 MB and uploads it. A successful upload stores the returned imgPath,
 * builds a three-column grid and pages through similar-picture results under tag "4" or "71". The
 * results go into resultList, which backs both the grid adapter and a full-screen pager, while
 * download and collect act on currentPosition. resultList and styleAdapter exist only after a
 * successful upload, so handlers that read them rely on that happening first.
 */
package com.torleza.trend.activity.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.edmodo.cropper.CropImageView;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.main.RegisterActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.SearchResultBean;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CroppedActivity extends BaseActivity {


    @BindView(R.id.cropImageView)
    CropImageView mCroppedIv;
    @BindView(R.id.tv_retake)
    TextView mTvRetake;
    @BindView(R.id.tv_use_photo)
    TextView mTvUsePhoto;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.iv_small_pic)
    ImageView ivSmallPic;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.iv_style_line)
    ImageView ivStyleLine;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.tv_look_book)
    TextView tvLookBook;
    @BindView(R.id.iv_look_book_line)
    ImageView ivLookBookLine;
    @BindView(R.id.rl_lookbook)
    RelativeLayout rlLookBook;
    @BindView(R.id.iv_hide_result)
    ImageView ivHideResult;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.iv_back_activity)
    ImageView ivBackActivity;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.viewPagerShowBigPic)
    HackyViewPager viewPagerShowBigPic;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_bottom_tip)
    TextView mTvBottomTip;
    /**
     * Pager over the same resultList as the grid. It is set again after each loaded page so its
     * page count follows the list.
     */
    PictureFragmentAdapter pagerAdapter;
    private SearchResultBean searchResult;
    /**
     * One-based page index sent as "page". Load-more increments it before requesting, a tab switch
     * resets it to 1, and showEmptyState steps it back after a failed later page.
     */
    private int pageNum = 1;
    /**
     * Page count worked out from the server's total_num at 30 items per page. Compared with
     * pageNum to turn load-more off.
     */
    private int totalPages = 0;
    /**
     * Tab tag for the current search: "4" for the style tab (also the default) and "71" for the
     * other tab. The item click handler branches on it.
     */
    String searchTag = "4";
    private StyleListAdapter styleAdapter;
    private List<SearchResultBean.DataBean> resultList;
    /**
     * Index into resultList of the picture shown in the pager. The collect icon, download and
     * toggleCollect all read it.
     */
    private int currentPosition = 0;
    /**
     * Server path from the upload response. Every similar-picture request sends it as cut_pic.
     */
    private String uploadedImagePath;

    /**
     * Stays -1 until the first successful or 3006 result calls refreshVipState. Until then the
     * bottom-tip switch matches no case.
     */
    private int vipState = -1;  //vipState 0未登录，1普通用户，2vip
    /**
     * Declared final and set from constants, so they count as constant expressions and can serve
     * as the case labels in the scroll listener's switch.
     */
    private final int stateGuest = 0, stateFree = 1, stateVip = 2;
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cropped;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Without a screen bitmap the crop view is left with no image. Cropping still runs later,
        // when the user taps "use photo".
        mCroppedIv.setGuidelines(0);
        if (MyApplication.screenBitmap != null) {
            mCroppedIv.setImageBitmap(MyApplication.screenBitmap);
        }
        pagerAdapter = new PictureFragmentAdapter(getSupportFragmentManager());
        // A broadcast whose "content" extra is "close_big_pic" closes the full-screen viewer, but
        // only while the top bar is visible. Any other broadcast is ignored.
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String tag = intent.getExtras().getString("content");
                    if ("close_big_pic".equals(tag)) {
                        if (rlTop.getVisibility() == View.VISIBLE) {
                            viewPagerShowBigPic.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(viewPagerShowBigPic, View.GONE);
                            rlTop.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rlTop, View.GONE);
                        }
                    }
                }
            }
        });
        // Paired with the unregister in onDestroy. The receiver field is set at construction, so
        // it is already non-null here.
        BroadcastHelper.registerReceiver(activity, receiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private ReceiverUtils receiver = new ReceiverUtils();

    /**
     * Sets vipState and load-more from the stored userId and userType plus the server's verdict.
     * An empty userId means guest, and haveVip false means free user; both turn load-more off in
     * the adapter and the refresh layout. Only haveVip true together with userType "VIP" turns
     * load-more on. When haveVip is true but userType is anything else, vipState and the load-more
     * settings keep their previous values. styleAdapter must already exist.
     */
    private void refreshVipState(boolean haveVip) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            vipState = stateGuest;
            styleAdapter.setLoadMoreEnabled(false);
            styleAdapter.loadMoreComplete(false);
            swiperefresh.setEnableLoadMore(false);
        } else if (!haveVip) {
            vipState = stateFree;
            styleAdapter.setLoadMoreEnabled(false);
            styleAdapter.loadMoreComplete(false);
            swiperefresh.setEnableLoadMore(false);
        } else if (haveVip && userType.equals("VIP")) {
            vipState = stateVip;
            styleAdapter.enableLoadMore(10, true);
            styleAdapter.loadMoreComplete(true);
            swiperefresh.setEnableLoadMore(true);
        }
    }

    @Override
    protected void initListener() {
        // Pull-to-refresh is off; only the footer's load-more gesture is used. Each load-more asks
        // for the next page under the current tab tag.
        swiperefresh.setEnableRefresh(false);
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadSimilarPics(uploadedImagePath, searchTag);
            }
        });
        viewPagerShowBigPic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition in step with the swiped page, so download and collect act
                // on the visible picture. The heart icon mirrors that item's is_collect flag.
                currentPosition = position;
                if (resultList.get(currentPosition).getIs_collect()) {
                    ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                } else {
                    ivCollect.setImageResource(R.mipmap.icon_heart_white);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // at rest on the last row: show the login / VIP hint
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        !recyclerView.canScrollVertically(1)) {
                    switch (vipState) {
                        case stateGuest:
                            mTvBottomTip.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mTvBottomTip, View.VISIBLE);
                            mTvBottomTip.setText(R.string.to_login);
                            break;
                        case stateFree:
                            mTvBottomTip.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(mTvBottomTip, View.VISIBLE);
                            mTvBottomTip.setText(R.string.update_vip);
                            break;
                        case stateVip:
                            mTvBottomTip.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(mTvBottomTip, View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy means the user is scrolling back up, so any bottom tip shown at
                // the end of the list is hidden again.
                if (dy < 0) {
                    if (mTvBottomTip.getVisibility() == View.VISIBLE) {
                        mTvBottomTip.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(mTvBottomTip, View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_retake, R.id.tv_use_photo, R.id.rl_style, R.id.rl_lookbook,
            R.id.iv_hide_result, R.id.iv_back_activity, R.id.iv_download, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hide_result:
                // Both the hide-result button and retake reopen the camera screen and finish this
                // one. Nothing from this screen is kept.
                startActivity(new Intent(activity, CameraActivity.class));
                finish();
                break;
            case R.id.iv_back_activity:
                viewPagerShowBigPic.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewPagerShowBigPic, View.GONE);
                rlTop.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlTop, View.GONE);
                break;
            case R.id.iv_download:
                // has_power 1 allows saving. Any other value shows a dialog that asks the user to
                // upgrade instead.
                if (resultList.get(currentPosition).getHas_power() == 1) {
                    downloadImage();
                } else {
                    AppUtils.showSimpleDialog(activity, "温馨提示",
                            "您需要升级为VIP后才可保存图片！", "我知道啦", true);
                }
                break;
            case R.id.iv_collect:
                toggleCollect("6");
                break;
            case R.id.tv_retake:
                startActivity(new Intent(activity, CameraActivity.class));
                finish();
                break;
            case R.id.tv_use_photo:
                // The cropped bitmap goes to a file for upload, and the same bitmap later becomes
                // the thumbnail. The limit is 4 × 1024 × 1024 = 4,194,304 bytes, so a
                // 4,500,000-byte file stops here with a toast and no upload.
                Bitmap bitmap = mCroppedIv.getCroppedImage();
                File imgFile = AppUtils.saveBitmapToFile(bitmap, activity);
                if (imgFile.length() > 1024 * 1024 * 4) {
                    ToastUtil.showToast(activity, "图片大小超过4M");
                    return;
                }
                rlResult.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlResult, View.VISIBLE);
                // The loading dialog stays up through the upload. On success it is hidden by the
                // similar-picture callback, and on failure by the upload callback.
                showLoadingDialog();
                uploadPicture(imgFile, bitmap);
                break;
            // Switching tabs restyles both headers, returns the list to the top, resets to page 1
            // and searches again with the same uploaded path. The new tag is stored first, because
            // item clicks and load-more read searchTag.
            case R.id.rl_lookbook:
                rlNoData.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
                tvLookBook.setTextColor(getResources().getColor(R.color.color_333));
                ivLookBookLine.setVisibility(View.VISIBLE);

                tvStyle.setTextColor(getResources().getColor(R.color.color_999));
                ivStyleLine.setVisibility(View.INVISIBLE);
                recyclerview.smoothScrollToPosition(0);
                pageNum = 1;
                showLoadingDialog();
                searchTag = "71";
                loadSimilarPics(uploadedImagePath, searchTag);
                break;
            case R.id.rl_style:
                rlNoData.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
                tvStyle.setTextColor(getResources().getColor(R.color.color_333));
                ivStyleLine.setVisibility(View.VISIBLE);
                tvLookBook.setTextColor(getResources().getColor(R.color.color_999));
                ivLookBookLine.setVisibility(View.INVISIBLE);
                recyclerview.smoothScrollToPosition(0);
                pageNum = 1;
                showLoadingDialog();
                searchTag = "4";
                loadSimilarPics(uploadedImagePath, searchTag);
                break;
        }
    }

    /**
     * Scales a bitmap up toward the screen size and never shrinks it. Each factor stays 1 unless
     * that side is smaller than the screen. The larger factor wins when width's is larger;
     * otherwise the height factor applies if it was set. Example with a 1080×1920 screen: 540×1920
     * gives scaleW 2 and scaleH 1, so scale 2. 1080×960 gives scaleW 1 and scaleH 2, so scale 2.
     * 2000×3000 stays at 1.
     */
    public Bitmap scaleBitmapToScreen(Bitmap originalPicture) {
        int width = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int height = ((WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        Matrix matrix = new Matrix();
        float scaleW = 1;
        float scaleH = 1;
        float scale = 1;
        if (originalPicture.getWidth() < width) {
            scaleW = (float) width / originalPicture.getWidth();
            scale = scaleW;
        }
        if (originalPicture.getHeight() < height) {
            scaleH = (float) height / originalPicture.getHeight();
            scale = scaleH;
        }
        if (scaleW > scaleH) {
            scale = scaleW;
        }
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(originalPicture, 0, 0, originalPicture.getWidth(), originalPicture.getHeight(), matrix, true);
    }

    /**
     * Uploads the cropped file and, when the server answers code "0" with an imgPath, sets up the
     * results view. Each failure path hides the loading dialog and shows the same upload-failed
     * toast. A missing "data" object raises an exception that the catch handles the same way.
     */
    private void uploadPicture(File file, Bitmap smallBitmap) {
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/picmatch/new_upload_pic/");
        requestBean.setFile(file);
        HttpRequester requester = new HttpRequester();
        requester.uploadFile(requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject baseObject = new JSONObject(response);
                        JSONObject dataObject = baseObject.optJSONObject("data");
                        String code = baseObject.optString("code");
                        if ("0".equals(code)) {
                            if (dataObject.optString("imgPath") != null) {
                                uploadedImagePath = dataObject.optString("imgPath");
                                ivSmallPic.setImageBitmap(scaleBitmapToScreen(smallBitmap));
                                // A fresh list and adapter are made for each upload, and the grid
                                // and the pager adapter both read resultList. The first search
                                // always uses tag "4", even though searchTag might still hold
                                // "71".
                                resultList = new ArrayList<>();
                                GridLayoutManager manager = new GridLayoutManager(activity, 3);
                                manager.setOrientation(GridLayoutManager.VERTICAL);
                                recyclerview.setLayoutManager(manager);
                                styleAdapter = new StyleListAdapter(R.layout.item_style_list_layout, resultList);
                                recyclerview.setAdapter(styleAdapter);
                                loadSimilarPics(uploadedImagePath, "4");
                                styleAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Style results open directly. Other results need a
                                        // logged-in user, and when the last response had data, an
                                        // item with has_power 0 shows the VIP trial dialog (type
                                        // "2") instead of opening the viewer.
                                        if ("4".equals(searchTag)) {
                                            AppUtils.openStylePicture(activity, "1", resultList.get(position).getPop_id());
                                        } else {
                                            if (TextUtils.isEmpty(AppUtils.getUserId())) {
                                                AppUtils.openLoginActivity(activity);
                                                return;
                                            }
                                            if (searchResult != null && searchResult.getData() != null
                                                    && searchResult.getData().size() > 0) {
                                                if (resultList.get(position).getHas_power() == 0) {
                                                    showTipDialog("2", "查看当前图片需要解锁服装的VIP权限", "VIP试用申请", false);
                                                    return;
                                                }
                                            }

                                            viewPagerShowBigPic.setVisibility(View.VISIBLE);
                                            VdsAgent.onSetViewVisibility(viewPagerShowBigPic, View.VISIBLE);
                                            rlTop.setVisibility(View.VISIBLE);
                                            VdsAgent.onSetViewVisibility(rlTop, View.VISIBLE);
                                            // The pager shares indexes with the grid, so the grid
                                            // position selects the same picture. false jumps there
                                            // without a scroll animation.
                                            viewPagerShowBigPic.setCurrentItem(position, false);
                                            if (resultList.get(position).getIs_collect()) {
                                                ivCollect.setImageResource(R.mipmap.icon_mine_collected);
                                            } else {
                                                ivCollect.setImageResource(R.mipmap.icon_heart_white);
                                            }
                                        }
                                    }
                                });
                            } else {
                                hideLoadingDialog();
                                ToastUtil.showToast(activity, getString(R.string.upload_pic_failed));
                            }
                        } else {
                            hideLoadingDialog();
                            ToastUtil.showToast(activity, getString(R.string.upload_pic_failed));
                        }

                    } else {
                        hideLoadingDialog();
                        ToastUtil.showToast(activity, getString(R.string.upload_pic_failed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideLoadingDialog();
                    ToastUtil.showToast(activity, getString(R.string.upload_pic_failed));
                }
            }
        });
    }

    /**
     * Requests one page of 30 similar pictures for the uploaded path under the given tag, using
     * the current pageNum. The searchTag parameter hides the field of the same name. The callback
     * always hides the loading dialog and ends any running footer load before it looks at the
     * result.
     */
    private void loadSimilarPics(String path, String searchTag) {
        HttpRequestBean requestBean = new HttpRequestBean();
        HashMap map = new HashMap();
        map.put("cut_pic", path);
        map.put("tag", searchTag);
        map.put("page_size", "30");
        map.put("page", pageNum + "");
        requestBean.setUrl("https://api.service.example/app/picmatch/similarpic/");
        requestBean.setRequetboby(map);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                hideLoadingDialog();
                try {
                    if (swiperefresh != null) {
                        if (swiperefresh.isLoading()) {
                            swiperefresh.finishLoadMore();
                        }
                    }
                    if (isSuccess) {
                        // searchResult is kept as a field because the item click handler later
                        // checks whether its data list was non-empty.
                        searchResult = new Gson().fromJson(response, SearchResultBean.class);
                        if (searchResult.getCode() == 0) {
                            if (searchResult.getData() != null && searchResult.getData().size() > 0) {
                                rlNoData.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
                                // A non-empty page means the server granted access, so VIP state
                                // is refreshed with haveVip true.
                                refreshVipState(true);
                                int totalCount = searchResult.getInfo().getTotal_num();
                                // Rounds up to whole pages. For example, total_num 65 gives 65 %
                                // 30 = 5 > 0, so 65 / 30 + 1 = 3 pages, while 60 gives exactly 2.
                                totalPages = totalCount % 30 > 0 ? totalCount / 30 + 1 : totalCount / 30;
                                // Page 1 replaces the list and jumps to the top. Later pages
                                // append to the list.
                                if (1 == pageNum) {
                                    resultList.clear();
                                    recyclerview.scrollToPosition(0);   //返回顶部
                                }
                                resultList.addAll(searchResult.getData());
                                // On the last page, or past it, load-more is switched off so the
                                // footer stops asking for more.
                                if (pageNum >= totalPages) {
                                    swiperefresh.setEnableLoadMore(false);
                                } else {
                                    swiperefresh.setEnableLoadMore(true);
                                }
                                styleAdapter.notifyDataSetChanged();
                                // Setting the adapter again makes the pager pick up the new
                                // resultList size from getCount.
                                viewPagerShowBigPic.setAdapter(pagerAdapter);
                            } else {
                                showEmptyState(true);
                            }
                        } else {
                            // Code 3006 only downgrades the VIP state to free and leaves the
                            // existing list on screen. Any other non-zero code shows the server
                            // message and the empty state.
                            if (searchResult.getCode() == 3006) {
                                refreshVipState(false);
                            } else {
                                ToastUtil.showCenterToast(activity, searchResult.getMsg());
                                showEmptyState(true);
                            }
                        }
                    } else {
                        // A failed request picks the network message rather than the
                        // retry-another-picture one.
                        showEmptyState(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The empty state needs styleAdapter, so it is shown only after an upload has
                    // created the adapter.
                    if (styleAdapter != null) {
                        showEmptyState(true);
                    }
                }
            }
        });
    }

    /**
     * Grid adapter for similar-picture results. It sizes each cell to a third of the usable width
     * and loads the small image.
     */
    class StyleListAdapter extends BaseLoadMoreAdapter<SearchResultBean.DataBean> {
        public StyleListAdapter(int layoutResId, List<SearchResultBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchResultBean.DataBean item) {
            final RoundedImageView image = (RoundedImageView) helper.getView(R.id.iv);
            final TextView title = (TextView) helper.getView(R.id.tv_title);
            // Hides the three extra views that this shared item layout carries but these results
            // do not use. Because views are recycled, this is done on every bind.
            View titleXiezi = helper.getView(R.id.tv_titlexiezi);
            titleXiezi.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleXiezi, View.GONE);
            View titleXieziHuace = helper.getView(R.id.tv_titlexiezihuace);
            titleXieziHuace.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleXieziHuace, View.GONE);
            View view11 = helper.getView(R.id.view11);
            view11.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(view11, View.GONE);
            RelativeLayout rv = (RelativeLayout) helper.getView(R.id.rv);
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) rv.getLayoutParams();
            layoutParams.leftMargin = AppUtils.dpToPx(context, 0f);
            layoutParams.topMargin = AppUtils.dpToPx(context, 10f);
            rv.setLayoutParams(layoutParams);
            title.setLines(1);
            title.setMaxLines(1);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setText(item.getTitle());

            // 48 dp of horizontal padding comes off the screen width before splitting it into
            // three columns. Example: a 1080 px screen at density 3 loses 144 px, leaving 936 / 3
            // = 312 px per cell.
            int width = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 16f + 16f + 8f + 8f);
            rv.getLayoutParams().width = width / 3;
            image.getLayoutParams().height = AppUtils.dpToPx(context, 145f);
            if (!TextUtils.isEmpty(item.getSmall())) {
                Glide.with(context).load(item.getSmall())
                        .asBitmap().into(image);
            } else {
                // Clearing cancels any earlier Glide load on this recycled view so it cannot
                // overwrite the placeholder.
                Glide.clear(image);
                image.setImageResource(R.mipmap.icon_place_vertical);
            }
            title.setText(item.getTitle());
        }
    }

    private void downloadImage() {
        // Runs only when the storage permission check returns true and the current item has a big
        // image URL. Otherwise it returns without any message.
        if (PermissionUtil.requestStoragePermissions(activity) && !TextUtils.isEmpty(resultList.get(currentPosition).getBig())) {
            Glide.with(activity).load(resultList.get(currentPosition).getBig())
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmap != null) {
                        // A random token as the file name keeps repeated saves from clashing on
                        // the same name.
                        ImageUtils.saveBitmap(activity, bitmap,
                                AppUtils.generateRandomToken() + ".jpg");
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


    /**
     * collectType 6 相似搜图收藏
     */
    private void toggleCollect(String collectType) {
        showLoadingDialog();
        // Saves the index at the moment of the request, so the reply updates the item that was
        // tapped even if the user has since swiped. The icon changes only if that item is still
        // shown.
        final int position = currentPosition;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pop_id", resultList.get(currentPosition).getPop_id());
        paramsMap.put("collect_type", collectType);
        paramsMap.put("image_id", resultList.get(currentPosition).getImage_id());
        // The status sent is the reverse of the current flag: "0" when the item is already
        // collected, "1" when it is not.
        if (resultList.get(currentPosition).getIs_collect()) {
            paramsMap.put("status", "0");
        } else {
            paramsMap.put("status", "1");
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/collect/collectOrCancel/");
        requestBean.setRequetboby(paramsMap);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.optString("code");
                        if ("0".equals(code)) {
                            // The local is_collect flag is flipped only after the server returns
                            // code "0". Any other code shows the server message and leaves the
                            // flag unchanged.
                            if (resultList.get(position).getIs_collect()) {
                                Toast toast = Toast.makeText(activity, "已取消收藏", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                resultList.get(position).setIs_collect(false);
                                if (position == currentPosition)
                                    ivCollect.setImageResource(R.mipmap.icon_heart_white);
                            } else {
                                Toast toast = Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                resultList.get(position).setIs_collect(true);
                                if (position == currentPosition)
                                    ivCollect.setImageResource(R.mipmap.icon_mine_collected);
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

    private class PictureFragmentAdapter extends FragmentStatePagerAdapter {

        public PictureFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new PictureFragment for that item's big image. The count follows
            // resultList, so calling this is only valid once resultList exists.
            return new PictureFragment(true, resultList.get(position).getBig());
        }

        @Override
        public int getCount() {
            return resultList.size();
        }
    }

    /**
     * noContent picks the retry-another-picture message, and false picks the network message.
     */
    private void showEmptyState(boolean noContent) {
        // A failure past page 1 only takes back the page increment and keeps the list already
        // shown. For example, a failed page 3 sets pageNum to 2, so the next load-more asks for
        // page 3 again. Only page 1 clears the list and shows the no-data panel.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
            return;
        }
        resultList.clear();
        styleAdapter.notifyDataSetChanged();
        rlNoData.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlNoData, View.VISIBLE);
        if (noContent) {
            tvNoData.setText("哈尼,换张图试试吧");
        } else {
            tvNoData.setText(getString(R.string.network_no_data));
        }
    }


    /**
     * Builds the two-button tip dialog. On confirm, type "1" opens registration and finishes this
     * screen, type "2" opens the VIP trial screen, and any other type only dismisses.
     */
    private void showTipDialog(final String type, String content,
                               String confirmButton, boolean isFinish) {
        CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                .setTitle("温馨提示")
                .setMessage(content)
                .setPositiveButton(confirmButton, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        if ("1".equals(type)) {
                            startActivity(new Intent(activity, RegisterActivity.class));
                            finish();
                        } else if ("2".equals(type)) {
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
                })
                .create();
        AppUtils.applyDialogWidth(activity, dialog);
        dialog.setCanceledOnTouchOutside(true);
        if (isFinish) {
            // With isFinish, the first Back press (repeat count 0) also finishes the activity. The
            // listener returns false, so the dialog still handles the key as usual.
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
        VdsAgent.showDialog((Dialog) dialog);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the full-screen viewer and consumes the key. With the viewer closed,
        // it reopens the camera screen and finishes, then still passes the key on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewPagerShowBigPic.getVisibility() == View.VISIBLE) {
                viewPagerShowBigPic.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewPagerShowBigPic, View.GONE);
                rlTop.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlTop, View.GONE);
                return true;
            } else {
                startActivity(new Intent(activity, CameraActivity.class));
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
