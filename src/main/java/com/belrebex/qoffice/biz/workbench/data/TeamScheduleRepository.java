package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamRemarkVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import io.reactivex.a;
import io.reactivex.j;

import java.util.ArrayList;
import java.util.Map;

/**
 * 团队日程Repository
 */

public interface TeamScheduleRepository {

    /**
     * Both conflict checks take isAllDay separately from the TeamScheduleVo, so the caller
     * supplies the all-day mode rather than the VO.
     */
    j<ConflictInfo> checkScheduleConflicts(TeamScheduleVo teamScheduleVo,boolean isAllDay);

    a saveTeamSchedule(TeamScheduleVo teamScheduleVo);

    a deleteTeamSchedule(long scheduleId);

    a addTeamRemark(TeamRemarkVo teamRemarkVo);

    a updateTeamRemark(TeamRemarkVo teamRemarkVo);

    io.reactivex.p<TeamScheduleVo> getTeamSchedule(long scheduleId);

    io.reactivex.p<TeamScheduleList> getTeamScheduleListByTime(long teamId, long currentTimeMillis, long endTimeDay);

    j<ConflictInfo> detectScheduleConflicts(TeamScheduleVo teamScheduleVo,boolean isAllDay);

    io.reactivex.p<TeamScheduleList> queryTeamSchedulesInRange(long teamId, long start, long end);

    a clearTeamSchedules(long start,long end);

    io.reactivex.p<TeamScheduleList> queryTeamSchedules(long teamId, String keyword, long beginTime, long endTime);


    /**
     * These member lookups return plain values instead of the stream types used by the other
     * methods, so a caller gets the value directly.
     */
    TeamMemberDetailVo getCurrentTeamMember();

    TeamMemberDetailVo getTeamMemberDetail(long uid);

    j<ArrayList<MemberVo>> getTeamMembers(TeamMemberDetailVo teamMemberDetailVo);

    //获得缓存的团队成员详情
    Map<Long, TeamMemberDetailVo> getTeamMemberDetails();

    void clearCache();
}
