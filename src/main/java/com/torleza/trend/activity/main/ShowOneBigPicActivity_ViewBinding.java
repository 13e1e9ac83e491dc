/*
 * Connects ShowOneBigPicActivity's scalePic, ivBack and rl_top fields to views in the inflated
 * layout. Clicks on the image and on the back button are routed to the activity's onViewClicked.
 * unbind nulls those fields and removes both listeners, and it throws if it is called a second
 * time.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.ScaleView;

public class ShowOneBigPicActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind depends on this.
   */
  private ShowOneBigPicActivity target;

  /**
   * Kept separately so the listener can be removed even after target.scalePic has been cleared.
   */
  private View viewScalePic;

  private View viewIvBack;

  public ShowOneBigPicActivity_ViewBinding(final ShowOneBigPicActivity target, View source) {
    this.target = target;

    View view;
    // The image view is looked up with findRequiredView, not findRequiredViewAsType, because the
    // raw view is needed to attach the click listener before it is cast.
    view = Utils.findRequiredView(source, R.id.scale_pic, "field 'scalePic' and method 'onViewClicked'");
    target.scalePic = Utils.castView(view, R.id.scale_pic, "field 'scalePic'", ScaleView.class);
    viewScalePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowOneBigPicActivity target = this.target;
    // Guards against a double unbind. The target is held in a local so its fields can be cleared
    // after the binding drops its reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scalePic = null;
    target.ivBack = null;
    target.rl_top = null;

    viewScalePic.setOnClickListener(null);
    viewScalePic = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
