/*
 * Holds a template's id, name, logo and long source together with a nested TemplateVisible value,
 * packed as five fields. packData writes the count and each value behind a tag, calling
 * TemplateVisible.packData for the nested value behind tag 6. size adds the nested value's own
 * size. unpackData reads the fields back in order and unpacks the nested value into the instance
 * already held.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class OrgTemplateByCardMgr implements Packable {
		protected long templateId_;
	protected String templateName_;
	protected String logo_;
	/**
	 * Starts with a new TemplateVisible, so packData and size can call into it before any setter
	 * runs.
	 */
	protected TemplateVisible visibleInfo_ = new TemplateVisible();
	protected long source_;

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(5);
				ret.add("templateId");
				ret.add("templateName");
				ret.add("logo");
				ret.add("visibleInfo");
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

	public TemplateVisible getVisibleInfo() {
		return visibleInfo_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		_os_.putByte((byte)5);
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
			_os_.putByte((byte)6);
			visibleInfo_.packData(_os_);
		}
		{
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

	/**
	 * Stores the given object itself, so a later unpackData writes into that same object.
	 */
	public void setVisibleInfo(TemplateVisible visibleInfo) {
		this.visibleInfo_ = visibleInfo;
	}

	@Override
	public int size() {
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfLong(templateId_);
		_len_ += 1 + PackBuffer.sizeOfString(templateName_);
		_len_ += 1 + PackBuffer.sizeOfString(logo_);
		// Adds one tag byte plus whatever size the nested TemplateVisible reports for itself.
		_len_ += 1 + visibleInfo_.size();
		_len_ += 1 + PackBuffer.sizeOfLong(source_);
		return _len_;
 	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _fieldCount_ = _os_.getByte();
		if (_fieldCount_ < 5) {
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
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// A TemplateVisible is created only when none is held; otherwise the existing one is
			// overwritten in place, so references obtained from getVisibleInfo see the new values.
			if (this.visibleInfo_ == null) {
				this.visibleInfo_ = new TemplateVisible();
			}
			this.visibleInfo_.unpackData(_os_);
		}
		{
			int _type_ = _os_.getFieldType().baseType;
			if (!PackBuffer.matchType(_type_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.source_ = (long)_os_.getLong();
		}
		// Skips fields beyond the five known ones; for example, a count of 6 skips one.
		for (int _i_=5; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
