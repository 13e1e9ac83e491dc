package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.fragment.MineFragment;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.PreferenceUtil;
import stubs.api.ApiServer;

/**
 * Runs the API stand-in in-process for a test class and points the app at it through the
 * trend.api setting; waits on the main looper while the app's requests run on real threads.
 */
public abstract class AppTestSupport {

    /** The device number of a device the tests' users have bound. */
    protected static final String DEVICE = "test-device";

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
        rearmQuickTapGuards();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** As after a pause longer than the app's quick-tap windows. */
    protected static void rearmQuickTapGuards() {
        try {
            for (String tapTime : new String[]{"lastTapTime", "lastActionTime"}) {
                Field field = MiscUtils.class.getDeclaredField(tapTime);
                field.setAccessible(true);
                field.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** The controllers of the activities started, to move one through its lifecycle as the system would. */
    protected static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Turns the phone: the system saves the screen's state and re-creates it in landscape. */
    protected static Activity turn(Activity activity) {
        ActivityController<?> controller = controllers.remove(activity);
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        controllers.put(controller.get(), controller);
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

    /** Starts the activity that the app's launcher intent names, as the launcher would. */
    protected static Activity startLauncher() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torleza.trend");
        assertNotNull("no launcher activity", launcher);
        try {
            return start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the first start from the launcher intent: agrees to the terms, waits for the version
     * check (and the auto-login, when credentials are stored) and opens the home page it asks for.
     */
    protected static HomePageActivity startApp() {
        Activity start = startLauncher();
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
    protected static void returningUser(String account, String password) {
        MyApplication.preferenceHelper.putString("isagreement", "1");
        MyApplication.preferenceHelper.putString("loginType", "1");
        MyApplication.preferenceHelper.putString("accountName", account);
        MyApplication.preferenceHelper.putString("password", password);
        MyApplication.preferenceHelper.putString("DeviceId", DEVICE);
        server.getStore().bindDevice(account, DEVICE);
    }

    /** Starts the app for a {@link #returningUser} and waits for its auto-login. */
    protected static HomePageActivity startAppAs(String account, String password) {
        returningUser(account, password);
        HomePageActivity home = startApp();
        waitUntil("the auto-login", () -> "1".equals(MyApplication.preferenceHelper.getString("isLogin")));
        return home;
    }

    /** Logs in on the stand-in as another session of the same user would. */
    protected static String apiLogin(String account) throws Exception {
        server.getStore().bindDevice(account, DEVICE);
        JSONObject r = api("/app/login/", "", "type", "1", "account", account, "password", "trend2024", "device_number", DEVICE);
        return r.getJSONObject("data").getString("token");
    }

    protected static JSONObject api(String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(server.getBaseUrl() + path).post(form.build())
                .header("access-token", token).header("device-number", DEVICE).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            assertEquals(path + ": " + json, "0", json.optString("code"));
            return json;
        }
    }

    /** The one fragment of the type among those the manager holds, once it has a view. */
    static <T extends Fragment> T only(FragmentManager fm, Class<T> type) {
        waitUntil("a " + type.getSimpleName(), () -> find(fm, type) != null);
        return find(fm, type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** The page at that index of the home page's pager. */
    static Fragment pageAt(HomePageActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.vp_noscroll);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }

    /** Taps the home page's mine tab and returns the mine page it shows. */
    static View openMineTab(HomePageActivity home) {
        click(home.findViewById(R.id.rl_mine));
        Fragment page = pageAt(home, ((ViewPager) home.findViewById(R.id.vp_noscroll)).getCurrentItem());
        assertTrue("the mine page is shown", page instanceof MineFragment);
        return page.getView();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
