/*
 * Converts a group record (a name, int flags, a list of ShortCutVo items, ids and five optional
 * scope fields) to and from a PackBuffer as a field count followed by a tag byte and a value for
 * each field. packData writes the record, size returns the exact byte count packData will produce,
 * and unpackData reads the same layout back, so all three must keep the same field order and tags.
 * Packing drops trailing optional fields that still hold their defaults. Unpacking fills only as
 * many fields as the count announces and skips any beyond the fourteen it knows.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ShortCutGroup implements Packable {
	protected String name_;
	protected int isRename_;
	protected int isDelete_;
	protected int isEdit_;
	protected ArrayList<ShortCutVo> shortCuts_;
	protected long shortCutGroupId_;
	protected int sequence_;
	protected int isWhitePanel_;
	protected int type_;
	/**
	 * 是否强制弹出
	 */
	protected int forcePopup_ = 0;
	/**
	 * These initial values are the same 0 and empty-string defaults that packData tests, so a new
	 * object packs only nine fields, and unpackData leaves them in place when the sender omitted
	 * them.
	 */
	protected long deptId_ = 0L;
	protected String uid_ = "";
	protected int roleId_ = 0;
	protected String vRoles_ = "";

	/**
	 * Returns field names in the order packData writes them, including optional fields that may be
	 * trimmed from the wire.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> list = new ArrayList<String>(14);
		list.add("name");
		list.add("isRename");
		list.add("isDelete");
		list.add("isEdit");
		list.add("shortCuts");
		list.add("shortCutGroupId");
		list.add("sequence");
		list.add("isWhitePanel");
		list.add("type");
		list.add("forcePopup");
		list.add("deptId");
		list.add("uid");
		list.add("roleId");
		list.add("vRoles");
		return list;
	}

	public long getDeptId() {
		return deptId_;
	}
	public int getForcePopup() {
		return forcePopup_;
	}
	public int getIsDelete() {
		return isDelete_;
	}
	public int getIsEdit() {
		return isEdit_;
	}
	public int getIsRename() {
		return isRename_;
	}
	public int getIsWhitePanel() {
		return isWhitePanel_;
	}
	public String getName() {
		return name_;
	}
	public int getRoleId() {
		return roleId_;
	}
	public int getSequence() {
		return sequence_;
	}
	public long getShortCutGroupId() {
		return shortCutGroupId_;
	}
	/**
	 * Returns the stored list itself, so a caller's changes show up in the next packData and size
	 * calls.
	 */
	public ArrayList<ShortCutVo> getShortCuts() {
		return shortCuts_;
	}
	public int getType() {
		return type_;
	}
	public String getUid() {
		return uid_;
	}
	public String getVRoles() {
		return vRoles_;
	}

	@Override
	public void packData(PackBuffer _packBuffer) {
		byte _fields = 0;
		// trailing optional fields still at their defaults are not written
		do {
			// Counts down from 14 while the last optional field is still at its default and stops
			// at the first one that is set. Example: vRoles_ empty, roleId_ 0 and uid_ non-empty
			// gives 12, so forcePopup_, deptId_ and uid_ are written but roleId_ and vRoles_ are
			// not. If all five are at defaults the count is 9. A null string is not equal to "",
			// so null counts as set.
			_fields = 14;
			if (!"".equals(vRoles_)) {
				break;
			}
			_fields--;
			if (roleId_ != 0) {
				break;
			}
			_fields--;
			if (!"".equals(uid_)) {
				break;
			}
			_fields--;
			if (deptId_ != 0L) {
				break;
			}
			_fields--;
			if (forcePopup_ != 0) {
				break;
			}
			_fields--;
		} while (false);
		// unpackData rejects a count below 9 and reads optional fields only up to this count.
		_packBuffer.putByte(_fields);
		_packBuffer.putByte((byte) 3);
		_packBuffer.putString(this.name_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.isRename_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.isDelete_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.isEdit_);
		// The list is written as its tag pair, then the element count, then each ShortCutVo in
		// list order through its own packData.
		_packBuffer.putByte((byte) 4);
		_packBuffer.putByte((byte) 6);
		// A null list writes one zero byte instead of an int count, and size() counts that one
		// byte to stay in step.
		if (this.shortCuts_ == null) {
			_packBuffer.putByte((byte)0);
		}
		else  {
			_packBuffer.putInt(this.shortCuts_.size());
			for (int _index = 0; _index < this.shortCuts_.size(); _index++) {
				this.shortCuts_.get(_index).packData(_packBuffer);
			}
		}
		_packBuffer.putByte((byte) 2);
		_packBuffer.putLong(this.shortCutGroupId_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.sequence_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.isWhitePanel_);
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.type_);
		// Each early return fires at the count computed above, so an earlier optional field is
		// never dropped while a later one is written.
		if (_fields == 9) {
			return;
		}
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.forcePopup_);
		if (_fields == 10) {
			return;
		}
		_packBuffer.putByte((byte) 2);
		_packBuffer.putLong(this.deptId_);
		if (_fields == 11) {
			return;
		}
		_packBuffer.putByte((byte) 3);
		_packBuffer.putString(this.uid_);
		if (_fields == 12) {
			return;
		}
		_packBuffer.putByte((byte) 2);
		_packBuffer.putInt(this.roleId_);
		if (_fields == 13) {
			return;
		}
		_packBuffer.putByte((byte) 3);
		_packBuffer.putString(this.vRoles_);
	}

	public void setDeptId(long deptId) {
		this.deptId_ = deptId;
	}

	public void setForcePopup(int forcePopup) {
		this.forcePopup_ = forcePopup;
	}

	public void setIsDelete(int isDelete) {
		this.isDelete_ = isDelete;
	}

	public void setIsEdit(int isEdit) {
		this.isEdit_ = isEdit;
	}

	public void setIsRename(int isRename) {
		this.isRename_ = isRename;
	}

	public void setIsWhitePanel(int isWhitePanel) {
		this.isWhitePanel_ = isWhitePanel;
	}

	public void setName(String name) {
		this.name_ = name;
	}

	public void setRoleId(int roleId) {
		this.roleId_ = roleId;
	}

	public void setSequence(int sequence) {
		this.sequence_ = sequence;
	}

	public void setShortCutGroupId(long shortCutGroupId) {
		this.shortCutGroupId_ = shortCutGroupId;
	}

	public void setShortCuts(ArrayList<ShortCutVo> shortCuts) {
		this.shortCuts_ = shortCuts;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}

	public void setVRoles(String vRoles) {
		this.vRoles_ = vRoles;
	}

	@Override
	public int size() {
		// Repeats packData's trimming so the total covers exactly the bytes packData writes; a
		// change to order, tags or trimming in one method must be made in the other.
		byte _fields = 0;
		int _sizes = 0;
		do {
			_fields = 14;
			if (!"".equals(vRoles_)) {
				break;
			}
			_fields--;
			if (roleId_ != 0) {
				break;
			}
			_fields--;
			if (!"".equals(uid_)) {
				break;
			}
			_fields--;
			if (deptId_ != 0L) {
				break;
			}
			_fields--;
			if (forcePopup_ != 0) {
				break;
			}
			_fields--;
		} while (false);
		// Adds one byte for the field-count header, then one tag byte before each field value.
		_sizes += 1;
		_sizes += 1;
		_sizes += PackBuffer.sizeOfString(this.name_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.isRename_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.isDelete_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.isEdit_);
		// array tag and element tag
		_sizes += 2;
		if (this.shortCuts_ == null) {
			_sizes += 1;
		}
		else  {
			_sizes += PackBuffer.sizeOfInt(this.shortCuts_.size());
			for (int _index = 0; _index < this.shortCuts_.size(); _index++) {
				// Each element adds its own size(), matching the nested packData calls.
				_sizes += this.shortCuts_.get(_index).size();
			}
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfLong(this.shortCutGroupId_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.sequence_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.isWhitePanel_);
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.type_);
		// Stops at the same counts as packData's early returns.
		if (_fields == 9) {
			return _sizes;
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.forcePopup_);
		if (_fields == 10) {
			return _sizes;
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfLong(this.deptId_);
		if (_fields == 11) {
			return _sizes;
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfString(this.uid_);
		if (_fields == 12) {
			return _sizes;
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfInt(this.roleId_);
		if (_fields == 13) {
			return _sizes;
		}
		_sizes += 1;
		_sizes += PackBuffer.sizeOfString(this.vRoles_);
		return _sizes;
	}

	@Override
	public void unpackData(PackBuffer _packBuffer) throws PackException {
		// head
		byte _fields = _packBuffer.getByte();
		// Nine fields through type_ are required, so a smaller count cannot describe a complete
		// record.
		if (_fields < 9) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// 类型检测
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.name_ = _packBuffer.getString();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isRename_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isDelete_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isEdit_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		// A negative count or one above 10485760 is rejected before the list is allocated.
		int _size = _packBuffer.getInt();
		if (_size > 10485760 || _size < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// With a zero count the list is not replaced and keeps its earlier value, which is null on
		// a new object. A positive count replaces the list with a new one.
		if (_size > 0) {
			this.shortCuts_ = new ArrayList<ShortCutVo>(_size);
		}
		for (int _i = 0; _i < _size; _i++) {
				ShortCutVo _item = new ShortCutVo();
				// A PackException inside an item propagates out of this method, leaving the fields
				// already read and any items already added in place.
				_item.unpackData(_packBuffer);
				this.shortCuts_.add(_item);
		}
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.shortCutGroupId_ = _packBuffer.getLong();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.sequence_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.isWhitePanel_ = _packBuffer.getInt();
		if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.type_ = _packBuffer.getInt();
		// Optional fields are read only as far as the sender's count reaches. Fields that were not
		// sent keep their current values.
		if (_fields >= 10) {
			if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.forcePopup_ = _packBuffer.getInt();
		}
		if (_fields >= 11) {
			if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.deptId_ = _packBuffer.getLong();
		}
		if (_fields >= 12) {
			if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.uid_ = _packBuffer.getString();
		}
		if (_fields >= 13) {
			if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.roleId_ = _packBuffer.getInt();
		}
		if (_fields >= 14) {
			if (!PackBuffer.matchType(_packBuffer.readFieldType().baseType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.vRoles_ = _packBuffer.getString();
		}
		// Counts above 14 come from records with more fields; skipField consumes each extra one so
		// reading ends after this whole record.
		for (int _i = 14; _i < _fields; _i++){
			_packBuffer.skipField();
		}
	}
}
