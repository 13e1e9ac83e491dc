/*
 * Lets the user pick labels for a shoe-style hot list and submits them to be generated. A fetch to
 * the filter-items endpoint fills three four-column grids (time range, gender, style). Each grid
 * allows at most one selected label, and the choice is kept in the item's selected field and in a
 * matching id field. Only the time range is required. Saving posts the three ids to the generate
 * endpoint, and the response code picks what happens next: open the detail screen, show a dialog,
 * or show a toast. In edit mode the existing filter_id goes with both requests, and the labels
 * already chosen are read back from the fetched data.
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
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class StyleListShoesAddActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rcy_time)
    RecyclerView rcyTime;
    @BindView(R.id.rcy_gender)
    RecyclerView rcyGender;
    @BindView(R.id.rcy_style)
    RecyclerView rcyStyle;
    @BindView(R.id.iv_save_bg)
    RoundedImageView ivSaveBg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    /**
     * Backing lists handed to the adapters in initData. They are always cleared and refilled in
     * place, never reassigned, so each adapter keeps seeing the live list.
     */
    private List<StyleLabelItemBean> timeItems;
    private List<StyleLabelItemBean> genderItems;
    private List<StyleLabelItemBean> styleItems;
    private StyleLabelAdapter timeAdapter;
    private StyleLabelAdapter genderAdapter;
    private StyleLabelAdapter styleAdapter;
    /**
     * Id of the chosen label in each group, or "" when none is chosen. These values are sent as
     * they are in submitGenerate, so an unselected gender or style goes out as an empty string.
     */
    private String selectedTimeId = "";
    private String selectedGenderId = "";
    private String selectedStyleId = "";
    /**
     * Holds the last parsed fetch response and is replaced each time a fetch succeeds.
     */
    private StyleLabelAllBean labelData = new StyleLabelAllBean();
    /**
     * Set from the launching intent's "edit" and "filter_id" extras in initData. When there are no
     * extras they keep these defaults: create mode with an empty filterId.
     */
    private boolean isEditMode = false;
    private String filterId = "";
    // Value of a label's "selected" field when the label is chosen
    private String selectedMark = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_list_shoes_add;
    }

    @Override
    protected void initView() {
        // Starts the label fetch; the grids stay empty until its callback fills them.
        requestFilterItems();
    }

    /**
     * Posts site "3", plus filter_id in edit mode, and parses the reply into labelData. A failed
     * request or a parse exception leaves the screen unchanged, apart from a printed stack trace.
     */
    private void requestFilterItems(){
        HashMap<String, String> params = new HashMap<>();
        if (isEditMode) {
            params.put("filter_id", filterId);
        }
        params.put("site", "3");
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.styleboard.example/app/filter/items/");
        httpRequestBean.setRequetboby(params);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean success) {
                if (success) {
                    try {
                        Gson gson = new Gson();
                        labelData = gson.fromJson(result, StyleLabelAllBean.class);
                        handleItemsResponse();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Accepts only code "0"; any other code shows the response's msg as a toast. This runs from
     * the network callback and touches timeItems and the adapters, so initData must already have
     * created them.
     */
    private void handleItemsResponse(){
        if ("0".equals(labelData.getCode())) {
            timeItems.clear();
            timeItems.addAll(labelData.getData().getTime_range());
            genderItems.clear();
            genderItems.addAll(labelData.getData().getGender());
            styleItems.clear();
            styleItems.addAll(labelData.getData().getStyle());
            timeAdapter.notifyDataSetChanged();
            genderAdapter.notifyDataSetChanged();
            styleAdapter.notifyDataSetChanged();
            // Rebuilds the selected ids from the labels the response marks with selectedMark. If
            // several labels in one group are marked, the loop keeps the last one: with A and C
            // marked, selectedTimeId becomes C's id.
            if (isEditMode) {
                for (int i = 0; i < timeItems.size(); i++) {
                    if (selectedMark.equals(timeItems.get(i).getSelected()))
                        selectedTimeId = timeItems.get(i).getId();
                }
                // Only the time id drives the save button's look, so it is refreshed right after
                // the time loop.
                updateSaveButton();
                for (int i = 0; i < genderItems.size(); i++) {
                    if (selectedMark.equals(genderItems.get(i).getSelected()))
                        selectedGenderId = genderItems.get(i).getId();
                }
                for (int i = 0; i < styleItems.size(); i++) {
                    if (selectedMark.equals(styleItems.get(i).getSelected()))
                        selectedStyleId = styleItems.get(i).getId();
                }
            }
        } else {
            ToastUtil.showCenterToast(activity, labelData.getMsg());
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("鞋子款式热榜");
        if (getIntent().getExtras() != null) {
            isEditMode = getIntent().getExtras().getBoolean("edit");
            filterId = getIntent().getExtras().getString("filter_id");
        }
        timeItems = new ArrayList<>();
        genderItems = new ArrayList<>();
        styleItems = new ArrayList<>();

        // All three groups use a vertical grid of 4 columns, so 6 labels fill one row of 4 and a
        // second row of 2.
        GridLayoutManager timeManager = new GridLayoutManager(activity, 4);
        timeManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager genderManager = new GridLayoutManager(activity, 4);
        genderManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager styleManager = new GridLayoutManager(activity, 4);
        styleManager.setOrientation(RecyclerView.VERTICAL);
        rcyTime.setLayoutManager(timeManager);
        rcyGender.setLayoutManager(genderManager);
        rcyStyle.setLayoutManager(styleManager);

        // All three adapters share one item layout and draw checked state from each item's
        // selected field.
        timeAdapter = new StyleLabelAdapter(R.layout.item_style_label, timeItems);
        genderAdapter = new StyleLabelAdapter(R.layout.item_style_label, genderItems);
        styleAdapter = new StyleLabelAdapter(R.layout.item_style_label, styleItems);
        rcyTime.setAdapter(timeAdapter);
        rcyGender.setAdapter(genderAdapter);
        rcyStyle.setAdapter(styleAdapter);
    }

    @Override
    protected void initListener() {
        // A tap works as a single-select toggle. Tapping the selected label clears it and sets the
        // id to "". Tapping another label clears every flag first, then marks that one. Example:
        // with A marked, tapping B leaves only B marked and sets selectedTimeId to B's id.
        timeAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectedMark.equals(timeItems.get(position).getSelected())) {
                    selectedTimeId = "";
                    timeItems.get(position).setSelected("");
                    timeAdapter.notifyDataSetChanged();
                } else {
                    selectedTimeId = timeItems.get(position).getId();
                    for (int i = 0; i < timeItems.size(); i++) {
                        timeItems.get(i).setSelected("");
                    }
                    timeItems.get(position).setSelected(selectedMark);
                    timeAdapter.notifyDataSetChanged();
                }
                // Only the time group affects whether saving is allowed, so only this listener
                // refreshes the save button.
                updateSaveButton();
            }
        });

        // Same toggle rules as the time group, without touching the save button.
        genderAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectedMark.equals(genderItems.get(position).getSelected())) {
                    selectedGenderId = "";
                    genderItems.get(position).setSelected("");
                    genderAdapter.notifyDataSetChanged();
                } else {
                    selectedGenderId = genderItems.get(position).getId();
                    for (int i = 0; i < genderItems.size(); i++) {
                        genderItems.get(i).setSelected("");
                    }
                    genderItems.get(position).setSelected(selectedMark);
                    genderAdapter.notifyDataSetChanged();
                }
            }
        });

        styleAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (selectedMark.equals(styleItems.get(position).getSelected())) {
                    selectedStyleId = "";
                    styleItems.get(position).setSelected("");
                    styleAdapter.notifyDataSetChanged();
                } else {
                    selectedStyleId = styleItems.get(position).getId();
                    for (int i = 0; i < styleItems.size(); i++) {
                        styleItems.get(i).setSelected("");
                    }
                    styleItems.get(position).setSelected(selectedMark);
                    styleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the active background and text colour when a time range is chosen, and the unchecked
     * look otherwise.
     */
    private void updateSaveButton() {
        if (!TextUtils.isEmpty(selectedTimeId)) {
            ivSaveBg.setImageResource(R.mipmap.icon_top_line);
            tvConfirm.setTextColor(getResources().getColor(R.color.main_bg_color));
        } else {
            ivSaveBg.setImageResource(R.mipmap.icon_unchecked_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // ButterKnife.bind attaches the annotated view fields and onViewClicked to this activity's
        // views; the fields are unusable until it runs.
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_save:
                // The time range is required, so saving stops here with a toast when none is
                // chosen; gender and style may stay empty.
                if (TextUtils.isEmpty(selectedTimeId)) {
                    ToastUtil.showCenterToast(activity, "请选择时间");
                } else {
                    submitGenerate();
                }
                break;
        }
    }

    private void submitGenerate() {
        // Stops before any request if AppUtils.ensureDeviceId fails, and prompts for the
        // phone-info permission.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            return;
        }
        // The loading dialog is hidden first thing in the callback, whatever the outcome.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        if (isEditMode) {
            params.put("filter_id", filterId);
        }
        params.put("site", "3");
        params.put("time_range", selectedTimeId);
        params.put("gender", selectedGenderId);
        params.put("style", selectedStyleId);
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.styleboard.example/app/filter/generate/");
        httpRequestBean.setRequetboby(params);
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean success) {
                hideLoadingDialog();
                if (success) {
                    try {
                        if (success) {
                            JSONObject json = new JSONObject(result);
                            // On success, two broadcast actions are sent, then the detail screen
                            // opens for site "3" and this screen finishes. Edit mode reuses
                            // filterId; create mode takes filter_id from the response's data
                            // object.
                            if ("0".equals(json.optString("code"))) {
                                ToastUtil.showCenterToast(activity, "热榜生成成功");
                                BroadcastHelper.sendAction(activity, "style_shoes_notify");
                                BroadcastHelper.sendAction(activity, "style_home_tOP_list_notify");
                                Intent intent = new Intent(activity, StyleHotListDetailActivity.class);
                                intent.putExtra("site", "3");
                                if (isEditMode) {
                                    intent.putExtra("filter_id", filterId);
                                } else {
                                    JSONObject object = json.optJSONObject("data");
                                    intent.putExtra("filter_id", object.optString("filter_id"));
                                }
                                startActivity(intent);
                                finish();
                            } else if ("5002".equals(json.optString("code"))) {
                                JSONObject object = json.optJSONObject("data");
                                AppUtils.showBindDeviceDialog(activity, "5", object.optString("left_bind_count"), object.optString("unofficial_token"));
                            } else if ("5003".equals(json.optString("code"))) {
                                JSONObject object = json.optJSONObject("data");
                                AppUtils.showDeviceLimitDialog("", activity, object.optString("binded_count"));
                            }  else if ("5018".equals(json.optString("code"))) {
                                AppUtils.showNoBindPermissionDialog("", activity);
                            } else if ("7001".equals(json.optString("code"))) {
                                // Offers to open the existing list. Choosing the positive button
                                // starts the detail screen with data's filter_id and dismisses the
                                // dialog, but this screen stays open.
                                AppUtils.showConfirmDialog(activity, "榜单已存在", "该榜单您已经生成过啦，快去看看吧",
                                        getString(R.string.go_look), getString(R.string.change_try), true, new AppUtils.DialogCallback() {
                                            @Override
                                            public void onResult(DialogInterface dialog, boolean isSuccess) {
                                                if (isSuccess) {
                                                    JSONObject object = json.optJSONObject("data");
                                                    Intent intent = new Intent(activity, StyleHotListDetailActivity.class);
                                                    intent.putExtra("site", "3");
                                                    intent.putExtra("filter_id", object.optString("filter_id"));
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                            } else if ("7002".equals(json.optString("code"))) {
                                AppUtils.showSimpleDialog(activity, getString(R.string.style_list_count_full),
                                        getString(R.string.can_create_list_count_full2),
                                        getString(R.string.i_know), true);
                            } else if ("7003".equals(json.optString("code"))) {
                                AppUtils.showSimpleDialog(activity, getString(R.string.warm_hint),
                                        getString(R.string.style_list_count_little),
                                        getString(R.string.change_other_try), true);
                            } else {
                                ToastUtil.showCenterToast(activity, json.optString("msg"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Renders one label cell: the name, plus the checked or unchecked background chosen by
     * comparing the item's selected field with selectedMark.
     */
    private class StyleLabelAdapter extends BaseLoadMoreAdapter<StyleLabelItemBean> {

        public StyleLabelAdapter(int layoutResId, List<StyleLabelItemBean> itemList) {
            super(layoutResId, itemList);
        }

        @Override
        protected void convert(BaseViewHolder holder, StyleLabelItemBean item) {
            RoundedImageView ivChecked = (RoundedImageView) holder.getView(R.id.iv_checked_bg);
            RoundedImageView ivUnChecked = (RoundedImageView) holder.getView(R.id.iv_unchecked_bg);
            TextView tvName = (TextView) holder.getView(R.id.tv_label_name);
            // A null item leaves the recycled cell showing whatever it was last bound to.
            if (item != null) {
                tvName.setText(item.getName());
                if (selectedMark.equals(item.getSelected())) {
                    ivChecked.setVisibility(View.VISIBLE);
                    ivUnChecked.setVisibility(View.GONE);
                    tvName.setTextColor(StyleListShoesAddActivity.this.getResources().getColor(R.color.main_bg_color));
                } else {
                    ivChecked.setVisibility(View.GONE);
                    ivUnChecked.setVisibility(View.VISIBLE);
                    tvName.setTextColor(StyleListShoesAddActivity.this.getResources().getColor(R.color.color_333));
                }
            }
        }
    }
}
