/*
 * Shows one hot brand card: onCreateView inflates item_find_hot_func and reads the brand data from
 * the fragment arguments, while the @BindView fields are filled by
 * FindHotBrandFragment_ViewBinding against that layout and cleared by its unbind. The remaining
 * overrides call through to Fragment first and then report the same lifecycle or visibility change
 * to VdsAgent.
 */
package com.torleza.trend.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.bean.HotBrand181Bean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;

/**
 * 热门品牌Fragment
 *
 */
@Instrumented
public class FindHotBrandFragment extends Fragment {
    /**
     * Each annotation names the layout id that the binding class looks up for the field below it;
     * mIvBg must be a RoundedImageView in the layout, or the typed lookup throws.
     */
    @BindView(R.id.iv_bg)
    RoundedImageView      mIvBg;

    @BindView(R.id.iv_hotBrand_1)
    ImageView       mHotBrandIv1;
    @BindView(R.id.iv_hotBrand_2)
    ImageView       mHotBrandIv2;
    @BindView(R.id.iv_hotBrand_3)
    ImageView       mHotBrandIv3;
    @BindView(R.id.iv_hotBrand_4)
    ImageView       mHotBrandIv4;
    @BindView(R.id.iv_hotBrand_5)
    ImageView       mHotBrandIv5;
    @BindView(R.id.rv_collection)
    RelativeLayout  rv_collection;
    @BindView(R.id.tv_brandName)
    TextView        mTvBrandName;
    @BindView(R.id.tv_collect)
    TextView        mTvCollect;
    @BindView(R.id.iv_collect)
    ImageView       mIvCollect;

    private View                 rootView;
    private HotBrand181Bean.DataBean hotBrand;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_find_hot_func, container, false);
        // Requires arguments carrying a serializable DataBean under the key hotBrand; if the key
        // is absent the field is null, and a value of another type fails the cast.
        hotBrand = (HotBrand181Bean.DataBean) getArguments().getSerializable("hotBrand");
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
