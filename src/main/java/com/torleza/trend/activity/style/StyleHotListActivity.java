/*
 * Shows a style hot list as five category pages in a pager that cannot be swiped, with one
 * category selected at a time. initData reads an optional "site" extra into siteId, builds the
 * five fragments in a fixed order and calls updateSiteSelection. updateSiteSelection maps siteId
 * to a highlighted tab and a pager index, and hides the category panel. Category taps in
 * onViewClicked rewrite siteId and siteName and run that same method, while the more icon sends a
 * broadcast whose action depends on siteId. siteId is the state both paths read, so both must use
 * the same id-to-category mapping.
 */
package com.torleza.trend.activity.style;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.adapter.ListFragmentStateAdapter;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.custom.NoScrollViewPager;
import com.torleza.trend.fragment.StyleBagsFragment;
import com.torleza.trend.fragment.StyleFashionFragment;
import com.torleza.trend.fragment.StyleJewelryFragment;
import com.torleza.trend.fragment.StyleShoesFragment;
import com.torleza.trend.fragment.StyleTextilesFragment;
import com.torleza.trend.util.BroadcastHelper;

import java.util.ArrayList;

/**
 * @Description: 款式 热榜
 */
public class StyleHotListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title_top)
    TextView tvTitleTop;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.vp_noscroll)
    NoScrollViewPager vpNoscroll;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_category_1)
    TextView tvCategory1;
    @BindView(R.id.iv_category_1)
    ImageView ivCategory1;
    @BindView(R.id.rl_category_1)
    RelativeLayout rlCategory1;
    @BindView(R.id.tv_category_2)
    TextView tvCategory2;
    @BindView(R.id.iv_category_2)
    ImageView ivCategory2;
    @BindView(R.id.rl_category_2)
    RelativeLayout rlCategory2;
    @BindView(R.id.tv_category_3)
    TextView tvCategory3;
    @BindView(R.id.iv_category_3)
    ImageView ivCategory3;
    @BindView(R.id.rl_category_3)
    RelativeLayout rlCategory3;
    @BindView(R.id.tv_category_4)
    TextView tvCategory4;
    @BindView(R.id.iv_category_4)
    ImageView ivCategory4;
    @BindView(R.id.rl_category_4)
    RelativeLayout rlCategory4;
    @BindView(R.id.tv_category_5)
    TextView tvCategory5;
    @BindView(R.id.iv_category_5)
    ImageView ivCategory5;
    @BindView(R.id.rl_category_5)
    RelativeLayout rlCategory5;
    @BindView(R.id.rl_choice_category_bottom)
    RelativeLayout rlChoiceCategoryBottom;
    @BindView(R.id.ll_choice_category)
    LinearLayout llChoiceCategory;

    /**
     * A category id, not a page index. "1" fashion, "3" shoes, "2" bags, "5" textiles and "4"
     * jewelry map to pages 0 through 4. Any other value highlights no tab and leaves the pager on
     * its current page.
     */
    private String siteId = "1";
    /**
     * A display label kept next to siteId; each category tap sets both together.
     */
    private String siteName = "服装";

    /**
     * The pager's pages, filled once in initData before the adapter is built from them.
     */
    private ArrayList<Fragment> fragments;
    /********************** pagerAdapter **********************/
    private ListFragmentStateAdapter pagerAdapter;

    /**
     * 显示加载界面
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_hotlist;
    }


    @Override
    protected void initData() {
        ivMore.setVisibility(View.VISIBLE);

        // Bundle.getString returns null for a missing key. So the "site" lookup passes the current
        // siteId as its default, keeping "1" when extras exist without a "site" entry.
        if (getIntent().getExtras() != null) {
            siteId = getIntent().getExtras().getString("site", siteId);
            siteName = getIntent().getExtras().getString("sitename");
        }
        tvTitleTop.setText("款式热榜");
        ivArrow.setVisibility(View.GONE);

        // List index is the page index used by setCurrentItem in updateSiteSelection: fashion 0,
        // shoes 1, bags 2, textiles 3, jewelry 4. Reordering here requires changing those indexes.
        fragments = new ArrayList<>();
        fragments.add(new StyleFashionFragment());//服装
        fragments.add(new StyleShoesFragment());//鞋子
        fragments.add(new StyleBagsFragment());//箱包
        fragments.add(new StyleTextilesFragment());//家居
        fragments.add(new StyleJewelryFragment());//首饰

        pagerAdapter = new ListFragmentStateAdapter<>(getSupportFragmentManager(), fragments);
        vpNoscroll.setAdapter(pagerAdapter);
        // A limit of 5 on a pager of five pages keeps every page's fragment alive whichever page
        // is current, so switching categories does not recreate them.
        vpNoscroll.setOffscreenPageLimit(5);
        vpNoscroll.setNoScroll(true);//禁止左右滑动
        // Must follow setAdapter, because a ViewPager with no adapter ignores setCurrentItem. With
        // the default siteId "1" this shows page 0.
        updateSiteSelection();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick method through
        // StyleHotListActivity_ViewBinding; until this runs those view fields are null.
        ButterKnife.bind(this);
    }

    /**
     * All nine listed views reach this method through debounced listeners, and the view id picks
     * the branch.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.rl_title, R.id.rl_category_1, R.id.rl_category_2, R.id.rl_category_3, R.id.rl_category_4, R.id.rl_category_5,
            R.id.rl_choice_category_bottom})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Example: after a tap on the fourth tab siteId is "5", so the action
            // "style_textiles_add" is sent. An id outside the five sends nothing.
            case R.id.iv_more:
                if (siteId.equals("1")) {//服装
                    BroadcastHelper.sendAction(activity, "style_fashion_add");
                } else if (siteId.equals("3")) {//鞋子
                    BroadcastHelper.sendAction(activity, "style_shoes_add");
                } else if (siteId.equals("2")) {//箱包
                    BroadcastHelper.sendAction(activity, "style_bags_add");
                } else if (siteId.equals("5")) {//家居
                    BroadcastHelper.sendAction(activity, "style_textiles_add");
                } else if (siteId.equals("4")) {//首饰
                    BroadcastHelper.sendAction(activity, "style_jewelry_add");
                }
                break;
            // Each tab sets the id from the category mapping, not its position (tab 2 is "3", tab
            // 3 is "2"), then redraws through updateSiteSelection.
            case R.id.rl_category_1:
                siteId = "1";
                siteName = "服装";
                updateSiteSelection();
                break;
            case R.id.rl_category_2:
                siteId = "3";
                siteName = "鞋子";
                updateSiteSelection();
                break;
            case R.id.rl_category_3:
                siteId = "2";
                siteName = "箱包";
                updateSiteSelection();
                break;
            case R.id.rl_category_4:
                siteId = "5";
                siteName = "家居";
                updateSiteSelection();
                break;
            case R.id.rl_category_5:
                siteId = "4";
                siteName = "首饰";
                updateSiteSelection();
                break;
            case R.id.rl_title://精选 标题栏
                break;
            case R.id.rl_choice_category_bottom://点击底部半透明区域收起分类
                // If the panel is already hidden, the tap changes nothing.
                if (llChoiceCategory.getVisibility() == View.VISIBLE) {
                    llChoiceCategory.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llChoiceCategory, View.GONE);
                    ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
                }
                break;
        }
    }

    /**
     * Resets all five tabs to plain text with a hidden marker. It then bolds and marks the tab
     * matching siteId and moves the pager without animation. Example: siteId "2" bolds tvCategory3
     * and shows page 2, the bags fragment.
     */
    private void updateSiteSelection() {

        // Clearing all five first keeps the previous selection from staying bold after a change.
        tvCategory1.setTypeface(Typeface.DEFAULT);
        tvCategory2.setTypeface(Typeface.DEFAULT);
        tvCategory3.setTypeface(Typeface.DEFAULT);
        tvCategory4.setTypeface(Typeface.DEFAULT);
        tvCategory5.setTypeface(Typeface.DEFAULT);

        ivCategory1.setVisibility(View.GONE);
        ivCategory2.setVisibility(View.GONE);
        ivCategory3.setVisibility(View.GONE);
        ivCategory4.setVisibility(View.GONE);
        ivCategory5.setVisibility(View.GONE);

        if ("1".equals(siteId)) {
            tvCategory1.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory1.setVisibility(View.VISIBLE);

            // Passing false turns off the smooth scroll, so the page switches at once.
            vpNoscroll.setCurrentItem(0, false);
        } else if ("3".equals(siteId)) {
            tvCategory2.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory2.setVisibility(View.VISIBLE);

            vpNoscroll.setCurrentItem(1, false);
        } else if ("2".equals(siteId)) {
            tvCategory3.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory3.setVisibility(View.VISIBLE);

            vpNoscroll.setCurrentItem(2, false);
        } else if ("5".equals(siteId)) {
            tvCategory4.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory4.setVisibility(View.VISIBLE);

            vpNoscroll.setCurrentItem(3, false);
        } else if ("4".equals(siteId)) {
            tvCategory5.setTypeface(Typeface.DEFAULT_BOLD);
            ivCategory5.setVisibility(View.VISIBLE);

            vpNoscroll.setCurrentItem(4, false);
        }
        tvTitleTop.setText("款式热榜");
        // The panel closes on every call, including the first one from initData.
        llChoiceCategory.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llChoiceCategory, View.GONE);
        ivArrow.setImageResource(R.mipmap.icon_magazine_arrow_down);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the panel is open only closes it and returns true to consume the key, so the
        // activity stays open. Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && llChoiceCategory.getVisibility() == View.VISIBLE) {
            llChoiceCategory.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llChoiceCategory, View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
