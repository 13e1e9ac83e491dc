/*
 * Wires StyleInterestLabelActivity4 to its layout. The constructor looks up each view by id, casts
 * it into the matching field, and routes clicks on iv_close, tv_edit, iv_edit and iv_close_scroll
 * to onViewClicked. unbind reverses this and may run once. The clickable views are also kept in
 * their own fields, so their listeners can still be removed after the target's fields are nulled.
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

public class StyleInterestLabelActivity4_ViewBinding implements Unbinder {
  private StyleInterestLabelActivity4 target;

  /**
   * Kept so unbind can detach the click listener after target.ivClose has been cleared.
   */
  private View viewIvClose;

  private View viewTvEdit;

  private View viewIvEdit;

  private View viewIvCloseScroll;

  public StyleInterestLabelActivity4_ViewBinding(final StyleInterestLabelActivity4 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id, so a
    // mismatch surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap on close does not start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are only looked up and cast to their field type.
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
    StyleInterestLabelActivity4 target = this.target;
    // A second call throws, because the first call clears target.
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

    // Listeners are removed so these views stop referring back to the activity through the bound
    // handlers.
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
