/*
 * Splits a list of TextAnchor items into pages of SmileGridFragment grids for a view pager;
 * getCount works out the page count from the grid's columns and rows, and getItem hands each page
 * its index, the page type, the whole list and the click listener.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.im.fragment.SmileGridFragment;
import com.belrebex.qoffice.biz.im.transfer.TextAnchor;

import java.util.List;

public class MemberPagerAdapter extends FragmentStatePagerAdapter {

    private View.OnClickListener clickListener;
    private List<TextAnchor> items;

    private int pageType;

    public MemberPagerAdapter(FragmentManager fm, View.OnClickListener clickListener, List<TextAnchor> items, int pageType) {
        super(fm);

        this.clickListener = clickListener;
        this.items = items;

        this.pageType = pageType;
    }

    @Override
    public int getCount() {
        // Pages round up: with 20 slots per page, 45 items give 45/20+1 = 3 pages, while 40 items
        // give 3 and then drop to 2, and an empty list gives 0.
        int pageItemCount = SmileGridFragment.columnCount * SmileGridFragment.rowCount;
        int pageCount = items.size() / pageItemCount + 1;
        if (items.size() % pageItemCount == 0) {
            pageCount--;
        }
        return pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        SmileGridFragment fragment = SmileGridFragment.newInstance(i, pageType);
        fragment.setItems(items, clickListener);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        //POSITION_NONE: recreate pages when data changes
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
