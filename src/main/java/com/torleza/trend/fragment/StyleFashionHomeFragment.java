/*
 * Builds the fashion style home screen from two network loads: a four-column grid of the user's
 * interest labels and a three-column, paged grid of recommended pictures, each parsed from a JSON
 * reply with Gson. initView creates the backing lists, adapters, reusable intents, a broadcast
 * listener and the pull-to-refresh handlers, and initData then starts both loads. The label load
 * replaces labelList and also republishes the interest and recommended labels into static lists on
 * MyApplication. The picture load either replaces guessList when page is 1 or appends to it. Taps
 * on labels, pictures and the four header tiles open other screens, and two of those screens
 * require a login first.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.activity.style.StyleHotListActivity;
import com.torleza.trend.activity.style.StyleInterestLabelActivity;
import com.torleza.trend.activity.style.StyleListActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.InterestLabelAllBean;
import com.torleza.trend.bean.ReportDetailLikeAllBean;
import com.torleza.trend.bean.ReportDetailLikeBean;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StyleFashionHomeFragment extends BaseFragment {

    private StyleFashionHomeFragment.LabelAdapter labelAdapter;
    private StyleFashionHomeFragment.GuessAdapter guessAdapter;
    /**
     * These are the same list instances handed to the adapters in initView; the load callbacks
     * change them in place and then pass the same instance back through setItems.
     */
    private List<FilterCategoryDetailBean> labelList;
    private List<ReportDetailLikeBean> guessList;

    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.rl_style_lookbook)
    RelativeLayout rlStyleLookbook;
    @BindView(R.id.rl_style_toplist)
    RelativeLayout rlStyleToplist;
    @BindView(R.id.rl_style_style)
    RelativeLayout rlStyleStyle;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rcy_choice)
    RecyclerView rcyChoice;
    @BindView(R.id.rcy_guess)
    RecyclerView rcyGuess;
    @BindView(R.id.rl_interest_label)
    RelativeLayout rlInterestLabel;
    @BindView(R.id.tv_like_top)
    TextView tvLikeTop;

    /**
     * Set to fixed values in initView and sent as the site and sitename extras to every list
     * screen opened from here.
     */
    private String site = "";
    private String siteName = "";
    /**
     * Created once in initView and reused for each launch; every open writes its extras again
     * before calling startActivity.
     */
    private Intent labelIntent, hotIntent, styleIntent;
    /**
     * Replaced by the parsed reply on each successful label load.
     */
    private InterestLabelAllBean interestLabelData = new InterestLabelAllBean();
    Unbinder unbinder;
    private String extra = "";
    /**
     * Picture page counter starting at 1. Refresh and the login broadcast reset it to 1, and
     * load-more raises it; the picture callback reads it to choose between replacing and
     * appending.
     */
    private int page = 1;
    private float touchStartX = 0, touchStartY = 0;
    private boolean loadEnabled = true;
    /**
     * Registered at the end of initView and unregistered in onDestroyView.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();

    @Override
    protected void initView() {

        site = "1";
        siteName = "服装";

        labelList = new ArrayList<>();
        guessList = new ArrayList<>();

        labelIntent = new Intent(context, StyleListActivity.class);
        hotIntent = new Intent(context, StyleHotListActivity.class);
        styleIntent = new Intent(context, StyleListActivity.class);

        // Vertical scrolling is turned off so the grid lays out all its rows and the enclosing
        // NestedScrollView does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        //设置为垂直布局，这也是默认的
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyChoice.setLayoutManager(layoutManager);
        labelAdapter = new StyleFashionHomeFragment.LabelAdapter(R.layout.item_interest_label_choice_layout, labelList);
        rcyChoice.setAdapter(labelAdapter);

        // Same setup as the label grid, with three columns for the picture cards.
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        //设置为垂直布局，这也是默认的
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        rcyGuess.setLayoutManager(layoutManager2);
        guessAdapter = new StyleFashionHomeFragment.GuessAdapter(R.layout.item_style_home_guess_layout, guessList);
        rcyGuess.setAdapter(guessAdapter);

        // Reacts to the content extra of a broadcast. A label refresh reloads only the labels,
        // while a login reloads both grids, starting again from page 1.
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Broadcasts that carry no extras are ignored.
                if (null != intent.getExtras()) {
                    String contentStr = intent.getExtras().getString("content");
                    if ("refresh_style_home_label".equals(contentStr)) { //刷新顶部labels
                        loadInterestLabels();
                    } else if ("login_success".equals(contentStr)) { //登陆成功之后刷新猜你喜欢和中间标签
                        page = 1;
                        loadInterestLabels();
                        loadLikeData();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(context, receiverUtils);

        initRefresh();
    }

    private void initRefresh() {
        //刷新
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // page is reset before loadLikeData is called so that the reply replaces the
                // picture list instead of being appended to it.
                loadInterestLabels();
                page = 1;
                loadLikeData();
            }
        });

        //加载更多
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
        swiperefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // The counter is raised before the request so the callback sees a page above 1 and
                // appends. For example, after the first load page is 1, and one pull-up makes it
                // 2, so the new items go after the existing ones.
                page++;
                loadLikeData();
            }
        });

    }

    @Override
    @SuppressLint("NewApi")
    protected void initListener() {
        //标签点击监听
        labelAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes labelList, the list the adapter shows. The tapped label is sent
                // as a Serializable filter, and the list screen opens in style mode.
                labelIntent.putExtra("flagstyle", true);
                labelIntent.putExtra("site", site);
                labelIntent.putExtra("sitename", siteName);
                labelIntent.putExtra("filter", (Serializable) labelList.get(position));
                startActivity(labelIntent);

            }
        });

        //猜你喜欢点击监听
        guessAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Opens the tapped picture with its pop id, scene type and request id, all read
                // from the guessList entry at that position.
                AppUtils.openStylePictureWithScene(context,guessList.get(position).getPop_id(),guessList.get(position).getScene_type(),guessList.get(position).getRequest_id(), "1")    ;
            }
        });
    }

    @Override
    protected void initData() {
        // Both loads start at once and their replies can arrive in either order.
        loadInterestLabels();
        loadLikeData();
    }

    //标签
    private void loadInterestLabels() {
        // The request carries only the URL.
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.brand.example/app/style/likeLabel/");

        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {

                    // swiperefresh is null once unbind has run, so a reply that arrives after
                    // onDestroyView skips the indicator. Because both loads share this layout,
                    // whichever reply comes first ends the refresh or load-more indicator.
                    if (null != swiperefresh) {
                        if (swiperefresh.isRefreshing())
                            swiperefresh.finishRefresh();
                        else if (swiperefresh.isLoading())
                            swiperefresh.finishLoadMore();
                    }
                    if (isSuccess) {
                        // Any exception thrown while parsing or copying is caught below and only
                        // printed.
                        interestLabelData = new Gson().fromJson(result, InterestLabelAllBean.class);
                        // Any code other than "0" leaves the current labels on screen.
                        if ("0".equals(interestLabelData.getCode())) { //成功
                            if (null != interestLabelData.getData()) {
                                labelList.clear();
                                labelList.addAll(interestLabelData.getData().getInterest_labels());
                                labelAdapter.setItems(labelList);

                                // Fresh LinkedList copies replace the static lists, so other
                                // screens read the labels from this latest reply.
                                MyApplication.interestLabelList = new LinkedList<FilterCategoryDetailBean>();// 顶部所有选中标签
                                MyApplication.interestLabelList.addAll(interestLabelData.getData().getInterest_labels());
                                MyApplication.clothingRecommendLabels = new LinkedList<>();// 推荐标签
                                MyApplication.clothingRecommendLabels.addAll(interestLabelData.getData().getRecommend_labels());

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //猜你喜欢
    private void loadLikeData() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.brand.example/app/style/getLikeDataGrandData/");

        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {

                    if (null != swiperefresh) {
                        if (swiperefresh.isRefreshing())
                            swiperefresh.finishRefresh();
                        else if (swiperefresh.isLoading())
                            swiperefresh.finishLoadMore();
                    }
                    if (isSuccess) {
                        ReportDetailLikeAllBean likeAllBean = new Gson().fromJson(result, ReportDetailLikeAllBean.class);
                        if ("0".equals(likeAllBean.getCode())) { //成功
                            if (null != likeAllBean.getData()) {
                                // The header above the picture grid becomes visible only after a
                                // successful reply with data. The next call also reports this
                                // visibility change to VdsAgent.
                                tvLikeTop.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(tvLikeTop, View.VISIBLE);

                                // Page 1 replaces the list and later pages append. For example, a
                                // refresh sets page to 1, so the list is cleared and refilled,
                                // while a load-more at page 2 adds the new items after the current
                                // ones.
                                if (1 == page){
                                    guessList.clear();
                                }
                                guessList.addAll(likeAllBean.getData());
                                guessAdapter.setItems(guessList);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_style_fashion;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates the layout from getLayoutId. ButterKnife then fills the bound fields and
        // click handlers, and the Unbinder is kept so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields back to null, so later code that uses them must check
        // for null first.
        unbinder.unbind();
        context.unregisterReceiver(receiverUtils);
    }

    /**
     * Routes the four header tiles; the bindings attach this method to each tile.
     */
    @OnClick({R.id.rl_style_lookbook, R.id.rl_style_toplist, R.id.rl_style_style, R.id.rl_interest_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_style_lookbook:
                // The lookbook tile opens the style list with flagstyle set to false, and the
                // style tile opens it with flagstyle set to true.
                openStyleList(false);
                break;
            case R.id.rl_style_toplist://热门
                openHotList();
                break;
            case R.id.rl_style_style:
                openStyleList(true);
                break;
            case R.id.rl_interest_label://兴趣标签
                // Users who are not logged in are sent to the login screen instead of the label
                // editor.
                if (AppUtils.isLoggedIn())
                    startActivity(new Intent(context, StyleInterestLabelActivity.class));
                else
                    AppUtils.openLoginActivity(context);
                break;
        }
    }

    private void openHotList() {
        // Like the label editor, the hot list opens only for a logged-in user.
        if (AppUtils.isLoggedIn()) {
            hotIntent.putExtra("site", site);
            hotIntent.putExtra("sitename", siteName);
            startActivity(hotIntent);
        } else AppUtils.openLoginActivity(context);
    }

    private void openStyleList(boolean b) {
        // b becomes the flagstyle extra read by StyleListActivity.
        styleIntent.putExtra("flagstyle", b);
        styleIntent.putExtra("site", site);
        styleIntent.putExtra("sitename", siteName);
        startActivity(styleIntent);
    }

    /**
     * Binds each label name into tv_label_name. A null item leaves the recycled row with its
     * previous text.
     */
    private class LabelAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public LabelAdapter(int layoutResId, List<FilterCategoryDetailBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean item) {

            TextView tvLabelName = (TextView) holder.getView(R.id.tv_label_name);

            if (null != item) {
                tvLabelName.setText(item.getName());
            }
        }
    }

    //推荐图片
    class GuessAdapter extends BaseLoadMoreAdapter<ReportDetailLikeBean> {

        public GuessAdapter(int layoutResId, List<ReportDetailLikeBean> list) {
            super(layoutResId, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, ReportDetailLikeBean item) {

            final RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);

            tvTitle.setText(item.getTitle());

            // The card width is one third of the screen width minus 20dp, and the height is four
            // thirds of the width. For example, on a 1080px-wide screen where dpToPx(20) gives 60,
            // the card is 360 - 60 = 300px wide and 400px high. The cast requires context to be an
            // Activity.
            int w = AppUtils.getScreenWidth((Activity) context) / 3 - AppUtils.dpToPx(context, 20);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            params.width = w;
            params.height = w * 4 / 3;

            imageView.setLayoutParams(params);

            // An empty or null cover shows the vertical placeholder. Otherwise the placeholder
            // shows until Glide delivers a non-null bitmap for the cover this row still holds.
            final String cover = item.getCover();
            // The tag is set even when cover is null or empty. A Glide callback still pending for
            // a previous item then fails the equals check and cannot overwrite this row.
            imageView.setTag(R.id.iv, cover);
            if (!TextUtils.isEmpty(cover)) {
                imageView.setImageResource(R.mipmap.icon_place_vertical);
                Glide.with(context).load(cover).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (null != resource && cover.equals(imageView.getTag(R.id.iv))) {
                            imageView.setImageBitmap(resource);
                        }
                    }
                });
            } else {
                imageView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }
    }
}
