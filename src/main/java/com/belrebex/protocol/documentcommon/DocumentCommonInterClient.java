/*
 * Client for the remote DocumentCommonInter service, offering four calls that each follow the same
 * three steps. A static __pack method encodes the arguments into a byte array sized from
 * PackBuffer size calculations. The inherited invoke sends that array with the service and method
 * names. A static __unpack method then turns the ResponseNode into a return code and fills the
 * caller's holder objects. A single shared instance is created lazily by get().
 */
package com.belrebex.protocol.documentcommon;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class DocumentCommonInterClient extends AaceInvoker
{
    /**
     * Guards creation of the shared instance in get(). The volatile instance field lets the
     * unlocked first check in get() see a fully published object.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile DocumentCommonInterClient uniqInstance = null;

    /**
     * Layout: a parameter count of 2, then a tag and dispatchId, then two tag bytes and the list.
     * The list is written as its element count followed by each DocumentOrg's own packed record,
     * or as a single 0 byte when orgList is null.
     */
    public static byte[] __packAddDispatchOrgs(long dispatchId, ArrayList<DocumentOrg> orgList)
    {
        PackBuffer _Inbuf = new PackBuffer();
        byte[] _Ibuf = null;

        // The 4 covers the fixed bytes: the parameter count, the tag for dispatchId and the two
        // tag bytes for the list. A null list adds 1 for its lone 0 byte. Example: two orgs whose
        // size() is 40 and 50 give 4 + sizeofLong(dispatchId) + sizeofInt(2) + 90.
        int _size = 4;

        _size += PackBuffer.sizeofLong(dispatchId);

        if (orgList == null)
            ++_size;
        else
            {
                _size += PackBuffer.sizeofInt(orgList.size());

                for (int i = 0; i < orgList.size(); ++i)
                {
                    _size += orgList.get(i).size();
                }
            }
        // The array is allocated at exactly the computed size, so each element's size() must match
        // what its packData writes.
        _Ibuf = new byte[_size];

        _Inbuf.setOutBuffer(_Ibuf);

        /*params*/
        _Inbuf.putByte((byte)2);
        _Inbuf.putByte((byte)2);
        _Inbuf.putLong(dispatchId);

        _Inbuf.putByte((byte)4);
        _Inbuf.putByte((byte)6);
        if (orgList == null)
        {
            _Inbuf.putByte((byte)0);
        }
        else
        {
            _Inbuf.putInt(orgList.size());

            for (int i = 0; i < orgList.size(); ++i)
            {
                orgList.get(i).packData(_Inbuf);
            }
        }

        return _Ibuf;
    }

    /**
     * A nonzero code from getRetcode is returned at once and the body is not read. Otherwise the
     * first int of the body is the result, and a tail of at least one field carries the message
     * string into msg.
     */
    public static int __unpackAddDispatchOrgs(ResponseNode _rsp, StringHolder msg)
    {
        int _result = -10;
        PackBuffer _Inbuf;

        if ((_result = _rsp.getRetcode()) != 0)
            return _result;

        _Inbuf = new PackBuffer();
        _Inbuf.setInBuffer(_rsp.getRspdata());
        try
        {
            // If even this leading int cannot be read, the call reports -90006 and leaves msg
            // untouched.
            _result = _Inbuf.getInt();
        }
        catch (PackException e)
        {
            _result = -90006;
            return _result;
        }

        try
        {
            byte _Isizeof = _Inbuf.getByte();
            if (_Isizeof < 1)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            /*0*/
            if ((_Isizeof >= 1)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
            {

                msg.set(_Inbuf.getString());
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }
        catch (PackException e)
        {
            // A failure while decoding the tail overrides only a zero result, so a nonzero server
            // result survives a short or mismatched tail even though msg may stay unset.
            if (_result == 0)
                _result = -90006;
        }

        return _result;
    }

    /**
     * Encodes three longs, each after its tag. The size is 4 fixed bytes, for the count and three
     * tags, plus the three value sizes.
     */
    public static byte[] __packCopeDocumentSignFile(long gid, long sortTime, long uid)
    {
        PackBuffer _Inbuf = new PackBuffer();
        byte[] _Ibuf = null;

        int _size = 4;

        _size += PackBuffer.sizeofLong(gid);

        _size += PackBuffer.sizeofLong(sortTime);

        _size += PackBuffer.sizeofLong(uid);
        _Ibuf = new byte[_size];

        _Inbuf.setOutBuffer(_Ibuf);

        /*params*/
        _Inbuf.putByte((byte)3);
        _Inbuf.putByte((byte)2);
        _Inbuf.putLong(gid);

        _Inbuf.putByte((byte)2);
        _Inbuf.putLong(sortTime);

        _Inbuf.putByte((byte)2);
        _Inbuf.putLong(uid);

        return _Ibuf;
    }

    /**
     * Reads nextSortTime and then msg and needs at least two fields. The holders are set in order,
     * so a failure at msg still leaves nextSortTime set.
     */
    public static int __unpackCopeDocumentSignFile(ResponseNode _rsp, LongHolder nextSortTime, StringHolder msg)
    {
        int _result = -10;
        PackBuffer _Inbuf;

        if ((_result = _rsp.getRetcode()) != 0)
            return _result;

        _Inbuf = new PackBuffer();
        _Inbuf.setInBuffer(_rsp.getRspdata());
        try
        {
            _result = _Inbuf.getInt();
        }
        catch (PackException e)
        {
            _result = -90006;
            return _result;
        }

        try
        {
            byte _Isizeof = _Inbuf.getByte();
            if (_Isizeof < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            /*0*/
            if ((_Isizeof >= 1)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)2)))
            {

                nextSortTime.set(_Inbuf.getLong());
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            /*1*/
            if ((_Isizeof >= 2)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
            {

                msg.set(_Inbuf.getString());
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }
        catch (PackException e)
        {
            if (_result == 0)
                _result = -90006;
        }

        return _result;
    }

    /**
     * Encodes one struct parameter: a count byte of 1, a tag, and then the struct's own packed
     * record, which comes to 2 fixed bytes plus dispatch.size(). dispatch must not be null,
     * because its size() is called directly.
     */
    public static byte[] __packCreateDispatchInfo(DispatchOrgInfo dispatch)
    {
        PackBuffer _Inbuf = new PackBuffer();
        byte[] _Ibuf = null;

        int _size = 2;

        _size += dispatch.size();
        _Ibuf = new byte[_size];

        _Inbuf.setOutBuffer(_Ibuf);

        /*params*/
        _Inbuf.putByte((byte)1);
        _Inbuf.putByte((byte)6);
        dispatch.packData(_Inbuf);

        return _Ibuf;
    }

    /**
     * Has the same reply shape as copeDocumentSignFile: a long stored into dispatchId, followed by
     * msg.
     */
    public static int __unpackCreateDispatchInfo(ResponseNode _rsp, LongHolder dispatchId, StringHolder msg)
    {
        int _result = -10;
        PackBuffer _Inbuf;

        if ((_result = _rsp.getRetcode()) != 0)
            return _result;

        _Inbuf = new PackBuffer();
        _Inbuf.setInBuffer(_rsp.getRspdata());
        try
        {
            _result = _Inbuf.getInt();
        }
        catch (PackException e)
        {
            _result = -90006;
            return _result;
        }

        try
        {
            byte _Isizeof = _Inbuf.getByte();
            if (_Isizeof < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            /*0*/
            if ((_Isizeof >= 1)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)2)))
            {

                dispatchId.set(_Inbuf.getLong());
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            /*1*/
            if ((_Isizeof >= 2)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
            {

                msg.set(_Inbuf.getString());
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }
        catch (PackException e)
        {
            if (_result == 0)
                _result = -90006;
        }

        return _result;
    }

    /**
     * Encodes the single dispatchId as a count byte, a tag and the long, which comes to 2 bytes
     * plus sizeofLong.
     */
    public static byte[] __packGetDispatchInfo(long dispatchId)
    {
        PackBuffer _Inbuf = new PackBuffer();
        byte[] _Ibuf = null;

        int _size = 2;

        _size += PackBuffer.sizeofLong(dispatchId);
        _Ibuf = new byte[_size];

        _Inbuf.setOutBuffer(_Ibuf);

        /*params*/
        _Inbuf.putByte((byte)1);
        _Inbuf.putByte((byte)2);
        _Inbuf.putLong(dispatchId);

        return _Ibuf;
    }

    /**
     * The first reply field must carry the struct tag. DispatchOrgInfo.unpackData decodes it into
     * the caller's object in place, and any error it throws lands in the same catch as the other
     * tail errors.
     */
    public static int __unpackGetDispatchInfo(ResponseNode _rsp, DispatchOrgInfo dispatch, StringHolder msg)
    {
        int _result = -10;
        PackBuffer _Inbuf;

        if ((_result = _rsp.getRetcode()) != 0)
            return _result;

        _Inbuf = new PackBuffer();
        _Inbuf.setInBuffer(_rsp.getRspdata());
        try
        {
            _result = _Inbuf.getInt();
        }
        catch (PackException e)
        {
            _result = -90006;
            return _result;
        }

        try
        {
            byte _Isizeof = _Inbuf.getByte();
            if (_Isizeof < 2)
            {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }

            /*0*/
            if ((_Isizeof >= 1)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)6)))
            {
                if (dispatch == null)
                {
                    dispatch = new DispatchOrgInfo();
                }

                dispatch.unpackData(_Inbuf);
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }

            /*1*/
            if ((_Isizeof >= 2)
                && (PackBuffer.matchType(_Inbuf.getFieldType().baseType, (byte)3)))
            {

                msg.set(_Inbuf.getString());
            }
            else
            {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }
        catch (PackException e)
        {
            if (_result == 0)
                _result = -90006;
        }

        return _result;
    }

    /**
     * Short form that uses a timeout of 10000 and retrans set to true. The short forms of the
     * other three calls use the same defaults.
     */
    public int addDispatchOrgs(long dispatchId, ArrayList<DocumentOrg> orgList, StringHolder msg)
    {
        return addDispatchOrgs(dispatchId, orgList, msg, 10000, true);
    }

    /**
     * Packs the arguments, sends them as method addDispatchOrgs of service DocumentCommonInter,
     * and decodes the reply into msg and the return code.
     */
    public int addDispatchOrgs(long dispatchId, ArrayList<DocumentOrg> orgList, StringHolder msg, int timeout, boolean retrans)
    {
        byte[] _Ibuf = null;
        ResponseNode _rsp = null;

        _Ibuf = __packAddDispatchOrgs(dispatchId, orgList);
        /*request*/
        _rsp = invoke("DocumentCommonInter", "addDispatchOrgs", _Ibuf, timeout, retrans);
        return __unpackAddDispatchOrgs(_rsp, msg);
    }

    public int copeDocumentSignFile(long gid, long sortTime, long uid, LongHolder nextSortTime, StringHolder msg)
    {
        return copeDocumentSignFile(gid, sortTime, uid, nextSortTime, msg, 10000, true);
    }

    /**
     * Same flow as addDispatchOrgs; the reply fills nextSortTime and msg.
     */
    public int copeDocumentSignFile(long gid, long sortTime, long uid, LongHolder nextSortTime, StringHolder msg, int timeout, boolean retrans)
    {
        byte[] _Ibuf = null;
        ResponseNode _rsp = null;

        _Ibuf = __packCopeDocumentSignFile(gid, sortTime, uid);
        /*request*/
        _rsp = invoke("DocumentCommonInter", "copeDocumentSignFile", _Ibuf, timeout, retrans);
        return __unpackCopeDocumentSignFile(_rsp, nextSortTime, msg);
    }

    public int createDispatchInfo(DispatchOrgInfo dispatch, LongHolder dispatchId, StringHolder msg)
    {
        return createDispatchInfo(dispatch, dispatchId, msg, 10000, true);
    }

    /**
     * Same flow; on success the reply fills dispatchId with the id sent back and msg with the
     * message.
     */
    public int createDispatchInfo(DispatchOrgInfo dispatch, LongHolder dispatchId, StringHolder msg, int timeout, boolean retrans)
    {
        byte[] _Ibuf = null;
        ResponseNode _rsp = null;

        _Ibuf = __packCreateDispatchInfo(dispatch);
        /*request*/
        _rsp = invoke("DocumentCommonInter", "createDispatchInfo", _Ibuf, timeout, retrans);
        return __unpackCreateDispatchInfo(_rsp, dispatchId, msg);
    }

    public int getDispatchInfo(long dispatchId, DispatchOrgInfo dispatch, StringHolder msg)
    {
        return getDispatchInfo(dispatchId, dispatch, msg, 10000, true);
    }

    /**
     * Same flow; the reply is decoded into the caller's dispatch object and msg.
     */
    public int getDispatchInfo(long dispatchId, DispatchOrgInfo dispatch, StringHolder msg, int timeout, boolean retrans)
    {
        byte[] _Ibuf = null;
        ResponseNode _rsp = null;

        _Ibuf = __packGetDispatchInfo(dispatchId);
        /*request*/
        _rsp = invoke("DocumentCommonInter", "getDispatchInfo", _Ibuf, timeout, retrans);
        return __unpackGetDispatchInfo(_rsp, dispatch, msg);
    }

    /**
     * Double-checked lazy creation. The unlocked read returns the instance once it exists, and the
     * second check under the lock stops two racing threads from each creating one, so every caller
     * gets the same object.
     */
    public static DocumentCommonInterClient get()
    {
        if (uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        if (uniqInstance != null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new DocumentCommonInterClient();

        uniqLock_.unlock();
        return uniqInstance;
    }

}
