/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): phone meetings and their call records.
 * The calls themselves go through a telephone host that can't be had: a meeting is only set up here,
 * and each number in it counts as answered at once.
 * - A member sent by uid alone (as a meeting's detail starts its call) is called at that user's number;
 *   one sent by number alone (a member added during a call) is that number's user (his uid).
 * - PhoneMeeting.newPrepareCreateMeeting(orgId, host, members): as the app reads it, first the
 *   members whose number can't be called (none is known), then those who are no users of the org.
 * - PhoneMeeting.createMeeting(orgId, host, members, ...): sets the meeting up (a new meeting number);
 *   once the reply has gone, the host and each member get every number's status as connected
 *   (notifyUserStatus(statuses, 1, meetingNo)).
 * - PhoneMeeting.closeMeeting(orgId, meetingNo): ends it and keeps a group-call record (type 2) of it,
 *   with its duration (each second begun counts), for the host and each member who is a user, each of
 *   whom gets the record update push (notifyUserUpdateRecord(meetingNo, orgId)); 903 (no such
 *   meeting) for one not open, here and in each call below that names a meeting.
 * - PhoneMeeting.getMeeetingStatus(meetingNo): how many numbers are connected in it (0 once it is over).
 * - In an open meeting (each change pushes every number's status, as createMeeting does):
 *   addPeople(orgId, meetingNo, users) adds them, connected at once, and answers them as the ones
 *   invited; delPeople(orgId, meetingNo, mobile, uid) hangs one up; mute / cancelMute(orgId,
 *   meetingNo, mobiles, uids) mute or unmute them (answering the numbers not in it);
 *   setUserRole(orgId, meetingNo, mobile, role, uid) sets one's role (the app sends them in that order).
 * - PhoneMeeting.newBusinessCall(orgId, caller, callee, ...): a two-person call, set up as a meeting
 *   (its number is the call's id); finishBusinessCall(orgId, id, ...) ends it as closeMeeting does,
 *   with a business-call record (type 3).
 * - UserCallRecord.addNormalCallRecord(record): keeps the caller's own call record.
 * - getLastestRecord(seqId, ...): the caller's records after that cursor, newest first, and the ids
 *   of those deleted (the deletion count as version).
 * - delUserCallRecord(ids), clearUserCallRecord(): delete the caller's records.
 * - getLastestMostContacts: the people in the caller's records, most often first.
 * - PhoneMeeting.getOrgLeftTime(orgId): the org's call time in seconds from the data file ("callTime": by
 *   org id, else "default") less the durations of the calls made in the org (each caller's own records).
 * - AccountLeft.getUserLeftCount(): the call seconds and the SMS left in the caller's orgs: their call
 *   time as above, and their SMS from the data file ("smsCount", as "callTime") less one for each
 *   receiver of an announcement sent with SMS remind (orgAnnou.saveAnnou, kept by WorkService).
 * - OrderPhoneMeeting (scheduled phone meetings): createOrderPhoneMeeting(orgId, appType, detail) keeps
 *   it for its creator and members; getOrderPhoneMeetingDetail (a member who asks has read it),
 *   modOrderPhoneMeetingDetail and cancelOrderPhoneMeeting (status 3; the creator's),
 *   delOrderPhoneMeeting (off the caller's lists),
 *   refuseOrderPhoneMeeting (the member's refusal and reason), joinMeeting; getUserOrderList answers
 *   the caller's orders not begun (0), cancelled (3) and begun (2: no telephone host holds them),
 *   getUserOrderListMore(start, count, status) those of one status.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.orderphonemeeting.OrderBasicInfo;
import com.belrebex.protocol.orderphonemeeting.OrderInfo;
import com.belrebex.protocol.orderphonemeeting.OrderMember;
import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.phonemeeting.UserMeetingStatus;
import com.belrebex.protocol.usercallrecord.UserCallRecord;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class PhoneMeetingService {
    /** Each user's records, oldest first. */
    final Map<String, List<UserCallRecord>> records = new LinkedHashMap<String, List<UserCallRecord>>();
    final Map<String, List<Long>> deleted = new LinkedHashMap<String, List<Long>>();
    /** A meeting set up and not closed yet: its org, host, when it began and who is in it. */
    static class Meeting {
        long orgId;
        /** The record type that it leaves: 2 a group call, 3 a business call. */
        int type;
        String host;
        long begun;
        ArrayList<CallUser> users;
        /** Each number's status: connected (2) or hung up (1), muted, its role. */
        final ArrayList<UserMeetingStatus> statuses = new ArrayList<UserMeetingStatus>();
    }

    /** The open meetings by their numbers. */
    final Map<String, Meeting> open = new LinkedHashMap<String, Meeting>();

    static void register(AaceStubServer server) {
        server.on("PhoneMeeting", "newPrepareCreateMeeting", call -> {
            ArrayList<CallUser> noNumber = new ArrayList<CallUser>();
            ArrayList<CallUser> notColleagues = new ArrayList<CallUser>();
            for (CallUser user : call.<CallUser>list(2)) {
                AaceStubServer.User known = numbered(call, user);
                if (user.getMobile() == null || user.getMobile().isEmpty()) {
                    noNumber.add(user);
                }
                if (known == null || !known.orgIds.contains(call.num(0))) {
                    notColleagues.add(user);
                }
            }
            return Reply.ok(noNumber, notColleagues);
        });
        server.on("PhoneMeeting", "createMeeting", call -> {
            CallUser host = call.struct(1);
            List<CallUser> members = call.list(2);
            ArrayList<CallUser> all = new ArrayList<CallUser>();
            all.add(host);
            all.addAll(members);
            String meetingNo = state(call).open(call, 2, host.getUid(), all);
            return Reply.ok(meetingNo, new ArrayList<String>(), new ArrayList<CallUser>(members));
        });
        server.on("PhoneMeeting", "closeMeeting", call -> state(call).close(call, call.str(1)));
        server.on("PhoneMeeting", "getMeeetingStatus", call -> {
            Meeting meeting = state(call).open.get(call.str(0));
            int connected = 0;
            for (UserMeetingStatus status : meeting == null ? new ArrayList<UserMeetingStatus>() : meeting.statuses) {
                connected += status.getConnectStatus() == 2 ? 1 : 0;
            }
            return Reply.ok(connected);
        });
        server.on("PhoneMeeting", "addPeople", call -> state(call).change(call, meeting -> {
            List<CallUser> added = call.list(2);
            for (CallUser user : added) {
                numbered(call, user);
                meeting.users.add(user);
                meeting.statuses.add(status(user));
            }
            return Reply.ok(new ArrayList<String>(), new ArrayList<CallUser>(added));
        }));
        server.on("PhoneMeeting", "delPeople", call -> state(call).change(call, meeting -> {
            meeting.statuses.stream().filter(s -> is(s, call.str(2), call.str(3))).forEach(s -> s.setConnectStatus(1));
            return Reply.ok();
        }));
        for (String method : new String[]{"mute", "cancelMute"}) {
            server.on("PhoneMeeting", method, call -> state(call).change(call, meeting -> {
                ArrayList<String> failed = new ArrayList<String>();
                List<String> mobiles = call.list(2);
                List<String> uids = call.list(3);
                for (int i = 0; i < mobiles.size(); i++) {
                    String mobile = mobiles.get(i);
                    String uid = i < uids.size() ? uids.get(i) : "";
                    List<UserMeetingStatus> in = meeting.statuses.stream().filter(s -> is(s, mobile, uid)).collect(Collectors.toList());
                    in.forEach(s -> s.setIsForbidden(method.equals("mute")));
                    if (in.isEmpty()) {
                        failed.add(mobile);
                    }
                }
                return Reply.ok(failed);
            }));
        }
        server.on("PhoneMeeting", "setUserRole", call -> state(call).change(call, meeting -> {
            meeting.statuses.stream().filter(s -> is(s, call.str(2), call.str(4))).forEach(s -> s.setRole((int) call.num(3)));
            return Reply.ok();
        }));
        server.on("PhoneMeeting", "newBusinessCall", call -> {
            CallUser host = call.struct(1);
            ArrayList<CallUser> both = new ArrayList<CallUser>();
            both.add(host);
            both.add(call.struct(2));
            return Reply.ok(state(call).open(call, 3, host.getUid(), both));
        });
        server.on("PhoneMeeting", "finishBusinessCall", call -> state(call).close(call, call.str(1)));
        server.on("UserCallRecord", "addNormalCallRecord", call -> {
            UserCallRecord record = call.struct(1);
            record.setSeqId(call.server.nextId());
            state(call).of(call.uid).add(record);
            return null;
        });
        server.on("UserCallRecord", "getLastestRecord", call -> {
            ArrayList<UserCallRecord> newer = new ArrayList<UserCallRecord>();
            for (UserCallRecord record : state(call).of(call.uid)) {
                if (record.getSeqId() > call.num(0)) {
                    newer.add(0, record);
                }
            }
            List<Long> gone = state(call).gone(call.uid);
            return Reply.ok(newer, false, new ArrayList<Long>(gone), gone.size());
        });
        server.on("UserCallRecord", "delUserCallRecord", call -> {
            List<Long> ids = call.list(1);
            List<UserCallRecord> mine = state(call).of(call.uid);
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (ids.contains(mine.get(i).getSeqId())) {
                    state(call).gone(call.uid).add(mine.remove(i).getSeqId());
                }
            }
            return Reply.ok(state(call).gone(call.uid).size());
        });
        server.on("UserCallRecord", "clearUserCallRecord", call -> {
            for (UserCallRecord record : state(call).of(call.uid)) {
                state(call).gone(call.uid).add(record.getSeqId());
            }
            state(call).of(call.uid).clear();
            return Reply.ok(state(call).gone(call.uid).size());
        });
        server.on("UserCallRecord", "getLastestMostContacts", call -> {
            Map<String, CallUser> byMobile = new LinkedHashMap<String, CallUser>();
            Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
            for (UserCallRecord record : state(call).of(call.uid)) {
                for (CallUser user : record.getMeetingUser()) {
                    if (!call.uid.equals(user.getUid()) && user.getMobile() != null && !user.getMobile().isEmpty()) {
                        byMobile.put(user.getMobile(), user);
                        counts.merge(user.getMobile(), 1, Integer::sum);
                    }
                }
            }
            ArrayList<CallUser> most = new ArrayList<CallUser>(byMobile.values());
            most.sort((a, b) -> counts.get(b.getMobile()) - counts.get(a.getMobile()));
            return Reply.ok(most);
        });
        server.on("PhoneMeeting", "getOrgLeftTime", call -> Reply.ok(state(call).leftTime(call, call.num(0))));
        server.on("AccountLeft", "getUserLeftCount", call -> {
            int seconds = 0;
            int sms = 0;
            for (long orgId : call.user().orgIds) {
                seconds += state(call).leftTime(call, orgId);
                sms += byOrg(call, "smsCount", orgId);
                for (WorkService.Notice notice : call.server.state(WorkService.class).notices) {
                    List<Long> to = notice.data.getUserList();
                    if (notice.data.getOrgId() == orgId && notice.data.getIsSmsRemind()) {
                        sms -= notice.data.getIsAllSend() || to == null || to.isEmpty()
                                ? call.server.usersInOrg(orgId).size() - 1 : to.size();
                    }
                }
            }
            return Reply.ok(seconds, sms);
        });
        registerOrders(server);
    }

    /** The org's call time less the durations of the calls made in it (each caller's own records). */
    private int leftTime(Call call, long orgId) {
        int left = byOrg(call, "callTime", orgId);
        for (Map.Entry<String, List<UserCallRecord>> mine : records.entrySet()) {
            for (UserCallRecord record : mine.getValue()) {
                if (record.getOrgId() == orgId && mine.getKey().equals(record.getPromoterUid())) {
                    left -= record.getDuration();
                }
            }
        }
        return left;
    }

    /** The data file's number for the org under that name (by org id, else "default"), or 0. */
    private static int byOrg(Call call, String name, long orgId) {
        JsonObject counts = call.server.data().getAsJsonObject(name);
        String org = String.valueOf(orgId);
        return counts == null ? 0 : (counts.has(org) ? counts.get(org) : counts.get("default")).getAsInt();
    }

    /** Sets a meeting of that record type up with its users, each number connected at once; its number. */
    private String open(Call call, int type, String host, ArrayList<CallUser> all) {
        Meeting meeting = new Meeting();
        meeting.orgId = call.num(0);
        meeting.type = type;
        meeting.host = host;
        meeting.begun = System.currentTimeMillis();
        meeting.users = all;
        for (CallUser user : all) {
            numbered(call, user);
            meeting.statuses.add(status(user));
        }
        String meetingNo = String.valueOf(call.server.nextId());
        open.put(meetingNo, meeting);
        // the statuses come once the app holds the meeting number that this reply brings
        pushStatuses(call, meetingNo, meeting);
        return meetingNo;
    }

    private static UserMeetingStatus status(CallUser user) {
        UserMeetingStatus status = new UserMeetingStatus();
        status.setMobile(user.getMobile() == null ? "" : user.getMobile());
        status.setUid(user.getUid() == null ? "" : user.getUid());
        status.setConnectStatus(2);
        return status;
    }

    /** Whether the status is the member's sent by number and uid (in either order); a business-card or address-book contact (no uid, or "0") by its number. */
    private static boolean is(UserMeetingStatus status, String a, String b) {
        for (String id : new String[]{a, b}) {
            if (isUser(id) && (id.equals(status.getMobile()) || id.equals(status.getUid()))) {
                return true;
            }
        }
        return false;
    }

    private static void pushStatuses(Call call, String meetingNo, Meeting meeting) {
        ArrayList<UserMeetingStatus> statuses = new ArrayList<UserMeetingStatus>();
        for (UserMeetingStatus status : meeting.statuses) {
            if (!status.getMobile().isEmpty()) {
                statuses.add(status);
            }
        }
        call.afterReply(() -> {
            for (CallUser user : meeting.users) {
                call.server.push(user.getUid(), "PhoneMeeting", "notifyUserStatus", statuses, 1, meetingNo);
            }
        });
    }

    /** Runs the change on the open meeting (arg 1) and pushes its statuses; 903 for one not open. */
    private Reply change(Call call, java.util.function.Function<Meeting, Reply> change) {
        Meeting meeting = open.get(call.str(1));
        if (meeting == null) {
            return Reply.error(903);
        }
        Reply reply = change.apply(meeting);
        pushStatuses(call, call.str(1), meeting);
        return reply;
    }

    /** Ends the open meeting and keeps a record of it for the host and each member who is a user. */
    private Reply close(Call call, String meetingNo) {
        Meeting meeting = open.remove(meetingNo);
        if (meeting == null) {
            return Reply.error(903);
        }
        int duration = (int) (1 + (System.currentTimeMillis() - meeting.begun) / 1000);
        for (CallUser user : meeting.users) {
            if (isUser(user.getUid())) {
                UserCallRecord record = new UserCallRecord();
                record.setSeqId(call.server.nextId());
                record.setMeetingId(meetingNo);
                record.setPromoterUid(meeting.host);
                record.setCallType(meeting.type);
                record.setOrgId(meeting.orgId);
                record.setStartTime(meeting.begun / 1000);
                record.setDuration(duration);
                record.setMeetingUser(meeting.users);
                of(user.getUid()).add(record);
            }
        }
        for (CallUser user : meeting.users) {
            if (isUser(user.getUid())) {
                call.server.push(user.getUid(), "PhoneMeeting", "notifyUserUpdateRecord", meetingNo, meeting.orgId);
            }
        }
        return Reply.ok();
    }

    /** Whether the id sent names someone: "0", as an address-book contact comes, is no uid. */
    private static boolean isUser(String uid) {
        return uid != null && !uid.isEmpty() && !uid.equals("0");
    }

    /** The scheduled phone meetings (OrderPhoneMeeting) by id. */
    final Map<Long, OrderInfo> orders = new LinkedHashMap<Long, OrderInfo>();
    /** Each order's id (OrderInfo carries none) and the users who deleted it from their lists. */
    final Map<OrderInfo, Long> orderIds = new LinkedHashMap<OrderInfo, Long>();
    final Map<Long, List<String>> orderDeleted = new LinkedHashMap<Long, List<String>>();

    static void registerOrders(AaceStubServer server) {
        server.on("OrderPhoneMeeting", "createOrderPhoneMeeting", call -> {
            OrderInfo order = new OrderInfo();
            order.setDetail(call.struct(2));
            order.setCreateTime(System.currentTimeMillis());
            order.setMeetingId("");
            long id = call.server.nextId();
            state(call).orders.put(id, order);
            state(call).orderIds.put(order, id);
            state(call).orderDeleted.put(id, new ArrayList<String>());
            return Reply.ok(id);
        });
        server.on("OrderPhoneMeeting", "getOrderPhoneMeetingDetail", call -> {
            OrderInfo order = state(call).orders.get(call.num(0));
            if (order == null) {
                return Reply.error(1003);
            }
            order.setStatus(status(order));
            // A member who opens it has read it.
            for (OrderMember member : order.getDetail().getMembers() == null ? new ArrayList<OrderMember>() : order.getDetail().getMembers()) {
                member.setIsRead(member.getIsRead() || call.uid.equals(member.getUid()));
            }
            return Reply.ok(order);
        });
        server.on("OrderPhoneMeeting", "modOrderPhoneMeetingDetail", call -> state(call).order(call, call.num(0), true, order -> order.setDetail(call.struct(1))));
        server.on("OrderPhoneMeeting", "cancelOrderPhoneMeeting", call -> state(call).order(call, call.num(0), true, order -> {
            order.setStatus(3);
            order.setCancelTime(System.currentTimeMillis());
        }));
        server.on("OrderPhoneMeeting", "delOrderPhoneMeeting", call -> state(call).order(call, call.num(0), false,
                order -> state(call).orderDeleted.get(call.num(0)).add(call.uid)));
        server.on("OrderPhoneMeeting", "refuseOrderPhoneMeeting", call -> state(call).order(call, call.num(0), false, order -> {
            for (OrderMember member : order.getDetail().getMembers()) {
                if (call.uid.equals(member.getUid())) {
                    member.setIsRefuse(true);
                    member.setReason(call.str(1));
                    member.setRefuseTime(System.currentTimeMillis());
                }
            }
        }));
        server.on("OrderPhoneMeeting", "joinMeeting", call -> state(call).order(call, call.num(0), false, order -> { }));
        server.on("OrderPhoneMeeting", "getUserOrderList", call -> {
            List<ArrayList<OrderBasicInfo>> lists = new ArrayList<ArrayList<OrderBasicInfo>>();
            for (int status : new int[]{0, 3, 2}) {
                lists.add(state(call).listed(call, status, Integer.MAX_VALUE));
            }
            return Reply.ok(lists.get(0), lists.get(1), lists.get(2));
        });
        // The app sends (start, count, status).
        server.on("OrderPhoneMeeting", "getUserOrderListMore", call -> {
            ArrayList<OrderBasicInfo> page = state(call).listed(call, (int) call.num(2), (int) call.num(1) + 1);
            boolean more = page.size() > call.num(1);
            return Reply.ok(new ArrayList<OrderBasicInfo>(page.subList(0, Math.min(page.size(), (int) call.num(1)))), more);
        });
    }

    /** 0 before it begins, 2 once begun (no telephone host holds it), 3 cancelled. */
    private static int status(OrderInfo order) {
        return order.getStatus() == 3 ? 3 : order.getDetail().getBeginTime() > System.currentTimeMillis() ? 0 : 2;
    }

    private boolean sees(OrderInfo order, String uid) {
        if (orderDeleted.get(orderIds.get(order)).contains(uid)) {
            return false;
        }
        boolean sees = order.getDetail().getCreator() != null && uid.equals(order.getDetail().getCreator().getUid());
        for (OrderMember member : order.getDetail().getMembers() == null ? new ArrayList<OrderMember>() : order.getDetail().getMembers()) {
            sees |= uid.equals(member.getUid());
        }
        return sees;
    }

    /** The caller's orders of that status (0 with 1), at most max. */
    private ArrayList<OrderBasicInfo> listed(Call call, int status, int max) {
        ArrayList<OrderBasicInfo> list = new ArrayList<OrderBasicInfo>();
        for (Map.Entry<Long, OrderInfo> e : orders.entrySet()) {
            OrderInfo order = e.getValue();
            int now = status(order);
            if (sees(order, call.uid) && (now == status || status <= 1 && now <= 1) && list.size() < max) {
                OrderBasicInfo info = new OrderBasicInfo();
                info.setOrderId(e.getKey());
                info.setStatus(now);
                info.setSubject(order.getDetail().getSubject());
                info.setBeginTime(order.getDetail().getBeginTime());
                info.setCreator(order.getDetail().getCreator());
                info.setMembers(order.getDetail().getMembers());
                info.setMeetingId(order.getMeetingId());
                list.add(info);
            }
        }
        return list;
    }

    /** Runs the change on the caller's order (the creator's only when byCreator); 1003 for one that the caller can't see. */
    private Reply order(Call call, long id, boolean byCreator, java.util.function.Consumer<OrderInfo> change) {
        OrderInfo order = orders.get(id);
        if (order == null || !sees(order, call.uid)
                || byCreator && (order.getDetail().getCreator() == null || !call.uid.equals(order.getDetail().getCreator().getUid()))) {
            return Reply.error(1003);
        }
        change.accept(order);
        return Reply.ok();
    }

    /** The user that the member is, by uid, else by number; a member sent without a number gets the user's, one found by number the user's uid. */
    private static AaceStubServer.User numbered(Call call, CallUser member) {
        AaceStubServer.User known = call.server.userByUid(member.getUid());
        if (known == null) {
            known = call.server.userByPhone(member.getMobile());
            if (known != null) {
                member.setUid(known.uid);
            }
        } else if (member.getMobile() == null || member.getMobile().isEmpty()) {
            member.setMobile(known.phone);
        }
        return known;
    }

    private static PhoneMeetingService state(Call call) {
        return call.server.state(PhoneMeetingService.class);
    }

    private List<UserCallRecord> of(String uid) {
        return records.computeIfAbsent(uid, k -> new ArrayList<UserCallRecord>());
    }

    private List<Long> gone(String uid) {
        return deleted.computeIfAbsent(uid, k -> new ArrayList<Long>());
    }
}
