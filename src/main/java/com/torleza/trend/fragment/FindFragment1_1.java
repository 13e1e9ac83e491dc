package com.torleza.trend.fragment;

/**
 * 发现页 for 男装 (site "1", sexSelect "1").
 */
public class FindFragment1_1 extends FindFragment {

    public FindFragment1_1() {
        super("1", "1");
    }
}
