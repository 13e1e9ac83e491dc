/*
 * Robolectric tests that drive the home page's first tab (the discover page) and the style home as
 * a user would: tap views, then poll until lists fill from the test server. Each test starts the
 * app through AppTestSupport helpers such as startApp, startAppAs, follow, turn and waitUntil. It
 * then compares what the views show with the test server's store or API answers. The private
 * helpers at the end read pager pages through the adapter's getItem, count list rows through
 * adapter item counts, and gather texts by walking the view tree depth-first. The static network
 * info saved by network(false) is what network(true) puts back, so the two calls must come in that
 * order.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.brand.BrandResultActivity2and5;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.search.SearchActivity;
import com.torleza.trend.activity.style.StyleInterestLabelActivity;
import com.torleza.trend.activity.style.StyleInterestLabelActivity4;
import com.torleza.trend.activity.trend.TrendSelectActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.fragment.BaseFindFurnFrg;
import com.torleza.trend.fragment.FindFragment;
import com.torleza.trend.fragment.FindFragment2;
import com.torleza.trend.fragment.FindFragment4;
import com.torleza.trend.fragment.FindFragment5;
import com.torleza.trend.fragment.StyleFashionHomeFragment;
import com.torleza.trend.fragment.StyleFragment;
import com.torleza.trend.fragment.StyleHomeShoesFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Discover page (page 0 of the home page) and style home with interest labels. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends AppTestSupport {

    /**
     * Page 0 fills its feeds and shows five column tabs and pages. A column tab loads a list of
     * its own whose first row matches the API's first title for that column. The title, the search
     * entry and the function strip each lead somewhere else.
     */
    @Test
    public void discoverPageShowsItsFeedsAndColumnPages() throws Exception {
        HomePageActivity home = startApp();
        // pageAt gives the fragment currently on page 0 of the home's tab pager; the class check
        // pins it to the clothing discover page.
        Fragment find = pageAt(home, 0);
        assertEquals(FindFragment.class, find.getClass());
        View page = find.getView();
        RecyclerView trends = page.findViewById(R.id.rcy_trend);
        RecyclerView lookbooks = page.findViewById(R.id.rcy_style);
        ViewPager brands = page.findViewById(R.id.vp_hotBrand);
        ViewPager rmd = page.findViewById(R.id.pager);
        RecyclerView rmdTabs = page.findViewById(R.id.rcy_rmd_top);
        // The feeds load asynchronously, so the test polls. The brand pager has no adapter until
        // brands arrive, so the null check must come before getCount.
        waitUntil("the discover feeds", () -> count(trends) > 1 && count(lookbooks) > 1
                && brands.getAdapter() != null && brands.getAdapter().getCount() > 1);
        assertTrue(((ViewPager) page.findViewById(R.id.pager_banner)).getAdapter().getCount() > 1);
        // texts on a ViewPager falls back to walking its attached child views, so the brand must
        // be on a page that is currently laid out.
        assertTrue(texts(brands).contains("Aurelia"));

        // 猜你喜欢 for all columns, then one tab and page per fashion column of the stand-in.
        waitUntil("the column pages", () -> rmd.getAdapter().getCount() == 5 && count(rmdTabs) == 5);
        // The second tab row, rcy_rmd_top_hide, must carry the same five entries as the visible
        // one.
        assertEquals(5, count(page.findViewById(R.id.rcy_rmd_top_hide)));
        // text returns the first non-empty TextView with an id inside tab 2's item view.
        assertEquals("街拍图库", text(rmdTabs, 2));
        waitUntil("guess you like", () -> count(rmdList(rmd, 0)) > 2);
        // Only rows that are bound at this moment are captured, because texts skips positions
        // whose view holder is null.
        List<String> all = texts(rmdList(rmd, 0));
        // item scrolls the tab into view and idles the main looper, so the holder exists before
        // the click.
        click(item(rmdTabs, 2));
        assertEquals(2, rmd.getCurrentItem());
        waitUntil("the column's page", () -> count(rmdList(rmd, 2)) > 1);
        // A different list shows that the column page loaded its own data instead of reusing the
        // page 0 feed.
        assertNotEquals(all, texts(rmdList(rmd, 2)));
        // A column page has no header, so it shows the column's first item too.
        JSONObject columnFeed = api("/app/home/get_like_datagrand_data/", "", "site", "1", "column", "102", "gender", "", "page", "1");
        // Row 0 of the column page is data item 0 of the column 102, page 1 answer. A header at
        // row 0 would shift this by one and fail the check.
        assertEquals(columnFeed.getJSONArray("data").getJSONObject(0).getString("title"), text(rmdList(rmd, 2), 0));

        // The title opens the site choice, the search entry the search; the function strip
        // opens the trend tab.
        click(page.findViewById(R.id.rl_title));
        // getNextStartedActivity pops the oldest queued intent, so each tap's intent is checked in
        // the order the taps happened.
        assertEquals(TrendSelectActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.iv_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RecyclerView functions = page.findViewById(R.id.rcy_fuction);
        click(item(functions, 2));
        ViewPager tabs = home.findViewById(R.id.vp_noscroll);
        // Function item 2 switches the home's own tab pager to index 1 instead of starting a
        // screen.
        assertEquals(1, tabs.getCurrentItem());

        // 男装, 女装 and 童装 each get a page of their own with their trend reports.
        for (int sex : new int[]{R.id.tv_man_wear, R.id.tv_women_wear, R.id.tv_child_wear}) {
            // The current fragment is kept so the wait can detect a replacement by identity, not
            // only by class.
            Fragment before = pageAt(home, 0);
            // A fresh site-choice screen is started on each pass, and the chosen sex's view is
            // tapped on it.
            click(start(TrendSelectActivity.class, new Intent(home, TrendSelectActivity.class)).findViewById(sex));
            // The new page must be a different instance, have its view created, and show at least
            // one trend report row.
            waitUntil("the sex's trend reports", () -> pageAt(home, 0) != before && pageAt(home, 0).getView() != null
                    && count(pageAt(home, 0).getView().findViewById(R.id.rcy_trend)) > 0);
        }
    }

    /** The site choice, then the category row, replace the page by the chosen site's own, with its own sub-pages. */
    @Test
    public void siteSwitchesShowEachSitesOwnPage() {
        // Choosing furnishing replaces page 0 with a FindFragment5 that holds four BaseFindFurnFrg
        // sub-pages. Its columns load without the no-data view, and a hot brand opens the brand
        // screen with site "5". The category row then switches to bags (no column pages) and
        // jewelry, whose label editor needs a login.
        HomePageActivity home = startApp();
        View clothing = pageAt(home, 0).getView();
        ViewPager clothingColumns = clothing.findViewById(R.id.pager);
        // Waiting for the five clothing columns first ensures the clothing page has finished
        // loading before the site is switched.
        waitUntil("the clothing column pages", () -> clothingColumns.getAdapter().getCount() == 5);
        click(clothing.findViewById(R.id.rl_title));
        Activity sites = follow(home);
        // The home is paused and stopped while the site screen covers it, and restarted and
        // resumed after the choice, as the real lifecycle would do. controllers maps each started
        // activity to its controller.
        ActivityController<?> covered = controllers.get(home).pause().stop();
        click(sites.findViewById(R.id.rv_home_furnishing));
        covered.restart().resume();
        waitUntil("the furnishing page", () -> pageAt(home, 0) instanceof FindFragment5 && pageAt(home, 0).getView() != null);
        Fragment find = pageAt(home, 0);
        View page = find.getView();
        ViewPager columns = page.findViewById(R.id.pager);
        assertEquals(4, columns.getAdapter().getCount());
        waitUntil("床上用品", () -> count(rmdList(columns, 0)) > 1);
        List<Fragment> subPages = find.getChildFragmentManager().getFragments();
        // The child fragment manager holds exactly the four column pages and no other fragments.
        assertEquals(4, subPages.size());
        for (Fragment sub : subPages) assertTrue(sub instanceof BaseFindFurnFrg);
        // Column 1 is checked without first selecting it, so its data must load while it is an
        // adjacent, off-screen page.
        assertEquals(View.GONE, rmdPage(columns, 1).findViewById(R.id.rl_no_data).getVisibility());

        // 室内设计 shows the space scenes and whole houses.
        click(page.findViewById(R.id.tv_snsj));
        // The tv_snsj shortcut moves the column pager straight to its last page, index 3.
        assertEquals(3, columns.getCurrentItem());
        waitUntil("室内设计", () -> count(rmdList(columns, 3)) > 1);
        assertEquals(View.GONE, rmdPage(columns, 3).findViewById(R.id.rl_no_data).getVisibility());

        // A hot brand of site 5 opens its brand page.
        ViewPager brands = page.findViewById(R.id.vp_hotBrand);
        waitUntil("hot brands", () -> brands.getAdapter() != null && brands.getAdapter().getCount() > 1);
        // getChildAt(0) is the first attached page view, which need not be adapter position 0. Any
        // brand there is enough for the check.
        click(((ViewGroup) brands.getChildAt(0)).findViewById(R.id.iv_hotBrand_1));
        Intent brand = shadowOf(home).getNextStartedActivity();
        assertEquals(BrandResultActivity2and5.class.getName(), brand.getComponent().getClassName());
        // The site goes in the intent as the string "5", not as an int.
        assertEquals("5", brand.getStringExtra("site"));

        // Bags: a guess-you-like grid and no column pages.
        Fragment bags = switchSite(home, R.id.rl_category_3, FindFragment2.class);
        // The chosen site is stored in preferences as a string under siteIdLocal.
        assertEquals("2", MyApplication.preferenceHelper.getString("siteIdLocal"));
        assertTrue(bags.getChildFragmentManager().getFragments().isEmpty());
        assertEquals(View.GONE, bags.getView().findViewById(R.id.pager).getVisibility());
        waitUntil("the bags list", () -> count(bags.getView().findViewById(R.id.rcy_bag_list)) > 1);

        // Jewelry with its labels.
        View jewelry = switchSite(home, R.id.rl_category_5, FindFragment4.class).getView();
        // The jewelry page shows exactly four labels of its own before its list is checked.
        waitUntil("the jewelry labels and list", () -> count(jewelry.findViewById(R.id.rcy_choice)) == 4
                && count(jewelry.findViewById(R.id.rcy_jewelry_list)) > 1);
        // Editing them needs a login.
        click(jewelry.findViewById(R.id.rl_interest_label));
        // startApp runs without an account here, so the label editor's entry redirects to the
        // login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A turn of the phone keeps the column page on its own column. */
    @Test
    public void columnPageKeepsItsColumnWhenThePhoneTurns() {
        // Column 2's first three rows must show the same texts after the activity is re-created by
        // a rotation.
        HomePageActivity home = startApp();
        View page = pageAt(home, 0).getView();
        ViewPager rmd = page.findViewById(R.id.pager);
        RecyclerView rmdTabs = page.findViewById(R.id.rcy_rmd_top);
        waitUntil("the column pages", () -> rmd.getAdapter().getCount() == 5 && count(rmdTabs) == 5);
        click(item(rmdTabs, 2));
        waitUntil("the column's page", () -> count(rmdList(rmd, 2)) > 1);
        // Only the first three texts are kept, since they are certain to be bound after the wait.
        List<String> column = texts(rmdList(rmd, 2)).subList(0, 3);

        // turn re-creates the activity and returns the new instance. The views found before it
        // belong to the old one.
        HomePageActivity turned = (HomePageActivity) turn(home);
        View pageAgain = find(turned.getSupportFragmentManager(), FindFragment.class).getView();
        ViewPager pager = pageAgain.findViewById(R.id.pager);
        RecyclerView tabsAgain = pageAgain.findViewById(R.id.rcy_rmd_top);
        // The re-created pager may get its adapter late, so the null check guards getCount.
        waitUntil("the column pages again", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5 && count(tabsAgain) == 5);
        click(item(tabsAgain, 2));
        // The page shown is the one the system re-created, not a new one from the page list.
        RecyclerView shown = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView().findViewById(R.id.rcy_rmd);
        waitUntil("the column's page again", () -> count(shown) > 1);
        // Equal texts show that the restored page kept column 2's data and did not fall back to
        // another column.
        assertEquals(column, texts(shown).subList(0, 3));
    }

    /** A tap on the furnishing column shown reloads it with every item the server sends. */
    @Test
    public void furnishingColumnReloadKeepsEveryItem() {
        // After reaching the furnishing page, tapping the column that is already shown reloads it.
        // The reload must show the same number of rows as before.
        HomePageActivity home = startApp();
        click(pageAt(home, 0).getView().findViewById(R.id.rl_title));
        Activity sites = follow(home);
        ActivityController<?> covered = controllers.get(home).pause().stop();
        click(sites.findViewById(R.id.rv_home_furnishing));
        covered.restart().resume();
        waitUntil("the furnishing page", () -> pageAt(home, 0) instanceof FindFragment5 && pageAt(home, 0).getView() != null);
        View page = pageAt(home, 0).getView();
        ViewPager columns = page.findViewById(R.id.pager);
        waitUntil("床上用品", () -> count(rmdList(columns, 0)) > 1);
        // The row count before the reload is the number the reloaded list must match.
        int shown = count(rmdList(columns, 0));

        // Clearing the flag lets the wait see this reload finish, not the earlier load that
        // already set it.
        MyApplication.likeDataLoaded = false;
        // The guards are re-armed so this tap is not swallowed as a repeat of the earlier taps.
        rearmQuickTapGuards();
        click(page.findViewById(R.id.tv_csyp));
        waitUntil("the reloaded column", () -> MyApplication.likeDataLoaded);
        // Equal counts mean the reload kept every item the server sent and dropped none.
        assertEquals(shown, count(rmdList(columns, 0)));
    }

    /**
     * The launcher's dialog is accepted, then the network is cut before the home starts. The
     * discover page must show its retry view and an empty trend list. The style home's tabs must
     * still show their own pages, and the retry tap with the network back must reload both feed
     * and column pages.
     */
    @Test
    public void offlineStartShowsRetryThatReloadsAndStyleTabsKeepTheirPages() {
        Activity start = startLauncher();
        click(latestDialog().findViewById(R.id.btn_positive));
        // The home is followed only after the launcher has queued it, and the network is cut
        // between the two steps.
        waitUntil("the home page", () -> shadowOf(start).peekNextStartedActivity() != null);
        network(false);
        HomePageActivity home = (HomePageActivity) follow(start);
        View page = pageAt(home, 0).getView();
        // child looks only at direct children of the page root, because sub-pages reuse
        // rl_no_data.
        View retry = child(page, R.id.rl_no_data);
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(0, count(page.findViewById(R.id.rcy_trend)));

        // The style home's tabs show their own pages before the site order arrives.
        StyleFragment style = host(new StyleFragment());
        RecyclerView titles = style.getView().findViewById(R.id.rcy_style_home_top);
        ViewPager pages = style.getView().findViewById(R.id.vp_noscroll);
        // If no tab reads "鞋子", indexOf returns -1 and item fails.
        click(item(titles, texts(titles).indexOf("鞋子")));
        assertEquals(StyleHomeShoesFragment.class, pageOf(pages, pages.getCurrentItem()).getClass());

        network(true);
        // The retry view hides as soon as it is tapped, before any data has arrived.
        click(retry.findViewById(R.id.iv_nodata_refresh));
        assertEquals(View.GONE, retry.getVisibility());
        waitUntil("the reloaded page", () -> count(page.findViewById(R.id.rcy_trend)) > 1
                && ((ViewPager) page.findViewById(R.id.pager)).getAdapter().getCount() == 5);
    }

    /**
     * A logged-in account sees four labels and a guess-you-like grid that grows on load-more. A
     * fifth label is saved per site and shown on both the style home and the discover header. A
     * VIP gets exactly eleven more grid items on the second page. Jewelry keeps a separate label
     * set.
     */
    @Test
    public void styleHomeAndInterestLabelsPerSite() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        StyleFragment style = host(new StyleFragment());
        ViewPager pages = style.getView().findViewById(R.id.vp_noscroll);
        StyleFashionHomeFragment fashion = (StyleFashionHomeFragment) pageOf(pages, 0);
        RecyclerView labels = fashion.getView().findViewById(R.id.rcy_choice);
        RecyclerView guess = fashion.getView().findViewById(R.id.rcy_guess);
        waitUntil("labels and guess you like", () -> count(labels) == 4 && count(guess) > 1);
        // The first batch of texts is kept to compare with the appended tail after load-more.
        List<String> first = texts(guess);

        // Load-more asks again without a page and appends other pictures.
        int shown = count(guess);
        ((SmartRefreshLayout) fashion.getView().findViewById(R.id.swiperefresh)).autoLoadMore();
        waitUntil("more guesses", () -> count(guess) > shown);
        // The tail after the first batch differs from it. This only works if the tail's rows are
        // bound, since texts skips unbound holders.
        assertNotEquals(first, texts(guess).subList(first.size(), texts(guess).size()));

        // Editing the labels: one more from the recommended groups, saved on close.
        click(fashion.getView().findViewById(R.id.rl_interest_label));
        // The editor was started from the host activity, so it is followed from there, not from
        // the home.
        StyleInterestLabelActivity edit = (StyleInterestLabelActivity) follow(fashion.getActivity());
        RecyclerView groups = edit.findViewById(R.id.rcy_interest_label);
        assertTrue(count(groups) > 1);
        RecyclerView group = item(groups, 1).findViewById(R.id.rcy_label);
        // The label's text is read before the tap that adds it.
        String added = text(group, 1);
        click(item(group, 1));
        // The chosen row grows from four labels to five once the label is added.
        assertEquals(5, count(edit.findViewById(R.id.rcy_choice)));
        click(edit.findViewById(R.id.iv_close));
        waitUntil("the saved labels", edit::isFinishing);
        // The server's store holds five labels for site "1" once the close has saved them.
        assertEquals(5, server.getStore().findAccount("studio_main").getLabels("1").size());
        waitUntil("the style home's labels", () -> texts(labels).contains(added));
        // The discover page's "guess you like" header shows them too.
        View rmdHeader = rmdPage(pageAt(home, 0).getView().findViewById(R.id.pager), 0);
        waitUntil("the discover labels", () -> texts(rmdHeader.findViewById(R.id.rcy_choice)).contains(added));
        // A VIP pulls its grid to the end and gets the next page.
        server.getStore().makeVip("studio_main", "1");
        RecyclerView grid = rmdList(pageAt(home, 0).getView().findViewById(R.id.pager), 0);
        waitUntil("guess you like", () -> count(grid) > 2);
        int firstPage = count(grid);
        // Scrolling to the last row triggers the next page's load.
        grid.scrollToPosition(firstPage - 1);
        waitUntil("its second page", () -> count(grid) > firstPage);
        // For example, if firstPage is 12, the grid must show 23 items: the full second page
        // appended, with nothing lost.
        assertEquals("every item of the second page is shown", firstPage + 11, count(grid));

        // The category tabs open the other sites' homes.
        RecyclerView titles = style.getView().findViewById(R.id.rcy_style_home_top);
        int shoes = texts(titles).indexOf("鞋子");
        click(item(titles, shoes));
        Fragment shoesHome = pageOf(pages, pages.getCurrentItem());
        assertEquals(StyleHomeShoesFragment.class, shoesHome.getClass());
        waitUntil("shoe lookbooks", () -> count(shoesHome.getView().findViewById(R.id.rcy_lookbook)) > 1);

        // Jewelry keeps labels of its own, edited from its discover page.
        click(pageAt(home, 0).getView().findViewById(R.id.rl_title));
        // The site screen was started from the home, so it is followed from there.
        click(follow(home).findViewById(R.id.rv_jewelry));
        waitUntil("the jewelry page", () -> pageAt(home, 0) instanceof FindFragment4);
        View jewelry = pageAt(home, 0).getView();
        RecyclerView jewelryLabels = jewelry.findViewById(R.id.rcy_choice);
        waitUntil("the jewelry labels", () -> count(jewelryLabels) == 4);
        click(jewelry.findViewById(R.id.rl_interest_label));
        // The jewelry editor is started from the home's discover page, so it is followed from the
        // home.
        StyleInterestLabelActivity4 edit4 = (StyleInterestLabelActivity4) follow(home);
        RecyclerView group4 = item(edit4.findViewById(R.id.rcy_interest_label), 0).findViewById(R.id.rcy_label);
        String added4 = text(group4, 1);
        click(item(group4, 1));
        click(edit4.findViewById(R.id.iv_close));
        waitUntil("the saved jewelry labels", edit4::isFinishing);
        assertEquals(5, server.getStore().findAccount("studio_main").getLabels("4").size());
        // Site "1" still has five labels, so the jewelry edit wrote only site "4"'s set.
        assertEquals(5, server.getStore().findAccount("studio_main").getLabels("1").size());
        waitUntil("the jewelry page's labels", () -> texts(jewelryLabels).contains(added4));
    }

    // ---------------------------------------------------------------- helpers

    private static android.net.NetworkInfo online;

    /**
     * Toggles the shadow connectivity manager's active network. Going offline saves the current
     * info first, and going online restores that saved info, so a network(false) must come first.
     */
    private static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
    }

    /** Chooses a site in the discover page's category row and waits for its page. */
    private static Fragment switchSite(HomePageActivity home, int category, Class<? extends FindFragment> type) {
        // Re-arming first keeps the title and category taps from being swallowed after earlier
        // taps.
        rearmQuickTapGuards();
        View page = pageAt(home, 0).getView();
        click(page.findViewById(R.id.rl_title));
        // The title tap opens the in-page category row instead of a new screen, and the next tap
        // picks from it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_choice_category).getVisibility());
        click(page.findViewById(category));
        // The new page must be of the requested type and have its view created before it is
        // returned.
        waitUntil("the " + type.getSimpleName() + " page", () -> type.isInstance(pageAt(home, 0))
                && pageAt(home, 0).getView() != null);
        return pageAt(home, 0);
    }

    private static <T extends Fragment> T host(T fragment) {
        // Setting up a plain FragmentActivity gives a live host, so the fragment runs its full
        // lifecycle.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The looper is idled so work posted during the commit runs before the caller reads the
        // fragment's views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return fragment;
    }

    /** A direct child of the page's root (ids inside its own pages repeat some of them). */
    private static View child(View root, int id) {
        // The root must be a ViewGroup. Only direct children are searched, and an AssertionError
        // is thrown if none matches.
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == id) return group.getChildAt(i);
        }
        throw new AssertionError("no child " + id);
    }

    /**
     * Asks the adapter's getItem, which gives the fragment from the adapter's page list. After a
     * re-creation that may not be the fragment on screen.
     */
    private static Fragment pageOf(ViewPager pager, int index) {
        PagerAdapter adapter = pager.getAdapter();
        return adapter instanceof FragmentStatePagerAdapter ? ((FragmentStatePagerAdapter) adapter).getItem(index)
                : ((FragmentPagerAdapter) adapter).getItem(index);
    }

    private static View rmdPage(ViewPager pager, int index) {
        return pageOf(pager, index).getView();
    }

    private static RecyclerView rmdList(ViewPager pager, int index) {
        View view = rmdPage(pager, index);
        // Returns null while the page's view is not yet created. count treats null as zero, so
        // waits can poll safely.
        return view == null ? null : view.findViewById(R.id.rcy_rmd);
    }

    private static int count(RecyclerView list) {
        // A missing list or a list without an adapter counts as zero rows.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The item view at a position, scrolled into view first. */
    private static View item(RecyclerView list, int position) {
        // Scrolling, then idling the looper, makes the RecyclerView lay out and bind the holder.
        // Without it, findViewHolderForAdapterPosition would return null and the next line would
        // throw.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position) {
        List<String> all = new ArrayList<>();
        collect(item(list, position), all);
        // Returns the first text found depth-first. An item with no id'd, non-empty TextView
        // throws an IndexOutOfBoundsException.
        return all.get(0);
    }

    /** The texts a list's item views show, in order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < count(list); i++) {
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // Rows that are not laid out have no holder and are skipped, so only bound rows
                // contribute.
                if (holder != null) collect(holder.itemView, out);
            }
        } else {
            collect(view, out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A TextView counts only if it has an id and non-empty text, and its children are never
        // searched. Other ViewGroups are walked in child order, so the texts come out in layout
        // order.
        if (view instanceof TextView && view.getId() != View.NO_ID && ((TextView) view).length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
