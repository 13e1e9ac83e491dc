/*
 * Binds function tags into rows made of a text view and an underline view, and highlights the
 * checked tag. convert first sets margins from the row's position and then styles the entry by its
 * checked flag. A checked entry gets 16 sp bold text with the underline shown. Any other entry
 * gets 14 sp regular text with the underline invisible.
 */
package com.torleza.trend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torleza.trend.R;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FunctionBean;
import com.torleza.trend.util.AppUtils;

import java.util.List;

public class FunctionTagAdapter extends BaseLoadMoreAdapter<FunctionBean.DataBean> {


    private Context context2;
    private List<FunctionBean.DataBean> items2;
    private int itemWidth = 0;

    public FunctionTagAdapter(Context context, int resId, List<FunctionBean.DataBean> list) {
        super(resId, list);
        this.context2 = context;
        this.items2 = list;
        itemWidth = AppUtils.dpToPx(context2, 65);
    }


    @Override
    protected void convert(BaseViewHolder helper, FunctionBean.DataBean item) {

        TextView tv = helper.getView(R.id.tv);
        View view = helper.getView(R.id.view_line);
        // The cast requires the text view's parent in the item layout to be a RelativeLayout, or
        // ClassCastException is thrown.
        RelativeLayout.LayoutParams tv_item = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        int padd = AppUtils.dpToPx(context2, 12);
        // padd is 12 dp in pixels. The first row is indented on both sides, and later rows get
        // only a right margin, so tags sit 12 dp apart.
        if (helper.getPosition() == 0) {
            tv_item.setMargins(padd, 0, padd, 0);
        } else if (helper.getPosition() == items2.size() - 1) {
            tv_item.setMargins(0, 0, padd, 0);
        } else {
            tv_item.setMargins(0, 0, padd, 0);
        }
        tv.setLayoutParams(tv_item);
        // A null entry still gets its margins, but its text and style stay as the recycled view
        // last had them.
        if (item != null) {
            tv.setText(item.getTag_name());
            tv.setTextColor(context2.getResources().getColor(R.color.color_333));
            tv.setTypeface(Typeface.DEFAULT);
            // Both branches set size, typeface and underline visibility, so a reused view never
            // keeps the highlight of the row it showed before.
            if (item.isChecked()) {
                tv.setTextColor(context2.getResources().getColor(R.color.color_333));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                view.setVisibility(View.VISIBLE);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(context2.getResources().getColor(R.color.color_333));
                tv.setTypeface(Typeface.DEFAULT);
                // INVISIBLE, unlike GONE, keeps the underline's space in the layout while hiding
                // it.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
