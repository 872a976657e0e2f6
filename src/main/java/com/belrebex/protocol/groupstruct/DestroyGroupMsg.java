/*
 * Carries a user's request to destroy a group, with an optional security flag, and converts it to
 * and from a PackBuffer. packData writes two string fields and adds the flag as a third field only
 * when it is true. size and unpackData follow the same rule, so a two-field message unpacks with
 * isSecurity left at false on a fresh object.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DestroyGroupMsg implements Packable {

	protected String userId_; // 用户id
	protected String userName_; // 用户名字
	protected boolean isSecurity_;

	public DestroyGroupMsg() {
		this.isSecurity_ = false;
	}

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("userId");
		names.add("userName");
		names.add("isSecurity");
		return names;
	}

	public boolean getIsSecurity() {
		return this.isSecurity_;
	}

	public String getUserId() {
		return this.userId_;
	}

	public String getUserName() {
		return this.userName_;
	}

	@Override
	public void packData(PackBuffer o) {
		// isSecurity is only sent when set
		byte fieldNum = 2;
		if (this.isSecurity_) {
			fieldNum++;
		}

		o.putByte((byte) fieldNum);

		o.putByte((byte) 3);
		o.putString(this.userId_);

		o.putByte((byte) 3);
		o.putString(this.userName_);

		if (fieldNum == 2) {
			return;
		}

		o.putByte((byte) 1);
		o.putBoolean(this.isSecurity_);
	}

	public void setIsSecurity(boolean isSecurity123) {
		this.isSecurity_ = isSecurity123;
	}

	public void setUserId(String userId123) {
		this.userId_ = userId123;
	}

	public void setUserName(String userName123) {
		this.userName_ = userName123;
	}

	@Override
	public int size() {
		// Counts the flag only when true, as packData does.
		byte fieldNum = 2;
		if (this.isSecurity_) {
			fieldNum++;
		}

		// One count byte, then a tag byte plus the string for each required field; a set flag adds
		// a tag byte and one more byte for the boolean.
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfString(this.userId_);
		size += 1;
		size += PackBuffer.sizeOfString(this.userName_);

		if (fieldNum == 2) {
			return size;
		}

		size += 1;
		size += 1;

		return size;
	}


	@Override
	public void unpackData(PackBuffer o) throws PackException {
		int fieldNum = 2;

		byte aceFieldNum = o.getByte();
		// Fewer than two fields fail with code 3.
		if(aceFieldNum < fieldNum)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userId_ = o.getString();

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (3))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		userName_ = o.getString();

		// A two-field message stops here, with isSecurity keeping its current value.
		if (aceFieldNum == fieldNum) {
			return;
		}

		if(!PackBuffer.matchType(o.getFieldType().baseType, (byte) (1))) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSecurity_ = o.getBoolean();

		// skip fields beyond the three known ones
		fieldNum = 3;
		while(fieldNum < aceFieldNum) {
			o.skipField();
			fieldNum++;
		}
	}
}
