/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the chat calls.
 * - SingleChat.sendMsg and GroupChat.sendMsg: a new message id and the time.
 * - GroupChat.createGroup(name, members, type, blacklist, orgId): keeps the group, with the user
 *   signed in on the connection as its creator, and answers its new id.
 * - GroupChat.getGroupInfo(groupId, msgId): the kept group's name, creator, member version, type
 *   and org, whether the caller is out of it, and its members; 601 for a group it doesn't keep.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChatService {
    /** A group that createGroup made; its members as the creator sent them. */
    static class Group {
        String name;
        String creatorId;
        int type;
        long orgId;
        ArrayList<GroupUser> members = new ArrayList<GroupUser>();
    }

    final Map<Long, Group> groups = new HashMap<Long, Group>();

    static void register(AaceStubServer server) {
        server.on("SingleChat", "sendMsg", call -> Reply.ok(call.server.nextId(), System.currentTimeMillis()));
        server.on("GroupChat", "sendMsg", call -> Reply.ok(call.server.nextId(), System.currentTimeMillis()));
        server.on("GroupChat", "createGroup", call -> call.server.state(ChatService.class).createGroup(call));
        server.on("GroupChat", "getGroupInfo", call -> call.server.state(ChatService.class).groupInfo(call));
    }

    private Reply createGroup(Call call) {
        Group group = new Group();
        group.name = call.str(0);
        group.members.addAll(call.<GroupUser>list(1));
        group.type = (int) call.num(2);
        group.orgId = call.num(4);
        group.creatorId = call.uid == null ? "" : call.uid;
        long id = call.server.nextId();
        groups.put(id, group);
        return Reply.ok(id, "");
    }

    private Reply groupInfo(Call call) {
        Group group = groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        GroupRenewInfo info = new GroupRenewInfo();
        info.setGroupName(group.name);
        info.setCreatorId(group.creatorId);
        info.setMemberVersion(1);
        info.setType(group.type);
        info.setOrgId(group.orgId);
        boolean out = !group.creatorId.equals(call.uid);
        for (GroupUser member : group.members) {
            out &= !member.getUserId().equals(call.uid);
        }
        return Reply.ok(info, out, group.members);
    }
}
