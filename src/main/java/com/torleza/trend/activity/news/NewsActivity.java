/*
 * Shows a feed of news items for one product category, with pull-to-refresh, load-more and a
 * filter panel of category labels. Startup runs initView, which fetches the labels; the first
 * label's name becomes categoryName, and only then is loadNews called with it. loadNews fills
 * newsList, which NewsAdapter shares, and the flags isRefreshing and isLoadingMore tell its
 * callback whether to prepend, append or show the no-data view. Choosing a label only changes
 * categoryName; the feed reloads when the confirm button is pressed. Tapping an item opens
 * NewsDetailActivity with the item's id and the current category.
 */
package com.torleza.trend.activity.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.LabelBean;
import com.torleza.trend.bean.NewsBean;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends BaseActivity {


    @BindView(R.id.iv_top_back)
    ImageView mIvBack;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;

    @BindView(R.id.rcy)
    RecyclerView mRcy;
    @BindView(R.id.rcy_category)
    RecyclerView mRcyCategory;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_affirm)
    TextView mTvAffirm;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.rl_filter_bg)
    RelativeLayout rlFilterBg;

    NewsAdapter newsAdapter;

    /**
     * Backing list of NewsAdapter. It is changed in place and the adapter is then notified, so it
     * must stay the same instance.
     */
    List<NewsBean.DataBeanX.DataBean> newsList = new ArrayList<>();

    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;

    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;

    /**
     * Set by pull-to-refresh so that the next successful reply is merged at the top instead of
     * appended. Each handled reply clears it.
     */
    private boolean isRefreshing = false;
    /**
     * Set by load-more. While it is true, showNoData does nothing, so an empty or failed page
     * keeps the rows already shown.
     */
    private boolean isLoadingMore = false;

    //标签的适配器
    LabelAdapter labelAdapter;
    //筛选按钮的标签 list
    private List<LabelBean.DataBean> labelList = new ArrayList<>();

    //品类 name 作为 name 这个参数，在访问标签之后设置，请求新品资讯的动态接口时需要用到这个参数
    private String categoryName = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData() {

        //初始化新品列表
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcy.setLayoutManager(manager);
        // The adapter is built on newsList itself, so list changes show after a notify call.
        newsAdapter = new NewsAdapter(R.layout.item_news_list, newsList);
        newsAdapter.enableAnimation();
        newsAdapter.enableLoadMore(10, true);
        newsAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as a page fetch. An empty reply then keeps the existing rows
                // instead of showing the no-data view.
                isLoadingMore = true;
                loadNews();
            }
        });
        mRcy.setAdapter(newsAdapter);

        //初始化品类标签选择
        GridLayoutManager manager2 = new GridLayoutManager(activity, 3);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRcyCategory.setLayoutManager(manager2);
        labelAdapter = new LabelAdapter(R.layout.item_style_label, labelList);
        mRcyCategory.setAdapter(labelAdapter);

    }

    @Override
    protected void initListener() {
        initRefresh();
        //点击跳转详情
        newsAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(NewsActivity.this, NewsDetailActivity.class);
                // The position indexes newsList directly, since the adapter draws from that same
                // list.
                intent.putExtra("id", newsList.get(position).getId());
                intent.putExtra("categoryName", categoryName);
                startActivity(intent);
            }
        });

        //选择标签
        labelAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every label except the tapped one is unchecked first.
                for (int i = 0; i < labelList.size(); i++) {
                    if (i != position) {
                        labelList.get(i).setChecked(false);
                    }
                }
                // Tapping the checked label unchecks it and falls back to the first label's name,
                // but the first label is not re-checked. Tapping any other label checks it.
                // Example: with labels [A,B,C] and A checked, tapping B leaves only B checked and
                // sets categoryName to B. Tapping B again leaves none checked and sets
                // categoryName to A.
                if (labelList.get(position).isChecked()) {
                    labelList.get(position).setChecked(false);
                    categoryName = labelList.get(0).getName();
                } else {
                    labelList.get(position).setChecked(true);
                    categoryName = labelList.get(position).getName();
                }

                // Nothing reloads here. The new categoryName is used by the next loadNews, for
                // example after the confirm button.
                labelAdapter.notifyDataSetChanged();


            }
        });
    }

    //设置下拉刷新的头部和刷新回调
    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // loadNews runs before the flags are set. Its callback sees isRefreshing as true
                // only if the reply arrives after this handler has set it.
                loadNews();
                isRefreshing = true;
                isLoadingMore=false;
            }
        });
    }

    @Override
    protected void initView() {
        // The dialog is hidden in the loadLabels callback, whatever the reply.
        showLoadingDialog();
        loadLabels();
    }

    @OnClick({R.id.iv_top_back, R.id.iv_filter, R.id.tv_cancel,R.id.tv_affirm,
            R.id.rl_filter_bg,R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_filter:
                mLlFilter.setVisibility(View.VISIBLE);
                break;
            // Tapping the dimmed background closes the panel without reloading the feed.
            case R.id.rl_filter_bg:
                //关闭筛选
                mLlFilter.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                //取消按钮
                for (LabelBean.DataBean dataBean : labelList) {
                    dataBean.setChecked(false);
                }
                labelAdapter.notifyDataSetChanged();
                // This guards labelList.get(0) when the labels never loaded.
                if (!labelList.isEmpty()) {
                    categoryName = labelList.get(0).getName();
                }
                break;
            case R.id.tv_affirm:
                //确定按钮，重新从第一步开始刷新，重新去请求。
                isLoadingMore = false;
                isRefreshing = false;
                //关闭筛选
                mLlFilter.setVisibility(View.GONE);
                //清空
                newsList.clear();
                newsAdapter.notifyDataSetChanged();
                //重新加载动态
                loadNews();
                break;
            case R.id.iv_nodata_refresh:
                isLoadingMore = false;
                isRefreshing = false;
                // categoryName comes from the labels. If they never arrived, the retry starts with
                // loadLabels, which then calls loadNews itself.
                if (labelList.isEmpty()) {
                    loadLabels();
                } else {
                    loadNews();
                }
                break;
        }
    }

    /**
     * noContent true means the server answered with no items, so the retry icon is hidden. False
     * means the request failed, so retry is shown. During load-more nothing happens here, and rows
     * already shown stay.
     */
    private void showNoData(boolean noContent) {
        if (!isLoadingMore) {
            //先清空数据
            newsList.clear();
            newsAdapter.notifyDataSetChanged();
            //显示
            rlNoData.setVisibility(View.VISIBLE);
            if (noContent) {
                tvNodataHint.setText(getString(R.string.homepage_no_data));
                ivNodataRefresh.setVisibility(View.GONE);
            } else {
                tvNodataHint.setText(getString(R.string.network_no_data));
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 最新新品动态加载网络接口
     */
    private void loadNews() {
        Map<String, String> params = new HashMap<>();
        // The name parameter carries the category chosen through the labels.
        params.put("name", categoryName);
        Log.d("net", "品类的参数是" + categoryName);
        params.put("app_id", "YOUR_APP_ID");
        // user_id is filled with the current time string from AppUtils.
        params.put("user_id", AppUtils.currentTimeString());
        params.put("size", "10");
        // log_id is the first 10 characters of a random token made fresh for each request.
        params.put("log_id", AppUtils.generateRandomToken().substring(0, 10));
        params.put("imei", AppUtils.getDeviceId());
        params.put("res_type","news");
        // The parameters are joined by AppUtils.buildQueryString and appended after the question
        // mark.
        String urlParameters = AppUtils.buildQueryString(params);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service.example/HttpService/rec2/?" + urlParameters);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.get(httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String obj, boolean isSuccess) {
                try {
                    // The refresh spinner stops on every reply, good or failed. The null check
                    // matters because unbind sets swiperefresh to null.
                    if (swiperefresh != null && swiperefresh.isRefreshing()) {
                        swiperefresh.finishRefresh();
                    }

                    if (isSuccess) {

                        //隐藏无数据提示
                        rlNoData.setVisibility(View.GONE);


                        Gson gson = new Gson();
                        // A malformed body or a missing data object throws here and lands in the
                        // catch, which shows the retry view.
                        NewsBean newsBean = gson.fromJson(obj, NewsBean.class);
                        List<NewsBean.DataBeanX.DataBean> scrollDataList = newsBean.getData().getData();

                        //有返回数据
                        if (scrollDataList.size() > 0) {
                            //刷新的数据
                            if (isRefreshing) {
                                isRefreshing = false;
                                for (int i = 0; i < scrollDataList.size(); i++) {
                                    if (!newsList.contains(scrollDataList.get(i))) {
                                        newsList.add(0, scrollDataList.get(i));
                                    }
                                }
                            } else {
                                //不是刷新，直接添加后面的即可
                                newsList.addAll(scrollDataList);
                            }
                            // Every non-empty page ends the adapter's load-more state with true.
                            newsAdapter.loadMoreComplete(true);
                        } else {
                            //加载不到更多
                            if (!isRefreshing && !isLoadingMore) {
                                showNoData(true);
                            }
                            isRefreshing = false;
                        }
                    } else {
                        //加载失败提示没数据
                        showNoData(false);
                        isRefreshing = false;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    isRefreshing = false;
                    // rlNoData is null after unbind, so the view updates are skipped then.
                    if (rlNoData != null) {
                        showNoData(false);
                        newsAdapter.loadMoreComplete(false);
                    }
                }
            }
        });
    }


    /**
     * 标签请求参数
     */

    private void loadLabels() {
        Map<String, String> params = new HashMap<>();
        // The labels request sends only app_id and a fresh log_id; it carries no category.
        params.put("app_id", "YOUR_APP_ID");
        params.put("log_id", AppUtils.generateRandomToken().substring(0, 10));
        String urlParameters = AppUtils.buildQueryString(params);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service.example/HttpService/app_labels?" + urlParameters);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.get(httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // This hides the dialog shown in initView, on success and on failure alike.
                hideLoadingDialog();
                if (isSuccess) {
                    try {
                        Gson gson = new Gson();
                        LabelBean labelBean = gson.fromJson(result, LabelBean.class);

                        if (labelBean.getData() != null) {
                            //请求到标签后，默认选择第一个标签，并且拿到品类
                            labelList.addAll(labelBean.getData());
                            // An empty data array throws here. The catch then shows the
                            // no-data view with retry, so categoryName stays empty until then.
                            categoryName = labelList.get(0).getName();
                            labelList.get(0).setChecked(true);
                            labelAdapter.notifyDataSetChanged();
                            //请求到标签后，请求不同品类的 “最新新品动态” 的内容
                            loadNews();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showNoData(false);
                    }

                } else {
                    showNoData(false);
                }
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the filter panel open only closes the panel and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mLlFilter.getVisibility() == View.VISIBLE) {
            mLlFilter.setVisibility(View.GONE);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    class NewsAdapter extends BaseLoadMoreAdapter<NewsBean.DataBeanX.DataBean> {

        public NewsAdapter(int layoutResId, List<NewsBean.DataBeanX.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsBean.DataBeanX.DataBean item) {
            RoundedImageView imageView = helper.getView(R.id.iv);
            TextView title = helper.getView(R.id.title);
            TextView time = helper.getView(R.id.time);


            title.setText(item.getNews_title());
            // pub_time is multiplied by 1000L, so the product is computed as a long before
            // formatting.
            time.setText(AppUtils.formatTimeAgo(Long.valueOf(item.getPub_time() * 1000L)));
            // Only the first image is loaded. With no images, the image view is cleared.
            if (item.getList_images() != null && item.getList_images().size() > 0) {
                final String url = item.getList_images().get(0);
                // The tag records which URL this row is waiting for. A bitmap that arrives later
                // is shown only if the tag still matches.
                imageView.setTag(R.id.iv, url);
                // The old image is cleared so that a recycled row does not show the previous
                // item's picture while loading.
                imageView.setImageDrawable(null);
                Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        showBitmap(resource, glideAnimation);
                    }


                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The check compares by reference against the url captured in this bind.
                        // If the row was rebound to another item, the late bitmap is dropped.
                        if (bitmap != null && imageView.getTag(R.id.iv) == url)
                            imageView.setImageBitmap(bitmap);
                    }
                });
            } else {
                // Clearing the tag makes any pending load for an earlier item fail the check in
                // showBitmap.
                imageView.setTag(R.id.iv, null);
                imageView.setImageDrawable(null);
            }

        }

    }

    //品类标签
    private class LabelAdapter extends BaseLoadMoreAdapter<LabelBean.DataBean> {

        //标签类型，category 表示品类
        private String listType = "";

        public LabelAdapter(int layoutResId, List<LabelBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        public int getItemCount() {
            //品类的标签最多显示 8 个
            if (super.getItemCount() > 8 && listType.equals("category")) {
                return 8;
            }
            return super.getItemCount();
        }

        @Override
        protected void convert(BaseViewHolder helper, LabelBean.DataBean item) {
            RoundedImageView ivChecked = helper.getView(R.id.iv_checked_bg);
            RoundedImageView ivUnChecked = helper.getView(R.id.iv_unchecked_bg);
            TextView tvLabeName = helper.getView(R.id.tv_label_name);

            // A null item leaves the row's views as they were last bound.
            if (item != null) {
                tvLabeName.setText(item.getName());
                // The checked flag picks which background image shows and the text colour.
                if (item.isChecked()) {
                    //选中
                    ivChecked.setVisibility(View.VISIBLE);
                    ivUnChecked.setVisibility(View.GONE);
                    tvLabeName.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    ivChecked.setVisibility(View.GONE);
                    ivUnChecked.setVisibility(View.VISIBLE);
                    tvLabeName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }
}
