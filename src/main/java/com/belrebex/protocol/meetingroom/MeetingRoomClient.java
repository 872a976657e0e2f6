package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.packer.PackBuffer;
import java.util.concurrent.locks.ReentrantLock;

// Static helpers that build the packed request bytes for meeting room, booking and meeting type calls.
public class MeetingRoomClient extends AaceInvoker {

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static MeetingRoomClient uniqInstance = null;

	/**
	 * 打包接口 加入DJ会议类型---addDJMeetingType
	 */
	public static byte[] __packAddDJMeetingType(long _req, DJMeetingTypeInfo _djmeetingtypeinfo) {
		// Every method in this class writes the same layout: one byte holding the number of
		// fields, then, for each field, a tag byte followed by its value. The tag is always 2
		// before a long or int, 3 before a string, and 6 before an object written through
		// packData. Each call builds its own PackBuffer and array, so calls share no state.
		PackBuffer _os = new PackBuffer();
		// The array is sized exactly, with no spare room. Here it is 1 count byte plus one tag per
		// field (two fields, so 3), plus the packed size of each value. Adding or removing a field
		// means changing this constant, the count byte and the pack calls together. Otherwise
		// packing runs past the end or leaves unwritten zero bytes at the tail. A null object
		// argument throws NullPointerException at size() before anything is written.
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_djmeetingtypeinfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		// Field count. It must equal the number of tagged values that follow.
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		// The object's size() must report exactly the bytes its packData writes, because the array
		// was allocated from that number.
		_djmeetingtypeinfo.packData(_os);

		// The array is the complete request body. No length prefix or header is added here.
		return __reqByteBuffer;
	}

	/**
	 * 打包接口 加入会议优先级---addMeetingPriority
	 */
	public static byte[] __packAddMeetingPriority(long _req, MeetingPriorityInfo _meetingpriorityinfo) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_meetingpriorityinfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_meetingpriorityinfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 添加会议室---addMeetingRoom
	 */
	public static byte[] __packAddMeetingRoom(long _req, String _meetingRoomNum, MeetingRoom _meetingRoom) {
		PackBuffer _os = new PackBuffer();
		// Three fields: 1 count byte plus 3 tags gives 4, then the long, the string and the packed
		// object.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+PackBuffer.getStringSize(_meetingRoomNum)+_meetingRoom.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)3);
		// Fields go out in parameter order. Swapping two pack calls still fits the buffer when the
		// size terms are unchanged, but it yields a different request, so order changes cannot be
		// caught by sizing.
		_os.packString(_meetingRoomNum);
		_os.packByte((byte)6);
		_meetingRoom.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 加入会议室附属设备---addMeetingRoomDevice
	 */
	public static byte[] __packAddMeetingRoomDevice(long _req, MeetingRoomDeviceInfo _meetingroomdeviceinfo) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_meetingroomdeviceinfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_meetingroomdeviceinfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 加入会议室附属项---addMeetingRoomSubordinate
	 */
	public static byte[] __packAddMeetingRoomSubordinate(long _req, MeetingRoomSubordinateInfo _meetingroomsubordinateinfo) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_meetingroomsubordinateinfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_meetingroomsubordinateinfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 加入会议室类型---addMeetingRoomType
	 */
	public static byte[] __packAddMeetingRoomType(long _req, MeetingRoomTypeInfo _meetingRoomTypeInfo) {
		PackBuffer _os = new PackBuffer();
		// Tag 6 marks the packed object, and its bytes are counted by size() in the allocation.
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_meetingRoomTypeInfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_meetingRoomTypeInfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 加入会议类型---addMeetingType
	 */
	public static byte[] __packAddMeetingType(long _req, MeetingTypeInfo _meetingTypeInfo) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_meetingTypeInfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_meetingTypeInfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 客户端申请会议室接口---bookMeetingRoom
	 */
	public static byte[] __packBookMeetingRoom(long _req, BookingInfo _bookingInfo) {
		PackBuffer _os = new PackBuffer();
		// The same two-field shape as the add methods: _req, then one packed object tagged 6.
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_bookingInfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_bookingInfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 服务端申请会议室接口
	 */
	public static byte[] __packBookMeetingRoomByServer(long _req, String _deviceId, BookingCreateInfo _bookingCreateInfo) {
		PackBuffer _os = new PackBuffer();
		// The server-side variant places the device id string between _req and the packed object,
		// so it has three fields and a fixed part of 4.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+PackBuffer.getStringSize(_deviceId)+_bookingCreateInfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)3);
		_os.packString(_deviceId);
		_os.packByte((byte)6);
		_bookingCreateInfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 取消预定接口
	 */
	public static byte[] __packCancelBooking(long _req, long _bookingId) {
		PackBuffer _os = new PackBuffer();
		// Two longs: 1 count byte plus 2 tags gives 3, then each long's packed size.
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_bookingId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_bookingId);

		return __reqByteBuffer;
	}

	/**
	 * 管理员取消预定接口
	 */
	public static byte[] __packCancelBookingByAdmin(long _req, long _bookingId, String _memo) {
		PackBuffer _os = new PackBuffer();
		// an empty memo is left out of the packet
		byte _memo_fieldsBit0;
		if("".equals(_memo)){
			_memo_fieldsBit0 = 2;
		}else{
			_memo_fieldsBit0 = 3;
		}
		// The 2 + 1 is the count byte plus the two long tags. The memo adds its own tag byte and
		// its string size only when it is sent. For example, with an empty memo this is 3 plus the
		// two long sizes and nothing more.
		byte[] __reqByteBuffer = new byte[2 +1 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_bookingId)
											+(_memo_fieldsBit0==2?0: 1 +  PackBuffer.getStringSize(_memo))];
		_os.setOutputBuffer(__reqByteBuffer);
		// The leading count byte doubles as the presence marker here: 2 means only the two longs
		// follow, 3 means the memo follows as the last field. Because the memo is last, it can
		// simply be absent without shifting the other fields.
		_os.packByte((byte)(_memo_fieldsBit0));
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_bookingId);
		// This must test the same flag that sized the buffer above. Writing the memo into the
		// two-field array would run past its end.
		if(_memo_fieldsBit0!=2){
			_os.packByte((byte)3);
			_os.packString(_memo);
		}

		return __reqByteBuffer;
	}

	/**
	 * 服务端取消预定接口
	 */
	public static byte[] __packCancelBookingByServer(long _req, String _deviceId, long _id) {
		PackBuffer _os = new PackBuffer();
		// Three fields: a long, a string and a long, so 4 fixed bytes plus their sizes. The tag
		// order written below is 2, 3, 2.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+PackBuffer.getStringSize(_deviceId)+ PackBuffer.getLongSize(_id)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)3);
		_os.packString(_deviceId);
		_os.packByte((byte)2);
		_os.packLong(_id);

		return __reqByteBuffer;
	}

	/**
	 * 检查当前用户是否可以审批
	 */
	public static byte[] __packCheckIfCanApprove(long _req, long _approveId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_approveId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_approveId);

		return __reqByteBuffer;
	}

	/**
	 * 检查预定是否需要审批
	 */
	public static byte[] __packCheckIfNeedApprove(long _req, String _deviceId, long _approveId) {
		PackBuffer _os = new PackBuffer();
		// The same shape as cancelBookingByServer: long, string, long. Only the meaning of the
		// last long differs.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+PackBuffer.getStringSize(_deviceId)+ PackBuffer.getLongSize(_approveId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)3);
		_os.packString(_deviceId);
		_os.packByte((byte)2);
		_os.packLong(_approveId);

		return __reqByteBuffer;
	}

	/**
	 * 判断是否有为企业添加会议室---checkIfOrgAddedMeetingRoom
	 */
	public static byte[] __packCheckIfOrgAddedMeetingRoom(long _req) {
		PackBuffer _os = new PackBuffer();
		// A single field: 1 count byte plus 1 tag gives 2, then the size of _req.
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		// Count of 1, since only _req follows.
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 检查预定申请是否冲突---checkIsApplicationConflicting
	 */
	public static byte[] __packCheckIsApplicationConflicting(long _req, BookingParam _bookingParam) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_bookingParam.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_bookingParam.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 删除DJ会议类型---delDJMeetingType
	 */
	public static byte[] __packDelDJMeetingType(long _req, long _djMeetingTypeId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_djMeetingTypeId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_djMeetingTypeId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 删除会议优先级---delMeetingPriority
	 */
	public static byte[] __packDelMeetingPriority(long _req, long _id) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_id)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_id);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 删除会议室附属设备---delMeetingRoomDevice
	 */
	public static byte[] __packDelMeetingRoomDevice(long _req, long _meetingRoomDeviceId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomDeviceId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomDeviceId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 删除会议室附属项---delMeetingRoomSubordinate
	 */
	public static byte[] __packDelMeetingRoomSubordinate(long _req, long _meetingRoomSubordinateId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomSubordinateId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomSubordinateId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 删除会议室类型---delMeetingRoomType
	 */
	public static byte[] __packDelMeetingRoomType(long _req, long _meetingRoomTypeId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomTypeId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomTypeId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 删除会议类型---delMeetingType
	 */
	public static byte[] __packDelMeetingType(long _req, long _meetingTypeId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingTypeId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingTypeId);

		return __reqByteBuffer;
	}

	/**
	 * 服务端删除预定接口
	 */
	public static byte[] __packDeleteBookingByServer(long _req, String _deviceId, long _meetingRoomId) {
		PackBuffer _os = new PackBuffer();
		// The same long, string, long shape as the other server-side calls, with the room id last.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+PackBuffer.getStringSize(_deviceId)+ PackBuffer.getLongSize(_meetingRoomId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)3);
		_os.packString(_deviceId);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomId);

		return __reqByteBuffer;
	}

	/**
	 * 删除会议室接口
	 */
	public static byte[] __packDeleteMeetingRoom(long _req, long _bookingId, String _deviceId) {
		PackBuffer _os = new PackBuffer();
		// Unlike the server-side delete above, the long goes before the device id string here,
		// following this method's own parameter order. The two layouts are not interchangeable.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_bookingId) +  PackBuffer.getStringSize(_deviceId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_bookingId);
		_os.packByte((byte)3);
		_os.packString(_deviceId);

		return __reqByteBuffer;
	}

	/**
	 * 禁用会议室接口
	 */
	public static byte[] __packDisableMeetingRoom(long _req, long _meetingRoomId, String _memo) {
		PackBuffer _os = new PackBuffer();
		// Unlike cancelBookingByAdmin, this memo is always packed, even when it is the empty
		// string. So the count byte here is fixed at 3.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomId) +  PackBuffer.getStringSize(_memo)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomId);
		_os.packByte((byte)3);
		_os.packString(_memo);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 编辑预定---editBookingInfo
	 */
	public static byte[] __packEditBookingInfo(long _req, BookingParam _bookingParam) {
		PackBuffer _os = new PackBuffer();
		// This packs the same BookingParam type, in the same layout, as
		// checkIsApplicationConflicting. Only the call the bytes are sent to differs.
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_bookingParam.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_bookingParam.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 服务端编辑预定接口
	 */
	public static byte[] __packEditBookingInfoByServer(long _req, String _deviceId, BookingModifyInfo _modifyBookingInfo) {
		PackBuffer _os = new PackBuffer();
		// The same shape as bookMeetingRoomByServer, with a BookingModifyInfo object in the last
		// position.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+PackBuffer.getStringSize(_deviceId)+_modifyBookingInfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)3);
		_os.packString(_deviceId);
		_os.packByte((byte)6);
		_modifyBookingInfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 编辑预定时间接口
	 */
	public static byte[] __packEditBookingTime(long _req, long _bookingId, long _validStartId, long _validEndId) {
		PackBuffer _os = new PackBuffer();
		// Four fields: 1 count byte plus 4 tags gives 5, then the four long sizes.
		byte[] __reqByteBuffer = new byte[5 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_bookingId) +  PackBuffer.getLongSize(_validStartId) +  PackBuffer.getLongSize(_validEndId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)4);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_bookingId);
		_os.packByte((byte)2);
		_os.packLong(_validStartId);
		_os.packByte((byte)2);
		_os.packLong(_validEndId);

		return __reqByteBuffer;
	}

	/**
	 * 取消禁用会议室接口
	 */
	public static byte[] __packEnableMeetingRoom(long _req, long _meetingRoomId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomId);

		return __reqByteBuffer;
	}

	/**
	 * 获取审批历史列表
	 */
	public static byte[] __packGetApproveListInHistory(long _req, long _type, int _page) {
		PackBuffer _os = new PackBuffer();
		// The int field takes the same tag 2 as the longs. Its width comes from getIntSize, so it
		// must be written with packInt below, not packLong, or the sizing and the bytes written
		// disagree.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_type) + PackBuffer.getIntSize(_page)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_type);
		_os.packByte((byte)2);
		// packInt pairs with the getIntSize term in the allocation above.
		_os.packInt(_page);

		return __reqByteBuffer;
	}

	/**
	 * 获取进行中的审批列表
	 */
	public static byte[] __packGetApproveListInProgress(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 获取预定详情接口
	 */
	public static byte[] __packGetBookingDetail(long _req, long _bookingId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_bookingId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_bookingId);

		return __reqByteBuffer;
	}

	/**
	 * 获取预定列表
	 */
	public static byte[] __packGetBookingList(long _req, long _timeStamp, int _action) {
		PackBuffer _os = new PackBuffer();
		// Three fields, the last one an int, so the fixed part is 4. The int is sized with
		// getIntSize, not getLongSize.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_timeStamp) + PackBuffer.getIntSize(_action)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_timeStamp);
		_os.packByte((byte)2);
		_os.packInt(_action);

		return __reqByteBuffer;
	}

	/**
	 * 获取预定历史列表
	 */
	public static byte[] __packGetBookingListInHistory(long _req, long _timeStamp, int _page) {
		PackBuffer _os = new PackBuffer();
		// The same layout as getBookingList, with the int holding _page instead of _action.
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_timeStamp) + PackBuffer.getIntSize(_page)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_timeStamp);
		_os.packByte((byte)2);
		_os.packInt(_page);

		return __reqByteBuffer;
	}

	/**
	 * 获取预定进行中接口
	 */
	public static byte[] __packGetBookingListInProgress(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取DJ会议类型---getDJMeetingType
	 */
	public static byte[] __packGetDJMeetingType(long _req, long _djMeetingTypeId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_djMeetingTypeId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_djMeetingTypeId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取所有DJ会议类型---getDJMeetingTypeList
	 */
	public static byte[] __packGetDJMeetingTypeList(long _req) {
		PackBuffer _os = new PackBuffer();
		// This request carries only _req. The plain, client and server list variants of each kind
		// build byte-for-byte the same packet for the same _req value; only the method called
		// tells them apart.
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取所有DJ会议类型---getDJMeetingTypeListByClient
	 */
	public static byte[] __packGetDJMeetingTypeListByClient(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议优先级---getMeetingPriority
	 */
	public static byte[] __packGetMeetingPriority(long _req, long _id) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_id)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_id);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取所有会议优先级---getMeetingPriorityList
	 */
	public static byte[] __packGetMeetingPriorityList(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取所有会议优先级---getMeetingPriorityListByClient
	 */
	public static byte[] __packGetMeetingPriorityListByClient(long _req) {
		PackBuffer _os = new PackBuffer();
		// Same single-field packet as getMeetingPriorityList.
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取所有会议优先级---getMeetingPriorityListByServer
	 */
	public static byte[] __packGetMeetingPriorityListByServer(long _req) {
		PackBuffer _os = new PackBuffer();
		// Same single-field packet as the other two priority list methods.
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室附属设备---getMeetingRoomDevice
	 */
	public static byte[] __packGetMeetingRoomDevice(long _req, long _meetingRoomDeviceId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomDeviceId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomDeviceId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室附属设备---getMeetingRoomDeviceList
	 */
	public static byte[] __packGetMeetingRoomDeviceList(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室附属设备---getMeetingRoomDeviceListByClient
	 */
	public static byte[] __packGetMeetingRoomDeviceListByClient(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室附属项---getMeetingRoomSubordinate
	 */
	public static byte[] __packGetMeetingRoomSubordinate(long _req, long _meetingRoomSubordinateId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomSubordinateId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomSubordinateId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室附属项---getMeetingRoomSubordinateList
	 */
	public static byte[] __packGetMeetingRoomSubordinateList(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室附属项---getMeetingRoomSubordinateListByClient
	 */
	public static byte[] __packGetMeetingRoomSubordinateListByClient(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室类型---getMeetingRoomType
	 */
	public static byte[] __packGetMeetingRoomType(long _req, long _meetingRoomTypeId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingRoomTypeId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingRoomTypeId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室类型---getMeetingRoomTypeList
	 */
	public static byte[] __packGetMeetingRoomTypeList(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议室类型---getMeetingRoomTypeListByClient
	 */
	public static byte[] __packGetMeetingRoomTypeListByClient(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议类型---getMeetingType
	 */
	public static byte[] __packGetMeetingType(long _req, long _meetingTypeId) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_meetingTypeId)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_meetingTypeId);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议类型---getMeetingTypeList
	 */
	public static byte[] __packGetMeetingTypeList(long _req) {
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议类型---getMeetingTypeListByClient
	 */
	public static byte[] __packGetMeetingTypeListByClient(long _req) {
		PackBuffer _os = new PackBuffer();
		// Same single-field packet as getMeetingTypeList.
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 获取会议类型---getMeetingTypeListByServer
	 */
	public static byte[] __packGetMeetingTypeListByServer(long _req) {
		PackBuffer _os = new PackBuffer();
		// Same single-field packet as the other meeting type list methods.
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 会议安排列表---getRoomBookingUsedList
	 */
	public static byte[] __packGetRoomBookingUsedList(long _req, RoomBookingUsedFilter _usedFilter) {
		PackBuffer _os = new PackBuffer();
		// Two fields, the second a packed filter object, so the fixed part is 3, as in the other
		// single-object requests.
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_usedFilter.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)2);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)6);
		_usedFilter.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 获取会议室占用情况---getRoomDetail
	 */
	public static byte[] __packGetRoomDetail(long _req, long _roomId, long _date, long _time) {
		PackBuffer _os = new PackBuffer();
		// Four long fields again: 5 fixed bytes plus the four long sizes, written in the order
		// room id, date, time.
		byte[] __reqByteBuffer = new byte[5 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_roomId) +  PackBuffer.getLongSize(_date)+ PackBuffer.getLongSize(_time)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)4);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_roomId);
		_os.packByte((byte)2);
		_os.packLong(_date);
		_os.packByte((byte)2);
		_os.packLong(_time);

		return __reqByteBuffer;
	}
	
}
