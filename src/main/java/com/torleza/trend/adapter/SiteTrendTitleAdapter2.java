/*
 * Binds FashionTitleBean.DataBean names into a horizontal title row. The first item has a 12dp
 * margin on both sides and every other item only on the right. Every title is 14sp and regular,
 * drawn in colour 999, and a checked title is drawn in colour 333 instead.
 */
package com.torleza.trend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleza.trend.R;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FashionTitleBean;
import com.torleza.trend.util.AppUtils;

import java.util.List;

public class SiteTrendTitleAdapter2 extends BaseLoadMoreAdapter<FashionTitleBean.DataBean> {
    private Context context;
    private List<FashionTitleBean.DataBean> items;
    private int itemWidth = 0;

    /**
     * items refers to the same list as the base adapter and is used only to find the last
     * position.
     */
    public SiteTrendTitleAdapter2(final Context context, int layoutResId, final List<FashionTitleBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        items = data;
        itemWidth = AppUtils.dpToPx(context, 80);
    }


    @Override
    protected void convert(BaseViewHolder holder, FashionTitleBean.DataBean item) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        // The margin is 12dp, given on both sides for position 0 and only on the right for any
        // later position.
        int margin = AppUtils.dpToPx(context, 12F);
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(margin, 0, margin, 0);
        } else if (holder.getAdapterPosition() == items.size() - 1) {
            layoutParams.setMargins(0, 0, margin, 0);
        } else {
            layoutParams.setMargins(0, 0, margin, 0);
        }
        tv.setLayoutParams(layoutParams);
        // The size is set on every bind, including null items, so a recycled holder never keeps
        // another size.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (item != null) {
            tv.setText(item.getSName());
            // The grey colour is reset on each bind before the checked test, so a holder that
            // showed a checked title goes back to grey when reused for an unchecked one.
            tv.setTextColor(context.getResources().getColor(R.color.color_999));
            tv.setTypeface(Typeface.DEFAULT);
            if (item.isCheck()) {
                tv.setTextColor(context.getResources().getColor(R.color.color_333));
            }
        }
    }
}
