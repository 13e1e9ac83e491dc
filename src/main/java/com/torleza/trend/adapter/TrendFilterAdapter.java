/*
 * Binds each FilterCategoryDetailBean's name into the tv text view of a row inflated from the
 * layout id given to the constructor.
 */
package com.torleza.trend.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleza.trend.R;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;

import java.util.List;

public class TrendFilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

    public TrendFilterAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
        TextView tvName = (TextView) helper.getView(R.id.tv);
        RelativeLayout rlItem = (RelativeLayout) helper.getView(R.id.rl_item);
        helper.getView(R.id.view_1);
        helper.getView(R.id.view_2);
        // The name is set on every bind, so a recycled row always shows its current item.
        tvName.setText(item.getName());
    }

}
