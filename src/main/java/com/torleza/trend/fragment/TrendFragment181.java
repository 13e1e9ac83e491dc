/*
 * Hosts the trend screen's top bar and swaps one category-specific child fragment into fl_content
 * according to the current site id. Site id, sex and an item value are held in fields. They are
 * refreshed either from stored preferences (loadSiteSettings, restoreSearchState) or from
 * broadcast extras, and each refresh updates the camera button and the title before rebuilding the
 * child through switchTrendFragment. A search keyword is kept per category in static fields of
 * MyApplication, so the search box and tag chip show the keyword belonging to the current site id.
 * Receivers and the EventBus subscription are set up in onCreate, initView and initListener and
 * released in onDestroy.
 */
package com.torleza.trend.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.torleza.trend.R;
import com.torleza.trend.activity.search.CameraActivity;
import com.torleza.trend.activity.search.SearchActivity;
import com.torleza.trend.activity.search.SearchFilterActivity;
import com.torleza.trend.activity.trend.TrendSelectActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.category.AppState;
import com.torleza.trend.custom.NoScrollViewPager;
import com.torleza.trend.event.LogoutEvent;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrendFragment181 extends BaseFragment {


    @BindView(R.id.iv_top_camera)
    ImageView mIvTopCamera;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title_top)
    TextView mTvTitleTop;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ll_tag)
    LinearLayout tagLl;
    @BindView(R.id.tv_tag)
    TextView tagTv;

    @BindView(R.id.vp_trend)
    NoScrollViewPager mVptrend;


    /**
     * Current category state. siteId picks the child fragment and the keyword slot: "1" to "4" use
     * the clothing, bags, shoes and jewelry slots, and any other value falls to the furnishing
     * slot. sex only affects the clothing title and the clothing child. siteItem is handed to
     * every child fragment constructor.
     */
    private String siteId = "", siteName = "", sex = "", siteItem = "";
    /**
     * Carries two listeners set in initListener, one for site-change broadcasts and one for
     * broadcasts with a "content" extra.
     */
    private ReceiverUtils siteChangeReceiver = new ReceiverUtils();
    /**
     * Receives "change_trend" broadcasts; its listener reloads the settings using the siteItem
     * from the intent.
     */
    private BroadCastReciverUtil changeTrendReceiver = new BroadCastReciverUtil();
    /**
     * Receives "page_change" broadcasts that carry search results from other screens.
     */
    private BroadCastReciverUtil pageChangeReceiver = new BroadCastReciverUtil();
    @Override
    protected void initView() {

        //广播接收，跳转改变此页面显示
        BroadCastReciverUtil.registerActionReceiver(getActivity(), changeTrendReceiver, "change_trend");

        BroadCastReciverUtil.registerActionReceiver(getActivity(), pageChangeReceiver, "page_change");

        // Builds the first top bar and child fragment from stored preferences. Both receivers are
        // registered before this call.
        loadSiteSettings();
        // 注册事件订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check avoids a second register call, which EventBus rejects for a
            // subscriber that is already registered. Because onLogoutEvent is sticky, a
            // LogoutEvent posted before this point is delivered as soon as registration happens.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

        // Switches the trend item from another screen. The intent's siteItem replaces the field,
        // then the stored site settings are reloaded so the new child fragment is built with that
        // item.
        changeTrendReceiver.setTrendChangeListener(new BroadCastReciverUtil.TrendChangeListener() {
            @Override
            public void onTrendChanged(Intent intent) {
                siteItem = intent.getStringExtra("siteItem");
                loadSiteSettings();
            }
        });

        // Tapping the tag chip drops the active keyword. The search box and chip are emptied and
        // hidden, the current category's keyword slot is reset, and the child is rebuilt with
        // siteItem taken from MyApplication.savedToken.
        tagLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEtSearch.setText("");
                tagTv.setText("");
                tagLl.setVisibility(View.GONE);
                // Site id to keyword slot mapping, repeated wherever keywords are read or written.
                // For example siteId "3" clears shoesKeyword, while "5" or any unmatched id clears
                // furnishingKeyword.
                if (siteId.equals("1")){
                    MyApplication.clothingKeyword = "";
                }else if(siteId.equals("2")){
                    MyApplication.bagsKeyword = "";
                }else if(siteId.equals("3")){
                    MyApplication.shoesKeyword = "";
                }else if(siteId.equals("4")){
                    MyApplication.jewelryKeyword = "";
                }else {
                    MyApplication.furnishingKeyword = "";
                }
                siteItem = MyApplication.savedToken;
                loadSiteSettings();
            }
        });
        // Only intents with isSearch set to true are handled. siteItem is updated here, but no
        // child fragment is rebuilt.
        pageChangeReceiver.setPageChangeListener((intent) -> {
            if (intent.getBooleanExtra("isSearch", false)) {
                siteItem = intent.getStringExtra("siteItem");
                String keyWord = intent.getStringExtra("keyWord");
                // A non-empty keyword is shown and saved into the current category's slot. A null
                // or empty keyword instead restores whatever that slot already holds.
                if (keyWord != null&&!keyWord.equals("")){
                    mEtSearch.setText(keyWord);
                    tagLl.setVisibility(View.VISIBLE);
                    tagTv.setText(keyWord);
                    if (siteId.equals("1")){
                        MyApplication.clothingKeyword = keyWord;
                    }else if(siteId.equals("2")){
                        MyApplication.bagsKeyword = keyWord;
                    }else if(siteId.equals("3")){
                        MyApplication.shoesKeyword = keyWord;
                    }else if(siteId.equals("4")){
                        MyApplication.jewelryKeyword = keyWord;
                    }else {
                        MyApplication.furnishingKeyword = keyWord;
                    }
                }else {
                    if (siteId.equals("1")){
                        mEtSearch.setText(MyApplication.clothingKeyword);
                        tagTv.setText(MyApplication.clothingKeyword);
                    }else if(siteId.equals("2")){
                        mEtSearch.setText(MyApplication.bagsKeyword);
                        tagTv.setText(MyApplication.bagsKeyword);
                    }else if(siteId.equals("3")){
                        mEtSearch.setText(MyApplication.shoesKeyword);
                        tagTv.setText(MyApplication.shoesKeyword);
                    }else if(siteId.equals("4")){
                        mEtSearch.setText(MyApplication.jewelryKeyword);
                        tagTv.setText(MyApplication.jewelryKeyword);
                    }else {
                        mEtSearch.setText(MyApplication.furnishingKeyword);
                        tagTv.setText(MyApplication.furnishingKeyword);
                    }
                    // The chip is hidden when the restored keyword is blank after trimming; a slot
                    // holding "  " hides it just as an empty one does.
                    if (tagTv.getText().toString().trim().equals("")){
                        tagLl.setVisibility(View.GONE);
                    }else {
                        tagLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Category switch. siteId, siteName and sex are read from the intent, and the item token,
        // search box and chip are wiped. restoreSearchState then re-reads siteId and sex from
        // preferences, so the stored values, not the intent's, decide the title and the child
        // fragment.
        siteChangeReceiver.setSiteChangeListener(new ReceiverUtils.SiteChangeListener() {
            @Override
            public void onSiteChanged(Context context, Intent intent) {
                siteId = intent.getStringExtra("siteId");
                siteName = intent.getStringExtra("siteName");
                sex = intent.getStringExtra("sex");
                siteItem = "";
                mEtSearch.setText("");
                tagTv.setText("");
                tagLl.setVisibility(View.GONE);
                MyApplication.savedToken = "";
                updateCameraButton();
                restoreSearchState();
            }
        });

        // Only a "content" extra of goto_homepage or login_success clears MyApplication's filter
        // lists and restores the search state. Other values, or an intent with no extras, do
        // nothing.
        siteChangeReceiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    if ("goto_homepage".equals(content) || "login_success".equals(content)) {
                        MyApplication.clearFilterLists();
                        restoreSearchState();
                    }
                }
            }
        });

        // Registers the same receiver through BroadcastHelper after both of its listeners are in
        // place.
        BroadcastHelper.registerReceiver(getActivity(), siteChangeReceiver);
    }




    /**
     * Rebuilds the top bar from stored preferences in this order: site id and sex, camera
     * visibility, the search box and chip from the category's saved keyword, the title, then the
     * child fragment. Unlike loadSiteSettings, an empty stored site id is not defaulted. It shows
     * the furnishing keyword, and because no case matches, the title and child fragment are left
     * unchanged.
     */
    private void restoreSearchState() {
        siteId = MyApplication.preferenceHelper.getString("siteIdLocal");
        sex = MyApplication.preferenceHelper.getString("sexSelect");
        updateCameraButton();

        if (siteId.equals("1")){
            mEtSearch.setText(MyApplication.clothingKeyword);
            tagTv.setText(MyApplication.clothingKeyword);
        }else if(siteId.equals("2")){
            mEtSearch.setText(MyApplication.bagsKeyword);
            tagTv.setText(MyApplication.bagsKeyword);
        }else if(siteId.equals("3")){
            mEtSearch.setText(MyApplication.shoesKeyword);
            tagTv.setText(MyApplication.shoesKeyword);
        }else if(siteId.equals("4")){
            mEtSearch.setText(MyApplication.jewelryKeyword);
            tagTv.setText(MyApplication.jewelryKeyword);
        }else {
            mEtSearch.setText(MyApplication.furnishingKeyword);
            tagTv.setText(MyApplication.furnishingKeyword);
        }
        if (tagTv.getText().toString().trim().equals("")){
            tagLl.setVisibility(View.GONE);
        }else {
            tagLl.setVisibility(View.VISIBLE);
        }
        updateTitle(siteId);
        switchTrendFragment(siteId);
    }





    /**
     * Called after each change to siteId so that camera visibility follows the category.
     */
    private void updateCameraButton() {
        // 只有服装类目显示拍照识图入口
        if (siteId.equals("1")) {
            mIvTopCamera.setVisibility(View.VISIBLE);
        } else {
            mIvTopCamera.setVisibility(View.GONE);
        }
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_trend_181;
    }

    /**
     * Registering here pairs with the unregister in onDestroy for this receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment is attached to its activity before onCreate runs, so getActivity() gives
        // the context used for registration.
        super.onCreate(savedInstanceState);
        // 动态注册广播接收者
        BroadcastHelper.registerReceiverForAction(getActivity(), "changeSite", siteChangeReceiver);// 切换类目进行广播监听
    }

    // 订阅退出事件
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onLogoutEvent(LogoutEvent event) {
        // Logout clears the item and token and rebuilds from the siteId and sex already in the
        // fields. Preferences are not re-read and the saved keywords are not touched.
        siteItem = "";
        MyApplication.savedToken = "";
        updateCameraButton();
        updateTitle(siteId);
        switchTrendFragment(siteId);
    }

    @Override
    public void onDestroy() {
        // Releases the receivers and the EventBus subscription created during setup; the activity
        // is still reachable through getActivity() at this point.
        super.onDestroy();
        // 移除动态注册的广播接收者
        getActivity().unregisterReceiver(siteChangeReceiver);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), changeTrendReceiver);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), pageChangeReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the title for the given site id. For site "1" the text depends on sex, which can be
     * empty, "1", "2" or "5". Any other sex value, or an unknown site id, leaves the previous
     * title in place.
     */
    private void updateTitle(String siteId) {
        switch (siteId) {
            case "1":
                if (sex.equals("")) {
                    mTvTitleTop.setText("服装");
                } else if (sex.equals("1")) {
                    mTvTitleTop.setText("男装");
                } else if(sex.equals("5")){
                    mTvTitleTop.setText("童装");
                } else if (sex.equals("2")) {
                    mTvTitleTop.setText("女装");
                }
                break;
            case "2":
                mTvTitleTop.setText("箱包");
                break;
            case "3":
                mTvTitleTop.setText("鞋子");
                break;
            case "4":
                mTvTitleTop.setText("首饰");
                break;
            case "5":
                mTvTitleTop.setText("家居");
                break;
        }
    }

    /**
     * Reads the site id from preferenceHelper and defaults null or empty to "1"; site name and sex
     * are read through PreferenceUtil. The camera, title and child fragment are then refreshed,
     * the child last, so it is built with the sex just read.
     */
    private void loadSiteSettings() {
        siteId = MyApplication.preferenceHelper.getString("siteIdLocal");
        if (siteId == null || siteId.equals("")) {
            siteId = "1";
        }
        updateCameraButton();
        siteName = PreferenceUtil.getInstance(getActivity()).getString("siteNmeLocal");
        sex = PreferenceUtil.getInstance(getActivity()).getString("sexSelect");
        updateTitle(siteId);
        switchTrendFragment(siteId);

    }

    // 切换子模块
    private void switchTrendFragment(String siteId) {
        // Each call builds a new child for the site id and replaces whatever fl_content holds, so
        // state inside the previous child is discarded. siteItem, and sex for clothing, are fixed
        // at construction, which is why callers set those fields first. commitAllowingStateLoss
        // lets the swap go through even after the host's state has been saved, for example when a
        // broadcast arrives while the screen is in the background. An unknown site id commits
        // nothing.
        FragmentTransaction transaction;
        switch (siteId) {
            case "1":
                transaction = this.getChildFragmentManager().beginTransaction();
                Fragment mClothingTrendFragment = new ClothingTrendFragment(siteId, sex, siteItem);
                transaction.replace(R.id.fl_content, mClothingTrendFragment).commitAllowingStateLoss();
                break;
            case "2":
                transaction = this.getChildFragmentManager().beginTransaction();
                Fragment mBagTrendFragment = new BagsTrendFragment(siteId, siteItem);
                transaction.replace(R.id.fl_content, mBagTrendFragment).commitAllowingStateLoss();
                break;
            case "3":
                transaction = this.getChildFragmentManager().beginTransaction();
                Fragment mShoesTrendFragment = new ShoesTrendFragment(siteId, siteItem);
                transaction.replace(R.id.fl_content, mShoesTrendFragment).commitAllowingStateLoss();
                break;
            case "4":
                transaction = this.getChildFragmentManager().beginTransaction();
                Fragment mJewelTrendFragment = new JewelryTrendFragment(siteId, siteItem);
                transaction.replace(R.id.fl_content, mJewelTrendFragment).commitAllowingStateLoss();
                break;
            case "5":
                transaction = this.getChildFragmentManager().beginTransaction();
                Fragment mHomeTrendFragment = new TrendFurnishingFragment(siteItem);
                transaction.replace(R.id.fl_content, mHomeTrendFragment).commitAllowingStateLoss();
                break;
        }

    }

    @OnClick({R.id.iv_top_camera, R.id.rl_title, R.id.iv_filter, R.id.et_search})
    public void onClick(View view) {
        // ButterKnife routes clicks on the camera, title, filter and search views here.
        switch (view.getId()) {
            case R.id.iv_top_camera:
                // Opening the camera needs camera and both storage permissions. Once they are
                // granted CameraActivity starts; if they are denied, a dialog offers the settings
                // page.
                AndPermission.with(this)
                        .permission(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale((context, list, rationale) -> showRationale(context, list, rationale))
                        .onGranted(list -> openCamera(list))
                        .onDenied(list -> onPermissionDenied(list))
                        .start();
                break;
            case R.id.rl_title:
                // When isFastTap returns true the tap is dropped, so the selector is not opened
                // twice.
                if (MiscUtils.isFastTap()) return;
                Intent intent = new Intent(getActivity(), TrendSelectActivity.class);
                intent.putExtra("isTrend", "qushi");
                startActivity(intent);
                break;
            case R.id.iv_filter:
                Intent intent2 = new Intent(getActivity(), SearchFilterActivity.class);
                intent2.putExtra("type", MyApplication.savedSiteName);
                intent2.putExtra("pageName", "服装_款式图库");
                intent2.putExtra("siteSex", sex);
                // The current site id is passed through MyApplication.selectedSiteType rather than
                // as an intent extra.
                MyApplication.selectedSiteType = siteId;
                startActivity(intent2);
                break;
            case R.id.et_search:
                // Site "5" stores savedSiteId "4" and every other site stores "1" before search
                // opens. The unchanged site id goes to selectedSiteType.
                if ("5".equals(siteId)) {
                    MyApplication.savedSiteId = "4";
                } else {
                    MyApplication.savedSiteId = "1";
                }
                MyApplication.selectedSiteType = siteId;
                Intent intent1 = new Intent(context, SearchActivity.class);
                intent1.putExtra("searchType", AppState.label);
                startActivity(intent1);
                break;
        }
    }

    /**
     * 相机权限通过后打开相机
     *
     * @param permissions
     */
    private void openCamera(List<String> permissions) {
        // The granted permission list is not used; the camera screen opens directly.
        Intent intent4 = new Intent(context, CameraActivity.class);
        startActivity(intent4);
    }

    private static void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Continues the permission request at once, without showing the user any explanation.
        executor.execute();
    }

    /**
     * 相机权限被拒绝则弹窗提示
     *
     * @param permissions
     */
    private void onPermissionDenied(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
            showPermissionDeniedDialog();
        } else {
            showPermissionDeniedDialog();
        }
    }

    /**
     * 拒绝权限
     */
    private void showPermissionDeniedDialog() {
        // 权限申请失败
        AppUtils.showConfirmDialog(context, "权限申请失败",
                "[相机权限]和[存储权限]被您拒绝，请您到设置页面手动授权，否则功能无法正常使用！",
                "去授权",
                "取消", true, new AppUtils.DialogCallback() {
                    // This callback runs for both buttons. Whether isConfirm is true or false, the
                    // app's permission settings page opens and then the dialog is dismissed.
                    @Override
                    public void onResult(DialogInterface dialog, boolean isConfirm) {
                        // 打开 App 权限设置页面
                        AndPermission.permissionSetting(context).execute();
                        dialog.dismiss();
                    }
                });
    }


}
