/*
 * Records one pass of a document: who passed it, their name, when, and the list of users it went
 * to. It packs and unpacks this through PackBuffer. Every field is optional; packData trims from
 * the tail while fields hold their defaults, and the count can reach 0. The user list is written
 * as a length, then each DocumentUidName packs itself, and size() adds up the elements' own sizes
 * in the same way.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentPassReocrd implements Packable{
	
	/** 传递人ID */
	protected String passUid_ = "";
	/** 传递人名称 */
	protected String passName_ = "";
	/** 传递时间 */
	protected long passTime_ = 0;
	/**
	 * Null by default. A null list is the only state that lets packData drop it; an empty list
	 * still forces all four fields out.
	 */
	protected ArrayList<DocumentUidName> uids_;

	public static ArrayList<String> names() {
		ArrayList<String> outKeys = new ArrayList<String>(4);
		outKeys.add("passUid");
		outKeys.add("passName");
		outKeys.add("passTime");
		outKeys.add("uids");
		return outKeys;
	}

	public String getPassName() {
		return passName_;
	}

	public long getPassTime() {
		return passTime_;
	}

	public String getPassUid() {
		return passUid_;
	}

	public ArrayList<DocumentUidName> getUids() {
		return uids_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// Trimming starts at uids_ and continues only while each earlier field is at its default.
		// With every field at its default the count is 0, and only that byte is written.
		byte length = 4;
		if (null == uids_) {
			length = (byte)(length - 1);
			if (0 == passTime_) {
				length = (byte)(length - 1);
				if ("".equals(passName_)) {
					length = (byte)(length - 1);
					if ("".equals(passUid_)) {
						length = (byte)(length - 1);
					}
				}
			}
		}
		buf.putByte(length);
		if (length == 0) {
			return;
		}
		buf.putByte((byte)3);
		buf.putString(passUid_);
		if (length == 1) {
			return;
		}
		buf.putByte((byte)3);
		buf.putString(passName_);
		if (length == 2) {
			return;
		}
		buf.putByte((byte)2);
		buf.putLong(passTime_);
		if (length == 3) {
			return;
		}
		// The list field is tag 4 followed by one more byte, then the element count, then the
		// elements in list order.
		buf.putByte((byte)4);
		buf.putByte((byte)6);
		if (null == uids_) {
			buf.putByte((byte)0);
		} else {
			buf.putInt(uids_.size());
			int i = 0;
			while (i < uids_.size()) {
				uids_.get(i).packData(buf);
				i++;
			}
		}
	}

	public void setPassName(String passName) {
		this.passName_ = passName;
	}

	public void setPassTime(long passTime) {
		this.passTime_ = passTime;
	}

	public void setPassUid(String passUid) {
		this.passUid_ = passUid;
	}

	public void setUids(ArrayList<DocumentUidName> uids) {
		this.uids_ = uids;
	}

	@Override
	public int size() {
		byte length = 4;
		if (null == uids_) {
			length = (byte)(length - 1);
			if (0 == passTime_) {
				length = (byte)(length - 1);
				if ("".equals(passName_)) {
					length = (byte)(length - 1);
					if ("".equals(passUid_)) {
						length = (byte)(length - 1);
					}
				}
			}
		}
		// Starts at 1 for the count byte, which is all that is sent when every field is at its
		// default.
		int size = 1;
		if (length == 0) {
			return size;
		}
		size += 1 + PackBuffer.sizeString(passUid_);
		if (length == 1) {
			return size;
		}
		size += 1 + PackBuffer.sizeString(passName_);
		if (length == 2) {
			return size;
		}
		size += 1 + PackBuffer.sizeLong(passTime_);
		if (length == 3) {
			return size;
		}
		// Accounts for the two bytes written before the list: tag 4 and the byte after it.
		size += 2;
		if (null == uids_) {
			size += 1;
		} else {
			size += PackBuffer.sizeInt(uids_.size());
			int i = 0;
			while (i < uids_.size()) {
				size += uids_.get(i).size();
				i++;
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		byte length = buf.getByte();
		// Unlike the other document types, a count of 0 is valid here and leaves every field
		// unchanged.
		if (length < 1) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		passUid_ = buf.getString();
		if (length < 2) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		passName_ = buf.getString();
		if (length < 3) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		passTime_ = buf.getLong();
		if (length < 4) {
			return;
		}
		if (!PackBuffer.matchType(buf.getField().baseType, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		int len = buf.getInt();
		// The element count must lie between 0 and 10 * 1024 * 1024 before anything is allocated,
		// so a corrupt count fails as a length error.
		if (len > 10 * 1024 * 1024|| len < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		} 
		// The list is created only for a positive count. With 0, uids_ keeps its previous value,
		// which is null on a fresh object.
		if (len > 0) {
			uids_ = new ArrayList<DocumentUidName>(len);
		}
		int i = 0;
		while (i < len) {
			DocumentUidName m = new DocumentUidName();
			m.unpackData(buf);
			uids_.add(m);
			i++;
		}
		// skip fields unknown to this version
		for (int i1 = 4; i1 < length; i1++) {
			buf.skipField();
		}
	}
}
