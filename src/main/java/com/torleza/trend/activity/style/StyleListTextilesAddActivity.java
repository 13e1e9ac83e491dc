/*
 * Lets the user pick filter labels (a time range, a column with optional sub-column and craft
 * levels beneath it, and a season) and submits them to generate a ranked style list. On start it
 * posts for the option tree, fills the three top-level grids from the reply, and in edit mode
 * restores the items the server marked as selected into the id fields, revealing the nested grids
 * they need. Each group is single-choice: a tap marks the item with the flag "1", clears its
 * siblings and stores its id, and a second tap clears it. Choosing a column fills the sub-column
 * grid from its children, and choosing a sub-column fills the craft grid, while clearing a parent
 * hides the levels below and empties their ids. Save requires a time range, then posts all five
 * ids and branches on the reply code to open the generated list or show a dialog.
 */
package com.torleza.trend.activity.style;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.StyleLabelAllBean;
import com.torleza.trend.bean.StyleLabelItemBean;
import com.torleza.trend.bean.StyleLabelSubItemBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen state lives in the five id strings and the five item lists; adapters read the item lists
 * directly, so any change to a list must be followed by a notify call on its adapter.
 */
public class StyleListTextilesAddActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_time)
    RecyclerView rcyTime;
    @BindView(R.id.rcy_column)
    RecyclerView rcyColumn;
    @BindView(R.id.rcy_season)
    RecyclerView rcySeason;
    @BindView(R.id.rcy_child_column)
    RecyclerView rcyChildColumn;
    @BindView(R.id.tv_child_column)
    TextView tvChildColumn;
    @BindView(R.id.rcy_craft)
    RecyclerView rcyCraft;
    @BindView(R.id.tv_craft)
    TextView tvCraft;
    @BindView(R.id.iv_season)
    ImageView ivSeason;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_save_bg)
    RoundedImageView ivSaveBg;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Top-level grids; seasonAdapter is built with the "season" tag so that it can collapse to
     * eight items.
     */
    private StyleLabelItemAdapter timeAdapter, columnAdapter, seasonAdapter;
    /**
     * Nested grids whose contents are swapped out each time a parent item is chosen.
     */
    private StyleLabelSubItemAdapter childColumnAdapter, craftAdapter;
    /**
     * Backing lists are handed to the adapters once and then only cleared and refilled, never
     * replaced, so the adapters keep seeing the same list objects.
     */
    private List<StyleLabelItemBean> timeItems, columnItems, seasonItems;
    private List<StyleLabelSubItemBean> childColumnItems, craftItems;
    /**
     * Chosen ids per group; an empty string means nothing is chosen and is sent as-is in the
     * generate request.
     */
    private String timeId = "", columnId = "", childColumnId = "", craftId = "", seasonId = "";
    /**
     * Whether the season grid shows every item; read by StyleLabelItemAdapter.getItemCount and
     * flipped by the season arrow.
     */
    private boolean isSeasonMore = false;
    /**
     * Replaced by the parsed reply in requestFilterItems; the initial empty instance only avoids a
     * null before the reply arrives.
     */
    private StyleLabelAllBean labelAllBean = new StyleLabelAllBean();
    /**
     * Set from the "edit" extra; when true, both requests carry filter_id and parseFilterData
     * restores earlier choices.
     */
    private boolean isEdit = false;
    private String filterId = "";
    /**
     * Value of an item's selected field that means "chosen"; any other value, including "", means
     * not chosen.
     */
    private String isSelect = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_list_textiles_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this call, so code that touches views
        // must run after it.
        ButterKnife.bind(this);
    }

    /**
     * Creates the lists, layout managers and adapters; initListener dereferences the adapters, so
     * this must run before it.
     */
    @Override
    protected void initData() {
        tvTitle.setText("家纺款式热榜");
        // Without extras the screen stays in create mode with an empty filterId.
        if (getIntent().getExtras() != null) {
            isEdit = getIntent().getExtras().getBoolean("edit");
            filterId = getIntent().getExtras().getString("filter_id");
        }
        timeItems = new ArrayList<>();
        columnItems = new ArrayList<>();
        seasonItems = new ArrayList<>();
        childColumnItems = new ArrayList<>();
        craftItems = new ArrayList<>();
        // Each grid gets its own four-column vertical manager, since a RecyclerView cannot share a
        // layout manager with another.
        GridLayoutManager timeLayoutManager = new GridLayoutManager(activity, 4);
        timeLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager columnLayoutManager = new GridLayoutManager(activity, 4);
        columnLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager seasonLayoutManager = new GridLayoutManager(activity, 4);
        seasonLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager childColumnLayoutManager = new GridLayoutManager(activity, 4);
        childColumnLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager craftLayoutManager = new GridLayoutManager(activity, 4);
        craftLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyTime.setLayoutManager(timeLayoutManager);
        rcyColumn.setLayoutManager(columnLayoutManager);
        rcySeason.setLayoutManager(seasonLayoutManager);
        rcyChildColumn.setLayoutManager(childColumnLayoutManager);
        rcyCraft.setLayoutManager(craftLayoutManager);

        timeAdapter = new StyleLabelItemAdapter(R.layout.item_style_label, timeItems);
        columnAdapter = new StyleLabelItemAdapter(R.layout.item_style_label, columnItems);
        // The third argument sets the adapter tag that turns on the eight-item cap.
        seasonAdapter = new StyleLabelItemAdapter(R.layout.item_style_label, seasonItems, "season");
        // Both nested adapters reuse the same item layout as the top-level ones, so all groups
        // look alike.
        childColumnAdapter = new StyleLabelSubItemAdapter(R.layout.item_style_label, childColumnItems);
        craftAdapter = new StyleLabelSubItemAdapter(R.layout.item_style_label, craftItems);
        rcyTime.setAdapter(timeAdapter);
        rcyColumn.setAdapter(columnAdapter);
        rcySeason.setAdapter(seasonAdapter);
        rcyChildColumn.setAdapter(childColumnAdapter);
        rcyCraft.setAdapter(craftAdapter);

    }

    /**
     * Attaches one click handler per group; each keeps its group single-choice and keeps the
     * matching id field in step with the flags.
     */
    @Override
    protected void initListener() {
        timeAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the item already chosen deselects it and empties timeId.
                if (isSelect.equals(timeItems.get(position).getSelected())) {
                    timeId = "";
                    timeItems.get(position).setSelected("");
                    timeAdapter.notifyDataSetChanged();
                } else {
                    timeId = timeItems.get(position).getId();
                    // Clears every sibling first so at most one time item carries the flag.
                    for (int i = 0; i < timeItems.size(); i++) {
                        timeItems.get(i).setSelected("");
                    }
                    timeItems.get(position).setSelected(isSelect);
                    timeAdapter.notifyDataSetChanged();
                }
                // Only the time group updates the save button, because the time range is the only
                // choice the save button checks.
                updateSaveButton();
            }
        });
        columnAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Deselecting a column also drops the sub-column and craft choices and hides both
                // of their grids, since they belong to that column.
                if (isSelect.equals(columnItems.get(position).getSelected())) {
                    childColumnId = "";
                    tvChildColumn.setVisibility(View.GONE);
                    rcyChildColumn.setVisibility(View.GONE);
                    craftId = "";
                    tvCraft.setVisibility(View.GONE);
                    rcyCraft.setVisibility(View.GONE);
                    columnId = "";
                    columnItems.get(position).setSelected("");
                    columnAdapter.notifyDataSetChanged();
                } else {
                    // A column with children shows the sub-column grid filled with them; one
                    // without children hides both nested grids. Either way the craft grid is
                    // hidden and its id emptied until a sub-column is picked.
                    if (columnItems.get(position).getChild().size() > 0) {
                        childColumnId = "";
                        tvChildColumn.setVisibility(View.VISIBLE);
                        rcyChildColumn.setVisibility(View.VISIBLE);
                        craftId = "";
                        tvCraft.setVisibility(View.GONE);
                        rcyCraft.setVisibility(View.GONE);
                        // Resets the flags on the sub-column items still shown, which belong to
                        // the previously chosen column, so that column shows no stale choice if
                        // picked again.
                        for (int i = 0; i < childColumnItems.size(); i++) {
                            childColumnItems.get(i).setSelected("");
                        }
                        // The list is cleared and refilled rather than replaced, so
                        // childColumnAdapter keeps reading the same object.
                        childColumnItems.clear();
                        childColumnItems.addAll(columnItems.get(position).getChild());
                        childColumnAdapter.notifyDataSetChanged();
                    } else {
                        childColumnId = "";
                        tvChildColumn.setVisibility(View.GONE);
                        rcyChildColumn.setVisibility(View.GONE);
                        craftId = "";
                        tvCraft.setVisibility(View.GONE);
                        rcyCraft.setVisibility(View.GONE);
                    }
                    // The id and the selection flags are set after the nested grids are rebuilt,
                    // for both the with-children and without-children paths.
                    columnId = columnItems.get(position).getId();
                    for (int i = 0; i < columnItems.size(); i++) {
                        columnItems.get(i).setSelected("");
                    }
                    columnItems.get(position).setSelected(isSelect);
                    columnAdapter.notifyDataSetChanged();
                }
            }
        });
        childColumnAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Deselecting a sub-column drops the craft choice and hides the craft grid.
                if (isSelect.equals(childColumnItems.get(position).getSelected())) {
                    craftId = "";
                    tvCraft.setVisibility(View.GONE);
                    rcyCraft.setVisibility(View.GONE);
                    childColumnId = "";
                    childColumnItems.get(position).setSelected("");
                    childColumnAdapter.notifyDataSetChanged();
                } else {
                    // When the chosen sub-column has crafts, their flags are reset before they are
                    // shown, so the craft grid always opens with nothing chosen.
                    if (childColumnItems.get(position).getChild().size() > 0) {
                        craftId = "";
                        tvCraft.setVisibility(View.VISIBLE);
                        rcyCraft.setVisibility(View.VISIBLE);
                        for (int i = 0; i < childColumnItems.get(position).getChild().size(); i++) {
                            childColumnItems.get(position).getChild().get(i).setSelected("");
                        }
                        // craftItems is refilled with the same child objects, so later craft taps
                        // change the flags stored in the sub-column's own child list.
                        craftItems.clear();
                        craftItems.addAll(childColumnItems.get(position).getChild());
                        craftAdapter.notifyDataSetChanged();
                    } else {
                        craftId = "";
                        tvCraft.setVisibility(View.GONE);
                        rcyCraft.setVisibility(View.GONE);
                    }
                    // Example: with sub-columns A and B and A chosen, tapping B clears A's flag,
                    // sets B's flag to "1" and childColumnId to B's id.
                    childColumnId = childColumnItems.get(position).getId();
                    for (int i = 0; i < childColumnItems.size(); i++) {
                        childColumnItems.get(i).setSelected("");
                    }
                    childColumnItems.get(position).setSelected(isSelect);
                    childColumnAdapter.notifyDataSetChanged();
                }
            }
        });
        // Craft is the deepest level, so its handler changes only craftId and its own flags.
        craftAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isSelect.equals(craftItems.get(position).getSelected())) {
                    craftId = "";
                    craftItems.get(position).setSelected("");
                    craftAdapter.notifyDataSetChanged();
                } else {
                    craftId = craftItems.get(position).getId();
                    for (int i = 0; i < craftItems.size(); i++) {
                        craftItems.get(i).setSelected("");
                    }
                    craftItems.get(position).setSelected(isSelect);
                    craftAdapter.notifyDataSetChanged();
                }
            }
        });
        // The season handler works on the full seasonItems list, including items hidden by the
        // eight-item cap.
        seasonAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (isSelect.equals(seasonItems.get(position).getSelected())) {
                    seasonId = "";
                    seasonItems.get(position).setSelected("");
                    seasonAdapter.notifyDataSetChanged();
                } else {
                    seasonId = seasonItems.get(position).getId();
                    for (int i = 0; i < seasonItems.size(); i++) {
                        seasonItems.get(i).setSelected("");
                    }
                    seasonItems.get(position).setSelected(isSelect);
                    seasonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Highlights the save button once a time range is chosen.
     */
    private void updateSaveButton() {
        // An empty timeId shows the unchecked background and grey confirm text; any chosen time
        // shows the highlighted background and main colour.
        if (TextUtils.isEmpty(timeId)) {
            ivSaveBg.setImageResource(R.mipmap.icon_unchecked_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_666));
        } else {
            ivSaveBg.setImageResource(R.mipmap.icon_top_line);
            tvConfirm.setTextColor(getResources().getColor(R.color.main_bg_color));
        }
    }

    @Override
    protected void initView() {
        // The option list is requested once the views exist, because parseFilterData writes to the
        // adapters and the nested grid views.
        requestFilterItems();
    }

    /**
     * 获取选项
     */
    private void requestFilterItems() {
        // In edit mode filter_id is sent so the reply can mark the items chosen for that filter.
        HashMap<String, String> map = new HashMap<>();
        if (isEdit) {
            map.put("filter_id", filterId);
        }
        map.put("site", "5");
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleboard.example/app/filter/items/");
        bean.setRequetboby(map);
        // The callback ignores failures; on success it replaces labelAllBean and hands off to
        // parseFilterData.
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String resultInfo, boolean success) {
                if (success) {
                    try {
                        // A reply Gson cannot map, or one that makes parseFilterData throw, is
                        // caught and only printed, leaving the grids as they were.
                        labelAllBean = new Gson().fromJson(resultInfo, StyleLabelAllBean.class);
                        parseFilterData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 解析选项数据
     */
    private void parseFilterData() {
        // Code "0" is treated as success; any other code shows the reply's msg as a toast and
        // changes nothing.
        if ("0".equals(labelAllBean.getCode())) {
            timeItems.clear();
            timeItems.addAll(labelAllBean.getData().getTime_range());
            columnItems.clear();
            columnItems.addAll(labelAllBean.getData().getColumn());
            seasonItems.clear();
            seasonItems.addAll(labelAllBean.getData().getSeason());
            timeAdapter.notifyDataSetChanged();
            columnAdapter.notifyDataSetChanged();
            seasonAdapter.notifyDataSetChanged();
            // Restores earlier choices from the server's selected flags; if more than one item in
            // a group is flagged, the last one scanned sets the id.
            if (isEdit) {
                for (int i = 0; i < timeItems.size(); i++) {
                    if (isSelect.equals(timeItems.get(i).getSelected())) {
                        timeId = timeItems.get(i).getId();
                    }
                }
                // Called after the time scan so the save button matches the restored timeId.
                updateSaveButton();
                // For the flagged column its children fill the sub-column grid, and the flagged
                // sub-column's children in turn fill the craft grid, rebuilding the same nesting a
                // user would reach by tapping.
                for (int i = 0; i < columnItems.size(); i++) {
                    if (isSelect.equals(columnItems.get(i).getSelected())) {
                        columnId = columnItems.get(i).getId();
                        // A flagged column without children leaves both nested grids in their
                        // current state.
                        if (columnItems.get(i).getChild().size() > 0) {
                            tvChildColumn.setVisibility(View.VISIBLE);
                            rcyChildColumn.setVisibility(View.VISIBLE);
                            childColumnItems.clear();
                            childColumnItems.addAll(columnItems.get(i).getChild());
                            // 选择子栏目
                            for (int j = 0; j < childColumnItems.size(); j++) {
                                // Each flagged sub-column with crafts replaces craftItems, so with
                                // several flagged the last one scanned supplies the craft grid.
                                if (isSelect.equals(childColumnItems.get(j).getSelected())) {
                                    childColumnId = childColumnItems.get(j).getId();
                                    if (childColumnItems.get(j).getChild().size() > 0) {
                                        tvCraft.setVisibility(View.VISIBLE);
                                        rcyCraft.setVisibility(View.VISIBLE);
                                        craftItems.clear();
                                        craftItems.addAll(childColumnItems.get(j).getChild());
                                        // Only the craft id is taken from the flags here; the
                                        // flags themselves are left as sent so the craft grid
                                        // shows the choice.
                                        for (int k = 0; k < craftItems.size(); k++) {
                                            if (isSelect.equals(craftItems.get(k).getSelected())) {
                                                craftId = craftItems.get(k).getId();
                                            }
                                        }
                                        craftAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                            // Notified once after the sub-column scan, since all sub-column
                            // changes were made to childColumnItems in place.
                            childColumnAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Season flags are restored like time, but without a button update since seasonId
                // is optional.
                for (int i = 0; i < seasonItems.size(); i++) {
                    if (isSelect.equals(seasonItems.get(i).getSelected())) {
                        seasonId = seasonItems.get(i).getId();
                    }
                }
            }
        } else {
            ToastUtil.showCenterToast(activity, labelAllBean.getMsg());
        }
    }

    /**
     * One handler for back, save and the season expand arrow.
     */
    @OnClick({R.id.iv_back, R.id.rl_save, R.id.iv_season})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_save:
                // Generation needs a time range; without one a toast is shown and no request is
                // sent.
                if (TextUtils.isEmpty(timeId)) {
                    ToastUtil.showCenterToast(activity, "请选择时间");
                    return;
                }
                generateList();
                break;
            case R.id.iv_season:
                // The arrow image reflects the state the grid is about to enter, then the flag
                // flips and the adapter is notified so getItemCount takes the new cap.
                if (isSeasonMore) {
                    ivSeason.setImageResource(R.mipmap.icon_down);
                } else {
                    ivSeason.setImageResource(R.mipmap.icon_up);
                }
                isSeasonMore = !isSeasonMore;
                seasonAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 立即生成
     */
    private void generateList() {
        // Generation stops with a permission hint when AppUtils.ensureDeviceId returns false,
        // before any dialog or request.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            return;
        }
        // The loading dialog is hidden first thing in the callback, whatever the outcome.
        showLoadingDialog();
        HashMap<String, String> map = new HashMap<>();
        // Edit mode sends filter_id so the existing filter is regenerated rather than a new one
        // created.
        if (isEdit) {
            map.put("filter_id", filterId);
        }
        map.put("site", "5");
        // All five ids are always sent; unchosen groups go as empty strings.
        map.put("time_range", timeId);
        map.put("column", columnId);
        map.put("sub_column", childColumnId);
        map.put("craft_function", craftId);
        map.put("season", seasonId);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleboard.example/app/filter/generate/");
        bean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String resultInfo, boolean success) {
                hideLoadingDialog();
                if (success) {
                    if (success) {
                        try {
                            JSONObject jsonObject = new JSONObject(resultInfo);
                            // Code "0": shows a toast, broadcasts two refresh actions, opens the
                            // detail screen for the list and closes this screen.
                            if ("0".equals(jsonObject.optString("code"))) {
                                ToastUtil.showCenterToast(activity, "热榜生成成功");
                                // Both actions are sent before the detail screen starts, so other
                                // screens listening for them can refresh their lists.
                                BroadcastHelper.sendAction(activity, "style_textiles_notify");
                                BroadcastHelper.sendAction(activity, "style_home_tOP_list_notify");
                                Intent intent1 = new Intent(activity, StyleHotListDetailActivity.class);
                                intent1.putExtra("site", "5");
                                // Edit mode reuses the known filterId; a new list takes the
                                // filter_id from the reply's data object.
                                if (isEdit) {
                                    intent1.putExtra("filter_id", filterId);
                                } else {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    intent1.putExtra("filter_id", data.optString("filter_id"));
                                }
                                startActivity(intent1);
                                finish();
                            } else if ("5002".equals(jsonObject.optString("code"))) {
                                JSONObject infoJson = jsonObject.optJSONObject("data");
                                AppUtils.showBindDeviceDialog(activity, "5", infoJson.optString("left_bind_count"), infoJson.optString("unofficial_token"));
                            } else if ("5003".equals(jsonObject.optString("code"))) {
                                JSONObject infoJson = jsonObject.optJSONObject("data");
                                AppUtils.showDeviceLimitDialog("", activity, infoJson.optString("binded_count"));
                            } else if ("5018".equals(jsonObject.optString("code"))) {
                                AppUtils.showNoBindPermissionDialog("", activity);
                            } else if ("7001".equals(jsonObject.optString("code"))) {
                                AppUtils.showConfirmDialog(activity, "榜单已存在", "该榜单您已经生成过啦，快去看看吧", getString(R.string.go_look), getString(R.string.change_try), true, new AppUtils.DialogCallback() {
                                    @Override
                                    public void onResult(DialogInterface dialog, boolean isConfirm) {
                                        // A declined dialog is not dismissed here; the handling is
                                        // left to AppUtils.showConfirmDialog.
                                        if (isConfirm) {
                                            JSONObject data = jsonObject.optJSONObject("data");
                                            Intent intent1 = new Intent(activity, StyleHotListDetailActivity.class);
                                            intent1.putExtra("site", "5");
                                            intent1.putExtra("filter_id", data.optString("filter_id"));
                                            startActivity(intent1);
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            } else if ("7002".equals(jsonObject.optString("code"))) {
                                // Code "7002" shows a simple notice dialog built from string
                                // resources.
                                AppUtils.showSimpleDialog(activity, getString(R.string.style_list_count_full), getString(R.string.can_create_list_count_full2), getString(R.string.i_know), true);
                            } else if ("7003".equals(jsonObject.optString("code"))) {
                                // Code "7003" shows a simple notice suggesting another choice,
                                // again from string resources.
                                AppUtils.showSimpleDialog(activity, getString(R.string.warm_hint), getString(R.string.style_list_count_little), getString(R.string.change_other_try), true);
                            } else {
                                // Any other code shows the reply's msg text as a toast.
                                ToastUtil.showCenterToast(activity, jsonObject.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * Shared adapter for the time, column and season grids; an inner class so it can read isSelect
     * and isSeasonMore from the activity.
     */
    private class StyleLabelItemAdapter extends BaseLoadMoreAdapter<StyleLabelItemBean> {
        /**
         * Empty by default, so the cap in getItemCount applies only to the adapter built with the
         * "season" tag.
         */
        private String tag = "";

        public StyleLabelItemAdapter(int layoutResId, List<StyleLabelItemBean> data) {
            super(layoutResId, data);
        }

        public StyleLabelItemAdapter(int layoutResId, List<StyleLabelItemBean> data, String string) {
            super(layoutResId, data);
            tag = string;
        }

        /**
         * Caps the season grid at eight while collapsed. Example: with 12 seasons it reports 8
         * until the arrow sets isSeasonMore, then 12; with 6 seasons it always reports 6.
         */
        @Override
        public int getItemCount() {
            // The tag is compared before isSeasonMore, so non-season adapters never reach the
            // collapse check.
            if (super.getItemCount() > 8 && tag.equals("season") && !isSeasonMore) {
                return 8;
            } else {
                return super.getItemCount();
            }
        }

        /**
         * Draws one label: its name, then the checked background and main colour when flagged, or
         * the unchecked background and dark text otherwise.
         */
        @Override
        protected void convert(BaseViewHolder helper, StyleLabelItemBean item) {
            RoundedImageView ivIntelligentBg = (RoundedImageView) helper.getView(R.id.iv_checked_bg);
            RoundedImageView ivAllBg = (RoundedImageView) helper.getView(R.id.iv_unchecked_bg);
            TextView tvParamName = (TextView) helper.getView(R.id.tv_label_name);
            // A null item leaves the recycled view as it was.
            if (item != null) {
                tvParamName.setText(item.getName());
                // Both backgrounds are set on every bind because views are recycled and may carry
                // the other state.
                if (isSelect.equals(item.getSelected())) {
                    ivIntelligentBg.setVisibility(View.VISIBLE);
                    ivAllBg.setVisibility(View.GONE);
                    tvParamName.setTextColor(StyleListTextilesAddActivity.this.getResources().getColor(R.color.main_bg_color));
                } else {
                    ivIntelligentBg.setVisibility(View.GONE);
                    ivAllBg.setVisibility(View.VISIBLE);
                    tvParamName.setTextColor(StyleListTextilesAddActivity.this.getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    /**
     * Adapter for the sub-column and craft grids; same drawing as StyleLabelItemAdapter but for
     * sub-item beans and with no item cap.
     */
    private class StyleLabelSubItemAdapter extends BaseLoadMoreAdapter<StyleLabelSubItemBean> {

        public StyleLabelSubItemAdapter(int layoutResId, List<StyleLabelSubItemBean> data) {
            super(layoutResId, data);
        }

        /**
         * Drawing mirrors StyleLabelItemAdapter.convert, so a change to one group's look usually
         * needs the same change here.
         */
        @Override
        protected void convert(BaseViewHolder helper, StyleLabelSubItemBean item) {
            RoundedImageView ivIntelligentBg = (RoundedImageView) helper.getView(R.id.iv_checked_bg);
            RoundedImageView ivAllBg = (RoundedImageView) helper.getView(R.id.iv_unchecked_bg);
            TextView tvParamName = (TextView) helper.getView(R.id.tv_label_name);
            if (item != null) {
                tvParamName.setText(item.getName());
                if (isSelect.equals(item.getSelected())) {
                    ivIntelligentBg.setVisibility(View.VISIBLE);
                    ivAllBg.setVisibility(View.GONE);
                    tvParamName.setTextColor(StyleListTextilesAddActivity.this.getResources().getColor(R.color.main_bg_color));
                } else {
                    ivIntelligentBg.setVisibility(View.GONE);
                    ivAllBg.setVisibility(View.VISIBLE);
                    tvParamName.setTextColor(StyleListTextilesAddActivity.this.getResources().getColor(R.color.color_333));
                }
            }
        }
    }
}
