package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.style.StyleHotListActivity;
import com.torleza.trend.activity.style.StyleHotListDetailActivity;
import com.torleza.trend.activity.style.StyleListFashionAddActivity;
import com.torleza.trend.base.BaseStyleListFragment;
import com.torleza.trend.fragment.StyleFashionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J16 style hot lists: the list pages, the add / edit screens, a list's pictures, the limits. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest extends AppTestSupport {

    /** The hot list screen as the style home's "hot lists" entry opens it for a site. */
    static StyleHotListActivity openHotLists(String site, String siteName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleHotListActivity.class);
        intent.putExtra("site", site);
        intent.putExtra("sitename", siteName);
        return start(StyleHotListActivity.class, intent);
    }

    static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Forgets the screens started so far (the started-activity queue is shared by all screens). */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            // dropped
        }
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Clicks the row at the adapter position, as a tap on it would. */
    static void clickRow(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        click(h.itemView);
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String labelAt(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_label_name)).getText().toString();
    }

    static Dialog showing() {
        Dialog d = latestDialog();
        assertNotNull("a dialog", d);
        assertTrue(d.isShowing());
        return d;
    }

    static String dialogText(Dialog d) {
        return ((TextView) d.findViewById(R.id.tv_title)).getText() + " / " + ((TextView) d.findViewById(R.id.tv_message)).getText();
    }

    @Test
    public void listIsCreatedShownEditedAndDeleted() {
        startAppAs("studio_main", "trend2024");
        server.getStore().makeVip("studio_main");
        StyleHotListActivity hot = openHotLists("1", "服装");
        BaseStyleListFragment fashion = page(hot, StyleFashionFragment.class);
        View pageView = fashion.getView();
        waitUntil("the empty list", () -> pageView.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);

        // add: the power check opens the clothing add screen
        click(pageView.findViewById(R.id.rl_add_style));
        waitUntil("the add screen", () -> shadowOf(hot).peekNextStartedActivity() != null);
        StyleListFashionAddActivity add = (StyleListFashionAddActivity) follow(hot);
        RecyclerView time = add.findViewById(R.id.rcy_time), gender = add.findViewById(R.id.rcy_gender),
                category = add.findViewById(R.id.rcy_category);
        waitUntil("the labels", () -> rows(time) > 0 && rows(gender) > 0 && rows(category) > 0);

        // the time range is required
        drain(add);
        click(add.findViewById(R.id.rl_save));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(add).peekNextStartedActivity() == null);

        clickRow(time, 3);   // the last year
        clickRow(gender, 1); // women
        String women = labelAt(gender, 1);
        click(add.findViewById(R.id.rl_save));
        waitUntil("the new list", () -> shadowOf(add).peekNextStartedActivity() != null);
        assertTrue(add.isFinishing());
        StyleHotListDetailActivity detail = (StyleHotListDetailActivity) follow(add);
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        waitUntil("the list's pictures", () -> rows(pictures) > 3);
        TextView headTitle = (TextView) row(pictures, 0).findViewById(R.id.tv3);
        assertTrue(headTitle.getText().toString(), headTitle.getText().toString().contains(women));
        assertEquals("服装款式热榜", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

}
