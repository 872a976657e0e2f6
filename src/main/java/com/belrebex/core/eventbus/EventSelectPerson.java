/*
 * Describes one action in the person selection screen. It holds the picked user, group, branch or
 * organization objects and their ids. The isClick flags say which kind of entry was tapped, and
 * the searchMore flags mark search sections to expand. Every field is public and starts at its
 * Java default unless set.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.contacts.model.OrganizationVo;
import com.belrebex.qoffice.biz.contacts.model.RecentGroupVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.router.model.IUserVo;

import java.util.ArrayList;
import java.util.List;

//选人界面搜索

public class EventSelectPerson {
    public IUserVo userVo;
    public RecentGroupVo recentGroupVo;
    public BranchVo branchVo;
    public OrganizationVo orgVo;
    public BranchVo selectBranch;

    public List<Long> allBranchIdList;

    public long allBranchId;
    public long orgId;
    public long groupId; // 客户群id
    public long tagId;  // 标签id
    public int templateType; // 消息模板类型

    public boolean isAdd;
    public boolean isShare = false;

    // 是否是点击选人页面最近联系人的人
    public boolean isClickFriend;
    public boolean isClickGroup;
    public boolean isClickTagReceiver;
    public boolean isClickMobileGroup;
    public boolean isClickLatestReceiver;
    public boolean isClickCard;
    public boolean isClickLatestNotify;
    public boolean isClickPhone;
    public long templateId; // 消息模板id,最近联系人的消息模板
    /**
     * Declared as ArrayList, unlike userList, which accepts any List.
     */
    public ArrayList<UserVo> latestUserList; // 最近使用人员列表
    public List<UserVo> userList;

    public boolean searchMoreUser;
    public boolean searchMoreShareUser;
    public boolean searchMoreTrib;
    public boolean searchMoreFriend;
    public boolean searchMoreRolodex;
    public boolean searchMoreDept;
    public boolean searchMoreMobile;

    /**
     * Leaves all references null, ids zero and flags false.
     */
    public EventSelectPerson() {

    }

    /**
     * Sets only userVo; every flag stays false.
     */
    public EventSelectPerson(IUserVo user) {
        userVo = user;
    }
}
