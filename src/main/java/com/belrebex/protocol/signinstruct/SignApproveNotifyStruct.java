/*
 * Carries an organisation id, a user id and a list of day strings, and packs or unpacks them as
 * three positional fields through PackBuffer. packData writes a count byte and then a tag before
 * each value. size() totals the same bytes, and unpackData expects at least three fields and skips
 * any extras, so the three methods must stay in step.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 签到审批通知结构
 */
public class SignApproveNotifyStruct implements Packable
{
	protected long orgId_;
	protected String uid_;
	protected ArrayList<String> approveDays_;

	/**
	 * Returns a fresh list whose order is the wire order of the fields.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> container = new ArrayList<String>(3);
		container.add("orgId");
		container.add("uid");
		container.add("approveDays");
		return container;
	}

	public ArrayList<String> getApproveDays()
	{
		return approveDays_;
	}

	public long getOrgId()
	{
		return orgId_;
	}

	public String getUid()
	{
		return uid_;
	}

	@Override
	public void packData(PackBuffer _buffer_)
	{
		_buffer_.putByte((byte) 3);
		_buffer_.putByte((byte) 2);
		_buffer_.putLong(orgId_);
		_buffer_.putByte((byte) 3);
		_buffer_.putString(uid_);
		// The list goes out as its own tag, the element tag, the count and then each string; a
		// null list is sent as one zero byte in place of the count.
		_buffer_.putByte((byte) 4);
		_buffer_.putByte((byte) 3);
		if (approveDays_ == null) {
			_buffer_.putByte((byte) 0);
		} else {
			_buffer_.putInt(approveDays_.size());
			for (int i = 0; i < approveDays_.size(); i++) {
				_buffer_.putString(approveDays_.get(i));
			}
		}
	}

	public void setApproveDays(ArrayList<String> _approveDays_)
	{
		approveDays_ = _approveDays_;
	}

	public void setOrgId(long _orgId_)
	{
		orgId_ = _orgId_;
	}

	public void setUid(String _uid_)
	{
		uid_ = _uid_;
	}

	@Override
	public int size()
	{
		// The starting 2 covers the count byte and the tag of orgId; the two +1 steps before the
		// list are its tag and element tag, and a null list adds the one zero byte.
		int _size_ = 2;
		_size_ += PackBuffer.sizeOfLong(orgId_);
		_size_ += 1;
		_size_ += PackBuffer.sizeOfString(uid_);
		_size_ += 1;
		_size_ += 1;
		if (approveDays_ == null) {
			_size_ += 1;
		} else {
			_size_ += PackBuffer.sizeOfInt(approveDays_.size());
			for (int i = 0; i < approveDays_.size(); i++) {
				_size_ += PackBuffer.sizeOfString(approveDays_.get(i));
			}
		}
		return _size_;
	}

	@Override
	public void unpackData(PackBuffer _buffer_) throws PackException
	{
		// Fewer than three fields is error code 3; a wrong tag in any block below is error code 5.
		int _length_ = _buffer_.getByte();
		if (_length_ < 3) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		int _templength_ = 0;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			orgId_ = _buffer_.getLong();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if(!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			uid_ = _buffer_.getString();
		}
		_templength_ += 1;

		if (_length_ > _templength_) {
			if (!PackBuffer.matchType(_buffer_.getFieldType().type, (byte)0x4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int _length0_ = _buffer_.getInt();
			// Bounds the element count to 0..0xA00000 before allocating; a zero count leaves
			// approveDays_ unchanged, possibly null.
			if (_length0_ > 0xA00000 || _length0_ < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if (_length0_ > 0) {
				approveDays_ = new ArrayList<String>(_length0_);
				for (int i_0 = 0; i_0 < _length0_; i_0++) {
					String key;
					key = _buffer_.getString();
					approveDays_.add(key);
				}	
			}
		}
		_templength_ += 1;

		// Any fields past the third are skipped, so longer records still parse.
		while (_length_ > _templength_) {
			_buffer_.skipField();
			_templength_ += 1;
		}
	}
}
