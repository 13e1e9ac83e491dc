/*
 * Shows a two-level tag screen: a fixed row of five function tags sits above two ViewPagers. The
 * first tag shows a server-driven column row and its column pager; each other tag shows page (tag
 * index − 1) of a pager of four trend fragments. Tag clicks, page selections and drags past a
 * pager's edge keep the checked tag, the visible pager and the global MyApplication/AppState
 * values in step, and applyTagName maps each tag name to a site code. initView builds the tag list
 * and adapters that initListener and initData later index into, so it must run first; the column
 * pager is built only when the asynchronous column request parses. Both pager listeners share
 * userScrolling and scrollGuard, so one drag past an edge switches pagers once.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.adapter.FashionTitleAdapter;
import com.torleza.trend.adapter.FunctionTagAdapter;
import com.torleza.trend.adapter.ListFragmentStateAdapter;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FashionTitleBean;
import com.torleza.trend.bean.FunctionBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.category.AppState;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ClothingTrendFragment extends BaseFragment {
    @BindView(R.id.mRcv_title_1)
    RecyclerView mRcvTitle1;
    @BindView(R.id.mRcv_title_2)
    RecyclerView mRcvTitle2;
    @BindView(R.id.mVp_Clothing_Trend)
    ViewPager mVpClothingTrend;
    @BindView(R.id.mVp_Trend)
    ViewPager mVpTrend;
    @BindView(R.id.mRl_nodata)
    RelativeLayout mRlNoData;
    @BindView(R.id.mIv_nodata_refresh)
    ImageView mIvNoDataRefresh;

    private FashionTitleAdapter titleAdapter2;
    private FunctionTagAdapter titleAdapter1;
    /**
     * Column titles for the second row, filled by requestFashionColumns with a synthetic entry at
     * index 0, so column pager page i always matches entry i.
     */
    private List<FashionTitleBean.DataBean> titleList = new ArrayList<>();
    /**
     * The five fixed tags in display order: index 0 stands for the column pager and index k (1 to
     * 4) for trend pager page k−1. The listeners and select methods hard-code these indices, so
     * adding or reordering tags means changing all of them.
     */
    private List<FunctionBean.DataBean> functionList = new ArrayList<>();
    /**
     * Null until the column request succeeds, so getFragmentList returns null before then.
     */
    private ArrayList<Fragment> fragmentList;//内容
    private ListFragmentStateAdapter clothingPagerAdapter;//内容适配器
    private ListFragmentStateAdapter trendPagerAdapter;//内容适配器
    /**
     * Counts pager switches made during the current drag. Each pager's onPageScrolled switches
     * only while it is 0, and either pager's onPageScrollStateChanged resets it.
     */
    private int scrollGuard = 0;
    private MagazineAdapter magazineAdapter;
    private List<MagazineItemBean> magazineList = new ArrayList<>();

    private String sourceType = "1";
    private String sourceId = "";

    /**
     * These three sizes are set in initView and used only by MagazineAdapter to lay out cover
     * images.
     */
    private int sideMargin = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * True only while a pager reports scroll state 1 (dragging), so settling and setCurrentItem
     * scrolls never trigger a pager switch.
     */
    private boolean userScrolling;
    private List<Fragment> trendFragmentList = new ArrayList<>();
    private int spareIndex = 0;
    private int homeTabIndex = 0;
    /**
     * True between onResume and onStop.
     */
    private boolean isResumed = false;

    private int selectedTitleIndex;
    /**
     * Tag that initData selects; it is saved and restored across recreation. An empty value falls
     * back to the first tag with no broadcast.
     */
    private String selectedTab = "款式图库";

    //构造函数不能删掉
    public ClothingTrendFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values override the constructor's. Each getString falls back to the current field
        // value when its key is absent.
        if (savedInstanceState != null) {
            sourceType = savedInstanceState.getString("sourceType", sourceType);
            sourceId = savedInstanceState.getString("sourceId", sourceId);
            selectedTab = savedInstanceState.getString("selectedTab", selectedTab);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sourceType", sourceType);
        outState.putString("sourceId", sourceId);
        outState.putString("selectedTab", selectedTab);
    }

    /**
     * When the system recreates the fragment it uses the empty constructor, and onCreate restores
     * these arguments.
     */
    public ClothingTrendFragment(String sourceType, String sourceId, String selectedTab) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.selectedTab = selectedTab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trend_clothing;
    }

    @Override
    protected void initView() {
        // Resets the site code to the first tag's code, matching the default selection.
        MyApplication.savedSiteName = "1";
        magazineAdapter = new MagazineAdapter(R.layout.item_style_child_layout, magazineList);
        sideMargin = AppUtils.dpToPx(context, 80);
        // Three covers share the screen width minus an 80dp margin budget. On a 1080px-wide screen
        // at density 3: sideMargin = 240, itemWidth = (1080 − 240) / 3 = 280.
        itemWidth = (AppUtils.getScreenWidth((Activity) context) - sideMargin) / 3;
        // Keeps a 3:4 width-to-height ratio: 280 × 4 / 3.0 = 373.33, truncated to 373.
        itemHeight = (int) ((itemWidth * 4) / 3.0);
        mRcvTitle1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        titleAdapter1 = new FunctionTagAdapter(getActivity(), R.layout.item_trend_title_111, functionList);
        mRcvTitle1.setAdapter(titleAdapter1);

        mRcvTitle2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        titleAdapter2 = new FashionTitleAdapter(getActivity(), R.layout.item_trend_title_2, titleList);
        mRcvTitle2.setAdapter(titleAdapter2);
        mRcvTitle1.getLayoutParams().height = AppUtils.dpToPx((Activity) context, 37f);
        mRcvTitle2.getLayoutParams().height = AppUtils.dpToPx((Activity) context, 25f);

        // Fills functionList and notifies titleAdapter1, so it has to come after the adapter is
        // created above.
        initTitleData();
    }

    /**
     * Returns the column pager's fragments, or null while the column request has not succeeded.
     */
    public ArrayList<Fragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    protected void initListener() {
        // Uses the adapters built in initView, so initView must have run first.
        titleAdapter1.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Updates the global site code and token before the checked state and pager
                // change.
                applyTagName(functionList.get(position).getTag_name());
                for (int j = 0; j < functionList.size(); j++) {
                    functionList.get(j).setChecked(false);
                }
                functionList.get(position).setChecked(true);
                AppState.label = functionList.get(position).getTag_name();
                titleAdapter1.notifyDataSetChanged();
                mRcvTitle1.scrollToPosition(position);
                // Tags after the first map to trend pager page position − 1, so tag 2 opens page
                // 1. Tag 0 shows the column pager and its title row again, keeping whatever column
                // page was last shown.
                if (position > 0) {
                    mVpClothingTrend.setVisibility(View.GONE);
                    mRcvTitle2.setVisibility(View.GONE);
                    mVpTrend.setVisibility(View.VISIBLE);
                    mVpTrend.setCurrentItem(position - 1);
                } else {
                    mVpClothingTrend.setVisibility(View.VISIBLE);
                    mRcvTitle2.setVisibility(View.VISIBLE);
                    mVpTrend.setVisibility(View.GONE);
                }
                //点击居中
                int firstP = ((LinearLayoutManager) mRcvTitle1.getLayoutManager()).findFirstVisibleItemPosition();
                int lastP = ((LinearLayoutManager) mRcvTitle1.getLayoutManager()).findLastVisibleItemPosition();
                // Takes the left edges of two visible children, one offset from the first visible
                // item and one from the last, and scrolls by half their difference. Both
                // getChildAt indices are relative to the first visible child.
                int x = mRcvTitle1.getChildAt(position - firstP).getLeft();
                int y = mRcvTitle1.getChildAt(lastP - position).getLeft();
                int xDistance = (int) ((x - y) / 2.0);
                mRcvTitle1.scrollBy(xDistance, 0);
            }
        });

        // Trend pager: a drag back past its first page returns to the column pager, and each
        // selected page re-checks its matching tag.
        mVpTrend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (userScrolling) {
                    // Fires once per drag when a user drag reports page 0 with zero pixel offset,
                    // such as pulling past the left edge. scrollGuard stops repeated calls in the
                    // same drag from switching again.
                    if (arg0 == 0 && scrollGuard == 0) {
                        if (arg2 == 0) {
                            scrollGuard++;
                            mVpTrend.setVisibility(View.GONE);
                            mVpClothingTrend.setVisibility(View.VISIBLE);
                            mRcvTitle2.setVisibility(View.VISIBLE);
                            for (int j = 0; j < functionList.size(); j++) {
                                functionList.get(j).setChecked(false);
                            }
                            // Only the checked state moves back to the first tag; the column pager
                            // keeps its current page.
                            functionList.get(0).setChecked(true);
                            titleAdapter1.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                // Trend page arg0 belongs to tag arg0 + 1, so page 3 checks and applies the fifth
                // tag.
                for (int j = 0; j < functionList.size(); j++) {
                    functionList.get(j).setChecked(false);
                }
                applyTagName(functionList.get(arg0 + 1).getTag_name());
                functionList.get(arg0 + 1).setChecked(true);
                titleAdapter1.notifyDataSetChanged();
                mRcvTitle1.scrollToPosition(arg0 + 1);
                applyTagName(functionList.get(arg0 + 1).getTag_name());
                AppState.label = functionList.get(arg0 + 1).getTag_name();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // Any state change ends the current drag's guard. Only state 1 (dragging) enables
                // edge switching.
                scrollGuard = 0;
                if (arg0 == 1) {
                    userScrolling = true;
                } else {
                    userScrolling = false;
                }
            }
        });

        // Only moves the pager; the column pager's onPageSelected then updates the checked state,
        // the row scroll and the tag name.
        titleAdapter2.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mVpClothingTrend.setCurrentItem(position);
            }
        });

        mVpClothingTrend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                if (userScrolling) {
                    // Mirrors the trend pager's edge check: a user drag on the last column page
                    // with zero pixel offset, such as pulling past the right edge, switches once
                    // to trend page 0 and the second tag.
                    if (arg0 == titleList.size() - 1 && scrollGuard == 0) {
                        if (arg2 == 0) {
                            scrollGuard++;
                            mVpClothingTrend.setVisibility(View.GONE);
                            mVpTrend.setVisibility(View.VISIBLE);
                            mRcvTitle2.setVisibility(View.GONE);
                            for (int j = 0; j < functionList.size(); j++) {
                                functionList.get(j).setChecked(false);
                            }
                            applyTagName("款式画册");
                            functionList.get(1).setChecked(true);
                            // setCurrentItem(0, false) jumps without animation. If the pager is
                            // already on page 0 it may report no new selection, which is why the
                            // tag is applied and checked directly above.
                            mVpTrend.setCurrentItem(0,false);
                            titleAdapter1.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int arg0) {
                for (int j = 0; j < titleList.size(); j++) {
                    titleList.get(j).setCheck(false);
                }
                // Column names go through applyTagName too. A name matching none of the five tags
                // only changes savedToken and leaves savedSiteName as it was.
                applyTagName(titleList.get(arg0).getSName());
                titleList.get(arg0).setCheck(true);
                titleAdapter2.notifyDataSetChanged();
                mRcvTitle2.scrollToPosition(arg0);
                selectedTitleIndex = arg0;
                // Every column page belongs to the first tag, so the label stays on that tag
                // whichever column is shown.
                AppState.label = functionList.get(0).getTag_name();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                scrollGuard = 0;
                if (arg0 == 1) {
                    userScrolling = true;
                } else {
                    userScrolling = false;
                }
            }
        });
    }

    private void initTitleData() {
        // This order fixes the tag indices used everywhere else. initView calls this once, and
        // each call appends another five entries.
        String[] titleNames = {"款式图库", "款式画册", "趋势企划", "流行分析", "时尚杂志"};
        for (int i = 0; i < titleNames.length; i++) {
            FunctionBean.DataBean dataBean = new FunctionBean.DataBean();
            dataBean.setTag_name(titleNames[i]);
            functionList.add(dataBean);
        }
        titleAdapter1.notifyDataSetChanged();
    }

    /**
     * Stores the tag as the token and sets its site code. The codes do not follow tag order: the
     * third, fourth and fifth tags map to "4", "5" and "3". An unmatched tag leaves the site code
     * unchanged, and a null tag makes the string switch throw NullPointerException.
     */
    private void applyTagName(String tag) {
        MyApplication.savedToken = tag;
        switch (tag) {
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

    @Override
    protected void initData() {
        // Asynchronous; the trend pager below is built without waiting for the response.
        requestFashionColumns();

        // Insertion order must match tags 1 to 4, because trend page k belongs to functionList
        // index k + 1.
        trendFragmentList.add(new TrendAlbumFragment(sourceType, sourceId));
        trendFragmentList.add(new TrendReportFragment(sourceType, sourceId));
        trendFragmentList.add(new PopAnalysisFragment(sourceType, sourceId));
        FashionMagazineFragment f = new FashionMagazineFragment(sourceType, sourceId);
        f.setKeyword("tips");
        trendFragmentList.add(f);
        trendPagerAdapter = new ListFragmentStateAdapter(getChildFragmentManager(), (ArrayList) trendFragmentList);

        mVpTrend.setAdapter(trendPagerAdapter);
        // A limit of size − 1 (3 here) keeps all four trend pages alive offscreen.
        mVpTrend.setOffscreenPageLimit(trendFragmentList.size() - 1);

        // selectTabSilently and selectTabAndBroadcast index functionList 0 to 4, so they rely on
        // initTitleData having run in initView.
        if (selectedTab.equals("")) {
            selectedTab = "款式图库";
            // 未指定标签时默认选中第一个，不发广播
            selectTabSilently(selectedTab);
        } else {
            selectTabAndBroadcast(selectedTab);
        }

        // Set to selectedTab even when it matched no case in the select methods.
        AppState.label = selectedTab;
    }

    /**
     * 发送页面切换广播
     */
    private void broadcastPageChange(String tab) {
        // Tells receivers registered for the "page_change" action which tag is now shown, under
        // the "siteItem" extra.
        Intent intent = new Intent();
        intent.setAction("page_change");
        intent.putExtra("siteItem", tab);
        BroadCastReciverUtil.sendIntentBroadcast(getActivity(), intent);
    }

    /**
     * 选中标签：更新 ViewPager、RecyclerView 选中态和 applyTagName，不发广播
     */
    private void selectTabSilently(String tab) {
        // Each case shows the pager that owns the tag, moves it to the tag's page and checks only
        // that tag. The tag adapter is not notified here. A tab matching none of the cases changes
        // nothing.
        switch (tab) {
            case "款式图库":
                mVpClothingTrend.setVisibility(View.VISIBLE);
                mRcvTitle2.setVisibility(View.VISIBLE);
                mVpTrend.setVisibility(View.GONE);
                mVpClothingTrend.setCurrentItem(0);
                clearTitleChecks();
                functionList.get(0).setChecked(true);
                mRcvTitle1.scrollToPosition(0);
                applyTagName("款式图库");
                break;
            case "款式画册":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(0);
                clearTitleChecks();
                functionList.get(1).setChecked(true);
                mRcvTitle1.scrollToPosition(1);
                applyTagName("款式画册");
                break;
            case "趋势企划":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(1);
                clearTitleChecks();
                functionList.get(2).setChecked(true);
                mRcvTitle1.scrollToPosition(2);
                applyTagName("趋势企划");
                break;
            case "流行分析":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(2);
                clearTitleChecks();
                functionList.get(3).setChecked(true);
                mRcvTitle1.scrollToPosition(3);
                applyTagName("流行分析");
                break;
            case "时尚杂志":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(3);
                clearTitleChecks();
                functionList.get(4).setChecked(true);
                mRcvTitle1.scrollToPosition(4);
                applyTagName("时尚杂志");
                break;
        }
    }

    /**
     * 选中标签并发送页面切换广播
     */
    private void selectTabAndBroadcast(String tab) {
        // Same per-tag steps as selectTabSilently, plus a page_change broadcast after each. An
        // unmatched tab changes nothing and sends no broadcast.
        switch (tab) {
            case "款式图库":
                mVpClothingTrend.setVisibility(View.VISIBLE);
                mRcvTitle2.setVisibility(View.VISIBLE);
                mVpTrend.setVisibility(View.GONE);
                mVpClothingTrend.setCurrentItem(0);
                clearTitleChecks();
                functionList.get(0).setChecked(true);
                mRcvTitle1.scrollToPosition(0);
                applyTagName("款式图库");
                broadcastPageChange(tab);
                break;
            case "款式画册":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(0);
                clearTitleChecks();
                functionList.get(1).setChecked(true);
                mRcvTitle1.scrollToPosition(1);
                applyTagName("款式画册");
                broadcastPageChange(tab);
                break;
            case "趋势企划":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(1);
                clearTitleChecks();
                functionList.get(2).setChecked(true);
                mRcvTitle1.scrollToPosition(2);
                applyTagName("趋势企划");
                broadcastPageChange(tab);
                break;
            case "流行分析":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(2);
                clearTitleChecks();
                functionList.get(3).setChecked(true);
                mRcvTitle1.scrollToPosition(3);
                applyTagName("流行分析");
                broadcastPageChange(tab);
                break;
            case "时尚杂志":
                mVpClothingTrend.setVisibility(View.GONE);
                mRcvTitle2.setVisibility(View.GONE);
                mVpTrend.setVisibility(View.VISIBLE);
                mVpTrend.setCurrentItem(3);
                clearTitleChecks();
                functionList.get(4).setChecked(true);
                mRcvTitle1.scrollToPosition(4);
                applyTagName("时尚杂志");
                broadcastPageChange(tab);
                break;
        }
    }

    /**
     * 清除 RecyclerView 中所有标签的选中状态
     */
    private void clearTitleChecks() {
        // Called with the list built in initView, so the loop resets all five entries.
        if (functionList != null) {
            for (int j = 0; j < functionList.size(); j++) {
                functionList.get(j).setChecked(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks whether the fragment is between onResume and onStop.
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    /**
     * 请求列选项
     */
    private void requestFashionColumns() {
        // The loading dialog is shown only when the activity's returned index is 1. It is hidden
        // once the request completes, whether it succeeds, fails or fails to parse.
        homeTabIndex = ((HomePageActivity) getActivity()).getCurrentPageIndex();
        // The cast above needs the host activity to be HomePageActivity; any other host throws
        // ClassCastException.
        if (homeTabIndex == 1) showLoadingDialog();
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.style-service.example/app/home/get_fashion_column/");
        // The callback gets the raw response body and a success flag; every path through it hides
        // the loading dialog.
        new HttpRequester().postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String JsonData, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        // Hidden before parsing so that a null bean or a parse failure cannot
                        // leave the dialog on screen.
                        hideLoadingDialog();
                        Gson gson = new Gson();
                        FashionTitleBean fashionTitleBean = gson.fromJson(JsonData, FashionTitleBean.class);
                        // With null data the column list and pager are left as they were, and no
                        // adapter is set on the first load.
                        if (fashionTitleBean.getData() != null) {
                            titleList.clear();
                            // The synthetic first entry uses the placeholder id "no id"; the lines
                            // below check it and replace its display name.
                            titleList.add(new FashionTitleBean.DataBean("发现", "no id"));
                            titleList.addAll(fashionTitleBean.getData());
                            titleList.get(0).setCheck(true);
                            titleList.get(0).setSName("全部");
                            fragmentList = new ArrayList();
                            for (int i = 0; i < titleList.size(); i++) {
                                // Each page gets the column pager, its own index, the source
                                // values and its column's id and name. Index i therefore matches
                                // titleList entry i and the row position clicked.
                                fragmentList.add(new BaseClothingAlbumFragment(mVpClothingTrend, i, sourceType, sourceId, titleList.get(i).getIColumnId(), titleList.get(i).getSName()));
                            }
                            clothingPagerAdapter = new ListFragmentStateAdapter(getChildFragmentManager(), fragmentList);
                            mVpClothingTrend.setAdapter(clothingPagerAdapter);
                            // Keeps every column page alive offscreen; with one synthetic plus
                            // four server columns the limit is 4.
                            mVpClothingTrend.setOffscreenPageLimit(fragmentList.size() - 1);
                        }
                    } catch (Exception e) {
                        hideLoadingDialog();
                        e.printStackTrace();
                    }
                } else {
                    hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Binds cover cards sized from itemWidth and itemHeight, with margins chosen by list size and
     * item position.
     */
    class MagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public MagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            RoundedImageView iv = helper.getView(R.id.iv);
            TextView tv = helper.getView(R.id.tv_title);
            ImageView iv_show = helper.getView(R.id.iv_show);
            iv_show.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getTitle())) {
                tv.setText(item.getTitle());
            }
            RelativeLayout.LayoutParams ly = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            ly.width = itemWidth;
            ly.height = itemHeight;
            // With more than three items, the first card gets a sideMargin/4 left and sideMargin/8
            // right margin, and every other card only the right margin; for sideMargin 240 that is
            // 60/30 and then 0/30.
            if (magazineList.size() > 3) {
                if (helper.getPosition() == 0) {
                    ly.setMargins(sideMargin / 4, 0, sideMargin / 8, 0);
                } else if (helper.getPosition() == magazineList.size() - 1) {
                    ly.setMargins(0, 0, sideMargin / 8, 0);
                } else {
                    ly.setMargins(0, 0, sideMargin / 8, 0);
                }
            } else {
                // With three or fewer items, margins go by column: left 60/20, middle 40/40, right
                // 20/60 for sideMargin 240. A full row of three then uses 240 of margin plus 3 ×
                // 280 px of covers, exactly 1080 px.
                if (helper.getPosition() % 3 == 0) {
                    ly.setMargins(sideMargin / 4, 0, sideMargin / 12, 0);
                } else if (1 == helper.getPosition() % 3) {
                    ly.setMargins(sideMargin / 6, 0, sideMargin / 6, 0);
                } else if (2 == helper.getPosition() % 3) {
                    ly.setMargins(sideMargin / 12, 0, sideMargin / 4, 0);
                }
            }
            iv.setLayoutParams(ly);
            // Empty or null cover URLs show the same placeholder image that Glide uses while
            // loading.
            if (!TextUtils.isEmpty(item.getCover())) {
                String cover = item.getCover();
                Glide.with(context).load(cover).asBitmap().placeholder(R.mipmap.icon_place_vertical_2).into(iv);
            } else {
                iv.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }
}
