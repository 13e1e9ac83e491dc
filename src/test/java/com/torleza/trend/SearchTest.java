/*
 * Robolectric tests of keyword search and photo search, started from the home page or by launching
 * the screens directly, with the app talking to the test API server. Screens are brought up by
 * open, which takes the next intent the previous screen started, builds it with Robolectric and
 * idles the main looper. search, click, clickItem and the waits then act on views and on adapter
 * lists read back through items, results, clothingAlbum and count. Filter lists in MyApplication
 * are shared between screens, so freshSearchState clears them before each test. For the photo
 * tests, device describes a two-camera phone, SceneCamera makes every shot a solid colour, and
 * distance measures how close a result picture's mean colour comes to that colour.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torleza.trend.activity.magazine.LookBookListActivity;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.main.LoginActivity;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.activity.search.CameraActivity;
import com.torleza.trend.activity.search.CroppedActivity;
import com.torleza.trend.activity.search.SearchResultActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity;
import com.torleza.trend.activity.style.StyleSearchActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.SearchResultBean;
import com.torleza.trend.camera.CameraController;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.fragment.ClothingTrendFragment;
import com.torleza.trend.fragment.FindFragment;
import com.torleza.trend.fragment.TrendFragment181;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Keyword search and photo search, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

    @Before
    public void freshSearchState() {
        // The filter lists are reached statically and outlive a single test, so clearing them
        // first stops an earlier test's chips from narrowing this one.
        MyApplication.clearFilterLists();
    }

    // ---------------------------------------------------------------- keyword search

    @Test
    public void wordFromTheDiscoverPageNarrowsTheTrendTabAndIsKeptInHistory() {
        HomePageActivity home = startApp();
        // The waits below keep watching this same list, so they rely on the adapter refilling it
        // rather than replacing it.
        List<?> album = clothingAlbum(home);
        waitUntil("the clothing album", () -> album.size() > 1);
        // The unfiltered size, kept so the test can show later that a word shrinks the album.
        int all = album.size();

        click(homePage(home).getView().findViewById(R.id.iv_search));
        ActivityController<? extends Activity> search = open(home);
        FlowTagLayout hot = search.get().findViewById(R.id.flow_hot);
        waitUntil("the hot words", () -> tags(hot).size() > 1);
        assertTrue(tags(hot).contains("连衣裙"));
        // No word has been searched yet, so the history section stays hidden.
        assertEquals(View.GONE, search.get().findViewById(R.id.rl_history).getVisibility());

        EditText word = search.get().findViewById(R.id.et_search);
        word.setText("衬衫");
        RecyclerView suggestions = search.get().findViewById(R.id.rcy_associate);
        // Suggestions must appear for the typed word before the search key is pressed.
        waitUntil("the suggestions", () -> count(suggestions) > 0);
        // Under Robolectric, finish only marks the screen as finishing, so its controller is then
        // driven through pause, stop and destroy by hand.
        search(search.get(), word);
        assertTrue(search.get().isFinishing());
        search.pause().stop().destroy();

        // The history lives in the preference file named search, under the key search, as one
        // string; the second search below shows how words are joined.
        assertEquals("衬衫", search.get().getSharedPreferences("search", Context.MODE_PRIVATE).getString("search", ""));
        // The search switches the home pager to page 1, where the trend tab shows the word as its
        // tag.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp_noscroll)).getCurrentItem());
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        assertEquals("衬衫", ((TextView) trend.getView().findViewById(R.id.tv_tag)).getText().toString());
        waitUntil("the album for the word", () -> album.size() > 0 && album.size() < all);
        // Every remaining entry must hold the word in its title, and the title is passed as the
        // assertion message so a failure names the entry.
        for (Object it : album) assertTrue(((MagazineItemBean) it).getTitle(), ((MagazineItemBean) it).getTitle().contains("衬衫"));

        // the word heads the history the next time; a hot word is searched and joins it
        click(trend.getView().findViewById(R.id.et_search));
        ActivityController<? extends Activity> again = open(home);
        assertEquals(List.of("衬衫"), tags(again.get().findViewById(R.id.flow_history)));
        // The camera button starts CameraActivity, and started drains the whole queue to check for
        // it; the search screen stays open for the hot word that follows.
        click(again.get().findViewById(R.id.iv_camera));
        started(CameraActivity.class);
        FlowTagLayout hotAgain = again.get().findViewById(R.id.flow_hot);
        waitUntil("the hot words", () -> tags(hotAgain).size() > 1);
        // The hot word is clicked by its position among the tags, so it has to be one of the hot
        // words the server sends.
        click(hotAgain.getChildAt(tags(hotAgain).indexOf("外套")));
        assertTrue(again.get().isFinishing());
        again.pause().stop().destroy();
        // The earlier word comes first, then a comma, then the hot word; two searches give one
        // comma-joined string.
        assertEquals("衬衫,外套", again.get().getSharedPreferences("search", Context.MODE_PRIVATE).getString("search", ""));
        assertEquals("外套", ((TextView) trend.getView().findViewById(R.id.tv_tag)).getText().toString());
        // Only the first entry is checked to contain the hot word, not every entry.
        waitUntil("the album for the hot word", () -> album.size() > 0
                && ((MagazineItemBean) album.get(0)).getTitle().contains("外套"));
    }

    @Test
    public void emptyWordIsNotKeptAndBringsTheWholeAlbumBack() {
        HomePageActivity home = startApp();
        List<?> album = clothingAlbum(home);
        waitUntil("the clothing album", () -> album.size() > 1);
        int all = album.size();
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        click(trend.getView().findViewById(R.id.et_search));
        ActivityController<? extends Activity> search = open(home);
        EditText word = search.get().findViewById(R.id.et_search);
        word.setText("外套");
        search(search.get(), word);
        search.pause().stop().destroy();
        // A word is searched first, so the album is narrowed and its return to full size can be
        // seen afterwards.
        waitUntil("the album for the word", () -> album.size() > 0 && album.size() < all);

        // an empty word is not kept, drops the word's tag and brings the whole album back
        click(trend.getView().findViewById(R.id.et_search));
        ActivityController<? extends Activity> empty = open(home);
        EditText none = empty.get().findViewById(R.id.et_search);
        // A field holding only spaces counts as empty, so the clear icon and the suggestion panel
        // stay hidden.
        none.setText("   ");
        assertEquals(View.GONE, empty.get().findViewById(R.id.iv_delete_keyword).getVisibility());
        assertEquals(View.GONE, empty.get().findViewById(R.id.rl_associate).getVisibility());
        search(empty.get(), none);
        assertTrue(empty.get().isFinishing());
        empty.pause().stop().destroy();
        // The history still holds only the earlier word, because the blank search added nothing.
        assertEquals("外套", empty.get().getSharedPreferences("search", Context.MODE_PRIVATE).getString("search", ""));
        // The shared clothing keyword goes back to an empty string, not null.
        assertEquals("", MyApplication.clothingKeyword);
        assertEquals(View.GONE, trend.getView().findViewById(R.id.ll_tag).getVisibility());
        // Reaching exactly the former size shows the unfiltered album is back.
        waitUntil("the whole album", () -> album.size() == all);
    }

    @Test
    public void resultPageNarrowsByWordAndChipsAndSaysWhenNothingMatches() {
        MyApplication.preferenceHelper.putString("siteIdLocal", "1");
        startApp();
        // An empty keyword gives the full style list, whose size is the baseline for the narrowed
        // searches below.
        ActivityController<? extends Activity> everything = open(results("款式图库", ""));
        RecyclerView allList = everything.get().findViewById(R.id.recyclerview);
        waitUntil("all styles", () -> count(allList) > 0);
        int all = count(allList);
        everything.pause().stop().destroy();

        ActivityController<? extends Activity> result = open(results("款式图库", "复古"));
        Activity page = result.get();
        assertEquals("复古", ((TextView) page.findViewById(R.id.tv_search_keyword_1)).getText().toString());
        RecyclerView list = page.findViewById(R.id.recyclerview);
        waitUntil("the styles for the word", () -> count(list) > 0);
        int forWord = count(list);
        // The word must leave strictly fewer styles than the empty search.
        assertTrue(forWord < all);
        for (MagazineItemBean it : items(list)) assertTrue(it.getTitle(), it.getTitle().contains("复古"));

        // a label chosen in the filter screen shows as a chip and narrows the styles further;
        // tapping the chip removes it again
        click(page.findViewById(R.id.iv_filter));
        ActivityController<? extends Activity> filter = open(page);
        RecyclerView groups = filter.get().findViewById(R.id.rcy_categoty_item);
        waitUntil("the filter groups", () -> count(groups) > 0);
        // The group row is clicked before its nested label list is read from that same row and its
        // first label is picked.
        clickItem(groups, 0);
        RecyclerView labels = rowView(groups, 0).findViewById(R.id.rcy_label);
        clickItem(labels, 0);
        click(filter.get().findViewById(R.id.rl_confirm));
        assertTrue(filter.get().isFinishing());
        filter.pause().stop().destroy();
        RecyclerView chips = page.findViewById(R.id.rcy_filter);
        waitUntil("the chip", () -> count(chips) == 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_filter).getVisibility());
        // A label can leave nothing at all, so the empty-state panel counts as an answer too.
        waitUntil("the styles for word and label", () -> count(list) < forWord
                || page.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        // Tapping the only chip removes it, hides the filter bar and brings back the word-only
        // count.
        clickItem(chips, 0);
        assertEquals(View.GONE, page.findViewById(R.id.rl_filter).getVisibility());
        waitUntil("the styles for the word again", () -> count(list) == forWord);

        // the word in the trend plans: nothing matches, and the page says so
        clickItem(page.findViewById(R.id.rcy_tab), 3);
        // Tabs are chosen by adapter position: 3 here and 1 below.
        waitUntil("the answer for the plans", () -> page.findViewById(R.id.rl_nodata).getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.magazine_list_no_data_hint),
                ((TextView) page.findViewById(R.id.tv_nodata_hint)).getText().toString());
        // There is no refresh button here, because an empty answer is not shown as a network
        // fault.
        assertEquals(View.GONE, page.findViewById(R.id.iv_nodata_refresh).getVisibility());
        // the lookbooks hold the word: their list shows instead
        clickItem(page.findViewById(R.id.rcy_tab), 1);
        waitUntil("the lookbooks for the word", () -> count(list) > 0 && list.getVisibility() == View.VISIBLE);

        // leaving the page empties its filter lists; the home page clears them again on the next
        // log in
        result.pause().stop().destroy();
        // Destroying the page leaves styleSearchSelected empty, and clearFilterLists then resets
        // all the shared lists for the next test.
        assertTrue(MyApplication.styleSearchSelected.isEmpty());
        MyApplication.clearFilterLists();
    }

    @Test
    public void styleSearchKeepsHistoryAndOpensTheLookbooksForTheWord() {
        // The style search is opened directly with a site id and a site name, and no app start is
        // needed first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StyleSearchActivity.class);
        intent.putExtra("site", "1");
        intent.putExtra("sitename", "服装");
        ActivityController<? extends Activity> search = open(intent);
        RecyclerView hot = search.get().findViewById(R.id.rcy_hot);
        waitUntil("the hot words", () -> count(hot) > 1);
        // Before any search has been made, the empty-history panel shows.
        assertEquals(View.VISIBLE, search.get().findViewById(R.id.rl_no_search_history).getVisibility());
        EditText word = search.get().findViewById(R.id.et_real_search_keyword);
        word.setText("复古");
        assertEquals(View.VISIBLE, search.get().findViewById(R.id.iv_delete_keyword).getVisibility());
        // The search starts LookBookListActivity and passes the word and the site on as extras.
        search(search.get(), word);
        Intent books = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(LookBookListActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("复古", books.getStringExtra("keyword"));
        assertEquals("1", books.getStringExtra("site"));
        // This screen keeps its own history in the style_history file, apart from the keyword
        // search's file.
        assertEquals("复古", search.get().getSharedPreferences("style_history", Context.MODE_PRIVATE).getString("search", ""));
        search.pause().stop().destroy();

        // Opening the screen again with the same intent reads the saved word into the history
        // flow.
        ActivityController<? extends Activity> again = open(intent);
        FlowTagLayout history = again.get().findViewById(R.id.flow_history);
        assertEquals(List.of("复古"), tags(history));
        click(history.getChildAt(0));
        assertEquals("复古", shadowOf(again.get()).getNextStartedActivity().getStringExtra("keyword"));
        click(again.get().findViewById(R.id.iv_history_delete));
        assertEquals(View.VISIBLE, again.get().findViewById(R.id.rl_no_search_history).getVisibility());
        // Deleting the history removes the key itself, not just its value.
        assertFalse(again.get().getSharedPreferences("style_history", Context.MODE_PRIVATE).contains("search"));
    }

    // ---------------------------------------------------------------- photo search

    @Test
    @Config(shadows = SceneCamera.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFromTheDiscoverCameraFindsSimilarPicturesToCollectAndSave() throws Exception {
        // The server makes the account a VIP for site 1 before the login, and the second-page load
        // below relies on that.
        server.getStore().makeVip("studio_main", "1");
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        click(homePage(home).getView().findViewById(R.id.iv_top_camera));
        ActivityController<? extends Activity> camera = open(home);
        Activity shooting = camera.get();
        // Robolectric creates no surface, so the surface callbacks are fired by hand, and the
        // preview starts only after that.
        surfaceCreated(shooting);
        assertTrue(shadowOf(heldCamera()).isPreviewing());
        // Camera 0, the back camera registered in device, is opened first.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());

        // the torch and the front camera each reopen the camera with the setting
        click(shooting.findViewById(R.id.tv_flash));
        assertEquals(shooting.getString(R.string.camera_flash_on), ((TextView) shooting.findViewById(R.id.tv_flash)).getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, heldCamera().getParameters().getFlashMode());
        click(shooting.findViewById(R.id.tv_switch_camera));
        // Switching opens camera 1, the front camera, and the preview runs again on it.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(heldCamera()).isPreviewing());

        click(shooting.findViewById(R.id.tv_take_picture));
        // The shot goes through SceneCamera.takePicture, and the camera screen finishes before the
        // crop screen is read.
        waitUntil("the shot", shooting::isFinishing);
        // started is used here rather than open(shooting) because it reads the application-wide
        // queue of started screens.
        ActivityController<? extends Activity> crop = open(started(CroppedActivity.class));
        Activity cropped = crop.get();
        // The shot reaches the crop screen through MyApplication.screenBitmap, and a pixel in the
        // scene colour shows the decoded JPEG arrived.
        assertEquals(SceneCamera.SCENE, MyApplication.screenBitmap.getPixel(10, 10));

        click(cropped.findViewById(R.id.tv_use_photo));
        assertEquals(View.VISIBLE, cropped.findViewById(R.id.rl_result).getVisibility());
        RecyclerView grid = cropped.findViewById(R.id.recyclerview);
        // One page holds 30 results, and the wait is for that exact count.
        waitUntil("the similar styles", () -> count(grid) == 30);
        List<SearchResultBean.DataBean> found = results(grid);
        // Only the two ends of the page are compared: the first result must be no farther from the
        // scene than the 30th.
        assertTrue("nearest first", distance(found.get(0)) <= distance(found.get(29)));
        String nearest = found.get(0).getPop_id();

        // a VIP pages on; a style opens its detail
        SmartRefreshLayout refresh = cropped.findViewById(R.id.swiperefresh);
        refresh.autoLoadMore();
        // The second page adds 30 more results, making 60.
        waitUntil("the second page", () -> count(grid) == 60);
        clickItem(grid, 0);
        Intent detail = shadowOf(cropped).getNextStartedActivity();
        assertEquals(StylePictureDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(nearest, detail.getStringExtra("pop_id"));

        // the lookbook pictures: a big picture to collect and save
        click(cropped.findViewById(R.id.rl_lookbook));
        // The lookbook pictures replace the grid, which shows once the first entry is no longer
        // the nearest style.
        waitUntil("the similar lookbook pictures", () -> count(grid) > 0 && !results(grid).get(0).getPop_id().equals(nearest));
        // Position 1 is used so that the pager's current item proves the big picture opens on the
        // tapped entry and not just on the first.
        SearchResultBean.DataBean picture = results(grid).get(1);
        clickItem(grid, 1);
        assertEquals(View.VISIBLE, cropped.findViewById(R.id.viewPagerShowBigPic).getVisibility());
        assertEquals(1, ((ViewPager) cropped.findViewById(R.id.viewPagerShowBigPic)).getCurrentItem());
        click(cropped.findViewById(R.id.iv_collect));
        // The bean's flag turns true once the collect answer arrives, and the server's account
        // then lists the image id under the key 6.
        waitUntil("the collect", () -> picture.getIs_collect());
        assertTrue(server.getStore().findAccount("studio_main").getCollected("6").contains(picture.getImage_id()));
        // Resetting the toasts first makes the null check below wait for the save's own toast
        // rather than an earlier one.
        ShadowToast.reset();
        click(cropped.findViewById(R.id.iv_download));
        waitUntil("the saved picture", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
        click(cropped.findViewById(R.id.iv_back_activity));
        assertEquals(View.GONE, cropped.findViewById(R.id.viewPagerShowBigPic).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void morePagesAndLookbookPicturesNeedTheClothingVip() {
        // a guest gets the first page and is asked to log in for a lookbook picture
        startApp();
        // cropScreen skips the camera by placing a scene-coloured bitmap where the crop screen
        // reads it.
        ActivityController<? extends Activity> guest = cropScreen();
        click(guest.get().findViewById(R.id.tv_use_photo));
        RecyclerView guestGrid = guest.get().findViewById(R.id.recyclerview);
        waitUntil("the guest's similar styles", () -> count(guestGrid) == 30);
        // The list is flung to its end, which is where the bottom tip is expected to show.
        scrollToEnd(guestGrid);
        TextView guestTip = guest.get().findViewById(R.id.tv_bottom_tip);
        waitUntil("the bottom tip", () -> guestTip.getVisibility() == View.VISIBLE);
        assertEquals(guest.get().getString(R.string.to_login), guestTip.getText().toString());
        click(guest.get().findViewById(R.id.rl_lookbook));
        // The wait takes an id without an underscore as the sign that the lookbook pictures have
        // replaced the styles.
        waitUntil("the lookbook pictures", () -> count(guestGrid) > 0 && !results(guestGrid).get(0).getPop_id().contains("_"));
        clickItem(guestGrid, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(guest.get()).getNextStartedActivity().getComponent().getClassName());
        // Retake starts the camera screen again and finishes the crop screen.
        click(guest.get().findViewById(R.id.tv_retake));
        assertEquals(CameraActivity.class.getName(), shadowOf(guest.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guest.get().isFinishing());
        guest.pause().stop().destroy();

        // a user without the VIP: page two answers 3006, a lookbook picture offers the trial
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The empty loop above drains the guest run's leftover starts from the application queue,
        // so the later check of started sees only this user's screens.
        startAppAs("studio_design01", "trend2024");
        ActivityController<? extends Activity> crop = cropScreen();
        Activity cropped = crop.get();
        click(cropped.findViewById(R.id.tv_use_photo));
        RecyclerView grid = cropped.findViewById(R.id.recyclerview);
        waitUntil("the similar styles", () -> count(grid) == 30);
        SmartRefreshLayout refresh = cropped.findViewById(R.id.swiperefresh);
        // autoLoadMore returns true when it starts a load; page two adds nothing, and the layout
        // returns to the None state once the answer is handled.
        assertTrue(refresh.autoLoadMore());
        waitUntil("the answer for page two", () -> refresh.getState() == RefreshState.None);
        assertEquals(30, count(grid));
        // After that answer the layout loads no more, so a second call returns false.
        assertFalse("no further pages", refresh.autoLoadMore());
        scrollToEnd(grid);
        TextView tip = cropped.findViewById(R.id.tv_bottom_tip);
        waitUntil("the bottom tip", () -> tip.getVisibility() == View.VISIBLE);
        assertEquals(cropped.getString(R.string.update_vip), tip.getText().toString());

        click(cropped.findViewById(R.id.rl_lookbook));
        waitUntil("the lookbook pictures", () -> count(grid) > 0 && !results(grid).get(0).getPop_id().contains("_"));
        // The picture carries has_power 0, and tapping it shows a dialog instead of the big
        // picture.
        assertEquals(0, results(grid).get(0).getHas_power());
        clickItem(grid, 0);
        assertEquals(View.GONE, cropped.findViewById(R.id.viewPagerShowBigPic).getVisibility());
        TextView message = latestDialog().findViewById(R.id.tv_message);
        assertEquals("查看当前图片需要解锁服装的VIP权限", message.getText().toString());
        // The dialog's positive button leads to the VIP trial screen.
        click(latestDialog().findViewById(R.id.btn_positive));
        assertEquals(VIPTryActivity.class.getName(), started(VIPTryActivity.class).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** The crop screen as the camera opens it after a shot of the scene. */
    static ActivityController<? extends Activity> cropScreen() {
        // The bitmap has the same 480 by 640 size and colour that SceneCamera shoots, so the crop
        // screen gets the image it would get after a shot.
        Bitmap shot = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        shot.eraseColor(SceneCamera.SCENE);
        MyApplication.screenBitmap = shot;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CroppedActivity.class);
        intent.putExtra("type", "");
        return open(intent);
    }

    /** The user flings the list to its end; it comes to rest there. */
    static void scrollToEnd(RecyclerView list) {
        // Idling first lets pending rows lay out so the fling has content to move through, and the
        // 500 ms idle then runs the fling until it stops.
        shadowOf(Looper.getMainLooper()).idle();
        list.fling(0, 20000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /**
     * The device's camera: Robolectric's shadow, whose shot is the scene in front of it (a plain
     * colour) as the JPEG a camera delivers.
     */
    @Implements(Camera.class)
    public static class SceneCamera extends ShadowCamera {
        /**
         * The scene colour, rgb 200, 40, 40; distance measures its three channels against a
         * picture's mean.
         */
        static final int SCENE = Color.rgb(200, 40, 40);

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter callback runs first and the raw callback is never called; the JPEG
            // callback gets the bytes with a null Camera.
            if (shutter != null) shutter.onShutter();
            Bitmap scene = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            scene.eraseColor(SCENE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scene.compress(Bitmap.CompressFormat.JPEG, 95, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    /** A phone with a back and a front camera, a flash, and the camera and storage permissions. */
    @Before
    public void device() {
        // Clearing first stops camera info registered by an earlier test from adding to the two
        // cameras set here.
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 0;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 0;
        ShadowCamera.addCameraInfo(1, front);
        Application app = RuntimeEnvironment.getApplication();
        // The system feature list is cleared first, so only camera and flash are reported.
        shadowOf(app.getPackageManager()).clearSystemAvailableFeatures();
        for (String name : new String[] {PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_FLASH}) {
            FeatureInfo feature = new FeatureInfo();
            feature.name = name;
            shadowOf(app.getPackageManager()).addSystemAvailableFeature(feature);
        }
        // The permissions are granted on the application shadow, so permission checks pass for
        // every screen of the app.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The window gives the preview its surface, as the system does once the screen shows. */
    static void surfaceCreated(Activity camera) {
        SurfaceView view = camera.findViewById(R.id.surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // The callbacks are copied before the loop so the loop does not fail if a callback changes
        // the holder's list while it runs.
        for (SurfaceHolder.Callback c : new ArrayList<>(holder.getCallbacks())) c.surfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera the app holds open. */
    static Camera heldCamera() throws Exception {
        // Reflection reads the private field named camera from the CameraController singleton, so
        // renaming that field breaks this helper.
        Field f = CameraController.class.getDeclaredField("camera");
        f.setAccessible(true);
        return (Camera) f.get(CameraController.getInstance());
    }

    @SuppressWarnings("unchecked")
    static List<SearchResultBean.DataBean> results(RecyclerView grid) {
        // The cast is unchecked: if the adapter's items are not DataBeans, a ClassCastException
        // comes only later, when an element is used.
        return (List<SearchResultBean.DataBean>) ((BaseLoadMoreAdapter<?>) grid.getAdapter()).getItems();
    }

    /** How far the mean colour of a result's picture, as the stand-in serves it, is from the scene. */
    static double distance(SearchResultBean.DataBean found) throws Exception {
        // The small picture is read over its URL with ImageIO, and every fourth pixel in each
        // direction is averaged; a 480 by 640 picture gives 120 by 160 = 19200 samples.
        BufferedImage img = ImageIO.read(new URL(found.getSmall()));
        long r = 0, g = 0, b = 0, n = 0;
        for (int y = 0; y < img.getHeight(); y += 4) {
            for (int x = 0; x < img.getWidth(); x += 4) {
                int p = img.getRGB(x, y);
                // The red, green and blue bytes are taken from the packed ARGB int by shifting and
                // masking.
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
                n++;
            }
        }
        double dr = r / (double) n - Color.red(SceneCamera.SCENE), dg = g / (double) n - Color.green(SceneCamera.SCENE),
                db = b / (double) n - Color.blue(SceneCamera.SCENE);
        // This is Euclidean distance in RGB: a mean of 200, 40, 40 gives 0, while black gives
        // sqrt(40000 + 1600 + 1600) ≈ 207.8.
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    /** The latest start of that screen among those asked for (the host keeps one queue for all). */
    static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        // The whole queue is drained and the last match is kept, so later starts of other screens
        // are consumed too; an intent without a component is skipped.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found = next;
        }
        if (found == null) throw new AssertionError(type.getSimpleName() + " was not started");
        return found;
    }

    /**
     * Builds the result page intent with the search type and keyword extras the tests vary.
     */
    static Intent results(String type, String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        intent.putExtra("searchType", type);
        intent.putExtra("keyWord", word);
        return intent;
    }

    @SuppressWarnings("unchecked")
    static List<MagazineItemBean> items(RecyclerView list) {
        return (List<MagazineItemBean>) ((BaseLoadMoreAdapter<?>) list.getAdapter()).getItems();
    }

    static View rowView(RecyclerView list, int position) {
        // Rows exist only after layout, so the list is measured 1080 px wide exactly and up to
        // 1920 px high, then laid out before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A position beyond the laid-out height has no holder and fails here, which is why
        // clickItem scrolls to it first.
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    static void clickItem(RecyclerView list, int position) {
        // Scrolling first brings a far position into the window that rowView measures.
        list.scrollToPosition(position);
        click(rowView(list, position));
    }

    static Fragment homePage(HomePageActivity home) {
        return only(home.getSupportFragmentManager(), FindFragment.class);
    }

    /** The clothing album of the trend tab: the list its adapter shows. */
    static List<?> clothingAlbum(HomePageActivity home) {
        TrendFragment181 trend = only(home.getSupportFragmentManager(), TrendFragment181.class);
        ClothingTrendFragment clothing = only(trend.getChildFragmentManager(), ClothingTrendFragment.class);
        // The page list can still be null while the column fragment is loading, so the wait guards
        // the get(0) below.
        waitUntil("the column pages", () -> clothing.getFragmentList() != null);
        Fragment page = clothing.getFragmentList().get(0);
        waitUntil("the album list", () -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.rcv_clothing_album)).getAdapter() != null);
        RecyclerView list = page.getView().findViewById(R.id.rcv_clothing_album);
        return ((BaseLoadMoreAdapter<?>) list.getAdapter()).getItems();
    }

    /** The keyboard's search key on the focused field (the host keeps no window focus of its own). */
    static void search(Activity screen, EditText field) {
        field.requestFocus();
        shadowOf(screen).setCurrentFocus(field);
        // Sends the IME search action the way the keyboard's search key would, then idles the
        // looper so the work it posted runs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> tags(FlowTagLayout flow) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) out.add(text(flow.getChildAt(i)));
        return out;
    }

    static String text(View v) {
        // A tag can be a TextView or a group holding one; the first non-empty text found depth
        // first is the tag's text, and an empty string means there is none.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) return t;
            }
        }
        return "";
    }

    static ActivityController<? extends Activity> open(Activity from) {
        // The intent is consumed from that activity's own queue, so each open follows exactly one
        // start.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        return open(next);
    }

    static ActivityController<? extends Activity> open(Intent next) {
        try {
            // The class is looked up by the intent's component name, setup takes the activity to
            // the resumed state, and the idle lets work it posted run.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return c;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so the waits can poll before the adapter is
        // set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
