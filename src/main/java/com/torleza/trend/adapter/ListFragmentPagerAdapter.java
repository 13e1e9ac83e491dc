/*
 * Serves a list of fragments to a ViewPager through FragmentStatePagerAdapter, which saves the
 * state of pages it removes. Entries are cast to Fragment on use, so every element must be a
 * Fragment whatever T is. setFragments swaps the list and notifies the pager, and getItemPosition
 * then keeps fragments still present at their new index and removes the rest.
 */
package com.torleza.trend.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class ListFragmentPagerAdapter<T> extends FragmentStatePagerAdapter {
    private ArrayList<T> fragments;
    private FragmentManager fragmentManager;

    public ListFragmentPagerAdapter(FragmentManager fragmentManager, ArrayList<T> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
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
    public int getItemPosition(Object object) {
        // Example: an added fragment moved from index 1 to 0 returns 0; one no longer in the list,
        // or not added to its manager, returns POSITION_NONE and is removed.
        if (((Fragment)object).isAdded() && fragments.contains(object)) {
            return fragments.indexOf(object);
        }
        else {
            return POSITION_NONE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }


    public void setFragments(ArrayList<T> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
