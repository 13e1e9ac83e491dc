/*
 * Runs a VIP trial application form. From initView it posts a request for the user's stored
 * application details, fills the name, company and phone fields, and loads a wheel picker with the
 * categories the user can still apply for. Views are bound with ButterKnife, and one click handler
 * drives the category picker, the rlChoiceWay panel, a service-phone call and the submit step. A
 * shared text watcher and the picker's confirm and cancel buttons keep the rlSave and rlCommit
 * buttons in step with whether all four inputs are filled. Submitting checks the fields in a fixed
 * order, allows one request at a time, and closes the screen when the server answers with code
 * "0".
 */
package com.torleza.trend.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.base.BaseActivity;
import com.torleza.trend.bean.CategoryBean;
import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.bean.VIPTryBean;
import com.torleza.trend.category.CategoryList;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.WheelView;
import com.torleza.trend.custom.roundedimageview.RoundedImageView;
import com.torleza.trend.util.AppUtils;
import com.torleza.trend.util.HttpRequester;
import com.torleza.trend.util.PermissionUtil;
import com.torleza.trend.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VIPTryActivity extends BaseActivity {

    /**
     * Single watcher instance shared by the three text fields, created in initListener.
     */
    private VIPTryActivity.SaveStateWatcher saveStateWatcher;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;
    @BindView(R.id.tv_choice_category)
    TextView tvChoiceCategory;
    @BindView(R.id.rl_category_top)
    RelativeLayout rlCategoryTop;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.wv)
    WheelView wv;
    @BindView(R.id.rl_choice_view)
    RelativeLayout rlChoiceView;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.rl_choice_category)
    RelativeLayout rlChoiceCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_choice_way)
    RelativeLayout rlChoiceWay;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl6)
    RelativeLayout rl6;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_checked_1)
    RoundedImageView ivChecked1;
    @BindView(R.id.iv_checked_2)
    RoundedImageView ivChecked2;
    @BindView(R.id.iv_checked_3)
    RoundedImageView ivChecked3;
    @BindView(R.id.iv_checked_4)
    RoundedImageView ivChecked4;
    @BindView(R.id.iv_checked_5)
    RoundedImageView ivChecked5;
    @BindView(R.id.iv_unchecked_1)
    RoundedImageView ivUnchecked1;
    @BindView(R.id.iv_unchecked_2)
    RoundedImageView ivUnchecked2;
    @BindView(R.id.iv_unchecked_3)
    RoundedImageView ivUnchecked3;
    @BindView(R.id.iv_unchecked_4)
    RoundedImageView ivUnchecked4;
    @BindView(R.id.iv_unchecked_5)
    RoundedImageView ivUnchecked5;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_service_phone)
    RelativeLayout rlServicePhone;
    @BindView(R.id.iv_qq)
    ImageView ivQq;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.rl_nodata_refresh)
    RelativeLayout rl_nodata_refresh;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    // true while no submit request is in flight
    private boolean submitting = true;
    /**
     * Working list filled in initData; fillApplyForm reads it to fill the wheel, so it must be set
     * before the apply-info response is handled.
     */
    private List<CategoryBean> categories;
    /**
     * Parsed data object of the apply-info response; null until that request succeeds with code
     * "0".
     */
    private VIPTryBean applyInfo;
    private CategoryBean selectedCategory;
    /**
     * Sent as apply_trial_site. checkAndSubmit treats null or empty as no category chosen, so
     * submission stays blocked until tv_confirm sets it.
     */
    private String selectedCategoryId;
    /**
     * Code passed to AppUtils.openQqConsult. The rows map out of order: rl1 to "1", rl2 to "3",
     * rl3 to "2", rl4 to "5" and rl5 to "4". initData starts it at "1".
     */
    private String selectedWay = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and the @OnClick handler to this activity's views; none of
        // them can be used before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Starts the apply-info load; iv_nodata_refresh reruns the same load after a failure.
        loadApplyInfo();
    }

    /**
     * Posts a request with no body for the user's stored application. On code "0" it parses the
     * data object into applyInfo and fills the form; any other outcome shows the rl_nodata_refresh
     * retry panel.
     */
    private void loadApplyInfo() {
        // Hidden first so a retry starts clean; each failure path below shows it again.
        rl_nodata_refresh.setVisibility(View.GONE);
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.style-portal.example/app/ucenter/applybefore/");
        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean arg) {
                try {
                    if (arg) {
                        JSONObject object = new JSONObject(json);
                        if ("0".equals(object.optString("code"))) {
                            Gson gson = new Gson();
                            // optJSONObject returns null when data is missing, so toString throws
                            // and the catch block shows the retry panel.
                            applyInfo = gson.fromJson(object.optJSONObject("data").toString(), VIPTryBean.class);
                            fillApplyForm();
                        }else {
                            rl_nodata_refresh.setVisibility(View.VISIBLE);
                            // A non-zero code shows the server's msg text along with the retry
                            // panel.
                            ToastUtil.showCenterToast(activity,object.optString("msg"));
                        }
                    }else {
                        // arg false means the request itself did not succeed; only the retry panel
                        // appears, with no toast.
                        rl_nodata_refresh.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    rl_nodata_refresh.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the stored name, phone and company into the inputs, then fills the wheel. When
     * has_power_sites lists ids, only categories whose id is absent from that list are added and
     * tvPhoneNum shows service_phone_2. Otherwise every category is added and the shown number
     * follows MyApplication.selectedSiteType.
     */
    private void fillApplyForm() {
        etName.setText(applyInfo.getName());
        etPhone.setText(applyInfo.getTelephone());
        etCompany.setText(applyInfo.getCompany());
        if(applyInfo.getHas_power_sites() != null && applyInfo.getHas_power_sites().size() > 0){
            List<CategoryBean> tmp = new ArrayList<>();
            // Filters a copy, so categories itself keeps every entry.
            tmp.addAll(categories);
            tvPhoneNum.setText(getString(R.string.service_phone_2));

            // drop the categories the user already has VIP access to
            for (int i = 0;i < applyInfo.getHas_power_sites().size();i ++) {
                // Example: with category ids A, B, C and has_power_sites ["B"], j = 1 matches and
                // is removed, leaving A and C for the wheel.
                for (int j = 0; j < tmp.size(); j++) {
                    if (applyInfo.getHas_power_sites().get(i).equals(tmp.get(j).getId())) {
                        tmp.remove(j);
                    }
                }
            }
            // An empty result means every category is already covered, so instead of an empty
            // picker the user gets a one-button notice.
            if (tmp.size() > 0){
                for (int i = 0;i < tmp.size();i ++){
                    wv.addItem(tmp.get(i).getName(), tmp.get(i));
                }
                // Puts the first remaining category in the center, so tv_confirm has an item to
                // read.
                wv.setCenterItem(0);
                wv.setCircle(false);
            } else {
                CustomDialog dialog = new CustomDialog.CustomDialogBuilder(activity)
                        .setTitle("温馨提示")
                        .setMessage("您已具备所有的VIP权限,无需进行试用申请")
                        .setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // The button is the only exit this dialog offers. It dismisses the
                                // dialog and closes the activity, and
                                // setCanceledOnTouchOutside(false) below keeps a tap outside from
                                // dismissing it while the screen stays open.
                                finish();
                            }
                        }).createOneButtonDialog();
                AppUtils.applyDialogWidth(activity, dialog);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }else {
            List<CategoryBean> tmp = new ArrayList<>();
            for (int i = 0;i < categories.size();i ++){
                    wv.addItem(categories.get(i).getName(), categories.get(i));
            }
            wv.setCenterItem(0);
            wv.setCircle(false);
            // The displayed service number is picked by site type: "1" uses service_phone, "2" or
            // "3" uses service_phone_23, and anything else uses service_phone_45.
            if(MyApplication.selectedSiteType.equals("1")){
                tvPhoneNum.setText(getString(R.string.service_phone));
            }else if (MyApplication.selectedSiteType.equals("2") || MyApplication.selectedSiteType.equals("3")){
                tvPhoneNum.setText(getString(R.string.service_phone_23));
            }else {
                tvPhoneNum.setText(getString(R.string.service_phone_45));
            }
        }
    }

    @Override
    protected void initListener() {
        // One watcher serves all three fields, because its check reads every field rather than the
        // changed text.
        saveStateWatcher = new VIPTryActivity.SaveStateWatcher();
        etName.addTextChangedListener(saveStateWatcher);
        etCompany.addTextChangedListener(saveStateWatcher);
        etPhone.addTextChangedListener(saveStateWatcher);
    }

    @Override
    protected void initData() {
        tvTitle.setText("VIP试用申请");

        categories = new ArrayList<>();
        // A new list holding the same elements as CategoryList.categories.
        categories.addAll(CategoryList.categories);

        // Default consult way, matching the rl1 row's code.
        selectedWay = "1";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_try;
    }

    /**
     * Single click handler for every bound control, dispatched on view id. Overlays (the category
     * picker rlChoiceCategory and the rlChoiceWay panel) are shown and hidden here by visibility.
     * onKeyDown hides the same overlays when back is pressed.
     */
    @OnClick({R.id.iv_back,R.id.tv_cancel,R.id.iv_close,R.id.rl1,R.id.rl2,
            R.id.rl3,R.id.rl_save,R.id.rl_commit, R.id.rl4, R.id.rl5,R.id.rl_choice_way,R.id.rl_qq,R.id.rl_bg,R.id.rl_category,R.id.tv_confirm,R.id.rl_service_phone,
        R.id.iv_nodata_refresh,R.id.rl6})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaves only after the user confirms; when the user declines, the activity stays
                // open with the form as it was.
                AppUtils.showConfirmDialog(activity, "温馨提示", "真的要放弃申请试用的机会吗？", "确定", "取消", true, new AppUtils.DialogCallback() {
                    @Override
                    public void onResult(DialogInterface dialog, boolean isConfirm) {
                        if(isConfirm){
                            finish();
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.tv_cancel:
                // Closing the picker without confirming keeps any earlier choice. The button state
                // is recomputed with the same four-field test as SaveStateWatcher, including a
                // category name already in tvChoiceCategory.
                rlChoiceCategory.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(etCompany.getText().toString()) && !TextUtils.isEmpty(etName.getText().toString())
                        && !TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(tvChoiceCategory.getText().toString())){
                    rlSave.setVisibility(View.VISIBLE);
                    rlCommit.setVisibility(View.GONE);
                }else {
                    rlSave.setVisibility(View.GONE);
                    rlCommit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_close:
                rlChoiceWay.setVisibility(View.GONE);
                break;
            case R.id.rl1:
                // Each way row first clears all five check marks and text colors, then highlights
                // itself, so one row looks selected.
                resetChoiceIcons();
                selectedWay = "1";
                tv1.setTextColor(getResources().getColor(R.color.color_fb9e78));
                ivChecked1.setVisibility(View.VISIBLE);
                break;
            case R.id.rl2:
                resetChoiceIcons();
                selectedWay = "3";
                tv2.setTextColor(getResources().getColor(R.color.color_fb9e78));
                ivChecked2.setVisibility(View.VISIBLE);
                break;
            case R.id.rl3:
                resetChoiceIcons();
                selectedWay = "2";
                tv3.setTextColor(getResources().getColor(R.color.color_fb9e78));
                ivChecked3.setVisibility(View.VISIBLE);
                break;
            case R.id.rl4:
                resetChoiceIcons();
                selectedWay = "5";
                tv4.setTextColor(getResources().getColor(R.color.color_fb9e78));
                ivChecked4.setVisibility(View.VISIBLE);
                break;
            case R.id.rl5:
                resetChoiceIcons();
                selectedWay = "4";
                tv5.setTextColor(getResources().getColor(R.color.color_fb9e78));
                ivChecked5.setVisibility(View.VISIBLE);

                break;
            case R.id.rl_commit:
                // rlCommit and rlSave both call checkAndSubmit. Which one is visible only changes
                // the look, and validation still runs on every tap.
                checkAndSubmit();
                break;
            case R.id.rl_save:
                checkAndSubmit();
                break;
            case R.id.rl_qq:
                // The rlChoiceWay panel opens only when AppUtils.isQqInstalled returns true;
                // otherwise a toast asks for the client to be installed.
                if(AppUtils.isQqInstalled(activity)){
                    rlChoiceWay.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showCenterToast(activity, "请安装QQ客户端");
                }
                break;
            case R.id.rl_bg:
                rlChoiceCategory.setVisibility(View.GONE);
                break;
            case R.id.rl_category:
                AppUtils.hideKeyboard(activity);
                // Hides the keyboard so it doesn't cover the picker, and opens the picker only
                // when getItemCount(false) reports items, so tv_confirm is reached only with items
                // present.
                if(wv.getItemCount(false) > 0){
                    rlChoiceCategory.setVisibility(View.VISIBLE);
                }else {
                    ToastUtil.showCenterToast(activity, "暂无主营品类可选择");
                }
                break;
            case R.id.rl6:
                // Uses whatever selectedWay holds, which is "1" unless a row was tapped.
                AppUtils.openQqConsult(activity,selectedWay);
                break;
            case R.id.rl_choice_way:
                rlChoiceWay.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                // Takes the centered wheel item as the chosen category. Because tvChoiceCategory
                // now has text, only the three inputs are checked. For example, with name and
                // phone filled but company empty, rlCommit stays visible.
                selectedCategory = (CategoryBean) wv.getCenterItem();
                selectedCategoryId = selectedCategory.getId();
                tvChoiceCategory.setText(selectedCategory.getName());
                rlChoiceCategory.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(etCompany.getText().toString()) && !TextUtils.isEmpty(etName.getText().toString())
                        && !TextUtils.isEmpty(etPhone.getText().toString())){
                    rlSave.setVisibility(View.VISIBLE);
                    rlCommit.setVisibility(View.GONE);
                }else {
                    rlSave.setVisibility(View.GONE);
                    rlCommit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_service_phone:
                // No call is placed on a tap where requestPhonePermissions returns false.
                // ACTION_CALL dials at once rather than opening the dialer, so the phone
                // permission has to be granted.
                if (PermissionUtil.requestPhonePermissions(activity)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // The dialed number depends only on selectedSiteType, split into the same
                    // three groups as the displayed number.
                    if(MyApplication.selectedSiteType.equals("1")){
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_1)));
                    }else if (MyApplication.selectedSiteType.equals("2") || MyApplication.selectedSiteType.equals("3")){
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_23)));
                    }else {
                        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.service_phone_before_45)));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.iv_nodata_refresh:
                // Retry from the failure panel reruns the whole load.
                loadApplyInfo();
                break;
        }
    }

    /**
     * Returns all five way rows to the unselected look: check marks hidden and text in color_333.
     */
    private void resetChoiceIcons() {
        ivChecked1.setVisibility(View.GONE);
        ivChecked2.setVisibility(View.GONE);
        ivChecked3.setVisibility(View.GONE);
        ivChecked4.setVisibility(View.GONE);
        ivChecked5.setVisibility(View.GONE);

        tv1.setTextColor(getResources().getColor(R.color.color_333));
        tv2.setTextColor(getResources().getColor(R.color.color_333));
        tv3.setTextColor(getResources().getColor(R.color.color_333));
        tv4.setTextColor(getResources().getColor(R.color.color_333));
        tv5.setTextColor(getResources().getColor(R.color.color_333));
    }

    /**
     * Checks category, name, phone and company in that order and toasts only the first one
     * missing. When all are present, the submitting flag lets only one request start. Further taps
     * do nothing until the response callback sets the flag back.
     */
    private void checkAndSubmit() {
        if(TextUtils.isEmpty(selectedCategoryId)){
            ToastUtil.showCenterToast(activity, "请选择主营品类");
        }else if(TextUtils.isEmpty(etName.getText().toString())){
            ToastUtil.showCenterToast(activity, "请输入您的姓名");
        }else if(TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtil.showCenterToast(activity, "请输入您的电话");
        } else if (TextUtils.isEmpty(etCompany.getText().toString())){
            ToastUtil.showCenterToast(activity, "请输入您的公司名称");
        }else if(submitting){
            submitting = false;
            submitApply();
        }
    }

    private void submitApply() {
        showLoadingDialog();
        HashMap<String,String> map = new HashMap<>();
        // Keys of the trial request body. The values are the input text as typed, without
        // trimming.
        map.put("apply_trial_site", selectedCategoryId);
        map.put("name", etName.getText().toString());
        map.put("mobile", etPhone.getText().toString());
        map.put("company_name", etCompany.getText().toString());
        HttpRequestBean bean = new HttpRequestBean();
        bean.setRequetboby(map);
        bean.setUrl("https://api.style-portal.example/app/ucenter/applytrial/");

        HttpRequester requester = new HttpRequester();
        requester.postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String json, boolean arg) {
                try {
                    // The loading dialog is hidden and the flag is reset before anything else.
                    // That way every outcome, including a failed request, an error code or a parse
                    // exception, lets the user submit again.
                    hideLoadingDialog();
                    submitting = true;
                    if (arg) {
                        JSONObject object = new JSONObject(json);
                        // Code "0" means the application was accepted: a toast confirms it and the
                        // form closes. Other codes show the server's msg.
                        if ("0".equals(object.optString("code"))) {
                            ToastUtil.showCenterToast(activity,"已提交试用申请");
                            finish();
                        }else {
                            ToastUtil.showToast(activity, object.optString("msg"));
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(rlChoiceCategory.getVisibility() == View.VISIBLE){
                rlChoiceCategory.setVisibility(View.GONE);
                return true;
            }else if(rlChoiceWay.getVisibility() == View.VISIBLE) {
                rlChoiceWay.setVisibility(View.GONE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches between rlSave and rlCommit after every edit in the three inputs. rlSave shows only
     * when all three have text and a category name is set; for example, clearing the phone field
     * swaps back to rlCommit.
     */
    class SaveStateWatcher implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(etName.length() > 0 && etCompany.length() > 0 && etPhone.length() > 0 && !TextUtils.isEmpty(tvChoiceCategory.getText().toString())){
                rlSave.setVisibility(View.VISIBLE);
                rlCommit.setVisibility(View.GONE);
            }else {
                rlSave.setVisibility(View.GONE);
                rlCommit.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
