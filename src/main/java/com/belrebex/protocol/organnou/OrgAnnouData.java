/*
 * Holds one announcement's summary fields and converts them to and from the packer format.
 * packData writes a member count of 9, then each field behind a type tag byte in a fixed order,
 * and unpackData reads the same positions back, checking every tag with PackBuffer.matchType. size
 * adds up the bytes packData will write. Fields are matched by position, not by name, so names(),
 * packData and unpackData must keep one order.
 */
package com.belrebex.protocol.organnou;

public class OrgAnnouData implements com.belrebex.base.component.aace.packer.Packable {

	protected String action_;

	protected int annouId_;

	protected String count_;

	protected String descript_;

	protected String imgurl_;

	protected long publishTime_;

	protected String publishUser_;

	protected boolean readType_;

	protected String title_;

	/**
	 * Returns the wire names in the order packData writes them, which is not the alphabetical
	 * declaration order above; a new list is built on each call.
	 */
	static public java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(9);

		names.add("annouId");
		names.add("action");
		names.add("title");
		names.add("count");
		names.add("publishUser");
		names.add("publishTime");
		names.add("descript");
		names.add("readType");
		names.add("imgurl");

		return names;
	}

	public String getAction() {
		return action_;
	}

	public int getAnnouId() {
		return annouId_;
	}

	public String getCount() {
		return count_;
	}

	public String getDescript() {
		return descript_;
	}

	public String getImgurl() {
		return imgurl_;
	}

	public long getPublishTime() {
		return publishTime_;
	}

	public String getPublishUser() {
		return publishUser_;
	}

	public boolean getReadType() {
		return readType_;
	}

	public String getTitle() {
		return title_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) {
		// Member count first; unpackData rejects anything below 9 and skips fields past 9, so a
		// record with extra trailing fields can still be read.
		pbuf.putByte((byte) 9);
		pbuf.putByte((byte) 2);
		pbuf.putInt(annouId_);
		pbuf.putByte((byte) 3);
		pbuf.putString(action_);
		pbuf.putByte((byte) 3);
		pbuf.putString(title_);
		pbuf.putByte((byte) 3);
		pbuf.putString(count_);
		pbuf.putByte((byte) 3);
		pbuf.putString(publishUser_);
		pbuf.putByte((byte) 2);
		pbuf.putLong(publishTime_);
		pbuf.putByte((byte) 3);
		pbuf.putString(descript_);
		pbuf.putByte((byte) 1);
		pbuf.putBoolean(readType_);
		pbuf.putByte((byte) 3);
		pbuf.putString(imgurl_);
	}

	public void setAction(String action) {
		this.action_ = action;
	}

	public void setAnnouId(int annouId) {
		this.annouId_ = annouId;
	}

	public void setCount(String count) {
		this.count_ = count;
	}

	public void setDescript(String descript) {
		this.descript_ = descript;
	}

	public void setImgurl(String imgurl) {
		this.imgurl_ = imgurl;
	}

	public void setPublishTime(long publishTime) {
		this.publishTime_ = publishTime;
	}

	public void setPublishUser(String publishUser) {
		this.publishUser_ = publishUser;
	}

	public void setReadType(boolean readType) {
		this.readType_ = readType;
	}

	public void setTitle(String title) {
		this.title_ = title;
	}

	@Override
	public int size() {
		// 11 covers the bytes no helper sizes: 1 count byte, 9 tag bytes, and 1 for readType_, the
		// only field with no helper call below; each helper adds one value's encoded length.
		int total = 11;
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.intSize(annouId_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(action_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(title_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(count_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(publishUser_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.longSize(publishTime_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(descript_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(imgurl_);
		return total;
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf)
			throws com.belrebex.base.component.aace.packer.PackException {
		final int MEMBER_COUNT = 9;

		// siz_ is the sender's member count; fewer than 9 means a required field is absent, so the
		// read fails with code 3 before any field is assigned.
		byte siz_ = pbuf.getByte();
		if (siz_ < MEMBER_COUNT) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					3, "PACK_LENGTH_ERROR");
		}

		// Each field is read only after its tag matches the one packData writes for it (2 for the
		// int, 3 for strings, 1 for the boolean); a mismatch throws code 5, and the fields read
		// before it stay assigned.
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			annouId_ = pbuf.getInt();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			action_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			title_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			count_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			publishUser_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			publishTime_ = pbuf.getLong();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			descript_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			readType_ = pbuf.getBoolean();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			imgurl_ = pbuf.getString();
		}

		// Fields past the nine known ones go to skipField once each; with siz_ = 11 the loop runs
		// for i = 9 and 10.
		for (int i = MEMBER_COUNT; i < siz_; i++) {
			pbuf.skipField();
		}
	}

}
