/*
 * Binds the views of a RegisterActivity layout to the activity's fields, sends clicks on 25 of
 * them to the single target.onViewClicked method, and undoes both in unbind. The constructor looks
 * up each id under the given source view and casts it to the field's declared type. For clickable
 * views it also keeps a private reference and attaches a DebouncingOnClickListener. Those private
 * references let unbind detach every listener after the activity's fields have been cleared. The
 * constructor runs once before unbind, and unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.MLImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binder fills and whose onViewClicked receives every click; unbind
   * sets it to null, and that null is how a repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because unbind nulls the
   * activity's fields first and still needs these references to remove the click listeners.
   */
  private View viewIvBack;

  private View viewEtPhoneNum;

  private View viewBtnGetCode;

  private View viewIvImgCode;

  private View viewRlGotoLogin;

  private View viewRlChoiceCategory;

  private View viewRlBg;

  private View viewIvClose;

  private View viewIv1;

  private View viewRl1;

  private View viewIv2;

  private View viewRl2;

  private View viewIv3;

  private View viewRl3;

  private View viewIv4;

  private View viewRl4;

  private View viewIv5;

  private View viewRl5;

  private View viewIvCategoryConfirm;

  private View viewTvPrivacyAgreementNew;

  private View viewTvActiveNext;

  private View viewTvNotActiveNext;

  private View viewCtv;

  private View viewLlPrivacyAgreement;

  private View viewRlCategoryConfirm;

  /**
   * Every lookup under source is required, so a layout lacking any of these ids makes construction
   * fail with the library's exception; each description string names the field and method so that
   * error says which binding broke.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // Reused holder for the latest clickable view, so one instance is cast into the activity
    // field, saved for unbind and given its listener without a second lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that follows another accepted click too closely,
    // so a quick double tap reaches onViewClicked once; the clicked view is passed on so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and get no saved reference,
    // since unbind has no listener to remove from them.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // Although this is an EditText, it also forwards taps to onViewClicked like the buttons do.
    view = Utils.findRequiredView(source, R.id.et_phone_num, "field 'etPhoneNum' and method 'onViewClicked'");
    target.etPhoneNum = Utils.castView(view, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    viewEtPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    // Same three steps as for ivBack: required lookup, typed cast into the field, then the saved
    // reference and the debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etImgCode = Utils.findRequiredViewAsType(source, R.id.et_img_code, "field 'etImgCode'", EditText.class);
    // Tapping this image reaches the same handler as the other clickable views; only the id tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.iv_img_code, "field 'ivImgCode' and method 'onViewClicked'");
    target.ivImgCode = Utils.castView(view, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    viewIvImgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goto_login, "field 'rlGotoLogin' and method 'onViewClicked'");
    target.rlGotoLogin = Utils.castView(view, R.id.rl_goto_login, "field 'rlGotoLogin'", RelativeLayout.class);
    viewRlGotoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvHave = Utils.findRequiredViewAsType(source, R.id.tv_have, "field 'tvHave'", TextView.class);
    target.ivTopLine = Utils.findRequiredViewAsType(source, R.id.iv_top_line, "field 'ivTopLine'", ImageView.class);
    target.tvChoiceCategory = Utils.findRequiredViewAsType(source, R.id.tv_choice_category, "field 'tvChoiceCategory'", TextView.class);
    // This layout and rlBg and ivClose below all forward to the same handler, so any show or hide
    // logic for the category area lives in onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_choice_category, "field 'rlChoiceCategory' and method 'onViewClicked'");
    target.rlChoiceCategory = Utils.castView(view, R.id.rl_choice_category, "field 'rlChoiceCategory'", RelativeLayout.class);
    viewRlChoiceCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onViewClicked'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    viewRlBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCategoryTop = Utils.findRequiredViewAsType(source, R.id.rl_category_top, "field 'rlCategoryTop'", RelativeLayout.class);
    // The five MLImageView views iv1 to iv5 and their layouts rl1 to rl5 are all clickable, so a
    // tap on either the image or the layout around it reaches onViewClicked, each with its own id.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv_1, "field 'iv1'", MLImageView.class);
    viewIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv_2, "field 'iv2'", MLImageView.class);
    viewIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv_3, "field 'iv3'", MLImageView.class);
    viewIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll1 is bound only as a field, with no listener, so unbind just nulls it.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv_4, "field 'iv4'", MLImageView.class);
    viewIv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = Utils.castView(view, R.id.iv_5, "field 'iv5'", MLImageView.class);
    viewIv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    viewRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_category_confirm, "field 'ivCategoryConfirm' and method 'onViewClicked'");
    // The cast is to MLImageView, so the view with this id must be that class or a subclass or the
    // constructor fails.
    target.ivCategoryConfirm = Utils.castView(view, R.id.iv_category_confirm, "field 'ivCategoryConfirm'", MLImageView.class);
    viewIvCategoryConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCategoryConfirm = Utils.findRequiredViewAsType(source, R.id.tv_category_confirm, "field 'tvCategoryConfirm'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlChoiceQuestion = Utils.findRequiredViewAsType(source, R.id.rl_choice_question, "field 'rlChoiceQuestion'", RelativeLayout.class);
    // The id has an ll_ prefix but the cast is to RelativeLayout, so the view with id ll_all must
    // be a RelativeLayout or subclass for construction to succeed.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvPrivacyAgreement_new, "field 'tvPrivacyAgreementNew' and method 'onViewClicked'");
    target.tvPrivacyAgreementNew = Utils.castView(view, R.id.tvPrivacyAgreement_new, "field 'tvPrivacyAgreementNew'", TextView.class);
    viewTvPrivacyAgreementNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The active and inactive next-step frames are bound only as fields; the text views inside
    // each one carry the click listeners.
    target.flActiveNext = Utils.findRequiredViewAsType(source, R.id.fl_next_step_active, "field 'flActiveNext'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step_active, "field 'tvActiveNext' and method 'onViewClicked'");
    target.tvActiveNext = Utils.castView(view, R.id.tv_next_step_active, "field 'tvActiveNext'", TextView.class);
    viewTvActiveNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flNotActiveNext = Utils.findRequiredViewAsType(source, R.id.fl_next_step_not_active, "field 'flNotActiveNext'", FrameLayout.class);
    // Both next-step text views call the same onViewClicked, so the handler must tell active from
    // inactive by id.
    view = Utils.findRequiredView(source, R.id.tv_next_step_not_active, "field 'tvNotActiveNext' and method 'onViewClicked'");
    target.tvNotActiveNext = Utils.castView(view, R.id.tv_next_step_not_active, "field 'tvNotActiveNext'", TextView.class);
    viewTvNotActiveNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The click on this CheckedTextView reaches onViewClicked, and any toggling of its checked
    // state is left to that handler.
    view = Utils.findRequiredView(source, R.id.ctv, "field 'ctv' and method 'onViewClicked'");
    target.ctv = Utils.castView(view, R.id.ctv, "field 'ctv'", CheckedTextView.class);
    viewCtv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_agreement, "field 'llPrivacyAgreement' and method 'onViewClicked'");
    target.llPrivacyAgreement = Utils.castView(view, R.id.ll_privacy_agreement, "field 'llPrivacyAgreement'", LinearLayout.class);
    viewLlPrivacyAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets no activity field, only a saved reference, because it is located just to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_category_confirm, "method 'onViewClicked'");
    viewRlCategoryConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every activity field and removes every listener this binder set.
   */
  @Override
  public void unbind() {
    // The member is read into a local before being nulled, so the rest of the method still reaches
    // the activity while any later call finds null and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the activity stops holding the views once it is unbound.
    target.ivBack = null;
    target.etAccount = null;
    target.etPhoneNum = null;
    target.etSmsCode = null;
    target.btnGetCode = null;
    target.etPassword = null;
    target.etImgCode = null;
    target.ivImgCode = null;
    target.rlGotoLogin = null;
    target.tvChoice = null;
    target.tvCategory = null;
    target.tvHave = null;
    target.ivTopLine = null;
    target.tvChoiceCategory = null;
    target.rlChoiceCategory = null;
    target.rlBg = null;
    target.tvHint = null;
    target.ivClose = null;
    target.rlCategoryTop = null;
    target.iv1 = null;
    target.tv1 = null;
    target.rl1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.rl2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.rl3 = null;
    target.ll1 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.rl4 = null;
    target.iv5 = null;
    target.tv5 = null;
    target.rl5 = null;
    target.rlCategory = null;
    target.ivCategoryConfirm = null;
    target.tvCategoryConfirm = null;
    target.rlBottom = null;
    target.rlChoiceQuestion = null;
    target.llAll = null;
    target.tvPrivacyAgreementNew = null;
    target.flActiveNext = null;
    target.tvActiveNext = null;
    target.flNotActiveNext = null;
    target.tvNotActiveNext = null;
    target.ctv = null;
    target.llPrivacyAgreement = null;

    // Each anonymous listener captured target, so the listeners are removed to drop that link
    // before the saved view references are released.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewEtPhoneNum.setOnClickListener(null);
    viewEtPhoneNum = null;
    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewIvImgCode.setOnClickListener(null);
    viewIvImgCode = null;
    viewRlGotoLogin.setOnClickListener(null);
    viewRlGotoLogin = null;
    viewRlChoiceCategory.setOnClickListener(null);
    viewRlChoiceCategory = null;
    viewRlBg.setOnClickListener(null);
    viewRlBg = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewIv2.setOnClickListener(null);
    viewIv2 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewIv3.setOnClickListener(null);
    viewIv3 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewIv4.setOnClickListener(null);
    viewIv4 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
    viewIv5.setOnClickListener(null);
    viewIv5 = null;
    viewRl5.setOnClickListener(null);
    viewRl5 = null;
    viewIvCategoryConfirm.setOnClickListener(null);
    viewIvCategoryConfirm = null;
    viewTvPrivacyAgreementNew.setOnClickListener(null);
    viewTvPrivacyAgreementNew = null;
    viewTvActiveNext.setOnClickListener(null);
    viewTvActiveNext = null;
    viewTvNotActiveNext.setOnClickListener(null);
    viewTvNotActiveNext = null;
    viewCtv.setOnClickListener(null);
    viewCtv = null;
    viewLlPrivacyAgreement.setOnClickListener(null);
    viewLlPrivacyAgreement = null;
    // Removed like the others even though this view never had a field on the activity.
    viewRlCategoryConfirm.setOnClickListener(null);
    viewRlCategoryConfirm = null;
  }
}
