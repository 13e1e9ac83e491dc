/*
 * Serves a list of fragments to a ViewPager through FragmentPagerAdapter, casting each entry to
 * Fragment, so every element must be one. getItemPosition returns POSITION_NONE, so setFragments
 * followed by its notify makes the pager rebuild every page. Item ids come from the fragment
 * objects rather than their indices.
 */
package com.torleza.trend.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class ListFragmentStateAdapter<T> extends FragmentPagerAdapter {
    private ArrayList<T> fragments;

    public ListFragmentStateAdapter(FragmentManager fragmentManager, ArrayList<T> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment with its item id and reuses a fragment found
        // under that tag, so keying on the object's hash lets a new fragment at an old index be
        // created instead of showing the cached one.
        return fragments.get(position).hashCode();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * 设置数据
     */
    public void setFragments(ArrayList<T> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
