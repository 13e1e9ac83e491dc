/*
 * Overrides the BaseStyleHomeFragment hooks to supply site code "3", named 鞋子.
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleHomeFragment;

public class StyleHomeShoesFragment extends BaseStyleHomeFragment {

    @Override
    protected String getSite() {
        return "3";
    }

    @Override
    protected String getSiteName() {
        return "鞋子";
    }
}
