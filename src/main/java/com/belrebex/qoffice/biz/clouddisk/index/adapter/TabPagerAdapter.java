/*
 * Serves fragments and their tab titles to a ViewPager by position, from two parallel lists given
 * at construction.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrebex.component.util.CollectionUtils;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is null or empty, every title is blank; otherwise titles needs an entry for
        // each fragment position, or get throws.
        return CollectionUtils.isNotEmptyCollection(titles) ? titles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        // Positions stay within getCount, so this lookup is in range.
        return fragments.get(position);
    }

}
