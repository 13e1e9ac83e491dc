package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.magazine.LookBookDetailActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.fragment.TrendAlbumFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20 lookbooks and J21 magazines. */
@RunWith(RobolectricTestRunner.class)
public class LookbookMagazineTest extends AppTestSupport {

    @Test
    public void lookbookFromTrendPage() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(home.findViewById(R.id.rl_classify));
        RecyclerView tabs = waitForView(home, R.id.rcv_title_1);
        waitUntil("tabs", () -> tabs.getAdapter().getItemCount() == 5);
        clickItem(tabs, 1);
        TrendAlbumFragment album = find(home.getSupportFragmentManager(), TrendAlbumFragment.class);
        RecyclerView grid = album.getView().findViewById(R.id.rcy_trend_album);
        waitUntil("lookbooks", () -> grid.getAdapter().getItemCount() > 0);
        clickItem(grid, 0);
        LookBookDetailActivity detail = (LookBookDetailActivity) follow(home);
        TextView count = detail.findViewById(R.id.tv_banner_count);
        waitUntil("the lookbook's pages", () -> count.getText().toString().startsWith("1/"));
        RecyclerView catalog = detail.findViewById(R.id.rcy_catalog);
        clickItem(catalog, 2);
        assertEquals("3/6", count.getText().toString());
        click(detail.findViewById(R.id.iv_collect));
        click(detail.findViewById(R.id.iv_share));
        waitUntil("collected", () -> shadowOf(((ImageView) detail.findViewById(R.id.iv_share)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_mine_collected);
        System.out.println("DBG toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.iv_download));
        System.out.println("DBG dialog " + latestDialog());
        detail.finish();
        LookBookDetailActivity again = start(LookBookDetailActivity.class, shadowOf(home).peekNextStartedActivity() == null ? detail.getIntent() : detail.getIntent());
        waitUntil("the resume dialog", () -> latestDialog() != null && latestDialog().isShowing());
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

    static <T extends View> T waitForView(Activity a, int id) {
        waitUntil("view " + id, () -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
