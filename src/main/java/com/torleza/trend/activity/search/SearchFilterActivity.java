/*
 * Runs a two-pane filter screen for one of ten filter kinds chosen by the intent's "type" extra: a
 * left list of filter categories, and a right list where each category shows its labels in a
 * three-column grid. Category lists are kept in static fields of MyApplication, keyed by siteType
 * and kind, or by a column code for kinds 6 to 10. A kind is fetched from the server only when its
 * stored list is null or empty; either way the screen shows a working list built by
 * AppUtils.deepCopyList from that stored list. Confirm assigns the working list back to the static
 * field and rebuilds a matching selected-label list from every checked label; reset clears the
 * check flags and empties that selected list at once. initData must run before the other hooks,
 * because it reads the extras, builds the adapters and creates the selected-label lists that
 * confirm and reset call clear and add on.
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

public class SearchFilterActivity extends BaseActivity {

    /**
     * Views bound by ButterKnife from activity_search_filter. rcyCategoty holds the category
     * column and rcyCategotyItem holds one label group per category; neither has an adapter until
     * initView picks an adapter pair for the current filterType.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;

    /**
     * There are two adapter pairs. The Magazine pair renders MagazineFilterCategoryBean lists for
     * kinds 1 to 3 and 6 to 10, and the Filter pair renders FilterCategoryBean lists for kinds 4
     * and 5. initView attaches only one pair, and the reset and refresh paths update only the pair
     * that matches filterType.
     */
    private MagazineLeftAdapter magazineLeftAdapter;
    private MagazineRightAdapter magazineRightAdapter;
    private FilterLeftAdapter filterLeftAdapter;
    private FilterRightAdapter filterRightAdapter;
    /**
     * Working list for kinds 4 and 5. restoreFilterList and resetFilterCache replace it with a new
     * list object, so after each replacement the adapters must be handed the new list through
     * setItems, or they keep drawing the old one.
     */
    private List<FilterCategoryBean> filterCategories;
    /**
     * Working list for kinds 1 to 3 and 6 to 10. initData replaces this initial value before the
     * adapters are built. Later refresh and reset paths reassign the field, which is why they call
     * setItems instead of relying on the list passed to the adapter constructors.
     */
    private List<MagazineFilterCategoryBean> magazineCategories = new ArrayList<>();
    /**
     * Holds the last parsed lookbook or magazine response. It is written and read only inside
     * those request callbacks.
     */
    private MagazineFilterAllBean magazineFilterData = new MagazineFilterAllBean();
    /**
     * Read once when the activity object is created. It picks which per-site static fields the
     * save, restore, store, reset and add switches touch. In those switches "1" and any value
     * other than "2" to "5" fall to the default branch and use the site1 fields.
     */
    String siteType = MyApplication.selectedSiteType;
    /**
     * The "type" extra, "1" to "10". It picks the data source in initView, the adapter pair, and
     * how confirm, reset and label text behave.
     */
    String filterType;
    private String pageName="";
    /**
     * Position of the highlighted category in the left list. The left click listeners compare
     * against it to skip redundant updates, and every refresh or reset puts it back to 0 together
     * with the highlight on the first category.
     */
    private int selectedIndex=0;
    /**
     * A null or empty pageType keeps the site-1 removal of the 性别 category in the lookbook
     * response. The value "search" makes onDestroy send the filter_confirm2 action instead of
     * filter_confirm.
     */
    private String pageType = "";
    private String searchType;
    private String siteSex;
    /**
     * onDestroy sends its broadcast when either of these flags is set. Both start false, so
     * leaving through Back without a confirm or reset sends nothing.
     */
    private boolean filterChanged = false; // 用户是否点击过重置
    private boolean filterConfirmed = false; // 用户是否点击确定

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_filter;
    }

    @Override
    protected void initData() {
        searchType = getIntent().getStringExtra("searchType");
        pageType = getIntent().getStringExtra("pageType");
        filterType=getIntent().getStringExtra("type");
        pageName = getIntent().getStringExtra("pageName");
        siteSex = getIntent().getStringExtra("siteSex");
        tvTitle.setText("筛选");
        magazineCategories = new ArrayList<>();
        filterCategories = new ArrayList<>();
        // For kinds 1 to 5, ensureFilterCache creates the per-site selected-label list when it is
        // null. For kinds 6 to 10 the per-column selected list is created here, and it does not
        // depend on siteType. These lists must be non-null before confirm or reset, because both
        // call clear on them without a null check, and confirm also calls add.
        switch (filterType) {
            case "1":
            case "2":
            case "3":
            case "4":
            case "5":
                ensureFilterCache(filterType);
                break;
            case "6":
                if (MyApplication.column10000Selected == null) {
                    MyApplication.column10000Selected = new ArrayList<FilterCategoryDetailBean>();
                }
                break;
            case "7":
                if (MyApplication.column10001Selected == null) {
                    MyApplication.column10001Selected = new ArrayList<FilterCategoryDetailBean>();
                }
                break;
            case "8":
                if (MyApplication.column10002Selected == null) {
                    MyApplication.column10002Selected = new ArrayList<FilterCategoryDetailBean>();
                }
                break;
            case "9":
                if (MyApplication.column10039Selected == null) {
                    MyApplication.column10039Selected = new ArrayList<FilterCategoryDetailBean>();
                }
                break;
            case "10":
                if (MyApplication.column10038Selected == null) {
                    MyApplication.column10038Selected = new ArrayList<FilterCategoryDetailBean>();
                }
                break;
        }
        // A one-column vertical GridLayoutManager makes each RecyclerView behave as a plain
        // vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyCategoty.setLayoutManager(gridLayoutManager);
        // Both Magazine adapters get the same category list. The left list shows one row per
        // category and the right list shows one label group per category, so position N means the
        // same category in both; the left click listener relies on this when it scrolls the right
        // list.
        magazineLeftAdapter = new MagazineLeftAdapter(R.layout.item_style_list_filter_left_layout, magazineCategories, pageName);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(activity, 1);
        gridLayoutManager2.setOrientation(RecyclerView.VERTICAL);
        rcyCategotyItem.setLayoutManager(gridLayoutManager2);
        magazineRightAdapter=new MagazineRightAdapter(R.layout.item_style_list_filter_layout,magazineCategories, pageName);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(activity, 1);
        gridLayoutManager3.setOrientation(RecyclerView.VERTICAL);
        rcyCategoty.setLayoutManager(gridLayoutManager3);
        // The Filter pair is built the same way over filterCategories, so that list also gives
        // matching positions on both sides.
        filterLeftAdapter=new FilterLeftAdapter(R.layout.item_style_list_filter_left_layout,filterCategories);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(activity, 1);
        gridLayoutManager4.setOrientation(RecyclerView.VERTICAL);
        rcyCategotyItem.setLayoutManager(gridLayoutManager4);
        filterRightAdapter=new FilterRightAdapter(R.layout.item_style_list_filter_layout,filterCategories);
    }
    @Override
    protected void initListener() {
        //左边筛选适配器的点击事件
        magazineLeftAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                rcyCategotyItem.scrollToPosition(position);
                if (position == selectedIndex) {
                    return;
                }
                // Only the category-level check flag changes here, which is what the left adapter
                // uses for its highlight. The label-level isCheck flags that confirm collects are
                // left untouched.
                for (int i = 0; i < magazineCategories.size(); i++) {
                    magazineCategories.get(i).setCheck(false);
                }
                selectedIndex = position;
                magazineCategories.get(position).setCheck(true);
                // Only the left adapter is notified, because the right adapter does not show the
                // category flag.
                magazineLeftAdapter.notifyDataSetChanged();
            }
        });
        // Same behaviour as the Magazine listener above, for the FilterCategoryBean list used by
        // kinds 4 and 5.
        filterLeftAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                rcyCategotyItem.scrollToPosition(position);
                if(position==selectedIndex)return;
                for (int i = 0; i < filterCategories.size(); i++) {
                    filterCategories.get(i).setCheck(false);
                }
                selectedIndex=position;
                filterCategories.get(position).setCheck(true);
                filterLeftAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        switch (filterType) {
            case "1":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                requestStyleFilter(siteType);// 请求款式筛选
                break;
            case "2":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                requestLookbookFilter(siteType);// 请求lookbook筛选
                break;
            case "3":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                requestMagazineFilter(siteType);
                break;
            case "4":
            case "5":
                rcyCategoty.setAdapter(filterLeftAdapter);
                rcyCategotyItem.setAdapter(filterRightAdapter);
                // Kinds 4 and 5 share one request method, and it picks the "trends" or "analysis"
                // action from filterType.
                requestReportFilter();
                break;
            case "6":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                // The column code is sent unchanged as the "column" request parameter, and the
                // callback uses it to choose which static column list to fill.
                requestStyleLabels("10000");
                break;
            case "7":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                requestStyleLabels("10001");
                break;
            case "8":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                requestStyleLabels("10002");
                break;
            case "9":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                requestStyleLabels("10039");
                break;
            case "10":
                rcyCategoty.setAdapter(magazineLeftAdapter);
                rcyCategotyItem.setAdapter(magazineRightAdapter);
                requestStyleLabels("10038");
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_confirm, R.id.rl_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  // 页面的返回按钮
                // Back writes nothing to the static lists. onDestroy still broadcasts if a reset
                // happened earlier on this screen, because reset has already emptied the selected
                // list.
                finish();
                break;
            case R.id.rl_confirm: // 页面的确定按钮
                // Confirm turns the current check flags into the stored result for the current
                // kind.
                switch (filterType) {
                    case "1":
                    case "2":
                    case "3":
                        // The order matters. saveFilterList first makes the per-site static field
                        // point at the working list itself. resetFilterCache with an operation
                        // other than 1 then only empties the selected-label list and keeps the
                        // check flags, and the loop refills that list. Example: category A with a1
                        // checked and a2 unchecked, then B with b1 checked, gives the selected
                        // list [a1, b1], in category order and then label order.
                        saveFilterList(filterType); // 保存筛选列表
                        resetFilterCache(2, filterType); // 清空筛选结果缓存
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            for (int j = 0; j < magazineCategories.get(i).getItems().size(); j++) {
                                if (magazineCategories.get(i).getItems().get(j).isCheck()) {
                                    addFilterItem(filterType, magazineCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        break;
                    case "4":
                    case "5":
                        saveFilterList(filterType); // 保存筛选列表
                        resetFilterCache(2, filterType); // 清空筛选结果缓存
                        // The same steps for kinds 4 and 5, reading the FilterCategoryBean working
                        // list.
                        for (int i = 0; i < filterCategories.size(); i++) {
                            for (int j = 0; j < filterCategories.get(i).getItems().size(); j++) {
                                if (filterCategories.get(i).getItems().get(j).isCheck()) {
                                    addFilterItem(filterType, filterCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        break;
                    case "6":
                        // Column kinds do the same steps inline. The working list itself becomes
                        // the column's static list, and that column's selected list is cleared and
                        // refilled with every checked label.
                        MyApplication.column10000Filters = magazineCategories;
                        MyApplication.column10000Selected.clear();
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            for (int j = 0; j < magazineCategories.get(i).getItems().size(); j++) {
                                if (magazineCategories.get(i).getItems().get(j).isCheck()) {
                                    MyApplication.column10000Selected.add(magazineCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        break;
                    case "7":
                        MyApplication.column10001Filters = magazineCategories;
                        MyApplication.column10001Selected.clear();
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            for (int j = 0; j < magazineCategories.get(i).getItems().size(); j++) {
                                if (magazineCategories.get(i).getItems().get(j).isCheck()) {
                                    MyApplication.column10001Selected.add(magazineCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        break;
                    case "8":
                        MyApplication.column10002Filters = magazineCategories;
                        MyApplication.column10002Selected.clear();
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            for (int j = 0; j < magazineCategories.get(i).getItems().size(); j++) {
                                if (magazineCategories.get(i).getItems().get(j).isCheck()) {
                                    MyApplication.column10002Selected.add(magazineCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        break;
                    case "9":
                        MyApplication.column10039Filters = magazineCategories;
                        MyApplication.column10039Selected.clear();
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            for (int j = 0; j < magazineCategories.get(i).getItems().size(); j++) {
                                if (magazineCategories.get(i).getItems().get(j).isCheck()) {
                                    MyApplication.column10039Selected.add(magazineCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        break;
                    case "10":
                        MyApplication.column10038Filters = magazineCategories;
                        MyApplication.column10038Selected.clear();
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            for (int j = 0; j < magazineCategories.get(i).getItems().size(); j++) {
                                if (magazineCategories.get(i).getItems().get(j).isCheck()) {
                                    MyApplication.column10038Selected.add(magazineCategories.get(i).getItems().get(j));
                                }
                            }
                        }
                        break;
                }
                // The flag is set before finish so that onDestroy sends the confirm broadcast.
                filterConfirmed = true;
                finish();
                break;
            case R.id.rl_reset: // 页面的重置按钮
                // Reset takes effect at once rather than waiting for confirm: the selected-label
                // list is emptied here, and the check flags are cleared in the stored list before
                // the working list is rebuilt from it.
                switch (filterType) {
                    case "1":
                    case "2":
                    case "3":
                        // Operation 1 clears the check flags in the stored per-site list, rebuilds
                        // the working list from it with AppUtils.deepCopyList, and empties the
                        // selected list. Kinds 4 and 5 take the same call but reach the
                        // FilterCategoryBean branches inside resetFilterCache.
                        resetFilterCache(1, filterType);
                        break;
                    case "4":
                    case "5":
                        resetFilterCache(1, filterType);
                        break;
                    case "6":
                        // The column kinds repeat those three steps inline. clearCheckedItems
                        // returns without work when the static list is null.
                        clearCheckedItems(MyApplication.column10000Filters);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10000Filters);
                        MyApplication.column10000Selected.clear();
                        break;
                    case "7":
                        clearCheckedItems(MyApplication.column10001Filters);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10001Filters);
                        MyApplication.column10001Selected.clear();
                        break;
                    case "8":
                        clearCheckedItems(MyApplication.column10002Filters);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10002Filters);
                        MyApplication.column10002Selected.clear();
                        break;
                    case "9":
                        clearCheckedItems(MyApplication.column10039Filters);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10039Filters);
                        MyApplication.column10039Selected.clear();
                        break;
                    case "10":
                        clearCheckedItems(MyApplication.column10038Filters);
                        magazineCategories = AppUtils.deepCopyList(MyApplication.column10038Filters);
                        MyApplication.column10038Selected.clear();
                        break;
                }
                // The working list was replaced above, so the highlight goes back to the first
                // category, selectedIndex to 0, and the new list is handed to both adapters of the
                // active pair. When the list is null or empty, the adapters are not updated by
                // this block.
                if ("4".equals(filterType) || "5".equals(filterType)) {
                    if (filterCategories != null && filterCategories.size() > 0) {
                        for (int i = 0; i < filterCategories.size(); i++) {
                            filterCategories.get(i).setCheck(false);
                        }
                        filterCategories.get(0).setCheck(true);
                        selectedIndex = 0;
                        filterLeftAdapter.setItems(filterCategories);
                        filterRightAdapter.setItems(filterCategories);
                    }
                } else {
                    if (magazineCategories != null && magazineCategories.size() > 0) {
                        for (int i = 0; i < magazineCategories.size(); i++) {
                            magazineCategories.get(i).setCheck(false);
                        }
                        magazineCategories.get(0).setCheck(true);
                        selectedIndex = 0;
                        magazineLeftAdapter.setItems(magazineCategories);
                        magazineRightAdapter.setItems(magazineCategories);
                    }
                }
                // The flag is set even though the screen stays open. Because the selected list is
                // already empty, leaving through Back after a reset still leaves the filters
                // cleared and still broadcasts.
                filterChanged = true;
                break;
        }
    }

    // 保存列表数据
    private void saveFilterList(String type) {
        switch (siteType) {
            case "2":
                switch (type) {
                    case "1":
                        MyApplication.site2StyleFilters = magazineCategories;
                        break;
                    case "2":
                        MyApplication.site2LookbookFilters = magazineCategories;
                        break;
                    case "3":
                        MyApplication.site2MagazineFilters = magazineCategories;
                        break;
                    case "4":
                        MyApplication.site2TrendsFilters = filterCategories;
                        break;
                    case "5":
                        MyApplication.site2AnalysisFilters = filterCategories;
                        break;
                }
                break;
            case "3":
                switch (type) {
                    case "1":
                        MyApplication.site3StyleFilters = magazineCategories;
                        break;
                    case "2":
                        MyApplication.site3LookbookFilters = magazineCategories;
                        break;
                    case "3":
                        MyApplication.site3MagazineFilters = magazineCategories;
                        break;
                    case "4":
                        MyApplication.site3TrendsFilters = filterCategories;
                        break;
                    case "5":
                        MyApplication.site3AnalysisFilters = filterCategories;
                        break;
                }
                break;
            case "4":
                switch (type) {
                    case "1":
                        MyApplication.site4StyleFilters = magazineCategories;
                        break;
                    case "2":
                        MyApplication.site4LookbookFilters = magazineCategories;
                        break;
                    case "3":
                        MyApplication.site4MagazineFilters = magazineCategories;
                        break;
                    case "4":
                        MyApplication.site4TrendsFilters = filterCategories;
                        break;
                    case "5":
                        MyApplication.site4AnalysisFilters = filterCategories;
                        break;
                }
                break;
            case "5":
                switch (type) {
                    case "1":
                        MyApplication.site5StyleFilters = magazineCategories;
                        break;
                    case "2":
                        MyApplication.site5LookbookFilters = magazineCategories;
                        break;
                    case "3":
                        MyApplication.site5MagazineFilters = magazineCategories;
                        break;
                    case "4":
                        MyApplication.site5TrendsFilters = filterCategories;
                        break;
                    case "5":
                        MyApplication.site5AnalysisFilters = filterCategories;
                        break;
                }
                break;
            default:
                switch (type) {
                    case "1":
                        MyApplication.site1StyleFilters = magazineCategories;
                        break;
                    case "2":
                        MyApplication.site1LookbookFilters = magazineCategories;
                        break;
                    case "3":
                        MyApplication.site1MagazineFilters = magazineCategories;
                        break;
                    case "4":
                        MyApplication.site1TrendsFilters = filterCategories;
                        break;
                    case "5":
                        MyApplication.site1AnalysisFilters = filterCategories;
                        break;
                }
                break;
        }
    }

    // 从缓存中恢复筛选项数据
    private void restoreFilterList(String type) {
        switch (siteType) {
            case "2":
                switch (type) {
                    case "1":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site2StyleFilters);
                        break;
                    case "2":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site2LookbookFilters);
                        break;
                    case "3":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site2MagazineFilters);
                        break;
                    case "4":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site2TrendsFilters);
                        break;
                    case "5":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site2AnalysisFilters);
                        break;
                }
                break;
            case "3":
                switch (type) {
                    case "1":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site3StyleFilters);
                        break;
                    case "2":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site3LookbookFilters);
                        break;
                    case "3":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site3MagazineFilters);
                        break;
                    case "4":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site3TrendsFilters);
                        break;
                    case "5":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site3AnalysisFilters);
                        break;
                }
                break;
            case "4":
                switch (type) {
                    case "1":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site4StyleFilters);
                        break;
                    case "2":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site4LookbookFilters);
                        break;
                    case "3":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site4MagazineFilters);
                        break;
                    case "4":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site4TrendsFilters);
                        break;
                    case "5":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site4AnalysisFilters);
                        break;
                }
                break;
            case "5":
                switch (type) {
                    case "1":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site5StyleFilters);
                        break;
                    case "2":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site5LookbookFilters);
                        break;
                    case "3":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site5MagazineFilters);
                        break;
                    case "4":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site5TrendsFilters);
                        break;
                    case "5":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site5AnalysisFilters);
                        break;
                }
                break;
            default:
                switch (type) {
                    case "1":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site1StyleFilters);
                        break;
                    case "2":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site1LookbookFilters);
                        break;
                    case "3":
                        magazineCategories = AppUtils.deepCopyList(MyApplication.site1MagazineFilters);
                        break;
                    case "4":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site1TrendsFilters);
                        break;
                    case "5":
                        filterCategories = AppUtils.deepCopyList(MyApplication.site1AnalysisFilters);
                        break;
                }
                break;
        }
    }


    // 确保已选筛选项的缓存已初始化
    private void ensureFilterCache(String type) {
        switch (siteType) {
            case "2":
                switch (type) {
                    case "1":
                        if (MyApplication.site2SelectedFilters == null) {
                            MyApplication.site2SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "2":
                        if (MyApplication.site2LookbookSelected == null) {
                            MyApplication.site2LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "3":
                        if (MyApplication.magazineCheckedFilters2 == null) {
                            MyApplication.magazineCheckedFilters2 = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "4":
                        if (MyApplication.site2TrendsSelected == null) {
                            MyApplication.site2TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "5":
                        if (MyApplication.site2AnalysisSelected == null) {
                            MyApplication.site2AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                }
                break;
            case "3":
                switch (type) {
                    case "1":
                        if (MyApplication.site3SelectedFilters == null) {
                            MyApplication.site3SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "2":
                        if (MyApplication.site3LookbookSelected == null) {
                            MyApplication.site3LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "3":
                        if (MyApplication.magazineCheckedFilters3 == null) {
                            MyApplication.magazineCheckedFilters3 = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "4":
                        if (MyApplication.site3TrendsSelected == null) {
                            MyApplication.site3TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "5":
                        if (MyApplication.site3AnalysisSelected == null) {
                            MyApplication.site3AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                }
                break;
            case "4":
                switch (type) {
                    case "1":
                        if (MyApplication.site4SelectedFilters == null) {
                            MyApplication.site4SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "2":
                        if (MyApplication.site4LookbookSelected == null) {
                            MyApplication.site4LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "3":
                        if (MyApplication.magazineCheckedFilters4 == null) {
                            MyApplication.magazineCheckedFilters4 = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "4":
                        if (MyApplication.site4TrendsSelected == null) {
                            MyApplication.site4TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "5":
                        if (MyApplication.site4AnalysisSelected == null) {
                            MyApplication.site4AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                }
                break;
            case "5":
                switch (type) {
                    case "1":
                        if (MyApplication.site5SelectedFilters == null) {
                            MyApplication.site5SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "2":
                        if (MyApplication.site5LookbookSelected == null) {
                            MyApplication.site5LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "3":
                        if (MyApplication.magazineCheckedFilters5 == null) {
                            MyApplication.magazineCheckedFilters5 = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "4":
                        if (MyApplication.site5TrendsSelected == null) {
                            MyApplication.site5TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "5":
                        if (MyApplication.site5AnalysisSelected == null) {
                            MyApplication.site5AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                }
                break;
            default:
                switch (type) {
                    case "1":
                        if (MyApplication.site1SelectedFilters == null) {
                            MyApplication.site1SelectedFilters = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "2":
                        if (MyApplication.site1LookbookSelected == null) {
                            MyApplication.site1LookbookSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "3":
                        if (MyApplication.magazineCheckedFilters1 == null) {
                            MyApplication.magazineCheckedFilters1 = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "4":
                        if (MyApplication.site1TrendsSelected == null) {
                            MyApplication.site1TrendsSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                    case "5":
                        if (MyApplication.site1AnalysisSelected == null) {
                            MyApplication.site1AnalysisSelected = new ArrayList<FilterCategoryDetailBean>();
                        }
                        break;
                }
                break;
        }
    }

    // 重置缓存中的筛选结果
    private void resetFilterCache(int operation, String type) {
        switch (siteType) {
            case "2":
                switch (type) {
                    case "1":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site2StyleFilters); // 重置时先清除列表缓存中的选中状态
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site2StyleFilters); // 再从缓存中复制数据重新展示
                        }
                        // This clear runs for every operation value. It needs ensureFilterCache to
                        // have created the list in initData, because there is no null check here.
                        MyApplication.site2SelectedFilters.clear();
                        break;
                    case "2":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site2LookbookFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site2LookbookFilters);
                        }
                        MyApplication.site2LookbookSelected.clear();
                        break;
                    case "3":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site2MagazineFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site2MagazineFilters);
                        }
                        MyApplication.magazineCheckedFilters2.clear();
                        break;
                    case "4":
                        // Kinds 4 and 5 hold FilterCategoryBean lists, so they use
                        // clearCheckedFilters instead of clearCheckedItems.
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site2TrendsFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site2TrendsFilters);
                        }
                        MyApplication.site2TrendsSelected.clear();
                        break;
                    case "5":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site2AnalysisFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site2AnalysisFilters);
                        }
                        MyApplication.site2AnalysisSelected.clear();
                        break;
                }
                break;
            case "3":
                switch (type) {
                    case "1":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site3StyleFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site3StyleFilters);
                        }
                        MyApplication.site3SelectedFilters.clear();
                        break;
                    case "2":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site3LookbookFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site3LookbookFilters);
                        }
                        MyApplication.site3LookbookSelected.clear();
                        break;
                    case "3":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site3MagazineFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site3MagazineFilters);
                        }
                        MyApplication.magazineCheckedFilters3.clear();
                        break;
                    case "4":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site3TrendsFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site3TrendsFilters);
                        }
                        MyApplication.site3TrendsSelected.clear();
                        break;
                    case "5":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site3AnalysisFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site3AnalysisFilters);
                        }
                        MyApplication.site3AnalysisSelected.clear();
                        break;
                }
                break;
            case "4":
                switch (type) {
                    case "1":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site4StyleFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site4StyleFilters);
                        }
                        MyApplication.site4SelectedFilters.clear();
                        break;
                    case "2":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site4LookbookFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site4LookbookFilters);
                        }
                        MyApplication.site4LookbookSelected.clear();
                        break;
                    case "3":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site4MagazineFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site4MagazineFilters);
                        }
                        MyApplication.magazineCheckedFilters4.clear();
                        break;
                    case "4":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site4TrendsFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site4TrendsFilters);
                        }
                        MyApplication.site4TrendsSelected.clear();
                        break;
                    case "5":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site4AnalysisFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site4AnalysisFilters);
                        }
                        MyApplication.site4AnalysisSelected.clear();
                        break;
                }
                break;
            case "5":
                switch (type) {
                    case "1":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site5StyleFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site5StyleFilters);
                        }
                        MyApplication.site5SelectedFilters.clear();
                        break;
                    case "2":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site5LookbookFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site5LookbookFilters);
                        }
                        MyApplication.site5LookbookSelected.clear();
                        break;
                    case "3":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site5MagazineFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site5MagazineFilters);
                        }
                        MyApplication.magazineCheckedFilters5.clear();
                        break;
                    case "4":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site5TrendsFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site5TrendsFilters);
                        }
                        MyApplication.site5TrendsSelected.clear();
                        break;
                    case "5":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site5AnalysisFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site5AnalysisFilters);
                        }
                        MyApplication.site5AnalysisSelected.clear();
                        break;
                }
                break;
            default:
                switch (type) {
                    case "1":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site1StyleFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site1StyleFilters);
                        }
                        MyApplication.site1SelectedFilters.clear();
                        break;
                    case "2":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site1LookbookFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site1LookbookFilters);
                        }
                        MyApplication.site1LookbookSelected.clear();
                        break;
                    case "3":
                        if (operation == 1) {
                            clearCheckedItems(MyApplication.site1MagazineFilters);
                            magazineCategories = AppUtils.deepCopyList(MyApplication.site1MagazineFilters);
                        }
                        MyApplication.magazineCheckedFilters1.clear();
                        break;
                    case "4":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site1TrendsFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site1TrendsFilters);
                        }
                        MyApplication.site1TrendsSelected.clear();
                        break;
                    case "5":
                        if (operation == 1) {
                            clearCheckedFilters(MyApplication.site1AnalysisFilters);
                            filterCategories = AppUtils.deepCopyList(MyApplication.site1AnalysisFilters);
                        }
                        MyApplication.site1AnalysisSelected.clear();
                        break;
                }
                break;
        }
    }

    /**
     * Appends one label to the selected list for the current site and kind, with no duplicate
     * check. Confirm empties the list before calling this, so each checked label appears once per
     * confirm.
     */
    private void addFilterItem(String type, FilterCategoryDetailBean detailBean) {
        switch (siteType) {
            case "2":
                switch (type) {
                    case "1":
                        MyApplication.site2SelectedFilters.add(detailBean);
                        break;
                    case "2":
                        MyApplication.site2LookbookSelected.add(detailBean);
                        break;
                    case "3":
                        MyApplication.magazineCheckedFilters2.add(detailBean);
                        break;
                    case "4":
                        MyApplication.site2TrendsSelected.add(detailBean);
                        break;
                    case "5":
                        MyApplication.site2AnalysisSelected.add(detailBean);
                        break;
                }
                break;
            case "3":
                switch (type) {
                    case "1":
                        MyApplication.site3SelectedFilters.add(detailBean);
                        break;
                    case "2":
                        MyApplication.site3LookbookSelected.add(detailBean);
                        break;
                    case "3":
                        MyApplication.magazineCheckedFilters3.add(detailBean);
                        break;
                    case "4":
                        MyApplication.site3TrendsSelected.add(detailBean);
                        break;
                    case "5":
                        MyApplication.site3AnalysisSelected.add(detailBean);
                        break;
                }
                break;
            case "4":
                switch (type) {
                    case "1":
                        MyApplication.site4SelectedFilters.add(detailBean);
                        break;
                    case "2":
                        MyApplication.site4LookbookSelected.add(detailBean);
                        break;
                    case "3":
                        MyApplication.magazineCheckedFilters4.add(detailBean);
                        break;
                    case "4":
                        MyApplication.site4TrendsSelected.add(detailBean);
                        break;
                    case "5":
                        MyApplication.site4AnalysisSelected.add(detailBean);
                        break;
                }
                break;
            case "5":
                switch (type) {
                    case "1":
                        MyApplication.site5SelectedFilters.add(detailBean);
                        break;
                    case "2":
                        MyApplication.site5LookbookSelected.add(detailBean);
                        break;
                    case "3":
                        MyApplication.magazineCheckedFilters5.add(detailBean);
                        break;
                    case "4":
                        MyApplication.site5TrendsSelected.add(detailBean);
                        break;
                    case "5":
                        MyApplication.site5AnalysisSelected.add(detailBean);
                        break;
                }
                break;
            default:
                switch (type) {
                    case "1":
                        MyApplication.site1SelectedFilters.add(detailBean);
                        break;
                    case "2":
                        MyApplication.site1LookbookSelected.add(detailBean);
                        break;
                    case "3":
                        MyApplication.magazineCheckedFilters1.add(detailBean);
                        break;
                    case "4":
                        MyApplication.site1TrendsSelected.add(detailBean);
                        break;
                    case "5":
                        MyApplication.site1AnalysisSelected.add(detailBean);
                        break;
                }
                break;
        }
    }

    /**
     * Sets isCheck to false on every label of every category in the list. Category-level flags and
     * the isOpen expand flags stay as they are. A null list returns without doing anything.
     */
    private void clearCheckedItems(List<MagazineFilterCategoryBean> categoryList) {
        if (categoryList == null) return;
        for (int i = 0; i < categoryList.size(); i++) {
            for (int j = 0; j < categoryList.get(i).getItems().size(); j++) {
                if (categoryList.get(i).getItems().get(j).isCheck()) {
                    categoryList.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
    }

    /**
     * The same clearing for FilterCategoryBean lists, used by the kind 4 and kind 5 branches of
     * resetFilterCache.
     */
    private void clearCheckedFilters(List<FilterCategoryBean> categoryBeanList) {
        if (categoryBeanList == null) return;
        for (int i = 0; i < categoryBeanList.size(); i++) {
            for (int j = 0; j < categoryBeanList.get(i).getItems().size(); j++) {
                if (categoryBeanList.get(i).getItems().get(j).isCheck()) {
                    categoryBeanList.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
    }

    // 判断lookbook筛选缓存是否为空
    private boolean isLookbookFilterCacheEmpty() {
        // Returns true when the lookbook list for the current site is null or empty. A siteType
        // outside "1" to "5" matches no case and keeps the initial true, so the lookbook filter is
        // requested from the server on every open.
        boolean checkResult = true;
        switch (siteType) {
            case "1":
                if (MyApplication.site1LookbookFilters == null || MyApplication.site1LookbookFilters.size() <= 0) {
                    checkResult = true;
                } else {
                    checkResult = false;
                }
                break;
            case "2":
                if (MyApplication.site2LookbookFilters == null || MyApplication.site2LookbookFilters.size() <= 0) {
                    checkResult = true;
                } else {
                    checkResult = false;
                }
                break;
            case "3":
                if (MyApplication.site3LookbookFilters == null || MyApplication.site3LookbookFilters.size() <= 0) {
                    checkResult = true;
                } else {
                    checkResult = false;
                }
                break;
            case "4":
                if (MyApplication.site4LookbookFilters == null || MyApplication.site4LookbookFilters.size() <= 0) {
                    checkResult = true;
                } else {
                    checkResult = false;
                }
                break;
            case "5":
                if (MyApplication.site5LookbookFilters == null || MyApplication.site5LookbookFilters.size() <= 0) {
                    checkResult = true;
                } else {
                    checkResult = false;
                }
                break;
        }
        return checkResult;
    }

    /**
     * Uses the stored lookbook list for the current site when it has entries. Otherwise it posts a
     * request, and on success stores the response and shows it. This path shows no loading dialog.
     */
    private void requestLookbookFilter(final String type) {
        if (isLookbookFilterCacheEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            HttpRequestBean httpRequestBean = new HttpRequestBean();
            // The "site" parameter is the argument passed in, which initView sets to siteType.
            map.put("site", type);
            httpRequestBean.setRequetboby(map);
            httpRequestBean.setUrl("https://api.service.example/app/lookbook/filter/");
            HttpRequester httpRequester = new HttpRequester();
            httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
                @Override
                public void isSuccess(String response, boolean ok) {
                    if (ok) {
                        try {
                            magazineFilterData = new Gson().fromJson(response, MagazineFilterAllBean.class);
                            // Only a code of "0" counts as success. Any other code, or ok being
                            // false, leaves the working list empty and the stored list untouched,
                            // so the next open tries the request again.
                            if ("0".equals(magazineFilterData.getCode())) {
                                // 未指定页面类型时，站点1去掉性别筛选项
                                for (int i = 0; i < magazineFilterData.getData().size(); i++) {
                                    String filterName = magazineFilterData.getData().get(i).getName();
                                    // The 性别 category is removed only when pageType is null or
                                    // empty and the site argument is "1". Any other pageType keeps
                                    // it.
                                    if (pageType == null || pageType.equals("")) {
                                        if (type.equals("1") && filterName.equals("性别")) {
                                            magazineFilterData.getData().remove(i);
                                            i--;
                                        }
                                    }
                                }
                                // The response is stored first, and refreshMagazineList then
                                // rebuilds the working list from that stored list through
                                // restoreFilterList. A cached open and a fresh fetch therefore go
                                // through the same rendering path.
                                storeFilterLists(filterType, magazineFilterData.getData(), null);
                                refreshMagazineList();
                            }
                        } catch (Exception e) {
                            // A parse failure, or a null data list throwing during the loop, is
                            // only printed. The screen then stays as it was.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            refreshMagazineList();
        }
    }

    /**
     * Replaces the static list for the current site and kind with a new LinkedList holding the
     * given entries. Kinds 1 to 3 read magazineList and kinds 4 and 5 read filterList, so callers
     * pass null for the list their kind does not read.
     */
    private void storeFilterLists(String type, LinkedList<MagazineFilterCategoryBean> magazineList, LinkedList<FilterCategoryBean> filterList) {
        switch (siteType) {
            case "2":
                switch (type) {
                    case "1":
                        MyApplication.site2StyleFilters = new LinkedList<>();
                        MyApplication.site2StyleFilters.addAll(magazineList);
                        break;
                    case "2":
                        MyApplication.site2LookbookFilters = new LinkedList<>();
                        MyApplication.site2LookbookFilters.addAll(magazineList);
                        break;
                    case "3":
                        MyApplication.site2MagazineFilters = new LinkedList<>();
                        MyApplication.site2MagazineFilters.addAll(magazineList);
                        break;
                    case "4":
                        MyApplication.site2TrendsFilters = new LinkedList<>();
                        MyApplication.site2TrendsFilters.addAll(filterList);
                        break;
                    case "5":
                        MyApplication.site2AnalysisFilters = new LinkedList<>();
                        MyApplication.site2AnalysisFilters.addAll(filterList);
                        break;
                }
                break;
            case "3":
                switch (type) {
                    case "1":
                        MyApplication.site3StyleFilters = new LinkedList<>();
                        MyApplication.site3StyleFilters.addAll(magazineList);
                        break;
                    case "2":
                        MyApplication.site3LookbookFilters = new LinkedList<>();
                        MyApplication.site3LookbookFilters.addAll(magazineList);
                        break;
                    case "3":
                        MyApplication.site3MagazineFilters = new LinkedList<>();
                        MyApplication.site3MagazineFilters.addAll(magazineList);
                        break;
                    case "4":
                        MyApplication.site3TrendsFilters = new LinkedList<>();
                        MyApplication.site3TrendsFilters.addAll(filterList);
                        break;
                    case "5":
                        MyApplication.site3AnalysisFilters = new LinkedList<>();
                        MyApplication.site3AnalysisFilters.addAll(filterList);
                        break;
                }
                break;
            case "4":
                switch (type) {
                    case "1":
                        MyApplication.site4StyleFilters = new LinkedList<>();
                        MyApplication.site4StyleFilters.addAll(magazineList);
                        break;
                    case "2":
                        MyApplication.site4LookbookFilters = new LinkedList<>();
                        MyApplication.site4LookbookFilters.addAll(magazineList);
                        break;
                    case "3":
                        MyApplication.site4MagazineFilters = new LinkedList<>();
                        MyApplication.site4MagazineFilters.addAll(magazineList);
                        break;
                    case "4":
                        MyApplication.site4TrendsFilters = new LinkedList<>();
                        MyApplication.site4TrendsFilters.addAll(filterList);
                        break;
                    case "5":
                        MyApplication.site4AnalysisFilters = new LinkedList<>();
                        MyApplication.site4AnalysisFilters.addAll(filterList);
                        break;
                }
                break;
            case "5":
                switch (type) {
                    case "1":
                        MyApplication.site5StyleFilters = new LinkedList<>();
                        MyApplication.site5StyleFilters.addAll(magazineList);
                        break;
                    case "2":
                        MyApplication.site5LookbookFilters = new LinkedList<>();
                        MyApplication.site5LookbookFilters.addAll(magazineList);
                        break;
                    case "3":
                        MyApplication.site5MagazineFilters = new LinkedList<>();
                        MyApplication.site5MagazineFilters.addAll(magazineList);
                        break;
                    case "4":
                        MyApplication.site5TrendsFilters = new LinkedList<>();
                        MyApplication.site5TrendsFilters.addAll(filterList);
                        break;
                    case "5":
                        MyApplication.site5AnalysisFilters = new LinkedList<>();
                        MyApplication.site5AnalysisFilters.addAll(filterList);
                        break;
                }
                break;
            default:
                switch (type) {
                    case "1":
                        MyApplication.site1StyleFilters = new LinkedList<>();
                        MyApplication.site1StyleFilters.addAll(magazineList);
                        break;
                    case "2":
                        MyApplication.site1LookbookFilters = new LinkedList<>();
                        MyApplication.site1LookbookFilters.addAll(magazineList);
                        break;
                    case "3":
                        MyApplication.site1MagazineFilters = new LinkedList<>();
                        MyApplication.site1MagazineFilters.addAll(magazineList);
                        break;
                    case "4":
                        MyApplication.site1TrendsFilters = new LinkedList<>();
                        MyApplication.site1TrendsFilters.addAll(filterList);
                        break;
                    case "5":
                        MyApplication.site1AnalysisFilters = new LinkedList<>();
                        MyApplication.site1AnalysisFilters.addAll(filterList);
                        break;
                }
                break;
        }
    }

    // 判断款式页面筛选列表缓存是否为空
    private boolean isStyleCacheEmpty() {
        // Returns true when the style list for the current site is null or empty. The default case
        // also returns true, so a siteType outside "1" to "5" requests the style filter on every
        // open.
        boolean empty = false;
        switch (siteType) {
            case "1":
                if (MyApplication.site1StyleFilters == null || MyApplication.site1StyleFilters.size() <= 0) {
                    empty = true;
                }
                break;
            case "2":
                if (MyApplication.site2StyleFilters == null || MyApplication.site2StyleFilters.size() <= 0) {
                    empty = true;
                }
                break;
            case "3":
                if (MyApplication.site3StyleFilters == null || MyApplication.site3StyleFilters.size() <= 0) {
                    empty = true;
                }
                break;
            case "4":
                if (MyApplication.site4StyleFilters == null || MyApplication.site4StyleFilters.size() <= 0) {
                    empty = true;
                }
                break;
            case "5":
                if (MyApplication.site5StyleFilters == null || MyApplication.site5StyleFilters.size() <= 0) {
                    empty = true;
                }
                break;
            default:
                empty = true;
                break;
        }
        return empty;
    }

    /**
     * Unlike the lookbook, magazine and report requests, this request shows a loading dialog. The
     * callback hides the dialog before checking ok, so it is dismissed on both failure and
     * success.
     */
    private void requestStyleFilter(final String sitetype) {
        if (isStyleCacheEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            HttpRequestBean httpRequestBean = new HttpRequestBean();
            map.put("site", sitetype);
            httpRequestBean.setRequetboby(map);
            httpRequestBean.setUrl("https://api.service.example/app/style/getStyleLabels/");
            showLoadingDialog();
            HttpRequester httpRequester = new HttpRequester();
            httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
                @Override
                public void isSuccess(String response, boolean ok) {
                    hideLoadingDialog();
                    if (ok) {
                        try {
                            StyleFilterAllBean styleData = new Gson().fromJson(response, StyleFilterAllBean.class);
                            if ("0".equals(styleData.getCode())) {
                                // The data sits one level deeper here, under
                                // getData().getFilters(). For site "1", categories named 性别 and 来源
                                // are removed, using the same i-- step as the lookbook loop so
                                // that neighbouring entries are not skipped.
                                for (int i = 0; i < styleData.getData().getFilters().size(); i++) {
                                    String filterName = styleData.getData().getFilters().get(i).getName();
                                    // 站点1去掉性别和来源筛选项
                                    if (sitetype.equals("1") && (filterName.equals("性别") || filterName.equals("来源"))) {
                                        styleData.getData().getFilters().remove(i);
                                        i--;
                                    }
                                }
                                storeFilterLists(filterType, styleData.getData().getFilters(), null);
                                refreshMagazineList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            refreshMagazineList();
        }
    }

    /**
     * Returns true when the stored trends list (kind "4") or analysis list (any other kind) for
     * the current site is null or empty. The default case is written first, but a switch still
     * tries the matching cases first, so default covers "1" and any unknown siteType and reads the
     * site1 fields. storeFilterLists writes those same fields for such values.
     */
    private boolean isReportCacheEmpty() {
        boolean empty = true;
        switch (siteType) {
            default:
                if ("4".equals(filterType)) {
                    if (MyApplication.site1TrendsFilters == null || MyApplication.site1TrendsFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                } else {
                    if (MyApplication.site1AnalysisFilters == null || MyApplication.site1AnalysisFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                }
                break;
            case "2":
                if ("4".equals(filterType)) {
                    if (MyApplication.site2TrendsFilters == null || MyApplication.site2TrendsFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                } else {
                    if (MyApplication.site2AnalysisFilters == null || MyApplication.site2AnalysisFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                }
                break;
            case "3":
                if ("4".equals(filterType)) {
                    if (MyApplication.site3TrendsFilters == null || MyApplication.site3TrendsFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                } else {
                    if (MyApplication.site3AnalysisFilters == null || MyApplication.site3AnalysisFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                }
                break;
            case "4":
                if ("4".equals(filterType)) {
                    if (MyApplication.site4TrendsFilters == null || MyApplication.site4TrendsFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                } else {
                    if (MyApplication.site4AnalysisFilters == null || MyApplication.site4AnalysisFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                }
                break;
            case "5":
                if ("4".equals(filterType)) {
                    if (MyApplication.site5TrendsFilters == null || MyApplication.site5TrendsFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                } else {
                    if (MyApplication.site5AnalysisFilters == null || MyApplication.site5AnalysisFilters.size() <= 0) {
                        empty = true;
                    } else {
                        empty = false;
                    }
                }
                break;
        }
        return empty;
    }

    /**
     * Kinds 4 and 5 share this request. It sends no site parameter, only an action of "trends" for
     * kind "4" and "analysis" otherwise, and which categories are removed afterwards depends on
     * siteType.
     */
    private void requestReportFilter() {
        if (isReportCacheEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            HttpRequestBean httpRequestBean = new HttpRequestBean();
            map.put("action", "4".equals(filterType) ? "trends" : "analysis");
            httpRequestBean.setRequetboby(map);
            httpRequestBean.setUrl("https://api.service.example/app/report/filter/");
            HttpRequester httpRequester = new HttpRequester();
            httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
                @Override
                public void isSuccess(String response, boolean ok) {
                    if (ok) {
                        try {
                            FilterAllBean filterAllBean = new Gson().fromJson(response, FilterAllBean.class);
                            if ("0".equals(filterAllBean.getCode())) {
                                // For sites "1", "4" and "5", categories named 性别 and 品类 are
                                // removed; for every other siteType only 品类 is removed. Example:
                                // with siteType "2" and the response [性别, 品类, X], the loop keeps
                                // [性别, X].
                                for (int i = 0; i < filterAllBean.getData().size(); i++) {
                                    String filterName = filterAllBean.getData().get(i).getName();
                                    if (siteType.equals("1")) {
                                        if (filterName.equals("性别") || filterName.equals("品类")) {
                                            filterAllBean.getData().remove(i);
                                            i--;
                                        }
                                    } else if (siteType.equals("5")) {
                                        if (filterName.equals("性别") || filterName.equals("品类")) {
                                            filterAllBean.getData().remove(i);
                                            i--;
                                        }
                                    } else if (siteType.equals("4")) {
                                        if (filterName.equals("性别") || filterName.equals("品类")) {
                                            filterAllBean.getData().remove(i);
                                            i--;
                                        }
                                    } else {
                                        if (filterName.equals("品类")) {
                                            filterAllBean.getData().remove(i);
                                            i--;
                                        }
                                    }
                                }
                                // The FilterCategoryBean list goes in the second slot because
                                // kinds 4 and 5 read filterList. refreshCategoryList then rebuilds
                                // filterCategories from the stored list.
                                storeFilterLists(filterType, null, filterAllBean.getData());
                                refreshCategoryList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            refreshCategoryList();
        }
    }

    // 判断杂志筛选缓存是否为空
    private boolean isMagazineCacheEmpty() {
        // Returns true when the magazine list for the current site is null or empty. The default
        // case also returns true for a siteType outside "1" to "5".
        boolean checkResult = false;
        switch (siteType) {
            case "1":
                if (MyApplication.site1MagazineFilters == null || MyApplication.site1MagazineFilters.size() <= 0) {
                    checkResult = true;
                }
                break;
            case "2":
                if (MyApplication.site2MagazineFilters == null || MyApplication.site2MagazineFilters.size() <= 0) {
                    checkResult = true;
                }
                break;
            case "3":
                if (MyApplication.site3MagazineFilters == null || MyApplication.site3MagazineFilters.size() <= 0) {
                    checkResult = true;
                }
                break;
            case "4":
                if (MyApplication.site4MagazineFilters == null || MyApplication.site4MagazineFilters.size() <= 0) {
                    checkResult = true;
                }
                break;
            case "5":
                if (MyApplication.site5MagazineFilters == null || MyApplication.site5MagazineFilters.size() <= 0) {
                    checkResult = true;
                }
                break;
            default:
                checkResult = true;
                break;
        }
        return checkResult;
    }

    // 请求杂志筛选
    private void requestMagazineFilter(final String type) {
        if (isMagazineCacheEmpty()) {
            HashMap<String, String> map = new HashMap<>();
            HttpRequestBean httpRequestBean = new HttpRequestBean();
            map.put("site", type);
            httpRequestBean.setRequetboby(map);
            httpRequestBean.setUrl("https://api.service.example/app/magazine/filter/");
            HttpRequester httpRequester = new HttpRequester();
            httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
                @Override
                public void isSuccess(String response, boolean ok) {
                    if (ok) {
                        try {
                            magazineFilterData = new Gson().fromJson(response, MagazineFilterAllBean.class);
                            if ("0".equals(magazineFilterData.getCode())) {
                                storeFilterLists(filterType, magazineFilterData.getData(), null);
                                refreshMagazineList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            refreshMagazineList();
        }
    }

    // 按栏目请求筛选列表，已有缓存时直接展示
    private void requestStyleLabels(final String column) {
        boolean empty = true;
        switch (filterType) {
            case "6":
                if (MyApplication.column10000Filters == null || MyApplication.column10000Filters.size() <= 0) {
                    empty = true;
                    break;
                } else {
                    empty = false;
                    refreshMagazineList();
                    return;
                }
            case "7":
                if (MyApplication.column10001Filters == null || MyApplication.column10001Filters.size() <= 0) {
                    empty = true;
                    break;
                } else {
                    empty = false;
                    refreshMagazineList();
                    return;
                }
            case "8":
                if (MyApplication.column10002Filters == null || MyApplication.column10002Filters.size() <= 0) {
                    empty = true;
                    break;
                } else {
                    empty = false;
                    refreshMagazineList();
                    return;
                }
            case "9":
                if (MyApplication.column10039Filters == null || MyApplication.column10039Filters.size() <= 0) {
                    empty = true;
                    break;
                } else {
                    empty = false;
                    refreshMagazineList();
                    return;
                }
            case "10":
                if (MyApplication.column10038Filters == null || MyApplication.column10038Filters.size() <= 0) {
                    empty = true;
                    break;
                } else {
                    empty = false;
                    refreshMagazineList();
                    return;
                }
        }
        if (empty == true) {
            HashMap<String, String> map = new HashMap<>();
            HttpRequestBean httpRequestBean = new HttpRequestBean();
            // The "site" value is fixed at "5" here, whatever siteType is, and the column code is
            // passed through unchanged.
            map.put("site", "5");
            map.put("column", column);
            httpRequestBean.setRequetboby(map);
            httpRequestBean.setUrl("https://api.service.example/app/style/getStyleLabels/");
            HttpRequester httpRequester = new HttpRequester();
            httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
                @Override
                public void isSuccess(String response, boolean ok) {
                    if (ok) {
                        try {
                            StyleFilterAllBean styleFilterAllBean = new Gson().fromJson(response, StyleFilterAllBean.class);
                            // Appending "" turns whatever getCode returns into a String before
                            // comparing with "0"; a null code becomes "null" and counts as
                            // failure.
                            if ("0".equals(styleFilterAllBean.getCode() + "")) {
                                // Each case replaces the matching static column list and then
                                // rebuilds the screen from it. A column code not listed stores
                                // nothing and does not refresh the screen.
                                switch (column) {
                                    case "10000":
                                        MyApplication.column10000Filters = new LinkedList<>();
                                        MyApplication.column10000Filters.addAll(styleFilterAllBean.getData().getFilters());
                                        refreshMagazineList();
                                        break;
                                    case "10001":
                                        MyApplication.column10001Filters = new LinkedList<>();
                                        MyApplication.column10001Filters.addAll(styleFilterAllBean.getData().getFilters());
                                        refreshMagazineList();
                                        break;
                                    case "10002":
                                        MyApplication.column10002Filters = new LinkedList<>();
                                        MyApplication.column10002Filters.addAll(styleFilterAllBean.getData().getFilters());
                                        refreshMagazineList();
                                        break;
                                    case "10039":
                                        MyApplication.column10039Filters = new LinkedList<>();
                                        MyApplication.column10039Filters.addAll(styleFilterAllBean.getData().getFilters());
                                        refreshMagazineList();
                                        break;
                                    case "10038":
                                        MyApplication.column10038Filters = new LinkedList<>();
                                        MyApplication.column10038Filters.addAll(styleFilterAllBean.getData().getFilters());
                                        refreshMagazineList();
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
    }

    /**
     * Rebuilds magazineCategories from the static list for this filterType and pushes it to both
     * Magazine adapters. Kinds 1 to 3 go through restoreFilterList, kinds 6 to 10 call
     * AppUtils.deepCopyList on their column list directly, and kinds 4 and 5 leave the list as it
     * is.
     */
    private void refreshMagazineList() {
        switch (filterType) {
            case "1":
            case "2":
            case "3":
                restoreFilterList(filterType);
                break;
            case "6":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10000Filters);
                break;
            case "7":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10001Filters);
                break;
            case "8":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10002Filters);
                break;
            case "9":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10039Filters);
                break;
            case "10":
                magazineCategories = AppUtils.deepCopyList(MyApplication.column10038Filters);
                break;
        }
        // Every category flag is cleared and the first category is highlighted, with selectedIndex
        // set to 0, so the left highlight matches the top label group. The left list is then
        // scrolled back to its first row.
        if (magazineCategories != null && magazineCategories.size() > 0) {
            for (int i = 0; i < magazineCategories.size(); i++) {
                magazineCategories.get(i).setCheck(false);
            }
            magazineCategories.get(0).setCheck(true);
            selectedIndex = 0;
            magazineLeftAdapter.setItems(magazineCategories);
            magazineRightAdapter.setItems(magazineCategories);
            if (magazineCategories != null && magazineCategories.size() > 0) {
                rcyCategoty.scrollToPosition(0);
            }
        } else {
            // An empty list is cleared and handed to both adapters, so neither side shows rows
            // from an earlier list. A null list skips this branch and leaves the adapters
            // unchanged.
            if (magazineCategories != null) {
                magazineCategories.clear();
                magazineLeftAdapter.setItems(magazineCategories);
                magazineRightAdapter.setItems(magazineCategories);
            }
        }
    }

    /**
     * The FilterCategoryBean counterpart of refreshMagazineList. It restores filterCategories only
     * for kinds 4 and 5, and otherwise works on the list as it stands.
     */
    private void refreshCategoryList() {
        switch (filterType) {
            case "4":
            case "5":
                restoreFilterList(filterType);
                break;
        }
        if (filterCategories != null && filterCategories.size() > 0) {
            for (int i = 0; i < filterCategories.size(); i++) {
                filterCategories.get(i).setCheck(false);
            }
            filterCategories.get(0).setCheck(true);
            selectedIndex = 0;
            filterLeftAdapter.setItems(filterCategories);
            filterRightAdapter.setItems(filterCategories);
            if (filterCategories != null && filterCategories.size() > 0) {
                rcyCategoty.scrollToPosition(0);
            }
        } else {
            if (filterCategories != null) {
                filterCategories.clear();
                filterLeftAdapter.setItems(filterCategories);
                filterRightAdapter.setItems(filterCategories);
            }
        }
    }

    //左边的大分类适配器
    class MagazineLeftAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        private String pageName;

        public MagazineLeftAdapter(int resId, List<MagazineFilterCategoryBean> dataList, String pageName) {
            super(resId, dataList);
            this.pageName = pageName;
        }

        @Override
        protected void convert(BaseViewHolder holder, MagazineFilterCategoryBean itemData) {
            RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rlItem);
            TextView tvName = (TextView) holder.getView(R.id.tv_category);
            // The row's layout params are set on every bind to a 50 dp height, converted through
            // ImageUtils.dpToPx, and full width, so a recycled row does not keep sizes set
            // elsewhere. The params object is changed in place, with no setLayoutParams call.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlItem.getLayoutParams();
                params.height = ImageUtils.dpToPx(context, 50.0F);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlItem.setVisibility(View.VISIBLE);
            tvName.setGravity(Gravity.CENTER);
            tvName.setText(itemData.getName());
            if (itemData.isCheck()) {
                tvName.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvName.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.color_666));
                tvName.setTypeface(Typeface.DEFAULT);
            }
        }
    }


    /**
     * Draws one right-column block per category: a title, an expand arrow, and a nested
     * three-column grid of its labels. Label taps and arrow taps change flags on the bound
     * category's label beans.
     */
    private class MagazineRightAdapter extends BaseLoadMoreAdapter<MagazineFilterCategoryBean> {
        private String pageName;

        public MagazineRightAdapter(int resId, List<MagazineFilterCategoryBean> dataList, String pageName) {
            super(resId, dataList);
            this.pageName = pageName;
        }

        @Override
        protected void convert(BaseViewHolder holder, final MagazineFilterCategoryBean itemData) {
            RelativeLayout rlItemRight = (RelativeLayout) holder.getView(R.id.rlItemRight);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            final ImageView ivOpen = (ImageView) holder.getView(R.id.iv_open);
            final RecyclerView rcyLabel = (RecyclerView) holder.getView(R.id.rcy_label);
            // The block height is set to WRAP_CONTENT so that it grows with the number of label
            // rows the nested grid shows.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rlItemRight.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rlItemRight.setVisibility(View.VISIBLE);
            if (itemData != null) {
                tvName.setText(itemData.getName());
                // The arrow appears only when a category has more than 6 labels. The first label's
                // isOpen flag holds the expanded state of the whole category and picks the up or
                // down icon. For 6 or fewer labels the arrow is INVISIBLE, so it keeps its space
                // and the title does not shift.
                if (itemData.getItems() != null) {
                    if (itemData.getItems().size() > 6) {
                        ivOpen.setVisibility(View.VISIBLE);
                        if (itemData.getItems().get(0).isOpen()) {
                            ivOpen.setImageResource(R.mipmap.icon_up);
                        } else {
                            ivOpen.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }

                //绑定显示标签
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; // 禁止 RecyclerView 在垂直方向上滑动
                    }
                };
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rcyLabel.setLayoutManager(gridLayoutManager);
                // A new label adapter is built on every bind over this category's label list, so a
                // recycled row never shows the labels of another category.
                final FilterLabelAdapter filterLabelAdapter = new FilterLabelAdapter(R.layout.item_style_list_filter_child_layout, itemData.getItems());
                rcyLabel.setAdapter(filterLabelAdapter);
                filterLabelAdapter.notifyDataSetChanged();
                // A tap flips isCheck on the tapped label bean. Only the nested adapter is
                // notified, so the outer block is not rebound. Confirm later collects labels whose
                // isCheck is set by walking the working list.
                filterLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (itemData.getItems().get(position).isCheck()) {
                            itemData.getItems().get(position).setCheck(false);
                        } else {
                            itemData.getItems().get(position).setCheck(true);
                        }
                        filterLabelAdapter.notifyDataSetChanged();
                    }
                });

                // Flips the first label's isOpen flag and swaps the icon to match. The nested
                // adapter is then notified, so its getItemCount switches between 6 rows and the
                // full list.
                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemData.getItems() != null) {
                            if (itemData.getItems().get(0).isOpen()) {
                                itemData.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                itemData.getItems().get(0).setOpen(true);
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
     * Adapter for the label grid inside each right-column block. Both right adapters use it, over
     * lists of FilterCategoryDetailBean.
     */
    private class FilterLabelAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {
        public FilterLabelAdapter(int resId, List<FilterCategoryDetailBean> dataList) {
            super(resId, dataList);
        }

        // 未展开时最多显示6个标签
        @Override
        public int getItemCount() {
            int dataSize = super.getItemCount();
            if (dataSize > 6) {
                if (!super.getItem(0).isOpen()) {
                    dataSize = 6;
                }
            }
            return dataSize;
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean itemData) {
            RoundedImageView ivLabelChecked = (RoundedImageView) holder.getView(R.id.iv_checked_bg);
            RoundedImageView ivLabelUnChecked = (RoundedImageView) holder.getView(R.id.iv_unchecked_bg);
            TextView tvLabelName = (TextView) holder.getView(R.id.tv_label_name);
            if (itemData != null) {
                // Label text comes from getS_name for kinds 4 and 5 and from getName for every
                // other kind.
                if ("4".equals(filterType)||"5".equals(filterType)) {
                    tvLabelName.setText(itemData.getS_name());
                } else {
                    tvLabelName.setText(itemData.getName());
                }
                // The checked state swaps which of the two background images is visible and
                // switches the text between main_bg_color and color_333.
                if (itemData.isCheck()) {
                    ivLabelChecked.setVisibility(View.VISIBLE);
                    ivLabelUnChecked.setVisibility(View.GONE);
                    tvLabelName.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    ivLabelChecked.setVisibility(View.GONE);
                    ivLabelUnChecked.setVisibility(View.VISIBLE);
                    tvLabelName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (filterChanged || filterConfirmed) {
            // The literal is not the receiver of equals, and the null check comes first. "search"
            // sends filter_confirm2, and any other value, including null, sends filter_confirm.
            if (pageType != null && pageType.equals("search")) {
                BroadcastHelper.sendAction(activity, "filter_confirm2");
            } else {
                BroadcastHelper.sendAction(activity, "filter_confirm");
            }
        }
    }

    //左边的大分类适配器
    class FilterLeftAdapter extends BaseLoadMoreAdapter<FilterCategoryBean> {

        public FilterLeftAdapter(int resId, List<FilterCategoryBean> dataList) {
            super(resId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryBean itemData) {
            TextView tvCategory = (TextView) holder.getView(R.id.tv_category);
            View viewLine = holder.getView(R.id.view_line);
            tvCategory.setText(itemData.getName());
            if (itemData.isCheck()) {
                tvCategory.setTextColor(getResources().getColor(R.color.color_fb9e78));
                tvCategory.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvCategory.setTextColor(getResources().getColor(R.color.color_666));
                tvCategory.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Right-column blocks for kinds 4 and 5. They work like MagazineRightAdapter, including the
     * first-label isOpen flag and the more-than-6 arrow rule, but this adapter leaves the block's
     * layout params as they are.
     */
    private class FilterRightAdapter extends BaseLoadMoreAdapter<FilterCategoryBean> {
        public FilterRightAdapter(int resId, List<FilterCategoryBean> dataList) {
            super(resId, dataList);
        }

        @Override
        protected void convert(BaseViewHolder holder, final FilterCategoryBean itemData) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            final ImageView ivOpen = (ImageView) holder.getView(R.id.iv_open);
            final RecyclerView rcyLabel = (RecyclerView) holder.getView(R.id.rcy_label);
            if (itemData != null) {
                tvName.setText(itemData.getName());
                if (itemData.getItems() != null) {
                    if (itemData.getItems().size() > 6) {
                        ivOpen.setVisibility(View.VISIBLE);
                        if (itemData.getItems().get(0).isOpen()) {
                            ivOpen.setImageResource(R.mipmap.icon_up);
                        } else {
                            ivOpen.setImageResource(R.mipmap.icon_down);
                        }
                    } else {
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }
                //绑定显示标签
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; // 禁止 RecyclerView 在垂直方向上滑动
                    }
                };
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rcyLabel.setLayoutManager(gridLayoutManager);
                // A new label adapter is built on every bind over this category's labels.
                // FilterLabelAdapter then shows getS_name for them, because filterType is "4" or
                // "5" here.
                final FilterLabelAdapter filterLabelAdapter = new FilterLabelAdapter(R.layout.item_style_list_filter_child_layout, itemData.getItems());
                rcyLabel.setAdapter(filterLabelAdapter);
                filterLabelAdapter.notifyDataSetChanged();
                // A tap flips isCheck on the tapped label bean, and the kind 4 and 5 confirm
                // branch later walks filterCategories for labels whose isCheck is set.
                filterLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (itemData.getItems().get(position).isCheck()) {
                            itemData.getItems().get(position).setCheck(false);
                        } else {
                            itemData.getItems().get(position).setCheck(true);
                        }
                        filterLabelAdapter.notifyDataSetChanged();
                    }
                });
                // Flips the first label's isOpen flag and swaps the icon, so the nested grid
                // switches between its first 6 labels and all of them.
                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemData.getItems() != null) {
                            if (itemData.getItems().get(0).isOpen()) {
                                itemData.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                itemData.getItems().get(0).setOpen(true);
                                ivOpen.setImageResource(R.mipmap.icon_up);
                            }
                            filterLabelAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

}
