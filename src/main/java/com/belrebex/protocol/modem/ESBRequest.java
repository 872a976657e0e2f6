/*
 * Request record holding uid, smsCode and an optional long esbId, written to and read from a
 * PackBuffer. An esbId of 0 is treated as absent. In that case packData and size use two fields
 * instead of three, and unpackData reads esbId only when the count byte is at least 3.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ESBRequest implements Packable {
    public ESBRequest(){

    }

    public static ArrayList<String> names() {
        ArrayList<String> __ret = new ArrayList<String>(3);
        __ret.add("uid");
        __ret.add("smsCode");
        __ret.add("esbId");
        return __ret;
    }
    public long getEsbId(){
        return esbId_;
    }

    public String getSmsCode(){
        return smsCode_;
    }

    public String getUid(){
        return uid_;
    }
    @Override
    public void packData(PackBuffer __buff) {
        // 写入一级pack
        byte __top = (esbId_ == 0)?(byte)2:3;
        // The field count also acts as the flag for esbId: 2 leaves it out, while 3 appends type 2
        // and the long.
        __buff.putByte(__top);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(uid_);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(smsCode_);

        if(__top != 2){
            __buff.putByte((byte)2);
            __buff.putLong(esbId_);
        }
    }

    public void setEsbId(long esbId){
        esbId_ = esbId;
    }

    public void setSmsCode(String smsCode){
        smsCode_ = smsCode;
    }

    public void setUid(String uid){
        uid_ = uid;
    }

    @Override
    public int size() {
        // This must make the same choice as packData so the sizes match; with esbId 0 and both
        // strings of stringSize 4, the size is 1 + 5 + 5 = 11.
        byte __top = (esbId_ == 0)?(byte)2:3;
        int __ret = 1;
        // each field: one type byte plus its data
        __ret += 1 + PackBuffer.stringSize(uid_);
        __ret += 1 + PackBuffer.stringSize(smsCode_);
        if(__top != 2){
            __ret += 1 + PackBuffer.longSize(esbId_);
        }
        return __ret;
    }
    @Override
    public void unpackData(PackBuffer __buff) throws PackException {
        byte __top = __buff.getByte();
        if(__top<2)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // 解出uid
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        uid_ = __buff.getString();
        // 解出smsCode
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        smsCode_ = __buff.getString();
        // Without a third field, esbId_ is left as it is, which is 0 on a new object.
        if(__top >= 3){
            // 解出esbId
            if(!PackBuffer.matchType(__buff.getTag().type, (byte)2))
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            esbId_ = __buff.getLong();
        }
        // Skips fields beyond the third; for a count of 2 or 3 the loop does nothing.
        for(int i = 3;i < __top;++i){
            	__buff.skipField();
        }
    }
    protected String uid_;
    protected String smsCode_;
    protected long esbId_ = 0;

}
