/*
 * Wires CollectPictureActivity to its views: each annotated field is looked up by id under the
 * given root view. The back icon and all three title views get click listeners that forward to
 * onViewClicked. unbind nulls every field, detaches all four listeners, and may run only once.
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

public class CollectPictureActivity_ViewBinding implements Unbinder {
  private CollectPictureActivity target;

  /**
   * The four views below are kept only so unbind can remove their click listeners.
   */
  private View backView;

  private View title1View;

  private View title2View;

  private View title3View;

  public CollectPictureActivity_ViewBinding(final CollectPictureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // in its message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener suppresses repeated clicks until the first has been handled, then
    // calls onViewClicked, which dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1' and method 'onViewClicked'");
    target.tvTitle1 = Utils.castView(view, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    title1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = Utils.castView(view, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    title2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title3, "field 'tvTitle3' and method 'onViewClicked'");
    target.tvTitle3 = Utils.castView(view, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    title3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pager has no click handler, so only a typed lookup is needed.
    target.vpNoscroll = Utils.findRequiredViewAsType(source, R.id.vp_noscroll, "field 'vpNoscroll'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CollectPictureActivity target = this.target;
    // Once unbind has run, target is null, so a second call throws here instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.vpNoscroll = null;

    // Listeners are removed so the views no longer hold references to the activity's handlers.
    backView.setOnClickListener(null);
    backView = null;
    title1View.setOnClickListener(null);
    title1View = null;
    title2View.setOnClickListener(null);
    title2View = null;
    title3View.setOnClickListener(null);
    title3View = null;
  }
}
