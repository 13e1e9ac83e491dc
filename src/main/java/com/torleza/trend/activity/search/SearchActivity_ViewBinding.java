package com.torleza.trend.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.torleza.trend.R;
import com.torleza.trend.custom.FlowTagLayout;

/**
 * Connects SearchActivity's views by id to its fields and routes four clicks to onViewClicked.
 * unbind reverses both.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewDeleteKeyword;

  private View viewHistoryDelete;

  private View viewCamera;

  private View viewCancel;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.flowHistory = b_2.a(source, R.id.flow_history, "field 'flowHistory'", FlowTagLayout.class);
    target.flowHot = b_2.a(source, R.id.flow_hot, "field 'flowHot'", FlowTagLayout.class);
    target.rlHistory = b_2.a(source, R.id.rl_history, "field 'rlHistory'", RelativeLayout.class);
    target.rlNoSearchHistory = b_2.a(source, R.id.rl_no_search_history, "field 'rlNoSearchHistory'", RelativeLayout.class);
    target.etSearch = b_2.a(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Clickable views are also kept in fields here so unbind can remove their listeners.
    view = b_2.a(source, R.id.iv_delete_keyword, "field 'ivDeleteKeyword' and method 'onViewClicked'");
    target.ivDeleteKeyword = b_2.b(view, R.id.iv_delete_keyword, "field 'ivDeleteKeyword'", ImageView.class);
    viewDeleteKeyword = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAssociate = b_2.a(source, R.id.rl_associate, "field 'rlAssociate'", RelativeLayout.class);
    target.rcyAssociate = b_2.a(source, R.id.rcy_associate, "field 'rcyAssociate'", RecyclerView.class);
    view = b_2.a(source, R.id.iv_history_delete, "field 'ivHistoryDelete' and method 'onViewClicked'");
    target.ivHistoryDelete = b_2.b(view, R.id.iv_history_delete, "field 'ivHistoryDelete'", ImageView.class);
    viewHistoryDelete = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHot = b_2.a(source, R.id.rl_hot, "field 'rlHot'", RelativeLayout.class);
    target.rlHotTop = b_2.a(source, R.id.rl_hot_top, "field 'rlHotTop'", RelativeLayout.class);
    view = b_2.a(source, R.id.iv_camera, "field 'mIvCamera' and method 'onViewClicked'");
    target.mIvCamera = b_2.b(view, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    viewCamera = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cancel has no field in SearchActivity. Only its click is bound, and viewCancel keeps the
    // view for unbind.
    view = b_2.a(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowHistory = null;
    target.flowHot = null;
    target.rlHistory = null;
    target.rlNoSearchHistory = null;
    target.etSearch = null;
    target.ivDeleteKeyword = null;
    target.rlAssociate = null;
    target.rcyAssociate = null;
    target.ivHistoryDelete = null;
    target.rlHot = null;
    target.rlHotTop = null;
    target.mIvCamera = null;

    // Listeners are removed so the views no longer hold handlers that reference the old target.
    viewDeleteKeyword.setOnClickListener(null);
    viewDeleteKeyword = null;
    viewHistoryDelete.setOnClickListener(null);
    viewHistoryDelete = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
