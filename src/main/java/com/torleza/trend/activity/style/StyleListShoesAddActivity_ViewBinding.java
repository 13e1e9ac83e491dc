/*
 * Connects StyleListShoesAddActivity's annotated fields to views in a source view and sends taps
 * on back and save to its onViewClicked. The constructor looks up each required view by id and
 * casts it. unbind nulls the fields and removes the two click listeners, and it may be called only
 * once.
 */
package com.torleza.trend.activity.style;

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

public class StyleListShoesAddActivity_ViewBinding implements Unbinder {
  private StyleListShoesAddActivity target;

  private View backView;

  private View saveView;

  public StyleListShoesAddActivity_ViewBinding(final StyleListShoesAddActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is also a click target is kept in backView or saveView so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before forwarding the view to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rcyTime = Utils.findRequiredViewAsType(source, R.id.rcy_time, "field 'rcyTime'", RecyclerView.class);
    target.rcyGender = Utils.findRequiredViewAsType(source, R.id.rcy_gender, "field 'rcyGender'", RecyclerView.class);
    target.rcyStyle = Utils.findRequiredViewAsType(source, R.id.rcy_style, "field 'rcyStyle'", RecyclerView.class);
    target.ivSaveBg = Utils.findRequiredViewAsType(source, R.id.iv_save_bg, "field 'ivSaveBg'", RoundedImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StyleListShoesAddActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvSave = null;
    target.viewLine = null;
    target.rcyTime = null;
    target.rcyGender = null;
    target.rcyStyle = null;
    target.ivSaveBg = null;
    target.tvConfirm = null;
    target.rlSave = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity along with the
    // views.
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
