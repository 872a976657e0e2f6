/*
 * Holds one event record and converts it to and from the binary form used by the packer library.
 * packData writes the fields in a fixed order, size() predicts the exact byte count of that
 * output, and unpackData reads the values back, checking a type marker before each one. Trailing
 * optional fields still at their defaults are dropped, and a leading count byte tells the reader
 * how many fields follow. packData and size share the same trimming logic and must stay in step,
 * and unpackData must read the fields in the same order.
 */
package com.belrebex.protocol.task;

import java.util.ArrayList;

public class EventDetail implements com.belrebex.base.component.aace.packer.Packable {
	/**
	 * Gives the field names in wire order: entry i names the (i+1)th value that packData writes. A
	 * new field must be appended here and at the end of packData, size and unpackData together.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(12);

		names.add("id");
		names.add("uid");
		names.add("host_name");
		names.add("content");
		names.add("gmt_create");
		names.add("schedule_time");
		names.add("Attachments");
		names.add("alert_type");
		names.add("attender_counts");
		names.add("unread_counts");
		names.add("replyList");
		names.add("my_status");
		return names;
	}

	public int getAlertType() {
		return alertType_;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show up in the next
	 * packData. It is null on a new object until it is set or unpackData fills it with a non-empty
	 * list.
	 */
	public ArrayList<Attachment> getAttachments() {
		return Attachments_;
	}

	public int getAttenderCounts() {
		return attenderCounts_;
	}

	public String getContent() {
		return content_;
	}

	public String getGmtCreate() {
		return gmtCreate_;
	}

	public String getHostName() {
		return hostName_;
	}

	public long getId() {
		return id_;
	}

	public String getMyStatus() {
		return myStatus_;
	}

	/**
	 * Returns the stored list itself, so edits through it change what is packed; it is null on a
	 * new object until set or unpacked with a non-empty count.
	 */
	public ArrayList<EventReply> getReplyList() {
		return replyList_;
	}

	public String getScheduleTime() {
		return scheduleTime_;
	}

	public long getUid() {
		return uid_;
	}

	public int getUnreadCounts() {
		return unreadCounts_;
	}

	@Override
	public void packData(com.belrebex.base.component.aace.packer.PackBuffer buf)
			 {
		// trailing optional fields still at their defaults are not sent
		byte nParam = 0xc;
		// Trimming starts only when myStatus_ is empty and stops at the first field not at its
		// default, because fields can only be left off the end. Example: myStatus_ empty,
		// replyList_ null, unreadCounts_ 0 and attenderCounts_ 5 give 12, 11, 10, 9, then stop.
		// nParam is 9, so alertType_ is still written even if it is 0. nParam never drops below 7,
		// the seven fields that are always sent.
		if ("".equals(myStatus_)) {
			--nParam;
			if (replyList_ == null) {
				--nParam;
				if (unreadCounts_ == 0) {
					--nParam;
					if (attenderCounts_ == 0) {
						--nParam;
						if (alertType_ == 0)
							--nParam;
					}
				}
			}
		}
		// The field count goes first so that unpackData knows where to stop.
		buf.putByte((byte) nParam);
		// Each value follows a type marker: 0x2 before longs and ints, 0x3 before strings, and 0x4
		// then 0x6 before lists.
		buf.putByte((byte) 0x2);
		buf.putLong(id_);
		buf.putByte((byte) 0x2);
		buf.putLong(uid_);
		buf.putByte((byte) 0x3);
		buf.putString(hostName_);
		buf.putByte((byte) 0x3);
		buf.putString(content_);
		buf.putByte((byte) 0x3);
		buf.putString(gmtCreate_);
		buf.putByte((byte) 0x3);
		buf.putString(scheduleTime_);
		buf.putByte((byte) 0x4);
		buf.putByte((byte) 0x6);
		// A null list is written as one zero byte, which size() counts as one byte. Otherwise the
		// element count is written, followed by each element packed in order.
		if (Attachments_ == null)
			buf.putByte((byte) 0x0);
		else {
			buf.putInt(Attachments_.size());
			for (int i_ = 0; i_ < Attachments_.size(); ++i_)
				Attachments_.get(i_).packData(buf);
		}
		// Each early return matches a value of nParam from above, so exactly nParam fields are
		// written.
		if (nParam == 0x7)
			return;
		buf.putByte((byte) 0x2);
		buf.putInt(alertType_);
		if (nParam == 0x8)
			return;
		buf.putByte((byte) 0x2);
		buf.putInt(attenderCounts_);
		if (nParam == 0x9)
			return;
		buf.putByte((byte) 0x2);
		buf.putInt(unreadCounts_);
		if (nParam == 0xa)
			return;
		buf.putByte((byte) 0x4);
		buf.putByte((byte) 0x6);
		if (replyList_ == null)
			buf.putByte((byte) 0x0);
		else {
			buf.putInt(replyList_.size());
			for (int i_ = 0; i_ < replyList_.size(); ++i_)
				replyList_.get(i_).packData(buf);
		}
		if (nParam == 0xb)
			return;
		buf.putByte((byte) 0x3);
		buf.putString(myStatus_);
	}

	public void setAlertType(int alertType) {
		alertType_ = alertType;
	}

	public void setAttachments(ArrayList<Attachment> Attachments) {
		Attachments_ = Attachments;
	}

	public void setAttenderCounts(int attenderCounts) {
		attenderCounts_ = attenderCounts;
	}

	public void setContent(String content) {
		content_ = content;
	}

	public void setGmtCreate(String gmtCreate) {
		gmtCreate_ = gmtCreate;
	}

	public void setHostName(String hostName) {
		hostName_ = hostName;
	}

	public void setId(long id) {
		id_ = id;
	}

	/**
	 * A non-empty or null status keeps all twelve fields on the wire, since trimming only starts
	 * when myStatus_ equals "".
	 */
	public void setMyStatus(String myStatus) {
		myStatus_ = myStatus;
	}

	public void setReplyList(ArrayList<EventReply> replyList) {
		replyList_ = replyList;
	}

	public void setScheduleTime(String scheduleTime) {
		scheduleTime_ = scheduleTime;
	}

	public void setUid(long uid) {
		uid_ = uid;
	}

	public void setUnreadCounts(int unreadCounts) {
		unreadCounts_ = unreadCounts;
	}

	@Override
	public int size() {
		// This must compute the same nParam as packData, or the predicted size will not match the
		// bytes written.
		byte nParam = 0xc;
		if ("".equals(myStatus_)) {
			--nParam;
			if (replyList_ == null) {
				--nParam;
				if (unreadCounts_ == 0) {
					--nParam;
					if (attenderCounts_ == 0) {
						--nParam;
						if (alertType_ == 0)
							--nParam;
					}
				}
			}
		}
		// 0x9 covers the fixed marker bytes: one for the count, six for the markers of id_ through
		// scheduleTime_, and two for the Attachments_ list markers.
		int nSize = 0x9
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(id_)
				+ com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(uid_)
				+ com.belrebex.base.component.aace.packer.PackBuffer
						.sizeOfString(hostName_)
				+ com.belrebex.base.component.aace.packer.PackBuffer
						.sizeOfString(content_)
				+ com.belrebex.base.component.aace.packer.PackBuffer
						.sizeOfString(gmtCreate_)
				+ com.belrebex.base.component.aace.packer.PackBuffer
						.sizeOfString(scheduleTime_);
		if (Attachments_ == null)
			++nSize;
		else {
			nSize += com.belrebex.base.component.aace.packer.PackBuffer
					.sizeOfInt(Attachments_.size());
			for (int i_ = 0; i_ < Attachments_.size(); ++i_)
				nSize += Attachments_.get(i_).size();
		}
		if (nParam == 0x7)
			return nSize;
		// Each ++nSize before an optional value counts its one-byte type marker. The replyList_
		// step below adds 2 instead, for its two marker bytes.
		++nSize;
		nSize += com.belrebex.base.component.aace.packer.PackBuffer
				.sizeOfInt(alertType_);
		if (nParam == 0x8)
			return nSize;
		++nSize;
		nSize += com.belrebex.base.component.aace.packer.PackBuffer
				.sizeOfInt(attenderCounts_);
		if (nParam == 0x9)
			return nSize;
		++nSize;
		nSize += com.belrebex.base.component.aace.packer.PackBuffer
				.sizeOfInt(unreadCounts_);
		if (nParam == 0xa)
			return nSize;
		nSize += 2;
		if (replyList_ == null)
			++nSize;
		else {
			nSize += com.belrebex.base.component.aace.packer.PackBuffer
					.sizeOfInt(replyList_.size());
			for (int i_ = 0; i_ < replyList_.size(); ++i_)
				nSize += replyList_.get(i_).size();
		}
		if (nParam == 0xb)
			return nSize;
		++nSize;
		nSize += com.belrebex.base.component.aace.packer.PackBuffer
				.sizeOfString(myStatus_);
		return nSize;
	}

	@Override
	public void unpackData(com.belrebex.base.component.aace.packer.PackBuffer buf)
			throws com.belrebex.base.component.aace.packer.PackException {
		// Fewer than seven fields means a required field is missing, so this fails with length
		// error code 3.
		byte nParam = buf.getByte();
		if (nParam < 0x7)
			throw new com.belrebex.base.component.aace.packer.PackException(3,
					"PACK_LENGTH_ERROR");
		// Each value is read only after the type marker reported by getField matches what packData
		// writes at that position; a mismatch raises code 5.
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x2))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.id_ = buf.getLong();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x2))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.uid_ = buf.getLong();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x3))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.hostName_ = buf.getString();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x3))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.content_ = buf.getString();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x3))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.gmtCreate_ = buf.getString();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x3))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.scheduleTime_ = buf.getString();
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x4))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		int i_ = buf.getInt();
		// List counts are limited to 0 through 10485760 before any allocation, so a bad count
		// cannot ask for a huge or negative capacity.
		if (i_ > 10485760
				|| i_ < 0)
			throw new com.belrebex.base.component.aace.packer.PackException(3,
					"PACK_LENGTH_ERROR");
		// A count of zero leaves Attachments_ unchanged, so on a new object it stays null rather
		// than becoming an empty list.
		if (i_ > 0)
			this.Attachments_ = new ArrayList<Attachment>(i_);
		for (int i__ = 0; i__ < i_; ++i__) {
			Attachment elem = new Attachment();
			elem.unpackData(buf);
			this.Attachments_.add(elem);
		}
		// Fields at or beyond nParam are not read and keep their current values. On a new object
		// these are the defaults that packData trims.
		if (nParam < 0x8)
			return;
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x2))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.alertType_ = buf.getInt();
		if (nParam < 0x9)
			return;
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x2))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.attenderCounts_ = buf.getInt();
		if (nParam < 0xa)
			return;
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x2))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.unreadCounts_ = buf.getInt();
		if (nParam < 0xb)
			return;
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x4))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		i_ = buf.getInt();
		if (i_ > 10485760
				|| i_ < 0)
			throw new com.belrebex.base.component.aace.packer.PackException(3,
					"PACK_LENGTH_ERROR");
		// As with Attachments_, a zero count leaves replyList_ as it was, null on a new object.
		if (i_ > 0)
			this.replyList_ = new ArrayList<EventReply>(i_);
		for (int i__ = 0; i__ < i_; ++i__) {
			EventReply elem = new EventReply();
			elem.unpackData(buf);
			this.replyList_.add(elem);
		}
		// A sender with exactly twelve fields ends here; a larger count continues past myStatus_.
		if (nParam < 0xc)
			return;
		if (!com.belrebex.base.component.aace.packer.PackBuffer.matchType(buf.getField().baseType,
				(byte) 0x3))
			throw new com.belrebex.base.component.aace.packer.PackException(5,
					"PACK_TYPEMATCH_ERROR");
		this.myStatus_ = buf.getString();
		// skip fields added by newer protocol versions
		for (int i = 0xc; i < nParam; ++i)
			buf.skipField();
	}

	/**
	 * These initial values are what packData treats as absent when trimming: 0 for the three ints
	 * and "" for myStatus_.
	 */
	protected int alertType_ = 0;
	/**
	 * Attachments_ and replyList_ start null, which packData writes as a single zero byte.
	 */
	protected ArrayList<Attachment> Attachments_;
	protected int attenderCounts_ = 0;
	protected String content_ = "";
	protected String gmtCreate_ = "";
	protected long id_ = 0;
	protected String hostName_ = "";
	protected String myStatus_ = "";
	protected ArrayList<EventReply> replyList_;
	protected String scheduleTime_ = "";
	protected long uid_ = 0;
	protected int unreadCounts_ = 0;
}
