/*
 * Binds StyleFragment's layout views into its fields and sends clicks on the search row to
 * onViewClicked. unbind undoes both, and it may be called only once. view2 keeps the search row
 * only so its listener can be removed.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.NoScrollViewPager;

public class StyleFragment_ViewBinding  implements Unbinder {
    private StyleFragment target;

    private View view2;

    public StyleFragment_ViewBinding(final StyleFragment target, View source) {
        this.target = target;

        // Missing or wrongly typed ids throw during construction, naming the quoted field.
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
        target.vpNoscroll = Utils.findRequiredViewAsType(source, R.id.vp_noscroll, "field 'vpNoscroll'", NoScrollViewPager.class);
        View view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        view2 = view;
        // Quick repeat taps are debounced into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcyStyleHomeTop = Utils.findRequiredViewAsType(source, R.id.rcy_style_home_top, "field 'rcyStyleHomeTop'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StyleFragment target = this.target;
        // Nulling this.target first makes any second call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTop = null;
        target.llTopbar = null;
        target.vpNoscroll = null;
        target.rlSearch = null;
        target.rcyStyleHomeTop = null;

        // Removing the listener releases the row's reference to the fragment.
        view2.setOnClickListener(null);
        view2 = null;
    }
}
