package com.torleza.trend.fragment;

/**
 * 发现页 for 箱包 (site "2").
 */
public class FindFragment2 extends FindFragment {

    public FindFragment2() {
        super("2", "");
    }
}
