/*
 * Keeps one wrapper around the SharedPreferences file named xml, created from the Context passed
 * to the first getInstance call, and reads and writes string and boolean values in it. Every put
 * commits at once through one shared editor.
 */
package com.torleza.trend.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
    private static PreferenceUtil instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private PreferenceUtil(Context context) {
        preferences = context.getSharedPreferences("xml", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Later calls return the existing instance and ignore their context. The second null check
     * inside the lock stops two threads from each creating an instance.
     */
    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    instance = new PreferenceUtil(context);
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return getStringWithDefault(key, "");
    }

    public String getStringWithDefault(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
