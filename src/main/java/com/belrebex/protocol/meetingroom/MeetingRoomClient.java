/*
 * Encodes each request to the remote "MeetingRoom" service as a tagged binary array, sends it with
 * the inherited invoke, and decodes the returned ResponseNode into holders, structs and lists that
 * the caller supplies. A request starts with a field-count byte. Each field follows as a type tag
 * and its value: 2 before longs and ints, 3 before strings, 6 before nested structs, 4 before
 * lists. The array is sized exactly before any byte is written. Unpackers return a nonzero
 * transport retcode unchanged, otherwise the service's own int code, and fall back to -90006 when
 * the data cannot be read. Short overloads fix the timeout and the final flag, and get() lazily
 * creates one shared instance.
 */
package com.belrebex.protocol.meetingroom;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.packer.PackBuffer;
import java.util.concurrent.locks.ReentrantLock;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import java.util.ArrayList;
import com.belrebex.base.holder.BooleanHolder;

// Static helpers that build the packed request bytes for meeting room, booking and meeting type calls.
public class MeetingRoomClient extends AaceInvoker {

	/**
	 * Taken only on the slow path of get(), so at most one thread constructs the shared client.
	 * The fast path reads the volatile field without ever touching this lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Instance handed out by get(), null until the first call. Because it is volatile, a non-null
	 * value read without the lock refers to a fully constructed client, and the unlocked first
	 * check in get() relies on that.
	 */
	private static volatile MeetingRoomClient uniqInstance = null;

	/**
	 * 打包接口 加入DJ会议类型---addDJMeetingType
	 */
	public static byte[] __packAddDJMeetingType(long _req, DJMeetingTypeInfo _djmeetingtypeinfo) {
		// Builds a two-field request: the long in _req, then the DJMeetingTypeInfo struct. The 3
		// extra bytes are the field-count byte plus one tag byte per field, and the rest comes
		// from the size helpers. The struct's size() must agree exactly with what its packData
		// writes, because the array returned is the one allocated here.
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[3 +  PackBuffer.getLongSize(_req)+_djmeetingtypeinfo.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		// Field count. The receiver reads exactly this many tag-value pairs, so it must equal the
		// number of tag bytes written below.
		_os.packByte((byte)2);
		// Tag 2 precedes the long. In this file every packLong and packInt is preceded by this
		// same tag.
		_os.packByte((byte)2);
		_os.packLong(_req);
		// Tag 6 precedes a nested struct. The struct's packData then writes its own bytes into the
		// same buffer, directly after this tag.
		_os.packByte((byte)6);
		_djmeetingtypeinfo.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 加入会议优先级---addMeetingPriority
	 */
	public static byte[] __packAddMeetingPriority(long _req, MeetingPriorityInfo _meetingpriorityinfo) {
		// Same layout as the DJ meeting type request: count 2, the tagged long, then the tagged
		// MeetingPriorityInfo struct. The size is 3 header and tag bytes plus the encoded sizes of
		// the long and the struct.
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
		// Three fields, so the fixed part is 4 bytes: the count byte and three tags. On the wire
		// the order is the long, then the room-number string under tag 3, then the MeetingRoom
		// struct under tag 6. The receiver matches fields by position, so this order must not
		// change.
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+PackBuffer.getStringSize(_meetingRoomNum)+_meetingRoom.size()];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)3);
		_os.packString(_meetingRoomNum);
		_os.packByte((byte)6);
		_meetingRoom.packData(_os);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 加入会议室附属设备---addMeetingRoomDevice
	 */
	public static byte[] __packAddMeetingRoomDevice(long _req, MeetingRoomDeviceInfo _meetingroomdeviceinfo) {
		// Two-field request carrying the long and a MeetingRoomDeviceInfo struct. The allocation
		// is 3 fixed bytes plus the long's size plus the struct's size().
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
		// Two-field request carrying the long and a MeetingRoomSubordinateInfo struct, laid out as
		// the count, tag 2 with the long, then tag 6 with the struct.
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
		// Packs the long and the MeetingRoomTypeInfo struct. The struct's size() is read before
		// any byte is written, so a non-null struct must always be passed.
		PackBuffer _os = new PackBuffer();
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
		// Two fields, the long then the MeetingTypeInfo struct. The array is sized before packing
		// from the 3 fixed bytes plus the two encoded sizes.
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
		// Packs the booking request: the long followed by the BookingInfo struct, with count 2 and
		// tags 2 and 6.
		PackBuffer _os = new PackBuffer();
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
		// Three fields over 4 fixed bytes: the long, the _deviceId string under tag 3, and the
		// BookingCreateInfo struct under tag 6, in that order.
		PackBuffer _os = new PackBuffer();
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
		// Two tagged longs, the request value then the booking id. The 3 fixed bytes are the count
		// and two tags, and each long adds whatever getLongSize reports for its value.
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
	 * 管理员取消预定接口
	 */
	public static byte[] __packCancelBookingByAdmin(long _req, long _bookingId, String _memo) {
		// Packs two longs and, only when _memo is not the exact empty string, a third string
		// field.
		PackBuffer _os = new PackBuffer();
		// an empty memo is left out of the packet
		byte _memo_fieldsBit0;
		// Worked case: with _memo = "", the count is 2 and the buffer is 3 plus both long sizes.
		// With _memo = "late", the count is 3 and the buffer grows by 1 tag byte plus
		// getStringSize("late"). Only the literal empty string takes the short form; any other
		// value, whitespace included, is sent.
		if("".equals(_memo)){
			_memo_fieldsBit0 = 2;
		}else{
			_memo_fieldsBit0 = 3;
		}
		// 2 + 1 is the count byte plus the two long tags. The conditional term adds the memo's tag
		// and encoded size only when the memo is sent, which keeps the allocation equal to the
		// bytes written below.
		byte[] __reqByteBuffer = new byte[2 +1 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_bookingId)
											+(_memo_fieldsBit0==2?0: 1 +  PackBuffer.getStringSize(_memo))];
		_os.setOutputBuffer(__reqByteBuffer);
		// The chosen count doubles as the flag, so the header always agrees with whether the memo
		// follows.
		_os.packByte((byte)(_memo_fieldsBit0));
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_bookingId);
		// Same test as the sizing step. The two must stay in step, or the array would be too short
		// or end with unwritten bytes.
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
		// Three fields: the long, the string under tag 3, then the long id. The 4 fixed bytes are
		// the count plus three tags.
		PackBuffer _os = new PackBuffer();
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
		// Two tagged longs behind a count of 2: the request value, then _approveId.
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
		// Long, string, long in that order, with count 3 and tags 2, 3, 2. The string slot carries
		// whatever the caller passes; checkIfNeedApprove passes its startTime argument here.
		PackBuffer _os = new PackBuffer();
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
		// Smallest request shape: a count of 1, tag 2 and the long. The array is 2 bytes plus the
		// long's encoded size.
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[2  +  PackBuffer.getLongSize(_req)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)1);
		_os.packByte((byte)2);
		_os.packLong(_req);

		return __reqByteBuffer;
	}

	/**
	 * 打包接口 检查预定申请是否冲突---checkIsApplicationConflicting
	 */
	public static byte[] __packCheckIsApplicationConflicting(long _req, BookingParam _bookingParam) {
		// Long plus a BookingParam struct under count 2, the same layout as editBookingInfo's
		// request.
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
		// Two tagged longs: the request value, then the DJ meeting type id.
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
		// Two tagged longs: the request value, then the priority id.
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
		// Two tagged longs: the request value, then the device id.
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
		// Two tagged longs: the request value, then the subordinate id.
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
		// Two tagged longs: the request value, then the room type id.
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
		// Two tagged longs: the request value, then the meeting type id.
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
		// Long, string, long with count 3. Here the string comes second and the id last, unlike
		// deleteMeetingRoom's request, and the receiver decodes by position.
		PackBuffer _os = new PackBuffer();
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
		// Long, long, string with count 3. The string is the last field here, the reverse of the
		// server-side delete request above.
		PackBuffer _os = new PackBuffer();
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
		// Three fields ending in the memo string. Unlike cancelBookingByAdmin, the memo is always
		// sent, even when empty, so the count is fixed at 3.
		PackBuffer _os = new PackBuffer();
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
		// Long plus a BookingParam struct under tag 6, the same byte layout as the conflict-check
		// request.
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
	 * 服务端编辑预定接口
	 */
	public static byte[] __packEditBookingInfoByServer(long _req, String _deviceId, BookingModifyInfo _modifyBookingInfo) {
		// Long, string, then a BookingModifyInfo struct, with count 3 and 4 fixed bytes.
		PackBuffer _os = new PackBuffer();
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
		// Four tagged longs over 5 fixed bytes: the count and four tags. The fields go out as the
		// request value, the booking id, then the two further longs in argument order.
		PackBuffer _os = new PackBuffer();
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
		// Two tagged longs: the request value, then the room id.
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
		// Long, long, int, each under tag 2. The int shares the numeric tag with the longs; it
		// differs only in its value encoding, sized by getIntSize.
		PackBuffer _os = new PackBuffer();
		byte[] __reqByteBuffer = new byte[4 +  PackBuffer.getLongSize(_req)+ PackBuffer.getLongSize(_type) + PackBuffer.getIntSize(_page)];
		_os.setOutputBuffer(__reqByteBuffer);
		_os.packByte((byte)3);
		_os.packByte((byte)2);
		_os.packLong(_req);
		_os.packByte((byte)2);
		_os.packLong(_type);
		_os.packByte((byte)2);
		_os.packInt(_page);

		return __reqByteBuffer;
	}

	/**
	 * 获取进行中的审批列表
	 */
	public static byte[] __packGetApproveListInProgress(long _req) {
		// Single-field request: count 1, tag 2 and the long.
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
		// Two tagged longs: the request value, then the booking id.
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
		// Long, long, int, each under tag 2, with count 3. The int is sized with getIntSize to
		// match packInt, not with getLongSize.
		PackBuffer _os = new PackBuffer();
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
		// Same three-field layout as the booking list request: long, long, then int.
		PackBuffer _os = new PackBuffer();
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
		// A single tagged long under a count of 1.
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
		// Two tagged longs: the request value, then the DJ meeting type id.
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
		// A single tagged long. The list request carries nothing but the request value.
		PackBuffer _os = new PackBuffer();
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
		// Byte-for-byte the same as the plain list request. The two differ only in the method name
		// passed to invoke.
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
		// Two tagged longs: the request value, then the priority id.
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
		// A single tagged long under a count of 1.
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
		// Identical bytes to getMeetingPriorityList's request. Only the invoked method name
		// differs.
		PackBuffer _os = new PackBuffer();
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
		// Identical bytes again. The method name alone tells this variant apart, not the payload.
		PackBuffer _os = new PackBuffer();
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
		// Two tagged longs: the request value, then the device id.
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
		// A single tagged long.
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
		// Same bytes as the device list request, invoked under a different method name.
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
		// Two tagged longs: the request value, then the subordinate id.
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
		// A single tagged long.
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
		// Same bytes as the subordinate list request.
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
		// Two tagged longs: the request value, then the room type id.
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
		// A single tagged long.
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
		// Same bytes as the room type list request.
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
		// Two tagged longs: the request value, then the meeting type id.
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
		// A single tagged long.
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
		// Same bytes as getMeetingTypeList's request.
		PackBuffer _os = new PackBuffer();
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
		// Same bytes once more. The ByServer variant is told apart only by its method name.
		PackBuffer _os = new PackBuffer();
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
		// Long plus a RoomBookingUsedFilter struct under tag 6, with count 2.
		PackBuffer _os = new PackBuffer();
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
		// Four tagged longs over 5 fixed bytes, packed in parameter order: the request value,
		// _roomId, _date, _time.
		PackBuffer _os = new PackBuffer();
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

	// Packing helpers for meeting room requests and unpacking helpers that read
	// their responses back into holders.
	public static byte[] __packGetRoomList(long companyId, long version, int flag)
	{

		// Three fields over 4 fixed bytes, written with the put/size helpers. companyId and
		// version go out as longs and flag as an int, all under tag 2. The size is computed before
		// setOutBuffer, so every put lands inside data.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeLong(version) + PackBuffer.sizeInt(flag) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)3 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( version );
		pack.putByte((byte)2 );
		pack.putInt( flag );

		return data;

	}

	public static byte[] __packGetRoomListAfterFiltration(long companyId, long minTime, int maxnum, long version, FilterCondition condition)
	{

		// Five fields, so 6 fixed bytes (count plus five tags): three longs and an int under tag
		// 2, then the FilterCondition struct under tag 6. condition must not be null, since its
		// size() is read during sizing.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 6 + PackBuffer.sizeLong(minTime) + PackBuffer.sizeInt(maxnum) + PackBuffer.sizeLong(version) + condition.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)5 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( minTime );
		pack.putByte((byte)2 );
		pack.putInt( maxnum );
		pack.putByte((byte)2 );
		pack.putLong( version );
		pack.putByte((byte)6 );
		condition.packData( pack );

		return data;

	}

	public static byte[] __packGetRoomListByMgr(long companyId)
	{

		// One field: the count, tag 2 and companyId, giving 2 bytes plus the long's size.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 2 ];
		pack.setOutBuffer( data );
		pack.putByte((byte)1 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );

		return data;

	}

	public static byte[] __packGetRoomListNew(long companyId, long minTime, int maxnum, long version)
	{

		// the version field is only sent when it is set
		byte fieldNum;
		// Only a version of exactly 0 counts as unset. Every other value, negative ones included,
		// is sent as a fourth field.
		if ( version==0 )
		{
			fieldNum = (byte)3;
		}
		else
		{
			fieldNum = (byte)4;
		}

		PackBuffer pack = new PackBuffer();
		// Worked case: version 0 gives fieldNum 3 and adds nothing; version 42 gives fieldNum 4
		// and adds one tag byte plus sizeLong(42). The base 4 covers the count and the three tags
		// that are always present.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeLong(minTime) + PackBuffer.sizeInt(maxnum) + ( fieldNum==(byte)3 ?0 :1 + PackBuffer.sizeLong(version) ) ];
		pack.setOutBuffer( data );
		// The count byte carries the choice made above, so the reader expects 3 or 4 fields
		// accordingly.
		pack.putByte((byte)fieldNum );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( minTime );
		pack.putByte((byte)2 );
		pack.putInt( maxnum );
		// Mirrors the sizing branch. Both tests use the same fieldNum, so the writes match the
		// allocation.
		if ( fieldNum!=(byte)3 )
		{
			pack.putByte((byte)2 );
			pack.putLong( version );
		}

		return data;

	}

	public static byte[] __packGetUsersExemptedFromApprove(long companyId)
	{

		// Single-field request carrying companyId.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 2 ];
		pack.setOutBuffer( data );
		pack.putByte((byte)1 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );

		return data;

	}

	public static byte[] __packModBookingApproveStatus(long companyId, String roomId, BookingApproveInfo info)
	{

		// Long, string, struct with count 3. info must be non-null, because its size() is read
		// before packing.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeString(roomId) + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)3 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)3 );
		pack.putString( roomId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModDJMeetingType(long companyId, DJMeetingTypeInfo typeInfo)
	{

		// Long plus DJMeetingTypeInfo under tag 6: the same layout as the add request, sent under
		// the modify method name.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + typeInfo.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		typeInfo.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingPriority(long companyId, MeetingPriorityInfo info)
	{

		// Long plus MeetingPriorityInfo under tag 6, with count 2.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingRoomDevice(long companyId, MeetingRoomDeviceInfo info)
	{

		// Long plus MeetingRoomDeviceInfo under tag 6, with count 2.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingRoomSubordinate(long companyId, MeetingRoomSubordinateInfo info)
	{

		// Long plus MeetingRoomSubordinateInfo under tag 6, with count 2.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingRoomType(long companyId, MeetingRoomTypeInfo info)
	{

		// Long plus MeetingRoomTypeInfo under tag 6, with count 2.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + info.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		info.packData( pack );

		return data;

	}

	public static byte[] __packModMeetingType(long companyId, MeetingTypeInfo typeInfo)
	{

		// Long plus MeetingTypeInfo under tag 6, with count 2.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + typeInfo.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)6 );
		typeInfo.packData( pack );

		return data;

	}

	public static byte[] __packModifyMeetingRoom(long companyId, long index, String id, MeetingRoom room)
	{

		// Four fields over 5 fixed bytes: two longs, the id string under tag 3, then the
		// MeetingRoom struct under tag 6.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 5 + PackBuffer.sizeLong(index) + PackBuffer.sizeString(id) + room.size() ];
		pack.setOutBuffer( data );
		pack.putByte((byte)4 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( index );
		pack.putByte((byte)3 );
		pack.putString( id );
		pack.putByte((byte)6 );
		room.packData( pack );

		return data;

	}

	public static byte[] __packModifyUsersExemptedFromApprove(long companyId, ArrayList<String> userIds)
	{

		PackBuffer pack = new PackBuffer();
		// The 4 covers the count byte, the long's tag, the list tag and the element-type byte. The
		// list's own bytes are added next.
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( userIds==null )
		{
			// A null list still produces a list field, so one extra byte is reserved for the zero
			// count written below.
			size++;
		}
		else
		{
			// Adds the count's size plus each string's encoded size. Worked case: ["a", "bc"] adds
			// sizeInt(2) + sizeString("a") + sizeString("bc").
			size += PackBuffer.sizeInt(userIds.size());
			for ( int i=0; i<userIds.size(); i++ )
			{
				size += PackBuffer.sizeString(userIds.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		// Tag 4 starts a list. The next byte names the element type, and the element count follows
		// it.
		pack.putByte((byte)4 );
		if ( userIds==null )
		{
			// Element type 3 (strings) is written even for a null list, followed by a single zero
			// byte as the count. The receiver therefore sees a list holding no entries.
			pack.putByte((byte)3 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)3 );
			pack.putInt( userIds.size() );
			// Strings go out in list order, and duplicates are sent as given.
			for ( int i=0; i<userIds.size(); i++ )
			{
				pack.putString( userIds.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packNoticeAdmin(long companyId, String meetingId, String roomId)
	{

		// A long and two strings with count 3. meetingId precedes roomId, and the receiver reads
		// them by position.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeString(meetingId) + PackBuffer.sizeString(roomId) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)3 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)3 );
		pack.putString( meetingId );
		pack.putByte((byte)3 );
		pack.putString( roomId );

		return data;

	}

	public static byte[] __packNoticeAdmin2AddRoom(long companyId, String roomId)
	{

		// A long and one string, with count 2.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + PackBuffer.sizeString(roomId) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)3 );
		pack.putString( roomId );

		return data;

	}

	public static byte[] __packSelectMeetingRoom(long companyId, long minTime, long maxTime, MeetingRoomExtraFilter filter)
	{

		// the filter field is only sent when a filter is given
		byte fieldNum;
		if ( filter==null )
		{
			fieldNum = (byte)3;
		}
		else
		{
			fieldNum = (byte)4;
		}

		PackBuffer pack = new PackBuffer();
		// Base 4 is the count plus three long tags. The filter adds one tag byte plus its size()
		// only when present. The conditional keeps filter.size() from being called when filter is
		// null.
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 4 + PackBuffer.sizeLong(minTime) + PackBuffer.sizeLong(maxTime) + ( fieldNum==(byte)3 ?0 :1 + filter.size() ) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)fieldNum );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( minTime );
		pack.putByte((byte)2 );
		pack.putLong( maxTime );
		// Same decision as the sizing step, so the struct is written exactly when room was
		// reserved for it.
		if ( fieldNum!=(byte)3 )
		{
			pack.putByte((byte)6 );
			filter.packData( pack );
		}

		return data;

	}

	public static byte[] __packSendInvitation(long companyId, long invitationId)
	{

		// Two tagged longs with count 2.
		PackBuffer pack = new PackBuffer();
		byte[] data = new byte[ PackBuffer.sizeLong(companyId) + 3 + PackBuffer.sizeLong(invitationId) ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)2 );
		pack.putLong( invitationId );

		return data;

	}

	public static byte[] __packSetDJMeetingTypeSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		PackBuffer pack = new PackBuffer();
		// 4 fixed bytes: the count, the long tag, the list tag and the element-type byte.
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			// For a null list, reserve one byte for the zero count.
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				// Elements must be non-null, because each Long is unboxed here and again in
				// putLong.
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			// Element type 2 marks long elements. For a null list a single zero byte follows as
			// the count, so null is sent as a list with zero entries.
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			// Ids go out in list order, and duplicates pass through unchanged.
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingPrioritySortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		// Same encoding as the DJ type sort request: companyId, then a tag-4 list of longs, with
		// null sent as a zero count.
		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingRoomDeviceSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		// Same list-of-longs encoding, applied to device ordering.
		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingRoomSubordinateSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		// Same list-of-longs encoding, applied to subordinate ordering.
		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingRoomTypeSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		// Same list-of-longs encoding, applied to room type ordering.
		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	public static byte[] __packSetMeetingTypeSortInfo(long companyId, ArrayList<Long> sortInfo)
	{

		// Same list-of-longs encoding, applied to meeting type ordering.
		PackBuffer pack = new PackBuffer();
		int size = PackBuffer.sizeLong(companyId) + 4;
		if ( sortInfo==null )
		{
			size++;
		}
		else
		{
			size += PackBuffer.sizeInt(sortInfo.size());
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				size += PackBuffer.sizeLong(sortInfo.get(i));
			}
		}
		byte[] data = new byte[ size ];
		pack.setOutBuffer( data );
		pack.putByte((byte)2 );
		pack.putByte((byte)2 );
		pack.putLong( companyId );
		pack.putByte((byte)4 );
		if ( sortInfo==null )
		{
			pack.putByte((byte)2 );
			pack.putByte((byte)0 );
		}
		else
		{
			pack.putByte((byte)2 );
			pack.putInt( sortInfo.size() );
			for ( int i=0; i<sortInfo.size(); i++ )
			{
				pack.putLong( sortInfo.get(i) );
			}
		}

		return data;

	}

	/**
	 * Decodes an add response whose body is a long followed by a string: the long goes into
	 * companyId, the string into id. The instance method passes its own id and errMsg holders in
	 * those two slots. Returns the transport retcode if nonzero, otherwise the service code, using
	 * -90006 only when that code is 0 or unreadable.
	 */
	public static int __unpackAddDJMeetingType(ResponseNode _resp, LongHolder companyId, StringHolder id)
	{

		// A nonzero retcode from the transport layer wins outright, and the response data is never
		// read.
		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		// Starts at 0 so the catch blocks below can tell whether a service code was read.
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			// getInt threw before assigning, so theReturn is still 0 here and this always yields
			// -90006.
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			// Reads the field-count byte. Fewer than 2 fields is a length error; extra fields are
			// accepted and left unread.
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			// Each field's tag is checked against the expected type before its value is read. A
			// reordered or retyped response fails here instead of being misread.
			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			// Holders are filled one at a time. If the string check below fails, companyId has
			// already been set.
			companyId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			// A nonzero service code is still reported when the payload after it is malformed.
			// Only a zero code turns into -90006.
			return (theReturn!=0?theReturn:-90006);
		}

		// Normal exit with the service code, which may be a nonzero code even when both outputs
		// decoded.
		return theReturn;
	}

	/**
	 * Same decoding as __unpackAddDJMeetingType, with the long into orgId and the string into id,
	 * and the same precedence of return codes.
	 */
	public static int __unpackAddMeetingPriority(ResponseNode _resp, LongHolder orgId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * Decodes a one-field body: a long written to id.
	 */
	public static int __unpackAddMeetingRoom(ResponseNode _resp, LongHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			// A body declaring zero fields is rejected. With a service code of 0 that becomes
			// -90006.
			if ( pack.getByte() < 1 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getLong() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * Long into orgId, string into id. Needs at least 2 fields, in tag order 2 then 3.
	 */
	public static int __unpackAddMeetingRoomDevice(ResponseNode _resp, LongHolder orgId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * Same two-field decode as the device variant.
	 */
	public static int __unpackAddMeetingRoomSubordinate(ResponseNode _resp, LongHolder orgId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			orgId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * Long into companyId, string into id, with the same checks.
	 */
	public static int __unpackAddMeetingRoomType(ResponseNode _resp, LongHolder companyId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			companyId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * Same two-field decode, used for meeting types.
	 */
	public static int __unpackAddMeetingType(ResponseNode _resp, LongHolder companyId, StringHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 2 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			companyId.setValue( pack.getLong() );

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)3 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getString() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/**
	 * A single long into id, requiring at least 1 field and tag 2.
	 */
	public static int __unpackBookMeetingRoom(ResponseNode _resp, LongHolder id)
	{

		int retcode = _resp.getRetcode();
		if ( retcode != 0 )
		{
			return retcode;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer( _resp.getRspdata() );
		int theReturn = 0;

		try
		{
			theReturn = pack.getInt();
		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		try
		{
			if ( pack.getByte() < 1 )
			{
				throw new PackException(3,"PACK_LENGTH_ERROR");
			}

			if ( !PackBuffer.matchType(pack.getFieldType().baseType,(byte)2 ) )
			{
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			}
			id.setValue( pack.getLong() );

		}
		catch (PackException e)
		{
			return (theReturn!=0?theReturn:-90006);
		}

		return theReturn;
	}

	/*
	 * Static response unpackers for meeting room, booking, approval and
	 * room type operations.
	 */
	public static int __unpackBookMeetingRoomByServer(ResponseNode responseNode, LongHolder bookId, StringHolder bookToken){
        // Decodes a long into bookId and then a string into bookToken.
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		// Preset to -90006, so if reading the service code itself throws, the catch returns
		// -90006.
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        // unpackFieldNum reads the field count. Fewer than 2 throws, and the catch converts
	        // the exception into a return code.
	        if(buff.unpackFieldNum() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bookId.setValue(buff.unpackLong());
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bookToken.setValue(buff.unpackString());
	        // Reached only after both fields decode; any earlier throw leaves through the catch.
	        return nCheckReturnCode;
		} catch(PackException e) {
			// A nonzero service code is kept as the result even though the outputs may be only
			// partly filled.
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Status-only response. Returns the service's int code, or -90006 when even that cannot be
	 * read; anything after the code is ignored.
	 */
	public static int __unpackCancelBooking(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * Status-only response, decoded the same way as cancelBooking's.
	 */
	public static int __unpackCancelBookingByAdmin(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * Decodes one string into bookToken, requiring at least 1 field with tag 3.
	 */
	public static int __unpackCancelBookingByServer(ResponseNode responseNode, StringHolder bookToken){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bookToken.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes a boolean under tag 1 into isEnabled, then a string under tag 3 into reason. At
	 * least 2 fields are required.
	 */
	public static int __unpackCheckIfCanApprove(ResponseNode responseNode, BooleanHolder isEnabled, StringHolder reason){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        isEnabled.setValue(buff.unpackBoolean());
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        reason.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes three fields in order: a boolean, a MeetingRoom struct, then a string. At least 3
	 * fields are required.
	 */
	public static int __unpackCheckIfNeedApprove(ResponseNode responseNode, BooleanHolder needApprove, MeetingRoom outMeetingRoom, StringHolder faultContent){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        needApprove.setValue(buff.unpackBoolean());
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        // With a null outMeetingRoom, a local MeetingRoom takes the struct bytes so the buffer
	        // still reaches the string field. That local object is not handed back, so the caller
	        // gets no room data.
	        if (outMeetingRoom == null) outMeetingRoom = new MeetingRoom();
	        outMeetingRoom.unpackData(buff);
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        faultContent.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes one boolean into isAdded.
	 */
	public static int __unpackCheckIfOrgAddedMeetingRoom(ResponseNode responseNode, BooleanHolder isAdded){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        isAdded.setValue(buff.unpackBoolean());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes one boolean into bConflict.
	 */
	public static int __unpackCheckIsApplicationConflicting(ResponseNode responseNode, BooleanHolder bConflict){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bConflict.setValue(buff.unpackBoolean());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes one string into warningMsg, placed after the service code.
	 */
	public static int __unpackDelDJMeetingType(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same single-string decode into warningMsg as delDJMeetingType.
	 */
	public static int __unpackDelMeetingPriority(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same single-string decode into warningMsg.
	 */
	public static int __unpackDelMeetingRoomDevice(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same single-string decode into warningMsg.
	 */
	public static int __unpackDelMeetingRoomSubordinate(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same single-string decode into warningMsg.
	 */
	public static int __unpackDelMeetingRoomType(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same single-string decode into warningMsg.
	 */
	public static int __unpackDelMeetingType(ResponseNode responseNode, StringHolder warningMsg){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        warningMsg.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes one string into approvalToken.
	 */
	public static int __unpackDeleteBookingByServer(ResponseNode responseNode, StringHolder approvalToken){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        approvalToken.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Status-only response: the service code, or -90006 if it cannot be read.
	 */
	public static int __unpackDeleteMeetingRoom(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * Status-only response, decoded like deleteMeetingRoom's.
	 */
	public static int __unpackDisableMeetingRoom(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * Status-only response, decoded like deleteMeetingRoom's.
	 */
	public static int __unpackEditBookingInfo(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * Decodes one string into approvalToken, with the same checks as the server-side delete.
	 */
	public static int __unpackEditBookingInfoByServer(ResponseNode responseNode, StringHolder approvalToken){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        approvalToken.setValue(buff.unpackString());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes one long into bookId.
	 */
	public static int __unpackEditBookingTime(ResponseNode responseNode, LongHolder bookId){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        bookId.setValue(buff.unpackLong());
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Status-only response.
	 */
	public static int __unpackEnableMeetingRoom(ResponseNode responseNode){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
        try {
	        return buff.unpackInt();    //return code check
        } catch (PackException e) {
        }
        return -90006;
	}
	
	/**
	 * List response: tag 4, then an int count, then that many ApproveElem structs, each decoding
	 * itself from the shared buffer. Entries are appended to outList, which is not cleared first.
	 */
	public static int __unpackGetApproveListInHistory(ResponseNode responseNode, ArrayList<ApproveElem> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        // Counts above 10*1024*1024 = 10485760 or below 0 are rejected before ensureCapacity
	        // reserves room for them.
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        // Every element reads from the same buffer in turn. A failing element aborts the loop,
	        // and the entries added before it stay in the list.
	        for(int i=0;i<size1;i++){
	            ApproveElem vo = new ApproveElem();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same list decode, with BookingApproval elements.
	 */
	public static int __unpackGetApproveListInProgress(ResponseNode responseNode, ArrayList<BookingApproval> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingApproval vo = new BookingApproval();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes two structs in order, MeetingRoom then BookingInfo, each behind tag 6. At least 2
	 * fields are required.
	 */
	public static int __unpackGetBookingDetail(ResponseNode responseNode, MeetingRoom outMeetingRoom, BookingInfo outInfo){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        // A null argument still gets a local struct, which consumes its bytes so the second
	        // struct lines up. Its data does not reach the caller.
	        if (outMeetingRoom == null) outMeetingRoom = new MeetingRoom();
	        outMeetingRoom.unpackData(buff);
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)6)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        // Same null handling for the second struct, and nothing after it is read.
	        if (outInfo == null) outInfo = new BookingInfo();
	        outInfo.unpackData(buff);
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Decodes a list of BookingInfo, appended to outList.
	 */
	public static int __unpackGetBookingList(ResponseNode responseNode, ArrayList<BookingInfo> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingInfo vo = new BookingInfo();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same BookingInfo list decode, used for the history list.
	 */
	public static int __unpackGetBookingListInHistory(ResponseNode responseNode, ArrayList<BookingInfo> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingInfo vo = new BookingInfo();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	
	/**
	 * Same BookingInfo list decode, used for in-progress bookings.
	 */
	public static int __unpackGetBookingListInProgress(ResponseNode responseNode, ArrayList<BookingInfo> outList){
        int retcode = responseNode.getRetcode();
        if(retcode!=0){
            return retcode;
        }
        PackBuffer buff = new PackBuffer();
        buff.setReadBuffer(responseNode.getRspdata());        
		int nCheckReturnCode = -90006;
		try {
	        nCheckReturnCode = buff.unpackInt();    //return code check
	        if(buff.unpackFieldNum() < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
	        if(!PackBuffer.matchType(buff.unpackFieldType().baseType, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
	        int size1 = buff.unpackInt();    //unpack array size
	        if(size1 > 10*1024*1024 || size1 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
	        outList.ensureCapacity(size1);
	        for(int i=0;i<size1;i++){
	            BookingInfo vo = new BookingInfo();
	            vo.unpackData(buff);
	            outList.add(vo);            
	        }
	        return nCheckReturnCode;
		} catch(PackException e) {
			if (nCheckReturnCode != 0) {
				return nCheckReturnCode;
			} else {
				return -90006;		
			}
		}
	}
	

	/**
	 * 会议室proxy
	 *
	 */
	public static int __unpackGetDJMeetingType(com.belrebex.base.component.aace.model.ResponseNode node, DJMeetingTypeInfo info, com.belrebex.base.holder.StringHolder __result) {
		// Decodes a struct under tag 6 into info, then a string under tag 3 into __result, using
		// the setData/readInt/readTag helpers. Its length test requires remaining() to report at
		// least 2 instead of reading a field-count byte.
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		// Stays 0 until readInt succeeds, so a failure while reading the code maps to -90006.
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// A null info still absorbs the struct bytes, so the trailing string is read from the
			// right place.
			if (info == null) info = new DJMeetingTypeInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			// a nonzero response code wins over the generic unpack error
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Decodes a list under tag 4 with an int count, appending each DJMeetingTypeInfo to infolist,
	 * then a trailing string under tag 3 into __result.
	 */
	public static int __unpackGetDJMeetingTypeList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<DJMeetingTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			// The same element cap as the other list decoders, written here as 10485760.
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				DJMeetingTypeInfo __info = new DJMeetingTypeInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			// The string comes after the list, so it is reached only when every element decoded.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Decoded the same way as the non-client DJ list.
	 */
	public static int __unpackGetDJMeetingTypeListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<DJMeetingTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				DJMeetingTypeInfo __info = new DJMeetingTypeInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Struct then string, as for the DJ type, here with MeetingPriorityInfo.
	 */
	public static int __unpackGetMeetingPriority(com.belrebex.base.component.aace.model.ResponseNode node, MeetingPriorityInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingPriorityInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Decodes a list of MeetingPriorityInfo, then a trailing string into __result.
	 */
	public static int __unpackGetMeetingPriorityList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingPriorityInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingPriorityInfo __info = new MeetingPriorityInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same priority list decode as getMeetingPriorityList.
	 */
	public static int __unpackGetMeetingPriorityListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingPriorityInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingPriorityInfo __info = new MeetingPriorityInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same priority list decode again, for the ByServer call.
	 */
	public static int __unpackGetMeetingPriorityListByServer(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingPriorityInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingPriorityInfo __info = new MeetingPriorityInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Struct then string, here with MeetingRoomDeviceInfo.
	 */
	public static int __unpackGetMeetingRoomDevice(com.belrebex.base.component.aace.model.ResponseNode node, MeetingRoomDeviceInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingRoomDeviceInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Decodes a list of MeetingRoomDeviceInfo, then a trailing string.
	 */
	public static int __unpackGetMeetingRoomDeviceList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomDeviceInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomDeviceInfo __info = new MeetingRoomDeviceInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same device list decode, for the ByClient call.
	 */
	public static int __unpackGetMeetingRoomDeviceListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomDeviceInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomDeviceInfo __info = new MeetingRoomDeviceInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Struct then string, here with MeetingRoomSubordinateInfo.
	 */
	public static int __unpackGetMeetingRoomSubordinate(com.belrebex.base.component.aace.model.ResponseNode node, MeetingRoomSubordinateInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingRoomSubordinateInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Decodes a list of MeetingRoomSubordinateInfo, then a trailing string.
	 */
	public static int __unpackGetMeetingRoomSubordinateList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomSubordinateInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomSubordinateInfo __info = new MeetingRoomSubordinateInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same subordinate list decode, for the ByClient call.
	 */
	public static int __unpackGetMeetingRoomSubordinateListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomSubordinateInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomSubordinateInfo __info = new MeetingRoomSubordinateInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Struct then string, here with MeetingRoomTypeInfo.
	 */
	public static int __unpackGetMeetingRoomType(com.belrebex.base.component.aace.model.ResponseNode node, MeetingRoomTypeInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingRoomTypeInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Decodes a list of MeetingRoomTypeInfo, then a trailing string.
	 */
	public static int __unpackGetMeetingRoomTypeList(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomTypeInfo __info = new MeetingRoomTypeInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Same room type list decode, for the ByClient call.
	 */
	public static int __unpackGetMeetingRoomTypeListByClient(com.belrebex.base.component.aace.model.ResponseNode node, java.util.ArrayList<MeetingRoomTypeInfo> infolist, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int __size = __buffer.readInt();
			if (__size > 10485760 || __size < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			infolist.ensureCapacity(__size);
			for (int i=0; i<__size; i++) {
				MeetingRoomTypeInfo __info = new MeetingRoomTypeInfo();
				__info.unpackData(__buffer);
				infolist.add(__info);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}
	/**
	 * Struct then string, here with MeetingTypeInfo.
	 */
	public static int __unpackGetMeetingType(com.belrebex.base.component.aace.model.ResponseNode node, MeetingTypeInfo info, com.belrebex.base.holder.StringHolder __result) {
		int __ret = node.getRetcode();
		if (__ret != 0) {
			return __ret;
		}
		com.belrebex.base.component.aace.packer.PackBuffer __buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		__buffer.setData(node.getRspdata());
		
		int __respcode = 0;
		try {
			__respcode = __buffer.readInt();
			if (__buffer.remaining() < 2) throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (info == null) info = new MeetingTypeInfo();
			info.unpackData(__buffer);
			if (!com.belrebex.base.component.aace.packer.PackBuffer.isType(__buffer.readTag().type, (byte) 3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			__result.setValue(__buffer.readString());
			return __respcode;
		} catch(com.belrebex.base.component.aace.packer.PackException __e) {
			return (__respcode != 0 ? __respcode : -90006);
		}
	}

	/*
	 * Static response unpackers of the MeetingRoomClient class: each reads a result code and
	 * then the returned lists of meeting rooms, types, bookings and users from a response node.
	 * -90006 is returned when the response data cannot be unpacked.
	 */
	
	public static int __unpackGetRoomListByMgr(ResponseNode rsp, java.util.ArrayList<MeetingRoom> roomsList, StringHolder vkey) {
		// result first holds the transport retcode and, once that is 0, is overwritten with the
		// service code. A failure reading the code returns -90006. Later failures keep a nonzero
		// code and only turn 0 into -90006.
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// readFieldCount must report at least 2 fields: the room list and the trailing string.
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomsList_size_0 = buffer.unpackInt();
			// 0x00A00000 equals 10485760, the same element cap used by the other list decoders.
			if (_roomsList_size_0 > 0x00A00000 || _roomsList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomsList.ensureCapacity(_roomsList_size_0);
			for (int _roomsList_idx_0 = 0; _roomsList_idx_0 < _roomsList_size_0; _roomsList_idx_0++)
			{
				MeetingRoom _roomsList_tmp_0 = new MeetingRoom();
				_roomsList_tmp_0.unpackData(buffer);
				roomsList.add(_roomsList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Set last, so it is left untouched whenever any room fails to decode.
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            // Rooms decoded before a failure remain in roomsList.
            if (result == 0) {
                result = -90006;
            }
        }
		// Single exit, reached both on success and after a caught failure.
		return result;
	}
	/**
	 * Decodes one list of MeetingRoom, appended to roomList. At least 1 field is required.
	 */
	public static int __unpackGetRoomList(ResponseNode rsp, java.util.ArrayList<MeetingRoom> roomList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingRoom _roomList_tmp_0 = new MeetingRoom();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes one list of MeetingRoomEle, appended to eleList.
	 */
	public static int __unpackGetRoomListNew(ResponseNode rsp, java.util.ArrayList<MeetingRoomEle> eleList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _eleList_size_0 = buffer.unpackInt();
			if (_eleList_size_0 > 0x00A00000 || _eleList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			eleList.ensureCapacity(_eleList_size_0);
			for (int _eleList_idx_0 = 0; _eleList_idx_0 < _eleList_size_0; _eleList_idx_0++)
			{
				MeetingRoomEle _eleList_tmp_0 = new MeetingRoomEle();
				_eleList_tmp_0.unpackData(buffer);
				eleList.add(_eleList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Same MeetingRoomEle list decode as getRoomListNew.
	 */
	public static int __unpackGetRoomListAfterFiltration(ResponseNode rsp, java.util.ArrayList<MeetingRoomEle> eleList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _eleList_size_0 = buffer.unpackInt();
			if (_eleList_size_0 > 0x00A00000 || _eleList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			eleList.ensureCapacity(_eleList_size_0);
			for (int _eleList_idx_0 = 0; _eleList_idx_0 < _eleList_size_0; _eleList_idx_0++)
			{
				MeetingRoomEle _eleList_tmp_0 = new MeetingRoomEle();
				_eleList_tmp_0.unpackData(buffer);
				eleList.add(_eleList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes a list of MeetingTypeInfo, then a string into vkey. At least 2 fields are required.
	 */
	public static int __unpackGetMeetingTypeList(ResponseNode rsp, java.util.ArrayList<MeetingTypeInfo> roomList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingTypeInfo _roomList_tmp_0 = new MeetingTypeInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes a list of BookingInfo, appended to roomList.
	 */
	public static int __unpackGetRoomDetail(ResponseNode rsp, java.util.ArrayList<BookingInfo> roomList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				BookingInfo _roomList_tmp_0 = new BookingInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Same MeetingTypeInfo list and string decode as getMeetingTypeList.
	 */
	public static int __unpackGetMeetingTypeListByClient(ResponseNode rsp, java.util.ArrayList<MeetingTypeInfo> roomList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingTypeInfo _roomList_tmp_0 = new MeetingTypeInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Same MeetingTypeInfo list and string decode, for the ByServer call.
	 */
	public static int __unpackGetMeetingTypeListByServer(ResponseNode rsp, java.util.ArrayList<MeetingTypeInfo> roomList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _roomList_size_0 = buffer.unpackInt();
			if (_roomList_size_0 > 0x00A00000 || _roomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			roomList.ensureCapacity(_roomList_size_0);
			for (int _roomList_idx_0 = 0; _roomList_idx_0 < _roomList_size_0; _roomList_idx_0++)
			{
				MeetingTypeInfo _roomList_tmp_0 = new MeetingTypeInfo();
				_roomList_tmp_0.unpackData(buffer);
				roomList.add(_roomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes one string into vkey.
	 */
	public static int __unpackModMeetingPriority(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes one string into vkey, the same as modMeetingPriority.
	 */
	public static int __unpackModDJMeetingType(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes one string into vkey.
	 */
	public static int __unpackModMeetingRoomDevice(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes one string into vkey.
	 */
	public static int __unpackModMeetingRoomSubordinate(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Status-only: the transport retcode if nonzero, otherwise the service code, or -90006 if that
	 * code cannot be read.
	 */
	public static int __unpackModifyMeetingRoom(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Decodes three consecutive lists, each under tag 4 with its own count and cap: MyBookedRoom
	 * entries, then MeetingRoom entries twice. A failure in a later list leaves the earlier lists
	 * filled.
	 */
	public static int __unpackSelectMeetingRoom(ResponseNode rsp, java.util.ArrayList<MyBookedRoom> bookedRoomList, java.util.ArrayList<MeetingRoom> meetingRoomList, java.util.ArrayList<MeetingRoom> noAuthRoomList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 3)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _bookedRoomList_size_0 = buffer.unpackInt();
			if (_bookedRoomList_size_0 > 0x00A00000 || _bookedRoomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			bookedRoomList.ensureCapacity(_bookedRoomList_size_0);
			for (int _bookedRoomList_idx_0 = 0; _bookedRoomList_idx_0 < _bookedRoomList_size_0; _bookedRoomList_idx_0++)
			{
				MyBookedRoom _bookedRoomList_tmp_0 = new MyBookedRoom();
				_bookedRoomList_tmp_0.unpackData(buffer);
				bookedRoomList.add(_bookedRoomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _meetingRoomList_size_0 = buffer.unpackInt();
			if (_meetingRoomList_size_0 > 0x00A00000 || _meetingRoomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			meetingRoomList.ensureCapacity(_meetingRoomList_size_0);
			for (int _meetingRoomList_idx_0 = 0; _meetingRoomList_idx_0 < _meetingRoomList_size_0; _meetingRoomList_idx_0++)
			{
				MeetingRoom _meetingRoomList_tmp_0 = new MeetingRoom();
				_meetingRoomList_tmp_0.unpackData(buffer);
				meetingRoomList.add(_meetingRoomList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _noAuthRoomList_size_0 = buffer.unpackInt();
			if (_noAuthRoomList_size_0 > 0x00A00000 || _noAuthRoomList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			noAuthRoomList.ensureCapacity(_noAuthRoomList_size_0);
			for (int _noAuthRoomList_idx_0 = 0; _noAuthRoomList_idx_0 < _noAuthRoomList_size_0; _noAuthRoomList_idx_0++)
			{
				MeetingRoom _noAuthRoomList_tmp_0 = new MeetingRoom();
				_noAuthRoomList_tmp_0.unpackData(buffer);
				noAuthRoomList.add(_noAuthRoomList_tmp_0);
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes a list of MeetingRoomUsedInfo, then a string into vkey.
	 */
	public static int __unpackGetRoomBookingUsedList(ResponseNode rsp, java.util.ArrayList<MeetingRoomUsedInfo> meetingRoomUsedInfoList, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 2)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _meetingRoomUsedInfoList_size_0 = buffer.unpackInt();
			if (_meetingRoomUsedInfoList_size_0 > 0x00A00000 || _meetingRoomUsedInfoList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			meetingRoomUsedInfoList.ensureCapacity(_meetingRoomUsedInfoList_size_0);
			for (int _meetingRoomUsedInfoList_idx_0 = 0; _meetingRoomUsedInfoList_idx_0 < _meetingRoomUsedInfoList_size_0; _meetingRoomUsedInfoList_idx_0++)
			{
				MeetingRoomUsedInfo _meetingRoomUsedInfoList_tmp_0 = new MeetingRoomUsedInfo();
				_meetingRoomUsedInfoList_tmp_0.unpackData(buffer);
				meetingRoomUsedInfoList.add(_meetingRoomUsedInfoList_tmp_0);
			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes one string into vkey.
	 */
	public static int __unpackModMeetingType(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Status-only response.
	 */
	public static int __unpackSendInvitation(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Status-only response.
	 */
	public static int __unpackNoticeAdmin(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Status-only response.
	 */
	public static int __unpackNoticeAdmin2AddRoom(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Decodes a list whose elements are plain strings, each read directly by unpackString with no
	 * per-element tag or struct.
	 */
	public static int __unpackGetUsersExemptedFromApprove(ResponseNode rsp, java.util.ArrayList<String> usersList) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)4))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _usersList_size_0 = buffer.unpackInt();
			if (_usersList_size_0 > 0x00A00000 || _usersList_size_0 < 0)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			usersList.ensureCapacity(_usersList_size_0);
			for (int _usersList_idx_0 = 0; _usersList_idx_0 < _usersList_size_0; _usersList_idx_0++)
			{
				usersList.add(buffer.unpackString());
			}
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Decodes one string into vkey.
	 */
	public static int __unpackModBookingApproveStatus(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}
	/**
	 * Status-only response.
	 */
	public static int __unpackModifyUsersExemptedFromApprove(ResponseNode rsp) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		return result;
	}
	/**
	 * Decodes one string into vkey.
	 */
	public static int __unpackModMeetingRoomType(ResponseNode rsp, StringHolder vkey) {
		int result = rsp.getRetcode();
		if (result != 0) {
			return result;
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInputBuffer(rsp.getRspdata());
		try {
			result = buffer.unpackInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if(buffer.readFieldCount() < 1)
   			{
   				throw new PackException(3, "PACK_LENGTH_ERROR");
   			}
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)3))
   			{
   				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			vkey.setValue(buffer.unpackString());
		} catch (PackException ex) {
            if (result == 0) {
                result = -90006;
            }
        }
		return result;
	}

	/**
	 * Reads the service code, then a field count with unpackByte, then one string under tag 3 into
	 * errmsg.
	 */
	static public int __unpackSetDJMeetingTypeSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		// Preset to -90006, so when the code cannot be read the first catch returns that value.
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			// At least one field must follow the code.
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			// A zero code with a malformed body becomes -90006; a nonzero code is kept.
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Same decode as the DJ sort response: the code, then one string into errmsg.
	 */
	static public int __unpackSetMeetingPrioritySortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Same decode as the DJ sort response.
	 */
	static public int __unpackSetMeetingRoomDeviceSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Same decode as the DJ sort response.
	 */
	static public int __unpackSetMeetingRoomSubordinateSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Same decode as the DJ sort response.
	 */
	static public int __unpackSetMeetingRoomTypeSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
	/**
	 * Same decode as the DJ sort response.
	 */
	static public int __unpackSetMeetingTypeSortInfo(ResponseNode rsp, StringHolder errmsg)
	{
		int rc = rsp.getRetcode();
		if (rc != 0)
		{
			return rc;
		}

		PackBuffer input = new PackBuffer();
		input.setInputBuffer(rsp.getRspdata());
		int result = -90006;
		try
		{
			result = input.unpackInt();
		}
		catch (PackException e1)
		{
			return result;
		}
		try
		{
			if (input.unpackByte() < 1)
			{
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(input.unpackFieldType().baseType, (byte) 3))
				errmsg.setValue(input.unpackString());
			else
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		catch (PackException e1)
		{
			if (result == 0)
			{				
				result = -90006;
			}
		}
		return result;
	}
    /**
     * Lazily creates and returns the single shared client. Once the instance is set, it is
     * returned here without locking.
     */
    public static MeetingRoomClient get() {
        if ( uniqInstance != null ) {
            return uniqInstance;
        }
        // The slow path is serialized, so only one thread can construct the instance.
        uniqLock_.lock();
        // Another thread may have created the instance while this one waited for the lock. In that
        // case the lock is released and the existing instance returned.
        if ( uniqInstance != null ) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        // Assigned while the lock is held. The volatile write publishes it to later readers that
        // skip the lock.
        uniqInstance = new MeetingRoomClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    


    /**
     * Short overload: passes 10000 as the timeout and true as the final flag, with the other
     * arguments forwarded in place.
     */
    public int ModifyMeetingRoom(long uid, long orgId, String token, MeetingRoom myroom) {
    	return ModifyMeetingRoom(uid, orgId, token, myroom, 10000, true);
    }
    /**
     * Defaults to timeout 10000 and flag true. id receives the response's long and errMsg its
     * string.
     */
    public int addDJMeetingType(long orgId, DJMeetingTypeInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addDJMeetingType(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingPriority(long orgId, MeetingPriorityInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingPriority(orgId, vinfo, id, errMsg, 10000, true);
    }
    /**
     * Defaults to timeout 10000 and flag true. token is packed as the string field, and id
     * receives the new long.
     */
    public int addMeetingRoom(long uid, String token, MeetingRoom myroom, LongHolder id) {
    	return addMeetingRoom(uid, token, myroom, id, 10000, true);
    }
    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingRoomDevice(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingRoomSubordinate(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingRoomType(orgId, vinfo, id, errMsg, 10000, true);
    }
    public int addMeetingType(long orgId, MeetingTypeInfo vinfo, LongHolder id, StringHolder errMsg) {
    	return addMeetingType(orgId, vinfo, id, errMsg, 10000, true);
    }
    /**
     * Defaults to timeout 10000 and flag true. bookingId receives the single long from the
     * response.
     */
    public int bookMeetingRoom(long uid, BookingInfo vinfo, LongHolder bookingId) {
    	return bookMeetingRoom(uid, vinfo, bookingId, 10000, true);
    }
    /**
     * organizerAccount fills the string field of the request. outBookingId and errmsg receive the
     * long and string of the reply.
     */
    public int bookMeetingRoomByServer(long uid, String organizerAccount, BookingCreateInfo bookingInfo, LongHolder outBookingId, StringHolder errmsg) {
    	return bookMeetingRoomByServer(uid, organizerAccount, bookingInfo, outBookingId, errmsg, 10000, true);
    }
    public int cancelBooking(long uid, long bookingId) {
    	return cancelBooking(uid, bookingId, 10000, true);
    }
    /**
     * reason is sent as the memo, so an empty reason drops that field from the request.
     */
    public int cancelBookingByAdmin(long orgId, long bookingId, String reason) {
    	return cancelBookingByAdmin(orgId, bookingId, reason, 10000, true);
    }
    /**
     * userAccount is packed as the string field. bookingCode receives the returned string.
     */
    public int cancelBookingByServer(long userId, String userAccount, long bookingId, StringHolder bookingCode) {
    	return cancelBookingByServer(userId, userAccount, bookingId, bookingCode, 10000, true);
    }
    /**
     * The second long is sent as the request's second long field. cantApprove receives the decoded
     * boolean and promptInfo the string.
     */
    public int checkIfCanApprove(long uid, long orgId, BooleanHolder cantApprove, StringHolder promptInfo) {
    	return checkIfCanApprove(uid, orgId, cantApprove, promptInfo, 10000, true);
    }
    /**
     * The only short overload with a 6000 timeout instead of 10000. orgId, startTime and duration
     * become the long, string and long of the request.
     */
    public int checkIfNeedApprove(long orgId, String startTime, long duration, BooleanHolder needApprove, MeetingRoom approveRoom, StringHolder promptInfo) {
    	return checkIfNeedApprove(orgId, startTime, duration, needApprove, approveRoom, promptInfo, 6000, true);
    }
    public int checkIfOrgAddedMeetingRoom(long orgId, BooleanHolder exist) {
    	return checkIfOrgAddedMeetingRoom(orgId, exist, 10000, true);
    }
    public int checkIsApplicationConflicting(long orgId, BookingParam vinfo, BooleanHolder conflicting) {
    	return checkIsApplicationConflicting(orgId, vinfo, conflicting, 10000, true);
    }
    /**
     * Defaults to timeout 10000 and flag true. errMsg receives the warning string.
     */
    public int delDJMeetingType(long orgId, long typeId, StringHolder errMsg) {
    	return delDJMeetingType(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingPriority(long orgId, long id, StringHolder errMsg) {
    	return delMeetingPriority(orgId, id, errMsg, 10000, true);
    }
    public int delMeetingRoomDevice(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingRoomDevice(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingRoomSubordinate(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingRoomSubordinate(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingRoomType(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingRoomType(orgId, typeId, errMsg, 10000, true);
    }
    public int delMeetingType(long orgId, long typeId, StringHolder errMsg) {
    	return delMeetingType(orgId, typeId, errMsg, 10000, true);
    }
    public int deleteBookingByServer(long userId, String userAccount, long bookingId, StringHolder bookingCode) {
    	return deleteBookingByServer(userId, userAccount, bookingId, bookingCode, 10000, true);
    }
    /**
     * iId is forwarded as the trailing string of the delete request.
     */
    public int deleteMeetingRoom(long uid, long orgId, String iId) {
    	return deleteMeetingRoom(uid, orgId, iId, 10000, true);
    }
    /**
     * reason is sent as the memo even when empty, since the disable request always carries it.
     */
    public int disableMeetingRoom(long uid, long bookingId, String reason) {
    	return disableMeetingRoom(uid, bookingId, reason, 10000, true);
    }
    public int editBookingInfo(long uid, BookingParam bookingInfo) {
    	return editBookingInfo(uid, bookingInfo, 10000, true);
    }
    public int editBookingInfoByServer(long userId, String organizerAccount, BookingModifyInfo bookingInfo, StringHolder errmsg) {
    	return editBookingInfoByServer(userId, organizerAccount, bookingInfo, errmsg, 10000, true);
    }
    /**
     * orgId, bookingId and startTime fill the three longs packed after uid, in that order.
     * actualUseTime receives the long in the response.
     */
    public int editBookingTime(long uid, long orgId, long bookingId, long startTime, LongHolder actualUseTime) {
    	return editBookingTime(uid, orgId, bookingId, startTime, actualUseTime, 10000, true);
    }
    public int enableMeetingRoom(long uid, long bookingId) {
    	return enableMeetingRoom(uid, bookingId, 10000, true);
    }
    /**
     * type is forwarded as the int field packed after the two longs.
     */
    public int getApproveListInHistory(long uid, long orgId, int type, ArrayList<ApproveElem> items) {
    	return getApproveListInHistory(uid, orgId, type, items, 10000, true);
    }
    public int getApproveListInProgress(long uid, ArrayList<BookingApproval> items) {
    	return getApproveListInProgress(uid, items, 10000, true);
    }
    /**
     * myroom and bookingInfo must be non-null to receive data, because the unpacker swaps in local
     * objects for null arguments.
     */
    public int getBookingDetail(long uid, long bookingId, MeetingRoom myroom, BookingInfo bookingInfo) {
    	return getBookingDetail(uid, bookingId, myroom, bookingInfo, 10000, true);
    }
    /**
     * type is forwarded as the int field. Results are appended to items without clearing it.
     */
    public int getBookingList(long uid, long orgId, int type, ArrayList<BookingInfo> items) {
    	return getBookingList(uid, orgId, type, items, 10000, true);
    }
    public int getBookingListInHistory(long uid, long orgId, int type, ArrayList<BookingInfo> items) {
    	return getBookingListInHistory(uid, orgId, type, items, 10000, true);
    }
    public int getBookingListInProgress(long uid, ArrayList<BookingInfo> items) {
    	return getBookingListInProgress(uid, items, 10000, true);
    }
    /**
     * type is filled from the response struct, and errMsg from the trailing string.
     */
    public int getDJMeetingType(long orgId, long typeId, DJMeetingTypeInfo type, StringHolder errMsg) {
    	return getDJMeetingType(orgId, typeId, type, errMsg, 10000, true);
    }
    /**
     * Appends decoded types to the list and sets errMsg from the trailing string.
     */
    public int getDJMeetingTypeList(long orgId, ArrayList<DJMeetingTypeInfo> types, StringHolder errMsg) {
    	return getDJMeetingTypeList(orgId, types, errMsg, 10000, true);
    }
    public int getDJMeetingTypeListByClient(long orgId, ArrayList<DJMeetingTypeInfo> types, StringHolder errMsg) {
    	return getDJMeetingTypeListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingPriority(long orgId, long id, MeetingPriorityInfo type, StringHolder errMsg) {
    	return getMeetingPriority(orgId, id, type, errMsg, 10000, true);
    }
    public int getMeetingPriorityList(long orgId, ArrayList<MeetingPriorityInfo> types, StringHolder errMsg) {
    	return getMeetingPriorityList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingPriorityListByClient(long orgId, ArrayList<MeetingPriorityInfo> types, StringHolder errMsg) {
    	return getMeetingPriorityListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingPriorityListByServer(long orgId, ArrayList<MeetingPriorityInfo> types, StringHolder errMsg) {
    	return getMeetingPriorityListByServer(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomDevice(long orgId, long typeId, MeetingRoomDeviceInfo type, StringHolder errMsg) {
    	return getMeetingRoomDevice(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingRoomDeviceList(long orgId, ArrayList<MeetingRoomDeviceInfo> types, StringHolder errMsg) {
    	return getMeetingRoomDeviceList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomDeviceListByClient(long orgId, ArrayList<MeetingRoomDeviceInfo> types, StringHolder errMsg) {
    	return getMeetingRoomDeviceListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomSubordinate(long orgId, long typeId, MeetingRoomSubordinateInfo type, StringHolder errMsg) {
    	return getMeetingRoomSubordinate(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingRoomSubordinateList(long orgId, ArrayList<MeetingRoomSubordinateInfo> types, StringHolder errMsg) {
    	return getMeetingRoomSubordinateList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomSubordinateListByClient(long orgId, ArrayList<MeetingRoomSubordinateInfo> types, StringHolder errMsg) {
    	return getMeetingRoomSubordinateListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomType(long orgId, long typeId, MeetingRoomTypeInfo type, StringHolder errMsg) {
    	return getMeetingRoomType(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingRoomTypeList(long orgId, ArrayList<MeetingRoomTypeInfo> types, StringHolder errMsg) {
    	return getMeetingRoomTypeList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingRoomTypeListByClient(long orgId, ArrayList<MeetingRoomTypeInfo> types, StringHolder errMsg) {
    	return getMeetingRoomTypeListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingType(long orgId, long typeId, MeetingTypeInfo type, StringHolder errMsg) {
    	return getMeetingType(orgId, typeId, type, errMsg, 10000, true);
    }
    public int getMeetingTypeList(long orgId, ArrayList<MeetingTypeInfo> types, StringHolder errMsg) {
    	return getMeetingTypeList(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingTypeListByClient(long orgId, ArrayList<MeetingTypeInfo> types, StringHolder errMsg) {
    	return getMeetingTypeListByClient(orgId, types, errMsg, 10000, true);
    }
    public int getMeetingTypeListByServer(long orgId, ArrayList<MeetingTypeInfo> types, StringHolder errMsg) {
    	return getMeetingTypeListByServer(orgId, types, errMsg, 10000, true);
    }
    /**
     * The filter must be non-null, since its size() is read during packing.
     */
    public int getRoomBookingUsedList(long orgId, RoomBookingUsedFilter filter, ArrayList<MeetingRoomUsedInfo> roomList, StringHolder errmsg) {
    	return getRoomBookingUsedList(orgId, filter, roomList, errmsg, 10000, true);
    }
    /**
     * orgId, roomId and startTime are forwarded positionally and packed as the three longs after
     * uid.
     */
    public int getRoomDetail(long uid, long orgId, long roomId, long startTime, ArrayList<BookingInfo> bookingList) {
    	return getRoomDetail(uid, orgId, roomId, startTime, bookingList, 10000, true);
    }
    /**
     * roomType is forwarded as the request's int field.
     */
    public int getRoomList(long uid, long orgId, int roomType, ArrayList<MeetingRoom> rooms) {
    	return getRoomList(uid, orgId, roomType, rooms, 10000, true);
    }
    /**
     * orgId, roomType and startTime become the full method's next three arguments. cond must be
     * non-null, because its size() is read during packing.
     */
    public int getRoomListAfterFiltration(long uid, long orgId, int roomType, long startTime, FilterCondition cond, ArrayList<MeetingRoomEle> items) {
    	return getRoomListAfterFiltration(uid, orgId, roomType, startTime, cond, items, 10000, true);
    }
    /**
     * Defaults to timeout 10000 and flag true. errmsg receives the trailing string after the room
     * list.
     */
    public int getRoomListByMgr(long uid, ArrayList<MeetingRoom> rooms, StringHolder errmsg) {
    	return getRoomListByMgr(uid, rooms, errmsg, 10000, true);
    }
    /**
     * startTime lands in the packed version slot, so a startTime of 0 makes a three-field request.
     */
    public int getRoomListNew(long uid, long orgId, int roomType, long startTime, ArrayList<MeetingRoomEle> rooms) {
    	return getRoomListNew(uid, orgId, roomType, startTime, rooms, 10000, true);
    }
    /**
     * Appends the returned user strings to uids.
     */
    public int getUsersExemptedFromApprove(long orgId, ArrayList<String> uids) {
    	return getUsersExemptedFromApprove(orgId, uids, 10000, true);
    }
    /**
     * approver is packed as the string field, and promptInfo receives the returned string.
     */
    public int modBookingApproveStatus(long userId, String approver, BookingApproveInfo info, StringHolder promptInfo) {
    	return modBookingApproveStatus(userId, approver, info, promptInfo, 10000, true);
    }
    public int modDJMeetingType(long orgId, DJMeetingTypeInfo vinfo, StringHolder errMsg) {
    	return modDJMeetingType(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingPriority(long orgId, MeetingPriorityInfo vinfo, StringHolder errMsg) {
    	return modMeetingPriority(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo vinfo, StringHolder errMsg) {
    	return modMeetingRoomDevice(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo vinfo, StringHolder errMsg) {
    	return modMeetingRoomSubordinate(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingRoomType(long orgId, MeetingRoomTypeInfo vinfo, StringHolder errMsg) {
    	return modMeetingRoomType(orgId, vinfo, errMsg, 10000, true);
    }
    public int modMeetingType(long orgId, MeetingTypeInfo vinfo, StringHolder errMsg) {
    	return modMeetingType(orgId, vinfo, errMsg, 10000, true);
    }
    /**
     * A null uids list is sent as a list with zero entries.
     */
    public int modifyUsersExemptedFromApprove(long orgId, ArrayList<String> uids) {
    	return modifyUsersExemptedFromApprove(orgId, uids, 10000, true);
    }
    /**
     * account and Res become the two strings of the request, in that order.
     */
    public int noticeAdmin(long uid, String account, String Res) {
    	return noticeAdmin(uid, account, Res, 10000, true);
    }
    public int noticeAdmin2AddRoom(long uid, String account) {
    	return noticeAdmin2AddRoom(uid, account, 10000, true);
    }
    /**
     * A null extraFilter gives a three-field request. The three output lists are appended to in
     * order: booked, normal, disabled.
     */
    public int selectMeetingRoom(long uid, long orgId, long startTime, MeetingRoomExtraFilter extraFilter, ArrayList<MyBookedRoom> bookedRoomList, ArrayList<MeetingRoom> normalRoomList, ArrayList<MeetingRoom> disabledRoomList) {
    	return selectMeetingRoom(uid, orgId, startTime, extraFilter, bookedRoomList, normalRoomList, disabledRoomList, 10000, true);
    }
    /**
     * Defaults to timeout 10000 and flag true, and returns only the service status.
     */
    public int sendInvitation(long uid, long bookingId) {
    	return sendInvitation(uid, bookingId, 10000, true);
    }
    /**
     * A null types list is sent as empty. Elements must be non-null Long values.
     */
    public int setDJMeetingTypeSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setDJMeetingTypeSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingPrioritySortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingPrioritySortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingRoomDeviceSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingRoomDeviceSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingRoomSubordinateSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingRoomSubordinateSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingRoomTypeSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingRoomTypeSortInfo(orgId, types, errMsg, 10000, true);
    }
    public int setMeetingTypeSortInfo(long orgId, ArrayList<Long> types, StringHolder errMsg) {
    	return setMeetingTypeSortInfo(orgId, types, errMsg, 10000, true);
    }

    /**
     * Packs four fields (two longs, the token string, the room struct) and returns only the
     * service status. No output holders are filled.
     */
    public int ModifyMeetingRoom(long uid, long orgId, String token, MeetingRoom myroom, int timeout, boolean doRetry) {
        return __unpackModifyMeetingRoom(invoke("MeetingRoom", "ModifyMeetingRoom",
                __packModifyMeetingRoom(uid, orgId, token, myroom), timeout, doRetry));
    }
    /**
     * Invokes method addDJMeetingType on service "MeetingRoom". The response's long goes to id and
     * its string to errMsg.
     */
    public int addDJMeetingType(long orgId, DJMeetingTypeInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddDJMeetingType(invoke("MeetingRoom", "addDJMeetingType",
                __packAddDJMeetingType(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    /**
     * Same flow for priorities: the long reply goes to id and the string to errMsg.
     */
    public int addMeetingPriority(long orgId, MeetingPriorityInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingPriority(invoke("MeetingRoom", "addMeetingPriority",
                __packAddMeetingPriority(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    /**
     * Sends the long, the token string and the room struct. The reply's single long goes to id.
     */
    public int addMeetingRoom(long uid, String token, MeetingRoom myroom, LongHolder id, int timeout, boolean doRetry) {
        return __unpackAddMeetingRoom(invoke("MeetingRoom", "addMeetingRoom",
                __packAddMeetingRoom(uid, token, myroom), timeout, doRetry), id);
    }
    /**
     * Same add flow for devices, filling id and errMsg.
     */
    public int addMeetingRoomDevice(long orgId, MeetingRoomDeviceInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingRoomDevice(invoke("MeetingRoom", "addMeetingRoomDevice",
                __packAddMeetingRoomDevice(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    /**
     * Same add flow for subordinate items, filling id and errMsg.
     */
    public int addMeetingRoomSubordinate(long orgId, MeetingRoomSubordinateInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingRoomSubordinate(invoke("MeetingRoom", "addMeetingRoomSubordinate",
                __packAddMeetingRoomSubordinate(orgId, vinfo), timeout, doRetry), id, errMsg);
    }
    /**
     * Same add flow for room types, filling id and errMsg.
     */
    public int addMeetingRoomType(long orgId, MeetingRoomTypeInfo vinfo, LongHolder id, StringHolder errMsg, int timeout, boolean doRetry) {
        return __unpackAddMeetingRoomType(invoke("MeetingRoom", "addMeetingRoomType",
                __packAddMeetingRoomType(orgId, vinfo), timeout, doRetry), id, errMsg);
    }

    /**
     * 
     * 新增会议室类型
     */
    public int addMeetingType(long uid, MeetingTypeInfo info, LongHolder id, StringHolder reason, int timeout, boolean secure) {
        // The final flag goes straight to invoke, in the slot that the short overloads fill with
        // true.
        byte[] sendData = __packAddMeetingType(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "addMeetingType", sendData, timeout, secure);
        return __unpackAddMeetingType(recvData, id, reason);
    }

    /**
     * 
     * 预定会议室
     */
    public int bookMeetingRoom(long uid, BookingInfo info, LongHolder id, int timeout, boolean secure) {
        // Packs the BookingInfo after uid. The reply's long is written to id.
        byte[] sendData = __packBookMeetingRoom(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "bookMeetingRoom", sendData, timeout, secure);
        return __unpackBookMeetingRoom(recvData, id);
    }

    /**
     * 
     * 预定会议室(服务端)
     */
    public int bookMeetingRoomByServer(long uid, String ucBizDomain, BookingCreateInfo info, LongHolder byUid, StringHolder reason, int timeout, boolean secure) {
        // ucBizDomain is packed as the string field. byUid receives the long and reason the
        // string.
        byte[] sendData = __packBookMeetingRoomByServer(uid, ucBizDomain, info);
        ResponseNode recvData = invoke("MeetingRoom", "bookMeetingRoomByServer", sendData, timeout, secure);
        return __unpackBookMeetingRoomByServer(recvData, byUid, reason);
    }

    /**
     * 
     * 取消会议室
     */
    public int cancelBooking(long uid, long bookId, int timeout, boolean secure) {
        // Returns only the status of the cancellation.
        byte[] sendData = __packCancelBooking(uid, bookId);
        ResponseNode recvData = invoke("MeetingRoom", "cancelBooking", sendData, timeout, secure);
        return __unpackCancelBooking(recvData);
    }

    /**
     * 
     * 预订管理员取消预定
     */
    public int cancelBookingByAdmin(long uid, long bookingId, String content, int timeout, boolean secure) {
        // content is the memo, left out of the request when it equals "".
        byte[] sendData = __packCancelBookingByAdmin(uid, bookingId, content);
        ResponseNode recvData = invoke("MeetingRoom", "cancelBookingByAdmin", sendData, timeout, secure);
        return __unpackCancelBookingByAdmin(recvData);
    }

    /**
     * 
     * 取消预定(服务端)
     */
    public int cancelBookingByServer(long uid, String ucBizDomain, long bookingId, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packCancelBookingByServer(uid, ucBizDomain, bookingId);
        ResponseNode recvData = invoke("MeetingRoom", "cancelBookingByServer", sendData, timeout, secure);
        return __unpackCancelBookingByServer(recvData, reason);
    }

    /**
     * 
     * 校验当前用户是否具备审批权限
     */
    public int checkIfCanApprove(long uid, long bookingId, BooleanHolder canApprove, StringHolder msg, int timeout, boolean secure) {
        // bookingId goes out as the second long. canApprove and msg receive the boolean and the
        // string.
        byte[] sendData = __packCheckIfCanApprove(uid, bookingId);
        ResponseNode recvData = invoke("MeetingRoom", "checkIfCanApprove", sendData, timeout, secure);
        return __unpackCheckIfCanApprove(recvData, canApprove, msg);
    }

    /**
     * 
     * 检查预订是否需要审批
     */
    public int checkIfNeedApprove(long uid, String startTime, long roomId, BooleanHolder needApprove, MeetingRoom mr, StringHolder msg, int timeout, boolean secure) {
        // startTime fills the string slot and roomId the last long. needApprove, mr and msg are
        // filled in reply order.
        byte[] sendData = __packCheckIfNeedApprove(uid, startTime, roomId);
        ResponseNode recvData = invoke("MeetingRoom", "checkIfNeedApprove", sendData, timeout, secure);
        return __unpackCheckIfNeedApprove(recvData, needApprove, mr, msg);
    }

    /**
     * 
     * 检查当前企业是否添加了会议室
     */
    public int checkIfOrgAddedMeetingRoom(long uid, BooleanHolder canBook, int timeout, boolean secure) {
        // canBook receives the single boolean in the reply.
        byte[] sendData = __packCheckIfOrgAddedMeetingRoom(uid);
        ResponseNode recvData = invoke("MeetingRoom", "checkIfOrgAddedMeetingRoom", sendData, timeout, secure);
        return __unpackCheckIfOrgAddedMeetingRoom(recvData, canBook);
    }

    /**
     * 
     * 判断预约的会议室是否存在冲突
     */
    public int checkIsApplicationConflicting(long uid, BookingParam param, BooleanHolder hasConflicting, int timeout, boolean secure) {
        // hasConflicting receives the single boolean in the reply.
        byte[] sendData = __packCheckIsApplicationConflicting(uid, param);
        ResponseNode recvData = invoke("MeetingRoom", "checkIsApplicationConflicting", sendData, timeout, secure);
        return __unpackCheckIsApplicationConflicting(recvData, hasConflicting);
    }

    /**
     * 
     * 删除DJ会议类型
     */
    public int delDJMeetingType(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        // reason receives the warning string returned by the delete.
        byte[] sendData = __packDelDJMeetingType(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "delDJMeetingType", sendData, timeout, secure);
        return __unpackDelDJMeetingType(recvData, reason);
    }

    /**
     * 
     * 删除会议优先级信息
     */
    public int delMeetingPriority(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        // reason receives the warning string returned by the delete.
        byte[] sendData = __packDelMeetingPriority(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "delMeetingPriority", sendData, timeout, secure);
        return __unpackDelMeetingPriority(recvData, reason);
    }

    /**
     * 
     * 删除会议室设备
     */
    public int delMeetingRoomDevice(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        // reason receives the warning string returned by the delete.
        byte[] sendData = __packDelMeetingRoomDevice(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "delMeetingRoomDevice", sendData, timeout, secure);
        return __unpackDelMeetingRoomDevice(recvData, reason);
    }

    /**
     * 
     * 删除会议室层级信息
     */
    public int delMeetingRoomSubordinate(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        // reason receives the warning string returned by the delete.
        byte[] sendData = __packDelMeetingRoomSubordinate(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "delMeetingRoomSubordinate", sendData, timeout, secure);
        return __unpackDelMeetingRoomSubordinate(recvData, reason);
    }

    /**
     * 
     * 删除会议室类别
     */
    public int delMeetingRoomType(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        // reason receives the warning string returned by the delete.
        byte[] sendData = __packDelMeetingRoomType(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "delMeetingRoomType", sendData, timeout, secure);
        return __unpackDelMeetingRoomType(recvData, reason);
    }

    /**
     * 
     * 删除会议室类型
     */
    public int delMeetingType(long uid, long id, StringHolder reason, int timeout, boolean secure) {
        // reason receives the warning string returned by the delete.
        byte[] sendData = __packDelMeetingType(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "delMeetingType", sendData, timeout, secure);
        return __unpackDelMeetingType(recvData, reason);
    }

    /**
     * 
     * 删除预定(服务端)
     */
    public int deleteBookingByServer(long uid, String ucBizDomain, long bookingId, StringHolder reason, int timeout, boolean secure) {
        // bookingId is packed last, after the ucBizDomain string. reason receives the returned
        // string.
        byte[] sendData = __packDeleteBookingByServer(uid, ucBizDomain, bookingId);
        ResponseNode recvData = invoke("MeetingRoom", "deleteBookingByServer", sendData, timeout, secure);
        return __unpackDeleteBookingByServer(recvData, reason);
    }

    /**
     * 
     * 删除会议室
     */
    public int deleteMeetingRoom(long uid, long id, String location, int timeout, boolean secure) {
        // location is packed as the trailing string, after the id.
        byte[] sendData = __packDeleteMeetingRoom(uid, id, location);
        ResponseNode recvData = invoke("MeetingRoom", "deleteMeetingRoom", sendData, timeout, secure);
        return __unpackDeleteMeetingRoom(recvData);
    }

    /**
     * 
     * 禁用会议室
     */
    public int disableMeetingRoom(long uid, long roomId, String memo, int timeout, boolean secure) {
        // memo is always included, even when empty.
        byte[] sendData = __packDisableMeetingRoom(uid, roomId, memo);
        ResponseNode recvData = invoke("MeetingRoom", "disableMeetingRoom", sendData, timeout, secure);
        return __unpackDisableMeetingRoom(recvData);
    }

    /**
     * 
     * 编辑预约信息
     */
    public int editBookingInfo(long uid, BookingParam info, int timeout, boolean secure) {
        // Returns only the status of the edit.
        byte[] sendData = __packEditBookingInfo(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "editBookingInfo", sendData, timeout, secure);
        return __unpackEditBookingInfo(recvData);
    }

    /**
     * 
     * 编辑预约信息(服务端)
     */
    public int editBookingInfoByServer(long uid, String ucBizDomain, BookingModifyInfo info, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packEditBookingInfoByServer(uid, ucBizDomain, info);
        ResponseNode recvData = invoke("MeetingRoom", "editBookingInfoByServer", sendData, timeout, secure);
        return __unpackEditBookingInfoByServer(recvData, reason);
    }

    /**
     * 
     * 编辑预约时间
     */
    public int editBookingTime(long uid, long bookingId, long start, long end, LongHolder cid, int timeout, boolean secure) {
        // start and end are packed as the third and fourth longs. cid receives the long in the
        // reply.
        byte[] sendData = __packEditBookingTime(uid, bookingId, start, end);
        ResponseNode recvData = invoke("MeetingRoom", "editBookingTime", sendData, timeout, secure);
        return __unpackEditBookingTime(recvData, cid);
    }

    /**
     * 
     * 启用会议室
     */
    public int enableMeetingRoom(long uid, long roomId, int timeout, boolean secure) {
        // Returns only the status.
        byte[] sendData = __packEnableMeetingRoom(uid, roomId);
        ResponseNode recvData = invoke("MeetingRoom", "enableMeetingRoom", sendData, timeout, secure);
        return __unpackEnableMeetingRoom(recvData);
    }

    /**
     * 
     * 获取历史审批记录列表
     */
    public int getApproveListInHistory(long uid, long bookingId, int offset, ArrayList<ApproveElem> approveList, int timeout, boolean secure) {
        // offset is sent as the int field. Entries are appended to approveList.
        byte[] sendData = __packGetApproveListInHistory(uid, bookingId, offset);
        ResponseNode recvData = invoke("MeetingRoom", "getApproveListInHistory", sendData, timeout, secure);
        return __unpackGetApproveListInHistory(recvData, approveList);
    }

    /**
     * 
     * 获取待审批会议室记录
     */
    public int getApproveListInProgress(long uid, ArrayList<BookingApproval> approvals, int timeout, boolean secure) {
        // Appends BookingApproval entries to approvals.
        byte[] sendData = __packGetApproveListInProgress(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getApproveListInProgress", sendData, timeout, secure);
        return __unpackGetApproveListInProgress(recvData, approvals);
    }

    /**
     * 
     * 获取会议室预约详情
     */
    public int getBookingDetail(long uid, long bookId, MeetingRoom room, BookingInfo info, int timeout, boolean secure) {
        // room and info should be non-null, or their decoded data is not kept.
        byte[] sendData = __packGetBookingDetail(uid, bookId);
        ResponseNode recvData = invoke("MeetingRoom", "getBookingDetail", sendData, timeout, secure);
        return __unpackGetBookingDetail(recvData, room, info);
    }

    /**
     * 
     * 获取预定列表
     */
    public int getBookingList(long uid, long startTime, int page, ArrayList<BookingInfo> bookList, int timeout, boolean secure) {
        // page is sent as the int field. Bookings are appended to bookList.
        byte[] sendData = __packGetBookingList(uid, startTime, page);
        ResponseNode recvData = invoke("MeetingRoom", "getBookingList", sendData, timeout, secure);
        return __unpackGetBookingList(recvData, bookList);
    }

    /**
     * 
     * 历史预定列表
     */
    public int getBookingListInHistory(long uid, long startTime, int offset, ArrayList<BookingInfo> bookList, int timeout, boolean secure) {
        // offset is sent as the int field, and results are appended.
        byte[] sendData = __packGetBookingListInHistory(uid, startTime, offset);
        ResponseNode recvData = invoke("MeetingRoom", "getBookingListInHistory", sendData, timeout, secure);
        return __unpackGetBookingListInHistory(recvData, bookList);
    }

    /**
     * 
     * 获取进行中的预定列表
     */
    public int getBookingListInProgress(long uid, ArrayList<BookingInfo> bookList, int timeout, boolean secure) {
        // Single-field request. Results are appended to bookList.
        byte[] sendData = __packGetBookingListInProgress(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getBookingListInProgress", sendData, timeout, secure);
        return __unpackGetBookingListInProgress(recvData, bookList);
    }

    /**
     * 
     * 获取DJ会议类型
     */
    public int getDJMeetingType(long uid, long id, DJMeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        // info receives the struct and reason the trailing string.
        byte[] sendData = __packGetDJMeetingType(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "getDJMeetingType", sendData, timeout, secure);
        return __unpackGetDJMeetingType(recvData, info, reason);
    }

    /**
     * 
     * 获取DJ会议类型列表
     */
    public int getDJMeetingTypeList(long uid, ArrayList<DJMeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Appends types to infos and sets reason from the trailing string.
        byte[] sendData = __packGetDJMeetingTypeList(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getDJMeetingTypeList", sendData, timeout, secure);
        return __unpackGetDJMeetingTypeList(recvData, infos, reason);
    }

    /**
     * 
     * 获取DJ会议类型列表(客户端)
     */
    public int getDJMeetingTypeListByClient(long uid, ArrayList<DJMeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Same bytes as the non-client request, invoked under the ByClient method name.
        byte[] sendData = __packGetDJMeetingTypeListByClient(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getDJMeetingTypeListByClient", sendData, timeout, secure);
        return __unpackGetDJMeetingTypeListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议优先级信息
     */
    public int getMeetingPriority(long uid, long id, MeetingPriorityInfo info, StringHolder reason, int timeout, boolean secure) {
        // info receives the priority struct and reason the string.
        byte[] sendData = __packGetMeetingPriority(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingPriority", sendData, timeout, secure);
        return __unpackGetMeetingPriority(recvData, info, reason);
    }

    /**
     * 
     * 获取会议优先级信息列表
     */
    public int getMeetingPriorityList(long uid, ArrayList<MeetingPriorityInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Appends priorities to infos and sets reason.
        byte[] sendData = __packGetMeetingPriorityList(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingPriorityList", sendData, timeout, secure);
        return __unpackGetMeetingPriorityList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议优先级信息列表(客户端)
     */
    public int getMeetingPriorityListByClient(long uid, ArrayList<MeetingPriorityInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // ByClient variant of the priority list.
        byte[] sendData = __packGetMeetingPriorityListByClient(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingPriorityListByClient", sendData, timeout, secure);
        return __unpackGetMeetingPriorityListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议优先级信息列表(服务端)
     */
    public int getMeetingPriorityListByServer(long uid, ArrayList<MeetingPriorityInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // ByServer variant of the priority list.
        byte[] sendData = __packGetMeetingPriorityListByServer(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingPriorityListByServer", sendData, timeout, secure);
        return __unpackGetMeetingPriorityListByServer(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室设备
     */
    public int getMeetingRoomDevice(long uid, long id, MeetingRoomDeviceInfo info, StringHolder reason, int timeout, boolean secure) {
        // info receives the device struct and reason the string.
        byte[] sendData = __packGetMeetingRoomDevice(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomDevice", sendData, timeout, secure);
        return __unpackGetMeetingRoomDevice(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室设备列表
     */
    public int getMeetingRoomDeviceList(long uid, ArrayList<MeetingRoomDeviceInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Appends devices to infos and sets reason.
        byte[] sendData = __packGetMeetingRoomDeviceList(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomDeviceList", sendData, timeout, secure);
        return __unpackGetMeetingRoomDeviceList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室设备列表(客户端)
     */
    public int getMeetingRoomDeviceListByClient(long uid, ArrayList<MeetingRoomDeviceInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // ByClient variant of the device list.
        byte[] sendData = __packGetMeetingRoomDeviceListByClient(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomDeviceListByClient", sendData, timeout, secure);
        return __unpackGetMeetingRoomDeviceListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室层级信息
     */
    public int getMeetingRoomSubordinate(long uid, long id, MeetingRoomSubordinateInfo info, StringHolder reason, int timeout, boolean secure) {
        // info receives the subordinate struct and reason the string.
        byte[] sendData = __packGetMeetingRoomSubordinate(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomSubordinate", sendData, timeout, secure);
        return __unpackGetMeetingRoomSubordinate(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室层级信息列表
     */
    public int getMeetingRoomSubordinateList(long uid, ArrayList<MeetingRoomSubordinateInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Appends subordinate items to infos and sets reason.
        byte[] sendData = __packGetMeetingRoomSubordinateList(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomSubordinateList", sendData, timeout, secure);
        return __unpackGetMeetingRoomSubordinateList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室层级信息列表(客户端)
     */
    public int getMeetingRoomSubordinateListByClient(long uid, ArrayList<MeetingRoomSubordinateInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // ByClient variant of the subordinate list.
        byte[] sendData = __packGetMeetingRoomSubordinateListByClient(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomSubordinateListByClient", sendData, timeout, secure);
        return __unpackGetMeetingRoomSubordinateListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室类别
     */
    public int getMeetingRoomType(long uid, long id, MeetingRoomTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        // info receives the room type struct and reason the string.
        byte[] sendData = __packGetMeetingRoomType(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomType", sendData, timeout, secure);
        return __unpackGetMeetingRoomType(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室类别列表
     */
    public int getMeetingRoomTypeList(long uid, ArrayList<MeetingRoomTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Appends room types to infos and sets reason.
        byte[] sendData = __packGetMeetingRoomTypeList(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomTypeList", sendData, timeout, secure);
        return __unpackGetMeetingRoomTypeList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室类别列表(客户端)
     */
    public int getMeetingRoomTypeListByClient(long uid, ArrayList<MeetingRoomTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // ByClient variant of the room type list.
        byte[] sendData = __packGetMeetingRoomTypeListByClient(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingRoomTypeListByClient", sendData, timeout, secure);
        return __unpackGetMeetingRoomTypeListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室类型
     */
    public int getMeetingType(long uid, long id, MeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        // info receives the meeting type struct and reason the string.
        byte[] sendData = __packGetMeetingType(uid, id);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingType", sendData, timeout, secure);
        return __unpackGetMeetingType(recvData, info, reason);
    }

    /**
     * 
     * 获取会议室 类型列表
     */
    public int getMeetingTypeList(long uid, ArrayList<MeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // Appends meeting types to infos and sets reason, which is untouched if any element fails.
        byte[] sendData = __packGetMeetingTypeList(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingTypeList", sendData, timeout, secure);
        return __unpackGetMeetingTypeList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室 类型列表(客户端)
     */
    public int getMeetingTypeListByClient(long uid, ArrayList<MeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // ByClient variant, decoded the same way.
        byte[] sendData = __packGetMeetingTypeListByClient(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingTypeListByClient", sendData, timeout, secure);
        return __unpackGetMeetingTypeListByClient(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室 类型列表(服务端)
     */
    public int getMeetingTypeListByServer(long uid, ArrayList<MeetingTypeInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // ByServer variant, decoded the same way.
        byte[] sendData = __packGetMeetingTypeListByServer(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getMeetingTypeListByServer", sendData, timeout, secure);
        return __unpackGetMeetingTypeListByServer(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室使用情况列表
     */
    public int getRoomBookingUsedList(long uid, RoomBookingUsedFilter filter, ArrayList<MeetingRoomUsedInfo> infos, StringHolder reason, int timeout, boolean secure) {
        // filter is packed as the struct. infos is appended to, and reason is set last.
        byte[] sendData = __packGetRoomBookingUsedList(uid, filter);
        ResponseNode recvData = invoke("MeetingRoom", "getRoomBookingUsedList", sendData, timeout, secure);
        return __unpackGetRoomBookingUsedList(recvData, infos, reason);
    }

    /**
     * 
     * 获取会议室在指定时间段内的预定
     */
    public int getRoomDetail(long uid, long start, long end, long meetingRoomId, ArrayList<BookingInfo> subjects, int timeout, boolean secure) {
        // start, end and meetingRoomId are packed after uid in that order. Bookings are appended
        // to subjects.
        byte[] sendData = __packGetRoomDetail(uid, start, end, meetingRoomId);
        ResponseNode recvData = invoke("MeetingRoom", "getRoomDetail", sendData, timeout, secure);
        return __unpackGetRoomDetail(recvData, subjects);
    }

    /**
     * 
     * 获取会议室列表
     */
    public int getRoomList(long uid, long time, int offset, ArrayList<MeetingRoom> rooms, int timeout, boolean secure) {
        // time is packed as the second long and offset as the int. Rooms are appended to rooms.
        byte[] sendData = __packGetRoomList(uid, time, offset);
        ResponseNode recvData = invoke("MeetingRoom", "getRoomList", sendData, timeout, secure);
        return __unpackGetRoomList(recvData, rooms);
    }

    /**
     * 
     * 筛选出符合查询条件的会议室列表
     */
    public int getRoomListAfterFiltration(long uid, long startTime, int minute, long endTime, FilterCondition cond, ArrayList<MeetingRoomEle> rooms, int timeout, boolean secure) {
        // Five-field request ending in cond. Decoded elements are appended to rooms.
        byte[] sendData = __packGetRoomListAfterFiltration(uid, startTime, minute, endTime, cond);
        ResponseNode recvData = invoke("MeetingRoom", "getRoomListAfterFiltration", sendData, timeout, secure);
        return __unpackGetRoomListAfterFiltration(recvData, rooms);
    }

    /**
     * 
     * 获取当前管理员有权限管理的会议室
     */
    public int getRoomListByMgr(long uid, ArrayList<MeetingRoom> rooms, StringHolder reason, int timeout, boolean secure) {
        // Rooms are appended, and reason receives the trailing string.
        byte[] sendData = __packGetRoomListByMgr(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getRoomListByMgr", sendData, timeout, secure);
        return __unpackGetRoomListByMgr(recvData, rooms, reason);
    }

    /**
     * 
     * 获取会议室详情列表
     */
    public int getRoomListNew(long uid, long startTime, int duration, long endTime, ArrayList<MeetingRoomEle> rooms, int timeout, boolean secure) {
        // endTime is the optional last long, and a value of 0 leaves it out.
        byte[] sendData = __packGetRoomListNew(uid, startTime, duration, endTime);
        ResponseNode recvData = invoke("MeetingRoom", "getRoomListNew", sendData, timeout, secure);
        return __unpackGetRoomListNew(recvData, rooms);
    }

    /**
     * 
     * 获取可预定免审批的用户列表
     */
    public int getUsersExemptedFromApprove(long uid, ArrayList<String> userTels, int timeout, boolean secure) {
        // Appends user strings to userTels.
        byte[] sendData = __packGetUsersExemptedFromApprove(uid);
        ResponseNode recvData = invoke("MeetingRoom", "getUsersExemptedFromApprove", sendData, timeout, secure);
        return __unpackGetUsersExemptedFromApprove(recvData, userTels);
    }

    /**
     * 
     * 修改预定审批状态(服务端)
     */
    public int modBookingApproveStatus(long uid, String ucBizDomain, BookingApproveInfo info, StringHolder reason, int timeout, boolean secure) {
        // ucBizDomain is packed as the string field, then the struct. reason receives the reply
        // string.
        byte[] sendData = __packModBookingApproveStatus(uid, ucBizDomain, info);
        ResponseNode recvData = invoke("MeetingRoom", "modBookingApproveStatus", sendData, timeout, secure);
        return __unpackModBookingApproveStatus(recvData, reason);
    }

    /**
     * 
     * 修改DJ会议类型
     */
    public int modDJMeetingType(long uid, DJMeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packModDJMeetingType(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "modDJMeetingType", sendData, timeout, secure);
        return __unpackModDJMeetingType(recvData, reason);
    }

    /**
     * 
     * 修改会议优先级信息
     */
    public int modMeetingPriority(long uid, MeetingPriorityInfo meetingPriorityInfo, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packModMeetingPriority(uid, meetingPriorityInfo);
        ResponseNode recvData = invoke("MeetingRoom", "modMeetingPriority", sendData, timeout, secure);
        return __unpackModMeetingPriority(recvData, reason);
    }

    /**
     * 
     * 修改会议室设备
     */
    public int modMeetingRoomDevice(long uid, MeetingRoomDeviceInfo info, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packModMeetingRoomDevice(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "modMeetingRoomDevice", sendData, timeout, secure);
        return __unpackModMeetingRoomDevice(recvData, reason);
    }

    /**
     * 
     * 修改会议室层级信息
     */
    public int modMeetingRoomSubordinate(long uid, MeetingRoomSubordinateInfo info, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packModMeetingRoomSubordinate(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "modMeetingRoomSubordinate", sendData, timeout, secure);
        return __unpackModMeetingRoomSubordinate(recvData, reason);
    }

    /**
     * 
     * 修改会议室类别
     */
    public int modMeetingRoomType(long uid, MeetingRoomTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packModMeetingRoomType(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "modMeetingRoomType", sendData, timeout, secure);
        return __unpackModMeetingRoomType(recvData, reason);
    }

    /**
     * 
     * 修改会议类型
     */
    public int modMeetingType(long uid, MeetingTypeInfo info, StringHolder reason, int timeout, boolean secure) {
        // reason receives the single string in the reply.
        byte[] sendData = __packModMeetingType(uid, info);
        ResponseNode recvData = invoke("MeetingRoom", "modMeetingType", sendData, timeout, secure);
        return __unpackModMeetingType(recvData, reason);
    }

    /**
     * 
     * 设置预定免审批的用户列表
     */
    public int modifyUsersExemptedFromApprove(long uid, ArrayList<String> userTels, int timeout, boolean secure) {
        // A null userTels list is sent as an empty list. Only the status is returned.
        byte[] sendData = __packModifyUsersExemptedFromApprove(uid, userTels);
        ResponseNode recvData = invoke("MeetingRoom", "modifyUsersExemptedFromApprove", sendData, timeout, secure);
        return __unpackModifyUsersExemptedFromApprove(recvData);
    }

    /**
     * 
     * 通知管理员
     */
    public int noticeAdmin(long uid, String need, String mobile, int timeout, boolean secure) {
        // need and mobile are packed as two strings in that order.
        byte[] sendData = __packNoticeAdmin(uid, need, mobile);
        ResponseNode recvData = invoke("MeetingRoom", "noticeAdmin", sendData, timeout, secure);
        return __unpackNoticeAdmin(recvData);
    }

    /**
     * 
     * 通知管理员添加会议室
     */
    public int noticeAdmin2AddRoom(long uid, String mobile, int timeout, boolean secure) {
        // mobile is packed as the only string field.
        byte[] sendData = __packNoticeAdmin2AddRoom(uid, mobile);
        ResponseNode recvData = invoke("MeetingRoom", "noticeAdmin2AddRoom", sendData, timeout, secure);
        return __unpackNoticeAdmin2AddRoom(recvData);
    }

    /**
     * 
     * 会议室查询
     */
    public int selectMeetingRoom(long uid, long startTime, long endTime, MeetingRoomExtraFilter conditions, ArrayList<MyBookedRoom> bookedRooms, ArrayList<MeetingRoom> recommendRooms, ArrayList<MeetingRoom> allRooms, int timeout, boolean secure) {
        // A null conditions filter omits the struct field. The three lists are filled in reply
        // order.
        byte[] sendData = __packSelectMeetingRoom(uid, startTime, endTime, conditions);
        ResponseNode recvData = invoke("MeetingRoom", "selectMeetingRoom", sendData, timeout, secure);
        return __unpackSelectMeetingRoom(recvData, bookedRooms, recommendRooms, allRooms);
    }

    /**
     * 
     * 发送预订邀请
     */
    public int sendInvitation(long uid, long bookingId, int timeout, boolean secure) {
        // Returns only the status.
        byte[] sendData = __packSendInvitation(uid, bookingId);
        ResponseNode recvData = invoke("MeetingRoom", "sendInvitation", sendData, timeout, secure);
        return __unpackSendInvitation(recvData);
    }

    /**
     * 
     * 设置DJ会议类型展示顺序信息
     */
    public int setDJMeetingTypeSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        // A null ids list is sent as empty. reason receives the reply string.
        byte[] sendData = __packSetDJMeetingTypeSortInfo(uid, ids);
        ResponseNode recvData = invoke("MeetingRoom", "setDJMeetingTypeSortInfo", sendData, timeout, secure);
        return __unpackSetDJMeetingTypeSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议优先级信息展示顺序信息
     */
    public int setMeetingPrioritySortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        // Same sort flow, for priorities.
        byte[] sendData = __packSetMeetingPrioritySortInfo(uid, ids);
        ResponseNode recvData = invoke("MeetingRoom", "setMeetingPrioritySortInfo", sendData, timeout, secure);
        return __unpackSetMeetingPrioritySortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室设备展示顺序信息
     */
    public int setMeetingRoomDeviceSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        // Same sort flow, for devices.
        byte[] sendData = __packSetMeetingRoomDeviceSortInfo(uid, ids);
        ResponseNode recvData = invoke("MeetingRoom", "setMeetingRoomDeviceSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingRoomDeviceSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室层级信息展示顺序信息
     */
    public int setMeetingRoomSubordinateSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        // Same sort flow, for subordinate items.
        byte[] sendData = __packSetMeetingRoomSubordinateSortInfo(uid, ids);
        ResponseNode recvData = invoke("MeetingRoom", "setMeetingRoomSubordinateSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingRoomSubordinateSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室类别展示顺序信息
     */
    public int setMeetingRoomTypeSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        // Same sort flow, for room types.
        byte[] sendData = __packSetMeetingRoomTypeSortInfo(uid, ids);
        ResponseNode recvData = invoke("MeetingRoom", "setMeetingRoomTypeSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingRoomTypeSortInfo(recvData, reason);
    }

    /**
     * 
     * 设置会议室类型展示顺序信息
     */
    public int setMeetingTypeSortInfo(long uid, ArrayList<Long> ids, StringHolder reason, int timeout, boolean secure) {
        // Same sort flow, for meeting types.
        byte[] sendData = __packSetMeetingTypeSortInfo(uid, ids);
        ResponseNode recvData = invoke("MeetingRoom", "setMeetingTypeSortInfo", sendData, timeout, secure);
        return __unpackSetMeetingTypeSortInfo(recvData, reason);
    }
}
