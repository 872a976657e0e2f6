/*
 * Carries an organisation id, its name and a list of integer roles, using the same pack, size and
 * unpack trio as the other Packable types here. The roles list is written as a vector: a tag byte,
 * an element-type byte, then either a single zero byte for a null list or an int count followed by
 * each value. size mirrors that null/non-null branch, so a buffer allocated from it is filled
 * exactly.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserOrgRoleInfo implements Packable {
	protected long orgId_;
	protected String orgName_;
	protected ArrayList<Integer> roles_;

	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(3);
		__names.add("orgId");
		__names.add("orgName");
		__names.add("roles");
		return __names;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public ArrayList<Integer> getRoles() {
		return roles_;
	}

	@Override
	public void packData(PackBuffer __buffer) {
		// Three fields follow; unpackData requires at least this many.
		__buffer.writeByte((byte) 3);

		__buffer.writeByte((byte) 2);
		__buffer.writeLong(orgId_);

		__buffer.writeByte((byte) 3);
		__buffer.writeString(orgName_);

		// Vector tag for roles, followed by element tag 2 for int elements.
		__buffer.writeByte((byte) 4);

		__buffer.writeByte((byte) 2);
		if (roles_ == null) {
			// A null list is written as one zero byte, which size counts as 1.
			__buffer.writeByte((byte) 0);
		} else {
			__buffer.writeInt(roles_.size());
			for (int __i = 0; __i < roles_.size(); ++__i) {
				__buffer.writeInt(((roles_.get(__i)).intValue()));
			}
		}
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setOrgName(String orgName) {
		orgName_ = orgName;
	}

	public void setRoles(ArrayList<Integer> roles) {
		roles_ = roles;
	}

	@Override
	public int size() {
		// 5 covers the count byte, the tags of orgId and orgName, and the vector and element tags
		// of roles.
		int size = 5 //field count and type tags
				+ PackBuffer.sizeOfLong(orgId_) //orgId
				+ PackBuffer.sizeOfString(orgName_); //orgName 
		if (roles_ == null) {
			size += 1;
		} else {
			// Each int is sized separately, so the total depends on the values as well as the
			// count.
			size += PackBuffer.sizeOfInt(roles_.size());
			for (int __i = 0; __i < roles_.size(); ++__i) {
				size += PackBuffer.sizeOfInt(((roles_.get(__i)).intValue()));
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer __buffer) throws PackException {
		byte __objtype = 0;
		int __size = 0;

		__objtype = __buffer.readByte();
		if (__objtype < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		__size = 3;

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 2)) {

			orgId_ = __buffer.readLong();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 3)) {

			orgName_ = __buffer.readString();
		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		if (PackBuffer.matchType(__buffer.readFieldType().baseType, (byte) 4)) {

			int __vectorsize = 0;
			__vectorsize = __buffer.readInt();
			// Counts that are negative or above 10485760 are rejected before any list is
			// allocated.
			if (__vectorsize > 10485760 || __vectorsize < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			// With a zero count no list is created, so roles_ keeps its previous value, which is
			// null on a freshly constructed object.
			if (__vectorsize > 0) {
				roles_ = new ArrayList<Integer>(__vectorsize);
			}

			for (int __i = 0; __i < __vectorsize; ++__i) {
				Integer __var = new Integer(__buffer.readInt());
				roles_.add(__var);
			}

		} else {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}

		// skip fields added by newer protocol versions
		while (__size < __objtype) {
			// Surplus fields beyond the three known ones are skipped to keep the buffer aligned.
			__buffer.skipField();
			__size++;
		}
	}
}
