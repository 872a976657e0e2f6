/*
 * Client calls for the "AccountLeft" service. Each of its three calls has a static pack method
 * that builds the request bytes and a static unpack method that turns a ResponseNode into a return
 * code plus output values. Sync and async instance methods pass the packed bytes to the inherited
 * invoke or asyncCall. Sync calls unpack the reply at once, while async calls hand over a callback
 * whose __process later runs the same unpack method. One shared instance comes from get(), and the
 * short overloads fill in timeout 10000 and alloc true.
 */
package com.belrebex.protocol.accountleft;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class AccountLeftClient extends AaceInvoker {

  /**
   * Guards creation of uniqInstance in get(), and is only taken when the unlocked check finds no
   * instance.
   */
  private static ReentrantLock uniqLock_ = new ReentrantLock();

  /**
   * Volatile, so a thread that reads it outside the lock in get() sees a fully built instance.
   */
  private static volatile AccountLeftClient uniqInstance = null;

  /**
   * Builds a request with one field, a vector of longs. The length is summed first so the buffer
   * is allocated once, and the writes below must stay in step with that sum. Example: three ids
   * cost 3 header bytes plus sizeOfInt(3) plus three sizeOfLong values.
   */
  public static byte[] __packGetCallLeftDuration(ArrayList<Long> uid) {
  	PackBuffer p = new PackBuffer();
  	
  	// Three fixed bytes: field count, vector tag and element tag.
  	int length = 3;
  	// The do/while(false) lets the null case break out of the sizing early.
  	do {
  		if (null == uid) {
      		length += 1;
      		break;
  		}
  		
  		length += p.sizeOfInt(uid.size());
  		for (int i = 0; i < uid.size(); ++i) {
  			length += p.sizeOfLong(uid.get(i));
  		}
  	} while(false);
  	
  	byte[] buffer = new byte[length];
  	p.setOutBuffer(buffer);
  	
  	p.putByte((byte)1);	//struct head
  	p.putByte((byte)4);	//vector type
  	p.putByte((byte)2);	//element type
  	
  	// A null list is written as a single zero byte, matching the 1 byte counted above. An empty
  	// list instead goes through putInt(0).
  	if (null == uid) {
  		p.putByte((byte)0);
  	}
  	else {
  		p.putInt(uid.size());
  		for (int i = 0; i < uid.size(); ++i) {
  			p.putLong(uid.get(i).longValue());
  		}
  	}
  	
    return buffer;
  }

  /**
   * Same layout as __packGetCallLeftDuration: one field holding a vector of longs, sized before it
   * is written.
   */
  public static byte[] __packGetSmsLeftCount(ArrayList<Long> uid) {
  	PackBuffer p = new PackBuffer();
  	
  	int length = 3;
  	do {
  		if (null == uid) {
      		length += 1;
      		break;
  		}
  		
  		length += p.sizeOfInt(uid.size());
  		for (int i = 0; i < uid.size(); ++i) {
  			length += p.sizeOfLong(uid.get(i));
  		}
  	} while(false);
  	
  	byte[] buffer = new byte[length];
  	p.setOutBuffer(buffer);
  	
  	p.putByte((byte)1);	//struct head
  	p.putByte((byte)4);	//vector type
  	p.putByte((byte)2);	//element type
  	
  	if (null == uid) {
  		p.putByte((byte)0);
  	}
  	else {
  		p.putInt(uid.size());
  		for (int i = 0; i < uid.size(); ++i) {
  			p.putLong(uid.get(i).longValue());
  		}
  	}
  	
    return buffer;
  }

  public static byte[] __packGetUserLeftCount() {
  	//struct head with no fields
  	return new byte[]{0};
  }

  /**
   * A non-zero transport retcode is returned without reading the body. Otherwise the body starts
   * with the server's int retcode, followed by a struct of at least one field, a vector of ints
   * that is appended to left_duration. A parse failure maps to -90006 only when the server's code
   * was 0, so a server error is kept. Values read before a failure stay in the list.
   */
  public static int __unpackGetCallLeftDuration(ResponseNode response, ArrayList<Integer> left_duration) {
    int retcode = response.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    
  	PackBuffer p = new PackBuffer();
  	p.setInBuffer(response.getRspdata());
		
  	try
  	{
  		retcode = p.getInt();
  	}
  	catch(PackException e)
  	{
  		return -90006;
  	}
  		
  	try
  	{
		if (p.getByte() < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
			
		if (!PackBuffer.matchType(p.getFieldType().baseType, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int count = p.getInt();
		// Counts outside 0..10485760 (1024*1024*10) are rejected before ensureCapacity, so a
		// corrupt count cannot cause a huge allocation.
		if(count > 1024 * 1024 * 10 || count < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		left_duration.ensureCapacity(count);
		for(int i0 = 0; i0 < count; ++i0)
		{
			left_duration.add(new Integer(p.getInt()));
		}
  	}
  	catch(PackException e)
  	{
  		if (retcode == 0)
  		{
  			retcode = -90006;
  		}
  	}
  		
    return retcode;
  }

  /**
   * Same decoding as __unpackGetCallLeftDuration, appending the vector of ints to sms_left_count.
   */
  public static int __unpackGetSmsLeftCount(ResponseNode response, ArrayList<Integer> sms_left_count) {
    int retcode = response.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    
  	PackBuffer p = new PackBuffer();
  	p.setInBuffer(response.getRspdata());
		
  	try
  	{
  		retcode = p.getInt();
  	}
  	catch(PackException e)
  	{
  		return -90006;
  	}
  		
  	try
  	{
		if (p.getByte() < 1) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
			
		if (!PackBuffer.matchType(p.getFieldType().baseType, (byte) 4))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

		int count = p.getInt();
		if(count > 1024 * 1024 * 10 || count < 0)
		{
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}

		sms_left_count.ensureCapacity(count);
		for(int i0 = 0; i0 < count; ++i0)
		{
			sms_left_count.add(new Integer(p.getInt()));
		}
  	}
  	catch(PackException e)
  	{
  		if (retcode == 0)
  		{
  			retcode = -90006;
  		}
  	}
  		
    return retcode;
  }

  /**
   * Decodes a struct of at least two int-tagged fields, read in order into call_left_duration and
   * then sms_left_count. The retcode rules match the other unpack methods, and a failure after the
   * first read leaves that holder already set.
   */
  public static int __unpackGetUserLeftCount(ResponseNode response, IntHolder call_left_duration, IntHolder sms_left_count) {
    int retcode = response.getRetcode();
    if (retcode != 0) {
      return retcode;
    }
    
  	PackBuffer p = new PackBuffer();
  	p.setInBuffer(response.getRspdata());
		
  	try
  	{
  		retcode = p.getInt();
  	}
  	catch(PackException e)
  	{
  		return -90006;
  	}
  		
  	try
  	{
		if (p.getByte() < 2) {
			throw new PackException(3, "PACK_LENGTH_ERROR");
		}
			
		if (!PackBuffer.matchType(p.getFieldType().baseType, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

    	call_left_duration.setValue(p.getInt());
		
		if (!PackBuffer.matchType(p.getFieldType().baseType, (byte) 2))
		{
			throw new PackException(5, "PACK_TYPEMATCH_ERROR");
		}

    	sms_left_count.setValue(p.getInt());
		
  	}
  	catch(PackException e)
  	{
  		if (retcode == 0)
  		{
  			retcode = -90006;
  		}
  	}
  		
    return retcode;
  }

  /**
   * Double-checked locking: the unlocked read serves the common case, and the second check under
   * uniqLock_ stops two threads that both saw null from creating two instances.
   */
  public static AccountLeftClient get() {
    if (null != uniqInstance)
      return uniqInstance;

    uniqLock_.lock();
    if (null != uniqInstance) {
      uniqLock_.unlock();
      return uniqInstance;
    }

    uniqInstance = new AccountLeftClient();

    uniqLock_.unlock();

    return uniqInstance;
  }

  /**
   * The short overloads below pass timeout 10000 and alloc true.
   */
  public boolean async_getCallLeftDuration(ArrayList<Long> uid, GetCallLeftDurationCallback callback) {
  	return async_getCallLeftDuration(uid, callback, 10000, true);
  }

  public boolean async_getSmsLeftCount(ArrayList<Long> uid, GetSmsLeftCountCallback callback) {
  	return async_getSmsLeftCount(uid, callback, 10000, true);
  }

  public boolean async_getUserLeftCount(GetUserLeftCountCallback callback) {
  	return async_getUserLeftCount(callback, 10000, true);
  }

  public int getCallLeftDuration(ArrayList<Long> uid, ArrayList<Integer> left_duration) {
  	return getCallLeftDuration(uid, left_duration, 10000, true);
  }

  public int getSmsLeftCount(ArrayList<Long> uid, ArrayList<Integer> sms_left_count) {
  	return getSmsLeftCount(uid, sms_left_count, 10000, true);
  }

  public int getUserLeftCount(IntHolder call_left_duration, IntHolder sms_left_count) {
  	return getUserLeftCount(call_left_duration, sms_left_count, 10000, true);
  }

  /**
   * Returns asyncCall's result as is; the callback's __process decodes the response.
   */
  public boolean async_getCallLeftDuration(ArrayList<Long> uid, GetCallLeftDurationCallback callback, int timeout,
      boolean alloc) {
    return asyncCall("AccountLeft", "getCallLeftDuration", __packGetCallLeftDuration(uid), callback,
        timeout, alloc);
  }

  public boolean async_getSmsLeftCount(ArrayList<Long> uid, GetSmsLeftCountCallback callback, int timeout,
      boolean alloc) {
    return asyncCall("AccountLeft", "getSmsLeftCount", __packGetSmsLeftCount(uid), callback,
        timeout, alloc);
  }

  public boolean async_getUserLeftCount(GetUserLeftCountCallback callback, int timeout,
      boolean alloc) {
    return asyncCall("AccountLeft", "getUserLeftCount", __packGetUserLeftCount(), callback,
        timeout, alloc);
  }

  /**
   * Blocks in invoke and decodes the reply into the caller's left_duration, which is appended to,
   * not cleared.
   */
  public int getCallLeftDuration(ArrayList<Long> uid, ArrayList<Integer> left_duration, int timeout,
      boolean alloc) {

    byte obuff[] = __packGetCallLeftDuration(uid);

    ResponseNode node = invoke("AccountLeft", "getCallLeftDuration", obuff, timeout, alloc);

    return __unpackGetCallLeftDuration(node, left_duration);
  }

  public int getSmsLeftCount(ArrayList<Long> uid, ArrayList<Integer> sms_left_count, int timeout,
      boolean alloc) {

    byte obuff[] = __packGetSmsLeftCount(uid);

    ResponseNode node = invoke("AccountLeft", "getSmsLeftCount", obuff, timeout, alloc);

    return __unpackGetSmsLeftCount(node, sms_left_count);
  }

  public int getUserLeftCount(IntHolder call_left_duration, IntHolder sms_left_count, int timeout,
      boolean alloc) {

    byte obuff[] = __packGetUserLeftCount();

    ResponseNode node = invoke("AccountLeft", "getUserLeftCount", obuff, timeout, alloc);

    return __unpackGetUserLeftCount(node, call_left_duration, sms_left_count);
  }
}
