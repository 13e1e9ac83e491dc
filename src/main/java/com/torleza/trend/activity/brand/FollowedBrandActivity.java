/*
 * Shows the brands the user follows on one site and lets the user open a brand or go to the brand
 * list to follow more. initData reads the "site" extra and attaches a BrandAdapter built on the
 * followedBrands list, so the list and the adapter always refer to the same data.
 * requestFollowBrands posts the site to the follow endpoint and either appends the returned brands
 * to that list or shows the empty-state panel. A broadcast whose "content" extra is "follow"
 * clears the list and requests it again, and onDestroy unregisters that receiver.
 */
package com.torleza.trend.activity.brand;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MyFollowBean;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FollowedBrandActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView mIvTopBack;
    @BindView(R.id.rcy)
    RecyclerView mRcy;
    @BindView(R.id.scrollview)
    MyScrollView2 mScrollview;
    /**
     * Bound to iv_add_2. The scroll listener shows or hides it, and it is one of the three views
     * that open BrandListActivity.
     */
    @BindView(R.id.iv_add_2)
    ImageView mIvAddHide;
    @BindView(R.id.iv_add_1)
    ImageView mIvAdd1;
    @BindView(R.id.rl_add)
    RelativeLayout mRlAdd;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView mTvNoDataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNoData;
    /**
     * Comes from the "site" intent extra. It is sent with the follow request and passed on to
     * BrandResultActivity and BrandListActivity.
     */
    String site;
    BrandAdapter brandAdapter;
    /**
     * The adapter is built on this same list instance, so every clear or addAll here must be
     * followed by brandAdapter.notifyDataSetChanged() before the view shows the change.
     */
    List<MyFollowBean.DataBean> followedBrands = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_followed_brand;
    }

    @Override
    protected void initView() {
        // Starts the asynchronous fetch. The results reach the screen only through the callback in
        // requestFollowBrands.
        requestFollowBrands();
    }

    @Override
    protected void initData() {
        site = getIntent().getStringExtra("site");
        // Vertical scrolling is turned off for the RecyclerView, so the list does not scroll by
        // itself and vertical scrolling is left to mScrollview.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRcy.setLayoutManager(layoutManager);
        // Uses followedBrands itself, not a copy, so changes made to the list show up after
        // notifyDataSetChanged.
        brandAdapter = new BrandAdapter(R.layout.item_followed_brand, followedBrands);
        mRcy.setAdapter(brandAdapter);
    }

    @Override
    protected void initListener() {
        //监听内层ScrollView的滚动位置,判断是否需要显示添加按钮
        mScrollview.setOnScrollListener(new MyScrollView2.ScrollPositionListener() {
            @Override
            public void onScrolled(int scrollY) {
                if (scrollY > AppUtils.dpToPx(activity, 45.0F)) { //距离要看布局
                    // INVISIBLE rather than GONE keeps the button's layout space, so toggling it
                    // does not shift the other views.
                    mIvAddHide.setVisibility(View.VISIBLE);
                } else {
                    mIvAddHide.setVisibility(View.INVISIBLE);
                }
            }
        });
        brandAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(FollowedBrandActivity.this, BrandResultActivity.class);
                intent.putExtra("flag", "2");
                intent.putExtra("site", site);
                // The item is taken from the same list that the adapter shows, so position matches
                // what was tapped. The flag "2" and the bean tell BrandResultActivity which brand
                // to show.
                intent.putExtra("bean", followedBrands.get(position));
                startActivity(intent);
            }
        });
        //注册广播，收到关注变化后刷新我的关注
        followReceiver.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String data = intent.getExtras().getString("content");
                    // Only the "follow" content triggers a reload, and other broadcasts are
                    // ignored. The list is cleared before the request because the callback appends
                    // with addAll, so reloading without clearing would show every brand twice.
                    if ("follow".equals(data)) {
                        followedBrands.clear();
                        brandAdapter.notifyDataSetChanged();
                        requestFollowBrands();
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity.
        BroadcastHelper.registerReceiver(activity, followReceiver);
    }

    /**
     * Back closes the screen. Each of the three add views opens BrandListActivity with the same
     * site and then finishes this activity, so this screen is not left underneath the list.
     */
    @OnClick({R.id.iv_top_back, R.id.rl_add, R.id.iv_add_1, R.id.iv_add_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rl_add:
            case R.id.iv_add_1:
            case R.id.iv_add_2:
                Intent intent = new Intent(FollowedBrandActivity.this, BrandListActivity.class);
                intent.putExtra("site", site);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Sends the site as the POST body and handles the reply on the callback. A failed request
     * (isSuccess false) changes nothing, so the list stays as it was and no empty panel appears.
     */
    private void requestFollowBrands() {
        HashMap<String, String> params = new HashMap<>();
        params.put("site", site);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.shop.example/app/brand/follow_brand/");
        requestBean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String data, boolean isSuccess) {
                if (isSuccess) {
                    try {
                        MyFollowBean bean = new Gson().fromJson(data, MyFollowBean.class);
                        // Adding "" to the code turns it into a string whatever its type is. A
                        // numeric 0 becomes "0" and matches, while any other code goes to the
                        // empty-state branch.
                        if ("0".equals("" + bean.getCode())) {
                            // Appends to what is already in the list. That is correct only when
                            // the list starts empty, as it does on the first load and after the
                            // receiver clears it.
                            followedBrands.addAll(bean.getData());
                            brandAdapter.notifyDataSetChanged();
                        } else {
                            // A non-zero code shows the empty panel with the hint "you have not
                            // followed any brand yet" and hides the refresh icon. The VdsAgent
                            // call reports the visibility change to the GrowingIO SDK.
                            mRlNoData.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility((View) mRlNoData, View.VISIBLE);
                            mTvNoDataHint.setText("您还没有关注任何品牌");
                            mIvNoData.setVisibility(View.GONE);
                            brandAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Parse errors are only printed, so a malformed reply leaves the screen
                        // unchanged.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Created when the activity is constructed, so it already exists when initListener sets its
     * listener and registers it.
     */
    private ReceiverUtils followReceiver = new ReceiverUtils();

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(this, followReceiver);
    }

    /**
     * Shows only each brand's name, in the R.id.tv text view of item_followed_brand.
     */
    class BrandAdapter extends BaseLoadMoreAdapter<MyFollowBean.DataBean> {
        public BrandAdapter(int layoutResId, List<MyFollowBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyFollowBean.DataBean item) {
            TextView textView = (TextView) holder.getView(R.id.tv);
            textView.setText(item.getName());
        }
    }
}
