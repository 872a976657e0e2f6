/*
 * Packs and unpacks a user's id and name as a version byte holding the field count, followed by a
 * tag and value for each field.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserInfo implements Packable {

	protected long uid_;
	protected String name_;

	public UserInfo() {

	}

	static public ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("uid");
		ret.add("name");
		return ret;
	}


	public String getName() {
		return name_;
	}


	public long getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer bb) {
		// Both fields are always written, so the count is fixed at 2.
		byte fieldnum = 2;
		bb.putByte((byte) fieldnum); //version
		bb.putByte((byte) 2);
		bb.putLong((long) uid_);
		bb.putByte((byte) 3);
		bb.putString((String) name_);
	}


	public void setName(String _var) {
		name_ = _var;
	}


	public void setUid(long _var) {
		uid_ = _var;
	}

	@Override
	public int size() {
		// 3 is the version byte plus one tag byte for each of the two fields.
		int _len = 3 + PackBuffer.sizeLong(uid_) + PackBuffer.sizeString(name_);
		return _len;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte fieldnum = bb.getByte();
		// Fewer than 2 fields means the id or name is missing, so the message is rejected; fields
		// beyond the second are skipped at the end so longer messages still decode.
		if (fieldnum < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");

		}
		byte _type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		uid_ = (long) bb.getLong();
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		name_ = (String) bb.getString();
		int _i2 = 2;
		// skip fields unknown to this version
		for (int _i2i = _i2; _i2i < fieldnum; ++_i2i) {
			bb.skipField();
		}
	}
}
