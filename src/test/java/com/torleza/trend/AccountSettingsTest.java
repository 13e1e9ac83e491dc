/*
 * Runs the password-reset screens and the settings screen end to end under Robolectric against the
 * ApiServer that AccountTest.restartStandIn starts anew before each test. It checks both what the
 * screens show and what the server's Store holds afterwards. Each test types into fields and
 * clicks views, then waits on a toast, a dialog, a finishing screen or a start request, using
 * AccountTest's static helpers for launching, typing and following intents. A toast that depends
 * on a server answer is waited for only after ShadowToast is reset, so the wait sees the new
 * toast. The class shares AccountTest's receiver shadow, so broadcasts reach only receivers that
 * are still registered.
 */
package com.torleza.trend;

import static com.torleza.trend.AccountTest.answer;
import static com.torleza.trend.AccountTest.launch;
import static com.torleza.trend.AccountTest.launchAs;
import static com.torleza.trend.AccountTest.loginScreen;
import static com.torleza.trend.AccountTest.next;
import static com.torleza.trend.AccountTest.open;
import static com.torleza.trend.AccountTest.otherThan;
import static com.torleza.trend.AccountTest.pref;
import static com.torleza.trend.AccountTest.text;
import static com.torleza.trend.AccountTest.toast;
import static com.torleza.trend.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torleza.trend.activity.main.ForgetAdminOrDesignerPwdActivity;
import com.torleza.trend.activity.main.ForgetPasswordActivity;
import com.torleza.trend.activity.main.ForgetPwdSelectedAcctActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.main.SetAdminOrDesignerNewPwdActivity;
import com.torleza.trend.activity.mine.BindPhoneActivity;
import com.torleza.trend.activity.mine.ModifyBindPhoneActivity;
import com.torleza.trend.activity.mine.ModifyPassWordActivity;
import com.torleza.trend.activity.mine.SelectedDefaultAcctActivity;
import com.torleza.trend.activity.mine.SettingActivity;
import com.torleza.trend.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Reset a forgotten password; account settings: change password, default account, bind
 * phone, log out, delete account, clear cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.ShadowRegisteredReceiver.class)
public class AccountSettingsTest extends AppTestSupport {

    @Before
    public void freshStandIn() throws Exception {
        // Replaces the server and resets static app state, so a password, phone or device changed
        // by one test does not carry into the next.
        AccountTest.restartStandIn();
    }

    // ---------------------------------------------------------------- reset a password

    @Test
    public void forgottenAdminPasswordIsResetBySms() {
        // The login screen is opened directly from the launched app, not through the mine tab.
        LoginActivity login = loginScreen(launch());
        // Binds this device's DeviceId to studio_main on the server first. The later login with
        // the new password then reaches the home page without the device-binding dialog that an
        // unbound device gets.
        server.getStore().bindDevice("studio_main", pref("DeviceId"));
        click(login.findViewById(R.id.tv_forget));
        ForgetPwdSelectedAcctActivity which = open(ForgetPwdSelectedAcctActivity.class);
        // Pressing the inactive next button with no type picked toasts, and the toast is asserted
        // without any wait, so it comes straight from the click.
        click(which.findViewById(R.id.tv_next_step_not_active));
        assertEquals("请选择账号类型", toast());
        click(which.findViewById(R.id.ll_account_admin));
        click(which.findViewById(R.id.tv_next_step_active));
        ForgetAdminOrDesignerPwdActivity verify = open(ForgetAdminOrDesignerPwdActivity.class);
        type(verify, R.id.et_acct, "studio_main");
        // Requests a code for 13900000001 and returns the code the server stored for that mobile.
        String code = smsFor(verify, "13900000001");
        type(verify, R.id.et_verification_code, code);
        click(verify.findViewById(R.id.tv_next_step_active));
        SetAdminOrDesignerNewPwdActivity set = open(SetAdminOrDesignerNewPwdActivity.class);
        type(set, R.id.et_new_pwd, "lumen2025");
        // lumen2025 and lumen2024 differ, so saving is refused with the mismatch toast, which is
        // again read at once with no wait.
        type(set, R.id.et_new_pwd_again, "lumen2024");
        click(set.findViewById(R.id.tv_next_step_active));
        assertEquals("两次密码输入不同", toast());
        type(set, R.id.et_new_pwd_again, "lumen2025");
        click(set.findViewById(R.id.tv_next_step_active));
        // A successful save asks for the login screen and finishes the set-password screen.
        LoginActivity again = open(LoginActivity.class);
        assertTrue(set.isFinishing());
        assertEquals("重置密码成功", toast());
        assertEquals("lumen2025", server.getStore().findAccount("studio_main").getPassword());
        // The old password trend2024 must now fail; answer waits for the login's toast.
        answer(again, "studio_main", "trend2024");
        assertEquals("账号或密码错误", toast());
        type(again, R.id.et_password, "lumen2025");
        click(again.findViewById(R.id.rl_commit));
        // With the device already bound, this login goes straight to the home page and stores the
        // account's id as userId.
        next(HomePageActivity.class);
        assertEquals(server.getStore().findAccount("studio_main").getId(), pref("userId"));
    }

    @Test
    public void forgottenDesignerPasswordNeedsTheRightSmsCode() {
        LoginActivity login = loginScreen(launch());
        click(login.findViewById(R.id.tv_forget));
        ForgetPwdSelectedAcctActivity which = open(ForgetPwdSelectedAcctActivity.class);
        click(which.findViewById(R.id.ll_account_designer));
        click(which.findViewById(R.id.tv_next_step_active));
        ForgetAdminOrDesignerPwdActivity verify = open(ForgetAdminOrDesignerPwdActivity.class);
        // On the designer path the account-name row is hidden, so only the mobile and the code
        // identify the account.
        assertEquals(View.GONE, verify.findViewById(R.id.rl_input_acct).getVisibility());
        String code = smsFor(verify, "13900000001");
        // otherThan returns a code that cannot match the one sent, e.g. 000000 for 583920.
        type(verify, R.id.et_verification_code, otherThan(code));
        // Clears the last toast so the wait below ends on this check's answer and not on an
        // earlier toast.
        ShadowToast.reset();
        click(verify.findViewById(R.id.tv_next_step_active));
        waitUntil("the check", () -> toast() != null);
        assertEquals("短信验证码错误", toast());
        type(verify, R.id.et_verification_code, code);
        click(verify.findViewById(R.id.tv_next_step_active));
        SetAdminOrDesignerNewPwdActivity set = open(SetAdminOrDesignerNewPwdActivity.class);
        type(set, R.id.et_new_pwd, "design2025");
        type(set, R.id.et_new_pwd_again, "design2025");
        click(set.findViewById(R.id.tv_next_step_active));
        open(LoginActivity.class);
        // studio_main keeps trend2024, so the reset changed only studio_design01.
        assertEquals("design2025", server.getStore().findAccount("studio_design01").getPassword());
        assertEquals("trend2024", server.getStore().findAccount("studio_main").getPassword());
    }

    @Test
    public void onePageResetFromTheHost() {
        Activity app = launch();
        // ForgetPasswordActivity is started by its own intent instead of from the login screen.
        ForgetPasswordActivity reset = start(ForgetPasswordActivity.class, new Intent(app, ForgetPasswordActivity.class));
        // With the account field empty, the code button toasts at once without waiting for any
        // answer.
        click(reset.findViewById(R.id.btn_get_code));
        assertEquals("请输入用户名", toast());
        type(reset, R.id.et_account, "studio_design01");
        // 13900000002 does not match studio_design01, so the server answers with the mismatch
        // toast; 13900000001 below does match.
        type(reset, R.id.et_phone, "13900000002");
        ShadowToast.reset();
        click(reset.findViewById(R.id.btn_get_code));
        waitUntil("the answer", () -> toast() != null);
        assertEquals("账号与手机号不匹配", toast());
        type(reset, R.id.et_phone, "13900000001");
        click(reset.findViewById(R.id.btn_get_code));
        TextView button = reset.findViewById(R.id.btn_get_code);
        // On this screen a button text ending in S marks the countdown, which means the code
        // request went through. smsFor and sms instead look for 秒.
        waitUntil("the SMS code", () -> button.getText().toString().endsWith("S"));
        type(reset, R.id.et_code, server.getStore().lastSmsCode("13900000001"));
        click(reset.findViewById(R.id.rl_next));
        // The second panel shows only after the code is accepted, so waiting for it amounts to
        // waiting for the server's answer.
        View second = reset.findViewById(R.id.ll_set);
        waitUntil("the new password panel", () -> second.getVisibility() == View.VISIBLE);
        type(reset, R.id.et_new, "atelier88");
        type(reset, R.id.et_new_again, "atelier88");
        click(reset.findViewById(R.id.rl_save));
        waitUntil("the reset", reset::isFinishing);
        assertEquals("重置密码成功", toast());
        assertEquals("atelier88", server.getStore().findAccount("studio_design01").getPassword());
    }

    // ---------------------------------------------------------------- account settings

    @Test
    public void settingsFromMineTabChangeThePassword() {
        // startAppAs brings the user to the home page already logged in, and here settings is
        // reached through the mine tab rather than by a direct start.
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(home.findViewById(R.id.rl_mine));
        click(home.findViewById(R.id.rl_setting));
        SettingActivity settings = open(SettingActivity.class);
        // The version row shows the version held in MyApplication.deviceInfo.
        assertEquals(MyApplication.deviceInfo.getAppVersion(), shown(settings, R.id.tv_version));
        // studio_main sees the bind-phone row; logOutKeepsTheAccount shows that studio_design01
        // does not.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_bind_phone).getVisibility());
        click(settings.findViewById(R.id.rl_modify_password));
        ModifyPassWordActivity modify = open(ModifyPassWordActivity.class);
        type(modify, R.id.et_old, "guess2024");
        type(modify, R.id.et_new, "lumen2025");
        type(modify, R.id.et_new_again, "lumen2025");
        ShadowToast.reset();
        click(modify.findViewById(R.id.rl_save));
        waitUntil("the answer", () -> toast() != null);
        assertEquals("原密码错误", toast());
        type(modify, R.id.et_old, "trend2024");
        // The right old password brings the result dialog. By the time it shows, isLogin is
        // already cleared and settings is finishing, before the dialog is even confirmed.
        Dialog done = answerDialog(modify, R.id.rl_save);
        assertEquals("修改成功", text(done, R.id.tv_title));
        assertEquals("", pref("isLogin"));
        assertTrue(settings.isFinishing());
        // Confirming leads to the login screen, where a real login with the new password proves
        // the change.
        click(done.findViewById(R.id.btn_positive));
        LoginActivity login = open(LoginActivity.class);
        assertEquals("lumen2025", server.getStore().findAccount("studio_main").getPassword());
        type(login, R.id.et_phone_num, "studio_main");
        type(login, R.id.et_password, "lumen2025");
        click(login.findViewById(R.id.rl_commit));
        next(HomePageActivity.class);
        assertEquals("1", pref("isLogin"));
    }

    @Test
    public void defaultAccountSkipsTheChoiceAtLogIn() {
        Activity app = launchAs("studio_main", "trend2024");
        // Binds studio_design01 to this device as well, so the default-account choice has a
        // designer account to offer.
        server.getStore().bindDevice("studio_design01", pref("DeviceId"));
        SettingActivity settings = settings(app);
        // Reads the private accountList field by reflection and waits until the screen has loaded
        // the linked accounts before the row is clicked.
        waitUntil("the linked accounts", () -> ReflectionHelpers.getField(settings, "accountList") != null);
        View row = settings.findViewById(R.id.rl_default_account);
        click(row);
        SelectedDefaultAcctActivity choose = open(SelectedDefaultAcctActivity.class);
        // With no account picked, the inactive button only toasts.
        click(choose.findViewById(R.id.tv_next_step_not_active));
        assertEquals("请选择默认账号", toast());
        click(choose.findViewById(R.id.ll_account_designer));
        // After the designer account is picked, confirming brings a switch dialog. Accepting it
        // clears Token and opens the login screen.
        Dialog sw = answerDialog(choose, R.id.tv_next_step_active);
        click(sw.findViewById(R.id.btn_positive));
        LoginActivity login = open(LoginActivity.class);
        assertEquals("", pref("Token"));
        // Switches the form to phone login. With the designer account now the default, the login
        // reaches the home page without the account-choice dialog that
        // logInByPhoneChoosesLinkedDesignerAccount has to answer.
        click(login.findViewById(R.id.rl_phone));
        type(login, R.id.et_phone_num, "13900000001");
        type(login, R.id.et_password, "trend2024");
        click(login.findViewById(R.id.rl_commit));
        next(HomePageActivity.class);
        assertEquals(server.getStore().findAccount("studio_design01").getId(), pref("userId"));
        // accountType child marks the designer account, as in AccountTest's phone login.
        assertEquals("child", pref("accountType"));
    }

    @Test
    public void aPhoneIsBoundThenChanged() {
        // atelier_wx starts with no phone bound, and once the linked accounts are loaded it has no
        // default-account row.
        Activity app = launchAs("atelier_wx", "trend2024");
        SettingActivity settings = settings(app);
        waitUntil("the linked accounts", () -> ReflectionHelpers.getField(settings, "accountList") != null);
        assertEquals(View.GONE, settings.findViewById(R.id.rl_default_account).getVisibility());
        click(settings.findViewById(R.id.rl_bind_phone));
        BindPhoneActivity bind = open(BindPhoneActivity.class);
        // sms types the number, requests a code and returns the code the server stored.
        String code = sms(bind, "13800000123");
        type(bind, R.id.et_code, otherThan(code));
        ShadowToast.reset();
        click(bind.findViewById(R.id.rl_save));
        waitUntil("the answer", () -> toast() != null);
        assertEquals("短信验证码错误", toast());
        type(bind, R.id.et_code, code);
        click(bind.findViewById(R.id.rl_save));
        waitUntil("the binding", bind::isFinishing);
        assertEquals("绑定成功", toast());
        assertEquals("13800000123", server.getStore().findAccount("atelier_wx").getMobile());

        // With a phone now bound, the same row opens ModifyBindPhoneActivity instead of the bind
        // screen.
        click(settings.findViewById(R.id.rl_bind_phone));
        ModifyBindPhoneActivity modify = open(ModifyBindPhoneActivity.class);
        EditText phone = modify.findViewById(R.id.et_phone);
        // The bound number arrives as the phone field's hint; waiting for it ensures the screen
        // has loaded before a new number is typed.
        waitUntil("the bound number", () -> String.valueOf(phone.getHint()).contains("13800000123"));
        // ModifyBindPhoneActivity is passed to sms, whose parameter is a BindPhoneActivity, so it
        // must be a subclass of it and uses the same field and button ids.
        type(modify, R.id.et_code, sms(modify, "13800000456"));
        click(modify.findViewById(R.id.rl_save));
        waitUntil("the change", modify::isFinishing);
        assertEquals("13800000456", server.getStore().findAccount("atelier_wx").getMobile());
    }

    @Test
    public void logOutKeepsTheAccount() {
        Activity app = launchAs("studio_design01", "trend2024");
        SettingActivity settings = settings(app);
        // studio_design01 has no bind-phone row, unlike studio_main.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_bind_phone).getVisibility());
        click(settings.findViewById(R.id.rl_quit));
        Dialog ask = latestDialog();
        // Cancelling the quit dialog leaves the login in place.
        click(ask.findViewById(R.id.btn_negative));
        assertEquals("1", pref("isLogin"));
        click(settings.findViewById(R.id.rl_quit));
        click(latestDialog().findViewById(R.id.btn_positive));
        assertTrue(settings.isFinishing());
        // Confirming clears Token and userId and finishes settings, but the server keeps the
        // account, unlike deletion below.
        assertEquals("", pref("Token"));
        assertEquals("", pref("userId"));
        assertNotNull(server.getStore().findAccount("studio_design01"));
    }

    @Test
    public void deleteAccountRemovesItFromTheServer() {
        Activity app = launchAs("studio_main", "trend2024");
        SettingActivity settings = settings(app);
        click(settings.findViewById(R.id.rl_log_off));
        Dialog ask = latestDialog();
        assertEquals("注销账号", text(ask, R.id.tv_title));
        click(ask.findViewById(R.id.btn_positive));
        waitUntil("the deletion", settings::isFinishing);
        assertEquals("注销成功", toast());
        assertEquals("", pref("isLogin"));
        // The server's Store no longer finds the account.
        assertNull(server.getStore().findAccount("studio_main"));
        // The launcher activity returned by launch serves as the context for opening the login
        // screen.
        LoginActivity login = loginScreen(app);
        type(login, R.id.et_phone_num, "studio_main");
        type(login, R.id.et_password, "trend2024");
        ShadowToast.reset();
        click(login.findViewById(R.id.rl_commit));
        waitUntil("the answer", () -> toast() != null);
        // The deleted account's credentials get the same error toast as a wrong password.
        assertEquals("账号或密码错误", toast());
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        Activity app = launchAs("studio_main", "trend2024");
        // Writes a 3 KB file under the app's cache directory, so the settings screen has a known
        // size to show.
        File cached = new File(app.getCacheDir(), "pictures/look-1.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity settings = settings(app);
        // 3 * 1024 = 3072 bytes, which the screen shows as 3.00KB.
        assertEquals("3.00KB", shown(settings, R.id.tv_cache));
        click(settings.findViewById(R.id.rl_clean));
        waitUntil("the cleaning", () -> "缓存清理完成".equals(toast()));
        // After cleaning, the size reads 0MB and the written file no longer exists.
        assertEquals("0MB", shown(settings, R.id.tv_cache));
        assertFalse(cached.exists());
    }

    // ---------------------------------------------------------------- helpers

    static SettingActivity settings(Activity from) {
        // Starts SettingActivity with an intent from the given activity, skipping the mine tab.
        return start(SettingActivity.class, new Intent(from, SettingActivity.class));
    }

    static String shown(Activity a, int id) {
        // Returns the TextView's current text as a String for comparison.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view and waits for the dialog the server's answer brings. */
    static Dialog answerDialog(Activity a, int id) {
        // Keeps the dialog that is latest before the click, so the wait can tell the answer's
        // dialog from it.
        Dialog before = latestDialog();
        click(a.findViewById(id));
        // A dialog that is not showing, or that has no btn_positive, does not end the wait.
        waitUntil("the answer", () -> latestDialog() != before && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.btn_positive) != null);
        return latestDialog();
    }

    /** Types the mobile, asks for the SMS code and returns it once the screen counts down. */
    static String smsFor(ForgetAdminOrDesignerPwdActivity verify, String mobile) {
        type(verify, R.id.et_phone_num, mobile);
        click(verify.findViewById(R.id.btn_verification_code));
        TextView button = verify.findViewById(R.id.btn_verification_code);
        // Once the button text contains 秒, the countdown has begun and the request went through;
        // only then is the Store's last code for this mobile read.
        waitUntil("the SMS code", () -> button.getText().toString().contains("秒"));
        return server.getStore().lastSmsCode(mobile);
    }

    /** Types the number, asks for a code and returns it once the screen counts down. */
    static String sms(BindPhoneActivity screen, String mobile) {
        type(screen, R.id.et_phone, mobile);
        click(screen.findViewById(R.id.btn_get_code));
        TextView button = screen.findViewById(R.id.btn_get_code);
        // Same pattern as smsFor, using the bind screens' et_phone and btn_get_code ids.
        waitUntil("the SMS code", () -> button.getText().toString().contains("秒"));
        return server.getStore().lastSmsCode(mobile);
    }
}
