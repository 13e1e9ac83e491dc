/*
 * Shows a paged grid of one brand's items fetched from the server, with two tabs (tabType "1" and
 * "2") and a follow toggle for that brand. initData builds the shared items list, the adapter and
 * two grid managers, so it has to run before initListener and initView, which both use the
 * adapter. initView reads the brand from an intent extra, sets the follow views and requests page
 * 1. requestBrandPage picks an endpoint and parameters from tabType and site, and its callback
 * either fills items (cleared on page 1, appended otherwise) or steps page back through
 * showNoData. Pull-to-refresh, load-more, tab clicks and retry all share the page, tabType/tabMode
 * and lastSolrVersion fields.
 */
package com.torleza.trend.activity.brand;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HotBrandBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.bean.MyFollowBean;
import com.torleza.trend.custom.MyScrollView2;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity's own fields (site, tabType, tabMode) are read by the inner ResultAdapter while it
 * binds each cell, so changing them and then notifying the adapter is enough to change how every
 * cell is laid out.
 */
public class BrandResultActivity extends BaseActivity {
    /**
     * Shown while the brand is not followed; a click sends the "add" action.
     */
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    @BindView(R.id.tv_nodata_hint)
    TextView mTvNodataHint;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.iv_top_back)
    ImageView mIvTopBack;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Shown while the brand is followed; a click sends the "cancle" action.
     */
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollwow;
    @BindView(R.id.rl_titlelayout)
    RelativeLayout mRlTop;
    @BindView(R.id.tv_title_top)
    TextView mTvTitleTop;
    @BindView(R.id.rl_btn_follow)
    RelativeLayout rlBtnFollow;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.iv_line_style)
    ImageView mIvLineStyle;
    @BindView(R.id.rl_style)
    RelativeLayout mRlStyle;
    @BindView(R.id.tv_lookbook)
    TextView mTvLookbook;
    @BindView(R.id.iv_line_lookbook)
    ImageView mIvLineLookbook;
    @BindView(R.id.rl_lookbook)
    RelativeLayout mRlLookbook;
    /**
     * Tab bar switching between tabType "1" (rl_style) and tabType "2" (rl_lookbook); made visible
     * in both initView branches.
     */
    @BindView(R.id.rl_changeTab)
    RelativeLayout mRlChangeTab;
    @BindView(R.id.scrollview)
    MyScrollView2 mScrollview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    /**
     * Inflated once in initData; requestBrandPage removes it from the list on a page-1 reload only
     * while footerAdded is true.
     */
    private View footerView;

    /**
     * site selects the endpoint, the parameter names and the column count; column is sent only on
     * site "5" in the first tab, and only when non-empty.
     */
    private String brandId, brandName, site,column;
    /**
     * 1-based page number: refresh and tab switches reset it to 1, load-more adds 1, and failed or
     * denied load-mores subtract 1 again.
     */
    int page = 1;
    /**
     * This same list instance is handed to the adapter, so clearing or appending here followed by
     * notifyDataSetChanged updates the grid directly.
     */
    private List<MagazineItemBean> items;
    private ResultAdapter adapter;
    private GridLayoutManager twoColumnManager;
    private GridLayoutManager threeColumnManager;
    /**
     * Derived from the server total at 30 items per page; see the callback in requestBrandPage.
     */
    private int totalPages = 0;
    /**
     * "1" is the first tab, "2" the lookbook tab; read by the request builder, the item click
     * handler and the adapter.
     */
    String tabType = "1";

    /**
     * Version string returned by the last successful response; sent back only on site "1" in the
     * first tab, and only once a response has set it.
     */
    private String lastSolrVersion = "";
    private boolean footerAdded = false;
    private boolean followed;
    /**
     * Last parsed list response; replaced on each response whose code is "0".
     */
    private MagazineListAllBean listData = new MagazineListAllBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void initData() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        // Both extras may be absent; every check uses "1".equals(site), so a null site gets the
        // two-column layout and the request branch for sites not matched explicitly.
        site = getIntent().getStringExtra("site");
        column = getIntent().getStringExtra("column");
        items = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        threeColumnManager = new GridLayoutManager(activity, 3);
        threeColumnManager.setOrientation(RecyclerView.VERTICAL);
        twoColumnManager = new GridLayoutManager(activity, 2);
        twoColumnManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter wraps items itself rather than a copy, which is what lets the request
        // callback update it in place.
        adapter = new ResultAdapter(R.layout.item_style_list_layout, items);
        recyclerview.setAdapter(adapter);
        // Site "1" gets three columns; every other site value, including null, gets two.
        if (!"1".equals(site)) {
            recyclerview.setLayoutManager(twoColumnManager);
        } else {
            recyclerview.setLayoutManager(threeColumnManager);
        }
    }

    /**
     * Set only by updateLoginState, one of the three constants below.
     */
    private int loginState = -1;  //登录状态标识  0未登录过 1未购买过 2有权限
    private final int STATE_GUEST = 0;
    private final int STATE_NOT_VIP = 1;
    private final int STATE_VIP = 2;

    private String userId = "", sexSelect = "", userType = "";//用户id

    /**
     * Reads the stored user id and type, then sets loginState and the footer's finish text: an
     * empty user id means guest; otherwise localVipState alone chooses between not-VIP and VIP.
     * REFRESH_FOOTER_FINISH is assigned through the class name, so the new text applies to every
     * ClassicsFooter, not just this screen's.
     */
    private void updateLoginState(boolean localVipState) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = STATE_GUEST;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (!localVipState) {
            loginState = STATE_NOT_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if (localVipState || userType.equals("VIP")) {
            loginState = STATE_VIP;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }

    @Override
    protected void initListener() {
        // Refresh sets page back to 1 so the callback clears items before adding; load-more bumps
        // page, and the callback or showNoData undoes the bump if that page fails or is refused.
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                requestBrandPage();

            }
        });
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page = page + 1;
                requestBrandPage();

            }
        });

        // position indexes items directly, so it relies on the adapter's positions matching the
        // items list one-to-one; the tab decides which detail screen is opened.
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if ("1".equals(tabType)) {
                    AppUtils.openStylePicture(activity, site, items.get(position).getPop_id());
                } else {
                    AppUtils.openLookBookDetail(activity, items.get(position).getPop_id());
                }
            }
        });
    }

    @Override
    protected void initView() {
        // flag "0" means the "bean" extra is a HotBrandBean.DataBean; any other flag value,
        // including a missing one, casts it to MyFollowBean.DataBean, so the caller must pass the
        // matching bean type.
        if ("0".equals(getIntent().getStringExtra("flag"))) {
            HotBrandBean.DataBean mDataAllBrandListBean = (HotBrandBean.DataBean) getIntent().getSerializableExtra("bean");
            brandName = mDataAllBrandListBean.getName();
            brandId = mDataAllBrandListBean.getId();
            mTvTitleTop.setText(brandName);
            followed = mDataAllBrandListBean.isFollow();
            rlBtnFollow.setVisibility(View.VISIBLE);
            mRlChangeTab.setVisibility(View.VISIBLE);//展示顶部筛选
            // This path hides the unused follow view with INVISIBLE, keeping its space, and swaps
            // the background image; the MyFollowBean path below uses GONE and leaves the
            // background alone.
            if (followed) {
                llFollow.setVisibility(View.INVISIBLE);
                rlFollwow.setVisibility(View.VISIBLE);
                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top_line));
            } else {
                llFollow.setVisibility(View.VISIBLE);
                rlFollwow.setVisibility(View.INVISIBLE);
                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unchecked_bg));
            }
        } else {
            MyFollowBean.DataBean myFollowBean = (MyFollowBean.DataBean) getIntent().getSerializableExtra("bean");
            brandName = myFollowBean.getName();
            brandId = myFollowBean.getId();
            mTvTitleTop.setText(brandName);
            followed = myFollowBean.isFollow();
            mRlChangeTab.setVisibility(View.VISIBLE);//展示顶部筛选
            if (followed) {
                rlFollwow.setVisibility(View.VISIBLE);
                llFollow.setVisibility(View.GONE);
            } else {
                rlFollwow.setVisibility(View.GONE);
                llFollow.setVisibility(View.VISIBLE);
            }
        }
        // First load: the loading dialog is hidden again by the request callback or by showNoData.
        showLoadingDialog();
        page = 1;
        requestBrandPage();
    }

    @OnClick({R.id.iv_top_back, R.id.ll_follow, R.id.rl_follow, R.id.iv_follow_bg, R.id.iv_nodata_refresh, R.id.rl_style, R.id.rl_lookbook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Both follow buttons send their action only for a logged-in user; otherwise the login
            // screen opens and the follow state is left unchanged.
            case R.id.ll_follow:
                if (AppUtils.isLoggedIn()) {//判断是否已经登录
                    followBrand("add");
                } else {
                    AppUtils.openLoginActivity(activity);//启动登录页面
                }
                break;
            case R.id.rl_follow:
                if (AppUtils.isLoggedIn()) {//判断是否已经登录
                    followBrand("cancle");
                } else {
                    AppUtils.openLoginActivity(activity);//启动登录页面
                }
                break;
            // Unlike the two buttons above, this view picks its action from the current followed
            // flag, so repeated clicks alternate add and cancle after each successful response.
            case R.id.iv_follow_bg:
                if (AppUtils.isLoggedIn()) {//判断是否已经登录
                    if (followed) {
                        followBrand("cancle");
                    } else {
                        followBrand("add");
                    }
                } else {
                    AppUtils.openLoginActivity(activity);//启动登录页面
                }
                break;
            // Retries with the current page; after a page-1 failure page is still 1, so the first
            // page is requested again.
            case R.id.iv_nodata_refresh:
                requestBrandPage();
                break;
            // Switching to the first tab: the list is hidden until a successful response makes it
            // visible again, and on failure the no-data view takes its place. The column count
            // follows the same site rule as initData.
            case R.id.rl_style:
                tabMode = 0;
                recyclerview.scrollTo(0, 0);
                recyclerview.setVisibility(View.INVISIBLE);
                if (!"1".equals(site)) {
                    recyclerview.setLayoutManager(twoColumnManager);
                } else {
                    recyclerview.setLayoutManager(threeColumnManager);
                }
                tabType = "1";
                showLoadingDialog();
                page = 1;
                requestBrandPage();
                mTvLookbook.setTextColor(getResources().getColor(R.color.color_999));
                mTvLookbook.setTypeface(Typeface.DEFAULT);
                mIvLineLookbook.setVisibility(View.INVISIBLE);
                mTvStyle.setTextColor(getResources().getColor(R.color.color_333));
                mTvStyle.setTypeface(Typeface.DEFAULT_BOLD);
                mIvLineStyle.setVisibility(View.VISIBLE);
                break;
            // The lookbook tab always uses three columns, whatever the site.
            case R.id.rl_lookbook:
                tabMode = 1;
                recyclerview.scrollTo(0, 0);
                recyclerview.setVisibility(View.INVISIBLE);
                recyclerview.setLayoutManager(threeColumnManager);
                tabType = "2";
                showLoadingDialog();
                page = 1;
                requestBrandPage();
                mTvLookbook.setTextColor(getResources().getColor(R.color.color_333));
                mTvLookbook.setTypeface(Typeface.DEFAULT_BOLD);
                mIvLineLookbook.setVisibility(View.VISIBLE);
                mTvStyle.setTextColor(getResources().getColor(R.color.color_999));
                mTvStyle.setTypeface(Typeface.DEFAULT);
                mIvLineStyle.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request for the current tabType, site and page, posts it, and merges the response
     * into items. Each caller sets page before calling.
     */
    private void requestBrandPage() {
        mRlNodata.setVisibility(View.GONE);

        // On a fresh first page with the footer flag set, the footer view is detached and the
        // adapter is given items again before the new request goes out.
        if (page == 1 && footerAdded && items.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            adapter.setItems(items);
        }
        HttpRequestBean bean = new HttpRequestBean();
        HashMap<String, String> map = new HashMap<>();
        //格式化请求
        if ("1".equals(tabType)) {//款式
            if ("1".equals(site)) {
                map.put("site", site);
                map.put("key", "");
                map.put("page", page + "");
                map.put("sex", "");
                map.put("ind", "");
                map.put("column", "");
                map.put("sea", "");
                map.put("cate", "");
                map.put("style", "");
                map.put("region", "");
                map.put("shap", "");
                map.put("spe", "");
                map.put("tech", "");
                map.put("pat", "");
                map.put("fab", "");
                map.put("acc", "");
                map.put("brand", brandId);
                // Only sent once a previous site "1" response has supplied a version; the initial
                // empty value is never sent.
                if (!TextUtils.isEmpty(lastSolrVersion)) {
                    map.put("last_solr_version", lastSolrVersion);
                }
                bean.setUrl("https://api.stylefeed.example/app/style/lists/");
            } else if ("4".equals(site)) {
                map.put("site", site);
                map.put("key", "");
                map.put("cat", "");
                map.put("brand", brandId);
                map.put("page", page + "");
                map.put("page_size", "30");
                bean.setUrl("https://api.stylefeed.example/app/style/dlists/");
            } else if ("5".equals(site)) {
                map.put("site", "5");
                map.put("page", page + "");
                map.put("page_size", "30");
                if(!TextUtils.isEmpty(column)){
                    map.put("col",column);
                }
                map.put("column", "");
                map.put("reg", "");
                map.put("sea", "");
                map.put("typ", "");
                map.put("cra", "");
                map.put("ele", "");
                map.put("bra", brandId);
                bean.setUrl("https://api.stylefeed.example/app/style/hlists/");
            } else if ("2".equals(site)) {
                map.put("site", site);
                map.put("bra", brandId);
                map.put("page", page + "");
                map.put("page_size", "30");
                map.put("gen", "");
                map.put("way", "");
                map.put("sty", "");
                map.put("column", "");
                map.put("sea", "");
                map.put("reg", "");
                map.put("shap", "");
                map.put("key", "");
                bean.setUrl("https://api.stylefeed.example/app/style/blists/");
            } else {
                map.put("site", site);
                map.put("bra", brandId);
                map.put("page", page + "");
                map.put("page_size", "30");
                bean.setUrl("https://api.stylefeed.example/app/style/slists/");
            }
        } else if ("2".equals(tabType)) {//lookBook
            if ("1".equals(site) || "4".equals(site) || "3".equals(site)) {
                map.put("key", "");
                map.put("brand", brandId);
            } else {
                map.put("key", brandName);
                map.put("brand", "");
            }
            map.put("site", site);
            map.put("page", page + "");
            map.put("style", "");
            map.put("season", "");
            map.put("region", "");
            map.put("gender", "");
            map.put("material", "");
            map.put("category", "");
            bean.setUrl("https://api.stylefeed.example/app/lookbook/plist/");
        }
        bean.setRequetboby(map);

        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {

            @Override
            public void isSuccess(String result, boolean isSuccess) {
                // The dialog is hidden first on every path, since showNoData and the success
                // branch may both follow.
                hideLoadingDialog();
                try {
                    if (isSuccess) {
                        recyclerview.setVisibility(View.VISIBLE);
                        // The code is read as a string before Gson parsing; a missing "code" or
                        // non-JSON body throws, and the catch below treats that as a failed
                        // request.
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.getString("code");
                        //请求成功
                        if (status.equals("0")) {
                            listData = new Gson().fromJson(result, MagazineListAllBean.class);
                            if ("0".equals(listData.getCode())) {
                                // Only a non-empty list counts as data; the user is then marked
                                // VIP, since the server returned content.
                                if (listData.getData() != null && listData.getData().getList().size() > 0) {//有数据
                                    mRlNodata.setVisibility(View.GONE);
                                    updateLoginState(true);//到此位置，说明用户已经是vip，到此还是需要更新登录状态
                                    int total = listData.getData().getTotal();
                                    lastSolrVersion = listData.getData().getLast_solr_version();
                                    // 30 items per page, rounded up
                                    totalPages = total % 30 > 0 ? total / 30 + 1 : total / 30;
                                    // Page 1 replaces the list (refresh, tab switch, first load);
                                    // later pages append to it.
                                    if (1 == page) {
                                        items.clear();
                                    }
                                    items.addAll(listData.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty later page leaves both items and page unchanged, so
                                    // the next load-more asks for the following page number.
                                    if (page == 1) {
                                        showNoData(true);
                                    }
                                }
                            } else {
                                showNoData(true);
                            }
                        } else if (status.equals("3006")) {//没有权限
                            updateLoginState(false);
                            if (page > 1) {
                                page--;
                            }
                        } else {
                            showNoData(false);
                        }
                    } else {
                        showNoData(false);
                    }
                } catch (Exception e) {
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                    showNoData(false);
                }
                // Runs after every path, including the catch, so the refresh or load-more spinner
                // always stops.
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        // A failed or empty load-more steps page back by one, so the next pull asks for the same
        // page again; only on page 1 is the list emptied and the no-data view shown. noContent true means
        // the server answered with no results, so the retry icon is hidden; false means the
        // request failed, so retry is offered.
        if (page > 1) {
            page--;
        } else {
            items.clear();
            adapter.notifyDataSetChanged();
            mRlNodata.setVisibility(View.VISIBLE);
            if (noContent) {
                mTvNodataHint.setText(getString(R.string.magazine_list_no_data_hint));
                mIvNodataRefresh.setVisibility(View.GONE);
            } else {
                mTvNodataHint.setText(getString(R.string.network_no_data));
                mIvNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends action ("add" or "cancle") for this brand and site. Only a response with code "0"
     * changes followed and the follow views; any other code shows the server's msg, and a failed
     * request changes nothing visible.
     */
    private void followBrand(final String action) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("site", site);
        map.put("brand_id", brandId);
        map.put("act", action);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.stylefeed.example/app/brand/cancle_add_brand/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                hideLoadingDialog();
                if (isSuccess) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optString gives an empty string when "code" is missing, which falls
                        // through to the msg toast rather than throwing.
                        if ("0".equals(jsonObject.optString("code"))) {
                            // followed is set from the action that succeeded, so the iv_follow_bg
                            // toggle picks the opposite action on its next click.
                            followed = "add".equals(action);
                            if ("add".equals(action)) {
                                rlFollwow.setVisibility(View.VISIBLE);
                                llFollow.setVisibility(View.INVISIBLE);
                                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top_line));
                                Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show();
                            } else {
                                rlFollwow.setVisibility(View.INVISIBLE);
                                llFollow.setVisibility(View.VISIBLE);
                                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unchecked_bg));
                                Toast.makeText(activity, "取消关注成功", Toast.LENGTH_SHORT).show();
                            }
                            // Broadcasts the "follow" action through BroadcastHelper after either
                            // a successful add or a successful cancel.
                            BroadcastHelper.sendAction(activity, "follow");

                        } else {
                            ToastUtil.showToast(activity, jsonObject.optString("msg"));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Integer twin of tabType: 0 goes with "1" and 1 with "2", both set together in onViewClicked;
     * the adapter reads it for the site "3" and site "4" layouts.
     */
    private int tabMode = 0;//0款式,1lookbook

    /**
     * Binds one item cell; layout choices come from the activity's tabType, site and tabMode at
     * bind time, not from the item.
     */
    class ResultAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {
        public ResultAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean mDetail) {
            // Cells are recycled, so every visibility, line count and size below is set on each
            // bind rather than only when it differs from the default.
            helper.clearViews();
            RoundedImageView image = (RoundedImageView) helper.getView(R.id.iv);
            View view11 = (View) helper.getView(R.id.view11);
            TextView titleView = (TextView) helper.getView(R.id.tv_title);
            TextView titleXieziView = (TextView) helper.getView(R.id.tv_titlexiezi);
            TextView titleHuaceView = (TextView) helper.getView(R.id.tv_titlexiezihuace);
            ImageView show360Icn = (ImageView) helper.getView(R.id.iv_show);
            RelativeLayout rv = (RelativeLayout) helper.getView(R.id.rv);
            if ("2".equals(tabType)) {
                show360Icn.setVisibility(View.VISIBLE);
            } else {
                show360Icn.setVisibility(View.INVISIBLE);
            }
            // Title lines: 3 on the lookbook tab, otherwise 1 on site "5" and 2 elsewhere; the tab
            // check comes first, so site "5" lookbook cells get 3.
            if ("2".equals(tabType)) {
                titleView.setLines(3);
                titleView.setMaxLines(3);
            } else if ("5".equals(site)) {
                titleView.setLines(1);
                titleView.setMaxLines(1);
            } else {
                titleView.setLines(2);
                titleView.setMaxLines(2);
            }
            titleView.setText(mDetail.getTitle());
            titleXieziView.setText(mDetail.getTitle());
            titleHuaceView.setText(mDetail.getTitle());
            // Site "3" hides the generic title and shows one of the two alternate title views,
            // chosen by tabMode; all other sites show only the generic title.
            if ("3".equals(site)) {
                titleView.setVisibility(View.GONE);
                if (tabMode == 0) {
                    //款式
                    titleXieziView.setVisibility(View.VISIBLE);
                    titleHuaceView.setVisibility(View.GONE);
                } else {
                    //lookbook
                    titleXieziView.setVisibility(View.GONE);
                    titleHuaceView.setVisibility(View.VISIBLE);
                    if (helper.getSpanIndex() == 2) {
                        view11.setVisibility(View.GONE);
                    } else {
                        view11.setVisibility(View.GONE);
                    }
                }
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleXieziView.setVisibility(View.GONE);
                titleHuaceView.setVisibility(View.GONE);
            }
            // Width math example: a 1080px screen at density 3 gives dpToPx 34 = 102, so (1080 -
            // 102) / 2 = 489px per cell; on site "5" in the first tab the image height equals that
            // width, giving a square image.
            if ("5".equals(site) && "1".equals(tabType)) {
                rv.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity.this) - AppUtils.dpToPx(BrandResultActivity.this,34)) / 2;
                rv.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 200);
                image.getLayoutParams().height = rv.getLayoutParams().width;//新款为方形图
            } else if ("2".equals(site) && "1".equals(tabType)) {
                int marginRight = AppUtils.getScreenWidth((Activity) context) / 2;
                int marginbottom = AppUtils.dpToPx(context, 30);
                rv.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity.this) - AppUtils.dpToPx(BrandResultActivity.this,34)) / 2;
                image.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 224);
            } else if ("1".equals(site) || "2".equals(tabType)) {
                rv.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity.this) - AppUtils.dpToPx(BrandResultActivity.this,48)) / 3;
                image.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 145);
            } else if (!"1".equals(site)) {
                rv.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity.this) - AppUtils.dpToPx(BrandResultActivity.this,34)) / 2;
                image.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 224);
            }
            // Site "3" and site "4" then override the cell height by tab, after the width branches
            // above have run.
            if ("3".equals(site)) {
                if (tabMode == 0) {
                    //款式
                    rv.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 250);
                } else {
                    //lookbook
                    rv.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 205);
                }
            }
            if ("4".equals(site)) {
                if (tabMode == 0) {
                    //款式
                    rv.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 251);
                } else {
                    //lookbook
                    rv.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity.this, 190);
                }
            }

            // On site "4" style the smaller image path is loaded, and an empty path shows the
            // placeholder.
            String picStr;
            if ("1".equals(tabType) && "4".equals(site)) {
                picStr = mDetail.getSmall_path();
            } else {
                picStr = mDetail.getCover();
            }
            // A non-empty path loads a bitmap through Glide's 3.x API (asBitmap with
            // GlideAnimation); the custom target sets the image only when a bitmap arrives.
            if (!TextUtils.isEmpty(picStr)) {
                Glide.with(context)
                        .load(picStr)
                        .asBitmap()
                        .into(new BitmapImageViewTarget(image) {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                                if (bitmap != null) {
                                    image.setImageBitmap(bitmap);
                                }
                            }
                        });
            } else {
                // Clearing first cancels any load still pending on this recycled view, so a late
                // result cannot overwrite the placeholder.
                Glide.clear(image);
                image.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }

}
