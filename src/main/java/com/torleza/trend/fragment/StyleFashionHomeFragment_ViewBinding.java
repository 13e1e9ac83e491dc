/*
 * Connects StyleFashionHomeFragment's annotated fields to views in its inflated layout and routes
 * clicks on the four header tiles to onViewClicked. The constructor looks up each required view by
 * id and fails with a message naming the field if the view is missing or of the wrong type. unbind
 * clears those same fields and listeners, and a second call throws.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StyleFashionHomeFragment_ViewBinding implements Unbinder {
  private StyleFashionHomeFragment target;

  /**
   * The tile views are kept so unbind can remove their listeners after the fragment's own fields
   * have been cleared.
   */
  private View lookbookView;
  private View toplistView;
  private View styleView;
  private View interestLabelView;

  public StyleFashionHomeFragment_ViewBinding(final StyleFashionHomeFragment target, View source) {
    this.target = target;

    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_style_lookbook, "field 'rlStyleLookbook' and method 'onViewClicked'");
    target.rlStyleLookbook = Utils.castView(view, R.id.rl_style_lookbook, "field 'rlStyleLookbook'", RelativeLayout.class);
    lookbookView = view;
    // DebouncingOnClickListener drops clicks that repeat in quick succession, so a double tap on a
    // tile starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style_toplist, "field 'rlStyleToplist' and method 'onViewClicked'");
    target.rlStyleToplist = Utils.castView(view, R.id.rl_style_toplist, "field 'rlStyleToplist'", RelativeLayout.class);
    toplistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style_style, "field 'rlStyleStyle' and method 'onViewClicked'");
    target.rlStyleStyle = Utils.castView(view, R.id.rl_style_style, "field 'rlStyleStyle'", RelativeLayout.class);
    styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rcyChoice = Utils.findRequiredViewAsType(source, R.id.rcy_choice, "field 'rcyChoice'", RecyclerView.class);
    target.rcyGuess = Utils.findRequiredViewAsType(source, R.id.rcy_guess, "field 'rcyGuess'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_interest_label, "field 'rlInterestLabel' and method 'onViewClicked'");
    target.rlInterestLabel = Utils.castView(view, R.id.rl_interest_label, "field 'rlInterestLabel'", RelativeLayout.class);
    interestLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLikeTop = Utils.findRequiredViewAsType(source, R.id.tv_like_top, "field 'tvLikeTop'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared first, so any later call finds null and throws.
    StyleFashionHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swiperefresh = null;
    target.scrollview = null;
    target.rlStyleLookbook = null;
    target.rlStyleToplist = null;
    target.rlStyleStyle = null;
    target.llTop = null;
    target.rcyChoice = null;
    target.rcyGuess = null;
    target.rlInterestLabel = null;
    target.tvLikeTop = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it.
    lookbookView.setOnClickListener(null);
    lookbookView = null;
    toplistView.setOnClickListener(null);
    toplistView = null;
    styleView.setOnClickListener(null);
    styleView = null;
    interestLabelView.setOnClickListener(null);
    interestLabelView = null;
  }
}
