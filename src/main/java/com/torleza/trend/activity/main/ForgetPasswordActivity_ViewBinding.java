/*
 * Connects ForgetPasswordActivity's annotated fields to views found in a source view and routes
 * clicks on nine of them to its onViewClicked. The constructor looks up each view by id and casts
 * it to the field's type. It keeps the clickable views in its own fields so unbind can detach
 * their listeners later. unbind nulls every field it set on the activity, then removes those
 * listeners, and may be called only once.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks the binding as spent.
   */
  private ForgetPasswordActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View btnGetCodeView;

  private View rlSaveView;

  private View rlSaveGrayView;

  private View ivBack1View;

  private View rlNextView;

  private View rlNextGrayView;

  private View ivBack2View;

  private View llSetView;

  private View tvServiceView;

  /**
   * If an id is missing or of the wrong type, each required lookup fails with an exception that
   * carries its description string, naming the field and any method. A layout change therefore
   * surfaces at bind time rather than as a later null.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    // Views with a click handler are found once as a plain View, then cast, so the same instance
    // gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled and the next
    // main-thread frame runs, guarding against double taps on top of the activity's own flags.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    rlSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_save_gray, "field 'rlSaveGray' and method 'onViewClicked'");
    target.rlSaveGray = Utils.castView(view, R.id.rl_save_gray, "field 'rlSaveGray'", RelativeLayout.class);
    rlSaveGrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_1, "field 'ivBack1' and method 'onViewClicked'");
    target.ivBack1 = Utils.castView(view, R.id.iv_back_1, "field 'ivBack1'", ImageView.class);
    ivBack1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClicked'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_gray, "field 'rlNextGray' and method 'onViewClicked'");
    target.rlNextGray = Utils.castView(view, R.id.rl_next_gray, "field 'rlNextGray'", RelativeLayout.class);
    rlNextGrayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back_2, "field 'ivBack2'", ImageView.class);
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.etNew = Utils.findRequiredViewAsType(source, R.id.et_new, "field 'etNew'", EditText.class);
    target.tvNewAgain = Utils.findRequiredViewAsType(source, R.id.tv_new_again, "field 'tvNewAgain'", TextView.class);
    target.etNewAgain = Utils.findRequiredViewAsType(source, R.id.et_new_again, "field 'etNewAgain'", EditText.class);
    // llSet also forwards clicks to onViewClicked, where no case matches its id. A tap on the
    // panel's background runs no action, but the panel consumes it instead of views behind it.
    view = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
    target.llSet = Utils.castView(view, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call fails here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references so they no longer point into the view tree.
    target.tvAccount = null;
    target.etAccount = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.tvCode = null;
    target.btnGetCode = null;
    target.etCode = null;
    target.rlSave = null;
    target.rlSaveGray = null;
    target.ivBack1 = null;
    target.tvTitle1 = null;
    target.rlNext = null;
    target.rlNextGray = null;
    target.llForget = null;
    target.ivBack2 = null;
    target.tvTitle2 = null;
    target.tvNew = null;
    target.etNew = null;
    target.tvNewAgain = null;
    target.etNewAgain = null;
    target.llSet = null;
    target.tvService = null;

    // Each listener captured the activity, so removing it stops the views from holding a reference
    // back to it.
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    rlSaveView.setOnClickListener(null);
    rlSaveView = null;
    rlSaveGrayView.setOnClickListener(null);
    rlSaveGrayView = null;
    ivBack1View.setOnClickListener(null);
    ivBack1View = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    rlNextGrayView.setOnClickListener(null);
    rlNextGrayView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
