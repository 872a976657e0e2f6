/*
 * Converts a vote's full details to and from the packed binary format used by PackBuffer, and
 * holds them between conversions. The state has ten fields: ids, status codes and counts, two
 * nested packable objects, a list of SimpVoteOption and a list of Integer. packData writes a
 * field-count byte and then each field in a fixed order, each field preceded by a type tag. size
 * must add up exactly the bytes packData writes. unpackData reads the fields back in the same
 * order, checks each tag, and skips any trailing fields a newer sender may have added.
 */
package com.belrebex.protocol.votesrv;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class VoteDetail implements Packable {

	/**
	 * Returns a new list of the ten field names in the order packData writes them, so a reordering
	 * of fields has to be made here too.
	 */
	public static ArrayList <String> names()
	{
		ArrayList <String> ret = new ArrayList<String>(10);
		ret.add("voteId");
		ret.add("voteParam");
		ret.add("options");
		ret.add("creator");
		ret.add("voteStatus");
		ret.add("userStatus");
		ret.add("attenderCounts");
		ret.add("voterCounts");
		ret.add("optType");
		ret.add("myOptions");
		return ret;
	}

	protected long attenderCounts_;

	protected VoteUser creator_;

	protected ArrayList <Integer> myOptions_;

	protected int optType_;

	protected ArrayList <SimpVoteOption> options_;

	protected int userStatus_;

	protected long voteId_;

	protected VoteParam voteParam_;

	protected int voteStatus_;

	protected long voterCounts_;

	/**
	 * packData and size call voteParam_ and creator_ without a null check, so both must be
	 * non-null before packing. Both lists start null and are packed as a null marker.
	 */
	public VoteDetail () {
		voteParam_ = new VoteParam();
		creator_ = new VoteUser();
	}

	public long getAttenderCounts()
	{
		return attenderCounts_;
	}

	public VoteUser getCreator()
	{
		return creator_;
	}

	public ArrayList <Integer> getMyOptions()
	{
		return myOptions_;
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
	 * The leading byte 10 is the field count that unpackData checks. Each field then gets a
	 * one-byte type tag before its value: 2 for numbers, 6 for a nested Packable, and 4 for an
	 * array.
	 */
	@Override
	public void packData(PackBuffer _os_)
	{
		_os_.writeByte((byte)10); // field count
		_os_.writeByte((byte)2);
		_os_.writeLong(voteId_);
		_os_.writeByte((byte)6);
		voteParam_.packData(_os_);
		// An array field is the array tag, then the element tag (6 here, since each SimpVoteOption
		// packs itself), then either a single 0 byte for a null list or an int count followed by
		// the elements in list order.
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
		_os_.writeLong(attenderCounts_);
		_os_.writeByte((byte)2);
		_os_.writeLong(voterCounts_);
		_os_.writeByte((byte)2);
		_os_.writeInt(optType_);
		// myOptions uses element tag 2 and writes each Integer through writeInt. A null element
		// would throw NullPointerException on unboxing.
		_os_.writeByte((byte)4);
		_os_.writeByte((byte)2);
		if(myOptions_ == null)
			_os_.writeByte((byte)0);
		else {
			_os_.writeInt(myOptions_.size());
			for(int _array_myOptions_ = 0; _array_myOptions_ < myOptions_.size(); _array_myOptions_++) {
				_os_.writeInt(myOptions_.get(_array_myOptions_));
			}
		}
	}

	public void setAttenderCounts(long v)
	{
		attenderCounts_ = v;
	}

	public void setCreator(VoteUser v)
	{
		creator_ = v;
	}

	public void setMyOptions(ArrayList <Integer> v)
	{
		myOptions_ = v;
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
	 * Follows packData step for step, so the result is the exact byte length packData will
	 * produce. For example, each null list adds 1 for the array tag, 1 for the element tag and 1
	 * for the null marker, which is 3 bytes.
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
		_size_ += PackBuffer.longSize(attenderCounts_);
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.longSize(voterCounts_);
		_size_ += 1; // numeric type tag
		_size_ += PackBuffer.intSize(optType_);
		_size_ += 1; // array type tag
		_size_ += 1; // element type tag
		if(myOptions_ == null)
			_size_ += 1; // null marker
		else {
			_size_ += PackBuffer.intSize(myOptions_.size());
			for(int _array_myOptions_ = 0; _array_myOptions_ < myOptions_.size(); _array_myOptions_++) {
				_size_ += PackBuffer.intSize(myOptions_.get(_array_myOptions_));
			}
		}
		return _size_;
	}

	/**
	 * Reads fields in packData's order. A field count below 10 throws code 3. Each field header's
	 * type is checked with PackBuffer.typeMatches against the expected tag, and a mismatch throws
	 * code 5. An exception leaves the fields read so far already overwritten.
	 */
	@Override
	public void unpackData(PackBuffer _os_)
		throws PackException
	{
		byte _fieldNum_ = _os_.readByte();
		if(_fieldNum_ < 10)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		byte _tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		voteId_ = (long)_os_.readLong();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)6))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// The existing nested object is reused and filled in place. A new one is created only when
		// a setter has left the field null.
		if(voteParam_ == null) {
			voteParam_ = new VoteParam();
		}
		voteParam_.unpackData(_os_);
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _array_size_options_ = _os_.readInt();
		// Counts outside 0 to 0xA00000 (10,485,760) throw code 3 before any list is allocated, so
		// a corrupt count cannot request a huge list.
		if(_array_size_options_ >  0xA00000 || _array_size_options_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// Only a positive count allocates a new list. A count of zero leaves options_ as it was,
		// which is null on a freshly constructed object.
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
		attenderCounts_ = (long)_os_.readLong();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		voterCounts_ = (long)_os_.readLong();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		optType_ = (int)_os_.readInt();
		_tt_ = _os_.readFieldHeader().type;
		if(!PackBuffer.typeMatches(_tt_, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _array_size_myOptions_ = _os_.readInt();
		if(_array_size_myOptions_ >  0xA00000 || _array_size_myOptions_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// The same zero-count rule holds for myOptions_: it is replaced only when at least one
		// element follows.
		if(_array_size_myOptions_ > 0)
			myOptions_ = new ArrayList <Integer> (_array_size_myOptions_);
		for(int _array_myOptions_ = 0; _array_myOptions_ < _array_size_myOptions_; _array_myOptions_++) {
			Integer _option_ = new Integer(_os_.readInt());
			myOptions_.add(_option_);
		}
		// Skips any fields beyond the ten known ones. For example, with _fieldNum_ 12 the loop
		// tests 10<12 and 11<12 and skips twice, then stops at 12. With exactly 10 it skips
		// nothing.
		int i = 10;
		while(i++ < _fieldNum_)
			_os_.skipField();
	}

};
