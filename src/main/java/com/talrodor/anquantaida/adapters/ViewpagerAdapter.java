package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments, one page per fragment in list order. Tab titles are set
 * by the screens themselves. The one-argument super constructor keeps the setUserVisibleHint
 * calls that the fragments' lazy first load relies on.
 */
public class ViewpagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public ViewpagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
