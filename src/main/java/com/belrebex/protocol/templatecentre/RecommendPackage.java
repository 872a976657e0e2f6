/*
 * Holds a package id, two names and a list of RecommendUserInfo entries, and converts them to and
 * from a PackBuffer. packData writes a count byte of 4 and a type byte before each field. The list
 * goes out as a list tag, an element tag, a length and then each element's own packed record.
 * size() counts the same bytes, and unpackData reads them back, handing each list element to
 * RecommendUserInfo.unpackData.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecommendPackage implements Packable {

	protected String industryName_;
	protected long packageId_;
	protected String packageName_;
	protected ArrayList<RecommendUserInfo> recommendUsers_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(4);
		names.add("packageId");
		names.add("packageName");
		names.add("industryName");
		names.add("recommendUsers");
		return names;
	}

	public String getIndustryName() {
		return this.industryName_;
	}

	public long getPackageId() {
		return this.packageId_;
	}

	public String getPackageName() {
		return this.packageName_;
	}

	public ArrayList<RecommendUserInfo> getRecommendUsers() {
		return this.recommendUsers_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(this.packageId_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.packageName_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.industryName_);
		// The list is written as list tag 4 and element tag 6, then its length, then the elements
		// in list order.
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 6);
		// A null list is written as a single 0 byte instead of an int length; size() counts that
		// case as one byte to match.
		if (this.recommendUsers_ == null) {
			packBuffer.putByte((byte) 0);
		} else {
			packBuffer.putInt(this.recommendUsers_.size());
			for (int i = 0; i < this.recommendUsers_.size(); i++) {
				RecommendUserInfo value = this.recommendUsers_.get(i);
				value.packData(packBuffer);
			}
		}
	}

	public void setIndustryName(String arg) {
		this.industryName_ = arg;
	}

	public void setPackageId(long arg) {
		this.packageId_ = arg;
	}

	public void setPackageName(String arg) {
		this.packageName_ = arg;
	}

	public void setRecommendUsers(ArrayList<RecommendUserInfo> arg) {
		this.recommendUsers_ = arg;
	}

	@Override
	public int size() {
		// Starts at 6: one count byte, four field type bytes and the list's element type byte.
		int size = 6;
		size = size + PackBuffer.longSize(this.packageId_);
		size = size + PackBuffer.stringSize(this.packageName_);
		size = size + PackBuffer.stringSize(this.industryName_);
		if (this.recommendUsers_ == null) {
			size++;
		} else {
			int _arylen = this.recommendUsers_.size();
			size = size + PackBuffer.intSize(_arylen);
			for (int i = 0; i < this.recommendUsers_.size(); i++) {
				RecommendUserInfo value = this.recommendUsers_.get(i);
				// Each element adds its own size(), which already covers its count and type bytes.
				size = size + value.size();
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		
		byte count = packBuffer.getByte();
		if (count < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.packageId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.packageName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.industryName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int len = packBuffer.getInt();
		// The length is checked before any allocation, so a negative or oversized value read from
		// the buffer raises a length error instead of creating a huge list.
		if (len > 10485760 || len < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A length of 0 allocates nothing, so recommendUsers_ keeps its current value, which is
		// null on a newly built object.
		if (len > 0) {
			this.recommendUsers_ = new ArrayList<RecommendUserInfo>(len);
		}
		for (int i = 0; i < len; i++) {
			RecommendUserInfo tmpValue = new RecommendUserInfo();
			tmpValue.unpackData(packBuffer);
			this.recommendUsers_.add(tmpValue);
		}
		// Fields beyond the four known ones are skipped so the buffer ends positioned after this
		// record.
		for (int i = 4; i < count; i++) {
			packBuffer.skipField();
		}
	}
}
