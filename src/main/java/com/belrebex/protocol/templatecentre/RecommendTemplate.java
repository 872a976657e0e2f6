/*
 * Holds a template's id, name, type, logo, industry and use names plus a list of RecommendUserInfo
 * entries, and converts them to and from a PackBuffer. packData writes a count byte of 7, then a
 * type byte before each value. The user list goes out as a list tag, an element tag, a length and
 * each element's own packed record. size() adds up the same bytes in the same order, and
 * unpackData reads them back, checking the count and every type byte and handing each list element
 * to RecommendUserInfo.unpackData.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RecommendTemplate implements Packable {

	protected String industryName_;
	protected String logo_;
	protected ArrayList<RecommendUserInfo> recommendUsers_;
	protected long templateId_;
	protected String templateName_;
	protected int templateType_;
	protected String useName_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(7);
		names.add("templateId");
		names.add("templateName");
		names.add("templateType");
		names.add("logo");
		names.add("industryName");
		names.add("useName");
		names.add("recommendUsers");
		return names;
	}

	public String getIndustryName() {
		return this.industryName_;
	}

	public String getLogo() {
		return this.logo_;
	}

	public ArrayList<RecommendUserInfo> getRecommendUsers() {
		return this.recommendUsers_;
	}

	public long getTemplateId() {
		return this.templateId_;
	}

	public String getTemplateName() {
		return this.templateName_;
	}

	public int getTemplateType() {
		return this.templateType_;
	}

	public String getUseName() {
		return this.useName_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {
		
		// 7 is the field count that unpackData requires at minimum; each later byte is the type
		// tag read back before the matching value.
		packBuffer.putByte((byte) 7);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(this.templateId_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.templateName_);
		// templateType_ is an int but carries the same tag 2 as the long id; unpackData checks for
		// tag 2 before calling getInt.
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(this.templateType_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.logo_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.industryName_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.useName_);
		// The list is marked with list tag 4 and element tag 6, followed by its length and the
		// elements in list order.
		packBuffer.putByte((byte) 4);
		packBuffer.putByte((byte) 6);
		// A null list becomes a single 0 byte rather than an int length, and size() counts that
		// case as one byte.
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

	public void setLogo(String arg) {
		this.logo_ = arg;
	}

	public void setRecommendUsers(ArrayList<RecommendUserInfo> arg) {
		this.recommendUsers_ = arg;
	}

	public void setTemplateId(long arg) {
		this.templateId_ = arg;
	}

	public void setTemplateName(String arg) {
		this.templateName_ = arg;
	}

	public void setTemplateType(int arg) {
		this.templateType_ = arg;
	}

	public void setUseName(String arg) {
		this.useName_ = arg;
	}

	@Override
	public int size() {
		// Starts at 9: one count byte, seven field type bytes and the list's element type byte.
		int size = 9;
		size = size + PackBuffer.longSize(this.templateId_);
		size = size + PackBuffer.stringSize(this.templateName_);
		size = size + PackBuffer.intSize(this.templateType_);
		size = size + PackBuffer.stringSize(this.logo_);
		size = size + PackBuffer.stringSize(this.industryName_);
		size = size + PackBuffer.stringSize(this.useName_);
		if (this.recommendUsers_ == null) {
			size++;
		} else {
			int _arylen = this.recommendUsers_.size();
			size = size + PackBuffer.intSize(_arylen);
			for (int i = 0; i < this.recommendUsers_.size(); i++) {
				RecommendUserInfo value = this.recommendUsers_.get(i);
				// Each element contributes its own size(), which includes its count byte and type
				// bytes.
				size = size + value.size();
			}
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {
		
		byte count = packBuffer.getByte();
		if (count < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.templateId_ = packBuffer.getLong();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.templateName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.templateType_ = packBuffer.getInt();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.logo_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.industryName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.useName_ = packBuffer.getString();
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		int len = packBuffer.getInt();
		// The length is validated before the ArrayList is sized, so a negative or oversized value
		// raises a length error instead of allocating.
		if (len > 10485760 || len < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a length of 0 no list is created, so recommendUsers_ keeps its current value, null
		// on a newly built object.
		if (len > 0) {
			this.recommendUsers_ = new ArrayList<RecommendUserInfo>(len);
		}
		for (int i = 0; i < len; i++) {
			RecommendUserInfo tmpValue = new RecommendUserInfo();
			tmpValue.unpackData(packBuffer);
			this.recommendUsers_.add(tmpValue);
		}
		// Fields past the seven known ones are skipped, leaving the buffer positioned after this
		// record; for example, a count of 9 skips two.
		for (int i = 7; i < count; i++) {
			packBuffer.skipField();
		}
	}
}
