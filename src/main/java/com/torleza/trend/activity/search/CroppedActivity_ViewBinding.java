/*
 * Connects CroppedActivity to its layout. The constructor fills twenty-three activity fields and
 * gives eight of those views debounced click listeners that all call the activity's single
 * onViewClicked, which must branch on the tapped view's id. Unlike bindings with click-only views,
 * every clickable view here also has a field. Each lookup and cast throws on a missing id or wrong
 * type, so the layout has to use the types named here, including CropImageView, SmartRefreshLayout
 * and the app's HackyViewPager. unbind clears the fields and the eight listeners, once.
 */
package com.torleza.trend.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torleza.trend.R;
import com.torleza.trend.custom.HackyViewPager;

/**
 * Binds CroppedActivity's views and sends clicks on retake, use-photo, the two result tabs,
 * hide-result, back, download and collect to its onViewClicked.
 */
public class CroppedActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields. The listeners capture the constructor
     * parameter instead, so clearing this does not detach them.
     */
    private CroppedActivity target;

    /**
     * Copies of the eight click targets, kept only to detach their listeners in unbind.
     */
    private View viewTvRetake;
    private View viewTvUsePhoto;
    private View viewRlStyle;
    private View viewRlLookbook;
    private View viewIvHideResult;
    private View viewIvBackActivity;
    private View viewIvDownload;
    private View viewIvCollect;

    public CroppedActivity_ViewBinding(final CroppedActivity target, View source) {
        this.target = target;

        View view;
        // The crop view is bound as a plain field with no listener.
        target.mCroppedIv = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'mCroppedIv'", CropImageView.class);
        // Retake and use-photo each become a TextView field and a click target. The description
        // text names both roles for the error message.
        view = Utils.findRequiredView(source, R.id.tv_retake, "field 'mTvRetake' and method 'onViewClicked'");
        target.mTvRetake = Utils.castView(view, R.id.tv_retake, "field 'mTvRetake'", TextView.class);
        viewTvRetake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // onViewClicked must tell retake from use-photo by id, since both arrive through the same
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_use_photo, "field 'mTvUsePhoto' and method 'onViewClicked'");
        target.mTvUsePhoto = Utils.castView(view, R.id.tv_use_photo, "field 'mTvUsePhoto'", TextView.class);
        viewTvUsePhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mRlBottom and ivSmallPic are plain lookups with no listener.
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
        target.ivSmallPic = Utils.findRequiredViewAsType(source, R.id.iv_small_pic, "field 'ivSmallPic'", ImageView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        target.ivStyleLine = Utils.findRequiredViewAsType(source, R.id.iv_style_line, "field 'ivStyleLine'", ImageView.class);
        // Taps land on the style and lookbook RelativeLayout rows, while the labels and line
        // images inside them (tvStyle, ivStyleLine, tvLookBook, ivLookBookLine) are bound without
        // listeners.
        view = Utils.findRequiredView(source, R.id.rl_style, "field 'rlStyle' and method 'onViewClicked'");
        target.rlStyle = Utils.castView(view, R.id.rl_style, "field 'rlStyle'", RelativeLayout.class);
        viewRlStyle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLookBook = Utils.findRequiredViewAsType(source, R.id.tv_look_book, "field 'tvLookBook'", TextView.class);
        target.ivLookBookLine = Utils.findRequiredViewAsType(source, R.id.iv_look_book_line, "field 'ivLookBookLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_lookbook, "field 'rlLookBook' and method 'onViewClicked'");
        target.rlLookBook = Utils.castView(view, R.id.rl_lookbook, "field 'rlLookBook'", RelativeLayout.class);
        viewRlLookbook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivHideResult is an ImageView field and a click target; the layout must give it that
        // type.
        view = Utils.findRequiredView(source, R.id.iv_hide_result, "field 'ivHideResult' and method 'onViewClicked'");
        target.ivHideResult = Utils.castView(view, R.id.iv_hide_result, "field 'ivHideResult'", ImageView.class);
        viewIvHideResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlTop, rlNoData, rlResult and the list views are plain fields with no click handling.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The id must hold a SmartRefreshLayout, or the typed lookup throws.
        target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SmartRefreshLayout.class);
        target.rlResult = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rlResult'", RelativeLayout.class);
        // Back, download and collect follow the same pattern: each is cast into a field, then
        // hooked to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back_activity, "field 'ivBackActivity' and method 'onViewClicked'");
        target.ivBackActivity = Utils.castView(view, R.id.iv_back_activity, "field 'ivBackActivity'", ImageView.class);
        viewIvBackActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
        target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
        viewIvDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        viewIvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must use the app's HackyViewPager, or a subclass, for this id, or the cast
        // fails.
        target.viewPagerShowBigPic = Utils.findRequiredViewAsType(source, R.id.viewPagerShowBigPic, "field 'viewPagerShowBigPic'", HackyViewPager.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        // Last lookup. Once the constructor returns, all twenty-three fields are non-null until
        // unbind.
        target.mTvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'mTvBottomTip'", TextView.class);
    }

    @Override
    public void unbind() {
        CroppedActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All twenty-three fields are nulled in constructor order, so each new binding needs a
        // line here too.
        target.mCroppedIv = null;
        target.mTvRetake = null;
        target.mTvUsePhoto = null;
        target.mRlBottom = null;
        target.ivSmallPic = null;
        target.tvStyle = null;
        target.ivStyleLine = null;
        target.rlStyle = null;
        target.tvLookBook = null;
        target.ivLookBookLine = null;
        target.rlLookBook = null;
        target.ivHideResult = null;
        target.rlTop = null;
        target.rlNoData = null;
        target.recyclerview = null;
        target.swiperefresh = null;
        target.rlResult = null;
        target.ivBackActivity = null;
        target.ivDownload = null;
        target.ivCollect = null;
        target.viewPagerShowBigPic = null;
        target.tvNoData = null;
        target.mTvBottomTip = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        viewTvRetake.setOnClickListener(null);
        // Dropping the stored View too leaves this object with no view references after unbind.
        viewTvRetake = null;
        viewTvUsePhoto.setOnClickListener(null);
        viewTvUsePhoto = null;
        viewRlStyle.setOnClickListener(null);
        viewRlStyle = null;
        viewRlLookbook.setOnClickListener(null);
        viewRlLookbook = null;
        viewIvHideResult.setOnClickListener(null);
        viewIvHideResult = null;
        viewIvBackActivity.setOnClickListener(null);
        viewIvBackActivity = null;
        viewIvDownload.setOnClickListener(null);
        viewIvDownload = null;
        // The eight detach steps mirror the eight setOnClickListener calls in the constructor.
        viewIvCollect.setOnClickListener(null);
        viewIvCollect = null;
    }
}
