/*
 * Encodes a shared schedule record made of its creator, status, remark, remark time and a nested
 * ScheduleShareDetail, decodes it again, and reports its encoded length. Unlike the detail,
 * packData always writes exactly 5 fields behind type tag bytes and never trims defaults. size()
 * adds up the same bytes so a buffer can be sized first. unpackData needs at least 5 fields,
 * checks each tag, and skips any extra fields a newer sender appends.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.CreateUser;

import java.util.ArrayList;

public class ScheduleShareInfo implements Packable
{
	/**
	 * packData and size() call into creator_ and detail_ directly, so these defaults give them
	 * objects to encode; unpackData recreates either one if a setter left it null.
	 */
	protected CreateUser		creator_=new CreateUser();//创建人
	protected int			status_=0;//日程状态
	protected String		remark_="";//备注
	protected long			remarktime_=0;//备注时间
	protected ScheduleShareDetail		detail_=new ScheduleShareDetail();//分享详情

	public static ArrayList<String> names()
	{
		ArrayList<String> ret;

		ret = new ArrayList<String>(5);
		ret.add("creator");
		ret.add("status");
		ret.add("remark");
		ret.add("remarktime");
		ret.add("detail");

		return ret;
	}

	public CreateUser		getCreator()
	{
		return this.creator_;
	}

	public ScheduleShareDetail		getDetail()
	{
		return this.detail_;
	}

	public String		getRemark()
	{
		return this.remark_;
	}

	public long		getRemarktime()
	{
		return this.remarktime_;
	}

	public int		getStatus()
	{
		return this.status_;
	}

	@Override
	public void packData(PackBuffer obuf)
	{
		// The count byte is fixed at 5 because every field is always sent.
		obuf.putByte((byte)5);
		obuf.putByte((byte)6);
		this.creator_.packData(obuf);// 1
		obuf.putByte((byte)2);
		obuf.putInt(this.status_);// 2
		obuf.putByte((byte)3);
		obuf.putString(this.remark_);// 3
		obuf.putByte((byte)2);
		obuf.putLong(this.remarktime_);// 4
		obuf.putByte((byte)6);
		this.detail_.packData(obuf);// 5
	}

	public void setCreator( CreateUser  creator )
	{
		this.creator_ = creator;
	}

	public void setDetail( ScheduleShareDetail  detail )
	{
		this.detail_ = detail;
	}

	public void setRemark( String  remark )
	{
		this.remark_ = remark;
	}

	public void setRemarktime( long  remarktime )
	{
		this.remarktime_ = remarktime;
	}

	public void setStatus( int  status )
	{
		this.status_ = status;
	}

	@Override
	public int size()
	{
		int __v;
		// 2 covers the count byte and the first tag; each later field adds 1 for its tag plus its
		// encoded size, and the nested objects report their own sizes.
		__v = 2;
		__v += this.creator_.size();// 1
		__v += 1;
		__v += PackBuffer.sizeInt(this.status_);// 2
		__v += 1;
		__v += PackBuffer.sizeString(this.remark_);// 3
		__v += 1;
		__v += PackBuffer.sizeLong(this.remarktime_);// 4
		__v += 1;
		__v += this.detail_.size();// 5
		return __v;
	}

	@Override
	public void unpackData(PackBuffer ibuf) throws PackException
	{
		int __len;
		__len = ibuf.getByte();
		// A count below 5 is rejected; a larger count is still read as 5 known fields, and the
		// surplus is skipped at the end.
		if ( __len < 5 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)6) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(null == this.creator_)
			this.creator_ = new CreateUser();
		this.creator_.unpackData(ibuf);// 1

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.status_ = ibuf.getInt();// 2

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.remark_ = ibuf.getString();// 3

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.remarktime_ = ibuf.getLong();// 4

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)6) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		if(null == this.detail_)
			this.detail_ = new ScheduleShareDetail();
		this.detail_.unpackData(ibuf);// 5
		// Example: __len 7 reads the five known fields, then skips 2, leaving ibuf at whatever
		// follows this record.
		for(int j=5;j<__len;j++) //新增参数跳过
			ibuf.skipField();
	}


}
