/*
 * Gives BaseStyleListFragment the site type "3" as its only customisation.
 */
package com.torleza.trend.fragment;

import com.torleza.trend.base.BaseStyleListFragment;

public class StyleShoesFragment extends BaseStyleListFragment {
    @Override
    protected String getSiteType() {
        return "3";
    }
}
