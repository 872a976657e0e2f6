/*
 * Packs an organisation id, its name and a list of CardATO entries into a PackBuffer and reads
 * them back, always writing exactly three fields. Each card is packed, sized and read through
 * CardATO's own methods, so the list's bytes follow the card's layout. unpackData needs at least
 * three fields and skips any extra ones.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

public class HideCardATO implements Packable{
	protected long orgId_;
	protected String orgName_;
	protected java.util.ArrayList<CardATO> cardList_;
	
	public HideCardATO ()
	{
	}
	
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> _fs_ = new java.util.ArrayList<String>(3);
		_fs_.add("orgId");
		_fs_.add("orgName");
		_fs_.add("cardList");
		return _fs_;
	}
	
	public java.util.ArrayList<CardATO> getCardList() {
		return cardList_;
	}

	public long getOrgId() {
		return orgId_;
	}

	public String getOrgName() {
		return orgName_;
	}

	@Override
	public void packData(PackBuffer sb) {
		byte _fn_ = (byte)0;
		_fn_ = 3;
		sb.putByte(_fn_);
		sb.putByte((byte) 2);
		sb.putLong(orgId_);
		sb.putByte((byte) 3);
		sb.putString(orgName_);
		sb.putByte((byte) 4);
		// Tag 4 marks the list and 6 its elements; each card then writes itself through its own
		// packData, and a null list writes a single zero byte in place of the count.
		sb.putByte((byte) 6);
		if (null == cardList_)
			sb.putByte((byte) 0);
		else
		{
			sb.putInt(cardList_.size());
			for (int _i_ = 0; _i_ < cardList_.size(); ++_i_)
			{
				cardList_.get(_i_).packData(sb);
			}
		}
	}

	public void setCardList(java.util.ArrayList<CardATO> cardList) {
		this.cardList_ = cardList;
	}

	public void setOrgId(long orgId) {
		this.orgId_ = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName_ = orgName;
	}
	
	@Override
	public int size()
	{
		int _size_ = 0;
		// The field-count byte plus the tag byte of orgId_.
		_size_ += 2;
		_size_ += PackBuffer.sizeOfLong(orgId_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(orgName_);
		_size_ += 1;
		_size_ += 1;
		if (null == cardList_)
			_size_ += 1;
		else
		{
			_size_ += PackBuffer.sizeOfInt(cardList_.size());
			for (int _i_ = 0; _i_ < cardList_.size(); ++_i_)
			{
				// Each card reports its own packed size, so this total stays right only while
				// CardATO.size() matches what CardATO.packData() writes.
				_size_ += cardList_.get(_i_).size();
			}
		}
		return _size_;
	}
	 
	@Override
	public void unpackData(PackBuffer sb) throws PackException
	{
		byte _fn_ = (byte)0;
		_fn_ = sb.readByte();
		 
		if (_fn_ < 3) throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgId_ = sb.readLong();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		orgName_ = sb.readString();
		if (!PackBuffer.matchType(sb.readFieldType().baseType, (byte) 4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _ns_ = sb.readInt();
		// Counts outside 0..10485760 are rejected before the list is allocated.
		if (_ns_ > 10485760 || _ns_< 0) throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count leaves cardList_ as it was, null on a new object.
		if (_ns_ > 0) cardList_= new java.util.ArrayList<CardATO>(_ns_);
		for (int _i_ = 0; _i_ < _ns_; ++_i_)
		{
			CardATO _o_;
			_o_ = new CardATO();
			// Each card reads its own fields from the same buffer, which leaves the read position
			// at the start of the next card.
			_o_.unpackData(sb);
			cardList_.add(_o_);
		}
		// skip fields added by newer versions of the protocol
		for (int _i_ = 3; _i_ < _fn_; ++_i_) sb.skipField();
		return;
	}
	 
}
