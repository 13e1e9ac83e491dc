/*
 * Keeps a process-wide list of activities, without duplicates, so they can be finished together or
 * one at a time.
 */
package com.torleza.trend.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 此类是activity的管理容器
 */
public class ActivityStack {

    public static List<Activity> activities = new LinkedList<Activity>();

    /**
     * 将一个activity推入管理容器
     *
     * @param activity
     */
    public static void push(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 将所有的activity依次finish
     */
    public static void finishAll() {
        // Finishes each listed activity but leaves the list as is, so the entries stay until
        // finishActivity removes them.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 将一个activity彻底让其退出
     *
     * @param activity
     */
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            if (activities.contains(activity)) {
                activities.remove(activity);
            }
            // finish is called even when the activity was never pushed.
            activity.finish();
        }
    }

}
