/*
 * Encodes one shared schedule entry into the PackBuffer wire format, decodes it again, and reports
 * its encoded length. packData writes a field-count byte, then up to 17 fields in a fixed order,
 * each behind a type tag byte. It drops a run of trailing fields that still hold their defaults.
 * size() repeats the same count rule and byte accounting, so a buffer can be sized before packing.
 * unpackData reads the count, checks each tag, decodes fields 1–10 always and later ones only
 * while the count covers them, then skips any extra fields; all three methods must agree on field
 * order and count.
 */
package com.belrebex.protocol.schedulesharesrv;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;
import com.belrebex.protocol.remindstruct.MemberUser;
import com.belrebex.protocol.remindstruct.RemindAttachment;

import java.util.ArrayList;

public class ScheduleShareDetail implements Packable
{
	protected String		content_;//日程内容
	protected long			createtime_;//创建时间
	protected long			begintime_;//开始时间
	protected long			endtime_;//结束时间
	protected boolean		iswarn_=false;//是否提醒
	protected ArrayList<Long>		warntime_;//提醒时间
	protected int			remindtype_;//提醒类型
	protected String		straddr_;//地点
	protected ArrayList<MemberUser>		members_;//参与人
	protected String		strdescrip_;//描述
	protected int			fromsource_=0;//消息来源
	/**
	 * Starts as a new object, so packData's field count stays at 12 or more unless this is set to
	 * null; unpackData recreates it when null before decoding field 12.
	 */
	protected WorkReportDetail		wrdetail_=new WorkReportDetail();//日报详情
	protected boolean		iswholeday_=false;//是否是全天日程 false:否;true:是
	/**
	 * 10 is the value packData treats as the default: any other value keeps the count at 14 or
	 * more, so the type is sent.
	 */
	protected int			type_=10;//日程类型
	/**
	 * Only an empty string here and in bookId_ counts as a default for trimming; a null value is
	 * not equal to "" and so keeps the field in the output.
	 */
	protected String		extra_="";//额外数据
	protected String		bookId_="";//id
	/**
	 * Only a null list lets packData write fewer than 17 fields; an empty but non-null list still
	 * forces all 17 to be written.
	 */
	protected ArrayList<RemindAttachment>		attachment_;//附件

	/**
	 * Lists the 17 wire field names in the order packData writes them, so index i names field i+1.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> ret;

		ret = new ArrayList<String>(17);
		ret.add("content");
		ret.add("createtime");
		ret.add("begintime");
		ret.add("endtime");
		ret.add("iswarn");
		ret.add("warntime");
		ret.add("remindtype");
		ret.add("straddr");
		ret.add("members");
		ret.add("strdescrip");
		ret.add("fromsource");
		ret.add("wrdetail");
		ret.add("iswholeday");
		ret.add("type");
		ret.add("extra");
		ret.add("bookId");
		ret.add("attachment");

		return ret;
	}

	public ArrayList<RemindAttachment>		getAttachment()
	{
		return this.attachment_;
	}

	public long		getBegintime()
	{
		return this.begintime_;
	}

	public String		getBookId()
	{
		return this.bookId_;
	}

	public String		getContent()
	{
		return this.content_;
	}

	public long		getCreatetime()
	{
		return this.createtime_;
	}

	public long		getEndtime()
	{
		return this.endtime_;
	}

	public String		getExtra()
	{
		return this.extra_;
	}

	public int		getFromsource()
	{
		return this.fromsource_;
	}

	public boolean		getIswarn()
	{
		return this.iswarn_;
	}

	public boolean		getIswholeday()
	{
		return this.iswholeday_;
	}

	public ArrayList<MemberUser>		getMembers()
	{
		return this.members_;
	}

	public int		getRemindtype()
	{
		return this.remindtype_;
	}

	public String		getStraddr()
	{
		return this.straddr_;
	}

	public String		getStrdescrip()
	{
		return this.strdescrip_;
	}

	public int		getType()
	{
		return this.type_;
	}

	public ArrayList<Long>		getWarntime()
	{
		return this.warntime_;
	}

	public WorkReportDetail		getWrdetail()
	{
		return this.wrdetail_;
	}

	@Override
	public void packData(PackBuffer obuf)
	{
		// Counts the fields to write. It starts from all 17 and removes one for each trailing
		// field still at its default, walking back from attachment_ and stopping at the first
		// non-default value. Example: attachment_ null, bookId_ "" and extra_ "x" give 15, so
		// bookId_ and attachment_ are left out. The lowest possible result is 10, because fields
		// 1–10 are always written.
		byte ver = 17;
		if(null == this.attachment_)
		{
			--ver;
			if("".equals(this.bookId_))
			{
				--ver;
				if("".equals(this.extra_))
				{
					--ver;
					if(this.type_==10)
					{
						--ver;
						if(!this.iswholeday_)
						{
							--ver;
							if(null == this.wrdetail_)
							{
								--ver;
								if(this.fromsource_==0)
								{
									--ver;
								}
							}
						}
					}
				}
			}
		}
		// The count goes first so the reader knows how many fields follow; each tag byte written
		// here is the one unpackData checks with matchType before reading that field.
		obuf.putByte(ver);
		obuf.putByte((byte)3);
		obuf.putString(this.content_);// 1
		obuf.putByte((byte)2);
		obuf.putLong(this.createtime_);// 2
		obuf.putByte((byte)2);
		obuf.putLong(this.begintime_);// 3
		obuf.putByte((byte)2);
		obuf.putLong(this.endtime_);// 4
		obuf.putByte((byte)1);
		obuf.putBoolean(this.iswarn_);// 5
		// A list field carries two tag bytes, the list tag and then the element tag, before its
		// length.
		obuf.putByte((byte)4);
		obuf.putByte((byte)2);

		// A null list is written as a single zero byte where the length would go, and size()
		// charges exactly one byte for it.
		if ( null == this.warntime_ )
		{
			obuf.putByte((byte)0);
		}
		else
		{
			obuf.putInt(this.warntime_.size());

			for ( int i0 = 0; i0<this.warntime_.size(); ++i0 )
			{
				obuf.putLong((this.warntime_.get(i0)));// 6
			}
		}
		obuf.putByte((byte)2);
		obuf.putInt(this.remindtype_);// 7
		obuf.putByte((byte)3);
		obuf.putString(this.straddr_);// 8
		obuf.putByte((byte)4);
		obuf.putByte((byte)6);

		if ( null == this.members_ )
		{
			obuf.putByte((byte)0);
		}
		else
		{
			obuf.putInt(this.members_.size());

			for ( int i1 = 0; i1<this.members_.size(); ++i1 )
			{
				this.members_.get(i1).packData(obuf);// 9
			}
		}
		obuf.putByte((byte)3);
		obuf.putString(this.strdescrip_);// 10
		// Fields 11–17 are nested so that each is written only while ver is larger than the
		// position just written; with ver 12, for instance, fromsource_ and wrdetail_ are written
		// and the chain stops.
		if(ver!=10)
		{
			obuf.putByte((byte)2);
			obuf.putInt(this.fromsource_);// 11
			if(ver!=11)
			{
				obuf.putByte((byte)6);
				// The nested object encodes itself directly after its tag byte.
				this.wrdetail_.packData(obuf);// 12
				if(ver!=12)
				{
					obuf.putByte((byte)1);
					obuf.putBoolean(this.iswholeday_);// 13
					if(ver!=13)
					{
						obuf.putByte((byte)2);
						obuf.putInt(this.type_);// 14
						if(ver!=14)
						{
							obuf.putByte((byte)3);
							obuf.putString(this.extra_);// 15
							if(ver!=15)
							{
								obuf.putByte((byte)3);
								obuf.putString(this.bookId_);// 16
								if(ver!=16)
								{
									obuf.putByte((byte)4);
									obuf.putByte((byte)6);

									if ( null == this.attachment_ )
									{
										obuf.putByte((byte)0);
									}
									else
									{
										obuf.putInt(this.attachment_.size());

										for ( int i2 = 0; i2<this.attachment_.size(); ++i2 )
										{
											this.attachment_.get(i2).packData(obuf);// 17
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * A non-null list, even an empty one, makes packData write all 17 fields.
	 */
	public void setAttachment( ArrayList<RemindAttachment>  attachment )
	{
		this.attachment_ = attachment;
	}

	public void setBegintime( long  begintime )
	{
		this.begintime_ = begintime;
	}

	public void setBookId( String  bookId )
	{
		this.bookId_ = bookId;
	}

	public void setContent( String  content )
	{
		this.content_ = content;
	}

	public void setCreatetime( long  createtime )
	{
		this.createtime_ = createtime;
	}

	public void setEndtime( long  endtime )
	{
		this.endtime_ = endtime;
	}

	public void setExtra( String  extra )
	{
		this.extra_ = extra;
	}

	public void setFromsource( int  fromsource )
	{
		this.fromsource_ = fromsource;
	}

	public void setIswarn( boolean  iswarn )
	{
		this.iswarn_ = iswarn;
	}

	public void setIswholeday( boolean  iswholeday )
	{
		this.iswholeday_ = iswholeday;
	}

	public void setMembers( ArrayList<MemberUser>  members )
	{
		this.members_ = members;
	}

	public void setRemindtype( int  remindtype )
	{
		this.remindtype_ = remindtype;
	}

	public void setStraddr( String  straddr )
	{
		this.straddr_ = straddr;
	}

	public void setStrdescrip( String  strdescrip )
	{
		this.strdescrip_ = strdescrip;
	}

	public void setType( int  type )
	{
		this.type_ = type;
	}

	public void setWarntime( ArrayList<Long>  warntime )
	{
		this.warntime_ = warntime;
	}

	/**
	 * Passing null lets packData leave out field 12 and everything after it, but only when fields
	 * 13–17 are also at their defaults.
	 */
	public void setWrdetail( WorkReportDetail  wrdetail )
	{
		this.wrdetail_ = wrdetail;
	}

	@Override
	public int size()
	{
		int __v;
		// Must compute ver exactly as packData does; otherwise the reported length would not match
		// the bytes written.
		byte ver = 17;
		if(null == this.attachment_)
		{
			--ver;
			if("".equals(this.bookId_))
			{
				--ver;
				if("".equals(this.extra_))
				{
					--ver;
					if(this.type_==10)
					{
						--ver;
						if(!this.iswholeday_)
						{
							--ver;
							if(null == this.wrdetail_)
							{
								--ver;
								if(this.fromsource_==0)
								{
									--ver;
								}
							}
						}
					}
				}
			}
		}

		// 2 covers the count byte and the tag of field 1, and each later tag adds 1; a boolean is
		// counted as 2, one byte for the tag and one for the value.
		__v = 2;
		__v += PackBuffer.sizeString(this.content_);// 1
		__v += 1;
		__v += PackBuffer.sizeLong(this.createtime_);// 2
		__v += 1;
		__v += PackBuffer.sizeLong(this.begintime_);// 3
		__v += 1;
		__v += PackBuffer.sizeLong(this.endtime_);// 4
		__v += 2;// 5

		// List fields add 2 for their list tag and element tag before the length.
		__v += 2;

		if ( null == this.warntime_ )
		{
			__v += 1;
		}
		else
		{
			__v += PackBuffer.sizeInt(this.warntime_.size());

			for ( int i0 = 0; i0 < this.warntime_.size(); ++i0 )
			{
				__v += PackBuffer.sizeLong((this.warntime_.get(i0)));// 6
			}
		}
		__v += 1;
		__v += PackBuffer.sizeInt(this.remindtype_);// 7
		__v += 1;
		__v += PackBuffer.sizeString(this.straddr_);// 8
		__v += 1;

		__v += 1;

		if ( null == this.members_ )
		{
			__v += 1;
		}
		else
		{
			__v += PackBuffer.sizeInt(this.members_.size());

			for ( int i1 = 0; i1 < this.members_.size(); ++i1 )
			{
				// Each element's length comes from that element's own size(), which must match its
				// packData.
				__v += this.members_.get(i1).size();// 9
			}
		}
		__v += 1;
		__v += PackBuffer.sizeString(this.strdescrip_);// 10
		// Uses the same nesting as packData, so only the fields actually written are counted.
		if(ver!=10)
		{
			__v += 1;
			__v += PackBuffer.sizeInt(this.fromsource_);// 11
			if(ver!=11)
			{
				__v += 1;
				__v += this.wrdetail_.size();// 12
				if(ver!=12)
				{
					__v += 2;// 13
					if(ver!=13)
					{
						__v += 1;
						__v += PackBuffer.sizeInt(this.type_);// 14
						if(ver!=14)
						{
							__v += 1;
							__v += PackBuffer.sizeString(this.extra_);// 15
							if(ver!=15)
							{
								__v += 1;
								__v += PackBuffer.sizeString(this.bookId_);// 16
								if(ver!=16)
								{
									__v += 2;

									if ( null == this.attachment_ )
									{
										__v += 1;
									}
									else
									{
										__v += PackBuffer.sizeInt(this.attachment_.size());

										for ( int i2 = 0; i2 < this.attachment_.size(); ++i2 )
										{
											__v += this.attachment_.get(i2).size();// 17
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return __v;
	}

	@Override
	public void unpackData(PackBuffer ibuf) throws PackException
	{
		int osize;
		int __len;
		// __len is the sender's field count. Below 10, the mandatory fields 1–10 cannot all be
		// present, so the data is rejected with a length error.
		__len = ibuf.getByte();
		if ( __len < 10 )
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// Each tag is checked before its value is read; on a mismatch the method throws, and any
		// fields already decoded keep their new values.
		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.content_ = ibuf.getString();// 1

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.createtime_ = ibuf.getLong();// 2

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.begintime_ = ibuf.getLong();// 3

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.endtime_ = ibuf.getLong();// 4

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)1) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.iswarn_ = ibuf.getBoolean();// 5

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)4) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		osize = ibuf.getInt();
		// List lengths outside 0 to 10*1024*1024 are rejected before any allocation.
		if ( osize > 10*1024*1024 || osize < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		// With a length of 0 no list is created, so warntime_ keeps whatever it held before, which
		// is null on a fresh object; members_ and attachment_ follow the same rule.
		if(osize > 0)
			this.warntime_ = new ArrayList<Long>(osize);

		{
			int __i;
			Long __e;

			for ( __i = 0; __i < osize; ++__i)
			{
				__e = new Long(ibuf.getLong());// 6
				this.warntime_.add(__e);
			}
		}
		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.remindtype_ = ibuf.getInt();// 7

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.straddr_ = ibuf.getString();// 8

		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)4) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		osize = ibuf.getInt();
		if ( osize > 10*1024*1024 || osize < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		if(osize > 0)
			this.members_ = new ArrayList<MemberUser>(osize);

		{
			int __i;
			MemberUser __e;

			for ( __i = 0; __i < osize; ++__i)
			{
				__e = new MemberUser();
				__e.unpackData(ibuf);// 9
				this.members_.add(__e);
			}
		}
		if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)3) )
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}
		this.strdescrip_ = ibuf.getString();// 10
		// Optional fields are read one at a time while __len still covers them. The branch that
		// ends the chain skips the remaining __len minus fields-read entries, so data from a
		// sender with more fields still decodes and leaves ibuf at what follows.
		if(__len >= 11)
		{
			if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
			{
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			this.fromsource_ = ibuf.getInt();// 11
			if(__len >= 12)
			{
				if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)6) )
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				// Creates a detail object if setWrdetail(null) cleared it, so decoding has a
				// target.
				if(null == this.wrdetail_)
					this.wrdetail_ = new WorkReportDetail();
				this.wrdetail_.unpackData(ibuf);// 12
				if(__len >= 13)
				{
					if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)1) )
					{
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					}
					this.iswholeday_ = ibuf.getBoolean();// 13
					if(__len >= 14)
					{
						if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)2) )
						{
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						}
						this.type_ = ibuf.getInt();// 14
						if(__len >= 15)
						{
							if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)3) )
							{
								throw new PackException(5, "PACK_TYPEMATCH_ERROR");
							}
							this.extra_ = ibuf.getString();// 15
							if(__len >= 16)
							{
								if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)3) )
								{
									throw new PackException(5, "PACK_TYPEMATCH_ERROR");
								}
								this.bookId_ = ibuf.getString();// 16
								if(__len >= 17)
								{
									if ( !PackBuffer.matchType(ibuf.getFieldType().type, (byte)4) )
									{
										throw new PackException(5, "PACK_TYPEMATCH_ERROR");
									}

									osize = ibuf.getInt();
									if ( osize > 10*1024*1024 || osize < 0)
									{
										throw new PackException(3, "PACK_LENGTH_ERROR");
									}

									if(osize > 0)
										this.attachment_ = new ArrayList<RemindAttachment>(osize);

									{
										int __i;
										RemindAttachment __e;

										for ( __i = 0; __i < osize; ++__i)
										{
											__e = new RemindAttachment();
											__e.unpackData(ibuf);// 17
											this.attachment_.add(__e);
										}
									}
									// Example: __len 19 reads all 17 known fields, then skips 2
									// unknown ones.
									for(int j=17;j<__len;j++) //新增参数跳过
										ibuf.skipField();
								}
								else
								{
									for(int j=16;j<__len;j++) //新增参数跳过
										ibuf.skipField();
								}
							}
							else
							{
								for(int j=15;j<__len;j++) //新增参数跳过
									ibuf.skipField();
							}
						}
						else
						{
							for(int j=14;j<__len;j++) //新增参数跳过
								ibuf.skipField();
						}
					}
					else
					{
						for(int j=13;j<__len;j++) //新增参数跳过
							ibuf.skipField();
					}
				}
				else
				{
					for(int j=12;j<__len;j++) //新增参数跳过
						ibuf.skipField();
				}
			}
			else
			{
				for(int j=11;j<__len;j++) //新增参数跳过
					ibuf.skipField();
			}
		}
		else
		{
			// Reached only when __len is exactly 10, so this loop runs zero times.
			for(int j=10;j<__len;j++) //新增参数跳过
				ibuf.skipField();
		}
	}


}
