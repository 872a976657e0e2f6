/*
 * Converts deal messages, emoji messages and group robots between database entities, protocol
 * objects and view objects. The abstract methods are filled in by a MapStruct-generated subclass.
 * Mappers.getMapper finds that subclass when the class loads and exposes it as INSTANCE. The emoji
 * conversions are written by hand here and are inherited unchanged. Every conversion returns null
 * for a null input. List conversions produce one output entry per input entry, in the same order.
 */
package com.belrebex.qoffice.biz.im.model.mapper;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.entity.GroupRobotEntity;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;
import com.belrebex.protocol.msgrobot.RobotDetail;
import com.belrebex.qoffice.biz.im.model.DealMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupRobotVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class MessageMapper {

    public static MessageMapper INSTANCE = Mappers.getMapper(MessageMapper.class);

    public abstract List<DealMessageVo> dealDbListToVo(List<DealMessage> list);

    public abstract DealMessageVo dealDbToVo(DealMessage data);

    public abstract List<DealMessage> dealVoListToDb(List<DealMessageVo> dataList);

    public abstract DealMessage dealVoToDb(DealMessageVo data);

    /**
     * Builds a new entity from the message info. The chat id comes from the argument, not from the
     * info.
     */
    public EmojiMessageEntity infoAceToEntity(long chatId, EmojiMessageInfo info) {
        if (info == null) {
            return null;
        }
        EmojiMessageEntity entity = new EmojiMessageEntity();
        entity.setMasterId(info.getMasterId());
        entity.setUid(info.getUid());
        entity.setUserName(info.getUserName());
        entity.setType(info.getType());
        entity.setSendTime(info.getSendTime());
        entity.setBAdd(info.getBAdd());
        entity.setChatId(chatId);
        entity.setMsgId(info.getMsgId());
        return entity;
    }

    /**
     * Maps each element through the single-item overload, so a null element becomes a null entry
     * and the result has the same size as the input.
     */
    public List<EmojiMessageEntity> infoAceToEntity(long chatId, List<EmojiMessageInfo> infoList) {
        if (infoList == null) {
            return null;
        }
        List<EmojiMessageEntity> list = new ArrayList<EmojiMessageEntity>(infoList.size());
        for (EmojiMessageInfo emojiMessageInfo : infoList) {
            list.add(infoAceToEntity(chatId, emojiMessageInfo));
        }
        return list;
    }

    public abstract GroupRobotVo robotAceToVo(RobotDetail info);

    public abstract GroupRobotVo robotDbToVo(GroupRobotEntity robotEntity);

    public abstract GroupRobotEntity robotVoToDb(GroupRobotVo robotVo, long orgId, long groupId);

    public abstract ArrayList<GroupRobotVo> robotAceToVo(ArrayList<RobotDetail> robotDetailList);


}
