/*
 * Shows a paged two-column grid of style items fetched from a server, with a horizontal strip of
 * the currently selected filter chips above it. The arguments type, site, flag and selectTwo
 * decide which shared selection lists in MyApplication feed the request, which endpoint and column
 * value are sent, and where a tapped item opens. Pull-to-refresh resets page to 1 and calls
 * requestPageData, while load-more increments page first. Broadcasts for filter confirmation,
 * login, logout, search and brand double-click trigger the same refresh path. The response
 * callback stops the refresh indicator, replaces or appends items and sets the shared footer text
 * from the login state, and failures go through showEmptyState, which rolls page back.
 */
package com.torleza.trend.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.adapter.FilterCategoryAdapter;
import com.torleza.trend.activity.style.QuanWuDetailActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity2;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLazyFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.FurnTagAllBean;
import com.torleza.trend.bean.HotWordAllBean;
import com.torleza.trend.bean.HotWordBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.MagazineFilterCategoryBean;
import com.torleza.trend.bean.MagazineItemBean;
import com.torleza.trend.bean.MagazineListAllBean;
import com.torleza.trend.broadcast.BroadCastReciverUtil;
import com.torleza.trend.custom.MyGridLayoutManager;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.MiscUtils;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Lazy-loading fragment whose listeners in initListener attach to categoryAdapter and itemAdapter,
 * which are created in initView, so initView has to run before initListener.
 */
public class BaseTrendFragment extends BaseLazyFragment {

    public BaseTrendFragment() {
    }

    /**
     * Views are bound by ButterKnife from the layout returned by getLayoutId and are only usable
     * after binding.
     */
    @BindView(R.id.rcy_filters)
    RecyclerView mRcyFilters;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    //无数据
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.tv_nodata_hint)
    TextView tvNodataHint;
    @BindView(R.id.iv_nodata)
    ImageView ivNoData;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;
    GridLayoutManager gridLayoutManager;
    private FilterCategoryAdapter filterAdapter;

    /**
     * Chip adapter over the per-type lists filterDetails1 to filterDetails3, and its click handler
     * removes a chip through onFilterItemRemoved.
     */
    private FilterAdapter categoryAdapter;//文章流中选中的筛选项适配器
    private MagazineAdapter itemAdapter;   //文章适配器

    private View footerView;
    /**
     * Indexed by type: "1" uses the first list, "2" the second and any other value the third, both
     * here and in requestPageData's "jftk" branch and FilterAdapter.
     */
    private List<FilterCategoryDetailBean> filterDetails1,filterDetails2,filterDetails3;  //筛选项============已选择
    private List<MagazineFilterCategoryBean> categories1,categories2,categories3;        //筛选项============已选择
    private List<MagazineItemBean> items;  //文章列表

    private boolean hasData = false;
    private boolean isRefreshing = false;

    private String site = ""; //站点
    private String pendingSite = "";

    private ArrayList<String> keywordList = new ArrayList<>();

    private HotWordAllBean hotWordAll1 = new HotWordAllBean();
    private List<HotWordBean> hotWords1 = new ArrayList<>();
    /**
     * Comma-terminated id lists, one per filter key, rebuilt by resetFilterBuffers and filled by
     * fillFilterIds. They start null, so the "jftk" branch of requestPageData, which calls
     * toString on them, needs fillFilterIds to have run first.
     */
    private StringBuffer columnIds,regIds,seaIds,typeIds,craftIds,eleIds,braIds,styleIds,spaceIds;
    private HotWordAllBean hotWordAll2 = new HotWordAllBean();  //热词
    private List<HotWordBean> hotWords2 = new ArrayList<>();

    /**
     * One-based page number. A refresh sets it to 1, load-more adds 1, and showEmptyState
     * subtracts 1 again when a later page fails or comes back empty.
     */
    private int page = 1;      //当前页码
    /**
     * Computed from the response total as the ceiling of total divided by the page size of 20.
     */
    private int pageCount = 0; //总页数

    /**
     * When true, the next page-1 request clears it, removes footerView from the list and resets
     * the adapter's items before fetching.
     */
    private boolean needsReload = false; //是否需要重新加载文章列表数据

    private int filterFlagB = 0;
    private int filterFlagF = 0;
    private int filterFlagG = 0;
    private String flag;
    String type = "";
    /**
     * Filled by collectColumnIds for six keys. collectStyleSpaceIds and collectHomeStyleIds reuse
     * columnBuffer for "sty" ids and regBuffer for "space" ids, which later become styleParam and
     * spaceParam.
     */
    private StringBuffer columnBuffer = new StringBuffer();
    private StringBuffer regBuffer = new StringBuffer();
    private StringBuffer seaBuffer = new StringBuffer();
    private StringBuffer typeBuffer = new StringBuffer();
    private StringBuffer craftBuffer = new StringBuffer();
    private StringBuffer eleBuffer = new StringBuffer();

    private MagazineListAllBean listResponse = new MagazineListAllBean();
    private String styleParam,spaceParam,selectTwo;
    /**
     * Null or empty makes item taps call openStylePicture. Any other value makes them call
     * openStylePictureWithSubColumn with the item's sub-column id.
     */
    private String is5SpaceScene = "";//第五空间场景中的搭配列表传一个参数
    private FurnTagAllBean.DataBean.HotLabelsBean hotLabel = new FurnTagAllBean.DataBean.HotLabelsBean();
    /**
     * Initially backs filterAdapter. loadFilterData later replaces it with a deep copy of the
     * selection, while the new filterAdapter is built over the shared MyApplication list itself,
     * so chip removal edits that shared list.
     */
    private List<FilterCategoryDetailBean> selectedFilters = new ArrayList<>();
    /**
     * Registered in initListener and unregistered in onDestroyView.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();


    /**
     * Reads its configuration from getArguments(), which is dereferenced without a check, so the
     * fragment must be created with arguments.
     */
    @Override
    protected void initView() {
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));

        //为 筛选项RecyclerView 添 LinearLayoutManager 实现滑动效果
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcyFilters.setLayoutManager(linearLayoutManager);
        filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, selectedFilters);
        mRcyFilters.setAdapter(filterAdapter);

        // type selects among the "1", "2" and "3" selection lists. flag "jftk" selects the
        // filtered-list endpoint, and "snsj" selects the 10038/10039 lists and the detail screens.
        type = getArguments().getString("type");
        site = getArguments().getString("site", "");
        flag = getArguments().getString("flag");
        selectTwo =getArguments().getString("selectTwo");
        is5SpaceScene = getArguments().getString("is5SpaceScene");//第五空间场景中的搭配列表传一个参数
        // The serialized hot label is read only when flag is "jftk".
        if ("jftk".equals(flag)){
            hotLabel = (FurnTagAllBean.DataBean.HotLabelsBean)getArguments().getSerializable("bean");
        }

        new GridLayoutManager(context, 1).setOrientation(LinearLayoutManager.HORIZONTAL);
        new GridLayoutManager(context, 1).setOrientation(LinearLayoutManager.HORIZONTAL);

        categoryAdapter = new FilterAdapter(R.layout.item_tag_magazine_filter_layout, filterDetails1);
        categoryAdapter.setItems(filterDetails1);


        items = new ArrayList<>();
        footerView = View.inflate(context, R.layout.layout_footer_trend, null);
        // The two spans give the two-column grid that MagazineAdapter sizes each cell for.
        MyGridLayoutManager manager = new MyGridLayoutManager(context, 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // The adapter wraps items itself, so the response callback's clear and addAll change the
        // adapter contents directly before it notifies.
        itemAdapter = new MagazineAdapter(R.layout.item_2column_recycleview, items);  //文章列表适配器
        recyclerview.setAdapter(itemAdapter);
        //取消item更新时的闪烁效果
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        gridLayoutManager = new GridLayoutManager(context, 1);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Installs the refresh and load-more listeners that drive every page request.
        initRefreshLayout();
    }

    /**
     * 设置用户状态： -1默认 其内 0未登录 1未VIP 2VIP用户
     */
    private int loginState = -1; //-1(默认)
    /**
     * Values for loginState: guest when no userId is stored, normal when logged in without VIP,
     * VIP otherwise.
     */
    private final int loginStateGuest = 0; //0(未登录)
    private final int loginStateNormal = 1; //1(未VIP)
    private final int loginStateVip = 2;   //2(VIP用户)
    private String userId = "";
    private String sexSelect = "";
    private String userType = "";

    /**
     * Derives loginState from the stored userId and the state argument, and sets the static
     * ClassicsFooter.REFRESH_FOOTER_FINISH text, which is shared by every ClassicsFooter. With
     * state true, any logged-in user ends up as VIP, because the third test is reached only when
     * state is true, so userType never decides here.
     */
    private void loadUserState(boolean state) {

        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        // userType here comes from PreferenceUtil rather than from MyApplication.preferenceHelper,
        // which lazyLoad uses.
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");

        if (userId.equals("")) {
            //未登录
            loginState = loginStateGuest;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        }else if (!state){
            //非VIP
            loginState = loginStateNormal;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }else if (state || userType.equals("VIP")){
            //VIP用户
            loginState = loginStateVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }
    }

    /**
     * Same mapping as loadUserState, but decided by the stored userType. "VIP" gives the VIP
     * state, and any other value from a logged-in user gives the normal state. Called on the
     * login_success broadcast.
     */
    private void lazyLoad() {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");

        if (userId.equals("")) {
            //未登录
            loginState = loginStateGuest;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        }else if (userType.equals("VIP")){
            //VIP用户
            loginState = loginStateVip;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
        }else {
            //非VIP
            loginState = loginStateNormal;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
        }
    }

    //碎片的显示和隐藏
    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            swiperefresh.autoRefresh();
        }
    }

    private void initRefreshLayout() {
        //下拉刷新
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response callback clear items before adding, so
                // the list is replaced rather than extended.
                page = 1;
                requestPageData();
                recyclerview.scrollToPosition(0);

            }
        });
        swiperefresh.setRefreshFooter(new ClassicsFooter(context));
        //加载更多
        swiperefresh.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //拿到页码+1
                page+=1;
                requestPageData();

            }
        });
    }

    /**
     * 取消已选中的筛选项
     */
    private void uncheckFilterItem(List<MagazineFilterCategoryBean> categories,
                                   List<FilterCategoryDetailBean> filterDetails,
                                   int position) {
        //取消该筛选项在左侧筛选列表中的选中状态
        for (int i = 0; i < categories.size(); i++) {
            // Scans every item of every category and unchecks an item only if it is checked and
            // both its id and its name equal those of the chip at position.
            for (int j = 0; j < categories.get(i).getItems().size(); j++) {
                if (categories.get(i).getItems().get(j).isCheck()) {
                    if (categories.get(i).getItems().get(j).getId().equals(filterDetails.get(position).getId()) &&
                            categories.get(i).getItems().get(j).getName().equals(filterDetails.get(position).getName())) {
                        //需要取消选中
                        categories.get(i).getItems().get(j).setCheck(false);
                    }
                }
            }
        }
        // The chip is removed only after the scan, because the scan reads
        // filterDetails.get(position). Removing it first would match the following chip, and an
        // out-of-range position throws.
        filterDetails.remove(position);
    }

    /**
     * Rebuilds the nine id buffers from the chip list, whether the list is empty or not, and then
     * calls autoRefresh so the new ids are fetched. For example, column 5, column 7 and reg 3 give
     * columnIds "5,7," and regIds "3,". Keys not listed are skipped.
     */
    private void fillFilterIds(List<FilterCategoryDetailBean> filterDetails) {
        if (filterDetails != null && filterDetails.size() > 0) {
            resetFilterBuffers();
            //有筛选项
            for (int i = 0; i < filterDetails.size(); i++) {
                FilterCategoryDetailBean detailBean = filterDetails.get(i);
                // A switch on a String throws NullPointerException when getKey returns null.
                switch (detailBean.getKey()) {
                    case "column": //栏目
                        columnIds.append(detailBean.getId() + ",");
                        break;
                    case "reg": //地区
                        regIds.append(detailBean.getId() + ",");
                        break;
                    case "sea": //季节
                        seaIds.append(detailBean.getId() + ",");
                        break;
                    case "typ": //类型
                        typeIds.append(detailBean.getId() + ",");
                        break;
                    case "cra": //工艺
                        craftIds.append(detailBean.getId() + ",");
                        break;
                    case "ele": //元素
                        eleIds.append(detailBean.getId() + ",");
                        break;
                    case "bra":
                        braIds.append(detailBean.getId() + ",");
                        break;
                    case "sty": //风格
                        styleIds.append(detailBean.getId() + ",");
                        break;
                    case "space": //空间
                        spaceIds.append(detailBean.getId() + ",");
                        break;
                }
            }
        } else {
            resetFilterBuffers();
        }
        //刷新数据
        swiperefresh.autoRefresh();
    }

    /**
     * 重置筛选项缓存
     */
    private void resetFilterBuffers() {
        spaceIds = new StringBuffer();
        styleIds = new StringBuffer();
        columnIds = new StringBuffer();
        regIds = new StringBuffer();
        seaIds = new StringBuffer();
        typeIds = new StringBuffer();
        craftIds = new StringBuffer();
        eleIds = new StringBuffer();
        braIds = new StringBuffer();
        columnIds.setLength(0);
        regIds.setLength(0);
        seaIds.setLength(0);
        typeIds.setLength(0);
        craftIds.setLength(0);
        eleIds.setLength(0);
        braIds.setLength(0);
    }

    /**
     * Shows the chip strip and attaches the removal handler to whichever filterAdapter is current.
     * loadFilterData calls it after creating a new adapter, so the handler lands on that new
     * instance.
     */
    private void setupFilterList() {
        mRcyFilters.setVisibility(View.VISIBLE);
        filterAdapter.notifyDataSetChanged();
        filterAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks that MiscUtils.isFastClick reports are ignored, so a double tap does not
                // remove two chips.
                if (!MiscUtils.isFastClick()) {
                    // The pair of category and selection lists is chosen the same way as in
                    // loadFilterData. For types "2" and "3", flag.equals is called, so flag must
                    // not be null.
                    switch (type) {
                        case "1":
                            uncheckFilterItem(MyApplication.column10000Filters,
                                    MyApplication.column10000Selected, position);
                            fillFilterIds(MyApplication.column10000Selected);
                            break;
                        case "2":
                            if (flag.equals("snsj")) {
                                uncheckFilterItem(MyApplication.column10038Filters, MyApplication.column10038Selected, position);
                                fillFilterIds(MyApplication.column10038Selected);
                            } else {
                                uncheckFilterItem(MyApplication.column10001Filters, MyApplication.column10001Selected, position);
                                fillFilterIds(MyApplication.column10001Selected);
                            }
                            break;
                        case "3":
                            if (flag.equals("snsj")) {
                                uncheckFilterItem(MyApplication.column10039Filters, MyApplication.column10039Selected, position);
                                fillFilterIds(MyApplication.column10039Selected);
                            } else {
                                uncheckFilterItem(MyApplication.column10002Filters, MyApplication.column10002Selected, position);
                                fillFilterIds(MyApplication.column10002Selected);
                            }
                            break;
                    }
                    // Redraws the strip after a chip has been removed from the list it displays.
                    filterAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initListener() {
        //接收广播
        BroadcastHelper.registerReceiver(context, receiverUtils);
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // Only broadcasts carrying extras are handled, and the "content" string picks the
                // action.
                if (intent.getExtras() != null){
                    String content = intent.getExtras().getString("content");
                    //筛选项确定按钮
                    if ("filter_confirm".equals(content)) {
                        // The filter screen's confirm button: rebuild the chips and ids and
                        // refresh.
                        loadFilterData();
                    }else if ("login_success".equals(content)){
                        // Re-reads the login state from the stored userType before reloading, so
                        // the footer text matches the new account.
                        lazyLoad();
                        page = 1;
                        swiperefresh.autoRefresh();
                    }else if ("quit_login".equals(content)){
                        page = 1;
                        swiperefresh.autoRefresh();
                    }else if ("brand_double_click".equals(content)){
                        // autoRefresh runs the onRefresh listener, which itself sets page to 1.
                        swiperefresh.autoRefresh();
                    }
                }
            }
        });
        //筛选项中删除
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same type-to-list mapping as FilterAdapter: "1", "2", and any other value.
                if ("1".equals(type)) {
                    onFilterItemRemoved(categories1, filterDetails1, position);
                } else if ("2".equals(type)) {
                    onFilterItemRemoved(categories2, filterDetails2, position);
                } else {
                    onFilterItemRemoved(categories3, filterDetails3, position);
                }
            }
        });

        //文章item点击事件
        itemAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With flag "snsj", type "2" opens QuanWuDetailActivity and type "1" opens
                // StylePictureDetailActivity2 with the site. Every other combination goes through
                // AppUtils. position indexes items directly because itemAdapter is backed by that
                // list.
                if ("snsj".equals(flag) && "2".equals(type)) {
                    Log.d("falg_zan", "000");
                    Intent intent = new Intent(getActivity(), QuanWuDetailActivity.class);
                    intent.putExtra("pop_id", items.get(position).getPop_id());
                    startActivity(intent);
                } else if ("snsj".equals(flag) && "1".equals(type)) {
                    Log.d("falg_zan", "111");
                    Intent intent = new Intent(getActivity(), StylePictureDetailActivity2.class);
                    intent.putExtra("pop_id", items.get(position).getPop_id());
                    intent.putExtra("site", site);
                    startActivity(intent);
                } else {
                    Log.d("falg_zan", "222");
                    //第五空间场景中的搭配列表传一个参数
                    if (is5SpaceScene == null || is5SpaceScene.isEmpty()) {
                        Log.d("falg_zan", "444");
                        AppUtils.openStylePicture(context, site, items.get(position).getPop_id());
                    } else {
                        Log.d("falg_zan", "333");
                        AppUtils.openStylePictureWithSubColumn(context, site, items.get(position).getPop_id(), items.get(position).getiSubColumnId());
                    }
                }
            }
        });
        //注册页面切换广播
        BroadCastReciverUtil.registerActionReceiver(getActivity(), broadcastUtil, "page_change");
        // broadcastUtil is declared further down but initialized at construction, so it already
        // exists when it is registered here for "page_change".
        broadcastUtil.setPageChangeListener(intent -> onSearchBroadcast(intent));

    }

    /**
     * 页面切换广播的回调
     */
    private void onSearchBroadcast(Intent intent) {
        // Only page changes that come from the search page with isSearch set to true reload the
        // list.
        if (intent.getBooleanExtra("isSearch", false)) {
            //是从搜索页面通知的页面跳转或者切换
            swiperefresh.autoRefresh();
        }
    }

    private BroadCastReciverUtil broadcastUtil = new BroadCastReciverUtil();


    /**
     * 根据type加载已选筛选项
     */
    private void loadFilterData() {
        // Points the chip strip at the shared selection for this type and flag, resets page and
        // fills the id buffers, and fillFilterIds triggers the refresh. For example, type "2" with
        // flag "snsj" uses column10038Selected, and type "2" with any other flag uses
        // column10001Selected. A type other than "1" to "3" leaves everything as it was.
        switch (type) {
            case "1":
                page = 1;
                selectedFilters = AppUtils.deepCopyList(MyApplication.column10000Selected);
                mRcyFilters.setVisibility(View.VISIBLE);
                filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.column10000Selected);
                mRcyFilters.setAdapter(filterAdapter);
                // fillFilterIds runs before setupFilterList, so the refresh it starts already sees
                // the new ids.
                fillFilterIds(MyApplication.column10000Selected);
                setupFilterList();
                break;
            case "2":
                if (flag.equals("snsj")) {
                    page = 1;
                    selectedFilters = AppUtils.deepCopyList(MyApplication.column10038Selected);
                    mRcyFilters.setVisibility(View.VISIBLE);
                    filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.column10038Selected);
                    mRcyFilters.setAdapter(filterAdapter);
                    fillFilterIds(MyApplication.column10038Selected);
                    setupFilterList();
                } else {
                    page = 1;
                    selectedFilters = AppUtils.deepCopyList(MyApplication.column10001Selected);
                    mRcyFilters.setVisibility(View.VISIBLE);
                    filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.column10001Selected);
                    mRcyFilters.setAdapter(filterAdapter);
                    fillFilterIds(MyApplication.column10001Selected);
                    setupFilterList();
                }
                break;
            case "3":
                if (flag.equals("snsj")) {
                    page = 1;
                    selectedFilters = AppUtils.deepCopyList(MyApplication.column10039Selected);
                    mRcyFilters.setVisibility(View.VISIBLE);
                    filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.column10039Selected);
                    mRcyFilters.setAdapter(filterAdapter);
                    fillFilterIds(MyApplication.column10039Selected);
                    setupFilterList();
                } else {
                    page = 1;
                    selectedFilters = AppUtils.deepCopyList(MyApplication.column10002Selected);
                    mRcyFilters.setVisibility(View.VISIBLE);
                    filterAdapter = new FilterCategoryAdapter(R.layout.item_tag_magazine_filter_layout, MyApplication.column10002Selected);
                    mRcyFilters.setAdapter(filterAdapter);
                    fillFilterIds(MyApplication.column10002Selected);
                    setupFilterList();
                }
                break;
        }
    }

    /**
     * 滑动的Item的被删除的回调
     *
     * @param categorys
     * @param filterDetails
     * @param position
     */
    private void onFilterItemRemoved(List<MagazineFilterCategoryBean> categorys,
                                     List<FilterCategoryDetailBean> filterDetails,
                                     int position) {
        //修改该筛选项在左侧筛选列表中的选中状态
        for (int i = 0; i < categorys.size(); i++) {
            // Same matching rule as uncheckFilterItem: only checked items whose id and name both
            // equal the removed chip are unchecked, before the chip is removed from the list.
            for (int j = 0; j < categorys.get(i).getItems().size(); j++) {
                if (categorys.get(i).getItems().get(j).isCheck()) {
                    if (categorys.get(i).getItems().get(j).getId().equals(filterDetails.get(position).getId()) &&
                            categorys.get(i).getItems().get(j).getName().equals(filterDetails.get(position).getName())) {
                        //需要取消选中
                        categorys.get(i).getItems().get(j).setCheck(false);
                    }
                }
            }
        }
        //从筛选项列表中移除该position对应的item
        filterDetails.remove(position);
        // Rebinds the chip adapter to the shortened list before the refresh starts.
        categoryAdapter.setItems(filterDetails);
        if (filterDetails.size() > 0) {
            //有选中的筛选项
        } else {
            //无选中的筛选项
        }
        //筛选项发生变化了
        onFilterChanged();
        //刷新流
        swiperefresh.autoRefresh();
        //滚动至顶部
        recyclerview.scrollToPosition(0);
    }

    private void onFilterChanged() {

    }

    /**
     * Loading the saved selection on start also starts the first fetch, through fillFilterIds, for
     * types "1" to "3".
     */
    @Override
    protected void initData() {
        //筛选项
        loadFilterData();
    }


    /**
     * 请求文章流第page页页面数据
     */
    private void requestPageData() {
        // Hides the no-data panel so a retry starts from a clean screen. showEmptyState shows it
        // again if this request fails.
        rlNodata.setVisibility(View.GONE);
        if (page == 1 && needsReload && items.size() > 0) {
            needsReload = false;
            recyclerview.removeView(footerView);
            itemAdapter.setItems(items);
        }
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        HashMap<String, String> data = new HashMap<>();
        String key = "";
        // Any site other than "1" to "4", including the initial "", uses furnishingKeyword.
        if (site.equals("1")) {
            key = MyApplication.clothingKeyword;
        } else if (site.equals("2")) {
            key = MyApplication.bagsKeyword;
        } else if (site.equals("3")) {
            key = MyApplication.shoesKeyword;
        } else if (site.equals("4")) {
            key = MyApplication.jewelryKeyword;
        } else {
            key = MyApplication.furnishingKeyword;
        }
        data.put("key", key);
       // "jftk" mode: collectColumnIds refreshes the *Buffer fields, but the body takes its id
       // lists from columnIds to eleIds built by fillFilterIds, trailing commas included, as in
       // "5,7,". The col value is 10000 for type "1", 10001 for "2" and 10002 otherwise.
       if ("jftk".equals(flag)){
            if ("1".equals(type)){
            collectColumnIds(filterDetails1);
            data.put("col", "10000");
            }else if ("2".equals(type)) {
                collectColumnIds(filterDetails2);
                data.put("col", "10001");
            }else {
                collectColumnIds(filterDetails3);
                data.put("col", "10002");
            }
            // The body always carries site "5" whatever the site field holds, and page_size 20
            // matches the divisor used for pageCount.
            data.put("site", "5");
            data.put("page", page + "");
            data.put("page_size", "20");
            data.put("column", columnIds.toString());    //栏目
            data.put("reg", regIds.toString());          //地区
            data.put("sea", seaIds.toString());          //季节
            data.put("typ", typeIds.toString());         //类型
            data.put("cra", craftIds.toString());        //工艺
            data.put("ele", eleIds.toString());          //元素
            httpRequestBean.setUrl("https://api.trendapp.example/app/style/hlists/");
        } else {
            // Type "1" reads column10000Selected and sends column 10039, and type "2" reads
            // filterDetails2 and sends column 10038. Type "3" sends no column entry.
            if ("1".equals(type)){
                collectStyleSpaceIds(MyApplication.column10000Selected);
                data.put("column", "10039");
            }else if ("2".equals(type)){
                collectStyleSpaceIds(filterDetails2);
                data.put("column", "10038");
            }
            // When selectTwo is non-empty, types "2" and "3" rebuild the style and space buffers
            // from column10038Selected or column10039Selected, replacing what was collected just
            // before.
            if (selectTwo !=null && !selectTwo.isEmpty()){
                if ("2".equals(type)){
                    collectHomeStyleIds(MyApplication.column10038Selected);

                }if ("3".equals(type)){
                    collectHomeStyleIds(MyApplication.column10039Selected);

                }

            }
            data.put("site", "5");
            data.put("page", page + "");
            data.put("page_size", "20");
            // Strips the final comma. For example, "3,8," has its last comma at index 3, so
            // substring(0, 3) gives "3,8". An empty buffer sends "".
            styleParam = columnBuffer.toString().equals("") ? "":columnBuffer.substring(0,columnBuffer.toString().lastIndexOf(","));
            spaceParam = regBuffer.toString().equals("") ? "":regBuffer.substring(0,regBuffer.toString().lastIndexOf(","));
            data.put("sty", styleParam);    //风格
            data.put("space", spaceParam);   //空间

            httpRequestBean.setUrl("https://api.trendapp.example/app/style/homeInteriorList/");
        }
        httpRequestBean.setRequetboby(data);
        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(context, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean success) {
                try {
                    // The view may already be unbound when the reply arrives. Only the indicator
                    // that is running, refresh or load-more, is finished.
                    if (swiperefresh != null) {
                        if (swiperefresh.isRefreshing()) {
                            //正在刷新
                            swiperefresh.finishRefresh();
                        } else if (swiperefresh.isLoading()) {
                            //正在加载
                            swiperefresh.finishLoadMore();
                        }
                    }
                    if (success) {
                        // The code field is read as a string first. "0" means data, "3006" only
                        // switches the footer to the non-VIP state and leaves the list untouched,
                        // "1" means no content, and any other code shows the server message and
                        // the network error state.
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (code.equals("0")) {
                            listResponse = new Gson().fromJson(result, MagazineListAllBean.class);
                            if ("0".equals(listResponse.getCode())) {
                                //获取数据成功
                                if (listResponse.getData() != null && listResponse.getData().getList().size() > 0) {
                                    //计算总页数(每页20个)
                                    int total = listResponse.getData().getTotal();
                                    // Ceiling division by the page size. For example, a total of
                                    // 45 gives 45 % 20 = 5, so 2 + 1 = 3 pages, while a total of
                                    // 40 gives exactly 2.
                                    pageCount = (total % 20) > 0 ? (total / 20 + 1) : total / 20;
                                    //判断页码
                                    if (1 == page) {
                                        // Page 1 replaces the list, and later pages append to it.
                                        items.clear();
                                    }
                                    items.addAll(listResponse.getData().getList());
                                    rlNodata.setVisibility(View.GONE);
                                    // Any logged-in user becomes VIP here, since state is true.
                                    // VIP gets a plain notify, while guests and normal users go
                                    // through loadMoreComplete(false).
                                    loadUserState(true);
                                    if (loginState == loginStateVip) {
                                        itemAdapter.notifyDataSetChanged();
                                    } else {
                                        itemAdapter.loadMoreComplete(false);
                                    }
                                } else {
                                    //为空
                                    showEmptyState(true);
                                }
                            }
                        }else if (code.equals("3006")){
                            loadUserState(false);
                        }else {
                            listResponse = new Gson().fromJson(result, MagazineListAllBean.class);
                            if ("1".equals(listResponse.getCode())){
                                showEmptyState(true);
                            }else {
                                ToastUtil.showCenterToast(context,listResponse.getMsg());
                                showEmptyState(false);
                            }
                        }
                    }else {
                        showEmptyState(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showEmptyState(false);
                }
            }
        });
    }
    /**
     * 栏目
     * @param filterDetails
     */
    private void collectColumnIds(List<FilterCategoryDetailBean> filterDetails) {

        // Clears all six buffers first, so ids from an earlier request never carry over, then
        // sorts each chip's id by its key. Unknown keys are dropped.
        columnBuffer.setLength(0);
        regBuffer.setLength(0);
        seaBuffer.setLength(0);
        typeBuffer.setLength(0);
        craftBuffer.setLength(0);
        eleBuffer.setLength(0);
        if (filterDetails != null && filterDetails.size() > 0) {
            for (int i = 0; i < filterDetails.size(); i++) {
                if ("column".equals(filterDetails.get(i).getKey())) {
                    //栏目
                    columnBuffer.append(filterDetails.get(i).getId() + ",");
                } else if ("reg".equals(filterDetails.get(i).getKey())) {
                    //地区
                    regBuffer.append(filterDetails.get(i).getId() + ",");
                } else if ("sea".equals(filterDetails.get(i).getKey())) {
                    //季节
                    seaBuffer.append(filterDetails.get(i).getId() + ",");
                } else if ("typ".equals(filterDetails.get(i).getKey())) {
                    //类型
                    typeBuffer.append(filterDetails.get(i).getId() + ",");
                } else if ("cra".equals(filterDetails.get(i).getKey())) {
                    //工艺
                    craftBuffer.append(filterDetails.get(i).getId() + ",");
                } else if ("ele".equals(filterDetails.get(i).getKey())) {
                    //元素
                    eleBuffer.append(filterDetails.get(i).getId() + ",");
                }
            }
        }
    }

    /**
     * Undoes both registrations made in initListener, so broadcasts stop reaching views that are
     * gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastHelper.unregisterReceiver(getActivity(), receiverUtils);
        //解除广播
        BroadCastReciverUtil.unregisterActionReceiver(getActivity(),broadcastUtil);
    }
    /**
     * Resets the two buffers, then appends "sty" ids to columnBuffer and "space" ids to regBuffer.
     * A null or empty list leaves both empty.
     */
    private void collectStyleSpaceIds(List<FilterCategoryDetailBean> filterDetails) {

        columnBuffer.setLength(0);
        regBuffer.setLength(0);
        if (filterDetails != null && filterDetails.size() > 0) {
            for (int i = 0; i < filterDetails.size(); i++) {
                if ("sty".equals(filterDetails.get(i).getKey())) {
                    //风格
                    columnBuffer.append(filterDetails.get(i).getId() + ",");
                } else if ("space".equals(filterDetails.get(i).getKey())) {
                    //空间
                    regBuffer.append(filterDetails.get(i).getId() + ",");
                }
            }
        }
    }private void collectHomeStyleIds(List<FilterCategoryDetailBean> filterDetails) {

        // Same mapping as collectStyleSpaceIds. Because it resets first, its list fully replaces
        // ids collected earlier in the same request.
        columnBuffer.setLength(0);
        regBuffer.setLength(0);
        if (filterDetails != null && filterDetails.size() > 0) {
            for (int i = 0; i < filterDetails.size(); i++) {
                if ("sty".equals(filterDetails.get(i).getKey())) {
                    //风格
                    columnBuffer.append(filterDetails.get(i).getId() + ",");
                } else if ("space".equals(filterDetails.get(i).getKey())) {
                    //空间
                    regBuffer.append(filterDetails.get(i).getId() + ",");
                }
            }
        }
    }
    /**
     * 展示空数据状态
     */
    private void showEmptyState(boolean noContent) {
        // On a page after the first, only page is rolled back, for example from 3 to 2, and the
        // loaded items stay. On page 1, the list is cleared and the no-data panel is shown.
        // noContent picks the empty-list hint without a retry icon, or the network hint with the
        // retry icon.
        hideLoadingDialog();
        if (page > 1) {
            page--;
        } else {
            items.clear();
            itemAdapter.notifyDataSetChanged();
            rlNodata.setVisibility(View.VISIBLE);
            if (noContent) {
                tvNodataHint.setText(getString(R.string.magazine_list_no_data_hint));
                ivNodataRefresh.setVisibility(View.GONE);
            }else {
                // getString needs the fragment to be attached; a reply that comes after the page
                // is gone finds it detached.
                if (isAdded()) {
                    tvNodataHint.setText(getString(R.string.network_no_data));
                }
                ivNodataRefresh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_trend;
    }

    class MagazineAdapter extends BaseLoadMoreAdapter<MagazineItemBean> {

        public MagazineAdapter(int layoutResId, List<MagazineItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MagazineItemBean item) {
            // Holders are never reused, so the asynchronous Glide target below always writes into
            // the image view of the item it was started for.
            helper.setIsRecyclable(false);
            RoundedImageView roundedImageView = (RoundedImageView) helper.getView(R.id.iv);
            TextView textView = (TextView) helper.getView(R.id.tv_title);
            RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rv);
            //显示item高等于宽
            textView.setMaxLines(1);
            textView.setLines(1);
            textView.setText(item.getTitle());
            // Each cell is half the screen width minus 40dp. For example, on a 1080px screen at
            // density 3, (1080 - 120) / 2 gives 480px, and using the same value for the image
            // height makes it square.
            relativeLayout.getLayoutParams().width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 40.f)) / 2;
            roundedImageView.getLayoutParams().height = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 40.f)) / 2;
            if (!TextUtils.isEmpty(item.getCover())) {
                // Loads the cover as a bitmap into a SimpleTarget and sets it only if the result
                // is not null.
                Glide.with(context)
                        .load(item.getCover())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                setBitmap(resource, glideAnimation);
                            }

                            public void setBitmap(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                if (resource != null) {
                                    roundedImageView.setImageBitmap(resource);
                                }
                            }
                        });
            } else {
                // Items without a cover show the vertical placeholder icon.
                roundedImageView.setImageResource(R.mipmap.icon_place_vertical);
            }

        }

    }

    /**
     * The retry icon reloads page 1 through the refresh listener and scrolls back to the top.
     */
    @OnClick(R.id.iv_nodata_refresh)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_nodata_refresh) {
            swiperefresh.autoRefresh();
            recyclerview.scrollToPosition(0);
        }
    }

    /**
     * 已选筛选项adapter
     */
    class FilterAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        /**
         * Renders one chip per selected filter. Edge markers come from the per-type lists, not
         * from the adapter's own data.
         */
        public FilterAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {
            // view_1 is shown only on the first chip and view_2 only on the last. With three
            // chips, position 0 shows view_1, position 2 shows view_2 and position 1 shows
            // neither. A null or empty per-type list leaves both as they were.
            TextView tvName = (TextView) helper.getView(R.id.tv);
            View view1 = helper.getView(R.id.view_1);
            View view2 = helper.getView(R.id.view_2);
            tvName.setText(item.getName());
            if ("1".equals(type)){
                if (filterDetails1 != null && filterDetails1.size() > 0){
                    if (helper.getPosition() == 0){
                        view1.setVisibility(View.VISIBLE);
                    }else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == filterDetails1.size() - 1){
                        view2.setVisibility(View.VISIBLE);
                    }else {
                        view2.setVisibility(View.GONE);
                    }
                }
            }else if ("2".equals(type)){
                if (filterDetails2 != null && filterDetails2.size() > 0){
                    if (helper.getPosition() == 0){
                        view1.setVisibility(View.VISIBLE);
                    }else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == filterDetails2.size() - 1){
                        view2.setVisibility(View.VISIBLE);
                    }else {
                        view2.setVisibility(View.GONE);
                    }
                }
            }else {
                if (filterDetails3 != null && filterDetails3.size() > 0){
                    if (helper.getPosition() == 0){
                        view1.setVisibility(View.VISIBLE);
                    }else {
                        view1.setVisibility(View.GONE);
                    }
                    if (helper.getPosition() == filterDetails3.size() - 1){
                        view2.setVisibility(View.VISIBLE);
                    }else {
                        view2.setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}
