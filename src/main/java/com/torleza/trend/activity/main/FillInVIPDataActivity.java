/*
 * Collects a user's name, company, job, company types and industries and submits them for the site
 * passed as the "interested_site" extra, with "1" as the default. initView requests the selectable
 * types and industries for that site, and the response fills the two tag layouts. Each tag
 * selection rewrites companyTypes or industries. Confirm checks the fields and lists in order,
 * then posts them. A success response shows InterestedSiteDialog, whose confirm button closes the
 * screen.
 */
package com.torleza.trend.activity.main;

import android.app.Dialog;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleza.trend.R;
import com.torleza.trend.adapter.FlowTagAdapter;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.FillInVIPDataFilterBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.custom.FlowTagLayout;
import com.torleza.trend.custom.InputLengthFilter;
import com.torleza.trend.custom.InterestedSiteDialog;
import com.torleza.trend.custom.MLImageView;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.ListParamUtil;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FillInVIPDataActivity extends BaseActivity {

    @BindView(R.id.ftl_vip_business)
    FlowTagLayout ftlBusiness;
    @BindView(R.id.ftl_vip_trade)
    FlowTagLayout ftlTrade;
    @BindView(R.id.vip_name)
    EditText etName;
    @BindView(R.id.vip_business)
    EditText etBusiness;
    @BindView(R.id.vip_job)
    EditText etJob;
    @BindView(R.id.btn_vip_confirm)
    MLImageView btnConfirm;

    /**
     * One site value drives both requests: the filter request sends it as "site" and the
     * submission as "interested_site".
     */
    private String interestedSite;

    private FlowTagAdapter<String> businessAdapter;
    private FlowTagAdapter<String> tradeAdapter;
    /**
     * Passed to InputLengthFilter; the name and job fields share the 20 limit, and the company
     * field has 50.
     */
    private final int nameMaxLength = 20;
    private final int businessNameMaxLength = 50;

    /**
     * Mirrors the latest tag selection. Each listener call replaces it entirely, and its order
     * follows HashMap iteration, not the order of taps.
     */
    private List<String> companyTypes = new ArrayList<>();
    private List<String> industries = new ArrayList<>();

    @Override
    protected void initData() {
        // Fields are bound before ftlBusiness and ftlTrade are used just below to attach the
        // adapters.
        bindViews();

        businessAdapter = new FlowTagAdapter<>(activity);
        ftlBusiness.setAdapter(businessAdapter);
        tradeAdapter = new FlowTagAdapter<>(activity);
        ftlTrade.setAdapter(tradeAdapter);
    }

    private void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        // setFilters replaces the whole filter array, so each field keeps only its
        // InputLengthFilter.
        etName.setFilters(new InputFilter[]{new InputLengthFilter(activity,nameMaxLength,"姓名",true)});
        etBusiness.setFilters(new InputFilter[]{new InputLengthFilter(activity,businessNameMaxLength,"企业名称",true)});
        etJob.setFilters(new InputFilter[]{new InputLengthFilter(activity,nameMaxLength,"职位名称",true)});

        businessAdapter.setOnSelectedTagListener(map -> updateCompanyTypes(map));

        tradeAdapter.setOnSelectedTagListener(map ->  updateIndustries(map));
    }

    /**
     * Clear followed by addAll: an empty selection map leaves the list empty, which stops
     * submission at the confirm check.
     */
    private void updateCompanyTypes(HashMap<Integer, String> map){
        companyTypes.clear();
        companyTypes.addAll(map.values());
    }

    private void updateIndustries(HashMap<Integer, String> map){
        industries.clear();
        industries.addAll(map.values());
    }

    @Override
    protected void initView() {
        // A missing extra falls back to "1", so the filter request always has a site value.
        if (getIntent().getStringExtra("interested_site") != null) {
            interestedSite = getIntent().getStringExtra("interested_site");
        } else {
            interestedSite = "1";
        }
        requestFilterOptions();
    }

    @OnClick({R.id.btn_vip_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vip_confirm:
                // Checks run in order and only the first failure shows its message. For example,
                // an empty name with an empty company reports only the name.
                if (etName.getText().toString().equals("")) {
                    ToastUtil.showToast(activity, "请输入联系人姓名");
                } else if (etBusiness.getText().toString().equals("")) {
                    ToastUtil.showToast(activity, "请输入企业名称");
                } else if (etJob.getText().toString().equals("")) {
                    ToastUtil.showToast(activity, "请输入职位");
                } else if (companyTypes.size() == 0 || industries.size() == 0) {
                    ToastUtil.showToast(activity, "未选中企业类型或行业");
                } else {
                    submitInfo();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The loading dialog shown here is hidden in onSubmitResponse on every path. Text fields are
     * trimmed, and each list is added under its own key through ListParamUtil.putListParams.
     */
    private void submitInfo() {
        showLoadingDialog();
        HttpRequestBean requestBean = new HttpRequestBean();
        requestBean.setUrl("https://api.styleapp.example/app/register/improveuserinfo/");

        HashMap<String, String> params = new HashMap<>();
        params.put("interested_site", interestedSite);
        params.put("name", etName.getText().toString().trim());
        params.put("com_name", etBusiness.getText().toString().trim());
        params.put("position", etJob.getText().toString().trim());
        ListParamUtil.putListParams(params, companyTypes, "com_type");
        ListParamUtil.putListParams(params, industries, "industry");
        requestBean.setRequetboby(params);

        new HttpRequester().postWithNetworkCheck(activity, requestBean, (result, success) -> onSubmitResponse(result, success));
    }

    private void onSubmitResponse(String result, boolean success) {
        // Hidden before the success check, so a failed request also clears the loading dialog.
        hideLoadingDialog();
        if (!success) {
            return;
        }
        try {
            Log.d("vip-isSuccess", result);
            FillInVIPDataFilterBean filterBean = new Gson().fromJson(result, FillInVIPDataFilterBean.class);
            // Appending "" turns getCode's result into text, so a code of 0 matches "0". Any other
            // code, or a parse failure, shows the same retry message.
            if ("0".equals(filterBean.getCode() + "")) {
                InterestedSiteDialog dialog = new InterestedSiteDialog.Builder(activity)
                        .setConfirmListener(view -> onDialogConfirm(view))
                        .create();
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
            } else {
                ToastUtil.showToast(activity, "提交失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(activity, "提交失败，请重试");
        }
    }

    /**
     * Dialog confirm reports the click to GrowingIO, then closes this screen.
     */
    private void onDialogConfirm(View view) {
        VdsAgent.lambdaOnClick(view);
        finish();
    }

    // Loads the company types and industries offered for the selected site.
    public void requestFilterOptions() {
        showLoadingDialog();
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/register/improvefilter/");
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("site", interestedSite);
        bean.setRequetboby(parmas);

        new HttpRequester().postWithNetworkCheck(activity, bean, (result, success) -> onFilterResponse(result, success));
    }

    /**
     * Tags are filled only for code "0" with a non-null data part. Otherwise both lists stay
     * unselectable and Confirm cannot get past the type and industry check.
     */
    private void onFilterResponse(String result, boolean success) {
        hideLoadingDialog();
        if (!success) {
            return;
        }
        try {
            Log.d("vip-isSuccess", result);
            FillInVIPDataFilterBean filterBean = new Gson().fromJson(result, FillInVIPDataFilterBean.class);
            if ("0".equals(filterBean.getCode() + "") && filterBean.getData() != null) {
                businessAdapter.replaceItems(filterBean.getData().getCompanyType());
                businessAdapter = new FlowTagAdapter<>(activity);
                tradeAdapter.replaceItems(filterBean.getData().getIndustry());
                tradeAdapter = new FlowTagAdapter<>(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fill_in_vip_data;
    }
}
