package com.torleza.trend.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one optional header view, one optional footer view and load-more: while more
 * pages may follow, a loading row stands after the items, and binding it asks the listener for
 * the next page. The adapter keeps the list it is given, so callers may change that list and then
 * call loadMoreComplete or notifyDataSetChanged.
 * Item-click positions index the item list: the header row is not counted.
 */
public abstract class BaseLoadMoreAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 0x111;
    private static final int TYPE_LOADING = 0x222;
    private static final int TYPE_FOOTER = 0x333;

    protected Context context;
    protected Context mContext;
    protected int layoutResId;
    protected List<T> items;

    private View headerView;
    private View footerView;

    private int pageSize = -1;
    // more pages may follow
    private boolean loadMoreEnabled = false;
    // a page has been asked for and not yet answered
    private boolean loadingMore = false;

    private boolean animationEnabled = false;
    private int lastAnimatedPosition = -1;

    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public BaseLoadMoreAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.items = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /**
     * Replaces the list. With load-more in use the footer goes too: it marks the end of the
     * previous list.
     */
    public void setItems(List<T> data) {
        this.items = data == null ? new ArrayList<T>() : data;
        if (onLoadMoreListener != null) {
            footerView = null;
            loadingMore = false;
        }
        lastAnimatedPosition = -1;
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void setHeaderView(View header) {
        this.headerView = header;
        notifyDataSetChanged();
    }

    public void setFooterView(View footer) {
        this.footerView = footer;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    /**
     * pageSize: the loading row shows only once the list holds at least one full page. Whether
     * the loading row is there changes the row count, so the setters below refresh the list.
     */
    public void enableLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.loadMoreEnabled = enable;
        notifyDataSetChanged();
    }

    public void setLoadMoreEnabled(boolean enable) {
        this.loadMoreEnabled = enable;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Ends a page request; hasMore says whether another page may follow.
     */
    public void loadMoreComplete(boolean hasMore) {
        this.loadMoreEnabled = hasMore;
        this.loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Rows fade in the first time they are shown.
     */
    public void enableAnimation() {
        this.animationEnabled = true;
    }

    private boolean isLoadMore() {
        return loadMoreEnabled && pageSize != -1 && onLoadMoreListener != null && items.size() >= pageSize;
    }

    @Override
    public int getItemCount() {
        int extra = (isLoadMore() || footerView != null) ? 1 : 0;
        return items.size() + getHeaderCount() + extra;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (position - getHeaderCount() < items.size()) {
            return TYPE_ITEM;
        }
        return isLoadMore() ? TYPE_LOADING : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        mContext = context;
        switch (viewType) {
            case TYPE_HEADER:
                return new BaseViewHolder(headerView);
            case TYPE_FOOTER:
                return new BaseViewHolder(footerView);
            case TYPE_LOADING:
                return new BaseViewHolder(createLoadingView(parent));
            default:
                View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
                final BaseViewHolder holder = new BaseViewHolder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderCount());
                        }
                    }
                });
                return holder;
        }
    }

    private View createLoadingView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(0, padding, 0, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        layout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
            case TYPE_FOOTER:
                break;
            case TYPE_LOADING:
                if (!loadingMore && isLoadMore()) {
                    loadingMore = true;
                    // Asked after the layout pass: the listener may change the list.
                    holder.itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener.onLoadMore();
                            }
                        }
                    });
                }
                break;
            default:
                convert(holder, items.get(position - getHeaderCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (animationEnabled && holder.getItemViewType() == TYPE_ITEM && holder.getLayoutPosition() > lastAnimatedPosition) {
            lastAnimatedPosition = holder.getLayoutPosition();
            ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
        mContext = context;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // header, footer and loading rows span the whole width of a grid
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_ITEM ? 1 : gridManager.getSpanCount();
                }
            });
        }
    }
}
