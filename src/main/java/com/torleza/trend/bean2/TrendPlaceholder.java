/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.torleza.trend.bean2;

public class TrendPlaceholder {
}
