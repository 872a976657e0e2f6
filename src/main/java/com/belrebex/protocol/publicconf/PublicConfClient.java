/*
 * Client for the PublicConf service's checkDomainData and checkTypeData calls, shared through a
 * lazily created instance. Each call packs its arguments with a static __pack method and sends
 * them either with invoke, which blocks, or with asyncCall, which takes a callback. The matching
 * __unpack method then decodes the reply into a version holder and a string map supplied by the
 * caller. The short overloads fix the timeout at 10000 and allow queuing. The result is the
 * transport code, -90006 for a body that cannot be decoded, or the service's own result.
 */
package com.belrebex.protocol.publicconf;

/**
 * 协议通信客户端
 */
public class PublicConfClient extends com.belrebex.base.component.aace.handler.AaceInvoker
{
	private static java.util.concurrent.locks.ReentrantLock uniqLock_ = new java.util.concurrent.locks.ReentrantLock();
	private static PublicConfClient uniqInstance = null;


	public static PublicConfClient get()
	{
		// Once the instance exists, this fast path returns it without taking the lock.
		if(null != PublicConfClient.uniqInstance)
		{
			return PublicConfClient.uniqInstance;
		}

		PublicConfClient.uniqLock_.lock();

		// Checked again under the lock so that a thread which passed the first check while another
		// thread was constructing does not create a second instance.
		if(null != PublicConfClient.uniqInstance)
		{
			PublicConfClient.uniqLock_.unlock();
			return PublicConfClient.uniqInstance;
		}

		PublicConfClient.uniqInstance = new PublicConfClient();
		PublicConfClient.uniqLock_.unlock();

		return PublicConfClient.uniqInstance;
	}


	public static byte[] __packCheckDomainData(long version)
	{
		com.belrebex.base.component.aace.packer.PackBuffer s = new com.belrebex.base.component.aace.packer.PackBuffer();
		// The array is sized exactly: one count byte, one tag byte and the packed size of the
		// long. Writing any more would overrun it.
		byte[] sp = new byte[2 + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(version)] ;
		s.setOutBuffer(sp);

		// NumOfField
		s.packByte((byte)1);

		// Field: version
		s.packByte((byte)2);
		s.packLong(version);


		return sp;
	}

	public static byte[] __packCheckTypeData(int type, long version)
	{
		com.belrebex.base.component.aace.packer.PackBuffer s = new com.belrebex.base.component.aace.packer.PackBuffer();
		// The 3 is the count byte plus one tag byte for each of the two fields.
		byte[] sp = new byte[3 + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfInt(type) + com.belrebex.base.component.aace.packer.PackBuffer.sizeOfLong(version)] ;
		s.setOutBuffer(sp);

		// NumOfField
		byte sizeOfNumOfField = 2;
		s.packByte((byte)sizeOfNumOfField);

		// Field: type
		s.packByte((byte)2);
		s.packInt(type);

		// Field: version
		s.packByte((byte)2);
		s.packLong(version);


		return sp;
	}

	public static int __unpackCheckDomainData(com.belrebex.base.component.aace.model.ResponseNode resNode, com.belrebex.base.holder.LongHolder version, java.util.TreeMap<String, String> config)
	{
		int _ret = resNode.getRetcode();
		// A non-zero transport code is returned unchanged, the body is never read and version and
		// config stay untouched.
		if(_ret != 0)
		{
			return _ret;
		}

		com.belrebex.base.component.aace.packer.PackBuffer rs = new com.belrebex.base.component.aace.packer.PackBuffer();
		rs.setInBuffer(resNode.getRspdata());

		int ret;
		try
		{
			// The service's own result int comes before the struct. If even that cannot be read,
			// the call reports -90006.
			ret = rs.unpackInt();
		}
		catch(com.belrebex.base.component.aace.packer.PackException ex)
		{
			return -90006;
		}
		try
		{
			// NumOfField
			int numOfField = rs.unpackByte();
			// Fewer than two fields fails here, and the catch below turns that failure into a
			// return code.
			if(numOfField < 2)
			{
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			// Field: version
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(rs.unpackFieldType().baseType, (byte) 2))
			{
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			version.setValue(rs.unpackLong());

			// Field: config
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(rs.unpackFieldType().baseType, (byte) 5))
			{
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int config_size = rs.unpackInt();
			// Negative counts and counts above 10485760 are rejected before the loop, so a corrupt
			// count cannot drive a huge loop.
			if(config_size > 10485760 || config_size < 0)
			{
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			for(int i = 0; i < config_size; i++)
			{
				String mk;
				mk =rs.unpackString();
				String mv;
				mv =rs.unpackString();
				// A repeated key keeps its last value. config is never cleared, so entries add to
				// whatever the caller passed in, and entries put before a failure remain.
				config.put(mk,mv);
			}

		}
		catch(com.belrebex.base.component.aace.packer.PackException ex)
		{
			// If the service result is non-zero, that result is returned so a real error is not
			// hidden by the decode failure. Only a zero result with an unreadable body becomes
			// -90006.
			return (ret != 0) ? ret : -90006;
		}

		return ret;
	}

	/**
	 * Decodes exactly as __unpackCheckDomainData does, including the same return-code rules; only
	 * the request that produced the response differs.
	 */
	public static int __unpackCheckTypeData(com.belrebex.base.component.aace.model.ResponseNode resNode, com.belrebex.base.holder.LongHolder version, java.util.TreeMap<String, String> config)
	{
		int _ret = resNode.getRetcode();
		if(_ret != 0)
		{
			return _ret;
		}

		com.belrebex.base.component.aace.packer.PackBuffer rs = new com.belrebex.base.component.aace.packer.PackBuffer();
		rs.setInBuffer(resNode.getRspdata());

		int ret;
		try
		{
			ret = rs.unpackInt();
		}
		catch(com.belrebex.base.component.aace.packer.PackException ex)
		{
			return -90006;
		}
		try
		{
			// NumOfField
			int numOfField = rs.unpackByte();
			if(numOfField < 2)
			{
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			// Field: version
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(rs.unpackFieldType().baseType, (byte) 2))
			{
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			version.setValue(rs.unpackLong());

			// Field: config
			if(!com.belrebex.base.component.aace.packer.PackBuffer.matchType(rs.unpackFieldType().baseType, (byte) 5))
			{
				throw new com.belrebex.base.component.aace.packer.PackException(5, "PACK_TYPEMATCH_ERROR");
			}
			int config_size = rs.unpackInt();
			if(config_size > 10485760 || config_size < 0)
			{
				throw new com.belrebex.base.component.aace.packer.PackException(3, "PACK_LENGTH_ERROR");
			}

			for(int i = 0; i < config_size; i++)
			{
				String mk;
				mk =rs.unpackString();
				String mv;
				mv =rs.unpackString();
				config.put(mk,mv);
			}

		}
		catch(com.belrebex.base.component.aace.packer.PackException ex)
		{
			return (ret != 0) ? ret : -90006;
		}

		return ret;
	}


	/**
	 * Default overload that sends with a timeout of 10000 and allows queuing.
	 */
	public boolean async_checkDomainData(final long version, final CheckDomainDataCallback callback)
	{
		return this.async_checkDomainData(version, callback, 10000, true);
	}

	public boolean async_checkTypeData(final int type, final long version, final CheckTypeDataCallback callback)
	{
		return this.async_checkTypeData(type, version, callback, 10000, true);
	}

	/**
	 * Blocking default overload with the same fixed timeout and queuing.
	 */
	public int checkDomainData(final long version, final com.belrebex.base.holder.LongHolder version_holder, final java.util.TreeMap<String, String> config)
	{
		return this.checkDomainData(version, version_holder, config, 10000, true);
	}

	public int checkTypeData(final int type, final long version, final com.belrebex.base.holder.LongHolder version_holder, final java.util.TreeMap<String, String> config)
	{
		return this.checkTypeData(type, version, version_holder, config, 10000, true);
	}


	public boolean async_checkDomainData(final long version, final CheckDomainDataCallback callback, final int timeout, final boolean permitQueue)
	{
		// The callback goes to asyncCall as the response processor for this request. The boolean
		// returned is asyncCall's result, not the service's.
		return this.asyncCall("PublicConf", "checkDomainData", __packCheckDomainData(version), callback, timeout, permitQueue);
	}

	public boolean async_checkTypeData(final int type, final long version, final CheckTypeDataCallback callback, final int timeout, final boolean permitQueue)
	{
		return this.asyncCall("PublicConf", "checkTypeData", __packCheckTypeData(type, version), callback, timeout, permitQueue);
	}

	public int checkDomainData(final long version, final com.belrebex.base.holder.LongHolder version_holder, final java.util.TreeMap<String, String> config, final int timeout, final boolean permitQueue)
	{
		// Blocks in invoke, then decodes into version_holder and config. The return value is
		// whatever __unpackCheckDomainData yields.
		com.belrebex.base.component.aace.model.ResponseNode resNode = this.invoke("PublicConf", "checkDomainData", __packCheckDomainData(version), timeout, permitQueue);
		return __unpackCheckDomainData(resNode, version_holder, config);
	}

	public int checkTypeData(final int type, final long version, final com.belrebex.base.holder.LongHolder version_holder, final java.util.TreeMap<String, String> config, final int timeout, final boolean permitQueue)
	{
		// Same flow as checkDomainData, except that the request also carries type.
		com.belrebex.base.component.aace.model.ResponseNode resNode = this.invoke("PublicConf", "checkTypeData", __packCheckTypeData(type, version), timeout, permitQueue);
		return __unpackCheckTypeData(resNode, version_holder, config);
	}

}
