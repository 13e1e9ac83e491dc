/*
 * Looks up the activity's views by id and assigns them to its bound fields. It also routes clicks
 * on the save, gray save and back views into onViewClicked, and unbind reverses both steps. Each
 * click listener is a DebouncingOnClickListener, which suppresses rapid repeated clicks.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  private ModifyPassWordActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; the back view
   * has no field on the activity.
   */
  private View saveView;

  private View saveGrayView;

  private View backView;

  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout mismatch fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOld = Utils.findRequiredViewAsType(source, R.id.et_old, "field 'etOld'", EditText.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.etNewAgain = Utils.findRequiredViewAsType(source, R.id.et_new_again, "field 'etNewAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_gray, "field 'rlSaveGray' and method 'onViewClicked'");
    target.rlSaveGray = Utils.castView(view, R.id.rl_save_gray, "field 'rlSaveGray'", RelativeLayout.class);
    saveGrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPassWordActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOld = null;
    target.etNew = null;
    target.etNewAgain = null;
    target.rlSave = null;
    target.rlSaveGray = null;

    // Removing the listeners stops these views from holding references to the activity.
    saveView.setOnClickListener(null);
    saveView = null;
    saveGrayView.setOnClickListener(null);
    saveGrayView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
