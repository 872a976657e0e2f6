/*
 * Carries an organisation id, a list of department ids and three strings, and converts them to and
 * from a PackBuffer. packData writes a field count and then each field behind its tag bytes, in
 * the order names() gives. unpackData reads the same order back and checks every tag with
 * PackBuffer.matchType. size() must add up to exactly what packData writes, so the three methods
 * change together.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class QueryAppRequest implements Packable {
	protected long orgId_;
	protected java.util.ArrayList<Long> deptIds_;
	protected String uid_;
	protected String appVersion_;
	protected String os_;

	public static java.util.ArrayList<String> names() {
		java.util.ArrayList<String> fieldNames = new java.util.ArrayList<String>(
				5);
		fieldNames.add("orgId");
		fieldNames.add("deptIds");
		fieldNames.add("uid");
		fieldNames.add("appVersion");
		fieldNames.add("os");
		return fieldNames;
	}

	public String getAppVersion() {
		return appVersion_;
	}

	public java.util.ArrayList<Long> getDeptIds() {
		return deptIds_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOs() {
		return os_;
	}

	public String getUid() {
		return uid_;
	}

	@Override
	public void packData(PackBuffer packbuffer) {
		// 5 is the field count. unpackData rejects input declaring fewer and skips the extras.
		packbuffer.putByte((byte) 5);
		packbuffer.putByte((byte) 2);
		packbuffer.putLong(orgId_);
		// The list tag 4 is followed by the element tag 2, the same tag written before orgId.
		packbuffer.putByte((byte) 4);
		packbuffer.putByte((byte) 2);
		if (deptIds_ == null) {
			// A null list is written as one 0 byte instead of an int count. size() adds exactly
			// one byte for this case.
			packbuffer.putByte((byte) 0);
		} else {
			packbuffer.putInt(deptIds_.size());
			for (int i = 0; i < deptIds_.size(); i++) {
				Long _deptIds = (Long) (deptIds_.get(i));
				// Each element is unboxed and written as a long, with no tag of its own.
				packbuffer.putLong(_deptIds.longValue());
			}
		}
		packbuffer.putByte((byte) 3);
		packbuffer.putString(uid_);
		packbuffer.putByte((byte) 3);
		packbuffer.putString(appVersion_);
		packbuffer.putByte((byte) 3);
		packbuffer.putString(os_);
	}

	public void setAppVersion(String appVersion) {
		appVersion_ = appVersion;
	}

	public void setDeptIds(java.util.ArrayList<Long> deptIds) {
		deptIds_ = deptIds;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setOs(String os) {
		os_ = os;
	}

	public void setUid(String uid) {
		uid_ = uid;
	}

	@Override
	public int size() {
		int _csize_ = 0;
		// 7 is the fixed bytes: the count byte, the orgId tag, the two list tags and one tag for
		// each of the three strings.
		_csize_ += 7;
		_csize_ += PackBuffer.sizeOfLong(orgId_);
		if (deptIds_ == null) {
			_csize_++;
		} else {
			// For a list of two ids this adds sizeOfInt(2) plus sizeOfLong of each id. The element
			// loop adds no tag bytes, matching packData.
			_csize_ += PackBuffer.sizeOfInt(deptIds_.size());
			for (int i = 0; i < deptIds_.size(); i++) {
				Long _deptIds = (Long) (deptIds_.get(i));
				_csize_ += PackBuffer.sizeOfLong(_deptIds.longValue());
			}
		}
		_csize_ += PackBuffer.sizeOfString(uid_);
		_csize_ += PackBuffer.sizeOfString(appVersion_);
		_csize_ += PackBuffer.sizeOfString(os_);
		return _csize_;
	}

	@Override
	public void unpackData(PackBuffer packbuffer) throws PackException {
		byte prevlength_ = packbuffer.getByte();
		if (prevlength_ < 5) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		orgId_ = packbuffer.getLong();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int arraycount_2 = packbuffer.getInt();
		// Negative counts and counts above 10,485,760 are rejected before the list is allocated.
		if (arraycount_2 > 10 * 1024 * 1024 || arraycount_2 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} else {
			// A count of zero creates no list, and the read loop below is skipped.
			if (arraycount_2 > 0) {
				deptIds_ = new ArrayList<Long>(arraycount_2);
			}
		}
		for (int i = 0; i < arraycount_2; i++) {
			// Each long read is boxed into a Long before it is added.
			Long _deptIds = packbuffer.getLong();
			deptIds_.add(_deptIds);
		}
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		uid_ = packbuffer.getString();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		appVersion_ = packbuffer.getString();
		if (false == PackBuffer.matchType(packbuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		os_ = packbuffer.getString();
		// Fields beyond the five known ones are skipped so the buffer is positioned after this
		// object.
		for (int i = 5; i < prevlength_; ++i) {
			packbuffer.skipField();
		}
	}
}
