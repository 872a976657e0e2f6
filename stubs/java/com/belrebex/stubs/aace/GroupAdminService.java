/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the group admin calls, on the
 * groups that ChatService keeps. Each change is kept on the group (getGroupInfo and
 * getJoinedGroups answer it, so a new sign-in brings it) and reaches the members as the group's
 * notice that the app listens for (see ChatService).
 * - DepartmentGroupCenter.createDepartmentGroup(deptId, orgId): an admin of the org (612 for
 *   another) makes the org's chat group (deptId 0: the org admin's chat settings) or a
 *   department's: type 2, with the org's users (a department's: those in it and under it); each
 *   member, the admin too, gets the whole group as notice 64. An org or department that has its
 *   group keeps it; the answer is deptId and orgId. checkDepartmentGroup(gid, orgId): 0 while the
 *   group stands (601 otherwise). delDepartmentGroup(deptId, orgId) (an admin's, from the group's
 *   details): notice 69, then the group is gone; the answer is its id.
 * - GroupChat.destroyGroup(gid): the creator's only (603 for another); notice 69, then the group
 *   is gone: no member's getJoinedGroups or chat list has it, and getGroupInfo answers 601.
 * - modifyGroupCreator(gid, uid): the creator hands the group to a member (603, 610 for one who
 *   isn't in it); notice 74.
 * - gagGroupMember(gid, uids, isGag): the creator mutes or unmutes members (each member's isGag);
 *   notice 81 or 82 with the members.
 * - modifyNick(gid, nick), modifyOthrerNick(gid, uid, nick) (the creator's): the member's name in
 *   the group; notice 80.
 * - modifyGroupJoinAuth, modifyGroupAt, modifyGroupBida, modifyGroupBackMask, modifyGroupFeedback,
 *   modifyUserShowOrder (gid, value): the creator's settings of the group (join by approval, @,
 *   urgent messages, background mask, auto receipts, nick first); notice 77 with the whole group.
 * - modifyGroupType(gid, type, orgId, uids): the group's type and org (the members listed leave
 *   it); notice 87.
 * - getGroupBaseInfo(gid, uid, token, count): the group as its link shows it (as getJoinedGroups
 *   answers it; 601, 605 for a token that isn't the group's).
 * - joinGroup(gid, uid, name, token): the caller joins through the link that uid shared: 605 for a
 *   token that isn't the group's, 607 for a member; he joins (notice 83, and the group comes to
 *   him as notice 64), unless the group joins by approval and uid isn't its creator: then his
 *   request (uid as its source) is kept for the creator under a new request number, answered
 *   629, and reaches the signed-in creator as a message of the join requests' app
 *   (a text in SingleChat.notifyMsg from "250"; a creator who is not signed in gets it from
 *   OfflineMsg.getAppMsg at her next sign-in). checkJoinApply(gid) (the creator's): the newest
 *   request number and the waiting requests. passJoinApply(gid, uid) lets the requester in as
 *   joinGroup does (notice 83 also to the creator), delJoinApply(gid, uid) drops the request
 *   (the creator's; 610 for no request).
 * Left unhandled:
 * - GroupChat.setGroupMute(gid, isGag): only ImDataModel.setGroupSilent makes it, and no screen
 *   calls that (the group's mute switch is the user's own do-not-disturb).
 */
package com.belrebex.stubs.aace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.groupstruct.AddGroupMemberMsg;
import com.belrebex.protocol.groupstruct.DestroyGroupMsg;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;
import com.belrebex.protocol.groupstruct.JoinGroupMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupInfoMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupTypeMsg;
import com.belrebex.protocol.groupstruct.ModifyMemberNickMsg;
import com.belrebex.protocol.groupstruct.OptBatchGroupMsg;
import com.belrebex.protocol.groupstruct.OptGroupMsg;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BiConsumer;

public class GroupAdminService {
    static void register(AaceStubServer server) {
        server.on("DepartmentGroupCenter", "createDepartmentGroup", call -> {
            ContactsService.Org org = OrgAdminService.adminsOrg(call, call.num(1));
            if (org == null || call.num(0) != 0 && !org.depts.containsKey(call.num(0))) {
                return Reply.error(org == null ? 612 : 632);
            }
            if (departmentGroup(call, call.num(1), call.num(0)) == 0) {
                makeDepartmentGroup(call, org, call.num(0));
            }
            return Reply.ok(call.num(0), call.num(1));
        });
        server.on("DepartmentGroupCenter", "checkDepartmentGroup", call -> {
            ChatService.Group group = chat(call).groups.get(call.num(0));
            return group != null && group.type == 2 && group.orgId == call.num(1) ? Reply.ok(call.num(1)) : Reply.error(601);
        });
        server.on("DepartmentGroupCenter", "delDepartmentGroup", call -> {
            long gid = departmentGroup(call, call.num(1), call.num(0));
            if (gid == 0 || OrgAdminService.adminsOrg(call, call.num(1)) == null) {
                return Reply.error(gid == 0 ? 601 : 612);
            }
            DestroyGroupMsg destroyed = new DestroyGroupMsg();
            destroyed.setUserId(call.uid);
            destroyed.setUserName(ChatService.name(call, call.uid));
            chat(call).notice(call, gid, chat(call).groups.get(gid), 69, destroyed);
            chat(call).groups.remove(gid);
            return Reply.ok(gid);
        });
        server.on("GroupChat", "destroyGroup", call -> byCreator(call, (chat, group) -> {
            DestroyGroupMsg destroyed = new DestroyGroupMsg();
            destroyed.setUserId(call.uid);
            destroyed.setUserName(ChatService.name(call, call.uid));
            chat.notice(call, call.num(0), group, 69, destroyed);
            chat.groups.remove(call.num(0));
        }));
        server.on("GroupChat", "modifyGroupCreator", call -> {
            ChatService.Group group = chat(call).groups.get(call.num(0));
            if (group != null && !ChatService.isMember(group, call.str(1))) {
                return Reply.error(610);
            }
            return byCreator(call, (chat, g) -> {
                g.creatorId = call.str(1);
                OptGroupMsg handed = new OptGroupMsg();
                handed.setOptId(call.uid);
                handed.setOptName(ChatService.name(call, call.uid));
                handed.setUserId(call.str(1));
                handed.setUserName(ChatService.name(call, call.str(1)));
                chat.notice(call, call.num(0), g, 74, handed);
            });
        });
        server.on("GroupChat", "gagGroupMember", call -> byCreator(call, (chat, group) -> {
            ArrayList<GroupUser> gagged = new ArrayList<GroupUser>();
            for (GroupUser member : group.members) {
                if (call.<String>list(1).contains(member.getUserId())) {
                    member.setIsGag(call.bool(2));
                    gagged.add(member);
                }
            }
            OptBatchGroupMsg message = new OptBatchGroupMsg();
            message.setMemberList(gagged);
            message.setOptId(call.uid);
            message.setOptName(ChatService.name(call, call.uid));
            chat.notice(call, call.num(0), group, call.bool(2) ? 81 : 82, message);
        }));
        server.on("GroupChat", "modifyNick", call -> nick(call, call.uid, call.str(1)));
        server.on("GroupChat", "modifyOthrerNick", call -> {
            ChatService.Group group = chat(call).groups.get(call.num(0));
            return group != null && !group.creatorId.equals(call.uid) ? Reply.error(603) : nick(call, call.str(1), call.str(2));
        });
        server.on("GroupChat", "modifyGroupJoinAuth", call -> setting(call, group -> group.joinAuth = call.bool(1)));
        server.on("GroupChat", "modifyGroupAt", call -> setting(call, group -> group.canUseAt = call.bool(1)));
        server.on("GroupChat", "modifyGroupBida", call -> setting(call, group -> group.canSendBida = call.bool(1)));
        server.on("GroupChat", "modifyGroupBackMask", call -> setting(call, group -> group.backMask = call.bool(1)));
        server.on("GroupChat", "modifyGroupFeedback", call -> setting(call, group -> group.autoFeedback = call.bool(1)));
        server.on("GroupChat", "modifyUserShowOrder", call -> setting(call, group -> group.firstShowNick = call.bool(1)));
        server.on("GroupChat", "modifyGroupType", call -> byCreator(call, (chat, group) -> {
            group.type = (int) call.num(1);
            group.orgId = call.num(2);
            group.members.removeIf(member -> call.<String>list(3).contains(member.getUserId()));
            ModifyGroupTypeMsg changed = new ModifyGroupTypeMsg();
            changed.setType(group.type);
            changed.setOrgId(group.orgId);
            changed.setUserId(call.uid);
            changed.setUserName(ChatService.name(call, call.uid));
            chat.notice(call, call.num(0), group, 87, changed);
        }));
        server.on("GroupChat", "joinGroup", call -> {
            ChatService.Group group = chat(call).groups.get(call.num(0));
            if (group == null) {
                return Reply.error(601);
            }
            if (!call.str(3).isEmpty() && !call.str(3).equals(group.token)) {
                return Reply.error(605);
            }
            if (ChatService.isMember(group, call.uid)) {
                return Reply.error(607);
            }
            if (!group.joinAuth || group.creatorId.equals(call.str(1))) {
                join(call, group, call.uid);
                return null;
            }
            request(call, group);
            return Reply.error(629);
        });
        server.on("GroupChat", "getGroupBaseInfo", call -> {
            ChatService.Group group = chat(call).groups.get(call.num(0));
            if (group == null) {
                return Reply.error(601);
            }
            return call.str(2).equals(group.token) ? Reply.ok(chat(call).info(call, call.num(0), group)) : Reply.error(605);
        });
        server.on("GroupChat", "checkJoinApply", call -> {
            Reply refused = byCreator(call, (chat, group) -> { });
            ChatService.Group group = chat(call).groups.get(call.num(0));
            return refused != null ? refused : Reply.ok(group.applyNo, group.applies);
        });
        server.on("GroupChat", "passJoinApply", call -> answer(call, true));
        server.on("GroupChat", "delJoinApply", call -> answer(call, false));
    }

    private static ChatService chat(Call call) {
        return call.server.state(ChatService.class);
    }

    /** The id of the chat group of the org's department (0: of the whole org), or 0 for none. */
    private static long departmentGroup(Call call, long orgId, long deptId) {
        for (Map.Entry<Long, ChatService.Group> entry : chat(call).groups.entrySet()) {
            ChatService.Group group = entry.getValue();
            if (group.type == 2 && group.orgId == orgId && group.departmentId == deptId) {
                return entry.getKey();
            }
        }
        return 0;
    }

    /** Makes the department's chat group (0: the org's) with the users in it; each member gets it as notice 64. */
    private static void makeDepartmentGroup(Call call, ContactsService.Org org, long deptId) {
        ChatService chat = chat(call);
        ChatService.Group group = new ChatService.Group();
        group.name = deptId == 0 ? org.name : org.depts.get(deptId).name;
        group.type = 2;
        group.orgId = org.id;
        group.departmentId = deptId;
        group.creatorId = call.uid;
        for (AaceStubServer.User u : call.server.usersInOrg(org.id)) {
            if (deptId == 0 || ContactsService.under(org, u.uid, deptId)) {
                GroupUser user = new GroupUser();
                user.setUserId(u.uid);
                user.setUserName(u.name);
                user.setIsActivate(true);
                group.members.add(user);
            }
        }
        long id = call.server.nextId();
        chat.groups.put(id, group);
        AddGroupMemberMsg whole = chat.addMessage(call, group, group.members);
        whole.setIsNew(true);
        chat.notice(call, id, group, 64, whole);
        if (ChatService.isMember(group, call.uid)) {
            GroupMsgInfo notice = group.messages.get(group.messages.size() - 1);
            call.server.push(call.uid, "GroupChat", "notifyMsg", id, call.uid, 3, notice.getMessage(), false,
                    notice.getMsgId(), notice.getSendTime(), false);
        }
    }

    /** Runs change on the group when the caller made it: 601 for no such group, 603 for another user. */
    private static Reply byCreator(Call call, BiConsumer<ChatService, ChatService.Group> change) {
        ChatService.Group group = chat(call).groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        if (!group.creatorId.equals(call.uid)) {
            return Reply.error(603);
        }
        change.accept(chat(call), group);
        return null;
    }

    /** One of the creator's settings: kept, and the whole group goes to the members as notice 77. */
    private static Reply setting(Call call, java.util.function.Consumer<ChatService.Group> change) {
        return byCreator(call, (chat, group) -> {
            change.accept(group);
            ModifyGroupInfoMsg changed = new ModifyGroupInfoMsg();
            changed.setInfo(chat.renewInfo(group));
            changed.setUserId(call.uid);
            changed.setUserName(ChatService.name(call, call.uid));
            chat.notice(call, call.num(0), group, 77, changed);
        });
    }

    private static Reply nick(Call call, String uid, String nick) {
        ChatService.Group group = chat(call).groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        for (GroupUser member : group.members) {
            if (member.getUserId().equals(uid)) {
                member.setUserName(nick);
                ModifyMemberNickMsg renamed = new ModifyMemberNickMsg();
                renamed.setUserId(uid);
                renamed.setUserName(nick);
                chat(call).notice(call, call.num(0), group, 80, renamed);
                return null;
            }
        }
        return Reply.error(610);
    }

    /** Keeps the caller's request to join the group (his earlier one goes) and tells its creator's app. */
    private static void request(Call call, ChatService.Group group) {
        JoinGroupApplyInfo apply = new JoinGroupApplyInfo();
        apply.setGroupId(call.num(0));
        apply.setGroupName(group.name);
        apply.setUid(call.uid);
        apply.setName(ChatService.name(call, call.uid));
        apply.setSrcUid(call.str(1));
        apply.setSrcName(ChatService.name(call, call.str(1)));
        apply.setCreateTime(System.currentTimeMillis());
        group.applies.removeIf(waiting -> waiting.getUid().equals(call.uid));
        group.applies.add(apply);
        group.applyNo = call.server.nextId();
        ImMessage message = new ImMessage();
        message.setType(1);
        message.setUserName("Join requests");
        message.setMessage((apply.getName() + " asks to join " + group.name).getBytes(StandardCharsets.UTF_8));
        OfflineMsgRecord record = new OfflineMsgRecord();
        record.setFromUserId("250");
        record.setMsgType((short) 1);
        record.setMessage(PackBuffer.pack(message));
        record.setMsgId(call.server.nextId());
        record.setSendTime(System.currentTimeMillis());
        if (call.server.isOnline(group.creatorId)) {
            call.server.push(group.creatorId, "SingleChat", "notifyMsg", "250", 1, record.getMessage(), false,
                    record.getMsgId(), record.getSendTime(), false);
        } else {
            chat(call).appMessages.computeIfAbsent(group.creatorId, k -> new ArrayList<OfflineMsgRecord>()).add(record);
        }
    }

    /** The creator lets the requester uid in (pass) or turns him down; answers the newest request number. */
    private static Reply answer(Call call, boolean pass) {
        ChatService.Group group = chat(call).groups.get(call.num(0));
        if (group != null && group.applies.stream().noneMatch(waiting -> waiting.getUid().equals(call.str(1)))) {
            return Reply.error(610);
        }
        Reply refused = byCreator(call, (chat, g) -> {
            g.applies.removeIf(waiting -> waiting.getUid().equals(call.str(1)));
            if (pass) {
                join(call, g, call.str(1));
            }
        });
        return refused != null ? refused : Reply.ok(group.applyNo);
    }

    /** Adds uid to the group: notice 83 to the members, and the whole group to him as notice 64 from its creator. */
    private static void join(Call call, ChatService.Group group, String uid) {
        ChatService chat = chat(call);
        JoinGroupMsg joined = new JoinGroupMsg();
        joined.setFromId(call.uid);
        joined.setFromName(ChatService.name(call, call.uid));
        joined.setUserId(uid);
        joined.setUserName(ChatService.name(call, uid));
        GroupUser user = new GroupUser();
        user.setUserId(uid);
        user.setUserName(ChatService.name(call, uid));
        user.setIsActivate(true);
        group.members.add(user);
        group.memberVersion++;
        chat.notice(call, call.num(0), group, 83, joined);
        if (!uid.equals(call.uid)) {
            // the creator who let him in (passJoinApply) hears it too: her app adds him as the others' do
            GroupMsgInfo kept = group.messages.get(group.messages.size() - 1);
            call.server.push(call.uid, "GroupChat", "notifyMsg", call.num(0), call.uid, 3, kept.getMessage(), false,
                    kept.getMsgId(), kept.getSendTime(), false);
        }
        AddGroupMemberMsg whole = chat.addMessage(call, group, group.members);
        whole.setIsNew(true);
        whole.setUserId(group.creatorId);
        whole.setUserName(ChatService.name(call, group.creatorId));
        // straight to him: he may be the caller, whom notices skip
        ImMessage notice = new ImMessage();
        notice.setType(64);
        notice.setMessage(PackBuffer.pack(whole));
        notice.setUserName(ChatService.name(call, call.uid));
        call.server.push(uid, "GroupChat", "notifyMsg", call.num(0), call.uid, 3, PackBuffer.pack(notice), false,
                call.server.nextId(), System.currentTimeMillis(), false);
    }
}
