/*
 * Hosts the main pager of four fragments behind a custom bottom tab bar and keeps it in step with
 * broadcasts from the rest of the app. initData builds the fragment list, choosing slot 0 from the
 * stored site id and sex, wires the adapter and selects tab 0. Later, refreshFragments swaps only
 * slot 0 when the site or the login changes. selectTab is the one place that restyles the tab bar
 * and moves the pager, and the flags it keeps let a second selection of tab 1 or tab 2 broadcast a
 * refresh request instead. Three receivers feed it, one registered in onCreate and two in
 * initData, and onDestroy releases all three.
 */
package com.torleza.trend.activity.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.torleza.trend.R;
import com.torleza.trend.adapter.ListFragmentPagerAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.CustomDialog2;
import com.torleza.trend.custom.InterestedSiteDialog;
import com.torleza.trend.custom.NoScrollViewPager;
import com.torleza.trend.fragment.FindFragment;
import com.torleza.trend.fragment.FindFragment1_1;
import com.torleza.trend.fragment.FindFragment1_2;
import com.torleza.trend.fragment.FindFragment1_5;
import com.torleza.trend.fragment.FindFragment2;
import com.torleza.trend.fragment.FindFragment3;
import com.torleza.trend.fragment.FindFragment4;
import com.torleza.trend.fragment.FindFragment5;
import com.torleza.trend.fragment.MagazineFragment;
import com.torleza.trend.fragment.MineFragment;
import com.torleza.trend.fragment.TrendFragment181;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Main screen: a bottom tab bar over a pager. Page 0 depends on the chosen site and sex, followed
 * by the trend page, the magazine page and the mine page.
 */
public class HomePageActivity extends BaseActivity {

    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.rl_classify)
    RelativeLayout rlClassify;
    @BindView(R.id.iv_magazine)
    ImageView ivMagazine;
    @BindView(R.id.tv_magazine)
    TextView tvMagazine;
    @BindView(R.id.rl_magazine)
    RelativeLayout rlMagazine;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Page container; only selectTab changes its page, always without a smooth scroll.
     */
    @BindView(R.id.vp_noscroll)
    NoScrollViewPager vpNoscroll;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ll_register_tips)
    LinearLayout llRegitserTips;
    @BindView(R.id.iv_close_register_tips)
    ImageView ivCloseRegister;
    @BindView(R.id.btn_to_register)
    Button btnToRegister;
    /**
     * Shown only while the mine tab is selected; selectTab hides it for every other tab.
     */
    @BindView(R.id.view_bottom_mine)
    View view_bottom_mine;
    @BindView(R.id.tv_vip_try_tips)
    TextView tvVipTryTips;
    /**
     * Handles content broadcasts once initData registers it: a bundle extra can open the fill-in
     * dialog, and the content extra switches to the home page or shows or hides the bottom shadow.
     */
    private ReceiverUtils pageReceiver = new ReceiverUtils();
    /**
     * Record which tab selectTab chose last; at most one of the three is true, and all are false
     * on the mine tab. They let a repeat selection of tab 1 or tab 2 be told apart from a switch.
     */
    private boolean isHomeTab = true;
    private boolean isClassifyTab = false;
    private boolean isMagazineTab = false;
    // 连续双击时间
    long[] tabClickTimes = new long[2];
    private String lastSite = "";
    /**
     * Defaults to site "1" when no local site id is stored; replaced by the stored value in
     * initData and refreshFragments.
     */
    private String siteId = "1";
    private String siteName = "";
    /**
     * Read as text and, when non-empty, parsed with Integer.parseInt, so it must hold digits or a
     * NumberFormatException is thrown.
     */
    private String sex = "";

    /**
     * Four pages in pager order. After slot 0 is replaced, the same list is handed to the adapter
     * again.
     */
    private ArrayList<Fragment> fragments;
    private ListFragmentPagerAdapter<Fragment> adapter;
    TrendFragment181 trendFragment;
    MineFragment mf;
    FragmentTransaction fm;
    /**
     * Delivers page_change broadcasts, registered in initData, to the listener set in
     * initListener.
     */
    private BroadCastReciverUtil pageChangeReceiver = new BroadCastReciverUtil();
    /**
     * Registered in onCreate for the changeSite action as not exported, so broadcasts from other
     * apps do not reach it; its listener is attached in initListener.
     */
    private ReceiverUtils changeSiteReceiver = new ReceiverUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homepage;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("changeSite");
        registerReceiver(changeSiteReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    @Override
    protected void initData() {
        // Grow IO隐私协议接口开关
        try {
            // Analytics start only when the stored agreement flag is "1"; any exception from the
            // SDK setup is printed and ignored so the rest of initData still runs.
            if ("1".equals(MyApplication.preferenceHelper.getString("isagreement"))) {
                Configuration cfg = new Configuration();
                cfg.trackAllFragments()
                        .setTestMode(false)
                        .setDebugMode(false)
                        .setChannel("应用宝");
                GrowingIO.startWithConfiguration(MyApplication.getInstance(), cfg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVipTryTips.getPaint().setFakeBoldText(true);

        PermissionUtil.requestNetworkPermissions(HomePageActivity.this);
        // A stored site id overrides the default "1"; a null result keeps the default.
        if (PreferenceUtil.getInstance(this).getString("siteIdLocal") != null) {
            siteId = PreferenceUtil.getInstance(this).getString("siteIdLocal");
        }
        sex = MyApplication.preferenceHelper.getString("sexSelect");
        setBackPressExit(true);
        fm = getSupportFragmentManager().beginTransaction();
        fragments = new ArrayList<Fragment>();
        Log.d("Home","site=" + siteId + "siteSex=" + sex);
        // Site 1 splits further by sex: 1, 2 and 5 each get their own page, while an empty or any
        // other sex gets FindFragment. Sites 2 to 5 map to their own pages, and any other or empty
        // id falls back to FindFragment. For example, site "1" with sex "2" puts FindFragment1_2
        // in slot 0.
        if (siteId != null && !siteId.isEmpty()) {
            if (siteId.equals("1")) {
                if (sex.isEmpty()) {
                    fragments.add(new FindFragment());
                } else {
                    switch (Integer.parseInt(sex)) {
                        case 1:
                            fragments.add(new FindFragment1_1());
                            break;
                        case 2:
                            fragments.add(new FindFragment1_2());
                            break;
                        case 5:
                            fragments.add(new FindFragment1_5());
                            break;
                        default:
                            fragments.add(new FindFragment());
                            break;
                    }
                }
            } else if (siteId.equals("2")) {
                fragments.add(new FindFragment2());
            } else if (siteId.equals("3")) {
                fragments.add(new FindFragment3());
            } else if (siteId.equals("4")) {
                fragments.add(new FindFragment4());
            } else if (siteId.equals("5")) {
                fragments.add(new FindFragment5());
            } else {
                fragments.add(new FindFragment());
            }
        } else {
            fragments.add(new FindFragment());
        }

        // The trend page is slot 1, the magazine page slot 2 and the mine page slot 3;
        // refreshFragments only ever replaces slot 0.
        trendFragment = new TrendFragment181();
        fragments.add(trendFragment);
        fragments.add(new MagazineFragment());
        mf = new MineFragment();
        fragments.add(mf);
        adapter = new ListFragmentPagerAdapter<>(getSupportFragmentManager(), fragments);
        vpNoscroll.setAdapter(adapter);
        // A limit of 4 covers the three other pages from any position, so switching tabs never
        // needs to recreate a page.
        vpNoscroll.setOffscreenPageLimit(4);
        vpNoscroll.setNoScroll(true);
        // Going through selectTab makes the tab styling and the pager position start out matching.
        selectTab(0);

        // Published app-wide from the same stored key that chose slot 0 above.
        MyApplication.selectedSiteType = PreferenceUtil.getInstance(HomePageActivity.this).getString("siteIdLocal");

        pageReceiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Broadcasts without extras are ignored. The bundle extra and the content extra
                // are checked independently, so one broadcast can both open the dialog and switch
                // pages.
                if (intent.getExtras() != null) {
                    String intentName = intent.getExtras().getString("content");
                    if (intent.getExtras().getBundle("bundle") != null) {
                        Bundle bundle = intent.getExtras().getBundle("bundle");
                        showFillInDataDialog(Objects.requireNonNull(bundle));
                    }

                    //用户登录成功之后跳转到首页
                    if ("goto_homepage".equals(intentName) || "login_success".equals(intentName)) {
                        MyApplication.clearFilterLists();
                        selectTab(0);
                        refreshFragments();
                    } else if ("show_shadow".equals(intentName)) {
                        rlBottom.setVisibility(View.VISIBLE);
                    } else if ("hide_shadow".equals(intentName)) {
                        rlBottom.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Both receivers registered here are released in onDestroy.
        BroadcastHelper.registerReceiver(activity, pageReceiver);
        BroadCastReciverUtil.registerActionReceiver(HomePageActivity.this, pageChangeReceiver, "page_change");
        // 显示应用宝下载提示的dialog
        showShoeAppDialog();
    }

    // 显示应用宝下载提示的dialog
    private void showShoeAppDialog() {
        // Shown only while the stored flag is still true (true when never set) and the current
        // site id is "3". Either dialog button stores false, so after one answer the dialog does
        // not appear again.
        if (MyApplication.preferenceHelper.getBoolean("shoe_app_dialog", true) && siteId.equals("3")) {
            CustomDialog2 dialog = new CustomDialog2.CustomDialogBuilder(activity)
                    .setConfirmListener(HomePageActivity.this::openAppStore)
                    .setCancelListener(HomePageActivity::onShoeDialogDismiss)
                    .create();
            dialog.show();
        }
    }

    /**
     * Hands the store link to whatever app handles a view intent, then records that the dialog was
     * answered.
     */
    private void openAppStore(View v) {
        Uri uri = Uri.parse("https://sj.qq.com/appdetail/com.torleza.shoe");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
        MyApplication.preferenceHelper.putBoolean("shoe_app_dialog",false);
    }

    /**
     * Static because it only writes the preference, which leaves the flag false just as the
     * confirm path does.
     */
    private static void onShoeDialogDismiss(View v) {
        MyApplication.preferenceHelper.putBoolean("shoe_app_dialog",false);
    }

    private void showFillInDataDialog(Bundle bundle) {
        // Only a bundle with fill_in_data true shows the dialog; the interested site is captured
        // now and passed to FillInVIPDataActivity when confirm is tapped.
        if (bundle.getBoolean("fill_in_data", false)) {
            String inte_site = bundle.getString("interested_site");
            InterestedSiteDialog interestedSite = new InterestedSiteDialog.Builder(activity)
                    .setConfirmListener(v -> openFillInData(inte_site, v))
                    .create();
            interestedSite.show();
        }
    }

    private void openFillInData(String inte_site, View v) {
        Intent intent = new Intent(HomePageActivity.this, FillInVIPDataActivity.class);
        intent.putExtra("interested_site", inte_site);
        startActivity(intent);
    }

    /**
     * Index of the visible page, 0 to 3 in the order built in initData.
     */
    public int getCurrentPageIndex() {
        return vpNoscroll.getCurrentItem();
    }

    @Override
    protected void initListener() {
        pageChangeReceiver.setPageChangeListener(new BroadCastReciverUtil.PageChangeListener() {
            @Override
            public void onChangeTrendPage(Intent intent) {
                // The value is written before selectTab(1), so it is already set when a
                // notify_home_style broadcast goes out because tab 1 was already current.
                MyApplication.savedToken = intent.getStringExtra("siteItem");
                selectTab(1);
            }
        });
        changeSiteReceiver.setSiteChangeListener(new ReceiverUtils.SiteChangeListener() {
            @Override
            public void onSiteChanged(Context context, Intent intent) {
                // siteId and sex taken from the intent are overwritten when refreshFragments
                // rereads the stored values, so only siteName keeps the broadcast's value. A
                // non-empty isTrend extra lands on tab 1, otherwise on tab 0, and the shoe dialog
                // check then uses the stored site id.
                siteId = intent.getStringExtra("siteId");
                siteName = intent.getStringExtra("siteName");
                sex = intent.getStringExtra("sex");
                String isTrend = intent.getStringExtra("isTrend");

                refreshFragments();
                if (isTrend != null && !isTrend.isEmpty()) {
                    selectTab(1);
                } else {
                    selectTab(0);
                }
                // 显示应用宝下载提示的dialog
                showShoeAppDialog();
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();

        //微信登录提示绑定手机号码
        if (!TextUtils.isEmpty(AppUtils.getUserId())) {
            llRegitserTips.setVisibility(View.GONE);
        } else {
            // Without a user id, the tips show only when register_tips is stored as true; the
            // close button in onViewClicked stores false.
            boolean isShowRegister = MyApplication.preferenceHelper.getBoolean("register_tips",false);
            llRegitserTips.setVisibility(isShowRegister ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return the newest intent rather than
        // the one that started the activity.
        setIntent(intent);
    }

    /**
     * Rebuilds only slot 0 from the stored site and sex, then hands the list back to the adapter.
     * Unlike initData, it leaves slot 0 unchanged when site 1 has a sex other than empty, 1, 2 or
     * 5, or when the site id is outside 1 to 5. An empty site id gives FindFragment. Both values
     * go through Integer.parseInt, so non-numeric text throws NumberFormatException.
     */
    private void refreshFragments() {
        siteId = MyApplication.preferenceHelper.getString("siteIdLocal");
        sex = MyApplication.preferenceHelper.getString("sexSelect");
        if (siteId.isEmpty()) {
            fragments.set(0, new FindFragment());
            if (adapter != null) {
                adapter.setFragments(fragments);
            }
            return;
        }
        switch (Integer.parseInt(siteId)) {
            case 1:
                if (sex.isEmpty()) {
                    fragments.set(0, new FindFragment());
                    if (adapter != null) {
                        adapter.setFragments(fragments);
                    }
                } else {
                    switch (Integer.parseInt(sex)) {
                        case 1:
                            fragments.set(0, new FindFragment1_1());
                            if (adapter != null) {
                                adapter.setFragments(fragments);
                            }
                            break;
                        case 2:
                            fragments.set(0, new FindFragment1_2());
                            if (adapter != null) {
                                adapter.setFragments(fragments);
                            }
                            break;
                        case 5:
                            fragments.set(0, new FindFragment1_5());
                            if (adapter != null) {
                                adapter.setFragments(fragments);
                            }
                            break;
                    }
                }
                break;
            case 2:
                fragments.set(0, new FindFragment2());
                if (adapter != null) {
                    adapter.setFragments(fragments);
                }
                break;
            case 3:
                fragments.set(0, new FindFragment3());
                if (adapter != null) {
                    adapter.setFragments(fragments);
                }
                break;
            case 4:
                fragments.set(0, new FindFragment4());
                if (adapter != null) {
                    adapter.setFragments(fragments);
                }
                break;
            case 5:
                fragments.set(0, new FindFragment5());
                if (adapter != null) {
                    adapter.setFragments(fragments);
                }
                break;
        }
    }

    @OnClick({R.id.rl_home, R.id.rl_classify, R.id.rl_magazine, R.id.rl_mine, R.id.rl_choice_category_bottom, R.id.btn_to_register, R.id.iv_close_register_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                selectTab(0);
                // Shifts the previous tap time into slot 0 and stores the current time in slot 1,
                // then fires when the two taps are at most 300 ms apart. Example: taps at 5000 and
                // 5250 give 5000 >= 4950, so home_double_click is sent, while taps at 5000 and
                // 5400 give 5000 < 5100 and nothing is sent. The array is shared with the classify
                // tab, so a home tap followed within 300 ms by a classify tap also counts.
                System.arraycopy(tabClickTimes, 1, tabClickTimes, 0, tabClickTimes.length - 1);
                tabClickTimes[tabClickTimes.length - 1] = SystemClock.uptimeMillis();
                if (tabClickTimes[0] >= (tabClickTimes[tabClickTimes.length - 1] - 300)) {
                    BroadcastHelper.sendAction(activity, "home_double_click");
                }
                break;
            case R.id.rl_classify:
                selectTab(1);
                System.arraycopy(tabClickTimes, 1, tabClickTimes, 0, tabClickTimes.length - 1);
                tabClickTimes[tabClickTimes.length - 1] = SystemClock.uptimeMillis();
                if (tabClickTimes[0] >= (tabClickTimes[tabClickTimes.length - 1] - 300)) {
                    BroadcastHelper.sendAction(activity, "brand_double_click");
                }

                break;
            case R.id.rl_magazine:
                selectTab(2);
                break;
            case R.id.rl_mine:
                // Logged-out users are sent to the login screen, and the tab bar stays on its
                // current tab.
                if (AppUtils.isLoggedIn()) {
                    selectTab(3);
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.rl_choice_category_bottom:
                // Hides the bottom shadow locally and broadcasts hide_choice for whichever
                // receiver handles it.
                rlBottom.setVisibility(View.INVISIBLE);
                BroadcastHelper.sendAction(activity, "hide_choice");
                break;
            case R.id.iv_close_register_tips:
                llRegitserTips.setVisibility(View.GONE);
                // Stored as false so onResume keeps the tips hidden on later visits.
                MyApplication.preferenceHelper.putBoolean("register_tips",false);
                break;
            case R.id.btn_to_register:
                startActivity(new Intent(activity, RegisterActivity.class));
                break;
        }

    }

    /**
     * Restyles the tab bar and moves the pager to page flag, 0 to 3; any other value clears every
     * highlight and leaves the pager where it is.
     */
    @SuppressLint("ResourceType")
    private void selectTab(int flag) {
        // Every tab is reset to unchecked first, then only the chosen one is highlighted. With
        // darkMode set, the dark icons replace the plain ones.
        tvHome.setTextColor(getResources().getColor(R.color.color_999));
        tvClassify.setTextColor(getResources().getColor(R.color.color_999));
        tvMagazine.setTextColor(getResources().getColor(R.color.color_999));
        tvMine.setTextColor(getResources().getColor(R.color.color_999));
        ivHome.setImageResource(R.mipmap.icon_home_unchecked);
        ivClassify.setImageResource(R.mipmap.icon_list_unchecked);
        ivMagazine.setImageResource(R.mipmap.icon_magazine_unchecked);
        ivMine.setImageResource(R.mipmap.icon_mine_unchecked);
        view_bottom_mine.setVisibility(View.GONE);
        if (darkMode) {
            ivHome.setImageResource(R.mipmap.icon_home_unchecked_dark);
            ivClassify.setImageResource(R.mipmap.icon_list_unchecked_dark);
            ivMagazine.setImageResource(R.mipmap.icon_magazine_unchecked_dark);
            ivMine.setImageResource(R.mipmap.icon_mine_unchecked_dark);
        }
        switch (flag) {
            case 0:
                if (!isHomeTab) {
                    isHomeTab = true;
                }
                isClassifyTab = false;
                isMagazineTab = false;
                tvHome.setTextColor(getResources().getColor(R.color.color_theme));
                ivHome.setImageResource(R.mipmap.icon_home_checked);
                if (darkMode) {
                    ivHome.setImageResource(R.mipmap.icon_home_checked_dark);
                }
                vpNoscroll.setCurrentItem(0, false);
                break;
            case 1:
                // Selecting tab 1 while it is already current sends notify_home_style instead of
                // setting the flag again, and tab 2 does the same with notify_home_magazine. Tab 0
                // sends nothing on a reselect, and tab 3 sends get_userdata on every selection.
                if (isClassifyTab) {
                    BroadcastHelper.sendAction(activity, "notify_home_style");
                } else {
                    isClassifyTab = true;
                }
                isHomeTab = false;
                isMagazineTab = false;
                tvClassify.setTextColor(getResources().getColor(R.color.color_theme));
                ivClassify.setImageResource(R.mipmap.icon_list_checked);
                if (darkMode) {
                    ivClassify.setImageResource(R.mipmap.icon_list_checked_dark);
                }
                vpNoscroll.setCurrentItem(1, false);
                break;
            case 2:
                if (isMagazineTab) {
                    BroadcastHelper.sendAction(activity, "notify_home_magazine");
                } else {
                    isMagazineTab = true;
                }
                isHomeTab = false;
                isClassifyTab = false;
                tvMagazine.setTextColor(getResources().getColor(R.color.color_theme));
                ivMagazine.setImageResource(R.mipmap.icon_magazine_checked);
                if (darkMode) {
                    ivMagazine.setImageResource(R.mipmap.icon_magazine_checked_dark);
                }
                vpNoscroll.setCurrentItem(2, false);
                break;
            case 3:
                isHomeTab = false;
                isClassifyTab = false;
                isMagazineTab = false;
                view_bottom_mine.setVisibility(View.VISIBLE);
                tvMine.setTextColor(getResources().getColor(R.color.color_theme));
                ivMine.setImageResource(R.mipmap.icon_mine_checked);
                if (darkMode) {
                    ivMine.setImageResource(R.mipmap.icon_mine_checked_dark);
                }
                vpNoscroll.setCurrentItem(3, false);
                BroadcastHelper.sendAction(activity, "get_userdata");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the three receivers: pageReceiver and pageChangeReceiver from initData, and
        // changeSiteReceiver from onCreate.
        super.onDestroy();
        unregisterReceiver(pageReceiver);
        BroadCastReciverUtil.unregisterActionReceiver(this, pageChangeReceiver);
        unregisterReceiver(changeSiteReceiver);
    }
}
