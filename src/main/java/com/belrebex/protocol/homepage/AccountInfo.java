/*
 * Converts an account's id, related id, related name and integer type to and from the packer's
 * tagged binary format. packData writes a field-count byte, then a type tag before each field.
 * size must predict exactly those bytes. unpackData reads them back in the same order, checks each
 * tag, and skips any trailing fields past the four it knows.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 
 * 账户所属相关的基本信息
 */
public class AccountInfo implements Packable {

	/**
	 * The order matches the sequence packData writes, so index i names the i-th field on the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("id");
		names.add("relateId");
		names.add("relateName");
		names.add("type");
		return names;
	}

	protected long id_;
	protected long relateId_;
	protected String relateName_;
	protected int type_;

	public AccountInfo() {
	}

	public long getId() {
		return id_;
	}

	public long getRelateId() {
		return relateId_;
	}

	public String getRelateName() {
		return relateName_;
	}

	public int getType() {
		return type_;
	}

	@Override
	public void packData(PackBuffer buffer) {
		// The field count comes first. Tag 2 then precedes each numeric field, the long ids and
		// the int type alike, and tag 3 precedes the string.
		buffer.putByte((byte) 4);
		buffer.putByte((byte) 2);
		buffer.putLong(id_);
		buffer.putByte((byte) 2);
		buffer.putLong(relateId_);
		buffer.putByte((byte) 3);
		buffer.putString(relateName_);
		buffer.putByte((byte) 2);
		buffer.putInt(type_);
	}

	public void setId(long id) {
		id_ = id;
	}

	public void setRelateId(long relateId) {
		relateId_ = relateId;
	}

	public void setRelateName(String relateName) {
		relateName_ = relateName;
	}

	public void setType(int type) {
		type_ = type;
	}

	@Override
	public int size() {
		// Starts at 5: one field-count byte plus one tag byte for each of the four fields, before
		// the payload sizes are added.
		int _rn = 5;

		_rn += PackBuffer.sizeOfLong(id_);
		_rn += PackBuffer.sizeOfLong(relateId_);
		_rn += PackBuffer.sizeOfString(relateName_);
		_rn += PackBuffer.sizeOfInt(type_);
		return _rn;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		byte _i = 4;
		byte _fc = buffer.getByte();
		// A count below four is rejected with code 3. A larger count is accepted, and the loop at
		// the end consumes the extra fields.
		if (_fc < 4) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		// Fields must be read in exactly the order packData wrote them; reordering any pair here
		// breaks the tag checks.
		id_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		relateId_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		relateName_ = buffer.getString();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		type_ = buffer.getInt();

		// skip fields added by newer protocol versions
		while (_i++ < _fc) {
			// With _fc = 6 the loop skips at _i = 4 and 5 and stops at 6, discarding two unknown
			// fields.
			buffer.skipField();
		}
	}

}
