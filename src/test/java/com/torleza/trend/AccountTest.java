package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.concurrent.atomic.AtomicBoolean;
import org.robolectric.shadows.ShadowToast;

/** J3 log in, J4 register, J5 reset a password, J6 account settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.ShadowRegisteredReceiver.class)
public class AccountTest extends AppTestSupport {

    /**
     * The host delivers a broadcast only to receivers still registered when it arrives, as the
     * device does (a screen or page closed meanwhile gets nothing).
     */
    @Implements(BroadcastReceiver.class)
    public static class ShadowRegisteredReceiver extends ShadowBroadcastReceiver {
        @RealObject
        BroadcastReceiver self;

        @Override
        public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
            for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
                if (w.broadcastReceiver == self) {
                    super.onReceive(context, intent, abort);
                    return;
                }
            }
        }
    }

    // ---------------------------------------------------------------- J3 log in

    @Test
    public void logInFromMineTabBindsThisDevice() {
        HomePageActivity home = startApp();
        click(home.findViewById(R.id.rl_mine));
        LoginActivity login = open(LoginActivity.class);
        Dialog bind = submitLogin(login, "studio_main", "trend2024");
        click(bind.findViewById(R.id.btn_positive));
        next(HomePageActivity.class);
        assertEquals(server.getStore().findAccount("studio_main").getId(), pref("userId"));
        assertEquals("1", pref("isLogin"));
        assertEquals("main", pref("accountType"));
        assertTrue(!pref("Token").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    static String pref(String key) {
        return MyApplication.preferenceHelper.getString(key);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Waits until the app asks for a screen of the given type and returns that request. */
    static Intent next(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName(), () -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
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
        return start(type, next(type));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the credentials, presses log in and waits for the dialog the answer brings. */
    static Dialog submitLogin(LoginActivity login, String account, String password) {
        Dialog before = latestDialog();
        type(login, R.id.et_phone_num, account);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.rl_commit));
        waitUntil("the login's answer", () -> latestDialog() != before && latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.btn_positive) != null);
        return latestDialog();
    }
}
