/*
 * Robolectric tests that drive the news list and the report share dialog through the running app,
 * against the API server held in the shared `server` field. The news tests start NewsActivity
 * directly, wait for its recycler views to fill, pick a label through the filter panel and follow
 * a tapped item into its detail screen. One news test stops the server first to reach the no-data
 * hint, then starts a new server and retries. The share test opens a report, presses each share
 * target through the share helper and reads the latest toast, first with no target apps installed
 * and then with two of them registered through the package manager shadow.
 */
package com.torleza.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.activity.news.NewsActivity;
import com.torleza.trend.activity.news.NewsDetailActivity;
import com.torleza.trend.activity.report.ReportDetailActivity;
import com.torleza.trend.custom.ShareDialog;
import com.torleza.trend.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.api.ApiServer;

/** News (nothing opens NewsActivity, so the host starts it) and share. */
@RunWith(RobolectricTestRunner.class)
public class NewsShareTest extends AppTestSupport {

    @Test
    public void newsListsByLabelAndOpensAnItem() {
        startApp();
        NewsActivity news = start(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        RecyclerView list = news.findViewById(R.id.rcy);
        RecyclerView labels = news.findViewById(R.id.rcy_category);
        // More than one item is waited for, so row 0 exists and its title can be read before the
        // label changes.
        waitUntil("the first label's news", () -> list.getAdapter().getItemCount() > 1);
        String firstTitle = titleAt(list, 0);

        click(news.findViewById(R.id.iv_filter));
        // The last label is picked; the wait below on the first title changing is what shows that
        // picking it really switched the list.
        int last = labels.getAdapter().getItemCount() - 1;
        waitUntil("the labels", () -> labels.findViewHolderForAdapterPosition(last) != null);
        click(labels.findViewHolderForAdapterPosition(last).itemView);
        click(news.findViewById(R.id.tv_affirm));
        // titleAt returns an empty string while row 0 has no holder, which would already differ
        // from firstTitle, so the child count check keeps an unlaid list from passing by accident.
        waitUntil("the second label's news", () -> list.getChildCount() > 0 && !firstTitle.equals(titleAt(list, 0)));

        click(list.findViewHolderForAdapterPosition(0).itemView);
        // getNextStartedActivity consumes the recorded intent, and the detail screen is then built
        // from it here, because Robolectric records started activities without launching them.
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        NewsDetailActivity detail = start(NewsDetailActivity.class, open);
        TextView title = detail.findViewById(R.id.tv_news_title);
        waitUntil("the news detail", () -> title.getText().length() > 0);
        // The detail title must equal the tapped row's title, read again from the list.
        assertEquals(titleAt(list, 0), title.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_no_data).getVisibility());
        assertNotEquals(0, ((TextView) detail.findViewById(R.id.tv_content)).getText().length());
        // The picked label still shows its checked background after the trip to the detail screen.
        assertTrue(labelChecked(labels, last));
    }

    @Test
    public void newsOffersARetryWhenItsLabelsCannotBeLoaded() throws Exception {
        startApp();
        // The server is stopped before the activity starts, so the first label request fails and
        // the network hint and refresh button show.
        server.stop();
        NewsActivity news = start(NewsActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class));
        TextView hint = news.findViewById(R.id.tv_nodata_hint);
        waitUntil("the network hint", () -> news.getString(R.string.network_no_data).equals(hint.getText().toString()));
        assertEquals(View.VISIBLE, news.findViewById(R.id.iv_nodata_refresh).getVisibility());

        // Port 0 takes any free port, so the new base URL has to be published again through the
        // trend.api system property before the retry button is pressed.
        server = new ApiServer().start(0);
        System.setProperty("trend.api", server.getBaseUrl());
        click(news.findViewById(R.id.iv_nodata_refresh));
        RecyclerView list = news.findViewById(R.id.rcy);
        RecyclerView labels = news.findViewById(R.id.rcy_category);
        // The retry has to bring back the labels as well as the news list before the no-data panel
        // is checked.
        waitUntil("the labels and their news", () -> labels.getAdapter().getItemCount() > 0 && list.getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, news.findViewById(R.id.rl_no_data).getVisibility());
    }

    @Test
    public void reportShareTargetsAnswerWithTheAppsMessages() {
        HomePageActivity home = startAppAs("studio_main", "trend2024");
        AppUtils.openReportDetail(home, "400001");
        ReportDetailActivity report = (ReportDetailActivity) follow(home);
        waitUntil("the report", () -> ((TextView) report.findViewById(R.id.tv_title)).getText().toString().contains("色彩"));

        // With none of the target apps installed, each of the three targets answers with the app's
        // install prompt toast.
        share(report, R.id.tv_share_qq);
        assertEquals("请安装QQ客户端", ShadowToast.getTextOfLatestToast());
        share(report, R.id.tv_share_wechat);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        share(report, R.id.tv_share_weibo);
        assertEquals("请安装微博客户端", ShadowToast.getTextOfLatestToast());

        // Once these two packages are registered, those two targets get past the install prompt
        // and answer with the app's failure toast instead.
        install("com.tencent.mobileqq");
        install("com.sina.weibo");
        share(report, R.id.tv_share_qq);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        share(report, R.id.tv_share_weibo);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Copy link needs no app; the clip holds a URI rather than text, so getUri is read, and
        // its path carries the report id opened above.
        share(report, R.id.tv_share_copy_link);
        assertEquals("链接复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) report.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getUri().toString().contains("/share/report/400001"));
    }

    /**
     * The dialog is reopened from the share button for every target, and it must be closed after
     * any target is pressed.
     */
    private static void share(ReportDetailActivity report, int target) {
        click(report.findViewById(R.id.rl_share));
        Dialog dialog = latestDialog();
        assertTrue(dialog instanceof ShareDialog && dialog.isShowing());
        click(dialog.findViewById(target));
        assertFalse(dialog.isShowing());
    }

    /**
     * Only the package name is filled in; a PackageInfo with an ApplicationInfo is enough for the
     * shadow package manager to list the package as installed.
     */
    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String titleAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row without a view holder, because it is not laid out or is off screen, gives an empty
        // string, which callers treat as differing from any real title.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString();
    }

    private static boolean labelChecked(RecyclerView labels, int position) {
        // Unlike titleAt, this throws NullPointerException when the row has no holder, so it is
        // called only after the label list has shown that position.
        return labels.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_checked_bg).getVisibility() == View.VISIBLE;
    }
}
