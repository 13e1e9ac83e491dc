/*
 * Gives BaseStyleListFragment the site type "4" as its only customisation.
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleListFragment;

public class StyleJewelryFragment extends BaseStyleListFragment {
    @Override
    protected String getSiteType() {
        return "4";
    }
}
