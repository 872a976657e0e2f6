/*
 * Supplies the field-by-field conversions declared abstract in OrderPhoneMapper. Every mapping
 * method returns null for a null argument; otherwise it builds a new target object and copies each
 * property from its getter into the matching setter. Nested protocol data is reached through the
 * infoDetail helpers, which walk OrderInfo to its OrderDetail and stop with 0 or null at the first
 * missing link, so ace2Vo accepts an order without a detail. Member lists are converted element by
 * element through memberAce2Vo or memberVo2Ace, keeping their order and size.
 */
package com.belrebex.qoffice.biz.orderphonemeeting.model;

import com.belrebex.base.core.db.entity.OrderPhoneEntity;
import com.belrebex.base.qoffice.biz.orderroom.model.OrderMemberVo;
import com.belrebex.protocol.orderphonemeeting.OrderBasicInfo;
import com.belrebex.protocol.orderphonemeeting.OrderCreator;
import com.belrebex.protocol.orderphonemeeting.OrderDetail;
import com.belrebex.protocol.orderphonemeeting.OrderInfo;
import com.belrebex.protocol.orderphonemeeting.OrderMember;
import com.belrebex.qoffice.biz.umeet.model.PhoneMemberVo;

import java.util.ArrayList;
import java.util.List;

public class OrderPhoneMapperImpl extends OrderPhoneMapper {

	/**
	 * Each infoDetail helper reads one field from orderInfo.getDetail(). A null orderInfo or
	 * detail gives 0 for int and long fields and null for object fields, so callers need no null
	 * checks of their own.
	 */
	private long infoDetailBeginTime(OrderInfo orderInfo) {
		if ( orderInfo == null ) {
			return 0L;
		}
		OrderDetail detail = orderInfo.getDetail();
		if ( detail == null ) {
			return 0L;
		}
		long beginTime = detail.getBeginTime();
		return beginTime;
	}

	private OrderCreator infoDetailCreator(OrderInfo orderInfo) {
		if ( orderInfo == null ) {
			return null;
		}
		OrderDetail detail = orderInfo.getDetail();
		if ( detail == null ) {
			return null;
		}
		OrderCreator creator = detail.getCreator();
		if ( creator == null ) {
			return null;
		}
		return creator;
	}

	private ArrayList<OrderMember> infoDetailMembers(OrderInfo orderInfo) {
		if ( orderInfo == null ) {
			return null;
		}
		OrderDetail detail = orderInfo.getDetail();
		if ( detail == null ) {
			return null;
		}
		ArrayList<OrderMember> members = detail.getMembers();
		if ( members == null ) {
			return null;
		}
		return members;
	}

	private int infoDetailRemindMin(OrderInfo orderInfo) {
		if ( orderInfo == null ) {
			return 0;
		}
		OrderDetail detail = orderInfo.getDetail();
		if ( detail == null ) {
			return 0;
		}
		int remindMin = detail.getRemindMin();
		return remindMin;
	}

	private int infoDetailRemindType(OrderInfo orderInfo) {
		if ( orderInfo == null ) {
			return 0;
		}
		OrderDetail detail = orderInfo.getDetail();
		if ( detail == null ) {
			return 0;
		}
		int remindType = detail.getRemindType();
		return remindType;
	}

	private String infoDetailSubject(OrderInfo orderInfo) {
		if ( orderInfo == null ) {
			return null;
		}
		OrderDetail detail = orderInfo.getDetail();
		if ( detail == null ) {
			return null;
		}
		String subject = detail.getSubject();
		if ( subject == null ) {
			return null;
		}
		return subject;
	}

	/**
	 * Sizes the result to the input. A null element maps to a null entry, because basicInfo2Vo
	 * returns null for it.
	 */
	@Override
	public List<OrderPhoneVo> ListbasicInfo2Vo(List<OrderBasicInfo> basicInfoList) {
		if ( basicInfoList == null ) {
			return null;
		}

		List<OrderPhoneVo> list = new ArrayList<OrderPhoneVo>( basicInfoList.size() );
		for ( OrderBasicInfo orderBasicInfo : basicInfoList ) {
			list.add( basicInfo2Vo( orderBasicInfo ) );
		}

		return list;
	}

	/**
	 * Copies only the nine scalar columns. Members and creator are left unset here because
	 * OrderPhoneMapper.db2Vo fills them from JSON afterwards.
	 */
	@Override
	protected OrderPhoneVo _db2Vo(OrderPhoneEntity db) {
		if ( db == null ) {
			return null;
		}

		OrderPhoneVo orderPhoneVo = new OrderPhoneVo();

		orderPhoneVo.setOrderId( db.getOrderId() );
		orderPhoneVo.setSubject( db.getSubject() );
		orderPhoneVo.setBeginTime( db.getBeginTime() );
		orderPhoneVo.setRemindMin( db.getRemindMin() );
		orderPhoneVo.setRemindType( db.getRemindType() );
		orderPhoneVo.setCreateTime( db.getCreateTime() );
		orderPhoneVo.setStatus( db.getStatus() );
		orderPhoneVo.setMeetingId( db.getMeetingId() );
		orderPhoneVo.setCancelTime( db.getCancelTime() );

		return orderPhoneVo;
	}

	/**
	 * Does the reverse of _db2Vo for the same nine columns; OrderPhoneMapper.vo2Db then writes
	 * members and creator as JSON.
	 */
	@Override
	protected OrderPhoneEntity _vo2Db(OrderPhoneVo vo) {
		if ( vo == null ) {
			return null;
		}

		OrderPhoneEntity orderPhoneEntity = new OrderPhoneEntity();

		orderPhoneEntity.setOrderId( vo.getOrderId() );
		orderPhoneEntity.setCreateTime( vo.getCreateTime() );
		orderPhoneEntity.setStatus( vo.getStatus() );
		orderPhoneEntity.setMeetingId( vo.getMeetingId() );
		orderPhoneEntity.setCancelTime( vo.getCancelTime() );
		orderPhoneEntity.setSubject( vo.getSubject() );
		orderPhoneEntity.setBeginTime( vo.getBeginTime() );
		orderPhoneEntity.setRemindMin( vo.getRemindMin() );
		orderPhoneEntity.setRemindType( vo.getRemindType() );

		return orderPhoneEntity;
	}

	/**
	 * Takes subject, begin time, remind settings, creator and members from the nested detail, and
	 * create time, status, meeting id and cancel time from the order itself. Example: an OrderInfo
	 * whose detail is null yields beginTime, remindMin and remindType of 0 and members null,
	 * leaves creator and subject untouched, and still copies the four order-level fields. orderId
	 * is not assigned here.
	 */
	@Override
	public OrderPhoneVo ace2Vo(OrderInfo order) {
		if ( order == null ) {
			return null;
		}

		OrderPhoneVo orderPhoneVo = new OrderPhoneVo();

		// Creator and subject are set only when present, so a missing value leaves what
		// OrderPhoneVo holds by default instead of writing null.
		OrderCreator creator = infoDetailCreator( order );
		if ( creator != null ) {
			orderPhoneVo.setCreator( creatorAce2Vo( creator ) );
		}
		String subject = infoDetailSubject( order );
		if ( subject != null ) {
			orderPhoneVo.setSubject( subject );
		}
		orderPhoneVo.setMembers( orderMemberArrayListToOrderMemberVoList( infoDetailMembers( order ) ) );
		orderPhoneVo.setBeginTime( infoDetailBeginTime( order ) );
		orderPhoneVo.setRemindMin( infoDetailRemindMin( order ) );
		orderPhoneVo.setRemindType( infoDetailRemindType( order ) );
		orderPhoneVo.setCreateTime( order.getCreateTime() );
		orderPhoneVo.setStatus( order.getStatus() );
		orderPhoneVo.setMeetingId( order.getMeetingId() );
		orderPhoneVo.setCancelTime( order.getCancelTime() );

		return orderPhoneVo;
	}

	/**
	 * Copies id, subject, begin time, creator, members, status and meeting id. Remind settings,
	 * create time and cancel time are not part of this mapping and stay at their defaults.
	 */
	@Override
	public OrderPhoneVo basicInfo2Vo(OrderBasicInfo order) {
		if ( order == null ) {
			return null;
		}

		OrderPhoneVo orderPhoneVo = new OrderPhoneVo();

		orderPhoneVo.setOrderId( order.getOrderId() );
		orderPhoneVo.setSubject( order.getSubject() );
		orderPhoneVo.setBeginTime( order.getBeginTime() );
		orderPhoneVo.setCreator( creatorAce2Vo( order.getCreator() ) );
		orderPhoneVo.setMembers( orderMemberArrayListToOrderMemberVoList1( order.getMembers() ) );
		orderPhoneVo.setStatus( order.getStatus() );
		orderPhoneVo.setMeetingId( order.getMeetingId() );

		return orderPhoneVo;
	}

	/**
	 * The creator form carries uid, name, mobile, delete flag and receive status, but none of the
	 * read or refuse fields a member has.
	 */
	@Override
	public OrderMemberVo creatorAce2Vo(OrderCreator orderCreator) {
		if ( orderCreator == null ) {
			return null;
		}

		OrderMemberVo orderMemberVo = new OrderMemberVo();

		orderMemberVo.setUid( orderCreator.getUid() );
		orderMemberVo.setName( orderCreator.getName() );
		orderMemberVo.setMobile( orderCreator.getMobile() );
		orderMemberVo.setIsDelete( orderCreator.getIsDelete() );
		orderMemberVo.setReceiveStatus( orderCreator.getReceiveStatus() );

		return orderMemberVo;
	}

	@Override
	public OrderCreator creatorVo2Ace(OrderMemberVo orderCreatorVo) {
		if ( orderCreatorVo == null ) {
			return null;
		}

		OrderCreator orderCreator = new OrderCreator();

		orderCreator.setUid( orderCreatorVo.getUid() );
		orderCreator.setName( orderCreatorVo.getName() );
		orderCreator.setMobile( orderCreatorVo.getMobile() );
		orderCreator.setIsDelete( orderCreatorVo.getIsDelete() );
		orderCreator.setReceiveStatus( orderCreatorVo.getReceiveStatus() );

		return orderCreator;
	}

	/**
	 * Renames mobile to phone and uid to userId and copies name. All other member fields are
	 * dropped.
	 */
	@Override
	public PhoneMemberVo member2Member(OrderMemberVo orderMemberVo) {
		if ( orderMemberVo == null ) {
			return null;
		}

		PhoneMemberVo phoneMemberVo = new PhoneMemberVo();

		phoneMemberVo.setPhone( orderMemberVo.getMobile() );
		phoneMemberVo.setUserId( orderMemberVo.getUid() );
		phoneMemberVo.setName( orderMemberVo.getName() );

		return phoneMemberVo;
	}

	@Override
	public List<PhoneMemberVo> member2MemberList(List<OrderMemberVo> orderMemberVo) {
		if ( orderMemberVo == null ) {
			return null;
		}

		List<PhoneMemberVo> list = new ArrayList<PhoneMemberVo>( orderMemberVo.size() );
		for ( OrderMemberVo orderMemberVo1 : orderMemberVo ) {
			list.add( member2Member( orderMemberVo1 ) );
		}

		return list;
	}

	/**
	 * Copies all nine member fields, and memberVo2Ace below copies the same nine back, so the two
	 * methods are inverses field for field.
	 */
	@Override
	public OrderMemberVo memberAce2Vo(OrderMember orderMember) {
		if ( orderMember == null ) {
			return null;
		}

		OrderMemberVo orderMemberVo = new OrderMemberVo();

		orderMemberVo.setUid( orderMember.getUid() );
		orderMemberVo.setName( orderMember.getName() );
		orderMemberVo.setMobile( orderMember.getMobile() );
		orderMemberVo.setIsRead( orderMember.getIsRead() );
		orderMemberVo.setIsRefuse( orderMember.getIsRefuse() );
		orderMemberVo.setIsDelete( orderMember.getIsDelete() );
		orderMemberVo.setReason( orderMember.getReason() );
		orderMemberVo.setRefuseTime( orderMember.getRefuseTime() );
		orderMemberVo.setReceiveStatus( orderMember.getReceiveStatus() );

		return orderMemberVo;
	}

	@Override
	public OrderMember memberVo2Ace(OrderMemberVo orderMemberVo) {
		if ( orderMemberVo == null ) {
			return null;
		}

		OrderMember orderMember = new OrderMember();

		orderMember.setUid( orderMemberVo.getUid() );
		orderMember.setName( orderMemberVo.getName() );
		orderMember.setMobile( orderMemberVo.getMobile() );
		orderMember.setIsRead( orderMemberVo.getIsRead() );
		orderMember.setIsRefuse( orderMemberVo.getIsRefuse() );
		orderMember.setIsDelete( orderMemberVo.getIsDelete() );
		orderMember.setReason( orderMemberVo.getReason() );
		orderMember.setRefuseTime( orderMemberVo.getRefuseTime() );
		orderMember.setReceiveStatus( orderMemberVo.getReceiveStatus() );

		return orderMember;
	}

	/**
	 * Used by ace2Vo; its twin below has the same body and serves basicInfo2Vo. Null elements
	 * become null entries.
	 */
	protected List<OrderMemberVo> orderMemberArrayListToOrderMemberVoList(ArrayList<OrderMember> arrayList) {
		if ( arrayList == null ) {
			return null;
		}

		List<OrderMemberVo> list = new ArrayList<OrderMemberVo>( arrayList.size() );
		for ( OrderMember orderMember : arrayList ) {
			list.add( memberAce2Vo( orderMember ) );
		}

		return list;
	}

	protected List<OrderMemberVo> orderMemberArrayListToOrderMemberVoList1(ArrayList<OrderMember> arrayList) {
		if ( arrayList == null ) {
			return null;
		}

		List<OrderMemberVo> list = new ArrayList<OrderMemberVo>( arrayList.size() );
		for ( OrderMember orderMember : arrayList ) {
			list.add( memberAce2Vo( orderMember ) );
		}

		return list;
	}

	/**
	 * Builds an ArrayList because that is the list type OrderDetail uses for members, as its
	 * getter in infoDetailMembers shows.
	 */
	protected ArrayList<OrderMember> orderMemberVoListToOrderMemberArrayList(List<OrderMemberVo> list) {
		if ( list == null ) {
			return null;
		}

		ArrayList<OrderMember> arrayList_ = new ArrayList<OrderMember>();
		for ( OrderMemberVo orderMemberVo : list ) {
			arrayList_.add( memberVo2Ace( orderMemberVo ) );
		}

		return arrayList_;
	}

	/**
	 * Builds only the detail part of an order: subject, begin time, remind settings, creator and
	 * members. Order id, status, meeting id and the create and cancel times are not carried.
	 * Running ace2Vo and then this method therefore gives back the detail fields but not the
	 * order-level ones.
	 */
	@Override
	public OrderDetail vo2Ace(OrderPhoneVo vo) {
		if ( vo == null ) {
			return null;
		}

		OrderDetail orderDetail = new OrderDetail();

		orderDetail.setSubject( vo.getSubject() );
		orderDetail.setBeginTime( vo.getBeginTime() );
		orderDetail.setRemindMin( vo.getRemindMin() );
		orderDetail.setRemindType( vo.getRemindType() );
		orderDetail.setCreator( creatorVo2Ace( vo.getCreator() ) );
		orderDetail.setMembers( orderMemberVoListToOrderMemberArrayList( vo.getMembers() ) );

		return orderDetail;
	}
}
