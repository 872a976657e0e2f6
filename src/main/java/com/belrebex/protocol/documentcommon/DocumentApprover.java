/*
 * Writes an approver entry of uid, name, operTime, opinion and toTime, each of them optional, in
 * the count-prefixed typed-field format. packData and size trim trailing defaults the same way, so
 * their results agree. unpackData reads as many fields as the count gives and leaves the remaining
 * fields at their current values.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentApprover implements Packable{
	protected String name_;
	protected long operTime_;
	protected String opinion_;
	protected long toTime_;
	protected String uid_;
	/**
	 * Every field has a default here (empty strings and 0L times), which is what allows the whole
	 * record to trim down to nothing.
	 */
	public DocumentApprover(){
		uid_ = "";
		name_ = "";
		operTime_ = 0L;
		opinion_ = "";
		toTime_ = 0L;
	}

	public static ArrayList<String> names(){
		ArrayList<String> result = new ArrayList<String>(5);
		result.add("uid");
		result.add("name");
		result.add("operTime");
		result.add("opinion");
		result.add("toTime");
		return result;
	}

	public String getName() {
		return name_;
	}
	public long getOperTime() {
		return operTime_;
	}
	public String getOpinion() {
		return opinion_;
	}
	public long getToTime() {
		return toTime_;
	}
	public String getUid() {
		return uid_;
	}
	@Override
	public void packData(PackBuffer _os){
		// Trailing fields that still hold their defaults are left out of the count.
		byte _n_ = 5;
		// Trimming runs backward from toTime and stops at the first non-default field. An
		// all-default approver packs as a single count byte of 0, and setting only uid "u" gives a
		// count of 1 followed by one tag and the uid.
		if (toTime_ == 0L) {
			_n_--;
			if ("".equals(opinion_)) {
				_n_--;
				if (operTime_ == 0L) {
					_n_--;
					if ("".equals(name_)) {
						_n_--;
						if ("".equals(uid_)) {
							_n_--;
						}
					}
				}
			}
		}
		// Field count, then each field as a type tag and its value.
		_os.putByte(_n_);
		if (_n_ == 0) {
			return;
		}
		_os.putByte((byte)3);
		_os.putString(uid_);
		if (_n_ == 1) {
			return;
		}
		_os.putByte((byte)3);
		_os.putString(name_);
		if (_n_ == 2) {
			return;
		}
		// Both times use tag 2, the same tag used for ints elsewhere, but are written with putLong
		// and read with getLong.
		_os.putByte((byte)2);
		_os.putLong(operTime_);
		if (_n_ == 3) {
			return;
		}
		_os.putByte((byte)3);
		_os.putString(opinion_);
		if (_n_ == 4) {
			return;
		}
		_os.putByte((byte)2);
		_os.putLong(toTime_);
	}
	public void setName(final String _p_) {
		name_ = _p_;
	}
	public void setOperTime(final long _p_) {
		operTime_ = _p_;
	}
	public void setOpinion(final String _p_) {
		opinion_ = _p_;
	}
	public void setToTime(final long _p_) {
		toTime_ = _p_;
	}
	public void setUid(final String _p_) {
		uid_ = _p_;
	}
	@Override
	public int size(){
		byte _n_ = 5;
		if (toTime_ == 0L) {
			_n_--;
			if ("".equals(opinion_)) {
				_n_--;
				if (operTime_ == 0L) {
					_n_--;
					if ("".equals(name_)) {
						_n_--;
						if ("".equals(uid_)) {
							_n_--;
						}
					}
				}
			}
		}
		// Starts at 1 for the count byte, and each field written adds one tag byte plus the size
		// of its value.
		int _ret_ = 1;
		if (_n_ == 0) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.stringSize(uid_);
		if (_n_ == 1) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.stringSize(name_);
		if (_n_ == 2) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.longSize(operTime_);
		if (_n_ == 3) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.stringSize(opinion_);
		if (_n_ == 4) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.longSize(toTime_);
		return _ret_;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException{
		int _n_ = _os.getByte();
		// A count of 0 is accepted here, unlike in the other records, because no field is
		// required, and it leaves every field unchanged.
		if(_n_<1)
		{
			for(int _i_ = 5; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			uid_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<2)
		{
			for(int _i_ = 5; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			name_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<3)
		{
			for(int _i_ = 5; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		// A type mismatch throws only after uid and name have been assigned, so a partly read
		// object can result.
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)2)) {
			operTime_ = _os.getLong();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<4)
		{
			for(int _i_ = 5; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			opinion_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<5)
		{
			for(int _i_ = 5; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		// toTime is read only when the count is at least 5, and any fields past the fifth are
		// skipped by the loop below.
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)2)) {
			toTime_ = _os.getLong();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		// Skip fields this version does not know.
		for(int _i_ = 5; _i_<_n_;++_i_)
			_os.skipField();
	}
}
