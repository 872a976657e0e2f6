/*
 * Writes a name and a list of DocumentOrg entries as exactly two typed fields, with no trimming
 * because the count is fixed at 2. size mirrors packData and adds each org's own size. unpackData
 * requires both fields and skips any extra fields that follow.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DispatchOrgInfo implements Packable{
	protected String name_;
	protected ArrayList<DocumentOrg> orgs_;

	public DispatchOrgInfo(){
	}

	public static ArrayList<String> names(){
		ArrayList<String> result = new ArrayList<String>(2);
		result.add("name");
		result.add("orgs");
		return result;
	}

	public String getName() {
		return name_;
	}

	public ArrayList<DocumentOrg> getOrgs() {
		return orgs_;
	}

	@Override
	public void packData(PackBuffer _os){
		// Field count, then each field as a type tag and its value.
		byte _n_ = 2;
		_os.putByte(_n_);
		_os.putByte((byte)3);
		_os.putString(name_);
		_os.putByte((byte)4);
		_os.putByte((byte)6);
		if (orgs_ == null) {
			_os.putByte((byte)0);
			return;
		}

		_os.putInt(orgs_.size());

		for(int _i_ = 0; _i_ < orgs_.size(); ++_i_){
			orgs_.get(_i_).packData(_os);
		}
	}

	public void setName(final String _p_) {
		name_ = _p_;
	}

	public void setOrgs(final ArrayList<DocumentOrg> _p_) {
		orgs_ = _p_;
	}

	@Override
	public int size(){
		// The first 2 is the count byte plus the name's tag byte. The next 2 are the list tag and
		// the element tag, and a null list adds one byte for its 0 marker.
		int _ret_ = 2+PackBuffer.stringSize(name_);
		_ret_ += 2;

		if (orgs_ == null)
			++_ret_;
		else {
			_ret_ += PackBuffer.intSize(orgs_.size());
			for(int _i0_ = 0; _i0_ < orgs_.size(); ++_i0_){
				_ret_ += orgs_.get(_i0_).size();
			}
		}
		return _ret_;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException{
		int _n_ = _os.getByte();
		if(_n_<2)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			name_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)4)) {
			int _sz1_ = _os.getInt();
			// Counts that are negative or above 10485760 throw before anything is allocated.
			if(_sz1_>10485760 || _sz1_ < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");
			// A count of 0 allocates nothing, leaving orgs_ as it was, which is null on a fresh
			// object.
			if(_sz1_ > 0)
				orgs_ = new ArrayList<DocumentOrg>(_sz1_);
			for(int _i1_ = 0; _i1_ < _sz1_; ++_i1_){
				DocumentOrg _v1_;
				_v1_ = new DocumentOrg();
				 _v1_.unpackData(_os);
				orgs_.add(_v1_);
			}
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		// Skip fields this version does not know.
		for(int _i_ = 2; _i_<_n_;++_i_)
			_os.skipField();
	}
}
