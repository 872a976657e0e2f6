/*
 * Wraps one list of GroupUser entries for the PackBuffer wire format, using the scheme GroupInfo
 * uses: a field-count byte, then tag 4 and byte 6, then the element count and each packed element.
 * size mirrors packData byte for byte, and unpackData reads the list back and skips any fields
 * after the first.
 */
package com.belrebex.protocol.groupstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class GroupMemberMsg implements Packable
{
    protected ArrayList<GroupUser> memberList_;
    public static ArrayList<String> names()
    {
        ArrayList<String> __names = new ArrayList<String>(1);
        __names.add("memberList");
        return __names;
    }
    public ArrayList<GroupUser> getMemberList()
    {
        return memberList_;
    }
    @Override
    public void packData(PackBuffer __pack_buf_)
    {
        // The count is fixed at 1 because the single field is always written.
        __pack_buf_.putByte((byte)1);
        __pack_buf_.putByte((byte) 4);
        __pack_buf_.putByte((byte) 6);
        // A null list is written as one zero byte where the element count would go.
        if (memberList_ == null)
            __pack_buf_.putByte((byte) 0);
        else {
            __pack_buf_.putInt(memberList_.size());
            for (int i = 0; i < memberList_.size(); ++ i) {
                memberList_.get(i).packData(__pack_buf_);
            } // for
        } // if
    }
    public void setMemberList(ArrayList<GroupUser> memberList_)
    {
        this.memberList_ = memberList_;
    }
    @Override
    public int size()
    {
        // 3 covers the count byte, tag 4 and the extra byte 6.
        int __pack_size_ = 3;
        if (memberList_ == null)
            __pack_size_ += 1;
        else {
            __pack_size_ += PackBuffer.sizeOfInt(memberList_.size());
            for (int i = 0; i < memberList_.size(); ++ i) {
                __pack_size_ += memberList_.get(i).size();
            } // for
        } // if
        return __pack_size_;
    }
    @Override
    public void unpackData(PackBuffer __unpack_buf_) throws PackException
    {
        byte __mask_len_ = __unpack_buf_.getByte();
        if (__mask_len_ < 1) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } // if
        if (!PackBuffer.matchType(__unpack_buf_.getFieldType().baseType, (byte) 4))
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        int memberList_size_ = __unpack_buf_.getInt();
        // A negative count, or one above 10485760, is rejected with code 3 before allocation.
        if (memberList_size_ > 10485760 || memberList_size_ < 0) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        } // if
        // A zero count creates no list, so memberList_ stays null on a new instance.
        if (memberList_size_ > 0) {
            memberList_ = new ArrayList<GroupUser>(memberList_size_);
        } // if
        for (int i = 0; i < memberList_size_; ++ i) {
            GroupUser memberList__item_ = new GroupUser();
            memberList__item_.unpackData(__unpack_buf_);
            memberList_.add(memberList__item_);
        } // for
        // Skip fields unknown to this version
        for (int i = 1; i < __mask_len_; ++ i) {
            __unpack_buf_.skipField();
        } // for
    }
}
