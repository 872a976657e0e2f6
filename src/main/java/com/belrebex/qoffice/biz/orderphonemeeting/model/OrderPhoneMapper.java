/*
 * Converts order-phone-meeting data between the database entity, the view object OrderPhoneVo and
 * protocol classes such as OrderInfo, OrderBasicInfo and OrderDetail, and converts members to
 * PhoneMemberVo. The plain field-by-field copies are declared abstract and supplied by
 * OrderPhoneMapperImpl, which Mappers.getMapper finds through MapStruct's Impl-suffix convention
 * and exposes as INSTANCE. The concrete methods add what a plain copy cannot do. The entity keeps
 * members and creator as JSON text, so db2Vo and vo2Db call _db2Vo or _vo2Db for the scalar
 * columns and then decode or encode those two fields.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.model;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.core.db.entity.OrderPhoneEntity;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.protocol.orderphonemeeting.OrderBasicInfo;
import com.belrebex.protocol.orderphonemeeting.OrderCreator;
import com.belrebex.protocol.orderphonemeeting.OrderDetail;
import com.belrebex.protocol.orderphonemeeting.OrderInfo;
import com.belrebex.protocol.orderphonemeeting.OrderMember;
import com.belrebex.protocol.phonemeeting.CallUser;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public abstract class OrderPhoneMapper {

    public static OrderPhoneMapper INSTANCE = Mappers.getMapper(OrderPhoneMapper.class);

    public abstract List<OrderPhoneVo> ListbasicInfo2Vo(List<OrderBasicInfo> basicInfoList);

    protected abstract OrderPhoneVo _db2Vo(OrderPhoneEntity db);

    protected abstract OrderPhoneEntity _vo2Db(OrderPhoneVo vo);

    public abstract OrderPhoneVo ace2Vo(OrderInfo order);

    public abstract OrderPhoneVo basicInfo2Vo(OrderBasicInfo order);

    public abstract OrderMemberVo creatorAce2Vo(OrderCreator orderCreator);

    public abstract OrderCreator creatorVo2Ace(OrderMemberVo orderCreatorVo);

    public abstract PhoneMemberVo member2Member(OrderMemberVo orderMemberVo);

    public abstract List<PhoneMemberVo> member2MemberList(List<OrderMemberVo> orderMemberVo);

    public abstract OrderMemberVo memberAce2Vo(OrderMember orderMember);

    public abstract OrderMember memberVo2Ace(OrderMemberVo orderMemberVo);

    /**
     * Turns a phone-meeting CallUser into an order member and replaces each null mobile, username
     * or uid with an empty string, so the result never holds null in those three fields. user
     * itself must be non-null.
     */
    public OrderMemberVo aceToVo(CallUser user) {
        OrderMemberVo orderMemberVo = new OrderMemberVo();
        orderMemberVo.setMobile((user.getMobile() == null) ? "" : user.getMobile());
        orderMemberVo.setName((user.getUsername() == null) ? "" : user.getUsername());
        orderMemberVo.setUid((user.getUid() == null) ? "" : user.getUid());
        return orderMemberVo;
    }

    /**
     * The TypeToken subclass keeps the List<OrderMemberVo> element type at runtime, which a plain
     * List.class would lose to erasure.
     */
    public OrderPhoneVo db2Vo(OrderPhoneEntity db) {
        OrderPhoneVo vo = _db2Vo(db);
        vo.setMembers(CommonUtils.fromJsonType(db.getMembers(), new TypeToken<List<OrderMemberVo>>() {
        }));
        vo.setCreator(CommonUtils.fromJsonClass(db.getCreator(), OrderMemberVo.class));
        return vo;
    }

    /**
     * A null input yields null rather than an empty list; otherwise the entries keep their order.
     */
    public List<OrderPhoneVo> listDb2Vo(List<OrderPhoneEntity> db) {
        if (db == null) {
            return null;
        }
        List<OrderPhoneVo> list = new ArrayList<>();
        for (OrderPhoneEntity orderPhoneEntity : db) {
            list.add(db2Vo(orderPhoneEntity));
        }
        return list;
    }

    public List<OrderPhoneEntity> listVo2Db(List<OrderPhoneVo> vo) {
        if (vo == null) {
            return null;
        }
        List<OrderPhoneEntity> list = new ArrayList<>();
        for (OrderPhoneVo orderPhoneVo : vo) {
            list.add(vo2Db(orderPhoneVo));
        }
        return list;
    }

    public OrderPhoneEntity vo2Db(OrderPhoneVo vo) {
        OrderPhoneEntity orderPhoneEntity = _vo2Db(vo);
        orderPhoneEntity.setMembers(CommonUtils.toJson(vo.getMembers()));
        orderPhoneEntity.setCreator(CommonUtils.toJson(vo.getCreator()));
        return orderPhoneEntity;
    }

    /**
     * vo 装成 ace
     *
     * @param vo
     * @return
     */
    public abstract OrderDetail vo2Ace(OrderPhoneVo vo);

}
