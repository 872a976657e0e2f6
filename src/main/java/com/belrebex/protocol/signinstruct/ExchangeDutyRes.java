/*
 * Carries a result code, from and to duty names and an approval type, and converts them to and
 * from a PackBuffer stream. The first three fields are always sent. approveType_ is sent only when
 * it is not -1, so the count byte is 3 or 4. unpackData accepts counts of 3 or more, reads
 * approveType_ only when the count is at least 4, and skips fields past the fourth. When only 3
 * fields arrive, approveType_ keeps its current value.
 */
package com.belrebex.protocol.signinstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class ExchangeDutyRes implements Packable {
    protected int code_;
    protected String fromDutyName_;
    protected String toDutyName_;
    /**
     * 审批类型
     */
    protected int approveType_ = -1;

    public static ArrayList<String> names() {
        ArrayList<String> lst = new ArrayList<String>(4);
        lst.add("code");
        lst.add("fromDutyName");
        lst.add("toDutyName");
        lst.add("approveType");
        return lst;
    }

    public int getApproveType() {
        return approveType_;
    }

    public int getCode() {
        return code_;
    }

    public String getFromDutyName() {
        return fromDutyName_;
    }

    public String getToDutyName() {
        return toDutyName_;
    }

    @Override
    public void packData(PackBuffer packbuffer_) {
        // Example: approveType_ at its default of -1 gives a count of 3 and leaves the approval
        // type off the wire. Any other value, 0 included, gives 4.
        byte valid_ = 4;
        if (approveType_ == -1) --valid_;

        packbuffer_.putByte(valid_);
        packbuffer_.putByte((byte) 2);
        packbuffer_.putInt(code_);
        packbuffer_.putByte((byte) 3);
        packbuffer_.putString(fromDutyName_);
        packbuffer_.putByte((byte) 3);
        packbuffer_.putString(toDutyName_);
        if (valid_ != 3) {
            packbuffer_.putByte((byte) 2);
            packbuffer_.putInt(approveType_);
        }
    }

    public void setApproveType(int approveType_) {
        this.approveType_ = approveType_;
    }

    public void setCode(int code_) {
        this.code_ = code_;
    }

    public void setFromDutyName(String fromDutyName_) {
        this.fromDutyName_ = fromDutyName_;
    }

    public void setToDutyName(String toDutyName_) {
        this.toDutyName_ = toDutyName_;
    }

    @Override
    public int size() {
        byte valid_ = 4;
        if (approveType_ == -1) --valid_;

        // Four bytes: the count and the tag bytes of the three required fields. The optional field
        // adds its own tag byte below.
        int totalsize_ = 4;
        totalsize_ += PackBuffer.sizeInt(code_);
        totalsize_ += PackBuffer.sizeString(fromDutyName_);
        totalsize_ += PackBuffer.sizeString(toDutyName_);
        if (valid_ != 3) {
            ++totalsize_;
            totalsize_ += PackBuffer.sizeInt(approveType_);
        }
        return totalsize_;
    }

    @Override
    public void unpackData(PackBuffer packbuffer_) throws PackException {
        byte invalid_;
        byte valid_;
        valid_ = packbuffer_.getByte();
        // A count below 3 means a required field is missing, so it is rejected as a length error.
        if (valid_ < 3) throw (new PackException(3, "PACK_LENGTH_ERROR"));
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        code_ = packbuffer_.getInt();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        fromDutyName_ = packbuffer_.getString();
        if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 3))
            throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
        toDutyName_ = packbuffer_.getString();
        if (valid_ >= 4) {
            if (!PackBuffer.matchType(packbuffer_.getFieldType().baseType, (byte) 2))
                throw (new PackException(5, "PACK_TYPEMATCH_ERROR"));
            approveType_ = packbuffer_.getInt();
        }
        // Zero or less for counts up to 4, so nothing is skipped. Larger counts skip the extra
        // fields to keep the stream aligned.
        invalid_ = (byte) (valid_ - 4);
        while (invalid_-- > 0) packbuffer_.skipField();
    }
}
