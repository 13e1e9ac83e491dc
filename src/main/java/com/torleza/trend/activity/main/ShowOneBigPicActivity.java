/*
 * Shows one image, taken from the "picUrl" intent extra, in a zoomable ScaleView. It falls back to
 * a placeholder when no URL is given. initData reads the URL and initView loads it, so initView
 * depends on initData having run first; otherwise picUrl stays empty and only the placeholder
 * appears. The activity finishes when the back button is tapped or when the ScaleView reports a
 * close.
 */
package com.torleza.trend.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.custom.ScaleView;
import com.torleza.trend.custom.ScaleViewCallbacks;

/**
 * 显示一张大图的Activity
 */
public class ShowOneBigPicActivity extends BaseActivity {

    @BindView(R.id.scale_pic)
    ScaleView scalePic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * Starts empty, so the placeholder is shown if the extra never arrives. A missing key makes
     * getString return null, and TextUtils.isEmpty treats null as empty too.
     */
    private String picUrl = "";

    @Override
    protected int getLayoutId() {
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to be called before the content view is added, which is why it
        // runs here, before the layout id is handed back.
        return R.layout.activity_one_big_pic;
    }

    @Override
    protected void initData() {

        if (getIntent().getExtras() != null) {
            picUrl = getIntent().getExtras().getString("picUrl");
        }

    }

    @Override
    protected void initListener() {

        scalePic.setOnBigPicCloseListener(new ScaleViewCallbacks.BigPicCloseListener() {
            @Override
            public void onBigPicClose(View pView, boolean pClose) {
                // The ScaleView reports both outcomes; a false flag keeps the activity open.
                if (pClose) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {
        if (!TextUtils.isEmpty(picUrl)) {
            // While the download is in flight, Glide shows the same placeholder that the no-URL
            // branch sets directly.
            Glide.with(activity).load(picUrl).placeholder(R.mipmap.icon_place_vertical).into(scalePic);
        } else {
            scalePic.setImageResource(R.mipmap.icon_place_vertical);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // ShowOneBigPicActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.scale_pic, R.id.iv_back})
    public void onViewClicked(View view) {
        // scale_pic is registered for clicks but has no case here, so tapping the image does
        // nothing and only iv_back finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
