/*
 * Client stub for the remote service "RedPacketSrv", built on the invoke and asyncCall methods
 * inherited from AaceInvoker. Each remote operation has a static __pack method, a static __unpack
 * method, a blocking method and an async_ method. The __pack method turns the arguments into an
 * exactly sized byte array. The __unpack method turns a ResponseNode into an int status and fills
 * caller-supplied holders and structs. The blocking method runs invoke between the two, and the
 * async_ method hands the packed bytes and a callback to asyncCall. Overloads without timeout and
 * resend arguments pass 10000 ms and true. Every packet starts with a field count byte, then gives
 * each field as a type byte followed by its value, and a lazily created singleton is the only
 * shared state.
 */
package com.belrebex.protocol.redpacketsrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.redpacketstruct.PayCallBackInfo;
import com.belrebex.protocol.redpacketstruct.RecvRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.RedPacketCheckInfo;
import com.belrebex.protocol.redpacketstruct.RedPacketCreation;
import com.belrebex.protocol.redpacketstruct.RedPacketDetail;
import com.belrebex.protocol.redpacketstruct.ResultMsg;
import com.belrebex.protocol.redpacketstruct.SendRedPacketOutline;
import com.belrebex.protocol.redpacketstruct.SubRedPacketDetail;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every remote call below names the service "RedPacketSrv" and passes the operation name as a
 * string equal to the Java method name, so renaming a method here does not change what is called
 * on the server.
 */
public class RedPacketSrvClient extends AaceInvoker {
	/**
	 * Taken only on the slow path of get(), so that creating the first instance is serialized
	 * across threads.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread that sees a non-null value on the lock-free check in get() also
	 * sees a fully constructed object; it stays null until the first get().
	 */
	private static volatile RedPacketSrvClient uniqInstance = null;

	/**
	 * Double-checked locking: after the first instance exists, callers return without touching the
	 * lock, and while it is null, racing callers queue on uniqLock_ and only the first creates it.
	 */
	public static RedPacketSrvClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();

		// 再重新判断一次uniqInstance的值哟
		if (uniqInstance != null) {
			// Another thread created the instance between the unlocked check and acquiring the
			// lock, so the lock must be released here before returning, or later callers on the
			// slow path would block.
			uniqLock_.unlock();
			return uniqInstance;
		}

		// Assigned while the lock is held, so at most one thread reaches this line through get().
		uniqInstance = new RedPacketSrvClient();

		uniqLock_.unlock();

		return uniqInstance;
	}

	/**
	 * Works in two passes, first summing the exact byte count and then writing into an array of
	 * that size, so any field added to the write pass must also be added to the size pass. The
	 * starting 6 covers the field count byte, the type bytes before creation and money, and the
	 * three header bytes written before the map.
	 */
	public static byte[] __packAddRedPacket(RedPacketCreation creation, int money, TreeMap<Integer, String> packType) {
		PackBuffer buf = new PackBuffer();
		int packLength = 6;
		packLength += creation.size();

		packLength += PackBuffer.sizeInt(money);

		// A null map is counted as one byte and written as a single 0 below, while an empty
		// non-null map is written with putInt(0) and sized by sizeInt(0).
		if (packType == null) {
			packLength++;
		} else {
			packLength += PackBuffer.sizeInt(packType.size());
			// TreeMap iterates in ascending key order, so this sizing loop and the writing loop
			// below visit the same entries in the same order, and equal maps always give identical
			// bytes.
			for (Map.Entry<Integer, String> kvpair : packType.entrySet()) {
				Integer mapKey = kvpair.getKey();
				String mapValue = kvpair.getValue();
				packLength += PackBuffer.sizeInt(mapKey);
				packLength += PackBuffer.sizeString(mapValue);
			}
		}

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		// Field count: creation, money and packType.
		buf.putByte((byte) 3);
		buf.putByte((byte) 6);
		creation.packData(buf);
		buf.putByte((byte) 2);
		buf.putInt(money);
		// Map header: the byte 5 comes first, then 2 and 3, which are the same type bytes used
		// elsewhere before putInt and putString, matching the key and value writes in the loop
		// below.
		buf.putByte((byte) 5);
		buf.putByte((byte) 2);
		buf.putByte((byte) 3);
		if (packType == null) {
			buf.putByte((byte) 0);
		} else {
			buf.putInt(packType.size());
			for (Map.Entry<Integer, String> kvpair : packType.entrySet()) {
				Integer mapKey = kvpair.getKey();
				String mapValue = kvpair.getValue();
				buf.putInt(mapKey);
				buf.putString(mapValue);
			}
		}

		return bytes;
	}

	/**
	 * Two fields, creation and remark; the starting 3 is the field count byte plus one type byte
	 * for each field.
	 */
	public static byte[] __packAddRedPacketByBalance(RedPacketCreation creation, String remark) {
		PackBuffer buf = new PackBuffer();
		int packLength = 3;
		packLength += creation.size();

		packLength += PackBuffer.sizeString(remark);

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 2);
		buf.putByte((byte) 6);
		creation.packData(buf);
		buf.putByte((byte) 3);
		buf.putString(remark);

		return bytes;
	}

	/**
	 * A single long field; the starting 2 is the field count byte plus the type byte 2 written
	 * before the long.
	 */
	public static byte[] __packAffirmSendMsg(long redPacketId) {
		PackBuffer buf = new PackBuffer();
		int packLength = 2;

		packLength += PackBuffer.sizeLong(redPacketId);

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putLong(redPacketId);

		return bytes;
	}

	/**
	 * A single string field, with type byte 3 before it, the same byte used for the string remark
	 * in __packAddRedPacketByBalance.
	 */
	public static byte[] __packBandPayType(String openId) {
		PackBuffer buf = new PackBuffer();
		int packLength = 2;

		packLength += PackBuffer.sizeString(openId);

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 1);
		buf.putByte((byte) 3);
		buf.putString(openId);

		return bytes;
	}

	/**
	 * A single nested struct, with type byte 6 before it as for creation; its length comes from
	 * callBackInfo.size(), so size() and packData() must agree.
	 */
	public static byte[] __packCallBackRedPacket(PayCallBackInfo callBackInfo) {
		PackBuffer buf = new PackBuffer();
		int packLength = 2;

		packLength += callBackInfo.size();

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 1);
		buf.putByte((byte) 6);
		callBackInfo.packData(buf);

		return bytes;
	}

	/**
	 * The tag is both the field count written first and the switch for which coordinates follow.
	 * With latitude 0 and longitude 0 it is 1 and only the id is sent. With latitude 0 and
	 * longitude 12.5 it is 2 and only the longitude follows. With longitude 0 and latitude 30 it
	 * stays 3 and both are sent, including the zero longitude.
	 */
	public static byte[] __packCheckStatus(long redPacketId, double longitude, double latitude) {
		PackBuffer buf = new PackBuffer();
		// trailing zero coordinates are left out of the packet
		byte tag = 3;
		if (latitude == 0) {
			tag = 2;
			if (longitude == 0) {
				tag = 1;
			}
		}
		// 2 covers the field count byte and the type byte before the id; each included coordinate
		// adds its own type byte through the increments below.
		int packLength = 2;
		packLength += PackBuffer.sizeLong(redPacketId);
		if (tag != 1) {
			packLength++;
			packLength += PackBuffer.sizeDouble(longitude);
			if (tag != 2) {
				packLength++;
				packLength += PackBuffer.sizeDouble(latitude);
			}
		}

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte(tag);
		buf.putByte((byte) 2);
		buf.putLong(redPacketId);
		if (tag != 1) {
			// The type byte 7 precedes each double; the nesting mirrors the sizing block above, so
			// the byte counts match for all three tags.
			buf.putByte((byte) 7);
			buf.putDouble(longitude);
			if (tag != 2) {
				buf.putByte((byte) 7);
				buf.putDouble(latitude);
			}
		}

		return bytes;
	}

	/**
	 * Two fields, timestamp as a long and count as an int, both preceded by type byte 2; the
	 * starting 3 is the count byte plus those two type bytes.
	 */
	public static byte[] __packGetRecvRedPacketList(long timestamp, int count) {
		PackBuffer buf = new PackBuffer();
		int packLength = 3;
		packLength += PackBuffer.sizeLong(timestamp);

		packLength += PackBuffer.sizeInt(count);

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(timestamp);
		buf.putByte((byte) 2);
		buf.putInt(count);

		return bytes;
	}

	/**
	 * Same layout as __packAffirmSendMsg: the count byte 1, the type byte 2, then the id as a
	 * long.
	 */
	public static byte[] __packGetRedPacketDetail(long redPacketId) {
		PackBuffer buf = new PackBuffer();
		int packLength = 2;

		packLength += PackBuffer.sizeLong(redPacketId);

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putLong(redPacketId);

		return bytes;
	}

	/**
	 * No arguments, so the whole packet is a single field count byte of 0.
	 */
	public static byte[] __packGetRedPacketMaxMoney() {
		PackBuffer buf = new PackBuffer();
		int packLength = 1;

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 0);

		return bytes;
	}

	/**
	 * Byte for byte the same layout as __packGetRecvRedPacketList; only the operation name passed
	 * to invoke or asyncCall tells the two requests apart.
	 */
	public static byte[] __packGetSendRedPacketList(long timestamp, int count) {
		PackBuffer buf = new PackBuffer();
		int packLength = 3;
		packLength += PackBuffer.sizeLong(timestamp);

		packLength += PackBuffer.sizeInt(count);

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(timestamp);
		buf.putByte((byte) 2);
		buf.putInt(count);

		return bytes;
	}

	/**
	 * Like __packCheckStatus, but with the string caseKey always sent after the id, so the tag
	 * runs from 4 (both coordinates) down to 2 (neither), and a zero longitude is still sent
	 * whenever latitude is nonzero.
	 */
	public static byte[] __packOpenRedPacket(long redPacketId, String caseKey, double longitude, double latitude) {
		PackBuffer buf = new PackBuffer();
		// trailing zero coordinates are left out of the packet
		byte tag = 4;
		if (latitude == 0) {
			tag = 3;
			if (longitude == 0) {
				tag = 2;
			}
		}
		// 3 covers the field count byte and the type bytes before the id and caseKey.
		int packLength = 3;
		packLength += PackBuffer.sizeLong(redPacketId);

		packLength += PackBuffer.sizeString(caseKey);

		if (tag != 2) {
			packLength++;
			packLength += PackBuffer.sizeDouble(longitude);
			if (tag != 3) {
				packLength++;
				packLength += PackBuffer.sizeDouble(latitude);
			}
		}

		byte[] bytes = new byte[packLength];
		buf.setOutBuffer(bytes);
		buf.putByte(tag);
		buf.putByte((byte) 2);
		buf.putLong(redPacketId);
		buf.putByte((byte) 3);
		buf.putString(caseKey);
		if (tag != 2) {
			buf.putByte((byte) 7);
			buf.putDouble(longitude);
			if (tag != 3) {
				buf.putByte((byte) 7);
				buf.putDouble(latitude);
			}
		}

		return bytes;
	}

	/**
	 * Every __unpack method decodes in the same order: transport code, then the int result, then
	 * the declared field count, then each field's type is checked and its value read. Values are
	 * written into the caller's holders as they are read, so on a later failure, fields read
	 * earlier stay set. redPacketId and money must not be null, since set is called on them
	 * directly.
	 */
	public static int __unpackAddRedPacket(ResponseNode rspnode, LongHolder redPacketId, StringHolder money, ResultMsg msg) {
		// A nonzero transport code from the ResponseNode is returned as is and no output is
		// touched.
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			// The result is read before any output field; if even this read fails, the outer catch
			// returns -90006.
			int result = buf.getInt();
			try {
				// The response must declare at least 3 fields; fields beyond those read here stay
				// unread.
				int packLength = buf.getByte();
				if (packLength < 3) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// matchType checks the type byte read from the wire against the expected one
				// before the value is read, so a type mismatch aborts decoding instead of
				// misreading bytes.
				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long tt7 = buf.getLong();
				redPacketId.set(tt7);

				int ttMatch9 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch9, (byte) 3)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				String tt10 = buf.getString();
				money.set(tt10);

				int ttMatch12 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch12, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// With a null msg the struct is still decoded into a local object so its bytes are
				// consumed, but the caller gets no message.
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				// A malformed body only becomes -90006 when the server reported success. For
				// example, result -5 with a field count of 0 fails the length check, and -5 is
				// returned with no outputs set.
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Expects at least 2 fields, a long then a struct, and uses the same error rules as
	 * __unpackAddRedPacket.
	 */
	public static int __unpackAddRedPacketByBalance(ResponseNode rspnode, LongHolder redPacketId, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long tt7 = buf.getLong();
				redPacketId.set(tt7);

				int ttMatch9 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch9, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Expects one struct field, which is decoded into msg, or into a discarded object when msg is
	 * null.
	 */
	public static int __unpackAffirmSendMsg(ResponseNode rspnode, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Only the int result is read, so the status is all the caller gets, and any bytes after it
	 * are ignored.
	 */
	public static int __unpackBandPayType(ResponseNode rspnode) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Same decoding as __unpackAffirmSendMsg: at least one field, a struct decoded into msg.
	 */
	public static int __unpackCallBackRedPacket(ResponseNode rspnode, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Two structs in order, the check info and then the message; either one may be null, and it is
	 * then decoded into a discarded object.
	 */
	public static int __unpackCheckStatus(ResponseNode rspnode, RedPacketCheckInfo checkInfo, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (checkInfo == null) {
					checkInfo = new RedPacketCheckInfo();
				}
				checkInfo.unpackData(buf);

				int ttMatch9 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch9, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Reads four numbers and then a list. The numbers are two longs into companyId and
	 * nextTimeStamp and two ints into totalMoney and totalCount, and the declared field count must
	 * be at least 6. Every holder and redPacketList must be non-null.
	 */
	public static int __unpackGetRecvRedPacketList(ResponseNode rspnode, LongHolder companyId, LongHolder nextTimeStamp, IntHolder totalMoney, IntHolder totalCount, ArrayList<RecvRedPacketOutline> redPacketList, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 6) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long tt7 = buf.getLong();
				companyId.set(tt7);

				int ttMatch9 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch9, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long tt10 = buf.getLong();
				nextTimeStamp.set(tt10);

				int ttMatch12 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch12, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int tt13 = buf.getInt();
				totalMoney.set(tt13);

				int ttMatch15 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch15, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int tt16 = buf.getInt();
				totalCount.set(tt16);

				int ttMatch18 = buf.getFieldType().baseType;
				// The type byte 4 marks the list field, and it is followed by an int element
				// count.
				if (!PackBuffer.matchType(ttMatch18, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int aaceArrayLen21 = buf.getInt();
				// A count below 0 or above 10485760 is treated as a length error before any
				// allocation, so a corrupt count cannot request a huge ensureCapacity.
				if (aaceArrayLen21 > 10485760 || aaceArrayLen21 < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				// Elements are appended after whatever the list already holds; the list is never
				// cleared here.
				redPacketList.ensureCapacity(aaceArrayLen21);

				// If an element fails to decode, the elements before it stay in the list and the
				// inner catch decides the status.
				for (int i = 0; i < aaceArrayLen21; i++) {
					RecvRedPacketOutline tmp = new RecvRedPacketOutline();
					tmp.unpackData(buf);
					redPacketList.add(tmp);
				}
				int ttMatch24 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch24, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Same shape as __unpackCheckStatus: a RedPacketDetail struct then the message struct, each
	 * decoded into a discarded object when null.
	 */
	public static int __unpackGetRedPacketDetail(ResponseNode rspnode, RedPacketDetail redPacketDetail, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (redPacketDetail == null) {
					redPacketDetail = new RedPacketDetail();
				}
				redPacketDetail.unpackData(buf);

				int ttMatch9 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch9, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Expects one field, a long read into maxMoney, which must be non-null.
	 */
	public static int __unpackGetRedPacketMaxMoney(ResponseNode rspnode, LongHolder maxMoney) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long tt7 = buf.getLong();
				maxMoney.set(tt7);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Like __unpackGetRecvRedPacketList but with no companyId. The numbers are two longs into
	 * nextTimeStamp and moneyOfMine and one int into countOfMine, then the list and the message;
	 * the field count must be at least 5.
	 */
	public static int __unpackGetSendRedPacketList(ResponseNode rspnode, LongHolder nextTimeStamp, LongHolder moneyOfMine, IntHolder countOfMine, ArrayList<SendRedPacketOutline> redPacketList, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 5) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long tt7 = buf.getLong();
				nextTimeStamp.set(tt7);

				int ttMatch9 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch9, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				long tt10 = buf.getLong();
				moneyOfMine.set(tt10);

				int ttMatch12 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch12, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int tt13 = buf.getInt();
				countOfMine.set(tt13);

				int ttMatch15 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch15, (byte) 4)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				int aaceArrayLen18 = buf.getInt();
				// The same bounds on the element count as the received list: 0 to 10485760
				// inclusive.
				if (aaceArrayLen18 > 10485760 || aaceArrayLen18 < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				redPacketList.ensureCapacity(aaceArrayLen18);

				for (int i = 0; i < aaceArrayLen18; i++) {
					SendRedPacketOutline tmp = new SendRedPacketOutline();
					tmp.unpackData(buf);
					redPacketList.add(tmp);
				}
				int ttMatch21 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch21, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * A SubRedPacketDetail struct then the message struct; at least 2 fields are required.
	 */
	public static int __unpackOpenRedPacket(ResponseNode rspnode, SubRedPacketDetail subRedPacketDetail, ResultMsg msg) {
		if (rspnode.getRetcode() != 0)
			return rspnode.getRetcode();

		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(rspnode.getRspdata());
		try {
			int result = buf.getInt();
			try {
				int packLength = buf.getByte();
				if (packLength < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				int ttMatch6 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch6, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (subRedPacketDetail == null) {
					subRedPacketDetail = new SubRedPacketDetail();
				}
				subRedPacketDetail.unpackData(buf);

				int ttMatch9 = buf.getFieldType().baseType;
				if (!PackBuffer.matchType(ttMatch9, (byte) 6)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				if (msg == null) {
					msg = new ResultMsg();
				}
				msg.unpackData(buf);
			} catch (PackException e) {
				if (result == 0) {
					return -90006;
				}
			}
			return result;
		} catch (PackException e) {
			return -90006;
		}
	}

	/**
	 * Blocking call with a 10000 ms timeout and the resend flag set. The int argument money is
	 * sent, while the string returned by the server goes into money2.
	 */
	public int addRedPacket(RedPacketCreation creation, int money, TreeMap<Integer, String> packType, LongHolder redPacketId, StringHolder money2, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.addRedPacket(creation, money, packType, redPacketId, money2, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Packs, blocks in invoke, then decodes; the return value is the transport code, the server's
	 * result or -90006, as chosen in __unpackAddRedPacket.
	 */
	public int addRedPacket(RedPacketCreation creation, int money, TreeMap<Integer, String> packType, LongHolder redPacketId, StringHolder money2, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "addRedPacket", __packAddRedPacket(creation, money, packType), timeoutMsec, resendFlag);

		return __unpackAddRedPacket(rspnode, redPacketId, money2, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int addRedPacketByBalance(RedPacketCreation creation, String remark, LongHolder redPacketId, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.addRedPacketByBalance(creation, remark, redPacketId, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The status and redPacketId come from __unpackAddRedPacketByBalance.
	 */
	public int addRedPacketByBalance(RedPacketCreation creation, String remark, LongHolder redPacketId, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "addRedPacketByBalance", __packAddRedPacketByBalance(creation, remark), timeoutMsec, resendFlag);

		return __unpackAddRedPacketByBalance(rspnode, redPacketId, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int affirmSendMsg(long redPacketId, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.affirmSendMsg(redPacketId, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Only msg is filled on return; the status follows the rules of __unpackAffirmSendMsg.
	 */
	public int affirmSendMsg(long redPacketId, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "affirmSendMsg", __packAffirmSendMsg(redPacketId), timeoutMsec, resendFlag);

		return __unpackAffirmSendMsg(rspnode, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int bandPayType(String openId) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.bandPayType(openId, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Nothing but the status comes back, as __unpackBandPayType reads only the result.
	 */
	public int bandPayType(String openId, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "bandPayType", __packBandPayType(openId), timeoutMsec, resendFlag);

		return __unpackBandPayType(rspnode);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int callBackRedPacket(PayCallBackInfo callBackInfo, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.callBackRedPacket(callBackInfo, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Sends the callback info struct and decodes only msg from the reply.
	 */
	public int callBackRedPacket(PayCallBackInfo callBackInfo, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "callBackRedPacket", __packCallBackRedPacket(callBackInfo), timeoutMsec, resendFlag);

		return __unpackCallBackRedPacket(rspnode, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set; zero coordinates are dropped from the
	 * request as __packCheckStatus describes.
	 */
	public int checkStatus(long redPacketId, double longitude, double latitude, RedPacketCheckInfo checkInfo, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.checkStatus(redPacketId, longitude, latitude, checkInfo, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * checkInfo and msg are filled in place, so callers pass their own objects to receive the
	 * data.
	 */
	public int checkStatus(long redPacketId, double longitude, double latitude, RedPacketCheckInfo checkInfo, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "checkStatus", __packCheckStatus(redPacketId, longitude, latitude), timeoutMsec, resendFlag);

		return __unpackCheckStatus(rspnode, checkInfo, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int getRecvRedPacketList(long timestamp, int count, LongHolder companyId, LongHolder nextTimeStamp, IntHolder totalMoney, IntHolder totalCount, ArrayList<RecvRedPacketOutline> redPacketList, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.getRecvRedPacketList(timestamp, count, companyId, nextTimeStamp, totalMoney, totalCount, redPacketList, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Decoded items are appended to redPacketList, so reusing one list across calls accumulates
	 * results unless the caller clears it.
	 */
	public int getRecvRedPacketList(long timestamp, int count, LongHolder companyId, LongHolder nextTimeStamp, IntHolder totalMoney, IntHolder totalCount, ArrayList<RecvRedPacketOutline> redPacketList, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "getRecvRedPacketList", __packGetRecvRedPacketList(timestamp, count), timeoutMsec, resendFlag);

		return __unpackGetRecvRedPacketList(rspnode, companyId, nextTimeStamp, totalMoney, totalCount, redPacketList, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int getRedPacketDetail(long redPacketId, RedPacketDetail redPacketDetail, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.getRedPacketDetail(redPacketId, redPacketDetail, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * redPacketDetail is filled in place; passing null still decodes but discards the detail.
	 */
	public int getRedPacketDetail(long redPacketId, RedPacketDetail redPacketDetail, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "getRedPacketDetail", __packGetRedPacketDetail(redPacketId), timeoutMsec, resendFlag);

		return __unpackGetRedPacketDetail(rspnode, redPacketDetail, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int getRedPacketMaxMoney(LongHolder maxMoney) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.getRedPacketMaxMoney(maxMoney, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Sends the one-byte empty request and reads a single long into maxMoney.
	 */
	public int getRedPacketMaxMoney(LongHolder maxMoney, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "getRedPacketMaxMoney", __packGetRedPacketMaxMoney(), timeoutMsec, resendFlag);

		return __unpackGetRedPacketMaxMoney(rspnode, maxMoney);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int getSendRedPacketList(long timestamp, int count, LongHolder nextTimeStamp, LongHolder moneyOfMine, IntHolder countOfMine, ArrayList<SendRedPacketOutline> redPacketList, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.getSendRedPacketList(timestamp, count, nextTimeStamp, moneyOfMine, countOfMine, redPacketList, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * As with the received list, items are appended to the caller's list rather than replacing its
	 * contents.
	 */
	public int getSendRedPacketList(long timestamp, int count, LongHolder nextTimeStamp, LongHolder moneyOfMine, IntHolder countOfMine, ArrayList<SendRedPacketOutline> redPacketList, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "getSendRedPacketList", __packGetSendRedPacketList(timestamp, count), timeoutMsec, resendFlag);

		return __unpackGetSendRedPacketList(rspnode, nextTimeStamp, moneyOfMine, countOfMine, redPacketList, msg);
	}

	/**
	 * Default timeout of 10000 ms and the resend flag set.
	 */
	public int openRedPacket(long redPacketId, String caseKey, double longitude, double latitude, SubRedPacketDetail subRedPacketDetail, ResultMsg msg) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.openRedPacket(redPacketId, caseKey, longitude, latitude, subRedPacketDetail, msg, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Sends the id, caseKey and the nonzero trailing coordinates, and fills subRedPacketDetail and
	 * msg in place.
	 */
	public int openRedPacket(long redPacketId, String caseKey, double longitude, double latitude, SubRedPacketDetail subRedPacketDetail, ResultMsg msg, int timeoutMsec, boolean resendFlag) {
		ResponseNode rspnode = this.invoke("RedPacketSrv", "openRedPacket", __packOpenRedPacket(redPacketId, caseKey, longitude, latitude), timeoutMsec, resendFlag);

		return __unpackOpenRedPacket(rspnode, subRedPacketDetail, msg);
	}

	/**
	 * Asynchronous form with the same defaults, 10000 ms and the resend flag set.
	 */
	public boolean async_addRedPacket(RedPacketCreation creation, int money, TreeMap<Integer, String> packType, AddRedPacketCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_addRedPacket(creation, money, packType, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The request bytes are the same as in the blocking form; no response is decoded here, and the
	 * boolean returned is whatever asyncCall reports.
	 */
	public boolean async_addRedPacket(RedPacketCreation creation, int money, TreeMap<Integer, String> packType, AddRedPacketCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "addRedPacket", __packAddRedPacket(creation, money, packType), callback, timeoutMsec, resendFlag);
	}

	public boolean async_addRedPacketByBalance(RedPacketCreation creation, String remark, AddRedPacketByBalanceCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_addRedPacketByBalance(creation, remark, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Packs with __packAddRedPacketByBalance and passes the callback to asyncCall without decoding
	 * anything.
	 */
	public boolean async_addRedPacketByBalance(RedPacketCreation creation, String remark, AddRedPacketByBalanceCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "addRedPacketByBalance", __packAddRedPacketByBalance(creation, remark), callback, timeoutMsec, resendFlag);
	}

	public boolean async_affirmSendMsg(long redPacketId, AffirmSendMsgCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_affirmSendMsg(redPacketId, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The same single-long request as the blocking affirmSendMsg, handed to asyncCall.
	 */
	public boolean async_affirmSendMsg(long redPacketId, AffirmSendMsgCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "affirmSendMsg", __packAffirmSendMsg(redPacketId), callback, timeoutMsec, resendFlag);
	}

	public boolean async_bandPayType(String openId, BandPayTypeCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_bandPayType(openId, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The same single-string request as the blocking bandPayType, handed to asyncCall.
	 */
	public boolean async_bandPayType(String openId, BandPayTypeCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "bandPayType", __packBandPayType(openId), callback, timeoutMsec, resendFlag);
	}

	public boolean async_callBackRedPacket(PayCallBackInfo callBackInfo, CallBackRedPacketCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_callBackRedPacket(callBackInfo, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Packs the callback info struct and passes it to asyncCall with the callback.
	 */
	public boolean async_callBackRedPacket(PayCallBackInfo callBackInfo, CallBackRedPacketCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "callBackRedPacket", __packCallBackRedPacket(callBackInfo), callback, timeoutMsec, resendFlag);
	}

	public boolean async_checkStatus(long redPacketId, double longitude, double latitude, CheckStatusCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_checkStatus(redPacketId, longitude, latitude, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The coordinates go through the same zero-trimming in __packCheckStatus as the blocking form.
	 */
	public boolean async_checkStatus(long redPacketId, double longitude, double latitude, CheckStatusCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "checkStatus", __packCheckStatus(redPacketId, longitude, latitude), callback, timeoutMsec, resendFlag);
	}

	public boolean async_getRecvRedPacketList(long timestamp, int count, GetRecvRedPacketListCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_getRecvRedPacketList(timestamp, count, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The same two-field request as the blocking getRecvRedPacketList.
	 */
	public boolean async_getRecvRedPacketList(long timestamp, int count, GetRecvRedPacketListCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "getRecvRedPacketList", __packGetRecvRedPacketList(timestamp, count), callback, timeoutMsec, resendFlag);
	}

	public boolean async_getRedPacketDetail(long redPacketId, GetRedPacketDetailCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_getRedPacketDetail(redPacketId, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The same single-long request as the blocking getRedPacketDetail.
	 */
	public boolean async_getRedPacketDetail(long redPacketId, GetRedPacketDetailCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "getRedPacketDetail", __packGetRedPacketDetail(redPacketId), callback, timeoutMsec, resendFlag);
	}

	public boolean async_getRedPacketMaxMoney(GetRedPacketMaxMoneyCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_getRedPacketMaxMoney(callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * Sends the one-byte empty request through asyncCall.
	 */
	public boolean async_getRedPacketMaxMoney(GetRedPacketMaxMoneyCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "getRedPacketMaxMoney", __packGetRedPacketMaxMoney(), callback, timeoutMsec, resendFlag);
	}

	public boolean async_getSendRedPacketList(long timestamp, int count, GetSendRedPacketListCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_getSendRedPacketList(timestamp, count, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The same two-field layout as the received list; only the operation name differs.
	 */
	public boolean async_getSendRedPacketList(long timestamp, int count, GetSendRedPacketListCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "getSendRedPacketList", __packGetSendRedPacketList(timestamp, count), callback, timeoutMsec, resendFlag);
	}

	public boolean async_openRedPacket(long redPacketId, String caseKey, double longitude, double latitude, OpenRedPacketCallback callback) {
		final int defaultTimeoutMsec = 10000;
		final boolean defaultResendFlag = true;
		return this.async_openRedPacket(redPacketId, caseKey, longitude, latitude, callback, defaultTimeoutMsec, defaultResendFlag);
	}

	/**
	 * The same request as the blocking openRedPacket, including the trimming of trailing zero
	 * coordinates.
	 */
	public boolean async_openRedPacket(long redPacketId, String caseKey, double longitude, double latitude, OpenRedPacketCallback callback, int timeoutMsec, boolean resendFlag) {
		return this.asyncCall("RedPacketSrv", "openRedPacket", __packOpenRedPacket(redPacketId, caseKey, longitude, latitude), callback, timeoutMsec, resendFlag);
	}
}
