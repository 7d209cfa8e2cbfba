/*
 * Supplies fragments to a FragmentPagerAdapter from a map keyed by page position. getCount is the
 * map size and getItem looks up the boxed position, so the keys need to run from 0 to size minus 1
 * for every page to resolve. saveState returns null, so the adapter saves no state of its own.
 */
package com.mivonex.android.hospital.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.HashMap;

public class PageAdapter extends FragmentPagerAdapter {
    private HashMap<Integer, Fragment> mFragmentHashMap;

    @Override
    public Fragment getItem(int position) {
        return this.mFragmentHashMap.get(Integer.valueOf(position));
    }

    public int getCount() {
        return this.mFragmentHashMap.size();
    }

    public Parcelable saveState() {
        return null;
    }

    /**
     * The behavior argument is not forwarded; only the single-argument FragmentPagerAdapter
     * constructor is called.
     */
    public PageAdapter(FragmentManager fm, int behavior, HashMap<Integer, Fragment> mFragmentHashMap) {
        super(fm);
        this.mFragmentHashMap = mFragmentHashMap;
    }
}
