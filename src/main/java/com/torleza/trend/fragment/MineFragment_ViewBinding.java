/*
 * Connects a MineFragment to the views of its inflated layout and sends taps on its clickable rows
 * to the fragment's single onViewClicked handler. The constructor looks up each view by id in
 * source and writes it into the matching fragment field. For eleven of those views it also
 * installs a debouncing click listener and keeps the view in a field here. unbind reverses all of
 * this: it clears the fragment fields, detaches the listeners and drops the kept views. unbind can
 * succeed only once after construction; a second call finds no target and throws.
 */
package com.torleza.trend.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.torleza.trend.custom.MyScrollView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private MineFragment target;

  /**
   * This and the ten View fields below hold the clickable views only so unbind can remove their
   * listeners later; they are separate from the fragment's own fields of the same views.
   */
  private View btnApplyView;

  private View rlEditUserinfoView;

  private View rlSettingView;

  private View rlZhutiView;

  private View rlPictureView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rlMyAttentionView;

  /**
   * source must be a root that contains every id used here. findRequiredView and
   * findRequiredViewAsType throw when an id is absent, and the quoted description names the field
   * in that error. Once this constructor returns, every bound fragment field is non-null.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, spanning its lookup, its cast into the
    // field and its listener setup.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast into the field, remembered
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    // castView throws if the found view is not a Button, so a changed widget type in the layout
    // fails at bind time rather than at first use.
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches the fragment once. Every listener passes on the clicked view,
    // which is the only thing that tells the shared onViewClicked which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVipApply = Utils.findRequiredViewAsType(source, R.id.rl_vip_apply, "field 'rlVipApply'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_edit_userinfo, "field 'rlEditUserinfo' and method 'onViewClicked'");
    target.rlEditUserinfo = Utils.castView(view, R.id.rl_edit_userinfo, "field 'rlEditUserinfo'", RelativeLayout.class);
    rlEditUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onViewClicked'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvZhuti = Utils.findRequiredViewAsType(source, R.id.tv_zhuti, "field 'tvZhuti'", TextView.class);
    target.ivZhutiLine = Utils.findRequiredViewAsType(source, R.id.iv_zhuti_line, "field 'ivZhutiLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhuti, "field 'rlZhuti' and method 'onViewClicked'");
    target.rlZhuti = Utils.castView(view, R.id.rl_zhuti, "field 'rlZhuti'", RelativeLayout.class);
    rlZhutiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    target.ivPictureLine = Utils.findRequiredViewAsType(source, R.id.iv_picture_line, "field 'ivPictureLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_picture, "field 'rlPicture' and method 'onViewClicked'");
    target.rlPicture = Utils.castView(view, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    rlPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChoiceCollect = Utils.findRequiredViewAsType(source, R.id.ll_choice_collect, "field 'llChoiceCollect'", LinearLayout.class);
    // Each numbered group from 1 to 5 binds a RoundedImageView and two TextViews, tvN and
    // tvNCount. Only rl1 to rl5 get click listeners.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", RoundedImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv1Count = Utils.findRequiredViewAsType(source, R.id.tv_1_count, "field 'tv1Count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", RoundedImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv2Count = Utils.findRequiredViewAsType(source, R.id.tv_2_count, "field 'tv2Count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", RoundedImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv3Count = Utils.findRequiredViewAsType(source, R.id.tv_3_count, "field 'tv3Count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", RoundedImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv4Count = Utils.findRequiredViewAsType(source, R.id.tv_4_count, "field 'tv4Count'", TextView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", RoundedImageView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv5Count = Utils.findRequiredViewAsType(source, R.id.tv_5_count, "field 'tv5Count'", TextView.class);
    // rl4 is looked up after the group 5 image and text views. The lookups do not depend on one
    // another, so this order changes nothing.
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", MyScrollView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.mViewLineFlag = Utils.findRequiredView(source, R.id.view_line_flag, "field 'mViewLineFlag'");
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAttentionRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_my_attention, "field 'mAttentionRecycleView'", RecyclerView.class);
    // The id rv_myAttention is bound into mRvMyAttention as a RelativeLayout. The RecyclerView
    // above uses the different id rcv_my_attention.
    view = Utils.findRequiredView(source, R.id.rv_myAttention, "field 'mRvMyAttention' and method 'onViewClicked'");
    target.mRvMyAttention = Utils.castView(view, R.id.rv_myAttention, "field 'mRvMyAttention'", RelativeLayout.class);
    rlMyAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivVipStateIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_state_icon, "field 'ivVipStateIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before any fragment field is touched.
    MineFragment target = this.target;
    // A repeat call finds null here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the fragment keeps no reference to views of a
    // layout it no longer shows.
    target.tvName = null;
    target.btnApply = null;
    target.rlVipApply = null;
    target.rlEditUserinfo = null;
    target.rlSetting = null;
    target.tvCollect = null;
    target.tvZhuti = null;
    target.ivZhutiLine = null;
    target.rlZhuti = null;
    target.tvPicture = null;
    target.ivPictureLine = null;
    target.rlPicture = null;
    target.llChoiceCollect = null;
    target.iv1 = null;
    target.tv1 = null;
    target.tv1Count = null;
    target.rl1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.tv2Count = null;
    target.rl2 = null;
    target.ll1 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.tv3Count = null;
    target.rl3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.tv4Count = null;
    target.iv5 = null;
    target.tv5 = null;
    target.tv5Count = null;
    target.rl4 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rlCollect = null;
    target.mScrollview = null;
    target.mViewLineFlag = null;
    target.rl5 = null;
    target.mAttentionRecycleView = null;
    target.mRvMyAttention = null;
    target.ivVipStateIcon = null;

    // The anonymous listeners capture the fragment, so detaching them cuts the last link from
    // these views back to it.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    rlEditUserinfoView.setOnClickListener(null);
    rlEditUserinfoView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlZhutiView.setOnClickListener(null);
    rlZhutiView = null;
    rlPictureView.setOnClickListener(null);
    rlPictureView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rlMyAttentionView.setOnClickListener(null);
    rlMyAttentionView = null;
  }
}
