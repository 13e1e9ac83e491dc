/*
 * Shows a two-pane filter picker: the left list holds filter categories and the right list holds
 * the options of the selected category, each toggled by a tap. Category data comes from lists kept
 * on MyApplication, picked by whether filterType is "trends" or anything else, and is loaded in
 * initView or, after a broadcast, in reloadCategories. The categories and categoryDetails lists
 * are shared by the activity and both adapters, so each change to them is followed by
 * notifyDataSetChanged or setItems. Confirm writes the edited categories back to MyApplication and
 * broadcasts the change; reset restores the fetched lists and broadcasts without closing.
 */
package com.torleza.trend.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterAllBean;
import com.torleza.trend.bean.FilterCategoryBean;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.fragment.HomePageFragment;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.ReceiverUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_categoty)
    RecyclerView rcyCategoty;
    @BindView(R.id.rcy_categoty_item)
    RecyclerView rcyCategotyItem;
    @BindView(R.id.iv_confirm)
    RoundedImageView ivConfirm;
    @BindView(R.id.rl_reset)
    RelativeLayout rlReset;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;

    /**
     * Defaults to "trends" but is replaced by HomePageFragment.currentTab in initData; any other
     * value selects the popular lists and broadcasts everywhere below.
     */
    private String filterType = "trends";
    FilterAllBean filterAll;

    /**
     * Left-pane data. It is reassigned to a new list on every load or reset rather than edited in
     * place, so the category adapter has to be handed the new list each time.
     */
    private List<FilterCategoryBean> categories;
    /**
     * Right-pane data, refilled in place from the selected category's items. It holds the same
     * bean objects as that category, so toggling a check here also marks the option inside
     * categories.
     */
    private List<FilterCategoryDetailBean> categoryDetails;
    private FilterCategoryAdapter categoryAdapter;
    private FilterDetailAdapter detailAdapter;
    /**
     * Position in categories of the checked category; set back to 0 on every load and reset.
     */
    private int selectedCategoryIndex = 0;

    /**
     * Registered at the end of initData and unregistered in onDestroy.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();

    @Override
    protected void initData() {
        filterType = HomePageFragment.currentTab;
        tvTitle.setText("筛选");

        filterAll = new FilterAllBean();
        // 左框
        categories = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcyCategoty.setLayoutManager(gridLayoutManager);
        // Both adapters are built over the lists held in these fields, so refilling
        // categoryDetails in place is picked up by detailAdapter after a notify, while a
        // reassigned categories list needs setItems.
        categoryAdapter = new FilterCategoryAdapter(R.layout.item_category_layout, categories);
        rcyCategoty.setAdapter(categoryAdapter);

        // 右框
        categoryDetails = new ArrayList<>();
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(activity, 1);
        gridLayoutManager1.setOrientation(OrientationHelper.VERTICAL);
        rcyCategotyItem.setLayoutManager(gridLayoutManager1);
        detailAdapter = new FilterDetailAdapter(R.layout.item_category_detail_layout, categoryDetails);
        rcyCategotyItem.setAdapter(detailAdapter);

        // Reloads when the broadcast extras carry either of the two content values; intents
        // without extras or with any other content are ignored. Both values call the same reload,
        // which chooses the trend or popular lists by filterType itself.
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                String content = null;
                if (intent.getExtras() != null) {
                    content = intent.getExtras().getString("content");
                    if ("appstart_get_filter_trend".equals(content)) {
                        reloadCategories();
                    } else if ("appstart_get_filter_popular".equals(content)) {
                        reloadCategories();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(activity, receiverUtils);
    }

    @Override
    protected void initListener() {
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the category that is already selected returns early, so nothing is
                // redrawn and the right pane keeps its list.
                if (position == selectedCategoryIndex) {
                    return;
                }
                // With three categories and index 0 selected, tapping position 2 clears all three
                // checks, checks category 2, swaps the right pane to its items and refreshes both
                // lists.
                for (int i = 0; i < categories.size(); i++) {
                    categories.get(i).setCheck(false);
                }
                selectedCategoryIndex = position;
                categories.get(position).setCheck(true);
                categoryDetails.clear();
                categoryDetails.addAll(categories.get(selectedCategoryIndex).getItems());
                categoryAdapter.notifyDataSetChanged();
                detailAdapter.notifyDataSetChanged();
            }
        });

        detailAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips only this option, so several options of one category can be checked at
                // once; the flag stays on the bean when another category is opened and comes back
                // when this one is reopened.
                categoryDetails.get(position).setCheck(!categoryDetails.get(position).isCheck());
                detailAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        // Uses categoryDetails and both adapters, so it has to run after initData has created
        // them. In mode "1" the cached MyApplication list is shown, first rebuilt from the fetched
        // list when it is null or empty; in any other mode fetchFilterList is called and this pass
        // leaves both panes untouched.
        if ("trends".equals(FilterActivity.this.filterType)) {
            if ("1".equals(MyApplication.sortMode)) {
                if (MyApplication.filterCategories != null && MyApplication.filterCategories.size() > 0) {
                    // The screen edits the list returned by deepCopyList, and MyApplication only
                    // receives it again on confirm.
                    categories = AppUtils.deepCopyList(MyApplication.filterCategories);
                } else {
                    MyApplication.filterCategories = AppUtils.deepCopyList(MyApplication.fetchedTrendFilters);
                    categories = AppUtils.deepCopyList(MyApplication.filterCategories);
                }
                // An empty list skips selection, since categories.get(0) would throw; the left
                // pane is still given the empty list.
                if (categories.size() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setCheck(false);
                    }
                    categories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;

                    categoryDetails.clear();
                    categoryDetails.addAll(categories.get(selectedCategoryIndex).getItems());
                    detailAdapter.notifyDataSetChanged();
                }
                // Points the adapter, built over the earlier list from initData, at the newly
                // assigned one.
                categoryAdapter.setItems(categories);
            } else {
                AppUtils.fetchFilterList(activity, filterType);
            }
        } else {
            // Popular branch, the same steps as the trends branch but keyed on sortOrder and
            // popularFilters.
            if ("1".equals(MyApplication.sortOrder)) {
                if (MyApplication.popularFilters != null && MyApplication.popularFilters.size() > 0) {
                    categories = AppUtils.deepCopyList(MyApplication.popularFilters);
                } else {
                    MyApplication.popularFilters = AppUtils.deepCopyList(MyApplication.fetchedPopularFilters);
                    categories = AppUtils.deepCopyList(MyApplication.popularFilters);
                }
                if (categories.size() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setCheck(false);
                    }
                    categories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;

                    categoryDetails.clear();
                    categoryDetails.addAll(categories.get(selectedCategoryIndex).getItems());
                    detailAdapter.notifyDataSetChanged();
                }
                categoryAdapter.setItems(categories);
            } else {
                AppUtils.fetchFilterList(activity, filterType);
            }
        }
    }

    /**
     * Same loading as initView, but when the mode is not "1" it does nothing instead of calling
     * fetchFilterList, so a broadcast never starts another fetch from here.
     */
    private void reloadCategories() {
        if ("trends".equals(FilterActivity.this.filterType)) {
             if ("1".equals(MyApplication.sortMode)) {
                 if (MyApplication.filterCategories != null && MyApplication.filterCategories.size() > 0) {
                     categories = AppUtils.deepCopyList(MyApplication.filterCategories);
                 } else {
                     MyApplication.filterCategories = AppUtils.deepCopyList(MyApplication.fetchedTrendFilters);
                     categories = AppUtils.deepCopyList(MyApplication.filterCategories);
                 }
                 if (categories.size() > 0) {
                     for (int i = 0; i < categories.size(); i++) {
                         categories.get(i).setCheck(false);
                     }
                     categories.get(0).setCheck(true);
                     selectedCategoryIndex = 0;

                     categoryDetails.clear();
                     categoryDetails.addAll(categories.get(selectedCategoryIndex).getItems());
                     detailAdapter.notifyDataSetChanged();
                 }
                 categoryAdapter.setItems(categories);
             }
        } else {
            if ("1".equals(MyApplication.sortOrder)) {
                if (MyApplication.popularFilters != null && MyApplication.popularFilters.size() > 0) {
                    categories = AppUtils.deepCopyList(MyApplication.popularFilters);
                } else {
                    MyApplication.popularFilters = AppUtils.deepCopyList(MyApplication.fetchedPopularFilters);
                    categories = AppUtils.deepCopyList(MyApplication.popularFilters);
                }
                if (categories.size() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setCheck(false);
                    }
                    categories.get(0).setCheck(true);
                    selectedCategoryIndex = 0;

                    categoryDetails.clear();
                    categoryDetails.addAll(categories.get(selectedCategoryIndex).getItems());
                    detailAdapter.notifyDataSetChanged();
                }
                categoryAdapter.setItems(categories);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through FilterActivity_ViewBinding, which also routes the
        // three click targets to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter;
    }


    /**
     * Back closes the screen without saving; confirm and reset both broadcast "filter_trend" or
     * "filter_popular" by filterType, but only confirm closes.
     */
    @OnClick({R.id.iv_back, R.id.rl_confirm, R.id.rl_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_confirm:
                if ("trends".equals(FilterActivity.this.filterType)) {
                    MyApplication.trendFiltersApplied = true;
                    // Stores this screen's own list, so MyApplication now holds the beans edited
                    // here, including every option check.
                    MyApplication.filterCategories = categories;
                    BroadcastHelper.sendAction(activity, "filter_trend"); // 滤镜改变了
                } else {
                    MyApplication.popularFiltersApplied = true;
                    MyApplication.popularFilters = categories;
                    BroadcastHelper.sendAction(activity, "filter_popular");
                }
                finish();
                break;
            case R.id.rl_reset:
                // 清空滤镜数据
                if ("trends".equals(FilterActivity.this.filterType)) {
                    // Reset sets the applied flag, rebuilds the shared list from the fetched one,
                    // reselects the first category with the same empty-list guard as loading, and
                    // broadcasts, leaving the screen open.
                    MyApplication.trendFiltersApplied = true;
                    MyApplication.filterCategories = AppUtils.deepCopyList(MyApplication.fetchedTrendFilters);
                    categories = AppUtils.deepCopyList(MyApplication.filterCategories);

                    if (categories.size() > 0) {
                        for (int i = 0; i < categories.size(); i++) {
                            categories.get(i).setCheck(false);
                        }
                        categories.get(0).setCheck(true);
                        selectedCategoryIndex = 0;

                        categoryDetails.clear();
                        categoryDetails.addAll(categories.get(selectedCategoryIndex).getItems());
                        detailAdapter.notifyDataSetChanged();
                    }

                    categoryAdapter.setItems(categories);
                    BroadcastHelper.sendAction(activity, "filter_trend"); // 滤镜改变了
                } else {
                    MyApplication.popularFiltersApplied = true;
                    MyApplication.popularFilters = AppUtils.deepCopyList(MyApplication.fetchedPopularFilters);
                    categories = AppUtils.deepCopyList(MyApplication.popularFilters);

                    if (categories.size() > 0) {
                        for (int i = 0; i < categories.size(); i++) {
                            categories.get(i).setCheck(false);
                        }
                        categories.get(0).setCheck(true);
                        selectedCategoryIndex = 0;

                        categoryDetails.clear();
                        categoryDetails.addAll(categories.get(selectedCategoryIndex).getItems());
                        detailAdapter.notifyDataSetChanged();
                    }

                    categoryAdapter.setItems(categories);
                    BroadcastHelper.sendAction(activity, "filter_popular");
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the listener stops receiving broadcasts after
        // the screen is gone.
        activity.unregisterReceiver(receiverUtils);
    }


    /**
     * Draws a category row: the checked category gets the accent color, bold text and a visible
     * underline view; the others get plain text and the line set to GONE, so it takes no space.
     */
    class FilterCategoryAdapter extends BaseLoadMoreAdapter<FilterCategoryBean> {

        public FilterCategoryAdapter(int layoutResId, List<FilterCategoryBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryBean item) {
            TextView tv_category = (TextView) holder.getView(R.id.tv_category);
            View view_line = holder.getView(R.id.view_line);
            tv_category.setText(item.getName());

            // Rows are reused, so both branches set color, typeface and visibility; skipping one
            // would leave a recycled row styled for its previous item.
            if (item.isCheck()) {
                tv_category.setTextColor(FilterActivity.this.getResources().getColor(R.color.color_fb9e78));
                tv_category.setTypeface(Typeface.DEFAULT_BOLD);
                view_line.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(view_line, View.VISIBLE);
            } else {
                tv_category.setTextColor(FilterActivity.this.getResources().getColor(R.color.color_333));
                tv_category.setTypeface(Typeface.DEFAULT);
                view_line.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(view_line, View.GONE);
            }
        }
    }

    /**
     * Draws an option row, marking checked options with the accent color, bold text and the
     * visible tick image.
     */
    class FilterDetailAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public FilterDetailAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {
            TextView tv_category_detail = (TextView) holder.getView(R.id.tv_category_detail);
            ImageView iv_choice = (ImageView) holder.getView(R.id.iv_choice);

            tv_category_detail.setText(item.getS_name());

            if (item.isCheck()) {
                tv_category_detail.setTextColor(FilterActivity.this.getResources().getColor(R.color.color_fb9e78));
                tv_category_detail.setTypeface(Typeface.DEFAULT_BOLD);
                iv_choice.setVisibility(View.VISIBLE);
            } else {
                tv_category_detail.setTextColor(FilterActivity.this.getResources().getColor(R.color.color_333));
                tv_category_detail.setTypeface(Typeface.DEFAULT);
                iv_choice.setVisibility(View.GONE);
            }
        }
    }


}
