/*
 * Exercises the style and lookbook lists with paging, filter panels, keyword search and the empty
 * view, then the style picture details with collecting, VIP prompts, big pictures, related styles,
 * interior feeds and device binding. Before each test a fresh `ApiServer` replaces the shared one,
 * so VIP grants, devices and collections start from the seed. Each test opens an activity by
 * intent, waits with `waitUntil` for the asynchronous answers, clicks through rows, and checks
 * both the views and the server's `Store`. The helpers at the end read adapter counts and titles
 * and force layout so rows exist. They also drive the search overlay and read texts from the
 * latest dialog.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.style.NewStyleListActivity;
import com.torleza.trend.activity.style.QuanWuDetailActivity;
import com.torleza.trend.activity.style.StyleListActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity2;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.ReportDetailLikeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.api.ApiServer;
import stubs.api.Store;

/** Style and lookbook lists with search and filters, style picture detail and big pictures. */
@RunWith(RobolectricTestRunner.class)
public class StyleListTest extends AppTestSupport {

    /** A stand-in with the seed's state for every test: VIP grants, devices and collections start over. */
    @Before
    public void freshStandIn() throws Exception {
        // `start(0)` takes any free port, so the base url changes on every run. The system
        // property is set after the server starts and before any test opens the app.
        server.stop();
        server = new ApiServer().start(0);
        System.setProperty("trend.api", server.getBaseUrl());
    }

    /** The style list of the clothing site as the clothing style home opens it ("more styles"). */
    private static StyleListActivity openClothingStyles(Activity from) {
        Intent intent = new Intent(from, StyleListActivity.class);
        intent.putExtra("flagstyle", true);
        intent.putExtra("site", "1");
        intent.putExtra("sitename", "服装");
        return start(StyleListActivity.class, intent);
    }

    @Test
    public void styleListPagesFiltersSearchesAndFindsNothing() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        StyleListActivity list = openClothingStyles(home);
        RecyclerView styles = list.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = list.findViewById(R.id.swiperefresh);
        // The test also waits for the refresh layout to go idle, so the later `autoLoadMore` is
        // not issued while the first load is still in progress.
        waitUntil("the clothing styles", () -> count(styles) > 0 && idle(refresh));
        assertEquals(30, count(styles));
        assertEquals(titles(styles).get(0), text(row(styles, 0), R.id.tv_title));

        // paging: a normal user gets the stand-in's VIP answer (3006) for page 2 and keeps page 1;
        // once VIP, pull to refresh starts again and the pages follow to the end (64 styles)
        ShadowToast.reset();
        // Resetting the toasts ensures that the latest toast comes from the page 2 answer and not
        // from an earlier screen.
        refresh.autoLoadMore();
        waitUntil("the answer for page 2", () -> ShadowToast.getTextOfLatestToast() != null && idle(refresh));
        assertEquals("开通VIP后可查看更多", ShadowToast.getTextOfLatestToast());
        assertEquals(30, count(styles));
        server.getStore().makeVip("studio_main", "1");
        refresh.autoRefresh();
        // A count of 30 after the refresh shows that the first page replaces the list instead of
        // being appended to it.
        waitUntil("the refreshed first page", () -> idle(refresh) && count(styles) == 30);
        refresh.autoLoadMore();
        waitUntil("page 2", () -> count(styles) == 60 && idle(refresh));
        refresh.autoLoadMore();
        // Pages of 30 give 30, then 60, then 64 items: the third page brings the last 4.
        waitUntil("page 3", () -> count(styles) == 64 && idle(refresh));
        Set<String> ids = new HashSet<>();
        for (Object item : ((BaseLoadMoreAdapter<?>) styles.getAdapter()).getItems()) {
            ids.add(((MagazineItemBean) item).getPop_id());
        }
        // 64 distinct `pop_id`s show that no page was loaded twice.
        assertEquals(64, ids.size());

        // filter panel: the first label of the first group, confirmed, becomes a chip and narrows
        click(list.findViewById(R.id.iv_filter));
        RecyclerView groups = list.findViewById(R.id.rcy_categoty_item);
        waitUntil("the style filter groups", () -> count(groups) > 0);
        // Each group row holds its own label list, reached through the laid-out row.
        RecyclerView labels = row(groups, 0).findViewById(R.id.rcy_label);
        String label = text(row(labels, 0), R.id.tv_label_name);
        click(row(labels, 0));
        click(list.findViewById(R.id.rl_confirm));
        RecyclerView chips = list.findViewById(R.id.rcy_filter);
        // Fewer than the 30 unfiltered items shows that the chosen label narrowed the list.
        waitUntil("the filtered styles", () -> count(styles) > 0 && count(styles) < 30);
        assertEquals(1, count(chips));
        assertEquals(label, text(row(chips, 0), R.id.tv));
        // The filtered count is saved so the keyword search can be shown to narrow further.
        int filtered = count(styles);

        // keyword from the search overlay narrows further and is kept in the history
        String word = "衬衫";
        search(list, word);
        waitUntil("the styles for the keyword", () -> count(styles) < filtered);
        assertTrue(count(styles) > 0);
        for (String title : titles(styles)) {
            assertTrue(title, title.contains(word));
        }
        // The search bar keeps showing the current keyword after the overlay closes.
        assertEquals(word, ((TextView) list.findViewById(R.id.tv_search_keyword)).getText().toString());
        int shirts = count(styles);

        // nothing found: the app's empty view
        search(list, "无此款式");
        waitUntil("the empty view", () -> list.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, count(styles));
        assertEquals(list.getString(R.string.magazine_list_no_data_hint),
                ((TextView) list.findViewById(R.id.tv_nodata_hint)).getText().toString());

        // removing the chip and picking the saved keyword from the history brings the results back
        click(row(chips, 0));
        click(list.findViewById(R.id.rl_search));
        ViewGroup history = list.findViewById(R.id.flow_history);
        // The history lists the newest keyword first, so the failed keyword is at index 0 and the
        // shirt keyword at index 1.
        assertEquals("无此款式", ((TextView) history.getChildAt(0).findViewById(R.id.tv_flow_tag)).getText().toString());
        click(history.getChildAt(1));
        // Without the chip, the same keyword matches more styles than under the filter, here more
        // than the `shirts` count.
        waitUntil("the shirts of every sex", () -> count(styles) > shirts);
        for (String title : titles(styles)) {
            assertTrue(title, title.contains(word));
        }
    }

    /** A returning user whose site is home furnishing: the discover page shows its tags. */
    private static HomePageActivity startFurnishing(boolean loggedIn) {
        // The site preference is written before the app starts, so the home page opens on that
        // site.
        MyApplication.preferenceHelper.putString("siteIdLocal", "5");
        return loggedIn ? startAppAs("studio_main", "trend2024") : startApp();
    }

    /** Taps the discover page's first hot furnishing tag and opens the list it asks for. */
    private static Activity openFirstFurnishingTag(HomePageActivity home) {
        ViewGroup tags = pageAt(home, 0).getView().findViewById(R.id.flow_furn_tag);
        waitUntil("the furnishing tags", () -> tags.getChildCount() > 0);
        String tag = ((TextView) tags.getChildAt(0).findViewById(R.id.tv_flow_tag)).getText().toString();
        click(tags.getChildAt(0));
        // `follow` returns the activity the tag click launched from the home page.
        Activity furn = follow(home);
        assertEquals("被套", tag);
        return furn;
    }

    @Test
    public void furnishingListFromDiscoverTagFiltersAndSwitchesTabs() {
        HomePageActivity home = startFurnishing(false);
        Activity furn = openFirstFurnishingTag(home);
        RecyclerView items = furn.findViewById(R.id.recyclerview);
        RecyclerView chips = furn.findViewById(R.id.rcy_filter);
        waitUntil("the bedding list for the tag", () -> count(items) > 0);
        assertEquals(1, count(chips));
        assertEquals("被套", text(row(chips, 0), R.id.tv));
        // The tag alone yields 8 items. Adding the season below narrows them to 4 and adds a
        // second chip.
        assertEquals(8, count(items));
        for (String title : titles(items)) {
            assertTrue(title, title.contains("被套"));
        }

        // a season from the panel joins the tag
        click(furn.findViewById(R.id.iv_filter_2));
        RecyclerView groups = furn.findViewById(R.id.rcy_categoty_item);
        // The panel is awaited until all 6 groups are there, because the season group is at index
        // 2 and its label at index 1.
        waitUntil("the bedding filter groups", () -> count(groups) == 6);
        assertEquals("季节", text(row(groups, 2), R.id.tv_name));
        RecyclerView seasons = row(groups, 2).findViewById(R.id.rcy_label);
        assertEquals("2024秋冬", text(row(seasons, 1), R.id.tv_label_name));
        click(row(seasons, 1));
        click(furn.findViewById(R.id.rl_confirm));
        waitUntil("the bedding of the season", () -> count(items) == 4);
        assertEquals(2, count(chips));

        // the second tab lists soft furnishing, without the first tab's filters
        click(furn.findViewById(R.id.rl_popular));
        waitUntil("the soft furnishing list", () -> count(items) > 0 && !titles(items).get(0).contains("被套"));
        assertEquals(20, count(items));
        // The second tab hides the filter bar, so the first tab's filters do not apply to it.
        assertEquals(View.GONE, furn.findViewById(R.id.rl_filter).getVisibility());

        // a guest who opens a style is sent to log in
        click(row(items, 0));
        Activity detail = follow(furn);
        // A guest's detail finishes itself and starts `LoginActivity`.
        waitUntil("the guest's answer", detail::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newStyleListFromBrandCategoryNarrowsByChipAndPanel() {
        HomePageActivity home = startApp();
        // the jewelry category strip of the brand page: site, style mode and the category as bean
        Intent intent = new Intent(home, NewStyleListActivity.class);
        intent.putExtra("site", "4");
        intent.putExtra("flagstyle", true);
        // The category arrives as a bean extra and shows up as the first chip.
        intent.putExtra("bean", new FilterCategoryDetailBean("1115", "项链", "cat"));
        Activity list = start(NewStyleListActivity.class, intent);
        RecyclerView items = list.findViewById(R.id.recyclerview);
        RecyclerView chips = list.findViewById(R.id.rcy_filter_2);
        waitUntil("the necklaces", () -> count(items) > 0);
        assertEquals("项链", text(row(chips, 0), R.id.tv));
        int necklaces = count(items);
        for (String title : titles(items)) {
            assertTrue(title, title.contains("项链"));
        }

        // a sex from the panel narrows the category
        click(list.findViewById(R.id.iv_filter_2));
        RecyclerView groups = list.findViewById(R.id.rcy_categoty_item);
        waitUntil("the jewelry filter groups", () -> count(groups) > 0);
        // The sex group is found by its name, and the last match wins. If no group matches,
        // `sexGroup` stays -1 and `row` fails its assertion for position -1.
        int sexGroup = -1;
        for (int i = 0; i < count(groups); i++) {
            if ("性别".equals(text(row(groups, i), R.id.tv_name))) sexGroup = i;
        }
        RecyclerView sexes = row(groups, sexGroup).findViewById(R.id.rcy_label);
        click(row(sexes, 1));
        click(list.findViewById(R.id.rl_confirm));
        waitUntil("the necklaces for men", () -> count(items) < necklaces);
        assertEquals(2, count(chips));

        // taking both chips away shows the whole jewelry list again
        click(row(chips, 0));
        // The second click waits for the list to rebind to one chip, otherwise `row` could return
        // the removed chip's view.
        waitUntil("one chip", () -> count(chips) == 1);
        click(row(chips, 0));
        // With no chips the list shows a full first page of 30 again.
        waitUntil("all jewelry", () -> count(items) == 30);
    }

    @Test
    public void pictureDetailsCollectPromptSaveShowBigPicturesRelatedAndInteriors() {
        HomePageActivity home = startFurnishing(true);
        Activity furn = openFirstFurnishingTag(home);
        RecyclerView items = furn.findViewById(R.id.recyclerview);
        waitUntil("the bedding list", () -> count(items) > 0);
        // The first bean is kept before the click so its title and `pop_id` can be compared with
        // the detail.
        MagazineItemBean first = (MagazineItemBean) ((BaseLoadMoreAdapter<?>) items.getAdapter()).getItems().get(0);
        click(row(items, 0));
        Activity detail = follow(furn);
        assertTrue(detail instanceof StylePictureDetailActivity);
        RecyclerView pictures = detail.findViewById(R.id.rcy_pic);
        RecyclerView related = detail.findViewById(R.id.rcy_guess);
        waitUntil("the pictures", () -> count(pictures) > 0);
        waitUntil("the related styles", () -> count(related) > 0);
        assertEquals(first.getTitle(), ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        String brand = ((TextView) detail.findViewById(R.id.tv_brand)).getText().toString();
        // The prefix `所属品牌:` has 5 characters, so a length above 5 means a brand name follows it.
        assertTrue(brand, brand.startsWith("所属品牌:") && brand.length() > 5);
        assertEquals(View.GONE, detail.findViewById(R.id.rl_nodata).getVisibility());

        // collect, then take it back: the stand-in keeps the user's collection
        Store.User user = server.getStore().findAccount("studio_main");
        click(detail.findViewById(R.id.iv_collect2));
        waitUntil("the collect answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.getCollected("7").contains(first.getPop_id()));
        click(detail.findViewById(R.id.iv_collect2));
        waitUntil("the uncollect answer", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.getCollected("7").contains(first.getPop_id()));

        // saving needs VIP: a normal user is offered the trial
        click(detail.findViewById(R.id.iv_download2));
        // The dialog is dismissed so that later `latestDialog` and `dialogText` calls do not find
        // this prompt.
        assertEquals("您需要升级为VIP后才可保存图片！", dialogText(R.id.tv_message));
        latestDialog().dismiss();

        // a picture opens the big pictures on that page
        View bigPictures = detail.findViewById(R.id.rl_big_pic);
        assertEquals(View.GONE, bigPictures.getVisibility());
        click(row(pictures, 1));
        assertEquals(View.VISIBLE, bigPictures.getVisibility());
        // Row 1 opens the pager on item 1 (zero-based) while the counter reads `2/n` (one-based).
        // For example, 5 pictures give `2/5`.
        assertEquals("2/" + count(pictures), ((TextView) detail.findViewById(R.id.tv_banner_count)).getText().toString());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPager_show_bigPic)).getCurrentItem());
        click(detail.findViewById(R.id.iv_close_big));
        assertEquals(View.GONE, bigPictures.getVisibility());

        // a related style opens its own detail
        String relatedTitle = text(row(related, 0), R.id.tv_titlejiaju);
        click(row(related, 0));
        Activity next = follow(detail);
        waitUntil("the related style", () -> relatedTitle.equals(((TextView) next.findViewById(R.id.tv_title)).getText().toString()));

        // the brand jumps to the search of the trend page with the brand as keyword
        String nextBrand = ((TextView) next.findViewById(R.id.tv_brand)).getText().toString();
        click(next.findViewById(R.id.rv_to_brand));
        assertTrue(next.isFinishing());
        // The keyword handed to the trend page is the brand text minus its 5-character prefix.
        assertEquals(nextBrand.substring("所属品牌:".length()), MyApplication.furnishingKeyword);
        ViewPager pages = home.findViewById(R.id.vp_noscroll);
        waitUntil("the trend page", () -> pages.getCurrentItem() == 1);

        // the interior design feed of the discover page: a space scene and, for a VIP of the
        // site, a whole house
        server.getStore().makeVip("studio_main", "5");
        pages.setCurrentItem(0);
        View find = pageAt(home, 0).getView();
        click(find.findViewById(R.id.tv_snsj));
        ViewPager feeds = find.findViewById(R.id.pager);
        // The interior tab selects page 3 of the discover page's inner pager.
        assertEquals(3, feeds.getCurrentItem());
        Fragment interior = ((FragmentStatePagerAdapter) feeds.getAdapter()).getItem(3);
        RecyclerView feed = interior.getView().findViewById(R.id.rcy_rmd);
        waitUntil("the interior feed", () -> count(feed) > 0);
        int scene = -1, house = -1;
        List<?> likes = ((BaseLoadMoreAdapter<?>) feed.getAdapter()).getItems();
        // Scanning from the end means the lowest index of each column id wins: with `10039` at 2
        // and 5, `scene` ends at 2. A missing id leaves -1, which `row` rejects.
        for (int i = likes.size() - 1; i >= 0; i--) {
            String sub = ((ReportDetailLikeBean) likes.get(i)).getiSubColumnId();
            if ("10039".equals(sub)) scene = i;
            if ("10038".equals(sub)) house = i;
        }

        // a space scene: its pictures, collected under its column
        click(row(feed, scene));
        // The feed sits in a fragment of the home page, so the detail is followed from `home`.
        Activity sceneDetail = follow(home);
        assertTrue(sceneDetail instanceof StylePictureDetailActivity2);
        RecyclerView scenePictures = sceneDetail.findViewById(R.id.rcy_pic);
        waitUntil("the scene pictures", () -> count(scenePictures) > 0);
        // The `pop_id` the detail received is what the store must list after collecting.
        String scenePop = sceneDetail.getIntent().getStringExtra("pop_id");
        assertEquals(((ReportDetailLikeBean) likes.get(scene)).getTitle(),
                ((TextView) sceneDetail.findViewById(R.id.tv_title)).getText().toString());
        click(sceneDetail.findViewById(R.id.iv_collect2));
        waitUntil("the scene collected", () -> user.getCollected("8").contains(scenePop));

        // a whole house: its rooms as pictures and the catalogue, collected under its column
        click(row(feed, house));
        Activity houseDetail = follow(home);
        assertTrue(houseDetail instanceof QuanWuDetailActivity);
        RecyclerView rooms = houseDetail.findViewById(R.id.rcy_pic);
        waitUntil("the rooms", () -> count(rooms) > 0);
        // The catalogue strip holds one thumbnail per room picture.
        assertEquals(count(rooms), count(houseDetail.findViewById(R.id.rcy_small)));
        assertTrue(((TextView) houseDetail.findViewById(R.id.tv_memo)).getText().toString().contains("个空间"));
        click(row(rooms, 1));
        assertEquals(View.VISIBLE, houseDetail.findViewById(R.id.rl_big_pic).getVisibility());
        assertEquals("2/" + count(rooms), ((TextView) houseDetail.findViewById(R.id.tv_banner_count)).getText().toString());
        // a VIP of the site saves the room shown
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(houseDetail.findViewById(R.id.iv_download3));
        waitUntil("the saved room", () -> "已保存到相册!".equals(ShadowToast.getTextOfLatestToast()));
        click(houseDetail.findViewById(R.id.iv_collect3));
        String housePop = houseDetail.getIntent().getStringExtra("pop_id");
        waitUntil("the house collected", () -> user.getCollected("8").contains(housePop));
    }

    @Test
    public void pictureDetailAnswersVipContentMissingStylesAndNewPhones() {
        // a returning user of the bags site (its discover page holds no feed pages)
        MyApplication.preferenceHelper.putString("siteIdLocal", "2");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        // VIP content for a normal user: the trial offer
        StylePictureDetailActivity vip = openStyle(home, "1_100007");
        waitUntil("the VIP offer", () -> dialogText(R.id.tv_message) != null);
        assertEquals("您现在是普通用户，需要解锁服装VIP后才可浏览大图详情！", dialogText(R.id.tv_message));
        latestDialog().dismiss();

        // a style that is gone: the stand-in's message and the retry
        ShadowToast.reset();
        StylePictureDetailActivity gone = openStyle(home, "1_999999");
        waitUntil("the missing style's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该款式不存在或已下架", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, gone.findViewById(R.id.iv_nodata_refresh).getVisibility());

        // a new phone: the scene detail asks to bind it, and shows the scene once bound
        MyApplication.preferenceHelper.putString("DeviceId", "second-phone");
        Intent intent = new Intent(home, StylePictureDetailActivity2.class);
        intent.putExtra("pop_id", "5_t100251");
        intent.putExtra("site", "5");
        Activity scene = start(StylePictureDetailActivity2.class, intent);
        waitUntil("the binding offer", () -> "设备绑定".equals(dialogText(R.id.tv_title)));
        // Every queued intent is drained, and the assertion fails on any that names a component:
        // the binding offer must be a dialog, not another activity. The class name serves as the
        // failure message.
        for (Intent next = shadowOf(scene).getNextStartedActivity(); next != null; next = shadowOf(scene).getNextStartedActivity()) {
            assertNull(next.getComponent() == null ? null : next.getComponent().getClassName(), next.getComponent());
        }
        click(latestDialog().findViewById(R.id.btn_positive));
        // The wait reads the binding from the server store, not from the app.
        waitUntil("the bound device", () -> server.getStore().findAccount("studio_main").getDevices().contains("second-phone"));
        RecyclerView pictures = scene.findViewById(R.id.rcy_pic);
        waitUntil("the scene after binding", () -> count(pictures) > 0);
    }

    private static StylePictureDetailActivity openStyle(Activity from, String popId) {
        Intent intent = new Intent(from, StylePictureDetailActivity.class);
        intent.putExtra("pop_id", popId);
        intent.putExtra("site", "1");
        return start(StylePictureDetailActivity.class, intent);
    }

    // ---------------------------------------------------------------- helpers

    static void search(Activity list, String word) {
        click(list.findViewById(R.id.rl_search));
        EditText field = list.findViewById(R.id.et_real_search_keyword);
        field.setText(word);
        // the app searches only with a focused view, which the host reports through its shadow
        shadowOf(list).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs the work the search posted before the caller checks the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean idle(SmartRefreshLayout refresh) {
        // `None` is the refresh layout's state when it is neither refreshing nor loading more.
        return refresh.getState() == RefreshState.None;
    }

    static int count(View list) {
        // A list without an adapter counts as empty instead of failing.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static View row(View list, int position) {
        RecyclerView recycler = (RecyclerView) list;
        // Rows get view holders only after a layout pass. The list is measured at its own width,
        // or 320 if it has never been laid out, with an unspecified height so it can size itself
        // to its rows. It is then laid out at that height.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.getWidth() > 0 ? recycler.getWidth() : 320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(recycler.getLeft(), recycler.getTop(), recycler.getRight(), recycler.getTop() + recycler.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // The failure message names the row position and the list's resource entry.
        assertNotNull("row " + position + " of " + list.getResources().getResourceEntryName(list.getId()), holder);
        return holder.itemView;
    }

    /** A text of the dialog showing last, null when none shows or it has no such view. */
    static String dialogText(int id) {
        Dialog dialog = latestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        // The view is searched in the dialog window's decor view, so both content and title views
        // are found.
        TextView view = dialog.getWindow().getDecorView().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The cast assumes the adapter holds `MagazineItemBean`s. Any other item type throws
        // `ClassCastException`.
        for (Object item : ((BaseLoadMoreAdapter<?>) list.getAdapter()).getItems()) {
            out.add(((MagazineItemBean) item).getTitle());
        }
        return out;
    }
}
