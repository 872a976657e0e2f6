/*
 * Serializes an announcement send request to and from a PackBuffer as a version byte holding the
 * field count, then each field after a one-byte type tag, in the order names() lists. packData,
 * size and unpackData must agree on this layout: size predicts the bytes packData writes, and
 * unpackData checks each tag before reading. When orgSign and annouId hold their defaults, the
 * count drops to 10 or 11 and those trailing fields are left off.
 */
package com.belrebex.protocol.organnou;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 发送公告信息
 */
public class SendAnnouData implements Packable {

	protected long orgId_;
	protected String content_;
	protected String title_;
	protected boolean isAllSend_;
	protected boolean isSmsRemind_;
	protected ArrayList<Long> deptList_;
	protected ArrayList<Long> userList_;
	protected ArrayList<AnnouDataAnnex> annex_;
	protected String imgUrl_;
	protected boolean isWaterMark_;
	protected boolean orgSign_;
	protected long annouId_;

	/**
	 * orgSign_ true and annouId_ 0 are the defaults that let packData drop the last two fields.
	 */
	public SendAnnouData() {

		orgSign_ = true;
		annouId_ = 0;
	}

	/**
	 * Names in the exact order packData writes the fields: twelve entries, matching the largest
	 * field count.
	 */
	static public ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(12);
		ret.add("orgId");
		ret.add("content");
		ret.add("title");
		ret.add("isAllSend");
		ret.add("isSmsRemind");
		ret.add("deptList");
		ret.add("userList");
		ret.add("annex");
		ret.add("imgUrl");
		ret.add("isWaterMark");
		ret.add("orgSign");
		ret.add("annouId");
		return ret;
	}

	public ArrayList<AnnouDataAnnex> getAnnex() {
		return annex_;
	}


	public long getAnnouId() {
		return annouId_;
	}

	public String getContent() {
		return content_;
	}


	public ArrayList<Long> getDeptList() {
		return deptList_;
	}


	public String getImgUrl() {
		return imgUrl_;
	}


	public boolean getIsAllSend() {
		return isAllSend_;
	}


	public boolean getIsSmsRemind() {
		return isSmsRemind_;
	}


	public boolean getIsWaterMark() {
		return isWaterMark_;
	}


	public long getOrgId() {
		return orgId_;
	}


	public boolean getOrgSign() {
		return orgSign_;
	}


	public String getTitle() {
		return title_;
	}


	public ArrayList<Long> getUserList() {
		return userList_;
	}

	@Override
	public void packData(PackBuffer bb) {
		// trailing fields holding their default value are left out
		byte fieldnum = 11;
		// Example: annouId_ 0 with orgSign_ true gives 10 fields, ending at isWaterMark; annouId_
		// 0 with orgSign_ false gives 11; any non-zero annouId_ gives 12, and orgSign_ is then
		// written whatever its value because it comes first.
		if (annouId_ != 0) {
			fieldnum = 12;
		} else {
			if (orgSign_) {
				fieldnum--;
			}
		}
		bb.putByte((byte) fieldnum); //version
		// Each tag written here must match the one unpackData passes to matchType for the same
		// field, or reading fails.
		bb.putByte((byte) 2);
		bb.putLong((long) orgId_);
		bb.putByte((byte) 3);
		bb.putString((String) content_);
		bb.putByte((byte) 3);
		bb.putString((String) title_);
		bb.putByte((byte) 1);
		bb.putBoolean((boolean) isAllSend_);
		bb.putByte((byte) 1);
		bb.putBoolean((boolean) isSmsRemind_);
		// Lists are written as tag 4, then an element tag (2 for the long ids, 6 for annex
		// objects), then the count and the elements.
		bb.putByte((byte) 4);
		bb.putByte((byte) 2);
		// A null list is written as a single zero byte instead of a count; size() counts it as one
		// byte.
		if (deptList_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt((int) deptList_.size());
			for (int i = 0; i < deptList_.size(); ++i) {
				bb.putLong((long) deptList_.get(i));
			}
		}
		bb.putByte((byte) 4);
		bb.putByte((byte) 2);
		if (userList_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt((int) userList_.size());
			for (int i = 0; i < userList_.size(); ++i) {
				bb.putLong((long) userList_.get(i));
			}
		}
		bb.putByte((byte) 4);
		bb.putByte((byte) 6);
		if (annex_ == null) {
			bb.putByte((byte) 0);
		} else {
			bb.putInt((int) annex_.size());
			for (int i = 0; i < annex_.size(); ++i) {
				// size() adds each annex's own size() for this, so the two must stay in step.
				annex_.get(i).packData(bb);
			}
		}
		bb.putByte((byte) 3);
		bb.putString((String) imgUrl_);
		bb.putByte((byte) 1);
		bb.putBoolean((boolean) isWaterMark_);
		// These early returns omit the default trailing fields; the same fieldnum tests in size()
		// must stay identical.
		if (fieldnum == 10) {
			return;
		}
		bb.putByte((byte) 1);
		bb.putBoolean((boolean) orgSign_);
		if (fieldnum == 11) {
			return;
		}
		bb.putByte((byte) 2);
		bb.putLong((long) annouId_);
	}


	public void setAnnex(ArrayList<AnnouDataAnnex> _var) {
		annex_ = _var;
	}


	public void setAnnouId(long _var) {
		annouId_ = _var;
	}


	public void setContent(String _var) {
		content_ = _var;
	}


	public void setDeptList(ArrayList<Long> _var) {
		deptList_ = _var;
	}


	public void setImgUrl(String _var) {
		imgUrl_ = _var;
	}


	public void setIsAllSend(boolean _var) {
		isAllSend_ = _var;
	}


	public void setIsSmsRemind(boolean _var) {
		isSmsRemind_ = _var;
	}


	public void setIsWaterMark(boolean _var) {
		isWaterMark_ = _var;
	}


	public void setOrgId(long _var) {
		orgId_ = _var;
	}


	public void setOrgSign(boolean _var) {
		orgSign_ = _var;
	}


	public void setTitle(String _var) {
		title_ = _var;
	}


	public void setUserList(ArrayList<Long> _var) {
		userList_ = _var;
	}

	@Override
	public int size() {
		// Recomputes the field count exactly as packData does, so the length covers only the
		// fields that will be written.
		byte fieldnum = 11;
		if (annouId_ != 0) {
			fieldnum = 12;
		} else {
			if (orgSign_) {
				fieldnum--;
			}
		}
		// 17 counts the version byte, the 13 tag bytes up to isWaterMark (two per list) and the
		// three booleans at one byte each.
		int _len = 17 + PackBuffer.sizeLong(orgId_) + PackBuffer.sizeString(content_) + PackBuffer.sizeString(title_);
		if (deptList_ == null) {
			_len += 1;
		} else {
			_len += PackBuffer.sizeInt(deptList_.size());
			for (int i = 0; i < deptList_.size(); ++i) {
				_len += PackBuffer.sizeLong(deptList_.get(i));
			}
		}
		if (userList_ == null) {
			_len += 1;
		} else {
			_len += PackBuffer.sizeInt(userList_.size());
			for (int i = 0; i < userList_.size(); ++i) {
				_len += PackBuffer.sizeLong(userList_.get(i));
			}
		}
		if (annex_ == null) {
			_len += 1;
		} else {
			_len += PackBuffer.sizeInt(annex_.size());
			for (int i = 0; i < annex_.size(); ++i) {
				_len += annex_.get(i).size();
			}
		}
		_len += PackBuffer.sizeString(imgUrl_);
		if (fieldnum == 10) {
			return _len;
		}
		// The orgSign tag plus its one-byte boolean.
		_len += 2;
		if (fieldnum == 11) {
			return _len;
		}
		// The annouId tag plus the packed size of the long.
		_len += 1 + PackBuffer.sizeLong(annouId_);
		return _len;
	}

	@Override
	public void unpackData(PackBuffer bb) throws PackException {
		byte fieldnum = bb.getByte();
		// Fewer than 10 fields means required fields are missing, so the message is rejected.
		if (fieldnum < 10) {
			throw new PackException(3, "PACK_LENGTH_ERROR");

		}
		// A mismatch throws with fields already read left assigned.
		byte _type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 2)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		orgId_ = (long) bb.getLong();
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		content_ = (String) bb.getString();
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		title_ = (String) bb.getString();
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		isAllSend_ = (boolean) bb.getBoolean();
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		isSmsRemind_ = (boolean) bb.getBoolean();
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		int _size0 = (int) bb.getInt();
		// Counts outside 0 to 10485760 are rejected before any list is allocated.
		if (_size0 > 10485760 || _size0 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		// A count of 0 creates no list, so the field keeps its previous value, null on a fresh
		// object, rather than becoming empty.
		if (_size0 > 0) {
			deptList_ = new ArrayList<Long>(_size0);
		}
		for (int i = 0; i < _size0; ++i) {
			Long _t2;
			_t2 = new Long(bb.getLong());
			deptList_.add(_t2);
		}
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		int _size3 = (int) bb.getInt();
		if (_size3 > 10485760 || _size3 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (_size3 > 0) {
			userList_ = new ArrayList<Long>(_size3);
		}
		for (int i = 0; i < _size3; ++i) {
			Long _t4;
			_t4 = new Long(bb.getLong());
			userList_.add(_t4);
		}
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 4)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		int _size6 = (int) bb.getInt();
		if (_size6 > 10485760 || _size6 < 0) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
		if (_size6 > 0) {
			annex_ = new ArrayList<AnnouDataAnnex>(_size6);
		}
		for (int i = 0; i < _size6; ++i) {
			AnnouDataAnnex _t7;
			_t7 = new AnnouDataAnnex();
			_t7.unpackData(bb);
			annex_.add(_t7);
		}
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 3)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		imgUrl_ = (String) bb.getString();
		_type = bb.getFieldType().baseType;
		if (!PackBuffer.matchType(_type, (byte) 1)) {
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");

		}
		isWaterMark_ = (boolean) bb.getBoolean();
		// _i10 counts fields consumed: the 10 required ones, plus one each for orgSign and annouId
		// when present.
		int _i10 = 10;
		// Fields missing from a shorter message keep their current values, so a fresh object gets
		// true and 0.
		if (fieldnum >= 11) {
			_type = bb.getFieldType().baseType;
			if (!PackBuffer.matchType(_type, (byte) 1)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");

			}
			orgSign_ = (boolean) bb.getBoolean();
			if (fieldnum >= 12) {
				_type = bb.getFieldType().baseType;
				if (!PackBuffer.matchType(_type, (byte) 2)) {
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");

				}
				annouId_ = (long) bb.getLong();
				_i10++;
			}
			_i10++;
		}
		// skip fields unknown to this version
		for (int _i10i = _i10; _i10i < fieldnum; ++_i10i) {
			// Example: a fieldnum of 14 reads 12 fields above and skips the remaining 2, so
			// messages with newer fields still decode.
			bb.skipField();
		}
	}
}
