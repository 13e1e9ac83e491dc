/*
 * Binds a MagazineListNewActivity to the views of its layout and routes their clicks back to it.
 * The constructor looks up each view by resource ID under the given root, checks it against the
 * expected widget type, and stores it in the matching activity field. Clickable views also get a
 * debounced listener that calls the activity's single onViewClicked(View) handler, and are kept in
 * this object's own fields. unbind() then nulls every activity field and detaches every listener;
 * it works once, and a second call throws IllegalStateException.
 */
package com.torleza.trend.activity.magazine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity and the clickable views, so the caller can keep this Unbinder and
 * release everything through one unbind() call.
 */
public class MagazineListNewActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set by the constructor and set back to null by unbind(), which
     * treats null as "already cleared".
     */
    private MagazineListNewActivity target;

    /**
     * Each of these fields keeps a view that received a click listener, so unbind() can detach it
     * without reading the activity fields, which it has already nulled by that point.
     */
    private View viewRlSearch;
    private View viewRlCategory1;
    private View viewRlCategory2;
    private View viewRlCategory3;
    private View viewRlCategory4;
    private View viewRlCategory5;
    private View viewRlChoiceCategoryBottom;
    private View viewIvDeleteKeyword;
    private View viewTvCancelSearch;
    private View viewRlSearchAll;
    private View viewIvHistoryDelete;
    private View viewIvTopBack;
    private View viewIvFilter;
    private View viewIvBack;
    private View viewRlReset;
    private View viewRlConfirm;
    private View viewIvNodataRefresh;

    /**
     * Every lookup is required, so a layout missing any of these IDs, or holding one under a
     * different widget type, makes construction fail with an exception instead of leaving a field
     * null. The quoted strings only describe the field in that error message.
     */
    public MagazineListNewActivity_ViewBinding(final MagazineListNewActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found untyped, checked with
        // castView, kept in the matching field below, and then given its listener.
        View view;
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.ivMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_magazine_search, "field 'ivMagazineSearch'", ImageView.class);
        target.tvSearchKeyword = Utils.findRequiredViewAsType(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'", TextView.class);
        // The same four steps (find, cast into the activity field, remember here, set listener)
        // repeat for every clickable view below; a new clickable view needs all four plus a
        // matching pair of lines in unbind().
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        viewRlSearch = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a
        // double tap on this view reaches the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same handler, so the activity must tell
                // them apart by the view passed in, for example by its ID.
                target.onViewClicked(v);
            }
        });
        // The filter list, its container, the main list and its pull-to-refresh wrapper are bound
        // without listeners; their behaviour is set up by the activity itself.
        target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
        target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        // Category slots 1 to 5 each bind a label, an icon and a container; only the container
        // gets a click listener, so taps on the label or icon count only if they reach the
        // container.
        target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
        target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
        target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
        viewRlCategory1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second category slot, same pattern as the first.
        target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
        target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
        target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
        viewRlCategory2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Third category slot, same pattern.
        target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
        target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
        target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
        viewRlCategory3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fourth category slot, same pattern.
        target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
        target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
        target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
        viewRlCategory4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Fifth and last category slot; only five slots exist here, so adding one means new
        // fields, lookups, a listener and unbind() lines.
        target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
        target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
        target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
        viewRlCategory5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clickable area at the bottom of the category choice panel; it has no text or icon field
        // of its own bound here.
        view = Utils.findRequiredView(source, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom' and method 'onViewClicked'");
        target.rlChoiceCategoryBottom = Utils.castView(view, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom'", RelativeLayout.class);
        viewRlChoiceCategoryBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container of the category choice panel, bound for the activity to show or hide; it has
        // no listener.
        target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
        target.ivRealMagazineSearch = Utils.findRequiredViewAsType(source, R.id.iv_real_magazine_search, "field 'ivRealMagazineSearch'", ImageView.class);
        // The search input gets no listener here, so any reaction to typing or the keyboard action
        // has to be set up by the activity.
        target.etRealSearchKeyword = Utils.findRequiredViewAsType(source, R.id.et_real_search_keyword, "field 'etRealSearchKeyword'", EditText.class);
        // Clickable icon next to the search input, routed to onViewClicked like the others.
        view = Utils.findRequiredView(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword' and method 'onViewClicked'");
        target.ivDeleteKeyword = Utils.castView(view, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
        viewIvDeleteKeyword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Cancel control of the search panel; the activity tells it apart from the delete icon
        // only by the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_cancel_search, "field 'tvCancelSearch' and method 'onViewClicked'");
        target.tvCancelSearch = Utils.castView(view, R.id.tv_cancel_search, "field 'tvCancelSearch'", TextView.class);
        viewTvCancelSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Container of the search panel, bound without a listener.
        target.rlRealSearch = Utils.findRequiredViewAsType(source, R.id.rl_real_search, "field 'rlRealSearch'", RelativeLayout.class);
        // Clickable search-all row, forwarded to the shared handler.
        view = Utils.findRequiredView(source, R.id.rl_search_all, "field 'rlSearchAll' and method 'onViewClicked'");
        target.rlSearchAll = Utils.castView(view, R.id.rl_search_all, "field 'rlSearchAll'", RelativeLayout.class);
        viewRlSearchAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Clickable history-delete icon; the history views bound after it have no listeners here.
        view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onViewClicked'");
        target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
        viewIvHistoryDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // History header, tag layout and history container, plus the empty-history icon and
        // container, are bound for the activity to toggle; none gets a listener.
        target.rlHistoryTop = Utils.findRequiredViewAsType(source, R.id.rl_history_top, "field 'rlHistoryTop'", RelativeLayout.class);
        target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
        target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
        target.ivNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.iv_no_search_history, "field 'ivNoSearchHistory'", ImageView.class);
        target.rlNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
        // Top back icon, separate from ivBack below; both are clickable and both go to the same
        // handler, so the activity must check which one fired.
        view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        viewIvTopBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Filter icon, clickable.
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
        target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        viewIvFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Second back icon, clickable.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Title, more, share and save views are bound without listeners here, so clicks on them
        // are not routed to onViewClicked by this binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        // Two more lists for categories and their items; adapters and layout managers are left to
        // the activity.
        target.rcyCategoty = Utils.findRequiredViewAsType(source, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
        target.rcyCategotyItem = Utils.findRequiredViewAsType(source, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
        // Reset control of the filter panel, clickable.
        view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
        target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
        viewRlReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast checks for RoundedImageView, so the layout element under this ID must be that
        // class or a subclass, or construction fails.
        target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
        // Confirm control of the filter panel, clickable; the rounded image above is bound
        // separately and has no listener.
        view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
        target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
        viewRlConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Whole filter panel container, bound for the activity to show or hide.
        target.llFilterAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_all, "field 'llFilterAll'", LinearLayout.class);
        // Empty-state icon and hint text, bound without listeners.
        target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
        target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
        // Refresh icon of the empty state; this is the last of the seventeen clickable views.
        view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
        target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
        viewIvNodataRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Empty-state container, the last view bound; it has no listener.
        target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    }

    /**
     * Releases every reference taken by the constructor; the binding cannot be reused afterwards.
     */
    @Override
    public void unbind() {
        // Local copy, because the field is cleared on the next lines while the activity's view
        // fields still need nulling through it.
        MagazineListNewActivity target = this.target;
        // Guards against a second call: the first call leaves this.target null, so calling again
        // throws instead of failing on the nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so even if a later step throws, a repeat call is
        // still rejected.
        this.target = null;

        // After this block the activity holds none of these views; any later use of them in the
        // activity reads null.
        target.rlTop = null;
        target.ivMagazineSearch = null;
        target.tvSearchKeyword = null;
        target.rlSearch = null;
        target.rcyFilter = null;
        target.rlFilter = null;
        target.recyclerview = null;
        target.swiperefresh = null;
        target.tvCategory1 = null;
        target.ivCategory1 = null;
        target.rlCategory1 = null;
        target.tvCategory2 = null;
        target.ivCategory2 = null;
        target.rlCategory2 = null;
        target.tvCategory3 = null;
        target.ivCategory3 = null;
        target.rlCategory3 = null;
        target.tvCategory4 = null;
        target.ivCategory4 = null;
        target.rlCategory4 = null;
        target.tvCategory5 = null;
        target.ivCategory5 = null;
        target.rlCategory5 = null;
        target.rlChoiceCategoryBottom = null;
        target.llChoiceCategory = null;
        target.ivRealMagazineSearch = null;
        target.etRealSearchKeyword = null;
        target.ivDeleteKeyword = null;
        target.tvCancelSearch = null;
        target.rlRealSearch = null;
        target.rlSearchAll = null;
        target.ivHistoryDelete = null;
        target.rlHistoryTop = null;
        target.flowHistory = null;
        target.rlHistory = null;
        target.ivNoSearchHistory = null;
        target.rlNoSearchHistory = null;
        target.ivTopBack = null;
        target.ivFilter = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.ivShare = null;
        target.tvSave = null;
        target.rcyCategoty = null;
        target.rcyCategotyItem = null;
        target.rlReset = null;
        target.ivConfirm = null;
        target.rlConfirm = null;
        target.llFilterAll = null;
        target.ivNoData = null;
        target.tvNodataHint = null;
        target.ivNodataRefresh = null;
        target.rlNodata = null;

        // Each listener's anonymous class captures the activity, so a view that kept its listener
        // would keep the activity reachable; removing the listener breaks that link, and nulling
        // the field drops this object's own hold on the view.
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
        // Same detach-and-clear step for each category container, slots 1 to 5.
        viewRlCategory1.setOnClickListener(null);
        viewRlCategory1 = null;
        viewRlCategory2.setOnClickListener(null);
        viewRlCategory2 = null;
        viewRlCategory3.setOnClickListener(null);
        viewRlCategory3 = null;
        viewRlCategory4.setOnClickListener(null);
        viewRlCategory4 = null;
        viewRlCategory5.setOnClickListener(null);
        viewRlCategory5 = null;
        // Search, history and navigation views are detached in the same order they were bound.
        viewRlChoiceCategoryBottom.setOnClickListener(null);
        viewRlChoiceCategoryBottom = null;
        viewIvDeleteKeyword.setOnClickListener(null);
        viewIvDeleteKeyword = null;
        viewTvCancelSearch.setOnClickListener(null);
        viewTvCancelSearch = null;
        viewRlSearchAll.setOnClickListener(null);
        viewRlSearchAll = null;
        viewIvHistoryDelete.setOnClickListener(null);
        viewIvHistoryDelete = null;
        viewIvTopBack.setOnClickListener(null);
        viewIvTopBack = null;
        viewIvFilter.setOnClickListener(null);
        viewIvFilter = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        // Filter panel reset and confirm controls are detached next.
        viewRlReset.setOnClickListener(null);
        viewRlReset = null;
        viewRlConfirm.setOnClickListener(null);
        viewRlConfirm = null;
        // Last clickable view; each view remembered in the constructor is detached exactly once
        // here.
        viewIvNodataRefresh.setOnClickListener(null);
        viewIvNodataRefresh = null;
    }
}
