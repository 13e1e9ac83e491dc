/*
 * Drives the app from its launcher intent under Robolectric, through the first-start agreement
 * dialog, the refusal path, update offers, the home tabs with the site switch, and the login of a
 * returning user. Each test starts the launcher or the app through the inherited helpers, then
 * clicks dialog buttons and waits for the next started activity. The tests share the test server's
 * store and `MyApplication.preferenceHelper`, so the update test publishes its versions back in a
 * `finally` block. `hasItems` walks a fragment's view tree to tell when asynchronously loaded
 * content has arrived.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.trend.TrendSelectActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.fragment.FindFragment;
import com.torleza.trend.fragment.FindFragment2;
import com.torleza.trend.fragment.TrendFragment181;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** First start and home shell, from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AppTestSupport {

    @Test
    public void firstStartShowsAgreementThenHomePage() {
        Activity start = startLauncher();
        Dialog agreement = latestDialog();
        assertNotNull("agreement dialog", agreement);
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.btn_positive));
        // `peekNextStartedActivity` leaves the intent queued, so `getNextStartedActivity` on the
        // next line still returns it once the wait ends.
        waitUntil("the home page", () -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingTheTermsOffersThemAgainOrLeaves() {
        Activity start = startLauncher();
        // Refusing the agreement does not finish the activity. It opens a replacing dialog whose
        // positive button offers the terms again.
        click(latestDialog().findViewById(R.id.btn_negative));
        Dialog replacing = latestDialog();
        click(replacing.findViewById(R.id.btn_positive));
        Dialog again = latestDialog();
        // The re-offered terms must be a new dialog instance, not the replacing one shown again.
        assertTrue(again != replacing && again.isShowing());
        assertNotNull(again.findViewById(R.id.tv_1));

        // Two refusals in a row end the start: the activity finishes and queues no further
        // activity.
        click(again.findViewById(R.id.btn_negative));
        click(latestDialog().findViewById(R.id.btn_negative));
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertEquals("", MyApplication.preferenceHelper.getString("isagreement"));
    }

    @Test
    public void offeredUpdateMayWaitWhileAForcedOneOnlyDownloads() {
        // The update versions are published on the shared server, so the `finally` block restores
        // the 1.0 versions even when an assertion fails; otherwise later tests would meet an
        // update dialog.
        try {
            offeredAndForcedUpdates();
        } finally {
            server.getStore().publishVersion("1.0", "1.0", "");
        }
    }

    private static void offeredAndForcedUpdates() {
        // With 1.0 as the second argument, the check answers with an optional offer: a dialog that
        // has a negative button.
        server.getStore().publishVersion("1.1", "1.0", "http://127.0.0.1/trend-1.1.apk");
        Activity start = startLauncher();
        // The agreement is accepted first, and only then is the update offer awaited.
        click(latestDialog().findViewById(R.id.btn_positive));
        waitUntil("the update offer", () -> latestDialog().findViewById(R.id.btn_negative) != null
                && latestDialog().isShowing());
        // Declining the optional offer lets the start go on to the home page.
        click(latestDialog().findViewById(R.id.btn_negative));
        assertEquals(HomePageActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // Raising the second argument to 2.0 turns the offer into a forced one, which the wait
        // recognises by the missing negative button.
        server.getStore().publishVersion("2.0", "2.0", "http://127.0.0.1/trend-2.0.apk");
        Activity again = startLauncher();
        waitUntil("the forced update", () -> latestDialog().isShowing()
                && latestDialog().findViewById(R.id.btn_negative) == null);
        click(latestDialog().findViewById(R.id.btn_positive));
        // The only way on is the download: an `ACTION_VIEW` intent on the published url, after
        // which the start activity finishes.
        Intent download = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://127.0.0.1/trend-2.0.apk", download.getDataString());
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeShellSwitchesTabsAndSite() {
        HomePageActivity home = startApp();
        ViewPager pager = home.findViewById(R.id.vp_noscroll);
        assertTrue(pageAt(home, 0) instanceof FindFragment);
        // The discover page loads asynchronously, so the test waits until some list in its view
        // shows items.
        waitUntil("the discover page's content", () -> hasItems(pageAt(home, 0).getView()));

        click(home.findViewById(R.id.rl_classify));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pageAt(home, 1) instanceof TrendFragment181);

        // For a guest the "mine" tab opens `LoginActivity` instead of switching pages.
        click(home.findViewById(R.id.rl_mine));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        Intent select = new Intent(home, TrendSelectActivity.class);
        TrendSelectActivity sites = start(TrendSelectActivity.class, select);
        click(sites.findViewById(R.id.rv_bag));
        assertTrue(sites.isFinishing());
        // Choosing bags finishes the selector. The home page then swaps page 0 to `FindFragment2`
        // and leaves the pager on item 0.
        waitUntil("the bags page", () -> pageAt(home, 0) instanceof FindFragment2);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void returningUserIsLoggedInAtStart() {
        // After the login at start, the stored `userId` preference equals the id the server store
        // holds for that account.
        startAppAs("studio_main", "trend2024");
        assertEquals(server.getStore().findAccount("studio_main").getId(),
                MyApplication.preferenceHelper.getString("userId"));
    }

    /** Whether any list below the view shows items. */
    static boolean hasItems(View view) {
        // The search is depth-first. A `RecyclerView` counts only through its own adapter, and its
        // children are not searched. A null view or a plain leaf view matches neither `instanceof`
        // test, so the method returns false for it.
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            return adapter != null && adapter.getItemCount() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasItems(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
