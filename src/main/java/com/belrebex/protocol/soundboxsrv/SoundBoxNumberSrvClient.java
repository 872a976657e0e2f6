/*
 * Client for the getSoundBoxPhoneNumbers call of SoundBoxNumberSrv, shared through the lazily
 * created instance from get(). Each call packs orgId and userId into a request with
 * __packGetSoundBoxPhoneNumbers. The blocking form sends it with invoke and decodes the
 * ResponseNode with __unpackGetSoundBoxPhoneNumbers, while the async form hands it to asyncCall
 * and the GetSoundBoxPhoneNumbersCallback does the same decoding when it processes the reply.
 */
package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class SoundBoxNumberSrvClient extends AaceInvoker {
    public static byte[] __packGetSoundBoxPhoneNumbers(long orgId, long userId) {
        PackBuffer __buffer = new PackBuffer();
        // member count byte plus one type tag per member
        int __total_ = 1 + 1 + PackBuffer.longSize(orgId);
        __total_ += 1;
        __total_ += PackBuffer.longSize(userId);
        byte[] __data = new byte[__total_];
        __buffer.setOutBuffer(__data);
        final byte nmembers = 2;
        __buffer.putByte(nmembers);

        __buffer.putByte((byte) 2);
        __buffer.putLong(orgId);

        __buffer.putByte((byte) 2);
        __buffer.putLong(userId);

        return __data;
    }

    public static int __unpackGetSoundBoxPhoneNumbers(ResponseNode rn, ArrayList<String> _phones) {
        int result_code = rn.getRetcode();
        // A nonzero transport code is returned as is and the phone list is left untouched.
        if (result_code != 0) return result_code;

        PackBuffer __buffer = new PackBuffer();
        __buffer.setInBuffer(rn.getRspdata());
        try {
            // The reply body starts with the service's own result code; decoding of the list
            // continues even when it is nonzero.
            result_code = __buffer.getInt();

            if (__buffer.getByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            if (!PackBuffer.matchType(
                    __buffer.getFieldType().baseType,
                    (byte) 4
                    ))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            int __vsize_phones = __buffer.getInt();

            // Rejects a negative count or one above 10485760 before ensureCapacity allocates space
            // for it.
            if (__vsize_phones > 10485760 || __vsize_phones < 0)
                throw new PackException(3, "PACK_LENGTH_ERROR");

            _phones.ensureCapacity(__vsize_phones);
            for (int i = 0; i < __vsize_phones; ++i)
            {
                // Numbers are appended to the caller's list without clearing it first, and on an
                // exception those already read stay in it.
                _phones.add(__buffer.getString());
            }
        } catch (PackException e) {
            // -90006 reports a response that could not be unpacked
            return result_code == 0 ? -90006 : result_code;
        }

        return result_code;
    }

    private static volatile SoundBoxNumberSrvClient uniqInstance = null;
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    public static SoundBoxNumberSrvClient get() {
        // Fast path without locking; the volatile field makes an instance created by one thread
        // visible to the others.
        if (uniqInstance != null) return uniqInstance;

        uniqLock_.lock();
        // Checked again under the lock so two threads racing past the first check do not both
        // create an instance.
        if (uniqInstance != null)
        {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new SoundBoxNumberSrvClient();

        uniqLock_.unlock();

        return uniqInstance;
    }

    public boolean async_getSoundBoxPhoneNumbers(long orgId, long userId, GetSoundBoxPhoneNumbersCallback __callback) {
        // Uses timeout 10000 and rpc true; the boolean returned is whatever asyncCall reports.
        return async_getSoundBoxPhoneNumbers(orgId, userId, __callback, 10000, true);
    }

    public boolean async_getSoundBoxPhoneNumbers(long orgId, long userId, GetSoundBoxPhoneNumbersCallback __callback, int timeout, boolean rpc) {
        return asyncCall(
                "SoundBoxNumberSrv",
                "getSoundBoxPhoneNumbers",
                __packGetSoundBoxPhoneNumbers(orgId, userId),
                __callback,
                timeout,
                rpc
                );
    }

    public int getSoundBoxPhoneNumbers(long orgId, long userId, ArrayList<String> phones) {
        return getSoundBoxPhoneNumbers(orgId, userId, phones, 10000, true);
    }

    public int getSoundBoxPhoneNumbers(long orgId, long userId, ArrayList<String> phones, int timeout, boolean rpc) {
        ResponseNode rn = invoke(
                "SoundBoxNumberSrv",
                "getSoundBoxPhoneNumbers",
                __packGetSoundBoxPhoneNumbers(orgId, userId),
                timeout,
                rpc
                );
        return __unpackGetSoundBoxPhoneNumbers(rn, phones);
    }


}
