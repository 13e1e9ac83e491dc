/*
 * Binds ReportBean items into report list rows. Each row shows a title, an intro, a column label
 * cut to ten characters, a season, a view count, an optional free badge, a collect icon and a
 * cover sized to the screen width. Glide loads the cover as a Bitmap, the plain image goes to iv
 * and a blurred, white-tinted copy goes to ivShade. The Glide target is kept as a tag on iv, so a
 * recycled row cancels the earlier load before it starts its own.
 */
package com.torleza.trend.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.ReportBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;

public class ReportListAdapter extends BaseLoadMoreAdapter<ReportBean> {
    @Override
    protected void convert(BaseViewHolder holder, ReportBean item) {
        RoundedImageView iv = (RoundedImageView) holder.getView(R.id.iv);
        RoundedImageView ivShade = (RoundedImageView) holder.getView(R.id.iv_shade);
        RoundedImageView ivFree = (RoundedImageView) holder.getView(R.id.iv_free);
        ImageView ivCollect = (ImageView) holder.getView(R.id.iv_collect);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvMemo = (TextView) holder.getView(R.id.tv_memo);
        TextView tvTheme = (TextView) holder.getView(R.id.tv_theme);
        TextView tvHits = (TextView) holder.getView(R.id.tv_hits);
        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        View viewTop = holder.getView(R.id.view_top);
        // The top spacer shows only above the row at adapter position 0 and is gone on every other
        // row.
        if (holder.getAdapterPosition() == 0) {
            viewTop.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewTop, View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewTop, View.GONE);
        }
        tvTitle.setText(item.getTitle());
        tvMemo.setText(item.getIntro());
        // A column longer than ten characters is cut. For example, a 14-character column shows its
        // first 10 characters plus "...". A null, empty or shorter column is shown as it is.
        if (!TextUtils.isEmpty(item.getColumn()) && item.getColumn().length() > 10) {
            tvTheme.setText(item.getColumn().substring(0, 10) + "...");
        } else {
            tvTheme.setText(item.getColumn());
        }
        tvType.setText(item.getSeason());
        tvHits.setText(item.getView());
        // The width is the screen width minus 40dp, and the height is three quarters of it. For
        // example, a 1080px screen at density 3 gives 1080 − 120 = 960 wide and 720 tall. The cast
        // means the inherited context must be an Activity.
        int width = AppUtils.getScreenWidth((Activity) context) - AppUtils.dpToPx(context, 40);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 3 / 4;
        iv.setLayoutParams(layoutParams);
        // The free badge shows only when is_free is exactly the string "1".
        if ("1".equals(item.getIs_free())) {
            ivFree.setVisibility(View.VISIBLE);
        } else {
            ivFree.setVisibility(View.GONE);
        }
        // The collect icon follows showCollect, which starts out false.
        if (showCollect) {
            ivCollect.setVisibility(View.VISIBLE);
        } else {
            ivCollect.setVisibility(View.GONE);
        }
        // Clearing the previous row's target stops a late bitmap for another item from landing in
        // this recycled row.
        Object oldTarget = iv.getTag(R.id.iv);
        if (oldTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) oldTarget);
        }
        if (item.getCover_pic() != null && item.getCover_pic().length() > 0) {
            // The placeholder is set at once, so no older cover stays visible while the new one
            // loads or when there is no URL.
            iv.setImageResource(R.mipmap.icon_place);
            iv.setTag(R.id.iv, Glide.with(context).load(item.getCover_pic()).asBitmap().placeholder(R.mipmap.icon_place).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    showBlurredBitmap(resource, glideAnimation);
                }

                public void showBlurredBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmap != null) {
                        // The blurred copy uses radius 10 and sampling 6, has a mostly opaque
                        // white overlay laid on top, and is drawn asynchronously into ivShade,
                        // while iv gets the original bitmap.
                        jp.wasabeef.blurry.Blurry.with(context).radius(10).sampling(6).color(Color.argb(211, 255, 255, 255)).async().from(bitmap).into(ivShade);
                        iv.setImageBitmap(bitmap);
                    }
                }
            }));
        } else {
            iv.setImageResource(R.mipmap.icon_place);
        }
    }

    protected ReportListAdapter() {
        super(0, null);
    }

    /**
     * The flag is read in every convert call, so it applies to rows as they are bound.
     */
    private boolean showCollect;
}
