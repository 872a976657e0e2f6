/*
 * Holds a template's id, names, logo, type and open flag, and converts them to and from a
 * PackBuffer, with the open flag optional on the wire. packData writes the flag only when it is
 * true, giving a count of 7; otherwise it writes a count of 6 and stops after the type. size()
 * repeats the same count rule so its total matches. unpackData accepts either count, reads the
 * flag only when the count is at least 7, and otherwise leaves isOpen_ unchanged.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TemplateBasic implements Packable {

	protected String industryName_;
	/**
	 * Defaults to false, which is also the value a reader keeps when the flag is absent, so
	 * leaving out a false flag loses nothing for a newly built object.
	 */
	protected boolean isOpen_ = false;
	protected String logo_;
	protected long templateId_;
	protected String templateName_;
	protected int type_;
	protected String useName_;

	public static ArrayList<String> names() {
		ArrayList<String> names = new ArrayList<String>(7);
		names.add("templateId");
		names.add("templateName");
		names.add("logo");
		names.add("industryName");
		names.add("useName");
		names.add("type");
		names.add("isOpen");
		return names;
	}

	public String getIndustryName() {
		return this.industryName_;
	}

	public boolean getIsOpen() {
		return this.isOpen_;
	}

	public String getLogo() {
		return this.logo_;
	}

	public long getTemplateId() {
		return this.templateId_;
	}

	public String getTemplateName() {
		return this.templateName_;
	}

	public int getType() {
		return this.type_;
	}

	public String getUseName() {
		return this.useName_;
	}

	@Override
	public void packData(PackBuffer packBuffer) {

		// The count drops to 6 when isOpen_ is false: true gives count 7 and seven fields, false
		// gives count 6 and six fields.
		byte count = 7;
		if (!isOpen_)
			count--;
		packBuffer.putByte(count);
		packBuffer.putByte((byte) 2);
		packBuffer.putLong(this.templateId_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.templateName_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.logo_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.industryName_);
		packBuffer.putByte((byte) 3);
		packBuffer.putString(this.useName_);
		packBuffer.putByte((byte) 2);
		packBuffer.putInt(this.type_);
		// Only when the count is 7 are the boolean's tag byte 1 and its value written.
		if (count != 6) {
			packBuffer.putByte((byte) 1);
			packBuffer.putBoolean(this.isOpen_);
		}
	}

	public void setIndustryName(String arg) {
		this.industryName_ = arg;
	}

	public void setIsOpen(boolean arg) {
		this.isOpen_ = arg;
	}

	public void setLogo(String arg) {
		this.logo_ = arg;
	}

	public void setTemplateId(long arg) {
		this.templateId_ = arg;
	}

	public void setTemplateName(String arg) {
		this.templateName_ = arg;
	}

	public void setType(int arg) {
		this.type_ = arg;
	}

	public void setUseName(String arg) {
		this.useName_ = arg;
	}

	@Override
	public int size() {
		// The count is recomputed the same way as in packData, so the optional flag is counted
		// only when it will be written.
		byte count = 7;
		if (!isOpen_)
			count--;
		// 7 is one count byte plus the six type bytes of the fields that are always present.
		int size = 7;
		size = size + PackBuffer.longSize(this.templateId_);
		size = size + PackBuffer.stringSize(this.templateName_);
		size = size + PackBuffer.stringSize(this.logo_);
		size = size + PackBuffer.stringSize(this.industryName_);
		size = size + PackBuffer.stringSize(this.useName_);
		size = size + PackBuffer.intSize(this.type_);
		if (count != 6) {
			// Adds the flag's tag byte and its value, taken as two bytes together.
			size = size + 2;
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer packBuffer) throws PackException {

		byte count = packBuffer.getByte();
		// The minimum is 6 rather than 7 because the open flag may be omitted.
		if (count < 6) {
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
		if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = packBuffer.getInt();
		
		// i tracks how many fields have been consumed, so the skip loop passes over only extras:
		// count 6 skips none, count 7 reads the flag and skips none, count 8 reads it and skips
		// one.
		byte i = 6;
		if(count >= 7) {
			if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.isOpen_ = packBuffer.getBoolean();
			i = 7;
		}
		
		for (; i < count; i++) {
			packBuffer.skipField();
		}
	}
}
