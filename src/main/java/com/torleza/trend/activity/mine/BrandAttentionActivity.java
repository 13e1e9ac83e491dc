/*
 * Shows the brands the user follows for one site, paging them from the follow_brand endpoint into
 * a RecyclerView with a header row. From here the user can switch site, open a brand or one of its
 * cover pictures, or go to add brands. Pull-to-refresh resets page and the list and calls
 * requestFollowBrands, while load-more raises page and calls it again. The response appends rows
 * or routes failures to showNoData, which rolls page back. The site field is shared by the
 * request, the site popup and the screens launched from here, and scrollY is shared by the refresh
 * and scroll listeners.
 */
package com.torleza.trend.activity.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.brand.BrandListActivity;
import com.torleza.trend.activity.brand.BrandResultActivity;
import com.torleza.trend.activity.brand.BrandResultActivity321;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MyAttentionBean;
import com.torleza.trend.bean.MyFollowBean;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BrandAttentionActivity extends BaseActivity {
    @BindView(R.id.rv_back)
    RelativeLayout mRvBack;
    @BindView(R.id.iv_attention_screen)
    ImageView mIvAttentionScreen;
    @BindView(R.id.iv_add_brand)
    ImageView mIvAddBrand;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.tv_no_data_hint)
    TextView mTvNoDataHint;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    /**
     * Add-brand button inside the list header, distinct from mIvAddBrand in the top bar, which
     * only appears once the header has scrolled away.
     */
    private ImageView ivAddBrand;
    @BindView(R.id.rcy_brand)
    RecyclerView mRcyBrand;
    private BrandAdapter adapter;
    private List<MyAttentionBean.DataBean> dataList = new ArrayList<>();
    /**
     * Site id sent with every request and passed on to launched screens; it starts from the "site"
     * intent extra and is replaced by the popup choices.
     */
    private String site = "";
    /**
     * One-based number of the next page to request; load-more raises it before requesting, and
     * showNoData lowers it again when a later page fails.
     */
    private int page = 1;
    private ReceiverUtils receiver = new ReceiverUtils();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myattention_brand;
    }

    @Override
    protected void initData() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        // The header view is inflated by hand rather than bound, so its add button is looked up
        // directly and given its listener in initListener.
        headerView = LayoutInflater.from(this).inflate(R.layout.layout_myattention_header, null);
        ivAddBrand = headerView.findViewById(R.id.iv_add_brand);
        site = getIntent().getStringExtra("site");
        adapter = new BrandAdapter(R.layout.item_attention_brand, dataList);
        mRcyBrand.setLayoutManager(new LinearLayoutManager(this));
        mRcyBrand.setAdapter(adapter);
        adapter.setHeaderView(headerView);
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.autoRefresh();
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            // A refresh always restarts from page 1. scrollY and the list position go back to the
            // top so the top-bar button toggle matches, and the old rows are cleared before the
            // request so the new rows are not appended to them.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                scrollY = 0;
                mRcyBrand.scrollTo(0,0);
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                requestFollowBrands(site);
            }
        });
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If that page ends in an error, showNoData
                // takes it back: page 3 failing leaves page at 2, so the next load-more asks for 3
                // again.
                page++;
                requestFollowBrands(site);

            }
        });


        receiver.setActionListener(new ReceiverUtils.ActionListener() {
            // Only broadcasts carrying a "content" extra equal to "follow" reload the list; all
            // others are ignored.
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String content = intent.getExtras().getString("content");
                    if ("follow".equals(content)) {
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });
        // Paired with the unregister call in onDestroy.
        BroadcastHelper.registerReceiver(activity, receiver);
    }

    @Override
    protected void initListener() {
        // The header button opens the brand list for the current site, the same target as the
        // top-bar add button in onClick.
        ivAddBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                Intent intent = new Intent(BrandAttentionActivity.this, BrandListActivity.class);
                intent.putExtra("site", site);
                startActivity(intent);
            }
        });
        //监听recyclerView滚动，切换顶部添加品牌按钮与分站切换按钮
        mRcyBrand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollY sums every dy since the last refresh to track the list offset in pixels.
                // For example, scrolls of 50 and 40 give 90, which is past 80, so the top-bar add
                // button shows and the site switch hides; scrolling back by 20 gives 70 and swaps
                // them again.
                scrollY += dy;
                if (scrollY>80){
                    mIvAddBrand.setVisibility(View.VISIBLE);
                    mIvAttentionScreen.setVisibility(View.GONE);

                }else {
                    mIvAddBrand.setVisibility(View.GONE);
                    mIvAttentionScreen.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(this, receiver);
    }

    @Override
    protected void initView() {
        swiperefresh.autoRefresh();

    }

    @OnClick({R.id.rv_back, R.id.iv_attention_screen, R.id.iv_nodata_refresh,R.id.iv_add_brand})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // One handler serves the four ids in the @OnClick list; the no-data refresh icon goes
        // through autoRefresh so the normal refresh listener does the reload.
        switch (v.getId()) {
            case R.id.rv_back:
                finish();
                break;
            case R.id.iv_attention_screen://弹出分站切换界面
                showSitePopup();
                break;
            case R.id.iv_nodata_refresh:  //刷新无网络提示页
                swiperefresh.autoRefresh();
                break;
            case R.id.iv_add_brand:
                Intent intent = new Intent(this, BrandListActivity.class);
                intent.putExtra("site", site);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills each followed-brand row with its name and up to three cover images from cover_list,
     * and attaches click listeners to the row and to the covers it shows.
     */
    class BrandAdapter extends BaseLoadMoreAdapter<MyAttentionBean.DataBean> {

        public BrandAdapter(int layoutResId, @Nullable List<MyAttentionBean.DataBean> data) {
            super(layoutResId, data);

        }

        /**
         * Builds one listener per view. The row case ignores brandId and uses bean, while the
         * cover cases pass brandId, which convert fills with that cover's own id, to
         * openStylePicture.
         */
        private View.OnClickListener createClickListener(final String brandId, final MyAttentionBean.DataBean bean) {
            return new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    switch (v.getId()) {
                        case R.id.rv_brand:
                            Log.d("flag_zan","rv_brand");
                            // followBean is a single adapter field, overwritten on each row click
                            // with a copy of that row's name, follow flag and id before it is
                            // sent.
                            followBean = new MyFollowBean.DataBean();
                            followBean.setName(bean.getName());
                            followBean.setFollow(bean.isFollow());
                            followBean.setId(bean.getId());
                            // The detail screen is chosen by the siteIdLocal preference, not by
                            // this screen's site field. Values "2" and "5" open
                            // BrandResultActivity321, and any other value, null included, opens
                            // BrandResultActivity.
                            String siteId = MyApplication.preferenceHelper.getString("siteIdLocal");
                            if ("2".equals(siteId) ||"5".equals(siteId)){//点击品牌的时候，根据siteId判断品牌详情界面
                                Intent intent = new Intent(BrandAttentionActivity.this, BrandResultActivity321.class);
                                intent.putExtra("flag", "2");
                                intent.putExtra("site", site);
                                intent.putExtra("bean", followBean);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(BrandAttentionActivity.this, BrandResultActivity.class);
                                intent.putExtra("flag", "2");
                                intent.putExtra("site", site);
                                intent.putExtra("bean", followBean);
                                startActivity(intent);
                            }
                            break;
                        case R.id.iv_brand_1:
                        case R.id.iv_brand_2:
                        case R.id.iv_brand_3:
                            AppUtils.openStylePicture(BrandAttentionActivity.this, site, brandId);
                            break;

                    }
                }
            };
        }

        MyFollowBean.DataBean followBean;

        @Override
        protected void convert(BaseViewHolder helper, final MyAttentionBean.DataBean bean) {
            // Holders are never recycled, so each Glide SimpleTarget below writes into the row it
            // was started for, and lnBrand, once hidden, never needs to be shown again.
            helper.setIsRecyclable(false);
            final RoundedImageView brandImage1 = helper.getView(R.id.iv_brand_1);
            final RoundedImageView brandImage2 = helper.getView(R.id.iv_brand_2);
            final RoundedImageView brandImage3 = helper.getView(R.id.iv_brand_3);
            TextView title = helper.getView(R.id.tv_title);
            LinearLayout lnBrand = helper.getView(R.id.ln_brand);
            RelativeLayout rvBrand = helper.getView(R.id.rv_brand);
            title.setText(bean.getName());

            rvBrand.setOnClickListener(createClickListener(bean.getId(), bean));
            // cover_list must not be null. With no first cover, or with an empty first cover URL,
            // lnBrand is hidden and no listener is set on the first image, even if later covers
            // exist.
            if (bean.getCover_list().size() > 0 && !TextUtils.isEmpty(bean.getCover_list().get(0).getCover())) {
                brandImage1.setOnClickListener(createClickListener(bean.getCover_list().get(0).getId(), bean));

                // Loaded as a bitmap into a SimpleTarget rather than straight into the view; a
                // failed load gets the error placeholder, and only non-null bitmaps are set.
                Glide.with(context).load(bean.getCover_list().get(0).getCover()).asBitmap().error(
                        R.mipmap.icon_place_vertical_2).into(
                        new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null)
                                    brandImage1.setImageBitmap(resource);
                            }
                        });
            } else {
                lnBrand.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility((View) lnBrand, View.GONE);
            }
            // The second and third covers fall back to the placeholder image when they are
            // missing, without hiding anything or setting a listener.
            if (bean.getCover_list().size() > 1 && !TextUtils.isEmpty(bean.getCover_list().get(1).getCover())) {
                Glide.with(context).load(bean.getCover_list().get(1).getCover()).asBitmap().error(
                        R.mipmap.icon_place_vertical_2).into(
                        new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null)
                                    brandImage2.setImageBitmap(resource);
                            }
                        });
                brandImage2.setOnClickListener(createClickListener(bean.getCover_list().get(1).getId(), bean));

            } else {
                brandImage2.setImageResource(R.mipmap.icon_place_vertical_2);
            }
            if (bean.getCover_list().size() > 2 && !TextUtils.isEmpty(bean.getCover_list().get(2).getCover())) {
                brandImage3.setOnClickListener(createClickListener(bean.getCover_list().get(2).getId(), bean));


                Glide.with(context).load(bean.getCover_list().get(2).getCover()).asBitmap().error(
                        R.mipmap.icon_place_vertical_2).into(
                        new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource,
                                                        GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null)
                                    brandImage3.setImageBitmap(resource);
                            }
                        });

            } else {
                brandImage3.setImageResource(R.mipmap.icon_place_vertical_2);
            }



        }


    }

    private int userState = -1;//判断当前用户状态,0表示是没有登陆，1表示登录了非VIP，2表示是VIP ，-1表示未初始化
    private final int stateUnlogged = 0;
    private final int stateNotVip = 1;
    private final int stateVip = 2;
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";//用户类型
    /**
     * Pixel offset summed by the scroll listener and reset to 0 on refresh.
     */
    private int scrollY = 0;

    /**
     * Sets userState and the footer finish text from the stored user id and isFollow. An empty
     * userId gives unlogged and to_login, a false isFollow gives not-VIP and update_vip, and a
     * true isFollow gives VIP and loading_sucess. REFRESH_FOOTER_FINISH is a static field of
     * ClassicsFooter, not of this screen's footer. The response handler passes true after a
     * non-empty page and false on code "3006".
     */
    private void checkLogin(boolean isFollow) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");

        if (userId.equals("")) {//没有登录的情况
            userState = stateUnlogged;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else {//登录过的的情况

            if (!isFollow) {//没有会员权限
                userState = stateNotVip;
                ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
            } else {
                // Reached only when isFollow is true, so the VIP branch is always taken here.
                if (isFollow || userType.equals("VIP")) {//如果返回成功，则是VIP
                    userState = stateVip;
                    ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
                }
            }

        }

    }

    /**
     * Kept as a field so the popup's click listeners can dismiss it.
     */
    AlertDialog dialog;
    private View headerView;

    /**
     * 弹出分站切换框
     */
    private void showSitePopup() {
        // The window is adjusted after show(). It is pinned to the top-right corner, offset 10dp
        // from the right edge and 14dp from the top, and sized 115 by 222 dp with a transparent
        // background.
        View popView = LayoutInflater.from(this).inflate(R.layout.view_brand_pop, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(popView);
        dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        VdsAgent.showDialog((Dialog) dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        params.y = AppUtils.dpToPx(activity, 14);
        params.x = AppUtils.dpToPx(activity, 10);
        window.setAttributes(params);
        window.setLayout(AppUtils.dpToPx(activity, 115), AppUtils.dpToPx(activity, 222));
        window.setBackgroundDrawable(getResources().getDrawable(R.color.color_transparent));

        RelativeLayout rvClothing = (RelativeLayout) popView.findViewById(R.id.rv_clothing);
        RelativeLayout rvJiaju = (RelativeLayout) popView.findViewById(R.id.rv_jiaju);
        RelativeLayout rvShoes = (RelativeLayout) popView.findViewById(R.id.rv_shoes);
        RelativeLayout rvBags = (RelativeLayout) popView.findViewById(R.id.rv_bags);
        RelativeLayout rvJewelry = (RelativeLayout) popView.findViewById(R.id.rv_jewelry);

        // Each row gets its own listener instance; all of them behave the same and tell rows apart
        // by view id.
        rvClothing.setOnClickListener(getPopClickListener());
        rvJiaju.setOnClickListener(getPopClickListener());
        rvShoes.setOnClickListener(getPopClickListener());
        rvBags.setOnClickListener(getPopClickListener());
        rvJewelry.setOnClickListener(getPopClickListener());
    }

    private View.OnClickListener getPopClickListener() {
        return new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // The dialog closes on every tap. The chosen row then sets site, with clothing
                // "1", bags "2", shoes "3", jewelry "4" and rv_jiaju "5". autoRefresh follows, and
                // its refresh listener clears the list and reloads page 1 for the new site.
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.rv_clothing:
                        site = "1";
                        swiperefresh.autoRefresh();
                        break;
                    case R.id.rv_shoes:
                        site = "3";
                        swiperefresh.autoRefresh();
                        break;
                    case R.id.rv_bags:
                        site = "2";
                        swiperefresh.autoRefresh();
                        break;
                    case R.id.rv_jewelry:
                        site = "4";
                        swiperefresh.autoRefresh();
                        break;
                    case R.id.rv_jiaju:
                        site = "5";
                        swiperefresh.autoRefresh();
                        break;
                }
            }
        };
    }

    /**
     * 请求关注品牌列表
     */
    private void requestFollowBrands(String site) {
        // Posts site, page and an is_home_page of "0". The callback first ends whichever of
        // refresh or load-more is running, so the spinner or footer stops on every outcome, and
        // then branches on the response code.
        HttpRequestBean request = new HttpRequestBean();
        Map<String, String> map = new HashMap<>();
        map.put("site", site);
        map.put("page", page + "");
        map.put("is_home_page", "0");
        request.setRequetboby(map);
        request.setUrl("https://api.styles.example/app/brand/follow_brand/");
        HttpRequester myhttpRequest = new HttpRequester();
        myhttpRequest.postWithNetworkCheck(activity, request, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                if (swiperefresh != null) {
                    if (swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    } else if (swiperefresh.isLoading()) {
                        swiperefresh.finishLoadMore();
                    }
                }

                try {
                    if (isSuccess) {
                        JSONObject obj = new JSONObject(result);
                        // Code "0" is success. Non-empty data is appended and marks the user as
                        // following. Empty data on page 1 shows the no-data panel, while empty
                        // data on a later page leaves the list as it is and page at the value just
                        // requested.
                        if ("0".equals(obj.optString("code"))) {

                            mRlNodata.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility((View) mRlNodata, View.GONE);
                            MyAttentionBean myAttentionBean = new Gson().fromJson(result,
                                    new TypeToken<MyAttentionBean>() {
                                    }.getType());
                            if (myAttentionBean.getData() != null && myAttentionBean.getData().size() > 0) {
                                checkLogin(true);
                                // The whole list is announced again, because the header row shifts
                                // the adapter positions of the data rows.
                                dataList.addAll(myAttentionBean.getData());//数据集合
                                adapter.setItems(dataList);
                                adapter.notifyDataSetChanged();

                            } else {//没有数据
                                if (page == 1) {
                                    showNoData(true);
                                }
                            }
                            int size = myAttentionBean.getData().size();

                        } else if ("10002".equals(obj.optString("code"))) {
                            // Code "10002" shows the no-data panel, or rolls page back during
                            // load-more. Code "3006" only updates userState and the footer text,
                            // and any other code changes nothing.
                            showNoData(true);
                        } else if (obj.optString("code").equals("3006")) {//没有权限
                            checkLogin(false);//flase表示没有会员权限
                        }
                    } else {
                        // A failed request and a thrown parse exception both reach showNoData with
                        // noContent true, so they show the no-data hint rather than the network
                        // message.
                        showNoData(true);
                    }
                } catch (Exception e) {
                    showNoData(true);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 没有数据显示
     */
    private void showNoData(boolean noContent) {
        // During load-more (page above 1) only page is rolled back and the current rows stay. On
        // page 1 the panel appears, and noContent picks the text and the refresh icon: true shows
        // the no-data hint and hides the icon, while false shows the network text and the icon,
        // which calls autoRefresh.
        hideLoadingDialog();
        if (page > 1) {//加载更多时候到底的情况
            page--;
        } else {//首页没有数据，或者数据出错的时候
            mRlNodata.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) mRlNodata, View.VISIBLE);
            if (noContent) {//没有数据
                mTvNoDataHint.setText(getString(R.string.magazine_list_no_data_hint));
                mIvNodataRefresh.setVisibility(View.GONE);
            } else {//无网络
                mTvNoDataHint.setText(getString(R.string.network_no_data));
                mIvNodataRefresh.setVisibility(View.VISIBLE);

            }
        }
    }


}
