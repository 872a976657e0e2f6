/*
 * Carries a template id and an int type and packs them as a two-field record: a count byte, then
 * tag 2 before the long and tag 2 again before the int. size sums the same bytes, and unpackData
 * reads them back, requiring at least two fields.
 */
package com.belrebex.protocol.templatecentre;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class EnableTemplate implements Packable {
		protected long templateId_;
	protected int type_;

	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
				ret.add("templateId");
				ret.add("type");
		return ret;
	}

	public long getTemplateId() {
		return templateId_;
	}

	public int getType() {
		return type_;
	}

	@Override
	public void packData(PackBuffer _os_) {
		_os_.putByte((byte)2);
		{
			_os_.putByte((byte)2);
			_os_.putLong((long)templateId_);
		}
		{
			_os_.putByte((byte)2);
			_os_.putInt((int)type_);
		}
	}

	public void setTemplateId(long templateId) {
		this.templateId_ = templateId;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	@Override
	public int size() {
		int _len_ = 1;
		_len_ += 1 + PackBuffer.sizeOfLong(templateId_);
		// The leading 1 is the count byte, and each field adds one tag byte plus its value's
		// encoded size.
		_len_ += 1 + PackBuffer.sizeOfInt(type_);
		return _len_;
 	}

	@Override
	public void unpackData(PackBuffer _os_) throws PackException {
		byte _fieldCount_ = _os_.getByte();
		if (_fieldCount_ < 2) {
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
			if (!PackBuffer.matchType(_type_, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.type_ = (int)_os_.getInt();
		}
		// Fields beyond the two known ones are skipped, so a record with a count of 4 has its last
		// two fields passed over.
		for (int _i_=2; _i_<_fieldCount_; ++_i_) {
			_os_.skipField();
		}
	}
}
