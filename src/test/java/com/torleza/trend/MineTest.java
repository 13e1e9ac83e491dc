package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: profile, edit profile and avatar, VIP trial, feedback, about pages, crash log. */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends AppTestSupport {

    @Test
    public void profileTab() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(home.findViewById(R.id.rl_mine));
        ViewPager pager = home.findViewById(R.id.vp_noscroll);
        System.out.println("current item " + pager.getCurrentItem());
        View mine = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(2).getView();
        TextView name = mine.findViewById(R.id.tv_name);
        waitUntil("the account name", () -> "studio_main".equals(name.getText().toString()));
    }
}
