/*
 * Talks to a remote "Contacts" service through the inherited invoke and asyncCall. Each operation
 * has a static pack method that turns its arguments into an exactly sized byte array and a static
 * unpack method that reads a ResponseNode into holders, lists, maps or structs the caller
 * supplies; instance methods join the two, with overloads that fill in timeout 10000 and
 * compression on. A request is a field-count byte, then a tag byte or tag run per argument
 * followed by its value. An unpack returns a nonzero transport retcode unchanged; otherwise it
 * returns the int the server put first in the body, after checking each output field's tag and
 * skipping any trailing fields it has no slot for, and a read error turns a zero result into
 * -90006. One shared instance is handed out by get().
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Client for the "Contacts" service: organizations, their departments and users, and the
 * frequent departments of a user. Every request is a field-count byte and the tagged arguments;
 * every reply is the int result and then the tagged outputs, which fill the caller's holders, lists,
 * maps and structs.
 */
public class ContactsClient extends AaceInvoker {

	/**
	 * Guards creation of the shared instance in get(); it is static so every caller locks on the
	 * same object.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile so a thread that takes the unlocked fast path in get() sees a fully built client
	 * once another thread has stored it.
	 */
	private static volatile ContactsClient uniqInstance = null;

	/**
	 * Double-checked creation: the unlocked read answers at once after the first call, and the
	 * second null check under the lock stops two threads that both saw null from each building a
	 * client. Every call after the first returns the same object.
	 */
	public static ContactsClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance == null) {
			uniqInstance = new ContactsClient();
		}
		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Builds the checkVer request with three fields: appType, then orgVers and eduOrgVers as
	 * long-to-long maps. The size pass must mirror the put calls below byte for byte, because data
	 * is allocated at exactly size; a mismatch would leave unused trailing bytes or make a put run
	 * past the end.
	 */
	public static byte[] __packCheckVer(int appType, TreeMap<Long,Long> orgVers, TreeMap<Long,Long> eduOrgVers) {
		// One byte for the leading field count, the 3 written first below.
		int size = 1;
		// Every scalar field costs one tag byte plus the value's encoded length as PackBuffer
		// measures it.
		size += 1;
		size += PackBuffer.sizeOfInt(appType);
		// A map field opens with three tag bytes, the 5 and then a 2 for the keys and a 2 for the
		// values, matching the three putByte calls below.
		size += 3;
		// A null map goes out as a single zero count byte, so the receiver reads it the same as an
		// empty map; this branch must stay paired with the putByte(0) below. Example: both maps
		// null gives size 1 + 1 + sizeOfInt(appType) + 3 + 1 + 3 + 1.
		if (orgVers == null) {
			size += 1;
		}
		else {
			// Each entry is measured on its own, since the encoded length comes from sizeOfLong
			// for each key and value rather than from a fixed width.
			size += PackBuffer.sizeOfInt(orgVers.size());
			for (Map.Entry<Long, Long> entry1 : orgVers.entrySet()) {
				size += PackBuffer.sizeOfLong(entry1.getKey());
				size += PackBuffer.sizeOfLong(entry1.getValue());
			}
		}
		size += 3;
		if (eduOrgVers == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(eduOrgVers.size());
			for (Map.Entry<Long, Long> entry2 : eduOrgVers.entrySet()) {
				size += PackBuffer.sizeOfLong(entry2.getKey());
				size += PackBuffer.sizeOfLong(entry2.getValue());
			}
		}
		// The array is exactly size long and is handed back as is, so the byte count computed
		// above is the request length.
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		// The field count 3 must equal the number of argument fields that follow; adding an
		// argument means raising it and extending the size pass.
		buf.putByte((byte) 3);
		buf.putByte((byte) 2);
		buf.putInt(appType);
		buf.putByte((byte) 5);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		// Same null-as-zero-count rule as in the size pass.
		if (orgVers == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(orgVers.size());
			// Entries are written in TreeMap key order, ascending by key, followed by each value
			// right after its key.
			for (Map.Entry<Long, Long> entry3 : orgVers.entrySet()) {
				buf.putLong(entry3.getKey());
				buf.putLong(entry3.getValue());
			}
		}
		buf.putByte((byte) 5);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		if (eduOrgVers == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(eduOrgVers.size());
			for (Map.Entry<Long, Long> entry4 : eduOrgVers.entrySet()) {
				buf.putLong(entry4.getKey());
				buf.putLong(entry4.getValue());
			}
		}
		return data;
	}

	/**
	 * Reads the checkVer reply into four caller maps in wire order: accessible, newVers and
	 * userCounts as long to long, then orgConfs as long to OrgConfVo. The maps are added to and
	 * never cleared, so entries already present stay, and a key that arrives twice keeps its later
	 * value.
	 */
	public static int __unpackCheckVer(ResponseNode response, TreeMap<Long,Long> accessible, TreeMap<Long,Long> newVers, TreeMap<Long,Long> userCounts, TreeMap<Long,OrgConfVo> orgConfs) {
		// A nonzero transport retcode is returned as is and the body is never read, so every
		// output is left untouched.
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			// The first int of the body is the server's own result; it is what the method returns
			// when all fields read cleanly, even if it is nonzero.
			ret = buf.getInt();
		}
		catch (PackException e) {
			// An unreadable result int gives -90006 before any output has been touched.
			return -90006;
		}
		try {
			// The number of output fields the server sent; fewer than the four this reader fills
			// is a length error, and more are skipped at the end.
			byte fieldNum = buf.getByte();
			if (fieldNum < 4) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Each field must carry the tag this reader expects; matchType compares the base type
			// read from the buffer with it, and a mismatch stops reading with a type error.
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count5 = buf.getInt();
			// Counts above 10485760 or below zero are rejected before the loop, so a corrupt count
			// can neither drive a huge loop nor a negative one.
			if (count5 > 10485760 || count5 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i6 = 0; i6 < count5; i6++) {
				// Key is read before value, mirroring the order maps are written in.
				Long key7 = buf.getLong();
				Long value8 = buf.getLong();
				accessible.put(key7, value8);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count9 = buf.getInt();
			if (count9 > 10485760 || count9 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i10 = 0; i10 < count9; i10++) {
				Long key11 = buf.getLong();
				Long value12 = buf.getLong();
				newVers.put(key11, value12);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count13 = buf.getInt();
			if (count13 > 10485760 || count13 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i14 = 0; i14 < count13; i14++) {
				Long key15 = buf.getLong();
				Long value16 = buf.getLong();
				userCounts.put(key15, value16);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count17 = buf.getInt();
			if (count17 > 10485760 || count17 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i18 = 0; i18 < count17; i18++) {
				Long key19 = buf.getLong();
				// Each value is a new OrgConfVo filled by its own unpackData from the same buffer,
				// which must leave the buffer at the next key for the loop to stay aligned.
				OrgConfVo value20 = new OrgConfVo();
				value20.unpackData(buf);
				orgConfs.put(key19, value20);
			}
			// Skips every field past the four known ones, so replies carrying extra trailing
			// fields still parse. Example: fieldNum 6 runs skipField twice.
			for (int i = 4; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			// On a read error a zero server result becomes -90006 while a nonzero one is kept, so
			// the server's own failure code wins over the parsing one. Maps may already hold
			// entries read before the error.
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int checkVer(int appType, TreeMap<Long,Long> orgVers, TreeMap<Long,Long> eduOrgVers, TreeMap<Long,Long> accessible, TreeMap<Long,Long> newVers, TreeMap<Long,Long> userCounts, TreeMap<Long,OrgConfVo> orgConfs) {
		return checkVer(appType, orgVers, eduOrgVers, accessible, newVers, userCounts, orgConfs, 10000, true);
	}

	/**
	 * Packs the three inputs, sends them with invoke to service "Contacts", method "checkVer", and
	 * decodes the reply into the four output maps; the returned int is 0 only when both the
	 * transport and the server reported success and the body parsed.
	 */
	public int checkVer(int appType, TreeMap<Long,Long> orgVers, TreeMap<Long,Long> eduOrgVers, TreeMap<Long,Long> accessible, TreeMap<Long,Long> newVers, TreeMap<Long,Long> userCounts, TreeMap<Long,OrgConfVo> orgConfs, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "checkVer", __packCheckVer(appType, orgVers, eduOrgVers), timeout, compress);
		return __unpackCheckVer(response, accessible, newVers, userCounts, orgConfs);
	}

	/**
	 * Decodes a reply shaped like checkVer's: four map fields, at least four required, into
	 * newFlags, newVers, orgIds and orgConfs in that order, appended without clearing.
	 */
	public static int __unpackCheckNew(ResponseNode response, TreeMap<Long,Integer> newFlags, TreeMap<Long,Long> newVers, TreeMap<Long,Long> orgIds, TreeMap<Long,OrgConfVo> orgConfs) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 4) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count21 = buf.getInt();
			if (count21 > 10485760 || count21 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i22 = 0; i22 < count21; i22++) {
				Long key23 = buf.getLong();
				// This map's values are read with getInt rather than getLong, so they land as
				// Integer; the other long-keyed maps here read long values.
				Integer value24 = buf.getInt();
				newFlags.put(key23, value24);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count25 = buf.getInt();
			if (count25 > 10485760 || count25 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i26 = 0; i26 < count25; i26++) {
				Long key27 = buf.getLong();
				Long value28 = buf.getLong();
				newVers.put(key27, value28);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count29 = buf.getInt();
			if (count29 > 10485760 || count29 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i30 = 0; i30 < count29; i30++) {
				Long key31 = buf.getLong();
				Long value32 = buf.getLong();
				orgIds.put(key31, value32);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count33 = buf.getInt();
			if (count33 > 10485760 || count33 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i34 = 0; i34 < count33; i34++) {
				Long key35 = buf.getLong();
				OrgConfVo value36 = new OrgConfVo();
				value36.unpackData(buf);
				orgConfs.put(key35, value36);
			}
			for (int i = 4; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Decodes one list of strings into uids, appending after whatever the list already holds.
	 */
	public static int __unpackCheckValidUids(ResponseNode response, ArrayList<String> uids) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count37 = buf.getInt();
			if (count37 > 10485760 || count37 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Grows the list once to the checked count before the loop; the bound check just above
			// keeps this allocation within 10485760 slots.
			uids.ensureCapacity(count37);
			for (int i38 = 0; i38 < count37; i38++) {
				String value39 = buf.getString();
				uids.add(value39);
			}
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Decodes one struct field into the caller's OrgVo through its own unpackData; values set
	 * before a read error stay in the object.
	 */
	public static int __unpackGetAll(ResponseNode response, OrgVo org) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			org.unpackData(buf);
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Decodes one string field into the holder; on a type mismatch the holder keeps its old value.
	 */
	public static int __unpackGetAvatarPrefix(ResponseNode response, StringHolder prefix) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			prefix.setValue(buf.getString());
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Decodes two list fields in fixed order, departments then users, requiring at least two
	 * fields. If the users list fails to parse, departments stays filled while the result turns
	 * into -90006, so callers must check the result before using either list.
	 */
	public static int __unpackGetDepartData(ResponseNode response, ArrayList<DepartmentVo> departments, ArrayList<User> users) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count40 = buf.getInt();
			if (count40 > 10485760 || count40 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			departments.ensureCapacity(count40);
			for (int i41 = 0; i41 < count40; i41++) {
				// A new DepartmentVo per element, each filled by its own unpackData reading onward
				// from the shared buffer.
				DepartmentVo value42 = new DepartmentVo();
				value42.unpackData(buf);
				departments.add(value42);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count43 = buf.getInt();
			if (count43 > 10485760 || count43 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			users.ensureCapacity(count43);
			for (int i44 = 0; i44 < count43; i44++) {
				User value45 = new User();
				value45.unpackData(buf);
				users.add(value45);
			}
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Decodes one list of User structs, appending to users.
	 */
	public static int __unpackGetDepartUsers(ResponseNode response, ArrayList<User> users) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count46 = buf.getInt();
			if (count46 > 10485760 || count46 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			users.ensureCapacity(count46);
			for (int i47 = 0; i47 < count46; i47++) {
				User value48 = new User();
				value48.unpackData(buf);
				users.add(value48);
			}
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Decodes one field into attrId with getInt; tag 2 here precedes an int, the same tag that
	 * precedes long fields elsewhere in this class.
	 */
	public static int __unpackGetOrgAttrId(ResponseNode response, IntHolder attrId) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			attrId.setValue(buf.getInt());
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * The reply carries no output fields, so only the result int is read and anything after it is
	 * ignored.
	 */
	public static int __unpackSyncEnd(ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		return ret;
	}

	/**
	 * Decodes a long then a boolean, requiring two fields; a failure on the boolean leaves result
	 * already set.
	 */
	public static int __unpackChangeUserFrequentOrgDepartment(ResponseNode response, LongHolder result, BooleanHolder success) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			result.setValue(buf.getLong());
			// Tag 1 is the one this class checks before every boolean it reads.
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			success.setValue(buf.getBoolean());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Builds a two-field request: the department struct, tag 6, followed by the version as a long.
	 */
	public static byte[] __packSetUserFrequentOrgDepartment(UserOrgDepartment department, long version) {
		int size = 1;
		size += 1;
		// Relies on department.size() returning exactly the bytes department.packData writes,
		// since the buffer is allocated from this sum and nothing checks the two against each
		// other.
		size += department.size();
		size += 1;
		size += PackBuffer.sizeOfLong(version);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 6);
		department.packData(buf);
		buf.putByte((byte) 2);
		buf.putLong(version);
		return data;
	}

	/**
	 * Same reply layout as __unpackChangeUserFrequentOrgDepartment: a long into result, then a
	 * boolean into success.
	 */
	public static int __unpackSetUserFrequentOrgDepartment(ResponseNode response, LongHolder result, BooleanHolder success) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			result.setValue(buf.getLong());
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			success.setValue(buf.getBoolean());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Asynchronous call with timeout 10000 and compression on.
	 */
	public boolean async_setUserFrequentOrgDepartment(UserOrgDepartment department, long version, SetUserFrequentOrgDepartmentCallback callback) {
		return async_setUserFrequentOrgDepartment(department, version, callback, 10000, true);
	}

	/**
	 * Hands the packed request and the callback to the inherited asyncCall and returns its boolean
	 * at once; no reply is decoded here, and this method does not wait for one.
	 */
	public boolean async_setUserFrequentOrgDepartment(UserOrgDepartment department, long version, SetUserFrequentOrgDepartmentCallback callback, int timeout, boolean compress) {
		return asyncCall("Contacts", "setUserFrequentOrgDepartment", __packSetUserFrequentOrgDepartment(department, version), callback, timeout, compress);
	}

	/**
	 * One-field request carrying only the version as a long.
	 */
	public static byte[] __packCheckUserFrequentOrgDepartment(long version) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(version);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putLong(version);
		return data;
	}

	/**
	 * Decodes a list of UserOrgDepartment followed by a long version; at least two fields are
	 * required.
	 */
	public static int __unpackCheckUserFrequentOrgDepartment(ResponseNode response, ArrayList<UserOrgDepartment> departments, LongHolder version) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count49 = buf.getInt();
			if (count49 > 10485760 || count49 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			departments.ensureCapacity(count49);
			for (int i50 = 0; i50 < count49; i50++) {
				UserOrgDepartment value51 = new UserOrgDepartment();
				value51.unpackData(buf);
				departments.add(value51);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			version.setValue(buf.getLong());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Asynchronous call with timeout 10000 and compression on.
	 */
	public boolean async_checkUserFrequentOrgDepartment(long version, CheckUserFrequentOrgDepartmentCallback callback) {
		return async_checkUserFrequentOrgDepartment(version, callback, 10000, true);
	}

	/**
	 * Sends only the version; the result goes through the callback via asyncCall, and the boolean
	 * returned is asyncCall's own.
	 */
	public boolean async_checkUserFrequentOrgDepartment(long version, CheckUserFrequentOrgDepartmentCallback callback, int timeout, boolean compress) {
		return asyncCall("Contacts", "checkUserFrequentOrgDepartment", __packCheckUserFrequentOrgDepartment(version), callback, timeout, compress);
	}

	/**
	 * Two-field request: account with string tag 3, then orgId with tag 2.
	 */
	public static byte[] __packGetDepts(String account, long orgId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfString(account);
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 3);
		buf.putString(account);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		return data;
	}

	/**
	 * Decodes a department list then lastVersion; lastVersion is set only if the whole list
	 * parsed.
	 */
	public static int __unpackGetDepts(ResponseNode response, ArrayList<DepartmentVo> departments, LongHolder lastVersion) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count52 = buf.getInt();
			if (count52 > 10485760 || count52 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			departments.ensureCapacity(count52);
			for (int i53 = 0; i53 < count52; i53++) {
				DepartmentVo value54 = new DepartmentVo();
				value54.unpackData(buf);
				departments.add(value54);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			lastVersion.setValue(buf.getLong());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getDepts(String account, long orgId, ArrayList<DepartmentVo> departments, LongHolder lastVersion) {
		return getDepts(account, orgId, departments, lastVersion, 10000, true);
	}

	/**
	 * Sends account and orgId and appends the returned departments to the caller's list.
	 */
	public int getDepts(String account, long orgId, ArrayList<DepartmentVo> departments, LongHolder lastVersion, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getDepts", __packGetDepts(account, orgId), timeout, compress);
		return __unpackGetDepts(response, departments, lastVersion);
	}

	/**
	 * Two long fields, orgId then version, each behind tag 2.
	 */
	public static byte[] __packGetOrgActiveUser(long orgId, long version) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += PackBuffer.sizeOfLong(version);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 2);
		buf.putLong(version);
		return data;
	}

	/**
	 * Decodes a list of uid strings then lastVersion as a long.
	 */
	public static int __unpackGetOrgActiveUser(ResponseNode response, ArrayList<String> uids, LongHolder lastVersion) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count55 = buf.getInt();
			if (count55 > 10485760 || count55 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			uids.ensureCapacity(count55);
			for (int i56 = 0; i56 < count55; i56++) {
				String value57 = buf.getString();
				uids.add(value57);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			lastVersion.setValue(buf.getLong());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getOrgActiveUser(long orgId, long version, ArrayList<String> uids, LongHolder lastVersion) {
		return getOrgActiveUser(orgId, version, uids, lastVersion, 10000, true);
	}

	/**
	 * Sends orgId and version and appends the returned uids; lastVersion is only meaningful when
	 * the result is 0.
	 */
	public int getOrgActiveUser(long orgId, long version, ArrayList<String> uids, LongHolder lastVersion, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getOrgActiveUser", __packGetOrgActiveUser(orgId, version), timeout, compress);
		return __unpackGetOrgActiveUser(response, uids, lastVersion);
	}

	/**
	 * Three-field request: orgId, version, then departmentIds as a list. A list opens with two tag
	 * bytes, the 4 and an element tag 2, hence the 2 added to size. Example: three ids add 2 +
	 * sizeOfInt(3) + three sizeOfLong values; a null list adds 2 + 1 and is written as a zero
	 * count.
	 */
	public static byte[] __packNeedOrgDepartments(long orgId, long version, ArrayList<Long> departmentIds) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += PackBuffer.sizeOfLong(version);
		size += 2;
		if (departmentIds == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(departmentIds.size());
			for (Long item58 : departmentIds) {
				size += PackBuffer.sizeOfLong(item58);
			}
		}
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 3);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 2);
		buf.putLong(version);
		buf.putByte((byte) 4);
		buf.putByte((byte) 2);
		if (departmentIds == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(departmentIds.size());
			// Ids are written in list order, each unboxed to a long.
			for (Long item59 : departmentIds) {
				buf.putLong(item59);
			}
		}
		return data;
	}

	/**
	 * Decodes a single long into newVersion; extra fields are skipped.
	 */
	public static int __unpackNeedOrgDepartments(ResponseNode response, LongHolder newVersion) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			newVersion.setValue(buf.getLong());
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int needOrgDepartments(long orgId, long version, ArrayList<Long> departmentIds, LongHolder newVersion) {
		return needOrgDepartments(orgId, version, departmentIds, newVersion, 10000, true);
	}

	/**
	 * Sends the org, version and department ids and returns the server's new version through the
	 * holder.
	 */
	public int needOrgDepartments(long orgId, long version, ArrayList<Long> departmentIds, LongHolder newVersion, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "needOrgDepartments", __packNeedOrgDepartments(orgId, version, departmentIds), timeout, compress);
		return __unpackNeedOrgDepartments(response, newVersion);
	}

	/**
	 * Five-field request in fixed order: account string, orgId, start, count and departmentId; the
	 * field count 5 written first must match.
	 */
	public static byte[] __packGetUsersSegment(String account, long orgId, int start, int count, long departmentId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfString(account);
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += PackBuffer.sizeOfInt(start);
		size += 1;
		size += PackBuffer.sizeOfInt(count);
		size += 1;
		size += PackBuffer.sizeOfLong(departmentId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 5);
		buf.putByte((byte) 3);
		buf.putString(account);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 2);
		buf.putInt(start);
		buf.putByte((byte) 2);
		buf.putInt(count);
		buf.putByte((byte) 2);
		buf.putLong(departmentId);
		return data;
	}

	/**
	 * Decodes a list of User then a boolean into hasNext; users are appended, so repeated calls
	 * into one list accumulate segments.
	 */
	public static int __unpackGetUsersSegment(ResponseNode response, ArrayList<User> users, BooleanHolder hasNext) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count60 = buf.getInt();
			if (count60 > 10485760 || count60 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			users.ensureCapacity(count60);
			for (int i61 = 0; i61 < count60; i61++) {
				User value62 = new User();
				value62.unpackData(buf);
				users.add(value62);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			hasNext.setValue(buf.getBoolean());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getUsersSegment(String account, long orgId, int start, int count, long departmentId, ArrayList<User> users, BooleanHolder hasNext) {
		return getUsersSegment(account, orgId, start, count, departmentId, users, hasNext, 10000, true);
	}

	/**
	 * Requests one segment of users by start and count and reports through hasNext the boolean the
	 * server returns with it.
	 */
	public int getUsersSegment(String account, long orgId, int start, int count, long departmentId, ArrayList<User> users, BooleanHolder hasNext, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getUsersSegment", __packGetUsersSegment(account, orgId, start, count, departmentId), timeout, compress);
		return __unpackGetUsersSegment(response, users, hasNext);
	}

	/**
	 * One-field request carrying orgId as a long.
	 */
	public static byte[] __packGetOrgInfo(long orgId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		return data;
	}

	/**
	 * Decodes one struct field into the caller's OrgVo.
	 */
	public static int __unpackGetOrgInfo(ResponseNode response, OrgVo org) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			org.unpackData(buf);
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getOrgInfo(long orgId, OrgVo org) {
		return getOrgInfo(orgId, org, 10000, true);
	}

	/**
	 * Sends orgId to method "getOrgInfo"; org is filled in place.
	 */
	public int getOrgInfo(long orgId, OrgVo org, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getOrgInfo", __packGetOrgInfo(orgId), timeout, compress);
		return __unpackGetOrgInfo(response, org);
	}

	/**
	 * Same byte layout as __packGetOrgInfo; only the method name sent with it differs.
	 */
	public static byte[] __packGetRelationOrg(long orgId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		return data;
	}

	/**
	 * Decodes one struct field into the caller's OrgVo, as __unpackGetOrgInfo does.
	 */
	public static int __unpackGetRelationOrg(ResponseNode response, OrgVo org) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			org.unpackData(buf);
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getRelationOrg(long orgId, OrgVo org) {
		return getRelationOrg(orgId, org, 10000, true);
	}

	/**
	 * Sends orgId to method "getRelationOrg" and fills org in place.
	 */
	public int getRelationOrg(long orgId, OrgVo org, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getRelationOrg", __packGetRelationOrg(orgId), timeout, compress);
		return __unpackGetRelationOrg(response, org);
	}

	/**
	 * One-field request carrying orgId as a long.
	 */
	public static byte[] __packGetOrgConf(long orgId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		return data;
	}

	/**
	 * Decodes one struct field into the caller's OrgConfVo.
	 */
	public static int __unpackGetOrgConf(ResponseNode response, OrgConfVo conf) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			conf.unpackData(buf);
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getOrgConf(long orgId, OrgConfVo conf) {
		return getOrgConf(orgId, conf, 10000, true);
	}

	/**
	 * Sends orgId and fills conf in place from the reply.
	 */
	public int getOrgConf(long orgId, OrgConfVo conf, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getOrgConf", __packGetOrgConf(orgId), timeout, compress);
		return __unpackGetOrgConf(response, conf);
	}

	/**
	 * One-field request holding only the orgIds list; size is the count byte plus two list tag
	 * bytes plus the list body, or one zero byte for null.
	 */
	public static byte[] __packGetOrgsCustomName(ArrayList<Long> orgIds) {
		int size = 1;
		size += 2;
		if (orgIds == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(orgIds.size());
			for (Long item63 : orgIds) {
				size += PackBuffer.sizeOfLong(item63);
			}
		}
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 1);
		buf.putByte((byte) 4);
		buf.putByte((byte) 2);
		if (orgIds == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(orgIds.size());
			for (Long item64 : orgIds) {
				buf.putLong(item64);
			}
		}
		return data;
	}

	/**
	 * Decodes a map of long keys to string values into names, adding to what it holds.
	 */
	public static int __unpackGetOrgsCustomName(ResponseNode response, TreeMap<Long,String> names) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count65 = buf.getInt();
			if (count65 > 10485760 || count65 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i66 = 0; i66 < count65; i66++) {
				Long key67 = buf.getLong();
				String value68 = buf.getString();
				names.put(key67, value68);
			}
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getOrgsCustomName(ArrayList<Long> orgIds, TreeMap<Long,String> names) {
		return getOrgsCustomName(orgIds, names, 10000, true);
	}

	/**
	 * Sends the org ids and receives names keyed by long.
	 */
	public int getOrgsCustomName(ArrayList<Long> orgIds, TreeMap<Long,String> names, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getOrgsCustomName", __packGetOrgsCustomName(orgIds), timeout, compress);
		return __unpackGetOrgsCustomName(response, names);
	}

	/**
	 * Two-field request: uids as a list whose element tag is 3, then appType as an int. Example:
	 * two uids add 2 + sizeOfInt(2) + the two sizeOfString values.
	 */
	public static byte[] __packGetUserOrgNameInfo(ArrayList<String> uids, int appType) {
		int size = 1;
		size += 2;
		if (uids == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(uids.size());
			for (String item69 : uids) {
				size += PackBuffer.sizeOfString(item69);
			}
		}
		size += 1;
		size += PackBuffer.sizeOfInt(appType);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 4);
		buf.putByte((byte) 3);
		if (uids == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(uids.size());
			for (String item70 : uids) {
				buf.putString(item70);
			}
		}
		buf.putByte((byte) 2);
		buf.putInt(appType);
		return data;
	}

	/**
	 * Decodes a list of UserOrgName structs into infos.
	 */
	public static int __unpackGetUserOrgNameInfo(ResponseNode response, ArrayList<UserOrgName> infos) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count71 = buf.getInt();
			if (count71 > 10485760 || count71 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			infos.ensureCapacity(count71);
			for (int i72 = 0; i72 < count71; i72++) {
				UserOrgName value73 = new UserOrgName();
				value73.unpackData(buf);
				infos.add(value73);
			}
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getUserOrgNameInfo(ArrayList<String> uids, int appType, ArrayList<UserOrgName> infos) {
		return getUserOrgNameInfo(uids, appType, infos, 10000, true);
	}

	/**
	 * Sends uids and appType and appends one UserOrgName per element the server returns.
	 */
	public int getUserOrgNameInfo(ArrayList<String> uids, int appType, ArrayList<UserOrgName> infos, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getUserOrgNameInfo", __packGetUserOrgNameInfo(uids, appType), timeout, compress);
		return __unpackGetUserOrgNameInfo(response, infos);
	}

	/**
	 * Two-field request: orgId as a long, then userId as a string.
	 */
	public static byte[] __packGetOrgUserRelation(long orgId, String userId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += PackBuffer.sizeOfString(userId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 3);
		buf.putString(userId);
		return data;
	}

	/**
	 * Decodes a list of RelationUser structs into users.
	 */
	public static int __unpackGetOrgUserRelation(ResponseNode response, ArrayList<RelationUser> users) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count74 = buf.getInt();
			if (count74 > 10485760 || count74 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			users.ensureCapacity(count74);
			for (int i75 = 0; i75 < count74; i75++) {
				RelationUser value76 = new RelationUser();
				value76.unpackData(buf);
				users.add(value76);
			}
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getOrgUserRelation(long orgId, String userId, ArrayList<RelationUser> users) {
		return getOrgUserRelation(orgId, userId, users, 10000, true);
	}

	/**
	 * Sends orgId and userId and appends the returned relation users.
	 */
	public int getOrgUserRelation(long orgId, String userId, ArrayList<RelationUser> users, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getOrgUserRelation", __packGetOrgUserRelation(orgId, userId), timeout, compress);
		return __unpackGetOrgUserRelation(response, users);
	}

	/**
	 * Same byte layout as __packGetOrgUserRelation; the reply differs, a single struct instead of
	 * a list.
	 */
	public static byte[] __packGetOrgRelationInfo(long orgId, String userId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += PackBuffer.sizeOfString(userId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 3);
		buf.putString(userId);
		return data;
	}

	/**
	 * Decodes one struct field into the caller's RelationUser in place.
	 */
	public static int __unpackGetOrgRelationInfo(ResponseNode response, RelationUser user) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			user.unpackData(buf);
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getOrgRelationInfo(long orgId, String userId, RelationUser user) {
		return getOrgRelationInfo(orgId, userId, user, 10000, true);
	}

	/**
	 * Sends orgId and userId to "getOrgRelationInfo" and fills user.
	 */
	public int getOrgRelationInfo(long orgId, String userId, RelationUser user, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getOrgRelationInfo", __packGetOrgRelationInfo(orgId, userId), timeout, compress);
		return __unpackGetOrgRelationInfo(response, user);
	}

	/**
	 * Two-field request: orgIds as a list of longs, then appType as an int; a null list is sent as
	 * a zero count.
	 */
	public static byte[] __packGetUserOrgInfos(ArrayList<Long> orgIds, int appType) {
		int size = 1;
		size += 2;
		if (orgIds == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(orgIds.size());
			for (Long item77 : orgIds) {
				size += PackBuffer.sizeOfLong(item77);
			}
		}
		size += 1;
		size += PackBuffer.sizeOfInt(appType);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 4);
		buf.putByte((byte) 2);
		if (orgIds == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(orgIds.size());
			for (Long item78 : orgIds) {
				buf.putLong(item78);
			}
		}
		buf.putByte((byte) 2);
		buf.putInt(appType);
		return data;
	}

	/**
	 * Decodes a list of UserOrgRoleInfo structs into infos.
	 */
	public static int __unpackGetUserOrgInfos(ResponseNode response, ArrayList<UserOrgRoleInfo> infos) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count79 = buf.getInt();
			if (count79 > 10485760 || count79 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			infos.ensureCapacity(count79);
			for (int i80 = 0; i80 < count79; i80++) {
				UserOrgRoleInfo value81 = new UserOrgRoleInfo();
				value81.unpackData(buf);
				infos.add(value81);
			}
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getUserOrgInfos(ArrayList<Long> orgIds, int appType, ArrayList<UserOrgRoleInfo> infos) {
		return getUserOrgInfos(orgIds, appType, infos, 10000, true);
	}

	/**
	 * Sends the org ids and appType and appends the returned role infos.
	 */
	public int getUserOrgInfos(ArrayList<Long> orgIds, int appType, ArrayList<UserOrgRoleInfo> infos, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getUserOrgInfos", __packGetUserOrgInfos(orgIds, appType), timeout, compress);
		return __unpackGetUserOrgInfos(response, infos);
	}

	/**
	 * Two-field request: uid as a long, then email as a string.
	 */
	public static byte[] __packModifyUserEmail(long uid, String email) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(uid);
		size += 1;
		size += PackBuffer.sizeOfString(email);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(uid);
		buf.putByte((byte) 3);
		buf.putString(email);
		return data;
	}

	/**
	 * The reply has no output fields; only the result int is read.
	 */
	public static int __unpackModifyUserEmail(ResponseNode response) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int modifyUserEmail(long uid, String email) {
		return modifyUserEmail(uid, email, 10000, true);
	}

	/**
	 * Sends uid and email; the returned int alone tells whether the change was accepted.
	 */
	public int modifyUserEmail(long uid, String email, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "modifyUserEmail", __packModifyUserEmail(uid, email), timeout, compress);
		return __unpackModifyUserEmail(response);
	}

	/**
	 * One-field request carrying appType as an int.
	 */
	public static byte[] __packGetShareOrgVers(int appType) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfInt(appType);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putInt(appType);
		return data;
	}

	/**
	 * Decodes a map of long keys to string values into versions, adding to what it holds.
	 */
	public static int __unpackGetShareOrgVers(ResponseNode response, TreeMap<Long,String> versions) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 5)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count82 = buf.getInt();
			if (count82 > 10485760 || count82 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			for (int i83 = 0; i83 < count82; i83++) {
				Long key84 = buf.getLong();
				String value85 = buf.getString();
				versions.put(key84, value85);
			}
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getShareOrgVers(int appType, TreeMap<Long,String> versions) {
		return getShareOrgVers(appType, versions, 10000, true);
	}

	/**
	 * Sends appType and receives versions keyed by long, with string values.
	 */
	public int getShareOrgVers(int appType, TreeMap<Long,String> versions, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getShareOrgVers", __packGetShareOrgVers(appType), timeout, compress);
		return __unpackGetShareOrgVers(response, versions);
	}

	/**
	 * Three-field request: orgId long, appType int, then departmentIds as a list of longs with the
	 * same null-as-zero-count rule as the other lists.
	 */
	public static byte[] __packNeedShareOrgDeptUsers(long orgId, int appType, ArrayList<Long> departmentIds) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += PackBuffer.sizeOfInt(appType);
		size += 2;
		if (departmentIds == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(departmentIds.size());
			for (Long item86 : departmentIds) {
				size += PackBuffer.sizeOfLong(item86);
			}
		}
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 3);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 2);
		buf.putInt(appType);
		buf.putByte((byte) 4);
		buf.putByte((byte) 2);
		if (departmentIds == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(departmentIds.size());
			for (Long item87 : departmentIds) {
				buf.putLong(item87);
			}
		}
		return data;
	}

	/**
	 * Decodes a single string into newVersion, unlike __unpackNeedOrgDepartments, which reads its
	 * new version as a long.
	 */
	public static int __unpackNeedShareOrgDeptUsers(ResponseNode response, StringHolder newVersion) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			newVersion.setValue(buf.getString());
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int needShareOrgDeptUsers(long orgId, int appType, ArrayList<Long> departmentIds, StringHolder newVersion) {
		return needShareOrgDeptUsers(orgId, appType, departmentIds, newVersion, 10000, true);
	}

	/**
	 * Sends the org, appType and department ids and returns the new version as a string.
	 */
	public int needShareOrgDeptUsers(long orgId, int appType, ArrayList<Long> departmentIds, StringHolder newVersion, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "needShareOrgDeptUsers", __packNeedShareOrgDeptUsers(orgId, appType, departmentIds), timeout, compress);
		return __unpackNeedShareOrgDeptUsers(response, newVersion);
	}

	/**
	 * One-field request carrying orgId as a long.
	 */
	public static byte[] __packGetOrgBaseInfo(long orgId) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 1);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		return data;
	}

	/**
	 * Decodes one struct field into the caller's OrgBaseInfo.
	 */
	public static int __unpackGetOrgBaseInfo(ResponseNode response, OrgBaseInfo info) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			info.unpackData(buf);
			for (int i = 1; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getOrgBaseInfo(long orgId, OrgBaseInfo info) {
		return getOrgBaseInfo(orgId, info, 10000, true);
	}

	/**
	 * Sends orgId and fills info in place.
	 */
	public int getOrgBaseInfo(long orgId, OrgBaseInfo info, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getOrgBaseInfo", __packGetOrgBaseInfo(orgId), timeout, compress);
		return __unpackGetOrgBaseInfo(response, info);
	}

	/**
	 * Two-field request: orgId as a long, then appType as an int, both behind tag 2.
	 */
	public static byte[] __packGetShareOrgDepts(long orgId, int appType) {
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(orgId);
		size += 1;
		size += PackBuffer.sizeOfInt(appType);
		byte[] data = new byte[size];
		PackBuffer buf = new PackBuffer();
		buf.setOutBuffer(data);
		buf.putByte((byte) 2);
		buf.putByte((byte) 2);
		buf.putLong(orgId);
		buf.putByte((byte) 2);
		buf.putInt(appType);
		return data;
	}

	/**
	 * Decodes a department list then a long version; version stays unchanged if the list fails to
	 * parse.
	 */
	public static int __unpackGetShareOrgDepts(ResponseNode response, ArrayList<DepartmentVo> departments, LongHolder version) {
		int ret = response.getRetcode();
		if (ret != 0) {
			return ret;
		}
		PackBuffer buf = new PackBuffer();
		buf.setInBuffer(response.getRspdata());
		try {
			ret = buf.getInt();
		}
		catch (PackException e) {
			return -90006;
		}
		try {
			byte fieldNum = buf.getByte();
			if (fieldNum < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int count88 = buf.getInt();
			if (count88 > 10485760 || count88 < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			departments.ensureCapacity(count88);
			for (int i89 = 0; i89 < count88; i89++) {
				DepartmentVo value90 = new DepartmentVo();
				value90.unpackData(buf);
				departments.add(value90);
			}
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			version.setValue(buf.getLong());
			for (int i = 2; i < fieldNum; i++) {
				buf.skipField();
			}
		}
		catch (PackException e) {
			if (ret == 0) {
				ret = -90006;
			}
		}
		return ret;
	}

	/**
	 * Blocking call with timeout 10000 and compression on.
	 */
	public int getShareOrgDepts(long orgId, int appType, ArrayList<DepartmentVo> departments, LongHolder version) {
		return getShareOrgDepts(orgId, appType, departments, version, 10000, true);
	}

	/**
	 * Sends orgId and appType and appends the returned departments; version is set only when both
	 * fields read.
	 */
	public int getShareOrgDepts(long orgId, int appType, ArrayList<DepartmentVo> departments, LongHolder version, int timeout, boolean compress) {
		ResponseNode response = invoke("Contacts", "getShareOrgDepts", __packGetShareOrgDepts(orgId, appType), timeout, compress);
		return __unpackGetShareOrgDepts(response, departments, version);
	}
}
