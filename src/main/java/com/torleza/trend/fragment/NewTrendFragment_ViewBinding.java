/*
 * Connects NewTrendFragment to its tab RecyclerView and its pager by id, and unbind clears both
 * fields; calling unbind a second time throws.
 */
package com.torleza.trend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.ViewPagerFixed;

public class NewTrendFragment_ViewBinding implements Unbinder {
  private NewTrendFragment target;

  /**
   * Throws if source lacks either id or if a found view has the wrong type.
   */
  public NewTrendFragment_ViewBinding(NewTrendFragment target, View source) {
    this.target = target;

    target.mRcyTab = Utils.findRequiredViewAsType(source, R.id.rcy_top_tab, "field 'mRcyTab'", RecyclerView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPagerFixed.class);
  }

  @Override
  public void unbind() {
    NewTrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyTab = null;
    target.mPager = null;
  }
}
