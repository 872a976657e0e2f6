/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): meeting rooms and their bookings.
 * The rooms are each org's from stubs/data/backend.json ("rooms": by org id, else "default"), then
 * as its admins change them; the bookings are kept as the app makes them.
 * - MeetingRoom.getRoomListNew(orgId, ...), getRoomListAfterFiltration(orgId, ..., filter): the org's
 *   rooms (those free in the filter's time that hold a picked head count), each with the times of
 *   its kept bookings (not canceled).
 * - addMeetingRoom, ModifyMeetingRoom, deleteMeetingRoom, disableMeetingRoom (with the reason and
 *   who disabled it), enableMeetingRoom: the admin's room forms (1302 for a room that is gone; a
 *   room with bookings waiting for approval is not deleted, 1310). A disabled room is offered to
 *   no booking (1309, the code on which the booking form drops the room as disabled).
 * - getUsersExemptedFromApprove / modifyUsersExemptedFromApprove(orgId, uids): who books the rooms
 *   that need approval without it. Another user's booking of such a room waits for approval
 *   (status 0; else -1, none needed), and getApproveListInProgress lists the waiting ones by room
 *   to the org's room approvers (roles 0, 5 or 9, whom the app makes room admins), none to others.
 * - getBookingListInHistory(orgId, lastBid, num), getApproveListInHistory(orgId, lastBid, num): the
 *   caller's bookings, and those that needed approval, that are canceled or over (one waiting for
 *   approval and canceled is revoked, status 3), newest first, after the last one shown.
 * - cancelBookingByAdmin(orgId, bid, memo): cancels anyone's booking.
 * - getDJMeetingTypeListByClient(orgId): the data file's "meetingTypes" (by org id, else "default").
 * - MeetingInvite.createNewMeetingInvite(..., orgId, ..., detail, ...) with a room (roomAddrId): a time
 *   that clashes with a kept booking of the room answers 1305; else the invite is made as the
 *   workbench group (registered before this one) makes it, and the room is booked for the invite's
 *   time as the caller; the answer says whether the booking waits for approval.
 * - MeetingInvite.cancelMeetingInvite(id, ...), delMeetingInvite(id): answered as the workbench group
 *   answers them; the room booked with that invite by the caller is freed (its booking canceled).
 * - MeetingInvite.modNewMeetingInviteDetail(id, detail, ...): answered as the workbench group answers
 *   it; the caller's booking of the invite moves to the edit's room and time (a clash answers 1305),
 *   is freed when the edit has no room, or is made when the invite first has a room.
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
 * Bookings are approved or refused on the approval web page, which the stand-in doesn't serve.
 * Unhandled: noticeAdmin and noticeAdmin2AddRoom, reminders that the backend relays to the org's
 * admins: no push that the app listens for carries them to a screen, and the app uses the answer
 * only for its own "sent" toast.
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.meetinginvite.MeetNeedSelectInfo;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingNeedPersion;
import com.belrebex.protocol.meetingroom.ApproveElem;
import com.belrebex.protocol.meetingroom.BookingApproval;
import com.belrebex.protocol.meetingroom.BookingElem;
import com.belrebex.protocol.meetingroom.BookingInfo;
import com.belrebex.protocol.meetingroom.BookingParam;
import com.belrebex.protocol.meetingroom.BookingTime;
import com.belrebex.protocol.meetingroom.DJMeetingTypeInfo;
import com.belrebex.protocol.meetingroom.DisableInfo;
import com.belrebex.protocol.meetingroom.FilterCondition;
import com.belrebex.protocol.meetingroom.MeetingRoom;
import com.belrebex.protocol.meetingroom.MeetingRoomEle;
import com.belrebex.protocol.meetingroom.MeetingRoomExtraFilter;
import com.belrebex.protocol.meetingroom.MyBookedRoom;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.meetingroom.PersonRegion;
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
    /** Each org's rooms by id, from the data file on first use. */
    final Map<Long, Map<Long, MeetingRoom>> rooms = new LinkedHashMap<Long, Map<Long, MeetingRoom>>();
    /** Each org's users exempted from approval. */
    final Map<Long, ArrayList<String>> exempted = new LinkedHashMap<Long, ArrayList<String>>();

    static void register(AaceStubServer server) {
        server.on("MeetingRoom", "getRoomListNew", call -> state(call).roomList(call, null));
        server.on("MeetingRoom", "getRoomListAfterFiltration", call -> state(call).roomList(call, call.struct(4)));
        server.on("MeetingRoom", "addMeetingRoom", call -> {
            MeetingRoom room = call.struct(2);
            Map<Long, MeetingRoom> rooms = state(call).rooms(call, call.num(0));
            room.setRoomId(rooms.isEmpty() ? 1 : java.util.Collections.max(rooms.keySet()) + 1);
            rooms.put(room.getRoomId(), room);
            return Reply.ok(room.getRoomId());
        });
        server.on("MeetingRoom", "ModifyMeetingRoom", call -> {
            MeetingRoom room = call.struct(3);
            MeetingRoom kept = room(call, call.num(0), call.num(1));
            if (kept == null) {
                return Reply.error(1302);
            }
            room.setRoomId(kept.getRoomId());
            room.setIsDisabled(kept.getIsDisabled());
            room.setDisableInfo(kept.getDisableInfo());
            state(call).rooms(call, call.num(0)).put(kept.getRoomId(), room);
            return null;
        });
        server.on("MeetingRoom", "deleteMeetingRoom", call -> {
            for (BookingInfo info : state(call).inOrg(call.num(0))) {
                if (info.getRoomId() == call.num(1) && info.getApproveStatus() == 0 && !info.getIsCanceled()) {
                    return Reply.error(1310);
                }
            }
            return state(call).rooms(call, call.num(0)).remove(call.num(1)) == null ? Reply.error(1302) : null;
        });
        for (String method : new String[]{"disableMeetingRoom", "enableMeetingRoom"}) {
            server.on("MeetingRoom", method, call -> {
                MeetingRoom room = room(call, call.num(0), call.num(1));
                if (room == null) {
                    return Reply.error(1302);
                }
                DisableInfo info = new DisableInfo();
                info.setUid(call.uid);
                info.setName(call.user() == null ? "" : call.user().name);
                info.setReason(call.str(2));
                room.setIsDisabled(method.startsWith("disable"));
                room.setDisableInfo(room.getIsDisabled() ? info : new DisableInfo());
                return null;
            });
        }
        server.on("MeetingRoom", "getUsersExemptedFromApprove", call -> Reply.ok(state(call).exempted(call.num(0))));
        server.on("MeetingRoom", "modifyUsersExemptedFromApprove", call -> {
            state(call).exempted(call.num(0)).clear();
            state(call).exempted(call.num(0)).addAll(call.<String>list(1));
            return null;
        });
        server.on("MeetingRoom", "getApproveListInProgress", call -> {
            ArrayList<BookingApproval> list = new ArrayList<BookingApproval>();
            ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, call.num(0));
            List<Integer> roles = org == null ? null : org.roles.get(call.uid);
            if (roles == null || (!roles.contains(0) && !roles.contains(5) && !roles.contains(9))) {
                return Reply.ok(list);
            }
            for (MeetingRoom room : state(call).rooms(call, call.num(0)).values()) {
                BookingApproval approval = new BookingApproval();
                approval.setRid(room.getRoomId());
                approval.setRoomName(room.getName());
                approval.setHoldCounts(room.getHoldCounts());
                approval.setEquipments(room.getEquipments());
                ArrayList<BookingElem> elems = new ArrayList<BookingElem>();
                for (BookingInfo info : state(call).inOrg(call.num(0))) {
                    if (info.getRoomId() == room.getRoomId() && info.getApproveStatus() == 0 && !info.getIsCanceled()) {
                        BookingElem elem = new BookingElem();
                        elem.setBid(info.getBid());
                        elem.setApproveId(info.getApproveId());
                        elem.setBeginTime(info.getBeginTime());
                        elem.setEndTime(info.getEndTime());
                        elem.setPurpose(info.getPurpose());
                        elem.setUid(info.getUid());
                        elem.setUserName(info.getUserName());
                        elems.add(elem);
                    }
                }
                approval.setElems(elems);
                if (!elems.isEmpty()) {
                    list.add(approval);
                }
            }
            return Reply.ok(list);
        });
        server.on("MeetingRoom", "getBookingListInHistory", call -> Reply.ok(state(call).history(call, info -> info.getUid().equals(call.uid))));
        server.on("MeetingRoom", "getApproveListInHistory", call -> {
            ArrayList<ApproveElem> list = new ArrayList<ApproveElem>();
            for (BookingInfo info : state(call).history(call, info -> info.getApproveStatus() >= 0)) {
                ApproveElem elem = new ApproveElem();
                elem.setBid(info.getBid());
                elem.setApproveId(info.getApproveId());
                elem.setApproveStatus(info.getApproveStatus());
                elem.setBeginTime(info.getBeginTime());
                elem.setEndTime(info.getEndTime());
                elem.setPurpose(info.getPurpose());
                elem.setRoomName(info.getRoomName());
                elem.setUid(info.getUid());
                elem.setUserName(info.getUserName());
                list.add(elem);
            }
            return Reply.ok(list);
        });
        server.on("MeetingRoom", "cancelBookingByAdmin", call -> {
            BookingInfo info = state(call).find(call.num(0), call.num(1));
            if (info == null) {
                return Reply.error(1303);
            }
            cancel(info);
            return null;
        });
        server.on("MeetingRoom", "getDJMeetingTypeListByClient", call -> {
            ArrayList<DJMeetingTypeInfo> list = new ArrayList<DJMeetingTypeInfo>();
            for (JsonElement e : byOrg(call, "meetingTypes", call.num(0))) {
                DJMeetingTypeInfo type = new DJMeetingTypeInfo();
                type.setId(e.getAsJsonObject().get("id").getAsLong());
                type.setName(e.getAsJsonObject().get("name").getAsString());
                list.add(type);
            }
            return Reply.ok(list, "");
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
        Reply.Handler edit = server.handler("MeetingInvite", "modNewMeetingInviteDetail");
        server.on("MeetingInvite", "modNewMeetingInviteDetail", call -> state(call).rebook(call, call.struct(1), edit));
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
            for (MeetingRoom room : state(call).rooms(call, orgId).values()) {
                if (!room.getIsDisabled()) {
                    (state(call).clash(orgId, room.getRoomId(), own, call.num(1), call.num(2)) ? booked : free).add(room);
                }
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
            cancel(info);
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

    /** The data file's list under key for the org (by org id, else "default"). */
    private static JsonArray byOrg(Call call, String key, long orgId) {
        JsonObject byOrg = call.server.data().getAsJsonObject(key);
        if (byOrg == null) {
            return new JsonArray();
        }
        JsonElement list = byOrg.has(String.valueOf(orgId)) ? byOrg.get(String.valueOf(orgId)) : byOrg.get("default");
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** The org's rooms by id, the data file's at first. */
    private Map<Long, MeetingRoom> rooms(Call call, long orgId) {
        return rooms.computeIfAbsent(orgId, k -> {
            Map<Long, MeetingRoom> list = new LinkedHashMap<Long, MeetingRoom>();
            for (JsonElement e : byOrg(call, "rooms", orgId)) {
                JsonObject o = e.getAsJsonObject();
                MeetingRoom room = new MeetingRoom();
                room.setRoomId(o.get("roomId").getAsLong());
                room.setName(o.get("name").getAsString());
                room.setLocation(o.get("location").getAsString());
                room.setHoldCounts(o.get("holdCounts").getAsInt());
                room.setEquipments(o.get("equipments").getAsString());
                list.put(room.getRoomId(), room);
            }
            return list;
        });
    }

    private static MeetingRoom room(Call call, long orgId, long roomId) {
        return state(call).rooms(call, orgId).get(roomId);
    }

    private ArrayList<String> exempted(long orgId) {
        return exempted.computeIfAbsent(orgId, k -> new ArrayList<String>());
    }

    /** The org's rooms, each with the times of its kept bookings; with a filter, those free then that hold a picked head count. */
    private Reply roomList(Call call, FilterCondition filter) {
        ArrayList<MeetingRoomEle> list = new ArrayList<MeetingRoomEle>();
        for (MeetingRoom r : rooms(call, call.num(0)).values()) {
            boolean fits = filter == null || filter.getEndTime() <= filter.getBeginTime()
                    || !clash(call.num(0), r.getRoomId(), 0, filter.getBeginTime(), filter.getEndTime());
            if (filter != null && filter.getPersonRegions() != null && !filter.getPersonRegions().isEmpty()) {
                boolean holds = false;
                for (PersonRegion region : filter.getPersonRegions()) {
                    holds |= r.getHoldCounts() >= region.getMinNum() && (region.getMaxNum() < 0 || r.getHoldCounts() <= region.getMaxNum());
                }
                fits &= holds;
            }
            if (!fits) {
                continue;
            }
            MeetingRoomEle room = new MeetingRoomEle();
            room.setRoomId(r.getRoomId());
            room.setName(r.getName());
            room.setLocation(r.getLocation());
            room.setHoldCounts(r.getHoldCounts());
            room.setEquipments(r.getEquipments());
            room.setRemark(r.getRemark());
            room.setIfNeedApprove(r.getIfNeedApprove());
            room.setIsDisabled(r.getIsDisabled());
            room.setDisableInfo(r.getDisableInfo());
            ArrayList<BookingTime> times = new ArrayList<BookingTime>();
            for (BookingInfo info : inOrg(call.num(0))) {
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

    /** A page of the org's bookings that are canceled or over and pass the test: newest first, after the last bid shown (0: none), as many as asked. */
    private List<BookingInfo> history(Call call, java.util.function.Predicate<BookingInfo> test) {
        List<BookingInfo> list = new ArrayList<BookingInfo>();
        for (BookingInfo info : inOrg(call.num(0))) {
            if ((info.getIsCanceled() || info.getEndTime() <= System.currentTimeMillis()) && test.test(info)
                    && (call.num(1) <= 0 || info.getBid() < call.num(1))) {
                list.add(0, info);
            }
        }
        return list.subList(0, Math.min(list.size(), call.num(2) > 0 ? (int) call.num(2) : list.size()));
    }

    /** Cancels a booking; one waiting for approval is then revoked (status 3). */
    private static void cancel(BookingInfo info) {
        info.setIsCanceled(true);
        if (info.getApproveStatus() == 0) {
            info.setApproveStatus(3);
        }
    }

    private BookingInfo find(long orgId, long bid) {
        BookingInfo info = bookings.get(bid);
        return info != null && orgOf.get(bid) == orgId ? info : null;
    }

    /** The room booked with the invite is freed when its booker cancels or deletes the invite. */
    private void free(String uid, long inviteId) {
        for (BookingInfo info : bookings.values()) {
            if (info.getMeetingInviteId() == inviteId && info.getUid().equals(uid)) {
                cancel(info);
            }
        }
    }

    /**
     * An edited invite's booking by the caller follows the edit: its room and time become the
     * edit's (1309 for a disabled room, 1305 when that clashes with another booking, and approval
     * asked again as for a new booking), it is freed when the edit has no room, made when the
     * invite first has one.
     */
    private Reply rebook(Call call, MeetingInviteDetail detail, Reply.Handler edit) throws Exception {
        BookingInfo own = null;
        for (BookingInfo info : bookings.values()) {
            if (info.getMeetingInviteId() == call.num(0) && info.getUid().equals(call.uid) && !info.getIsCanceled()) {
                own = info;
            }
        }
        boolean booking = detail.getRoomAddrId() > 0 && detail.getMeetingRoomId() <= 0;
        boolean moved = own == null || own.getRoomId() != detail.getRoomAddrId()
                || own.getBeginTime() != detail.getBeginTime() || own.getEndTime() != detail.getEndTime();
        long roomOrg = detail.getRoomOrgId() > 0 ? detail.getRoomOrgId() : own != null ? orgOf.get(own.getBid()) : detail.getOrgId();
        MeetingRoom room = booking && moved ? room(call, roomOrg, detail.getRoomAddrId()) : null;
        if (room != null && room.getIsDisabled()) {
            return Reply.error(1309);
        }
        if (booking && moved && clash(roomOrg, detail.getRoomAddrId(), own == null ? 0 : own.getBid(), detail.getBeginTime(), detail.getEndTime())) {
            return Reply.error(1305);
        }
        Reply made = edit.answer(call);
        if (made != null && made.code == 0 && own != null && !booking) {
            cancel(own);
        } else if (made != null && made.code == 0 && booking) {
            place(own != null ? own : newBooking(call, call.num(0)), detail, room, roomOrg, moved, call.uid);
        }
        return made;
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
        MeetingRoom room = booking ? room(call, roomOrg, detail.getRoomAddrId()) : null;
        if (booking && room != null && room.getIsDisabled()) {
            return Reply.error(1309);
        }
        if (booking && clash(roomOrg, detail.getRoomAddrId(), 0, detail.getBeginTime(), detail.getEndTime())) {
            return Reply.error(1305);
        }
        Reply made = invite != null ? invite.answer(call) : Reply.ok(call.server.nextId());
        if (booking && made != null && made.code == 0) {
            BookingInfo info = newBooking(call, ((Number) made.values[0]).longValue());
            place(info, detail, room, roomOrg, true, call.uid);
            made.values[2] = info.getApproveStatus() == 0;
        }
        return made;
    }

    /** A new booking of the invite by the caller; place keeps it. */
    private BookingInfo newBooking(Call call, long inviteId) {
        BookingInfo info = new BookingInfo();
        info.setBid(call.server.nextId());
        info.setUid(call.uid);
        info.setUserName(call.user() == null ? "" : call.user().name);
        info.setMeetingInviteId(inviteId);
        info.setApproveId(String.valueOf(info.getBid()));
        return info;
    }

    /**
     * Keeps the booking in the detail's room and time; with askApproval it waits for approval
     * (status 0) when the room needs it and the booker isn't exempt, else it is made (-1).
     */
    private void place(BookingInfo info, MeetingInviteDetail detail, MeetingRoom room, long roomOrg, boolean askApproval, String uid) {
        info.setRoomId(detail.getRoomAddrId());
        info.setRoomName(detail.getRoomName());
        info.setBeginTime(detail.getBeginTime());
        info.setEndTime(detail.getEndTime());
        info.setPurpose(detail.getContent());
        if (askApproval) {
            info.setApproveStatus(room != null && room.getIfNeedApprove() && !exempted(roomOrg).contains(uid) ? 0 : -1);
        }
        bookings.put(info.getBid(), info);
        orgOf.put(info.getBid(), roomOrg);
    }
}
