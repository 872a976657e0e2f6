/*
 * Holds one recipient of a passed document (uid and name plus pass, read and submit times and an
 * opinion) and converts it to and from PackBuffer. uid_ and name_ are always sent. The four later
 * fields are trimmed from the tail while they hold their defaults, and the leading count byte
 * tells unpackData where to stop. packData and size() apply the same trimming, so the computed
 * size matches the bytes written.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentPassUser implements Packable{

	/** 人员id */
	protected String uid_;
	/** 人员名字 */
	protected String name_;
	/** 传递时间 */
	protected long passTime_ = 0;
	/** 阅读时间 */
	protected long readTime_ = 0;
	/**
	 * Zero by default. When opinion_ is also empty, a zero here lets packData drop this field.
	 */
	protected long submitTime_ = 0;
	/** 提交意见 */
	protected String opinion_ = "";

	/**
	 * Returns a new list of field names in pack order.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> outKeys = new ArrayList<String>(6);
		outKeys.add("uid");
		outKeys.add("name");
		outKeys.add("passTime");
		outKeys.add("readTime");
		outKeys.add("submitTime");
		outKeys.add("opinion");
		return outKeys;
	}

	public String getName() {
		return name_;
	}

	public String getOpinion() {
		return opinion_;
	}

	public long getPassTime() {
		return passTime_;
	}

	public long getReadTime() {
		return readTime_;
	}

	public long getSubmitTime() {
		return submitTime_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Counts down from 6 while the tail holds defaults: opinion_ empty, then submitTime_ 0,
		// readTime_ 0 and passTime_ 0. For example, readTime_ set with the later fields at their
		// defaults yields 4, so a passTime_ of 0 is still written because it sits before a set
		// field.
		byte length = 6;
		if ("".equals(opinion_)) {
			length = (byte)(length - 1);
			if (0 == submitTime_) {
				length = (byte)(length - 1);
				if (0 == readTime_) {
					length = (byte)(length - 1);
					if (0 == passTime_) {
						length = (byte)(length - 1);
					}
				}
			}
		}
		buf.putByte(length);
		buf.putByte((byte)3);
		buf.putString(uid_);
		buf.putByte((byte)3);
		buf.putString(name_);
		if (length == 2) {
			return;
		}
		buf.putByte((byte)2);
		buf.putLong(passTime_);
		if (length == 3) {
			return;
		}
		buf.putByte((byte)2);
		buf.putLong(readTime_);
		if (length == 4) {
			return;
		}
		buf.putByte((byte)2);
		buf.putLong(submitTime_);
		if (length == 5) {
			return;
		}
		buf.putByte((byte)3);
		buf.putString(opinion_);
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setOpinion(String opinion) {
		this.opinion_ = opinion;
	}

	public void setPassTime(long passTime) {
		this.passTime_ = passTime;
	}

	public void setReadTime(long readTime) {
		this.readTime_ = readTime;
	}

	public void setSubmitTime(long submitTime) {
		this.submitTime_ = submitTime;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	@Override
	public int size() {
		byte length = 6;
		if ("".equals(opinion_)) {
			length = (byte)(length - 1);
			if (0 == submitTime_) {
				length = (byte)(length - 1);
				if (0 == readTime_) {
					length = (byte)(length - 1);
					if (0 == passTime_) {
						length = (byte)(length - 1);
					}
				}
			}
		}
		// 3 covers the count byte and the tag bytes of uid_ and name_. Each later field adds one
		// tag byte and its value size.
		int size = 3 + PackBuffer.sizeString(uid_) + PackBuffer.sizeString(name_);
		if (length == 2) {
			return size;
		}
		size += 1 + PackBuffer.sizeLong(passTime_);
		if (length == 3) {
			return size;
		}
		size += 1 + PackBuffer.sizeLong(readTime_);
		if (length == 4) {
			return size;
		}
		size += 1 + PackBuffer.sizeLong(submitTime_);
		if (length == 5) {
			return size;
		}
		size += 1 + PackBuffer.sizeString(opinion_);
		return size;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte length = buf.getByte();
		// A count below 2 is rejected because uid_ and name_ are always packed.
		if (length < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// Each field's tag is checked before its value is read, so a field arriving with an
		// unexpected tag fails with a type match error.
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		uid_ = buf.getString();
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		name_ = buf.getString();
		// Fields beyond the received count are left as they were, so a fresh object keeps the
		// defaults the sender trimmed.
		if (length < 3) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		passTime_ = buf.getLong();
		if (length < 4) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		readTime_ = buf.getLong();
		if (length < 5) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		submitTime_ = buf.getLong();
		if (length < 6) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		opinion_ = buf.getString();
		// skip fields unknown to this version
		for (int i = 6; i < length; i++) {
			buf.skipField();
		}
	}

}
