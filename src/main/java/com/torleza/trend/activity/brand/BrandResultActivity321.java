/*
 * Shows one brand's items in a paged grid with two tabs, styles and LookBook, and lets the user
 * follow or unfollow the brand. initView reads the brand bean from the intent, sets the follow
 * controls and asks for page 1. initData creates the list, the adapter and two grid managers.
 * requestBrandPage builds a site-specific request and merges each response into dataList, which
 * the adapter renders. Refresh, load-more, tab clicks and the retry icon all share the fields
 * pageNo, tabType, viewMode and site, and every one of them goes back through requestBrandPage.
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
import com.bumptech.glide.request.target.SimpleTarget;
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

public class BrandResultActivity321 extends BaseActivity {
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    @BindView(R.id.iv_no_data)
    ImageView mIvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;
    @BindView(R.id.tv_nodata_hint)
    TextView mTvNodataHint;
    @BindView(R.id.rl_style)
    RelativeLayout mRlStyle;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.iv_line_style)
    ImageView mIvLineStyle;
    @BindView(R.id.rl_lookbook)
    RelativeLayout mRlLookbook;
    @BindView(R.id.tv_lookbook)
    TextView mTvLookbook;
    @BindView(R.id.iv_line_lookbook)
    ImageView mIvLineLookbook;
    @BindView(R.id.rl_change_tab)
    RelativeLayout mRlChangeTab;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.tv_title_top)
    TextView mTvTitleTop;
    @BindView(R.id.iv_top_back)
    ImageView mIvTopBack;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.scrollview)
    MyScrollView2 mScrollview;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rlBtnFollow)
    RelativeLayout rlBtnFollow;
    @BindView(R.id.llFollow)
    LinearLayout llFollow;
    @BindView(R.id.rlFollwow)
    RelativeLayout rlFollwow;
    /**
     * Two grid managers are kept so a tab switch can swap column counts without rebuilding them:
     * three columns, or two for the style tab when site is not "1".
     */
    private GridLayoutManager gridManagerThree;
    private GridLayoutManager gridManagerTwo;
    /**
     * This is the backing list shared with the adapter: requestBrandPage clears it on page 1 and
     * appends to it on later pages, and item clicks index into it by adapter position.
     */
    private List<MagazineItemBean> dataList;
    private BrandListAdapter adapter;
    /**
     * This is the page number of the next or current request; refresh and tab switches reset it to
     * 1, load-more increments it, and failure paths decrement it again.
     */
    int pageNo = 1;
    private int pageCount = 0;
    String tabType = "1"; //1 款式 2 LookBook
    private String brandName, brandId;
    /**
     * The last_solr_version from the previous non-empty response is echoed back only in the site
     * "1" style request.
     */
    private String lastSolrVersion = "";
    private MagazineListAllBean listBean = new MagazineListAllBean();
    private boolean isFollow;
    private boolean footerAdded = false;
    private View footerView;
    private String site;
    private String column;
    /**
     * The loginState value is one of the three constants below; updateLoginState picks it from the
     * saved userId and the isVip flag.
     */
    private int loginState = -1;
    private final int loginStateNone = 0;
    private final int loginStateNoVip = 1;
    private final int loginStateVip = 2;
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail321;
    }

    @Override
    protected void initView() {
        if ("0".equals(getIntent().getStringExtra("flag"))) {
            HotBrandBean.DataBean bean = (HotBrandBean.DataBean) getIntent().getSerializableExtra("bean");
            brandName = bean.getName();
            brandId = bean.getId();
            mTvTitleTop.setText(brandName);
            isFollow = bean.isFollow();
            // Only the flag "0" path reveals rlBtnFollow and swaps the ivBg image to mirror the
            // follow state; the other path just toggles the two follow views with GONE.
            rlBtnFollow.setVisibility(View.VISIBLE);
            mRlChangeTab.setVisibility(View.VISIBLE);
            if (isFollow) {
                llFollow.setVisibility(View.INVISIBLE);
                rlFollwow.setVisibility(View.VISIBLE);
                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top_line));
            } else {
                llFollow.setVisibility(View.VISIBLE);
                rlFollwow.setVisibility(View.INVISIBLE);
                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unchecked_bg));
            }
        } else {
            MyFollowBean.DataBean bean = (MyFollowBean.DataBean) getIntent().getSerializableExtra("bean");
            brandName = bean.getName();
            brandId = bean.getId();
            mTvTitleTop.setText(brandName);
            isFollow = bean.isFollow();
            mRlChangeTab.setVisibility(View.VISIBLE);
            if (isFollow) {
                rlFollwow.setVisibility(View.VISIBLE);
                llFollow.setVisibility(View.GONE);
            } else {
                rlFollwow.setVisibility(View.GONE);
                llFollow.setVisibility(View.VISIBLE);
            }
        }
        // The first load always starts at page 1 with the loading dialog; the response callback
        // hides the dialog again.
        showLoadingDialog();
        pageNo = 1;
        requestBrandPage();
    }

    @Override
    protected void initData() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        site = getIntent().getStringExtra("site");
        column = getIntent().getStringExtra("column");
        dataList = new ArrayList<>();
        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);

        gridManagerThree = new GridLayoutManager(activity, 3);
        gridManagerThree.setOrientation(GridLayoutManager.VERTICAL);
        //纵向流式布局
        gridManagerTwo = new GridLayoutManager(activity, 2);
        gridManagerTwo.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new BrandListAdapter(R.layout.item_style_list_layout3211, dataList);
        recyclerview.setAdapter(adapter);
        // Site "1" gets three columns; any other site, including a null site, gets two.
        if (!"1".equals(site)) {
            recyclerview.setLayoutManager(gridManagerTwo);
        } else {
            recyclerview.setLayoutManager(gridManagerThree);
        }

    }

    /**
     * 登录状态
     * - 检查登录状态
     *
     * @param isVip 是否是VIP
     */
    private void updateLoginState(boolean isVip) {
        // Reads the saved user fields fresh on each call, so a login made since the last response
        // is picked up.
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");

        // With an empty userId the footer's finish text becomes the login prompt whatever isVip
        // says; only a logged-in user reaches the VIP checks.
        if (userId.equals("")) {
            //未登录
            loginState = loginStateNone;
            // REFRESH_FOOTER_FINISH is assigned through the ClassicsFooter class rather than an
            // instance, so the new text applies wherever that class field is read, not just in
            // this screen's footer.
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (!isVip) {
            //已登录 但非VIP
            loginState = loginStateNoVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if (isVip || userType.equals("VIP")) {
            //已登录 且是VIP
            loginState = loginStateVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }

    @Override
    protected void initListener() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestBrandPage();
            }
        });
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is bumped before the request; if that page fails or returns code 3006,
                // the callback steps pageNo back so the next load-more asks for the same page
                // again.
                pageNo = pageNo + 1;
                requestBrandPage();
            }
        });
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tab at click time picks the detail screen; both receive the clicked item's
                // pop_id, and the style screen also receives site.
                if ("1".equals(tabType)) {
                    AppUtils.openStylePicture(activity, site, dataList.get(position).getPop_id());
                } else {
                    AppUtils.openLookBookDetail(activity, dataList.get(position).getPop_id());
                }
            }
        });
    }

    private int viewMode = 0;//0款式, 1LookBook, 样式（0款式，1LookBook）

    @OnClick({R.id.iv_top_back, R.id.rl_style, R.id.rl_lookbook, R.id.iv_nodata_refresh, R.id.ll_follow, R.id.rl_follow, R.id.iv_follow_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_follow_bg:
                // All three follow controls send the login screen to a logged-out user instead of
                // calling followBrand; iv_follow_bg picks "add" or "cancle" from the current
                // isFollow, while ll_follow always adds and rl_follow always cancels.
                if (AppUtils.isLoggedIn()) {
                    if (isFollow) {
                        followBrand("cancle");
                    } else {
                        followBrand("add");
                    }
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.ll_follow:
                if (AppUtils.isLoggedIn()) {
                    followBrand("add");
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.rl_follow:
                if (AppUtils.isLoggedIn()) {
                    followBrand("cancle");
                } else {
                    AppUtils.openLoginActivity(activity);
                }
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.rl_style:
                // Switching tabs resets to page 1, hides the list until a successful response
                // makes it visible again, and restyles the tab headers so the active one is bold
                // with its underline shown.
                viewMode = 0;
                recyclerview.scrollTo(0, 0);
                recyclerview.setVisibility(View.INVISIBLE);

                // The style tab uses the same column rule as initData, while the LookBook tab
                // below always uses three columns.
                if (!"1".equals(site)) {
                    recyclerview.setLayoutManager(gridManagerTwo);
                } else {
                    recyclerview.setLayoutManager(gridManagerThree);
                }
                tabType = "1";
                showLoadingDialog();
                pageNo = 1;
                requestBrandPage();
                mTvLookbook.setTextColor(getResources().getColor(R.color.color_999));
                mTvLookbook.setTypeface(Typeface.DEFAULT);
                mIvLineLookbook.setVisibility(View.INVISIBLE);
                mTvStyle.setTextColor(getResources().getColor(R.color.color_333));
                mTvStyle.setTypeface(Typeface.DEFAULT_BOLD);
                mIvLineStyle.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_lookbook:
                viewMode = 1;
                recyclerview.scrollTo(0, 0);
                recyclerview.setVisibility(View.INVISIBLE);
                // LookBook always uses the three-column manager, whatever the site.
                recyclerview.setLayoutManager(gridManagerThree);
                tabType = "2";
                showLoadingDialog();
                pageNo = 1;
                requestBrandPage();
                mTvLookbook.setTextColor(getResources().getColor(R.color.color_333));
                mTvLookbook.setTypeface(Typeface.DEFAULT_BOLD);
                mIvLineLookbook.setVisibility(View.VISIBLE);
                mTvStyle.setTextColor(getResources().getColor(R.color.color_999));
                mTvStyle.setTypeface(Typeface.DEFAULT);
                mIvLineStyle.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_nodata_refresh:
                // Retries with the current pageNo; by the time the retry icon is visible,
                // showNoData has left pageNo at 1.
                requestBrandPage();
                break;
            default:
                break;
        }
    }

    /**
     * Sends one page request for the current tabType and site, then handles the reply: success
     * fills dataList, and a failure or empty result goes through showNoData.
     */
    private void requestBrandPage() {
        mRlNodata.setVisibility(View.GONE);
        // On a fresh first page with items already shown, the footer flag is cleared and the
        // adapter is re-fed the current list before the new data arrives.
        if (pageNo == 1 && footerAdded && dataList.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            adapter.setItems(dataList);
        }
        HttpRequestBean bean = new HttpRequestBean();
        HashMap<String, String> parmaMap = new HashMap<>();
        // In the style tab each site value chooses its own endpoint and parameter names; filters
        // the screen does not offer are sent as empty strings, and the brand id goes under "brand"
        // or "bra" depending on the endpoint.
        if ("1".equals(tabType)) {
            if ("1".equals(site)) {
                parmaMap.put("site", site);
                parmaMap.put("key", "");
                parmaMap.put("page", pageNo + "");
                parmaMap.put("sex", "");
                parmaMap.put("ind", "");
                parmaMap.put("column", "");
                parmaMap.put("sea", "");
                parmaMap.put("cate", "");
                parmaMap.put("style", "");
                parmaMap.put("region", "");
                parmaMap.put("shap", "");
                parmaMap.put("spe", "");
                parmaMap.put("tech", "");
                parmaMap.put("pat", "");
                parmaMap.put("fab", "");
                parmaMap.put("acc", "");
                parmaMap.put("brand", brandId);
                if (!TextUtils.isEmpty(lastSolrVersion)) {
                    parmaMap.put("last_solr_version", lastSolrVersion);
                }
                bean.setUrl("https://api.stylefeed.example/app/style/lists/");
            } else if ("4".equals(site)) {
                parmaMap.put("site", site);
                parmaMap.put("key", "");
                parmaMap.put("cat", "");
                parmaMap.put("brand", brandId);
                parmaMap.put("page", pageNo + "");
                // The page_size of 30 matches the divisor used for pageCount in the callback.
                parmaMap.put("page_size", "30");
                bean.setUrl("https://api.stylefeed.example/app/style/dlists/");
            } else if ("5".equals(site)) {
                parmaMap.put("site", "5");
                parmaMap.put("page", pageNo + "");
                parmaMap.put("page_size", "30");
                // The column intent extra is sent as "col" only when it is non-empty, while the
                // "column" key is always sent empty.
                if (!TextUtils.isEmpty(this.column)) {
                    parmaMap.put("col", this.column);
                }
                parmaMap.put("column", "");
                parmaMap.put("reg", "");
                parmaMap.put("sea", "");
                parmaMap.put("typ", "");
                parmaMap.put("cra", "");
                parmaMap.put("ele", "");
                parmaMap.put("bra", brandId);
                bean.setUrl("https://api.stylefeed.example/app/style/hlists/");
            } else if ("2".equals(site)) {
                parmaMap.put("site", site);
                parmaMap.put("bra", brandId);
                parmaMap.put("page", pageNo + "");
                parmaMap.put("page_size", "30");

                parmaMap.put("gen", "");
                parmaMap.put("way", "");
                parmaMap.put("sty", "");
                parmaMap.put("column", "");
                parmaMap.put("sea", "");
                parmaMap.put("reg", "");
                parmaMap.put("shap", "");
                parmaMap.put("key", "");
                bean.setUrl("https://api.stylefeed.example/app/style/blists/");
            } else {
                parmaMap.put("site", site);
                parmaMap.put("bra", brandId);
                parmaMap.put("page", pageNo + "");
                parmaMap.put("page_size", "30");
                bean.setUrl("https://api.stylefeed.example/app/style/slists/");
            }
        } else if ("2".equals(tabType)) {
            // In the LookBook tab, sites "1", "4" and "3" filter by brand id; every other site
            // searches with the brand name as the key and an empty brand.
            if ("1".equals(site) || "4".equals(site) || "3".equals(site)) {
                parmaMap.put("key", "");
                parmaMap.put("brand", brandId);
            } else {
                parmaMap.put("key", brandName);
                parmaMap.put("brand", "");
            }
            parmaMap.put("site", site);
            parmaMap.put("page", pageNo + "");
            parmaMap.put("style", "");
            parmaMap.put("season", "");
            parmaMap.put("region", "");
            parmaMap.put("gender", "");
            parmaMap.put("material", "");
            parmaMap.put("category", "");
            bean.setUrl("https://api.stylefeed.example/app/lookbook/plist/");
        }
        bean.setRequetboby(parmaMap);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuc) {
                // The dialog is hidden first so that every outcome below, including an exception,
                // leaves it closed.
                hideLoadingDialog();
                try {
                    if (isSuc) {
                        // The list is made visible again on any successful HTTP result, undoing
                        // the INVISIBLE set by a tab switch.
                        recyclerview.setVisibility(View.VISIBLE);
                        JSONObject object = new JSONObject(result);
                        String status = object.getString("code");
                        // The code is checked twice, once on the raw JSON and once on the Gson
                        // bean, and data is accepted only when both give "0".
                        if (status.equals("0")) {
                            listBean = new Gson().fromJson(result, MagazineListAllBean.class);
                            if ("0".equals(listBean.getCode())) {
                                if (listBean.getData() != null && listBean.getData().getList().size() > 0) {//有数据

                                    mRlNodata.setVisibility(View.GONE);
                                    updateLoginState(true);
                                    int total = listBean.getData().getTotal();
                                    lastSolrVersion = listBean.getData().getLast_solr_version();
                                    // The page count rounds up: a total of 61 gives 61 % 30 = 1,
                                    // so 61 / 30 + 1 = 3 pages, while a total of 60 gives exactly
                                    // 2.
                                    pageCount = total % 30 > 0 ? (total / 30 + 1) : (total / 30);
                                    // Page 1 replaces the list and later pages append to it, so a
                                    // refresh swaps the contents while load-more grows them.
                                    if (1 == pageNo) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(listBean.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty list on a later page leaves the existing items and
                                    // pageNo untouched; only page 1 shows the no-content panel.
                                    if (pageNo == 1) {
                                        showNoData(true);
                                    }
                                }
                            } else {
                                //没有数据时，显示空页面
                                showNoData(true);
                            }
                        } else if (status.equals("3006")) {
                            // Code 3006 changes no list data; it sets the footer text through
                            // updateLoginState(false) and rolls pageNo back so the same page is
                            // requested again.
                            updateLoginState(false);
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        } else {
                            showNoData(false);
                        }
                    } else {
                        showNoData(false);
                    }
                } catch (Exception e) {
                    // A parse failure ends the refresh or load animation and shows the
                    // network-error state.
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                    showNoData(false);
                }
                // The refresh or load-more animation is ended after every callback path, whether
                // it succeeded or failed.
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }


    /**
     * 错误或者没数据
     */
    private void showNoData(boolean noContent) {
        // Handles a failed or empty page: a later page only rolls pageNo back, while page 1
        // empties the list and shows the panel.
        hideLoadingDialog();
        // When pageNo is above 1 it is rolled back; for example, if page 3 fails, pageNo returns
        // to 2 and the next load-more asks for page 3 again.
        if (pageNo > 1) {
            pageNo--;
        } else {
            dataList.clear();
            adapter.notifyDataSetChanged();
            mRlNodata.setVisibility(View.VISIBLE);
            // noContent picks the no-data hint and hides the retry icon; otherwise the network
            // hint is shown together with the retry icon, which calls requestBrandPage.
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
     * 关注品牌的接口
     */
    private void followBrand(final String action) {

        HashMap<String, String> params = new HashMap<>();
        params.put("site", site);
        params.put("brand_id", brandId);
        params.put("act", action);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.stylefeed.example/app/brand/cancle_add_brand/");
        requestBean.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuc) {
                hideLoadingDialog();
                if (isSuc) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String status = object.optString("code");
                        if ("0".equals(status)) {
                            // isFollow is updated from the action sent, not from the response
                            // body, so the next iv_follow_bg click sends the opposite action.
                            isFollow = "add".equals(action);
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
                            // Other screens are told about the change through the "follow"
                            // broadcast action.
                            BroadcastHelper.sendAction(activity, "follow");
                        } else {
                            // A non-zero code shows the server's msg text and leaves isFollow and
                            // the controls unchanged.
                            ToastUtil.showToast(activity, object.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Binds each MagazineItemBean into a cell whose size depends on site, tabType and viewMode,
     * and loads the cover image with Glide.
     */
    class BrandListAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public BrandListAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, MagazineItemBean item) {
            // The holder is cleared first because holders are reused, so cells do not keep views
            // or state from the item they showed before.
            viewHolder.clearViews();
            RoundedImageView image = viewHolder.getView(R.id.iv);
            View viewLine = viewHolder.getView(R.id.view11);
            TextView tvTitle = viewHolder.getView(R.id.tv_title);
            TextView tvTitlexiezi = viewHolder.getView(R.id.tv_titlexiezi);
            TextView tvTitlexiezihuace = viewHolder.getView(R.id.tv_titlexiezihuace);
            ImageView mIvShow = viewHolder.getView(R.id.iv_show);
            RelativeLayout rootView = viewHolder.getView(R.id.rv);
            // The iv_show badge appears only in the LookBook tab; one of the two title views is
            // shown depending on viewMode.
            if ("2".equals(tabType)) {
                mIvShow.setVisibility(View.VISIBLE);
            } else {
                mIvShow.setVisibility(View.INVISIBLE);
            }
            tvTitle.setText(item.getTitle());


            tvTitlexiezihuace.setText(item.getTitle());
            if (viewMode == 0) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitlexiezihuace.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.GONE);
                tvTitlexiezihuace.setVisibility(View.VISIBLE);
            }


            // Widths are chosen first: two-column cells take (screen width minus the dpToPx(34)
            // result) / 2, so a 1080 px screen with dpToPx(34) = 102 gives (1080 - 102) / 2 = 489
            // px; three-column cells subtract dpToPx(48) and divide by 3.
            if ("5".equals(site) && "1".equals(tabType)) {
                rootView.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity321.this) - AppUtils.dpToPx(BrandResultActivity321.this, 34)) / 2;
                rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 200);
                // For site "5" in the style tab the image height equals the cell width, which
                // keeps the picture square.
                image.getLayoutParams().height = rootView.getLayoutParams().width;
            } else if ("2".equals(site) && "1".equals(tabType)) {
                int w = AppUtils.getScreenWidth((Activity) context) / 2;
                int dp = AppUtils.dpToPx(context, 30);
                rootView.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity321.this) - AppUtils.dpToPx(BrandResultActivity321.this, 34)) / 2;
                image.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 224);
            } else if ("1".equals(site) || "2".equals(tabType)) {
                rootView.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity321.this) - AppUtils.dpToPx(BrandResultActivity321.this, 48)) / 3;
                image.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 145);
            } else {
                // Site "1" never reaches this branch, so the two-column sizing applies only to the
                // remaining sites in the style tab.
                if (!site.equals("1")) {
                    //二列布局
                    rootView.getLayoutParams().width = (AppUtils.getScreenWidth(BrandResultActivity321.this) - AppUtils.dpToPx(BrandResultActivity321.this, 34)) / 2;
                    image.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 224);
                }
            }
            // The per-site heights below run after the width block and override any root height
            // set there; for example, site "5" in the style tab first gets 200 dp, then 190 dp
            // here because viewMode is 0.
            if ("3".equals(site)) {
                if (viewMode == 0) {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 250);
                } else {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 205);
                }
            }
            if ("4".equals(site)) {
                if (viewMode == 0) {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 251);
                } else {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 190);
                }
            }
            if ("5".equals(site)) {
                if (viewMode == 0) {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 190);
                } else {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 206);
                }
            }
            if ("2".equals(site)) {
                if (viewMode == 0) {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 251);
                } else {
                    rootView.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity321.this, 206);
                }
            }

            String imgUrl;
            // Only the site "4" style list uses small_path; every other combination shows the
            // item's cover.
            if ("1".equals(tabType) && "4".equals(site)) {
                imgUrl = item.getSmall_path();
            } else {
                imgUrl = item.getCover();
            }
            // The previous Glide target is stored in the view tag under R.id.iv; clearing it
            // cancels a pending load so an old bitmap cannot land in a reused cell.
            if (image.getTag(R.id.iv) instanceof SimpleTarget) {
                Glide.clear((SimpleTarget<?>) image.getTag(R.id.iv));
            }
            if (!TextUtils.isEmpty(imgUrl)) {

                // The new SimpleTarget is stored back in the tag so the next bind of this holder
                // can cancel it.
                image.setTag(R.id.iv, Glide.with(context).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        applyBitmap(resource, glideAnimation);
                    }

                    public void applyBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A null bitmap is ignored, which keeps whatever the image view already
                        // shows.
                        if (null != bitmap) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                }));
            } else {
                // An empty URL shows the vertical placeholder instead of starting a load.
                image.setImageResource(R.mipmap.icon_place_vertical_2);
            }

        }
    }
}
