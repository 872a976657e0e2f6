/*
 * Holds one recommendation record of six fields and converts it to and from a PackBuffer in a
 * fixed layout: a count byte, then a type byte before each value. packData writes that layout,
 * size() adds up the same bytes without writing them, and unpackData reads them back. While
 * reading, unpackData checks the count and each type byte before it reads the matching value.
 * names() lists the field names in the same wire order, which differs from the alphabetical order
 * of the field declarations.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecommendData implements Packable {

	protected String name_;
	protected long recommendId_;
	protected String recommendName_;
	protected long recommendTime_;
	protected int type_;
	protected String uid_;

	/**
	 * Returns a new list on each call, ordered as packData writes the fields, so index i names the
	 * i-th value on the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(6);
		names.add("uid");
		names.add("name");
		names.add("recommendTime");
		names.add("recommendId");
		names.add("recommendName");
		names.add("type");
		return names;
	}

	public String getName() {
		return this.name_;
	}

	public long getRecommendId() {
		return this.recommendId_;
	}

	public String getRecommendName() {
		return this.recommendName_;
	}

	public long getRecommendTime() {
		return this.recommendTime_;
	}

	public int getType() {
		return this.type_;
	}

	public String getUid() {
		return this.uid_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		
		// The leading 6 is the field count that unpackData checks. Each later byte is the type tag
		// that unpackData expects before the matching value: 3 before strings, 2 before the long
		// and int values.
		packBuffer.putByte((byte) 6);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.uid_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.name_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(this.recommendTime_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(this.recommendId_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.recommendName_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(this.type_);
	}

	public void setName(String arg) {
		this.name_ = arg;
	}

	public void setRecommendId(long arg) {
		this.recommendId_ = arg;
	}

	public void setRecommendName(String arg) {
		this.recommendName_ = arg;
	}

	public void setRecommendTime(long arg) {
		this.recommendTime_ = arg;
	}

	public void setType(int arg) {
		this.type_ = arg;
	}

	public void setUid(String arg) {
		this.uid_ = arg;
	}

	@Override
	public int size() {
		// Starts at 7 for the fixed bytes, one count byte plus one type byte for each of the six
		// fields; the value sizes are then added in packData's order.
		int size = 7;
		size = size + PackBuffer.stringSize(this.uid_);
		size = size + PackBuffer.stringSize(this.name_);
		size = size + PackBuffer.longSize(this.recommendTime_);
		size = size + PackBuffer.longSize(this.recommendId_);
		size = size + PackBuffer.stringSize(this.recommendName_);
		size = size + PackBuffer.intSize(this.type_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		
		byte count = packBuffer.getByte();
		// A count below 6 means a required field is absent, so decoding stops before any value is
		// read.
		if (count < 6) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.uid_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.recommendTime_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.recommendId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.recommendName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = packBuffer.getInt();
		// Fields past the six known ones are skipped so the buffer is left just after this record;
		// for example, a count of 8 skips two fields.
		for (int i = 6; i < count; i++) {
			packBuffer.skipField();
		}
	}
}
