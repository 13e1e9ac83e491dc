/*
 * Robolectric tests drive the app's trend screens through taps: they start the home screen, open
 * the trend tab, switch sites, columns and sections, open filter and search screens, and check
 * what the lists, report details and server-side collections show afterwards. Robolectric does not
 * launch a requested screen by itself, so the helpers take the next started Intent from the shadow
 * activity, build that activity by class name and idle the main looper. Lists are read through the
 * BaseLoadMoreAdapter's item list, and the tests keep that list and poll its size while pages
 * load. A row can only be clicked after the list has been measured and laid out, because its view
 * holder does not exist until then.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.activity.style.TrendListActivity;
import com.torleza.trend.activity.report.ReportDetailActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.fragment.BagsTrendFragment;
import com.torleza.trend.fragment.BaseStyleAlbumFragment2;
import com.torleza.trend.fragment.BaseTrendFragment;
import com.torleza.trend.fragment.JewelryTrendFragment;
import com.torleza.trend.fragment.PopAnalysisFragment;
import com.torleza.trend.fragment.TrendFurnishingFragment;
import com.torleza.trend.fragment.BaseStyleAlbumFragment;
import com.torleza.trend.fragment.ClothingTrendFragment;
import com.torleza.trend.fragment.HomePageFragment;
import com.torleza.trend.fragment.ShoesTrendFragment;
import com.torleza.trend.fragment.TrendFragment181;
import com.torleza.trend.fragment.TrendReportFragment;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Trend tab, report lists, report detail, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class TrendTest extends AppTestSupport {

    /** The keywords and filters the app keeps for its process start afresh, as in a new process. */
    @Before
    public void freshTrendState() {
        // The call goes through the class rather than an instance, so the lists are static state;
        // without clearing them, a filter or keyword picked in one test could still narrow the
        // albums of the next.
        MyApplication.clearFilterLists();
    }

    /**
     * Walks the clothing site column by column, then the shoes site's album and reports, and ends
     * with a guest who opens a report and is sent to log in.
     */
    @Test
    public void trendTabShowsSiteColumnsAndContentTabs() {
        HomePageActivity home = startApp();
        click(home.findViewById(R.id.rl_classify));
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        ClothingTrendFragment clothing = only(trend.getChildFragmentManager(), ClothingTrendFragment.class);
        RecyclerView columns = clothing.getView().findViewById(R.id.rcv_title_2);
        // More than two columns are needed because column 1 is clicked below and compared against
        // page 0, which shows the whole album.
        waitUntil("the fashion columns", () -> count(columns) > 2);
        // The list returned here is the adapter's own list, so the wait on the next line sees rows
        // as they arrive.
        List<?> all = itemsOn(clothing.getFragmentList().get(0), R.id.rcv_clothing_album);
        waitUntil("the clothing album", () -> all.size() > 1);

        clickItem(columns, 1);
        ViewPager columnPager = clothing.getView().findViewById(R.id.vp_clothing_trend);
        // Clicking column 1 must move the column pager to page 1, which is the page read just
        // below.
        assertEquals(1, columnPager.getCurrentItem());
        List<?> column = itemsOn(clothing.getFragmentList().get(1), R.id.rcv_clothing_album);
        waitUntil("the first column's album", () -> column.size() > 1);
        // Page 0 holds every style and column 1 only part of it, so its count must be strictly
        // smaller, for example 8 against 20.
        assertTrue("a column shows part of the album", column.size() < all.size());

        pickSite(home, trend, R.id.rv_shoes);
        ShoesTrendFragment shoes = only(trend.getChildFragmentManager(), ShoesTrendFragment.class);
        // Switching to the shoes site must also change the title at the top of the trend page.
        assertEquals("鞋子", ((TextView) trend.getView().findViewById(R.id.tv_title_top)).getText().toString());
        BaseStyleAlbumFragment album = only(shoes.getChildFragmentManager(), BaseStyleAlbumFragment.class);
        List<?> shoeStyles = itemsOn(album, R.id.rcy_trend_album);
        waitUntil("the shoes album", () -> shoeStyles.size() > 1);

        // Tab 2 of the shoes title bar puts a TrendReportFragment among the shoes page's child
        // fragments.
        clickItem(shoes.getView().findViewById(R.id.rcv_title_1), 2);
        TrendReportFragment reports = only(shoes.getChildFragmentManager(), TrendReportFragment.class);
        List<?> shoeReports = itemsOn(reports, R.id.rcv_trend_report);
        waitUntil("the shoes trend reports", () -> shoeReports.size() > 1);
        clickItem(reports.getView().findViewById(R.id.rcv_trend_report), 0);
        // The report screen is started for a guest, who is not logged in, so it must finish itself
        // and request LoginActivity next.
        ReportDetailActivity guestReads = (ReportDetailActivity) screenFrom(home);
        waitUntil("the guest's answer", guestReads::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextScreen(guestReads).getComponent().getClassName());
    }

    /** A turn of the phone re-creates the trend tab's pages with their own site and column. */
    @Test
    public void trendTabShowsItsAlbumAgainAfterThePhoneTurns() {
        HomePageActivity home = startApp();
        click(home.findViewById(R.id.rl_classify));
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        ClothingTrendFragment clothing = only(trend.getChildFragmentManager(), ClothingTrendFragment.class);
        waitUntil("the column pages", () -> clothing.getFragmentList() != null);
        List<?> album = itemsOn(clothing.getFragmentList().get(0), R.id.rcv_clothing_album);
        waitUntil("the clothing album", () -> album.size() > 1);

        // After the turn, the returned activity is a new instance, so every fragment is looked up
        // again instead of reusing the old references.
        HomePageActivity turned = (HomePageActivity) turn(home);
        TrendFragment181 trendAgain = only(turned.getSupportFragmentManager(), TrendFragment181.class);
        ClothingTrendFragment clothingAgain = only(trendAgain.getChildFragmentManager(), ClothingTrendFragment.class);
        waitUntil("the column pages again", () -> clothingAgain.getFragmentList() != null);
        List<?> albumAgain = itemsOn(clothingAgain.getFragmentList().get(0), R.id.rcv_clothing_album);
        // Equality with the size before the turn shows that the re-created page loaded the same
        // site and column.
        waitUntil("the clothing album again", () -> albumAgain.size() == album.size());
    }

    /** The older trend home (nothing opens it; the host does), once its view is gone, leaves a later log-out alone. */
    @Test
    public void olderTrendHomeWithoutItsViewLeavesALogOutAlone() {
        // A bare FragmentActivity hosts the page, so none of the app's own screens take part.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomePageFragment page = new HomePageFragment();
        // commitNow runs the transaction at once, so the page has its view before the detach below
        // removes it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Detaching destroys the page's view but leaves the fragment in the manager.
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // The log-out action reaches the page while it has no view; the test passes only if
        // handling it throws nothing and the page stays detached.
        BroadcastHelper.sendAction(host, "quit_login");
        // Idling the main looper delivers the broadcast before the assertion runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isDetached());
    }

    /**
     * A filter label chosen on the filter screen narrows the album, and a search keyword narrows
     * it further.
     */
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
        // The size is copied into an int because the album list keeps changing in place.
        int all = album.size();

        click(trend.getView().findViewById(R.id.iv_filter));
        // The filter is a separate activity; the controller is kept so the test can end its
        // lifecycle by hand below.
        ActivityController<?> filter = open(home);
        RecyclerView groups = filter.get().findViewById(R.id.rcy_categoty_item);
        waitUntil("the filter groups", () -> count(groups) > 0);
        // Clicking group 0 expands it, and its labels are then found inside row 0's own view.
        clickItem(groups, 0);
        RecyclerView labels = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcy_label);
        clickItem(labels, 0);
        click(filter.get().findViewById(R.id.rl_confirm));
        assertTrue(filter.get().isFinishing());
        // A finishing activity is not torn down here by itself, so the controller takes it through
        // pause, stop and destroy.
        filter.pause().stop().destroy();
        RecyclerView chips = page.getView().findViewById(R.id.rcy_filter_2);
        // One label picked gives exactly one chip on the album page.
        waitUntil("the filter chip", () -> count(chips) == 1);
        // The filtered album must keep some rows yet have fewer than the unfiltered count.
        waitUntil("the filtered album", () -> album.size() > 0 && album.size() < all);
        int filtered = album.size();

        click(trend.getView().findViewById(R.id.et_search));
        ActivityController<?> search = open(home);
        EditText word = search.get().findViewById(R.id.et_search);
        // Setting the text is enough to start the suggestions; the wait below polls until the
        // suggestion list fills.
        word.setText("衬衫");
        RecyclerView suggestions = search.get().findViewById(R.id.rcy_associate);
        waitUntil("the suggestions", () -> count(suggestions) > 0);
        clickItem(suggestions, 0);
        // The keyword is read from suggestion row 0, the one just clicked, and must appear as the
        // trend page's tag.
        String keyword = ((TextView) suggestions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv)).getText().toString();
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();
        assertEquals(keyword, ((TextView) trend.getView().findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(View.VISIBLE, trend.getView().findViewById(R.id.ll_tag).getVisibility());
        // The album drops below the filtered count, so the keyword applies on top of the chip, not
        // in place of it.
        waitUntil("the album for the keyword", () -> album.size() < filtered);
    }

    /**
     * Report list paging for a non-VIP and then a VIP, collecting a report, a column filter, and
     * the popularity analysis section.
     */
    @Test
    public void reportListsPageFilterAndCollect() {
        HomePageActivity home = startAppAs("studio_design01", "trend2024");
        // In this test ll_trend opens the trend tab, which is page 1 of the home pager.
        click(home.findViewById(R.id.ll_trend));
        ViewPager tabs = home.findViewById(R.id.vp_noscroll);
        assertEquals(1, tabs.getCurrentItem());
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        ClothingTrendFragment clothing = only(trend.getChildFragmentManager(), ClothingTrendFragment.class);
        ViewPager sections = clothing.getView().findViewById(R.id.vp_trend);
        // The clothing page shows section page 1, where the trend plans are, only once its pager
        // is visible.
        waitUntil("the trend plan section", () -> sections.getVisibility() == View.VISIBLE && sections.getCurrentItem() == 1);
        TrendReportFragment plans = only(clothing.getChildFragmentManager(), TrendReportFragment.class);
        List<?> reports = itemsOn(plans, R.id.rcv_trend_report);
        // A first page holds 10 reports.
        waitUntil("the trend plans", () -> reports.size() == 10);

        SmartRefreshLayout refresh = plans.getView().findViewById(R.id.swiperefresh);
        refresh.autoLoadMore();
        // A non-VIP's second page fails with the footer's finish text set to the update_vip
        // string, and the list stays at 10.
        waitUntil("the answer for page 2", () -> home.getString(R.string.update_vip).equals(ClassicsFooter.REFRESH_FOOTER_FINISH));
        assertEquals(10, reports.size());
        server.getStore().makeVip("studio_design01", "1");
        // SmartRefreshLayout starts autoRefresh only from the None state, so the wait lets the
        // failed load settle first.
        waitUntil("the list at rest", () -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        // A refresh after makeVip reloads page 1; the finish text becomes loading_sucess and
        // refreshing must have stopped.
        waitUntil("page 1 again", () -> home.getString(R.string.loading_sucess).equals(ClassicsFooter.REFRESH_FOOTER_FINISH)
                && !refresh.isRefreshing());
        refresh.autoLoadMore();
        // Page 2 for the VIP adds 2 rows to the 10 already shown, so the list reaches 12.
        waitUntil("page 2 for a VIP", () -> reports.size() == 12);

        RecyclerView list = plans.getView().findViewById(R.id.rcv_trend_report);
        clickItem(list, 0);
        // The report's pop_id is the value the detail screen receives as its reportId extra.
        String first = ((ReportBean) reports.get(0)).getPop_id();
        Activity detail = screenFrom(home);
        assertEquals(first, detail.getIntent().getStringExtra("reportId"));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect));
        // The tap updates the shown bean: is_collect becomes "1", and the server account lists the
        // id under kind "1".
        waitUntil("the collect", () -> "1".equals(((ReportBean) reports.get(0)).getIs_collect()));
        assertTrue(server.getStore().findAccount("studio_design01").getCollected("1").contains(first));

        // The filter is opened only after the list is at rest again.
        waitUntil("the list at rest", () -> refresh.getState() == RefreshState.None);
        click(trend.getView().findViewById(R.id.iv_filter));
        ActivityController<?> filter = open(home);
        RecyclerView groups = filter.get().findViewById(R.id.rcy_categoty_item);
        waitUntil("the report filters", () -> count(groups) > 1);
        clickItem(groups, 1);
        RecyclerView labels = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rcy_label);
        // Group 1 expands and label 3 is chosen, which keeps the reports of one column, 4 of them
        // here.
        clickItem(labels, 3);
        click(filter.get().findViewById(R.id.rl_confirm));
        filter.pause().stop().destroy();
        RecyclerView chips = plans.getView().findViewById(R.id.rcy_filter_2);
        waitUntil("the filter chip", () -> count(chips) == 1);
        waitUntil("the plans of one column", () -> reports.size() == 4);

        // Title tab 3 turns the section pager to page 2, which holds the popularity analyses.
        clickItem(clothing.getView().findViewById(R.id.rcv_title_1), 3);
        assertEquals(2, sections.getCurrentItem());
        PopAnalysisFragment analyses = only(clothing.getChildFragmentManager(), PopAnalysisFragment.class);
        List<?> analysed = itemsOn(analyses, R.id.rcv_analysis);
        waitUntil("the popularity analyses", () -> analysed.size() > 1);
        assertTrue(((ReportBean) analysed.get(0)).getPop_id() != null);
    }

    /**
     * A VIP opens a report from the discover page, switches to big pictures, collects the report,
     * copies its share link, and collects and shares a single picture.
     */
    @Test
    public void reportDetailSectionsCollectShareAndBigPictures() {
        server.getStore().makeVip("studio_main");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        RecyclerView plans = home.findViewById(R.id.rcy_trend);
        waitUntil("the discover page's trend plans", () -> count(plans) > 1);
        clickItem(plans, 0);
        ReportDetailActivity detail = (ReportDetailActivity) open(home).get();
        // The id the detail was opened with is the one expected later in the collection and in the
        // copied link.
        String reportId = detail.getIntent().getStringExtra("reportId");
        RecyclerView sections = detail.findViewById(R.id.recyclerview);
        waitUntil("the report's sections", () -> count(sections) > 1);
        TextView title = detail.findViewById(R.id.tv_title);
        assertTrue(title.getText().length() > 0);
        RecyclerView like = detail.findViewById(R.id.rcy_like);
        waitUntil("the recommendations", () -> count(like) > 1);

        RecyclerView pictures = rowView(sections, 0).findViewById(R.id.rcy_pic);
        // Before rl_big is tapped, the pictures of section 0 are laid out horizontally.
        assertEquals(RecyclerView.HORIZONTAL, ((GridLayoutManager) pictures.getLayoutManager()).getOrientation());
        click(detail.findViewById(R.id.rl_big));
        // The row is looked up again after the tap, since the switch may rebind it, and its grid
        // is now vertical.
        RecyclerView bigPictures = rowView(sections, 0).findViewById(R.id.rcy_pic);
        assertEquals(RecyclerView.VERTICAL, ((GridLayoutManager) bigPictures.getLayoutManager()).getOrientation());

        click(detail.findViewById(R.id.rl_collect));
        waitUntil("the collect", () -> server.getStore().findAccount("studio_main").getCollected("1").contains(reportId));

        click(detail.findViewById(R.id.rl_share));
        Dialog share = latestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.tv_share_copy_link));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // For a report id of 400002, the copied URI must end with "/share/report/400002".
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getUri().toString().endsWith("/share/report/" + reportId));

        clickItem(bigPictures, 0);
        ActivityController<?> big = open(detail);
        TextView counter = big.get().findViewById(R.id.tv_banner_count);
        // The viewer counts from the tapped first picture, so with 6 pictures in the grid the
        // counter reads "1/6".
        assertEquals("1/" + count(bigPictures), counter.getText().toString());
        click(big.get().findViewById(R.id.iv_collect));
        waitUntil("the picture collect", () -> server.getStore().findAccount("studio_main").getCollected("2").size() == 1);
        // A picture collection is kept under kind "2" with an id that starts with "r", the report
        // id and "-1-", for example "r400002-1-".
        assertTrue(server.getStore().findAccount("studio_main").getCollected("2").iterator().next().startsWith("r" + reportId + "-1-"));
        // Both storage permissions are granted before the share tap, after which the test expects
        // the picture's share dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(big.get().findViewById(R.id.iv_share));
        // The dialog must be new, not the report's share dialog, and must offer the copy-link row.
        waitUntil("the picture's share dialog", () -> latestDialog() != share && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.tv_share_copy_link) != null);
    }

    /**
     * The trend list screen is started directly with site "1", filtered by column through its own
     * panel, then switched to the free reports.
     */
    @Test
    public void trendListFromTheHostFiltersAndSwitchesLists() {
        startApp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendListActivity.class);
        intent.putExtra("site", "1");
        TrendListActivity screen = start(TrendListActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list is the adapter's own, so later loads change it in place.
        List<?> reports = ((BaseLoadMoreAdapter<?>) list.getAdapter()).getItems();
        waitUntil("the trend plans", () -> reports.size() == 10);

        // Here the filter is a panel on the same screen, not a separate activity.
        click(screen.findViewById(R.id.iv_filter_2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_filter_all).getVisibility());
        RecyclerView groups = screen.findViewById(R.id.rcy_categoty_item);
        RecyclerView labels = rowView(groups, 1).findViewById(R.id.rcy_label);
        clickItem(labels, 3);
        // The label's text is kept so every shown report's column can be compared with it.
        String column = ((TextView) rowView(labels, 3).findViewById(R.id.tv_label_name)).getText().toString();
        click(screen.findViewById(R.id.rl_confirm));
        SmartRefreshLayout refresh = screen.findViewById(R.id.swiperefresh);
        // The check waits for the refresh to settle; otherwise it could pass on an empty or
        // half-replaced list.
        waitUntil("the plans of one column", () -> refresh.getState() == RefreshState.None && reports.size() > 0
                && reports.stream().allMatch(r -> column.equals(((ReportBean) r).getColumn())));

        // rl_rmd switches the list to reports whose is_free is "1".
        click(screen.findViewById(R.id.rl_rmd));
        waitUntil("the free reports", () -> refresh.getState() == RefreshState.None && reports.size() > 0
                && reports.stream().allMatch(r -> "1".equals(((ReportBean) r).getIs_free())));
        clickItem(list, 0);
        // Only the requested Intent is checked; the detail screen itself is never built.
        Intent detail = nextScreen(screen);
        assertEquals(ReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((ReportBean) reports.get(0)).getPop_id(), detail.getStringExtra("reportId"));
    }

    @Test
    public void furnishingAndJewelryPagesLoadTheirOwnSite() {
        HomePageActivity home = startApp();
        click(home.findViewById(R.id.rl_classify));
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        // Furnishing pictures open with site "5" and the tapped picture's pop_id.
        pickSite(home, trend, R.id.rv_home_furnishing);
        TrendFurnishingFragment furnishing = only(trend.getChildFragmentManager(), TrendFurnishingFragment.class);
        // The bedding page is taken from the pager adapter's item 0 and must already have its view
        // for the list below.
        BaseTrendFragment bedding = (BaseTrendFragment) pageOf(furnishing.getView().findViewById(R.id.vp_furnishing_trend), 0);
        List<?> pictures = itemsOn(bedding, R.id.recyclerview);
        waitUntil("the bedding pictures", () -> pictures.size() > 1);
        clickItem(bedding.getView().findViewById(R.id.recyclerview), 0);
        Intent picture = nextScreen(home);
        assertEquals("5", picture.getStringExtra("site"));
        assertEquals(((MagazineItemBean) pictures.get(0)).getPop_id(), picture.getStringExtra("pop_id"));

        pickSite(home, trend, R.id.rv_jewelry);
        JewelryTrendFragment jewelry = only(trend.getChildFragmentManager(), JewelryTrendFragment.class);
        BaseStyleAlbumFragment2 album = only(jewelry.getChildFragmentManager(), BaseStyleAlbumFragment2.class);
        List<?> jewels = itemsOn(album, R.id.rcy_trend_album);
        waitUntil("the jewelry album", () -> jewels.size() > 1);

        // Bags is picked last so the jewelry page is replaced before the receivers are counted.
        pickSite(home, trend, R.id.rv_bag);
        only(trend.getChildFragmentManager(), BagsTrendFragment.class);
        // The jewelry page is gone, and so is its listener for section changes.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction("change_trend")).count());
        // Going home and back to the trend tab must leave the bags page on section 2.
        click(home.findViewById(R.id.rl_home));
        click(home.findViewById(R.id.ll_trend));
        BagsTrendFragment bagPlans = only(trend.getChildFragmentManager(), BagsTrendFragment.class);
        ViewPager bagPages = bagPlans.getView().findViewById(R.id.vp_trend);
        waitUntil("the bags trend plans", () -> bagPages.getCurrentItem() == 2);
    }

    /**
     * A non-VIP is offered a trial, and a VIP of a different site is told the report belongs
     * elsewhere.
     */
    @Test
    public void reportDetailOffersNonVipsATrial() {
        startAppAs("atelier_wx", "trend2024");
        Intent opens = new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class);
        // The same Intent, for report 400002, opens the screen for both accounts.
        opens.putExtra("reportId", "400002");
        ReportDetailActivity normal = start(ReportDetailActivity.class, opens);
        waitUntil("the trial offer", () -> messageShown() != null);
        assertTrue(((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString().contains("VIP"));
        // Accepting the offer requests VIPTryActivity and finishes the report screen.
        click(latestDialog().findViewById(R.id.btn_positive));
        assertEquals(VIPTryActivity.class.getName(), nextScreen(normal).getComponent().getClassName());
        assertTrue(normal.isFinishing());

        // The account becomes a VIP of site "3" only, so the report still falls outside its site.
        server.getStore().makeVip("atelier_wx", "3");
        ReportDetailActivity otherSite = start(ReportDetailActivity.class, opens);
        waitUntil("the other site's answer", () -> messageShown() != null && messageShown().contains("鞋子"));
        assertTrue(((TextView) latestDialog().findViewById(R.id.tv_message)).getText().toString().contains("服装"));
        // With no content shown, the empty-state view is visible under the message.
        assertEquals(View.VISIBLE, otherSite.findViewById(R.id.rlNodata).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /**
     * Picks a site on the trend tab's site screen. The title ignores taps within 2.5 s of the
     * last one; a user picking again has taken longer than that.
     */
    static void pickSite(HomePageActivity home, TrendFragment181 trend, int site) {
        rearmQuickTapGuards();
        // rl_title opens the site screen as another activity; screenFrom builds it so the site row
        // can be clicked.
        click(trend.getView().findViewById(R.id.rl_title));
        click(screenFrom(home).findViewById(site));
    }

    /** The message of the dialog on screen, if it is a message dialog. */
    static String messageShown() {
        Dialog d = latestDialog();
        // A dialog with no tv_message view, such as a share dialog, gives null just as no dialog
        // or a hidden one does.
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    static Fragment pageOf(ViewPager pager, int index) {
        // The cast fails with ClassCastException for a pager whose adapter is not a
        // FragmentPagerAdapter.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    static View rowView(RecyclerView list, int position) {
        // The list is laid out first, because a view holder exists only for a row that has been
        // laid out.
        clickableLayout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position past the item count, or past the 1920-pixel height limit, has no holder and
        // fails the test here.
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** The next screen of the app that the activity asked for, system permission requests aside. */
    static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        return next;
    }

    /** Starts the screen that the other one asked for. */
    static Activity screenFrom(Activity from) {
        // The controller is dropped, so this screen is never taken through pause, stop or destroy.
        return open(from).get();
    }

    /** Starts the screen that the other one asked for, keeping its controller to end it. */
    static ActivityController<? extends Activity> open(Activity from) {
        // Consumes the requested Intent, so each request can be opened only once.
        Intent next = nextScreen(from);
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        try {
            // The Intent is passed on so the screen gets its extras; setup takes it through
            // create, start and resume to visible.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            // Idling runs work the screen posted during setup before the caller looks at it.
            shadowOf(Looper.getMainLooper()).idle();
            return c;
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    /** The items the list of that fragment shows (the adapter's own list, which follows its pages). */
    static List<?> itemsOn(Fragment f, int listId) {
        // A fragment may create its view or its adapter after it is added, so the wait covers both
        // before the list is read.
        waitUntil("the list of " + f.getClass().getSimpleName(), () -> f.getView() != null
                && ((RecyclerView) f.getView().findViewById(listId)).getAdapter() != null);
        RecyclerView list = f.getView().findViewById(listId);
        return ((BaseLoadMoreAdapter<?>) list.getAdapter()).getItems();
    }

    static int count(RecyclerView list) {
        // Gives 0 while no adapter is set, so waits can poll a list before it is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static void clickItem(RecyclerView list, int position) {
        // Scrolling first brings the row within the laid-out height, so rowView can find its
        // holder.
        list.scrollToPosition(position);
        click(rowView(list, position));
    }

    /** Lays the list out at phone size, so that its rows exist even where the host gives it no room. */
    static void clickableLayout(RecyclerView list) {
        // Idling first applies pending adapter changes before the rows are measured.
        shadowOf(Looper.getMainLooper()).idle();
        // Width is exactly 1080 and height at most 1920, so with rows 200 pixels tall about ten of
        // them get holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // Laying out at the measured size is what binds the rows and creates their view holders.
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }
}
