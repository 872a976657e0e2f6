/*
 * Converts one visit record to and from a counted wire form made of a field-count byte and
 * fourteen fields, each value preceded by its tag. size and packData share one rule for the count:
 * 14 when a face info is present, 13 when it is absent but the verify mode is nonzero, and 12
 * otherwise. unpackData accepts any count of 12 or more and reads the fields in the same fixed
 * order, checking each tag first. It stops after the field that matches the count and skips any
 * fields beyond fourteen.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * One visit as it is registered. visitVerifyMode and visitFaceInfo are optional and are left off
 * the wire from the end while they hold their defaults.
 */
public class VisitDetail implements Packable {

	/**
	 * This field is created eagerly and then sized and packed without a null check, so it must be
	 * non-null whenever size or packData runs.
	 */
	protected VisitUser user_ = new VisitUser();
	/**
	 * When this list is null, it is packed as a single zero byte in place of a count; size counts
	 * that as one byte.
	 */
	protected ArrayList<VisitUser> associateUsers_;
	protected int visitNumber_;
	protected long startTime_;
	protected long endTime_;
	protected ArrayList<String> plateNumbers_;
	protected String visitAddress_;
	protected String visitPurpose_;
	protected String destAddress_;
	protected ArrayList<VisitUserIdName> admitUsers_;
	protected ArrayList<VisitUserIdName> notifyUsers_;
	/**
	 * Like user_, this field is created eagerly and used without a null check in size and
	 * packData, so it must stay non-null for packing.
	 */
	protected VisitUserIdName creatorUser_ = new VisitUserIdName();
	/**
	 * This value affects the field count only while visitFaceInfo_ is null. In that case a value
	 * of zero drops this field from the wire.
	 */
	protected int visitVerifyMode_;
	/**
	 * A null value drops this field from the wire. A non-null value forces all 14 fields to be
	 * written, even when visitVerifyMode_ is zero.
	 */
	protected VisitFaceInfo visitFaceInfo_;

	public VisitDetail() {
	}

	public VisitUser getUser() {
		return user_;
	}

	public void setUser(VisitUser value) {
		user_ = value;
	}

	public ArrayList<VisitUser> getAssociateUsers() {
		return associateUsers_;
	}

	public void setAssociateUsers(ArrayList<VisitUser> value) {
		associateUsers_ = value;
	}

	public int getVisitNumber() {
		return visitNumber_;
	}

	public void setVisitNumber(int value) {
		visitNumber_ = value;
	}

	public long getStartTime() {
		return startTime_;
	}

	public void setStartTime(long value) {
		startTime_ = value;
	}

	public long getEndTime() {
		return endTime_;
	}

	public void setEndTime(long value) {
		endTime_ = value;
	}

	public ArrayList<String> getPlateNumbers() {
		return plateNumbers_;
	}

	public void setPlateNumbers(ArrayList<String> value) {
		plateNumbers_ = value;
	}

	public String getVisitAddress() {
		return visitAddress_;
	}

	public void setVisitAddress(String value) {
		visitAddress_ = value;
	}

	public String getVisitPurpose() {
		return visitPurpose_;
	}

	public void setVisitPurpose(String value) {
		visitPurpose_ = value;
	}

	public String getDestAddress() {
		return destAddress_;
	}

	public void setDestAddress(String value) {
		destAddress_ = value;
	}

	public ArrayList<VisitUserIdName> getAdmitUsers() {
		return admitUsers_;
	}

	public void setAdmitUsers(ArrayList<VisitUserIdName> value) {
		admitUsers_ = value;
	}

	public ArrayList<VisitUserIdName> getNotifyUsers() {
		return notifyUsers_;
	}

	public void setNotifyUsers(ArrayList<VisitUserIdName> value) {
		notifyUsers_ = value;
	}

	public VisitUserIdName getCreatorUser() {
		return creatorUser_;
	}

	public void setCreatorUser(VisitUserIdName value) {
		creatorUser_ = value;
	}

	public int getVisitVerifyMode() {
		return visitVerifyMode_;
	}

	public void setVisitVerifyMode(int value) {
		visitVerifyMode_ = value;
	}

	public VisitFaceInfo getVisitFaceInfo() {
		return visitFaceInfo_;
	}

	public void setVisitFaceInfo(VisitFaceInfo value) {
		visitFaceInfo_ = value;
	}

	@Override
	public int size() {
		// Same count rule as packData.
		byte fieldNum = 14;
		// For example, with no face info and mode 0 the count is 12, with no face info and mode 5
		// it is 13, and with face info set it is 14 whatever the mode.
		if (visitFaceInfo_ == null) {
			fieldNum--;
			if (visitVerifyMode_ == 0) {
				fieldNum--;
			}
		}
		// the field count byte
		int size = 1;
		size += 1;
		size += user_.size();
		// Each list field costs two tag bytes before its count: one for the list and one for its
		// element type.
		size += 2;
		if (associateUsers_ == null) {
			// This one byte stands for the zero byte that packData writes for a null list.
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(associateUsers_.size());
			for (VisitUser item1 : associateUsers_) {
				size += item1.size();
			}
		}
		size += 1;
		// sizeOfInt and sizeOfLong take the value itself, so the byte total can change with the
		// number and not only with the field layout.
		size += PackBuffer.sizeOfInt(visitNumber_);
		size += 1;
		size += PackBuffer.sizeOfLong(startTime_);
		size += 1;
		size += PackBuffer.sizeOfLong(endTime_);
		size += 2;
		if (plateNumbers_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(plateNumbers_.size());
			for (String item2 : plateNumbers_) {
				size += PackBuffer.sizeOfString(item2);
			}
		}
		size += 1;
		size += PackBuffer.sizeOfString(visitAddress_);
		size += 1;
		size += PackBuffer.sizeOfString(visitPurpose_);
		size += 1;
		size += PackBuffer.sizeOfString(destAddress_);
		size += 2;
		if (admitUsers_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(admitUsers_.size());
			for (VisitUserIdName item3 : admitUsers_) {
				size += item3.size();
			}
		}
		size += 2;
		if (notifyUsers_ == null) {
			size += 1;
		}
		else {
			size += PackBuffer.sizeOfInt(notifyUsers_.size());
			for (VisitUserIdName item4 : notifyUsers_) {
				size += item4.size();
			}
		}
		size += 1;
		size += creatorUser_.size();
		// Returning at the same point as packData keeps this total equal to the bytes actually
		// written for that count.
		if (fieldNum == 12) {
			return size;
		}
		size += 1;
		size += PackBuffer.sizeOfInt(visitVerifyMode_);
		if (fieldNum == 13) {
			return size;
		}
		size += 1;
		// This line is reached only with a count of 14, which requires a non-null visitFaceInfo_,
		// so the size call has an object to use.
		size += visitFaceInfo_.size();
		return size;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trailing optional fields still at their defaults are left out.
		byte fieldNum = 14;
		if (visitFaceInfo_ == null) {
			fieldNum--;
			if (visitVerifyMode_ == 0) {
				fieldNum--;
			}
		}
		// The count is written first, so the reader knows how many of the trailing optional fields
		// follow.
		buf.putByte(fieldNum);
		// Tag 6 precedes each nested record, 2 each int or long, and 3 each string. Each list gets
		// 4 followed by its element tag.
		buf.putByte((byte) 6);
		user_.packData(buf);
		buf.putByte((byte) 4);
		buf.putByte((byte) 6);
		if (associateUsers_ == null) {
			// A null list gets a single zero byte here; a non-null list gets its size followed by
			// each element.
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(associateUsers_.size());
			for (VisitUser item5 : associateUsers_) {
				item5.packData(buf);
			}
		}
		buf.putByte((byte) 2);
		buf.putInt(visitNumber_);
		buf.putByte((byte) 2);
		buf.putLong(startTime_);
		buf.putByte((byte) 2);
		buf.putLong(endTime_);
		buf.putByte((byte) 4);
		buf.putByte((byte) 3);
		if (plateNumbers_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(plateNumbers_.size());
			for (String item6 : plateNumbers_) {
				buf.putString(item6);
			}
		}
		buf.putByte((byte) 3);
		buf.putString(visitAddress_);
		buf.putByte((byte) 3);
		buf.putString(visitPurpose_);
		buf.putByte((byte) 3);
		buf.putString(destAddress_);
		buf.putByte((byte) 4);
		buf.putByte((byte) 6);
		if (admitUsers_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(admitUsers_.size());
			for (VisitUserIdName item7 : admitUsers_) {
				item7.packData(buf);
			}
		}
		buf.putByte((byte) 4);
		buf.putByte((byte) 6);
		if (notifyUsers_ == null) {
			buf.putByte((byte) 0);
		}
		else {
			buf.putInt(notifyUsers_.size());
			for (VisitUserIdName item8 : notifyUsers_) {
				item8.packData(buf);
			}
		}
		buf.putByte((byte) 6);
		creatorUser_.packData(buf);
		// Stopping here matches the count byte already written, so the reader expects no further
		// fields.
		if (fieldNum == 12) {
			return;
		}
		buf.putByte((byte) 2);
		buf.putInt(visitVerifyMode_);
		if (fieldNum == 13) {
			return;
		}
		// When the count is 14, visitFaceInfo_ is non-null, so this nested pack has an object to
		// call.
		buf.putByte((byte) 6);
		visitFaceInfo_.packData(buf);
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte fieldNum = buf.getByte();
		// A count below 12 means a required field is missing, so the record is rejected before
		// anything is assigned.
		if (fieldNum < 12) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A fresh object is created for each nested record instead of filling the current one, so
		// any object that callers got earlier from getUser is left untouched.
		user_ = new VisitUser();
		user_.unpackData(buf);
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count9 = buf.getInt();
		// A negative count, or one above 10485760, is rejected before a list is allocated with
		// that capacity.
		if (count9 > 10485760 || count9 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<VisitUser> list10 = new ArrayList<VisitUser>(count9);
		for (int i11 = 0; i11 < count9; i11++) {
			VisitUser value12 = new VisitUser();
			value12.unpackData(buf);
			list10.add(value12);
		}
		// Each list is replaced as a whole by the newly read one; the previous list object is not
		// modified.
		associateUsers_ = list10;
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		visitNumber_ = buf.getInt();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		startTime_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		endTime_ = buf.getLong();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count13 = buf.getInt();
		if (count13 > 10485760 || count13 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<String> list14 = new ArrayList<String>(count13);
		for (int i15 = 0; i15 < count13; i15++) {
			String value16 = buf.getString();
			list14.add(value16);
		}
		plateNumbers_ = list14;
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		visitAddress_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		visitPurpose_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		destAddress_ = buf.getString();
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count17 = buf.getInt();
		if (count17 > 10485760 || count17 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<VisitUserIdName> list18 = new ArrayList<VisitUserIdName>(count17);
		for (int i19 = 0; i19 < count17; i19++) {
			VisitUserIdName value20 = new VisitUserIdName();
			value20.unpackData(buf);
			list18.add(value20);
		}
		admitUsers_ = list18;
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int count21 = buf.getInt();
		if (count21 > 10485760 || count21 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		ArrayList<VisitUserIdName> list22 = new ArrayList<VisitUserIdName>(count21);
		for (int i23 = 0; i23 < count21; i23++) {
			VisitUserIdName value24 = new VisitUserIdName();
			value24.unpackData(buf);
			list22.add(value24);
		}
		notifyUsers_ = list22;
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		creatorUser_ = new VisitUserIdName();
		creatorUser_.unpackData(buf);
		// With 12 fields, visitVerifyMode_ and visitFaceInfo_ are not assigned here and keep
		// whatever values this object held before.
		if (fieldNum == 12) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		visitVerifyMode_ = buf.getInt();
		// With 13 fields, visitFaceInfo_ is not assigned here and keeps its previous value, which
		// on a new object is null.
		if (fieldNum == 13) {
			return;
		}
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 6)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		visitFaceInfo_ = new VisitFaceInfo();
		visitFaceInfo_.unpackData(buf);
		// Fields beyond the known ones are skipped.
		for (int i = 14; i < fieldNum; i++) {
			// This line is reached only with 14 or more fields; for example, a count of 16 skips
			// two trailing fields.
			buf.skipField();
		}
	}
}
