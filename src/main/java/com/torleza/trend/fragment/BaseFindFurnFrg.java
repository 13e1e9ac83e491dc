/*
 * Shows a two-column grid of recommended items for one column id, fetched page by page from a
 * single POST endpoint. The first request runs once the view exists and the page is visible. Later
 * pages come from the adapter's load-more callback, which increments pageNum. Broadcasts received
 * through receiverUtils switch nested scrolling, reload page 1 when their content equals columnId,
 * or re-read the login state after a login. That login state comes from stored preferences and
 * response codes, and it decides whether load-more stays on and which tip shows at the end of the
 * grid.
 */
package com.torleza.trend.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.style.QuanWuDetailActivity;
import com.torleza.trend.activity.style.StylePictureDetailActivity2;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseLazyFragment;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.ReportDetailLikeAllBean;
import com.torleza.trend.bean.ReportDetailLikeBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.bean2.TrendInfo;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.PreferenceUtil;
import com.torleza.trend.util.ReceiverUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BaseFindFurnFrg extends BaseLazyFragment {
    private View rootView;
    private RelativeLayout container;
    private TextView bottomTipView;
    /**
     * Handed to the adapter in onCreateView. Responses clear it for page 1 and append to it for
     * later pages, and item clicks index into it by adapter position.
     */
    private List<ReportDetailLikeBean> likeList = new ArrayList<>();
    /**
     * Page sent to the server. It starts at 1, goes up by one on each load-more, and a broadcast
     * whose content equals columnId resets it to 1. Page 1 is what makes a response replace the
     * list rather than append, and it is the only page on which showNoData acts.
     */
    private int pageNum = 1;
    /**
     * Sent as the "column" field and compared with broadcast content; the value "10037" selects
     * different click handling.
     */
    String columnId = "";
    private int sourceType = 0;
    RelativeLayout noDataLayout;
    ImageView noDataRefreshView;
    RecyclerView recyclerView;
    private boolean clearOnReload = false;
    LikeAdapter adapter;
    private View footerView;
    /**
     * These three flags gate loadIfReady: the first request goes out only when the page is visible
     * and its view exists, and dataLoaded keeps it from going out twice.
     */
    public boolean userVisible = false;
    public boolean viewCreated = false;
    public boolean dataLoaded = false;
    boolean scrollToTopOnLoad;
    private ReceiverUtils receiverUtils = new ReceiverUtils();
    /**
     * Used as the title of the TrendInfo posted after each requestLikeData response; it is saved
     * and restored together with columnId and sourceType.
     */
    private String eventTag;
    /**
     * -1 means no state has been decided yet; the end-of-list scroll check treats it like VIP and
     * hides the bottom tip.
     */
    private int loginState = -1;
    /**
     * Possible values of loginState; they are final constants so they can serve as switch labels.
     */
    private final int stateLogout = 0, stateNormal = 1, stateVip = 2;

    /**
     * For the system's re-creation of the page: onCreate restores what the other constructor set.
     */
    public BaseFindFurnFrg() {

    }

    /**
     * Reads back the values saved in onSaveInstanceState. With no saved bundle the constructor's
     * values stay, and a missing key keeps the current field value as its default.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            columnId = savedInstanceState.getString("columnId", columnId);
            sourceType = savedInstanceState.getInt("sourceType", sourceType);
            eventTag = savedInstanceState.getString("eventTag", eventTag);
        }
    }

    /**
     * Stores the three constructor arguments so a page re-created through the no-argument
     * constructor can restore them in onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("columnId", columnId);
        outState.putInt("sourceType", sourceType);
        outState.putString("eventTag", eventTag);
    }

    /**
     * @param columnId     用于加载数据使用的栏目id
     */
    @SuppressLint("ValidFragment")
    public BaseFindFurnFrg(String columnId, int sourceType, String currentTitle) {
        this.columnId = columnId;
        this.sourceType = sourceType;
        this.eventTag = currentTitle;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    /**
     * Builds the grid, wires paging and broadcasts, and then tries the first load. Every later
     * callback uses the views assigned here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_find_funfrg, parent, false);
        // Set before loadIfReady runs at the end, so a visibility hint that arrived earlier can
        // trigger the request from here.
        viewCreated = true;
        bottomTipView = rootView.findViewById(R.id.tv_bottom_tip);
        footerView = View.inflate(getActivity(), R.layout.layout_footer_bottom, null);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        container = rootView.findViewById(R.id.rl);
        recyclerView = rootView.findViewById(R.id.rcy_rmd);
        recyclerView.setLayoutManager(manager);
        // The adapter is given likeList, the same list the response callbacks clear and fill.
        adapter = new LikeAdapter(R.layout.item_style_home_guess_layout, likeList);

        noDataLayout = rootView.findViewById(R.id.rl_no_data);
        noDataRefreshView = rootView.findViewById(R.id.iv_nodata_refresh);
        manager.setOrientation(RecyclerView.VERTICAL);

        adapter.enableAnimation();
        // Load-more is on from the start. refreshLoginState turns it off for logged-out or
        // failed-state responses and turns it back on with these same arguments.
        adapter.enableLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request because requestLikeData reads pageNum
                // when it builds the body.
                pageNum += 1;
                requestLikeData();
            }
        });
        recyclerView.setAdapter(adapter);
        // Touch interception and nested scrolling start off. Only the "show_furnishing" and
        // "hide_furnishing" broadcasts switch them.
        container.requestDisallowInterceptTouchEvent(false);
        recyclerView.setNestedScrollingEnabled(false);
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                // The "content" extra picks the action. The show and hide values are tested before
                // columnId, and an intent without extras is ignored.
                if (intent.getExtras() != null) {
                    String action = intent.getExtras().getString("content");
                    if ("show_furnishing".equals(action)) {
                        container.requestDisallowInterceptTouchEvent(true);
                        recyclerView.setNestedScrollingEnabled(true);
                    } else if ("hide_furnishing".equals(action)) {
                        container.requestDisallowInterceptTouchEvent(false);
                        recyclerView.setNestedScrollingEnabled(false);
                    } else if (columnId.equals(action)) {
                        recyclerView.scrollToPosition(0);
                        pageNum = 1;
                        refreshLikeData();
                    } else if ("login_success".equals(action)) {
                        lazyLoad();
                    } else if ("quit_login".equals(action)) {
                    }
                }
            }
        });
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // registration.
        BroadcastHelper.registerReceiver(getActivity(), receiverUtils);
        loadIfReady();
        return rootView;
    }


    /**
     * Called with true after a non-empty page and with false on code "3006". Without a stored
     * userId the state becomes logout. With a userId, false gives the normal state and true gives
     * VIP whatever userType holds, because the second test is reached only when isLoadSuccess is
     * already true. Logout and normal stop load-more; VIP turns it back on.
     */
    private void refreshLoginState(boolean isLoadSuccess) {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = PreferenceUtil.getInstance(getActivity()).getString("userType");
        if (userId.equals("")) {
            loginState = stateLogout;
            adapter.setLoadMoreEnabled(false);
            adapter.loadMoreComplete(false);
        } else {
            if (!isLoadSuccess) {
                loginState = stateNormal;
                adapter.setLoadMoreEnabled(false);
                adapter.loadMoreComplete(false);
            } else {
                if (isLoadSuccess || userType.equals("VIP")) {
                    loginState = stateVip;
                    adapter.enableLoadMore(10, true);
                }
            }
        }
    }


    /**
     * Sets loginState from the stored userId and userType; only the exact value "VIP" counts as
     * VIP. It also assigns the matching string resource to ClassicsFooter.REFRESH_FOOTER_FINISH. Within this class it
     * is called only from the "login_success" broadcast.
     */
    private void lazyLoad() {
        userId = MyApplication.preferenceHelper.getString("userId");
        sexSelect = MyApplication.preferenceHelper.getString("sexSelect");
        userType = MyApplication.preferenceHelper.getString("userType");
        if (userId.equals("")) {
            loginState = stateLogout;
            ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.to_login);
        } else {
            if (userType.equals("VIP")) {
                loginState = stateVip;
                ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.loading_sucess);
            } else {
                loginState = stateNormal;
                ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.update_vip);
            }
        }
    }


    /**
     * Returns 0; onCreateView inflates R.layout.fragment_find_funfrg itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Adds listeners to recyclerView and adapter, so it needs the views created in onCreateView.
     */
    @Override
    protected void initListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops and the list cannot move further down. The tip
                // then depends on loginState: for example, a logged-out user sees the login text
                // and a VIP sees nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    switch (loginState) {
                        case stateLogout:
                            bottomTipView.setVisibility(View.VISIBLE);
                            bottomTipView.setText(R.string.to_login);
                            break;
                        case stateNormal:
                            bottomTipView.setVisibility(View.VISIBLE);
                            bottomTipView.setText(R.string.update_vip);
                            break;
                        case stateVip:
                            bottomTipView.setVisibility(View.GONE);
                            break;
                        default:
                            bottomTipView.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward movement hides the tip again.
                if (dy < 0) {
                    bottomTipView.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In column "10037", items whose sub-column is "10038" open QuanWuDetailActivity
                // and the rest open StylePictureDetailActivity2. Other columns go through
                // AppUtils.openStylePictureWithScene. Each path passes the item's pop_id,
                // scene_type and request_id with site "5".
                if ("10037".equals(columnId)) {
                    if ("10038".equals(likeList.get(position).getiSubColumnId())) {
                        Intent intent = new Intent(context, QuanWuDetailActivity.class);
                        intent.putExtra("pop_id", likeList.get(position).getPop_id());
                        intent.putExtra("scene_type", likeList.get(position).getScene_type());
                        intent.putExtra("request_id", likeList.get(position).getRequest_id());
                        intent.putExtra("site", "5");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, StylePictureDetailActivity2.class);
                        intent.putExtra("pop_id", likeList.get(position).getPop_id());
                        intent.putExtra("scene_type", likeList.get(position).getScene_type());
                        intent.putExtra("request_id", likeList.get(position).getRequest_id());
                        intent.putExtra("site", "5");
                        startActivity(intent);

                    }
                } else {
                    AppUtils.openStylePictureWithScene(context, likeList.get(position).getPop_id(), likeList.get(position).getScene_type(), likeList.get(position).getRequest_id(), "5");
                }
            }
        });
        // An upward scroll of more than 100 pixels while the first item is visible sends
        // "rcy_top". For example, dy = -150 with item 0 showing sends it; dy = -80 does not.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
                    int firstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (dy < 0) {
                        Log.d("8877", dy + "");
                        if (firstVisibleItem == 0 && Math.abs(dy) > 100) {
                            BroadcastHelper.sendAction(context, "rcy_top");
                            Log.d("9989", "发送了广播rcy_top");
                        }
                    } else {
                        AppUtils.dpToPx(context, 30.0F);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * dataLoaded is set before the request, so a failed response does not reset it and no second
     * first-load is sent.
     */
    private void loadIfReady() {
        if (viewCreated && !dataLoaded && userVisible) {
            dataLoaded = true;
            requestLikeData();
        }
    }

    /**
     * Visibility may arrive before or after onCreateView. Both paths call loadIfReady, and
     * whichever comes second sends the request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisible = isVisibleToUser;
        loadIfReady();
    }

    /**
     * Refreshed from preferences by refreshLoginState and lazyLoad; the empty default counts as
     * logged out.
     */
    private String userType = "", userId = "", sexSelect = "";

    /**
     * Page 1 replaces the list and later pages append to it. Code "3006" only downgrades the login
     * state and leaves the list alone. likeDataLoaded is set and a TrendInfo is posted after
     * every response, including failures and parse errors.
     */
    private void requestLikeData() {
        final int sourceType = this.sourceType;
        // Clearing ahead of the request needs page 1, clearOnReload and a non-empty list, and it
        // resets clearOnReload so it happens once.
        if (pageNum == 1 && clearOnReload && likeList.size() > 0) {
            clearOnReload = false;
            recyclerView.removeView(footerView);
            likeList.clear();
            adapter.setItems(likeList);
        }
        // Body fields are site "5", the column id and the page as a decimal string; for example,
        // pageNum 3 gives "3".
        HashMap<String, String> map = new HashMap<>();
        map.put("site", "5");
        map.put("column", columnId);
        map.put("page", "" + pageNum);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setRequetboby(map);
        bean.setUrl("https://api.styleportal.example/app/home/get_like_datagrand_data/");
        new HttpRequester().post(bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean IsSuccess) {
                // The loaded flag is set and the dialog hidden before any parsing, so both happen
                // even when the response fails or cannot be parsed.
                MyApplication.likeDataLoaded = true;
                hideLoadingDialog();
                try {
                    if (IsSuccess) {
                        // The code is read first with JSONObject. A code other than "0" or "3006"
                        // changes neither the list nor the login state.
                        String codeStr = new JSONObject(result).getString("code");
                        if (codeStr.equals("0")) {
                            Gson g = new Gson();
                            ReportDetailLikeAllBean bean = g.fromJson(result, ReportDetailLikeAllBean.class);
                            if ("0".equals(bean.getCode())) {
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    noDataLayout.setVisibility(View.GONE);
                                    // refreshLoginState runs before the VIP check so that check
                                    // sees the new state. A stored userId makes it VIP and keeps
                                    // paging; no userId makes it logout and ends paging.
                                    refreshLoginState(true);
                                    // Page 1 replaces the list. For example, page 2 with ten items
                                    // after a first page of ten leaves twenty.
                                    if (1 == pageNum) {
                                        likeList.clear();
                                    }
                                    likeList.addAll(bean.getData());
                                    if (loginState == stateVip) {
                                        adapter.loadMoreComplete(true);
                                    } else {
                                        adapter.loadMoreComplete(false);
                                    }
                                } else {
                                    // showNoData acts only on page 1, so an empty later page
                                    // leaves the list as it was.
                                    showNoData();
                                }
                            }
                        } else if (codeStr.equals("3006")) {
                            refreshLoginState(false);
                        }
                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted on the default EventBus after every response, titled with eventTag and
                // with a fixed summary.
                TrendInfo info = new TrendInfo();
                info.setTitle(eventTag);
                info.setSummary("猜你喜欢");
                EventBus.getDefault().post(info);
            }
        });
    }

    /**
     * Sends the same request as requestLikeData but always replaces the list. It does not update
     * the login state, does not handle "3006" and posts no TrendInfo.
     */
    private void refreshLikeData() {
        final int sourceType = this.sourceType;
        if (pageNum == 1 && clearOnReload && likeList.size() > 0) {
            clearOnReload = false;
            recyclerView.removeView(footerView);
            likeList.clear();
            adapter.setItems(likeList);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("site", "5");
        map.put("column", columnId);
        map.put("page", "" + pageNum);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setRequetboby(map);
        bean.setUrl("https://api.styleportal.example/app/home/get_like_datagrand_data/");
        new HttpRequester().post(bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean IsSuccess) {
                hideLoadingDialog();
                MyApplication.likeDataLoaded = true;
                try {
                    if (IsSuccess) {
                        // Unlike requestLikeData, the code is read only through Gson, and any code
                        // other than "0" leaves everything unchanged.
                        Gson g = new Gson();
                        ReportDetailLikeAllBean bean = g.fromJson(result, ReportDetailLikeAllBean.class);
                        if ("0".equals(bean.getCode())) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                // Always cleared, whatever pageNum holds; its only caller resets
                                // pageNum to 1 first.
                                likeList.clear();
                                likeList.addAll(bean.getData());
                                // Uses the loginState left by earlier responses, since this method
                                // never changes it.
                                if (loginState == stateVip) {
                                    adapter.loadMoreComplete(true);
                                } else {
                                    adapter.loadMoreComplete(false);
                                }
                                if (scrollToTopOnLoad) {
                                    recyclerView.scrollTo(0, 0);
                                }
                            } else {
                                showNoData();
                            }
                        }
                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Only page 1 shows the empty layout. The refresh icon's listener hides it and repeats
     * requestLikeData with the current pageNum. Each call replaces the listener, so repeated empty
     * results still leave only one.
     */
    private void showNoData() {
        if (pageNum == 1) {
            noDataLayout.setVisibility(View.VISIBLE);
            bottomTipView.setVisibility(View.GONE);
            noDataRefreshView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    noDataLayout.setVisibility(View.GONE);
                    requestLikeData();
                }
            });
        }
    }

    /**
     * Pairs with the registration in onCreateView. Without it the receiver would keep acting on
     * views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BroadcastHelper.unregisterReceiver(getActivity(), receiverUtils);
    }

    /**
     * Binds each ReportDetailLikeBean into a grid cell. The fragment sets up paging and item
     * clicks through BaseLoadMoreAdapter's methods.
     */
    class LikeAdapter extends BaseLoadMoreAdapter<ReportDetailLikeBean> {

        public LikeAdapter(int layoutResId, List<ReportDetailLikeBean> items) {
            super(layoutResId, items);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDetailLikeBean item) {
            RoundedImageView picView = (RoundedImageView) helper.getView(R.id.iv);
            TextView titleTv = (TextView) helper.getView(R.id.tv_title);
            RelativeLayout rv = (RelativeLayout) helper.getView(R.id.rv);
            // The title is forced to a single line.
            titleTv.setMaxLines(1);
            titleTv.setLines(1);
            titleTv.setText(item.getTitle());
            // Cell width and image height both equal half of the screen width minus 39 dp, so
            // images are square and two fit per row. For example, a 1080 px screen at density 3
            // gives (1080 - 117) / 2 = 481 px with integer division.
            rv.getLayoutParams().width = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 39)) / 2;
            picView.getLayoutParams().height = (AppUtils.getScreenWidth(getActivity()) - AppUtils.dpToPx(getActivity(), 39)) / 2;
            // For an empty or null cover, Glide.clear drops any load still bound to a recycled
            // view before the placeholder is set, so an earlier image cannot replace the
            // placeholder.
            if (!TextUtils.isEmpty(item.getCover())) {
                Glide.with(getActivity()).load(item.getCover()).asBitmap().into(picView);
            } else {
                Glide.clear(picView);
                picView.setImageResource(R.mipmap.icon_place_vertical);
            }
        }


    }

}
