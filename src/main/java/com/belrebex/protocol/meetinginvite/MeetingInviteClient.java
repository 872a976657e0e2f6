/*
 * Client stubs for a remote service named "MeetingInvite". Each public method packs its arguments
 * with a static __packX helper. It then passes the bytes and its method name to the inherited
 * invoke or notify, and for invoke calls it decodes the ResponseNode with a matching static
 * __unpackX into the caller's holders, lists, maps or structs. A request is a field-count byte
 * followed by tagged fields, in an array sized exactly beforehand. A reply holds a status int, a
 * field-count byte and tagged fields in fixed order. The only shared state is a lazily created
 * singleton guarded by a lock.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.MemberUser;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Holds no instance fields of its own, only the two static singleton fields. Every instance method
 * reaches the service through invoke or notify inherited from AaceInvoker, so one instance can be
 * shared by all callers.
 */
public class MeetingInviteClient extends com.belrebex.base.component.aace.handler.AaceInvoker {
	// for uniq instance mode
	private static java.util.concurrent.locks.ReentrantLock uniqLock_ = new java.util.concurrent.locks.ReentrantLock();
	/**
	 * Volatile, so the unlocked first check in get() sees a fully constructed client once another
	 * thread has published it. It stays null until the first call to get().
	 */
	private static volatile MeetingInviteClient uniqInstance = null;

	/**
	 * Request layout is count byte 1, tag 2, then the id. The starting size of 2 covers exactly
	 * those two single bytes, so the total is 2 plus sizeOfLong(id) and the array has no spare
	 * room for another write.
	 */
	public static byte[] __packAcceptMeetingInvite(long id) {
		// calculate space to hold packed data
		int __st_size = 2;
		// PackBuffer.sizeOfLong reports the bytes packLong will write for this particular value,
		// so the size follows the value passed in rather than a fixed width assumed here.
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		// Allocated once at the computed size. Nothing resizes it later, so every byte the pack
		// calls below write must have been counted in __st_size.
		byte[] data = new byte[__st_size];
		// setOutBuffer points the packer at data, so the bytes written below land directly in the
		// array this method returns.
		pack_buffer.setOutBuffer(data);
		// The leading byte is the number of fields that follow, here the single id. It has to
		// agree with the tagged fields actually written after it.
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		// The id is the only payload; packLong writes it after the tag 2 that precedes each int or
		// long field in this file.
		pack_buffer.packLong(id);
		// return packed data
		return data;
	}

	/**
	 * Packs id, info, approver, confirm, inviteDetail and comments in that order. A null comments
	 * list is left out entirely: the count byte drops from 6 to 5, and the list's tags, length and
	 * elements vanish from both the size sum and the output.
	 */
	public static byte[] __packAddMeetingInvite(long id, String info, long approver, int confirm, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments) {
		// calculate space to hold packed data
		byte __st_count = 6;
		// A null list is the only input that shortens this request. An empty non-null list still
		// counts as the sixth field and is written with a length of zero.
		if (comments == null) {
			__st_count = 5;
		}
		// The base of 6 is the count byte plus one tag for each of the five always-present fields.
		// For example, with comments null the total is 6 plus the sizes of id, info, approver,
		// confirm and inviteDetail.
		int __st_size = 6;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(info);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(approver);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(confirm);
		// inviteDetail.size() must match exactly the bytes its packData writes below, because data
		// is allocated once from this total. inviteDetail must be non-null, since both methods are
		// called on it directly.
		__st_size += inviteDetail.size();
		// The count is tested instead of comments so that sizing and packing take the same branch.
		// A sent list costs two more tag bytes, its length, and each element's own size.
		if (__st_count != 5) {
			__st_size += 2;
			if (comments == null) {
				__st_size += 1;
			} else {
				// The list length is sized with sizeOfInt and later written with packInt, so both
				// steps agree on its width. For example, three comments add sizeOfInt(3) plus the
				// three element sizes to the total.
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(comments.size());
				for (int i = 0; i < comments.size(); ++i) {
					__st_size += comments.get(i).size();
				}
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		// Writes the count chosen above, 6 or 5, telling the reader whether a comments list
		// follows inviteDetail.
		pack_buffer.packByte(__st_count);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// Tag 3 precedes each string field in this file and tag 2 each int or long. The field
		// order here must match what the service expects, since the tags alone cannot tell two
		// longs apart.
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(info);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(approver);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(confirm);
		// Tag 6 precedes a nested struct, whose own packData writes its body immediately after.
		pack_buffer.packByte((byte)6);
		inviteDetail.packData(pack_buffer);
		if (__st_count != 5) {
			// List header: tag 4 for the list, then tag 6 naming the struct element kind, then the
			// length and the elements. These are the two header bytes added to the size above.
			pack_buffer.packByte((byte)4);
			pack_buffer.packByte((byte)6);
			if (comments == null) {
				pack_buffer.packByte((byte)0);
			} else {
				pack_buffer.packInt(comments.size());
				for (int i = 0; i < comments.size(); ++i) {
					// Elements are written back to back with no tag before each one; the element
					// kind was given once in the header.
					comments.get(i).packData(pack_buffer);
				}
			}
		}

		// return packed data
		return data;
	}

	/**
	 * Packs two fields, the id and one comment struct. The base of 3 is the count byte plus the
	 * long tag and the struct tag. comment must be non-null because its size() and packData are
	 * called directly.
	 */
	public static byte[] __packAddMeetingInviteComment(long id, MeetingComment comment) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += comment.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		// Count byte 2, for the id and the comment written after it.
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)6);
		// The comment's packData must write exactly comment.size() bytes, or the array allocated
		// above will not line up with what was written.
		comment.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * Packs id, info, confirm and createInfo with a fixed count of 4. The base of 5 is the count
	 * byte plus four tags. Nothing here is optional, so the layout never varies with the input.
	 */
	public static byte[] __packAddMeetingInviteWithConf(long id, String info, int confirm, MeetingCreateInfo createInfo) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(info);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(confirm);
		// createInfo contributes its own size() and must be non-null.
		__st_size += createInfo.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(info);
		// confirm is an int but shares tag 2 with the long id; the value's width comes from
		// packInt versus packLong, not from the tag byte.
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(confirm);
		pack_buffer.packByte((byte)6);
		createInfo.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * Packs the id and a startTime string as two tagged fields. For example, the size is 3 plus
	 * sizeOfLong(id) plus sizeOfString(startTime). The string is written exactly as passed, with
	 * no parsing or checking here.
	 */
	public static byte[] __packAddMeetingNeedSelect(long id, String startTime) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(startTime);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(startTime);
		// return packed data
		return data;
	}

	/**
	 * Always sends all seven fields, so the count byte is fixed at 7. Unlike
	 * __packAddMeetingInvite, a null comments list does not shorten the request: it is still
	 * present as a list field whose body is one zero byte.
	 */
	public static byte[] __packAddNewMeetingInvite(long id, String info, long approver, int confirm, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, int builtinConfType) {
		// calculate space to hold packed data
		int __st_size = 9;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(info);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(approver);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(confirm);
		__st_size += inviteDetail.size();
		// A null list costs one byte, the zero written by packByte below, instead of an int length
		// followed by elements.
		if (comments == null) {
			__st_size += 1;
		} else {
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(comments.size());
			for (int i = 0; i < comments.size(); ++i) {
				__st_size += comments.get(i).size();
			}
		}

		// builtinConfType is sized last because it is written last, after the list.
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(builtinConfType);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		// The fixed count of 7 tells the reader that all seven fields follow, including
		// builtinConfType even when it is zero.
		pack_buffer.packByte((byte)7);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(info);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(approver);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(confirm);
		pack_buffer.packByte((byte)6);
		inviteDetail.packData(pack_buffer);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)6);
		// Null and empty lists differ on the wire here. Null writes the single byte 0 through
		// packByte, while an empty list writes its size through packInt.
		if (comments == null) {
			pack_buffer.packByte((byte)0);
		} else {
			pack_buffer.packInt(comments.size());
			for (int i = 0; i < comments.size(); ++i) {
				comments.get(i).packData(pack_buffer);
			}
		}

		// builtinConfType follows the final comment element directly; its tag lands right after
		// the last comment's bytes.
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(builtinConfType);
		// return packed data
		return data;
	}

	/**
	 * Packs meetingId, userId, info, confirm, createInfo and the boolean listen as six fields. The
	 * base of 8 is the count byte, six tags, and one byte for the boolean, which has no sizeOf
	 * call. The total is 8 plus two long sizes, one string size, one int size and
	 * createInfo.size().
	 */
	public static byte[] __packAddOneMeetingInviteWithConf(long meetingId, long userId, String info, int confirm, MeetingCreateInfo createInfo, boolean listen) {
		// calculate space to hold packed data
		int __st_size = 8;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(info);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(confirm);
		__st_size += createInfo.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		// Count 6 covers every argument; none is optional in this request.
		pack_buffer.packByte((byte)6);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(info);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(confirm);
		pack_buffer.packByte((byte)6);
		createInfo.packData(pack_buffer);
		// Tag 1 precedes each boolean field in this file, here listen as the last field.
		pack_buffer.packByte((byte)1);
		// packBoolean's single byte is the one counted inside the base of 8 rather than through a
		// sizeOf helper.
		pack_buffer.packBoolean(listen);
		// return packed data
		return data;
	}

	/**
	 * Packs id, name and reason as three always-present fields. Unlike __packCancelMeetingInvite,
	 * an empty reason is still written, so the count stays at 3 whatever the strings hold.
	 */
	public static byte[] __packCancelMeetingByAdmin(long id, String name, String reason) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(name);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(reason);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)3);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(name);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(reason);
		// return packed data
		return data;
	}

	/**
	 * Packs four fields: id, then roomId, name and reason as strings, so the base is 5 (count byte
	 * plus four tags). roomId travels as a string here, sized with sizeOfString and written with
	 * tag 3.
	 */
	public static byte[] __packCancelMeetingByRoomAdmin(long id, String roomId, String name, String reason) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(roomId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(name);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(reason);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(roomId);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(name);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(reason);
		// return packed data
		return data;
	}

	/**
	 * Same three-field layout as __packCancelMeetingByAdmin: id, then name, then reason, with
	 * count 3 and a base size of 4. The two differ only in the method name passed to invoke.
	 */
	public static byte[] __packCancelMeetingByRoomBookCreator(long id, String name, String reason) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(name);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(reason);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)3);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(name);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(reason);
		// return packed data
		return data;
	}

	/**
	 * Packs the id and, unless reason equals the empty string, the reason. The count byte records
	 * which form was sent: 1 without the reason, 2 with it.
	 */
	public static byte[] __packCancelMeetingInvite(long id, String reason) {
		// calculate space to hold packed data
		byte __st_count = 2;
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// Worked case: reason "" leaves the count at 1 and the size at 2 plus sizeOfLong(id), so
		// only the count, one tag and the id are written. Any other reason adds its tag byte and
		// string size and raises the count to 2.
		if ("".equals(reason)) {
			__st_count = 1;
		} else {
			__st_size += 1;
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(reason);
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte(__st_count);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// Tests the count rather than reason again, so packing takes exactly the branch that sized
		// the buffer.
		if (__st_count != 1) {
			pack_buffer.packByte((byte)3);
			pack_buffer.packString(reason);
		}

		// return packed data
		return data;
	}

	/**
	 * Packs meetingId then userId as two long fields. The order matters because both carry tag 2
	 * and nothing else on the wire tells them apart.
	 */
	public static byte[] __packCheckIfCanApprove(long meetingId, long userId) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		// return packed data
		return data;
	}

	/**
	 * Single-field request: count 1, tag 2, then the id. This is the same layout as the other
	 * one-long requests in this file.
	 */
	public static byte[] __packCloseRemind(long id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// return packed data
		return data;
	}

	/**
	 * Packs one list-of-long field; the base of 3 is the count byte plus the list tag and the
	 * element tag. Each id is sized separately with sizeOfLong, so the total follows the values
	 * actually in the list.
	 */
	public static byte[] __packCloseReminds(ArrayList<Long> ids) {
		// calculate space to hold packed data
		int __st_size = 3;
		// A null list costs one byte. For example, null gives a request of 3 + 1 bytes: count, tag
		// 4, tag 2 and the zero byte.
		if (ids == null) {
			__st_size += 1;
		} else {
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				// ids.get(i) is unboxed here and again in packLong, so a null element throws
				// NullPointerException while sizing, before anything is sent.
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(ids.get(i));
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		// Tag 4 marks the list, then tag 2 names its long elements; the two header bytes are the
		// ones counted in the base of 3.
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		if (ids == null) {
			pack_buffer.packByte((byte)0);
		} else {
			pack_buffer.packInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				pack_buffer.packLong(ids.get(i));
			}
		}

		// return packed data
		return data;
	}

	/**
	 * One long field, meeting_id, under count 1 and tag 2; the size is 2 plus
	 * sizeOfLong(meeting_id).
	 */
	public static byte[] __packCloseSignModel(long meeting_id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meeting_id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meeting_id);
		// return packed data
		return data;
	}

	/**
	 * Packs meetId as a string, then userId, meetType, inviteDetail and an optional comments list.
	 * A null list lowers the count from 5 to 4 and removes the list entirely, as in
	 * __packAddMeetingInvite.
	 */
	public static byte[] __packCreateMeetingInvite(String meetId, long userId, int meetType, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments) {
		// calculate space to hold packed data
		byte __st_count = 5;
		if (comments == null) {
			__st_count = 4;
		}
		// The base of 5 is the count byte plus tags for the four fixed fields. The list adds its
		// two header tags only when it is sent.
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(meetId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(meetType);
		__st_size += inviteDetail.size();
		if (__st_count != 4) {
			__st_size += 2;
			if (comments == null) {
				__st_size += 1;
			} else {
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(comments.size());
				for (int i = 0; i < comments.size(); ++i) {
					__st_size += comments.get(i).size();
				}
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte(__st_count);
		// The first field is meetId with string tag 3, unlike the long ids that lead most other
		// requests here.
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(meetId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(meetType);
		pack_buffer.packByte((byte)6);
		inviteDetail.packData(pack_buffer);
		if (__st_count != 4) {
			pack_buffer.packByte((byte)4);
			pack_buffer.packByte((byte)6);
			if (comments == null) {
				pack_buffer.packByte((byte)0);
			} else {
				pack_buffer.packInt(comments.size());
				for (int i = 0; i < comments.size(); ++i) {
					comments.get(i).packData(pack_buffer);
				}
			}
		}

		// return packed data
		return data;
	}

	/**
	 * Packs up to six fields, dropping trailing ones. builtinConfType is sent only when nonzero.
	 * The comments list is dropped only when builtinConfType is zero and comments is null, because
	 * a later field cannot be present without the fields before it.
	 */
	public static byte[] __packCreateNewMeetingInvite(String meetId, long userId, int meetType, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, int builtinConfType) {
		// calculate space to hold packed data
		byte __st_count = 6;
		// Count choice, traced: builtinConfType 5 gives 6 whatever comments holds. builtinConfType
		// 0 with a list gives 5, and 0 with null gives 4. A nonzero type with null comments keeps
		// 6 and sends the list as a single zero byte.
		if (builtinConfType == 0) {
			__st_count = 5;
			if (comments == null) {
				__st_count = 4;
			}
		}

		// The base of 5 is the count byte plus tags for meetId, userId, meetType and inviteDetail,
		// the four fields present under every count.
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(meetId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(meetType);
		__st_size += inviteDetail.size();
		// Count 4 means neither trailing field is sent, so both the list and builtinConfType are
		// skipped.
		if (__st_count != 4) {
			__st_size += 2;
			if (comments == null) {
				__st_size += 1;
			} else {
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(comments.size());
				for (int i = 0; i < comments.size(); ++i) {
					__st_size += comments.get(i).size();
				}
			}

			// Count 5 means builtinConfType was zero and is left off; only count 6 adds its tag
			// byte and int size.
			if (__st_count != 5) {
				__st_size += 1;
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(builtinConfType);
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		// Writes 4, 5 or 6, and the reader uses it to know how many of the optional trailing
		// fields follow inviteDetail.
		pack_buffer.packByte(__st_count);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(meetId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(meetType);
		pack_buffer.packByte((byte)6);
		inviteDetail.packData(pack_buffer);
		// Packing repeats the sizing branches in the same nesting, so every byte counted above is
		// written and none beyond it.
		if (__st_count != 4) {
			pack_buffer.packByte((byte)4);
			pack_buffer.packByte((byte)6);
			if (comments == null) {
				pack_buffer.packByte((byte)0);
			} else {
				pack_buffer.packInt(comments.size());
				for (int i = 0; i < comments.size(); ++i) {
					comments.get(i).packData(pack_buffer);
				}
			}

			// builtinConfType is written last and only under count 6, which happens only when it
			// is nonzero.
			if (__st_count != 5) {
				pack_buffer.packByte((byte)2);
				pack_buffer.packInt(builtinConfType);
			}
		}

		// return packed data
		return data;
	}

	/**
	 * Packs id then commentId as two longs, each under tag 2, with count 2; the size is 3 plus the
	 * two long sizes.
	 */
	public static byte[] __packDelComment(long id, long commentId) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(commentId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(commentId);
		// return packed data
		return data;
	}

	/**
	 * One long field under count 1; the id is the whole payload.
	 */
	public static byte[] __packDelMeetingInvite(long id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// return packed data
		return data;
	}

	/**
	 * Packs id then needId as two longs. The base of 3 is the count byte plus two tags.
	 */
	public static byte[] __packDelMeetingNeedSelect(long id, long needId) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(needId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(needId);
		// return packed data
		return data;
	}

	/**
	 * One long, meeting_id, with count 1 and tag 2.
	 */
	public static byte[] __packExpMeetingSignInfo(long meeting_id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meeting_id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meeting_id);
		// return packed data
		return data;
	}

	/**
	 * Two longs, meetingId then userId, in the same layout as __packExportMeetInfo; only the
	 * method name given to invoke differs.
	 */
	public static byte[] __packExportDJMeetInfo(long meetingId, long userId) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		// return packed data
		return data;
	}

	/**
	 * Packs meetingId then userId as two longs under count 2; the size is 3 plus sizeOfLong of
	 * each.
	 */
	public static byte[] __packExportMeetInfo(long meetingId, long userId) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		// return packed data
		return data;
	}

	/**
	 * Packs meetingId, commentId, limit and an optional boolean ascending. Only a false ascending
	 * is sent, as a fourth field, so a true value travels as the field's absence.
	 */
	public static byte[] __packGetComments(long meetingId, long commentId, int limit, boolean ascending) {
		// calculate space to hold packed data
		byte __st_count = 4;
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(commentId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(limit);
		// Worked case: ascending true gives count 3 and no extra bytes. False gives count 4 and
		// adds 2 bytes, one tag and one boolean byte.
		if (ascending) {
			__st_count = 3;
		} else {
			__st_size += 2;
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte(__st_count);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(commentId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(limit);
		// The boolean is written only under count 4, which happens only when ascending is false,
		// so the byte packed here is always false.
		if (__st_count != 3) {
			pack_buffer.packByte((byte)1);
			pack_buffer.packBoolean(ascending);
		}

		// return packed data
		return data;
	}

	/**
	 * Packs mgrId, a filter struct, meetingId and limit as four fields. The base of 5 is the count
	 * byte and four tags. filter must be non-null because its size() and packData are called
	 * directly.
	 */
	public static byte[] __packGetDJMeetingListByMgr(long mgrId, DJMeetingMgrFilter filter, long meetingId, int limit) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(mgrId);
		__st_size += filter.size();
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(limit);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(mgrId);
		// The filter struct sits in the second slot, so meetingId and limit come after its
		// variable-length body.
		pack_buffer.packByte((byte)6);
		filter.packData(pack_buffer);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(limit);
		// return packed data
		return data;
	}

	/**
	 * Packs id, name and school with count 3; the two strings use tag 3 and are sized with
	 * sizeOfString.
	 */
	public static byte[] __packGetMeetInfoHistory(long id, String name, String school) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(name);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(school);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)3);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(name);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(school);
		// return packed data
		return data;
	}

	/**
	 * Same leading fields as __packGetMeetInfoHistory, plus the ints start and offset, giving
	 * count 5 and a base of 6. For example, the size is 6 plus one long, two strings and two ints.
	 */
	public static byte[] __packGetMeetInfoHistoryByPage(long id, String name, String school, int start, int offset) {
		// calculate space to hold packed data
		int __st_size = 6;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(name);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(school);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(start);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(offset);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)5);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(name);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(school);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(start);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(offset);
		// return packed data
		return data;
	}

	/**
	 * One long field, meeting_id, under count 1.
	 */
	public static byte[] __packGetMeetNeedSelectList(long meeting_id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meeting_id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meeting_id);
		// return packed data
		return data;
	}

	/**
	 * One long field, meeting_id; the reply is decoded by __unpackGetMeetReport into a struct and
	 * a string.
	 */
	public static byte[] __packGetMeetReport(long meeting_id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meeting_id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meeting_id);
		// return packed data
		return data;
	}

	/**
	 * One long, meetId; count 1, tag 2, then the value.
	 */
	public static byte[] __packGetMeetingConf(long meetId) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetId);
		// return packed data
		return data;
	}

	/**
	 * Packs id and an extra struct. The struct is sized and packed through its own size() and
	 * packData, so extra must be non-null.
	 */
	public static byte[] __packGetMeetingConfWithExtra(long id, MeetingExtraInit extra) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += extra.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)6);
		extra.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * One long, parameter, with the standard single-field layout of count 1, tag 2 and the value.
	 */
	public static byte[] __packGetMeetingInviteDetail(long parameter) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(parameter);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(parameter);
		// return packed data
		return data;
	}

	/**
	 * Same list-of-long layout as __packCloseReminds. The reply is a map keyed by long, read by
	 * __unpackGetMeetingInviteDetails.
	 */
	public static byte[] __packGetMeetingInviteDetails(ArrayList<Long> ids) {
		// calculate space to hold packed data
		int __st_size = 3;
		if (ids == null) {
			__st_size += 1;
		} else {
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(ids.get(i));
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		if (ids == null) {
			pack_buffer.packByte((byte)0);
		} else {
			pack_buffer.packInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				pack_buffer.packLong(ids.get(i));
			}
		}

		// return packed data
		return data;
	}

	/**
	 * One long, meetId, in the single-field layout.
	 */
	public static byte[] __packGetMeetingNeedPersions(long meetId) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetId);
		// return packed data
		return data;
	}

	/**
	 * Packs a list of long ids and then the tels string. The base of 4 is the count byte, the list
	 * and element tags, and the string tag.
	 */
	public static byte[] __packGetMeetingServerInfos(ArrayList<Long> ids, String tels) {
		// calculate space to hold packed data
		int __st_size = 4;
		if (ids == null) {
			__st_size += 1;
		} else {
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(ids.get(i));
			}
		}

		// Sized after the list because tels is written after it; the sum is the same either way,
		// but this keeps sizing in step with the writes.
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(tels);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		if (ids == null) {
			pack_buffer.packByte((byte)0);
		} else {
			pack_buffer.packInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				pack_buffer.packLong(ids.get(i));
			}
		}

		// The string comes after the last list element, so its tag 3 immediately follows the final
		// packed id.
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(tels);
		// return packed data
		return data;
	}

	/**
	 * One long, parameter, with count 1; the reply fills a single MeetingSimpleInfo struct.
	 */
	public static byte[] __packGetMeetingSimpleInfo(long parameter) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(parameter);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(parameter);
		// return packed data
		return data;
	}

	/**
	 * List-of-long layout identical to __packGetMeetingInviteDetails; the reply is a map of simple
	 * infos.
	 */
	public static byte[] __packGetMeetingSimpleInfos(ArrayList<Long> ids) {
		// calculate space to hold packed data
		int __st_size = 3;
		if (ids == null) {
			__st_size += 1;
		} else {
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(ids.get(i));
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		if (ids == null) {
			pack_buffer.packByte((byte)0);
		} else {
			pack_buffer.packInt(ids.size());
			for (int i = 0; i < ids.size(); ++i) {
				pack_buffer.packLong(ids.get(i));
			}
		}

		// return packed data
		return data;
	}

	/**
	 * Packs userId, a DJMeetingFilter struct, meetingId and limit in that order. The count is 4
	 * and the base is 5, and filter must be non-null.
	 */
	public static byte[] __packGetMyDJMeetingList(long userId, DJMeetingFilter filter, long meetingId, int limit) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += filter.size();
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(limit);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)6);
		filter.packData(pack_buffer);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(limit);
		// return packed data
		return data;
	}

	/**
	 * Packs userId, filter, cursor and limit. cursor sits in the third slot, after the filter's
	 * variable-length body, and filter must be non-null for its size() and packData calls.
	 */
	public static byte[] __packGetMyMeetingList(long userId, MeetingFilter filter, long cursor, int limit) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += filter.size();
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(cursor);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(limit);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)6);
		filter.packData(pack_buffer);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(cursor);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(limit);
		// return packed data
		return data;
	}

	/**
	 * Packs userId then interval, a long and an int, both under tag 2; the size is 3 plus the two
	 * sizes.
	 */
	public static byte[] __packGetMyMeetingListLastMonth(long userId, int interval) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(interval);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(interval);
		// return packed data
		return data;
	}

	/**
	 * Only a boolean, which has no sizeOf helper, so the fixed size of 3 is the count byte, tag 1
	 * and one boolean byte.
	 */
	public static byte[] __packGetMyMeetingListLastWeek(boolean reverse) {
		// calculate space to hold packed data
		int __st_size = 3;
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)1);
		pack_buffer.packBoolean(reverse);
		// return packed data
		return data;
	}

	/**
	 * One long, id, in the single-field layout; the reply holds two member lists.
	 */
	public static byte[] __packGetSignedUsers(long id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// return packed data
		return data;
	}

	/**
	 * Packs userId, then the strings type, meetId and timerId, as four fields with a base of 5.
	 * The request is sent through notify, so no reply is unpacked for it.
	 */
	public static byte[] __packHandleTimerTask(long userId, String type, String meetId, String timerId) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(type);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(meetId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(timerId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(type);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(meetId);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(timerId);
		// return packed data
		return data;
	}

	/**
	 * Packs id, name and school with count 3; the layout matches __packGetMeetInfoHistory, but the
	 * reply shape differs.
	 */
	public static byte[] __packImPortMeetAttend(long id, String name, String school) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(name);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(school);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)3);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(name);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(school);
		// return packed data
		return data;
	}

	/**
	 * Packs parameter and a reminder struct. reminder must be non-null since its size() and
	 * packData are called.
	 */
	public static byte[] __packImmediateWarn(long parameter, MIReminder reminder) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(parameter);
		__st_size += reminder.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(parameter);
		pack_buffer.packByte((byte)6);
		reminder.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * Packs id, inviteDetail and the grayNameList boolean. The base of 5 is the count byte, three
	 * tags and one boolean byte.
	 */
	public static byte[] __packModMeetingInviteDetail(long id, MeetingInviteDetail inviteDetail, boolean grayNameList) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += inviteDetail.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)3);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)6);
		inviteDetail.packData(pack_buffer);
		// The boolean comes last, after the struct body, under tag 1.
		pack_buffer.packByte((byte)1);
		pack_buffer.packBoolean(grayNameList);
		// return packed data
		return data;
	}

	/**
	 * Packs id and a createInfo struct as two fields; createInfo must be non-null.
	 */
	public static byte[] __packModMeetingInviteWithConf(long id, MeetingCreateInfo createInfo) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += createInfo.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)6);
		createInfo.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * Packs id, needSelectId and startTime, two longs then a string, with count 3 and a base of 4.
	 */
	public static byte[] __packModMeetingNeedSelect(long id, long needSelectId, String startTime) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(needSelectId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(startTime);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)3);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(needSelectId);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(startTime);
		// return packed data
		return data;
	}

	/**
	 * Two fields, id and inviteDetail, without the boolean that __packModMeetingInviteDetail
	 * sends; the base is 3.
	 */
	public static byte[] __packModNewMeetingInviteDetail(long id, MeetingInviteDetail inviteDetail) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += inviteDetail.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)6);
		inviteDetail.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * userId is an int here, not a long, so it is sized with sizeOfInt and written with packInt.
	 * Changing its Java type would change the bytes sent.
	 */
	public static byte[] __packModUserStatus(long meetingId, int userId, String org, int status) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(userId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(org);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(status);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(userId);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(org);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(status);
		// return packed data
		return data;
	}

	/**
	 * One long, id, with count 1 and tag 2.
	 */
	public static byte[] __packOpenRemind(long id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// return packed data
		return data;
	}

	/**
	 * position 0 is left off, giving count 1 and no extra bytes. Any other value adds one tag byte
	 * and sizeOfInt(position) and sets the count to 2.
	 */
	public static byte[] __packOpenSignModel(long id, int position) {
		// calculate space to hold packed data
		byte __st_count = 2;
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		if (position == 0) {
			__st_count = 1;
		} else {
			__st_size += 1;
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(position);
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte(__st_count);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// Guards on the count so the write follows the same choice as the sizing above.
		if (__st_count != 1) {
			pack_buffer.packByte((byte)2);
			pack_buffer.packInt(position);
		}

		// return packed data
		return data;
	}

	/**
	 * Packs id and createInfo with the same two-field layout as __packModMeetingInviteWithConf;
	 * only the invoked method name differs.
	 */
	public static byte[] __packPublishMeetingInviteWithConf(long id, MeetingCreateInfo createInfo) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += createInfo.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)6);
		createInfo.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * One long, id, with count 1.
	 */
	public static byte[] __packRefreshNumberCode(long id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// return packed data
		return data;
	}

	/**
	 * One long, id, with count 1; the reply carries a single string.
	 */
	public static byte[] __packRefreshQRCode(long id) {
		// calculate space to hold packed data
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)1);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		// return packed data
		return data;
	}

	/**
	 * Mirrors __packCancelMeetingInvite: an empty reason is dropped and the count falls to 1,
	 * while any other reason is written as a second field.
	 */
	public static byte[] __packRefuseMeetingInvite(long id, String reason) {
		// calculate space to hold packed data
		byte __st_count = 2;
		int __st_size = 2;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		// Worked case: "" gives a request of 2 plus sizeOfLong(id) bytes. A non-empty reason adds
		// 1 plus sizeOfString(reason).
		if ("".equals(reason)) {
			__st_count = 1;
		} else {
			__st_size += 1;
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(reason);
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte(__st_count);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		if (__st_count != 1) {
			pack_buffer.packByte((byte)3);
			pack_buffer.packString(reason);
		}

		// return packed data
		return data;
	}

	/**
	 * Packs id, info, confirm and createInfo, the same four-field layout as
	 * __packAddMeetingInviteWithConf.
	 */
	public static byte[] __packSaveMeetingInviteWithConf(long id, String info, int confirm, MeetingCreateInfo createInfo) {
		// calculate space to hold packed data
		int __st_size = 5;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(info);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(confirm);
		__st_size += createInfo.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(info);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(confirm);
		pack_buffer.packByte((byte)6);
		createInfo.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * Packs meetId as a long and userId as an int, both under tag 2, with count 2.
	 */
	public static byte[] __packSendPrompt(long meetId, int userId) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(userId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(userId);
		// return packed data
		return data;
	}

	/**
	 * Packs six fields: id, approvador, school, admin, status and reason. The base of 7 is the
	 * count byte and six tags. The request is sent through notify, so no status comes back.
	 */
	public static byte[] __packSetMeetLeaveApproveStatus(long id, long approvador, String school, String admin, int status, String reason) {
		// calculate space to hold packed data
		int __st_size = 7;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(approvador);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(school);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(admin);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(status);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(reason);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		// Count 6 covers every argument; none is optional.
		pack_buffer.packByte((byte)6);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(approvador);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(school);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(admin);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(status);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(reason);
		// return packed data
		return data;
	}

	/**
	 * Packs id and a report_info struct; report_info must be non-null.
	 */
	public static byte[] __packSetMeetReport(long id, MeetReportInfo report_info) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += report_info.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)6);
		report_info.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * Packs id, approvador, school, roomId, attendees and status as six fields with a base of 7.
	 * Here roomId is a long, unlike the string roomId in __packCancelMeetingByRoomAdmin.
	 */
	public static byte[] __packSetMeetRoomApproveStatus(long id, long approvador, String school, long roomId, String attendees, int status) {
		// calculate space to hold packed data
		int __st_size = 7;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(approvador);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(school);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(roomId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(attendees);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(status);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)6);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(approvador);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(school);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(roomId);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(attendees);
		pack_buffer.packByte((byte)2);
		pack_buffer.packInt(status);
		// return packed data
		return data;
	}

	/**
	 * Packs meeting_id and a minutes_info struct as two fields; minutes_info must be non-null.
	 */
	public static byte[] __packSetMeetingMinutes(long meeting_id, MeetingMinutes minutes_info) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meeting_id);
		__st_size += minutes_info.size();
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meeting_id);
		pack_buffer.packByte((byte)6);
		minutes_info.packData(pack_buffer);
		// return packed data
		return data;
	}

	/**
	 * Packs meetd and a list of MemberUser structs. The base of 4 is the count byte, the long tag
	 * and the two list header tags. A null list is written as one zero byte.
	 */
	public static byte[] __packSetMeetingNeedPerson(long meetd, ArrayList<MemberUser> users) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetd);
		if (users == null) {
			__st_size += 1;
		} else {
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(users.size());
			for (int i = 0; i < users.size(); ++i) {
				__st_size += users.get(i).size();
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetd);
		pack_buffer.packByte((byte)4);
		// Element tag 6, since the list holds structs that pack themselves.
		pack_buffer.packByte((byte)6);
		if (users == null) {
			pack_buffer.packByte((byte)0);
		} else {
			pack_buffer.packInt(users.size());
			for (int i = 0; i < users.size(); ++i) {
				users.get(i).packData(pack_buffer);
			}
		}

		// return packed data
		return data;
	}

	/**
	 * Packs id and a list of MeetingGroupData structs, in the same layout as
	 * __packSetMeetingNeedPerson.
	 */
	public static byte[] __packSetMeetingOrgControl(long id, ArrayList<MeetingGroupData> groups) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		if (groups == null) {
			__st_size += 1;
		} else {
			__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(groups.size());
			for (int i = 0; i < groups.size(); ++i) {
				__st_size += groups.get(i).size();
			}
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)4);
		pack_buffer.packByte((byte)6);
		// A null groups list still sends the field, as a single zero byte, so the count stays at
		// 2.
		if (groups == null) {
			pack_buffer.packByte((byte)0);
		} else {
			pack_buffer.packInt(groups.size());
			for (int i = 0; i < groups.size(); ++i) {
				groups.get(i).packData(pack_buffer);
			}
		}

		// return packed data
		return data;
	}

	/**
	 * Packs meetingId, userId and approverId, three longs under tag 2, with a base of 4. Their
	 * order is the only thing that distinguishes them.
	 */
	public static byte[] __packSetapprovreId(long meetingId, long userId, long approverId) {
		// calculate space to hold packed data
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(meetingId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(userId);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(approverId);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)3);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(meetingId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(userId);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(approverId);
		// return packed data
		return data;
	}

	/**
	 * Packs id and position, where position is a string here, unlike the int position in
	 * __packOpenSignModel.
	 */
	public static byte[] __packSignMeetingInvite(long id, String position) {
		// calculate space to hold packed data
		int __st_size = 3;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(position);
		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte((byte)2);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(position);
		// return packed data
		return data;
	}

	/**
	 * Packs id, code and machineCode, plus an optional location struct. A null loc lowers the
	 * count from 4 to 3 and sends nothing for it.
	 */
	public static byte[] __packSignMeetingInviteByCode(long id, String code, String machineCode, LocationInfo loc) {
		// calculate space to hold packed data
		byte __st_count = 4;
		int __st_size = 4;
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(code);
		__st_size += com.belrebex.base.component.aace.packer.PackBuffer.sizeOfString(machineCode);
		// Worked case: loc null gives a size of 4 plus the long and two string sizes. A non-null
		// loc adds one tag byte and loc.size().
		if (loc == null) {
			__st_count = 3;
		} else {
			__st_size += 1;
			__st_size += loc.size();
		}

		// create PackBuffer and pack data
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		byte[] data = new byte[__st_size];
		pack_buffer.setOutBuffer(data);
		pack_buffer.packByte(__st_count);
		pack_buffer.packByte((byte)2);
		pack_buffer.packLong(id);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(code);
		pack_buffer.packByte((byte)3);
		pack_buffer.packString(machineCode);
		// loc is dereferenced only under count 4, which is set only when loc is non-null.
		if (__st_count != 3) {
			pack_buffer.packByte((byte)6);
			loc.packData(pack_buffer);
		}

		// return packed data
		return data;
	}

	/**
	 * Reply carries only a status. A nonzero retcode on the response is returned as is; otherwise
	 * the first int of rspdata is the result.
	 */
	public static int __unpackAcceptMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response) {
		// Checked before rspdata is touched, so on a nonzero retcode the body is never parsed.
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			// No field count is read after the status; any bytes that follow are ignored.
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			// A body too short to hold the status int yields -90006 instead of an exception.
			return -90006;
		}
	}

	/**
	 * Status-only reply, decoded the same way as __unpackAcceptMeetingInvite; the packed request
	 * fields have no bearing on it.
	 */
	public static int __unpackAddMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads the status, then a field count of at least 1, then one long tagged 2 into commentId.
	 */
	public static int __unpackAddMeetingInviteComment(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder commentId) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		// __st_return starts at -90006, so a failure before the status int is read maps to that
		// value.
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			// A count below the number of fields this reader needs is treated as a malformed
			// reply.
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			// Each field's tag is read and checked before its value, so a reply with fields in
			// another order fails here instead of misreading bytes.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			commentId.setValue(pack_buffer.unpackLong());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			// If the status int was read and is nonzero, it wins over the parse failure; only a
			// zero or unread status becomes -90006. commentId keeps whatever it held.
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads three required fields in order: meetId as a long, oldModel as a boolean and oldUrl as
	 * a string. The reply must declare at least 3 fields.
	 */
	public static int __unpackAddMeetingInviteWithConf(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder meetId, BooleanHolder oldModel, StringHolder oldUrl) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 3) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			meetId.setValue(pack_buffer.unpackLong());
			// Tag 1 marks the boolean, matching the tag used for booleans when packing.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldModel.setValue(pack_buffer.unpackBoolean());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldUrl.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			// Holders set before the failing field keep their new values. For example, a bad tag
			// on oldUrl leaves meetId and oldModel already filled.
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a single long, tagged 2, into id; the reply must declare at least one field.
	 */
	public static int __unpackAddMeetingNeedSelect(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder id) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id.setValue(pack_buffer.unpackLong());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads oldModel as a boolean and then oldUrl as a string; both are required, so a count under
	 * 2 fails.
	 */
	public static int __unpackAddNewMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response, BooleanHolder oldModel, StringHolder oldUrl) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldModel.setValue(pack_buffer.unpackBoolean());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldUrl.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Same reply shape as __unpackAddNewMeetingInvite: a boolean then a string, with a minimum
	 * count of 2.
	 */
	public static int __unpackAddOneMeetingInviteWithConf(com.belrebex.base.component.aace.model.ResponseNode response, BooleanHolder oldModel, StringHolder oldUrl) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldModel.setValue(pack_buffer.unpackBoolean());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldUrl.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads one string into error; the call's int result is still the status, and error holds
	 * whatever text the reply carried.
	 */
	public static int __unpackCancelMeetingByAdmin(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder error) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			error.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply, read as a single int after the retcode check.
	 */
	public static int __unpackCancelMeetingByRoomAdmin(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply, handled like the other cancel variants.
	 */
	public static int __unpackCancelMeetingByRoomBookCreator(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply. The optional reason in the request does not change how the reply is read.
	 */
	public static int __unpackCancelMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads canApprove as a boolean, then attenderList as a string; both are required.
	 */
	public static int __unpackCheckIfCanApprove(com.belrebex.base.component.aace.model.ResponseNode response, BooleanHolder canApprove, StringHolder attenderList) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			canApprove.setValue(pack_buffer.unpackBoolean());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			attenderList.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackCloseRemind(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply; the body after the status int is not examined.
	 */
	public static int __unpackCloseSignModel(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads a required meetId long and, when the reply declares a second field, a list of comment
	 * structs.
	 */
	public static int __unpackCreateMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder meetId, ArrayList<MeetingComment> comments) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			meetId.setValue(pack_buffer.unpackLong());
			// With count 1 the comments list is left exactly as passed in; it is filled only when
			// a second field is declared.
			if (__st_count >= 2) {
				if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int sz = pack_buffer.unpackInt();
				// Lengths over 10485760 or negative are rejected before ensureCapacity, so a bad
				// length never reaches the allocation.
				if (sz > 10485760 || sz < 0) {
					throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
				}
				// Decoded comments are appended. The caller's list is not cleared first, so
				// reusing a list across calls accumulates entries.
				comments.ensureCapacity(sz);
				for (int i = 0; i < sz; ++i) {
					MeetingComment val = new MeetingComment();
					// No per-element tag is read; each element decodes itself straight after the
					// previous one.
					val.unpackData(pack_buffer);
					comments.add(val);
				}
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads meetId, then optionally comments, oldModel and oldUrl, each present only if the count
	 * reaches it. The optional fields nest, so a later field is read only when all earlier ones
	 * were.
	 */
	public static int __unpackCreateNewMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder meetId, ArrayList<MeetingComment> comments, BooleanHolder oldModel, StringHolder oldUrl) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		// Defaults are set before parsing, so a reply with fewer fields still leaves oldModel
		// false and oldUrl empty. meetId and comments get no such reset.
		oldModel.setValue(false);
		oldUrl.setValue("");
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			meetId.setValue(pack_buffer.unpackLong());
			// Count 1 stops after meetId; 2 adds the list, 3 the boolean, and 4 the string.
			if (__st_count >= 2) {
				if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
					throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int sz = pack_buffer.unpackInt();
				if (sz > 10485760 || sz < 0) {
					throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
				}
				comments.ensureCapacity(sz);
				for (int i = 0; i < sz; ++i) {
					MeetingComment val = new MeetingComment();
					val.unpackData(pack_buffer);
					comments.add(val);
				}

				if (__st_count >= 3) {
					if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
						throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					oldModel.setValue(pack_buffer.unpackBoolean());
					if (__st_count >= 4) {
						if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
							throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						// oldUrl is overwritten only when a fourth field is present; otherwise the
						// empty default set above remains.
						oldUrl.setValue(pack_buffer.unpackString());
					}

				}
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackDelComment(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply to the delete request.
	 */
	public static int __unpackDelMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackDelMeetingNeedSelect(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads one string into excel_url; the reply must declare at least one field.
	 */
	public static int __unpackExpMeetingSignInfo(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder excel_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads two required strings in order, excel_url then statistical_url. Both use tag 3, so only
	 * their position tells them apart.
	 */
	public static int __unpackExportDJMeetInfo(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder excel_url, StringHolder statistical_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			statistical_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a single string into excel_url; the reply needs at least one field.
	 */
	public static int __unpackExportMeetInfo(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder excel_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a comments list and then a complete boolean, both required.
	 */
	public static int __unpackGetComments(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetingComment> comments, BooleanHolder complete) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The list length comes straight after tag 4, with no separate element-kind byte read
			// here.
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			comments.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingComment val = new MeetingComment();
				val.unpackData(pack_buffer);
				comments.add(val);
			}
			// complete is read after the whole list, so a miscounted list misaligns this tag and
			// the call returns the status or -90006.
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			complete.setValue(pack_buffer.unpackBoolean());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads meetingId as a long, then a list of DJMeetingMgrBasicInfo, then excel_url. All three
	 * are required.
	 */
	public static int __unpackGetDJMeetingListByMgr(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder meetingId, ArrayList<DJMeetingMgrBasicInfo> meetings, StringHolder excel_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 3) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			meetingId.setValue(pack_buffer.unpackLong());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			// Entries are appended to meetings without clearing it first.
			meetings.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				DJMeetingMgrBasicInfo val = new DJMeetingMgrBasicInfo();
				val.unpackData(pack_buffer);
				meetings.add(val);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a single list of MeetInfoHis structs into meetInfo, appending to whatever the list
	 * already holds.
	 */
	public static int __unpackGetMeetInfoHistory(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetInfoHis> meetInfo) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			meetInfo.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetInfoHis val = new MeetInfoHis();
				val.unpackData(pack_buffer);
				meetInfo.add(val);
			}
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads allNum as an int under tag 2, then a list of MeetInfoHis; both are required.
	 */
	public static int __unpackGetMeetInfoHistoryByPage(com.belrebex.base.component.aace.model.ResponseNode response, IntHolder allNum, ArrayList<MeetInfoHis> meetInfo) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// allNum is read with unpackInt before the list, and its value is not checked against
			// the list length.
			allNum.setValue(pack_buffer.unpackInt());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			meetInfo.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetInfoHis val = new MeetInfoHis();
				val.unpackData(pack_buffer);
				meetInfo.add(val);
			}
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads one list of MeetNeedSelectInfo, bounded by the same 0 to 10485760 length check.
	 */
	public static int __unpackGetMeetNeedSelectList(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetNeedSelectInfo> meetNeedSelectInfo) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			meetNeedSelectInfo.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetNeedSelectInfo val = new MeetNeedSelectInfo();
				val.unpackData(pack_buffer);
				meetNeedSelectInfo.add(val);
			}
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a report struct and then excel_url, both required.
	 */
	public static int __unpackGetMeetReport(com.belrebex.base.component.aace.model.ResponseNode response, MeetReportInfo report_info, StringHolder excel_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// A null report_info still has its bytes consumed through a throwaway instance, so
			// excel_url stays aligned. The decoded report is then not visible to the caller; pass
			// a non-null object to receive it.
			MeetReportInfo __st_report_info = report_info == null ? new MeetReportInfo() : report_info;
			__st_report_info.unpackData(pack_buffer);

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a list of MeetingGroupData and then meetingName; a count under 2 is rejected.
	 */
	public static int __unpackGetMeetingConf(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetingGroupData> res, StringHolder meetingName) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			res.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingGroupData val = new MeetingGroupData();
				val.unpackData(pack_buffer);
				res.add(val);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			meetingName.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Same reply shape as __unpackGetMeetingConf; only the request carries the extra struct.
	 */
	public static int __unpackGetMeetingConfWithExtra(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetingGroupData> res, StringHolder meetingName) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			res.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingGroupData val = new MeetingGroupData();
				val.unpackData(pack_buffer);
				res.add(val);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			meetingName.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Decodes one MeetingInviteInfo struct into the caller's object. A null argument decodes into
	 * a local that is then dropped.
	 */
	public static int __unpackGetMeetingInviteDetail(com.belrebex.base.component.aace.model.ResponseNode response, MeetingInviteInfo meetingInviteInfo) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// unpackData fills the given object in place, which is how the result reaches the
			// caller without a return value.
			MeetingInviteInfo __st_meetingInviteInfo = meetingInviteInfo == null ? new MeetingInviteInfo() : meetingInviteInfo;
			__st_meetingInviteInfo.unpackData(pack_buffer);

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a map, marked by tag 5, of long keys to MeetingInviteInfo values into res.
	 */
	public static int __unpackGetMeetingInviteDetails(com.belrebex.base.component.aace.model.ResponseNode response, TreeMap<Long, MeetingInviteInfo> res) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)5)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The pair count is bounded like list lengths: negative or above 10485760 fails.
			int pairs = pack_buffer.unpackInt();
			if (pairs > 10485760 || pairs < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			// Each pair is a bare long key followed by a struct value, with no per-pair tags. A
			// repeated key overwrites the earlier value through TreeMap.put.
			for (int i = 0; i < pairs; ++i) {
				Long k = new Long(pack_buffer.unpackLong());
				MeetingInviteInfo v = new MeetingInviteInfo();
				v.unpackData(pack_buffer);
				// Entries are added to res without clearing it, so keys from a previous call
				// remain unless replaced.
				res.put(k, v);
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Decodes one MeetingNeedPersion struct into res. A null res is decoded into a discarded
	 * local.
	 */
	public static int __unpackGetMeetingNeedPersions(com.belrebex.base.component.aace.model.ResponseNode response, MeetingNeedPersion res) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			MeetingNeedPersion __st_res = res == null ? new MeetingNeedPersion() : res;
			__st_res.unpackData(pack_buffer);

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Same map layout as __unpackGetMeetingInviteDetails, with MeetingServerInfo values.
	 */
	public static int __unpackGetMeetingServerInfos(com.belrebex.base.component.aace.model.ResponseNode response, TreeMap<Long, MeetingServerInfo> res) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)5)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int pairs = pack_buffer.unpackInt();
			if (pairs > 10485760 || pairs < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i = 0; i < pairs; ++i) {
				// Keys come back in ascending numeric order from the TreeMap, whatever order the
				// reply sent them in.
				Long k = new Long(pack_buffer.unpackLong());
				MeetingServerInfo v = new MeetingServerInfo();
				v.unpackData(pack_buffer);
				res.put(k, v);
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Decodes one MeetingSimpleInfo into the caller's object. The struct tag 6 must come first.
	 */
	public static int __unpackGetMeetingSimpleInfo(com.belrebex.base.component.aace.model.ResponseNode response, MeetingSimpleInfo meetingSimpleInfo) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			MeetingSimpleInfo __st_meetingSimpleInfo = meetingSimpleInfo == null ? new MeetingSimpleInfo() : meetingSimpleInfo;
			__st_meetingSimpleInfo.unpackData(pack_buffer);

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Same map layout as the other multi-get replies, with MeetingSimpleInfo values keyed by long.
	 */
	public static int __unpackGetMeetingSimpleInfos(com.belrebex.base.component.aace.model.ResponseNode response, TreeMap<Long, MeetingSimpleInfo> res) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)5)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int pairs = pack_buffer.unpackInt();
			if (pairs > 10485760 || pairs < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i = 0; i < pairs; ++i) {
				Long k = new Long(pack_buffer.unpackLong());
				MeetingSimpleInfo v = new MeetingSimpleInfo();
				v.unpackData(pack_buffer);
				res.put(k, v);
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads nextCursor, then the meetings list, then excel_url, all required, so the count must be
	 * at least 3.
	 */
	public static int __unpackGetMyDJMeetingList(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder nextCursor, ArrayList<DJMeetingBasicInfo> meetings, StringHolder excel_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 3) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// nextCursor is set before the list is parsed, so it holds the new value even if the
			// list then fails.
			nextCursor.setValue(pack_buffer.unpackLong());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			meetings.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				DJMeetingBasicInfo val = new DJMeetingBasicInfo();
				val.unpackData(pack_buffer);
				meetings.add(val);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads two ints, leftCount then rightCount, each under tag 2. A count under 2 fails.
	 */
	public static int __unpackGetMyMeetingCountLaskWeek(com.belrebex.base.component.aace.model.ResponseNode response, IntHolder leftCount, IntHolder rightCount) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			leftCount.setValue(pack_buffer.unpackInt());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			rightCount.setValue(pack_buffer.unpackInt());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads nextCursor, the meetings list and excel_url in the same shape as
	 * __unpackGetMyDJMeetingList, with MeetingBasicInfo elements.
	 */
	public static int __unpackGetMyMeetingList(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder nextCursor, ArrayList<MeetingBasicInfo> meetings, StringHolder excel_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 3) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			nextCursor.setValue(pack_buffer.unpackLong());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			meetings.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingBasicInfo val = new MeetingBasicInfo();
				val.unpackData(pack_buffer);
				meetings.add(val);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads one list of MeetingListItem structs into list.
	 */
	public static int __unpackGetMyMeetingListLastMonth(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetingListItem> list) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			list.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingListItem val = new MeetingListItem();
				val.unpackData(pack_buffer);
				list.add(val);
			}
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads one list of MeetingListElem structs into meetings.
	 */
	public static int __unpackGetMyMeetingListLastWeek(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetingListElem> meetings) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			meetings.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingListElem val = new MeetingListElem();
				val.unpackData(pack_buffer);
				meetings.add(val);
			}
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Same reply shape as __unpackGetMyMeetingListLastWeek: one MeetingListElem list.
	 */
	public static int __unpackGetMyMeetingListToday(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetingListElem> meetings) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			meetings.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingListElem val = new MeetingListElem();
				val.unpackData(pack_buffer);
				meetings.add(val);
			}
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads two required member lists, usersAndroid and then usersIOS. Each has its own length and
	 * bound check.
	 */
	public static int __unpackGetSignedUsers(com.belrebex.base.component.aace.model.ResponseNode response, ArrayList<MeetingSignMember> usersAndroid, ArrayList<MeetingSignMember> usersIOS) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			usersAndroid.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				MeetingSignMember val = new MeetingSignMember();
				val.unpackData(pack_buffer);
				usersAndroid.add(val);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// The second length is checked separately, so a valid first list does not vouch for
			// the second.
			int sz2 = pack_buffer.unpackInt();
			if (sz2 > 10485760 || sz2 < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			usersIOS.ensureCapacity(sz2);
			for (int i = 0; i < sz2; ++i) {
				MeetingSignMember val = new MeetingSignMember();
				val.unpackData(pack_buffer);
				usersIOS.add(val);
			}
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads excelUrl, a list of strings into errMsg, a list of MemberUser into sucMsg, and an int
	 * into code. All four are required.
	 */
	public static int __unpackImPortMeetAttend(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder excelUrl, ArrayList<String> errMsg, ArrayList<MemberUser> sucMsg, IntHolder code) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 4) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excelUrl.setValue(pack_buffer.unpackString());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz = pack_buffer.unpackInt();
			if (sz > 10485760 || sz < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			errMsg.ensureCapacity(sz);
			for (int i = 0; i < sz; ++i) {
				// String elements are read back to back with no per-element tag, just as struct
				// elements are.
				errMsg.add(pack_buffer.unpackString());
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)4)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int sz2 = pack_buffer.unpackInt();
			if (sz2 > 10485760 || sz2 < 0) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}
			sucMsg.ensureCapacity(sz2);
			for (int i = 0; i < sz2; ++i) {
				MemberUser val = new MemberUser();
				val.unpackData(pack_buffer);
				sucMsg.add(val);
			}
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// code is the last field and is read only after both lists parse, so a failure earlier
			// leaves it untouched.
			code.setValue(pack_buffer.unpackInt());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackImmediateWarn(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply; the grayNameList flag sent in the request does not change how it is read.
	 */
	public static int __unpackModMeetingInviteDetail(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads oldModel then oldUrl, both required, in the same shape as the other WithConf replies.
	 */
	public static int __unpackModMeetingInviteWithConf(com.belrebex.base.component.aace.model.ResponseNode response, BooleanHolder oldModel, StringHolder oldUrl) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldModel.setValue(pack_buffer.unpackBoolean());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldUrl.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackModMeetingNeedSelect(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Every reply field is optional here. No minimum count is enforced, so a reply with count 0
	 * returns the status and leaves the defaults set below.
	 */
	public static int __unpackModNewMeetingInviteDetail(com.belrebex.base.component.aace.model.ResponseNode response, BooleanHolder createNewMeeting, LongHolder newMeetingId, StringHolder msg) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		// Defaults before parsing: createNewMeeting false, newMeetingId 0 and msg empty, kept for
		// any field the reply omits.
		createNewMeeting.setValue(false);
		newMeetingId.setValue(0L);
		msg.setValue("");
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			// The nesting means newMeetingId is read only after createNewMeeting, and msg only
			// after both.
			if (__st_count >= 1) {
				if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
					throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				createNewMeeting.setValue(pack_buffer.unpackBoolean());
				if (__st_count >= 2) {
					if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
						throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					newMeetingId.setValue(pack_buffer.unpackLong());
					if (__st_count >= 3) {
						if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
							throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						msg.setValue(pack_buffer.unpackString());
					}
				}
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Decodes one CreateUser struct into createUser. A null argument consumes the bytes into a
	 * local the caller never sees.
	 */
	public static int __unpackModUserStatus(com.belrebex.base.component.aace.model.ResponseNode response, CreateUser createUser) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)6)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			CreateUser __st_createUser = createUser == null ? new CreateUser() : createUser;
			__st_createUser.unpackData(pack_buffer);

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackOpenRemind(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads an optional url string. The empty default set below survives when the reply declares
	 * no fields.
	 */
	public static int __unpackOpenSignModel(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		// Reset before parsing so a reply without the field does not leave a stale value from the
		// caller.
		url.setValue("");
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count >= 1) {
				if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				url.setValue(pack_buffer.unpackString());
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads oldModel then oldUrl, both required, like __unpackModMeetingInviteWithConf.
	 */
	public static int __unpackPublishMeetingInviteWithConf(com.belrebex.base.component.aace.model.ResponseNode response, BooleanHolder oldModel, StringHolder oldUrl) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)1)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldModel.setValue(pack_buffer.unpackBoolean());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			oldUrl.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a single required string into code.
	 */
	public static int __unpackRefreshNumberCode(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder code) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			code.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads a single required string into url; the count must be at least 1.
	 */
	public static int __unpackRefreshQRCode(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply; the optional reason in the request does not affect it.
	 */
	public static int __unpackRefuseMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads id as a long and then url as a string, both required.
	 */
	public static int __unpackSaveMeetingInviteWithConf(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder id, StringHolder url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 2) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			id.setValue(pack_buffer.unpackLong());
			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads an optional promptId string, preset to empty so a reply without it leaves it blank.
	 */
	public static int __unpackSendPrompt(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder promptId) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		promptId.setValue("");
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count >= 1) {
				if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
					throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				promptId.setValue(pack_buffer.unpackString());
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Reads one required string into excel_url.
	 */
	public static int __unpackSetMeetReport(com.belrebex.base.component.aace.model.ResponseNode response, StringHolder excel_url) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count < 1) {
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)3)) {
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			excel_url.setValue(pack_buffer.unpackString());
			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackSetMeetingMinutes(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackSetMeetingNeedPerson(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackSetMeetingOrgControl(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply.
	 */
	public static int __unpackSetapprovreId(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Status-only reply; the position string sent does not shape it.
	 */
	public static int __unpackSignMeetingInvite(com.belrebex.base.component.aace.model.ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		try {
			return pack_buffer.unpackInt();
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads an optional meetingId long. It is preset to 0, so a reply with no fields leaves 0 in
	 * the holder.
	 */
	public static int __unpackSignMeetingInviteByCode(com.belrebex.base.component.aace.model.ResponseNode response, LongHolder meetingId) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}

		// response PackBuffer
		com.belrebex.base.component.aace.packer.PackBuffer pack_buffer = new com.belrebex.base.component.aace.packer.PackBuffer();
		pack_buffer.setInBuffer(response.getRspdata());
		meetingId.setValue(0L);
		int __st_return = -90006;
		try {
			__st_return = pack_buffer.unpackInt();
			byte __st_count = pack_buffer.unpackByte();
			if (__st_count >= 1) {
				if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pack_buffer.unpackFieldType().baseType, (byte)2)) {
					throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				meetingId.setValue(pack_buffer.unpackLong());
			}

			return __st_return;
		} catch (com.belrebex.base.component.aace.packer.PackException e) {
			return __st_return != 0 ? __st_return : -90006;
		}
	}

	/**
	 * Both no-argument requests are the single byte 0, so no PackBuffer or size calculation is
	 * needed.
	 */
	public static byte[] __packGetMyMeetingCountLaskWeek() {
		// no arguments: only a zero field count
		return new byte[]{0};
	}

	public static byte[] __packGetMyMeetingListToday() {
		// no arguments: only a zero field count
		return new byte[]{0};
	}

	// for uniq instance mode
	public static MeetingInviteClient get() {
		// Fast path without the lock once the instance exists; the volatile read makes the
		// published object visible.
		if (uniqInstance != null) {
			return uniqInstance;
		}

		// Only callers arriving while uniqInstance is still null reach the lock.
		uniqLock_.lock();
		try {
			// Rechecked under the lock because another thread may have created the instance
			// between the first check and lock().
			if (uniqInstance != null) {
				return uniqInstance;
			}

			// Assigned while holding the lock, so exactly one client is constructed even under
			// concurrent first calls.
			uniqInstance = new MeetingInviteClient();
			return uniqInstance;
		} finally {
			// Released in finally, so both return paths and any constructor exception unlock.
			uniqLock_.unlock();
		}
	}

	/**
	 * The short overloads fill in 10000 as timeoutMs and true for async and otherwise pass every
	 * argument unchanged.
	 */
	public int acceptMeetingInvite(long id) {
		return acceptMeetingInvite(id, 10000, true);
	}
	public int addMeetingInvite(long id, String info, long approver, int confirm, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments) {
		return addMeetingInvite(id, info, approver, confirm, inviteDetail, comments, 10000, true);
	}
	public int addMeetingInviteComment(long id, MeetingComment comment, LongHolder commentId) {
		return addMeetingInviteComment(id, comment, commentId, 10000, true);
	}
	public int addMeetingInviteWithConf(long id, String info, int confirm, MeetingCreateInfo createInfo, LongHolder meetId, BooleanHolder oldModel, StringHolder oldUrl) {
		return addMeetingInviteWithConf(id, info, confirm, createInfo, meetId, oldModel, oldUrl, 10000, true);
	}
	/**
	 * id is sent while id1 is the holder that receives the id read from the reply.
	 */
	public int addMeetingNeedSelect(long id, String startTime, LongHolder id1) {
		return addMeetingNeedSelect(id, startTime, id1, 10000, true);
	}
	public int addNewMeetingInvite(long id, String info, long approver, int confirm, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, int builtinConfType, BooleanHolder oldModel, StringHolder oldUrl) {
		return addNewMeetingInvite(id, info, approver, confirm, inviteDetail, comments, builtinConfType, oldModel, oldUrl, 10000, true);
	}
	/**
	 * This overload passes 30000 instead of 10000, as do modMeetingInviteWithConf and
	 * publishMeetingInviteWithConf.
	 */
	public int addOneMeetingInviteWithConf(long meetingId, long userId, String info, int confirm, MeetingCreateInfo createInfo, boolean listen, BooleanHolder oldModel, StringHolder oldUrl) {
		return addOneMeetingInviteWithConf(meetingId, userId, info, confirm, createInfo, listen, oldModel, oldUrl, 30000, true);
	}
	public int cancelMeetingByAdmin(long id, String name, String reason, StringHolder error) {
		return cancelMeetingByAdmin(id, name, reason, error, 10000, true);
	}
	public int cancelMeetingByRoomAdmin(long id, String roomId, String name, String reason) {
		return cancelMeetingByRoomAdmin(id, roomId, name, reason, 10000, true);
	}
	public int cancelMeetingByRoomBookCreator(long id, String name, String reason) {
		return cancelMeetingByRoomBookCreator(id, name, reason, 10000, true);
	}
	public int cancelMeetingInvite(long id, String reason) {
		return cancelMeetingInvite(id, reason, 10000, true);
	}
	public int checkIfCanApprove(long meetingId, long userId, BooleanHolder canApprove, StringHolder attenderList) {
		return checkIfCanApprove(meetingId, userId, canApprove, attenderList, 10000, true);
	}
	public int closeRemind(long id) {
		return closeRemind(id, 10000, true);
	}
	/**
	 * closeReminds goes through notify, which takes no timeout and returns a boolean rather than a
	 * decoded status.
	 */
	public boolean closeReminds(ArrayList<Long> ids) {
		return closeReminds(ids, true);
	}
	public int closeSignModel(long meeting_id) {
		return closeSignModel(meeting_id, 10000, true);
	}
	/**
	 * comments is packed into the request, while comment is the list that receives comments
	 * decoded from the reply.
	 */
	public int createMeetingInvite(String meetId, long userId, int meetType, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, LongHolder id, ArrayList<MeetingComment> comment) {
		return createMeetingInvite(meetId, userId, meetType, inviteDetail, comments, id, comment, 10000, true);
	}
	/**
	 * Here too comments is the outgoing list and comment collects the reply's list, alongside the
	 * oldModel and oldUrl outputs.
	 */
	public int createNewMeetingInvite(String meetId, long userId, int meetType, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, int builtinConfType, LongHolder id, ArrayList<MeetingComment> comment, BooleanHolder oldModel, StringHolder oldUrl) {
		return createNewMeetingInvite(meetId, userId, meetType, inviteDetail, comments, builtinConfType, id, comment, oldModel, oldUrl, 10000, true);
	}
	public int delComment(long id, long commentId) {
		return delComment(id, commentId, 10000, true);
	}
	public int delMeetingInvite(long id) {
		return delMeetingInvite(id, 10000, true);
	}
	public int delMeetingNeedSelect(long id, long needId) {
		return delMeetingNeedSelect(id, needId, 10000, true);
	}
	public int expMeetingSignInfo(long meeting_id, StringHolder excel_url) {
		return expMeetingSignInfo(meeting_id, excel_url, 10000, true);
	}
	/**
	 * id and action_id are packed into the slots the packer names meetingId and userId, in that
	 * order.
	 */
	public int exportDJMeetInfo(long id, long action_id, StringHolder excel_url, StringHolder statistical_url) {
		return exportDJMeetInfo(id, action_id, excel_url, statistical_url, 10000, true);
	}
	public int exportMeetInfo(long id, long action_id, StringHolder excel_url) {
		return exportMeetInfo(id, action_id, excel_url, 10000, true);
	}
	public int getComments(long meetingId, long commentId, int limit, boolean ascending, ArrayList<MeetingComment> comments, BooleanHolder complete) {
		return getComments(meetingId, commentId, limit, ascending, comments, complete, 10000, true);
	}
	public int getDJMeetingListByMgr(long mgrId, DJMeetingMgrFilter filter, long meetingId, int limit, LongHolder nextCursor, ArrayList<DJMeetingMgrBasicInfo> meetings, StringHolder excel_url) {
		return getDJMeetingListByMgr(mgrId, filter, meetingId, limit, nextCursor, meetings, excel_url, 10000, true);
	}
	public int getMeetInfoHistory(long id, String name, String school, ArrayList<MeetInfoHis> meetInfo) {
		return getMeetInfoHistory(id, name, school, meetInfo, 10000, true);
	}
	public int getMeetInfoHistoryByPage(long id, String name, String school, int start, int offset, IntHolder allNum, ArrayList<MeetInfoHis> meetInfo) {
		return getMeetInfoHistoryByPage(id, name, school, start, offset, allNum, meetInfo, 10000, true);
	}
	public int getMeetNeedSelectList(long meeting_id, ArrayList<MeetNeedSelectInfo> meetNeedSelectInfo) {
		return getMeetNeedSelectList(meeting_id, meetNeedSelectInfo, 10000, true);
	}
	public int getMeetReport(long meeting_id, MeetReportInfo report_info, StringHolder excel_url) {
		return getMeetReport(meeting_id, report_info, excel_url, 10000, true);
	}
	public int getMeetingConf(long meetId, ArrayList<MeetingGroupData> res, StringHolder meetingName) {
		return getMeetingConf(meetId, res, meetingName, 10000, true);
	}
	public int getMeetingConfWithExtra(long id, MeetingExtraInit extra, ArrayList<MeetingGroupData> res, StringHolder meetingName) {
		return getMeetingConfWithExtra(id, extra, res, meetingName, 10000, true);
	}
	public int getMeetingInviteDetail(long parameter, MeetingInviteInfo meetingInviteInfo) {
		return getMeetingInviteDetail(parameter, meetingInviteInfo, 10000, true);
	}
	public int getMeetingInviteDetails(ArrayList<Long> ids, TreeMap<Long, MeetingInviteInfo> res) {
		return getMeetingInviteDetails(ids, res, 10000, true);
	}
	public int getMeetingNeedPersions(long meetId, MeetingNeedPersion res) {
		return getMeetingNeedPersions(meetId, res, 10000, true);
	}
	public int getMeetingServerInfos(ArrayList<Long> ids, String tels, TreeMap<Long, MeetingServerInfo> res) {
		return getMeetingServerInfos(ids, tels, res, 10000, true);
	}
	public int getMeetingSimpleInfo(long parameter, MeetingSimpleInfo meetingSimpleInfo) {
		return getMeetingSimpleInfo(parameter, meetingSimpleInfo, 10000, true);
	}
	public int getMeetingSimpleInfos(ArrayList<Long> ids, TreeMap<Long, MeetingSimpleInfo> res) {
		return getMeetingSimpleInfos(ids, res, 10000, true);
	}
	public int getMyDJMeetingList(long userId, DJMeetingFilter filter, long meetingId, int limit, LongHolder nextCursor, ArrayList<DJMeetingBasicInfo> meetings, StringHolder excel_url) {
		return getMyDJMeetingList(userId, filter, meetingId, limit, nextCursor, meetings, excel_url, 10000, true);
	}
	public int getMyMeetingCountLaskWeek(IntHolder leftCount, IntHolder rightCount) {
		return getMyMeetingCountLaskWeek(leftCount, rightCount, 10000, true);
	}
	public int getMyMeetingList(long userId, MeetingFilter filter, long cursor, int limit, LongHolder nextCursor, ArrayList<MeetingBasicInfo> meetings, StringHolder excel_url) {
		return getMyMeetingList(userId, filter, cursor, limit, nextCursor, meetings, excel_url, 10000, true);
	}
	public int getMyMeetingListLastMonth(long userId, int interval, ArrayList<MeetingListItem> list) {
		return getMyMeetingListLastMonth(userId, interval, list, 10000, true);
	}
	public int getMyMeetingListLastWeek(boolean reverse, ArrayList<MeetingListElem> meetings) {
		return getMyMeetingListLastWeek(reverse, meetings, 10000, true);
	}
	public int getMyMeetingListToday(ArrayList<MeetingListElem> meetings) {
		return getMyMeetingListToday(meetings, 10000, true);
	}
	public int getSignedUsers(long id, ArrayList<MeetingSignMember> usersAndroid, ArrayList<MeetingSignMember> usersIOS) {
		return getSignedUsers(id, usersAndroid, usersIOS, 10000, true);
	}
	/**
	 * Sent with notify and no timeout, so the boolean comes from notify and no reply body is
	 * decoded.
	 */
	public boolean handleTimerTask(long userId, String type, String meetId, String timerId) {
		return handleTimerTask(userId, type, meetId, timerId, true);
	}
	public int imPortMeetAttend(long id, String name, String school, StringHolder excelUrl, ArrayList<String> errMsg, ArrayList<MemberUser> sucMsg, IntHolder code) {
		return imPortMeetAttend(id, name, school, excelUrl, errMsg, sucMsg, code, 10000, true);
	}
	public int immediateWarn(long parameter, MIReminder reminder) {
		return immediateWarn(parameter, reminder, 10000, true);
	}
	public int modMeetingInviteDetail(long id, MeetingInviteDetail inviteDetail, boolean grayNameList) {
		return modMeetingInviteDetail(id, inviteDetail, grayNameList, 10000, true);
	}
	/**
	 * Uses 30000 as its timeout argument, like the other two WithConf calls that pass that value.
	 */
	public int modMeetingInviteWithConf(long id, MeetingCreateInfo createInfo, BooleanHolder oldModel, StringHolder oldUrl) {
		return modMeetingInviteWithConf(id, createInfo, oldModel, oldUrl, 30000, true);
	}
	public int modMeetingNeedSelect(long id, long needSelectId, String startTime) {
		return modMeetingNeedSelect(id, needSelectId, startTime, 10000, true);
	}
	public int modNewMeetingInviteDetail(long id, MeetingInviteDetail inviteDetail, BooleanHolder createNewMeeting, LongHolder newMeetingId, StringHolder msg) {
		return modNewMeetingInviteDetail(id, inviteDetail, createNewMeeting, newMeetingId, msg, 10000, true);
	}
	public int modUserStatus(long meetingId, int userId, String org, int status, CreateUser createUser) {
		return modUserStatus(meetingId, userId, org, status, createUser, 10000, true);
	}
	public int openRemind(long id) {
		return openRemind(id, 10000, true);
	}
	public int openSignModel(long meeting_id, int position, StringHolder url) {
		return openSignModel(meeting_id, position, url, 10000, true);
	}
	public int publishMeetingInviteWithConf(long id, MeetingCreateInfo createInfo, BooleanHolder oldModel, StringHolder oldUrl) {
		return publishMeetingInviteWithConf(id, createInfo, oldModel, oldUrl, 30000, true);
	}
	public int refreshNumberCode(long id, StringHolder code) {
		return refreshNumberCode(id, code, 10000, true);
	}
	public int refreshQRCode(long id, StringHolder url) {
		return refreshQRCode(id, url, 10000, true);
	}
	public int refuseMeetingInvite(long id, String reason) {
		return refuseMeetingInvite(id, reason, 10000, true);
	}
	public int saveMeetingInviteWithConf(long id, String info, int confirm, MeetingCreateInfo createInfo, LongHolder id1, StringHolder url) {
		return saveMeetingInviteWithConf(id, info, confirm, createInfo, id1, url, 10000, true);
	}
	public int sendPrompt(long meetId, int userId, StringHolder promptId) {
		return sendPrompt(meetId, userId, promptId, 10000, true);
	}
	/**
	 * One of the four notify-based calls; its boolean result comes straight from notify.
	 */
	public boolean setMeetLeaveApproveStatus(long id, long approvador, String school, String admin, int status, String reason) {
		return setMeetLeaveApproveStatus(id, approvador, school, admin, status, reason, true);
	}
	public int setMeetReport(long id, MeetReportInfo report_info, StringHolder excel_url) {
		return setMeetReport(id, report_info, excel_url, 10000, true);
	}
	/**
	 * Also notify-based; the six arguments are packed by __packSetMeetRoomApproveStatus and no
	 * reply is unpacked.
	 */
	public boolean setMeetRoomApproveStatus(long id, long approvador, String school, long roomId, String attendees, int status) {
		return setMeetRoomApproveStatus(id, approvador, school, roomId, attendees, status, true);
	}
	public int setMeetingMinutes(long meeting_id, MeetingMinutes minutes_info) {
		return setMeetingMinutes(meeting_id, minutes_info, 10000, true);
	}
	public int setMeetingNeedPerson(long meetd, ArrayList<MemberUser> users) {
		return setMeetingNeedPerson(meetd, users, 10000, true);
	}
	public int setMeetingOrgControl(long id, ArrayList<MeetingGroupData> groups) {
		return setMeetingOrgControl(id, groups, 10000, true);
	}
	public int setapprovreId(long meetingId, long userId, long approverId) {
		return setapprovreId(meetingId, userId, approverId, 10000, true);
	}
	public int signMeetingInvite(long id, String position) {
		return signMeetingInvite(id, position, 10000, true);
	}
	public int signMeetingInviteByCode(long id, String code, String machineCode, LocationInfo loc, LongHolder meetingId) {
		return signMeetingInviteByCode(id, code, machineCode, loc, meetingId, 10000, true);
	}

	/**
	 * Each full overload packs with its __packX, invokes "MeetingInvite" with the method name and
	 * the given timeoutMs and async, and hands the ResponseNode to the matching __unpackX.
	 */
	public int acceptMeetingInvite(long id, int timeoutMs, boolean async) {
		return __unpackAcceptMeetingInvite(invoke("MeetingInvite", "acceptMeetingInvite", __packAcceptMeetingInvite(id), timeoutMs, async));
	}
	public int addMeetingInvite(long id, String info, long approver, int confirm, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, int timeoutMs, boolean async) {
		return __unpackAddMeetingInvite(invoke("MeetingInvite", "addMeetingInvite", __packAddMeetingInvite(id, info, approver, confirm, inviteDetail, comments), timeoutMs, async));
	}
	public int addMeetingInviteComment(long id, MeetingComment comment, LongHolder commentId, int timeoutMs, boolean async) {
		// commentId is filled by __unpackAddMeetingInviteComment only when the reply status reads
		// as zero and the field parses.
		return __unpackAddMeetingInviteComment(invoke("MeetingInvite", "addMeetingInviteComment", __packAddMeetingInviteComment(id, comment), timeoutMs, async), commentId);
	}
	public int addMeetingInviteWithConf(long id, String info, int confirm, MeetingCreateInfo createInfo, LongHolder meetId, BooleanHolder oldModel, StringHolder oldUrl, int timeoutMs, boolean async) {
		return __unpackAddMeetingInviteWithConf(invoke("MeetingInvite", "addMeetingInviteWithConf", __packAddMeetingInviteWithConf(id, info, confirm, createInfo), timeoutMs, async), meetId, oldModel, oldUrl);
	}
	public int addMeetingNeedSelect(long id, String startTime, LongHolder id1, int timeoutMs, boolean async) {
		return __unpackAddMeetingNeedSelect(invoke("MeetingInvite", "addMeetingNeedSelect", __packAddMeetingNeedSelect(id, startTime), timeoutMs, async), id1);
	}
	public int addNewMeetingInvite(long id, String info, long approver, int confirm, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, int builtinConfType, BooleanHolder oldModel, StringHolder oldUrl, int timeoutMs, boolean async) {
		return __unpackAddNewMeetingInvite(invoke("MeetingInvite", "addNewMeetingInvite", __packAddNewMeetingInvite(id, info, approver, confirm, inviteDetail, comments, builtinConfType), timeoutMs, async), oldModel, oldUrl);
	}
	public int addOneMeetingInviteWithConf(long meetingId, long userId, String info, int confirm, MeetingCreateInfo createInfo, boolean listen, BooleanHolder oldModel, StringHolder oldUrl, int timeoutMs, boolean async) {
		return __unpackAddOneMeetingInviteWithConf(invoke("MeetingInvite", "addOneMeetingInviteWithConf", __packAddOneMeetingInviteWithConf(meetingId, userId, info, confirm, createInfo, listen), timeoutMs, async), oldModel, oldUrl);
	}
	public int cancelMeetingByAdmin(long id, String name, String reason, StringHolder error, int timeoutMs, boolean async) {
		return __unpackCancelMeetingByAdmin(invoke("MeetingInvite", "cancelMeetingByAdmin", __packCancelMeetingByAdmin(id, name, reason), timeoutMs, async), error);
	}
	public int cancelMeetingByRoomAdmin(long id, String roomId, String name, String reason, int timeoutMs, boolean async) {
		return __unpackCancelMeetingByRoomAdmin(invoke("MeetingInvite", "cancelMeetingByRoomAdmin", __packCancelMeetingByRoomAdmin(id, roomId, name, reason), timeoutMs, async));
	}
	public int cancelMeetingByRoomBookCreator(long id, String name, String reason, int timeoutMs, boolean async) {
		return __unpackCancelMeetingByRoomBookCreator(invoke("MeetingInvite", "cancelMeetingByRoomBookCreator", __packCancelMeetingByRoomBookCreator(id, name, reason), timeoutMs, async));
	}
	public int cancelMeetingInvite(long id, String reason, int timeoutMs, boolean async) {
		return __unpackCancelMeetingInvite(invoke("MeetingInvite", "cancelMeetingInvite", __packCancelMeetingInvite(id, reason), timeoutMs, async));
	}
	public int checkIfCanApprove(long meetingId, long userId, BooleanHolder canApprove, StringHolder attenderList, int timeoutMs, boolean async) {
		return __unpackCheckIfCanApprove(invoke("MeetingInvite", "checkIfCanApprove", __packCheckIfCanApprove(meetingId, userId), timeoutMs, async), canApprove, attenderList);
	}
	public int closeRemind(long id, int timeoutMs, boolean async) {
		return __unpackCloseRemind(invoke("MeetingInvite", "closeRemind", __packCloseRemind(id), timeoutMs, async));
	}
	/**
	 * Packs the ids and passes them to notify without a timeout; nothing in the reply is read.
	 */
	public boolean closeReminds(ArrayList<Long> ids, boolean async) {
		return notify("MeetingInvite", "closeReminds", __packCloseReminds(ids), async);
	}
	public int closeSignModel(long meeting_id, int timeoutMs, boolean async) {
		return __unpackCloseSignModel(invoke("MeetingInvite", "closeSignModel", __packCloseSignModel(meeting_id), timeoutMs, async));
	}
	public int createMeetingInvite(String meetId, long userId, int meetType, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, LongHolder id, ArrayList<MeetingComment> comment, int timeoutMs, boolean async) {
		// The reply's comments are appended to the comment list that is passed in, not to the
		// outgoing comments.
		return __unpackCreateMeetingInvite(invoke("MeetingInvite", "createMeetingInvite", __packCreateMeetingInvite(meetId, userId, meetType, inviteDetail, comments), timeoutMs, async), id, comment);
	}
	public int createNewMeetingInvite(String meetId, long userId, int meetType, MeetingInviteDetail inviteDetail, ArrayList<MeetingComment> comments, int builtinConfType, LongHolder id, ArrayList<MeetingComment> comment, BooleanHolder oldModel, StringHolder oldUrl, int timeoutMs, boolean async) {
		return __unpackCreateNewMeetingInvite(invoke("MeetingInvite", "createNewMeetingInvite", __packCreateNewMeetingInvite(meetId, userId, meetType, inviteDetail, comments, builtinConfType), timeoutMs, async), id, comment, oldModel, oldUrl);
	}
	public int delComment(long id, long commentId, int timeoutMs, boolean async) {
		return __unpackDelComment(invoke("MeetingInvite", "delComment", __packDelComment(id, commentId), timeoutMs, async));
	}
	public int delMeetingInvite(long id, int timeoutMs, boolean async) {
		return __unpackDelMeetingInvite(invoke("MeetingInvite", "delMeetingInvite", __packDelMeetingInvite(id), timeoutMs, async));
	}
	public int delMeetingNeedSelect(long id, long needId, int timeoutMs, boolean async) {
		return __unpackDelMeetingNeedSelect(invoke("MeetingInvite", "delMeetingNeedSelect", __packDelMeetingNeedSelect(id, needId), timeoutMs, async));
	}
	public int expMeetingSignInfo(long meeting_id, StringHolder excel_url, int timeoutMs, boolean async) {
		return __unpackExpMeetingSignInfo(invoke("MeetingInvite", "expMeetingSignInfo", __packExpMeetingSignInfo(meeting_id), timeoutMs, async), excel_url);
	}
	public int exportDJMeetInfo(long id, long action_id, StringHolder excel_url, StringHolder statistical_url, int timeoutMs, boolean async) {
		return __unpackExportDJMeetInfo(invoke("MeetingInvite", "exportDJMeetInfo", __packExportDJMeetInfo(id, action_id), timeoutMs, async), excel_url, statistical_url);
	}
	public int exportMeetInfo(long id, long action_id, StringHolder excel_url, int timeoutMs, boolean async) {
		return __unpackExportMeetInfo(invoke("MeetingInvite", "exportMeetInfo", __packExportMeetInfo(id, action_id), timeoutMs, async), excel_url);
	}
	public int getComments(long meetingId, long commentId, int limit, boolean ascending, ArrayList<MeetingComment> comments, BooleanHolder complete, int timeoutMs, boolean async) {
		// The ascending flag shapes the request only; whether it is sent depends on its value, as
		// __packGetComments shows.
		return __unpackGetComments(invoke("MeetingInvite", "getComments", __packGetComments(meetingId, commentId, limit, ascending), timeoutMs, async), comments, complete);
	}
	public int getDJMeetingListByMgr(long mgrId, DJMeetingMgrFilter filter, long meetingId, int limit, LongHolder nextCursor, ArrayList<DJMeetingMgrBasicInfo> meetings, StringHolder excel_url, int timeoutMs, boolean async) {
		return __unpackGetDJMeetingListByMgr(invoke("MeetingInvite", "getDJMeetingListByMgr", __packGetDJMeetingListByMgr(mgrId, filter, meetingId, limit), timeoutMs, async), nextCursor, meetings, excel_url);
	}
	public int getMeetInfoHistory(long id, String name, String school, ArrayList<MeetInfoHis> meetInfo, int timeoutMs, boolean async) {
		return __unpackGetMeetInfoHistory(invoke("MeetingInvite", "getMeetInfoHistory", __packGetMeetInfoHistory(id, name, school), timeoutMs, async), meetInfo);
	}
	public int getMeetInfoHistoryByPage(long id, String name, String school, int start, int offset, IntHolder allNum, ArrayList<MeetInfoHis> meetInfo, int timeoutMs, boolean async) {
		return __unpackGetMeetInfoHistoryByPage(invoke("MeetingInvite", "getMeetInfoHistoryByPage", __packGetMeetInfoHistoryByPage(id, name, school, start, offset), timeoutMs, async), allNum, meetInfo);
	}
	public int getMeetNeedSelectList(long meeting_id, ArrayList<MeetNeedSelectInfo> meetNeedSelectInfo, int timeoutMs, boolean async) {
		return __unpackGetMeetNeedSelectList(invoke("MeetingInvite", "getMeetNeedSelectList", __packGetMeetNeedSelectList(meeting_id), timeoutMs, async), meetNeedSelectInfo);
	}
	public int getMeetReport(long meeting_id, MeetReportInfo report_info, StringHolder excel_url, int timeoutMs, boolean async) {
		// A null report_info here means the decoded report is discarded; only excel_url and the
		// status reach the caller.
		return __unpackGetMeetReport(invoke("MeetingInvite", "getMeetReport", __packGetMeetReport(meeting_id), timeoutMs, async), report_info, excel_url);
	}
	public int getMeetingConf(long meetId, ArrayList<MeetingGroupData> res, StringHolder meetingName, int timeoutMs, boolean async) {
		return __unpackGetMeetingConf(invoke("MeetingInvite", "getMeetingConf", __packGetMeetingConf(meetId), timeoutMs, async), res, meetingName);
	}
	public int getMeetingConfWithExtra(long id, MeetingExtraInit extra, ArrayList<MeetingGroupData> res, StringHolder meetingName, int timeoutMs, boolean async) {
		return __unpackGetMeetingConfWithExtra(invoke("MeetingInvite", "getMeetingConfWithExtra", __packGetMeetingConfWithExtra(id, extra), timeoutMs, async), res, meetingName);
	}
	public int getMeetingInviteDetail(long parameter, MeetingInviteInfo meetingInviteInfo, int timeoutMs, boolean async) {
		return __unpackGetMeetingInviteDetail(invoke("MeetingInvite", "getMeetingInviteDetail", __packGetMeetingInviteDetail(parameter), timeoutMs, async), meetingInviteInfo);
	}
	public int getMeetingInviteDetails(ArrayList<Long> ids, TreeMap<Long, MeetingInviteInfo> res, int timeoutMs, boolean async) {
		// res receives map entries keyed by the ids the reply carries, which this code does not
		// check against the ids requested.
		return __unpackGetMeetingInviteDetails(invoke("MeetingInvite", "getMeetingInviteDetails", __packGetMeetingInviteDetails(ids), timeoutMs, async), res);
	}
	public int getMeetingNeedPersions(long meetId, MeetingNeedPersion res, int timeoutMs, boolean async) {
		return __unpackGetMeetingNeedPersions(invoke("MeetingInvite", "getMeetingNeedPersions", __packGetMeetingNeedPersions(meetId), timeoutMs, async), res);
	}
	public int getMeetingServerInfos(ArrayList<Long> ids, String tels, TreeMap<Long, MeetingServerInfo> res, int timeoutMs, boolean async) {
		return __unpackGetMeetingServerInfos(invoke("MeetingInvite", "getMeetingServerInfos", __packGetMeetingServerInfos(ids, tels), timeoutMs, async), res);
	}
	public int getMeetingSimpleInfo(long parameter, MeetingSimpleInfo meetingSimpleInfo, int timeoutMs, boolean async) {
		return __unpackGetMeetingSimpleInfo(invoke("MeetingInvite", "getMeetingSimpleInfo", __packGetMeetingSimpleInfo(parameter), timeoutMs, async), meetingSimpleInfo);
	}
	public int getMeetingSimpleInfos(ArrayList<Long> ids, TreeMap<Long, MeetingSimpleInfo> res, int timeoutMs, boolean async) {
		return __unpackGetMeetingSimpleInfos(invoke("MeetingInvite", "getMeetingSimpleInfos", __packGetMeetingSimpleInfos(ids), timeoutMs, async), res);
	}
	public int getMyDJMeetingList(long userId, DJMeetingFilter filter, long meetingId, int limit, LongHolder nextCursor, ArrayList<DJMeetingBasicInfo> meetings, StringHolder excel_url, int timeoutMs, boolean async) {
		return __unpackGetMyDJMeetingList(invoke("MeetingInvite", "getMyDJMeetingList", __packGetMyDJMeetingList(userId, filter, meetingId, limit), timeoutMs, async), nextCursor, meetings, excel_url);
	}
	public int getMyMeetingCountLaskWeek(IntHolder leftCount, IntHolder rightCount, int timeoutMs, boolean async) {
		// The request is the fixed single zero byte from __packGetMyMeetingCountLaskWeek; only the
		// two count holders carry results.
		return __unpackGetMyMeetingCountLaskWeek(invoke("MeetingInvite", "getMyMeetingCountLaskWeek", __packGetMyMeetingCountLaskWeek(), timeoutMs, async), leftCount, rightCount);
	}
	public int getMyMeetingList(long userId, MeetingFilter filter, long cursor, int limit, LongHolder nextCursor, ArrayList<MeetingBasicInfo> meetings, StringHolder excel_url, int timeoutMs, boolean async) {
		return __unpackGetMyMeetingList(invoke("MeetingInvite", "getMyMeetingList", __packGetMyMeetingList(userId, filter, cursor, limit), timeoutMs, async), nextCursor, meetings, excel_url);
	}
	public int getMyMeetingListLastMonth(long userId, int interval, ArrayList<MeetingListItem> list, int timeoutMs, boolean async) {
		return __unpackGetMyMeetingListLastMonth(invoke("MeetingInvite", "getMyMeetingListLastMonth", __packGetMyMeetingListLastMonth(userId, interval), timeoutMs, async), list);
	}
	public int getMyMeetingListLastWeek(boolean reverse, ArrayList<MeetingListElem> meetings, int timeoutMs, boolean async) {
		return __unpackGetMyMeetingListLastWeek(invoke("MeetingInvite", "getMyMeetingListLastWeek", __packGetMyMeetingListLastWeek(reverse), timeoutMs, async), meetings);
	}
	public int getMyMeetingListToday(ArrayList<MeetingListElem> meetings, int timeoutMs, boolean async) {
		// Sends the fixed zero-count request and appends the decoded elements to meetings.
		return __unpackGetMyMeetingListToday(invoke("MeetingInvite", "getMyMeetingListToday", __packGetMyMeetingListToday(), timeoutMs, async), meetings);
	}
	public int getSignedUsers(long id, ArrayList<MeetingSignMember> usersAndroid, ArrayList<MeetingSignMember> usersIOS, int timeoutMs, boolean async) {
		return __unpackGetSignedUsers(invoke("MeetingInvite", "getSignedUsers", __packGetSignedUsers(id), timeoutMs, async), usersAndroid, usersIOS);
	}
	public boolean handleTimerTask(long userId, String type, String meetId, String timerId, boolean async) {
		// Fire-and-forget through notify; the four arguments are packed and the boolean from
		// notify is returned.
		return notify("MeetingInvite", "handleTimerTask", __packHandleTimerTask(userId, type, meetId, timerId), async);
	}
	public int imPortMeetAttend(long id, String name, String school, StringHolder excelUrl, ArrayList<String> errMsg, ArrayList<MemberUser> sucMsg, IntHolder code, int timeoutMs, boolean async) {
		return __unpackImPortMeetAttend(invoke("MeetingInvite", "imPortMeetAttend", __packImPortMeetAttend(id, name, school), timeoutMs, async), excelUrl, errMsg, sucMsg, code);
	}
	public int immediateWarn(long parameter, MIReminder reminder, int timeoutMs, boolean async) {
		return __unpackImmediateWarn(invoke("MeetingInvite", "immediateWarn", __packImmediateWarn(parameter, reminder), timeoutMs, async));
	}
	public int modMeetingInviteDetail(long id, MeetingInviteDetail inviteDetail, boolean grayNameList, int timeoutMs, boolean async) {
		return __unpackModMeetingInviteDetail(invoke("MeetingInvite", "modMeetingInviteDetail", __packModMeetingInviteDetail(id, inviteDetail, grayNameList), timeoutMs, async));
	}
	public int modMeetingInviteWithConf(long id, MeetingCreateInfo createInfo, BooleanHolder oldModel, StringHolder oldUrl, int timeoutMs, boolean async) {
		return __unpackModMeetingInviteWithConf(invoke("MeetingInvite", "modMeetingInviteWithConf", __packModMeetingInviteWithConf(id, createInfo), timeoutMs, async), oldModel, oldUrl);
	}
	public int modMeetingNeedSelect(long id, long needSelectId, String startTime, int timeoutMs, boolean async) {
		return __unpackModMeetingNeedSelect(invoke("MeetingInvite", "modMeetingNeedSelect", __packModMeetingNeedSelect(id, needSelectId, startTime), timeoutMs, async));
	}
	public int modNewMeetingInviteDetail(long id, MeetingInviteDetail inviteDetail, BooleanHolder createNewMeeting, LongHolder newMeetingId, StringHolder msg, int timeoutMs, boolean async) {
		// The three holders are reset to false, 0 and empty by the unpacker before parsing, so
		// absent reply fields read as those defaults.
		return __unpackModNewMeetingInviteDetail(invoke("MeetingInvite", "modNewMeetingInviteDetail", __packModNewMeetingInviteDetail(id, inviteDetail), timeoutMs, async), createNewMeeting, newMeetingId, msg);
	}
	public int modUserStatus(long meetingId, int userId, String org, int status, CreateUser createUser, int timeoutMs, boolean async) {
		return __unpackModUserStatus(invoke("MeetingInvite", "modUserStatus", __packModUserStatus(meetingId, userId, org, status), timeoutMs, async), createUser);
	}
	public int openRemind(long id, int timeoutMs, boolean async) {
		return __unpackOpenRemind(invoke("MeetingInvite", "openRemind", __packOpenRemind(id), timeoutMs, async));
	}
	public int openSignModel(long meeting_id, int position, StringHolder url, int timeoutMs, boolean async) {
		// position 0 is omitted from the request by the packer; url is reset to empty before the
		// reply is read.
		return __unpackOpenSignModel(invoke("MeetingInvite", "openSignModel", __packOpenSignModel(meeting_id, position), timeoutMs, async), url);
	}
	public int publishMeetingInviteWithConf(long id, MeetingCreateInfo createInfo, BooleanHolder oldModel, StringHolder oldUrl, int timeoutMs, boolean async) {
		return __unpackPublishMeetingInviteWithConf(invoke("MeetingInvite", "publishMeetingInviteWithConf", __packPublishMeetingInviteWithConf(id, createInfo), timeoutMs, async), oldModel, oldUrl);
	}
	public int refreshNumberCode(long id, StringHolder code, int timeoutMs, boolean async) {
		return __unpackRefreshNumberCode(invoke("MeetingInvite", "refreshNumberCode", __packRefreshNumberCode(id), timeoutMs, async), code);
	}
	public int refreshQRCode(long id, StringHolder url, int timeoutMs, boolean async) {
		return __unpackRefreshQRCode(invoke("MeetingInvite", "refreshQRCode", __packRefreshQRCode(id), timeoutMs, async), url);
	}
	public int refuseMeetingInvite(long id, String reason, int timeoutMs, boolean async) {
		return __unpackRefuseMeetingInvite(invoke("MeetingInvite", "refuseMeetingInvite", __packRefuseMeetingInvite(id, reason), timeoutMs, async));
	}
	public int saveMeetingInviteWithConf(long id, String info, int confirm, MeetingCreateInfo createInfo, LongHolder id1, StringHolder url, int timeoutMs, boolean async) {
		return __unpackSaveMeetingInviteWithConf(invoke("MeetingInvite", "saveMeetingInviteWithConf", __packSaveMeetingInviteWithConf(id, info, confirm, createInfo), timeoutMs, async), id1, url);
	}
	public int sendPrompt(long meetId, int userId, StringHolder promptId, int timeoutMs, boolean async) {
		return __unpackSendPrompt(invoke("MeetingInvite", "sendPrompt", __packSendPrompt(meetId, userId), timeoutMs, async), promptId);
	}
	public boolean setMeetLeaveApproveStatus(long id, long approvador, String school, String admin, int status, String reason, boolean async) {
		// notify-based, so the six fields are sent without a timeout and without reading a reply.
		return notify("MeetingInvite", "setMeetLeaveApproveStatus", __packSetMeetLeaveApproveStatus(id, approvador, school, admin, status, reason), async);
	}
	public int setMeetReport(long id, MeetReportInfo report_info, StringHolder excel_url, int timeoutMs, boolean async) {
		return __unpackSetMeetReport(invoke("MeetingInvite", "setMeetReport", __packSetMeetReport(id, report_info), timeoutMs, async), excel_url);
	}
	public boolean setMeetRoomApproveStatus(long id, long approvador, String school, long roomId, String attendees, int status, boolean async) {
		// notify-based like setMeetLeaveApproveStatus; its boolean comes from notify.
		return notify("MeetingInvite", "setMeetRoomApproveStatus", __packSetMeetRoomApproveStatus(id, approvador, school, roomId, attendees, status), async);
	}
	public int setMeetingMinutes(long meeting_id, MeetingMinutes minutes_info, int timeoutMs, boolean async) {
		return __unpackSetMeetingMinutes(invoke("MeetingInvite", "setMeetingMinutes", __packSetMeetingMinutes(meeting_id, minutes_info), timeoutMs, async));
	}
	public int setMeetingNeedPerson(long meetd, ArrayList<MemberUser> users, int timeoutMs, boolean async) {
		return __unpackSetMeetingNeedPerson(invoke("MeetingInvite", "setMeetingNeedPerson", __packSetMeetingNeedPerson(meetd, users), timeoutMs, async));
	}
	public int setMeetingOrgControl(long id, ArrayList<MeetingGroupData> groups, int timeoutMs, boolean async) {
		return __unpackSetMeetingOrgControl(invoke("MeetingInvite", "setMeetingOrgControl", __packSetMeetingOrgControl(id, groups), timeoutMs, async));
	}
	public int setapprovreId(long meetingId, long userId, long approverId, int timeoutMs, boolean async) {
		return __unpackSetapprovreId(invoke("MeetingInvite", "setapprovreId", __packSetapprovreId(meetingId, userId, approverId), timeoutMs, async));
	}
	public int signMeetingInvite(long id, String position, int timeoutMs, boolean async) {
		return __unpackSignMeetingInvite(invoke("MeetingInvite", "signMeetingInvite", __packSignMeetingInvite(id, position), timeoutMs, async));
	}
	public int signMeetingInviteByCode(long id, String code, String machineCode, LocationInfo loc, LongHolder meetingId, int timeoutMs, boolean async) {
		// loc may be null, which drops it from the request; meetingId is preset to 0 and then set
		// from the reply if the reply includes it.
		return __unpackSignMeetingInviteByCode(invoke("MeetingInvite", "signMeetingInviteByCode", __packSignMeetingInviteByCode(id, code, machineCode, loc), timeoutMs, async), meetingId);
	}
}
