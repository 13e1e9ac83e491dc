/*
 * Binds StyleFragment2's layout views into its fields and routes clicks on two rows to its
 * onViewClicked. unbind later clears all of it. The constructor looks each id up under source, so
 * it must run after that layout is inflated. The two clickable views are kept in view2 and view3
 * only so unbind can detach their listeners.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StyleFragment2_ViewBinding  implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings were already cleared.
     */
    private StyleFragment2 target;

    private View view2;
    private View view3;

    /**
     * Each lookup throws an exception naming the quoted field if the id is missing from source or
     * has another view type. A layout edit that drops or retypes one of these views therefore
     * fails here, not later as a null.
     */
    public StyleFragment2_ViewBinding(final StyleFragment2 target, View source) {
        this.target = target;

        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        View view = Utils.findRequiredView(source, R.id.rl_style_lookbook, "field 'rlStyleLookbook' and method 'onViewClicked'");
        target.rlStyleLookbook = Utils.castView(view, R.id.rl_style_lookbook, "field 'rlStyleLookbook'", RelativeLayout.class);
        view2 = view;
        // The debouncing listener drops a click that arrives before the previous one was
        // dispatched, so a double tap yields one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both rows call the same method, so the clicked view passed in is what tells
                // lookbook from top list.
                target.onViewClicked(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.rl_style_toplist, "field 'rlStyleToplist' and method 'onViewClicked'");
        target.rlStyleToplist = Utils.castView(view1, R.id.rl_style_toplist, "field 'rlStyleToplist'", RelativeLayout.class);
        view3 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.llLookbook = Utils.findRequiredViewAsType(source, R.id.ll_lookbook, "field 'llLookbook'", LinearLayout.class);
        target.rcyLookbook = Utils.findRequiredViewAsType(source, R.id.rcy_lookbook, "field 'rcyLookbook'", RecyclerView.class);
        target.rcyTop = Utils.findRequiredViewAsType(source, R.id.rcy_top, "field 'rcyTop'", RecyclerView.class);
        target.llTopStyle = Utils.findRequiredViewAsType(source, R.id.ll_top_style, "field 'llTopStyle'", LinearLayout.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.rcyMore = Utils.findRequiredViewAsType(source, R.id.rcy_more, "field 'rcyMore'", RecyclerView.class);
        target.rlLookbook = Utils.findRequiredViewAsType(source, R.id.rl_lookbook, "field 'rlLookbook'", RelativeLayout.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StyleFragment2 target = this.target;
        // this.target is nulled before the fields, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTop = null;
        target.tvTop = null;
        target.scrollview = null;
        target.rlStyleLookbook = null;
        target.rlStyleToplist = null;
        target.llTop = null;
        target.llLookbook = null;
        target.rcyLookbook = null;
        target.rcyTop = null;
        target.llTopStyle = null;
        target.llMore = null;
        target.rcyMore = null;
        target.rlLookbook = null;
        target.swiperefresh = null;

        // Detaching the listeners stops these views from holding target through the anonymous
        // listeners.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
