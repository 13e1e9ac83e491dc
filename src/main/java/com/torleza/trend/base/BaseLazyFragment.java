/*
 * Adds deferred loading to BaseFragment: onVisibilityChanged runs only once the activity is
 * created and the fragment is marked visible through setUserVisibleHint, triggered by whichever of
 * the two happens last. Its argument is true only on the first such call and false on every later
 * one, and onInvisible runs whenever the hint turns false.
 */
package com.torleza.trend.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class BaseLazyFragment extends BaseFragment {

    public FragmentActivity hostActivity;
    protected boolean visibleToUser;

    private boolean activityCreated = false;
    private boolean lazyLoaded = false;

    public BaseLazyFragment self = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // lazyLoaded keeps this particular initData call to the first onActivityCreated of this
        // instance.
        if (!lazyLoaded) {
            initData();
            lazyLoaded = true;
        }
        if (!activityCreated) {
            activityCreated = true;
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Example: a true hint before activity creation returns here; the later onActivityCreated
        // call then passes both checks and loads.
        if (!activityCreated || !visibleToUser)
            return;

        if (firstVisible) {
            firstVisible = false;
            onVisibilityChanged(true);
        } else {
            onVisibilityChanged(false);
        }
    }

    public void setForceLoad(boolean load){
        this.forceLoad = load;
    }

    private boolean firstVisible = true;
    public boolean forceLoad = false;


    public void onVisibilityChanged(boolean visible) {
    }


    public void onInvisible() {
    }

}
