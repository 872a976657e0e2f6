/*
 * Serves fragment pages from a list, with titles read from a string-array resource. The page count
 * comes from the titles array, so the fragment list needs at least that many entries, and getItem
 * fails for a position past the list's end.
 */
package com.belrebex.mail.activity.setup.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] titles;

    public FragmentTabPagerAdapter(Context context, FragmentManager fm, List fragments, int titleIds) {
        super(fm);
        this.fragments = fragments;
        titles = context.getResources().getStringArray(titleIds);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns the fragment's first index in the list, or POSITION_NONE when it is absent, so
        // after the list changes and notifyDataSetChanged is called the pager drops pages whose
        // fragment was removed.
        if (null != object && fragments.contains(object)) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).equals(object)) {
                    return i;
                }
            }
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
