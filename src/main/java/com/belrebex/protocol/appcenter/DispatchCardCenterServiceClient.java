/*
 * Client stubs for a remote card service named DispatchCardCenterService. Each remote operation
 * has a static __pack method that builds an exactly sized request array, a static __unpack method
 * that decodes the ResponseNode, and an instance method that joins them through the inherited
 * invoke, passing the operation's name as a string. A request is a field-count byte followed by a
 * type tag and a value for each argument. A response starts with the service's own int code. That
 * code becomes the result unless getRetcode is already non-zero, and decode failures turn a zero
 * code into -90006. Callers pass in the objects and lists that are filled, and get() hands out one
 * shared instance.
 */
package com.belrebex.protocol.appcenter;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.protocol.homepage.CardATO;
import com.belrebex.protocol.homepage.HRequestVo;
import com.belrebex.protocol.homepage.Result;
import com.belrebex.protocol.homepage.SceneEditATO;
import com.belrebex.protocol.homepage.ShortCutVo;
import com.belrebex.protocol.homepage.VisibleSetting;
import com.belrebex.protocol.homepage.WorkATO;
import com.belrebex.protocol.homepage.WorkTabEditATO;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Holds no instance fields of its own; each call uses the inherited invoke with arguments it
 * builds locally.
 */
public class DispatchCardCenterServiceClient extends AaceInvoker
{
    /**
     * The constructor is public and empty, so code can still create separate instances alongside
     * the shared one returned by get().
     */
    public DispatchCardCenterServiceClient()
    {
    }
    
    /**
     * Static lock used only while the shared instance is being created; every caller of get() that
     * sees null waits on this same lock.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * Marked volatile so a thread that reads a non-null reference without taking the lock also
     * sees a fully constructed object.
     */
    private static volatile DispatchCardCenterServiceClient uniqInstance = null;

    /**
     * Lazy double-checked creation. Once the instance exists, the first null check lets callers
     * return it without touching the lock.
     */
    public static DispatchCardCenterServiceClient get()
    {
        if (uniqInstance == null)
        {
            uniqLock_.lock();
            // Checked again under the lock because two threads can both see null above. Only the
            // first one to take the lock constructs the instance; the second finds it already set.
            if (uniqInstance == null)
            {
                uniqInstance = new DispatchCardCenterServiceClient();
            }
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    /**
     * Writes two fields: the int tab id, then the request object. The fixed 3 counts the
     * field-count byte plus one tag byte per field, and getIntSize and _request.size() add the
     * value bytes. Example: if _request.size() is 30 and getIntSize gives 4, the array is 37
     * bytes. A null _request throws at size() before anything is allocated.
     */
    public static byte[] __packDispatchGetCardsByTabId( int _tabId, HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 3;
        _size += _request.size();
        _size += PackBuffer.getIntSize(_tabId);
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        // field count, then a type tag before each field
        _pack_buffer.putByte((byte)2);
        // Tag for the int tab id. The same tag value comes before the long and int arguments in
        // the other packers in this class.
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putInt(_tabId);
        // Tag for the request object. The decoders expect this same value before any field they
        // read with unpackData.
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Fills _result from the response and returns a status code. A non-zero getRetcode is returned
     * at once and the body is never read. Otherwise the body's first int is the call's own code,
     * and a body too short to give that int returns -90006 without touching _result.
     */
    public static int __unpackDispatchGetCardsByTabId( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            // This int becomes the return value, unless a decode step below fails while it is
            // still 0.
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            // At least one field must follow the leading code. A body with none raises the length
            // error, which the catch below turns into -90006 when the code is 0.
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // The next field must carry the single-object tag. Any other tag sets type_ok false,
            // and the throw below reports it as a type-match error.
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // If _result is null, a local WorkATO is created so the body is still read and
            // checked. The decoded values go to that local object, and the caller never sees them.
            if (_result == null)
            {
                _result = new WorkATO();
            }
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            // A decode error replaces the code only when the code is 0. Example: a body whose
            // leading int is 7 followed by a broken field still returns 7, while a leading 0
            // followed by the same broken field returns -90006.
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Runs pack, then invoke with the service name and "dispatchGetCardsByTabId", then unpack, and
     * returns the code from the unpack step. Check that code before reading _result, since a
     * failed decode can leave _result partly or wholly unset.
     */
    public int dispatchGetCardsByTabId( int _tabId, HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetCardsByTabId(_tabId, _request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetCardsByTabId", _packeddata, timeout, async);
        return __unpackDispatchGetCardsByTabId(_response, _result);
    }

    /**
     * Convenience form that passes 10000 as the timeout and true for async to the full overload.
     */
    public int dispatchGetCardsByTabId( int _tabId, HRequestVo _request, WorkATO _result )
    {
        return dispatchGetCardsByTabId(_tabId, _request, _result, 10000, true);
    }

    /**
     * Writes one field: count byte 1, one tag, then the request. The size is _request.size() plus
     * those 2 header bytes, so a request of size 30 gives a 32-byte array.
     */
    public static byte[] __packDispatchGetMessageTabCards( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes an array of CardATO into the caller's list. _result must not be null, because
     * ensureCapacity is called on it directly. Only PackException is caught here, so a null list
     * surfaces as a NullPointerException.
     */
    public static int __unpackDispatchGetMessageTabCards( ResponseNode _response, ArrayList<CardATO> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            // This decoder expects the array tag, not the single-object tag that the WorkATO
            // decoders check.
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // The element count is read from the body. Counts above 10485760 or below 0 are
            // rejected before ensureCapacity, so a corrupt count cannot force a huge allocation.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            // Each item is decoded into a fresh CardATO and appended after whatever the list
            // already holds. If the third of five items fails, the first two stay in the list and
            // the code becomes -90006 when it was 0.
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * The list passed in here is the one that __unpackDispatchGetMessageTabCards appends to; pass
     * an empty list to get only this call's cards.
     */
    public int dispatchGetMessageTabCards( HRequestVo _request, ArrayList<CardATO> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetMessageTabCards(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetMessageTabCards", _packeddata, timeout, async);
        return __unpackDispatchGetMessageTabCards(_response, _result);
    }

    /**
     * Short form with the 10000 timeout and async set to true.
     */
    public int dispatchGetMessageTabCards( HRequestVo _request, ArrayList<CardATO> _result )
    {
        return dispatchGetMessageTabCards(_request, _result, 10000, true);
    }

    /**
     * Same bytes as __packDispatchGetMessageTabCards. Only the method name given to invoke
     * differs, and the reply is read as one WorkATO instead of a CardATO list.
     */
    public static byte[] __packDispatchGetMessageTabCardsV627( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Follows the same steps as __unpackDispatchGetCardsByTabId: transport code, body code, a
     * field-count check, a tag check, then WorkATO.unpackData.
     */
    public static int __unpackDispatchGetMessageTabCardsV627( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            // Throws PackException if the response data cannot supply four-plus bytes for the int.
            // It is caught on its own so that case returns -90006 before any field checks run.
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new WorkATO();
            }
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Sends the request under the remote name "dispatchGetMessageTabCardsV627". The string, not
     * the Java method name, selects the remote operation.
     */
    public int dispatchGetMessageTabCardsV627( HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetMessageTabCardsV627(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetMessageTabCardsV627", _packeddata, timeout, async);
        return __unpackDispatchGetMessageTabCardsV627(_response, _result);
    }

    /**
     * Short form that uses the default timeout and async values.
     */
    public int dispatchGetMessageTabCardsV627( HRequestVo _request, WorkATO _result )
    {
        return dispatchGetMessageTabCardsV627(_request, _result, 10000, true);
    }

    /**
     * Single-request packer. It does not check for null, so a null _request fails at
     * _request.size() before any buffer exists.
     */
    public static byte[] __packDispatchGetWorkCardsUser( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Reads one WorkATO. The count and tag checks run before unpackData, so a body whose first
     * field has the wrong tag leaves _result unchanged.
     */
    public static int __unpackDispatchGetWorkCardsUser( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            // -90006 here means the leading int itself could not be read; no output object has
            // been touched at this point.
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new WorkATO();
            }
            // Only a PackException thrown by unpackData is turned into a code; any other exception
            // from it passes up to the caller.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Changing the string passed to invoke changes which remote operation runs; renaming this Java
     * method does not.
     */
    public int dispatchGetWorkCardsUser( HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsUser(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsUser", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsUser(_response, _result);
    }

    /**
     * Default-argument form: timeout 10000, async true.
     */
    public int dispatchGetWorkCardsUser( HRequestVo _request, WorkATO _result )
    {
        return dispatchGetWorkCardsUser(_request, _result, 10000, true);
    }

    /**
     * Same one-field layout as the other request-only packers; the V623 suffix affects only the
     * remote name used at the call site.
     */
    public static byte[] __packDispatchGetWorkCardsUserV623( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Same decode sequence as the other single-WorkATO readers; a non-zero getRetcode is returned
     * before the body is read.
     */
    public static int __unpackDispatchGetWorkCardsUserV623( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new WorkATO();
            }
            // The WorkATO decodes itself from the current buffer position, right after the tag
            // that was just checked.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Calls "dispatchGetWorkCardsUserV623" remotely and decodes the reply into _result.
     */
    public int dispatchGetWorkCardsUserV623( HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsUserV623(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsUserV623", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsUserV623(_response, _result);
    }

    /**
     * Uses the default timeout of 10000 and async true.
     */
    public int dispatchGetWorkCardsUserV623( HRequestVo _request, WorkATO _result )
    {
        return dispatchGetWorkCardsUserV623(_request, _result, 10000, true);
    }

    /**
     * Two header bytes plus the request. The count written first must equal the number of
     * tag-and-value pairs that follow, here 1.
     */
    public static byte[] __packDispatchGetWorkCardsUserV628( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Single-WorkATO decoder; its return value follows the same precedence of transport code, then
     * body code, then -90006.
     */
    public static int __unpackDispatchGetWorkCardsUserV628( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new WorkATO();
            }
            // If _result was null, this call fills a discarded local WorkATO.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Full form for "dispatchGetWorkCardsUserV628": pack, invoke, unpack.
     */
    public int dispatchGetWorkCardsUserV628( HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsUserV628(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsUserV628", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsUserV628(_response, _result);
    }

    /**
     * Delegates with timeout 10000 and async true.
     */
    public int dispatchGetWorkCardsUserV628( HRequestVo _request, WorkATO _result )
    {
        return dispatchGetWorkCardsUserV628(_request, _result, 10000, true);
    }

    /**
     * Request-only packer. The output array is sized once, so _request.size() must agree with what
     * _request.packData writes.
     */
    public static byte[] __packDispatchGetWorkCardsUserEdu( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes one WorkATO after the leading int code, with a -90006 fallback only when that code
     * is 0.
     */
    public static int __unpackDispatchGetWorkCardsUserEdu( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new WorkATO();
            }
            // Any PackException raised while the object reads its own fields is caught below
            // rather than reaching the caller.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetWorkCardsUserEdu". The response shape matches the non-Edu variant.
     */
    public int dispatchGetWorkCardsUserEdu( HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsUserEdu(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsUserEdu", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsUserEdu(_response, _result);
    }

    /**
     * Short form with default timeout and async.
     */
    public int dispatchGetWorkCardsUserEdu( HRequestVo _request, WorkATO _result )
    {
        return dispatchGetWorkCardsUserEdu(_request, _result, 10000, true);
    }

    /**
     * One-field request, 2 header bytes plus _request.size().
     */
    public static byte[] __packDispatchGetWorkCardsUserEduV623( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Same single-object decode as __unpackDispatchGetWorkCardsUserEdu; only the remote name at
     * the call site differs.
     */
    public static int __unpackDispatchGetWorkCardsUserEduV623( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new WorkATO();
            }
            // Decoding starts right after the one-object tag checked above.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Sends "dispatchGetWorkCardsUserEduV623" and fills _result on success.
     */
    public int dispatchGetWorkCardsUserEduV623( HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsUserEduV623(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsUserEduV623", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsUserEduV623(_response, _result);
    }

    /**
     * Default timeout 10000, async true.
     */
    public int dispatchGetWorkCardsUserEduV623( HRequestVo _request, WorkATO _result )
    {
        return dispatchGetWorkCardsUserEduV623(_request, _result, 10000, true);
    }

    /**
     * Single-argument layout: count 1, tag, request bytes.
     */
    public static byte[] __packDispatchGetWorkCardsUserEduV628( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * WorkATO decoder. A non-zero leading int is still returned even when the WorkATO after it
     * decodes fine.
     */
    public static int __unpackDispatchGetWorkCardsUserEduV628( ResponseNode _response, WorkATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new WorkATO();
            }
            // A local WorkATO stands in when _result is null, so the body is still validated.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Full call for "dispatchGetWorkCardsUserEduV628".
     */
    public int dispatchGetWorkCardsUserEduV628( HRequestVo _request, WorkATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsUserEduV628(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsUserEduV628", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsUserEduV628(_response, _result);
    }

    /**
     * Short form with default timeout and async.
     */
    public int dispatchGetWorkCardsUserEduV628( HRequestVo _request, WorkATO _result )
    {
        return dispatchGetWorkCardsUserEduV628(_request, _result, 10000, true);
    }

    /**
     * Request-only packer for the admin card list; its layout matches the other one-field
     * requests.
     */
    public static byte[] __packDispatchGetWorkCardsAdmin( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes a CardATO array into _result, which must not be null. Earlier contents of the list
     * are kept, and new cards are appended after them.
     */
    public static int __unpackDispatchGetWorkCardsAdmin( ResponseNode _response, ArrayList<CardATO> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // The same 0 to 10485760 bound guards this count before the list grows.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                // Cards are added one by one, so a failure partway leaves a partial list behind.
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Calls "dispatchGetWorkCardsAdmin"; the list comes back through _result, not the return
     * value.
     */
    public int dispatchGetWorkCardsAdmin( HRequestVo _request, ArrayList<CardATO> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsAdmin(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsAdmin", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsAdmin(_response, _result);
    }

    /**
     * Uses timeout 10000 and async true.
     */
    public int dispatchGetWorkCardsAdmin( HRequestVo _request, ArrayList<CardATO> _result )
    {
        return dispatchGetWorkCardsAdmin(_request, _result, 10000, true);
    }

    /**
     * Writes two fields: the request, then a CardATO list. The fixed 4 covers the count byte, the
     * request's tag, and the two tags before the list. Example: a request of size 30 and 3 cards
     * of size 20 each give 4 + 30 + getIntSize(3) + 60 bytes.
     */
    public static byte[] __packDispatchSaveWorkCardScenes( HRequestVo _request, ArrayList<CardATO> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        // A null list and an empty list are encoded differently. Null writes one zero byte, sized
        // by this +1; an empty list writes the int 0 through putInt, sized by getIntSize(0).
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            // Sizes are summed before allocation, so a null element throws at size() before any
            // bytes are written.
            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        // The list carries two tags, the array tag followed by the element tag, so its header is
        // one byte longer than a single object's.
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            // A single zero byte takes the place of the element count; its space is the 1 byte
            // reserved above for the null case.
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            // The element count goes first, then each card is packed in list order.
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Returns getRetcode if it is non-zero, otherwise the body's leading int. Nothing after that
     * int is read, so any further fields in the body are ignored.
     */
    public static int __unpackDispatchSaveWorkCardScenes( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * _list is only read while packing, and this call never modifies it.
     */
    public int dispatchSaveWorkCardScenes( HRequestVo _request, ArrayList<CardATO> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveWorkCardScenes(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveWorkCardScenes", _packeddata, timeout, async);
        return __unpackDispatchSaveWorkCardScenes(_response);
    }

    /**
     * Short form that passes 10000 and true.
     */
    public int dispatchSaveWorkCardScenes( HRequestVo _request, ArrayList<CardATO> _list )
    {
        return dispatchSaveWorkCardScenes(_request, _list, 10000, true);
    }

    /**
     * One-field request: the count byte, the tag, and the request.
     */
    public static byte[] __packDispatchGetWorkCardScenes( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Appends decoded CardATO items to the caller's non-null list.
     */
    public static int __unpackDispatchGetWorkCardScenes( ResponseNode _response, ArrayList<CardATO> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // The length check runs before ensureCapacity, so negative or oversized counts end in
            // -90006 rather than an allocation error.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Fetches through "dispatchGetWorkCardScenes"; a non-zero return means the list may be empty
     * or partial.
     */
    public int dispatchGetWorkCardScenes( HRequestVo _request, ArrayList<CardATO> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardScenes(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardScenes", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardScenes(_response, _result);
    }

    /**
     * Default-argument overload.
     */
    public int dispatchGetWorkCardScenes( HRequestVo _request, ArrayList<CardATO> _result )
    {
        return dispatchGetWorkCardScenes(_request, _result, 10000, true);
    }

    /**
     * Same layout as __packDispatchSaveWorkCardScenes, but the elements are ShortCutVo. The two
     * list tags are the same bytes, so the element type on the wire is set only by what each
     * packData writes.
     */
    public static byte[] __packDispatchSaveWorkCardScenesV623( HRequestVo _request, ArrayList<ShortCutVo> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            // The null-list marker is one zero byte, matching the +1 added in the size pass.
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Status-only decoder, made of the transport code and then the body's leading int.
     */
    public static int __unpackDispatchSaveWorkCardScenesV623( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Saves through "dispatchSaveWorkCardScenesV623"; _list is read, not changed.
     */
    public int dispatchSaveWorkCardScenesV623( HRequestVo _request, ArrayList<ShortCutVo> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveWorkCardScenesV623(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveWorkCardScenesV623", _packeddata, timeout, async);
        return __unpackDispatchSaveWorkCardScenesV623(_response);
    }

    /**
     * Uses the default timeout and async.
     */
    public int dispatchSaveWorkCardScenesV623( HRequestVo _request, ArrayList<ShortCutVo> _list )
    {
        return dispatchSaveWorkCardScenesV623(_request, _list, 10000, true);
    }

    /**
     * Request-only packer. The V627 and V628 scene-edit fetches send identical bytes.
     */
    public static byte[] __packDispatchGetOrgSceneEditCardsV627( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes one SceneEditATO, with the same code precedence as the WorkATO readers.
     */
    public static int __unpackDispatchGetOrgSceneEditCardsV627( ResponseNode _response, SceneEditATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // When _result is null, a local SceneEditATO takes the data and the caller gets only
            // the code.
            if (_result == null)
            {
                _result = new SceneEditATO();
            }
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetOrgSceneEditCardsV627".
     */
    public int dispatchGetOrgSceneEditCardsV627( HRequestVo _request, SceneEditATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetOrgSceneEditCardsV627(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetOrgSceneEditCardsV627", _packeddata, timeout, async);
        return __unpackDispatchGetOrgSceneEditCardsV627(_response, _result);
    }

    /**
     * Short form with default timeout and async.
     */
    public int dispatchGetOrgSceneEditCardsV627( HRequestVo _request, SceneEditATO _result )
    {
        return dispatchGetOrgSceneEditCardsV627(_request, _result, 10000, true);
    }

    /**
     * Request plus CardATO list, sized as the fixed 4, plus the request, plus either 1 byte for
     * null or getIntSize(n) and every card's size().
     */
    public static byte[] __packDispatchSaveOrgSceneCardsV627( HRequestVo _request, ArrayList<CardATO> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            // putInt here must match the getIntSize added for the same length in the size pass.
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Reads only the leading code; a body that is present but too short returns -90006.
     */
    public static int __unpackDispatchSaveOrgSceneCardsV627( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Saves org scene cards through "dispatchSaveOrgSceneCardsV627".
     */
    public int dispatchSaveOrgSceneCardsV627( HRequestVo _request, ArrayList<CardATO> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveOrgSceneCardsV627(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveOrgSceneCardsV627", _packeddata, timeout, async);
        return __unpackDispatchSaveOrgSceneCardsV627(_response);
    }

    /**
     * Default timeout 10000, async true.
     */
    public int dispatchSaveOrgSceneCardsV627( HRequestVo _request, ArrayList<CardATO> _list )
    {
        return dispatchSaveOrgSceneCardsV627(_request, _list, 10000, true);
    }

    /**
     * Writes the request and then the ShortCutVo named _result, 3 fixed bytes plus both sizes.
     * Here _result is an input only: it is packed, and the response decoder never touches it.
     */
    public static byte[] __packDispatchUpdateAppVisibleAdmin( HRequestVo _request, ShortCutVo _result )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 3;
        _size += _request.size();
        _size += _result.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        // Tag for the second object. The field count written first says 2, so this is the last tag
        // in the request.
        _pack_buffer.putByte((byte)6);
        _result.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Status-only decoder for the visibility update.
     */
    public static int __unpackDispatchUpdateAppVisibleAdmin( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * The ShortCutVo goes to the service, and the result is just the returned code.
     */
    public int dispatchUpdateAppVisibleAdmin( HRequestVo _request, ShortCutVo _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchUpdateAppVisibleAdmin(_request, _result);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchUpdateAppVisibleAdmin", _packeddata, timeout, async);
        return __unpackDispatchUpdateAppVisibleAdmin(_response);
    }

    /**
     * Uses the default timeout and async.
     */
    public int dispatchUpdateAppVisibleAdmin( HRequestVo _request, ShortCutVo _result )
    {
        return dispatchUpdateAppVisibleAdmin(_request, _result, 10000, true);
    }

    /**
     * One-field request, 2 header bytes plus the request.
     */
    public static byte[] __packDispatchGetWorkCardList( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Two-field response: a Result, then a CardATO list, after the leading code. At least 2 fields
     * must remain. A null _result is replaced locally so the list after it can still be reached,
     * but _m must not be null.
     */
    public static int __unpackDispatchGetWorkCardList( ResponseNode _response, Result _result, ArrayList<CardATO> _m )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new Result();
            }
            _result.unpackData(_pack_buffer);
            // This second tag check runs only after the Result has consumed its bytes, so it
            // applies to the list field.
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // The list length is bounded like the single-list decoders, 0 to 10485760.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _m.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                // Cards are appended to _m, so earlier contents stay and a failure can leave _m
                // partly filled.
                _m.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Both outputs are filled by one remote call to "dispatchGetWorkCardList".
     */
    public int dispatchGetWorkCardList( HRequestVo _request, Result _result, ArrayList<CardATO> _m, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardList(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardList", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardList(_response, _result, _m);
    }

    /**
     * Short form with the default timeout and async.
     */
    public int dispatchGetWorkCardList( HRequestVo _request, Result _result, ArrayList<CardATO> _m )
    {
        return dispatchGetWorkCardList(_request, _result, _m, 10000, true);
    }

    /**
     * Same request bytes as __packDispatchGetWorkCardList.
     */
    public static byte[] __packDispatchGetWorkCardListEdu( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes a Result, then a CardATO list. If the Result fails to decode, _m is left unchanged.
     */
    public static int __unpackDispatchGetWorkCardListEdu( ResponseNode _response, Result _result, ArrayList<CardATO> _m )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new Result();
            }
            _result.unpackData(_pack_buffer);
            // The tag is read after the Result; a mismatch here stops before any card is added.
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _m.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                _m.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetWorkCardListEdu"; both outputs come from the same response.
     */
    public int dispatchGetWorkCardListEdu( HRequestVo _request, Result _result, ArrayList<CardATO> _m, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardListEdu(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardListEdu", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardListEdu(_response, _result, _m);
    }

    /**
     * Default-argument overload.
     */
    public int dispatchGetWorkCardListEdu( HRequestVo _request, Result _result, ArrayList<CardATO> _m )
    {
        return dispatchGetWorkCardListEdu(_request, _result, _m, 10000, true);
    }

    /**
     * Request-only packer for the detail list.
     */
    public static byte[] __packDispatchGetWorkCardDetailList( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Reads a Result, then a single WorkATO. Both must carry the single-object tag, and either
     * output may be null, in which case a local object absorbs its field.
     */
    public static int __unpackDispatchGetWorkCardDetailList( ResponseNode _response, Result _result, WorkATO _work )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new Result();
            }
            _result.unpackData(_pack_buffer);
            // The second field is checked against the same tag as the first, because both are
            // single objects.
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_work == null)
            {
                _work = new WorkATO();
            }
            // If _work was null, the decoded WorkATO is dropped after this call.
            _work.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Calls "dispatchGetWorkCardDetailList" and fills _result and _work in that order.
     */
    public int dispatchGetWorkCardDetailList( HRequestVo _request, Result _result, WorkATO _work, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardDetailList(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardDetailList", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardDetailList(_response, _result, _work);
    }

    /**
     * Short form, 10000 and true.
     */
    public int dispatchGetWorkCardDetailList( HRequestVo _request, Result _result, WorkATO _work )
    {
        return dispatchGetWorkCardDetailList(_request, _result, _work, 10000, true);
    }

    /**
     * Request-only packer, identical in bytes to the non-Edu detail request.
     */
    public static byte[] __packDispatchGetWorkCardDetailListEdu( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Result-then-WorkATO decoder. The field count must be at least 2 before anything is read.
     */
    public static int __unpackDispatchGetWorkCardDetailListEdu( ResponseNode _response, Result _result, WorkATO _work )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new Result();
            }
            _result.unpackData(_pack_buffer);
            // A wrong tag here leaves _result already filled but _work unchanged.
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_work == null)
            {
                _work = new WorkATO();
            }
            _work.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetWorkCardDetailListEdu".
     */
    public int dispatchGetWorkCardDetailListEdu( HRequestVo _request, Result _result, WorkATO _work, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardDetailListEdu(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardDetailListEdu", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardDetailListEdu(_response, _result, _work);
    }

    /**
     * Default timeout and async.
     */
    public int dispatchGetWorkCardDetailListEdu( HRequestVo _request, Result _result, WorkATO _work )
    {
        return dispatchGetWorkCardDetailListEdu(_request, _result, _work, 10000, true);
    }

    /**
     * Request plus a CardATO list, with the same sizing and null handling as the other list-saving
     * packers.
     */
    public static byte[] __packDispatchSaveWorkCardList( HRequestVo _request, ArrayList<CardATO> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            // The real element count precedes the packed cards; an empty list writes 0 and no
            // elements.
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Unlike the other save decoders, this one also decodes a Result after the code, requiring at
     * least one field with the single-object tag.
     */
    public static int __unpackDispatchSaveWorkCardList( ResponseNode _response, Result _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // A null _result leads to a local Result, so only the code reaches the caller.
            if (_result == null)
            {
                _result = new Result();
            }
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * _list goes out in the request and _result comes back from the response; the returned code
     * says whether _result was decoded.
     */
    public int dispatchSaveWorkCardList( HRequestVo _request, ArrayList<CardATO> _list, Result _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveWorkCardList(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveWorkCardList", _packeddata, timeout, async);
        return __unpackDispatchSaveWorkCardList(_response, _result);
    }

    /**
     * Passes 10000 and true to the full form.
     */
    public int dispatchSaveWorkCardList( HRequestVo _request, ArrayList<CardATO> _list, Result _result )
    {
        return dispatchSaveWorkCardList(_request, _list, _result, 10000, true);
    }

    /**
     * One-field request for the cards-to-edit fetch.
     */
    public static byte[] __packDispatchGetWorkCardsToEdit( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Appends CardATO items to _result; the list must exist before the call.
     */
    public static int __unpackDispatchGetWorkCardsToEdit( ResponseNode _response, ArrayList<CardATO> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // The count must lie between 0 and 10485760; otherwise nothing is appended.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Fetches through "dispatchGetWorkCardsToEdit".
     */
    public int dispatchGetWorkCardsToEdit( HRequestVo _request, ArrayList<CardATO> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkCardsToEdit(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkCardsToEdit", _packeddata, timeout, async);
        return __unpackDispatchGetWorkCardsToEdit(_response, _result);
    }

    /**
     * Default-argument form.
     */
    public int dispatchGetWorkCardsToEdit( HRequestVo _request, ArrayList<CardATO> _result )
    {
        return dispatchGetWorkCardsToEdit(_request, _result, 10000, true);
    }

    /**
     * Request-only packer for the default admin cards.
     */
    public static byte[] __packDispatchGetDefaultCardsAdmin( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * CardATO array decoder. It shares its length bound and append behaviour with the other array
     * readers.
     */
    public static int __unpackDispatchGetDefaultCardsAdmin( ResponseNode _response, ArrayList<CardATO> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                // Each decoded card is added in wire order.
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetDefaultCardsAdmin".
     */
    public int dispatchGetDefaultCardsAdmin( HRequestVo _request, ArrayList<CardATO> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetDefaultCardsAdmin(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetDefaultCardsAdmin", _packeddata, timeout, async);
        return __unpackDispatchGetDefaultCardsAdmin(_response, _result);
    }

    /**
     * Uses 10000 and true.
     */
    public int dispatchGetDefaultCardsAdmin( HRequestVo _request, ArrayList<CardATO> _result )
    {
        return dispatchGetDefaultCardsAdmin(_request, _result, 10000, true);
    }

    /**
     * Request plus CardATO list, with the fixed 4 header bytes and the null list sent as one zero
     * byte.
     */
    public static byte[] __packDispatchEditWorkCardsAdmin( HRequestVo _request, ArrayList<CardATO> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Returns only a status, first getRetcode and then the body's leading int.
     */
    public static int __unpackDispatchEditWorkCardsAdmin( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Sends the edited card list through "dispatchEditWorkCardsAdmin".
     */
    public int dispatchEditWorkCardsAdmin( HRequestVo _request, ArrayList<CardATO> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchEditWorkCardsAdmin(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchEditWorkCardsAdmin", _packeddata, timeout, async);
        return __unpackDispatchEditWorkCardsAdmin(_response);
    }

    /**
     * Short form with the default timeout and async.
     */
    public int dispatchEditWorkCardsAdmin( HRequestVo _request, ArrayList<CardATO> _list )
    {
        return dispatchEditWorkCardsAdmin(_request, _list, 10000, true);
    }

    /**
     * No request object here: a long tab id, then a CardATO list. The fixed 4 covers the count
     * byte, the long's tag and the two list tags, and the long's bytes come from getLongSize.
     * Unlike the int tab id in __packDispatchGetCardsByTabId, this one is written with putLong.
     */
    public static byte[] __packDispatchAddWorkcard( long _tabId, ArrayList<CardATO> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += PackBuffer.getLongSize(_tabId);
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)2);
        // putLong must write the bytes that getLongSize counted, or the array ends up the wrong
        // size.
        _pack_buffer.putLong(_tabId);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Status-only decoder for adding cards.
     */
    public static int __unpackDispatchAddWorkcard( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Adds the list under _tabId through "dispatchAddWorkcard"; no HRequestVo is sent.
     */
    public int dispatchAddWorkcard( long _tabId, ArrayList<CardATO> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchAddWorkcard(_tabId, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchAddWorkcard", _packeddata, timeout, async);
        return __unpackDispatchAddWorkcard(_response);
    }

    /**
     * Default timeout and async.
     */
    public int dispatchAddWorkcard( long _tabId, ArrayList<CardATO> _list )
    {
        return dispatchAddWorkcard(_tabId, _list, 10000, true);
    }

    /**
     * Request-only packer for the app list fetch.
     */
    public static byte[] __packDispatchGetAllAppsEdit( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Same array decode as the CardATO readers, but each element is built as a ShortCutVo.
     */
    public static int __unpackDispatchGetAllAppsEdit( ResponseNode _response, ArrayList<ShortCutVo> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // The same 0 to 10485760 bound applies before ensureCapacity.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                ShortCutVo _vec_item = new ShortCutVo();
                _vec_item.unpackData(_pack_buffer);
                // ShortCutVo items are appended after the list's existing entries.
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetAllAppsEdit"; results land in _result.
     */
    public int dispatchGetAllAppsEdit( HRequestVo _request, ArrayList<ShortCutVo> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetAllAppsEdit(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetAllAppsEdit", _packeddata, timeout, async);
        return __unpackDispatchGetAllAppsEdit(_response, _result);
    }

    /**
     * Short form with 10000 and true.
     */
    public int dispatchGetAllAppsEdit( HRequestVo _request, ArrayList<ShortCutVo> _result )
    {
        return dispatchGetAllAppsEdit(_request, _result, 10000, true);
    }

    /**
     * Request plus ShortCutVo list, sized by the fixed 4, the request and the list part.
     */
    public static byte[] __packDispatchEditCommonTools( HRequestVo _request, ArrayList<ShortCutVo> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            // The count written here is the list's current size; the list should not change
            // between the size pass and this point.
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Only the leading code is returned; the body is not decoded further.
     */
    public static int __unpackDispatchEditCommonTools( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Sends the tool list through "dispatchEditCommonTools".
     */
    public int dispatchEditCommonTools( HRequestVo _request, ArrayList<ShortCutVo> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchEditCommonTools(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchEditCommonTools", _packeddata, timeout, async);
        return __unpackDispatchEditCommonTools(_response);
    }

    /**
     * Default-argument overload.
     */
    public int dispatchEditCommonTools( HRequestVo _request, ArrayList<ShortCutVo> _list )
    {
        return dispatchEditCommonTools(_request, _list, 10000, true);
    }

    /**
     * Two objects, the request and _scut, with 3 fixed bytes plus both sizes. _scut must not be
     * null, since size() is called on it.
     */
    public static byte[] __packDispatchGetAppVisibleSetting( HRequestVo _request, ShortCutVo _scut )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 3;
        _size += _request.size();
        _size += _scut.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)6);
        _scut.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes one VisibleSetting after the leading code. A null _result means a local object takes
     * the data.
     */
    public static int __unpackDispatchGetAppVisibleSetting( ResponseNode _response, VisibleSetting _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new VisibleSetting();
            }
            // VisibleSetting reads its own fields from here; a failure inside becomes -90006 when
            // the code is 0.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * _scut is sent to the service and _result is filled from the reply.
     */
    public int dispatchGetAppVisibleSetting( HRequestVo _request, ShortCutVo _scut, VisibleSetting _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetAppVisibleSetting(_request, _scut);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetAppVisibleSetting", _packeddata, timeout, async);
        return __unpackDispatchGetAppVisibleSetting(_response, _result);
    }

    /**
     * Uses the default timeout and async.
     */
    public int dispatchGetAppVisibleSetting( HRequestVo _request, ShortCutVo _scut, VisibleSetting _result )
    {
        return dispatchGetAppVisibleSetting(_request, _scut, _result, 10000, true);
    }

    /**
     * One-field request for the common-utils edit cards.
     */
    public static byte[] __packDispatchGetEditCommonUtilsCardsV627( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Appends CardATO items; _result must be a non-null list.
     */
    public static int __unpackDispatchGetEditCommonUtilsCardsV627( ResponseNode _response, ArrayList<CardATO> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // Count read for the card array, checked against the same bounds.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetEditCommonUtilsCardsV627".
     */
    public int dispatchGetEditCommonUtilsCardsV627( HRequestVo _request, ArrayList<CardATO> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetEditCommonUtilsCardsV627(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetEditCommonUtilsCardsV627", _packeddata, timeout, async);
        return __unpackDispatchGetEditCommonUtilsCardsV627(_response, _result);
    }

    /**
     * Short form.
     */
    public int dispatchGetEditCommonUtilsCardsV627( HRequestVo _request, ArrayList<CardATO> _result )
    {
        return dispatchGetEditCommonUtilsCardsV627(_request, _result, 10000, true);
    }

    /**
     * Request plus CardATO list, laid out like the other list-saving requests.
     */
    public static byte[] __packDispatchSaveHyhShortcutSequence( HRequestVo _request, ArrayList<CardATO> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            // One zero byte for a null list, matching the +1 in the size pass.
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Status-only decoder.
     */
    public static int __unpackDispatchSaveHyhShortcutSequence( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Saves a card order through "dispatchSaveHyhShortcutSequence", sending cards in list order.
     */
    public int dispatchSaveHyhShortcutSequence( HRequestVo _request, ArrayList<CardATO> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveHyhShortcutSequence(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveHyhShortcutSequence", _packeddata, timeout, async);
        return __unpackDispatchSaveHyhShortcutSequence(_response);
    }

    /**
     * Default timeout 10000, async true.
     */
    public int dispatchSaveHyhShortcutSequence( HRequestVo _request, ArrayList<CardATO> _list )
    {
        return dispatchSaveHyhShortcutSequence(_request, _list, 10000, true);
    }

    /**
     * Writes the request and one CardATO, with 3 fixed bytes plus both sizes. _card must not be
     * null.
     */
    public static byte[] __packDispatchSaveOrgCardV627( HRequestVo _request, CardATO _card )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 3;
        _size += _request.size();
        _size += _card.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        // Tag for the card, the same single-object tag used before the request.
        _pack_buffer.putByte((byte)6);
        _card.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Returns the transport code or the body's leading int.
     */
    public static int __unpackDispatchSaveOrgCardV627( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Saves one card through "dispatchSaveOrgCardV627".
     */
    public int dispatchSaveOrgCardV627( HRequestVo _request, CardATO _card, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveOrgCardV627(_request, _card);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveOrgCardV627", _packeddata, timeout, async);
        return __unpackDispatchSaveOrgCardV627(_response);
    }

    /**
     * Uses the default timeout and async.
     */
    public int dispatchSaveOrgCardV627( HRequestVo _request, CardATO _card )
    {
        return dispatchSaveOrgCardV627(_request, _card, 10000, true);
    }

    /**
     * Request plus a long id. Example: a request of size 30 with getLongSize giving 8 makes 3 + 30
     * + 8 = 41 bytes.
     */
    public static byte[] __packDispatchDeleteOrgCardV627( HRequestVo _request, long _agentId )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 3;
        _size += _request.size();
        _size += PackBuffer.getLongSize(_agentId);
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        // The long uses the same tag byte as the int arguments elsewhere in this class.
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putLong(_agentId);
        return _packdata;
    }

    /**
     * Status-only decoder for the delete call.
     */
    public static int __unpackDispatchDeleteOrgCardV627( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Sends _agentId with the request through "dispatchDeleteOrgCardV627".
     */
    public int dispatchDeleteOrgCardV627( HRequestVo _request, long _agentId, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchDeleteOrgCardV627(_request, _agentId);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchDeleteOrgCardV627", _packeddata, timeout, async);
        return __unpackDispatchDeleteOrgCardV627(_response);
    }

    /**
     * Short form with the default timeout and async.
     */
    public int dispatchDeleteOrgCardV627( HRequestVo _request, long _agentId )
    {
        return dispatchDeleteOrgCardV627(_request, _agentId, 10000, true);
    }

    /**
     * Request plus ShortCutVo list, with the same null and empty handling as the other list
     * packers.
     */
    public static byte[] __packDispatchSaveOrgCommonUtilsV627( HRequestVo _request, ArrayList<ShortCutVo> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            // Length first, then each ShortCutVo's packed bytes in order.
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Reads only the leading int after a zero transport code.
     */
    public static int __unpackDispatchSaveOrgCommonUtilsV627( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Remote name "dispatchSaveOrgCommonUtilsV627".
     */
    public int dispatchSaveOrgCommonUtilsV627( HRequestVo _request, ArrayList<ShortCutVo> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveOrgCommonUtilsV627(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveOrgCommonUtilsV627", _packeddata, timeout, async);
        return __unpackDispatchSaveOrgCommonUtilsV627(_response);
    }

    /**
     * Default-argument overload.
     */
    public int dispatchSaveOrgCommonUtilsV627( HRequestVo _request, ArrayList<ShortCutVo> _list )
    {
        return dispatchSaveOrgCommonUtilsV627(_request, _list, 10000, true);
    }

    /**
     * Two primitives and no request object: the long _agentId, then the int _templateType. The
     * size is 3 fixed bytes plus getLongSize and getIntSize.
     */
    public static byte[] __packDispatchTemplateNotify( long _agentId, int _templateType )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 3;
        _size += PackBuffer.getLongSize(_agentId);
        _size += PackBuffer.getIntSize(_templateType);
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putLong(_agentId);
        // The int gets the same tag byte as the long before it.
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putInt(_templateType);
        return _packdata;
    }

    /**
     * Status-only decoder.
     */
    public static int __unpackDispatchTemplateNotify( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Sends the two values through "dispatchTemplateNotify".
     */
    public int dispatchTemplateNotify( long _agentId, int _templateType, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchTemplateNotify(_agentId, _templateType);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchTemplateNotify", _packeddata, timeout, async);
        return __unpackDispatchTemplateNotify(_response);
    }

    /**
     * Uses 10000 and true.
     */
    public int dispatchTemplateNotify( long _agentId, int _templateType )
    {
        return dispatchTemplateNotify(_agentId, _templateType, 10000, true);
    }

    /**
     * Request-only packer for the tab-edit fetch.
     */
    public static byte[] __packDispatchGetWorkTabEditATOV627( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes one WorkTabEditATO after the leading code, with the usual count and tag checks.
     */
    public static int __unpackDispatchGetWorkTabEditATOV627( ResponseNode _response, WorkTabEditATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // A null _result is replaced by a local WorkTabEditATO that the caller never receives.
            if (_result == null)
            {
                _result = new WorkTabEditATO();
            }
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetWorkTabEditATOV627".
     */
    public int dispatchGetWorkTabEditATOV627( HRequestVo _request, WorkTabEditATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetWorkTabEditATOV627(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetWorkTabEditATOV627", _packeddata, timeout, async);
        return __unpackDispatchGetWorkTabEditATOV627(_response, _result);
    }

    /**
     * Default timeout and async.
     */
    public int dispatchGetWorkTabEditATOV627( HRequestVo _request, WorkTabEditATO _result )
    {
        return dispatchGetWorkTabEditATOV627(_request, _result, 10000, true);
    }

    /**
     * Request plus CardATO list, with the fixed 4 header bytes and variable list bytes.
     */
    public static byte[] __packDispatchSaveAppVisibleInCardsV627( HRequestVo _request, ArrayList<CardATO> _list )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        if (_list == null)
        {
            _size += 1;
        }
        else
        {
            _size += PackBuffer.getIntSize(_list.size());

            for (int i=0; i<_list.size(); ++i)
            {
                _size += _list.get(i).size();
            }
        }
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        _pack_buffer.putByte((byte)4);
        _pack_buffer.putByte((byte)6);
        if (_list == null)
        {
            // Null-list marker, one zero byte.
            _pack_buffer.putByte((byte)0);
        }
        else
        {
            _pack_buffer.putInt(_list.size());
            for (int _i=0; _i<_list.size(); ++_i)
            {
                _list.get(_i).packData(_pack_buffer);
            }
        }
        return _packdata;
    }

    /**
     * Returns only the status codes.
     */
    public static int __unpackDispatchSaveAppVisibleInCardsV627( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Sends the cards through "dispatchSaveAppVisibleInCardsV627"; the list is not changed.
     */
    public int dispatchSaveAppVisibleInCardsV627( HRequestVo _request, ArrayList<CardATO> _list, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveAppVisibleInCardsV627(_request, _list);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveAppVisibleInCardsV627", _packeddata, timeout, async);
        return __unpackDispatchSaveAppVisibleInCardsV627(_response);
    }

    /**
     * Short form.
     */
    public int dispatchSaveAppVisibleInCardsV627( HRequestVo _request, ArrayList<CardATO> _list )
    {
        return dispatchSaveAppVisibleInCardsV627(_request, _list, 10000, true);
    }

    /**
     * Request-only packer.
     */
    public static byte[] __packDispatchGetAppEditCardsV627( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Appends CardATO items to a caller-supplied, non-null list.
     */
    public static int __unpackDispatchGetAppEditCardsV627( ResponseNode _response, ArrayList<CardATO> _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)4) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // Bounded element count, 0 to 10485760.
            int _array_size = _pack_buffer.getInt();
            if (_array_size > 10485760 || _array_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            _result.ensureCapacity(_array_size);
            for (int i=0; i<_array_size; ++i)
            {
                CardATO _vec_item = new CardATO();
                _vec_item.unpackData(_pack_buffer);
                _result.add(_vec_item);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetAppEditCardsV627".
     */
    public int dispatchGetAppEditCardsV627( HRequestVo _request, ArrayList<CardATO> _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetAppEditCardsV627(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetAppEditCardsV627", _packeddata, timeout, async);
        return __unpackDispatchGetAppEditCardsV627(_response, _result);
    }

    /**
     * Default timeout 10000, async true.
     */
    public int dispatchGetAppEditCardsV627( HRequestVo _request, ArrayList<CardATO> _result )
    {
        return dispatchGetAppEditCardsV627(_request, _result, 10000, true);
    }

    /**
     * Request plus a boolean. No size is added for flag, so the fixed 4 has to cover the count
     * byte, both tags and the packed boolean.
     */
    public static byte[] __packDispatchOpenOrCloseAnnounceV627( HRequestVo _request, boolean flag )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 4;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        // The tag before the boolean is 1, a value that no other packer in this class writes as a
        // tag.
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putBoolean(flag);
        return _packdata;
    }

    /**
     * Status-only decoder for the announcement toggle.
     */
    public static int __unpackDispatchOpenOrCloseAnnounceV627( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Sends flag with the request through "dispatchOpenOrCloseAnnounceV627".
     */
    public int dispatchOpenOrCloseAnnounceV627( HRequestVo _request, boolean flag, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchOpenOrCloseAnnounceV627(_request, flag);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchOpenOrCloseAnnounceV627", _packeddata, timeout, async);
        return __unpackDispatchOpenOrCloseAnnounceV627(_response);
    }

    /**
     * Uses the default timeout and async.
     */
    public int dispatchOpenOrCloseAnnounceV627( HRequestVo _request, boolean flag )
    {
        return dispatchOpenOrCloseAnnounceV627(_request, flag, 10000, true);
    }

    /**
     * One-field request for the role lookup.
     */
    public static byte[] __packDispatchGetRoles( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * Decodes a Result, then a map from String to a list of Long, into _category. _category must
     * not be null. Entries are added to whatever the map already holds, and a key already present
     * has its value replaced.
     */
    public static int __unpackDispatchGetRoles( ResponseNode _response, Result _result, TreeMap<String,ArrayList<Long>> _category )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new Result();
            }
            _result.unpackData(_pack_buffer);
            // The second field must carry the map tag, a different tag from both the single-object
            // and array fields.
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)5) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            // The entry count is bounded like the array lengths, 0 to 10485760, before the loop
            // starts.
            int _map_size = _pack_buffer.getInt();
            if (_map_size > 10485760 || _map_size < 0)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            for (int i=0; i<_map_size; ++i)
            {
                String key = null;
                // Each entry is a string key followed by a counted list of longs.
                key = _pack_buffer.getString();
                ArrayList<Long> value = null;
                // Each value list has its own length, checked against the same bounds as the outer
                // count.
                int _array_size = _pack_buffer.getInt();
                if (_array_size > 10485760 || _array_size < 0)
                {
                    throw new PackException(3, "PACK_LENGTH_ERROR");
                }
                // A zero length leaves value null, so a key with no ids maps to null rather than
                // to an empty list.
                if (_array_size > 0)
                {
                    value = new ArrayList<Long>(_array_size);
                }
                for (int j=0; j<_array_size; ++j)
                {
                    value.add(_pack_buffer.getLong());
                }
                // Entries are put as they are read, so if a later entry fails, the earlier ones
                // stay in _category.
                _category.put(key, value);
            }
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Fills _result and _category from one call to "dispatchGetRoles".
     */
    public int dispatchGetRoles( HRequestVo _request, Result _result, TreeMap<String,ArrayList<Long>> _category, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetRoles(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetRoles", _packeddata, timeout, async);
        return __unpackDispatchGetRoles(_response, _result, _category);
    }

    /**
     * Short form with 10000 and true.
     */
    public int dispatchGetRoles( HRequestVo _request, Result _result, TreeMap<String,ArrayList<Long>> _category )
    {
        return dispatchGetRoles(_request, _result, _category, 10000, true);
    }

    /**
     * Request plus an int, with 3 fixed bytes plus the request size and getIntSize(_showType).
     */
    public static byte[] __packDispatchSaveSceneShowTypeV628( HRequestVo _request, int _showType )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 3;
        _size += _request.size();
        _size += PackBuffer.getIntSize(_showType);
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        // The int gets the same tag byte as the other int and long arguments.
        _pack_buffer.putByte((byte)2);
        _pack_buffer.putInt(_showType);
        return _packdata;
    }

    /**
     * Returns getRetcode if it is non-zero, otherwise the body's leading int.
     */
    public static int __unpackDispatchSaveSceneShowTypeV628( ResponseNode _response )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }

        return _ret;
    }

    /**
     * Sends _showType through "dispatchSaveSceneShowTypeV628".
     */
    public int dispatchSaveSceneShowTypeV628( HRequestVo _request, int _showType, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchSaveSceneShowTypeV628(_request, _showType);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchSaveSceneShowTypeV628", _packeddata, timeout, async);
        return __unpackDispatchSaveSceneShowTypeV628(_response);
    }

    /**
     * Default timeout and async.
     */
    public int dispatchSaveSceneShowTypeV628( HRequestVo _request, int _showType )
    {
        return dispatchSaveSceneShowTypeV628(_request, _showType, 10000, true);
    }

    /**
     * Same request bytes as __packDispatchGetOrgSceneEditCardsV627; only the remote name differs.
     */
    public static byte[] __packDispatchGetOrgSceneEditCardsV628( HRequestVo _request )
    {
        PackBuffer _pack_buffer = new PackBuffer();
        int _size = 2;
        _size += _request.size();
        byte[] _packdata = new byte[_size];
        _pack_buffer.setOutputBuffer(_packdata);
        _pack_buffer.putByte((byte)1);
        _pack_buffer.putByte((byte)6);
        _request.packData(_pack_buffer);
        return _packdata;
    }

    /**
     * SceneEditATO decoder, with the same code precedence and null handling as the V627 reader.
     */
    public static int __unpackDispatchGetOrgSceneEditCardsV628( ResponseNode _response, SceneEditATO _result )
    {
        int _ret = _response.getRetcode();
        if (_ret != 0)
        {
            return _ret;
        }
        
        PackBuffer _pack_buffer = new PackBuffer();
        _pack_buffer.setInputBuffer(_response.getRspdata());
        try
        {
            _ret = _pack_buffer.getInt();
        }
        catch (PackException _e)
        {
            return -90006;
        }
        boolean type_ok=true;

        try
        {
            if (_pack_buffer.getFieldCount() < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (PackBuffer.matchType(_pack_buffer.getFieldType().baseType, (byte)6) == false)
            {
                type_ok = false;
            }
            
            if (!type_ok)
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            
            if (_result == null)
            {
                _result = new SceneEditATO();
            }
            // A PackException raised inside the SceneEditATO is caught below and becomes -90006
            // only when the code is 0.
            _result.unpackData(_pack_buffer);
        }
        catch (PackException _e)
        {
            if (_ret == 0)
            {
                _ret = -90006;
            }
        }
        return _ret;
    }

    /**
     * Remote name "dispatchGetOrgSceneEditCardsV628".
     */
    public int dispatchGetOrgSceneEditCardsV628( HRequestVo _request, SceneEditATO _result, int timeout, boolean async )
    {
        byte[] _packeddata = __packDispatchGetOrgSceneEditCardsV628(_request);
        ResponseNode _response = invoke("DispatchCardCenterService", "dispatchGetOrgSceneEditCardsV628", _packeddata, timeout, async);
        return __unpackDispatchGetOrgSceneEditCardsV628(_response, _result);
    }

    /**
     * Delegates with timeout 10000 and async true.
     */
    public int dispatchGetOrgSceneEditCardsV628( HRequestVo _request, SceneEditATO _result )
    {
        return dispatchGetOrgSceneEditCardsV628(_request, _result, 10000, true);
    }

}
