package com.talrodor.anquantaida.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The welcome pages of the first launch: the same fragment pager as ViewpagerAdapter.
 */
public class WelcomeVprAdapter extends ViewpagerAdapter {

    public WelcomeVprAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
