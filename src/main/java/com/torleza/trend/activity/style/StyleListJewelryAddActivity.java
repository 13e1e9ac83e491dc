/*
 * Shows a filter screen for building a jewelry style hot list: it loads the filter options from
 * the server, lets the user pick at most one time range, column (with an optional sub-column),
 * material and category, then posts the picks to generate the list. Data flows from initView
 * through requestFilterList into applyLabelData, which refills the five bean lists the adapters
 * draw from. Item clicks then write the chosen ids into the string fields and set the selected
 * flag on the beans, which the adapters read when they redraw. The save button checks that a time
 * range is chosen before generateHotList sends the ids and handles the result code. Edit mode,
 * taken from the intent extras, sends the existing filter_id and restores the picks the server
 * marks as selected.
 */
package com.torleza.trend.activity.style;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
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
 * The material and category grids are not shown inline; they open in the shared llStyleAddMore
 * panel, while the time, column and sub-column grids stay on the main page.
 */
public class StyleListJewelryAddActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rcy_time)
    RecyclerView rcyTime;
    @BindView(R.id.rcy_column)
    RecyclerView rcyColumn;
    @BindView(R.id.tv_child_column)
    TextView tvChildColumn;
    @BindView(R.id.rcy_child_column)
    RecyclerView rcyChildColumn;
    @BindView(R.id.rcy_material)
    RecyclerView rcyMaterial;
    @BindView(R.id.rcy_category)
    RecyclerView rcyCategory;
    @BindView(R.id.iv_material)
    ImageView ivMaterial;
    @BindView(R.id.tv_choice_material)
    TextView tvChoiceMaterial;
    @BindView(R.id.rl_material)
    RelativeLayout rlMaterial;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.tv_choice_category)
    TextView tvChoiceCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.ll_style_add_bottom)
    LinearLayout llStyleAddBottom;
    @BindView(R.id.iv_save_bg)
    RoundedImageView ivSaveBg;

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    /**
     * Overlay panel shared by the material and category grids; onViewClicked decides which grid it
     * shows, and onKeyDown closes it on back.
     */
    @BindView(R.id.ll_style_add_more)
    LinearLayout llStyleAddMore;
    @BindView(R.id.tv_style_more)
    TextView tvStyleMore;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rl_more_bg)
    RelativeLayout rlMoreBg;


    /**
     * Each list is handed to its adapter in initData and only refilled in place afterwards, so the
     * adapter keeps drawing the same list object.
     */
    private List<StyleLabelItemBean> timeList;
    private List<StyleLabelItemBean> columnList;
    /**
     * Holds the child beans of the currently selected column; addAll copies the references, so
     * changing a bean's selected flag here also changes it inside that column's child list.
     */
    private List<StyleLabelSubItemBean> childColumnList;
    private List<StyleLabelItemBean> materialList;
    private List<StyleLabelItemBean> categoryList;

    /**
     * Four adapters share one item class for the top-level label lists; the sub-column list uses
     * SubItemAdapter because its beans are a different type.
     */
    private ItemAdapter timeAdapter, columnAdapter, materialAdapter, categoryAdapter;
    private SubItemAdapter childColumnAdapter;

    /**
     * An empty string means nothing is chosen in that group; generateHotList sends these values as
     * they are, so unset groups go out as empty strings.
     */
    private String timeId = "", columnId = "", subColumnId = "", materialId = "", materialName = "", categoryId = "", categoryName = "";

    //请求成功后的数据实体类
    private StyleLabelAllBean labelAllBean = new StyleLabelAllBean();
    /**
     * When true, both requests carry filterId and applyLabelData restores the selections the
     * server returned.
     */
    private boolean isEdit = false;
    private String filterId = "";
    /**
     * Marker stored in a bean's selected field when it is chosen; any other value, including the
     * empty string the click handlers write, counts as not chosen.
     */
    private String selectedFlag = "1";

    @Override
    protected void initData() {
        tvTitle.setText("首饰款式热榜");
        // Both extras are read only when a bundle is present; otherwise the screen stays in create
        // mode with an empty filterId.
        if (getIntent().getExtras() != null) {
            isEdit = getIntent().getExtras().getBoolean("edit");
            filterId = getIntent().getExtras().getString("filter_id");
        }
        timeList = new ArrayList<>();
        columnList = new ArrayList<>();
        childColumnList = new ArrayList<>();
        materialList = new ArrayList<>();
        categoryList = new ArrayList<>();

        // Time, column and sub-column labels are laid out four per row, material and category
        // three per row.
        GridLayoutManager timeManager = new GridLayoutManager(activity, 4);
        timeManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager columnManager = new GridLayoutManager(activity, 4);
        columnManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager childColumnManager = new GridLayoutManager(activity, 4);
        childColumnManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager materialManager = new GridLayoutManager(activity, 3);
        materialManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager categoryManager = new GridLayoutManager(activity, 3);
        categoryManager.setOrientation(GridLayoutManager.VERTICAL);
        rcyTime.setLayoutManager(timeManager);
        rcyColumn.setLayoutManager(columnManager);
        rcyChildColumn.setLayoutManager(childColumnManager);
        rcyMaterial.setLayoutManager(materialManager);
        rcyCategory.setLayoutManager(categoryManager);

        timeAdapter = new ItemAdapter(R.layout.item_style_label, timeList);
        columnAdapter = new ItemAdapter(R.layout.item_style_label, columnList);
        childColumnAdapter = new SubItemAdapter(R.layout.item_style_label, childColumnList);
        materialAdapter = new ItemAdapter(R.layout.item_style_label, materialList);
        categoryAdapter = new ItemAdapter(R.layout.item_style_label, categoryList);

        rcyTime.setAdapter(timeAdapter);
        rcyColumn.setAdapter(columnAdapter);
        rcyChildColumn.setAdapter(childColumnAdapter);
        rcyMaterial.setAdapter(materialAdapter);
        rcyCategory.setAdapter(categoryAdapter);
    }

    @Override
    protected void initListener() {

        timeAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the already chosen time range clears timeId, which turns the save button
                // back to its inactive look.
                if (selectedFlag.equals(timeList.get(position).getSelected())) {
                    timeId = "";
                    timeList.get(position).setSelected("");
                    timeAdapter.notifyDataSetChanged();
                } else {
                    timeId = timeList.get(position).getId();
                    // All flags are cleared before the new one is set, so at most one time range
                    // carries the marker.
                    for (int i = 0; i < timeList.size(); i++) {
                        timeList.get(i).setSelected("");
                    }
                    timeList.get(position).setSelected(selectedFlag);
                    timeAdapter.notifyDataSetChanged();
                }
                // Only the time handler refreshes the save button, because timeId is the only pick
                // that save requires.
                updateSaveButton();
            }
        });

        columnAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Deselecting a column also drops any sub-column pick and hides the sub-column
                // title and grid, so no sub-column can be sent without its parent.
                if (selectedFlag.equals(columnList.get(position).getSelected())) {
                    subColumnId = "";
                    tvChildColumn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tvChildColumn, View.GONE);
                    rcyChildColumn.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rcyChildColumn, View.GONE);
                    columnId = "";
                    columnList.get(position).setSelected("");
                    columnAdapter.notifyDataSetChanged();
                } else {
                    // Choosing a column with children shows the sub-column grid filled with that
                    // column's children; choosing one without children hides the grid. In both
                    // cases subColumnId is reset first.
                    if (columnList.get(position).getChild().size() > 0) {
                        subColumnId = "";
                        tvChildColumn.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tvChildColumn, View.VISIBLE);
                        rcyChildColumn.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(rcyChildColumn, View.VISIBLE);
                        // Because these beans are shared with the previous column's child list,
                        // clearing their flags here resets any earlier sub-column pick before the
                        // list is replaced, so returning to that column shows nothing chosen.
                        for (int i = 0; i < childColumnList.size(); i++) {
                            childColumnList.get(i).setSelected("");
                        }
                        childColumnList.clear();
                        childColumnList.addAll(columnList.get(position).getChild());
                        childColumnAdapter.notifyDataSetChanged();
                    } else {
                        subColumnId = "";
                        tvChildColumn.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tvChildColumn, View.GONE);
                        rcyChildColumn.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rcyChildColumn, View.GONE);
                    }
                    // The column id and flag are updated after the sub-column grid is set up, in
                    // the same way for columns with and without children.
                    columnId = columnList.get(position).getId();
                    for (int i = 0; i < columnList.size(); i++) {
                        columnList.get(i).setSelected("");
                    }
                    columnList.get(position).setSelected(selectedFlag);
                    columnAdapter.notifyDataSetChanged();
                }
            }
        });

        childColumnAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sub-column picks follow the same single-choice toggle; they only set subColumnId
                // and do not touch the parent column.
                if (selectedFlag.equals(childColumnList.get(position).getSelected())) {
                    subColumnId = "";
                    childColumnList.get(position).setSelected("");
                    childColumnAdapter.notifyDataSetChanged();
                } else {
                    subColumnId = childColumnList.get(position).getId();
                    for (int i = 0; i < childColumnList.size(); i++) {
                        childColumnList.get(i).setSelected("");
                    }
                    childColumnList.get(position).setSelected(selectedFlag);
                    childColumnAdapter.notifyDataSetChanged();
                }
            }
        });

        materialAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Material and category picks take effect right away in this handler, so closing
                // the panel with cancel or confirm keeps whatever was tapped.
                if (selectedFlag.equals(materialList.get(position).getSelected())) {
                    materialId = "";
                    // On deselect the summary text goes back to a fixed prompt and turns grey,
                    // while a pick shows the item's name in the darker color.
                    materialName = "选择材质/元素";
                    materialList.get(position).setSelected("");
                    materialAdapter.notifyDataSetChanged();
                    tvChoiceMaterial.setTextColor(getResources().getColor(R.color.color_999));
                } else {
                    materialId = materialList.get(position).getId();
                    materialName = materialList.get(position).getName();
                    for (int i = 0; i < materialList.size(); i++) {
                        materialList.get(i).setSelected("");
                    }
                    materialList.get(position).setSelected(selectedFlag);
                    materialAdapter.notifyDataSetChanged();
                    tvChoiceMaterial.setTextColor(getResources().getColor(R.color.color_333));
                }
                // The summary label is refreshed on every tap from materialName, which both
                // branches above have just set.
                tvChoiceMaterial.setText(materialName);
            }
        });

        // Category works like material: the id is sent to the server and the name is shown in
        // tvChoiceCategory, with a fixed prompt when nothing is chosen.
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectedFlag.equals(categoryList.get(position).getSelected())) {
                    categoryId = "";
                    categoryName = "选择类型";
                    categoryList.get(position).setSelected("");
                    categoryAdapter.notifyDataSetChanged();
                    tvChoiceCategory.setTextColor(getResources().getColor(R.color.color_999));
                } else {
                    categoryId = categoryList.get(position).getId();
                    categoryName = categoryList.get(position).getName();
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryList.get(i).setSelected("");
                    }
                    categoryList.get(position).setSelected(selectedFlag);
                    categoryAdapter.notifyDataSetChanged();
                    tvChoiceCategory.setTextColor(getResources().getColor(R.color.color_333));
                }
                tvChoiceCategory.setText(categoryName);
            }
        });
    }

    /**
     * Switches the save background image and tvConfirm's text color between an active and an
     * inactive look, depending only on whether timeId is set.
     */
    private void updateSaveButton() {
        if (!TextUtils.isEmpty(timeId)) {
            ivSaveBg.setImageResource(R.mipmap.icon_top_line);
            tvConfirm.setTextColor(getResources().getColor(R.color.main_bg_color));
        } else {
            ivSaveBg.setImageResource(R.mipmap.icon_unchecked_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_666));
        }
    }


    @Override
    protected void initView() {
        requestFilterList();
    }

    private void requestFilterList() {
        HashMap<String, String> params = new HashMap<>();
        // In edit mode the filter_id tells the server which saved filter to mark, so the returned
        // beans come back with their selected flags set.
        if (isEdit) {
            params.put("filter_id", filterId);
        }
        params.put("site", "4");

        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.style-board.example/app/filter/items/");
        requestBean.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String jsonData, boolean isNetWorkSuccess) {
                if (isNetWorkSuccess) {
                    try {
                        // If parsing throws, the exception is only printed and labelAllBean and
                        // the lists keep their earlier contents.
                        labelAllBean = new Gson().fromJson(jsonData, StyleLabelAllBean.class);
                        applyLabelData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void applyLabelData() {
        // Only code "0" fills the lists; any other code shows the server's msg in a toast and
        // leaves the grids as they were.
        if ("0".equals(labelAllBean.getCode())) {
            timeList.clear();
            // Each list is cleared and refilled from the response instead of being replaced,
            // keeping the references the adapters already hold.
            timeList.addAll(labelAllBean.getData().getTime_range());
            columnList.clear();
            columnList.addAll(labelAllBean.getData().getColumn());
            materialList.clear();
            materialList.addAll(labelAllBean.getData().getMaterial());
            categoryList.clear();
            categoryList.addAll(labelAllBean.getData().getCategory());

            timeAdapter.notifyDataSetChanged();
            columnAdapter.notifyDataSetChanged();
            materialAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetChanged();

            // Restores state from the flags the server set: each loop takes the id of a marked
            // item, so if several items are marked, the last one in the list wins.
            if (isEdit) {
                for (int i = 0; i < timeList.size(); i++) {
                    if (selectedFlag.equals(timeList.get(i).getSelected())) {
                        timeId = timeList.get(i).getId();
                    }
                }
                // Called once after the time loop so the save button shows as active when the
                // restored filter has a time range.
                updateSaveButton();

                for (int i = 0; i < columnList.size(); i++) {
                    if (selectedFlag.equals(columnList.get(i).getSelected())) {
                        columnId = columnList.get(i).getId();
                        // For a restored column with children, the sub-column grid is shown and
                        // filled with them, and any child already marked selected supplies
                        // subColumnId.
                        if (columnList.get(i).getChild().size() > 0) {
                            tvChildColumn.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(tvChildColumn, View.VISIBLE);
                            rcyChildColumn.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(rcyChildColumn, View.VISIBLE);

                            childColumnList.clear();
                            childColumnList.addAll(columnList.get(i).getChild());
                            for (int j = 0; j < childColumnList.size(); j++) {
                                if (selectedFlag.equals(childColumnList.get(j).getSelected())) {
                                    subColumnId = childColumnList.get(j).getId();
                                }
                            }
                            childColumnAdapter.notifyDataSetChanged();
                        }
                    }
                }

                // Restored material and category picks write the id, the name and the darker text
                // color, just as a click would, so the summaries show the saved choice.
                for (int i = 0; i < materialList.size(); i++) {
                    if (selectedFlag.equals(materialList.get(i).getSelected())) {
                        materialId = materialList.get(i).getId();
                        materialName = materialList.get(i).getName();
                        tvChoiceMaterial.setTextColor(getResources().getColor(R.color.color_333));
                        tvChoiceMaterial.setText(materialName);
                    }
                }

                for (int i = 0; i < categoryList.size(); i++) {
                    if (selectedFlag.equals(categoryList.get(i).getSelected())) {
                        categoryId = categoryList.get(i).getId();
                        categoryName = categoryList.get(i).getName();
                        tvChoiceCategory.setTextColor(getResources().getColor(R.color.color_333));
                        tvChoiceCategory.setText(categoryName);
                    }
                }
            }
        } else {
            ToastUtil.showCenterToast(activity, labelAllBean.getMsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind runs right after super.onCreate; the fields marked with BindView are
        // null until then.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One click handler serves the back arrow, the two panel openers, the panel close controls and
     * the save area.
     */
    @OnClick({R.id.iv_back, R.id.rl_material, R.id.rl_category, R.id.rl_save, R.id.rl_more_bg,
            R.id.tv_cancel, R.id.tv_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_material:
                // Opening material sets the panel title, shows the panel and shows only the
                // material grid, hiding the category grid that shares the panel.
                tvStyleMore.setText("材质/元素");
                llStyleAddMore.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llStyleAddMore, View.VISIBLE);
                rcyMaterial.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rcyMaterial, View.VISIBLE);
                rcyCategory.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rcyCategory, View.GONE);
                break;
            case R.id.rl_category:
                tvStyleMore.setText("类型");
                llStyleAddMore.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(llStyleAddMore, View.VISIBLE);
                rcyMaterial.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rcyMaterial, View.GONE);
                rcyCategory.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rcyCategory, View.VISIBLE);
                break;
            // The backdrop, cancel and confirm all only hide the panel; none of them reverts or
            // applies a selection.
            case R.id.rl_more_bg:
                llStyleAddMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llStyleAddMore, View.GONE);
                break;
            case R.id.tv_cancel:
                llStyleAddMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llStyleAddMore, View.GONE);
                break;
            case R.id.tv_affirm:
                llStyleAddMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(llStyleAddMore, View.GONE);
                break;
            case R.id.rl_save:
                // Save is blocked with a toast until a time range is chosen; every other pick may
                // be left empty.
                if (TextUtils.isEmpty(timeId)) {
                    ToastUtil.showCenterToast(activity, "请选择时间");
                } else {
                    generateHotList();
                }
                break;
        }
    }

    private void generateHotList() {
        // If AppUtils.ensureDeviceId returns false, a permission hint is shown and the method
        // returns before the loading dialog appears or any request is sent.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            return;
        }

        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // The request carries the same site value and, in edit mode, the same filter_id as the
        // options request, plus every chosen id, with empty strings for groups left blank.
        if (isEdit) {
            params.put("filter_id", filterId);
        }
        params.put("site", "4");
        params.put("time_range", timeId);
        params.put("column", columnId);
        params.put("sub_column", subColumnId);
        params.put("material", materialId);
        params.put("category", categoryId);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.style-board.example/app/filter/generate/");
        requestBean.setRequetboby(params);

        HttpRequester httpRequester = new HttpRequester();
        httpRequester.postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String jsonData, boolean isNetWorkSuccess) {
                // The loading dialog is hidden first, so it closes whether or not the network call
                // succeeded.
                hideLoadingDialog();
                if (isNetWorkSuccess) {
                    if (isNetWorkSuccess) {
                        try {
                            JSONObject object = new JSONObject(jsonData);
                            // Code "0" means the list was generated: two broadcasts are sent, the
                            // detail screen opens and this screen finishes.
                            if ("0".equals(object.optString("code"))) {
                                ToastUtil.showCenterToast(activity, "热榜生成成功");
                                BroadcastHelper.sendAction(activity, "style_jewelry_notify");
                                BroadcastHelper.sendAction(activity, "style_home_tOP_list_notify");
                                Intent intent = new Intent(activity, StyleHotListDetailActivity.class);
                                intent.putExtra("site", "4");
                                if (isEdit) {
                                    intent.putExtra("filter_id", filterId);
                                } else {
                                    // A new list's id comes from data.filter_id in the response,
                                    // while an edited list keeps the filterId it was opened with.
                                    intent.putExtra("filter_id", object.optJSONObject("data").optString("filter_id"));
                                }
                                startActivity(intent);
                                finish();
                            } else if ("5002".equals(object.optString("code"))) {
                                JSONObject jsonObject = object.optJSONObject("data");
                                AppUtils.showBindDeviceDialog(activity, "5", jsonObject.optString("left_bind_count"), jsonObject.optString("unofficial_token"));
                            } else if ("5003".equals(object.optString("code"))) {
                                JSONObject jsonObject = object.optJSONObject("data");
                                AppUtils.showDeviceLimitDialog("", activity, jsonObject.optString("binded_count"));
                            } else if ("5018".equals(object.optString("code"))) {
                                AppUtils.showNoBindPermissionDialog("", activity);
                            } else if ("7001".equals(object.optString("code"))) {
                                //榜单已存在
                                AppUtils.showConfirmDialog(activity, "榜单已存在", "该榜单您已经生成过啦，快去看看吧", getString(R.string.go_look), getString(R.string.change_try), true, new AppUtils.DialogCallback() {
                                    @Override
                                    public void onResult(DialogInterface dialog, boolean isConfirm) {
                                        // Confirming opens the detail screen for the filter_id in
                                        // the response but does not finish this screen, so the
                                        // user can come back and change the picks.
                                        if (isConfirm) {
                                            JSONObject jsonObject = object.optJSONObject("data");
                                            Intent intent = new Intent(activity, StyleHotListDetailActivity.class);
                                            intent.putExtra("site", "4");
                                            intent.putExtra("filter_id", jsonObject.optString("filter_id"));
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            } else if ("7002".equals(object.optString("code"))) {
                                //活动榜单数量上限
                                AppUtils.showSimpleDialog(activity, getString(R.string.style_list_count_full), getString(R.string.can_create_list_count_full2), getString(R.string.i_know), true);
                            } else if ("7003".equals(object.optString("code"))) {
                                //筛选结果过少
                                AppUtils.showSimpleDialog(activity, getString(R.string.warm_hint), getString(R.string.style_list_count_little), getString(R.string.change_other_try), true);
                            } else {
                                // Any code not handled above shows the server's msg in a centered
                                // toast.
                                ToastUtil.showCenterToast(activity, object.optString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the material or category panel is open, back closes the panel and consumes the
        // key; otherwise the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && llStyleAddMore.getVisibility() == View.VISIBLE) {
            llStyleAddMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(llStyleAddMore, View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_list_jewelry_add;
    }

    /**
     * Draws sub-column labels with the same item layout as the top-level labels.
     */
    private class SubItemAdapter extends BaseLoadMoreAdapter<StyleLabelSubItemBean> {
        public SubItemAdapter(int mlayoutResId, List<StyleLabelSubItemBean> data) {
            super(mlayoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StyleLabelSubItemBean subItemBean) {
            RoundedImageView checkedBg = baseViewHolder.getView(R.id.iv_checked_bg);
            RoundedImageView uncheckedBg = baseViewHolder.getView(R.id.iv_unchecked_bg);
            TextView labelName = baseViewHolder.getView(R.id.tv_label_name);

            if (subItemBean != null) {
                labelName.setText(subItemBean.getName());

                // A bean whose selected field equals selectedFlag shows the checked background and
                // the main color; anything else, including null, gets the unchecked look.
                if (selectedFlag.equals(subItemBean.getSelected())) {
                    checkedBg.setVisibility(View.VISIBLE);
                    uncheckedBg.setVisibility(View.GONE);
                    labelName.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    checkedBg.setVisibility(View.GONE);
                    uncheckedBg.setVisibility(View.VISIBLE);
                    labelName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    /**
     * Draws time, column, material and category labels; the chosen state comes only from the
     * bean's selected field, which the click handlers and the server response set.
     */
    private class ItemAdapter extends BaseLoadMoreAdapter<StyleLabelItemBean> {
        public ItemAdapter(int mlayoutResId, List<StyleLabelItemBean> data) {
            super(mlayoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, StyleLabelItemBean itemBean) {
            RoundedImageView checkedBg = baseViewHolder.getView(R.id.iv_checked_bg);
            RoundedImageView uncheckedBg = baseViewHolder.getView(R.id.iv_unchecked_bg);
            TextView labelName = baseViewHolder.getView(R.id.tv_label_name);

            // A null bean leaves the recycled row exactly as it was last drawn, since the name and
            // colors are set only inside this check.
            if (itemBean != null) {
                labelName.setText(itemBean.getName());

                if (selectedFlag.equals(itemBean.getSelected())) {
                    checkedBg.setVisibility(View.VISIBLE);
                    uncheckedBg.setVisibility(View.GONE);
                    labelName.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    checkedBg.setVisibility(View.GONE);
                    uncheckedBg.setVisibility(View.VISIBLE);
                    labelName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }
}
