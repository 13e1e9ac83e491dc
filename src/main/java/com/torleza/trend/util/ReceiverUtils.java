/*
 * A broadcast receiver that sends intents with the action changeSite to a site-change listener and
 * all other intents to a general action listener, each set separately.
 */
package com.torleza.trend.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 描述 ： 广播接收者的封装工具类
 **/
public class ReceiverUtils extends BroadcastReceiver {
    //用来记录该广播接收者的监听
    private ActionListener actionListener;
    private SiteChangeListener siteChangeListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // VdsAgent gets the broadcast before dispatch.
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // A changeSite intent never reaches actionListener. Any other intent is dropped when
        // actionListener is null, and changeSite is dropped when siteChangeListener is null.
        if (actionListener != null && !intent.getAction().equals("changeSite")) {//接收的不是切换站点的直接广播
            actionListener.onAction(context, intent);
        } else if (siteChangeListener != null && intent.getAction().equals("changeSite")) {
            siteChangeListener.onSiteChanged(context,intent);
        }
    }

    // 通过函数来注册监听
    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }
    public void setSiteChangeListener(ReceiverUtils.SiteChangeListener listener){
        siteChangeListener = listener;
    }

    /**
     * 此接口用于监听接收事件
     */
    public interface ActionListener {
        void onAction(Context context, Intent intent);
    }

    public interface SiteChangeListener{
        void onSiteChanged(Context context, Intent intent);
    }

}
