/*
 * Overrides the BaseStyleHomeFragment hooks to supply site code "4", named 首饰.
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleHomeFragment;

public class StyleHomeJewelryFragment extends BaseStyleHomeFragment {

    @Override
    protected String getSite() {
        return "4";
    }

    @Override
    protected String getSiteName() {
        return "首饰";
    }
}
