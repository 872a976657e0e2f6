/*
 * Holds one sign-in record of seven fields (a long id, five strings and a list of strings) and
 * converts it to and from a PackBuffer through the Packable methods. packData writes a field
 * count, then a type tag before each value, in the order names() lists. size() adds up the same
 * bytes so a caller can reserve the exact length, and unpackData reads them back in that order.
 * Fields are identified only by position, so any change to their order or tags has to be made in
 * all three methods together.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class RcvOutSignIn implements Packable
{
	protected long signId_;
	protected String senderUid_;
	protected String senderName_;
	protected String signTime_;
	protected String address_;
	protected String remark_;
	protected ArrayList<String> urls_;

	/**
	 * Returns a new list on each call, so callers may modify it; its order is the wire order of
	 * the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(7);
		container.add("signId");
		container.add("senderUid");
		container.add("senderName");
		container.add("signTime");
		container.add("address");
		container.add("remark");
		container.add("urls");
		return container;
	}

	public String getAddress()
	{
		return address_;
	}

	public String getRemark()
	{
		return remark_;
	}

	public String getSenderName()
	{
		return senderName_;
	}

	public String getSenderUid()
	{
		return senderUid_;
	}

	public long getSignId()
	{
		return signId_;
	}

	public String getSignTime()
	{
		return signTime_;
	}

	public ArrayList<String> getUrls()
	{
		return urls_;
	}

	@Override
	public void packData(PackBuffer _buffer_)
	{
		// The leading byte is the field count; all seven fields are always written here, with no
		// trimming of empty values.
		_buffer_.putByte((byte) 7);
		_buffer_.putByte((byte) 2);
		_buffer_.putLong(signId_);
		_buffer_.putByte((byte) 3);
		_buffer_.putString(senderUid_);
		_buffer_.putByte((byte) 3);
		_buffer_.putString(senderName_);
		_buffer_.putByte((byte) 3);
		_buffer_.putString(signTime_);
		_buffer_.putByte((byte) 3);
		_buffer_.putString(address_);
		_buffer_.putByte((byte) 3);
		_buffer_.putString(remark_);
		// A list is written as its own tag, then the element tag, then the element count and each
		// string in turn.
		_buffer_.putByte((byte) 4);
		_buffer_.putByte((byte) 3);
		// A null list goes out as a single zero byte where the count would be, and size() counts
		// that byte to match.
		if (urls_ == null) {
			_buffer_.putByte((byte) 0);
		} else {
			_buffer_.putInt(urls_.size());
			for (int i = 0; i < urls_.size(); i++) {
				_buffer_.putString(urls_.get(i));
			}
		}
	}

	public void setAddress(String _address_)
	{
		address_ = _address_;
	}

	public void setRemark(String _remark_)
	{
		remark_ = _remark_;
	}

	public void setSenderName(String _senderName_)
	{
		senderName_ = _senderName_;
	}

	public void setSenderUid(String _senderUid_)
	{
		senderUid_ = _senderUid_;
	}

	public void setSignId(long _signId_)
	{
		signId_ = _signId_;
	}

	public void setSignTime(String _signTime_)
	{
		signTime_ = _signTime_;
	}

	public void setUrls(ArrayList<String> _urls_)
	{
		urls_ = _urls_;
	}

	@Override
	public int size()
	{
		// Starts at 2: one byte for the field count and one for the tag of signId; each later +1
		// is the tag byte of the next field.
		int _size_ = 2;
		_size_ += PackBuffer.sizeOfLong(signId_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(senderUid_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(senderName_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(signTime_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(address_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(remark_);
		// These two bytes are the list tag and the element tag written before the count.
		_size_ += 1;
		_size_ += 1;
		if (urls_ == null) {
			// Matches the single zero byte packData writes for a null list.
			_size_ += 1;
		} else {
			_size_ += PackBuffer.sizeOfInt(urls_.size());
			for (int i = 0; i < urls_.size(); i++) {
				_size_ += PackBuffer.sizeOfString(urls_.get(i));
			}
		}
		return _size_;
	}

	@Override
	public void unpackData(PackBuffer _buffer_) throws PackException
	{
		// The count byte says how many fields the sender wrote; fewer than seven is rejected with
		// error code 3 before anything is read.
		int _length_ = _buffer_.getByte();
		if (_length_ < 7) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// _templength_ is the index of the next field; each block reads only when the sender's
		// count covers it, then advances.
		int _templength_ = 0;

		if (_length_ > _templength_) {
			// A wrong tag aborts with error code 5; fields already read keep their new values, so
			// the object may be left half-filled.
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			signId_ = _buffer_.getLong();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			senderUid_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			senderName_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			signTime_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			address_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			remark_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if (!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)0x4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _length0_ = _buffer_.getInt();
			// Counts that are negative or above 0xA00000 (10,485,760) are rejected before the list
			// is allocated, which bounds the capacity a bad count can request.
			if (_length0_ > 0xA00000 || _length0_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// A count of zero leaves urls_ as it was, so an object that had no list keeps null
			// rather than getting an empty list.
			if (_length0_ > 0) {
				urls_ = new ArrayList<String>(_length0_);
				for (int i_0 = 0; i_0 < _length0_; i_0++) {
					String key;
					key = _buffer_.getString();
					urls_.add(key);
				}	
			}
		}
		_templength_ += 1;

		// Fields beyond the seven known ones are skipped one by one, so a record carrying more
		// fields still parses.
		while (_length_ > _templength_) {
			_buffer_.skipField();
			_templength_ += 1;
		}
	}
}
