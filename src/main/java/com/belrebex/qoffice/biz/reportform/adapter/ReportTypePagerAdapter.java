/*
 * Makes one FormListFragment page per report type. Each page is built from reportId, ownerId and
 * the type's id, and the type's name is used as the tab title. As a FragmentStatePagerAdapter, it
 * calls getItem only when a page's fragment has to be created.
 */
package com.belrebex.qoffice.biz.reportform.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.reportform.model.ReportTypeVo;
import com.belrebex.qoffice.biz.reportform.ui.FormListFragment;

import java.util.List;

public class ReportTypePagerAdapter extends FragmentStatePagerAdapter {

    private List<ReportTypeVo> types;

    private long reportId;

    private long ownerId;

    public ReportTypePagerAdapter(FragmentManager fm, long reportId, List<ReportTypeVo> types, long ownerId) {
        super(fm);

        this.reportId = reportId;
        this.types = types;
        this.ownerId = ownerId;
    }

    @Override
    public int getCount() {
        // A null type list gives zero pages, so getPageTitle and getItem are never reached for it.
        return types == null ? 0 : types.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getTypeName();
    }

    @Override
    public Fragment getItem(int position) {
        return FormListFragment.newInstance(reportId, ownerId, types.get(position).getTypeId());
    }

    /**
     * Only pages created after this call get the new owner id; fragments that already exist keep
     * the value they were built with.
     */
    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }
}
