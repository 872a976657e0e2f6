/*
 * Implements client stubs for the remote PhoneMeeting service. Each operation packs its arguments
 * into a byte array and sends it under its operation name through the inherited invoke, asyncCall
 * or notify. Blocking calls then decode the reply into holders and lists that the caller supplies.
 * Every static __pack method first adds up the exact total length, then writes the same fields in
 * the same order, so the two passes must change together whenever a field is added or reordered.
 * Every static __unpack method returns the transport code when it is nonzero, otherwise the
 * leading int of the reply, and substitutes -90006 when decoding fails and no nonzero code was
 * read. One shared instance comes from get(), and the short overloads fill in a default timeout
 * and turn compression on.
 */
package com.belrebex.protocol.phonemeeting;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Client of the "PhoneMeeting" service. Each packed message starts with the
 * field count; every field is preceded by its type tag.
 */
public class PhoneMeetingClient extends AaceInvoker{
	
	/**
	 * Guards creation of the shared instance in get(). It is taken only while the volatile field
	 * is still seen as null, so callers after the first never lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Holds the shared client. Because the field is volatile, a thread that sees it non-null in
	 * get()'s unlocked check also sees a fully constructed object.
	 */
	private static volatile PhoneMeetingClient uniqInstance = null;
	
	/**
	 * Builds the addPeople request from three fields: orgId, meetingNo and a list of CallUser. The
	 * base of 5 bytes covers the field count byte, one tag each for orgId and meetingNo, and the
	 * two tag bytes that head the list. Each element's share comes from CallUser.size(). That
	 * value must agree with what its packData writes, because the array is allocated once at
	 * exactly packlen.
	 */
	public static byte[] __packAddPeople(long orgId, String meetingNo, ArrayList<CallUser> users) {
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		// A null list is written as a single zero byte, so it adds exactly 1 instead of an encoded
		// count.
		if (users == null)
			packlen += 1;
		else {
			// A non-null list costs its encoded element count plus every element. An empty list
			// still costs sizeOfInt(0) rather than the single null byte.
			packlen += PackBuffer.sizeOfInt(users.size());
			for (int i1=0; i1<users.size(); i1++) {
				packlen += users.get(i1).size();
			}
		}
		// The array is allocated once at the computed size. The writes below must produce exactly
		// packlen bytes, in the order the length pass assumed.
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		// Writes field count 3, matching the orgId, meetingNo and users fields that follow.
		buf.packByte((byte)3);
		// Tag 2 comes before the long orgId. This class writes the same tag before its int fields
		// too.
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		// Tag 4 followed by 6 heads a list whose elements are CallUser structures. String lists
		// elsewhere use 4 followed by 3.
		buf.packByte((byte)4);
		buf.packByte((byte)6);
		// Mirrors the length branch: a null list writes the lone zero byte that was counted as 1
		// above.
		if (users == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(users.size());
			for (int i1=0; i1<users.size(); i1++)
				users.get(i1).packData(buf);
		}
		return requestBuf;
	}
	
	/**
	 * Packs four fixed fields: orgId, meetingNo, businessId and duration. The base 5 is one count
	 * byte plus four tag bytes. Nothing is optional, so the total is always 5 + sizeOfLong(orgId)
	 * + both string sizes + sizeOfInt(duration).
	 */
	public static byte[] __packBusinessCall(long orgId, String meetingNo, String businessId, int duration) {
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		packlen += PackBuffer.sizeOfString(businessId);
		packlen += PackBuffer.sizeOfInt(duration);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		// Field count 4. Tag 2 precedes the long and the int, and tag 3 precedes each string.
		buf.packByte((byte)4);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		buf.packByte((byte)3);
		buf.packString(businessId);
		buf.packByte((byte)2);
		buf.packInt(duration);
		return requestBuf;
	}
	
	/**
	 * Payload of the one-way businessCallHangUpCallback notification. It holds a single string, so
	 * the overhead is 2 bytes: one count byte and one tag.
	 */
	public static byte[] __packBusinessCallHangUpCallback(String businessId) {
		int packlen = 2;
		packlen += PackBuffer.sizeOfString(businessId);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)1);
		buf.packByte((byte)3);
		buf.packString(businessId);
		return notifyBuf;
	}
	
	/**
	 * Packs six string fields. The base 7 is the count byte plus six tags. Every field is written
	 * even when it is the empty string, unlike the trailing strings that __packDelPeople and
	 * __packSetUserRole drop.
	 */
	public static byte[] __packBusinessCallback(String type, String businessId, String mobile, String startTime, String endTime, String duration) {
		int packlen = 7;
		packlen += PackBuffer.sizeOfString(type);
		packlen += PackBuffer.sizeOfString(businessId);
		packlen += PackBuffer.sizeOfString(mobile);
		packlen += PackBuffer.sizeOfString(startTime);
		packlen += PackBuffer.sizeOfString(endTime);
		packlen += PackBuffer.sizeOfString(duration);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)6);
		buf.packByte((byte)3);
		buf.packString(type);
		buf.packByte((byte)3);
		buf.packString(businessId);
		buf.packByte((byte)3);
		buf.packString(mobile);
		buf.packByte((byte)3);
		buf.packString(startTime);
		buf.packByte((byte)3);
		buf.packString(endTime);
		buf.packByte((byte)3);
		buf.packString(duration);
		return notifyBuf;
	}
	
	/**
	 * Builds the cancelMute request with the same layout as __packMute: orgId, meetingNo, a string
	 * list of ids, and a trailing string list meetingNos. The count byte also records whether that
	 * trailing list is present: 3 when meetingNos is null, 4 when it is given, even if it is
	 * empty.
	 */
	public static byte[] __packCancelMute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos) {
		byte packman;
		
		// the last list is optional and only sent when given
		if (meetingNos == null)
			packman = 3;
		else
			packman = 4;
		// The base 5 covers the count byte, the tags for orgId and meetingNo, and the two list
		// tags for ids. The meetingNos list adds its own two tags below.
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		// ids is always written; a null ids list becomes one zero byte. Only meetingNos can be
		// left out of the message.
		if (ids == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(ids.size());
			for (int i1=0; i1<ids.size(); i1++) {
				packlen += PackBuffer.sizeOfString(ids.get(i1));
			}
		}
		// Runs only when meetingNos is non-null, adding its 2 tag bytes, encoded count and
		// strings. For example, ids null with meetingNos empty gives count 4 and a length of 5 +
		// orgId + meetingNo sizes + 1 + 2 + sizeOfInt(0).
		if (packman != 3) {
			packlen += 2;
			if (meetingNos == null)
				packlen += 1;
			else {
				packlen += PackBuffer.sizeOfInt(meetingNos.size());
				for (int i1=0; i1<meetingNos.size(); i1++) {
					packlen += PackBuffer.sizeOfString(meetingNos.get(i1));
				}
			}
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		// The count written here must equal the number of fields that follow, either 3 or 4.
		buf.packByte(packman);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		buf.packByte((byte)4);
		buf.packByte((byte)3);
		if (ids == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(ids.size());
			for (int i1=0; i1<ids.size(); i1++)
				buf.packString(ids.get(i1));
		}
		// Uses the same condition as the length pass, so the bytes written match packlen exactly.
		if (packman != 3) {
			buf.packByte((byte)4);
			buf.packByte((byte)3);
			if (meetingNos == null)
				buf.packByte((byte)0);
			else {
				buf.packInt(meetingNos.size());
				for (int i1=0; i1<meetingNos.size(); i1++)
					buf.packString(meetingNos.get(i1));
			}
		}
		return requestBuf;
	}
	
	/**
	 * Packs two fields, orgId and meetingNo. The base 3 is the count byte plus two tags.
	 * __packGetMeetingDuration builds the identical layout.
	 */
	public static byte[] __packCloseMeeting(long orgId, String meetingNo) {
		int packlen = 3;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)2);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		return requestBuf;
	}
	
	/**
	 * Builds createMeeting with up to five fields: orgId, originator, members, timeout and
	 * maxMembers. timeout is dropped only when maxMembers is dropped too, so the fields left out
	 * always form a run at the end.
	 */
	public static byte[] __packCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, int timeout, int maxMembers) {
		byte packman;
		
		// trailing fields holding their default values (timeout 0, maxMembers 2) are left out
		if (maxMembers == 2) {
			// maxMembers equal to 2 lets that field go. timeout then decides between 4 fields and
			// 3.
			packman = 4;
			// A timeout of 0 is dropped as well, giving 3 fields. A nonzero timeout such as 60,
			// with maxMembers 2, gives count 4 and sends timeout alone.
			if (timeout == 0)
				packman = 3;
		} else {
			// Any other maxMembers forces all five fields, including a timeout of 0. For example,
			// timeout 0 with maxMembers 8 writes both ints.
			packman = 5;
		}
		// The base 5 is the count byte, the tags for orgId and originator, and the two list tags
		// for members. originator must be non-null because its size() is called unconditionally.
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += originator.size();
		if (members == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(members.size());
			for (int i1=0; i1<members.size(); i1++) {
				packlen += members.get(i1).size();
			}
		}
		// Each optional field that is kept adds one tag byte plus its encoded int. count 4 adds
		// timeout only, and count 5 adds both.
		if (packman != 3) {
			packlen += 1;
			packlen += PackBuffer.sizeOfInt(timeout);
			if (packman != 4) {
				packlen += 1;
				packlen += PackBuffer.sizeOfInt(maxMembers);
			}
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte(packman);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		// Tag 6 precedes a single CallUser structure, whose bytes are written by its own packData.
		buf.packByte((byte)6);
		originator.packData(buf);
		buf.packByte((byte)4);
		buf.packByte((byte)6);
		if (members == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(members.size());
			for (int i1=0; i1<members.size(); i1++)
				members.get(i1).packData(buf);
		}
		// Uses the same nesting as the length pass, so packlen covers exactly the optional ints
		// written here.
		if (packman != 3) {
			buf.packByte((byte)2);
			buf.packInt(timeout);
			if (packman != 4) {
				buf.packByte((byte)2);
				buf.packInt(maxMembers);
			}
		}
		return requestBuf;
	}
	
	/**
	 * Packs five fields that are always sent: orgId, originator, members, maxMembers and orderId.
	 * The base 7 is the count byte, one tag each for orgId, originator, maxMembers and orderId,
	 * and two tags for the members list. Unlike __packCreateMeeting, this method sends maxMembers
	 * even when it is 2.
	 */
	public static byte[] __packCreateMeetingFromOrder(long orgId, CallUser originator, ArrayList<CallUser> members, int maxMembers, long orderId) {
		int packlen = 7;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += originator.size();
		if (members == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(members.size());
			for (int i1=0; i1<members.size(); i1++) {
				packlen += members.get(i1).size();
			}
		}
		packlen += PackBuffer.sizeOfInt(maxMembers);
		packlen += PackBuffer.sizeOfLong(orderId);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)5);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)6);
		originator.packData(buf);
		buf.packByte((byte)4);
		buf.packByte((byte)6);
		if (members == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(members.size());
			for (int i1=0; i1<members.size(); i1++)
				members.get(i1).packData(buf);
		}
		buf.packByte((byte)2);
		buf.packInt(maxMembers);
		// orderId is a long but carries tag 2, the same tag written before the int maxMembers just
		// above.
		buf.packByte((byte)2);
		buf.packLong(orderId);
		return requestBuf;
	}
	
	/**
	 * Packs orgId, meetingNo, targetUserId and a trailing targetMeetingNo. The trailing field is
	 * dropped only when it equals the empty string. A null value does not equal "", so null takes
	 * the four-field path.
	 */
	public static byte[] __packDelPeople(long orgId, String meetingNo, String targetUserId, String targetMeetingNo) {
		byte packman;
		
		// an empty last field is left out
		if ("".equals(targetMeetingNo))
			packman = 3;
		else
			packman = 4;
		// The base 4 is the count byte plus tags for the three fixed fields. With targetMeetingNo
		// equal to "", the total is 4 plus the three field sizes. Otherwise one more tag and that
		// string's size are added.
		int packlen = 4;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		packlen += PackBuffer.sizeOfString(targetUserId);
		// Stays in step with the count chosen above: count 3 adds nothing more.
		if (packman != 3) {
			packlen += 1;
			packlen += PackBuffer.sizeOfString(targetMeetingNo);
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte(packman);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		buf.packByte((byte)3);
		buf.packString(targetUserId);
		// The count and these bytes must agree, or the array length will not match the bytes
		// written.
		if (packman != 3) {
			buf.packByte((byte)3);
			buf.packString(targetMeetingNo);
		}
		return requestBuf;
	}
	
	/**
	 * Packs meetingNo and a map from string to string. The base 5 is the count byte, the tag for
	 * meetingNo, and three bytes for the map header, which is tag 5 followed by two 3s as written
	 * below.
	 */
	public static byte[] __packEmicVoiceCallback(String meetingNo, TreeMap<String, String> msg) {
		int packlen = 5;
		packlen += PackBuffer.sizeOfString(meetingNo);
		if (msg == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(msg.size());
			// Each entry costs its key size plus its value size. TreeMap iterates in ascending key
			// order, so both passes visit the entries in the same order.
			for (Map.Entry<String, String> pair: msg.entrySet()) {
				packlen += PackBuffer.sizeOfString(pair.getKey());
				packlen += PackBuffer.sizeOfString(pair.getValue());
			}
		}
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)2);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		// Writes the three map header tags that the base length counted as 3 bytes.
		buf.packByte((byte)5);
		buf.packByte((byte)3);
		buf.packByte((byte)3);
		// A null map is written as a single zero byte, the same as a null list.
		if (msg == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(msg.size());
			for (Map.Entry<String, String> pair: msg.entrySet()) {
				buf.packString(pair.getKey());
				buf.packString(pair.getValue());
			}
		}
		return notifyBuf;
	}
	
	/**
	 * Packs three fixed fields: orgId, meetingNo and duration. The base 4 is one count byte plus
	 * three tags.
	 */
	public static byte[] __packFinishBusinessCall(long orgId, String meetingNo, int duration) {
		int packlen = 4;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		packlen += PackBuffer.sizeOfInt(duration);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)3);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		buf.packByte((byte)2);
		buf.packInt(duration);
		return requestBuf;
	}
	
	/**
	 * Packs a single string field: one count byte, one tag, then meetingNo.
	 */
	public static byte[] __packGetMeeetingStatus(String meetingNo) {
		int packlen = 2;
		packlen += PackBuffer.sizeOfString(meetingNo);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)1);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		return requestBuf;
	}
	
	/**
	 * Uses the same two-field layout as __packCloseMeeting. Only the method name later passed to
	 * invoke differs.
	 */
	public static byte[] __packGetMeetingDuration(long orgId, String meetingNo) {
		int packlen = 3;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)2);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		return requestBuf;
	}
	
	/**
	 * Packs one long field. For the same orgId, the bytes are identical to those from
	 * __packGetOrgResourceStatus.
	 */
	public static byte[] __packGetOrgLeftTime(long orgId) {
		int packlen = 2;
		packlen += PackBuffer.sizeOfLong(orgId);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)1);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		return requestBuf;
	}
	
	/**
	 * Uses the same bytes as __packGetOrgLeftTime. Which operation runs depends only on the method
	 * name given to invoke.
	 */
	public static byte[] __packGetOrgResourceStatus(long orgId) {
		int packlen = 2;
		packlen += PackBuffer.sizeOfLong(orgId);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)1);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		return requestBuf;
	}
	
	/**
	 * Packs two fields, orgId and userId, so the base is 3: one count byte and two tags.
	 */
	public static byte[] __packGetUserStatus(long orgId, String userId) {
		int packlen = 3;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(userId);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)2);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(userId);
		return requestBuf;
	}
	
	/**
	 * Packs originator and the members list, with no orgId. The base 4 is the count byte, the
	 * originator tag and the two list tags. originator must be non-null.
	 */
	public static byte[] __packGetValidCallUser(CallUser originator, ArrayList<CallUser> members) {
		int packlen = 4;
		packlen += originator.size();
		if (members == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(members.size());
			for (int i1=0; i1<members.size(); i1++) {
				packlen += members.get(i1).size();
			}
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)2);
		buf.packByte((byte)6);
		originator.packData(buf);
		buf.packByte((byte)4);
		buf.packByte((byte)6);
		if (members == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(members.size());
			for (int i1=0; i1<members.size(); i1++)
				members.get(i1).packData(buf);
		}
		return requestBuf;
	}
	
	/**
	 * Packs four strings. The base 5 is the count byte plus four tags, and every field is sent as
	 * given.
	 */
	public static byte[] __packInviteCallback(String type, String businessId, String mobile, String inviter) {
		int packlen = 5;
		packlen += PackBuffer.sizeOfString(type);
		packlen += PackBuffer.sizeOfString(businessId);
		packlen += PackBuffer.sizeOfString(mobile);
		packlen += PackBuffer.sizeOfString(inviter);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)4);
		buf.packByte((byte)3);
		buf.packString(type);
		buf.packByte((byte)3);
		buf.packString(businessId);
		buf.packByte((byte)3);
		buf.packString(mobile);
		buf.packByte((byte)3);
		buf.packString(inviter);
		return notifyBuf;
	}
	
	/**
	 * Packs three strings. The base 4 is the count byte plus three tags.
	 */
	public static byte[] __packJoinCallback(String type, String businessId, String mobile) {
		int packlen = 4;
		packlen += PackBuffer.sizeOfString(type);
		packlen += PackBuffer.sizeOfString(businessId);
		packlen += PackBuffer.sizeOfString(mobile);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)3);
		buf.packByte((byte)3);
		buf.packString(type);
		buf.packByte((byte)3);
		buf.packString(businessId);
		buf.packByte((byte)3);
		buf.packString(mobile);
		return notifyBuf;
	}
	
	/**
	 * meetingCallback and meetingCallbackNew build byte-for-byte the same payload from msg. Only
	 * the method name that goes with it differs.
	 */
	public static byte[] __packMeetingCallback(String msg) {
		int packlen = 2;
		packlen += PackBuffer.sizeOfString(msg);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)1);
		buf.packByte((byte)3);
		buf.packString(msg);
		return notifyBuf;
	}
	
	/**
	 * Same layout as __packMeetingCallback: count 1, string tag, msg.
	 */
	public static byte[] __packMeetingCallbackNew(String msg) {
		int packlen = 2;
		packlen += PackBuffer.sizeOfString(msg);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)1);
		buf.packByte((byte)3);
		buf.packString(msg);
		return notifyBuf;
	}
	
	/**
	 * Uses the same layout and the same trailing meetingNos rule as __packCancelMute. Only the
	 * operation name that mute() sends differs.
	 */
	public static byte[] __packMute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos) {
		byte packman;
		
		// the last list is optional and only sent when given
		if (meetingNos == null)
			packman = 3;
		else
			packman = 4;
		// Worked example: ids holding two strings and meetingNos null gives count 3. The length is
		// then 5 + sizeOfLong(orgId) + sizeOfString(meetingNo) + sizeOfInt(2) + both string sizes.
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(meetingNo);
		if (ids == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(ids.size());
			for (int i1=0; i1<ids.size(); i1++) {
				packlen += PackBuffer.sizeOfString(ids.get(i1));
			}
		}
		// The 2 added here are the list tags 4 and 3 for meetingNos, written only in the
		// four-field form.
		if (packman != 3) {
			packlen += 2;
			if (meetingNos == null)
				packlen += 1;
			else {
				packlen += PackBuffer.sizeOfInt(meetingNos.size());
				for (int i1=0; i1<meetingNos.size(); i1++) {
					packlen += PackBuffer.sizeOfString(meetingNos.get(i1));
				}
			}
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte(packman);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		buf.packByte((byte)4);
		buf.packByte((byte)3);
		if (ids == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(ids.size());
			for (int i1=0; i1<ids.size(); i1++)
				buf.packString(ids.get(i1));
		}
		// Writes the meetingNos list only when the count byte written above is 4.
		if (packman != 3) {
			buf.packByte((byte)4);
			buf.packByte((byte)3);
			if (meetingNos == null)
				buf.packByte((byte)0);
			else {
				buf.packInt(meetingNos.size());
				for (int i1=0; i1<meetingNos.size(); i1++)
					buf.packString(meetingNos.get(i1));
			}
		}
		return requestBuf;
	}
	
	/**
	 * Packs orgId, two CallUser structures and an int timeout. The base 5 is the count byte plus
	 * four tags. originator and callee must both be non-null, since their size() and packData are
	 * called directly. This timeout is a field of the message, separate from the invocation
	 * timeout.
	 */
	public static byte[] __packNewBusinessCall(long orgId, CallUser originator, CallUser callee, int timeout) {
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += originator.size();
		packlen += callee.size();
		packlen += PackBuffer.sizeOfInt(timeout);
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)4);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		// Each of the two CallUser values gets its own tag 6 before its packData bytes.
		buf.packByte((byte)6);
		originator.packData(buf);
		buf.packByte((byte)6);
		callee.packData(buf);
		buf.packByte((byte)2);
		buf.packInt(timeout);
		return requestBuf;
	}
	
	/**
	 * For the same arguments, produces the same bytes as __packPrepareCreateMeeting. The two
	 * differ only in the reply format their unpackers expect.
	 */
	public static byte[] __packNewPrepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members) {
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += originator.size();
		if (members == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(members.size());
			for (int i1=0; i1<members.size(); i1++) {
				packlen += members.get(i1).size();
			}
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)3);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)6);
		originator.packData(buf);
		buf.packByte((byte)4);
		buf.packByte((byte)6);
		if (members == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(members.size());
			for (int i1=0; i1<members.size(); i1++)
				members.get(i1).packData(buf);
		}
		return requestBuf;
	}
	
	/**
	 * Builds the notification payload: a list of UserMeetingStatus, an int stamp and a
	 * callbackUrl. The base 5 is the count byte, the two list tags, and one tag each for stamp and
	 * callbackUrl. Each element's size() must agree with what its packData writes.
	 */
	public static byte[] __packNotifyUserStatus(ArrayList<UserMeetingStatus> status, int stamp, String callbackUrl) {
		int packlen = 5;
		if (status == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(status.size());
			for (int i1=0; i1<status.size(); i1++) {
				packlen += status.get(i1).size();
			}
		}
		packlen += PackBuffer.sizeOfInt(stamp);
		packlen += PackBuffer.sizeOfString(callbackUrl);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		// Count 3. The list is the first field, so its tags 4 and 6 follow the count byte
		// directly.
		buf.packByte((byte)3);
		buf.packByte((byte)4);
		buf.packByte((byte)6);
		if (status == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(status.size());
			for (int i1=0; i1<status.size(); i1++)
				status.get(i1).packData(buf);
		}
		buf.packByte((byte)2);
		buf.packInt(stamp);
		buf.packByte((byte)3);
		buf.packString(callbackUrl);
		return notifyBuf;
	}
	
	/**
	 * Packs meetingNo and a long createTime. The base 3 is one count byte plus two tags.
	 */
	public static byte[] __packNotifyUserUpdateRecord(String meetingNo, long createTime) {
		int packlen = 3;
		packlen += PackBuffer.sizeOfString(meetingNo);
		packlen += PackBuffer.sizeOfLong(createTime);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)2);
		buf.packByte((byte)3);
		buf.packString(meetingNo);
		buf.packByte((byte)2);
		buf.packLong(createTime);
		return notifyBuf;
	}
	
	/**
	 * Packs orgId, originator and members with a base of 5. The first three fields are laid out
	 * exactly as in __packCreateMeeting.
	 */
	public static byte[] __packPrepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members) {
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += originator.size();
		if (members == null)
			packlen += 1;
		else {
			packlen += PackBuffer.sizeOfInt(members.size());
			for (int i1=0; i1<members.size(); i1++) {
				packlen += members.get(i1).size();
			}
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte((byte)3);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)6);
		originator.packData(buf);
		buf.packByte((byte)4);
		buf.packByte((byte)6);
		if (members == null)
			buf.packByte((byte)0);
		else {
			buf.packInt(members.size());
			for (int i1=0; i1<members.size(); i1++)
				members.get(i1).packData(buf);
		}
		return requestBuf;
	}
	
	/**
	 * Packs two strings, type and businessId. The base 3 is the count byte plus two tags.
	 */
	public static byte[] __packQuitCallback(String type, String businessId) {
		int packlen = 3;
		packlen += PackBuffer.sizeOfString(type);
		packlen += PackBuffer.sizeOfString(businessId);
		byte[] notifyBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(notifyBuf);
		buf.packByte((byte)2);
		buf.packByte((byte)3);
		buf.packString(type);
		buf.packByte((byte)3);
		buf.packString(businessId);
		return notifyBuf;
	}
	
	/**
	 * Packs up to five fields: orgId, userId, mobile, role and meetingNo. The base 5 is the count
	 * byte plus tags for the four fixed fields. For example, meetingNo "" gives count 4 with no
	 * trailing tag or string. Any other value, null included, gives count 5.
	 */
	public static byte[] __packSetUserRole(long orgId, String userId, String mobile, int role, String meetingNo) {
		byte packman;
		
		// an empty last field is left out
		if ("".equals(meetingNo))
			packman = 4;
		else
			packman = 5;
		int packlen = 5;
		packlen += PackBuffer.sizeOfLong(orgId);
		packlen += PackBuffer.sizeOfString(userId);
		packlen += PackBuffer.sizeOfString(mobile);
		packlen += PackBuffer.sizeOfInt(role);
		// Adds the tag byte and string size only in the five-field form, the same rule the write
		// pass below follows.
		if (packman != 4) {
			packlen += 1;
			packlen += PackBuffer.sizeOfString(meetingNo);
		}
		byte[] requestBuf = new byte[packlen];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(requestBuf);
		buf.packByte(packman);
		buf.packByte((byte)2);
		buf.packLong(orgId);
		buf.packByte((byte)3);
		buf.packString(userId);
		buf.packByte((byte)3);
		buf.packString(mobile);
		buf.packByte((byte)2);
		buf.packInt(role);
		if (packman != 4) {
			buf.packByte((byte)3);
			buf.packString(meetingNo);
		}
		return requestBuf;
	}
	
	/**
	 * Decodes the addPeople reply. It appends a string list to responseNodes, then a CallUser list
	 * to invites. A field count below 2 or a tag of the wrong type throws PackException, and the
	 * catch turns that into the leading int or -90006.
	 */
	public static int __unpackAddPeople(ResponseNode responseNode,
			ArrayList<String> responseNodes,
			ArrayList<CallUser> invites) {
		byte packman;
		int packlen;
		
		// A nonzero transport code short-circuits: no payload byte is read, and both output lists
		// stay untouched.
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		// This fallback is what the catch returns if even the leading int cannot be read, because
		// the catch returns error whenever it is nonzero.
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			// The payload begins with an int result, which becomes the return value. It is read
			// before the field count, so later decoding failures still report it when it is
			// nonzero.
			packlen = buf.unpackInt();
			error = packlen;
			// Requires at least 2 fields. A larger count is accepted, and any bytes after the
			// second list are never read.
			if (buf.unpackByte() < 2) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			// Reads the next field's tag and checks its base type against 4, the list tag that the
			// pack methods write.
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			// Rejects a negative count or one above 10485760 before ensureCapacity, so a corrupt
			// count does not reach the allocation.
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			// Appends to whatever the caller's list already holds; the list is not cleared first.
			responseNodes.ensureCapacity(packlen);
			int i1;
			for (i1=0; i1<packlen; i1++) {
				responseNodes.add(buf.unpackString());
			}
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			invites.ensureCapacity(packlen);
			// Each CallUser reads its own fields from the same buffer, so the elements are decoded
			// back to back.
			for (i1=0; i1<packlen; i1++) {
				CallUser element;
				element = new CallUser();
				element.unpackData(buf);
				invites.add(element);
			}
			// On success, returns the leading int. That int can itself be a nonzero service result
			// even though every field parsed.
			return error;
		} catch (PackException pe) {
			// Worked case: a leading int of 0 with a truncated invites list returns -90006.
			// responseNodes keeps the strings already appended, and invites keeps the elements
			// decoded before the failure.
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes one string field into the businessId holder. If decoding fails before setValue, the
	 * holder keeps its previous value.
	 */
	public static int __unpackBusinessCall(ResponseNode responseNode,
			StringHolder businessId) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			// One field is enough. The reply is rejected only when the count is 0.
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			// The field's base type must match 3, the string tag.
			if (!PackBuffer.matchType(packman, (byte)3))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			businessId.setValue(buf.unpackString());
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes a reply with no output fields. The result is the transport code if nonzero,
	 * otherwise the leading int. Only a failure to read that int yields -90006, and any later
	 * bytes are not examined.
	 */
	public static int __unpackBusinessCallback(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Appends the reply's single string list to users. Return codes follow the same rules as the
	 * other unpackers.
	 */
	public static int __unpackCancelMute(ResponseNode responseNode,
			ArrayList<String> users) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			// Requires at least one field; only the first list is read.
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			// Applies the same 0 to 10485760 bounds on the element count as the other list
			// decoders.
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			users.ensureCapacity(packlen);
			int i1;
			for (i1=0; i1<packlen; i1++) {
				users.add(buf.unpackString());
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply, decoded like __unpackBusinessCallback: the transport code, else the
	 * leading int, else -90006.
	 */
	public static int __unpackCloseMeeting(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Expects three fields in order: a meeting number string, a string list and a CallUser list,
	 * which fill meetingNo, personalInvites and organizationInvites. A failure on a later field
	 * leaves the earlier outputs already set or appended.
	 */
	public static int __unpackCreateMeeting(ResponseNode responseNode,
			StringHolder meetingNo,
			ArrayList<String> personalInvites,
			ArrayList<CallUser> organizationInvites) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			// Fewer than 3 fields is treated as a length error even though the leading int was
			// already read. The catch returns that int when it is nonzero.
			if (buf.unpackByte() < 3) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)3))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			// meetingNo is set before the lists are decoded, so it survives a failure further on.
			meetingNo.setValue(buf.unpackString());
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			personalInvites.ensureCapacity(packlen);
			int i1;
			for (i1=0; i1<packlen; i1++) {
				personalInvites.add(buf.unpackString());
			}
			// The second list's tag is checked only after the first list has been read in full.
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			// Capacity for the second list is reserved only after its own count passes the bounds
			// check.
			organizationInvites.ensureCapacity(packlen);
			for (i1=0; i1<packlen; i1++) {
				CallUser element;
				element = new CallUser();
				element.unpackData(buf);
				organizationInvites.add(element);
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Expects two fields, a meetingNo string and then a string list appended to invites. Here the
	 * invites are plain strings, while createMeeting decodes organization invites as CallUser
	 * values.
	 */
	public static int __unpackCreateMeetingFromOrder(ResponseNode responseNode,
			StringHolder meetingNo,
			ArrayList<String> invites) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			// At least 2 fields are required: the string and the list.
			if (buf.unpackByte() < 2) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)3))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			meetingNo.setValue(buf.unpackString());
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			invites.ensureCapacity(packlen);
			int i1;
			for (i1=0; i1<packlen; i1++) {
				invites.add(buf.unpackString());
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply: the transport code, else the leading int of the payload.
	 */
	public static int __unpackDelPeople(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply, the same as the other callback operations. The map sent in the request
	 * has no counterpart in the reply.
	 */
	public static int __unpackEmicVoiceCallback(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply, decoded like __unpackCloseMeeting.
	 */
	public static int __unpackFinishBusinessCall(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes one int field, tagged 2, into status. The holder is set only after the tag check
	 * passes.
	 */
	public static int __unpackGetMeeetingStatus(ResponseNode responseNode,
			IntHolder status) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)2))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			status.setValue(buf.unpackInt());
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Same shape as __unpackGetMeeetingStatus, with the int stored in count.
	 */
	public static int __unpackGetMeetingDuration(ResponseNode responseNode,
			IntHolder count) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)2))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			count.setValue(buf.unpackInt());
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes one int field into time, with the same count and tag checks as the other single-int
	 * replies.
	 */
	public static int __unpackGetOrgLeftTime(ResponseNode responseNode,
			IntHolder time) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)2))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			time.setValue(buf.unpackInt());
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes one boolean field. Its tag's base type must match 1, and the value is read with
	 * unpackBool.
	 */
	public static int __unpackGetOrgResourceStatus(ResponseNode responseNode,
			BooleanHolder status) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)1))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			status.setValue(buf.unpackBool());
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes one list of UserMeetingStatus. Each element is built fresh, filled by its own
	 * unpackData and appended to meetings.
	 */
	public static int __unpackGetUserStatus(ResponseNode responseNode,
			ArrayList<UserMeetingStatus> meetings) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			meetings.ensureCapacity(packlen);
			for (int i1=0; i1<packlen; i1++) {
				UserMeetingStatus element;
				element = new UserMeetingStatus();
				element.unpackData(buf);
				meetings.add(element);
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes one CallUser list and appends it to invites. The count is bounds-checked before any
	 * element is created.
	 */
	public static int __unpackGetValidCallUser(ResponseNode responseNode,
			ArrayList<CallUser> invites) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			invites.ensureCapacity(packlen);
			for (int i1=0; i1<packlen; i1++) {
				CallUser element;
				element = new CallUser();
				element.unpackData(buf);
				invites.add(element);
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply: the transport code, else the leading int, else -90006.
	 */
	public static int __unpackInviteCallback(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply, like __unpackInviteCallback.
	 */
	public static int __unpackJoinCallback(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply. It is shared in shape with __unpackMeetingCallbackNew, just as the two
	 * requests are.
	 */
	public static int __unpackMeetingCallback(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply, identical in decoding to __unpackMeetingCallback.
	 */
	public static int __unpackMeetingCallbackNew(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Same as __unpackCancelMute: one string list is appended to users.
	 */
	public static int __unpackMute(ResponseNode responseNode,
			ArrayList<String> users) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			users.ensureCapacity(packlen);
			int i1;
			for (i1=0; i1<packlen; i1++) {
				users.add(buf.unpackString());
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes one string into businessId, the same as __unpackBusinessCall.
	 */
	public static int __unpackNewBusinessCall(ResponseNode responseNode,
			StringHolder businessId) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 1) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)3))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			businessId.setValue(buf.unpackString());
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Decodes two CallUser lists, valid users then invalid users. The second is read only after
	 * the first has decoded in full, so a failure in it leaves validUsers already filled.
	 */
	public static int __unpackNewPrepareCreateMeeting(ResponseNode responseNode,
			ArrayList<CallUser> validUsers,
			ArrayList<CallUser> invalidUsers) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			// Requires both lists; a count of 0 or 1 is a length error.
			if (buf.unpackByte() < 2) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			validUsers.ensureCapacity(packlen);
			int i1;
			for (i1=0; i1<packlen; i1++) {
				CallUser element;
				element = new CallUser();
				element.unpackData(buf);
				validUsers.add(element);
			}
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			invalidUsers.ensureCapacity(packlen);
			for (i1=0; i1<packlen; i1++) {
				CallUser element;
				element = new CallUser();
				element.unpackData(buf);
				invalidUsers.add(element);
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * String-list counterpart of __unpackNewPrepareCreateMeeting. The request bytes are the same,
	 * but here both lists hold strings.
	 */
	public static int __unpackPrepareCreateMeeting(ResponseNode responseNode,
			ArrayList<String> validUsers,
			ArrayList<String> invalidUsers) {
		byte packman;
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			if (buf.unpackByte() < 2) 
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			validUsers.ensureCapacity(packlen);
			int i1;
			for (i1=0; i1<packlen; i1++) {
				validUsers.add(buf.unpackString());
			}
			// Checks the tag for the invalidUsers list before reading its count.
			packman = buf.unpackFieldType().baseType;
			if (!PackBuffer.matchType(packman, (byte)4))
				throw new PackException(5,
									    "PACK_TYPEMATCH_ERROR");
			packlen = buf.unpackInt();
			if (packlen > 10485760 || packlen < 0)
				throw new PackException(3,
										"PACK_LENGTH_ERROR");
			invalidUsers.ensureCapacity(packlen);
			for (i1=0; i1<packlen; i1++) {
				invalidUsers.add(buf.unpackString());
			}
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply: the transport code, else the leading int.
	 */
	public static int __unpackQuitCallback(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Result-only reply, whichever of the two request forms was sent.
	 */
	public static int __unpackSetUserRole(ResponseNode responseNode) {
		int packlen;
		
		int error = responseNode.getRetcode();
		if (error != 0) {
			return error;
		}
		error = -90006;
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(responseNode.getRspdata());
		try {
			packlen = buf.unpackInt();
			error = packlen;
			return error;
		} catch (PackException pe) {
			if (error != 0) {
				return error;
			}
			return -90006;
		}
	}
	
	/**
	 * Creates the shared client lazily with double-checked locking. The unlocked read returns at
	 * once after the first creation. The second check, under uniqLock_, stops two racing threads
	 * from each building an instance. Every path that takes the lock releases it before returning.
	 */
	public static PhoneMeetingClient get()
	{
		if ( uniqInstance != null )
			return uniqInstance;
		uniqLock_.lock();
		if ( uniqInstance != null ) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new PhoneMeetingClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	/**
	 * Blocking overload with invocation timeout 30000 and compression on. The output lists are
	 * filled by __unpackAddPeople.
	 */
	public int addPeople(long orgId, String meetingNo, ArrayList<CallUser> users, ArrayList<String> responseNodes, ArrayList<CallUser> invites)
	{
		return addPeople(orgId, meetingNo, users, responseNodes, invites, 30000, true);
	}
	
	/**
	 * Async overloads hand the packed request and callback c to asyncCall and return its boolean.
	 * They decode no reply themselves. This one defaults to 30000 with compression.
	 */
	public boolean async_addPeople(long orgId, String meetingNo, ArrayList<CallUser> users, AddPeopleCallback c)
	{
		return async_addPeople(orgId, meetingNo, users, c, 30000, true);
	}
	
	/**
	 * The caller's type argument is packed into the businessId field of the request. The timeout
	 * argument becomes the message field, while the invocation itself uses 30000.
	 */
	public boolean async_businessCall(long orgId, String meetingNo, String type, int timeout, BusinessCallCallback c)
	{
		return async_businessCall(orgId, meetingNo, type, timeout, c, 30000, true);
	}
	
	/**
	 * Defaults to an invocation timeout of 10000 with compression on.
	 */
	public boolean async_businessCallback(String type, String businessId, String mobile, String startTime, String endTime, String duration, BusinessCallbackCallback c)
	{
		return async_businessCallback(type, businessId, mobile, startTime, endTime, duration, c, 10000, true);
	}
	
	/**
	 * Passes meetingNos through unchanged. Null selects the three-field form of the request.
	 */
	public boolean async_cancelMute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, CancelMuteCallback c)
	{
		return async_cancelMute(orgId, meetingNo, ids, meetingNos, c, 30000, true);
	}
	
	public boolean async_closeMeeting(long orgId, String meetingNo, CloseMeetingCallback c)
	{
		return async_closeMeeting(orgId, meetingNo, c, 30000, true);
	}
	
	/**
	 * timeout and maxMembers are message fields that can be omitted, as decided in
	 * __packCreateMeeting. The invocation timeout is fixed at 30000.
	 */
	public boolean async_createMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, int timeout, int maxMembers, CreateMeetingCallback c)
	{
		return async_createMeeting(orgId, originator, members, timeout, maxMembers, c, 30000, true);
	}
	
	public boolean async_createMeetingFromOrder(long orgId, CallUser originator, ArrayList<CallUser> members, int maxMembers, long orderId, CreateMeetingFromOrderCallback c)
	{
		return async_createMeetingFromOrder(orgId, originator, members, maxMembers, orderId, c, 30000, true);
	}
	
	/**
	 * Passing "" as targetMeetingNo drops that field from the request.
	 */
	public boolean async_delPeople(long orgId, String meetingNo, String targetUserId, String targetMeetingNo, DelPeopleCallback c)
	{
		return async_delPeople(orgId, meetingNo, targetUserId, targetMeetingNo, c, 30000, true);
	}
	
	/**
	 * The default invocation timeout here is 10000, not 30000.
	 */
	public boolean async_emicVoiceCallback(String meetingNo, TreeMap<String, String> msg, EmicVoiceCallbackCallback c)
	{
		return async_emicVoiceCallback(meetingNo, msg, c, 10000, true);
	}
	
	public boolean async_finishBusinessCall(long orgId, String meetingNo, int duration, FinishBusinessCallCallback c)
	{
		return async_finishBusinessCall(orgId, meetingNo, duration, c, 30000, true);
	}
	
	/**
	 * Query overload with a default timeout of 10000.
	 */
	public boolean async_getMeeetingStatus(String meetingNo, GetMeeetingStatusCallback c)
	{
		return async_getMeeetingStatus(meetingNo, c, 10000, true);
	}
	
	public boolean async_getMeetingDuration(long orgId, String meetingNo, GetMeetingDurationCallback c)
	{
		return async_getMeetingDuration(orgId, meetingNo, c, 10000, true);
	}
	
	public boolean async_getOrgLeftTime(long orgId, GetOrgLeftTimeCallback c)
	{
		return async_getOrgLeftTime(orgId, c, 10000, true);
	}
	
	public boolean async_getOrgResourceStatus(long orgId, GetOrgResourceStatusCallback c)
	{
		return async_getOrgResourceStatus(orgId, c, 10000, true);
	}
	
	/**
	 * Unlike the other queries, this one defaults to 30000.
	 */
	public boolean async_getUserStatus(long orgId, String userId, GetUserStatusCallback c)
	{
		return async_getUserStatus(orgId, userId, c, 30000, true);
	}
	
	public boolean async_getValidCallUser(CallUser originator, ArrayList<CallUser> members, GetValidCallUserCallback c)
	{
		return async_getValidCallUser(originator, members, c, 10000, true);
	}
	
	public boolean async_inviteCallback(String type, String businessId, String mobile, String inviter, InviteCallbackCallback c)
	{
		return async_inviteCallback(type, businessId, mobile, inviter, c, 10000, true);
	}
	
	public boolean async_joinCallback(String type, String businessId, String mobile, JoinCallbackCallback c)
	{
		return async_joinCallback(type, businessId, mobile, c, 10000, true);
	}
	
	public boolean async_meetingCallback(String msg, MeetingCallbackCallback c)
	{
		return async_meetingCallback(msg, c, 10000, true);
	}
	
	public boolean async_meetingCallbackNew(String msg, MeetingCallbackNewCallback c)
	{
		return async_meetingCallbackNew(msg, c, 10000, true);
	}
	
	public boolean async_mute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, MuteCallback c)
	{
		return async_mute(orgId, meetingNo, ids, meetingNos, c, 30000, true);
	}
	
	/**
	 * The timeout argument is packed into the request. The call itself waits up to the default
	 * 30000.
	 */
	public boolean async_newBusinessCall(long orgId, CallUser originator, CallUser callee, int timeout, NewBusinessCallCallback c)
	{
		return async_newBusinessCall(orgId, originator, callee, timeout, c, 30000, true);
	}
	
	public boolean async_newPrepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, NewPrepareCreateMeetingCallback c)
	{
		return async_newPrepareCreateMeeting(orgId, originator, members, c, 10000, true);
	}
	
	public boolean async_prepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, PrepareCreateMeetingCallback c)
	{
		return async_prepareCreateMeeting(orgId, originator, members, c, 10000, true);
	}
	
	public boolean async_quitCallback(String type, String businessId, QuitCallbackCallback c)
	{
		return async_quitCallback(type, businessId, c, 10000, true);
	}
	
	/**
	 * An empty meetingNo sends the four-field form of setUserRole.
	 */
	public boolean async_setUserRole(long orgId, String userId, String mobile, int role, String meetingNo, SetUserRoleCallback c)
	{
		return async_setUserRole(orgId, userId, mobile, role, meetingNo, c, 30000, true);
	}
	
	/**
	 * type is sent in the businessId field of the request. The reply's businessId ends up in the
	 * holder.
	 */
	public int businessCall(long orgId, String meetingNo, String type, int timeout, StringHolder businessId)
	{
		return businessCall(orgId, meetingNo, type, timeout, businessId, 30000, true);
	}
	
	/**
	 * One-way notification with compression on. It returns notify's boolean and takes no timeout.
	 */
	public boolean businessCallHangUpCallback(String businessId)
	{
		return businessCallHangUpCallback(businessId, true);
	}
	
	public int businessCallback(String type, String businessId, String mobile, String startTime, String endTime, String duration)
	{
		return businessCallback(type, businessId, mobile, startTime, endTime, duration, 10000, true);
	}
	
	/**
	 * Blocking overload. The reply's string list is appended to users.
	 */
	public int cancelMute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, ArrayList<String> users)
	{
		return cancelMute(orgId, meetingNo, ids, meetingNos, users, 30000, true);
	}
	
	public int closeMeeting(long orgId, String meetingNo)
	{
		return closeMeeting(orgId, meetingNo, 30000, true);
	}
	
	/**
	 * timeout and maxMembers are request fields. Only the invocation timeout is defaulted, to
	 * 30000.
	 */
	public int createMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, int timeout, int maxMembers, StringHolder meetingNo, ArrayList<String> personalInvites, ArrayList<CallUser> organizationInvites)
	{
		return createMeeting(orgId, originator, members, timeout, maxMembers, meetingNo, personalInvites, organizationInvites, 30000, true);
	}
	
	public int createMeetingFromOrder(long orgId, CallUser originator, ArrayList<CallUser> members, int maxMembers, long orderId, StringHolder meetingNo, ArrayList<String> invites)
	{
		return createMeetingFromOrder(orgId, originator, members, maxMembers, orderId, meetingNo, invites, 30000, true);
	}
	
	public int delPeople(long orgId, String meetingNo, String targetUserId, String targetMeetingNo)
	{
		return delPeople(orgId, meetingNo, targetUserId, targetMeetingNo, 30000, true);
	}
	
	/**
	 * Blocking overload with a 10000 default. The map goes into the request in its key order.
	 */
	public int emicVoiceCallback(String meetingNo, TreeMap<String, String> msg)
	{
		return emicVoiceCallback(meetingNo, msg, 10000, true);
	}
	
	public int finishBusinessCall(long orgId, String meetingNo, int duration)
	{
		return finishBusinessCall(orgId, meetingNo, duration, 30000, true);
	}
	
	/**
	 * On success, status holds the int from the reply. On failure, it keeps its previous value.
	 */
	public int getMeeetingStatus(String meetingNo, IntHolder status)
	{
		return getMeeetingStatus(meetingNo, status, 10000, true);
	}
	
	public int getMeetingDuration(long orgId, String meetingNo, IntHolder count)
	{
		return getMeetingDuration(orgId, meetingNo, count, 10000, true);
	}
	
	public int getOrgLeftTime(long orgId, IntHolder time)
	{
		return getOrgLeftTime(orgId, time, 10000, true);
	}
	
	/**
	 * Fills the boolean holder from the reply's single boolean field.
	 */
	public int getOrgResourceStatus(long orgId, BooleanHolder status)
	{
		return getOrgResourceStatus(orgId, status, 10000, true);
	}
	
	/**
	 * Appends every decoded UserMeetingStatus to meetings, waiting up to 30000 by default.
	 */
	public int getUserStatus(long orgId, String userId, ArrayList<UserMeetingStatus> meetings)
	{
		return getUserStatus(orgId, userId, meetings, 30000, true);
	}
	
	public int getValidCallUser(CallUser originator, ArrayList<CallUser> members, ArrayList<CallUser> invites)
	{
		return getValidCallUser(originator, members, invites, 10000, true);
	}
	
	public int inviteCallback(String type, String businessId, String mobile, String inviter)
	{
		return inviteCallback(type, businessId, mobile, inviter, 10000, true);
	}
	
	public int joinCallback(String type, String businessId, String mobile)
	{
		return joinCallback(type, businessId, mobile, 10000, true);
	}
	
	public int meetingCallback(String msg)
	{
		return meetingCallback(msg, 10000, true);
	}
	
	public int meetingCallbackNew(String msg)
	{
		return meetingCallbackNew(msg, 10000, true);
	}
	
	public int mute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, ArrayList<String> users)
	{
		return mute(orgId, meetingNo, ids, meetingNos, users, 30000, true);
	}
	
	/**
	 * The timeout argument is a message field. The reply's businessId goes into the holder.
	 */
	public int newBusinessCall(long orgId, CallUser originator, CallUser callee, int timeout, StringHolder businessId)
	{
		return newBusinessCall(orgId, originator, callee, timeout, businessId, 30000, true);
	}
	
	/**
	 * Fills two CallUser lists, with a default invocation timeout of 10000.
	 */
	public int newPrepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, ArrayList<CallUser> validUsers, ArrayList<CallUser> invalidUsers)
	{
		return newPrepareCreateMeeting(orgId, originator, members, validUsers, invalidUsers, 10000, true);
	}
	
	/**
	 * One-way notification of user statuses. It returns notify's result and reads no reply.
	 */
	public boolean notifyUserStatus(ArrayList<UserMeetingStatus> status, int stamp, String callbackUrl)
	{
		return notifyUserStatus(status, stamp, callbackUrl, true);
	}
	
	/**
	 * One-way notification carrying meetingNo and createTime.
	 */
	public boolean notifyUserUpdateRecord(String meetingNo, long createTime)
	{
		return notifyUserUpdateRecord(meetingNo, createTime, true);
	}
	
	/**
	 * Same request bytes as newPrepareCreateMeeting, but the reply fills string lists.
	 */
	public int prepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, ArrayList<String> validUsers, ArrayList<String> invalidUsers)
	{
		return prepareCreateMeeting(orgId, originator, members, validUsers, invalidUsers, 10000, true);
	}
	
	public int quitCallback(String type, String businessId)
	{
		return quitCallback(type, businessId, 10000, true);
	}
	
	/**
	 * Defaults to 30000 and compression. An empty meetingNo selects the shorter request.
	 */
	public int setUserRole(long orgId, String userId, String mobile, int role, String meetingNo)
	{
		return setUserRole(orgId, userId, mobile, role, meetingNo, 30000, true);
	}
	
	/**
	 * Packs the request, invokes PhoneMeeting.addPeople, then decodes the reply. The ResponseNode
	 * carries both the transport code and the payload that the unpacker reads.
	 */
	public int addPeople(long orgId, String meetingNo, ArrayList<CallUser> users, ArrayList<String> responseNodes, ArrayList<CallUser> invites, int timeout, boolean compressed)
	{
		byte[] request = __packAddPeople(orgId, meetingNo, users);
		ResponseNode response = invoke("PhoneMeeting", "addPeople", request, timeout, compressed);
		return __unpackAddPeople(response, responseNodes, invites);
	}
	
	/**
	 * Uses the same request bytes as the blocking call, but hands them to asyncCall with callback
	 * c instead of decoding a reply here.
	 */
	public boolean async_addPeople(long orgId, String meetingNo, ArrayList<CallUser> users, AddPeopleCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packAddPeople(orgId, meetingNo, users);
		return asyncCall("PhoneMeeting", "addPeople", request, c, timeout, compressed);
	}
	
	/**
	 * There are two timeouts here: timeout is packed as a request field, and timeout1 is given to
	 * asyncCall.
	 */
	public boolean async_businessCall(long orgId, String meetingNo, String type, int timeout, BusinessCallCallback c, int timeout1, boolean compressed)
	{
		byte[] request = __packBusinessCall(orgId, meetingNo, type, timeout);
		return asyncCall("PhoneMeeting", "businessCall", request, c, timeout1, compressed);
	}
	
	public boolean async_businessCallback(String type, String businessId, String mobile, String startTime, String endTime, String duration, BusinessCallbackCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packBusinessCallback(type, businessId, mobile, startTime, endTime, duration);
		return asyncCall("PhoneMeeting", "businessCallback", request, c, timeout, compressed);
	}
	
	public boolean async_cancelMute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, CancelMuteCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packCancelMute(orgId, meetingNo, ids, meetingNos);
		return asyncCall("PhoneMeeting", "cancelMute", request, c, timeout, compressed);
	}
	
	public boolean async_closeMeeting(long orgId, String meetingNo, CloseMeetingCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packCloseMeeting(orgId, meetingNo);
		return asyncCall("PhoneMeeting", "closeMeeting", request, c, timeout, compressed);
	}
	
	/**
	 * timeout is a createMeeting field that may be omitted from the message. timeout1 bounds the
	 * asynchronous call.
	 */
	public boolean async_createMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, int timeout, int maxMembers, CreateMeetingCallback c, int timeout1, boolean compressed)
	{
		byte[] request = __packCreateMeeting(orgId, originator, members, timeout, maxMembers);
		return asyncCall("PhoneMeeting", "createMeeting", request, c, timeout1, compressed);
	}
	
	public boolean async_createMeetingFromOrder(long orgId, CallUser originator, ArrayList<CallUser> members, int maxMembers, long orderId, CreateMeetingFromOrderCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packCreateMeetingFromOrder(orgId, originator, members, maxMembers, orderId);
		return asyncCall("PhoneMeeting", "createMeetingFromOrder", request, c, timeout, compressed);
	}
	
	public boolean async_delPeople(long orgId, String meetingNo, String targetUserId, String targetMeetingNo, DelPeopleCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packDelPeople(orgId, meetingNo, targetUserId, targetMeetingNo);
		return asyncCall("PhoneMeeting", "delPeople", request, c, timeout, compressed);
	}
	
	public boolean async_emicVoiceCallback(String meetingNo, TreeMap<String, String> msg, EmicVoiceCallbackCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packEmicVoiceCallback(meetingNo, msg);
		return asyncCall("PhoneMeeting", "emicVoiceCallback", request, c, timeout, compressed);
	}
	
	public boolean async_finishBusinessCall(long orgId, String meetingNo, int duration, FinishBusinessCallCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packFinishBusinessCall(orgId, meetingNo, duration);
		return asyncCall("PhoneMeeting", "finishBusinessCall", request, c, timeout, compressed);
	}
	
	public boolean async_getMeeetingStatus(String meetingNo, GetMeeetingStatusCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packGetMeeetingStatus(meetingNo);
		return asyncCall("PhoneMeeting", "getMeeetingStatus", request, c, timeout, compressed);
	}
	
	public boolean async_getMeetingDuration(long orgId, String meetingNo, GetMeetingDurationCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packGetMeetingDuration(orgId, meetingNo);
		return asyncCall("PhoneMeeting", "getMeetingDuration", request, c, timeout, compressed);
	}
	
	public boolean async_getOrgLeftTime(long orgId, GetOrgLeftTimeCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packGetOrgLeftTime(orgId);
		return asyncCall("PhoneMeeting", "getOrgLeftTime", request, c, timeout, compressed);
	}
	
	public boolean async_getOrgResourceStatus(long orgId, GetOrgResourceStatusCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packGetOrgResourceStatus(orgId);
		return asyncCall("PhoneMeeting", "getOrgResourceStatus", request, c, timeout, compressed);
	}
	
	public boolean async_getUserStatus(long orgId, String userId, GetUserStatusCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packGetUserStatus(orgId, userId);
		return asyncCall("PhoneMeeting", "getUserStatus", request, c, timeout, compressed);
	}
	
	public boolean async_getValidCallUser(CallUser originator, ArrayList<CallUser> members, GetValidCallUserCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packGetValidCallUser(originator, members);
		return asyncCall("PhoneMeeting", "getValidCallUser", request, c, timeout, compressed);
	}
	
	public boolean async_inviteCallback(String type, String businessId, String mobile, String inviter, InviteCallbackCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packInviteCallback(type, businessId, mobile, inviter);
		return asyncCall("PhoneMeeting", "inviteCallback", request, c, timeout, compressed);
	}
	
	public boolean async_joinCallback(String type, String businessId, String mobile, JoinCallbackCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packJoinCallback(type, businessId, mobile);
		return asyncCall("PhoneMeeting", "joinCallback", request, c, timeout, compressed);
	}
	
	public boolean async_meetingCallback(String msg, MeetingCallbackCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packMeetingCallback(msg);
		return asyncCall("PhoneMeeting", "meetingCallback", request, c, timeout, compressed);
	}
	
	public boolean async_meetingCallbackNew(String msg, MeetingCallbackNewCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packMeetingCallbackNew(msg);
		return asyncCall("PhoneMeeting", "meetingCallbackNew", request, c, timeout, compressed);
	}
	
	public boolean async_mute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, MuteCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packMute(orgId, meetingNo, ids, meetingNos);
		return asyncCall("PhoneMeeting", "mute", request, c, timeout, compressed);
	}
	
	/**
	 * timeout is packed into the request, and timeout1 is the asyncCall timeout.
	 */
	public boolean async_newBusinessCall(long orgId, CallUser originator, CallUser callee, int timeout, NewBusinessCallCallback c, int timeout1, boolean compressed)
	{
		byte[] request = __packNewBusinessCall(orgId, originator, callee, timeout);
		return asyncCall("PhoneMeeting", "newBusinessCall", request, c, timeout1, compressed);
	}
	
	public boolean async_newPrepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, NewPrepareCreateMeetingCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packNewPrepareCreateMeeting(orgId, originator, members);
		return asyncCall("PhoneMeeting", "newPrepareCreateMeeting", request, c, timeout, compressed);
	}
	
	public boolean async_prepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, PrepareCreateMeetingCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packPrepareCreateMeeting(orgId, originator, members);
		return asyncCall("PhoneMeeting", "prepareCreateMeeting", request, c, timeout, compressed);
	}
	
	public boolean async_quitCallback(String type, String businessId, QuitCallbackCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packQuitCallback(type, businessId);
		return asyncCall("PhoneMeeting", "quitCallback", request, c, timeout, compressed);
	}
	
	public boolean async_setUserRole(long orgId, String userId, String mobile, int role, String meetingNo, SetUserRoleCallback c, int timeout, boolean compressed)
	{
		byte[] request = __packSetUserRole(orgId, userId, mobile, role, meetingNo);
		return asyncCall("PhoneMeeting", "setUserRole", request, c, timeout, compressed);
	}
	
	/**
	 * type is packed as businessId. timeout is a request field, and timeout1 is the invocation
	 * timeout.
	 */
	public int businessCall(long orgId, String meetingNo, String type, int timeout, StringHolder businessId, int timeout1, boolean compressed)
	{
		byte[] request = __packBusinessCall(orgId, meetingNo, type, timeout);
		ResponseNode response = invoke("PhoneMeeting", "businessCall", request, timeout1, compressed);
		return __unpackBusinessCall(response, businessId);
	}
	
	/**
	 * Sends the one-way notification through notify. Nothing is decoded, and the boolean comes
	 * straight from notify.
	 */
	public boolean businessCallHangUpCallback(String businessId, boolean compressed)
	{
		byte[] request = __packBusinessCallHangUpCallback(businessId);
		return notify("PhoneMeeting", "businessCallHangUpCallback", request, compressed);
	}
	
	public int businessCallback(String type, String businessId, String mobile, String startTime, String endTime, String duration, int timeout, boolean compressed)
	{
		byte[] request = __packBusinessCallback(type, businessId, mobile, startTime, endTime, duration);
		ResponseNode response = invoke("PhoneMeeting", "businessCallback", request, timeout, compressed);
		return __unpackBusinessCallback(response);
	}
	
	public int cancelMute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, ArrayList<String> users, int timeout, boolean compressed)
	{
		byte[] request = __packCancelMute(orgId, meetingNo, ids, meetingNos);
		ResponseNode response = invoke("PhoneMeeting", "cancelMute", request, timeout, compressed);
		return __unpackCancelMute(response, users);
	}
	
	public int closeMeeting(long orgId, String meetingNo, int timeout, boolean compressed)
	{
		byte[] request = __packCloseMeeting(orgId, meetingNo);
		ResponseNode response = invoke("PhoneMeeting", "closeMeeting", request, timeout, compressed);
		return __unpackCloseMeeting(response);
	}
	
	/**
	 * timeout and maxMembers shape the request, timeout1 bounds invoke, and the three outputs are
	 * filled in reply order.
	 */
	public int createMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, int timeout, int maxMembers, StringHolder meetingNo, ArrayList<String> personalInvites, ArrayList<CallUser> organizationInvites, int timeout1, boolean compressed)
	{
		byte[] request = __packCreateMeeting(orgId, originator, members, timeout, maxMembers);
		ResponseNode response = invoke("PhoneMeeting", "createMeeting", request, timeout1, compressed);
		return __unpackCreateMeeting(response, meetingNo, personalInvites, organizationInvites);
	}
	
	public int createMeetingFromOrder(long orgId, CallUser originator, ArrayList<CallUser> members, int maxMembers, long orderId, StringHolder meetingNo, ArrayList<String> invites, int timeout, boolean compressed)
	{
		byte[] request = __packCreateMeetingFromOrder(orgId, originator, members, maxMembers, orderId);
		ResponseNode response = invoke("PhoneMeeting", "createMeetingFromOrder", request, timeout, compressed);
		return __unpackCreateMeetingFromOrder(response, meetingNo, invites);
	}
	
	public int delPeople(long orgId, String meetingNo, String targetUserId, String targetMeetingNo, int timeout, boolean compressed)
	{
		byte[] request = __packDelPeople(orgId, meetingNo, targetUserId, targetMeetingNo);
		ResponseNode response = invoke("PhoneMeeting", "delPeople", request, timeout, compressed);
		return __unpackDelPeople(response);
	}
	
	public int emicVoiceCallback(String meetingNo, TreeMap<String, String> msg, int timeout, boolean compressed)
	{
		byte[] request = __packEmicVoiceCallback(meetingNo, msg);
		ResponseNode response = invoke("PhoneMeeting", "emicVoiceCallback", request, timeout, compressed);
		return __unpackEmicVoiceCallback(response);
	}
	
	public int finishBusinessCall(long orgId, String meetingNo, int duration, int timeout, boolean compressed)
	{
		byte[] request = __packFinishBusinessCall(orgId, meetingNo, duration);
		ResponseNode response = invoke("PhoneMeeting", "finishBusinessCall", request, timeout, compressed);
		return __unpackFinishBusinessCall(response);
	}
	
	public int getMeeetingStatus(String meetingNo, IntHolder status, int timeout, boolean compressed)
	{
		byte[] request = __packGetMeeetingStatus(meetingNo);
		ResponseNode response = invoke("PhoneMeeting", "getMeeetingStatus", request, timeout, compressed);
		return __unpackGetMeeetingStatus(response, status);
	}
	
	public int getMeetingDuration(long orgId, String meetingNo, IntHolder count, int timeout, boolean compressed)
	{
		byte[] request = __packGetMeetingDuration(orgId, meetingNo);
		ResponseNode response = invoke("PhoneMeeting", "getMeetingDuration", request, timeout, compressed);
		return __unpackGetMeetingDuration(response, count);
	}
	
	public int getOrgLeftTime(long orgId, IntHolder time, int timeout, boolean compressed)
	{
		byte[] request = __packGetOrgLeftTime(orgId);
		ResponseNode response = invoke("PhoneMeeting", "getOrgLeftTime", request, timeout, compressed);
		return __unpackGetOrgLeftTime(response, time);
	}
	
	/**
	 * The holder is set only after the reply's bool field passes its tag check.
	 */
	public int getOrgResourceStatus(long orgId, BooleanHolder status, int timeout, boolean compressed)
	{
		byte[] request = __packGetOrgResourceStatus(orgId);
		ResponseNode response = invoke("PhoneMeeting", "getOrgResourceStatus", request, timeout, compressed);
		return __unpackGetOrgResourceStatus(response, status);
	}
	
	public int getUserStatus(long orgId, String userId, ArrayList<UserMeetingStatus> meetings, int timeout, boolean compressed)
	{
		byte[] request = __packGetUserStatus(orgId, userId);
		ResponseNode response = invoke("PhoneMeeting", "getUserStatus", request, timeout, compressed);
		return __unpackGetUserStatus(response, meetings);
	}
	
	public int getValidCallUser(CallUser originator, ArrayList<CallUser> members, ArrayList<CallUser> invites, int timeout, boolean compressed)
	{
		byte[] request = __packGetValidCallUser(originator, members);
		ResponseNode response = invoke("PhoneMeeting", "getValidCallUser", request, timeout, compressed);
		return __unpackGetValidCallUser(response, invites);
	}
	
	public int inviteCallback(String type, String businessId, String mobile, String inviter, int timeout, boolean compressed)
	{
		byte[] request = __packInviteCallback(type, businessId, mobile, inviter);
		ResponseNode response = invoke("PhoneMeeting", "inviteCallback", request, timeout, compressed);
		return __unpackInviteCallback(response);
	}
	
	public int joinCallback(String type, String businessId, String mobile, int timeout, boolean compressed)
	{
		byte[] request = __packJoinCallback(type, businessId, mobile);
		ResponseNode response = invoke("PhoneMeeting", "joinCallback", request, timeout, compressed);
		return __unpackJoinCallback(response);
	}
	
	public int meetingCallback(String msg, int timeout, boolean compressed)
	{
		byte[] request = __packMeetingCallback(msg);
		ResponseNode response = invoke("PhoneMeeting", "meetingCallback", request, timeout, compressed);
		return __unpackMeetingCallback(response);
	}
	
	public int meetingCallbackNew(String msg, int timeout, boolean compressed)
	{
		byte[] request = __packMeetingCallbackNew(msg);
		ResponseNode response = invoke("PhoneMeeting", "meetingCallbackNew", request, timeout, compressed);
		return __unpackMeetingCallbackNew(response);
	}
	
	public int mute(long orgId, String meetingNo, ArrayList<String> ids, ArrayList<String> meetingNos, ArrayList<String> users, int timeout, boolean compressed)
	{
		byte[] request = __packMute(orgId, meetingNo, ids, meetingNos);
		ResponseNode response = invoke("PhoneMeeting", "mute", request, timeout, compressed);
		return __unpackMute(response, users);
	}
	
	/**
	 * timeout goes into the request, while timeout1 bounds invoke. businessId receives the reply
	 * string.
	 */
	public int newBusinessCall(long orgId, CallUser originator, CallUser callee, int timeout, StringHolder businessId, int timeout1, boolean compressed)
	{
		byte[] request = __packNewBusinessCall(orgId, originator, callee, timeout);
		ResponseNode response = invoke("PhoneMeeting", "newBusinessCall", request, timeout1, compressed);
		return __unpackNewBusinessCall(response, businessId);
	}
	
	public int newPrepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, ArrayList<CallUser> validUsers, ArrayList<CallUser> invalidUsers, int timeout, boolean compressed)
	{
		byte[] request = __packNewPrepareCreateMeeting(orgId, originator, members);
		ResponseNode response = invoke("PhoneMeeting", "newPrepareCreateMeeting", request, timeout, compressed);
		return __unpackNewPrepareCreateMeeting(response, validUsers, invalidUsers);
	}
	
	/**
	 * Packs the status list, stamp and callbackUrl, then sends them one-way through notify.
	 */
	public boolean notifyUserStatus(ArrayList<UserMeetingStatus> status, int stamp, String callbackUrl, boolean compressed)
	{
		byte[] request = __packNotifyUserStatus(status, stamp, callbackUrl);
		return notify("PhoneMeeting", "notifyUserStatus", request, compressed);
	}
	
	/**
	 * One-way notification. Its payload is a string and a long, with no reply.
	 */
	public boolean notifyUserUpdateRecord(String meetingNo, long createTime, boolean compressed)
	{
		byte[] request = __packNotifyUserUpdateRecord(meetingNo, createTime);
		return notify("PhoneMeeting", "notifyUserUpdateRecord", request, compressed);
	}
	
	public int prepareCreateMeeting(long orgId, CallUser originator, ArrayList<CallUser> members, ArrayList<String> validUsers, ArrayList<String> invalidUsers, int timeout, boolean compressed)
	{
		byte[] request = __packPrepareCreateMeeting(orgId, originator, members);
		ResponseNode response = invoke("PhoneMeeting", "prepareCreateMeeting", request, timeout, compressed);
		return __unpackPrepareCreateMeeting(response, validUsers, invalidUsers);
	}
	
	public int quitCallback(String type, String businessId, int timeout, boolean compressed)
	{
		byte[] request = __packQuitCallback(type, businessId);
		ResponseNode response = invoke("PhoneMeeting", "quitCallback", request, timeout, compressed);
		return __unpackQuitCallback(response);
	}
	
	/**
	 * Packs four or five fields depending on meetingNo. The reply carries only the result code.
	 */
	public int setUserRole(long orgId, String userId, String mobile, int role, String meetingNo, int timeout, boolean compressed)
	{
		byte[] request = __packSetUserRole(orgId, userId, mobile, role, meetingNo);
		ResponseNode response = invoke("PhoneMeeting", "setUserRole", request, timeout, compressed);
		return __unpackSetUserRole(response);
	}
	
}
