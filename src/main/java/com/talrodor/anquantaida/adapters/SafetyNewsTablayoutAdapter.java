/*
 * Backs a pager with a fixed list of SafetyNewsFragment pages and titles each tab from the
 * NewsClassEntity at the same index. The page count comes from fragments alone, so pageTitle needs
 * at least as many entries as fragments for getPageTitle to find a title for every page.
 */
package com.talrodor.anquantaida.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talrodor.anquantaida.entity.NewsClassEntity;
import com.talrodor.anquantaida.ui.fragment.SafetyNewsFragment;

import java.util.List;

public class SafetyNewsTablayoutAdapter extends FragmentPagerAdapter {

    private  List<SafetyNewsFragment> fragments;
    private  List<NewsClassEntity> pageTitle;

    public SafetyNewsTablayoutAdapter(@NonNull FragmentManager fm, List<NewsClassEntity> pageTitle,List<SafetyNewsFragment> fragments) {
        super(fm);
        this.pageTitle = pageTitle;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // When fragments is null, getCount returns 0, so the pager does not ask for a page.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives empty tab titles; otherwise the title is the entity's
        // getCodeCname value.
        return pageTitle != null ? pageTitle.get(position).getCodeCname() : "";
    }
}
