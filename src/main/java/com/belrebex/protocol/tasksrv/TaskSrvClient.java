/*
 * Client for the TaskSrv remote service. Each operation encodes its arguments into a byte array
 * and sends it through the inherited invoke, asyncCall or notify. Blocking calls then decode the
 * reply into an int result code plus any output holders or collections. The static __pack methods
 * first total the encoded length, allocate an array of exactly that size, then write a leading
 * field count followed by each value prefixed by a type byte. The __unpack methods read replies
 * back the same way, checking the declared field count and each type byte before reading a value.
 * Most short overloads fill in a timeout of 10000 and retry true and delegate to the long
 * overloads, which do the work; the one shared instance comes from get().
 */
package com.belrebex.protocol.tasksrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Extends AaceInvoker for its transport calls; it has no per-instance fields of its own, only the
 * two static fields used by get().
 */
public class TaskSrvClient extends AaceInvoker {
	/**
	 * Encodes the four arguments of addComment in the order orgId, taskId, commentId, comment. The
	 * order of these writes defines what the receiver sees, so the writes and the size terms above
	 * them must change together. arg_comment must be non-null, since its size() is called before
	 * anything is written.
	 */
	public static byte[] __packAddComment(long arg_orgId, long arg_taskId,
			long arg_commentId, Comment arg_comment) {
		PackBuffer buffer = new PackBuffer();
		// Size is totalled before allocation: 1 byte for the leading field count, then for each
		// field the encoded value length plus 1 for its type byte. Example: if longSize gives 2, 3
		// and 1 for the three ids and the comment's size() is 20, size is 1 + 3 + 4 + 2 + 21 = 31.
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += PackBuffer.longSize(arg_commentId) + 1;
		size += arg_comment.size() + 1;
		// The output array is exactly size bytes and is returned as is, so every size term must
		// equal what the matching put or packData writes; a term that is too large leaves unused
		// trailing bytes in the returned array.
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		// Leading byte is the number of fields written after it, 4 here; every pack method in this
		// class follows the same rule.
		buffer.putByte((byte) 4);

		// Type byte 2 precedes every long and int value in this class, and 6 precedes each nested
		// structure written with packData.
		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_commentId);
		buffer.putByte((byte) 6);
		arg_comment.packData(buffer);
		return data;
	}

	/**
	 * Same shape as __packAddComment, except the third field is an int written with putInt and
	 * sized with intSize, and the nested value is a TaskDetail that must be non-null.
	 */
	public static byte[] __packAddTask(long arg_orgId,
			long arg_taskId, int arg_addType, TaskDetail arg_detail) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += PackBuffer.intSize(arg_addType) + 1;
		size += arg_detail.size() + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		// Four fields follow: orgId, taskId, addType, detail.
		buffer.putByte((byte) 4);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_addType);
		buffer.putByte((byte) 6);
		arg_detail.packData(buffer);
		return data;
	}

	/**
	 * Unlike __packAddComment, no comment id is sent; the count byte is 3, and addTaskComment
	 * receives the new id back through __unpackAddTaskComment instead.
	 */
	public static byte[] __packAddTaskComment(long arg_orgId,
			long arg_taskId, Comment arg_comment) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += arg_comment.size() + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 6);
		arg_comment.packData(buffer);
		return data;
	}

	/**
	 * Two-field body of orgId then taskId. __packDelTask, __packOpenRemind and __packSendPrompt
	 * build the same bytes for equal arguments, so these requests differ only in the method name
	 * passed to invoke or asyncCall.
	 */
	public static byte[] __packCloseRemind(long arg_orgId, long arg_taskId) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 2);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		return data;
	}

	/**
	 * Encodes one field holding the whole map: count byte 1, byte 5 for the map, byte 2 for the
	 * key type and byte 2 for the value type, then the entry count and each key followed by its
	 * value. A TreeMap iterates in ascending key order, so entries are written sorted by key.
	 */
	public static byte[] __packCloseReminds(
			java.util.TreeMap<Long, Long> arg_map) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		// The three single bytes counted here are the field count, the map byte 5 and the key type
		// byte; the value type byte is counted in the branch below together with the entry count.
		size += 1;
		size += 1;
		size += 1;
		// A null map writes only the value type byte and a single 0 byte as its count, 2 bytes in
		// all. Example: for {7 → 9} where intSize(1), longSize(7) and longSize(9) are each 1, size
		// is 3 + (1 + 1) + 1 + 1 = 7.
		if (arg_map == null) {
			size += 2;
		} else {
			size += PackBuffer.intSize(arg_map.size()) + 1;
			for (Map.Entry<Long, Long> p : arg_map.entrySet()) {
				// Entries carry no type byte of their own; the key and value type bytes written
				// once before the count cover all of them. A null value in the map throws
				// NullPointerException at longValue().
				size += PackBuffer.longSize(p.getKey().longValue());
				size += PackBuffer.longSize(p.getValue().longValue());
			}
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 1);

		buffer.putByte((byte) 5);

		buffer.putByte((byte) 2);
		{
			// Value type byte, written in both branches so the header is the same whether or not
			// the map is null.
			buffer.putByte((byte) 2);
			if (arg_map == null) {
				buffer.putByte((byte) 0);
			} else {
				buffer.putInt(arg_map.size());
				// Writes follow the same iteration order as the sizing loop because both walk the
				// same TreeMap; changing the map between the two loops would make the writes
				// disagree with the exact-size array.
				for (Map.Entry<Long, Long> p : arg_map.entrySet()) {
					buffer.putLong(p.getKey().longValue());
					buffer.putLong(p.getValue().longValue());
				}
			}
		}
		return data;
	}

	/**
	 * Three fields: orgId, the int type and the task detail. No task id is sent; createTask reads
	 * the id from the reply.
	 */
	public static byte[] __packCreateTask(long arg_orgId,
			int arg_type, TaskDetail arg_detail) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.intSize(arg_type) + 1;
		size += arg_detail.size() + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_type);
		buffer.putByte((byte) 6);
		arg_detail.packData(buffer);
		return data;
	}

	/**
	 * Encodes orgId and taskId with count byte 2, the same bytes __packCloseRemind produces for
	 * equal arguments.
	 */
	public static byte[] __packDelTask(long arg_orgId, long arg_taskId) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 2);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		return data;
	}

	/**
	 * Three long fields, each after its type byte: orgId, taskId, commentId.
	 */
	public static byte[] __packDelTaskComment(long arg_orgId,
			long arg_taskId, long arg_commentId) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += PackBuffer.longSize(arg_commentId) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_commentId);
		return data;
	}

	/**
	 * The sequence field is optional in the body: an arg_svrSeq of 0 is left out and the count
	 * byte drops from 4 to 3, so the receiver gets no sequence field at all for 0.
	 */
	public static byte[] __packGetClosedTask(long arg_orgId,
			int arg_page, int arg_pageSize, long arg_svrSeq) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		// The count byte doubles as the flag for the optional field; both the size step and the
		// write step test __tag rather than arg_svrSeq, which keeps them in agreement. Example:
		// arg_svrSeq = 0 gives __tag 3 and a body of orgId, page, pageSize only; arg_svrSeq = 42
		// gives __tag 4 and adds a type byte plus longSize(42) bytes.
		byte __tag = arg_svrSeq == 0 ? (byte) 3 : (byte) 4;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.intSize(arg_page) + 1;
		size += PackBuffer.intSize(arg_pageSize) + 1;
		// Counts the type byte and the sequence value only when the fourth field is present.
		if (__tag != 3) {
			size += 1;
			size += PackBuffer.longSize(arg_svrSeq);
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte(__tag);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_page);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_pageSize);
		// Must test the same condition as the size step; writing the sequence without having
		// counted it would overrun the exact-size array.
		if (__tag != 3) {
			buffer.putByte((byte) 2);
			buffer.putLong(arg_svrSeq);
		}
		return data;
	}

	/**
	 * Same optional-sequence scheme as __packGetClosedTask, but the first field is an int type
	 * sized with intSize rather than a long orgId.
	 */
	public static byte[] __packGetClosedTaskByWeb(int arg_type, int arg_page, int arg_pageSize, long arg_svrSeq) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		byte __tag = arg_svrSeq == 0 ? (byte) 3 : (byte) 4;
		size += 1;
		size += PackBuffer.intSize(arg_type) + 1;
		size += PackBuffer.intSize(arg_page) + 1;
		size += PackBuffer.intSize(arg_pageSize) + 1;
		if (__tag != 3) {
			size += 1;
			size += PackBuffer.longSize(arg_svrSeq);
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte(__tag);

		buffer.putByte((byte) 2);
		buffer.putInt(arg_type);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_page);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_pageSize);
		if (__tag != 3) {
			buffer.putByte((byte) 2);
			buffer.putLong(arg_svrSeq);
		}
		return data;
	}

	/**
	 * Produces the same bytes as __packGetClosedTask for the same arguments, including dropping a
	 * zero arg_svrSeq; only the method name given to invoke or asyncCall differs.
	 */
	public static byte[] __packGetFinishedTask(long arg_orgId,
			int arg_page, int arg_pageSize, long arg_svrSeq) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		byte __tag = arg_svrSeq == 0 ? (byte) 3 : (byte) 4;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.intSize(arg_page) + 1;
		size += PackBuffer.intSize(arg_pageSize) + 1;
		if (__tag != 3) {
			size += 1;
			size += PackBuffer.longSize(arg_svrSeq);
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte(__tag);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_page);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_pageSize);
		if (__tag != 3) {
			buffer.putByte((byte) 2);
			buffer.putLong(arg_svrSeq);
		}
		return data;
	}

	/**
	 * Fixed three-field body with no sequence field, so the count byte is always 3.
	 */
	public static byte[] __packGetFinishedTaskByOrgId(long arg_orgId, int arg_page, int arg_pageSize) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.intSize(arg_page) + 1;
		size += PackBuffer.intSize(arg_pageSize) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_page);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_pageSize);
		return data;
	}

	/**
	 * Same layout as __packGetClosedTaskByWeb; a zero arg_svrSeq is omitted and the count falls to
	 * 3.
	 */
	public static byte[] __packGetFinishedTaskByWeb(int arg_type, int arg_page, int arg_pageSize, long arg_svrSeq) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		byte __tag = arg_svrSeq == 0 ? (byte) 3 : (byte) 4;
		size += 1;
		size += PackBuffer.intSize(arg_type) + 1;
		size += PackBuffer.intSize(arg_page) + 1;
		size += PackBuffer.intSize(arg_pageSize) + 1;
		if (__tag != 3) {
			size += 1;
			size += PackBuffer.longSize(arg_svrSeq);
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte(__tag);

		buffer.putByte((byte) 2);
		buffer.putInt(arg_type);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_page);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_pageSize);
		if (__tag != 3) {
			buffer.putByte((byte) 2);
			buffer.putLong(arg_svrSeq);
		}
		return data;
	}

	/**
	 * Four fields in order: orgId, taskId, sectionId and the int page.
	 */
	public static byte[] __packGetHistroyComment(long arg_orgId,
			long arg_taskId, long arg_sectionId, int arg_page) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += PackBuffer.longSize(arg_sectionId) + 1;
		size += PackBuffer.intSize(arg_page) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 4);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_sectionId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_page);
		return data;
	}

	/**
	 * Sends orgId, taskId and arg_checkTime as three long fields; a zero check time is still
	 * written, unlike the sequence field in the list requests.
	 */
	public static byte[] __packGetTaskDetail(long arg_orgId,
			long arg_taskId, long arg_checkTime) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += PackBuffer.longSize(arg_checkTime) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_checkTime);
		return data;
	}

	/**
	 * Encodes the id list as one field: count byte 1, byte 4 for the list, byte 2 as the element
	 * type, then the element count and each id as a long.
	 */
	public static byte[] __packGetTaskOutlines(
			java.util.ArrayList<Long> arg_taskids) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		// The three bytes counted here are the field count, the list byte and the element type
		// byte; the branch below adds the element count and the ids.
		size += 1;
		size += 1;
		size += 1;
		// A null list costs one byte, the single 0 written as its count. Example: ids [5, 6] with
		// longSize 1 each and intSize(2) of 1 give 3 + 1 + 2 = 6 bytes.
		if (arg_taskids == null) {
			size += 1;
		} else {
			size += PackBuffer.intSize(arg_taskids.size());
			for (int i = 0; i < arg_taskids.size(); ++i) {
				// get(i) is unboxed to a long, so a null element throws NullPointerException here,
				// before the array is allocated.
				size += PackBuffer.longSize(arg_taskids.get(i));
			}
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 1);

		buffer.putByte((byte) 4);

		buffer.putByte((byte) 2);
		{
			if (arg_taskids == null) {
				buffer.putByte((byte) 0);
			} else {
				buffer.putInt(arg_taskids.size());
				for (int i = 0; i < arg_taskids.size(); ++i) {
					buffer.putLong(arg_taskids.get(i));
				}
			}
		}
		return data;
	}

	/**
	 * Body is either a lone count byte 0, when arg_svrSeq is 0, or count byte 1 followed by a type
	 * byte and the sequence. Example: arg_svrSeq = 0 yields a one-byte array; arg_svrSeq = 100
	 * with longSize 2 yields 1 + 1 + 2 = 4 bytes, the longSize + 2 below.
	 */
	public static byte[] __packGetUnFinishedTask(long arg_svrSeq) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		byte __tag = arg_svrSeq == 0 ? (byte) 0 : (byte) 1;
		size += __tag != 0 ? PackBuffer.longSize(arg_svrSeq) + 2 : 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte(__tag);
		if (__tag != 0) {
			buffer.putByte((byte) 2);
			buffer.putLong(arg_svrSeq);
		}
		return data;
	}

	/**
	 * Three fields orgId, page and pageSize with no optional sequence; the same bytes as
	 * __packGetFinishedTaskByOrgId for equal arguments.
	 */
	public static byte[] __packGetUnFinishedTaskByOrgId(long arg_orgId, int arg_page, int arg_pageSize) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.intSize(arg_page) + 1;
		size += PackBuffer.intSize(arg_pageSize) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_page);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_pageSize);
		return data;
	}

	/**
	 * orgId, taskId and the detail struct. The detail's size() must agree with what its packData
	 * writes, because the array is sized from it.
	 */
	public static byte[] __packModTaskDetail(long arg_orgId,
			long arg_taskId, TaskDetail arg_detail) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += arg_detail.size() + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 6);
		arg_detail.packData(buffer);
		return data;
	}

	/**
	 * Three long fields: orgId, taskId and arg_wid.
	 */
	public static byte[] __packModWid(long arg_orgId, long arg_taskId, long arg_wid) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += PackBuffer.longSize(arg_wid) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_wid);
		return data;
	}

	/**
	 * Field order is orgId, the int modInfoType, then taskId and the base info struct, so here the
	 * int comes before the task id, whereas the other requests carrying both ids write taskId
	 * straight after orgId.
	 */
	public static byte[] __packModifyTaskBaseInfo(long arg_orgId, int arg_modInfoType, long arg_taskId, TaskBasicInfo arg_baseInfo) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.intSize(arg_modInfoType) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += arg_baseInfo.size() + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 4);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_modInfoType);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 6);
		arg_baseInfo.packData(buffer);
		return data;
	}

	/**
	 * Three fields: orgId, taskId and one TaskUser written after type byte 6; arg_user must be
	 * non-null.
	 */
	public static byte[] __packModifyTaskCharger(long arg_orgId, long arg_taskId, TaskUser arg_user) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += arg_user.size() + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 6);
		arg_user.packData(buffer);
		return data;
	}

	/**
	 * Encodes a list of users as the third field: byte 4 for the list, byte 6 as the element type,
	 * then the count and each user's packData output with no per-element type byte.
	 */
	public static byte[] __packModifyTaskNotifier(long arg_orgId,
			long arg_taskId,
			java.util.ArrayList<TaskUser> arg_modLst) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		// These 2 bytes are the list byte and the element type byte; unlike single struct fields,
		// list elements add their size() without a + 1. Example: two users of size 10 and 12 with
		// intSize(2) of 1 add 2 + 1 + 22 = 25 bytes.
		size += 2;
		if (arg_modLst == null) {
			// A null list is written as a single 0 count byte.
			size += 1;
		} else {
			size += PackBuffer.intSize(arg_modLst.size());
			for (int i = 0; i < arg_modLst.size(); ++i) {
				size += arg_modLst.get(i).size();
			}
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 4);
		{
			buffer.putByte((byte) 6);
			if (arg_modLst == null) {
				buffer.putByte((byte) 0);
			} else {
				buffer.putInt(arg_modLst.size());
				// Each element is written by its own packData in list order; a null element throws
				// NullPointerException, already at the sizing loop above.
				for (int i = 0; i < arg_modLst.size(); ++i) {
					arg_modLst.get(i).packData(buffer);
				}
			}
		}
		return data;
	}

	/**
	 * Same two-field layout as __packCloseRemind; only the method name sent with it differs.
	 */
	public static byte[] __packOpenRemind(long arg_orgId, long arg_taskId) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 2);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		return data;
	}

	/**
	 * Two long fields, orgId and taskId, under count byte 2.
	 */
	public static byte[] __packSendPrompt(long arg_orgId, long arg_taskId) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 2);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		return data;
	}

	/**
	 * Built exactly like __packModifyTaskNotifier: a null list becomes a single 0 count byte, and
	 * each TaskUser must be non-null since size() and packData are called on it.
	 */
	public static byte[] __packUpdateTaskMember(long arg_orgId,
			long arg_taskId,
			java.util.ArrayList<TaskUser> arg_modLst) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += 2;
		if (arg_modLst == null) {
			size += 1;
		} else {
			size += PackBuffer.intSize(arg_modLst.size());
			for (int i = 0; i < arg_modLst.size(); ++i) {
				size += arg_modLst.get(i).size();
			}
		}
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 4);
		{
			buffer.putByte((byte) 6);
			if (arg_modLst == null) {
				buffer.putByte((byte) 0);
			} else {
				buffer.putInt(arg_modLst.size());
				for (int i = 0; i < arg_modLst.size(); ++i) {
					arg_modLst.get(i).packData(buffer);
				}
			}
		}
		return data;
	}

	/**
	 * orgId and taskId as longs, then arg_modStatus as an int sized with intSize.
	 */
	public static byte[] __packUpdateTaskStatus(long arg_orgId, long arg_taskId, int arg_modStatus) {
		PackBuffer buffer = new PackBuffer();
		int size = 0;
		size += 1;
		size += PackBuffer.longSize(arg_orgId) + 1;
		size += PackBuffer.longSize(arg_taskId) + 1;
		size += PackBuffer.intSize(arg_modStatus) + 1;
		byte[] data = new byte[size];
		buffer.setOutBuffer(data);

		buffer.putByte((byte) 3);

		buffer.putByte((byte) 2);
		buffer.putLong(arg_orgId);
		buffer.putByte((byte) 2);
		buffer.putLong(arg_taskId);
		buffer.putByte((byte) 2);
		buffer.putInt(arg_modStatus);
		return data;
	}

	/**
	 * A nonzero transport return code is passed straight through without reading the body.
	 * Otherwise the first int in the body is the result, and -90006 is returned when that int
	 * cannot be decoded.
	 */
	public static int __unpackAddComment(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Returns the transport code if nonzero, else the body's leading int, or -90006 on a decode
	 * failure; nothing after that int is read.
	 */
	public static int __unpackAddTask(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Reads the result code, then the new comment id into arg_commentId. A failure reading the id
	 * returns the code itself when it is nonzero and -90006 only when it was 0, so a return of 0
	 * means arg_commentId was set.
	 */
	public static int __unpackAddTaskComment(ResponseNode rsp,
			LongHolder arg_commentId) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				// getFieldCount must report at least 1 and the next field must carry type byte 2
				// before getLong is called.
				if (buffer.getFieldCount() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				arg_commentId.set(buffer.getLong());
			} catch (PackException __pack_e) {
				// Keeping a nonzero code here lets an error reply that carries no id still report
				// its own code.
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Result-code-only reply, decoded the same way as __unpackDelTask.
	 */
	public static int __unpackCloseRemind(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Reads the result code, then the new task id into arg_taskId; 0 is returned only when the id
	 * was read, and a read failure with code 0 becomes -90006.
	 */
	public static int __unpackCreateTask(ResponseNode rsp,
			LongHolder arg_taskId) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				arg_taskId.set(buffer.getLong());
			} catch (PackException __pack_e) {
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Only the leading int is read; any further bytes in the body are ignored.
	 */
	public static int __unpackDelTask(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Precedence of the result: the transport code if nonzero, then the body's int, then -90006 if
	 * that int fails to decode.
	 */
	public static int __unpackDelTaskComment(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Reads the code, then a total as an int, then a list of TaskOutline appended to outlines.
	 * outlines is not cleared first and items are added one by one, so a failure part-way through
	 * leaves the entries decoded so far in the caller's list.
	 */
	public static int __unpackGetClosedTaskByWeb(ResponseNode rsp, IntHolder total, ArrayList<TaskOutline> outlines) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int code = buffer.getInt();
			try {
				// At least two fields, the total and the list, must be declared before anything is
				// read into the outputs.
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				total.set(buffer.getInt());
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __size = buffer.getInt();
				// The element count is rejected when negative or above 10485760, and this runs
				// before ensureCapacity, so ensureCapacity is never asked to reserve more than
				// that bound.
				if (__size > 10485760 || __size < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outlines.ensureCapacity(__size);
				for (int i = 0; i < __size; ++i) {
					TaskOutline value = new TaskOutline();
					value.unpackData(buffer);
					outlines.add(value);
				}
			} catch (PackException __pack_e) {
				// A decode failure after a nonzero code returns that code; with code 0 it returns
				// -90006, so 0 comes back only when the total and every outline were read.
				return code != 0 ? code : -90006;
			}
			return code;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Reply order differs from the Web variant: the outline list comes first and a boolean hasMore
	 * second, with no total.
	 */
	public static int __unpackGetClosedTask(ResponseNode rsp,
			ArrayList<TaskOutline> outlines,
			BooleanHolder hasMore) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				{
					int __size = buffer.getInt();
					if (__size > 10485760 || __size < 0) {
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					outlines.ensureCapacity(__size);
					for (int i = 0; i < __size; ++i) {
						TaskOutline value = new TaskOutline();
						value.unpackData(buffer);
						outlines.add(value);
					}
				}
				// Type byte 1 must precede the boolean; it is checked only after the whole list
				// has been consumed, because the fields are read in sequence from the same buffer.
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				hasMore.set(buffer.getBoolean());
			} catch (PackException __pack_e) {
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Same reply shape as __unpackGetClosedTaskByWeb: code, int total, then the outline list
	 * appended to outlines.
	 */
	public static int __unpackGetFinishedTaskByOrgId(ResponseNode rsp, IntHolder total, ArrayList<TaskOutline> outlines) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int code = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				total.set(buffer.getInt());

				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __size = buffer.getInt();
				if (__size > 10485760 || __size < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outlines.ensureCapacity(__size);
				for (int i = 0; i < __size; ++i) {
					TaskOutline value = new TaskOutline();
					value.unpackData(buffer);
					outlines.add(value);
				}
			} catch (PackException __pack_e) {
				return code != 0 ? code : -90006;
			}
			return code;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Decodes code, total and outline list in that order, with the same logic as
	 * __unpackGetFinishedTaskByOrgId; only the request it is paired with differs.
	 */
	public static int __unpackGetFinishedTaskByWeb(ResponseNode rsp, IntHolder total, ArrayList<TaskOutline> outlines) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int code = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				total.set(buffer.getInt());

				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __size = buffer.getInt();
				if (__size > 10485760 || __size < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outlines.ensureCapacity(__size);
				for (int i = 0; i < __size; ++i) {
					TaskOutline value = new TaskOutline();
					value.unpackData(buffer);
					outlines.add(value);
				}
			} catch (PackException __pack_e) {
				return code != 0 ? code : -90006;
			}
			return code;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * List-then-hasMore reply, as in __unpackGetClosedTask. hasMore is set only after all outlines
	 * decode, so after a failed read it keeps whatever value the caller put in it.
	 */
	public static int __unpackGetFinishedTask(ResponseNode rsp,
			ArrayList<TaskOutline> outlines,
			BooleanHolder hasMore) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				{
					int __size = buffer.getInt();
					if (__size > 10485760 || __size < 0) {
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					outlines.ensureCapacity(__size);
					for (int i = 0; i < __size; ++i) {
						TaskOutline value = new TaskOutline();
						value.unpackData(buffer);
						outlines.add(value);
					}
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				hasMore.set(buffer.getBoolean());
			} catch (PackException __pack_e) {
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Reads a list of Comment into comments and then a hasMore flag; comments is appended to, not
	 * replaced.
	 */
	public static int __unpackGetHistroyComment(ResponseNode rsp,
			ArrayList<Comment> comments,
			BooleanHolder hasMore) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				{
					// Example: a count of 3 decodes three Comment values in sequence and appends
					// them; a count of 10485761 fails with PACK_LENGTH_ERROR before any Comment is
					// built.
					int __size = buffer.getInt();
					if (__size > 10485760 || __size < 0) {
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					comments.ensureCapacity(__size);
					for (int i = 0; i < __size; ++i) {
						Comment value = new Comment();
						value.unpackData(buffer);
						comments.add(value);
					}
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 1)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				hasMore.set(buffer.getBoolean());
			} catch (PackException __pack_e) {
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Reads the result code, then a TaskDetail struct decoded in place into detail, then a long
	 * into arg_checkTime; 0 is returned only when both were read.
	 */
	public static int __unpackGetTaskDetail(ResponseNode rsp,
			TaskDetail detail, LongHolder arg_checkTime) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// When detail is null, a local TaskDetail is created so the struct bytes are
				// consumed and the following long can be reached; the caller does not receive that
				// object, since reassigning a parameter leaves the caller's reference unchanged.
				if (detail == null) {
					detail = new TaskDetail();
				}
				detail.unpackData(buffer);
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// The blocking getTaskDetail passes its arg_ownerId holder in this position, so
				// that holder receives this long.
				arg_checkTime.set(buffer.getLong());

			} catch (PackException __pack_e) {
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Decodes a map of task id to TaskOutline and puts each entry into outline, which is not
	 * cleared; a key already present is replaced by TreeMap.put, so the last duplicate in the
	 * reply wins.
	 */
	public static int __unpackGetTaskOutlines(ResponseNode rsp,
			java.util.TreeMap<Long, TaskOutline> outline) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				{
					// The single field must carry type byte 5, the same byte __packCloseReminds
					// writes before its map argument.
					if (!PackBuffer.matchType(buffer.getFieldType().baseType,
							(byte) 5)) {
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					{
						// Same 10485760 bound as the lists; no ensureCapacity follows because the
						// target is a TreeMap.
						int __size = buffer.getInt();
						if (__size > 10485760 || __size < 0) {
							throw new PackException(3,
									"PACK_LENGTH_ERROR");
						}
						for (int i = 0; i < __size; ++i) {
							// Each entry is read as key then value, with getLong followed by
							// TaskOutline.unpackData; no per-entry type byte is checked.
							Long __key = new Long(buffer.getLong());
							TaskOutline __value = new TaskOutline();
							__value.unpackData(buffer);
							outline.put(__key, __value);
						}
					}
				}
			} catch (PackException __pack_e) {
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Reads code, total and an outline list, appending to outlines; a 0 return means both the
	 * total and every outline were read.
	 */
	public static int __unpackGetUnFinishedTaskByOrgId(ResponseNode rsp, IntHolder total, ArrayList<TaskOutline> outlines) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int code = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				total.set(buffer.getInt());
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int __size = buffer.getInt();
				if (__size > 10485760 || __size < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				outlines.ensureCapacity(__size);
				for (int i = 0; i < __size; ++i) {
					TaskOutline value = new TaskOutline();
					value.unpackData(buffer);
					outlines.add(value);
				}
			} catch (PackException __pack_e) {
				return code != 0 ? code : -90006;
			}
			return code;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Expects only the outline list after the code, with neither a total nor a hasMore flag, so a
	 * field count of 1 is enough.
	 */
	public static int __unpackGetUnFinishedTask(ResponseNode rsp,
			ArrayList<TaskOutline> outlines) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			int c = buffer.getInt();
			try {
				if (buffer.getFieldCount() < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				{
					int __size = buffer.getInt();
					if (__size > 10485760 || __size < 0) {
						throw new PackException(3, "PACK_LENGTH_ERROR");
					}
					outlines.ensureCapacity(__size);
					for (int i = 0; i < __size; ++i) {
						TaskOutline value = new TaskOutline();
						value.unpackData(buffer);
						outlines.add(value);
					}
				}
			} catch (PackException __pack_e) {
				return c != 0 ? c : -90006;
			}
			return c;
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Single-int reply, decoded like __unpackDelTask.
	 */
	public static int __unpackModTaskDetail(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Returns the transport code when nonzero, else the body's first int, else -90006.
	 */
	public static int __unpackModWid(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Only the result code comes back for a base info change; no updated data is read from the
	 * body.
	 */
	public static int __unpackModifyTaskBaseInfo(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Single-int reply; a nonzero transport code skips reading the body.
	 */
	public static int __unpackModifyTaskCharger(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Single-int reply decoded the same way as __unpackUpdateTaskMember.
	 */
	public static int __unpackModifyTaskNotifier(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Single-int reply, decoded like __unpackCloseRemind.
	 */
	public static int __unpackOpenRemind(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Single-int reply; a body too short to hold the int gives -90006.
	 */
	public static int __unpackSendPrompt(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Single-int reply; no member list is returned.
	 */
	public static int __unpackUpdateTaskMember(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Single-int reply; the new status is not echoed back.
	 */
	public static int __unpackUpdateTaskStatus(ResponseNode rsp) {
		if (rsp.getRetcode() != 0) {
			return rsp.getRetcode();
		}
		PackBuffer buffer = new PackBuffer();
		buffer.setInBuffer(rsp.getRspdata());
		try {
			return buffer.getInt();
		} catch (PackException __pack_e) {
			return -90006;
		}
	}

	/**
	 * Lazily creates the one shared client with double-checked locking. The unlocked read returns
	 * at once after creation; the second check under uniqLock_ stops two threads that both saw
	 * null from each building an instance; volatile on uniqInstance makes the constructed object
	 * visible to threads taking the fast path.
	 */
	public static TaskSrvClient get() {
		if (TaskSrvClient.uniqInstance != null) {
			return TaskSrvClient.uniqInstance;
		}
		TaskSrvClient.uniqLock_.lock();
		try {
			if (TaskSrvClient.uniqInstance != null) {
				return TaskSrvClient.uniqInstance;
			}
			TaskSrvClient.uniqInstance = new TaskSrvClient();
		} finally {
			TaskSrvClient.uniqLock_.unlock();
		}
		// Read after unlocking; the field was written under the lock, and the volatile read sees
		// that write.
		return TaskSrvClient.uniqInstance;
	}

	/**
	 * Blocking addComment with a timeout of 10000 and retry on; returns the code from
	 * __unpackAddComment.
	 */
	public int addComment(long arg_orgId, long arg_taskId, long arg_commentId, Comment arg_comment) {
		return this.addComment(arg_orgId, arg_taskId, arg_commentId, arg_comment, 10000, true);
	}

	/**
	 * Blocking addTask with the same defaults; only a result code comes back.
	 */
	public int addTask(long arg_orgId,
			long arg_taskId, int arg_addType, TaskDetail arg_detail) {
		return this.addTask(arg_orgId, arg_taskId, arg_addType, arg_detail, 10000, true);
	}

	/**
	 * arg_commentId is set whenever the id decodes, which a return of 0 guarantees.
	 */
	public int addTaskComment(long arg_orgId, long arg_taskId, Comment arg_comment, LongHolder arg_commentId) {
		return this.addTaskComment(arg_orgId, arg_taskId, arg_comment, arg_commentId, 10000, true);
	}

	/**
	 * The async short forms pass callback_ to asyncCall with timeout 10000 and retry on, and
	 * return asyncCall's boolean rather than a result code.
	 */
	public boolean async_addComment(long arg_orgId, long arg_taskId, long arg_commentId, Comment arg_comment, AddCommentCallback callback_) {
		return this.async_addComment(arg_orgId, arg_taskId, arg_commentId, arg_comment, callback_, 10000, true);
	}

	public boolean async_addTask(long arg_orgId,
			long arg_taskId, int arg_addType,
			TaskDetail arg_detail,
			AddTaskCallback callback_) {
		return this.async_addTask(arg_orgId, arg_taskId, arg_addType, arg_detail, callback_, 10000, true);
	}

	public boolean async_addTaskComment(long arg_orgId, long arg_taskId, Comment arg_comment, AddTaskCommentCallback callback_) {
		return this.async_addTaskComment(arg_orgId, arg_taskId, arg_comment, callback_, 10000, true);
	}

	public boolean async_closeRemind(long arg_orgId, long arg_taskId, CloseRemindCallback callback_) {
		return this.async_closeRemind(arg_orgId, arg_taskId, callback_, 10000, true);
	}

	/**
	 * arg_toArg_type is sent as the int type field of the createTask body.
	 */
	public boolean async_createTask(long arg_orgId, int arg_toArg_type, TaskDetail arg_detail, CreateTaskCallback callback_) {
		return this.async_createTask(arg_orgId, arg_toArg_type, arg_detail, callback_, 10000, true);
	}

	public boolean async_delTask(long arg_orgId, long arg_taskId, DelTaskCallback callback_) {
		return this.async_delTask(arg_orgId, arg_taskId, callback_, 10000, true);
	}

	public boolean async_delTaskComment(long arg_orgId, long arg_taskId, long arg_commentId, DelTaskCommentCallback callback_) {
		return this.async_delTaskComment(arg_orgId, arg_taskId, arg_commentId, callback_, 10000, true);
	}

	/**
	 * An arg_svrSeq of 0 is dropped from the request body, as in the blocking form.
	 */
	public boolean async_getClosedTask(long arg_orgId, int arg_page, int arg_pageSize, long arg_svrSeq, GetClosedTaskCallback callback_) {
		return this.async_getClosedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq, callback_, 10000, true);
	}

	public boolean async_getClosedTaskByWeb(int arg_type, int arg_page,
											int arg_pageSize, long arg_svrSeq,
											GetClosedTaskByWebCallback callback_) {
		return this.async_getClosedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq, callback_, 10000, true);
	}

	public boolean async_getFinishedTask(long arg_orgId, int arg_page, int arg_pageSize, long arg_svrSeq, GetFinishedTaskCallback callback_) {
		return this.async_getFinishedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq, callback_, 10000, true);
	}

	public boolean async_getFinishedTaskByOrgId(long arg_orgId,
												int arg_page, int arg_pageSize,
												GetFinishedTaskByOrgIdCallback callback_) {
		return this.async_getFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize, callback_, 10000, true);
	}

	public boolean async_getFinishedTaskByWeb(int arg_type, int arg_page, int arg_pageSize, long arg_svrSeq, GetFinishedTaskByWebCallback callback_) {
		return this.async_getFinishedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq, callback_, 10000, true);
	}

	public boolean async_getHistroyComment(long arg_orgId,
			long arg_taskId, long arg_sectionId, int arg_page, GetHistroyCommentCallback callback_) {
		return this.async_getHistroyComment(arg_orgId, arg_taskId, arg_sectionId, arg_page, callback_, 10000, true);
	}

	public boolean async_getTaskDetail(long arg_orgId, long arg_taskId, long arg_checkTime, GetTaskDetailCallback callback_) {
		return this.async_getTaskDetail(arg_orgId, arg_taskId, arg_checkTime, callback_, 10000, true);
	}

	/**
	 * A null arg_taskids is accepted and sent with a 0 count byte.
	 */
	public boolean async_getTaskOutlines(ArrayList<Long> arg_taskids, GetTaskOutlinesCallback callback_) {
		return this.async_getTaskOutlines(arg_taskids, callback_, 10000, true);
	}

	/**
	 * An arg_svrSeq of 0 sends a body that is only the count byte 0.
	 */
	public boolean async_getUnFinishedTask(long arg_svrSeq, GetUnFinishedTaskCallback callback_) {
		return this.async_getUnFinishedTask(arg_svrSeq, callback_, 10000, true);
	}

	public boolean async_getUnFinishedTaskByOrgId(long arg_orgId,
												  int arg_page, int arg_pageSize,
												  GetUnFinishedTaskByOrgIdCallback callback_) {
		return this.async_getUnFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize, callback_, 10000, true);
	}

	public boolean async_modTaskDetail(long arg_orgId, long arg_taskId, TaskDetail arg_detail, ModTaskDetailCallback callback_) {
		return this.async_modTaskDetail(arg_orgId, arg_taskId, arg_detail, callback_, 10000, true);
	}

	public boolean async_modWid(long arg_orgId, long arg_taskId, long arg_wid, ModWidCallback callback_) {
		return this.async_modWid(arg_orgId, arg_taskId, arg_wid, callback_, 10000, true);
	}

	public boolean async_modifyTaskBaseInfo(long arg_orgId, int arg_modInfoType, long arg_taskId, TaskBasicInfo arg_baseInfo, ModifyTaskBaseInfoCallback callback_) {
		return this.async_modifyTaskBaseInfo(arg_orgId, arg_modInfoType, arg_taskId, arg_baseInfo, callback_, 10000, true);
	}

	public boolean async_modifyTaskCharger(long arg_orgId,
			long arg_taskId, TaskUser arg_user,
			ModifyTaskChargerCallback callback_) {
		return this.async_modifyTaskCharger(arg_orgId, arg_taskId, arg_user, callback_, 10000, true);
	}

	public boolean async_modifyTaskNotifier(long arg_orgId, long arg_taskId, ArrayList<TaskUser> arg_modLst, ModifyTaskNotifierCallback callback_) {
		return this.async_modifyTaskNotifier(arg_orgId, arg_taskId, arg_modLst, callback_, 10000, true);
	}

	public boolean async_openRemind(long arg_orgId, long arg_taskId, OpenRemindCallback callback_) {
		return this.async_openRemind(arg_orgId, arg_taskId, callback_, 10000, true);
	}

	public boolean async_sendPrompt(long arg_orgId, long arg_taskId, SendPromptCallback callback_) {
		return this.async_sendPrompt(arg_orgId, arg_taskId, callback_, 10000, true);
	}

	public boolean async_updateTaskMember(long arg_orgId, long arg_taskId, ArrayList<TaskUser> arg_modLst, UpdateTaskMemberCallback callback_) {
		return this.async_updateTaskMember(arg_orgId, arg_taskId, arg_modLst, callback_, 10000, true);
	}

	public boolean async_updateTaskStatus(long arg_orgId, long arg_taskId, int arg_modStatus, UpdateTaskStatusCallback callback_) {
		return this.async_updateTaskStatus(arg_orgId, arg_taskId, arg_modStatus, callback_, 10000, true);
	}

	/**
	 * Blocking closeRemind with timeout 10000 and retry on.
	 */
	public int closeRemind(long arg_orgId, long arg_taskId) {
		return this.closeRemind(arg_orgId, arg_taskId, 10000, true);
	}

	/**
	 * Unlike the other short overloads, this takes no timeout and passes oneway_ as true to
	 * notify, returning notify's boolean instead of a result code.
	 */
	public boolean closeReminds(TreeMap<Long, Long> arg_map) {
		return this.closeReminds(arg_map, true);
	}

	/**
	 * The new id lands in arg_taskId; arg_toArg_type is sent as the type field.
	 */
	public int createTask(long arg_orgId,
			int arg_toArg_type, TaskDetail arg_detail,
			LongHolder arg_taskId) {
		return this.createTask(arg_orgId, arg_toArg_type, arg_detail, arg_taskId, 10000, true);
	}

	public int delTask(long arg_orgId, long arg_taskId) {
		return this.delTask(arg_orgId, arg_taskId, 10000, true);
	}

	public int delTaskComment(long arg_orgId, long arg_taskId, long arg_commentId) {
		return this.delTaskComment(arg_orgId, arg_taskId, arg_commentId, 10000, true);
	}

	/**
	 * outlines is appended to and hasMore set from the reply; see __unpackGetClosedTask for what a
	 * failure leaves behind.
	 */
	public int getClosedTask(long arg_orgId, int arg_page, int arg_pageSize, long arg_svrSeq, ArrayList<TaskOutline> outlines, BooleanHolder hasMore) {
		return this.getClosedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq, outlines, hasMore, 10000, true);
	}

	/**
	 * total and outlines are filled in that order from the reply.
	 */
	public int getClosedTaskByWeb(int arg_type, int arg_page, int arg_pageSize, long arg_svrSeq, IntHolder total, ArrayList<TaskOutline> outlines) {
		return this.getClosedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq, total, outlines, 10000, true);
	}

	public int getFinishedTask(long arg_orgId, int arg_page, int arg_pageSize, long arg_svrSeq, ArrayList<TaskOutline> outlines, BooleanHolder hasMore) {
		return this.getFinishedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq, outlines, hasMore, 10000, true);
	}

	/**
	 * No sequence argument exists on this request, so paging rests on arg_page and arg_pageSize
	 * alone.
	 */
	public int getFinishedTaskByOrgId(long arg_orgId, int arg_page, int arg_pageSize, IntHolder total, ArrayList<TaskOutline> outlines) {
		return this.getFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize, total, outlines, 10000, true);
	}

	public int getFinishedTaskByWeb(int arg_type, int arg_page, int arg_pageSize, long arg_svrSeq, IntHolder total, ArrayList<TaskOutline> outlines) {
		return this.getFinishedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq, total, outlines, 10000, true);
	}

	/**
	 * comments is appended to and hasMore set only after every comment decodes.
	 */
	public int getHistroyComment(long arg_orgId,
			long arg_taskId, long arg_sectionId,
			int arg_page, ArrayList<Comment> comments,
			BooleanHolder hasMore) {
		return this.getHistroyComment(arg_orgId, arg_taskId, arg_sectionId, arg_page, comments, hasMore, 10000, true);
	}

	/**
	 * arg_ownerId receives the long that follows the detail in the reply, which
	 * __unpackGetTaskDetail stores through its arg_checkTime parameter.
	 */
	public int getTaskDetail(long arg_orgId, long arg_taskId, long arg_checkTime,
							 TaskDetail detail, LongHolder arg_ownerId) {
		return this.getTaskDetail(arg_orgId, arg_taskId, arg_checkTime, detail, arg_ownerId, 10000, true);
	}

	/**
	 * outline gains one entry per id-outline pair in the reply.
	 */
	public int getTaskOutlines(ArrayList<Long> arg_taskids,
			TreeMap<Long, TaskOutline> outline) {
		return this.getTaskOutlines(arg_taskids, outline, 10000, true);
	}

	/**
	 * An arg_svrSeq of 0 sends an empty request body with count byte 0.
	 */
	public int getUnFinishedTask(long arg_svrSeq, ArrayList<TaskOutline> outlines) {
		return this.getUnFinishedTask(arg_svrSeq, outlines, 10000, true);
	}

	/**
	 * total and outlines are filled from the reply; outlines keeps its earlier contents.
	 */
	public int getUnFinishedTaskByOrgId(long arg_orgId, int arg_page, int arg_pageSize, IntHolder total, ArrayList<TaskOutline> outlines) {
		return this.getUnFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize, total, outlines, 10000, true);
	}

	public int modTaskDetail(long arg_orgId,
			long arg_taskId, TaskDetail arg_detail) {
		return this.modTaskDetail(arg_orgId, arg_taskId, arg_detail, 10000, true);
	}

	public int modWid(long arg_orgId, long arg_taskId, long arg_wid) {
		return this.modWid(arg_orgId, arg_taskId, arg_wid, 10000, true);
	}

	/**
	 * Note the argument order: arg_modInfoType comes before arg_taskId, matching the body layout.
	 */
	public int modifyTaskBaseInfo(long arg_orgId, int arg_modInfoType, long arg_taskId, TaskBasicInfo arg_baseInfo) {
		return this.modifyTaskBaseInfo(arg_orgId, arg_modInfoType, arg_taskId, arg_baseInfo, 10000, true);
	}

	public int modifyTaskCharger(long arg_orgId, long arg_taskId, TaskUser arg_user) {
		return this.modifyTaskCharger(arg_orgId, arg_taskId, arg_user, 10000, true);
	}

	/**
	 * A null arg_modLst is sent as a list with a 0 count byte.
	 */
	public int modifyTaskNotifier(long arg_orgId, long arg_taskId, ArrayList<TaskUser> arg_modLst) {
		return this.modifyTaskNotifier(arg_orgId, arg_taskId, arg_modLst, 10000, true);
	}

	public int openRemind(long arg_orgId, long arg_taskId) {
		return this.openRemind(arg_orgId, arg_taskId, 10000, true);
	}

	public int sendPrompt(long arg_orgId, long arg_taskId) {
		return this.sendPrompt(arg_orgId, arg_taskId, 10000, true);
	}

	/**
	 * Same body layout as modifyTaskNotifier; only the method name differs.
	 */
	public int updateTaskMember(long arg_orgId,
			long arg_taskId, ArrayList<TaskUser> arg_modLst) {
		return this.updateTaskMember(arg_orgId, arg_taskId, arg_modLst, 10000, true);
	}

	public int updateTaskStatus(long arg_orgId, long arg_taskId, int arg_modStatus) {
		return this.updateTaskStatus(arg_orgId, arg_taskId, arg_modStatus, 10000, true);
	}

	/**
	 * Packs, invokes and unpacks in one expression; the request bytes are built before invoke
	 * runs, so a null arg_comment throws NullPointerException and no call is made.
	 */
	public int addComment(
			long arg_orgId,
			long arg_taskId,
			long arg_commentId,
			com.belrebex.protocol.tasksrv.Comment arg_comment,
			int timeout_, boolean retry_) {
		return __unpackAddComment(invoke("TaskSrv", "addComment", __packAddComment(arg_orgId, arg_taskId, arg_commentId, arg_comment), timeout_, retry_));
	}

	/**
	 * Blocking addTask with an explicit timeout and retry flag; the reply carries only a result
	 * code.
	 */
	public int addTask(
			long arg_orgId,
			long arg_taskId,
			int arg_addType,
			com.belrebex.protocol.tasksrv.TaskDetail arg_detail,
			int timeout_, boolean retry_) {
		return __unpackAddTask(invoke("TaskSrv", "addTask", __packAddTask(arg_orgId, arg_taskId, arg_addType, arg_detail), timeout_, retry_));
	}

	/**
	 * The holder is handed to the unpacker after invoke returns, so it is written only from the
	 * reply.
	 */
	public int addTaskComment(
			long arg_orgId,
			long arg_taskId,
			com.belrebex.protocol.tasksrv.Comment arg_comment,
			LongHolder arg_commentId,
			int timeout_, boolean retry_) {
		return __unpackAddTaskComment(invoke("TaskSrv", "addTaskComment", __packAddTaskComment(arg_orgId, arg_taskId, arg_comment), timeout_, retry_), arg_commentId);
	}

	/**
	 * Uses the same request bytes as the blocking addComment; the reply is not decoded in this
	 * method.
	 */
	public boolean async_addComment(
			long arg_orgId,
			long arg_taskId,
			long arg_commentId,
			com.belrebex.protocol.tasksrv.Comment arg_comment,
			AddCommentCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "addComment", __packAddComment(arg_orgId, arg_taskId, arg_commentId, arg_comment), callback_, timeout_, retry_);
	}

	public boolean async_addTask(
			long arg_orgId,
			long arg_taskId,
			int arg_addType,
			com.belrebex.protocol.tasksrv.TaskDetail arg_detail,
			AddTaskCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "addTask", __packAddTask(arg_orgId, arg_taskId, arg_addType, arg_detail), callback_, timeout_, retry_);
	}

	/**
	 * Sends the addTaskComment body through asyncCall; the new comment id is not read in this
	 * method.
	 */
	public boolean async_addTaskComment(
			long arg_orgId,
			long arg_taskId,
			com.belrebex.protocol.tasksrv.Comment arg_comment,
			AddTaskCommentCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "addTaskComment", __packAddTaskComment(arg_orgId, arg_taskId, arg_comment), callback_, timeout_, retry_);
	}

	/**
	 * Same body bytes as async_openRemind for equal arguments; only the method name differs.
	 */
	public boolean async_closeRemind(
			long arg_orgId,
			long arg_taskId,
			CloseRemindCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "closeRemind", __packCloseRemind(arg_orgId, arg_taskId), callback_, timeout_, retry_);
	}

	/**
	 * Sends the body built by __packCreateTask; a null arg_detail throws before asyncCall is
	 * reached.
	 */
	public boolean async_createTask(
			long arg_orgId,
			int arg_toArg_type,
			TaskDetail arg_detail,
			CreateTaskCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall(
				"TaskSrv",
				"createTask",
				__packCreateTask(arg_orgId, arg_toArg_type, arg_detail),
				callback_, timeout_, retry_);
	}

	public boolean async_delTask(
			long arg_orgId,
			long arg_taskId,
			DelTaskCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "delTask", __packDelTask(arg_orgId, arg_taskId), callback_, timeout_, retry_);
	}

	public boolean async_delTaskComment(
			long arg_orgId,
			long arg_taskId,
			long arg_commentId,
			DelTaskCommentCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "delTaskComment", __packDelTaskComment(arg_orgId, arg_taskId, arg_commentId), callback_, timeout_, retry_);
	}

	/**
	 * arg_svrSeq of 0 is left out of the body by __packGetClosedTask.
	 */
	public boolean async_getClosedTask(
			long arg_orgId,
			int arg_page,
			int arg_pageSize,
			long arg_svrSeq,
			GetClosedTaskCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getClosedTask", __packGetClosedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq), callback_, timeout_, retry_);
	}

	/**
	 * The first field is the int arg_type instead of an org id.
	 */
	public boolean async_getClosedTaskByWeb(
			int arg_type,
			int arg_page,
			int arg_pageSize,
			long arg_svrSeq,
			GetClosedTaskByWebCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getClosedTaskByWeb", __packGetClosedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq), callback_, timeout_, retry_);
	}

	public boolean async_getFinishedTask(
			long arg_orgId,
			int arg_page,
			int arg_pageSize,
			long arg_svrSeq,
			GetFinishedTaskCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getFinishedTask", __packGetFinishedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq), callback_, timeout_, retry_);
	}

	/**
	 * Three-field body with no sequence field.
	 */
	public boolean async_getFinishedTaskByOrgId(
			long arg_orgId,
			int arg_page,
			int arg_pageSize,
			GetFinishedTaskByOrgIdCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getFinishedTaskByOrgId", __packGetFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize), callback_, timeout_, retry_);
	}

	public boolean async_getFinishedTaskByWeb(
			int arg_type,
			int arg_page,
			int arg_pageSize,
			long arg_svrSeq,
			GetFinishedTaskByWebCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getFinishedTaskByWeb", __packGetFinishedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq), callback_, timeout_, retry_);
	}

	/**
	 * Sends orgId, taskId, sectionId and page in that order.
	 */
	public boolean async_getHistroyComment(
			long arg_orgId,
			long arg_taskId,
			long arg_sectionId,
			int arg_page,
			GetHistroyCommentCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getHistroyComment",
				__packGetHistroyComment(arg_orgId, arg_taskId, arg_sectionId, arg_page),
				callback_, timeout_, retry_);
	}

	/**
	 * arg_checkTime is always written, even when 0.
	 */
	public boolean async_getTaskDetail(
			long arg_orgId,
			long arg_taskId,
			long arg_checkTime,
			GetTaskDetailCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getTaskDetail", __packGetTaskDetail(arg_orgId, arg_taskId, arg_checkTime), callback_, timeout_, retry_);
	}

	/**
	 * A null arg_taskids is sent with a 0 count byte.
	 */
	public boolean async_getTaskOutlines(
			ArrayList<Long> arg_taskids,
			GetTaskOutlinesCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getTaskOutlines", __packGetTaskOutlines(arg_taskids), callback_, timeout_, retry_);
	}

	/**
	 * The body holds either no field or the single sequence field.
	 */
	public boolean async_getUnFinishedTask(
			long arg_svrSeq,
			GetUnFinishedTaskCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getUnFinishedTask", __packGetUnFinishedTask(arg_svrSeq), callback_, timeout_, retry_);
	}

	public boolean async_getUnFinishedTaskByOrgId(
			long arg_orgId,
			int arg_page,
			int arg_pageSize,
			GetUnFinishedTaskByOrgIdCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "getUnFinishedTaskByOrgId", __packGetUnFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize), callback_, timeout_, retry_);
	}

	/**
	 * A null arg_detail throws NullPointerException while packing, before asyncCall.
	 */
	public boolean async_modTaskDetail(
			long arg_orgId,
			long arg_taskId,
			TaskDetail arg_detail,
			ModTaskDetailCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "modTaskDetail", __packModTaskDetail(arg_orgId, arg_taskId, arg_detail), callback_, timeout_, retry_);
	}

	public boolean async_modWid(
			long arg_orgId,
			long arg_taskId,
			long arg_wid,
			ModWidCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "modWid", __packModWid(arg_orgId, arg_taskId, arg_wid), callback_, timeout_, retry_);
	}

	/**
	 * Body order is orgId, modInfoType, taskId, baseInfo.
	 */
	public boolean async_modifyTaskBaseInfo(
			long arg_orgId,
			int arg_modInfoType,
			long arg_taskId,
			TaskBasicInfo arg_baseInfo,
			ModifyTaskBaseInfoCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "modifyTaskBaseInfo", __packModifyTaskBaseInfo(arg_orgId, arg_modInfoType, arg_taskId, arg_baseInfo), callback_, timeout_, retry_);
	}

	public boolean async_modifyTaskCharger(
			long arg_orgId,
			long arg_taskId,
			com.belrebex.protocol.tasksrv.TaskUser arg_user,
			ModifyTaskChargerCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "modifyTaskCharger", __packModifyTaskCharger(arg_orgId, arg_taskId, arg_user), callback_, timeout_, retry_);
	}

	/**
	 * Each TaskUser in arg_modLst must be non-null; a null list is allowed.
	 */
	public boolean async_modifyTaskNotifier(
			long arg_orgId,
			long arg_taskId,
			ArrayList<TaskUser> arg_modLst,
			ModifyTaskNotifierCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "modifyTaskNotifier", __packModifyTaskNotifier(arg_orgId, arg_taskId, arg_modLst), callback_, timeout_, retry_);
	}

	public boolean async_openRemind(
			long arg_orgId,
			long arg_taskId,
			OpenRemindCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "openRemind", __packOpenRemind(arg_orgId, arg_taskId), callback_, timeout_, retry_);
	}

	public boolean async_sendPrompt(
			long arg_orgId,
			long arg_taskId,
			SendPromptCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "sendPrompt", __packSendPrompt(arg_orgId, arg_taskId), callback_, timeout_, retry_);
	}

	/**
	 * Same layout as async_modifyTaskNotifier under a different method name.
	 */
	public boolean async_updateTaskMember(
			long arg_orgId,
			long arg_taskId,
			ArrayList<TaskUser> arg_modLst,
			UpdateTaskMemberCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "updateTaskMember", __packUpdateTaskMember(arg_orgId, arg_taskId, arg_modLst), callback_, timeout_, retry_);
	}

	public boolean async_updateTaskStatus(
			long arg_orgId,
			long arg_taskId,
			int arg_modStatus,
			UpdateTaskStatusCallback callback_,
			int timeout_, boolean retry_) {
		return asyncCall("TaskSrv", "updateTaskStatus", __packUpdateTaskStatus(arg_orgId, arg_taskId, arg_modStatus), callback_, timeout_, retry_);
	}

	/**
	 * Blocking closeRemind with caller-chosen timeout and retry flag.
	 */
	public int closeRemind(
			long arg_orgId,
			long arg_taskId,
			int timeout_, boolean retry_) {
		return __unpackCloseRemind(invoke("TaskSrv", "closeRemind", __packCloseRemind(arg_orgId, arg_taskId), timeout_, retry_));
	}

	/**
	 * Sent with notify rather than invoke, so no ResponseNode comes back and nothing is unpacked;
	 * oneway_ is passed through to notify as given.
	 */
	public boolean closeReminds(
			java.util.TreeMap<Long, Long> arg_map,
			boolean oneway_) {
		return notify("TaskSrv", "closeReminds", __packCloseReminds(arg_map), oneway_);
	}

	/**
	 * Returns 0 only when the task id was decoded into arg_taskId.
	 */
	public int createTask(
			long arg_orgId,
			int arg_toArg_type,
			TaskDetail arg_detail,
			LongHolder arg_taskId,
			int timeout_, boolean retry_) {
		return __unpackCreateTask(invoke("TaskSrv", "createTask", __packCreateTask(arg_orgId, arg_toArg_type, arg_detail), timeout_, retry_), arg_taskId);
	}

	/**
	 * Same body bytes as closeRemind; only the method name and unpacker differ.
	 */
	public int delTask(
			long arg_orgId,
			long arg_taskId,
			int timeout_, boolean retry_) {
		return __unpackDelTask(invoke("TaskSrv", "delTask", __packDelTask(arg_orgId, arg_taskId), timeout_, retry_));
	}

	public int delTaskComment(
			long arg_orgId,
			long arg_taskId,
			long arg_commentId,
			int timeout_, boolean retry_) {
		return __unpackDelTaskComment(invoke("TaskSrv", "delTaskComment", __packDelTaskComment(arg_orgId, arg_taskId, arg_commentId), timeout_, retry_));
	}

	/**
	 * hasMoreHolder and outlines are filled from the reply; outlines keeps its earlier contents.
	 */
	public int getClosedTask(
			long arg_orgId,
			int arg_page,
			int arg_pageSize,
			long arg_svrSeq,
			ArrayList<TaskOutline> outlines,
			BooleanHolder hasMoreHolder,
			int timeout_, boolean retry_) {
		return __unpackGetClosedTask(invoke("TaskSrv", "getClosedTask", __packGetClosedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq),
				timeout_, retry_),
				outlines, hasMoreHolder);
	}

	/**
	 * total is set before any outline is decoded, so it may be filled even when the list fails.
	 */
	public int getClosedTaskByWeb(int arg_type,
								  int arg_page,
								  int arg_pageSize,
								  long arg_svrSeq, IntHolder total,
								  ArrayList<TaskOutline> outlines, int timeout_, boolean retry_) {
		return __unpackGetClosedTaskByWeb(invoke("TaskSrv", "getClosedTaskByWeb", __packGetClosedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq),
				timeout_, retry_),
				total, outlines);
	}

	/**
	 * Same request bytes as getClosedTask under a different method name.
	 */
	public int getFinishedTask(
			long arg_orgId,
			int arg_page,
			int arg_pageSize,
			long arg_svrSeq,
			ArrayList<TaskOutline> outlines,
			BooleanHolder hasMoreHolder,
			int timeout_, boolean retry_) {
		return __unpackGetFinishedTask(invoke("TaskSrv", "getFinishedTask", __packGetFinishedTask(arg_orgId, arg_page, arg_pageSize, arg_svrSeq),
				timeout_, retry_),
				outlines, hasMoreHolder);
	}

	/**
	 * Reads the total and then the outlines.
	 */
	public int getFinishedTaskByOrgId(long arg_orgId,
			int arg_page,
			int arg_pageSize,
			IntHolder total,
			ArrayList<TaskOutline> outlines, int timeout_, boolean retry_) {
		return __unpackGetFinishedTaskByOrgId(invoke("TaskSrv", "getFinishedTaskByOrgId", __packGetFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize),
				timeout_, retry_),
				total, outlines);
	}

	/**
	 * The first request field is the int arg_type, not an org id.
	 */
	public int getFinishedTaskByWeb(int arg_type,
								  int arg_page,
								  int arg_pageSize,
								  long arg_svrSeq, IntHolder total,
								  ArrayList<TaskOutline> outlines, int timeout_, boolean retry_) {
		return __unpackGetFinishedTaskByWeb(invoke("TaskSrv", "getFinishedTaskByWeb", __packGetFinishedTaskByWeb(arg_type, arg_page, arg_pageSize, arg_svrSeq),
				timeout_, retry_),
				total, outlines);
	}

	/**
	 * comments and hasMoreHolder are filled from the reply in that order.
	 */
	public int getHistroyComment(
			long arg_orgId,
			long arg_taskId,
			long arg_sectionId,
			int arg_page,
			ArrayList<Comment> comments,
			BooleanHolder hasMoreHolder,
			int timeout_, boolean retry_) {
		return __unpackGetHistroyComment(
				invoke("TaskSrv", "getHistroyComment",
						__packGetHistroyComment(arg_orgId, arg_taskId, arg_sectionId, arg_page),
						timeout_, retry_),
				comments, hasMoreHolder);
	}

	/**
	 * A null detail still lets arg_ownerId be filled, though the decoded detail is not returned to
	 * the caller.
	 */
	public int getTaskDetail(long arg_orgId, long arg_taskId, long arg_checkTime, TaskDetail detail, LongHolder arg_ownerId, int timeout_, boolean retry_) {
		return __unpackGetTaskDetail(invoke("TaskSrv", "getTaskDetail", __packGetTaskDetail(arg_orgId, arg_taskId, arg_checkTime), timeout_, retry_), detail, arg_ownerId);
	}

	/**
	 * Entries are added to outline by task id; existing keys are overwritten.
	 */
	public int getTaskOutlines(ArrayList<Long> arg_taskids,
			java.util.TreeMap<Long, TaskOutline> outline, int timeout_, boolean retry_) {
		return __unpackGetTaskOutlines(invoke("TaskSrv", "getTaskOutlines", __packGetTaskOutlines(arg_taskids), timeout_, retry_),
				outline);
	}

	/**
	 * outlines is appended to; the reply has no hasMore flag or total.
	 */
	public int getUnFinishedTask(
			long arg_svrSeq,
			ArrayList<TaskOutline> outlines,
			int timeout_, boolean retry_) {
		return __unpackGetUnFinishedTask(invoke("TaskSrv", "getUnFinishedTask", __packGetUnFinishedTask(arg_svrSeq), timeout_, retry_),
				outlines);
	}

	/**
	 * total is set first, then outlines is appended to.
	 */
	public int getUnFinishedTaskByOrgId(long arg_orgId, int arg_page, int arg_pageSize, IntHolder total, ArrayList<TaskOutline> outlines, int timeout_, boolean retry_) {
		return __unpackGetUnFinishedTaskByOrgId(invoke("TaskSrv", "getUnFinishedTaskByOrgId", __packGetUnFinishedTaskByOrgId(arg_orgId, arg_page, arg_pageSize), timeout_, retry_), total, outlines);
	}

	/**
	 * Replaces the task detail with arg_detail; only a result code is returned.
	 */
	public int modTaskDetail(long arg_orgId, long arg_taskId, TaskDetail arg_detail, int timeout_, boolean retry_) {
		return __unpackModTaskDetail(invoke("TaskSrv", "modTaskDetail", __packModTaskDetail(arg_orgId, arg_taskId, arg_detail), timeout_, retry_));
	}

	/**
	 * Sends arg_wid as the third long field; the reply is a result code.
	 */
	public int modWid(long arg_orgId, long arg_taskId, long arg_wid, int timeout_, boolean retry_) {
		return __unpackModWid(invoke("TaskSrv", "modWid", __packModWid(arg_orgId, arg_taskId, arg_wid), timeout_, retry_));
	}

	/**
	 * The reply is only a result code; arg_baseInfo is not updated from it.
	 */
	public int modifyTaskBaseInfo(long arg_orgId, int arg_modInfoType, long arg_taskId, TaskBasicInfo arg_baseInfo, int timeout_, boolean retry_) {
		return __unpackModifyTaskBaseInfo(invoke("TaskSrv", "modifyTaskBaseInfo", __packModifyTaskBaseInfo(arg_orgId, arg_modInfoType, arg_taskId, arg_baseInfo), timeout_, retry_));
	}

	/**
	 * Sends a single TaskUser; a null arg_user throws while packing.
	 */
	public int modifyTaskCharger(long arg_orgId, long arg_taskId, TaskUser arg_user, int timeout_, boolean retry_) {
		return __unpackModifyTaskCharger(invoke("TaskSrv", "modifyTaskCharger", __packModifyTaskCharger(arg_orgId, arg_taskId, arg_user), timeout_, retry_));
	}

	/**
	 * A null arg_modLst is sent with a 0 count byte.
	 */
	public int modifyTaskNotifier(long arg_orgId,
			long arg_taskId, ArrayList<TaskUser> arg_modLst,
			int timeout_, boolean retry_) {
		return __unpackModifyTaskNotifier(invoke("TaskSrv", "modifyTaskNotifier", __packModifyTaskNotifier(arg_orgId, arg_taskId, arg_modLst),
				timeout_, retry_));
	}

	/**
	 * Same body bytes as closeRemind; only the method name differs.
	 */
	public int openRemind(long arg_orgId, long arg_taskId, int timeout_, boolean retry_) {
		return __unpackOpenRemind(invoke("TaskSrv", "openRemind", __packOpenRemind(arg_orgId, arg_taskId), timeout_, retry_));
	}

	/**
	 * Two-field body of orgId and taskId; returns the result code.
	 */
	public int sendPrompt(long arg_orgId, long arg_taskId, int timeout_, boolean retry_) {
		return __unpackSendPrompt(invoke("TaskSrv", "sendPrompt", __packSendPrompt(arg_orgId, arg_taskId), timeout_, retry_));
	}

	/**
	 * Each element must be non-null; the result is a single code.
	 */
	public int updateTaskMember(long arg_orgId,
			long arg_taskId, ArrayList<TaskUser> arg_modLst,
			int timeout_, boolean retry_) {
		return __unpackUpdateTaskMember(invoke("TaskSrv", "updateTaskMember", __packUpdateTaskMember(arg_orgId, arg_taskId, arg_modLst), timeout_, retry_));
	}

	/**
	 * arg_modStatus is sent as an int after the two ids.
	 */
	public int updateTaskStatus(long arg_orgId, long arg_taskId, int arg_modStatus, int timeout_, boolean retry_) {
		return __unpackUpdateTaskStatus(invoke("TaskSrv", "updateTaskStatus", __packUpdateTaskStatus(arg_orgId, arg_taskId, arg_modStatus), timeout_, retry_));
	}

	/**
	 * Guards only the creation step in get(); calls on the instance take no lock in this class.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that get()'s unlocked read sees a fully constructed client once one has been
	 * published.
	 */
	private static volatile TaskSrvClient uniqInstance = null;

}
