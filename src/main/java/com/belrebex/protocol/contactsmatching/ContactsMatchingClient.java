/*
 * Client stub for the "ContactsMatching" service. Each operation has a static pack method that
 * builds the request bytes and a static unpack method that turns a ResponseNode into a return code
 * plus output values. The blocking call feeds invoke's result straight into unpack, while the
 * async call hands the request and a callback to asyncCall. The callback classes reuse the same
 * static unpack methods, so both paths decode replies identically. Overloads without timeout and
 * now pass 10000 and true.
 */
package com.belrebex.protocol.contactsmatching;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class ContactsMatchingClient extends AaceInvoker {
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Written once under uniqLock_; volatile so the unlocked read in get sees a fully constructed
	 * instance.
	 */
	private static volatile ContactsMatchingClient uniqInstance = null;

	public static ContactsMatchingClient get() {
		// The fast path reads the field once without locking; the second check under the lock
		// stops two threads that both saw null from each creating an instance.
		ContactsMatchingClient tmp = uniqInstance;
		if (tmp != null) {
			return tmp;
		}

		uniqLock_.lock();
		tmp = uniqInstance;
		if (tmp != null) {
			uniqLock_.unlock();
			return tmp;
		}

		uniqInstance = new ContactsMatchingClient();

		uniqLock_.unlock();
		return uniqInstance;
	}

	public static byte[] __packGetMatchingPeople(int type) {
		PackBuffer __buffer = new PackBuffer();

		// The request is one field: count byte 1, int tag 2, then type, so the array is sized
		// exactly for those bytes.
		byte ___result[] = new byte[2 // 1 + 1
				+ PackBuffer.sizeOfInt(type) //type
		];

		__buffer.setOutput(___result);
		__buffer.writeByte((byte) 1);
		__buffer.writeByte((byte) 2);
		__buffer.writeInt(type);
		return ___result;
	}

	public static byte[] __packModifyUserFlag(ArrayList<String> mobiles) {
		PackBuffer __buffer = new PackBuffer();

		byte ___result[];
		// Starts at 4 for a null list: count byte, vector tag, string element tag and a single
		// zero byte. Otherwise it is 3 tag bytes plus the int count and every string, e.g. an
		// empty list gives 3 + sizeOfInt(0).
		int __size = 4;
		if (mobiles != null) {
			__size = 0;
			__size += 3;

			__size += PackBuffer.sizeOfInt(mobiles.size());
			for (int __i = 0; __i < mobiles.size(); ++__i) {
				__size += PackBuffer.sizeOfString(((mobiles.get(__i))));
			}

		}

		___result = new byte[__size];
		__buffer.setOutput(___result);
		__buffer.writeByte((byte) 1);
		__buffer.writeByte((byte) 4);

		__buffer.writeByte((byte) 3);
		if (mobiles == null) {
			__buffer.writeByte((byte) 0);
		} else {
			__buffer.writeInt(mobiles.size());
			for (int __i = 0; __i < mobiles.size(); ++__i) {
				__buffer.writeString(((mobiles.get(__i))));
			}
		}
		return ___result;
	}

	public static byte[] __packUploadContacts(ArrayList<String> mobiles) {
		PackBuffer __buffer = new PackBuffer();

		byte ___result[];
		// Same sizing and layout as __packModifyUserFlag; only the method name sent differs.
		int __size = 4;
		if (mobiles != null) {
			__size = 0;
			__size += 3;

			__size += PackBuffer.sizeOfInt(mobiles.size());
			for (int __i = 0; __i < mobiles.size(); ++__i) {
				__size += PackBuffer.sizeOfString(((mobiles.get(__i))));
			}

		}

		___result = new byte[__size];
		__buffer.setOutput(___result);
		__buffer.writeByte((byte) 1);
		__buffer.writeByte((byte) 4);

		__buffer.writeByte((byte) 3);
		if (mobiles == null) {
			__buffer.writeByte((byte) 0);
		} else {
			__buffer.writeInt(mobiles.size());
			for (int __i = 0; __i < mobiles.size(); ++__i) {
				__buffer.writeString(((mobiles.get(__i))));
			}
		}
		return ___result;
	}

	/**
	 * Returns a non-zero transport return code unchanged without touching the outputs. Otherwise
	 * the body starts with the service's own int return code, then a timestamp and two vectors of
	 * MatchingPeople, appended to add and delete while keeping their existing contents.
	 */
	public static int __unpackGetMatchingPeople(ResponseNode __rootNode, IntHolder timestamp,
			ArrayList<MatchingPeople> add, ArrayList<MatchingPeople> delete) {
		int __retcode = 0;
		__retcode = __rootNode.getRetcode();
		if (__retcode != 0) {
			return __retcode;
		}

		PackBuffer __buffer = new PackBuffer();
		__buffer.setInput(__rootNode.getRspdata());
		try {
			__retcode = __buffer.readInt();

			byte __objtype = 0;

			__objtype = __buffer.readByte();
			// Fewer than three fields means timestamp, add or delete would be missing.
			if (__objtype < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 2)) {

				timestamp.setValue(__buffer.readInt());
			} else {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			}

			if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 4)) {

				int __vectorsize = 0;
				__vectorsize = __buffer.readInt();
				// Negative counts or counts above 10485760 fail before any capacity is reserved.
				if (__vectorsize > 10485760 || __vectorsize < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				add.ensureCapacity(__vectorsize);

				for (int __i = 0; __i < __vectorsize; ++__i) {
					MatchingPeople __var = new MatchingPeople();
					// Each entry decodes itself, including skipping any extra fields it carries.
					__var.unpackData(__buffer);
					add.add(__var);
				}

			} else {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			}

			if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 4)) {

				int __vectorsize = 0;
				__vectorsize = __buffer.readInt();
				if (__vectorsize > 10485760 || __vectorsize < 0) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}

				delete.ensureCapacity(__vectorsize);

				for (int __i = 0; __i < __vectorsize; ++__i) {
					MatchingPeople __var = new MatchingPeople();
					__var.unpackData(__buffer);
					delete.add(__var);
				}

			} else {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			}

		} catch (PackException e) {
			// A decode failure after a zero service code is reported as -90006, while a non-zero
			// service code that was already read is returned as is. In either case the outputs may
			// hold entries decoded before the failure.
			if (__retcode == 0) {
				__retcode = -90006;
			}
		}

		return __retcode;
	}

	public boolean async_getMatchingPeople(int type, GetMatchingPeopleCallback cb) {
		return async_getMatchingPeople(type, cb, 10000, true);
	}

	public boolean async_getMatchingPeople(int type, GetMatchingPeopleCallback cb, int timeout, boolean now) {
		return asyncCall("ContactsMatching", "getMatchingPeople", __packGetMatchingPeople(type), cb, timeout, now);
	}

	public int getMatchingPeople(int type, IntHolder timestamp, ArrayList<MatchingPeople> add,
			ArrayList<MatchingPeople> delete) {

		return getMatchingPeople(type, timestamp, add, delete, 10000, true);
	}

	public int getMatchingPeople(int type, IntHolder timestamp, ArrayList<MatchingPeople> add,
			ArrayList<MatchingPeople> delete, int timeout, boolean now) {

		return __unpackGetMatchingPeople(
				invoke("ContactsMatching", "getMatchingPeople", __packGetMatchingPeople(type), timeout, now), timestamp,
				add, delete);
	}

	/**
	 * The reply carries only the service return code, with the same transport-code and -90006
	 * handling as __unpackGetMatchingPeople.
	 */
	public static int __unpackModifyUserFlag(ResponseNode __rootNode) {
		int __retcode = 0;
		__retcode = __rootNode.getRetcode();
		if (__retcode != 0) {
			return __retcode;
		}

		PackBuffer __buffer = new PackBuffer();
		__buffer.setInput(__rootNode.getRspdata());
		try {

			__retcode = __buffer.readInt();

		} catch (PackException e) {
			if (__retcode == 0) {
				__retcode = -90006;
			}
		}

		return __retcode;
	}

	public boolean async_modifyUserFlag(ArrayList<String> mobiles, ModifyUserFlagCallback cb) {
		return async_modifyUserFlag(mobiles, cb, 10000, true);
	}

	public boolean async_modifyUserFlag(ArrayList<String> mobiles, ModifyUserFlagCallback cb, int timeout, boolean now) {
		return asyncCall("ContactsMatching", "modifyUserFlag", __packModifyUserFlag(mobiles), cb, timeout, now);
	}

	public int modifyUserFlag(ArrayList<String> mobiles) {
		return modifyUserFlag(mobiles, 10000, true);
	}

	public int modifyUserFlag(ArrayList<String> mobiles, int timeout, boolean now) {
		return __unpackModifyUserFlag(invoke("ContactsMatching", "modifyUserFlag", __packModifyUserFlag(mobiles),
				timeout, now));
	}

	public boolean notifyGetMatchingPeople() {
		return notifyGetMatchingPeople(true);
	}

	public boolean notifyGetMatchingPeople(boolean now) {
		// One-way message with no reply decoding; the body is the single byte from
		// __packNotifyGetMatchingPeople.
		return notify("ContactsMatching", "notifyGetMatchingPeople", __packNotifyGetMatchingPeople(), now);
	}

	public static byte[] __packNotifyGetMatchingPeople() {
		// A lone zero byte, in the position where other requests put their field count.
		return new byte[]{0};
	}

	/**
	 * Decoded exactly like __unpackModifyUserFlag.
	 */
	public static int __unpackUploadContacts(ResponseNode __rootNode) {
		int __retcode = 0;
		__retcode = __rootNode.getRetcode();
		if (__retcode != 0) {
			return __retcode;
		}

		PackBuffer __buffer = new PackBuffer();
		__buffer.setInput(__rootNode.getRspdata());
		try {

			__retcode = __buffer.readInt();

		} catch (PackException e) {
			if (__retcode == 0) {
				__retcode = -90006;
			}
		}

		return __retcode;
	}

	public boolean async_uploadContacts(ArrayList<String> mobiles, UploadContactsCallback cb) {
		return async_uploadContacts(mobiles, cb, 10000, true);
	}

	public boolean async_uploadContacts(ArrayList<String> mobiles, UploadContactsCallback cb, int timeout,
			boolean now) {
		return asyncCall("ContactsMatching", "uploadContacts", __packUploadContacts(mobiles), cb, timeout, now);
	}

	public int uploadContacts(ArrayList<String> mobiles) {
		return uploadContacts(mobiles, 10000, true);
	}

	public int uploadContacts(ArrayList<String> mobiles, int timeout, boolean now) {
		return __unpackUploadContacts(
				invoke("ContactsMatching", "uploadContacts", __packUploadContacts(mobiles), timeout, now));
	}
}
