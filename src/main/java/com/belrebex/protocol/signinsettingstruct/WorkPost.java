/*
 * Packs a long id and a string name into a PackBuffer as a field-count byte of 2 followed by the
 * tagged values. size() mirrors those bytes. unpackData checks the count and each tag, reads the
 * values in the same order and skips any trailing fields a sender adds.
 */
package com.belrebex.protocol.signinsettingstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkPost implements Packable {
	protected long postId_;

	protected String postName_;

	public static ArrayList<String> names() {
		ArrayList<String> v = new ArrayList<String>(2);
		v.add("postId");
		v.add("postName");
		return v;
	}

	public long getPostId() {
		return postId_;
	}

	public String getPostName() {
		return postName_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		byte fieldCount = 2;
		_os_.putByte(fieldCount);

		_os_.putByte((byte) 2);
		_os_.putLong(postId_);

		_os_.putByte((byte) 3);
		_os_.putString(postName_);

	}

	public void setPostId(long postId) {
		this.postId_ = postId;
	}

	public void setPostName(String postName) {
		this.postName_ = postName;
	}

	@Override
	public int size() {
		int _len_ = 0;
		// The total is 1 for the count plus (1 + longSize(postId_)) plus (1 +
		// stringSize(postName_)).
		_len_ += 1;

		_len_ += 1;
		_len_ += PackBuffer.longSize(postId_);

		_len_ += 1;
		_len_ += PackBuffer.stringSize(postName_);

		return _len_;
	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte fieldCount = _os_.getByte();
		byte neededCount = 2;

		// A count below 2 fails at once, since both fields are required.
		if (fieldCount < neededCount) {
			throw (new PackException(3,
					"PACK_LENGTH_ERROR"));
		}

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 2)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		postId_ = _os_.getLong();

		if (!PackBuffer.matchType(_os_.getTypeInfo().type,
				(byte) 3)) {
			throw (new PackException(5,
					"PACK_TYPEMATCH_ERROR"));
		}
		postName_ = _os_.getString();

		// skip trailing fields this class does not know
		for (int i = neededCount; i < fieldCount; i++) {
			_os_.skipField();
		}

	}

}
