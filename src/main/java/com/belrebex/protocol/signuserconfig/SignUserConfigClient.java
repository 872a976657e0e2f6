/*
 * Client stubs for a remote SignUserConfig service with two calls, getUserConfig and
 * setUserConfig, each keyed by a long id. The static __pack methods build a request body sized
 * exactly in advance. The blocking methods send it through invoke and decode the reply with the
 * matching __unpack method, while the async methods pass it to asyncCall with a callback that runs
 * the same decoding. Overloads without timeout and retry use 10000 and true, and get returns one
 * shared instance created on first use under a lock.
 */
package com.belrebex.protocol.signuserconfig;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.locks.ReentrantLock;

public class SignUserConfigClient extends AaceInvoker
{

    /**
     * Volatile so that the unlocked first read in get sees a fully built instance published by
     * another thread.
     */
    private static volatile SignUserConfigClient uniqInstance = null;
    private static ReentrantLock uniqLock_ = new ReentrantLock();

    public SignUserConfigClient()
    {
    }

    /**
     * The request holds one field (the id) when keys is null and two (the id plus the key list)
     * otherwise. Its size is worked out first so the array is filled exactly: 2 bytes for the
     * count and the id tag, 2 more for the list tag and its element tag, then the list count and
     * each string.
     */
    public static byte[] __packGetUserConfig(long id, ArrayList<String> keys)
    {
        PackBuffer buffer = new PackBuffer();
        byte fieldCount;
        if(keys == null)
            fieldCount = 1;
        else
            fieldCount = 2;
        int size = PackBuffer.sizeOfLong(id) + 2;
        if(fieldCount != 1)
        {
            size += 2;
            if(keys == null)
            {
                size++;
            } else
            {
                size += PackBuffer.sizeOfInt(keys.size());
                for(int i = 0; i < keys.size(); i++)
                    size += PackBuffer.sizeOfString(keys.get(i));
            }
        }
        byte[] data = new byte[size];
        buffer.setOutputBuffer(data);
        buffer.packByte(fieldCount);
        buffer.packByte((byte)2);
        buffer.packLong(id);
        if(fieldCount != 1)
        {
            // Tag 4 opens the list, and the 3 after it gives the element kind before the element
            // count and the strings.
            buffer.packByte((byte)4);
            buffer.packByte((byte)3);
            if(keys == null)
            {
                buffer.packByte((byte)0);
            } else
            {
                buffer.packInt(keys.size());
                for(int i = 0; i < keys.size(); i++)
                    buffer.packString(keys.get(i));

            }
        }
        return data;
    }

    /**
     * Always sends two fields, the id and the map. The 5 extra bytes are the count byte, the id
     * tag, the map tag and one kind byte each for keys and values. A null map is written as a
     * single zero byte in place of its entry count.
     */
    public static byte[] __packSetUserConfig(long id, TreeMap<String, String> config)
    {
        PackBuffer buffer = new PackBuffer();
        int size = PackBuffer.sizeOfLong(id) + 5;
        if(config == null)
        {
            size++;
        } else
        {
            size += PackBuffer.sizeOfInt(config.size());
            for(Map.Entry<String, String> entry : config.entrySet())
                size = size + PackBuffer.sizeOfString(entry.getKey()) + PackBuffer.sizeOfString(entry.getValue());
        }

        byte[] data = new byte[size];
        buffer.setOutputBuffer(data);
        buffer.packByte((byte)2);
        buffer.packByte((byte)2);
        buffer.packLong(id);
        buffer.packByte((byte)5);
        buffer.packByte((byte)3);
        buffer.packByte((byte)3);
        if(config == null)
        {
            buffer.packByte((byte)0);
        } else
        {
            buffer.packInt(config.size());
            for(Map.Entry<String, String> entry : config.entrySet())
            {
                buffer.packString(entry.getKey());
                buffer.packString(entry.getValue());
            }
        }
        return data;
    }

    /**
     * A non-zero transport retcode is returned untouched; otherwise the service result int is
     * read, then the map. A body too short to hold the result gives -90006. Entries go into config
     * as they are read, so a failure partway leaves the earlier ones in place.
     */
    public static int __unpackGetUserConfig(ResponseNode node, TreeMap<String, String> config)
    {
        int retCode = node.getRetcode();
        if(retCode != 0)
            return retCode;
        PackBuffer buffer = new PackBuffer();
        buffer.setInputBuffer(node.getRspdata());
        int result;
        try
        {
            result = buffer.unpackInt();
        }
        catch(PackException e)
        {
            return -90006;
        }
        try
        {
            byte fieldCount = buffer.unpackByte();
            if(fieldCount < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(buffer.unpackFieldType().baseType, (byte)5))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int count = buffer.unpackInt();
            // Counts above 0xa00000 or below zero are rejected before the loop runs.
            if(count > 0xa00000 || count < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            for(int i = 0; i < count; i++)
            {
                String key = buffer.unpackString();
                String value = buffer.unpackString();
                config.put(key, value);
            }

        }
        catch(PackException e)
        {
            // A broken map turns a zero result into -90006, while a non-zero service result is
            // returned as is even when no readable map follows it.
            if(result == 0)
                return -90006;
        }
        return result;
    }

    /**
     * Handles the retcode the same way as the get variant; here the service's int result is the
     * whole reply.
     */
    public static int __unpackSetUserConfig(ResponseNode node)
    {
        int retCode = node.getRetcode();
        if(retCode != 0)
            return retCode;
        PackBuffer buffer = new PackBuffer();
        buffer.setInputBuffer(node.getRspdata());
        try
        {
            retCode = buffer.unpackInt();
        }
        catch(PackException e)
        {
            return -90006;
        }
        return retCode;
    }

    /**
     * The fast path skips the lock once the instance exists, and the second check under the lock
     * keeps two racing threads from each creating one.
     */
    public static SignUserConfigClient get()
    {
        if(uniqInstance != null)
            return uniqInstance;
        uniqLock_.lock();
        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new SignUserConfigClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public boolean async_getUserConfig(long id, ArrayList<String> keys, GetUserConfigCallback callback)
    {
        return async_getUserConfig(id, keys, callback, 10000, true);
    }

    public boolean async_setUserConfig(long id, TreeMap<String, String> config, SetUserConfigCallback callback)
    {
        return async_setUserConfig(id, config, callback, 10000, true);
    }

    public int getUserConfig(long id, ArrayList<String> keys, TreeMap<String, String> config)
    {
        return getUserConfig(id, keys, config, 10000, true);
    }

    public int setUserConfig(long id, TreeMap<String, String> config)
    {
        return setUserConfig(id, config, 10000, true);
    }

    public boolean async_getUserConfig(long id, ArrayList<String> keys, GetUserConfigCallback callback, int timeout, boolean retry)
    {
        return asyncCall("SignUserConfig", "getUserConfig", __packGetUserConfig(id, keys), callback, timeout, retry);
    }

    public boolean async_setUserConfig(long id, TreeMap<String, String> config, SetUserConfigCallback callback, int timeout, boolean retry)
    {
        return asyncCall("SignUserConfig", "setUserConfig", __packSetUserConfig(id, config), callback, timeout, retry);
    }

    public int getUserConfig(long id, ArrayList<String> keys, TreeMap<String, String> config, int timeout, boolean retry)
    {
        return __unpackGetUserConfig(invoke("SignUserConfig", "getUserConfig", __packGetUserConfig(id, keys), timeout, retry), config);
    }

    public int setUserConfig(long id, TreeMap<String, String> config, int timeout, boolean retry)
    {
        return __unpackSetUserConfig(invoke("SignUserConfig", "setUserConfig", __packSetUserConfig(id, config), timeout, retry));
    }
}
