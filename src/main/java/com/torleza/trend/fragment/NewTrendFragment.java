/*
 * Shows a horizontal row of five tab labels above a ViewPagerFixed, with the first tab marked as
 * selected. initView builds the tab list and attaches TopTabAdapter to the RecyclerView. initData
 * computes the tab spacing, which the adapter reads each time it binds a row. The adapter styles
 * each label from its TrendTabBean: a checked tab is bold and dark with its underline shown, and
 * every other tab is grey and regular with its underline hidden.
 */
package com.torleza.trend.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.TrendTabBean;
import com.torleza.trend.custom.ViewPagerFixed;
import com.torleza.trend.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class NewTrendFragment extends BaseFragment {
    @BindView(R.id.rcy_top_tab)
    RecyclerView mRcyTab;
    @BindView(R.id.pager)
    ViewPagerFixed mPager;

    /**
     * The adapter uses this list directly, and its last-position check reads the list's size.
     */
    List<TrendTabBean> tabList = new ArrayList<>();
    TopTabAdapter tabAdapter;
    /**
     * Spacing in pixels for 20 dp. It stays 0 until initData sets it, so any row bound before then
     * gets zero margins.
     */
    int tabMargin;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_trend;
    }

    @Override
    protected void initView() {
        setupTabs();
        initListeners();
    }

    @Override
    protected void initData() {
        // Computed once here; convert divides it by four for the gaps between tabs.
        tabMargin = AppUtils.dpToPx(context, 20.0F);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 初始化顶部标签
     */
    private void setupTabs() {
        // A one-span grid is used as a plain list. canScrollHorizontally() always returns true.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1) {
            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        // Horizontal orientation turns the single span into a row, so the tabs sit side by side.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcyTab.setLayoutManager(layoutManager);
        // Items are added before the adapter is built, so the first layout already shows all five
        // tabs.
        addTabItems();
        tabAdapter = new TopTabAdapter(R.layout.item_find_rmd_top, tabList);
        mRcyTab.setAdapter(tabAdapter);
    }

    private void addTabItems() {
        final String[] tabs = {"款式图库", "趋势企划", "流行分析", "款式画册", "时尚杂志"};
        // Only the first entry starts checked, so it alone is drawn bold with its underline.
        tabList.add(new TrendTabBean("款式图库", true));
        tabList.add(new TrendTabBean("趋势企划", false));
        tabList.add(new TrendTabBean("流行分析", false));
        tabList.add(new TrendTabBean("款式画册", false));
        tabList.add(new TrendTabBean("时尚杂志", false));
    }

    private void initListeners() {

    }


    class TopTabAdapter extends BaseLoadMoreAdapter<TrendTabBean> {
        public TopTabAdapter(final int layoutResId, List<TrendTabBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrendTabBean item) {
            TextView txtvTab = (TextView) helper.getView(R.id.tv);
            View mViewLine = (View) helper.getView(R.id.view_line);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txtvTab.getLayoutParams();
            // The first tab gets a quarter of tabMargin on both sides, and every later tab gets it
            // on its right only. With tabMargin at 60 px, the first tab gets 15 px left and right
            // and each later tab 15 px right, so neighbours sit 15 px apart.
            if (helper.getLayoutPosition() == 0) {
                params.setMargins(tabMargin / 4, 0, tabMargin / 4, 0);
            } else if (helper.getLayoutPosition() == tabList.size() - 1) {
                params.setMargins(0, 0, tabMargin / 4, 0);
            } else {
                params.setMargins(0, 0, tabMargin / 4, 0);
            }
            // Setting the params again makes the view take the new margins at its next layout.
            txtvTab.setLayoutParams(params);

            if (item != null) {
                txtvTab.setText(item.getTitle());
                // The unchecked look is applied first and overridden below when the tab is
                // checked.
                txtvTab.setTextColor(getResources().getColor(R.color.color_999));
                txtvTab.setTypeface(Typeface.DEFAULT);
                if (item.isChecked()) {
                    txtvTab.setTextColor(getResources().getColor(R.color.color_333));
                    txtvTab.setTypeface(Typeface.DEFAULT_BOLD);
                    mViewLine.setVisibility(View.VISIBLE);
                    // Passes the same visibility value on to VdsAgent.
                    VdsAgent.onSetViewVisibility(mViewLine, View.VISIBLE);
                } else {
                    mViewLine.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(mViewLine, View.INVISIBLE);
                }
            }


        }
    }
}
