package com.belrebex.qoffice.biz.im.data.impl;

import com.belrebex.component.thread.executor.BackgroundExecutor;
import com.belrebex.protocol.groupchat.GetGroupMsgUnreadListCallback;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the unread uids of a group message and marks the group's members from them in
 * MemberReadStatusTask.
 */
public class GroupUnreadCallback extends GetGroupMsgUnreadListCallback {
    final List<GroupMemberVo> members;
    final GroupUnreadListener listener;

    public GroupUnreadCallback(List<GroupMemberVo> members, GroupUnreadListener listener) {
        this.members = members != null ? members : new ArrayList<>();
        this.listener = listener;
    }

    @Override
    protected void process(int result, ArrayList<String> unreadUids, boolean isLast, boolean isSyn) {
        if (result == 0) {
            BackgroundExecutor.execute(new MemberReadStatusTask(this, unreadUids, !isLast, isSyn));
        } else if (listener.dataCallback != null) {
            listener.dataCallback.onException(result, "");
        }
    }
}
