package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.trend.TrendSelectActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.fragment.BaseStyleAlbumFragment;
import com.torleza.trend.fragment.ClothingTrendFragment;
import com.torleza.trend.fragment.ShoesTrendFragment;
import com.torleza.trend.fragment.TrendFragment181;
import com.torleza.trend.fragment.TrendReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J17 trend tab, J18 report lists, J19 report detail, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TrendTest extends AppTestSupport {

    @Test
    public void trendTabShowsSiteColumnsAndContentTabs() {
        System.out.println("T " + System.currentTimeMillis() + " start");
        HomePageActivity home = startApp();
        click(home.findViewById(R.id.rl_classify));
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        ClothingTrendFragment clothing = only(trend.getChildFragmentManager(), ClothingTrendFragment.class);
        RecyclerView columns = clothing.getView().findViewById(R.id.rcv_title_2);
        waitUntil("the fashion columns", () -> count(columns) > 2);
        List<?> all = itemsOn(clothing.getFragmentList().get(0), R.id.rcv_clothing_album);
        waitUntil("the clothing album", () -> all.size() > 1);

        clickItem(columns, 1);
        ViewPager columnPager = clothing.getView().findViewById(R.id.vp_clothing_trend);
        assertEquals(1, columnPager.getCurrentItem());
        List<?> column = itemsOn(clothing.getFragmentList().get(1), R.id.rcv_clothing_album);
        waitUntil("the first column's album", () -> column.size() > 1);
        assertTrue("a column shows part of the album", column.size() < all.size());

        click(trend.getView().findViewById(R.id.rl_title));
        TrendSelectActivity sites = (TrendSelectActivity) follow(home);
        click(sites.findViewById(R.id.rv_shoes));
        ShoesTrendFragment shoes = only(trend.getChildFragmentManager(), ShoesTrendFragment.class);
        assertEquals("鞋子", ((android.widget.TextView) trend.getView().findViewById(R.id.tv_title_top)).getText().toString());
        BaseStyleAlbumFragment album = only(shoes.getChildFragmentManager(), BaseStyleAlbumFragment.class);
        List<?> shoeStyles = itemsOn(album, R.id.rcy_trend_album);
        waitUntil("the shoes album", () -> shoeStyles.size() > 1);

        clickItem(shoes.getView().findViewById(R.id.rcv_title_1), 2);
        TrendReportFragment reports = only(shoes.getChildFragmentManager(), TrendReportFragment.class);
        List<?> shoeReports = itemsOn(reports, R.id.rcv_trend_report);
        waitUntil("the shoes trend reports", () -> shoeReports.size() > 1);
    }


    @Test
    public void filterChipAndKeywordNarrowTheAlbum() {
        HomePageActivity home = startApp();
        click(home.findViewById(R.id.rl_classify));
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        ClothingTrendFragment clothing = only(trend.getChildFragmentManager(), ClothingTrendFragment.class);
        waitUntil("the column pages", () -> clothing.getFragmentList() != null);
        Fragment page = clothing.getFragmentList().get(0);
        List<?> album = itemsOn(page, R.id.rcv_clothing_album);
        waitUntil("the clothing album", () -> album.size() > 1);
        int all = album.size();

        click(trend.getView().findViewById(R.id.iv_filter));
        ActivityController<?> filter = open(home);
        RecyclerView groups = filter.get().findViewById(R.id.rcy_categoty_item);
        waitUntil("the filter groups", () -> count(groups) > 0);
        clickItem(groups, 0);
        RecyclerView labels = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcy_label);
        clickItem(labels, 0);
        click(filter.get().findViewById(R.id.rl_confirm));
        assertTrue(filter.get().isFinishing());
        filter.pause().stop().destroy();
        RecyclerView chips = page.getView().findViewById(R.id.rcy_filter_2);
        waitUntil("the filter chip", () -> count(chips) == 1);
        waitUntil("the filtered album", () -> album.size() > 0 && album.size() < all);
        int filtered = album.size();

        click(trend.getView().findViewById(R.id.et_search));
        ActivityController<?> search = open(home);
        EditText word = search.get().findViewById(R.id.et_search);
        word.setText("衬衫");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();
        assertEquals("衬衫", ((TextView) trend.getView().findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(View.VISIBLE, trend.getView().findViewById(R.id.ll_tag).getVisibility());
        waitUntil("the album for the keyword", () -> album.size() < filtered);
    }

    // ---------------------------------------------------------------- helpers

    /** Starts the activity that the other one asked for, keeping its controller to end it. */
    static ActivityController<? extends Activity> open(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The one fragment of the type among those the manager holds. */
    static <T extends Fragment> T only(FragmentManager fm, Class<T> type) {
        System.out.println("T " + System.currentTimeMillis() + " " + type.getSimpleName());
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

    /** The items the list of that fragment shows (the adapter's own list, which follows its pages). */
    static List<?> itemsOn(Fragment f, int listId) {
        System.out.println("T " + System.currentTimeMillis() + " items");
        waitUntil("the list of " + f.getClass().getSimpleName(), () -> f.getView() != null
                && ((RecyclerView) f.getView().findViewById(listId)).getAdapter() != null);
        RecyclerView list = f.getView().findViewById(listId);
        return ((BaseLoadMoreAdapter<?>) list.getAdapter()).getItems2();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void clickItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        click(holder.itemView);
    }
}
