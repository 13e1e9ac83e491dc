/*
 * Connects each annotated view field of ForgetAdminOrDesignerPwdActivity to its view in the
 * inflated layout, and clears those fields again on unbind. The constructor must run before the
 * activity uses any bound field, and unbind can succeed only once per binding.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class ForgetAdminOrDesignerPwdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that it knows which activity's fields to clear; null means the bindings
   * are already cleared.
   */
  private ForgetAdminOrDesignerPwdActivity target;

  /**
   * Each lookup finds the id under source and casts it to the field's type; findRequiredViewAsType
   * fails when a view is missing and names the field in its message, so the layout must hold all
   * thirteen ids.
   */
  public ForgetAdminOrDesignerPwdActivity_ViewBinding(ForgetAdminOrDesignerPwdActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source,   R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source,   R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source,   R.id.title_tips, "field 'tvTitleTips'", TextView.class);
    target.rlAcct = Utils.findRequiredViewAsType(source,   R.id.rl_input_acct, "field 'rlAcct'", RelativeLayout.class);
    target.etAcct = Utils.findRequiredViewAsType(source,   R.id.et_acct, "field 'etAcct'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source,   R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source,   R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.btnVerificationCode = Utils.findRequiredViewAsType(source,   R.id.btn_verification_code, "field 'btnVerificationCode'", Button.class);
    target.flActiveNext = Utils.findRequiredViewAsType(source,   R.id.fl_next_step_active, "field 'flActiveNext'", FrameLayout.class);
    target.tvActiveNext = Utils.findRequiredViewAsType(source,   R.id.tv_next_step_active, "field 'tvActiveNext'", TextView.class);
    target.flNotActiveNext = Utils.findRequiredViewAsType(source,   R.id.fl_next_step_not_active, "field 'flNotActiveNext'", FrameLayout.class);
    target.tvNotActiveNext = Utils.findRequiredViewAsType(source,   R.id.tv_next_step_not_active, "field 'tvNotActiveNext'", TextView.class);
    target.tvTipsPhone = Utils.findRequiredViewAsType(source,   R.id.tips_phone, "field 'tvTipsPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetAdminOrDesignerPwdActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so none of them may be
    // used after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleTips = null;
    target.rlAcct = null;
    target.etAcct = null;
    target.etPhoneNum = null;
    target.etVerificationCode = null;
    target.btnVerificationCode = null;
    target.flActiveNext = null;
    target.tvActiveNext = null;
    target.flNotActiveNext = null;
    target.tvNotActiveNext = null;
    target.tvTipsPhone = null;
  }
}
