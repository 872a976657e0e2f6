/*
 * Response record holding data, message and a success flag, written to and read from a PackBuffer.
 * packData always writes all three fields: a count byte of 3, type 3 before each string, and type
 * 1 before the boolean. unpackData requires at least these three fields in that order and skips
 * any extras.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ESBResponse implements Packable {
    public ESBResponse(){
    }

    public static ArrayList<String> names() {
        ArrayList<String> __ret = new ArrayList<String>(3);
        __ret.add("data");
        __ret.add("message");
        __ret.add("success");
        return __ret;
    }
    public String getData(){
        return data_;
    }

    public String getMessage(){
        return message_;
    }

    public boolean getSuccess(){
        return success_;
    }
    @Override
    public void packData(PackBuffer __buff) {
        // 1级pack
        __buff.putByte((byte)3);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(data_);

        // 写入打包Pack类型码
        __buff.putByte((byte)3);

        // 写入Pack数据
        __buff.putString(message_);

        // 写入打包Pack类型码
        __buff.putByte((byte)1);

        // 写入Pack数据
        __buff.putBoolean(success_);

    }

    public void setData(String data){
        data_ = data;
    }

    public void setMessage(String message){
        message_ = message;
    }

    public void setSuccess(boolean success){
        success_ = success;
    }

    @Override
    public int size() {
        int __ret = 1;
        // each field: one type byte plus its data
        __ret += 1 + PackBuffer.stringSize(data_);
        __ret += 1 + PackBuffer.stringSize(message_);
        // One type byte plus one byte for the boolean; strings of stringSize 6 and 10 give 1 + 7 +
        // 11 + 2 = 21.
        __ret += 2;
        return __ret;
    }
    @Override
    public void unpackData(PackBuffer __buff) throws PackException {
        byte __top = __buff.getByte();
        // A count below three means a field is missing.
        if(__top<3)
            throw new PackException(3, "PACK_LENGTH_ERROR");
        // 解出data
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        data_ = __buff.getString();
        // 解出message
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)3))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        message_ = __buff.getString();
        // 解出success
        if(!PackBuffer.matchType(__buff.getTag().type, (byte)1))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        success_ = __buff.getBoolean();
        // Extra fields are skipped so the buffer ends up after this object; a count of 5 runs
        // skipField twice.
        for(int i = 3;i < __top;++i){
            	__buff.skipField();
        }
    }
    protected String data_;
    protected String message_;
    /**
     * False until set or unpacked.
     */
    protected boolean success_;
}
