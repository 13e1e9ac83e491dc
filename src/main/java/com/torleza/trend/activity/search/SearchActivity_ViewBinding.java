/*
 * Connects SearchActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view by ID in source, casts it to the field's type and stores it on the
 * target. For the four clickable IDs it attaches a debouncing listener that forwards to
 * onViewClicked and keeps the view so unbind can detach it. unbind clears every field and listener
 * and can run only once.
 */
package com.torleza.trend.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.FlowTagLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Views that received a click listener, held only so unbind can remove it.
   */
  private View viewDeleteKeyword;

  private View viewHistoryDelete;

  private View viewCamera;

  private View viewCancel;

  /**
   * Utils throws if a required view is missing or of the wrong type, naming the quoted field in
   * the message.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.flowHistory = Utils.findRequiredViewAsType(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
    target.flowHot = Utils.findRequiredViewAsType(source, R.id.flow_hot, "field 'flowHot'", FlowTagLayout.class);
    target.rlHistory = Utils.findRequiredViewAsType(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.rlNoSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword' and method 'onViewClicked'");
    target.ivDeleteKeyword = Utils.castView(view, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
    viewDeleteKeyword = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAssociate = Utils.findRequiredViewAsType(source, R.id.rl_associate, "field 'rlAssociate'", RelativeLayout.class);
    target.rcyAssociate = Utils.findRequiredViewAsType(source, R.id.rcy_associate, "field 'rcyAssociate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onViewClicked'");
    target.ivHistoryDelete = Utils.castView(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    viewHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHot = Utils.findRequiredViewAsType(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.rlHotTop = Utils.findRequiredViewAsType(source, R.id.rl_hot_top, "field 'rlHotTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onViewClicked'");
    target.mIvCamera = Utils.castView(view, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The cancel view has no field, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and detaching the listeners releases the views and the activity so this
    // object no longer holds them.
    target.flowHistory = null;
    target.flowHot = null;
    target.rlHistory = null;
    target.rlNoSearchHistory = null;
    target.etSearch = null;
    target.ivDeleteKeyword = null;
    target.rlAssociate = null;
    target.rcyAssociate = null;
    target.ivHistoryDelete = null;
    target.rlHot = null;
    target.rlHotTop = null;
    target.mIvCamera = null;

    viewDeleteKeyword.setOnClickListener(null);
    viewDeleteKeyword = null;
    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
