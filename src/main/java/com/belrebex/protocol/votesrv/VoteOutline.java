/*
 * Converts a shorter summary of a vote to and from the packed PackBuffer format. It carries the
 * same fields in the same order as VoteDetail, minus attenderCounts and myOptions, under a field
 * count of 8. packData writes a count byte and then each field behind a type tag. size returns the
 * exact number of bytes packData writes, and unpackData reads them back in that order. unpackData
 * rejects bad counts or tags with PackException and skips extra trailing fields, so a sender with
 * more fields can still be read.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VoteOutline implements Packable {

	/**
	 * Eight names are listed in wire order. voterCounts directly follows userStatus here, with no
	 * attenderCounts between them.
	 */
	public static ArrayList <String> names()
	{
		ArrayList <String> ret = new ArrayList<String>(8);
		ret.add("voteId");
		ret.add("voteParam");
		ret.add("options");
		ret.add("creator");
		ret.add("voteStatus");
		ret.add("userStatus");
		ret.add("voterCounts");
		ret.add("optType");
		return ret;
	}

	protected VoteUser creator_;

	protected int optType_;

	protected ArrayList <SimpVoteOption> options_;

	protected int userStatus_;

	protected long voteId_;

	protected VoteParam voteParam_;

	protected int voteStatus_;

	protected long voterCounts_;

	/**
	 * voteParam_ and creator_ are created up front because packData and size use them without null
	 * checks. options_ starts null and is packed as a null marker.
	 */
	public VoteOutline () {
		voteParam_ = new VoteParam();
		creator_ = new VoteUser();
	}

	public VoteUser getCreator()
	{
		return creator_;
	}

	public int getOptType()
	{
		return optType_;
	}

	public ArrayList <SimpVoteOption> getOptions()
	{
		return options_;
	}

	public int getUserStatus()
	{
		return userStatus_;
	}

	public long getVoteId()
	{
		return voteId_;
	}

	public VoteParam getVoteParam()
	{
		return voteParam_;
	}

	public int getVoteStatus()
	{
		return voteStatus_;
	}

	public long getVoterCounts()
	{
		return voterCounts_;
	}

	/**
	 * The count byte 8 comes first. Numbers are tagged 2, nested Packables 6, and the options
	 * array 4 with element tag 6, followed by a 0 byte when null or an int count and each
	 * SimpVoteOption.
	 */
	@Override
	public void packData(PackBuffer _os_)
	{
		_os_.writeByte((byte)8); // field count
		_os_.writeByte((byte)2);
		_os_.writeLong(voteId_);
		_os_.writeByte((byte)6);
		voteParam_.packData(_os_);
		_os_.writeByte((byte)4);
		_os_.writeByte((byte)6);
		if(options_ == null)
			_os_.writeByte((byte)0);
		else {
			_os_.writeInt(options_.size());
			for(int _array_options_ = 0; _array_options_ < options_.size(); _array_options_++) {
				options_.get(_array_options_).packData(_os_);
			}
		}
		_os_.writeByte((byte)6);
		creator_.packData(_os_);
		_os_.writeByte((byte)2);
		_os_.writeInt(voteStatus_);
		_os_.writeByte((byte)2);
		_os_.writeInt(userStatus_);
		_os_.writeByte((byte)2);
		_os_.writeLong(voterCounts_);
		_os_.writeByte((byte)2);
		_os_.writeInt(optType_);
	}

	public void setCreator(VoteUser v)
	{
		creator_ = v;
	}

	public void setOptType(int v)
	{
		optType_ = v;
	}

	public void setOptions(ArrayList <SimpVoteOption> v)
	{
		options_ = v;
	}

	public void setUserStatus(int v)
	{
		userStatus_ = v;
	}

	public void setVoteId(long v)
	{
		voteId_ = v;
	}

	public void setVoteParam(VoteParam v)
	{
		voteParam_ = v;
	}

	public void setVoteStatus(int v)
	{
		voteStatus_ = v;
	}

	public void setVoterCounts(long v)
	{
		voterCounts_ = v;
	}

	/**
	 * Adds the bytes of each packData step in the same order, so the two must change together. For
	 * instance, a null options_ adds 3 bytes and a non-null one adds the count's intSize plus each
	 * option's size.
	 */
	@Override
	public int size()
	{
		int _size_ = 0;
		_size_ += 1; // field count
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.longSize(voteId_);
		_size_ += 1; // pack type tag
		_size_ += voteParam_.size();
		_size_ += 1; // array type tag
		_size_ += 1; // element type tag
		if(options_ == null)
			_size_ += 1; // null marker
		else {
			_size_ += PackBuffer.intSize(options_.size());
			for(int _array_options_ = 0; _array_options_ < options_.size(); _array_options_++) {
				_size_ += options_.get(_array_options_).size();
			}
		}
		_size_ += 1; // pack type tag
		_size_ += creator_.size();
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.intSize(voteStatus_);
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.intSize(userStatus_);
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.longSize(voterCounts_);
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.intSize(optType_);
		return _size_;
	}

	/**
	 * A count below 8 throws code 3. Every header type is checked with PackBuffer.typeMatches
	 * against the expected tag, with code 5 on a mismatch. Fields read before a failure keep their
	 * new values.
	 */
	@Override
	public void unpackData(PackBuffer _os_)
		throws PackException
	{
		byte _fieldNum_ = _os_.readByte();
		if(_fieldNum_ < 8)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		byte _tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		voteId_ = (long)_os_.readLong();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// The existing VoteParam is filled in place, and one is created only if the field was set
		// to null.
		if(voteParam_ == null) {
			voteParam_ = new VoteParam();
		}
		voteParam_.unpackData(_os_);
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _array_size_options_ = _os_.readInt();
		// A count outside 0 to 0xA00000 (10,485,760) throws code 3 before any allocation.
		if(_array_size_options_ >  0xA00000 || _array_size_options_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count allocates nothing and leaves options_ unchanged.
		if(_array_size_options_ > 0)
			options_ = new ArrayList <SimpVoteOption> (_array_size_options_);
		for(int _array_options_ = 0; _array_options_ < _array_size_options_; _array_options_++) {
			SimpVoteOption _option_ = new SimpVoteOption();
			_option_.unpackData(_os_);
			options_.add(_option_);
		}
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		if(creator_ == null) {
			creator_ = new VoteUser();
		}
		creator_.unpackData(_os_);
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		voteStatus_ = (int)_os_.readInt();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		userStatus_ = (int)_os_.readInt();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		voterCounts_ = (long)_os_.readLong();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		optType_ = (int)_os_.readInt();
		// Skips fields past the eighth. A _fieldNum_ of 10 skips two, and 8 skips none.
		int i = 8;
		while(i++ < _fieldNum_)
			_os_.skipField();
	}

};
