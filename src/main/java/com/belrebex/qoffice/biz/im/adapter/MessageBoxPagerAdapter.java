package com.belrebex.qoffice.biz.im.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g_2;
import androidx.fragment.app.k;

import com.belrebex.qoffice.biz.im.data.impl.ChatConversation;
import com.belrebex.qoffice.biz.im.fragment.MessageBoxFragment;

import java.util.List;

public class MessageBoxPagerAdapter extends k {
    private List<ChatConversation> messageBoxes;

    public MessageBoxPagerAdapter(g_2 fm, List<ChatConversation> messageBoxes) {
        super(fm);
        this.messageBoxes = messageBoxes;
    }

    @Override
    public CharSequence g(int position) {
        return messageBoxes.get(position).getName();
    }

    /**
     * The type tells the fragment its page position. With a single box, position 0 is both first
     * and last but gets 1, because the first check wins.
     */
    @Override
    public Fragment w(int position) {
        // 1: first page, 2: last page, 0: any other page
        int type = 0;
        if (0 == position) {
            type = 1;
        } else if (position == messageBoxes.size() - 1) {
            type = 2;
        }
        return MessageBoxFragment.newInstance(messageBoxes.get(position).getBoxId(), type);
    }

    @Override
    public int e() {
        // A null list counts as zero pages.
        return messageBoxes == null ? 0 : messageBoxes.size();
    }
}
