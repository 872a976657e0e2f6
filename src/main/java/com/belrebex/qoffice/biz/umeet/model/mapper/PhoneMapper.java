/*
 * Declares the MapStruct conversions between the protocol call types CallUser and UserCallRecord
 * and the app's PhoneMemberVo and PhoneRecordVo, for one member at a time or for whole lists.
 */
package com.belrebex.qoffice.biz.umeet.model.mapper;

import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.protocol.usercallrecord.UserCallRecord;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;
import com.belrebex.qoffice.biz.umeet.model.PhoneRecordVo;

import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class PhoneMapper {
    /**
     * Mappers.getMapper loads the class named PhoneMapperImpl, so every caller shares this one
     * instance.
     */
    public static PhoneMapper INSTANCE = Mappers.getMapper(PhoneMapper.class);

    public abstract PhoneMemberVo memberAce2Vo(CallUser o);

    public abstract List<PhoneMemberVo> memberListAce2Vo(List<CallUser> list);

    public abstract List<CallUser> memberListVo2Ace(List<PhoneMemberVo> list);

    public abstract CallUser memberVo2Ace(PhoneMemberVo phoneMemberVo);

    public abstract UserCallRecord recordVo2Ace(PhoneRecordVo phoneRecordVo);
}
