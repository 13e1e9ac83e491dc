package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.brand.BrandListActivity;
import com.torleza.trend.activity.brand.BrandResultActivity;
import com.torleza.trend.activity.brand.BrandResultActivity2and5;
import com.torleza.trend.activity.brand.BrandResultActivity321;
import com.torleza.trend.activity.brand.FollowedBrandActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.mine.BrandAttentionActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.bean.HotBrandBean;
import com.torleza.trend.fragment.BrandFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

/**
 * Brands and follows: the discover page's hot brands, the brand screens, the followed brands
 * of the mine tab, the brand list with its search, and the brand tab that nothing hosts.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandTest extends AppTestSupport {

    @Test
    public void brandIsFollowedFromHotBrandsAndUnfollowedFromTheMineTab() {
        // The account must be studio_main, because `follows` reads only that account's store
        // entry.
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        ViewPager hot = pageAt(home, 0).getView().findViewById(R.id.vp_hotBrand);
        // The hot brands arrive from a request on a real thread, so the pager has no adapter or
        // children until the response is handled.
        waitUntil("the hot brands", () -> hot.getAdapter() != null && hot.getChildCount() > 0);
        // The name read here is the one the clicked card's brand screen must show as its title.
        String name = ((TextView) hot.findViewById(R.id.tv_brandName)).getText().toString();
        assertFalse("hot brand card without a name", name.isEmpty());

        click(hot.findViewById(R.id.iv_hotBrand_1));
        // The cast fails if the home page asked for any other screen.
        BrandResultActivity brand = (BrandResultActivity) follow(home);
        assertEquals(name, text(brand, R.id.tv_title_top));
        RecyclerView items = brand.findViewById(R.id.recyclerview);
        waitUntil("the brand's styles", () -> items.getAdapter().getItemCount() > 0);
        // The lookbook tab refills the same list, so the wait needs it visible and non-empty
        // again.
        click(brand.findViewById(R.id.rl_lookbook));
        waitUntil("the brand's lookbooks", () -> items.getVisibility() == View.VISIBLE && items.getAdapter().getItemCount() > 0);
        // `shown` joins the titles with '|', so this matches the brand name in any rendered row.
        assertTrue(shown(items, R.id.tv_title).contains(name));

        // An unfollowed brand shows ll_follow and a followed one shows rl_follow; both the swap
        // and the store's set are checked.
        click(brand.findViewById(R.id.ll_follow));
        waitUntil("the follow", () -> brand.findViewById(R.id.rl_follow).getVisibility() == View.VISIBLE);
        assertEquals(1, follows("1").size());
        brand.finish();

        click(home.findViewById(R.id.rl_mine));
        // Index 3 of the home pager is expected to be the mine page.
        View mine = pageAt(home, 3).getView();
        RecyclerView grid = mine.findViewById(R.id.rcv_my_attention);
        waitUntil("the mine tab's brands", () -> shown(grid, R.id.tv_title).contains(name));

        click(mine.findViewById(R.id.rv_myAttention));
        BrandAttentionActivity attention = (BrandAttentionActivity) follow(home);
        RecyclerView rows = attention.findViewById(R.id.rcy_brand);
        waitUntil("the followed brands", () -> shown(rows, R.id.tv_title).contains(name));
        // Only one brand is followed, so the first row with rv_brand is that brand.
        click(child(rows, R.id.rv_brand));
        BrandResultActivity followed = (BrandResultActivity) follow(attention);
        assertEquals(name, text(followed, R.id.tv_title_top));
        // On a followed brand, rl_follow is the visible button, and tapping it unfollows.
        click(followed.findViewById(R.id.rl_follow));
        waitUntil("the unfollow", () -> followed.findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
        assertTrue(follows("1").isEmpty());
        // The followed-brands screen is still open beneath and must refresh on its own to show the
        // no-data view; the mine grid must likewise hide.
        waitUntil("the emptied followed brands", () -> attention.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        waitUntil("the emptied mine tab", () -> grid.getVisibility() == View.GONE);
        followed.finish();

        click(attention.findViewById(R.id.iv_add_brand));
        BrandListActivity list = (BrandListActivity) follow(attention);
        ListView letters = list.findViewById(R.id.lv);
        // Waits until the list holds its eight rows, so the search below starts from a loaded
        // list.
        waitUntil("the brand list", () -> letters.getCount() == 8);
        EditText search = list.findViewById(R.id.et_search);
        RecyclerView results = list.findViewById(R.id.rcy_search);
        // The lowercase query must match "Bellmont" and nothing else, as the count check requires.
        search.setText("bell");
        waitUntil("the search results", () -> shown(results, R.id.username).contains("Bellmont"));
        assertEquals(1, results.getAdapter().getItemCount());
        // Tapping a search result follows the brand in place, without starting a screen; the open
        // followed-brands screen must then list it.
        click(results.getChildAt(0));
        waitUntil("the follow from the search", () -> follows("1").size() == 1);
        waitUntil("the refilled followed brands", () -> shown(rows, R.id.tv_title).contains("Bellmont"));

        // A query with no match keeps the result panel visible with zero rows instead of hiding
        // it.
        search.setText("zzz");
        waitUntil("the empty search", () -> results.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.rl_search_result).getVisibility());
        // Clearing the query brings the letter list back at once, without waiting.
        search.setText("");
        assertEquals(View.VISIBLE, letters.getVisibility());
    }

    /**
     * The follow button's background toggles by the current state, on the bags screens: a bag
     * brand opened as the discover cards open it, then again from the followed brands of a user
     * on the bags site.
     */
    @Test
    public void followButtonBackgroundTogglesOnTheBagsScreens() {
        // Sets the stored local site to "2", the bags site, with its display name, before the
        // start path reads them.
        MyApplication.preferenceHelper.putString("siteIdLocal", "2");
        MyApplication.preferenceHelper.putString("siteNmeLocal", "箱包");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        HotBrandBean.DataBean bag = new HotBrandBean.DataBean();
        bag.setId("5010");
        bag.setName("Bastion");
        Intent open = new Intent(home, BrandResultActivity2and5.class)
                .putExtra("flag", "0").putExtra("site", "2").putExtra("bean", bag);
        // Starts the screen directly with the same extras the discover cards use, instead of going
        // through a card.
        BrandResultActivity2and5 brand = start(BrandResultActivity2and5.class, open);
        RecyclerView items = brand.findViewById(R.id.recyclerview);
        waitUntil("the bag brand's styles", () -> items.getAdapter().getItemCount() > 0);
        click(brand.findViewById(R.id.rl_lookbook));
        waitUntil("the bag brand's lookbooks", () -> items.getVisibility() == View.VISIBLE && items.getAdapter().getItemCount() > 0);

        // The same iv_follow_bg view toggles both ways: three taps follow, unfollow and follow
        // again, so the brand ends followed for the mine tab below.
        click(brand.findViewById(R.id.iv_follow_bg));
        waitUntil("the follow", () -> follows("2").contains("5010"));
        waitUntil("the followed button", () -> brand.findViewById(R.id.rl_follow).getVisibility() == View.VISIBLE);
        click(brand.findViewById(R.id.iv_follow_bg));
        waitUntil("the unfollow", () -> follows("2").isEmpty());
        waitUntil("the follow button", () -> brand.findViewById(R.id.ll_follow).getVisibility() == View.VISIBLE);
        click(brand.findViewById(R.id.iv_follow_bg));
        waitUntil("the second follow", () -> follows("2").contains("5010"));
        brand.finish();

        click(home.findViewById(R.id.rl_mine));
        View mine = pageAt(home, 3).getView();
        RecyclerView grid = mine.findViewById(R.id.rcv_my_attention);
        waitUntil("the mine tab's bag brand", () -> shown(grid, R.id.tv_title).contains("Bastion"));
        click(mine.findViewById(R.id.rv_myAttention));
        BrandAttentionActivity attention = (BrandAttentionActivity) follow(home);
        RecyclerView rows = attention.findViewById(R.id.rcy_brand);
        waitUntil("the followed bag brand", () -> shown(rows, R.id.tv_title).contains("Bastion"));
        click(child(rows, R.id.rv_brand));
        // Opened from the followed brands, a bag brand shows BrandResultActivity321 rather than
        // BrandResultActivity2and5.
        BrandResultActivity321 followed = (BrandResultActivity321) follow(attention);
        waitUntil("the followed brand's styles",
                () -> ((RecyclerView) followed.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        click(followed.findViewById(R.id.iv_follow_bg));
        waitUntil("the unfollow from the followed brands", () -> follows("2").isEmpty());
        waitUntil("the emptied followed brands", () -> attention.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
    }

    /** The brand tab, which no page hosts: rankings per category and sub-tab, grids, follows. */
    @Test
    public void brandTabRanksBrandsAndOpensTheFollowedBrands() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        // No page hosts BrandFragment, so a bare FragmentActivity does; the login above still
        // makes follows go to studio_main.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BrandFragment tab = new BrandFragment();
        // `commitNow` runs the transaction at once, so the fragment's view exists on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View page = tab.getView();
        RecyclerView ranking = page.findViewById(R.id.rcy_hot);
        waitUntil("the men's ranking", () -> ranking.getAdapter().getItemCount() > 0);
        // The men's texts are kept so the wait below can tell when the women's ranking has
        // replaced them.
        String men = shown(ranking, R.id.tv);
        click(page.findViewById(R.id.rl_tab_women));
        // The non-empty check keeps a cleared list from counting as the new ranking.
        waitUntil("the women's ranking", () -> !shown(ranking, R.id.tv).equals(men) && !shown(ranking, R.id.tv).isEmpty());

        // rl_title opens the category chooser, and rl_category_5 picks the category whose title is
        // checked below.
        click(page.findViewById(R.id.rl_title));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_choice_category).getVisibility());
        click(page.findViewById(R.id.rl_category_5));
        RecyclerView materials = page.findViewById(R.id.rcy_jewelry_material);
        waitUntil("the jewelry grids", () -> materials.getAdapter().getItemCount() > 0
                && ((RecyclerView) page.findViewById(R.id.rcy_jewelry_category)).getAdapter().getItemCount() > 0);
        assertEquals("首饰", ((TextView) page.findViewById(R.id.tv_title_top)).getText().toString());
        waitUntil("the jewelry ranking", () -> shown(ranking, R.id.tv).contains("Coralyn"));
        // Only the started intent is checked; the style list screen is never actually started.
        click(materials.getChildAt(0));
        assertEquals("com.torleza.trend.activity.style.NewStyleListActivity",
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Nothing is followed yet, so the followed-brands screen must show its no-data hint.
        click(page.findViewById(R.id.iv_1));
        FollowedBrandActivity none = (FollowedBrandActivity) follow(host);
        waitUntil("the empty followed brands", () -> none.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals("您还没有关注任何品牌", text(none, R.id.tv_nodata_hint));
        none.finish();

        // A follow from the jewelry ranking lands in site "4"'s set, and the row swaps to
        // rl_follow.
        click(child(ranking, R.id.ll_follow));
        waitUntil("the follow from the ranking", () -> follows("4").size() == 1);
        waitUntil("the followed row", () -> child(ranking, R.id.rl_follow).getVisibility() == View.VISIBLE);
        click(page.findViewById(R.id.iv_my_follow));
        FollowedBrandActivity followed = (FollowedBrandActivity) follow(host);
        RecyclerView rows = followed.findViewById(R.id.rcy);
        waitUntil("the followed jewelry brand", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, followed.findViewById(R.id.rl_nodata).getVisibility());
        // A row opens the brand screen with the row's site, "4", passed as an extra.
        click(rows.getChildAt(0));
        Intent detail = shadowOf(followed).getNextStartedActivity();
        assertEquals(BrandResultActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("site"));
        // The add button opens the brand list and also finishes the followed-brands screen.
        click(followed.findViewById(R.id.rl_add));
        assertEquals(BrandListActivity.class.getName(), shadowOf(followed).getNextStartedActivity().getComponent().getClassName());
        assertTrue(followed.isFinishing());
    }

    /** A guest may look at a brand, but following it asks for a login and changes nothing. */
    @Test
    public void guestIsSentToLoginToFollow() {
        // `startApp` without `returningUser` stores no credentials, so the user stays a guest.
        HomePageActivity home = startApp();
        ViewPager hot = pageAt(home, 0).getView().findViewById(R.id.vp_hotBrand);
        waitUntil("the hot brands", () -> hot.getAdapter() != null && hot.getChildCount() > 0);
        click(hot.findViewById(R.id.iv_hotBrand_1));
        BrandResultActivity brand = (BrandResultActivity) follow(home);
        waitUntil("the brand's styles",
                () -> ((RecyclerView) brand.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0);
        click(brand.findViewById(R.id.ll_follow));
        // A guest's follow tap asks for the login screen, and the button stays in its unfollowed
        // state.
        assertEquals(LoginActivity.class.getName(), shadowOf(brand).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, brand.findViewById(R.id.ll_follow).getVisibility());
    }

    private static Set<String> follows(String site) {
        return server.getStore().findAccount("studio_main").getFollows(site);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the views with this id below the view, joined by "|". */
    private static String shown(View view, int id) {
        // With no match the result is "", which the women's ranking wait rejects.
        StringBuilder out = new StringBuilder();
        collect(view, id, out);
        return out.toString();
    }

    /**
     * Walks the tree depth first and appends each matching text followed by '|', so "A" then "B"
     * gives "A|B|".
     */
    private static void collect(View view, int id, StringBuilder out) {
        if (view.getId() == id && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }

    /** The first view with this id among a list's rows. */
    private static View child(RecyclerView list, int id) {
        // Only rows currently laid out as the list's children are searched, not every adapter
        // item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = list.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        // Fails with the id's resource entry name when no row has the view.
        throw new AssertionError("no row shows " + list.getResources().getResourceEntryName(id));
    }
}
