/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): meeting rooms and their bookings.
 * The rooms are each org's from stubs/data/backend.json ("rooms": by org id, else "default");
 * the bookings are kept as the app makes them.
 * - MeetingRoom.getRoomListNew(orgId, ...): the org's rooms, each with the times of its kept bookings
 *   (not canceled).
 * - MeetingInvite.createNewMeetingInvite(..., orgId, ..., detail, ...) with a room (roomAddrId): a time
 *   that clashes with a kept booking of the room answers 1305; else the invite is made as the
 *   workbench group (registered before this one) makes it, and the room is booked for the invite's
 *   time as the caller.
 * - MeetingInvite.cancelMeetingInvite(id, ...), delMeetingInvite(id): answered as the workbench group
 *   answers them; the room booked with that invite by the caller is freed (its booking canceled).
 * - checkIsApplicationConflicting(orgId, param): whether the time clashes with another kept booking.
 * - getBookingDetail(orgId, bid): the room and the booking (1303 when there is none).
 * - getBookingListInProgress(orgId): the caller's bookings of the org that are not canceled or over.
 * - getRoomDetail(orgId, roomId, begin, end): the room's bookings in that time.
 * - selectMeetingRoom(orgId, begin, end, filter): the caller's bookings in that time, the org's rooms
 *   free then and those booked then (the booking of the filter's meeting, being edited, aside).
 * - cancelBooking(orgId, bid): the caller's booking is flagged canceled (1303 / 1304 otherwise).
 * - MeetingInvite.addMeetingNeedSelect(orgId, name), modMeetingNeedSelect(orgId, id, name),
 *   delMeetingNeedSelect(orgId, id), getMeetNeedSelectList(orgId): the org's meeting devices;
 *   setMeetingNeedPerson(orgId, users), getMeetingNeedPersions(orgId): its meeting staff.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingNeedPersion;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingParam;
import com.belrebex.protocol.meetingroom.BookingTime;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MeetingRoomExtraFilter;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoomService {
    /** The bookings by bid, each with its org. */
    final Map<Long, BookingInfo> bookings = new LinkedHashMap<Long, BookingInfo>();
    final Map<Long, Long> orgOf = new LinkedHashMap<Long, Long>();
    /** Each org's meeting devices (what a meeting may ask for) by id, as the room settings keep them. */
    final Map<Long, Map<Long, String>> devices = new LinkedHashMap<Long, Map<Long, String>>();
    /** Each org's meeting staff, as the room settings keep them. */
    final Map<Long, ArrayList<MemberUser>> staff = new LinkedHashMap<Long, ArrayList<MemberUser>>();

    static void register(AaceStubServer server) {
        server.on("MeetingRoom", "getRoomListNew", call -> {
            ArrayList<MeetingRoomEle> list = new ArrayList<MeetingRoomEle>();
            for (JsonElement e : rooms(call, call.num(0))) {
                JsonObject o = e.getAsJsonObject();
                MeetingRoomEle room = new MeetingRoomEle();
                room.setRoomId(o.get("roomId").getAsLong());
                room.setName(o.get("name").getAsString());
                room.setLocation(o.get("location").getAsString());
                room.setHoldCounts(o.get("holdCounts").getAsInt());
                room.setEquipments(o.get("equipments").getAsString());
                ArrayList<BookingTime> times = new ArrayList<BookingTime>();
                for (BookingInfo info : state(call).inOrg(call.num(0))) {
                    if (info.getRoomId() == room.getRoomId() && !info.getIsCanceled()) {
                        BookingTime time = new BookingTime();
                        time.setBeginTime(info.getBeginTime());
                        time.setEndTime(info.getEndTime());
                        times.add(time);
                    }
                }
                room.setBookingTimes(times);
                list.add(room);
            }
            return Reply.ok(list);
        });
        Reply.Handler invite = server.handler("MeetingInvite", "createNewMeetingInvite");
        server.on("MeetingInvite", "createNewMeetingInvite", call -> state(call).book(call, call.num(1), call.struct(3), invite));
        for (String end : new String[]{"cancelMeetingInvite", "delMeetingInvite"}) {
            Reply.Handler ended = server.handler("MeetingInvite", end);
            server.on("MeetingInvite", end, call -> {
                Reply made = ended != null ? ended.answer(call) : null;
                if (made == null || made.code == 0) {
                    state(call).free(call.uid, call.num(0));
                }
                return made;
            });
        }
        server.on("MeetingRoom", "checkIsApplicationConflicting", call -> {
            BookingParam p = call.struct(1);
            return Reply.ok(state(call).clash(call.num(0), p.getRoomId(), p.getBid(), p.getBeginTime(), p.getEndTime()));
        });
        server.on("MeetingRoom", "getBookingDetail", call -> {
            BookingInfo info = state(call).find(call.num(0), call.num(1));
            return info == null ? Reply.error(1303) : Reply.ok(room(call, call.num(0), info.getRoomId()), info);
        });
        server.on("MeetingRoom", "getBookingListInProgress", call -> {
            ArrayList<BookingInfo> list = new ArrayList<BookingInfo>();
            for (BookingInfo info : state(call).inOrg(call.num(0))) {
                if (info.getUid().equals(call.uid) && !info.getIsCanceled() && info.getEndTime() > System.currentTimeMillis()) {
                    list.add(info);
                }
            }
            return Reply.ok(list);
        });
        server.on("MeetingRoom", "getRoomDetail", call -> {
            ArrayList<BookingInfo> list = new ArrayList<BookingInfo>();
            for (BookingInfo info : state(call).inOrg(call.num(0))) {
                if (info.getRoomId() == call.num(1) && !info.getIsCanceled()
                        && info.getBeginTime() < call.num(3) && info.getEndTime() > call.num(2)) {
                    list.add(info);
                }
            }
            return Reply.ok(list);
        });
        server.on("MeetingRoom", "selectMeetingRoom", call -> {
            long orgId = call.num(0);
            long edited = call.<MeetingRoomExtraFilter>struct(3).getMeetingInviteId();
            ArrayList<MyBookedRoom> mine = new ArrayList<MyBookedRoom>();
            ArrayList<MeetingRoom> free = new ArrayList<MeetingRoom>();
            ArrayList<MeetingRoom> booked = new ArrayList<MeetingRoom>();
            long own = 0;
            for (BookingInfo info : state(call).inOrg(orgId)) {
                if (!info.getIsCanceled() && info.getBeginTime() < call.num(2) && info.getEndTime() > call.num(1)) {
                    own = edited > 0 && info.getMeetingInviteId() == edited ? info.getBid() : own;
                    if (info.getUid().equals(call.uid)) {
                        MyBookedRoom room = new MyBookedRoom();
                        room.setBid(info.getBid());
                        room.setRoom(room(call, orgId, info.getRoomId()));
                        room.setBeginTime(info.getBeginTime());
                        room.setEndTime(info.getEndTime());
                        mine.add(room);
                    }
                }
            }
            for (JsonElement e : rooms(call, orgId)) {
                long roomId = e.getAsJsonObject().get("roomId").getAsLong();
                (state(call).clash(orgId, roomId, own, call.num(1), call.num(2)) ? booked : free).add(room(call, orgId, roomId));
            }
            return Reply.ok(mine, free, booked);
        });
        server.on("MeetingRoom", "cancelBooking", call -> {
            BookingInfo info = state(call).find(call.num(0), call.num(1));
            if (info == null) {
                return Reply.error(1303);
            }
            if (!info.getUid().equals(call.uid)) {
                return Reply.error(1304);
            }
            info.setIsCanceled(true);
            return null;
        });
        server.on("MeetingInvite", "addMeetingNeedSelect", call -> {
            long id = call.server.nextId();
            state(call).devices(call.num(0)).put(id, call.str(1));
            return Reply.ok(id);
        });
        server.on("MeetingInvite", "modMeetingNeedSelect", call -> {
            state(call).devices(call.num(0)).replace(call.num(1), call.str(2));
            return null;
        });
        server.on("MeetingInvite", "delMeetingNeedSelect", call -> {
            state(call).devices(call.num(0)).remove(call.num(1));
            return null;
        });
        server.on("MeetingInvite", "getMeetNeedSelectList", call -> {
            ArrayList<MeetNeedSelectInfo> list = new ArrayList<MeetNeedSelectInfo>();
            for (Map.Entry<Long, String> device : state(call).devices(call.num(0)).entrySet()) {
                MeetNeedSelectInfo info = new MeetNeedSelectInfo();
                info.setBId(device.getKey());
                info.setStrMeetSelect(device.getValue());
                list.add(info);
            }
            return Reply.ok(list);
        });
        server.on("MeetingInvite", "setMeetingNeedPerson", call -> {
            state(call).staff.put(call.num(0), new ArrayList<MemberUser>(call.<MemberUser>list(1)));
            return null;
        });
        server.on("MeetingInvite", "getMeetingNeedPersions", call -> {
            MeetingNeedPersion staff = new MeetingNeedPersion();
            staff.setMeetpersions(state(call).staff.getOrDefault(call.num(0), new ArrayList<MemberUser>()));
            return Reply.ok(staff);
        });
    }

    private Map<Long, String> devices(long orgId) {
        return devices.computeIfAbsent(orgId, k -> new LinkedHashMap<Long, String>());
    }

    private static RoomService state(Call call) {
        return call.server.state(RoomService.class);
    }

    private static JsonArray rooms(Call call, long orgId) {
        JsonObject rooms = call.server.data().getAsJsonObject("rooms");
        if (rooms == null) {
            return new JsonArray();
        }
        JsonElement list = rooms.has(String.valueOf(orgId)) ? rooms.get(String.valueOf(orgId)) : rooms.get("default");
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    private static MeetingRoom room(Call call, long orgId, long roomId) {
        for (JsonElement e : rooms(call, orgId)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("roomId").getAsLong() == roomId) {
                MeetingRoom room = new MeetingRoom();
                room.setRoomId(roomId);
                room.setName(o.get("name").getAsString());
                room.setLocation(o.get("location").getAsString());
                room.setHoldCounts(o.get("holdCounts").getAsInt());
                room.setEquipments(o.get("equipments").getAsString());
                return room;
            }
        }
        return null;
    }

    private List<BookingInfo> inOrg(long orgId) {
        List<BookingInfo> list = new ArrayList<BookingInfo>();
        for (Map.Entry<Long, BookingInfo> e : bookings.entrySet()) {
            if (orgOf.get(e.getKey()) == orgId) {
                list.add(e.getValue());
            }
        }
        return list;
    }

    private BookingInfo find(long orgId, long bid) {
        BookingInfo info = bookings.get(bid);
        return info != null && orgOf.get(bid) == orgId ? info : null;
    }

    /** The room booked with the invite is freed when its booker cancels or deletes the invite. */
    private void free(String uid, long inviteId) {
        for (BookingInfo info : bookings.values()) {
            if (info.getMeetingInviteId() == inviteId && info.getUid().equals(uid)) {
                info.setIsCanceled(true);
            }
        }
    }

    private boolean clash(long orgId, long roomId, long bid, long begin, long end) {
        for (BookingInfo info : inOrg(orgId)) {
            if (info.getRoomId() == roomId && info.getBid() != bid && !info.getIsCanceled()
                    && info.getBeginTime() < end && info.getEndTime() > begin) {
                return true;
            }
        }
        return false;
    }

    private Reply book(Call call, long orgId, MeetingInviteDetail detail, Reply.Handler invite) throws Exception {
        boolean booking = detail.getRoomAddrId() > 0 && detail.getMeetingRoomId() <= 0;
        long roomOrg = detail.getRoomOrgId() > 0 ? detail.getRoomOrgId() : orgId;
        if (booking && clash(roomOrg, detail.getRoomAddrId(), 0, detail.getBeginTime(), detail.getEndTime())) {
            return Reply.error(1305);
        }
        Reply made = invite != null ? invite.answer(call) : Reply.ok(call.server.nextId());
        if (booking && made != null && made.code == 0) {
            long inviteId = ((Number) made.values[0]).longValue();
            BookingInfo info = new BookingInfo();
            info.setBid(call.server.nextId());
            info.setRoomId(detail.getRoomAddrId());
            info.setRoomName(detail.getRoomName());
            info.setBeginTime(detail.getBeginTime());
            info.setEndTime(detail.getEndTime());
            info.setPurpose(detail.getContent());
            info.setUid(call.uid);
            info.setUserName(call.user() == null ? "" : call.user().name);
            info.setMeetingInviteId(inviteId);
            bookings.put(info.getBid(), info);
            orgOf.put(info.getBid(), roomOrg);
        }
        return made;
    }
}
