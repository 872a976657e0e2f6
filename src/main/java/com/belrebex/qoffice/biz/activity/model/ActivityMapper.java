/*
 * Declares the conversions between activity service protocol objects and the app's view objects,
 * for activities, types, members, departments, attachments and comments. Most kinds have a
 * single-item form and a list form, and callers reach every conversion through the shared
 * INSTANCE. ActivityMapperImpl holds the method bodies.
 */
package com.belrebex.qoffice.biz.activity.model;

import com.belrebex.base.qoffice.biz.orderroom.model.ActivityMemberVo;
import com.belrebex.protocol.activitysrv.ActivityAttachment;
import com.belrebex.protocol.activitysrv.ActivityBriefInfo;
import com.belrebex.protocol.activitysrv.ActivityComment;
import com.belrebex.protocol.activitysrv.ActivityDetail;
import com.belrebex.protocol.activitysrv.ActivityInfo;
import com.belrebex.protocol.activitysrv.ActivityMember;
import com.belrebex.protocol.activitysrv.InformedDepartment;
import com.belrebex.protocol.activitytype.BriefActivityType;
import com.belrebex.qoffice.biz.contacts.model.BranchVo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.task.model.CommentVO;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

/**
 * Activity mapper
 */
public abstract class ActivityMapper {

    /**
     * MapStruct's Mappers.getMapper resolves this once, when the class is initialised, by loading
     * the class named ActivityMapperImpl in this package.
     */
    public static ActivityMapper INSTANCE = Mappers.getMapper(ActivityMapper.class);

    public abstract ActivityTypeVO typeAceToVo(BriefActivityType briefActivityType);

    public abstract ActivityVO ace2Vo(ActivityBriefInfo briefInfo);

    /**
     * The list overload converts each element with the single-item form and returns null for a
     * null list.
     */
    public abstract List<ActivityVO> ace2Vo(List<ActivityBriefInfo> activityList);

    public abstract AttachmentVO attachmentAceToVo(ActivityAttachment activityAttachment);

    public abstract List<AttachmentVO> attachmentAceToVo(List<ActivityAttachment> activityAttachments);

    public abstract ActivityMemberVo memberAce2Vo(ActivityMember activityMember);

    /**
     * The return type is ArrayList rather than List, so callers can rely on an ArrayList here.
     */
    public abstract ArrayList<ActivityMemberVo> memberAce2Vo(List<ActivityMember> activityMemberList);

    public abstract BranchVo depAce2Vo(InformedDepartment informedDepartment);

    public abstract ArrayList<BranchVo> depAce2Vo(List<InformedDepartment> informedDepartmentList);

    /**
     * Works in the reverse direction, building the protocol ActivityInfo from a view object.
     */
    public abstract ActivityInfo vo2Ace(ActivityVO activityVO);

    public abstract ArrayList<ActivityMember> memberVo2Ace(List<ActivityMemberVo> activityMemberList);

    public abstract ArrayList<InformedDepartment> depVo2Ace(List<BranchVo> branchVos);

    public abstract InformedDepartment depVo2Ace(BranchVo branchVo);

    public abstract ActivityMember memberVo2Ace(ActivityMemberVo activityMemberVo);

    /**
     * Merges two sources into one view object. Either argument may be null, and the result is null
     * only when both are.
     */
    public abstract ActivityVO ace2Vo(ActivityDetail activityDetail, ActivityInfo activityInfo);

    public abstract ActivityAttachment attachmentVoToAttachment(AttachmentVO attachmentVO);

    /**
     * Comments convert only from view object to protocol. The author's name and uid come from the
     * comment's fromUser.
     */
    public abstract ActivityComment commentVoToAce(CommentVO commentVO);

}
