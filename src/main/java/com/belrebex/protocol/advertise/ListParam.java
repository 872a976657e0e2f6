/*
 * A paged list query of eleven fields: two strings, two ints, two longs, three more strings, then
 * pageIndex and pageSize. packData writes a field count and a tag byte before each value. The
 * first nine fields are always present, while pageIndex and pageSize are dropped from the tail
 * when they hold their defaults. size follows the same branches to give the exact byte count.
 * unpackData requires the nine fixed fields, reads the optional two when the count includes them,
 * and skips any beyond eleven.
 */
package com.belrebex.protocol.advertise;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ListParam implements Packable {
	protected String name_;
	protected String descr_;
	protected int preset_ = 1;
	protected int source_ = 0;
	protected long locId_ = 0L;
	protected long orgId_ = 0L;
	protected String mobileRegion_;
	protected String orgRegion_;
	protected String statusList_;
	/**
	 * The defaults 1 and 10 are the values packData leaves off the tail. A reader that finds these
	 * fields absent keeps its own values, which for a fresh object are these same defaults.
	 */
	protected int pageIndex_ = 1;
	protected int pageSize_ = 10;

	public static ArrayList<String> names() {
		final ArrayList<String> fieldNames = new ArrayList<String>(11);
		fieldNames.add("name");
		fieldNames.add("descr");
		fieldNames.add("preset");
		fieldNames.add("source");
		fieldNames.add("locId");
		fieldNames.add("orgId");
		fieldNames.add("mobileRegion");
		fieldNames.add("orgRegion");
		fieldNames.add("statusList");
		fieldNames.add("pageIndex");
		fieldNames.add("pageSize");
		return fieldNames;
	}

	public String getDescr() {
		return descr_;
	}

	public long getLocId() {
		return locId_;
	}

	public String getMobileRegion() {
		return mobileRegion_;
	}

	public String getName() {
		return name_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgRegion() {
		return orgRegion_;
	}

	public int getPageIndex() {
		return pageIndex_;
	}

	public int getPageSize() {
		return pageSize_;
	}

	public int getPreset() {
		return preset_;
	}

	public int getSource() {
		return source_;
	}

	public String getStatusList() {
		return statusList_;
	}

	@Override
	public void packData(final PackBuffer buff) {
		byte nVar = (byte) 11;
		// Because fields are positional, pageIndex can be dropped only when pageSize is dropped
		// too. Example: pageSize 10 and pageIndex 3 give a count of 10, so pageIndex is written
		// and pageSize is left out. pageSize 20 and pageIndex 1 give a count of 11, and both are
		// written.
		if (pageSize_ == 10) {
			nVar--;
			if (pageIndex_ == 1) {
				nVar--;
			}
		}
		buff.putByte(nVar);
		buff.putByte((byte) 3);
		buff.putString(name_);
		buff.putByte((byte) 3);
		buff.putString(descr_);
		buff.putByte((byte) 2);
		// preset_ and source_ are written even at their defaults; only the paging pair is
		// optional.
		buff.putInt(preset_);
		buff.putByte((byte) 2);
		buff.putInt(source_);
		buff.putByte((byte) 2);
		// The long fields carry the same tag value as the int fields above.
		buff.putLong(locId_);
		buff.putByte((byte) 2);
		buff.putLong(orgId_);
		buff.putByte((byte) 3);
		buff.putString(mobileRegion_);
		buff.putByte((byte) 3);
		buff.putString(orgRegion_);
		buff.putByte((byte) 3);
		buff.putString(statusList_);
		// A count of 9 means both paging fields hold defaults, so nothing more is written.
		if (nVar == (byte) 9) {
			return;
		}
		buff.putByte((byte) 2);
		buff.putInt(pageIndex_);
		if (nVar == (byte) 10) {
			return;
		}
		buff.putByte((byte) 2);
		buff.putInt(pageSize_);
	}

	public void setDescr(String descr) {
		descr_ = descr;
	}

	public void setLocId(long locId) {
		locId_ = locId;
	}

	public void setMobileRegion(String mobileRegion) {
		mobileRegion_ = mobileRegion;
	}

	public void setName(String name) {
		name_ = name;
	}

	public void setOrgId(long orgId) {
		orgId_ = orgId;
	}

	public void setOrgRegion(String orgRegion) {
		orgRegion_ = orgRegion;
	}

	public void setPageIndex(int pageIndex) {
		pageIndex_ = pageIndex;
	}

	public void setPageSize(int pageSize) {
		pageSize_ = pageSize;
	}

	public void setPreset(int preset) {
		preset_ = preset;
	}

	public void setSource(int source) {
		source_ = source;
	}

	public void setStatusList(String statusList) {
		statusList_ = statusList;
	}

	@Override
	public int size() {
		byte nVar = (byte) 11;
		if (pageSize_ == 10) {
			nVar--;
			if (pageIndex_ == 1) {
				nVar--;
			}
		}
		// One byte for the count; every field then adds a tag byte, hence the increment before
		// each size call.
		int iLen = 1;
		iLen++;
		iLen += PackBuffer.sizeString(name_);
		iLen++;
		iLen += PackBuffer.sizeString(descr_);
		iLen++;
		iLen += PackBuffer.sizeInt(preset_);
		iLen++;
		iLen += PackBuffer.sizeInt(source_);
		iLen++;
		iLen += PackBuffer.sizeLong(locId_);
		iLen++;
		iLen += PackBuffer.sizeLong(orgId_);
		iLen++;
		iLen += PackBuffer.sizeString(mobileRegion_);
		iLen++;
		iLen += PackBuffer.sizeString(orgRegion_);
		iLen++;
		iLen += PackBuffer.sizeString(statusList_);
		// These early returns must stop at the same points as packData so the length equals the
		// bytes written.
		if (nVar == (byte) 9) {
			return iLen;
		}
		iLen++;
		iLen += PackBuffer.sizeInt(pageIndex_);
		if (nVar == (byte) 10) {
			return iLen;
		}
		iLen++;
		iLen += PackBuffer.sizeInt(pageSize_);
		return iLen;
	}

	@Override
	public void unpackData(final PackBuffer buff) throws PackException {
		byte nFieldsLeft = buff.getByte();
		byte nFieldsBorrow = 0;
		// The nine leading fields are required; a shorter count fails before any field is read.
		if (nFieldsLeft < 9) {
			throw new PackException(3,
					"PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		name_ = buff.getString();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		descr_ = buff.getString();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		preset_ = buff.getInt();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		source_ = buff.getInt();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		locId_ = buff.getLong();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		orgId_ = buff.getLong();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		mobileRegion_ = buff.getString();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		orgRegion_ = buff.getString();
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 3)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		statusList_ = buff.getString();
		// With a count of 9 the method returns here, and pageIndex_ and pageSize_ keep their
		// existing values.
		if (nFieldsLeft < 10)
			return;
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		pageIndex_ = buff.getInt();
		if (nFieldsLeft < 11)
			return;
		if (!PackBuffer.matchType(
				buff.getFieldType().baseType,
						(byte) 2)) {
			throw new PackException(5,
					"PACK_TYPEMATCH_ERROR");
		}
		pageSize_ = buff.getInt();
		// skip fields unknown to this version
		int iStructEnd = 11;
		nFieldsBorrow = nFieldsLeft;
		// Example: a count of 13 skips two unknown trailing fields, leaving the buffer just after
		// this struct.
		while (nFieldsBorrow > iStructEnd) {
			buff.skipField();
			nFieldsBorrow--;
		}
	}
}
