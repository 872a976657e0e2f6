/*
 * Describes what changed in one conversation, keyed by cid: one public flag for each kind of
 * change, plus lists of added members and removed member ids.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.im.model.GroupMemberVo;

import java.util.List;

public class EventConversationChange {
    public String cid;
    public boolean isOnluShowNick;
    public boolean isAutoFeedback;
    public boolean isModifyName;
    public boolean isModifyNotice;
    public boolean isModifyCreator;
    public boolean isBackMask;
    public boolean isModifyGag;
    public boolean isModifyType;
    public boolean isSetRemind;
    public boolean isJuhe;
    public boolean isQuit;
    public boolean isDetroy;
    public boolean modifyGroupSetting;
    public boolean backgrougChange;

    public List<GroupMemberVo> addMemberList;
    public List<String> kickoutMemberIdList;

    public boolean isCreateGroup;

    /**
     * Only cid is set; every flag starts false and both lists start null, so receivers must
     * null-check the lists.
     */
    public EventConversationChange(String cid) {
        this.cid = cid;
    }
}
