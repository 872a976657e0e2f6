/*
 * Client stub for the "PublicEmailBackSrv" service, exposing delValue, getAllValue, notifyChange
 * and setValue. Each call has a blocking form, which packs the arguments with a __pack method,
 * sends them through the inherited invoke and decodes the reply with the matching __unpack method.
 * Each call also has an async form, which hands the packed bytes and a callback to asyncCall, so
 * the callback's __process decodes the reply later. Short overloads fill in 10000 and true for the
 * last two arguments, and get returns one shared instance.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class PublicEmailBackSrvClient extends AaceInvoker
{

    /**
     * A nonzero transport retcode is returned unchanged; otherwise the first int of the reply body
     * is the result, and -90006 reports a body that cannot be read.
     */
    public static int __unpackDelValue(ResponseNode responsenode)
    {
        int i = responsenode.getRetcode();
        if(i != 0)
            return i;
        PackBuffer packbuffer = new PackBuffer();
        packbuffer.setData(responsenode.getRspdata());
        try
        {
            return packbuffer.readInt();
        }
        catch(PackException packexception)
        {
            return -90006;
        }
    }

    /**
     * Reply layout: an int result, then a tagged map whose count must lie in 0..0xa00000, followed
     * by that many key/value string pairs. Pairs are added to the caller's map without clearing
     * it, so existing keys are overwritten and other keys stay.
     */
    public static int __unpackGetAllValue(ResponseNode responsenode, TreeMap<String, String> treemap)
    {
        int i = responsenode.getRetcode();
        if(i != 0)
            return i;
        PackBuffer packbuffer = new PackBuffer();
        packbuffer.setData(responsenode.getRspdata());
        int j;
        try
        {
            j = packbuffer.readInt();
        }
        catch(PackException packexception)
        {
            return -90006;
        }
        try
        {
            // At least one field must follow the result, and its tag must match type 5, or
            // decoding fails.
            if(packbuffer.getRemaining() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(packbuffer.peekTag().type, (byte)5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int k = packbuffer.readInt();
            // A negative or oversized count is rejected before any pair is read.
            if(k > 0xa00000 || k < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            // Duplicate keys in the reply keep the last value read, since put replaces the earlier
            // one.
            for(int l = 0; l < k; l++)
                treemap.put(packbuffer.readString(), packbuffer.readString());

            return j;
        }
        catch(PackException packexception)
        {
            // keep the server's error code when it is non-zero
            if(j != 0)
                return j;
        }
        // Reached only when the result was 0 but the map failed to decode: result 0 with a count
        // of -1 yields -90006, while result 5 with the same body yields 5.
        return -90006;
    }

    /**
     * Decodes the same way as __unpackDelValue: the retcode first, then one int result.
     */
    public static int __unpackNotifyChange(ResponseNode responsenode)
    {
        int i = responsenode.getRetcode();
        if(i != 0)
            return i;
        PackBuffer packbuffer = new PackBuffer();
        packbuffer.setData(responsenode.getRspdata());
        try
        {
            return packbuffer.readInt();
        }
        catch(PackException packexception)
        {
            return -90006;
        }
    }

    /**
     * Same decoding as __unpackDelValue.
     */
    public static int __unpackSetValue(ResponseNode responsenode)
    {
        int i = responsenode.getRetcode();
        if(i != 0)
            return i;
        PackBuffer packbuffer = new PackBuffer();
        packbuffer.setData(responsenode.getRspdata());
        try
        {
            return packbuffer.readInt();
        }
        catch(PackException packexception)
        {
            return -90006;
        }
    }

    /**
     * The leading byte, which the other __pack methods set to their argument count, is 0 here
     * because notifyChange takes no arguments.
     */
    public static byte[] __packNotifyChange()
    {
        byte abyte0[] = new byte[1];
        return abyte0;
    }

    /**
     * Passes 10000 and true as the last two arguments of the full overload, as every short
     * overload in this class does.
     */
    public boolean async_delValue(String s, String s1, DelValueCallback delvaluecallback)
    {
        return async_delValue(s, s1, delvaluecallback, 10000, true);
    }

    public boolean async_delValue(String s, String s1, DelValueCallback delvaluecallback, int i, boolean flag)
    {
        // The boolean is asyncCall's own result; the call's result code reaches the callback's
        // process instead.
        return asyncCall("PublicEmailBackSrv", "delValue", __packDelValue(s, s1), delvaluecallback, i, flag);
    }

    public boolean async_getAllValue(String s, GetAllValueCallback getallvaluecallback)
    {
        return async_getAllValue(s, getallvaluecallback, 10000, true);
    }

    public boolean async_getAllValue(String s, GetAllValueCallback getallvaluecallback, int i, boolean flag)
    {
        return asyncCall("PublicEmailBackSrv", "getAllValue", __packGetAllValue(s), getallvaluecallback, i, flag);
    }

    public boolean async_notifyChange(NotifyChangeCallback notifychangecallback)
    {
        return async_notifyChange(notifychangecallback, 10000, true);
    }

    public boolean async_notifyChange(NotifyChangeCallback notifychangecallback, int i, boolean flag)
    {
        return asyncCall("PublicEmailBackSrv", "notifyChange", __packNotifyChange(), notifychangecallback, i, flag);
    }

    public boolean async_setValue(String s, String s1, String s2, boolean flag, SetValueCallback setvaluecallback)
    {
        return async_setValue(s, s1, s2, flag, setvaluecallback, 10000, true);
    }

    public boolean async_setValue(String s, String s1, String s2, boolean flag, SetValueCallback setvaluecallback, int i, boolean flag1)
    {
        return asyncCall("PublicEmailBackSrv", "setValue", __packSetValue(s, s1, s2, flag), setvaluecallback, i, flag1);
    }

    public int delValue(String s, String s1)
    {
        return delValue(s, s1, 10000, true);
    }

    public int delValue(String s, String s1, int i, boolean flag)
    {
        // Packs, sends and decodes in one blocking step; the int returned is the nonzero retcode,
        // the server's result, or -90006.
        return __unpackDelValue(invoke("PublicEmailBackSrv", "delValue", __packDelValue(s, s1), i, flag));
    }

    public int getAllValue(String s, TreeMap<String, String> treemap)
    {
        return getAllValue(s, treemap, 10000, true);
    }

    /**
     * The caller's map receives the pairs, and the return value tells whether they are complete.
     */
    public int getAllValue(String s, TreeMap<String, String> treemap, int i, boolean flag)
    {
        return __unpackGetAllValue(invoke("PublicEmailBackSrv", "getAllValue", __packGetAllValue(s), i, flag), treemap);
    }

    public int notifyChange()
    {
        return notifyChange(10000, true);
    }

    public int notifyChange(int i, boolean flag)
    {
        return __unpackNotifyChange(invoke("PublicEmailBackSrv", "notifyChange", __packNotifyChange(), i, flag));
    }

    public int setValue(String s, String s1, String s2, boolean flag)
    {
        return setValue(s, s1, s2, flag, 10000, true);
    }

    public int setValue(String s, String s1, String s2, boolean flag, int i, boolean flag1)
    {
        return __unpackSetValue(invoke("PublicEmailBackSrv", "setValue", __packSetValue(s, s1, s2, flag), i, flag1));
    }

    public static byte[] __packDelValue(String s, String s1)
    {
        PackBuffer packbuffer = new PackBuffer();
        // The size is exact: one count byte, plus one type byte and the packed string size for
        // each string, so two strings give 3 plus both sizes.
        byte abyte0[] = new byte[3 + PackBuffer.stringSize(s) + PackBuffer.stringSize(s1)];
        packbuffer.setBuffer(abyte0);
        // Writes the field count 2, then type tag 3 before each string.
        packbuffer.putByte((byte)2);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s1);
        return abyte0;
    }

    public static byte[] __packGetAllValue(String s)
    {
        PackBuffer packbuffer = new PackBuffer();
        byte abyte0[] = new byte[2 + PackBuffer.stringSize(s)];
        packbuffer.setBuffer(abyte0);
        packbuffer.putByte((byte)1);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s);
        return abyte0;
    }

    public static byte[] __packSetValue(String s, String s1, String s2, boolean flag)
    {
        PackBuffer packbuffer = new PackBuffer();
        // The six fixed bytes are the count, three string tags, the boolean tag 1 and the boolean
        // value itself.
        byte abyte0[] = new byte[6 + PackBuffer.stringSize(s) + PackBuffer.stringSize(s1) + PackBuffer.stringSize(s2)];
        packbuffer.setBuffer(abyte0);
        packbuffer.putByte((byte)4);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s1);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s2);
        packbuffer.putByte((byte)1);
        packbuffer.putBoolean(flag);
        return abyte0;
    }

    /**
     * Lazily creates one shared instance with double-checked locking; the volatile field makes the
     * first, unlocked null test see a fully built object.
     */
    public static PublicEmailBackSrvClient get()
    {
        if(uniqInstance == null)
        {
            uniqLock_.lock();
            if(uniqInstance == null)
                uniqInstance = new PublicEmailBackSrvClient();
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile PublicEmailBackSrvClient uniqInstance = null;

}
