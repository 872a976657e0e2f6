/*
 * Describes a schedule entry, with ids, type, host name, content, two time strings, an attachment
 * list and three optional trailing ints, and converts it to and from PackBuffer bytes. packData
 * writes a field count, then a type tag and value per field. size must predict exactly that
 * output, so both methods compute the same trimmed field count. unpackData needs at least eight
 * fields, reads the optional ints only as far as the count reaches, and skips any fields beyond
 * the eleven known.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ScheduleDetail implements Packable
{
	/**
	 * Names in packing order, so index n names the nth field written.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __return_values = new ArrayList<String>(11);
		__return_values.add("id");
		__return_values.add("uid");
		__return_values.add("type");
		__return_values.add("host_name");
		__return_values.add("content");
		__return_values.add("schedule_time");
		__return_values.add("gmt_create");
		__return_values.add("Attachments");
		__return_values.add("priority");
		__return_values.add("alert_time");
		__return_values.add("alert_type");
		return __return_values;
	}
	
	public int getAlertTime()
	{
		return this.alertTime_;
	}
	
	public int getAlertType()
	{
		return this.alertType_;
	}
	
	public ArrayList<Attachment> getAttachments()
	{
		return this.Attachments_;
	}
	
	public String getContent()
	{
		return this.content_;
	}
	
	public String getGmtCreate()
	{
		return this.gmtCreate_;
	}
	
	public String getHostName()
	{
		return this.hostName_;
	}
	
	public long getId()
	{
		return id_;
	}
	
	public int getPriority()
	{
		return this.priority_;
	}
	
	public String getScheduleTime()
	{
		return this.scheduleTime_;
	}
	
	public int getType()
	{
		return this.type_;
	}
	
	public long getUid()
	{
		return this.uid_;
	}
	
	@Override
	public void packData(PackBuffer buf) 
	{
		// trailing optional fields that are still zero are left out
		byte fnnum=(byte) 11;
		// Trimming stops at the first nonzero field from the end. With alertType 3 and priority
		// and alertTime zero the count stays 11; with priority 5 and both alert values zero it
		// becomes 9.
		if(this.alertType_==0)
		{
			fnnum--;
			if(this.alertTime_==0)
			{
				fnnum--;
				if(this.priority_==0)
				{
					fnnum--;
				}
			}
		}
		buf.putByte(((byte)(fnnum)));
		buf.putByte(((byte)(2)));
		buf.putLong(this.id_);
		buf.putByte(((byte)(2)));
		buf.putLong(this.uid_);
		buf.putByte(((byte)(2)));
		buf.putInt(this.type_);
		buf.putByte(((byte)(3)));
		buf.putString(this.hostName_);
		buf.putByte(((byte)(3)));
		buf.putString(this.content_);
		buf.putByte(((byte)(3)));
		buf.putString(this.scheduleTime_);
		buf.putByte(((byte)(3)));
		buf.putString(this.gmtCreate_);
		// A list is written as tag 4, then element tag 6, then its length and each Attachment's
		// own packed bytes.
		buf.putByte(((byte)(4)));
		buf.putByte(((byte)(6)));
		// A null list is written as a single zero byte in place of the length.
		if(Attachments_==null)
			buf.putByte(((byte)(0)));
		else
		{
			buf.putInt(Attachments_.size());
			for(int i=0;i<Attachments_.size();i++)
				Attachments_.get(i).packData(buf);
		}
		// fnnum is 8, 9, 10 or 11 here; each nested check writes one more optional field, so fnnum
		// 9 writes priority alone.
		if(fnnum!=8)
		{
			buf.putByte(((byte)(2)));
			buf.putInt(this.priority_);
			if(fnnum!=9)
			{
				buf.putByte(((byte)(2)));
				buf.putInt(this.alertTime_);
				if(fnnum!=10)
				{
					buf.putByte(((byte)(2)));
					buf.putInt(this.alertType_);
				}
			}
		}
	}
	
	public void setAlertTime(int alertTime)
	{
		this.alertTime_=alertTime;
	}
	
	public void setAlertType(int alertType)
	{
		this.alertType_=alertType;
	}
	
	public void setAttachments(ArrayList<Attachment> Attachments)
	{
		this.Attachments_=Attachments;
	}
	
	public void setContent(final String content)
	{
		this.content_=content;
	}
	
	public void setGmtCreate(final String gmtCreate)
	{
		this.gmtCreate_=gmtCreate;
	}
	
	public void setHostName(final String hostName)
	{
		this.hostName_=hostName;
	}
	
	public void setId(long id)
	{
		this.id_=id;
	}
	
	public void setPriority(int priority)
	{
		this.priority_=priority;
	}
	
	public void setScheduleTime(final String scheduleTime)
	{
		this.scheduleTime_=scheduleTime;
	}
	
	public void setType(int type)
	{
		this.type_=type;
	}
	
	public void setUid(long uid)
	{
		this.uid_=uid;
	}
	
	@Override
	public int size() 
	{
		// Ten bytes: the count byte, seven tag bytes for the scalar and string fields, and the
		// list's two tag bytes.
		int len = 10;
		// Recomputes packData's trimmed field count; the two must stay in step or size will no
		// longer equal the bytes packData writes.
		byte fnnum=(byte) 11;
		if(this.alertType_==0)
		{
			fnnum--;
			if(this.alertTime_==0)
			{
				fnnum--;
				if(this.priority_==0)
				{
					fnnum--;
				}
			}
		}
		len += PackBuffer.longSize(this.id_);
		len += PackBuffer.longSize(this.uid_);
		len += PackBuffer.intSize(this.type_);
		len += PackBuffer.stringSize(this.hostName_);
		len += PackBuffer.stringSize(this.content_);
		len += PackBuffer.stringSize(this.scheduleTime_);
		len += PackBuffer.stringSize(this.gmtCreate_);
		// The one byte packData writes for a null list.
		if(Attachments_==null)
			len++;
		else
		{
			len += PackBuffer.intSize(Attachments_.size());
			for(int i=0;i<Attachments_.size();i++)
				len += Attachments_.get(i).size();
		}
		if(fnnum!=8)
		{
			// Each optional field adds its tag byte plus its int size.
			len++;
			len += PackBuffer.intSize(this.priority_);
			if(fnnum!=9)
			{
				len++;
				len += PackBuffer.intSize(this.alertTime_);
				if(fnnum!=10)
				{
					len++;
					len += PackBuffer.intSize(this.alertType_);
				}
			}
		}
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		byte len=buf.getByte();
		// The eight fields up to and including the attachment list are required; fewer fails with
		// code 3.
		if(len<8)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.id_=buf.getLong();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.uid_=buf.getLong();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.type_=buf.getInt();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.hostName_=buf.getString();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.content_=buf.getString();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.scheduleTime_=buf.getString();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.gmtCreate_=buf.getString();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(4))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int listsize = buf.getInt();
			// A list length above 10485760 or below zero fails with code 3 before any allocation.
			if(listsize > 10485760 || listsize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// With a length of zero no list is made, and Attachments_ keeps whatever it held,
			// which is null on a new object.
			if(listsize > 0)
				this.Attachments_=new ArrayList<Attachment>(listsize);
			for(int i = 0; i < listsize; ++i)
			{
				Attachment tmpvalue=new Attachment();
				tmpvalue.unpackData(buf);
				Attachments_.add(tmpvalue);
			}
		}
		// Skipping starts after the eleven known fields; when len is below 11, the loop below runs
		// no times.
		int i=11;
		// Each optional int is read only if the count covers it; one left out keeps its current
		// value, 0 on a new object. For len 9, priority is read and both alert fields stay
		// unchanged.
		if(len>=9)
		{
			{
				if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				this.priority_=buf.getInt();
			}
			if(len>=10)
			{
				{
					if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
						throw new PackException(5, "PACK_TYPEMATCH_ERROR");
					this.alertTime_=buf.getInt();
				}
				if(len>=11)
				{
					{
						if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
							throw new PackException(5, "PACK_TYPEMATCH_ERROR");
						this.alertType_=buf.getInt();
					}
				}
			}
		}
		for(;i<len;i++)
			buf.skipField();
	}
	
	/**
	 * These optional ints are the fields packData trims when they are zero, so with these defaults
	 * a new object packs as eight fields.
	 */
	protected int alertTime_=0;
	
	protected int alertType_=0;
	
	/**
	 * Left null by default, so packData and size take the single-byte null branch.
	 */
	protected ArrayList<Attachment> Attachments_;
	
	protected String content_="";
	
	protected String gmtCreate_="";
	
	protected String hostName_="";
	
	protected long id_=0L;
	
	protected int priority_=0;
	
	protected String scheduleTime_="";
	
	protected int type_=0;
	
	protected long uid_=0L;
}
