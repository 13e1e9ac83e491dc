/*
 * Shows a horizontal strip of five tags above a pager of five matching child pages, and keeps the
 * checked tag, the pager position and the static fields in MyApplication and AppState in step.
 * initView builds the tag list, initListener sends tag taps and page swipes through the same
 * uncheck-all, check-one and record steps, and initData creates the pages and picks the starting
 * tag from title. setTrendTag is the one place that turns a tag name into the shared site code.
 * The type and title given to the constructor survive recreation through the saved-instance
 * bundle.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.torleza.trend.R;
import com.torleza.trend.adapter.FunctionTagAdapter;
import com.torleza.trend.adapter.ListFragmentStateAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.bean.FunctionBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.category.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * The two-argument constructor is why this lint check is suppressed. A fragment the system
 * recreates goes through the no-argument one, and onCreate restores its type and title.
 */
@SuppressLint("ValidFragment")
public class ShoesTrendFragment extends BaseFragment {


    /**
     * Tag strip whose positions line up one to one with the pager's pages.
     */
    @BindView(R.id.rcv_title_1)
    RecyclerView mRcvTitle1;
    @BindView(R.id.vp_trend)
    ViewPager mVpTrend;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNoDataRefresh;

    private ListFragmentStateAdapter pagerAdapter;

    /**
     * Filled by initTitles; entry i names pager page i, and its checked flag marks the current
     * tag.
     */
    private List<FunctionBean.DataBean> titles = new ArrayList<>();
    private FunctionTagAdapter titleAdapter;
    /**
     * Handed to every child page in initData; stays "3" unless the constructor or the saved bundle
     * sets another value.
     */
    private String type = "3";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tag to open first: initData selects the entry with this name, and an empty string falls back
     * to the first tag.
     */
    private String title = "款式图库";

    public ShoesTrendFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key falls back to the current field, so the constructor's or default value
            // is kept.
            type = savedInstanceState.getString("type", type);
            title = savedInstanceState.getString("title", title);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("title", title);
    }

    public ShoesTrendFragment(String type, String title) {
        this.type = type;
        this.title = title;
    }

    @Override
    protected void initView() {
        // Starts the shared site code at "1", the code setTrendTag gives the first tag, before any
        // tag is selected.
        MyApplication.savedSiteName = "1";
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvTitle1.setLayoutManager(manager);
        titleAdapter = new FunctionTagAdapter(getActivity(), R.layout.item_trend_title_1, titles);
        mRcvTitle1.setAdapter(titleAdapter);
        initTitles();
    }

    @Override
    protected void initListener() {
        // titleAdapter comes from initView, which must already have run, or this call fails on
        // null.
        titleAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTab(position);
                AppState.label = titles.get(position).getTag_name();
            }
        });

        // A swipe runs the tap steps from the page index instead: uncheck all, check tag i, record
        // it and redraw the strip.
        mVpTrend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < titles.size(); j++) {
                    titles.get(j).setChecked(false);
                }
                setTrendTag(titles.get(i).getTag_name());
                titles.get(i).setChecked(true);
                titleAdapter.notifyDataSetChanged();
                setTrendTag(titles.get(i).getTag_name());
                AppState.label = titles.get(i).getTag_name();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 初始化标签
     */
    private void initTitles() {
        // This order must match the page order in initData: index 2 is 趋势企划 here and
        // TrendReportFragment there.
        String[] labels = new String[]{"款式图库", "款式画册", "趋势企划", "流行分析", "时尚杂志"};
        for (int i = 0; i < labels.length; i++) {
            FunctionBean.DataBean functionBean = new FunctionBean.DataBean();
            functionBean.setTag_name(labels[i]);
            titles.add(functionBean);
        }
        AppState.label = title;
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * 记录选中的tag及其对应类型
     *
     * @param title tag的名称
     */
    private void setTrendTag(String title) {
        // The name goes to savedToken and its code to savedSiteName; a name outside the five
        // leaves savedSiteName as it was.
        MyApplication.savedToken = title;
        // Codes do not follow tag order: 时尚杂志 at index 4 gives "3", while 趋势企划 at index 2 gives
        // "4".
        switch (title) {
            case "款式图库":
                MyApplication.savedSiteName = "1";
                break;
            case "款式画册":
                MyApplication.savedSiteName = "2";
                break;
            case "趋势企划":
                MyApplication.savedSiteName = "4";
                break;
            case "流行分析":
                MyApplication.savedSiteName = "5";
                break;
            case "时尚杂志":
                MyApplication.savedSiteName = "3";
                break;
            default:
                break;
        }
    }

    /**
     * 标签点击切换
     *
     * @param index 标签index
     */
    private void selectTab(int index) {
        mVpTrend.setCurrentItem(index);
        setTrendTag(titles.get(index).getTag_name());
        // 重置状态
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setChecked(false);
        }
        // 设置选中状态
        titles.get(index).setChecked(true);
        titleAdapter.notifyDataSetChanged();
        // Scrolls the strip so a tapped tag sitting past the visible edge comes into view.
        mRcvTitle1.scrollToPosition(index);
        mVpTrend.setCurrentItem(index);

    }

    @Override
    protected void initData() {
        // Page order mirrors the labels in initTitles; every page gets the same type, and only the
        // first also gets "shoes".
        fragments.add(new BaseStyleAlbumFragment(type, "", "shoes"));
        fragments.add(new TrendAlbumFragment(type, ""));
        fragments.add(new TrendReportFragment(type, ""));
        fragments.add(new PopAnalysisFragment(type, ""));
        fragments.add(new FashionMagazineFragment(type, ""));

        pagerAdapter = new ListFragmentStateAdapter<>(getChildFragmentManager(), fragments);
        mVpTrend.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so nearby swipes do not recreate
        // them.
        mVpTrend.setOffscreenPageLimit(2);
        // An empty title selects the first tag without a broadcast; any other title also
        // broadcasts a page change. A title matching none of the five selects nothing but still
        // becomes AppState.label.
        if (title.equals("")) {
            title = "款式图库";
            selectTitle(title);
        } else {
            selectTitleAndNotify(title);
        }
        AppState.label = title;
    }

    /**
     * Receivers of the "page_change" action get the tag name under the "siteItem" extra.
     */
    private void sendPageChange(String title) {
        Intent intent = new Intent();
        intent.setAction("page_change");
        intent.putExtra("siteItem", title);
        BroadCastReciverUtil.sendIntentBroadcast(getActivity(), intent);
    }

    /**
     * Maps a tag name to its index, records it with setTrendTag, checks it and moves the pager
     * there; unknown names change nothing.
     */
    private void selectTitle(String title) {
        switch (title) {
            case "款式图库":
                setTrendTag("款式图库");
                markChecked(0);
                mVpTrend.setCurrentItem(0);
                break;
            case "款式画册":
                setTrendTag("款式画册");
                markChecked(1);
                mVpTrend.setCurrentItem(1);
                break;
            case "趋势企划":
                setTrendTag("趋势企划");
                markChecked(2);
                mVpTrend.setCurrentItem(2);
                break;
            case "流行分析":
                setTrendTag("流行分析");
                markChecked(3);
                mVpTrend.setCurrentItem(3);
                break;
            case "时尚杂志":
                setTrendTag("时尚杂志");
                markChecked(4);
                mVpTrend.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    /**
     * Same steps as selectTitle, then a page_change broadcast carrying the name; unknown names
     * send nothing.
     */
    private void selectTitleAndNotify(String title) {
        switch (title) {
            case "款式图库":
                setTrendTag("款式图库");
                markChecked(0);
                mVpTrend.setCurrentItem(0);
                sendPageChange(title);
                break;
            case "款式画册":
                setTrendTag("款式画册");
                markChecked(1);
                mVpTrend.setCurrentItem(1);
                sendPageChange(title);
                break;
            case "趋势企划":
                setTrendTag("趋势企划");
                markChecked(2);
                mVpTrend.setCurrentItem(2);
                sendPageChange(title);
                break;
            case "流行分析":
                setTrendTag("流行分析");
                markChecked(3);
                mVpTrend.setCurrentItem(3);
                sendPageChange(title);
                break;
            case "时尚杂志":
                setTrendTag("时尚杂志");
                markChecked(4);
                mVpTrend.setCurrentItem(4);
                sendPageChange(title);
                break;
            default:
                break;
        }
    }

    /**
     * Leaves exactly one entry checked; index must lie within titles, or get throws.
     */
    private void markChecked(int index) {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setChecked(false);
        }
        titles.get(index).setChecked(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoes_trend;
    }


}
