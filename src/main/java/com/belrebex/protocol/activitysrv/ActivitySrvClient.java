/*
 * Client-side stubs for a remote service named "ActivitySrv", built on the AaceInvoker transport.
 * Each operation follows one path: a static __pack method serializes the arguments into an exactly
 * sized byte array, a public method hands that array to invoke, asyncCall or notify, and for
 * blocking calls a static __unpack method decodes the ResponseNode into an int status plus
 * caller-supplied holders or collections. Overloads without timeout and noreply fill in fixed
 * defaults and delegate to the full forms. One shared instance is created lazily through get()
 * under a static lock.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds no per-call state, so a single instance returned by get() can serve every caller; all
 * encoding and decoding lives in static methods that a maintainer can test without a connection.
 */
public class ActivitySrvClient extends AaceInvoker
{
	/**
	 * Guards only the first creation of uniqInstance in get(); it is never taken on later calls
	 * once the instance exists.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread taking the lock-free fast path in get() sees a fully constructed
	 * client once the reference is non-null.
	 */
	private static volatile ActivitySrvClient uniqInstance = null;

	/**
	 * Every packer writes the same shape: one leading byte equal to the number of fields that
	 * follow, then each field as a type byte and its value. Here that is 4 fields: three longs,
	 * each preceded by 2, and the info struct, preceded by 6.
	 */
	public static byte[] __packAddActivity(long activityId, long fromAccount,
			long requestId, ActivityInfo info) {
		PackBuffer buffer = new PackBuffer();
		// The constant 5 counts the single-byte writes: 1 field-count byte plus 4 type bytes.
		// Variable parts come from sizeOfLong and info.size(). The array is sized to exactly the
		// bytes written, so any field added below must also be added to this sum.
		byte[] retobj = new byte[5 + buffer.sizeOfLong(activityId) + buffer.sizeOfLong(fromAccount)
				+ buffer.sizeOfLong(requestId) + info.size()];
		buffer.setWriteBuffer(retobj);
		
		// Must equal the number of type-tagged fields written after it; changing the field list
		// means changing this byte too.
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityId);
		buffer.writeByte((byte) 2);
		buffer.writeLong(fromAccount);
		buffer.writeByte((byte) 2);
		buffer.writeLong(requestId);
		// The struct is written by its own packData, so info.size() must report exactly the bytes
		// packData produces or the array length above will not match.
		buffer.writeByte((byte) 6);
		info.packData(buffer);
		
		return retobj;
	}

	/**
	 * Three fields: two longs and a comment struct. The length is 4 fixed bytes, for the count
	 * byte and three type bytes, plus the variable sizes.
	 */
	public static byte[] __packAddActivityComment(long activityUid, long commentId,
			ActivityComment comment) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[4 + buffer.sizeOfLong(activityUid) + buffer.sizeOfLong(commentId)
				+ comment.size()];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 3);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		buffer.writeByte((byte) 2);
		buffer.writeLong(commentId);
		buffer.writeByte((byte) 6);
		comment.packData(buffer);
		
		return retobj;
	}

	/**
	 * Single-long layout shared by several packers below: count byte 1, type byte 2, then the id.
	 * The length is 2 fixed bytes plus sizeOfLong(activityId).
	 */
	public static byte[] __packCancelActivity(long activityId) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(activityId)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityId);
		
		return retobj;
	}

	/**
	 * Encodes a uid and two struct lists. The length is computed in a first pass and the bytes are
	 * written in a second pass, so both passes must treat null and non-null lists in the same way.
	 */
	public static byte[] __packCheckModifyMembers(long uid, ArrayList<InformedDepartment> deleteDepartments, ArrayList<ActivityMember> deleteUsers) {
		PackBuffer buffer = new PackBuffer();
		// The 6 fixed bytes are the count byte, the type byte before uid, and two bytes for each
		// list header: list type 4 plus element type 6.
		int length = 6 + buffer.sizeOfLong(uid);
		
		// A null list costs one byte, because the write pass below emits a single zero byte in
		// place of the element count; a non-null list costs sizeOfInt of its size plus each
		// element's packed size. Example: null departments and two users a and b give 6 +
		// sizeOfLong(uid) + 1 + sizeOfInt(2) + a.size() + b.size().
		if (null == deleteDepartments) {
			length += 1;
		} else {
			length += buffer.sizeOfInt(deleteDepartments.size());
			for (int i = 0; i < deleteDepartments.size(); i++) {
				length += deleteDepartments.get(i).size();
			}
		}
		
		if (null == deleteUsers) {
			length += 1;
		} else {
			length += buffer.sizeOfInt(deleteUsers.size());
			for (int i = 0; i < deleteUsers.size(); i++) {
				length += deleteUsers.get(i).size();
			}
		}
		
		byte[] retobj = new byte[length];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 3);
		buffer.writeByte((byte) 2);
		buffer.writeLong(uid);
		
		// A list field carries two type bytes: 4 for the list itself and 6 for its struct
		// elements.
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 6);
		// Mirrors the length pass: a null list is written as a single zero byte, and an empty list
		// is written through writeInt(0).
		if (null == deleteDepartments) {
			buffer.writeByte((byte) 0);
		} else {
			buffer.writeInt(deleteDepartments.size());
			for (int i = 0; i < deleteDepartments.size(); i++) {
				deleteDepartments.get(i).packData(buffer);
			}
		}
		
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 6);
		if (null == deleteUsers) {
			buffer.writeByte((byte) 0);
		} else {
			buffer.writeInt(deleteUsers.size());
			for (int i = 0; i < deleteUsers.size(); i++) {
				deleteUsers.get(i).packData(buffer);
			}
		}
		
		return retobj;
	}

	/**
	 * Same single-long layout as __packCancelActivity; only the method name passed to invoke
	 * differs.
	 */
	public static byte[] __packCloseSignIn(long activityId) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(activityId)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityId);
		
		return retobj;
	}

	/**
	 * Three fields: fromAccount, requestId and the info struct. The length is 4 fixed bytes, for
	 * the count byte and three type bytes, plus their variable sizes.
	 */
	public static byte[] __packCreateActivity(long fromAccount, long requestId, ActivityInfo info) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[4 + buffer.sizeOfLong(fromAccount) + buffer.sizeOfLong(requestId)
				+ info.size()];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 3);
		buffer.writeByte((byte) 2);
		buffer.writeLong(fromAccount);
		buffer.writeByte((byte) 2);
		buffer.writeLong(requestId);
		buffer.writeByte((byte) 6);
		info.packData(buffer);
		
		return retobj;
	}

	/**
	 * Two fields: the activity id and a comment struct. The length is 3 fixed bytes plus
	 * sizeOfLong and comment.size().
	 */
	public static byte[] __packCreateActivityComment(long activityUid,
			ActivityComment comment) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[3 + buffer.sizeOfLong(activityUid) + comment.size()];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 2);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		buffer.writeByte((byte) 6);
		comment.packData(buffer);
		
		return retobj;
	}

	/**
	 * Single-long layout; the request body is identical to the other one-id packers.
	 */
	public static byte[] __packDeleteActivity(long activityUid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(activityUid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		
		return retobj;
	}

	/**
	 * Two longs. The length is 3 fixed bytes (count byte plus two type bytes) plus both sizeOfLong
	 * values.
	 */
	public static byte[] __packDeleteActivityComment(long activityUid, long commentId) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[3 + buffer.sizeOfLong(activityUid) + buffer.sizeOfLong(commentId)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 2);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		buffer.writeByte((byte) 2);
		buffer.writeLong(commentId);
		
		return retobj;
	}

	/**
	 * Single-long layout carrying the uid to export.
	 */
	public static byte[] __packExportActivity(long uid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(uid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(uid);
		
		return retobj;
	}

	/**
	 * The widest request: nine fields, three of them lists. It follows the same two-pass rule, so
	 * a change to any field must touch both the length sum and the write sequence in the same
	 * order.
	 */
	public static byte[] __packGetActivity(long companyId, long account, int attendeeDepartmentId, ArrayList<Integer> departmentIds, long page, long count,
			ArrayList<Integer> startTimes, ArrayList<Long> isPublis, long authType) {
		PackBuffer buffer = new PackBuffer();
		// The 13 fixed bytes are 1 count byte, 9 field type bytes, and one extra element-type byte
		// for each of the three lists. Example with all lists null: 13 + the sizes of the five
		// scalars + 3, one byte for each null list.
		int length = 13 + buffer.sizeOfLong(companyId) + buffer.sizeOfLong(account) + buffer.sizeOfInt(attendeeDepartmentId);
		
		// Integer list: each element is sized with sizeOfInt, matching the writeInt calls in the
		// write pass.
		if (null == departmentIds) {
			length += 1;
		} else {
			length += buffer.sizeOfInt(departmentIds.size());
			for (int i = 0; i < departmentIds.size(); i++) {
				length += buffer.sizeOfInt(departmentIds.get(i));
			}
		}
		
		// page and count are added here, between the two lists, but only the total matters for the
		// length; the write order below follows the field order.
		length += buffer.sizeOfLong(page) + buffer.sizeOfLong(count);
		
		if (null == startTimes) {
			length += 1;
		} else {
			length += buffer.sizeOfInt(startTimes.size());
			for (int i = 0; i < startTimes.size(); i++) {
				length += buffer.sizeOfInt(startTimes.get(i));
			}
		}
		
		// This list holds Long values, so its elements are sized with sizeOfLong and written with
		// writeLong, unlike the two Integer lists.
		if (null == isPublis) {
			length += 1;
		} else {
			length += buffer.sizeOfInt(isPublis.size());
			for (int i = 0; i < isPublis.size(); i++) {
				length += buffer.sizeOfLong(isPublis.get(i));
			}
		}
		
		length += buffer.sizeOfLong(authType);
		
		byte[] retobj = new byte[length];
		buffer.setWriteBuffer(retobj);
		
		// 9 equals the number of type-tagged fields written below, counting each list as one
		// field.
		buffer.writeByte((byte) 9);
		buffer.writeByte((byte) 2);
		buffer.writeLong(companyId);
		buffer.writeByte((byte) 2);
		buffer.writeLong(account);
		buffer.writeByte((byte) 2);
		buffer.writeInt(attendeeDepartmentId);
		
		// List header: 4 marks a list, and 2 marks integer elements, the same tag used before
		// scalar ints and longs.
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 2);
		if (null == departmentIds) {
			buffer.writeByte((byte) 0);
		} else {
			buffer.writeInt(departmentIds.size());
			for (int i = 0; i < departmentIds.size(); i++) {
				buffer.writeInt(departmentIds.get(i));
			}
		}
		
		// page and count sit between the first and second lists; the field order is part of the
		// wire format.
		buffer.writeByte((byte) 2);
		buffer.writeLong(page);
		buffer.writeByte((byte) 2);
		buffer.writeLong(count);
		
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 2);
		if (null == startTimes) {
			buffer.writeByte((byte) 0);
		} else {
			buffer.writeInt(startTimes.size());
			for (int i = 0; i < startTimes.size(); i++) {
				buffer.writeInt(startTimes.get(i));
			}
		}
		
		// The third list uses the same 4/2 header, but its elements go through writeLong.
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 2);
		if (null == isPublis) {
			buffer.writeByte((byte) 0);
		} else {
			buffer.writeInt(isPublis.size());
			for (int i = 0; i < isPublis.size(); i++) {
				buffer.writeLong(isPublis.get(i));
			}
		}
		
		// authType is the last field; the length sum counts it through sizeOfLong(authType).
		buffer.writeByte((byte) 2);
		buffer.writeLong(authType);
		
		return retobj;
	}

	/**
	 * Four fields, ending with a boolean. The length 6 is 1 count byte, 4 type bytes and 1 byte
	 * for the boolean value, which the code counts as fixed size.
	 */
	public static byte[] __packGetActivityComments(long account, long uid, int page,
			boolean stage) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[6 + buffer.sizeOfLong(account) + buffer.sizeOfLong(uid)
				+ buffer.sizeOfInt(page)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 2);
		buffer.writeLong(account);
		buffer.writeByte((byte) 2);
		buffer.writeLong(uid);
		buffer.writeByte((byte) 2);
		buffer.writeInt(page);
		// Type byte 1 precedes every boolean in these requests, and the matching decoders expect 1
		// before readBoolean.
		buffer.writeByte((byte) 1);
		buffer.writeBoolean(stage);
		
		return retobj;
	}

	/**
	 * Single-long layout carrying the uid to look up.
	 */
	public static byte[] __packGetActivityInfo(long uid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(uid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(uid);
		
		return retobj;
	}

	/**
	 * The request is a single field, a list of longs. With a null list the array is 4 bytes; with
	 * a list it is 3 + sizeOfInt(n) + the sum of sizeOfLong over the ids.
	 */
	public static byte[] __packGetActivityInfoBatch(ArrayList<Long> uids) {
		PackBuffer buffer = new PackBuffer();
		// 3 = count byte, list type 4, element type 2; the element count or the zero byte for null
		// is added next.
		int length = 3;
		
		if (null == uids) {
			length += 1;
		} else {
			length += buffer.sizeOfInt(uids.size());
			for (int i = 0; i < uids.size(); i++) {
				length += buffer.sizeOfLong(uids.get(i));
			}
		}
		
		byte[] retobj = new byte[length];
		buffer.setWriteBuffer(retobj);
		
		// Count byte 1: the whole list counts as one field.
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 2);
		if (null == uids) {
			buffer.writeByte((byte) 0);
		} else {
			buffer.writeInt(uids.size());
			for (int i = 0; i < uids.size(); i++) {
				buffer.writeLong(uids.get(i));
			}
		}
		
		return retobj;
	}

	/**
	 * Single-long layout carrying the uid.
	 */
	public static byte[] __packGetActivityInformedUsers(long uid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(uid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(uid);
		
		return retobj;
	}

	/**
	 * Single-long layout carrying the activity id.
	 */
	public static byte[] __packGetSignedUsers(long activityUid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(activityUid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		
		return retobj;
	}

	/**
	 * Single-long layout; the matching decoder returns a string, not just a status.
	 */
	public static byte[] __packInitiateSignIn(long activityUid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(activityUid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		
		return retobj;
	}

	/**
	 * Single-long layout carrying the activity id.
	 */
	public static byte[] __packInvalidActivitis(long activityUid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfLong(activityUid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		
		return retobj;
	}

	/**
	 * The only packer with a variable field count: the stage boolean is appended as a third field
	 * only when true. With stage false the request has two fields and the boolean is absent.
	 */
	public static byte[] __packModifyActivity(long uid, ActivityInfo newInfo, boolean stage) {
		PackBuffer buffer = new PackBuffer();
		// Both the leading count byte and the extra length depend on this value, so it is chosen
		// before sizing the array.
		byte count = 2;
		if(stage) {
			count = 3;
		}
		// 3 = count byte, type byte 2 before uid, type byte 6 before the struct.
		int length = 3 + buffer.sizeOfLong(uid) + newInfo.size();
		// the stage flag field is only written when it is set
		if(count>2) {
			// Two more bytes: type byte 1 and the one-byte boolean.
			length += 2;
		}
		byte[] retobj = new byte[length];
		buffer.setWriteBuffer(retobj);
		
		// Writes 2 or 3, matching the fields that actually follow.
		buffer.writeByte(count);
		buffer.writeByte((byte) 2);
		buffer.writeLong(uid);
		buffer.writeByte((byte) 6);
		newInfo.packData(buffer);
		if(count>2) {
			buffer.writeByte((byte) 1);
			buffer.writeBoolean(stage);
		}
		
		return retobj;
	}

	/**
	 * A one-string request: count byte, type byte 3, then the string. The length is 2 +
	 * sizeOfString(notification).
	 */
	public static byte[] __packPushRemind(String notification) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[2 + buffer.sizeOfString(notification)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 1);
		buffer.writeByte((byte) 3);
		buffer.writeString(notification);
		
		return retobj;
	}

	/**
	 * A long and a boolean. The length 4 is the count byte, two type bytes and the boolean byte.
	 */
	public static byte[] __packRegisterActivity(long activityUid, boolean register) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[4 + buffer.sizeOfLong(activityUid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 2);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		buffer.writeByte((byte) 1);
		buffer.writeBoolean(register);
		
		return retobj;
	}

	/**
	 * A long and two strings; type byte 3 precedes each string. The length is 4 fixed bytes plus
	 * the three variable sizes.
	 */
	public static byte[] __packSignInActivity(long activityUid, String barcode, String sid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[4 + buffer.sizeOfLong(activityUid) + buffer.sizeOfString(barcode)
				+ buffer.sizeOfString(sid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 3);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		// barcode is written before sid, so the two strings must not be swapped.
		buffer.writeByte((byte) 3);
		buffer.writeString(barcode);
		buffer.writeByte((byte) 3);
		buffer.writeString(sid);
		
		return retobj;
	}

	/**
	 * Same layout as __packSignInActivity, with location in the place of barcode.
	 */
	public static byte[] __packSignInByLocation(long activityUid, String location,
			String sid) {
		PackBuffer buffer = new PackBuffer();
		byte[] retobj = new byte[4 + buffer.sizeOfLong(activityUid) + buffer.sizeOfString(location)
				+ buffer.sizeOfString(sid)];
		buffer.setWriteBuffer(retobj);
		
		buffer.writeByte((byte) 3);
		buffer.writeByte((byte) 2);
		buffer.writeLong(activityUid);
		buffer.writeByte((byte) 3);
		buffer.writeString(location);
		buffer.writeByte((byte) 3);
		buffer.writeString(sid);
		
		return retobj;
	}

	/**
	 * A list of longs followed by an int. The length 4 is the count byte, the two list header
	 * bytes and the type byte before startTime.
	 */
	public static byte[] __packUpdateActivityStatus(ArrayList<Long> uids, int startTime) {
		PackBuffer buffer = new PackBuffer();
		int length = 4 + buffer.sizeOfInt(startTime);
		
		if (null == uids) {
			length += 1;
		} else {
			length += buffer.sizeOfInt(uids.size());
			for (int i = 0; i < uids.size(); i++) {
				length += buffer.sizeOfLong(uids.get(i));
			}
		}
		
		byte[] retobj = new byte[length];
		buffer.setWriteBuffer(retobj);
		
		// Count byte 2: the list and startTime.
		buffer.writeByte((byte) 2);
		buffer.writeByte((byte) 4);
		buffer.writeByte((byte) 2);
		if (null == uids) {
			buffer.writeByte((byte) 0);
		} else {
			buffer.writeInt(uids.size());
			for (int i = 0; i < uids.size(); i++) {
				buffer.writeLong(uids.get(i));
			}
		}
		
		buffer.writeByte((byte) 2);
		buffer.writeInt(startTime);
		
		return retobj;
	}

	/**
	 * Decoding pattern for the status-only replies. A nonzero ResponseNode retcode is returned
	 * unchanged without reading data. Otherwise the first int in the payload is the result, and a
	 * payload too short or malformed to read becomes -90006.
	 */
	public static int __unpackAddActivity(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			// Status-only decoders map every read failure to -90006, so a caller cannot tell a
			// transport failure from a decode failure apart from this value.
			return -90006;
		}
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackAddActivityComment(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackCancelActivity(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Decoding pattern for replies with outputs. The leading int is the result; then each output
	 * is read as a header whose type is checked with PackBuffer.isType, followed by its value.
	 * Decoded members are appended to deleteMembers, which is not cleared, so callers should pass
	 * an empty list.
	 */
	public static int __unpackCheckModifyMembers(ResponseNode rspnode, ArrayList<ActivityMember> deleteMembers) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		// Preset so that a failure in the very first readInt leaves -90006 as the result.
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			// Fewer bytes than output fields means there is nothing left to decode. Example: a
			// reply holding only ret = -3 makes remaining() 0, the throw is caught, and -3 is
			// returned unchanged because it is nonzero.
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			// The output must carry a list header; any other type aborts decoding through the
			// catch below.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			// The element count is bounded to the range 0 to 10485760 before ensureCapacity, so a
			// corrupt count cannot trigger a huge or negative allocation.
			int size = buffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			deleteMembers.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				ActivityMember elem = new ActivityMember();
				elem.unpackData(buffer);
				// Elements are added as they decode, so a failure partway through leaves the
				// already decoded members in the list.
				deleteMembers.add(elem);
			}
		} catch (PackException e) {
			// Only a success code is replaced by -90006 on a decode error; a nonzero server result
			// is kept as is, even if the outputs could not be read.
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackCloseSignIn(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Decodes the status and then one long into activityUid. If decoding fails, the holder keeps
	 * whatever value it had before.
	 */
	public static int __unpackCreateActivity(ResponseNode rspnode, LongHolder activityUid) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			// One output field, so at least one byte must follow the status.
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			// Type 2 must precede the long, matching how longs are tagged in the requests.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			activityUid.setValue(buffer.readLong());
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Same shape as __unpackCreateActivity, filling commentId instead.
	 */
	public static int __unpackCreateActivityComment(ResponseNode rspnode, LongHolder commentId) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			commentId.setValue(buffer.readLong());
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackDeleteActivity(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackDeleteActivityComment(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Three outputs in a fixed order: two strings, then a double. Each holder is set as soon as
	 * its value decodes, so a failure on price still leaves url and deadline filled.
	 */
	public static int __unpackExportActivity(ResponseNode rspnode, StringHolder url,
			StringHolder deadline, DoubleHolder price) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			// Three output fields, so at least three bytes (one header each) must remain after the
			// status.
			if (buffer.remaining() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			url.setValue(buffer.readString());
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			deadline.setValue(buffer.readString());
			
			// Type 7 is the tag this decoder requires before readDouble.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 7)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			price.setValue(buffer.readDouble());
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * The boolean comes before the list in this reply; __unpackGetActivityComments uses the
	 * opposite order. infos is appended to, not cleared.
	 */
	public static int __unpackGetActivity(ResponseNode rspnode, BooleanHolder hasMore,
			ArrayList<ActivityBriefInfo> infos) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			// Two outputs, the boolean and the list, so at least two header bytes must remain.
			if (buffer.remaining() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			// Type 1 before the boolean, the same tag the request side writes before booleans.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			hasMore.setValue(buffer.readBoolean());
			
			// The list header follows immediately after the boolean value.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int size = buffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			infos.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				ActivityBriefInfo elem = new ActivityBriefInfo();
				elem.unpackData(buffer);
				infos.add(elem);
			}
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * The list comes first and hasMore last; if the list fails to decode, hasMore is never set.
	 */
	public static int __unpackGetActivityComments(ResponseNode rspnode, ArrayList<ActivityComment> comments,
			BooleanHolder hasMore) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			// Requires two header bytes for the two outputs before any reading starts.
			if (buffer.remaining() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int size = buffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			comments.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				ActivityComment elem = new ActivityComment();
				elem.unpackData(buffer);
				comments.add(elem);
			}
			
			// Read only after all size elements are consumed, so a wrong element size in
			// ActivityComment.unpackData shifts this header and fails the type check.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			hasMore.setValue(buffer.readBoolean());
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Decodes one struct in place into the caller's ActivityDetail through its unpackData.
	 */
	public static int __unpackGetActivityInfo(ResponseNode rspnode, ActivityDetail info) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			// Type 6 marks a struct, the same tag the packers write before packData.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (null == info) {
				info = new ActivityDetail();
			}
			info.unpackData(buffer);
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * The single output is a map with tag 5: each entry is a long key followed by an
	 * ActivityBriefInfo. Entries are put into the caller's TreeMap, so existing keys are
	 * overwritten and other entries stay.
	 */
	public static int __unpackGetActivityInfoBatch(ResponseNode rspnode, TreeMap<Long, ActivityBriefInfo> infoList) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			// The same 0 to 10485760 bound as for lists; the TreeMap is not presized.
			int size = buffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i = 0; i < size; i++) {
				// Key and value are read one after the other for each entry, so the key must be
				// decoded before the struct.
				Long keyElem = new Long(buffer.readLong());
				ActivityBriefInfo valElem = new ActivityBriefInfo();
				valElem.unpackData(buffer);
				// If the reply repeats a key, TreeMap.put keeps the later value; the map can hold
				// fewer entries than size.
				infoList.put(keyElem, valElem);
			}
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Same list decoding as __unpackCheckModifyMembers, appending into informedUsers.
	 */
	public static int __unpackGetActivityInformedUsers(ResponseNode rspnode, ArrayList<ActivityMember> informedUsers) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int size = buffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			informedUsers.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				ActivityMember elem = new ActivityMember();
				elem.unpackData(buffer);
				informedUsers.add(elem);
			}
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Two member lists in a row, signed first and unsigned second; both are appended to, never
	 * cleared.
	 */
	public static int __unpackGetSignedUsers(ResponseNode rspnode, ArrayList<ActivityMember> signedUsers,
			ArrayList<ActivityMember> unsignedUsers) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			// Two list outputs, so at least two header bytes must remain.
			if (buffer.remaining() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			int size = buffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			signedUsers.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				ActivityMember elem = new ActivityMember();
				elem.unpackData(buffer);
				signedUsers.add(elem);
			}
			
			// The second list header is read right after the last signed member, so both lists
			// depend on ActivityMember.unpackData consuming exactly its own bytes.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			
			// The size variable is reused; the second count gets its own bound check before
			// allocation.
			size = buffer.readInt();
			if (size > 10485760 || size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			unsignedUsers.ensureCapacity(size);
			for (int i = 0; i < size; i++) {
				ActivityMember elem = new ActivityMember();
				elem.unpackData(buffer);
				unsignedUsers.add(elem);
			}
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Decodes the status and one string into barcode.
	 */
	public static int __unpackInitiateSignIn(ResponseNode rspnode, StringHolder barcode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			// Type 3 must precede the string, matching the string tag in the requests.
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			barcode.setValue(buffer.readString());
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackInvalidActivitis(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackModifyActivity(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Same status-only decoding as __unpackAddActivity.
	 */
	public static int __unpackRegisterActivity(ResponseNode rspnode) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		try {
			int ret = buffer.readInt();
			
			return ret;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Decodes the status and one long into signedTime, in the same shape as
	 * __unpackCreateActivity.
	 */
	public static int __unpackSignInActivity(ResponseNode rspnode, LongHolder signedTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			signedTime.setValue(buffer.readLong());
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Identical decoding to __unpackSignInActivity.
	 */
	public static int __unpackSignInByLocation(ResponseNode rspnode, LongHolder signedTime) {
		int retcode = rspnode.getRetcode();
		if (retcode != 0) {
			return retcode;
		}
		
		PackBuffer buffer = new PackBuffer();
		buffer.setReadBuffer(rspnode.getRspdata());
		
		int ret = -90006;
		try {
			ret = buffer.readInt();
			
			if (buffer.remaining() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			
			if (!PackBuffer.isType(buffer.readHeader().type, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			signedTime.setValue(buffer.readLong());
		} catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		
		return ret;
	}

	/**
	 * Lazy singleton with double-checked locking: the first check avoids the lock once the
	 * instance exists, and the second check under the lock stops two racing threads from each
	 * creating a client.
	 */
	public static ActivitySrvClient get()
	{
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();

		// Another thread may have created the instance while this one waited for the lock.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}

		uniqInstance = new ActivitySrvClient();

		// Unlocked only after the volatile write, so waiting threads see the new instance on their
		// re-check.
		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * Convenience overloads from here on add a default timeout and noreply = true, then delegate.
	 * The timeout is 6000 for most calls and 10000 for addActivity, checkModifyMembers,
	 * createActivity, exportActivity, getActivity, getActivityInfoBatch, invalidActivitis and
	 * modifyActivity, in both the blocking and async forms.
	 */
	public int InitiateSignIn(long activityUid, StringHolder barcode) {
		return InitiateSignIn(activityUid, barcode, 6000, true);
	}

	public int addActivity(long activityId, long fromAccount, long requestId, ActivityInfo info) {
		return addActivity(activityId, fromAccount, requestId, info, 10000, true);
	}

	public int addActivityComment(long activityUid, long commentId,	ActivityComment comment) {
		return addActivityComment(activityUid, commentId, comment, 6000, true);
	}

	/**
	 * The async defaults match the blocking ones for the same operation, so switching between them
	 * does not change the timeout.
	 */
	public boolean async_InitiateSignIn(long activityUid, InitiateSignInCallback callback) {
		return async_InitiateSignIn(activityUid, callback, 6000, true);
	}

	/**
	 * 10000 here, as in the blocking addActivity.
	 */
	public boolean async_addActivity(long activityId, long fromAccount, long requestId,
			ActivityInfo info, AddActivityCallback callback) {
		return async_addActivity(activityId, fromAccount, requestId, info, callback, 10000, true);
	}

	public boolean async_addActivityComment(long activityUid, long commentId,
			ActivityComment comment, AddActivityCommentCallback callback) {
		return async_addActivityComment(activityUid, commentId, comment, callback, 6000, true);
	}

	public boolean async_cancelActivity(long activityId, CancelActivityCallback callback) {
		return async_cancelActivity(activityId, callback, 6000, true);
	}

	public boolean async_checkModifyMembers(long uid, ArrayList<InformedDepartment> deleteDepartments,
			ArrayList<ActivityMember> deleteUsers, CheckModifyMembersCallback callback) {
		return async_checkModifyMembers(uid, deleteDepartments, deleteUsers, callback, 10000, true);
	}

	public boolean async_closeSignIn(long activityId, CloseSignInCallback callback) {
		return async_closeSignIn(activityId, callback, 6000, true);
	}

	public boolean async_createActivity(long fromAccount, long requestId, ActivityInfo info,
			CreateActivityCallback callback) {
		return async_createActivity(fromAccount, requestId, info, callback, 10000, true);
	}

	public boolean async_createActivityComment(long activityUid,
			ActivityComment comment, CreateActivityCommentCallback callback) {
		return async_createActivityComment(activityUid, comment, callback, 6000, true);
	}

	public boolean async_deleteActivity(long activityUid, DeleteActivityCallback callback) {
		return async_deleteActivity(activityUid, callback, 6000, true);
	}

	public boolean async_deleteActivityComment(long activityUid, long commentId,
			DeleteActivityCommentCallback callback) {
		return async_deleteActivityComment(activityUid, commentId, callback, 6000, true);
	}

	public boolean async_exportActivity(long uid, ExportActivityCallback callback) {
		return async_exportActivity(uid, callback, 10000, true);
	}

	public boolean async_getActivity(long companyId, long account, int attendeeDepartmentId,
			ArrayList<Integer> departmentIds, long page, long count, ArrayList<Integer> startTimes,
			ArrayList<Long> isPublis, long authType, GetActivityCallback callback) {
		return async_getActivity(companyId, account, attendeeDepartmentId, departmentIds, page,
				count, startTimes, isPublis, authType, callback, 10000, true);
	}

	public boolean async_getActivityComments(long account, long uid, int page, boolean stage,
			GetActivityCommentsCallback callback) {
		return async_getActivityComments(account, uid, page, stage, callback, 6000, true);
	}

	public boolean async_getActivityInfo(long uid, GetActivityInfoCallback callback) {
		return async_getActivityInfo(uid, callback, 6000, true);
	}

	public boolean async_getActivityInfoBatch(ArrayList<Long> uids,
			GetActivityInfoBatchCallback callback) {
		return async_getActivityInfoBatch(uids, callback, 10000, true);
	}

	public boolean async_getActivityInformedUsers(long uid,
			GetActivityInformedUsersCallback callback) {
		return async_getActivityInformedUsers(uid, callback, 6000, true);
	}

	public boolean async_getSignedUsers(long activityUid, GetSignedUsersCallback callback) {
		return async_getSignedUsers(activityUid, callback, 6000, true);
	}

	public boolean async_invalidActivitis(long activityUid, InvalidActivitisCallback callback) {
		return async_invalidActivitis(activityUid, callback, 10000, true);
	}

	public boolean async_modifyActivity(long uid, ActivityInfo newInfo, boolean stage,
			ModifyActivityCallback callback) {
		return async_modifyActivity(uid, newInfo, stage, callback, 10000, true);
	}

	public boolean async_registerActivity(long activityUid, boolean register,
			RegisterActivityCallback callback) {
		return async_registerActivity(activityUid, register, callback, 6000, true);
	}

	public boolean async_signInActivity(long activityUid, String barcode, String sid,
			SignInActivityCallback callback) {
		return async_signInActivity(activityUid, barcode, sid, callback, 6000, true);
	}

	public boolean async_signInByLocation(long activityUid, String location, String sid,
			SignInByLocationCallback callback) {
		return async_signInByLocation(activityUid, location, sid, callback, 6000, true);
	}

	public int cancelActivity(long activityId) {
		return cancelActivity(activityId, 6000, true);
	}

	/**
	 * deleteMembers receives the decoded result, while deleteDepartments and deleteUsers only feed
	 * the request.
	 */
	public int checkModifyMembers(long uid, ArrayList<InformedDepartment> deleteDepartments,
			ArrayList<ActivityMember> deleteUsers, ArrayList<ActivityMember> deleteMembers) {
		return checkModifyMembers(uid, deleteDepartments, deleteUsers, deleteMembers, 10000, true);
	}

	public int closeSignIn(long activityId) {
		return closeSignIn(activityId, 6000, true);
	}

	public int createActivity(long fromAccount, long requestId, ActivityInfo info,
			LongHolder activityUid) {
		return createActivity(fromAccount, requestId, info, activityUid, 10000, true);
	}

	public int createActivityComment(long activityUid, ActivityComment comment,
			LongHolder commentId) {
		return createActivityComment(activityUid, comment, commentId, 6000, true);
	}

	public int deleteActivity(long activityUid) {
		return deleteActivity(activityUid, 6000, true);
	}

	public int deleteActivityComment(long activityUid, long commentId) {
		return deleteActivityComment(activityUid, commentId, 6000, true);
	}

	public int exportActivity(long uid, StringHolder url, StringHolder deadline,
			DoubleHolder price) {
		return exportActivity(uid, url, deadline, price, 10000, true);
	}

	/**
	 * The longest delegation; keep the argument order identical to the full overload, because
	 * several parameters share the types long and ArrayList.
	 */
	public int getActivity(long companyId, long account, int attendeeDepartmentId,
			ArrayList<Integer> departmentIds, long page, long count, ArrayList<Integer> startTimes,
			ArrayList<Long> isPublis, long authType, BooleanHolder hasMore,
			ArrayList<ActivityBriefInfo> infos) {
		return getActivity(companyId, account, attendeeDepartmentId, departmentIds, page, count,
				startTimes, isPublis, authType, hasMore, infos, 10000, true);
	}

	public int getActivityComments(long account, long uid, int page, boolean stage,
			ArrayList<ActivityComment> comments, BooleanHolder hasMore) {
		return getActivityComments(account, uid, page, stage, comments, hasMore, 6000, true);
	}

	/**
	 * info is filled in place by the decoder.
	 */
	public int getActivityInfo(long uid, ActivityDetail info) {
		return getActivityInfo(uid, info, 6000, true);
	}

	/**
	 * Results land in the caller's TreeMap, keyed by the long ids from the reply.
	 */
	public int getActivityInfoBatch(ArrayList<Long> uids,
			TreeMap<Long, ActivityBriefInfo> infoList) {
		return getActivityInfoBatch(uids, infoList, 10000, true);
	}

	public int getActivityInformedUsers(long uid, ArrayList<ActivityMember> informedUsers) {
		return getActivityInformedUsers(uid, informedUsers, 6000, true);
	}

	public int getSignedUsers(long activityUid, ArrayList<ActivityMember> signedUsers,
			ArrayList<ActivityMember> unsignedUsers) {
		return getSignedUsers(activityUid, signedUsers, unsignedUsers, 6000, true);
	}

	public int invalidActivitis(long activityUid) {
		return invalidActivitis(activityUid, 10000, true);
	}

	public int modifyActivity(long uid, ActivityInfo newInfo, boolean stage) {
		return modifyActivity(uid, newInfo, stage, 10000, true);
	}

	/**
	 * Notification calls take no timeout; the default only sets noreply to true.
	 */
	public boolean pushRemind(String notification) {
		return pushRemind(notification, true);
	}

	public int registerActivity(long activityUid, boolean register) {
		return registerActivity(activityUid, register, 6000, true);
	}

	public int signInActivity(long activityUid, String barcode, String sid, LongHolder signedTime) {
		return signInActivity(activityUid, barcode, sid, signedTime, 6000, true);
	}

	public int signInByLocation(long activityUid, String location, String sid, LongHolder signedTime) {
		return signInByLocation(activityUid, location, sid, signedTime, 6000, true);
	}

	/**
	 * Like pushRemind, only noreply is defaulted.
	 */
	public boolean updateActivityStatus(ArrayList<Long> uids, int startTime) {
		return updateActivityStatus(uids, startTime, true);
	}

	/**
	 * Blocking pattern shared by every int-returning call: pack, invoke with the service name
	 * "ActivitySrv" and a method name string, then unpack. The method string is what selects the
	 * remote operation, so it must match the packer used.
	 */
	public int InitiateSignIn(long activityUid, StringHolder barcode, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "InitiateSignIn", __packInitiateSignIn(activityUid), timeout, noreply);

		return __unpackInitiateSignIn(rspnode, barcode);
	}

	/**
	 * The returned int is the ResponseNode retcode, the server result, or -90006 on a decode
	 * failure.
	 */
	public int addActivity(long activityId, long fromAccount, long requestId, ActivityInfo info, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "addActivity", __packAddActivity(activityId, fromAccount, requestId, info), timeout, noreply);

		return __unpackAddActivity(rspnode);
	}

	public int addActivityComment(long activityUid, long commentId,
			ActivityComment comment, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "addActivityComment", __packAddActivityComment(activityUid, commentId, comment), timeout, noreply);

		return __unpackAddActivityComment(rspnode);
	}

	/**
	 * Async pattern: the same packer as the blocking form, so the request bytes are identical; the
	 * boolean comes straight from asyncCall, and the reply goes to the callback instead of a
	 * decoder here.
	 */
	public boolean async_InitiateSignIn(long activityUid, InitiateSignInCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "InitiateSignIn", __packInitiateSignIn(activityUid), callback, timeout, noreply);
	}

	public boolean async_addActivity(long activityId, long fromAccount, long requestId,
			ActivityInfo info, AddActivityCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "addActivity", __packAddActivity(activityId, fromAccount, requestId, info), callback, timeout, noreply);
	}

	public boolean async_addActivityComment(long activityUid, long commentId,
			ActivityComment comment, AddActivityCommentCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "addActivityComment", __packAddActivityComment(activityUid, commentId, comment), callback, timeout, noreply);
	}

	public boolean async_cancelActivity(long activityId, CancelActivityCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "cancelActivity", __packCancelActivity(activityId), callback, timeout, noreply);
	}

	public boolean async_checkModifyMembers(long uid, ArrayList<InformedDepartment> deleteDepartments,
			ArrayList<ActivityMember> deleteUsers, CheckModifyMembersCallback callback, int timeout, boolean noreply) {
		// The list arguments are serialized now, before asyncCall, so changing them after this
		// returns does not alter the request.
		return asyncCall("ActivitySrv", "checkModifyMembers", __packCheckModifyMembers(uid, deleteDepartments, deleteUsers), callback, timeout, noreply);
	}

	public boolean async_closeSignIn(long activityId, CloseSignInCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "closeSignIn", __packCloseSignIn(activityId), callback, timeout, noreply);
	}

	public boolean async_createActivity(long fromAccount, long requestId, ActivityInfo info,
			CreateActivityCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "createActivity", __packCreateActivity(fromAccount, requestId, info), callback, timeout, noreply);
	}

	public boolean async_createActivityComment(long activityUid,
			ActivityComment comment, CreateActivityCommentCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "createActivityComment", __packCreateActivityComment(activityUid, comment), callback, timeout, noreply);
	}

	public boolean async_deleteActivity(long activityUid,
			DeleteActivityCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "deleteActivity", __packDeleteActivity(activityUid), callback, timeout, noreply);
	}

	public boolean async_deleteActivityComment(long activityUid, long commentId,
			DeleteActivityCommentCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "deleteActivityComment", __packDeleteActivityComment(activityUid, commentId), callback, timeout, noreply);
	}

	public boolean async_exportActivity(long uid, ExportActivityCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "exportActivity", __packExportActivity(uid), callback, timeout, noreply);
	}

	public boolean async_getActivity(long companyId, long account, int attendeeDepartmentId,
			ArrayList<Integer> departmentIds, long page, long count, ArrayList<Integer> startTimes,
			ArrayList<Long> isPublis, long authType, GetActivityCallback callback, int timeout, boolean noreply) {
		// Same nine-field packer and argument order as the blocking getActivity.
		return asyncCall("ActivitySrv", "getActivity", __packGetActivity(companyId, account, attendeeDepartmentId, departmentIds, page, count, startTimes, isPublis, authType), callback, timeout, noreply);
	}

	public boolean async_getActivityComments(long account, long uid, int page,
			boolean stage, GetActivityCommentsCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "getActivityComments", __packGetActivityComments(account, uid, page, stage), callback, timeout, noreply);
	}

	public boolean async_getActivityInfo(long uid, GetActivityInfoCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "getActivityInfo", __packGetActivityInfo(uid), callback, timeout, noreply);
	}

	public boolean async_getActivityInfoBatch(ArrayList<Long> uids,
			GetActivityInfoBatchCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "getActivityInfoBatch", __packGetActivityInfoBatch(uids), callback, timeout, noreply);
	}

	public boolean async_getActivityInformedUsers(long uid,
			GetActivityInformedUsersCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "getActivityInformedUsers", __packGetActivityInformedUsers(uid), callback, timeout, noreply);
	}

	public boolean async_getSignedUsers(long activityUid, GetSignedUsersCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "getSignedUsers", __packGetSignedUsers(activityUid), callback, timeout, noreply);
	}

	public boolean async_invalidActivitis(long activityUid, InvalidActivitisCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "invalidActivitis", __packInvalidActivitis(activityUid), callback, timeout, noreply);
	}

	public boolean async_modifyActivity(long uid, ActivityInfo newInfo, boolean stage,
			ModifyActivityCallback callback, int timeout, boolean noreply) {
		// The stage flag decides whether the request carries two fields or three.
		return asyncCall("ActivitySrv", "modifyActivity", __packModifyActivity(uid, newInfo, stage), callback, timeout, noreply);
	}

	public boolean async_registerActivity(long activityUid, boolean register,
			RegisterActivityCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "registerActivity", __packRegisterActivity(activityUid, register), callback, timeout, noreply);
	}

	public boolean async_signInActivity(long activityUid, String barcode, String sid,
			SignInActivityCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "signInActivity", __packSignInActivity(activityUid, barcode, sid), callback, timeout, noreply);
	}

	public boolean async_signInByLocation(long activityUid, String location, String sid,
			SignInByLocationCallback callback, int timeout, boolean noreply) {
		return asyncCall("ActivitySrv", "signInByLocation", __packSignInByLocation(activityUid, location, sid), callback, timeout, noreply);
	}

	/**
	 * Status-only call; no output arguments are decoded.
	 */
	public int cancelActivity(long activityId, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "cancelActivity", __packCancelActivity(activityId), timeout, noreply);

		return __unpackCancelActivity(rspnode);
	}

	public int checkModifyMembers(long uid, ArrayList<InformedDepartment> deleteDepartments,
			ArrayList<ActivityMember> deleteUsers, ArrayList<ActivityMember> deleteMembers, int timeout, boolean noreply) {
		// Only deleteMembers goes to the decoder; the other lists are consumed by the packer.
		ResponseNode rspnode = invoke("ActivitySrv", "checkModifyMembers", __packCheckModifyMembers(uid, deleteDepartments, deleteUsers), timeout, noreply);

		return __unpackCheckModifyMembers(rspnode, deleteMembers);
	}

	public int closeSignIn(long activityId, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "closeSignIn", __packCloseSignIn(activityId), timeout, noreply);

		return __unpackCloseSignIn(rspnode);
	}

	public int createActivity(long fromAccount, long requestId, ActivityInfo info,
			LongHolder activityUid, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "createActivity", __packCreateActivity(fromAccount, requestId, info), timeout, noreply);

		return __unpackCreateActivity(rspnode, activityUid);
	}

	public int createActivityComment(long activityUid, ActivityComment comment,
			LongHolder commentId, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "createActivityComment", __packCreateActivityComment(activityUid, comment), timeout, noreply);

		return __unpackCreateActivityComment(rspnode, commentId);
	}

	public int deleteActivity(long activityUid, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "deleteActivity", __packDeleteActivity(activityUid), timeout, noreply);

		return __unpackDeleteActivity(rspnode);
	}

	public int deleteActivityComment(long activityUid, long commentId, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "deleteActivityComment", __packDeleteActivityComment(activityUid, commentId), timeout, noreply);

		return __unpackDeleteActivityComment(rspnode);
	}

	public int exportActivity(long uid, StringHolder url, StringHolder deadline,
			DoubleHolder price, int timeout, boolean noreply) {
		// The three holders are set in order by __unpackExportActivity.
		ResponseNode rspnode = invoke("ActivitySrv", "exportActivity", __packExportActivity(uid), timeout, noreply);

		return __unpackExportActivity(rspnode, url, deadline, price);
	}

	public int getActivity(long companyId, long account, int attendeeDepartmentId,
			ArrayList<Integer> departmentIds, long page, long count, ArrayList<Integer> startTimes,
			ArrayList<Long> isPublis, long authType, BooleanHolder hasMore,
			ArrayList<ActivityBriefInfo> infos, int timeout, boolean noreply) {
		// hasMore and infos are filled only when the decoder reaches them; check the return value
		// before trusting either.
		ResponseNode rspnode = invoke("ActivitySrv", "getActivity", __packGetActivity(companyId, account, attendeeDepartmentId, departmentIds, page, count, startTimes, isPublis, authType), timeout, noreply);

		return __unpackGetActivity(rspnode, hasMore, infos);
	}

	public int getActivityComments(long account, long uid, int page, boolean stage,
			ArrayList<ActivityComment> comments, BooleanHolder hasMore, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "getActivityComments", __packGetActivityComments(account, uid, page, stage), timeout, noreply);

		return __unpackGetActivityComments(rspnode, comments, hasMore);
	}

	/**
	 * A failed call can leave info untouched or partly filled, depending on where decoding
	 * stopped.
	 */
	public int getActivityInfo(long uid, ActivityDetail info, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "getActivityInfo", __packGetActivityInfo(uid), timeout, noreply);

		return __unpackGetActivityInfo(rspnode, info);
	}

	public int getActivityInfoBatch(ArrayList<Long> uids, TreeMap<Long, ActivityBriefInfo> infoList, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "getActivityInfoBatch", __packGetActivityInfoBatch(uids), timeout, noreply);

		return __unpackGetActivityInfoBatch(rspnode, infoList);
	}

	public int getActivityInformedUsers(long uid, ArrayList<ActivityMember> informedUsers, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "getActivityInformedUsers", __packGetActivityInformedUsers(uid), timeout, noreply);

		return __unpackGetActivityInformedUsers(rspnode, informedUsers);
	}

	public int getSignedUsers(long activityUid, ArrayList<ActivityMember> signedUsers,
			ArrayList<ActivityMember> unsignedUsers, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "getSignedUsers", __packGetSignedUsers(activityUid), timeout, noreply);

		return __unpackGetSignedUsers(rspnode, signedUsers, unsignedUsers);
	}

	public int invalidActivitis(long activityUid, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "invalidActivitis", __packInvalidActivitis(activityUid), timeout, noreply);

		return __unpackInvalidActivitis(rspnode);
	}

	public int modifyActivity(long uid, ActivityInfo newInfo, boolean stage, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "modifyActivity", __packModifyActivity(uid, newInfo, stage), timeout, noreply);

		return __unpackModifyActivity(rspnode);
	}

	/**
	 * One-way call through notify: there is no ResponseNode and no decoder, and the boolean result
	 * comes straight from notify.
	 */
	public boolean pushRemind(String notification, boolean noreply) {
		return notify("ActivitySrv", "pushRemind", __packPushRemind(notification), noreply);
	}

	public int registerActivity(long activityUid, boolean register, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "registerActivity", __packRegisterActivity(activityUid, register), timeout, noreply);

		return __unpackRegisterActivity(rspnode);
	}

	public int signInActivity(long activityUid, String barcode, String sid,
			LongHolder signedTime, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "signInActivity", __packSignInActivity(activityUid, barcode, sid), timeout, noreply);

		return __unpackSignInActivity(rspnode, signedTime);
	}

	public int signInByLocation(long activityUid, String location, String sid,
			LongHolder signedTime, int timeout, boolean noreply) {
		ResponseNode rspnode = invoke("ActivitySrv", "signInByLocation", __packSignInByLocation(activityUid, location, sid), timeout, noreply);

		return __unpackSignInByLocation(rspnode, signedTime);
	}

	/**
	 * Sent through notify like pushRemind, with the list and startTime packed by
	 * __packUpdateActivityStatus.
	 */
	public boolean updateActivityStatus(ArrayList<Long> uids, int startTime, boolean noreply) {
		return notify("ActivitySrv", "updateActivityStatus", __packUpdateActivityStatus(uids, startTime), noreply);
	}

}
