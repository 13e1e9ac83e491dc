package com.torleza.trend.custom;

import android.view.View;

/**
 * Tap on one tag of a FlowTagLayout; position is the adapter position of the tag.
 */
public interface OnTagClickListener {
    void onTagClick(FlowTagLayout parent, View view, int position);
}
