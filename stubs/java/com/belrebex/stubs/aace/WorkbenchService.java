/*
 * Part of the stand-in for the AACE backend (see AaceStubServer): the workbench calls. It keeps
 * what the create calls send, by the user who sent it and, for items with members, for each
 * member too, and answers the list, detail, edit and delete calls from that.
 * - Memos: WorkBench.createPersonalRemind, getPersonalRemind, editPersonalRemind, delPersonalRemind.
 * - Schedules: ScheduleShareSrv.createScheduleShare, getScheduleSharedetail,
 *   modScheduleSharedetail, delScheduleShare, cancelScheduleShare. openScheduleShareWarn /
 *   closeScheduleShareWarn (the caller's own reminding on / off) and writeRemark (his own note) are
 *   kept for each subscriber apart from the schedule's edits; the detail answers them in his
 *   member entry (the creator's: in the creator and the info's remark, with its time). A member
 *   who asks for the detail (he opened it) has read it: the app makes no other call on a read.
 * - Reminders: TeamRemind.createNewRemind (type 5) and createTeamRemind (type 2),
 *   getTeamRemindDetail (with its create time and status, 0 while a timed send waits, else 1, sent,
 *   with its send time; the caller, a member, has read it), modNewTeamRemind, modTeamRemindDetail,
 *   modNewRemindDetail (a type 5 edit; the same id back), delTeamRemind, delNewRemindDetail,
 *   cancelTeamRemind (status 2), recallRemind (status 4), closeRemind / openRemind (the caller's own
 *   reminding off / on).
 * - Meetings: MeetingInvite.createNewMeetingInvite, getMeetingInviteDetail (with its create time), refuseMeetingInvite
 *   (the caller's member status 3, the reason as reply), signMeetingInvite (1013 when signed before),
 *   cancelMeetingInvite(id, reason) (status 2, cancelled; the detail answers who, why and when),
 *   delMeetingInvite (gone for the creator, off a member's own list for a member),
 *   modNewMeetingInviteDetail (the edit replaces what was sent; the sign-ins and comments stay; the
 *   same id back). Its comments: addMeetingInviteComment (from the
 *   caller), getComments(id, commentId, limit, ascending), delComment. openRemind / closeRemind: the
 *   caller's own reminder. Sign-in: openSignModel(id, signType) opens it with a new code (the QR
 *   code's for type 2, else the number code) and signs the opener in (the app shows her signed in);
 *   refreshNumberCode and refreshQRCode (a new code of that kind); closeSignModel;
 *   signMeetingInviteByCode(id, name, code) (1015 closed, 1011 a wrong code, 1014 not a member, 1013
 *   signed before; the meeting's org back); getSignedUsers (the signed, and the members not refused
 *   who are not); expMeetingSignInfo (the sign-ins as a sheet on the file server). setMeetingMinutes
 *   (the caller as recorder), setMeetReport and getMeetReport; the detail brings them back.
 *   Left unhandled: sendPrompt (only MeetSharePresenter.sendPrompt calls it, and no screen calls
 *   that); immediateWarn (its reminder goes to the members by SMS, phone or the phone's notices,
 *   none of which the stand-in has, and the app reads nothing of it back); getMyDJMeetingList
 *   (the party meetings' list, MeetDataListActivity, opened only by a link's action,
 *   SchemaController.openPartyBuildMeeting, which no page or app of the data file has).
 * - The agenda: WorkBench.newGetWorkBenchList (the kept items of the caller in each asked day) and
 *   getWorkBenchListByType (those of the asked types between two times, by day);
 *   getFilterSwitch answers what setFilterSwitch kept; clearAllWorkBench takes the caller's
 *   reminders and meetings off his agenda (the agenda settings' "Clear calendar data", after which
 *   the app reloads its reminder and meeting lists, types 2, 3 and 5); UserSchedule.getUserSchedule answers what setUserSchedule kept (whether the agenda
 *   shows the phone's calendar). getUserRosterByTime(orgId, startTime,
 *   endTime): each day with the org's duty times (the data file's "signPoints") as its roster.
 *   Both agenda calls answer the data file's "holidays" in the asked days (a day off each, with
 *   its name as title and its id as bid); HolidayInfo.getHolidayDetail(id) answers one of them.
 * - Tasks: TaskSrv.createTask, getTaskDetail, getUnFinishedTask (the caller's tasks not complete),
 *   getFinishedTask (those complete),
 *   getClosedTask (those closed), addTaskComment, getHistroyComment, delTaskComment (NO_COMMENT when
 *   gone), updateTaskStatus, modifyTaskBaseInfo (its title, deadline...; the create time stays),
 *   modifyTaskCharger, modifyTaskNotifier, updateTaskMember (the task is then seen by its creator,
 *   owner, members and notified people), closeRemind / openRemind (the caller's reminding), delTask.
 *   The app sends the task id in the client's first (orgId) slot, but in the second for delTask.
 *   Left unhandled: TaskSrv.sendPrompt (the urge: its answer is only success, and the app keeps the
 *   urge's time itself; no screen of the app shows an urge that it receives).
 * - Team schedules: TeamSchedule.createTeam (no user blocks being added: the blocked list is
 *   empty), getTeamDetails (the teams that the caller made or is in) and getTeamDetail, each team
 *   with the departments of its org, the one it was made in, that its creator and members are in;
 *   addTeamSchedule (kept for the creator, its leaders and members, or the whole team when all are in; it
 *   shows in the team's assistant view, not in their own agendas, whose cache may not hold it twice),
 *   getScheduleDetail, getSchedules(teamId, startTime, endTime) (the team's schedules by day) and
 *   getSchedulesByUser (those of one member), each with the team's remarks shown in those days;
 *   modTeamSchedule (its new detail and joiners), delTeamSchedule, modTeam (its new name and members;
 *   creator and create time stay), addTeamRemark, modTeamRemark, delTeamRemark(remarkId, teamId).
 * - Conflicts: UserSchedule.getUserUsedScheduleTimeList (each asked member's slots in the asked
 *   time, used where his kept schedules and meetings lie).
 * An id that is not kept (or was deleted) gets 1003, the app's "deleted".
 */
package com.belrebex.stubs.aace;

import com.belrebex.protocol.holidaystruct.HolidayDetail;
import com.belrebex.protocol.meetinginvite.MeetReportInfo;
import com.belrebex.protocol.meetinginvite.MeetingCancelInfo;
import com.belrebex.protocol.meetinginvite.MeetingComment;
import com.belrebex.protocol.meetinginvite.MeetingInviteDetail;
import com.belrebex.protocol.meetinginvite.MeetingInviteInfo;
import com.belrebex.protocol.meetinginvite.MeetingMinutes;
import com.belrebex.protocol.meetinginvite.MeetingSignMember;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.FilterSwitch;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareInfo;
import com.belrebex.protocol.tasksrv.Comment;
import com.belrebex.protocol.tasksrv.TaskBasicInfo;
import com.belrebex.protocol.tasksrv.TaskDetail;
import com.belrebex.protocol.tasksrv.TaskOutline;
import com.belrebex.protocol.tasksrv.TaskUser;
import com.belrebex.protocol.tasksrv.TasksrvEnum;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.protocol.teamremind.TeamRemindInfo;
import com.belrebex.protocol.teamschedule.DepartmentInfo;
import com.belrebex.protocol.teamschedule.DepartmentInfos;
import com.belrebex.protocol.teamschedule.TeamDataDetail;
import com.belrebex.protocol.teamschedule.TeamRemarkDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleDetail;
import com.belrebex.protocol.teamschedule.TeamScheduleInfo;
import com.belrebex.protocol.userschedule.UserScheduleInfo;
import com.belrebex.protocol.userschedule.UserScheduleParams;
import com.belrebex.protocol.userschedule.UserScheduleTime;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WorkbenchService {
    static final int DELETED = 1003;

    /** One kept item: its agenda type (1 memo, 2/5 reminder, 3 meeting, 10 schedule, 4 task), who sees it and what was sent. */
    static class Item {
        long id;
        int type;
        CreateUser creator = new CreateUser();
        final Set<String> uids = new LinkedHashSet<String>();
        Object detail;
        long createTime = System.currentTimeMillis();
        int status;
        final List<Comment> comments = new ArrayList<Comment>();
        /** A meeting's own state (sign-in, minutes, report) and its comments. */
        final MeetingInviteInfo meeting = new MeetingInviteInfo();
        final List<MeetingComment> meetingComments = new ArrayList<MeetingComment>();
    }

    final Map<Long, Item> items = new LinkedHashMap<Long, Item>();
    final Map<Long, TeamDataDetail> teams = new LinkedHashMap<Long, TeamDataDetail>();
    /** The org each team was made in, by team id. */
    final Map<Long, Long> teamOrgs = new HashMap<Long, Long>();
    final Map<Long, TeamRemarkDetail> remarks = new LinkedHashMap<Long, TeamRemarkDetail>();
    final Map<String, ArrayList<FilterSwitch>> filterSwitches = new HashMap<String, ArrayList<FilterSwitch>>();
    /** The users who have the agenda show their phone's calendar. */
    final Set<String> phoneCalendar = new LinkedHashSet<String>();
    /** A subscriber's own reminding (null: as sent) and note (null: none written) on a schedule. */
    static class Own {
        Boolean remind;
        String note;
        long noteTime;
    }

    /** What each subscriber set for himself on a schedule, by "id/uid". */
    final Map<String, Own> subscribed = new HashMap<String, Own>();

    static void register(AaceStubServer server) {
        on(server, "WorkBench", "createPersonalRemind", (s, c) -> s.create(c, 1, c.struct(1), c.<CreateUser>struct(0).getName(), null));
        on(server, "WorkBench", "getPersonalRemind", (s, c) -> s.kept(c.num(0), i -> Reply.ok(i.detail, i.creator)));
        on(server, "WorkBench", "editPersonalRemind", (s, c) -> s.kept(c.num(0), i -> {
            i.detail = c.struct(1);
            return Reply.ok(i.id);
        }));
        on(server, "WorkBench", "delPersonalRemind", (s, c) -> s.delete(c.num(0)));
        on(server, "WorkBench", "newGetWorkBenchList", (s, c) -> {
            Set<Long> days = new LinkedHashSet<Long>();
            for (Object day : c.map(0).keySet()) {
                days.add(((Number) day).longValue());
            }
            return s.days(c, days, null);
        });
        on(server, "WorkBench", "getWorkBenchListByType", (s, c) -> s.byType(c));
        on(server, "WorkBench", "getFilterSwitch", (s, c) -> Reply.ok(s.filterSwitches.get(c.uid)));
        on(server, "WorkBench", "setFilterSwitch", (s, c) -> {
            s.filterSwitches.put(c.uid, new ArrayList<FilterSwitch>(c.<FilterSwitch>list(0)));
            return Reply.ok();
        });
        on(server, "WorkBench", "clearAllWorkBench", (s, c) -> {
            for (Item item : s.items.values()) {
                if (item.type == 2 || item.type == 3 || item.type == 5) {
                    item.uids.remove(c.uid);
                }
            }
            return Reply.ok();
        });
        on(server, "HolidayInfo", "getHolidayDetail", (s, c) -> {
            for (HolidayDetail holiday : holidays(c.server)) {
                if (holiday.getHolidayId() == c.num(0)) {
                    return Reply.ok(holiday);
                }
            }
            return Reply.error(DELETED);
        });
        on(server, "UserSchedule", "getUserSchedule", (s, c) -> Reply.ok(s.phoneCalendar.contains(c.uid)));
        on(server, "UserSchedule", "setUserSchedule", (s, c) -> {
            if (c.bool(0)) {
                s.phoneCalendar.add(c.uid);
            } else {
                s.phoneCalendar.remove(c.uid);
            }
            return Reply.ok();
        });

        on(server, "ScheduleShareSrv", "createScheduleShare", (s, c) -> s.create(c, 10, c.struct(3), c.str(0), c.<ScheduleShareDetail>struct(3).getMembers()));
        on(server, "ScheduleShareSrv", "getScheduleSharedetail", (s, c) -> s.kept(c.num(0), i -> {
            ScheduleShareInfo info = new ScheduleShareInfo();
            info.setCreator(i.creator);
            info.setStatus(i.status);
            ((ScheduleShareDetail) i.detail).setCreatetime(i.createTime);
            info.setDetail((ScheduleShareDetail) i.detail);
            for (MemberUser member : info.getDetail().getMembers() == null ? new ArrayList<MemberUser>() : info.getDetail().getMembers()) {
                // A member who opens it has read it (status 1; 0 is unread).
                if (member.getUid().equals(c.uid) && member.getStatus() == 0) {
                    member.setStatus(1);
                }
                Own own = s.subscribed.getOrDefault(i.id + "/" + member.getUid(), new Own());
                member.setIsRemind(own.remind != null ? own.remind : member.getIsRemind());
                if (own.note != null) {
                    member.setReply(own.note);
                    member.setGmtReply(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(own.noteTime));
                }
            }
            Own own = s.subscribed.getOrDefault(i.id + "/" + i.creator.getUid(), new Own());
            i.creator.setIsRemind(own.remind != null ? own.remind : i.creator.getIsRemind());
            if (own.note != null) {
                info.setRemark(own.note);
                info.setRemarktime(own.noteTime);
            }
            return Reply.ok(info);
        }));
        on(server, "ScheduleShareSrv", "modScheduleSharedetail", (s, c) -> s.kept(c.num(0), i -> s.edit(i, c.struct(1), c.<ScheduleShareDetail>struct(1).getMembers())));
        on(server, "ScheduleShareSrv", "delScheduleShare", (s, c) -> s.delete(c.num(0)));
        on(server, "ScheduleShareSrv", "cancelScheduleShare", (s, c) -> s.kept(c.num(0), i -> {
            i.status = 1;
            return Reply.ok();
        }));
        for (String warn : new String[]{"openScheduleShareWarn", "closeScheduleShareWarn", "writeRemark"}) {
            on(server, "ScheduleShareSrv", warn, (s, c) -> s.kept(c.num(0), i -> {
                Own own = s.subscribed.computeIfAbsent(i.id + "/" + c.uid, k -> new Own());
                if (warn.equals("writeRemark")) {
                    own.note = c.str(1);
                    own.noteTime = System.currentTimeMillis();
                } else {
                    own.remind = warn.equals("openScheduleShareWarn");
                }
                return Reply.ok();
            }));
        }

        for (String create : new String[]{"createNewRemind", "createTeamRemind"}) {
            on(server, "TeamRemind", create, (s, c) -> {
                TeamRemindDetail detail = c.struct(3);
                return s.create(c, detail.getType() == 5 ? 5 : 2, detail, c.str(0), detail.getMembers());
            });
        }
        on(server, "TeamRemind", "getTeamRemindDetail", (s, c) -> s.kept(c.num(0), i -> {
            // A member who opens it has read it (status 1; 0 is unread).
            List<MemberUser> members = ((TeamRemindDetail) i.detail).getMembers();
            for (MemberUser member : members == null ? new ArrayList<MemberUser>() : members) {
                if (member.getUid().equals(c.uid) && member.getStatus() == 0) {
                    member.setStatus(1);
                }
            }
            // Sent (1) once made, or once its send time comes when it is sent at a time; 0 until then.
            TeamRemindDetail sent = (TeamRemindDetail) i.detail;
            if (i.status == 0 && !(sent.getIsTimingSend() && sent.getSendTime() > System.currentTimeMillis())) {
                i.status = 1;
                sent.setSendTime(sent.getSendTime() > 0 ? sent.getSendTime() : i.createTime);
            }
            TeamRemindInfo info = new TeamRemindInfo();
            info.setCreator(i.creator);
            info.setStatus(i.status);
            ((TeamRemindDetail) i.detail).setCreateTime(i.createTime);
            info.setDetail((TeamRemindDetail) i.detail);
            return Reply.ok(info);
        }));
        for (String edit : new String[]{"modNewTeamRemind", "modTeamRemindDetail", "modNewRemindDetail"}) {
            on(server, "TeamRemind", edit, (s, c) -> s.kept(c.num(0), i -> s.edit(i, c.struct(1), c.<TeamRemindDetail>struct(1).getMembers())));
        }
        on(server, "TeamRemind", "delTeamRemind", (s, c) -> s.delete(c.num(0)));
        on(server, "TeamRemind", "delNewRemindDetail", (s, c) -> s.delete(c.num(0)));
        on(server, "TeamRemind", "cancelTeamRemind", (s, c) -> s.kept(c.num(0), i -> s.status(i, 2)));
        on(server, "TeamRemind", "recallRemind", (s, c) -> s.kept(c.num(0), i -> s.status(i, 4)));
        for (String remind : new String[]{"closeRemind", "openRemind"}) {
            on(server, "TeamRemind", remind, (s, c) -> s.kept(c.num(0), i -> {
                List<MemberUser> members = ((TeamRemindDetail) i.detail).getMembers();
                for (MemberUser member : members == null ? new ArrayList<MemberUser>() : members) {
                    if (member.getUid().equals(c.uid)) {
                        member.setIsRemind(remind.equals("openRemind"));
                    }
                }
                if (c.uid.equals(i.creator.getUid())) {
                    i.creator.setIsRemind(remind.equals("openRemind"));
                }
                return Reply.ok();
            }));
        }

        on(server, "MeetingInvite", "createNewMeetingInvite", (s, c) -> {
            MeetingInviteDetail detail = c.struct(3);
            Reply created = s.create(c, 3, detail, c.str(0), attendees(detail));
            return Reply.ok(created.values[0], c.list(4), false, "");
        });
        on(server, "MeetingInvite", "getMeetingInviteDetail", (s, c) -> s.kept(c.num(0), i -> {
            MeetingInviteInfo info = i.meeting;
            info.setCreator(i.creator);
            info.setStatus(i.status);
            ((MeetingInviteDetail) i.detail).setCreateTime(i.createTime);
            info.setDetail((MeetingInviteDetail) i.detail);
            info.setMeetingInviteId(i.id);
            MeetingSignMember signed = s.signed(i, c.uid);
            info.setIsSign(signed != null);
            return Reply.ok(info);
        }));
        on(server, "MeetingInvite", "refuseMeetingInvite", (s, c) -> s.kept(c.num(0), i -> {
            for (MemberUser member : ((MeetingInviteDetail) i.detail).getMembers()) {
                if (member.getUid().equals(c.uid)) {
                    member.setStatus(3);
                    member.setReply(c.str(1));
                }
            }
            return Reply.ok();
        }));
        on(server, "MeetingInvite", "cancelMeetingInvite", (s, c) -> s.kept(c.num(0), i -> {
            i.status = 2;
            MeetingCancelInfo cancel = new MeetingCancelInfo();
            cancel.setUid(c.uid);
            cancel.setName(c.user() == null ? "" : c.user().name);
            cancel.setReason(c.str(1));
            cancel.setCancelTime(System.currentTimeMillis());
            i.meeting.setCancelInfo(cancel);
            return Reply.ok();
        }));
        on(server, "MeetingInvite", "delMeetingInvite", (s, c) -> s.kept(c.num(0), i -> {
            i.uids.remove(c.uid);
            return c.uid.equals(i.creator.getUid()) ? s.delete(i.id) : Reply.ok();
        }));
        on(server, "MeetingInvite", "signMeetingInvite", (s, c) -> s.kept(c.num(0), i -> s.sign(i, c)));
        on(server, "MeetingInvite", "signMeetingInviteByCode", (s, c) -> s.kept(c.num(0), i -> {
            if (i.meeting.getSignModel() != 1) {
                return Reply.error(1015);
            }
            if (!c.str(2).equals(i.meeting.getSignType() == 2 ? i.meeting.getSignQRCode() : i.meeting.getSignCode())) {
                return Reply.error(1011);
            }
            if (!i.uids.contains(c.uid) && ((MeetingInviteDetail) i.detail).getIsPermitOtherSign() == 0) {
                return Reply.error(1014);
            }
            Reply signed = s.sign(i, c);
            return signed.code == 0 ? Reply.ok(((MeetingInviteDetail) i.detail).getOrgId()) : signed;
        }));
        on(server, "MeetingInvite", "modNewMeetingInviteDetail", (s, c) -> s.kept(c.num(0), i -> {
            MeetingInviteDetail old = (MeetingInviteDetail) i.detail;
            MeetingInviteDetail detail = c.struct(1);
            detail.setSignMembers(old.getSignMembers());
            detail.setSigns(old.getSigns());
            detail.setComments(i.meetingComments.size());
            s.edit(i, detail, attendees(detail));
            return Reply.ok(false, i.id, "");
        }));
        on(server, "MeetingInvite", "addMeetingInviteComment", (s, c) -> s.kept(c.num(0), i -> {
            MeetingComment comment = c.struct(1);
            comment.setCommentId(c.server.nextId());
            comment.setCommentTime(System.currentTimeMillis());
            MeetingSignMember from = new MeetingSignMember();
            from.setUid(c.uid);
            from.setName(c.user() == null ? "" : c.user().name);
            comment.setFromUser(from);
            i.meetingComments.add(comment);
            ((MeetingInviteDetail) i.detail).setComments(i.meetingComments.size());
            return Reply.ok(comment.getCommentId());
        }));
        on(server, "MeetingInvite", "getComments", (s, c) -> s.kept(c.num(0), i -> {
            // At most limit comments after commentId (0: from the first), oldest first when
            // ascending, else newest first; complete when none is left after them.
            List<MeetingComment> all = new ArrayList<MeetingComment>(i.meetingComments);
            if (!c.bool(3)) {
                java.util.Collections.reverse(all);
            }
            ArrayList<MeetingComment> page = new ArrayList<MeetingComment>();
            boolean more = false;
            for (MeetingComment comment : all) {
                if (c.num(1) == 0 || (c.bool(3) ? comment.getCommentId() > c.num(1) : comment.getCommentId() < c.num(1))) {
                    more |= page.size() >= c.num(2);
                    if (!more) {
                        page.add(comment);
                    }
                }
            }
            return Reply.ok(page, !more);
        }));
        on(server, "MeetingInvite", "delComment", (s, c) -> s.kept(c.num(0), i -> {
            boolean removed = i.meetingComments.removeIf(comment -> comment.getCommentId() == c.num(1));
            ((MeetingInviteDetail) i.detail).setComments(i.meetingComments.size());
            return removed ? Reply.ok() : Reply.error(DELETED);
        }));
        for (String remind : new String[]{"openRemind", "closeRemind"}) {
            on(server, "MeetingInvite", remind, (s, c) -> s.kept(c.num(0), i -> {
                boolean on = c.method.equals("openRemind");
                if (c.uid.equals(i.creator.getUid())) {
                    i.creator.setIsRemind(on);
                }
                for (MemberUser member : attendees((MeetingInviteDetail) i.detail)) {
                    if (member.getUid().equals(c.uid)) {
                        member.setIsRemind(on);
                    }
                }
                return Reply.ok();
            }));
        }
        on(server, "MeetingInvite", "openSignModel", (s, c) -> s.kept(c.num(0), i -> {
            i.meeting.setSignModel(1);
            i.meeting.setSignType((int) c.num(1));
            s.sign(i, c);
            return Reply.ok(s.newSignCode(i, c.num(1) == 2));
        }));
        on(server, "MeetingInvite", "closeSignModel", (s, c) -> s.kept(c.num(0), i -> {
            i.meeting.setSignModel(2);
            return Reply.ok();
        }));
        on(server, "MeetingInvite", "refreshNumberCode", (s, c) -> s.kept(c.num(0), i -> Reply.ok(s.newSignCode(i, false))));
        on(server, "MeetingInvite", "refreshQRCode", (s, c) -> s.kept(c.num(0), i -> Reply.ok(s.newSignCode(i, true))));
        on(server, "MeetingInvite", "getSignedUsers", (s, c) -> s.kept(c.num(0), i -> {
            // Those signed in, and the members (not refused) who are not.
            MeetingInviteDetail detail = (MeetingInviteDetail) i.detail;
            ArrayList<MeetingSignMember> unsigned = new ArrayList<MeetingSignMember>();
            for (MemberUser member : attendees(detail)) {
                if (member.getStatus() != 3 && s.signed(i, member.getUid()) == null) {
                    MeetingSignMember absent = new MeetingSignMember();
                    absent.setUid(member.getUid());
                    absent.setName(member.getName());
                    unsigned.add(absent);
                }
            }
            return Reply.ok(detail.getSignMembers() == null ? new ArrayList<MeetingSignMember>() : detail.getSignMembers(), unsigned);
        }));
        on(server, "MeetingInvite", "expMeetingSignInfo", (s, c) -> s.kept(c.num(0), i -> {
            // The sign-ins as a sheet (name, time) on the file server.
            StringBuilder sheet = new StringBuilder("Name,Signed at\n");
            List<MeetingSignMember> signs = ((MeetingInviteDetail) i.detail).getSignMembers();
            for (MeetingSignMember member : signs == null ? new ArrayList<MeetingSignMember>() : signs) {
                sheet.append(member.getName()).append(',').append(new java.util.Date(member.getSignTime())).append('\n');
            }
            String path = "meeting/" + i.id + "/signs.csv";
            FileServer.shared().put(path, sheet.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return Reply.ok(FileServer.shared().url(path) + "?filename=signs.csv");
        }));
        on(server, "MeetingInvite", "setMeetingMinutes", (s, c) -> s.kept(c.num(0), i -> {
            MeetingMinutes minutes = c.struct(1);
            minutes.setUpdateTime(System.currentTimeMillis());
            minutes.setRecorder(s.member(c));
            i.meeting.setMinutes(minutes);
            return Reply.ok();
        }));
        on(server, "MeetingInvite", "setMeetReport", (s, c) -> s.kept(c.num(0), i -> {
            MeetReportInfo report = c.struct(1);
            report.setUpdateTime(System.currentTimeMillis());
            i.meeting.setMeetReportInfo(report);
            return Reply.ok();
        }));
        on(server, "MeetingInvite", "getMeetReport", (s, c) -> s.kept(c.num(0), i -> Reply.ok(i.meeting.getMeetReportInfo())));

        on(server, "TaskSrv", "createTask", (s, c) -> {
            TaskDetail detail = c.struct(2);
            List<String> uids = new ArrayList<String>();
            uids.add(detail.getCharger().getUid());
            if (detail.getMembers() != null) {
                for (TaskUser member : detail.getMembers()) {
                    uids.add(member.getUid());
                }
            }
            detail.getBaseInfo().setCreateTime(System.currentTimeMillis());
            Reply created = s.create(c, 4, detail, detail.getCreator().getName(), null);
            s.items.get((Long) created.values[0]).uids.addAll(uids);
            return created;
        });
        on(server, "TaskSrv", "getTaskDetail", (s, c) -> s.kept(c.num(0), i -> {
            ((TaskDetail) i.detail).setStatus(i.status);
            return Reply.ok(i.detail, c.num(2));
        }));
        on(server, "TaskSrv", "getUnFinishedTask", (s, c) -> Reply.ok(s.tasks(c, TasksrvEnum.UNCOMPLETE)));
        on(server, "TaskSrv", "getFinishedTask", (s, c) -> Reply.ok(s.tasks(c, TasksrvEnum.COMPLETE), false));
        on(server, "TaskSrv", "addTaskComment", (s, c) -> s.kept(c.num(0), i -> {
            Comment comment = c.struct(2);
            comment.setCommentId(c.server.nextId());
            comment.setCommentTime(System.currentTimeMillis());
            i.comments.add(comment);
            return Reply.ok(comment.getCommentId());
        }));
        on(server, "TaskSrv", "getHistroyComment", (s, c) -> s.kept(c.num(0), i -> {
            // A page of at most page comments, newest first, older than sectionId (0: the newest).
            ArrayList<Comment> page = new ArrayList<Comment>();
            int more = 0;
            for (int k = i.comments.size() - 1; k >= 0; k--) {
                Comment comment = i.comments.get(k);
                if (c.num(2) == 0 || comment.getCommentId() < c.num(2)) {
                    if (page.size() < c.num(3)) {
                        page.add(comment);
                    } else {
                        more++;
                    }
                }
            }
            return Reply.ok(page, more > 0);
        }));
        on(server, "TaskSrv", "updateTaskStatus", (s, c) -> s.kept(c.num(0), i -> {
            i.status = (int) c.num(2);
            return Reply.ok();
        }));
        on(server, "TaskSrv", "delTask", (s, c) -> s.delete(c.num(1)));
        on(server, "TaskSrv", "getClosedTask", (s, c) -> Reply.ok(s.tasks(c, TasksrvEnum.CLOSE), false));
        on(server, "TaskSrv", "modifyTaskBaseInfo", (s, c) -> s.kept(c.num(0), i -> {
            TaskBasicInfo info = c.struct(3);
            info.setCreateTime(((TaskDetail) i.detail).getBaseInfo().getCreateTime());
            ((TaskDetail) i.detail).setBaseInfo(info);
            return Reply.ok();
        }));
        on(server, "TaskSrv", "modifyTaskCharger", (s, c) -> s.kept(c.num(0), i -> s.taskPeople(i, t -> t.setCharger(c.struct(2)))));
        on(server, "TaskSrv", "modifyTaskNotifier", (s, c) -> s.kept(c.num(0), i -> s.taskPeople(i, t -> t.setNotifiers(new ArrayList<TaskUser>(c.<TaskUser>list(2))))));
        on(server, "TaskSrv", "updateTaskMember", (s, c) -> s.kept(c.num(0), i -> s.taskPeople(i, t -> t.setMembers(new ArrayList<TaskUser>(c.<TaskUser>list(2))))));
        on(server, "TaskSrv", "delTaskComment", (s, c) -> s.kept(c.num(0), i ->
                i.comments.removeIf(comment -> comment.getCommentId() == c.num(2)) ? Reply.ok() : Reply.error(TasksrvEnum.NO_COMMENT)));
        for (String remind : new String[]{"closeRemind", "openRemind"}) {
            on(server, "TaskSrv", remind, (s, c) -> s.kept(c.num(0), i -> {
                TaskDetail task = (TaskDetail) i.detail;
                List<TaskUser> people = new ArrayList<TaskUser>(java.util.Arrays.asList(task.getCreator(), task.getCharger()));
                for (List<TaskUser> some : java.util.Arrays.asList(task.getMembers(), task.getNotifiers())) {
                    people.addAll(some == null ? new ArrayList<TaskUser>() : some);
                }
                for (TaskUser user : people) {
                    if (user != null && c.uid.equals(user.getUid())) {
                        user.setIsRemind(remind.equals("openRemind"));
                    }
                }
                return Reply.ok();
            }));
        }

        on(server, "TeamSchedule", "createTeam", (s, c) -> {
            TeamDataDetail team = c.struct(0);
            team.setTeamId(c.server.nextId());
            team.setCreateTime(System.currentTimeMillis());
            TeamScheduleUser creator = new TeamScheduleUser();
            creator.setUid(c.uid);
            creator.setName(c.user() == null ? "" : c.user().name);
            team.setCreator(creator);
            s.teams.put(team.getTeamId(), team);
            s.teamOrgs.put(team.getTeamId(), c.num(1));
            return Reply.ok(team.getTeamId(), new ArrayList<TeamScheduleUser>());
        });
        on(server, "TeamSchedule", "getTeamDetails", (s, c) -> {
            ArrayList<TeamDataDetail> mine = new ArrayList<TeamDataDetail>();
            for (TeamDataDetail team : s.teams.values()) {
                boolean in = c.uid.equals(team.getCreator().getUid());
                if (team.getMembers() != null) {
                    for (TeamScheduleUser member : team.getMembers()) {
                        in |= c.uid.equals(member.getUid());
                    }
                }
                if (in) {
                    mine.add(s.withDepartments(c, team));
                }
            }
            return Reply.ok(mine);
        });
        on(server, "TeamSchedule", "getTeamDetail", (s, c) -> {
            TeamDataDetail team = s.teams.get(c.num(0));
            return team == null ? Reply.error(DELETED) : Reply.ok(s.withDepartments(c, team));
        });
        on(server, "TeamSchedule", "addTeamSchedule", (s, c) -> {
            TeamScheduleDetail detail = c.struct(0);
            Reply created = s.create(c, 7, detail, c.user() == null ? "" : c.user().name, null);
            detail.setScheduleId((Long) created.values[0]);
            TeamDataDetail team = s.teams.get(detail.getTeamId());
            for (TeamScheduleUser joiner : joiners(detail, team)) {
                s.items.get(detail.getScheduleId()).uids.add(joiner.getUid());
            }
            return created;
        });
        on(server, "TeamSchedule", "getScheduleDetail", (s, c) -> s.kept(c.num(0), i -> {
            TeamScheduleInfo info = new TeamScheduleInfo();
            info.setDetail((TeamScheduleDetail) i.detail);
            info.setCreateTime(i.createTime);
            return Reply.ok(info);
        }));
        on(server, "TeamSchedule", "getSchedules", (s, c) -> s.teamDays(c, c.num(0), null, c.num(1), c.num(2)));
        on(server, "TeamSchedule", "getSchedulesByUser", (s, c) -> s.teamDays(c, c.num(0), c.str(1), c.num(2), c.num(3)));
        on(server, "TeamSchedule", "modTeamSchedule", (s, c) -> {
            TeamScheduleDetail detail = c.struct(1);
            return s.kept(detail.getScheduleId(), i -> {
                i.detail = detail;
                i.uids.retainAll(java.util.Collections.singleton(i.creator.getUid()));
                for (TeamScheduleUser joiner : joiners(detail, s.teams.get(detail.getTeamId()))) {
                    i.uids.add(joiner.getUid());
                }
                return Reply.ok();
            });
        });
        on(server, "TeamSchedule", "delTeamSchedule", (s, c) -> s.delete(c.num(0)));
        on(server, "TeamSchedule", "modTeam", (s, c) -> {
            TeamDataDetail team = c.struct(0);
            TeamDataDetail kept = s.teams.get(team.getTeamId());
            if (kept == null) {
                return Reply.error(DELETED);
            }
            team.setCreator(kept.getCreator());
            team.setCreateTime(kept.getCreateTime());
            s.teams.put(team.getTeamId(), team);
            return Reply.ok(new ArrayList<TeamScheduleUser>());
        });
        on(server, "TeamSchedule", "addTeamRemark", (s, c) -> {
            TeamRemarkDetail remark = c.struct(0);
            remark.setRemarkId(c.server.nextId());
            s.remarks.put(remark.getRemarkId(), remark);
            return Reply.ok(remark.getRemarkId());
        });
        on(server, "TeamSchedule", "modTeamRemark", (s, c) -> {
            TeamRemarkDetail remark = c.struct(0);
            return s.remarks.replace(remark.getRemarkId(), remark) == null ? Reply.error(DELETED) : Reply.ok();
        });
        on(server, "TeamSchedule", "delTeamRemark", (s, c) -> s.remarks.remove(c.num(0)) == null ? Reply.error(DELETED) : Reply.ok());
        on(server, "WorkBench", "getUserRosterByTime", (s, c) -> s.roster(c, c.num(0), c.num(1), c.num(2)));
        on(server, "UserSchedule", "getUserUsedScheduleTimeList", (s, c) -> s.usedTimes(c.struct(1)));
    }

    interface Handler {
        Reply answer(WorkbenchService state, Call call) throws Exception;
    }

    interface ItemHandler {
        Reply answer(Item item) throws Exception;
    }

    private static void on(AaceStubServer server, String service, String method, Handler handler) {
        server.on(service, method, call -> handler.answer(call.server.state(WorkbenchService.class), call));
    }

    private Reply kept(long id, ItemHandler handler) throws Exception {
        Item item = items.get(id);
        return item == null ? Reply.error(DELETED) : handler.answer(item);
    }

    private Reply create(Call call, int type, Object detail, String creatorName, List<MemberUser> members) {
        Item item = new Item();
        item.id = call.server.nextId();
        item.type = type;
        item.creator.setUid(call.uid);
        item.creator.setName(creatorName);
        item.uids.add(call.uid);
        edit(item, detail, members);
        items.put(item.id, item);
        return Reply.ok(item.id);
    }

    private Reply edit(Item item, Object detail, List<MemberUser> members) {
        item.detail = detail;
        item.uids.retainAll(java.util.Collections.singleton(item.creator.getUid()));
        if (members != null) {
            for (MemberUser member : members) {
                item.uids.add(member.getUid());
            }
        }
        return Reply.ok(item.id);
    }

    private Reply delete(long id) {
        return items.remove(id) == null ? Reply.error(DELETED) : Reply.ok();
    }

    private Reply status(Item item, int status) {
        item.status = status;
        return Reply.ok();
    }

    /** Changes a task's people; those who see it are then its creator, owner, members and notified people. */
    private Reply taskPeople(Item item, java.util.function.Consumer<TaskDetail> change) {
        TaskDetail task = (TaskDetail) item.detail;
        change.accept(task);
        item.uids.retainAll(java.util.Collections.singleton(item.creator.getUid()));
        item.uids.add(task.getCharger().getUid());
        for (List<TaskUser> some : java.util.Arrays.asList(task.getMembers(), task.getNotifiers())) {
            for (TaskUser user : some == null ? new ArrayList<TaskUser>() : some) {
                item.uids.add(user.getUid());
            }
        }
        return Reply.ok();
    }

    /** The caller signs in to the meeting (1013 when signed before). */
    private Reply sign(Item item, Call call) {
        if (signed(item, call.uid) != null) {
            return Reply.error(1013);
        }
        MeetingInviteDetail detail = (MeetingInviteDetail) item.detail;
        MeetingSignMember member = new MeetingSignMember();
        member.setUid(call.uid);
        member.setName(call.user() == null ? "" : call.user().name);
        member.setSignTime(System.currentTimeMillis());
        ArrayList<MeetingSignMember> signs = detail.getSignMembers() == null
                ? new ArrayList<MeetingSignMember>() : detail.getSignMembers();
        signs.add(member);
        detail.setSignMembers(signs);
        detail.setSigns(signs.size());
        return Reply.ok();
    }

    /** A new sign-in code of the meeting, of its QR code or its number code (four digits, as the app's code dialog takes), kept and returned. */
    private String newSignCode(Item item, boolean qr) {
        String code = String.format("%04d", java.util.concurrent.ThreadLocalRandom.current().nextInt(10000));
        if (qr) {
            item.meeting.setSignQRCode(code);
        } else {
            item.meeting.setSignCode(code);
        }
        return code;
    }

    /** The caller as a member. */
    private MemberUser member(Call call) {
        MemberUser member = new MemberUser();
        member.setUid(call.uid);
        member.setName(call.user() == null ? "" : call.user().name);
        return member;
    }

    /** A meeting's members and hosts. */
    private static List<MemberUser> attendees(MeetingInviteDetail detail) {
        List<MemberUser> members = new ArrayList<MemberUser>();
        if (detail.getMembers() != null) {
            members.addAll(detail.getMembers());
        }
        if (detail.getHostUsers() != null) {
            members.addAll(detail.getHostUsers());
        }
        return members;
    }

    private MeetingSignMember signed(Item item, String uid) {
        List<MeetingSignMember> signs = ((MeetingInviteDetail) item.detail).getSignMembers();
        if (signs != null) {
            for (MeetingSignMember member : signs) {
                if (member.getUid().equals(uid)) {
                    return member;
                }
            }
        }
        return null;
    }

    /** The item as the agenda shows it, or null for a task (tasks have their own list). */
    private WorkBenchDetail agendaEntry(Item item, String uid) {
        ContentDetail content = new ContentDetail();
        content.setBid(item.id);
        content.setWorkBentchType(item.type);
        content.setCreateTime(item.createTime);
        content.setUser(item.creator);
        int cancel = 0;
        if (item.detail instanceof PersonalRemind) {
            PersonalRemind memo = (PersonalRemind) item.detail;
            content.setTitle(memo.getContent());
            content.setRemindTime(memo.getRemindTime());
        } else if (item.detail instanceof TeamRemindDetail) {
            TeamRemindDetail remind = (TeamRemindDetail) item.detail;
            content.setTitle(remind.getContent());
            // A reminder with no time is sent at once.
            content.setRemindTime(remind.getRemindTime() > 0 ? remind.getRemindTime() : item.createTime);
        } else if (item.detail instanceof ScheduleShareDetail) {
            ScheduleShareDetail schedule = (ScheduleShareDetail) item.detail;
            content.setTitle(schedule.getContent());
            content.setRemindTime(schedule.getBegintime());
            content.setStartTime(schedule.getBegintime());
            content.setEndTime(schedule.getEndtime());
            cancel = item.status == 1 ? 1 : 0;
        } else if (item.detail instanceof TeamScheduleDetail) {
            TeamScheduleDetail schedule = (TeamScheduleDetail) item.detail;
            content.setTitle(schedule.getContent());
            content.setRemindTime(schedule.getBeginTime());
            content.setStartTime(schedule.getBeginTime());
            content.setEndTime(schedule.getEndTime());
            content.setTimeType(schedule.getTimeType());
            content.setTeamId(schedule.getTeamId());
            content.setIsAllIn(schedule.getIsAllIn());
            content.setIsCreatorJoin(joins(schedule, item.creator.getUid()));
        } else if (item.detail instanceof MeetingInviteDetail) {
            MeetingInviteDetail meeting = (MeetingInviteDetail) item.detail;
            content.setTitle(meeting.getContent());
            content.setRemindTime(meeting.getBeginTime());
            content.setStartTime(meeting.getBeginTime());
            content.setEndTime(meeting.getEndTime());
            if (meeting.getMembers() != null) {
                for (MemberUser member : meeting.getMembers()) {
                    if (member.getUid().equals(uid) && member.getStatus() == 3) {
                        cancel = 2;
                    }
                }
            }
            // Cancelled by its organiser (cancelMeetingInvite): cancelled for everyone in it.
            cancel = item.status == 2 ? 1 : cancel;
        } else {
            return null;
        }
        WorkBenchDetail entry = new WorkBenchDetail();
        entry.setContentDetail(content);
        entry.setCancelStatus(cancel);
        return entry;
    }

    private static long dayOf(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The caller's items of the given types (null: all) in each of the days, by day. */
    private Reply days(Call call, Set<Long> days, List<Long> types) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> byDay = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        for (Item item : items.values()) {
            WorkBenchDetail entry = item.uids.contains(call.uid) && (types == null || types.contains((long) item.type))
                    && !(item.detail instanceof TeamScheduleDetail)
                    ? agendaEntry(item, call.uid) : null;
            long day = entry == null ? -1 : dayOf(entry.getContentDetail().getRemindTime());
            if (entry != null && days.contains(day)) {
                if (!byDay.containsKey(day)) {
                    byDay.put(day, new ArrayList<WorkBenchDetail>());
                }
                byDay.get(day).add(entry);
            }
        }
        ArrayList<ContentDetail> holidays = new ArrayList<ContentDetail>();
        for (HolidayDetail holiday : holidays(call.server)) {
            if (days.contains(holiday.getHolidayTime())) {
                ContentDetail day = new ContentDetail();
                day.setWorkBentchType(6);
                day.setBid(holiday.getHolidayId());
                day.setTitle(holiday.getHolidayName());
                day.setRemindTime(holiday.getHolidayTime());
                day.setStartTime(holiday.getHolidayTime());
                day.setHolidayWorkType(1);
                holidays.add(day);
            }
        }
        return Reply.ok(byDay, new ArrayList<WorkBenchDetail>(), holidays);
    }

    /** The data file's "holidays", each on its day ("date", yyyy-MM-dd) from 0:00 here. */
    private static List<HolidayDetail> holidays(AaceStubServer server) {
        List<HolidayDetail> holidays = new ArrayList<HolidayDetail>();
        for (JsonElement e : server.data().has("holidays") ? server.data().getAsJsonArray("holidays") : new com.google.gson.JsonArray()) {
            JsonObject o = e.getAsJsonObject();
            HolidayDetail holiday = new HolidayDetail();
            holiday.setHolidayId(o.get("id").getAsLong());
            holiday.setHolidayName(o.get("name").getAsString());
            holiday.setHolidayDesc(o.get("desc").getAsString());
            holiday.setHolidayTime(AaceStubServer.day(o.get("date").getAsString()));
            holidays.add(holiday);
        }
        return holidays;
    }

    /** getWorkBenchListByType(startTime, endTime, types): every day from the start's to the end's. */
    private Reply byType(Call call) {
        Set<Long> days = new LinkedHashSet<Long>();
        for (long day = dayOf(call.num(0)); day <= call.num(1); day = dayOf(day + 36L * 3600 * 1000)) {
            days.add(day);
        }
        List<Long> types = new ArrayList<Long>();
        for (Object type : call.list(2)) {
            types.add(((Number) type).longValue());
        }
        return days(call, days, types);
    }

    /** The team with the departments of its org that its creator and members are in, in the org's order. */
    private TeamDataDetail withDepartments(Call call, TeamDataDetail team) {
        long orgId = teamOrgs.getOrDefault(team.getTeamId(), 0L);
        ContactsService.Org org = call.server.state(ContactsService.class).org(call.server, orgId);
        Set<String> uids = new LinkedHashSet<String>();
        uids.add(team.getCreator().getUid());
        for (TeamScheduleUser member : team.getMembers() == null ? new ArrayList<TeamScheduleUser>() : team.getMembers()) {
            uids.add(member.getUid());
        }
        Set<Long> in = new LinkedHashSet<Long>();
        for (AaceStubServer.User u : org == null ? new ArrayList<AaceStubServer.User>() : call.server.usersInOrg(orgId)) {
            if (uids.contains(u.uid)) {
                in.addAll(ContactsService.deptsOf(org, u.uid));
            }
        }
        ArrayList<DepartmentInfo> departments = new ArrayList<DepartmentInfo>();
        for (ContactsService.Dept dept : org == null ? new ArrayList<ContactsService.Dept>() : org.depts.values()) {
            if (in.contains(dept.id)) {
                DepartmentInfo info = new DepartmentInfo();
                info.setId(dept.id);
                info.setName(dept.name);
                departments.add(info);
            }
        }
        team.setDepartments(new DepartmentInfos());
        team.getDepartments().setDepaInfos(departments);
        return team;
    }

    /** Who a team schedule is for: its leaders and members, or the whole team when all are in. */
    private static List<TeamScheduleUser> joiners(TeamScheduleDetail schedule, TeamDataDetail team) {
        List<TeamScheduleUser> joiners = new ArrayList<TeamScheduleUser>();
        for (List<TeamScheduleUser> some : java.util.Arrays.asList(schedule.getLeaders(), schedule.getMembers(),
                schedule.getIsAllIn() && team != null ? team.getMembers() : null)) {
            if (some != null) {
                joiners.addAll(some);
            }
        }
        return joiners;
    }

    private boolean joins(TeamScheduleDetail schedule, String uid) {
        if (schedule.getIsAllIn()) {
            return true;
        }
        for (TeamScheduleUser joiner : joiners(schedule, null)) {
            if (joiner.getUid().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    /** The team's schedules (those that member joins, when one is named) in the days from start's to end's, by day. */
    private Reply teamDays(Call call, long teamId, String member, long start, long end) {
        TreeMap<Long, ArrayList<WorkBenchDetail>> byDay = new TreeMap<Long, ArrayList<WorkBenchDetail>>();
        for (Item item : items.values()) {
            if (item.detail instanceof TeamScheduleDetail && ((TeamScheduleDetail) item.detail).getTeamId() == teamId
                    && (member == null || item.uids.contains(member))) {
                WorkBenchDetail entry = agendaEntry(item, call.uid);
                long day = dayOf(entry.getContentDetail().getRemindTime());
                if (day >= dayOf(start) && day <= end) {
                    if (!byDay.containsKey(day)) {
                        byDay.put(day, new ArrayList<WorkBenchDetail>());
                    }
                    byDay.get(day).add(entry);
                }
            }
        }
        ArrayList<TeamRemarkDetail> shown = new ArrayList<TeamRemarkDetail>();
        for (TeamRemarkDetail remark : remarks.values()) {
            if (remark.getTeamId() == teamId && remark.getShowTime() >= dayOf(start) && remark.getShowTime() <= end) {
                shown.add(remark);
            }
        }
        return Reply.ok(byDay, shown);
    }

    /** Each day from start's to end's with the org's duty times (the data file's "signPoints"), as the day's roster. */
    private Reply roster(Call call, long orgId, long start, long end) {
        TreeMap<Long, UserRosterInfo> days = new TreeMap<Long, UserRosterInfo>();
        JsonObject all = call.server.data().getAsJsonObject("signPoints");
        JsonElement setting = all == null ? null : all.has(String.valueOf(orgId)) ? all.get(String.valueOf(orgId)) : all.get("default");
        if (setting != null) {
            StringBuilder duty = new StringBuilder();
            for (JsonElement frame : setting.getAsJsonObject().getAsJsonArray("duty")) {
                duty.append(duty.length() == 0 ? "" : " ").append(frame.getAsJsonObject().get("on").getAsString())
                        .append("-").append(frame.getAsJsonObject().get("off").getAsString());
            }
            for (long day = dayOf(start); day <= end; day = dayOf(day + 36L * 3600 * 1000)) {
                UserRosterInfo roster = new UserRosterInfo();
                roster.setDutyId(1);
                roster.setDutyName(duty.toString());
                days.put(day, roster);
            }
        }
        return Reply.ok(days);
    }

    /**
     * Each asked member's time from beginTime to endTime in slots of intervalTime: used (usedType 1) where
     * one of his kept schedules, meetings or team schedules overlaps it (not cancelled or refused, nor the
     * asked meeting itself), businessType 1 inside the asked business time. The total: the members who
     * have a used slot there.
     */
    private Reply usedTimes(UserScheduleParams params) {
        ArrayList<UserScheduleInfo> users = new ArrayList<UserScheduleInfo>();
        int conflicts = 0;
        long interval = params.getIntervalTime();
        for (String uid : params.getUids()) {
            ArrayList<UserScheduleTime> times = new ArrayList<UserScheduleTime>();
            boolean conflict = false;
            for (long t = params.getBeginTime(); t < params.getEndTime(); t += interval) {
                UserScheduleTime time = new UserScheduleTime();
                time.setBeginTime(t);
                time.setEndTime(t + interval);
                time.setBusinessType(t < params.getBusinessEndTime() && t + interval > params.getBusinessBeginTime() ? 1 : 0);
                for (Item item : items.values()) {
                    WorkBenchDetail entry = item.uids.contains(uid) && item.status == 0
                            && item.id != params.getMeetingInviteId() ? agendaEntry(item, uid) : null;
                    if (entry != null && entry.getCancelStatus() == 0 && entry.getContentDetail().getStartTime() < t + interval
                            && entry.getContentDetail().getEndTime() > t) {
                        time.setUsedType(1);
                    }
                }
                conflict |= time.getUsedType() == 1 && time.getBusinessType() == 1;
                times.add(time);
            }
            UserScheduleInfo user = new UserScheduleInfo();
            user.setUid(uid);
            user.setScheduleTimes(times);
            users.add(user);
            conflicts += conflict ? 1 : 0;
        }
        return Reply.ok(users, conflicts);
    }

    /** The caller's tasks of the status (not complete, complete or closed). */
    private ArrayList<TaskOutline> tasks(Call call, int status) {
        ArrayList<TaskOutline> outlines = new ArrayList<TaskOutline>();
        for (Item item : items.values()) {
            if (item.type == 4 && item.status == status && item.uids.contains(call.uid)) {
                TaskDetail task = (TaskDetail) item.detail;
                TaskOutline outline = new TaskOutline();
                outline.setTaskId(item.id);
                outline.setCreator(task.getCreator());
                outline.setCharger(task.getCharger());
                outline.setTaskInfo(task.getBaseInfo());
                outline.setStatus(item.status);
                outline.setCommentCounts(item.comments.size());
                outline.setRole(call.uid.equals(task.getCharger().getUid()) ? TasksrvEnum.CHARGER
                        : call.uid.equals(item.creator.getUid()) ? TasksrvEnum.CREATOR : TasksrvEnum.MEMBER);
                outlines.add(outline);
            }
        }
        return outlines;
    }
}
