/*
 * Converts each call to the RedPacket service into bytes and back. A static __pack method builds
 * the request body, the inherited invoke or asyncCall sends it under a method name, and a static
 * __unpack method reads the returned ResponseNode into the caller's holders and lists. Each sync
 * method is that pack, invoke and unpack chain; each async variant sends the same bytes with a
 * callback and unpacks nothing itself. A request body is a field count byte followed by a tag byte
 * before each field. A reply body starts with an int result code, then uses the same count-and-tag
 * layout, and one shared client is reached through get().
 */
package com.belrebex.protocol.redpackage;

import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class RedPacketClient extends AaceInvoker
{
	/**
	 * Serializes creation of the shared client in get(); uniqInstance stays null until the first
	 * get() call.
	 */
	private static ReentrantLock	uniqLock_ = new ReentrantLock();
	private static RedPacketClient	uniqInstance = null;
	
	/**
	 * The array is allocated before anything is written, so its size must match the writes
	 * exactly: 2 bytes for the field count (1) and the tag, plus the packed string. Any field
	 * added below must also be added to this sum.
	 */
	public static byte[] __packCheckOpenMobile(String mobile)
	{
		PackBuffer packbuf = new PackBuffer();
		
		byte[] data = new byte[2+PackBuffer.stringSize(mobile)];
		packbuf.setOutBuffer(data);
		packbuf.putByte((byte)1);
		packbuf.putByte((byte)3);
		packbuf.putString(mobile);
		
		return data;
	}
	
	/**
	 * Same one-field layout as __packCheckOpenMobile, with a long in place of the string.
	 */
	public static byte[] __packConvert(long value)
	{
		PackBuffer packbuf = new PackBuffer();
		
		byte[] data = new byte[2+PackBuffer.longSize(value)];
		packbuf.setOutBuffer(data);
		packbuf.putByte((byte)1);
		packbuf.putByte((byte)2);
		packbuf.putLong(value);
		
		return data;
	}
	
	/**
	 * The layout is count 1, list tag, element tag, element count, then each string. The base 2
	 * covers the count and list tag. A non-null list adds 1 for the element tag plus the packed
	 * size of its count, so two numbers take 2 + 1 + intSize(2) + both stringSizes. A null list
	 * adds 2: the element tag and a single 0 byte in place of the count.
	 */
	public static byte[] __packGetActivatedUser(ArrayList<String> mobileList)
	{
		PackBuffer packbuf = new PackBuffer();
		
		int paclen = 2;
		if(mobileList == null)
			paclen += 2;
		else
		{
			paclen += 1 + PackBuffer.intSize(mobileList.size());
			for(int i=0; i<mobileList.size(); ++i)
				paclen += PackBuffer.stringSize(mobileList.get(i));
		}
		byte[] data = new byte[paclen];
		packbuf.setOutBuffer(data);
		packbuf.putByte((byte)1);
		packbuf.putByte((byte)4);
		packbuf.putByte((byte)3);
		// This branch has to mirror the sizing above; the null case writes exactly the two bytes
		// counted for it, and no element strings follow.
		if(mobileList == null)
			packbuf.putByte((byte)0);
		else
		{
			packbuf.putInt(mobileList.size());
			for(int i=0; i<mobileList.size(); ++i)
				packbuf.putString(mobileList.get(i));
		}
		
		return data;
	}
	
	/**
	 * A call with no arguments sends one byte: a field count of 0 with no fields after it.
	 */
	public static byte[] __packGetConvertValue()
	{
		byte[] data = new byte[1];
		data[0] = 0;
		return data;
	}
	
	/**
	 * Same empty body as __packGetConvertValue.
	 */
	public static byte[] __packGetPackets()
	{
		byte[] data = new byte[1];
		data[0] = 0;
		return data;
	}
	
	public static byte[] __packGetPacketsCount()
	{
		byte[] data = new byte[1];
		data[0] = 0;
		return data;
	}
	
	/**
	 * Two string fields: count 2, then tag 3 and a string for each, so the overhead is 3 bytes
	 * beyond the two string sizes.
	 */
	public static byte[] __packGetPassword(String authstr, String password)
	{
		PackBuffer packbuf = new PackBuffer();
		
		byte[] data = new byte[3+PackBuffer.stringSize(authstr)+PackBuffer.stringSize(password)];
		packbuf.setOutBuffer(data);
		packbuf.putByte((byte)2);
		packbuf.putByte((byte)3);
		packbuf.putString(authstr);
		packbuf.putByte((byte)3);
		packbuf.putString(password);
		
		return data;
	}
	
	public static byte[] __packGetUserConverts()
	{
		byte[] data = new byte[1];
		data[0] = 0;
		return data;
	}
	
	/**
	 * Three fields give 4 bytes of overhead, one count plus one tag per field; money is written
	 * last as a long.
	 */
	public static byte[] __packInputPassword(String authstr, String outRedId, long money)
	{
		PackBuffer packbuf = new PackBuffer();
		
		byte[] data = new byte[4+PackBuffer.stringSize(authstr)+PackBuffer.stringSize(outRedId)+PackBuffer.longSize(money)];
		packbuf.setOutBuffer(data);
		packbuf.putByte((byte)3);
		packbuf.putByte((byte)3);
		packbuf.putString(authstr);
		packbuf.putByte((byte)3);
		packbuf.putString(outRedId);
		packbuf.putByte((byte)2);
		packbuf.putLong(money);
		
		return data;
	}
	
	public static byte[] __packOpenPacket()
	{
		byte[] data = new byte[1];
		data[0] = 0;
		return data;
	}
	
	/**
	 * A nonzero node.getRetcode() is returned at once with the holders untouched. Otherwise the
	 * body's first int is the service's own code and becomes the return value, and fields are read
	 * after it in packed order. A PackException from a short body, a low count or a wrong tag
	 * turns a 0 code into -90006 but keeps a nonzero one. For example, code 0 with count 1 returns
	 * -90006 and sets neither holder.
	 */
	public static int __unpackCheckOpenMobile(ResponseNode node, BooleanHolder enabled, BooleanHolder verified)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			// The count must cover both fields read below; a larger count is accepted and the
			// extra fields are left unread.
			if(packbuf.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			enabled.setValue(packbuf.getBoolean());
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)1))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			verified.setValue(packbuf.getBoolean());
		}
		catch (PackException e)
		{
			// Holders set before the failure keep their new values, so callers should check the
			// code before using them.
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	/**
	 * Only the result code is read. A body too short for that int leaves retcode at 0, which then
	 * becomes -90006.
	 */
	public static int __unpackConvert(ResponseNode node)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	public static int __unpackGetActivatedUser(ResponseNode node, ArrayList<String> userList)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packbuf.getInt();
			// Counts outside 0..10485760 fail as a length error before ensureCapacity can reserve
			// room for them.
			if(size > 10485760 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			userList.ensureCapacity(size);
			// Strings are appended, so entries already in userList stay ahead of the new ones.
			for(int i = 0; i < size; ++i)
				userList.add(packbuf.getString());
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	/**
	 * Reads a list of longs, then a balance. The balance is set only after the whole list has been
	 * read, so a failure inside the list leaves it unchanged.
	 */
	public static int __unpackGetConvertValue(ResponseNode node, ArrayList<Long> convertList, LongHolder balance)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packbuf.getInt();
			if(size > 10485760 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			convertList.ensureCapacity(size);
			for(int i = 0; i < size; ++i)
				convertList.add(new Long(packbuf.getLong()));
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			balance.setValue(packbuf.getLong());
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	public static int __unpackGetPackets(ResponseNode node, ArrayList<UserRedPacketInfo> packetList, LongHolder balance)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packbuf.getInt();
			if(size > 10485760 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			packetList.ensureCapacity(size);
			// Each UserRedPacketInfo reads its own fields from the shared buffer and advances it,
			// so the balance tag is matched only after the last element has consumed its bytes.
			for(int i = 0; i < size; ++i)
			{
				UserRedPacketInfo obj = new UserRedPacketInfo();
				obj.unpackData(packbuf);
				packetList.add(obj);
			}
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			balance.setValue(packbuf.getLong());
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	public static int __unpackGetPacketsCount(ResponseNode node, IntHolder count)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			count.setValue(packbuf.getInt());
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	/**
	 * The reply order is expiry long first, then password string; passwd stays unchanged if
	 * reading the long fails.
	 */
	public static int __unpackGetPassword(ResponseNode node, LongHolder expTime, StringHolder passwd)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)2))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			expTime.setValue(packbuf.getLong());
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			passwd.setValue(packbuf.getString());
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	public static int __unpackGetUserConverts(ResponseNode node, ArrayList<UserRedPacketConvertInfo> convertList)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int size = packbuf.getInt();
			if(size > 10485760 || size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			convertList.ensureCapacity(size);
			for(int i = 0; i < size; ++i)
			{
				UserRedPacketConvertInfo obj = new UserRedPacketConvertInfo();
				obj.unpackData(packbuf);
				convertList.add(obj);
			}
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	/**
	 * The reply's two strings go into the caller's holders, which are separate from the authstr
	 * and outRedId arguments that inputPassword sends.
	 */
	public static int __unpackInputPassword(ResponseNode node, StringHolder authstr, StringHolder password)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 2)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			authstr.setValue(packbuf.getString());
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)3))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			password.setValue(packbuf.getString());
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	public static int __unpackOpenPacket(ResponseNode node, UserRedPacketInfo packetinfo)
	{
		int retcode = node.getRetcode();
		if(retcode != 0)
			return retcode;
			
		PackBuffer packbuf = new PackBuffer();
		packbuf.setInBuffer(node.getRspdata());
		
		try
		{
			retcode = packbuf.getInt();
			
			if(packbuf.getByte() < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
				
			if(!PackBuffer.matchType(packbuf.getField().type, (byte)6))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			// When packetinfo is null, the reply is parsed into a temporary object and then
			// dropped, so the body is still validated and only the code reaches the caller.
			UserRedPacketInfo objs = (packetinfo==null)?new UserRedPacketInfo():packetinfo;
			objs.unpackData(packbuf);
		}
		catch (PackException e)
		{
			if(retcode == 0)
				retcode = -90006;
		}
		
		return retcode;
	}
	
	/**
	 * Checks without the lock first, then again under it. A thread that waited on the lock while
	 * another created the instance returns that instance instead of making a second one; the early
	 * return unlocks as well.
	 */
	public static RedPacketClient get()
	{
		if(uniqInstance != null) return uniqInstance;
		
		uniqLock_.lock();
		if(uniqInstance != null) { uniqLock_.unlock(); return uniqInstance; }
		
		uniqInstance = new RedPacketClient();
		uniqLock_.unlock();
		
		return uniqInstance;
	}
	
	/**
	 * Overloads without timeout arguments use 10000 ms and readnow true.
	 */
	public int checkOpenMobile(String mobile, BooleanHolder enabled, BooleanHolder verified)
    {
        return checkOpenMobile(mobile, enabled, verified, 10000, true);
    }

    /**
     * The ResponseNode from invoke goes straight to the unpacker, and the unpacker's code is the
     * return value.
     */
    public int checkOpenMobile(String mobile, BooleanHolder enabled, BooleanHolder verified, int timeoutMillsec, boolean readnow)
    {
        return __unpackCheckOpenMobile(invoke("RedPacket", "checkOpenMobile", __packCheckOpenMobile(mobile), timeoutMillsec, readnow), enabled, verified);
    }
    
    public boolean async_checkOpenMobile(String mobile, CheckOpenMobileCallback callback)
    {
        return async_checkOpenMobile(mobile, callback, 10000, true);
    }

    /**
     * Returns asyncCall's result for the same request bytes; this method reads no reply fields.
     */
    public boolean async_checkOpenMobile(String mobile, CheckOpenMobileCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "checkOpenMobile", __packCheckOpenMobile(mobile), callback, timeoutMillsec, readnow);
    }
    
    public int getPassword(String authstr, String password, LongHolder expTime, StringHolder passwd)
    {
        return getPassword(authstr, password, expTime, passwd, 10000, true);
    }

    public int getPassword(String authstr, String password, LongHolder expTime, StringHolder passwd, int timeoutMillsec, boolean readnow)
    {
        return __unpackGetPassword(invoke("RedPacket", "getPassword", __packGetPassword(authstr, password), timeoutMillsec, readnow), expTime, passwd);
    }
    
    public boolean async_getPassword(String authstr, String password, GetPasswordCallback callback)
    {
        return async_getPassword(authstr, password, callback, 10000, true);
    }

    public boolean async_getPassword(String authstr, String password, GetPasswordCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "getPassword", __packGetPassword(authstr, password), callback, timeoutMillsec, readnow);
    }
    
    public int inputPassword(String authstr, String outRedId, long money, StringHolder authString, StringHolder password)
    {
        return inputPassword(authstr, outRedId, money, authString, password, 10000, true);
    }

    public int inputPassword(String authstr, String outRedId, long money, StringHolder authString, StringHolder password, int timeoutMillsec, boolean readnow)
    {
        // The authstr argument is sent to the service, while the reply's strings land in
        // authString and password.
        return __unpackInputPassword(invoke("RedPacket", "inputPassword", __packInputPassword(authstr, outRedId, money), timeoutMillsec, readnow), authString, password);
    }
    
    public boolean async_inputPassword(String authstr, String outRedId, long money, InputPasswordCallback callback)
    {
        return async_inputPassword(authstr, outRedId, money, callback, 10000, true);
    }

    public boolean async_inputPassword(String authstr, String outRedId, long money, InputPasswordCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "inputPassword", __packInputPassword(authstr, outRedId, money), callback, timeoutMillsec, readnow);
    }
    
    public int getPackets(ArrayList<UserRedPacketInfo> packetList, LongHolder balance)
    {
        return getPackets(packetList, balance, 10000, true);
    }

    public int getPackets(ArrayList<UserRedPacketInfo> packetList, LongHolder balance, int timeoutMillsec, boolean readnow)
    {
        // packetList is appended to and never cleared, so reusing one list across calls
        // accumulates entries.
        return __unpackGetPackets(invoke("RedPacket", "getPackets", __packGetPackets(), timeoutMillsec, readnow), packetList, balance);
    }
    
    public boolean async_getPackets(GetPacketsCallback callback)
    {
        return async_getPackets(callback, 10000, true);
    }

    public boolean async_getPackets(GetPacketsCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "getPackets", __packGetPackets(), callback, timeoutMillsec, readnow);
    }
    
    public int getPacketsCount(IntHolder count)
    {
        return getPacketsCount(count, 10000, true);
    }

    public int getPacketsCount(IntHolder count, int timeoutMillsec, boolean readnow)
    {
        return __unpackGetPacketsCount(invoke("RedPacket", "getPacketsCount", __packGetPacketsCount(), timeoutMillsec, readnow), count);
    }
    
    public boolean async_getPacketsCount(GetPacketsCountCallback callback)
    {
        return async_getPacketsCount(callback, 10000, true);
    }

    public boolean async_getPacketsCount(GetPacketsCountCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "getPacketsCount", __packGetPacketsCount(), callback, timeoutMillsec, readnow);
    }
    
    public int convert(long value)
    {
        return convert(value, 10000, true);
    }

    public int convert(long value, int timeoutMillsec, boolean readnow)
    {
        // Only the result code comes back; no other value is read from the reply.
        return __unpackConvert(invoke("RedPacket", "convert", __packConvert(value), timeoutMillsec, readnow));
    }
    
    public boolean async_convert(long value, ConvertCallback callback)
    {
        return async_convert(value, callback, 10000, true);
    }

    public boolean async_convert(long value, ConvertCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "convert", __packConvert(value), callback, timeoutMillsec, readnow);
    }
    
    public int getUserConverts(ArrayList<UserRedPacketConvertInfo> convertList)
    {
        return getUserConverts(convertList, 10000, true);
    }

    public int getUserConverts(ArrayList<UserRedPacketConvertInfo> convertList, int timeoutMillsec, boolean readnow)
    {
        return __unpackGetUserConverts(invoke("RedPacket", "getUserConverts", __packGetUserConverts(), timeoutMillsec, readnow), convertList);
    }
    
    public boolean async_getUserConverts(GetUserConvertsCallback callback)
    {
        return async_getUserConverts(callback, 10000, true);
    }

    public boolean async_getUserConverts(GetUserConvertsCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "getUserConverts", __packGetUserConverts(), callback, timeoutMillsec, readnow);
    }
    
    public int openPacket(UserRedPacketInfo packetinfo)
    {
        return openPacket(packetinfo, 10000, true);
    }

    public int openPacket(UserRedPacketInfo packetinfo, int timeoutMillsec, boolean readnow)
    {
        // packetinfo may be null, in which case the returned code is the only result.
        return __unpackOpenPacket(invoke("RedPacket", "openPacket", __packOpenPacket(), timeoutMillsec, readnow), packetinfo);
    }
    
    public boolean async_openPacket(OpenPacketCallback callback)
    {
        return async_openPacket(callback, 10000, true);
    }

    public boolean async_openPacket(OpenPacketCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "openPacket", __packOpenPacket(), callback, timeoutMillsec, readnow);
    }
    
    public int getConvertValue(ArrayList<Long> convertList, LongHolder balance)
    {
        return getConvertValue(convertList, balance, 10000, true);
    }

    public int getConvertValue(ArrayList<Long> convertList, LongHolder balance, int timeoutMillsec, boolean readnow)
    {
        return __unpackGetConvertValue(invoke("RedPacket", "getConvertValue", __packGetConvertValue(), timeoutMillsec, readnow), convertList, balance);
    }
    
    public boolean async_getConvertValue(GetConvertValueCallback callback)
    {
        return async_getConvertValue(callback, 10000, true);
    }

    public boolean async_getConvertValue(GetConvertValueCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "getConvertValue", __packGetConvertValue(), callback, timeoutMillsec, readnow);
    }
    
    public int getActivatedUser(ArrayList<String> mobileList, ArrayList<String> userList)
    {
        return getActivatedUser(mobileList, userList, 10000, true);
    }

    public int getActivatedUser(ArrayList<String> mobileList, ArrayList<String> userList, int timeoutMillsec, boolean readnow)
    {
        // mobileList may be null and is then sent with a count of 0.
        return __unpackGetActivatedUser(invoke("RedPacket", "getActivatedUser", __packGetActivatedUser(mobileList), timeoutMillsec, readnow), userList);
    }
    
    public boolean async_getActivatedUser(ArrayList<String> mobileList, GetActivatedUserCallback callback)
    {
        return async_getActivatedUser(mobileList, callback, 10000, true);
    }

    public boolean async_getActivatedUser(ArrayList<String> mobileList, GetActivatedUserCallback callback, int timeoutMillsec, boolean readnow)
    {
        return asyncCall("RedPacket", "getActivatedUser", __packGetActivatedUser(mobileList), callback, timeoutMillsec, readnow);
    }
}
