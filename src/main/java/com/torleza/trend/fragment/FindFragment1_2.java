package com.torleza.trend.fragment;

/**
 * 发现页 for 女装 (site "1", sexSelect "2").
 */
public class FindFragment1_2 extends FindFragment {

    public FindFragment1_2() {
        super("1", "2");
    }
}
