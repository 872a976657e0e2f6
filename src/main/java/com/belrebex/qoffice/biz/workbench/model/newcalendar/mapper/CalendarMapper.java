/*
 * Converts calendar schedules between three shapes: the schedule-share protocol objects exchanged
 * with the server, the CalendarVo used by the app, and the CalendarEntity row stored locally. Each
 * public conversion first hands the scalar fields to an abstract underscore-prefixed method
 * implemented by a subclass. It then fills the list fields itself: members and warn times for the
 * protocol, and JSON strings for the database. Warn times are minutes on the protocol side and
 * milliseconds in the VO, so ace2Vo and vo2Ace scale by 60000 in opposite directions. ace2Vo also
 * reads the logged-in uid from AccountManager to pick the current user's personal fields.
 */
package com.belrebex.qoffice.biz.workbench.model.newcalendar.mapper;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RemindAttachment;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;
import com.belrebex.qoffice.biz.workbench.model.teamremind.mapper.TeamRemindMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class CalendarMapper {

    /**
     * MapStruct's Mappers.getMapper finds the implementation by appending "Impl" to this class
     * name, so this holds a CalendarMapperImpl shared by all callers.
     */
    public static CalendarMapper INSTANCE = Mappers.getMapper(CalendarMapper.class);

    public CalendarVo ace2Vo(ScheduleShareInfo scheduleShareInfo) {
        // _ace2Vo returns null only for a null input, and the lines below dereference both the
        // result and the input, so this method needs a non-null ScheduleShareInfo with a non-null
        // detail.
        CalendarVo calendarVo = _ace2Vo(scheduleShareInfo);
        // Members always start as an empty list, so callers get an empty list rather than null
        // when the server sends no members.
        calendarVo.setMembers(new ArrayList<>());
        if (scheduleShareInfo.getDetail().getMembers() != null && !scheduleShareInfo.getDetail().getMembers().isEmpty()) {
            for (MemberUser memberUser : scheduleShareInfo.getDetail().getMembers()) {
                // Each protocol member becomes a TeamRemindMemberVo through TeamRemindMapper,
                // keeping the server's order.
                TeamRemindMemberVo teamRemindMemberVo = TeamRemindMapper.INSTANCE.aceToVo(memberUser);
                calendarVo.getMembers().add(teamRemindMemberVo);
            }
        }

        calendarVo.setWarnTime(new ArrayList<>());
        if (scheduleShareInfo.getDetail() != null && CollectionUtils.isNotEmptyCollection(scheduleShareInfo.getDetail().getWarntime())) {
            for (Long warntime : scheduleShareInfo.getDetail().getWarntime()) {
                // Server warn offsets are in minutes and the VO keeps milliseconds, e.g. 15
                // becomes 900000.
                calendarVo.getWarnTime().add(warntime * 60000L);
            }

            // Sorted ascending so the earliest offset comes first, e.g. server values [30, 5] end
            // as [300000, 1800000].
            Collections.sort(calendarVo.getWarnTime(), (lhs, rhs) -> Long.compare(lhs, rhs));
        }

        // The person* fields describe the logged-in user's own view of the schedule. A
        // non-creator, including any case where the creator uid is null, takes them from the first
        // member entry whose uid matches; if none matches, they keep their defaults. The creator
        // instead takes the remind and delete flags from the creator record, and the mark and mark
        // time from the share info itself.
        if (!AccountManager.getInstance().getUid().equals(calendarVo.getCreatorUid())) {
            //成员
            for (TeamRemindMemberVo teamRemindMemberVo : calendarVo.getMembers()) {
                if (AccountManager.getInstance().getUid().equals(teamRemindMemberVo.getUid())) {
                    calendarVo.setPersonRemind(teamRemindMemberVo.isRemind());
                    calendarVo.setPersonStatus(teamRemindMemberVo.getStatus());
                    calendarVo.setPersonDelete(teamRemindMemberVo.isDelete());
                    calendarVo.setPersonMark(teamRemindMemberVo.getReply());
                    calendarVo.setPersonMarkTime(teamRemindMemberVo.getGmtReply());

                    break;
                }
            }
        } else {
            //发起人
            calendarVo.setPersonRemind(scheduleShareInfo.getCreator().getIsRemind());
            calendarVo.setPersonDelete(scheduleShareInfo.getCreator().getIsDelete());
            calendarVo.setPersonMark(scheduleShareInfo.getRemark());
            calendarVo.setPersonMarkTime(scheduleShareInfo.getRemarktime());
        }

        return calendarVo;
    }

    /** 日程分享到vo */
    protected abstract CalendarVo _ace2Vo(ScheduleShareInfo scheduleShareInfo);

    public CalendarVo db2Vo(CalendarEntity calendarEntity) {
        CalendarVo calendarVo = _db2Vo(calendarEntity);
        // The database keeps members, warn times and attachments as JSON strings. They are parsed
        // back into typed lists through CommonUtils.fromJsonType, with a Gson TypeToken naming the
        // element type, mirroring vo2Db.
        calendarVo.setMembers(CommonUtils.fromJsonType(calendarEntity.getMembers(), new TypeToken<List<TeamRemindMemberVo>>() {
        }));
        calendarVo.setWarnTime(CommonUtils.fromJsonType(calendarEntity.getWarnTime(), new TypeToken<List<Long>>() {
        }));
        calendarVo.setAttachments(CommonUtils.fromJsonType(calendarEntity.getAttachments(), new TypeToken<List<AttachmentVO>>() {
        }));
        return calendarVo;
    }

    /** 日程数据库关系到vo */
    protected abstract CalendarVo _db2Vo(CalendarEntity calendarEntity);


    public ArrayList<RemindAttachment> getFiles(List<AttachmentVO> attachmentVOS) {
        // Null or empty input gives a new empty list, never null, so _vo2Ace always sends an
        // attachment list.
        if (CollectionUtils.isEmptyCollection(attachmentVOS)) {
            return new ArrayList<>();
        }
        ArrayList<RemindAttachment> list = new ArrayList<>();
        // Each element goes through attachmentVoToAttachment in order; a null element yields a
        // null entry.
        for (AttachmentVO attachmentVO : attachmentVOS) {
            list.add(attachmentVoToAttachment(attachmentVO));
        }
        return list;
    }


    public abstract RemindAttachment attachmentVoToAttachment(AttachmentVO attachmentVO);

    /** 附件转换 */
    public abstract AttachmentVO attachmentAceToVo(RemindAttachment attachment);

    /** 附件列表转换 */
    public abstract List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> attachments);

    /** vo到日程分享 */
    public ScheduleShareDetail vo2Ace(CalendarVo calendarVo) {
        ScheduleShareDetail scheduleShareDetail = _vo2Ace(calendarVo);
        scheduleShareDetail.setWarntime(new ArrayList<>());
        if (CollectionUtils.isNotEmptyCollection(calendarVo.getWarnTime())) {
            // Sorts the caller's own warnTime list in place, so the VO's order changes too. Each
            // value then goes from milliseconds to minutes by integer division, e.g. 900000
            // becomes 15 and 90000 becomes 1.
            Collections.sort(calendarVo.getWarnTime(), (lhs, rhs) -> Long.compare(lhs, rhs));
            for (Long warnTime : calendarVo.getWarnTime()) {
                scheduleShareDetail.getWarntime().add(warnTime / 60000L);
            }
        }

        // Members are copied field by field into new MemberUser objects rather than through
        // TeamRemindMapper. An absent or empty member list yields an empty list.
        scheduleShareDetail.setMembers(new ArrayList<>());
        if (calendarVo.getMembers() != null && !calendarVo.getMembers().isEmpty()) {
            for (TeamRemindMemberVo member : calendarVo.getMembers()) {
                MemberUser memberUser = new MemberUser();
                memberUser.setName(member.getName());
                memberUser.setUid(member.getUid());
                memberUser.setStatus(member.getStatus());
                memberUser.setIsRemind(member.isRemind());
                memberUser.setIsDelete(member.isDelete());
                memberUser.setReply(member.getReply());
                // The reply time is sent as text formatted by DateUtils.formatDateTime, not as the
                // raw VO value.
                memberUser.setGmtReply(DateUtils.formatDateTime(member.getGmtReply()));
                memberUser.setIsBindingMail(member.isBindingMail());
                scheduleShareDetail.getMembers().add(memberUser);
            }

        }
        return scheduleShareDetail;
    }

    protected abstract ScheduleShareDetail _vo2Ace(CalendarVo calendarVo);

    /** 日程详情vo到数据库 */
    public CalendarEntity vo2Db(CalendarVo calendarVo) {
        CalendarEntity calendarEntity = _vo2Db(calendarVo);
        // List fields are stored as JSON strings through CommonUtils.toJson, the inverse of the
        // parsing in db2Vo.
        calendarEntity.setMembers(CommonUtils.toJson(calendarVo.getMembers()));
        calendarEntity.setWarnTime(CommonUtils.toJson(calendarVo.getWarnTime()));
        calendarEntity.setAttachments(CommonUtils.toJson(calendarVo.getAttachments()));
        return calendarEntity;
    }

    protected abstract CalendarEntity _vo2Db(CalendarVo calendarVo);
}
