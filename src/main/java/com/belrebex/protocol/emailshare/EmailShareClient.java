/*
 * Client stub for the remote EmailShare service, reached through one shared instance from get().
 * Each call comes in two forms: a blocking one that returns an int result and fills
 * caller-supplied holders, and an async one that hands a callback to asyncCall. Short overloads
 * supply a timeout of 10 * 1000 and true for onAppLooper_. Requests pass through a static __pack
 * method that builds an exact-size byte array, and blocking replies pass through a matching
 * __unpack method that turns the ResponseNode into a return code.
 */
package com.belrebex.protocol.emailshare;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.concurrent.locks.ReentrantLock;

public class EmailShareClient extends AaceInvoker {

	/**
	 * Guards creation of uniqInstance; it is static, so all callers share it.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	/**
	 * Volatile so a thread taking the unlocked fast path in get() sees a fully constructed client.
	 */
	private static volatile EmailShareClient uniqInstance = null;

	public static EmailShareClient get()
	{
		// Fast path: once the instance exists, it is returned without locking.
		if (uniqInstance != null)
			return uniqInstance;

		uniqLock_.lock();

		// Re-checked under the lock because another thread may have created the instance between
		// the first check and lock(); without this, two clients could be built.
		if (uniqInstance != null) {
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new EmailShareClient();

		uniqLock_.unlock();
		return uniqInstance;
	}

	/**
	 * Request layout is one argument-count byte (1), the argument's type tag (6 for a packed
	 * object, 3 for a string), then the argument itself.
	 */
	public static byte[] __packGetQnUploadInfo(FileInfo info0) {
		PackBuffer _os_ = new PackBuffer();
		// The array is sized as info0.size() plus the 2 header bytes, so size() must match exactly
		// what packData writes.
		byte[] _data_ = new byte[2+info0.size()];
		_os_.setOutBuffer(_data_);
		_os_.putByte((byte)1);
		_os_.putByte((byte)6);
		info0.packData(_os_);
		return _data_;
	}

	public static byte[] __packShareFile(String file0) {
		PackBuffer _os_ = new PackBuffer();
		// For a string argument the buffer is 2 header bytes plus PackBuffer.stringSize(file0).
		byte[] _data_ = new byte[2+PackBuffer.stringSize(file0)];
		_os_.setOutBuffer(_data_);
		_os_.putByte((byte)1);
		_os_.putByte((byte)3);
		_os_.putString(file0);
		return _data_;
	}

	public static byte[] __packShareImg(String img0) {
		PackBuffer _os_ = new PackBuffer();
		byte[] _data_ = new byte[2+PackBuffer.stringSize(img0)];
		_os_.setOutBuffer(_data_);
		_os_.putByte((byte)1);
		_os_.putByte((byte)3);
		_os_.putString(img0);
		return _data_;
	}

	public static byte[] __packShareMail(EmailShareReq req0) {
		PackBuffer _os_ = new PackBuffer();
		byte[] _data_ = new byte[2+req0.size()];
		_os_.setOutBuffer(_data_);
		_os_.putByte((byte)1);
		_os_.putByte((byte)6);
		req0.packData(_os_);
		return _data_;
	}

	public static byte[] __packShareMailV613(EmailInfo info0) {
		PackBuffer _os_ = new PackBuffer();
		byte[] _data_ = new byte[2+info0.size()];
		_os_.setOutBuffer(_data_);
		_os_.putByte((byte)1);
		_os_.putByte((byte)6);
		info0.packData(_os_);
		return _data_;
	}

	/**
	 * Turns a blocking reply into a result. A nonzero transport retcode is returned as is;
	 * otherwise the body starts with the server's int result, followed by a one-field result
	 * struct that fills info0.
	 */
	public static int __unpackGetQnUploadInfo(ResponseNode rsq_, QnInfo info0) {
		final int retcode_ = rsq_.getRetcode();
		if (retcode_ != 0) {
			return retcode_;
		}

		// -90006 is what the caller gets when the body is too short to hold even the result int.
		int _ret_ = -90006;
		PackBuffer _os_ = new PackBuffer();
		_os_.setInBuffer(rsq_.getRspdata());
		try
		{
			_ret_ = _os_.getInt();
		}
		catch (PackException e)
		{
			return _ret_;
		}

		try
		{
			// The output list must hold at least one field, and that field must be tagged as a
			// packed object (6).
			byte _fcount_ = _os_.getByte();
			if (_fcount_ < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			// With a null info0 a new QnInfo is parsed, which checks the reply but leaves the
			// caller with no parsed data.
			if (info0 == null) 
			{
				 info0 = new QnInfo();
			}
			info0.unpackData(_os_);
		}
		catch (PackException e)
		{
			// A parse failure after a success code becomes -90006, so a caller never sees 0 with
			// unfilled outputs; a nonzero server code is kept as it is.
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Same flow as __unpackGetQnUploadInfo, but the result holds two strings. logourl0 is set
	 * first, then url0, each after its tag-3 check; if the second check fails, logourl0 is already
	 * set.
	 */
	public static int __unpackShareFile(ResponseNode rsq_, StringHolder logourl0, StringHolder url0) {
		final int retcode_ = rsq_.getRetcode();
		if (retcode_ != 0) {
			return retcode_;
		}

		int _ret_ = -90006;
		PackBuffer _os_ = new PackBuffer();
		_os_.setInBuffer(rsq_.getRspdata());
		try
		{
			_ret_ = _os_.getInt();
		}
		catch (PackException e)
		{
			return _ret_;
		}

		try
		{
			byte _fcount_ = _os_.getByte();
			if (_fcount_ < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			logourl0.setValue(_os_.getString());

			if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			url0.setValue(_os_.getString());
		}
		catch (PackException e)
		{
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Like __unpackShareFile, with logoimgurl0 then doctkey0 as the two string outputs.
	 */
	public static int __unpackShareImg(ResponseNode rsq_, StringHolder logoimgurl0, StringHolder doctkey0) {
		final int retcode_ = rsq_.getRetcode();
		if (retcode_ != 0) {
			return retcode_;
		}

		int _ret_ = -90006;
		PackBuffer _os_ = new PackBuffer();
		_os_.setInBuffer(rsq_.getRspdata());
		try
		{
			_ret_ = _os_.getInt();
		}
		catch (PackException e)
		{
			return _ret_;
		}

		try
		{
			byte _fcount_ = _os_.getByte();
			if (_fcount_ < 2) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			logoimgurl0.setValue(_os_.getString());

			if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			doctkey0.setValue(_os_.getString());
		}
		catch (PackException e)
		{
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Needs at least one output field of type 6, which is read into rsp0, or into a new
	 * EmailShareRsp if rsp0 is null.
	 */
	public static int __unpackShareMail(ResponseNode rsq_, EmailShareRsp rsp0) {
		final int retcode_ = rsq_.getRetcode();
		if (retcode_ != 0) {
			return retcode_;
		}

		int _ret_ = -90006;
		PackBuffer _os_ = new PackBuffer();
		_os_.setInBuffer(rsq_.getRspdata());
		try
		{
			_ret_ = _os_.getInt();
		}
		catch (PackException e)
		{
			return _ret_;
		}

		try
		{
			byte _fcount_ = _os_.getByte();
			if (_fcount_ < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)6)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			if (rsp0 == null) 
			{
				 rsp0 = new EmailShareRsp();
			}
			rsp0.unpackData(_os_);
		}
		catch (PackException e)
		{
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Reads a single string output into docUrl0 after the usual result-code handling.
	 */
	public static int __unpackShareMailV613(ResponseNode rsq_, StringHolder docUrl0) {
		final int retcode_ = rsq_.getRetcode();
		if (retcode_ != 0) {
			return retcode_;
		}

		int _ret_ = -90006;
		PackBuffer _os_ = new PackBuffer();
		_os_.setInBuffer(rsq_.getRspdata());
		try
		{
			_ret_ = _os_.getInt();
		}
		catch (PackException e)
		{
			return _ret_;
		}

		try
		{
			byte _fcount_ = _os_.getByte();
			if (_fcount_ < 1) {
				throw new PackException(3, "PACK_LENGTH_ERROR");
			}

			if (!PackBuffer.matchType(_os_.getFieldType().baseType, (byte)3)) {
				throw new PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			docUrl0.setValue(_os_.getString());
		}
		catch (PackException e)
		{
			if (_ret_ == 0) {
				_ret_ = -90006;
			}
		}
		return _ret_;
	}

	/**
	 * Default-argument form: timeout 10 * 1000 and onAppLooper_ true; the boolean is whatever
	 * asyncCall returns.
	 */
	public boolean async_getQnUploadInfo( FileInfo info0, GetQnUploadInfoCallback callback_) {
		return async_getQnUploadInfo(info0,  callback_,  10  * 1000, true );
	}

	public boolean async_shareFile( String file0, ShareFileCallback callback_) {
		return async_shareFile(file0,  callback_,  10  * 1000, true );
	}

	public boolean async_shareImg( String img0, ShareImgCallback callback_) {
		return async_shareImg(img0,  callback_,  10  * 1000, true );
	}

	public boolean async_shareMail( EmailShareReq req0, ShareMailCallback callback_) {
		return async_shareMail(req0,  callback_,  10  * 1000, true );
	}

	public boolean async_shareMailV613( EmailInfo info0, ShareMailV613Callback callback_) {
		return async_shareMailV613(info0,  callback_,  10  * 1000, true );
	}

	/**
	 * Blocking default form; a 0 result means the server reported success and the reply parsed
	 * into info0_1.
	 */
	public int getQnUploadInfo(FileInfo info0, QnInfo info0_1) {
		return getQnUploadInfo(info0, info0_1,  10  * 1000, true );
	}

	public int shareFile(String file0, StringHolder logourl0, StringHolder url0) {
		return shareFile(file0, logourl0, url0,  10  * 1000, true );
	}

	public int shareImg(String img0, StringHolder logoimgurl0, StringHolder doctkey0) {
		return shareImg(img0, logoimgurl0, doctkey0,  10  * 1000, true );
	}

	public int shareMail(EmailShareReq req0, EmailShareRsp rsp0) {
		return shareMail(req0, rsp0,  10  * 1000, true );
	}

	public int shareMailV613(EmailInfo info0, StringHolder docUrl0) {
		return shareMailV613(info0, docUrl0,  10  * 1000, true );
	}

	/**
	 * The service name EmailShare and the method name string identify the remote call; the request
	 * bytes are built here, before asyncCall runs.
	 */
	public boolean async_getQnUploadInfo( FileInfo info0, GetQnUploadInfoCallback callback_, int appTimeout_, boolean onAppLooper_) {
		return asyncCall("EmailShare", "getQnUploadInfo", __packGetQnUploadInfo(info0), callback_, appTimeout_, onAppLooper_);
	}

	public boolean async_shareFile( String file0, ShareFileCallback callback_, int appTimeout_, boolean onAppLooper_) {
		return asyncCall("EmailShare", "shareFile", __packShareFile(file0), callback_, appTimeout_, onAppLooper_);
	}

	public boolean async_shareImg( String img0, ShareImgCallback callback_, int appTimeout_, boolean onAppLooper_) {
		return asyncCall("EmailShare", "shareImg", __packShareImg(img0), callback_, appTimeout_, onAppLooper_);
	}

	public boolean async_shareMail( EmailShareReq req0, ShareMailCallback callback_, int appTimeout_, boolean onAppLooper_) {
		return asyncCall("EmailShare", "shareMail", __packShareMail(req0), callback_, appTimeout_, onAppLooper_);
	}

	public boolean async_shareMailV613( EmailInfo info0, ShareMailV613Callback callback_, int appTimeout_, boolean onAppLooper_) {
		return asyncCall("EmailShare", "shareMailV613", __packShareMailV613(info0), callback_, appTimeout_, onAppLooper_);
	}

	/**
	 * invoke waits for the reply, which is then decoded into info0_1; decoding failures come back
	 * as the int result, not as an exception.
	 */
	public int getQnUploadInfo(FileInfo info0, QnInfo info0_1, int appTimeout_, boolean onAppLooper_) {
		ResponseNode rsq_ = invoke("EmailShare", "getQnUploadInfo", __packGetQnUploadInfo(info0), appTimeout_, onAppLooper_);
		return __unpackGetQnUploadInfo(rsq_, info0_1);

	}

	public int shareFile(String file0, StringHolder logourl0, StringHolder url0, int appTimeout_, boolean onAppLooper_) {
		ResponseNode rsq_ = invoke("EmailShare", "shareFile", __packShareFile(file0), appTimeout_, onAppLooper_);
		return __unpackShareFile(rsq_, logourl0, url0);

	}

	public int shareImg(String img0, StringHolder logoimgurl0, StringHolder doctkey0, int appTimeout_, boolean onAppLooper_) {
		ResponseNode rsq_ = invoke("EmailShare", "shareImg", __packShareImg(img0), appTimeout_, onAppLooper_);
		return __unpackShareImg(rsq_, logoimgurl0, doctkey0);

	}

	public int shareMail(EmailShareReq req0, EmailShareRsp rsp0, int appTimeout_, boolean onAppLooper_) {
		ResponseNode rsq_ = invoke("EmailShare", "shareMail", __packShareMail(req0), appTimeout_, onAppLooper_);
		return __unpackShareMail(rsq_, rsp0);

	}

	public int shareMailV613(EmailInfo info0, StringHolder docUrl0, int appTimeout_, boolean onAppLooper_) {
		ResponseNode rsq_ = invoke("EmailShare", "shareMailV613", __packShareMailV613(info0), appTimeout_, onAppLooper_);
		return __unpackShareMailV613(rsq_, docUrl0);

	}

}
