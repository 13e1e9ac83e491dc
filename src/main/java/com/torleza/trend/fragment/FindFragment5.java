package com.torleza.trend.fragment;

/**
 * 发现页 for 家居 (site "5").
 */
public class FindFragment5 extends FindFragment {

    public FindFragment5() {
        super("5", "");
    }
}
