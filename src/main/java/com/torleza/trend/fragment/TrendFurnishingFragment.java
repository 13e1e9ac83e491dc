/*
 * Shows a horizontal strip of nine title tabs above a ViewPager of nine child pages, where tab i
 * and page i share the same index. A tap on a tab, a swipe of the pager, or the starting tab name
 * all lead to the same steps: uncheck every tab, check one, scroll the strip to it, move the
 * pager, and write the tab's label into the static MyApplication.savedToken,
 * MyApplication.savedSiteName and AppState.label. initView must run before initListener and
 * initData, because both use the title adapter it creates. Only the path for a non-empty starting
 * tab also sends a "page_change" broadcast.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
 * Suppressed because of the one-argument constructor below.
 */
@SuppressLint("ValidFragment")
public class TrendFurnishingFragment extends BaseFragment {

    @BindView(R.id.rcv_furnishing_trend_title)
    RecyclerView mRcvTitle;
    @BindView(R.id.vp_furnishing_trend)
    ViewPager mVpFurnishing;

    /**
     * Tab models in display order; each entry's position is the pager page index, the hard-coded
     * position in the two select-by-name methods, and the index used for its checked flag.
     */
    private List<FunctionBean.DataBean> tabs = new ArrayList<>();
    /**
     * Pager pages, filled in initData in the same order as tabs; the two lists must stay the same
     * length and order or the index lookups point at the wrong page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FunctionTagAdapter titleAdapter;
    private ListFragmentStateAdapter pagerAdapter;
    /**
     * Passed to the four report-style pages created in initData; it is separate from
     * MyApplication.savedSiteName.
     */
    private String site = "5";
    /**
     * The tab passed to the other constructor; onCreate restores it when the platform recreates
     * the fragment through the no-arg constructor.
     */
    private String tabName = "床上用品";


    public TrendFurnishingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on first creation, so the constructor's value stands; on recreation the saved value
        // wins, and the current value is only the fallback when the key is missing.
        if (savedInstanceState != null) {
            tabName = savedInstanceState.getString("tabName", tabName);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tabName", tabName);
    }

    @SuppressLint("ValidFragment")
    public TrendFurnishingFragment(String tab) {
        tabName = tab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_furnishing_trend;
    }

    @Override
    protected void initView() {
        // Matches what setCategory writes for the first tab label, so the shared value is set
        // before any tab is selected.
        MyApplication.savedSiteName = "6";
        initTabs();
        titleAdapter = new FunctionTagAdapter(getActivity(), R.layout.item_trend_title_1, tabs);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Horizontal so the nine titles scroll sideways; the scrollToPosition calls elsewhere
        // bring the checked one into view.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvTitle.setLayoutManager(manager);
        mRcvTitle.setAdapter(titleAdapter);
    }

    private void selectTab(int position) {
        // When the page actually changes, ViewPager fires onPageSelected, so the listener in
        // initListener repeats the same check and category updates.
        mVpFurnishing.setCurrentItem(position);
        // Throws IndexOutOfBoundsException for a position outside 0 to 8.
        setCategory(tabs.get(position).getTag_name());
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChecked(false);
        }
        tabs.get(position).setChecked(true);
        titleAdapter.notifyDataSetChanged();
        mRcvTitle.scrollToPosition(position);
        mVpFurnishing.setCurrentItem(position);
    }

    private void setCategory(String tagName) {
        // Always stores the label itself, even when no case matches; a label with no case leaves
        // savedSiteName at its previous value.
        MyApplication.savedToken = tagName;
        // Maps ten labels to the strings "1" to "10". For example, "全屋" sets "10" and the tab 7
        // label "款式画册" sets "2", so the number follows this switch and not the tab index.
        switch (tagName) {
            case "款式图库":
                MyApplication.savedSiteName = "1";
                break;

            case "款式画册":
                MyApplication.savedSiteName = "2";
                break;

            case "时尚杂志":
                MyApplication.savedSiteName = "3";
                break;

            case "趋势企划":
                MyApplication.savedSiteName = "4";
                break;

            case "流行分析":
                MyApplication.savedSiteName = "5";
                break;

            case "床上用品":
                MyApplication.savedSiteName = "6";
                break;

            case "软装布艺":
                MyApplication.savedSiteName = "7";
                break;

            case "家居生活":
                MyApplication.savedSiteName = "8";
                break;

            case "空间场景":
                MyApplication.savedSiteName = "9";
                break;

            case "全屋":
                MyApplication.savedSiteName = "10";
                break;
        }
    }

    @Override
    protected void initListener() {
        // A tap runs selectTab first and then records the label, so AppState.label is written
        // after the category fields.
        titleAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectTab(position);
                AppState.label = tabs.get(position).getTag_name();
            }
        });

        mVpFurnishing.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and for setCurrentItem calls that change the page; it does
                // everything selectTab does except moving the pager, which has already moved.
                for (int i = 0; i < tabs.size(); i++) {
                    tabs.get(i).setChecked(false);
                }
                tabs.get(position).setChecked(true);
                titleAdapter.notifyDataSetChanged();
                mRcvTitle.scrollToPosition(position);
                setCategory(tabs.get(position).getTag_name());
                AppState.label = tabs.get(position).getTag_name();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //发送页面切换的广播
    private void sendPageChange(String itemName) {
        // Broadcasts the label exactly as the caller passed it, so an alias such as "家居图库" is sent
        // unchanged even though tab 0 is selected.
        Intent intent = new Intent();
        intent.setAction("page_change");
        intent.putExtra("siteItem", itemName);
        BroadCastReciverUtil.sendIntentBroadcast(getActivity(), intent);
    }


    //设置顶部tab的位置,不发送广播
    private void selectTabByName(String tabName) {
        // Used when no tab was given. It handles six labels, including alias pairs that share a
        // case, and ignores any other label without checking a tab or moving the pager. Some
        // labels map to another tab's index: "室内设计" selects tab 3 and sets the category for
        // "空间场景".
        switch (tabName) {
            case "床上用品":
            case "家居图库":
                setCategory("床上用品");
                markTabChecked(0);
                mVpFurnishing.setCurrentItem(0);
                break;

            case "款式画册":
            case "家居画册":
                setCategory("家居画册");
                markTabChecked(7);
                mVpFurnishing.setCurrentItem(7);
                break;

            case "趋势企划":
                setCategory("趋势企划");
                markTabChecked(5);
                mVpFurnishing.setCurrentItem(5);
                break;

            case "流行分析":
                setCategory("流行分析");
                markTabChecked(6);
                mVpFurnishing.setCurrentItem(6);
                break;

            case "室内设计":
                setCategory("空间场景");
                markTabChecked(3);
                mVpFurnishing.setCurrentItem(3);
                break;

            case "时尚杂志":
                setCategory("时尚杂志");
                markTabChecked(8);
                mVpFurnishing.setCurrentItem(8);
                break;
        }
    }

    //设置顶部家居类型的tab的位置  并且发送页面切换广播
    private void selectTabAndBroadcast(String tabName) {
        // Handles all nine tab labels plus two aliases, each with a fixed index that must match
        // the order built in initTabs, and broadcasts after selecting. An unmatched label does
        // nothing at all, including no broadcast.
        switch (tabName) {

            case "床上用品":
            case "家居图库":
                setCategory("床上用品");
                markTabChecked(0);
                mVpFurnishing.setCurrentItem(0);
                sendPageChange(tabName);
                break;

            case "软装布艺":
                setCategory("软装布艺");
                markTabChecked(1);
                mVpFurnishing.setCurrentItem(1);
                sendPageChange(tabName);
                break;

            case "家居生活":
                setCategory("家居生活");
                markTabChecked(2);
                mVpFurnishing.setCurrentItem(2);
                sendPageChange(tabName);
                break;

            case "空间场景":
                setCategory("空间场景");
                markTabChecked(3);
                mVpFurnishing.setCurrentItem(3);
                sendPageChange(tabName);
                break;

            case "全屋":
                setCategory("全屋");
                markTabChecked(4);
                mVpFurnishing.setCurrentItem(4);
                sendPageChange(tabName);
                break;

            case "趋势企划":
                setCategory("趋势企划");
                markTabChecked(5);
                mVpFurnishing.setCurrentItem(5);
                sendPageChange(tabName);
                break;

            case "流行分析":
                setCategory("流行分析");
                markTabChecked(6);
                mVpFurnishing.setCurrentItem(6);
                sendPageChange(tabName);
                break;

            case "款式画册":
            case "家居画册":
                setCategory("家居画册");
                markTabChecked(7);
                mVpFurnishing.setCurrentItem(7);
                sendPageChange(tabName);
                break;

            case "时尚杂志":
                setCategory("时尚杂志");
                markTabChecked(8);
                mVpFurnishing.setCurrentItem(8);
                sendPageChange(tabName);
                break;

        }
    }

    private void markTabChecked(int position) {
        // Only flips the checked flags and scrolls the strip; it does not call
        // notifyDataSetChanged itself.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChecked(false);
        }
        tabs.get(position).setChecked(true);
        mRcvTitle.scrollToPosition(position);
    }


    /**
     * Scratch references reused while building tabs and pages; after setup they point at the last
     * tab and page built, not the selected one.
     */
    FunctionBean.DataBean dataBean;
    BaseTrendFragment currentFragment;
    Bundle args;

    @Override
    protected void initData() {
        currentFragment = new BaseTrendFragment();
        args = new Bundle();
        // Pages 0 to 2 share flag and site and differ only in type "1", "2" and "3".
        args.putString("flag", "jftk");
        args.putString("site", "5");
        args.putString("type", "1");
        currentFragment.setArguments(args);
        fragments.add(currentFragment);

        currentFragment = new BaseTrendFragment();
        args = new Bundle();
        args.putString("flag", "jftk");
        args.putString("site", "5");
        args.putString("type", "2");
        currentFragment.setArguments(args);
        fragments.add(currentFragment);

        currentFragment = new BaseTrendFragment();
        args = new Bundle();
        args.putString("flag", "jftk");
        args.putString("site", "5");
        args.putString("type", "3");
        currentFragment.setArguments(args);
        fragments.add(currentFragment);

        currentFragment = new BaseTrendFragment();
        args = new Bundle();
        // Pages 3 and 4 use a different flag plus the "selectTwo" marker; only page 3 also carries
        // "is5SpaceScene".
        args.putString("flag", "snsj");
        args.putString("site", "5");
        args.putString("type", "3");
        args.putString("selectTwo", "selectTwo");
        args.putString("is5SpaceScene", "is5SpaceScene");
        currentFragment.setArguments(args);
        fragments.add(currentFragment);

        currentFragment = new BaseTrendFragment();
        args = new Bundle();
        args.putString("flag", "snsj");
        args.putString("site", "5");
        args.putString("type", "2");
        args.putString("selectTwo", "selectTwo");
        currentFragment.setArguments(args);
        fragments.add(currentFragment);

        // Pages 5 to 8 take the site field and an empty second argument, lining up with tab labels
        // 5 to 8.
        TrendReportFragment reportFragment = new TrendReportFragment(site, "");
        fragments.add(reportFragment);

        PopAnalysisFragment analysisFragment = new PopAnalysisFragment(site, "");
        fragments.add(analysisFragment);

        TrendAlbumFragment albumFragment = new TrendAlbumFragment(site, "");
        fragments.add(albumFragment);

        FashionMagazineFragment magazineFragment = new FashionMagazineFragment(site, "");
        fragments.add(magazineFragment);

        pagerAdapter = new ListFragmentStateAdapter<>(getChildFragmentManager(), fragments);
        mVpFurnishing.setAdapter(pagerAdapter);
        // Nine pages give a limit of 8, so every page stays created once the pager loads instead
        // of being torn down on swipes.
        mVpFurnishing.setOffscreenPageLimit(fragments.size() - 1);
        titleAdapter.notifyDataSetChanged();
        // Only the empty string takes this path, since tabName starts non-empty; a null tab from
        // the constructor would throw here. The default path selects tab 0 without broadcasting.
        if (tabName.equals("")) {
            tabName = "床上用品";
            selectTabByName(tabName);
        } else {
            selectTabAndBroadcast(tabName);
        }

        // Written even when the label matched no case, so AppState.label can hold a name that no
        // tab shows.
        AppState.label = tabName;

    }

    private void initTabs() {
        // Appends without clearing, so running it again would leave eighteen tabs for nine pages.
        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("床上用品");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("软装布艺");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("家居生活");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("空间场景");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("全屋");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("趋势企划");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("流行分析");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("款式画册");

        tabs.add(dataBean);

        dataBean = new FunctionBean.DataBean();
        dataBean.setTag_name("时尚杂志");

        tabs.add(dataBean);


    }

}
