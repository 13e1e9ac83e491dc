/*
 * Supplies tags to a flow container as text views, reading each label from whichever of three item
 * types the entry is. A style of 1 picks the second layout and the second background. Any other
 * style uses the default layout, with a background only when withBackground is set. Items change
 * only through addItems, which appends, and replaceItems, which clears first.
 */
package com.torleza.trend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torleza.trend.R;
import com.torleza.trend.bean.BagTagAllBean;
import com.torleza.trend.bean.FurnTagAllBean;

import java.util.ArrayList;
import java.util.List;

public class TagFlowAdapter<T> extends BaseAdapter {
    private final List<T> items;
    private final Context context;
    private final boolean withBackground;
    private final int style;

    public TagFlowAdapter(Context context,boolean withBackground,int style) {
        this.context = context;
        items = new ArrayList<>();
        this.withBackground = withBackground;
        this.style = style;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        // A new view is inflated on every call and convertView is not reused, so no text or
        // background from an earlier row carries over.
        if (style == 1){
            v = LayoutInflater.from(context).inflate(R.layout.item_tag_flow_layout_2,null);
        }else {
            v = LayoutInflater.from(context).inflate(R.layout.item_tag_flow_layout, null);
        }
        TextView textView = v.findViewById(R.id.tv_flow_tag);
        Object item = items.get(position);
        // Strings, hot label beans and bag tag beans are shown; an entry of any other type keeps
        // the layout's default text.
        if (item instanceof String){
            textView.setText((CharSequence) item);
        }else if (item instanceof FurnTagAllBean.DataBean.HotLabelsBean){
            textView.setText(((FurnTagAllBean.DataBean.HotLabelsBean) item).getSub_name());
        }else if(item instanceof BagTagAllBean.DataBean){
            textView.setText(((BagTagAllBean.DataBean) item).getName());
        }
        if (withBackground) {
            textView.setBackgroundResource(R.drawable.shape_flow_tag_bg);
        }
        // This runs after the withBackground check, so style 1 always ends with the second
        // background; for example, withBackground true and style 1 give shape_flow_tag_bg_2.
        if (style == 1){
            textView.setBackgroundResource(R.drawable.shape_flow_tag_bg_2);
        }
        return v;
    }


    public void addItems(List<T> list) {
        // addAll throws NullPointerException on a null list, so callers must pass an empty list
        // rather than null.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> list) {
        items.clear();
        addItems(list);
    }
}
