// Stand-in for the GrowingIO analytics SDK, which is not served. It reaches no service: the
// user id and people variables are only kept in memory, and nothing is collected or sent.
package com.growingio.android.sdk.collection;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();
    private Configuration configuration;
    private String userId;
    private final Map<String, Object> peopleVariables = new HashMap<>();

    public static GrowingIO startWithConfiguration(Context context, Configuration configuration) {
        INSTANCE.configuration = configuration;
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public GrowingIO clearUserId() {
        userId = null;
        return this;
    }

    public GrowingIO setPeopleVariable(String key, String value) {
        peopleVariables.put(key, value);
        return this;
    }
}
