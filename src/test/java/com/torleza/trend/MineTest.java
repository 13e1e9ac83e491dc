/*
 * Robolectric tests drive the profile tab and the screens reached from it, starting the app
 * through the helpers inherited from AppTestSupport and talking to a local ApiServer whose store
 * each test seeds or changes directly. Before each test one setup method replaces the shared
 * server and another mounts a shared external storage directory and grants the runtime permissions
 * the camera, gallery and phone flows check. Tests set up server data through api calls or store
 * methods, then tap views and check both what the screens show and what the server kept. Camera,
 * gallery and crop screens are simulated by helpers that answer each started-for-result intent
 * with a picture written to that storage.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.mine.FeedBackActivity;
import com.torleza.trend.activity.mine.SettingActivity;
import com.torleza.trend.activity.mine.UserDataActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.custom.WheelView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.api.ApiServer;

/**
 * Profile tab, profile and avatar, VIP trial, feedback with pictures, about,
 * contact, agreements and web page, crash log; from the app's start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTestSupport {


    /** Each test starts from the stand-in's seed: a fresh stand-in replaces the class's one. */
    @Before
    public void freshStandIn() throws Exception {
        // The previous server is stopped first so its port and threads are released; start(0) lets
        // the new one take any free port, which is why its base URL has to be republished in the
        // trend.api system property afterwards.
        server.stop();
        server = new ApiServer().start(0);
        System.setProperty("trend.api", server.getBaseUrl());
    }

    /** The device's storage: one place for the whole run, as on a device. */
    private static java.nio.file.Path storage;

    /**
     * Grants and storage state are applied again for every test, while the directory itself is
     * kept across the run, so pictures written by earlier tests stay on disk.
     */
    @Before
    public void deviceWithStorage() throws Exception {
        // The directory is static and created lazily, so every test in the run writes into the
        // same temporary folder rather than a new one each time.
        if (storage == null) {
            storage = java.nio.file.Files.createTempDirectory("mine-storage");
        }
        // A mounted state is set so code that checks external storage before writing camera or
        // crop files finds it available.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Granting these up front lets camera, gallery and call intents start straight away
        // instead of stopping at a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
    }

    // ------------------------------------------------------------------ profile tab

    @Test
    public void profileTabShowsVipStateCountersAndFollowedBrands() throws Exception {
        // The token is only used for direct API calls that seed the account: three brand follows,
        // two collections of type 1 and one of type 7, which give the counters below their
        // expected values.
        String token = apiLogin("studio_main");
        api("/app/brand/cancle_add_brand/", token, "brand_id", "5001", "act", "add");
        api("/app/brand/cancle_add_brand/", token, "brand_id", "5002", "act", "add");
        api("/app/brand/cancle_add_brand/", token, "brand_id", "5009", "act", "add");
        api("/app/collect/collectOrCancel/", token, "pop_id", "400001", "collect_type", "1", "status", "1");
        api("/app/collect/collectOrCancel/", token, "pop_id", "400002", "collect_type", "1", "status", "1");
        api("/app/collect/collectOrCancel/", token, "pop_id", "1_100001", "collect_type", "7", "status", "1");

        HomePageActivity home = startAppAs("studio_main", "trend2024");
        View mine = openMineTab(home);
        TextView name = mine.findViewById(R.id.tv_name);
        waitUntil("the account name", () -> "studio_main".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_vip_apply).getVisibility());
        assertEquals("VIP试用申请", ((TextView) mine.findViewById(R.id.btn_apply)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.iv_vip_state_icon).getVisibility());
        // The counters follow the seed: the two type-1 collections give "2" in the first counter
        // and the single type-7 collection gives "1" in the second.
        assertEquals("2", text(mine, R.id.tv_1_count));
        assertEquals("款式图库", text(mine, R.id.tv_2));
        assertEquals("1", text(mine, R.id.tv_2_count));

        RecyclerView brands = mine.findViewById(R.id.rcv_my_attention);
        // Both the adapter count and the child count are awaited, because the rows read below must
        // be laid out, not just present in the adapter.
        waitUntil("the followed brands", () -> brands.getAdapter().getItemCount() == 2 && brands.getChildCount() == 2);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rv_myAttention).getVisibility());
        assertEquals("Bellmont", text(brands.getChildAt(0), R.id.tv_title));
        assertEquals("Aurelia", text(brands.getChildAt(1), R.id.tv_title));
        // Tapping the second brand row is expected to open BrandAttentionActivity with the site
        // passed as the string extra "1".
        click(brands.getChildAt(1));
        Intent followed = shadowOf(home).getNextStartedActivity();
        assertEquals("1", followed.getStringExtra("site"));
        assertTrue(followed.getComponent().getClassName().endsWith("BrandAttentionActivity"));

        // The VIP state is changed on the server behind the app's back; tapping the tab again
        // makes it load the profile anew, which is what the wait below depends on.
        server.getStore().makeVip("studio_main", "1");
        click(home.findViewById(R.id.rl_mine));
        waitUntil("the VIP state", () -> mine.findViewById(R.id.rl_vip_apply).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_vip_state_icon).getVisibility());
        assertEquals(R.mipmap.icon_main_vip, shadowOf(((android.widget.ImageView) mine.findViewById(R.id.iv_vip_state_icon))
                .getDrawable()).getCreatedFromResId());

        // The first counter row opens a different screen depending on the selected counter group:
        // collected trends here and, after rl_picture is tapped, collected pictures, with its
        // counter reading "0" and rl_4 hidden.
        click(mine.findViewById(R.id.rl_1));
        assertEquals("CollectTrendActivity", nextStarted(home));
        click(mine.findViewById(R.id.rl_picture));
        assertEquals("0", text(mine, R.id.tv_1_count));
        assertEquals(View.INVISIBLE, mine.findViewById(R.id.rl_4).getVisibility());
        click(mine.findViewById(R.id.rl_1));
        assertEquals("CollectTrendPicActivity", nextStarted(home));
    }

    @Test
    public void leavingBeforeTheFollowedBrandsAnswerDoesNotCrash() {
        // There is no assertion: the test passes as long as nothing throws while answers arrive
        // for an activity that has already been destroyed.
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        View mine = openMineTab(home);
        TextView name = mine.findViewById(R.id.tv_name);
        waitUntil("the account name", () -> "studio_main".equals(name.getText().toString()));
        // Coming back to the home page asks for the profile and the followed brands again, and
        // the user leaves before the answers arrive.
        controllers.get(home).pause().stop().restart().stop().destroy();
        // The condition only becomes true three seconds later, which holds the test open long
        // enough for the late answers to be delivered.
        long answered = System.currentTimeMillis() + 3000;
        waitUntil("the answers", () -> System.currentTimeMillis() > answered);
    }

    @Test
    public void childAccountAlwaysShowsItsIcon() {
        // siteIdLocal is stored before launch so the child account's icon is judged for site "1".
        MyApplication.preferenceHelper.putString("siteIdLocal", "1");
        HomePageActivity home = startAppAs("studio_design01", "trend2024");
        View mine = openMineTab(home);
        android.widget.ImageView icon = mine.findViewById(R.id.iv_vip_state_icon);
        waitUntil("the child's state", () -> icon.getVisibility() == View.VISIBLE);
        assertEquals("studio_design01", text(mine, R.id.tv_name));
        assertEquals(R.mipmap.icon_child_not_vip, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_vip_apply).getVisibility());

        // Making the child VIP on site "2" is expected to switch its icon to the VIP variant and
        // hide the apply row after the tab reloads.
        server.getStore().makeVip("studio_design01", "2");
        click(home.findViewById(R.id.rl_mine));
        waitUntil("the child's VIP state", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_child_vip);
        assertEquals(View.GONE, mine.findViewById(R.id.rl_vip_apply).getVisibility());

        // On the clothing site its main account is VIP and it is not.
        server.getStore().makeVip("studio_main", "1");
        // After the main account becomes VIP on site "1" the child's icon is expected to go back
        // to the non-VIP variant, since the child itself still has no VIP on that site.
        click(home.findViewById(R.id.rl_mine));
        waitUntil("the child's site without power", () -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_child_not_vip);
    }

    // ------------------------------------------------------------------ profile and avatar

    @Test
    public void editProfileAndAvatar() throws Exception {
        // The token lets the test read the saved profile straight from the server and compare it
        // with what the screen sent.
        String token = apiLogin("studio_main");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(openMineTab(home).findViewById(R.id.rl_edit_userinfo));
        UserDataActivity page = (UserDataActivity) follow(home);
        EditText name = page.findViewById(R.id.et_name);
        waitUntil("the profile", () -> "陈设计".equals(name.getText().toString()));
        assertEquals("studio_main", text(page, R.id.et_account));
        assertEquals("Studio Lumen", text(page, R.id.et_company));
        assertEquals("服装", text(page, R.id.tv_choice_category));
        android.widget.ImageView background = page.findViewById(R.id.iv_bg);
        waitUntil("the blurred background", () -> background.getDrawable() != null);
        // The first drawable is kept so that a later change can be detected by identity once the
        // avatar's own blurred background replaces it.
        android.graphics.drawable.Drawable defaultBackground = background.getDrawable();

        click(page.findViewById(R.id.iv_head));
        click(latestPopup().findViewById(R.id.rl_take_photo));
        // Request code 161 is the camera and 162 the crop; the crop is written at 300 by 300, so a
        // head bitmap 300 pixels wide proves the cropped file, not the 640 by 480 photo, was
        // shown.
        crop(page, takePhoto(page, 161), 162, 300, 300);
        android.widget.ImageView head = page.findViewById(R.id.iv_head);
        waitUntil("the new avatar", () -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 300);
        // The upload is checked on the server: the stored avatar must be a URL under this server's
        // /upload/ path.
        assertTrue(userInfo(token).getString("avatar").startsWith(server.getBaseUrl() + "/upload/"));
        waitUntil("the avatar's blurred background", () -> background.getDrawable() != defaultBackground);

        name.setText("陈设计师");
        ((EditText) page.findViewById(R.id.et_position)).setText("主设计师");
        click(page.findViewById(R.id.rl_category));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_choice_category).getVisibility());
        ((WheelView) page.findViewById(R.id.wv)).setCenterItem(2);
        click(page.findViewById(R.id.tv_confirm));
        assertEquals("箱包", text(page, R.id.tv_choice_category));
        click(page.findViewById(R.id.rl_save));
        // The page finishes only after a successful save, so isFinishing doubles as the sign that
        // the server's answer arrived.
        waitUntil("the saved profile", page::isFinishing);
        assertEquals("个人资料保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject info = userInfo(token);
        assertEquals("陈设计师", info.getString("name"));
        assertEquals("主设计师", info.getString("position"));
        assertEquals("2", info.getString("interested_site"));
    }

    @Test
    public void profileWithWrongPhoneIsNotSaved() throws Exception {
        String token = apiLogin("studio_main");
        startAppAs("studio_main", "trend2024");
        // The page is started on its own instead of being reached through the tab; startAppAs is
        // still called first so that an account is logged in.
        UserDataActivity page = start(UserDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserDataActivity.class));
        EditText phone = page.findViewById(R.id.et_phone);
        waitUntil("the profile", () -> "13900000001".equals(phone.getText().toString()));
        // The phone format is rejected by the server, not by the screen: the test waits for the
        // server's message, then checks that the page stays open and the stored number is
        // unchanged.
        phone.setText("电话");
        click(page.findViewById(R.id.rl_save));
        waitUntil("the stand-in's answer", () -> "联系电话格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertEquals("13900000001", userInfo(token).getString("telephone"));
        // A landline with a dash is accepted, showing the check is not limited to mobile numbers.
        phone.setText("010-88886666");
        click(page.findViewById(R.id.rl_save));
        waitUntil("the saved profile", page::isFinishing);
        assertEquals("010-88886666", userInfo(token).getString("telephone"));
    }

    // ------------------------------------------------------------------ VIP trial

    @Test
    public void vipTrialApplicationIsStoredNotGranted() throws Exception {
        String token = apiLogin("studio_main");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        View mine = openMineTab(home);
        waitUntil("the apply button", () -> mine.findViewById(R.id.rl_vip_apply).getVisibility() == View.VISIBLE);
        click(mine.findViewById(R.id.btn_apply));
        VIPTryActivity page = (VIPTryActivity) follow(home);
        EditText name = page.findViewById(R.id.et_name);
        waitUntil("the saved details", () -> "陈设计".equals(name.getText().toString()));
        assertEquals("13900000001", text(page, R.id.et_phone));
        assertEquals("Studio Lumen", text(page, R.id.et_company));
        // With no VIP sites on the account the wheel offers five categories; getItemCount(false)
        // is the count the test relies on here.
        assertEquals(5, ((WheelView) page.findViewById(R.id.wv)).getItemCount(false));

        // rl_commit receives taps while the form is incomplete and answers with a validation
        // toast; once every field is filled rl_save is shown and takes the real submission.
        click(page.findViewById(R.id.rl_commit));
        assertEquals("请选择主营品类", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.rl_category));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_choice_category).getVisibility());
        ((WheelView) page.findViewById(R.id.wv)).setCenterItem(1);
        click(page.findViewById(R.id.tv_confirm));
        assertEquals(View.GONE, page.findViewById(R.id.rl_choice_category).getVisibility());
        assertEquals("鞋子", text(page, R.id.tv_choice_category));
        EditText company = page.findViewById(R.id.et_company);
        company.setText("");
        click(page.findViewById(R.id.rl_commit));
        assertEquals("请输入您的公司名称", ShadowToast.getTextOfLatestToast());
        company.setText("Studio Lumen Shoes");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_save).getVisibility());
        click(page.findViewById(R.id.rl_save));
        waitUntil("the application", page::isFinishing);
        assertEquals("已提交试用申请", ShadowToast.getTextOfLatestToast());
        // The application is only stored: the counter rises to one while the account's user_type
        // stays NORMAL, meaning no VIP was granted.
        assertEquals(1, server.getStore().trialApplicationCount());
        assertEquals("NORMAL", api("/app/ucenter/", token).getJSONObject("data").getString("user_type"));

        // A second application from the same account is refused by the server with a message
        // starting with the expected prefix, the page stays open and the stored count remains one.
        VIPTryActivity again = start(VIPTryActivity.class, new Intent(home, VIPTryActivity.class));
        waitUntil("the saved details", () -> !text(again, R.id.et_name).isEmpty());
        click(again.findViewById(R.id.rl_category));
        ((WheelView) again.findViewById(R.id.wv)).setCenterItem(1);
        click(again.findViewById(R.id.tv_confirm));
        click(again.findViewById(R.id.rl_save));
        waitUntil("the stand-in's answer", () -> ShadowToast.getTextOfLatestToast().startsWith("您已提交过"));
        assertFalse(again.isFinishing());
        assertEquals(1, server.getStore().trialApplicationCount());
    }

    @Test
    public void vipTrialOffersOnlySitesWithoutVipAndContactByQqOrPhone() {
        // With VIP already on sites "1" and "3" the wheel is expected to offer only three
        // categories, with the category named in the assertion at its centre.
        server.getStore().makeVip("studio_main", "1", "3");
        startAppAs("studio_main", "trend2024");
        VIPTryActivity page = start(VIPTryActivity.class, new Intent(RuntimeEnvironment.getApplication(), VIPTryActivity.class));
        WheelView wheel = page.findViewById(R.id.wv);
        waitUntil("the saved details", () -> wheel.getItemCount(false) > 0);
        assertEquals(3, wheel.getItemCount(false));
        assertEquals("箱包", ((com.torleza.trend.bean.CategoryBean) wheel.getCenterItem()).getName());
        assertEquals(page.getString(R.string.service_phone_2), text(page, R.id.tv_phone_num));

        // The first tap finds no chat client installed and only shows a toast; after installQq the
        // same tap opens the rl_choice_way panel instead.
        click(page.findViewById(R.id.rl_qq));
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        installQq();
        click(page.findViewById(R.id.rl_qq));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_choice_way).getVisibility());
        // rl2 picks an entry in the panel and rl6 launches it; the started intent's data string is
        // compared exactly with the expected chat URI.
        click(page.findViewById(R.id.rl2));
        click(page.findViewById(R.id.rl6));
        Intent qq = shadowOf(page).getNextStartedActivity();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000002&version=1", qq.getDataString());
        // ACTION_CALL can be started directly because CALL_PHONE was granted in setup.
        click(page.findViewById(R.id.rl_service_phone));
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel", call.getData().getScheme());

        // After makeVip is called with no site list, a newly opened trial page is expected to show
        // the no-trial-needed notice, and its positive button finishes that page.
        server.getStore().makeVip("studio_main");
        VIPTryActivity all = start(VIPTryActivity.class, new Intent(RuntimeEnvironment.getApplication(), VIPTryActivity.class));
        waitUntil("the notice", () -> latestDialog() != null && latestDialog().isShowing()
                && "您已具备所有的VIP权限,无需进行试用申请".equals(((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString()));
        click(latestDialog().findViewById(R.id.btn_positive));
        assertTrue(all.isFinishing());
    }

    // ------------------------------------------------------------------ feedback

    @Test
    public void feedbackWithPictures() throws Exception {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(openMineTab(home).findViewById(R.id.rl_setting));
        SettingActivity settings = (SettingActivity) follow(home);
        click(settings.findViewById(R.id.rl_feedback));
        FeedBackActivity page = (FeedBackActivity) follow(settings);
        RecyclerView pictures = page.findViewById(R.id.recyclerview);

        // Submitting without a problem type is caught on the screen by a toast before any other
        // field is checked.
        click(page.findViewById(R.id.rl_save_gray));
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());

        addPicture(page, pictures, R.id.rl_take_photo);
        addPicture(page, pictures, R.id.rl_photo);
        // Three adapter items are two pictures plus the trailing add cell.
        assertEquals(3, pictures.getAdapter().getItemCount());

        click(page.findViewById(R.id.rl_type));
        ((WheelView) page.findViewById(R.id.wv)).setCenterItem(2);
        click(page.findViewById(R.id.tv_confirm));
        assertEquals("登录后页面异常", text(page, R.id.tv_type_input));
        ((EditText) page.findViewById(R.id.et_name)).setText("陈设计");
        ((EditText) page.findViewById(R.id.et_phone)).setText("13900000001");
        ((EditText) page.findViewById(R.id.et_memo)).setText("太短");
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_save).getVisibility());
        // A description shorter than ten characters is rejected locally with a toast; a longer one
        // goes through to the server.
        click(page.findViewById(R.id.rl_save));
        assertEquals("请填写10个字以上的问题描述", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_memo)).setText("登录后打开报告详情时页面一直显示加载中");
        click(page.findViewById(R.id.rl_save));
        waitUntil("the feedback", page::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getStore().feedbackCount());
        // The server's last feedback record must carry the chosen type and two image URLs, each
        // under this server's /upload/ path.
        Map<String, Object> kept = server.getStore().lastFeedback();
        assertEquals("登录后页面异常", kept.get("type"));
        java.util.List<?> images = (java.util.List<?>) kept.get("problem_images");
        assertEquals(2, images.size());
        for (Object image : images) {
            assertTrue(image.toString(), image.toString().startsWith(server.getBaseUrl() + "/upload/"));
        }
    }

    @Test
    public void feedbackTakesAtMostFivePictures() throws Exception {
        startAppAs("studio_main", "trend2024");
        FeedBackActivity page = start(FeedBackActivity.class, new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class));
        RecyclerView pictures = page.findViewById(R.id.recyclerview);
        for (int i = 0; i < 5; i++) {
            addPicture(page, pictures, R.id.rl_take_photo);
        }
        // Five pictures plus the add cell give six items; the sixth child is that cell, and
        // tapping it is expected not to show a new picker popup.
        assertEquals(6, pictures.getAdapter().getItemCount());
        click(pictures.getChildAt(5));
        // getLatestPopupWindow returns the most recent popup, which is the picker from the fifth
        // picture, so the check is that it is not showing, not that it is missing.
        assertFalse("no sixth picture", shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Tapping a picture opens the large preview, and deleting there brings the count back to
        // five: four pictures and the add cell.
        click(pictures.getChildAt(0));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_big_pic).getVisibility());
        click(page.findViewById(R.id.iv_delete));
        assertEquals(5, pictures.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ about, contact, agreements, web page

    @Test
    public void aboutContactAgreementsAndWebPage() throws Exception {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(openMineTab(home).findViewById(R.id.rl_setting));
        SettingActivity settings = (SettingActivity) follow(home);
        // The site is read from the app after login because the about page's phone string depends
        // on it: site "1" shows service_phone, any other site service_phone_45.
        String site = MyApplication.selectedSiteType;

        click(settings.findViewById(R.id.rl_about));
        Activity about = follow(settings);
        assertEquals(about.getString("1".equals(site) ? R.string.service_phone : R.string.service_phone_45), text(about, R.id.tv_phone));
        click(about.findViewById(R.id.rl_qq));
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        installQq();
        click(about.findViewById(R.id.rl_qq));
        assertEquals(View.VISIBLE, about.findViewById(R.id.rl_choice_way).getVisibility());
        // rl5_qq and then rl6_qq pick and launch an entry, which is expected to produce the exact
        // chat URI below.
        click(about.findViewById(R.id.rl5_qq));
        click(about.findViewById(R.id.rl6_qq));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800000003&version=1", shadowOf(about).getNextStartedActivity().getDataString());
        click(about.findViewById(R.id.rl_phone));
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());

        click(settings.findViewById(R.id.rl_contact));
        Activity contact = follow(settings);
        assertEquals("联系我们", text(contact, R.id.tv_title));
        click(contact.findViewById(R.id.rl_qq));
        assertTrue(shadowOf(contact).getNextStartedActivity().getDataString().startsWith("mqqwpa://"));

        click(settings.findViewById(R.id.rl_user_agreement));
        Activity register = follow(settings);
        assertEquals("用户注册协议", text(register, R.id.tv_title));
        // Only a length over one hundred characters is checked, enough to show that the agreement
        // body was filled in.
        assertTrue(text(register, R.id.tv_content).length() > 100);
        click(settings.findViewById(R.id.rl_user_agreement_2));
        Activity agreement = follow(settings);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        click(agreement.findViewById(R.id.iv_back));
        assertTrue(agreement.isFinishing());

        // The web page is opened directly with its URL passed as the "url" extra; the same URL is
        // then fetched with OkHttp to show that the server really serves an HTML page there.
        String url = server.getBaseUrl() + "/share/report/400001";
        Intent web = new Intent(RuntimeEnvironment.getApplication(), com.torleza.trend.activity.find.WebActivity.class).putExtra("url", url);
        Activity webPage = start(com.torleza.trend.activity.find.WebActivity.class, web);
        android.webkit.WebView view = webPage.findViewById(R.id.webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.body().string().contains("<html>"));
        }
        android.app.Dialog loading = latestDialog();
        assertTrue("loading until the page is there", loading.isShowing());
        // Robolectric's WebView does not load pages, so the test calls the page client's
        // onPageFinished itself, and the loading dialog is expected to close in answer to that.
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertFalse(loading.isShowing());
    }

    // ------------------------------------------------------------------ crash log

    @Test
    public void uncaughtExceptionWritesCrashLog() throws Exception {
        // The log directory is read from the private static logDir field by reflection, so the
        // test checks the same path that CrashHandler writes to.
        java.lang.reflect.Field logDir = com.torleza.trend.util.CrashHandler.class.getDeclaredField("logDir");
        logDir.setAccessible(true);
        File dir = new File((String) logDir.get(null));
        // The exception is thrown on a new thread so it goes uncaught and reaches the process-wide
        // handler without stopping the test thread; join waits until that thread has died.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash for the log");
        });
        crashing.start();
        crashing.join();
        // Exactly one file is expected, so this depends on the directory holding no earlier crash
        // logs; the content check keeps polling until the file has been written.
        waitUntil("the crash log", () -> dir.listFiles() != null && dir.listFiles().length == 1
                && read(dir.listFiles()[0]).contains("crash for the log"));
        String log = read(dir.listFiles()[0]);
        assertTrue(log, log.contains("App version: "));
        assertTrue(dir.listFiles()[0].getName().endsWith("catchException.txt"));
    }

    // ------------------------------------------------------------------ helpers

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Activity.findViewById searches the whole window, so this overload needs no root view.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * On a read error an empty string is returned, so a polling wait keeps retrying instead of
     * failing while the log file is still being created.
     */
    private static String read(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /**
     * This is the content view of the most recently shown PopupWindow in the application, used to
     * reach the rows of the picture picker.
     */
    private static View latestPopup() {
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Registering only a package name with the shadow package manager is enough for an
     * installed-package check to find the client.
     */
    private static void installQq() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    /** A picture of the given size and colour, as a camera or the crop screen writes it. */
    private static void writePicture(File file, int width, int height, int colour) throws Exception {
        // The bytes are PNG whatever extension the file has; Android's bitmap decoding detects the
        // format from the content.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        // Parent directories are created so gallery files under DCIM can be written on the first
        // call.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The camera asked for: writes its photo and returns to the caller. Returns the photo's uri. */
    private static Uri takePhoto(Activity page, int requestCode) throws Exception {
        // This must be the next for-result start on the page; it is checked as an image capture
        // with the expected request code and a FileProvider output URI.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(requestCode, camera.requestCode);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.torleza.trend.fileprovider", output.getAuthority());
        // The photo is written as photo.jpg at the storage root, where the FileProvider output URI
        // is expected to lead, rather than to a path taken from the URI.
        writePicture(new File(Environment.getExternalStorageDirectory(), "photo.jpg"), 640, 480, Color.rgb(200, 60, 60));
        // The result carries no data intent, as a camera given EXTRA_OUTPUT returns none; idling
        // the main looper runs onActivityResult so the crop request exists before the caller reads
        // it.
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return output;
    }

    /** The crop screen asked for: checks its input, writes the crop and returns. */
    private static void crop(Activity page, Uri input, int requestCode, int width, int height) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(requestCode, crop.requestCode);
        // The crop input must equal the URI the caller passes in, which links each crop to the
        // photo or gallery file it was started for.
        assertEquals(input, crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path is used directly as a file path, so it is expected to be a file
        // URI into the shared storage.
        writePicture(new File(output.getPath()), width, height, Color.rgb(60, 60, 200));
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The counter is static, like the storage directory, so every gallery file in the run gets a
     * new name, for example gallery1.jpg and then gallery2.jpg.
     */
    private static int galleryPictures;

    /** Taps the grid's add cell, takes a photo or picks one from the gallery, crops it and waits for its upload. */
    private static void addPicture(FeedBackActivity page, RecyclerView grid, int source) throws Exception {
        // The count taken first includes the add cell, which is always the last child, so the tap
        // goes to before - 1 and the upload is awaited until the count reaches before + 1.
        int before = grid.getAdapter().getItemCount();
        // The looper is idled first so the grid's children reflect the adapter's current count
        // before the last child is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(grid.getChildAt(before - 1));
        click(latestPopup().findViewById(source));
        if (source == R.id.rl_take_photo) {
            crop(page, takePhoto(page, 161), 162, 600, 800);
        } else {
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            // The gallery answer is a plain file URI, while the crop is expected to receive the
            // FileProvider URI for that same file, so the screen has to convert one into the
            // other.
            File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/gallery" + (++galleryPictures) + ".jpg");
            writePicture(picked, 800, 600, Color.rgb(60, 200, 60));
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            crop(page, androidx.core.content.FileProvider.getUriForFile(page, "com.torleza.trend.fileprovider", picked), 162, 600, 800);
        }
        waitUntil("the picture's upload", () -> grid.getAdapter().getItemCount() == before + 1);
    }

    /**
     * Checked exceptions are rethrown as AssertionError so callers can use this inside assertions
     * and wait conditions without declaring throws.
     */
    private static JSONObject userInfo(String token) {
        try {
            return api("/app/ucenter/getuserinfo/", token).getJSONObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A null intent fails with the name of the activity that was expected to start something.
     */
    private static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", next);
        // Explicit intents give the class name without its package, for example
        // CollectTrendActivity; intents without a component give their action instead.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

}
