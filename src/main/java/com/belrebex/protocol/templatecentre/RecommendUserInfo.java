/*
 * Holds a user id, a name and a recommendation time, and converts them to and from a PackBuffer.
 * RecommendPackage and RecommendTemplate pack and unpack their user lists through it, one element
 * at a time. packData writes a count byte of 3 and a type byte before each value, size() counts
 * the same bytes, and unpackData checks the count and each type byte as it reads.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecommendUserInfo implements Packable {

	protected String name_;
	protected long recommendTime_;
	protected String uid_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(3);
		names.add("uid");
		names.add("name");
		names.add("recommendTime");
		return names;
	}

	public String getName() {
		return this.name_;
	}

	public long getRecommendTime() {
		return this.recommendTime_;
	}

	public String getUid() {
		return this.uid_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		
		packBuffer.putByte((byte) 3);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.uid_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.name_);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(this.recommendTime_);
	}

	public void setName(String arg) {
		this.name_ = arg;
	}

	public void setRecommendTime(long arg) {
		this.recommendTime_ = arg;
	}

	public void setUid(String arg) {
		this.uid_ = arg;
	}

	@Override
	public int size() {
		// 4 is one count byte plus one type byte for each of the three fields.
		int size = 4;
		size = size + PackBuffer.stringSize(this.uid_);
		size = size + PackBuffer.stringSize(this.name_);
		size = size + PackBuffer.longSize(this.recommendTime_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		
		byte count = packBuffer.getByte();
		// A count below 3 means a field is missing, so reading stops before any value is consumed.
		if (count < 3) {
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
		// Extra fields are skipped so that the enclosing list can read its next element from the
		// right position.
		for (int i = 3; i < count; i++) {
			packBuffer.skipField();
		}
	}
}
