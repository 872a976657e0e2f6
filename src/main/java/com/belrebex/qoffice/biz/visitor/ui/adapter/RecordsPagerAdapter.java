/*
 * Builds the record tabs of a pager from the user's role. Every user gets the created-by-me and
 * received-by-me tabs, plus at most one more tab for all or department records. Each tab pairs a
 * title with a record type, which getItem passes to RecordsFragment.newInstance.
 */
package com.belrebex.qoffice.biz.visitor.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belrebex.component.util.CollectionUtils;
import com.belrebex.qoffice.biz.visitor.ui.fragment.RecordsFragment;
import com.belrebex.sdcy.R;

import java.util.ArrayList;

public class RecordsPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<androidx.core.util.Pair<String, Integer>> tabs = new ArrayList<>();

    public RecordsPagerAdapter(Context context, FragmentManager fm, final boolean isAdmin, final int role) {
        super(fm);
                       //0.员工 1.强管理员 2部门管理员

        tabs.add(new androidx.core.util.Pair<>(context.getString(R.string.visitor_create_by_me), 0));
        // Tab types are not positions: the third tab's type is 3 for all records or 2 for
        // department records.
        tabs.add(new androidx.core.util.Pair<>(context.getString(R.string.visitor_receipt_by_me), 1));

        // isAdmin is checked before role, so an admin whose role is 2 gets the all-records tab
        // (type 3), not the department one.
        if (role == 1 || isAdmin) {
            tabs.add(new androidx.core.util.Pair<>(context.getString(R.string.visitor_all_records), 3));
        } else if (role == 2) {
            tabs.add(new androidx.core.util.Pair<>(context.getString(R.string.visitor_dept_records), 2));
        }
    }

    @Override
    public int getCount() {
        if (CollectionUtils.isNotEmptyCollection(tabs)) {
            return tabs.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).first;
    }

    @Override
    public Fragment getItem(int position) {
        return RecordsFragment.newInstance(tabs.get(position).second);
    }
}
