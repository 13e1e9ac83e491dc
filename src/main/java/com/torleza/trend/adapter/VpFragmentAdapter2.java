/*
 * Pages a ViewPager through a list of fragments with FragmentStatePagerAdapter, casting the list's
 * elements to Fragment. getItemPosition keeps a fragment at its index in the current list while it
 * is added and still listed, so setItems followed by notifyDataSetChanged drops only fragments
 * that left the list.
 */
package com.torleza.trend.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class VpFragmentAdapter2<T> extends FragmentStatePagerAdapter {
    private ArrayList<T> fragmentList;
    private FragmentManager fragmentManager;
    public VpFragmentAdapter2(FragmentManager fm, ArrayList<T> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // For example, after [A, B, C] is replaced with [C, A], the added fragment C reports 0, A
        // reports 1 and B reports POSITION_NONE, so B's page is destroyed.
        if (((Fragment)object).isAdded() && fragmentList.contains(object)) {
            return fragmentList.indexOf(object);
        } else {
            return POSITION_NONE;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    /**
     * The new list is used by reference, and getItemPosition then checks fragments against it.
     */
    public void setItems(ArrayList<T> items) {
        this.fragmentList = items;
        notifyDataSetChanged();
    }
}
