/*
 * Implements each conversion by creating the target object and copying fields one by one through
 * setters. Every method returns null for null input, and nested values go through the matching
 * conversion, so a missing user, location or share list stays null in the result instead of
 * failing. The detail conversion pulls in the user, location and share-list conversions, and each
 * share in turn converts its user.
 */
package com.belrebex.qoffice.biz.redpacket.model.mapper;

import com.belrebex.protocol.euic.UserBindAccountResponse;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.RedPacketLocation;
import com.belrebex.protocol.redpacketstruct.RedPacketUserInfo;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;
import com.belrebex.qoffice.biz.redpacket.model.AliInfoVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketDetailVO;
import com.belrebex.qoffice.biz.redpacket.model.RedPacketLocationVO;
import com.belrebex.qoffice.biz.redpacket.model.RedUserVO;
import com.belrebex.qoffice.biz.redpacket.model.SubRedPacketDetailVO;

import java.util.ArrayList;
import java.util.List;

public class RedPacketMapperImpl extends RedPacketMapper {

    @Override
    public RedPacketDetailVO ace2Vo(RedPacketDetail aceModel) {
        // A null protocol detail yields null, so callers must check the result before calling
        // eachMoney or other VO methods.
        if (aceModel == null) {
            return null;
        }

        RedPacketDetailVO vo = new RedPacketDetailVO();

        vo.setType(aceModel.getType());
        vo.setTotalMoney(aceModel.getTotalMoney());
        vo.setContent(aceModel.getContent());
        // Nested objects are converted, not shared: the VO gets new RedUserVO and
        // RedPacketLocationVO instances built from the protocol values.
        vo.setFromUser(userAce2Vo(aceModel.getFromUser()));
        vo.setStatus(aceModel.getStatus());
        vo.setOrgId(aceModel.getOrgId());
        vo.setGroupId(aceModel.getGroupId());
        vo.setRplInfo(locationAce2Vo(aceModel.getRplInfo()));
        // A null share list stays null, which the RedPacketDetailVO methods treat the same as an
        // empty one.
        vo.setSubRedPackets(subRedPacketDetailArrayListToSubRedPacketDetailVOList(aceModel.getSubRedPackets()));
        vo.setOpenMoney(aceModel.getOpenMoney());
        vo.setTotalNum(aceModel.getTotalNum());
        vo.setOpenNum(aceModel.getOpenNum());
        vo.setSendTime(aceModel.getSendTime());
        vo.setIsDup(aceModel.getIsDup());
        vo.setDupTime(aceModel.getDupTime());

        return vo;
    }

    @Override
    public RedPacketLocationVO locationAce2Vo(RedPacketLocation aceModel) {
        if (aceModel == null) {
            return null;
        }

        // Field-by-field copy of coordinates, address, range and poi; locationVo2Ace below copies
        // the same five fields back.
        RedPacketLocationVO target = new RedPacketLocationVO();

        target.setLongitude(aceModel.getLongitude());
        target.setLatitude(aceModel.getLatitude());
        target.setAddress(aceModel.getAddress());
        target.setRange(aceModel.getRange());
        target.setPoi(aceModel.getPoi());

        return target;
    }

    @Override
    public RedPacketLocation locationVo2Ace(RedPacketLocationVO vo) {
        if (vo == null) {
            return null;
        }

        RedPacketLocation aceModel = new RedPacketLocation();

        aceModel.setLongitude(vo.getLongitude());
        aceModel.setLatitude(vo.getLatitude());
        aceModel.setAddress(vo.getAddress());
        aceModel.setPoi(vo.getPoi());
        aceModel.setRange(vo.getRange());

        return aceModel;
    }

    @Override
    public SubRedPacketDetailVO subAce2Vo(SubRedPacketDetail aceModel) {
        if (aceModel == null) {
            return null;
        }

        SubRedPacketDetailVO vo = new SubRedPacketDetailVO();

        vo.setMoney(aceModel.getMoney());
        // The share's user is converted through userAce2Vo, so belongMe later sees null when the
        // protocol share has no user.
        vo.setUser(userAce2Vo(aceModel.getUser()));
        vo.setOpenTime(aceModel.getOpenTime());
        vo.setIsBest(aceModel.getIsBest());
        vo.setIsAddAccount(aceModel.getIsAddAccount());

        return vo;
    }

    /**
     * Converts shares in input order into a list presized to the input size, so indexes match the
     * protocol list; a null element becomes a null entry because subAce2Vo returns null for it.
     */
    protected List<SubRedPacketDetailVO> subRedPacketDetailArrayListToSubRedPacketDetailVOList(ArrayList<SubRedPacketDetail> arrayList) {
        if (arrayList == null) {
            return null;
        }

        List<SubRedPacketDetailVO> list = new ArrayList<SubRedPacketDetailVO>(arrayList.size());
        for (SubRedPacketDetail subRedPacketDetail : arrayList) {
            list.add(subAce2Vo(subRedPacketDetail));
        }

        return list;
    }

    @Override
    public SubRedPacketDetail subVo2Ace(SubRedPacketDetailVO vo) {
        if (vo == null) {
            return null;
        }

        // Reverse of subAce2Vo: the same five values go back, and the user is rebuilt as a
        // protocol RedPacketUserInfo.
        SubRedPacketDetail aceModel = new SubRedPacketDetail();

        aceModel.setMoney(vo.getMoney());
        aceModel.setUser(userVo2Ace(vo.getUser()));
        aceModel.setOpenTime(vo.getOpenTime());
        aceModel.setIsBest(vo.getIsBest());
        aceModel.setIsAddAccount(vo.getIsAddAccount());

        return aceModel;
    }

    @Override
    public RedUserVO userAce2Vo(RedPacketUserInfo aceModel) {
        if (aceModel == null) {
            return null;
        }

        RedUserVO vo = new RedUserVO();

        // uid, name and reply are the only fields carried between RedUserVO and RedPacketUserInfo
        // in either direction.
        vo.setUid(aceModel.getUid());
        vo.setName(aceModel.getName());
        vo.setReply(aceModel.getReply());

        return vo;
    }

    @Override
    public RedPacketUserInfo userVo2Ace(RedUserVO vo) {
        if (vo == null) {
            return null;
        }

        RedPacketUserInfo aceModel = new RedPacketUserInfo();

        aceModel.setUid(vo.getUid());
        aceModel.setName(vo.getName());
        aceModel.setReply(vo.getReply());

        return aceModel;
    }

    @Override
    public AliInfoVO ace2Vo(UserBindAccountResponse aceModel) {
        if (aceModel == null) {
            return null;
        }

        // Copies the bound account's id, avatar, nick, province, city and gender into an
        // AliInfoVO.
        AliInfoVO target = new AliInfoVO();

        target.setBuyerAccountId(aceModel.getBuyerAccountId());
        target.setAvatar(aceModel.getAvatar());
        target.setNick(aceModel.getNick());
        target.setProvince(aceModel.getProvince());
        target.setCity(aceModel.getCity());
        target.setGender(aceModel.getGender());

        return target;
    }
}
