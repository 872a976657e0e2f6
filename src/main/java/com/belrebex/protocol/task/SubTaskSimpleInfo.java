/*
 * Summarises a task by its id, status, content, creator and charger users, a member list and an
 * optional subtask count, and converts it to and from PackBuffer bytes. Nested TaskUser values are
 * packed, sized and unpacked through their own Packable methods. packData and size derive the same
 * field count, dropping the trailing count when it is zero, and unpackData requires the first six
 * fields.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class SubTaskSimpleInfo implements Packable
{
	/**
	 * Names in packing order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __return_values = new ArrayList<String>(7);
		__return_values.add("taskId");
		__return_values.add("status");
		__return_values.add("content");
		__return_values.add("creator");
		__return_values.add("charger");
		__return_values.add("members");
		__return_values.add("subTaskCount");
		return __return_values;
	}
	
	public TaskUser getCharger()
	{
		return this.charger_;
	}
	
	public String getContent()
	{
		return this.content_;
	}
	
	public TaskUser getCreator()
	{
		return this.creator_;
	}
	
	public ArrayList<TaskUser> getMembers()
	{
		return this.members_;
	}
	
	public int getStatus()
	{
		return this.status_;
	}
	
	public int getSubTaskCount()
	{
		return this.subTaskCount_;
	}
	
	public int getTaskId()
	{
		return this.taskId_;
	}
	
	@Override
	public void packData(PackBuffer buf) 
	{
		// the optional subTaskCount field is left out while it is zero
		byte fnnum=(byte) 7;
		// A zero count drops the field: subTaskCount 0 gives a field count of 6, and any other
		// value gives 7.
		if(this.subTaskCount_==0)
		{
			fnnum--;
		}
		buf.putByte(((byte)(fnnum)));
		buf.putByte(((byte)(2)));
		buf.putInt(this.taskId_);
		buf.putByte(((byte)(2)));
		buf.putInt(this.status_);
		buf.putByte(((byte)(3)));
		buf.putString(this.content_);
		// Tag 6 marks a nested TaskUser; creator_ and charger_ must be non-null here, since their
		// packData is called directly.
		buf.putByte(((byte)(6)));
		this.creator_.packData(buf);
		buf.putByte(((byte)(6)));
		this.charger_.packData(buf);
		// The member list uses tag 4, then element tag 6, then its length and each member's packed
		// bytes; a null list is written as one zero byte.
		buf.putByte(((byte)(4)));
		buf.putByte(((byte)(6)));
		if(members_==null)
			buf.putByte(((byte)(0)));
		else
		{
			buf.putInt(members_.size());
			for(int i=0;i<members_.size();i++)
				members_.get(i).packData(buf);
		}
		if(fnnum!=6)
		{
			buf.putByte(((byte)(2)));
			buf.putInt(this.subTaskCount_);
		}
	}
	
	public void setCharger(TaskUser charger)
	{
		this.charger_=charger;
	}
	
	public void setContent(final String content)
	{
		this.content_=content;
	}
	
	public void setCreator(TaskUser creator)
	{
		this.creator_=creator;
	}
	
	public void setMembers(ArrayList<TaskUser> members)
	{
		this.members_=members;
	}
	
	public void setStatus(int status)
	{
		this.status_=status;
	}
	
	public void setSubTaskCount(int subTaskCount)
	{
		this.subTaskCount_=subTaskCount;
	}
	
	public void setTaskId(int taskId)
	{
		this.taskId_=taskId;
	}
	
	@Override
	public int size() 
	{
		// Eight bytes: the count byte, five tag bytes for the single-valued fields and the list's
		// two tag bytes.
		int len = 8;
		// Must match packData's field count so that the extra tag and int are counted only when
		// they are written.
		byte fnnum=(byte) 7;
		if(this.subTaskCount_==0)
		{
			fnnum--;
		}
		len += PackBuffer.intSize(this.taskId_);
		len += PackBuffer.intSize(this.status_);
		len += PackBuffer.stringSize(this.content_);
		len += this.creator_.size();
		len += this.charger_.size();
		if(members_==null)
			len++;
		else
		{
			len += PackBuffer.intSize(members_.size());
			for(int i=0;i<members_.size();i++)
				len += members_.get(i).size();
		}
		if(fnnum!=6)
		{
			len++;
			len += PackBuffer.intSize(this.subTaskCount_);
		}
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		byte len=buf.getByte();
		// The six fields through the member list are required; fewer fails with code 3.
		if(len<6)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.taskId_=buf.getInt();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.status_=buf.getInt();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(3))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.content_=buf.getString();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(6))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// An existing TaskUser is reused and overwritten in place; a new one is made only if
			// the field is null.
			if(this.creator_==null)
				this.creator_=new TaskUser();
			this.creator_.unpackData(buf);
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(6))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			if(this.charger_==null)
				this.charger_=new TaskUser();
			this.charger_.unpackData(buf);
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(4))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int listsize = buf.getInt();
			// Lengths above 10485760 or below zero fail with code 3.
			if(listsize > 10485760 || listsize < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			// A zero length makes no list, so members_ keeps its previous value.
			if(listsize > 0)
				this.members_=new ArrayList<TaskUser>(listsize);
			for(int i = 0; i < listsize; ++i)
			{
				TaskUser tmpvalue=new TaskUser();
				tmpvalue.unpackData(buf);
				members_.add(tmpvalue);
			}
		}
		// Skipping starts after the seven known fields.
		int i=7;
		// With only six fields, subTaskCount keeps its current value, which is 0 on a new object.
		if(len>=7)
		{
			{
				if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				this.subTaskCount_=buf.getInt();
			}
		}
		for(;i<len;i++)
			buf.skipField();
	}
	
	/**
	 * Both users start as fresh TaskUser objects, so a new instance can be packed and sized
	 * without setting them.
	 */
	protected TaskUser charger_=new TaskUser();
	
	protected String content_;
	
	protected TaskUser creator_=new TaskUser();
	
	protected ArrayList<TaskUser> members_;
	
	protected int status_;
	
	protected int subTaskCount_=0;
	
	protected int taskId_;
}
