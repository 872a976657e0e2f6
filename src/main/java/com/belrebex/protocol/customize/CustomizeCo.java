/*
 * Holds a nine-field record and converts it to and from PackBuffer bytes in one fixed order: int
 * type, five strings (appVer, name, descr, imgUrl, action), two longs (beginMs, endMs) and the
 * byte array extra. packData writes a count of 9 and tags each value: 2 for the int and both
 * longs, 3 for the strings, and 8 for the bytes. size() predicts the output length, and unpackData
 * reads the same sequence back with tag checks, skipping any extra trailing fields. names() gives
 * the wire-order names.
 */
package com.belrebex.protocol.customize;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CustomizeCo implements Packable {

	/**
	 * Names follow packData's order and use the underscored spelling, not the accessor names.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(9);
		ret.add("type");
		ret.add("app_ver");
		ret.add("name");
		ret.add("descr");
		ret.add("img_url");
		ret.add("action");
		ret.add("begin_ms");
		ret.add("end_ms");
		ret.add("extra");
		return ret;
	}
	public String getAction() {
		return action_;
	}
	public String getAppVer() {
		return appVer_;
	}
	public long getBeginMs() {
		return beginMs_;
	}
	public String getDescr() {
		return descr_;
	}
	public long getEndMs() {
		return endMs_;
	}
	public byte[] getExtra() {
		return extra_;
	}
	public String getImgUrl() {
		return imgUrl_;
	}
	public String getName() {
		return name_;
	}
	public int getType() {
		return type_;
	}

	/**
	 * The order here, the tags in unpackData and the sum in size() must all change together.
	 */
	public void packData(PackBuffer __pb) {
		__pb.putByte((byte) 9);
		__pb.putByte((byte) 2);
		__pb.putInt(type_);
		__pb.putByte((byte) 3);
		__pb.putString(appVer_);
		__pb.putByte((byte) 3);
		__pb.putString(name_);
		__pb.putByte((byte) 3);
		__pb.putString(descr_);
		__pb.putByte((byte) 3);
		__pb.putString(imgUrl_);
		__pb.putByte((byte) 3);
		__pb.putString(action_);
		// Both longs carry tag 2, the same tag as the int field.
		__pb.putByte((byte) 2);
		__pb.putLong(beginMs_);
		__pb.putByte((byte) 2);
		__pb.putLong(endMs_);
		// Tag 8 marks the raw byte array written by putBytes.
		__pb.putByte((byte) 8);
		__pb.putBytes(extra_);
	}
	public void setAction(String val) {
		action_ = val;
	}
	public void setAppVer(String val) {
		appVer_ = val;
	}
	public void setBeginMs(long val) {
		beginMs_ = val;
	}
	public void setDescr(String val) {
		descr_ = val;
	}
	public void setEndMs(long val) {
		endMs_ = val;
	}
	public void setExtra(byte[] val) {
		extra_ = val;
	}
	public void setImgUrl(String val) {
		imgUrl_ = val;
	}
	public void setName(String val) {
		name_ = val;
	}
	public void setType(int val) {
		type_ = val;
	}

	public int size() {
		// 10 is the count byte plus one tag byte for each of the nine fields; the encoded value
		// sizes are added on top.
		return 10 
			+ PackBuffer.intSize(type_)
			+ PackBuffer.stringSize(appVer_)
			+ PackBuffer.stringSize(name_)
			+ PackBuffer.stringSize(descr_)
			+ PackBuffer.stringSize(imgUrl_)
			+ PackBuffer.stringSize(action_)
			+ PackBuffer.longSize(beginMs_)
			+ PackBuffer.longSize(endMs_)
			+ PackBuffer.bytesSize(extra_);
	}

	public void unpackData(PackBuffer __pb) throws PackException {
		// A count below 9 is rejected with code 3; a count above 127 reads as a negative signed
		// byte and is rejected as well.
		byte __len = __pb.getByte();
		if (__len < 9)
				throw new PackException(3, "PACK_LENGTH_ERROR");
		byte __type = __pb.getFieldType().type;
		// The first field must carry tag 2 before it is read as an int.
		if (!PackBuffer.matchType(__type, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = __pb.getInt();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		appVer_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		descr_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		imgUrl_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		action_ = __pb.getString();
		__type = __pb.getFieldType().type;
		// The long fields are checked against tag 2, just like the int.
		if (!PackBuffer.matchType(__type, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		beginMs_ = __pb.getLong();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		endMs_ = __pb.getLong();
		__type = __pb.getFieldType().type;
		// Only tag 8 is accepted before the byte array is read.
		if (!PackBuffer.matchType(__type, (byte) 8))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		extra_ = __pb.getBytes();
		// 跳过未知的多余字段
		int __i = 9;
		// Unknown extra fields are skipped; for example, __len 11 skips two after extra_.
		while (__i < __len) { __pb.skipField(); ++__i; }
	}

	protected String action_;
	protected String appVer_;
	protected long beginMs_;
	protected String descr_;
	protected long endMs_;
	protected byte[] extra_;
	protected String imgUrl_;
	protected String name_;
	protected int type_;
}
