/*
 * Robolectric tests drive the app's lookbook and magazine screens from launch, tapping views,
 * waiting for asynchronous loads and checking screen text, list contents, icons, dialogs and
 * toasts. Robolectric records the screens a tap starts but does not launch them, so the tests take
 * the next started intent from the shadow activity and build that activity themselves, mostly
 * through open. The static helpers at the bottom make RecyclerView rows exist by measuring and
 * laying out the list, gather visible text, find fragments nested in child managers and wait for
 * dialogs. Each helper idles the main looper or waits with waitUntil, so posted work has run
 * before anything is read.
 */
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.magazine.LookBookDetailActivity;
import com.torleza.trend.activity.magazine.LookBookListActivity;
import com.torleza.trend.activity.magazine.MagazineDetailActivity;
import com.torleza.trend.activity.magazine.MagazineListActivity;
import com.torleza.trend.activity.magazine.MagazineListNewActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.activity.search.SearchActivity;
import com.torleza.trend.activity.search.SearchFilterActivity;
import com.torleza.trend.activity.style.StyleSearchActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.bean.MagazineHomeBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.fragment.FashionMagazineFragment;
import com.torleza.trend.fragment.MagazineFragment;
import com.torleza.trend.fragment.TrendAlbumFragment;
import com.torleza.trend.util.BroadcastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Lookbooks and magazines, from the app's start (and from the host where nothing opens a screen). */
@RunWith(RobolectricTestRunner.class)
public class LookbookMagazineTest extends AppTestSupport {

    @Test
    public void lookbookFromTrendPageIsReadCollectedAndResumed() {
        // Signs in as an account whose detail screens open; the guest in a later test is sent to
        // the login screen instead.
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(home.findViewById(R.id.rl_classify));
        RecyclerView tabs = waitForView(home, R.id.rcv_title_1);
        // The tabs adapter fills after a load, so clicking before the count reaches 5 would find
        // no row to tap.
        waitUntil("the trend page's tabs", () -> tabs.getAdapter().getItemCount() == 5);
        clickItem(tabs, 1);
        TrendAlbumFragment album = only(home.getSupportFragmentManager(), TrendAlbumFragment.class);
        // The waits below read this same list object again after each reload, so they expect the
        // adapter to change it as new results arrive.
        List<MagazineItemBean> books = items(album.getView().findViewById(R.id.rcy_trend_album));
        waitUntil("the clothing lookbooks", () -> books.size() == 10);

        click(home.findViewById(R.id.iv_filter));
        // The filter screen is only recorded as started, so it is built from that intent and set
        // up here.
        Intent filterIntent = shadowOf(home).getNextStartedActivity();
        ActivityController<SearchFilterActivity> filter = Robolectric.buildActivity(SearchFilterActivity.class, filterIntent).setup();
        RecyclerView groups = filter.get().findViewById(R.id.rcy_categoty_item);
        waitUntil("the filter groups", () -> groups.getAdapter().getItemCount() > 0);
        // Group 0 is expected to be the style group, whose text starts with the group name; its
        // label at index 1 is the value later shown as the chip "复古".
        View style = row(groups, 0);
        assertTrue(text(style).startsWith("风格"));
        clickItem(style.findViewById(R.id.rcy_label), 1);
        click(filter.get().findViewById(R.id.rl_confirm));
        // Confirming must finish the filter screen. The test then destroys it and idles the looper
        // so that whatever it posted reaches the album before the chip row is read.
        assertTrue(filter.get().isFinishing());
        filter.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("复古", text(row(album.getView().findViewById(R.id.rcy_filter_2), 0)));
        // The filter narrows the ten clothing lookbooks to three whose titles contain the chosen
        // style.
        waitUntil("the lookbooks of the style", () -> books.size() == 3);
        for (MagazineItemBean b : books) assertTrue(b.getTitle(), b.getTitle().contains("复古"));

        clickItem(album.getView().findViewById(R.id.rcy_trend_album), 0);
        LookBookDetailActivity detail = (LookBookDetailActivity) follow(home);
        TextView counter = detail.findViewById(R.id.tv_banner_count);
        // The counter reads current page over page count, so a fresh six-page lookbook shows 1/6.
        waitUntil("the lookbook's pages", () -> "1/6".contentEquals(counter.getText()));
        // Catalog positions are zero-based and the counter is one-based: tapping position 2 moves
        // to the third picture, so the counter reads 3/6.
        clickItem(detail.findViewById(R.id.rcy_catalog), 2);
        assertEquals("3/6", counter.getText().toString());
        // iv_collect collects the current picture, while iv_share collects the whole lookbook.
        // Both are checked by the drawable's resource id switching to the collected icon.
        click(detail.findViewById(R.id.iv_collect));
        waitUntil("the picture collected", () -> icon(detail, R.id.iv_collect) == R.mipmap.icon_mine_collected);
        click(detail.findViewById(R.id.iv_share));
        waitUntil("the lookbook collected", () -> icon(detail, R.id.iv_share) == R.mipmap.icon_mine_collected);
        detail.finish();

        // Reopens the same lookbook by pop_id, the only extra bookIntent sets.
        Intent again = new Intent(home, LookBookDetailActivity.class).putExtra("pop_id", books.get(0).getPop_id());
        LookBookDetailActivity reopened = start(LookBookDetailActivity.class, again);
        // The new screen remembers the page last read and names it in a dialog. After the negative
        // button it still shows page 3 with both collected icons, so reading position and
        // collection outlive the finished screen.
        click(waitForDialog("第【3】页").findViewById(R.id.btn_negative));
        assertEquals("3/6", ((TextView) reopened.findViewById(R.id.tv_banner_count)).getText().toString());
        assertEquals(R.mipmap.icon_mine_collected, icon(reopened, R.id.iv_collect));
        assertEquals(R.mipmap.icon_mine_collected, icon(reopened, R.id.iv_share));
    }

    /** The style search screen (nothing opens it; started as its siblings start the list) hands over to the lookbook list. */
    @Test
    public void lookbookListSearchesFiltersAndKeepsHistory() {
        HomePageActivity home = startApp();
        // The site and sitename extras are the same pair the lookbook and magazine lists are
        // started with.
        Intent intent = new Intent(home, StyleSearchActivity.class)
                .putExtra("site", "1").putExtra("sitename", "服装");
        StyleSearchActivity search = start(StyleSearchActivity.class, intent);
        RecyclerView hot = search.findViewById(R.id.rcy_hot);
        waitUntil("the hot words", () -> hot.getAdapter().getItemCount() > 0);
        searchFor(search, "复古");
        // A search on the style screen hands the keyword to the lookbook list, which shows it in
        // its title bar.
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
        // Adds the first style value to the keyword search. That combination matches nothing, so
        // the no-data view and its hint appear.
        clickItem(values, 0);
        click(list.findViewById(R.id.rl_confirm));
        RecyclerView chips = list.findViewById(R.id.rcy_filter);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_filter).getVisibility());
        assertEquals("极简", ((TextView) row(chips, 0).findViewById(R.id.tv)).getText().toString());
        waitUntil("nothing found", () -> list.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.magazine_list_no_data_hint),
                ((TextView) list.findViewById(R.id.tv_nodata_hint)).getText().toString());

        // Tapping the only chip removes that filter, which hides the chip bar and brings back the
        // three keyword results.
        clickItem(chips, 0);
        assertEquals(View.GONE, list.findViewById(R.id.rl_filter).getVisibility());
        waitUntil("the keyword's lookbooks again", () -> books.size() == 3);

        click(list.findViewById(R.id.rl_search));
        // A new search from the list replaces the keyword, and the reloaded list's first title
        // contains the new word.
        searchFor(list, "极简");
        waitUntil("the new keyword's lookbooks", () -> !books.isEmpty() && books.get(0).getTitle().contains("极简"));
        click(list.findViewById(R.id.rl_search));
        // Opening the search box again shows the history, latest keyword first.
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_history).getVisibility());
        ViewGroup history = list.findViewById(R.id.flow_history);
        assertEquals("极简", text(history.getChildAt(0)));

        // The style screen's history still starts with its own earlier keyword, not the one
        // searched later from the list, so the two screens keep separate histories.
        StyleSearchActivity back = start(StyleSearchActivity.class, intent);
        ViewGroup styleHistory = back.findViewById(R.id.flow_history);
        assertEquals("复古", text(styleHistory.getChildAt(0)));
    }

    @Test
    public void magazineFromTrendPageIsCollectedAndRecentlyViewed() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(home.findViewById(R.id.rl_classify));
        RecyclerView tabs = waitForView(home, R.id.rcv_title_1);
        waitUntil("the trend page's tabs", () -> tabs.getAdapter().getItemCount() == 5);
        // Tab 4 is the fashion magazine page; its grid loads ten clothing magazines.
        clickItem(tabs, 4);
        FashionMagazineFragment page = only(home.getSupportFragmentManager(), FashionMagazineFragment.class);
        RecyclerView grid = page.getView().findViewById(R.id.rcy_fashion_magazine);
        List<MagazineItemBean> magazines = items(grid);
        waitUntil("the clothing magazines", () -> magazines.size() == 10);

        clickItem(grid, 3);
        MagazineDetailActivity detail = (MagazineDetailActivity) follow(home);
        TextView counter = detail.findViewById(R.id.tv_banner_count);
        waitUntil("the magazine's pages", () -> "1/8".contentEquals(counter.getText()));
        // Catalog position 4 is the fifth of eight pages, so the counter reads 5/8.
        clickItem(detail.findViewById(R.id.rcy_catalog), 4);
        assertEquals("5/8", counter.getText().toString());
        click(detail.findViewById(R.id.iv_collect));
        waitUntil("the picture collected", () -> icon(detail, R.id.iv_collect) == R.mipmap.icon_mine_collected);
        click(detail.findViewById(R.id.iv_share));
        waitUntil("the magazine collected", () -> icon(detail, R.id.iv_share) == R.mipmap.icon_mine_collected);
        detail.finish();

        // Viewing a magazine adds it to the recently viewed row; the one opened, grid position 3,
        // must be first.
        MagazineFragment magazineHome = magazineTab(home);
        RecyclerView recent = magazineHome.getView().findViewById(R.id.rcy_recent_see);
        List<MagazineItemBean> seen = items(recent);
        waitUntil("the recently viewed", () -> !seen.isEmpty());
        assertEquals(magazines.get(3).getTitle(), seen.get(0).getTitle());
        RecyclerView recommended = magazineHome.getView().findViewById(R.id.rcy_recommend);
        List<MagazineHomeBean> sites = items(recommended);
        waitUntil("the recommended magazines", () -> sites.size() == 5);
        assertEquals("服装", sites.get(0).getSite_name());

        clickItem(recent, 0);
        // A tap on the recent row starts the detail from the fragment's activity, so the intent is
        // read there.
        MagazineDetailActivity again = open(magazineHome.getActivity(), MagazineDetailActivity.class);
        click(waitForDialog("第【5】页").findViewById(R.id.btn_negative));
        assertEquals("5/8", ((TextView) again.findViewById(R.id.tv_banner_count)).getText().toString());
        assertEquals(R.mipmap.icon_mine_collected, icon(again, R.id.iv_collect));
        assertEquals(R.mipmap.icon_mine_collected, icon(again, R.id.iv_share));
    }

    /** A turn of the phone shows the magazine's pictures again, at the page that was open. */
    @Test
    public void magazinePageStaysOpenWhenThePhoneTurns() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        // Magazine "300003" has eight pages and serves several tests as the plain magazine.
        MagazineDetailActivity detail = start(MagazineDetailActivity.class, bookIntent(home, MagazineDetailActivity.class, "300003"));
        TextView counter = detail.findViewById(R.id.tv_banner_count);
        waitUntil("the magazine's pages", () -> "1/8".contentEquals(counter.getText()));
        clickItem(detail.findViewById(R.id.rcy_catalog), 4);

        // Recreates the activity as on rotation; the new instance has to reload and return to
        // pager index 4, the zero-based index of page 5.
        Activity turned = turn(detail);
        ViewPager pictures = turned.findViewById(R.id.viewPager_show_bigPic);
        waitUntil("the pictures again", () -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 8);
        assertEquals(4, pictures.getCurrentItem());
    }

    /** A reload after a device binding shows the magazine from its first page, and the counter says so. */
    @Test
    public void magazineReloadedAfterBindingCountsFromItsFirstPage() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        MagazineDetailActivity detail = start(MagazineDetailActivity.class, bookIntent(home, MagazineDetailActivity.class, "300003"));
        TextView counter = detail.findViewById(R.id.tv_banner_count);
        waitUntil("the magazine's pages", () -> "1/8".contentEquals(counter.getText()));
        clickItem(detail.findViewById(R.id.rcy_catalog), 4);
        assertEquals("5/8", counter.getText().toString());

        // The bind_success broadcast makes the screen reload. The remembered-page dialog for page
        // 5 appears again, yet pager and counter are back at the first page until the user
        // answers.
        BroadcastHelper.sendAction(detail, "bind_success");
        waitForDialog("第【5】页");
        assertEquals(0, ((ViewPager) detail.findViewById(R.id.viewPager_show_bigPic)).getCurrentItem());
        assertEquals("1/8", counter.getText().toString());
    }

    /** The home page's magazine tab shows the magazine home between the trend and mine pages; its tiles open a site's list. */
    @Test
    public void magazineTabStandsBetweenTrendAndMine() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        // magazineTab also checks that the tap landed on pager page 2 before the fragment is
        // looked up.
        MagazineFragment magazineHome = magazineTab(home);
        List<MagazineHomeBean> sites = items(magazineHome.getView().findViewById(R.id.rcy_recommend));
        waitUntil("the sites' magazines", () -> sites.size() == 5);
        assertEquals("服装", sites.get(0).getSite_name());
        assertEquals("家居", sites.get(4).getSite_name());
        // The eighth tile opens a site's list whose title is expected to be "箱包".
        click(magazineHome.getView().findViewById(R.id.rl_magezine_8));
        MagazineListActivity list = open(home, MagazineListActivity.class);
        assertEquals("箱包", ((TextView) list.findViewById(R.id.tv_title_top)).getText().toString());

        openMineTab(home);
    }

    /** The magazine home opens the list of a site; the newer list is started as its sibling is. */
    @Test
    public void magazineListsSearchFilterAndSwitchSite() {
        // A guest session here, which is why opening a magazine later ends on the login screen.
        MagazineFragment magazineHome = magazineTab(startApp());
        RecyclerView recommended = magazineHome.getView().findViewById(R.id.rcy_recommend);
        List<MagazineHomeBean> sites = items(recommended);
        waitUntil("the recommended magazines", () -> sites.size() == 5);
        // Each recommended row has its own "more" button that opens that site's list.
        click(row(recommended, 0).findViewById(R.id.rl_more));
        MagazineListActivity list = open(magazineHome.getActivity(), MagazineListActivity.class);
        assertEquals("服装", ((TextView) list.findViewById(R.id.tv_title_top)).getText().toString());
        List<MagazineItemBean> found = items(list.findViewById(R.id.recyclerview));
        waitUntil("the clothing magazines", () -> found.size() == 10);

        click(list.findViewById(R.id.rl_search));
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_search_all).getVisibility());
        searchFor(list, "Trend Quarterly");
        // The keyword search keeps only the three clothing magazines whose titles start with it.
        waitUntil("the magazines of the keyword", () -> found.size() == 3);
        for (MagazineItemBean m : found) assertTrue(m.getTitle(), m.getTitle().startsWith("Trend Quarterly"));

        click(list.findViewById(R.id.iv_filter));
        // Filter group 1 holds season values; value 3 joined with the keyword leaves two
        // magazines.
        clickItem(list.findViewById(R.id.rcy_categoty), 1);
        RecyclerView values = list.findViewById(R.id.rcy_categoty_item);
        assertEquals("2025秋冬", text(row(values, 3)));
        clickItem(values, 3);
        click(list.findViewById(R.id.rl_confirm));
        assertEquals("2025秋冬", text(row(list.findViewById(R.id.rcy_filter), 0)));
        waitUntil("the magazines of the keyword and season", () -> found.size() == 2);

        click(list.findViewById(R.id.iv_filter));
        // Reuses the value list from the earlier filter. Adding value 0 to the season and keyword
        // leaves nothing, so the no-data hint shows.
        clickItem(values, 0);
        click(list.findViewById(R.id.rl_confirm));
        waitUntil("nothing found", () -> list.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(list.getString(R.string.magazine_list_no_data_hint), text(list.findViewById(R.id.tv_nodata_hint)));

        click(list.findViewById(R.id.rl_title));
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_choice_category).getVisibility());
        // Switching site through the title bar closes the site picker, drops the filters and keeps
        // the keyword, giving three bag magazines.
        click(list.findViewById(R.id.rl_category_3));
        assertEquals(View.GONE, list.findViewById(R.id.ll_choice_category).getVisibility());
        assertEquals("箱包", ((TextView) list.findViewById(R.id.tv_title_top)).getText().toString());
        waitUntil("the bags magazines of the keyword", () -> found.size() == 3);
        assertEquals(View.GONE, list.findViewById(R.id.rl_filter).getVisibility());
        clickItem(list.findViewById(R.id.recyclerview), 0);
        MagazineDetailActivity locked = open(list, MagazineDetailActivity.class);
        // The guest's detail screen finishes itself and starts the login screen, which open must
        // find among its started intents.
        waitUntil("the guest sent to log in", locked::isFinishing);
        assertNotNull(open(locked, LoginActivity.class));

        Intent intent = new Intent(list, MagazineListNewActivity.class).putExtra("site", "1").putExtra("sitename", "服装");
        // The newer list takes the same extras. Its filter nests the value labels inside each
        // group row, so the style choice goes through rcy_label.
        MagazineListNewActivity newer = start(MagazineListNewActivity.class, intent);
        List<MagazineItemBean> all = items(newer.findViewById(R.id.recyclerview));
        waitUntil("the clothing magazines", () -> all.size() == 10);
        click(newer.findViewById(R.id.iv_filter));
        View style = row(newer.findViewById(R.id.rcy_categoty_item), 0);
        assertTrue(text(style).startsWith("风格"));
        clickItem(style.findViewById(R.id.rcy_label), 1);
        click(newer.findViewById(R.id.rl_confirm));
        assertEquals("复古", text(row(newer.findViewById(R.id.rcy_filter), 0)));
        waitUntil("the magazines of the style", () -> all.size() == 2);
        click(newer.findViewById(R.id.rl_search));
        // The newer list's search button starts the general search screen rather than opening an
        // inline box.
        assertNotNull(open(newer, SearchActivity.class));
    }

    /** An unbound phone is asked to bind; normal users are offered the VIP trial for VIP books, saving and further pages; VIPs of another site are told which sites they hold. */
    @Test
    public void vipRulesGateDetailsSavingAndPaging() {
        // This account starts as an ordinary user with no VIP.
        HomePageActivity home = startAppAs("studio_design01", "trend2024");
        // A device id different from the one bound to the account makes the detail screen ask for
        // binding. The id is set back so the later screens pass the device check.
        MyApplication.preferenceHelper.putString("DeviceId", "second-phone");
        start(LookBookDetailActivity.class, bookIntent(home, LookBookDetailActivity.class, "200001"));
        waitForDialog("需完成设备绑定");
        MyApplication.preferenceHelper.putString("DeviceId", "test-device");

        LookBookDetailActivity vipBook = start(LookBookDetailActivity.class, bookIntent(home, LookBookDetailActivity.class, "200004"));
        // VIP-only lookbook "200004" asks an ordinary user; the positive button opens the VIP
        // trial and finishes the detail screen.
        click(waitForDialog("普通用户").findViewById(R.id.btn_positive));
        assertNotNull(open(vipBook, VIPTryActivity.class));
        assertTrue(vipBook.isFinishing());

        MagazineDetailActivity free = start(MagazineDetailActivity.class, bookIntent(home, MagazineDetailActivity.class, "300003"));
        waitUntil("the magazine's pages", () -> "1/8".contentEquals(((TextView) free.findViewById(R.id.tv_banner_count)).getText()));
        click(free.findViewById(R.id.iv_download));
        // Even a free magazine refuses saving pictures to an ordinary user.
        waitForDialog("升级为VIP后才可保存图片");

        // VIP of site "2" only. Magazine "300002" belongs to another site, so its dialog names the
        // site held and the one needed, while "300003" opens but still refuses saving.
        server.getStore().makeVip("studio_design01", "2");
        MagazineDetailActivity otherSite = start(MagazineDetailActivity.class, bookIntent(home, MagazineDetailActivity.class, "300002"));
        waitForDialog("仅解锁了(箱包)相关的VIP内容权限，立即申请体验(服装)VIP");
        MagazineDetailActivity notHere = start(MagazineDetailActivity.class, bookIntent(home, MagazineDetailActivity.class, "300003"));
        waitUntil("the magazine's pages", () -> "1/8".contentEquals(((TextView) notHere.findViewById(R.id.tv_banner_count)).getText()));
        click(notHere.findViewById(R.id.iv_download));
        waitForDialog("解锁服装的VIP权限");

        Intent lists = new Intent(home, LookBookListActivity.class).putExtra("site", "1").putExtra("sitename", "服装");
        LookBookListActivity normal = start(LookBookListActivity.class, lists);
        List<MagazineItemBean> page = items(normal.findViewById(R.id.recyclerview));
        waitUntil("the first page", () -> page.size() == 10);
        toEnd(normal.findViewById(R.id.recyclerview));
        // Without VIP for the site the second page is refused with a toast, and the list stays at
        // ten items.
        waitUntil("the second page refused", () -> "开通VIP后可查看更多".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, page.size());

        server.getStore().makeVip("studio_design01", "1");
        MagazineDetailActivity saving = start(MagazineDetailActivity.class, bookIntent(home, MagazineDetailActivity.class, "300003"));
        waitUntil("the magazine's pages", () -> "1/8".contentEquals(((TextView) saving.findViewById(R.id.tv_banner_count)).getText()));
        click(saving.findViewById(R.id.iv_download));
        // Once VIP of site "1", saving first requests storage permission, which Robolectric
        // records as a started intent with the permission-request action.
        Intent ask = shadowOf(saving).getNextStartedActivity();
        assertTrue("asks for storage before saving", ask != null && ask.getAction().endsWith("REQUEST_PERMISSIONS"));
        LookBookListActivity vip = start(LookBookListActivity.class, lists);
        List<MagazineItemBean> more = items(vip.findViewById(R.id.recyclerview));
        waitUntil("the first page", () -> more.size() == 10);
        toEnd(vip.findViewById(R.id.recyclerview));
        // A VIP of the site gets the second page: ten plus three items.
        waitUntil("the second page", () -> more.size() == 13);
    }

    // ---------------------------------------------------------------- helpers

    /** The intent AppUtils.openLookBookDetail / openMagazineDetail builds. */
    static Intent bookIntent(Activity from, Class<? extends Activity> type, String popId) {
        return new Intent(from, type).putExtra("pop_id", popId);
    }

    /** Taps the home page's magazine tab and returns the magazine home it shows. */
    static MagazineFragment magazineTab(HomePageActivity home) {
        // Tapping the tab alone is not enough: the assertion makes the test fail early if the
        // pager is not on page 2.
        click(home.findViewById(R.id.rl_magazine));
        ViewPager pager = home.findViewById(R.id.vp_noscroll);
        assertEquals(2, pager.getCurrentItem());
        return only(home.getSupportFragmentManager(), MagazineFragment.class);
    }

    /** Types the keyword into the screen's search box and presses the keyboard's search key. */
    static void searchFor(Activity a, String keyword) {
        EditText box = a.findViewById(R.id.et_real_search_keyword);
        // Both the view and the shadow activity are given focus so the screen sees the box as the
        // focused one, as when the user is typing.
        box.requestFocus();
        shadowOf(a).setCurrentFocus(box);
        box.setText(keyword);
        // Calls the editor-action listener with the search action, as the keyboard's search key
        // does; idling runs the work it posts.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen of that type that the activity asked for, passing over the other requests (permissions). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next;
        // Drains recorded intents in order, skipping implicit ones without a component, such as
        // permission requests, and any for other classes. Skipped intents are consumed, and if no
        // match remains an AssertionError names both screens.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return start(type, next);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not open " + type.getSimpleName());
    }

    /** Scrolls the list to its end, as the user does to load the next page. */
    static void toEnd(RecyclerView list) {
        // An exact width of 1080 and up to 100000 of height lets the list lay out as many rows as
        // it holds, so the last row is bound just as when the user reaches the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scrolls to the position, idles, then measures and lays out at 1080 by up to 1920, so the
     * row's view holder exists even in a list never laid out on screen. If it still does not, the
     * error lists the adapter positions shown and the height; asking for row 12 of a 10-item list
     * fails with "no row 12 of 10 shown" and the positions shown.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            StringBuilder d = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) d.append(list.getChildAdapterPosition(list.getChildAt(i))).append(' ');
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount() + " shown " + d + list.getHeight());
        }
        return holder.itemView;
    }

    /**
     * Compares drawables by the resource id Robolectric recorded when the drawable was created, so
     * it only tells icons apart when they were set from resources.
     */
    static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Waits for a dialog that says this (a loading dialog may show first). */
    static Dialog waitForDialog(String saying) {
        // A dialog that is showing but says something else, such as a loading dialog, does not end
        // the wait; the latest dialog is read again on each check.
        waitUntil("a dialog saying " + saying, () -> latestDialog() != null && latestDialog().isShowing()
                && text(latestDialog()).contains(saying));
        return latestDialog();
    }

    /** All the text a dialog shows. */
    static String text(Dialog d) {
        // Reads from the window's decor view so the title, message and button texts are all
        // included.
        return text(d.getWindow().getDecorView());
    }

    static String text(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        // Trim drops the newline after the last text.
        return b.toString().trim();
    }

    /**
     * Depth-first: GONE and INVISIBLE views are skipped with all their children. Each TextView,
     * including buttons and edit boxes, adds its text and a newline.
     */
    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /**
     * Every list passed here must use BaseLoadMoreAdapter or the cast fails; T is not checked
     * against the adapter's real item type.
     */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(RecyclerView list) {
        waitUntil("an adapter", () -> list.getAdapter() != null);
        // The list returned is the adapter's own getItems result, and callers wait on it changing
        // after reloads.
        return ((BaseLoadMoreAdapter<T>) list.getAdapter()).getItems();
    }

    static void clickItem(RecyclerView list, int position) {
        click(row(list, position));
    }

    static <T extends View> T waitForView(Activity a, int id) {
        // The view may only appear once a fragment has been attached and inflated, so it is waited
        // for before being returned.
        waitUntil("view " + id, () -> a.findViewById(id) != null);
        return a.findViewById(id);
    }

    static <T extends Fragment> T only(FragmentManager fm, Class<T> type) {
        // Waits until a matching fragment with a view exists, then searches again to return it.
        waitUntil("a " + type.getSimpleName(), () -> find(fm, type) != null);
        return find(fm, type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        // Returns the first fragment of the type that has a view, searching depth-first in manager
        // order. Child managers are searched only for added fragments, and null means no match
        // anywhere.
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
