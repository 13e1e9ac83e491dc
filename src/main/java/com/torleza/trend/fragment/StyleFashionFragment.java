/*
 * Clothing style list that only gives its base list the site type "1".
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleListFragment;

/**
 * 款式服饰列表
 */
public class StyleFashionFragment extends BaseStyleListFragment {
    //服饰
    @Override
    protected String getSiteType() {
        return "1";
    }
}
