/*
 * Supplies one RolodexInfoFragment per key for a ViewPager. It remembers each fragment it creates
 * under that fragment's key, so other code can reach the fragment for a page through
 * getCachedFragment.
 */
package com.belrebex.qoffice.biz.rolodex.adapter;

import androidx.fragment.app.FragmentManager;

import com.belrebex.qoffice.biz.rolodex.info.RolodexInfoFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RolodexPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private List<String> keys;
    private Map<String, RolodexInfoFragment> fragmentCache = new HashMap<>();

    public RolodexPagerAdapter(FragmentManager fragmentManager, List<String> keys) {
        super(fragmentManager);
        this.keys = keys;

    }

    @Override
    public RolodexInfoFragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment for the page, so the map
        // holds just fragments built here; a key created again replaces its older entry.
        RolodexInfoFragment fragment = RolodexInfoFragment.newInstance(keys.get(position), position);
        fragmentCache.put(keys.get(position), fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    public RolodexInfoFragment getCachedFragment(int position) {
        if (position < 0 || position >= keys.size()) {
            return null;
        }
        // Returns null when no fragment has been created yet, even for a valid position.
        if (fragmentCache != null && !fragmentCache.isEmpty()) {
            return fragmentCache.get(keys.get(position));
        }
        return null;
    }
}
