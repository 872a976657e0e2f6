package com.belrebex.qoffice.biz.im.model;

import java.io.Serializable;

/**
 * A message kept for later handling ("deal" list): its ids, sender, chat and content.
 */
public class DealMessageVo implements Serializable {
    public long mid;
    public String name;
    public String groupName;
    public String uid;
    public int type;
    public String content;
    public long time;
    public long seqId;
    public String cid;
    public long sendTime;
    public boolean isGroup;
}
