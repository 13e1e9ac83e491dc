/*
 * Overrides the BaseStyleHomeFragment hooks to supply site code "5", named 家居.
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleHomeFragment;

public class StyleHomeTextilesFragment extends BaseStyleHomeFragment {

    @Override
    protected String getSite() {
        return "5";
    }

    @Override
    protected String getSiteName() {
        return "家居";
    }
}
