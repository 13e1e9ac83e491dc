/*
 * Lets the user pick one of five fixed product categories, sends that choice to the server, then
 * moves on to the home page. initData builds the category list with the first entry preselected
 * and hands it to CategoryAdapter, which draws a checked or unchecked icon from each entry's flag.
 * The item click listener keeps exactly one flag true and records its position in selectedIndex.
 * submitChoice reads selectedIndex to pick which site value it posts.
 */
package com.torleza.trend.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.trend.R;
import com.torleza.trend.activity.main.HomePageActivity;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.base.BaseLoadMoreAdapter;
import com.torleza.trend.base.BaseViewHolder;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.RegisterChoiceCategoryBean;
import com.torleza.trend.util.BroadcastHelper;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceCategoryActivity extends BaseActivity {
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_commit)
    ImageView ivCommit;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    /**
     * Five entries built once in initData; each carries a display name, a site code sent to the
     * server, a logo resource and the selection flag the adapter reads.
     */
    private List<RegisterChoiceCategoryBean> categories;
    private CategoryAdapter adapter;
    /**
     * Position of the selected entry; starts at 0 to match the first entry, whose flag initData
     * sets true, so submitting without any tap sends site "1".
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_category;
    }

    @Override
    protected void initData() {
        // On screens whose MyApplication.screenRatio is above 0.5, the title texts grow and the
        // commit area becomes full screen width and 70dp tall, with a 70dp square commit icon;
        // otherwise the layout's own sizes are kept.
        if (MyApplication.screenRatio > 0.5) {
            tvChoice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCommit.getLayoutParams();
            params.width = AppUtils.getScreenWidth(activity);
            params.height = AppUtils.dpToPx(activity, 70);
            rlCommit.setLayoutParams(params);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ivCommit.getLayoutParams();
            params2.width = AppUtils.dpToPx(activity, 70);
            params2.height = AppUtils.dpToPx(activity, 70);
            ivCommit.setLayoutParams(params2);
        }
        // Site codes do not follow list order: positions 0 to 4 carry sites 1, 3, 2, 5 and 4, so
        // the value sent is read from the entry, never derived from its position.
        categories = new ArrayList<>();
        RegisterChoiceCategoryBean bean1 = new RegisterChoiceCategoryBean();
        bean1.setName("服装");
        bean1.setSite("1");
        bean1.setFlag(true);
        bean1.setLogo(R.mipmap.icon_fashion);
        categories.add(bean1);
        RegisterChoiceCategoryBean bean2 = new RegisterChoiceCategoryBean();
        bean2.setName("鞋子");
        bean2.setSite("3");
        bean2.setLogo(R.mipmap.icon_shoes);
        categories.add(bean2);
        RegisterChoiceCategoryBean bean3 = new RegisterChoiceCategoryBean();
        bean3.setName("箱包");
        bean3.setSite("2");
        bean3.setLogo(R.mipmap.icon_bag);
        categories.add(bean3);
        RegisterChoiceCategoryBean bean4 = new RegisterChoiceCategoryBean();
        bean4.setName("家纺");
        bean4.setSite("5");
        bean4.setLogo(R.mipmap.icon_jiafang);
        categories.add(bean4);
        RegisterChoiceCategoryBean bean5 = new RegisterChoiceCategoryBean();
        bean5.setName("首饰");
        bean5.setSite("4");
        bean5.setLogo(R.mipmap.icon_shoushi);
        categories.add(bean5);

        // A grid with a span count of 1 lays the entries out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new CategoryAdapter(R.layout.item_choice_category_layout, categories);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // Uses the adapter created in initData, which BaseActivity runs first; called before it, this throws
        // NullPointerException.
        adapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on the already selected entry is ignored. Otherwise every flag is cleared
                // before the tapped one is set, so exactly one entry stays checked, and the whole
                // list is redrawn because the previously checked row can be at any position.
                if (selectedIndex != position) {
                    for (int i = 0; i < categories.size(); i++) {
                        categories.get(i).setFlag(false);
                    }
                    selectedIndex = position;
                    categories.get(position).setFlag(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both views route here, but only the commit area has a case; a click on the recycler view
     * itself matches nothing and does nothing.
     */
    @OnClick({R.id.recyclerview, R.id.rl_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_commit:
                submitChoice();
                break;
        }
    }

    /**
     * Posts the selected entry's site as interested_site. A response code of "0" shows a toast,
     * opens HomePageActivity and sends the register_success and login_success broadcasts in that
     * order. Any other code shows the server's msg, a network failure shows the network_anomaly
     * string, and a body that is not valid JSON is only logged.
     */
    private void submitChoice() {
        HashMap<String, String> map = new HashMap<>();
        map.put("interested_site", categories.get(selectedIndex).getSite());
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.catalog.example/app/register/append/");
        bean.setRequetboby(map);
        HttpRequester client = new HttpRequester();
        client.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String response, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject object = new JSONObject(response);
                        if ("0".equals(object.optString("code"))) {
                            ToastUtil.showToast(activity, "已保存成功,请尽情体验");
                            startActivity(new Intent(activity, HomePageActivity.class));
                            BroadcastHelper.sendAction(activity, "register_success");
                            BroadcastHelper.sendAction(activity, "login_success");
                        } else {
                            ToastUtil.showToast(activity, object.optString("msg"));
                        }
                    } else {
                        ToastUtil.showToast(activity, getString(R.string.network_anomaly));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    class CategoryAdapter extends BaseLoadMoreAdapter<RegisterChoiceCategoryBean> {

        public CategoryAdapter(@LayoutRes int layoutResId, @Nullable List<RegisterChoiceCategoryBean> data) {
            super(layoutResId, data);
        }

        /**
         * Runs for each row: sets name and logo from the entry and picks the checked or unchecked
         * status icon from its flag. A null item leaves the recycled row's views as they were.
         */
        @Override
        protected void convert(BaseViewHolder helper, RegisterChoiceCategoryBean item) {
            ImageView iv_logo = (ImageView) helper.getView(R.id.iv_logo);
            TextView tvName = (TextView) helper.getView(R.id.tv_name);
            ImageView ivStatus = (ImageView) helper.getView(R.id.iv_status);
            if (item != null) {
                tvName.setText(item.getName());
                iv_logo.setImageResource(item.getLogo());
                if (item.isFlag()) {
                    ivStatus.setImageResource(R.mipmap.icon_category_checked);
                } else {
                    ivStatus.setImageResource(R.mipmap.icon_category_unchecked);
                }
            }
        }
    }
}
