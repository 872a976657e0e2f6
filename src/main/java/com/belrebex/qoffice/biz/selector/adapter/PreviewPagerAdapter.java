/*
 * Feeds MultiItem entries to a ViewPager as PhotoItemFragment pages, one page per list entry, with
 * the same click listener attached to every page.
 */
package com.belrebex.qoffice.biz.selector.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.selector.preview.PhotoItemFragment;
import com.belrebex.qoffice.biz.selector.support.MultiItem;

import java.util.List;

public class PreviewPagerAdapter extends FragmentStatePagerAdapter {

    private List<MultiItem> items;
    private View.OnClickListener clickListener;

    public PreviewPagerAdapter(FragmentManager fm, List<MultiItem> items, View.OnClickListener clickListener) {
        super(fm);
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Builds a new fragment for the requested entry; the base class calls this only when it holds
     * no live fragment for that position.
     */
    @Override
    public Fragment getItem(int position) {
        PhotoItemFragment photoItemFragment = PhotoItemFragment.newInstance(items.get(position));
        photoItemFragment.setClickListener(clickListener);
        return photoItemFragment;
    }

    /**
     * Overwrites the base class's saved fragment-state array under the "states" key with null, so
     * after a restore the pages are rebuilt without their earlier saved state.
     */
    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle)super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states",null);
        }
        return bundle;
    }
}
