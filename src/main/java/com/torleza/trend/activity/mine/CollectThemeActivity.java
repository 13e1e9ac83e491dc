/*
 * Hosts three collection lists in a ViewPager: CollectTrendFragment, CollectMagazineFragment and
 * CollectStyleFragment, with a title tab for each above it. selectTab recolours the tabs and moves
 * the pager. Title taps call it directly, and swipes reach it through onPageSelected. The chosen
 * title gets color_333 and the other two color_999.
 */
package com.torleza.trend.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.trend.R;
import com.torleza.trend.adapter.ListFragmentStateAdapter;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.custom.NoScrollViewPager;
import com.torleza.trend.fragment.CollectMagazineFragment;
import com.torleza.trend.fragment.CollectStyleFragment;
import com.torleza.trend.fragment.CollectTrendFragment;

import java.util.ArrayList;

public class CollectThemeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.vp_noscroll)
    NoScrollViewPager vpNoscroll;
    /**
     * List order fixes each page index: 0, 1 and 2 match tv_title1, tv_title2 and tv_title3 in
     * selectTab.
     */
    private ArrayList<Fragment> fragments;
    private ListFragmentStateAdapter pagerAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(new CollectTrendFragment());
        fragments.add(new CollectMagazineFragment());
        fragments.add(new CollectStyleFragment());
        pagerAdapter = new ListFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpNoscroll.setAdapter(pagerAdapter);
        // A limit of 3 is more than the two neighbours any page can have, so all three fragments
        // stay created while switching.
        vpNoscroll.setOffscreenPageLimit(3);
        vpNoscroll.setNoScroll(false);
        // Starts on the first tab with its title darkened.
        selectTab(0);
    }

    @Override
    protected void initListener() {
        vpNoscroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps tab colours in step with swipes. The setCurrentItem call inside selectTab
                // targets the page already shown, so this callback is not fired again and the two
                // don't loop.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Greys all three titles first, then darkens the chosen one; a position outside 0 to 2 leaves
     * every title grey and the page where it was.
     */
    private void selectTab(int pos) {
        tvTitle1.setTextColor(getResources().getColor(R.color.color_999));
        tvTitle2.setTextColor(getResources().getColor(R.color.color_999));
        tvTitle3.setTextColor(getResources().getColor(R.color.color_999));
        switch (pos) {
            case 0:
                tvTitle1.setTextColor(getResources().getColor(R.color.color_333));
                vpNoscroll.setCurrentItem(0);
                break;
            case 1:
                tvTitle2.setTextColor(getResources().getColor(R.color.color_333));
                vpNoscroll.setCurrentItem(1);
                break;
            case 2:
                tvTitle3.setTextColor(getResources().getColor(R.color.color_333));
                vpNoscroll.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_theme;
    }

    @OnClick({R.id.iv_back, R.id.tv_title1, R.id.tv_title2, R.id.tv_title3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title1:
                // A title tap moves the pager, and the resulting onPageSelected calls selectTab
                // again with the same position, which only repeats the recolour.
                selectTab(0);
                break;
            case R.id.tv_title2:
                selectTab(1);
                break;
            case R.id.tv_title3:
                selectTab(2);
                break;
        }
    }
}
