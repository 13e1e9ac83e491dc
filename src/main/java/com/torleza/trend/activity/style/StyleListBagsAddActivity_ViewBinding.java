/*
 * ButterKnife binding for the activity: its constructor looks up each bound view in source, stores
 * it on the activity and sends clicks on the back and save views to onViewClicked. unbind undoes
 * all of this.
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

public class StyleListBagsAddActivity_ViewBinding implements Unbinder {
  private StyleListBagsAddActivity target;

  private View viewIvBack;

  private View viewRlSave;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or the view
   * has the wrong type, so the layout must contain every one of these ids.
   */
  public StyleListBagsAddActivity_ViewBinding(final StyleListBagsAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The clickable views are kept so that unbind can detach their listeners.
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rcyTime = Utils.findRequiredViewAsType(source, R.id.rcy_time, "field 'rcyTime'", RecyclerView.class);
    target.rcyGender = Utils.findRequiredViewAsType(source, R.id.rcy_gender, "field 'rcyGender'", RecyclerView.class);
    target.rcyWay = Utils.findRequiredViewAsType(source, R.id.rcy_way, "field 'rcyWay'", RecyclerView.class);
    target.ivSaveBg = Utils.findRequiredViewAsType(source, R.id.iv_save_bg, "field 'ivSaveBg'", RoundedImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    viewRlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StyleListBagsAddActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvSave = null;
    target.viewLine = null;
    target.rcyTime = null;
    target.rcyGender = null;
    target.rcyWay = null;
    target.ivSaveBg = null;
    target.tvConfirm = null;
    target.rlSave = null;

    // Detaching the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSave.setOnClickListener(null);
    viewRlSave = null;
  }
}
