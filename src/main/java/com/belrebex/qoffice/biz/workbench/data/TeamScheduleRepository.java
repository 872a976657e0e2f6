/*
 * Declares the team schedule data operations as RxJava types. Schedule adds and edits return a
 * Maybe of ConflictInfo, deletes and remark changes return a Completable, and reads return an
 * Observable of a TeamScheduleList or TeamScheduleVo. Team member details also have synchronous
 * getters, a Maybe-returning team creation and a sync call that returns nothing.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Map;

/**
 * 团队日程Repository
 */

public interface TeamScheduleRepository {

    /**
     * Both saves take ignoreConflict separately from the TeamScheduleVo, so the caller, not the
     * VO, says whether a conflict is ignored.
     */
    Maybe<ConflictInfo> modifyTeamSchedule(TeamScheduleVo teamScheduleVo,boolean ignoreConflict);

    /**
     * Two delete forms: one takes the full VO, the other only the schedule id.
     */
    Completable deleteSchedule(TeamScheduleVo teamScheduleVo);

    Completable deleteTeamSchedule(long scheduleId);

    Completable addTeamRemark(TeamRemarkVo teamRemarkVo);

    Completable updateTeamRemark(TeamRemarkVo teamRemarkVo);

    io.reactivex.Observable<TeamScheduleVo> getTeamSchedule(long scheduleId);

    io.reactivex.Observable<TeamScheduleList> getTeamScheduleListByTime(long teamId, long startTime, long endTime);

    /**
     * The Maybe can end with a ConflictInfo or complete with none.
     */
    Maybe<ConflictInfo> addTeamSchedule(TeamScheduleVo teamScheduleVo,boolean ignoreConflict);

    io.reactivex.Observable<TeamScheduleList> queryTeamSchedulesInRange(long teamId, long start, long end);

    /**
     * Needs the team id as well as the remark id.
     */
    Completable deleteTeamRemark(long remarkId,long teamId);

    io.reactivex.Observable<TeamScheduleList> queryTeamSchedules(long teamId, String memberId, long beginTime, long endTime);


    /**
     * Returned directly, not wrapped in an Rx type, unlike the queries above.
     */
    TeamMemberDetailVo getCurrentTeamMember();

    TeamMemberDetailVo getTeamMemberDetail(long teamId);

    /**
     * Creating a team yields a list of MemberVo, or completes with none.
     */
    Maybe<ArrayList<MemberVo>> createTeam(TeamMemberDetailVo teamMemberDetailVo);

    //获得缓存的团队成员详情
    Map<Long, TeamMemberDetailVo> getTeamMemberDetails();

    /**
     * Returns nothing, so callers cannot observe when or whether the sync finished.
     */
    void syncTeamDetails();
}
