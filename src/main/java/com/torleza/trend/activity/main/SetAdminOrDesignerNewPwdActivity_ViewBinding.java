/*
 * Binds the views of the new-password screen onto the fields of a given activity, and later clears
 * them. The constructor looks up each view by id inside the source view and casts it to the
 * field's type. Every lookup is required, so a missing id or a view of the wrong class throws, and
 * the quoted field name appears in the message. unbind first drops the stored activity and then
 * nulls each field the constructor set, so one binding can be cleared only once.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class SetAdminOrDesignerNewPwdActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind runs; null afterwards marks the binding as cleared.
   */
  private SetAdminOrDesignerNewPwdActivity target;

  /**
   * Call this only after the activity's layout is in place, because each lookup below fails rather
   * than leaving a field null.
   */
  public SetAdminOrDesignerNewPwdActivity_ViewBinding(SetAdminOrDesignerNewPwdActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.title_tips, "field 'tvTitleTips'", TextView.class);
    target.rlNewPwd = Utils.findRequiredViewAsType(source, R.id.rl_input_new_pwd, "field 'rlNewPwd'", RelativeLayout.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'", EditText.class);
    target.flActiveNext = Utils.findRequiredViewAsType(source, R.id.fl_next_step_active, "field 'flActiveNext'", FrameLayout.class);
    target.tvActiveNext = Utils.findRequiredViewAsType(source, R.id.tv_next_step_active, "field 'tvActiveNext'", TextView.class);
    target.flNotActiveNext = Utils.findRequiredViewAsType(source, R.id.fl_next_step_not_active, "field 'flNotActiveNext'", FrameLayout.class);
    target.tvNotActiveNext = Utils.findRequiredViewAsType(source, R.id.tv_next_step_not_active, "field 'tvNotActiveNext'", TextView.class);
      target.tvTipsPhone = Utils.findRequiredViewAsType(source, R.id.tips_phone, "field 'tvTipsPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SetAdminOrDesignerNewPwdActivity target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even while it is being cleared.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleTips = null;
    target.rlNewPwd = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
    target.flActiveNext = null;
    target.tvActiveNext = null;
    target.flNotActiveNext = null;
    target.tvNotActiveNext = null;
    target.tvTipsPhone = null;
  }
}
