package com.torleza.trend;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12 discover page and J13 style home with interest labels. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends AppTestSupport {

    @Test
    public void explore() {
        HomePageActivity home = startApp();
        Fragment find = pageAt(home, 0);
        waitUntil("x", () -> StartPathTest.hasItems(find.getView()));
        long end = System.currentTimeMillis() + 4000;
        waitUntil("y", () -> System.currentTimeMillis() > end);
        dump(find.getView(), "");
    }

    @Test
    public void exploreSites() {
        for (String site : new String[]{"5", "3"}) {
            MyApplication.preferenceHelper.putString("siteIdLocal", site);
            HomePageActivity home = startApp();
            Fragment find = pageAt(home, 0);
            long end = System.currentTimeMillis() + 5000;
            waitUntil("y", () -> System.currentTimeMillis() > end);
            System.out.println("DUMP ===== site " + site + " " + find.getClass());
            dump(find.getView(), "");
        }
    }

    @Test
    public void exploreStyle() {
        HomePageActivity home = startApp();
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.torleza.trend.fragment.StyleFragment f = new com.torleza.trend.fragment.StyleFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        long end = System.currentTimeMillis() + 5000;
        waitUntil("y", () -> System.currentTimeMillis() > end);
        System.out.println("DUMP ===== style");
        dump(f.getView(), "");
    }

    static void dump(View v, String indent) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
        String extra = "";
        if (v instanceof TextView) extra = " '" + ((TextView) v).getText() + "'";
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) extra = " items=" + ((RecyclerView) v).getAdapter().getItemCount();
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) extra = " pages=" + ((ViewPager) v).getAdapter().getCount();
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    static Fragment pageAt(HomePageActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.vp_noscroll);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }
}
