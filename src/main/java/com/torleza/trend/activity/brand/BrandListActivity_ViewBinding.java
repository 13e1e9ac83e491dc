/*
 * Binds the four @BindView fields of BrandListActivity from a source view, failing if a required
 * view is missing, and unbind sets them back to null. A second unbind call throws, because target
 * is cleared on the first.
 */
package com.torleza.trend.activity.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  public BrandListActivity_ViewBinding(BrandListActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the expected type; the quoted field name is used in
    // the failure message.
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNoData'", RelativeLayout.class);
    target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNoDataHint'", TextView.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_nodata_refresh, "field 'mIvNoData'", ImageView.class);
    target.mRlSearchResult = Utils.findRequiredViewAsType(source, R.id.rl_search_result, "field 'mRlSearchResult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BrandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlNoData = null;
    target.mTvNoDataHint = null;
    target.mIvNoData = null;
    target.mRlSearchResult = null;
  }
}
