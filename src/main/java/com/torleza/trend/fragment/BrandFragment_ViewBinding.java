/*
 * Wires a BrandFragment's layout into its fields and sends clicks from twelve views to the single
 * onViewClicked method: the top camera icon, the title bar, five category rows, three
 * man/women/children tabs and two image tiles. onViewClicked must tell these views apart by the
 * view it receives. The constructor finds every view under the source root and fails through
 * Butter Knife when an id is missing or has another type. unbind reverses this by nulling every
 * field and detaching every listener. The binding is single-use: constructing it binds, and unbind
 * may be called only once.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.MLImageView;
import com.torleza.trend.custom.MyScrollView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null value to detect a second call.
     */
    private BrandFragment target;

    /**
     * This and the eleven view fields below keep each clickable view apart from the fragment's own
     * field. unbind nulls the fragment's fields before it detaches the listeners, so it could not
     * reach the views through them.
     */
    private View viewIvTopCamera;

    private View viewRlTitle;

    private View viewRlCategory1;

    private View viewRlCategory2;

    private View viewRlCategory3;

    private View viewRlCategory4;

    private View viewRlCategory5;

    private View viewRlTabMan;

    private View viewRlTabWomen;

    private View viewRlTabChildren;

    private View viewIv1;

    private View viewIvMyFollow;

    /**
     * Each lookup stands alone, so the order of the steps below carries no dependency. Each
     * clickable view follows the same rule: find it, cast it into the fragment field, keep it in
     * its view field, then attach the listener.
     */
    public BrandFragment_ViewBinding(final BrandFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view in turn; only the per-view fields keep
        // those views after the constructor returns.
        View view;
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // findRequiredView and castView split the lookup so the same untyped view can fill the
        // typed fragment field and also receive the listener. castView fails if the view at this
        // id is not an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_top_camera, "field 'mIvCamera' and method 'onViewClicked'");
        target.mIvCamera = Utils.castView(view, R.id.iv_top_camera, "field 'mIvCamera'", ImageView.class);
        viewIvTopCamera = view;
        // Every listener below forwards to the same onViewClicked and passes the clicked view,
        // which is how that method tells the twelve sources apart. Each anonymous listener holds
        // the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups like this one fail through Butter Knife with the quoted field name when
        // the id is absent.
        target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onViewClicked'");
        target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        viewRlTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are bound without listeners, so this binding routes no clicks from them.
        target.mRlTabHot = Utils.findRequiredViewAsType(source, R.id.rl_tab_hot, "field 'mRlTabHot'", RelativeLayout.class);
        target.mRlTabFashion = Utils.findRequiredViewAsType(source, R.id.rl_tab_change_fashion, "field 'mRlTabFashion'", RelativeLayout.class);
        target.mBtnFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'mBtnFollow'", RelativeLayout.class);
        target.mRlHide = Utils.findRequiredViewAsType(source, R.id.rl_hide, "field 'mRlHide'", RelativeLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", MyScrollView2.class);
        target.mRcyHot = Utils.findRequiredViewAsType(source, R.id.rcy_hot, "field 'mRcyHot'", RecyclerView.class);
        target.mLljewelry = Utils.findRequiredViewAsType(source, R.id.ll_jewelry, "field 'mLljewelry'", LinearLayout.class);
        target.mRcyJewelryCategory = Utils.findRequiredViewAsType(source, R.id.rcy_jewelry_category, "field 'mRcyJewelryCategory'", RecyclerView.class);
        target.mRcyJewelryMaterial = Utils.findRequiredViewAsType(source, R.id.rcy_jewelry_material, "field 'mRcyJewelryMaterial'", RecyclerView.class);
        target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
        // Each of the five category rows binds as a text, an icon and a clickable container, in
        // that order. Only the container, rl_category_N, is given a listener here.
        target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
        target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
        target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
        viewRlCategory1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
        target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
        target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
        viewRlCategory2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
        target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
        target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
        viewRlCategory3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
        target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
        target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
        viewRlCategory4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
        target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
        target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
        viewRlCategory5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three tab containers get listeners here; their labels and underline images are bound
        // further down without any.
        view = Utils.findRequiredView(source, R.id.rl_tab_man, "field 'rlTabMan' and method 'onViewClicked'");
        target.rlTabMan = Utils.castView(view, R.id.rl_tab_man, "field 'rlTabMan'", RelativeLayout.class);
        viewRlTabMan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_women, "field 'rlTabWomen' and method 'onViewClicked'");
        target.rlTabWomen = Utils.castView(view, R.id.rl_tab_women, "field 'rlTabWomen'", RelativeLayout.class);
        viewRlTabWomen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The resource id is rl_tab_children while the fragment field is spelled rlTabChildRen.
        // The quoted string only names the field in Butter Knife's error message.
        view = Utils.findRequiredView(source, R.id.rl_tab_children, "field 'rlTabChildRen' and method 'onViewClicked'");
        target.rlTabChildRen = Utils.castView(view, R.id.rl_tab_children, "field 'rlTabChildRen'", RelativeLayout.class);
        viewRlTabChildren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Labels and underline images for the three tabs, bound without listeners.
        target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_tab_man, "field 'tvMan'", TextView.class);
        target.ivManLine = Utils.findRequiredViewAsType(source, R.id.iv_tab_line_man, "field 'ivManLine'", ImageView.class);
        target.tvWoMen = Utils.findRequiredViewAsType(source, R.id.tv_tab_women, "field 'tvWoMen'", TextView.class);
        target.ivWomenLine = Utils.findRequiredViewAsType(source, R.id.iv_tab_line_women, "field 'ivWomenLine'", ImageView.class);
        target.tvChildRen = Utils.findRequiredViewAsType(source, R.id.tv_tab_children, "field 'tvChildRen'", TextView.class);
        target.tvTipTime = Utils.findRequiredViewAsType(source, R.id.tv_tip_time, "field 'tvTipTime'", TextView.class);
        target.ivChildRenLine = Utils.findRequiredViewAsType(source, R.id.iv_tab_line_children, "field 'ivChildRenLine'", ImageView.class);
        // The two image tiles are MLImageView instances; castView fails if the layout puts another
        // type at these ids.
        view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", MLImageView.class);
        viewIv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id iv_my_follow binds to the field named iv2, and its view is kept in viewIvMyFollow
        // for unbind.
        view = Utils.findRequiredView(source, R.id.iv_my_follow, "field 'iv2' and method 'onViewClicked'");
        target.iv2 = Utils.castView(view, R.id.iv_my_follow, "field 'iv2'", MLImageView.class);
        viewIvMyFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNoData'", RelativeLayout.class);
        target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
        // iv_nodata_refresh binds here as a plain field with no listener, so this binding routes
        // no click from it to onViewClicked.
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'mIvNoData'", ImageView.class);
        // The id rl_hot fills mRlData, not mRlTabHot above, which uses rl_tab_hot.
        target.mRlData = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'mRlData'", RelativeLayout.class);
        target.mTvTitleCat = Utils.findRequiredViewAsType(source, R.id.tv_title_cat, "field 'mTvTitleCat'", TextView.class);
        target.mTvTitleMat = Utils.findRequiredViewAsType(source, R.id.tv_title_mat, "field 'mTvTitleMat'", TextView.class);
        target.mRlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_material, "field 'mRlMaterial'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared at once while the fragment's view fields
        // stay reachable.
        BrandFragment target = this.target;
        // A second unbind call sees the cleared target and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the fragment holds no views after
        // unbind. Any field added to the constructor must also be nulled in this block.
        target.swiperefresh = null;
        target.ivArrow = null;
        target.mIvCamera = null;
        target.tvTitleTop = null;
        target.mRlTitle = null;
        target.mRlTabHot = null;
        target.mRlTabFashion = null;
        target.mBtnFollow = null;
        target.mRlHide = null;
        target.mScrollView = null;
        target.mRcyHot = null;
        target.mLljewelry = null;
        target.mRcyJewelryCategory = null;
        target.mRcyJewelryMaterial = null;
        target.llChoiceCategory = null;
        target.tvCategory1 = null;
        target.ivCategory1 = null;
        target.rlCategory1 = null;
        target.tvCategory2 = null;
        target.ivCategory2 = null;
        target.rlCategory2 = null;
        target.tvCategory3 = null;
        target.ivCategory3 = null;
        target.rlCategory3 = null;
        target.tvCategory4 = null;
        target.ivCategory4 = null;
        target.rlCategory4 = null;
        target.tvCategory5 = null;
        target.ivCategory5 = null;
        target.rlCategory5 = null;
        target.rlTabMan = null;
        target.rlTabWomen = null;
        target.rlTabChildRen = null;
        target.tvMan = null;
        target.ivManLine = null;
        target.tvWoMen = null;
        target.ivWomenLine = null;
        target.tvChildRen = null;
        target.tvTipTime = null;
        target.ivChildRenLine = null;
        target.iv1 = null;
        target.iv2 = null;
        target.mRlNoData = null;
        target.mTvNoDataHint = null;
        target.mIvNoData = null;
        target.mRlData = null;
        target.mTvTitleCat = null;
        target.mTvTitleMat = null;
        target.mRlMaterial = null;

        // Listeners come off after the fields are nulled, which is why the views are reached
        // through the binding's own fields. Removing the listeners drops each view's reference to
        // the fragment held by the anonymous classes.
        viewIvTopCamera.setOnClickListener(null);
        viewIvTopCamera = null;
        viewRlTitle.setOnClickListener(null);
        viewRlTitle = null;
        viewRlCategory1.setOnClickListener(null);
        viewRlCategory1 = null;
        viewRlCategory2.setOnClickListener(null);
        viewRlCategory2 = null;
        viewRlCategory3.setOnClickListener(null);
        viewRlCategory3 = null;
        viewRlCategory4.setOnClickListener(null);
        viewRlCategory4 = null;
        viewRlCategory5.setOnClickListener(null);
        viewRlCategory5 = null;
        viewRlTabMan.setOnClickListener(null);
        viewRlTabMan = null;
        viewRlTabWomen.setOnClickListener(null);
        viewRlTabWomen = null;
        viewRlTabChildren.setOnClickListener(null);
        viewRlTabChildren = null;
        viewIv1.setOnClickListener(null);
        viewIv1 = null;
        viewIvMyFollow.setOnClickListener(null);
        viewIvMyFollow = null;
    }
}
