/*
 * Shows one large zoomable image in a ScaleView, loaded with Glide from a string path or from one
 * of four detail bean types, and announces closing by broadcast. The chosen source survives
 * re-creation: onSaveInstanceState writes every flag, the path and all four beans, and onCreate
 * reads them back. initData then checks the flags in a fixed order and falls through to the report
 * bean when none is set. onCreateView binds the ScaleView, and onDestroyView releases that
 * binding.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.bean.MagazineDetailPicBean;
import com.torleza.trend.bean.QuanWuDetailBean;
import com.torleza.trend.bean.ReportDetailPicBean;
import com.torleza.trend.bean.StylePictureDetailPicBean;
import com.torleza.trend.custom.ScaleView;
import com.torleza.trend.custom.ScaleViewCallbacks;
import com.torleza.trend.util.BroadcastHelper;

/**
 * Which image to show is fixed by the constructor used. Each constructor sets at most one source
 * flag together with its bean. A page the system re-creates gets them back in onCreate.
 */
@SuppressLint("ValidFragment")
public class PictureFragment extends BaseFragment {
    @BindView(R.id.scale_pic)
    ScaleView scalePic;
    /**
     * Held from onCreateView until onDestroyView calls unbind on it.
     */
    Unbinder binding;

    /**
     * Empty by default, so the string branch shows only the placeholder when no path was given.
     */
    private String imagePath = "";
    private boolean isStringSource = false;
    private boolean isMagazineSource = false;
    private boolean isStyleSource = false;
    private boolean isQuanWuSource = false;
    private ReportDetailPicBean reportPicBean;
    private MagazineDetailPicBean magazinePicBean;
    private StylePictureDetailPicBean stylePicBean;
    private QuanWuDetailBean.DataBean.ChildListBean quanWuPicBean;


    @SuppressLint("ValidFragment")
    public PictureFragment(ReportDetailPicBean reportBean) {
        super();
        this.reportPicBean = reportBean;
    }

    /**
     * The flag is stored as passed. PictureFragment(false, bean) leaves every flag false, so
     * initData ignores this bean and reads the report bean instead.
     */
    public PictureFragment(boolean isMagazineSource, MagazineDetailPicBean magazinePicBean) {
        super();
        this.isMagazineSource = isMagazineSource;
        this.magazinePicBean = magazinePicBean;
    }

    public PictureFragment(boolean isQuanWuSource, QuanWuDetailBean.DataBean.ChildListBean quanWuPicBean) {
        super();
        this.isQuanWuSource = isQuanWuSource;
        this.quanWuPicBean = quanWuPicBean;
    }

    public PictureFragment(boolean isStyleSource, StylePictureDetailPicBean stylePicBean) {
        super();
        this.isStyleSource = isStyleSource;
        this.stylePicBean = stylePicBean;
    }
    public PictureFragment(boolean isStringSource, String imagePath) {
        super();
        this.isStringSource = isStringSource;
        this.imagePath = imagePath;
    }

    public PictureFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a re-created fragment gets a bundle; on first creation the constructor values stay.
        // The booleans and the path fall back to their current values when a key is missing, while
        // each bean read replaces its field outright.
        if (savedInstanceState != null) {
            isStringSource = savedInstanceState.getBoolean("isStringSource", isStringSource);
            isMagazineSource = savedInstanceState.getBoolean("isMagazineSource", isMagazineSource);
            isStyleSource = savedInstanceState.getBoolean("isStyleSource", isStyleSource);
            isQuanWuSource = savedInstanceState.getBoolean("isQuanWuSource", isQuanWuSource);
            imagePath = savedInstanceState.getString("imagePath", imagePath);
            reportPicBean = (ReportDetailPicBean) savedInstanceState.getSerializable("reportPicBean");
            magazinePicBean = (MagazineDetailPicBean) savedInstanceState.getSerializable("magazinePicBean");
            stylePicBean = (StylePictureDetailPicBean) savedInstanceState.getSerializable("stylePicBean");
            quanWuPicBean = (QuanWuDetailBean.DataBean.ChildListBean) savedInstanceState.getSerializable("quanWuPicBean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isStringSource", isStringSource);
        outState.putBoolean("isMagazineSource", isMagazineSource);
        outState.putBoolean("isStyleSource", isStyleSource);
        outState.putBoolean("isQuanWuSource", isQuanWuSource);
        outState.putString("imagePath", imagePath);
        outState.putSerializable("reportPicBean", reportPicBean);
        outState.putSerializable("magazinePicBean", magazinePicBean);
        outState.putSerializable("stylePicBean", stylePicBean);
        outState.putSerializable("quanWuPicBean", quanWuPicBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_big_pic;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // Only a close reported with ishiden true is announced; a receiver has to listen for the
        // action close_big_pic.
        scalePic.setOnBigPicCloseListener(new ScaleViewCallbacks.BigPicCloseListener() {
            @Override
            public void onBigPicClose(View v, boolean ishiden) {
                if (ishiden) {
                    BroadcastHelper.sendAction(context, "close_big_pic");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The string flag takes precedence, then magazine, style and quanWu, and with no flag set
        // the report bean is used. Each branch shows the placeholder while the image loads, and
        // shows only the placeholder when its path is empty.
        if (isStringSource) {
            if (!TextUtils.isEmpty(imagePath)) {
                Glide.with(getActivity())
                        .load(imagePath)
                        .placeholder(R.mipmap.icon_place_vertical)
                        .into(scalePic);
            } else {
                scalePic.setImageResource(R.mipmap.icon_place_vertical);
            }
        } else {
            if (isMagazineSource) {
                // Each bean branch calls a getter on its bean, so the bean matching the set flag
                // must be present.
                if (!TextUtils.isEmpty(magazinePicBean.getBig())) {
                    Glide.with(getActivity())
                            .load(magazinePicBean.getBig())
                            .placeholder(R.mipmap.icon_place_vertical)
                            .into(scalePic);
                } else {
                    scalePic.setImageResource(R.mipmap.icon_place_vertical);
                }
            } else if (isStyleSource) {
                if (!TextUtils.isEmpty(stylePicBean.getBig_path())) {
                    Glide.with(getActivity())
                            .load(stylePicBean.getBig_path())
                            .placeholder(R.mipmap.icon_place_vertical)
                            .into(scalePic);
                } else {
                    scalePic.setImageResource(R.mipmap.icon_place_vertical);
                }
            }else if (isQuanWuSource) {
                if (!TextUtils.isEmpty(quanWuPicBean.getBig_path())) {
                    Glide.with(getActivity())
                            .load(quanWuPicBean.getBig_path())
                            .placeholder(R.mipmap.icon_place_vertical)
                            .into(scalePic);
                } else {
                    scalePic.setImageResource(R.mipmap.icon_place_vertical);
                }
            } else {
                // Only the url is tested for emptiness. The detail suffix is appended with no
                // separator, so url P and suffix S load the string PS.
                if (!TextUtils.isEmpty(reportPicBean.getUrl())) {
                    Glide.with(getActivity())
                            .load(reportPicBean.getUrl() + reportPicBean.getDetail_suffix())
                            .placeholder(R.mipmap.icon_place_vertical)
                            .into(scalePic);
                } else {
                    scalePic.setImageResource(R.mipmap.icon_place_vertical);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. Binding to that same view fills scalePic, which
        // initListener and initData then dereference.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbind nulls scalePic, so nothing may use it after this point until onCreateView binds
        // again.
        super.onDestroyView();
        binding.unbind();
    }
}
