package com.torleza.trend.application;

import android.app.Application;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.a_2;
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

/**
 * Process-wide holder for shared state. onCreate sets up preferences, analytics and the crash
 * handler, and static fields hold filter lists, flags and cached strings that any class can read.
 */
public class MyApplication extends Application {

    public static MyApplication instance = new MyApplication();

    public static MyApplication getInstance() {
        return instance;
    }

    // 设备信息
    public static DeviceInfoBean deviceInfo;
    // 热门搜索
    public static List<HotWordBean> hotWords;

    public static List<String> keywordList;

    /**
     * Lists declared without an initializer are null until assigned elsewhere, and
     * clearFilterLists does not touch them. The ones created here start empty and are the ones
     * clearFilterLists empties.
     */
    public static List<FilterCategoryBean> filterCategoriesB;
    public static List<FilterCategoryBean> filterCategoriesC;
    public static List<FilterCategoryBean> filterCategoriesE;
    public static List<FilterCategoryBean> filterCategoriesF;
    public static List<FilterCategoryBean> filterCategoriesX = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesY = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesCC = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesDD = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesHH = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesII = new ArrayList<FilterCategoryBean>();

    public static List<FilterCategoryBean> filterCategoriesMM = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesNN = new ArrayList<FilterCategoryBean>();

    public static List<FilterCategoryBean> filterCategoriesRR = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesSS = new ArrayList<FilterCategoryBean>();

    public static List<InterestLabelRecommendBean> interestLabelsAW;
    public static List<InterestLabelRecommendBean> interestLabelsAY;
    public static List<InterestLabelRecommendBean> interestLabelsBA;

    /**
     * The same rule applies: G through T start null, while U onward start as empty lists.
     */
    public static List<MagazineFilterCategoryBean> magazineFiltersG;
    public static List<MagazineFilterCategoryBean> magazineFiltersH;
    public static List<MagazineFilterCategoryBean> magazineFiltersI;
    public static List<MagazineFilterCategoryBean> magazineFiltersJ;
    public static List<MagazineFilterCategoryBean> magazineFiltersK;
    public static List<MagazineFilterCategoryBean> magazineFiltersL;
    public static List<MagazineFilterCategoryBean> magazineFiltersM;
    public static List<MagazineFilterCategoryBean> magazineFiltersN;
    public static List<MagazineFilterCategoryBean> magazineFiltersO;
    public static List<MagazineFilterCategoryBean> magazineFiltersP;
    public static List<MagazineFilterCategoryBean> magazineFiltersQ;
    public static List<MagazineFilterCategoryBean> magazineFiltersR;
    public static List<MagazineFilterCategoryBean> magazineFiltersS;
    public static List<MagazineFilterCategoryBean> magazineFiltersT;
    public static List<MagazineFilterCategoryBean> magazineFiltersU = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersV = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersW = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersZ = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAA = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersBB = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersEE = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersFF = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersGG = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersJJ = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersKK = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersLL = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersOO = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersPP = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersQQ = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersTT = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersUU = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersVV = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersWW = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersXX = new ArrayList<MagazineFilterCategoryBean>();

    /**
     * AX, AZ and BB start null. filterDetailsBB is a separate field from magazineFiltersBB despite
     * the shared suffix.
     */
    public static List<FilterCategoryDetailBean> filterDetailsAX;
    public static List<FilterCategoryDetailBean> filterDetailsAZ;
    public static List<FilterCategoryDetailBean> filterDetailsBB;

    public static List<FilterCategoryDetailBean> filterDetailsY = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsZ = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAa = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAb = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAc = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAd = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAe = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAf = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAg = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAh = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAi = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAj = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAk = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAl = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAm = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAn = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAo = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAp = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAq = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAr = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAs = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAt = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAu = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAv = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAw = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAC = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAD = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAE = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAF = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAG = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAH = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAI = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAJ = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAK= new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAL = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAx = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAy = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAz = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAA = new ArrayList<FilterCategoryDetailBean>();
    public static List<FilterCategoryDetailBean> filterDetailsAB = new ArrayList<FilterCategoryDetailBean>();

    public static List<MagazineFilterCategoryBean> magazineFiltersAM = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAN = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAO = new ArrayList<MagazineFilterCategoryBean>();
    /**
     * AP and AQ hold FilterCategoryBean, even though they sit among magazine lists.
     * clearFilterLists empties them with the rest.
     */
    public static List<FilterCategoryBean> filterCategoriesAP = new ArrayList<FilterCategoryBean>();
    public static List<FilterCategoryBean> filterCategoriesAQ = new ArrayList<FilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAR = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAS = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAT = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAU = new ArrayList<MagazineFilterCategoryBean>();
    public static List<MagazineFilterCategoryBean> magazineFiltersAV = new ArrayList<MagazineFilterCategoryBean>();

    /**
     * These "0" defaults apply only when the process starts, because clearFilterLists leaves them
     * unchanged.
     */
    public static String sortMode = "0";
    public static String sortOrder = "0";

    public static boolean flagBg = false;
    public static boolean flagBh = false;
    /**
     * Being static, the bitmap stays reachable for the whole process until it is reassigned.
     */
    public static Bitmap screenBitmap;
    // 屏幕宽高比
    public static double screenRatio = 0.56;

    /**
     * flagBj and flagBz start true; every other flag here starts false.
     */
    public static boolean flagBj = true;

    public static boolean flagBk = false;

    public static boolean flagBl = false;
    public static boolean flagBm = false;
    public static boolean flagBn = false;
    public static boolean flagBo = false;
    public static boolean flagBp = false;
    public static boolean flagBq = false;
    public static boolean flagBr = false;

    /**
     * Null until a site is picked. TrendSelectActivity stores "1" through "5" here.
     */
    public static String selectedSiteType;

    public static String savedSexSelect;
    public static String savedSiteId;
    public static String savedSiteName;
    public static String savedSiteTag;

    /**
     * Starts as "" rather than null.
     */
    public static String savedToken = "";

    /**
     * Null until onCreate runs, so anything that reads it earlier gets null.
     */
    public static PreferenceUtil preferenceHelper;

    public static boolean flagBz = true;

    public static boolean flagBA = false;

    public static String cachedStringBB = "";
    public static String cachedStringBC = "";
    public static String cachedStringBD = "";
    public static String cachedStringBE = "";
    public static String cachedStringBF = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the agreement check below reads it.
        preferenceHelper = PreferenceUtil.getInstance(this);


        // Multiplying by 1.0 makes the division floating point. With int operands, 1080 / 1920
        // would give 0, while this gives 0.5625. The result replaces the 0.56 default.
        screenRatio = 1.0 * a_2.a() / a_2.b();

        // Any exception from the preference read or the SDK start is printed and startup
        // continues, so the crash handler below is still set up.
        try {
            // With the literal first, a null value counts as not agreed instead of throwing.
            // GrowingIO starts only when the stored value is exactly "1"; otherwise it is not
            // started in this process.
            if ("1".equals(preferenceHelper.getString("isagreement"))) {
                Configuration configuration = new Configuration();
                configuration.trackAllFragments()
                        .setTestMode(false)
                        .setDebugMode(false)
                        .setChannel("应用宝");
                GrowingIO.startWithConfiguration(this, configuration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        
        androidx.e.a_2.a(this);
    }

    /**
     * Empties the pre-created lists in place, so code still holding a reference to one sees it
     * empty too. Lists that start null, the sort settings, flags and keywordList are left as they
     * are.
     */
    public static void clearFilterLists() {
        magazineFiltersU.clear();
        magazineFiltersV.clear();
        magazineFiltersW.clear();
        filterCategoriesX.clear();
        filterCategoriesY.clear();
        magazineFiltersZ.clear();
        magazineFiltersAA.clear();
        magazineFiltersBB.clear();
        filterCategoriesCC.clear();
        filterCategoriesDD.clear();
        magazineFiltersEE.clear();
        magazineFiltersFF.clear();
        magazineFiltersGG.clear();
        filterCategoriesHH.clear();
        filterCategoriesII.clear();
        magazineFiltersJJ.clear();
        magazineFiltersKK.clear();
        magazineFiltersLL.clear();
        filterCategoriesMM.clear();
        filterCategoriesNN.clear();
        magazineFiltersOO.clear();
        magazineFiltersPP.clear();
        magazineFiltersQQ.clear();
        filterCategoriesRR.clear();
        filterCategoriesSS.clear();
        magazineFiltersTT.clear();
        magazineFiltersUU.clear();
        magazineFiltersVV.clear();
        magazineFiltersWW.clear();
        magazineFiltersXX.clear();
        filterDetailsY.clear();
        filterDetailsZ.clear();
        filterDetailsAa.clear();
        filterDetailsAb.clear();
        filterDetailsAc.clear();
        filterDetailsAd.clear();
        filterDetailsAe.clear();
        filterDetailsAf.clear();
        filterDetailsAg.clear();
        filterDetailsAh.clear();
        filterDetailsAi.clear();
        filterDetailsAj.clear();
        filterDetailsAk.clear();
        filterDetailsAl.clear();
        filterDetailsAm.clear();
        filterDetailsAn.clear();
        filterDetailsAo.clear();
        filterDetailsAp.clear();
        filterDetailsAq.clear();
        filterDetailsAr.clear();
        filterDetailsAs.clear();
        filterDetailsAt.clear();
        filterDetailsAu.clear();
        filterDetailsAv.clear();
        filterDetailsAw.clear();
        filterDetailsAC.clear();
        filterDetailsAD.clear();
        filterDetailsAE.clear();
        filterDetailsAF.clear();
        filterDetailsAG.clear();
        filterDetailsAH.clear();
        filterDetailsAI.clear();
        filterDetailsAJ.clear();
        filterDetailsAK.clear();
        filterDetailsAL.clear();
        magazineFiltersAM.clear();
        magazineFiltersAN.clear();
        magazineFiltersAO.clear();
        filterCategoriesAP.clear();
        filterCategoriesAQ.clear();
        magazineFiltersAR.clear();
        magazineFiltersAS.clear();
        magazineFiltersAT.clear();
        magazineFiltersAU.clear();
        magazineFiltersAV.clear();

        // Restored to their declared "" defaults, not to null.
        cachedStringBB = "";
        cachedStringBC = "";
        cachedStringBD = "";
        cachedStringBE = "";
        cachedStringBF = "";
    }
}
