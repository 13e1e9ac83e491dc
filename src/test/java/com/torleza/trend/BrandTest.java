package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.brand.BrandResultActivity;
import com.torleza.trend.activity.main.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J22 brands and follows, from the discover page's hot brands and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class BrandTest extends AppTestSupport {

    @Test
    public void hotBrandIsOpenedAndFollowed() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        View find = pageAt(home, 0).getView();
        ViewPager hot = find.findViewById(R.id.vp_hotBrand);
        waitUntil("the hot brands", () -> hot.getAdapter() != null && hot.getChildCount() > 0);
        click(hot.findViewById(R.id.iv_hotBrand_1));
        BrandResultActivity brand = (BrandResultActivity) follow(home);
        RecyclerView styles = brand.findViewById(R.id.recyclerview);
        waitUntil("the brand's styles", () -> styles.getAdapter().getItemCount() > 0);
        String name = ((TextView) brand.findViewById(R.id.tv_title_top)).getText().toString();
        click(brand.findViewById(R.id.ll_follow));
        waitUntil("the follow", () -> brand.findViewById(R.id.rl_follow).getVisibility() == View.VISIBLE);
        System.out.println("FOLLOWED " + name);
        brand.finish();

        click(home.findViewById(R.id.rl_mine));
        View mine = pageAt(home, 2).getView();
        RecyclerView followed = mine.findViewById(R.id.rcv_my_attention);
        waitUntil("the mine tab's brands", () -> followed.getAdapter().getItemCount() > 0);
        System.out.println("MINE " + followed.getAdapter().getItemCount() + " vis " + followed.isShown());
        click(mine.findViewById(R.id.rv_myAttention));
        Activity attention = follow(home);
        RecyclerView list = attention.findViewById(R.id.rcy_brand);
        waitUntil("the followed brands", () -> list.getAdapter().getItemCount() > 1);
        System.out.println("ATT " + list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i).findViewById(R.id.rv_brand);
            if (r != null) row = r;
        }
        click(row);
        Activity detail = follow(attention);
        System.out.println("DETAIL " + detail.getClass());
        click(detail.findViewById(R.id.rl_follow));
        waitUntil("the unfollow", () -> detail.findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
        waitUntil("the empty followed list", () -> attention.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        click(attention.findViewById(R.id.iv_add_brand));
        Activity brands = follow(attention);
        waitUntil("the brand list", () -> ((android.widget.ListView) brands.findViewById(R.id.lv)).getCount() > 0);
        android.widget.EditText search = brands.findViewById(R.id.et_search);
        search.setText("zzz");
        RecyclerView found = brands.findViewById(R.id.rcy_search);
        waitUntil("a search", () -> false);
    }

    static Fragment pageAt(HomePageActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.vp_noscroll);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index);
    }
}
