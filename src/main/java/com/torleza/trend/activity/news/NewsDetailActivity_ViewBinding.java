/*
 * Connects NewsDetailActivity's fields to views in its layout and forwards taps on two views into
 * the activity's single onViewClicked, which has to tell them apart by view id. The constructor
 * looks up every view at once, so a layout missing any id fails there rather than later. unbind
 * then nulls the six fields and detaches the two listeners it kept.
 */
package com.torleza.trend.activity.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

/**
 * Binds NewsDetailActivity's views and sends clicks on back and the retry picture to its
 * onViewClicked.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Used by unbind to reach the fields. The listeners capture the constructor parameter instead,
     * so clearing this field does not detach them.
     */
    private NewsDetailActivity target;

    /**
     * Click targets are kept here only so unbind can remove their listeners later.
     */
    private View viewIvTopBack;
    private View viewIvNodataRefresh;

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this description when the id is
        // absent; castView then requires an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_top_back, "field 'mIvBack'", ImageView.class);
        viewIvTopBack = view;
        // Both listeners forward the tapped view itself, so onViewClicked can read its id to
        // choose back or refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'mTvNewsTitle'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        // Bound for its click only, so this class holds the sole reference and the activity gets
        // no field for it.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "method 'onViewClicked'");
        viewIvNodataRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so adding a binding means adding a
        // line to both.
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvNewsTitle = null;
        target.mTvTime = null;
        target.mTvContent = null;
        target.rlNoData = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewIvNodataRefresh.setOnClickListener(null);
        viewIvNodataRefresh = null;
    }
}
