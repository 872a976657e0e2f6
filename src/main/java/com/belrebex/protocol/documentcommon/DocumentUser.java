/*
 * Serialises one participant in a document flow: id, name, current-operator flag, operation type
 * and time, opinion, a self-approve flag and a list of DocumentApprover entries. uid and name are
 * always written. The six later fields form an optional tail, trimmed from the end while they hold
 * defaults, which gives a leading count byte between 2 and 8. packData and size derive that count
 * with the same nested checks and must change together, because size has to equal the bytes
 * written. unpackData reads back as many fields as the count names, checking each type tag, and
 * skips fields past the eighth.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class DocumentUser implements Packable
{
	protected String uid_;
	/**
	 * 名称
	 */
	protected String name_;
	/**
	 * 是否是当前操作人
	 */
	protected boolean isDoing_;
	/**
	 * 操作类型
	 */
	protected int operType_;
	/**
	 * 审批时间
	 */
	protected long operTime_;
	/**
	 * 审批意见
	 */
	protected String opinion_;
	/**
	 * 自身可以审批
	 */
	protected boolean isDoApprove_;
	/**
	 * 岗位信息
	 */
	protected ArrayList<DocumentApprover> approvers_;
	
	/**
	 * uid_, name_ and approvers_ are left null; the other fields start at the defaults the count
	 * logic tests for.
	 */
	public DocumentUser()
	{
		isDoing_ = false;
		operType_ = 0;
		operTime_ = 0;
		opinion_ = "";
		isDoApprove_ = false;
	}
	
	public java.util.ArrayList<DocumentApprover> getApprovers()
	{
		return approvers_;
	}
	
	public boolean getIsDoApprove()
	{
		return isDoApprove_;
	}
	
	public boolean getIsDoing()
	{
		return isDoing_;
	}
	
	public java.lang.String getName()
	{
		return name_;
	}
	
	public long getOperTime()
	{
		return operTime_;
	}
	
	public int getOperType()
	{
		return operType_;
	}
	
	public java.lang.String getOpinion()
	{
		return opinion_;
	}
	
	public java.lang.String getUid()
	{
		return uid_;
	}
	
	/**
	 * 获取全部字段名称
	 */
	public static ArrayList<java.lang.String> names()
	{
		ArrayList<java.lang.String> __ret = new ArrayList<java.lang.String>(8);
		__ret.add("uid");
		__ret.add("name");
		__ret.add("isDoing");
		__ret.add("operType");
		__ret.add("operTime");
		__ret.add("opinion");
		__ret.add("isDoApprove");
		__ret.add("approvers");
		return __ret;
	}
	
	@Override
	public void packData(PackBuffer _packbuf_)
	{
		// The count starts at 8 when approvers_ is set. Otherwise each default field at the end
		// lowers it by one, stopping at the first non-default field and never going below 2.
		// Example: isDoing true, operType 0, operTime 42, later fields default and no approvers
		// gives 5, so isDoing, operType 0 and operTime are written.
		byte _fmask_ = (byte)0;
		if (approvers_ != null)
			_fmask_ = (byte)8;
		else
		{
			_fmask_ = (byte)7;
			if (!isDoApprove_)
			{
				_fmask_ = (byte)6;
				if ("".equals(opinion_))
				{
					_fmask_ = (byte)5;
					if (operTime_ == 0)
					{
						_fmask_ = (byte)4;
						if (operType_ == 0)
						{
							_fmask_ = (byte)3;
							if (!isDoing_)
								_fmask_ = (byte)2;
						}
					}
				}
			}
		}
		
		_packbuf_.putByte(_fmask_);
		// uid and name are written whatever their values, since the count never drops below 2.
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(uid_);
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(name_);
		if (_fmask_ == 2)
			return;
		
		// Tag 1 marks a boolean.
		_packbuf_.putByte((byte)1);
		_packbuf_.putBoolean(isDoing_);
		if (_fmask_ == 3)
			return;
		
		// Tag 2 covers both this int and the long time that follows.
		_packbuf_.putByte((byte)2);
		_packbuf_.putInt(operType_);
		if (_fmask_ == 4)
			return;
		
		_packbuf_.putByte((byte)2);
		_packbuf_.putLong(operTime_);
		if (_fmask_ == 5)
			return;
		
		_packbuf_.putByte((byte)3);
		_packbuf_.putString(opinion_);
		if (_fmask_ == 6)
			return;
		
		_packbuf_.putByte((byte)1);
		_packbuf_.putBoolean(isDoApprove_);
		if (_fmask_ == 7)
			return;
		
		// array header: array type, then element type
		_packbuf_.putByte((byte)4);
		_packbuf_.putByte((byte)6);
		if (approvers_ == null)
		{
			_packbuf_.putByte((byte)0);
		}
		else
		{
			// Writes the element count, then each approver packs itself; an empty but non-null
			// list still gives count byte 8 and an element count of zero.
			_packbuf_.putInt(approvers_.size());
			for (int _vi_ = 0, _vic_ = approvers_.size(); _vi_ < _vic_; _vi_++)
				approvers_.get(_vi_).packData(_packbuf_);
		}
	}
	
	public void setApprovers(java.util.ArrayList<DocumentApprover> _v_)
	{
		approvers_ = _v_;
	}
	
	public void setIsDoApprove(boolean _v_)
	{
		isDoApprove_ = _v_;
	}
	
	public void setIsDoing(boolean _v_)
	{
		isDoing_ = _v_;
	}
	
	public void setName(java.lang.String _v_)
	{
		name_ = _v_;
	}
	
	public void setOperTime(long _v_)
	{
		operTime_ = _v_;
	}
	
	public void setOperType(int _v_)
	{
		operType_ = _v_;
	}
	
	public void setOpinion(java.lang.String _v_)
	{
		opinion_ = _v_;
	}
	
	public void setUid(java.lang.String _v_)
	{
		uid_ = _v_;
	}
	
	@Override
	public int size()
	{
		int _fsiz_ = 1;
		byte _fmask_ = (byte)0;
		if (approvers_ != null)
			_fmask_ = (byte)8;
		else
		{
			_fmask_ = (byte)7;
			if (!isDoApprove_)
			{
				_fmask_ = (byte)6;
				if ("".equals(opinion_))
				{
					_fmask_ = (byte)5;
					if (operTime_ == 0)
					{
						_fmask_ = (byte)4;
						if (operType_ == 0)
						{
							_fmask_ = (byte)3;
							if (!isDoing_)
								_fmask_ = (byte)2;
						}
					}
				}
			}
		}
		
		// Each string adds a tag byte plus its encoded size.
		_fsiz_ += 1 + PackBuffer.stringSize(uid_)
		            + 1 + PackBuffer.stringSize(name_);
		if (_fmask_ == 2)
			return _fsiz_;
		
		// A boolean is counted as a tag byte plus one value byte.
		_fsiz_ += 1 + 1;
		if (_fmask_ == 3)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.intSize(operType_);
		if (_fmask_ == 4)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.longSize(operTime_);
		if (_fmask_ == 5)
			return _fsiz_;
		
		_fsiz_ += 1 + PackBuffer.stringSize(opinion_);
		if (_fmask_ == 6)
			return _fsiz_;
		
		_fsiz_ += 1 + 1;
		if (_fmask_ == 7)
			return _fsiz_;
		
		// Two array header bytes, then the element count size and each approver's own size.
		_fsiz_ += 1 + 1;
		if (approvers_ == null)
		{
			_fsiz_ += 1;
		}
		else
		{
			_fsiz_ += PackBuffer.intSize(approvers_.size());
			for (int _vi_ = 0, _vic_ = approvers_.size(); _vi_ < _vic_; _vi_++)
				_fsiz_ += approvers_.get(_vi_).size();
		}
		
		return _fsiz_;
	}
	
	@Override
	public void unpackData(PackBuffer _packbuf_) throws PackException
	{
		byte _fmask_ = _packbuf_.getByte();
		// A count under 2 means uid or name is missing, so a PackException with code 3 is thrown.
		if (_fmask_ < (byte)2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = _packbuf_.getString();
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = _packbuf_.getString();
		if (_fmask_ == (byte)2)
			return;
		
		// Each optional field is read only while the count covers it; an early return leaves the
		// remaining fields at their current values, so a fresh instance keeps its constructor
		// defaults.
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isDoing_ = _packbuf_.getBoolean();
		if (_fmask_ == (byte)3)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operType_ = _packbuf_.getInt();
		if (_fmask_ == (byte)4)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		operTime_ = _packbuf_.getLong();
		if (_fmask_ == (byte)5)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		opinion_ = _packbuf_.getString();
		if (_fmask_ == (byte)6)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)1))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		isDoApprove_ = _packbuf_.getBoolean();
		if (_fmask_ == (byte)7)
			return;
		
		if (!PackBuffer.matchType(_packbuf_.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int _vic_ = _packbuf_.getInt();
		// Lengths outside 0 to 10485760 fail with code 3.
		if (_vic_ > 10485760 || _vic_ < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		
		// A zero count leaves approvers_ unchanged, which is null on a fresh instance.
		if (_vic_ > 0)
			approvers_ = new ArrayList<DocumentApprover>(_vic_);
		
		for (int _vi_ = 0; _vi_ < _vic_; _vi_++)
		{
			DocumentApprover _tmp_ele_;
			_tmp_ele_ = new DocumentApprover();
			_tmp_ele_.unpackData(_packbuf_);
			approvers_.add(_tmp_ele_);
		}
		
		// Extra fields beyond the eighth are skipped.
		for (int _fi_ = 8; _fi_ < (int)_fmask_; ++_fi_)
			_packbuf_.skipField();
	}
	
}
