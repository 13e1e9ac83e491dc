/*
 * Shows the labels for one clothing-style hot list, lets the user pick at most one label per group
 * (time range, gender, sub-gender, category, season and industry), and submits the picks to
 * generate or update the list. initData creates empty label lists and binds each to its grid
 * adapter. initView calls requestLabels, which fetches the labels; fillLabels then refills those
 * same lists and, in edit mode, rebuilds the selection state from the server's flags. Each click
 * listener flips the `selected` flag on the beans and keeps the matching selectedXxxId field in
 * step, so selection lives in two places that must agree. The save click requires a time range and
 * then calls submitFilter, which posts the ids and branches on the result code.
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
 * Holds all selection state in fields. The adapters and click listeners share the same list
 * objects, so code that replaces a list instead of clearing and refilling it would leave the grids
 * showing stale data.
 */
public class StyleListFashionAddActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcy_time)
    RecyclerView rcyTime;
    @BindView(R.id.rcy_gender)
    RecyclerView rcyGender;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.rcy_category)
    RecyclerView rcyCategory;
    @BindView(R.id.rl_season)
    RelativeLayout rlSeason;
    @BindView(R.id.rcy_season)
    RecyclerView rcySeason;
    @BindView(R.id.ll_style_add_bottom)
    LinearLayout llStyleAddBottom;
    @BindView(R.id.tv_sub_gender)
    TextView tvSubGender;
    @BindView(R.id.rcy_sub_gender)
    RecyclerView rcySubGender;
    @BindView(R.id.rl_industry)
    RelativeLayout rlIndustry;
    @BindView(R.id.rcy_industry)
    RecyclerView rcyIndustry;
    @BindView(R.id.rl_more_bg)
    RelativeLayout rlMoreBg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.ll_style_add_more)
    LinearLayout llStyleAddMore;
    @BindView(R.id.iv_saveBg)
    RoundedImageView ivSaveBg;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.iv_season)
    ImageView ivSeason;
    @BindView(R.id.tv_choice_season)
    TextView tvChoiceSeason;
    @BindView(R.id.iv_industry)
    ImageView ivIndustry;
    @BindView(R.id.tv_choice_industry)
    TextView tvChoiceIndustry;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_style_more)
    TextView tvStyleMore;
    /**
     * 选中的时间范围
     */
    private String selectedTimeId = "";
    /**
     * 选中的性别
     */
    private String selectedGenderId = "";
    /**
     * 选中的子性别
     */
    private String selectedSubGenderId = "";
    /**
     * 选中的品类
     */
    private String selectedCategoryId = "";
    /**
     * 选中的季节
     */
    private String selectedSeasonId = "";
    /**
     * 选中的季节的名称
     */
    private String selectedSeasonName = "";
    /**
     * 选中的行业
     */
    private String selectedIndustryId = "";
    /**
     * 选中的行业的名称
     */
    private String selectedIndustryName = "";

    /**
     * 时间范围
     */
    private List<StyleLabelItemBean> timeLabels;
    private LabelAdapter timeAdapter;
    /**
     * 性别
     */
    private List<StyleLabelItemBean> genderLabels;
    private LabelAdapter genderAdapter;

    /**
     * 子性别
     */
    private List<StyleLabelSubItemBean> subGenderLabels;
    private SubLabelAdapter subGenderAdapter;

    /**
     * 品类
     */
    private List<StyleLabelItemBean> categoryLabels;
    private LabelAdapter categoryAdapter;
    /**
     * 季节
     */
    private List<StyleLabelItemBean> seasonLabels;
    private LabelAdapter seasonAdapter;

    /**
     * 行业
     */
    private List<StyleLabelItemBean> industryLabels;
    private LabelAdapter industryAdapter;
    /**
     * 品类 扩展/折叠
     */
    private boolean categoryExpanded = false;

    /**
     * Replaced wholesale by each successful parse in requestLabels. Only fillLabels reads it.
     */
    private StyleLabelAllBean labelData = new StyleLabelAllBean();
    /**
     * 是否编辑模式
     */
    private boolean isEditMode = false;
    /**
     * 编辑时的ID
     */
    private String filterId = "";

    /**
     * 标签选中状态的取值
     */
    private String selectedFlag = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_list_fashion_add;
    }

    /**
     * The lists are created here, before the adapters, because each adapter keeps a reference to
     * its list. Later clear/addAll calls plus notifyDataSetChanged then update the grid without
     * replacing the adapter. initListener relies on these adapters existing, so this must run
     * before it.
     */
    @Override
    protected void initData() {
        tvTitle.setText("服装款式热榜");
        // With no extras the screen creates a new list: isEditMode stays false and filterId stays
        // empty. If extras exist without a "filter_id" key, Bundle.getString returns null.
        if(getIntent().getExtras()!=null){
            isEditMode = getIntent().getExtras().getBoolean("edit");
            filterId = getIntent().getExtras().getString("filter_id");
        }
        timeLabels = new ArrayList<>();
        genderLabels = new ArrayList<>();
        subGenderLabels = new ArrayList<>();
        categoryLabels = new ArrayList<>();
        seasonLabels = new ArrayList<>();
        industryLabels = new ArrayList<>();

        // Time, gender, sub-gender and category grids use 4 columns. Season and industry use 3
        // columns, because they appear in the bottom panel.
        GridLayoutManager timeManager = new GridLayoutManager(activity,4);
        timeManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager genderManager = new GridLayoutManager(activity,4);
        genderManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager categoryManager = new GridLayoutManager(activity,4);
        categoryManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager seasonManager = new GridLayoutManager(activity,3);
        seasonManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager industryManager = new GridLayoutManager(activity,3);
        industryManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager subGenderManager = new GridLayoutManager(activity,4);
        subGenderManager.setOrientation(RecyclerView.VERTICAL);
        rcyTime.setLayoutManager(timeManager);
        rcyGender.setLayoutManager(genderManager);
        rcySubGender.setLayoutManager(subGenderManager);
        rcyCategory.setLayoutManager(categoryManager);
        rcySeason.setLayoutManager(seasonManager);
        rcyIndustry.setLayoutManager(industryManager);

        timeAdapter = new LabelAdapter(R.layout.item_style_label,timeLabels);
        genderAdapter = new LabelAdapter(R.layout.item_style_label,genderLabels);
        subGenderAdapter = new SubLabelAdapter(R.layout.item_style_label,subGenderLabels);
        // Passing "category" turns on the 8-item collapse in LabelAdapter.getItemCount. The other
        // adapters use the two-argument constructor, so their type stays empty and they always
        // show every item.
        categoryAdapter = new LabelAdapter(R.layout.item_style_label,categoryLabels,"category");
        seasonAdapter = new LabelAdapter(R.layout.item_style_label,seasonLabels);
        industryAdapter = new LabelAdapter(R.layout.item_style_label,industryLabels);
        rcyTime.setAdapter(timeAdapter);
        rcyGender.setAdapter(genderAdapter);
        rcySubGender.setAdapter(subGenderAdapter);
        rcyCategory.setAdapter(categoryAdapter);
        rcySeason.setAdapter(seasonAdapter);
        rcyIndustry.setAdapter(industryAdapter);
    }

    @Override
    protected void initListener() {
        // Single-choice toggle. Tapping the selected label clears it. Tapping another label clears
        // every flag and then sets that one. Example: A is flagged and the user taps B; A is
        // cleared, B becomes "1", and selectedTimeId becomes B's id.
        timeAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if(selectedFlag.equals(timeLabels.get(pos).getSelected())){
                    selectedTimeId = "";
                    timeLabels.get(pos).setSelected("");
                    timeAdapter.notifyDataSetChanged();
                }else{
                    selectedTimeId = timeLabels.get(pos).getId();
                    for(int i=0;i<timeLabels.size();i++){
                        timeLabels.get(i).setSelected("");
                    }
                    timeLabels.get(pos).setSelected(selectedFlag);
                    timeAdapter.notifyDataSetChanged();
                }
                // Only the time listener refreshes the save button, because updateSaveButton looks
                // only at selectedTimeId.
                updateSaveButton();
            }
        });
        // Picking a gender also rebuilds the sub-gender row from that gender's children.
        // Deselecting it hides the row and clears both ids. The previous children stay in
        // subGenderLabels, just hidden.
        genderAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if(selectedFlag.equals(genderLabels.get(pos).getSelected())){
                    tvSubGender.setVisibility(View.GONE);
                    rcySubGender.setVisibility(View.GONE);
                    selectedSubGenderId = "";
                    selectedGenderId = "";
                    genderLabels.get(pos).setSelected("");
                    genderAdapter.notifyDataSetChanged();
                }else{
                    // Children are reset to unselected before they are shown, so re-picking a
                    // gender never brings back an old sub-gender flag. This matches
                    // selectedSubGenderId, which is cleared here.
                    if(genderLabels.get(pos).getChild().size()>0){
                        tvSubGender.setVisibility(View.VISIBLE);
                        rcySubGender.setVisibility(View.VISIBLE);
                        selectedSubGenderId = "";
                        for(int i = 0;i<genderLabels.get(pos).getChild().size();i++){
                            genderLabels.get(pos).getChild().get(i).setSelected("");
                        }
                        subGenderLabels.clear();
                        subGenderLabels.addAll(genderLabels.get(pos).getChild());
                        subGenderAdapter.notifyDataSetChanged();
                    }else{
                        // A gender without children still clears any earlier sub-gender pick and
                        // hides the row, so no stale sub_gender id is submitted with it.
                        selectedSubGenderId = "";
                        tvSubGender.setVisibility(View.GONE);
                        rcySubGender.setVisibility(View.GONE);
                    }
                    selectedGenderId = genderLabels.get(pos).getId();
                    for(int i=0;i<genderLabels.size();i++){
                        genderLabels.get(i).setSelected("");
                    }
                    genderLabels.get(pos).setSelected(selectedFlag);
                    genderAdapter.notifyDataSetChanged();
                }
            }
        });
        // Same toggle as the time group, applied to the child beans that the gender listener
        // copied in.
        subGenderAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if(selectedFlag.equals(subGenderLabels.get(pos).getSelected())){
                    selectedSubGenderId = "";
                    subGenderLabels.get(pos).setSelected("");
                    subGenderAdapter.notifyDataSetChanged();
                }else{
                    selectedSubGenderId = subGenderLabels.get(pos).getId();
                    for(int i=0;i<subGenderLabels.size();i++){
                        subGenderLabels.get(i).setSelected("");
                    }
                    subGenderLabels.get(pos).setSelected(selectedFlag);
                    subGenderAdapter.notifyDataSetChanged();
                }
            }
        });

        // Positions map straight onto categoryLabels indexes. getItemCount only shortens the
        // visible count, so a collapsed grid still shows indexes 0 to 7.
        categoryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if(selectedFlag.equals(categoryLabels.get(pos).getSelected())){
                    selectedCategoryId = "";
                    categoryLabels.get(pos).setSelected("");
                    categoryAdapter.notifyDataSetChanged();
                }else{
                    selectedCategoryId = categoryLabels.get(pos).getId();
                    for(int i=0;i<categoryLabels.size();i++){
                        categoryLabels.get(i).setSelected("");
                    }
                    categoryLabels.get(pos).setSelected(selectedFlag);
                    categoryAdapter.notifyDataSetChanged();
                }
            }
        });
        // Season labels sit in the bottom panel, and the panel stays open after a tap. The label
        // in the main form shows the placeholder in grey (color_999) when empty, and the picked
        // name in dark (color_333).
        seasonAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if(selectedFlag.equals(seasonLabels.get(pos).getSelected())){
                    selectedSeasonId = "";
                    selectedSeasonName = "选择季节";
                    seasonLabels.get(pos).setSelected("");
                    seasonAdapter.notifyDataSetChanged();
                    tvChoiceSeason.setTextColor(getResources().getColor(R.color.color_999));
                }else{
                    selectedSeasonId = seasonLabels.get(pos).getId();
                    selectedSeasonName = seasonLabels.get(pos).getName();
                    for(int i=0;i<seasonLabels.size();i++){
                        seasonLabels.get(i).setSelected("");
                    }
                    seasonLabels.get(pos).setSelected(selectedFlag);
                    seasonAdapter.notifyDataSetChanged();
                    tvChoiceSeason.setTextColor(getResources().getColor(R.color.color_333));
                }
                tvChoiceSeason.setText(selectedSeasonName);
            }
        });

        // Same as the season listener, but for industry, updating tvChoiceIndustry and its
        // placeholder.
        industryAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if(selectedFlag.equals(industryLabels.get(pos).getSelected())){
                    selectedIndustryId = "";
                    selectedIndustryName = "选择行业";
                    industryLabels.get(pos).setSelected("");
                    industryAdapter.notifyDataSetChanged();
                    tvChoiceIndustry.setTextColor(getResources().getColor(R.color.color_999));
                }else{
                    selectedIndustryId = industryLabels.get(pos).getId();
                    selectedIndustryName = industryLabels.get(pos).getName();
                    for(int i=0;i<industryLabels.size();i++){
                        industryLabels.get(i).setSelected("");
                    }
                    industryLabels.get(pos).setSelected(selectedFlag);
                    industryAdapter.notifyDataSetChanged();
                    tvChoiceIndustry.setTextColor(getResources().getColor(R.color.color_333));
                }
                tvChoiceIndustry.setText(selectedIndustryName);
            }
        });
    }

    /**
     * 根据是否已选时间切换保存按钮的样式
     */
    private void updateSaveButton(){
        // The save button looks enabled exactly when a time range is picked. That matches the
        // check in the rl_save click, which refuses to submit without one.
        if(!TextUtils.isEmpty(selectedTimeId)){
            ivSaveBg.setImageResource(R.mipmap.icon_top_line);
            tvConfirm.setTextColor(getResources().getColor(R.color.main_bg_color));
        }else{
            ivSaveBg.setImageResource(R.mipmap.icon_unchecked_bg);
            tvConfirm.setTextColor(getResources().getColor(R.color.color_666));
        }
    }

    @Override
    protected void initView() {
        // Labels are requested once, when the view is set up. Nothing retries the request if it
        // fails.
        requestLabels();
    }

    /**
     * 获取标签
     */
    private void requestLabels(){
        // site is always "1". In edit mode filter_id is added, because fillLabels reads each
        // label's selected flag back to restore the saved choices.
        HashMap<String, String> map = new HashMap();
        map.put("site","1");
        if(isEditMode) {
            map.put("filter_id", filterId);
        }
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.trendhub.example/app/filter/items/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String msg, boolean isSucess) {
                // When isSucess is false nothing happens, so the lists stay empty and no message
                // is shown here.
                if (isSucess) {
                    try {
                        // fillLabels runs inside the try, so a parse error or a missing data block
                        // in fillLabels is caught and only printed. The grids may then be left
                        // empty or partly filled.
                        labelData = new Gson().fromJson(msg, StyleLabelAllBean.class);
                        fillLabels();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void fillLabels(){
        // Code "0" means success. Any other code shows the server's msg and leaves the lists as
        // they were.
        if("0".equals(labelData.getCode())){
            timeLabels.clear();
            timeLabels.addAll(labelData.getData().getTime_range());
            genderLabels.clear();
            genderLabels.addAll(labelData.getData().getGender());
            categoryLabels.clear();
            categoryLabels.addAll(labelData.getData().getCategory());
            seasonLabels.clear();
            seasonLabels.addAll(labelData.getData().getSeason());
            industryLabels.clear();
            industryLabels.addAll(labelData.getData().getIndustry());

            // The sub-gender adapter is notified even though its list was not refilled here. The
            // edit-mode branch below may fill it.
            timeAdapter.notifyDataSetChanged();
            genderAdapter.notifyDataSetChanged();
            subGenderAdapter.notifyDataSetChanged();
            categoryAdapter.notifyDataSetChanged();
            seasonAdapter.notifyDataSetChanged();
            industryAdapter.notifyDataSetChanged();

            // Restores the id fields from the server's flags. No loop breaks early, so if several
            // labels in a group are flagged, the last one wins. Example: with time flags ["", "1",
            // "1"], selectedTimeId takes the third id.
            if(isEditMode){
                for (int i=0;i<timeLabels.size();i++){
                    if(selectedFlag.equals(timeLabels.get(i).getSelected())){
                        selectedTimeId = timeLabels.get(i).getId();
                    }
                }
                // Runs after the time scan, so a saved time range makes the save button look
                // enabled without any tap.
                updateSaveButton();
                for (int i=0;i<genderLabels.size();i++){
                    if(selectedFlag.equals(genderLabels.get(i).getSelected())){
                        selectedGenderId = genderLabels.get(i).getId();
                        // Sub-genders are restored only for the flagged gender, and only if it has
                        // children. Unlike the click handler, their server flags are kept rather
                        // than reset.
                        if(genderLabels.get(i).getChild().size()>0){
                            tvSubGender.setVisibility(View.VISIBLE);
                            rcySubGender.setVisibility(View.VISIBLE);
                            subGenderLabels.clear();
                            subGenderLabels.addAll(genderLabels.get(i).getChild());
                            for(int y = 0;y<subGenderLabels.size();y++){
                                if(selectedFlag.equals(subGenderLabels.get(y).getSelected())){
                                    selectedSubGenderId = subGenderLabels.get(y).getId();
                                }
                            }
                            subGenderAdapter.notifyDataSetChanged();
                        }
                    }
                }
                for (int i=0;i<categoryLabels.size();i++){
                    if(selectedFlag.equals(categoryLabels.get(i).getSelected())){
                        selectedCategoryId = categoryLabels.get(i).getId();
                    }
                }
                // Season and industry also write their name and dark color into the form labels,
                // so the panel does not need to open to show the saved pick.
                for (int i=0;i<seasonLabels.size();i++){
                    if(selectedFlag.equals(seasonLabels.get(i).getSelected())){
                        selectedSeasonId = seasonLabels.get(i).getId();
                        selectedSeasonName = seasonLabels.get(i).getName();
                        tvChoiceSeason.setTextColor(getResources().getColor(R.color.color_333));
                        tvChoiceSeason.setText(selectedSeasonName);
                    }
                }
                for (int i=0;i<industryLabels.size();i++){
                    if(selectedFlag.equals(industryLabels.get(i).getSelected())){
                        selectedIndustryId = industryLabels.get(i).getId();
                        selectedIndustryName = industryLabels.get(i).getName();
                        tvChoiceIndustry.setTextColor(getResources().getColor(R.color.color_333));
                        tvChoiceIndustry.setText(selectedIndustryName);
                    }
                }
            }
        }else{
            ToastUtil.showCenterToast(activity, labelData.getMsg());
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the back arrow, the category expand arrow, and opening and closing the shared bottom
     * panel. It also handles save, which is enabled only after a time range is picked.
     */
    @OnClick({R.id.iv_back, R.id.iv_category, R.id.rl_season, R.id.rl_industry, R.id.rl_more_bg, R.id.tv_cancel,
            R.id.tv_affirm,R.id.rl_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_category:
                // The icon is chosen from the old value before the flip, so collapsing shows the
                // down arrow. notifyDataSetChanged makes the adapter call getItemCount again,
                // which applies the new limit.
                if(categoryExpanded){
                    ivCategory.setImageResource(R.mipmap.icon_down);
                }else{
                    ivCategory.setImageResource(R.mipmap.icon_up);
                }
                categoryExpanded = !categoryExpanded;
                categoryAdapter.notifyDataSetChanged();
                break;
            // Season and industry share one panel, llStyleAddMore. Each click sets the panel title
            // and shows only its own grid.
            case R.id.rl_season:
                tvStyleMore.setText("季节");
                llStyleAddMore.setVisibility(View.VISIBLE);
                rcySeason.setVisibility(View.VISIBLE);
                rcyIndustry.setVisibility(View.GONE);
                break;
            case R.id.rl_industry:
                tvStyleMore.setText("行业");
                llStyleAddMore.setVisibility(View.VISIBLE);
                rcySeason.setVisibility(View.GONE);
                rcyIndustry.setVisibility(View.VISIBLE);
                break;
            // The backdrop, cancel and affirm clicks all just close the panel. Selections are
            // applied on each tap, so affirm and cancel behave the same.
            case R.id.rl_more_bg:
            case R.id.tv_cancel:
            case R.id.tv_affirm:
                llStyleAddMore.setVisibility(View.GONE);
                break;
            case R.id.rl_save:
                if(TextUtils.isEmpty(selectedTimeId)){
                    ToastUtil.showCenterToast(activity,"请选择时间");
                }else{
                    submitFilter();
                }
                break;
        }
    }

    /**
     * 提交标签
     */
    private void submitFilter(){
        // Without a device id the method stops before showing the loading dialog, so no dialog is
        // left open.
        if (!AppUtils.ensureDeviceId(activity)) {
            ToastUtil.showToast(activity, getString(R.string.hint_open_phone_info_permission));
            return;
        }
        showLoadingDialog();
        // All six ids are always sent, with an empty string for any group left unpicked. filter_id
        // is added only in edit mode, along with the same site value used to load the labels.
        HashMap<String, String> map = new HashMap();
        if(isEditMode){
            map.put("filter_id", filterId);
        }
        map.put("site","1");
        map.put("time_range",selectedTimeId);
        map.put("gender",selectedGenderId);
        map.put("sub_gender",selectedSubGenderId);
        map.put("category",selectedCategoryId);
        map.put("season",selectedSeasonId);
        map.put("industry",selectedIndustryId);
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.trendhub.example/app/filter/generate/");
        requestBean.setRequetboby(map);
        new HttpRequester().postWithNetworkCheck(activity, requestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String msg, boolean isSucess) {
                // The dialog is hidden before any branching, so it also closes when the request
                // fails.
                hideLoadingDialog();
                if (isSucess) {
                    if (isSucess) {
                        try {
                            JSONObject resultObj = new JSONObject(msg);
                            // On success two broadcasts ask other screens to refresh, then the
                            // detail screen opens. In edit mode it uses the existing filterId; for
                            // a new list it uses data.filter_id from the response. This screen
                            // then finishes.
                            if ("0".equals(resultObj.optString("code"))) {
                                ToastUtil.showCenterToast(activity, "热榜生成成功");
                                BroadcastHelper.sendAction(activity, "style_fashion_notify");
                                BroadcastHelper.sendAction(activity, "style_home_tOP_list_notify");
                                Intent intent = new Intent(activity,StyleHotListDetailActivity.class);
                                intent.putExtra("site","1");
                                if(isEditMode){
                                    intent.putExtra("filter_id",filterId);
                                }else{
                                    intent.putExtra("filter_id", resultObj.optJSONObject("data").optString("filter_id"));
                                }
                                startActivity(intent);
                                finish();
                            } else if ("5002".equals(resultObj.optString("code"))) {
                                JSONObject dataObj = resultObj.optJSONObject("data");
                                AppUtils.showBindDeviceDialog(activity, "5", dataObj.optString("left_bind_count"),
                                        dataObj.optString("unofficial_token"));
                            } else if ("5003".equals(resultObj.optString("code"))) {
                                JSONObject dataobj = resultObj.optJSONObject("data");
                                AppUtils.showDeviceLimitDialog("", activity, dataobj.optString("binded_count"));
                            } else if ("5018".equals(resultObj.optString("code"))) {
                                AppUtils.showNoBindPermissionDialog("", activity);
                            } else if("7001".equals(resultObj.optString("code"))){
                                AppUtils.showConfirmDialog(activity, "榜单已存在", "该榜单您已经生成过啦，快去看看吧",
                                        getString(R.string.go_look), getString(R.string.change_try), true, new AppUtils.DialogCallback() {
                                            @Override
                                            public void onResult(DialogInterface dialog, boolean isConfirm) {
                                                if (isConfirm) {
                                                    JSONObject dataObj = resultObj.optJSONObject("data");
                                                    Intent intent = new Intent(activity,StyleHotListDetailActivity.class);
                                                    intent.putExtra("site","1");
                                                    intent.putExtra("filter_id", dataObj.optString("filter_id"));
                                                    startActivity(intent);
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                            } else if("7002".equals(resultObj.optString("code"))){
                                AppUtils.showSimpleDialog(activity, getString(R.string.style_list_count_full),
                                        getString(R.string.can_create_list_count_full2), getString(R.string.i_know), true);
                            }else if("7003".equals(resultObj.optString("code"))){
                                AppUtils.showSimpleDialog(activity, getString(R.string.warm_hint),
                                        getString(R.string.style_list_count_little), getString(R.string.change_other_try), true);
                            } else {
                                ToastUtil.showCenterToast(activity, resultObj.optString("msg"));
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
     * When the bottom panel is open, back closes the panel and the event is consumed, so only the
     * next back press leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && llStyleAddMore.getVisibility() == View.VISIBLE) {
            llStyleAddMore.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Renders the single-level label beans. The optional type enables the category-only item
     * limit.
     */
    private class LabelAdapter extends BaseLoadMoreAdapter<StyleLabelItemBean> {
        private String type = "";

        public LabelAdapter(int layoutResId, List<StyleLabelItemBean> data) {
            super(layoutResId, data);
        }
        public LabelAdapter(int layoutResId, List<StyleLabelItemBean> data,String type) {
            super(layoutResId, data);
            this.type = type;
        }
        @Override
        public int getItemCount() {
            // Example: 12 categories collapsed gives 8, expanded gives 12; 6 categories give 6 in
            // both states. Grids other than category always report the full count.
            if(super.getItemCount()>8&&type.equals("category")&&!categoryExpanded){
                return 8;
            }
            return super.getItemCount();
        }

        /**
         * Shows the checked background and the main color when the bean's flag equals
         * selectedFlag, and the unchecked background and color_333 otherwise. Both branches set
         * every view, so recycled rows never keep a state from another item.
         */
        @Override
        protected void convert(BaseViewHolder helper, StyleLabelItemBean item) {
            RoundedImageView ivCheckedBg = (RoundedImageView) helper.getView(R.id.iv_checked_bg);
            RoundedImageView ivUncheckedBg = (RoundedImageView) helper.getView(R.id.iv_unchecked_bg);
            TextView tvName = (TextView) helper.getView(R.id.tv_label_name);
            if (item != null) {
                tvName.setText(item.getName());
                if(selectedFlag.equals(item.getSelected())){
                    ivCheckedBg.setVisibility(View.VISIBLE);
                    ivUncheckedBg.setVisibility(View.GONE);
                    tvName.setTextColor(getResources().getColor(R.color.main_bg_color));
                }else{
                    ivCheckedBg.setVisibility(View.GONE);
                    ivUncheckedBg.setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    /**
     * Same rendering as LabelAdapter, but for child beans, and with no item limit.
     */
    private class SubLabelAdapter extends BaseLoadMoreAdapter<StyleLabelSubItemBean> {
        public SubLabelAdapter(int layoutResId, List<StyleLabelSubItemBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, StyleLabelSubItemBean item) {
            RoundedImageView ivCheckedBg = (RoundedImageView) helper.getView(R.id.iv_checked_bg);
            RoundedImageView ivUncheckedBg = (RoundedImageView) helper.getView(R.id.iv_unchecked_bg);
            TextView tvName = (TextView) helper.getView(R.id.tv_label_name);
            if (item != null) {
                tvName.setText(item.getName());
                if(selectedFlag.equals(item.getSelected())){
                    ivCheckedBg.setVisibility(View.VISIBLE);
                    ivUncheckedBg.setVisibility(View.GONE);
                    tvName.setTextColor(getResources().getColor(R.color.main_bg_color));
                }else{
                    ivCheckedBg.setVisibility(View.GONE);
                    ivUncheckedBg.setVisibility(View.VISIBLE);
                    tvName.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }
}
