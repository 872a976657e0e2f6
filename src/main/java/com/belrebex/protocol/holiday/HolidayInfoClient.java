/*
 * Client for a remote object named "HolidayInfo". Each public call packs its arguments into an
 * exactly sized byte array with PackBuffer, sends it through the inherited invoke with the object
 * id and a method name, and decodes the ResponseNode into caller-supplied holders, returning an
 * int code. Encoding writes a parameter-count byte, then type tags and values, in the same order
 * the length was summed. Decoding returns a nonzero transport retcode at once; otherwise it reads
 * a leading int code, then any typed output, and maps parse failures to -90006 unless the code
 * read is already nonzero. Callers share one instance through get().
 */
package com.belrebex.protocol.holiday;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.protocol.holidaystruct.HolidayBasicInfo;
import com.belrebex.protocol.holidaystruct.HolidayDesc;
import com.belrebex.protocol.holidaystruct.HolidayDetail;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class HolidayInfoClient extends AaceInvoker{
	/**
	 * Guards only the first creation of the shared instance in get().
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile, so a thread that sees a non-null value in get()'s unlocked check also sees a fully
	 * constructed object.
	 */
	private static volatile HolidayInfoClient uniqInstance = null;

	/**
	 * Double-checked locking: the unlocked check is the fast path after creation, and the second
	 * check under the lock stops two racing threads from each creating an instance.
	 */
	public static HolidayInfoClient get()
	{
		if(null != uniqInstance){
			return uniqInstance;
		}
		uniqLock_.lock();
		if(null != uniqInstance){
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new HolidayInfoClient();
		uniqLock_.unlock();
		return uniqInstance;
	}
	/**
	 * Layout is count byte 1, type byte 6, then hdInfo's own packed form; hdInfo.size() must equal
	 * what packData writes so the array is filled exactly.
	 */
	public static byte[] __packAddHolidayDesc(HolidayDesc hdInfo)
	{
		// 计算reqdata的长度
		int length = 0;
		length += hdInfo.size();

		// 参数个数和参数类型各占1字节
		length += 2;

		byte[] data = new byte[length];
		PackBuffer pk = new PackBuffer();
		pk.setOutBuffer(data);
		// 写入参数个数
		pk.putByte((byte) 1);
		// 写入参数类型
		pk.putByte((byte) 6);
		// 开始保存各参数
		hdInfo.packData(pk);
		return data;
	}
	
	/**
	 * Layout is count byte 1, type byte 2, then the long; sizeLong gives the encoded width of day.
	 */
	public static byte[] __packCheckWorkDay(long day)
	{
		// 计算reqdata的长度
		int length = 0;
		length +=PackBuffer.sizeLong(day);

		// 参数个数和参数类型各占1字节
		length += 2;

		byte[] data = new byte[length];
		PackBuffer pk = new PackBuffer();
		pk.setOutBuffer(data);
		// 写入参数个数
		pk.putByte((byte) 1);
		// 写入参数类型
		pk.putByte((byte) 2);
		// 开始保存各参数
		pk.putLong(day);
		return data;
	}
	
	/**
	 * The three header bytes are the count, the list tag 4 and the element tag 2, all written
	 * before the size.
	 */
	public static byte[] __packCheckWorkDays(ArrayList<Long> dayList)
	{
		// 计算reqdata的长度：参数个数、参数类型和元素类型各占1字节
		int length = 3;
		// A null list is sized as one byte and later written as a single 0 byte, so a null list
		// yields a four-byte array: 1, 4, 2, 0.
		if (null == dayList) 
		{
			length += 1;
		}
		else
		{
			length += PackBuffer.sizeInt(dayList.size());
			// Each element is unboxed here and again when written, so a null element throws
			// NullPointerException.
			for(int i=0;i<dayList.size();i++){
				length += PackBuffer.sizeLong(dayList.get(i));
			}
		}

		byte[] data = new byte[length];
		PackBuffer pk = new PackBuffer();
		pk.setOutBuffer(data);
		// 写入参数个数
		pk.putByte((byte) 1);
		// 写入参数类型
		pk.putByte((byte) 4);
		// 写入元素类型
		pk.putByte((byte) 2);
		// 开始保存各参数
		if (null == dayList) 
		{
			// null列表只写入长度0
			pk.putByte((byte) 0);
		}
		else
		{
			pk.putInt(dayList.size());
			for(int i=0;i<dayList.size();i++){
				pk.putLong(dayList.get(i));
			}
		}
		return data;
	}
	
	public static byte[] __packGetHolidayDetail(long day)
	{
		// 计算reqdata的长度
		int length = 0;
		length +=PackBuffer.sizeLong(day);

		// 参数个数和参数类型各占1字节
		length += 2;

		byte[] data = new byte[length];
		PackBuffer pk = new PackBuffer();
		pk.setOutBuffer(data);
		// 写入参数个数
		pk.putByte((byte) 1);
		// 写入参数类型
		pk.putByte((byte) 2);
		// 开始保存各参数
		pk.putLong(day);
		return data;
	}

	/**
	 * Each parameter carries its own type byte, unlike the single-argument packers. When workday
	 * is false it is left out and the count stays 2; when true, two more bytes are reserved and
	 * the count becomes 3.
	 */
	public static byte[] __packGetHolidayInfos(long beginDay,long endDay,boolean workday)
	{
		byte opType  = 2;// 参数个数，workday为false时不序列化
		// 计算reqdata的长度
		int length = 0;
		length += 1; // OBJ_TYPE
		length +=PackBuffer.sizeLong(beginDay);
		length += 1; // OBJ_TYPE
		length +=PackBuffer.sizeLong(endDay);
		// This test and the one before writing must agree, or the array length would not match the
		// bytes written.
		if(true==workday){
			opType  = 3;
			length +=2;
		}
		// 参数个数占1字节
		length += 1;

		byte[] data = new byte[length];
		PackBuffer pk = new PackBuffer();
		pk.setOutBuffer(data);
		// 写入参数个数
		pk.putByte(opType);
		// 开始保存各参数
		pk.putByte((byte) 2);
		pk.putLong(beginDay);
		pk.putByte((byte) 2);
		pk.putLong(endDay);
		if(true==workday){
			pk.putByte((byte) 1);
			pk.putBoolean(workday);
		}
		return data;
	}
	
	/**
	 * Same layout as __packGetHolidayInfos, except the second value is an int; it is still tagged
	 * 2 and sized with sizeInt.
	 */
	public static byte[] __packGetHolidayInfosWithCount(long beginDay,int count,boolean workday)
	{
		byte opType  = 2;// 参数个数，workday为false时不序列化
		// 计算reqdata的长度
		int length = 0;
		length += 1; // OBJ_TYPE
		length +=PackBuffer.sizeLong(beginDay);
		length += 1; // OBJ_TYPE
		length +=PackBuffer.sizeInt(count);
		if(true==workday){
			opType  = 3;
			length +=2;
		}

		// 参数个数占1字节
		length += 1;

		byte[] data = new byte[length];
		PackBuffer pk = new PackBuffer();
		pk.setOutBuffer(data);
		// 写入参数个数
		pk.putByte(opType);
		// 开始保存各参数 
		pk.putByte((byte) 2);
		pk.putLong(beginDay);
		pk.putByte((byte) 2);
		pk.putInt(count);
		if(true==workday){
			pk.putByte((byte) 1);
			pk.putBoolean(workday);
		}
		return data;
	}
	
	/**
	 * Three tagged parameters: day as tag 2, then title and the content in bytes, both as tag 3;
	 * the count byte is 3.
	 */
	public static byte[] __packImportHolidays(long day,String title,String bytes)
	{
		// 计算reqdata的长度
		int length = 0;
		length += 1; // OBJ_TYPE
		length +=PackBuffer.sizeLong(day);
		length += 1; // OBJ_TYPE
		length +=PackBuffer.sizeString(title);
		length += 1; // OBJ_TYPE
		length +=PackBuffer.sizeString(bytes);

		// 参数个数占1字节
		length += 1;

		byte[] data = new byte[length];
		PackBuffer pk = new PackBuffer();
		pk.setOutBuffer(data);
		// 写入参数个数
		pk.putByte((byte) 3);
		// 开始保存各参数

		// day
		pk.putByte((byte) 2);
		pk.putLong(day);
		
		// title
		pk.putByte((byte) 3);
		pk.putString(title);
		
		// content
		pk.putByte((byte) 3);
		pk.putString(bytes);
		return data;
	}


	/**
	 * Reads only the leading int code from the response, because this call returns no other data;
	 * -90006 means even that int could not be read.
	 */
	public static int __unpackAddHolidayDesc(ResponseNode rn)
	{
		int result;
		// 检查ResponseNode
		result = rn.getRetcode();
		if(result != 0)
		{
			// 此处检查retCode是在检查ResponseNode，非常规返回参数检查
			return result;
		}

		PackBuffer pk = new PackBuffer();
		pk.setInBuffer(rn.getRspdata());

		try
		{
			// 先解析系统级返回码
			result = pk.getInt();
		} catch (PackException e1) {
			result = -90006;
			return result;
		}

		return result;


	}

	/**
	 * After the code, reads a byte giving the number of output fields (at least 1), then a field
	 * header that must match type 1 before the boolean is read. isWork is set only when every step
	 * succeeds.
	 */
	public static int __unpackCheckWorkDay(ResponseNode rn,BooleanHolder isWork)
	{
		int result;
		// 检查ResponseNode
		result = rn.getRetcode();
		if(result != 0)
		{
			// 此处检查retCode是在检查ResponseNode，非常规返回参数检查
			return result;
		}

		PackBuffer pk = new PackBuffer();
		pk.setInBuffer(rn.getRspdata());

		try
		{
			// 先解析系统级返回码
			result = pk.getInt();
		} catch (PackException e1) {
			result = -90006;
			return result;
		}

		// Runs once; the loop only scopes the try block.
		do
		{

			boolean retoptype = false;
			try{
				int len = pk.getByte();
				if(len < 1)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 1))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				retoptype = pk.getBoolean();
				isWork.setValue(retoptype);
			} catch (PackException e) {
				// 如果业务有错误码，则以业务错误码优先
				if(result == 0)
				{
					result = -90006;
				}
			}

		}while(false);
		return result;


	}
	
	/**
	 * Expects a type-5 map after the code, made of an int size and then pairs of long key and
	 * boolean value. isWorks is not cleared first: new pairs are added to what it already holds, a
	 * repeated key keeps the last value, and pairs read before a failure stay in the map.
	 */
	public static int __unpackCheckWorkDays(ResponseNode rn,TreeMap<Long,Boolean> isWorks)
	{
		int result;
		// 检查ResponseNode
		result = rn.getRetcode();
		if(result != 0)
		{
			// 此处检查retCode是在检查ResponseNode，非常规返回参数检查
			return result;
		}

		PackBuffer pk = new PackBuffer();
		pk.setInBuffer(rn.getRspdata());

		try
		{
			// 先解析系统级返回码
			result = pk.getInt();
		} catch (PackException e1) {
			result = -90006;
			return result;
		}

		do
		{

			try{
				int len = pk.getByte();
				if(len < 1)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 5))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				
				int size = 0;

				// 解析Map's Size字段
				size = pk.getInt();
				// Bounds the count to 0..10485760 so a corrupt size is rejected before the loop
				// runs.
				if(size > 10485760 || size < 0)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				for(int i=0 ; i<size; i++)
				{
					// 由于Map的key规定是LONG型的，因此这里直接进行拆包，无需考虑动态解析问题
					Long key = pk.getLong();
					Boolean boolValue = pk.getBoolean();
					isWorks.put(key, boolValue);	
				}
			} catch (PackException e) {
				// 如果业务有错误码，则以业务错误码优先
				if(result == 0)
				{
					result = -90006;
				}
			}

		}while(false);
		return result;


	}
	
	/**
	 * Expects a type-6 structure after the code and decodes it into the caller's holiday object.
	 */
	public static int __unpackGetHolidayDetail(ResponseNode rn,HolidayDetail holiday)
	{
		int result;
		// 检查ResponseNode
		result = rn.getRetcode();
		if(result != 0)
		{
			// 此处检查retCode是在检查ResponseNode，非常规返回参数检查
			return result;
		}

		PackBuffer pk = new PackBuffer();
		pk.setInBuffer(rn.getRspdata());

		try
		{
			// 先解析系统级返回码
			result = pk.getInt();
		} catch (PackException e1) {
			result = -90006;
			return result;
		}

		do
		{

			try{
				int len = pk.getByte();
				if(len < 1)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 6))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				HolidayDetail tempholiday = holiday;
				// With a null holiday the data is decoded into a throwaway object, so parse errors
				// are still reported but the values are lost.
				if(holiday==null)
					tempholiday = new HolidayDetail();
				tempholiday.unpackData(pk);
			} catch (PackException e) {
				// 如果业务有错误码，则以业务错误码优先
				if(result == 0)
				{
					result = -90006;
				}
			}

		}while(false);
		return result;


	}
	
	/**
	 * Expects a type-4 list after the code: an int size, then that many HolidayBasicInfo records.
	 * Records are appended to holidays without clearing it, and records decoded before a failure
	 * stay in the list.
	 */
	public static int __unpackGetHolidayInfos(ResponseNode rn,ArrayList<HolidayBasicInfo> holidays)
	{
		int result;
		// 检查ResponseNode
		result = rn.getRetcode();
		if(result != 0)
		{
			// 此处检查retCode是在检查ResponseNode，非常规返回参数检查
			return result;
		}

		PackBuffer pk = new PackBuffer();
		pk.setInBuffer(rn.getRspdata());

		try
		{
			// 先解析系统级返回码
			result = pk.getInt();
		} catch (PackException e1) {
			result = -90006;
			return result;
		}

		do
		{

			try{
				int len = pk.getByte();
				if(len < 1)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 4))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				
				int size = 0;

				// 解析List's Size字段
				size = pk.getInt();
				if(size > 10485760 || size < 0)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				// Reserves room once for the whole bounded size, so adding the records does not
				// resize the list.
				holidays.ensureCapacity(size);
				for(int i=0 ; i<size; i++)
				{
					HolidayBasicInfo holidaysTemp = new HolidayBasicInfo();
		            holidaysTemp.unpackData(pk);
		            holidays.add(holidaysTemp);
				}
			} catch (PackException e) {
				// 如果业务有错误码，则以业务错误码优先
				if(result == 0)
				{
					result = -90006;
				}
			}

		}while(false);
		return result;


	}
	
	/**
	 * Decodes the same list format as __unpackGetHolidayInfos, with the same append and bound
	 * rules.
	 */
	public static int __unpackGetHolidayInfosWithCount(ResponseNode rn,ArrayList<HolidayBasicInfo> holidays)
	{
		int result;
		// 检查ResponseNode
		result = rn.getRetcode();
		if(result != 0)
		{
			// 此处检查retCode是在检查ResponseNode，非常规返回参数检查
			return result;
		}

		PackBuffer pk = new PackBuffer();
		pk.setInBuffer(rn.getRspdata());

		try
		{
			// 先解析系统级返回码
			result = pk.getInt();
		} catch (PackException e1) {
			result = -90006;
			return result;
		}

		do
		{

			try{
				int len = pk.getByte();
				if(len < 1)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				if(!PackBuffer.matchType(pk.getFieldType().baseType, (byte) 4))
				{
					throw new PackException(5, "PACK_TYPEMATCH_ERROR");
				}
				
				int size = 0;

				// 解析List's Size字段
				size = pk.getInt();
				if(size > 10485760 || size < 0)
				{
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				holidays.ensureCapacity(size);
				for(int i=0 ; i<size; i++)
				{
		            HolidayBasicInfo holidaysTemp = new HolidayBasicInfo();
		            holidaysTemp.unpackData(pk);
		            holidays.add(holidaysTemp);
				}
			} catch (PackException e) {
				// 如果业务有错误码，则以业务错误码优先
				if(result == 0)
				{
					result = -90006;
				}
			}

		}while(false);
		return result;


	}

	/**
	 * Like __unpackAddHolidayDesc, only the leading int code is read.
	 */
	public static int __unpackImportHolidays(ResponseNode rn)
	{
		int result;
		// 检查ResponseNode
		result = rn.getRetcode();
		if(result != 0)
		{
			// 此处检查retCode是在检查ResponseNode，非常规返回参数检查
			return result;
		}

		PackBuffer pk = new PackBuffer();
		pk.setInBuffer(rn.getRspdata());

		try
		{
			// 先解析系统级返回码
			result = pk.getInt();
		} catch (PackException e1) {
			result = -90006;
			return result;
		}

		return result;
	}

	/**
	 * Uses a timeout of 10000 and bcheck true.
	 */
	public int getHolidayInfos(long beginDay,long endDay,boolean workday,ArrayList<HolidayBasicInfo> holidays)
	{
		return getHolidayInfos(beginDay,endDay,workday,holidays,10000,true);
	}
	
	/**
	 * Packs the arguments, sends them under object id "HolidayInfo" and the method name, then
	 * decodes the reply into holidays. timeout and bcheck go to invoke unchanged.
	 */
	public int getHolidayInfos(long beginDay,long endDay,boolean workday,ArrayList<HolidayBasicInfo> holidays,int timeout,boolean bcheck)
	{
		int __result;
		byte[] data = null;

		String objectId = "HolidayInfo";
		String methodName = "getHolidayInfos";

		data = __packGetHolidayInfos(beginDay,endDay,workday);
		ResponseNode rn = invoke(objectId, methodName, data, timeout, bcheck);
		__result = __unpackGetHolidayInfos(rn, holidays);
		return __result;
	}
	
	/**
	 * Uses a timeout of 10000 and bcheck true.
	 */
	public int getHolidayInfosWithCount(long beginDay,int count,boolean workday,ArrayList<HolidayBasicInfo> holidays)
	{
		return getHolidayInfosWithCount(beginDay,count,workday,holidays,10000,true);
	}
	
	/**
	 * Same pack, invoke and unpack sequence, with count taking the place of an end day.
	 */
	public int getHolidayInfosWithCount(long beginDay,int count,boolean workday,ArrayList<HolidayBasicInfo> holidays,int timeout,boolean bcheck)
	{
		int __result;
		byte[] data = null;

		String objectId = "HolidayInfo";
		String methodName = "getHolidayInfosWithCount";

		data = __packGetHolidayInfosWithCount(beginDay,count,workday);
		ResponseNode rn = invoke(objectId, methodName, data, timeout, bcheck);
		__result = __unpackGetHolidayInfosWithCount(rn, holidays);
		return __result;
	}
	
	/**
	 * Uses a timeout of 10000 and bcheck true.
	 */
	public int getHolidayDetail(long day,HolidayDetail holiday)
	{
		return getHolidayDetail(day,holiday,10000,true);
	}
	
	/**
	 * Sends the day, then fills holiday from the reply; see __unpackGetHolidayDetail for what
	 * happens on null.
	 */
	public int getHolidayDetail(long day,HolidayDetail holiday,int timeout,boolean bcheck)
	{
		int __result;
		byte[] data = null;

		String objectId = "HolidayInfo";
		String methodName = "getHolidayDetail";

		data = __packGetHolidayDetail(day);
		ResponseNode rn = invoke(objectId, methodName, data, timeout, bcheck);
		__result = __unpackGetHolidayDetail(rn, holiday);
		return __result;
	}
	
	/**
	 * Uses a timeout of 10000 and bcheck true.
	 */
	public int checkWorkDay(long day, BooleanHolder isWork)
	{
		return checkWorkDay(day,isWork,10000,true);
	}
	
	/**
	 * Uses a timeout of 10000 and bcheck true.
	 */
	public int checkWorkDays(ArrayList<Long> dayList, TreeMap<Long,Boolean> isWorks)
	{
		return checkWorkDays(dayList,isWorks,10000,true);
	}
	
	/**
	 * isWork is written only when a boolean is fully decoded, so check the returned code before
	 * reading it.
	 */
	public int checkWorkDay(long day, BooleanHolder isWork,int timeout,boolean bcheck)
	{
		int __result;
		byte[] data = null;

		String objectId = "HolidayInfo";
		String methodName = "checkWorkDay";

		data = __packCheckWorkDay(day);
		ResponseNode rn = invoke(objectId, methodName, data, timeout, bcheck);
		__result = __unpackCheckWorkDay(rn, isWork);
		return __result;
	}
	
	/**
	 * Results are added to isWorks keyed by the day value read back from the reply.
	 */
	public int checkWorkDays(ArrayList<Long> dayList, TreeMap<Long,Boolean> isWorks,int timeout,boolean bcheck)
	{
		int __result;
		byte[] data = null;

		String objectId = "HolidayInfo";
		String methodName = "checkWorkDays";

		data = __packCheckWorkDays(dayList);
		ResponseNode rn = invoke(objectId, methodName, data, timeout, bcheck);
		__result = __unpackCheckWorkDays(rn, isWorks);
		return __result;
	}
	
	/**
	 * Uses a timeout of 10000 and bcheck true.
	 */
	public int addHolidayDesc(HolidayDesc hd)
	{
		return addHolidayDesc(hd,10000,true);
	}

	/**
	 * Only the returned code reports the outcome.
	 */
	public int addHolidayDesc(HolidayDesc hd, int timeout,boolean bcheck)
	{
		int __result;
		byte[] data = null;

		String objectId = "HolidayInfo";
		String methodName = "addHolidayDesc";

		data = __packAddHolidayDesc(hd);
		ResponseNode rn = invoke(objectId, methodName, data, timeout, bcheck);
		__result = __unpackAddHolidayDesc(rn);
		return __result;
	}
	/**
	 * Uses a timeout of 10000 and bcheck true; key is sent as the day parameter.
	 */
	public int importHolidays(long key,String title,String bytes)
	{
		return importHolidays(key,title,bytes,10000,true);
	}
	
	/**
	 * Sends key, title and the content string as three tagged parameters, and returns only the
	 * code.
	 */
	public int importHolidays(long key,String title,String bytes, int timeout,boolean bcheck)
	{
		int __result;
		byte[] data = null;

		String objectId = "HolidayInfo";
		String methodName = "importHolidays";

		data = __packImportHolidays(key,title,bytes);
		ResponseNode rn = invoke(objectId, methodName, data, timeout, bcheck);
		__result = __unpackImportHolidays(rn);
		return __result;
	}

}
