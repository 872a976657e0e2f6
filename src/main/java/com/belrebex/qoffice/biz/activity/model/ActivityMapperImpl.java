/*
 * Copies activity data field by field between the protocol objects of the activity service and the
 * app's view objects. Each single-argument conversion returns null for null input. Each list
 * conversion builds a new list in input order by calling the matching single-item method, so a
 * null element becomes a null entry. Nested values reuse the same methods: an activity delegates
 * its sponsor, members, departments and attachments to their own converters. The two-argument
 * ace2Vo merges a detail and an info object into one view object.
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
import com.belrebex.qoffice.biz.task.model.TaskUserVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The class name matches what Mappers.getMapper looks up for ActivityMapper, so
 * ActivityMapper.INSTANCE is an object of this class.
 */
public class ActivityMapperImpl extends ActivityMapper {

    @Override
    public ActivityTypeVO typeAceToVo(BriefActivityType briefActivityType) {
        if (briefActivityType == null) {
            return null;
        }

        ActivityTypeVO activityTypeVO = new ActivityTypeVO();

        // The view object's name comes from the type's rule field. Only name and id are copied.
        activityTypeVO.setName(briefActivityType.getRule());
        activityTypeVO.setId(briefActivityType.getId());

        return activityTypeVO;
    }

    @Override
    public ActivityVO ace2Vo(ActivityBriefInfo briefInfo) {
        if (briefInfo == null) {
            return null;
        }

        // A brief info fills only seven view fields. Times, location, attachments and the other
        // fields keep the ActivityVO defaults.
        ActivityVO activityVO = new ActivityVO();

        activityVO.setActivityId(briefInfo.getActivityId());
        // The sponsor goes through memberAce2Vo, so a null sponsor stays null.
        activityVO.setSponsor(memberAce2Vo(briefInfo.getSponsor()));
        activityVO.setTheme(briefInfo.getTheme());
        activityVO.setRegDeadline(briefInfo.getRegDeadline());
        activityVO.setUplimitCount(briefInfo.getUplimitCount());
        activityVO.setStatus(briefInfo.getStatus());
        activityVO.setRegisterCount((int) briefInfo.getRegisterCount());

        return activityVO;
    }

    @Override
    public ArrayList<BranchVo> depAce2Vo(List<InformedDepartment> informedDepartmentList) {
        if (informedDepartmentList == null) {
            return null;
        }

        // One entry is added per input department, so the output has the input's length and order.
        ArrayList<BranchVo> arrayList = new ArrayList<>();

        for (InformedDepartment informedDepartment : informedDepartmentList) {
            arrayList.add(this.depAce2Vo(informedDepartment));
        }

        return arrayList;
    }

    @Override
    public ArrayList<InformedDepartment> depVo2Ace(List<BranchVo> branchVos) {
        if (branchVos == null) {
            return null;
        }

        ArrayList<InformedDepartment> arrayList = new ArrayList<>();

        for (BranchVo branchVo : branchVos) {
            arrayList.add(this.depVo2Ace(branchVo));
        }

        return arrayList;
    }

    @Override
    public List<ActivityVO> ace2Vo(List<ActivityBriefInfo> activityList) {
        if (activityList == null) {
            return null;
        }

        // The list is presized to the input length because exactly one entry is added per element.
        List<ActivityVO> list = new ArrayList<>(activityList.size());

        for (ActivityBriefInfo activityBriefInfo : activityList) {
            list.add(this.ace2Vo(activityBriefInfo));
        }

        return list;
    }

    @Override
    public ActivityInfo vo2Ace(ActivityVO activityVO) {
        if (activityVO == null) {
            return null;
        }

        // The fields that the two-argument ace2Vo takes from ActivityDetail are not written back
        // here: role, userInfo, totalUsersCount, registerCount, orgId and signCount.
        ActivityInfo activityInfo = new ActivityInfo();

        activityInfo.setCreateTime(activityVO.getCreateTime());
        activityInfo.setActivityId(activityVO.getActivityId());
        activityInfo.setSponsor(this.memberVo2Ace(activityVO.getSponsor()));
        activityInfo.setTheme(activityVO.getTheme());
        activityInfo.setBegTime(activityVO.getBegTime());
        activityInfo.setEndTime(activityVO.getEndTime());
        activityInfo.setLocation(activityVO.getLocation());
        activityInfo.setTypeId(activityVO.getTypeId());
        activityInfo.setTypeName(activityVO.getTypeName());
        activityInfo.setRegDeadline(activityVO.getRegDeadline());
        // Departments and both member lists go through their list converters, so a null list on
        // the view object stays null here.
        activityInfo.setInformedDepartments(this.depVo2Ace(activityVO.getInformedDepartments()));
        activityInfo.setInformedUsers(this.memberVo2Ace(activityVO.getInformedUsers()));
        activityInfo.setTotalInformedUsers(this.memberVo2Ace(activityVO.getTotalInformedUsers()));
        activityInfo.setContent(activityVO.getContent());
        activityInfo.setUplimitCount(activityVO.getUplimitCount());
        // Attachments go through the protected helper, which calls attachmentVoToAttachment once
        // per element.
        activityInfo.setAttachments(attachmentVOListToActivityAttachmentArrayList(activityVO.getAttachments()));
        activityInfo.setCommentCount(activityVO.getCommentCount());
        activityInfo.setStatus(activityVO.getStatus());
        activityInfo.setSignStatus(activityVO.getSignStatus());
        activityInfo.setQRCode(activityVO.getQRCode());
        activityInfo.setSignWay(activityVO.getSignWay());

        return activityInfo;
    }

    @Override
    public ActivityVO ace2Vo(ActivityDetail activityDetail, ActivityInfo activityInfo) {
        // When only one input is present, the fields the other would supply keep the ActivityVO
        // defaults.
        if (activityDetail == null && activityInfo == null) {
            return null;
        }

        ActivityVO activityVO = new ActivityVO();

        // The detail supplies the current user's role and info plus the count and organisation
        // fields.
        if (activityDetail != null) {
            activityVO.setRole(activityDetail.getRole());
            activityVO.setUserInfo(this.memberAce2Vo(activityDetail.getUserInfo()));
            activityVO.setTotalUsersCount(activityDetail.getTotalUsersCount());
            // Unlike the brief-info path, this registerCount is passed without a cast.
            activityVO.setRegisterCount(activityDetail.getRegisterCount());
            activityVO.setOrgId(activityDetail.getOrgId());
            activityVO.setSignCount(activityDetail.getSignCount());
        }

        // The info supplies the activity's own data: theme, times, location, type, audiences,
        // content, attachments and status fields.
        if (activityInfo != null) {
            activityVO.setActivityId(activityInfo.getActivityId());
            activityVO.setSponsor(this.memberAce2Vo(activityInfo.getSponsor()));
            activityVO.setTheme(activityInfo.getTheme());
            activityVO.setBegTime(activityInfo.getBegTime());
            activityVO.setEndTime(activityInfo.getEndTime());
            activityVO.setLocation(activityInfo.getLocation());
            activityVO.setTypeId(activityInfo.getTypeId());
            activityVO.setTypeName(activityInfo.getTypeName());
            activityVO.setRegDeadline(activityInfo.getRegDeadline());
            activityVO.setInformedDepartments(this.depAce2Vo(activityInfo.getInformedDepartments()));
            activityVO.setInformedUsers(this.memberAce2Vo(activityInfo.getInformedUsers()));
            activityVO.setTotalInformedUsers(this.memberAce2Vo(activityInfo.getTotalInformedUsers()));
            activityVO.setContent(activityInfo.getContent());
            activityVO.setUplimitCount(activityInfo.getUplimitCount());
            activityVO.setAttachments(this.attachmentAceToVo(activityInfo.getAttachments()));
            activityVO.setCommentCount(activityInfo.getCommentCount());
            activityVO.setStatus(activityInfo.getStatus());
            activityVO.setSignStatus(activityInfo.getSignStatus());
            activityVO.setQRCode(activityInfo.getQRCode());
            activityVO.setCreateTime(activityInfo.getCreateTime());
            activityVO.setSignWay(activityInfo.getSignWay());
        }

        return activityVO;
    }

    @Override
    public AttachmentVO attachmentAceToVo(ActivityAttachment activityAttachment) {
        if (activityAttachment == null) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        // The two types spell some names differently, for example getFilesize versus setFileSize.
        // All six attachment fields are copied.
        attachmentVO.setFileSize(activityAttachment.getFilesize());
        attachmentVO.setFileType(activityAttachment.getFiletype());
        attachmentVO.setName(activityAttachment.getName());
        attachmentVO.setSmallUrl(activityAttachment.getSmallUrl());
        attachmentVO.setOriginalUrl(activityAttachment.getOriginalUrl());
        attachmentVO.setSource(activityAttachment.getSource());

        return attachmentVO;
    }

    @Override
    public List<AttachmentVO> attachmentAceToVo(List<ActivityAttachment> activityAttachments) {
        if (activityAttachments == null) {
            return null;
        }

        List<AttachmentVO> list = new ArrayList<>(activityAttachments.size());

        for (ActivityAttachment activityAttachment : activityAttachments) {
            list.add(this.attachmentAceToVo(activityAttachment));
        }

        return list;
    }

    @Override
    public ArrayList<ActivityMemberVo> memberAce2Vo(List<ActivityMember> activityMemberList) {
        if (activityMemberList == null) {
            return null;
        }

        // The ArrayList return type comes from the abstract signature. Entries follow input order.
        ArrayList<ActivityMemberVo> arrayList = new ArrayList<>();

        for (ActivityMember activityMember : activityMemberList) {
            arrayList.add(this.memberAce2Vo(activityMember));
        }

        return arrayList;
    }

    @Override
    public ArrayList<ActivityMember> memberVo2Ace(List<ActivityMemberVo> activityMemberList) {
        if (activityMemberList == null) {
            return null;
        }

        ArrayList<ActivityMember> arrayList = new ArrayList<>();

        for (ActivityMemberVo activityMemberVo : activityMemberList) {
            arrayList.add(this.memberVo2Ace(activityMemberVo));
        }

        return arrayList;
    }

    /**
     * Used by vo2Ace to turn view attachments into protocol attachments, one per element and in
     * order. A null list gives null.
     */
    protected ArrayList<ActivityAttachment> attachmentVOListToActivityAttachmentArrayList(List<AttachmentVO> list) {
        if (list == null) {
            return null;
        }

        ArrayList<ActivityAttachment> arrayList = new ArrayList<>();

        for (AttachmentVO attachmentVO : list) {
            arrayList.add(this.attachmentVoToAttachment(attachmentVO));
        }

        return arrayList;
    }

    /**
     * Does the same conversion as the helper above. This one is the copy that commentVoToAce
     * calls.
     */
    protected ArrayList<ActivityAttachment> attachmentVOListToActivityAttachmentArrayList1(List<AttachmentVO> list) {
        if (list == null) {
            return null;
        }

        ArrayList<ActivityAttachment> arrayList = new ArrayList<>();

        for (AttachmentVO attachmentVO : list) {
            arrayList.add(this.attachmentVoToAttachment(attachmentVO));
        }

        return arrayList;
    }

    @Override
    public ActivityAttachment attachmentVoToAttachment(AttachmentVO attachmentVO) {
        if (attachmentVO == null) {
            return null;
        }

        ActivityAttachment activityAttachment = new ActivityAttachment();

        // Mirrors attachmentAceToVo, so the same six fields travel in both directions.
        activityAttachment.setFiletype(attachmentVO.getFileType());
        activityAttachment.setFilesize(attachmentVO.getFileSize());
        activityAttachment.setSource(attachmentVO.getSource());
        activityAttachment.setName(attachmentVO.getName());
        activityAttachment.setSmallUrl(attachmentVO.getSmallUrl());
        activityAttachment.setOriginalUrl(attachmentVO.getOriginalUrl());

        return activityAttachment;
    }

    @Override
    public ActivityMemberVo memberAce2Vo(ActivityMember activityMember) {
        if (activityMember == null) {
            return null;
        }

        ActivityMemberVo activityMemberVo = new ActivityMemberVo();

        // The member's userName becomes the view name. The six fields copied here are the same six
        // that memberVo2Ace writes back.
        activityMemberVo.setName(activityMember.getUserName());
        activityMemberVo.setUid(activityMember.getUid());
        activityMemberVo.setIsRegistered(activityMember.getIsRegistered());
        activityMemberVo.setIsSignIn(activityMember.getIsSignIn());
        activityMemberVo.setSignTime(activityMember.getSignTime());
        activityMemberVo.setRegTime(activityMember.getRegTime());

        return activityMemberVo;
    }

    @Override
    public BranchVo depAce2Vo(InformedDepartment informedDepartment) {
        if (informedDepartment == null) {
            return null;
        }

        BranchVo branchVo = new BranchVo();

        // The department name maps to BranchVo's name and the id maps to departmentId. The other
        // BranchVo fields are left unset.
        branchVo.setName(informedDepartment.getDepartmentName());
        branchVo.setDepartmentId(informedDepartment.getDepartmentId());

        return branchVo;
    }

    @Override
    public InformedDepartment depVo2Ace(BranchVo branchVo) {
        if (branchVo == null) {
            return null;
        }

        InformedDepartment informedDepartment = new InformedDepartment();

        informedDepartment.setDepartmentName(branchVo.getName());
        informedDepartment.setDepartmentId(branchVo.getDepartmentId());

        return informedDepartment;
    }

    @Override
    public ActivityMember memberVo2Ace(ActivityMemberVo activityMemberVo) {
        if (activityMemberVo == null) {
            return null;
        }

        ActivityMember activityMember = new ActivityMember();

        activityMember.setUserName(activityMemberVo.getName());
        activityMember.setUid(activityMemberVo.getUid());
        activityMember.setIsRegistered(activityMemberVo.getIsRegistered());
        activityMember.setRegTime(activityMemberVo.getRegTime());
        activityMember.setIsSignIn(activityMemberVo.getIsSignIn());
        activityMember.setSignTime(activityMemberVo.getSignTime());

        return activityMember;
    }

    @Override
    public ActivityComment commentVoToAce(CommentVO commentVO) {
        if (commentVO == null) {
            return null;
        }

        ActivityComment activityComment = new ActivityComment();

        // When the comment has no fromUser, or its name or uid is null, the matching setter is
        // skipped and the ActivityComment keeps its default.
        String name = this.commentVOFromUserName(commentVO);
        if (name != null) {
            activityComment.setName(name);
        }

        String uid = this.commentVOFromUserUid(commentVO);
        if (uid != null) {
            activityComment.setUid(uid);
        }

        // The comment's files become its attachments. A null files list passes null to
        // setAttachments.
        activityComment.setAttachments(attachmentVOListToActivityAttachmentArrayList1(commentVO.getFiles()));

        // The comment time is set only when createTime is non-null. A missing time therefore
        // leaves the ActivityComment default rather than passing null on.
        if (commentVO.getCreateTime() != null) {
            activityComment.setCommentTime(commentVO.getCreateTime());
        }

        // Content is copied unconditionally, even when it is null.
        activityComment.setContent(commentVO.getContent());

        return activityComment;
    }

    /**
     * Reads fromUser's name with a null check at each step. It returns null when the comment, its
     * sender or the name is missing.
     */
    private String commentVOFromUserName(CommentVO commentVO) {
        if (commentVO == null) {
            return null;
        } else {
            TaskUserVO fromUser = commentVO.getFromUser();
            if (fromUser == null) {
                return null;
            } else {
                String name = fromUser.getName();
                return name == null ? null : name;
            }
        }
    }

    /**
     * Follows the same steps as the name lookup but reads the sender's uid. Any null along the
     * path gives null.
     */
    private String commentVOFromUserUid(CommentVO commentVO) {
        if (commentVO == null) {
            return null;
        } else {
            TaskUserVO fromUser = commentVO.getFromUser();
            if (fromUser == null) {
                return null;
            } else {
                String uid = fromUser.getUid();
                return uid == null ? null : uid;
            }
        }
    }
}
