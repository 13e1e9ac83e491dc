/*
 * Binds HomePageFragment's view fields to the views in its layout and sends clicks on the five
 * clickable containers to onViewClicked. The constructor looks up each id under the source view,
 * casts it to the field's type, stores it on the fragment and keeps a private reference to each
 * clickable view. unbind undoes this by nulling every field on the fragment and removing each
 * click listener, and it works only once per instance.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.NoScrollViewPager;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that the binding has already been
     * cleared.
     */
    private HomePageFragment target;

    /**
     * Kept so unbind can remove the click listeners after the fragment's own fields have been
     * nulled.
     */
    private View viewRlTrend;
    private View viewRlPopular;
    private View viewRlHot;
    private View viewRlFilter;
    private View viewRlRegister;

    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvTrend = Utils.findRequiredViewAsType(source, R.id.tv_trend, "field 'tvTrend'", TextView.class);
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        // Views that are both a field and a click target are looked up once, then cast, so the
        // same View gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.rl_trend, "field 'rlTrend' and method 'onViewClicked'");
        target.rlTrend = Utils.castView(view, R.id.rl_trend, "field 'rlTrend'", RelativeLayout.class);
        viewRlTrend = view;
        // Each listener captures the final target and passes the clicked view on, and
        // onViewClicked tells the five containers apart by id; the debouncing base class drops
        // repeated clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
        view = Utils.findRequiredView(source, R.id.rl_popular, "field 'rlPopular' and method 'onViewClicked'");
        target.rlPopular = Utils.castView(view, R.id.rl_popular, "field 'rlPopular'", RelativeLayout.class);
        viewRlPopular = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
        target.viewLine3 = Utils.findRequiredView(source, R.id.view_line3, "field 'viewLine3'");
        view = Utils.findRequiredView(source, R.id.rl_hot, "field 'rlHot' and method 'onViewClicked'");
        target.rlHot = Utils.castView(view, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
        viewRlHot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rlFilter' and method 'onViewClicked'");
        target.rlFilter = Utils.castView(view, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
        viewRlFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager is bound as a field only; its page changes are handled by the listener added
        // in initListener.
        target.vpNoscroll = Utils.findRequiredViewAsType(source, R.id.vp_noscroll, "field 'vpNoscroll'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'onViewClicked'");
        target.rlRegister = Utils.castView(view, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
        viewRlRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a call made while the rest of this method runs already sees the
        // bindings as gone.
        this.target = null;

        target.llTop = null;
        target.tvTrend = null;
        target.viewLine1 = null;
        target.rlTrend = null;
        target.tvPopular = null;
        target.viewLine2 = null;
        target.rlPopular = null;
        target.tvHot = null;
        target.viewLine3 = null;
        target.rlHot = null;
        target.rlFilter = null;
        target.vpNoscroll = null;
        target.rlRegister = null;

        // Removing the listeners stops these views from holding the fragment through the captured
        // target after the view is destroyed.
        viewRlTrend.setOnClickListener(null);
        viewRlTrend = null;
        viewRlPopular.setOnClickListener(null);
        viewRlPopular = null;
        viewRlHot.setOnClickListener(null);
        viewRlHot = null;
        viewRlFilter.setOnClickListener(null);
        viewRlFilter = null;
        viewRlRegister.setOnClickListener(null);
        viewRlRegister = null;
    }
}
