/*
 * Connects MagazineFragment to the views of its inflated layout. The constructor looks up every
 * view by id, stores it in the matching fragment field, and gives ten rl_magezine views and the
 * no-data refresh icon a debounced click listener that calls the fragment's onViewClicked. unbind
 * clears those fields and listeners. The constructor must run once before the fragment reads any
 * bound field, and unbind can run only once per instance.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding can release it through that
 * interface without knowing the fragment type.
 */
public class MagazineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value here is how unbind detects a second
   * call.
   */
  private MagazineFragment target;

  /**
   * Each viewMagezine field keeps the same view that was assigned to the fragment, so unbind can
   * still detach its listener after the fragment field has been nulled.
   */
  private View viewMagezine1;

  private View viewMagezine2;

  private View viewMagezine3;

  private View viewMagezine4;

  private View viewMagezine5;

  private View viewMagezine6;

  private View viewMagezine7;

  private View viewMagezine8;

  private View viewMagezine9;

  private View viewMagezine10;

  /**
   * Holds the refresh icon for the no-data state so that unbind can remove its click listener.
   */
  private View viewNodataRefresh;

  /**
   * Runs the lookups in a fixed order against source. The first required id that is missing, or
   * that has the wrong type, throws and stops the binding. Any fields after that point stay unset.
   */
  public MagazineFragment_ViewBinding(final MagazineFragment target, View source) {
    this.target = target;

    target.rlMagazineTop = Utils.findRequiredViewAsType(source, R.id.rl_magazine_top, "field 'rlMagazineTop'", RelativeLayout.class);
    // Reused for every view that needs both a field and a listener, and copied into the matching
    // viewMagezine field before the next lookup overwrites it.
    View view;
    // The description string appears only in the exception that is thrown when no view with this
    // id exists in source.
    view = Utils.findRequiredView(source, R.id.rl_magezine_1, "field 'rlMagezine1' and method 'onViewClicked'");
    // castView checks the view against RelativeLayout and fails with the field description if the
    // layout declares a different type.
    target.rlMagezine1 = Utils.castView(view, R.id.rl_magezine_1, "field 'rlMagezine1'", RelativeLayout.class);
    viewMagezine1 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables
    // itself, which stops a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call this one method with the clicked view, so the fragment must
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_2, "field 'rlMagezine2' and method 'onViewClicked'");
    target.rlMagezine2 = Utils.castView(view, R.id.rl_magezine_2, "field 'rlMagezine2'", RelativeLayout.class);
    viewMagezine2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_3, "field 'rlMagezine3' and method 'onViewClicked'");
    target.rlMagezine3 = Utils.castView(view, R.id.rl_magezine_3, "field 'rlMagezine3'", RelativeLayout.class);
    viewMagezine3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_4, "field 'rlMagezine4' and method 'onViewClicked'");
    target.rlMagezine4 = Utils.castView(view, R.id.rl_magezine_4, "field 'rlMagezine4'", RelativeLayout.class);
    viewMagezine4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_5, "field 'rlMagezine5' and method 'onViewClicked'");
    target.rlMagezine5 = Utils.castView(view, R.id.rl_magezine_5, "field 'rlMagezine5'", RelativeLayout.class);
    viewMagezine5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so they need no saved reference. unbind only has to null the
    // fragment field.
    target.rlVertical = Utils.findRequiredViewAsType(source, R.id.rl_vertical, "field 'rlVertical'", LinearLayout.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.rcyRecentSee = Utils.findRequiredViewAsType(source, R.id.rcy_recent_see, "field 'rcyRecentSee'", RecyclerView.class);
    target.rlRecentSee = Utils.findRequiredViewAsType(source, R.id.rl_recent_see, "field 'rlRecentSee'", LinearLayout.class);
    target.rcyRecommend = Utils.findRequiredViewAsType(source, R.id.rcy_recommend, "field 'rcyRecommend'", RecyclerView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_magezine_6, "field 'rlMagezine6' and method 'onViewClicked'");
    target.rlMagezine6 = Utils.castView(view, R.id.rl_magezine_6, "field 'rlMagezine6'", RelativeLayout.class);
    viewMagezine6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_7, "field 'rlMagezine7' and method 'onViewClicked'");
    target.rlMagezine7 = Utils.castView(view, R.id.rl_magezine_7, "field 'rlMagezine7'", RelativeLayout.class);
    viewMagezine7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_8, "field 'rlMagezine8' and method 'onViewClicked'");
    target.rlMagezine8 = Utils.castView(view, R.id.rl_magezine_8, "field 'rlMagezine8'", RelativeLayout.class);
    viewMagezine8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_9, "field 'rlMagezine9' and method 'onViewClicked'");
    target.rlMagezine9 = Utils.castView(view, R.id.rl_magezine_9, "field 'rlMagezine9'", RelativeLayout.class);
    viewMagezine9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_magezine_10, "field 'rlMagezine10' and method 'onViewClicked'");
    target.rlMagezine10 = Utils.castView(view, R.id.rl_magezine_10, "field 'rlMagezine10'", RelativeLayout.class);
    viewMagezine10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The binding does not depend on where these lookups sit between the clickable views, because
    // each id is looked up independently in source.
    target.rlHorizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'rlHorizontal'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    // The refresh icon in the no-data area is wired the same way as the rl_magezine views and
    // reaches the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    viewNodataRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // SmartRefreshLayout comes from a third-party library, so the id must refer to that exact
    // class in the layout or castView will throw.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
  }

  /**
   * Releases the fragment's view fields and detaches the click listeners, so neither the views nor
   * the anonymous listeners keep referring to the fragment.
   */
  @Override
  public void unbind() {
    MagazineFragment target = this.target;
    // A second call reaches this point with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The guard field is cleared first, so an exception later in this method still leaves the
    // binding marked as released.
    this.target = null;

    // After these assignments, any fragment code that touches a bound view gets a
    // NullPointerException. The fragment must stop using these fields once unbind has been called.
    target.rlMagazineTop = null;
    target.rlMagezine1 = null;
    target.rlMagezine2 = null;
    target.rlMagezine3 = null;
    target.rlMagezine4 = null;
    target.rlMagezine5 = null;
    target.rlVertical = null;
    target.rlCategory = null;
    target.rcyRecentSee = null;
    target.rlRecentSee = null;
    target.rcyRecommend = null;
    target.rlRecommend = null;
    target.rlMagezine6 = null;
    target.rlMagezine7 = null;
    target.rlMagezine8 = null;
    target.rlMagezine9 = null;
    target.rlMagezine10 = null;
    target.rlHorizontal = null;
    target.scrollview = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rlNodata = null;
    target.swiperefresh = null;

    // Setting a null listener removes the anonymous listener, which captured target, from the
    // view. Nulling the saved reference then lets the view itself be collected.
    viewMagezine1.setOnClickListener(null);
    viewMagezine1 = null;
    viewMagezine2.setOnClickListener(null);
    viewMagezine2 = null;
    viewMagezine3.setOnClickListener(null);
    viewMagezine3 = null;
    viewMagezine4.setOnClickListener(null);
    viewMagezine4 = null;
    viewMagezine5.setOnClickListener(null);
    viewMagezine5 = null;
    viewMagezine6.setOnClickListener(null);
    viewMagezine6 = null;
    viewMagezine7.setOnClickListener(null);
    viewMagezine7 = null;
    viewMagezine8.setOnClickListener(null);
    viewMagezine8 = null;
    viewMagezine9.setOnClickListener(null);
    viewMagezine9 = null;
    viewMagezine10.setOnClickListener(null);
    viewMagezine10 = null;
    viewNodataRefresh.setOnClickListener(null);
    viewNodataRefresh = null;
  }
}
