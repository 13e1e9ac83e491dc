/*
 * Connects the style home fragment to its layout. Each required view is looked up and stored in
 * the fragment's field, and the two section headers and two more rows get click listeners that
 * forward to onViewClicked. The four clickable views are also kept here so that unbind can detach
 * their listeners. unbind nulls every field it set and may run only once; a second call throws.
 */
package com.torleza.trend.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseStyleHomeFragment_ViewBinding implements Unbinder {
  private BaseStyleHomeFragment target;

  private View styleLookbookView;

  private View styleToplistView;

  private View lookbookMoreView;

  private View toplistMoreView;

  /**
   * If a view id is missing from the layout, or a view has the wrong type, the lookup throws here,
   * so the layout must hold all ten ids.
   */
  public BaseStyleHomeFragment_ViewBinding(final BaseStyleHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_style_lookbook, "field 'rlStyleLookbook' and method 'onViewClicked'");
    target.rlStyleLookbook = Utils.castView(view, R.id.rl_style_lookbook, "field 'rlStyleLookbook'", RelativeLayout.class);
    this.styleLookbookView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps a quick double tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_style_toplist, "field 'rlStyleToplist' and method 'onViewClicked'");
    target.rlStyleToplist = Utils.castView(view, R.id.rl_style_toplist, "field 'rlStyleToplist'", RelativeLayout.class);
    this.styleToplistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_lookbook_more, "field 'rlLookbookMore' and method 'onViewClicked'");
    target.rlLookbookMore = Utils.castView(view, R.id.rl_lookbook_more, "field 'rlLookbookMore'", RelativeLayout.class);
    this.lookbookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcyLookbook = Utils.findRequiredViewAsType(source, R.id.rcy_lookbook, "field 'rcyLookbook'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_toplist_more, "field 'rlToplistMore' and method 'onViewClicked'");
    target.rlToplistMore = Utils.castView(view, R.id.rl_toplist_more, "field 'rlToplistMore'", RelativeLayout.class);
    this.toplistMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcyToplist = Utils.findRequiredViewAsType(source, R.id.rcy_toplist, "field 'rcyToplist'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.rlRcyToplist = Utils.findRequiredViewAsType(source, R.id.rl_rcy_toplist, "field 'rlRcyToplist'", RelativeLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseStyleHomeFragment target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of touching a fragment
    // that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlStyleLookbook = null;
    target.rlStyleToplist = null;
    target.llTop = null;
    target.rlLookbookMore = null;
    target.rcyLookbook = null;
    target.rlToplistMore = null;
    target.rcyToplist = null;
    target.scrollview = null;
    target.rlRcyToplist = null;
    target.swiperefresh = null;

    // Detaching the listeners stops these views from calling onViewClicked on the unbound fragment
    // and drops their references to it.
    styleLookbookView.setOnClickListener(null);
    styleLookbookView = null;
    styleToplistView.setOnClickListener(null);
    styleToplistView = null;
    lookbookMoreView.setOnClickListener(null);
    lookbookMoreView = null;
    toplistMoreView.setOnClickListener(null);
    toplistMoreView = null;
  }
}
