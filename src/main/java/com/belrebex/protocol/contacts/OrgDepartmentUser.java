/*
 * Bundles a department id, its version and that department's list of User records into one packed
 * unit. All three fields are always written, with a count of 3. Each User in the list is sized,
 * packed and unpacked by its own methods. This class's size is therefore correct only while every
 * User's size matches what that User's packData writes.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * The users of one department as a contacts push sends them, with the department's version. A
 * version of -1 marks a department that no longer exists.
 */
public class OrgDepartmentUser implements Packable {

	protected long id_;
	protected long version_;
	protected ArrayList<User> users_;

	public OrgDepartmentUser() {
	}

	public long getId() {
		return id_;
	}

	public void setId(long value) {
		id_ = value;
	}

	public long getVersion() {
		return version_;
	}

	public void setVersion(long value) {
		version_ = value;
	}

	public ArrayList<User> getUsers() {
		return users_;
	}

	public void setUsers(ArrayList<User> value) {
		users_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfLong(id_);
		size += 1;
		size += PackBuffer.sizeOfLong(version_);
		// Two tag bytes open the list. A null list then costs one byte, for the zero written in
		// place of the count. Elements must be non-null, since each is asked for its size.
		size += 2;
		if (users_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(users_.size());
			for (User item1 : users_) {
				size += item1.size();
			}
		}
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 3;
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putLong(id_);
		buf.putByte((byte) 2);
		buf.putLong(version_);
		buf.putByte((byte) 4);
		buf.putByte((byte) 6);
		if (users_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(users_.size());
			for (User item2 : users_) {
				item2.packData(buf);
			}
		}
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		if (fieldNum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		version_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A negative or over-cap count throws a length error before the list is allocated.
		int count3 = buf.getInt();
		if (count3 > 10485760 || count3 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<User> list4 = new ArrayList<User>(count3);
		for (int i5 = 0; i5 < count3; i5++) {
			// Each element is a fresh User, so optional fields its record omits take User's
			// declared initial values.
			User value6 = new User();
			value6.unpackData(buf);
			list4.add(value6);
		}
		// The list is assigned only after every User is read, so a failure midway leaves the
		// previous list.
		users_ = list4;
		// Fields beyond the known ones are skipped.
		for (int i = 3; i < fieldNum; i++) {
			// A count of 5 runs this twice, skipping two fields unknown to this class.
			buf.skipField();
		}
	}
}
