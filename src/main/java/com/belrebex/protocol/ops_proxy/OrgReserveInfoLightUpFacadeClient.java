/*
 * Client for the remote OrgReserveInfoLightUpFacade service's lightUpMedal call, which sends no
 * arguments and gets back a code plus an OrgReserveInfoDTO. Blocking calls go through invoke and
 * decode the reply into the caller's DTO. Async calls pass the reply to a LightUpMedalCallback,
 * which uses the same decoder. get() provides one lazily created shared instance.
 */
package com.belrebex.protocol.ops_proxy;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;

import java.util.concurrent.locks.ReentrantLock;

public class OrgReserveInfoLightUpFacadeClient extends AaceInvoker {

    public static byte[] __packLightUpMedal() {
        // The body is a single field count of zero, since the call takes no arguments.
        byte[] data = new byte[1];
        data[0] = (byte) 0;
        return data;
    }

    public static int __unpackLightUpMedal(ResponseNode rsp, com.belrebex.protocol.ops_proxy.OrgReserveInfoDTO OrgReserveInfoDTO) {
        int retcode = rsp.getRetcode();
        if (retcode != 0) {
            return retcode;
        }

        PackBuffer p = new PackBuffer();
        p.setInBuffer(rsp.getRspdata());
        // Preset so that a body too short for the leading int returns -90006.
        retcode = -90006;

        try {
            retcode = p.getInt();
        } catch (PackException ex) {
            return retcode;
        }

        try {
            int length = p.getByte();
            // After the code, the body must hold a field count of at least one and a first field
            // tagged 6. That field is then read as the DTO.
            if (length < 1) {
                throw new PackException(3, "PACK_LENGTH_ERROR");
            }
            if (!PackBuffer.matchType(p.getField().baseType, (byte) 6)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            // With a null argument the record is decoded into a local object, so the caller
            // receives only the code.
            if (OrgReserveInfoDTO == null) {
                OrgReserveInfoDTO = new OrgReserveInfoDTO();
            }
            OrgReserveInfoDTO.unpackData(p);
        } catch (PackException ex) {
            // A decoding failure turns success into -90006, but a non-zero code already read from
            // the body is kept.
            if (retcode == 0) {
                retcode = -90006;
            }
        }

        return retcode;
    }

    private static volatile OrgReserveInfoLightUpFacadeClient instance = null;

    private static ReentrantLock uniqLock_ = new ReentrantLock();

    public static OrgReserveInfoLightUpFacadeClient get() {
        // This fast path takes no lock. The re-check under the lock keeps concurrent first callers
        // from building two instances.
        if (null != instance) {
            return instance;
        }
        uniqLock_.lock();
        if (null != instance) {
            uniqLock_.unlock();
            return instance;
        }

        instance = new OrgReserveInfoLightUpFacadeClient();
        uniqLock_.unlock();
        return instance;
    }

    public boolean async_lightUpMedal(LightUpMedalCallback cb) {
        return async_lightUpMedal(cb, 10000, true);
    }


    public int lightUpMedal(OrgReserveInfoDTO OrgReserveInfoDTO) {
        return lightUpMedal(OrgReserveInfoDTO, 10000, true);
    }

    public boolean async_lightUpMedal(LightUpMedalCallback cb, int timeoutMills, boolean retry) {
        return asyncCall("OrgReserveInfoLightUpFacade", "lightUpMedal", __packLightUpMedal(), cb, timeoutMills, retry);

    }

    public int lightUpMedal(OrgReserveInfoDTO OrgReserveInfoDTO, int timeoutMills, boolean retry) {
        return __unpackLightUpMedal(invoke("OrgReserveInfoLightUpFacade", "lightUpMedal", __packLightUpMedal(),
                timeoutMills, retry), OrgReserveInfoDTO);
    }

}
