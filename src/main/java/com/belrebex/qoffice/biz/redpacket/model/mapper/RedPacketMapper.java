/*
 * Declares the MapStruct conversions between the protocol red-packet structures and the view
 * objects: both directions for location, share and user, and one direction for packet detail and
 * bound-account info.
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

import org.mapstruct.factory.Mappers;

public abstract class RedPacketMapper {

    /**
     * Mappers.getMapper loads the implementation class named after this type with the Impl suffix,
     * and the VO constructors reach the conversions through this shared field.
     */
    public static RedPacketMapper INSTANCE = Mappers.getMapper(RedPacketMapper.class);

    /**
     * The two ace2Vo overloads are chosen at compile time from the declared type of the argument.
     */
    public abstract AliInfoVO ace2Vo(UserBindAccountResponse aceModel);

    public abstract RedPacketDetailVO ace2Vo(RedPacketDetail aceModel);

    public abstract RedPacketLocationVO locationAce2Vo(RedPacketLocation aceModel);

    public abstract RedPacketLocation locationVo2Ace(RedPacketLocationVO vo);

    public abstract SubRedPacketDetailVO subAce2Vo(SubRedPacketDetail aceModel);

    public abstract SubRedPacketDetail subVo2Ace(SubRedPacketDetailVO vo);

    public abstract RedUserVO userAce2Vo(RedPacketUserInfo aceModel);

    public abstract RedPacketUserInfo userVo2Ace(RedUserVO vo);
}
