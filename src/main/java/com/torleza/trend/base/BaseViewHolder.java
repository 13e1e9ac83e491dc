package com.torleza.trend.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseLoadMoreAdapter. Views looked up by id are cached per row.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public void clearViews() {
        views.clear();
    }

    /**
     * Position of the row in the list as laid out.
     */
    public int getItemPosition() {
        return getLayoutPosition();
    }

    /**
     * Column of the row in a grid; 0 outside a GridLayoutManager.
     */
    public int getSpanIndex() {
        if (itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) itemView.getLayoutParams()).getSpanIndex();
        }
        return 0;
    }
}
