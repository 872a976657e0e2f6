/*
 * Writes a record of three required fields (opinion, stepId, backUid), then optional refNo, title
 * and a nested list of DocumentField, using the count-prefixed typed-field format. packData and
 * size share the same trimming rule and must stay in step. Nested entries are written and measured
 * through each DocumentField's own packData and size, and unpackData rebuilds them the same way.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class BackInfo implements Packable{
	protected String backUid_;
	protected ArrayList<DocumentField> fields_;
	protected String opinion_;
	protected String refNo_;
	protected int stepId_;
	protected String title_;
	/**
	 * refNo and title default to empty strings and fields_ to null, and these are the values the
	 * trimming checks.
	 */
	public BackInfo(){
		refNo_ = "";
		title_ = "";
	}

	public static ArrayList<String> names(){
		ArrayList<String> result = new ArrayList<String>(6);
		result.add("opinion");
		result.add("stepId");
		result.add("backUid");
		result.add("refNo");
		result.add("title");
		result.add("fields");
		return result;
	}

	public String getBackUid() {
		return backUid_;
	}
	public ArrayList<DocumentField> getFields() {
		return fields_;
	}
	public String getOpinion() {
		return opinion_;
	}
	public String getRefNo() {
		return refNo_;
	}
	public int getStepId() {
		return stepId_;
	}
	public String getTitle() {
		return title_;
	}
	@Override
	public void packData(PackBuffer _os){
		// Trailing fields that still hold their defaults are left out of the count.
		byte _n_ = 6;
		// A null list lowers the count to 5, and only then are title and refNo checked. For
		// example, fields null, title "T" and refNo "" give a count of 5, so refNo is still
		// written as an empty string.
		if (fields_ == null) {
			_n_--;
			if ("".equals(title_)) {
				_n_--;
				if ("".equals(refNo_)) {
					_n_--;
				}
			}
		}
		// Field count, then each field as a type tag and its value.
		_os.putByte(_n_);
		_os.putByte((byte)3);
		_os.putString(opinion_);
		_os.putByte((byte)2);
		_os.putInt(stepId_);
		_os.putByte((byte)3);
		_os.putString(backUid_);
		if (_n_ == 3) {
			return;
		}
		_os.putByte((byte)3);
		_os.putString(refNo_);
		if (_n_ == 4) {
			return;
		}
		_os.putByte((byte)3);
		_os.putString(title_);
		if (_n_ == 5) {
			return;
		}
		// The list is written as tag 4 and element tag 6, followed either by a single 0 byte when
		// it is null or by an int count and each element.
		_os.putByte((byte)4);
		_os.putByte((byte)6);
		if (fields_ == null) {
			_os.putByte((byte)0);
			return;
		}

		_os.putInt(fields_.size());

		for(int _i_ = 0; _i_ < fields_.size(); ++_i_){
			fields_.get(_i_).packData(_os);
		}
	}
	public void setBackUid(final String _p_) {
		backUid_ = _p_;
	}
	public void setFields(final ArrayList<DocumentField> _p_) {
		fields_ = _p_;
	}
	public void setOpinion(final String _p_) {
		opinion_ = _p_;
	}
	public void setRefNo(final String _p_) {
		refNo_ = _p_;
	}
	public void setStepId(final int _p_) {
		stepId_ = _p_;
	}
	public void setTitle(final String _p_) {
		title_ = _p_;
	}
	@Override
	public int size(){
		byte _n_ = 6;
		if (fields_ == null) {
			_n_--;
			if ("".equals(title_)) {
				_n_--;
				if ("".equals(refNo_)) {
					_n_--;
				}
			}
		}
		// The 4 is the count byte plus the tag bytes of the three required fields.
		int _ret_ = 4+PackBuffer.stringSize(opinion_)+PackBuffer.intSize(stepId_)
					+PackBuffer.stringSize(backUid_);
		if (_n_ == 3) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.stringSize(refNo_);
		if (_n_ == 4) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.stringSize(title_);
		if (_n_ == 5) {
			return _ret_;
		}
		// The 2 covers the list tag and the element tag, and a null list adds one byte for its 0
		// marker.
		_ret_ += 2;

		if (fields_ == null)
			++_ret_;
		else {
			_ret_ += PackBuffer.intSize(fields_.size());
			for(int _i0_ = 0; _i0_ < fields_.size(); ++_i0_){
				_ret_ += fields_.get(_i0_).size();
			}
		}
		return _ret_;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException{
		int _n_ = _os.getByte();
		// The first three fields are required, so any count below 3 is rejected.
		if(_n_<3)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			opinion_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)2)) {
			stepId_ = _os.getInt();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			backUid_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<4)
		{
			for(int _i_ = 6; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			refNo_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<5)
		{
			for(int _i_ = 6; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			title_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<6)
		{
			for(int _i_ = 6; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)4)) {
			int _sz1_ = _os.getInt();
			// Element counts outside 0..10485760 are rejected before any list is allocated.
			if(_sz1_>10485760 || _sz1_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// The list is allocated only for a positive count, so a count of 0 leaves fields_ as
			// it was, which is null on a fresh object.
			if(_sz1_ > 0)
				fields_ = new ArrayList<DocumentField>(_sz1_);
			for(int _i1_ = 0; _i1_ < _sz1_; ++_i1_){
				DocumentField _v1_;
				_v1_ = new DocumentField();
				 _v1_.unpackData(_os);
				fields_.add(_v1_);
			}
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		// Skip fields this version does not know.
		for(int _i_ = 6; _i_<_n_;++_i_)
			_os.skipField();
	}
}
