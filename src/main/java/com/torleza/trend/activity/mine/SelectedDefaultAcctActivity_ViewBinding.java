/*
 * Assigns fifteen views of the default-account screen to the activity's fields by id and clears
 * them again on unbind. No click listeners are set here, because the activity attaches its own in
 * initListener, so unbind has no listeners to remove.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class SelectedDefaultAcctActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private SelectedDefaultAcctActivity target;

  public SelectedDefaultAcctActivity_ViewBinding(SelectedDefaultAcctActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws
    // IllegalStateException naming the field, so a layout that drops a row fails here instead of
    // at first use.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTips = Utils.findRequiredViewAsType(source, R.id.title_tips, "field 'tvTitleTips'", TextView.class);
    target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_account_admin, "field 'llAdmin'", LinearLayout.class);
    target.cbAdmin = Utils.findRequiredViewAsType(source, R.id.cb_admin_account_checked, "field 'cbAdmin'", CheckBox.class);
    target.ivAdminSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected_admin, "field 'ivAdminSelected'", ImageView.class);
    target.llDesigner = Utils.findRequiredViewAsType(source, R.id.ll_account_designer, "field 'llDesigner'", LinearLayout.class);
    target.cbDesigner = Utils.findRequiredViewAsType(source, R.id.cb_designer_account_checked, "field 'cbDesigner'", CheckBox.class);
    target.ivDesignerSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected_designer, "field 'ivDesignerSelected'", ImageView.class);
    // Both submit containers and their labels are bound, because the activity toggles the
    // containers and sets the labels' text and click handlers.
    target.flNextActive = Utils.findRequiredViewAsType(source, R.id.fl_next_step_active, "field 'flNextActive'", FrameLayout.class);
    target.tvActiveNext = Utils.findRequiredViewAsType(source, R.id.tv_next_step_active, "field 'tvActiveNext'", TextView.class);
    target.flNextNotActive = Utils.findRequiredViewAsType(source, R.id.fl_next_step_not_active, "field 'flNextNotActive'", FrameLayout.class);
    target.tvNotActiveNext = Utils.findRequiredViewAsType(source, R.id.tv_next_step_not_active, "field 'tvNotActiveNext'", TextView.class);
    target.rlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rlTips'", RelativeLayout.class);
    target.rlTipsSelectPage = Utils.findRequiredViewAsType(source, R.id.rl_tips_select_page, "field 'rlTipsSelectPage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectedDefaultAcctActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. The listeners set in
    // initListener are left in place.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleTips = null;
    target.llAdmin = null;
    target.cbAdmin = null;
    target.ivAdminSelected = null;
    target.llDesigner = null;
    target.cbDesigner = null;
    target.ivDesignerSelected = null;
    target.flNextActive = null;
    target.tvActiveNext = null;
    target.flNextNotActive = null;
    target.tvNotActiveNext = null;
    target.rlTips = null;
    target.rlTipsSelectPage = null;
  }
}
