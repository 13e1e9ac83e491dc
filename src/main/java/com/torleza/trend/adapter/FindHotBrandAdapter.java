/*
 * Shows hot brands in a ViewPager, one page per brand entry in the HotBrand181Bean. Each page has
 * up to five cover images, a blurred backdrop made from the first cover, a rank badge and a follow
 * toggle. instantiateItem inflates item_find_hot_func, wraps it in a new LinearLayout, adds that
 * wrapper to the pager and returns it, and destroyItem removes that same wrapper. A tap on any
 * cover opens a brand result screen chosen by the brand's site. A tap on the follow area passes
 * the brand's current state to the CollectListener registered through setCollectListener.
 * getItemPosition always answers POSITION_NONE, so every page is rebuilt after
 * notifyDataSetChanged, which is how a changed follow state reaches the screen.
 */
package com.torleza.trend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.brand.BrandResultActivity;
import com.torleza.trend.activity.brand.BrandResultActivity2and5;
import com.torleza.trend.bean.HotBrand181Bean;
import com.torleza.trend.bean.HotBrandBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.MiscUtils;

public class FindHotBrandAdapter extends PagerAdapter {
    /**
     * These view fields hold only the views of the most recently instantiated page, because each
     * instantiateItem call overwrites them.
     */
    private RoundedImageView ivBrand1, ivBrand2, ivBrand3, ivBrand4, ivBrand5;
    private Context context;
    private HotBrand181Bean data;
    private RelativeLayout rvCollection;
    private ImageView ivBg, ivHotTop;
    private TextView tvBrandName, tvCollect;
    /**
     * cycleSize is the divisor that picks the rank badge in instantiateItem, so it must not be
     * zero.
     */
    private int cycleSize;
    private View itemView;

    /**
     * data and its list must be non-null, because getCount and instantiateItem read data.getData()
     * with no check.
     */
    public FindHotBrandAdapter(Context context, HotBrand181Bean data, int cycleSize) {
        this.context = context;
        this.data = data;
        this.cycleSize = cycleSize;
    }

    @Override
    public int getCount() {
        // A list with zero or one entry still reports one page, and for zero entries that page is
        // the blank LinearLayout built in instantiateItem; three brands give three pages.
        if (data.getData().size() > 1) {
            return data.getData().size();
        } else {
            return 1;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the same view it added to
        // the container.
        return view == object;
    }

    /**
     * Every cover on a page gets its own listener from here, and all of them open the same brand.
     */
    private View.OnClickListener createClickListener(final HotBrand181Bean.DataBean dataBean) {
        return new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The brand's name, follow flag and id are copied into a HotBrandBean.DataBean,
                // which is sent as the "bean" extra.
                HotBrandBean.DataBean bean = new HotBrandBean.DataBean();
                bean.setName(dataBean.getName());
                bean.setFollow(dataBean.isFollow());
                bean.setId(dataBean.getId());
                Intent intent = new Intent(context, BrandResultActivity.class);
                Intent intent2 = new Intent(context, BrandResultActivity2and5.class);
                // Both intents carry the same extras, and the site is turned into a string by
                // concatenation, so site 5 is sent as "5".
                intent.putExtra("flag", "0");
                intent.putExtra("site", dataBean.getSite() + "");
                intent.putExtra("bean", bean);
                intent2.putExtra("flag", "0");
                intent2.putExtra("site", dataBean.getSite() + "");
                intent2.putExtra("bean", bean);
                // Site 2 or 5 opens BrandResultActivity2and5, and any other value, for example 1,
                // opens BrandResultActivity.
                if (dataBean.getSite() == 2 || dataBean.getSite() == 5) {
                    context.startActivity(intent2);
                } else {
                    context.startActivity(intent);
                }
            }
        };
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated with attachToRoot false because it is attached later through the
        // wrapper LinearLayout.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_find_hot_func, container, false);
        // An empty list still yields the one page that getCount reports, so a blank LinearLayout
        // is added and returned for destroyItem to remove later.
        if (data.getData().size() == 0) {
            LinearLayout emptyPage = new LinearLayout(context);
            container.addView(emptyPage);
            return emptyPage;
        }
        // position indexes the list directly, and the cast is needed because the list's element
        // type is not declared here.
        final HotBrand181Bean.DataBean dataBean = (HotBrand181Bean.DataBean) data.getData().get(position);
        ivBrand1 = (RoundedImageView) itemView.findViewById(R.id.iv_hotBrand_1);
        // The page position is stored on itemView as a tag, keyed by ivBrand1's id.
        itemView.setTag(ivBrand1.getId(), position);
        ivBrand2 = (RoundedImageView) itemView.findViewById(R.id.iv_hotBrand_2);
        ivBrand3 = (RoundedImageView) itemView.findViewById(R.id.iv_hotBrand_3);
        ivBrand4 = (RoundedImageView) itemView.findViewById(R.id.iv_hotBrand_4);
        ivBrand5 = (RoundedImageView) itemView.findViewById(R.id.iv_hotBrand_5);
        rvCollection = (RelativeLayout) itemView.findViewById(R.id.rv_collection);
        ivBrand1.setOnClickListener(createClickListener(dataBean));
        ivBrand2.setOnClickListener(createClickListener(dataBean));
        ivBrand3.setOnClickListener(createClickListener(dataBean));
        ivBrand4.setOnClickListener(createClickListener(dataBean));
        ivBrand5.setOnClickListener(createClickListener(dataBean));
        ivHotTop = (ImageView) itemView.findViewById(R.id.iv_hot_top);
        tvBrandName = (TextView) itemView.findViewById(R.id.tv_brandName);
        tvCollect = (TextView) itemView.findViewById(R.id.tv_collect);
        ivBg = (ImageView) itemView.findViewById(R.id.iv_bg);
        RoundedImageView ivBgGaosi = (RoundedImageView) itemView.findViewById(R.id.iv_bggaosi);
        // This wrapper, not itemView, is the page object that is returned, compared in
        // isViewFromObject and removed in destroyItem.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.addView(itemView);
        container.addView(linearLayout);
        // A followed brand shows the followed label with icon_qietu, and any other brand shows the
        // follow label with icon_qietu_add. setBounds is needed because setCompoundDrawables draws
        // a drawable only if its bounds are already set.
        if (dataBean.isFollow()) {
            tvCollect.setText("已关注");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_qietu);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvCollect.setText("关注");
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_qietu_add);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        }
        // The badge comes from position % cycleSize. For example, with cycleSize 5, position 7
        // gives 2 and shows icon_hot_brand_3. A remainder above 4 matches no case and leaves the
        // layout's own image.
        switch (position % cycleSize) {
            case 0:
                ivHotTop.setImageResource(R.mipmap.icon_hot_brand_1);
                break;
            case 1:
                ivHotTop.setImageResource(R.mipmap.icon_hot_brand_2);
                break;
            case 2:
                ivHotTop.setImageResource(R.mipmap.icon_hot_brand_3);
                break;
            case 3:
                ivHotTop.setImageResource(R.mipmap.icon_hot_brand_4);
                break;
            case 4:
                ivHotTop.setImageResource(R.mipmap.icon_hot_brand_5);
                break;
        }
        rvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps for which MiscUtils.isFastClick() returns true are dropped.
                // setCollectListener must have been called before the toggle is tapped.
                if (MiscUtils.isFastClick()) {
                    return;
                }
                // The listener receives the follow state from before the tap, and this adapter
                // does not change dataBean's flag itself.
                collectListener.onCollect(dataBean.isFollow(), dataBean.getId(), position);
            }
        });
        // The brand name and covers are filled only when the cover list has entries, otherwise the
        // page keeps what the layout defines.
        if (dataBean.getCover_list() != null && dataBean.getCover_list().size() > 0) {
            tvBrandName.setText(dataBean.getName());
            // The first cover goes to ivBrand1, and the banner placeholder shows while it loads or
            // if it fails.
            Picasso.with(context).load(((HotBrand181Bean.DataBean.CoverListBean) dataBean.getCover_list().get(0)).getCover()).placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(ivBrand1);
            // The first cover is loaded a second time as a Bitmap. It goes through
            // MiscUtils.cropMiddleThird, and the result is drawn into ivBgGaosi.
            Glide.with(context).load(((HotBrand181Bean.DataBean.CoverListBean) dataBean.getCover_list().get(0)).getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    setBlurredBitmap(resource, glideAnimation);
                }

                /**设置Bitmap图片*/
                public void setBlurredBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (bitmap != null) {
                        Bitmap bitmaps = MiscUtils.cropMiddleThird(bitmap);
                        // The blur runs off the main thread with radius 10, and a null bitmap
                        // leaves ivBgGaosi untouched.
                        jp.wasabeef.blurry.Blurry.with(context).radius(10).async().from(bitmaps).into(ivBgGaosi);
                    }
                }
            });
            // Each further cover is guarded by the list size. With three covers, ivBrand1 to
            // ivBrand3 are filled, and ivBrand4 and ivBrand5 keep the layout's content.
            if (dataBean.getCover_list().size() > 1) {
                Picasso.with(context).load(((HotBrand181Bean.DataBean.CoverListBean) dataBean.getCover_list().get(1)).getCover()).placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(ivBrand2);
            }
            if (dataBean.getCover_list().size() > 2) {
                Picasso.with(context).load(((HotBrand181Bean.DataBean.CoverListBean) dataBean.getCover_list().get(2)).getCover()).placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(ivBrand3);
            }
            if (dataBean.getCover_list().size() > 3) {
                Picasso.with(context).load(((HotBrand181Bean.DataBean.CoverListBean) dataBean.getCover_list().get(3)).getCover()).placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(ivBrand4);
            }
            if (dataBean.getCover_list().size() > 4) {
                Picasso.with(context).load(((HotBrand181Bean.DataBean.CoverListBean) dataBean.getCover_list().get(4)).getCover()).placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(ivBrand5);
            }
            ivBrand1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private int count = 0;

                @Override
                public void onGlobalLayout() {
                    try {
                        // While count is 0, the first global layout removes this listener, and any
                        // exception from the removal is printed and ignored.
                        if (count < 1) {
                            ivBrand1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return linearLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so new follow states are drawn.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager pViewPager = ((ViewPager) container);
        // The object removed here is the wrapper LinearLayout that instantiateItem returned.
        pViewPager.removeView((View) object);
    }


    //收藏监听
    public interface CollectListener {
        /**
         * trueOrFalse is the brand's follow state before the tap, brandId is its id and position
         * is the page index.
         */
        void onCollect(boolean trueOrFalse, String brandId, int position);
    }

    private CollectListener collectListener;

    /**
     * A later call replaces the earlier listener, and one must be set before the follow area is
     * tapped.
     */
    public void setCollectListener(CollectListener collectListener) {
        this.collectListener = collectListener;
    }
}
