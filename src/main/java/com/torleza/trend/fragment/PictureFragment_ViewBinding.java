/*
 * Puts the ScaleView with id scale_pic into PictureFragment.scalePic and clears it on unbind.
 * PictureFragment.onDestroyView calls that unbind, and a second call throws because target is
 * already null.
 */
package com.torleza.trend.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.ScaleView;

public class PictureFragment_ViewBinding implements Unbinder {
  private PictureFragment target;

  public PictureFragment_ViewBinding(PictureFragment target, View source) {
    this.target = target;

    target.scalePic = Utils.findRequiredViewAsType(source, R.id.scale_pic, "field 'scalePic'", ScaleView.class);
  }

  @Override
  public void unbind() {
    PictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scalePic = null;
  }
}
