/*
 * Client-side stubs for the remote "SignInSetting" service. They cover attendance settings, duty
 * rosters, notification lists, privilege checks and vacation-time queries. Every operation follows
 * the same path. A static __packX method serializes the arguments into an exactly sized byte
 * array. The inherited invoke or asyncCall sends that array under the service name "SignInSetting"
 * and the operation's name. A static __unpackX method then turns the returned ResponseNode into an
 * int code and fills caller-supplied holders, lists, maps or structures. The short overloads fix
 * the timeout at 10000 milliseconds and shortConn at true, then delegate to the full overloads.
 * The only shared state is the lazily created instance handed out by get().
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.DoubleHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.signinsettingstruct.DayAttendDutyInfo;
import com.belrebex.protocol.signinsettingstruct.DeptIdName;
import com.belrebex.protocol.signinsettingstruct.DutyIdCount;
import com.belrebex.protocol.signinsettingstruct.DutyTime;
import com.belrebex.protocol.signinsettingstruct.GlobalSettingInfo;
import com.belrebex.protocol.signinsettingstruct.ImportResInfo;
import com.belrebex.protocol.signinsettingstruct.SignInAddrInfo;
import com.belrebex.protocol.signinsettingstruct.SignInSettingInfo;
import com.belrebex.protocol.signinsettingstruct.TimeFrame;
import com.belrebex.protocol.signinsettingstruct.UidDutyId;
import com.belrebex.protocol.signinsettingstruct.UserCycleDayRoster;
import com.belrebex.protocol.signinsettingstruct.UserDayRosterDetail;
import com.belrebex.protocol.signinsettingstruct.UserDutyTime;
import com.belrebex.protocol.signinsettingstruct.UserIdName;
import com.belrebex.protocol.signinsettingstruct.VacationSectionTime;
import com.belrebex.protocol.signinsettingstruct.WorkPost;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Each remote operation appears as a pack/unpack pair plus two synchronous and two asynchronous
 * overloads. The synchronous overloads return the decoded code, where 0 marks success, and report
 * results only through their out parameters. The asynchronous overloads return whatever asyncCall
 * reports and hand the reply to the callback, so they take no out parameters. Pack and unpack
 * methods are static and keep no state between calls; only the instance overloads use the
 * inherited invoke and asyncCall.
 */
public class SignInSettingClient extends AaceInvoker {

	/**
	 * Guards the first creation of uniqInstance, so that concurrent first callers of get() build a
	 * single client between them. It is static, so it is shared by every caller in the class
	 * loader.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread that reads a non-null reference outside the lock also sees a fully
	 * constructed client. It stays null until the first call to get(), and nothing in this class
	 * resets it.
	 */
	private static volatile SignInSettingClient uniqInstance = null;

	// 得到默认的服务访问代理实例 
	public static SignInSettingClient get() {
		// Double-checked creation. The unlocked test keeps every call after the first free of
		// locking. The second test under the lock catches a thread that created the instance while
		// this one was waiting, so both threads return the same object. Each path that takes the
		// lock releases it before returning.
		if (uniqInstance == null) {
			uniqLock_.lock();
			if (uniqInstance != null) {
				uniqLock_.unlock();
				return uniqInstance;
			}
			uniqInstance = new SignInSettingClient();
			uniqLock_.unlock();
		}
		return uniqInstance;
	}

	/**
	 * Request layout used by every __pack method: one byte holding the number of parameters, then
	 * for each parameter a type tag byte followed by its encoded value. The tags written here and
	 * below are 1 before booleans, 2 before ints and longs, 3 before strings, 4 before lists, 5
	 * before maps and 6 before nested structures. With uid as the only parameter, the array holds
	 * 1 + 1 + PackBuffer.sizeOfLong(uid) bytes.
	 */
	public static byte[] __packCheckAttendDuty(long uid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		// packSize must equal the bytes written below, because the array is allocated at exactly
		// that size and returned whole. Any put call added below needs its size added here as
		// well.
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		// Field count 1, because uid is the only parameter that follows.
		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);

		return pack;
	}

	/**
	 * Decoding order used by every __unpack method. A nonzero retcode already on the ResponseNode
	 * is returned without reading the body. Otherwise the body begins with the service's int
	 * return code, followed by a field count byte and the typed output fields. If even that first
	 * int cannot be read, the result is the fixed code -90006.
	 */
	public static int __unpackCheckAttendDuty(ResponseNode rsphead, BooleanHolder rtn) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		// Starts at 0 so that a successful read of the body's first int is the only thing that can
		// change it.
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			// The reply must declare at least one output field. A smaller count raises
			// PACK_LENGTH_ERROR, which the catch below turns into a return code.
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// The field's tag must match 1, the boolean tag, before the value is read. A reply
			// carrying another type raises PACK_TYPEMATCH_ERROR.
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// rtn must be non-null. It is written only after the count and tag checks pass, so it
			// keeps its old value whenever decoding fails before this point.
			rtn.setValue(packBuf.getBoolean());
		} catch (PackException e) {
			// On a decoding failure the service's own nonzero code takes precedence. For example,
			// a body holding return code 7 followed by a malformed field yields 7. A body holding
			// 0 followed by a malformed field yields -90006.
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Blocks for up to 10000 ms over a short connection. rtn is left untouched when the node
	 * already carries a nonzero retcode or the body cannot be decoded, so check the returned code
	 * before reading it.
	 */
	public int checkAttendDuty(long uid, BooleanHolder rtn) {
		return this.checkAttendDuty(uid, rtn, 10000, true);
	}

	/**
	 * The ResponseNode from invoke goes straight into the unpack method, so a nonzero retcode on
	 * the node is passed back to the caller unchanged.
	 */
	public int checkAttendDuty(long uid, BooleanHolder rtn, int timeoutMills, boolean shortConn) {
		return __unpackCheckAttendDuty(invoke("SignInSetting", "checkAttendDuty", __packCheckAttendDuty(uid), timeoutMills, shortConn), rtn);
	}

	/**
	 * Uses the same packed request as the synchronous call. The reply goes to cb instead of a
	 * holder, and the boolean is whatever asyncCall returns.
	 */
	public boolean async_checkAttendDuty(long uid, CheckAttendDutyCallback cb) {
		return this.async_checkAttendDuty(uid, cb, 10000, true);
	}

	public boolean async_checkAttendDuty(long uid, CheckAttendDutyCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "checkAttendDuty", __packCheckAttendDuty(uid), cb, timeoutMills, shortConn);
	}

	/**
	 * Two parameters, so the count byte is 2. The boolean written after tag 1 is counted as a
	 * single byte in packSize.
	 */
	public static byte[] __packSetRemindIfDutyMinutesNotEnough(long uid, boolean isEnabled) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ 1	// boolean value
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 1);
		packBuf.putBoolean(isEnabled);

		return pack;
	}

	/**
	 * Setter operations return no output fields. Only the service's int return code is read, and
	 * any bytes after it are ignored rather than checked.
	 */
	public static int __unpackSetRemindIfDutyMinutesNotEnough(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	/**
	 * Returns the service's code for the update, or the node's retcode or -90006 when no code
	 * could be read. There is no other output.
	 */
	public int setRemindIfDutyMinutesNotEnough(long uid, boolean isEnabled) {
		return this.setRemindIfDutyMinutesNotEnough(uid, isEnabled, 10000, true);
	}

	public int setRemindIfDutyMinutesNotEnough(long uid, boolean isEnabled, int timeoutMills, boolean shortConn) {
		return __unpackSetRemindIfDutyMinutesNotEnough(invoke("SignInSetting", "setRemindIfDutyMinutesNotEnough", __packSetRemindIfDutyMinutesNotEnough(uid, isEnabled), timeoutMills, shortConn));
	}

	public boolean async_setRemindIfDutyMinutesNotEnough(long uid, boolean isEnabled, SetRemindIfDutyMinutesNotEnoughCallback cb) {
		return this.async_setRemindIfDutyMinutesNotEnough(uid, isEnabled, cb, 10000, true);
	}

	public boolean async_setRemindIfDutyMinutesNotEnough(long uid, boolean isEnabled, SetRemindIfDutyMinutesNotEnoughCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setRemindIfDutyMinutesNotEnough", __packSetRemindIfDutyMinutesNotEnough(uid, isEnabled), cb, timeoutMills, shortConn);
	}

	/**
	 * Same uid-plus-int layout as the other int setters: count 2, tag 2 and uid, tag 2 and limit.
	 * limit is sent exactly as given, with no range check on this side.
	 */
	public static byte[] __packSetOverTimeMinUnit(long uid, int limit) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(limit)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 2);
		packBuf.putInt(limit);

		return pack;
	}

	/**
	 * Reads only the return code, like the other setters, so a reply with extra fields still
	 * decodes as long as its first int is present.
	 */
	public static int __unpackSetOverTimeMinUnit(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setOverTimeMinUnit(long uid, int limit) {
		return this.setOverTimeMinUnit(uid, limit, 10000, true);
	}

	public int setOverTimeMinUnit(long uid, int limit, int timeoutMills, boolean shortConn) {
		return __unpackSetOverTimeMinUnit(invoke("SignInSetting", "setOverTimeMinUnit", __packSetOverTimeMinUnit(uid, limit), timeoutMills, shortConn));
	}

	public boolean async_setOverTimeMinUnit(long uid, int limit, SetOverTimeMinUnitCallback cb) {
		return this.async_setOverTimeMinUnit(uid, limit, cb, 10000, true);
	}

	public boolean async_setOverTimeMinUnit(long uid, int limit, SetOverTimeMinUnitCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setOverTimeMinUnit", __packSetOverTimeMinUnit(uid, limit), cb, timeoutMills, shortConn);
	}

	/**
	 * Laid out the same way as __packSetOverTimeMinUnit. hours is forwarded unchecked, so zero or
	 * negative values reach the service as they are.
	 */
	public static byte[] __packSetWorkDayHour(long uid, int hours) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(hours)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 2);
		packBuf.putInt(hours);

		return pack;
	}

	public static int __unpackSetWorkDayHour(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	/**
	 * Blocks for up to 10000 ms on a short connection before returning the decoded code.
	 */
	public int setWorkDayHour(long uid, int hours) {
		return this.setWorkDayHour(uid, hours, 10000, true);
	}

	public int setWorkDayHour(long uid, int hours, int timeoutMills, boolean shortConn) {
		return __unpackSetWorkDayHour(invoke("SignInSetting", "setWorkDayHour", __packSetWorkDayHour(uid, hours), timeoutMills, shortConn));
	}

	public boolean async_setWorkDayHour(long uid, int hours, SetWorkDayHourCallback cb) {
		return this.async_setWorkDayHour(uid, hours, cb, 10000, true);
	}

	public boolean async_setWorkDayHour(long uid, int hours, SetWorkDayHourCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setWorkDayHour", __packSetWorkDayHour(uid, hours), cb, timeoutMills, shortConn);
	}

	/**
	 * Same boolean layout as __packSetRemindIfDutyMinutesNotEnough: count 2, tag 2 and uid, tag 1
	 * and a one-byte boolean.
	 */
	public static byte[] __packSetPushSignSucMsgStatus(long uid, boolean isEnabled) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ 1	// boolean value
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 1);
		packBuf.putBoolean(isEnabled);

		return pack;
	}

	public static int __unpackSetPushSignSucMsgStatus(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setPushSignSucMsgStatus(long uid, boolean isEnabled) {
		return this.setPushSignSucMsgStatus(uid, isEnabled, 10000, true);
	}

	/**
	 * Synchronous round trip. A nonzero code from the node or the body is returned as is, and
	 * nothing else is reported.
	 */
	public int setPushSignSucMsgStatus(long uid, boolean isEnabled, int timeoutMills, boolean shortConn) {
		return __unpackSetPushSignSucMsgStatus(invoke("SignInSetting", "setPushSignSucMsgStatus", __packSetPushSignSucMsgStatus(uid, isEnabled), timeoutMills, shortConn));
	}

	public boolean async_setPushSignSucMsgStatus(long uid, boolean isEnabled, SetPushSignSucMsgStatusCallback cb) {
		return this.async_setPushSignSucMsgStatus(uid, isEnabled, cb, 10000, true);
	}

	public boolean async_setPushSignSucMsgStatus(long uid, boolean isEnabled, SetPushSignSucMsgStatusCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setPushSignSucMsgStatus", __packSetPushSignSucMsgStatus(uid, isEnabled), cb, timeoutMills, shortConn);
	}

	/**
	 * name is written after tag 3 using PackBuffer's string encoding. Its size comes from
	 * PackBuffer.sizeOfString, so the preallocated array matches what putString writes.
	 */
	public static byte[] __packSearchSettingByName(long uid, String name) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(name)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 3);
		packBuf.putString(name);

		return pack;
	}

	/**
	 * Expects one list field (tag 4): an int element count followed by that many SignInSettingInfo
	 * records, each read by its own unpackData from the shared buffer position.
	 */
	public static int __unpackSearchSettingByName(ResponseNode rsphead, ArrayList<SignInSettingInfo> settingList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			// Counts above 10 * 1024 * 1024 (10485760) or below zero are rejected before
			// ensureCapacity. This keeps a corrupt count from making the list reserve huge
			// storage.
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Decoded elements are appended, so entries the caller already placed in settingList
			// stay in front of them. A failure partway through leaves the elements decoded so far
			// in the list, even though the return code reports the failure.
			settingList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				SignInSettingInfo _data = new SignInSettingInfo();
				_data.unpackData(packBuf);
				settingList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * settingList must be non-null and is only appended to, never cleared. Pass an empty list to
	 * receive just this reply's results.
	 */
	public int searchSettingByName(long uid, String name, ArrayList<SignInSettingInfo> settingList) {
		return this.searchSettingByName(uid, name, settingList, 10000, true);
	}

	public int searchSettingByName(long uid, String name, ArrayList<SignInSettingInfo> settingList, int timeoutMills, boolean shortConn) {
		return __unpackSearchSettingByName(invoke("SignInSetting", "searchSettingByName", __packSearchSettingByName(uid, name), timeoutMills, shortConn), settingList);
	}

	public boolean async_searchSettingByName(long uid, String name, SearchSettingByNameCallback cb) {
		return this.async_searchSettingByName(uid, name, cb, 10000, true);
	}

	public boolean async_searchSettingByName(long uid, String name, SearchSettingByNameCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "searchSettingByName", __packSearchSettingByName(uid, name), cb, timeoutMills, shortConn);
	}

	/**
	 * Three parameters: tid, uid, and a map from String keys to lists of UidDutyId. The map is
	 * sent as tag 5 followed by three type bytes, then an entry count. Each entry then contributes
	 * its key, its list count and each element's packData output.
	 */
	public static byte[] __packEditSignInManualRoster(long tid, long uid, TreeMap<String, ArrayList<UidDutyId>> rosterMap) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ 3	// key, value and element types
		;
		// A null map is encoded as a single 0 byte where the entry count would go, so it is
		// counted as one byte here instead of the count's encoded size.
		if (null == rosterMap) {
			packSize++;
		} else {
			packSize += PackBuffer.sizeOfInt(rosterMap.size());
			for (Map.Entry<String, ArrayList<UidDutyId>> _i : rosterMap.entrySet()) {
				packSize += PackBuffer.sizeOfString(_i.getKey());
				// A null list value is likewise written as one 0 byte. An empty list instead costs
				// sizeOfInt(0) and is sent with count 0.
				if (null == _i.getValue()) {
					packSize++;
				} else {
					packSize += PackBuffer.sizeOfInt(_i.getValue().size());
					for (int j = 0; j < _i.getValue().size(); j++) {
						// Each UidDutyId reports its own encoded size, and that size must agree
						// with what its packData writes below.
						packSize += _i.getValue().get(j).size();
					}
				}
			}
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		// Map tag, then key type 3 (string), value type 4 (list) and element type 6 (structure).
		// These are the three bytes counted as key, value and element types above.
		packBuf.putByte((byte) 5);
		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 6);
		if (null == rosterMap) {
			packBuf.putByte((byte) 0);
		} else {
			packBuf.putInt(rosterMap.size());
			// TreeMap iteration follows key order, so entries go out sorted by key. The sizing
			// pass above walks the same entries in the same order, which keeps the two passes in
			// step.
			for (Map.Entry<String, ArrayList<UidDutyId>> _i : rosterMap.entrySet()) {
				packBuf.putString(_i.getKey());
				if (null == _i.getValue()) {
					packBuf.putByte((byte) 0);
					continue;
				}
				packBuf.putInt(_i.getValue().size());
				for (int j = 0; j < _i.getValue().size(); j++) {
					_i.getValue().get(j).packData(packBuf);
				}
			}
		}

		return pack;
	}

	public static int __unpackEditSignInManualRoster(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	/**
	 * rosterMap may be null or hold null values; both are sent as 0 markers rather than rejected.
	 * Only the service's code comes back.
	 */
	public int editSignInManualRoster(long tid, long uid, TreeMap<String, ArrayList<UidDutyId>> rosterMap) {
		return this.editSignInManualRoster(tid, uid, rosterMap, 10000, true);
	}

	public int editSignInManualRoster(long tid, long uid, TreeMap<String, ArrayList<UidDutyId>> rosterMap, int timeoutMills, boolean shortConn) {
		return __unpackEditSignInManualRoster(invoke("SignInSetting", "editSignInManualRoster", __packEditSignInManualRoster(tid, uid, rosterMap), timeoutMills, shortConn));
	}

	public boolean async_editSignInManualRoster(long tid, long uid, TreeMap<String, ArrayList<UidDutyId>> rosterMap, EditSignInManualRosterCallback cb) {
		return this.async_editSignInManualRoster(tid, uid, rosterMap, cb, 10000, true);
	}

	public boolean async_editSignInManualRoster(long tid, long uid, TreeMap<String, ArrayList<UidDutyId>> rosterMap, EditSignInManualRosterCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "editSignInManualRoster", __packEditSignInManualRoster(tid, uid, rosterMap), cb, timeoutMills, shortConn);
	}

	/**
	 * Same encoding as the manual roster, with an extra int cycleDays parameter and integer map
	 * keys, so the key type byte is 2 and the field count is 4. Example: cycleDays 7 with keys 0
	 * and 1, each mapped to one UidDutyId, sends count 4 and a map of 2 entries with one element
	 * apiece.
	 */
	public static byte[] __packEditSignInCycleRoster(long tid, long uid, int cycleDays, TreeMap<Integer, ArrayList<UidDutyId>> rosterMap) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(cycleDays)
				+ 1	// paramType
				+ 3	// key, value and element types
		;
		if (null == rosterMap) {
			packSize++;
		} else {
			packSize += PackBuffer.sizeOfInt(rosterMap.size());
			for (Map.Entry<Integer, ArrayList<UidDutyId>> _i : rosterMap.entrySet()) {
				// Keys are unboxed with intValue(), so every key must be non-null for sizing and
				// writing to succeed.
				packSize += PackBuffer.sizeOfInt(_i.getKey().intValue());
				if (null == _i.getValue()) {
					packSize++;
				} else {
					packSize += PackBuffer.sizeOfInt(_i.getValue().size());
					for (int j = 0; j < _i.getValue().size(); j++) {
						packSize += _i.getValue().get(j).size();
					}
				}
			}
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 2);
		packBuf.putInt(cycleDays);
		packBuf.putByte((byte) 5);
		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 6);
		if (null == rosterMap) {
			packBuf.putByte((byte) 0);
		} else {
			packBuf.putInt(rosterMap.size());
			for (Map.Entry<Integer, ArrayList<UidDutyId>> _i : rosterMap.entrySet()) {
				packBuf.putInt(_i.getKey().intValue());
				if (null == _i.getValue()) {
					packBuf.putByte((byte) 0);
					continue;
				}
				packBuf.putInt(_i.getValue().size());
				for (int j = 0; j < _i.getValue().size(); j++) {
					_i.getValue().get(j).packData(packBuf);
				}
			}
		}

		return pack;
	}

	public static int __unpackEditSignInCycleRoster(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	/**
	 * Blocks for up to 10000 ms. rosterMap is only read and is not modified.
	 */
	public int editSignInCycleRoster(long tid, long uid, int cycleDays, TreeMap<Integer, ArrayList<UidDutyId>> rosterMap) {
		return this.editSignInCycleRoster(tid, uid, cycleDays, rosterMap, 10000, true);
	}

	public int editSignInCycleRoster(long tid, long uid, int cycleDays, TreeMap<Integer, ArrayList<UidDutyId>> rosterMap, int timeoutMills, boolean shortConn) {
		return __unpackEditSignInCycleRoster(invoke("SignInSetting", "editSignInCycleRoster", __packEditSignInCycleRoster(tid, uid, cycleDays, rosterMap), timeoutMills, shortConn));
	}

	public boolean async_editSignInCycleRoster(long tid, long uid, int cycleDays, TreeMap<Integer, ArrayList<UidDutyId>> rosterMap, EditSignInCycleRosterCallback cb) {
		return this.async_editSignInCycleRoster(tid, uid, cycleDays, rosterMap, cb, 10000, true);
	}

	public boolean async_editSignInCycleRoster(long tid, long uid, int cycleDays, TreeMap<Integer, ArrayList<UidDutyId>> rosterMap, EditSignInCycleRosterCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "editSignInCycleRoster", __packEditSignInCycleRoster(tid, uid, cycleDays, rosterMap), cb, timeoutMills, shortConn);
	}

	/**
	 * Same uid-plus-int layout as the other int setters. status is sent as given.
	 */
	public static byte[] __packSetCoverStatus(long uid, int status) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(status)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 2);
		packBuf.putInt(status);

		return pack;
	}

	public static int __unpackSetCoverStatus(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setCoverStatus(long uid, int status) {
		return this.setCoverStatus(uid, status, 10000, true);
	}

	public int setCoverStatus(long uid, int status, int timeoutMills, boolean shortConn) {
		return __unpackSetCoverStatus(invoke("SignInSetting", "setCoverStatus", __packSetCoverStatus(uid, status), timeoutMills, shortConn));
	}

	public boolean async_setCoverStatus(long uid, int status, SetCoverStatusCallback cb) {
		return this.async_setCoverStatus(uid, status, cb, 10000, true);
	}

	public boolean async_setCoverStatus(long uid, int status, SetCoverStatusCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setCoverStatus", __packSetCoverStatus(uid, status), cb, timeoutMills, shortConn);
	}

	/**
	 * targetUid is optional on the wire. The value -1 means it is left out, and any other value is
	 * appended as a third parameter.
	 */
	public static byte[] __packGetMonthAttendDutyInfo(long uid, String rosterMonth, long targetUid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(rosterMonth)
		;
		// pid doubles as the field count. Example: targetUid -1 leaves pid at 2 and sends uid and
		// rosterMonth only. targetUid 42 raises pid to 3 and adds one tag byte plus sizeOfLong(42)
		// to packSize.
		byte pid = 2;
		if (targetUid != -1) {
			pid = 3;
		}
		if (pid != 2) {
			packSize++;
			packSize += PackBuffer.sizeOfLong(targetUid);
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte(pid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 3);
		packBuf.putString(rosterMonth);
		// Written last, after rosterMonth, so the optional field stays at the end where a shorter
		// field count simply leaves it out.
		if (pid != 2) {
			packBuf.putByte((byte) 2);
			packBuf.putLong(targetUid);
		}

		return pack;
	}

	/**
	 * Expects a map field (tag 5): an entry count, then for each entry an int key followed by a
	 * DayAttendDutyInfo record. Entries are put into dutyInCaseMap, so a key the caller already
	 * had is overwritten, and a key repeated in the reply keeps its later record.
	 */
	public static int __unpackGetMonthAttendDutyInfo(ResponseNode rsphead, TreeMap<Integer, DayAttendDutyInfo> dutyInCaseMap) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int _i = 0; _i < _size; _i++) {
				Integer _key = new Integer(packBuf.getInt());
				DayAttendDutyInfo _data = new DayAttendDutyInfo();
				_data.unpackData(packBuf);
				dutyInCaseMap.put(_key, _data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Pass -1 as targetUid to leave it out of the request. dutyInCaseMap must be non-null and is
	 * filled, not cleared.
	 */
	public int getMonthAttendDutyInfo(long uid, String rosterMonth, long targetUid, TreeMap<Integer, DayAttendDutyInfo> dutyInCaseMap) {
		return this.getMonthAttendDutyInfo(uid, rosterMonth, targetUid, dutyInCaseMap, 10000, true);
	}

	public int getMonthAttendDutyInfo(long uid, String rosterMonth, long targetUid, TreeMap<Integer, DayAttendDutyInfo> dutyInCaseMap, int timeoutMills, boolean shortConn) {
		return __unpackGetMonthAttendDutyInfo(invoke("SignInSetting", "getMonthAttendDutyInfo", __packGetMonthAttendDutyInfo(uid, rosterMonth, targetUid), timeoutMills, shortConn), dutyInCaseMap);
	}

	public boolean async_getMonthAttendDutyInfo(long uid, String rosterMonth, long targetUid, GetMonthAttendDutyInfoCallback cb) {
		return this.async_getMonthAttendDutyInfo(uid, rosterMonth, targetUid, cb, 10000, true);
	}

	public boolean async_getMonthAttendDutyInfo(long uid, String rosterMonth, long targetUid, GetMonthAttendDutyInfoCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getMonthAttendDutyInfo", __packGetMonthAttendDutyInfo(uid, rosterMonth, targetUid), cb, timeoutMills, shortConn);
	}

	/**
	 * settingInfo must be non-null, because its size() sets the allocation and its packData writes
	 * the structure after tag 6.
	 */
	public static byte[] __packUpdateSignInSetting(long uid, SignInSettingInfo settingInfo) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ settingInfo.size()
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 6);
		settingInfo.packData(packBuf);

		return pack;
	}

	/**
	 * Expects one int field (tag 2), stored in rtn. rtn must be non-null and stays unchanged if
	 * decoding fails before the value is read.
	 */
	public static int __unpackUpdateSignInSetting(ResponseNode rsphead, IntHolder rtn) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			rtn.setValue(packBuf.getInt());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int updateSignInSetting(long uid, SignInSettingInfo settingInfo, IntHolder rtn) {
		return this.updateSignInSetting(uid, settingInfo, rtn, 10000, true);
	}

	public int updateSignInSetting(long uid, SignInSettingInfo settingInfo, IntHolder rtn, int timeoutMills, boolean shortConn) {
		return __unpackUpdateSignInSetting(invoke("SignInSetting", "updateSignInSetting", __packUpdateSignInSetting(uid, settingInfo), timeoutMills, shortConn), rtn);
	}

	public boolean async_updateSignInSetting(long uid, SignInSettingInfo settingInfo, UpdateSignInSettingCallback cb) {
		return this.async_updateSignInSetting(uid, settingInfo, cb, 10000, true);
	}

	public boolean async_updateSignInSetting(long uid, SignInSettingInfo settingInfo, UpdateSignInSettingCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "updateSignInSetting", __packUpdateSignInSetting(uid, settingInfo), cb, timeoutMills, shortConn);
	}

	/**
	 * Three parameters, tid and uid as longs and fileUrl as a string, so the count byte is 3.
	 */
	public static byte[] __packImportSignInMonthRoster(long tid, long uid, String fileUrl) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(fileUrl)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 3);
		packBuf.putString(fileUrl);

		return pack;
	}

	/**
	 * Expects one structure field (tag 6), decoded into resInfo by its own unpackData.
	 */
	public static int __unpackImportSignInMonthRoster(ResponseNode rsphead, ImportResInfo resInfo) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// When resInfo is null, the body still decodes into a throwaway ImportResInfo. The
			// reply is validated and the return code comes out the same, but the result is
			// discarded.
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(resInfo == null ? new ImportResInfo() : resInfo).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * resInfo may be null when only the return code matters. Otherwise it is filled in place.
	 */
	public int importSignInMonthRoster(long tid, long uid, String fileUrl, ImportResInfo resInfo) {
		return this.importSignInMonthRoster(tid, uid, fileUrl, resInfo, 10000, true);
	}

	public int importSignInMonthRoster(long tid, long uid, String fileUrl, ImportResInfo resInfo, int timeoutMills, boolean shortConn) {
		return __unpackImportSignInMonthRoster(invoke("SignInSetting", "importSignInMonthRoster", __packImportSignInMonthRoster(tid, uid, fileUrl), timeoutMills, shortConn), resInfo);
	}

	public boolean async_importSignInMonthRoster(long tid, long uid, String fileUrl, ImportSignInMonthRosterCallback cb) {
		return this.async_importSignInMonthRoster(tid, uid, fileUrl, cb, 10000, true);
	}

	public boolean async_importSignInMonthRoster(long tid, long uid, String fileUrl, ImportSignInMonthRosterCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "importSignInMonthRoster", __packImportSignInMonthRoster(tid, uid, fileUrl), cb, timeoutMills, shortConn);
	}

	/**
	 * Single-parameter request: count 1, tag 2, uid.
	 */
	public static byte[] __packGetSignInSettingListByUser(long uid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);

		return pack;
	}

	/**
	 * Same list decoding as __unpackSearchSettingByName: tag 4, a bounded count, then
	 * SignInSettingInfo records appended to settingList.
	 */
	public static int __unpackGetSignInSettingListByUser(ResponseNode rsphead, ArrayList<SignInSettingInfo> settingList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			settingList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				SignInSettingInfo _data = new SignInSettingInfo();
				_data.unpackData(packBuf);
				settingList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getSignInSettingListByUser(long uid, ArrayList<SignInSettingInfo> settingList) {
		return this.getSignInSettingListByUser(uid, settingList, 10000, true);
	}

	public int getSignInSettingListByUser(long uid, ArrayList<SignInSettingInfo> settingList, int timeoutMills, boolean shortConn) {
		return __unpackGetSignInSettingListByUser(invoke("SignInSetting", "getSignInSettingListByUser", __packGetSignInSettingListByUser(uid), timeoutMills, shortConn), settingList);
	}

	public boolean async_getSignInSettingListByUser(long uid, GetSignInSettingListByUserCallback cb) {
		return this.async_getSignInSettingListByUser(uid, cb, 10000, true);
	}

	public boolean async_getSignInSettingListByUser(long uid, GetSignInSettingListByUserCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getSignInSettingListByUser", __packGetSignInSettingListByUser(uid), cb, timeoutMills, shortConn);
	}

	/**
	 * Three parameters: tid and uid after tag 2, action after tag 3. action goes out as given,
	 * including an empty string.
	 */
	public static byte[] __packUserHasPrivilege(long tid, long uid, String action) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(action)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 3);
		packBuf.putString(action);

		return pack;
	}

	/**
	 * Expects one boolean field (tag 1). rtn is written only when the count and tag checks pass.
	 */
	public static int __unpackUserHasPrivilege(ResponseNode rsphead, BooleanHolder rtn) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			rtn.setValue(packBuf.getBoolean());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * rtn carries the answer only when the returned code is 0. On a nonzero code from the node,
	 * rtn keeps whatever it held before.
	 */
	public int userHasPrivilege(long tid, long uid, String action, BooleanHolder rtn) {
		return this.userHasPrivilege(tid, uid, action, rtn, 10000, true);
	}

	public int userHasPrivilege(long tid, long uid, String action, BooleanHolder rtn, int timeoutMills, boolean shortConn) {
		return __unpackUserHasPrivilege(invoke("SignInSetting", "userHasPrivilege", __packUserHasPrivilege(tid, uid, action), timeoutMills, shortConn), rtn);
	}

	public boolean async_userHasPrivilege(long tid, long uid, String action, UserHasPrivilegeCallback cb) {
		return this.async_userHasPrivilege(tid, uid, action, cb, 10000, true);
	}

	public boolean async_userHasPrivilege(long tid, long uid, String action, UserHasPrivilegeCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "userHasPrivilege", __packUserHasPrivilege(tid, uid, action), cb, timeoutMills, shortConn);
	}

	/**
	 * Only tid is sent, so the request is 1 + 1 + sizeOfLong(tid) bytes.
	 */
	public static byte[] __packGetOutInformedList(long tid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);

		return pack;
	}

	/**
	 * Expects three list fields in fixed order: UserIdName, WorkPost and DeptIdName records. The
	 * declared field count must be at least 3. A failure in the second list leaves userInfo filled
	 * and deptInfo partly filled, while the returned code reports the failure.
	 */
	public static int __unpackGetOutInformedList(ResponseNode rsphead, ArrayList<UserIdName> userInfo, ArrayList<WorkPost> deptInfo, ArrayList<DeptIdName> departmentInfo) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			userInfo.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				UserIdName _data = new UserIdName();
				_data.unpackData(packBuf);
				userInfo.add(_data);
			}
			// The field count is read only once. Each later field is read straight after the
			// previous one and checked only against its own tag.
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			deptInfo.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				WorkPost _data = new WorkPost();
				_data.unpackData(packBuf);
				deptInfo.add(_data);
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			departmentInfo.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				DeptIdName _data = new DeptIdName();
				_data.unpackData(packBuf);
				departmentInfo.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * All three lists must be non-null. Each is appended to in the order the service sent its
	 * elements.
	 */
	public int getOutInformedList(long tid, ArrayList<UserIdName> userInfo, ArrayList<WorkPost> deptInfo, ArrayList<DeptIdName> departmentInfo) {
		return this.getOutInformedList(tid, userInfo, deptInfo, departmentInfo, 10000, true);
	}

	public int getOutInformedList(long tid, ArrayList<UserIdName> userInfo, ArrayList<WorkPost> deptInfo, ArrayList<DeptIdName> departmentInfo, int timeoutMills, boolean shortConn) {
		return __unpackGetOutInformedList(invoke("SignInSetting", "getOutInformedList", __packGetOutInformedList(tid), timeoutMills, shortConn), userInfo, deptInfo, departmentInfo);
	}

	public boolean async_getOutInformedList(long tid, GetOutInformedListCallback cb) {
		return this.async_getOutInformedList(tid, cb, 10000, true);
	}

	public boolean async_getOutInformedList(long tid, GetOutInformedListCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getOutInformedList", __packGetOutInformedList(tid), cb, timeoutMills, shortConn);
	}

	/**
	 * Same tid, uid and string layout as the other month-roster requests. rosterMonth is sent as
	 * given.
	 */
	public static byte[] __packExportSignInMonthRoster(long tid, long uid, String rosterMonth) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(rosterMonth)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 3);
		packBuf.putString(rosterMonth);

		return pack;
	}

	/**
	 * Expects one string field (tag 3), stored in rtn, which must be non-null.
	 */
	public static int __unpackExportSignInMonthRoster(ResponseNode rsphead, StringHolder rtn) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			rtn.setValue(packBuf.getString());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int exportSignInMonthRoster(long tid, long uid, String rosterMonth, StringHolder rtn) {
		return this.exportSignInMonthRoster(tid, uid, rosterMonth, rtn, 10000, true);
	}

	public int exportSignInMonthRoster(long tid, long uid, String rosterMonth, StringHolder rtn, int timeoutMills, boolean shortConn) {
		return __unpackExportSignInMonthRoster(invoke("SignInSetting", "exportSignInMonthRoster", __packExportSignInMonthRoster(tid, uid, rosterMonth), timeoutMills, shortConn), rtn);
	}

	public boolean async_exportSignInMonthRoster(long tid, long uid, String rosterMonth, ExportSignInMonthRosterCallback cb) {
		return this.async_exportSignInMonthRoster(tid, uid, rosterMonth, cb, 10000, true);
	}

	public boolean async_exportSignInMonthRoster(long tid, long uid, String rosterMonth, ExportSignInMonthRosterCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "exportSignInMonthRoster", __packExportSignInMonthRoster(tid, uid, rosterMonth), cb, timeoutMills, shortConn);
	}

	/**
	 * remindLimit 30 is left out of the request, so an explicit 30 and an omitted limit produce
	 * identical bytes. Example: remindLimit 30 sends count 2 (uid, remindType). remindLimit 45
	 * sends count 3 and appends tag 2 and 45.
	 */
	public static byte[] __packSetAbsentRemindType(long uid, int remindType, int remindLimit) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(remindType)
		;
		byte pid = 2;
		if (30 != remindLimit) {
			pid = 3;
		}
		if (pid != 2) {
			packSize++;
			packSize += PackBuffer.sizeOfInt(remindLimit);
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte(pid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 2);
		packBuf.putInt(remindType);
		// The optional limit follows remindType, matching the extra tag byte and int size added to
		// packSize above.
		if (pid != 2) {
			packBuf.putByte((byte) 2);
			packBuf.putInt(remindLimit);
		}

		return pack;
	}

	public static int __unpackSetAbsentRemindType(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setAbsentRemindType(long uid, int remindType, int remindLimit) {
		return this.setAbsentRemindType(uid, remindType, remindLimit, 10000, true);
	}

	/**
	 * Returns the service's code only. remindType and remindLimit are forwarded as given, apart
	 * from the omission of 30.
	 */
	public int setAbsentRemindType(long uid, int remindType, int remindLimit, int timeoutMills, boolean shortConn) {
		return __unpackSetAbsentRemindType(invoke("SignInSetting", "setAbsentRemindType", __packSetAbsentRemindType(uid, remindType, remindLimit), timeoutMills, shortConn));
	}

	public boolean async_setAbsentRemindType(long uid, int remindType, int remindLimit, SetAbsentRemindTypeCallback cb) {
		return this.async_setAbsentRemindType(uid, remindType, remindLimit, cb, 10000, true);
	}

	public boolean async_setAbsentRemindType(long uid, int remindType, int remindLimit, SetAbsentRemindTypeCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setAbsentRemindType", __packSetAbsentRemindType(uid, remindType, remindLimit), cb, timeoutMills, shortConn);
	}

	/**
	 * Identical layout to __packExportSignInMonthRoster; the two differ only in the operation name
	 * passed to invoke.
	 */
	public static byte[] __packGetSignInMonthRoster(long tid, long uid, String rosterMonth) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(rosterMonth)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 3);
		packBuf.putString(rosterMonth);

		return pack;
	}

	/**
	 * Expects three fields in order: an int (tag 2) for uidCount, a map (tag 5) from String keys
	 * to lists of UidDutyId, and a list (tag 4) of DutyTime. The declared field count must be at
	 * least 3.
	 */
	public static int __unpackGetSignInMonthRoster(ResponseNode rsphead, IntHolder uidCount, TreeMap<String, ArrayList<UidDutyId>> rosterMap, ArrayList<DutyTime> dutyTimeList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uidCount.setValue(packBuf.getInt());
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int _i = 0; _i < _size; _i++) {
				String _key = packBuf.getString();
				ArrayList<UidDutyId> _data = null;
				// Each per-key list count gets the same 0 to 10485760 bounds as the outer counts.
				int j = packBuf.getInt();
				if (j > 10 * 1024 * 1024 || j < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// A count of 0 leaves _data null, so the map receives null rather than an empty
				// list for that key. Code that reads rosterMap must handle null values.
				if (j > 0) {
					_data = new ArrayList<UidDutyId>(j);
				}
				for (int k = 0; k < j; k++) {
					UidDutyId l = new UidDutyId();
					l.unpackData(packBuf);
					_data.add(l);
				}
				// put replaces any value already under the same key, including entries the
				// caller's map held before the call.
				rosterMap.put(_key, _data);
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			dutyTimeList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				DutyTime _data = new DutyTime();
				_data.unpackData(packBuf);
				dutyTimeList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * uidCount, rosterMap and dutyTimeList must all be non-null. uidCount is set first, so it can
	 * be updated even when a later field fails to decode.
	 */
	public int getSignInMonthRoster(long tid, long uid, String rosterMonth, IntHolder uidCount, TreeMap<String, ArrayList<UidDutyId>> rosterMap, ArrayList<DutyTime> dutyTimeList) {
		return this.getSignInMonthRoster(tid, uid, rosterMonth, uidCount, rosterMap, dutyTimeList, 10000, true);
	}

	public int getSignInMonthRoster(long tid, long uid, String rosterMonth, IntHolder uidCount, TreeMap<String, ArrayList<UidDutyId>> rosterMap, ArrayList<DutyTime> dutyTimeList, int timeoutMills, boolean shortConn) {
		return __unpackGetSignInMonthRoster(invoke("SignInSetting", "getSignInMonthRoster", __packGetSignInMonthRoster(tid, uid, rosterMonth), timeoutMills, shortConn), uidCount, rosterMap, dutyTimeList);
	}

	public boolean async_getSignInMonthRoster(long tid, long uid, String rosterMonth, GetSignInMonthRosterCallback cb) {
		return this.async_getSignInMonthRoster(tid, uid, rosterMonth, cb, 10000, true);
	}

	public boolean async_getSignInMonthRoster(long tid, long uid, String rosterMonth, GetSignInMonthRosterCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getSignInMonthRoster", __packGetSignInMonthRoster(tid, uid, rosterMonth), cb, timeoutMills, shortConn);
	}

	/**
	 * Sends tid, uid and rosterMonth under the same three tags as the other month-roster requests.
	 */
	public static byte[] __packGetSignInMonthDetailRoster(long tid, long uid, String rosterMonth) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(rosterMonth)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 3);
		packBuf.putString(rosterMonth);

		return pack;
	}

	/**
	 * Expects four fields in order: an int (tag 2) for uidCount, then lists of
	 * UserDayRosterDetail, DutyTime and DutyIdCount (tag 4 each). The declared field count must be
	 * at least 4. Lists decoded before a failure stay filled.
	 */
	public static int __unpackGetSignInMonthDetailRoster(ResponseNode rsphead, IntHolder uidCount, ArrayList<UserDayRosterDetail> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 4) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uidCount.setValue(packBuf.getInt());
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			rosterList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				UserDayRosterDetail _data = new UserDayRosterDetail();
				_data.unpackData(packBuf);
				rosterList.add(_data);
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			dutyTimeList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				DutyTime _data = new DutyTime();
				_data.unpackData(packBuf);
				dutyTimeList.add(_data);
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			dutyIdCountList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				DutyIdCount _data = new DutyIdCount();
				_data.unpackData(packBuf);
				dutyIdCountList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * Every out parameter must be non-null. The lists are appended to, not replaced.
	 */
	public int getSignInMonthDetailRoster(long tid, long uid, String rosterMonth, IntHolder uidCount, ArrayList<UserDayRosterDetail> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList) {
		return this.getSignInMonthDetailRoster(tid, uid, rosterMonth, uidCount, rosterList, dutyTimeList, dutyIdCountList, 10000, true);
	}

	public int getSignInMonthDetailRoster(long tid, long uid, String rosterMonth, IntHolder uidCount, ArrayList<UserDayRosterDetail> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList, int timeoutMills, boolean shortConn) {
		return __unpackGetSignInMonthDetailRoster(invoke("SignInSetting", "getSignInMonthDetailRoster", __packGetSignInMonthDetailRoster(tid, uid, rosterMonth), timeoutMills, shortConn), uidCount, rosterList, dutyTimeList, dutyIdCountList);
	}

	public boolean async_getSignInMonthDetailRoster(long tid, long uid, String rosterMonth, GetSignInMonthDetailRosterCallback cb) {
		return this.async_getSignInMonthDetailRoster(tid, uid, rosterMonth, cb, 10000, true);
	}

	public boolean async_getSignInMonthDetailRoster(long tid, long uid, String rosterMonth, GetSignInMonthDetailRosterCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getSignInMonthDetailRoster", __packGetSignInMonthDetailRoster(tid, uid, rosterMonth), cb, timeoutMills, shortConn);
	}

	/**
	 * Same layout as __packUpdateSignInSetting, but the leading long is tid. settingInfo must be
	 * non-null for both sizing and packing.
	 */
	public static byte[] __packAddSignInSetting(long tid, SignInSettingInfo settingInfo) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ settingInfo.size()
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 6);
		settingInfo.packData(packBuf);

		return pack;
	}

	/**
	 * Expects two fields, a long settingId and an int uidCount, both under tag 2. The tag does not
	 * separate ints from longs here; the width read is fixed by getLong versus getInt, so the
	 * order of these reads must follow the reply exactly.
	 */
	public static int __unpackAddSignInSetting(ResponseNode rsphead, LongHolder settingId, IntHolder uidCount) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// settingId is stored before the second tag check. A failure on uidCount therefore
			// leaves settingId updated while uidCount keeps its old value.
			settingId.setValue(packBuf.getLong());
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uidCount.setValue(packBuf.getInt());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * settingId and uidCount must be non-null. Read them only when the returned code is 0.
	 */
	public int addSignInSetting(long tid, SignInSettingInfo settingInfo, LongHolder settingId, IntHolder uidCount) {
		return this.addSignInSetting(tid, settingInfo, settingId, uidCount, 10000, true);
	}

	public int addSignInSetting(long tid, SignInSettingInfo settingInfo, LongHolder settingId, IntHolder uidCount, int timeoutMills, boolean shortConn) {
		return __unpackAddSignInSetting(invoke("SignInSetting", "addSignInSetting", __packAddSignInSetting(tid, settingInfo), timeoutMills, shortConn), settingId, uidCount);
	}

	public boolean async_addSignInSetting(long tid, SignInSettingInfo settingInfo, AddSignInSettingCallback cb) {
		return this.async_addSignInSetting(tid, settingInfo, cb, 10000, true);
	}

	public boolean async_addSignInSetting(long tid, SignInSettingInfo settingInfo, AddSignInSettingCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "addSignInSetting", __packAddSignInSetting(tid, settingInfo), cb, timeoutMills, shortConn);
	}

	/**
	 * Three parameters: tid and settingId as longs, settingName as a string. Both the id and the
	 * name are sent, and neither is checked against the other here.
	 */
	public static byte[] __packDelSignInSetting(long tid, long settingId, String settingName) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(settingId)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(settingName)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(settingId);
		packBuf.putByte((byte) 3);
		packBuf.putString(settingName);

		return pack;
	}

	/**
	 * Reads only the return code. Any output the service might append is not read.
	 */
	public static int __unpackDelSignInSetting(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int delSignInSetting(long tid, long settingId, String settingName) {
		return this.delSignInSetting(tid, settingId, settingName, 10000, true);
	}

	public int delSignInSetting(long tid, long settingId, String settingName, int timeoutMills, boolean shortConn) {
		return __unpackDelSignInSetting(invoke("SignInSetting", "delSignInSetting", __packDelSignInSetting(tid, settingId, settingName), timeoutMills, shortConn));
	}

	public boolean async_delSignInSetting(long tid, long settingId, String settingName, DelSignInSettingCallback cb) {
		return this.async_delSignInSetting(tid, settingId, settingName, cb, 10000, true);
	}

	public boolean async_delSignInSetting(long tid, long settingId, String settingName, DelSignInSettingCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "delSignInSetting", __packDelSignInSetting(tid, settingId, settingName), cb, timeoutMills, shortConn);
	}

	/**
	 * Sends tid alone, with count 1.
	 */
	public static byte[] __packGetOrgAllPosts(long tid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);

		return pack;
	}

	/**
	 * Expects one list (tag 4) of WorkPost records, appended to deptInfo after the usual count
	 * bounds check.
	 */
	public static int __unpackGetOrgAllPosts(ResponseNode rsphead, ArrayList<WorkPost> deptInfo) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			deptInfo.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				WorkPost _data = new WorkPost();
				_data.unpackData(packBuf);
				deptInfo.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getOrgAllPosts(long tid, ArrayList<WorkPost> deptInfo) {
		return this.getOrgAllPosts(tid, deptInfo, 10000, true);
	}

	public int getOrgAllPosts(long tid, ArrayList<WorkPost> deptInfo, int timeoutMills, boolean shortConn) {
		return __unpackGetOrgAllPosts(invoke("SignInSetting", "getOrgAllPosts", __packGetOrgAllPosts(tid), timeoutMills, shortConn), deptInfo);
	}

	public boolean async_getOrgAllPosts(long tid, GetOrgAllPostsCallback cb) {
		return this.async_getOrgAllPosts(tid, cb, 10000, true);
	}

	public boolean async_getOrgAllPosts(long tid, GetOrgAllPostsCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getOrgAllPosts", __packGetOrgAllPosts(tid), cb, timeoutMills, shortConn);
	}

	/**
	 * Sends tid alone, with count 1.
	 */
	public static byte[] __packGetInformedPostIdList(long tid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);

		return pack;
	}

	/**
	 * Expects one list (tag 4) whose elements are bare longs. Each is read directly with getLong,
	 * with no per-element tag or structure decoding.
	 */
	public static int __unpackGetInformedPostIdList(ResponseNode rsphead, ArrayList<Long> postList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			postList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				Long _data = new Long(packBuf.getLong());
				postList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getInformedPostIdList(long tid, ArrayList<Long> postList) {
		return this.getInformedPostIdList(tid, postList, 10000, true);
	}

	public int getInformedPostIdList(long tid, ArrayList<Long> postList, int timeoutMills, boolean shortConn) {
		return __unpackGetInformedPostIdList(invoke("SignInSetting", "getInformedPostIdList", __packGetInformedPostIdList(tid), timeoutMills, shortConn), postList);
	}

	public boolean async_getInformedPostIdList(long tid, GetInformedPostIdListCallback cb) {
		return this.async_getInformedPostIdList(tid, cb, 10000, true);
	}

	public boolean async_getInformedPostIdList(long tid, GetInformedPostIdListCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getInformedPostIdList", __packGetInformedPostIdList(tid), cb, timeoutMills, shortConn);
	}

	/**
	 * Two parameters: tid, and a list sent as tag 4, element type 2, a count and the raw longs.
	 * Example: settingIdList [5, 9] adds sizeOfInt(2) + sizeOfLong(5) + sizeOfLong(9) bytes. A
	 * null list adds just the single 0 marker.
	 */
	public static byte[] __packGetUserListBySettingId(long tid, ArrayList<Long> settingIdList) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ 1	// elemType
		;
		if (null == settingIdList) {
			packSize++;
		} else {
			packSize += PackBuffer.sizeOfInt(settingIdList.size());
			for (int j = 0; j < settingIdList.size(); j++) {
				// Elements are unboxed with longValue(), so a null element throws
				// NullPointerException while sizing.
				packSize += PackBuffer.sizeOfLong(settingIdList.get(j).longValue());
			}
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 2);
		if (null == settingIdList) {
			packBuf.putByte((byte) 0);
		} else {
			packBuf.putInt(settingIdList.size());
			for (int _i = 0; _i < settingIdList.size(); _i++) {
				packBuf.putLong(settingIdList.get(_i).longValue());
			}
		}

		return pack;
	}

	/**
	 * Expects one map (tag 5) from long keys to lists of strings. Each string is read with
	 * getString and appended in order.
	 */
	public static int __unpackGetUserListBySettingId(ResponseNode rsphead, TreeMap<Long, ArrayList<String>> map) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int _i = 0; _i < _size; _i++) {
				Long _key = new Long(packBuf.getLong());
				ArrayList<String> _data = null;
				int j = packBuf.getInt();
				if (j > 10 * 1024 * 1024 || j < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// A count of 0 stores null for that key instead of an empty list, as in
				// __unpackGetSignInMonthRoster.
				if (j > 0) {
					_data = new ArrayList<String>(j);
				}
				for (int k = 0; k < j; k++) {
					_data.add(packBuf.getString());
				}
				map.put(_key, _data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * map must be non-null. Keys already in it are overwritten when the reply repeats them.
	 */
	public int getUserListBySettingId(long tid, ArrayList<Long> settingIdList, TreeMap<Long, ArrayList<String>> map) {
		return this.getUserListBySettingId(tid, settingIdList, map, 10000, true);
	}

	public int getUserListBySettingId(long tid, ArrayList<Long> settingIdList, TreeMap<Long, ArrayList<String>> map, int timeoutMills, boolean shortConn) {
		return __unpackGetUserListBySettingId(invoke("SignInSetting", "getUserListBySettingId", __packGetUserListBySettingId(tid, settingIdList), timeoutMills, shortConn), map);
	}

	public boolean async_getUserListBySettingId(long tid, ArrayList<Long> settingIdList, GetUserListBySettingIdCallback cb) {
		return this.async_getUserListBySettingId(tid, settingIdList, cb, 10000, true);
	}

	public boolean async_getUserListBySettingId(long tid, ArrayList<Long> settingIdList, GetUserListBySettingIdCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getUserListBySettingId", __packGetUserListBySettingId(tid, settingIdList), cb, timeoutMills, shortConn);
	}

	/**
	 * Two parameters, tid and uid, each after tag 2.
	 */
	public static byte[] __packGetSignInCycleRoster(long tid, long uid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(uid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);

		return pack;
	}

	/**
	 * Expects four fields in order: an int (tag 2) into enableCycle, then lists of
	 * UserCycleDayRoster, DutyTime and DutyIdCount (tag 4 each). The declared count must be at
	 * least 4.
	 */
	public static int __unpackGetSignInCycleRoster(ResponseNode rsphead, IntHolder enableCycle, ArrayList<UserCycleDayRoster> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 4) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// Written before any list is decoded, so enableCycle can change even when a later list
			// fails.
			enableCycle.setValue(packBuf.getInt());
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			rosterList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				UserCycleDayRoster _data = new UserCycleDayRoster();
				_data.unpackData(packBuf);
				rosterList.add(_data);
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			dutyTimeList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				DutyTime _data = new DutyTime();
				_data.unpackData(packBuf);
				dutyTimeList.add(_data);
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			_size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			dutyIdCountList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				DutyIdCount _data = new DutyIdCount();
				_data.unpackData(packBuf);
				dutyIdCountList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * All out parameters must be non-null. Lists are appended to in reply order.
	 */
	public int getSignInCycleRoster(long tid, long uid, IntHolder enableCycle, ArrayList<UserCycleDayRoster> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList) {
		return this.getSignInCycleRoster(tid, uid, enableCycle, rosterList, dutyTimeList, dutyIdCountList, 10000, true);
	}

	public int getSignInCycleRoster(long tid, long uid, IntHolder enableCycle, ArrayList<UserCycleDayRoster> rosterList, ArrayList<DutyTime> dutyTimeList, ArrayList<DutyIdCount> dutyIdCountList, int timeoutMills, boolean shortConn) {
		return __unpackGetSignInCycleRoster(invoke("SignInSetting", "getSignInCycleRoster", __packGetSignInCycleRoster(tid, uid), timeoutMills, shortConn), enableCycle, rosterList, dutyTimeList, dutyIdCountList);
	}

	public boolean async_getSignInCycleRoster(long tid, long uid, GetSignInCycleRosterCallback cb) {
		return this.async_getSignInCycleRoster(tid, uid, cb, 10000, true);
	}

	public boolean async_getSignInCycleRoster(long tid, long uid, GetSignInCycleRosterCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getSignInCycleRoster", __packGetSignInCycleRoster(tid, uid), cb, timeoutMills, shortConn);
	}

	/**
	 * tid after tag 2, then tel after tag 3. tel is forwarded as given.
	 */
	public static byte[] __packGetBestSetting(long tid, String tel) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(tel)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 3);
		packBuf.putString(tel);

		return pack;
	}

	/**
	 * Expects one structure field (tag 6). A null setting decodes into a discarded
	 * SignInSettingInfo, so the code still reflects whether the body was well formed.
	 */
	public static int __unpackGetBestSetting(ResponseNode rsphead, SignInSettingInfo setting) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(setting == null ? new SignInSettingInfo() : setting).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * setting is filled in place when non-null. Passing null checks the call without keeping the
	 * result.
	 */
	public int getBestSetting(long tid, String tel, SignInSettingInfo setting) {
		return this.getBestSetting(tid, tel, setting, 10000, true);
	}

	public int getBestSetting(long tid, String tel, SignInSettingInfo setting, int timeoutMills, boolean shortConn) {
		return __unpackGetBestSetting(invoke("SignInSetting", "getBestSetting", __packGetBestSetting(tid, tel), timeoutMills, shortConn), setting);
	}

	public boolean async_getBestSetting(long tid, String tel, GetBestSettingCallback cb) {
		return this.async_getBestSetting(tid, tel, cb, 10000, true);
	}

	public boolean async_getBestSetting(long tid, String tel, GetBestSettingCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getBestSetting", __packGetBestSetting(tid, tel), cb, timeoutMills, shortConn);
	}

	/**
	 * Same layout as the other boolean setters: count 2, tag 1, a one-byte boolean.
	 */
	public static byte[] __packSetCoverLimitStatus(long uid, boolean status) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ 1	// boolean value
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 1);
		packBuf.putBoolean(status);

		return pack;
	}

	public static int __unpackSetCoverLimitStatus(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setCoverLimitStatus(long uid, boolean status) {
		return this.setCoverLimitStatus(uid, status, 10000, true);
	}

	public int setCoverLimitStatus(long uid, boolean status, int timeoutMills, boolean shortConn) {
		return __unpackSetCoverLimitStatus(invoke("SignInSetting", "setCoverLimitStatus", __packSetCoverLimitStatus(uid, status), timeoutMills, shortConn));
	}

	public boolean async_setCoverLimitStatus(long uid, boolean status, SetCoverLimitStatusCallback cb) {
		return this.async_setCoverLimitStatus(uid, status, cb, 10000, true);
	}

	public boolean async_setCoverLimitStatus(long uid, boolean status, SetCoverLimitStatusCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setCoverLimitStatus", __packSetCoverLimitStatus(uid, status), cb, timeoutMills, shortConn);
	}

	/**
	 * Same boolean layout as __packSetCoverLimitStatus; only the operation name in the call
	 * differs.
	 */
	public static byte[] __packSetOutSignStatus(long uid, boolean isEnabled) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ 1	// boolean value
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 1);
		packBuf.putBoolean(isEnabled);

		return pack;
	}

	public static int __unpackSetOutSignStatus(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setOutSignStatus(long uid, boolean isEnabled) {
		return this.setOutSignStatus(uid, isEnabled, 10000, true);
	}

	/**
	 * Blocks for up to 10000 ms and returns the service's code only.
	 */
	public int setOutSignStatus(long uid, boolean isEnabled, int timeoutMills, boolean shortConn) {
		return __unpackSetOutSignStatus(invoke("SignInSetting", "setOutSignStatus", __packSetOutSignStatus(uid, isEnabled), timeoutMills, shortConn));
	}

	public boolean async_setOutSignStatus(long uid, boolean isEnabled, SetOutSignStatusCallback cb) {
		return this.async_setOutSignStatus(uid, isEnabled, cb, 10000, true);
	}

	public boolean async_setOutSignStatus(long uid, boolean isEnabled, SetOutSignStatusCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setOutSignStatus", __packSetOutSignStatus(uid, isEnabled), cb, timeoutMills, shortConn);
	}

	/**
	 * tid and settingId are both longs after tag 2, giving count 2.
	 */
	public static byte[] __packGetSettingInfo(long tid, long settingId) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfLong(settingId)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(settingId);

		return pack;
	}

	/**
	 * Structure reply (tag 6) decoded into settingInfo. A null settingInfo goes into a throwaway
	 * object, as in __unpackGetBestSetting.
	 */
	public static int __unpackGetSettingInfo(ResponseNode rsphead, SignInSettingInfo settingInfo) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(settingInfo == null ? new SignInSettingInfo() : settingInfo).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getSettingInfo(long tid, long settingId, SignInSettingInfo settingInfo) {
		return this.getSettingInfo(tid, settingId, settingInfo, 10000, true);
	}

	public int getSettingInfo(long tid, long settingId, SignInSettingInfo settingInfo, int timeoutMills, boolean shortConn) {
		return __unpackGetSettingInfo(invoke("SignInSetting", "getSettingInfo", __packGetSettingInfo(tid, settingId), timeoutMills, shortConn), settingInfo);
	}

	public boolean async_getSettingInfo(long tid, long settingId, GetSettingInfoCallback cb) {
		return this.async_getSettingInfo(tid, settingId, cb, 10000, true);
	}

	public boolean async_getSettingInfo(long tid, long settingId, GetSettingInfoCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getSettingInfo", __packGetSettingInfo(tid, settingId), cb, timeoutMills, shortConn);
	}

	/**
	 * Same list encoding as __packGetUserListBySettingId: tag 4, element type 2, then either a 0
	 * marker for null or a count and raw longs.
	 */
	public static byte[] __packGetDaysUserDuty(long tid, ArrayList<Long> dateList) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ 1	// elemType
		;
		if (null == dateList) {
			packSize++;
		} else {
			packSize += PackBuffer.sizeOfInt(dateList.size());
			for (int j = 0; j < dateList.size(); j++) {
				packSize += PackBuffer.sizeOfLong(dateList.get(j).longValue());
			}
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 2);
		if (null == dateList) {
			packBuf.putByte((byte) 0);
		} else {
			packBuf.putInt(dateList.size());
			for (int _i = 0; _i < dateList.size(); _i++) {
				packBuf.putLong(dateList.get(_i).longValue());
			}
		}

		return pack;
	}

	/**
	 * Expects two fields: a map (tag 5) from long keys to UserDutyTime records, then a structure
	 * (tag 6) decoded into addressInfo. The declared count must be at least 2. Map entries already
	 * stored stay in outTimeMap if the structure fails.
	 */
	public static int __unpackGetDaysUserDuty(ResponseNode rsphead, TreeMap<Long, UserDutyTime> outTimeMap, SignInAddrInfo addressInfo) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int _i = 0; _i < _size; _i++) {
				Long _key = new Long(packBuf.getLong());
				UserDutyTime _data = new UserDutyTime();
				_data.unpackData(packBuf);
				outTimeMap.put(_key, _data);
			}
			// The structure tag is checked only after every map entry has been consumed, since the
			// fields are read back to back.
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(addressInfo == null ? new SignInAddrInfo() : addressInfo).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * outTimeMap must be non-null. addressInfo may be null, in which case the address is decoded
	 * and dropped.
	 */
	public int getDaysUserDuty(long tid, ArrayList<Long> dateList, TreeMap<Long, UserDutyTime> outTimeMap, SignInAddrInfo addressInfo) {
		return this.getDaysUserDuty(tid, dateList, outTimeMap, addressInfo, 10000, true);
	}

	public int getDaysUserDuty(long tid, ArrayList<Long> dateList, TreeMap<Long, UserDutyTime> outTimeMap, SignInAddrInfo addressInfo, int timeoutMills, boolean shortConn) {
		return __unpackGetDaysUserDuty(invoke("SignInSetting", "getDaysUserDuty", __packGetDaysUserDuty(tid, dateList), timeoutMills, shortConn), outTimeMap, addressInfo);
	}

	public boolean async_getDaysUserDuty(long tid, ArrayList<Long> dateList, GetDaysUserDutyCallback cb) {
		return this.async_getDaysUserDuty(tid, dateList, cb, 10000, true);
	}

	public boolean async_getDaysUserDuty(long tid, ArrayList<Long> dateList, GetDaysUserDutyCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getDaysUserDuty", __packGetDaysUserDuty(tid, dateList), cb, timeoutMills, shortConn);
	}

	/**
	 * Five fixed parameters: tid, three strings and an int type. Unlike __packGetVacationTime,
	 * type is always sent here, so the count byte is always 5.
	 */
	public static byte[] __packGetUserApproveOverWorkTime(long tid, String start, String finish, String applyTime, int type) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(start)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(finish)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(applyTime)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(type)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 5);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 3);
		packBuf.putString(start);
		packBuf.putByte((byte) 3);
		packBuf.putString(finish);
		packBuf.putByte((byte) 3);
		packBuf.putString(applyTime);
		packBuf.putByte((byte) 2);
		packBuf.putInt(type);

		return pack;
	}

	/**
	 * Single structure reply (tag 6) decoded into vacationTime, or into a throwaway object when
	 * vacationTime is null.
	 */
	public static int __unpackGetUserApproveOverWorkTime(ResponseNode rsphead, VacationSectionTime vacationTime) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(vacationTime == null ? new VacationSectionTime() : vacationTime).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getUserApproveOverWorkTime(long tid, String start, String finish, String applyTime, int type, VacationSectionTime vacationTime) {
		return this.getUserApproveOverWorkTime(tid, start, finish, applyTime, type, vacationTime, 10000, true);
	}

	public int getUserApproveOverWorkTime(long tid, String start, String finish, String applyTime, int type, VacationSectionTime vacationTime, int timeoutMills, boolean shortConn) {
		return __unpackGetUserApproveOverWorkTime(invoke("SignInSetting", "getUserApproveOverWorkTime", __packGetUserApproveOverWorkTime(tid, start, finish, applyTime, type), timeoutMills, shortConn), vacationTime);
	}

	public boolean async_getUserApproveOverWorkTime(long tid, String start, String finish, String applyTime, int type, GetUserApproveOverWorkTimeCallback cb) {
		return this.async_getUserApproveOverWorkTime(tid, start, finish, applyTime, type, cb, 10000, true);
	}

	public boolean async_getUserApproveOverWorkTime(long tid, String start, String finish, String applyTime, int type, GetUserApproveOverWorkTimeCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getUserApproveOverWorkTime", __packGetUserApproveOverWorkTime(tid, start, finish, applyTime, type), cb, timeoutMills, shortConn);
	}

	/**
	 * Parameters are tid, a list of TimeFrame structures (tag 4, element type 6), reasonType, and
	 * an optional trailing type. A null list is sent as the 0 marker, and each TimeFrame supplies
	 * its own size and packData.
	 */
	public static byte[] __packGetVacationTimeBatchTime(long tid, ArrayList<TimeFrame> dateTimeList, int reasonType, int type) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ 1	// elemType
		;
		if (null == dateTimeList) {
			packSize++;
		} else {
			packSize += PackBuffer.sizeOfInt(dateTimeList.size());
			for (int j = 0; j < dateTimeList.size(); j++) {
				packSize += dateTimeList.get(j).size();
			}
		}
		// reasonType is always present and is counted after the list, matching where it is written
		// below.
		packSize += 1	// paramType
				+ PackBuffer.sizeOfInt(reasonType);
		// the trailing type parameter is only sent when it differs from 1
		byte pid = 3;
		// Example: type 1 keeps pid at 3 and sends tid, the list and reasonType. type 2 raises pid
		// to 4 and appends tag 2 and 2.
		if (1 != type) {
			pid = 4;
		}
		if (pid != 3) {
			packSize++;
			packSize += PackBuffer.sizeOfInt(type);
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte(pid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 6);
		if (null == dateTimeList) {
			packBuf.putByte((byte) 0);
		} else {
			packBuf.putInt(dateTimeList.size());
			for (int _i = 0; _i < dateTimeList.size(); _i++) {
				dateTimeList.get(_i).packData(packBuf);
			}
		}
		packBuf.putByte((byte) 2);
		packBuf.putInt(reasonType);
		if (pid != 3) {
			packBuf.putByte((byte) 2);
			packBuf.putInt(type);
		}

		return pack;
	}

	/**
	 * Expects three fields in order: a list (tag 4) of VacationSectionTime records, then two
	 * doubles, each checked against tag 7. The declared count must be at least 3.
	 */
	public static int __unpackGetVacationTimeBatchTime(ResponseNode rsphead, ArrayList<VacationSectionTime> vacationList, DoubleHolder trueVacation, DoubleHolder totalVacation) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			vacationList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				VacationSectionTime _data = new VacationSectionTime();
				_data.unpackData(packBuf);
				vacationList.add(_data);
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 7)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// trueVacation is stored before the second double's tag is checked. A failure there
			// leaves trueVacation updated and totalVacation unchanged.
			trueVacation.setValue(packBuf.getDouble());
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 7)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			totalVacation.setValue(packBuf.getDouble());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * type 1 is left off the wire. vacationList, trueVacation and totalVacation must be non-null.
	 */
	public int getVacationTimeBatchTime(long tid, ArrayList<TimeFrame> dateTimeList, int reasonType, int type, ArrayList<VacationSectionTime> vacationList, DoubleHolder trueVacation, DoubleHolder totalVacation) {
		return this.getVacationTimeBatchTime(tid, dateTimeList, reasonType, type, vacationList, trueVacation, totalVacation, 10000, true);
	}

	public int getVacationTimeBatchTime(long tid, ArrayList<TimeFrame> dateTimeList, int reasonType, int type, ArrayList<VacationSectionTime> vacationList, DoubleHolder trueVacation, DoubleHolder totalVacation, int timeoutMills, boolean shortConn) {
		return __unpackGetVacationTimeBatchTime(invoke("SignInSetting", "getVacationTimeBatchTime", __packGetVacationTimeBatchTime(tid, dateTimeList, reasonType, type), timeoutMills, shortConn), vacationList, trueVacation, totalVacation);
	}

	public boolean async_getVacationTimeBatchTime(long tid, ArrayList<TimeFrame> dateTimeList, int reasonType, int type, GetVacationTimeBatchTimeCallback cb) {
		return this.async_getVacationTimeBatchTime(tid, dateTimeList, reasonType, type, cb, 10000, true);
	}

	public boolean async_getVacationTimeBatchTime(long tid, ArrayList<TimeFrame> dateTimeList, int reasonType, int type, GetVacationTimeBatchTimeCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getVacationTimeBatchTime", __packGetVacationTimeBatchTime(tid, dateTimeList, reasonType, type), cb, timeoutMills, shortConn);
	}

	/**
	 * Sends uid alone, with count 1.
	 */
	public static byte[] __packGetApproveOverTimeUnitType(long uid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);

		return pack;
	}

	/**
	 * One int field (tag 2) is stored in rtn. A missing or mistyped field leaves rtn as it was.
	 */
	public static int __unpackGetApproveOverTimeUnitType(ResponseNode rsphead, IntHolder rtn) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			rtn.setValue(packBuf.getInt());
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getApproveOverTimeUnitType(long uid, IntHolder rtn) {
		return this.getApproveOverTimeUnitType(uid, rtn, 10000, true);
	}

	public int getApproveOverTimeUnitType(long uid, IntHolder rtn, int timeoutMills, boolean shortConn) {
		return __unpackGetApproveOverTimeUnitType(invoke("SignInSetting", "getApproveOverTimeUnitType", __packGetApproveOverTimeUnitType(uid), timeoutMills, shortConn), rtn);
	}

	public boolean async_getApproveOverTimeUnitType(long uid, GetApproveOverTimeUnitTypeCallback cb) {
		return this.async_getApproveOverTimeUnitType(uid, cb, 10000, true);
	}

	public boolean async_getApproveOverTimeUnitType(long uid, GetApproveOverTimeUnitTypeCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getApproveOverTimeUnitType", __packGetApproveOverTimeUnitType(uid), cb, timeoutMills, shortConn);
	}

	/**
	 * Same uid-plus-int layout as __packSetCoverStatus. status is sent unchecked.
	 */
	public static byte[] __packSetAutoSignStatus(long uid, int status) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(status)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 2);
		packBuf.putInt(status);

		return pack;
	}

	public static int __unpackSetAutoSignStatus(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setAutoSignStatus(long uid, int status) {
		return this.setAutoSignStatus(uid, status, 10000, true);
	}

	public int setAutoSignStatus(long uid, int status, int timeoutMills, boolean shortConn) {
		return __unpackSetAutoSignStatus(invoke("SignInSetting", "setAutoSignStatus", __packSetAutoSignStatus(uid, status), timeoutMills, shortConn));
	}

	public boolean async_setAutoSignStatus(long uid, int status, SetAutoSignStatusCallback cb) {
		return this.async_setAutoSignStatus(uid, status, cb, 10000, true);
	}

	public boolean async_setAutoSignStatus(long uid, int status, SetAutoSignStatusCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setAutoSignStatus", __packSetAutoSignStatus(uid, status), cb, timeoutMills, shortConn);
	}

	/**
	 * Three parameters: uid, then month and maxSum as ints, each after tag 2. Both ints are
	 * forwarded without range checks.
	 */
	public static byte[] __packSetCoverLimitInfo(long uid, int month, int maxSum) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(month)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(maxSum)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 2);
		packBuf.putInt(month);
		packBuf.putByte((byte) 2);
		packBuf.putInt(maxSum);

		return pack;
	}

	public static int __unpackSetCoverLimitInfo(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setCoverLimitInfo(long uid, int month, int maxSum) {
		return this.setCoverLimitInfo(uid, month, maxSum, 10000, true);
	}

	public int setCoverLimitInfo(long uid, int month, int maxSum, int timeoutMills, boolean shortConn) {
		return __unpackSetCoverLimitInfo(invoke("SignInSetting", "setCoverLimitInfo", __packSetCoverLimitInfo(uid, month, maxSum), timeoutMills, shortConn));
	}

	public boolean async_setCoverLimitInfo(long uid, int month, int maxSum, SetCoverLimitInfoCallback cb) {
		return this.async_setCoverLimitInfo(uid, month, maxSum, cb, 10000, true);
	}

	public boolean async_setCoverLimitInfo(long uid, int month, int maxSum, SetCoverLimitInfoCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setCoverLimitInfo", __packSetCoverLimitInfo(uid, month, maxSum), cb, timeoutMills, shortConn);
	}

	/**
	 * Mixed parameters: uid (tag 2), enable as a one-byte boolean (tag 1), and shiftType (tag 2).
	 * packSize counts the boolean as 1 byte and the int by sizeOfInt.
	 */
	public static byte[] __packSetDutyStatus(long uid, boolean enable, int shiftType) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
				+ 1	// paramType
				+ 1	// boolean value
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(shiftType)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 3);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);
		packBuf.putByte((byte) 1);
		packBuf.putBoolean(enable);
		packBuf.putByte((byte) 2);
		packBuf.putInt(shiftType);

		return pack;
	}

	public static int __unpackSetDutyStatus(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	public int setDutyStatus(long uid, boolean enable, int shiftType) {
		return this.setDutyStatus(uid, enable, shiftType, 10000, true);
	}

	public int setDutyStatus(long uid, boolean enable, int shiftType, int timeoutMills, boolean shortConn) {
		return __unpackSetDutyStatus(invoke("SignInSetting", "setDutyStatus", __packSetDutyStatus(uid, enable, shiftType), timeoutMills, shortConn));
	}

	public boolean async_setDutyStatus(long uid, boolean enable, int shiftType, SetDutyStatusCallback cb) {
		return this.async_setDutyStatus(uid, enable, shiftType, cb, 10000, true);
	}

	public boolean async_setDutyStatus(long uid, boolean enable, int shiftType, SetDutyStatusCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setDutyStatus", __packSetDutyStatus(uid, enable, shiftType), cb, timeoutMills, shortConn);
	}

	/**
	 * userInfo, a list of UserIdName structures, is always sent, with the 0 marker when it is
	 * null. postId and deptId are lists of longs that may be left off the end of the request.
	 */
	public static byte[] __packSetOutInformedList(long tid, ArrayList<UserIdName> userInfo, ArrayList<Long> postId, ArrayList<Long> deptId) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ 1	// elemType
		;
		if (null == userInfo) {
			packSize++;
		} else {
			packSize += PackBuffer.sizeOfInt(userInfo.size());
			for (int j = 0; j < userInfo.size(); j++) {
				packSize += userInfo.get(j).size();
			}
		}
		// trailing null lists are left out of the request
		byte pid = 4;
		// Examples: with both lists non-null, pid stays 4. With only deptId null, pid is 3 and
		// postId is sent. With both null, pid is 2. With postId null but deptId non-null, pid
		// stays 4 and postId goes out as a single 0 byte, because an earlier field cannot be
		// skipped while a later one is present.
		if (null == deptId) {
			pid = 3;
			if (null == postId) {
				pid = 2;
			}
		}
		if (pid != 2) {
			// Two bytes for the list tag 4 and element type 2, then the 0 marker or the count and
			// longs.
			packSize += 2;
			if (null == postId) {
				packSize++;
			} else {
				packSize += PackBuffer.sizeOfInt(postId.size());
				for (int j = 0; j < postId.size(); j++) {
					packSize += PackBuffer.sizeOfLong(postId.get(j).longValue());
				}
			}
			if (pid != 3) {
				packSize += 2;
				if (null == deptId) {
					packSize++;
				} else {
					packSize += PackBuffer.sizeOfInt(deptId.size());
					for (int j = 0; j < deptId.size(); j++) {
						packSize += PackBuffer.sizeOfLong(deptId.get(j).longValue());
					}
				}
			}
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		// pid is written as the field count. The writing branches below must mirror the sizing
		// branches above, or the bytes written stop matching the allocation.
		packBuf.putByte(pid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 6);
		if (null == userInfo) {
			packBuf.putByte((byte) 0);
		} else {
			packBuf.putInt(userInfo.size());
			for (int _i = 0; _i < userInfo.size(); _i++) {
				userInfo.get(_i).packData(packBuf);
			}
		}
		if (pid != 2) {
			packBuf.putByte((byte) 4);
			packBuf.putByte((byte) 2);
			if (null == postId) {
				packBuf.putByte((byte) 0);
			} else {
				packBuf.putInt(postId.size());
				for (int _i = 0; _i < postId.size(); _i++) {
					packBuf.putLong(postId.get(_i).longValue());
				}
			}
			if (pid != 3) {
				packBuf.putByte((byte) 4);
				packBuf.putByte((byte) 2);
				if (null == deptId) {
					packBuf.putByte((byte) 0);
				} else {
					packBuf.putInt(deptId.size());
					for (int _i = 0; _i < deptId.size(); _i++) {
						packBuf.putLong(deptId.get(_i).longValue());
					}
				}
			}
		}

		return pack;
	}

	public static int __unpackSetOutInformedList(ResponseNode rsphead) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		return retcode;
	}

	/**
	 * Any of the three lists may be null; how each null is encoded depends on which later lists
	 * are present.
	 */
	public int setOutInformedList(long tid, ArrayList<UserIdName> userInfo, ArrayList<Long> postId, ArrayList<Long> deptId) {
		return this.setOutInformedList(tid, userInfo, postId, deptId, 10000, true);
	}

	public int setOutInformedList(long tid, ArrayList<UserIdName> userInfo, ArrayList<Long> postId, ArrayList<Long> deptId, int timeoutMills, boolean shortConn) {
		return __unpackSetOutInformedList(invoke("SignInSetting", "setOutInformedList", __packSetOutInformedList(tid, userInfo, postId, deptId), timeoutMills, shortConn));
	}

	public boolean async_setOutInformedList(long tid, ArrayList<UserIdName> userInfo, ArrayList<Long> postId, ArrayList<Long> deptId, SetOutInformedListCallback cb) {
		return this.async_setOutInformedList(tid, userInfo, postId, deptId, cb, 10000, true);
	}

	public boolean async_setOutInformedList(long tid, ArrayList<UserIdName> userInfo, ArrayList<Long> postId, ArrayList<Long> deptId, SetOutInformedListCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "setOutInformedList", __packSetOutInformedList(tid, userInfo, postId, deptId), cb, timeoutMills, shortConn);
	}

	/**
	 * Builds the same request as __packGetBestSetting (tid, then tel); only the operation name
	 * given to invoke differs.
	 */
	public static byte[] __packGetAttendSetting(long tid, String tel) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(tel)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 2);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 3);
		packBuf.putString(tel);

		return pack;
	}

	/**
	 * One structure reply (tag 6) decoded into rtn. A null rtn still decodes into a discarded
	 * object.
	 */
	public static int __unpackGetAttendSetting(ResponseNode rsphead, SignInSettingInfo rtn) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(rtn == null ? new SignInSettingInfo() : rtn).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getAttendSetting(long tid, String tel, SignInSettingInfo rtn) {
		return this.getAttendSetting(tid, tel, rtn, 10000, true);
	}

	public int getAttendSetting(long tid, String tel, SignInSettingInfo rtn, int timeoutMills, boolean shortConn) {
		return __unpackGetAttendSetting(invoke("SignInSetting", "getAttendSetting", __packGetAttendSetting(tid, tel), timeoutMills, shortConn), rtn);
	}

	public boolean async_getAttendSetting(long tid, String tel, GetAttendSettingCallback cb) {
		return this.async_getAttendSetting(tid, tel, cb, 10000, true);
	}

	public boolean async_getAttendSetting(long tid, String tel, GetAttendSettingCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getAttendSetting", __packGetAttendSetting(tid, tel), cb, timeoutMills, shortConn);
	}

	/**
	 * Sends tid alone, with count 1.
	 */
	public static byte[] __packGetGlobalSettingInfo(long tid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);

		return pack;
	}

	/**
	 * Decodes a GlobalSettingInfo structure (tag 6) into settingInfo, or into a throwaway one when
	 * settingInfo is null.
	 */
	public static int __unpackGetGlobalSettingInfo(ResponseNode rsphead, GlobalSettingInfo settingInfo) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(settingInfo == null ? new GlobalSettingInfo() : settingInfo).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * When settingInfo is non-null, it holds the decoded settings after a 0 return.
	 */
	public int getGlobalSettingInfo(long tid, GlobalSettingInfo settingInfo) {
		return this.getGlobalSettingInfo(tid, settingInfo, 10000, true);
	}

	public int getGlobalSettingInfo(long tid, GlobalSettingInfo settingInfo, int timeoutMills, boolean shortConn) {
		return __unpackGetGlobalSettingInfo(invoke("SignInSetting", "getGlobalSettingInfo", __packGetGlobalSettingInfo(tid), timeoutMills, shortConn), settingInfo);
	}

	public boolean async_getGlobalSettingInfo(long tid, GetGlobalSettingInfoCallback cb) {
		return this.async_getGlobalSettingInfo(tid, cb, 10000, true);
	}

	public boolean async_getGlobalSettingInfo(long tid, GetGlobalSettingInfoCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getGlobalSettingInfo", __packGetGlobalSettingInfo(tid), cb, timeoutMills, shortConn);
	}

	/**
	 * Sends uid alone, with count 1.
	 */
	public static byte[] __packGetAttendDutySettingListByUser(long uid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);

		return pack;
	}

	/**
	 * Same list decoding as the other SignInSettingInfo list replies. Results are appended to
	 * settingList, which must be non-null.
	 */
	public static int __unpackGetAttendDutySettingListByUser(ResponseNode rsphead, ArrayList<SignInSettingInfo> settingList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			settingList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				SignInSettingInfo _data = new SignInSettingInfo();
				_data.unpackData(packBuf);
				settingList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getAttendDutySettingListByUser(long uid, ArrayList<SignInSettingInfo> settingList) {
		return this.getAttendDutySettingListByUser(uid, settingList, 10000, true);
	}

	public int getAttendDutySettingListByUser(long uid, ArrayList<SignInSettingInfo> settingList, int timeoutMills, boolean shortConn) {
		return __unpackGetAttendDutySettingListByUser(invoke("SignInSetting", "getAttendDutySettingListByUser", __packGetAttendDutySettingListByUser(uid), timeoutMills, shortConn), settingList);
	}

	public boolean async_getAttendDutySettingListByUser(long uid, GetAttendDutySettingListByUserCallback cb) {
		return this.async_getAttendDutySettingListByUser(uid, cb, 10000, true);
	}

	public boolean async_getAttendDutySettingListByUser(long uid, GetAttendDutySettingListByUserCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getAttendDutySettingListByUser", __packGetAttendDutySettingListByUser(uid), cb, timeoutMills, shortConn);
	}

	/**
	 * The only parameter is the list, with no leading id, so packSize starts at 3 bytes: count,
	 * list tag and element type. Example: tidList [3, 4] adds sizeOfInt(2) + sizeOfLong(3) +
	 * sizeOfLong(4). A null list adds just the 0 marker, making 4 bytes in all.
	 */
	public static byte[] __packGetGlobalSettingInfoBatch(ArrayList<Long> tidList) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ 1	// elemType
		;
		if (null == tidList) {
			packSize++;
		} else {
			packSize += PackBuffer.sizeOfInt(tidList.size());
			for (int j = 0; j < tidList.size(); j++) {
				packSize += PackBuffer.sizeOfLong(tidList.get(j).longValue());
			}
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 4);
		packBuf.putByte((byte) 2);
		if (null == tidList) {
			packBuf.putByte((byte) 0);
		} else {
			packBuf.putInt(tidList.size());
			for (int _i = 0; _i < tidList.size(); _i++) {
				packBuf.putLong(tidList.get(_i).longValue());
			}
		}

		return pack;
	}

	/**
	 * Expects a map (tag 5) from long keys to GlobalSettingInfo records. Each record is put under
	 * its key, so a repeated key keeps the last record.
	 */
	public static int __unpackGetGlobalSettingInfoBatch(ResponseNode rsphead, TreeMap<Long, GlobalSettingInfo> settingMap) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int _i = 0; _i < _size; _i++) {
				Long _key = new Long(packBuf.getLong());
				GlobalSettingInfo _data = new GlobalSettingInfo();
				_data.unpackData(packBuf);
				settingMap.put(_key, _data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	/**
	 * settingMap must be non-null and is added to, not cleared.
	 */
	public int getGlobalSettingInfoBatch(ArrayList<Long> tidList, TreeMap<Long, GlobalSettingInfo> settingMap) {
		return this.getGlobalSettingInfoBatch(tidList, settingMap, 10000, true);
	}

	public int getGlobalSettingInfoBatch(ArrayList<Long> tidList, TreeMap<Long, GlobalSettingInfo> settingMap, int timeoutMills, boolean shortConn) {
		return __unpackGetGlobalSettingInfoBatch(invoke("SignInSetting", "getGlobalSettingInfoBatch", __packGetGlobalSettingInfoBatch(tidList), timeoutMills, shortConn), settingMap);
	}

	public boolean async_getGlobalSettingInfoBatch(ArrayList<Long> tidList, GetGlobalSettingInfoBatchCallback cb) {
		return this.async_getGlobalSettingInfoBatch(tidList, cb, 10000, true);
	}

	public boolean async_getGlobalSettingInfoBatch(ArrayList<Long> tidList, GetGlobalSettingInfoBatchCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getGlobalSettingInfoBatch", __packGetGlobalSettingInfoBatch(tidList), cb, timeoutMills, shortConn);
	}

	/**
	 * Sends uid alone, with count 1.
	 */
	public static byte[] __packGetUserChargeSettingList(long uid) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(uid)
		;
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte((byte) 1);
		packBuf.putByte((byte) 2);
		packBuf.putLong(uid);

		return pack;
	}

	/**
	 * Appends SignInSettingInfo records from a single list field (tag 4), after the usual count
	 * bounds check.
	 */
	public static int __unpackGetUserChargeSettingList(ResponseNode rsphead, ArrayList<SignInSettingInfo> settingList) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _size = packBuf.getInt();
			if (_size > 10 * 1024 * 1024 || _size < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			settingList.ensureCapacity(_size);
			for (int _i = 0; _i < _size; _i++) {
				SignInSettingInfo _data = new SignInSettingInfo();
				_data.unpackData(packBuf);
				settingList.add(_data);
			}
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getUserChargeSettingList(long uid, ArrayList<SignInSettingInfo> settingList) {
		return this.getUserChargeSettingList(uid, settingList, 10000, true);
	}

	public int getUserChargeSettingList(long uid, ArrayList<SignInSettingInfo> settingList, int timeoutMills, boolean shortConn) {
		return __unpackGetUserChargeSettingList(invoke("SignInSetting", "getUserChargeSettingList", __packGetUserChargeSettingList(uid), timeoutMills, shortConn), settingList);
	}

	public boolean async_getUserChargeSettingList(long uid, GetUserChargeSettingListCallback cb) {
		return this.async_getUserChargeSettingList(uid, cb, 10000, true);
	}

	public boolean async_getUserChargeSettingList(long uid, GetUserChargeSettingListCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getUserChargeSettingList", __packGetUserChargeSettingList(uid), cb, timeoutMills, shortConn);
	}

	/**
	 * Four fixed parameters (tid, beginTime, endTime, reasonType), plus type, which is appended
	 * only when it is not 1.
	 */
	public static byte[] __packGetVacationTime(long tid, String beginTime, String endTime, int reasonType, int type) {
		PackBuffer packBuf = new PackBuffer();
		byte[] pack;
		int packSize = 1	// field count
				+ 1	// dataType
				+ PackBuffer.sizeOfLong(tid)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(beginTime)
				+ 1	// paramType
				+ PackBuffer.sizeOfString(endTime)
				+ 1	// paramType
				+ PackBuffer.sizeOfInt(reasonType)
		;
		// the trailing type parameter is only sent when it differs from 1
		byte pid = 4;
		// Example: type 1 keeps pid at 4 and omits the field. type 3 raises pid to 5 and appends
		// tag 2 and 3, adding 1 + sizeOfInt(3) bytes.
		if (1 != type) {
			pid = 5;
		}
		if (pid != 4) {
			packSize++;
			packSize += PackBuffer.sizeOfInt(type);
		}
		pack = new byte[packSize];	// pre-alloc the buffer
		packBuf.setOutputBuffer(pack);

		packBuf.putByte(pid);
		packBuf.putByte((byte) 2);
		packBuf.putLong(tid);
		packBuf.putByte((byte) 3);
		packBuf.putString(beginTime);
		packBuf.putByte((byte) 3);
		packBuf.putString(endTime);
		packBuf.putByte((byte) 2);
		packBuf.putInt(reasonType);
		if (pid != 4) {
			packBuf.putByte((byte) 2);
			packBuf.putInt(type);
		}

		return pack;
	}

	/**
	 * One structure reply (tag 6) decoded into vacationTime, or into a throwaway object when
	 * vacationTime is null.
	 */
	public static int __unpackGetVacationTime(ResponseNode rsphead, VacationSectionTime vacationTime) {
		if (rsphead.getRetcode() != 0) {
			return rsphead.getRetcode();
		}
		PackBuffer packBuf = new PackBuffer();
		packBuf.setInputBuffer(rsphead.getRspdata());
		int retcode = 0;  // for success
		try {
			retcode = packBuf.getInt();
		} catch (PackException e) {
			return -90006;
		}
		try {
			if (packBuf.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(packBuf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			(vacationTime == null ? new VacationSectionTime() : vacationTime).unpackData(packBuf);
		} catch (PackException e) {
			return retcode != 0 ? retcode : -90006;
		}
		return retcode;
	}

	public int getVacationTime(long tid, String beginTime, String endTime, int reasonType, int type, VacationSectionTime vacationTime) {
		return this.getVacationTime(tid, beginTime, endTime, reasonType, type, vacationTime, 10000, true);
	}

	/**
	 * Blocks for up to timeoutMills. A type of 1 produces the same request as omitting it.
	 */
	public int getVacationTime(long tid, String beginTime, String endTime, int reasonType, int type, VacationSectionTime vacationTime, int timeoutMills, boolean shortConn) {
		return __unpackGetVacationTime(invoke("SignInSetting", "getVacationTime", __packGetVacationTime(tid, beginTime, endTime, reasonType, type), timeoutMills, shortConn), vacationTime);
	}

	public boolean async_getVacationTime(long tid, String beginTime, String endTime, int reasonType, int type, GetVacationTimeCallback cb) {
		return this.async_getVacationTime(tid, beginTime, endTime, reasonType, type, cb, 10000, true);
	}

	/**
	 * Same packed request as the synchronous overload; the reply goes to cb and the boolean comes
	 * from asyncCall.
	 */
	public boolean async_getVacationTime(long tid, String beginTime, String endTime, int reasonType, int type, GetVacationTimeCallback cb, int timeoutMills, boolean shortConn) {
		return asyncCall("SignInSetting", "getVacationTime", __packGetVacationTime(tid, beginTime, endTime, reasonType, type), cb, timeoutMills, shortConn);
	}

}
