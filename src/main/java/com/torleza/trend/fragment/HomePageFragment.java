/*
 * Hosts the home screen's three-tab header (trend, popular, hot) above a NoScrollViewPager that
 * holds TrendFragment, PopularFragment and HotRecommendFragment, and keeps the header and the
 * pager in step. Header clicks, page swipes, the login check and broadcasts all lead into
 * selectTab, which restyles the header and moves the pager. A ReceiverUtils listener reads a
 * "content" string from each broadcast and either switches to the hot tab or shows or hides the
 * register bar. ButterKnife fills the view fields in onCreateView and onDestroyView releases them
 * along with the receiver, so code that touches views must run between those two calls.
 */
package com.torleza.trend.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.adapter.ListFragmentStateAdapter;
import com.torleza.trend.activity.main.FilterActivity;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.custom.NoScrollViewPager;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.ReceiverUtils;

import java.util.ArrayList;

public class HomePageFragment extends BaseFragment {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_trend)
    TextView tvTrend;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.rl_trend)
    RelativeLayout rlTrend;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.rl_popular)
    RelativeLayout rlPopular;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.view_line3)
    View viewLine3;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.vp_noscroll)
    NoScrollViewPager vpNoscroll;
    @BindView(R.id.rl_register)
    RelativeLayout rlRegister;
    Unbinder unbinder;

    /**
     * Built from fragments in setupViewPager, so its page order is the list order.
     */
    private ListFragmentStateAdapter pagerAdapter;
    /**
     * Pages in tab order, so list index 0, 1 and 2 match the positions that selectTab and
     * onViewClicked use.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Static and public, so it is shared by every instance and readable from other classes;
     * selectTab writes "trends" for tab 0 and "analysis" for tab 1, and tab 2 leaves the previous
     * value in place.
     */
    public static String currentTab = "trends";

    /**
     * Created with the fragment, given its listener in initView, then registered through
     * BroadcastHelper.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    @Override
    protected void initView() {
        // The list must exist before setupViewPager, which clears it and fills it.
        fragments = new ArrayList<>();
        setupViewPager();

        // Only the "content" extra is read: "register_success" moves to the hot tab, and
        // "quit_login" or "login_success" refresh the register bar.
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Broadcasts with no extras are ignored, and any other content value falls through
                // both branches with no effect.
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    if ("register_success".equals(action)) {
                        selectTab(2);
                    } else if ("quit_login".equals(action) || "login_success".equals(action)) {
                        // Both actions share one check that reads the current login state, instead
                        // of trusting which action arrived.
                        if (AppUtils.isLoggedIn()) {
                            //已登录
                            rlRegister.setVisibility(View.GONE);
                            // Every setVisibility in this class is followed by the matching
                            // VdsAgent.onSetViewVisibility call; keep the pair together when
                            // changing visibility.
                            VdsAgent.onSetViewVisibility(rlRegister, View.GONE);
                        } else {
                            rlRegister.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(rlRegister, View.VISIBLE);
                        }
                    }
                }
            }
        });
        // This receiver is unregistered in onDestroyView.
        BroadcastHelper.registerReceiver(context, receiverUtils);
    }

    /**
     * Running this again drops the old fragment instances and builds a new adapter with fresh
     * ones, then resets the header to the first tab.
     */
    private void setupViewPager() {
        fragments.clear();

        rlHot.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rlHot, View.VISIBLE);
        fragments.add(new TrendFragment());
        fragments.add(new PopularFragment());
        fragments.add(new HotRecommendFragment());

        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new ListFragmentStateAdapter<>(getChildFragmentManager(), fragments);
        vpNoscroll.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild one.
        vpNoscroll.setOffscreenPageLimit(3);
        vpNoscroll.setNoScroll(false);
        // Starts on the trend tab; initData may move to tab 2 afterwards when the user is logged
        // out.
        selectTab(0);
    }

    @Override
    protected void initListener() {
        // Swipes reach selectTab through this listener so the header follows the pager; selectTab
        // then asks the pager for the page it already shows.
        vpNoscroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {
        // Sets the register bar from the login state on entry, the same way the broadcast listener
        // does later.
        if (AppUtils.isLoggedIn()) {
            //已登录
            rlRegister.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlRegister, View.GONE);
        } else {
            rlRegister.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlRegister, View.VISIBLE);
            selectTab(2);   //未登录状态下默认显示热点推荐
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_homepage_fragment;
    }

    /**
     * Each id here must also be wired in HomePageFragment_ViewBinding, which forwards clicks on
     * these five containers to this method.
     */
    @OnClick({R.id.rl_trend, R.id.rl_popular, R.id.rl_hot, R.id.rl_filter, R.id.rl_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_trend:
                selectTab(0);
                break;
            case R.id.rl_popular:
                selectTab(1);
                break;
            case R.id.rl_hot:
                selectTab(2);
                break;
            case R.id.rl_filter:
                // Only reachable on tabs 0 and 1, because selectTab makes rlFilter INVISIBLE on
                // tab 2 and an invisible view receives no clicks.
                startActivity(new Intent(context, FilterActivity.class));
                break;
            case R.id.rl_register:
                AppUtils.openLoginActivity(context);
                break;
        }
    }

    /**
     * 选择tab
     *
     * @param position tab下标
     */
    private void selectTab(int position) {
        //重置文字大小以及字体
        tvTrend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Every call first resets all three titles to 16sp regular and hides all three underlines,
        // then the switch styles only the chosen tab, so two tabs never look selected; a position
        // outside 0–2 leaves everything reset with no underline and the pager unmoved.
        tvPopular.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTrend.setTypeface(Typeface.DEFAULT);
        tvPopular.setTypeface(Typeface.DEFAULT);
        tvHot.setTypeface(Typeface.DEFAULT);
        //重置线
        viewLine1.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewLine1, View.GONE);
        viewLine2.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewLine2, View.GONE);
        viewLine3.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(viewLine3, View.GONE);

        switch (position) {
            case 0:
                // The selected tab gets weight 1.2 and the others 1, so of a total of 3.2 it takes
                // 1.2/3.2 = 37.5% of the row and each other tab takes 31.25%.
                LinearLayout.LayoutParams trendLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1.2);
                rlTrend.setLayoutParams(trendLayoutParams);
                LinearLayout.LayoutParams popularLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
                rlPopular.setLayoutParams(popularLayoutParams);
                LinearLayout.LayoutParams hotLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
                rlHot.setLayoutParams(hotLayoutParams);
                // Tabs 0 and 1 show the filter button; only tab 2 hides it.
                rlFilter.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlFilter, View.VISIBLE);
                currentTab = "trends";
                tvTrend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvTrend.setTypeface(Typeface.DEFAULT_BOLD);
                viewLine1.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewLine1, View.VISIBLE);
                // Moves the pager to match; when the pager already shows this page, as after a
                // swipe, the position does not change.
                vpNoscroll.setCurrentItem(0);
                break;
            case 1:
                LinearLayout.LayoutParams trendLayoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
                rlTrend.setLayoutParams(trendLayoutParams2);
                LinearLayout.LayoutParams popularLayoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1.2);
                rlPopular.setLayoutParams(popularLayoutParams2);
                LinearLayout.LayoutParams hotLayoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
                rlHot.setLayoutParams(hotLayoutParams2);
                rlFilter.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlFilter, View.VISIBLE);
                currentTab = "analysis";
                tvPopular.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvPopular.setTypeface(Typeface.DEFAULT_BOLD);
                viewLine2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewLine2, View.VISIBLE);
                vpNoscroll.setCurrentItem(1);
                break;
            case 2:
                LinearLayout.LayoutParams trendLayoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
                rlTrend.setLayoutParams(trendLayoutParams3);
                LinearLayout.LayoutParams popularLayoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1);
                rlPopular.setLayoutParams(popularLayoutParams3);
                LinearLayout.LayoutParams hotLayoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 1.2);
                rlHot.setLayoutParams(hotLayoutParams3);
                // INVISIBLE rather than GONE keeps the filter button's space in the row, so the
                // tab widths do not shift.
                rlFilter.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(rlFilter, View.INVISIBLE);
                tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvHot.setTypeface(Typeface.DEFAULT_BOLD);
                viewLine3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewLine3, View.VISIBLE);
                vpNoscroll.setCurrentItem(2);
                break;
        }
    }

    /**
     * Adds nothing to the base class; view cleanup happens in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view; binding it here fills the fields that selectTab
        // and the listeners use.
        View convertView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, convertView);
        return convertView;
    }

    @Override
    public void onDestroyView() {
        // After unbind the view fields are null, so nothing after this point may touch them; the
        // receiver is unregistered here through the hosting activity.
        super.onDestroyView();
        unbinder.unbind();
        getActivity().unregisterReceiver(receiverUtils);
    }
}
