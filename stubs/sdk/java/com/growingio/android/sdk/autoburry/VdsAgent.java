// Stand-in for the GrowingIO analytics SDK, which is not served. It reaches no service.
// The app calls these hooks after it has done the work itself (shown the dialog, set the
// visibility, loaded the URL), so each hook only returns.
package com.growingio.android.sdk.autoburry;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public class VdsAgent {
    public static void onClick(Object listener, View view) {}

    public static void onClick(Object listener, Object dialog, int which) {}

    public static void lambdaOnClick(View view) {}

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {}

    public static void onSetViewVisibility(View view, int visibility) {}

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {}

    public static void onFragmentResume(Object fragment) {}

    public static void onFragmentPause(Object fragment) {}

    public static void onFragmentHiddenChanged(Object fragment, boolean hidden) {}

    public static void setFragmentUserVisibleHint(Object fragment, boolean isVisibleToUser) {}

    public static void showDialog(Object dialog) {}

    public static void showToast(Object toast) {}

    public static void showAlertDialogBuilder(Object builder, Object dialog) {}

    public static void showAtLocation(Object popup, View parent, int gravity, int x, int y) {}

    public static void loadUrl(View webView, String url) {}

    public static void setWebChromeClient(Object webView, Object client) {}

    public static void onProgressChangedStart(View webView, int progress) {}

    public static void onProgressChangedEnd(View webView, int progress) {}
}
