package com.torleza.trend.fragment;

/**
 * 发现页 for 鞋子 (site "3").
 */
public class FindFragment3 extends FindFragment {

    public FindFragment3() {
        super("3", "");
    }
}
