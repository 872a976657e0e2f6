/*
 * Client for the remote SignatureBackGround service, offering five calls that each follow one
 * path. A static __pack method writes the arguments into an exactly sized byte array, and invoke
 * from the base class sends it under the service and method name. A static __unpack method then
 * decodes the reply into holder and list out-parameters and returns an int status. A nonzero
 * response code is passed straight through without decoding, and get() creates one shared instance
 * lazily.
 */
package com.belrebex.protocol.signaturesrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.protocol.signaturestruct.SigAddSealData;
import com.belrebex.protocol.signaturestruct.SigSealDetail;
import com.belrebex.protocol.signaturestruct.SigSealListData;
import com.belrebex.protocol.signaturestruct.SigUserInfo;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SignatureBackGroundClient extends AaceInvoker
{
	public SignatureBackGroundClient() {}

	/**
	 * Double-checked locking: once the instance exists, the fast path skips the lock. The second
	 * check under the lock stops two threads that both saw null from each creating an instance.
	 */
	public static SignatureBackGroundClient get() {
		if (null != uniqInstance)
		{
			return uniqInstance;
		}
	
		uniqLock_.lock();
		try
		{
			if (null != uniqInstance)
			{
				return uniqInstance;
			}
			uniqInstance = new SignatureBackGroundClient();
		}
		finally
		{
			uniqLock_.unlock();
		}
	
		return uniqInstance;
	}
	/**
	 * Returns the response code unchanged when it is nonzero. Otherwise it reads the service's int
	 * result, then a field count of at least two, then a long and a string, filling the holders in
	 * that order.
	 */
	public static int __unpackAddSealData(ResponseNode _response, LongHolder _outPam0, StringHolder _outPam1)
	{
		int _ret0 = _response.getRetcode();
		if(_ret0 != 0) {
			return _ret0;
		}
		
		PackBuffer buf = new PackBuffer();
		// -90006 is returned if even the leading int cannot be read. When a later step fails, a
		// result of 0 becomes -90006 and any other result is returned as read. Example: a reply of
		// 0 followed by a bad type byte returns -90006, while a reply of 7 followed by a bad type
		// byte returns 7.
		int _ret = -90006;
		buf.setInBuffer(_response.getRspdata());
		try
		{
			_ret = buf.getInt();
			{
				byte padCont = buf.getByte();
				if(padCont < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 2)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
					long tmpLong0 = buf.getLong();
					_outPam0.setValue(tmpLong0);
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
					String tmpString1 = buf.getString();
					_outPam1.setValue(tmpString1);
				}
			}
			return _ret;
		}
		catch(PackException e)
		{
			if(_ret == 0) {
				_ret = -90006;
			}
			return _ret;
		}
	}
	/**
	 * Same scheme as __unpackAddSealData, with a single string field after the result.
	 */
	public static int __unpackDelSealData(ResponseNode _response, StringHolder _outPam0)
	{
		int _ret0 = _response.getRetcode();
		if(_ret0 != 0) {
			return _ret0;
		}
		
		PackBuffer buf = new PackBuffer();
		int _ret = -90006;
		buf.setInBuffer(_response.getRspdata());
		try
		{
			_ret = buf.getInt();
			{
				byte padCont = buf.getByte();
				if(padCont < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
					String tmpString0 = buf.getString();
					_outPam0.setValue(tmpString0);
				}
			}
			return _ret;
		}
		catch(PackException e)
		{
			if(_ret == 0) {
				_ret = -90006;
			}
			return _ret;
		}
	}
	/**
	 * Appends decoded entries to the caller's list without clearing it first. The element count
	 * must lie between 0 and 10485760, or the call takes the length error path.
	 */
	public static int __unpackGetSealDataList(ResponseNode _response, ArrayList<SigSealListData> _outPam0, StringHolder _outPam1)
	{
		int _ret0 = _response.getRetcode();
		if(_ret0 != 0) {
			return _ret0;
		}
		
		PackBuffer buf = new PackBuffer();
		int _ret = -90006;
		buf.setInBuffer(_response.getRspdata());
		try
		{
			_ret = buf.getInt();
			{
				byte padCont = buf.getByte();
				if(padCont < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 4)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int length = buf.getInt();
			if (length > 10485760 || length < 0) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}
			_outPam0.ensureCapacity(length);
			for(int i0 = 0; i0 < length; ++i0) {
						SigSealListData tmpStruct0 = new SigSealListData();
						tmpStruct0.unpackData(buf);
						_outPam0.add(tmpStruct0);
					}
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
					String tmpString1 = buf.getString();
					_outPam1.setValue(tmpString1);
				}
			}
			return _ret;
		}
		catch(PackException e)
		{
			if(_ret == 0) {
				_ret = -90006;
			}
			return _ret;
		}
	}
	/**
	 * Decodes the nested structure in place into the caller's SigSealDetail and then reads a
	 * string into the holder.
	 */
	public static int __unpackGetSealDetail(ResponseNode _response, SigSealDetail _outPam0, StringHolder _outPam1)
	{
		int _ret0 = _response.getRetcode();
		if(_ret0 != 0) {
			return _ret0;
		}
		
		PackBuffer buf = new PackBuffer();
		int _ret = -90006;
		buf.setInBuffer(_response.getRspdata());
		try
		{
			_ret = buf.getInt();
			{
				byte padCont = buf.getByte();
				if(padCont < 2) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if(_outPam0 == null) {
			_outPam0 = new SigSealDetail();
		}
					_outPam0.unpackData(buf);
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
					String tmpString1 = buf.getString();
					_outPam1.setValue(tmpString1);
				}
			}
			return _ret;
		}
		catch(PackException e)
		{
			if(_ret == 0) {
				_ret = -90006;
			}
			return _ret;
		}
	}
	/**
	 * Reads one string field after the result, as __unpackDelSealData does.
	 */
	public static int __unpackSetSealPower(ResponseNode _response, StringHolder _outPam0)
	{
		int _ret0 = _response.getRetcode();
		if(_ret0 != 0) {
			return _ret0;
		}
		
		PackBuffer buf = new PackBuffer();
		int _ret = -90006;
		buf.setInBuffer(_response.getRspdata());
		try
		{
			_ret = buf.getInt();
			{
				byte padCont = buf.getByte();
				if(padCont < 1) {
					throw new PackException(3, "PACK_LENGTH_ERROR");
				}
				{
			byte fieldType = buf.getFieldType().baseType;
			if(!PackBuffer.matchType(fieldType, (byte) 3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
					String tmpString0 = buf.getString();
					_outPam0.setValue(tmpString0);
				}
			}
			return _ret;
		}
		catch(PackException e)
		{
			if(_ret == 0) {
				_ret = -90006;
			}
			return _ret;
		}
	}
	/**
	 * The array length is one count byte, one type byte per argument and each argument's packed
	 * size, giving 3 + longSize + the structure's own size().
	 */
	public static byte[] __packAddSealData(long _inPam0, SigAddSealData _inPam1) 
	{
		PackBuffer buff = new PackBuffer();
		byte[] buf = new byte[3 + PackBuffer.longSize(_inPam0) + _inPam1.size()];
		buff.setOutBuffer(buf);
		byte padCont = 2;
		buff.putByte((byte) padCont);
		buff.putByte((byte) 2);
		long tmpLong0 = _inPam0;
		buff.putLong(tmpLong0);
		buff.putByte((byte) 6);
		_inPam1.packData(buff);
		return buf;
	}
	/**
	 * Writes two longs, each after type byte 2; __packGetSealDetail uses the same layout.
	 */
	public static byte[] __packDelSealData(long _inPam0, long _inPam1) 
	{
		PackBuffer buff = new PackBuffer();
		byte[] buf = new byte[3 + PackBuffer.longSize(_inPam0) + PackBuffer.longSize(_inPam1)];
		buff.setOutBuffer(buf);
		byte padCont = 2;
		buff.putByte((byte) padCont);
		buff.putByte((byte) 2);
		long tmpLong0 = _inPam0;
		buff.putLong(tmpLong0);
		buff.putByte((byte) 2);
		long tmpLong1 = _inPam1;
		buff.putLong(tmpLong1);
		return buf;
	}
	/**
	 * Writes one field: count byte 1, a type byte, then the long, so the array is 2 + longSize
	 * bytes.
	 */
	public static byte[] __packGetSealDataList(long _inPam0) 
	{
		PackBuffer buff = new PackBuffer();
		byte[] buf = new byte[2 + PackBuffer.longSize(_inPam0)];
		buff.setOutBuffer(buf);
		byte padCont = 1;
		buff.putByte((byte) padCont);
		buff.putByte((byte) 2);
		long tmpLong0 = _inPam0;
		buff.putLong(tmpLong0);
		return buf;
	}
	public static byte[] __packGetSealDetail(long _inPam0, long _inPam1) 
	{
		PackBuffer buff = new PackBuffer();
		byte[] buf = new byte[3 + PackBuffer.longSize(_inPam0) + PackBuffer.longSize(_inPam1)];
		buff.setOutBuffer(buf);
		byte padCont = 2;
		buff.putByte((byte) padCont);
		buff.putByte((byte) 2);
		long tmpLong0 = _inPam0;
		buff.putLong(tmpLong0);
		buff.putByte((byte) 2);
		long tmpLong1 = _inPam1;
		buff.putLong(tmpLong1);
		return buf;
	}
	public static byte[] __packSetSealPower(long _inPam0, long _inPam1, ArrayList<SigUserInfo> _inPam2) 
	{
		PackBuffer buff = new PackBuffer();
		// The 3 covers the count byte and the two long type bytes, and the extra 2 covers the
		// list's container and element type bytes. A null list adds one byte, written below as a
		// single zero.
		int size = 3 + PackBuffer.longSize(_inPam0) + 2 + PackBuffer.longSize(_inPam1);
		if(_inPam2 == null) {
			size += 1;
		}
		else {
			size += PackBuffer.intSize(_inPam2.size());
			for (int i1 = 0; i1 < _inPam2.size(); ++i1) {
				size += _inPam2.get(i1).size();
			}
		}
		byte[] buf = new byte[size];
		buff.setOutBuffer(buf);
		byte padCont = 3;
		buff.putByte((byte) padCont);
		buff.putByte((byte) 2);
		long tmpLong0 = _inPam0;
		buff.putLong(tmpLong0);
		buff.putByte((byte) 2);
		long tmpLong1 = _inPam1;
		buff.putLong(tmpLong1);
		// container type, then element type
		buff.putByte((byte) 4);
		buff.putByte((byte) 6);
		{
			ArrayList<SigUserInfo> tmpVector2 = _inPam2;
			if(tmpVector2 == null) {
				buff.putByte((byte) 0);
			}
			else {
				buff.putInt(tmpVector2.size());
				for(int i2 = 0; i2 < tmpVector2.size(); ++i2)
					tmpVector2.get(i2).packData(buff);
			}
		}
		return buf;
	}
	/**
	 * These overloads call the full versions with a timeout of 6000 and blocking set to true.
	 */
	public int addSealData(long _inPam0, SigAddSealData _inPam1, LongHolder _outPam0, StringHolder _outPam1) {
		return addSealData(_inPam0, _inPam1, _outPam0, _outPam1, 6000, true);
	}
	public int delSealData(long _inPam0, long _inPam1, StringHolder _outPam0) {
		return delSealData(_inPam0, _inPam1, _outPam0, 6000, true);
	}
	public int getSealDataList(long _inPam0, ArrayList<SigSealListData> _outPam0, StringHolder _outPam1) {
		return getSealDataList(_inPam0, _outPam0, _outPam1, 6000, true);
	}
	public int getSealDetail(long _inPam0, long _inPam1, SigSealDetail _outPam0, StringHolder _outPam1) {
		return getSealDetail(_inPam0, _inPam1, _outPam0, _outPam1, 6000, true);
	}
	public int setSealPower(long _inPam0, long _inPam1, ArrayList<SigUserInfo> _inPam2, StringHolder _outPam0) {
		return setSealPower(_inPam0, _inPam1, _inPam2, _outPam0, 6000, true);
	}
	/**
	 * Each full version packs its arguments, passes _timeout and _isblock unchanged to invoke and
	 * decodes the response into the out-parameters.
	 */
	public int addSealData(long _inPam0, SigAddSealData _inPam1, LongHolder _outPam0, StringHolder _outPam1, int _timeout, boolean _isblock)
	{
		ResponseNode res = invoke("SignatureBackGround", "addSealData", __packAddSealData(_inPam0, _inPam1), _timeout, _isblock);
		return __unpackAddSealData(res, _outPam0, _outPam1);
	}
	public int delSealData(long _inPam0, long _inPam1, StringHolder _outPam0, int _timeout, boolean _isblock)
	{
		ResponseNode res = invoke("SignatureBackGround", "delSealData", __packDelSealData(_inPam0, _inPam1), _timeout, _isblock);
		return __unpackDelSealData(res, _outPam0);
	}
	public int getSealDataList(long _inPam0, ArrayList<SigSealListData> _outPam0, StringHolder _outPam1, int _timeout, boolean _isblock)
	{
		ResponseNode res = invoke("SignatureBackGround", "getSealDataList", __packGetSealDataList(_inPam0), _timeout, _isblock);
		return __unpackGetSealDataList(res, _outPam0, _outPam1);
	}
	public int getSealDetail(long _inPam0, long _inPam1, SigSealDetail _outPam0, StringHolder _outPam1, int _timeout, boolean _isblock)
	{
		ResponseNode res = invoke("SignatureBackGround", "getSealDetail", __packGetSealDetail(_inPam0, _inPam1), _timeout, _isblock);
		return __unpackGetSealDetail(res, _outPam0, _outPam1);
	}
	public int setSealPower(long _inPam0, long _inPam1, ArrayList<SigUserInfo> _inPam2, StringHolder _outPam0, int _timeout, boolean _isblock)
	{
		ResponseNode res = invoke("SignatureBackGround", "setSealPower", __packSetSealPower(_inPam0, _inPam1, _inPam2), _timeout, _isblock);
		return __unpackSetSealPower(res, _outPam0);
	}
	/**
	 * Volatile, so a thread on the unlocked fast path in get() sees a fully constructed instance.
	 */
	private static volatile SignatureBackGroundClient uniqInstance;
	private static ReentrantLock uniqLock_ = new ReentrantLock();
}
