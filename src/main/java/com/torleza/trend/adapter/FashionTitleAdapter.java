/*
 * Binds title entries into a list whose rows each hold one text view, and marks the checked entry
 * by colour alone. For every row, convert sets the text view's margins from the row's position and
 * fixes the text at 14 sp. It then writes the entry's name and picks a dark colour for a checked
 * entry or a lighter one otherwise. The list given to the constructor is kept so that convert can
 * tell whether a row is the last one.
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

public class FashionTitleAdapter extends BaseLoadMoreAdapter<FashionTitleBean.DataBean> {


    private Context context3;
    private List<FashionTitleBean.DataBean> items3;
    private int itemWidth = 0;

    public FashionTitleAdapter(Context context, int resId, List<FashionTitleBean.DataBean> list) {
        super(resId, list);
        this.context3 = context;
        this.items3 = list;
        itemWidth = AppUtils.dpToPx(context3, 80);

    }


    @Override
    protected void convert(BaseViewHolder helper, FashionTitleBean.DataBean item) {

        TextView tv = helper.getView(R.id.tv);
        // The cast requires the text view's parent in the item layout to be a RelativeLayout; any
        // other parent throws ClassCastException here.
        RelativeLayout.LayoutParams tv_item = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        int padd = AppUtils.dpToPx(context3, 12);
        // padd is 12 dp in pixels. The first row gets it on both sides, so the row of titles
        // starts indented, and every other row only on its right, so neighbours sit 12 dp apart.
        if (helper.getPosition() == 0) {
            tv_item.setMargins(padd, 0, padd, 0);
        } else if (helper.getPosition() == items3.size() - 1) {
            tv_item.setMargins(0, 0, padd, 0);
        } else {
            tv_item.setMargins(0, 0, padd, 0);
        }
        tv.setLayoutParams(tv_item);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (item != null) {
            tv.setText(item.getSName());
            // Colour and typeface are reset on every bind before the checked test, because row
            // views are reused; without the reset a recycled row that showed a checked entry would
            // keep the dark colour.
            tv.setTextColor(context3.getResources().getColor(R.color.color_999));
            tv.setTypeface(Typeface.DEFAULT);
            if (item.isCheck()) {
                tv.setTextColor(context3.getResources().getColor(R.color.color_333));
            }
        }
    }

}
