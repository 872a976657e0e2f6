package com.belrebex.qoffice.biz.contacts.model;

import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.List;

/**
 * The messages of one conversation that a search found: their ids, texts and times.
 */
public class MessageVO {
    public String cid;
    public String name;
    public String lastMessage;
    public long sendTime;
    public int count;
    public List<GroupUser> members;
    public List<String> mids;
    public List<String> messages;
    public List<Long> times;
}
