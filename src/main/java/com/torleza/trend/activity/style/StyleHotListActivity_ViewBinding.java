/*
 * Connects StyleHotListActivity's annotated fields to the views inside a source view and routes
 * taps to its onViewClicked. The constructor looks up each id, checks the view's class and assigns
 * it to the target field. For the nine clickable views it also installs a debouncing listener and
 * keeps the view so unbind can detach it. unbind must come after construction and run only once:
 * it clears the target's view fields and removes the listeners, and a second call throws.
 */
package com.torleza.trend.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.NoScrollViewPager;

public class StyleHotListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; clearing it marks the bindings as released.
   */
  private StyleHotListActivity target;

  /**
   * Clickable views are held here because unbind nulls the target's fields before it removes the
   * listeners, so it needs its own references.
   */
  private View viewBack;

  private View viewMore;

  private View viewTitle;

  private View viewCategory1;

  private View viewCategory2;

  private View viewCategory3;

  private View viewCategory4;

  private View viewCategory5;

  private View viewChoiceCategoryBottom;

  /**
   * Every lookup is a required one, so an id missing from source, or a view of another class,
   * throws with the quoted field description instead of leaving a null field.
   */
  public StyleHotListActivity_ViewBinding(final StyleHotListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when this id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView; a mismatch throws IllegalStateException.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // The anonymous listener captures the final target parameter, not this.target, so it keeps the
    // activity reachable until unbind removes it. The debouncing base class filters rapid repeat
    // clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'tvTitleTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The layout must use NoScrollViewPager for this id, or the cast check throws.
    target.vpNoscroll = Utils.findRequiredViewAsType(source, R.id.vp_noscroll, "field 'vpNoscroll'", NoScrollViewPager.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onViewClicked'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvCategory1 = Utils.findRequiredViewAsType(source, R.id.tv_category_1, "field 'tvCategory1'", TextView.class);
    target.ivCategory1 = Utils.findRequiredViewAsType(source, R.id.iv_category_1, "field 'ivCategory1'", ImageView.class);
    // Each category row follows the same pattern. The RelativeLayout takes the click, while the
    // TextView and ImageView bound just above get no listener; updateSiteSelection only restyles
    // them.
    view = Utils.findRequiredView(source, R.id.rl_category_1, "field 'rlCategory1' and method 'onViewClicked'");
    target.rlCategory1 = Utils.castView(view, R.id.rl_category_1, "field 'rlCategory1'", RelativeLayout.class);
    viewCategory1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory2 = Utils.findRequiredViewAsType(source, R.id.tv_category_2, "field 'tvCategory2'", TextView.class);
    target.ivCategory2 = Utils.findRequiredViewAsType(source, R.id.iv_category_2, "field 'ivCategory2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_2, "field 'rlCategory2' and method 'onViewClicked'");
    target.rlCategory2 = Utils.castView(view, R.id.rl_category_2, "field 'rlCategory2'", RelativeLayout.class);
    viewCategory2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory3 = Utils.findRequiredViewAsType(source, R.id.tv_category_3, "field 'tvCategory3'", TextView.class);
    target.ivCategory3 = Utils.findRequiredViewAsType(source, R.id.iv_category_3, "field 'ivCategory3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_3, "field 'rlCategory3' and method 'onViewClicked'");
    target.rlCategory3 = Utils.castView(view, R.id.rl_category_3, "field 'rlCategory3'", RelativeLayout.class);
    viewCategory3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory4 = Utils.findRequiredViewAsType(source, R.id.tv_category_4, "field 'tvCategory4'", TextView.class);
    target.ivCategory4 = Utils.findRequiredViewAsType(source, R.id.iv_category_4, "field 'ivCategory4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_4, "field 'rlCategory4' and method 'onViewClicked'");
    target.rlCategory4 = Utils.castView(view, R.id.rl_category_4, "field 'rlCategory4'", RelativeLayout.class);
    viewCategory4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory5 = Utils.findRequiredViewAsType(source, R.id.tv_category_5, "field 'tvCategory5'", TextView.class);
    target.ivCategory5 = Utils.findRequiredViewAsType(source, R.id.iv_category_5, "field 'ivCategory5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_category_5, "field 'rlCategory5' and method 'onViewClicked'");
    target.rlCategory5 = Utils.castView(view, R.id.rl_category_5, "field 'rlCategory5'", RelativeLayout.class);
    viewCategory5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This bottom area is clickable so that a tap on it can close the category panel through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom' and method 'onViewClicked'");
    target.rlChoiceCategoryBottom = Utils.castView(view, R.id.rl_choice_category_bottom, "field 'rlChoiceCategoryBottom'", RelativeLayout.class);
    viewChoiceCategoryBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and with no listener; the activity only reads and changes its visibility.
    target.llChoiceCategory = Utils.findRequiredViewAsType(source, R.id.ll_choice_category, "field 'llChoiceCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StyleHotListActivity target = this.target;
    // Reading and clearing target first makes a repeated call fail with IllegalStateException
    // instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 25 bound fields, so the activity no longer holds its views; any later use of them
    // in the activity throws NullPointerException.
    target.ivBack = null;
    target.tvTitleTop = null;
    target.ivMore = null;
    target.tvSave = null;
    target.vpNoscroll = null;
    target.ivArrow = null;
    target.rlTitle = null;
    target.ivShare = null;
    target.tvCategory1 = null;
    target.ivCategory1 = null;
    target.rlCategory1 = null;
    target.tvCategory2 = null;
    target.ivCategory2 = null;
    target.rlCategory2 = null;
    target.tvCategory3 = null;
    target.ivCategory3 = null;
    target.rlCategory3 = null;
    target.tvCategory4 = null;
    target.ivCategory4 = null;
    target.rlCategory4 = null;
    target.tvCategory5 = null;
    target.ivCategory5 = null;
    target.rlCategory5 = null;
    target.rlChoiceCategoryBottom = null;
    target.llChoiceCategory = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // class holds. The stored view reference is then dropped too.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewCategory1.setOnClickListener(null);
    viewCategory1 = null;
    viewCategory2.setOnClickListener(null);
    viewCategory2 = null;
    viewCategory3.setOnClickListener(null);
    viewCategory3 = null;
    viewCategory4.setOnClickListener(null);
    viewCategory4 = null;
    viewCategory5.setOnClickListener(null);
    viewCategory5 = null;
    viewChoiceCategoryBottom.setOnClickListener(null);
    viewChoiceCategoryBottom = null;
  }
}
