/*
 * Packs requests for the FrequentContacts service, sends them through AaceInvoker and decodes the
 * replies. Each operation has a static __pack method that builds an exactly sized byte array and a
 * static __unpack method that turns the ResponseNode into a result code and fills any outputs the
 * caller supplies. A blocking wrapper runs pack, invoke and unpack in that order, and an async
 * wrapper packs the request and hands a callback to asyncCall. The callback classes reuse the same
 * __unpack methods, so the sync and async paths decode alike. One shared instance is created
 * lazily by get.
 */
package com.belrebex.protocol.frequentcontacts;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.IntHolder;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class FrequentContactsClient extends AaceInvoker {

    /**
     * Layout: field-count byte 1, tag byte 4, tag byte 3, then either a single 0 byte for null or
     * the list size followed by each string. _reqsz_ starts at 3 for those header bytes, and the
     * array is allocated at exactly the computed size, so sizing and writing must stay in step.
     */
    public static byte[] __packAddFrequentContacts(ArrayList<String> uids) {
        PackBuffer _ob_ = new PackBuffer();
        int _reqsz_ = 3;

        // A null list costs one byte, matching the single 0 written below in place of a size.
        if(uids ==null) {
            _reqsz_+=1;
        } else{
            _reqsz_+=PackBuffer.intSize(uids.size());
            for (int i = 0; i < uids.size(); ++i) {
                _reqsz_ += PackBuffer.stringSize(uids.get(i));
            }
        }

        byte[] __bin_$__ = new byte[_reqsz_];
        _ob_.setOutBuffer(__bin_$__);

        _ob_.putByte((byte)1);
        _ob_.putByte((byte)4);

        _ob_.putByte((byte)3);
        if(uids == null)
        {
            _ob_.putByte((byte)0);
        }
        else
        {   _ob_.putInt(uids.size());
            for (int i = 0; i < uids.size(); ++i) {
                _ob_.putString(uids.get(i));
            }
        }

        return __bin_$__;
    }

    /**
     * Same layout as __packAddFrequentContacts but with tag 6. Each element's bytes come from
     * ContactsInfo.size and packData, so those two must agree for every element.
     */
    public static byte[] __packAddFrequentContactsNew(ArrayList<ContactsInfo> contactsInfos) {
        PackBuffer _ob_ = new PackBuffer();
        int _reqsz_ = 3;

        if(contactsInfos ==null) {
            _reqsz_+=1;
        } else{
            _reqsz_+=PackBuffer.intSize(contactsInfos.size());
            for (int i = 0; i < contactsInfos.size(); ++i) {
                _reqsz_ += contactsInfos.get(i).size();
            }
        }

        byte[] __bin_$__ = new byte[_reqsz_];
        _ob_.setOutBuffer(__bin_$__);

        _ob_.putByte((byte)1);
        _ob_.putByte((byte)4);

        _ob_.putByte((byte)6);
        if(contactsInfos == null)
        {
            _ob_.putByte((byte)0);
        }
        else
        {   _ob_.putInt(contactsInfos.size());
            for (int i = 0; i < contactsInfos.size(); ++i) {
                contactsInfos.get(i).packData(_ob_);
            }
        }

        return __bin_$__;
    }

    /**
     * One field: count byte 1, tag 3, then the uid, giving 2 header bytes plus stringSize(uid).
     */
    public static byte[] __packDelFrequentContacts(String uid) {
        PackBuffer _ob_ = new PackBuffer();
        int _reqsz_ = 2;


        _reqsz_+= PackBuffer.stringSize(uid);

        byte[] __bin_$__ = new byte[_reqsz_];
        _ob_.setOutBuffer(__bin_$__);

        _ob_.putByte((byte)1);

        _ob_.putByte((byte)3);
        _ob_.putString(uid);

        return __bin_$__;
    }

    /**
     * Produces the same bytes as __packAddFrequentContacts for the same list; only the method name
     * passed to invoke differs.
     */
    public static byte[] __packDelFrequentContactsBatch(ArrayList<String> uids) {
        PackBuffer _ob_ = new PackBuffer();
        int _reqsz_ = 3;

        if(uids ==null) {
            _reqsz_+=1;
        } else{
            _reqsz_+=PackBuffer.intSize(uids.size());
            for (int i = 0; i < uids.size(); ++i) {
                _reqsz_ += PackBuffer.stringSize(uids.get(i));
            }
        }

        byte[] __bin_$__ = new byte[_reqsz_];
        _ob_.setOutBuffer(__bin_$__);

        _ob_.putByte((byte)1);
        _ob_.putByte((byte)4);

        _ob_.putByte((byte)3);
        if(uids == null)
        {
            _ob_.putByte((byte)0);
        }
        else
        {   _ob_.putInt(uids.size());
            for (int i = 0; i < uids.size(); ++i) {
                _ob_.putString(uids.get(i));
            }
        }

        return __bin_$__;
    }

    /**
     * One int field: count byte 1, tag 2, then count, so the buffer is 2 bytes plus
     * intSize(count).
     */
    public static byte[] __packGetFrequentContacts(int count) {
        PackBuffer _ob_ = new PackBuffer();
        int _reqsz_ = 2;

        _reqsz_+=PackBuffer.intSize(count);

        byte[] __bin_$__ = new byte[_reqsz_];
        _ob_.setOutBuffer(__bin_$__);

        _ob_.putByte((byte)1);

        _ob_.putByte((byte)2);
        _ob_.putInt(count);

        return __bin_$__;
    }

    /**
     * Produces the same bytes as __packGetFrequentContacts; only the server method name tells the
     * two requests apart.
     */
    public static byte[] __packGetFrequentContactsNew(int count) {
        PackBuffer _ob_ = new PackBuffer();
        int _reqsz_ = 2;

        _reqsz_+=PackBuffer.intSize(count);

        byte[] __bin_$__ = new byte[_reqsz_];
        _ob_.setOutBuffer(__bin_$__);

        _ob_.putByte((byte)1);

        _ob_.putByte((byte)2);
        _ob_.putInt(count);

        return __bin_$__;
    }

    /**
     * A nonzero transport retcode is returned unchanged. Otherwise the first int of the reply data
     * is the result, and if reading it throws PackException the method returns -90006.
     */
    public static int __unpackAddFrequentContacts(ResponseNode __response)
    {
        int ret = __response.getRetcode();
        if(ret != 0) return ret;

        PackBuffer _ib_ = new PackBuffer();
        _ib_.setInBuffer(__response.getRspdata());

        try {
            return _ib_.getInt();
        } catch (PackException e) {
        }
        return -90006;
    }

    /**
     * Decodes exactly like __unpackAddFrequentContacts: the retcode, else the first reply int,
     * else -90006.
     */
    public static int __unpackAddFrequentContactsNew(ResponseNode __response)
    {
        int ret = __response.getRetcode();
        if(ret != 0) return ret;

        PackBuffer _ib_ = new PackBuffer();
        _ib_.setInBuffer(__response.getRspdata());

        try {
            return _ib_.getInt();
        } catch (PackException e) {
        }
        return -90006;
    }

    /**
     * Decodes exactly like __unpackAddFrequentContacts: the retcode, else the first reply int,
     * else -90006.
     */
    public static int __unpackDelFrequentContacts(ResponseNode __response)
    {
        int ret = __response.getRetcode();
        if(ret != 0) return ret;

        PackBuffer _ib_ = new PackBuffer();
        _ib_.setInBuffer(__response.getRspdata());

        try {
            return _ib_.getInt();
        } catch (PackException e) {
        }
        return -90006;
    }

    /**
     * Decodes exactly like __unpackAddFrequentContacts: the retcode, else the first reply int,
     * else -90006.
     */
    public static int __unpackDelFrequentContactsBatch(ResponseNode __response)
    {
        int ret = __response.getRetcode();
        if(ret != 0) return ret;

        PackBuffer _ib_ = new PackBuffer();
        _ib_.setInBuffer(__response.getRspdata());

        try {
            return _ib_.getInt();
        } catch (PackException e) {
        }
        return -90006;
    }

    /**
     * Fills count and appends to uids from the reply. After the result int it expects a
     * field-count byte of at least 2, then an int field, then a list of strings. The list is
     * appended to and never cleared, and on a decode error count and uids may already hold partly
     * read data.
     */
    public static int __unpackGetFrequentContacts(ResponseNode __response, IntHolder count, ArrayList<String> uids)
    {
        int ret = __response.getRetcode();
        if(ret != 0) return ret;

        PackBuffer _ib_ = new PackBuffer();
        _ib_.setInBuffer(__response.getRspdata());

        try {
            // From here ret is the server's own result; it is kept even when later decoding fails,
            // unless it is 0.
            ret = _ib_.getInt();
        } catch (PackException e) {
            return -90006;
        }


        int _limits_ = 0;

        try {
            _limits_ = _ib_.getByte();
            if(_limits_<2) throw new PackException(3,"PACK_LENGTH_ERROR");
            if(PackBuffer.matchType(_ib_.getField().type,(byte)2)) {
                count.setValue(_ib_.getInt());
            } else {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            if(PackBuffer.matchType(_ib_.getField().type,(byte)4)) {
                int _array_sz_$ = _ib_.getInt();
                // Sizes outside 0 to 0x00A00000 (10485760) are rejected before ensureCapacity, so
                // a bad length cannot force a huge allocation.
                if ((_array_sz_$ > 0x00A00000) || _array_sz_$ < 0)
                    throw new PackException(3,"PACK_LENGTH_ERROR");
                uids.ensureCapacity(_array_sz_$);
                for(int i=0; i< _array_sz_$;++i){
                    uids.add(_ib_.getString());
                }
            } else {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException e) {
            // A zero result is turned into -90006 so that a failed decode never reports success.
            if(ret == 0) ret =-90006;
            return ret;
        }

        return ret;
    }

    /**
     * Decodes the same way as __unpackGetFrequentContacts, except that each list element is a
     * ContactsInfo read through its unpackData. A type mismatch there throws PackException and
     * ends the loop early, with the records read so far already added.
     */
    public static int __unpackGetFrequentContactsNew(ResponseNode __response, IntHolder count, ArrayList<ContactsInfo> contactsInfos)
    {
        int ret = __response.getRetcode();
        if(ret != 0) return ret;

        PackBuffer _ib_ = new PackBuffer();
        _ib_.setInBuffer(__response.getRspdata());

        try {
            ret = _ib_.getInt();
        } catch (PackException e) {
            return -90006;
        }


        int _limits_ = 0;

        try {
            _limits_ = _ib_.getByte();
            if(_limits_<2) throw new PackException(3,"PACK_LENGTH_ERROR");
            if(PackBuffer.matchType(_ib_.getField().type,(byte)2)) {
                count.setValue(_ib_.getInt());
            } else {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

            if(PackBuffer.matchType(_ib_.getField().type,(byte)4)) {
                int _array_sz_$ = _ib_.getInt();
                if ((_array_sz_$ > 0x00A00000) || _array_sz_$ < 0)
                    throw new PackException(3,"PACK_LENGTH_ERROR");
                contactsInfos.ensureCapacity(_array_sz_$);
                for(int i=0; i< _array_sz_$;++i){
                    ContactsInfo _stru_$ = new ContactsInfo();
                    _stru_$.unpackData(_ib_);
                    contactsInfos.add(_stru_$);
                }
            } else {
                throw new PackException(5,"PACK_TYPEMATCH_ERROR");
            }

        } catch (PackException e) {
            if(ret == 0) ret =-90006;
            return ret;
        }

        return ret;
    }

  
	/**
	 * Guards creation of the single instance in get.
	 */
	private static ReentrantLock uniqLock_ = new ReentrantLock();
	private static volatile FrequentContactsClient uniqInstance = null;
	
	/**
	 * Double-checked locking: the volatile read lets later calls skip the lock, and the second
	 * check under the lock stops two threads that both saw null from creating two instances.
	 */
	public static FrequentContactsClient get()
	{
	    if(uniqInstance != null) return uniqInstance;
	    uniqLock_.lock();
	    if(uniqInstance != null) {
	        uniqLock_.unlock();
	        return uniqInstance;
	    }
	    
		uniqInstance = new FrequentContactsClient();
		uniqLock_.unlock();
		return uniqInstance;
	}

	
	/**
	 * Blocking round trip: packs uids, sends them to method addFrequentContacts of service
	 * FrequentContacts with the given timeout and compress flag, and decodes the result code.
	 */
	public int addFrequentContacts(ArrayList<String> uids, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packAddFrequentContacts(uids);
		ResponseNode __response = this.invoke("FrequentContacts", "addFrequentContacts", __bin_$__, timeout, compress);
		
		return __unpackAddFrequentContacts(__response);
	}

	
	
	/**
	 * Uses a timeout of 10000 with compression on; every short overload in this class uses the
	 * same defaults.
	 */
	public int addFrequentContacts(ArrayList<String> uids)
	{
		return this.addFrequentContacts(uids, 10000, true);
    }

	
    /**
     * Same round trip as addFrequentContacts, but sends ContactsInfo records to
     * addFrequentContactsNew.
     */
    public int addFrequentContactsNew(ArrayList<ContactsInfo> contactsInfos, int timeout, boolean compress)
    {
        byte[] __bin_$__ = __packAddFrequentContactsNew(contactsInfos);
        ResponseNode __response = this.invoke("FrequentContacts", "addFrequentContactsNew", __bin_$__, timeout, compress);

        return __unpackAddFrequentContactsNew(__response);
    }



    public int addFrequentContactsNew(ArrayList<ContactsInfo> contactsInfos)
    {
        return this.addFrequentContactsNew(contactsInfos, 10000, true);
    }

	
	/**
	 * Only packs the request and passes it to asyncCall, whose boolean is returned. The callback's
	 * __process decodes the reply with __unpackAddFrequentContacts.
	 */
	public boolean async_addFrequentContacts(ArrayList<String> uids, AddFrequentContactsCallback callback, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packAddFrequentContacts(uids);
		return this.asyncCall("FrequentContacts", "addFrequentContacts", __bin_$__, callback, timeout, compress);
	}
	
	
	public boolean async_addFrequentContacts(ArrayList<String> uids, AddFrequentContactsCallback callback)
	{
		return this.async_addFrequentContacts(uids, callback, 10000, true);
	}


    public boolean async_addFrequentContactsNew(ArrayList<ContactsInfo> contactsInfos, AddFrequentContactsNewCallback callback, int timeout, boolean compress)
    {
        byte[] __bin_$__ = __packAddFrequentContactsNew(contactsInfos);
        return this.asyncCall("FrequentContacts", "addFrequentContactsNew", __bin_$__, callback, timeout, compress);
    }


    public boolean async_addFrequentContactsNew(ArrayList<ContactsInfo> contactsInfos, AddFrequentContactsNewCallback callback)
    {
        return this.async_addFrequentContactsNew(contactsInfos, callback, 10000, true);
    }

	
	/**
	 * Deletes a single uid; the result is the reply's first int or the transport code.
	 */
	public int delFrequentContacts(String uid, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packDelFrequentContacts(uid);
		ResponseNode __response = this.invoke("FrequentContacts", "delFrequentContacts", __bin_$__, timeout, compress);
		
		return __unpackDelFrequentContacts(__response);
	}

	
	
	public int delFrequentContacts(String uid)
	{
		return this.delFrequentContacts(uid, 10000, true);
    }

	
	public boolean async_delFrequentContacts(String uid, DelFrequentContactsCallback callback, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packDelFrequentContacts(uid);
		return this.asyncCall("FrequentContacts", "delFrequentContacts", __bin_$__, callback, timeout, compress);
	}
	
	
	public boolean async_delFrequentContacts(String uid, DelFrequentContactsCallback callback)
	{
		return this.async_delFrequentContacts(uid, callback, 10000, true);
	}

	
	/**
	 * Sends the whole uid list in one request; the reply carries one result code for the batch.
	 */
	public int delFrequentContactsBatch(ArrayList<String> uids, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packDelFrequentContactsBatch(uids);
		ResponseNode __response = this.invoke("FrequentContacts", "delFrequentContactsBatch", __bin_$__, timeout, compress);
		
		return __unpackDelFrequentContactsBatch(__response);
	}

	
	
	public int delFrequentContactsBatch(ArrayList<String> uids)
	{
		return this.delFrequentContactsBatch(uids, 10000, true);
    }

	
	public boolean async_delFrequentContactsBatch(ArrayList<String> uids, DelFrequentContactsBatchCallback callback, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packDelFrequentContactsBatch(uids);
		return this.asyncCall("FrequentContacts", "delFrequentContactsBatch", __bin_$__, callback, timeout, compress);
	}
	
	
	public boolean async_delFrequentContactsBatch(ArrayList<String> uids, DelFrequentContactsBatchCallback callback)
	{
		return this.async_delFrequentContactsBatch(uids, callback, 10000, true);
	}

	
	/**
	 * count is sent to the server, while maxCount receives the int field from the reply. uids is
	 * appended to, so pass an empty list to get only this call's entries.
	 */
	public int getFrequentContacts(int count, IntHolder maxCount, ArrayList<String> uids, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packGetFrequentContacts(count);
		ResponseNode __response = this.invoke("FrequentContacts", "getFrequentContacts", __bin_$__, timeout, compress);
		
		return __unpackGetFrequentContacts(__response, maxCount, uids);
	}

	
	
	public int getFrequentContacts(int count, IntHolder maxCount, ArrayList<String> uids)
	{
		return this.getFrequentContacts(count, maxCount, uids, 10000, true);
    }

	
	/**
	 * The async form takes no output arguments; GetFrequentContactsCallback builds fresh ones for
	 * each reply.
	 */
	public boolean async_getFrequentContacts(int count, GetFrequentContactsCallback callback, int timeout, boolean compress)
	{
		byte[] __bin_$__ = __packGetFrequentContacts(count);
		return this.asyncCall("FrequentContacts", "getFrequentContacts", __bin_$__, callback, timeout, compress);
	}
	
	
	public boolean async_getFrequentContacts(int count, GetFrequentContactsCallback callback)
	{
		return this.async_getFrequentContacts(count, callback, 10000, true);
	}


    /**
     * Like getFrequentContacts, but the reply list is decoded into ContactsInfo records appended
     * to contactsInfos.
     */
    public int getFrequentContactsNew(int count, IntHolder maxCount, ArrayList<ContactsInfo> contactsInfos, int timeout, boolean compress)
    {
        byte[] __bin_$__ = __packGetFrequentContactsNew(count);
        ResponseNode __response = this.invoke("FrequentContacts", "getFrequentContactsNew", __bin_$__, timeout, compress);

        return __unpackGetFrequentContactsNew(__response, maxCount, contactsInfos);
    }



    public int getFrequentContactsNew(int count, IntHolder maxCount, ArrayList<ContactsInfo> contactsInfos)
    {
        return this.getFrequentContactsNew(count, maxCount, contactsInfos, 10000, true);
    }

    /**
     * The reply is decoded by GetFrequentContactsNewCallback into a fresh holder and list.
     */
    public boolean async_getFrequentContactsNew(int count, GetFrequentContactsNewCallback callback, int timeout, boolean compress)
    {
        byte[] __bin_$__ = __packGetFrequentContactsNew(count);
        return this.asyncCall("FrequentContacts", "getFrequentContactsNew", __bin_$__, callback, timeout, compress);
    }


    public boolean async_getFrequentContactsNew(int count, GetFrequentContactsNewCallback callback)
    {
        return this.async_getFrequentContactsNew(count, callback, 10000, true);
    }

}
