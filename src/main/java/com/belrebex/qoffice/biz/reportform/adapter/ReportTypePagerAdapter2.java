/*
 * Builds one pager page per entry of a report type list. Each page is titled with the type's name
 * and is a topic page created for the stored department id and that type's id. A null list gives
 * zero pages, an empty title and type 0.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.qoffice.biz.reportform.ui.TopicFragment;

import java.util.List;

public class ReportTypePagerAdapter2 extends FragmentStatePagerAdapter {
    private long deptId;
    /**
     * Stored as the caller's reference; null is allowed and means no pages.
     */
    private List<ReportTypeVo> typeList;

    public ReportTypePagerAdapter2(FragmentManager fm, long deptId, List<ReportTypeVo> typeList) {
        super(fm);
        this.deptId = deptId;
        this.typeList = typeList;
    }

    // 页面数量
    @Override
    public int getCount() {
        if (typeList == null) {
            return 0;
        }
        return typeList.size();
    }

    // 页面标题
    @Override
    public CharSequence getPageTitle(int position) {
        if (typeList == null) {
            return "";
        }
        // Assumes position is within the list; getCount keeps the pager inside that range.
        return typeList.get(position).getTypeName();
    }

    // 页面对应的 Fragment
    @Override
    public Fragment getItem(int position) {
        int reportType;
        if (typeList != null) {
            reportType = typeList.get(position).getTypeId();
        } else {
            // Reached only when the list is null, where getCount already reports 0 pages, so type
            // 0 is just a fallback value.
            reportType = 0;
        }
        return TopicFragment.newInstance(deptId, reportType);
    }
}
