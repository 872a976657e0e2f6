/*
 * Carries one organization's settings and encodes them for the packer with a variable field count.
 * packData and size derive the same count from the trailing fields, so a writer sends between 3
 * and 6 fields. unpackData stops at whatever count it reads and leaves every field it did not read
 * at the value the instance already held. The declared initial values therefore equal the values
 * that cause a field to be dropped; otherwise a field at its default would change across a pack
 * and unpack.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * Per-organization settings. Fields are optional from msgEncryptContent on and are left off the
 * wire from the end while they hold their defaults.
 */
public class OrgConfVo implements Packable {

	protected int contactsMask_;
	protected ArrayList<Long> hideMobileDepts_;
	protected boolean msgEncryptOpen_;
	/**
	 * The empty string here matches the test that drops this field, so an omitted content reads
	 * back as empty on a new instance.
	 */
	protected String msgEncryptContent_ = "";
	protected boolean showIDPhoto_;
	protected int startTab_;

	public OrgConfVo() {
	}

	public int getContactsMask() {
		return contactsMask_;
	}

	public void setContactsMask(int value) {
		contactsMask_ = value;
	}

	public ArrayList<Long> getHideMobileDepts() {
		return hideMobileDepts_;
	}

	public void setHideMobileDepts(ArrayList<Long> value) {
		hideMobileDepts_ = value;
	}

	public boolean getMsgEncryptOpen() {
		return msgEncryptOpen_;
	}

	public void setMsgEncryptOpen(boolean value) {
		msgEncryptOpen_ = value;
	}

	public String getMsgEncryptContent() {
		return msgEncryptContent_;
	}

	public void setMsgEncryptContent(String value) {
		msgEncryptContent_ = value;
	}

	public boolean getShowIDPhoto() {
		return showIDPhoto_;
	}

	public void setShowIDPhoto(boolean value) {
		showIDPhoto_ = value;
	}

	public int getStartTab() {
		return startTab_;
	}

	public void setStartTab(int value) {
		startTab_ = value;
	}

	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 6;
		// The tests nest from startTab_ backwards, so a field is dropped only when every field
		// after it is dropped too. Example: startTab_ 0 and showIDPhoto_ true give 5, so
		// msgEncryptContent_ is still sent even when empty. A null msgEncryptContent_ does not
		// equal "" and keeps the count at least 4.
		if (startTab_ == 0) {
			fieldNum--;
			if (!showIDPhoto_) {
				fieldNum--;
				if ("".equals(msgEncryptContent_)) {
					fieldNum--;
				}
			}
		}
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfInt(contactsMask_);
		// Two tag bytes open the list, one for the list and one for its elements, as packData
		// writes them.
		size += 2;
		// A null list is written as a single zero byte in place of the count and elements, hence
		// the one byte.
		if (hideMobileDepts_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(hideMobileDepts_.size());
			for (Long item1 : hideMobileDepts_) {
				size += PackBuffer.sizeOfLong(item1);
			}
		}
		size += 1;
		size += 1;
		// These returns mirror the ones in packData, so the total covers exactly the fields that
		// will be written.
		if (fieldNum == 3) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfString(msgEncryptContent_);
		if (fieldNum == 4) {
			return size;
		}
		size += 1;
		size += 1;
		if (fieldNum == 5) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfInt(startTab_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 6;
		if (startTab_ == 0) {
			fieldNum--;
			if (!showIDPhoto_) {
				fieldNum--;
				if ("".equals(msgEncryptContent_)) {
					fieldNum--;
				}
			}
		}
		// The count goes out first and decides below where writing stops.
		buf.putByte(fieldNum);
		buf.putByte((byte) 2);
		buf.putInt(contactsMask_);
		buf.putByte((byte) 4);
		buf.putByte((byte) 2);
		// A null list becomes one zero byte in place of the element count.
		if (hideMobileDepts_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(hideMobileDepts_.size());
			for (Long item2 : hideMobileDepts_) {
				buf.putLong(item2);
			}
		}
		buf.putByte((byte) 1);
		buf.putBoolean(msgEncryptOpen_);
		// With a count of 3 the record ends after msgEncryptOpen_.
		if (fieldNum == 3) {
			return;
		}
		buf.putByte((byte) 3);
		buf.putString(msgEncryptContent_);
		if (fieldNum == 4) {
			return;
		}
		buf.putByte((byte) 1);
		buf.putBoolean(showIDPhoto_);
		if (fieldNum == 5) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putInt(startTab_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// Fewer than 3 fields means a required field is missing.
		if (fieldNum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		contactsMask_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count3 = buf.getInt();
		// The count is checked before it sizes the ArrayList, so a negative or over-cap count from
		// the stream throws a length error instead of allocating.
		if (count3 > 10485760 || count3 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<Long> list4 = new ArrayList<Long>(count3);
		for (int i5 = 0; i5 < count3; i5++) {
			Long value6 = buf.getLong();
			list4.add(value6);
		}
		// The new list replaces the field only after all elements are read; an exception midway
		// leaves the previous list in place.
		hideMobileDepts_ = list4;
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msgEncryptOpen_ = buf.getBoolean();
		// Returning here leaves msgEncryptContent_, showIDPhoto_ and startTab_ untouched, so a
		// reused instance keeps earlier values for them rather than resetting to defaults.
		if (fieldNum == 3) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		msgEncryptContent_ = buf.getString();
		if (fieldNum == 4) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		showIDPhoto_ = buf.getBoolean();
		if (fieldNum == 5) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startTab_ = buf.getInt();
		// Fields beyond the known ones are skipped.
		for (int i = 6; i < fieldNum; i++) {
			// A count of 8 runs this twice, skipping two fields unknown to this class.
			buf.skipField();
		}
	}
}
