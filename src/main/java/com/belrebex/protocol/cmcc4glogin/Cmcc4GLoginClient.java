/*
 * Turns each remote call of the Cmcc4GLogin service into a packed byte request, and turns the
 * reply into a result code plus filled output objects. A synchronous method packs its arguments
 * with a static __pack method and sends them through the inherited invoke. It then decodes the
 * returned ResponseNode with the matching __unpack method. An async method packs the same way but
 * hands the bytes and a callback to asyncCall, and the callback's __process later runs the same
 * __unpack. The short overloads only add timeout 10000 and force true. get() lazily creates one
 * shared instance.
 */
package com.belrebex.protocol.cmcc4glogin;

import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.protocol.imlogin.GuardDevice;
import com.belrebex.protocol.imlogin.LoginStruct;

import java.util.concurrent.locks.ReentrantLock;

public class Cmcc4GLoginClient extends AaceInvoker
{
    /**
     * Guards creation of the shared instance and is taken only on the slow path of get(), while
     * uniqInstance is still null.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread that reads a non-null value on the unlocked check in get() also sees a
     * fully constructed object.
     */
    private static volatile Cmcc4GLoginClient uniqInstance = null;
    /**
     * Returns the one shared client, creating it on first use. Once the instance exists, later
     * calls return through the unlocked check without touching the lock.
     */
    public static Cmcc4GLoginClient get()
    {
        if(uniqInstance != null)
        {
            return uniqInstance;
        }
        uniqLock_.lock();
        // Re-checked under the lock because another thread may have created the instance between
        // the first check and acquiring the lock. Without this, two threads that both saw null
        // would each build a client.
        if(uniqInstance == null)
        {
            uniqInstance = new Cmcc4GLoginClient();
        }
        uniqLock_.unlock();
        return uniqInstance;
    }

    /**
     * These short overloads, down to loginFromPhoneWithSign, forward to the full versions below
     * with timeout 10000 and force true, so changing either default means editing every one of
     * them.
     */
    public boolean async_getPhoneInfo(LoginRequestCmcc4G req, GetPhoneInfoCallback callback) {
        return async_getPhoneInfo(req, callback, 10000, true);
    }

    public boolean async_loginFromPhone(LoginRequestCmcc4G req, String token, GuardDevice device, boolean forceOffline, int loginType, LoginFromPhoneCallback callback) {
        return async_loginFromPhone(req, token, device, forceOffline, loginType, callback, 10000, true);
    }

    public boolean async_loginFromPhoneNewUser(LoginRequestCmcc4G req, String token, GuardDevice device, boolean forceOffline, int loginType, UserInfoCmcc4G newUserInfo, LoginFromPhoneNewUserCallback callback) {
        return async_loginFromPhoneNewUser(req, token, device, forceOffline, loginType, newUserInfo, callback, 10000, true);
    }

    public boolean async_loginFromPhoneWithSign(LoginRequestCmcc4G req, String token, GuardDevice device, boolean forceOffline, int loginType, LoginFromPhoneWithSignCallback callback) {
        return async_loginFromPhoneWithSign(req, token, device, forceOffline, loginType, callback, 10000, true);
    }

    /**
     * The sync short forms return the int from the matching __unpack method and fill the caller's
     * output objects in place.
     */
    public int getPhoneInfo(LoginRequestCmcc4G req, PhoneInfoCmcc4G result) {
        return getPhoneInfo(req, result, 10000, true);
    }

    public int loginFromPhone(LoginRequestCmcc4G req, String token, GuardDevice device, boolean forceOffline, int loginType, LoginStruct loginStruct, LoginResponseCmcc4G loginResponse) {
        return loginFromPhone(req, token, device, forceOffline, loginType, loginStruct, loginResponse, 10000, true);
    }


    public int loginFromPhoneNewUser(LoginRequestCmcc4G req, String token, GuardDevice device, boolean forceOffline, int loginType, UserInfoCmcc4G newUserInfo, LoginStruct loginStruct, LoginResponseCmcc4G loginResponse) {
        return loginFromPhoneNewUser(req, token, device, forceOffline, loginType, newUserInfo, loginStruct, loginResponse, 10000, true);
    }

    public int loginFromPhoneWithSign(LoginRequestCmcc4G req, String token, GuardDevice device, boolean forceOffline, int loginType, LoginStruct loginStruct, LoginResponseCmcc4G loginResponse) {
        return loginFromPhoneWithSign(req, token, device, forceOffline, loginType, loginStruct, loginResponse, 10000, true);
    }

    // Layout: field count, then a type tag before each field
    static public byte[] __packGetPhoneInfo(LoginRequestCmcc4G req) 
    {
        var packer = new PackBuffer();
        // The array is sized exactly: 2 bytes for the field-count byte and req's struct tag, plus
        // req.size(). Keep this sum in step with the pack calls below so the writes fill the array
        // exactly.
        byte bData[] = new byte[2+req.size()];
        packer.setOutBuffer(bData);
        packer.packByte((byte)1);
        // 6 is the tag written before every struct-valued field, and the __unpack methods check
        // for this same value.
        packer.packByte((byte)6);
        req.packData(packer);
        return bData;
    }

    /**
     * Packs five fields in the order req, token, device, forceOffline, loginType, each preceded by
     * its tag: 6 before structs, 3 before the string, 1 before the boolean and 2 before the int.
     * The receiver reads them by position, so the order is part of the wire format.
     */
    static public byte[] __packLoginFromPhone(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType) 
    {
        var packer = new PackBuffer();
        byte bData[] = new byte[2+req.size()+PackBuffer.stringSize(token)+5+device.size()+PackBuffer.intSize(loginType)];
        packer.setOutBuffer(bData);
        packer.packByte((byte)5);
        packer.packByte((byte)6);
        req.packData(packer);
        packer.packByte((byte)3);
        packer.packString(token);
        packer.packByte((byte)6);
        device.packData(packer);
        packer.packByte((byte)1);
        packer.packBool(forceOffline);
        packer.packByte((byte)2);
        packer.packInt(loginType);
        return bData;
    }

    /**
     * Same layout as __packLoginFromPhone with newUserInfo appended as a sixth struct field. The
     * count byte becomes 6, and the fixed part grows from 5 to 6 for the extra tag.
     */
    static public byte[] __packLoginFromPhoneNewUser(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType,UserInfoCmcc4G newUserInfo) 
    {
        var packer = new PackBuffer();
        byte bData[] = new byte[2+req.size()+PackBuffer.stringSize(token)+6+device.size()+PackBuffer.intSize(loginType)+newUserInfo.size()];
        packer.setOutBuffer(bData);
        packer.packByte((byte)6);
        packer.packByte((byte)6);
        req.packData(packer);
        packer.packByte((byte)3);
        packer.packString(token);
        packer.packByte((byte)6);
        device.packData(packer);
        packer.packByte((byte)1);
        packer.packBool(forceOffline);
        packer.packByte((byte)2);
        packer.packInt(loginType);
        packer.packByte((byte)6);
        newUserInfo.packData(packer);
        return bData;
    }

    /**
     * Writes exactly the same bytes as __packLoginFromPhone; the two calls differ only in the
     * method name sent with them.
     */
    static public byte[] __packLoginFromPhoneWithSign(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType) 
    {
        var packer = new PackBuffer();
        byte bData[] = new byte[2+req.size()+PackBuffer.stringSize(token)+5+device.size()+PackBuffer.intSize(loginType)];
        packer.setOutBuffer(bData);
        packer.packByte((byte)5);
        packer.packByte((byte)6);
        req.packData(packer);
        packer.packByte((byte)3);
        packer.packString(token);
        packer.packByte((byte)6);
        device.packData(packer);
        packer.packByte((byte)1);
        packer.packBool(forceOffline);
        packer.packByte((byte)2);
        packer.packInt(loginType);
        return bData;
    }

    /**
     * Decodes a getPhoneInfo reply. A nonzero retcode from the node is returned as is, and result
     * is left untouched. Otherwise the payload is read as an int result code, then a field-count
     * byte of at least 1, then a struct-tagged PhoneInfoCmcc4G written into result. If result is
     * null, a throwaway object is filled, so the call then yields only the code.
     */
    static public int __unpackGetPhoneInfo(ResponseNode rn,PhoneInfoCmcc4G result) 
    {
        int retcode = rn.getRetcode();
        if(retcode != 0)
        {
            return retcode;
        }
        var packer = new PackBuffer();
        packer.setInBuffer(rn.getRspdata());
        int iResult = 0;
        try
        {
            // The service's result code precedes the field count, so it is already held when a
            // later read throws.
            iResult = packer.unpackInt();
            // A count of 0 means the reply carries no result struct at all.
            if(packer.unpackByte() < 1)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(packer.unpackFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            var _result_i = result == null ? new PhoneInfoCmcc4G() : result;
            _result_i.unpackData(packer);
        }
        catch(PackException pe)
        {
            // -90006: the response could not be unpacked
            if(iResult == 0) iResult = -90006;
        }
        return iResult;
    }

    /**
     * Decodes the login reply used by all three login calls. After the int result code, at least 2
     * fields are required, read as loginStruct and then loginResponse, each checked for struct tag
     * 6 first. Null arguments get throwaway objects, as in __unpackGetPhoneInfo.
     */
    static public int __unpackLoginFromPhone(ResponseNode rn,LoginStruct loginStruct,LoginResponseCmcc4G loginResponse) 
    {
        int retcode = rn.getRetcode();
        if(retcode != 0)
        {
            return retcode;
        }
        var packer = new PackBuffer();
        packer.setInBuffer(rn.getRspdata());
        int iResult = 0;
        try
        {
            iResult = packer.unpackInt();
            if(packer.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(packer.unpackFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            var _loginStruct_i = loginStruct == null ? new LoginStruct() : loginStruct;
            _loginStruct_i.unpackData(packer);
            // Tags sit inline between values, so the second tag can only be read after the first
            // struct has consumed all of its bytes.
            if(!PackBuffer.matchType(packer.unpackFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            var _loginResponse_i = loginResponse == null ? new LoginResponseCmcc4G() : loginResponse;
            _loginResponse_i.unpackData(packer);
        }
        catch(PackException pe)
        {
            // A decode error replaces only a zero result. If the server sent, say, 7 and the
            // struct bytes were then cut short, 7 is returned, not -90006. The output objects may
            // be partly filled when this happens.
            if(iResult == 0) iResult = -90006;
        }
        return iResult;
    }

    /**
     * Decodes exactly as __unpackLoginFromPhone does, including the -90006 rule and null handling.
     */
    static public int __unpackLoginFromPhoneNewUser(ResponseNode rn,LoginStruct loginStruct,LoginResponseCmcc4G loginResponse) 
    {
        int retcode = rn.getRetcode();
        if(retcode != 0)
        {
            return retcode;
        }
        var packer = new PackBuffer();
        packer.setInBuffer(rn.getRspdata());
        int iResult = 0;
        try
        {
            iResult = packer.unpackInt();
            if(packer.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(packer.unpackFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            var _loginStruct_i = loginStruct == null ? new LoginStruct() : loginStruct;
            _loginStruct_i.unpackData(packer);
            if(!PackBuffer.matchType(packer.unpackFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            var _loginResponse_i = loginResponse == null ? new LoginResponseCmcc4G() : loginResponse;
            _loginResponse_i.unpackData(packer);
        }
        catch(PackException pe)
        {
            // As above, a nonzero server code is kept over -90006.
            if(iResult == 0) iResult = -90006;
        }
        return iResult;
    }

    /**
     * Decodes exactly as __unpackLoginFromPhone does.
     */
    static public int __unpackLoginFromPhoneWithSign(ResponseNode rn,LoginStruct loginStruct,LoginResponseCmcc4G loginResponse) 
    {
        int retcode = rn.getRetcode();
        if(retcode != 0)
        {
            return retcode;
        }
        var packer = new PackBuffer();
        packer.setInBuffer(rn.getRspdata());
        int iResult = 0;
        try
        {
            iResult = packer.unpackInt();
            if(packer.unpackByte() < 2)
                throw new PackException(3, "PACK_LENGTH_ERROR");
            if(!PackBuffer.matchType(packer.unpackFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            var _loginStruct_i = loginStruct == null ? new LoginStruct() : loginStruct;
            _loginStruct_i.unpackData(packer);
            if(!PackBuffer.matchType(packer.unpackFieldType().baseType, (byte)6))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            var _loginResponse_i = loginResponse == null ? new LoginResponseCmcc4G() : loginResponse;
            _loginResponse_i.unpackData(packer);
        }
        catch(PackException pe)
        {
            if(iResult == 0) iResult = -90006;
        }
        return iResult;
    }

    /**
     * Arguments are packed on the calling thread before asyncCall sees them, so a null req throws
     * here on req.size(). The reply is decoded later by the callback's __process.
     */
    public boolean async_getPhoneInfo(LoginRequestCmcc4G req,GetPhoneInfoCallback callback,int timeout, boolean force) 
    {
        return asyncCall("Cmcc4GLogin","getPhoneInfo",Cmcc4GLoginClient.__packGetPhoneInfo(req),callback,timeout,force);
    }

    /**
     * Sends the same bytes as the sync loginFromPhone. LoginFromPhoneCallback.__process decodes
     * the reply with __unpackLoginFromPhone.
     */
    public boolean async_loginFromPhone(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType,LoginFromPhoneCallback callback,int timeout, boolean force) 
    {
        return asyncCall("Cmcc4GLogin","loginFromPhone",Cmcc4GLoginClient.__packLoginFromPhone(req,token,device,forceOffline,loginType),callback,timeout,force);
    }

    /**
     * A null device or newUserInfo throws while sizing the buffer, before anything is sent.
     */
    public boolean async_loginFromPhoneNewUser(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType,UserInfoCmcc4G newUserInfo,LoginFromPhoneNewUserCallback callback,int timeout, boolean force) 
    {
        return asyncCall("Cmcc4GLogin","loginFromPhoneNewUser",Cmcc4GLoginClient.__packLoginFromPhoneNewUser(req,token,device,forceOffline,loginType,newUserInfo),callback,timeout,force);
    }

    public boolean async_loginFromPhoneWithSign(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType,LoginFromPhoneWithSignCallback callback,int timeout, boolean force) 
    {
        return asyncCall("Cmcc4GLogin","loginFromPhoneWithSign",Cmcc4GLoginClient.__packLoginFromPhoneWithSign(req,token,device,forceOffline,loginType),callback,timeout,force);
    }

    /**
     * Blocks in invoke for the reply, then decodes it straight into the caller's result. The
     * return is the node's retcode, the server's result code, or -90006.
     */
    public int getPhoneInfo(LoginRequestCmcc4G req,PhoneInfoCmcc4G result,int timeout, boolean force) 
    {
        return __unpackGetPhoneInfo(invoke("Cmcc4GLogin","getPhoneInfo",Cmcc4GLoginClient.__packGetPhoneInfo(req),timeout,force),result);
    }

    /**
     * Both output objects are written in place; on a nonzero return they may be untouched or only
     * partly filled.
     */
    public int loginFromPhone(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType,LoginStruct loginStruct,LoginResponseCmcc4G loginResponse,int timeout, boolean force) 
    {
        return __unpackLoginFromPhone(invoke("Cmcc4GLogin","loginFromPhone",Cmcc4GLoginClient.__packLoginFromPhone(req,token,device,forceOffline,loginType),timeout,force),loginStruct,loginResponse);
    }

    public int loginFromPhoneNewUser(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType,UserInfoCmcc4G newUserInfo,LoginStruct loginStruct,LoginResponseCmcc4G loginResponse,int timeout, boolean force) 
    {
        return __unpackLoginFromPhoneNewUser(invoke("Cmcc4GLogin","loginFromPhoneNewUser",Cmcc4GLoginClient.__packLoginFromPhoneNewUser(req,token,device,forceOffline,loginType,newUserInfo),timeout,force),loginStruct,loginResponse);
    }

    /**
     * Same packing as loginFromPhone; only the method name string sent differs.
     */
    public int loginFromPhoneWithSign(LoginRequestCmcc4G req,String token,GuardDevice device,boolean forceOffline,int loginType,LoginStruct loginStruct,LoginResponseCmcc4G loginResponse,int timeout, boolean force) 
    {
        return __unpackLoginFromPhoneWithSign(invoke("Cmcc4GLogin","loginFromPhoneWithSign",Cmcc4GLoginClient.__packLoginFromPhoneWithSign(req,token,device,forceOffline,loginType),timeout,force),loginStruct,loginResponse);
    }
}
