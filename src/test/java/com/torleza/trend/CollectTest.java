/*
 * Drives the app's collection screens under Robolectric against a local ApiServer. Each test logs
 * in through the API, collects items by posting to the collect endpoint, then starts the home
 * activity. It opens a collection screen from the mine tab's rows, or starts the screen directly.
 * It then checks the rows, the detail intents that clicks start, and the ids left in the server's
 * store after uncollecting. The helpers lay out RecyclerView rows, read the adapter's backing
 * list, and query the store through the shared server field, so they rely on the server that the
 * @Before method installs.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torleza.trend.activity.magazine.LookBookDetailActivity;
import com.torleza.trend.activity.magazine.MagazineDetailActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.ShowOneBigPicActivity;
import com.torleza.trend.activity.mine.CollectFurnishingActivity;
import com.torleza.trend.activity.mine.CollectLookBookActivity;
import com.torleza.trend.activity.mine.CollectLookBookPicActivity;
import com.torleza.trend.activity.mine.CollectMagazineActivity;
import com.torleza.trend.activity.mine.CollectPicActivity;
import com.torleza.trend.activity.mine.CollectPictureActivity;
import com.torleza.trend.activity.mine.CollectReportActivity;
import com.torleza.trend.activity.mine.CollectStyleActivity;
import com.torleza.trend.activity.mine.CollectThemeActivity;
import com.torleza.trend.activity.mine.CollectTrendActivity;
import com.torleza.trend.activity.mine.CollectTrendPicActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.activity.report.ReportDetailActivity;
import com.torleza.trend.activity.style.QuanWuDetailActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity2;
import com.torleza.trend.activity.style.StylePictureDetailActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.bean.CollectPicBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.fragment.CollectMagazineFragment;
import com.torleza.trend.fragment.CollectMagazinePicFragment;
import com.torleza.trend.fragment.CollectStyleFragment;
import com.torleza.trend.fragment.CollectTrendFragment;
import com.torleza.trend.fragment.CollectTrendPicFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import stubs.api.ApiServer;

/** Collections: the mine tab's counters open the collected items of each type, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest extends AppTestSupport {


    /** Each test starts from the stand-in's seed: a fresh stand-in replaces the class's one. */
    @Before
    public void freshStandIn() throws Exception {
        // The server inherited from the base class is stopped and replaced, so collections and
        // device bindings changed by one test do not carry into the next; port 0 lets the system
        // choose a free port.
        server.stop();
        server = new ApiServer().start(0);
        // Set only after start, because the port picked by start(0) is known only once the server
        // runs; every test starts its activities after this point.
        System.setProperty("trend.api", server.getBaseUrl());
    }

    /**
     * Covers the report, lookbook and magazine slots of the mine tab: paging, detail intents, the
     * cancel and confirm paths of uncollecting, the counters and the empty state.
     */
    @Test
    public void collectionsFromTheMineTabPageOpenAndUncollect() throws Exception {
        String token = apiLogin("studio_main");
        // Eleven reports, 400001 to 400011, are one more than a ten-row page, so a second page is
        // needed.
        for (int i = 1; i <= 11; i++) collect(token, String.valueOf(400000 + i), "1");
        collect(token, "300003", "3");
        HomePageActivity home = startAppAs("studio_main", "trend2024");

        LookBookDetailActivity book = start(LookBookDetailActivity.class,
                new Intent(home, LookBookDetailActivity.class).putExtra("pop_id", "200001"));
        // The banner count appears once the lookbook has loaded, so the buttons below act on
        // loaded data.
        waitUntil("the lookbook", () -> "1/6".contentEquals(((TextView) book.findViewById(R.id.tv_banner_count)).getText()));
        // As the wait below shows, on this screen iv_share collects the whole lookbook as type 5,
        // while iv_collect collects the current page's picture as type 6, id 20000101.
        click(book.findViewById(R.id.iv_share));
        waitUntil("the lookbook collected", () -> collected("5").contains("200001"));
        click(book.findViewById(R.id.iv_collect));
        waitUntil("its first page collected", () -> collected("6").contains("20000101"));
        book.finish();

        View mine = openMineTab(home);
        // Waiting on both counters lets the tab finish loading; tv_2 counts the lookbook collected
        // above.
        waitUntil("the counters", () -> "11".equals(text(mine, R.id.tv_1_count)) && "1".equals(text(mine, R.id.tv_2_count)));
        assertEquals("款式画册", text(mine, R.id.tv_2));
        assertEquals("杂志", text(mine, R.id.tv_3));
        assertEquals("1", text(mine, R.id.tv_3_count));

        click(mine.findViewById(R.id.rl_1));
        CollectTrendActivity trend = (CollectTrendActivity) follow(home);
        RecyclerView list = trend.findViewById(R.id.recyclerview);
        // The adapter's own list is kept, so each later wait sees rows as pages append or reload.
        List<ReportBean> reports = items(list);
        waitUntil("the first page", () -> reports.size() == 10);
        // The newest collection comes first: 400011 was collected last, so it is at index 0.
        assertEquals("400011", reports.get(0).getPop_id());
        assertEquals(reports.get(0).getTitle(), text(row(list, 0), R.id.tv_title));
        // With ten items loaded, position 10 can only be the adapter's extra trailing row; laying
        // it out brings page two with the eleventh report, 400001.
        row(list, 10);
        waitUntil("the second page", () -> reports.size() == 11);
        assertEquals("400001", reports.get(10).getPop_id());
        click(row(list, 0));
        Intent detail = shadowOf(trend).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("400011", detail.getStringExtra("reportId"));

        // The first attempt is dismissed with the negative button to check that cancelling keeps
        // the row; the second attempt confirms.
        click(row(list, 0).findViewById(R.id.iv_collect));
        assertEquals("是否确认取消？", message());
        click(latestDialog().findViewById(R.id.btn_negative));
        click(row(list, 0).findViewById(R.id.iv_collect));
        click(latestDialog().findViewById(R.id.btn_positive));
        // 11 - 1 = 10 rows; 400010 moves up to index 0, and the server holds ten type-1 ids.
        waitUntil("the report uncollected", () -> reports.size() == 10);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("400010", reports.get(0).getPop_id());
        assertFalse(collected("1").contains("400011"));
        assertEquals(10, collected("1").size());
        // The mine tab's counter follows the uncollect without reopening the tab.
        waitUntil("the counter after the uncollect", () -> "10".equals(text(mine, R.id.tv_1_count)));
        // A twelfth report is added behind the screen's back; the pull-to-refresh below reloads
        // page 1, so 400012 is on top and the list is capped at ten again.
        collect(token, "400012", "1");
        ((SmartRefreshLayout) trend.findViewById(R.id.swiperefresh)).autoRefresh();
        waitUntil("the refreshed first page", () -> reports.size() == 10 && "400012".equals(reports.get(0).getPop_id()));
        trend.finish();

        // With this account the second slot is the lookbook one, as the tv_2 label asserted above
        // shows.
        click(mine.findViewById(R.id.rl_2));
        CollectLookBookActivity books = (CollectLookBookActivity) follow(home);
        RecyclerView bookList = books.findViewById(R.id.recyclerview);
        List<MagazineItemBean> lookbooks = items(bookList);
        waitUntil("the collected lookbook", () -> lookbooks.size() == 1);
        assertEquals("200001", lookbooks.get(0).getPop_id());
        assertEquals(lookbooks.get(0).getTitle(), text(row(bookList, 0), R.id.tv_title));
        click(row(bookList, 0));
        assertEquals("200001", opened(books, LookBookDetailActivity.class).getStringExtra("pop_id"));
        click(row(bookList, 0).findViewById(R.id.iv_collect));
        click(latestDialog().findViewById(R.id.btn_positive));
        waitUntil("the empty lookbook collection", () -> books.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(books.getString(R.string.no_collect_data), text(books.getWindow().getDecorView(), R.id.tv_nodata_hint));
        // Once empty, the adapter reports zero items, so no trailing row remains either.
        assertEquals(0, bookList.getAdapter().getItemCount());
        assertTrue(collected("5").isEmpty());
        books.finish();

        click(mine.findViewById(R.id.rl_3));
        CollectMagazineActivity magazines = (CollectMagazineActivity) follow(home);
        RecyclerView magazineList = magazines.findViewById(R.id.recyclerview);
        waitUntil("the collected magazine", () -> magazineList.getAdapter().getItemCount() == 1);
        click(row(magazineList, 0));
        assertEquals("300003", opened(magazines, MagazineDetailActivity.class).getStringExtra("pop_id"));
        click(row(magazineList, 0).findViewById(R.id.iv_collect));
        click(latestDialog().findViewById(R.id.btn_positive));
        waitUntil("the empty magazine collection", () -> magazines.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertTrue(collected("3").isEmpty());
        assertEquals(magazines.getString(R.string.no_collect_data), text(magazines.getWindow().getDecorView(), R.id.tv_nodata_hint));
        magazines.finish();

        // rl_picture switches the tab to picture counters; the second slot now counts the type-6
        // lookbook picture collected at the start.
        click(mine.findViewById(R.id.rl_picture));
        assertEquals("1", text(mine, R.id.tv_2_count));
        click(mine.findViewById(R.id.rl_2));
        CollectLookBookPicActivity pictures = (CollectLookBookPicActivity) follow(home);
        RecyclerView pictureList = pictures.findViewById(R.id.recyclerview);
        List<CollectPicBean> pics = items(pictureList);
        waitUntil("the collected picture", () -> pics.size() == 1);
        assertEquals("20000101", pics.get(0).getImage_id());
        click(row(pictureList, 0));
        // The account has no VIP here, so a row click raises the unlock dialog instead of the
        // picture; its positive button leads to the VIP trial screen.
        assertEquals("查看当前图片需要解锁服装的VIP权限哦", message());
        click(latestDialog().findViewById(R.id.btn_positive));
        opened(pictures, VIPTryActivity.class);
    }

    /** Back from a magazine's detail after the second page, the collected magazines reload from page 1, each once. */
    @Test
    public void magazineCollectionReloadsWithoutRepeatsAfterADetail() throws Exception {
        String token = apiLogin("studio_main");
        // Magazines 300001 to 300011 are collected as type 3 and opened from the third slot.
        CollectMagazineActivity magazines = (CollectMagazineActivity) openElevenCollected(token, 300000, "3", R.id.tv_3_count, R.id.rl_3);
        RecyclerView list = magazines.findViewById(R.id.recyclerview);
        List<MagazineItemBean> items = items(list);
        waitUntil("the first page", () -> items.size() == 10);
        row(list, 10);
        waitUntil("the second page", () -> items.size() == 11);
        click(row(list, 0));
        opened(magazines, MagazineDetailActivity.class);
        // Pausing and stopping the list through its controller stands for the detail screen
        // covering it; the magazine collected meanwhile makes twelve, so a reload must change the
        // list.
        controllers.get(magazines).pause().stop();
        collect(token, "300012", "3");
        controllers.get(magazines).restart().resume();
        // Any size other than 11 means the reload happened; page 1 then starts with 300012.
        waitUntil("the list after coming back", () -> items.size() != 11);
        assertEquals("300012", items.get(0).getPop_id());
        // The distinct count equals the size only if no pop_id appears twice.
        assertEquals(items.size(), items.stream().map(MagazineItemBean::getPop_id).distinct().count());
    }

    /** Style gallery (7) and interior design (8) collections add the two slots they open, each with its own detail screens. */
    @Test
    public void styleAndInteriorCollectionsOpenTheirDetailScreens() throws Exception {
        String token = apiLogin("studio_main");
        // The part before the underscore becomes the "site" extra, as the assertions below show:
        // 5_t100185 opens with site "5" and 1_100001 with site "1".
        collect(token, "1_100001", "7");
        collect(token, "5_t100185", "7");
        collect(token, "5_t100251", "8");
        collect(token, "5_t100273", "8");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        View mine = openMineTab(home);
        // The fifth slot showing means the tab has switched to the five-slot layout, where the
        // second and third slots are the style gallery (type 7) and interior design (type 8).
        waitUntil("the five slots", () -> mine.findViewById(R.id.rl_5).getVisibility() == View.VISIBLE);
        assertEquals("款式图库", text(mine, R.id.tv_2));
        assertEquals("2", text(mine, R.id.tv_2_count));
        assertEquals("室内设计", text(mine, R.id.tv_3));
        assertEquals("2", text(mine, R.id.tv_3_count));

        click(mine.findViewById(R.id.rl_2));
        CollectStyleActivity styles = (CollectStyleActivity) follow(home);
        RecyclerView styleList = styles.findViewById(R.id.recyclerview);
        List<MagazineItemBean> styleItems = items(styleList);
        waitUntil("the collected styles", () -> styleItems.size() == 2);
        // Row 0 is 5_t100185, the later of the two type-7 collections.
        click(row(styleList, 0));
        Intent furnishing = opened(styles, StylePictureDetailActivity.class);
        assertEquals("5_t100185", furnishing.getStringExtra("pop_id"));
        assertEquals("5", furnishing.getStringExtra("site"));
        click(row(styleList, 1));
        assertEquals("1", opened(styles, StylePictureDetailActivity.class).getStringExtra("site"));
        styles.finish();

        click(mine.findViewById(R.id.rl_3));
        CollectFurnishingActivity interior = (CollectFurnishingActivity) follow(home);
        RecyclerView interiorList = interior.findViewById(R.id.recyclerview);
        List<MagazineItemBean> scenes = items(interiorList);
        // Only one of the two type-8 items is listed: 5_t100251 is on the first tab, and 5_t100273
        // appears only after the rl_quanwu tab is chosen.
        waitUntil("the collected space scene", () -> scenes.size() == 1);
        assertEquals("5_t100251", scenes.get(0).getPop_id());
        click(row(interiorList, 0));
        Intent scene = opened(interior, StylePictureDetailActivity2.class);
        assertEquals("5_t100251", scene.getStringExtra("pop_id"));
        assertEquals("5", scene.getStringExtra("site"));

        click(interior.findViewById(R.id.rl_quanwu));
        waitUntil("the collected whole house", () -> scenes.size() == 1 && "5_t100273".equals(scenes.get(0).getPop_id()));
        click(row(interiorList, 0));
        assertEquals("5_t100273", opened(interior, QuanWuDetailActivity.class).getStringExtra("pop_id"));
        click(row(interiorList, 0).findViewById(R.id.iv_collect));
        click(latestDialog().findViewById(R.id.btn_positive));
        waitUntil("the empty whole-house tab", () -> interior.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // Uncollecting on the whole-house tab removes only 5_t100273.
        assertEquals(Set.of("5_t100251"), collected("8"));
        interior.finish();
        // The third counter drops from 2 to 1 once the interior screen is finished.
        waitUntil("the counter after the uncollect", () -> "1".equals(text(mine, R.id.tv_3_count)));
    }

    /**
     * The picture collections that nothing opens as one page (the host starts it): a picture
     * opens big only with its site's VIP; an unbound device is asked to bind before the list.
     */
    @Test
    public void picturesNeedTheirSiteVipAndABoundDevice() throws Exception {
        String token = apiLogin("studio_main");
        // The extra key/value pairs are sent with the collect call: report pictures carry an
        // image_path, and the magazine picture an image_id.
        collect(token, "400001", "2", "image_path", server.getBaseUrl() + "/img/r400001-1-1");
        collect(token, "400025", "2", "image_path", server.getBaseUrl() + "/img/r400025-1-2");
        collect(token, "300001", "4", "image_id", "30000103");
        // VIP is granted for site "1" only, so pictures from other sites raise the unlock dialog.
        server.getStore().makeVip("studio_main", "1");
        HomePageActivity home = startAppAs("studio_main", "trend2024");

        CollectPictureActivity page = start(CollectPictureActivity.class, new Intent(home, CollectPictureActivity.class));
        RecyclerView reportPictures = fragment(page, CollectTrendPicFragment.class).getView().findViewById(R.id.recyclerview);
        List<CollectPicBean> pics = items(reportPictures);
        waitUntil("the collected report pictures", () -> pics.size() == 2);
        // Row 0 is 400025, the newer report picture, whose site has no VIP, so it gets the dialog.
        assertEquals("箱包", pics.get(0).getSite_name());
        click(row(reportPictures, 0));
        assertEquals("查看当前图片需要解锁箱包的VIP权限哦", message());
        click(latestDialog().findViewById(R.id.btn_negative));
        click(row(reportPictures, 1));
        // The big-picture URL is the collected image_path with "_d.png" appended, for example
        // /img/r400001-1-1 becomes /img/r400001-1-1_d.png.
        assertEquals(server.getBaseUrl() + "/img/r400001-1-1_d.png", opened(page, ShowOneBigPicActivity.class).getStringExtra("picUrl"));

        click(page.findViewById(R.id.tv_title2));
        RecyclerView magazinePictures = fragment(page, CollectMagazinePicFragment.class).getView().findViewById(R.id.recyclerview);
        waitUntil("the collected magazine picture", () -> magazinePictures.getAdapter().getItemCount() == 1);
        click(row(magazinePictures, 0));
        // Magazine pictures open with a URL ending "_b.png" rather than "_d.png".
        assertEquals(server.getBaseUrl() + "/img/m300001-3_b.png", opened(page, ShowOneBigPicActivity.class).getStringExtra("picUrl"));
        page.finish();
        // The older single-list page shows the same two report pictures; its row 1 opens the same
        // URL as above.
        CollectPicActivity older = start(CollectPicActivity.class, new Intent(home, CollectPicActivity.class));
        RecyclerView olderList = older.findViewById(R.id.recyclerview);
        waitUntil("the older picture page's list", () -> olderList.getAdapter().getItemCount() == 2);
        click(row(olderList, 1));
        assertEquals(server.getBaseUrl() + "/img/r400001-1-1_d.png", opened(older, ShowOneBigPicActivity.class).getStringExtra("picUrl"));
        older.finish();

        Set<String> devices = server.getStore().findAccount("studio_main").getDevices();
        // With DEVICE taken out of the account's device set, the screen below is expected to ask
        // for binding before it loads anything.
        devices.remove(DEVICE);
        CollectTrendPicActivity unbound = start(CollectTrendPicActivity.class, new Intent(home, CollectTrendPicActivity.class));
        waitUntil("the bind question", () -> message().startsWith("为确保您的账号安全"));
        assertTrue(message().endsWith("剩余可绑定设备数还剩3台）"));
        // While the bind question is shown the list stays empty, and declining finishes the
        // screen.
        assertEquals(0, ((RecyclerView) unbound.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        click(latestDialog().findViewById(R.id.btn_negative));
        assertTrue(unbound.isFinishing());

        // Three other devices fill the account's limit, so binding is refused; confirming finishes
        // the screen, and DEVICE stays unbound.
        devices.addAll(Set.of("phone-a", "phone-b", "phone-c"));
        CollectTrendPicActivity full = start(CollectTrendPicActivity.class, new Intent(home, CollectTrendPicActivity.class));
        waitUntil("the device limit", () -> "绑定设备数量已达上限".equals(message()));
        click(latestDialog().findViewById(R.id.btn_positive));
        assertTrue(full.isFinishing());
        assertFalse(devices.contains(DEVICE));
    }

    /** An uncollect before the next page is loaded: the report that moves up to the first page is shown too. */
    @Test
    public void uncollectBeforeTheNextPageSkipsNoReport() throws Exception {
        // Page 1 holds 400011 down to 400002; 400001 is on the unloaded page two.
        CollectTrendActivity trend = (CollectTrendActivity) openElevenCollected(apiLogin("studio_main"), 400000, "1", R.id.tv_1_count, R.id.rl_1);
        RecyclerView list = trend.findViewById(R.id.recyclerview);
        List<ReportBean> reports = items(list);
        waitUntil("the first page", () -> reports.size() == 10);
        click(row(list, 0).findViewById(R.id.iv_collect));
        click(latestDialog().findViewById(R.id.btn_positive));
        // After 400011 is uncollected the first page is reloaded: 400010 down to 400001, so the
        // report from page two appears at index 9.
        waitUntil("every report left", () -> reports.size() == 10 && "400001".equals(reports.get(9).getPop_id()));
        // Laying out the last row must not add anything: only ten reports remain collected, so the
        // list stays at ten with 400010 on top.
        row(list, 9);
        assertEquals("400010", reports.get(0).getPop_id());
        assertEquals(10, reports.size());
    }

    /** The theme collections as one page of three tabs (nothing opens it; the host starts it): the third tab holds lookbooks. */
    @Test
    public void themePageTabsListReportsMagazinesAndLookbooks() throws Exception {
        String token = apiLogin("studio_main");
        collect(token, "400005", "1");
        collect(token, "300004", "3");
        // One item each of types 1, 3, 5 and 7; the type-7 item checks that the lookbook tab
        // leaves style collections alone.
        collect(token, "200005", "5");
        collect(token, "1_100005", "7");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        CollectThemeActivity page = start(CollectThemeActivity.class, new Intent(home, CollectThemeActivity.class));
        ViewPager tabs = page.findViewById(R.id.vp_noscroll);
        List<ReportBean> reports = items(fragment(page, CollectTrendFragment.class).getView().findViewById(R.id.recyclerview));
        waitUntil("the collected report", () -> reports.size() == 1);
        assertEquals("400005", reports.get(0).getPop_id());
        click(page.findViewById(R.id.tv_title2));
        // tv_title2 selects pager index 1, the magazine tab.
        assertEquals(1, tabs.getCurrentItem());
        List<MagazineItemBean> magazines = items(fragment(page, CollectMagazineFragment.class).getView().findViewById(R.id.recyclerview));
        waitUntil("the collected magazine", () -> magazines.size() == 1);
        assertEquals("300004", magazines.get(0).getPop_id());
        click(page.findViewById(R.id.tv_title3));
        View lookbooks = fragment(page, CollectStyleFragment.class).getView();
        RecyclerView list = lookbooks.findViewById(R.id.recyclerview);
        waitUntil("the collected lookbook", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("200005", this.<MagazineItemBean>items(list).get(0).getPop_id());
        click(row(list, 0));
        assertEquals("200005", opened(page, LookBookDetailActivity.class).getStringExtra("pop_id"));
        click(row(list, 0).findViewById(R.id.iv_collect));
        click(latestDialog().findViewById(R.id.btn_positive));
        waitUntil("the empty lookbook tab", () -> lookbooks.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.no_collect_data), text(lookbooks, R.id.tv_nodata_hint));
        assertTrue(collected("5").isEmpty());
        assertEquals(Set.of("1_100005"), collected("7"));

        // The older report page lists the same single collected report.
        CollectReportActivity older = start(CollectReportActivity.class, new Intent(home, CollectReportActivity.class));
        List<ReportBean> olderList = items(older.findViewById(R.id.recyclerview));
        waitUntil("the older report page's list", () -> olderList.size() == 1);
        assertEquals("400005", olderList.get(0).getPop_id());
    }

    // ------------------------------------------------------------------ helpers

    private static View row(RecyclerView list, int position) {
        // Scrolls, runs pending main-looper work, then measures and lays out explicitly, so that
        // the holder at this position is bound; when it is the trailing row, this is what starts
        // the next page load.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // The position must be within the adapter after layout; otherwise the test fails here.
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> items(RecyclerView list) {
        // Unchecked cast: T comes from the caller's assignment. The list returned is the adapter's
        // own list, which tests keep and re-read.
        return ((BaseLoadMoreAdapter<T>) list.getAdapter()).getItems();
    }

    private static <T extends Fragment> T fragment(FragmentActivity page, Class<T> type) {
        // Only the activity's top-level fragments are searched; the first one of the requested
        // type wins.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The message of the dialog on screen, "" when none shows one. */
    private static String message() {
        // Returns "" when no dialog is showing, or when the dialog has no tv_message view.
        if (latestDialog() == null || !latestDialog().isShowing()) return "";
        TextView message = latestDialog().findViewById(R.id.tv_message);
        return message == null ? "" : message.getText().toString();
    }

    private static String text(View root, int id) {
        // The id must name a TextView in root; otherwise this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Set<String> collected(String type) {
        // The set holds the pop_ids the server stores for the account under that collect type.
        return server.getStore().findAccount("studio_main").getCollected(type);
    }

    /** The next activity the page asked for, passing over other requests (permissions); it must be of that type. */
    private static Intent opened(Activity from, Class<? extends Activity> type) {
        Intent next;
        // Each call consumes queued starts; starts without a component, such as implicit
        // permission requests, are skipped, and the first explicit one must be of the given type.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                assertEquals(type.getName(), next.getComponent().getClassName());
                return next;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " opened nothing");
    }

    /** Collects eleven items of the type, one more than a page, and opens their list from the mine tab. */
    private static Activity openElevenCollected(String token, int firstId, String type, int counter, int row) throws Exception {
        // Ids run from firstId + 1 to firstId + 11; for example, 300000 gives 300001 to 300011.
        for (int i = 1; i <= 11; i++) collect(token, String.valueOf(firstId + i), type);
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        View mine = openMineTab(home);
        // Waiting for 11 ensures the counter reflects every stored item before the list is opened.
        waitUntil("the counter", () -> "11".equals(text(mine, counter)));
        click(mine.findViewById(row));
        return follow(home);
    }

    private static void collect(String token, String popId, String type, String... more) throws Exception {
        // kv is a flat key/value array: six fixed entries, then the extras; for example, one extra
        // pair gives eight entries. A status of "1" makes the call collect.
        String[] kv = new String[6 + more.length];
        System.arraycopy(new String[]{"pop_id", popId, "collect_type", type, "status", "1"}, 0, kv, 0, 6);
        System.arraycopy(more, 0, kv, 6, more.length);
        api("/app/collect/collectOrCancel/", token, kv);
    }

}
