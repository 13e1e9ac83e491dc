/*
 * Fetches one news item by id with a GET to the news_detail service and shows its title, age and
 * HTML body. When the request fails or returns no data, it shows a no-data panel with a refresh
 * button instead. initData reads the extras into newsId and categoryName, initView starts
 * loadDetail, and the refresh button calls loadDetail again with the same id.
 */
package com.torleza.trend.activity.news;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.trend.R;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One news item opened from NewsActivity with the extras "id" and "categoryName". The detail
 * comes from the same news service as the list.
 */
public class NewsDetailActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_news_title)
    TextView mTvNewsTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Stays "" when the activity starts with no extras, and the request is then sent with an empty
     * id.
     */
    private String newsId = "";
    private String categoryName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The list passes the id with the bean's own type, so it is read back as a plain object.
        if (getIntent().getExtras() != null) {
            // String.valueOf turns a missing "id" key into the text "null", which is then sent as
            // the id.
            newsId = String.valueOf(getIntent().getExtras().get("id"));
            categoryName = getIntent().getStringExtra("categoryName");
        }
        mTvTitle.setText(categoryName);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        loadDetail();
    }

    @OnClick({R.id.iv_top_back, R.id.iv_nodata_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_nodata_refresh:
                loadDetail();
                break;
        }
    }

    /**
     * 资讯详情
     */
    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", "YOUR_APP_ID");
        params.put("id", newsId);
        // log_id is the first ten characters of a fresh token, so the token must be at least ten
        // long. Otherwise substring throws here, outside the callback's catch.
        params.put("log_id", AppUtils.generateRandomToken().substring(0, 10));
        params.put("imei", AppUtils.getDeviceId());
        HttpRequestBean httpRequestBean = new HttpRequestBean();
        httpRequestBean.setUrl("https://api.service.example/HttpService/news_detail/?" + AppUtils.buildQueryString(params));
        new HttpRequester().get(httpRequestBean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String result, boolean isSuccess) {
                try {
                    // A failed request and a reply without a "data" object both end in the no-data
                    // panel.
                    JSONObject data = isSuccess ? new JSONObject(result).optJSONObject("data") : null;
                    if (data != null) {
                        rlNoData.setVisibility(View.GONE);
                        mTvNewsTitle.setText(data.optString("news_title"));
                        // pub_time is in seconds and formatTimeAgo takes milliseconds, so 90
                        // becomes 90000. A missing value reads as 0.
                        mTvTime.setText(AppUtils.formatTimeAgo(data.optLong("pub_time") * 1000L));
                        String content = data.optString("content");
                        // Empty content leaves the body as it was, so a refresh that returns no
                        // content keeps the earlier text.
                        if (!TextUtils.isEmpty(content)) {
                            mTvContent.setText(Html.fromHtml(content));
                        }
                    } else {
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A malformed JSON reply also shows the no-data panel, from which the refresh
                    // button can retry.
                    rlNoData.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }
}
