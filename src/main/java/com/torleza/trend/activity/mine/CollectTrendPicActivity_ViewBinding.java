/*
 * Connects CollectTrendPicActivity's views to its fields and click handler. The constructor looks
 * up each required view by id in source, casts it to the field's type, and gives the back and
 * no-data refresh icons debouncing listeners that both call onViewClicked. unbind reverses all of
 * this, nulling the fields and detaching the listeners, and can run only once.
 */
package com.torleza.trend.activity.mine;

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

public class CollectTrendPicActivity_ViewBinding implements Unbinder {
    private CollectTrendPicActivity target;

    /**
     * Keeps the two clickable views so unbind can still detach their listeners after the target's
     * fields are nulled.
     */
    private View ivBackView;
    private View ivNodataRefreshView;

    public CollectTrendPicActivity_ViewBinding(CollectTrendPicActivity target,View source){
        this.target = target;
        // findRequiredView fails with an error built from this description if the layout lacks the
        // id. The text names both the field and the method, because this view feeds both.
        View iBack = Utils.findRequiredView(source,R.id.iv_back,"field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(iBack,R.id.iv_back,"field 'ivBack'",ImageView.class);
        ivBackView = iBack;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        iBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source,R.id.iv_more,"field 'ivMore'",ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source,R.id.iv_share,"field 'ivShare'",ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source,R.id.tv_save,"field 'tvSave'",TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source,R.id.recyclerview,"field 'recyclerview'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source,R.id.swiperefresh,"field 'swiperefresh'",SmartRefreshLayout.class);
        target.ivNoData = Utils.findRequiredViewAsType(source,R.id.iv_no_data,"field 'ivNoData'",ImageView.class);
        target.tvNodataHint = Utils.findRequiredViewAsType(source,R.id.tv_nodata_hint,"field 'tvNodataHint'",TextView.class);
        View iRefresh = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
        target.ivNodataRefresh = Utils.castView(iRefresh, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        ivNodataRefreshView = iRefresh;
        iRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind(){
        CollectTrendPicActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the field before the cleanup below and works through the local copy.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.ivShare = null;
        target.tvSave = null;
        target.recyclerview = null;
        target.swiperefresh = null;
        target.ivNoData = null;
        target.tvNodataHint = null;
        target.ivNodataRefresh = null;
        target.rlNodata = null;

        // Removes the listeners so the views no longer refer to the activity, then drops the
        // views.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivNodataRefreshView.setOnClickListener(null);
        ivNodataRefreshView = null;
    }

}
