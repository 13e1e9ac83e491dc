/*
 * Hosts three collected-picture fragments in a pager under three title tabs. Index 0 is trend
 * pictures, 1 is magazine pictures and 2 is style pictures. Tapping a title and swiping the pager
 * both go through selectTab. selectTab greys all three titles, darkens the chosen one and moves
 * the pager, so the highlight and the visible page stay in step.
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
import com.torleza.trend.fragment.CollectMagazinePicFragment;
import com.torleza.trend.fragment.CollectStylePicFragment;
import com.torleza.trend.fragment.CollectTrendPicFragment;

import java.util.ArrayList;

/****
 @Desc 收藏-图片
 ****/
public class CollectPictureActivity extends BaseActivity {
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
     * The order of this list sets the page indexes that selectTab and the title ids map to:
     * tv_title1 → 0, tv_title2 → 1, tv_title3 → 2.
     */
    private ArrayList<Fragment> fragments;
    private ListFragmentStateAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_picture;
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        fragments.add(new CollectTrendPicFragment());
        fragments.add(new CollectMagazinePicFragment());
        fragments.add(new CollectStylePicFragment());
        pagerAdapter = new ListFragmentStateAdapter(getSupportFragmentManager(), fragments);
        vpNoscroll.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps the other two pages attached, so switching tabs
        // does not rebuild them.
        vpNoscroll.setOffscreenPageLimit(3);
        vpNoscroll.setNoScroll(false);

        // Starts on the first tab and gives tv_title1 the highlight colour.
        selectTab(0);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        vpNoscroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A swipe only needs the colours updated. Calling setCurrentItem with the index
                // that is already current does not select the page again, so this does not loop.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_title1, R.id.tv_title2, R.id.tv_title3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title1:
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

    //选中栏目
    private void selectTab(int item) {
        tvTitle1.setTextColor(getResources().getColor(R.color.color_999));
        tvTitle2.setTextColor(getResources().getColor(R.color.color_999));
        tvTitle3.setTextColor(getResources().getColor(R.color.color_999));
        switch (item) {
            case 0:
                // color_333 marks the selected title, and color_999 above is used for the
                // unselected ones.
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
        }
    }
}
