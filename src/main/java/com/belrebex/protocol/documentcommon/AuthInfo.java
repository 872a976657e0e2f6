/*
 * Writes an organization's authentication details into a PackBuffer as a count-prefixed list of
 * typed fields, and reads them back in the same fixed order. packData and size apply the same
 * trimming of trailing default fields, so size must match the bytes packData writes. unpackData
 * accepts a count from 4 up, so it reads both shorter and longer field lists, and names() gives
 * the order the seven fields take on the wire.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AuthInfo implements Packable{
	protected String accountId_;
	protected int authStatus_;
	protected String creditCode_;
	protected String leagalPersonCode_;
	protected String leagalPersonName_;
	protected String orgName_;
	protected String seal_;
	/**
	 * These are the defaults the trimming in packData and size compares against: authStatus 1 and
	 * empty accountId and seal, while the four leading strings start null.
	 */
	public AuthInfo(){
		authStatus_ = 1;
		accountId_ = "";
		seal_ = "";
	}

	/**
	 * Returns names in wire order, which differs from the order the members are declared.
	 */
	public static ArrayList<String> names(){
		ArrayList<String> result = new ArrayList<String>(7);
		result.add("orgName");
		result.add("creditCode");
		result.add("leagalPersonName");
		result.add("leagalPersonCode");
		result.add("authStatus");
		result.add("accountId");
		result.add("seal");
		return result;
	}

	public String getAccountId() {
		return accountId_;
	}

	public int getAuthStatus() {
		return authStatus_;
	}

	public String getCreditCode() {
		return creditCode_;
	}

	public String getLeagalPersonCode() {
		return leagalPersonCode_;
	}

	public String getLeagalPersonName() {
		return leagalPersonName_;
	}

	public String getOrgName() {
		return orgName_;
	}

	public String getSeal() {
		return seal_;
	}

	@Override
	public void packData(PackBuffer _os){
		// Trailing fields that still hold their defaults are left out of the count.
		byte _n_ = 7;
		if ("".equals(seal_)) {
			_n_--;
			if ("".equals(accountId_)) {
				_n_--;
				if (authStatus_ == 1) {
					_n_--;
				}
			}
		}
		// Field count, then each field as a type tag and its value.
		_os.putByte(_n_);
		_os.putByte((byte)3);
		_os.putString(orgName_);
		_os.putByte((byte)3);
		_os.putString(creditCode_);
		_os.putByte((byte)3);
		_os.putString(leagalPersonName_);
		_os.putByte((byte)3);
		_os.putString(leagalPersonCode_);
		// packData writes the four strings every time, so the smallest count it produces is 4.
		if (_n_ == 4) {
			return;
		}
		_os.putByte((byte)2);
		_os.putInt(authStatus_);
		if (_n_ == 5) {
			return;
		}
		_os.putByte((byte)3);
		_os.putString(accountId_);
		if (_n_ == 6) {
			return;
		}
		_os.putByte((byte)3);
		_os.putString(seal_);
	}

	public void setAccountId(final String _p_) {
		accountId_ = _p_;
	}

	public void setAuthStatus(final int _p_) {
		authStatus_ = _p_;
	}

	public void setCreditCode(final String _p_) {
		creditCode_ = _p_;
	}

	public void setLeagalPersonCode(final String _p_) {
		leagalPersonCode_ = _p_;
	}

	public void setLeagalPersonName(final String _p_) {
		leagalPersonName_ = _p_;
	}

	public void setOrgName(final String _p_) {
		orgName_ = _p_;
	}

	public void setSeal(final String _p_) {
		seal_ = _p_;
	}

	@Override
	public int size(){
		byte _n_ = 7;
		if ("".equals(seal_)) {
			_n_--;
			if ("".equals(accountId_)) {
				_n_--;
				if (authStatus_ == 1) {
					_n_--;
				}
			}
		}
		// The 5 is one byte for the count plus one tag byte for each of the four strings, and each
		// later field adds its own tag byte. For example, a count of 5 gives 5 plus the four
		// string sizes plus 1 plus intSize(authStatus_).
		int _ret_ = 5+PackBuffer.stringSize(orgName_)+PackBuffer.stringSize(creditCode_)
					+PackBuffer.stringSize(leagalPersonName_)+PackBuffer.stringSize(leagalPersonCode_);
		if (_n_ == 4) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.intSize(authStatus_);
		if (_n_ == 5) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.stringSize(accountId_);
		if (_n_ == 6) {
			return _ret_;
		}
		_ret_ += 1+PackBuffer.stringSize(seal_);
		return _ret_;
	}

	@Override
	public void unpackData(PackBuffer _os) throws PackException{
		// A count below 4 is rejected because the first four strings are required.
		int _n_ = _os.getByte();
		if(_n_<4)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		// Each field's tag must match its expected type or PACK_TYPEMATCH_ERROR is thrown, and
		// fields read before the mismatch stay assigned.
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			orgName_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			creditCode_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			leagalPersonName_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			leagalPersonCode_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		// When the stream holds fewer fields, the rest keep their current values, which on a fresh
		// object are the constructor defaults.
		if(_n_<5)
		{
			for(int _i_ = 7; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)2)) {
			authStatus_ = _os.getInt();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<6)
		{
			for(int _i_ = 7; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			accountId_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		if(_n_<7)
		{
			for(int _i_ = 7; _i_<_n_;++_i_)
				_os.skipField();
			return;
		}
		if(PackBuffer.matchType((_os.getFieldType()).baseType, (byte)3)) {
			seal_ = _os.getString();
		}
		else
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		// Skip fields this version does not know.
		for(int _i_ = 7; _i_<_n_;++_i_)
			_os.skipField();
	}
}
