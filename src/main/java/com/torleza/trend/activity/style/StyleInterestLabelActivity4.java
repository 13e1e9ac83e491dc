/*
 * Lets the user choose interest labels for one of two label sets, picked by the "site" extra: "4"
 * uses the jewelry lists and endpoint, and any other value uses the shoe ones. initData builds the
 * two adapters over empty lists, and initView then swaps in copies of the lists held in
 * MyApplication. The nested adapters move labels between the recommended groups and the chosen
 * grid, keeping both in step through the shared choiceLabels and recommendLabels lists. Closing or
 * pressing back posts the chosen ids, and the screen finishes only after the server replies with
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

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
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

public class StyleInterestLabelActivity4 extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_my_interest)
    TextView tvMyInterest;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_my_interest)
    RelativeLayout rlMyInterest;
    @BindView(R.id.rcy_choice)
    RecyclerView rcyChoice;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rcy_interest_label)
    RecyclerView rcyInterestLabel;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.iv_close_scroll)
    ImageView ivCloseScroll;
    @BindView(R.id.rl_top_scroll)
    RelativeLayout rlTopScroll;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Labels currently chosen, shown by choiceAdapter. Both recommended-label clicks and edit-mode
     * deletes change this list, and saveLabels sends exactly its contents.
     */
    private List<FilterCategoryDetailBean> choiceLabels;
    private LabelGroupAdapter recommendAdapter;
    private SelectedLabelAdapter choiceAdapter;
    /**
     * Recommended groups, each with its own item list; an item's checked flag mirrors whether a
     * matching label is in choiceLabels.
     */
    private List<InterestLabelRecommendBean> recommendLabels;
    /**
     * While true, SelectedLabelAdapter shows delete icons and makes each chosen label removable on
     * tap; iv_edit and tv_edit switch it.
     */
    private boolean editMode = false;
    /**
     * Upper bound only for sites other than "3" and "4"; those two use a fixed limit of 10, both
     * in the click handler and in showMaxLabelTip.
     */
    private int maxLabelCount = 12;
    /**
     * Removals are refused once the selection is at or below this size. For example, with 4
     * chosen, tapping a checked label only shows showMinLabelDialog.
     */
    private int minLabelCount = 4;

    /**
     * Read from the intent in initData. It is compared with "4" to pick the list set and endpoint,
     * and with "3" or "4" to pick the lower selection limit.
     */
    String site = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_style_interest_label;
    }

    @OnClick({R.id.iv_close, R.id.iv_edit, R.id.tv_edit,R.id.iv_close_scroll})
    public void onViewClicked(View view) {
        // Both close buttons save and then finish on success. iv_edit and tv_edit swap places to
        // enter and leave edit mode, and the chosen grid is rebound so its rows pick up the new
        // editMode.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_close_scroll:
                saveLabels(true);
                break;
            case R.id.iv_edit:
                editMode = true;
                ivEdit.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                // VdsAgent is told of the visibility change alongside the plain setVisibility
                // call.
                VdsAgent.onSetViewVisibility(tvEdit, View.VISIBLE);
                choiceAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_edit:
                editMode = false;
                ivEdit.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvEdit, View.GONE);
                choiceAdapter.notifyDataSetChanged();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // StyleInterestLabelActivity4_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        site = getIntent().getStringExtra("site");
        // The scrolling header starts fully transparent; the scroll listener in initListener
        // raises its alpha as the page scrolls.
        rlTopScroll.setAlpha(0);
        choiceLabels = new ArrayList<>();
        recommendLabels = new ArrayList<>();
        // Both grids refuse vertical scrolling so the enclosing ScrollView scrolls the whole page.
        // The recommended list has one column, one row per group; the chosen grid has four labels
        // per row.
        GridLayoutManager manager = new GridLayoutManager(activity, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rcyInterestLabel.setLayoutManager(manager);
        GridLayoutManager manager2 = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        rcyChoice.setLayoutManager(manager2);
        // The adapters start over empty lists, and initView replaces their contents, so this must
        // run before initView.
        recommendAdapter = new LabelGroupAdapter(R.layout.item_interest_label_big_layout, recommendLabels);
        rcyInterestLabel.setAdapter(recommendAdapter);
        choiceAdapter = new SelectedLabelAdapter(R.layout.item_interest_label_choice_layout, choiceLabels);
        rcyChoice.setAdapter(choiceAdapter);
    }

    @Override
    protected void initView() {
        // Depends on the adapters built in initData. Both lists are replaced only when the
        // matching recommended list in MyApplication is non-null; otherwise the screen keeps its
        // empty lists. The fields are reassigned together with setItems because the click handlers
        // and saveLabels read the fields, not the adapters.
        if ("4".equals(site)){
            if (MyApplication.jewelryRecommendLabels != null) {
                recommendLabels = AppUtils.deepCopyList(MyApplication.jewelryRecommendLabels);
                recommendAdapter.setItems(recommendLabels);

                choiceLabels = AppUtils.deepCopyList(MyApplication.jewelryInterestLabels);
                choiceAdapter.setItems(choiceLabels);
            }
        }else {
            if (MyApplication.shoeRecommendLabels != null) {
                recommendLabels = AppUtils.deepCopyList(MyApplication.shoeRecommendLabels);
                recommendAdapter.setItems(recommendLabels);

                choiceLabels = AppUtils.deepCopyList(MyApplication.shoeInterestLabels);
                choiceAdapter.setItems(choiceLabels);
            }

        }

    }

    /**
     * View.setOnScrollChangeListener needs API 23, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    @Override
    protected void initListener() {
        // Taps on chosen labels are handled by the row listeners set in
        // SelectedLabelAdapter.convert, so this item listener does nothing.
        choiceAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

        });
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Header alpha grows linearly with scroll distance: scrollY 0 gives 0, 50 gives
                // 0.5 and 100 gives fully opaque.
                rlTopScroll.setAlpha(scrollY*1.0f/100);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the default handling does not close the screen. saveLabels finishes
        // it only after a successful reply, so a failed save leaves the user on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveLabels(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the chosen ids as a comma list with a trailing comma: ids 5 and 9 give "5,9,", and an
     * empty selection gives "". On code "0" it broadcasts the site's refresh action and finishes
     * when flag is true. A failed request or another code leaves the screen open, and unparseable
     * JSON only prints the stack trace.
     */
    private void saveLabels(final boolean flag) {
        StringBuilder labelStrs = new StringBuilder();
        for (int i = 0; i < choiceLabels.size(); i++) {
            labelStrs.append(choiceLabels.get(i).getId()).append(",");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("act", "mod");
        map.put("label_str", labelStrs.toString());
        HttpRequestBean bean = new HttpRequestBean();
        bean.setRequetboby(map);
        // Same rule as initView: "4" posts to the jewelry endpoint, any other site to the shoe
        // one.
        if ("4".equals(site)) {
            bean.setUrl("https://api.styleapp.example/app/style/jewelrylikeLabel/");
        }else {
            bean.setUrl("https://api.styleapp.example/app/style/shoelikeLabel/");
        }
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {

            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(result);
                        String code = jsonObject.optString("code");
                        if ("0".equals(code)) {
                            // The action name ends in 4 for site "4" and in 3 for every other
                            // site.
                            if ("4".equals(site)){
                                BroadcastHelper.sendAction(activity, "refresh_style_home_label_4");
                            }else {
                                BroadcastHelper.sendAction(activity, "refresh_style_home_label_3");
                            }

                            if (flag){
                                StyleInterestLabelActivity4.this.finish();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shown whenever a removal would take the selection below minLabelCount.
     */
    private void showMinLabelDialog() {
        AppUtils.showSimpleDialog(activity, "温馨提示", "标签至少需要保留4个", "我知道啦", true);
    }

    /**
     * Binds one recommended group: its name, an expand toggle and a nested four-column grid of its
     * labels. Clicks in that grid add labels to, or remove them from, choiceLabels.
     */
    private class LabelGroupAdapter extends BaseLoadMoreAdapter<InterestLabelRecommendBean> {

        LabelGroupAdapter(int layoutId, List<InterestLabelRecommendBean> listDatas) {
            super(layoutId, listDatas);
        }

        @Override
        protected void convert(BaseViewHolder holder, final InterestLabelRecommendBean group) {
            TextView tv_interest = holder.getView(R.id.tv_name);
            final ImageView iv_open = holder.getView(R.id.iv_open);
            RecyclerView rcy_label = holder.getView(R.id.rcy_label);
            if (group != null) {
                tv_interest.setText(group.getName());
                if (group.getItems() != null) {
                    // Matches LabelItemAdapter, which collapses lists longer than 8. For 8 or
                    // fewer the toggle is INVISIBLE rather than GONE, so it keeps its layout
                    // space.
                    if (group.getItems().size() > 8) {
                        iv_open.setVisibility(View.VISIBLE);
                    } else {
                        iv_open.setVisibility(View.INVISIBLE);
                    }
                }
                // A fresh layout manager and LabelItemAdapter are built on every bind over the
                // group's own item list, so checked flags set here stay in recommendLabels.
                GridLayoutManager manager = new GridLayoutManager(context, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setOrientation(GridLayoutManager.VERTICAL);
                rcy_label.setLayoutManager(manager);
                final LabelItemAdapter itemAdapter = new LabelItemAdapter(R.layout.item_interest_label_layout, group.getItems());
                rcy_label.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
                itemAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Checked label: removal is refused at or below minLabelCount. Otherwise
                        // the label is unchecked and the chosen entry with the same name and id is
                        // removed.
                        if (group.getItems().get(position).isChecked()) {
                            if (choiceLabels.size() <= minLabelCount) {
                                showMinLabelDialog();
                            } else {
                                group.getItems().get(position).setChecked(false);
                                for (int i = 0; i < choiceLabels.size(); i++) {
                                    if (group.getItems().get(position).getName().equals(choiceLabels.get(i).getName()) &&
                                            group.getItems().get(position).getId().equals(choiceLabels.get(i).getId())) {
                                        choiceLabels.remove(i);
                                    }
                                }
                            }
                        } else {
                            // Unchecked label: sites "3" and "4" allow up to 10 chosen, and other
                            // sites up to maxLabelCount (12). For example, on site "3" with 10
                            // chosen the tip appears, while with 9 the label is checked and
                            // appended.
                            if ((!site.equals("3") && !site.equals("4")) && choiceLabels.size() >= maxLabelCount) {
                                showMaxLabelTip();
                            } else {
                                if (site.equals("3") || site.equals("4")){
                                    if (choiceLabels.size()>= 10){
                                        showMaxLabelTip();
                                    }else {
                                        group.getItems().get(position).setChecked(true);
                                        choiceLabels.add(group.getItems().get(position));
                                    }
                                }else {
                                    group.getItems().get(position).setChecked(true);
                                    choiceLabels.add(group.getItems().get(position));
                                }

                            }
                        }
                        // Both grids are refreshed because a click changes both this item's
                        // checked flag and the chosen list.
                        itemAdapter.notifyDataSetChanged();
                        choiceAdapter.notifyDataSetChanged();
                    }
                });
                // The expand state is stored on the group's first item, which
                // LabelItemAdapter.getItemCount reads. The icon shows up when expanded and down
                // when collapsed.
                iv_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this,v);
                        if (group.getItems() != null) {
                            if (group.getItems().get(0).isOpen()) {
                                group.getItems().get(0).setOpen(false);
                                iv_open.setImageResource(R.mipmap.icon_down);
                            } else {
                                group.getItems().get(0).setOpen(true);
                                iv_open.setImageResource(R.mipmap.icon_up);
                            }
                            itemAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows a group's labels with checked or unchecked styling, capped at 8 while the group is
     * collapsed.
     */
    private class LabelItemAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        LabelItemAdapter(int layoutId, List<FilterCategoryDetailBean> listDatas) {
            super(layoutId, listDatas);
        }

        @Override
        public int getItemCount() {
            // For example, 11 items whose first item is not open show 8; once it is open, all 11
            // show.
            if (super.getItemCount() > 8 && !super.getItem(0).isOpen()) {
                return 8;
            } else {
                return super.getItemCount();
            }
        }

        @Override
        protected void convert(BaseViewHolder holder, FilterCategoryDetailBean label) {
            RoundedImageView iv_checked = holder.getView(R.id.iv_checked_bg);
            RoundedImageView iv_unchecked = holder.getView(R.id.iv_unchecked_bg);
            TextView tv_label_name = holder.getView(R.id.tv_label_name);
            if (label != null) {
                tv_label_name.setText(label.getName());
                // Checked labels get the checked background and main_bg_color text; others get the
                // unchecked background and color_333 text.
                if (label.isChecked()) {
                    iv_checked.setVisibility(View.VISIBLE);
                    iv_unchecked.setVisibility(View.GONE);
                    tv_label_name.setTextColor(getResources().getColor(R.color.main_bg_color));
                } else {
                    iv_unchecked.setVisibility(View.VISIBLE);
                    iv_checked.setVisibility(View.GONE);
                    tv_label_name.setTextColor(getResources().getColor(R.color.color_333));
                }
            }
        }
    }

    private void showMaxLabelTip() {
        // 判断是不是鞋标签或者珠宝标签
        if (site.equals("3") || site.equals("4")){
            AppUtils.showSimpleDialog(activity, "温馨提示", "最多能自主添加10个标签\n可删除后再重试", "我知道啦", true);
        }else {
            AppUtils.showSimpleDialog(activity, "温馨提示", "最多能自主添加12个标签\n可删除后再重试", "我知道啦", true);
        }

    }


    /**
     * Shows the chosen labels; in edit mode, tapping a row deletes its label.
     */
    private class SelectedLabelAdapter extends BaseLoadMoreAdapter<FilterCategoryDetailBean> {

        SelectedLabelAdapter(int layoutId, List<FilterCategoryDetailBean> listDatas) {
            super(layoutId, listDatas);
        }

        @Override
        protected void convert(BaseViewHolder holder, final FilterCategoryDetailBean label) {
            TextView tv_label_name = holder.getView(R.id.tv_label_name);
            final ImageView iv_del = holder.getView(R.id.iv_del);
            RelativeLayout rl=holder.getView(R.id.rl);
            if (label != null) {
                tv_label_name.setText(label.getName());
                if (editMode) {
                    iv_del.setVisibility(View.VISIBLE);
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this,v);
                            // Same floor as the recommended grid: at or below minLabelCount the
                            // deletion is refused.
                            if (choiceLabels.size() <= minLabelCount) {
                                showMinLabelDialog();
                            } else {
                                choiceLabels.remove(label);
                                // Clears the checked flag on every recommended item with the same
                                // id and name, so no group still shows the deleted label as
                                // chosen.
                                for (int j = 0; j < recommendLabels.size(); j++) {
                                    for (int i = 0; i < recommendLabels.get(j).getItems().size(); i++) {
                                        if (label.getId().equals(recommendLabels.get(j).getItems().get(i).getId())
                                                && label.getName().equals(recommendLabels.get(j).getItems().get(i).getName())) {
                                            recommendLabels.get(j).getItems().get(i).setChecked(false);
                                        }
                                    }
                                }
                                choiceAdapter.notifyDataSetChanged();
                                recommendAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    iv_del.setVisibility(View.GONE);
                    // Rows are recycled, so outside edit mode a listener that only reports the
                    // click replaces any delete listener left from an edit-mode bind.
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this,v);
                        }
                    });
                }
            }
        }
    }
}
