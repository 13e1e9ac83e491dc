/*
 * Connects FilterActivity's fields to views found in a given layout and routes clicks on back,
 * reset and confirm to onViewClicked. The constructor does all lookups and listener wiring at
 * once; unbind undoes both and can run only once per instance.
 */
package com.torleza.trend.activity.main;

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

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View ivBackView;

  private View rlConfirmView;

  private View rlResetView;

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has the wrong type. The
   * three clickable views are also kept in fields so unbind can remove their listeners, and
   * DebouncingOnClickListener drops a click that follows another too closely.
   */
  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcyCategoty = Utils.findRequiredViewAsType(source, R.id.rcy_categoty, "field 'rcyCategoty'", RecyclerView.class);
    target.rcyCategotyItem = Utils.findRequiredViewAsType(source, R.id.rcy_categoty_item, "field 'rcyCategotyItem'", RecyclerView.class);
    target.ivConfirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'ivConfirm'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_reset, "field 'rlReset' and method 'onViewClicked'");
    target.rlReset = Utils.castView(view, R.id.rl_reset, "field 'rlReset'", RelativeLayout.class);
    rlResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'onViewClicked'");
    target.rlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rcyCategoty = null;
    target.rcyCategotyItem = null;
    target.ivConfirm = null;
    target.rlReset = null;
    target.rlConfirm = null;

    // Removing the listeners stops the views from calling onViewClicked on a screen whose fields
    // are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlResetView.setOnClickListener(null);
    rlResetView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
