/*
 * Supplies a list of fragments and their titles to a ViewPager through FragmentStatePagerAdapter
 * and lets one page be swapped in place.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments;

    /**
     * Indexed by page position, so it needs at least as many entries as fragments.
     */
    private String[] titles;

    public FragmentTabAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning the current index keeps a fragment still in the list; POSITION_NONE for one no
        // longer there makes the pager destroy that page and rebuild it from getItem.
        if (object != null && fragments.contains(object)) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).equals(object)) {
                    return i;
                }
            }
        }
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    /**
     * The old fragment leaves the list, so after notifyDataSetChanged getItemPosition reports it
     * as gone and the new one is shown; titles is not changed.
     */
    public void replaceFragment(Fragment fragment, int position) {
        fragments.remove(position);
        fragments.add(position, fragment);
        notifyDataSetChanged();
    }
}
