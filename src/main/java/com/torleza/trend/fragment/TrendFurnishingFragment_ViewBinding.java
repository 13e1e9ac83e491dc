/*
 * Butter Knife binding that finds the title RecyclerView and the ViewPager by id in the inflated
 * view, casts each to its field type, and nulls both fields on unbind.
 */
package com.torleza.trend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class TrendFurnishingFragment_ViewBinding implements Unbinder {
  private TrendFurnishingFragment target;

  public TrendFurnishingFragment_ViewBinding(TrendFurnishingFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the view.
    target.mRcvTitle = Utils.findRequiredViewAsType(source, R.id.rcv_furnishing_trend_title, "field 'mRcvTitle'", RecyclerView.class);
    target.mVpFurnishing = Utils.findRequiredViewAsType(source, R.id.vp_furnishing_trend, "field 'mVpFurnishing'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TrendFurnishingFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTitle = null;
    target.mVpFurnishing = null;
  }
}
