/*
 * Sends and receives app broadcasts through Context. The sender methods build an Intent whose
 * action is the filter string and carry strings or a Bundle as extras, and the register methods
 * listen for one action.
 */
package com.torleza.trend.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

/**
 * Every message uses "com.torleza.trend" as the intent action. The caller's "action" travels in the
 * "content" extra, so receivers registered through registerReceiver get all messages and must
 * inspect the extras.
 */
public class BroadcastHelper {
    public static void sendAction(Context context, String action) {
        // An empty string, not null, is sent as content2.
        sendActionWithTwoContents(context, "com.torleza.trend", action, "");
    }


    public static void sendActionWithContent(Context context, String action, String content) {
        sendActionWithTwoContents(context, "com.torleza.trend", action, content);
    }

    public static void sendBundle(Context context, Bundle bundle) {
        sendActionWithBundle(context, "com.torleza.trend", bundle);
    }


    public static void sendActionWithBundle(Context context, String filter, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(filter);
        // Receivers read this payload from the bundle extra; no content extra is set on this path.
        intent.putExtra("bundle", bundle);
        context.sendBroadcast(intent);
    }


    public static void sendActionWithTwoContents(Context context, String filter, String action, String content) {
        Intent intent = new Intent();
        intent.setAction(filter);
        intent.putExtra("content", action);
        intent.putExtra("content2", content);
        context.sendBroadcast(intent);
    }


    public static void registerReceiver(Context context, BroadcastReceiver receiver) {
        registerReceiverForAction(context, "com.torleza.trend", receiver);
    }


    public static void registerReceiverForAction(Context context, String action, BroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps
        // are not delivered to it; older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Throws IllegalArgumentException if the receiver is not registered on this context.
        context.unregisterReceiver(receiver);
    }

}
