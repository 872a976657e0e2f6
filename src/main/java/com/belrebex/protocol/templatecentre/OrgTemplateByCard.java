/*
 * Carries a template's id, name, logo and a long source value, and serialises them as a four-field
 * record in a PackBuffer. packData writes a count byte and then each value behind its tag: 2 for
 * the two longs and 3 for the two strings. size adds up the same bytes, and unpackData reads them
 * back in that order, checking every tag.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgTemplateByCard implements Packable {
		protected long templateId_;
	protected String templateName_;
	protected String logo_;
	protected long source_;

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(4);
				ret.add("templateId");
				ret.add("templateName");
				ret.add("logo");
				ret.add("source");
		return ret;
	}

	public String getLogo() {
		return logo_;
	}

	public long getSource() {
		return source_;
	}

	public long getTemplateId() {
		return templateId_;
	}

	public String getTemplateName() {
		return templateName_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		// This is the field count; unpackData throws code 3 when it reads fewer than four.
		_os_.putByte((byte)4);
		{
			_os_.putByte((byte)2);
			_os_.putLong((long)templateId_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(templateName_);
		}
		{
			_os_.putByte((byte)3);
			_os_.putString(logo_);
		}
		{
			// source is packed after the two strings, matching its place in names.
			_os_.putByte((byte)2);
			_os_.putLong((long)source_);
		}
	}

	public void setLogo(String logo) {
		this.logo_ = logo;
	}

	public void setSource(long source) {
		this.source_ = source;
	}

	public void setTemplateId(long templateId) {
		this.templateId_ = templateId;
	}

	public void setTemplateName(String templateName) {
		this.templateName_ = templateName;
	}

	@Override
	public int size() {
		// Starts with 1 for the count byte, then adds, for each field, 1 tag byte plus the value's
		// encoded size.
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfLong(templateId_);
		_len_ += 1 + PackBuffer.sizeOfString(templateName_);
		_len_ += 1 + PackBuffer.sizeOfString(logo_);
		_len_ += 1 + PackBuffer.sizeOfLong(source_);
		return _len_;
 	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _fieldCount_ = _os_.getByte();
		if (_fieldCount_ < 4) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.templateId_ = (long)_os_.getLong();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.templateName_ = _os_.getString();
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.logo_ = _os_.getString();
		}
		{
			// The last known field, source, expects tag 2, like templateId.
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.source_ = (long)_os_.getLong();
		}
		// Fields from index 4 onward are skipped, so a six-field record skips two.
		for (int _i_=4; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
