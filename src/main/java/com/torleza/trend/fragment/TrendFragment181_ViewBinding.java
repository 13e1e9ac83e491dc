/*
 * Binds TrendFragment181's views by id and routes clicks on the camera, title, filter and search
 * views to its onClick. It keeps those four views so unbind can detach their listeners. The
 * constructor fills the fragment's fields and unbind clears them; unbind works once, and a second
 * call throws.
 */
package com.torleza.trend.fragment;

import android.view.View;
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
import com.torleza.trend.custom.NoScrollViewPager;

public class TrendFragment181_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is nulled in unbind, which is how a repeated unbind is detected.
   */
  private TrendFragment181 target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View topCameraView;
  private View titleView;
  private View filterView;
  private View searchView;

  public TrendFragment181_ViewBinding(final TrendFragment181 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the description text, if the id is missing from the layout,
    // so every bound field needs its view to be present.
    view = Utils.findRequiredView(source, R.id.iv_top_camera, "field 'mIvTopCamera' and method 'onClick'");
    target.mIvTopCamera = Utils.castView(view, R.id.iv_top_camera, "field 'mIvTopCamera'", ImageView.class);
    topCameraView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable is posted back on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onClick'");
    target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single call.
    target.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'mTvTitleTop'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'mIvFilter' and method 'onClick'");
    target.mIvFilter = Utils.castView(view, R.id.iv_filter, "field 'mIvFilter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onClick'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'tagLl'", LinearLayout.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tagTv'", TextView.class);
    target.mVptrend = Utils.findRequiredViewAsType(source, R.id.vp_trend, "field 'mVptrend'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    TrendFragment181 target = this.target;
    // target is already null after a first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTopCamera = null;
    target.mRlTitle = null;
    target.mTvTitleTop = null;
    target.mFlContent = null;
    target.mIvFilter = null;
    target.mEtSearch = null;
    target.tagLl = null;
    target.tagTv = null;
    target.mVptrend = null;

    // Removing the listeners stops these views from holding a reference to the fragment after
    // unbinding.
    topCameraView.setOnClickListener(null);
    topCameraView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
