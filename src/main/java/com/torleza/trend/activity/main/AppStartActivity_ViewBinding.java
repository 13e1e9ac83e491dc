/*
 * Sets AppStartActivity.rlAll to the required R.id.rl_all view, failing if it is missing. unbind
 * clears it, and a second unbind throws IllegalStateException.
 */
package com.torleza.trend.activity.main;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class AppStartActivity_ViewBinding implements Unbinder {
  private AppStartActivity target;

  public AppStartActivity_ViewBinding(AppStartActivity target, View source) {
    this.target = target;

    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AppStartActivity target = this.target;
    // The null target marks an already-used binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAll = null;
  }
}
