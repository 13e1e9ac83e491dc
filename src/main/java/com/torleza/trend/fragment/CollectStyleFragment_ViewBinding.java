/*
 * Connects CollectStyleFragment's @BindView fields and its onViewClicked handler to views found
 * under a given root, and undoes that in unbind. The constructor looks up each id, casts it and
 * stores it into the fragment's field. The list view and the refresh icon also get a click
 * listener that forwards to onViewClicked, and those two views are kept so unbind can remove the
 * listeners. unbind works once: it clears target first, so a second call throws.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectStyleFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the already-unbound marker.
     */
    private CollectStyleFragment target;

    /**
     * Kept only so unbind can remove the click listener it added.
     */
    private View recyclerviewClickView;
    private View refreshClickView;

    public CollectStyleFragment_ViewBinding(final CollectStyleFragment target, View source) {
        this.target = target;

        // A missing id fails here with the given description instead of leaving the field null.
        View view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview' and method 'onViewClicked'");
        target.recyclerview = Utils.castView(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        recyclerviewClickView = view;
        // The debouncing listener ignores a click that comes right after another, and otherwise
        // passes the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
        // The local variable is reused for the second clickable view after the first has been
        // stored in recyclerviewClickView.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
        target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        refreshClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CollectStyleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so any later unbind call fails at the
        // check above.
        this.target = null;

        target.recyclerview = null;
        target.swiperefresh = null;
        target.ivNoData = null;
        target.tvNodataHint = null;
        target.ivNodataRefresh = null;
        target.rlNodata = null;

        // Removing the listeners stops them forwarding clicks to the fragment after unbinding.
        recyclerviewClickView.setOnClickListener(null);
        recyclerviewClickView = null;
        refreshClickView.setOnClickListener(null);
        refreshClickView = null;
    }
}
