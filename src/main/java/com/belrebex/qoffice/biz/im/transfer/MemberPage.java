package com.belrebex.qoffice.biz.im.transfer;

import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import java.util.List;

/**
 * One page of a group message's readers: the members, each marked read or unread, whether the
 * server has a next page, and whether older read history exists.
 */
public class MemberPage {
    public List<GroupMemberVo> members;
    public boolean hasNext;
    public boolean hasMoreHistory;
}
