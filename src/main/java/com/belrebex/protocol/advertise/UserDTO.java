/*
 * Holds one advertise-user record of eight fields and converts it to and from the PackBuffer wire
 * format. size() gives the exact byte count that packData writes, so a caller can allocate a
 * buffer first and then pack into it. packData, unpackData and names() all keep the same field
 * order. unpackData checks each field's type tag and then skips any fields beyond the eight it
 * knows.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class UserDTO implements Packable {

	protected long id_ = 0;
	protected long advertiseId_ = 0;
	protected long orgId_ = 0;
	protected long startTime_ = 0;
	protected long endTime_ = 0;
	protected int status_ = 0;
	protected String uid_;
	protected String url_;

	/**
	 * Field names in wire order, matching packData and unpackData; keep the three in step when
	 * fields change.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> al = new ArrayList<String>(8);
		al.add("id");
		al.add("advertiseId");
		al.add("orgId");
		al.add("uid");
		al.add("startTime");
		al.add("endTime");
		al.add("status");
		al.add("url");
		return al;
	}

	public long getAdvertiseId() {
		return advertiseId_;
	}

	public long getEndTime() {
		return endTime_;
	}

	public long getId() {
		return id_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public long getStartTime() {
		return startTime_;
	}

	public int getStatus() {
		return status_;
	}

	public String getUid() {
		return uid_;
	}

	public String getUrl() {
		return url_;
	}

	@Override
	public void packData(PackBuffer p) {
		// The field count comes first, then a type tag before each value: 2 precedes every long
		// and the int status, 3 precedes each string. unpackData relies on this exact order.
		p.putByte((byte) 8);

		p.putByte((byte) 2);
		p.putLong(id_);

		p.putByte((byte) 2);
		p.putLong(advertiseId_);

		p.putByte((byte) 2);
		p.putLong(orgId_);

		p.putByte((byte) 3);
		p.putString(uid_);

		p.putByte((byte) 2);
		p.putLong(startTime_);

		p.putByte((byte) 2);
		p.putLong(endTime_);

		p.putByte((byte) 2);
		// status is an int but carries the same tag 2 as the longs; size() counts it with
		// sizeOfInt to match the putInt here.
		p.putInt(status_);

		p.putByte((byte) 3);
		p.putString(url_);
	}

	public void setAdvertiseId(long advertiseId_) {
		this.advertiseId_ = advertiseId_;
	}

	public void setEndTime(long endTime_) {
		this.endTime_ = endTime_;
	}

	public void setId(long id_) {
		this.id_ = id_;
	}

	public void setOrgId(long orgId_) {
		this.orgId_ = orgId_;
	}

	public void setStartTime(long startTime_) {
		this.startTime_ = startTime_;
	}

	public void setStatus(int status_) {
		this.status_ = status_;
	}

	public void setUid(String uid_) {
		this.uid_ = uid_;
	}

	public void setUrl(String url_) {
		this.url_ = url_;
	}

	@Override
	public int size() {
		// 9 covers the one count byte plus the eight one-byte type tags; the value sizes are added
		// below, so the total equals what packData writes.
		int __sz = 9;
		__sz += PackBuffer.sizeOfLong(id_);
		__sz += PackBuffer.sizeOfLong(advertiseId_);
		__sz += PackBuffer.sizeOfLong(orgId_);
		__sz += PackBuffer.sizeOfString(uid_);
		__sz += PackBuffer.sizeOfLong(startTime_);
		__sz += PackBuffer.sizeOfLong(endTime_);
		__sz += PackBuffer.sizeOfInt(status_);
		__sz += PackBuffer.sizeOfString(url_);
		return __sz;
	}

	@Override
	public void unpackData(PackBuffer p) throws PackException {
		// __sz is the sender's field count, and fewer than 8 means known fields are absent, so the
		// record is rejected. __readsz starts at 8 because the eight fields below are always read.
		byte __sz = p.readByte();
		int __readsz = 8;

		if (__sz < 8) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each field is rejected with code 5 when its header type does not match the tag packData
		// writes for it, so a shifted or foreign stream fails before a value is misread.
		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		id_ = p.readLong();

		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		advertiseId_ = p.readLong();

		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		orgId_ = p.readLong();

		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		uid_ = p.readString();

		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		startTime_ = p.readLong();

		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		endTime_ = p.readLong();

		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		status_ = p.readInt();

		if (!PackBuffer.typeMatches(p.readFieldHeader().type,
				(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		url_ = p.readString();

		// skip fields added by newer protocol versions
		while (__readsz < __sz) {
			// Example: a count of 10 gives two skipField calls, leaving the buffer after this
			// record for whatever the caller reads next.
			p.skipField();
			__readsz += 1;
		}
	}

}
