/*
 * Supplies the field-by-field copies that CalendarMapper's public conversions build on, plus
 * attachment conversions in both directions. The private info* helpers walk from ScheduleShareInfo
 * to its creator or detail. They return null, 0 or false as soon as a link in that chain is
 * missing, so _ace2Vo never dereferences a null detail or creator. Each mapping method returns
 * null for null input; otherwise it creates a fresh target and copies scalar fields. Members, warn
 * times and the JSON columns are left to the calling methods in CalendarMapper, and attachment
 * lists are converted element by element through the single-attachment method.
 */
package com.belrebex.qoffice.biz.workbench.model.newcalendar.mapper;

import com.belrebex.base.core.db.entity.CalendarEntity;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.RemindAttachment;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareInfo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.newcalendar.CalendarVo;

import java.util.ArrayList;
import java.util.List;

public class CalendarMapperImpl extends CalendarMapper {

    
    /**
     * Returns the creator's name, or null when the info or its creator is absent; the last null
     * check returns the same null the getter gave.
     */
    private String infoCreatorName(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return null;
        }
        CreateUser creator = scheduleShareInfo.getCreator();
        if ( creator == null ) {
            return null;
        }
        String name = creator.getName();
        if ( name == null ) {
            return null;
        }
        return name;
    }

    
    /**
     * Same null-safe walk as infoCreatorName, for the creator uid that ace2Vo later compares with
     * the logged-in uid.
     */
    private String infoCreatorUid(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return null;
        }
        CreateUser creator = scheduleShareInfo.getCreator();
        if ( creator == null ) {
            return null;
        }
        String uid = creator.getUid();
        if ( uid == null ) {
            return null;
        }
        return uid;
    }

    
    /**
     * Returns the detail's own attachment list, or null when the info or detail is absent. A null
     * here makes attachmentAceToVo produce a null list in the VO.
     */
    private ArrayList<RemindAttachment> infoDetailAttachment(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return null;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        ArrayList<RemindAttachment> attachment = detail.getAttachment();
        if ( attachment == null ) {
            return null;
        }
        return attachment;
    }

    
    /**
     * Primitive results cannot carry null, so a missing info or detail reads as 0L, the same as a
     * begin time of zero sent by the server.
     */
    private long infoDetailBegintime(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return 0L;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long begintime = detail.getBegintime();
        return begintime;
    }

    
    /**
     * Same walk for createtime, defaulting to 0L.
     */
    private long infoDetailCreatetime(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return 0L;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long createtime = detail.getCreatetime();
        return createtime;
    }

    
    /**
     * Same walk for endtime, defaulting to 0L.
     */
    private long infoDetailEndtime(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return 0L;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return 0L;
        }
        long endtime = detail.getEndtime();
        return endtime;
    }

    
    /**
     * A missing info or detail reads as false, which cannot be told apart from a server value of
     * false.
     */
    private boolean infoDetailIswarn(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return false;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return false;
        }
        boolean iswarn = detail.getIswarn();
        return iswarn;
    }

    
    /**
     * Same walk for iswholeday, defaulting to false.
     */
    private boolean infoDetailIswholeday(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return false;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return false;
        }
        boolean iswholeday = detail.getIswholeday();
        return iswholeday;
    }

    
    /**
     * Null-safe read of the detail description, which _ace2Vo stores as the VO's desc.
     */
    private String infoDetailStrdescrip(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return null;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String strdescrip = detail.getStrdescrip();
        if ( strdescrip == null ) {
            return null;
        }
        return strdescrip;
    }

    
    /**
     * A missing info or detail gives remind type 0.
     */
    private int infoDetailRemindtype(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return 0;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return 0;
        }
        int remindtype = detail.getRemindtype();
        return remindtype;
    }

    
    /**
     * Null-safe read of the address string, which _ace2Vo stores as addressStr.
     */
    private String infoDetailStraddr(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return null;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String straddr = detail.getStraddr();
        if ( straddr == null ) {
            return null;
        }
        return straddr;
    }

    
    /**
     * Null-safe read of the detail content.
     */
    private String infoDetailContent(ScheduleShareInfo scheduleShareInfo) {
        if ( scheduleShareInfo == null ) {
            return null;
        }
        ScheduleShareDetail detail = scheduleShareInfo.getDetail();
        if ( detail == null ) {
            return null;
        }
        String content = detail.getContent();
        if ( content == null ) {
            return null;
        }
        return content;
    }

    /**
     * Builds a VO from the share info's creator, detail and status, reading each nested value
     * through the helpers above.
     */
    @Override
    protected CalendarVo _ace2Vo(ScheduleShareInfo scheduleShareInfo) {
        // A null input yields null and no VO is built.
        if ( scheduleShareInfo == null ) {
            return null;
        }

        CalendarVo calendarVo = new CalendarVo();

        // Attachments stay null when the detail has none, because both infoDetailAttachment and
        // attachmentAceToVo(List) pass null through.
        calendarVo.setAttachments( attachmentAceToVo( infoDetailAttachment( scheduleShareInfo ) ) );
        // The server's iswarn flag is stored through setIsWarm.
        calendarVo.setIsWarm( infoDetailIswarn( scheduleShareInfo ) );
        // String fields are set only when non-null. A missing value leaves whatever CalendarVo
        // holds by default instead of writing null.
        String name = infoCreatorName( scheduleShareInfo );
        if ( name != null ) {
            calendarVo.setCreatorName( name );
        }
        String content = infoDetailContent( scheduleShareInfo );
        if ( content != null ) {
            calendarVo.setContent( content );
        }
        String uid = infoCreatorUid( scheduleShareInfo );
        if ( uid != null ) {
            calendarVo.setCreatorUid( uid );
        }
        String straddr = infoDetailStraddr( scheduleShareInfo );
        if ( straddr != null ) {
            calendarVo.setAddressStr( straddr );
        }
        // Time fields come through as raw longs, and a missing detail gives 0 for each.
        calendarVo.setCreateTime( infoDetailCreatetime( scheduleShareInfo ) );
        calendarVo.setIsWholeDay( infoDetailIswholeday( scheduleShareInfo ) );
        calendarVo.setBeginTime( infoDetailBegintime( scheduleShareInfo ) );
        calendarVo.setEndTime( infoDetailEndtime( scheduleShareInfo ) );
        // Status is read straight from the info, outside the detail, so it needs no helper.
        calendarVo.setStatus( scheduleShareInfo.getStatus() );
        calendarVo.setRemindType( infoDetailRemindtype( scheduleShareInfo ) );
        String strdescrip = infoDetailStrdescrip( scheduleShareInfo );
        if ( strdescrip != null ) {
            calendarVo.setDesc( strdescrip );
        }

        // Members, warn times and person* fields are not touched here; ace2Vo fills them after
        // this returns.
        return calendarVo;
    }

    @Override
    protected CalendarVo _db2Vo(CalendarEntity calendarEntity) {
        // A null entity gives null.
        if ( calendarEntity == null ) {
            return null;
        }

        CalendarVo calendarVo = new CalendarVo();

        // Copies each scalar column one to one, including the stored person* fields. The members,
        // warnTime and attachments JSON columns are parsed by db2Vo instead.
        calendarVo.setCalendarId( calendarEntity.getCalendarId() );
        calendarVo.setContent( calendarEntity.getContent() );
        calendarVo.setDesc( calendarEntity.getDesc() );
        calendarVo.setCreatorName( calendarEntity.getCreatorName() );
        calendarVo.setCreatorUid( calendarEntity.getCreatorUid() );
        calendarVo.setBeginTime( calendarEntity.getBeginTime() );
        calendarVo.setEndTime( calendarEntity.getEndTime() );
        calendarVo.setCreateTime( calendarEntity.getCreateTime() );
        calendarVo.setIsWarm( calendarEntity.getIsWarm() );
        calendarVo.setRemindType( calendarEntity.getRemindType() );
        calendarVo.setAddressStr( calendarEntity.getAddressStr() );
        calendarVo.setPersonStatus( calendarEntity.getPersonStatus() );
        calendarVo.setPersonRemind( calendarEntity.getPersonRemind() );
        calendarVo.setPersonDelete( calendarEntity.getPersonDelete() );
        calendarVo.setPersonMark( calendarEntity.getPersonMark() );
        calendarVo.setStatus( calendarEntity.getStatus() );
        calendarVo.setPersonMarkTime( calendarEntity.getPersonMarkTime() );
        calendarVo.setIsWholeDay( calendarEntity.getIsWholeDay() );

        return calendarVo;
    }

    @Override
    protected ScheduleShareDetail _vo2Ace(CalendarVo calendarVo) {
        // A null VO gives null.
        if ( calendarVo == null ) {
            return null;
        }

        ScheduleShareDetail scheduleShareDetail = new ScheduleShareDetail();

        // Only detail fields are copied: the VO's calendar id, creator, status and person* fields
        // are not written here. Warn times and members are added afterwards by vo2Ace.
        scheduleShareDetail.setRemindtype( calendarVo.getRemindType() );
        scheduleShareDetail.setStraddr( calendarVo.getAddressStr() );
        scheduleShareDetail.setCreatetime( calendarVo.getCreateTime() );
        scheduleShareDetail.setIswholeday( calendarVo.getIsWholeDay() );
        // getFiles turns a null or empty attachment list into an empty list, so the detail's
        // attachment is never null after this line.
        scheduleShareDetail.setAttachment( getFiles(calendarVo.getAttachments()) );
        scheduleShareDetail.setStrdescrip( calendarVo.getDesc() );
        // The VO's getIsWarm value feeds the protocol iswarn flag, the reverse of _ace2Vo.
        scheduleShareDetail.setIswarn( calendarVo.getIsWarm() );
        scheduleShareDetail.setEndtime( calendarVo.getEndTime() );
        scheduleShareDetail.setBegintime( calendarVo.getBeginTime() );
        scheduleShareDetail.setContent( calendarVo.getContent() );

        return scheduleShareDetail;
    }

    @Override
    protected CalendarEntity _vo2Db(CalendarVo calendarVo) {
        // A null VO gives null.
        if ( calendarVo == null ) {
            return null;
        }

        CalendarEntity calendarEntity = new CalendarEntity();

        // Mirrors _db2Vo field for field in the opposite direction. The three list fields are
        // serialized to JSON by vo2Db after this returns.
        calendarEntity.setCalendarId( calendarVo.getCalendarId() );
        calendarEntity.setContent( calendarVo.getContent() );
        calendarEntity.setDesc( calendarVo.getDesc() );
        calendarEntity.setCreatorName( calendarVo.getCreatorName() );
        calendarEntity.setCreatorUid( calendarVo.getCreatorUid() );
        calendarEntity.setBeginTime( calendarVo.getBeginTime() );
        calendarEntity.setEndTime( calendarVo.getEndTime() );
        calendarEntity.setCreateTime( calendarVo.getCreateTime() );
        calendarEntity.setIsWarm( calendarVo.getIsWarm() );
        calendarEntity.setRemindType( calendarVo.getRemindType() );
        calendarEntity.setAddressStr( calendarVo.getAddressStr() );
        calendarEntity.setStatus( calendarVo.getStatus() );
        calendarEntity.setPersonStatus( calendarVo.getPersonStatus() );
        calendarEntity.setPersonRemind( calendarVo.getPersonRemind() );
        calendarEntity.setPersonDelete( calendarVo.getPersonDelete() );
        calendarEntity.setPersonMark( calendarVo.getPersonMark() );
        calendarEntity.setPersonMarkTime( calendarVo.getPersonMarkTime() );
        calendarEntity.setIsWholeDay( calendarVo.getIsWholeDay() );

        return calendarEntity;
    }

    @Override
    public AttachmentVO attachmentAceToVo(RemindAttachment attachment) {
        // A null attachment gives null, which the list version keeps as a null element.
        if ( attachment == null ) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        // The protocol's filesize and filetype go to the VO's fileSize and fileType; name, both
        // URLs and source copy across directly.
        attachmentVO.setFileSize( attachment.getFilesize() );
        attachmentVO.setFileType( attachment.getFiletype() );
        attachmentVO.setName( attachment.getName() );
        attachmentVO.setSmallUrl( attachment.getSmallUrl() );
        attachmentVO.setOriginalUrl( attachment.getOriginalUrl() );
        attachmentVO.setSource( attachment.getSource() );

        return attachmentVO;
    }

    /**
     * Inverse of attachmentAceToVo, copying the same six fields; getFiles uses it when sending
     * attachments to the server.
     */
    @Override
    public RemindAttachment attachmentVoToAttachment(AttachmentVO attachmentVO) {
        if ( attachmentVO == null ) {
            return null;
        }

        RemindAttachment remindAttachment = new RemindAttachment();

        remindAttachment.setFiletype( attachmentVO.getFileType() );
        remindAttachment.setFilesize( attachmentVO.getFileSize() );
        remindAttachment.setSource( attachmentVO.getSource() );
        remindAttachment.setName( attachmentVO.getName() );
        remindAttachment.setSmallUrl( attachmentVO.getSmallUrl() );
        remindAttachment.setOriginalUrl( attachmentVO.getOriginalUrl() );

        return remindAttachment;
    }

    @Override
    public List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> attachments) {
        // A null list yields null rather than an empty list, unlike getFiles in the other
        // direction.
        if ( attachments == null ) {
            return null;
        }

        // Sized to the input, so the output has exactly one entry per input in the same order,
        // with null for any null element.
        List<AttachmentVO> list = new ArrayList<AttachmentVO>( attachments.size() );
        for ( RemindAttachment remindAttachment : attachments ) {
            list.add( attachmentAceToVo( remindAttachment ) );
        }

        return list;
    }
}
