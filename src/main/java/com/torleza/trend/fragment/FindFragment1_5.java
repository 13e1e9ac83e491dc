package com.torleza.trend.fragment;

/**
 * 发现页 for 童装 (site "1", sexSelect "5").
 */
public class FindFragment1_5 extends FindFragment {

    public FindFragment1_5() {
        super("1", "5");
    }
}
