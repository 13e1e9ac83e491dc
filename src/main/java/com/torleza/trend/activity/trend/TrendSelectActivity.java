/*
 * Lets the user pick a product site, either clothing (whole, women's, men's or children's) or
 * home, bags, shoes or jewelry, then applies it and closes. initData keeps the isTrend extra. Each
 * tap reaches onViewClicked, which maps the tapped view to a site name, a site id and a sex value,
 * then calls selectSite. selectSite applies the site at once or, when a child_id is stored and the
 * site is not "1", asks for confirmation first. applySite stores the site in three preference keys
 * and MyApplication.selectedSiteType, sends a "changeSite" broadcast with the same values plus
 * isTrend, and finishes.
 */
package com.torleza.trend.activity.trend;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.PreferenceUtil;

public class TrendSelectActivity extends BaseActivity {

    @BindView(R.id.rv_back)
    RelativeLayout mBackRv;
    @BindView(R.id.rv_all_wear)
    RelativeLayout mRvAllWear;
    @BindView(R.id.tv_women_wear)
    TextView mTvWomenWear;
    @BindView(R.id.tv_all_wear)
    TextView mTvAllWear;
    @BindView(R.id.tv_child_wear)
    TextView mTvChildWear;
    @BindView(R.id.tv_man_wear)
    TextView mTvManWear;
    @BindView(R.id.rv_home_furnishing)
    RelativeLayout mRvHomeFurnishing;
    @BindView(R.id.rv_bag)
    RelativeLayout mRvBag;
    @BindView(R.id.rv_shoes)
    RelativeLayout mRVShoes;
    @BindView(R.id.rv_jewelry)
    RelativeLayout mRvJewelry;
    private Intent siteIntent;
    /**
     * Forwarded unchanged as the isTrend extra of the broadcast; it stays "" when the activity was
     * started with no extras.
     */
    private String trendFlag ="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_trend;
    }

    @Override
    protected void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            trendFlag = getIntent().getExtras().getString("isTrend");
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rv_back, R.id.rv_all_wear, R.id.tv_women_wear, R.id.tv_all_wear, R.id.tv_child_wear, R.id.tv_man_wear, R.id.rv_home_furnishing, R.id.rv_bag, R.id.rv_shoes, R.id.rv_jewelry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_back:
                finish();
                break;
            // The row rv_all_wear and the text tv_all_wear make the same call: whole clothing,
            // site "1", empty sex.
            case R.id.rv_all_wear:
                selectSite("服装", "1", "");
                // Site "1" never opens the dialog, so by this line applySite has already stored
                // "1" here and called finish(). finish() does not end the method, and the value
                // written here is the same.
                MyApplication.selectedSiteType="1";
                break;
            case R.id.tv_women_wear:
                // Clothing subsets keep site "1" and differ only in sex: women's "2", children's
                // "5", men's "1".
                selectSite("女装", "1", "2");
                MyApplication.selectedSiteType="1";
                break;
            case R.id.tv_all_wear:
                selectSite("服装", "1", "");
                MyApplication.selectedSiteType="1";
                break;
            case R.id.tv_child_wear:
                selectSite("童装", "1", "5");
                MyApplication.selectedSiteType="1";
                break;
            case R.id.tv_man_wear:
                selectSite("男装", "1", "1");
                MyApplication.selectedSiteType="1";
                break;
            // Non-clothing sites go through the account check in selectSite, so the switch,
            // including the update of selectedSiteType inside applySite, may wait for the dialog
            // or not happen at all.
            case R.id.rv_home_furnishing:
                selectSite("家居", "5", "");
                break;
            case R.id.rv_bag:
                selectSite("箱包", "2", "");
                break;
            case R.id.rv_shoes:
                selectSite("鞋子", "3", "");
                break;
            case R.id.rv_jewelry:
                selectSite("首饰", "4", "");
                break;
        }
    }

    /**
     * 站点切换
     */
    private void applySite(String siteName, String siteId, String sex) {
        // A fresh Intent is built on each call and sent by action "changeSite"; receivers get the
        // site name, id, sex and the isTrend flag.
        siteIntent = new Intent();
        siteIntent.setAction("changeSite");
        siteIntent.putExtra("siteName", siteName);
        siteIntent.putExtra("siteId", siteId);
        siteIntent.putExtra("sex", sex);
        siteIntent.putExtra("isTrend",trendFlag);
        //缓存当前站点
        PreferenceUtil.getInstance(TrendSelectActivity.this).putString("siteNmeLocal", siteName);
        PreferenceUtil.getInstance(TrendSelectActivity.this).putString("siteIdLocal", siteId);
        PreferenceUtil.getInstance(TrendSelectActivity.this).putString("sexSelect", sex);
        // The static copy lasts only as long as the process, while the three preference keys
        // written above persist across launches.
        MyApplication.selectedSiteType = siteId;
        // finish() follows the broadcast on both paths, direct or through the dialog's confirm
        // button, so the picker closes once a site is applied.
        sendBroadcast(siteIntent);
        finish();
    }

    //判断是否有设计师账号，切换站点给出提示
    private void selectSite(final String siteName, final String siteId, final String sex) {
        // A missing child_id reads as "" through the default and goes straight to applySite.
        // Example: with child_id stored, bags ("2") shows the warning, while men's wear ("1")
        // never does.
        if (MyApplication.preferenceHelper.getStringWithDefault("child_id", "").length() > 0 && !siteId.equals("1")) {
            CustomDialog dialog = new CustomDialog.CustomDialogBuilder(TrendSelectActivity.this)
                    .setTitle("系统提示")
                    .setMessage("非常抱歉，趋势APP当前只支持服装-设计师专属账号，切换到其他站点后，您的账号身份将转换为普通用户")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            // applySite runs before dismiss and finishes the activity; cancelling
                            // only dismisses, leaving the current site unchanged and the picker
                            // open.
                            applySite(siteName, siteId, sex);
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            dialogInterface.dismiss();
                        }
                    }).createSystemAlertDialog();
                    AppUtils.applyDialogWidth(TrendSelectActivity.this,dialog);
                    // Back and outside taps cannot close the dialog, so the user must choose one
                    // of its two buttons.
                    dialog.setCancelable(false);
            dialog.show();
            // Reports the shown dialog to the GrowingIO SDK, as the VdsAgent.onClick calls do for
            // button taps.
            VdsAgent.showDialog((Dialog) dialog);
        } else {
            applySite(siteName, siteId, sex);
        }
    }
}
