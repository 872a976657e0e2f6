/*
 * Client stubs for a remote service addressed as "WorkCircle": each operation packs its arguments
 * into a byte array, sends it through the inherited invoke, asyncCall or notify, and for blocking
 * calls decodes the reply into an int code plus caller-supplied holders, lists, maps or structs. A
 * request body is a leading field-count byte followed, per field, by a type byte and the value,
 * with sizes summed in advance so the array is allocated once at its final length. A reply is read
 * as the response node's return code, then an int result from the payload, then a field-count byte
 * and typed fields in fixed order. Overloads without timeout and sync fill in 10000 and true, and
 * a single shared instance is reached through get().
 */
package com.belrebex.protocol.workcircle;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.protocol.workcirclestruct.WorkCircleUserInfo;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Carries no per-call state of its own; each static pack and unpack helper builds its own
 * PackBuffer, and the only shared fields are the singleton lock and reference near the end.
 */
public class WorkCircleClient extends AaceInvoker {

	/**
	 * Encodes two fields: orgId as type 2 and content as a type-4 list whose element type byte is
	 * 3, the type byte used for strings throughout this file. A null list is written as a lone
	 * zero byte in place of the count, so it costs one byte where a present list costs sizeOfInt
	 * of its size plus its strings.
	 */
	public static byte[] __packAddOrgSensitive(long orgId, ArrayList<String> content) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		// Four single bytes are counted here and below, in a different order from the writes: the
		// field count, the orgId type byte, the list type byte and the element type byte. Only the
		// total matters. Example: null content gives 4 + sizeOfLong(orgId) + 1.
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += 1;
		_size += 1;
		if (content == null) {
			_size += 1;
		} else {
			_size += PackBuffer.sizeOfInt(content.size());
			for (int i=0; i < content.size(); i++) {
				_size += PackBuffer.sizeOfString(content.get(i));
			}
		}
		// The array is allocated at exactly the summed size, so every put below must have a
		// matching size term above; adding or removing a field means changing both halves
		// together.
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		// The first byte is the number of top-level fields, 2 here. (0 << 3) leaves the upper bits
		// zero, so every tag byte in this file equals its bare type number.
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		// List header: type byte 4, then the element type byte 3, then either the count and the
		// strings or the single null marker byte.
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 3));
		if (content == null) {
			_os.putByte((byte)((0 << 3) | 0));
		} else {
			_os.putInt(content.size());
			for (int i=0; i < content.size(); i++) {
				_os.putString(content.get(i));
			}
		}
		return _data;
	}

	/**
	 * Encodes orgId, the workCircleContent struct under type byte 6 (sized by its size() and
	 * written by its own packData), and optionally the string list. workCircleContent must be
	 * non-null, since both its size() and packData are called unconditionally.
	 */
	public static byte[] __packAddTalk(long orgId, WorkCircleContent workCircleContent, ArrayList<String> content) {
		PackBuffer _os = new PackBuffer();
		// the trailing list field is only sent when it is present
		byte _fibit = 2;
		if(content != null) {
			_fibit = 3;
		}
		// Example: with content null the field count is 2 and the size is 3 + sizeOfLong(orgId) +
		// workCircleContent.size(); with a list of two strings a and b it becomes 3 and adds 2 +
		// sizeOfInt(2) + sizeOfString(a) + sizeOfString(b).
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += workCircleContent.size();
		if (_fibit != 2) {
			_size += 1;
			_size += 1;
			if (content == null) {
				_size += 1;
			} else {
				_size += PackBuffer.sizeOfInt(content.size());
				for (int i=0; i < content.size(); i++) {
					_size += PackBuffer.sizeOfString(content.get(i));
				}
			}
		}
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		// _fibit doubles as the field count, so the leading byte is 2 or 3 according to whether
		// the list is appended after the struct.
		_os.putByte((byte)((0 << 3) | _fibit));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 6));
		// packData must write exactly workCircleContent.size() bytes, or the preallocated array no
		// longer lines up with the fields written after it.
		workCircleContent.packData(_os);
		if (_fibit != 2) {
			_os.putByte((byte)((0 << 3) | 4));
			_os.putByte((byte)((0 << 3) | 3));
			if (content == null) {
				_os.putByte((byte)((0 << 3) | 0));
			} else {
				_os.putInt(content.size());
				for (int i=0; i < content.size(); i++) {
					_os.putString(content.get(i));
				}
			}
		}
		return _data;
	}

	/**
	 * Six fields, two longs then four strings, each preceded by its type byte: 2 for the longs and
	 * 3 for the strings. Field order is the only thing identifying each value, since no field ids
	 * are written.
	 */
	public static byte[] __packAddTalkComment(long orgId, long talkId, String userId, String userName, String replyUserId, String replyUserName) {
		PackBuffer _os = new PackBuffer();
		// Starts at 7 to cover the field-count byte plus one type byte for each of the six fields
		// (1 + 6), instead of adding each 1 separately as the other packers do.
		int _size = 7;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += PackBuffer.sizeOfLong(talkId);
		_size += PackBuffer.sizeOfString(userId);
		_size += PackBuffer.sizeOfString(userName);
		_size += PackBuffer.sizeOfString(replyUserId);
		_size += PackBuffer.sizeOfString(replyUserName);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 6));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(talkId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userName);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(replyUserId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(replyUserName);
		return _data;
	}

	/**
	 * Two long fields, orgId then groupIdMax; the size is 3 + sizeOfLong(orgId) +
	 * sizeOfLong(groupIdMax), three single bytes for the count and the two type bytes.
	 */
	public static byte[] __packCheckOrgUpdate(long orgId, long groupIdMax) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(groupIdMax);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(groupIdMax);
		return _data;
	}

	/**
	 * Single-field request carrying only orgId, so the count byte is 1 and the size is 2 +
	 * sizeOfLong(orgId). Several requests below produce the same bytes for the same orgId; which
	 * operation runs is decided only by the function name sent alongside.
	 */
	public static byte[] __packCheckOrgUserGag(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	/**
	 * Byte-for-byte identical to __packCheckOrgUserGag for the same orgId; the two differ only in
	 * the function name their callers pair them with.
	 */
	public static byte[] __packCheckOrgUserNewMsg(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	/**
	 * Removal takes one string, sent as a single type-3 field, whereas __packAddOrgSensitive sends
	 * a whole list; the count byte is 2 and the size is 3 + sizeOfLong(orgId) +
	 * sizeOfString(content).
	 */
	public static byte[] __packDelOrgSensitive(long orgId, String content) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfString(content);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(content);
		return _data;
	}

	/**
	 * orgId then userId as a string under type byte 3; same layout as __packGetUserInfo and
	 * __packSetUserBackUrl, which differ only in what the string holds.
	 */
	public static byte[] __packDelOrgUserGag(long orgId, String userId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfString(userId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userId);
		return _data;
	}

	/**
	 * Two long fields; the layout is the same as __packCheckOrgUpdate and
	 * __packGetTalkRelationUsers, so only the function name tells these requests apart.
	 */
	public static byte[] __packDelTalk(long orgId, long talkId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(talkId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(talkId);
		return _data;
	}

	/**
	 * Three fields; commentId is an int yet is still tagged with type byte 2 and sized with
	 * sizeOfInt, so the type byte alone does not tell an int from a long and the width is fixed by
	 * the field's position.
	 */
	public static byte[] __packDelTalkComment(long orgId, long talkId, int commentId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(talkId);
		_size += 1;
		_size += PackBuffer.sizeOfInt(commentId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(talkId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(commentId);
		return _data;
	}

	/**
	 * Four fields in order orgId, fromId, cnt, offset, all under type byte 2; the two ints are
	 * sized with sizeOfInt and the two longs with sizeOfLong.
	 */
	public static byte[] __packGetOrg(long orgId, long fromId, int cnt, int offset) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(fromId);
		_size += 1;
		_size += PackBuffer.sizeOfInt(cnt);
		_size += 1;
		_size += PackBuffer.sizeOfInt(offset);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(fromId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(cnt);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(offset);
		return _data;
	}

	/**
	 * orgId-only request; same bytes as the other single-orgId packers.
	 */
	public static byte[] __packGetOrgGagList(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	/**
	 * Example of the single-orgId shape: the body is the byte 1, the byte 2, then orgId as written
	 * by putLong, for a length of 2 + sizeOfLong(orgId).
	 */
	public static byte[] __packGetOrgInterestTypeInfos(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	public static byte[] __packGetOrgSensitive(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	public static byte[] __packGetOrgShieldList(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	/**
	 * Same four-field shape as __packGetOrg with talkId in the second slot: orgId, talkId, cnt,
	 * offset.
	 */
	public static byte[] __packGetOrgTalkComment(long orgId, long talkId, int cnt, int offset) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(talkId);
		_size += 1;
		_size += PackBuffer.sizeOfInt(cnt);
		_size += 1;
		_size += PackBuffer.sizeOfInt(offset);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(talkId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(cnt);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(offset);
		return _data;
	}

	/**
	 * Identical layout to __packGetOrgTalkComment. Its reply, decoded by __unpackGetOrgTalkData,
	 * is a single WorkCircleInfo struct rather than a list.
	 */
	public static byte[] __packGetOrgTalkData(long orgId, long talkId, int cnt, int offset) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(talkId);
		_size += 1;
		_size += PackBuffer.sizeOfInt(cnt);
		_size += 1;
		_size += PackBuffer.sizeOfInt(offset);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(talkId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(cnt);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(offset);
		return _data;
	}

	/**
	 * Three fields, orgId, fromId and cnt; its reply is the one with the most fields, decoded by
	 * __unpackGetOrgUpdate.
	 */
	public static byte[] __packGetOrgUpdate(long orgId, long fromId, int cnt) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(fromId);
		_size += 1;
		_size += PackBuffer.sizeOfInt(cnt);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(fromId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(cnt);
		return _data;
	}

	/**
	 * Mixes types in fixed order: orgId (2), userId (3), fromId (2), cnt (2), giving a field count
	 * of 4.
	 */
	public static byte[] __packGetOrgUser(long orgId, String userId, long fromId, int cnt) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfString(userId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(fromId);
		_size += 1;
		_size += PackBuffer.sizeOfInt(cnt);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(fromId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(cnt);
		return _data;
	}

	public static byte[] __packGetOrgUserLastPics(long orgId, String userId, int count) {
		PackBuffer _os = new PackBuffer();
		// the count field is left out when it has its default value 3
		byte _fibit = 2;
		if(count != 3) {
			_fibit = 3;
		}
		// Example: count 3 gives field count 2 and size 3 + sizeOfLong(orgId) +
		// sizeOfString(userId); count 5 gives field count 3 and adds 1 + sizeOfInt(5). Any value
		// other than 3, including 0 or a negative, is sent explicitly.
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfString(userId);
		if (_fibit != 2) {
			_size += 1;
			_size += PackBuffer.sizeOfInt(count);
		}
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | _fibit));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userId);
		if (_fibit != 2) {
			_os.putByte((byte)((0 << 3) | 2));
			_os.putInt(count);
		}
		return _data;
	}

	/**
	 * orgId-only request paired with the getOrgUserNewMsg function name; its reply carries two
	 * lists.
	 */
	public static byte[] __packGetOrgUserNewMsg(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	/**
	 * orgId-only request; its reply carries two booleans decoded by __unpackGetOrgUserStatus.
	 */
	public static byte[] __packGetOrgUserStatus(long orgId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		return _data;
	}

	/**
	 * Two longs, orgId then groupId; the reply is a string-to-string map.
	 */
	public static byte[] __packGetTalkRelationUsers(long orgId, long groupId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(groupId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(groupId);
		return _data;
	}

	/**
	 * orgId then userId; the reply is one WorkCircleUserInfo struct.
	 */
	public static byte[] __packGetUserInfo(long orgId, String userId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfString(userId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userId);
		return _data;
	}

	/**
	 * Three fields for the one-way notify; timestamp is an int, so it is tagged 2 like the longs
	 * but sized with sizeOfInt.
	 */
	public static byte[] __packNotifyMsg(long orgId, long uid, int timestamp) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(uid);
		_size += 1;
		_size += PackBuffer.sizeOfInt(timestamp);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(uid);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putInt(timestamp);
		return _data;
	}

	/**
	 * Two list fields with different element types: uids as longs (element type 2) and deptId as
	 * strings (element type 3). Each list may be null on its own, which writes a zero byte in
	 * place of its count.
	 */
	public static byte[] __packSetOrgShield(long orgId, ArrayList<Long> uids, ArrayList<String> deptId) {
		PackBuffer _os = new PackBuffer();
		// Example: with both lists null the size is 1 + 1 + sizeOfLong(orgId) + (1 + 1 + 1) + (1 +
		// 1 + 1), that is 8 + sizeOfLong(orgId).
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += 1;
		if (uids == null) {
			_size += 1;
		} else {
			_size += PackBuffer.sizeOfInt(uids.size());
			for (int i=0; i < uids.size(); i++) {
				// uids.get(i) is unboxed for sizeOfLong here and for putLong below, so every
				// element must be non-null.
				_size += PackBuffer.sizeOfLong(uids.get(i));
			}
		}
		_size += 1;
		_size += 1;
		if (deptId == null) {
			_size += 1;
		} else {
			_size += PackBuffer.sizeOfInt(deptId.size());
			for (int i=0; i < deptId.size(); i++) {
				_size += PackBuffer.sizeOfString(deptId.get(i));
			}
		}
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 2));
		if (uids == null) {
			_os.putByte((byte)((0 << 3) | 0));
		} else {
			_os.putInt(uids.size());
			for (int i=0; i < uids.size(); i++) {
				_os.putLong(uids.get(i));
			}
		}
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 3));
		if (deptId == null) {
			_os.putByte((byte)((0 << 3) | 0));
		} else {
			_os.putInt(deptId.size());
			for (int i=0; i < deptId.size(); i++) {
				_os.putString(deptId.get(i));
			}
		}
		return _data;
	}

	/**
	 * Four fields: orgId, userId, content, endTime. endTime is a long under type 2, where the
	 * timestamp in __packNotifyMsg is an int.
	 */
	public static byte[] __packSetOrgUserGag(long orgId, String userId, String content, long endTime) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfString(userId);
		_size += 1;
		_size += PackBuffer.sizeOfString(content);
		_size += 1;
		_size += PackBuffer.sizeOfLong(endTime);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(content);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(endTime);
		return _data;
	}

	/**
	 * isUp is written under type byte 1 and counted as a single byte, the second of the two
	 * consecutive +1 terms; type 1 is also what the decoders check before getBoolean.
	 */
	public static byte[] __packSetTalkThumbup(long orgId, long talkId, boolean isUp, String userId) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfLong(talkId);
		_size += 1;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfString(userId);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 4));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(talkId);
		_os.putByte((byte)((0 << 3) | 1));
		_os.putBoolean(isUp);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(userId);
		return _data;
	}

	/**
	 * orgId then backUrl as a type-3 string; field count 2.
	 */
	public static byte[] __packSetUserBackUrl(long orgId, String backUrl) {
		PackBuffer _os = new PackBuffer();
		int _size = 0;
		_size += 1;
		_size += 1;
		_size += PackBuffer.sizeOfLong(orgId);
		_size += 1;
		_size += PackBuffer.sizeOfString(backUrl);
		byte[] _data = new byte[_size];
		_os.setOutputBuffer(_data);
		_os.putByte((byte)((0 << 3) | 2));
		_os.putByte((byte)((0 << 3) | 2));
		_os.putLong(orgId);
		_os.putByte((byte)((0 << 3) | 3));
		_os.putString(backUrl);
		return _data;
	}

	/**
	 * Decoder for a call without outputs. A nonzero response retcode is returned as is and the
	 * payload is not touched; otherwise the payload's first int is the result. If reading it
	 * throws PackException, -90006 is returned. No field-count byte is read, so anything after the
	 * int is ignored.
	 */
	public static int __unpackAddOrgSensitive(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * After the result int, the reply must announce at least one field, and that field must be of
	 * type 2; its long goes into _talkId258. The field is read even when the result int is
	 * nonzero; if that read then fails, the catch returns the nonzero result rather than -90006.
	 */
	public static int __unpackAddTalk(ResponseNode _rsp, LongHolder _talkId258) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			// The field-count byte works as a lower bound: a reply with more fields than expected
			// is accepted with the extras left unread, and one with fewer raises the length error.
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_talkId258.setValue(_is.getLong()); 
			}
			return _result;
		} catch (PackException e) {
			// Tells the two failure sources apart: a result already read that is nonzero wins, and
			// only a zero result followed by an undecodable payload becomes -90006.
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Same shape as __unpackAddTalk, but the type-2 field is read with getInt into _commentId260;
	 * type 2 covers both ints and longs in this file, so the width read depends only on which
	 * getter is called.
	 */
	public static int __unpackAddTalkComment(ResponseNode _rsp, IntHolder _commentId260) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_commentId260.setValue(_is.getInt()); 
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Three boolean fields in fixed order, each checked against type 1 before getBoolean. Holders
	 * are set one at a time, so if the second type check fails the first holder already has its
	 * new value while the other two keep their old ones.
	 */
	public static int __unpackCheckOrgUpdate(ResponseNode _rsp, BooleanHolder _have_update124, BooleanHolder _have_query126, BooleanHolder _have_talk_thumbup128) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_have_update124.setValue(_is.getBoolean()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_have_query126.setValue(_is.getBoolean()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_have_talk_thumbup128.setValue(_is.getBoolean()); 
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * One boolean field after the result int; _isInGag172 is left unchanged when the retcode is
	 * nonzero or decoding fails before it.
	 */
	public static int __unpackCheckOrgUserGag(ResponseNode _rsp, BooleanHolder _isInGag172) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_isInGag172.setValue(_is.getBoolean()); 
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * An int count under type 2 followed by a struct under type 6, which
	 * WorkCircleNewMessage.unpackData reads from the same buffer into the object passed in.
	 */
	public static int __unpackCheckOrgUserNewMsg(ResponseNode _rsp, IntHolder _newsCnt138, WorkCircleNewMessage _newMsg) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_newsCnt138.setValue(_is.getInt()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				if (_newMsg == null) _newMsg = new WorkCircleNewMessage();
				_newMsg.unpackData(_is);   
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Result-only decoder; same rules as __unpackAddOrgSensitive.
	 */
	public static int __unpackDelOrgSensitive(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Result-only decoder; on a nonzero retcode the payload is not parsed at all.
	 */
	public static int __unpackDelOrgUserGag(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Result-only decoder; the returned value is either the response retcode, the payload's result
	 * int, or -90006.
	 */
	public static int __unpackDelTalk(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Result-only decoder with the same three possible sources for its return value as the other
	 * delete calls.
	 */
	public static int __unpackDelTalkComment(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Reads an end flag (type 1) and then a list of WorkCircleInfo structs appended to _groups24.
	 * The list is not cleared first, so reusing one list across paging calls accumulates every
	 * page in it.
	 */
	public static int __unpackGetOrg(ResponseNode _rsp, BooleanHolder _end22, ArrayList<WorkCircleInfo> _groups24) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_end22.setValue(_is.getBoolean()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				// Rejects negative lengths and lengths above 10*1024*1024 (10,485,760) before
				// ensureCapacity, which bounds how much the preallocation can ask for.
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_groups24.ensureCapacity(_len);
				// Each struct reads its own bytes from the shared buffer, so items must be read
				// strictly in order; if unpackData throws partway through, the items already read
				// stay in the list.
				for (int _i=0;_i<_len;_i++) {
					WorkCircleInfo _v = new WorkCircleInfo();
					_v.unpackData(_is);
					_groups24.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * One list of WQGagUserInfo structs appended to _infos288; a zero length passes the bound
	 * check and adds nothing.
	 */
	public static int __unpackGetOrgGagList(ResponseNode _rsp, ArrayList<WQGagUserInfo> _infos288) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_infos288.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WQGagUserInfo _v = new WQGagUserInfo();
					_v.unpackData(_is);
					_infos288.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * One list of WQTypeInfo structs appended to _infos492, with the same length bound and
	 * append-only behaviour as the other list decoders.
	 */
	public static int __unpackGetOrgInterestTypeInfos(ResponseNode _rsp, ArrayList<WQTypeInfo> _infos492) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_infos492.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WQTypeInfo _v = new WQTypeInfo();
					_v.unpackData(_is);
					_infos492.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * A list of plain strings read with getString, with no struct per element; duplicates are kept
	 * in the order sent.
	 */
	public static int __unpackGetOrgSensitive(ResponseNode _rsp, ArrayList<String> _words296) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_words296.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					_words296.add(_is.getString());
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Two lists in fixed order, users then departments, each with its own type check and length
	 * bound; the second is read only after the first has been consumed completely, so a failure in
	 * the first leaves _dinfos240 untouched.
	 */
	public static int __unpackGetOrgShieldList(ResponseNode _rsp, ArrayList<WQShieldUserInfo> _infos238, ArrayList<WQShieldDeptInfo> _dinfos240) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_infos238.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WQShieldUserInfo _v = new WQShieldUserInfo();
					_v.unpackData(_is);
					_infos238.add(_v);
				}

			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_dinfos240.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WQShieldDeptInfo _v = new WQShieldDeptInfo();
					_v.unpackData(_is);
					_dinfos240.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * One list of WorkCircleComment structs appended to _comments270.
	 */
	public static int __unpackGetOrgTalkComment(ResponseNode _rsp, ArrayList<WorkCircleComment> _comments270) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_comments270.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WorkCircleComment _v = new WorkCircleComment();
					_v.unpackData(_is);
					_comments270.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * A single struct under type 6, filled in place into the WorkCircleInfo passed by the caller.
	 */
	public static int __unpackGetOrgTalkData(ResponseNode _rsp, WorkCircleInfo _data256) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				if (_data256 == null) _data256 = new WorkCircleInfo();
				_data256.unpackData(_is);   
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Five fields in order: a max id (long), a list of ids (longs), a list of WorkCircleInfo, a
	 * push count (int) and a WorkCircleNewMessage struct. The count byte must be at least 5, so a
	 * shorter reply fails before any output is written.
	 */
	public static int __unpackGetOrgUpdate(ResponseNode _rsp, LongHolder _maxId60, ArrayList<Long> _gids62, ArrayList<WorkCircleInfo> _groups64, IntHolder _push_count66, WorkCircleNewMessage _newMsg) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 5) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_maxId60.setValue(_is.getLong()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_gids62.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					// Ids are appended in wire order and duplicates are kept; each long is boxed
					// before being added.
					_gids62.add(new Long(_is.getLong()));
				}

			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_groups64.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WorkCircleInfo _v = new WorkCircleInfo();
					_v.unpackData(_is);
					_groups64.add(_v);
				}

			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_push_count66.setValue(_is.getInt()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				if (_newMsg == null) _newMsg = new WorkCircleNewMessage();
				_newMsg.unpackData(_is);   
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Same layout as __unpackGetOrg: an end flag, then a WorkCircleInfo list appended to
	 * _groups46.
	 */
	public static int __unpackGetOrgUser(ResponseNode _rsp, BooleanHolder _end44, ArrayList<WorkCircleInfo> _groups46) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_end44.setValue(_is.getBoolean()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_groups46.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WorkCircleInfo _v = new WorkCircleInfo();
					_v.unpackData(_is);
					_groups46.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * A list of WorkCircleContent structs; the number of items is whatever the reply carries and
	 * is not compared with the count that was requested.
	 */
	public static int __unpackGetOrgUserLastPics(ResponseNode _rsp, ArrayList<WorkCircleContent> _pics306) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_pics306.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WorkCircleContent _v = new WorkCircleContent();
					_v.unpackData(_is);
					_pics306.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Two lists in order, WorkCircleNewMessage items then WorkCircleContent items, each with its
	 * own length; the two lengths do not need to match.
	 */
	public static int __unpackGetOrgUserNewMsg(ResponseNode _rsp, ArrayList<WorkCircleNewMessage> _newMessages402, ArrayList<WorkCircleContent> _news404) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_newMessages402.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WorkCircleNewMessage _v = new WorkCircleNewMessage();
					_v.unpackData(_is);
					_newMessages402.add(_v);
				}

			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				_news404.ensureCapacity(_len);
				for (int _i=0;_i<_len;_i++) {
					WorkCircleContent _v = new WorkCircleContent();
					_v.unpackData(_is);
					_news404.add(_v);
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Two booleans in fixed order, read after a count byte of at least 2; the first goes to
	 * _haveBackUrl79 and the second to _haveNewMsg81.
	 */
	public static int __unpackGetOrgUserStatus(ResponseNode _rsp, BooleanHolder _haveBackUrl79, BooleanHolder _haveNewMsg81) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_haveBackUrl79.setValue(_is.getBoolean()); 
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				_haveNewMsg81.setValue(_is.getBoolean()); 
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Fills a map from a type-5 field; entries already in _names290 are kept unless a key from the
	 * reply replaces them.
	 */
	public static int __unpackGetTalkRelationUsers(ResponseNode _rsp, TreeMap<String,String> _names290) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Type 5 is checked here where the lists check 4, and the length counts key-value
			// pairs, since each iteration reads two strings.
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				int _len = _is.getInt();
				if(_len > 10*1024*1024 || _len < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for (int _i=0;_i<_len;_i++) {
					// Java evaluates put's arguments left to right, so the first string read is
					// the key and the second is its value; a repeated key keeps the later value.
					_names290.put(_is.getString(),_is.getString());
				}

			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * A single WorkCircleUserInfo struct under type 6, filled in place from the reply.
	 */
	public static int __unpackGetUserInfo(ResponseNode _rsp, WorkCircleUserInfo _user) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			if (_is.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(_is.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			} else {
				if (_user == null) _user = new WorkCircleUserInfo();
				_user.unpackData(_is);   
			}
			return _result;
		} catch (PackException e) {
			if (_result != 0) {
				return _result;
			} else {
				return -90006;
			}
		}
	}
	/**
	 * Result-only decoder: a nonzero retcode returns at once, otherwise the payload's first int is
	 * the result.
	 */
	public static int __unpackSetOrgShield(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Result-only decoder, same rules as the other set and delete calls.
	 */
	public static int __unpackSetOrgUserGag(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Result-only decoder; a thumb-up reply carries no fields beyond the result int.
	 */
	public static int __unpackSetTalkThumbup(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Result-only decoder; the last of the decoders, all of which are static and usable without an
	 * instance.
	 */
	public static int __unpackSetUserBackUrl(ResponseNode _rsp) {
		int _result = _rsp.getRetcode();
		if (_result != 0) {
			return _result;
		}
		PackBuffer _is = new PackBuffer();
		_is.setInputBuffer(_rsp.getRspdata());
		try {
			_result = _is.getInt();
			return _result;
		} catch (PackException e) {
			return -90006;
		}
	}
	/**
	 * Lock and volatile reference used only by get() to create the shared client lazily.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile WorkCircleClient uniqInstance = null;

	/**
	 * Double-checked lazy creation: the unlocked read returns quickly once the instance exists,
	 * and the volatile field makes the constructed instance visible to other threads.
	 */
	public static WorkCircleClient get() {
		if (uniqInstance != null) return uniqInstance;
		uniqLock_.lock();
		// Second check under the lock, because another thread may have created the instance
		// between the first read and acquiring the lock; the lock is released on both paths before
		// returning.
		if (uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
		uniqInstance = new WorkCircleClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Shortcut overloads from here on pass timeout 10000 and sync true to the full overloads
	 * further down, and add no logic of their own.
	 */
	public int addOrgSensitive(long orgId, ArrayList<String> content) {
		return addOrgSensitive(orgId, content, 10000, true);
	}

	/**
	 * _talkId258 is an output holder, written only when the reply decodes up to its field.
	 */
	public int addTalk(long orgId, WorkCircleContent workCircleContent, ArrayList<String> content, LongHolder _talkId258) {
		return addTalk(orgId, workCircleContent, content, _talkId258, 10000, true);
	}

	/**
	 * _commentId260 receives the id from the reply; its previous value is kept on any failure
	 * before that field.
	 */
	public int addTalkComment(long orgId, long talkId, String userId, String userName, String replyUserId, String replyUserName, IntHolder _commentId260) {
		return addTalkComment(orgId, talkId, userId, userName, replyUserId, replyUserName, _commentId260, 10000, true);
	}

	/**
	 * Async shortcuts return asyncCall's boolean; the reply goes to the callback and is not passed
	 * through an __unpack method here.
	 */
	public boolean async_addOrgSensitive(long orgId, ArrayList<String> content, AddOrgSensitiveCallback callback) {
		return async_addOrgSensitive(orgId, content, callback, 10000, true);
	}

	public boolean async_addTalk(long orgId, WorkCircleContent workCircleContent, ArrayList<String> content, AddTalkCallback callback) {
		return async_addTalk(orgId, workCircleContent, content, callback, 10000, true);
	}

	public boolean async_addTalkComment(long orgId, long talkId, String userId, String userName, String replyUserId, String replyUserName, AddTalkCommentCallback callback) {
		return async_addTalkComment(orgId, talkId, userId, userName, replyUserId, replyUserName, callback, 10000, true);
	}

	/**
	 * Shortcut for the async form of checkOrgUpdate; the three flags reach the callback, not
	 * holders.
	 */
	public boolean async_checkOrgUpdate(long orgId, long groupIdMax, CheckOrgUpdateCallback callback) {
		return async_checkOrgUpdate(orgId, groupIdMax, callback, 10000, true);
	}

	public boolean async_checkOrgUserGag(long orgId, CheckOrgUserGagCallback callback) {
		return async_checkOrgUserGag(orgId, callback, 10000, true);
	}

	public boolean async_checkOrgUserNewMsg(long orgId, CheckOrgUserNewMsgCallback callback) {
		return async_checkOrgUserNewMsg(orgId, callback, 10000, true);
	}

	public boolean async_delOrgSensitive(long orgId, String content, DelOrgSensitiveCallback callback) {
		return async_delOrgSensitive(orgId, content, callback, 10000, true);
	}

	public boolean async_delOrgUserGag(long orgId, String userId, DelOrgUserGagCallback callback) {
		return async_delOrgUserGag(orgId, userId, callback, 10000, true);
	}

	public boolean async_delTalk(long orgId, long talkId, DelTalkCallback callback) {
		return async_delTalk(orgId, talkId, callback, 10000, true);
	}

	public boolean async_delTalkComment(long orgId, long talkId, int commentId, DelTalkCommentCallback callback) {
		return async_delTalkComment(orgId, talkId, commentId, callback, 10000, true);
	}

	/**
	 * cnt and offset are both sent; the callback receives the reply instead of holders.
	 */
	public boolean async_getOrg(long orgId, long fromId, int cnt, int offset, GetOrgCallback callback) {
		return async_getOrg(orgId, fromId, cnt, offset, callback, 10000, true);
	}

	public boolean async_getOrgGagList(long orgId, GetOrgGagListCallback callback) {
		return async_getOrgGagList(orgId, callback, 10000, true);
	}

	public boolean async_getOrgInterestTypeInfos(long orgId, GetOrgInterestTypeInfosCallback callback) {
		return async_getOrgInterestTypeInfos(orgId, callback, 10000, true);
	}

	public boolean async_getOrgSensitive(long orgId, GetOrgSensitiveCallback callback) {
		return async_getOrgSensitive(orgId, callback, 10000, true);
	}

	public boolean async_getOrgShieldList(long orgId, GetOrgShieldListCallback callback) {
		return async_getOrgShieldList(orgId, callback, 10000, true);
	}

	public boolean async_getOrgTalkComment(long orgId, long talkId, int cnt, int offset, GetOrgTalkCommentCallback callback) {
		return async_getOrgTalkComment(orgId, talkId, cnt, offset, callback, 10000, true);
	}

	public boolean async_getOrgTalkData(long orgId, long talkId, int cnt, int offset, GetOrgTalkDataCallback callback) {
		return async_getOrgTalkData(orgId, talkId, cnt, offset, callback, 10000, true);
	}

	public boolean async_getOrgUpdate(long orgId, long fromId, int cnt, GetOrgUpdateCallback callback) {
		return async_getOrgUpdate(orgId, fromId, cnt, callback, 10000, true);
	}

	public boolean async_getOrgUser(long orgId, String userId, long fromId, int cnt, GetOrgUserCallback callback) {
		return async_getOrgUser(orgId, userId, fromId, cnt, callback, 10000, true);
	}

	/**
	 * Passing count 3 leaves the count field out of the request, as __packGetOrgUserLastPics does
	 * for every caller.
	 */
	public boolean async_getOrgUserLastPics(long orgId, String userId, int count, GetOrgUserLastPicsCallback callback) {
		return async_getOrgUserLastPics(orgId, userId, count, callback, 10000, true);
	}

	public boolean async_getOrgUserNewMsg(long orgId, GetOrgUserNewMsgCallback callback) {
		return async_getOrgUserNewMsg(orgId, callback, 10000, true);
	}

	public boolean async_getOrgUserStatus(long orgId, GetOrgUserStatusCallback callback) {
		return async_getOrgUserStatus(orgId, callback, 10000, true);
	}

	public boolean async_getTalkRelationUsers(long orgId, long groupId, GetTalkRelationUsersCallback callback) {
		return async_getTalkRelationUsers(orgId, groupId, callback, 10000, true);
	}

	public boolean async_getUserInfo(long orgId, String userId, GetUserInfoCallback callback) {
		return async_getUserInfo(orgId, userId, callback, 10000, true);
	}

	/**
	 * Either list may be null here; packing writes a zero byte in its place.
	 */
	public boolean async_setOrgShield(long orgId, ArrayList<Long> uids, ArrayList<String> deptId, SetOrgShieldCallback callback) {
		return async_setOrgShield(orgId, uids, deptId, callback, 10000, true);
	}

	public boolean async_setOrgUserGag(long orgId, String userId, String content, long endTime, SetOrgUserGagCallback callback) {
		return async_setOrgUserGag(orgId, userId, content, endTime, callback, 10000, true);
	}

	public boolean async_setTalkThumbup(long orgId, long talkId, boolean isUp, String userId, SetTalkThumbupCallback callback) {
		return async_setTalkThumbup(orgId, talkId, isUp, userId, callback, 10000, true);
	}

	public boolean async_setUserBackUrl(long orgId, String backUrl, SetUserBackUrlCallback callback) {
		return async_setUserBackUrl(orgId, backUrl, callback, 10000, true);
	}

	/**
	 * Blocking shortcut; the three holders are filled in reply order.
	 */
	public int checkOrgUpdate(long orgId, long groupIdMax, BooleanHolder _have_update124, BooleanHolder _have_query126, BooleanHolder _have_talk_thumbup128) {
		return checkOrgUpdate(orgId, groupIdMax, _have_update124, _have_query126, _have_talk_thumbup128, 10000, true);
	}

	public int checkOrgUserGag(long orgId, BooleanHolder _isInGag172) {
		return checkOrgUserGag(orgId, _isInGag172, 10000, true);
	}

	public int checkOrgUserNewMsg(long orgId, IntHolder _newsCnt138, WorkCircleNewMessage _newMsg) {
		return checkOrgUserNewMsg(orgId, _newsCnt138, _newMsg, 10000, true);
	}

	public int delOrgSensitive(long orgId, String content) {
		return delOrgSensitive(orgId, content, 10000, true);
	}

	public int delOrgUserGag(long orgId, String userId) {
		return delOrgUserGag(orgId, userId, 10000, true);
	}

	public int delTalk(long orgId, long talkId) {
		return delTalk(orgId, talkId, 10000, true);
	}

	public int delTalkComment(long orgId, long talkId, int commentId) {
		return delTalkComment(orgId, talkId, commentId, 10000, true);
	}

	/**
	 * Blocking shortcut; _groups24 is appended to, not replaced.
	 */
	public int getOrg(long orgId, long fromId, int cnt, int offset, BooleanHolder _end22, ArrayList<WorkCircleInfo> _groups24) {
		return getOrg(orgId, fromId, cnt, offset, _end22, _groups24, 10000, true);
	}

	public int getOrgGagList(long orgId, ArrayList<WQGagUserInfo> _infos288) {
		return getOrgGagList(orgId, _infos288, 10000, true);
	}

	public int getOrgInterestTypeInfos(long orgId, ArrayList<WQTypeInfo> _infos492) {
		return getOrgInterestTypeInfos(orgId, _infos492, 10000, true);
	}

	public int getOrgSensitive(long orgId, ArrayList<String> _words296) {
		return getOrgSensitive(orgId, _words296, 10000, true);
	}

	public int getOrgShieldList(long orgId, ArrayList<WQShieldUserInfo> _infos238, ArrayList<WQShieldDeptInfo> _dinfos240) {
		return getOrgShieldList(orgId, _infos238, _dinfos240, 10000, true);
	}

	public int getOrgTalkComment(long orgId, long talkId, int cnt, int offset, ArrayList<WorkCircleComment> _comments270) {
		return getOrgTalkComment(orgId, talkId, cnt, offset, _comments270, 10000, true);
	}

	public int getOrgTalkData(long orgId, long talkId, int cnt, int offset, WorkCircleInfo _data256) {
		return getOrgTalkData(orgId, talkId, cnt, offset, _data256, 10000, true);
	}

	/**
	 * Blocking shortcut for the call with the most outputs, filling four holders and lists and one
	 * struct.
	 */
	public int getOrgUpdate(long orgId, long fromId, int cnt, LongHolder _maxId60, ArrayList<Long> _gids62, ArrayList<WorkCircleInfo> _groups64, IntHolder _push_count66, WorkCircleNewMessage _newMsg) {
		return getOrgUpdate(orgId, fromId, cnt, _maxId60, _gids62, _groups64, _push_count66, _newMsg, 10000, true);
	}

	public int getOrgUser(long orgId, String userId, long fromId, int cnt, BooleanHolder _end44, ArrayList<WorkCircleInfo> _groups46) {
		return getOrgUser(orgId, userId, fromId, cnt, _end44, _groups46, 10000, true);
	}

	public int getOrgUserLastPics(long orgId, String userId, int count, ArrayList<WorkCircleContent> _pics306) {
		return getOrgUserLastPics(orgId, userId, count, _pics306, 10000, true);
	}

	public int getOrgUserNewMsg(long orgId, ArrayList<WorkCircleNewMessage> _newMessages402, ArrayList<WorkCircleContent> _news404) {
		return getOrgUserNewMsg(orgId, _newMessages402, _news404, 10000, true);
	}

	public int getOrgUserStatus(long orgId, BooleanHolder _haveBackUrl79, BooleanHolder _haveNewMsg81) {
		return getOrgUserStatus(orgId, _haveBackUrl79, _haveNewMsg81, 10000, true);
	}

	/**
	 * The map passed in gains the pairs from the reply and keeps any keys not in it.
	 */
	public int getTalkRelationUsers(long orgId, long groupId, TreeMap<String,String> _names290) {
		return getTalkRelationUsers(orgId, groupId, _names290, 10000, true);
	}

	public int getUserInfo(long orgId, String userId, WorkCircleUserInfo _user) {
		return getUserInfo(orgId, userId, _user, 10000, true);
	}

	/**
	 * No timeout here: the full overload goes through notify, which takes none, and only its
	 * boolean comes back.
	 */
	public boolean notifyMsg(long orgId, long uid, int timestamp) {
		return notifyMsg(orgId, uid, timestamp, true);
	}

	public int setOrgShield(long orgId, ArrayList<Long> uids, ArrayList<String> deptId) {
		return setOrgShield(orgId, uids, deptId, 10000, true);
	}

	public int setOrgUserGag(long orgId, String userId, String content, long endTime) {
		return setOrgUserGag(orgId, userId, content, endTime, 10000, true);
	}

	public int setTalkThumbup(long orgId, long talkId, boolean isUp, String userId) {
		return setTalkThumbup(orgId, talkId, isUp, userId, 10000, true);
	}

	public int setUserBackUrl(long orgId, String backUrl) {
		return setUserBackUrl(orgId, backUrl, 10000, true);
	}

	/**
	 * Full blocking form: pack, invoke with service "WorkCircle" and the function name, then
	 * decode; the response node goes straight to the decoder, which checks its retcode before the
	 * payload.
	 */
	public int addOrgSensitive(long orgId, ArrayList<String> content, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "addOrgSensitive";
		byte[] reqData = __packAddOrgSensitive(orgId, content);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackAddOrgSensitive(rsp);
	}

	/**
	 * The struct and optional list are packed before invoke, so a problem with packing the
	 * arguments surfaces here rather than as a return code.
	 */
	public int addTalk(long orgId, WorkCircleContent workCircleContent, ArrayList<String> content, LongHolder _talkId258, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "addTalk";
		byte[] reqData = __packAddTalk(orgId, workCircleContent, content);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackAddTalk(rsp, _talkId258);
	}

	/**
	 * Six arguments become six wire fields in the order given; the comment id comes back through
	 * _commentId260.
	 */
	public int addTalkComment(long orgId, long talkId, String userId, String userName, String replyUserId, String replyUserName, IntHolder _commentId260, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "addTalkComment";
		byte[] reqData = __packAddTalkComment(orgId, talkId, userId, userName, replyUserId, replyUserName);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackAddTalkComment(rsp, _commentId260);
	}

	/**
	 * Packing happens on the calling thread before asyncCall, so the request bytes are fixed at
	 * the time of the call.
	 */
	public boolean async_addOrgSensitive(long orgId, ArrayList<String> content, AddOrgSensitiveCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "addOrgSensitive";
		byte[] reqData = __packAddOrgSensitive(orgId, content);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * A null workCircleContent makes packing throw here, before anything is handed to asyncCall or
	 * the callback.
	 */
	public boolean async_addTalk(long orgId, WorkCircleContent workCircleContent, ArrayList<String> content, AddTalkCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "addTalk";
		byte[] reqData = __packAddTalk(orgId, workCircleContent, content);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_addTalkComment(long orgId, long talkId, String userId, String userName, String replyUserId, String replyUserName, AddTalkCommentCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "addTalkComment";
		byte[] reqData = __packAddTalkComment(orgId, talkId, userId, userName, replyUserId, replyUserName);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * Sends orgId and groupIdMax; the three flags reach the callback.
	 */
	public boolean async_checkOrgUpdate(long orgId, long groupIdMax, CheckOrgUpdateCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "checkOrgUpdate";
		byte[] reqData = __packCheckOrgUpdate(orgId, groupIdMax);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_checkOrgUserGag(long orgId, CheckOrgUserGagCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "checkOrgUserGag";
		byte[] reqData = __packCheckOrgUserGag(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_checkOrgUserNewMsg(long orgId, CheckOrgUserNewMsgCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "checkOrgUserNewMsg";
		byte[] reqData = __packCheckOrgUserNewMsg(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_delOrgSensitive(long orgId, String content, DelOrgSensitiveCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delOrgSensitive";
		byte[] reqData = __packDelOrgSensitive(orgId, content);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_delOrgUserGag(long orgId, String userId, DelOrgUserGagCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delOrgUserGag";
		byte[] reqData = __packDelOrgUserGag(orgId, userId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_delTalk(long orgId, long talkId, DelTalkCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delTalk";
		byte[] reqData = __packDelTalk(orgId, talkId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_delTalkComment(long orgId, long talkId, int commentId, DelTalkCommentCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delTalkComment";
		byte[] reqData = __packDelTalkComment(orgId, talkId, commentId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * Same request bytes as the blocking getOrg; only the delivery of the reply differs.
	 */
	public boolean async_getOrg(long orgId, long fromId, int cnt, int offset, GetOrgCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrg";
		byte[] reqData = __packGetOrg(orgId, fromId, cnt, offset);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgGagList(long orgId, GetOrgGagListCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgGagList";
		byte[] reqData = __packGetOrgGagList(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgInterestTypeInfos(long orgId, GetOrgInterestTypeInfosCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgInterestTypeInfos";
		byte[] reqData = __packGetOrgInterestTypeInfos(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgSensitive(long orgId, GetOrgSensitiveCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgSensitive";
		byte[] reqData = __packGetOrgSensitive(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgShieldList(long orgId, GetOrgShieldListCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgShieldList";
		byte[] reqData = __packGetOrgShieldList(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgTalkComment(long orgId, long talkId, int cnt, int offset, GetOrgTalkCommentCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgTalkComment";
		byte[] reqData = __packGetOrgTalkComment(orgId, talkId, cnt, offset);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgTalkData(long orgId, long talkId, int cnt, int offset, GetOrgTalkDataCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgTalkData";
		byte[] reqData = __packGetOrgTalkData(orgId, talkId, cnt, offset);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * Request built by __packGetOrgUpdate; the callback receives the five-field reply.
	 */
	public boolean async_getOrgUpdate(long orgId, long fromId, int cnt, GetOrgUpdateCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUpdate";
		byte[] reqData = __packGetOrgUpdate(orgId, fromId, cnt);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgUser(long orgId, String userId, long fromId, int cnt, GetOrgUserCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUser";
		byte[] reqData = __packGetOrgUser(orgId, userId, fromId, cnt);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * Request shape depends on count: 3 gives a two-field body, any other value a three-field one.
	 */
	public boolean async_getOrgUserLastPics(long orgId, String userId, int count, GetOrgUserLastPicsCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUserLastPics";
		byte[] reqData = __packGetOrgUserLastPics(orgId, userId, count);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgUserNewMsg(long orgId, GetOrgUserNewMsgCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUserNewMsg";
		byte[] reqData = __packGetOrgUserNewMsg(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getOrgUserStatus(long orgId, GetOrgUserStatusCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUserStatus";
		byte[] reqData = __packGetOrgUserStatus(orgId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * Request carries orgId and groupId; the callback receives the name map.
	 */
	public boolean async_getTalkRelationUsers(long orgId, long groupId, GetTalkRelationUsersCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getTalkRelationUsers";
		byte[] reqData = __packGetTalkRelationUsers(orgId, groupId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_getUserInfo(long orgId, String userId, GetUserInfoCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getUserInfo";
		byte[] reqData = __packGetUserInfo(orgId, userId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * Two independent lists are packed; the callback gets the result code.
	 */
	public boolean async_setOrgShield(long orgId, ArrayList<Long> uids, ArrayList<String> deptId, SetOrgShieldCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setOrgShield";
		byte[] reqData = __packSetOrgShield(orgId, uids, deptId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_setOrgUserGag(long orgId, String userId, String content, long endTime, SetOrgUserGagCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setOrgUserGag";
		byte[] reqData = __packSetOrgUserGag(orgId, userId, content, endTime);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_setTalkThumbup(long orgId, long talkId, boolean isUp, String userId, SetTalkThumbupCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setTalkThumbup";
		byte[] reqData = __packSetTalkThumbup(orgId, talkId, isUp, userId);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	public boolean async_setUserBackUrl(long orgId, String backUrl, SetUserBackUrlCallback callback, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setUserBackUrl";
		byte[] reqData = __packSetUserBackUrl(orgId, backUrl);
		return asyncCall(packName, funcName, reqData, callback, timeout, sync);
	}

	/**
	 * Blocking form; the holders are updated only as far as decoding gets before a failure.
	 */
	public int checkOrgUpdate(long orgId, long groupIdMax, BooleanHolder _have_update124, BooleanHolder _have_query126, BooleanHolder _have_talk_thumbup128, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "checkOrgUpdate";
		byte[] reqData = __packCheckOrgUpdate(orgId, groupIdMax);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackCheckOrgUpdate(rsp, _have_update124, _have_query126, _have_talk_thumbup128);
	}

	public int checkOrgUserGag(long orgId, BooleanHolder _isInGag172, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "checkOrgUserGag";
		byte[] reqData = __packCheckOrgUserGag(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackCheckOrgUserGag(rsp, _isInGag172);
	}

	/**
	 * _newMsg is filled in place by unpackData when the struct field decodes.
	 */
	public int checkOrgUserNewMsg(long orgId, IntHolder _newsCnt138, WorkCircleNewMessage _newMsg, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "checkOrgUserNewMsg";
		byte[] reqData = __packCheckOrgUserNewMsg(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackCheckOrgUserNewMsg(rsp, _newsCnt138, _newMsg);
	}

	public int delOrgSensitive(long orgId, String content, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delOrgSensitive";
		byte[] reqData = __packDelOrgSensitive(orgId, content);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackDelOrgSensitive(rsp);
	}

	public int delOrgUserGag(long orgId, String userId, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delOrgUserGag";
		byte[] reqData = __packDelOrgUserGag(orgId, userId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackDelOrgUserGag(rsp);
	}

	public int delTalk(long orgId, long talkId, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delTalk";
		byte[] reqData = __packDelTalk(orgId, talkId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackDelTalk(rsp);
	}

	public int delTalkComment(long orgId, long talkId, int commentId, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "delTalkComment";
		byte[] reqData = __packDelTalkComment(orgId, talkId, commentId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackDelTalkComment(rsp);
	}

	/**
	 * Blocking paging call; the returned end flag and list together describe one page.
	 */
	public int getOrg(long orgId, long fromId, int cnt, int offset, BooleanHolder _end22, ArrayList<WorkCircleInfo> _groups24, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrg";
		byte[] reqData = __packGetOrg(orgId, fromId, cnt, offset);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrg(rsp, _end22, _groups24);
	}

	public int getOrgGagList(long orgId, ArrayList<WQGagUserInfo> _infos288, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgGagList";
		byte[] reqData = __packGetOrgGagList(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgGagList(rsp, _infos288);
	}

	public int getOrgInterestTypeInfos(long orgId, ArrayList<WQTypeInfo> _infos492, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgInterestTypeInfos";
		byte[] reqData = __packGetOrgInterestTypeInfos(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgInterestTypeInfos(rsp, _infos492);
	}

	public int getOrgSensitive(long orgId, ArrayList<String> _words296, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgSensitive";
		byte[] reqData = __packGetOrgSensitive(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgSensitive(rsp, _words296);
	}

	/**
	 * Both lists are appended to, users first, then departments.
	 */
	public int getOrgShieldList(long orgId, ArrayList<WQShieldUserInfo> _infos238, ArrayList<WQShieldDeptInfo> _dinfos240, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgShieldList";
		byte[] reqData = __packGetOrgShieldList(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgShieldList(rsp, _infos238, _dinfos240);
	}

	public int getOrgTalkComment(long orgId, long talkId, int cnt, int offset, ArrayList<WorkCircleComment> _comments270, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgTalkComment";
		byte[] reqData = __packGetOrgTalkComment(orgId, talkId, cnt, offset);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgTalkComment(rsp, _comments270);
	}

	/**
	 * cnt and offset are sent, but the single WorkCircleInfo passed in is what receives the reply.
	 */
	public int getOrgTalkData(long orgId, long talkId, int cnt, int offset, WorkCircleInfo _data256, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgTalkData";
		byte[] reqData = __packGetOrgTalkData(orgId, talkId, cnt, offset);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgTalkData(rsp, _data256);
	}

	/**
	 * Decoding stops at the first field that fails, so earlier outputs may be set while later ones
	 * are not.
	 */
	public int getOrgUpdate(long orgId, long fromId, int cnt, LongHolder _maxId60, ArrayList<Long> _gids62, ArrayList<WorkCircleInfo> _groups64, IntHolder _push_count66, WorkCircleNewMessage _newMsg, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUpdate";
		byte[] reqData = __packGetOrgUpdate(orgId, fromId, cnt);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgUpdate(rsp, _maxId60, _gids62, _groups64, _push_count66, _newMsg);
	}

	public int getOrgUser(long orgId, String userId, long fromId, int cnt, BooleanHolder _end44, ArrayList<WorkCircleInfo> _groups46, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUser";
		byte[] reqData = __packGetOrgUser(orgId, userId, fromId, cnt);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgUser(rsp, _end44, _groups46);
	}

	/**
	 * count 3 is left off the wire by the packer; the returned list length is whatever the reply
	 * holds.
	 */
	public int getOrgUserLastPics(long orgId, String userId, int count, ArrayList<WorkCircleContent> _pics306, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUserLastPics";
		byte[] reqData = __packGetOrgUserLastPics(orgId, userId, count);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgUserLastPics(rsp, _pics306);
	}

	public int getOrgUserNewMsg(long orgId, ArrayList<WorkCircleNewMessage> _newMessages402, ArrayList<WorkCircleContent> _news404, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUserNewMsg";
		byte[] reqData = __packGetOrgUserNewMsg(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgUserNewMsg(rsp, _newMessages402, _news404);
	}

	public int getOrgUserStatus(long orgId, BooleanHolder _haveBackUrl79, BooleanHolder _haveNewMsg81, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getOrgUserStatus";
		byte[] reqData = __packGetOrgUserStatus(orgId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetOrgUserStatus(rsp, _haveBackUrl79, _haveNewMsg81);
	}

	/**
	 * The map is filled from the reply's key-value pairs; duplicate keys keep the last value read.
	 */
	public int getTalkRelationUsers(long orgId, long groupId, TreeMap<String,String> _names290, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getTalkRelationUsers";
		byte[] reqData = __packGetTalkRelationUsers(orgId, groupId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetTalkRelationUsers(rsp, _names290);
	}

	public int getUserInfo(long orgId, String userId, WorkCircleUserInfo _user, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "getUserInfo";
		byte[] reqData = __packGetUserInfo(orgId, userId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackGetUserInfo(rsp, _user);
	}

	/**
	 * One-way: sends through notify with no timeout and returns its boolean; there is no
	 * ResponseNode to decode.
	 */
	public boolean notifyMsg(long orgId, long uid, int timestamp, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "notifyMsg";
		byte[] reqData = __packNotifyMsg(orgId, uid, timestamp);
		return notify(packName, funcName, reqData, sync);
	}

	/**
	 * Blocking form of setOrgShield; a null list is packed as a zero byte in place of its count.
	 */
	public int setOrgShield(long orgId, ArrayList<Long> uids, ArrayList<String> deptId, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setOrgShield";
		byte[] reqData = __packSetOrgShield(orgId, uids, deptId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackSetOrgShield(rsp);
	}

	/**
	 * endTime is sent as a long after the two strings, in that fixed order.
	 */
	public int setOrgUserGag(long orgId, String userId, String content, long endTime, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setOrgUserGag";
		byte[] reqData = __packSetOrgUserGag(orgId, userId, content, endTime);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackSetOrgUserGag(rsp);
	}

	/**
	 * isUp is sent as a one-byte boolean field between talkId and userId.
	 */
	public int setTalkThumbup(long orgId, long talkId, boolean isUp, String userId, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setTalkThumbup";
		byte[] reqData = __packSetTalkThumbup(orgId, talkId, isUp, userId);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackSetTalkThumbup(rsp);
	}

	/**
	 * backUrl is sent as a single string field after orgId; the reply holds only the result int.
	 */
	public int setUserBackUrl(long orgId, String backUrl, int timeout, boolean sync) {
		String packName = "WorkCircle";
		String funcName = "setUserBackUrl";
		byte[] reqData = __packSetUserBackUrl(orgId, backUrl);
		ResponseNode rsp = invoke(packName, funcName, reqData, timeout, sync);
		return __unpackSetUserBackUrl(rsp);
	}

}
