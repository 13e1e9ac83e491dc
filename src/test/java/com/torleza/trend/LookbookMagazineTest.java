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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.magazine.LookBookDetailActivity;
import com.torleza.trend.activity.magazine.LookBookListActivity;
import com.torleza.trend.activity.magazine.MagazineDetailActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.style.StyleSearchActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.bean.MagazineHomeBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.fragment.FashionMagazineFragment;
import com.torleza.trend.fragment.MagazineFragment;
import com.torleza.trend.fragment.TrendAlbumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J20 lookbooks and J21 magazines, from the app's start (and from the host where nothing opens a screen). */
@RunWith(RobolectricTestRunner.class)
public class LookbookMagazineTest extends AppTestSupport {

    @Test
    public void lookbookFromTrendPageIsReadCollectedAndResumed() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(home.findViewById(R.id.rl_classify));
        RecyclerView tabs = waitForView(home, R.id.rcv_title_1);
        waitUntil("the trend page's tabs", () -> tabs.getAdapter().getItemCount() == 5);
        clickItem(tabs, 1);
        TrendAlbumFragment album = only(home.getSupportFragmentManager(), TrendAlbumFragment.class);
        List<MagazineItemBean> books = items(album.getView().findViewById(R.id.rcy_trend_album));
        waitUntil("the clothing lookbooks", () -> books.size() == 10);

        clickItem(album.getView().findViewById(R.id.rcy_trend_album), 1);
        LookBookDetailActivity detail = (LookBookDetailActivity) follow(home);
        TextView counter = detail.findViewById(R.id.tv_banner_count);
        waitUntil("the lookbook's pages", () -> "1/6".contentEquals(counter.getText()));
        clickItem(detail.findViewById(R.id.rcy_catalog), 2);
        assertEquals("3/6", counter.getText().toString());
        click(detail.findViewById(R.id.iv_collect));
        waitUntil("the picture collected", () -> icon(detail, R.id.iv_collect) == R.mipmap.icon_mine_collected);
        click(detail.findViewById(R.id.iv_share));
        waitUntil("the lookbook collected", () -> icon(detail, R.id.iv_share) == R.mipmap.icon_mine_collected);
        detail.finish();

        Intent again = new Intent(home, LookBookDetailActivity.class).putExtra("pop_id", books.get(1).getPop_id());
        LookBookDetailActivity reopened = start(LookBookDetailActivity.class, again);
        waitUntil("the resume question", () -> latestDialog() != null && latestDialog().isShowing());
        assertTrue(text(latestDialog()).contains("第【3】页"));
        click(latestDialog().findViewById(R.id.btn_negative));
        assertEquals("3/6", ((TextView) reopened.findViewById(R.id.tv_banner_count)).getText().toString());
        assertEquals(R.mipmap.icon_mine_collected, icon(reopened, R.id.iv_collect));
        assertEquals(R.mipmap.icon_mine_collected, icon(reopened, R.id.iv_share));
    }

    /** The style search screen (nothing opens it; started as its siblings start the list) hands over to the lookbook list. */
    @Test
    public void lookbookListSearchesFiltersAndKeepsHistory() {
        HomePageActivity home = startApp();
        Intent intent = new Intent(home, StyleSearchActivity.class)
                .putExtra("site", "1").putExtra("sitename", "服装");
        StyleSearchActivity search = start(StyleSearchActivity.class, intent);
        RecyclerView hot = search.findViewById(R.id.rcy_hot);
        waitUntil("the hot words", () -> hot.getAdapter().getItemCount() > 0);
        searchFor(search, "复古");
        LookBookListActivity list = open(search, LookBookListActivity.class);
        assertEquals("复古", ((TextView) list.findViewById(R.id.tv_search_keyword)).getText().toString());
        List<MagazineItemBean> books = items(list.findViewById(R.id.recyclerview));
        waitUntil("the lookbooks found", () -> !books.isEmpty());
        assertEquals(3, books.size());
        for (MagazineItemBean b : books) assertTrue(b.getTitle(), b.getTitle().contains("复古"));

        click(list.findViewById(R.id.iv_filter));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_filter_all).getVisibility());
        RecyclerView groups = list.findViewById(R.id.rcy_categoty);
        assertEquals("风格", ((TextView) row(groups, 0).findViewById(R.id.tv_category)).getText().toString());
        RecyclerView values = list.findViewById(R.id.rcy_categoty_item);
        assertEquals("极简", ((TextView) row(values, 0).findViewById(R.id.tv_category_detail)).getText().toString());
        clickItem(values, 0);
        click(list.findViewById(R.id.rl_confirm));
        RecyclerView chips = list.findViewById(R.id.rcy_filter);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_filter).getVisibility());
        assertEquals("极简", ((TextView) row(chips, 0).findViewById(R.id.tv)).getText().toString());
        waitUntil("nothing found", () -> list.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.magazine_list_no_data_hint),
                ((TextView) list.findViewById(R.id.tv_nodata_hint)).getText().toString());

        clickItem(chips, 0);
        assertEquals(View.GONE, list.findViewById(R.id.rl_filter).getVisibility());
        waitUntil("the keyword's lookbooks again", () -> books.size() == 3);

        click(list.findViewById(R.id.rl_search));
        searchFor(list, "极简");
        waitUntil("the new keyword's lookbooks", () -> !books.isEmpty() && books.get(0).getTitle().contains("极简"));
        click(list.findViewById(R.id.rl_search));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_history).getVisibility());
        ViewGroup history = list.findViewById(R.id.flow_history);
        assertEquals("极简", text(history.getChildAt(0)));

        StyleSearchActivity back = start(StyleSearchActivity.class, intent);
        ViewGroup styleHistory = back.findViewById(R.id.flow_history);
        assertEquals("复古", text(styleHistory.getChildAt(0)));
    }

    @Test
    public void magazineFromTrendPageIsCollectedAndRecentlyViewed() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        System.out.println("DBGT 1 " + System.currentTimeMillis());
        click(home.findViewById(R.id.rl_classify));
        System.out.println("DBGT 2 " + System.currentTimeMillis());
        RecyclerView tabs = waitForView(home, R.id.rcv_title_1);
        System.out.println("DBGT 3 " + System.currentTimeMillis());
        waitUntil("the trend page's tabs", () -> tabs.getAdapter().getItemCount() == 5);
        System.out.println("DBGT 4 " + System.currentTimeMillis());
        clickItem(tabs, 4);
        System.out.println("DBGT 5 " + System.currentTimeMillis());
        FashionMagazineFragment page = only(home.getSupportFragmentManager(), FashionMagazineFragment.class);
        System.out.println("DBGT 6 " + System.currentTimeMillis());
        RecyclerView grid = page.getView().findViewById(R.id.rcy_fashion_magazine);
        System.out.println("DBGT 7 " + System.currentTimeMillis());
        List<MagazineItemBean> magazines = items(grid);
        System.out.println("DBGT 8 " + System.currentTimeMillis());
        waitUntil("the clothing magazines", () -> magazines.size() == 10);
        System.out.println("DBGT 9 " + System.currentTimeMillis());

        clickItem(grid, 3);
        System.out.println("DBGT 11 " + System.currentTimeMillis());
        MagazineDetailActivity detail = (MagazineDetailActivity) follow(home);
        System.out.println("DBGT 12 " + System.currentTimeMillis());
        TextView counter = detail.findViewById(R.id.tv_banner_count);
        System.out.println("DBGT 13 " + System.currentTimeMillis());
        waitUntil("the magazine's pages", () -> "1/8".contentEquals(counter.getText()));
        System.out.println("DBGT 14 " + System.currentTimeMillis());
        clickItem(detail.findViewById(R.id.rcy_catalog), 4);
        System.out.println("DBGT 15 " + System.currentTimeMillis());
        assertEquals("5/8", counter.getText().toString());
        System.out.println("DBGT 16 " + System.currentTimeMillis());
        click(detail.findViewById(R.id.iv_collect));
        System.out.println("DBGT 17 " + System.currentTimeMillis());
        waitUntil("the picture collected", () -> icon(detail, R.id.iv_collect) == R.mipmap.icon_mine_collected);
        System.out.println("DBGT 18 " + System.currentTimeMillis());
        click(detail.findViewById(R.id.iv_share));
        System.out.println("DBGT 19 " + System.currentTimeMillis());
        waitUntil("the magazine collected", () -> icon(detail, R.id.iv_share) == R.mipmap.icon_mine_collected);
        System.out.println("DBGT 20 " + System.currentTimeMillis());
        detail.finish();
        System.out.println("DBGT 21 " + System.currentTimeMillis());

        MagazineFragment magazineHome = host(new MagazineFragment());
        System.out.println("DBGT 23 " + System.currentTimeMillis());
        RecyclerView recent = magazineHome.getView().findViewById(R.id.rcy_recent_see);
        System.out.println("DBGT 24 " + System.currentTimeMillis());
        List<MagazineItemBean> seen = items(recent);
        System.out.println("DBGT 25 " + System.currentTimeMillis());
        waitUntil("the recently viewed", () -> !seen.isEmpty());
        System.out.println("DBGT 26 " + System.currentTimeMillis());
        assertEquals(magazines.get(3).getTitle(), seen.get(0).getTitle());
        System.out.println("DBGT 27 " + System.currentTimeMillis());
        RecyclerView recommended = magazineHome.getView().findViewById(R.id.rcy_recommend);
        System.out.println("DBGT 28 " + System.currentTimeMillis());
        List<MagazineHomeBean> sites = items(recommended);
        System.out.println("DBGT 29 " + System.currentTimeMillis());
        waitUntil("the recommended magazines", () -> sites.size() == 5);
        System.out.println("DBGT 30 " + System.currentTimeMillis());
        assertEquals("服装", sites.get(0).getSite_name());
        System.out.println("DBGT 31 " + System.currentTimeMillis());

        clickItem(recent, 0);
        System.out.println("DBGT 33 " + System.currentTimeMillis());
        MagazineDetailActivity again = open(magazineHome.getActivity(), MagazineDetailActivity.class);
        System.out.println("DBGT 34 " + System.currentTimeMillis());
        waitUntil("the resume question", () -> latestDialog() != null && latestDialog().isShowing());
        System.out.println("DBGT 35 " + System.currentTimeMillis());
        assertTrue(text(latestDialog()).contains("第【5】页"));
        System.out.println("DBGT 36 " + System.currentTimeMillis());
        click(latestDialog().findViewById(R.id.btn_negative));
        System.out.println("DBGT 37 " + System.currentTimeMillis());
        assertEquals("5/8", ((TextView) again.findViewById(R.id.tv_banner_count)).getText().toString());
        System.out.println("DBGT 38 " + System.currentTimeMillis());
        assertEquals(R.mipmap.icon_mine_collected, icon(again, R.id.iv_collect));
        System.out.println("DBGT 39 " + System.currentTimeMillis());
        assertEquals(R.mipmap.icon_mine_collected, icon(again, R.id.iv_share));
        System.out.println("DBGT 40 " + System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- helpers

    /** Shows a fragment that no screen holds, in a plain activity of the host. */
    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Types the keyword into the screen's search box and presses the keyboard's search key. */
    static void searchFor(Activity a, String keyword) {
        EditText box = a.findViewById(R.id.et_real_search_keyword);
        box.requestFocus();
        shadowOf(a).setCurrentFocus(box);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen of that type that the activity asked for, passing over the other requests (permissions). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return start(type, next);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not open " + type.getSimpleName());
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** All the text a dialog shows. */
    static String text(Dialog d) {
        return text(d.getWindow().getDecorView());
    }

    static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString().trim();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView && v.isShown()) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        waitUntil("an adapter", () -> list.getAdapter() != null);
        return ((BaseLoadMoreAdapter<T>) list.getAdapter()).getItems2();
    }

    static void clickItem(RecyclerView list, int position) {
        click(row(list, position));
    }

    static <T extends View> T waitForView(Activity a, int id) {
        waitUntil("view " + id, () -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    static <T extends Fragment> T only(FragmentManager fm, Class<T> type) {
        waitUntil("a " + type.getSimpleName(), () -> find(fm, type) != null);
        return find(fm, type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
