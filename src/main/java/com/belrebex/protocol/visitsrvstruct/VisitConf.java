/*
 * Visit configuration record holding three booleans, three lists of nested records, a verify mode
 * and an optional equipment list. packData trims trailing fields left at their defaults, and
 * size() repeats the same trimming so the byte count matches what is written. unpackData accepts
 * six or more fields, reads the last two known ones only when the count covers them, and skips any
 * beyond eight. Nested elements are packed, sized and unpacked through their own Packable methods.
 */
package com.belrebex.protocol.visitsrvstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VisitConf implements Packable {
	protected boolean needApprove_;
	protected boolean needIdentifyCard_;
	protected boolean isReceptionist_;
	protected ArrayList<VisitUserIdName> receptionistList_;
	protected ArrayList<VisitAddress> addressList_;
	protected ArrayList<VisitPurpose> purposeList_;
	/**
	 * A value of 0 is what lets packData drop this field when equinfoList_ is also null.
	 */
	protected int visitVerifyMode_ = 0;
	/**
	 * When this list is null it is left off the wire; a non-null list forces all eight fields to
	 * be written.
	 */
	protected ArrayList<VisitEquInfo> equinfoList_;

	/**
	 * The names are in wire order, and the count of 8 equals the most fields packData writes.
	 */
	public static ArrayList<String> names() {
		ArrayList<String> __names = new ArrayList<String>(8);
		__names.add("needApprove");
		__names.add("needIdentifyCard");
		__names.add("isReceptionist");
		__names.add("receptionistList");
		__names.add("addressList");
		__names.add("purposeList");
		__names.add("visitVerifyMode");
		__names.add("equinfoList");
		return __names;
	}

	public ArrayList<VisitAddress> getAddressList() {
		return addressList_;
	}

	public ArrayList<VisitEquInfo> getEquinfoList() {
		return equinfoList_;
	}

	public boolean getIsReceptionist() {
		return isReceptionist_;
	}

	public boolean getNeedApprove() {
		return needApprove_;
	}

	public boolean getNeedIdentifyCard() {
		return needIdentifyCard_;
	}

	public ArrayList<VisitPurpose> getPurposeList() {
		return purposeList_;
	}

	public ArrayList<VisitUserIdName> getReceptionistList() {
		return receptionistList_;
	}

	public int getVisitVerifyMode() {
		return visitVerifyMode_;
	}

	@Override
	public void packData(PackBuffer _outBuf) {
		// trailing optional fields left at their defaults are not packed
		byte __total_field = 8;
		// Example: a null equinfoList_ with mode 0 gives 6 fields, and a null list with mode 3
		// gives 7. Any non-null list gives 8 and writes the mode even when it is 0, because
		// decoding is positional and a later field needs every earlier one.
		if(equinfoList_ == null)
		{
			__total_field = 7;
			if(visitVerifyMode_ == 0)
			{
				__total_field = 6;
			}
		}
		_outBuf.putByte(__total_field);
		// Each boolean is preceded by type byte 1.
		_outBuf.putByte((byte) 1);
		_outBuf.putBoolean(needApprove_);
		_outBuf.putByte((byte) 1);
		_outBuf.putBoolean(needIdentifyCard_);
		_outBuf.putByte((byte) 1);
		_outBuf.putBoolean(isReceptionist_);
		// Each list writes type bytes 4 and 6, then a count followed by each element's packData,
		// or a single 0 byte when the list is null.
		_outBuf.putByte((byte) 4);
		_outBuf.putByte((byte) 6);
		if( receptionistList_ == null)
			_outBuf.putByte((byte) 0);
		else {
			_outBuf.putInt(receptionistList_.size());
			for(int _index=0; _index<receptionistList_.size(); ++_index) {
				receptionistList_.get(_index).packData(_outBuf);
			}
		}
		_outBuf.putByte((byte) 4);
		_outBuf.putByte((byte) 6);
		if( addressList_ == null)
			_outBuf.putByte((byte) 0);
		else {
			_outBuf.putInt(addressList_.size());
			for(int _index=0; _index<addressList_.size(); ++_index) {
				addressList_.get(_index).packData(_outBuf);
			}
		}
		_outBuf.putByte((byte) 4);
		_outBuf.putByte((byte) 6);
		if( purposeList_ == null)
			_outBuf.putByte((byte) 0);
		else {
			_outBuf.putInt(purposeList_.size());
			for(int _index=0; _index<purposeList_.size(); ++_index) {
				purposeList_.get(_index).packData(_outBuf);
			}
		}
		// With six fields, writing stops after the three lists.
		if(__total_field == 6)
			return ;
		// The verify mode is written as an int behind type byte 2.
		_outBuf.putByte((byte) 2);
		_outBuf.putInt(visitVerifyMode_);
		if(__total_field == 7)
			return ;
		_outBuf.putByte((byte) 4);
		_outBuf.putByte((byte) 6);
		if( equinfoList_ == null)
			_outBuf.putByte((byte) 0);
		else {
			_outBuf.putInt(equinfoList_.size());
			for(int _index=0; _index<equinfoList_.size(); ++_index) {
				equinfoList_.get(_index).packData(_outBuf);
			}
		}
	}

	public void setAddressList(ArrayList<VisitAddress> addressList) {
		this.addressList_ = addressList;
	}

	public void setEquinfoList(ArrayList<VisitEquInfo> equinfoList) {
		this.equinfoList_ = equinfoList;
	}

	public void setIsReceptionist(boolean isReceptionist) {
		this.isReceptionist_ = isReceptionist;
	}

	public void setNeedApprove(boolean needApprove) {
		this.needApprove_ = needApprove;
	}

	public void setNeedIdentifyCard(boolean needIdentifyCard) {
		this.needIdentifyCard_ = needIdentifyCard;
	}

	public void setPurposeList(ArrayList<VisitPurpose> purposeList) {
		this.purposeList_ = purposeList;
	}

	public void setReceptionistList(ArrayList<VisitUserIdName> receptionistList) {
		this.receptionistList_ = receptionistList;
	}

	public void setVisitVerifyMode(int visitVerifyMode) {
		this.visitVerifyMode_ = visitVerifyMode;
	}

	@Override
	public int size() {
		int size = 0;
		// This must recompute the same field count as packData, or the buffer would be sized
		// differently from what is written.
		byte __total_field = 8;
		if(equinfoList_ == null)
		{
			__total_field = 7;
			if(visitVerifyMode_ == 0)
			{
				__total_field = 6;
			}
		}

		// field count and the three boolean fields
		size += 1+1+1+1+1+1+1;
		// A null list costs its two type bytes plus the single 0 byte. Otherwise it costs two type
		// bytes, the count and each element's own size.
		if(receptionistList_ == null)
			size += 1+1+1;
		else {
			size += 1+1+PackBuffer.intSize(receptionistList_.size());
			for(int index=0; index<receptionistList_.size(); ++index)
				size += receptionistList_.get(index).size();
		}
		if(addressList_ == null)
			size += 1+1+1;
		else {
			size += 1+1+PackBuffer.intSize(addressList_.size());
			for(int index=0; index<addressList_.size(); ++index)
				size += addressList_.get(index).size();
		}
		if(purposeList_ == null)
			size += 1+1+1;
		else {
			size += 1+1+PackBuffer.intSize(purposeList_.size());
			for(int index=0; index<purposeList_.size(); ++index)
				size += purposeList_.get(index).size();
		}
		if(__total_field == 6)
			return size;
		// This adds the type byte plus the int for the verify mode.
		size += 1+PackBuffer.intSize(visitVerifyMode_);
		if(__total_field == 7)
			return size;
		if(equinfoList_ == null)
			size += 1+1+1;
		else {
			size += 1+1+PackBuffer.intSize(equinfoList_.size());
			for(int index=0; index<equinfoList_.size(); ++index)
				size += equinfoList_.get(index).size();
		}
		return size;
	}

	@Override
	public void unpackData(PackBuffer _inBuf) throws PackException {
		byte __total_field_count = _inBuf.getByte();
		// The first six fields are mandatory, so fewer is rejected as a length error.
		if(__total_field_count < 6 )
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 1) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		needApprove_ = _inBuf.getBoolean();
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 1) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		needIdentifyCard_ = _inBuf.getBoolean();
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 1) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		isReceptionist_ = _inBuf.getBoolean();
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 4) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		int  _receptionistList_size = _inBuf.getInt();
		// Counts outside 0 to 10485760 are rejected before any allocation.
		if(_receptionistList_size > 10485760 || _receptionistList_size < 0)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		// A zero count allocates nothing, so the list keeps its prior value (null on a new object)
		// instead of becoming empty. The loop then does not run.
		if(_receptionistList_size > 0 )
			receptionistList_ = new ArrayList<VisitUserIdName>(_receptionistList_size);
		for(int _i = 0; _i < _receptionistList_size; ++_i)
		{
			VisitUserIdName _element = new VisitUserIdName();
			_element.unpackData(_inBuf);
			receptionistList_.add(_element);
		}
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 4) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		int  _addressList_size = _inBuf.getInt();
		if(_addressList_size > 10485760 || _addressList_size < 0)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if(_addressList_size > 0 )
			addressList_ = new ArrayList<VisitAddress>(_addressList_size);
		for(int _i = 0; _i < _addressList_size; ++_i)
		{
			VisitAddress _element = new VisitAddress();
			_element.unpackData(_inBuf);
			addressList_.add(_element);
		}
		if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 4) == false)
			throw new PackException(5,"PACK_TYPEMATCH_ERROR");
		int  _purposeList_size = _inBuf.getInt();
		if(_purposeList_size > 10485760 || _purposeList_size < 0)
			throw new PackException(3,"PACK_LENGTH_ERROR");
		if(_purposeList_size > 0 )
			purposeList_ = new ArrayList<VisitPurpose>(_purposeList_size);
		for(int _i = 0; _i < _purposeList_size; ++_i)
		{
			VisitPurpose _element = new VisitPurpose();
			_element.unpackData(_inBuf);
			purposeList_.add(_element);
		}
		// The mode is read only when the sender included it; otherwise visitVerifyMode_ keeps its
		// current value, 0 on a new object.
		if(__total_field_count >= 7 )
		{
			if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 2) == false)
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");
			visitVerifyMode_ = _inBuf.getInt();
			// The equipment list is read only when the count is eight or more.
			if(__total_field_count >= 8 )
			{
				if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 4) == false)
					throw new PackException(5,"PACK_TYPEMATCH_ERROR");
				int  _equinfoList_size = _inBuf.getInt();
				if(_equinfoList_size > 10485760 || _equinfoList_size < 0)
					throw new PackException(3,"PACK_LENGTH_ERROR");
				if(_equinfoList_size > 0 )
					equinfoList_ = new ArrayList<VisitEquInfo>(_equinfoList_size);
				for(int _i = 0; _i < _equinfoList_size; ++_i)
				{
					VisitEquInfo _element = new VisitEquInfo();
					_element.unpackData(_inBuf);
					equinfoList_.add(_element);
				}
			}
		}

		// Starting at 8, this skips only fields beyond the known eight; for counts 6 to 8 the loop
		// does nothing.
		for(byte i = 8; i < __total_field_count; ++i)
			_inBuf.skipField();
	}

}
