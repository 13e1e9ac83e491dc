/*
 * Runs login, registration, company-data entry and category choice end to end under Robolectric
 * against an ApiServer restarted before each test. It also holds the static helpers that
 * AccountSettingsTest imports. Tests type into EditTexts and click views, then wait on toasts,
 * dialogs or start requests. next drains Robolectric's queue of started intents until one names
 * the wanted screen, and open starts that screen from it. Assertions read the app's preferences
 * and the server's Store to confirm what each flow changed.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.main.FillInVIPDataActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.main.RegisterActivity;
import com.torleza.trend.activity.mine.ChoiceCategoryActivity;
import com.torleza.trend.activity.mine.SettingActivity;
import com.torleza.trend.activity.mine.UserAgreementActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.custom.InterestedSiteDialog;
import com.torleza.trend.fragment.ClothingTrendFragment;
import com.torleza.trend.fragment.TrendFragment181;
import com.torleza.trend.util.ActivityStack;
import com.torleza.trend.util.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.api.ApiServer;
import stubs.api.Store;

/** Log in (captcha, device binding, linked account, expired session); register, company data, category. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.ShadowRegisteredReceiver.class)
public class AccountTest extends AppTestSupport {

    /**
     * The host delivers a broadcast only to receivers still registered when it arrives, as the
     * device does (a screen or page closed meanwhile gets nothing).
     */
    @Implements(BroadcastReceiver.class)
    public static class ShadowRegisteredReceiver extends ShadowBroadcastReceiver {
        /**
         * The real BroadcastReceiver behind this shadow, compared by identity below.
         */
        @RealObject
        BroadcastReceiver self;

        @Override
        public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
            // Delivers the broadcast only if this exact receiver object is still in the
            // application's registered list. Otherwise it returns without calling onReceive, so
            // the broadcast is dropped.
            for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (w.broadcastReceiver == self) {
                    super.onReceive(context, intent, abort);
                    return;
                }
            }
        }
    }

    /**
     * Each test meets the stand-in as seeded (a password or device changed by one test stays with
     * it) and the app's process state as a new start has it.
     */
    @Before
    public void freshStandIn() throws Exception {
        restartStandIn();
    }

    /**
     * Order matters: the new server's URL must be in the trend.api system property before the app
     * under test makes its first request.
     */
    static void restartStandIn() throws Exception {
        server.stop();
        // A new ApiServer starts with its seeded data, and its base URL is published for the app.
        server = new ApiServer().start(0);
        System.setProperty("trend.api", server.getBaseUrl());
        // flagBj, the activity stack and the default EventBus are static, so they are set back
        // here to what a new start has.
        MyApplication.flagBj = true;
        ActivityStack.activities.clear();
        // Nulling EventBus's private defaultInstance makes the next EventBus.getDefault() build a
        // new bus. Subscribers left by earlier tests' screens then get no events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    // ---------------------------------------------------------------- log in

    @Test
    public void logInFromMineTabBindsThisDevice() {
        HomePageActivity home = startApp();
        click(home.findViewById(R.id.rl_mine));
        LoginActivity login = open(LoginActivity.class);
        // An unbound device gets the binding dialog, which reports 3 devices left for studio_main.
        Dialog bind = submitLogin(login, "studio_main", "trend2024");
        assertEquals("设备绑定", text(bind, R.id.tv_title));
        assertTrue(text(bind, R.id.tv_message).contains("还剩3台"));
        // Confirming the binding completes the login: the home page is requested, userId and
        // isLogin are stored, and the server lists this DeviceId for the account.
        click(bind.findViewById(R.id.btn_positive));
        next(HomePageActivity.class);
        assertEquals(server.getStore().findAccount("studio_main").getId(), pref("userId"));
        assertEquals("1", pref("isLogin"));
        assertTrue(server.getStore().findAccount("studio_main").getDevices().contains(pref("DeviceId")));
        assertTrue(!pref("Token").isEmpty());
    }

    /** The home page, covered by the login screen, is stopped meanwhile, as on a phone. */
    @Test
    public void logInByPhoneChoosesLinkedDesignerAccount() {
        HomePageActivity home = startApp();
        // With studio_design01 also bound, the phone login below finds two accounts and asks which
        // one to use.
        server.getStore().bindDevice("studio_design01", pref("DeviceId"));
        click(home.findViewById(R.id.rl_mine));
        // Pauses and stops the home page while the login screen covers it; the controller is kept
        // so the later intent can go to this same instance.
        ActivityController<?> covered = controllers.get(home).pause().stop();
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.rl_phone));
        // Logging in with the mobile 13900000001 brings the account-choice dialog, with
        // studio_main shown as the admin account.
        Dialog choice = submitLogin(login, "13900000001", "trend2024");
        assertEquals("studio_main", text(choice, R.id.tv_account_admin));
        click(choice.findViewById(R.id.ll_account_designer));
        // Also ticks the default-account box before confirming.
        click(choice.findViewById(R.id.ll_default_account_checked));
        click(choice.findViewById(R.id.btn_positive));
        // Hands the home-page intent to the stopped instance as a new intent, then restarts and
        // resumes it.
        covered.newIntent(next(HomePageActivity.class)).restart().resume();
        assertEquals(server.getStore().findAccount("studio_design01").getId(), pref("userId"));
        assertEquals("child", pref("accountType"));
        assertEquals("2", pref("loginType"));
        assertEquals("登录成功", toast());
        // After the resume, TrendFragment181's child fragment manager holds a
        // ClothingTrendFragment in fl_content.
        assertTrue(only(home.getSupportFragmentManager(), TrendFragment181.class).getChildFragmentManager()
                .findFragmentById(R.id.fl_content) instanceof ClothingTrendFragment);
        openMineTab(home);
    }

    @Test
    public void wrongPasswordsBringTheImageCaptcha() {
        // Submitting with no password toasts at once, with no wait.
        LoginActivity login = loginScreen(launch());
        type(login, R.id.et_phone_num, "studio_main");
        click(login.findViewById(R.id.rl_commit));
        assertEquals("请输入密码", toast());
        // Each of the first two wrong passwords gets the generic error and leaves the captcha row
        // hidden.
        for (int i = 1; i <= 2; i++) {
            answer(login, "studio_main", "wrong" + i);
            assertEquals("账号或密码错误", toast());
        }
        View captchaRow = login.findViewById(R.id.rl_img_code);
        assertEquals(View.GONE, captchaRow.getVisibility());
        // The third wrong attempt makes the captcha row appear, so the test waits for that row
        // instead of a toast.
        type(login, R.id.et_password, "wrong3");
        click(login.findViewById(R.id.rl_commit));
        waitUntil("the captcha row", () -> captchaRow.getVisibility() == View.VISIBLE);
        // With the captcha field still empty, submitting is refused on the spot.
        click(login.findViewById(R.id.rl_commit));
        assertEquals("请输入图形验证码", toast());
        // With seen null, any picture ends the wait; the picture is kept so the next call can wait
        // for a different one.
        captchaShown(login, null);
        Drawable wrong = ((ImageView) login.findViewById(R.id.iv_img_code)).getDrawable();
        // 0000 is entered as a wrong code. The answer is the captcha error, and captchaShown then
        // waits for a picture other than the refused one and reads its code.
        type(login, R.id.et_img_code, "0000");
        answer(login, "studio_main", "trend2024");
        assertEquals("图形验证码错误", toast());
        type(login, R.id.et_img_code, captchaShown(login, wrong));
        Dialog bind = submitLogin(login, "studio_main", "trend2024");
        assertEquals("设备绑定", text(bind, R.id.tv_title));
    }

    @Test
    public void deviceRulesStopTheLogIn() {
        LoginActivity login = loginScreen(launch());
        // Taking away studio_design01's right to bind devices turns its login into a refusal
        // dialog.
        server.getStore().setBindAllowed("studio_design01", false);
        Dialog refused = submitLogin(login, "studio_design01", "trend2024");
        assertTrue(text(refused, R.id.tv_message).contains("无绑定设备权限"));
        click(refused.findViewById(R.id.btn_positive));
        // Three more devices use up the 3 that logInFromMineTabBindsThisDevice reports left for
        // studio_main, so this login stops at the limit.
        for (String d : new String[] {"pad-1", "pad-2", "pad-3"}) {
            server.getStore().bindDevice("studio_main", d);
        }
        Dialog full = submitLogin(login, "studio_main", "trend2024");
        assertEquals("绑定设备数量已达上限", text(full, R.id.tv_message));
        // Neither refused attempt logs the user in.
        assertEquals("", pref("isLogin"));
    }

    @Test
    public void expiredSessionIsClearedAndAsksToLogInAgain() {
        Activity app = launchAs("studio_main", "trend2024");
        // Overwrites the stored Token, so the settings screen's next request carries a session the
        // server does not accept.
        MyApplication.preferenceHelper.putString("Token", "expired-session");
        start(SettingActivity.class, new Intent(app, SettingActivity.class));
        // The app itself clears isLogin and Token and toasts the login_past string.
        waitUntil("the forced logout", () -> pref("isLogin").isEmpty());
        assertEquals("", pref("Token"));
        assertEquals(app.getString(R.string.login_past), toast());
        assertTrue(!AppUtils.isLoggedIn());
    }

    // ---------------------------------------------------------------- register

    @Test
    public void registerFromHomeBannerThenFillInCompanyData() {
        HomePageActivity home = startApp();
        // A home page without a logged-in user shows the register banner.
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_register_tips).getVisibility());
        click(home.findViewById(R.id.btn_to_register));
        // The home page is stopped under the register screen and later resumed with the home
        // intent, as in the phone-login test.
        ActivityController<?> covered = controllers.get(home).pause().stop();
        RegisterActivity reg = open(RegisterActivity.class);
        String mobile = "13700000077";
        // seen is null, so the first captcha picture is used for the code request.
        requestSms(reg, mobile, null);
        type(reg, R.id.et_sms_code, server.getStore().lastSmsCode(mobile));
        type(reg, R.id.et_account, "atelier_nova");
        type(reg, R.id.et_password, "nova2024");
        click(reg.findViewById(R.id.rl_choice_category));
        // The third category row is 箱包, which the app later stores as siteIdLocal 2.
        click(reg.findViewById(R.id.rl_3));
        click(reg.findViewById(R.id.iv_category_confirm));
        assertEquals("箱包", ((TextView) reg.findViewById(R.id.tv_choice_category)).getText().toString());
        click(reg.findViewById(R.id.ll_privacy_agreement));
        assertEquals(View.VISIBLE, reg.findViewById(R.id.fl_next_step_active).getVisibility());
        // Registering logs in at once, so userId becomes the new account's id.
        click(reg.findViewById(R.id.tv_next_step_active));
        covered.newIntent(next(HomePageActivity.class)).restart().resume();
        assertEquals("2", pref("siteIdLocal"));
        assertEquals(server.getStore().findAccount("atelier_nova").getId(), pref("userId"));

        // After the home page resumes, an InterestedSiteDialog invites the user to enter company
        // data, and confirming it opens FillInVIPDataActivity.
        waitUntil("the company data invitation", () -> latestDialog() instanceof InterestedSiteDialog && latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.btn_confirm));
        FillInVIPDataActivity fill = open(FillInVIPDataActivity.class);
        ViewGroup types = fill.findViewById(R.id.ftl_vip_business);
        ViewGroup trades = fill.findViewById(R.id.ftl_vip_trade);
        // The type and trade tag groups fill in from the server's answer, and the clicks below
        // need their children.
        waitUntil("the company types", () -> types.getChildCount() > 0 && trades.getChildCount() > 0);
        // Submitting the blank form reports the missing contact name.
        click(fill.findViewById(R.id.btn_vip_confirm));
        assertEquals("请输入联系人姓名", toast());
        type(fill, R.id.vip_name, "周新");
        type(fill, R.id.vip_business, "Nova Atelier");
        type(fill, R.id.vip_job, "设计总监");
        // Picks the third company type and the fourth trade tag.
        click(types.getChildAt(2).findViewById(R.id.cb_flow_tag));
        click(trades.getChildAt(3).findViewById(R.id.cb_flow_tag));
        Dialog before = latestDialog();
        click(fill.findViewById(R.id.btn_vip_confirm));
        // A second InterestedSiteDialog, not the one present before the click, follows the submit,
        // and confirming it finishes the form.
        waitUntil("the thanks", () -> latestDialog() != before && latestDialog() instanceof InterestedSiteDialog);
        click(latestDialog().findViewById(R.id.btn_confirm));
        assertTrue(fill.isFinishing());
        Store.User u = server.getStore().findAccount("atelier_nova");
        assertEquals("Nova Atelier", u.getCompany());
        // The mobile used for registration is stored on the account.
        assertEquals(mobile, u.getMobile());
    }

    @Test
    public void registerChecksCaptchaCodeAndAccount() {
        Activity app = launch();
        // Registration is opened directly from the launched app.
        RegisterActivity reg = start(RegisterActivity.class, new Intent(app, RegisterActivity.class));
        click(reg.findViewById(R.id.tv_next_step_not_active));
        assertEquals("请输入手机号码", toast());
        // Waits for the first captcha picture and keeps it, so the refresh after the wrong code
        // can be detected.
        captchaShown(reg, null);
        Drawable first = ((ImageView) reg.findViewById(R.id.iv_img_code)).getDrawable();
        type(reg, R.id.et_phone_num, "13700000088");
        type(reg, R.id.et_img_code, "0000");
        ShadowToast.reset();
        // A wrong captcha on the code request is rejected with a toast.
        click(reg.findViewById(R.id.btn_get_code));
        waitUntil("the captcha check", () -> toast() != null);
        assertEquals("图形验证码错误", toast());
        // Waits for the replacement picture, types its code and requests the SMS code.
        requestSms(reg, "13700000088", first);
        // A wrong SMS code is entered now so that the final register request fails.
        type(reg, R.id.et_sms_code, otherThan(server.getStore().lastSmsCode("13700000088")));
        EditText account = reg.findViewById(R.id.et_account);
        // The account name is checked when its field loses focus, so it takes focus first and the
        // password field takes it after typing.
        account.requestFocus();
        type(reg, R.id.et_account, "STUDIO_MAIN");
        ShadowToast.reset();
        reg.findViewById(R.id.et_password).requestFocus();
        waitUntil("the account check", () -> toast() != null);
        // STUDIO_MAIN in capitals is reported as taken, so the check matches studio_main whatever
        // the case.
        assertEquals("该账号已被注册", toast());
        type(reg, R.id.et_account, "atelier_two");
        type(reg, R.id.et_password, "two2024");
        click(reg.findViewById(R.id.rl_choice_category));
        click(reg.findViewById(R.id.rl_1));
        click(reg.findViewById(R.id.iv_category_confirm));
        // With the privacy box unticked, the inactive button toasts.
        click(reg.findViewById(R.id.tv_next_step_not_active));
        assertEquals("请勾选《用户隐私声明》后再进行注册！", toast());
        // The privacy link asks for UserAgreementActivity, which next consumes without starting
        // it.
        click(reg.findViewById(R.id.tvPrivacyAgreement_new));
        next(UserAgreementActivity.class);
        click(reg.findViewById(R.id.ll_privacy_agreement));
        ShadowToast.reset();
        click(reg.findViewById(R.id.tv_next_step_active));
        waitUntil("the register answer", () -> toast() != null);
        assertEquals("短信验证码错误", toast());
        // The failed registration leaves no account on the server and no login in the app.
        assertNull(server.getStore().findAccount("atelier_two"));
        assertEquals("", pref("isLogin"));
    }

    @Test
    public void mainCategoryIsAppendedFromTheHost() {
        Activity app = launchAs("studio_main", "trend2024");
        ChoiceCategoryActivity choice = start(ChoiceCategoryActivity.class, new Intent(app, ChoiceCategoryActivity.class));
        RecyclerView list = choice.findViewById(R.id.recyclerview);
        // The list holds five categories.
        assertEquals(5, list.getAdapter().getItemCount());
        // measure and layout give the RecyclerView a size, so it creates its child views;
        // getChildAt then has a row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // The fourth row is site 5, which the server appends to studio_main's sites.
        click(list.getChildAt(3));
        click(choice.findViewById(R.id.rl_commit));
        next(HomePageActivity.class);
        assertEquals("已保存成功,请尽情体验", toast());
        assertTrue(server.getStore().findAccount("studio_main").getAppendedSites().contains("5"));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The start up to the home page without opening it: from the launcher intent, terms agreed,
     * version check and auto-login done. Returns a context of the running app.
     */
    static Activity launch() {
        // startLauncher starts the app from the launcher intent.
        Activity start = startLauncher();
        // The terms dialog shows only while isagreement is not 1, and its positive button agrees
        // to the terms.
        if (!"1".equals(pref("isagreement"))) {
            click(latestDialog().findViewById(R.id.btn_positive));
        }
        // Waits until the home page is requested, without starting it.
        next(HomePageActivity.class);
        // Drains any start requests still queued, so a later next sees only new ones.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
        // The launcher activity is returned as a context of the running app.
        return start;
    }

    /** As {@link #launch()} for a returning user whose credentials were stored by an earlier log in. */
    static Activity launchAs(String account, String password) {
        // returningUser stores the credentials before the start, so launch performs the
        // auto-login.
        returningUser(account, password);
        Activity start = launch();
        waitUntil("the auto-login", () -> "1".equals(pref("isLogin")));
        return start;
    }

    /** A six-digit code that is not the one sent. */
    static String otherThan(String code) {
        // Gives 000000 unless the sent code is 000000, in which case it gives 111111, so the
        // result never equals code: 482917 gives 000000 and 000000 gives 111111.
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** The login screen as AppUtils.openLoginActivity opens it. */
    static LoginActivity loginScreen(Activity from) {
        return start(LoginActivity.class, new Intent(from, LoginActivity.class));
    }


    /** Waits until the captcha image shows a picture other than the one seen, and reads its code. */
    static String captchaShown(Activity a, Drawable seen) {
        ImageView image = a.findViewById(R.id.iv_img_code);
        // Compares Drawable objects by identity, so the wait ends once the image holds a different
        // object than seen; a null seen accepts the first picture.
        waitUntil("the image captcha", () -> image.getDrawable() != null && image.getDrawable() != seen);
        // The code is read from the server's Store as the latest captcha it issued.
        return server.getStore().latestCaptchaCode();
    }

    /** Types the mobile and the captcha shown, asks for the SMS code and waits until it is sent. */
    static void requestSms(RegisterActivity reg, String mobile, Drawable seen) {
        type(reg, R.id.et_phone_num, mobile);
        type(reg, R.id.et_img_code, captchaShown(reg, seen));
        click(reg.findViewById(R.id.btn_get_code));
        // Waits first for the server to hold a code for the mobile, then for the button text to
        // change from 获取验证码 as the countdown begins.
        waitUntil("the SMS code", () -> server.getStore().lastSmsCode(mobile) != null);
        waitUntil("the countdown", () -> !"获取验证码".equals(((TextView) reg.findViewById(R.id.btn_get_code)).getText().toString()));
    }

    static String pref(String key) {
        return MyApplication.preferenceHelper.getString(key);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits until the app asks for a screen of the given type and returns that request. */
    static Intent next(Class<? extends Activity> type) {
        // A one-element array, because the lambda cannot assign to a local variable.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            Intent i;
            // Each poll drains the queue: requests for other screens are thrown away, so they
            // cannot match a later next.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Starts the screen of the given type that the app asked for, as the system would. */
    static <T extends Activity> T open(Class<T> type) {
        // Consumes the request through next and starts the screen with that same intent.
        return start(type, next(type));
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Presses log in with these credentials and waits for the app's toast about the answer. */
    static void answer(LoginActivity login, String account, String password) {
        type(login, R.id.et_phone_num, account);
        type(login, R.id.et_password, password);
        // Clearing the latest toast makes the wait end on this login's toast, not an earlier one.
        ShadowToast.reset();
        click(login.findViewById(R.id.rl_commit));
        waitUntil("the login's answer", () -> toast() != null);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the credentials, presses log in and waits for the dialog the answer brings. */
    static Dialog submitLogin(LoginActivity login, String account, String password) {
        // Keeps the dialog present before the click, so the wait ends only on a new dialog that is
        // showing and has btn_positive.
        Dialog before = latestDialog();
        type(login, R.id.et_phone_num, account);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.rl_commit));
        waitUntil("the login's answer", () -> latestDialog() != before && latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.btn_positive) != null);
        return latestDialog();
    }
}
