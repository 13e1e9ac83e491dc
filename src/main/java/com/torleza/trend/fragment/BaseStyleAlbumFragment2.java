/*
 * Shows a two-column grid of style albums for one site and one category (shoes, jewelry or bags),
 * fetched from a server page by page through the SmartRefreshLayout's pull-to-refresh and
 * load-more. Filter selections kept in per-site lists on MyApplication become comma-separated id
 * strings in the StringBuffer fields. The request builder for the category then sends those
 * strings. A horizontal strip of chips lists the active filters, and tapping a chip removes that
 * filter and reloads. Broadcasts for filter confirmation, login, logout, brand double-click and
 * search page changes trigger refreshes. The page field is shared state: refresh sets it to 1,
 * load-more increments it, and failure paths step it back.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.torleza.trend.adapter.FilterCategoryAdapter;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLazyFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 基础款Tab-文件夹
 */
@SuppressLint("ValidFragment")
public class BaseStyleAlbumFragment2 extends BaseLazyFragment {

    /**
     * Each buffer collects the ids of the selected filters for one request key, each id followed
     * by a comma. Two "sea" filters with ids 3 and 7 give "3,7,". The buffers stay null until
     * resetFilterBuffers assigns them, and the parameter builders call toString on them.
     */
    private StringBuffer brandBuffer;//品牌
    private StringBuffer catBuffer;//分类
    private StringBuffer marBuffer;//市场
    private StringBuffer typeBuffer;//类型
    private StringBuffer braBuffer;
    private StringBuffer genBuffer;//性别
    private StringBuffer wayBuffer;
    private StringBuffer styleBuffer;
    private StringBuffer columnBuffer;
    private StringBuffer seaBuffer;//季节
    private StringBuffer regBuffer;//地区
    private StringBuffer shapeBuffer;//造型
    private StringBuffer sexBuffer;//性别
    private StringBuffer regionBuffer;//地区
    private StringBuffer eleBuffer;//元素
    private StringBuffer gemBuffer;//宝石
    private StringBuffer craBuffer;//工艺
    private StringBuffer materialBuffer;

    /**
     * Ceiling of total / pageSize, computed in loadData. A total of 31 with page size 15 gives 3.
     */
    private int totalPages;//接口返回 总页数
    private AlbumGridAdapter albumAdapter;
    /**
     * 顶部筛选标签RecyclerView
     */
    @BindView(R.id.rcv_filter)
    RecyclerView mRcvFilter;

    @BindView(R.id.tv_no_data_hint)
    TextView mTvNoDataHint;

    @BindView(R.id.rl_nodata)
    RelativeLayout mRlNodata;

    @BindView(R.id.iv_nodata_refresh)
    ImageView mIvNodataRefresh;

    /**
     * recycleView列表
     */
    @BindView(R.id.rcyTrendAlbum)
    RecyclerView mRcyTrendAlbum;

    /**
     * 刷新控件
     */
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;

    private View footerView;

    private FilterCategoryAdapter filterAdapter;
    /**
     * magazineList is the list handed to the grid adapter in initView. loadData clears and appends
     * to it before notifyDataSetChanged, and item clicks index into it by position.
     */
    private List<MagazineItemBean> magazineItems = new ArrayList<>();
    private int spacingPx = 0;
    private int itemWidth = 0;
    private int itemHeight = 0;
    private String site;
    private List<MagazineItemBean> magazineList = new ArrayList<MagazineItemBean>();
    /**
     * Set to true when the last page is reached with more than 8 items. A page-1 load resets it.
     */
    private boolean footerAttached = false;
    /**
     * Initial data for the chip adapter. reloadFilters replaces it with a deep copy, while the new
     * adapter is built on the MyApplication list itself.
     */
    private List<FilterCategoryDetailBean> filterCategories = new ArrayList<FilterCategoryDetailBean>();
    private ReceiverUtils receiverUtils = new ReceiverUtils();

    /**
     * Takes one of the three constants below. refreshLoginState and refreshUserState set it
     * together with the footer's finish text.
     */
    private int loginState = -1;
    private final int stateLoggedOut = 0;
    private final int stateNotVip = 1;
    private final int stateVip = 2;
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";
    private String headerText;
    private BroadCastReciverUtil broadCastUtil = new BroadCastReciverUtil();

    /**
     * Holds the most recently parsed server response.
     */
    private MagazineListAllBean listResult = new MagazineListAllBean();
    /**
     * 1-based. Refresh sets it to 1 and load-more increments it before the request. The exception
     * path and showEmptyState decrement it when a later page fails, so the next load-more asks for
     * the same page again.
     */
    private int page = 1;//接口请求 number
    /**
     * Kept as a string because it is sent directly as the page_size parameter. loadData parses it
     * back with Integer.parseInt to compute totalPages.
     */
    private String pageSize = "15";

    // 分类 shoes/bags/jewelry
    private String category;

    /**
     * site, headerText and category come from this constructor. When the system recreates the
     * fragment with the no-argument one, onCreate restores them.
     */
    @SuppressLint("ValidFragment")
    public BaseStyleAlbumFragment2(String site, String headerText, String category) {
        super();
        this.site = site;
        this.headerText = headerText;
        this.category = category;
    }

    /**
     * @param visible true将要显示;false将要隐藏
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        // Each time the fragment becomes visible, autoRefresh fires onRefresh, which resets page
        // to 1 and reloads the list.
        super.onVisibilityChanged(visible);
        if (visible) {
            swiperefresh.autoRefresh();
        }
    }

    public BaseStyleAlbumFragment2() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The default argument keeps the constructor's value when the key is absent from the
            // bundle.
            site = savedInstanceState.getString("site", site);
            headerText = savedInstanceState.getString("headerText", headerText);
            category = savedInstanceState.getString("category", category);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys must match those read in onCreate. Without them a recreated fragment
        // would have null site and category, and the string switches in loadData and reloadFilters
        // throw NullPointerException on null.
        outState.putString("site", site);
        outState.putString("headerText", headerText);
        outState.putString("category", category);
    }

    @Override
    protected void initView() {
        // The finish text of this footer is driven by the static
        // ClassicsFooter.REFRESH_FOOTER_FINISH, which the two login-state methods assign.
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
        // The filter strip starts as a one-row horizontal grid. setupFilterRecycler later swaps in
        // a horizontal LinearLayoutManager and the adapter built by reloadFilters.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 1);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFilter.setLayoutManager(linearLayoutManager);
        filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, filterCategories);
        mRcvFilter.setAdapter(filterAdapter);

        footerView = View.inflate(context, R.layout.layout_footer_trend, null);
        mRcyTrendAlbum.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        albumAdapter = new AlbumGridAdapter(R.layout.item_2column_recycleview2, magazineList);
        mRcyTrendAlbum.setAdapter(albumAdapter);

        albumAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes magazineList, so the grid's positions and that list must
                // stay aligned. The item's pop_id is opened together with this fragment's site.
                AppUtils.openStylePicture(context, site, magazineList.get(position).getPop_id());
            }
        });

        // 加载更多
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. loadData's failure handling
                // rolls it back.
                page++;
                loadData();
            }
        });
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));//头部加载
        swiperefresh.autoRefresh();
        // 下拉刷新
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes loadData clear magazineList when the response arrives,
                // instead of appending.
                page = 1;
                loadData();
                // Runs as soon as the request is started, not after the results arrive.
                mRcyTrendAlbum.scrollToPosition(0);
            }
        });

        // 广播接收
        receiverUtils.setSiteChangeListener(new ReceiverUtils.SiteChangeListener() {
            @Override
            public void onSiteChanged(Context context, Intent intent) {
                // A site change only redraws the filter chips. It does not reload the album list.
                filterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 刷新用户状态
     */
    private void refreshLoginState(boolean isSucess) {
        // An empty userId means logged out, whatever the request outcome. Otherwise isSucess alone
        // decides: false (from response code 3006) gives stateNotVip with the update_vip footer
        // text, and true (after a successful non-empty page) gives stateVip. For example, userId
        // "42" with isSucess false yields stateNotVip.
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
        if (userId.equals("")) {
            loginState = stateLoggedOut;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (!isSucess) {
            //未成功
            loginState = stateNotVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        } else if (isSucess || userType.equals("VIP")) {
            loginState = stateVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }


    @Override
    protected void initListener() {
        // Paired with the unregister call in onDestroyView, so the receiver lives only as long as
        // the view.
        BroadcastHelper.registerReceiver(context, receiverUtils);
        // 广播接收器的事件监听
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    // The action name is carried in the "content" extra. Intents without extras
                    // are ignored.
                    String action = intent.getExtras().getString("content");
                    // 筛选确认的事件
                    if ("filter_confirm".equals(action)) {
                        // Rebuilds the chips and the request parameters. buildFilterParams itself
                        // calls autoRefresh, so no explicit refresh is needed here.
                        reloadFilters();

                        // 用户登录成功时(不管之前是否登陆)
                    } else if ("login_success".equals(action)) {
                        // The user level is re-read from preferences before the reload, so the
                        // footer text matches the new account.
                        refreshUserState();
                        page = 1;
                        swiperefresh.autoRefresh();
                        //用户退出登陆时(用户之前是登陆状态)
                    } else if ("quit_login".equals(action)) {
                        page = 1;
                        swiperefresh.autoRefresh();
                        //双击品牌时
                    } else if ("brand_double_click".equals(action)) {
                        // No explicit page reset here, because onRefresh sets page to 1 itself.
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });
        // A second receiver listens for "page_change". Only intents carrying isSearch=true trigger
        // a refresh.
        BroadCastReciverUtil.registerActionReceiver(getActivity(), broadCastUtil, "page_change");
        broadCastUtil.setPageChangeListener((Intent intent) -> {
            handleSearchIntent(intent);
        });
    }

    private void handleSearchIntent(Intent intent) {
        // Defaults to false, so page_change intents without the extra leave the list untouched.
        boolean searchFlag = intent.getBooleanExtra("isSearch", false);
        if (searchFlag) {
            swiperefresh.autoRefresh();
        }
    }

    /**
     * 过滤器发生改变时调用
     */
    private void reloadFilters() {
        // All five cases do the same work on that site's MyApplication lists. Each resets page,
        // rebuilds the chip adapter and request buffers (which triggers autoRefresh), then shows
        // the strip. A site outside "1" to "5" does nothing. setupFilterRecycler makes the strip
        // VISIBLE, so the emptiness check must come after it to hide an empty strip.
        switch (site) {
            case "1":
                page = 1;
                // The deep copy goes into filterCategories, while the adapter below is given the
                // live MyApplication list that chip removal edits.
                filterCategories = AppUtils.deepCopyList(MyApplication.site1SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site1SelectedFilters);
                buildFilterParams(MyApplication.site1SelectedFilters);
                setupFilterRecycler();
                // The empty branch leaves the strip VISIBLE, as set by setupFilterRecycler, when
                // there are selected filters.
                if (MyApplication.site1SelectedFilters != null && MyApplication.site1SelectedFilters.size() > 0) {
                } else {
                    mRcvFilter.setVisibility(View.GONE);
                }
                break;
            case "2":
                page = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site2SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site2SelectedFilters);
                buildFilterParams(MyApplication.site2SelectedFilters);
                setupFilterRecycler();
                if (MyApplication.site2SelectedFilters != null && MyApplication.site2SelectedFilters.size() > 0) {
                } else {
                    mRcvFilter.setVisibility(View.GONE);
                }
                break;
            case "3":
                page = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site3SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site3SelectedFilters);
                buildFilterParams(MyApplication.site3SelectedFilters);
                setupFilterRecycler();
                if (MyApplication.site3SelectedFilters != null && MyApplication.site3SelectedFilters.size() > 0) {
                } else {
                    mRcvFilter.setVisibility(View.GONE);
                }
                break;
            case "4":
                page = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site4SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site4SelectedFilters);
                buildFilterParams(MyApplication.site4SelectedFilters);
                setupFilterRecycler();
                if (MyApplication.site4SelectedFilters != null && MyApplication.site4SelectedFilters.size() > 0) {
                } else {
                    mRcvFilter.setVisibility(View.GONE);
                }
                break;
            case "5":
                page = 1;
                filterCategories = AppUtils.deepCopyList(MyApplication.site5SelectedFilters);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.site5SelectedFilters);
                buildFilterParams(MyApplication.site5SelectedFilters);
                setupFilterRecycler();
                if (MyApplication.site5SelectedFilters != null && MyApplication.site5SelectedFilters.size() > 0) {
                } else {
                    mRcvFilter.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 刷新用户等级
     */
    private void refreshUserState() {
        // Unlike refreshLoginState, the VIP level here comes only from the stored userType. A
        // logged-in user whose userType is anything other than "VIP", e.g. "NORMAL", gets
        // stateNotVip and the update_vip footer text.
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = stateLoggedOut;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else if (userType.equals("VIP")) {
            loginState = stateVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        } else {
            loginState = stateNotVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }
    }

    /**
     * 从筛选条件(List)中同步移除一项
     */
    private void removeFilterItem(List<MagazineFilterCategoryBean> categories, List<FilterCategoryDetailBean> sourceFilters, int index) {
        // Clears the check mark on every checked item, in any category, whose id and name both
        // equal those of the chip at index. Duplicates are all cleared. index must lie within
        // sourceFilters.
        for (int i = 0; i < categories.size(); i++) {
            for (int j = 0; j < categories.get(i).getItems().size(); j++) {
                // 将多选中已选中的数据进行同步
                if (categories.get(i).getItems().get(j).isCheck() &&
                        categories.get(i).getItems().get(j).getId().equals(sourceFilters.get(index).getId()) &&
                        categories.get(i).getItems().get(j).getName().equals(sourceFilters.get(index).getName())) {
                    categories.get(i).getItems().get(j).setCheck(false);
                }
            }
        }
        // Removal comes last because the loop above reads sourceFilters.get(index) on every
        // iteration.
        sourceFilters.remove(index);
    }

    /**
     * 根据筛选的结果，构建请求参数
     */
    private void buildFilterParams(List<FilterCategoryDetailBean> filters) {
        // Both branches start from fresh buffers, so a null or empty list leaves every buffer
        // empty. Keys not listed in the switch are skipped. Example: filters sea/3, bra/12, sea/7
        // give seaBuffer "3,7," and braBuffer "12,". The trailing comma is kept.
        if (filters != null && filters.size() > 0) {
            resetFilterBuffers();
            for (int i = 0; i < filters.size(); i++) {
                switch (filters.get(i).getKey()) {
                    case "bra":
                        braBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "gen":
                        genBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "way":
                        wayBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "sty":
                        styleBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "column":
                        columnBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "sea":
                        seaBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "reg":
                        regBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "shap":
                        shapeBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "cat":
                        catBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "mar":
                        marBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "type":
                        typeBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "brand":
                        brandBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "sex":
                        sexBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "region":
                        regionBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "ele":
                        eleBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "gem":
                        gemBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "cra":
                        craBuffer.append(filters.get(i).getId() + ",");
                        break;
                    case "material":
                        materialBuffer.append(filters.get(i).getId() + ",");
                        break;
                }
            }
        } else {
            resetFilterBuffers();
        }
        // Every caller ends in a reload: autoRefresh leads to onRefresh, which sets page to 1 and
        // calls loadData with the new buffers.
        swiperefresh.autoRefresh();
    }

    private void resetFilterBuffers() {
        // Each of the 18 buffers gets a new empty instance, so ids from the previous filter set
        // never carry over into a request.
        brandBuffer = new StringBuffer();
        catBuffer = new StringBuffer();
        marBuffer = new StringBuffer();
        typeBuffer = new StringBuffer();
        braBuffer = new StringBuffer();
        genBuffer = new StringBuffer();
        wayBuffer = new StringBuffer();
        styleBuffer = new StringBuffer();
        columnBuffer = new StringBuffer();
        seaBuffer = new StringBuffer();
        regBuffer = new StringBuffer();
        shapeBuffer = new StringBuffer();
        regionBuffer = new StringBuffer();
        sexBuffer = new StringBuffer();
        eleBuffer = new StringBuffer();
        gemBuffer = new StringBuffer();
        craBuffer = new StringBuffer();
        materialBuffer = new StringBuffer();
        braBuffer.setLength(0);
        genBuffer.setLength(0);
        wayBuffer.setLength(0);
        styleBuffer.setLength(0);
        columnBuffer.setLength(0);
        seaBuffer.setLength(0);
        regBuffer.setLength(0);
        shapeBuffer.setLength(0);
        catBuffer.setLength(0);
        marBuffer.setLength(0);
        typeBuffer.setLength(0);
        brandBuffer.setLength(0);
        regionBuffer.setLength(0);
        sexBuffer.setLength(0);
        eleBuffer.setLength(0);
        gemBuffer.setLength(0);
        craBuffer.setLength(0);
        materialBuffer.setLength(0);
    }

    //绘制顶部筛选
    private void setupFilterRecycler() {
        // Made visible unconditionally. reloadFilters hides the strip afterwards when the selected
        // list is empty.
        mRcvFilter.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFilter.setLayoutManager(linearLayoutManager);
        mRcvFilter.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Drops rapid repeat taps, so one chip cannot trigger two removals and index past
                // the shrunken list.
                if (MiscUtils.isFastClick()) return;
                switch (site) {
                    // A Java switch jumps to the matching case wherever the default label sits.
                    // Sites "2" to "5" use their own lists, and any other value uses the site-1
                    // lists.
                    default:
                        removeFilterItem(MyApplication.site1StyleFilters, MyApplication.site1SelectedFilters, position);
                        // Redraws the chips after the removal. The buildFilterParams call then
                        // rebuilds the buffers and reloads.
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site1SelectedFilters);
                        break;
                    case "2":
                        removeFilterItem(MyApplication.site2StyleFilters, MyApplication.site2SelectedFilters, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site2SelectedFilters);
                        break;
                    case "3":
                        removeFilterItem(MyApplication.site3StyleFilters, MyApplication.site3SelectedFilters, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site3SelectedFilters);
                        break;
                    case "4":
                        removeFilterItem(MyApplication.site4StyleFilters, MyApplication.site4SelectedFilters, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site4SelectedFilters);
                        break;
                    case "5":
                        removeFilterItem(MyApplication.site5StyleFilters, MyApplication.site5SelectedFilters, position);
                        filterAdapter.notifyDataSetChanged();
                        buildFilterParams(MyApplication.site5SelectedFilters);
                        break;
                }
            }
        }); // 删除筛选一项
    }


    /**
     * 列表的adapter
     */
    class AlbumGridAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public AlbumGridAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            // A non-recyclable holder is never rebound to another item. A late Glide callback
            // therefore cannot paint a cover onto a different album's row.
            helper.setIsRecyclable(false);
            RoundedImageView imageView = helper.getView(R.id.iv);
            TextView tvTitle = helper.getView(R.id.tv_title);
            RelativeLayout rlFlag = helper.getView(R.id.rv);

            tvTitle.setText(item.getTitle());
            // Two columns sharing the screen minus 40dp. On a 1080px screen at density 3 that is
            // (1080 - 120) / 2 = 480px.
            rlFlag.getLayoutParams().width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 40.0F)) / 2;
            // 224dp at density 3 is 672px, independent of the item width.
            imageView.getLayoutParams().height = AppUtils.dpToPx(getActivity(), 224.0F);


            // A null or empty cover URL shows the vertical placeholder instead of starting a load.
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(context).load(item.getCover()).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        // The target is raw-typed, so the resource is cast. asBitmap() above makes
                        // it a Bitmap.
                        showBitmap((Bitmap) resource, glideAnimation);
                    }

                    public void showBitmap(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                imageView.setImageResource(R.mipmap.icon_place_vertical_2);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters both receivers registered in initListener.
        BroadcastHelper.unregisterReceiver(context, receiverUtils);
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(), broadCastUtil);
    }

    @Override
    protected void initData() {
        // Example: a 1080px screen at density 3 gives spacingPx 240, itemWidth (1080 - 240) / 3 =
        // 280 and itemHeight 280 * 4 / 3 = 373 after truncation.
        spacingPx = AppUtils.dpToPx(context, 80.0F);
        itemWidth = (AppUtils.getScreenWidth((Activity) context) - spacingPx) / 3;
        itemHeight = (int) ((double) itemWidth * 4 / 3);
        // Builds the buffers from the current site's selected filters, which the parameter
        // builders read.
        reloadFilters();
        swiperefresh.autoRefresh();

    }

    /**
     * Shoes request with 13 keys: the shoe-related buffers, paging and MyApplication.shoesKeyword.
     * The bag and jewelry buffers are not sent.
     */
    private HashMap<String, String> buildStyleParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("site", site);
        params.put("bra", braBuffer.toString());
        params.put("page", page + "");
        params.put("page_size", pageSize);
        params.put("gen", genBuffer.toString());
        params.put("cat", catBuffer.toString());
        params.put("sty", styleBuffer.toString());
        params.put("mar", marBuffer.toString());
        params.put("column", columnBuffer.toString());
        params.put("sea", seaBuffer.toString());
        params.put("reg", regBuffer.toString());
        params.put("type", typeBuffer.toString());
        params.put("key", MyApplication.shoesKeyword);
        return params;
    }

    /**
     * Bags request with 15 keys. It adds way and shap, plus refresh, source and specs, which are
     * always sent empty.
     */
    private HashMap<String, String> buildBagParams() {
        HashMap<String, String> gbParams = new HashMap<>();
        gbParams.put("site", site);
        gbParams.put("bra", braBuffer.toString());
        gbParams.put("page", page + "");
        gbParams.put("page_size", pageSize);
        gbParams.put("gen", genBuffer.toString());
        gbParams.put("way", wayBuffer.toString());
        gbParams.put("sty", styleBuffer.toString());
        gbParams.put("column", columnBuffer.toString());
        gbParams.put("sea", seaBuffer.toString());
        gbParams.put("reg", regBuffer.toString());
        gbParams.put("shap", shapeBuffer.toString());
        gbParams.put("key", MyApplication.bagsKeyword);
        gbParams.put("refresh", "");
        gbParams.put("source", "");
        gbParams.put("specs", "");
        return gbParams;
    }

    /**
     * Jewelry request with 13 keys, built from the jewelry buffers (brand, sex, region, ele, gem,
     * cra, material) plus cat and sea.
     */
    private HashMap<String, String> buildJewelryParams() {
        HashMap<String, String> jewelParams = new HashMap<>();
        jewelParams.put("brand", brandBuffer.toString());
        jewelParams.put("cat", catBuffer.toString());
        jewelParams.put("sex", sexBuffer.toString());
        jewelParams.put("region", regionBuffer.toString());
        jewelParams.put("sea", seaBuffer.toString());
        jewelParams.put("ele", eleBuffer.toString());
        jewelParams.put("gem", gemBuffer.toString());
        jewelParams.put("cra", craBuffer.toString());
        jewelParams.put("material", materialBuffer.toString());
        jewelParams.put("key", MyApplication.jewelryKeyword);
        jewelParams.put("site", site);
        jewelParams.put("page", page + "");
        jewelParams.put("page_size", pageSize);
        return jewelParams;
    }

    private void loadData() {
        if (page == 1) {
            // On a fresh first page after the end was reached, the footer flag is cleared and the
            // current list is handed back to the adapter.
            if (footerAttached && magazineList.size() > 0) {
                footerAttached = false;
                mRcyTrendAlbum.removeView(footerView);
                albumAdapter.setItems(magazineList);
            }
        }
        HttpRequestBean bean = new HttpRequestBean();
        // The category picks the endpoint and its parameter builder. An unmatched category leaves
        // the bean without URL or body.
        switch (category) {
            case "shoes":
                bean.setUrl("https://api.service.example/app/style/slists/");
                bean.setRequetboby(buildStyleParams());
                break;
            case "jewelry":
                bean.setUrl("https://api.service.example/app/style/dlists/");
                bean.setRequetboby(buildJewelryParams());
                break;
            case "bags":
                bean.setUrl("https://api.service.example/app/style/blists/");
                bean.setRequetboby(buildBagParams());
                break;
        }

        new HttpRequester().postWithNetworkCheck(context, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String backInfo, boolean isSuccess) {
                try {
                    hideLoadingDialog();
                    if (isSuccess) {
                        JSONObject jb = new JSONObject(backInfo);
                        String code = jb.getString("code");
                        if (code.equals("0")) {
                            listResult = new Gson().fromJson(backInfo, MagazineListAllBean.class);
                            if ("0".equals(listResult.getCode())) {
                                if (listResult.getData() != null && listResult.getData().getList().size() > 0) {
                                    int totalNum = listResult.getData().getTotal();
                                    // Example: total 31, page size 15. 31 % 15 = 1 > 0, so 31 / 15
                                    // + 1 = 3 pages. A total of 30 gives exactly 2.
                                    totalPages = totalNum % Integer.parseInt(pageSize) > 0 ? (totalNum / Integer.parseInt(pageSize) + 1) : (totalNum / Integer.parseInt(pageSize));//总页数计算
                                    if (1 == page) {
                                        // Only page 1 replaces the list. Later pages append after
                                        // the existing items.
                                        magazineList.clear();
                                    }
                                    magazineList.addAll(listResult.getData().getList());
                                    mRlNodata.setVisibility(View.GONE);
                                    //判断用户登陆状态
                                    refreshLoginState(true);
                                    // Needs both the last page and more than 8 items. With total
                                    // 31 and page 3 loaded (31 items), no-more-data is set. A
                                    // final page holding only 5 items in total leaves it unset.
                                    if (page >= totalPages && magazineList.size() > 8) {
                                        footerAttached = true;
                                        swiperefresh.setNoMoreData(true);
                                    }
                                    albumAdapter.notifyDataSetChanged();
                                }else {
                                    // An empty later page leaves the existing items on screen.
                                    if (page == 1) {
                                        showEmptyState(true);
                                    }
                                }
                            }
                        } else if (code.equals("3006")) { // 用户登录状态
                            // The list is left unchanged. Only the login state and footer text
                            // move to the non-VIP values.
                            refreshLoginState(false);
                        } else {
                            listResult = new Gson().fromJson(backInfo, MagazineListAllBean.class);
                            if ("1".equals(listResult.getCode()) && "无数据".equals(listResult.getMsg())) {
                                if (page == 1) {
                                    showEmptyState(true);
                                }
                            }
                        }
                    } else {
                        showEmptyState(false);
                    }
                } catch (Exception ex) {
                    // Rolls back the increment from load-more, so the failed page is requested
                    // again next time.
                    if (page > 1) {
                        page--;
                    }
                    AppUtils.finishRefreshOrLoad(swiperefresh);
                    ex.printStackTrace();
                }
                // Runs after the try/catch on every path, so the refresh or load-more indicator
                // always stops.
                AppUtils.finishRefreshOrLoad(swiperefresh);
            }
        });
    }

    /**
     * 显示加载无数据的布局
     *
     * @param noContent true:数据加载成功,无返回数据;false:网络请求失败
     */
    private void showEmptyState(boolean noContent) {
        // For page > 1, only the page is stepped back and the grid keeps its items. Example: a
        // network failure on page 3 leaves page 2 and the list unchanged. On page 1 the list is
        // cleared and the no-data layout appears, with the retry icon shown only for network
        // failures.
        hideLoadingDialog();
        if (page > 1) {
            page--;
        } else {
            magazineList.clear();
            albumAdapter.notifyDataSetChanged();
            mRlNodata.setVisibility(View.VISIBLE);
            if (noContent) {//数据加载成功,无返回数据
                mTvNoDataHint.setText(getString(R.string.magazine_list_no_data_hint));
                mIvNodataRefresh.setVisibility(View.GONE);
            } else {//网络请求失败
                mTvNoDataHint.setText(getString(R.string.network_no_data));
                mIvNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout holding the filter strip, the refresh layout with the album grid, and the no-data
        // panel bound above.
        return R.layout.fragment_base_style_album;
    }

    @OnClick({R.id.iv_nodata_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nodata_refresh:
                // The retry icon restarts from the first page. autoRefresh then calls loadData
                // through onRefresh.
                page = 1;
                swiperefresh.autoRefresh();
                break;
        }
    }
}
