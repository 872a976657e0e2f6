/*
 * Packs a reminder as three required fields in fixed order: a string, a list of strings and an
 * int. The list goes out as a list tag, an element-type byte and a count followed by the strings.
 * unpackData always rebuilds it as a new non-null list.
 */
package com.belrebex.protocol.meetinginvite;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * An immediate meeting reminder: its content, the members it warns and how it reminds them.
 */
public class MIReminder implements Packable {

	protected String warnContent_;
	protected ArrayList<String> warnMembers_;
	protected int remindtype_;

	public MIReminder() {
	}

	public String getWarnContent() {
		return warnContent_;
	}

	public void setWarnContent(String value) {
		warnContent_ = value;
	}

	public ArrayList<String> getWarnMembers() {
		return warnMembers_;
	}

	public void setWarnMembers(ArrayList<String> value) {
		warnMembers_ = value;
	}

	public int getRemindtype() {
		return remindtype_;
	}

	public void setRemindtype(int value) {
		remindtype_ = value;
	}

	@Override
	public int size() {
		// the field count byte
		int size = 1;
		size += 1;
		size += PackBuffer.sizeOfString(warnContent_);
		// The 2 covers the list tag and the element-type byte that packData writes before the
		// count.
		size += 2;
		// A null list packs as a single zero byte where the count would go, so it is counted as
		// one byte.
		if (warnMembers_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(warnMembers_.size());
			for (String item1 : warnMembers_) {
				size += PackBuffer.sizeOfString(item1);
			}
		}
		size += 1;
		size += PackBuffer.sizeOfInt(remindtype_);
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		byte fieldNum = 3;
		buf.putByte(fieldNum);
		buf.putByte((byte) 3);
		buf.putString(warnContent_);
		buf.putByte((byte) 4);
		buf.putByte((byte) 3);
		if (warnMembers_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(warnMembers_.size());
			for (String item2 : warnMembers_) {
				buf.putString(item2);
			}
		}
		buf.putByte((byte) 2);
		buf.putInt(remindtype_);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		if (fieldNum < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		warnContent_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count3 = buf.getInt();
		// The count is bounded to 0 through 10485760 before it sizes the ArrayList. A corrupt
		// count therefore fails as a length error instead of causing a huge allocation or a
		// negative-capacity exception.
		if (count3 > 10485760 || count3 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<String> list4 = new ArrayList<String>(count3);
		for (int i5 = 0; i5 < count3; i5++) {
			String value6 = buf.getString();
			list4.add(value6);
		}
		// Strings are collected before the field is replaced, so a PackException partway through
		// leaves the previous list in place.
		warnMembers_ = list4;
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		remindtype_ = buf.getInt();
		// Fields beyond the known ones are skipped.
		for (int i = 3; i < fieldNum; i++) {
			buf.skipField();
		}
	}
}
