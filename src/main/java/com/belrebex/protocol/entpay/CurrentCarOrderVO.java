/*
 * Plain value holder for action, title and count. It serialises through PackBuffer in a layout
 * that packData, size and unpackData must agree on. The layout is a field-count byte, then each
 * field as a type byte followed by its value, in the fixed order action, title, count.
 */
package com.belrebex.protocol.entpay;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CurrentCarOrderVO implements Packable {
	/**
	 * Returns a new list on each call, with the field names in wire order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(3);
		__names.add("action");
		__names.add("title");
		__names.add("count");
		return __names;
	}

	protected String action_;
	protected String title_;
	protected long count_;

	public String getAction() {
		return this.action_;
	}

	public long getCount() {
		return this.count_;
	}

	public String getTitle() {
		return this.title_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// The first 3 is the field count. After it, tag 3 precedes each string and tag 2 precedes
		// the long.
		buf.writeByte((byte) 3);
		buf.writeByte((byte) 3);
		buf.writeString(action_);
		buf.writeByte((byte) 3);
		buf.writeString(title_);
		buf.writeByte((byte) 2);
		buf.writeLong(count_);
	}

	public void setAction(String action_) {
		this.action_ = action_;
	}

	public void setCount(long count_) {
		this.count_ = count_;
	}

	public void setTitle(String title_) {
		this.title_ = title_;
	}

	@Override
	public int size() {
		// Four single bytes (the count and three tags) plus the encoded value sizes. This must
		// equal what packData writes for the same field values.
		int length = 0;
		length += 1;
		length += 1;
		length += PackBuffer.sizeOfString(action_);
		length += 1;
		length += PackBuffer.sizeOfString(title_);
		length += 1;
		length += PackBuffer.sizeOfLong(count_);
		return length;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// Fewer than three fields is rejected. Fields are read strictly in order, and a wrong tag
		// on any of them aborts with a type error.
		byte objLen = buf.readByte();
		if(objLen < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 3))
			action_ = buf.readString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 3))
			title_ = buf.readString();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType(buf.readFieldType().baseType, (byte) 2))
			count_ = buf.readLong();
		else
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// Trailing fields beyond the three known ones are skipped. This leaves the buffer just
		// past this object, so a caller can read the next object.
		for(int i = 3; i < objLen; i++)
			buf.skipField();
	}
}
