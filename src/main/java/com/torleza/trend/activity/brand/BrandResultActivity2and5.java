/*
 * Shows a paged grid of items for one brand with two tabs, tabType "1" and "2", and a follow
 * toggle for that brand. initData builds the adapter and two grid managers, initView reads the
 * brand bean from the intent and sends the first request, and initListener wires pull-to-refresh,
 * load-more and item clicks. requestBrandPage chooses an endpoint and parameter set from tabType
 * and siteType and posts it. Its callback clears or appends to dataList, the list StyleListAdapter
 * renders, or hands failures to showNoData. pageNum, tabType, siteType and viewMode are shared:
 * the request code changes them and the adapter reads them while binding each row.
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
import com.growingio.android.sdk.autoburry.VdsAgent;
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
 * initListener calls methods on adapter, so it depends on initData having created the adapter
 * first.
 */
public class BrandResultActivity2and5 extends BaseActivity {

    /**
     * The four views below make up the no-data panel, which requestBrandPage hides and showNoData
     * shows on a first page.
     */
    @BindView(R.id.view3)
    ImageView mIvNoData;
    @BindView(R.id.tv_1)
    TextView mTvNodataHint;
    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;
    @BindView(R.id.rl)
    RelativeLayout mRlNodata;

    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.scrollView)
    MyScrollView2 mScrollview;
    /**
     * rlFollwow is shown when the brand is followed and llFollow when it is not; initView and
     * followBrand always set them as a pair.
     */
    @BindView(R.id.rl_follwow)
    RelativeLayout rlFollwow;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    /**
     * In the HotBrandBean path and after each follow change, this image's drawable is swapped to
     * mirror isFollowed, and a tap on it toggles the follow state.
     */
    @BindView(R.id.iv_follow_bg)
    ImageView ivBg;
    @BindView(R.id.rl_style)
    RelativeLayout mRlStyle;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;

    @BindView(R.id.iv_top_back)
    ImageView mIvTopBack;
    @BindView(R.id.tv_title_top)
    TextView mTvTitleTop;
    @BindView(R.id.rl_lookbook)
    RelativeLayout mRlLookbook;
    @BindView(R.id.rl_follow)
    RelativeLayout rlBtnFollow;
    @BindView(R.id.rl_change_tab)
    RelativeLayout mRlChangeTab;
    @BindView(R.id.tv_2)
    TextView mTvStyle;
    @BindView(R.id.tv_3)
    TextView mTvLookbook;
    @BindView(R.id.ll_line_1)
    ImageView mIvLineStyle;
    @BindView(R.id.ll_line_2)
    ImageView mIvLineLookbook;

    /**
     * This is the same list instance passed to StyleListAdapter, so clearing or adding to it and
     * then calling notifyDataSetChanged is how the grid updates.
     */
    private List<MagazineItemBean> dataList;

    private StyleListAdapter adapter;
    /**
     * Inflated once in initData; requestBrandPage removes it from the RecyclerView on a page-1
     * request, but only while footerAdded is true.
     */
    private View footerView;

    /**
     * Both come from the intent bean in initView; brandId goes out with most list requests and
     * follow calls, and brandName is sent as the lookbook "key" for some sites.
     */
    private String brandId, brandName;
    private boolean isFollowed;
    /**
     * Read from the "site" intent extra and compared as the strings "1" to "5". It picks the
     * endpoint, the column count and the cell sizes.
     */
    private String siteType;
    /**
     * Sent only for site "5" style requests, as "col", and only when it is not empty.
     */
    private String column;
    /**
     * 当前展示的页数
     */
    int pageNum = 1;
    /**
     * 总页数
     */
    private int totalPages = 0;
    /**
     * "1" is set by the rl_style tab and "2" by the rl_lookbook tab. It decides the request URL,
     * what a click opens and how rows are drawn.
     */
    String tabType = "1";

    /**
     * Replaced after every non-empty successful reply, and sent back as last_solr_version only on
     * site "1" style-tab requests, and only when it is not empty.
     */
    private String lastSolrVersion = "";


    private MagazineListAllBean listResponse = new MagazineListAllBean();
    private boolean footerAdded = false;


    /**
     * Stays at -1 until updateLoginState runs on the first non-empty success or on a "3006" reply.
     */
    private int loginState = -1;
    private final int STATE_LOGGED_OUT = 0; //未登录
    private final int STATE_NOT_VIP = 1; //登录，不是vip
    private final int STATE_VIP = 2; //是VIP

    /**
     * These three are reloaded from preferences on each updateLoginState call; userType is only
     * read there.
     */
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";


    /**
     * Both managers are built once in initData and swapped onto the RecyclerView when the tab
     * changes, so they are reused, not recreated.
     */
    private GridLayoutManager threeColumnLayoutManager;
    private GridLayoutManager twoColumnLayoutManager;


    /**
     * 0 for the style tab and 1 for the lookbook tab. The adapter reads it to size site "2" cells
     * and to hide a view for site "5".
     */
    private int viewMode = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail2and5;
    }

    /**
     * siteType is read here before the layout choice, so it must be in the intent by the time
     * initData runs.
     */
    @Override
    protected void initData() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        siteType = getIntent().getStringExtra("site");
        column = getIntent().getStringExtra("column");

        //RecyclerView
        dataList = new ArrayList<>();


        footerView = View.inflate(activity, R.layout.layout_footer_trend, null);
        threeColumnLayoutManager = new GridLayoutManager(activity, 3);
        threeColumnLayoutManager.setOrientation(RecyclerView.VERTICAL);

        twoColumnLayoutManager = new GridLayoutManager(activity, 2);
        twoColumnLayoutManager.setOrientation(RecyclerView.VERTICAL);

        // The adapter is given the dataList reference, not a copy, so later changes to dataList
        // show up after a notify call.
        adapter = new BrandResultActivity2and5.StyleListAdapter(R.layout.item_style_list_layout2and5, dataList);
        recyclerview.setAdapter(adapter);

        // Site "1" starts with three columns and every other site with two, the same rule the
        // style tab uses again in onViewClicked.
        if(!"1".equals(siteType)){

            recyclerview.setLayoutManager(twoColumnLayoutManager);
        }else{

            recyclerview.setLayoutManager(threeColumnLayoutManager);
        }
    }

    /**
     * Works out the login state after a list reply and writes the matching text into the static
     * ClassicsFooter.REFRESH_FOOTER_FINISH, which is shared by every ClassicsFooter. An empty
     * userId means logged out whatever isVip is. With a userId, false gives STATE_NOT_VIP (the
     * "3006" path) and true gives STATE_VIP (a non-empty success). For example, a logged-in user
     * whose next page gets a "3006" reply sees the update_vip text.
     */
    private void updateLoginState(boolean isVip){
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = STATE_LOGGED_OUT;
            ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.to_login);
        } else {
            if (!isVip) {
                loginState = STATE_NOT_VIP;
                ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.update_vip);
            } else {
                if (isVip || userType.equals("VIP")) {
                    loginState = STATE_VIP;
                    ClassicsFooter.REFRESH_FOOTER_FINISH=getString(R.string.loading_sucess);
                }
            }
        }
    }

    @Override
    protected void initListener() {

        swiperefresh.setRefreshHeader(new RefreshHeaderList(activity));
        // A pull-down always reloads from page 1, so the success callback clears dataList before
        // adding the new items.
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                requestBrandPage();
            }
        });
        swiperefresh.setRefreshFooter(new ClassicsFooter(activity));
        // The page number goes up before the request; if that page fails, showNoData or the "3006"
        // branch steps it back so the same page is asked for again.
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                    pageNum = pageNum + 1;
                    requestBrandPage();

            }
        });
        //条目点击
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                if ("1".equals(tabType)) {
                    AppUtils.openStylePicture(activity, siteType, dataList.get(pos).getPop_id());
                } else {
                    AppUtils.openLookBookDetail(activity, dataList.get(pos).getPop_id());
                }
            }
        });
    }

    /**
     * The "flag" extra decides how the "bean" extra is cast: "0" means HotBrandBean.DataBean, any
     * other value means MyFollowBean.DataBean. Only the "0" path shows rlBtnFollow and sets the
     * ivBg drawable; the other path uses GONE instead of INVISIBLE for the follow views.
     */
    @Override
    protected void initView() {
        if ("0".equals(getIntent().getStringExtra("flag"))) {
            HotBrandBean.DataBean bean = (HotBrandBean.DataBean) getIntent().getSerializableExtra("bean");
            brandName = bean.getName();
            brandId = bean.getId();

            mTvTitleTop.setText(brandName);
            isFollowed = bean.isFollow();
            rlBtnFollow.setVisibility(View.VISIBLE);
            mRlChangeTab.setVisibility(View.VISIBLE);
            if (isFollowed) {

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
            isFollowed = bean.isFollow();
            mRlChangeTab.setVisibility(View.VISIBLE);
            if (isFollowed) {
                rlFollwow.setVisibility(View.VISIBLE);
                llFollow.setVisibility(View.GONE);
            } else {
                rlFollwow.setVisibility(View.GONE);
                llFollow.setVisibility(View.VISIBLE);
            }
        }

        // The loading dialog opened here is closed by hideLoadingDialog at the start of the
        // request callback.
        pageNum = 1;

        showLoadingDialog();
        requestBrandPage();
    }

    /**
     * The three follow targets differ. iv_follow_bg toggles based on isFollowed, ll_follow always
     * sends "add" and rl_follow always sends "cancle". Each one opens the login screen instead
     * when the user is not logged in.
     */
    @OnClick({R.id.iv_follow_bg, R.id.ll_follow, R.id.rl_style, R.id.rl_lookbook, R.id.rl_follow, R.id.iv_nodata_refresh, R.id.iv_top_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_follow_bg:
                if (AppUtils.isLoggedIn()) {
                    if (isFollowed) {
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
            case R.id.rl_lookbook:
                // The list is hidden while the new tab loads and is made visible again only in the
                // callback, and only when the post reports success. The lookbook tab always uses
                // three columns.
                viewMode = 1;
                recyclerview.scrollTo(0, 0);
                recyclerview.setVisibility(View.INVISIBLE);
                recyclerview.setLayoutManager(threeColumnLayoutManager);
                tabType = "2";
                showLoadingDialog();
                pageNum = 1;
                requestBrandPage();
                mTvLookbook.setTextColor(getResources().getColor(R.color.color_333));
                mTvLookbook.setTypeface(Typeface.DEFAULT_BOLD);
                mIvLineLookbook.setVisibility(View.VISIBLE);
                mTvStyle.setTextColor(getResources().getColor(R.color.color_999));
                mTvStyle.setTypeface(Typeface.DEFAULT);
                mIvLineStyle.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_style:
                // The style tab picks its column count by siteType, using the same rule as
                // initData.
                viewMode = 0;
                recyclerview.scrollTo(0, 0);
                recyclerview.setVisibility(View.INVISIBLE);
                if(!"1".equals(siteType)){

                    recyclerview.setLayoutManager(twoColumnLayoutManager);
                }else{

                    recyclerview.setLayoutManager(threeColumnLayoutManager);
                }

                tabType = "1";
                showLoadingDialog();
                pageNum = 1;
                requestBrandPage();
                mTvLookbook.setTextColor(getResources().getColor(R.color.color_999));
                mTvLookbook.setTypeface(Typeface.DEFAULT);
                mIvLineLookbook.setVisibility(View.INVISIBLE);
                mTvStyle.setTextColor(getResources().getColor(R.color.color_333));
                mTvStyle.setTypeface(Typeface.DEFAULT_BOLD);
                mIvLineStyle.setVisibility(View.VISIBLE);

                break;

            // Retries the current pageNum. On a first page showNoData leaves it at 1, so this
            // reloads the first page.
            case R.id.iv_nodata_refresh:
                requestBrandPage();
                break;
            case R.id.iv_top_back:
                finish();
                break;
        }
    }


    /**
     * Builds and posts one list request from tabType, siteType and pageNum, then merges the reply
     * into dataList. A page-1 call first detaches footerView if it was attached, so a reload
     * starts from a plain list.
     */
    private void requestBrandPage() {
        mRlNodata.setVisibility(View.GONE);
        if (pageNum == 1 && footerAdded && dataList.size() > 0) {
            footerAdded = false;
            recyclerview.removeView(footerView);
            adapter.setItems(dataList);
        }
        HttpRequestBean bean = new HttpRequestBean();
        HashMap<String, String> params = new HashMap<>();

        // Style tab: each site uses its own endpoint and its own parameter keys. Site "1" sends
        // brandId as "brand" plus empty filters, site "4" sends "brand" with page_size 30, sites
        // "5", "2" and any other site send "bra", and site "5" adds "col" when column is set.
        if ("1".equals(tabType)) {//风格
            if ("1".equals(siteType)) {
                params.put("site",siteType);
                params.put("key","");
                params.put("page",  pageNum + "");
                params.put("sex","");
                params.put("ind","");
                params.put("column","");
                params.put("sea","");
                params.put("cate","");
                params.put("style","");
                params.put("region","");
                params.put("shap","");
                params.put("spe","");
                params.put("tech","");
                params.put("pat","");
                params.put("fab","");
                params.put("acc","");
                params.put("brand",brandId);

                if (!TextUtils.isEmpty(lastSolrVersion))
                    params.put("last_solr_version",lastSolrVersion);

                bean.setUrl("https://api.stylehub.example/app/style/lists/");
            } else if ("4".equals(siteType)) {
                params.put("site",siteType);
                params.put("key","");
                params.put("cat","");
                params.put("brand", brandId);
                params.put("page", pageNum + "");
                params.put("page_size", "30");
                bean.setUrl("https://api.stylehub.example/app/style/dlists/");
            } else if ("5".equals(siteType)) {
                params.put("site", "5");
                params.put("page", pageNum + "");
                params.put("page_size", "30");
                if (!TextUtils.isEmpty(column))
                    params.put("col", column);

                params.put("column","");
                params.put("reg","" );
                params.put("sea","" );
                params.put("typ","");
                params.put("cra","" );
                params.put("ele","" );
                params.put("bra", brandId);
                bean.setUrl("https://api.stylehub.example/app/style/hlists/");
            }else if ("2".equals(siteType)){
                params.put("site", siteType);
                params.put("bra", brandId);
                params.put("page", pageNum + "");
                params.put("page_size", "30");
                params.put("gen","");
                params.put("way","");
                params.put("sty","");
                params.put("column","");
                params.put("sea","");
                params.put("reg","");
                params.put("shap","");
                params.put("key","");
                bean.setUrl("https://api.stylehub.example/app/style/blists/");
            }else {

                params.put("site", siteType);
                params.put("bra", brandId);
                params.put("page", pageNum + "");
                params.put("page_size", "30");
                bean.setUrl("https://api.stylehub.example/app/style/slists/");
            }



        } else if ("2".equals(tabType)) {
            // Lookbook tab: sites "1", "3" and "4" filter by brandId with an empty key. Every
            // other site sends brandName as the key with an empty brand.
            if("1".equals(siteType)||"4".equals(siteType)||"3".equals(siteType)){
                params.put("key", "");
                params.put("brand", brandId);
            }else{
                params.put("key", brandName);
                params.put("brand", "");
            }
            params.put("site", siteType);
            params.put("page", pageNum + "");
            params.put("style", "");
            params.put("season", "");
            params.put("region", "");
            params.put("gender", "");
            params.put("material", "");
            params.put("category", "");

            bean.setUrl("https://api.stylehub.example/app/lookbook/plist/");
        }


        bean.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result ,boolean isSuccess) {
                hideLoadingDialog();
                try {
                    if (isSuccess) {
                        // Shown again here because the tab-switch handlers hid the list while
                        // loading.
                        recyclerview.setVisibility(View.VISIBLE);
                        JSONObject jobj = new JSONObject(result);
                        String code = jobj.getString("code");
                        if (code.equals("0")) {
                            listResponse = new Gson().fromJson(result, MagazineListAllBean.class);
                            if ("0".equals(listResponse.getCode())) {
                                // An empty list on page 1 shows the no-content panel. On a later
                                // page it leaves the grid as it is and keeps the raised pageNum.
                                if (listResponse.getData() != null && listResponse.getData().getList().size() > 0) {
                                    mRlNodata.setVisibility(View.GONE);
                                    updateLoginState(true);
                                    int total = listResponse.getData().getTotal();
                                    lastSolrVersion = listResponse.getData().getLast_solr_version();

                                    // Examples of rounding up to pages of 30: a total of 60 gives
                                    // 2, 61 gives 3, and 0 gives 0.
                                    totalPages = total % 30 > 0 ? total / 30 + 1 : total / 30;

                                    // Only the first page replaces the existing items; later pages
                                    // add to the end, and one notify call redraws the grid.
                                    if (1 == pageNum) {
                                        dataList.clear();
                                    }
                                    dataList.addAll(listResponse.getData().getList());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (pageNum == 1){
                                        showNoData(true);
                                    }
                                }
                            } else {
                                showNoData(true);
                            }
                        } else if (code.equals("3006")) {
                            updateLoginState(false);
                            if (pageNum > 1) {
                                pageNum--;
                            }
                        }else {
                            showNoData(false);
                        }
                    } else {
                        int tempPage = pageNum;
                        showNoData(false);
                    }
                } catch (Exception e) {
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    e.printStackTrace();
                    showNoData(false);
                }
                // Runs after every branch, including after the catch, which has already made the
                // same call once.
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    /**
     * 显示无数据
     */
    private void showNoData(boolean noContent) {
        hideLoadingDialog();
        if (pageNum > 1) {
            pageNum -= 1;
        } else {
            dataList.clear();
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
     * 关注或取消关注品牌
     */
    private void followBrand(final String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("site", siteType);
        params.put("brand_id", brandId);
        params.put("act", action);

        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.stylehub.example/app/brand/cancle_add_brand/");

        bean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result,boolean isSuccess) {
                hideLoadingDialog();
                if (isSuccess) {
                    JSONObject jobj;
                    try {
                        jobj = new JSONObject(result);
                        String code = jobj.optString("code");
                        if ("0".equals(code)) {
                            // isFollowed is set from the action that succeeded, so the next tap on
                            // iv_follow_bg sends the opposite action.
                            isFollowed = "add".equals(action);
                            if ("add".equals(action)) {
                                rlFollwow.setVisibility(View.VISIBLE);
                                llFollow.setVisibility(View.INVISIBLE);
                                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_top_line));
                                Toast toast = Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT);

                                toast.show();
                                // Each toast is shown and then also passed to VdsAgent.showToast.
                                VdsAgent.showToast(toast);
                            } else {
                                rlFollwow.setVisibility(View.INVISIBLE);
                                llFollow.setVisibility(View.VISIBLE);
                                ivBg.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unchecked_bg));
                                Toast toast = Toast.makeText(activity, "取消关注成功", Toast.LENGTH_SHORT);

                                toast.show();
                                VdsAgent.showToast(toast);
                            }
                            // Sends the "follow" action through BroadcastHelper after either kind
                            // of change.
                            BroadcastHelper.sendAction(activity, "follow");
                        } else {
                            ToastUtil.showToast(activity, jobj.optString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


    }


    /**
     * Inner adapter that reads the activity's tabType, siteType and viewMode each time a row is
     * bound. After a tab switch, the next notifyDataSetChanged redraws every row with the new
     * rules.
     */
    class StyleListAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public StyleListAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final MagazineItemBean item) {
            // Rows are recycled, so each bind starts by clearing the holder and then sets every
            // visibility and size again rather than relying on earlier values.
            holder.clearViews();
            final RoundedImageView ivCover = (RoundedImageView) holder.getView(R.id.iv);
            View mTvDetails = (View) holder.getView(R.id.view22);
            TextView mTvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView mTvTitleHuace = (TextView) holder.getView(R.id.tv_title_huace);
            ImageView mIvShow = (ImageView) holder.getView(R.id.iv_show);
            RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rv);
            if("2".equals(tabType)){
                mIvShow.setVisibility(View.VISIBLE);
            }else {
                mIvShow.setVisibility(View.INVISIBLE);
            }

            // Lookbook titles get 3 lines. Style titles get 1 line for site "5" and 2 lines for
            // every other site.
            if ("2".equals(tabType)) {
                mTvTitle.setLines(3);
                mTvTitle.setMaxLines(3);
            } else {
                if ("5".equals(siteType)) {
                    mTvTitle.setLines(1);
                    mTvTitle.setMaxLines(1);
                } else {
                    mTvTitle.setLines(2);
                    mTvTitle.setMaxLines(2);
                }
            }
            // On site "5" in lookbook mode, the view22 details view is hidden at every position.
            if ("5".equals(siteType)) {
                if (viewMode==1) {
                    if (holder.getLayoutPosition() == 2) {
                        mTvDetails.setVisibility(View.GONE);
                    } else {
                        mTvDetails.setVisibility(View.GONE);
                    }
                }
            }

            mTvTitle.setText(item.getTitle());
            mTvTitleHuace.setText(item.getTitle());
            if ("2".equals(tabType)) {
                mTvTitleHuace.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.GONE);
            } else {
                mTvTitleHuace.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
            }

            // Worked width on a 1080 px screen where 34 dp is 102 px: (1080 - 102) / 2 = 489 px
            // per cell. For site "5" the cover height is set equal to that width, so the cover is
            // square.
            if("5".equals(siteType)&&"1".equals(tabType)) {
                relativeLayout.getLayoutParams().width =(AppUtils.getScreenWidth(BrandResultActivity2and5.this) - AppUtils.dpToPx(BrandResultActivity2and5.this, 34)) /2;
                relativeLayout.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity2and5.this, 188);
                ivCover.getLayoutParams().height= relativeLayout.getLayoutParams().width;
            }else if("2".equals(siteType)&&"1".equals(tabType)) {
                relativeLayout.getLayoutParams().width = (AppUtils.getScreenWidth((Activity) context) / 2 - AppUtils.dpToPx(context, 30));
                // This second width assignment is the one that remains for site "2" style rows.
                relativeLayout.getLayoutParams().width =(AppUtils.getScreenWidth(BrandResultActivity2and5.this) - AppUtils.dpToPx(BrandResultActivity2and5.this, 34)) /2;
                ivCover.getLayoutParams().height= AppUtils.dpToPx(BrandResultActivity2and5.this, 224);
            } else {
                // Site "1" and every lookbook row use three columns. On the same screen, with 48
                // dp = 144 px, that gives (1080 - 144) / 3 = 312 px per cell with a 145 dp cover.
                if ("1".equals(siteType)||"2".equals(tabType)){
                    relativeLayout.getLayoutParams().width =(AppUtils.getScreenWidth(BrandResultActivity2and5.this) - AppUtils.dpToPx(BrandResultActivity2and5.this, 48)) /3;
                    ivCover.getLayoutParams().height= AppUtils.dpToPx(BrandResultActivity2and5.this, 145);
                } else if(siteType.equals("1")){

                }else {
                    relativeLayout.getLayoutParams().width =(AppUtils.getScreenWidth(BrandResultActivity2and5.this) - AppUtils.dpToPx(BrandResultActivity2and5.this, 34)) /2;
                    ivCover.getLayoutParams().height= AppUtils.dpToPx(BrandResultActivity2and5.this, 224);
                }
            }

            String url;
            // Style rows on site "4" load small_path; every other case loads cover.
            if ("1".equals(tabType)) {
                if ("4".equals(siteType)) {
                    url = item.getSmall_path();
                } else {
                    url = item.getCover();
                }
            } else {
                url = item.getCover();
            }

            // For site "2" these sizes replace the ones set above. viewMode 0 gives a half-width
            // cell with a 224 dp cover in a 249 dp cell, and viewMode 1 gives a third-width cell
            // with a 145 dp cover in a 224 dp cell.
            if (siteType.equals("2")){
                if (viewMode==0){
                    relativeLayout.getLayoutParams().width =(AppUtils.getScreenWidth(BrandResultActivity2and5.this) - AppUtils.dpToPx(BrandResultActivity2and5.this, 34)) /2;
                    ivCover.getLayoutParams().height= AppUtils.dpToPx(BrandResultActivity2and5.this, 224);
                    relativeLayout.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity2and5.this, 249);
                }else {
                    relativeLayout.getLayoutParams().width =(AppUtils.getScreenWidth(BrandResultActivity2and5.this) - AppUtils.dpToPx(BrandResultActivity2and5.this, 34)) /3;
                    ivCover.getLayoutParams().height= AppUtils.dpToPx(BrandResultActivity2and5.this, 145);
                    relativeLayout.getLayoutParams().height = AppUtils.dpToPx(BrandResultActivity2and5.this, 224);
                }
            }

            // The check is on getCover even when url came from small_path. An empty cover clears
            // any pending Glide load on the recycled view and shows the placeholder.
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(url).asBitmap().into(new BitmapImageViewTarget(ivCover) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            ivCover.setImageBitmap(resource);
                        }
                    }
                });

            } else {
                Glide.clear(ivCover);
                ivCover.setImageResource(R.mipmap.icon_place_vertical_2);
            }

        }

    }

}
