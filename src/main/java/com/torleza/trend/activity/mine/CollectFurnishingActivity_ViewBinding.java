/*
 * Connects a CollectFurnishingActivity to its layout. The constructor finds eighteen views by ID,
 * assigns them to the activity's fields, and sends clicks on the back icon, the retry icon and
 * both tab containers to onViewClicked. It keeps those four clickable views in its own fields so
 * unbind can remove their listeners. unbind may run once: it nulls every bound field and listener,
 * and a second call throws.
 */
package com.torleza.trend.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torleza.trend.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectFurnishingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on this.
   */
  private CollectFurnishingActivity target;

  /**
   * The four clickable views are kept apart from the activity's fields, so their listeners can
   * still be removed after those fields are cleared.
   */
  private View backView;

  private View kjcjView;

  private View quanwuView;

  private View nodataRefreshView;

  public CollectFurnishingActivity_ViewBinding(final CollectFurnishingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in source; the quoted text only names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the current one is handled. All four
    // clickable views call onViewClicked, which picks the action by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNodataHint = Utils.findRequiredViewAsType(source, R.id.tv_nodata_hint, "field 'tvNodataHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nodata_refresh, "field 'ivNodataRefresh' and method 'onViewClicked'");
    target.ivNodataRefresh = Utils.castView(view, R.id.iv_nodata_refresh, "field 'ivNodataRefresh'", ImageView.class);
    nodataRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // The field name and the layout ID differ, so renaming one does not rename the other; both
    // must stay in step with the activity and the layout.
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab_change_sytle, "field 'rlTab'", RelativeLayout.class);
    target.mTvKjcj = Utils.findRequiredViewAsType(source, R.id.tv_kjcj, "field 'mTvKjcj'", TextView.class);
    target.mIvLineKjcj = Utils.findRequiredViewAsType(source, R.id.iv_line_kjcj, "field 'mIvLineKjcj'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kjcj, "field 'mRlKjcj' and method 'onViewClicked'");
    target.mRlKjcj = Utils.castView(view, R.id.rl_kjcj, "field 'mRlKjcj'", RelativeLayout.class);
    kjcjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvQuanwu = Utils.findRequiredViewAsType(source, R.id.tv_quanwu, "field 'mTvQuanwu'", TextView.class);
    target.mIvLineQuanwu = Utils.findRequiredViewAsType(source, R.id.iv_line_quanwu, "field 'mIvLineQuanwu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_quanwu, "field 'mRlQuanwu' and method 'onViewClicked'");
    target.mRlQuanwu = Utils.castView(view, R.id.rl_quanwu, "field 'mRlQuanwu'", RelativeLayout.class);
    quanwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectFurnishingActivity target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on view references that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivMore = null;
    target.ivShare = null;
    target.tvSave = null;
    target.recyclerview = null;
    target.swiperefresh = null;
    target.ivNoData = null;
    target.tvNodataHint = null;
    target.ivNodataRefresh = null;
    target.rlNodata = null;
    target.rlTab = null;
    target.mTvKjcj = null;
    target.mIvLineKjcj = null;
    target.mRlKjcj = null;
    target.mTvQuanwu = null;
    target.mIvLineQuanwu = null;
    target.mRlQuanwu = null;

    // Removing each listener drops the anonymous listener, and with it the activity it captured,
    // from the view.
    backView.setOnClickListener(null);
    backView = null;
    nodataRefreshView.setOnClickListener(null);
    nodataRefreshView = null;
    kjcjView.setOnClickListener(null);
    kjcjView = null;
    quanwuView.setOnClickListener(null);
    quanwuView = null;
  }
}
