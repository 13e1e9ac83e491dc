/*
 * Binds FunctionBean.DataBean tags into a horizontal title row and styles the checked tag. Every
 * bind resets the margins, text, colour, size, typeface and underline, because holders are
 * recycled. A checked tag is drawn larger and bold with its underline showing, and other tags are
 * regular with the underline hidden.
 */
package com.torleza.trend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FunctionBean;
import com.torleza.trend.util.AppUtils;

import java.util.List;

public class SiteTrendTitleAdapter1 extends BaseLoadMoreAdapter<FunctionBean.DataBean> {
    private Context context;
    private List<FunctionBean.DataBean> items;
    private int itemWidth = 0;

    /**
     * items refers to the same list passed to the base adapter, and convert compares positions
     * against its size.
     */
    public SiteTrendTitleAdapter1(final Context context, int layoutResId, final List<FunctionBean.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        items = data;
        itemWidth = AppUtils.dpToPx(context, 65);
    }


    @Override
    protected void convert(BaseViewHolder holder, FunctionBean.DataBean item) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        View line = holder.getView(R.id.view_line);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
        // The margin is 12dp. The first tag gets it on both sides and every other tag only on the
        // right, so with three tags only the first has a left margin.
        int margin = AppUtils.dpToPx(context, 12);
        if (holder.getAdapterPosition() == 0) {
            layoutParams.setMargins(margin, 0, margin, 0);
        } else if (holder.getAdapterPosition() == items.size() - 1) {
            layoutParams.setMargins(0, 0, margin, 0);
        } else {
            layoutParams.setMargins(0, 0, margin, 0);
        }
        tv.setLayoutParams(layoutParams);
        // For a null item, the margins are still applied but the text and style left from the
        // holder's last binding stay as they were.
        if (item != null) {
            tv.setText(item.getTag_name());
            tv.setTextColor(context.getResources().getColor(R.color.color_333));
            tv.setTypeface(Typeface.DEFAULT);
            // A checked tag is 16sp and bold with the underline visible. An unchecked tag is 14sp
            // and regular with the underline INVISIBLE, which keeps its space so the row height
            // does not change between states.
            if (item.isChecked()) {
                tv.setTextColor(context.getResources().getColor(R.color.color_333));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                line.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(line, View.VISIBLE);
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(context.getResources().getColor(R.color.color_333));
                tv.setTypeface(Typeface.DEFAULT);
                line.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(line, View.INVISIBLE);
            }
        }
    }
}
