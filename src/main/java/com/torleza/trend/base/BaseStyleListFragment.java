/*
 * Shows a paged, pull-to-refresh list of ranking entries for one section, whose id ("1" to "5")
 * comes from the subclass through getSiteType. initView builds the adapter and its header, and
 * registers a broadcast receiver; initData then loads page 1. Every load goes through loadData,
 * whose callback either merges the page into itemList via showList or rolls pageNo back and shows
 * the retry view. editState is shared by the header edit button, the per-row check boxes and
 * refreshEditState; a header showing 删除 leads to a confirm dialog and deleteSelected, which
 * reloads page 1. onAddClicked asks the server for add permission before it opens the section's
 * add screen or a VIP dialog.
 */
package com.torleza.trend.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.activity.mine.VIPTryActivity;
import com.torleza.trend.activity.style.StyleHotListDetailActivity;
import com.torleza.trend.activity.style.StyleListBagsAddActivity;
import com.torleza.trend.activity.style.StyleListFashionAddActivity;
import com.torleza.trend.activity.style.StyleListJewelryAddActivity;
import com.torleza.trend.activity.style.StyleListShoesAddActivity;
import com.torleza.trend.activity.style.StyleListTextilesAddActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.StyleListAddPowerAllBean;
import com.torleza.trend.bean.StyleListAllBean;
import com.torleza.trend.bean.StyleListItemBean;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.RefreshHeaderList;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ReceiverUtils;
import com.torleza.trend.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses supply only the section id; layout, loading, editing, deleting and adding are all
 * handled here for every section.
 */
public abstract class BaseStyleListFragment extends BaseFragment {

    @BindView(R.id.rl_nodata_refresh)
    RelativeLayout rl_nodata_refresh;
    @BindView(R.id.iv_nodata_refresh)
    ImageView ivNodataRefresh;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are used only between
     * those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rl_add_style)
    RelativeLayout rlAddStyle;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.swiperefresh)
    SmartRefreshLayout swiperefresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The same list instance is handed to the adapter in initView, so it is only ever cleared or
     * appended to, never replaced; replacing it would detach the adapter from the data.
     */
    private List<StyleListItemBean> itemList; // 列表数据集
    private StyleListAdapter adapter;
    /**
     * Holds the last successful response; showList, the row click handler and the VIP text all
     * read its info block.
     */
    private StyleListAllBean listData; // 列表数据

    private String siteId = "", typeName = ""; // 版块id
    private View headView;
    private RelativeLayout editLayout;
    private ImageView roleIcon, editIcon;
    private TextView numText, editText;

    /**
     * One-based; every refresh path (pull, retry button, broadcast, delete) sets it back to 1
     * before calling loadData, and a failed later page is decremented again by rollBackLoadMore.
     */
    private int pageNo = 1; // 页码
    private int pageCount = 0; // 总页数
    private int totalCount = 0; // 总条数
    /**
     * Recomputed from scratch in refreshEditState on every call, so its value is only meaningful
     * right after that method runs.
     */
    private boolean hasChecked = false; // 删除时有没有选中的条目
    private String editState = "0"; // 点击编辑时的状态，0：不可编辑，1：可编辑，选择模式，默认是不可编辑状态

    /**
     * Receives both the reload and the add broadcasts; the listener is set in initView before
     * registration.
     */
    private ReceiverUtils receiverUtils = new ReceiverUtils();

    @Override
    protected void initView() {
        // siteId must be set first, because typeName, the receiver filter and every request body
        // depend on it.
        siteId = getSiteType();
        itemList = new ArrayList<>();
        listData = new StyleListAllBean();

        LinearLayoutManager llManager = new LinearLayoutManager(context);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(llManager);
        adapter = new StyleListAdapter(R.layout.item_style_list, itemList);
        // Load-more is driven by the adapter; showList turns it off with loadMoreComplete(false)
        // once the last page has arrived.
        adapter.enableLoadMore(5, true);
        adapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request. If a later page fails, it is rolled
                // back.
                pageNo++;
                loadData();
            }
        });
        recyclerview.setAdapter(adapter);
        // The header holds the role icon, the "(total/limit)" counter and the edit button; these
        // views are kept in fields so showList and refreshEditState can update them without
        // touching the adapter.
        headView = View.inflate(context, R.layout.layout_style_list_headview, null);
        roleIcon = (ImageView) headView.findViewById(R.id.iv_role);
        numText = (TextView) headView.findViewById(R.id.tv_num);
        editLayout = (RelativeLayout) headView.findViewById(R.id.rl_edit);
        editIcon = (ImageView) headView.findViewById(R.id.iv_edit);
        editText = (TextView) headView.findViewById(R.id.tv_edit);
        adapter.setHeaderView(headView);

        // 1：服装，2：箱包，3：鞋子，4：首饰，5：家纺
        switch (siteId) {
            case "1":
                typeName = "服装";
                break;
            case "2":
                typeName = "箱包";
                break;
            case "3":
                typeName = "鞋子";
                break;
            case "4":
                typeName = "首饰";
                break;
            case "5":
                typeName = "家纺";
                break;
        }

        // Only messages for this fragment's own section are acted on, for example content
        // "style_shoes_notify" reaches only the fragment whose siteId is "3". A notify message
        // scrolls to the top and reloads page 1, and an add message runs the same permission check
        // as tapping the add button.
        receiverUtils.setActionListener(new ReceiverUtils.ActionListener() {
            @Override
            public void onAction(Context context, Intent intent) {
                if (intent.getExtras() != null) {
                    String from = intent.getExtras().getString("content");
                    if (("style_fashion_notify".equals(from) && "1".equals(siteId)) ||
                            ("style_shoes_notify".equals(from) && "3".equals(siteId)) ||
                            ("style_bags_notify".equals(from) && "2".equals(siteId)) ||
                            ("style_textiles_notify".equals(from) && "5".equals(siteId)) ||
                            ("style_jewelry_notify".equals(from) && "4".equals(siteId))) {
                        // The scroll is skipped on an empty list, where there is no row to scroll
                        // to.
                        if (itemList.size() > 0) {
                            recyclerview.scrollToPosition(0);
                        }
                        pageNo = 1;
                        loadData();
                    } else if (("style_fashion_add".equals(from) && "1".equals(siteId)) ||
                            ("style_bags_add".equals(from) && "2".equals(siteId)) ||
                            ("style_shoes_add".equals(from) && "3".equals(siteId)) ||
                            ("style_textiles_add".equals(from) && "5".equals(siteId)) ||
                            ("style_jewelry_add".equals(from) && "4".equals(siteId))) {
                        onAddClicked();
                    }
                }
            }
        });
        BroadcastHelper.registerReceiver(context, receiverUtils);

        initRefresh();
    }

    /**
     * A pull always restarts from page 1; loadData's callback stops the refresh animation.
     */
    private void initRefresh() {
        swiperefresh.setRefreshHeader(new RefreshHeaderList(context));
        swiperefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initListener() {
        // Cycles the edit mode: "0" enters selection mode; in "1" the button reads 删除 when a row
        // is checked, which asks for confirmation and keeps the mode, or 取消 otherwise, which
        // leaves selection mode. refreshEditState then updates the header text and rebinds the
        // rows.
        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if ("0".equals(editState)) {
                    editState = "1";
                } else if ("1".equals(editState)) {
                    if ("删除".equals(editText.getText().toString())) {
                        showDeleteDialog();
                    } else {
                        editState = "0";
                    }
                } else {
                    editState = "0";
                }

                refreshEditState();
            }
        });

        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only rows whose can_view is "1" open the detail screen, passing the section and
                // the entry's filter id; any other value offers the VIP trial instead.
                if ("1".equals(itemList.get(position).getCan_view())) {
                    Intent intent = new Intent(context, StyleHotListDetailActivity.class);
                    intent.putExtra("site", siteId);
                    intent.putExtra("filter_id", itemList.get(position).getFilter_id());
                    startActivity(intent);
                } else {
                    String vipDialogContent = "您只能查看最新生成的榜单详情哦，正式解锁" + listData.getInfo().getSite_name() + "VIP后才可查看所有榜单详情！";
                    showVipDialog("查看需要VIP权限", vipDialogContent, "VIP试用申请");
                }
            }
        });

        // The retry button shows the loading dialog itself, because loadData shows it only for the
        // first load of section "1".
        ivNodataRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showLoadingDialog();
                pageNo = 1;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        loadData();
    }

    private boolean firstLoad = true;

    /**
     * Any load leaves selection mode and hides both empty-state views before the request, so the
     * callback decides afresh which one to show.
     */
    private void loadData() {
        editState = "0";
        refreshEditState();

        rlNoData.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
        rl_nodata_refresh.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(rl_nodata_refresh, View.GONE);

        // Only the very first page-1 load of section "1" shows a loading dialog; firstLoad is
        // cleared so later refreshes rely on the pull animation instead.
        if ("1".equals(siteId) && 1 == pageNo && firstLoad) {
            showLoadingDialog();
            firstLoad = false;
        }

        HashMap<String, String> mapBody = new HashMap<>();
        mapBody.put("site", siteId);
        mapBody.put("page", "" + pageNo);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/filter/");
        requestBean.setRequetboby(mapBody);
        HttpRequester requester = new HttpRequester();
        // The callback gets the raw body and a success flag. A success body with code "0" replaces
        // listData and goes to showList. Any other outcome shows the retry view only on page 1 and
        // calls rollBackLoadMore, so a failed page 3 sets pageNo back to 2 and the same page is
        // requested on the next load-more.
        requester.postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String str, boolean isSuccess) {
                // The null check covers a response that arrives after the bound views were
                // released.
                if (swiperefresh != null && swiperefresh.isRefreshing()) {
                    swiperefresh.finishRefresh();
                }
                hideLoadingDialog();
                try {
                    if (isSuccess) {
                        StyleListAllBean bean = new Gson().fromJson(str, StyleListAllBean.class);
                        if ("0".equals(bean.getCode())) {
                            listData = bean;
                            showList();
                        } else {
                            // Errors clear the screen only on page 1. A failed later page keeps
                            // the rows already shown and shows the message.
                            if (1 == pageNo) {
                                showRefreshError();
                            }
                            rollBackLoadMore();
                            ToastUtil.showToast(context, bean.getMsg());
                        }
                    } else {
                        // An empty body with isSuccess false is treated as a network failure. Any other
                        // failed body only shows the retry view.
                        if (TextUtils.isEmpty(str)) {
                            if (1 == pageNo) {
                                // 各版块只弹一次网络提示，已有版块弹过则不再弹
                                switch (siteId) {
                                    case "1":
                                        if (!MyApplication.bagsNetDialogShown && !MyApplication.shoesNetDialogShown
                                                && !MyApplication.textilesNetDialogShown
                                                && !MyApplication.jewelryNetDialogShown) {
                                            MyApplication.fashionNetDialogShown = true;
                                            showNetworkDialog();
                                        }
                                        break;
                                    case "2":
                                        if (!MyApplication.fashionNetDialogShown && !MyApplication.shoesNetDialogShown
                                                && !MyApplication.textilesNetDialogShown
                                                && !MyApplication.jewelryNetDialogShown) {
                                            MyApplication.bagsNetDialogShown = true;
                                            showNetworkDialog();
                                        }
                                        break;
                                    case "3":
                                        if (!MyApplication.fashionNetDialogShown && !MyApplication.bagsNetDialogShown
                                                && !MyApplication.textilesNetDialogShown
                                                && !MyApplication.jewelryNetDialogShown) {
                                            MyApplication.shoesNetDialogShown = true;
                                            showNetworkDialog();
                                        }
                                        break;
                                    case "5":
                                        if (!MyApplication.fashionNetDialogShown && !MyApplication.bagsNetDialogShown
                                                && !MyApplication.shoesNetDialogShown
                                                && !MyApplication.jewelryNetDialogShown) {
                                            MyApplication.textilesNetDialogShown = true;
                                            showNetworkDialog();
                                        }
                                        break;
                                    case "4":
                                        if (!MyApplication.fashionNetDialogShown && !MyApplication.bagsNetDialogShown
                                                && !MyApplication.shoesNetDialogShown
                                                && !MyApplication.textilesNetDialogShown) {
                                            MyApplication.jewelryNetDialogShown = true;
                                            showNetworkDialog();
                                        }
                                        break;
                                }
                                showRefreshError();
                            }
                            rollBackLoadMore();
                        } else {
                            if (1 == pageNo) {
                                showRefreshError();
                            }
                            rollBackLoadMore();
                        }
                    }
                } catch (Exception e) {
                    // isAdded guards the view work when the exception came from a response that
                    // arrived after the fragment was detached.
                    if (isAdded() && 1 == pageNo) {
                        showRefreshError();
                    }
                    rollBackLoadMore();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the rows as well as showing the retry view, so a failed first page never leaves data
     * from an earlier section load on screen. It does nothing when the fragment is detached or the
     * views are released.
     */
    private void showRefreshError() {
        if (isAdded() && null != rl_nodata_refresh) {
            itemList.clear();
            adapter.notifyDataSetChanged();

            rl_nodata_refresh.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_nodata_refresh, View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlNoData, View.GONE);
        }
    }

    /**
     * Only undoes a load-more step; on page 1 there is nothing to roll back and the adapter's
     * load-more state is left alone.
     */
    private void rollBackLoadMore() {
        if (pageNo > 1) {
            pageNo--;
            adapter.loadMoreComplete(false);
        }
    }

    /**
     * 列表页展示出来
     */
    private void showList() {
        // An empty first page shows the no-data view; an empty later page just appends nothing.
        if (isAdded() && 1 == pageNo && listData.getData().getList().size() <= 0) { // 没有数据的情况
            rlNoData.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNoData, View.VISIBLE);
            rl_nodata_refresh.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_nodata_refresh, View.GONE);
        }

        // 分页逻辑
        if (1 == pageNo) {
            itemList.clear();
            itemList.addAll(listData.getData().getList());
        } else {
            itemList.addAll(listData.getData().getList());
        }

        // Every row is unchecked after each load, matching the editState reset done in loadData.
        if (itemList.size() > 0) {
            for (int n = 0; n < itemList.size(); n++) {
                itemList.get(n).setCheck(false);
            }
        }

        totalCount = listData.getData().getTotal(); // 服务器返回的总条数
        // Pages are counted in fives, rounding up: a total of 12 gives 12 / 5 + 1 = 3 pages, a
        // total of 10 gives 2, and a total of 0 gives 0, so page 1 already ends load-more.
        pageCount = totalCount % 5 > 0 ? (totalCount / 5 + 1) : (totalCount / 5);
        if (pageNo >= pageCount) {
            adapter.loadMoreComplete(false);
        } else {
            adapter.loadMoreComplete(true);
        }

        // VIP，VIP试用用户，普通用户
        if ("VIP".equals(listData.getInfo().getCurrent_user_type())) {
            roleIcon.setImageResource(R.mipmap.icon_vip);
        } else if ("TRIAL".equals(listData.getInfo().getCurrent_user_type())) {
            roleIcon.setImageResource(R.mipmap.icon_trial);
        } else if ("NORMAL".equals(listData.getInfo().getCurrent_user_type())) {
            roleIcon.setImageResource(R.mipmap.icon_normal);
        }

        // 没有榜单的时候不显示编辑按钮
        if (itemList.size() > 0) {
            // The edit button is shown only for VIP and TRIAL users and only when at least one row
            // exists; INVISIBLE keeps its space in the header.
            if ("VIP".equals(listData.getInfo().getCurrent_user_type()) || "TRIAL".equals(listData.getInfo().getCurrent_user_type())) { // VIP,VIP试用用户显示编辑按钮
                editLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(editLayout, View.VISIBLE);
            } else {
                editLayout.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(editLayout, View.INVISIBLE);
            }
        } else {
            editLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(editLayout, View.INVISIBLE);
        }

        // Shows the server's total against the number that may be generated, for example
        // "(12/20)".
        numText.setText("(" + totalCount + "/" + listData.getData().getCan_generate_total() + ")");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here so the @BindView fields are filled from the inflated layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The super call comes first and the view binding is released before the receiver is
        // unregistered.
        super.onDestroyView();
        unbinder.unbind();
        context.unregisterReceiver(receiverUtils);
    }

    /**
     * ButterKnife routes taps on the add button here.
     */
    @OnClick({R.id.rl_add_style})
    public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rl_add_style:
                    onAddClicked();
                    break;
            }
    }

    /**
     * 点击添加热榜
     */
    private void onAddClicked() {
        // Without a device id the request is never sent, and only a permission hint is shown.
        if (!AppUtils.ensureDeviceId(context)) {
            ToastUtil.showToast(context, getString(R.string.hint_open_phone_info_permission));
            return;
        }

        showLoadingDialog();
        HashMap<String, String> mapBody = new HashMap<>();
        mapBody.put("site", siteId);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/filter/power/");
        requestBean.setRequetboby(mapBody);
        HttpRequester requester = new HttpRequester();
        // The body is first parsed as a plain JSONObject to read code, and only code "0" is mapped
        // onto the bean. If had_generate_total is below can_generate_total (for example 3 of 5),
        // the add screen opens. Otherwise the text depends on the user type: NORMAL users get the
        // VIP trial dialog, and VIP or TRIAL users either get it too (when current_user_type is
        // NORMAL) or get the list-full dialog.
        requester.postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String str, boolean falg) {
                // The loading dialog is hidden before parsing, so an unparsable body only prints
                // its stack trace and leaves no dialog up.
                hideLoadingDialog();
                try {
                    JSONObject json = new JSONObject(str);
                    if ("0".equals(json.optString("code"))) {
                        StyleListAddPowerAllBean powerData = new Gson().fromJson(str, StyleListAddPowerAllBean.class);
                        if (powerData.getData().getHad_generate_total() < powerData.getData().getCan_generate_total()) {
                            // 还能继续新增，进入对应版块的新增页面
                            startAddActivity();
                        } else if ("NORMAL".equals(powerData.getData().getUser_type())) {
                            String vipDialogContent = "您现在是普通用户，需要正式解锁" + powerData.getData().getNeed_power_site() + "VIP后才可继续新增热榜哦！";
                            showVipDialog("新增需要VIP权限", vipDialogContent, "VIP试用申请");
                        } else if ("VIP".equals(powerData.getData().getUser_type()) || "TRIAL".equals(powerData.getData().getUser_type())) {
                            if ("NORMAL".equals(powerData.getData().getCurrent_user_type())) {
                                String vipDialogContent = "您当前仅解锁了" + powerData.getData().getHas_power_site() + "的VIP权限，需要正式解锁" + powerData.getData().getNeed_power_site() + "VIP后才可继续新增热榜哦！";
                                showVipDialog("新增需要VIP权限", vipDialogContent, "VIP试用申请");
                            } else if ("VIP".equals(powerData.getData().getUser_type()) || "TRIAL".equals(powerData.getData().getUser_type())) {
                                AppUtils.showSimpleDialog(context, getString(R.string.style_list_count_full), getString(R.string.can_create_list_count_full), getString(R.string.i_know), true);
                            }
                        }
                    } else if ("5002".equals(json.optString("code"))) {
                        JSONObject jsonData = json.optJSONObject("data");
                        AppUtils.showBindDeviceDialog((Activity) context, "4", jsonData.optString("left_bind_count"), jsonData.optString("unofficial_token"));
                    } else if ("5003".equals(json.optString("code"))) {
                        JSONObject jsonData = json.optJSONObject("data");
                        AppUtils.showDeviceLimitDialog("", (Activity) context, jsonData.optString("binded_count"));
                    } else if ("5018".equals(json.optString("code"))) {
                        AppUtils.showNoBindPermissionDialog("", (Activity) context);
                    } else {
                        ToastUtil.showCenterToast(context, json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps the section id to its own add screen, for example "4" opens the jewelry add screen; any
     * other id starts nothing.
     */
    private void startAddActivity() {
        // 1：服装，2：箱包，3：鞋子，4：首饰，5：家纺
        switch (siteId) {
            case "1":
                startActivity(new Intent(context, StyleListFashionAddActivity.class));
                break;
            case "2":
                startActivity(new Intent(context, StyleListBagsAddActivity.class));
                break;
            case "3":
                startActivity(new Intent(context, StyleListShoesAddActivity.class));
                break;
            case "5":
                startActivity(new Intent(context, StyleListTextilesAddActivity.class));
                break;
            case "4":
                startActivity(new Intent(context, StyleListJewelryAddActivity.class));
                break;
        }
    }

    /**
     * The positive button always opens the VIP trial screen, whatever its label. Touching outside
     * does not close the dialog, and the context is cast to Activity, so the host must be an
     * Activity.
     */
    private void showVipDialog(String title, String content, String positiveText) {
        CustomDialog copyDialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        startActivity(new Intent(context, VIPTryActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                }).create();
        AppUtils.applyDialogWidth((Activity) context, copyDialog);
        copyDialog.setCanceledOnTouchOutside(false);
        copyDialog.show();
        VdsAgent.showDialog((Dialog) copyDialog);
    }

    /**
     * Inner class so rows can read editState and typeName and call refreshEditState directly.
     */
    private class StyleListAdapter extends BaseLoadMoreAdapter<StyleListItemBean> {
        public StyleListAdapter(int layoutResId, List<StyleListItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final StyleListItemBean item) {
            RoundedImageView coverIcom = (RoundedImageView) helper.getView(R.id.iv);
            RelativeLayout editLayout = (RelativeLayout) helper.getView(R.id.rl_edit);
            ImageView choiceIcon = (ImageView) helper.getView(R.id.iv_choice);
            TextView titleName = (TextView) helper.getView(R.id.tv_title);
            TextView memoName = (TextView) helper.getView(R.id.tv_memo);
            TextView timeName = (TextView) helper.getView(R.id.tv_time);

            if (item != null) {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    titleName.setText(item.getTitle());
                } else {
                    // A row without a title falls back to the section name, for example "箱包热门全款"
                    // for section "2".
                    titleName.setText(typeName + "热门全款");
                }
                timeName.setText(item.getTime_range_name());
                if (!TextUtils.isEmpty(item.getCover())) {
                    // A cover URL is loaded as a bitmap with the placeholder shown until it
                    // arrives; an empty one shows the placeholder directly.
                    Glide.with(context).load(item.getCover()).asBitmap().placeholder(R.mipmap.icon_place).into(coverIcom);
                } else {
                    coverIcom.setImageResource(R.mipmap.icon_place);
                }

                // The per-row check box is shown only in selection mode; INVISIBLE keeps the row
                // layout the same in both modes.
                if ("1".equals(editState)) {
                    editLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(editLayout, View.VISIBLE);
                } else {
                    editLayout.setVisibility(View.INVISIBLE);
                    VdsAgent.onSetViewVisibility(editLayout, View.INVISIBLE);
                }

                if (item.isCheck()) {
                    choiceIcon.setImageResource(R.mipmap.icon_style_choice);
                } else {
                    choiceIcon.setImageResource(R.mipmap.icon_style_unchoice);
                }

                editLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Toggling a row calls refreshEditState, which switches the header between
                        // 删除 and 取消 and rebinds every row.
                        item.setCheck(!item.isCheck());
                        refreshEditState();
                    }
                });
            }
        }
    }

    /**
     * 刷新编辑状态
     */
    private void refreshEditState() {
        // With rows present, mode "0" shows the edit icon and mode "1" shows a text label. With no
        // rows, the no-data view is shown and the edit button hidden, whatever the mode.
        if (itemList.size() > 0) {
            if ("0".equals(editState)) {
                editIcon.setVisibility(View.VISIBLE);
                editText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(editText, View.GONE);
            } else if ("1".equals(editState)) {
                editIcon.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(editText, View.VISIBLE);

                hasChecked = false;
                // Any single checked row is enough to make the label 删除, for example one checked
                // row out of 12.
                for (int i = 0; i < itemList.size(); i++) {
                    if (itemList.get(i).isCheck()) {
                        hasChecked = true;
                    }
                }

                if (hasChecked) {
                    editText.setText("删除");
                } else {
                    editText.setText("取消");
                }
            }

            // The rebind is posted to the current thread's looper, so it runs after the click or
            // load callback that triggered it has returned.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlNoData, View.VISIBLE);
            rl_nodata_refresh.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rl_nodata_refresh, View.GONE);
            editLayout.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(editLayout, View.INVISIBLE);
        }
    }

    /**
     * 删除弹框
     */
    private void showDeleteDialog() {
        // Touching outside does not close it; only 确定 goes on to deleteSelected.
        CustomDialog copyDialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle("温馨提示")
                .setMessage("确认要将已选中的榜单删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        deleteSelected();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                    }
                }).create();
        AppUtils.applyDialogWidth((Activity) context, copyDialog);
        copyDialog.setCanceledOnTouchOutside(false);
        copyDialog.show();
        VdsAgent.showDialog((Dialog) copyDialog);
    }

    /**
     * 删除已经选择的榜单
     */
    private void deleteSelected() {
        // The ids of all checked rows are joined, each followed by a comma, so ids 7 and 9 become
        // "7,9,". If nothing is checked, the body has no filter_id key, but this is reached only
        // through the 删除 label, which needs at least one checked row.
        StringBuffer filterId = new StringBuffer();
        List<StyleListItemBean> listBean = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isCheck()) {
                listBean.add(itemList.get(i));
            }
        }

        HashMap<String, String> mapBody = new HashMap<>();
        if (listBean.size() > 0) {
            for (int i = 0; i < listBean.size(); i++) {
                filterId.append(listBean.get(i).getFilter_id() + ",");
            }

            mapBody.put("filter_id", filterId.toString());
        }

        showLoadingDialog();
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.service.example/app/filter/delete/");
        requestBean.setRequetboby(mapBody);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(context, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String str, boolean isSuccess) {
                hideLoadingDialog();
                // Only code "0" changes anything: it leaves selection mode and reloads page 1 so
                // the deleted rows disappear. Every other outcome just hides the loading dialog
                // and keeps the selection.
                if (isSuccess) {
                    try {
                        JSONObject json = new JSONObject(str);
                        if ("0".equals(json.optString("code"))) {
                            editState = "0";
                            pageNo = 1;
                            loadData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // The shared layout holds the list, the refresh header, the add button and both
        // empty-state views bound above.
        return R.layout.fragment_style_list_base;
    }

    /**
     * Must return one of "1" to "5" (1 clothing, 2 bags, 3 shoes, 4 jewelry, 5 home textiles); it
     * is read once in initView and used for every request.
     */
    protected abstract String getSiteType();
}
