/*
 * Client for the TeamOrgSrv service with four calls: cancelTeam, createTeam, getIndustry and
 * registerUser. Each call has a static __pack method that builds the request bytes and a static
 * __unpack method that turns a ResponseNode into an int return code plus output values. Blocking
 * methods pass the packed request to invoke and unpack the reply at once, while async_ methods
 * pass it to asyncCall with a callback whose __process runs the matching __unpack later. Short
 * overloads use a timeout of 10000 and ordered set to true, and get returns one shared instance.
 */
package com.belrebex.protocol.teamsrv;

import com.belrebex.base.holder.LongHolder;
import com.belrebex.base.holder.StringHolder;
import com.belrebex.base.component.aace.handler.AaceInvoker;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.PackBuffer;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class TeamOrgSrvClient extends AaceInvoker {
    /**
     * Guards creation of the shared instance in get.
     */
    private static ReentrantLock uniqLock_ = new ReentrantLock();
    /**
     * volatile, so a thread that sees a non-null uniqInstance without taking the lock also sees
     * the finished object.
     */
    private static volatile TeamOrgSrvClient uniqInstance = null;

    public static byte[] __packCancelTeam(long tid, String reason) {
        PackBuffer buffer = new PackBuffer();
        // The buffer is sized exactly: the long and string sizes plus 3 tag bytes, one for the
        // field count and two type tags.
        byte [] content = new byte[PackBuffer.sizeOfLong(tid) 
                + PackBuffer.sizeOfString(reason) + 3];
        buffer.init(content);
        buffer.writeTag((byte)2);
        buffer.writeTag((byte)2);
        buffer.writeLong(tid);
        buffer.writeTag((byte)3);
        buffer.writeString(reason);
        return content;
    }

    public static byte[] __packCreateTeam(final OrgTeamInfo teamInfo) {
        PackBuffer buffer = new PackBuffer();
        // 2 extra bytes for the argument count and the type tag written before teamInfo's own
        // bytes; a null teamInfo fails here with a NullPointerException.
        byte [] content = new byte[teamInfo.size() + 2];
        buffer.init(content);
        buffer.writeTag((byte)1);
        buffer.writeTag((byte)6);
        teamInfo.packData(buffer);
        return content;
    }

    // request without arguments: a single zero field count
    public static byte[] __packGetIndustry() {
        return new byte[]{0};
    }

    public static byte[] __packRegisterUser(final RegisterData registerData) {
        PackBuffer buffer = new PackBuffer();
        // Same layout as __packCreateTeam: argument count 1, tag 6, then registerData's own packed
        // bytes.
        byte [] content = new byte[registerData.size() + 2];
        buffer.init(content);
        buffer.writeTag((byte)1);
        buffer.writeTag((byte)6);
        registerData.packData(buffer);
        return content;
    }

    // -90006 is returned when the response cannot be unpacked
    public static int __unpackCancelTeam(ResponseNode __rsp, StringHolder reason) {
        // A non-zero retcode on the ResponseNode is returned as is, and the payload is not read.
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        
        PackBuffer buffer = new PackBuffer();
        buffer.wrap(__rsp.getRspdata());
        int _ret_ = 0;
        try {
            // The payload starts with the call's int return code.
            _ret_ = (int)buffer.readInt();
            // Output fields are read in a nested try so that a failure there only replaces a zero
            // return code: a server code such as -1 is kept even if no reason follows, while 0
            // becomes -90006.
            try {
                byte arity = buffer.readLength();
                if(arity < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
                if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                reason.setValue((String)buffer.readString());
            } catch(PackException e) {
                if(_ret_ == 0) _ret_ = -90006;
            }
        } catch(PackException e) {
            _ret_ = -90006;
        }
        return _ret_;
    }

    public static int __unpackCreateTeam(ResponseNode __rsp, LongHolder tid, StringHolder payUrl) {
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        
        PackBuffer buffer = new PackBuffer();
        buffer.wrap(__rsp.getRspdata());
        int _ret_ = 0;
        try {
            _ret_ = (int)buffer.readInt();
            try {
                byte arity = buffer.readLength();
                if(arity < 2) throw new PackException(3, "PACK_LENGTH_ERROR");
                if(!PackBuffer.matchesType(buffer.peekField().type, (byte)2)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                tid.setValue((long)buffer.readLong());
                // tid is read before payUrl, so if payUrl fails, tid keeps the value already set.
                if(!PackBuffer.matchesType(buffer.peekField().type, (byte)3)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                payUrl.setValue((String)buffer.readString());
            } catch(PackException e) {
                if(_ret_ == 0) _ret_ = -90006;
            }
        } catch(PackException e) {
            _ret_ = -90006;
        }
        return _ret_;
    }

    public static int __unpackGetIndustry(ResponseNode __rsp, ArrayList<PIndustry> industryList) {
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        
        PackBuffer buffer = new PackBuffer();
        buffer.wrap(__rsp.getRspdata());
        int _ret_ = 0;
        try {
            _ret_ = (int)buffer.readInt();
            try {
                byte arity = buffer.readLength();
                if(arity < 1) throw new PackException(3, "PACK_LENGTH_ERROR");
                if(!PackBuffer.matchesType(buffer.peekField().type, (byte)4)) throw new PackException(5, "PACK_TYPEMATCH_ERROR");
                int sz0 = buffer.readInt();
                if(sz0 > 10485760 || sz0 < 0) throw new PackException(3, "PACK_LENGTH_ERROR");
                // Elements are appended to the caller's list, which is not cleared first; if a
                // later element fails to unpack, the ones already added stay in it.
                industryList.ensureCapacity(sz0);
                for(int i1 = 0; i1 < sz0; i1++){
                    PIndustry v0 = new PIndustry();
                    v0.unpackData(buffer);
                    industryList.add(v0);
                }
            } catch(PackException e) {
                if(_ret_ == 0) _ret_ = -90006;
            }
        } catch(PackException e) {
            _ret_ = -90006;
        }
        return _ret_;
    }

    public static int __unpackRegisterUser(ResponseNode __rsp) {
        if(__rsp.getRetcode() != 0)
            return __rsp.getRetcode();
        
        PackBuffer buffer = new PackBuffer();
        buffer.wrap(__rsp.getRspdata());
        int _ret_ = 0;
        try {
            // Only the return code is read, because registerUser has no output values.
            _ret_ = (int)buffer.readInt();
        } catch(PackException e) {
            _ret_ = -90006;
        }
        return _ret_;
    }

    /**
     * Double-checked creation: the first check skips the lock once the instance exists, and the
     * second, under the lock, stops two threads that both saw null from each creating one.
     */
    public static TeamOrgSrvClient get() {
        if(uniqInstance != null)
            return uniqInstance;

        uniqLock_.lock();

        if(uniqInstance != null) {
            uniqLock_.unlock();
            return uniqInstance;
        }
        uniqInstance = new TeamOrgSrvClient();
        uniqLock_.unlock();
        return uniqInstance;
    }

    public boolean async_cancelTeam(long tid, String reason, CancelTeamCallback __cb) {
        return this.async_cancelTeam(tid,reason,__cb, 10000, true);
    }

    public boolean async_createTeam(OrgTeamInfo teamInfo, CreateTeamCallback __cb) {
        return this.async_createTeam(teamInfo,__cb, 10000, true);
    }

    public boolean async_getIndustry(GetIndustryCallback __cb) {
        return this.async_getIndustry(__cb, 10000, true);
    }

    public boolean async_registerUser(RegisterData registerData, RegisterUserCallback __cb) {
        return this.async_registerUser(registerData,__cb, 10000, true);
    }

    /**
     * reason is sent to the service; reason_out receives the reason string from the reply.
     */
    public int cancelTeam(long tid, String reason, StringHolder reason_out) {
        return this.cancelTeam(tid,reason,reason_out, 10000, true);
    }

    public int createTeam(OrgTeamInfo teamInfo, LongHolder tid, StringHolder payUrl) {
        return this.createTeam(teamInfo,tid,payUrl, 10000, true);
    }

    public int getIndustry(ArrayList<PIndustry> industryList) {
        return this.getIndustry(industryList, 10000, true);
    }

    public int registerUser(RegisterData registerData) {
        return this.registerUser(registerData, 10000, true);
    }

    /**
     * The request is packed before asyncCall runs, so an exception while packing reaches the
     * caller and never __cb; the boolean returned is asyncCall's result.
     */
    public boolean async_cancelTeam(long tid, String reason, CancelTeamCallback __cb, int timeout, boolean ordered) {
        return asyncCall("TeamOrgSrv", "cancelTeam", __packCancelTeam(tid,reason), __cb, timeout, ordered);
    }

    public boolean async_createTeam(OrgTeamInfo teamInfo, CreateTeamCallback __cb, int timeout, boolean ordered) {
        return asyncCall("TeamOrgSrv", "createTeam", __packCreateTeam(teamInfo), __cb, timeout, ordered);
    }

    public boolean async_getIndustry(GetIndustryCallback __cb, int timeout, boolean ordered) {
        return asyncCall("TeamOrgSrv", "getIndustry", __packGetIndustry(), __cb, timeout, ordered);
    }

    public boolean async_registerUser(RegisterData registerData, RegisterUserCallback __cb, int timeout, boolean ordered) {
        return asyncCall("TeamOrgSrv", "registerUser", __packRegisterUser(registerData), __cb, timeout, ordered);
    }

    public int cancelTeam(long tid, String reason, StringHolder reason_out, int timeout, boolean ordered) {
        // The ResponseNode from invoke goes straight to __unpackCancelTeam, so blocking and
        // asynchronous calls report return codes, including -90006, in the same way.
        return __unpackCancelTeam((invoke("TeamOrgSrv", "cancelTeam", __packCancelTeam(tid,reason), timeout, ordered)), reason_out);
    }

    public int createTeam(OrgTeamInfo teamInfo, LongHolder tid, StringHolder payUrl, int timeout, boolean ordered) {
        return __unpackCreateTeam((invoke("TeamOrgSrv", "createTeam", __packCreateTeam(teamInfo), timeout, ordered)), tid, payUrl);
    }

    public int getIndustry(ArrayList<PIndustry> industryList, int timeout, boolean ordered) {
        return __unpackGetIndustry((invoke("TeamOrgSrv", "getIndustry", __packGetIndustry(), timeout, ordered)), industryList);
    }

    public int registerUser(RegisterData registerData, int timeout, boolean ordered) {
        return __unpackRegisterUser((invoke("TeamOrgSrv", "registerUser", __packRegisterUser(registerData), timeout, ordered)));
    }

}
