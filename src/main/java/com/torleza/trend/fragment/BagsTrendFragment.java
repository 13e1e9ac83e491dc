/*
 * Shows a horizontal strip of five tab titles above a ViewPager of five child pages, and keeps the
 * strip, the pager and some shared app state in step. Position i in dataList and position i in
 * fragments are the same tab, so one index drives both. Tab clicks, page swipes and trend-change
 * broadcasts each end by marking one item checked, writing that tab's code into
 * MyApplication.savedSiteName and its name into AppState.label. initView must run before
 * initListener and initData, because both use titleAdapter. fragmentType and currentSite are kept
 * across recreation through the saved-state Bundle.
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
 * Suppressed because this fragment has a constructor with arguments; when the framework recreates
 * it, the no-argument constructor runs and onCreate restores the saved values.
 */
@SuppressLint("ValidFragment")
public class BagsTrendFragment extends BaseFragment {

    @BindView(R.id.rcv_title_1)
    RecyclerView mRcvTitle1;
    @BindView(R.id.vp_trend)
    ViewPager mVpTrend;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNoDataRefresh;

    /**
     * Tab items shown in the strip; titleAdapter holds this same list, so setting flags here and
     * then notifying the adapter redraws the strip.
     */
    private List<FunctionBean.DataBean> dataList = new ArrayList<>();
    private FunctionTagAdapter titleAdapter;
    /**
     * Used when the no-argument constructor runs and there is no saved state; it is passed to
     * every child page in initData.
     */
    private String fragmentType = "2";
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ListFragmentStateAdapter fragmentAdapter;
    /**
     * Name of the tab to open first; initData treats an empty string as the first tab.
     */
    private String currentSite = "款式图库";
    private BroadCastReciverUtil broadcastUtil = new BroadCastReciverUtil();

    public BagsTrendFragment(String fragmentType, String currentSite) {
        this.fragmentType = fragmentType;
        this.currentSite = currentSite;
    }

    public BagsTrendFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the values only on recreation; the defaults passed to getString keep the
        // current values if a key is absent.
        if (savedInstanceState != null) {
            fragmentType = savedInstanceState.getString("fragmentType", fragmentType);
            currentSite = savedInstanceState.getString("currentSite", currentSite);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("fragmentType", fragmentType);
        outState.putString("currentSite", currentSite);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bags_trend;
    }

    @Override
    protected void initView() {
        // Matches the code that setSiteName gives the first tab, so the value is set before any
        // tab is chosen.
        MyApplication.savedSiteName = "1";
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvTitle1.setLayoutManager(layoutManager);
        // The strip starts empty; initTabData fills dataList later and notifies this adapter.
        titleAdapter = new FunctionTagAdapter(getActivity(), R.layout.item_trend_title_1, dataList);
        mRcvTitle1.setAdapter(titleAdapter);
    }

    @Override
    protected void initListener() {
        broadcastUtil.setTrendChangeListener(new BroadCastReciverUtil.TrendChangeListener() {
            @Override
            public void onTrendChanged(Intent intent) {
                // Reads the same "siteItem" extra that sendPageChange writes, so switchTab also
                // sends a page_change broadcast of its own.
                currentSite = intent.getStringExtra("siteItem");
                switchTab(currentSite);
            }
        });
        titleAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // selectTab moves the ViewPager, so onPageSelected may run as well and write the
                // same state again.
                selectTab(position);
                AppState.label = dataList.get(position).getTag_name();
            }
        });

        mVpTrend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int state, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every flag and then sets one, so exactly one tab is checked; position
                // indexes dataList, which relies on having as many tabs as pages.
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setChecked(false);
                }
                setSiteName(dataList.get(position).getTag_name());
                dataList.get(position).setChecked(true);
                titleAdapter.notifyDataSetChanged();
                setSiteName(dataList.get(position).getTag_name());
                AppState.label = dataList.get(position).getTag_name();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initTabData() {
        String[] menuNames = {"款式图库", "款式画册", "趋势企划", "流行分析", "时尚杂志"};
        // Each call appends five more items, in the same order as the pages added in initData.
        for (int i = 0; i < menuNames.length; i++) {
            FunctionBean.DataBean data = new FunctionBean.DataBean();
            data.setTag_name(menuNames[i]);
            dataList.add(data);
        }
        titleAdapter.notifyDataSetChanged();
    }

    /**
     * Maps a tab name to a site code that does not follow position: "趋势企划" is position 2 but gives
     * "4". An unknown name leaves savedSiteName unchanged, but savedToken is still overwritten.
     */
    private void setSiteName(String tag_name) {
        MyApplication.savedToken = tag_name;
        switch (tag_name) {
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
     * Full selection from a tap: it sets the site code, sets the flags, redraws, scrolls the strip
     * and moves the pager to the same index.
     */
    private void selectTab(int position) {
        setSiteName(dataList.get(position).getTag_name());
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(false);
        }
        dataList.get(position).setChecked(true);
        titleAdapter.notifyDataSetChanged();
        mRcvTitle1.scrollToPosition(position);
        mVpTrend.setCurrentItem(position);
    }


    @Override
    protected void initData() {
        // The order here must match menuNames in initTabData, because both the strip and the pager
        // use the same positions.
        fragments.add(new BaseStyleAlbumFragment(fragmentType, "", "bags"));
        fragments.add(new TrendAlbumFragment(fragmentType, ""));
        fragments.add(new TrendReportFragment(fragmentType, ""));
        fragments.add(new PopAnalysisFragment(fragmentType, ""));
        fragments.add(new FashionMagazineFragment(fragmentType, ""));
        fragmentAdapter = new ListFragmentStateAdapter<>(getChildFragmentManager(), fragments);
        mVpTrend.setAdapter(fragmentAdapter);
        // With five pages the limit is 4, so every page stays alive while another is shown.
        mVpTrend.setOffscreenPageLimit(fragments.size() - 1);

        initTabData();
        // An empty name opens the first tab without broadcasting; any other name goes through
        // switchTab, which broadcasts.
        if (currentSite.equals("")) {
            currentSite = "款式图库";
            selectTabByName(currentSite);
        } else {
            switchTab(currentSite);
        }
        // Set even when currentSite matches no tab name, in which case neither selection method
        // changes anything.
        AppState.label = currentSite;
    }

    /**
     * Selects a tab by its name without sending a broadcast; a name not in the list is ignored.
     */
    private void selectTabByName(String currentSite) {
        switch (currentSite) {
            case "款式图库":
                setSiteName("款式图库");
                markChecked(0);
                mVpTrend.setCurrentItem(0);
                break;
            case "款式画册":
                setSiteName("款式画册");
                markChecked(1);
                mVpTrend.setCurrentItem(1);
                break;
            case "趋势企划":
                setSiteName("趋势企划");
                markChecked(2);
                mVpTrend.setCurrentItem(2);
                break;
            case "流行分析":
                setSiteName("流行分析");
                markChecked(3);
                mVpTrend.setCurrentItem(3);
                break;
            case "时尚杂志":
                setSiteName("时尚杂志");
                markChecked(4);
                mVpTrend.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    // Like selectTabByName, but also broadcasts the page change
    private void switchTab(String currentSite) {
        // Each case sets the code, the flag and the page for one fixed index from 0 to 4, then
        // sends the name it received.
        switch (currentSite) {
            case "款式图库":
                setSiteName("款式图库");
                markChecked(0);
                mVpTrend.setCurrentItem(0);
                sendPageChange(currentSite);
                break;
            case "款式画册":
                setSiteName("款式画册");
                markChecked(1);
                mVpTrend.setCurrentItem(1);
                sendPageChange(currentSite);
                break;
            case "趋势企划":
                setSiteName("趋势企划");
                markChecked(2);
                mVpTrend.setCurrentItem(2);
                sendPageChange(currentSite);
                break;
            case "流行分析":
                setSiteName("流行分析");
                markChecked(3);
                mVpTrend.setCurrentItem(3);
                sendPageChange(currentSite);
                break;
            case "时尚杂志":
                setSiteName("时尚杂志");
                markChecked(4);
                mVpTrend.setCurrentItem(4);
                sendPageChange(currentSite);
                break;
            default:
                break;
        }
    }

    /**
     * Does not notify titleAdapter, so the new flags reach the strip only when something else
     * notifies it, such as onPageSelected after the page changes.
     */
    private void markChecked(int position) {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setChecked(false);
        }
        dataList.get(position).setChecked(true);
        mRcvTitle1.scrollToPosition(position);
    }

    private void sendPageChange(String siteItem) {
        Intent preIntent = new Intent();
        preIntent.setAction("page_change");
        preIntent.putExtra("siteItem", siteItem);
        // Sent with action "page_change" and the tab name under "siteItem", the same extra key the
        // trend-change listener reads.
        BroadCastReciverUtil.sendIntentBroadcast(getActivity(), preIntent);
    }
}
