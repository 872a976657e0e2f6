/*
 * Client for a remote service named YunpanSearch with two calls, bigSearch and smallSearch. For
 * each call, a static pack method serializes the arguments into an exactly sized byte array. A
 * static unpack method turns the ResponseNode into a return code plus a list of FileInfo. The
 * blocking methods pass the packed request to invoke and unpack the reply directly, while the
 * async methods hand it to asyncCall with a callback that unpacks it; get supplies one shared
 * instance.
 */
package com.belrebex.protocol.yunpansearch;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class YunpanSearchClient extends AaceInvoker {

	static public byte[] __packBigSearch(ArrayList<Long> fileIds, String key,
			int offset) {
		PackBuffer _os_ = new PackBuffer();
		// The exact size is totalled first and the array is allocated to it, so every pack below
		// needs a matching term here.
		int _reqSize_ = 0;
		_reqSize_ += 1 + 1;
		if (fileIds == null)
			_reqSize_ += 1 + 1;
		else {
			_reqSize_ += 1 + PackBuffer.sizeInt(fileIds.size());
			for (int _i_ = 0; _i_ < fileIds.size(); ++_i_)
				_reqSize_ += PackBuffer.sizeLong(fileIds.get(_i_));
		}
		_reqSize_ += 1 + PackBuffer.sizeString(key);
		_reqSize_ += 1 + PackBuffer.sizeInt(offset);
		byte[] _pac_ = new byte[_reqSize_];
		_os_.setOutBuffer(_pac_);
		// Argument count 3, then the list's tag 4 and its element tag 2, followed by the element
		// count and the ids.
		_os_.packByte((byte) 3);
		_os_.packByte((byte) 4);
		_os_.packByte((byte) 2);
		if (fileIds == null)
			_os_.packByte((byte) 0);
		else {
			_os_.packInt(fileIds.size());
			for (int _i_ = 0; _i_ < fileIds.size(); ++_i_)
				_os_.packLong(fileIds.get(_i_));
		}
		_os_.packByte((byte) 3);
		_os_.packString(key);
		_os_.packByte((byte) 2);
		_os_.packInt(offset);
		return _pac_;
	}

	static public byte[] __packSmallSearch(long orgId, long parentId,
			int offset, String key, int pageSize) {
		PackBuffer _os_ = new PackBuffer();
		int _reqSize_ = 0;
		_reqSize_ += 1;
		_reqSize_ += 1 + PackBuffer.sizeLong(orgId);
		_reqSize_ += 1 + PackBuffer.sizeLong(parentId);
		_reqSize_ += 1 + PackBuffer.sizeInt(offset);
		_reqSize_ += 1 + PackBuffer.sizeString(key);
		_reqSize_ += 1 + PackBuffer.sizeInt(pageSize);
		byte[] _pac_ = new byte[_reqSize_];
		_os_.setOutBuffer(_pac_);
		// Argument count 5. The size above is this byte plus one tag byte and the value size for
		// each of the five arguments.
		_os_.packByte((byte) 5);
		_os_.packByte((byte) 2);
		_os_.packLong(orgId);
		_os_.packByte((byte) 2);
		_os_.packLong(parentId);
		_os_.packByte((byte) 2);
		_os_.packInt(offset);
		_os_.packByte((byte) 3);
		_os_.packString(key);
		_os_.packByte((byte) 2);
		_os_.packInt(pageSize);
		return _pac_;
	}

	static public int __unpackBigSearch(ResponseNode _node_,
			ArrayList<FileInfo> respData) {
		// A non-zero transport code is returned as is, and respData is left untouched.
		int _retcode_ = _node_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;
		PackBuffer _is_ = new PackBuffer();
		_is_.setInBuffer(_node_.getRspdata());
		try {
			// The payload starts with the service's own return code, which replaces the zero
			// transport code.
			_retcode_ = _is_.unpackInt();
			byte _len_ = _is_.unpackByte();
			if (_len_ < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
					(byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int respData_size = _is_.unpackInt();
			// Rejects negative counts and counts above 10485760 before ensureCapacity can allocate
			// for them.
			if (respData_size > 10485760 || respData_size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			respData.ensureCapacity(respData_size);
			// For a count of 3, three FileInfo records are decoded back to back, each reading its
			// own field count and tags.
			for (int respData_i = 0; respData_i < respData_size; ++respData_i) {
				FileInfo _info_ = new FileInfo();
				_info_.unpackData(_is_);
				respData.add(_info_);
			}
		} catch (PackException e) {
			// response could not be unpacked
			if (_retcode_ == 0)
				_retcode_ = -90006;
		}
		return _retcode_;
	}

	static public int __unpackSmallSearch(ResponseNode _node_,
			ArrayList<FileInfo> respData) {
		// Same decoding as __unpackBigSearch. If a PackException is thrown partway, respData keeps
		// the records already added, and a zero code becomes -90006.
		int _retcode_ = _node_.getRetcode();
		if (_retcode_ != 0)
			return _retcode_;
		PackBuffer _is_ = new PackBuffer();
		_is_.setInBuffer(_node_.getRspdata());
		try {
			_retcode_ = _is_.unpackInt();
			byte _len_ = _is_.unpackByte();
			if (_len_ < 1)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			if (!PackBuffer.matchType(_is_.unpackFieldType().baseType,
					(byte) 4))
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			int respData_size = _is_.unpackInt();
			if (respData_size > 10485760 || respData_size < 0)
				throw new PackException(3, "PACK_LENGTH_ERROR");
			respData.ensureCapacity(respData_size);
			for (int respData_i = 0; respData_i < respData_size; ++respData_i) {
				FileInfo _info_ = new FileInfo();
				_info_.unpackData(_is_);
				respData.add(_info_);
			}
		} catch (PackException e) {
			// response could not be unpacked
			if (_retcode_ == 0)
				_retcode_ = -90006;
		}
		return _retcode_;
	}

	/**
	 * Double-checked creation: the unlocked read serves the common case, and the second read under
	 * uniqLock_ keeps two threads that both saw null from each creating an instance.
	 */
	public static YunpanSearchClient get() {
		if (uniqInstance != null) {
			return uniqInstance;
		}
		uniqLock_.lock();
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new YunpanSearchClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public boolean async_bigSearch(ArrayList<Long> fileIds, String key,
			int offset, BigSearchCallback _cb_) {
		// The short overloads use a timeout of 10000 and oneway true.
		return async_bigSearch(fileIds, key, offset, _cb_, 10000,
				true);
	}

	public boolean async_smallSearch(long orgId, long parentId, int offset,
			String key, int pageSize, SmallSearchCallback _cb_) {
		return async_smallSearch(orgId, parentId, offset, key, pageSize, _cb_,
				10000, true);
	}

	public int bigSearch(ArrayList<Long> fileIds, String key, int offset,
			ArrayList<FileInfo> respData) {
		return bigSearch(fileIds, key, offset, respData, 10000,
				true);
	}

	public int smallSearch(long orgId, long parentId, int offset, String key,
			int pageSize, ArrayList<FileInfo> respData) {
		return smallSearch(orgId, parentId, offset, key, pageSize, respData,
				10000, true);
	}

	public boolean async_bigSearch(ArrayList<Long> fileIds, String key,
			int offset, BigSearchCallback _cb_, int _timeout_, boolean _oneway_) {
		// _cb_ is passed as the ResponseProcessor whose __process unpacks the reply into FileInfo
		// records.
		return asyncCall("YunpanSearch", "bigSearch",
				__packBigSearch(fileIds, key, offset), _cb_, _timeout_,
				_oneway_);
	}

	public boolean async_smallSearch(long orgId, long parentId, int offset,
			String key, int pageSize, SmallSearchCallback _cb_, int _timeout_,
			boolean _oneway_) {
		return asyncCall("YunpanSearch", "smallSearch",
				__packSmallSearch(orgId, parentId, offset, key, pageSize),
				_cb_, _timeout_, _oneway_);
	}

	public int bigSearch(ArrayList<Long> fileIds, String key, int offset,
			ArrayList<FileInfo> respData, int _timeout_, boolean _oneway_) {
		// Blocks in invoke, then decodes the reply into the caller's respData and returns the
		// resulting code.
		ResponseNode _node_ = invoke("YunpanSearch", "bigSearch",
				__packBigSearch(fileIds, key, offset), _timeout_, _oneway_);
		return __unpackBigSearch(_node_, respData);
	}

	public int smallSearch(long orgId, long parentId, int offset, String key,
			int pageSize, ArrayList<FileInfo> respData, int _timeout_,
			boolean _oneway_) {
		ResponseNode _node_ = invoke("YunpanSearch", "smallSearch",
				__packSmallSearch(orgId, parentId, offset, key, pageSize),
				_timeout_, _oneway_);
		return __unpackSmallSearch(_node_, respData);
	}

	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * volatile, so a thread that reads it outside the lock in get sees a fully constructed
	 * instance.
	 */
	private static volatile YunpanSearchClient uniqInstance = null;
}
