/*
 * Looks up the seven views PopularFragment needs inside a given root view by id, assigns them to
 * its fields, and clears them again on unbind. Each lookup throws if the id is missing or the view
 * has another type, so the layout must hold all seven.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PopularFragment_ViewBinding implements Unbinder {
    private PopularFragment target;

    public PopularFragment_ViewBinding(PopularFragment target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
        target.ivNodataRefresh = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
        target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A binding can be unbound only once: target is cleared before the fields, so a second
        // call finds null and throws instead of touching the fragment again.
        PopularFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the fragment outlive its views without keeping them
        // reachable.
        target.recyclerview = null;
        target.swiperefresh = null;
        target.rlNoData = null;
        target.tvNodataHint = null;
        target.ivNodataRefresh = null;
        target.rcyFilter = null;
        target.rlFilter = null;
    }
}
