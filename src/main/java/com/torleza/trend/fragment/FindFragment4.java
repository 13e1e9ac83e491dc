package com.torleza.trend.fragment;

/**
 * 发现页 for 首饰 (site "4").
 */
public class FindFragment4 extends FindFragment {

    public FindFragment4() {
        super("4", "");
    }
}
