/*
 * Serializes a request record of twenty fields to and from a PackBuffer in one fixed order, with a
 * one-byte tag before each value. packData first writes a field count that leaves out trailing
 * optional fields still at their defaults. size() repeats the same count logic, so its byte total
 * matches what packData writes. unpackData reads the count back, checks each tag with
 * PackBuffer.matchType, stops once the count is used up, and skips any fields past the twenty it
 * knows. The first eleven fields are always written and the last nine are optional.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class HRequestVo implements Packable{
	protected long orgId_;
	protected String uid_;
	protected String moible_;
	protected int apiVer_;
	protected String hwToken_;
	protected String ecids_;
	protected String os_;
	protected int orgType_;
	protected String language_;
	protected String appVersion_;
	protected int type_;
	protected String outUid_;
	protected String feature_;
	protected long hpVer_;
	protected int isAdminView_;
	/**
	 * Null here means the field is absent when the trailing-field count is worked out.
	 */
	protected ArrayList<Integer> roleIds_;
	protected ArrayList<Long> deptIds_;
	protected boolean hasLocalData_;
	protected int areaCode_;
	protected long partyId_;
	
	/**
	 * Gives the optional trailing fields the same defaults that packData tests for, so a new
	 * object with no optional field set packs with a field count of 11; the first eleven fields
	 * are not set here and start as null or zero.
	 */
	public HRequestVo ()
	{
		outUid_ = "";
		feature_ = "";
		hpVer_ = 0;
		isAdminView_ = 0;
		hasLocalData_ = false;
		areaCode_ = 0;
		partyId_ = 0;
	}
	
	/**
	 * Returns the wire field names in the order packData writes them, so index i names the i-th
	 * packed field; the hpVer_ field is listed as hp_ver.
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> _fs_ = new java.util.ArrayList<String>(20);
		_fs_.add("orgId");
		_fs_.add("uid");
		_fs_.add("moible");
		_fs_.add("apiVer");
		_fs_.add("hwToken");
		_fs_.add("ecids");
		_fs_.add("os");
		_fs_.add("orgType");
		_fs_.add("language");
		_fs_.add("appVersion");
		_fs_.add("type");
		_fs_.add("outUid");
		_fs_.add("feature");
		_fs_.add("hp_ver");
		_fs_.add("isAdminView");
		_fs_.add("roleIds");
		_fs_.add("deptIds");
		_fs_.add("hasLocalData");
		_fs_.add("areaCode");
		_fs_.add("partyId");
		return _fs_;
	}
	
	public int getApiVer() {
		return apiVer_;
	}

	public String getAppVersion() {
		return appVersion_;
	}

	public int getAreaCode() {
		return areaCode_;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's edits change what is packed next.
	 */
	public java.util.ArrayList<Long> getDeptIds() {
		return deptIds_;
	}

	public String getEcids() {
		return ecids_;
	}

	public String getFeature() {
		return feature_;
	}

	public boolean getHasLocalData() {
		return hasLocalData_;
	}

	public long getHpVer() {
		return hpVer_;
	}

	public String getHwToken() {
		return hwToken_;
	}

	public int getIsAdminView() {
		return isAdminView_;
	}

	public String getLanguage() {
		return language_;
	}

	public String getMoible() {
		return moible_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public int getOrgType() {
		return orgType_;
	}

	public String getOs() {
		return os_;
	}

	public String getOutUid() {
		return outUid_;
	}

	public long getPartyId() {
		return partyId_;
	}

	public java.util.ArrayList<Integer> getRoleIds() {
		return roleIds_;
	}

	public int getType() {
		return type_;
	}

	public String getUid() {
		return uid_;
	}

	/**
	 * Writes the field count, then every field up to that count; a field past the count is dropped
	 * only if it and every field after it hold their defaults.
	 */
	@Override
	public void packData(PackBuffer sb) {
		byte _fn_ = (byte)0;
		_fn_ = 20;
		// trailing optional fields left at their defaults are not written
		if (0L == partyId_)
		{
			// Example: partyId_ 0 and areaCode_ 0 but hasLocalData_ true steps the count 20, 19,
			// 18 and then stops, so 18 fields go out and the writes below end after hasLocalData_;
			// with all nine optional fields at their defaults the count reaches 11.
			_fn_ -= 1;
			if (0 == areaCode_)
			{
				_fn_ -= 1;
				if (false == hasLocalData_)
				{
					_fn_ -= 1;
					if (null == deptIds_)
					{
						_fn_ -= 1;
						if (null == roleIds_)
						{
							_fn_ -= 1;
							if (0 == isAdminView_)
							{
								_fn_ -= 1;
								if (0L == hpVer_)
								{
									_fn_ -= 1;
									// Only an empty string matches here; a null feature_ or
									// outUid_ counts as set and keeps its field in the count.
									if ("".equals (feature_))
									{
										_fn_ -= 1;
										if ("".equals (outUid_))
										{
											_fn_ -= 1;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// The count byte comes first so unpackData knows how many fields follow.
		sb.putByte(_fn_);
		// Each value follows a tag byte that unpackData checks; tag 2 comes before both the long
		// and the int fields, and tag 3 before the strings.
		sb.putByte((byte) 2);
		sb.putLong(orgId_);
		sb.putByte((byte) 3);
		sb.putString(uid_);
		sb.putByte((byte) 3);
		sb.putString(moible_);
		sb.putByte((byte) 2);
		sb.putInt(apiVer_);
		sb.putByte((byte) 3);
		sb.putString(hwToken_);
		sb.putByte((byte) 3);
		sb.putString(ecids_);
		sb.putByte((byte) 3);
		sb.putString(os_);
		sb.putByte((byte) 2);
		sb.putInt(orgType_);
		sb.putByte((byte) 3);
		sb.putString(language_);
		sb.putByte((byte) 3);
		sb.putString(appVersion_);
		sb.putByte((byte) 2);
		sb.putInt(type_);
		// Each early return matches one count the nested tests can produce, so writing stops right
		// after the last kept field.
		if (_fn_==11) return;
		sb.putByte((byte) 3);
		sb.putString(outUid_);
		if (_fn_==12) return;
		sb.putByte((byte) 3);
		sb.putString(feature_);
		if (_fn_==13) return;
		sb.putByte((byte) 2);
		sb.putLong(hpVer_);
		if (_fn_==14) return;
		sb.putByte((byte) 2);
		sb.putInt(isAdminView_);
		if (_fn_==15) return;
		// A list field writes tag 4 and then tag 2 for its elements, followed by a count and the
		// elements in order; a null list writes a single zero byte in place of the count.
		sb.putByte((byte) 4);
		sb.putByte((byte) 2);
		if (null == roleIds_)
			sb.putByte((byte) 0);
		else
		{
			sb.putInt(roleIds_.size());
			for (int _i_ = 0; _i_ < roleIds_.size(); ++_i_)
			{
				sb.putInt(roleIds_.get(_i_));
			}
		}
		if (_fn_==16) return;
		sb.putByte((byte) 4);
		sb.putByte((byte) 2);
		if (null == deptIds_)
			sb.putByte((byte) 0);
		else
		{
			sb.putInt(deptIds_.size());
			for (int _i_ = 0; _i_ < deptIds_.size(); ++_i_)
			{
				sb.putLong(deptIds_.get(_i_));
			}
		}
		if (_fn_==17) return;
		sb.putByte((byte) 1);
		sb.putBoolean(hasLocalData_);
		if (_fn_==18) return;
		sb.putByte((byte) 2);
		sb.putInt(areaCode_);
		if (_fn_==19) return;
		sb.putByte((byte) 2);
		sb.putLong(partyId_);
	}

	public void setApiVer(int apiVer) {
		this.apiVer_ = apiVer;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion_ = appVersion;
	}

	public void setAreaCode(int areaCode) {
		this.areaCode_ = areaCode;
	}

	public void setDeptIds(java.util.ArrayList<Long> deptIds) {
		this.deptIds_ = deptIds;
	}

	public void setEcids(String ecids) {
		this.ecids_ = ecids;
	}

	public void setFeature(String feature) {
		this.feature_ = feature;
	}

	public void setHasLocalData(boolean hasLocalData) {
		this.hasLocalData_ = hasLocalData;
	}

	public void setHpVer(long hpVer) {
		this.hpVer_ = hpVer;
	}

	public void setHwToken(String hwToken) {
		this.hwToken_ = hwToken;
	}

	public void setIsAdminView(int isAdminView) {
		this.isAdminView_ = isAdminView;
	}

	public void setLanguage(String language) {
		this.language_ = language;
	}

	public void setMoible(String moible) {
		this.moible_ = moible;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setOrgType(int orgType) {
		this.orgType_ = orgType;
	}

	public void setOs(String os) {
		this.os_ = os;
	}

	public void setOutUid(String outUid) {
		this.outUid_ = outUid;
	}

	public void setPartyId(long partyId) {
		this.partyId_ = partyId;
	}

	public void setRoleIds(java.util.ArrayList<Integer> roleIds) {
		this.roleIds_ = roleIds;
	}

	public void setType(int type) {
		this.type_ = type;
	}

	public void setUid(String uid) {
		this.uid_ = uid;
	}
	
	/**
	 * Must total exactly the bytes packData writes, so it repeats the same count calculation and
	 * the same early stops; any change to one of the two methods needs the same change in the
	 * other.
	 */
	@Override
	public int size()
	{
		int _size_ = 0;
		byte _fn_ = (byte)0;
		_fn_ = 20;
		if (0L == partyId_)
		{
			_fn_ -= 1;
			if (0 == areaCode_)
			{
				_fn_ -= 1;
				if (false == hasLocalData_)
				{
					_fn_ -= 1;
					if (null == deptIds_)
					{
						_fn_ -= 1;
						if (null == roleIds_)
						{
							_fn_ -= 1;
							if (0 == isAdminView_)
							{
								_fn_ -= 1;
								if (0L == hpVer_)
								{
									_fn_ -= 1;
									if ("".equals (feature_))
									{
										_fn_ -= 1;
										if ("".equals (outUid_))
										{
											_fn_ -= 1;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Two bytes: the field-count byte plus the tag byte of orgId_.
		_size_ += 2;
		_size_ += PackBuffer.sizeOfLong(orgId_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(uid_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(moible_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(apiVer_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(hwToken_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(ecids_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(os_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(orgType_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(language_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(appVersion_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(type_);
		// Each stop here mirrors the matching return in packData, e.g. a count of 11 ends the
		// total after type_.
		if (_fn_==11) return _size_;
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(outUid_);
		if (_fn_==12) return _size_;
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(feature_);
		if (_fn_==13) return _size_;
		_size_ += 1;
		_size_ += PackBuffer.sizeOfLong(hpVer_);
		if (_fn_==14) return _size_;
		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(isAdminView_);
		if (_fn_==15) return _size_;
		_size_ += 1;
		// The list tag and the element tag; a null list then adds one byte for the zero byte
		// packData writes in place of the count.
		_size_ += 1;
		if (null == roleIds_)
			_size_ += 1;
		else
		{
			_size_ += PackBuffer.sizeOfInt(roleIds_.size());
			for (int _i_ = 0; _i_ < roleIds_.size(); ++_i_)
			{
				_size_ += PackBuffer.sizeOfInt(roleIds_.get(_i_));
			}
		}
		if (_fn_==16) return _size_;
		_size_ += 1;
		_size_ += 1;
		if (null == deptIds_)
			_size_ += 1;
		else
		{
			_size_ += PackBuffer.sizeOfInt(deptIds_.size());
			for (int _i_ = 0; _i_ < deptIds_.size(); ++_i_)
			{
				_size_ += PackBuffer.sizeOfLong(deptIds_.get(_i_));
			}
		}
		if (_fn_==17) return _size_;
		// The tag byte plus a single byte counted for hasLocalData_.
		_size_ += 1;
		_size_ += 1;
		if (_fn_==18) return _size_;
		_size_ += 1;
		_size_ += PackBuffer.sizeOfInt(areaCode_);
		if (_fn_==19) return _size_;
		_size_ += 1;
		_size_ += PackBuffer.sizeOfLong(partyId_);
		return _size_;
	}
	 
	/**
	 * Reads fields in packData's order and throws PackException if the count is below 11 or any
	 * tag does not match; fields past the received count are not read and keep their current
	 * values, so a new object keeps the constructor defaults.
	 */
	@Override
	public void unpackData(PackBuffer sb) throws PackException
	{
		byte _fn_ = (byte)0;
		_fn_ = sb.readByte();
		 
		// A count under 11 means at least one of the fields that are always written is missing.
		if (_fn_ < 11) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = sb.readLong();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		moible_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		apiVer_ = sb.readInt();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		hwToken_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		ecids_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		os_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgType_ = sb.readInt();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		language_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		appVersion_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		type_ = sb.readInt();
		// Each check stops reading once the sender's count is used up; e.g. a count of 13 reads
		// outUid_ and feature_ and then returns.
		if (_fn_<12) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		outUid_ = sb.readString();
		if (_fn_<13) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		feature_ = sb.readString();
		if (_fn_<14) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		hpVer_ = sb.readLong();
		if (_fn_<15) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isAdminView_ = sb.readInt();
		if (_fn_<16) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _ns_ = sb.readInt();
		// The count must lie in 0..10485760 before a list is sized from it.
		if (_ns_ > 10485760 || _ns_< 0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves roleIds_ as it was, null on a new object, rather than setting an
		// empty list.
		if (_ns_ > 0) roleIds_= new java.util.ArrayList<Integer>(_ns_);
		for (int _i_ = 0; _i_ < _ns_; ++_i_)
		{
			Integer _o_;
			_o_ = new Integer(sb.readInt());
			roleIds_.add(_o_);
		}
		if (_fn_<17) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		_ns_ = sb.readInt();
		if (_ns_ > 10485760 || _ns_< 0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// As with roleIds_, a zero count leaves deptIds_ unchanged.
		if (_ns_ > 0) deptIds_= new java.util.ArrayList<Long>(_ns_);
		for (int _i_ = 0; _i_ < _ns_; ++_i_)
		{
			Long _o_;
			_o_ = new Long(sb.readLong());
			deptIds_.add(_o_);
		}
		if (_fn_<18) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 1)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		hasLocalData_ = sb.readBoolean();
		if (_fn_<19) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		areaCode_ = sb.readInt();
		if (_fn_<20) return;
		
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		partyId_ = sb.readLong();
		// skip fields added by newer versions of the protocol
		for (int _i_ = 20; _i_ < _fn_; ++_i_) sb.skipField();
		return;
	}
	 
}
