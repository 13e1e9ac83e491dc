/*
 * Connects MineFragment2 to its inflated layout. The constructor finds each annotated view by id,
 * stores it in the fragment, and gives eight views a debounced click listener that calls
 * onViewClicked. unbind nulls the fields and removes the listeners, and a second call throws. The
 * fragment calls the constructor through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the binding as released and makes any later unbind call
   * throw.
   */
  private MineFragment2 target;

  /**
   * The saved view fields let unbind detach listeners independently of the fragment fields.
   * viewApply is the only way to reach btn_apply, because the fragment has no field for it.
   */
  private View viewHead;

  private View viewAbout;

  private View viewContact;

  private View viewFeedback;

  private View viewSetting;

  private View viewReport;

  private View viewPic;

  private View viewApply;

  /**
   * Looks up the views in a fixed order. The first missing id, or a view of the wrong type, throws
   * and leaves the later fields unassigned.
   */
  public MineFragment2_ViewBinding(final MineFragment2 target, View source) {
    this.target = target;

    View view;
    // The description lists both the field and the method, so a missing iv_head reports both uses
    // in the exception.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // iv_head must be a RoundedImageView in the layout, matching the fragment's field type, or
    // castView throws.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    viewHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler with the clicked view, which is why onViewClicked
        // switches on the view's id.
        target.onViewClicked(v);
      }
    });
    // These views have no click handling, so they are stored directly without keeping a separate
    // reference.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvReportCount = Utils.findRequiredViewAsType(source, R.id.tv_report_count, "field 'tvReportCount'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "field 'rlContact' and method 'onViewClicked'");
    target.rlContact = Utils.castView(view, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report, "field 'rlReport' and method 'onViewClicked'");
    target.rlReport = Utils.castView(view, R.id.rl_report, "field 'rlReport'", RelativeLayout.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pic, "field 'rlPic' and method 'onViewClicked'");
    target.rlPic = Utils.castView(view, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    viewPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_vip_apply is bound only as a field. Its visibility is toggled by the fragment, and clicks
    // go through btn_apply instead.
    target.rlVipApply = Utils.findRequiredViewAsType(source, R.id.rl_vip_apply, "field 'rlVipApply'", RelativeLayout.class);
    // Only a listener is attached here, and no fragment field is assigned. The description
    // therefore names only the method.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onViewClicked'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the sixteen fragment fields and detaches all eight listeners, so neither the views nor
   * the listeners keep referring to the fragment.
   */
  @Override
  public void unbind() {
    MineFragment2 target = this.target;
    // A repeated call finds target already null and fails here rather than partly clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, code such as updateUserViews would throw if it ran, so the fragment
    // must not touch bound views after onDestroyView.
    target.ivHead = null;
    target.tvName = null;
    target.tvType = null;
    target.ivReport = null;
    target.tvReport = null;
    target.tvReportCount = null;
    target.ivPic = null;
    target.tvPic = null;
    target.tvPicCount = null;
    target.rlAbout = null;
    target.rlContact = null;
    target.rlFeedback = null;
    target.ivSetting = null;
    target.rlReport = null;
    target.rlPic = null;
    target.rlVipApply = null;

    // Setting a null listener releases each anonymous listener, which captured target. Nulling the
    // saved reference then drops this object's hold on the view.
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewPic.setOnClickListener(null);
    viewPic = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
  }
}
