/*
 * Packs and unpacks a single long id as a one-field record: a count byte, then a tag byte, then
 * the value. Unlike a record that trims defaults, it always writes the field, even when the id is
 * 0.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class IdVo implements Packable {
	protected long id_;

	public IdVo() {
	}

	public static ArrayList<String> names() {
		ArrayList<String> packetNameList = new ArrayList<String>(1);
		packetNameList.add("id");
		return packetNameList;
	}

	public long getId() {
		return id_;
	}

	@Override
	public void packData(PackBuffer o) {
		// The count is always 1; unpackData rejects any count below 1.
		o.putByte((byte) 1);
		o.putByte((byte) 2);
		o.putLong(id_);
	}

	public void setId(long u) {
		id_ = u;
	}

	@Override
	public int size() {
		// Two fixed bytes, the count and the tag written before the long.
		int _len_ = 2;
		_len_ += PackBuffer.sizeOfLong(id_);
		return _len_;
	}

	@Override
	public void unpackData(PackBuffer i) throws PackException {
		byte _cnt_ = i.readByte();
		// A count of 0 or a negative byte fails, because the id field is required.
		if (_cnt_ < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(i.readFieldType().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = i.readLong();

		// discard new fields

		for (int _i_ = 1; _i_ < _cnt_; _i_ += 1) {
			// Fields past the first are read over and dropped, so a count of 3 skips two extra
			// fields and a sender with more fields stays readable.
			i.skipField();
		}
	}
}
