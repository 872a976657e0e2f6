/*
 * Holds one chat group's settings and member preview as a serializable, sortable, selectable
 * model, and copies them to and from a Group database entity and two network structures.
 * setFromNet fills it from a full GroupInfo and derives pinyin from the name. setFromDetail
 * overlays only the fields a GroupRenewInfo carries. getFromDb and setFromDb map the same fields
 * onto the Group entity and store members as a JSON string. Identity for equals, hashCode and
 * selection rests on cid alone.
 */
package com.belrebex.qoffice.biz.im.model;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.generator.Group;
import com.belrebex.component.util.pinyin.PinyinMatcher;
import com.belrebex.component.util.JsonUtils;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.router.model.Selectable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupVo implements Comparable<GroupVo>, Serializable, Selectable {
    public long cid;
    public String name;
    public String notice;
    public List<GroupUser> members;
    /**
     * None of the mapping methods here copy memberNames, so it does not survive a database round
     * trip or a network load.
     */
    public List<String> memberNames;
    public int memberCount;
    public long memberVersion;
    public boolean isNotification;
    public String chatBackgroud;
    public String groupToken;
    public String pinyin;
    public String createId;

    public boolean isSecurit;
    public int type;
    public long orgId;
    public long departmentId;
    public boolean backMask;

    public boolean joinAuth;
    public boolean joinOnlyAdmin;
    /**
     * canSendBida and canUseAt start true, so a GroupVo built with the no-arg constructor and
     * never filled allows both; every mapping method overwrites them.
     */
    public boolean canSendBida = true;
    public boolean canUseAt = true;

    public boolean aotoFeedback;
    public boolean onlyShowNick;

    public GroupVo() {

    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        // Equality is by cid only: two groups that both have cid 0 are equal, and a group with cid
        // 0 never equals one with a nonzero cid.
        if(o != null && o instanceof GroupVo){
            GroupVo groupVo = (GroupVo) o;

            if(0 == cid && 0 == groupVo.cid){
                result = true;

            }else if(0 != cid && cid == groupVo.cid) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit cid into 32 bits the way Long.hashCode does, so groups equal by cid
        // share a hash; cid 0 hashes to 0.
        return (int) (cid ^ (cid >>> 32));
    }

    /**
     * Builds a new Group entity from this object; setFromDb is the reverse, and the two must
     * handle the same fields for a round trip to keep them.
     */
    public Group getFromDb() {
        Group entity = new Group();
        entity.setGroupId(cid);
        entity.setIsNotification(isNotification);
        entity.setName(name);
        // Members go into urlList as a JSON array only when there is at least one; with null or
        // empty members, the entity's urlList is left unset.
        if (members != null && members.size() > 0) {
            List<GroupUser> list = new ArrayList<>();
            list.addAll(members);
            String json = JsonUtils.toJson(list);
            entity.setUrlList(json);
        }
        entity.setPinyin(pinyin);
        entity.setChatBackgroud(chatBackgroud);
        entity.setGroupToken(groupToken);
        entity.setCreateId(createId);
        entity.setMemberVersion(memberVersion);
        entity.setMemberCount(memberCount);
        entity.setIsSecurit(isSecurit);
        entity.setType(type);
        entity.setNotice(notice);
        entity.setOrgId(orgId);
        entity.setDepartmentId(departmentId);
        entity.setBackMask(backMask);

        entity.setJoinAuth(joinAuth);
        entity.setJoinOnlyAdmin(joinOnlyAdmin);
        entity.setCanSendBida(canSendBida);
        entity.setCanUseAt(canUseAt);
        entity.setAutoFeedback(aotoFeedback);

        entity.setOnlyShowNick(onlyShowNick);

        return entity;
    }

    public void setFromDb(Group entity) {
        cid = entity.getGroupId();
        isNotification = entity.getIsNotification();
        name = entity.getName();
        String memberJson = entity.getUrlList();
        // An empty or missing urlList leaves members as it was rather than clearing it, so an
        // object reused across loads can keep an older member list.
        if (!TextUtils.isEmpty(memberJson)) {
            members = JsonUtils
                    .fromJsonType(memberJson, new TypeToken<ArrayList<GroupUser>>() {
                    }.getType());
        }
        chatBackgroud = entity.getChatBackgroud();
        groupToken = entity.getGroupToken();
        memberVersion = entity.getMemberVersion();
        createId = entity.getCreateId();
        memberCount = entity.getMemberCount();
        pinyin = entity.getPinyin();
        isSecurit = entity.getIsSecurit();
        type = entity.getType();
        notice = entity.getNotice();
        orgId = entity.getOrgId();
        departmentId = entity.getDepartmentId();
        backMask = entity.getBackMask();

        joinAuth = entity.getJoinAuth();
        joinOnlyAdmin = entity.getJoinOnlyAdmin();
        canSendBida = entity.getCanSendBida();
        canUseAt = entity.getCanUseAt();
        aotoFeedback = entity.getAutoFeedback();
        onlyShowNick = entity.getOnlyShowNick();
    }

    /**
     * Maps a full server GroupInfo. memberVersion is not set here and keeps its previous value;
     * setFromDetail is the method that sets it.
     */
    public void setFromNet(GroupInfo netGroup) {
        chatBackgroud = netGroup.getChatBackgroudAvatar();
        createId = netGroup.getCreatorId();
        cid = netGroup.getGroupId();
        name = netGroup.getGroupName();
        groupToken = netGroup.getGroupToken();
        // Mute arrives as an int: only the value 1 turns isNotification on, and any other value
        // turns it off.
        isNotification = netGroup.getIsMute() == 1;
        members = netGroup.getAvatarUser();
        memberCount = netGroup.getAllMemberCount();
        // pinyin is computed from the new name rather than read from the server, so on this path
        // it stays in step with name.
        pinyin = PinyinMatcher.toPinyin(name);
        isSecurit = netGroup.getIsSecurity();
        type = netGroup.getType();
        notice = netGroup.getGroupNotice();
        orgId = netGroup.getOrgId();
        departmentId = netGroup.getDepartmentId();
        backMask = netGroup.getBackMask();

        joinAuth = netGroup.getJoinAuth();
        joinOnlyAdmin = netGroup.getJoinOnlyAdmin();
        canSendBida = netGroup.getCanSendBida();
        canUseAt = netGroup.getCanUseAt();
        aotoFeedback = netGroup.getAutoFeedback();
        onlyShowNick = netGroup.getFirstShowNick();
    }

    /**
     * Overlays a subset of fields. cid, isNotification, members, memberCount, chatBackgroud,
     * groupToken, pinyin, isSecurit and departmentId keep their values, so name can change here
     * while pinyin stays old.
     */
    public void setFromDetail(GroupRenewInfo groupRenewInfo) {
        memberVersion = groupRenewInfo.getMemberVersion();
        name = groupRenewInfo.getGroupName();
        notice = groupRenewInfo.getGroupNotice();
        backMask = groupRenewInfo.getBackMask();
        createId = groupRenewInfo.getCreatorId();
        joinOnlyAdmin = groupRenewInfo.getJoinOnlyAdmin();
        joinAuth = groupRenewInfo.getJoinAuth();
        canSendBida = groupRenewInfo.getCanSendBida();
        canUseAt = groupRenewInfo.getCanUseAt();
        aotoFeedback = groupRenewInfo.getAutoFeedback();
        orgId = groupRenewInfo.getOrgId();
        type = groupRenewInfo.getType();
        onlyShowNick = groupRenewInfo.getFirstShowNick();
    }

    /**
     * Either the flag or the type makes a group secure: with isSecurit false, type 3 still returns
     * true, while type 2 returns false.
     */
    public boolean isSecurit() {
        if (isSecurit) {
            return true;
        }

        // group types 1 and 3 are always secure
        if (type == 1 || type == 3) {
            return true;
        }
        return false;
    }

    public boolean isDepartmentGroup() {
        return type == 2 || type == 4;
    }

    public boolean isNative() {
        return type == 5;
    }

    @Override
    public int compareTo(GroupVo another) {
        // Sorts in descending order of the first character's char value, with empty or null names
        // last. Example: "Bob" against "Ann" compares 'B' with 'A'; 'B' is larger, so the result
        // is -1 and Bob sorts first. "Ann" and "Amy" both start with 'A' and compare as 0,
        // whatever follows. An empty name here gives 1 even when the other name is also empty.
        if (TextUtils.isEmpty(name)) {
            return 1;
        } else if (TextUtils.isEmpty(another.name)) {
            return -1;
        } else {
            if (name.charAt(0) == another.name.charAt(0)) {
                return 0;
            } else if (name.charAt(0) < another.name.charAt(0)) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @Override
    public String getSelectId() {
        // The selection id is the decimal cid, so two instances of the same group select as the
        // same item.
        return String.valueOf(cid);
    }

    @Override
    public String getSelectType() {
        return "group";
    }
}
