/*
 * Lays out a pager whose positions run through all smile sections back to back, one section per
 * tab resource id except smile_bar_0. buildPages creates one descriptor fragment per section and
 * sums their getPageCount into count. The helpers map between a flat position, a section index and
 * a section's tab id. getItem always creates a new fragment for the section holding the position,
 * passing its index within that section. The emoji grid section is the exception: it receives the
 * flat position. buildPages must run again, followed by a data-set change, whenever resIds or
 * customSmiles change a section's page count.
 */
package com.belrebex.qoffice.biz.im.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.qoffice.biz.im.adapter.smile.BaseSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.smile.BigSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.smile.CustomSmileFragment;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;
import com.belrebex.sdcy.R;

import java.util.ArrayList;
import java.util.List;

public class SmilePagerAdapter extends FragmentStatePagerAdapter {

    private BigSmileFragment.SmileActionListener emojiListener;
    private SmilePanelFragment.OnSmileListener listener;
    private CustomSmileFragment.CustomSmileListener customListener;
    private int count;
    private List<Integer> resIds;

    /**
     * Descriptor fragments, used here only for getPageCount and getSmileBarId; getItem never
     * returns these instances.
     */
    public List<BaseSmileFragment> pages = new ArrayList<>();

    private int smileType;

    public List<CustomSmileEntity> customSmiles;

    public SmilePagerAdapter(FragmentManager fm, List<Integer> resIds, SmilePanelFragment.OnSmileListener listener, BigSmileFragment.SmileActionListener emojiListener, CustomSmileFragment.CustomSmileListener customListener, int smileType, List<CustomSmileEntity> customSmiles) {
        super(fm);
        this.smileType = smileType;
        this.listener = listener;
        this.emojiListener = emojiListener;
        this.customListener = customListener;
        this.customSmiles = customSmiles;
        this.resIds = resIds;
        // Built in the constructor so getCount is correct before the pager first asks.
        buildPages();
    }

    /**
     * Finds the section holding a flat position and returns that section's page count. With
     * sections of 3, 1 and 2 pages, position 4 skips 3, then 1, and returns 2. Positions past the
     * end return 0.
     */
    public int getPageSizeAt(int position) {
        for (int i = 0; i < pages.size(); i++) {
            if (position < pages.get(i).getPageCount()) {
                return pages.get(i).getPageCount();
            }
            position -= pages.get(i).getPageCount();
        }
        return 0;
    }

    /**
     * Sums page counts of the sections before the one with this tab id. An unknown id returns the
     * total count.
     */
    public int getPageStart(int res) {
        int count = 0;
        for (int i=0; i< pages.size(); i++) {
            if (res == pages.get(i).getSmileBarId()) {
                return count;
            }
            count += pages.get(i).getPageCount();
        }
        return count;
    }

    /**
     * Returns 0 for a tab id that has no section.
     */
    public int getPageCount(int res) {
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                if (res == pages.get(i).getSmileBarId()) {
                    return pages.get(i).getPageCount();
                }
            }
        }
        return 0;
    }

    public void buildPages() {
        BaseSmileFragment page;
        // Resetting both the list and count lets repeated calls rebuild from scratch instead of
        // adding to them.
        pages.clear();
        count = 0;
        for (int i = 0; i<resIds.size(); i++) {
            int res = resIds.get(i);
            // smile_bar_0 gets no section and no pages.
            if (res == R.drawable.smile_bar_0) {
                continue;
            } else if (res == R.drawable.smile_bar_1) {
                page = SmilePanelFragment.newInstance(0, listener, smileType);
                count += page.getPageCount();
            } else if (res == R.drawable.smile_bar_custom) {
                page = CustomSmileFragment.newInstance(smileType, 0, customSmiles, customListener);
                count += page.getPageCount();
            } else {
                page = BigSmileFragment.newInstance(res, 0, emojiListener, smileType);
                count += page.getPageCount();
            }
            pages.add(page);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is POSITION_NONE, so custom-smile pages are recreated on every data-set change while
        // the other pages are kept.
        if (object instanceof CustomSmileFragment) return -2;

        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Fragment getItem(int position) {
        for (int i = 0; i< pages.size(); i++) {
            // getOffsetOf(i+1) is the end of section i, recomputed on each pass.
            if (position < getOffsetOf(i+1)) {
                BaseSmileFragment page = pages.get(i);
                int res = page.getSmileBarId();
                if (res == R.drawable.smile_bar_1) {
                    // Receives the flat position, which equals its index within the section only
                    // when the grid is the first section.
                    return SmilePanelFragment.newInstance(position, listener, smileType);
                } else if (res == R.drawable.smile_bar_custom) {
                    int index = position - getOffsetOf(i);
                    return CustomSmileFragment.newInstance(smileType, index, customSmiles, customListener);
                } else {
                    int index = position - getOffsetOf(i);
                    return BigSmileFragment.newInstance(page.getSmileBarId(), index, emojiListener, smileType);
                }
            }
        }
        // Reached only for positions at or beyond the total count.
        return SmilePanelFragment.newInstance(0, listener, smileType);
    }

    /**
     * c must not exceed pages.size(). With sections of 3, 1 and 2 pages, getOffsetOf(2) is 4.
     */
    public int getOffsetOf(int c) {
        int offset = 0;
        for (int i = 0; i < c; i++) {
            offset += pages.get(i).getPageCount();
        }
        return offset;
    }

    /**
     * Walks back from the total to find where the position's section starts. With sections of 3, 1
     * and 2 pages (count 6), position 4 fails against 6, the offset drops to 4, and 4 is returned.
     */
    public int getPageStartForPosition(int position) {
        int offset = count;
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (position >= offset) {
                return offset;
            }
            offset -= pages.get(i).getPageCount();
        }
        return 0;
    }

    /**
     * Same walk as getPageSizeAt, but returns the section index. With sections of 3, 1 and 2
     * pages, position 4 gives 2; positions past the end give 0.
     */
    public int getPageIndex(int position) {
        for (int i = 0; i < pages.size(); i++) {
            if (position < pages.get(i).getPageCount()) {
                return i;
            }
            position -= pages.get(i).getPageCount();
        }
        return 0;
    }
}
