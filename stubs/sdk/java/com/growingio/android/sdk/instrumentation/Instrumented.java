// Stand-in for the GrowingIO analytics SDK, which is not served. It reaches no service.
// Marks a method that the analytics agent instruments; it changes nothing at run time.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
