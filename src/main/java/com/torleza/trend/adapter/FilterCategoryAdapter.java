/*
 * Binds filter category details into rows, writing only each entry's name into the row's text
 * view. The item layout must contain the tv, rl_item, view_1 and view_2 ids, because convert looks
 * up all four.
 */
package com.torleza.trend.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleza.trend.R;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;

import java.util.List;

public class FilterCategoryAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {


    /**
     * @param layoutResId The layout resource id of each item.
     */
    public FilterCategoryAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
        TextView title = helper.getView(R.id.tv);
        RelativeLayout rl_item  = helper.getView(R.id.rl_item);
        View view1  = helper.getView(R.id.view_1);
        View view2  = helper.getView(R.id.view_2);
        // item is used without a null check, so a null entry in the list throws
        // NullPointerException when its row is bound.
        title.setText(item.getName());
    }
}
