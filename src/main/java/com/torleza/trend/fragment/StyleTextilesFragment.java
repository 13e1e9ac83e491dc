/*
 * Gives BaseStyleListFragment the site type "5" as its only customisation.
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleListFragment;

public class StyleTextilesFragment extends BaseStyleListFragment {

    @Override
    protected String getSiteType() {
        return "5";
    }
}
