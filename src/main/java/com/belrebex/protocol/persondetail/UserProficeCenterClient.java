/*
 * Packs requests and decodes responses for seven calls on the remote UserProficeCenter service,
 * each offered synchronously through invoke and asynchronously through asyncCall. Each call pairs
 * a static __packX that builds the request bytes with a static __unpackX that turns the
 * ResponseNode into an int code and, for reads, values written into caller-supplied holders. The
 * callback classes reuse the same __unpackX statics, so both paths decode the same way. One shared
 * instance comes from get(), guarded by a lock and a volatile field. A nonzero transport code is
 * returned untouched; a body whose code cannot be read, or a zero code whose fields fail to
 * decode, yields -90006.
 */
package com.belrebex.protocol.persondetail;

import com.belrebex.base.holder.IntHolder;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.concurrent.locks.ReentrantLock;

/**
* 用户属性
 */
public class UserProficeCenterClient extends AaceInvoker {
	/**
	 * Guards creation of uniqInstance in get(); it is taken only after the unlocked check finds no
	 * instance.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so that a thread seeing it non-null in get()'s unlocked first check also sees a
	 * fully constructed instance.
	 */
	private static volatile UserProficeCenterClient uniqInstance = null;

	/**
	 * Read calls take no arguments, so the request is a fixed single zero byte, shaped the same as
	 * in the other two read packers.
	 */
	public static byte[] __packGetBirthdayAndSex() {
		return new byte[]{0};
	}

	/**
	 * Decodes in three stages: the transport code from getRetcode, then the server's int code at
	 * the head of the body, then a field block of at least two entries. Each entry must pass a
	 * type check before birthday is read as a long and sex as an int, in that order. Holders are
	 * written as each field decodes, so a later failure can leave birthday set and sex untouched.
	 */
	public static int __unpackGetBirthdayAndSex(ResponseNode __response, LongHolder birthday, IntHolder sex) {
		int result = __response.getRetcode();
		// A nonzero transport code is passed through and the body is never parsed, leaving both
		// holders unchanged.
		if (result != 0) { 
			return result;
		}
		PackBuffer buf = new PackBuffer();

		buf.setInBuffer(__response.getRspdata());

		// 设置返回码的默认值
		int retCode = -90006;
		// 读取返回码
		try {	
			retCode = buf.unpackInt();
		}
		catch (PackException e) {
			// If even the leading code cannot be read, the default -90006 is what the caller gets.
			return retCode;
		}

		// Fields are decoded even when the server's code is nonzero; any PackException below stops
		// decoding at that field.
		try {

			// 生日
			if (buf.unpackFieldCount() < 2) {
				// The block must announce at least two fields; any entries beyond the two read
				// here are left unread.
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			// Each field carries a type tag that must match base type 2 before its value is read.
			if(!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			birthday.setValue(buf.unpackLong());

			// 性别
			if(!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sex.setValue(buf.unpackInt());

		}
		catch (PackException e) {
			// A zero code with a bad field block becomes -90006, so callers never see success with
			// unset holders, while a nonzero server code is kept. For example, code 0 with a field
			// count of 1 hits the length error and returns -90006; code 5 with the same block
			// returns 5.
			if (retCode == 0 ) {
				retCode = -90006;
			}				
		}
		return retCode;
	}


	/**
	 * Writes the bytes 1 and 2 followed by the long; the array is sized as 2 plus getLongSize, so
	 * the packing steps and that sum must change together or the buffer will not match.
	 */
	public static byte[] __packSetBirthday(long birthday) {
		PackBuffer buf = new PackBuffer();
		byte []data = new byte[2 + PackBuffer.getLongSize(birthday)];
		buf.setOutBuffer(data);
		buf.packByte((byte)1);
		buf.packByte((byte)2);
		buf.packLong(birthday);
		return data;
	}

	/**
	 * Set calls yield only a code: the transport code if nonzero, otherwise the int at the head of
	 * the body, or -90006 when that int cannot be read. Nothing after it in the body is examined.
	 */
	public static int __unpackSetBirthday(ResponseNode __response) {
		int result = __response.getRetcode();
		if (result != 0) { 
			return result;
		}
		PackBuffer buf = new PackBuffer();

		buf.setInBuffer(__response.getRspdata());

		// 设置返回码的默认值
		int retCode = -90006;
		// 读取返回码
		try {	
			retCode = buf.unpackInt();
		}
		catch (PackException e) {
			return retCode;
		}
	
		return retCode;
	}


	/**
	 * Same layout as __packSetBirthday but with an int value, sized through getIntSize.
	 */
	public static byte[] __packSetSex(int sex) {
		PackBuffer buf = new PackBuffer();
		byte []data = new byte[2 + PackBuffer.getIntSize(sex)];
		buf.setOutBuffer(data);
		buf.packByte((byte)1);
		buf.packByte((byte)2);
		buf.packInt(sex);
		return data;
	}

	/**
	 * Decodes the same way as __unpackSetBirthday.
	 */
	public static int __unpackSetSex(ResponseNode __response) {
		int result = __response.getRetcode();
		if (result != 0) { 
			return result;
		}
		PackBuffer buf = new PackBuffer();

		buf.setInBuffer(__response.getRspdata());

		// 设置返回码的默认值
		int retCode = -90006;
		// 读取返回码
		try {	
			retCode = buf.unpackInt();
		}
		catch (PackException e) {
			return retCode;
		}
	
		return retCode;
	}


	/**
	 * Same fixed one-byte request as the other read calls.
	 */
	public static byte[] __packGetHeightAndWeight() {
		return new byte[]{0};
	}

	/**
	 * Follows __unpackGetBirthdayAndSex, but reads two long fields, height then weight, so a type
	 * failure on weight leaves height already written.
	 */
	public static int __unpackGetHeightAndWeight(ResponseNode __response, LongHolder height, LongHolder weight) {
		int result = __response.getRetcode();
		if (result != 0) { 
			return result;
		}
		PackBuffer buf = new PackBuffer();

		buf.setInBuffer(__response.getRspdata());

		// 设置返回码的默认值
		int retCode = -90006;
		// 读取返回码
		try {	
			retCode = buf.unpackInt();
		}
		catch (PackException e) {
			return retCode;
		}

		try {

			// 身高
			if (buf.unpackFieldCount() < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			height.setValue(buf.unpackLong());

			// 体重
			if(!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			weight.setValue(buf.unpackLong());

		}
		catch (PackException e) {
			// Only a zero code is replaced by -90006; a nonzero server code survives a bad field
			// block.
			if (retCode == 0 ) {
				retCode = -90006;
			}				
		}
		return retCode;
	}


	/**
	 * Same two-byte prefix plus long layout, carrying the height.
	 */
	public static byte[] __packSetHeight(long height) {
		PackBuffer buf = new PackBuffer();
		byte []data = new byte[2 + PackBuffer.getLongSize(height)];
		buf.setOutBuffer(data);
		buf.packByte((byte)1);
		buf.packByte((byte)2);
		buf.packLong(height);
		return data;
	}

	/**
	 * Decodes the same way as the other set calls.
	 */
	public static int __unpackSetHeight(ResponseNode __response) {
		int result = __response.getRetcode();
		if (result != 0) { 
			return result;
		}
		PackBuffer buf = new PackBuffer();

		buf.setInBuffer(__response.getRspdata());

		// 设置返回码的默认值
		int retCode = -90006;
		// 读取返回码
		try {	
			retCode = buf.unpackInt();
		}
		catch (PackException e) {
			return retCode;
		}
	
		return retCode;
	}


	/**
	 * Same two-byte prefix plus long layout, carrying the weight.
	 */
	public static byte[] __packSetWeight(long weight) {
		PackBuffer buf = new PackBuffer();
		byte []data = new byte[2 + PackBuffer.getLongSize(weight)];
		buf.setOutBuffer(data);
		buf.packByte((byte)1);
		buf.packByte((byte)2);
		buf.packLong(weight);
		return data;
	}

	/**
	 * Decodes the same way as the other set calls.
	 */
	public static int __unpackSetWeight(ResponseNode __response) {
		int result = __response.getRetcode();
		if (result != 0) { 
			return result;
		}
		PackBuffer buf = new PackBuffer();

		buf.setInBuffer(__response.getRspdata());

		// 设置返回码的默认值
		int retCode = -90006;
		// 读取返回码
		try {	
			retCode = buf.unpackInt();
		}
		catch (PackException e) {
			return retCode;
		}
	
		return retCode;
	}


	/**
	 * Same fixed one-byte request as the other read calls.
	 */
	public static byte[] __packGetSexAndHW() {
		return new byte[]{0};
	}

	/**
	 * Three-field variant: it needs a count of at least three, then reads sex as an int and height
	 * and weight as longs, in that order, each behind its own type check.
	 */
	public static int __unpackGetSexAndHW(ResponseNode __response, IntHolder sex, LongHolder height, LongHolder weight) {
		int result = __response.getRetcode();
		if (result != 0) { 
			return result;
		}
		PackBuffer buf = new PackBuffer();

		buf.setInBuffer(__response.getRspdata());

		// 设置返回码的默认值
		int retCode = -90006;
		// 读取返回码
		try {	
			retCode = buf.unpackInt();
		}
		catch (PackException e) {
			return retCode;
		}

		try {

			// 性别
			if (buf.unpackFieldCount() < 3) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			if(!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			sex.setValue(buf.unpackInt());

			// 身高
			if(!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			height.setValue(buf.unpackLong());

			// 体重
			if(!PackBuffer.matchType(buf.unpackFieldType().baseType, (byte)2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			weight.setValue(buf.unpackLong());

		}
		catch (PackException e) {
			// Only a zero code is replaced by -90006; a nonzero server code is kept.
			if (retCode == 0 ) {
				retCode = -90006;
			}				
		}
		return retCode;
	}



	/**
	 * Lazy creation with double-checked locking: the unlocked check serves the common case, and
	 * the check repeated under uniqLock_ stops two threads that both saw null from each building
	 * an instance.
	 */
	public static UserProficeCenterClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		// Needed because another thread may have created the instance while this one waited for
		// the lock.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		} else {
			uniqInstance = new UserProficeCenterClient();
		}
		uniqLock_.unlock();
		return uniqInstance;
	}
	
	// 同步接口调用，timeoutMs为超时时间
	public int getBirthdayAndSex(LongHolder birthday, IntHolder sex, int timeoutMs, boolean fromMainThread) {

		// The service and method names go out as strings and must match the server's; the response
		// then goes straight to the shared decoder, which decides which holders get filled.
		ResponseNode __response = invoke("UserProficeCenter", "getBirthdayAndSex", __packGetBirthdayAndSex(), timeoutMs, fromMainThread);

		return __unpackGetBirthdayAndSex(__response, birthday, sex);
	}

	public int getBirthdayAndSex(LongHolder birthday, IntHolder sex) {
		// Every short overload uses these defaults: 10000 as timeoutMs and fromMainThread set to
		// true.
		return getBirthdayAndSex(birthday, sex, 10000, true);
	}

	// 异步接口调用，timeoutMs为超时时间
	public boolean async_getBirthdayAndSex(GetBirthdayAndSexCallback processor, int timeoutMs, boolean fromMainThread) {

		// Sends the same request as the synchronous form; the callback's __process later runs
		// __unpackGetBirthdayAndSex on the response, and the boolean is whatever asyncCall
		// reports.
		return asyncCall("UserProficeCenter", "getBirthdayAndSex", __packGetBirthdayAndSex(), processor, timeoutMs, fromMainThread);

	}

	public boolean async_getBirthdayAndSex(GetBirthdayAndSexCallback processor) {
		return async_getBirthdayAndSex(processor, 10000, true);
	}



	// 同步接口调用，timeoutMs为超时时间
	public int setBirthday(long birthday, int timeoutMs, boolean fromMainThread) {

		// The code returned comes from __unpackSetBirthday, so a nonzero transport code is
		// returned untouched.
		ResponseNode __response = invoke("UserProficeCenter", "setBirthday", __packSetBirthday(birthday), timeoutMs, fromMainThread);

		return __unpackSetBirthday(__response);
	}

	public int setBirthday(long birthday) {
		return setBirthday(birthday, 10000, true);
	}

	// 异步接口调用，timeoutMs为超时时间
	public boolean async_setBirthday(long birthday, SetBirthdayCallback processor, int timeoutMs, boolean fromMainThread) {

		// The result code reaches SetBirthdayCallback.process via __unpackSetBirthday rather than
		// this return value.
		return asyncCall("UserProficeCenter", "setBirthday", __packSetBirthday(birthday), processor, timeoutMs, fromMainThread);

	}

	public boolean async_setBirthday(long birthday, SetBirthdayCallback processor) {
		return async_setBirthday(birthday, processor, 10000, true);
	}



	// 同步接口调用，timeoutMs为超时时间
	public int setSex(int sex, int timeoutMs, boolean fromMainThread) {

		// Packs the int with __packSetSex; the returned code follows the set-call rules of
		// __unpackSetSex.
		ResponseNode __response = invoke("UserProficeCenter", "setSex", __packSetSex(sex), timeoutMs, fromMainThread);

		return __unpackSetSex(__response);
	}

	public int setSex(int sex) {
		return setSex(sex, 10000, true);
	}

	// 异步接口调用，timeoutMs为超时时间
	public boolean async_setSex(int sex, SetSexCallback processor, int timeoutMs, boolean fromMainThread) {

		// The result code reaches SetSexCallback.process once the response is decoded.
		return asyncCall("UserProficeCenter", "setSex", __packSetSex(sex), processor, timeoutMs, fromMainThread);

	}

	public boolean async_setSex(int sex, SetSexCallback processor) {
		return async_setSex(sex, processor, 10000, true);
	}



	// 同步接口调用，timeoutMs为超时时间
	public int getHeightAndWeight(LongHolder height, LongHolder weight, int timeoutMs, boolean fromMainThread) {

		// Height and weight holders are filled only on the paths described in
		// __unpackGetHeightAndWeight.
		ResponseNode __response = invoke("UserProficeCenter", "getHeightAndWeight", __packGetHeightAndWeight(), timeoutMs, fromMainThread);

		return __unpackGetHeightAndWeight(__response, height, weight);
	}

	public int getHeightAndWeight(LongHolder height, LongHolder weight) {
		return getHeightAndWeight(height, weight, 10000, true);
	}

	// 异步接口调用，timeoutMs为超时时间
	public boolean async_getHeightAndWeight(GetHeightAndWeightCallback processor, int timeoutMs, boolean fromMainThread) {

		// The decoded code, height and weight reach GetHeightAndWeightCallback.process, not this
		// boolean.
		return asyncCall("UserProficeCenter", "getHeightAndWeight", __packGetHeightAndWeight(), processor, timeoutMs, fromMainThread);

	}

	public boolean async_getHeightAndWeight(GetHeightAndWeightCallback processor) {
		return async_getHeightAndWeight(processor, 10000, true);
	}



	// 同步接口调用，timeoutMs为超时时间
	public int setHeight(long height, int timeoutMs, boolean fromMainThread) {

		// Packs the long with __packSetHeight and returns the code from __unpackSetHeight.
		ResponseNode __response = invoke("UserProficeCenter", "setHeight", __packSetHeight(height), timeoutMs, fromMainThread);

		return __unpackSetHeight(__response);
	}

	public int setHeight(long height) {
		return setHeight(height, 10000, true);
	}

	// 异步接口调用，timeoutMs为超时时间
	public boolean async_setHeight(long height, SetHeightCallback processor, int timeoutMs, boolean fromMainThread) {

		// The result code reaches SetHeightCallback.process once the response is decoded.
		return asyncCall("UserProficeCenter", "setHeight", __packSetHeight(height), processor, timeoutMs, fromMainThread);

	}

	public boolean async_setHeight(long height, SetHeightCallback processor) {
		return async_setHeight(height, processor, 10000, true);
	}



	// 同步接口调用，timeoutMs为超时时间
	public int setWeight(long weight, int timeoutMs, boolean fromMainThread) {

		// Packs the long with __packSetWeight and returns the code from __unpackSetWeight.
		ResponseNode __response = invoke("UserProficeCenter", "setWeight", __packSetWeight(weight), timeoutMs, fromMainThread);

		return __unpackSetWeight(__response);
	}

	public int setWeight(long weight) {
		return setWeight(weight, 10000, true);
	}

	// 异步接口调用，timeoutMs为超时时间
	public boolean async_setWeight(long weight, SetWeightCallback processor, int timeoutMs, boolean fromMainThread) {

		// The result code reaches SetWeightCallback.process once the response is decoded.
		return asyncCall("UserProficeCenter", "setWeight", __packSetWeight(weight), processor, timeoutMs, fromMainThread);

	}

	public boolean async_setWeight(long weight, SetWeightCallback processor) {
		return async_setWeight(weight, processor, 10000, true);
	}



	// 同步接口调用，timeoutMs为超时时间
	public int getSexAndHW(IntHolder sex, LongHolder height, LongHolder weight, int timeoutMs, boolean fromMainThread) {

		// The three holders may be partly filled on a nonzero return, in the order sex, height,
		// weight.
		ResponseNode __response = invoke("UserProficeCenter", "getSexAndHW", __packGetSexAndHW(), timeoutMs, fromMainThread);

		return __unpackGetSexAndHW(__response, sex, height, weight);
	}

	public int getSexAndHW(IntHolder sex, LongHolder height, LongHolder weight) {
		return getSexAndHW(sex, height, weight, 10000, true);
	}

	// 异步接口调用，timeoutMs为超时时间
	public boolean async_getSexAndHW(GetSexAndHWCallback processor, int timeoutMs, boolean fromMainThread) {

		// The decoded code and the three values reach GetSexAndHWCallback.process, not this
		// boolean.
		return asyncCall("UserProficeCenter", "getSexAndHW", __packGetSexAndHW(), processor, timeoutMs, fromMainThread);

	}

	public boolean async_getSexAndHW(GetSexAndHWCallback processor) {
		// Uses the same 10000 timeout and main-thread flag as the other short overloads.
		return async_getSexAndHW(processor, 10000, true);
	}

}
