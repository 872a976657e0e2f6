/*
 * Carries the full view of one announcement, including a nested list of AnnouDataAnnex records,
 * and converts it to and from the packer format. packData writes a member count of 19 and then
 * each field behind its type tag. unpackData reads the fields back from the same positions, checks
 * each tag, and hands each annex element to AnnouDataAnnex.unpackData on the same buffer. size
 * adds up what packData will write and calls each annex's own size(). names(), packData and
 * unpackData share one field order and must change together when a field is added or moved.
 */
package com.belrebex.protocol.organnou;

public class OrgAnnouDetail implements com.belrebex.base.component.aace.packer.Packable {

	/**
	 * Nested records; null and empty are both accepted by packData, and on input a length of 0
	 * leaves this field as it was, which is null on a new object.
	 */
	protected java.util.ArrayList<AnnouDataAnnex> annexList_;

	protected String content_;

	protected String createTime_;

	protected long id_;

	protected String imgUrl_;

	protected String inscribe_;

	protected boolean isAdmin_;

	protected boolean isCreate_;

	protected boolean isDel_;

	protected boolean isWaterMark_;

	protected long orgId_;

	protected String orgName_;

	/**
	 * Starts true, so an object never given setOrgSign packs true; unpackData always overwrites it
	 * because the field is required.
	 */
	protected boolean orgSign_ = true;

	protected int readCount_;

	protected String sendUser_;

	protected int source_;

	protected String title_;

	protected long uid_;

	protected int unReadCount_;

	/**
	 * Wire names in packData order, 19 entries to match the count byte, built fresh on each call.
	 */
	static public java.util.ArrayList<String> names() {
		java.util.ArrayList<String> names = new java.util.ArrayList<String>(19);

		names.add("id");
		names.add("orgId");
		names.add("sendUser");
		names.add("content");
		names.add("title");
		names.add("createTime");
		names.add("annexList");
		names.add("orgName");
		names.add("isAdmin");
		names.add("imgUrl");
		names.add("isWaterMark");
		names.add("readCount");
		names.add("unReadCount");
		names.add("isDel");
		names.add("isCreate");
		names.add("inscribe");
		names.add("orgSign");
		names.add("source");
		names.add("uid");

		return names;
	}

	/**
	 * Returns the stored list itself rather than a copy, so changes made through it alter what the
	 * next packData writes.
	 */
	public java.util.ArrayList<AnnouDataAnnex> getAnnexList() {
		return annexList_;
	}

	public String getContent() {
		return content_;
	}

	public String getCreateTime() {
		return createTime_;
	}

	public long getId() {
		return id_;
	}

	public String getImgUrl() {
		return imgUrl_;
	}

	public String getInscribe() {
		return inscribe_;
	}

	public boolean getIsAdmin() {
		return isAdmin_;
	}

	public boolean getIsCreate() {
		return isCreate_;
	}

	public boolean getIsDel() {
		return isDel_;
	}

	public boolean getIsWaterMark() {
		return isWaterMark_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public boolean getOrgSign() {
		return orgSign_;
	}

	public int getReadCount() {
		return readCount_;
	}

	public String getSendUser() {
		return sendUser_;
	}

	public int getSource() {
		return source_;
	}

	public String getTitle() {
		return title_;
	}

	public long getUid() {
		return uid_;
	}

	public int getUnReadCount() {
		return unReadCount_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer pbuf) {
		// Count byte; readers reject values below 19 and skip any fields past it.
		pbuf.putByte((byte) 19);
		// Every int and long field is preceded by tag 2 and every string by tag 3, the same values
		// unpackData checks, so changing a field's Java type means changing its tag in both
		// methods.
		pbuf.putByte((byte) 2);
		pbuf.putLong(id_);
		pbuf.putByte((byte) 2);
		pbuf.putLong(orgId_);
		pbuf.putByte((byte) 3);
		pbuf.putString(sendUser_);
		pbuf.putByte((byte) 3);
		pbuf.putString(content_);
		pbuf.putByte((byte) 3);
		pbuf.putString(title_);
		pbuf.putByte((byte) 3);
		pbuf.putString(createTime_);

		// The list field writes two tag bytes, 4 and then 6, before its length: one more tag byte
		// than each scalar field.
		pbuf.putByte((byte) 4);
		pbuf.putByte((byte) 6);
		// A null list goes out as one zero byte in place of the int length, with no elements, and
		// size() counts it as 1.
		if (annexList_ == null) {
			pbuf.putByte((byte) 0);
		} else {
			pbuf.putInt(annexList_.size());
			// Each annex packs itself into the same buffer right after the length, so the list
			// order is the order on the wire.
			for (int ix2 = 0; ix2 < annexList_.size(); ++ix2) {
				annexList_.get(ix2).packData(pbuf);
			}
		}

		pbuf.putByte((byte) 3);
		pbuf.putString(orgName_);
		// Booleans carry tag 1 and have no size helper, so size() counts them inside its starting
		// constant.
		pbuf.putByte((byte) 1);
		pbuf.putBoolean(isAdmin_);
		pbuf.putByte((byte) 3);
		pbuf.putString(imgUrl_);
		pbuf.putByte((byte) 1);
		pbuf.putBoolean(isWaterMark_);
		pbuf.putByte((byte) 2);
		pbuf.putInt(readCount_);
		pbuf.putByte((byte) 2);
		pbuf.putInt(unReadCount_);
		pbuf.putByte((byte) 1);
		pbuf.putBoolean(isDel_);
		pbuf.putByte((byte) 1);
		pbuf.putBoolean(isCreate_);
		pbuf.putByte((byte) 3);
		pbuf.putString(inscribe_);
		pbuf.putByte((byte) 1);
		pbuf.putBoolean(orgSign_);
		pbuf.putByte((byte) 2);
		pbuf.putInt(source_);
		pbuf.putByte((byte) 2);
		pbuf.putLong(uid_);
	}

	/**
	 * Stores the caller's list reference as is; later edits to that list change what gets packed.
	 */
	public void setAnnexList(java.util.ArrayList<AnnouDataAnnex> annexList) {
		this.annexList_ = annexList;
	}

	public void setContent(String content) {
		this.content_ = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime_ = createTime;
	}

	public void setId(long id) {
		this.id_ = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl_ = imgUrl;
	}

	public void setInscribe(String inscribe) {
		this.inscribe_ = inscribe;
	}

	public void setIsAdmin(boolean isAdmin) {
		this.isAdmin_ = isAdmin;
	}

	public void setIsCreate(boolean isCreate) {
		this.isCreate_ = isCreate;
	}

	public void setIsDel(boolean isDel) {
		this.isDel_ = isDel;
	}

	public void setIsWaterMark(boolean isWaterMark) {
		this.isWaterMark_ = isWaterMark;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName_ = orgName;
	}

	public void setOrgSign(boolean orgSign) {
		this.orgSign_ = orgSign;
	}

	public void setReadCount(int readCount) {
		this.readCount_ = readCount;
	}

	public void setSendUser(String sendUser) {
		this.sendUser_ = sendUser;
	}

	public void setSource(int source) {
		this.source_ = source;
	}

	public void setTitle(String title) {
		this.title_ = title;
	}

	public void setUid(long uid) {
		this.uid_ = uid;
	}

	public void setUnReadCount(int unReadCount) {
		this.unReadCount_ = unReadCount;
	}

	@Override
	public int size() {
		// 26 is the bytes no helper sizes: 1 count byte, 19 field tags, 1 extra tag for the list,
		// and 1 each for the five booleans isAdmin_, isWaterMark_, isDel_, isCreate_ and orgSign_
		// (1 + 19 + 1 + 5 = 26).
		int total = 26;
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.longSize(id_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.longSize(orgId_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(sendUser_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(content_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(title_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(createTime_);

		// Mirrors packData: a null list costs its single zero byte; otherwise the length's encoded
		// size plus each element's own size().
		if (annexList_ == null) {
			++total;
		} else {
			total += com.belrebex.base.component.aace.packer.PackBuffer
					.intSize(annexList_.size());
			for (int ix2 = 0; ix2 < annexList_.size(); ++ix2) {
				total += annexList_.get(ix2).size();
			}
		}

		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(orgName_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(imgUrl_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.intSize(readCount_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.intSize(unReadCount_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.stringSize(inscribe_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.intSize(source_);
		total += com.belrebex.base.component.aace.packer.PackBuffer
				.longSize(uid_);
		return total;
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer pbuf)
			throws com.belrebex.base.component.aace.packer.PackException {
		final int MEMBER_COUNT = 19;

		// Fewer than 19 members means a required field is missing, so the record is rejected with
		// code 3 before any field is set.
		byte siz_ = pbuf.getByte();
		if (siz_ < MEMBER_COUNT) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					3, "PACK_LENGTH_ERROR");
		}

		// From here each field must carry the tag packData writes for it; the first mismatch
		// throws code 5, and the fields read before it stay overwritten.
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			id_ = pbuf.getLong();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			orgId_ = pbuf.getLong();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			sendUser_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			content_ = pbuf.getString();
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
			createTime_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 4)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			// The list length is read as an int and must lie between 0 and 10485760; anything else
			// throws code 3 before an ArrayList is sized from it.
			int siz2 = pbuf.getInt();
			if ((siz2 > 10485760)
					|| (siz2 < 0)) {
				throw new com.belrebex.base.component.aace.packer.PackException(
						3, "PACK_LENGTH_ERROR");
			}
			// The list is created only for a positive length; with 0 the loop below does not run
			// and annexList_ keeps its previous value.
			if (siz2 > 0) {
				annexList_ = new java.util.ArrayList<AnnouDataAnnex>(
						siz2);
			}
			for (int i2 = 0; i2 < siz2; ++i2) {
				// Each element is unpacked from the same buffer, so its bytes sit right after the
				// length and before orgName_.
				AnnouDataAnnex element2 = new AnnouDataAnnex();
				element2.unpackData(pbuf);
				// An element is added only after it has fully unpacked, so an exception from
				// AnnouDataAnnex.unpackData leaves the list holding only the elements before it.
				annexList_.add(element2);
			}
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			orgName_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			isAdmin_ = pbuf.getBoolean();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			imgUrl_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			isWaterMark_ = pbuf.getBoolean();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			readCount_ = pbuf.getInt();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			unReadCount_ = pbuf.getInt();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			isDel_ = pbuf.getBoolean();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			isCreate_ = pbuf.getBoolean();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 3)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			inscribe_ = pbuf.getString();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 1)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			orgSign_ = pbuf.getBoolean();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			source_ = pbuf.getInt();
		}

		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(pbuf.getFieldType().baseType,
				(byte) 2)) {
			throw new com.belrebex.base.component.aace.packer.PackException(
					5, "PACK_TYPEMATCH_ERROR");
		} else {
			uid_ = pbuf.getLong();
		}

		// Members past 19 are skipped one by one; with siz_ = 21, skipField runs for i = 19 and
		// 20.
		for (int i = MEMBER_COUNT; i < siz_; i++) {
			pbuf.skipField();
		}
	}

}
