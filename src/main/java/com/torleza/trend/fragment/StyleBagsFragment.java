/*
 * Bag style list that only gives its base list the site type "2".
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleListFragment;

/**
 * 款式箱包列表
 */
public class StyleBagsFragment extends BaseStyleListFragment {
    //箱包
    @Override
    protected String getSiteType() {
        return "2";
    }
}
