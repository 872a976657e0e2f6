/*
 * Builds request bodies for the remote WorkBench service, sends them through the inherited invoke
 * or asyncCall, and decodes the replies into holders, lists and maps that the caller supplies.
 * Each remote method has a static __pack method that sizes a byte array exactly and writes a field
 * count followed by tagged fields. Blocking calls also have a static __unpack method that reads a
 * status code and then the tagged reply fields. Public methods come in pairs: a short form that
 * passes 10000 as ms and true as multi, and a full form that packs, calls and, for blocking calls,
 * unpacks, in that order. One shared instance is handed out by get().
 */
package com.belrebex.protocol.workbench;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.protocol.remindstruct.BenchTypeId;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.protocol.remindstruct.ContentDetail;
import com.belrebex.protocol.remindstruct.CreateUser;
import com.belrebex.protocol.remindstruct.FilterSwitch;
import com.belrebex.protocol.remindstruct.OtherScheduleInfo;
import com.belrebex.protocol.remindstruct.PersonalRemind;
import com.belrebex.protocol.remindstruct.TeamScheduleUser;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.protocol.remindstruct.Version;
import com.belrebex.protocol.remindstruct.WorkBenchDetail;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Extends AaceInvoker for invoke and asyncCall and declares no instance fields of its own, so the
 * one instance from get() can serve every caller. All packing and unpacking helpers are static and
 * can be used without an instance.
 */
public class WorkBenchClient extends AaceInvoker {
	/**
	 * Guards only the creation step in get(); it is taken only while uniqInstance is still null.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so that a thread reading it without the lock in get() sees a fully constructed
	 * instance once the field is non-null.
	 */
	private static volatile WorkBenchClient uniqInstance = null;

	/**
	 * Writes two fields: the string vector vecUsr and the ContentDetail struct data. Every put
	 * below needs a matching term in packLen, because bodyBuffer is allocated at exactly that
	 * length and is never grown; a mismatch leaves the buffer too short or leaves trailing zero
	 * bytes.
	 */
	public static byte[] __packAddWorkBench(ArrayList<String> vecUsr, ContentDetail data) {
		// Four fixed bytes: the field count, the vector tag, the vector's element tag and the
		// struct tag written before data.
		int packLen = 4;
		// A null vector is sent as one zero byte and costs one byte in packLen, in place of a
		// count and elements.
		if(vecUsr == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			// Adds up each string's encoded size; the element count itself is sized on the line
			// after the loop with sizeInt, since putInt writes it.
			for(int __i=0; __i<vecUsr.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(vecUsr.get(__i));
			}
			packLen += PackBuffer.sizeInt(vecUsr.size())+containerDataLength;
		}
		// data must be non-null because size() is called on it, and its size() has to match what
		// its packData writes.
		packLen += data.size();
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 2, one for the vector and one for the struct. The readers in this file check
		// this leading byte against the number of fields they expect.
		packer.putByte((byte)2);
		// Tag 4 opens a vector and the next byte names the element kind; this file writes 3 before
		// every string, whether standalone or as a vector element.
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(vecUsr == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(vecUsr.size());
			for(int __i=0; __i<vecUsr.size(); ++__i)
			{
				packer.putString(vecUsr.get(__i));
			}
		}
		// Tag 6 precedes each struct that is written through packData in this file.
		packer.putByte((byte)6);
		data.packData(packer);
		return bodyBuffer;
	}
	
	/**
	 * Packs four fields in the order createUser, remind, workId, syncServer. Both structs must be
	 * non-null, since size() and packData are called on them.
	 */
	public static byte[] __packCreatePersonalRemind(CreateUser createUser, PersonalRemind remind, long workId, int syncServer) {
		// The count byte plus the tag in front of createUser; the separate += 1 below is the tag
		// in front of remind.
		int packLen = 1 + 1;
		packLen += createUser.size();
		packLen += 1;
		packLen += remind.size();
		// One tag byte plus the long's encoded width; the next line does the same for the int with
		// sizeInt.
		packLen += 1 + PackBuffer.sizeLong(workId);
		packLen += 1 + PackBuffer.sizeInt(syncServer);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 4, matching the two structs and the two scalars below.
		packer.putByte((byte)4);
		packer.putByte((byte)6);
		createUser.packData(packer);
		packer.putByte((byte)6);
		remind.packData(packer);
		packer.putByte((byte)2);
		packer.putLong(workId);
		packer.putByte((byte)2);
		packer.putInt(syncServer);
		return bodyBuffer;
	}
	
	/**
	 * Same layout as __packCreatePersonalRemind, except that the two trailing scalars are an int
	 * destport followed by a long beginTime, so sizeInt comes before sizeLong here.
	 */
	public static byte[] __packCreateSchedule(CreateUser createUser, PersonalRemind remind, int destport, long beginTime) {
		int packLen = 1 + 1;
		packLen += createUser.size();
		packLen += 1;
		packLen += remind.size();
		packLen += 1 + PackBuffer.sizeInt(destport);
		packLen += 1 + PackBuffer.sizeLong(beginTime);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 4: createUser, remind, destport, beginTime.
		packer.putByte((byte)4);
		packer.putByte((byte)6);
		createUser.packData(packer);
		packer.putByte((byte)6);
		remind.packData(packer);
		packer.putByte((byte)2);
		packer.putInt(destport);
		packer.putByte((byte)2);
		packer.putLong(beginTime);
		return bodyBuffer;
	}
	
	/**
	 * Writes workId always and uid only when uid is non-zero; the leading count byte tells the
	 * reader which of the two forms arrived.
	 */
	public static byte[] __packDelPersonalRemind(long workId, long uid) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(workId);
		// The optional uid field is only sent when it is set
		byte srcport = (byte)1;
		// Example: workId 5 and uid 0 give count 1 and a body of count, tag, long; uid 7 gives
		// count 2 with a second tag and long appended.
		if (uid != 0) {
			srcport = 2;
		}
		// The same srcport test controls both the sizing and the writing, which keeps the array
		// length and the bytes written in step.
		if (srcport != 1) {
			packLen += 1 + PackBuffer.sizeLong(uid);
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)srcport);
		packer.putByte((byte)2);
		packer.putLong(workId);
		if (srcport != 1) {
			packer.putByte((byte)2);
			packer.putLong(uid);
		}
		return bodyBuffer;
	}
	
	/**
	 * Two fields: the eventId string, then wid as a long. sizeString and putString see the same
	 * string, so the length reserved and the bytes written agree.
	 */
	public static byte[] __packDelSchedule(String eventId, long wid) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeString(eventId);
		packLen += 1 + PackBuffer.sizeLong(wid);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 2.
		packer.putByte((byte)2);
		packer.putByte((byte)3);
		packer.putString(eventId);
		packer.putByte((byte)2);
		packer.putLong(wid);
		return bodyBuffer;
	}
	
	/**
	 * Three fields: the string vector vecBId, companyId as a long and type as an int.
	 */
	public static byte[] __packDelWorkBenchByBid(ArrayList<String> vecBId, long companyId, int type) {
		// The count byte plus the vector tag and its element tag.
		int packLen = 1 + 1 + 1;
		if(vecBId == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(vecBId.get(__i));
			}
			packLen += PackBuffer.sizeInt(vecBId.size())+containerDataLength;
		}
		// Each scalar costs its tag byte plus the width PackBuffer reports for it.
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeInt(type);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3.
		packer.putByte((byte)3);
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		// A null vector is written as the same single zero byte that packLen reserved for it.
		if(vecBId == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(vecBId.size());
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				packer.putString(vecBId.get(__i));
			}
		}
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putInt(type);
		return bodyBuffer;
	}
	
	/**
	 * Two fields: workId first, then the remind struct, which must be non-null because size() is
	 * called on it.
	 */
	public static byte[] __packEditPersonalRemind(long workId, PersonalRemind remind) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(workId);
		packLen += 1;
		packLen += remind.size();
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 2: workId and remind.
		packer.putByte((byte)2);
		packer.putByte((byte)2);
		packer.putLong(workId);
		packer.putByte((byte)6);
		remind.packData(packer);
		return bodyBuffer;
	}
	
	/**
	 * Five fields in fixed order: eventId, startTime, count, wid, remind. The fields carry tags
	 * but no names, so their order here is the only thing that places them in the body; moving a
	 * put changes the layout.
	 */
	public static byte[] __packEditSchedule(String eventId, long startTime, int count, long wid, PersonalRemind remind) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeString(eventId);
		packLen += 1 + PackBuffer.sizeLong(startTime);
		packLen += 1 + PackBuffer.sizeInt(count);
		packLen += 1 + PackBuffer.sizeLong(wid);
		// The tag in front of remind; remind's own bytes follow on the next line.
		packLen += 1;
		packLen += remind.size();
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 5, which must equal the number of tagged fields written below.
		packer.putByte((byte)5);
		packer.putByte((byte)3);
		packer.putString(eventId);
		packer.putByte((byte)2);
		packer.putLong(startTime);
		packer.putByte((byte)2);
		packer.putInt(count);
		packer.putByte((byte)2);
		packer.putLong(wid);
		packer.putByte((byte)6);
		remind.packData(packer);
		return bodyBuffer;
	}
	
	/**
	 * Same vector-then-long layout as __packDelWorkBenchByBid without the trailing int, so the
	 * field count is 2.
	 */
	public static byte[] __packEraseUsers(ArrayList<String> vecBId, long companyId) {
		int packLen = 1 + 1 + 1;
		if(vecBId == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(vecBId.get(__i));
			}
			packLen += PackBuffer.sizeInt(vecBId.size())+containerDataLength;
		}
		packLen += 1 + PackBuffer.sizeLong(companyId);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 2: the vector and companyId.
		packer.putByte((byte)2);
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(vecBId == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(vecBId.size());
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				packer.putString(vecBId.get(__i));
			}
		}
		packer.putByte((byte)2);
		packer.putLong(companyId);
		return bodyBuffer;
	}
	
	/**
	 * Three fields: compunyId as a long, handleState as an int and isFocus as a boolean.
	 */
	public static byte[] __packGetAllEvent(long compunyId, int handleState, boolean isFocus) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(compunyId);
		packLen += 1 + PackBuffer.sizeInt(handleState);
		// One tag byte plus one byte reserved for the boolean value, a fixed width where the long
		// and int are sized through PackBuffer.
		packLen += 1 + 1;
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)3);
		packer.putByte((byte)2);
		packer.putLong(compunyId);
		packer.putByte((byte)2);
		packer.putInt(handleState);
		// Tag 1 precedes each boolean in this file.
		packer.putByte((byte)1);
		packer.putBoolean(isFocus);
		return bodyBuffer;
	}
	
	public static byte[] __packGetAppScheduleByMs(String type, long companyId, long wid) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeString(type);
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeLong(wid);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)3);
		packer.putByte((byte)3);
		packer.putString(type);
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putLong(wid);
		return bodyBuffer;
	}
	
	/**
	 * Byte for byte the same layout as __packGetAllEvent; only the method name passed to invoke or
	 * asyncCall tells the two calls apart.
	 */
	public static byte[] __packGetEventCreateByMe(long compunyId, int handleState, boolean isFocus) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(compunyId);
		packLen += 1 + PackBuffer.sizeInt(handleState);
		packLen += 1 + 1;
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)3);
		packer.putByte((byte)2);
		packer.putLong(compunyId);
		packer.putByte((byte)2);
		packer.putInt(handleState);
		packer.putByte((byte)1);
		packer.putBoolean(isFocus);
		return bodyBuffer;
	}
	
	/**
	 * Same layout again as __packGetAllEvent and __packGetEventCreateByMe: a long, an int and a
	 * boolean.
	 */
	public static byte[] __packGetEventCreateToMe(long compunyId, int handleState, boolean isFocus) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(compunyId);
		packLen += 1 + PackBuffer.sizeInt(handleState);
		packLen += 1 + 1;
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)3);
		packer.putByte((byte)2);
		packer.putLong(compunyId);
		packer.putByte((byte)2);
		packer.putInt(handleState);
		packer.putByte((byte)1);
		packer.putBoolean(isFocus);
		return bodyBuffer;
	}
	
	/**
	 * One field: the type string, preceded by tag 3.
	 */
	public static byte[] __packGetEventUnreadCount(String type) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeString(type);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 1.
		packer.putByte((byte)1);
		packer.putByte((byte)3);
		packer.putString(type);
		return bodyBuffer;
	}
	
	/**
	 * A request with no fields is a single byte holding count 0. A new Java byte array is already
	 * zero-filled, so the explicit store only restates that value.
	 */
	public static byte[] __packGetFilterSwitch() {
		byte[] bodyBuffer = new byte[1];
		bodyBuffer[0] = 0;
		return bodyBuffer;
	}
	
	/**
	 * Same one-byte, zero-field body as __packGetFilterSwitch.
	 */
	public static byte[] __packClearAllWorkBench() {
		byte[] bodyBuffer = new byte[1];
		bodyBuffer[0] = 0;
		return bodyBuffer;
	}
	
	/**
	 * One field: workId as a tagged long.
	 */
	public static byte[] __packGetPersonalRemind(long workId) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(workId);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)1);
		packer.putByte((byte)2);
		packer.putLong(workId);
		return bodyBuffer;
	}
	
	/**
	 * Three fields: the type string, then startTime and stopTime as longs. The times pass through
	 * unchanged; nothing here checks that startTime is before stopTime.
	 */
	public static byte[] __packGetScheduleByRange(String type, long startTime, long stopTime) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeString(type);
		packLen += 1 + PackBuffer.sizeLong(startTime);
		packLen += 1 + PackBuffer.sizeLong(stopTime);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)3);
		packer.putByte((byte)3);
		packer.putString(type);
		packer.putByte((byte)2);
		packer.putLong(startTime);
		packer.putByte((byte)2);
		packer.putLong(stopTime);
		return bodyBuffer;
	}
	
	/**
	 * One field: companyId as a tagged long.
	 */
	public static byte[] __packGetTypeIdByWid(long companyId) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(companyId);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)1);
		packer.putByte((byte)2);
		packer.putLong(companyId);
		return bodyBuffer;
	}
	
	/**
	 * One field, a vector of longs. Its element tag is 2 instead of 3 because the elements are
	 * longs, and each element is unboxed by sizeLong and putLong, so the list must not hold null.
	 */
	public static byte[] __packGetTypeIdByWidBatch(ArrayList<Long> compunyIds) {
		// The count byte, the vector tag and the element tag.
		int packLen = 1 + 1 + 1;
		if(compunyIds == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<compunyIds.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeLong(compunyIds.get(__i));
			}
			packLen += PackBuffer.sizeInt(compunyIds.size())+containerDataLength;
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 1.
		packer.putByte((byte)1);
		packer.putByte((byte)4);
		packer.putByte((byte)2);
		if(compunyIds == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(compunyIds.size());
			for(int __i=0; __i<compunyIds.size(); ++__i)
			{
				packer.putLong(compunyIds.get(__i));
			}
		}
		return bodyBuffer;
	}
	
	/**
	 * Three tagged longs, in the order companyId, startTime, endTime.
	 */
	public static byte[] __packGetUserRosterByTime(long companyId, long startTime, long endTime) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeLong(startTime);
		packLen += 1 + PackBuffer.sizeLong(endTime);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3.
		packer.putByte((byte)3);
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putLong(startTime);
		packer.putByte((byte)2);
		packer.putLong(endTime);
		return bodyBuffer;
	}

	/**
	 * A string vector followed by two tagged longs; a null uncertDes is sent as one zero byte.
	 */
	public static byte[] __packGetUserTeamSchedules(ArrayList<String> uncertDes, long startTime, long endTime) {
		int packLen = 1 + 1 + 1;
		if(uncertDes == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<uncertDes.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(uncertDes.get(__i));
			}
			packLen += PackBuffer.sizeInt(uncertDes.size())+containerDataLength;
		}
		// startTime and endTime each take a tag byte plus their long width.
		packLen += 1 + PackBuffer.sizeLong(startTime);
		packLen += 1 + PackBuffer.sizeLong(endTime);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3: the vector and the two times.
		packer.putByte((byte)3);
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(uncertDes == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(uncertDes.size());
			for(int __i=0; __i<uncertDes.size(); ++__i)
			{
				packer.putString(uncertDes.get(__i));
			}
		}
		packer.putByte((byte)2);
		packer.putLong(startTime);
		packer.putByte((byte)2);
		packer.putLong(endTime);
		return bodyBuffer;
	}
	
	/**
	 * Two fields: companyId as a long, then srcport as an int.
	 */
	public static byte[] __packGetWidByTypeId(long companyId, int srcport) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeInt(srcport);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 2.
		packer.putByte((byte)2);
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putInt(srcport);
		return bodyBuffer;
	}
	
	/**
	 * One field: a map from long keys to int values. Sizing and writing iterate the same TreeMap,
	 * so it must not change between the two loops; its ascending key order makes the bytes the
	 * same for equal maps.
	 */
	public static byte[] __packGetWorkBenchList(TreeMap<Long,Integer> map) {
		// The count byte, map tag 5, the key tag and the value tag.
		int packLen = 1 + 1 + 1 + 1;
		if(map == null) {
			packLen += 1;
		}
		else {
			// The entry count is written with putInt below, so it is sized with sizeInt here.
			packLen += PackBuffer.sizeInt(map.size());
			for (Map.Entry<Long,Integer> entry : map.entrySet()) {
				// Each entry adds the encoded key width plus the encoded value width. Example: 3
				// entries add sizeInt(3) and three such key and value pairs.
				packLen += PackBuffer.sizeLong(entry.getKey());
				packLen += PackBuffer.sizeInt(entry.getValue());
			}
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		packer.putByte((byte)1);
		packer.putByte((byte)5);
		packer.putByte((byte)2);
		packer.putByte((byte)2);
		// A null map is written as one zero byte, the same form used for a null vector.
		if(map == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(map.size());
			for (Map.Entry<Long,Integer> entry : map.entrySet()) {
				packer.putLong(entry.getKey());
				packer.putInt(entry.getValue());
			}
		}
		return bodyBuffer;
	}
	
	/**
	 * Three fields: companyid and typeid as longs, then a vector of ints.
	 */
	public static byte[] __packGetWorkBenchListByType(long companyid, long typeid, ArrayList<Integer> vecUsr) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(companyid);
		packLen += 1 + PackBuffer.sizeLong(typeid);
		// The vector tag and its element tag 2, since the elements are ints.
		packLen += 1 + 1;
		if(vecUsr == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<vecUsr.size(); ++__i)
			{
				// Each element is unboxed, so vecUsr must not contain null.
				containerDataLength +=
					PackBuffer.sizeInt(vecUsr.get(__i));
			}
			packLen += PackBuffer.sizeInt(vecUsr.size())+containerDataLength;
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3.
		packer.putByte((byte)3);
		packer.putByte((byte)2);
		packer.putLong(companyid);
		packer.putByte((byte)2);
		packer.putLong(typeid);
		packer.putByte((byte)4);
		packer.putByte((byte)2);
		if(vecUsr == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(vecUsr.size());
			for(int __i=0; __i<vecUsr.size(); ++__i)
			{
				packer.putInt(vecUsr.get(__i));
			}
		}
		return bodyBuffer;
	}
	
	/**
	 * Two fields: companyId and traceId, both tagged longs.
	 */
	public static byte[] __packGetWorkBenchListNoVersion(long companyId, long traceId) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeLong(traceId);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 2.
		packer.putByte((byte)2);
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putLong(traceId);
		return bodyBuffer;
	}
	
	/**
	 * Three fields: companyId and startTime as longs, then limit as an int.
	 */
	public static byte[] __packGetWorkBenchMIList(long companyId, long startTime, int limit) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeLong(startTime);
		packLen += 1 + PackBuffer.sizeInt(limit);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3.
		packer.putByte((byte)3);
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putLong(startTime);
		packer.putByte((byte)2);
		packer.putInt(limit);
		return bodyBuffer;
	}
	
	/**
	 * Four fields: a vector of TeamScheduleUser structs, beginTime, endTime, and vecUsr, which
	 * here is one BenchTypeId struct and not a vector. Each vector element is sized with its own
	 * size() and written with packData, so none may be null.
	 */
	public static byte[] __packIsTeamScheduleConflict(ArrayList<TeamScheduleUser> targetUser, long beginTime, long endTime, BenchTypeId vecUsr) {
		int packLen = 1 + 1 + 1;
		if(targetUser == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<targetUser.size(); ++__i)
			{
				// A struct element's encoded size comes from the element itself, not from
				// PackBuffer.
				containerDataLength +=
					targetUser.get(__i).size();
			}
			packLen += PackBuffer.sizeInt(targetUser.size())+containerDataLength;
		}
		packLen += 1 + PackBuffer.sizeLong(beginTime);
		packLen += 1 + PackBuffer.sizeLong(endTime);
		// The tag in front of vecUsr, which must be non-null because its size() is read on the
		// next line.
		packLen += 1;
		packLen += vecUsr.size();
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 4.
		packer.putByte((byte)4);
		// Vector tag followed by element tag 6, because the elements are structs.
		packer.putByte((byte)4);
		packer.putByte((byte)6);
		if(targetUser == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(targetUser.size());
			for(int __i=0; __i<targetUser.size(); ++__i)
			{
				targetUser.get(__i).packData(packer);
			}
		}
		packer.putByte((byte)2);
		packer.putLong(beginTime);
		packer.putByte((byte)2);
		packer.putLong(endTime);
		// Struct tag for the single BenchTypeId that closes the body.
		packer.putByte((byte)6);
		vecUsr.packData(packer);
		return bodyBuffer;
	}
	
	/**
	 * Same map body as __packGetWorkBenchList, with an optional trailing boolean.
	 */
	public static byte[] __packNewGetWorkBenchList(TreeMap<Long,Integer> map, boolean focus) {
		int packLen = 1 + 1 + 1 + 1;
		// The trailing focus field is only sent when it is true
		byte data = (byte)1;
		if (focus) {
			data = 2;
			// Two bytes for the boolean's tag and value; the count held in data rises from 1 to 2
			// in the same branch.
			packLen += 2;
		}
		if(map == null) {
			packLen += 1;
		}
		else {
			packLen += PackBuffer.sizeInt(map.size());
			for (Map.Entry<Long,Integer> entry : map.entrySet()) {
				packLen += PackBuffer.sizeLong(entry.getKey());
				packLen += PackBuffer.sizeInt(entry.getValue());
			}
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// The count byte is 1 or 2, as chosen above.
		packer.putByte((byte)data);
		packer.putByte((byte)5);
		packer.putByte((byte)2);
		packer.putByte((byte)2);
		if(map == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(map.size());
			for (Map.Entry<Long,Integer> entry : map.entrySet()) {
				packer.putLong(entry.getKey());
				packer.putInt(entry.getValue());
			}
		}
		// Example: focus true gives count 2 and the body ends with tag 1 and the boolean; focus
		// false gives count 1 and the body ends after the map.
		if (data != 1) {
			packer.putByte((byte)1);
			packer.putBoolean(focus);
		}
		return bodyBuffer;
	}
	
	/**
	 * Same layout as __packDelWorkBenchByBid: a string vector, companyId as a long and type as an
	 * int.
	 */
	public static byte[] __packSetCanceledBatch(ArrayList<String> vecBId, long companyId, int type) {
		int packLen = 1 + 1 + 1;
		if(vecBId == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(vecBId.get(__i));
			}
			packLen += PackBuffer.sizeInt(vecBId.size())+containerDataLength;
		}
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeInt(type);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3.
		packer.putByte((byte)3);
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(vecBId == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(vecBId.size());
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				packer.putString(vecBId.get(__i));
			}
		}
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putInt(type);
		return bodyBuffer;
	}
	
	/**
	 * One field: a vector of FilterSwitch structs, each sized with its size() and written with
	 * packData.
	 */
	public static byte[] __packSetFilterSwitch(ArrayList<FilterSwitch> filterSwitch) {
		int packLen = 1 + 1 + 1;
		if(filterSwitch == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<filterSwitch.size(); ++__i)
			{
				// A null element would fail here when size() is called, so every element must be
				// non-null.
				containerDataLength +=
					filterSwitch.get(__i).size();
			}
			packLen += PackBuffer.sizeInt(filterSwitch.size())+containerDataLength;
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 1; tag 4 and element tag 6 follow for the struct vector.
		packer.putByte((byte)1);
		packer.putByte((byte)4);
		packer.putByte((byte)6);
		if(filterSwitch == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(filterSwitch.size());
			for(int __i=0; __i<filterSwitch.size(); ++__i)
			{
				filterSwitch.get(__i).packData(packer);
			}
		}
		return bodyBuffer;
	}
	
	/**
	 * Two fields: eventId as a string, then compunyid as a long.
	 */
	public static byte[] __packSetReadedUpdated(String eventId, long compunyid) {
		int packLen = 1;
		packLen += 1 + PackBuffer.sizeString(eventId);
		packLen += 1 + PackBuffer.sizeLong(compunyid);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 2.
		packer.putByte((byte)2);
		packer.putByte((byte)3);
		packer.putString(eventId);
		packer.putByte((byte)2);
		packer.putLong(compunyid);
		return bodyBuffer;
	}
	
	/**
	 * Three fixed fields, vecBId, companyId and optType, plus content as a fourth when it is
	 * present.
	 */
	public static byte[] __packSetUpdateStatusBatch(ArrayList<String> vecBId, long companyId, int optType, String content) {
		int packLen = 1 + 1 + 1;
		// The trailing content field is only sent when it is not empty
		byte data = (byte)3;
		// A null content is not equal to the empty literal, so it takes the four-field branch as
		// well.
		if (!"".equals(content)) {
			data = 4;
		}
		if(vecBId == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(vecBId.get(__i));
			}
			packLen += PackBuffer.sizeInt(vecBId.size())+containerDataLength;
		}
		packLen += 1 + PackBuffer.sizeLong(companyId);
		packLen += 1 + PackBuffer.sizeInt(optType);
		// data also serves as the presence flag: 3 leaves content out, 4 sizes it here and writes
		// it at the end.
		if (data != 3) {
			packLen += 1 + PackBuffer.sizeString(content);
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3 or 4, as chosen by the content test.
		packer.putByte((byte)data);
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(vecBId == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(vecBId.size());
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				packer.putString(vecBId.get(__i));
			}
		}
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)2);
		packer.putInt(optType);
		// Written last so that the three fixed fields keep the same positions whether content is
		// present or not.
		if (data != 3) {
			packer.putByte((byte)3);
			packer.putString(content);
		}
		return bodyBuffer;
	}
	
	/**
	 * Three fields: two string vectors, oldBid and newBid, then companyId. Each vector has its own
	 * null branch, so either may be null on its own.
	 */
	public static byte[] __packUpdatePeopleBatch(ArrayList<String> oldBid, ArrayList<String> newBid, long companyId) {
		int packLen = 1 + 1 + 1;
		if(oldBid == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<oldBid.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(oldBid.get(__i));
			}
			packLen += PackBuffer.sizeInt(oldBid.size())+containerDataLength;
		}
		// The tag and element tag of the second vector.
		packLen += 1 + 1;
		if(newBid == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<newBid.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(newBid.get(__i));
			}
			packLen += PackBuffer.sizeInt(newBid.size())+containerDataLength;
		}
		packLen += 1 + PackBuffer.sizeLong(companyId);
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3.
		packer.putByte((byte)3);
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(oldBid == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(oldBid.size());
			for(int __i=0; __i<oldBid.size(); ++__i)
			{
				packer.putString(oldBid.get(__i));
			}
		}
		// The second vector repeats the first vector's tag pair.
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(newBid == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(newBid.size());
			for(int __i=0; __i<newBid.size(); ++__i)
			{
				packer.putString(newBid.get(__i));
			}
		}
		packer.putByte((byte)2);
		packer.putLong(companyId);
		return bodyBuffer;
	}
	
	/**
	 * A string vector, companyId, the extra struct and an optional version string: 3 fields
	 * without version, 4 with it.
	 */
	public static byte[] __packUpdatedBatch(ArrayList<String> vecBId, long companyId, ContentDetail extra, String version) {
		int packLen = 1 + 1 + 1;
		// The trailing version field is only sent when it is not empty
		byte data = (byte)3;
		// As with content in __packSetUpdateStatusBatch, a null version takes the branch that
		// sends it.
		if (!"".equals(version)) {
			data = 4;
		}
		if(vecBId == null) {
			packLen += 1;
		}
		else {
			int containerDataLength = 0;
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				containerDataLength +=
					PackBuffer.sizeString(vecBId.get(__i));
			}
			packLen += PackBuffer.sizeInt(vecBId.size())+containerDataLength;
		}
		packLen += 1 + PackBuffer.sizeLong(companyId);
		// The tag in front of extra, which must be non-null because size() is called on it.
		packLen += 1;
		packLen += extra.size();
		if (data != 3) {
			packLen += 1 + PackBuffer.sizeString(version);
		}
		PackBuffer packer = new PackBuffer();
		byte[] bodyBuffer = new byte[packLen];
		packer.setOutBuffer(bodyBuffer);
		// Field count 3 or 4, depending on version.
		packer.putByte((byte)data);
		packer.putByte((byte)4);
		packer.putByte((byte)3);
		if(vecBId == null) {
			packer.putByte((byte)0);
		}
		else {
			packer.putInt(vecBId.size());
			for(int __i=0; __i<vecBId.size(); ++__i)
			{
				packer.putString(vecBId.get(__i));
			}
		}
		packer.putByte((byte)2);
		packer.putLong(companyId);
		packer.putByte((byte)6);
		extra.packData(packer);
		// version comes after extra so that the fixed fields keep their positions whether it is
		// sent or not.
		if (data != 3) {
			packer.putByte((byte)3);
			packer.putString(version);
		}
		return bodyBuffer;
	}
	
	/**
	 * Decodes the reply to addWorkBench into workId. It returns the transport code when that is
	 * non-zero, otherwise the status int from the body, or -90006 when that int or the reply
	 * fields can't be read while the status is 0.
	 */
	public static int __unpackAddWorkBench(ResponseNode bodyBuffer, LongHolder workId) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		// The do/while(false) block gives a single exit: each break jumps to the return with
		// retcode already set.
		do {
			// A non-zero code from the ResponseNode ends decoding before the body is read at all.
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				// The body opens with the service's own status, which becomes the return value
				// unless decoding fails later.
				retcode = packer.getInt();
			} catch (PackException e) {
				// The status could not be read, so the local code -90006 is returned and no field
				// is read.
				retcode = -90006;
				break;
			}
			try
			{
				 // The first byte after the status is the number of fields that follow; fewer than
				 // the one expected raises PACK_LENGTH_ERROR.
				 if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 // getField reads the next field's type; any type other than tag 2, which this
				 // file uses for longs and ints, fails the match.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // workId is set only after both checks pass; on any failure it keeps whatever
				 // value it held.
				 workId.setValue(packer.getLong());
			}
			catch(PackException pe)
			{
				// A decoding failure after a non-zero status keeps that status. Example: if status
				// 12 is read and the field count then fails to decode, 12 is returned; with status
				// 0 the same failure returns -90006.
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only reply: nothing after the leading int is read, so any further bytes in the body
	 * are ignored.
	 */
	public static int __unpackClearAllWorkBench(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				// The int read here is the whole result on success.
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Same shape as __unpackAddWorkBench: the status, then one long stored in wid.
	 */
	public static int __unpackCreatePersonalRemind(ResponseNode bodyBuffer, LongHolder wid) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				 // One field is the minimum; a reply announcing more is accepted, and the extra
				 // fields are left unread.
				 if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // wid changes only on full success; after a failure it still holds its previous
				 // value.
				 wid.setValue(packer.getLong());
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Reads one long into the holder named beginTime here; createSchedule passes its startTime
	 * holder in this slot.
	 */
	public static int __unpackCreateSchedule(ResponseNode bodyBuffer, LongHolder beginTime) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				 if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // The only value decoded from this reply.
				 beginTime.setValue(packer.getLong());
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding, as in __unpackClearAllWorkBench.
	 */
	public static int __unpackDelPersonalRemind(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only: the reply carries no fields that this method reads.
	 */
	public static int __unpackDelSchedule(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only; the transport code takes priority over the body's status.
	 */
	public static int __unpackDelWorkBenchByBid(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Reads one long into the holder that editPersonalRemind passes as syncServer.
	 */
	public static int __unpackEditPersonalRemind(ResponseNode bodyBuffer, LongHolder syncServer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				 if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // Set only after the count and type checks pass.
				 syncServer.setValue(packer.getLong());
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for editSchedule.
	 */
	public static int __unpackEditSchedule(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for eraseUsers.
	 */
	public static int __unpackEraseUsers(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Appends BenchTypeId entries to vecUsr. The list is not cleared first, so anything it already
	 * held stays in front of the new entries.
	 */
	public static int __unpackGetAllEvent(ResponseNode bodyBuffer, ArrayList<BenchTypeId> vecUsr) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				// One field is expected, a vector.
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Tag 4 marks a vector; its element count is read next.
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize;
				vecSize = packer.getInt();
				// Counts outside 0 to 10485760 are rejected before ensureCapacity, so a damaged
				// count can't lead to a negative or huge allocation.
				if (vecSize >
					10485760
					|| vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecUsr.ensureCapacity(vecSize);
				// Each element decodes itself from the shared packer; a failure midway leaves the
				// elements already added in vecUsr.
				for(int __i=0; __i<vecSize; ++__i)
				{
					BenchTypeId __elem;
					__elem = new BenchTypeId();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Same vector decoding as __unpackGetAllEvent, with ContentDetail elements appended to vecUsr.
	 */
	public static int __unpackGetAppScheduleByMs(ResponseNode bodyBuffer, ArrayList<ContentDetail> vecUsr) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize;
				vecSize = packer.getInt();
				if (vecSize >
					10485760
					|| vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Capacity is reserved once for the whole count before elements are added.
				vecUsr.ensureCapacity(vecSize);
				for(int __i=0; __i<vecSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Same vector of BenchTypeId as __unpackGetAllEvent, appended to the caller's list.
	 */
	public static int __unpackGetEventCreateByMe(ResponseNode bodyBuffer, ArrayList<BenchTypeId> vecUsr) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize;
				vecSize = packer.getInt();
				if (vecSize >
					10485760
					|| vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Only grows the backing array; it does not remove existing elements.
				vecUsr.ensureCapacity(vecSize);
				for(int __i=0; __i<vecSize; ++__i)
				{
					BenchTypeId __elem;
					__elem = new BenchTypeId();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Again a single vector of BenchTypeId appended to vecUsr.
	 */
	public static int __unpackGetEventCreateToMe(ResponseNode bodyBuffer, ArrayList<BenchTypeId> vecUsr) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize;
				vecSize = packer.getInt();
				if (vecSize >
					10485760
					|| vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecUsr.ensureCapacity(vecSize);
				for(int __i=0; __i<vecSize; ++__i)
				{
					BenchTypeId __elem;
					__elem = new BenchTypeId();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Decodes the unread-count reply as a vector of BenchTypeId into vecUsr.
	 */
	public static int __unpackGetEventUnreadCount(ResponseNode bodyBuffer, ArrayList<BenchTypeId> vecUsr) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize;
				vecSize = packer.getInt();
				if (vecSize >
					10485760
					|| vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// A count of 0 leaves vecUsr unchanged and still returns the status.
				vecUsr.ensureCapacity(vecSize);
				for(int __i=0; __i<vecSize; ++__i)
				{
					BenchTypeId __elem;
					__elem = new BenchTypeId();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Appends the decoded FilterSwitch structs to filterSwitch.
	 */
	public static int __unpackGetFilterSwitch(ResponseNode bodyBuffer, ArrayList<FilterSwitch> filterSwitch) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize;
				vecSize = packer.getInt();
				if (vecSize >
					10485760
					|| vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Same 0 to 10485760 count check as the other vector readers.
				filterSwitch.ensureCapacity(vecSize);
				for(int __i=0; __i<vecSize; ++__i)
				{
					FilterSwitch __elem;
					__elem = new FilterSwitch();
					__elem.unpackData(packer);
					filterSwitch.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Expects at least two fields: remind first, then createUser, the reverse of their order in
	 * the create request.
	 */
	public static int __unpackGetPersonalRemind(ResponseNode bodyBuffer, PersonalRemind remind, CreateUser createUser) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				 // Two fields are required here, not one.
				 if(packer.getByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // Pass non-null objects to receive the values: a null argument is replaced by a
				 // new local object that the caller never sees.
				 remind = remind == null ? new PersonalRemind() : remind;
				remind.unpackData(packer);
				 // The second struct's type is read only after remind has consumed its bytes,
				 // since fields are read strictly in sequence.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 createUser = createUser == null ? new CreateUser() : createUser;
				createUser.unpackData(packer);
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Two fields: a ContentDetail vector into vecUsr, then a map from long to OtherScheduleInfo
	 * into mapExd.
	 */
	public static int __unpackGetScheduleByRange(ResponseNode bodyBuffer, ArrayList<ContentDetail> vecUsr, TreeMap<Long,OtherScheduleInfo> mapExd) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				// Both the vector and the map must be announced.
				if(packer.getByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecSize;
				vecSize = packer.getInt();
				if (vecSize >
					10485760
					|| vecSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecUsr.ensureCapacity(vecSize);
				for(int __i=0; __i<vecSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
				// Tag 5 marks a map; its entry count follows and is capped like vector counts.
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					// Each entry is a long key followed by its value struct. put replaces any
					// value already in mapExd for that key, so with duplicate keys the last one
					// read wins.
					Long __key = new Long(packer.getLong());
					OtherScheduleInfo __val = new OtherScheduleInfo();
					__val.unpackData(packer);
					mapExd.put(__key, __val);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * One struct field decoded into typeId; as in __unpackGetPersonalRemind, a null typeId means
	 * the caller gets nothing back.
	 */
	public static int __unpackGetTypeIdByWid(ResponseNode bodyBuffer, BenchTypeId typeId) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				 if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // A fresh BenchTypeId is built only when none was passed, and it is dropped when
				 // the method returns.
				 typeId = typeId == null ? new BenchTypeId() : typeId;
				typeId.unpackData(packer);
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * One map field from long to BenchTypeId, merged into map.
	 */
	public static int __unpackGetTypeIdByWidBatch(ResponseNode bodyBuffer, TreeMap<Long,BenchTypeId> map) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					Long __key = new Long(packer.getLong());
					BenchTypeId __val = new BenchTypeId();
					__val.unpackData(packer);
					// Existing entries with other keys stay; an equal key is overwritten.
					map.put(__key, __val);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * One map field from long to UserRosterInfo, merged into rosterInfo.
	 */
	public static int __unpackGetUserRosterByTime(ResponseNode bodyBuffer, TreeMap<Long,UserRosterInfo> rosterInfo) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				// Same 0 to 10485760 bound as vector counts.
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					Long __key = new Long(packer.getLong());
					UserRosterInfo __val = new UserRosterInfo();
					__val.unpackData(packer);
					rosterInfo.put(__key, __val);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * One map field whose values are lists of WorkBenchDetail, merged into teamSchedules.
	 */
	public static int __unpackGetUserTeamSchedules(ResponseNode bodyBuffer, TreeMap<Long,ArrayList<WorkBenchDetail>> teamSchedules) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					// Stays null when the list is empty, so a key with zero details is stored with
					// a null value, not an empty list; callers must check for null.
					ArrayList<WorkBenchDetail> __val = null;
					// Per entry: the key, then the list's element count, then its elements.
					Long __key = new Long(packer.getLong());
					int __listsize;
					__listsize = packer.getInt();
					// Each inner list count gets the same bound as the outer map count.
					if (__listsize >
						10485760
						|| __listsize < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					if(__listsize > 0)
						__val = new ArrayList<WorkBenchDetail>(__listsize);
					for(int __j=0; __j<__listsize; ++__j)
					{
						WorkBenchDetail __elem;
						__elem = new WorkBenchDetail();
						__elem.unpackData(packer);
						__val.add(__elem);
					}
					teamSchedules.put(__key, __val);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * The status, then one long stored into wid.
	 */
	public static int __unpackGetWidByTypeId(ResponseNode bodyBuffer, LongHolder wid) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				 if(packer.getByte() < 1)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // The only value decoded from this reply; wid is unchanged on failure.
				 wid.setValue(packer.getLong());
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Four fields in order: a map of long to WorkBenchDetail lists into mapWorkbench, a
	 * ContentDetail vector into vecUsr, a map of long to Version into mapUsr, and a second
	 * ContentDetail vector into vecTid.
	 */
	public static int __unpackGetWorkBenchList(ResponseNode bodyBuffer, TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench, ArrayList<ContentDetail> vecUsr, TreeMap<Long,Version> mapUsr, ArrayList<ContentDetail> vecTid) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				// At least four fields must be announced; a reply with more is accepted and its
				// extra fields are not read.
				if(packer.getByte() < 4)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					ArrayList<WorkBenchDetail> __val = null;
					Long __key = new Long(packer.getLong());
					int __listsize;
					__listsize = packer.getInt();
					if (__listsize >
						10485760
						|| __listsize < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					// An empty inner list leaves a null value for that key.
					if(__listsize > 0)
						__val = new ArrayList<WorkBenchDetail>(__listsize);
					for(int __j=0; __j<__listsize; ++__j)
					{
						WorkBenchDetail __elem;
						__elem = new WorkBenchDetail();
						__elem.unpackData(packer);
						__val.add(__elem);
					}
					mapWorkbench.put(__key, __val);
				}
				 // After the map, the next field must be a vector; each later field is
				 // type-checked the same way before its count is read.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecUsrSize;
				vecUsrSize = packer.getInt();
				if (vecUsrSize >
					10485760
					|| vecUsrSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecUsr.ensureCapacity(vecUsrSize);
				for(int __i=0; __i<vecUsrSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
				 // The third field is a map of Version values keyed by long.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapUsrSize = packer.getInt();
				if(mapUsrSize > 10485760 || mapUsrSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapUsrSize; ++__i)
				{
					Long __key = new Long(packer.getLong());
					Version __val = new Version();
					__val.unpackData(packer);
					mapUsr.put(__key, __val);
				}
				 // The fourth field is a second ContentDetail vector.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecTidSize;
				vecTidSize = packer.getInt();
				if (vecTidSize >
					10485760
					|| vecTidSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecTid.ensureCapacity(vecTidSize);
				for(int __i=0; __i<vecTidSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecTid.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Three fields: a map of lists, a WorkBenchDetail vector into vecUsr and a ContentDetail
	 * vector into vecTid. getWorkBenchListByType passes its vecUser argument in the vecUsr slot
	 * here.
	 */
	public static int __unpackGetWorkBenchListByType(ResponseNode bodyBuffer, TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench, ArrayList<WorkBenchDetail> vecUsr, ArrayList<ContentDetail> vecTid) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				// Three fields are required.
				if(packer.getByte() < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					ArrayList<WorkBenchDetail> __val = null;
					Long __key = new Long(packer.getLong());
					int __listsize;
					__listsize = packer.getInt();
					if (__listsize >
						10485760
						|| __listsize < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					// As in the other list maps, zero elements store a null list.
					if(__listsize > 0)
						__val = new ArrayList<WorkBenchDetail>(__listsize);
					for(int __j=0; __j<__listsize; ++__j)
					{
						WorkBenchDetail __elem;
						__elem = new WorkBenchDetail();
						__elem.unpackData(packer);
						__val.add(__elem);
					}
					mapWorkbench.put(__key, __val);
				}
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecUsrSize;
				vecUsrSize = packer.getInt();
				if (vecUsrSize >
					10485760
					|| vecUsrSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				// Elements here are WorkBenchDetail, not ContentDetail as in the second field of
				// getWorkBenchList.
				vecUsr.ensureCapacity(vecUsrSize);
				for(int __i=0; __i<vecUsrSize; ++__i)
				{
					WorkBenchDetail __elem;
					__elem = new WorkBenchDetail();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecTidSize;
				vecTidSize = packer.getInt();
				if (vecTidSize >
					10485760
					|| vecTidSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecTid.ensureCapacity(vecTidSize);
				for(int __i=0; __i<vecTidSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecTid.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Like __unpackGetWorkBenchList without the Version map: the map of lists, then two
	 * ContentDetail vectors.
	 */
	public static int __unpackGetWorkBenchListNoVersion(ResponseNode bodyBuffer, TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench, ArrayList<ContentDetail> vecUsr, ArrayList<ContentDetail> vecTid) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				// Three fields are required.
				if(packer.getByte() < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					ArrayList<WorkBenchDetail> __val = null;
					Long __key = new Long(packer.getLong());
					int __listsize;
					__listsize = packer.getInt();
					if (__listsize >
						10485760
						|| __listsize < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					if(__listsize > 0)
						__val = new ArrayList<WorkBenchDetail>(__listsize);
					for(int __j=0; __j<__listsize; ++__j)
					{
						WorkBenchDetail __elem;
						__elem = new WorkBenchDetail();
						__elem.unpackData(packer);
						__val.add(__elem);
					}
					mapWorkbench.put(__key, __val);
				}
				 // Second field: a ContentDetail vector into vecUsr.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecUsrSize;
				vecUsrSize = packer.getInt();
				if (vecUsrSize >
					10485760
					|| vecUsrSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecUsr.ensureCapacity(vecUsrSize);
				for(int __i=0; __i<vecUsrSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
				 // Third field: a ContentDetail vector into vecTid.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecTidSize;
				vecTidSize = packer.getInt();
				if (vecTidSize >
					10485760
					|| vecTidSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecTid.ensureCapacity(vecTidSize);
				for(int __i=0; __i<vecTidSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecTid.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Three fields: the map of lists, then two longs stored in lastTime and startTime in that
	 * order; getWorkBenchMIList passes its nextStartTime holder as startTime.
	 */
	public static int __unpackGetWorkBenchMIList(ResponseNode bodyBuffer, TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench, LongHolder lastTime, LongHolder startTime) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				// The map and the two longs make three fields.
				if(packer.getByte() < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					ArrayList<WorkBenchDetail> __val = null;
					Long __key = new Long(packer.getLong());
					int __listsize;
					__listsize = packer.getInt();
					if (__listsize >
						10485760
						|| __listsize < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					if(__listsize > 0)
						__val = new ArrayList<WorkBenchDetail>(__listsize);
					for(int __j=0; __j<__listsize; ++__j)
					{
						WorkBenchDetail __elem;
						__elem = new WorkBenchDetail();
						__elem.unpackData(packer);
						__val.add(__elem);
					}
					mapWorkbench.put(__key, __val);
				}
				 // Both longs are type-checked one at a time, so lastTime can be set even when the
				 // second long then fails to decode.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 lastTime.setValue(packer.getLong());
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)2))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // Last field read; when this succeeds, every output has been filled.
				 startTime.setValue(packer.getLong());
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Two fields: a boolean into conflict, then a ConflictInfo struct into info.
	 */
	public static int __unpackIsTeamScheduleConflict(ResponseNode bodyBuffer, BooleanHolder conflict, ConflictInfo info) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				 if(packer.getByte() < 2)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				 // Tag 1 is the boolean tag, as on the request side.
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)1))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // conflict is set before info is checked, so it can hold a new value even when
				 // the struct then fails to decode.
				 conflict.setValue(packer.getBoolean());
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)6))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				 // A null info is replaced locally, and the decoded struct does not reach the
				 // caller.
				 info = info == null ? new ConflictInfo() : info;
				info.unpackData(packer);
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Same three-field reply as __unpackGetWorkBenchListByType: the map of lists, a
	 * WorkBenchDetail vector and a ContentDetail vector.
	 */
	public static int __unpackNewGetWorkBenchList(ResponseNode bodyBuffer, TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench, ArrayList<WorkBenchDetail> vecUsr, ArrayList<ContentDetail> vecTid) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
			try
			{
				// Three fields are required, whether or not the request carried the focus flag.
				if(packer.getByte() < 3)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				if(!PackBuffer.matchType(packer.getField().baseType, (byte)5))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int mapSize = packer.getInt();
				if(mapSize > 10485760 || mapSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				for(int __i=0; __i<mapSize; ++__i)
				{
					ArrayList<WorkBenchDetail> __val = null;
					Long __key = new Long(packer.getLong());
					int __listsize;
					__listsize = packer.getInt();
					if (__listsize >
						10485760
						|| __listsize < 0)
						throw new PackException(3, "PACK_LENGTH_ERROR");
					// Zero elements store a null list for that key.
					if(__listsize > 0)
						__val = new ArrayList<WorkBenchDetail>(__listsize);
					for(int __j=0; __j<__listsize; ++__j)
					{
						WorkBenchDetail __elem;
						__elem = new WorkBenchDetail();
						__elem.unpackData(packer);
						__val.add(__elem);
					}
					mapWorkbench.put(__key, __val);
				}
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecUsrSize;
				vecUsrSize = packer.getInt();
				if (vecUsrSize >
					10485760
					|| vecUsrSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecUsr.ensureCapacity(vecUsrSize);
				for(int __i=0; __i<vecUsrSize; ++__i)
				{
					WorkBenchDetail __elem;
					__elem = new WorkBenchDetail();
					__elem.unpackData(packer);
					vecUsr.add(__elem);
				}
				 if(!PackBuffer.matchType(packer.getField().baseType, (byte)4))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				int vecTidSize;
				vecTidSize = packer.getInt();
				if (vecTidSize >
					10485760
					|| vecTidSize < 0)
					throw new PackException(3, "PACK_LENGTH_ERROR");
				vecTid.ensureCapacity(vecTidSize);
				for(int __i=0; __i<vecTidSize; ++__i)
				{
					ContentDetail __elem;
					__elem = new ContentDetail();
					__elem.unpackData(packer);
					vecTid.add(__elem);
				}
			}
			catch(PackException pe)
			{
				if (retcode == 0)
					retcode = -90006;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for setCanceledBatch.
	 */
	public static int __unpackSetCanceledBatch(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for setFilterSwitch.
	 */
	public static int __unpackSetFilterSwitch(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for setReadedUpdated.
	 */
	public static int __unpackSetReadedUpdated(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for setUpdateStatusBatch.
	 */
	public static int __unpackSetUpdateStatusBatch(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for updatePeopleBatch.
	 */
	public static int __unpackUpdatePeopleBatch(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Status-only decoding for updatedBatch; any fields after the status are ignored.
	 */
	public static int __unpackUpdatedBatch(ResponseNode bodyBuffer) {
		int retcode = 0;
		int errcode = bodyBuffer.getRetcode();
		do {
			if (errcode != 0) {
				retcode = errcode;
				break;
			}
			PackBuffer packer = new PackBuffer();
			packer.setInBuffer(bodyBuffer.getRspdata());
			try {
				retcode = packer.getInt();
			} catch (PackException e) {
				retcode = -90006;
				break;
			}
		} while(false);
		return retcode;
	}
    
	/**
	 * Double-checked creation: the first test skips the lock once the instance exists, and the
	 * second, under the lock, stops two threads that both saw null from each building one.
	 */
	public static WorkBenchClient get() {
		if (uniqInstance != null) return uniqInstance;
		uniqLock_.lock();
		if (uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
		// Assigned while the lock is held, so at most one instance is ever published.
		uniqInstance = new WorkBenchClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	
	/**
	 * Short forms such as this one pass 10000 as ms and true as multi to the full overload; a
	 * caller needing other values calls the full form directly.
	 */
	public int addWorkBench(ArrayList<String> vecUsr, ContentDetail data,
			LongHolder workId)
	{
		return addWorkBench(vecUsr, data, workId, 10000, true);
	}
	
	/**
	 * Async short forms use the same defaults and return the boolean from the full form.
	 */
	public boolean async_addWorkBench(ArrayList<String> vecUsr, ContentDetail data,
			AddWorkBenchCallback callback)
	{
		return async_addWorkBench(vecUsr, data, callback, 10000, true);
	}
	
	/**
	 * No request fields; only the callback and the defaults are passed on.
	 */
	public boolean async_clearAllWorkBench(
			ClearAllWorkBenchCallback callback)
	{
		return async_clearAllWorkBench(callback, 10000, true);
	}
	
	public boolean async_createPersonalRemind(CreateUser createUser, PersonalRemind remind, long workId, int syncServer,
			CreatePersonalRemindCallback callback)
	{
		return async_createPersonalRemind(createUser, remind, workId, syncServer, callback, 10000, true);
	}
	
	/**
	 * Forwards beginTime as the request value; the reply is left to the callback.
	 */
	public boolean async_createSchedule(CreateUser createUser, PersonalRemind remind, int destport, long beginTime,
			CreateScheduleCallback callback)
	{
		return async_createSchedule(createUser, remind, destport, beginTime, callback, 10000, true);
	}
	
	/**
	 * A uid of 0 leaves uid out of the request, as decided in __packDelPersonalRemind.
	 */
	public boolean async_delPersonalRemind(long workId, long uid,
			DelPersonalRemindCallback callback)
	{
		return async_delPersonalRemind(workId, uid, callback, 10000, true);
	}
	
	public boolean async_delSchedule(String eventId, long wid,
			DelScheduleCallback callback)
	{
		return async_delSchedule(eventId, wid, callback, 10000, true);
	}
	
	public boolean async_delWorkBenchByBid(ArrayList<String> vecBId, long companyId, int type,
			DelWorkBenchByBidCallback callback)
	{
		return async_delWorkBenchByBid(vecBId, companyId, type, callback, 10000, true);
	}
	
	public boolean async_editPersonalRemind(long workId, PersonalRemind remind,
			EditPersonalRemindCallback callback)
	{
		return async_editPersonalRemind(workId, remind, callback, 10000, true);
	}
	
	public boolean async_editSchedule(String eventId, long startTime, int count, long wid, PersonalRemind remind,
			EditScheduleCallback callback)
	{
		return async_editSchedule(eventId, startTime, count, wid, remind, callback, 10000, true);
	}
	
	public boolean async_eraseUsers(ArrayList<String> vecBId, long companyId,
			EraseUsersCallback callback)
	{
		return async_eraseUsers(vecBId, companyId, callback, 10000, true);
	}
	
	/**
	 * Same defaults; isFocus is sent as the request's boolean field.
	 */
	public boolean async_getAllEvent(long compunyId, int handleState, boolean isFocus,
			GetAllEventCallback callback)
	{
		return async_getAllEvent(compunyId, handleState, isFocus, callback, 10000, true);
	}
	
	public boolean async_getAppScheduleByMs(String type, long companyId, long wid,
			GetAppScheduleByMsCallback callback)
	{
		return async_getAppScheduleByMs(type, companyId, wid, callback, 10000, true);
	}
	
	public boolean async_getEventCreateByMe(long compunyId, int handleState, boolean isFocus,
			GetEventCreateByMeCallback callback)
	{
		return async_getEventCreateByMe(compunyId, handleState, isFocus, callback, 10000, true);
	}
	
	public boolean async_getEventCreateToMe(long compunyId, int handleState, boolean isFocus,
			GetEventCreateToMeCallback callback)
	{
		return async_getEventCreateToMe(compunyId, handleState, isFocus, callback, 10000, true);
	}
	
	public boolean async_getEventUnreadCount(String type,
			GetEventUnreadCountCallback callback)
	{
		return async_getEventUnreadCount(type, callback, 10000, true);
	}
	
	public boolean async_getFilterSwitch(
			GetFilterSwitchCallback callback)
	{
		return async_getFilterSwitch(callback, 10000, true);
	}
	
	public boolean async_getPersonalRemind(long workId,
			GetPersonalRemindCallback callback)
	{
		return async_getPersonalRemind(workId, callback, 10000, true);
	}
	
	public boolean async_getScheduleByRange(String type, long startTime, long stopTime,
			GetScheduleByRangeCallback callback)
	{
		return async_getScheduleByRange(type, startTime, stopTime, callback, 10000, true);
	}
	
	public boolean async_getTypeIdByWid(long companyId,
			GetTypeIdByWidCallback callback)
	{
		return async_getTypeIdByWid(companyId, callback, 10000, true);
	}
	
	public boolean async_getTypeIdByWidBatch(ArrayList<Long> compunyIds,
			GetTypeIdByWidBatchCallback callback)
	{
		return async_getTypeIdByWidBatch(compunyIds, callback, 10000, true);
	}
	
	public boolean async_getUserRosterByTime(long companyId, long startTime, long endTime,
			GetUserRosterByTimeCallback callback)
	{
		return async_getUserRosterByTime(companyId, startTime, endTime, callback, 10000, true);
	}
	
	public boolean async_getUserTeamSchedules(ArrayList<String> uncertDes, long startTime, long endTime,
			GetUserTeamSchedulesCallback callback)
	{
		return async_getUserTeamSchedules(uncertDes, startTime, endTime, callback, 10000, true);
	}
	
	public boolean async_getWidByTypeId(long companyId, int srcport,
			GetWidByTypeIdCallback callback)
	{
		return async_getWidByTypeId(companyId, srcport, callback, 10000, true);
	}
	
	/**
	 * map may be null, which sends the one-byte empty form.
	 */
	public boolean async_getWorkBenchList(TreeMap<Long,Integer> map,
			GetWorkBenchListCallback callback)
	{
		return async_getWorkBenchList(map, callback, 10000, true);
	}
	
	public boolean async_getWorkBenchListByType(long companyid, long typeid, ArrayList<Integer> vecUsr,
			GetWorkBenchListByTypeCallback callback)
	{
		return async_getWorkBenchListByType(companyid, typeid, vecUsr, callback, 10000, true);
	}
	
	public boolean async_getWorkBenchListNoVersion(long companyId, long traceId,
			GetWorkBenchListNoVersionCallback callback)
	{
		return async_getWorkBenchListNoVersion(companyId, traceId, callback, 10000, true);
	}
	
	public boolean async_getWorkBenchMIList(long companyId, long startTime, int limit,
			GetWorkBenchMIListCallback callback)
	{
		return async_getWorkBenchMIList(companyId, startTime, limit, callback, 10000, true);
	}
	
	public boolean async_isTeamScheduleConflict(ArrayList<TeamScheduleUser> targetUser, long beginTime, long endTime, BenchTypeId vecUsr,
			IsTeamScheduleConflictCallback callback)
	{
		return async_isTeamScheduleConflict(targetUser, beginTime, endTime, vecUsr, callback, 10000, true);
	}
	
	/**
	 * focus false drops the trailing boolean from the request.
	 */
	public boolean async_newGetWorkBenchList(TreeMap<Long,Integer> map, boolean focus,
			NewGetWorkBenchListCallback callback)
	{
		return async_newGetWorkBenchList(map, focus, callback, 10000, true);
	}
	
	public boolean async_setCanceledBatch(ArrayList<String> vecBId, long companyId, int type,
			SetCanceledBatchCallback callback)
	{
		return async_setCanceledBatch(vecBId, companyId, type, callback, 10000, true);
	}
	
	public boolean async_setFilterSwitch(ArrayList<FilterSwitch> filterSwitch,
			SetFilterSwitchCallback callback)
	{
		return async_setFilterSwitch(filterSwitch, callback, 10000, true);
	}
	
	public boolean async_setReadedUpdated(String eventId, long compunyid,
			SetReadedUpdatedCallback callback)
	{
		return async_setReadedUpdated(eventId, compunyid, callback, 10000, true);
	}
	
	/**
	 * An empty content sends three fields; any other content sends four.
	 */
	public boolean async_setUpdateStatusBatch(ArrayList<String> vecBId, long companyId, int optType, String content,
			SetUpdateStatusBatchCallback callback)
	{
		return async_setUpdateStatusBatch(vecBId, companyId, optType, content, callback, 10000, true);
	}
	
	public boolean async_updatePeopleBatch(ArrayList<String> oldBid, ArrayList<String> newBid, long companyId,
			UpdatePeopleBatchCallback callback)
	{
		return async_updatePeopleBatch(oldBid, newBid, companyId, callback, 10000, true);
	}
	
	/**
	 * An empty version sends three fields; any other version sends four.
	 */
	public boolean async_updatedBatch(ArrayList<String> vecBId, long companyId, ContentDetail extra, String version,
			UpdatedBatchCallback callback)
	{
		return async_updatedBatch(vecBId, companyId, extra, version, callback, 10000, true);
	}
	
	/**
	 * The blocking short form with no request fields.
	 */
	public int clearAllWorkBench(
			)
	{
		return clearAllWorkBench(10000, true);
	}
	
	/**
	 * wid receives the long decoded from the reply.
	 */
	public int createPersonalRemind(CreateUser createUser, PersonalRemind remind, long workId, int syncServer,
			LongHolder wid)
	{
		return createPersonalRemind(createUser, remind, workId, syncServer, wid, 10000, true);
	}
	
	/**
	 * beginTime is the value sent; startTime receives the long decoded from the reply.
	 */
	public int createSchedule(CreateUser createUser, PersonalRemind remind, int destport, long beginTime,
			LongHolder startTime)
	{
		return createSchedule(createUser, remind, destport, beginTime, startTime, 10000, true);
	}
	
	public int delPersonalRemind(long workId, long uid)
	{
		return delPersonalRemind(workId, uid, 10000, true);
	}
	
	public int delSchedule(String eventId, long wid)
	{
		return delSchedule(eventId, wid, 10000, true);
	}
	
	public int delWorkBenchByBid(ArrayList<String> vecBId, long companyId, int type)
	{
		return delWorkBenchByBid(vecBId, companyId, type, 10000, true);
	}
	
	/**
	 * syncServer receives the long decoded from the reply.
	 */
	public int editPersonalRemind(long workId, PersonalRemind remind,
			LongHolder syncServer)
	{
		return editPersonalRemind(workId, remind, syncServer, 10000, true);
	}
	
	public int editSchedule(String eventId, long startTime, int count, long wid, PersonalRemind remind)
	{
		return editSchedule(eventId, startTime, count, wid, remind, 10000, true);
	}
	
	public int eraseUsers(ArrayList<String> vecBId, long companyId)
	{
		return eraseUsers(vecBId, companyId, 10000, true);
	}
	
	/**
	 * vecUsr is appended to, not replaced.
	 */
	public int getAllEvent(long compunyId, int handleState, boolean isFocus,
			ArrayList<BenchTypeId> vecUsr)
	{
		return getAllEvent(compunyId, handleState, isFocus, vecUsr, 10000, true);
	}
	
	public int getAppScheduleByMs(String type, long companyId, long wid,
			ArrayList<ContentDetail> vecUsr)
	{
		return getAppScheduleByMs(type, companyId, wid, vecUsr, 10000, true);
	}
	
	public int getEventCreateByMe(long compunyId, int handleState, boolean isFocus,
			ArrayList<BenchTypeId> vecUsr)
	{
		return getEventCreateByMe(compunyId, handleState, isFocus, vecUsr, 10000, true);
	}
	
	public int getEventCreateToMe(long compunyId, int handleState, boolean isFocus,
			ArrayList<BenchTypeId> vecUsr)
	{
		return getEventCreateToMe(compunyId, handleState, isFocus, vecUsr, 10000, true);
	}
	
	public int getEventUnreadCount(String type,
			ArrayList<BenchTypeId> vecUsr)
	{
		return getEventUnreadCount(type, vecUsr, 10000, true);
	}
	
	public int getFilterSwitch(
			ArrayList<FilterSwitch> filterSwitch)
	{
		return getFilterSwitch(filterSwitch, 10000, true);
	}
	
	/**
	 * remind and createUser must be non-null to receive the decoded values.
	 */
	public int getPersonalRemind(long workId, PersonalRemind remind,
			CreateUser createUser)
	{
		return getPersonalRemind(workId, remind, createUser, 10000, true);
	}
	
	/**
	 * vecUsr and mapExd are filled from the two reply fields, in that order.
	 */
	public int getScheduleByRange(String type, long startTime, long stopTime,
			ArrayList<ContentDetail> vecUsr,
			TreeMap<Long,OtherScheduleInfo> mapExd)
	{
		return getScheduleByRange(type, startTime, stopTime, vecUsr, mapExd, 10000, true);
	}
	
	public int getTypeIdByWid(long companyId,
			BenchTypeId typeId)
	{
		return getTypeIdByWid(companyId, typeId, 10000, true);
	}
	
	public int getTypeIdByWidBatch(ArrayList<Long> compunyIds,
			TreeMap<Long,BenchTypeId> map)
	{
		return getTypeIdByWidBatch(compunyIds, map, 10000, true);
	}
	
	public int getUserRosterByTime(long companyId, long startTime, long endTime,
			TreeMap<Long,UserRosterInfo> rosterInfo)
	{
		return getUserRosterByTime(companyId, startTime, endTime, rosterInfo, 10000, true);
	}
	
	/**
	 * teamSchedules may receive null lists for keys with no details.
	 */
	public int getUserTeamSchedules(ArrayList<String> uncertDes, long startTime, long endTime,
			TreeMap<Long,ArrayList<WorkBenchDetail>> teamSchedules)
	{
		return getUserTeamSchedules(uncertDes, startTime, endTime, teamSchedules, 10000, true);
	}
	
	public int getWidByTypeId(long companyId, int srcport,
			LongHolder wid)
	{
		return getWidByTypeId(companyId, srcport, wid, 10000, true);
	}
	
	/**
	 * map is the request; the other four arguments receive the reply's four fields.
	 */
	public int getWorkBenchList(TreeMap<Long,Integer> map,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<ContentDetail> vecUsr,
			TreeMap<Long,Version> mapUsr,
			ArrayList<ContentDetail> vecTid)
	{
		return getWorkBenchList(map, mapWorkbench, vecUsr, mapUsr, vecTid, 10000, true);
	}
	
	/**
	 * vecUsr is the int list sent; vecUser receives the decoded WorkBenchDetail list.
	 */
	public int getWorkBenchListByType(long companyid, long typeid, ArrayList<Integer> vecUsr,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<WorkBenchDetail> vecUser,
			ArrayList<ContentDetail> vecTid)
	{
		return getWorkBenchListByType(companyid, typeid, vecUsr, mapWorkbench, vecUser, vecTid, 10000, true);
	}
	
	public int getWorkBenchListNoVersion(long companyId, long traceId,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<ContentDetail> vecUsr,
			ArrayList<ContentDetail> vecTid)
	{
		return getWorkBenchListNoVersion(companyId, traceId, mapWorkbench, vecUsr, vecTid, 10000, true);
	}
	
	/**
	 * lastTime and nextStartTime receive the two longs that follow the map in the reply.
	 */
	public int getWorkBenchMIList(long companyId, long startTime, int limit,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			LongHolder lastTime, LongHolder nextStartTime)
	{
		return getWorkBenchMIList(companyId, startTime, limit, mapWorkbench, lastTime, nextStartTime, 10000, true);
	}
	
	/**
	 * vecUsr is one BenchTypeId sent with the request; conflict and info receive the reply.
	 */
	public int isTeamScheduleConflict(ArrayList<TeamScheduleUser> targetUser, long beginTime, long endTime, BenchTypeId vecUsr,
			BooleanHolder conflict, ConflictInfo info)
	{
		return isTeamScheduleConflict(targetUser, beginTime, endTime, vecUsr, conflict, info, 10000, true);
	}
	
	/**
	 * map and focus form the request; the remaining three arguments receive the reply.
	 */
	public int newGetWorkBenchList(TreeMap<Long,Integer> map, boolean focus,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<WorkBenchDetail> vecUsr,
			ArrayList<ContentDetail> vecTid)
	{
		return newGetWorkBenchList(map, focus, mapWorkbench, vecUsr, vecTid, 10000, true);
	}
	
	public int setCanceledBatch(ArrayList<String> vecBId, long companyId, int type)
	{
		return setCanceledBatch(vecBId, companyId, type, 10000, true);
	}
	
	public int setFilterSwitch(ArrayList<FilterSwitch> filterSwitch)
	{
		return setFilterSwitch(filterSwitch, 10000, true);
	}
	
	public int setReadedUpdated(String eventId, long compunyid)
	{
		return setReadedUpdated(eventId, compunyid, 10000, true);
	}
	
	public int setUpdateStatusBatch(ArrayList<String> vecBId, long companyId, int optType, String content)
	{
		return setUpdateStatusBatch(vecBId, companyId, optType, content, 10000, true);
	}
	
	public int updatePeopleBatch(ArrayList<String> oldBid, ArrayList<String> newBid, long companyId)
	{
		return updatePeopleBatch(oldBid, newBid, companyId, 10000, true);
	}
	
	/**
	 * An empty version sends three fields; the reply carries only a status.
	 */
	public int updatedBatch(ArrayList<String> vecBId, long companyId, ContentDetail extra, String version)
	{
		return updatedBatch(vecBId, companyId, extra, version, 10000, true);
	}
	
	/**
	 * Blocking path: pack the body, call invoke with service name WorkBench and the method name,
	 * then decode the ResponseNode. The int returned is the code chosen by __unpackAddWorkBench.
	 */
	public int addWorkBench(ArrayList<String> vecUsr, ContentDetail data,
			LongHolder workId,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packAddWorkBench(vecUsr, data);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "addWorkBench", bodyBuffer, ms, multi);
		return __unpackAddWorkBench(respbody, workId);
	}

	/**
	 * Non-blocking path: packs the same body as addWorkBench and hands it with the callback to
	 * asyncCall. Nothing is decoded here, and the boolean is asyncCall's own result.
	 */
	public boolean async_addWorkBench(ArrayList<String> vecUsr, ContentDetail data,
			AddWorkBenchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packAddWorkBench(vecUsr, data);
		return asyncCall("WorkBench", "addWorkBench", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Sends the one-byte empty body under the name clearAllWorkBench.
	 */
	public boolean async_clearAllWorkBench(
			ClearAllWorkBenchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packClearAllWorkBench();
		return asyncCall("WorkBench", "clearAllWorkBench", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Same body as the blocking createPersonalRemind; the method name string must match it for
	 * both paths to reach the same remote method.
	 */
	public boolean async_createPersonalRemind(CreateUser createUser, PersonalRemind remind, long workId, int syncServer,
			CreatePersonalRemindCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packCreatePersonalRemind(createUser, remind, workId, syncServer);
		return asyncCall("WorkBench", "createPersonalRemind", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs the createSchedule body and passes it on unchanged.
	 */
	public boolean async_createSchedule(CreateUser createUser, PersonalRemind remind, int destport, long beginTime,
			CreateScheduleCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packCreateSchedule(createUser, remind, destport, beginTime);
		return asyncCall("WorkBench", "createSchedule", bodyBuffer, callback, ms, multi);
	}

	/**
	 * The optional uid is settled in the packer before asyncCall is reached.
	 */
	public boolean async_delPersonalRemind(long workId, long uid,
			DelPersonalRemindCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packDelPersonalRemind(workId, uid);
		return asyncCall("WorkBench", "delPersonalRemind", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs eventId and wid and hands them to asyncCall.
	 */
	public boolean async_delSchedule(String eventId, long wid,
			DelScheduleCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packDelSchedule(eventId, wid);
		return asyncCall("WorkBench", "delSchedule", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Same body as the blocking delWorkBenchByBid.
	 */
	public boolean async_delWorkBenchByBid(ArrayList<String> vecBId, long companyId, int type,
			DelWorkBenchByBidCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packDelWorkBenchByBid(vecBId, companyId, type);
		return asyncCall("WorkBench", "delWorkBenchByBid", bodyBuffer, callback, ms, multi);
	}

	/**
	 * remind must be non-null here as well, because packing runs before asyncCall.
	 */
	public boolean async_editPersonalRemind(long workId, PersonalRemind remind,
			EditPersonalRemindCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packEditPersonalRemind(workId, remind);
		return asyncCall("WorkBench", "editPersonalRemind", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs the five-field editSchedule body.
	 */
	public boolean async_editSchedule(String eventId, long startTime, int count, long wid, PersonalRemind remind,
			EditScheduleCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packEditSchedule(eventId, startTime, count, wid, remind);
		return asyncCall("WorkBench", "editSchedule", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs the vector and companyId.
	 */
	public boolean async_eraseUsers(ArrayList<String> vecBId, long companyId,
			EraseUsersCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packEraseUsers(vecBId, companyId);
		return asyncCall("WorkBench", "eraseUsers", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Same three-field body as the event queries that follow; only the method name differs.
	 */
	public boolean async_getAllEvent(long compunyId, int handleState, boolean isFocus,
			GetAllEventCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetAllEvent(compunyId, handleState, isFocus);
		return asyncCall("WorkBench", "getAllEvent", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs type, companyId and wid.
	 */
	public boolean async_getAppScheduleByMs(String type, long companyId, long wid,
			GetAppScheduleByMsCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetAppScheduleByMs(type, companyId, wid);
		return asyncCall("WorkBench", "getAppScheduleByMs", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Body identical to async_getAllEvent; the name string selects the remote method.
	 */
	public boolean async_getEventCreateByMe(long compunyId, int handleState, boolean isFocus,
			GetEventCreateByMeCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetEventCreateByMe(compunyId, handleState, isFocus);
		return asyncCall("WorkBench", "getEventCreateByMe", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Body identical to async_getAllEvent apart from the method name.
	 */
	public boolean async_getEventCreateToMe(long compunyId, int handleState, boolean isFocus,
			GetEventCreateToMeCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetEventCreateToMe(compunyId, handleState, isFocus);
		return asyncCall("WorkBench", "getEventCreateToMe", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs the single type string.
	 */
	public boolean async_getEventUnreadCount(String type,
			GetEventUnreadCountCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetEventUnreadCount(type);
		return asyncCall("WorkBench", "getEventUnreadCount", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Sends the empty body under the name getFilterSwitch.
	 */
	public boolean async_getFilterSwitch(
			GetFilterSwitchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetFilterSwitch();
		return asyncCall("WorkBench", "getFilterSwitch", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs workId only.
	 */
	public boolean async_getPersonalRemind(long workId,
			GetPersonalRemindCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetPersonalRemind(workId);
		return asyncCall("WorkBench", "getPersonalRemind", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs type and the two times.
	 */
	public boolean async_getScheduleByRange(String type, long startTime, long stopTime,
			GetScheduleByRangeCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetScheduleByRange(type, startTime, stopTime);
		return asyncCall("WorkBench", "getScheduleByRange", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs companyId only.
	 */
	public boolean async_getTypeIdByWid(long companyId,
			GetTypeIdByWidCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetTypeIdByWid(companyId);
		return asyncCall("WorkBench", "getTypeIdByWid", bodyBuffer, callback, ms, multi);
	}

	/**
	 * compunyIds must not contain null, since packing unboxes each element.
	 */
	public boolean async_getTypeIdByWidBatch(ArrayList<Long> compunyIds,
			GetTypeIdByWidBatchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetTypeIdByWidBatch(compunyIds);
		return asyncCall("WorkBench", "getTypeIdByWidBatch", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs companyId and the two times.
	 */
	public boolean async_getUserRosterByTime(long companyId, long startTime, long endTime,
			GetUserRosterByTimeCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetUserRosterByTime(companyId, startTime, endTime);
		return asyncCall("WorkBench", "getUserRosterByTime", bodyBuffer, callback, ms, multi);
	}

	/**
	 * A null uncertDes is accepted and sent as an empty marker byte.
	 */
	public boolean async_getUserTeamSchedules(ArrayList<String> uncertDes, long startTime, long endTime,
			GetUserTeamSchedulesCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetUserTeamSchedules(uncertDes, startTime, endTime);
		return asyncCall("WorkBench", "getUserTeamSchedules", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs companyId and srcport.
	 */
	public boolean async_getWidByTypeId(long companyId, int srcport,
			GetWidByTypeIdCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWidByTypeId(companyId, srcport);
		return asyncCall("WorkBench", "getWidByTypeId", bodyBuffer, callback, ms, multi);
	}

	/**
	 * The TreeMap is read twice during packing and must not change meanwhile.
	 */
	public boolean async_getWorkBenchList(TreeMap<Long,Integer> map,
			GetWorkBenchListCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchList(map);
		return asyncCall("WorkBench", "getWorkBenchList", bodyBuffer, callback, ms, multi);
	}

	/**
	 * vecUsr must not contain null, since each int is unboxed.
	 */
	public boolean async_getWorkBenchListByType(long companyid, long typeid, ArrayList<Integer> vecUsr,
			GetWorkBenchListByTypeCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchListByType(companyid, typeid, vecUsr);
		return asyncCall("WorkBench", "getWorkBenchListByType", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs companyId and traceId.
	 */
	public boolean async_getWorkBenchListNoVersion(long companyId, long traceId,
			GetWorkBenchListNoVersionCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchListNoVersion(companyId, traceId);
		return asyncCall("WorkBench", "getWorkBenchListNoVersion", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs companyId, startTime and limit.
	 */
	public boolean async_getWorkBenchMIList(long companyId, long startTime, int limit,
			GetWorkBenchMIListCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchMIList(companyId, startTime, limit);
		return asyncCall("WorkBench", "getWorkBenchMIList", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Every TeamScheduleUser and vecUsr must be non-null, since packing calls their size().
	 */
	public boolean async_isTeamScheduleConflict(ArrayList<TeamScheduleUser> targetUser, long beginTime, long endTime, BenchTypeId vecUsr,
			IsTeamScheduleConflictCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packIsTeamScheduleConflict(targetUser, beginTime, endTime, vecUsr);
		return asyncCall("WorkBench", "isTeamScheduleConflict", bodyBuffer, callback, ms, multi);
	}

	/**
	 * The focus flag is added only when true.
	 */
	public boolean async_newGetWorkBenchList(TreeMap<Long,Integer> map, boolean focus,
			NewGetWorkBenchListCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packNewGetWorkBenchList(map, focus);
		return asyncCall("WorkBench", "newGetWorkBenchList", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Same body layout as async_delWorkBenchByBid.
	 */
	public boolean async_setCanceledBatch(ArrayList<String> vecBId, long companyId, int type,
			SetCanceledBatchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetCanceledBatch(vecBId, companyId, type);
		return asyncCall("WorkBench", "setCanceledBatch", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Each FilterSwitch must be non-null.
	 */
	public boolean async_setFilterSwitch(ArrayList<FilterSwitch> filterSwitch,
			SetFilterSwitchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetFilterSwitch(filterSwitch);
		return asyncCall("WorkBench", "setFilterSwitch", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs eventId and compunyid.
	 */
	public boolean async_setReadedUpdated(String eventId, long compunyid,
			SetReadedUpdatedCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetReadedUpdated(eventId, compunyid);
		return asyncCall("WorkBench", "setReadedUpdated", bodyBuffer, callback, ms, multi);
	}

	/**
	 * content's presence is settled in the packer.
	 */
	public boolean async_setUpdateStatusBatch(ArrayList<String> vecBId, long companyId, int optType, String content,
			SetUpdateStatusBatchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetUpdateStatusBatch(vecBId, companyId, optType, content);
		return asyncCall("WorkBench", "setUpdateStatusBatch", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Either bid list may be null.
	 */
	public boolean async_updatePeopleBatch(ArrayList<String> oldBid, ArrayList<String> newBid, long companyId,
			UpdatePeopleBatchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packUpdatePeopleBatch(oldBid, newBid, companyId);
		return asyncCall("WorkBench", "updatePeopleBatch", bodyBuffer, callback, ms, multi);
	}

	/**
	 * extra must be non-null; version is optional.
	 */
	public boolean async_updatedBatch(ArrayList<String> vecBId, long companyId, ContentDetail extra, String version,
			UpdatedBatchCallback callback,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packUpdatedBatch(vecBId, companyId, extra, version);
		return asyncCall("WorkBench", "updatedBatch", bodyBuffer, callback, ms, multi);
	}

	/**
	 * Packs the empty body, invokes clearAllWorkBench and returns the status from the reply.
	 */
	public int clearAllWorkBench(
			int ms, boolean multi) {
		byte[] bodyBuffer = __packClearAllWorkBench();
		ResponseNode respbody;
		respbody = invoke("WorkBench", "clearAllWorkBench", bodyBuffer, ms, multi);
		return __unpackClearAllWorkBench(respbody);
	}

	/**
	 * wid is written only when the reply decodes fully.
	 */
	public int createPersonalRemind(CreateUser createUser, PersonalRemind remind, long workId, int syncServer,
			LongHolder wid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packCreatePersonalRemind(createUser, remind, workId, syncServer);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "createPersonalRemind", bodyBuffer, ms, multi);
		return __unpackCreatePersonalRemind(respbody, wid);
	}

	/**
	 * The holder named startTime here is the one __unpackCreateSchedule fills.
	 */
	public int createSchedule(CreateUser createUser, PersonalRemind remind, int destport, long beginTime,
			LongHolder startTime,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packCreateSchedule(createUser, remind, destport, beginTime);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "createSchedule", bodyBuffer, ms, multi);
		return __unpackCreateSchedule(respbody, startTime);
	}

	/**
	 * Returns the status; nothing else is decoded.
	 */
	public int delPersonalRemind(long workId, long uid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packDelPersonalRemind(workId, uid);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "delPersonalRemind", bodyBuffer, ms, multi);
		return __unpackDelPersonalRemind(respbody);
	}

	/**
	 * Returns the status of delSchedule.
	 */
	public int delSchedule(String eventId, long wid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packDelSchedule(eventId, wid);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "delSchedule", bodyBuffer, ms, multi);
		return __unpackDelSchedule(respbody);
	}

	/**
	 * Returns the status of delWorkBenchByBid.
	 */
	public int delWorkBenchByBid(ArrayList<String> vecBId, long companyId, int type,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packDelWorkBenchByBid(vecBId, companyId, type);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "delWorkBenchByBid", bodyBuffer, ms, multi);
		return __unpackDelWorkBenchByBid(respbody);
	}

	/**
	 * syncServer is filled from the reply's single long.
	 */
	public int editPersonalRemind(long workId, PersonalRemind remind,
			LongHolder syncServer,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packEditPersonalRemind(workId, remind);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "editPersonalRemind", bodyBuffer, ms, multi);
		return __unpackEditPersonalRemind(respbody, syncServer);
	}

	/**
	 * Returns the status of editSchedule.
	 */
	public int editSchedule(String eventId, long startTime, int count, long wid, PersonalRemind remind,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packEditSchedule(eventId, startTime, count, wid, remind);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "editSchedule", bodyBuffer, ms, multi);
		return __unpackEditSchedule(respbody);
	}

	/**
	 * Returns the status of eraseUsers.
	 */
	public int eraseUsers(ArrayList<String> vecBId, long companyId,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packEraseUsers(vecBId, companyId);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "eraseUsers", bodyBuffer, ms, multi);
		return __unpackEraseUsers(respbody);
	}

	/**
	 * Appends the reply's BenchTypeId vector to vecUsr.
	 */
	public int getAllEvent(long compunyId, int handleState, boolean isFocus,
			ArrayList<BenchTypeId> vecUsr,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetAllEvent(compunyId, handleState, isFocus);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getAllEvent", bodyBuffer, ms, multi);
		return __unpackGetAllEvent(respbody, vecUsr);
	}

	/**
	 * Appends the reply's ContentDetail vector to vecUsr.
	 */
	public int getAppScheduleByMs(String type, long companyId, long wid,
			ArrayList<ContentDetail> vecUsr,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetAppScheduleByMs(type, companyId, wid);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getAppScheduleByMs", bodyBuffer, ms, multi);
		return __unpackGetAppScheduleByMs(respbody, vecUsr);
	}

	/**
	 * Same decoding as getAllEvent under a different method name.
	 */
	public int getEventCreateByMe(long compunyId, int handleState, boolean isFocus,
			ArrayList<BenchTypeId> vecUsr,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetEventCreateByMe(compunyId, handleState, isFocus);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getEventCreateByMe", bodyBuffer, ms, multi);
		return __unpackGetEventCreateByMe(respbody, vecUsr);
	}

	/**
	 * Same decoding as getAllEvent under a different method name.
	 */
	public int getEventCreateToMe(long compunyId, int handleState, boolean isFocus,
			ArrayList<BenchTypeId> vecUsr,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetEventCreateToMe(compunyId, handleState, isFocus);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getEventCreateToMe", bodyBuffer, ms, multi);
		return __unpackGetEventCreateToMe(respbody, vecUsr);
	}

	/**
	 * Appends the reply's BenchTypeId vector to vecUsr.
	 */
	public int getEventUnreadCount(String type,
			ArrayList<BenchTypeId> vecUsr,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetEventUnreadCount(type);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getEventUnreadCount", bodyBuffer, ms, multi);
		return __unpackGetEventUnreadCount(respbody, vecUsr);
	}

	/**
	 * Appends the decoded switches to filterSwitch.
	 */
	public int getFilterSwitch(
			ArrayList<FilterSwitch> filterSwitch,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetFilterSwitch();
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getFilterSwitch", bodyBuffer, ms, multi);
		return __unpackGetFilterSwitch(respbody, filterSwitch);
	}

	/**
	 * Only workId is sent; remind and createUser are output only.
	 */
	public int getPersonalRemind(long workId, PersonalRemind remind,
			CreateUser createUser,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetPersonalRemind(workId);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getPersonalRemind", bodyBuffer, ms, multi);
		return __unpackGetPersonalRemind(respbody, remind, createUser);
	}

	/**
	 * Fills vecUsr, then mapExd.
	 */
	public int getScheduleByRange(String type, long startTime, long stopTime,
			ArrayList<ContentDetail> vecUsr,
			TreeMap<Long,OtherScheduleInfo> mapExd,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetScheduleByRange(type, startTime, stopTime);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getScheduleByRange", bodyBuffer, ms, multi);
		return __unpackGetScheduleByRange(respbody, vecUsr, mapExd);
	}

	/**
	 * typeId must be non-null to receive the result.
	 */
	public int getTypeIdByWid(long companyId,
			BenchTypeId typeId,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetTypeIdByWid(companyId);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getTypeIdByWid", bodyBuffer, ms, multi);
		return __unpackGetTypeIdByWid(respbody, typeId);
	}

	/**
	 * Merges the reply map into map.
	 */
	public int getTypeIdByWidBatch(ArrayList<Long> compunyIds,
			TreeMap<Long,BenchTypeId> map,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetTypeIdByWidBatch(compunyIds);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getTypeIdByWidBatch", bodyBuffer, ms, multi);
		return __unpackGetTypeIdByWidBatch(respbody, map);
	}

	/**
	 * Merges the reply map into rosterInfo.
	 */
	public int getUserRosterByTime(long companyId, long startTime, long endTime,
			TreeMap<Long,UserRosterInfo> rosterInfo,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetUserRosterByTime(companyId, startTime, endTime);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getUserRosterByTime", bodyBuffer, ms, multi);
		return __unpackGetUserRosterByTime(respbody, rosterInfo);
	}

	/**
	 * Merges the reply map into teamSchedules.
	 */
	public int getUserTeamSchedules(ArrayList<String> uncertDes, long startTime, long endTime,
			TreeMap<Long,ArrayList<WorkBenchDetail>> teamSchedules,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetUserTeamSchedules(uncertDes, startTime, endTime);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getUserTeamSchedules", bodyBuffer, ms, multi);
		return __unpackGetUserTeamSchedules(respbody, teamSchedules);
	}

	/**
	 * wid is filled from the reply's single long.
	 */
	public int getWidByTypeId(long companyId, int srcport,
			LongHolder wid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWidByTypeId(companyId, srcport);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getWidByTypeId", bodyBuffer, ms, multi);
		return __unpackGetWidByTypeId(respbody, wid);
	}

	/**
	 * Fills the four outputs in reply order; a failure partway leaves the earlier ones filled.
	 */
	public int getWorkBenchList(TreeMap<Long,Integer> map,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<ContentDetail> vecUsr,
			TreeMap<Long,Version> mapUsr,
			ArrayList<ContentDetail> vecTid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchList(map);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getWorkBenchList", bodyBuffer, ms, multi);
		return __unpackGetWorkBenchList(respbody, mapWorkbench, vecUsr, mapUsr, vecTid);
	}

	/**
	 * The request list and the reply list are separate arguments: vecUsr is sent, vecUser is
	 * filled.
	 */
	public int getWorkBenchListByType(long companyid, long typeid, ArrayList<Integer> vecUsr,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<WorkBenchDetail> vecUser,
			ArrayList<ContentDetail> vecTid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchListByType(companyid, typeid, vecUsr);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getWorkBenchListByType", bodyBuffer, ms, multi);
		return __unpackGetWorkBenchListByType(respbody, mapWorkbench, vecUser, vecTid);
	}

	/**
	 * Fills the map, then the two ContentDetail lists.
	 */
	public int getWorkBenchListNoVersion(long companyId, long traceId,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<ContentDetail> vecUsr,
			ArrayList<ContentDetail> vecTid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchListNoVersion(companyId, traceId);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getWorkBenchListNoVersion", bodyBuffer, ms, multi);
		return __unpackGetWorkBenchListNoVersion(respbody, mapWorkbench, vecUsr, vecTid);
	}

	/**
	 * nextStartTime takes the second long of the reply.
	 */
	public int getWorkBenchMIList(long companyId, long startTime, int limit,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			LongHolder lastTime, LongHolder nextStartTime,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packGetWorkBenchMIList(companyId, startTime, limit);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "getWorkBenchMIList", bodyBuffer, ms, multi);
		return __unpackGetWorkBenchMIList(respbody, mapWorkbench, lastTime, nextStartTime);
	}

	/**
	 * conflict can be set even when info then fails to decode.
	 */
	public int isTeamScheduleConflict(ArrayList<TeamScheduleUser> targetUser, long beginTime, long endTime, BenchTypeId vecUsr,
			BooleanHolder conflict, ConflictInfo info,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packIsTeamScheduleConflict(targetUser, beginTime, endTime, vecUsr);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "isTeamScheduleConflict", bodyBuffer, ms, multi);
		return __unpackIsTeamScheduleConflict(respbody, conflict, info);
	}

	/**
	 * Same outputs as getWorkBenchListByType, reached through a different method name.
	 */
	public int newGetWorkBenchList(TreeMap<Long,Integer> map, boolean focus,
			TreeMap<Long,ArrayList<WorkBenchDetail>> mapWorkbench,
			ArrayList<WorkBenchDetail> vecUsr,
			ArrayList<ContentDetail> vecTid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packNewGetWorkBenchList(map, focus);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "newGetWorkBenchList", bodyBuffer, ms, multi);
		return __unpackNewGetWorkBenchList(respbody, mapWorkbench, vecUsr, vecTid);
	}

	/**
	 * Returns the status of setCanceledBatch.
	 */
	public int setCanceledBatch(ArrayList<String> vecBId, long companyId, int type,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetCanceledBatch(vecBId, companyId, type);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "setCanceledBatch", bodyBuffer, ms, multi);
		return __unpackSetCanceledBatch(respbody);
	}

	/**
	 * Returns the status of setFilterSwitch.
	 */
	public int setFilterSwitch(ArrayList<FilterSwitch> filterSwitch,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetFilterSwitch(filterSwitch);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "setFilterSwitch", bodyBuffer, ms, multi);
		return __unpackSetFilterSwitch(respbody);
	}

	/**
	 * Returns the status of setReadedUpdated.
	 */
	public int setReadedUpdated(String eventId, long compunyid,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetReadedUpdated(eventId, compunyid);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "setReadedUpdated", bodyBuffer, ms, multi);
		return __unpackSetReadedUpdated(respbody);
	}

	/**
	 * Returns the status of setUpdateStatusBatch.
	 */
	public int setUpdateStatusBatch(ArrayList<String> vecBId, long companyId, int optType, String content,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packSetUpdateStatusBatch(vecBId, companyId, optType, content);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "setUpdateStatusBatch", bodyBuffer, ms, multi);
		return __unpackSetUpdateStatusBatch(respbody);
	}

	/**
	 * Returns the status of updatePeopleBatch.
	 */
	public int updatePeopleBatch(ArrayList<String> oldBid, ArrayList<String> newBid, long companyId,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packUpdatePeopleBatch(oldBid, newBid, companyId);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "updatePeopleBatch", bodyBuffer, ms, multi);
		return __unpackUpdatePeopleBatch(respbody);
	}

	/**
	 * Packs, invokes updatedBatch and returns the status; as in every blocking form, a non-zero
	 * transport code is returned unchanged.
	 */
	public int updatedBatch(ArrayList<String> vecBId, long companyId, ContentDetail extra, String version,
			int ms, boolean multi) {
		byte[] bodyBuffer = __packUpdatedBatch(vecBId, companyId, extra, version);
		ResponseNode respbody;
		respbody = invoke("WorkBench", "updatedBatch", bodyBuffer, ms, multi);
		return __unpackUpdatedBatch(respbody);
	}

}
