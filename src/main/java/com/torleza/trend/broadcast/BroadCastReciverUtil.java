/*
 * Sends app-internal broadcasts and routes received ones to listener callbacks. The static helpers
 * build intents limited to this app's package, and register or unregister receivers, choosing the
 * not-exported flag on newer Android releases. An instance acts as the receiver: after
 * registration, onReceive matches the intent action against four fixed strings and calls the
 * matching listener. Listeners must be set on the instance before the broadcasts they handle
 * arrive.
 */
package com.torleza.trend.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class BroadCastReciverUtil extends BroadcastReceiver {
    private LoginListener loginListener;
    private LoginOutListener loginOutListener;
    private TrendChangeListener trendChangeListener;
    private PageChangeListener pageChangeListener;

    public void setTrendChangeListener(TrendChangeListener trendChangeListener) {
        this.trendChangeListener = trendChangeListener;
    }

    public void setPageChangeListener(BroadCastReciverUtil.PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver, context and intent go to the VdsAgent hook first, before any listener is
        // called.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // A switch on a String throws NullPointerException for an intent with no action; an action
        // matching none of the cases does nothing.
        switch (intent.getAction()) {
            case "login":
                if (loginListener != null) loginListener.onLogin();
                break;
            case "loginOut":
                if (loginOutListener != null) loginOutListener.onLoginOut();
                break;
            // Unlike the login cases there is no null check, so setTrendChangeListener must have
            // been called before a "change_trend" broadcast reaches this receiver; the same holds
            // for setPageChangeListener and "page_change".
            case "change_trend":
                trendChangeListener.onTrendChanged(intent);
                break;
            case "page_change":
                pageChangeListener.onChangeTrendPage(intent);
                break;
        }
    }

    public interface LoginListener {
        void onLogin();
    }

    public interface LoginOutListener {
        void onLoginOut();
    }

    public interface TrendChangeListener {
        void onTrendChanged(Intent intent);
    }

    public interface PageChangeListener {
        void onChangeTrendPage(Intent intent);
    }

    /**
     * 发送登录广播
     */
    public static void sendLoginBroadcast(Context context) {
        Intent intent = new Intent();
        intent.setAction("login");
        // Setting the package keeps delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 动态注册广播Action监听
     * @param context Context
     * @param receiver BroadcastReceiver
     * @param action 具体的Action
     */
    public static void registerActionReceiver(Context context, BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps are not delivered to it; older releases lack the flag and use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 发送广播
     * @param context Context
     * @param action 具体的Action
     */
    public static void sendActionBroadcast(Context context, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * 发送广播
     * @param context Context
     * @param intent Intent
     */
    public static void sendIntentBroadcast(Context context, Intent intent) {
        // The package is filled in only when the caller set neither an explicit component nor a
        // package, so a target chosen by the caller is kept.
        if (intent.getComponent() == null && intent.getPackage() == null) {
            intent.setPackage(context.getPackageName());
        }
        context.sendBroadcast(intent);
    }

    /**
     * 注销广播监听
     * @param context Context
     * @param receiver BroadcastReceiver
     */
    public static void unregisterActionReceiver(Context context,BroadcastReceiver receiver){
        // The platform throws IllegalArgumentException if this receiver is not currently
        // registered with the context.
        context.unregisterReceiver(receiver);
    }
}
