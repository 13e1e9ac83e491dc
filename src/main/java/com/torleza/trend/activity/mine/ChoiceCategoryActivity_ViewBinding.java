/*
 * Binds ChoiceCategoryActivity's views and click handling for ButterKnife. The constructor looks
 * up each required view in source, casts it to the field's type and stores it on the target, then
 * attaches debounced click listeners to the recycler view and the commit area, both calling
 * target.onViewClicked. unbind reverses this, clearing the target's fields and removing the two
 * listeners; the two views are kept in private fields only so those listeners can be removed
 * later.
 */
package com.torleza.trend.activity.mine;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class ChoiceCategoryActivity_ViewBinding implements Unbinder {
    private ChoiceCategoryActivity target;

    @UiThread
    public ChoiceCategoryActivity_ViewBinding(ChoiceCategoryActivity target, View source) {
        this.target = target;

        target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        View view;
        // findRequiredView throws when the id is absent; the description names both the field and
        // the method, so the error says what needed the view.
        view = Utils.findRequiredView(source, R.id.recyclerview, "field 'recyclerview' and method 'onViewClicked'");
        target.recyclerview = Utils.castView(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        recyclerviewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCommit = Utils.findRequiredViewAsType(source,R.id.iv_commit,"field 'ivCommit'",ImageView.class);
        view = Utils.findRequiredView(source,R.id.rl_commit,"field 'rlCommit' and method 'onViewClicked'");
        target.rlCommit = Utils.castView(view,R.id.rl_commit,"field 'rlCommit'",RelativeLayout.class);
        rlCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChoiceCategoryActivity target = this.target;
        // A second call throws IllegalStateException, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvChoice = null;
        target.tvCategory = null;
        target.recyclerview = null;
        target.ivCommit = null;
        target.rlCommit = null;

        // Listeners are removed before the saved views are dropped, so the views no longer hold
        // callbacks into the activity.
        recyclerviewView.setOnClickListener(null);
        recyclerviewView = null;
        rlCommitView.setOnClickListener(null);
        rlCommitView = null;
    }

    private View recyclerviewView;

    private View rlCommitView;

}
