/*
 * Runs a two-pane filter screen: the left list shows filter categories, and the right list shows
 * every category as a group of selectable labels in a three-column grid. The intent extra "type"
 * ("1" to "10") picks one of ten filter sets. Types "4" and "5" use FilterCategoryBean lists and
 * the report endpoint; the others use MagazineFilterCategoryBean lists. Each set is cached in
 * static MyApplication lists and fetched by POST and parsed with Gson only when that cache is
 * empty. The cached set is then copied into this screen's list and handed to both adapters of the
 * active pair. Confirm gathers every checked label into the type's shared selected list, stores
 * the screen's categories back as the cache, broadcasts an action and finishes; reset clears the
 * checks in the cache and on screen.
 */
package com.torleza.trend.activity.search;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterAllBean;
import com.torleza.trend.bean.FilterCategoryBean;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterAllBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.StyleFilterAllBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Every switch on type here has one case per value from "1" to "10" and no default. With any other
 * value nothing is attached or loaded, reset changes no shared list, and confirm still broadcasts
 * and finishes without changing any shared list.
 */
public class SearchFilterActivity2 extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    /**
     * Left pane: one row per category. Tapping a row highlights it and scrolls the right pane to
     * the group at the same position.
     */
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    /**
     * Right pane: one group per category, each holding its own nested grid of labels that the user
     * checks and unchecks.
     */
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    //筛选
    private List<MagazineFilterCategoryBean> magazineCategories = new ArrayList();
    /**
     * Report counterpart of magazineCategories, used only when type is "4" or "5". It is replaced
     * by a fresh copy on each load and reset.
     */
    private List<FilterCategoryBean> filterCategories;

    /**
     * Each pair of adapters receives the same list object from every setItems call, so left row i
     * and right group i describe the same category. The left-pane click listeners rely on this
     * when they scroll by position.
     */
    private MagazineCategoryAdapter magazineCategoryAdapter;
    private MagazineItemAdapter magazineItemAdapter;
    private FilterCategoryAdapter filterCategoryAdapter;
    private FilterCategoryItemAdapter filterCategoryItemAdapter;
    /**
     * Holds the last lookbook or magazine reply parsed here. The lists on screen are fed from the
     * MyApplication cache, not from this field.
     */
    private MagazineFilterAllBean magazineFilterResponse = new MagazineFilterAllBean();
    /**
     * Read once when the activity object is constructed. It is the site parameter for the style,
     * lookbook and magazine requests; column requests send their own fixed site value instead.
     */
    String siteCode = MyApplication.selectedSiteType;
    private String pageName = "";
    private String searchType;
    /**
     * Position of the highlighted left row. Both left adapters share it, which works because only
     * one of them is attached for a given type. Every load and reset sets it back to 0.
     */
    private int selectedIndex = 0;
    /**
     * Decides the broadcast action sent by confirm and back: "search" gives "filter_confirm2", and
     * anything else, including null, gives "filter_confirm".
     */
    private String pageType = "";
    String type;
    /**
     * Set to true only by reset. It makes the back button broadcast as well, because reset has
     * already emptied the shared selected list and the caller needs to hear about that.
     */
    private boolean filterChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_filter;
    }

    @Override
    protected void initData() {
        // 1. 取值
        searchType = getIntent().getStringExtra("searchType");
        pageType = getIntent().getStringExtra("pageType");
        // type must be present, since a switch on a null String throws NullPointerException.
        // initData, initView, onViewClicked, applyFilterList and loadStyleLabelsByColumn all
        // switch on it.
        type = getIntent().getStringExtra("type");
        // pageName is only passed on to the two magazine adapters, which store it.
        pageName = getIntent().getStringExtra("pageName");

        // 2. UI
        tvTitle.setText("筛选");

        // 3. 列表与适配器
        magazineCategories = new ArrayList<>();
        // Both lists start out empty, so each adapter built below has a non-null list before any
        // data arrives.
        filterCategories = new ArrayList<>();

        // Makes sure the shared selected list for this type exists, because confirm and reset call
        // clear() on it without a null check. An existing list is kept, so selections made on an
        // earlier visit survive.
        switch (type) {
            case "1":
                if (MyApplication.styleSearchSelected == null)
                    MyApplication.styleSearchSelected = new ArrayList<>();
                break;
            case "2":
                if (MyApplication.lookbookSearchSelected == null)
                    MyApplication.lookbookSearchSelected = new ArrayList<>();
                break;
            case "3":
                if (MyApplication.magazineSearchSelected == null)
                    MyApplication.magazineSearchSelected = new ArrayList<>();
                break;
            case "4":
                if (MyApplication.trendsSearchSelected == null)
                    MyApplication.trendsSearchSelected = new ArrayList<>();
                break;
            case "5":
                if (MyApplication.analysisSearchSelected == null)
                    MyApplication.analysisSearchSelected = new ArrayList<>();
                break;
            case "6":
                if (MyApplication.column10000SearchSelected == null)
                    MyApplication.column10000SearchSelected = new ArrayList<>();
                break;
            case "7":
                if (MyApplication.column10001SearchSelected == null)
                    MyApplication.column10001SearchSelected = new ArrayList<>();
                break;
            case "8":
                if (MyApplication.column10002SearchSelected == null)
                    MyApplication.column10002SearchSelected = new ArrayList<>();
                break;
            case "9":
                if (MyApplication.column10039SearchSelected == null)
                    MyApplication.column10039SearchSelected = new ArrayList<>();
                break;
            case "10":
                if (MyApplication.column10038SearchSelected == null)
                    MyApplication.column10038SearchSelected = new ArrayList<>();
                break;
        }


        // 3) Adapter
        GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchFilterActivity2.this.activity, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // rcyCategoty and rcyCategotyItem each receive two layout managers in this method, and the
        // later setLayoutManager call replaces the earlier one. A one-column vertical
        // GridLayoutManager lays rows out like a plain list.
        rcyCategoty.setLayoutManager(gridLayoutManager);
        // The adapters start on the empty lists and pageName. Real data is swapped in later
        // through setItems, by applyFilterList or applyReportFilterList.
        magazineCategoryAdapter = new MagazineCategoryAdapter(R.layout.item_style_list_filter_left_layout, magazineCategories,pageName);

        GridLayoutManager gridLayoutManagerItem = new GridLayoutManager(SearchFilterActivity2.this.activity, 1);
        gridLayoutManagerItem.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategotyItem.setLayoutManager(gridLayoutManagerItem);
        magazineItemAdapter = new MagazineItemAdapter(R.layout.item_style_list_filter_layout, magazineCategories, pageName);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(SearchFilterActivity2.this.activity, 1);
        gridLayoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategoty.setLayoutManager(gridLayoutManager2);
        filterCategoryAdapter = new FilterCategoryAdapter(R.layout.item_style_list_filter_left_layout, filterCategories);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(SearchFilterActivity2.this.activity, 1);
        gridLayoutManager3.setOrientation(GridLayoutManager.VERTICAL);
        rcyCategotyItem.setLayoutManager(gridLayoutManager3);
        // All four adapters are built whatever the type, but initView attaches only one pair to
        // the two RecyclerViews.
        filterCategoryItemAdapter = new FilterCategoryItemAdapter(R.layout.item_style_list_filter_layout, filterCategories);
    }

    @Override
    protected void initListener() {
        // Listeners go onto adapters created in initData, so initData must have run before this
        // method.
        magazineCategoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The scroll happens before the early return, so tapping the row that is already
                // highlighted still brings its group to the top of the right pane. Position maps
                // straight across because both panes are built from the same list.
                rcyCategotyItem.scrollToPosition(position);
                // When the tapped row is already the selected one, the flags and the redraw are
                // skipped.
                if (position == selectedIndex) return;
                // Clears every flag rather than only the old index, so exactly one category is
                // checked afterwards. Example: rows 0 to 4 with row 0 checked, then tap 3: all
                // five are cleared, row 3 is set and selectedIndex becomes 3.
                for (int i = 0; i < magazineCategories.size(); i++) {
                    magazineCategories.get(i).setCheck(false);
                }
                selectedIndex = position;
                magazineCategories.get(position).setCheck(true);
                // Only the left adapter is refreshed, since the category check flag is read only
                // by the left row's convert method.
                magazineCategoryAdapter.notifyDataSetChanged();
            }
        });

        filterCategoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same behaviour as the magazine listener above, applied to the report lists of
                // types 4 and 5.
                rcyCategotyItem.scrollToPosition(position);
                if (position == selectedIndex) return;
                for (int i = 0; i < filterCategories.size(); i++) {
                    filterCategories.get(i).setCheck(false);
                }
                // selectedIndex is the same field the magazine listener writes. Only one
                // listener's adapter is on screen for a given type, so the two do not interfere.
                selectedIndex = position;
                filterCategories.get(position).setCheck(true);
                filterCategoryAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initView() {

        // Attaches one adapter pair for the type and starts loading: types 4 and 5 use the Filter
        // adapters, all others the Magazine adapters. A load method fills the lists at once from
        // the cache, or later from its network callback.
        switch (type) {
            case "1": // Style labels
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                loadStyleFilters(siteCode);
                break;
            case "2": // Lookbook
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                loadLookbookFilters(siteCode);
                break;
            case "3": // Magazine
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                loadMagazineFilters(siteCode);
                break;
            case "4": // Report 趋势
            case "5": // Report analysis
                rcyCategoty.setAdapter(filterCategoryAdapter);
                rcyCategotyItem.setAdapter(filterCategoryItemAdapter);
                // loadReportFilters reads type itself to choose between the trends and analysis
                // sets.
                loadReportFilters();
                break;
            case "6":
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                // Each column type passes its own column code. loadStyleLabelsByColumn picks the
                // cache by type but stores the reply by column, so these pairs must stay matched
                // to the cases there.
                loadStyleLabelsByColumn("10000");
                break;
            case "7":
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                loadStyleLabelsByColumn("10001");
                break;
            case "8":
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                loadStyleLabelsByColumn("10002");
                break;
            case "9":
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                loadStyleLabelsByColumn("10039");
                break;
            case "10":
                rcyCategoty.setAdapter(magazineCategoryAdapter);
                rcyCategotyItem.setAdapter(magazineItemAdapter);
                loadStyleLabelsByColumn("10038");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_confirm, R.id.rl_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                // Back with no reset sends no broadcast and leaves the shared selected list as it
                // was; it just closes the screen.
                if (filterChanged) {
                    // A null pageType falls through to the "filter_confirm" action.
                    if (pageType != null && pageType.equals("search")) {
                        BroadcastHelper.sendAction(activity, "filter_confirm2");
                    } else {
                        BroadcastHelper.sendAction(activity, "filter_confirm");
                    }
                }
                finish();
                break;
            case R.id.rl_confirm: //确定
                // For the current type, stores this screen's category list as the cache, then
                // rebuilds the shared selected list from scratch. It adds every checked label
                // across all groups, in group order and then label order. Example: group 0 with A
                // checked and B not, and group 1 with C checked, gives [A, C].
                switch (type) {
                    case "1": // Style labels
                        // The cache now points at this screen's own list object, so a later
                        // opening of this type finds the cache non-empty and builds its list from
                        // this one, checks included.
                        MyApplication.styleFilterCategories = magazineCategories;
                        // clear() relies on the list created in initData. The nested loop expects
                        // every category to return a non-null items list.
                        MyApplication.styleSearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.styleSearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "2": // Lookbook
                        MyApplication.lookbookFilterCategories = magazineCategories;
                        MyApplication.lookbookSearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.lookbookSearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "3": // Magazine
                        MyApplication.magazineFilterCategories = magazineCategories;
                        MyApplication.magazineSearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.magazineSearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "4": // Report 趋势
                        // Same gathering for the trends report type, over filterCategories instead
                        // of magazineCategories.
                        MyApplication.trendsFilterCategories = filterCategories;
                        MyApplication.trendsSearchSelected.clear();
                        for (int j = 0; j < filterCategories.size(); j++) {
                            for (int k = 0; k < filterCategories.get(j).getItems().size(); k++) {
                                if (filterCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.trendsSearchSelected.add(filterCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "5": // Report analysis
                        // Analysis report type: same steps, with its own cache and selected list.
                        MyApplication.analysisFilterCategories = filterCategories;
                        MyApplication.analysisSearchSelected.clear();
                        for (int j = 0; j < filterCategories.size(); j++) {
                            for (int k = 0; k < filterCategories.get(j).getItems().size(); k++) {
                                if (filterCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.analysisSearchSelected.add(filterCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "6":
                        // Column types 6 to 10 repeat the magazine pattern, each with its own
                        // cache field and selected list.
                        MyApplication.column10000FilterCategories = magazineCategories;
                        MyApplication.column10000SearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.column10000SearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "7":
                        MyApplication.column10001FilterCategories = magazineCategories;
                        MyApplication.column10001SearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.column10001SearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "8":
                        MyApplication.column10002FilterCategories = magazineCategories;
                        MyApplication.column10002SearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.column10002SearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "9":
                        MyApplication.column10039FilterCategories = magazineCategories;
                        MyApplication.column10039SearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.column10039SearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                    case "10":
                        MyApplication.column10038FilterCategories = magazineCategories;
                        MyApplication.column10038SearchSelected.clear();
                        for (int j = 0; j < magazineCategories.size(); j++) {
                            for (int k = 0; k < magazineCategories.get(j).getItems().size(); k++) {
                                if (magazineCategories.get(j).getItems().get(k).isCheck()) {
                                    MyApplication.column10038SearchSelected.add(magazineCategories.get(j).getItems().get(k));
                                }
                            }
                        }
                        break;
                }
                // Every confirm broadcasts, unlike back. pageType picks the action name, and the
                // screen closes afterwards.
                if (pageType != null && pageType.equals("search")) {
                    BroadcastHelper.sendAction(activity, "filter_confirm2");
                } else {
                    BroadcastHelper.sendAction(activity, "filter_confirm");
                }
                finish();
                break;
            case R.id.rl_reset: //重置
                // Reset first clears every label check inside the cached categories themselves,
                // then takes a new copy of that cache as the screen list and empties the shared
                // selected list. After this, the cache, the screen and the selection all show
                // nothing chosen.
                switch (type) {
                    case "1": // Style labels
                        // clearMagazineChecks returns without doing anything when this type's
                        // cache has never been filled.
                        clearMagazineChecks(MyApplication.styleFilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.styleFilterCategories);
                        MyApplication.styleSearchSelected.clear();
                        break;
                    case "2": // Lookbook
                        clearMagazineChecks(MyApplication.lookbookFilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.lookbookFilterCategories);
                        MyApplication.lookbookSearchSelected.clear();
                        break;
                    case "3": // Magazine
                        clearMagazineChecks(MyApplication.magazineFilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.magazineFilterCategories);
                        MyApplication.magazineSearchSelected.clear();
                        break;
                    case "4": // Report 趋势
                        clearCategoryChecks(MyApplication.trendsFilterCategories);
                        filterCategories = AppUtils.deepCopyList(MyApplication.trendsFilterCategories);
                        MyApplication.trendsSearchSelected.clear();
                        break;
                    case "5": // Report analysis
                        clearCategoryChecks(MyApplication.analysisFilterCategories);
                        filterCategories = AppUtils.deepCopyList(MyApplication.analysisFilterCategories);
                        MyApplication.analysisSearchSelected.clear();
                        break;
                    case "6":
                        clearMagazineChecks(MyApplication.column10000FilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10000FilterCategories);
                        MyApplication.column10000SearchSelected.clear();
                        break;
                    case "7":
                        clearMagazineChecks(MyApplication.column10001FilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10001FilterCategories);
                        MyApplication.column10001SearchSelected.clear();
                        break;
                    case "8":
                        clearMagazineChecks(MyApplication.column10002FilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10002FilterCategories);
                        MyApplication.column10002SearchSelected.clear();
                        break;
                    case "9":
                        clearMagazineChecks(MyApplication.column10039FilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10039FilterCategories);
                        MyApplication.column10039SearchSelected.clear();
                        break;
                    case "10":
                        clearMagazineChecks(MyApplication.column10038FilterCategories);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10038FilterCategories);
                        MyApplication.column10038SearchSelected.clear();
                        break;
                }
                // Whichever list reset produced, the first category is highlighted and both
                // adapters of the active pair get the new list, as after a load.
                if ("4".equals(type) || "5".equals(type)) {
                    if (filterCategories != null && filterCategories.size() > 0) {
                        for (int i = 0; i < filterCategories.size(); i++) {
                            filterCategories.get(i).setCheck(false);
                        }

                        filterCategories.get(0).setCheck(true);
                        selectedIndex = 0;
                        // setItems hands the new list object to both adapters. Without it they
                        // would keep drawing the list that was replaced above.
                        filterCategoryAdapter.setItems(filterCategories);
                        filterCategoryItemAdapter.setItems(filterCategories);
                    }
                } else {
                    if (magazineCategories != null && magazineCategories.size() > 0) {
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            magazineCategories.get(i).setCheck(false);
                        }

                        magazineCategories.get(0).setCheck(true);
                        selectedIndex = 0;
                        magazineCategoryAdapter.setItems(magazineCategories);
                        magazineItemAdapter.setItems(magazineCategories);
                    }
                }
                // Marks the screen so that back broadcasts too. Reset itself neither broadcasts
                // nor finishes.
                filterChanged = true;
                break;
        }
    }

    /* 工具 */
    private void clearMagazineChecks(List<MagazineFilterCategoryBean> src) {
        // Turns off every checked label in every category in place. Because it changes the shared
        // cache lists, later screens that read the cache see the cleared state as well.
        if (src == null) return;
        for (int i = 0; i < src.size(); i++) {
            for (int j = 0; j < src.get(i).getItems().size(); j++) {
                if (src.get(i).getItems().get(j).isCheck())
                    src.get(i).getItems().get(j).setCheck(false);
            }
        }
    }

    /**
     * Same in-place clearing, for the report categories used by types 4 and 5.
     */
    private void clearCategoryChecks(List<FilterCategoryBean> src) {
        if (src == null) return;
        for (int i = 0; i < src.size(); i++) {
            for (int j = 0; j < src.get(i).getItems().size(); j++) {
                if (src.get(i).getItems().get(j).isCheck())
                    src.get(i).getItems().get(j).setCheck(false);
            }
        }
    }

    /**
     * A non-empty cache is shown without any request; a null or empty cache triggers a POST
     * carrying the site code. A reply with code "0" becomes the new cache and is shown. A failed
     * request, any other code or a parse exception leaves the screen lists unchanged.
     */
    private void loadLookbookFilters(String siteCode) {
        if (MyApplication.lookbookFilterCategories != null && MyApplication.lookbookFilterCategories.size() > 0) {
            applyFilterList();
            return;
        }

        HashMap<String, String> parms = new HashMap<>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        parms.put("site", siteCode);
        httpRequestBean.setRequetboby(parms);
        httpRequestBean.setUrl("https://api.service.example/app/lookbook/filter/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(SearchFilterActivity2.this.activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        // The parsed reply replaces magazineFilterResponse before its code is
                        // checked.
                        magazineFilterResponse = gson.fromJson(result, MagazineFilterAllBean.class);
                        if ("0".equals(magazineFilterResponse.getCode())) {
                            for (int i = 0; i < magazineFilterResponse.getData().size(); i++) {
                                String categoryName = magazineFilterResponse.getData().get(i).getName();
                                if (pageType != null && pageType.equals("")) {
                                    if (!("").equals(categoryName)) {
                                    }
                                }
                            }
                            // A new LinkedList replaces any old cache. applyFilterList must come
                            // after the addAll, because it copies its data out of this cache.
                            MyApplication.lookbookFilterCategories = new LinkedList();
                            MyApplication.lookbookFilterCategories.addAll(magazineFilterResponse.getData());
                            applyFilterList();
                        }
                    } catch (Exception e) {
                        // Exceptions are only printed, so the lists keep whatever they held
                        // before, which on a first load is the empty lists from initData.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same cache-then-request flow as the lookbook loader, but with a loading dialog. The dialog
     * is hidden at the top of the callback, before the success check, so it closes on a failed
     * request too.
     */
    private void loadStyleFilters(String siteCode) {
        if (MyApplication.styleFilterCategories != null && MyApplication.styleFilterCategories.size() > 0) {
            applyFilterList();
            return;
        }

        HashMap<String, String> parms = new HashMap<>();
        final HttpRequestBean httpRequestBean = new HttpRequestBean();
        parms.put("site", siteCode);
        httpRequestBean.setRequetboby(parms);
        httpRequestBean.setUrl("https://api.service.example/app/style/getStyleLabels/");
        SearchFilterActivity2.this.showLoadingDialog();
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(SearchFilterActivity2.this.activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                SearchFilterActivity2.this.hideLoadingDialog();
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        // The style reply nests the categories under getData().getFilters() rather
                        // than directly in getData().
                        StyleFilterAllBean _response = gson.fromJson(result, StyleFilterAllBean.class);
                        if ("0".equals(_response.getCode())) {
                            // The cache is replaced before the categories are added, so
                            // applyFilterList copies only this reply's filters.
                            MyApplication.styleFilterCategories = new LinkedList();
                            for (int i = 0; i < _response.getData().getFilters().size(); i++) {
                                String categoryName = _response.getData().getFilters().get(i).getName();

                            }
                            MyApplication.styleFilterCategories.addAll(_response.getData().getFilters());
                            applyFilterList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Chooses the cache by type: "4" reads the trends cache, and every other type that reaches
     * here reads analysis. Example: type "5" with three cached analysis categories makes useLocal
     * true, so no request is sent.
     */
    private void loadReportFilters() {
        // 从本地单例取“对应类型”的趋势列表
        boolean useLocal = ("4".equals(type) && MyApplication.trendsFilterCategories != null && MyApplication.trendsFilterCategories.size() > 0)
                || (!"4".equals(type) && MyApplication.analysisFilterCategories != null && MyApplication.analysisFilterCategories.size() > 0);

        if (useLocal) {
            applyReportFilterList();
            return;
        }

        // 无本地数据 -> 请求
        HashMap<String, String> parms = new HashMap<>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        // The action value uses the same "4" test as the cache choice above, so the request and
        // the place the reply is stored refer to the same set.
        parms.put("action", "4".equals(type) ? "trends" : "analysis");
        httpRequestBean.setRequetboby(parms);
        httpRequestBean.setUrl("https://api.service.example/app/report/filter/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(SearchFilterActivity2.this.activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        FilterAllBean _response = gson.fromJson(result, FilterAllBean.class);
                        if ("0".equals(_response.getCode())) {
                            // The reply is stored under the cache that matches type, then
                            // applyReportFilterList copies it back out for the screen.
                            if ("4".equals(type)) {
                                MyApplication.trendsFilterCategories = new LinkedList();
                                MyApplication.trendsFilterCategories.addAll(_response.getData());
                            } else {
                                MyApplication.analysisFilterCategories = new LinkedList();
                                MyApplication.analysisFilterCategories.addAll(_response.getData());
                            }
                            applyReportFilterList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Magazine loader. It follows the lookbook flow and also keeps the parsed reply in
     * magazineFilterResponse.
     */
    private void loadMagazineFilters(String siteCode) {
        if (MyApplication.magazineFilterCategories != null && MyApplication.magazineFilterCategories.size() > 0) {
            applyFilterList();
            return;
        }

        HashMap<String, String> parms = new HashMap<>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        parms.put("site", siteCode);
        httpRequestBean.setRequetboby(parms);
        httpRequestBean.setUrl("https://api.service.example/app/magazine/filter/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(SearchFilterActivity2.this.activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        magazineFilterResponse = gson.fromJson(result, MagazineFilterAllBean.class);
                        if ("0".equals(magazineFilterResponse.getCode())) {
                            MyApplication.magazineFilterCategories = new LinkedList();
                            MyApplication.magazineFilterCategories.addAll(magazineFilterResponse.getData());
                            applyFilterList();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Only the cache check depends on type; the request and the storage depend on column. A type
     * outside 6 to 10 matches no case here and so always goes on to request.
     */
    private void loadStyleLabelsByColumn(String column) {
        switch (type) {
            case "6":
                if (MyApplication.column10000FilterCategories != null && MyApplication.column10000FilterCategories.size() > 0) {
                    applyFilterList();
                    return;
                }
                break;
            case "7":
                if (MyApplication.column10001FilterCategories != null && MyApplication.column10001FilterCategories.size() > 0) {
                    applyFilterList();
                    return;
                }
                break;
            case "8":
                if (MyApplication.column10002FilterCategories != null && MyApplication.column10002FilterCategories.size() > 0) {
                    applyFilterList();
                    return;
                }
                break;
            case "9":
                if (MyApplication.column10039FilterCategories != null && MyApplication.column10039FilterCategories.size() > 0) {
                    applyFilterList();
                    return;
                }
                break;
            case "10":
                if (MyApplication.column10038FilterCategories != null && MyApplication.column10038FilterCategories.size() > 0) {
                    applyFilterList();
                    return;
                }
                break;
        }

        // 无本地数据 -> 请求
        HashMap<String, String> parms = new HashMap<>();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        // Column requests send a fixed site value of "5" rather than siteCode, together with the
        // column code.
        parms.put("site", "5");
        parms.put("column", column);
        httpRequestBean.setRequetboby(parms);
        httpRequestBean.setUrl("https://api.service.example/app/style/getStyleLabels/");
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(SearchFilterActivity2.this.activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        StyleFilterAllBean _response = gson.fromJson(result, StyleFilterAllBean.class);
                        // Prefixing an empty string turns getCode() into text before the compare,
                        // so the check works whatever type getCode returns.
                        if ("0".equals("" + _response.getCode())) {
                            // A column code with no case here stores nothing and leaves the screen
                            // as it is.
                            switch (column) {
                                case "10000":
                                    MyApplication.column10000FilterCategories = new LinkedList();
                                    MyApplication.column10000FilterCategories.addAll(_response.getData().getFilters());
                                    applyFilterList();
                                    break;
                                case "10001":
                                    MyApplication.column10001FilterCategories = new LinkedList();
                                    MyApplication.column10001FilterCategories.addAll(_response.getData().getFilters());
                                    applyFilterList();
                                    break;
                                case "10002":
                                    MyApplication.column10002FilterCategories = new LinkedList();
                                    MyApplication.column10002FilterCategories.addAll(_response.getData().getFilters());
                                    applyFilterList();
                                    break;
                                case "10039":
                                    MyApplication.column10039FilterCategories = new LinkedList();
                                    MyApplication.column10039FilterCategories.addAll(_response.getData().getFilters());
                                    applyFilterList();
                                    break;
                                case "10038":
                                    MyApplication.column10038FilterCategories = new LinkedList();
                                    MyApplication.column10038FilterCategories.addAll(_response.getData().getFilters());
                                    applyFilterList();

                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Copies the current type's cache into magazineCategories, resets the left highlight to the
     * first category, and hands the same list to both Magazine adapters. Types 4 and 5 have no
     * case, so magazineCategories is left as it was for them.
     */
    private void applyFilterList() {
        switch (type) {
            case "1": // Style labels
                magazineCategories = AppUtils.deepCopyList(MyApplication.styleFilterCategories);
                break;
            case "2": // Lookbook
                magazineCategories = AppUtils.deepCopyList(MyApplication.lookbookFilterCategories);
                break;
            case "3": // Magazine
                magazineCategories = AppUtils.deepCopyList(MyApplication.magazineFilterCategories);
                break;
            case "6":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10000FilterCategories);
                break;
            case "7":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10001FilterCategories);
                break;
            case "8":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10002FilterCategories);
                break;
            case "9":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10039FilterCategories);
                break;
            case "10":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10038FilterCategories);
                break;
        }

        // For a non-empty list, every category is unchecked, row 0 is checked and selectedIndex
        // goes to 0, so the left pane opens on the first category.
        if (magazineCategories != null && magazineCategories.size() > 0) {
            for (int i = 0; i < magazineCategories.size(); i++) {
                magazineCategories.get(i).setCheck(false);
            }

            magazineCategories.get(0).setCheck(true);
            selectedIndex = 0;
            magazineCategoryAdapter.setItems(magazineCategories);
            magazineItemAdapter.setItems(magazineCategories);
            if (magazineCategories != null && magazineCategories.size() > 0) {
                // Scrolls the left pane back to its first row so the highlighted row is in view.
                rcyCategoty.scrollToPosition(0);
            }
        } else {
            // An empty result is still pushed to both adapters, as an empty list, so neither pane
            // keeps drawing earlier data.
            if (magazineCategories != null) {
                magazineCategories.clear();
                magazineCategoryAdapter.setItems(magazineCategories);
                magazineItemAdapter.setItems(magazineCategories);
            }
        }
    }


    /**
     * Report counterpart of applyFilterList for types 4 and 5. It fills filterCategories from the
     * trends or analysis cache and updates the Filter adapter pair the same way.
     */
    private void applyReportFilterList() {
        switch (type) {
            case "4": // Report 趋势
                filterCategories = AppUtils.deepCopyList(MyApplication.trendsFilterCategories);
                break;
            case "5": // Report analysis
                filterCategories = AppUtils.deepCopyList(MyApplication.analysisFilterCategories);
                break;
        }

        if (filterCategories != null && filterCategories.size() > 0) {
            for (int i = 0; i < filterCategories.size(); i++) {
                filterCategories.get(i).setCheck(false);
            }

            filterCategories.get(0).setCheck(true);
            selectedIndex = 0;
            filterCategoryAdapter.setItems(filterCategories);
            filterCategoryItemAdapter.setItems(filterCategories);
            if (filterCategories != null && filterCategories.size() > 0) {
                // Keeps the highlighted first row in view after the list is swapped.
                rcyCategoty.scrollToPosition(0);
            }
        } else {
            if (filterCategories != null) {
                filterCategories.clear();
                filterCategoryAdapter.setItems(filterCategories);
                filterCategoryItemAdapter.setItems(filterCategories);
            }
        }
    }

    /**
     * Draws one left-pane row per category. The only state it shows is the category's check flag,
     * which the click listener and the apply and reset steps set.
     */
    class MagazineCategoryAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        private String pageName;

        public MagazineCategoryAdapter(int layoutResId, List<MagazineFilterCategoryBean> items, String pageName) {
            super(layoutResId, items);
            this.pageName = pageName;
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineFilterCategoryBean data) {
            RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rlItem);

            //标题名称
            TextView tvCategory = (TextView) holder.getView(R.id.tv_category);

            // Each row is forced to 50 dp high and full width. ImageUtils.dpToPx converts the dp
            // value into pixels for the current screen.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
            layoutParams.height = ImageUtils.dpToPx(context, 50.0f);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layout.setVisibility(View.VISIBLE);
            // VdsAgent is told about the visibility set just above, as the instrumentation library
            // expects.
            VdsAgent.onSetViewVisibility((View) layout, View.VISIBLE);
            tvCategory.setGravity(Gravity.CENTER);
            tvCategory.setText(data.getName());
            // A checked category shows bold text in color_fb9e78; an unchecked one shows normal
            // text in color_666.
            if(data.isCheck()) {
                tvCategory.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvCategory.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                tvCategory.setTextColor(getResources().getColor(R.color.color_666));
                tvCategory.setTypeface(Typeface.DEFAULT);
            }

        }
    }

    /**
     * Draws one right-pane group per category: its name, an expand arrow and a nested three-column
     * grid of that category's labels.
     */
    private class MagazineItemAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        private String pageName;

        public MagazineItemAdapter(int layoutId, List<MagazineFilterCategoryBean> data, String pageName) {
            super(layoutId, data);
            this.pageName = pageName;
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineFilterCategoryBean data) {
            RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rlItemRight);

            //标题名称
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            //箭头
            ImageView ivOpen = (ImageView) holder.getView(R.id.iv_open);
            //标签列表
            RecyclerView rcyLabel = (RecyclerView) holder.getView(R.id.rcy_label);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout.getLayoutParams();
            // The height wraps its content, so a group grows or shrinks with the number of label
            // rows its grid shows.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) layout, View.VISIBLE);
            if (data != null) {
                tvName.setText(data.getName());
                if (data.getItems() != null) {
                    // The arrow appears only when a group has more than six labels, the same
                    // threshold FilterLabelAdapter.getItemCount() uses to cut the list. With six or
                    // fewer it is INVISIBLE, so it keeps its space but takes no clicks, and the
                    // get(0) in its click handler is only reached when the group has items.
                    if (data.getItems().size() > 6) {
                        ivOpen.setVisibility(View.VISIBLE);
                        // The open state of a whole group is kept on its first label only, so the
                        // arrow icon, the arrow click handler and FilterLabelAdapter.getItemCount()
                        // all read and write item 0.
                        if (data.getItems().get(0).isOpen()) {
                            ivOpen.setImageResource(R.mipmap.icon_up);
                        } else {
                            ivOpen.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }

                // The nested grid refuses vertical scrolling, so scroll gestures are left to the
                // outer right pane instead of being taken by each group.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rcyLabel.setLayoutManager(gridLayoutManager);
                // A new label adapter is built on every bind, over the group's own items list.
                // Label clicks therefore change the same objects that confirm later reads.
                final FilterLabelAdapter filterLabelAdapter = new FilterLabelAdapter(R.layout.item_style_list_filter_child_layout, data.getItems());
                rcyLabel.setAdapter(filterLabelAdapter);
                filterLabelAdapter.notifyDataSetChanged();
                filterLabelAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Toggles one label. Any number of labels in any number of groups can be
                        // checked at the same time; tapping a checked label unchecks it.
                        if (data.getItems().get(position).isCheck()) {
                            data.getItems().get(position).setCheck(false);
                        } else {
                            data.getItems().get(position).setCheck(true);
                        }

                        filterLabelAdapter.notifyDataSetChanged();
                    }
                });
                // Flipping item 0's open flag switches the count FilterLabelAdapter.getItemCount()
                // reports between 6 and the full size.
                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (data.getItems() != null) {
                            if (data.getItems().get(0).isOpen()) {
                                data.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                data.getItems().get(0).setOpen(true);
                                ivOpen.setImageResource(R.mipmap.icon_up);
                            }

                            // notifyDataSetChanged makes the grid call getItemCount again, and
                            // that count now follows the flipped flag.
                            filterLabelAdapter.notifyDataSetChanged();
                        }
                    }
                });

            }
        }
    }

    /**
     * Draws the labels of one group for both right-pane adapters. It shows each label's name and
     * checked state, and caps how many labels are shown while the group is collapsed.
     */
    private class FilterLabelAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public FilterLabelAdapter(int layoutId, List<FilterCategoryDetailBean> data) {
            super(layoutId, data);
        }

        // a collapsed group shows at most six labels
        @Override
        public int getItemCount() {
            // Example: 10 labels with item 0 closed report 6, so labels 6 to 9 are not drawn;
            // opening item 0 makes it report 10. A group of 4 reports 4 either way.
            if (super.getItemCount() > 6) {
                if (super.getItem(0).isOpen()) {
                    return super.getItemCount();
                } else {
                    return 6;
                }
            }
            return super.getItemCount();
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean data) {
            //选中背景
            RoundedImageView ivCheckedBg = (RoundedImageView) holder.getView(R.id.iv_checked_bg);
            //未选中背景
            RoundedImageView ivUncheckedBg = (RoundedImageView) holder.getView(R.id.iv_unchecked_bg);

            //标签名称
            TextView tvLabelName = (TextView) holder.getView(R.id.tv_label_name);

            if (data != null) {
                // Report types 4 and 5 label their items with getS_name(); every other type uses
                // getName().
                if (("4").equals(type) || ("5").equals(type)) {
                    tvLabelName.setText(data.getS_name());
                } else {
                    tvLabelName.setText(data.getName());
                }
                // Exactly one of the two backgrounds is visible at a time, and GONE also removes
                // the hidden one from layout. Checked labels use main_bg_color text and unchecked
                // ones color_333.
                if (data.isCheck()) {
                    ivCheckedBg.setVisibility(View.VISIBLE);
                    ivUncheckedBg.setVisibility(View.GONE);
                    tvLabelName.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    ivCheckedBg.setVisibility(View.GONE);
                    ivUncheckedBg.setVisibility(View.VISIBLE);
                    tvLabelName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    /**
     * Left-pane row for the report categories. It is styled like the magazine row but without the
     * 50 dp size override.
     */
    class FilterCategoryAdapter extends BaseLoadMoreAdapter<FilterCategoryBean> {
        public FilterCategoryAdapter(int layoutId, List<FilterCategoryBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryBean data) {
            //分类名称
            TextView tvCategory = (TextView) holder.getView(R.id.tv_category);

            View viewLine = holder.getView(R.id.view_line);
            tvCategory.setText(data.getName());
            // Same highlight rule as the magazine row: bold color_fb9e78 when checked, normal
            // color_666 otherwise.
            if(data.isCheck()) {
                tvCategory.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvCategory.setTypeface(Typeface.DEFAULT_BOLD);
            }else {
                tvCategory.setTextColor(getResources().getColor(R.color.color_666));
                tvCategory.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Right-pane group for the report categories. It has the same arrow, nested grid and label
     * toggling as MagazineItemAdapter, without the layout-parameter override.
     */
    private class FilterCategoryItemAdapter extends BaseLoadMoreAdapter<FilterCategoryBean> {
        public FilterCategoryItemAdapter(int layoutId, List<FilterCategoryBean> data) {
            super(layoutId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryBean data) {
            //标题
            TextView tvName = (TextView) holder.getView(R.id.tv_name);

            //箭头
            ImageView ivOpen = (ImageView) holder.getView(R.id.iv_open);

            //标签列表
            RecyclerView rcyLabel = (RecyclerView) holder.getView(R.id.rcy_label);

            if (data != null) {
                tvName.setText(data.getName());
                if (data.getItems() != null) {
                    // More than six labels shows the arrow. Its direction comes from item 0's open
                    // flag, the same flag FilterLabelAdapter reads to decide its count.
                    if (data.getItems().size() > 6) {
                        ivOpen.setVisibility(View.VISIBLE);
                        if (data.getItems().get(0).isOpen()) {
                            ivOpen.setImageResource(R.mipmap.icon_up);
                        } else {
                            ivOpen.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }

                // A three-column grid that does not scroll on its own, as in MagazineItemAdapter.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                rcyLabel.setLayoutManager(gridLayoutManager);
                // A new label adapter is built per bind on the group's items list itself, so
                // toggles reach the objects that confirm collects.
                final FilterLabelAdapter filterLabelAdapter = new FilterLabelAdapter(R.layout.item_style_list_filter_child_layout, data.getItems());
                rcyLabel.setAdapter(filterLabelAdapter);
                filterLabelAdapter.notifyDataSetChanged();
                filterLabelAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Flips the tapped label's check flag and redraws the grid; several labels
                        // can be checked at once.
                        if (data.getItems().get(position).isCheck()) {
                            data.getItems().get(position).setCheck(false);
                        } else {
                            data.getItems().get(position).setCheck(true);
                        }
                        filterLabelAdapter.notifyDataSetChanged();
                    }
                });
                // Flips item 0's open flag and the icon together, then refreshes the grid so its
                // count switches between 6 and the full size.
                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (data.getItems() != null) {
                            if (data.getItems().get(0).isOpen()) {
                                data.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                data.getItems().get(0).setOpen(true);
                                ivOpen.setImageResource(R.mipmap.icon_up);
                            }

                            filterLabelAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }


    /**
     * Adds nothing to the base class's teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
