/*
 * Feeds a fixed list of fragments to a ViewPager, one page per entry, with tab titles chosen by
 * position.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WorkbenchPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public WorkbenchPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 4 have their own titles, and any other position falls back to the
        // position-0 title.
        switch (position) {
            case 0:
                return "日程";
            case 1:
                return "会议";
            case 2:
                return "提醒";
            case 3:
                return "通知";
            case 4:
                return "行程";
            default:
                return "日程";
        }
    }


}
