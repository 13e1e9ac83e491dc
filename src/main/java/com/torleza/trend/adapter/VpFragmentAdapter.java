/*
 * Pages a ViewPager through a list of fragments with FragmentPagerAdapter. The list's elements are
 * cast to Fragment, so T must be a Fragment type. setItems swaps in a new list, and because
 * getItemPosition answers POSITION_NONE, every page is re-instantiated afterwards.
 */
package com.torleza.trend.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class VpFragmentAdapter<T> extends FragmentPagerAdapter {
    private ArrayList<T> fragmentList;

    public VpFragmentAdapter(FragmentManager fm, ArrayList<T> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // An element that is not a Fragment throws ClassCastException here.
        return (Fragment) fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id comes from the fragment object's hashCode, so each distinct fragment object
        // gets its own id even at the same position.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every current page count as removed on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * The list reference is replaced, not copied, and notifyDataSetChanged rebuilds the pages.
     */
    public void setItems(ArrayList<T> items) {
        this.fragmentList = items;
        notifyDataSetChanged();
    }
}
