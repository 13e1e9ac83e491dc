package com.torleza.trend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.PreferenceUtil;
import stubs.api.ApiServer;

/**
 * Runs the API stand-in in-process for a test class and points the app at it through the
 * trend.api setting; waits on the main looper while the app's requests run on real threads.
 */
public abstract class AppTestSupport {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer().start(0);
        System.setProperty("trend.api", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("trend.api");
    }

    /**
     * Each test is a new process start to the app: the preference holder opens the new test's
     * preferences, and the quick-tap guards and ButterKnife's click debouncing are re-armed.
     */
    @Before
    public void freshStart() throws Exception {
        Field preferences = PreferenceUtil.class.getDeclaredField("instance");
        preferences.setAccessible(true);
        preferences.set(null, null);
        MyApplication.preferenceHelper = PreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        for (String tapTime : new String[]{"lastTapTime", "lastActionTime"}) {
            Field field = MiscUtils.class.getDeclaredField(tapTime);
            field.setAccessible(true);
            field.setLong(null, 0);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Idles the main looper, letting its clock run, until the condition holds (60 s at most, for a
     * slow machine).
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Starts the activity that the other one asked for, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the first start from the launcher intent: agrees to the terms, waits for the version
     * check (and the auto-login, when credentials are stored) and opens the home page it asks for.
     */
    protected static HomePageActivity startApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torleza.trend");
        Activity start;
        try {
            start = start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (!"1".equals(MyApplication.preferenceHelper.getString("isagreement"))) {
            click(latestDialog().findViewById(R.id.btn_positive));
        }
        waitUntil("the home page", () -> shadowOf(start).peekNextStartedActivity() != null);
        return (HomePageActivity) follow(start);
    }

    /**
     * A returning user on a bound device: the terms were agreed and the account's credentials
     * stored by an earlier log in, so the start path logs in again on its own.
     */
    protected static HomePageActivity startAppAs(String account, String password) {
        MyApplication.preferenceHelper.putString("isagreement", "1");
        MyApplication.preferenceHelper.putString("loginType", "1");
        MyApplication.preferenceHelper.putString("accountName", account);
        MyApplication.preferenceHelper.putString("password", password);
        MyApplication.preferenceHelper.putString("DeviceId", "test-device");
        server.getStore().bindDevice(account, "test-device");
        HomePageActivity home = startApp();
        waitUntil("the auto-login", () -> "1".equals(MyApplication.preferenceHelper.getString("isLogin")));
        return home;
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
