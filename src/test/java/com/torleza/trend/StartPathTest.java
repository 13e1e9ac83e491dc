package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.torleza.trend.activity.main.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1 first start and J2 home shell, from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AppTestSupport {

    static Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.torleza.trend");
        assertNotNull("no launcher activity", launcher);
        try {
            return start(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstStartShowsAgreementThenHomePage() {
        Activity start = launch();
        Dialog agreement = latestDialog();
        assertNotNull("agreement dialog", agreement);
        assertTrue(agreement.isShowing());
        click(agreement.findViewById(R.id.btn_positive));
        waitUntil("the home page", () -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
    }
}
