/*
 * Abstract base for fragments: onCreateView inflates the subclass layout and binds views, and
 * onActivityCreated builds a non-cancelable no-network dialog, then calls initView, initListener
 * and initData. Subclasses get show and hide helpers for a loading dialog and the network dialog.
 * The network dialog's button clears one of the static shown flags kept on MyApplication, so its
 * dismissal changes state held outside this fragment. Lifecycle and visibility changes are passed
 * on to the analytics agent.
 */
package com.torleza.trend.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleza.trend.R;
import com.torleza.trend.application.MyApplication;
import com.torleza.trend.custom.CustomDialog;
import com.torleza.trend.custom.DialogUtils;
import com.torleza.trend.util.AppUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;

@Instrumented
public abstract class BaseFragment extends Fragment {
    protected abstract int getLayoutId();

    protected abstract void initListener();

    protected abstract void initView();

    protected abstract void initData();


    /**
     * Set in onActivityCreated, so it is null before then; the dialog helpers depend on it.
     */
    public Context context;
    public boolean darkMode = false;
    /**
     * Built on each onActivityCreated call and reused by showNetworkDialog and hideNetworkDialog.
     */
    private CustomDialog networkDialog;
    private Dialog loadingDialog; //加载更多

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without attaching to the container, which the fragment manager adds later.
        // Unlike the activity base, there is no check for 0 here, so getLayoutId must return a
        // real layout.
        View view = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        darkMode = AppUtils.isDarkMode(context);//是否深色模式
        // applyDialogWidth below casts context to Activity, so this fragment must be hosted by an
        // activity.
        networkDialog = new CustomDialog.CustomDialogBuilder(context)
                .setTitle("温馨提示")
                .setMessage("手机设备未连接网络,请到设置中连接网络")
                .setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Clears only the first flag found set, checked from trendNetDialogShown to
                        // jewelryNetDialogShown; the rest stay set for later presses.
                        if (MyApplication.trendNetDialogShown){
                            MyApplication.trendNetDialogShown = false;
                        }else if (MyApplication.popularNetDialogShown){
                            MyApplication.popularNetDialogShown = false;
                        }else if (MyApplication.hotRecommendNetDialogShown){
                            MyApplication.hotRecommendNetDialogShown = false;
                        }else if (MyApplication.fashionNetDialogShown){
                            MyApplication.fashionNetDialogShown = false;
                        }else if (MyApplication.bagsNetDialogShown){
                            MyApplication.bagsNetDialogShown = false;
                        }else if (MyApplication.shoesNetDialogShown){
                            MyApplication.shoesNetDialogShown = false;
                        }else if (MyApplication.textilesNetDialogShown){
                            MyApplication.textilesNetDialogShown = false;
                        }else if (MyApplication.jewelryNetDialogShown){
                            MyApplication.jewelryNetDialogShown = false;
                        }
                        dialog.dismiss();
                    }
                })
                .createOneButtonDialog();
        AppUtils.applyDialogWidth((Activity)context, networkDialog);
        // With cancel off, back and outside taps cannot close the dialog; only the button
        // dismisses it, and that is where a flag gets cleared.
        networkDialog.setCancelable(false);
        // Hook order here is view, listener, data, the reverse of BaseActivity's data, listener,
        // view.
        initView();
        initListener();
        initData();
        // Static footer text shared by all refresh footers, overwritten by every fragment that
        // reaches this point.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.loading);
    }

    /**
     * 显示正在加载进度条(可外部调用)
     */
    public void showLoadingDialog() {
        // Builds a new dialog unless the stored one is still showing.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils.createLoadingDialog(context);
        }
        // After the step above the stored dialog is either new and hidden or already showing, so
        // this shows it at most once per call.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
            VdsAgent.showDialog(loadingDialog);
        }
    }

    /**
     * 显示正在加载进度条(可外部调用)
     */
    public void showLoadingDialog(Activity activity) {
        // Same as showLoadingDialog() but builds on the given activity, for callers that run
        // before context is set.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils.createLoadingDialog(activity);
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
            VdsAgent.showDialog(loadingDialog);
        }
    }


    /**
     * 隐藏正在加载进度条
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示网络错误对话框
     */
    public void showNetworkDialog() {
        // Does nothing before onActivityCreated, while networkDialog is still null.
        if (networkDialog != null && !networkDialog.isShowing()) {
            networkDialog.show();
            VdsAgent.showDialog(networkDialog);
        }
    }

    /**
     * 隐藏网络错误对话框
     */
    public void hideNetworkDialog() {
        if (networkDialog != null && networkDialog.isShowing()) {
            networkDialog.dismiss();
        }
    }

    /**
     * These overrides only add a call to the analytics agent after the normal lifecycle step;
     * BaseLazyFragment calls super, so its visibility changes are still reported.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
