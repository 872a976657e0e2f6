/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): phone meetings and their call records.
 * The calls themselves go through a telephone host that can't be had: a meeting is only set up here.
 * - PhoneMeeting.newPrepareCreateMeeting(orgId, host, members): the members with a number can be
 *   called, those without can't.
 * - PhoneMeeting.createMeeting(orgId, host, members, ...): sets the meeting up (a new meeting number)
 *   and keeps a group-call record (type 2) of it for the host and each member who is a user, each
 *   of whom gets the record update push (notifyUserUpdateRecord(meetingNo, orgId)).
 * - UserCallRecord.addNormalCallRecord(record): keeps the caller's own call record.
 * - getLastestRecord(seqId, ...): the caller's records after that cursor, newest first, and the ids
 *   of those deleted (the deletion count as version).
 * - delUserCallRecord(ids), clearUserCallRecord(): delete the caller's records.
 * - getLastestMostContacts: the people in the caller's records, most often first.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.usercallrecord.UserCallRecord;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneMeetingService {
    /** Each user's records, oldest first. */
    final Map<String, List<UserCallRecord>> records = new LinkedHashMap<String, List<UserCallRecord>>();
    final Map<String, List<Long>> deleted = new LinkedHashMap<String, List<Long>>();

    static void register(AaceStubServer server) {
        server.on("PhoneMeeting", "newPrepareCreateMeeting", call -> {
            ArrayList<CallUser> valid = new ArrayList<CallUser>();
            ArrayList<CallUser> invalid = new ArrayList<CallUser>();
            for (CallUser user : call.<CallUser>list(2)) {
                (user.getMobile() == null || user.getMobile().isEmpty() ? invalid : valid).add(user);
            }
            return Reply.ok(valid, invalid);
        });
        server.on("PhoneMeeting", "createMeeting", call -> {
            CallUser host = call.struct(1);
            List<CallUser> members = call.list(2);
            String meetingNo = String.valueOf(call.server.nextId());
            ArrayList<CallUser> all = new ArrayList<CallUser>();
            all.add(host);
            all.addAll(members);
            PhoneMeetingService state = state(call);
            for (CallUser user : all) {
                if (user.getUid() != null && !user.getUid().isEmpty()) {
                    UserCallRecord record = new UserCallRecord();
                    record.setSeqId(call.server.nextId());
                    record.setMeetingId(meetingNo);
                    record.setPromoterUid(host.getUid());
                    record.setCallType(2);
                    record.setOrgId(call.num(0));
                    record.setStartTime(System.currentTimeMillis() / 1000);
                    record.setMeetingUser(all);
                    state.of(user.getUid()).add(record);
                }
            }
            for (CallUser user : all) {
                call.server.push(user.getUid(), "PhoneMeeting", "notifyUserUpdateRecord", meetingNo, call.num(0));
            }
            return Reply.ok(meetingNo, new ArrayList<String>(), new ArrayList<CallUser>(members));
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
