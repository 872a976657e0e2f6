/*
 * Converts team reminders between three shapes: the protocol message (TeamRemindInfo with its
 * nested TeamRemindDetail, CreateUser and RFrequency), the database row TeamRemindEntity, and the
 * view object TeamRemindVo. It also converts single attachments and attachment lists between
 * RemindAttachment and AttachmentVO. The private info* helpers each walk one chain from the info
 * object down to a leaf field. When any link is null they return a fallback (null, 0, 0L or
 * false), so _ace2Vo can read every field without guarding. The protected and public methods
 * override the conversion hooks of TeamRemindMapper. The class holds no fields, so calls need no
 * particular order and share no state.
 */
package com.belrebex.qoffice.biz.workbench.model.teamremind.mapper;

import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.protocol.remindstruct.RemindAttachment;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.protocol.teamremind.TeamRemindInfo;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless implementation of TeamRemindMapper. Every conversion method returns null for a null
 * input and otherwise builds a fresh target object.
 */
public class TeamRemindMapperImpl extends TeamRemindMapper {

    /**
     * Reads info.creator.name. Returns null if the info, its creator or the name is null, so a
     * missing creator and a missing name look the same to the caller.
     */
    private String infoCreatorName(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        CreateUser creator = teamRemindInfo.getCreator();
        if (creator == null) {
            return null;
        }
        String name = creator.getName();
        if (name == null) {
            return null;
        }
        return name;
    }

    /**
     * Same walk as infoCreatorName but for the creator's uid, with null when any link on the chain
     * is absent.
     */
    private String infoCreatorUid(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        CreateUser creator = teamRemindInfo.getCreator();
        if (creator == null) {
            return null;
        }
        String uid = creator.getUid();
        if (uid == null) {
            return null;
        }
        return uid;
    }

    /**
     * Returns the detail's attachment list itself rather than a copy, or null when info, detail or
     * the list is missing. _ace2Vo hands it straight to the list overload of attachmentAceToVo.
     */
    private ArrayList<RemindAttachment> infoDetailAttachment(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return null;
        }
        ArrayList<RemindAttachment> attachment = detail.getAttachment();
        if (attachment == null) {
            return null;
        }
        return attachment;
    }

    /**
     * Content text from the detail, or null when info or detail is absent.
     */
    private String infoDetailContent(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return null;
        }
        String content = detail.getContent();
        if (content == null) {
            return null;
        }
        return content;
    }

    /**
     * Returns 0L when info or detail is null. A caller cannot tell that fallback apart from a
     * detail whose createTime really is 0.
     */
    private long infoDetailCreateTime(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0L;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0L;
        }
        long createTime = detail.getCreateTime();
        return createTime;
    }

    /**
     * Extra string from the detail, or null when any link is missing.
     */
    private String infoDetailExtra(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return null;
        }
        String extra = detail.getExtra();
        if (extra == null) {
            return null;
        }
        return extra;
    }

    /**
     * Returns 0 when info or detail is null, so the VO's fromSource becomes 0 in that case.
     */
    private int infoDetailFromSource(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0;
        }
        int fromSource = detail.getFromSource();
        return fromSource;
    }

    /**
     * Falls back to false, so a missing detail maps to "no push mail" in the VO.
     */
    private boolean infoDetailIsPushMail(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return false;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return false;
        }
        boolean isPushMail = detail.getIsPushMail();
        return isPushMail;
    }

    /**
     * Falls back to false when info or detail is absent.
     */
    private boolean infoDetailIsTimingSend(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return false;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return false;
        }
        boolean isTimingSend = detail.getIsTimingSend();
        return isTimingSend;
    }

    /**
     * Falls back to false when info or detail is absent.
     */
    private boolean infoDetailIsVoiceRemind(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return false;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return false;
        }
        boolean isVoiceRemind = detail.getIsVoiceRemind();
        return isVoiceRemind;
    }

    /**
     * Remind time from the detail, 0L when info or detail is missing.
     */
    private long infoDetailRemindTime(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0L;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0L;
        }
        long remindTime = detail.getRemindTime();
        return remindTime;
    }

    /**
     * Remind type from the detail, 0 when info or detail is missing.
     */
    private int infoDetailRemindType(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0;
        }
        int remindType = detail.getRemindType();
        return remindType;
    }

    /**
     * Walks three levels, info, detail and rfrequency, and returns null if any of them or the
     * remindTime string is null. The result becomes the VO's frequencyTime.
     */
    private String infoDetailRfrequencyRemindTime(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return null;
        }
        RFrequency rfrequency = detail.getRfrequency();
        if (rfrequency == null) {
            return null;
        }
        String remindTime = rfrequency.getRemindTime();
        if (remindTime == null) {
            return null;
        }
        return remindTime;
    }

    /**
     * Frequency type from the nested rfrequency, with 0 when info, detail or rfrequency is null.
     * _ace2Vo always stores this value, so a reminder without rfrequency gets frequencyType 0.
     */
    private int infoDetailRfrequencyType(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0;
        }
        RFrequency rfrequency = detail.getRfrequency();
        if (rfrequency == null) {
            return 0;
        }
        int type = rfrequency.getType();
        return type;
    }

    /**
     * Send time from the detail, 0L when info or detail is missing.
     */
    private long infoDetailSendTime(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0L;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0L;
        }
        long sendTime = detail.getSendTime();
        return sendTime;
    }

    /**
     * Detail type, 0 when info or detail is missing.
     */
    private int infoDetailType(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0;
        }
        int type = detail.getType();
        return type;
    }

    /**
     * Voice length, 0 when info or detail is missing.
     */
    private int infoDetailVoiceLength(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return 0;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return 0;
        }
        int voiceLength = detail.getVoiceLength();
        return voiceLength;
    }

    /**
     * Voice URL from the detail, null when any link on the chain is missing.
     */
    private String infoDetailVoiceUrl(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return null;
        }
        String voiceUrl = detail.getVoiceUrl();
        if (voiceUrl == null) {
            return null;
        }
        return voiceUrl;
    }

    /**
     * Returns the detail's own wave list, not a copy. The caller copies it before storing it in
     * the VO.
     */
    private ArrayList<Integer> infoDetailVoiceWave(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }
        TeamRemindDetail detail = teamRemindInfo.getDetail();
        if (detail == null) {
            return null;
        }
        ArrayList<Integer> voiceWave = detail.getVoiceWave();
        if (voiceWave == null) {
            return null;
        }
        return voiceWave;
    }

    /**
     * Builds a VO from the protocol message. String fields are set only when the helper returns
     * non-null, so the VO keeps its constructed default when the message lacks a value. Primitive
     * fields are always set, using the helper fallbacks. The VO's remindId, personStatus,
     * personRemind, personDelete and dayInterval are not set here.
     */
    @Override
    protected TeamRemindVo _ace2Vo(TeamRemindInfo teamRemindInfo) {
        if (teamRemindInfo == null) {
            return null;
        }

        TeamRemindVo teamRemindVo = new TeamRemindVo();

        // The ArrayList from infoDetailAttachment selects the List overload of attachmentAceToVo.
        // A null list yields null attachments, and null entries become null VO entries.
        teamRemindVo.setAttachments(attachmentAceToVo(infoDetailAttachment(teamRemindInfo)));

        String creatorName = infoCreatorName(teamRemindInfo);
        if (creatorName != null) {
            teamRemindVo.setCreatorName(creatorName);
        }
        teamRemindVo.setVoiceLength(infoDetailVoiceLength(teamRemindInfo));

        // Copying into a new ArrayList keeps the VO from sharing the message's list, so later
        // edits to one do not change the other. A missing wave is set to null explicitly.
        ArrayList<Integer> voiceWave = infoDetailVoiceWave(teamRemindInfo);
        if (voiceWave != null) {
            teamRemindVo.setVoiceWave(new ArrayList<>(voiceWave));
        } else {
            teamRemindVo.setVoiceWave(null);
        }

        String frequencyTime = infoDetailRfrequencyRemindTime(teamRemindInfo);
        if (frequencyTime != null) {
            teamRemindVo.setFrequencyTime(frequencyTime);
        }
        teamRemindVo.setType(infoDetailType(teamRemindInfo));

        String content = infoDetailContent(teamRemindInfo);
        if (content != null) {
            teamRemindVo.setContent(content);
        }
        teamRemindVo.setRemindTime(infoDetailRemindTime(teamRemindInfo));

        String extra = infoDetailExtra(teamRemindInfo);
        if (extra != null) {
            teamRemindVo.setExtra(extra);
        }
        teamRemindVo.setIsTimingSend(infoDetailIsTimingSend(teamRemindInfo));

        teamRemindVo.setPushMail(infoDetailIsPushMail(teamRemindInfo));

        teamRemindVo.setIsVoiceRemind(infoDetailIsVoiceRemind(teamRemindInfo));

        teamRemindVo.setSendTime(infoDetailSendTime(teamRemindInfo));

        String voiceUrl = infoDetailVoiceUrl(teamRemindInfo);
        if (voiceUrl != null) {
            teamRemindVo.setVoiceUrl(voiceUrl);
        }
        String creatorUid = infoCreatorUid(teamRemindInfo);
        if (creatorUid != null) {
            teamRemindVo.setCreatorUid(creatorUid);
        }
        teamRemindVo.setCreateTime(infoDetailCreateTime(teamRemindInfo));

        teamRemindVo.setFrequencyType(infoDetailRfrequencyType(teamRemindInfo));

        teamRemindVo.setFromSource(infoDetailFromSource(teamRemindInfo));

        teamRemindVo.setRemindType(infoDetailRemindType(teamRemindInfo));

        // Status comes from the info object itself, not from the detail. The null guard at the top
        // already makes this dereference possible.
        teamRemindVo.setStatus(teamRemindInfo.getStatus());

        return teamRemindVo;
    }

    /**
     * Builds a VO from a database row. Boxed columns such as remindId, voiceLength, remindTime,
     * createTime, remindType, type, fromSource, status, personStatus, personRemind and
     * personDelete are copied only when non-null, so a null column leaves the VO's default in
     * place. Other columns are passed through unchecked. Attachments and voice wave are not read
     * from the entity.
     */
    @Override
    protected TeamRemindVo _db2Vo(TeamRemindEntity teamRemindEntity) {
        if (teamRemindEntity == null) {
            return null;
        }

        TeamRemindVo teamRemindVo = new TeamRemindVo();

        // Passed through without a null check, unlike the guarded columns below.
        teamRemindVo.setPushMail(teamRemindEntity.getIsPushMail());

        if (teamRemindEntity.getRemindId() != null) {
            teamRemindVo.setRemindId(teamRemindEntity.getRemindId());
        }
        teamRemindVo.setCreatorName(teamRemindEntity.getCreatorName());

        teamRemindVo.setCreatorUid(teamRemindEntity.getCreatorUid());

        teamRemindVo.setContent(teamRemindEntity.getContent());

        teamRemindVo.setVoiceUrl(teamRemindEntity.getVoiceUrl());

        if (teamRemindEntity.getVoiceLength() != null) {
            teamRemindVo.setVoiceLength(teamRemindEntity.getVoiceLength());
        }
        if (teamRemindEntity.getRemindTime() != null) {
            teamRemindVo.setRemindTime(teamRemindEntity.getRemindTime());
        }
        if (teamRemindEntity.getCreateTime() != null) {
            teamRemindVo.setCreateTime(teamRemindEntity.getCreateTime());
        }
        if (teamRemindEntity.getRemindType() != null) {
            teamRemindVo.setRemindType(teamRemindEntity.getRemindType());
        }
        if (teamRemindEntity.getType() != null) {
            teamRemindVo.setType(teamRemindEntity.getType());
        }
        if (teamRemindEntity.getFromSource() != null) {
            teamRemindVo.setFromSource(teamRemindEntity.getFromSource());
        }
        teamRemindVo.setExtra(teamRemindEntity.getExtra());

        if (teamRemindEntity.getStatus() != null) {
            teamRemindVo.setStatus(teamRemindEntity.getStatus());
        }
        if (teamRemindEntity.getPersonStatus() != null) {
            teamRemindVo.setPersonStatus(teamRemindEntity.getPersonStatus());
        }
        if (teamRemindEntity.getPersonRemind() != null) {
            teamRemindVo.setPersonRemind(teamRemindEntity.getPersonRemind());
        }
        if (teamRemindEntity.getPersonDelete() != null) {
            teamRemindVo.setPersonDelete(teamRemindEntity.getPersonDelete());
        }
        // The flags and frequency fields from here to the end are copied as they are, whatever
        // their value.
        teamRemindVo.setIsVoiceRemind(teamRemindEntity.getIsVoiceRemind());

        teamRemindVo.setIsTimingSend(teamRemindEntity.getIsTimingSend());

        teamRemindVo.setSendTime(teamRemindEntity.getSendTime());

        teamRemindVo.setFrequencyType(teamRemindEntity.getFrequencyType());

        teamRemindVo.setFrequencyTime(teamRemindEntity.getFrequencyTime());

        teamRemindVo.setDayInterval(teamRemindEntity.getDayInterval());

        return teamRemindVo;
    }

    /**
     * Builds only the TeamRemindDetail, not a full TeamRemindInfo, so creator, status and
     * rfrequency are not produced here. Frequency type and time from the VO are therefore not
     * carried into the detail.
     */
    @Override
    protected TeamRemindDetail _vo2Ace(TeamRemindVo teamRemindVo) {
        if (teamRemindVo == null) {
            return null;
        }

        TeamRemindDetail teamRemindDetail = new TeamRemindDetail();

        teamRemindDetail.setIsPushMail(teamRemindVo.isPushMail());

        // Attachments go through getFiles from the base mapper rather than through
        // attachmentVoToAttachment in this class.
        teamRemindDetail.setAttachment(getFiles(teamRemindVo.getAttachments()));

        teamRemindDetail.setContent(teamRemindVo.getContent());

        teamRemindDetail.setVoiceUrl(teamRemindVo.getVoiceUrl());

        teamRemindDetail.setVoiceLength(teamRemindVo.getVoiceLength());

        teamRemindDetail.setRemindTime(teamRemindVo.getRemindTime());

        teamRemindDetail.setCreateTime(teamRemindVo.getCreateTime());

        teamRemindDetail.setRemindType(teamRemindVo.getRemindType());

        teamRemindDetail.setType(teamRemindVo.getType());

        teamRemindDetail.setFromSource(teamRemindVo.getFromSource());

        teamRemindDetail.setExtra(teamRemindVo.getExtra());

        // Raw List type. The new ArrayList copy detaches the detail's wave from the VO's list, and
        // a null list stays null.
        List list = teamRemindVo.getVoiceWave();
        if (list != null) {
            teamRemindDetail.setVoiceWave(new ArrayList<>(list));
        } else {
            teamRemindDetail.setVoiceWave(null);
        }

        teamRemindDetail.setIsVoiceRemind(teamRemindVo.getIsVoiceRemind());

        teamRemindDetail.setIsTimingSend(teamRemindVo.getIsTimingSend());

        teamRemindDetail.setSendTime(teamRemindVo.getSendTime());

        return teamRemindDetail;
    }

    /**
     * Builds a database row from a VO, copying every scalar field without null checks. Attachments
     * and voice wave are not stored on the entity by this method.
     */
    @Override
    protected TeamRemindEntity _vo2Db(TeamRemindVo teamRemindVo) {
        if (teamRemindVo == null) {
            return null;
        }

        TeamRemindEntity teamRemindEntity = new TeamRemindEntity();

        teamRemindEntity.setIsPushMail(teamRemindVo.isPushMail());

        // The remindId is copied as is. Whether it is null is left to whoever writes the entity.
        teamRemindEntity.setRemindId(teamRemindVo.getRemindId());

        teamRemindEntity.setContent(teamRemindVo.getContent());

        teamRemindEntity.setVoiceUrl(teamRemindVo.getVoiceUrl());

        teamRemindEntity.setVoiceLength(teamRemindVo.getVoiceLength());

        teamRemindEntity.setRemindTime(teamRemindVo.getRemindTime());

        teamRemindEntity.setCreateTime(teamRemindVo.getCreateTime());

        teamRemindEntity.setRemindType(teamRemindVo.getRemindType());

        teamRemindEntity.setIsVoiceRemind(teamRemindVo.getIsVoiceRemind());

        teamRemindEntity.setType(teamRemindVo.getType());

        teamRemindEntity.setFromSource(teamRemindVo.getFromSource());

        teamRemindEntity.setExtra(teamRemindVo.getExtra());

        teamRemindEntity.setCreatorName(teamRemindVo.getCreatorName());

        teamRemindEntity.setCreatorUid(teamRemindVo.getCreatorUid());

        teamRemindEntity.setStatus(teamRemindVo.getStatus());

        teamRemindEntity.setPersonStatus(teamRemindVo.getPersonStatus());

        // Person remind and person delete are read through is-style getters. They are the reverse
        // of the guarded copies in _db2Vo.
        teamRemindEntity.setPersonRemind(teamRemindVo.isPersonRemind());

        teamRemindEntity.setPersonDelete(teamRemindVo.isPersonDelete());

        teamRemindEntity.setIsTimingSend(teamRemindVo.getIsTimingSend());

        teamRemindEntity.setSendTime(teamRemindVo.getSendTime());

        teamRemindEntity.setFrequencyType(teamRemindVo.getFrequencyType());

        teamRemindEntity.setFrequencyTime(teamRemindVo.getFrequencyTime());

        teamRemindEntity.setDayInterval(teamRemindVo.getDayInterval());

        return teamRemindEntity;
    }

    /**
     * Copies the six attachment fields one by one. Size and type move from the lower-case filesize
     * and filetype getters to the camel-case VO setters.
     */
    @Override
    public AttachmentVO attachmentAceToVo(RemindAttachment remindAttachment) {
        if (remindAttachment == null) {
            return null;
        }

        AttachmentVO attachmentVO = new AttachmentVO();

        attachmentVO.setFileSize(remindAttachment.getFilesize());

        attachmentVO.setFileType(remindAttachment.getFiletype());

        attachmentVO.setName(remindAttachment.getName());

        attachmentVO.setSmallUrl(remindAttachment.getSmallUrl());

        attachmentVO.setOriginalUrl(remindAttachment.getOriginalUrl());

        attachmentVO.setSource(remindAttachment.getSource());

        return attachmentVO;
    }

    /**
     * Inverse of the single attachmentAceToVo. The same six fields are copied back, and a null VO
     * gives null.
     */
    @Override
    public RemindAttachment attachmentVoToAttachment(AttachmentVO attachmentVO) {
        if (attachmentVO == null) {
            return null;
        }

        RemindAttachment remindAttachment = new RemindAttachment();

        remindAttachment.setFiletype(attachmentVO.getFileType());

        remindAttachment.setFilesize(attachmentVO.getFileSize());

        remindAttachment.setSource(attachmentVO.getSource());

        remindAttachment.setName(attachmentVO.getName());

        remindAttachment.setSmallUrl(attachmentVO.getSmallUrl());

        remindAttachment.setOriginalUrl(attachmentVO.getOriginalUrl());

        return remindAttachment;
    }

    /**
     * Keeps the size and order of the input list. For example, a list of [a, null, b] maps to
     * [voA, null, voB], because the single-item overload returns null for a null element. The
     * presized ArrayList avoids resizing during the loop.
     */
    @Override
    public List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> list) {
        if (list == null) {
            return null;
        }

        List<AttachmentVO> voList = new ArrayList<>(list.size());
        for (RemindAttachment remindAttachment : list) {
            voList.add(attachmentAceToVo(remindAttachment));
        }

        return voList;
    }
}
