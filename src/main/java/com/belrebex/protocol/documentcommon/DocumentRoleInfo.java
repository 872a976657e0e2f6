/*
 * Encodes and decodes a user ID, a name and a list of integer role codes in PackBuffer's counted
 * field format. All three fields are always written, so the leading count is fixed at 3. size must
 * match the bytes packData writes, and unpackData reads the fields back in the same order,
 * skipping any extra fields a sender adds.
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.Packable;

public class DocumentRoleInfo implements Packable
{
	/**用户ID*/
	protected String uid_;
	/**用户名称*/
	protected String name_;
	/**角色列表*/
	protected java.util.ArrayList<Integer> roles_;
	
	public String getName()
	{
		return name_;
	}
	
	public java.util.ArrayList<Integer> getRoles()
	{
		return roles_;
	}
	
	public String getUid()
	{
		return uid_;
	}
	
	public static java.util.ArrayList<String> names()
	{
		java.util.ArrayList<String> ret = new java.util.ArrayList<String>(3);
		ret.add("uid");
		ret.add("name");
		ret.add("roles");
		return ret;
	}
	
	@Override
	public void packData(PackBuffer kbuf)
	{
		// The field count, then each field as a type byte and a value.
		kbuf.putByte((byte)3);
		kbuf.putByte((byte)3);
		kbuf.putString(uid_);
		kbuf.putByte((byte)3);
		kbuf.putString(name_);
		// List header: type 4, then element type 2 for ints.
		kbuf.putByte((byte)4);
		kbuf.putByte((byte)2);
		// A null list goes out as one zero byte, which is read back as a zero count.
		if (roles_ == null)
			kbuf.putByte((byte)0);
		else
		{
			kbuf.putInt(roles_.size());
			for (int i = 0; i < roles_.size(); i++)
				kbuf.putInt(roles_.get(i));
		}
	}
	
	public void setName(String name)
	{
		name_ = name;
	}
	
	public void setRoles(java.util.ArrayList<Integer> roles)
	{
		roles_ = roles;
	}
	
	public void setUid(String uid)
	{
		uid_ = uid;
	}
	
	@Override
	public int size()
	{
		int __size = 0;
		// 5 is the count byte, the two string type bytes and the two list header bytes.
		__size += (5 + PackBuffer.sizeString(uid_) + PackBuffer.sizeString(name_));
		if (roles_ == null)
			__size += 1;
		else
		{
			__size += PackBuffer.sizeInt(roles_.size());
			for (int i = 0; i < roles_.size(); i++)
				__size += PackBuffer.sizeInt(roles_.get(i));
		}
		return __size;
	}
	
	@Override
	public void unpackData(PackBuffer kbuf) throws PackException
	{
		int __length = kbuf.getByte();
		if (__length < 3)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		uid_ = kbuf.getString();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)3))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		name_ = kbuf.getString();
		if (!PackBuffer.matchType(kbuf.getFieldType().baseType, (byte)4))
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int __roles_size = kbuf.getInt();
		if (__roles_size > 10485760 || __roles_size < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		// A zero count builds no list, so roles_ stays null on a fresh object rather than becoming
		// empty.
		if (__roles_size > 0)
			roles_ = new java.util.ArrayList<Integer>(__roles_size);
		for (int i = 0; i < __roles_size; i++)
		{
			Integer v = new Integer(kbuf.getInt());
			roles_.add(v);
		}
		// fields beyond the known ones are skipped
		for (int i = 3; i < __length; i++)
			kbuf.skipField();
	}
	
}
