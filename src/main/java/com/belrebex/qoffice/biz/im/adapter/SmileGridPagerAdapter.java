/*
 * Supplies one emoji grid fragment per page, each told its page index, the shared listener and the
 * smile type. getCount sizes the pager from the emoji total and the panel's columns × rows.
 */
package com.belrebex.qoffice.biz.im.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.avatar.EmojiTextUtils;
import com.belrebex.qoffice.biz.im.adapter.smile.SmilePanelFragment;

public class SmileGridPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private SmilePanelFragment.OnSmileListener listener;
    private int smileType;

    public SmileGridPagerAdapter(FragmentManager fm, SmilePanelFragment.OnSmileListener listener, int smileType) {
        super(fm);
        this.listener = listener;
        this.smileType = smileType;
    }

    @Override
    public int getCount() {
        int count = EmojiTextUtils.emojis.length;
        int pageSize = SmilePanelFragment.columns * SmilePanelFragment.rows;

        // One extra slot is counted per page, then one page is added. For example, 100 emojis with
        // 21 per page give 100 + (4 + 1) = 105, then 105 / 21 + 1 = 6 pages.
        count = count + (count / pageSize + 1);
        return ((count / pageSize) + 1);
    }

    @Override
    public Fragment getItem(int position) {
        return SmilePanelFragment.newInstance(position, listener, smileType);
    }

    public int getSmileType() {
        return smileType;
    }
}
