/*
 * Holds a file's info record and an integer-to-integer stats map, and converts both to and from
 * the PackBuffer wire format. packData writes a field count of 2, then the nested info struct,
 * then the map. unpackData reads them back in the same order, and size() adds up the bytes
 * packData would write, so all three must change together. The nested info record is packed and
 * sized by CloudDiskFileInfo's own methods.
 */
package com.belrebex.protocol.clouddiskstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class CloudDiskFileDetail implements Packable
{
	protected CloudDiskFileInfo info_ = new CloudDiskFileInfo();
	/**
	 * Null until set or decoded; packing a null map writes a single zero byte where the entry
	 * count would go.
	 */
	protected TreeMap<Integer,Integer> stats_;
	
	public CloudDiskFileDetail()
	{
	}
	
	public static ArrayList<String> names() {
		ArrayList<String> ret = new ArrayList<String>(2);
		ret.add("info");
		ret.add("stats");
		return ret;
	}
	
	public CloudDiskFileInfo getInfo()
	{
		return info_;
	}
	
	public TreeMap<Integer,Integer> getStats()
	{
		return stats_;
	}

	@Override
	public void packData(PackBuffer buffer)
	{
		// The field count is fixed at 2, so neither field is ever left out. The 6 before info_ is
		// the code unpackData checks before decoding the nested struct.
		buffer.putByte((byte)2);
		buffer.putByte((byte)6);
		info_.packData(buffer);
		// These three bytes are the map's type tag and its two element types. TreeMap iterates in
		// ascending key order, so entries go out sorted by key.
		buffer.putByte((byte)5);
		buffer.putByte((byte)2);
		buffer.putByte((byte)2);
		if (stats_ == null)
		{
			buffer.putByte((byte)0);
		}
		else
		{
			buffer.putInt(stats_.size());
			for (Map.Entry<Integer, Integer> m : stats_.entrySet())
			{
				buffer.putInt(m.getKey()); 
				buffer.putInt(m.getValue()); 
			}
		}
	}

	@Override
	public void unpackData(PackBuffer buffer) throws PackException
	{
		byte len, type;
		len = buffer.getByte();
		if (len < 2)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		type = 6;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		// An existing info object is reused and decoded into in place, while stats_ below is
		// always replaced by a new map.
		if (null == info_)
			info_ = new CloudDiskFileInfo();
		info_.unpackData(buffer);
		type = 5;
		if (!PackBuffer.matchType(buffer.getFieldType().baseType, type))
		throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		int s_stats = buffer.getInt();
		if (s_stats > 10485760 || s_stats < 0)
			throw new PackException(3, "PACK_LENGTH_ERROR");
		Integer key;
		Integer value;
		stats_ = new TreeMap<Integer,Integer>();
		for (int i0 = 0; i0 < s_stats; i0++)
		{
			key = new Integer(buffer.getInt());
			value = new Integer(buffer.getInt());
			stats_.put(key,value);
		}
		for (int i = 2; i < len; i++)
		{
			buffer.skipField();
		}
	}

	@Override
	public int size()
	{
		int len = 0;
		len += info_.size();
		len += 1;
		len += 1;
		len += 1;
			len += 2;
		if (stats_ == null)
		{
			len += 1;
		}
		else
		{
			len += PackBuffer.intSize(stats_.size());
			for (Map.Entry<Integer, Integer> entry : stats_.entrySet())
			{
				len += PackBuffer.intSize(entry.getKey()); 
				len += PackBuffer.intSize(entry.getValue()); 
			}
		}
		return len;
	}

	public void setInfo(CloudDiskFileInfo o)
	{
		info_ = o;
	}
	
	public void setStats(TreeMap<Integer,Integer> o)
	{
		stats_ = o;
	}
	
	}
