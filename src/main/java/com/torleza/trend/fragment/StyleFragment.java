/*
 * Shows a row of site tabs above a pager of five child pages and keeps three things in step: the
 * tabs' check flags, the pager position, and the current `siteCode` and `siteName`. The tab row
 * starts from a fixed default list. It is then rebuilt from a server call, once at start and again
 * whenever a broadcast reports a login or logout. Swiping the pager and tapping a tab both go
 * through `selectSite`. The search button passes the current site to `StyleListActivity`.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.adapter.ListFragmentStateAdapter;
import com.torleza.trend.activity.style.StyleListActivity;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.SiteInfoAllBean;
import com.torleza.trend.bean.SiteInfoBean;
import com.torleza.trend.custom.NoScrollViewPager;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Host fragment for the site tabs. `siteList` and `fragmentList` are shared by position, so tab i
 * always pairs with page i.
 */
public class StyleFragment extends BaseFragment {

    @BindView(R.id.vp_noscroll)
    NoScrollViewPager vpNoscroll;
    @BindView(R.id.rcy_style_home_top)
    RecyclerView rcyStyleHomeTop;
    @BindView(R.id.ll_topbar)
    LinearLayout llTopbar;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_top)
    TextView tvTop;

    /**
     * Set in `onCreateView` and released in `onDestroyView`.
     */
    Unbinder unbinder;
    /**
     * The five pages are created once in `initView`. When the server order arrives, these same
     * instances are put back into `fragmentList` in the new order.
     */
    StyleFashionHomeFragment fashionFragment;
    StyleHomeBagFragment bagFragment;
    StyleHomeShoesFragment shoesFragment;
    StyleHomeTextilesFragment textilesFragment;
    StyleHomeJewelryFragment jewelryFragment;
    /**
     * Registered at the end of `initView` and unregistered in `onDestroyView`.
     */
    private ReceiverUtils receiver = new ReceiverUtils();
    /**
     * Pager position last chosen; it starts at the first page.
     */
    private int currentIndex = 0;


    private ListFragmentStateAdapter pagerAdapter;
    private ArrayList<Fragment> fragmentList;
    /**
     * This same list object is the tab adapter's data, so it is changed in place and then redrawn
     * with `notifyDataSetChanged`.
     */
    private ArrayList<SiteInfoBean> siteList;
    private TopTitleAdapter topAdapter;

    /**
     * Code and name of the current site, sent as extras when search is opened.
     */
    private String siteCode = "", siteName = "";
    private SiteInfoAllBean siteInfo = new SiteInfoAllBean();

    @Override
    protected void initView() {
        // The default tabs use codes 1, 2, 3, 5, 4 in that order, matching the order pages are
        // added below. So position 3 maps to code "5" and position 4 to code "4". Only the first
        // tab starts checked.
        siteList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        SiteInfoBean bean1 = new SiteInfoBean();
        bean1.setSite("1");
        bean1.setSite_name("服装");
        bean1.setCheck(true);
        siteList.add(bean1);
        SiteInfoBean bean2 = new SiteInfoBean();
        bean2.setSite("2");
        bean2.setSite_name("箱包");
        siteList.add(bean2);
        SiteInfoBean bean3 = new SiteInfoBean();
        bean3.setSite("3");
        bean3.setSite_name("鞋子");
        siteList.add(bean3);
        SiteInfoBean bean4 = new SiteInfoBean();
        bean4.setSite("5");
        bean4.setSite_name("家居");
        siteList.add(bean4);
        SiteInfoBean bean5 = new SiteInfoBean();
        bean5.setSite("4");
        bean5.setSite_name("首饰");
        siteList.add(bean5);
        fashionFragment = new StyleFashionHomeFragment();
        bagFragment = new StyleHomeBagFragment();
        shoesFragment = new StyleHomeShoesFragment();
        textilesFragment = new StyleHomeTextilesFragment();
        jewelryFragment = new StyleHomeJewelryFragment();

        fragmentList.add(fashionFragment);
        fragmentList.add(bagFragment);
        fragmentList.add(shoesFragment);
        fragmentList.add(textilesFragment);
        fragmentList.add(jewelryFragment);

        // The adapter gets the same `fragmentList` object that `loadSiteSort` later clears and
        // refills before calling `setFragments`.
        pagerAdapter = new ListFragmentStateAdapter(getChildFragmentManager(), fragmentList);
        vpNoscroll.setAdapter(pagerAdapter);
        // A limit of 5 pages on each side of the current one keeps all five pages alive.
        vpNoscroll.setOffscreenPageLimit(5);
        vpNoscroll.setNoScroll(false);
        siteCode = "1";
        siteName = "服装";
        // Sets `currentIndex` and shows page 0 without animation, repeating the code and name set
        // just above.
        selectTab(currentIndex);

        // Five columns fit the five tabs in one row. Any further tab would wrap to a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rcyStyleHomeTop.setLayoutManager(gridLayoutManager);
        topAdapter = new TopTitleAdapter(R.layout.item_style_home_top_title_layout, siteList);
        rcyStyleHomeTop.setAdapter(topAdapter);

        // Reload the site order when the user logs in or out
        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Only the "content" extra is read. Broadcasts without extras, or with other
                // content, are ignored.
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    if ("login_success".equals(content) || "quit_login".equals(content)) {
                        loadSiteSort();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(context, receiver);

    }

    /**
     * Maps a position to the fixed default codes and names, not to `siteList`. It is called only
     * at startup, with index 0.
     */
    private void selectTab(int position) {
        currentIndex = position;
        switch (position) {
            case 0:
                siteCode = "1";
                siteName = "服装";
                vpNoscroll.setCurrentItem(0, false);
                break;
            case 1:
                siteCode = "2";
                siteName = "箱包";
                vpNoscroll.setCurrentItem(1, false);
                break;
            case 2:
                siteCode = "3";
                siteName = "鞋子";
                vpNoscroll.setCurrentItem(2, false);
                break;
            case 3:
                siteCode = "5";
                siteName = "家居";
                vpNoscroll.setCurrentItem(3, false);
                break;
            case 4:
                siteCode = "4";
                siteName = "首饰";
                vpNoscroll.setCurrentItem(4, false);
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        // A swipe resets every check flag, checks the new position, redraws the tabs, then updates
        // the code and name through `selectSite`. The pager is already on that page at that point.
        vpNoscroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                for (int i = 0; i < siteList.size(); i++) {
                    siteList.get(i).setCheck(false);
                }
                siteList.get(position).setCheck(true);
                topAdapter.notifyDataSetChanged();
                selectSite(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap updates the check flags and then calls `selectSite`. Moving the pager to a
        // different page fires `onPageSelected`, which repeats the flag update for the same
        // position.
        topAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < siteList.size(); i++) {
                    siteList.get(i).setCheck(false);
                }
                siteList.get(position).setCheck(true);
                topAdapter.notifyDataSetChanged();
                selectSite(position);
            }
        });
    }

    /**
     * Positions at or past the list's end are ignored. For example, after a reload leaves four
     * sites, position 4 changes nothing.
     */
    private void selectSite(int currentPosition) {
        if (siteList != null && siteList.size() > currentPosition) {
            siteCode = siteList.get(currentPosition).getSite();
            siteName = siteList.get(currentPosition).getSite_name();
            vpNoscroll.setCurrentItem(currentPosition, false);
        }
    }

    @Override
    protected void initData() {
        loadSiteSort();
    }

    /**
     * Posts to the site-order endpoint and rebuilds the tabs and pages from the reply. If the
     * request fails, the code is not "0", or the data is missing or empty, the current tabs and
     * pages stay as they are. A parse error is caught and only printed.
     */
    private void loadSiteSort() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.site.example/app/style/get_site_sort/");
        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String data, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        siteInfo = new Gson().fromJson(data, SiteInfoAllBean.class);
                        if ("0".equals(siteInfo.getCode()) && siteInfo.getData() != null && siteInfo.getData().size() > 0) {
                            // The list is refilled in place because the tab adapter holds this
                            // same object.
                            siteList.clear();
                            siteList.addAll(siteInfo.getData());
                            topAdapter.notifyDataSetChanged();
                            // Pages are rebuilt in the server's site order. A site whose code is
                            // not one of "1" to "5" gets no page and is dropped from the tabs. A
                            // code that appears twice adds the same fragment instance twice.
                            fragmentList.clear();
                            for (int i = 0; i < siteList.size(); i++) {
                                if ("1".equals(siteList.get(i).getSite())) {
                                    fragmentList.add(fashionFragment);
                                } else if ("2".equals(siteList.get(i).getSite())) {
                                    fragmentList.add(bagFragment);
                                } else if ("3".equals(siteList.get(i).getSite())) {
                                    fragmentList.add(shoesFragment);
                                } else if ("5".equals(siteList.get(i).getSite())) {
                                    fragmentList.add(textilesFragment);
                                } else if ("4".equals(siteList.get(i).getSite())) {
                                    fragmentList.add(jewelryFragment);
                                } else {
                                    // Removes the unknown site so the two lists keep the same
                                    // length and order. `i--` makes the loop recheck slot i, which
                                    // now holds the next site. For example, with codes [1, 9, 2]:
                                    // at i=1 the 9 is removed, i drops to 0, and the loop's
                                    // increment brings it back to 1, where code 2 is handled.
                                    siteList.remove(i);
                                    i--;
                                }
                            }
                            // Marks the first tab and makes its code and name current. Flags on
                            // the other tabs are left as the server sent them, and `currentIndex`
                            // is not reset here.
                            siteList.get(0).setCheck(true);
                            siteCode = siteList.get(0).getSite();
                            siteName = siteList.get(0).getSite_name();
                            // Hands the reordered pages to the adapter, then shows the first page
                            // without animation to match the checked tab.
                            pagerAdapter.setFragments(fragmentList);
                            vpNoscroll.setCurrentItem(0, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views into the root view returned by the base class. The `unbinder`
        // is kept so `onDestroyView` can release them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Draws one tab per `SiteInfoBean`, styling it by its check flag and its status.
     */
    class TopTitleAdapter extends BaseLoadMoreAdapter<SiteInfoBean> {

        public TopTitleAdapter(int layoutResId, List<SiteInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SiteInfoBean item) {
            TextView tvTitle = (TextView) helper.getView(R.id.tv);
            ImageView ivBgSmallBg = (ImageView) helper.getView(R.id.iv_small_bg);
            ImageView ivBgBig = (ImageView) helper.getView(R.id.iv_big_bg);
            ImageView ivLine = (ImageView) helper.getView(R.id.iv_line);
            if (item != null) {
                tvTitle.setText(item.getSite_name());
                // Every row is first reset to the unselected grey 14sp normal style, so a recycled
                // row never keeps the selected look.
                tvTitle.setTextColor(getResources().getColor(R.color.color_666));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvTitle.setTypeface(Typeface.DEFAULT);

                // A VIP or TRIAL site shows the small background when unselected. The selected
                // branch below swaps it for the big one.
                if ("VIP".equals(item.getStatus()) || "TRIAL".equals(item.getStatus())) {
                    ivBgSmallBg.setVisibility(View.VISIBLE);
                    ivBgBig.setVisibility(View.GONE);
                } else {
                    ivBgSmallBg.setVisibility(View.GONE);
                    ivBgBig.setVisibility(View.GONE);
                }

                // Selected tabs get darker 20sp bold text and the underline. Unselected tabs have
                // the underline hidden.
                if (item.isCheck()) {
                    tvTitle.setTextColor(getResources().getColor(R.color.color_333));
                    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                    ivLine.setVisibility(View.VISIBLE);
                    if ("VIP".equals(item.getStatus()) || "TRIAL".equals(item.getStatus())) {
                        ivBgBig.setVisibility(View.VISIBLE);
                        ivBgSmallBg.setVisibility(View.GONE);
                    } else {
                        ivBgBig.setVisibility(View.GONE);
                        ivBgSmallBg.setVisibility(View.GONE);
                    }
                } else {
                    ivLine.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_style;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released after the base teardown, and the receiver registered in `initView` is
        // removed.
        unbinder.unbind();
        context.unregisterReceiver(receiver);
    }

    @OnClick(R.id.rl_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                Intent intent = new Intent(context, StyleListActivity.class);
                intent.putExtra("site",siteCode);
                intent.putExtra("sitename",siteName);
                intent.putExtra("search", true);
                startActivity(intent);
                break;
        }
    }
}
