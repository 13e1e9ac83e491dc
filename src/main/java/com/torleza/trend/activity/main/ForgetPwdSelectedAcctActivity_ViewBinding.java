/*
 * Binds twelve views of the activity's layout to fields on the activity and later clears them. The
 * constructor looks up each view by id inside source and stores it in the matching target field.
 * ButterKnife's findRequiredViewAsType throws if an id is absent or the view has another type,
 * naming the quoted field in the message. unbind may run only once: it drops its own target
 * reference first, then nulls every field, so the activity no longer holds the views.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class ForgetPwdSelectedAcctActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and reset to null by unbind; null here means the bindings are already
     * cleared.
     */
    private ForgetPwdSelectedAcctActivity target;

    public ForgetPwdSelectedAcctActivity_ViewBinding(ForgetPwdSelectedAcctActivity target, View source) {
        this.target = target;
        // Each lookup searches only the source view tree, so source must be the inflated layout
        // that holds all twelve ids.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llAdmin = Utils.findRequiredViewAsType(source, R.id.ll_account_admin, "field 'llAdmin'", LinearLayout.class);
        target.cbAdmin = Utils.findRequiredViewAsType(source, R.id.cb_admin_account_checked, "field 'cbAdmin'", CheckBox.class);
        target.ivAdminSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected_admin, "field 'ivAdminSelected'", ImageView.class);
        target.llDesigner = Utils.findRequiredViewAsType(source, R.id.ll_account_designer, "field 'llDesigner'", LinearLayout.class);
        target.cbDesigner = Utils.findRequiredViewAsType(source, R.id.cb_designer_account_checked, "field 'cbDesigner'", CheckBox.class);
        target.ivDesignerSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected_designer, "field 'ivDesignerSelected'", ImageView.class);
        target.flNextActive = Utils.findRequiredViewAsType(source, R.id.fl_next_step_active, "field 'flNextActive'", FrameLayout.class);
        target.tvActiveNext = Utils.findRequiredViewAsType(source, R.id.tv_next_step_active, "field 'tvActiveNext'", TextView.class);
        target.flNextNotActive = Utils.findRequiredViewAsType(source, R.id.fl_next_step_not_active, "field 'flNextNotActive'", FrameLayout.class);
        target.tvNotActiveNext = Utils.findRequiredViewAsType(source, R.id.tv_next_step_not_active, "field 'tvNotActiveNext'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled; a
        // second unbind finds null and throws IllegalStateException.
        ForgetPwdSelectedAcctActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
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
    }
}
