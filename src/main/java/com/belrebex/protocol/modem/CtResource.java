/*
 * Value object with four string fields (remainTel, remainFlow, remainMoney, remainSms) that is
 * written to and read from a PackBuffer. packData, size and unpackData must agree on field order
 * and types: a field-count byte, then type code 3 followed by the string for each field.
 * unpackData accepts messages with more than four fields and skips the extras.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class CtResource implements Packable {
    public CtResource(){
    }

    /**
     * Field names in wire order, the same order packData writes them.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __ret = new ArrayList<String>(4);
        __ret.add("remainTel");
        __ret.add("remainFlow");
        __ret.add("remainMoney");
        __ret.add("remainSms");
        return __ret;
    }
    public String getRemainFlow(){
        return remainFlow_;
    }

    public String getRemainMoney(){
        return remainMoney_;
    }

    public String getRemainSms(){
        return remainSms_;
    }

    public String getRemainTel(){
        return remainTel_;
    }
    @Override
    public void packData(PackBuffer __buff) {
        // 1级pack
        __buff.putByte((byte)4);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(remainTel_);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(remainFlow_);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(remainMoney_);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(remainSms_);

    }

    public void setRemainFlow(String remainFlow){
        remainFlow_ = remainFlow;
    }

    public void setRemainMoney(String remainMoney){
        remainMoney_ = remainMoney;
    }

    public void setRemainSms(String remainSms){
        remainSms_ = remainSms;
    }

    public void setRemainTel(String remainTel){
        remainTel_ = remainTel;
    }

    @Override
    public int size() {
        // Starts with the field-count byte, and the total must equal what packData writes; four
        // strings each of stringSize 5 give 1 + 4 × 6 = 25.
        int __ret = 1;
        // each field: one type byte plus its data
        __ret += 1 + PackBuffer.stringSize(remainTel_);
        __ret += 1 + PackBuffer.stringSize(remainFlow_);
        __ret += 1 + PackBuffer.stringSize(remainMoney_);
        __ret += 1 + PackBuffer.stringSize(remainSms_);
        return __ret;
    }
    @Override
    public void unpackData(PackBuffer __buff) throws PackException {
        byte __top = __buff.getByte();
        // A count below four means a required string is missing.
        if(__top<4)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // 解出remainTel
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        remainTel_ = __buff.getString();
        // 解出remainFlow
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        remainFlow_ = __buff.getString();
        // 解出remainMoney
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        remainMoney_ = __buff.getString();
        // 解出remainSms
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        remainSms_ = __buff.getString();
        // Fields past the fourth are skipped so the buffer ends up after this object; with a count
        // of 6, skipField runs twice.
        for(int i = 4;i < __top;++i){
            	__buff.skipField();
        }
    }
    /**
     * These fields stay null until set or unpacked, and unpackData overwrites all four.
     */
    protected String remainTel_;
    protected String remainFlow_;
    protected String remainMoney_;
    protected String remainSms_;
}
