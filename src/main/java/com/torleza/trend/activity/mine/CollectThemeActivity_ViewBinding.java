/*
 * Looks up CollectThemeActivity's views, fills its fields, and routes clicks on the back icon and
 * the three title tabs to onViewClicked through debounced listeners. unbind clears the fields and
 * detaches those listeners, and throws if called a second time.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.NoScrollViewPager;

public class CollectThemeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated call is rejected.
   */
  private CollectThemeActivity target;

  private View viewIvBack;

  /**
   * Each of these view fields exists only so unbind can remove the click listener set on that
   * view.
   */
  private View viewTvTitle1;

  private View viewTvTitle2;

  private View viewTvTitle3;

  public CollectThemeActivity_ViewBinding(final CollectThemeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field and method from the
    // description string.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debounced listener ignores a second click that arrives before the first has been
    // handled, so onViewClicked runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    viewTvTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    viewTvTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onViewClicked'");
    target.tvTitle3 = Utils.castView(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    viewTvTitle3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpNoscroll = Utils.findRequiredViewAsType(source, R.id.vp_noscroll, "field 'vpNoscroll'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CollectThemeActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.vpNoscroll = null;

    // Detaching the listeners stops these views from holding the activity through the captured
    // target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle1.setOnClickListener(null);
    viewTvTitle1 = null;
    viewTvTitle2.setOnClickListener(null);
    viewTvTitle2 = null;
    viewTvTitle3.setOnClickListener(null);
    viewTvTitle3 = null;
  }
}
