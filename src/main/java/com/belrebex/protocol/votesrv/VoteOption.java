/*
 * Converts one vote option to and from the packed PackBuffer format. The option has an int id, two
 * strings and a list of VoteUser voters, written under a field count of 4. size mirrors packData
 * byte for byte, and unpackData reads the same order back, checks each type tag and skips trailing
 * fields.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VoteOption implements Packable {

	/**
	 * Field names are listed in the same order packData writes them.
	 */
	public static ArrayList <String> names()
	{
		ArrayList <String> ret = new ArrayList<String>(4);
		ret.add("optionId");
		ret.add("name");
		ret.add("imgUrl");
		ret.add("voters");
		return ret;
	}

	protected String imgUrl_ = "";

	protected String name_;

	protected int optionId_;

	protected ArrayList <VoteUser> voters_;

	public VoteOption () {
	}

	public String getImgUrl()
	{
		return imgUrl_;
	}

	public String getName()
	{
		return name_;
	}

	public int getOptionId()
	{
		return optionId_;
	}

	public ArrayList <VoteUser> getVoters()
	{
		return voters_;
	}

	/**
	 * After the count byte 4, fields are tagged 2 for the int id and 3 for each string. The voters
	 * array uses tag 4, then element tag 6, then a 0 byte for a null list or an int count followed
	 * by each VoteUser's own packing.
	 */
	@Override
	public void packData(PackBuffer _os_)
	{
		_os_.writeByte((byte)4); // field count
		_os_.writeByte((byte)2);
		_os_.writeInt(optionId_);
		_os_.writeByte((byte)3);
		_os_.writeString(name_);
		_os_.writeByte((byte)3);
		_os_.writeString(imgUrl_);
		_os_.writeByte((byte)4);
		_os_.writeByte((byte)6);
		if(voters_ == null)
			_os_.writeByte((byte)0);
		else {
			_os_.writeInt(voters_.size());
			for(int _array_voters_ = 0; _array_voters_ < voters_.size(); _array_voters_++) {
				voters_.get(_array_voters_).packData(_os_);
			}
		}
	}

	public void setImgUrl(String v)
	{
		imgUrl_ = v;
	}

	public void setName(String v)
	{
		name_ = v;
	}

	public void setOptionId(int v)
	{
		optionId_ = v;
	}

	public void setVoters(ArrayList <VoteUser> v)
	{
		voters_ = v;
	}

	/**
	 * Must stay in step with packData. A null voters_ contributes 3 bytes: the array tag, the
	 * element tag and the null marker.
	 */
	@Override
	public int size()
	{
		int _size_ = 0;
		_size_ += 1; // field count
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.intSize(optionId_);
		_size_ += 1; // string type tag
		_size_ += PackBuffer.stringSize(name_);
		_size_ += 1; // string type tag
		_size_ += PackBuffer.stringSize(imgUrl_);
		_size_ += 1; // array type tag
		_size_ += 1; // element type tag
		if(voters_ == null)
			_size_ += 1; // null marker
		else {
			_size_ += PackBuffer.intSize(voters_.size());
			for(int _array_voters_ = 0; _array_voters_ < voters_.size(); _array_voters_++) {
				_size_ += voters_.get(_array_voters_).size();
			}
		}
		return _size_;
	}

	@Override
	public void unpackData(PackBuffer _os_)
		throws PackException
	{
		// Fewer than 4 fields throws code 3, and a type tag that does not match what is expected
		// throws code 5.
		byte _fieldNum_ = _os_.readByte();
		if(_fieldNum_ < 4)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		byte _tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		optionId_ = (int)_os_.readInt();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _os_.readString();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		imgUrl_ = _os_.readString();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _array_size_voters_ = _os_.readInt();
		// A voter count below 0 or above 0xA00000 throws code 3 before allocation.
		if(_array_size_voters_ >  0xA00000 || _array_size_voters_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Only a positive count creates a new voters_ list. A count of zero leaves the current
		// value, null on a new object.
		if(_array_size_voters_ > 0)
			voters_ = new ArrayList <VoteUser> (_array_size_voters_);
		for(int _array_voters_ = 0; _array_voters_ < _array_size_voters_; _array_voters_++) {
			VoteUser _option_ = new VoteUser();
			_option_.unpackData(_os_);
			voters_.add(_option_);
		}
		// Skips trailing fields. A _fieldNum_ of 6 skips two fields, and 4 skips none.
		int i = 4;
		while(i++ < _fieldNum_)
			_os_.skipField();
	}

};
