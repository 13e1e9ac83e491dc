package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.torleza.trend.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns each bound field of the activity from the source view by id. The back and no-data
 * refresh views also forward clicks to onViewClicked.
 */
public class CollectTrendPicActivity_ViewBinding implements Unbinder {
    private CollectTrendPicActivity target;

    private View ivBackView;
    private View ivNodataRefreshView;

    public CollectTrendPicActivity_ViewBinding(CollectTrendPicActivity target,View source){
        this.target = target;
        View iBack = b_2.a(source,R.id.iv_back,"field 'ivBack' and method 'onViewClicked'");
        target.ivBack = b_2.b(iBack,R.id.iv_back,"field 'ivBack'",ImageView.class);
        // Clickable views are kept so unbind can detach their listeners.
        ivBackView = iBack;
        iBack.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTitle = b_2.a(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.ivMore = b_2.a(source,R.id.iv_more,"field 'ivMore'",ImageView.class);
        target.ivShare = b_2.a(source,R.id.iv_share,"field 'ivShare'",ImageView.class);
        target.tvSave = b_2.a(source,R.id.tv_save,"field 'tvSave'",TextView.class);
        target.recyclerview = b_2.a(source,R.id.recyclerview,"field 'recyclerview'", RecyclerView.class);
        target.swiperefresh = b_2.a(source,R.id.swiperefresh,"field 'swiperefresh'",SmartRefreshLayout.class);
        target.ivNoData = b_2.a(source,R.id.iv_no_data,"field 'ivNoData'",ImageView.class);
        target.tvNodataHint = b_2.a(source,R.id.tv_nodata_hint,"field 'tvNodataHint'",TextView.class);
        View iRefresh = b_2.a(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
        target.ivNodataRefresh = b_2.b(iRefresh, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        ivNodataRefreshView = iRefresh;
        iRefresh.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onViewClicked(view);
            }
        });
        target.rlNodata = b_2.a(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    @Override
    public void unbind(){
        CollectTrendPicActivity target = this.target;
        // Unbinding twice throws. target is nulled first, so a second call always fails here.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // The click listeners capture the activity, so they are removed along with the view
        // references.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivNodataRefreshView.setOnClickListener(null);
        ivNodataRefreshView = null;
    }

}
