/*
 * Client for the remote VirtualCodeSrv batch check of codes, shared as one lazily created
 * instance. Each call packs the code list into a byte array. It then sends it synchronously
 * through invoke or asynchronously through asyncCall. The reply is decoded into a map from code to
 * Boolean, either here or inside the callback.
 */
package com.belrebex.protocol.virtualcodesrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class VirtualCodeSrvClient extends AaceInvoker {

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile VirtualCodeSrvClient uniqInstance = null;
	
	public static byte[] __packIsVirtualCodeValidBatch(ArrayList<String> vcodes) {
		// The fixed header is one param-count byte plus two type bytes. A null list adds one byte
		// for the 0 marker; otherwise the count and each string are sized to match the writes
		// below exactly.
		int packlen = 1+1+1;
		PackBuffer _outBuf = new PackBuffer();
		if(vcodes == null)
			packlen += 1;
		else {
			packlen += PackBuffer.intSize(vcodes.size());
			for(int _index=0; _index<vcodes.size(); ++_index)
				packlen += PackBuffer.stringSize(vcodes.get(_index));
		}
		byte[] __data = new byte[packlen];
		_outBuf.setOutBuffer(__data);

		// pack param count
		_outBuf.putByte((byte) 1);
	
		// pack param type: list of strings
		_outBuf.putByte((byte) 4);
		_outBuf.putByte((byte) 3);
		
		// pack param
		if(vcodes == null) {
			_outBuf.putByte((byte) 0);
		}
		else {
			_outBuf.putInt(vcodes.size());
			for(int _index=0; _index<vcodes.size(); ++_index)
				_outBuf.putString(vcodes.get(_index));
		}

		return __data;
	}

	public static int __unpackIsVirtualCodeValidBatch(ResponseNode rData,TreeMap<String,Boolean> vcodes) {
		int __ret = 0;
		// A transport-level failure is returned as is, and the map is left untouched.
		if(rData.getRetcode() != 0)
			return rData.getRetcode();
		PackBuffer _inBuf = new PackBuffer();
		_inBuf.setInBuffer(rData.getRspdata());
		try	{
			__ret = _inBuf.getInt();
			// The return code is read before the field count, so a code already decoded survives a
			// later decode error.
			if(_inBuf.getByte() < 1)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			if(PackBuffer.matchType(_inBuf.getFieldType().baseType, (byte) 5) == false)
				throw new PackException(5,"PACK_TYPEMATCH_ERROR");

			int _map_len = _inBuf.getInt();
			// A negative count, or one over 10485760 entries, is treated as corrupt before any
			// entry is read.
			if(_map_len > 10485760 || _map_len < 0)
				throw new PackException(3,"PACK_LENGTH_ERROR");

			for(int _map_index=0; _map_index<_map_len; ++_map_index) {
				String key = _inBuf.getString();
				Boolean value = _inBuf.getBoolean();
				vcodes.put(key, value);
			}
		}
		catch(PackException packEx){
			// Entries read before the failure stay in the map. A decode error after a zero return
			// code becomes -90006, while a nonzero server code is kept.
			if(__ret == 0)
				__ret = -90006;
		}
		return __ret;
	}

	public static VirtualCodeSrvClient get() {
		// This fast path takes no lock, and the volatile field makes a published instance visible.
		// The second check under the lock keeps racing callers from building two instances.
		if(uniqInstance != null)
			return uniqInstance;
		uniqLock_.lock();
		if(uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new VirtualCodeSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public boolean async_isVirtualCodeValidBatch(ArrayList<String> vcodes, IsVirtualCodeValidBatchCallback callback) {
		// Both short overloads use timeout 10000 and tryAnother true.
		return this.async_isVirtualCodeValidBatch(vcodes,callback,10000,true);
	}

	public int isVirtualCodeValidBatch(ArrayList<String> vcodes, TreeMap<String,Boolean> resp) {
		return this.isVirtualCodeValidBatch(vcodes,resp,10000,true);
	}

	public boolean async_isVirtualCodeValidBatch(ArrayList<String> vcodes, IsVirtualCodeValidBatchCallback callback, int timeout, boolean tryAnother) {
		return asyncCall("VirtualCodeSrv","isVirtualCodeValidBatch",VirtualCodeSrvClient.__packIsVirtualCodeValidBatch(vcodes), callback, timeout, tryAnother);
	}

	public int isVirtualCodeValidBatch(ArrayList<String> vcodes, TreeMap<String,Boolean> resp, int timeout, boolean tryAnother) {
		ResponseNode rData = invoke("VirtualCodeSrv","isVirtualCodeValidBatch",VirtualCodeSrvClient.__packIsVirtualCodeValidBatch(vcodes), timeout,tryAnother);
		return VirtualCodeSrvClient.__unpackIsVirtualCodeValidBatch(rData,resp);
	}
}
