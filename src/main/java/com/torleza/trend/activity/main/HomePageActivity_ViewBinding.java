/*
 * Binds views from a home page layout into fields of a HomePageActivity and sends clicks on seven
 * of them to the activity's single onViewClicked handler. unbind undoes all of this. The
 * constructor looks up each view by id under the source view, checks its type, and stores it on
 * the target. Each clickable view is also kept in a field of this class, so its listener can still
 * be reached and cleared after the target's fields are nulled. unbind may run only once after
 * construction, and a second call throws.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.NoScrollViewPager;

public class HomePageActivity_ViewBinding implements Unbinder {
    /**
     * Besides holding the activity being filled, this field records state: non-null means the
     * bindings are live, and null means unbind has already run.
     */
    private HomePageActivity target;

    /**
     * These seven fields hold the same views as the clickable target fields. unbind nulls the
     * target's fields first, so it needs these separate references to remove the listeners
     * afterwards.
     */
    private View viewRlHome;
    private View viewRlClassify;
    private View viewRlMagazine;
    private View viewRlMine;
    private View viewRlBottom;
    private View viewIvCloseRegister;
    private View viewBtnToRegister;

    /**
     * Every lookup is required. Butter Knife's Utils throws IllegalStateException, quoting the
     * description string, when an id is absent from source or the view has the wrong type. A
     * layout missing any of these ids therefore fails here instead of leaving a null field.
     */
    public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
        this.target = target;

        // This scratch reference is reused for each clickable view. The view is found once, cast
        // into the target field, saved for unbind, and then given its listener.
        View view;
        target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'ivHome'", ImageView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onViewClicked'");
        target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        viewRlHome = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven listeners call the same method with the clicked view, so the activity
                // has to tell them apart itself, for example by the view's id.
                target.onViewClicked(clicked);
            }
        });
        target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_classify, "field 'rlClassify' and method 'onViewClicked'");
        target.rlClassify = Utils.castView(view, R.id.rl_classify, "field 'rlClassify'", RelativeLayout.class);
        viewRlClassify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivMagazine = Utils.findRequiredViewAsType(source, R.id.iv_magazine, "field 'ivMagazine'", ImageView.class);
        target.tvMagazine = Utils.findRequiredViewAsType(source, R.id.tv_magazine, "field 'tvMagazine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_magazine, "field 'rlMagazine' and method 'onViewClicked'");
        target.rlMagazine = Utils.castView(view, R.id.rl_magazine, "field 'rlMagazine'", RelativeLayout.class);
        viewRlMagazine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine, "field 'rlMine' and method 'onViewClicked'");
        target.rlMine = Utils.castView(view, R.id.rl_mine, "field 'rlMine'", RelativeLayout.class);
        viewRlMine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The views bound from here to rlBottom have no click handler. They get no field in this
        // class, and unbind only nulls them on the target.
        target.vpNoscroll = Utils.findRequiredViewAsType(source, R.id.vp_noscroll, "field 'vpNoscroll'", NoScrollViewPager.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Because this lookup passes no type, the field is filled with a plain View.
        target.view_bottom_mine = Utils.findRequiredView(source, R.id.view_bottom_mine, "field 'view_bottom_mine'");
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // The layout id differs from the field name, but the description string names the field
        // rlBottom. An error for a missing view therefore reports rlBottom.
        view = Utils.findRequiredView(source, R.id.rl_choice_category_bottom, "field 'rlBottom' and method 'onViewClicked'");
        target.rlBottom = Utils.castView(view, R.id.rl_choice_category_bottom, "field 'rlBottom'", RelativeLayout.class);
        viewRlBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvVipTryTips = Utils.findRequiredViewAsType(source, R.id.tv_register_vip_try, "field 'tvVipTryTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_register_tips, "field 'ivCloseRegister' and method 'onViewClicked'");
        target.ivCloseRegister = Utils.castView(view, R.id.iv_close_register_tips, "field 'ivCloseRegister'", ImageView.class);
        viewIvCloseRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_to_register, "field 'btnToRegister' and method 'onViewClicked'");
        target.btnToRegister = Utils.castView(view, R.id.btn_to_register, "field 'btnToRegister'", Button.class);
        viewBtnToRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llRegitserTips = Utils.findRequiredViewAsType(source, R.id.ll_register_tips, "field 'llRegitserTips'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomePageActivity target = this.target;
        // The field is copied to a local and then cleared, so a repeated unbind fails loudly
        // instead of nulling everything a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so the view tree can be
        // released even while the activity object is still reachable.
        target.ivHome = null;
        target.tvHome = null;
        target.rlHome = null;
        target.ivClassify = null;
        target.tvClassify = null;
        target.rlClassify = null;
        target.ivMagazine = null;
        target.tvMagazine = null;
        target.rlMagazine = null;
        target.ivMine = null;
        target.tvMine = null;
        target.rlMine = null;
        target.vpNoscroll = null;
        target.rlAll = null;
        target.ivBg = null;
        target.view_bottom_mine = null;
        target.llBottom = null;
        target.rlBottom = null;
        target.tvVipTryTips = null;
        target.ivCloseRegister = null;
        target.btnToRegister = null;
        target.llRegitserTips = null;

        // Each anonymous listener captures the activity through target. Clearing the listeners
        // stops a view that outlives this binding from keeping the activity reachable, and the
        // saved reference is then dropped as well.
        viewRlHome.setOnClickListener(null);
        viewRlHome = null;
        viewRlClassify.setOnClickListener(null);
        viewRlClassify = null;
        viewRlMagazine.setOnClickListener(null);
        viewRlMagazine = null;
        viewRlMine.setOnClickListener(null);
        viewRlMine = null;
        viewRlBottom.setOnClickListener(null);
        viewRlBottom = null;
        viewIvCloseRegister.setOnClickListener(null);
        viewIvCloseRegister = null;
        viewBtnToRegister.setOnClickListener(null);
        viewBtnToRegister = null;
    }
}
