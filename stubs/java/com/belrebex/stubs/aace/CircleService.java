/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the work circle (WorkCircle.*),
 * from the feeds that it keeps by org. Each change (a feed, a like, a comment, a delete) takes the
 * org's next version, so getOrgUpdate answers what changed after the version the app sends.
 * - addTalk(orgId, content, scanUids): keeps the feed with the caller as its author; the new id. A
 *   feed with scanUids shows only to them and its author.
 * - getOrgUpdate(orgId, version, cnt): the newest version, the ids deleted after version, the feeds
 *   changed after it (newest first, at most cnt), the caller's unread messages and the last one.
 * - getOrg / getOrgUser(orgId, [uid,] fromId, cnt): feeds older than fromId (0: the newest).
 * - getOrgTalkData, getOrgTalkComment: one feed, its comments.
 * - setTalkThumbup, addTalkComment (the text in its first string), delTalk, delTalkComment.
 * - getOrgUserNewMsg, notifyMsg: the caller's likes and comments from others, and marking them read.
 * - checkOrgUpdate: whether there is news and that the caller may read; getUserInfo and
 *   setUserBackUrl: the member's cover picture.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleThumbup;
import com.belrebex.protocol.workcirclestruct.WorkCircleUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
        server.on("WorkCircle", "checkOrgUpdate", call -> Reply.ok(state(call).version > call.num(1), true, true));
        server.on("WorkCircle", "getUserInfo", call -> state(call).userInfo(call));
        server.on("WorkCircle", "setUserBackUrl", call -> {
            state(call).backUrls.put(call.num(0) + "/" + call.uid, call.str(1));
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
        ArrayList<WorkCircleInfo> changed = new ArrayList<WorkCircleInfo>();
        for (Feed feed : newestFirst(call.num(0))) {
            if (feed.version <= from || !sees(feed, call.uid)) {
                continue;
            }
            if (feed.deleted) {
                deleted.add(feed.content.getId());
            } else if (changed.size() < call.num(2)) {
                changed.add(info(feed, call.uid));
            }
        }
        List<Message> unread = unread(call);
        WorkCircleNewMessage last = unread.isEmpty() ? new WorkCircleNewMessage() : unread.get(unread.size() - 1).msg;
        return Reply.ok(version, deleted, changed, unread.size(), last);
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

    private Reply userInfo(Call call) {
        WorkCircleUserInfo info = new WorkCircleUserInfo();
        info.setBackUrl(backUrls.getOrDefault(call.num(0) + "/" + call.str(1), ""));
        return Reply.ok(info);
    }
}
