/*
 * Holds one task record and converts it to and from the packed binary form of PackBuffer. packData
 * writes a leading field count of 16, then each field as a type tag followed by its value, in the
 * order names() lists. unpackData reads the fields back in that same order and checks each tag.
 * size() predicts how many bytes packData will write, so a caller can size the output buffer
 * first. The two attender maps hold nested Packable values written entry by entry, and all four
 * methods must change together when a field is added, removed or reordered.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class Task implements Packable {
	/**
	 * Wire names of the sixteen fields, in exactly the order packData writes them and unpackData
	 * reads them.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __names__ = new ArrayList<String>(16);

		__names__.add("id");
		__names__.add("gmt_create");
		__names__.add("gmt_read_reply");
		__names__.add("gmt_delay_send");
		__names__.add("uid");
		__names__.add("content");
		__names__.add("file_list");
		__names__.add("is_schedule");
		__names__.add("to_att_schedule");
		__names__.add("schedule_time");
		__names__.add("alert_type");
		__names__.add("is_closed");
		__names__.add("org_id");
		__names__.add("org_type");
		__names__.add("attenders");
		__names__.add("mobile_attenders");

		return __names__;
	}

	public int getAlertType() {
		return alertType_;
	}

	/**
	 * Returns the live map, not a copy, so changes made through it are packed by the next
	 * packData.
	 */
	public TreeMap<Long, TaskAttender> getAttenders() {
		return attenders_;
	}

	public String getContent() {
		return content_;
	}

	public String getFileList() {
		return fileList_;
	}

	public String getGmtCreate() {
		return gmtCreate_;
	}

	public String getGmtDelaySend() {
		return gmtDelaySend_;
	}

	public String getGmtReadReply() {
		return gmtReadReply_;
	}

	public long getId() {
		return id_;
	}

	public boolean getIsClosed() {
		return isClosed_;
	}

	public boolean getIsSchedule() {
		return isSchedule_;
	}

	public TreeMap<Long, MobileAttender> getMobileAttenders() {
		return mobileAttenders_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public int getOrgType() {
		return orgType_;
	}

	public String getScheduleTime() {
		return scheduleTime_;
	}

	public boolean getToAttSchedule() {
		return toAttSchedule_;
	}

	public long getUid() {
		return uid_;
	}

	/**
	 * The first byte is the field count, which unpackData reads as a version. The tags used here
	 * are 2 before each long or int, 3 before each string, 1 before each boolean and 5 before each
	 * map.
	 */
	public void packData(PackBuffer __pk__) {
		__pk__.putByte((byte) 16);
		__pk__.putByte((byte) 2);
		__pk__.putLong(id_);
		__pk__.putByte((byte) 3);
		__pk__.putString(gmtCreate_);
		__pk__.putByte((byte) 3);
		__pk__.putString(gmtReadReply_);
		__pk__.putByte((byte) 3);
		__pk__.putString(gmtDelaySend_);
		__pk__.putByte((byte) 2);
		__pk__.putLong(uid_);
		__pk__.putByte((byte) 3);
		__pk__.putString(content_);
		__pk__.putByte((byte) 3);
		__pk__.putString(fileList_);
		__pk__.putByte((byte) 1);
		__pk__.putBoolean(isSchedule_);
		__pk__.putByte((byte) 1);
		__pk__.putBoolean(toAttSchedule_);
		__pk__.putByte((byte) 3);
		__pk__.putString(scheduleTime_);
		__pk__.putByte((byte) 2);
		__pk__.putInt(alertType_);
		__pk__.putByte((byte) 1);
		__pk__.putBoolean(isClosed_);
		__pk__.putByte((byte) 2);
		__pk__.putLong(orgId_);
		__pk__.putByte((byte) 2);
		__pk__.putInt(orgType_);

		// Each map starts with three header bytes, then the entry count, then one long key and the
		// value's own packed form per entry. A null map writes a single 0 byte in place of the
		// count and no entries. Entries go out in the map's sort order.
		__pk__.putByte((byte) 5);
		__pk__.putByte((byte) 2);
		__pk__.putByte((byte) 6);
		if (attenders_ == null) {
			__pk__.putByte((byte) 0);
		} else {
			__pk__.putInt(attenders_.size());
			Iterator<Map.Entry<Long, TaskAttender>> __iter_attenders_ = attenders_.entrySet().iterator();
			while (__iter_attenders_.hasNext()) {
				Map.Entry<Long, TaskAttender> __tmp_attenders_ = __iter_attenders_.next();
				__pk__.putLong(__tmp_attenders_.getKey().longValue());
				__tmp_attenders_.getValue().packData(__pk__);
			}
		}

		__pk__.putByte((byte) 5);
		__pk__.putByte((byte) 2);
		__pk__.putByte((byte) 6);
		if (mobileAttenders_ == null) {
			__pk__.putByte((byte) 0);
		} else {
			__pk__.putInt(mobileAttenders_.size());
			Iterator<Map.Entry<Long, MobileAttender>> __iter_mobileAttenders_ = mobileAttenders_.entrySet().iterator();
			while (__iter_mobileAttenders_.hasNext()) {
				Map.Entry<Long, MobileAttender> __tmp_mobileAttenders_ = __iter_mobileAttenders_.next();
				__pk__.putLong(__tmp_mobileAttenders_.getKey().longValue());
				__tmp_mobileAttenders_.getValue().packData(__pk__);
			}
		}
	}

	public void setAlertType(int alertType) {
		alertType_ = alertType;
	}

	public void setAttenders(TreeMap<Long, TaskAttender> attenders) {
		attenders_ = attenders;
	}

	public void setContent(String content) {
		content_ = content;
	}

	public void setFileList(String fileList) {
		fileList_ = fileList;
	}

	public void setGmtCreate(String gmtCreate) {
		gmtCreate_ = gmtCreate;
	}

	public void setGmtDelaySend(String gmtDelaySend) {
		gmtDelaySend_ = gmtDelaySend;
	}

	public void setGmtReadReply(String gmtReadReply) {
		gmtReadReply_ = gmtReadReply;
	}

	public void setId(long id) {
		id_ = id;
	}

	public void setIsClosed(boolean isClosed) {
		isClosed_ = isClosed;
	}

	public void setIsSchedule(boolean isSchedule) {
		isSchedule_ = isSchedule;
	}

	public void setMobileAttenders(TreeMap<Long, MobileAttender> mobileAttenders) {
		mobileAttenders_ = mobileAttenders;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setOrgType(int orgType) {
		orgType_ = orgType;
	}

	public void setScheduleTime(String scheduleTime) {
		scheduleTime_ = scheduleTime;
	}

	public void setToAttSchedule(boolean toAttSchedule) {
		toAttSchedule_ = toAttSchedule;
	}

	public void setUid(long uid) {
		uid_ = uid;
	}

	/**
	 * The 24 covers bytes written without a size call: the count byte, sixteen type tags, the four
	 * extra map header bytes and the three booleans. The calls below add each value's length; for
	 * example, a null map adds 1 for its lone 0 byte.
	 */
	public int size() {
		int __fsize__ = 24;
		__fsize__ += PackBuffer.sizeLong(id_);
		__fsize__ += PackBuffer.sizeString(gmtCreate_);
		__fsize__ += PackBuffer.sizeString(gmtReadReply_);
		__fsize__ += PackBuffer.sizeString(gmtDelaySend_);
		__fsize__ += PackBuffer.sizeLong(uid_);
		__fsize__ += PackBuffer.sizeString(content_);
		__fsize__ += PackBuffer.sizeString(fileList_);
		__fsize__ += PackBuffer.sizeString(scheduleTime_);
		__fsize__ += PackBuffer.sizeInt(alertType_);
		__fsize__ += PackBuffer.sizeLong(orgId_);
		__fsize__ += PackBuffer.sizeInt(orgType_);
		// This must mirror packData exactly: a null map counts its single 0 byte, otherwise the
		// size of the count plus every key and every nested value's own size().
		if (attenders_ == null) {
			__fsize__ += 1;
		} else {
			__fsize__ += PackBuffer.sizeInt(attenders_.size());
			Iterator<Map.Entry<Long, TaskAttender>> __iter_attenders_ = attenders_.entrySet().iterator();
			while (__iter_attenders_.hasNext()) {
				Map.Entry<Long, TaskAttender> __tmp_attenders_ = __iter_attenders_.next();
				__fsize__ += PackBuffer.sizeLong(__tmp_attenders_.getKey().longValue());
				__fsize__ += __tmp_attenders_.getValue().size();
			}
		}
		if (mobileAttenders_ == null) {
			__fsize__ += 1;
		} else {
			__fsize__ += PackBuffer.sizeInt(mobileAttenders_.size());
			Iterator<Map.Entry<Long, MobileAttender>> __iter_mobileAttenders_ = mobileAttenders_.entrySet().iterator();
			while (__iter_mobileAttenders_.hasNext()) {
				Map.Entry<Long, MobileAttender> __tmp_mobileAttenders_ = __iter_mobileAttenders_.next();
				__fsize__ += PackBuffer.sizeLong(__tmp_mobileAttenders_.getKey().longValue());
				__fsize__ += __tmp_mobileAttenders_.getValue().size();
			}
		}

		return __fsize__;
	}

	/**
	 * Reads the fields in packData's order and rejects a stream whose first byte is below 16,
	 * since it could not hold every field read here. Each getField must report the expected type
	 * before its value is read, or PackException code 5 is thrown and the fields already read stay
	 * overwritten.
	 */
	public void unpackData(PackBuffer __pk__) throws PackException {
		byte __ustruct_tag_version_ = __pk__.getByte();
		long __ustruct_skip_size_ = 0;
		if (__ustruct_tag_version_ < 16) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		int __struct_member_count_;
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		id_ = __pk__.getLong();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		gmtCreate_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		gmtReadReply_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		gmtDelaySend_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = __pk__.getLong();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		content_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		fileList_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isSchedule_ = __pk__.getBoolean();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		toAttSchedule_ = __pk__.getBoolean();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		scheduleTime_ = __pk__.getString();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		alertType_ = __pk__.getInt();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		isClosed_ = __pk__.getBoolean();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = __pk__.getLong();
		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgType_ = __pk__.getInt();

		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// The entry count is limited to 0..10485760 before the loop, so a negative or oversized
		// count fails with code 3 instead of driving a huge loop.
		__struct_member_count_ = __pk__.getInt();
		if (__struct_member_count_ > 10485760 || __struct_member_count_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A fresh map is built on each call, so after a successful unpack neither map is null. If
		// a key repeats, only its last value is kept.
		attenders_ = new TreeMap<Long, TaskAttender>();
		for (int __ustruct_member_count_ = 0; __ustruct_member_count_ < __struct_member_count_; __ustruct_member_count_++) {
			Long __elem_key_ = new Long(__pk__.getLong());
			TaskAttender __elem_value_ = new TaskAttender();
			__elem_value_.unpackData(__pk__);
			attenders_.put(__elem_key_, __elem_value_);
		}

		if (!PackBuffer.matchType(__pk__.getField().type, (byte) 5)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		__struct_member_count_ = __pk__.getInt();
		if (__struct_member_count_ > 10485760 || __struct_member_count_ < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		mobileAttenders_ = new TreeMap<Long, MobileAttender>();
		for (int __ustruct_member_count_ = 0; __ustruct_member_count_ < __struct_member_count_; __ustruct_member_count_++) {
			Long __elem_key_ = new Long(__pk__.getLong());
			MobileAttender __elem_value_ = new MobileAttender();
			__elem_value_.unpackData(__pk__);
			mobileAttenders_.put(__elem_key_, __elem_value_);
		}

		// Fields beyond the sixteen known ones are skipped one by one, so a sender with more
		// trailing fields still decodes; a leading byte of 18 skips two fields.
		__ustruct_skip_size_ = __ustruct_tag_version_ - 16;
		while (__ustruct_skip_size_ > 0) {
			__pk__.skipField();
			__ustruct_skip_size_--;
		}
	}

	/**
	 * Defaults hold until a setter or unpackData replaces them; gmtReadReply_, gmtDelaySend_ and
	 * both maps start null.
	 */
	protected long id_ = -1;
	protected String gmtCreate_ = "";
	protected String gmtReadReply_;
	protected String gmtDelaySend_;
	protected long uid_ = 0;
	protected String content_ = "";
	protected String fileList_ = "[]";
	protected boolean isSchedule_;
	protected boolean toAttSchedule_;
	protected String scheduleTime_ = "";
	protected int alertType_ = 0;
	protected boolean isClosed_;
	protected long orgId_ = -1;
	protected int orgType_ = 0;
	protected TreeMap<Long, TaskAttender> attenders_;
	protected TreeMap<Long, MobileAttender> mobileAttenders_;
}
