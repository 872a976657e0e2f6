/*
 * Encodes and decodes a record holding a flow ID, two lists of nested objects and a next-step
 * number, in PackBuffer's counted field format. packData writes a field count and then each field
 * as a type byte followed by its value. size returns the byte count packData writes for the same
 * state, and unpackData reads the same layout back, checking each type byte. The last field is
 * left out when it is zero, so all three methods must apply that rule the same way. List elements
 * pack, measure and unpack themselves.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

public class DocumentReCreate implements Packable
{
	/**工作流实例ID*/
	protected long flowId_;
	/**所有可能会走到的人*/
	protected java.util.ArrayList<DocumentUser> nextUsers_;
	/**字段信息*/
	protected java.util.ArrayList<DocumentField> fields_;
	/**下一步ID*/
	protected int nextStepId_ = 0;
	
	public java.util.ArrayList<DocumentField> getFields()
	{
		return fields_;
	}
	
	public long getFlowId()
	{
		return flowId_;
	}
	
	public int getNextStepId()
	{
		return nextStepId_;
	}
	
	public java.util.ArrayList<DocumentUser> getNextUsers()
	{
		return nextUsers_;
	}
	
	/**
	 * Field names in the order they go on the wire; a new list is built on each call.
	 */
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret = new java.util.ArrayList<String>(4);
		ret.add("flowId");
		ret.add("nextUsers");
		ret.add("fields");
		ret.add("nextStepId");
		return ret;
	}
	
	@Override
	public void packData(PackBuffer kbuf)
	{
		// The field count comes first: 3 when nextStepId_ is 0, else 4. For example, flowId 7 with
		// nextStepId 0 writes count 3, and writing stops after the fields list.
		byte __type = (nextStepId_ == 0 ? (byte)3 : (byte)4);
		kbuf.putByte((byte)__type);
		kbuf.putByte((byte)2);
		kbuf.putLong(flowId_);
		// A list field is type byte 4, then the element type byte (6 here, for nested objects),
		// then the element count and the elements.
		kbuf.putByte((byte)4);
		kbuf.putByte((byte)6);
		// A null list is sent as a single zero byte, which the decoder reads back as a zero count.
		if (nextUsers_ == null)
			kbuf.putByte((byte)0);
		else
		{
			kbuf.putInt(nextUsers_.size());
			for (int i = 0; i < nextUsers_.size(); i++)
				nextUsers_.get(i).packData(kbuf);
		}
		kbuf.putByte((byte)4);
		kbuf.putByte((byte)6);
		if (fields_ == null)
			kbuf.putByte((byte)0);
		else
		{
			kbuf.putInt(fields_.size());
			for (int i = 0; i < fields_.size(); i++)
				fields_.get(i).packData(kbuf);
		}
		if (__type != 3)
		{
			kbuf.putByte((byte)2);
			kbuf.putInt(nextStepId_);
		}
	}
	
	public void setFields(java.util.ArrayList<DocumentField> fields)
	{
		fields_ = fields;
	}
	
	public void setFlowId(long flowId)
	{
		flowId_ = flowId;
	}
	
	public void setNextStepId(int nextStepId)
	{
		nextStepId_ = nextStepId;
	}
	
	public void setNextUsers(java.util.ArrayList<DocumentUser> nextUsers)
	{
		nextUsers_ = nextUsers;
	}
	
	@Override
	public int size()
	{
		int __size = 0;
		// Must pick the same field count as packData, or the computed size will not match the
		// bytes written.
		byte __type = (nextStepId_ == 0 ? (byte)3 : (byte)4);
		// 6 fixed bytes: the count byte, flowId's type byte, and two header bytes for each of the
		// two lists.
		__size += (6 + PackBuffer.sizeLong(flowId_));
		// A null list costs one byte, the zero written in its place.
		if (nextUsers_ == null)
			__size += 1;
		else
		{
			__size += PackBuffer.sizeInt(nextUsers_.size());
			for (int i = 0; i < nextUsers_.size(); i++)
				__size += nextUsers_.get(i).size();
		}
		if (fields_ == null)
			__size += 1;
		else
		{
			__size += PackBuffer.sizeInt(fields_.size());
			for (int i = 0; i < fields_.size(); i++)
				__size += fields_.get(i).size();
		}
		if (__type != 3)
		{
			__size += 1;
			__size += PackBuffer.sizeInt(nextStepId_);
		}
		return __size;
	}
	
	@Override
	public void unpackData(PackBuffer kbuf) throws PackException
	{
		// The first byte is the number of fields the sender wrote; fewer than three means a
		// required field is absent.
		byte __length = kbuf.getByte();
		if (__length < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)2))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		flowId_ = kbuf.getLong();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int __nextUsers_size = kbuf.getInt();
		// Counts above 10485760 or below zero are rejected before any list is allocated with that
		// capacity.
		if (__nextUsers_size > 10485760 || __nextUsers_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// With a zero count no list is built, so nextUsers_ keeps its earlier value (null on a
		// fresh object), as when a null list was packed.
		if (__nextUsers_size > 0)
			nextUsers_ = new java.util.ArrayList<DocumentUser>(__nextUsers_size);
		for (int i = 0; i < __nextUsers_size; i++)
		{
			DocumentUser v = new DocumentUser();
			v.unpackData(kbuf);
			nextUsers_.add(v);
		}
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int __fields_size = kbuf.getInt();
		if (__fields_size > 10485760 || __fields_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (__fields_size > 0)
			fields_ = new java.util.ArrayList<DocumentField>(__fields_size);
		for (int i = 0; i < __fields_size; i++)
		{
			DocumentField v = new DocumentField();
			v.unpackData(kbuf);
			fields_.add(v);
		}
		// The fourth field is read only if the sender wrote it; otherwise nextStepId_ is left as
		// it was.
		if (__length >= 4)
		{
			if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			nextStepId_ = kbuf.getInt();
		}
		// fields beyond the known ones are skipped
		for (int i = 4; i < __length; i++)
			kbuf.skipField();
	}
	
}
