/*
 * Holds process-wide state in static fields and runs one-time startup work. attachBaseContext
 * installs MultiDex. onCreate then sets preferenceHelper and instance, replaces the default screen
 * ratio with the real one, starts GrowingIO only when the stored agreement value is "1", and
 * finally initialises CrashHandler. The static lists form an in-memory cache shared between
 * screens: per-site filter categories, the labels picked in them, search-page picks and per-column
 * lists. Sort settings, per-section flags, keywords and the current site sit beside them. None of
 * this is persisted here, and clearFilterLists empties every list created as an ArrayList and
 * resets the five keywords.
 */
package com.torleza.trend.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ScreenUtils;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.torleza.trend.bean.DeviceInfoBean;
import com.torleza.trend.bean.FilterCategoryBean;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HotWordBean;
import com.torleza.trend.bean.InterestLabelRecommendBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.util.CrashHandler;
import com.torleza.trend.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null to any caller that runs before the
     * Application's onCreate.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    // 设备信息
    public static DeviceInfoBean deviceInfo;
    // 热门搜索
    public static List<HotWordBean> hotWords;

    /**
     * Lists declared without an initializer, such as this one and the fetched and recommended
     * lists below, are null until assigned, so readers must check before iterating.
     */
    public static List<String> keywordList;

    /**
     * Not touched by clearFilterLists; any value assigned here survives a reset of the other
     * filters.
     */
    public static List<FilterCategoryBean> fetchedTrendFilters;
    public static List<FilterCategoryBean> fetchedPopularFilters;
    public static List<FilterCategoryBean> filterCategories;
    public static List<FilterCategoryBean> popularFilters;
    // SearchFilterActivity caches per site (1 服装 … 5 家居) and type; the chosen labels follow below
    public static List<FilterCategoryBean> site1TrendsFilters = new ArrayList<FilterCategoryBean>();
    /**
     * Created empty, so code can add to it without a null check. clearFilterLists empties it in
     * place rather than replacing it, so a reference held elsewhere sees the reset.
     */
    public static List<FilterCategoryBean> site1AnalysisFilters = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> site2TrendsFilters = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> site2AnalysisFilters = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> site3TrendsFilters = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> site3AnalysisFilters = new ArrayList<FilterCategoryBean>();

    public static List<FilterCategoryBean> site4TrendsFilters = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> site4AnalysisFilters = new ArrayList<FilterCategoryBean>();

    public static List<FilterCategoryBean> site5TrendsFilters = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> site5AnalysisFilters = new ArrayList<FilterCategoryBean>();

    /**
     * Recommended labels for three sections; null until assigned and left alone by
     * clearFilterLists.
     */
    public static List<InterestLabelRecommendBean> clothingRecommendLabels;
    public static List<InterestLabelRecommendBean> shoeRecommendLabels;
    public static List<InterestLabelRecommendBean> jewelryRecommendLabels;

    /**
     * The same rule applies: the magazine-list, style-label and lookbook-list caches start null,
     * while the other site lists and the column lists start empty.
     */
    public static List<MagazineFilterCategoryBean> site1MagazineListFilters;
    /**
     * clearFilterLists never touches these lists, so whatever is assigned to them survives a
     * filter reset.
     */
    public static List<MagazineFilterCategoryBean> site2MagazineListFilters;
    public static List<MagazineFilterCategoryBean> site3MagazineListFilters;
    public static List<MagazineFilterCategoryBean> site4MagazineListFilters;
    public static List<MagazineFilterCategoryBean> site5MagazineListFilters;
    public static List<MagazineFilterCategoryBean> site1StyleLabels;
    public static List<MagazineFilterCategoryBean> site4StyleLabels;
    public static List<MagazineFilterCategoryBean> otherSiteStyleLabels;
    public static List<MagazineFilterCategoryBean> site2StyleLabels;
    public static List<MagazineFilterCategoryBean> site1LookbookListFilters;
    public static List<MagazineFilterCategoryBean> site2LookbookListFilters;
    public static List<MagazineFilterCategoryBean> site3LookbookListFilters;
    public static List<MagazineFilterCategoryBean> site4LookbookListFilters;
    public static List<MagazineFilterCategoryBean> site5LookbookListFilters;
    /**
     * From here on the lists start empty, and each one appears in clearFilterLists.
     */
    public static List<MagazineFilterCategoryBean> site1StyleFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site1LookbookFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site1MagazineFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site2StyleFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site2LookbookFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site2MagazineFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site3StyleFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site3LookbookFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site3MagazineFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site4StyleFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site4LookbookFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site4MagazineFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site5StyleFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site5LookbookFilters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> site5MagazineFilters = new ArrayList<MagazineFilterCategoryBean>();
    /**
     * Column lists carry a numeric id in their name; the same five ids recur in the search,
     * selected and category groups below.
     */
    public static List<MagazineFilterCategoryBean> column10000Filters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10001Filters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10002Filters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10039Filters = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10038Filters = new ArrayList<MagazineFilterCategoryBean>();

    /**
     * The chosen interest labels (服装, shoes, jewelry) start null.
     */
    public static List<FilterCategoryDetailBean> interestLabelList;
    /**
     * Null at start, like interestLabelList, and kept across clearFilterLists.
     */
    public static List<FilterCategoryDetailBean> shoeInterestLabels;
    public static List<FilterCategoryDetailBean> jewelryInterestLabels;

    // chosen labels per site: style, lookbook, magazine, trends, analysis
    public static List<FilterCategoryDetailBean> site1SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
    /**
     * magazineCheckedFilters1 to 5 break the naming pattern but are cleared together with the
     * other per-site selections.
     */
    public static List<FilterCategoryDetailBean> site1LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> magazineCheckedFilters1 = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site1TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site1AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site2SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site2LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> magazineCheckedFilters2 = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site2TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site2AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site3SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site3LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> magazineCheckedFilters3 = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site3TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site3AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site4SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site4LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> magazineCheckedFilters4 = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site4TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site4AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site5SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site5LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> magazineCheckedFilters5 = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site5TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> site5AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
    // search page (SearchFilterActivity2), types 1 to 10
    public static List<FilterCategoryDetailBean> styleSearchSelected = new ArrayList<FilterCategoryDetailBean>();
    /**
     * Search-page selections are separate from the per-site selections above, so a search and a
     * site screen can hold different picks.
     */
    public static List<FilterCategoryDetailBean> lookbookSearchSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> magazineSearchSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> trendsSearchSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> analysisSearchSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10000SearchSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10001SearchSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10002SearchSelected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10039SearchSelected= new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10038SearchSelected = new ArrayList<FilterCategoryDetailBean>();
    /**
     * Selections per column outside search, paired with the column*SearchSelected lists above.
     */
    public static List<FilterCategoryDetailBean> column10000Selected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10001Selected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10002Selected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10039Selected = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> column10038Selected = new ArrayList<FilterCategoryDetailBean>();

    /**
     * Category lists for the search page; clearFilterLists resets them together with the
     * selections.
     */
    public static List<MagazineFilterCategoryBean> styleFilterCategories = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> lookbookFilterCategories = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFilterCategories = new ArrayList<MagazineFilterCategoryBean>();
    /**
     * The two report types hold FilterCategoryBean, even though they sit among magazine lists.
     * clearFilterLists empties them with the rest.
     */
    public static List<FilterCategoryBean> trendsFilterCategories = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> analysisFilterCategories = new ArrayList<FilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10000FilterCategories = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10001FilterCategories = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10002FilterCategories = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10039FilterCategories = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> column10038FilterCategories = new ArrayList<MagazineFilterCategoryBean>();

    /**
     * Sort settings start at "0" and are not reset by clearFilterLists.
     */
    public static String sortMode = "0";
    public static String sortOrder = "0";

    /**
     * False at start; clearFilterLists does not reset these flags.
     */
    public static boolean trendFiltersApplied = false;
    public static boolean popularFiltersApplied = false;
    /**
     * As a static field, a Bitmap assigned here stays referenced until it is replaced or set to
     * null.
     */
    public static Bitmap screenBitmap;
    // 屏幕宽高比
    public static double screenRatio = 0.56;

    public static boolean flagBj = true;

    /**
     * One flag per section, all false at start; nothing in this class sets them, and
     * clearFilterLists does not reset them.
     */
    public static boolean trendNetDialogShown = false;

    public static boolean popularNetDialogShown = false;
    public static boolean hotRecommendNetDialogShown = false;
    public static boolean fashionNetDialogShown = false;
    public static boolean bagsNetDialogShown = false;
    public static boolean shoesNetDialogShown = false;
    public static boolean textilesNetDialogShown = false;
    public static boolean jewelryNetDialogShown = false;

    /**
     * Null until TrendSelectActivity applies a site. It then holds the site id as a string, "1"
     * for any clothing entry.
     */
    public static String selectedSiteType;

    /**
     * Null until assigned; unlike the preference keys written by TrendSelectActivity, these values
     * are not persisted.
     */
    public static String savedSexSelect;
    public static String savedSiteId;
    public static String savedSiteName;
    public static String savedSiteTag;

    /**
     * Starts as "" rather than null.
     */
    public static String savedToken = "";

    /**
     * Assigned first in onCreate. TrendSelectActivity reads child_id through it, so it is null for
     * any code that runs before the Application is created.
     */
    public static PreferenceUtil preferenceHelper;

    public static boolean flagBz = true;

    public static boolean likeDataLoaded = false;
    public static boolean hasSiteOnePower = false;

    /**
     * clearFilterLists resets these to "", so they are not null after a reset.
     */
    public static String clothingKeyword = "";
    public static String bagsKeyword = "";
    public static String shoesKeyword = "";
    public static String jewelryKeyword = "";
    public static String furnishingKeyword = "";

    /**
     * attachBaseContext runs before onCreate, so MultiDex is in place before later startup code
     * loads classes from secondary dex files. On API 21 and above the runtime loads them itself
     * and install does nothing.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // preferenceHelper is set before instance and before the agreement check below, which
        // reads through it.
        preferenceHelper = PreferenceUtil.getInstance(this);
        instance = this;


        // 1.0 * forces a double division, since integer division would give 0 on a portrait
        // screen. Example: 1080 wide by 1920 high gives 0.5625, replacing the 0.56 default.
        screenRatio = 1.0 * ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight();

        try {
            // The literal comes first, so if getString returns null the comparison is simply false
            // instead of throwing.
            if ("1".equals(preferenceHelper.getString("isagreement"))) {
                // The SDK is configured to track all fragments, with test and debug modes off.
                Configuration configuration = new Configuration();
                configuration.trackAllFragments()
                        .setTestMode(false)
                        .setDebugMode(false)
                        .setChannel("应用宝");
                GrowingIO.startWithConfiguration(this, configuration);
            }
        } catch (Exception e) {
            // Any exception from the SDK setup is printed and swallowed, so startup continues to
            // the crash handler.
            e.printStackTrace();
        }
        
        // Initialised last, after the analytics setup, whether or not that setup succeeded.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        
    }

    /**
     * Empties in place each list that was created as an ArrayList, so references held by other
     * screens see the empty state. Lists that start null, sort settings, flags and site fields
     * keep their values.
     */
    public static void clearFilterLists() {
        site1StyleFilters.clear();
        site1LookbookFilters.clear();
        site1MagazineFilters.clear();
        site1TrendsFilters.clear();
        site1AnalysisFilters.clear();
        site2StyleFilters.clear();
        site2LookbookFilters.clear();
        site2MagazineFilters.clear();
        site2TrendsFilters.clear();
        site2AnalysisFilters.clear();
        site3StyleFilters.clear();
        site3LookbookFilters.clear();
        site3MagazineFilters.clear();
        site3TrendsFilters.clear();
        site3AnalysisFilters.clear();
        site4StyleFilters.clear();
        site4LookbookFilters.clear();
        site4MagazineFilters.clear();
        site4TrendsFilters.clear();
        site4AnalysisFilters.clear();
        site5StyleFilters.clear();
        site5LookbookFilters.clear();
        site5MagazineFilters.clear();
        site5TrendsFilters.clear();
        site5AnalysisFilters.clear();
        // Each list is cleared on its own, so the order of these calls has no effect on the
        // result.
        column10000Filters.clear();
        column10001Filters.clear();
        column10002Filters.clear();
        column10039Filters.clear();
        column10038Filters.clear();
        // Next come the selections per site, for search and per column.
        site1SelectedFilters.clear();
        site1LookbookSelected.clear();
        magazineCheckedFilters1.clear();
        site1TrendsSelected.clear();
        site1AnalysisSelected.clear();
        site2SelectedFilters.clear();
        site2LookbookSelected.clear();
        magazineCheckedFilters2.clear();
        site2TrendsSelected.clear();
        site2AnalysisSelected.clear();
        site3SelectedFilters.clear();
        site3LookbookSelected.clear();
        magazineCheckedFilters3.clear();
        site3TrendsSelected.clear();
        site3AnalysisSelected.clear();
        site4SelectedFilters.clear();
        site4LookbookSelected.clear();
        magazineCheckedFilters4.clear();
        site4TrendsSelected.clear();
        site4AnalysisSelected.clear();
        site5SelectedFilters.clear();
        site5LookbookSelected.clear();
        magazineCheckedFilters5.clear();
        site5TrendsSelected.clear();
        site5AnalysisSelected.clear();
        styleSearchSelected.clear();
        lookbookSearchSelected.clear();
        magazineSearchSelected.clear();
        trendsSearchSelected.clear();
        analysisSearchSelected.clear();
        column10000SearchSelected.clear();
        column10001SearchSelected.clear();
        column10002SearchSelected.clear();
        column10039SearchSelected.clear();
        column10038SearchSelected.clear();
        column10000Selected.clear();
        column10001Selected.clear();
        column10002Selected.clear();
        column10039Selected.clear();
        column10038Selected.clear();
        // Last come the search-page category lists, including the two FilterCategoryBean report
        // lists.
        styleFilterCategories.clear();
        lookbookFilterCategories.clear();
        magazineFilterCategories.clear();
        trendsFilterCategories.clear();
        analysisFilterCategories.clear();
        column10000FilterCategories.clear();
        column10001FilterCategories.clear();
        column10002FilterCategories.clear();
        column10039FilterCategories.clear();
        column10038FilterCategories.clear();

        // Keywords go back to "" rather than null, matching their initial values.
        clothingKeyword = "";
        bagsKeyword = "";
        shoesKeyword = "";
        jewelryKeyword = "";
        furnishingKeyword = "";
    }
}
