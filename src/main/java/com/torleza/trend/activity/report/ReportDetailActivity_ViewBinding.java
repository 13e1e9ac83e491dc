/*
 * Wires ReportDetailActivity to its layout. The constructor looks up and casts views into
 * thirty-one activity fields and gives nine views debounced click listeners that all call the
 * activity's single onViewClicked, which must branch on the tapped view's id. Four of those nine
 * also fill a field; the other five are held only here. A missing id or wrong view type makes the
 * constructor throw, so a layout mismatch shows up as soon as binding runs. unbind nulls every
 * field, then detaches the nine listeners, and may run only once.
 */
package com.torleza.trend.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

/**
 * Binds ReportDetailActivity's views and sends clicks on its back, top-bar and action views to
 * its onViewClicked. The View fields keep each click target so unbind can detach its listener.
 */
public class ReportDetailActivity_ViewBinding implements Unbinder {
    /**
     * Used by unbind to reach the fields. The listeners capture the constructor parameter, so
     * nulling this does not detach them.
     */
    private ReportDetailActivity target;

    /**
     * One field per clickable view, kept so unbind can detach the listener; nothing else reads
     * them.
     */
    private View viewIvBack;
    private View viewIvBackReport;
    private View viewRlLimitNoLogin;
    private View viewIvNodataRefresh;
    /**
     * This and the four below belong to views bound for clicks only, with no matching activity
     * field.
     */
    private View viewIvBack2;
    private View viewRlSmall;
    private View viewRlBig;
    private View viewRlCollect;
    private View viewRlShare;

    public ReportDetailActivity_ViewBinding(final ReportDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error message thrown when the id is missing or the
        // cast fails.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Each listener is a separate anonymous instance, but all nine call the same onViewClicked
        // with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A second back control with its own field and listener; onViewClicked must cover both
        // back ids.
        view = Utils.findRequiredView(source, R.id.iv_back_report, "field 'iv_back_report' and method 'onViewClicked'");
        target.iv_back_report = Utils.castView(view, R.id.iv_back_report, "field 'iv_back_report'", ImageView.class);
        viewIvBackReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here a run of plain fields: findRequiredViewAsType finds and casts in one step and
        // adds no listener.
        target.ivSmall = Utils.findRequiredViewAsType(source, R.id.iv_small, "field 'ivSmall'", ImageView.class);
        target.ivBig = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'ivBig'", ImageView.class);
        target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_size_small, "field 'tvSmall'", TextView.class);
        target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_size_big, "field 'tvBig'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        target.tvTitleBase = Utils.findRequiredViewAsType(source, R.id.tv_title_base, "field 'tvTitleBase'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // recyclerview and rcyLike are plain RecyclerView fields; this class sets no adapter or
        // layout manager on them.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
        target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
        target.ivCount = Utils.findRequiredViewAsType(source, R.id.iv_count, "field 'ivCount'", ImageView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        target.rcyLike = Utils.findRequiredViewAsType(source, R.id.rcy_like, "field 'rcyLike'", RecyclerView.class);
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rlNodata, "field 'rlNodata'", RelativeLayout.class);
        target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        // rl_limit_no_login is both a field and a click target, so hiding it through the field
        // also stops it from taking taps.
        view = Utils.findRequiredView(source, R.id.rl_limit_no_login, "field 'rlLimitNoLogin' and method 'onViewClicked'");
        target.rlLimitNoLogin = Utils.castView(view, R.id.rl_limit_no_login, "field 'rlLimitNoLogin'", RelativeLayout.class);
        viewRlLimitNoLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The view with id iv_nodata_refresh is stored as a RelativeLayout, so the layout must
        // declare a RelativeLayout or subclass there, or castView throws.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'rl_nodata_refresh' and method 'onViewClicked'");
        target.rl_nodata_refresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'rl_nodata_refresh'", RelativeLayout.class);
        viewIvNodataRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_scroll_top = Utils.findRequiredViewAsType(source, R.id.rl_scroll_top, "field 'rl_scroll_top'", LinearLayout.class);
        // Id tv_title_top goes to field tv_title, while id tv_title went to field tvTitle above.
        // The two fields differ only in naming style, so check which one a change means.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tv_title'", TextView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
        target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        // From here the views carry listeners but no field; onViewClicked reaches them only
        // through its View argument and their ids.
        view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClicked'");
        viewIvBack2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_small, "method 'onViewClicked'");
        viewRlSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_big, "method 'onViewClicked'");
        viewRlBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Taps land on the collect and share rows, while the icons and labels inside them
        // (ivCollect, tvCollect, ivShare, tvShare) were bound above without listeners.
        view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onViewClicked'");
        viewRlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
        viewRlShare = view;
        // Last listener. Once the constructor returns, every field is non-null until unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable for the nulling below after this.target is
        // cleared.
        ReportDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty-one fields set in the constructor are nulled in the same order, so a new
        // binding needs a matching line here.
        target.ivBack = null;
        target.iv_back_report = null;
        target.ivSmall = null;
        target.ivBig = null;
        target.tvSmall = null;
        target.tvBig = null;
        target.iv = null;
        target.tvTheme = null;
        target.tvTitleBase = null;
        target.tvTitle = null;
        target.recyclerview = null;
        target.rlInfo = null;
        target.tvSeason = null;
        target.ivCount = null;
        target.tvCount = null;
        target.ivTime = null;
        target.rcyLike = null;
        target.rlNodata = null;
        target.llBottomBar = null;
        target.tvCollect = null;
        target.ivCollect = null;
        target.rlLimitNoLogin = null;
        target.rl_nodata_refresh = null;
        target.rl_scroll_top = null;
        target.tv_title = null;
        target.scrollview = null;
        target.tvTime = null;
        target.ivShare = null;
        target.tvShare = null;
        target.tvLike = null;
        target.tvAuthor = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewIvBack.setOnClickListener(null);
        // Dropping the View reference as well leaves this object holding no views once unbind
        // returns.
        viewIvBack = null;
        viewIvBackReport.setOnClickListener(null);
        viewIvBackReport = null;
        viewRlLimitNoLogin.setOnClickListener(null);
        viewRlLimitNoLogin = null;
        viewIvNodataRefresh.setOnClickListener(null);
        viewIvNodataRefresh = null;
        // Click-only views are detached the same way; they have no activity field to clear above.
        viewIvBack2.setOnClickListener(null);
        viewIvBack2 = null;
        viewRlSmall.setOnClickListener(null);
        viewRlSmall = null;
        viewRlBig.setOnClickListener(null);
        viewRlBig = null;
        viewRlCollect.setOnClickListener(null);
        viewRlCollect = null;
        viewRlShare.setOnClickListener(null);
        viewRlShare = null;
    }
}
