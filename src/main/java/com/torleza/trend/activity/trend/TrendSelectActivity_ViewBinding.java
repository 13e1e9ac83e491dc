/*
 * Wires the views of TrendSelectActivity's layout to its fields and routes every tap on them to
 * onViewClicked, following ButterKnife's binding pattern. The constructor looks up each of the ten
 * ids in the source view, stores the view in the matching activity field, keeps a second reference
 * in this object and attaches a debouncing listener. unbind nulls the activity's fields, detaches
 * every listener and drops its own references. A second call to unbind throws.
 */
package com.torleza.trend.activity.trend;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;

public class TrendSelectActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private TrendSelectActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can still
   * detach their listeners after nulling those fields.
   */
  private View backClickView;
  private View allWearClickView;
  private View womenWearClickView;
  private View tvAllWearClickView;
  private View childWearClickView;
  private View manWearClickView;
  private View homeFurnishingClickView;
  private View bagClickView;
  private View shoesClickView;
  private View jewelryClickView;

  public TrendSelectActivity_ViewBinding(TrendSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // mismatch between layout and activity fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.rv_back, "field 'mBackRv' and method 'onViewClicked'");
    // castView fails the same way if the view found is not a RelativeLayout.
    target.mBackRv = Utils.castView(view, R.id.rv_back, "field 'mBackRv'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // on the next main-thread pass. A second tap that arrives before then is ignored, even on a
    // different row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the view holds a reference to the activity until unbind
        // removes the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_all_wear, "field 'mRvAllWear' and method 'onViewClicked'");
    target.mRvAllWear = Utils.castView(view, R.id.rv_all_wear, "field 'mRvAllWear'", RelativeLayout.class);
    allWearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_women_wear, "field 'mTvWomenWear' and method 'onViewClicked'");
    // Text entries are cast to TextView, rows to RelativeLayout.
    target.mTvWomenWear = Utils.castView(view, R.id.tv_women_wear, "field 'mTvWomenWear'", TextView.class);
    womenWearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_all_wear is a separate view from rv_all_wear and gets its own listener, though
    // onViewClicked treats both alike.
    view = Utils.findRequiredView(source, R.id.tv_all_wear, "field 'mTvAllWear' and method 'onViewClicked'");
    target.mTvAllWear = Utils.castView(view, R.id.tv_all_wear, "field 'mTvAllWear'", TextView.class);
    tvAllWearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_child_wear, "field 'mTvChildWear' and method 'onViewClicked'");
    target.mTvChildWear = Utils.castView(view, R.id.tv_child_wear, "field 'mTvChildWear'", TextView.class);
    childWearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man_wear, "field 'mTvManWear' and method 'onViewClicked'");
    target.mTvManWear = Utils.castView(view, R.id.tv_man_wear, "field 'mTvManWear'", TextView.class);
    manWearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_home_furnishing, "field 'mRvHomeFurnishing' and method 'onViewClicked'");
    target.mRvHomeFurnishing = Utils.castView(view, R.id.rv_home_furnishing, "field 'mRvHomeFurnishing'", RelativeLayout.class);
    homeFurnishingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_bag, "field 'mRvBag' and method 'onViewClicked'");
    target.mRvBag = Utils.castView(view, R.id.rv_bag, "field 'mRvBag'", RelativeLayout.class);
    bagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_shoes, "field 'mRVShoes' and method 'onViewClicked'");
    target.mRVShoes = Utils.castView(view, R.id.rv_shoes, "field 'mRVShoes'", RelativeLayout.class);
    shoesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_jewelry, "field 'mRvJewelry' and method 'onViewClicked'");
    target.mRvJewelry = Utils.castView(view, R.id.rv_jewelry, "field 'mRvJewelry'", RelativeLayout.class);
    jewelryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clean-up below still reaches the
    // activity.
    TrendSelectActivity target = this.target;
    // A second call finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and activity code that touches them after
    // unbind would fail.
    target.mBackRv = null;
    target.mRvAllWear = null;
    target.mTvWomenWear = null;
    target.mTvAllWear = null;
    target.mTvChildWear = null;
    target.mTvManWear = null;
    target.mRvHomeFurnishing = null;
    target.mRvBag = null;
    target.mRVShoes = null;
    target.mRvJewelry = null;

    // Removing each listener releases the activity reference it captured; the view reference is
    // then dropped as well.
    backClickView.setOnClickListener(null);
    backClickView = null;
    allWearClickView.setOnClickListener(null);
    allWearClickView = null;
    womenWearClickView.setOnClickListener(null);
    womenWearClickView = null;
    tvAllWearClickView.setOnClickListener(null);
    tvAllWearClickView = null;
    childWearClickView.setOnClickListener(null);
    childWearClickView = null;
    manWearClickView.setOnClickListener(null);
    manWearClickView = null;
    homeFurnishingClickView.setOnClickListener(null);
    homeFurnishingClickView = null;
    bagClickView.setOnClickListener(null);
    bagClickView = null;
    shoesClickView.setOnClickListener(null);
    shoesClickView = null;
    jewelryClickView.setOnClickListener(null);
    jewelryClickView = null;
  }
}
