/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): phone meetings and their call records.
 * The calls themselves go through a telephone host that can't be had: a meeting is only set up here,
 * and each number in it counts as answered at once.
 * - A member sent by uid alone (as a meeting's detail starts its call) is called at that user's number.
 * - PhoneMeeting.newPrepareCreateMeeting(orgId, host, members): as the app reads it, first the
 *   members whose number can't be called (none is known), then those who are no users of the org.
 * - PhoneMeeting.createMeeting(orgId, host, members, ...): sets the meeting up (a new meeting number);
 *   once the reply has gone, the host and each member get every number's status as connected
 *   (notifyUserStatus(statuses, 1, meetingNo)).
 * - PhoneMeeting.closeMeeting(orgId, meetingNo): ends it and keeps a group-call record (type 2) of it,
 *   with its duration (each second begun counts), for the host and each member who is a user, each of
 *   whom gets the record update push (notifyUserUpdateRecord(meetingNo, orgId)); 903 (no such
 *   meeting) for one not open.
 * - UserCallRecord.addNormalCallRecord(record): keeps the caller's own call record.
 * - getLastestRecord(seqId, ...): the caller's records after that cursor, newest first, and the ids
 *   of those deleted (the deletion count as version).
 * - delUserCallRecord(ids), clearUserCallRecord(): delete the caller's records.
 * - getLastestMostContacts: the people in the caller's records, most often first.
 * - PhoneMeeting.getOrgLeftTime(orgId): the org's call time in seconds from the data file ("callTime": by
 *   org id, else "default") less the durations of the calls made in the org (each caller's own records).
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

public class PhoneMeetingService {
    /** Each user's records, oldest first. */
    final Map<String, List<UserCallRecord>> records = new LinkedHashMap<String, List<UserCallRecord>>();
    final Map<String, List<Long>> deleted = new LinkedHashMap<String, List<Long>>();
    /** A meeting set up and not closed yet: its org, host, when it began and who is in it. */
    static class Meeting {
        long orgId;
        String host;
        long begun;
        ArrayList<CallUser> users;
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
            String meetingNo = String.valueOf(call.server.nextId());
            ArrayList<CallUser> all = new ArrayList<CallUser>();
            all.add(host);
            all.addAll(members);
            for (CallUser user : all) {
                numbered(call, user);
            }
            PhoneMeetingService state = state(call);
            Meeting meeting = new Meeting();
            meeting.orgId = call.num(0);
            meeting.host = host.getUid();
            meeting.begun = System.currentTimeMillis();
            meeting.users = all;
            state.open.put(meetingNo, meeting);
            ArrayList<UserMeetingStatus> statuses = new ArrayList<UserMeetingStatus>();
            for (CallUser user : all) {
                if (user.getMobile() != null && !user.getMobile().isEmpty()) {
                    UserMeetingStatus status = new UserMeetingStatus();
                    status.setMobile(user.getMobile());
                    status.setUid(user.getUid() == null ? "" : user.getUid());
                    status.setConnectStatus(2);
                    statuses.add(status);
                }
            }
            // the statuses come once the app holds the meeting number that this reply brings
            call.afterReply(() -> {
                for (CallUser user : all) {
                    call.server.push(user.getUid(), "PhoneMeeting", "notifyUserStatus", statuses, 1, meetingNo);
                }
            });
            return Reply.ok(meetingNo, new ArrayList<String>(), new ArrayList<CallUser>(members));
        });
        server.on("PhoneMeeting", "closeMeeting", call -> {
            PhoneMeetingService state = state(call);
            Meeting meeting = state.open.remove(call.str(1));
            if (meeting == null) {
                return Reply.error(903);
            }
            int duration = (int) (1 + (System.currentTimeMillis() - meeting.begun) / 1000);
            for (CallUser user : meeting.users) {
                if (user.getUid() != null && !user.getUid().isEmpty()) {
                    UserCallRecord record = new UserCallRecord();
                    record.setSeqId(call.server.nextId());
                    record.setMeetingId(call.str(1));
                    record.setPromoterUid(meeting.host);
                    record.setCallType(2);
                    record.setOrgId(meeting.orgId);
                    record.setStartTime(meeting.begun / 1000);
                    record.setDuration(duration);
                    record.setMeetingUser(meeting.users);
                    state.of(user.getUid()).add(record);
                }
            }
            for (CallUser user : meeting.users) {
                call.server.push(user.getUid(), "PhoneMeeting", "notifyUserUpdateRecord", call.str(1), meeting.orgId);
            }
            return Reply.ok();
        });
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
        server.on("PhoneMeeting", "getOrgLeftTime", call -> {
            JsonObject times = call.server.data().getAsJsonObject("callTime");
            String org = String.valueOf(call.num(0));
            int left = times == null ? 0 : (times.has(org) ? times.get(org) : times.get("default")).getAsInt();
            for (Map.Entry<String, List<UserCallRecord>> mine : state(call).records.entrySet()) {
                for (UserCallRecord record : mine.getValue()) {
                    if (record.getOrgId() == call.num(0) && mine.getKey().equals(record.getPromoterUid())) {
                        left -= record.getDuration();
                    }
                }
            }
            return Reply.ok(left);
        });
        registerOrders(server);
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

    /** The user that the member is, by uid, else by number; a member sent without a number gets the user's. */
    private static AaceStubServer.User numbered(Call call, CallUser member) {
        AaceStubServer.User known = call.server.userByUid(member.getUid());
        if (known == null) {
            known = call.server.userByPhone(member.getMobile());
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
