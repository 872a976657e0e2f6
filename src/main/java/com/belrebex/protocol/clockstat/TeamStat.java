/*
 * Holds thirteen int counters and serializes them through the Packable methods. On the wire they
 * appear as a count byte followed by that many fields, each a type byte and an int, in the fixed
 * member order, with trailing zero counters left off. size() and packData compute the count the
 * same way and must stay in step, so that size() reports exactly the bytes packData writes.
 * unpackData reads the same order back and skips any fields beyond the thirteen it knows.
 */
package com.belrebex.protocol.clockstat;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class TeamStat implements Packable
{
    /**
     * Member order here is the wire order. A new counter must be appended last and added to size,
     * packData, unpackData and names.
     */
    protected int total_ = 0;
    protected int attendance_ = 0;
    protected int late_ = 0;
    protected int early_ = 0;
    protected int out_ = 0;
    protected int noSignin_ = 0;
    protected int onLeave_ = 0;
    protected int onBusiness_ = 0;
    protected int atOutside_ = 0;
    protected int onLieu_ = 0;
    protected int normal_ = 0;
    protected int overtime_ = 0;
    protected int signLack_ = 0;
   
    public TeamStat(){
    }
    
    /// 序列化接口类
    @Override
    public int size() {
        int __len = 0;
        // 字段个数：最后一个非零字段的序号
        byte __fcnt = (byte) (signLack_ != 0 ? 13 : overtime_ != 0 ? 12 : normal_ != 0 ? 11 : onLieu_ != 0 ? 10 : atOutside_ != 0 ? 9 : onBusiness_ != 0 ? 8 : onLeave_ != 0 ? 7 : noSignin_ != 0 ? 6 : out_ != 0 ? 5 : early_ != 0 ? 4 : late_ != 0 ? 3 : attendance_ != 0 ? 2 : total_ != 0 ? 1 : 0);
        __len += 1;
        if (__fcnt == 0) {
            return __len;
        }
        // Each included field costs one type byte plus its int size. For example, with only late_
        // = 4 set, the count is 3 and the zero total_ and attendance_ are still counted because
        // they come before late_.
        __len += 1 + PackBuffer.sizeOfInt(total_);
        if (__fcnt == 1) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(attendance_);
        if (__fcnt == 2) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(late_);
        if (__fcnt == 3) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(early_);
        if (__fcnt == 4) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(out_);
        if (__fcnt == 5) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(noSignin_);
        if (__fcnt == 6) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(onLeave_);
        if (__fcnt == 7) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(onBusiness_);
        if (__fcnt == 8) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(atOutside_);
        if (__fcnt == 9) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(onLieu_);
        if (__fcnt == 10) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(normal_);
        if (__fcnt == 11) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(overtime_);
        if (__fcnt == 12) {
            return __len;
        }
        __len += 1 + PackBuffer.sizeOfInt(signLack_);
        return __len; 
    }

    @Override
    public void packData(PackBuffer buffer) {
        // This ternary chain must stay identical to the one in size(), or the declared length and
        // the written bytes will disagree.
        byte __fcnt = (byte) (signLack_ != 0 ? 13 : overtime_ != 0 ? 12 : normal_ != 0 ? 11 : onLieu_ != 0 ? 10 : atOutside_ != 0 ? 9 : onBusiness_ != 0 ? 8 : onLeave_ != 0 ? 7 : noSignin_ != 0 ? 6 : out_ != 0 ? 5 : early_ != 0 ? 4 : late_ != 0 ? 3 : attendance_ != 0 ? 2 : total_ != 0 ? 1 : 0);
        // A count of 0 writes only this byte.
        buffer.writeByte((byte) __fcnt);
        if (__fcnt == 0) {
            return;
        }
        // Every counter is tagged with the same type byte 2, and unpackData checks that byte
        // before each read.
        buffer.writeByte((byte) 2);
        buffer.writeInt(total_);
        if (__fcnt == 1) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(attendance_);
        if (__fcnt == 2) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(late_);
        if (__fcnt == 3) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(early_);
        if (__fcnt == 4) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(out_);
        if (__fcnt == 5) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(noSignin_);
        if (__fcnt == 6) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(onLeave_);
        if (__fcnt == 7) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(onBusiness_);
        if (__fcnt == 8) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(atOutside_);
        if (__fcnt == 9) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(onLieu_);
        if (__fcnt == 10) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(normal_);
        if (__fcnt == 11) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(overtime_);
        if (__fcnt == 12) {
            return;
        }
        buffer.writeByte((byte) 2);
        buffer.writeInt(signLack_);
    }
    
    @Override
    public void unpackData(PackBuffer buffer) throws PackException {
        // The count comes from the sender and can exceed thirteen when the sender knows more
        // fields. Being a signed byte, a raw value above 127 reads as negative and no field is
        // read.
        final byte __fcnt = buffer.readByte();
        int __idx = 0;
        // Field i is read only when the count exceeds i, so a shorter message leaves the later
        // counters holding whatever values they had before.
        if (__fcnt >= __idx + 1) {
            // A mismatched type byte aborts with PackException, and the counters already read stay
            // assigned.
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            total_ = buffer.readInt();
        }
        // __idx advances whether or not the field was present, ending at 13 for the skip loop
        // below.
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            attendance_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            late_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            early_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            out_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            noSignin_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            onLeave_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            onBusiness_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            atOutside_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            onLieu_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            normal_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            overtime_ = buffer.readInt();
        }
        __idx++;

        if (__fcnt >= __idx + 1) {
            if (!PackBuffer.matchType(buffer.readFieldType().baseType, (byte) 2)) {
                /// 类型不匹配，抛出异常，不能再按照按长度跳过
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            signLack_ = buffer.readInt();
        }
        __idx++;

        // 跳过未知的多余字段
        for (int __i = __idx; __i < __fcnt; __i++) {
            // Unknown fields are skipped one by one so the buffer ends just past this struct. This
            // matters when the struct is nested in a larger message, such as a map of TeamStat
            // values.
            buffer.skipField();
        }
    }
    

    /**
     * Plain accessors. Setting the last nonzero counter to 0 shrinks the encoded field count.
     */
    public int getTotal () {
        return total_;
    }
    public void setTotal (int total) {
        total_ = total;
    }
    public int getAttendance () {
        return attendance_;
    }
    public void setAttendance (int attendance) {
        attendance_ = attendance;
    }
    public int getLate () {
        return late_;
    }
    public void setLate (int late) {
        late_ = late;
    }
    public int getEarly () {
        return early_;
    }
    public void setEarly (int early) {
        early_ = early;
    }
    public int getOut () {
        return out_;
    }
    public void setOut (int out) {
        out_ = out;
    }
    public int getNoSignin () {
        return noSignin_;
    }
    public void setNoSignin (int noSignin) {
        noSignin_ = noSignin;
    }
    public int getOnLeave () {
        return onLeave_;
    }
    public void setOnLeave (int onLeave) {
        onLeave_ = onLeave;
    }
    public int getOnBusiness () {
        return onBusiness_;
    }
    public void setOnBusiness (int onBusiness) {
        onBusiness_ = onBusiness;
    }
    public int getAtOutside () {
        return atOutside_;
    }
    public void setAtOutside (int atOutside) {
        atOutside_ = atOutside;
    }
    public int getOnLieu () {
        return onLieu_;
    }
    public void setOnLieu (int onLieu) {
        onLieu_ = onLieu;
    }
    public int getNormal () {
        return normal_;
    }
    public void setNormal (int normal) {
        normal_ = normal;
    }
    public int getOvertime () {
        return overtime_;
    }
    public void setOvertime (int overtime) {
        overtime_ = overtime;
    }
    public int getSignLack () {
        return signLack_;
    }
    public void setSignLack (int signLack) {
        signLack_ = signLack;
    }

    /**
     * Builds a new list of the counter names on each call, in the same order as the wire fields.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __list = new ArrayList<String>(13);
        __list.add("total");
        __list.add("attendance");
        __list.add("late");
        __list.add("early");
        __list.add("out");
        __list.add("noSignin");
        __list.add("onLeave");
        __list.add("onBusiness");
        __list.add("atOutside");
        __list.add("onLieu");
        __list.add("normal");
        __list.add("overtime");
        __list.add("signLack");
        return __list;
    }

}
