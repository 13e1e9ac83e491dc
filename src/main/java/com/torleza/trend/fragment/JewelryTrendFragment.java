/*
 * Shows a horizontal row of five title tabs above a ViewPager of five child fragments, and keeps
 * the checked tab, the current page and shared app state in step. The tab list and the fragment
 * list are built in the same order, so a tab's index is also its page index. A tab click, a page
 * swipe or a "change_trend" broadcast each clears every tab's checked flag, checks one tab, and
 * writes the chosen title and its code into fields of MyApplication and AppState. Opening at a
 * non-empty site name, or receiving a change, also sends a "page_change" broadcast naming that
 * site.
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
 * Lint is silenced because of the two-argument constructor. When the system recreates this
 * fragment it uses the no-argument one, and onCreate restores trendType and currentSite.
 */
@SuppressLint("ValidFragment")
public class JewelryTrendFragment extends BaseFragment {
    @BindView(R.id.rcv_title_1)
    RecyclerView mRcvTitle1;
    @BindView(R.id.vp_trend)
    ViewPager mVpTrend;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNoDataRefresh;

    private List<FunctionBean.DataBean> tagList = new ArrayList<>();//多标签bean
    private FunctionTagAdapter titleTabAdapter; //多标签适配器
    /**
     * Passed unchanged to every child fragment built in initData; tab and page changes never alter
     * it, and update MyApplication instead.
     */
    private String trendType = "4";
    private ListFragmentStateAdapter trendPagerAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tag name of the page to open. initData opens that page, an empty value falls back to the
     * first tab, and a name that is not one of the five titles leaves the pager on page 0.
     */
    private String currentSite = "款式图库";
    /**
     * Registered in initListener for the "change_trend" action only, and unregistered in
     * onDestroyView. The "page_change" broadcasts this class sends do not reach it.
     */
    BroadCastReciverUtil broadcastReceiver = new BroadCastReciverUtil();

    /**
     * initData reads these values, and onSaveInstanceState copies them so a restored instance gets
     * them back.
     */
    public JewelryTrendFragment(String trendType, String currentSite) {
        this.trendType = trendType;
        this.currentSite = currentSite;
    }

    public JewelryTrendFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Each key falls back to the field's current value, so a bundle without it keeps the
            // defaults "4" and "款式图库".
            trendType = savedInstanceState.getString("trendType", trendType);
            currentSite = savedInstanceState.getString("currentSite", currentSite);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("trendType", trendType);
        outState.putString("currentSite", currentSite);
    }

    //初始化ui
    @Override
    protected void initView() {
        // Code "1" is what setTrendType gives the first tab, so the shared value matches the
        // default page before any tab is chosen.
        MyApplication.savedSiteName = "1";
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        mRcvTitle1.setLayoutManager(layoutManager1);
        // tagList is still empty here; initTitles fills it later and then calls
        // notifyDataSetChanged.
        titleTabAdapter = new FunctionTagAdapter(getActivity(), R.layout.item_trend_title_1, tagList);
        mRcvTitle1.setAdapter(titleTabAdapter);
    }

    //初始化监听
    @Override
    protected void initListener() {
        BroadCastReciverUtil.registerActionReceiver(getActivity(), broadcastReceiver,
                "change_trend");
        broadcastReceiver.setTrendChangeListener(new BroadCastReciverUtil.TrendChangeListener() {
            @Override
            public void onTrendChanged(Intent intent) {
                currentSite = intent.getStringExtra("siteItem");
                // Unlike the empty-site case at first load, a change received here is always
                // re-announced as "page_change" when the name is one of the five titles.
                switchPageAndBroadcast(currentSite);
            }
        });

        // titleTabAdapter must already exist from initView, since this listener is set on it.
        titleTabAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // selectTab moves the pager, and a page change also runs onPageSelected below,
                // which repeats the checked-flag update and sets AppState.label.
                selectTab(postion);
                AppState.label = tagList.get(postion).getTag_name();

            }
        });
        mVpTrend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //将所有选项的勾选状态全部置为false
                for (int i = 0; i < tagList.size(); i++) {
                    tagList.get(i).setChecked(false);
                }
                //根据选项名称设置趋势类型
                setTrendType(tagList.get(position).getTag_name());
                //将点击的选项的勾选状态置为true
                tagList.get(position).setChecked(true);
                //刷新数据
                titleTabAdapter.notifyDataSetChanged();
                AppState.label = tagList.get(position).getTag_name();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化点头标签
     */
    private void initTitles() {
        // This order must match the fragment order in initData and the indices in switchPage,
        // because all three map a title to the same position.
        String[] titles = {"款式图库", "款式画册", "趋势企划",
                "流行分析", "时尚杂志"};
        for (int i = 0; i < titles.length; i++) {
            FunctionBean.DataBean functionBean = new FunctionBean.DataBean();
            functionBean.setTag_name(titles[i]);
            // Entries are appended, not replaced, so the list holds exactly five items only if it
            // starts empty.
            tagList.add(functionBean);
        }
        AppState.label = currentSite;
        titleTabAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the raw title in MyApplication.savedToken and its code in savedSiteName. For example,
     * "时尚杂志" gives "3" even though it is the fifth tab, and "趋势企划" gives "4". A title outside the
     * five leaves savedSiteName as it was.
     */
    private void setTrendType(String title) {
        MyApplication.savedToken = title;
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
        }
    }

    private void selectTab(int tabPosition) {
        mVpTrend.setCurrentItem(tabPosition);
        setTrendType(tagList.get(tabPosition).getTag_name());
        //将所有选项的勾选状态全部置为false
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setChecked(false);
        }
        //将点击的选项的勾选状态置为true
        tagList.get(tabPosition).setChecked(true);
        //刷新数据
        titleTabAdapter.notifyDataSetChanged();
        // Scrolls the horizontal tab row so the chosen tab is visible.
        mRcvTitle1.scrollToPosition(tabPosition);
        //滑动ViewPager显示相应选项卡
        mVpTrend.setCurrentItem(tabPosition);
    }

    //初始化数据
    @Override
    protected void initData() {
        //初始化pagerFragment的标题
        initTitles();
        //放入的fragment,用Arraylist泛型限制,生成fragmentAdapter
        fragmentList.add(new BaseStyleAlbumFragment2(trendType, "", "jewelry"));
        // Each child gets the same trendType and an empty second argument; its position here must
        // line up with the title order in initTitles.
        fragmentList.add(new TrendAlbumFragment(trendType, ""));
        fragmentList.add(new TrendReportFragment(trendType, ""));
        fragmentList.add(new PopAnalysisFragment(trendType, ""));
        fragmentList.add(new FashionMagazineFragment(trendType, ""));
        trendPagerAdapter = new ListFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        mVpTrend.setAdapter(trendPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so with five pages the
        // middle page keeps all the others.
        mVpTrend.setOffscreenPageLimit(2);
        // initTitles has already filled tagList, which markTabChecked indexes into. An empty
        // currentSite opens page 0 without a broadcast; any other value goes through
        // switchPageAndBroadcast.
        if (currentSite.equals("")) {
            currentSite = "款式图库";
            switchPage(currentSite);

        } else {
            switchPageAndBroadcast(currentSite);
        }
        // This is set even when currentSite matched no title and no page was switched.
        AppState.label = currentSite;

    }

    /**
     * Carries the site name under the same "siteItem" key that the "change_trend" handler reads.
     */
    private void sendPageChange(String siteItem) {
        Intent intent = new Intent();
        intent.setAction("page_change");
        intent.putExtra("siteItem", siteItem);
        BroadCastReciverUtil.sendIntentBroadcast(context, intent);
    }

    /**
     * Maps a title to its page index (0 to 4) and updates the trend code, the checked flags and
     * the pager; an unknown name falls to default and changes nothing.
     */
    private void switchPage(String siteItem) {
        switch (siteItem) {
            case "款式图库":
                setTrendType("款式图库");
                markTabChecked(0);
                mVpTrend.setCurrentItem(0);
                break;
            case "款式画册":
                setTrendType("款式画册");
                markTabChecked(1);
                mVpTrend.setCurrentItem(1);
                break;
            case "趋势企划":
                setTrendType("趋势企划");
                markTabChecked(2);
                mVpTrend.setCurrentItem(2);
                break;
            case "流行分析":
                setTrendType("流行分析");
                markTabChecked(3);
                mVpTrend.setCurrentItem(3);
                break;
            case "时尚杂志":
                setTrendType("时尚杂志");
                markTabChecked(4);
                mVpTrend.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    /**
     * Works like switchPage but also sends "page_change", and only for the five known titles. For
     * example, "流行分析" checks tab 3, shows page 3 and broadcasts "流行分析".
     */
    private void switchPageAndBroadcast(String siteItem) {
        switch (siteItem) {
            case "款式图库":
                setTrendType("款式图库");
                markTabChecked(0);
                mVpTrend.setCurrentItem(0);
                sendPageChange(siteItem);
                break;
            case "款式画册":
                setTrendType("款式画册");
                markTabChecked(1);
                mVpTrend.setCurrentItem(1);
                sendPageChange(siteItem);
                break;
            case "趋势企划":
                setTrendType("趋势企划");
                markTabChecked(2);
                mVpTrend.setCurrentItem(2);
                sendPageChange(siteItem);
                break;
            case "流行分析":
                setTrendType("流行分析");
                markTabChecked(3);
                mVpTrend.setCurrentItem(3);
                sendPageChange(siteItem);
                break;
            case "时尚杂志":
                setTrendType("时尚杂志");
                markTabChecked(4);
                mVpTrend.setCurrentItem(4);
                sendPageChange(siteItem);
                break;
            default:
                break;
        }
    }

    /**
     * Leaves exactly one tag checked. index must be below tagList.size(), so initTitles must have
     * run first.
     */
    private void markTabChecked(int index) {
        for (int i = 0; i < tagList.size(); i++) {
            tagList.get(i).setChecked(false);
        }
        tagList.get(index).setChecked(true);
        titleTabAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the four bound ids, since the binding class looks up each one as
        // required.
        return R.layout.fragment_shoes_trend;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initListener.
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), broadcastReceiver);
    }
}
