/*
 * Connects SettingActivity's annotated fields and click handler to the views under a layout root:
 * the constructor looks up each required id in source, fills the five view fields, and gives each
 * of the twelve clickable views a DebouncingOnClickListener that passes the tapped view to
 * onViewClicked. unbind reverses all of this, clearing the fields and listeners, and may be called
 * only once.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each view field keeps one clickable view only so unbind can later remove its listener.
   */
  private View viewDefaultAccount;

  private View viewBindPhone;

  private View viewBack;

  private View viewModifyPassword;

  private View viewClean;

  private View viewQuit;

  private View viewUserAgreement;

  private View viewUserAgreement2;

  private View viewContact;

  private View viewAbout;

  private View viewFeedback;

  private View viewLogOff;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so a layout missing one of these ids fails at binding rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // This view is looked up once and used twice, cast into rlDefaultAccount and given the click
    // listener, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_default_account, "field 'rlDefaultAccount' and method 'onViewClicked'");
    target.rlDefaultAccount = Utils.castView(view, R.id.rl_default_account, "field 'rlDefaultAccount'", RelativeLayout.class);
    viewDefaultAccount = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onViewClicked'");
    target.rlBindPhone = Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views only receive clicks: no activity field holds them, just the view
    // fields that unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "method 'onViewClicked'");
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "method 'onViewClicked'");
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quit, "method 'onViewClicked'");
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_user_agreement_2, "method 'onViewClicked'");
    viewUserAgreement2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onViewClicked'");
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_log_off, "method 'onViewClicked'");
    viewLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws IllegalStateException because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its views, so none of them may be
    // touched once unbind has run.
    target.tvTitle = null;
    target.tvVersion = null;
    target.tvCache = null;
    target.rlDefaultAccount = null;
    target.rlBindPhone = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // released activity.
    viewDefaultAccount.setOnClickListener(null);
    viewDefaultAccount = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewUserAgreement2.setOnClickListener(null);
    viewUserAgreement2 = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewLogOff.setOnClickListener(null);
    viewLogOff = null;
  }
}
