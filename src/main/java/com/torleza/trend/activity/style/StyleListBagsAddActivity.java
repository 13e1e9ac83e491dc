/*
 * Lets the user pick labels in three groups (time range, gender, way) and submit them to generate
 * a bag-category list, either as a new list or, in edit mode, for the filter id passed in the
 * intent. initData builds three four-column grids whose adapters are given the activity's own
 * lists. initView fetches the label options, and handleItemsResponse refills those lists in place;
 * when editing, it also reads the server's pre-marked items back into the three id fields. Item
 * taps keep at most one item per group marked by writing labelType into its selected field. The
 * save tap sends the three ids and routes the reply code to navigation, a dialog or a toast.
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

public class StyleListBagsAddActivity extends BaseActivity {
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
    @BindView(R.id.rcy_way)
    RecyclerView rcyWay;
    @BindView(R.id.iv_save_bg)
    RoundedImageView ivSaveBg;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    private LabelAdapter timeAdapter;
    private List<StyleLabelItemBean> timeList;
    /**
     * Id of the chosen time-range item, or empty when none is chosen; saving is refused and the
     * save button looks inactive while it is empty.
     */
    private String timeRangeId = "";
    private LabelAdapter genderAdapter;
    private List<StyleLabelItemBean> genderList;
    /**
     * Gender and way ids are optional: when nothing is chosen they are still sent as empty strings
     * in the generate request.
     */
    private String genderId = "";
    private LabelAdapter wayAdapter;
    private List<StyleLabelItemBean> wayList;
    private String wayId = "";

    /**
     * Replaced with the parsed response each time the items request succeeds and parsing does not
     * throw.
     */
    private StyleLabelAllBean labelAllBean = new StyleLabelAllBean();

    private boolean isEdit = false;//编辑模式
    /**
     * Stays empty when the intent has no extras; if extras exist but lack filter_id, getString
     * leaves it null. It is sent only when isEdit is true.
     */
    private String filterId = "";//榜单id
    /**
     * Marker written into an item's selected field to mean chosen, while an empty string means not
     * chosen; items the server returns with this value count as pre-selected in edit mode.
     */
    private String labelType = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_list_bags_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData()
    {
        tvTitle.setText("箱包款式热榜");
        if (getIntent().getExtras() != null)
        {
            // getBoolean yields false when the key is absent, so the screen then opens in create
            // mode.
            isEdit = getIntent().getExtras().getBoolean("edit");
            filterId = getIntent().getExtras().getString("filter_id");
        }

        // These list objects are handed to the adapters below and are later only cleared and
        // refilled, never reassigned, so the adapters keep showing them.
        timeList = new ArrayList<>();
        genderList = new ArrayList<>();
        wayList = new ArrayList<>();

        GridLayoutManager gmTime = new GridLayoutManager(activity, 4);
        gmTime.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager gmGender = new GridLayoutManager(activity, 4);
        gmGender.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager gmWay = new GridLayoutManager(activity, 4);
        gmWay.setOrientation(GridLayoutManager.VERTICAL);

        rcyTime.setLayoutManager(gmTime);
        rcyGender.setLayoutManager(gmGender);
        rcyWay.setLayoutManager(gmWay);

        timeAdapter = new LabelAdapter(R.layout.item_style_label, timeList);
        genderAdapter = new LabelAdapter(R.layout.item_style_label, genderList);
        wayAdapter = new LabelAdapter(R.layout.item_style_label, wayList);

        rcyTime.setAdapter(timeAdapter);
        rcyGender.setAdapter(genderAdapter);
        rcyWay.setAdapter(wayAdapter);
    }
    @Override
    protected void initListener()
    {
        // Needs initData to have run first, since the adapters are created there. A tap toggles:
        // tapping the marked item clears it, and tapping any other clears every item and marks
        // that one. For example, with B marked among A, B and C, tapping C sets timeRangeId to C's
        // id and leaves only C marked; tapping C again empties timeRangeId.
        timeAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (labelType.equals(timeList.get(position).getSelected())) {
                    timeRangeId = "";
                    timeList.get(position).setSelected("");
                    timeAdapter.notifyDataSetChanged();
                }
                else {
                    timeRangeId = timeList.get(position).getId();
                    for (int i = 0; i < timeList.size(); i++)
                        timeList.get(i).setSelected("");
                    timeList.get(position).setSelected(labelType);
                    timeAdapter.notifyDataSetChanged();
                }

                // Only the time group refreshes the save button, because only timeRangeId gates
                // saving.
                updateSaveButton();
            }
        });

        // Same single-choice toggle as the time group, writing genderId, but with no save-button
        // refresh.
        genderAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (labelType.equals(genderList.get(position).getSelected())) {
                    genderId = "";
                    genderList.get(position).setSelected("");
                    genderAdapter.notifyDataSetChanged();
                }
                else {
                    genderId = genderList.get(position).getId();
                    for (int i = 0; i < genderList.size(); i++)
                        genderList.get(i).setSelected("");
                    genderList.get(position).setSelected(labelType);
                    genderAdapter.notifyDataSetChanged();
                }
            }
        });

        // Same toggle for the way group, writing wayId.
        wayAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (labelType.equals(wayList.get(position).getSelected())) {
                    wayId = "";
                    wayList.get(position).setSelected("");
                    wayAdapter.notifyDataSetChanged();
                }
                else {
                    wayId = wayList.get(position).getId();
                    for (int i = 0; i < wayList.size(); i++)
                        wayList.get(i).setSelected("");
                    wayList.get(position).setSelected(labelType);
                    wayAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    @Override
    protected void initView()
    {
        // The label options are fetched once here; nothing else in this class requests them again.
        requestFilterItems();
    }

    private void  requestFilterItems()
    {
        HashMap<String, String> params = new HashMap<>();
        // The filter id is sent only in edit mode; handleItemsResponse then reads the marked items
        // from the reply.
        if (isEdit)
            params.put("filter_id", filterId);//榜单id
        params.put("site", "2");//2-箱包
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.stylehub.example/app/filter/items/");
        httpRequestBean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                // A failed request does nothing here, and a parse exception is only printed, so
                // the lists stay as they were.
                if (isSuccess){
                    try {
                        labelAllBean = new Gson().fromJson(json, StyleLabelAllBean.class);
                        handleItemsResponse();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void handleItemsResponse(){
        // Code "0" means success; any other code shows the server's msg as a toast and leaves the
        // lists unchanged.
        if ("0".equals(labelAllBean.getCode())){
            // clear() then addAll() keeps the list objects the adapters hold, so
            // notifyDataSetChanged() shows the new data.
            timeList.clear();
            timeList.addAll(labelAllBean.getData().getTime_range());
            genderList.clear();
            genderList.addAll(labelAllBean.getData().getGender());
            wayList.clear();
            wayList.addAll(labelAllBean.getData().getWay());
            timeAdapter.notifyDataSetChanged();
            genderAdapter.notifyDataSetChanged();
            wayAdapter.notifyDataSetChanged();

            if (isEdit) {//编辑模式
                // If several items in a group are marked, each match overwrites the id, so the
                // last marked item wins.
                for (int i = 0; i < timeList.size(); i++)
                    if (labelType.equals(timeList.get(i).getSelected()))
                        timeRangeId = timeList.get(i).getId();

                // Runs after the time scan so the button reflects the restored timeRangeId.
                updateSaveButton();

                for (int i = 0; i < genderList.size(); i++)
                    if (labelType.equals(genderList.get(i).getSelected()))
                        genderId = genderList.get(i).getId();

                for (int i = 0; i < wayList.size(); i++)
                    if (labelType.equals(wayList.get(i).getSelected()))
                        wayId = wayList.get(i).getId();
            }
        }
        else{
            ToastUtil.showCenterToast(activity, labelAllBean.getMsg());
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_save})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_save:
                // Only a time range is required; gender and way may be left empty.
                if (TextUtils.isEmpty(timeRangeId))
                    ToastUtil.showCenterToast(activity, "请选择时间");
                else
                    submitGenerate();

                break;
        }
    }

    /**
     * Draws one label with the checked background and main color when its selected value equals
     * labelType, and otherwise with the unchecked background and dark text.
     */
    private class LabelAdapter extends BaseLoadMoreAdapter<StyleLabelItemBean>{
        public LabelAdapter(int layoutResId, List<StyleLabelItemBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StyleLabelItemBean item) {
            RoundedImageView ivChecked = (RoundedImageView) helper.getView(R.id.iv_checked_bg);
            RoundedImageView ivUnchecked = (RoundedImageView) helper.getView(R.id.iv_unchecked_bg);
            TextView tvLabel = (TextView) helper.getView(R.id.tv_label_name);
            // A null item leaves the row's views as they were last bound.
            if (item != null){
                tvLabel.setText(item.getName());
                if (labelType.equals(item.getSelected())) {
                    ivChecked.setVisibility(View.VISIBLE);
                    ivUnchecked.setVisibility(View.GONE);
                    tvLabel.setTextColor(getResources().getColor(R.color.main_bg_color));
                }
                else {
                    ivChecked.setVisibility(View.GONE);
                    ivUnchecked.setVisibility(View.VISIBLE);
                    tvLabel.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    /**
     * Changes only the look of the save control; onViewClicked checks timeRangeId again on its own
     * before submitting.
     */
    private void updateSaveButton(){
        if (!TextUtils.isEmpty(timeRangeId)){
            ivSaveBg.setImageResource(R.mipmap.icon_top_line);
            tvConfirm.setTextColor(getResources().getColor(R.color.main_bg_color));
        }else{
            ivSaveBg.setImageResource(R.mipmap.icon_unchecked_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    /**
     * 提交生成热榜
     */
    private void submitGenerate(){
        // Without a device id, the request is skipped and the loading dialog is never shown.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            return;
        }
        // Hidden again as the first step of the callback, whatever the outcome.
        showLoadingDialog();
        HashMap<String, String> params = new HashMap<>();
        // Sends the same site value and edit-mode filter id as the items request, together with
        // the three chosen ids.
        if (isEdit)
            params.put("filter_id", filterId);
        params.put("site", "2");
        params.put("time_range", timeRangeId);
        params.put("gender", genderId);
        params.put("way", wayId);

        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.stylehub.example/app/filter/generate/");
        httpRequestBean.setRequetboby(params);
        new HttpRequester().postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean isSuccess) {
                hideLoadingDialog();
                if (isSuccess){
                    if (isSuccess){
                        try {
                            final JSONObject jsonObject = new JSONObject(json);
                            // The code field is compared as a string. The branches handle 0, 5002,
                            // 5003, 5018, 7001, 7002 and 7003, and any other code shows msg as a
                            // toast.
                            if ("0".equals(jsonObject.optString("code"))){
                                ToastUtil.showCenterToast(activity, "热榜生成成功");
                                // Both actions are broadcast before the detail screen is opened.
                                BroadcastHelper.sendAction(activity, "style_bags_notify");
                                BroadcastHelper.sendAction(activity, "style_home_tOP_list_notify");
                                Intent intent = new Intent(activity, StyleHotListDetailActivity.class);
                                intent.putExtra("site", "2");
                                // In edit mode the detail opens for the known filterId; a new list
                                // takes its id from data.filter_id.
                                if (isEdit){
                                    intent.putExtra("filter_id", filterId);
                                }else{
                                    JSONObject detailObject = jsonObject.optJSONObject("data");
                                    intent.putExtra("filter_id", detailObject.optString("filter_id"));
                                }
                                startActivity(intent);
                                // This screen is finished after starting the detail screen, so it
                                // is not left underneath it.
                                finish();
                            }
                            else if ("5002".equals(jsonObject.optString("code"))){
                                JSONObject detailObject = jsonObject.optJSONObject("data");
                                // Passes the fixed type value "5" together with the remaining bind
                                // count and token from data.
                                AppUtils.showBindDeviceDialog(activity, "5", detailObject.optString("left_bind_count"),
                                        detailObject.optString("unofficial_token"));
                            }
                            else if ("5003".equals(jsonObject.optString("code"))){
                                JSONObject detailObject = jsonObject.optJSONObject("data");
                                // Shows the device-limit dialog with the bound count from data.
                                AppUtils.showDeviceLimitDialog("", activity, detailObject.optString("binded_count"));
                            }
                            else if ("5018".equals(jsonObject.optString("code"))){
                                AppUtils.showNoBindPermissionDialog("", activity);
                            }
                            else if ("7001".equals(jsonObject.optString("code"))){
                                // On code 7001, confirming opens the detail for data.filter_id and
                                // dismisses the dialog while this screen stays open; declining
                                // does nothing here.
                                AppUtils.showConfirmDialog(activity, "榜单已存在", "该榜单您已经生成过啦，快去看看吧", getString(R.string.go_look), getString(R.string.change_try), true, new AppUtils.DialogCallback() {
                                    @Override
                                    public void onResult(DialogInterface dialog, boolean confirm) {
                                        if (confirm){
                                            JSONObject detailObject = jsonObject.optJSONObject("data");
                                            Intent intent = new Intent(activity, StyleHotListDetailActivity.class);
                                            intent.putExtra("site", "2");
                                            intent.putExtra("filter_id", detailObject.optString("filter_id"));
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }
                            else if ("7002".equals(jsonObject.optString("code"))){
                                // On code 7002, shows a simple dialog built from string resources.
                                AppUtils.showSimpleDialog(activity, getString(R.string.style_list_count_full), getString(R.string.can_create_list_count_full2), getString(R.string.i_know), true);
                            }
                            else if ("7003".equals(jsonObject.optString("code"))){
                                // On code 7003, shows a similar simple dialog with other string
                                // resources.
                                AppUtils.showSimpleDialog(activity, getString(R.string.warm_hint), getString(R.string.style_list_count_little), getString(R.string.change_other_try), true);
                            }
                            else{
                                ToastUtil.showCenterToast(activity, jsonObject.optString("msg"));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

}
