/*
 * Converts team reminders between the protocol types (TeamRemindInfo, TeamRemindDetail,
 * MemberUser, RemindAttachment), the local TeamRemindEntity and TeamRemindVo. Each public
 * conversion first calls an abstract underscore method that MapStruct implements for the plain
 * fields. It then sets by hand the member lists, frequency details, personal flags and JSON
 * columns, replacing what the generated copy put there. Members, the voice wave and attachments go
 * to the entity as JSON text and come back with Gson TypeTokens, so vo2Db and db2Vo must stay
 * symmetric.
 */
package com.belrebex.qoffice.biz.workbench.model.teamremind.mapper;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.component.util.CollectionUtils;
import com.belrebex.component.util.DateUtils;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RFrequency;
import com.belrebex.protocol.remindstruct.RemindAttachment;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.protocol.teamremind.TeamRemindInfo;
import com.belrebex.qoffice.biz.login.session.AccountManager;
import com.belrebex.qoffice.biz.task.model.AttachmentVO;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public abstract class TeamRemindMapper {
    /**
     * Shared instance of the MapStruct-generated subclass; callers use it instead of constructing
     * the abstract class.
     */
    public static TeamRemindMapper INSTANCE = Mappers
            .getMapper(TeamRemindMapper.class);

    public TeamRemindVo ace2Vo(TeamRemindInfo teamRemindInfo) {
        TeamRemindVo vo = _ace2Vo(teamRemindInfo);
        // 自定义周期: remindTime 以 "间隔天数-..." 开头
        if(vo.getFrequencyType() == 6){
            // For a custom cycle (type 6), the day count is the text before the first '-' in the
            // protocol remindTime, so "3-..." sets dayInterval to 3. A null part, a missing value
            // or a non-number is swallowed, and dayInterval keeps what _ace2Vo set.
            try {
                String temp = teamRemindInfo.getDetail().getRfrequency().getRemindTime();
                int dayInterval = Integer.valueOf(temp.split("-")[0]);
                vo.setDayInterval(dayInterval);
            } catch (Exception e) {

            }

        }

        // Members are always rebuilt into a fresh list, empty when the protocol has none, so later
        // code can iterate without null checks. getDetail() must be non-null here.
        vo.setMembers(new ArrayList<TeamRemindMemberVo>());
        if (teamRemindInfo.getDetail().getMembers() != null && !teamRemindInfo.getDetail().getMembers().isEmpty()) {
            for (MemberUser member : teamRemindInfo.getDetail().getMembers()) {
                vo.getMembers().add(aceToVo(member));
            }
        }
        //当前用户不是创建者时,从成员列表中取自己的状态
        if (!AccountManager.getInstance().getUid().equals(vo.getCreatorUid())) {
            for (TeamRemindMemberVo memberVo : vo.getMembers()
                    ) {
                // The first matching entry wins; when the user is in no entry, the personal fields
                // stay as _ace2Vo left them.
                if (AccountManager.getInstance().getUid().equals(memberVo.getUid())) {
                    vo.setPersonRemind(memberVo.isRemind());
                    vo.setPersonStatus(memberVo.getStatus());
                    vo.setPersonDelete(memberVo.isDelete());
                    break;
                }
            }

        } else {
            // The creator's flags come from the creator record; personStatus is not set on this
            // path.
            vo.setPersonRemind(teamRemindInfo.getCreator().getIsRemind());
            vo.setPersonDelete(teamRemindInfo.getCreator().getIsDelete());
        }

        return vo;

    }

    /**
     * Copies one member. gmtReply arrives as text and is parsed with DateUtils, the inverse of the
     * formatDate call in vo2Ace.
     */
    public TeamRemindMemberVo aceToVo(MemberUser memberUser) {
        TeamRemindMemberVo vo = new TeamRemindMemberVo();
        vo.setBindingMail(memberUser.getIsBindingMail());
        vo.setDelete(memberUser.getIsDelete());
        vo.setGmtReply(DateUtils.parseDate(memberUser.getGmtReply()));
        vo.setName(memberUser.getName());
        vo.setRemind(memberUser.getIsRemind());
        vo.setReply(memberUser.getReply());
        vo.setStatus(memberUser.getStatus());
        vo.setUid(memberUser.getUid());
        return vo;
    }

    abstract protected TeamRemindVo _ace2Vo(TeamRemindInfo teamRemindInfo);

    abstract public AttachmentVO attachmentAceToVo(RemindAttachment remindAttachment);

    abstract public List<AttachmentVO> attachmentAceToVo(List<RemindAttachment> remindAttachment);

    abstract public RemindAttachment attachmentVoToAttachment(AttachmentVO attachmentVO);

    abstract protected TeamRemindEntity _vo2Db(TeamRemindVo teamRemindVo);

    public TeamRemindEntity vo2Db(TeamRemindVo teamRemindVo) {
        TeamRemindEntity entity = _vo2Db(teamRemindVo);
        // Lists are stored as JSON strings in the entity; db2Vo reads them back with matching
        // element types.
        entity.setMembers(CommonUtils.toJson(teamRemindVo.getMembers()));
        entity.setVoiceWave(CommonUtils.toJson(teamRemindVo.getVoiceWave()));
        entity.setAttachments(CommonUtils.toJson(teamRemindVo.getAttachments()));
        return entity;

    }

    protected abstract TeamRemindDetail _vo2Ace(TeamRemindVo teamRemindVo);

    /**
     * The frequency text comes from getFrequencyTime, which rebuilds it from frequencyType,
     * remindTime and dayInterval, so a type-6 reminder carries the dayInterval parsed in ace2Vo
     * back out. Members always leave as a non-null list.
     */
    public TeamRemindDetail vo2Ace(TeamRemindVo teamRemindVo) {
        TeamRemindDetail ace = _vo2Ace(teamRemindVo);
        RFrequency rFrequency = new RFrequency();
        rFrequency.setType(teamRemindVo.getFrequencyType());
        rFrequency.setRemindTime(teamRemindVo.getFrequencyTime());

        ace.setRfrequency(rFrequency);
        ace.setMembers(new ArrayList<MemberUser>());
        if (teamRemindVo.getMembers() != null && !teamRemindVo.getMembers().isEmpty()) {
            for (TeamRemindMemberVo memberVo : teamRemindVo.getMembers()) {
                MemberUser memberUser = new MemberUser();
                memberUser.setName(memberVo.getName());
                memberUser.setUid(memberVo.getUid());
                memberUser.setStatus(memberVo.getStatus());
                memberUser.setIsRemind(memberVo.isRemind());
                memberUser.setIsDelete(memberVo.isDelete());
                memberUser.setReply(memberVo.getReply());
                memberUser.setGmtReply(DateUtils.formatDate(memberVo.getGmtReply()));
                memberUser.setIsBindingMail(memberVo.isBindingMail());

                ace.getMembers().add(memberUser);
            }
        }

        return ace;


    }

    abstract protected TeamRemindVo _db2Vo(TeamRemindEntity teamRemindEntity);

    public TeamRemindVo db2Vo(TeamRemindEntity teamRemindEntity) {
        TeamRemindVo vo = _db2Vo(teamRemindEntity);

        // Each anonymous TypeToken subclass keeps the generic element type, so the JSON is read as
        // TeamRemindMemberVo, Integer or AttachmentVO lists.
        vo.setMembers(CommonUtils.fromJsonType(teamRemindEntity.getMembers(),
                new TypeToken<List<TeamRemindMemberVo>>() {
                }));

        vo.setVoiceWave(CommonUtils.fromJsonType(teamRemindEntity.getVoiceWave(),
                new TypeToken<List<Integer>>() {
                }));

        vo.setAttachments(CommonUtils.fromJsonType(teamRemindEntity.getAttachments(),
                new TypeToken<List<AttachmentVO>>() {
                }));

        return vo;

    }

    /**
     * Returns a new list in every case, empty for null or empty input, with each attachment
     * converted through attachmentVoToAttachment in input order.
     */
    public ArrayList<RemindAttachment> getFiles(List<AttachmentVO> attachmentList) {
        if (CollectionUtils.isEmptyCollection(attachmentList)) {
            return new ArrayList<RemindAttachment>();
        }
        ArrayList<RemindAttachment> remindAttachments = new ArrayList<RemindAttachment>();
        for (AttachmentVO attachmentVO : attachmentList) {
            remindAttachments.add(attachmentVoToAttachment(attachmentVO));
        }
        return remindAttachments;
    }
}
