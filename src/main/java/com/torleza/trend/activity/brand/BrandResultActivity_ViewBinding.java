/*
 * Links a BrandResultActivity to the views of its layout. The constructor looks up each view by id
 * under source, casts it to its field's type, and stores it on the activity. For seven of the
 * views it also sets a listener that forwards clicks to the activity's onViewClicked. unbind
 * clears those fields and listeners again. Construction happens once with an inflated layout, and
 * unbind is allowed only once afterwards.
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

public class BrandResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled in unbind, so a second unbind can be recognised and
   * rejected.
   */
  private BrandResultActivity target;

  /**
   * These seven views are remembered here solely so unbind can strip their click listeners once
   * the activity's own fields are gone.
   */
  private View viewIvTopBack;

  private View viewRlLookbook;

  private View viewRlStyle;

  private View viewIvNodataRefresh;

  private View viewLlFollow;

  private View viewRlFollow;

  private View viewIvFollowBg;

  /**
   * No lookup is optional. A missing id, or a view of the wrong class, throws at that point and
   * leaves every following field unset, so layout ids and activity fields must stay in step.
   */
  public BrandResultActivity_ViewBinding(final BrandResultActivity target, View source) {
    this.target = target;

    View view;
    // The description is used only in the error message when the id is absent, and it names the
    // field and the click method tied to this view.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'mIvTopBack' and method 'onViewClicked'");
    // The cast is kept apart from the lookup because the same view serves as a plain View for the
    // listener and as an ImageView for the field.
    target.mIvTopBack = Utils.castView(view, R.id.iv_top_back, "field 'mIvTopBack'", ImageView.class);
    viewIvTopBack = view;
    // The seven listeners all call onViewClicked with the clicked view, so that method must branch
    // on which view it got. The debouncing base class discards a click that comes before the
    // previous one's main-thread reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click binding are located and cast together in one call.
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
    // mRlChangeTab is bound to id rl_tab_change_sytle, a name unlike the field's, so edit the
    // layout by that id.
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
    // The follow area offers three separate click targets, ll_follow, rl_follow and iv_follow_bg,
    // which share one handler.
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
    // rlBtnFollow is the last view bound, and it receives no listener from this class.
    target.rlBtnFollow = Utils.findRequiredViewAsType(source, R.id.rl_btn_follow, "field 'rlBtnFollow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy plus early nulling means a repeated unbind fails at the check below rather
    // than clearing the activity a second time.
    BrandResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments release the activity's hold on the layout's views, so activity code
    // reading them after unbind gets null.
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

    // The listeners are removed via the references kept in this class, because the activity's
    // fields have already been nulled above.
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
