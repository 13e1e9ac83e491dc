/*
 * Wires the filter screen's views into SearchFilterActivity's fields and sends clicks on the
 * reset, back and confirm views to the activity's single onViewClicked handler. The constructor
 * looks up every required view in the given root and assigns it to the activity. unbind reverses
 * this by nulling those fields and detaching the three listeners. unbind may run only once,
 * because a second call finds the activity reference already cleared and throws.
 */
package com.torleza.trend.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

public class SearchFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the binding as already
   * released.
   */
  private SearchFilterActivity activity;

  /**
   * Click-target views are kept apart from the activity's fields so that unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View rlResetView;
  private View ivBackView;
  private View rlConfirmView;

  public SearchFilterActivity_ViewBinding(final SearchFilterActivity activity, View view) {
    this.activity = activity;

    activity.rcyCategoty = Utils.findRequiredViewAsType(view, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
    activity.rcyCategotyItem = Utils.findRequiredViewAsType(view, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
    // findRequiredView throws, naming the field and method from this description, when the id is
    // absent, so a layout mismatch fails at bind time instead of leaving a null field.
    View view1 = Utils.findRequiredView(view, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    activity.rlReset = Utils.castView(view1, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    rlResetView = view1;
    // All three click views call the same handler, so onViewClicked has to tell them apart by
    // clickView's id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    activity.ivConfirm = Utils.findRequiredViewAsType(view, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
    View view2 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    activity.rlConfirm = Utils.castView(view3, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity.onViewClicked(clickView);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the steps below can still
    // null its fields.
    SearchFilterActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    target.rcyCategoty = null;
    target.rcyCategotyItem = null;
    target.rlReset = null;
    target.ivConfirm = null;
    target.ivBack = null;
    target.rlConfirm = null;
    target.tvTitle = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
