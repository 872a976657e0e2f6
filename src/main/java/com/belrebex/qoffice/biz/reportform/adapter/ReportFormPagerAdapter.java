/*
 * Supplies a fixed two-page pager: position 0 builds a daily form page, and every other position
 * builds a topic page. Each page is created fresh through its factory method, and each has a
 * matching fixed title.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.reportform.ui.DailyFormFragment;
import com.belrebex.qoffice.biz.reportform.ui.TopicPageFragment;

public class ReportFormPagerAdapter extends FragmentStatePagerAdapter {

    public ReportFormPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // 页面对应的 Fragment
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return DailyFormFragment.newInstance();
        }
        // Any position other than 0 falls through to here; since getCount is fixed at 2, that is
        // only position 1.
        return TopicPageFragment.newInstance();
    }

    // 页面数量
    @Override
    public int getCount() {
        return 2;
    }

    // 页面标题
    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0) {
            return "日常表单";
        }
        return "专题";
    }
}
