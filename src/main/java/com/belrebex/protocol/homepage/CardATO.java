/*
 * Serializes a homepage card record to and from a PackBuffer in the fixed field order that names()
 * lists. packData writes a field-count byte, then each field with a type tag in front of it.
 * size() repeats the same count logic and byte arithmetic, so it reports exactly what packData
 * writes. unpackData reads the count and checks each field's tag before reading the field. It
 * always fills the first eight fields, fills later ones only as far as the count reaches, and then
 * skips any extra fields. Trailing fields that are absent keep the values the object already held.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CardATO implements Packable {
	protected String name_;
	protected ArrayList<ShortCutVo> shortCuts_;
	protected ArrayList<DataVo> datas_;
	protected long cardId_;
	protected String icon_;
	protected int type_;
	protected String inToUrl_;
	protected int scope_;
	/**
	 * Fields from here to the end are the optional trailing ones. Their initial values are the
	 * defaults that packData leaves out, and unpackData leaves them in place when a sender's count
	 * stops short of them.
	 */
	protected long deptId_ = 0;
	protected String uid_ = "";
	protected int roleId_ = 0;
	protected String vRoles_ = "";
	protected int isShow_ = 0;
	protected int tag_ = 0;
	protected int xsTag_ = 0;
	protected String horizontalIcon_ = "";

	public CardATO() {
	}

	/**
	 * Returns a new list of the sixteen field names in the order packData writes them, so a name's
	 * position in this list matches its position on the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> _names = new ArrayList<String>(16);
		_names.add("name");
		_names.add("shortCuts");
		_names.add("datas");
		_names.add("cardId");
		_names.add("icon");
		_names.add("type");
		_names.add("inToUrl");
		_names.add("scope");
		_names.add("deptId");
		_names.add("uid");
		_names.add("roleId");
		_names.add("vRoles");
		_names.add("isShow");
		_names.add("tag");
		_names.add("xsTag");
		_names.add("horizontalIcon");
		return _names;
	}

	public long getCardId() {
		return this.cardId_;
	}

	public ArrayList<DataVo> getDatas() {
		return this.datas_;
	}

	public long getDeptId() {
		return this.deptId_;
	}

	public String getHorizontalIcon() {
		return this.horizontalIcon_;
	}

	public String getIcon() {
		return this.icon_;
	}

	public String getInToUrl() {
		return this.inToUrl_;
	}

	public int getIsShow() {
		return this.isShow_;
	}

	public String getName() {
		return this.name_;
	}

	public int getRoleId() {
		return this.roleId_;
	}

	public int getScope() {
		return this.scope_;
	}

	public ArrayList<ShortCutVo> getShortCuts() {
		return this.shortCuts_;
	}

	public int getTag() {
		return this.tag_;
	}

	public int getType() {
		return this.type_;
	}

	public String getUid() {
		return this.uid_;
	}

	public String getVRoles() {
		return this.vRoles_;
	}

	public int getXsTag() {
		return this.xsTag_;
	}

	@Override
	public void packData(PackBuffer buf) {
		// trailing optional fields still at their defaults are left out of the field count and not written
		byte _fieldCount;
		// horizontalIcon decides first: if it is non-empty, all 16 fields go out. Otherwise the
		// count drops by one for each default field, walking back from xsTag and stopping at the
		// first non-default one, never below 8. Example: xsTag 0 and tag 5 give 14, so tag is
		// written and xsTag is not. A default field that sits before a non-default one is still
		// written. A null horizontalIcon is not equal to the empty string, so it counts as set.
		if ("".equals(this.horizontalIcon_)) {
			_fieldCount = 15;
			if (this.xsTag_ == 0) {
				_fieldCount--;
				if (this.tag_ == 0) {
					_fieldCount--;
					if (this.isShow_ == 0) {
						_fieldCount--;
						if ("".equals(this.vRoles_)) {
							_fieldCount--;
							if (this.roleId_ == 0) {
								_fieldCount--;
								if ("".equals(this.uid_)) {
									_fieldCount--;
									if (this.deptId_ == 0) {
										_fieldCount--;
									}
								}
							}
						}
					}
				}
			}
		} else {
			_fieldCount = 16;
		}

		// The count goes first because unpackData reads it before any field to decide how many
		// optional fields follow.
		buf.putByte(_fieldCount);

		buf.putByte((byte) 3);
		buf.putString(this.name_);

		// A list field is two tag bytes, 4 then 6, followed by the element count and then each
		// element's own packed form.
		buf.putByte((byte) 4);
		{
			buf.putByte((byte) 6);
			// A null list is written as a single zero byte in place of the int count, and size()
			// charges one byte for this case.
			if (null == this.shortCuts_) {
				buf.putByte((byte) 0);
			} else {
				buf.putInt(this.shortCuts_.size());
				for (int i = 0; i < this.shortCuts_.size(); ++i) {
					this.shortCuts_.get(i).packData(buf);
				}
			}

		}

		buf.putByte((byte) 4);
		{
			buf.putByte((byte) 6);
			if (null == this.datas_) {
				buf.putByte((byte) 0);
			} else {
				buf.putInt(this.datas_.size());
				for (int i = 0; i < this.datas_.size(); ++i) {
					this.datas_.get(i).packData(buf);
				}
			}

		}

		buf.putByte((byte) 2);
		buf.putLong(this.cardId_);

		buf.putByte((byte) 3);
		buf.putString(this.icon_);

		buf.putByte((byte) 2);
		buf.putInt(this.type_);

		buf.putByte((byte) 3);
		buf.putString(this.inToUrl_);

		buf.putByte((byte) 2);
		buf.putInt(this.scope_);

		// Each optional field is written only if the count reaches its one-based position (deptId
		// is the 9th), so the receiver's count-driven reads line up.
		if (_fieldCount > 8) {
			buf.putByte((byte) 2);
			buf.putLong(this.deptId_);
		}

		if (_fieldCount > 9) {
			buf.putByte((byte) 3);
			buf.putString(this.uid_);
		}

		if (_fieldCount > 10) {
			buf.putByte((byte) 2);
			buf.putInt(this.roleId_);
		}

		if (_fieldCount > 11) {
			buf.putByte((byte) 3);
			buf.putString(this.vRoles_);
		}

		if (_fieldCount > 12) {
			buf.putByte((byte) 2);
			buf.putInt(this.isShow_);
		}

		if (_fieldCount > 13) {
			buf.putByte((byte) 2);
			buf.putInt(this.tag_);
		}

		if (_fieldCount > 14) {
			buf.putByte((byte) 2);
			buf.putInt(this.xsTag_);
		}

		if (_fieldCount > 15) {
			buf.putByte((byte) 3);
			buf.putString(this.horizontalIcon_);
		}
	}

	public void setCardId(long s) {
		this.cardId_ = s;
	}

	public void setDatas(ArrayList<DataVo> s) {
		this.datas_ = s;
	}

	public void setDeptId(long s) {
		this.deptId_ = s;
	}

	public void setHorizontalIcon(String s) {
		this.horizontalIcon_ = s;
	}

	public void setIcon(String s) {
		this.icon_ = s;
	}

	public void setInToUrl(String s) {
		this.inToUrl_ = s;
	}

	public void setIsShow(int s) {
		this.isShow_ = s;
	}

	public void setName(String s) {
		this.name_ = s;
	}

	public void setRoleId(int s) {
		this.roleId_ = s;
	}

	public void setScope(int s) {
		this.scope_ = s;
	}

	public void setShortCuts(ArrayList<ShortCutVo> s) {
		this.shortCuts_ = s;
	}

	public void setTag(int s) {
		this.tag_ = s;
	}

	public void setType(int s) {
		this.type_ = s;
	}

	public void setUid(String s) {
		this.uid_ = s;
	}

	public void setVRoles(String s) {
		this.vRoles_ = s;
	}

	public void setXsTag(int s) {
		this.xsTag_ = s;
	}

	/**
	 * Must stay byte-for-byte in step with packData: any field or tag added to one has to be added
	 * to the other, with the same count rules.
	 */
	@Override
	public int size() {
		int _ret_ = 0;
		// same field count as written by packData
		byte _fieldCount;
		if ("".equals(this.horizontalIcon_)) {
			_fieldCount = 15;
			if (this.xsTag_ == 0) {
				_fieldCount--;
				if (this.tag_ == 0) {
					_fieldCount--;
					if (this.isShow_ == 0) {
						_fieldCount--;
						if ("".equals(this.vRoles_)) {
							_fieldCount--;
							if (this.roleId_ == 0) {
								_fieldCount--;
								if ("".equals(this.uid_)) {
									_fieldCount--;
									if (this.deptId_ == 0) {
										_fieldCount--;
									}
								}
							}
						}
					}
				}
			}
		} else {
			_fieldCount = 16;
		}

		// One byte for the count, then each field adds one byte for its tag plus the size of its
		// value.
		_ret_ = 1;
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.name_);
		// Two bytes for the 4 and 6 tags of the shortCuts list.
		_ret_ += 2;
		{
			if (null == this.shortCuts_) {
				_ret_ += 1;
			} else {
				// A non-null list costs the int size of its length plus each element's own size(),
				// which recurses into the element types.
				_ret_ += PackBuffer.intSize(this.shortCuts_.size());
				for (int i = 0; i < this.shortCuts_.size(); ++i) {
					_ret_ += this.shortCuts_.get(i).size();
				}
			}
		}

		_ret_ += 2;
		{
			if (null == this.datas_) {
				_ret_ += 1;
			} else {
				_ret_ += PackBuffer.intSize(this.datas_.size());
				for (int i = 0; i < this.datas_.size(); ++i) {
					_ret_ += this.datas_.get(i).size();
				}
			}
		}

		_ret_ += 1;
		_ret_ += PackBuffer.longSize(this.cardId_);
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.icon_);
		_ret_ += 1;
		_ret_ += PackBuffer.intSize(this.type_);
		_ret_ += 1;
		_ret_ += PackBuffer.stringSize(this.inToUrl_);
		_ret_ += 1;
		_ret_ += PackBuffer.intSize(this.scope_);

		if (_fieldCount > 8) {
			_ret_ += 1;
			_ret_ += PackBuffer.longSize(this.deptId_);
		}

		if (_fieldCount > 9) {
			_ret_ += 1;
			_ret_ += PackBuffer.stringSize(this.uid_);
		}

		if (_fieldCount > 10) {
			_ret_ += 1;
			_ret_ += PackBuffer.intSize(this.roleId_);
		}

		if (_fieldCount > 11) {
			_ret_ += 1;
			_ret_ += PackBuffer.stringSize(this.vRoles_);
		}

		if (_fieldCount > 12) {
			_ret_ += 1;
			_ret_ += PackBuffer.intSize(this.isShow_);
		}

		if (_fieldCount > 13) {
			_ret_ += 1;
			_ret_ += PackBuffer.intSize(this.tag_);
		}

		if (_fieldCount > 14) {
			_ret_ += 1;
			_ret_ += PackBuffer.intSize(this.xsTag_);
		}

		if (_fieldCount > 15) {
			_ret_ += 1;
			_ret_ += PackBuffer.stringSize(this.horizontalIcon_);
		}

		return _ret_;
	}

	@Override
	public void unpackData(PackBuffer buf) throws PackException {
		// A count below 8 means mandatory fields are missing, so the data is rejected as a length
		// error.
		byte _maxPackId = buf.getByte();
		if (_maxPackId < 8)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// A type check on the next field's tag comes before every read. A mismatch aborts with a
		// type-match error, and fields already read stay assigned.
		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.name_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int _len = buf.getInt();
		// List lengths outside 0 to 10485760 are rejected before any allocation, so a corrupt
		// length cannot request a huge ArrayList.
		if (_len > 10485760 || _len < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		// A zero length leaves shortCuts untouched, so on a fresh object it stays null rather than
		// becoming an empty list. The same holds for datas below.
		if (_len > 0) {
			this.shortCuts_ = new ArrayList<ShortCutVo>(_len);
			for (int i = 0; i < _len; ++i) {
				ShortCutVo o = new ShortCutVo();
				o.unpackData(buf);
				this.shortCuts_.add(o);
			}

		}

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		_len = buf.getInt();
		if (_len > 10485760 || _len < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");

		if (_len > 0) {
			this.datas_ = new ArrayList<DataVo>(_len);
			for (int i = 0; i < _len; ++i) {
				DataVo o = new DataVo();
				o.unpackData(buf);
				this.datas_.add(o);
			}

		}

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.cardId_ = buf.getLong();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.icon_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.type_ = buf.getInt();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.inToUrl_ = buf.getString();

		if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		this.scope_ = buf.getInt();

		// i tracks the last field position considered. The pre-increment runs in every condition
		// whether or not the condition holds, so i always ends at 16 however many optional fields
		// were present.
		int i = ((int) 8);
		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.deptId_ = buf.getLong();
		}

		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.uid_ = buf.getString();
		}

		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.roleId_ = buf.getInt();
		}

		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.vRoles_ = buf.getString();
		}

		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.isShow_ = buf.getInt();
		}

		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.tag_ = buf.getInt();
		}

		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.xsTag_ = buf.getInt();
		}

		if (_maxPackId >= ++i) {
			if (!PackBuffer.matchType(buf.getFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}

			this.horizontalIcon_ = buf.getString();
		}

		// skip fields added by newer protocol versions
		while (_maxPackId-- > i) {
			buf.skipField();
		}
	}
}
