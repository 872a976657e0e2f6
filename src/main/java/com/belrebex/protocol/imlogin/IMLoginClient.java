/*
 * Encodes requests to and decodes replies from a remote service named "IMLogin". Each operation
 * has a static __pack method that turns its arguments into a byte array sized in advance and,
 * except the one-way notifyHwToken, a static __unpack method that reads the reply into
 * caller-supplied holders, lists, maps or structs. A blocking method passes the packed bytes to
 * the inherited invoke and hands the returned ResponseNode to its unpacker, while an async_ method
 * passes them with a callback to asyncCall. Overloads without lifetime and async supply 10000 and
 * true, and get() lazily builds one shared instance.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

// Every request starts with a byte holding the number of fields that follow;
// trailing fields that still have their default value are left out.
public class IMLoginClient extends AaceInvoker {
	/**
	 * Guards only the first creation of the shared instance in get(); once the instance exists,
	 * callers return before taking this lock.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread which sees a non-null value in get() without holding the lock also
	 * sees a fully constructed client.
	 */
	private static volatile IMLoginClient uniqInstance = null;
	
	/**
	 * Both fields are always sent, so the count byte is fixed at 2. The array is sized before any
	 * write: 3 covers the count byte plus one type tag per string, and stringSize adds each
	 * string's encoded size. The sum here and the puts below must change together, since the
	 * buffer is given no spare room.
	 */
	public static byte[] __packAddNewUser(String userId, String userName) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(userName);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		// Tag 3 comes before every string field; elsewhere 2 precedes int and long values, 1 a
		// boolean, 6 a nested struct and 4 a list, and the __unpack methods match the same tags
		// before reading each value.
		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(userName);
		return data;
	}

	/**
	 * Sends five or six fields, and only lastseq is optional: it is dropped when it equals -1.
	 * guardDevice is always packed, and both its size() and packData are called without a null
	 * check, so it must be non-null. Example: lastseq -1 gives count 5 and nSize 6 plus the field
	 * sizes; lastseq 12 gives count 6, one more tag byte and intSize(12).
	 */
	public static byte[] __packCheckcodeLogin(String userId, String passwd, String codeId, GuardDevice guardDevice, int authFlag, int lastseq) {
		PackBuffer pack = new PackBuffer();
		// switchValue is both the field count written first and the marker that every later branch
		// compares against, which keeps the sizing pass and the writing pass in step.
		byte switchValue = -1;
		if(lastseq == -1) {
			switchValue = 0x05;
		}else {
			switchValue = 0x06;
		}
		// 6 is the count byte plus five tag bytes, one for each field that is always present.
		int nSize = 6 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(passwd)
				+ PackBuffer.stringSize(codeId)
				+ guardDevice.size()
				+ PackBuffer.intSize(authFlag);
		// Room for lastseq's tag and value is reserved only when it will be sent; the same test
		// guards the write further down.
		if(switchValue != 0x05) {
			nSize += 1 
				+ PackBuffer.intSize(lastseq);
		}
		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(passwd);

		pack.putByte((byte)3);
		pack.putString(codeId);

		pack.putByte((byte)6);
		guardDevice.packData(pack);

		pack.putByte((byte)2);
		pack.putInt(authFlag);
		if(switchValue != 0x05) {
			pack.putByte((byte)2);
			pack.putInt(lastseq);
		}
		return data;
	}

	/**
	 * Trailing defaults are trimmed from the end: uid is dropped when empty, and type is dropped
	 * as well when uid is empty and type is 0. Since only trailing fields can go, a non-empty uid
	 * forces type onto the wire even when it is 0. Examples: (0, "") gives a lone count byte 0;
	 * (7, "") gives count 1 with type; (0, "x") gives count 2 with both.
	 */
	public static byte[] __packDelGuardDevice(int type, String uid) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if("".equals(uid)) {
			switchValue = 0x01;
			if(type == 0) {
				switchValue = 0x00;
			}
		}else {
			switchValue = 0x02;
		}
		// With no field to send, the whole request is the single count byte.
		int nSize = 0;
		if(switchValue == 0x00) {
			nSize = 1;
		}else {
			// 2 is the count byte plus the tag for type; uid adds its own tag and size only at
			// count 2.
			nSize = 2 
				+ PackBuffer.intSize(type);
			if(switchValue != 0x01) {
				nSize += 1 
				+ PackBuffer.stringSize(uid);
			}
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);
		// Nothing follows the count byte when it is 0, matching the one-byte buffer sized above.
		if(switchValue != 0x00) {
			pack.putByte((byte)2);
			pack.putInt(type);
			if(switchValue != 0x01) {
				pack.putByte((byte)3);
				pack.putString(uid);
			}
		}
		return data;
	}

	/**
	 * Takes no arguments, so the entire request is one count byte of 0.
	 */
	public static byte[] __packGetBusinessToken() {
		PackBuffer pack = new PackBuffer();
		int nSize = 1;

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x00);

		return data;
	}

	/**
	 * A single string field: count byte 1, tag 3, then uid, so nSize 2 is those two bytes plus the
	 * string's size.
	 */
	public static byte[] __packGetBusinessTokenByUid(String uid) {
		PackBuffer pack = new PackBuffer();
		int nSize = 2 
				+ PackBuffer.stringSize(uid);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x01);

		pack.putByte((byte)3);
		pack.putString(uid);
		return data;
	}

	/**
	 * Up to four fields with phone always sent. The count comes from the last non-default field: a
	 * non-empty uid gives 4, else a non-zero userType gives 3, else a non-zero codeSwitch gives 2,
	 * else 1. Earlier fields go out even at their defaults once a later one is needed. Example:
	 * ("p", 0, 5, "") gives count 3 and sends codeSwitch 0 and userType 5.
	 */
	public static byte[] __packGetCheckCode(String phone, int codeSwitch, int userType, String uid) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if("".equals(uid)) {
			switchValue = 0x03;
			if(userType == 0) {
				switchValue = 0x02;
				if(codeSwitch == 0) {
					switchValue = 0x01;
				}
			}
		}else {
			switchValue = 0x04;
		}
		// 2 is the count byte plus phone's tag; each deeper branch adds one tag byte and one
		// value, mirroring the nested writes below.
		int nSize = 2 
				+ PackBuffer.stringSize(phone);
		if(switchValue != 0x01) {
			nSize += 1 
				+ PackBuffer.intSize(codeSwitch);
			if(switchValue != 0x02) {
				nSize += 1 
				+ PackBuffer.intSize(userType);
				if(switchValue != 0x03) {
					nSize += 1 
				+ PackBuffer.stringSize(uid);
				}
			}
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(phone);
		// The nesting means each field is written only if every field before it was, so the count
		// byte always equals the number of fields that follow.
		if(switchValue != 0x01) {
			pack.putByte((byte)2);
			pack.putInt(codeSwitch);
			if(switchValue != 0x02) {
				pack.putByte((byte)2);
				pack.putInt(userType);
				if(switchValue != 0x03) {
					pack.putByte((byte)3);
					pack.putString(uid);
				}
			}
		}
		return data;
	}

	/**
	 * lastseq 0 is the default and is left out, giving a one-byte request; any other value,
	 * negatives included, is sent as count 1 followed by tag 2 and the int.
	 */
	public static byte[] __packGetGuardDevice(int lastseq) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(lastseq == 0) {
			switchValue = 0x00;
		}else {
			switchValue = 0x01;
		}
		int nSize = 0;
		if(switchValue == 0x00) {
			nSize = 1;
		}else {
			nSize = 2 
				+ PackBuffer.intSize(lastseq);
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);
		if(switchValue != 0x00) {
			pack.putByte((byte)2);
			pack.putInt(lastseq);
		}
		return data;
	}

	/**
	 * Same shape as __packGetBusinessTokenByUid: count 1 then one tagged string.
	 */
	public static byte[] __packGetOpenImToken(String userId) {
		PackBuffer pack = new PackBuffer();
		int nSize = 2 
				+ PackBuffer.stringSize(userId);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x01);

		pack.putByte((byte)3);
		pack.putString(userId);
		return data;
	}

	/**
	 * Sends one list-of-long field. 3 is the count byte, the list tag 4 and the element tag 2. A
	 * non-null list then carries intSize of its length and longSize of each element; a null list
	 * is written as a single 0 byte where the length would go, which is why it adds exactly 1. An
	 * empty list takes the non-null path and writes length 0 with putInt. Example: two ids give 3
	 * + intSize(2) + longSize(a) + longSize(b).
	 */
	public static byte[] __packGetOrgAdminId(ArrayList<Long> orgids) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3;
		if(orgids == null) {
			nSize += 1;
		}else {
			nSize += PackBuffer.intSize(orgids.size());
			for(int _i = 0; _i < orgids.size(); _i++) {
				nSize += PackBuffer.longSize(orgids.get(_i));
			}
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x01);

		pack.putByte((byte)4);
		// The element tag is written once, straight after the list tag and before the length, not
		// once per element.
		pack.putByte((byte)2);
		if(orgids != null) {
			pack.putInt(orgids.size());
			for(int _i = 0; _i < orgids.size(); _i++) {
				pack.putLong(orgids.get(_i));
			}
		}else {
			pack.putByte((byte)0x00);
		}

		return data;
	}

	/**
	 * Like __packGetBusinessToken, the request is a bare count byte of 0.
	 */
	public static byte[] __packGetTwoDimensionCodeToken() {
		PackBuffer pack = new PackBuffer();
		int nSize = 1;

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x00);

		return data;
	}

	/**
	 * uid and cid are always sent, even when cid is 0, so the count is fixed at 2; 3 is the count
	 * byte plus two tags.
	 */
	public static byte[] __packGetUidOrgInfo(String uid, int cid) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.intSize(cid);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)2);
		pack.putInt(cid);
		return data;
	}

	/**
	 * Fixed two-field layout, a string then an int, with companyId sent even when it is 0.
	 */
	public static byte[] __packGetUserName(String userId, int companyId) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.intSize(companyId);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)2);
		pack.putInt(companyId);
		return data;
	}

	/**
	 * Fixed two-field layout like __packGetUserName; source is sent at every value because nothing
	 * tests it.
	 */
	public static byte[] __packGetValidOrgIds(String uid, int source) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.intSize(source);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)2);
		pack.putInt(source);
		return data;
	}

	/**
	 * Same layout as __packAddNewUser: two strings, count fixed at 2, neither dropped when empty.
	 */
	public static byte[] __packModifyName(String userId, String userName) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(userName);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(userName);
		return data;
	}

	/**
	 * userId and oldPasswd are always sent; passwd is left off when it is the empty string, giving
	 * count 2, and sent as a third string otherwise. Only passwd is tested, so empty values in the
	 * first two fields still go out.
	 */
	public static byte[] __packModifyPasswd(String userId, String oldPasswd, String passwd) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if("".equals(passwd)) {
			switchValue = 0x02;
		}else {
			switchValue = 0x03;
		}
		// 3 is the count byte plus the tags of the two strings that are always present.
		int nSize = 3 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(oldPasswd);
		if(switchValue != 0x02) {
			nSize += 1 
				+ PackBuffer.stringSize(passwd);
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(oldPasswd);
		if(switchValue != 0x02) {
			pack.putByte((byte)3);
			pack.putString(passwd);
		}
		return data;
	}

	/**
	 * Up to seven fields: userId, passwd and netType always, then guardDevice, ready, authFlag and
	 * lastseq. The count is set by the last non-default field, checked from the back: lastseq
	 * other than -1 gives 7, else authFlag other than 0 gives 6, else ready true gives 5, else a
	 * non-null guardDevice gives 4, else 3. Any count above 3 packs guardDevice, so it must be
	 * non-null whenever ready is true, authFlag is non-zero or lastseq is not -1.
	 */
	public static byte[] __packNewPasswdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, boolean ready, int authFlag, int lastseq) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		// Example: (u, p, n, dev, false, 2, -1) stops at the authFlag test with count 6, so ready
		// is still written as false.
		if(lastseq == -1) {
			switchValue = 0x06;
			if(authFlag == 0) {
				switchValue = 0x05;
				if(!ready) {
					switchValue = 0x04;
					if(guardDevice == null) {
						switchValue = 0x03;
					}
				}
			}
		}else {
			switchValue = 0x07;
		}
		// 4 is the count byte plus the three string tags.
		int nSize = 4 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(passwd)
				+ PackBuffer.stringSize(netType);
		if(switchValue != 0x03) {
			nSize += 1 
				+ guardDevice.size();
			if(switchValue != 0x04) {
				// 2 budgets one tag byte and one byte for the boolean value that putByte(1) and
				// putBoolean write below.
				nSize += 2;
				if(switchValue != 0x05) {
					nSize += 1 
				+ PackBuffer.intSize(authFlag);
					if(switchValue != 0x06) {
						nSize += 1 
				+ PackBuffer.intSize(lastseq);
					}
				}
			}
		}
		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(passwd);

		pack.putByte((byte)3);
		pack.putString(netType);
		// The writes nest in the same order as the size terms above, so each extra count adds
		// exactly the bytes that were reserved for it.
		if(switchValue != 0x03) {
			pack.putByte((byte)6);
			guardDevice.packData(pack);
			if(switchValue != 0x04) {
				pack.putByte((byte)1);
				pack.putBoolean(ready);
				if(switchValue != 0x05) {
					pack.putByte((byte)2);
					pack.putInt(authFlag);
					if(switchValue != 0x06) {
						pack.putByte((byte)2);
						pack.putInt(lastseq);
					}
				}
			}
		}
		return data;
	}

	/**
	 * Three strings are always sent, then oldToken, authFlag and lastseq are trimmed from the end:
	 * lastseq other than -1 gives 6, else a non-zero authFlag gives 5, else a non-empty oldToken
	 * gives 4, else 3. An empty oldToken is still sent whenever a later field is. Example: ("u",
	 * "n", "c", "", 1, -1) gives count 5 with oldToken as an empty string.
	 */
	public static byte[] __packNewTokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(lastseq == -1) {
			switchValue = 0x05;
			if(authFlag == 0) {
				switchValue = 0x04;
				if("".equals(oldToken)) {
					switchValue = 0x03;
				}
			}
		}else {
			switchValue = 0x06;
		}
		// 4 is the count byte plus the tags of userId, netType and clientType.
		int nSize = 4 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(netType)
				+ PackBuffer.stringSize(clientType);
		if(switchValue != 0x03) {
			nSize += 1 
				+ PackBuffer.stringSize(oldToken);
			if(switchValue != 0x04) {
				nSize += 1 
				+ PackBuffer.intSize(authFlag);
				if(switchValue != 0x05) {
					nSize += 1 
				+ PackBuffer.intSize(lastseq);
				}
			}
		}
		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(netType);

		pack.putByte((byte)3);
		pack.putString(clientType);
		if(switchValue != 0x03) {
			pack.putByte((byte)3);
			pack.putString(oldToken);
			if(switchValue != 0x04) {
				pack.putByte((byte)2);
				pack.putInt(authFlag);
				if(switchValue != 0x05) {
					pack.putByte((byte)2);
					pack.putInt(lastseq);
				}
			}
		}
		return data;
	}

	/**
	 * clientType and version are always sent; osType 0 is dropped, giving count 2, and any other
	 * osType gives count 3. version goes out even when 0 because only osType is tested.
	 */
	public static byte[] __packNewUpdateCheck(String clientType, int version, int osType) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(osType == 0) {
			switchValue = 0x02;
		}else {
			switchValue = 0x03;
		}
		int nSize = 3 
				+ PackBuffer.stringSize(clientType)
				+ PackBuffer.intSize(version);
		if(switchValue != 0x02) {
			nSize += 1 
				+ PackBuffer.intSize(osType);
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(clientType);

		pack.putByte((byte)2);
		pack.putInt(version);
		if(switchValue != 0x02) {
			pack.putByte((byte)2);
			pack.putInt(osType);
		}
		return data;
	}

	/**
	 * One tagged string then a list of strings. 4 is the count byte, the string tag, the list tag
	 * 4 and the element tag 3. A null users list is written as a single 0 byte in place of the
	 * length; a non-null one as its length and then each string. Example: two users give 4 +
	 * stringSize(hw_token) + intSize(2) + the two stringSizes.
	 */
	public static byte[] __packNotifyHwToken(String hw_token, ArrayList<String> users) {
		PackBuffer pack = new PackBuffer();
		int nSize = 4 
				+ PackBuffer.stringSize(hw_token);
		if(users == null) {
			nSize += 1;
		}else {
			nSize += PackBuffer.intSize(users.size());
			for(int _i = 0; _i < users.size(); _i++) {
				nSize += PackBuffer.stringSize(users.get(_i));
			}
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(hw_token);

		pack.putByte((byte)4);
		pack.putByte((byte)3);
		if(users != null) {
			pack.putInt(users.size());
			for(int _i = 0; _i < users.size(); _i++) {
				pack.putString(users.get(_i));
			}
		}else {
			pack.putByte((byte)0x00);
		}

		return data;
	}

	/**
	 * Five fields are always sent, in the order userId, authFlag, clientType, clientOsType, dev,
	 * with count 5. dev must be non-null because its size and packData are used without a check. 6
	 * is the count byte plus five tags.
	 */
	public static byte[] __packOpenApp(String userId, int authFlag, String clientType, int clientOsType, GuardDevice dev) {
		PackBuffer pack = new PackBuffer();
		int nSize = 6 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.intSize(authFlag)
				+ PackBuffer.stringSize(clientType)
				+ PackBuffer.intSize(clientOsType)
				+ dev.size();

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x05);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)2);
		pack.putInt(authFlag);

		pack.putByte((byte)3);
		pack.putString(clientType);

		pack.putByte((byte)2);
		pack.putInt(clientOsType);

		pack.putByte((byte)6);
		dev.packData(pack);

		return data;
	}

	/**
	 * Same trailing-default rule as __packNewPasswdLogin without the ready field: lastseq other
	 * than -1 gives 6, else authFlag other than 0 gives 5, else a non-null guardDevice gives 4,
	 * else 3. guardDevice is packed for every count above 3, so it must be non-null whenever
	 * authFlag or lastseq is not at its default.
	 */
	public static byte[] __packPasswdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, int authFlag, int lastseq) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		// The tests run from the last field back, so the first non-default field found fixes how
		// many fields are sent; a null guardDevice only yields count 3 when both later fields are
		// at their defaults.
		if(lastseq == -1) {
			if(authFlag == 0) {
				if(guardDevice == null) {
					switchValue = 0x03;
				}
				else {
					switchValue = 0x04;
				}
			}else {
				switchValue = 0x05;
			}
		}else {
			switchValue = 0x06;
		}
		int nSize = 4 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(passwd)
				+ PackBuffer.stringSize(netType);
		if(switchValue != 0x03) {
			nSize += 1 
				+ guardDevice.size();
			if(switchValue != 0x04) {
				nSize += 1 
				+ PackBuffer.intSize(authFlag);
				if(switchValue != 0x05) {
					nSize += 1 
				+ PackBuffer.intSize(lastseq);
				}
			}
		}
		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(passwd);

		pack.putByte((byte)3);
		pack.putString(netType);

		// Count 3 ends the request after the three strings; each larger count adds the next field
		// in order.
		if(switchValue != 0x03) {
			pack.putByte((byte)6);
			guardDevice.packData(pack);
			if(switchValue != 0x04) {
				pack.putByte((byte)2);
				pack.putInt(authFlag);
				if(switchValue != 0x05) {
					pack.putByte((byte)2);
					pack.putInt(lastseq);
				}
			}
		}
		return data;
	}

	/**
	 * Four strings are always sent; dev is the only optional field, dropped when null to give
	 * count 4 and packed as tag 6 plus its own data otherwise. 5 is the count byte plus the four
	 * string tags.
	 */
	public static byte[] __packRegistUser(String phone, String checkcode, String nickName, String passwd, GuardDevice dev) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(dev == null) {
			switchValue = 0x04;
		}else {
			switchValue = 0x05;
		}
		int nSize = 5 
				+ PackBuffer.stringSize(phone)
				+ PackBuffer.stringSize(checkcode)
				+ PackBuffer.stringSize(nickName)
				+ PackBuffer.stringSize(passwd);
		if(switchValue != 0x04) {
			nSize += 1 
				+ dev.size();
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(phone);

		pack.putByte((byte)3);
		pack.putString(checkcode);

		pack.putByte((byte)3);
		pack.putString(nickName);

		pack.putByte((byte)3);
		pack.putString(passwd);
		if(switchValue != 0x04) {
			pack.putByte((byte)6);
			dev.packData(pack);
		}
		return data;
	}

	/**
	 * Two strings with the count fixed at 2, neither trimmed when empty.
	 */
	public static byte[] __packScanTwoDimensionCode(String uid, String codeId) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.stringSize(codeId);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)3);
		pack.putString(codeId);
		return data;
	}

	/**
	 * Five fields are always sent, none trimmed, and lastseq goes out at any value including -1. 7
	 * is the count byte, five tag bytes and the single byte of ready; guardDevice must be
	 * non-null.
	 */
	public static byte[] __packServerLogin(String username, String imei, GuardDevice guardDevice, boolean ready, int lastseq) {
		PackBuffer pack = new PackBuffer();
		int nSize = 7 
				+ PackBuffer.stringSize(username)
				+ PackBuffer.stringSize(imei)
				+ guardDevice.size()
				+ PackBuffer.intSize(lastseq);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x05);

		pack.putByte((byte)3);
		pack.putString(username);

		pack.putByte((byte)3);
		pack.putString(imei);

		pack.putByte((byte)6);
		guardDevice.packData(pack);

		pack.putByte((byte)1);
		pack.putBoolean(ready);

		pack.putByte((byte)2);
		pack.putInt(lastseq);

		return data;
	}

	/**
	 * Same layout and trimming as __packNewTokenLogin; only the method name given to invoke or
	 * asyncCall differs. Example: ("u", "n", "c", "tok", 0, -1) gives count 4 with oldToken as the
	 * last field.
	 */
	public static byte[] __packTokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(lastseq == -1) {
			switchValue = 0x05;
			if(authFlag == 0) {
				switchValue = 0x04;
				if("".equals(oldToken)) {
					switchValue = 0x03;
				}
			}
		}else {
			switchValue = 0x06;
		}
		int nSize = 4 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(netType)
				+ PackBuffer.stringSize(clientType);
		if(switchValue != 0x03) {
			nSize += 1 
				+ PackBuffer.stringSize(oldToken);
			if(switchValue != 0x04) {
				nSize += 1 
				+ PackBuffer.intSize(authFlag);
				if(switchValue != 0x05) {
					nSize += 1 
				+ PackBuffer.intSize(lastseq);
				}
			}
		}
		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(netType);

		pack.putByte((byte)3);
		pack.putString(clientType);
		if(switchValue != 0x03) {
			pack.putByte((byte)3);
			pack.putString(oldToken);
			if(switchValue != 0x04) {
				pack.putByte((byte)2);
				pack.putInt(authFlag);
				if(switchValue != 0x05) {
					pack.putByte((byte)2);
					pack.putInt(lastseq);
				}
			}
		}
		return data;
	}

	/**
	 * Three fields always sent, authFlag included even when 0; 4 is the count byte plus three
	 * tags.
	 */
	public static byte[] __packTwoDimensionCodeConfirm(String uid, String codeId, int authFlag) {
		PackBuffer pack = new PackBuffer();
		int nSize = 4 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.stringSize(codeId)
				+ PackBuffer.intSize(authFlag);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x03);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)3);
		pack.putString(codeId);

		pack.putByte((byte)2);
		pack.putInt(authFlag);

		return data;
	}

	/**
	 * netType is always sent; authFlag 0 is dropped to give count 1, and any other value gives
	 * count 2 with tag 2 and the int.
	 */
	public static byte[] __packTwoDimensionCodeLogin(String netType, int authFlag) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(authFlag == 0) {
			switchValue = 0x01;
		}else {
			switchValue = 0x02;
		}
		int nSize = 2 
				+ PackBuffer.stringSize(netType);
		if(switchValue != 0x01) {
			nSize += 1 
				+ PackBuffer.intSize(authFlag);
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(netType);
		if(switchValue != 0x01) {
			pack.putByte((byte)2);
			pack.putInt(authFlag);
		}
		return data;
	}

	/**
	 * Like __packNewUpdateCheck without osType: the count is fixed at 2 and version is always
	 * sent.
	 */
	public static byte[] __packUpdateCheck(String clientType, int version) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(clientType)
				+ PackBuffer.intSize(version);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(clientType);

		pack.putByte((byte)2);
		pack.putInt(version);

		return data;
	}

	/**
	 * List-of-strings request: 3 is the count byte, the list tag 4 and the element tag 3. A null
	 * users list becomes a single 0 byte where the length would be, so it adds 1, while an empty
	 * list writes length 0 through putInt.
	 */
	public static byte[] __packUserHasLogin(ArrayList<String> users) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3;
		if(users == null) {
			nSize += 1;
		}else {
			nSize += PackBuffer.intSize(users.size());
			for(int _i = 0; _i < users.size(); _i++) {
				nSize += PackBuffer.stringSize(users.get(_i));
			}
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x01);

		pack.putByte((byte)4);
		pack.putByte((byte)3);
		if(users != null) {
			pack.putInt(users.size());
			for(int _i = 0; _i < users.size(); _i++) {
				pack.putString(users.get(_i));
			}
		}else {
			pack.putByte((byte)0x00);
		}

		return data;
	}

	/**
	 * Three strings are always sent, then passwdAlias, device and version are trimmed from the
	 * end: version other than 0 gives 6, else a non-null device gives 5, else a non-empty
	 * passwdAlias gives 4, else 3. device is packed for counts 5 and 6, so it must be non-null
	 * when version is non-zero. Example: ("u", "o", "p", "", dev, 0) gives count 5 with an empty
	 * passwdAlias sent.
	 */
	public static byte[] __packVerifyCheckCode(String userId, String oldPasswd, String passwd, String passwdAlias, GuardDevice device, int version) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(version == 0) {
			switchValue = 0x05;
			if(device == null) {
				switchValue = 0x04;
				if("".equals(passwdAlias)) {
					switchValue = 0x03;
				}
			}
		}else {
			switchValue = 0x06;
		}
		// 4 is the count byte plus the tags of the three strings that are always present.
		int nSize = 4 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(oldPasswd)
				+ PackBuffer.stringSize(passwd);
		if(switchValue != 0x03) {
			nSize += 1 
				+ PackBuffer.stringSize(passwdAlias);
			if(switchValue != 0x04) {
				nSize += 1 
				+ device.size();
				if(switchValue != 0x05) {
					nSize += 1 
				+ PackBuffer.intSize(version);
				}
			}
		}
		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(oldPasswd);

		pack.putByte((byte)3);
		pack.putString(passwd);
		if(switchValue != 0x03) {
			pack.putByte((byte)3);
			pack.putString(passwdAlias);
			if(switchValue != 0x04) {
				pack.putByte((byte)6);
				device.packData(pack);
				if(switchValue != 0x05) {
					pack.putByte((byte)2);
					pack.putInt(version);
				}
			}
		}
		return data;
	}

	/**
	 * userId, oldPasswd and dev are always sent, so dev must be non-null; lastseq is dropped when
	 * it is 0 (count 3) and sent otherwise (count 4). The default here is 0, not the -1 the login
	 * requests use.
	 */
	public static byte[] __packVerifyLoginCheckCode(String userId, String oldPasswd, GuardDevice dev, int lastseq) {
		PackBuffer pack = new PackBuffer();
		byte switchValue = -1;
		if(lastseq == 0) {
			switchValue = 0x03;
		}else {
			switchValue = 0x04;
		}
		int nSize = 4 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(oldPasswd)
				+ dev.size();
		if(switchValue != 0x03) {
			nSize += 1 
				+ PackBuffer.intSize(lastseq);
		}

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte(switchValue);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(oldPasswd);

		pack.putByte((byte)6);
		dev.packData(pack);
		if(switchValue != 0x03) {
			pack.putByte((byte)2);
			pack.putInt(lastseq);
		}
		return data;
	}

	/**
	 * Three strings and a device, always four fields; 5 is the count byte plus four tags, and dev
	 * must be non-null.
	 */
	public static byte[] __packVerifyOpenImToken(String userId, String netType, String clientType, GuardDevice dev) {
		PackBuffer pack = new PackBuffer();
		int nSize = 5 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(netType)
				+ PackBuffer.stringSize(clientType)
				+ dev.size();

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x04);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(netType);

		pack.putByte((byte)3);
		pack.putString(clientType);

		pack.putByte((byte)6);
		dev.packData(pack);

		return data;
	}

	/**
	 * Two strings with the count fixed at 2.
	 */
	public static byte[] __packVerifyOpenLoginToken(String uid, String serviceType) {
		PackBuffer pack = new PackBuffer();
		int nSize = 3 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.stringSize(serviceType);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x02);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)3);
		pack.putString(serviceType);

		return data;
	}

	/**
	 * One string with count 1, sent even when empty.
	 */
	public static byte[] __packVerifyPasswd(String passwd) {
		PackBuffer pack = new PackBuffer();
		int nSize = 2 
				+ PackBuffer.stringSize(passwd);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x01);

		pack.putByte((byte)3);
		pack.putString(passwd);

		return data;
	}

	/**
	 * Two strings and a long; the long goes under tag 2, the same tag the int fields use, and
	 * longSize sizes it. 4 is the count byte plus three tags.
	 */
	public static byte[] __packVerifyToken(String uid, String tokenType, long validate) {
		PackBuffer pack = new PackBuffer();
		int nSize = 4 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.stringSize(tokenType)
				+ PackBuffer.longSize(validate);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x03);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)3);
		pack.putString(tokenType);

		pack.putByte((byte)2);
		pack.putLong(validate);

		return data;
	}

	/**
	 * Four strings with the count fixed at 4, all sent even when empty.
	 */
	public static byte[] __packWebLogin(String userId, String netType, String clientType, String token) {
		PackBuffer pack = new PackBuffer();
		int nSize = 5 
				+ PackBuffer.stringSize(userId)
				+ PackBuffer.stringSize(netType)
				+ PackBuffer.stringSize(clientType)
				+ PackBuffer.stringSize(token);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x04);

		pack.putByte((byte)3);
		pack.putString(userId);

		pack.putByte((byte)3);
		pack.putString(netType);

		pack.putByte((byte)3);
		pack.putString(clientType);

		pack.putByte((byte)3);
		pack.putString(token);

		return data;
	}

	/**
	 * Five strings with the count fixed at 5; 6 is the count byte plus five tags.
	 */
	public static byte[] __packWebResetPasswd(String uid, String pid, String logintoken, String devtoken, String devsecurity) {
		PackBuffer pack = new PackBuffer();
		int nSize = 6 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.stringSize(pid)
				+ PackBuffer.stringSize(logintoken)
				+ PackBuffer.stringSize(devtoken)
				+ PackBuffer.stringSize(devsecurity);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x05);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)3);
		pack.putString(pid);

		pack.putByte((byte)3);
		pack.putString(logintoken);

		pack.putByte((byte)3);
		pack.putString(devtoken);

		pack.putByte((byte)3);
		pack.putString(devsecurity);

		return data;
	}

	/**
	 * Four strings with the count fixed at 4; 5 is the count byte plus four tags.
	 */
	public static byte[] __packWebVerifyDevice(String uid, String logintoken, String devtoken, String devsecurity) {
		PackBuffer pack = new PackBuffer();
		int nSize = 5 
				+ PackBuffer.stringSize(uid)
				+ PackBuffer.stringSize(logintoken)
				+ PackBuffer.stringSize(devtoken)
				+ PackBuffer.stringSize(devsecurity);

		byte[] data = new byte[nSize];
		pack.setOutBuffer(data);

		pack.putByte((byte)0x04);

		pack.putByte((byte)3);
		pack.putString(uid);

		pack.putByte((byte)3);
		pack.putString(logintoken);

		pack.putByte((byte)3);
		pack.putString(devtoken);

		pack.putByte((byte)3);
		pack.putString(devsecurity);

		return data;
	}


	/**
	 * Reads a reply made of a leading int result followed by a field count and tagged fields. A
	 * non-zero transport retcode is returned as is and the body is not read. If even the leading
	 * int cannot be read, -90006 is returned. Otherwise at least one field, a string, must follow,
	 * and it goes into passwd. So a caller sees 0 only when passwd was set.
	 */
	public static int __unpackAddNewUser(ResponseNode response, StringHolder passwd) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		// context is the code returned whenever the body cannot be decoded and the server result
		// gives nothing better.
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			// The field count from the server must be at least the number of fields read below;
			// extra trailing fields are left unread.
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// The next field's type must be 3 for a string; otherwise a PackException with code 5
			// ends decoding before the value is read.
			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			passwd.setValue(value);
		}catch(PackException e) {
			// A decoding error never hides a non-zero server result; a zero result becomes -90006
			// so the failure is still visible.
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Same flow as __unpackAddNewUser, but the one required field is a nested struct under tag 6,
	 * decoded by LoginStruct.unpackData. When ret is null a fresh LoginStruct is filled and then
	 * dropped, so the reply is still checked but the caller receives only the result code.
	 */
	public static int __unpackCheckcodeLogin(ResponseNode response, LoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			LoginStruct struct = (ret != null) ? ret : new LoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * The reply carries only the leading result int; anything after it is ignored. A retcode other
	 * than 0 is returned before the body is touched.
	 */
	public static int __unpackDelGuardDevice(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * Reads one string field into businessToken. The holder is left untouched when the count is 0,
	 * the tag is not 3, or the string cannot be read, and in those cases the result is the
	 * server's if non-zero, else -90006.
	 */
	public static int __unpackGetBusinessToken(ResponseNode response, StringHolder businessToken) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			businessToken.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Reads exactly like __unpackGetBusinessToken: one string under tag 3 into businessToken.
	 */
	public static int __unpackGetBusinessTokenByUid(ResponseNode response, StringHolder businessToken) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			businessToken.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One string field into checkCode under the same error rule: 0 comes back only after checkCode
	 * was set.
	 */
	public static int __unpackGetCheckCode(ResponseNode response, StringHolder checkCode) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			checkCode.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Reads one list field with tag 4: an int length, then that many GuardDevice records each read
	 * by its own unpackData. Decoded devices are appended to whatever the list already holds, and
	 * a failure part way keeps the devices read so far. Example: a length of 3 with the second
	 * record cut short leaves one new device in the list and returns the server result, or -90006
	 * if that was 0.
	 */
	public static int __unpackGetGuardDevice(ResponseNode response, ArrayList<GuardDevice> devices) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = pack.getInt();
			// 10 * 1024 * 1024 is 10485760; lengths below 0 or above it raise a length error, and
			// the same cap is used by every list and map reader in this class.
			if((size > 10 * 1024 * 1024) || (size < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Capacity is reserved only after the bound check, so a bad length cannot request more
			// than 10485760 slots.
			devices.ensureCapacity(size);
			for(int _i = 0; _i < size; _i++) {
				GuardDevice device = new GuardDevice();
				device.unpackData(pack);
				devices.add(device);
			}
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One string field under tag 3 into token; token keeps its old value on any decode error.
	 */
	public static int __unpackGetOpenImToken(ResponseNode response, StringHolder token) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			token.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Reads one map field with tag 5. The entry count comes first, bounded to 0..10485760; each
	 * entry is a long key followed by a length-prefixed list of strings, each length bounded the
	 * same way. Entries are put into the caller's map, so keys already present are overwritten and
	 * others kept, and a failure part way keeps the entries stored before it.
	 */
	public static int __unpackGetOrgAdminId(ResponseNode response, TreeMap<Long, ArrayList<String>> orgAdmins) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = pack.getInt();
			if((size > 10 * 1024 * 1024) || (size < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for(int _i = 0; _i < size; _i++) {
				Long _key = new Long(pack.getLong());
				ArrayList<String> _value = null;
				int valueSize = pack.getInt();
				if((valueSize > 10 * 1024 * 1024) || (valueSize < 0)) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// The list is created only for a positive length, so a length of 0 leaves _value
				// null, the loop below does not run, and the key is stored with a null value
				// rather than an empty list.
				if(valueSize > 0) {
					_value = new ArrayList<String>(valueSize);
				}
				for(int _j = 0; _j < valueSize; _j++) {
					String adminId = pack.getString();
					// _value is non-null here because the loop runs only when valueSize is above
					// 0.
					_value.add(adminId);
				}
				orgAdmins.put(_key, _value);
			}
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One string field under tag 3 into codeId.
	 */
	public static int __unpackGetTwoDimensionCodeToken(ResponseNode response, StringHolder codeId) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			codeId.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * A list of UidOrgInfo records read like __unpackGetGuardDevice: a bounded length, then each
	 * record by its unpackData, appended to uoiList without clearing it.
	 */
	public static int __unpackGetUidOrgInfo(ResponseNode response, ArrayList<UidOrgInfo> uoiList) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = pack.getInt();
			if((size > 10 * 1024 * 1024) || (size < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			uoiList.ensureCapacity(size);
			for(int _i = 0; _i < size; _i++) {
				UidOrgInfo info = new UidOrgInfo();
				info.unpackData(pack);
				uoiList.add(info);
			}
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One struct field with tag 6 decoded into profile; a null profile makes the decode go into a
	 * UserProfile that the caller never sees.
	 */
	public static int __unpackGetUserName(ResponseNode response, UserProfile profile) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			UserProfile userProfile = (profile != null) ? profile : new UserProfile();
			userProfile.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * A list of longs under tag 4: a bounded length, then one getLong per element, each boxed and
	 * appended to orgids without clearing it first.
	 */
	public static int __unpackGetValidOrgIds(ResponseNode response, ArrayList<Long> orgids) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = pack.getInt();
			if((size > 10 * 1024 * 1024) || (size < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			orgids.ensureCapacity(size);
			for(int _i = 0; _i < size; _i++) {
				long orgId = pack.getLong();
				orgids.add(Long.valueOf(orgId));
			}
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * The reply holds only the result int; the retcode or that int is returned, or -90006 when the
	 * int is missing.
	 */
	public static int __unpackModifyName(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * Result int only, read as in __unpackModifyName.
	 */
	public static int __unpackModifyPasswd(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * One LoginStruct field under tag 6, read as in __unpackCheckcodeLogin.
	 */
	public static int __unpackNewPasswdLogin(ResponseNode response, LoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			LoginStruct struct = (ret != null) ? ret : new LoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One LoginStruct field under tag 6, read as in __unpackCheckcodeLogin.
	 */
	public static int __unpackNewTokenLogin(ResponseNode response, LoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			LoginStruct struct = (ret != null) ? ret : new LoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One UpdateStruct field under tag 6; a null updateinfo is replaced by a local struct whose
	 * contents are discarded.
	 */
	public static int __unpackNewUpdateCheck(ResponseNode response, UpdateStruct updateinfo) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			UpdateStruct struct = (updateinfo != null) ? updateinfo : new UpdateStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Result int only; nothing after it is read.
	 */
	public static int __unpackOpenApp(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * Six fields in a fixed order: isNewUser string, token string, id long, orgids list of long,
	 * ts long and spId string, each type-checked before it is read, with a count of at least 6
	 * required. Holders are set one by one, so when a later field fails the earlier ones keep
	 * their new values: a bad type on id leaves isNewUser and token set and id and the rest
	 * unchanged. orgids is appended to, not cleared.
	 */
	public static int __unpackPasswdLogin(ResponseNode response, StringHolder isNewUser, StringHolder token, LongHolder id, ArrayList<Long> orgids, LongHolder ts, StringHolder spId) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 6) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String isNewUserValue = pack.getString();
			isNewUser.setValue(isNewUserValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String tokenValue = pack.getString();
			token.setValue(tokenValue);

			// Tag 2 covers the long here, matching the request side where longs and ints share it.
			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			long idValue = pack.getLong();
			id.setValue(idValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = pack.getInt();
			// Same 0..10485760 bound as the other list readers, checked before ensureCapacity.
			if((size > 10 * 1024 * 1024) || (size < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			orgids.ensureCapacity(size);
			for(int _i = 0; _i < size; _i++) {
				long orgId = pack.getLong();
				orgids.add(Long.valueOf(orgId));
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			long tsValue = pack.getLong();
			ts.setValue(tsValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String spIdValue = pack.getString();
			spId.setValue(spIdValue);

		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Result int only; the registration reply carries no data fields.
	 */
	public static int __unpackRegistUser(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * One string field under tag 3, stored in the holder that the instance method calls
	 * scannedUid.
	 */
	public static int __unpackScanTwoDimensionCode(ResponseNode response, StringHolder uid) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			uid.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One LoginStruct field under tag 6, read as in __unpackCheckcodeLogin.
	 */
	public static int __unpackServerLogin(ResponseNode response, LoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			LoginStruct struct = (ret != null) ? ret : new LoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Eight fields in a fixed order: isNewUser, id, orgids, ts, isImport, spId, isOpenChat and
	 * newToken, with a count of at least 8 required. Unlike __unpackPasswdLogin there is no token
	 * string second, so id follows isNewUser directly, and the two booleans use tag 1. Outputs are
	 * written as each field is read, so a failure keeps the ones before it, and orgids is appended
	 * to.
	 */
	public static int __unpackTokenLogin(ResponseNode response, StringHolder isNewUser, LongHolder id, ArrayList<Long> orgids, LongHolder ts, BooleanHolder isImport, StringHolder spId, BooleanHolder isOpenChat, StringHolder newToken) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			// 8 is the number of fields read below; a reply with fewer fails here before any
			// holder is changed.
			if(pack.getByte() < 8) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String isNewUserValue = pack.getString();
			isNewUser.setValue(isNewUserValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			long idValue = pack.getLong();
			id.setValue(idValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = pack.getInt();
			if((size > 10 * 1024 * 1024) || (size < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			orgids.ensureCapacity(size);
			for(int _i = 0; _i < size; _i++) {
				long orgId = pack.getLong();
				orgids.add(Long.valueOf(orgId));
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			long tsValue = pack.getLong();
			ts.setValue(tsValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			boolean isImportValue = pack.getBoolean();
			isImport.setValue(isImportValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String spIdValue = pack.getString();
			spId.setValue(spIdValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			boolean isOpenChatValue = pack.getBoolean();
			isOpenChat.setValue(isOpenChatValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String newTokenValue = pack.getString();
			newToken.setValue(newTokenValue);

		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Result int only.
	 */
	public static int __unpackTwoDimensionCodeConfirm(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * Two fields: a WebLoginStruct under tag 6, then codeId as a string. Decoding into a local
	 * struct when ret is null still moves the read position past the struct, so codeId is read
	 * from the right place.
	 */
	public static int __unpackTwoDimensionCodeLogin(ResponseNode response, WebLoginStruct ret, StringHolder codeId) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			// Both fields are required, so a reply with only the struct fails here and leaves
			// codeId unset.
			if(pack.getByte() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			WebLoginStruct struct = (ret != null) ? ret : new WebLoginStruct();
			struct.unpackData(pack);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String codeIdValue = pack.getString();
			codeId.setValue(codeIdValue);

		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Three fields: an int version, a string url and a string md5, with a count of at least 3
	 * required. version is filled by getInt into an IntHolder; a failure on url or md5 keeps the
	 * values already set.
	 */
	public static int __unpackUpdateCheck(ResponseNode response, IntHolder version, StringHolder url, StringHolder md5) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int versionValue = pack.getInt();
			version.setValue(versionValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String urlValue = pack.getString();
			url.setValue(urlValue);

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String md5Value = pack.getString();
			md5.setValue(md5Value);

		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * A list of UserLoginStatus records under tag 4, bounded and appended to loginList like the
	 * other record lists.
	 */
	public static int __unpackUserHasLogin(ResponseNode response, ArrayList<UserLoginStatus> loginList) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			int size = pack.getInt();
			if((size > 10 * 1024 * 1024) || (size < 0)) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			loginList.ensureCapacity(size);
			for(int _i = 0; _i < size; _i++) {
				UserLoginStatus status = new UserLoginStatus();
				status.unpackData(pack);
				loginList.add(status);
			}
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Result int only.
	 */
	public static int __unpackVerifyCheckCode(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * Result int only.
	 */
	public static int __unpackVerifyLoginCheckCode(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * One LoginStruct field under tag 6, read as in __unpackCheckcodeLogin.
	 */
	public static int __unpackVerifyOpenImToken(ResponseNode response, LoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			LoginStruct struct = (ret != null) ? ret : new LoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One string field under tag 3 into verifyResult.
	 */
	public static int __unpackVerifyOpenLoginToken(ResponseNode response, StringHolder verifyResult) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			String value = pack.getString();
			verifyResult.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * Result int only.
	 */
	public static int __unpackVerifyPasswd(ResponseNode response) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}
		return nResult;
	}

	/**
	 * One boolean field under tag 1 into TokenResult; the holder is untouched on any decode error,
	 * and in that case 0 is never returned.
	 */
	public static int __unpackVerifyToken(ResponseNode response, BooleanHolder TokenResult) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			boolean value = pack.getBoolean();
			TokenResult.setValue(value);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One WebLoginStruct field under tag 6; a null ret means the struct is decoded and then
	 * discarded.
	 */
	public static int __unpackWebLogin(ResponseNode response, WebLoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			WebLoginStruct struct = (ret != null) ? ret : new WebLoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One WebLoginStruct field under tag 6, read as in __unpackWebLogin.
	 */
	public static int __unpackWebResetPasswd(ResponseNode response, WebLoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			WebLoginStruct struct = (ret != null) ? ret : new WebLoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}

	/**
	 * One WebLoginStruct field under tag 6, read as in __unpackWebLogin.
	 */
	public static int __unpackWebVerifyDevice(ResponseNode response, WebLoginStruct ret) {
		int result = response.getRetcode();
		if(result != 0) {
			return result;
		}

		PackBuffer pack = new PackBuffer();
		pack.setInBuffer(response.getRspdata());
		int nResult = 0;
		int context = -90006;

		try {
			nResult = pack.getInt();
		}catch(PackException e) {
			return context;
		}

		try {
			if(pack.getByte() < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if(!PackBuffer.matchType(pack.getFieldType().baseType,(byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			WebLoginStruct struct = (ret != null) ? ret : new WebLoginStruct();
			struct.unpackData(pack);
		}catch(PackException e) {
			nResult = (nResult != 0) ? nResult : context;
		}
		return nResult;
	}


	/**
	 * Lazily creates the one shared client with double-checked locking: the unlocked read serves
	 * every call after the first, and the second null test under the lock stops two threads that
	 * both saw null from each building a client.
	 */
	public static IMLoginClient get() {
		if(uniqInstance != null) {
			return uniqInstance;
		}

		uniqLock_.lock();
		try {
			if(uniqInstance == null) {
				uniqInstance = new IMLoginClient();
			}
		} finally {
			uniqLock_.unlock();
		}
		return uniqInstance;
	}


	/**
	 * Convenience overloads from here pass 10000 as lifetime and true as async to the full forms
	 * further down; the async_ ones return whatever asyncCall reports.
	 */
	public int addNewUser(String userId, String userName, StringHolder passwd) {
		return addNewUser(userId, userName, passwd, 10000, true);
	}

	public boolean async_addNewUser(String userId, String userName, AddNewUserCallback callback) {
		return async_addNewUser(userId, userName, callback, 10000, true);
	}

	/**
	 * The request is packed before asyncCall runs, so a null guardDevice fails in the caller's
	 * thread rather than later.
	 */
	public boolean async_checkcodeLogin(String userId, String passwd, String codeId, GuardDevice guardDevice, int authFlag, int lastseq, CheckcodeLoginCallback callback) {
		return async_checkcodeLogin(userId, passwd, codeId, guardDevice, authFlag, lastseq, callback, 10000, true);
	}

	public boolean async_delGuardDevice(int type, String uid, DelGuardDeviceCallback callback) {
		return async_delGuardDevice(type, uid, callback, 10000, true);
	}

	public boolean async_getBusinessToken(GetBusinessTokenCallback callback) {
		return async_getBusinessToken(callback, 10000, true);
	}

	public boolean async_getBusinessTokenByUid(String uid, GetBusinessTokenByUidCallback callback) {
		return async_getBusinessTokenByUid(uid, callback, 10000, true);
	}

	/**
	 * The defaulting rules of __packGetCheckCode apply unchanged: passing "" for uid and 0 for the
	 * ints shortens the request.
	 */
	public boolean async_getCheckCode(String phone, int codeSwitch, int userType, String uid, GetCheckCodeCallback callback) {
		return async_getCheckCode(phone, codeSwitch, userType, uid, callback, 10000, true);
	}

	public boolean async_getGuardDevice(int lastseq, GetGuardDeviceCallback callback) {
		return async_getGuardDevice(lastseq, callback, 10000, true);
	}

	public boolean async_getOpenImToken(String userId, GetOpenImTokenCallback callback) {
		return async_getOpenImToken(userId, callback, 10000, true);
	}

	public boolean async_getOrgAdminId(ArrayList<Long> orgids, GetOrgAdminIdCallback callback) {
		return async_getOrgAdminId(orgids, callback, 10000, true);
	}

	public boolean async_getTwoDimensionCodeToken(GetTwoDimensionCodeTokenCallback callback) {
		return async_getTwoDimensionCodeToken(callback, 10000, true);
	}

	public boolean async_getUidOrgInfo(String uid, int cid, GetUidOrgInfoCallback callback) {
		return async_getUidOrgInfo(uid, cid, callback, 10000, true);
	}

	public boolean async_getUserName(String userId, int companyId, GetUserNameCallback callback) {
		return async_getUserName(userId, companyId, callback, 10000, true);
	}

	public boolean async_getValidOrgIds(String uid, int source, GetValidOrgIdsCallback callback) {
		return async_getValidOrgIds(uid, source, callback, 10000, true);
	}

	public boolean async_modifyName(String userId, String userName, ModifyNameCallback callback) {
		return async_modifyName(userId, userName, callback, 10000, true);
	}

	public boolean async_modifyPasswd(String userId, String oldPasswd, String passwd, ModifyPasswdCallback callback) {
		return async_modifyPasswd(userId, oldPasswd, passwd, callback, 10000, true);
	}

	/**
	 * guardDevice may be null only while ready is false, authFlag is 0 and lastseq is -1, because
	 * packing happens here in the caller's thread.
	 */
	public boolean async_newPasswdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, boolean ready, int authFlag, int lastseq, NewPasswdLoginCallback callback) {
		return async_newPasswdLogin(userId, passwd, netType, guardDevice, ready, authFlag, lastseq, callback, 10000, true);
	}

	public boolean async_newTokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, NewTokenLoginCallback callback) {
		return async_newTokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq, callback, 10000, true);
	}

	public boolean async_newUpdateCheck(String clientType, int version, int osType, NewUpdateCheckCallback callback) {
		return async_newUpdateCheck(clientType, version, osType, callback, 10000, true);
	}

	public boolean async_openApp(String userId, int authFlag, String clientType, int clientOsType, GuardDevice dev, OpenAppCallback callback) {
		return async_openApp(userId, authFlag, clientType, clientOsType, dev, callback, 10000, true);
	}

	/**
	 * guardDevice may be null only while authFlag is 0 and lastseq is -1.
	 */
	public boolean async_passwdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, int authFlag, int lastseq, PasswdLoginCallback callback) {
		return async_passwdLogin(userId, passwd, netType, guardDevice, authFlag, lastseq, callback, 10000, true);
	}

	public boolean async_registUser(String phone, String checkcode, String nickName, String passwd, GuardDevice dev, RegistUserCallback callback) {
		return async_registUser(phone, checkcode, nickName, passwd, dev, callback, 10000, true);
	}

	public boolean async_scanTwoDimensionCode(String uid, String codeId, ScanTwoDimensionCodeCallback callback) {
		return async_scanTwoDimensionCode(uid, codeId, callback, 10000, true);
	}

	public boolean async_serverLogin(String username, String imei, GuardDevice guardDevice, boolean ready, int lastseq, ServerLoginCallback callback) {
		return async_serverLogin(username, imei, guardDevice, ready, lastseq, callback, 10000, true);
	}

	public boolean async_tokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, TokenLoginCallback callback) {
		return async_tokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq, callback, 10000, true);
	}

	public boolean async_twoDimensionCodeConfirm(String uid, String codeId, int authFlag, TwoDimensionCodeConfirmCallback callback) {
		return async_twoDimensionCodeConfirm(uid, codeId, authFlag, callback, 10000, true);
	}

	public boolean async_twoDimensionCodeLogin(String netType, int authFlag, TwoDimensionCodeLoginCallback callback) {
		return async_twoDimensionCodeLogin(netType, authFlag, callback, 10000, true);
	}

	public boolean async_updateCheck(String clientType, int version, UpdateCheckCallback callback) {
		return async_updateCheck(clientType, version, callback, 10000, true);
	}

	public boolean async_userHasLogin(ArrayList<String> users, UserHasLoginCallback callback) {
		return async_userHasLogin(users, callback, 10000, true);
	}

	public boolean async_verifyCheckCode(String userId, String oldPasswd, String passwd, String passwdAlias, GuardDevice device, int version, VerifyCheckCodeCallback callback) {
		return async_verifyCheckCode(userId, oldPasswd, passwd, passwdAlias, device, version, callback, 10000, true);
	}

	public boolean async_verifyLoginCheckCode(String userId, String oldPasswd, GuardDevice dev, int lastseq, VerifyLoginCheckCodeCallback callback) {
		return async_verifyLoginCheckCode(userId, oldPasswd, dev, lastseq, callback, 10000, true);
	}

	public boolean async_verifyOpenImToken(String userId, String netType, String clientType, GuardDevice dev, VerifyOpenImTokenCallback callback) {
		return async_verifyOpenImToken(userId, netType, clientType, dev, callback, 10000, true);
	}

	public boolean async_verifyOpenLoginToken(String uid, String serviceType, VerifyOpenLoginTokenCallback callback) {
		return async_verifyOpenLoginToken(uid, serviceType, callback, 10000, true);
	}

	public boolean async_verifyPasswd(String passwd, VerifyPasswdCallback callback) {
		return async_verifyPasswd(passwd, callback, 10000, true);
	}

	public boolean async_verifyToken(String uid, String tokenType, long validate, VerifyTokenCallback callback) {
		return async_verifyToken(uid, tokenType, validate, callback, 10000, true);
	}

	public boolean async_webLogin(String userId, String netType, String clientType, String token, WebLoginCallback callback) {
		return async_webLogin(userId, netType, clientType, token, callback, 10000, true);
	}

	public boolean async_webResetPasswd(String uid, String pid, String logintoken, String devtoken, String devsecurity, WebResetPasswdCallback callback) {
		return async_webResetPasswd(uid, pid, logintoken, devtoken, devsecurity, callback, 10000, true);
	}

	public boolean async_webVerifyDevice(String uid, String logintoken, String devtoken, String devsecurity, WebVerifyDeviceCallback callback) {
		return async_webVerifyDevice(uid, logintoken, devtoken, devsecurity, callback, 10000, true);
	}

	/**
	 * ret may be null, in which case only the result code reaches the caller.
	 */
	public int checkcodeLogin(String userId, String passwd, String codeId, GuardDevice guardDevice, int authFlag, int lastseq, LoginStruct ret) {
		return checkcodeLogin(userId, passwd, codeId, guardDevice, authFlag, lastseq, ret, 10000, true);
	}

	public int delGuardDevice(int type, String uid) {
		return delGuardDevice(type, uid, 10000, true);
	}

	public int getBusinessToken(StringHolder businessToken) {
		return getBusinessToken(businessToken, 10000, true);
	}

	public int getBusinessTokenByUid(String uid, StringHolder businessToken) {
		return getBusinessTokenByUid(uid, businessToken, 10000, true);
	}

	public int getCheckCode(String phone, int codeSwitch, int userType, String uid, StringHolder checkCode) {
		return getCheckCode(phone, codeSwitch, userType, uid, checkCode, 10000, true);
	}
	/**
	 * devices is appended to, so an empty list yields only this reply's devices.
	 */
	public int getGuardDevice(int lastseq, ArrayList<GuardDevice> devices) {
		return getGuardDevice(lastseq, devices, 10000, true);
	}
	public int getOpenImToken(String userId, StringHolder token) {
		return getOpenImToken(userId, token, 10000, true);
	}
	/**
	 * orgids feeds the request and orgAdmins receives the reply; organisations with no admins come
	 * back mapped to null.
	 */
	public int getOrgAdminId(ArrayList<Long> orgids, TreeMap<Long, ArrayList<String>> orgAdmins) {
		return getOrgAdminId(orgids, orgAdmins, 10000, true);
	}
	public int getTwoDimensionCodeToken(StringHolder codeId) {
		return getTwoDimensionCodeToken(codeId, 10000, true);
	}
	public int getUidOrgInfo(String uid, int cid, ArrayList<UidOrgInfo> uoiList) {
		return getUidOrgInfo(uid, cid, uoiList, 10000, true);
	}
	public int getUserName(String userId, int companyId, UserProfile profile) {
		return getUserName(userId, companyId, profile, 10000, true);
	}
	public int getValidOrgIds(String uid, int source, ArrayList<Long> orgids) {
		return getValidOrgIds(uid, source, orgids, 10000, true);
	}
	public int modifyName(String userId, String userName) {
		return modifyName(userId, userName, 10000, true);
	}
	public int modifyPasswd(String userId, String oldPasswd, String passwd) {
		return modifyPasswd(userId, oldPasswd, passwd, 10000, true);
	}
	public int newPasswdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, boolean ready, int authFlag, int lastseq, LoginStruct ret) {
		return newPasswdLogin(userId, passwd, netType, guardDevice, ready, authFlag, lastseq, ret, 10000, true);
	}
	public int newTokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, LoginStruct ret) {
		return newTokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq, ret, 10000, true);
	}
	public int newUpdateCheck(String clientType, int version, int osType, UpdateStruct updateinfo) {
		return newUpdateCheck(clientType, version, osType, updateinfo, 10000, true);
	}
	/**
	 * Takes only async: a notification has no lifetime and no reply to decode.
	 */
	public boolean notifyHwToken(String hw_token, ArrayList<String> users) {
		return notifyHwToken(hw_token, users, true);
	}
	public int openApp(String userId, int authFlag, String clientType, int clientOsType, GuardDevice dev) {
		return openApp(userId, authFlag, clientType, clientOsType, dev, 10000, true);
	}
	/**
	 * The six output arguments are filled only as far as decoding gets, in the order given by
	 * __unpackPasswdLogin.
	 */
	public int passwdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, int authFlag, int lastseq, StringHolder isNewUser, StringHolder token, LongHolder id, ArrayList<Long> orgids, LongHolder ts, StringHolder spId) {
		return passwdLogin(userId, passwd, netType, guardDevice, authFlag, lastseq, isNewUser, token, id, orgids, ts, spId, 10000, true);
	}
	public int registUser(String phone, String checkcode, String nickName, String passwd, GuardDevice dev) {
		return registUser(phone, checkcode, nickName, passwd, dev, 10000, true);
	}
	public int scanTwoDimensionCode(String uid, String codeId, StringHolder scannedUid) {
		return scanTwoDimensionCode(uid, codeId, scannedUid, 10000, true);
	}
	public int serverLogin(String username, String imei, GuardDevice guardDevice, boolean ready, int lastseq, LoginStruct ret) {
		return serverLogin(username, imei, guardDevice, ready, lastseq, ret, 10000, true);
	}
	/**
	 * The eight outputs are filled in field order and stop at the first decode error, so they are
	 * complete only when 0 is returned.
	 */
	public int tokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, StringHolder isNewUser, LongHolder id, ArrayList<Long> orgids, LongHolder ts, BooleanHolder isImport, StringHolder spId, BooleanHolder isOpenChat, StringHolder newToken) {
		return tokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq, isNewUser, id, orgids, ts, isImport, spId, isOpenChat, newToken, 10000, true);
	}
	public int twoDimensionCodeConfirm(String uid, String codeId, int authFlag) {
		return twoDimensionCodeConfirm(uid, codeId, authFlag, 10000, true);
	}
	public int twoDimensionCodeLogin(String netType, int authFlag, WebLoginStruct ret, StringHolder codeId) {
		return twoDimensionCodeLogin(netType, authFlag, ret, codeId, 10000, true);
	}
	/**
	 * latestVersion receives the version the server returns, separate from the version argument
	 * that is sent.
	 */
	public int updateCheck(String clientType, int version, IntHolder latestVersion, StringHolder url, StringHolder md5) {
		return updateCheck(clientType, version, latestVersion, url, md5, 10000, true);
	}
	public int userHasLogin(ArrayList<String> users, ArrayList<UserLoginStatus> loginList) {
		return userHasLogin(users, loginList, 10000, true);
	}
	public int verifyCheckCode(String userId, String oldPasswd, String passwd, String passwdAlias, GuardDevice device, int version) {
		return verifyCheckCode(userId, oldPasswd, passwd, passwdAlias, device, version, 10000, true);
	}
	public int verifyLoginCheckCode(String userId, String oldPasswd, GuardDevice dev, int lastseq) {
		return verifyLoginCheckCode(userId, oldPasswd, dev, lastseq, 10000, true);
	}
	public int verifyOpenImToken(String userId, String netType, String clientType, GuardDevice dev, LoginStruct ret) {
		return verifyOpenImToken(userId, netType, clientType, dev, ret, 10000, true);
	}
	public int verifyOpenLoginToken(String uid, String serviceType, StringHolder verifyResult) {
		return verifyOpenLoginToken(uid, serviceType, verifyResult, 10000, true);
	}
	public int verifyPasswd(String passwd) {
		return verifyPasswd(passwd, 10000, true);
	}
	public int verifyToken(String uid, String tokenType, long validate, BooleanHolder TokenResult) {
		return verifyToken(uid, tokenType, validate, TokenResult, 10000, true);
	}
	public int webLogin(String userId, String netType, String clientType, String token, WebLoginStruct ret) {
		return webLogin(userId, netType, clientType, token, ret, 10000, true);
	}
	public int webResetPasswd(String uid, String pid, String logintoken, String devtoken, String devsecurity, WebLoginStruct ret) {
		return webResetPasswd(uid, pid, logintoken, devtoken, devsecurity, ret, 10000, true);
	}
	public int webVerifyDevice(String uid, String logintoken, String devtoken, String devsecurity, WebLoginStruct ret) {
		return webVerifyDevice(uid, logintoken, devtoken, devsecurity, ret, 10000, true);
	}

	/**
	 * Blocking form: packs the request, sends it with invoke to service "IMLogin" under the method
	 * name "addNewUser", and decodes the returned ResponseNode into passwd. Each method in this
	 * class pairs its own name string with its own __pack and __unpack, and those strings must
	 * match what the remote side expects.
	 */
	public int addNewUser(String userId, String userName, StringHolder passwd, int lifetime, boolean async) {
		return __unpackAddNewUser(invoke("IMLogin", "addNewUser", __packAddNewUser(userId, userName), lifetime, async), passwd);
	}

	/**
	 * Non-blocking form: the same packed bytes go to asyncCall with the callback, and no __unpack
	 * method is called here, so this class does not decode the reply on this path.
	 */
	public boolean async_addNewUser(String userId, String userName, AddNewUserCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "addNewUser", __packAddNewUser(userId, userName), callback, lifetime, async);
	}

	public boolean async_checkcodeLogin(String userId, String passwd, String codeId, GuardDevice guardDevice, int authFlag, int lastseq, CheckcodeLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "checkcodeLogin", __packCheckcodeLogin(userId, passwd, codeId, guardDevice, authFlag, lastseq), callback, lifetime, async);
	}

	public boolean async_delGuardDevice(int type, String uid, DelGuardDeviceCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "delGuardDevice", __packDelGuardDevice(type, uid), callback, lifetime, async);
	}

	public boolean async_getBusinessToken(GetBusinessTokenCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getBusinessToken", __packGetBusinessToken(), callback, lifetime, async);
	}

	public boolean async_getBusinessTokenByUid(String uid, GetBusinessTokenByUidCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getBusinessTokenByUid", __packGetBusinessTokenByUid(uid), callback, lifetime, async);
	}

	public boolean async_getCheckCode(String phone, int codeSwitch, int userType, String uid, GetCheckCodeCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getCheckCode", __packGetCheckCode(phone, codeSwitch, userType, uid), callback, lifetime, async);
	}

	public boolean async_getGuardDevice(int lastseq, GetGuardDeviceCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getGuardDevice", __packGetGuardDevice(lastseq), callback, lifetime, async);
	}

	public boolean async_getOpenImToken(String userId, GetOpenImTokenCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getOpenImToken", __packGetOpenImToken(userId), callback, lifetime, async);
	}

	public boolean async_getOrgAdminId(ArrayList<Long> orgids, GetOrgAdminIdCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getOrgAdminId", __packGetOrgAdminId(orgids), callback, lifetime, async);
	}

	public boolean async_getTwoDimensionCodeToken(GetTwoDimensionCodeTokenCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getTwoDimensionCodeToken", __packGetTwoDimensionCodeToken(), callback, lifetime, async);
	}

	public boolean async_getUidOrgInfo(String uid, int cid, GetUidOrgInfoCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getUidOrgInfo", __packGetUidOrgInfo(uid, cid), callback, lifetime, async);
	}

	public boolean async_getUserName(String userId, int companyId, GetUserNameCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getUserName", __packGetUserName(userId, companyId), callback, lifetime, async);
	}

	public boolean async_getValidOrgIds(String uid, int source, GetValidOrgIdsCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "getValidOrgIds", __packGetValidOrgIds(uid, source), callback, lifetime, async);
	}

	public boolean async_modifyName(String userId, String userName, ModifyNameCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "modifyName", __packModifyName(userId, userName), callback, lifetime, async);
	}

	public boolean async_modifyPasswd(String userId, String oldPasswd, String passwd, ModifyPasswdCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "modifyPasswd", __packModifyPasswd(userId, oldPasswd, passwd), callback, lifetime, async);
	}

	public boolean async_newPasswdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, boolean ready, int authFlag, int lastseq, NewPasswdLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "newPasswdLogin", __packNewPasswdLogin(userId, passwd, netType, guardDevice, ready, authFlag, lastseq), callback, lifetime, async);
	}

	public boolean async_newTokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, NewTokenLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "newTokenLogin", __packNewTokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq), callback, lifetime, async);
	}

	public boolean async_newUpdateCheck(String clientType, int version, int osType, NewUpdateCheckCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "newUpdateCheck", __packNewUpdateCheck(clientType, version, osType), callback, lifetime, async);
	}

	public boolean async_openApp(String userId, int authFlag, String clientType, int clientOsType, GuardDevice dev, OpenAppCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "openApp", __packOpenApp(userId, authFlag, clientType, clientOsType, dev), callback, lifetime, async);
	}

	public boolean async_passwdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, int authFlag, int lastseq, PasswdLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "passwdLogin", __packPasswdLogin(userId, passwd, netType, guardDevice, authFlag, lastseq), callback, lifetime, async);
	}

	public boolean async_registUser(String phone, String checkcode, String nickName, String passwd, GuardDevice dev, RegistUserCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "registUser", __packRegistUser(phone, checkcode, nickName, passwd, dev), callback, lifetime, async);
	}

	public boolean async_scanTwoDimensionCode(String uid, String codeId, ScanTwoDimensionCodeCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "scanTwoDimensionCode", __packScanTwoDimensionCode(uid, codeId), callback, lifetime, async);
	}

	public boolean async_serverLogin(String username, String imei, GuardDevice guardDevice, boolean ready, int lastseq, ServerLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "serverLogin", __packServerLogin(username, imei, guardDevice, ready, lastseq), callback, lifetime, async);
	}

	public boolean async_tokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, TokenLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "tokenLogin", __packTokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq), callback, lifetime, async);
	}

	public boolean async_twoDimensionCodeConfirm(String uid, String codeId, int authFlag, TwoDimensionCodeConfirmCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "twoDimensionCodeConfirm", __packTwoDimensionCodeConfirm(uid, codeId, authFlag), callback, lifetime, async);
	}

	public boolean async_twoDimensionCodeLogin(String netType, int authFlag, TwoDimensionCodeLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "twoDimensionCodeLogin", __packTwoDimensionCodeLogin(netType, authFlag), callback, lifetime, async);
	}

	public boolean async_updateCheck(String clientType, int version, UpdateCheckCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "updateCheck", __packUpdateCheck(clientType, version), callback, lifetime, async);
	}

	public boolean async_userHasLogin(ArrayList<String> users, UserHasLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "userHasLogin", __packUserHasLogin(users), callback, lifetime, async);
	}

	public boolean async_verifyCheckCode(String userId, String oldPasswd, String passwd, String passwdAlias, GuardDevice device, int version, VerifyCheckCodeCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "verifyCheckCode", __packVerifyCheckCode(userId, oldPasswd, passwd, passwdAlias, device, version), callback, lifetime, async);
	}

	public boolean async_verifyLoginCheckCode(String userId, String oldPasswd, GuardDevice dev, int lastseq, VerifyLoginCheckCodeCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "verifyLoginCheckCode", __packVerifyLoginCheckCode(userId, oldPasswd, dev, lastseq), callback, lifetime, async);
	}

	public boolean async_verifyOpenImToken(String userId, String netType, String clientType, GuardDevice dev, VerifyOpenImTokenCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "verifyOpenImToken", __packVerifyOpenImToken(userId, netType, clientType, dev), callback, lifetime, async);
	}

	public boolean async_verifyOpenLoginToken(String uid, String serviceType, VerifyOpenLoginTokenCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "verifyOpenLoginToken", __packVerifyOpenLoginToken(uid, serviceType), callback, lifetime, async);
	}

	public boolean async_verifyPasswd(String passwd, VerifyPasswdCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "verifyPasswd", __packVerifyPasswd(passwd), callback, lifetime, async);
	}

	public boolean async_verifyToken(String uid, String tokenType, long validate, VerifyTokenCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "verifyToken", __packVerifyToken(uid, tokenType, validate), callback, lifetime, async);
	}

	public boolean async_webLogin(String userId, String netType, String clientType, String token, WebLoginCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "webLogin", __packWebLogin(userId, netType, clientType, token), callback, lifetime, async);
	}

	public boolean async_webResetPasswd(String uid, String pid, String logintoken, String devtoken, String devsecurity, WebResetPasswdCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "webResetPasswd", __packWebResetPasswd(uid, pid, logintoken, devtoken, devsecurity), callback, lifetime, async);
	}

	public boolean async_webVerifyDevice(String uid, String logintoken, String devtoken, String devsecurity, WebVerifyDeviceCallback callback, int lifetime, boolean async) {
		return asyncCall("IMLogin", "webVerifyDevice", __packWebVerifyDevice(uid, logintoken, devtoken, devsecurity), callback, lifetime, async);
	}

	/**
	 * ret may be null; the reply is still checked but its struct is not returned.
	 */
	public int checkcodeLogin(String userId, String passwd, String codeId, GuardDevice guardDevice, int authFlag, int lastseq, LoginStruct ret, int lifetime, boolean async) {
		return __unpackCheckcodeLogin(invoke("IMLogin", "checkcodeLogin", __packCheckcodeLogin(userId, passwd, codeId, guardDevice, authFlag, lastseq), lifetime, async),ret);
	}

	/**
	 * Returns the transport retcode, the server's result int, or -90006 when even that int is
	 * missing.
	 */
	public int delGuardDevice(int type, String uid, int lifetime, boolean async) {
		return __unpackDelGuardDevice(invoke("IMLogin", "delGuardDevice", __packDelGuardDevice(type, uid), lifetime, async));
	}

	public int getBusinessToken(StringHolder businessToken, int lifetime, boolean async) {
		return __unpackGetBusinessToken(invoke("IMLogin", "getBusinessToken", __packGetBusinessToken(), lifetime, async),businessToken);
	}

	public int getBusinessTokenByUid(String uid, StringHolder businessToken, int lifetime, boolean async) {
		return __unpackGetBusinessTokenByUid(invoke("IMLogin", "getBusinessTokenByUid", __packGetBusinessTokenByUid(uid), lifetime, async),businessToken);
	}

	public int getCheckCode(String phone, int codeSwitch, int userType, String uid, StringHolder checkCode, int lifetime, boolean async) {
		return __unpackGetCheckCode(invoke("IMLogin", "getCheckCode", __packGetCheckCode(phone, codeSwitch, userType, uid), lifetime, async),checkCode);
	}

	/**
	 * Any decode failure after the length leaves devices holding the records read so far.
	 */
	public int getGuardDevice(int lastseq, ArrayList<GuardDevice> devices, int lifetime, boolean async) {
		return __unpackGetGuardDevice(invoke("IMLogin", "getGuardDevice", __packGetGuardDevice(lastseq), lifetime, async),devices);
	}

	public int getOpenImToken(String userId, StringHolder token, int lifetime, boolean async) {
		return __unpackGetOpenImToken(invoke("IMLogin", "getOpenImToken", __packGetOpenImToken(userId), lifetime, async),token);
	}

	/**
	 * orgids is only read for packing; a null list is sent as an empty marker byte rather than
	 * rejected.
	 */
	public int getOrgAdminId(ArrayList<Long> orgids, TreeMap<Long, ArrayList<String>> orgAdmins, int lifetime, boolean async) {
		return __unpackGetOrgAdminId(invoke("IMLogin", "getOrgAdminId", __packGetOrgAdminId(orgids), lifetime, async),orgAdmins);
	}

	public int getTwoDimensionCodeToken(StringHolder codeId, int lifetime, boolean async) {
		return __unpackGetTwoDimensionCodeToken(invoke("IMLogin", "getTwoDimensionCodeToken", __packGetTwoDimensionCodeToken(), lifetime, async),codeId);
	}

	public int getUidOrgInfo(String uid, int cid, ArrayList<UidOrgInfo> uoiList, int lifetime, boolean async) {
		return __unpackGetUidOrgInfo(invoke("IMLogin", "getUidOrgInfo", __packGetUidOrgInfo(uid, cid), lifetime, async),uoiList);
	}

	public int getUserName(String userId, int companyId, UserProfile profile, int lifetime, boolean async) {
		return __unpackGetUserName(invoke("IMLogin", "getUserName", __packGetUserName(userId, companyId), lifetime, async),profile);
	}

	public int getValidOrgIds(String uid, int source, ArrayList<Long> orgids, int lifetime, boolean async) {
		return __unpackGetValidOrgIds(invoke("IMLogin", "getValidOrgIds", __packGetValidOrgIds(uid, source), lifetime, async),orgids);
	}

	public int modifyName(String userId, String userName, int lifetime, boolean async) {
		return __unpackModifyName(invoke("IMLogin", "modifyName", __packModifyName(userId, userName), lifetime, async));
	}

	public int modifyPasswd(String userId, String oldPasswd, String passwd, int lifetime, boolean async) {
		return __unpackModifyPasswd(invoke("IMLogin", "modifyPasswd", __packModifyPasswd(userId, oldPasswd, passwd), lifetime, async));
	}

	public int newPasswdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, boolean ready, int authFlag, int lastseq, LoginStruct ret, int lifetime, boolean async) {
		return __unpackNewPasswdLogin(invoke("IMLogin", "newPasswdLogin", __packNewPasswdLogin(userId, passwd, netType, guardDevice, ready, authFlag, lastseq), lifetime, async), ret);
	}

	public int newTokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, LoginStruct ret, int lifetime, boolean async) {
		return __unpackNewTokenLogin(invoke("IMLogin", "newTokenLogin", __packNewTokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq), lifetime, async), ret);
	}

	public int newUpdateCheck(String clientType, int version, int osType, UpdateStruct updateinfo, int lifetime, boolean async) {
		return __unpackNewUpdateCheck(invoke("IMLogin", "newUpdateCheck", __packNewUpdateCheck(clientType, version, osType), lifetime, async), updateinfo);
	}

	/**
	 * One-way: notify gets the packed bytes and the async flag, and its boolean is returned as is;
	 * no reply is read.
	 */
	public boolean notifyHwToken(String hw_token, ArrayList<String> users, boolean async) {
		return notify("IMLogin", "notifyHwToken", __packNotifyHwToken(hw_token, users), async);
	}

	public int openApp(String userId, int authFlag, String clientType, int clientOsType, GuardDevice dev, int lifetime, boolean async) {
		return __unpackOpenApp(invoke("IMLogin", "openApp", __packOpenApp(userId, authFlag, clientType, clientOsType, dev), lifetime, async));
	}

	/**
	 * Packing and decoding use different shapes: six request fields at most, six reply fields at
	 * least.
	 */
	public int passwdLogin(String userId, String passwd, String netType, GuardDevice guardDevice, int authFlag, int lastseq, StringHolder isNewUser, StringHolder token, LongHolder id, ArrayList<Long> orgids, LongHolder ts, StringHolder spId, int lifetime, boolean async) {
		return __unpackPasswdLogin(invoke("IMLogin", "passwdLogin", __packPasswdLogin(userId, passwd, netType, guardDevice, authFlag, lastseq), lifetime, async), isNewUser, token, id, orgids, ts, spId);
	}

	public int registUser(String phone, String checkcode, String nickName, String passwd, GuardDevice dev, int lifetime, boolean async) {
		return __unpackRegistUser(invoke("IMLogin", "registUser", __packRegistUser(phone, checkcode, nickName, passwd, dev), lifetime, async));
	}

	public int scanTwoDimensionCode(String uid, String codeId, StringHolder scannedUid, int lifetime, boolean async) {
		return __unpackScanTwoDimensionCode(invoke("IMLogin", "scanTwoDimensionCode", __packScanTwoDimensionCode(uid, codeId), lifetime, async),scannedUid);
	}

	public int serverLogin(String username, String imei, GuardDevice guardDevice, boolean ready, int lastseq, LoginStruct ret, int lifetime, boolean async) {
		return __unpackServerLogin(invoke("IMLogin", "serverLogin", __packServerLogin(username, imei, guardDevice, ready, lastseq), lifetime, async), ret);
	}

	/**
	 * Packed with __packTokenLogin but decoded with __unpackTokenLogin, whose eight-field reply
	 * differs from the single LoginStruct that newTokenLogin reads for the same request layout.
	 */
	public int tokenLogin(String userId, String netType, String clientType, String oldToken, int authFlag, int lastseq, StringHolder isNewUser, LongHolder id, ArrayList<Long> orgids, LongHolder ts, BooleanHolder isImport, StringHolder spId, BooleanHolder isOpenChat, StringHolder newToken, int lifetime, boolean async) {
		return __unpackTokenLogin(invoke("IMLogin", "tokenLogin", __packTokenLogin(userId, netType, clientType, oldToken, authFlag, lastseq), lifetime, async), isNewUser, id, orgids, ts, isImport, spId, isOpenChat, newToken);
	}

	public int twoDimensionCodeConfirm(String uid, String codeId, int authFlag, int lifetime, boolean async) {
		return __unpackTwoDimensionCodeConfirm(invoke("IMLogin", "twoDimensionCodeConfirm", __packTwoDimensionCodeConfirm(uid, codeId, authFlag), lifetime, async));
	}

	/**
	 * codeId is filled only after the WebLoginStruct has been fully decoded, since it follows the
	 * struct in the reply.
	 */
	public int twoDimensionCodeLogin(String netType, int authFlag, WebLoginStruct ret, StringHolder codeId, int lifetime, boolean async) {
		return __unpackTwoDimensionCodeLogin(invoke("IMLogin", "twoDimensionCodeLogin", __packTwoDimensionCodeLogin(netType, authFlag), lifetime, async), ret, codeId);
	}

	/**
	 * url and md5 are read after version, so a short reply can leave version updated and the two
	 * strings unchanged.
	 */
	public int updateCheck(String clientType, int version, IntHolder latestVersion, StringHolder url, StringHolder md5, int lifetime, boolean async) {
		return __unpackUpdateCheck(invoke("IMLogin", "updateCheck", __packUpdateCheck(clientType, version), lifetime, async), latestVersion, url, md5);
	}

	/**
	 * users is packed as a string list, with null sent as a 0 byte; loginList is appended to.
	 */
	public int userHasLogin(ArrayList<String> users, ArrayList<UserLoginStatus> loginList, int lifetime, boolean async) {
		return __unpackUserHasLogin(invoke("IMLogin", "userHasLogin", __packUserHasLogin(users), lifetime, async), loginList);
	}

	/**
	 * device must be non-null when version is non-zero, as packing dereferences it for counts 5
	 * and 6.
	 */
	public int verifyCheckCode(String userId, String oldPasswd, String passwd, String passwdAlias, GuardDevice device, int version, int lifetime, boolean async) {
		return __unpackVerifyCheckCode(invoke("IMLogin", "verifyCheckCode", __packVerifyCheckCode(userId, oldPasswd, passwd, passwdAlias, device, version), lifetime, async));
	}

	/**
	 * dev is packed unconditionally, and lastseq 0 is the value left off the wire.
	 */
	public int verifyLoginCheckCode(String userId, String oldPasswd, GuardDevice dev, int lastseq, int lifetime, boolean async) {
		return __unpackVerifyLoginCheckCode(invoke("IMLogin", "verifyLoginCheckCode", __packVerifyLoginCheckCode(userId, oldPasswd, dev, lastseq), lifetime, async));
	}

	public int verifyOpenImToken(String userId, String netType, String clientType, GuardDevice dev, LoginStruct ret, int lifetime, boolean async) {
		return __unpackVerifyOpenImToken(invoke("IMLogin", "verifyOpenImToken", __packVerifyOpenImToken(userId, netType, clientType, dev), lifetime, async), ret);
	}

	public int verifyOpenLoginToken(String uid, String serviceType, StringHolder verifyResult, int lifetime, boolean async) {
		return __unpackVerifyOpenLoginToken(invoke("IMLogin", "verifyOpenLoginToken", __packVerifyOpenLoginToken(uid, serviceType), lifetime, async), verifyResult);
	}

	public int verifyPasswd(String passwd, int lifetime, boolean async) {
		return __unpackVerifyPasswd(invoke("IMLogin", "verifyPasswd", __packVerifyPasswd(passwd), lifetime, async));
	}

	/**
	 * TokenResult is meaningful only when 0 is returned, because every decode error leaves it
	 * untouched.
	 */
	public int verifyToken(String uid, String tokenType, long validate, BooleanHolder TokenResult, int lifetime, boolean async) {
		return __unpackVerifyToken(invoke("IMLogin", "verifyToken", __packVerifyToken(uid, tokenType, validate), lifetime, async), TokenResult);
	}

	/**
	 * ret may be null; the decoded struct is then discarded and only the code is returned.
	 */
	public int webLogin(String userId, String netType, String clientType, String token, WebLoginStruct ret, int lifetime, boolean async) {
		return __unpackWebLogin(invoke("IMLogin", "webLogin", __packWebLogin(userId, netType, clientType, token), lifetime, async), ret);
	}

	public int webResetPasswd(String uid, String pid, String logintoken, String devtoken, String devsecurity, WebLoginStruct ret, int lifetime, boolean async) {
		return __unpackWebResetPasswd(invoke("IMLogin", "webResetPasswd", __packWebResetPasswd(uid, pid, logintoken, devtoken, devsecurity), lifetime, async), ret);
	}

	/**
	 * Same flow as webResetPasswd with one field fewer in the request; ret receives the decoded
	 * WebLoginStruct when non-null.
	 */
	public int webVerifyDevice(String uid, String logintoken, String devtoken, String devsecurity, WebLoginStruct ret, int lifetime, boolean async) {
		return __unpackWebVerifyDevice(invoke("IMLogin", "webVerifyDevice", __packWebVerifyDevice(uid, logintoken, devtoken, devsecurity), lifetime, async), ret);
	}
}
