/*
 * Holds a user's uid and name and moves them to and from the PackBuffer wire format through the
 * Packable methods. packData writes a field count of 2, then uid and then name, each after tag
 * byte 3. size() adds up the same bytes so a buffer can be sized before packing. unpackData reads
 * the fields back in that order, checks each tag and skips any fields after the second.
 */
package com.belrebex.protocol.commentstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 用户信息
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class CommentUser implements Packable {

	protected String	name_;		// 昵称
	protected String	uid_;		// 用户id

	// Field names in the order packData writes them, with uid first even though name is declared
	// first.
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(2);
		list.add("uid");
		list.add("name");
		return list;
	}


	public String getName() {
		return name_;
	}


	public String getUid() {
		return uid_;
	}


	@Override
	public void packData(PackBuffer packBuffer) {
		packBuffer.putByte((byte) 2); // field size

		packBuffer.putByte((byte) 3);
		packBuffer.putString(uid_);

		packBuffer.putByte((byte) 3);
		packBuffer.putString(name_);
	}


	public void setName(String name) {
		name_ = name;
	}


	public void setUid(String uid) {
		uid_ = uid;
	}


	@Override
	public int size() {
		int _size = 1;
		_size += 1;
		_size += PackBuffer.stringSize(uid_);
		_size += 1;
		_size += PackBuffer.stringSize(name_);

		return _size;
	}


	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		// A count below two is rejected; a larger count from a sender with more fields is
		// accepted, and the extras are skipped after name.
		int _size = packBuffer.getByte();
		if (_size < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		uid_ = packBuffer.getString();

		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		name_ = packBuffer.getString();

		// 为兼容不同版本添加的协议兼容机制
		for (int i = 2; i < _size; i++) {
			packBuffer.skipField();
		}
	}
}
