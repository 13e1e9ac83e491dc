/*
 * Binds FillInVIPDataActivity's five view fields to their required views in the source view and
 * casts the confirm button to MLImageView. Clicks on btn_vip_confirm and iv_back are routed
 * through ButterKnife's DebouncingOnClickListener, which ignores rapid repeat clicks, into
 * onViewClicked. The two clickable views are kept only so unbind can detach their listeners.
 * unbind clears every field, and a second call throws IllegalStateException.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.MLImageView;

public class FillInVIPDataActivity_ViewBinding implements Unbinder {
  private FillInVIPDataActivity target;

  private View viewBtnVipConfirm;

  private View viewIvBack;

  public FillInVIPDataActivity_ViewBinding(final FillInVIPDataActivity target, View source) {
    this.target = target;

    View view;
    target.ftlBusiness = Utils.findRequiredViewAsType(source, R.id.ftl_vip_business, "field 'ftlBusiness'", FlowTagLayout.class);
    target.ftlTrade = Utils.findRequiredViewAsType(source, R.id.ftl_vip_trade, "field 'ftlTrade'", FlowTagLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.vip_name, "field 'etName'", EditText.class);
    target.etBusiness = Utils.findRequiredViewAsType(source, R.id.vip_business, "field 'etBusiness'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.vip_job, "field 'etJob'", EditText.class);
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.btn_vip_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_vip_confirm, "field 'btnConfirm'", MLImageView.class);
    viewBtnVipConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FillInVIPDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ftlBusiness = null;
    target.ftlTrade = null;
    target.etName = null;
    target.etBusiness = null;
    target.etJob = null;
    target.btnConfirm = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    viewBtnVipConfirm.setOnClickListener(null);
    viewBtnVipConfirm = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
