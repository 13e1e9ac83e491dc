/*
 * Holds one process-wide label in a static field that any class can read or overwrite.
 */
package com.torleza.trend.category;

public class AppState {

    public static String label = "";
}
