/*
 * Holds six customer strings and converts them to and from PackBuffer bytes in one fixed order:
 * mobile, name, personalImg, activityImg, email, content. packData writes a field count of 6 and
 * puts type tag 3 before each string. size() predicts the byte length of that output, and
 * unpackData reads the same order back, checking each tag and skipping trailing fields it does not
 * know. names() lists the field names in the same wire order.
 */
package com.belrebex.protocol.customerinfo;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CustomerInfoVO implements Packable {

	/**
	 * The order here matches the order of the fields on the wire, and each call builds a new list.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(6);
		ret.add("mobile");
		ret.add("name");
		ret.add("personalImg");
		ret.add("activityImg");
		ret.add("email");
		ret.add("content");
		return ret;
	}
	public String getActivityImg() {
		return activityImg_;
	}
	public String getContent() {
		return content_;
	}
	public String getEmail() {
		return email_;
	}
	public String getMobile() {
		return mobile_;
	}
	public String getName() {
		return name_;
	}
	public String getPersonalImg() {
		return personalImg_;
	}

	/**
	 * This order must stay in step with unpackData and size(); reordering any one of them makes
	 * the bytes unreadable.
	 */
	public void packData(PackBuffer __pb) {
		__pb.putByte((byte) 6);
		__pb.putByte((byte) 3);
		__pb.putString(mobile_);
		__pb.putByte((byte) 3);
		__pb.putString(name_);
		__pb.putByte((byte) 3);
		__pb.putString(personalImg_);
		__pb.putByte((byte) 3);
		__pb.putString(activityImg_);
		__pb.putByte((byte) 3);
		__pb.putString(email_);
		__pb.putByte((byte) 3);
		__pb.putString(content_);
	}
	public void setActivityImg(String val) {
		activityImg_ = val;
	}
	public void setContent(String val) {
		content_ = val;
	}
	public void setEmail(String val) {
		email_ = val;
	}
	public void setMobile(String val) {
		mobile_ = val;
	}
	public void setName(String val) {
		name_ = val;
	}
	public void setPersonalImg(String val) {
		personalImg_ = val;
	}

	public int size() {
		// 7 is the count byte plus one tag byte for each of the six strings; the string sizes are
		// added on top.
		return 7 
			+ PackBuffer.stringSize(mobile_)
			+ PackBuffer.stringSize(name_)
			+ PackBuffer.stringSize(personalImg_)
			+ PackBuffer.stringSize(activityImg_)
			+ PackBuffer.stringSize(email_)
			+ PackBuffer.stringSize(content_);
	}

	public void unpackData(PackBuffer __pb) throws PackException {
		// __len is the sender's field count, and fewer than 6 is rejected. Because it is a signed
		// byte, a count above 127 reads as negative and is rejected too.
		byte __len = __pb.getByte();
		if (__len < 6)
				throw new PackException(3, "PACK_LENGTH_ERROR");
		// Every field must carry tag 3 before it is read as a string; a mismatch throws with code
		// 5.
		byte __type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		mobile_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		personalImg_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		activityImg_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		email_ = __pb.getString();
		__type = __pb.getFieldType().type;
		if (!PackBuffer.matchType(__type, (byte) 3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		content_ = __pb.getString();
		// 跳过未知的多余字段
		int __i = 6;
		// Fields beyond the six known ones are skipped, so a sender with more fields can still be
		// read; for example, __len 8 skips two.
		while (__i < __len) { __pb.skipField(); ++__i; }
	}

	protected String activityImg_;
	protected String content_;
	protected String email_;
	protected String mobile_;
	protected String name_;
	protected String personalImg_;
}
