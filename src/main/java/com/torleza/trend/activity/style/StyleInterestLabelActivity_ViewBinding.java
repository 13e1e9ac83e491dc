/*
 * Binds the views of StyleInterestLabelActivity's layout into that activity's fields and sends
 * clicks on iv_close, tv_edit, iv_edit and iv_close_scroll to its onViewClicked. The constructor
 * does all lookups at once, and unbind clears every field and listener exactly once. The four
 * clickable views are held here separately so their listeners can be detached even after the
 * target's own fields are nulled.
 */
package com.torleza.trend.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.torleza.trend.R;

public class StyleInterestLabelActivity_ViewBinding implements Unbinder {
  private StyleInterestLabelActivity target;

  /**
   * Holds the close button so unbind can remove its listener independently of target.ivClose.
   */
  private View viewIvClose;

  private View viewTvEdit;

  private View viewIvEdit;

  private View viewIvCloseScroll;

  public StyleInterestLabelActivity_ViewBinding(final StyleInterestLabelActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing, so a layout
    // lacking any of these views fails on binding.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession before calling doClick,
    // which forwards the view to onViewClicked for dispatch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain views are found and cast in one step, with no listener.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvMyInterest = Utils.findRequiredViewAsType(source, R.id.tv_my_interest, "field 'tvMyInterest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMyInterest = Utils.findRequiredViewAsType(source, R.id.rl_my_interest, "field 'rlMyInterest'", RelativeLayout.class);
    target.rcyChoice = Utils.findRequiredViewAsType(source, R.id.rcy_choice, "field 'rcyChoice'", RecyclerView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.rcyInterestLabel = Utils.findRequiredViewAsType(source, R.id.rcy_interest_label, "field 'rcyInterestLabel'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_scroll, "field 'ivCloseScroll' and method 'onViewClicked'");
    target.ivCloseScroll = Utils.castView(view, R.id.iv_close_scroll, "field 'ivCloseScroll'", ImageView.class);
    viewIvCloseScroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopScroll = Utils.findRequiredViewAsType(source, R.id.rl_top_scroll, "field 'rlTopScroll'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    StyleInterestLabelActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlTop = null;
    target.tvMyInterest = null;
    target.tvEdit = null;
    target.rlMyInterest = null;
    target.rcyChoice = null;
    target.tvRecommend = null;
    target.rcyInterestLabel = null;
    target.ivEdit = null;
    target.ivCloseScroll = null;
    target.rlTopScroll = null;
    target.scrollview = null;

    // Each stored view loses its listener and is released, so nothing here keeps the activity
    // reachable.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewIvCloseScroll.setOnClickListener(null);
    viewIvCloseScroll = null;
  }
}
