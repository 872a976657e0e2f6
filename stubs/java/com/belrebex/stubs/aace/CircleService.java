/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the work circle (WorkCircle.*),
 * from the feeds that it keeps by org. Each change (a feed, a like, a comment, a delete) takes the
 * next version, so getOrgUpdate answers the ids deleted in the org after the version the app sends.
 * - addTalk(orgId, content, scanUids): keeps the feed with the caller as its author; the new id. A
 *   feed with scanUids shows only to them and its author. A text holding one of the org's filter
 *   words is refused with 1025 (the app's "This post is blocked") and not kept.
 * - getOrgUpdate(orgId, version, cnt): the org's newest version, the ids deleted after version, the
 *   newest page of the org's feeds (at most cnt, which the app shows in place of its list), the
 *   caller's unread messages and the last one.
 * - getOrg / getOrgUser(orgId, [uid,] fromId, cnt): feeds older than fromId (0: the newest).
 * - getOrgTalkData, getOrgTalkComment: one feed, its comments.
 * - setTalkThumbup, addTalkComment (the text in its first string), delTalk, delTalkComment.
 * - getOrgUserNewMsg, notifyMsg: the caller's likes and comments from others, and marking them read.
 * - checkOrgUpdate(orgId, version): whether the org has news for the caller after version, whether
 *   the caller may read its circle (a member of the org, neither restricted nor in a restricted
 *   department) and whether he may post, like and comment (may read and is not gagged).
 * - setOrgShield(orgId, deptIds, uids) / getOrgShieldList: the org's restricted departments and
 *   users; setOrgUserGag(orgId, uid, desc, endTime), delOrgUserGag, getOrgGagList: its gagged
 *   members (until endTime, 0: for good).
 * - getUserInfo and setUserBackUrl: the member's cover picture.
 * - getOrgSensitive(orgId), addOrgSensitive(orgId, words), delOrgSensitive(orgId, word): the org's
 *   filter words that its admin sets, the newest first.
 * - getTalkRelationUsers(orgId, talkId): the names, by uid, of those whom a feed with scanUids
 *   shows to (its author sees it marked isRelation).
 * - WorkCirclePage.likeHomePage(orgId, user, cover, content), commentHomePage(orgId, user, cover,
 *   parentId, content): a like (type 1) or comment (type 2) by the caller on the member's cover with
 *   that address; getMyLikes / getMyComments(orgId, timeAt, cycle): those on the caller's cover, newest
 *   first, 20 older than cycle (0: the newest) and the next cycle (0: no more); emptyComment(orgId,
 *   type) clears them; checkNew(timeAt): how many of each type there are on the caller's covers,
 *   after timeAt.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.workcirclepagestruct.WCPCommentInfo;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;
import com.belrebex.protocol.workcirclestruct.WorkCircleUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CircleService {
    static class Feed {
        long orgId;
        long version;
        boolean deleted;
        WorkCircleContent content;
        List<String> scanUids;
        final List<WorkCircleThumbup> likes = new ArrayList<WorkCircleThumbup>();
        final List<WorkCircleComment> comments = new ArrayList<WorkCircleComment>();
    }

    /** A like or comment for a feed's author, unread until notifyMsg. */
    static class Message {
        String toUid;
        long orgId;
        boolean read;
        WorkCircleNewMessage msg;
    }

    final Map<Long, Feed> feeds = new HashMap<Long, Feed>();
    final List<Message> messages = new ArrayList<Message>();
    final Map<String, String> backUrls = new HashMap<String, String>();
    /** The likes and comments on each cover, by its owner's "orgId/uid" (as backUrls). */
    final Map<String, List<WCPCommentInfo>> coverNotes = new HashMap<String, List<WCPCommentInfo>>();
    /** Each org's restricted departments and users, and its gagged members by uid. */
    final Map<Long, List<Long>> shieldedDepts = new HashMap<Long, List<Long>>();
    final Map<Long, List<String>> shieldedUsers = new HashMap<Long, List<String>>();
    final Map<Long, Map<String, WQGagUserInfo>> gags = new HashMap<Long, Map<String, WQGagUserInfo>>();
    /** Each org's filter words, the newest first. */
    final Map<Long, List<String>> words = new HashMap<Long, List<String>>();
    long version;

    static void register(AaceStubServer server) {
        server.on("WorkCircle", "addTalk", call -> state(call).addTalk(call));
        server.on("WorkCircle", "getOrgUpdate", call -> state(call).orgUpdate(call));
        server.on("WorkCircle", "getOrg", call -> state(call).page(call, null, call.num(1), (int) call.num(2)));
        server.on("WorkCircle", "getOrgUser", call -> state(call).page(call, call.str(1), call.num(2), (int) call.num(3)));
        server.on("WorkCircle", "getOrgTalkData", call -> state(call).talkData(call));
        server.on("WorkCircle", "getOrgTalkComment", call -> state(call).talkComments(call));
        server.on("WorkCircle", "setTalkThumbup", call -> state(call).thumbup(call));
        server.on("WorkCircle", "addTalkComment", call -> state(call).addComment(call));
        server.on("WorkCircle", "delTalk", call -> state(call).delTalk(call));
        server.on("WorkCircle", "delTalkComment", call -> state(call).delComment(call));
        server.on("WorkCircle", "getOrgUserNewMsg", call -> state(call).newMessages(call));
        server.on("WorkCircle", "notifyMsg", call -> state(call).markRead(call));
        server.on("WorkCircle", "checkOrgUpdate", call -> state(call).checkUpdate(call));
        server.on("WorkCircle", "setOrgShield", call -> {
            state(call).shieldedDepts.put(call.num(0), call.list(1));
            state(call).shieldedUsers.put(call.num(0), call.list(2));
            return Reply.ok();
        });
        server.on("WorkCircle", "getOrgShieldList", call -> state(call).shieldList(call));
        server.on("WorkCircle", "setOrgUserGag", call -> {
            WQGagUserInfo gag = new WQGagUserInfo();
            gag.setUid(call.str(1));
            AaceStubServer.User user = call.server.userByUid(call.str(1));
            gag.setName(user == null ? "" : user.name);
            gag.setDesc(call.str(2));
            gag.setEndTime(call.num(3));
            state(call).gags.computeIfAbsent(call.num(0), k -> new LinkedHashMap<String, WQGagUserInfo>()).put(gag.getUid(), gag);
            return Reply.ok();
        });
        server.on("WorkCircle", "delOrgUserGag", call -> {
            state(call).gags.getOrDefault(call.num(0), new HashMap<String, WQGagUserInfo>()).remove(call.str(1));
            return Reply.ok();
        });
        server.on("WorkCircle", "getOrgGagList", call -> Reply.ok(new ArrayList<WQGagUserInfo>(
                state(call).gags.getOrDefault(call.num(0), new HashMap<String, WQGagUserInfo>()).values())));
        server.on("WorkCircle", "getUserInfo", call -> state(call).userInfo(call));
        server.on("WorkCircle", "getOrgSensitive", call -> Reply.ok(new ArrayList<String>(
                state(call).words.getOrDefault(call.num(0), new ArrayList<String>()))));
        server.on("WorkCircle", "addOrgSensitive", call -> {
            List<String> words = state(call).words.computeIfAbsent(call.num(0), k -> new ArrayList<String>());
            for (String word : call.<String>list(1)) {
                words.remove(word);
                words.add(0, word);
            }
            return Reply.ok();
        });
        server.on("WorkCircle", "delOrgSensitive", call -> {
            state(call).words.getOrDefault(call.num(0), new ArrayList<String>()).remove(call.str(1));
            return Reply.ok();
        });
        server.on("WorkCircle", "getTalkRelationUsers", call -> {
            Feed feed = state(call).feed(call, call.num(1));
            TreeMap<String, String> names = new TreeMap<String, String>();
            for (String uid : feed == null ? new ArrayList<String>() : feed.scanUids) {
                AaceStubServer.User user = call.server.userByUid(uid);
                names.put(uid, user == null ? "" : user.name);
            }
            return Reply.ok(names);
        });
        server.on("WorkCircle", "setUserBackUrl", call -> {
            state(call).backUrls.put(call.num(0) + "/" + call.uid, call.str(1));
            return Reply.ok();
        });
        server.on("WorkCirclePage", "likeHomePage", call -> state(call).onCover(call, 1, call.str(2), call.str(3)));
        server.on("WorkCirclePage", "commentHomePage", call -> state(call).onCover(call, 2, call.str(2), call.str(4)));
        server.on("WorkCirclePage", "getMyLikes", call -> state(call).coverPage(call, 1));
        server.on("WorkCirclePage", "getMyComments", call -> state(call).coverPage(call, 2));
        server.on("WorkCirclePage", "checkNew", call -> {
            TreeMap<Integer, Long> counts = new TreeMap<Integer, Long>();
            for (Map.Entry<String, List<WCPCommentInfo>> notes : state(call).coverNotes.entrySet()) {
                for (WCPCommentInfo note : notes.getKey().endsWith("/" + call.uid) ? notes.getValue() : new ArrayList<WCPCommentInfo>()) {
                    if (note.getCommentTime() > call.num(0)) {
                        counts.merge(note.getCommentType(), 1L, Long::sum);
                    }
                }
            }
            return Reply.ok(counts);
        });
        server.on("WorkCirclePage", "emptyComment", call -> {
            state(call).coverNotes.getOrDefault(call.num(0) + "/" + call.uid, new ArrayList<WCPCommentInfo>())
                    .removeIf(note -> note.getCommentType() == call.num(1));
            return Reply.ok();
        });
    }

    private static CircleService state(Call call) {
        return call.server.state(CircleService.class);
    }

    private static String name(Call call) {
        AaceStubServer.User user = call.user();
        return user == null ? "" : user.name;
    }

    private Feed feed(Call call, long talkId) {
        Feed feed = feeds.get(talkId);
        return feed == null || feed.deleted || feed.orgId != call.num(0) || !sees(feed, call.uid) ? null : feed;
    }

    private static boolean sees(Feed feed, String uid) {
        return feed.scanUids.isEmpty() || feed.scanUids.contains(uid) || feed.content.getUid().equals(uid);
    }

    /** The feed as the caller sees it. */
    private WorkCircleInfo info(Feed feed, String uid) {
        WorkCircleInfo info = new WorkCircleInfo();
        info.setContent(feed.content);
        info.setThumbups(new ArrayList<WorkCircleThumbup>(feed.likes));
        info.setComments(new ArrayList<WorkCircleComment>(feed.comments));
        info.setThumbupNum(feed.likes.size());
        info.setCommentNum(feed.comments.size());
        boolean self = false;
        for (WorkCircleThumbup like : feed.likes) {
            self |= like.getUid().equals(uid);
        }
        info.setSelfThumbup(self);
        info.setIsRelation(!feed.scanUids.isEmpty());
        return info;
    }

    private void tell(Call call, Feed feed, int type, String text) {
        if (feed.content.getUid().equals(call.uid)) {
            return;
        }
        WorkCircleNewMessage msg = new WorkCircleNewMessage();
        msg.setType(type);
        msg.setTime(System.currentTimeMillis());
        msg.setContentId(feed.content.getId());
        msg.setUid(call.uid);
        msg.setName(name(call));
        msg.setText(text);
        Message message = new Message();
        message.toUid = feed.content.getUid();
        message.orgId = feed.orgId;
        message.msg = msg;
        messages.add(message);
    }

    private Reply addTalk(Call call) {
        WorkCircleContent content = call.struct(1);
        for (String word : words.getOrDefault(call.num(0), new ArrayList<String>())) {
            if (content.getText().contains(word)) {
                return Reply.error(1025);
            }
        }
        Feed feed = new Feed();
        feed.orgId = call.num(0);
        feed.version = ++version;
        content.setId(call.server.nextId());
        content.setTime(System.currentTimeMillis());
        content.setUid(call.uid);
        content.setName(name(call));
        feed.content = content;
        feed.scanUids = call.list(2);
        feeds.put(content.getId(), feed);
        return Reply.ok(content.getId());
    }

    private List<Message> unread(Call call) {
        List<Message> unread = new ArrayList<Message>();
        for (Message m : messages) {
            if (!m.read && m.orgId == call.num(0) && m.toUid.equals(call.uid)) {
                unread.add(m);
            }
        }
        return unread;
    }

    private Reply orgUpdate(Call call) {
        long from = call.num(1);
        ArrayList<Long> deleted = new ArrayList<Long>();
        ArrayList<WorkCircleInfo> page = new ArrayList<WorkCircleInfo>();
        for (Feed feed : newestFirst(call.num(0))) {
            if (!sees(feed, call.uid) || (feed.deleted && feed.version <= from)) {
                continue;
            }
            if (feed.deleted) {
                deleted.add(feed.content.getId());
            } else if (page.size() < call.num(2)) {
                page.add(info(feed, call.uid));
            }
        }
        List<Message> unread = unread(call);
        WorkCircleNewMessage last = unread.isEmpty() ? new WorkCircleNewMessage() : unread.get(unread.size() - 1).msg;
        return Reply.ok(newest(call.num(0), call.uid), deleted, page, unread.size(), last);
    }

    /** The version of the org's last change that the user sees (0: none). */
    private long newest(long orgId, String uid) {
        long newest = 0;
        for (Feed feed : newestFirst(orgId)) {
            if (sees(feed, uid)) {
                newest = Math.max(newest, feed.version);
            }
        }
        return newest;
    }

    private Reply checkUpdate(Call call) {
        long orgId = call.num(0);
        AaceStubServer.User user = call.user();
        ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, orgId);
        boolean read = user != null && user.orgIds.contains(orgId)
                && !shieldedUsers.getOrDefault(orgId, new ArrayList<String>()).contains(call.uid)
                && (org == null || java.util.Collections.disjoint(shieldedDepts.getOrDefault(orgId, new ArrayList<Long>()), ContactsService.deptsOf(org, call.uid)));
        WQGagUserInfo gag = gags.getOrDefault(orgId, new HashMap<String, WQGagUserInfo>()).get(call.uid);
        boolean gagged = gag != null && (gag.getEndTime() == 0 || gag.getEndTime() > System.currentTimeMillis());
        return Reply.ok(newest(orgId, call.uid) > call.num(1), read, read && !gagged);
    }

    private Reply shieldList(Call call) {
        long orgId = call.num(0);
        ArrayList<WQShieldUserInfo> users = new ArrayList<WQShieldUserInfo>();
        for (String uid : shieldedUsers.getOrDefault(orgId, new ArrayList<String>())) {
            WQShieldUserInfo info = new WQShieldUserInfo();
            info.setUid(uid);
            AaceStubServer.User user = call.server.userByUid(uid);
            info.setName(user == null ? "" : user.name);
            users.add(info);
        }
        ArrayList<WQShieldDeptInfo> depts = new ArrayList<WQShieldDeptInfo>();
        ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, orgId);
        for (long deptId : shieldedDepts.getOrDefault(orgId, new ArrayList<Long>())) {
            WQShieldDeptInfo info = new WQShieldDeptInfo();
            info.setDeptId(deptId);
            ContactsService.Dept dept = org == null ? null : org.depts.get(deptId);
            info.setName(dept == null ? "" : dept.name);
            depts.add(info);
        }
        return Reply.ok(users, depts);
    }

    private List<Feed> newestFirst(long orgId) {
        List<Feed> list = new ArrayList<Feed>();
        for (Feed feed : feeds.values()) {
            if (feed.orgId == orgId) {
                list.add(feed);
            }
        }
        list.sort((a, b) -> Long.compare(b.content.getId(), a.content.getId()));
        return list;
    }

    private Reply page(Call call, String uid, long fromId, int count) {
        ArrayList<WorkCircleInfo> page = new ArrayList<WorkCircleInfo>();
        boolean end = true;
        for (Feed feed : newestFirst(call.num(0))) {
            if (feed.deleted || !sees(feed, call.uid) || (fromId > 0 && feed.content.getId() >= fromId)
                    || (uid != null && !uid.equals(feed.content.getUid()))) {
                continue;
            }
            if (page.size() == count) {
                end = false;
                break;
            }
            page.add(info(feed, call.uid));
        }
        return Reply.ok(end, page);
    }

    private Reply talkData(Call call) {
        Feed feed = feed(call, call.num(1));
        return feed == null ? Reply.error(601) : Reply.ok(info(feed, call.uid));
    }

    private Reply talkComments(Call call) {
        Feed feed = feed(call, call.num(1));
        return feed == null ? Reply.error(601) : Reply.ok(new ArrayList<WorkCircleComment>(feed.comments));
    }

    private Reply thumbup(Call call) {
        Feed feed = feed(call, call.num(1));
        if (feed == null) {
            return Reply.error(601);
        }
        feed.likes.removeIf(like -> like.getUid().equals(call.uid));
        if (call.bool(2)) {
            WorkCircleThumbup like = new WorkCircleThumbup();
            like.setTime(System.currentTimeMillis());
            like.setUid(call.uid);
            like.setName(name(call));
            feed.likes.add(like);
            tell(call, feed, 1, "");
        }
        feed.version = ++version;
        return Reply.ok();
    }

    private Reply addComment(Call call) {
        Feed feed = feed(call, call.num(1));
        if (feed == null) {
            return Reply.error(601);
        }
        WorkCircleComment comment = new WorkCircleComment();
        comment.setIndex(feed.comments.isEmpty() ? 1 : feed.comments.get(feed.comments.size() - 1).getIndex() + 1);
        comment.setTime(System.currentTimeMillis());
        comment.setText(call.str(2));
        comment.setUid(call.uid);
        comment.setName(name(call));
        comment.setDestUid(call.str(4));
        comment.setDestName(call.str(5));
        feed.comments.add(comment);
        feed.version = ++version;
        tell(call, feed, 2, comment.getText());
        return Reply.ok(comment.getIndex());
    }

    private Reply delTalk(Call call) {
        Feed feed = feed(call, call.num(1));
        if (feed == null || !feed.content.getUid().equals(call.uid)) {
            return Reply.error(601);
        }
        feed.deleted = true;
        feed.version = ++version;
        return Reply.ok();
    }

    private Reply delComment(Call call) {
        Feed feed = feed(call, call.num(1));
        if (feed == null) {
            return Reply.error(601);
        }
        feed.comments.removeIf(c -> c.getIndex() == call.num(2)
                && (c.getUid().equals(call.uid) || feed.content.getUid().equals(call.uid)));
        feed.version = ++version;
        return Reply.ok();
    }

    private Reply newMessages(Call call) {
        ArrayList<WorkCircleNewMessage> list = new ArrayList<WorkCircleNewMessage>();
        ArrayList<WorkCircleContent> contents = new ArrayList<WorkCircleContent>();
        for (Message m : unread(call)) {
            Feed feed = feeds.get(m.msg.getContentId());
            m.msg.setExistType(feed.deleted ? 3 : 1);
            list.add(m.msg);
            if (!contents.contains(feed.content)) {
                contents.add(feed.content);
            }
        }
        return Reply.ok(list, contents);
    }

    private Reply markRead(Call call) {
        for (Message m : unread(call)) {
            m.read = true;
        }
        return Reply.ok();
    }

    private Reply onCover(Call call, int type, String cover, String content) {
        for (Map.Entry<String, String> owner : backUrls.entrySet()) {
            if (owner.getValue().equals(cover) && owner.getKey().startsWith(call.num(0) + "/")) {
                WCPCommentInfo note = new WCPCommentInfo();
                note.setCommentTime(System.currentTimeMillis());
                note.setCommentType(type);
                note.setCommenterId(call.uid);
                note.setCommenterName(name(call));
                note.setPageUrl(cover);
                note.setContent(content);
                coverNotes.computeIfAbsent(owner.getKey(), k -> new ArrayList<WCPCommentInfo>()).add(0, note);
            }
        }
        return Reply.ok();
    }

    private Reply coverPage(Call call, int type) {
        ArrayList<WCPCommentInfo> page = new ArrayList<WCPCommentInfo>();
        long next = 0;
        for (WCPCommentInfo note : coverNotes.getOrDefault(call.num(0) + "/" + call.uid, new ArrayList<WCPCommentInfo>())) {
            if (note.getCommentType() == type && (call.num(2) == 0 || note.getCommentTime() < call.num(2))) {
                if (page.size() == 20) {
                    next = page.get(19).getCommentTime();
                    break;
                }
                page.add(note);
            }
        }
        return Reply.ok(page, next);
    }

    private Reply userInfo(Call call) {
        WorkCircleUserInfo info = new WorkCircleUserInfo();
        info.setBackUrl(backUrls.getOrDefault(call.num(0) + "/" + call.str(1), ""));
        return Reply.ok(info);
    }
}
