/*
 * Looks up the views of an inflated layout by id, stores them in fields of a VIPTryActivity, and
 * sends clicks on twenty of those views to the activity's one onViewClicked method. The
 * constructor does all lookups and listener wiring at once, so every id it names must be in the
 * layout passed as source. The twenty clickable views are also kept in this object's own fields,
 * because unbind needs them to remove listeners after it has cleared the activity's fields. Bind
 * before touching any of the activity's view fields, and unbind once, when the views are no longer
 * used.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.WheelView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

/**
 * Holds the binding between one activity instance and its views; one instance serves one bind and
 * unbind cycle.
 */
public class VIPTryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released, which makes a second unbind throw.
   */
  private VIPTryActivity target;

  /**
   * Each of these twenty fields keeps a view that got a click listener, so unbind can detach it.
   * The view stays reachable here even after the activity's own field for it is nulled.
   */
  private View viewChoiceCategory;

  private View viewBack;

  private View viewServicePhone;

  private View viewQq;

  private View viewCategory;

  private View viewCommit;

  private View viewBg;

  private View viewCancel;

  private View viewConfirm;

  private View viewClose;

  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewRl4;

  private View viewRl5;

  private View viewRl6;

  private View viewChoiceView;

  private View viewChoiceWay;

  private View viewSave;

  private View viewNodataRefresh;

  /**
   * Must run after the layout holding all these ids has been set up under source, or the first
   * missing id stops binding with an IllegalStateException. Steps run top to bottom, so a failure
   * partway leaves the fields before it set and those after it null. For example, if tv_hint were
   * missing, rlBg would be bound and tvCancel would still be null.
   */
  public VIPTryActivity_ViewBinding(final VIPTryActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so the same object can go to the activity field, to
    // this object's field and to setOnClickListener.
    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WheelView.class);
    // Clickable views are fetched untyped first, because the same object is needed both for the
    // typed field and for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_choice_category, "field 'rlChoiceCategory' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and reports a mismatch under the field
    // name, rather than throwing a bare ClassCastException later.
    target.rlChoiceCategory = Utils.castView(view, R.id.rl_choice_category, "field 'rlChoiceCategory'", RelativeLayout.class);
    // Saved here so unbind can clear this view's listener even after the activity field has been
    // set to null.
    viewChoiceCategory = view;
    // The debouncing listener drops a second click that comes in right after the first, so a fast
    // double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view routes to the same handler with the clicked view as its argument,
        // so the activity must tell views apart by their id, v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvChoiceCategory = Utils.findRequiredViewAsType(source, R.id.tv_choice_category, "field 'tvChoiceCategory'", TextView.class);
    // The back control follows the same pattern: a typed field for the activity plus a listener
    // that goes to the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_service_phone, "field 'rlServicePhone' and method 'onViewClicked'");
    target.rlServicePhone = Utils.castView(view, R.id.rl_service_phone, "field 'rlServicePhone'", RelativeLayout.class);
    viewServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    // view3 is bound as a plain View with no type check, so any view class with that id is
    // accepted.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // tvCategory is display-only; clicks on the category row are taken by rlCategory, bound next.
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    viewCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.rlCompany = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
    // The commit row is clickable, while the name, phone and company rows bound just above are
    // not.
    view = Utils.findRequiredView(source, R.id.rl_commit, "field 'rlCommit' and method 'onViewClicked'");
    target.rlCommit = Utils.castView(view, R.id.rl_commit, "field 'rlCommit'", RelativeLayout.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlBg has its own click handler, so taps on this background go to onViewClicked as well and
    // do not fall through to views under it.
    view = Utils.findRequiredView(source, R.id.rl_bg, "field 'rlBg' and method 'onViewClicked'");
    target.rlBg = Utils.castView(view, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    viewBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // tvCancel and tvConfirm are bound as TextViews but still take clicks, through the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCategoryTop = Utils.findRequiredViewAsType(source, R.id.rl_category_top, "field 'rlCategoryTop'", RelativeLayout.class);
    target.tvChoice = Utils.findRequiredViewAsType(source, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Options one to five each bind an unchecked image, a checked image, a label and a clickable
    // row. The images must be RoundedImageView, not just ImageView, or the type check fails.
    target.ivUnchecked1 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked_1, "field 'ivUnchecked1'", RoundedImageView.class);
    target.ivChecked1 = Utils.findRequiredViewAsType(source, R.id.iv_checked_1, "field 'ivChecked1'", RoundedImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnchecked2 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked_2, "field 'ivUnchecked2'", RoundedImageView.class);
    target.ivChecked2 = Utils.findRequiredViewAsType(source, R.id.iv_checked_2, "field 'ivChecked2'", RoundedImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnchecked3 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked_3, "field 'ivUnchecked3'", RoundedImageView.class);
    target.ivChecked3 = Utils.findRequiredViewAsType(source, R.id.iv_checked_3, "field 'ivChecked3'", RoundedImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnchecked4 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked_4, "field 'ivUnchecked4'", RoundedImageView.class);
    target.ivChecked4 = Utils.findRequiredViewAsType(source, R.id.iv_checked_4, "field 'ivChecked4'", RoundedImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivUnchecked5 = Utils.findRequiredViewAsType(source, R.id.iv_unchecked_5, "field 'ivUnchecked5'", RoundedImageView.class);
    target.ivChecked5 = Utils.findRequiredViewAsType(source, R.id.iv_checked_5, "field 'ivChecked5'", RoundedImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    viewRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Option six binds only its clickable row. It has no checked or unchecked image and no label,
    // so anything that shows a selection on the images can only do so for rows one to five.
    view = Utils.findRequiredView(source, R.id.rl6, "field 'rl6' and method 'onViewClicked'");
    target.rl6 = Utils.castView(view, R.id.rl6, "field 'rl6'", RelativeLayout.class);
    viewRl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlChoiceView and rlChoiceWay are two more rows that feed the shared handler; their clicks
    // differ only by the view id passed in.
    view = Utils.findRequiredView(source, R.id.rl_choice_view, "field 'rlChoiceView' and method 'onViewClicked'");
    target.rlChoiceView = Utils.castView(view, R.id.rl_choice_view, "field 'rlChoiceView'", RelativeLayout.class);
    viewChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choice_way, "field 'rlChoiceWay' and method 'onViewClicked'");
    target.rlChoiceWay = Utils.castView(view, R.id.rl_choice_way, "field 'rlChoiceWay'", RelativeLayout.class);
    viewChoiceWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field keeps the underscore form rl_nodata_refresh rather than camel case, so
    // code in the activity must use that exact name.
    target.rl_nodata_refresh = Utils.findRequiredViewAsType(source, R.id.rl_nodata_refresh, "field 'rl_nodata_refresh'", RelativeLayout.class);
    // The save row is the clickable one; tvSave, bound earlier, is only a text field.
    view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
    target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // This view is bound for its click only. No activity field gets it, so the description
    // mentions just the method, and only this object's field keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "method 'onViewClicked'");
    viewNodataRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every activity view field first, then detaches and drops each listener-holding view.
   * After this the activity must not use its view fields.
   */
  @Override
  public void unbind() {
    // The field is copied to a local so this.target can be cleared at once while the local still
    // reaches the activity's fields below.
    VIPTryActivity target = this.target;
    // A second call sees null here and throws instead of running the field clearing again, so
    // callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later call fail at the check above.
    this.target = null;

    // Setting these to null drops the activity's references to the view tree, so the views can be
    // freed while the activity object lives on.
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etCompany = null;
    target.wv = null;
    target.rlChoiceCategory = null;
    target.tvChoiceCategory = null;
    target.ivBack = null;
    target.ivMore = null;
    target.ivShare = null;
    target.tvSave = null;
    target.rl = null;
    target.ivPhone = null;
    target.rlServicePhone = null;
    target.ivQq = null;
    target.rlQq = null;
    target.llContact = null;
    target.view3 = null;
    target.tvCategory = null;
    target.rlCategory = null;
    target.tvName = null;
    target.rlName = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvCompany = null;
    target.rlCompany = null;
    target.rlCommit = null;
    target.rlBg = null;
    target.tvHint = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.rlCategoryTop = null;
    target.tvChoice = null;
    target.ivClose = null;
    target.ivUnchecked1 = null;
    target.ivChecked1 = null;
    target.tv1 = null;
    target.rl1 = null;
    target.ivUnchecked2 = null;
    target.ivChecked2 = null;
    target.tv2 = null;
    target.rl2 = null;
    target.ivUnchecked3 = null;
    target.ivChecked3 = null;
    target.tv3 = null;
    target.rl3 = null;
    target.ivUnchecked4 = null;
    target.ivChecked4 = null;
    target.tv4 = null;
    target.rl4 = null;
    target.ivUnchecked5 = null;
    target.ivChecked5 = null;
    target.tv5 = null;
    target.rl5 = null;
    target.rl6 = null;
    target.rlChoiceView = null;
    target.rlChoiceWay = null;
    target.rl_nodata_refresh = null;
    target.rlSave = null;
    target.tvPhoneNum = null;

    // Removing listeners breaks the link from each view back to an anonymous listener that holds
    // the activity, so a view that outlives this binding does not keep the activity alive. These
    // fields are read directly, with no null check, so they must still be set from the
    // constructor.
    viewChoiceCategory.setOnClickListener(null);
    viewChoiceCategory = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewServicePhone.setOnClickListener(null);
    viewServicePhone = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBg.setOnClickListener(null);
    viewBg = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
    viewRl5.setOnClickListener(null);
    viewRl5 = null;
    viewRl6.setOnClickListener(null);
    viewRl6 = null;
    viewChoiceView.setOnClickListener(null);
    viewChoiceView = null;
    viewChoiceWay.setOnClickListener(null);
    viewChoiceWay = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    // The refresh view has no activity field to clear, so this is the only place its listener and
    // reference are released.
    viewNodataRefresh.setOnClickListener(null);
    viewNodataRefresh = null;
  }
}
