/*
 * Implements every abstract conversion of MessageMapper by copying fields one by one. Robot
 * protocol details are read through the itemInfo helpers. These walk from the detail to its nested
 * info and give null if either is missing, and their four string fields are written to the VO only
 * when present. Deal message conversion guards some fields against null when going from database
 * to VO, but copies everything unconditionally in the other direction. List methods delegate to
 * the single-item methods, so null elements come out as null entries.
 */
package com.belrebex.qoffice.biz.im.model.mapper;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.entity.GroupRobotEntity;
import com.belrebex.protocol.msgrobot.RobotDetail;
import com.belrebex.protocol.msgrobot.RobotInfo;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;

import java.util.ArrayList;
import java.util.List;

public class MessageMapperImpl extends MessageMapper {

    /**
     * Null-safe read of the nested app id: a null detail, a null info or a null app id all give
     * null.
     */
    private String itemInfoAppId(RobotDetail robotDetail) {
        if (robotDetail == null) {
            return null;
        }
        RobotInfo info = robotDetail.getInfo();
        if (info == null) {
            return null;
        }
        String appId = info.getAppId();
        if (appId == null) {
            return null;
        }
        return appId;
    }

    /**
     * Same null-safe walk from detail to info, for the avatar.
     */
    private String itemInfoAvatar(RobotDetail robotDetail) {
        if (robotDetail == null) {
            return null;
        }
        RobotInfo info = robotDetail.getInfo();
        if (info == null) {
            return null;
        }
        String avatar = info.getAvatar();
        if (avatar == null) {
            return null;
        }
        return avatar;
    }

    /**
     * Same null-safe walk from detail to info, for the description.
     */
    private String itemInfoDescribe(RobotDetail robotDetail) {
        if (robotDetail == null) {
            return null;
        }
        RobotInfo info = robotDetail.getInfo();
        if (info == null) {
            return null;
        }
        String describe = info.getDescribe();
        if (describe == null) {
            return null;
        }
        return describe;
    }

    /**
     * Same null-safe walk from detail to info, for the name.
     */
    private String itemInfoName(RobotDetail robotDetail) {
        if (robotDetail == null) {
            return null;
        }
        RobotInfo info = robotDetail.getInfo();
        if (info == null) {
            return null;
        }
        String name = info.getName();
        if (name == null) {
            return null;
        }
        return name;
    }

    @Override
    public List<DealMessageVo> dealDbListToVo(List<DealMessage> list) {
        if (list == null) {
            return null;
        }
        // Presized to the input so the loop fills it without resizing; the order matches the
        // input.
        List<DealMessageVo> list1 = new ArrayList<DealMessageVo>(list.size());
        for (DealMessage dealMessage : list) {
            list1.add(dealDbToVo(dealMessage));
        }

        return list1;
    }

    @Override
    public DealMessageVo dealDbToVo(DealMessage data) {
        if (data == null) {
            return null;
        }

        DealMessageVo dealMessageVo = new DealMessageVo();

        // Each guarded field is assigned only when the entity's getter returns non-null, so a null
        // column leaves the VO field at its initial value. cid, uid, name, content and groupName
        // are copied even when null.
        if (data.getMid() != null) {
            dealMessageVo.mid = data.getMid();
        }
        if (data.getSeqId() != null) {
            dealMessageVo.seqId = data.getSeqId();
        }
        dealMessageVo.cid = data.getCid();
        dealMessageVo.uid = data.getUid();
        dealMessageVo.name = data.getName();
        if (data.getType() != null) {
            dealMessageVo.type = data.getType();
        }
        dealMessageVo.content = data.getContent();
        if (data.getTime() != null) {
            dealMessageVo.time = data.getTime();
        }
        if (data.getSendTime() != null) {
            dealMessageVo.sendTime = data.getSendTime();
        }
        if (data.getIsGroup() != null) {
            dealMessageVo.isGroup = data.getIsGroup();
        }
        dealMessageVo.groupName = data.getGroupName();

        return dealMessageVo;
    }

    @Override
    public List<DealMessage> dealVoListToDb(List<DealMessageVo> dataList) {
        if (dataList == null) {
            return null;
        }

        List<DealMessage> list = new ArrayList<DealMessage>(dataList.size());
        for (DealMessageVo dealMessageVo : dataList) {
            list.add(dealVoToDb(dealMessageVo));
        }

        return list;
    }

    @Override
    public DealMessage dealVoToDb(DealMessageVo data) {
        if (data == null) {
            return null;
        }

        DealMessage dealMessage = new DealMessage();

        // Every field goes straight to its setter with no null checks, so the entity mirrors the
        // VO exactly.
        dealMessage.setMid(data.mid);
        dealMessage.setSeqId(data.seqId);
        dealMessage.setCid(data.cid);
        dealMessage.setUid(data.uid);
        dealMessage.setName(data.name);
        dealMessage.setType(data.type);
        dealMessage.setContent(data.content);
        dealMessage.setTime(data.time);
        dealMessage.setIsGroup(data.isGroup);
        dealMessage.setGroupName(data.groupName);
        dealMessage.setSendTime(data.sendTime);

        return dealMessage;
    }

    @Override
    public GroupRobotVo robotAceToVo(RobotDetail info) {
        if (info == null) {
            return null;
        }
        GroupRobotVo groupRobotVo = new GroupRobotVo();
        // The protocol's creator uid becomes the VO's createId, and its id becomes robotId below.
        groupRobotVo.setCreateId(info.getCreateUid());
        // Nested info fields are set only when non-null, so a missing info leaves appId, name,
        // describe and avatar at the VO defaults.
        String appId = itemInfoAppId(info);
        if (appId != null) {
            groupRobotVo.setAppId(appId);
        }

        String name = itemInfoName(info);
        if (name != null) {
            groupRobotVo.setName(name);
        }
        String describe = itemInfoDescribe(info);
        if (describe != null) {
            groupRobotVo.setDescribe(describe);
        }
        String avatar = itemInfoAvatar(info);
        if (avatar != null) {
            groupRobotVo.setAvatar(avatar);
        }
        groupRobotVo.setRobotId(info.getId());
        groupRobotVo.setCreateTime(info.getCreateTime());
        groupRobotVo.setOpenTime(info.getOpenTime());
        // The open flag is derived rather than copied: any positive openTime counts as open, so an
        // openTime of 0 gives a closed robot.
        groupRobotVo.setOpen(info.getOpenTime() > 0);
        return groupRobotVo;
    }

    @Override
    public GroupRobotVo robotDbToVo(GroupRobotEntity robotEntity) {
        if (robotEntity == null) {
            return null;
        }
        GroupRobotVo groupRobotVo = new GroupRobotVo();
        // Direct field copy; the stored isOpen value is used as is, not derived from openTime.
        groupRobotVo.setRobotId(robotEntity.getRobotId());
        groupRobotVo.setName(robotEntity.getName());
        groupRobotVo.setDescribe(robotEntity.getDescribe());
        groupRobotVo.setAvatar(robotEntity.getAvatar());
        groupRobotVo.setCreateId(robotEntity.getCreateId());
        groupRobotVo.setIsOpen(robotEntity.getIsOpen());
        groupRobotVo.setCreateTime(robotEntity.getCreateTime());
        groupRobotVo.setOpenTime(robotEntity.getOpenTime());
        groupRobotVo.setAppId(robotEntity.getAppId());
        return groupRobotVo;
    }

    @Override
    public GroupRobotEntity robotVoToDb(GroupRobotVo robotVo, long orgId, long groupId) {
        if (robotVo == null) {
            return null;
        }
        GroupRobotEntity groupRobotEntity = new GroupRobotEntity();
        if (robotVo != null) {
            groupRobotEntity.setRobotId(robotVo.getRobotId());
            groupRobotEntity.setName(robotVo.getName());
            groupRobotEntity.setDescribe(robotVo.getDescribe());
            groupRobotEntity.setAvatar(robotVo.getAvatar());
            groupRobotEntity.setCreateId(robotVo.getCreateId());
            groupRobotEntity.setIsOpen(robotVo.getIsOpen());
            groupRobotEntity.setCreateTime(robotVo.getCreateTime());
            groupRobotEntity.setOpenTime(robotVo.getOpenTime());
            groupRobotEntity.setAppId(robotVo.getAppId());
        }
        // The organisation and group come from the caller, not from the VO, and are set on every
        // entity this method returns.
        groupRobotEntity.setOrgId(orgId);
        groupRobotEntity.setGroupId(groupId);
        return groupRobotEntity;
    }

    @Override
    public ArrayList<GroupRobotVo> robotAceToVo(ArrayList<RobotDetail> robotDetailList) {
        if (robotDetailList == null) {
            return null;
        }
        // Unlike the other list conversions, this list is not presized. Each detail, null
        // included, is mapped through the single-item overload in order.
        ArrayList<GroupRobotVo> list = new ArrayList<GroupRobotVo>();
        for (RobotDetail robotDetail : robotDetailList) {
            list.add(robotAceToVo(robotDetail));
        }

        return list;
    }
}
