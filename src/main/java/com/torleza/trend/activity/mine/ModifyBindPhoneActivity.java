/*
 * Reuses BindPhoneActivity and changes only initData. There it renames the title and starts a
 * POST; when the reply carries a non-empty mobile, it rewrites the hint of the inherited etPhone
 * field.
 */
package com.torleza.trend.activity.mine;

import android.text.TextUtils;

import com.torleza.trend.bean.HttpRequestBean;
import com.torleza.trend.util.HttpRequester;

import org.json.JSONObject;

/**
 * 更换绑定手机号: the bind screen, opened when a number is already bound. The number bound now is
 * shown as the hint; a verified new number replaces it.
 */
public class ModifyBindPhoneActivity extends BindPhoneActivity {

    @Override
    protected void initData() {
        // Runs the parent setup first, so the title set afterwards replaces whatever the parent
        // put in tvTitle.
        super.initData();
        tvTitle.setText("更换绑定手机号");
        loadBoundPhone();
    }

    private void loadBoundPhone() {
        HttpRequestBean bean = new HttpRequestBean();
        bean.setUrl("https://api.styleapp.example/app/ucenter/getbindmobile/");
        new HttpRequester().postWithNetworkCheck(activity, bean, new HttpRequester.ResultCallback() {
            @Override
            public void isSuccess(String res, boolean isSuccess) {
                try {
                    if (isSuccess) {
                        JSONObject jsonObject = new JSONObject(res);
                        // Only code "0" is used. A missing "data" object makes the next line
                        // throw; the catch logs it and the hint stays as it was.
                        if ("0".equals(jsonObject.optString("code"))) {
                            String mobile = jsonObject.optJSONObject("data").optString("mobile");
                            if (!TextUtils.isEmpty(mobile)) {
                                etPhone.setHint("当前绑定" + mobile + ",请输入新手机号");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
