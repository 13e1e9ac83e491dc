/*
 * Lets the user pick style interest labels from a grid of selected labels above grouped
 * recommended labels, and keeps the recommended checked flags in step with the selected list. The
 * click handlers change the activity's two list fields directly and then notify the adapters, so
 * both grids share state through those fields. Adding is capped by maxLabelCount and removing is
 * refused at minLabelCount; deleting from the top grid works only in edit mode. Either close icon
 * or the back key posts the selected ids, and the screen closes only after the server answers with
 * code "0".
 */
package com.torleza.trend.activity.style;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.FilterCategoryDetailBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.InterestLabelRecommendBean;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.HttpRequester;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class StyleInterestLabelActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_my_interest)
    TextView tvMyInterest;
    @BindView(R.id.rcy_choice)
    RecyclerView rcyChoice;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rcy_interest_label)
    RecyclerView rcyInterestLabel;
    @BindView(R.id.rl_my_interest)
    RelativeLayout rlMyInterest;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Bound to the title bar overlay. It starts fully transparent and fades in as the ScrollView
     * scrolls.
     */
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTopScroll;
    @BindView(R.id.iv_close_scroll)
    ImageView ivCloseScroll;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private RecommendAdapter recommendAdapter;
    private SelectedAdapter selectedAdapter;
    /**
     * SelectedAdapter.convert reads this only when a row is bound, so a change shows only after
     * notifyDataSetChanged.
     */
    private boolean editMode = false;
    /**
     * Holds the labels whose ids are submitted. It is shared by selectedAdapter and the recommend
     * click handler, which adds the recommend entry objects themselves to it.
     */
    private List<FilterCategoryDetailBean> selectedLabels;
    private List<InterestLabelRecommendBean> recommendLabels;
    /**
     * Adding through the recommend grid is blocked once the size reaches this value.
     */
    private int maxLabelCount = 12;
    /**
     * Removal is refused while the size is at or below this value. With 5 labels one removal is
     * allowed, leaving 4, and the next removal shows the dialog.
     */
    private int minLabelCount = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_interest_label;
    }

    @Override
    protected void initData() {
        // Starts the overlay title bar invisible; onScrollChange raises its alpha later.
        rlTopScroll.setAlpha(0);
        selectedLabels = new ArrayList<>();
        recommendLabels = new ArrayList<>();

        // A single column with vertical scrolling disabled, so the outer ScrollView does all the
        // scrolling.
        final GridLayoutManager manager= new GridLayoutManager(activity,1){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rcyInterestLabel.setLayoutManager(manager);


        // Four columns for the selected labels, also non-scrolling so the outer ScrollView does
        // all the scrolling.
        final GridLayoutManager manager1= new GridLayoutManager(activity,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        manager1.setOrientation(GridLayoutManager.VERTICAL);
        rcyChoice.setLayoutManager(manager1);

        // Both adapters start on empty lists. initView depends on these adapters existing, so
        // initData has to run before it.
        recommendAdapter = new RecommendAdapter(R.layout.item_interest_label_big_layout,recommendLabels);
        rcyInterestLabel.setAdapter(recommendAdapter);
        selectedAdapter = new SelectedAdapter(R.layout.item_interest_label_choice_layout,selectedLabels);
        rcyChoice.setAdapter(selectedAdapter);
    }

    /**
     * View.setOnScrollChangeListener needs API 23, hence the NewApi suppression.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        // Left empty. In edit mode, taps on selected labels are handled by the per-row listener
        // set in SelectedAdapter.convert.
        selectedAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            // Alpha grows linearly over the first 100 px of scroll: scrollY 50 gives 0.5 and 100
            // gives 1.0.
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // fade in the title bar while scrolling down
                rlTopScroll.setAlpha(scrollY*1.0f/100.0f);
            }
        });
    }

    @Override
    protected void initView() {
        // The fields are reassigned and then passed to setItems. The adapters and the click
        // handlers, which read the fields, therefore keep working on the same lists. interestLabelList
        // is loaded only when clothingRecommendLabels is present.
        if (MyApplication.clothingRecommendLabels != null) {
            recommendLabels = AppUtils.deepCopyList(MyApplication.clothingRecommendLabels);
            recommendAdapter.setItems(recommendLabels);
            // The selected entries are separate objects from the recommend entries, so the click
            // handlers pair them by matching both id and name.
            selectedLabels = AppUtils.deepCopyList(MyApplication.interestLabelList) ;
            selectedAdapter.setItems(selectedLabels);
        }
    }
    /**
     * iv_edit and tv_edit swap visibility, so only one of the two edit toggles shows at a time.
     */
    @OnClick({R.id.iv_close, R.id.iv_edit, R.id.tv_edit,R.id.iv_close_scroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_close_scroll:
                // finish is called only inside the success callback, so a failed request or a
                // non-"0" code keeps the screen open.
                submitLabels(true);

                break;
            case R.id.iv_edit:
                editMode = true;
                ivEdit.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                // Rebinds every selected row so each one picks up the new editMode and its
                // matching click listener.
                selectedAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit:
                editMode = false;
                ivEdit.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                selectedAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void showMinLabelDialog() {
        // The message states the limit in its own text instead of reading minLabelCount.
        AppUtils.showSimpleDialog(activity,"温馨提示","标签至少需要保留4个","我知道啦",true);
    }
    private void showMaxLabelTip() {
        // The message states the limit in its own text instead of reading maxLabelCount.
        AppUtils.showSimpleDialog(activity,"温馨提示","最多能自主添加12个标签\n可删除后再重试","我知道啦",true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key; the activity then closes only through submitLabels after a
        // successful reply.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            submitLabels(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * isFinish decides whether a successful reply also closes the screen; every caller here passes
     * true.
     */
    private void submitLabels(final boolean isFinish) {
        //提交最新标签
        StringBuilder labels = new StringBuilder();
        // Builds a comma-terminated id list: ids 3 and 7 give "3,7,", and an empty selection gives
        // an empty string.
        for (int j = 0; j < selectedLabels.size(); j++) {
            labels.append( selectedLabels.get(j).getId()+",");
        }
        HashMap<String , String> params = new HashMap<>();
        params.put("act", "mod");
        params.put("label_str", labels.toString());
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setRequetboby(params);
        httpRequestBean.setUrl("https://api.example/app/style/likeLabel/");
        HttpRequester httpRequester = new HttpRequester();

        // The callback gets the raw response body and a success flag; nothing happens unless the
        // flag is true.
        httpRequester.postWithNetworkCheck(activity, httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String jsonString, boolean isSuccess) {
                try {
                    if (isSuccess){
                        JSONObject jSONObject = new JSONObject(jsonString);
                        String code = jSONObject.optString("code");
                        // Only code "0" counts as accepted. Any other code is ignored, and a parse
                        // failure is only logged.
                        if ("0".equals(code)) {
                            // Asks listeners to reload the style home labels before the screen may
                            // close.
                            BroadcastHelper.sendAction(activity,"refresh_style_home_label");
                            if(isFinish) finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows the selected labels. In edit mode each row shows a delete icon and removes its label
     * on tap.
     */
    private class SelectedAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public SelectedAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FilterCategoryDetailBean item) {

            final TextView labelName = (TextView) helper.getView(R.id.tv_label_name);
            final ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
            RelativeLayout rl = (RelativeLayout) helper.getView(R.id.rl);
            if (item != null) {
                labelName.setText(item.getName());
                if (editMode) {
                    ivDel.setVisibility(View.VISIBLE);
                    // A new listener is created on each bind, and it captures this row's item.
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(selectedLabels.size()<= minLabelCount){//标签不能少于4个
                                showMinLabelDialog();
                            }else {
                                // remove(Object) uses equals, so it drops the first entry equal to
                                // the tapped item.
                                selectedLabels.remove(item);
                                //更改推荐标签里面状态
                                for (int i = 0; i < recommendLabels.size(); i++) {
                                    for (int j = 0; j < recommendLabels.get(i).getItems().size(); j++) {
                                        // Unchecks every recommend entry, in every group, that
                                        // matches on both id and name, so the label shows as
                                        // selectable again.
                                        if(item.getId().equals(recommendLabels.get(i).getItems().get(j).getId())
                                                &&item.getName().equals(recommendLabels.get(i).getItems().get(j).getName()))
                                            recommendLabels.get(i).getItems().get(j).setChecked(false);
                                    }
                                }
                                // Both grids are refreshed because a removal changes the selected
                                // list and the recommend checked flags.
                                selectedAdapter.notifyDataSetChanged();
                                recommendAdapter.notifyDataSetChanged();
                            }


                        }
                    });
                } else {
                    ivDel.setVisibility(View.GONE);
                    // A no-op listener replaces any removal listener left from edit mode on a
                    // recycled row.
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }

            }
        }
    }

    /**
     * Each row is a recommend group with a title, an expand arrow and a nested four-column grid of
     * its labels.
     */
    private class RecommendAdapter extends BaseLoadMoreAdapter<InterestLabelRecommendBean> {

        public RecommendAdapter(int layoutResId, List<InterestLabelRecommendBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, final InterestLabelRecommendBean item) {

            final TextView itemName = (TextView) helper.getView(R.id.tv_name);
            final ImageView ivOpen = (ImageView) helper.getView(R.id.iv_open);
            final RecyclerView rcyLabel = (RecyclerView) helper.getView(R.id.rcy_label);
            if (item != null) {
                itemName.setText(item.getName());
                if (item.getItems() != null) {
                    // The arrow appears only for groups of more than 8 labels, the same threshold
                    // ChoiceAdapter.getItemCount uses to collapse.
                    if (item.getItems().size() > 8) {
                        ivOpen.setVisibility(View.VISIBLE);
                        // The group's open state is stored on its first label, so the arrow points
                        // up when open.
                        ivOpen.setImageResource(item.getItems().get(0).isOpen() ? R.mipmap.icon_up : R.mipmap.icon_down);
                    } else {
                        ivOpen.setVisibility(View.INVISIBLE);
                    }
                }

            // A fresh layout manager and ChoiceAdapter are built on every bind, so a recycled row
            // never keeps another group's grid.
            final GridLayoutManager manager= new GridLayoutManager(context,4){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            manager.setOrientation(GridLayoutManager.VERTICAL);
            rcyLabel.setLayoutManager(manager);

            // The adapter wraps the group's own list, so setChecked on its entries changes what
            // this grid draws.
            final ChoiceAdapter choiceAdapter = new ChoiceAdapter(R.layout.item_interest_label_layout, item.getItems());
                rcyLabel.setAdapter(choiceAdapter);
                choiceAdapter.notifyDataSetChanged();
                choiceAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A checked label is deselected unless that would go below minLabelCount.
                        // An unchecked label is selected unless maxLabelCount has been reached.
                        if(item.getItems().get(position).isChecked()){
                            if(selectedLabels.size()<= minLabelCount){//标签不能少于4个
                                showMinLabelDialog();
                            }else {
                                item.getItems().get(position).setChecked(false);
                                // Finds the selected entry with the same name and id, because
                                // selected entries may be separate objects from this group's
                                // entries.
                                for (int i = 0; i < selectedLabels.size(); i++) {
                                    if(item.getItems().get(position).getName().equals(selectedLabels.get(i).getName())
                                            && item.getItems().get(position).getId().equals(selectedLabels.get(i).getId())){
                                        selectedLabels.remove(i);
                                    }
                                }
                            }
                        }else {
                            // With 12 labels selected, tapping an unchecked label shows the tip
                            // and changes nothing.
                            if(selectedLabels.size()>=maxLabelCount){
                                showMaxLabelTip();
                            }else {
                                item.getItems().get(position).setChecked(true);
                                // Adds the recommend entry object itself, so a later removal from
                                // the top grid can find it again by id and name.
                                selectedLabels.add(item.getItems().get(position));
                            }
                        }
                        // Refreshes both this group's grid and the selected grid, since the
                        // checked flag and the selected list both changed.
                        choiceAdapter.notifyDataSetChanged();
                        selectedAdapter.notifyDataSetChanged();
                    }
                });

                ivOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getItems() != null) {
                            // Flips the open flag on the first label and the arrow icon.
                            // notifyDataSetChanged then makes getItemCount show 8 labels or all of
                            // them.
                            if (item.getItems().get(0).isOpen()) {
                                item.getItems().get(0).setOpen(false);
                                ivOpen.setImageResource(R.mipmap.icon_down);
                            } else {
                                item.getItems().get(0).setOpen(true);
                                ivOpen.setImageResource(R.mipmap.icon_up);
                            }
                            choiceAdapter.notifyDataSetChanged();
                        }

                    }
                });
            }
        }
    }
    /**
     * Draws one group's labels, highlighting the checked ones, and limits the count while the
     * group is collapsed.
     */
    private class ChoiceAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        public ChoiceAdapter(int layoutResId, List<FilterCategoryDetailBean> data) {
            super(layoutResId, data);
        }

        /**
         * A collapsed group of 11 labels reports 8, and the same group reports 11 when open.
         * Groups of 8 or fewer always report their full size.
         */
        @Override
        public int getItemCount() {
            // collapsed groups show only the first 8 labels; the open state is kept on the first item
            if(super.getItemCount() > 8){
                if(! getItem(0).isOpen()) return 8;
                return super.getItemCount();
            }
            return super.getItemCount();
        }

        @Override
        protected void convert(BaseViewHolder helper, FilterCategoryDetailBean item) {

            final RoundedImageView ivCheckedBg = (RoundedImageView) helper.getView(R.id.iv_checked_bg);
            final RoundedImageView ivUncheckedBg = (RoundedImageView) helper.getView(R.id.iv_unchecked_bg);
            final TextView labelName = (TextView) helper.getView(R.id.tv_label_name);
            if (item != null) {
                labelName.setText(item.getName());
                // Checked labels show the checked background and main_bg_color text; unchecked
                // labels show the other background and color_333 text.
                if (item.isChecked()){
                    ivCheckedBg.setVisibility(View.VISIBLE);
                    ivUncheckedBg.setVisibility(View.GONE);
                    labelName.setTextColor(StyleInterestLabelActivity.this.getResources().getColor(R.color.main_bg_color));
                }else {
                    ivUncheckedBg.setVisibility(View.VISIBLE);
                    ivCheckedBg.setVisibility(View.GONE);
                    labelName.setTextColor(StyleInterestLabelActivity.this.getResources().getColor(R.color.color_333));
                }
            }
        }
    }

}
