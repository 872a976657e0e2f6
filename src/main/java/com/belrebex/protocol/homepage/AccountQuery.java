/*
 * Carries an account lookup's account id, integer type and related id through the packer's tagged
 * binary format. The wire order is account id, type, related id, which differs from the order the
 * fields are declared in. packData, size and unpackData must all follow that order, and names()
 * lists the same sequence.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AccountQuery implements Packable {

	/**
	 * The list is in wire order, not declaration order, and uses the wire name "account_id" for
	 * accountId_.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("account_id");
		names.add("type");
		names.add("relateId");
		return names;
	}

	protected long accountId_;
	protected long relateId_;
	protected int type_;

	public AccountQuery() {
	}

	public long getAccountId() {
		return accountId_;
	}

	public long getRelateId() {
		return relateId_;
	}

	public int getType() {
		return type_;
	}

	@Override
	public void packData(PackBuffer buffer) {
		// Each of the three fields is preceded by tag 2, so the int type shares the tag used for
		// the two longs.
		buffer.putByte((byte) 3);
		buffer.putByte((byte) 2);
		buffer.putLong(accountId_);
		buffer.putByte((byte) 2);
		buffer.putInt(type_);
		buffer.putByte((byte) 2);
		buffer.putLong(relateId_);
	}

	public void setAccountId(long accountId) {
		accountId_ = accountId;
	}

	public void setRelateId(long relateId) {
		relateId_ = relateId;
	}

	public void setType(int type) {
		type_ = type;
	}

	@Override
	public int size() {
		// One count byte plus three tag bytes gives 4, before the payload sizes.
		int _rn = 4;

		_rn += PackBuffer.sizeOfLong(accountId_);
		_rn += PackBuffer.sizeOfInt(type_);
		_rn += PackBuffer.sizeOfLong(relateId_);
		return _rn;
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException {
		byte _i = 3;
		byte _fc = buffer.getByte();
		// Code 3 is thrown when the sender declares fewer than the three fields read below.
		if (_fc < 3) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		accountId_ = buffer.getLong();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		type_ = buffer.getInt();

		if (!PackBuffer.matchType(buffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}

		// Any count above 3 means trailing fields. With _fc = 4 the loop below runs once, at _i =
		// 3.
		relateId_ = buffer.getLong();

		// skip fields added by newer protocol versions
		while (_i++ < _fc) {
			buffer.skipField();
		}
	}

}
