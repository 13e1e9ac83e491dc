/*
 * Binds StyleListTextilesAddActivity's view fields by id from a source view and sends taps on
 * back, save and iv_season to its onViewClicked. The lookups follow the shoes binder, with extra
 * grids and text views for column, season, child column and craft. unbind reverses every
 * assignment and listener, and it is meant to run once per binder.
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

public class StyleListTextilesAddActivity_ViewBinding implements Unbinder {
  private StyleListTextilesAddActivity target;

  private View backView;

  private View saveView;

  /**
   * A third click target beyond back and save; it is kept so unbind can detach its listener.
   */
  private View seasonView;

  public StyleListTextilesAddActivity_ViewBinding(final StyleListTextilesAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredView call takes a description string that names the field and method, for
    // use in the library's error when the id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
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
    target.rcyColumn = Utils.findRequiredViewAsType(source, R.id.rcy_column, "field 'rcyColumn'", RecyclerView.class);
    target.rcySeason = Utils.findRequiredViewAsType(source, R.id.rcy_season, "field 'rcySeason'", RecyclerView.class);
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
    // iv_season sends its taps to the same onViewClicked as back and save, so that method must
    // tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_season, "field 'ivSeason' and method 'onViewClicked'");
    target.ivSeason = Utils.castView(view, R.id.iv_season, "field 'ivSeason'", ImageView.class);
    seasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound only as fields; no listener is attached here.
    target.tvChildColumn = Utils.findRequiredViewAsType(source, R.id.tv_child_column, "field 'tvChildColumn'", TextView.class);
    target.rcyChildColumn = Utils.findRequiredViewAsType(source, R.id.rcy_child_column, "field 'rcyChildColumn'", RecyclerView.class);
    target.tvCraft = Utils.findRequiredViewAsType(source, R.id.tv_craft, "field 'tvCraft'", TextView.class);
    target.rcyCraft = Utils.findRequiredViewAsType(source, R.id.rcy_craft, "field 'rcyCraft'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleListTextilesAddActivity target = this.target;
    // A second call fails fast rather than nulling fields on an already-cleared binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is set back to null here, including the five extra
    // textiles views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.tvSave = null;
    target.viewLine = null;
    target.rcyTime = null;
    target.rcyColumn = null;
    target.rcySeason = null;
    target.ivSaveBg = null;
    target.tvConfirm = null;
    target.rlSave = null;
    target.ivSeason = null;
    target.tvChildColumn = null;
    target.rcyChildColumn = null;
    target.tvCraft = null;
    target.rcyCraft = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    // All three stored click targets lose their listeners, and the references are dropped so the
    // views can be collected.
    seasonView.setOnClickListener(null);
    seasonView = null;
  }
}
