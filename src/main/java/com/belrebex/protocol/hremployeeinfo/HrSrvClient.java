/*
 * Client for the HrSrv service's getEmployeePhotoUrl operation, shared as a single lazily created
 * instance. The blocking and asynchronous calls both encode the request with
 * __packGetEmployeePhotoUrl. The blocking call decodes the reply itself with
 * __unpackGetEmployeePhotoUrl, and GetEmployeePhotoUrlCallback applies the same decoder to
 * asynchronous replies. Overloads without timeout and proxy arguments use 5000 and true.
 */
package com.belrebex.protocol.hremployeeinfo;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.StringHolder;

import java.util.concurrent.locks.ReentrantLock;

public class HrSrvClient extends AaceInvoker{

	private static ReentrantLock	uniqLock_		= new ReentrantLock();
	private static volatile HrSrvClient	uniqInstance	= null;

	public static byte[] __packGetEmployeePhotoUrl( String userId, String userName ){
		PackBuffer pb = new PackBuffer();
		int bsize = 0;
		// Three bytes cover the field-count byte and one type byte before each string. The
		// strings' own sizes are added next, so the array is filled exactly.
		bsize += 3;
		bsize += PackBuffer.sizeOfString( userId );
		bsize += PackBuffer.sizeOfString( userName );
		byte[] _pb = new byte[bsize];
		pb.setOutBuffer( _pb );
		pb.putByte( (byte) 2 );
		pb.putByte( (byte) 3 );
		pb.putString( userId );

		pb.putByte( (byte) 3 );
		pb.putString( userName );
		return _pb;
	}

	public static int __unpackGetEmployeePhotoUrl( ResponseNode rsp, StringHolder _urlSmall,
			StringHolder _urlLarge ){
		int retcode = rsp.getRetcode();
		// A nonzero code on the response node is returned as it is, without reading the payload.
		if( retcode != 0 ) return retcode;

		PackBuffer _pb = new PackBuffer();
		_pb.setInBuffer( rsp.getRspdata() );
		try {
			// The payload starts with the service's own return code, which is read before the
			// fields.
			retcode = _pb.getInt();
		} catch( PackException e ) {
			// error code for a response that cannot be unpacked
			return -90006;
		}
		try {
			byte __fldnum = _pb.getByte();
			// At least two fields are required, and any extra fields are not read.
			if( __fldnum < 2 ) throw new PackException( 3, "PACK_LENGTH_ERROR" );

			if( !PackBuffer.matchType( _pb.getFieldType().baseType, (byte) 3 ) )

				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

			_urlSmall.setValue( _pb.getString() );

			if( !PackBuffer.matchType( _pb.getFieldType().baseType, (byte) 3 ) )

				throw new PackException( 5, "PACK_TYPEMATCH_ERROR" );

			_urlLarge.setValue( _pb.getString() );

			return retcode;
		} catch( PackException e1 ) {
			// A decode failure after the code was read returns that code when it is nonzero,
			// otherwise -90006. The small URL may already have been set by then.
			return retcode != 0 ? retcode : -90006;
		}
	}

	public static HrSrvClient get(){
		// Double-checked creation: the volatile field lets the fast path skip the lock, and the
		// second check under the lock stops two threads from creating separate instances.
		if( uniqInstance != null ) return uniqInstance;
		uniqLock_.lock();
		if( uniqInstance != null ){
			uniqLock_.unlock();
			return uniqInstance;
		}
		uniqInstance = new HrSrvClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	public boolean async_getEmployeePhotoUrl( String userId, String userName,
			GetEmployeePhotoUrlCallback callback ){
		return async_getEmployeePhotoUrl( userId, userName, callback, 5000, true );
	}

	public int getEmployeePhotoUrl( String userId, String userName, StringHolder _urlSmall,
			StringHolder _urlLarge ){
		return getEmployeePhotoUrl( userId, userName, _urlSmall, _urlLarge, 5000, true );
	}

	public boolean async_getEmployeePhotoUrl( String userId, String userName,
			GetEmployeePhotoUrlCallback callback, int timeout, boolean useProxy ){
		return asyncCall( "HrSrv", "getEmployeePhotoUrl", __packGetEmployeePhotoUrl( userId,
				userName ), callback, timeout, useProxy );
	}

	public int getEmployeePhotoUrl( String userId, String userName, StringHolder _urlSmall,
			StringHolder _urlLarge, int timeout, boolean useProxy ){
		ResponseNode rsp = null;
		rsp = invoke( "HrSrv", "getEmployeePhotoUrl", __packGetEmployeePhotoUrl( userId, userName ),
				timeout, useProxy );
		return __unpackGetEmployeePhotoUrl( rsp, _urlSmall, _urlLarge );
	}

}
