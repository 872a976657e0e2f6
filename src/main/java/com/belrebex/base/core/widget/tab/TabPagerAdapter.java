/*
 * Feeds a view pager from two parallel sources: fragments by position and tab titles from string
 * resource ids. getItemPosition keeps pages whose fragment is still in the list at that fragment's
 * index and removes the rest. getTabTitleWithIcon appends a small drawable after a title for tabs
 * that need an icon.
 */
package com.belrebex.base.core.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.base.R;
import com.belrebex.base.core.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Tab titles come from string resource ids. The title array length, not the fragment list, sets
 * the count that getCount() returns.
 */
public class TabPagerAdapter<T extends Fragment> extends FragmentStatePagerAdapter {
    private Context context;
    private ArrayList<Fragment> fragments;
    private int[] tabTitleIds = null;

    public TabPagerAdapter(FragmentManager fm, Context context, ArrayList<Fragment> fragments, int[] tabTitleIds) {
        super(fm);
        this.context = context;
        this.tabTitleIds = tabTitleIds;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The fragment list needs at least this many entries, or getItem throws for the trailing
        // positions.
        return this.tabTitleIds.length;
    }

    @Override
    public int getItemPosition(Object object) {
        if (object == null || !this.fragments.contains(object)) {
            // -2 is PagerAdapter.POSITION_NONE, telling the pager to remove the page.
            return -2;
        }
        // Finds the index by equals, matching how contains located it above.
        for (int index = 0; index < this.fragments.size(); index++) {
            if (this.fragments.get(index).equals(object)) {
                return index;
            }
        }
        return -2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps positions, e.g. position 5 with 3 titles reads title index 2.
        return this.context.getString(this.tabTitleIds[position % this.tabTitleIds.length]);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public SpannableString getTabTitleWithIcon(int position) {
        Drawable drawableHot = this.context.getResources().getDrawable(R.drawable.disk_share_tab);
        int size = CommonUtils.dipToPx(this.context, 8.0f);
        // Bounds are 8 dp wide and 16 dp tall.
        drawableHot.setBounds(0, 0, size, size * 2);
        String title = this.context.getString(this.tabTitleIds[position % this.tabTitleIds.length]);
        // The trailing space is the character the image span replaces.
        SpannableString spannableString = new SpannableString(title + " ");
        // Align 1 is ImageSpan.ALIGN_BASELINE and 33 is SPAN_EXCLUSIVE_EXCLUSIVE; for a
        // five-character title the span covers index 5 to 6, the added space.
        spannableString.setSpan(new ImageSpan(drawableHot, 1), title.length(), title.length() + 1, 33);
        return spannableString;
    }
}
