/*
 * Client stub for the "PublicEmail" service with getValue and setValue, built the same way as the
 * back-service client. __pack methods encode the arguments, invoke or asyncCall carries them, and
 * __unpack methods decode the reply. getValue returns its string and flag through holder objects,
 * because the int return carries the result code. Short overloads use 10000 and true, and get
 * returns a lazily created shared instance.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.holder.BooleanHolder;
import com.belrebex.base.holder.StringHolder;

import java.util.concurrent.locks.ReentrantLock;

public class PublicEmailClient extends AaceInvoker
{

    /**
     * Reply layout: an int result, then a type-3 string and a type-1 boolean, with at least two
     * fields after the result. The holders are set in order, so a failure on the boolean leaves
     * the string already stored.
     */
    public static int __unpackGetValue(ResponseNode responsenode, StringHolder stringholder, BooleanHolder booleanholder)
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
            if(packbuffer.getRemaining() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(packbuffer.peekTag().type, (byte)3))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            stringholder.setValue(packbuffer.readString());
            if(!PackBuffer.matchType(packbuffer.peekTag().type, (byte)1))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            booleanholder.setValue(packbuffer.readBoolean());
            return j;
        }
        catch(PackException packexception)
        {
            // keep the server's error code when it is non-zero
            if(j != 0)
                return j;
        }
        // Reached only when the result was 0 but the string or flag could not be read.
        return -90006;
    }

    /**
     * Same decoding as __unpackDelValue; SetValueCallback decodes through the back-service
     * client's identical method instead.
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

    public boolean async_getValue(String s, GetValueCallback getvaluecallback)
    {
        return async_getValue(s, getvaluecallback, 10000, true);
    }

    public boolean async_getValue(String s, GetValueCallback getvaluecallback, int i, boolean flag)
    {
        return asyncCall("PublicEmail", "getValue", __packGetValue(s), getvaluecallback, i, flag);
    }

    public boolean async_setValue(String s, String s1, SetValueCallback setvaluecallback)
    {
        return async_setValue(s, s1, setvaluecallback, 10000, true);
    }

    public boolean async_setValue(String s, String s1, SetValueCallback setvaluecallback, int i, boolean flag)
    {
        return asyncCall("PublicEmail", "setValue", __packSetValue(s, s1), setvaluecallback, i, flag);
    }

    public int getValue(String s, StringHolder stringholder, BooleanHolder booleanholder)
    {
        return getValue(s, stringholder, booleanholder, 10000, true);
    }

    /**
     * Blocking getValue; the holders are written only as far as decoding gets.
     */
    public int getValue(String s, StringHolder stringholder, BooleanHolder booleanholder, int i, boolean flag)
    {
        return __unpackGetValue(invoke("PublicEmail", "getValue", __packGetValue(s), i, flag), stringholder, booleanholder);
    }

    public int setValue(String s, String s1)
    {
        return setValue(s, s1, 10000, true);
    }

    public int setValue(String s, String s1, int i, boolean flag)
    {
        return __unpackSetValue(invoke("PublicEmail", "setValue", __packSetValue(s, s1), i, flag));
    }

    public static byte[] __packGetValue(String s)
    {
        PackBuffer packbuffer = new PackBuffer();
        // One count byte and one type tag ahead of the string, so an argument of packed size n
        // needs n + 2 bytes.
        byte abyte0[] = new byte[2 + PackBuffer.stringSize(s)];
        packbuffer.setBuffer(abyte0);
        packbuffer.putByte((byte)1);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s);
        return abyte0;
    }

    /**
     * Same layout as the back-service __packDelValue: count 2, then two tagged strings.
     */
    public static byte[] __packSetValue(String s, String s1)
    {
        PackBuffer packbuffer = new PackBuffer();
        byte abyte0[] = new byte[3 + PackBuffer.stringSize(s) + PackBuffer.stringSize(s1)];
        packbuffer.setBuffer(abyte0);
        packbuffer.putByte((byte)2);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s);
        packbuffer.putByte((byte)3);
        packbuffer.putString(s1);
        return abyte0;
    }

    /**
     * Double-checked lazy creation, as in PublicEmailBackSrvClient.get.
     */
    public static PublicEmailClient get()
    {
        if(uniqInstance == null)
        {
            uniqLock_.lock();
            if(uniqInstance == null)
                uniqInstance = new PublicEmailClient();
            uniqLock_.unlock();
        }
        return uniqInstance;
    }

    private static ReentrantLock uniqLock_ = new ReentrantLock();
    private static volatile PublicEmailClient uniqInstance = null;

}
