/*
 * Holds a task id, a scheduleMs long and a priority, and converts them to and from PackBuffer
 * bytes. packData writes a count, then a tag and value per field; size predicts that length, and
 * unpackData reads the three fields back in order, skipping any extras.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ScheduleSeqVo implements Packable
{
	/**
	 * Names in packing order.
	 */
	public static ArrayList<String> names()
	{
		ArrayList<String> __return_values = new ArrayList<String>(3);
		__return_values.add("taskId");
		__return_values.add("scheduleMs");
		__return_values.add("priority");
		return __return_values;
	}
	
	public int getPriority()
	{
		return this.priority_;
	}
	
	public long getScheduleMs()
	{
		return this.scheduleMs_;
	}
	
	public long getTaskId()
	{
		return this.taskId_;
	}
	
	@Override
	public void packData(PackBuffer buf) 
	{
		// All three fields carry tag 2, the tag written before int and long values.
		buf.putByte(((byte)(3)));
		buf.putByte(((byte)(2)));
		buf.putLong(this.taskId_);
		buf.putByte(((byte)(2)));
		buf.putLong(this.scheduleMs_);
		buf.putByte(((byte)(2)));
		buf.putInt(this.priority_);
	}
	
	public void setPriority(int priority)
	{
		this.priority_=priority;
	}
	
	public void setScheduleMs(long scheduleMs)
	{
		this.scheduleMs_=scheduleMs;
	}
	
	public void setTaskId(long taskId)
	{
		this.taskId_=taskId;
	}
	
	@Override
	public int size() 
	{
		// Four bytes: one count byte and three tag bytes.
		int len = 4;
		len += PackBuffer.longSize(this.taskId_);
		len += PackBuffer.longSize(this.scheduleMs_);
		len += PackBuffer.intSize(this.priority_);
		return len;
	}
	
	@Override
	public void unpackData(PackBuffer buf) throws PackException
	{
		byte len=buf.getByte();
		// Fewer than three fields fails with code 3, and a wrong tag fails with code 5.
		if(len<3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.taskId_=buf.getLong();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.scheduleMs_=buf.getLong();
		}
		{
			if(!PackBuffer.matchType(buf.getFieldType().baseType, ((byte)(2))))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			this.priority_=buf.getInt();
		}
		// Fields after the third are skipped, so a count of 5 reads three values and skips two.
		for(int i=3;i<len;i++)
			buf.skipField();
	}
	
	protected int priority_;
	
	protected long scheduleMs_;
	
	protected long taskId_;
}
