/*
 * Robolectric tests of the style hot lists: creating, viewing, editing and deleting a list, and
 * the limits for accounts without VIP. Each test logs in and opens StyleHotListActivity, either by
 * tapping the entry of a style home hosted in a bare FragmentActivity or through openHotLists'
 * intent. It then drives the add screen by tapping label rows and checks the detail screen and the
 * test server's Store. Started activities sit in a queue shared by all screens, so drain empties
 * it before a tap whose intent is checked, and peek or follow reads the next one. dialogTitled
 * polls because a loading dialog may show first.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.activity.style.StyleHotListActivity;
import com.torleza.trend.activity.style.StyleHotListDetailActivity;
import com.torleza.trend.activity.style.StyleListFashionAddActivity;
import com.torleza.trend.base.BaseStyleListFragment;
import com.torleza.trend.fragment.StyleBagsFragment;
import com.torleza.trend.fragment.StyleFashionFragment;
import com.torleza.trend.fragment.StyleFragment;
import com.torleza.trend.fragment.StyleHomeBagFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.api.Store;

/** Style hot lists: the list pages, the add / edit screens, a list's pictures, the limits. */
@RunWith(RobolectricTestRunner.class)
public class HotListTest extends AppTestSupport {

    /** The hot list screen with the intent the style homes' "hot lists" entry builds for a site. */
    static StyleHotListActivity openHotLists(String site, String siteName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleHotListActivity.class);
        intent.putExtra("site", site);
        intent.putExtra("sitename", siteName);
        // start builds and runs the activity with this intent and returns it.
        return start(StyleHotListActivity.class, intent);
    }

    /**
     * Searches only the activity's top-level fragments, not child fragments, and returns the first
     * one of the type.
     */
    static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Forgets the screens started so far (the started-activity queue is shared by all screens). */
    static void drain(Activity a) {
        // Each call pops one queued intent, so the empty loop runs until the queue is empty.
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
        // A missing holder fails here with the position named, instead of throwing a
        // NullPointerException on the click.
        assertNotNull("row " + position, h);
        click(h.itemView);
    }

    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The holder exists after the scroll and idle; a position beyond the list still throws.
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

    /** Waits for the app's dialog with this title (a loading dialog may show before it). */
    static Dialog dialogTitled(String title) {
        waitUntil("the dialog " + title, () -> {
            Dialog d = latestDialog();
            TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_title);
            // contentEquals compares the String with the view's CharSequence without converting
            // it.
            return t != null && title.contentEquals(t.getText());
        });
        // The latest dialog is read again after the wait, which is the one whose title matched.
        return latestDialog();
    }

    /**
     * A VIP creates a list from the clothing page, opens its pictures, and uses the big-picture
     * viewer, download and share link. The list is then edited by adding a season, which keeps one
     * list with gender and season params. Finally it is selected and deleted from the page.
     */
    @Test
    public void listIsCreatedShownEditedAndDeleted() {
        startAppAs("studio_main", "trend2024");
        server.getStore().makeVip("studio_main");
        // The style home (which the host shows; nothing in the app places it) opens the hot lists
        // from its clothing page.
        StyleFragment style = host(new StyleFragment());
        // Page 0 of the style home's pager is the clothing home, taken through the adapter's
        // getItem.
        Fragment clothingHome = ((FragmentPagerAdapter) ((ViewPager) style.getView().findViewById(R.id.vp_noscroll))
                .getAdapter()).getItem(0);
        drain(style.getActivity());
        click(clothingHome.getView().findViewById(R.id.rl_style_toplist));
        StyleHotListActivity hot = (StyleHotListActivity) follow(style.getActivity());
        // Opening from the clothing home lands on pager index 0.
        assertEquals(0, ((ViewPager) hot.findViewById(R.id.vp_noscroll)).getCurrentItem());
        BaseStyleListFragment fashion = page(hot, StyleFashionFragment.class);
        View pageView = fashion.getView();
        StyleListFashionAddActivity add = (StyleListFashionAddActivity) openAddScreen(hot, pageView);
        RecyclerView time = add.findViewById(R.id.rcy_time), gender = add.findViewById(R.id.rcy_gender),
                category = add.findViewById(R.id.rcy_category);
        waitUntil("the labels", () -> rows(time) > 0 && rows(gender) > 0 && rows(category) > 0);

        // the time range is required
        drain(add);
        click(add.findViewById(R.id.rl_save));
        // A save with no time range only shows the toast and starts no screen.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(add).peekNextStartedActivity() == null);

        clickRow(time, 3);   // the last year
        clickRow(gender, 1); // women
        // The label's text is read after choosing it, for the later check on the detail head.
        String women = labelAt(gender, 1);
        click(add.findViewById(R.id.rl_save));
        // A successful save queues the detail screen and finishes the add screen.
        waitUntil("the new list", () -> shadowOf(add).peekNextStartedActivity() != null);
        assertTrue(add.isFinishing());
        StyleHotListDetailActivity detail = (StyleHotListDetailActivity) follow(add);
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        waitUntil("the list's pictures", () -> rows(pictures) > 3);
        // Row 0 is the head, and its tv3 text includes the chosen gender label.
        TextView headTitle = (TextView) row(pictures, 0).findViewById(R.id.tv3);
        assertTrue(headTitle.getText().toString(), headTitle.getText().toString().contains(women));
        assertEquals("服装款式热榜", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        Store.HotList made = onlyList("studio_main", "1");
        // Time row 3 is stored as the range "365".
        assertEquals("365", made.getTimeRange());
        // 12 pictures a page; the last page ends with the footer's "edit" entry
        assertTrue(rows(pictures) <= 14);
        // Each poll reads the last row, which scrolls the list and can trigger the next page,
        // until the footer's edit entry shows.
        waitUntil("the last page", () -> {
            View last = row(pictures, rows(pictures) - 1);
            return last.findViewById(R.id.rl_edit) != null && last.findViewById(R.id.rl_edit).getVisibility() == View.VISIBLE;
        });
        // More than 14 rows proves that later pages were appended.
        assertTrue(rows(pictures) > 14);

        // a picture's big pictures, stepping on, downloading and sharing the list
        clickRow(pictures, 1);
        View bigPic = detail.findViewById(R.id.rl_big_pic);
        TextView count = detail.findViewById(R.id.tv_banner_count);
        waitUntil("the big pictures", () -> bigPic.getVisibility() == View.VISIBLE);
        // "1/3": the first of three big pictures.
        assertEquals("1/3", count.getText().toString());
        String firstTitle = ((TextView) detail.findViewById(R.id.tv_big_pic)).getText().toString();
        click(detail.findViewById(R.id.rl_big_pic_xia));
        waitUntil("the next picture", () -> !firstTitle.equals(((TextView) detail.findViewById(R.id.tv_big_pic)).getText().toString()));
        // Storage permissions are granted so the download can write the file.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The toasts are reset so the wait sees only the download's toast.
        ShadowToast.reset();
        click(detail.findViewById(R.id.rl_big_pic_download));
        waitUntil("the saved picture", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.iv_back_big_pic));
        assertEquals(View.GONE, bigPic.getVisibility());
        click(detail.findViewById(R.id.iv_share));
        click(showing().findViewById(R.id.tv_share_copy_link));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is a URI whose path ends with /share/top/ and the list's id.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("/share/top/" + made.getId()));

        // edit: the list's labels come back chosen; a season is added from the bottom panel
        drain(detail);
        click(row(pictures, 0).findViewById(R.id.rl_edit_head));
        StyleListFashionAddActivity edit = (StyleListFashionAddActivity) follow(detail);
        RecyclerView season = edit.findViewById(R.id.rcy_season), editGender = edit.findViewById(R.id.rcy_gender);
        waitUntil("the chosen labels", () -> rows(season) > 0 && rows(editGender) > 0);
        // The checked background on gender row 1 shows that the chosen label came back.
        assertEquals(View.VISIBLE, row(editGender, 1).findViewById(R.id.iv_checked_bg).getVisibility());
        click(edit.findViewById(R.id.rl_season));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_style_add_more).getVisibility());
        String seasonName = labelAt(season, 0);
        clickRow(season, 0);
        click(edit.findViewById(R.id.tv_affirm));
        // Confirming the panel writes the season's name into the season summary.
        assertEquals(seasonName, ((TextView) edit.findViewById(R.id.tv_choice_season)).getText().toString());
        click(edit.findViewById(R.id.rl_save));
        waitUntil("the edited list", () -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent again = shadowOf(edit).getNextStartedActivity();
        // Saving an edit reopens the same list through its filter_id.
        assertEquals(made.getId(), again.getStringExtra("filter_id"));
        // The edit changes the list in place instead of adding a second one.
        assertEquals(1, lists("studio_main", "1").size());
        // The params hold exactly gender and season; the time range is kept apart, as
        // getTimeRange.
        assertEquals(java.util.Set.of("gender", "season"), onlyList("studio_main", "1").getParams().keySet());

        // the page lists it after the broadcast; select it and delete it
        RecyclerView lists = pageView.findViewById(R.id.recyclerview);
        // Two rows means the head plus the one list, and its title now includes the season.
        waitUntil("the edited list on the page", () -> rows(lists) == 2
                && ((TextView) row(lists, 1).findViewById(R.id.tv_title)).getText().toString().contains(seasonName));
        View headEdit = row(lists, 0).findViewById(R.id.rl_edit);
        assertEquals(View.VISIBLE, headEdit.getVisibility());
        // The head's edit switches the page to select mode, and the list row's edit selects it.
        click(headEdit);
        click(row(lists, 1).findViewById(R.id.rl_edit));
        // With a row selected, the head's action reads "删除", and tapping it asks for confirmation.
        assertEquals("删除", ((TextView) row(lists, 0).findViewById(R.id.tv_edit)).getText().toString());
        click(row(lists, 0).findViewById(R.id.rl_edit));
        click(dialogTitled("温馨提示").findViewById(R.id.btn_positive));
        // Once the only list is deleted, the page falls back to its no-data view, and the store is
        // empty for site "1".
        waitUntil("the empty page", () -> pageView.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        assertTrue(lists("studio_main", "1").isEmpty());
    }

    /** The account's one list of a site. */
    static Store.HotList onlyList(String account, String site) {
        List<Store.HotList> mine = lists(account, site);
        assertEquals(1, mine.size());
        return mine.get(0);
    }

    static List<Store.HotList> lists(String account, String site) {
        List<Store.HotList> mine = new ArrayList<>();
        // Lists are matched to the site by string equality.
        for (Store.HotList h : server.getStore().hotListsOf(account)) if (site.equals(h.getSite())) mine.add(h);
        return mine;
    }

    /** Opens a site's hot lists, waits for its empty page and taps "add" as the user would. */
    static Activity openAddScreen(StyleHotListActivity hot, View pageView) {
        // The page must first be empty, so this helper only works while the account has no list
        // for the site.
        waitUntil("the empty list", () -> pageView.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
        drain(hot);
        click(pageView.findViewById(R.id.rl_add_style));
        waitUntil("the add screen", () -> shadowOf(hot).peekNextStartedActivity() != null);
        return follow(hot);
    }

    /**
     * A non-VIP account gets a dialog when the chosen range holds too few styles. It can make one
     * list but cannot open its big pictures, and the VIP dialog leads to the trial screen. The
     * page shows 1 of 1 with no selecting, and a second add asks for VIP.
     */
    @Test
    public void normalUserIsHeldToOneListAndNoBigPictures() {
        startAppAs("studio_design01", "trend2024");
        StyleHotListActivity hot = openHotLists("1", "服装");
        View pageView = page(hot, StyleFashionFragment.class).getView();
        Activity add = openAddScreen(hot, pageView);
        RecyclerView time = add.findViewById(R.id.rcy_time);
        waitUntil("the labels", () -> rows(time) > 0);

        // 7003: the last week holds too few styles
        clickRow(time, 0);
        click(add.findViewById(R.id.rl_save));
        Dialog tooFew = dialogTitled(add.getString(R.string.warm_hint));
        // The dialog's message is the app's too-few-styles string.
        assertEquals(add.getString(R.string.style_list_count_little), ((TextView) tooFew.findViewById(R.id.tv_message)).getText().toString());
        click(tooFew.findViewById(R.id.btn_positive));
        // The rejected save stored no list.
        assertTrue(lists("studio_design01", "1").isEmpty());

        clickRow(time, 3);
        drain(add);
        click(add.findViewById(R.id.rl_save));
        waitUntil("the new list", () -> shadowOf(add).peekNextStartedActivity() != null);
        StyleHotListDetailActivity detail = (StyleHotListDetailActivity) follow(add);
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        waitUntil("the list's pictures", () -> rows(pictures) > 3);

        // 7007: no big pictures without VIP; the dialog leads to the trial application
        clickRow(pictures, 1);
        Dialog vip = dialogTitled("浏览需要VIP权限");
        // The big-picture view stays hidden behind the VIP dialog.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_big_pic).getVisibility());
        drain(detail);
        click(vip.findViewById(R.id.btn_positive));
        assertEquals(VIPTryActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // the page: 1 of 1, no selecting, and a second list needs VIP
        RecyclerView lists = pageView.findViewById(R.id.recyclerview);
        waitUntil("the list on the page", () -> rows(lists) == 2);
        // The head counts one list out of one allowed.
        assertEquals("(1/1)", ((TextView) row(lists, 0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("服装热门全款", ((TextView) row(lists, 1).findViewById(R.id.tv_title)).getText().toString());
        // The select entry is INVISIBLE, not GONE, for this account.
        assertEquals(View.INVISIBLE, row(lists, 0).findViewById(R.id.rl_edit).getVisibility());
        drain(hot);
        click(pageView.findViewById(R.id.rl_add_style));
        dialogTitled("新增需要VIP权限");
        // The VIP dialog replaces the add screen, so nothing is queued.
        assertTrue(shadowOf(hot).peekNextStartedActivity() == null);
    }

    /**
     * A VIP opens the hot lists from the bags home on pager index 2 and creates a list. Choosing
     * the same labels again offers the existing list through a dialog. Two more lists with other
     * labels make the bags home show three top lists, and tapping row 2 opens the first list made.
     */
    @Test
    public void bagsHomeTopListsAndTheSameLabelsAgain() {
        startAppAs("studio_main", "trend2024");
        server.getStore().makeVip("studio_main");
        // The bags home (a page of the style home, which the host shows) opens the hot lists.
        StyleHomeBagFragment bagsHome = host(new StyleHomeBagFragment());
        View home = bagsHome.getView();
        waitUntil("the bags lookbooks", () -> rows(home.findViewById(R.id.rcy_lookbook)) > 0);
        // With no lists yet, the bags home hides its top-list block.
        assertEquals(View.GONE, home.findViewById(R.id.rl_rcy_toplist).getVisibility());
        drain(bagsHome.getActivity());
        click(home.findViewById(R.id.rl_style_toplist));
        StyleHotListActivity hot = (StyleHotListActivity) follow(bagsHome.getActivity());
        // Opening from the bags home lands on pager index 2.
        assertEquals(2, ((ViewPager) hot.findViewById(R.id.vp_noscroll)).getCurrentItem());
        View pageView = page(hot, StyleBagsFragment.class).getView();

        Activity add = openAddScreen(hot, pageView);
        RecyclerView time = add.findViewById(R.id.rcy_time), way = add.findViewById(R.id.rcy_way);
        waitUntil("the labels", () -> rows(time) > 0 && rows(way) > 0);
        clickRow(time, 3);
        clickRow(way, 2);
        click(add.findViewById(R.id.rl_save));
        waitUntil("the new list", () -> shadowOf(add).peekNextStartedActivity() != null);
        StyleHotListDetailActivity detail = (StyleHotListDetailActivity) follow(add);
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        waitUntil("the list's pictures", () -> rows(pictures) > 3);
        clickRow(pictures, 1);
        waitUntil("the big pictures", () -> detail.findViewById(R.id.rl_big_pic).getVisibility() == View.VISIBLE);
        assertEquals("1/3", ((TextView) detail.findViewById(R.id.tv_banner_count)).getText().toString());

        // 7001: the same labels again (added from the title bar) offer the list already made
        String made = onlyList("studio_main", "2").getId();
        drain(hot);
        // The title bar's add entry opens the add screen without requiring an empty page.
        click(hot.findViewById(R.id.iv_more));
        waitUntil("the add screen", () -> shadowOf(hot).peekNextStartedActivity() != null);
        Activity again = follow(hot);
        RecyclerView time2 = again.findViewById(R.id.rcy_time), way2 = again.findViewById(R.id.rcy_way);
        waitUntil("the labels", () -> rows(time2) > 0 && rows(way2) > 0);
        clickRow(time2, 3);
        clickRow(way2, 2);
        click(again.findViewById(R.id.rl_save));
        Dialog exists = dialogTitled("榜单已存在");
        drain(again);
        click(exists.findViewById(R.id.btn_positive));
        // The dialog's positive button opens the existing list's detail instead of saving a copy.
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(StyleHotListDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(made, open.getStringExtra("filter_id"));
        // Still one list: the repeated labels added nothing.
        assertEquals(1, lists("studio_main", "2").size());

        // other labels on the same screen make a second list, and a third one follows
        clickRow(way2, 0);
        click(again.findViewById(R.id.rl_save));
        waitUntil("the second list", () -> again.isFinishing());
        drain(hot);
        click(hot.findViewById(R.id.iv_more));
        waitUntil("the add screen", () -> shadowOf(hot).peekNextStartedActivity() != null);
        Activity third = follow(hot);
        RecyclerView time3 = third.findViewById(R.id.rcy_time), way3 = third.findViewById(R.id.rcy_way);
        waitUntil("the labels", () -> rows(time3) > 0 && rows(way3) > 0);
        clickRow(time3, 3);
        clickRow(way3, 1);
        click(third.findViewById(R.id.rl_save));
        waitUntil("the third list", () -> third.isFinishing());
        assertEquals(3, lists("studio_main", "2").size());

        // with three lists the bags home shows its top lists; a tap opens one
        ((SmartRefreshLayout) home.findViewById(R.id.swiperefresh)).autoRefresh();
        RecyclerView top = home.findViewById(R.id.rcy_toplist);
        waitUntil("the top lists", () -> home.findViewById(R.id.rl_rcy_toplist).getVisibility() == View.VISIBLE && rows(top) == 3);
        drain(bagsHome.getActivity());
        clickRow(top, 2);
        Intent oldest = shadowOf(bagsHome.getActivity()).getNextStartedActivity();
        assertEquals(StyleHotListDetailActivity.class.getName(), oldest.getComponent().getClassName());
        // The first list made sits in the last of the three rows.
        assertEquals(made, oldest.getStringExtra("filter_id"));
    }

    static <T extends Fragment> T host(T fragment) {
        // Builds and sets up a plain FragmentActivity, then commits the fragment into its content
        // view at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The looper is idled so work posted during the commit finishes before the fragment is
        // returned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment;
    }

}
