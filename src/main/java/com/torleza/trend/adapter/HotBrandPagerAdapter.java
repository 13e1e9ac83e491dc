/*
 * Builds ViewPager pages for hot brands, one page per brand entry in the bean. instantiateItem
 * inflates a page and fills in the brand's name and follow state. It also sets a rank badge chosen
 * by position modulo cycleLength, up to five cover images and a blurred background made from the
 * first cover. The page is wrapped in a new LinearLayout, and that wrapper is the page's key
 * object. Tapping any cover opens a brand result screen, and tapping the follow area goes to the
 * OnFollowClickListener with the page position. getItemPosition returns POSITION_NONE, so each
 * notifyDataSetChanged rebuilds every page with current follow states.
 */
package com.torleza.trend.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torleza.trend.R;
import com.torleza.trend.activity.brand.BrandResultActivity;
import com.torleza.trend.activity.brand.BrandResultActivity2and5;
import com.torleza.trend.bean.HotBrand181Bean;
import com.torleza.trend.bean.HotBrandBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.MiscUtils;

public class HotBrandPagerAdapter extends PagerAdapter {

    /**
     * These view fields are reassigned on each instantiateItem call, so once several pages exist
     * they refer to the latest page's views; the click listeners and the blur target use captured
     * locals such as dataBean and blurImage instead.
     */
    private View currentView;
    private RoundedImageView firstImage, secondImage, thirdImage, fourthImage, fifthImage;
    private ImageView topImage, backgroundImage;
    private RelativeLayout collectLayout;
    private Context context;
    private TextView nameText, followText;
    private HotBrand181Bean data;
    /**
     * Divisor for choosing the rank badge; it must be nonzero, or the modulo in instantiateItem
     * throws ArithmeticException.
     */
    private int cycleLength;
    private OnFollowClickListener followClickListener;

    public HotBrandPagerAdapter(Context context, HotBrand181Bean data,int size) {
        this.context = context;
        this.data = data;
        cycleLength = size;

    }

    @Override
    public int getCount() {
        // Each entry is one page, and an empty list reports none. getData() must not be null.
        if (this.data.getData().size() > 1) {
            return this.data.getData().size();
        } else {
            return this.data.getData().size();
        }
    }

    /**
     * Copies name, follow state and id into a HotBrandBean.DataBean because that is the type both
     * target screens receive as the "bean" extra.
     */
    private View.OnClickListener createClickListener(final HotBrand181Bean.DataBean dataBean) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotBrandBean.DataBean bean = new HotBrandBean.DataBean();
                bean.setName(dataBean.getName());
                bean.setFollow(dataBean.isFollow());
                bean.setId(dataBean.getId());

                Intent intent = new Intent(context, BrandResultActivity.class);
                Intent intent2and5 = new Intent(context, BrandResultActivity2and5.class);

                intent.putExtra("flag", "0");
                // The site number travels as a string, for example site 5 becomes "5".
                intent.putExtra("site", dataBean.getSite() + "");
                intent.putExtra("bean", bean);
                intent2and5.putExtra("flag", "0");
                intent2and5.putExtra("site", dataBean.getSite() + "");
                intent2and5.putExtra("bean", bean);

                // Sites 2 and 5 open BrandResultActivity2and5 and every other site opens
                // BrandResultActivity; for example, site 3 takes the second branch.
                if (dataBean.getSite() == 2 || dataBean.getSite() == 5) {
                    context.startActivity(intent2and5);
                } else {
                    context.startActivity(intent);
                }
            }
        };
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        currentView = LayoutInflater.from(context).inflate(R.layout.item_find_hot_func, container, false);
        final HotBrand181Bean.DataBean dataBean = data.getData().get(position);
        firstImage = currentView.findViewById(R.id.iv_hotBrand_1);
        // Stores the position as a keyed tag under the first image's id, so code holding the page
        // view can read the position back with getTag on that id.
        currentView.setTag(firstImage.getId(), position);

        secondImage = currentView.findViewById(R.id.iv_hotBrand_2);
        thirdImage = currentView.findViewById(R.id.iv_hotBrand_3);
        fourthImage = currentView.findViewById(R.id.iv_hotBrand_4);
        fifthImage = currentView.findViewById(R.id.iv_hotBrand_5);

        collectLayout = currentView.findViewById(R.id.rv_collection);
        // Each cover image gets its own listener instance, but all five open the same brand.
        firstImage.setOnClickListener(createClickListener(dataBean));
        secondImage.setOnClickListener(createClickListener(dataBean));
        thirdImage.setOnClickListener(createClickListener(dataBean));
        fourthImage.setOnClickListener(createClickListener(dataBean));
        fifthImage.setOnClickListener(createClickListener(dataBean));

        LinearLayout layout = new LinearLayout(context);
        topImage = currentView.findViewById(R.id.iv_hot_top);
        nameText = currentView.findViewById(R.id.tv_brandName);
        followText = currentView.findViewById(R.id.tv_collect);
        backgroundImage = currentView.findViewById(R.id.iv_bg);
        final RoundedImageView blurImage = currentView.findViewById(R.id.iv_bggaosi);
        // The wrapper is returned, so isViewFromObject and destroyItem act on
        // the wrapper, not on currentView.
        layout.addView(currentView);
        container.addView(layout);
        if (dataBean.isFollow()) {
            // setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
            // variant, draws nothing for a drawable without bounds.
            followText.setText("已关注");
            Drawable myIcon = context.getResources().getDrawable(R.mipmap.icon_qietu);
            myIcon.setBounds(0, 0, myIcon.getMinimumWidth(), myIcon.getMinimumHeight());
            followText.setCompoundDrawables(myIcon, null, null, null);
        } else {
            followText.setText("关注");
            Drawable myIcon = context.getResources().getDrawable(R.mipmap.icon_qietu_add);
            myIcon.setBounds(0, 0, myIcon.getMinimumWidth(), myIcon.getMinimumHeight());
            followText.setCompoundDrawables(myIcon, null, null, null);
        }


        // Example: with cycleLength 5, position 7 gives 7 % 5 = 2 and shows the third badge.
        // Remainders of 5 or more match no case and leave the badge the layout shows.
        switch (position % cycleLength) {
            case 0:
                topImage.setImageResource(R.mipmap.icon_hot_brand_1);
                break;
            case 1:
                topImage.setImageResource(R.mipmap.icon_hot_brand_2);
                break;
            case 2:
                topImage.setImageResource(R.mipmap.icon_hot_brand_3);
                break;
            case 3:
                topImage.setImageResource(R.mipmap.icon_hot_brand_4);
                break;
            case 4:
                topImage.setImageResource(R.mipmap.icon_hot_brand_5);
                break;
        }
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick drops rapid repeated taps so that one quick double tap does not send
                // two follow requests.
                if (MiscUtils.isFastClick()) {
                    return;
                }
                // Passes the current follow flag and leaves it unchanged; the page shows a new
                // state only after the data changes and notifyDataSetChanged rebuilds it.
                followClickListener.onFollowClick(dataBean.isFollow(), dataBean.getId(), position);
            }
        });
        // The name and images are filled only when the cover list is non-empty; otherwise the page
        // keeps the layout's defaults and still gets its follow state and badge.
        if (dataBean.getCover_list() != null && dataBean.getCover_list().size() > 0) {
            nameText.setText(dataBean.getName());

            // The first cover is loaded twice: by Picasso into the first image, and by Glide as a
            // bitmap for the blurred background.
            Picasso.with(context).load(dataBean.getCover_list().get(0).getCover())
                    .placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(firstImage);

            //背景大图处理
            Glide.with(context).load(dataBean.getCover_list().get(0).getCover()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (loadedImage != null) {

                        // 高斯模糊
                        Bitmap bm = MiscUtils.cropMiddleThird(loadedImage);
                        // The bitmap is cropped by MiscUtils and then blurred at radius 10 off the
                        // main thread into blurImage.
                        jp.wasabeef.blurry.Blurry.with(context).radius(10).async().from(bm).into(blurImage);
                    }
                }
            });

            // Each later image loads only if the list has that many covers; for example, three
            // covers fill the second and third images and leave the fourth and fifth at their
            // layout defaults.
            if (dataBean.getCover_list().size() > 1) {
                Glide.with(context).load(dataBean.getCover_list().get(1).getCover()).
                        placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(secondImage);
            }

            if (dataBean.getCover_list().size() > 2) {
                Glide.with(context).load(dataBean.getCover_list().get(2).getCover()).
                        placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(thirdImage);
            }

            if (dataBean.getCover_list().size() > 3) {
                Glide.with(context).load(dataBean.getCover_list().get(3).getCover()).
                        placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(fourthImage);
            }

            if (dataBean.getCover_list().size() > 4) {
                Glide.with(context).load(dataBean.getCover_list().get(4).getCover()).
                        placeholder(R.mipmap.icon_place_banner).error(R.mipmap.icon_place_banner).into(fifthImage);
            }


            // layoutPasses stays 0, so the first global layout callback removes the listener and
            // does nothing else.
            firstImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                int layoutPasses = 0;

                @Override
                public void onGlobalLayout() {
                    try {
                        if (layoutPasses < 1) {
                            firstImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            return layout;
        }
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the container to be a ViewPager. object is the LinearLayout wrapper
        // returned by instantiateItem, so removing it takes the whole page out.
        final ViewPager pager = (ViewPager) container;
        pager.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity test works because the object handed out for each page is the very wrapper
        // view added to the container.
        return view == object;
    }


    public interface OnFollowClickListener {
        /**
         * isCollected is the brand's follow flag at tap time, id the brand id and position the
         * page index.
         */
        void onFollowClick(boolean isCollected, String id, int position);
    }

    public void setFollowClickListener(OnFollowClickListener listener) {
        this.followClickListener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
