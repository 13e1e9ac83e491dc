/*
 * Connects a BrandResultActivity2and5 to the views of an inflated layout. The constructor looks up
 * each view by resource id under source and stores it in a field of the activity. It also wires
 * seven of those views to the activity's single onViewClicked handler. unbind reverses this: it
 * nulls the activity's view fields and detaches the click listeners. The constructor runs once,
 * after the layout exists under source, and unbind may then run at most once, since a second call
 * throws.
 */
package com.torleza.trend.activity.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.MyScrollView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandResultActivity2and5_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It becomes null in unbind, which is how a repeated
   * unbind is detected.
   */
  private BrandResultActivity2and5 target;

  /**
   * The seven view fields keep the clickable views only so unbind can still remove their listeners
   * after the activity's own fields have been cleared.
   */
  private View viewIvTopBack;

  private View viewRlLookbook;

  private View viewRlStyle;

  private View viewIvNodataRefresh;

  private View viewLlFollow;

  private View viewRlFollow;

  private View viewIvFollowBg;

  /**
   * Every lookup is required. If an id is missing under source, or a view's class differs from its
   * field's type, the call throws and the fields after it stay unset, so the layout and the
   * activity must change together.
   */
  public BrandResultActivity2and5_ViewBinding(final BrandResultActivity2and5 target, View source) {
    this.target = target;

    View view;
    // If the lookup fails, this description string goes into the exception message, naming both
    // the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'mIvTopBack' and method 'onViewClicked'");
    // The class is checked separately from the lookup, because this view is used as a plain View
    // for the listener and as an ImageView for the field.
    target.mIvTopBack = Utils.castView(view, R.id.iv_top_back, "field 'mIvTopBack'", ImageView.class);
    viewIvTopBack = view;
    // All seven listeners call the same onViewClicked with the clicked view, so that method must
    // tell them apart by the view it receives. The debouncing base class drops a click that
    // follows another one before its reset has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click binding are looked up and cast in one call.
    target.mTvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'mTvTitleTop'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTvLookbook = Utils.findRequiredViewAsType(source, R.id.tv_lookbook, "field 'mTvLookbook'", TextView.class);
    target.mIvLineLookbook = Utils.findRequiredViewAsType(source, R.id.iv_line_lookbook, "field 'mIvLineLookbook'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_lookbook, "field 'mRlLookbook' and method 'onViewClicked'");
    target.mRlLookbook = Utils.castView(view, R.id.rl_lookbook, "field 'mRlLookbook'", RelativeLayout.class);
    viewRlLookbook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'mTvStyle'", TextView.class);
    target.mIvLineStyle = Utils.findRequiredViewAsType(source, R.id.iv_line_style, "field 'mIvLineStyle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_style, "field 'mRlStyle' and method 'onViewClicked'");
    target.mRlStyle = Utils.castView(view, R.id.rl_style, "field 'mRlStyle'", RelativeLayout.class);
    viewRlStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView2.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'mIvNoData'", ImageView.class);
    target.mTvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'mTvNodataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh' and method 'onViewClicked'");
    target.mIvNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'mIvNodataRefresh'", ImageView.class);
    viewIvNodataRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'mRlNodata'", RelativeLayout.class);
    // The id name here differs from the field name mRlChangeTab, so search by rl_tab_change_sytle
    // when editing the layout.
    target.mRlChangeTab = Utils.findRequiredViewAsType(source, R.id.rl_tab_change_sytle, "field 'mRlChangeTab'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onViewClicked'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    viewLlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The follow area has three separately clickable views, ll_follow, rl_follow and iv_follow_bg,
    // and each is routed to the same handler.
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollwow' and method 'onViewClicked'");
    target.rlFollwow = Utils.castView(view, R.id.rl_follow, "field 'rlFollwow'", RelativeLayout.class);
    viewRlFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_follow_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_follow_bg, "field 'ivBg'", ImageView.class);
    viewIvFollowBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlBtnFollow is bound last and gets no listener in this class.
    target.rlBtnFollow = Utils.findRequiredViewAsType(source, R.id.rl_btn_follow, "field 'rlBtnFollow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second call fails at the
    // check below instead of clearing the activity twice.
    BrandResultActivity2and5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the activity's references to the layout. Activity code that
    // reads these fields after unbind sees null.
    target.mIvTopBack = null;
    target.mTvTitleTop = null;
    target.mRlTop = null;
    target.mTvLookbook = null;
    target.mIvLineLookbook = null;
    target.mRlLookbook = null;
    target.mTvStyle = null;
    target.mIvLineStyle = null;
    target.mRlStyle = null;
    target.recyclerview = null;
    target.mScrollview = null;
    target.swiperefresh = null;
    target.mIvNoData = null;
    target.mTvNodataHint = null;
    target.mIvNodataRefresh = null;
    target.mRlNodata = null;
    target.mRlChangeTab = null;
    target.llFollow = null;
    target.rlFollwow = null;
    target.ivBg = null;
    target.rlBtnFollow = null;

    // Listeners are removed through the kept references, because the activity's fields were
    // already nulled above.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewRlLookbook.setOnClickListener(null);
    viewRlLookbook = null;
    viewRlStyle.setOnClickListener(null);
    viewRlStyle = null;
    viewIvNodataRefresh.setOnClickListener(null);
    viewIvNodataRefresh = null;
    viewLlFollow.setOnClickListener(null);
    viewLlFollow = null;
    viewRlFollow.setOnClickListener(null);
    viewRlFollow = null;
    viewIvFollowBg.setOnClickListener(null);
    viewIvFollowBg = null;
  }
}
