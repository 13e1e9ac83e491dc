/*
 * Overrides the BaseStyleHomeFragment hooks to supply site code "2", named 箱包.
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleHomeFragment;

public class StyleHomeBagFragment extends BaseStyleHomeFragment {

    @Override
    protected String getSite() {
        return "2";
    }

    @Override
    protected String getSiteName() {
        return "箱包";
    }
}
