/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the chat calls.
 * - SingleChat.sendMsg(to, type, msg, notifyMe, needConfirm, notice): a new message id and the
 *   time; the message goes to the peer as SingleChat.notifyMsg(from, type, msg, notifyMe, id,
 *   time, needConfirm) (receipts, type 2, with id 0, so that they get no receipt themselves).
 *   A peer who is not signed in gets it from OfflineMsg.getOfflineMessage(start, count) until
 *   OfflineMsg.finishGetOfflineMsg, and OfflineMsg.getChatList(since, count) lists the chats that
 *   such messages came in since then, each with its last one and how many came.
 * - GroupChat.sendMsg(gid, type, data, needBack, isBida, atList): a new message id, the time and,
 *   for a message that asks for receipts, the number of members who haven't read it; the message
 *   goes to every member but the sender as GroupChat.notifyMsg(gid, from, type, data, needBack,
 *   id, time, isBida) (a receipt only to the message's sender).
 * - GroupChat.createGroup(name, members, type, blacklist, orgId): keeps the group with its token,
 *   with the user signed in on the connection as its creator and a member (first, where the members
 *   sent leave him out, as a secret chat's do), and answers its new id and name; its notice
 *   "created" reaches the creator too.
 *   getGroupInfo(groupId, msgId): the kept group's name, creator, member version, type and org,
 *   whether the caller is out of it, and its members; 601 for a group it doesn't keep.
 *   getJoinedGroups: the caller's groups, each with its token and whether he muted it (kept by
 *   SettingsService from IosToken.changeUserMuteByMe). The group's messages and notices
 *   are kept, each with whether it asks for receipts and is urgent: getMsgByDesc(gid, beginMsgId,
 *   count, ...) pages through them newest first (a member who was away acks from them), and
 *   OfflineMsg.getChatList also lists each of the caller's groups that others wrote in since then.
 * - modifyGroupName, modifyGroupNotice, addMembers, kickoutMember(s), quitGroup change the kept
 *   group; getGroupInfo and getJoinedGroups answer its notice, and whether only its admins may
 *   add members (modifyGroupJoinOnlyAdmin).
 * Group changes reach the other members as the group's notices (GroupChat.notifyMsg of type 3
 * holding an ImMessage: 61 created, 62 renamed, 64 members added, 67 removed, 68 quit, 71 notice), and
 * change the group version of each member (LoginService answers it at sign-in). A member who is not
 * signed in when his group is dissolved (notice 69: the group and its messages are gone) gets the
 * notice once his app has fetched its offline messages (after OfflineMsg.finishGetOfflineMsg).
 * - FileOptCenter.readyUpload(file): the grant for a file sent in a chat, in the order that the
 *   app reads it: whether a copy of the same content (hash and size) is kept already (then its
 *   code and nothing to upload), a token, the upload address on the file server (the cloud disk's
 *   chunked disk/upload/CODE route, put together at disk/files/CODE), the file's code, version 0.
 *   uploadSuc(token) keeps the file once all its bytes have come and answers its code and
 *   address; getCopyDownUrl(id, code, name) answers the kept file's address by its code.
 * - RedPacketSrv.addRedPacket(creation, payType, ext): keeps the packet, unpaid (there is no
 *   billing here), and answers its id and the address of its payment. checkStatus, openRedPacket,
 *   affirmSendMsg and getRedPacketDetail answer from the kept packet: unpaid, so it can't be
 *   checked, opened, sent on or shown, and each is refused with -90100, which the app shows as
 *   not available; an id that it doesn't keep gets -90006 (an invalid request).
 *   Red packets are payment, and none is paid here: every RedEnvelopesService call (bind, unbind,
 *   get the bound payment account, its SMS code and signature) is refused with -90100, so no
 *   payment account is ever bound; getSendRedPacketList and getRecvRedPacketList list only the
 *   paid packets that were sent or received, which are none (no unpaid packet counts).
 * - Reads: SingleChat.ackReadMsg(acks): each message's sender hears that it was read (his
 *   SingleChat.notifyMsg of type 2, an AckMessage of status 2), and his chat shows it read.
 *   GroupChat.ackReadMsg(acks) keeps who read each message; the sender of one that asked for
 *   receipts hears how many have yet to read it (GroupChat.notifyMsg of type 2, status 2, count);
 *   getGroupMsgUnreadList(gid, msgId) lists those members, getUserOfflineUnreadData the counts of
 *   the caller's such messages (at sign-in). clearGroupUnreadMsgCount(gid, msgId): the caller's
 *   unread count of the group in getChatList starts after msgId.
 * - Each single message but receipts is kept in its chat's history: OfflineMsg.getSingleMsg(uid,
 *   before, count) pages it, getSingleMsgByType(uid, before, ...) its messages of one kind, and
 *   GroupChat.getMsgByType the group's; getEmojiRecord / getEmojiRecordDesc answer the group's
 *   reactions (its messages of type 28). getSingleChatName(uids): the users' names.
 * - OfflineMsg.delSingleMsg(uid, name, ids), delGroupMsg(gid, name, ids): the messages stay out of
 *   the caller's pages and chat list; checkDelData lists his deletions (each sign-in applies them).
 *   clearSingleMsg(uid, name, msgId), clearGroupMsg(gid, name, msgId): the chat's messages up to
 *   msgId stay out of the caller's pages, chat list and offline messages (the peer's copy stays);
 *   his other connections hear it as SingleChat.notifyMsg of type 27, a DelMessage that isClear.
 *   setSingleTop(uid, name, top), setGroupTop(gid, name, top): getChatList brings the chat pinned
 *   (or not) to the user's sign-ins, and carries the pin on each record of the chat.
 * - OfflineMsg.setUserMask(uid, mask): the watermark of the user's chat with uid, kept by user and
 *   chat; turned on, the user's other connections hear it (SingleChat.notifyMsg of type 24, an
 *   OptMessage of type 4, which the app reads as on). getUserAllMask: the uids of the chats that
 *   the user keeps watermarked (no group ones: a group's is the group's backMask).
 *   hideSingleChat(uid), hideGroupChat(gid): getChatList leaves the chat out of the user's
 *   sign-ins until a message (or pin) newer than the hiding comes in it.
 * - OfflineMsg.setUserClear(type, gids, uid, msgId): the message is read in the user's list of
 *   that type (the @-me list's, type 1); getUserClear(type, ...) answers 0 (no "all read up to")
 *   and the ids that he marked so, kept by user.
 * - Files sent on (1011 for a file that isn't kept; 601 for a group or token that isn't kept, 602
 *   for one whom the group doesn't hold): FileOptCenter.copyFile2CDisk(org, shareType, shareId,
 *   folder, code, name) saves a chat file to the cloud disk, copyFileGSpace2CDisk(org, shareType,
 *   shareId, folder, fileId, gid, token) a group space's file: a copy lands in the folder as
 *   CloudDiskService keeps its files. copyFile2GSpace(gid, token, folder, code, name) and
 *   copyFileCDisk2GSpace(gid, token, folder, fileId, ...) put a copy in the group's space and
 *   answer its id; copyGSpaceFile(gid, token, fileId) and copyFileAgain(uid, code) answer the
 *   code of a chat file of the same content (one is kept per content, as readyUpload does).
 * - CloudCert.readyUpload(org, files) / uploadEnd(org, id, isImage): a file uploaded from a work
 *   page, kept as a chat file (readyUpload's grant and address, uploadSuc's check), its code in
 *   the answer. EmailShare.shareMailV613(mail): the mail shared into a chat, kept as a page on the
 *   file server, whose address the message carries. FeedbackService.addFeedback(feedback) keeps it
 *   by user.
 * - EmotIconSrv (each user's own stickers, first to last): addEmotIcon(detail) keeps one last and
 *   answers its id; delEmotIcon(ids) drops them; move2Front(ids) puts them first in that order.
 *   Each change raises the user's version; getAllEmotIcon(version) answers the present version and,
 *   when it is newer than the one the app names, all the stickers (the app replaces its own).
 * - OfflineMsg.getAppMsg: the application chats' messages that came while the user was not signed
 *   in (the join requests' app's, GroupAdminService), once; the assistants write none here.
 * Left unhandled:
 * - OnlineSrv.getSingleMsg: the online service desk's chat (10003); no agent answers in it here.
 * - IcOpenAccount (queryAccount, subscribeAccount, delAccount, mute, deltaPullServiceAccounts): the
 *   service accounts' calls, made from a service account's chat or details; no service account
 *   exists here (the data file names none and no call makes one), so no screen leads to one.
 */
package com.belrebex.stubs.aace;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.cloudcert.CertFileInfo;
import com.belrebex.protocol.customsmile.IconDetail;
import com.belrebex.protocol.emailshare.EmailInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadBaseInfo;
import com.belrebex.protocol.fileoptstruct.FileUploadInfo;
import com.belrebex.protocol.groupstruct.AddGroupMemberMsg;
import com.belrebex.protocol.groupstruct.CreateGroupMsg;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;
import com.belrebex.protocol.groupstruct.KickoutMemberMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupInfoStrMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupNameMsg;
import com.belrebex.protocol.groupstruct.QuitGroupMsg;
import com.belrebex.protocol.groupstruct.AckGroupMsg;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;
import com.belrebex.protocol.groupstruct.GroupMsgUnreadInfo;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.AckSingleMsg;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.EmojiMessage;
import com.belrebex.protocol.msgstruct.ChatRecord;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.msgstruct.OptMessage;
import com.belrebex.component.util.Md5Utils;
import com.belrebex.protocol.feedback.FeedbackVo;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class ChatService {
    /** A group that createGroup made; its members as the creator sent them (with him) and as changed since. */
    static class Group {
        String name;
        String notice = "";
        boolean joinOnlyAdmin;
        boolean joinAuth;
        boolean canUseAt = true;
        boolean canSendBida = true;
        boolean backMask;
        boolean autoFeedback;
        boolean firstShowNick;
        String creatorId;
        String token = UUID.randomUUID().toString();
        int type;
        long orgId;
        /** The department whose chat group it is (DepartmentGroupCenter; 0: the whole org's). */
        long departmentId;
        long memberVersion = 1;
        ArrayList<GroupUser> members = new ArrayList<GroupUser>();
        /** The requests to join it that wait for its creator (GroupAdminService), and the newest one's number. */
        ArrayList<JoinGroupApplyInfo> applies = new ArrayList<JoinGroupApplyInfo>();
        long applyNo;
        /** Its messages and notices, oldest first. */
        ArrayList<GroupMsgInfo> messages = new ArrayList<GroupMsgInfo>();
    }

    final Map<Long, Group> groups = new HashMap<Long, Group>();
    /** How often each user's groups changed: the group version that the login answers. */
    final Map<String, Long> groupVersions = new HashMap<String, Long>();
    /** The sender of each group message, by its id (receipts go back to it). */
    final Map<Long, String> groupSenders = new HashMap<Long, String>();
    /** The red packets that addRedPacket made, by id; none is ever paid. */
    final Map<Long, RedPacketCreation> unpaidPackets = new HashMap<Long, RedPacketCreation>();
    /** The single messages that came while their receiver was not signed in, by receiver. */
    final Map<String, List<OfflineMsgRecord>> offline = new HashMap<String, List<OfflineMsgRecord>>();
    /** The application chats' messages (the join requests' app's, GroupAdminService) that came while their receiver was not signed in, by receiver. */
    final Map<String, List<OfflineMsgRecord>> appMessages = new HashMap<String, List<OfflineMsgRecord>>();
    /** The dissolve notices (GroupChat.notifyMsg's arguments) that came while their member was not signed in, by member. */
    final Map<String, List<Object[]>> dissolved = new HashMap<String, List<Object[]>>();
    /** The chats that such messages came in, by receiver and sender, and the time of each one's last. */
    final Map<String, Map<String, ChatRecord>> offlineChats = new HashMap<String, Map<String, ChatRecord>>();
    final Map<ChatRecord, Long> chatTimes = new HashMap<ChatRecord, Long>();
    /** The codes of the files that readyUpload granted, by token; the files, by code. */
    final Map<String, String> grants = new HashMap<String, String>();
    final Map<String, FileUploadBaseInfo> granted = new HashMap<String, FileUploadBaseInfo>();
    /** Each user's single chats, every message but receipts, by the two uids ("a:b", lower first), oldest first. */
    final Map<String, List<OfflineMsgRecord>> history = new HashMap<String, List<OfflineMsgRecord>>();
    /** Who has read each group message; the group messages that asked for receipts. */
    final Map<Long, Set<String>> readers = new HashMap<Long, Set<String>>();
    final Set<Long> receipts = new HashSet<Long>();
    /** Up to which message each user cleared each group's unread count, by user and group. */
    final Map<String, Map<Long, Long>> cleared = new HashMap<String, Map<Long, Long>>();
    /** The messages that each user deleted (they stay out of his pages and lists), and the deletions in order. */
    final Map<String, Set<Long>> deleted = new HashMap<String, Set<Long>>();
    final Map<String, List<DelMessage>> deletions = new HashMap<String, List<DelMessage>>();
    /** The single chats that each user pinned or unpinned, by user and peer, and when. */
    final Map<String, Map<String, ChatRecord>> tops = new HashMap<String, Map<String, ChatRecord>>();
    /** The groups that each user pinned or unpinned, by user and group, and when. */
    final Map<String, Map<Long, ChatRecord>> groupTops = new HashMap<String, Map<Long, ChatRecord>>();
    /** The peers of the single chats that each user keeps watermarked, by user. */
    final Map<String, Set<String>> masks = new HashMap<String, Set<String>>();
    /** When each user hid each chat, by user and peer (a String uid) or group (a Long gid). */
    final Map<String, Map<Object, Long>> hidden = new HashMap<String, Map<Object, Long>>();
    /** The messages that each user marked read in his lists (setUserClear), by user and the list's type. */
    final Map<String, Map<Long, ArrayList<Long>>> userClears = new HashMap<String, Map<Long, ArrayList<Long>>>();
    /** The codes of the files that CloudCert.readyUpload granted, by the id that it answered. */
    final Map<Long, String> certs = new HashMap<Long, String>();
    /** The feedback that each user sent (the service desk reads it; the app never does). */
    final Map<String, List<FeedbackVo>> feedback = new HashMap<String, List<FeedbackVo>>();
    /** The codes of the files whose upload ended, by hash and size. */
    final Map<String, String> kept = new HashMap<String, String>();
    /** Each user's own stickers, first to last, and the version that each change of them raises. */
    final Map<String, List<IconDetail>> stickers = new HashMap<String, List<IconDetail>>();
    final Map<String, Integer> stickerVersions = new HashMap<String, Integer>();

    static void register(AaceStubServer server) {
        server.on("SingleChat", "sendMsg", call -> chat(call).sendSingle(call));
        server.on("GroupChat", "sendMsg", call -> chat(call).sendGroup(call));
        server.on("OfflineMsg", "getOfflineMessage", call -> chat(call).offlineMessages(call));
        server.on("OfflineMsg", "getChatList", call -> chat(call).chatList(call));
        server.on("OfflineMsg", "getAppMsg", call -> {
            List<OfflineMsgRecord> waiting = chat(call).appMessages.remove(call.uid);
            return Reply.ok(waiting == null ? new ArrayList<OfflineMsgRecord>() : waiting);
        });
        server.on("OfflineMsg", "finishGetOfflineMsg", call -> {
            chat(call).offline.remove(call.uid);
            List<Object[]> notices = chat(call).dissolved.remove(call.uid);
            if (notices != null) {
                call.afterReply(() -> notices.forEach(notice -> call.server.push(call.uid, "GroupChat", "notifyMsg", notice)));
            }
            return null;
        });
        server.on("SingleChat", "ackReadMsg", call -> {
            for (AckSingleMsg ack : call.<AckSingleMsg>list(0)) {
                AckMessage read = new AckMessage();
                read.setMsgId(ack.getMsgId());
                read.setStatus(2);
                call.server.push(ack.getUserId(), "SingleChat", "notifyMsg", call.uid, 2, PackBuffer.pack(read), false,
                        0L, System.currentTimeMillis(), false);
            }
            return null;
        });
        server.on("GroupChat", "ackReadMsg", call -> chat(call).ackGroup(call));
        server.on("GroupChat", "getGroupMsgUnreadList", call -> {
            Group group = chat(call).groups.get(call.num(0));
            return group == null ? Reply.error(601) : Reply.ok(chat(call).unread(group, call.num(1)), true, false);
        });
        server.on("GroupChat", "getUserOfflineUnreadData", call -> chat(call).offlineUnread(call));
        server.on("GroupChat", "clearGroupUnreadMsgCount", call -> {
            chat(call).cleared.computeIfAbsent(call.uid, k -> new HashMap<Long, Long>()).put(call.num(0), call.num(1));
            return null;
        });
        server.on("GroupChat", "getMsgByType", call -> chat(call).groupMessagesOfType(call));
        server.on("GroupChat", "getEmojiRecordDesc", call -> chat(call).reactions(call, false));
        server.on("GroupChat", "getEmojiRecord", call -> chat(call).reactions(call, true));
        server.on("OfflineMsg", "getSingleMsg", call -> chat(call).singlePage(call, -1));
        server.on("OfflineMsg", "getSingleMsgByType", call -> chat(call).singlePage(call, (int) call.num(3)));
        server.on("OfflineMsg", "getSingleChatName", call -> {
            TreeMap<String, String> names = new TreeMap<String, String>();
            for (String uid : call.<String>list(0)) {
                names.put(uid, name(call, uid));
            }
            return Reply.ok(names);
        });
        server.on("OfflineMsg", "delSingleMsg", call -> chat(call).delete(call, call.str(0), 0L));
        server.on("OfflineMsg", "delGroupMsg", call -> chat(call).delete(call, "", call.num(0)));
        server.on("OfflineMsg", "clearSingleMsg", call -> chat(call).clear(call, call.str(0), 0L));
        server.on("OfflineMsg", "clearGroupMsg", call -> chat(call).clear(call, "", call.num(0)));
        server.on("OfflineMsg", "checkDelData", call -> {
            List<DelMessage> all = chat(call).deletions.getOrDefault(call.uid, new ArrayList<DelMessage>());
            return Reply.ok((long) all.size(), new ArrayList<DelMessage>(all));
        });
        server.on("OfflineMsg", "setSingleTop", call -> {
            ChatRecord top = new ChatRecord();
            top.setUid(call.str(0));
            top.setName(call.str(1));
            top.setChatType((short) 1);
            top.setTop((short) (call.bool(2) ? 1 : 0));
            chat(call).tops.computeIfAbsent(call.uid, k -> new HashMap<String, ChatRecord>()).put(call.str(0), top);
            chat(call).chatTimes.put(top, System.currentTimeMillis());
            return null;
        });
        server.on("OfflineMsg", "setGroupTop", call -> {
            ChatRecord top = new ChatRecord();
            top.setTop((short) (call.bool(2) ? 1 : 0));
            chat(call).groupTops.computeIfAbsent(call.uid, k -> new HashMap<Long, ChatRecord>()).put(call.num(0), top);
            chat(call).chatTimes.put(top, System.currentTimeMillis());
            return null;
        });
        server.on("OfflineMsg", "setUserMask", call -> {
            Set<String> masked = chat(call).masks.computeIfAbsent(call.uid, k -> new HashSet<String>());
            if (!call.bool(1)) {
                masked.remove(call.str(0));
                return null;
            }
            masked.add(call.str(0));
            OptMessage notice = new OptMessage();
            notice.setType(4);
            notice.setChatUid(call.str(0));
            notice.setStatus(1);
            call.server.pushOthers(call, "SingleChat", "notifyMsg", call.str(0), 24, PackBuffer.pack(notice), false,
                    0L, System.currentTimeMillis(), false);
            return null;
        });
        server.on("OfflineMsg", "getUserAllMask", call -> Reply.ok(
                new ArrayList<String>(chat(call).masks.getOrDefault(call.uid, new HashSet<String>())), new ArrayList<String>()));
        server.on("OfflineMsg", "hideSingleChat", call -> chat(call).hide(call, call.str(0)));
        server.on("OfflineMsg", "hideGroupChat", call -> chat(call).hide(call, call.num(0)));
        server.on("OfflineMsg", "setUserClear", call -> {
            chat(call).userClears.computeIfAbsent(call.uid, k -> new HashMap<Long, ArrayList<Long>>())
                    .computeIfAbsent(call.num(0), k -> new ArrayList<Long>()).add(call.num(3));
            return null;
        });
        server.on("OfflineMsg", "getUserClear", call -> Reply.ok(0L, 0L, new ArrayList<Long>(chat(call).userClears
                .getOrDefault(call.uid, new HashMap<Long, ArrayList<Long>>()).getOrDefault(call.num(0), new ArrayList<Long>()))));
        server.on("GroupChat", "createGroup", call -> chat(call).createGroup(call));
        server.on("GroupChat", "getGroupInfo", call -> chat(call).groupInfo(call));
        server.on("GroupChat", "getJoinedGroups", call -> chat(call).joinedGroups(call));
        server.on("GroupChat", "getMsgByDesc", call -> chat(call).groupMessages(call));
        server.on("GroupChat", "modifyGroupName", call -> chat(call).rename(call));
        server.on("GroupChat", "modifyGroupNotice", call -> chat(call).changeNotice(call));
        server.on("GroupChat", "modifyGroupJoinOnlyAdmin", call -> {
            Group group = chat(call).groups.get(call.num(0));
            if (group == null) {
                return Reply.error(601);
            }
            group.joinOnlyAdmin = call.bool(1);
            return null;
        });
        server.on("GroupChat", "addMembers", call -> chat(call).addMembers(call));
        server.on("GroupChat", "kickoutMember", call -> chat(call).remove(call, List.of(call.str(1))));
        server.on("GroupChat", "kickoutMembers", call -> chat(call).remove(call, call.<String>list(1)));
        server.on("GroupChat", "quitGroup", call -> chat(call).remove(call, List.of(call.uid)));
        server.on("FileOptCenter", "readyUpload", call -> chat(call).readyUpload(call.struct(0)));
        server.on("FileOptCenter", "uploadSuc", call -> chat(call).uploadSuc(call.str(0)));
        server.on("FileOptCenter", "getCopyDownUrl", call -> chat(call).kept.containsValue(call.str(1))
                ? Reply.ok(FileServer.shared().url("disk/files/" + call.str(1))) : Reply.error(1011));
        server.on("FileOptCenter", "copyFile2CDisk", call -> chat(call).copyToDisk(call));
        server.on("FileOptCenter", "copyFileAgain", call -> chat(call).kept.containsValue(call.str(1))
                ? Reply.ok(call.str(1)) : Reply.error(1011));
        server.on("FileOptCenter", "copyFile2GSpace", call -> {
            FileUploadBaseInfo file = chat(call).granted.get(call.str(3));
            byte[] content = FileServer.shared().get("disk/files/" + call.str(3));
            if (file == null || content == null || !chat(call).kept.containsValue(call.str(3))) {
                return Reply.error(1011);
            }
            return chat(call).toGroupSpace(call, call.str(4).isEmpty() ? file.getName() : call.str(4),
                    file.getMimeType(), content);
        });
        server.on("FileOptCenter", "copyFileCDisk2GSpace", call -> {
            CloudDiskService.Node n = diskFile(call, call.num(3));
            return n == null ? Reply.error(1011) : chat(call).toGroupSpace(call, n.name, n.mimeType,
                    FileServer.shared().get("disk/files/" + n.id));
        });
        server.on("FileOptCenter", "copyGSpaceFile", call -> {
            CloudDiskService.Node n = diskFile(call, call.num(2));
            return n == null || !n.space.equals("g:" + call.num(0)) ? Reply.error(1011) : Reply.ok(chat(call).code(n));
        });
        server.on("FileOptCenter", "copyFileGSpace2CDisk", call -> {
            CloudDiskService.Node n = diskFile(call, call.num(4));
            if (n == null || !n.space.equals("g:" + call.num(5))) {
                return Reply.error(1011);
            }
            call.server.state(CloudDiskService.class).file(call, call.num(1) == 1 ? "u:" + call.uid : "o:" + call.num(0) + ":" + call.num(1) + ":" + call.num(2),
                    call.num(3), n.name, n.mimeType, FileServer.shared().get("disk/files/" + n.id));
            return null;
        });
        server.on("CloudCert", "readyUpload", call -> {
            ArrayList<FileUploadInfo> infos = new ArrayList<FileUploadInfo>();
            for (FileUploadBaseInfo file : call.<FileUploadBaseInfo>list(1)) {
                Reply granted = chat(call).readyUpload(file);
                FileUploadInfo info = new FileUploadInfo();
                info.setFileId(call.server.nextId());
                chat(call).certs.put(info.getFileId(), (String) granted.values[3]);
                info.setFileSize(file.getFileSize());
                info.setName(file.getName());
                info.setMimeType(file.getMimeType());
                info.setHashval(file.getHashval());
                info.setUploadUrl((String) granted.values[2]);
                infos.add(info);
            }
            return Reply.ok(infos);
        });
        server.on("CloudCert", "uploadEnd", call -> chat(call).certUploaded(call));
        server.on("EmailShare", "shareMailV613", call -> {
            EmailInfo mail = call.struct(0);
            long id = call.server.nextId();
            String page = "<html><body><h3>" + FileServer.html(mail.getSubject()) + "</h3><p>" + FileServer.html(mail.getFromName())
                    + " &lt;" + FileServer.html(mail.getFromAddress()) + "&gt;</p>" + (mail.getBody() == null ? "" : mail.getBody())
                    + "</body></html>";
            FileServer.shared().put("mail/share/" + id, page.getBytes(StandardCharsets.UTF_8));
            return Reply.ok(FileServer.shared().url("mail/share/" + id));
        });
        server.on("FeedbackService", "addFeedback", call -> {
            chat(call).feedback.computeIfAbsent(call.uid, k -> new ArrayList<FeedbackVo>()).add(call.struct(0));
            return null;
        });
        server.on("EmotIconSrv", "getAllEmotIcon", call -> {
            int version = chat(call).stickerVersions.getOrDefault(call.uid, 0);
            return Reply.ok(version, version > call.num(0) ? chat(call).stickers.get(call.uid) : null);
        });
        server.on("EmotIconSrv", "addEmotIcon", call -> {
            IconDetail icon = call.struct(0);
            icon.setIconId(call.server.nextId());
            chat(call).stickers(call).add(icon);
            return Reply.ok(icon.getIconId());
        });
        server.on("EmotIconSrv", "delEmotIcon", call -> {
            chat(call).stickers(call).removeIf(icon -> call.<Long>list(0).contains(icon.getIconId()));
            return null;
        });
        server.on("EmotIconSrv", "move2Front", call -> {
            List<IconDetail> stickers = chat(call).stickers(call);
            List<IconDetail> moved = new ArrayList<IconDetail>();
            for (long id : call.<Long>list(0)) {
                stickers.stream().filter(icon -> icon.getIconId() == id).forEach(moved::add);
            }
            stickers.removeAll(moved);
            stickers.addAll(0, moved);
            return null;
        });
        for (String method : List.of("bindAccount", "bindAccountSignature", "getUserBindAccount", "sendSmsCode",
                "unbindAccount", "verifySmsCode")) {
            server.on("RedEnvelopesService", method, call -> Reply.error(-90100));
        }
        // no packet is ever paid, so none was sent or received
        server.on("RedPacketSrv", "getSendRedPacketList", call -> Reply.ok(call.num(0), 0L, 0, new ArrayList<SendRedPacketOutline>()));
        server.on("RedPacketSrv", "getRecvRedPacketList", call -> Reply.ok(0L, call.num(0), 0, 0, new ArrayList<RecvRedPacketOutline>()));
        server.on("RedPacketSrv", "addRedPacket", call -> {
            long id = call.server.nextId();
            chat(call).unpaidPackets.put(id, call.struct(0));
            return Reply.ok(id, payPage(id, call.struct(0), call.num(1)));
        });
        for (String method : List.of("checkStatus", "openRedPacket", "affirmSendMsg", "getRedPacketDetail")) {
            server.on("RedPacketSrv", method, call -> Reply.error(chat(call).unpaidPackets.containsKey(call.num(0)) ? -90100 : -90006));
        }
    }

    private static ChatService chat(Call call) {
        return call.server.state(ChatService.class);
    }

    private Reply sendSingle(Call call) {
        String to = call.str(0);
        int type = (int) call.num(1);
        long id = call.server.nextId();
        long time = System.currentTimeMillis();
        OfflineMsgRecord record = new OfflineMsgRecord();
        record.setFromUserId(call.uid);
        record.setMsgType((short) type);
        record.setMessage((byte[]) call.arg(2));
        record.setMsgId(id);
        record.setSendTime(time);
        record.setNeedFeedBack(call.bool(3));
        record.setIsBida(call.bool(4));
        if (type != 2) {
            history.computeIfAbsent(pair(call.uid, to), k -> new ArrayList<OfflineMsgRecord>()).add(record);
        }
        if (call.server.isOnline(to)) {
            call.server.push(to, "SingleChat", "notifyMsg", call.uid, type, call.arg(2), call.bool(3),
                    type == 2 ? 0L : id, time, call.bool(4));
        } else if (type != 2) {
            offline.computeIfAbsent(to, k -> new ArrayList<OfflineMsgRecord>()).add(record);
            ChatRecord chat = offlineChats.computeIfAbsent(to, k -> new HashMap<String, ChatRecord>())
                    .computeIfAbsent(call.uid, k -> new ChatRecord());
            chat.setUid(call.uid);
            chat.setChatType((short) 1);
            chat.setName(name(call, call.uid));
            chat.setMessage((byte[]) call.arg(2));
            chat.setLastMsgId(id);
            chat.setUnreadCount(chat.getUnreadCount() + 1);
            chatTimes.put(chat, time);
        }
        return Reply.ok(id, time, call.bool(3));
    }

    private Reply offlineMessages(Call call) {
        List<OfflineMsgRecord> all = offline.getOrDefault(call.uid, new ArrayList<OfflineMsgRecord>());
        int start = (int) Math.min(call.num(0), all.size());
        int end = (int) Math.min(start + call.num(1), all.size());
        return Reply.ok(new ArrayList<OfflineMsgRecord>(all.subList(start, end)), end == all.size());
    }

    private Reply hide(Call call, Object chat) {
        hidden.computeIfAbsent(call.uid, k -> new HashMap<Object, Long>()).put(chat, System.currentTimeMillis());
        return null;
    }

    private Reply chatList(Call call) {
        ArrayList<ChatRecord> chats = new ArrayList<ChatRecord>();
        long last = call.num(0);
        Map<Object, Long> hid = hidden.getOrDefault(call.uid, new HashMap<Object, Long>());
        Map<String, ChatRecord> pins = tops.getOrDefault(call.uid, new HashMap<String, ChatRecord>());
        Map<String, ChatRecord> singles = new HashMap<String, ChatRecord>(pins);
        singles.putAll(offlineChats.getOrDefault(call.uid, new HashMap<String, ChatRecord>()));
        for (ChatRecord chat : singles.values()) {
            ChatRecord pin = pins.get(chat.getUid());
            long time = Math.max(chatTimes.get(chat), pin == null ? 0 : chatTimes.get(pin));
            if (time > call.num(0) && time > hid.getOrDefault(chat.getUid(), 0L) && chats.size() < call.num(1)) {
                chat.setTop(pin == null ? 0 : pin.getTop());
                chats.add(chat);
                last = Math.max(last, time);
            }
        }
        Map<Long, Long> clearedTo = cleared.getOrDefault(call.uid, new HashMap<Long, Long>());
        Set<Long> gone = deleted.getOrDefault(call.uid, new HashSet<Long>());
        Map<Long, ChatRecord> groupPins = groupTops.getOrDefault(call.uid, new HashMap<Long, ChatRecord>());
        for (Map.Entry<Long, Group> entry : groups.entrySet()) {
            Group group = entry.getValue();
            int unread = 0;
            for (GroupMsgInfo message : group.messages) {
                unread += message.getSendTime() > call.num(0) && !message.getFromUserId().equals(call.uid)
                        && message.getMsgId() > clearedTo.getOrDefault(entry.getKey(), 0L)
                        && !gone.contains(message.getMsgId()) ? 1 : 0;
            }
            ChatRecord pin = groupPins.get(entry.getKey());
            long pinned = pin == null ? 0 : chatTimes.get(pin);
            if ((unread > 0 || pinned > call.num(0)) && isMember(group, call.uid) && chats.size() < call.num(1)) {
                GroupMsgInfo newest = group.messages.get(group.messages.size() - 1);
                if (Math.max(newest.getSendTime(), pinned) <= hid.getOrDefault(entry.getKey(), 0L)) {
                    continue;
                }
                ChatRecord chat = new ChatRecord();
                chat.setChatType((short) 2);
                chat.setGroupId(entry.getKey());
                chat.setName(group.name);
                chat.setMessage(newest.getMessage());
                chat.setLastMsgId(newest.getMsgId());
                chat.setUnreadCount(unread);
                chat.setTop(pin == null ? 0 : pin.getTop());
                chats.add(chat);
                last = Math.max(last, Math.max(newest.getSendTime(), pinned));
            }
        }
        return Reply.ok(chats, last);
    }

    private Reply sendGroup(Call call) {
        long gid = call.num(0);
        int type = (int) call.num(1);
        Group group = groups.get(gid);
        if (group == null) {
            return Reply.error(601);
        }
        long id = call.server.nextId();
        long time = System.currentTimeMillis();
        if (type == 2) {
            AckMessage ack = new AckMessage();
            PackBuffer.unpack((byte[]) call.arg(2), ack);
            call.server.push(groupSenders.get(ack.getMsgId()), "GroupChat", "notifyMsg", gid, call.uid, type,
                    call.arg(2), false, 0L, time, false);
            return Reply.ok(id, time, 0);
        }
        groupSenders.put(id, call.uid);
        if (call.bool(3)) {
            receipts.add(id);
        }
        GroupMsgInfo kept = keep(group, id, call.uid, type, (byte[]) call.arg(2), time);
        kept.setNeedFeedBack(call.bool(3));
        kept.setIsBida(call.bool(4));
        for (GroupUser member : group.members) {
            if (!member.getUserId().equals(call.uid)) {
                call.server.push(member.getUserId(), "GroupChat", "notifyMsg", gid, call.uid, type, call.arg(2),
                        call.bool(3), id, time, call.bool(4));
            }
        }
        return Reply.ok(id, time, call.bool(3) ? group.members.size() - 1 : 0);
    }

    /** Tells each member but the one who made the change of it, as the group's notice of type. */
    void notice(Call call, long gid, Group group, int type, Packable change) {
        ImMessage message = new ImMessage();
        message.setType(type);
        message.setMessage(PackBuffer.pack(change));
        message.setUserName(name(call, call.uid));
        long id = call.server.nextId();
        if (groups.get(gid) == group) {
            keep(group, id, call.uid, 3, PackBuffer.pack(message), System.currentTimeMillis());
        }
        for (GroupUser member : group.members) {
            groupVersions.merge(member.getUserId(), 1L, Long::sum);
            if (!member.getUserId().equals(call.uid)) {
                Object[] notice = {gid, call.uid, 3, PackBuffer.pack(message), false, id, System.currentTimeMillis(), false};
                if (type == 69 && !call.server.isOnline(member.getUserId())) {
                    dissolved.computeIfAbsent(member.getUserId(), k -> new ArrayList<Object[]>()).add(notice);
                } else {
                    call.server.push(member.getUserId(), "GroupChat", "notifyMsg", notice);
                }
            }
        }
    }

    private static GroupMsgInfo keep(Group group, long id, String from, int type, byte[] data, long time) {
        GroupMsgInfo message = new GroupMsgInfo();
        message.setMsgId(id);
        message.setFromUserId(from);
        message.setMsgType((short) type);
        message.setMessage(data);
        message.setSendTime(time);
        group.messages.add(message);
        return message;
    }

    /** A page of the group's messages, newest first, from before beginMsgId (0: the newest). */
    private Reply groupMessages(Call call) {
        Group group = groups.get(call.num(0));
        if (group == null || !isMember(group, call.uid)) {
            return Reply.error(601);
        }
        ArrayList<GroupMsgInfo> page = new ArrayList<GroupMsgInfo>();
        int i = group.messages.size() - 1;
        while (i >= 0 && call.num(1) != 0 && group.messages.get(i).getMsgId() >= call.num(1)) {
            i--;
        }
        Set<Long> gone = deleted.getOrDefault(call.uid, new HashSet<Long>());
        for (; i >= 0 && page.size() < call.num(2); i--) {
            if (!gone.contains(group.messages.get(i).getMsgId())) {
                page.add(group.messages.get(i));
            }
        }
        return Reply.ok(page, i < 0);
    }

    /** Marks the group messages read by the caller; each one's sender hears how many members have yet to read it. */
    private Reply ackGroup(Call call) {
        for (AckGroupMsg ack : call.<AckGroupMsg>list(0)) {
            readers.computeIfAbsent(ack.getMsgId(), k -> new HashSet<String>()).add(call.uid);
            Group group = groups.get(ack.getGroupId());
            if (group != null && receipts.contains(ack.getMsgId())) {
                AckMessage read = new AckMessage();
                read.setMsgId(ack.getMsgId());
                read.setStatus(2);
                read.setUserId(call.uid);
                read.setCount(unread(group, ack.getMsgId()).size());
                call.server.push(groupSenders.get(ack.getMsgId()), "GroupChat", "notifyMsg", ack.getGroupId(), call.uid,
                        2, PackBuffer.pack(read), false, 0L, System.currentTimeMillis(), false);
            }
        }
        return Reply.ok(new ArrayList<Long>());
    }

    /** The members other than its sender who have not read the message. */
    ArrayList<String> unread(Group group, long msgId) {
        ArrayList<String> uids = new ArrayList<String>();
        for (GroupUser member : group.members) {
            if (!member.getUserId().equals(groupSenders.get(msgId))
                    && !readers.getOrDefault(msgId, new HashSet<String>()).contains(member.getUserId())) {
                uids.add(member.getUserId());
            }
        }
        return uids;
    }

    /** How many members have yet to read each of the caller's group messages that asked for receipts. */
    private Reply offlineUnread(Call call) {
        ArrayList<GroupMsgUnreadInfo> infos = new ArrayList<GroupMsgUnreadInfo>();
        for (Map.Entry<Long, Group> entry : groups.entrySet()) {
            for (GroupMsgInfo message : entry.getValue().messages) {
                if (receipts.contains(message.getMsgId()) && message.getFromUserId().equals(call.uid)) {
                    GroupMsgUnreadInfo info = new GroupMsgUnreadInfo();
                    info.setGroupId(entry.getKey());
                    info.setMsgId(message.getMsgId());
                    info.setUnreadCount(unread(entry.getValue(), message.getMsgId()).size());
                    infos.add(info);
                }
            }
        }
        return Reply.ok(infos);
    }

    /**
     * A page of the group's messages of one kind (see ofKind: 2 pictures, 5 files), newest
     * first, from before beginMsgId (0: the newest); the app sends its page size as the last number.
     */
    private Reply groupMessagesOfType(Call call) {
        Group group = groups.get(call.num(0));
        if (group == null || !isMember(group, call.uid)) {
            return Reply.error(601);
        }
        ArrayList<GroupMsgInfo> page = new ArrayList<GroupMsgInfo>();
        Set<Long> gone = deleted.getOrDefault(call.uid, new HashSet<Long>());
        int i = group.messages.size() - 1;
        for (; i >= 0 && page.size() < Math.max(call.num(2), call.num(4)); i--) {
            GroupMsgInfo message = group.messages.get(i);
            if ((call.num(1) == 0 || message.getMsgId() < call.num(1)) && !gone.contains(message.getMsgId())
                    && message.getMsgType() == 1 && ofKind(message.getMessage(), call.num(3))) {
                page.add(message);
            }
        }
        return Reply.ok(page, i < 0);
    }

    /** The reactions (messages of type 28) in the group: after msgId, or the newest ones down to it. */
    private Reply reactions(Call call, boolean after) {
        Group group = groups.get(call.num(0));
        if (group == null || !isMember(group, call.uid)) {
            return Reply.error(601);
        }
        ArrayList<EmojiMessageInfo> found = new ArrayList<EmojiMessageInfo>();
        for (int i = group.messages.size() - 1; i >= 0 && (after || found.size() < call.num(3)); i--) {
            GroupMsgInfo message = group.messages.get(i);
            EmojiMessage emoji = new EmojiMessage();
            if (message.getMsgType() == 28 && (!after || message.getMsgId() > call.num(2))
                    && PackBuffer.unpack(message.getMessage(), emoji)) {
                EmojiMessageInfo info = new EmojiMessageInfo();
                info.setUid(message.getFromUserId());
                info.setUserName(emoji.getUserName());
                info.setType(emoji.getType());
                info.setSendTime(message.getSendTime());
                info.setMsgId(message.getMsgId());
                info.setMasterId(emoji.getMasterId());
                info.setBAdd(emoji.getBAdd());
                found.add(info);
            }
        }
        return after ? Reply.ok(found) : Reply.ok(found.size() < call.num(3), found);
    }

    /** Whether a chat message is of the kind that the chat's pictures or files screen asks for (5, files: the app's files screen takes 43 too). */
    private static boolean ofKind(byte[] data, long kind) {
        ImMessage content = new ImMessage();
        return PackBuffer.unpack(data, content) && (content.getType() == kind || kind == 5 && content.getType() == 43);
    }

    /** Whether from sent the link of his own disk's file (a message of type 45) into his chat with uid, or into a group that holds uid. */
    boolean sentLink(String from, String uid, long fileId) {
        List<byte[]> sent = new ArrayList<byte[]>();
        for (OfflineMsgRecord record : history.getOrDefault(pair(from, uid), new ArrayList<OfflineMsgRecord>())) {
            if (record.getFromUserId().equals(from) && record.getMsgType() == 1) {
                sent.add(record.getMessage());
            }
        }
        for (Group group : groups.values()) {
            for (GroupMsgInfo message : group.messages) {
                if (isMember(group, uid) && message.getFromUserId().equals(from) && message.getMsgType() == 1) {
                    sent.add(message.getMessage());
                }
            }
        }
        for (byte[] data : sent) {
            ImMessage content = new ImMessage();
            if (PackBuffer.unpack(data, content) && content.getType() == 45 && content.getExtdata() != null) {
                JsonObject file = JsonParser.parseString(new String(content.getExtdata(), StandardCharsets.UTF_8)).getAsJsonObject();
                if (file.get("id").getAsLong() == fileId && file.get("shareType").getAsInt() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + ":" + b : b + ":" + a;
    }

    /**
     * A page of the caller's single chat with uid (arg 0), newest first, from before the message
     * (arg 1; 0: the newest), without the ones he deleted; of the ImMessage type, unless type is -1.
     */
    private Reply singlePage(Call call, int type) {
        List<OfflineMsgRecord> all = history.getOrDefault(pair(call.uid, call.str(0)), new ArrayList<OfflineMsgRecord>());
        Set<Long> gone = deleted.getOrDefault(call.uid, new HashSet<Long>());
        long count = type == -1 ? call.num(2) : Math.max(call.num(2), call.num(4));
        ArrayList<OfflineMsgRecord> page = new ArrayList<OfflineMsgRecord>();
        int i = all.size() - 1;
        for (; i >= 0 && page.size() < count; i--) {
            OfflineMsgRecord record = all.get(i);
            if ((call.num(1) == 0 || record.getMsgId() < call.num(1)) && !gone.contains(record.getMsgId())
                    && (type == -1 || record.getMsgType() == 1 && ofKind(record.getMessage(), type))) {
                page.add(record);
            }
        }
        return Reply.ok(page, i < 0);
    }

    /** The caller deletes messages of a single chat (uid) or a group (gid): kept out of his pages and lists, and logged for checkDelData. */
    private Reply delete(Call call, String uid, long gid) {
        DelMessage deletion = new DelMessage();
        deletion.setChatUid(uid);
        deletion.setGroupId(gid);
        deletion.setChatName(call.str(1));
        deletion.setMsgIds(new ArrayList<Long>(call.<Long>list(2)));
        deleted.computeIfAbsent(call.uid, k -> new HashSet<Long>()).addAll(deletion.getMsgIds());
        deletions.computeIfAbsent(call.uid, k -> new ArrayList<DelMessage>()).add(deletion);
        return null;
    }

    /** The caller clears his single chat (uid) or group (gid) up to the message (arg 2): its messages then stay out of what he is given. */
    private Reply clear(Call call, String uid, long gid) {
        long upTo = call.num(2);
        Set<Long> gone = deleted.computeIfAbsent(call.uid, k -> new HashSet<Long>());
        if (gid == 0) {
            history.getOrDefault(pair(call.uid, uid), new ArrayList<OfflineMsgRecord>()).stream()
                    .filter(record -> record.getMsgId() <= upTo).forEach(record -> gone.add(record.getMsgId()));
            offline.getOrDefault(call.uid, new ArrayList<OfflineMsgRecord>())
                    .removeIf(record -> record.getFromUserId().equals(uid) && record.getMsgId() <= upTo);
            offlineChats.getOrDefault(call.uid, new HashMap<String, ChatRecord>()).values()
                    .removeIf(chat -> chat.getUid().equals(uid) && chat.getLastMsgId() <= upTo);
        } else if (groups.containsKey(gid)) {
            groups.get(gid).messages.stream().filter(message -> message.getMsgId() <= upTo)
                    .forEach(message -> gone.add(message.getMsgId()));
        }
        DelMessage clear = new DelMessage();
        clear.setChatUid(uid);
        clear.setGroupId(gid);
        clear.setChatName(call.str(1));
        clear.setMsgIds(new ArrayList<Long>());
        clear.setIsClear(true);
        call.afterReply(() -> call.server.pushOthers(call, "SingleChat", "notifyMsg", call.uid, 27, PackBuffer.pack(clear),
                false, 0L, System.currentTimeMillis(), false));
        return null;
    }

    static String name(Call call, String uid) {
        AaceStubServer.User user = call.server.userByUid(uid);
        return user == null ? "" : user.name;
    }

    private Reply createGroup(Call call) {
        Group group = new Group();
        group.name = call.str(0);
        group.members.addAll(call.<GroupUser>list(1));
        if (call.uid != null && !isMember(group, call.uid)) {
            GroupUser creator = new GroupUser();
            creator.setUserId(call.uid);
            creator.setUserName(name(call, call.uid));
            group.members.add(0, creator);
        }
        group.type = (int) call.num(2);
        group.orgId = call.num(4);
        group.creatorId = call.uid == null ? "" : call.uid;
        long id = call.server.nextId();
        groups.put(id, group);
        CreateGroupMsg created = new CreateGroupMsg();
        created.setGroupName(group.name);
        created.setGroupToken(group.token);
        created.setGroupType(group.type);
        created.setMemberList(group.members);
        created.setUserId(group.creatorId);
        created.setUserName(name(call, call.uid));
        notice(call, id, group, 61, created);
        // the creator's app, too, keeps the group with its token from this notice
        GroupMsgInfo notice = group.messages.get(group.messages.size() - 1);
        call.server.push(call.uid, "GroupChat", "notifyMsg", id, call.uid, 3, notice.getMessage(), false,
                notice.getMsgId(), notice.getSendTime(), false);
        return Reply.ok(id, group.name);
    }

    private Reply groupInfo(Call call) {
        Group group = groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        return Reply.ok(renewInfo(group), !isMember(group, call.uid), group.members);
    }

    GroupRenewInfo renewInfo(Group group) {
        GroupRenewInfo info = new GroupRenewInfo();
        info.setGroupName(group.name);
        info.setGroupNotice(group.notice);
        info.setJoinOnlyAdmin(group.joinOnlyAdmin);
        info.setCreatorId(group.creatorId);
        info.setMemberVersion(group.memberVersion);
        info.setType(group.type);
        info.setOrgId(group.orgId);
        info.setJoinAuth(group.joinAuth);
        info.setCanUseAt(group.canUseAt);
        info.setCanSendBida(group.canSendBida);
        info.setBackMask(group.backMask);
        info.setAutoFeedback(group.autoFeedback);
        info.setFirstShowNick(group.firstShowNick);
        return info;
    }

    static boolean isMember(Group group, String uid) {
        for (GroupUser member : group.members) {
            if (member.getUserId().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private Reply joinedGroups(Call call) {
        ArrayList<GroupInfo> joined = new ArrayList<GroupInfo>();
        for (Map.Entry<Long, Group> entry : groups.entrySet()) {
            Group group = entry.getValue();
            if (isMember(group, call.uid)) {
                joined.add(info(call, entry.getKey(), group));
            }
        }
        return Reply.ok(true, joined, 0L);
    }

    /** The group as getJoinedGroups (and GroupAdminService's getGroupBaseInfo) answers it. */
    GroupInfo info(Call call, long id, Group group) {
        GroupInfo info = new GroupInfo();
        info.setGroupId(id);
        info.setGroupName(group.name);
        info.setGroupToken(group.token);
        info.setGroupNotice(group.notice);
        info.setJoinOnlyAdmin(group.joinOnlyAdmin);
        info.setJoinAuth(group.joinAuth);
        info.setCanUseAt(group.canUseAt);
        info.setCanSendBida(group.canSendBida);
        info.setBackMask(group.backMask);
        info.setAutoFeedback(group.autoFeedback);
        info.setFirstShowNick(group.firstShowNick);
        info.setCreatorId(group.creatorId);
        info.setType(group.type);
        info.setOrgId(group.orgId);
        info.setDepartmentId(group.departmentId);
        info.setAvatarUser(group.members);
        info.setAllMemberCount(group.members.size());
        info.setIsMute(call.server.state(SettingsService.class).isMuted(call.uid, id) ? 1 : 0);
        return info;
    }

    private Reply rename(Call call) {
        Group group = groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        group.name = call.str(1);
        ModifyGroupNameMsg renamed = new ModifyGroupNameMsg();
        renamed.setGroupName(group.name);
        renamed.setUserId(call.uid);
        renamed.setUserName(name(call, call.uid));
        notice(call, call.num(0), group, 62, renamed);
        return null;
    }

    private Reply changeNotice(Call call) {
        Group group = groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        group.notice = call.str(1);
        ModifyGroupInfoStrMsg changed = new ModifyGroupInfoStrMsg();
        changed.setValue(group.notice);
        changed.setUserId(call.uid);
        changed.setUserName(name(call, call.uid));
        notice(call, call.num(0), group, 71, changed);
        return null;
    }

    private Reply addMembers(Call call) {
        Group group = groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        ArrayList<GroupUser> added = new ArrayList<GroupUser>();
        for (GroupUser user : call.<GroupUser>list(1)) {
            if (!isMember(group, user.getUserId())) {
                added.add(user);
            }
        }
        AddGroupMemberMsg old = addMessage(call, group, added);
        notice(call, call.num(0), group, 64, old);
        group.members.addAll(added);
        group.memberVersion++;
        // the new members get the whole group from its creator, whose making of it their apps show
        AddGroupMemberMsg whole = addMessage(call, group, group.members);
        whole.setIsNew(true);
        whole.setUserId(group.creatorId);
        whole.setUserName(name(call, group.creatorId));
        Group newcomers = new Group();
        newcomers.members = added;
        notice(call, call.num(0), newcomers, 64, whole);
        return null;
    }

    AddGroupMemberMsg addMessage(Call call, Group group, ArrayList<GroupUser> members) {
        AddGroupMemberMsg message = new AddGroupMemberMsg();
        message.setMemberList(members);
        message.setGroupName(group.name);
        message.setGroupToken(group.token);
        message.setCreatorId(group.creatorId);
        message.setType(group.type);
        message.setOrgId(group.orgId);
        message.setDepartmentId(group.departmentId);
        message.setUserId(call.uid);
        message.setUserName(name(call, call.uid));
        return message;
    }

    /** Takes uids out of the group: the one who quits, or those that the caller removes. */
    private Reply remove(Call call, List<String> uids) {
        Group group = groups.get(call.num(0));
        if (group == null) {
            return Reply.error(601);
        }
        for (String uid : uids) {
            Packable change;
            if (uid.equals(call.uid)) {
                QuitGroupMsg quit = new QuitGroupMsg();
                quit.setUserId(uid);
                quit.setUserName(name(call, uid));
                change = quit;
            } else {
                KickoutMemberMsg kicked = new KickoutMemberMsg();
                kicked.setMemberId(uid);
                kicked.setMemberName(name(call, uid));
                kicked.setUserId(call.uid);
                kicked.setUserName(name(call, call.uid));
                change = kicked;
            }
            notice(call, call.num(0), group, uid.equals(call.uid) ? 68 : 67, change);
            group.members.removeIf(member -> member.getUserId().equals(uid));
        }
        group.memberVersion++;
        return null;
    }

    private Reply readyUpload(FileUploadBaseInfo file) {
        String same = kept.get(file.getHashval() + ":" + file.getFileSize());
        if (same != null) {
            return Reply.ok(true, "", "", same, 0L, "");
        }
        String code = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString();
        grants.put(token, code);
        granted.put(code, file);
        FileServer.shared().put("disk/files/" + code, new byte[0]);
        return Reply.ok(false, token, FileServer.shared().url("disk/upload/" + code + "?size=" + file.getFileSize()),
                code, 0L, "");
    }

    /**
     * A file sent in a chat (by its code) saved to the cloud disk: a copy lands in the folder
     * (arg 3) of the space of the org, share type and share id (args 0-2; type 1: the caller's own)
     * as CloudDiskService keeps its files, under the file's name (arg 5).
     */
    private Reply copyToDisk(Call call) {
        String code = call.str(4);
        byte[] content = FileServer.shared().get("disk/files/" + code);
        FileUploadBaseInfo file = granted.get(code);
        if (file == null || content == null || !kept.containsValue(code)) {
            return Reply.error(1011);
        }
        call.server.state(CloudDiskService.class).file(call, call.num(1) == 1 ? "u:" + call.uid : "o:" + call.num(0) + ":" + call.num(1) + ":" + call.num(2),
                call.num(3), call.str(5).isEmpty() ? file.getName() : call.str(5), file.getMimeType(), content);
        return null;
    }

    /** A file of the cloud disk or a group space (CloudDiskService's), whole; null for another id. */
    private static CloudDiskService.Node diskFile(Call call, long id) {
        CloudDiskService.Node n = call.server.state(CloudDiskService.class).nodes.get(id);
        byte[] content = n == null ? null : FileServer.shared().get("disk/files/" + n.id);
        return n == null || n.dir || content == null || content.length != n.size ? null : n;
    }

    /** The caller's stickers, to change: his version goes up. */
    private List<IconDetail> stickers(Call call) {
        stickerVersions.merge(call.uid, 1, Integer::sum);
        return stickers.computeIfAbsent(call.uid, k -> new ArrayList<IconDetail>());
    }

    /** A copy of a file into the folder (arg 2) of the group's space (args 0, 1: its id and token); answers its id. */
    Reply toGroupSpace(Call call, String name, String mimeType, byte[] content) {
        Group group = groups.get(call.num(0));
        if (group == null || !group.token.equals(call.str(1))) {
            return Reply.error(601);
        }
        if (!isMember(group, call.uid)) {
            return Reply.error(602);
        }
        return Reply.ok(call.server.state(CloudDiskService.class).file(call, "g:" + call.num(0), call.num(2), name, mimeType, content).id);
    }

    /** The code of a chat file with the disk file's content: the kept one of the same content, else a new one. */
    private String code(CloudDiskService.Node n) {
        byte[] content = FileServer.shared().get("disk/files/" + n.id);
        String key = Md5Utils.bytesMd5(content) + ":" + content.length;
        String code = kept.get(key);
        if (code == null) {
            code = UUID.randomUUID().toString();
            FileUploadBaseInfo file = new FileUploadBaseInfo();
            file.setName(n.name);
            file.setMimeType(n.mimeType);
            file.setHashval(Md5Utils.bytesMd5(content));
            file.setFileSize(content.length);
            granted.put(code, file);
            kept.put(key, code);
            FileServer.shared().put("disk/files/" + code, content);
        }
        return code;
    }

    /** Ends a CloudCert upload (arg 1: its id): the file is kept as a chat file, and its code answered. */
    private Reply certUploaded(Call call) {
        String code = certs.get(call.num(1));
        if (code == null) {
            return Reply.error(1009);
        }
        // a file of the same content was kept already (readyUpload asked for no upload)
        if (!kept.containsValue(code)) {
            Reply ended = uploadSuc(grants.entrySet().stream().filter(grant -> grant.getValue().equals(code))
                    .map(Map.Entry::getKey).findFirst().orElse(""));
            if (ended.code != 0) {
                return ended;
            }
        }
        FileUploadBaseInfo file = granted.get(code);
        CertFileInfo cert = new CertFileInfo();
        cert.setId(call.num(1));
        cert.setName(file.getName());
        cert.setFileSize(file.getFileSize());
        cert.setUid(call.uid);
        cert.setUserName(name(call, call.uid));
        cert.setFileCode(code);
        cert.setCreateTime(System.currentTimeMillis());
        return Reply.ok(cert);
    }

    /** Keeps the granted file once all its bytes have come. */
    private Reply uploadSuc(String token) {
        String code = grants.get(token);
        FileUploadBaseInfo file = granted.get(code);
        byte[] content = code == null ? null : FileServer.shared().get("disk/files/" + code);
        if (content == null || content.length != file.getFileSize()) {
            return Reply.error(1009);
        }
        kept.put(file.getHashval() + ":" + file.getFileSize(), code);
        return Reply.ok(code, FileServer.shared().url("disk/files/" + code));
    }

    /**
     * Keeps the payment page of an unpaid red packet on the file server (its amount, number of
     * packets and pay type) and answers its address; paying is the billing stand-in's, which
     * never pays.
     */
    private static String payPage(long id, RedPacketCreation packet, long payType) {
        String page = "<html><body><p>Red packet " + id + "</p><p>" + packet.getMoney() / 100 + "."
                + String.format("%02d", packet.getMoney() % 100) + " in " + packet.getCount() + "</p><p>Pay type "
                + payType + "</p><p>Unpaid</p></body></html>";
        FileServer.shared().put("pay/redpacket/" + id, page.getBytes(StandardCharsets.UTF_8));
        return FileServer.shared().url("pay/redpacket/" + id);
    }
}
