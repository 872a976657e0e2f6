/*
 * Pages message-box fragments, one per conversation in the given list, each titled by its
 * conversation's name. Each fragment receives the conversation's cid and a code for its page
 * position.
 */
package com.belrebex.qoffice.biz.im.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.fragment.MessageBoxFragment;

import java.util.List;

public class MessageBoxPagerAdapter extends FragmentStatePagerAdapter {
    private List<ChatConversation> messageBoxes;

    public MessageBoxPagerAdapter(FragmentManager fm, List<ChatConversation> messageBoxes) {
        super(fm);
        this.messageBoxes = messageBoxes;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return messageBoxes.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // 1: first page, 2: last page, 0: any other page
        int type = 0;
        // A single-page list gets 1, because the first-page check runs before the last-page one.
        if (0 == position) {
            type = 1;
        } else if (position == messageBoxes.size() - 1) {
            type = 2;
        }
        return MessageBoxFragment.newInstance(messageBoxes.get(position).getCid(), type);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return messageBoxes == null ? 0 : messageBoxes.size();
    }
}
