/*
 * Department data that packs itself into and out of a PackBuffer. The wire form is a field-count
 * byte followed by a type byte and a value for each field, and parentIds is sent only when
 * non-empty. size predicts the packed length with the same rule packData uses, and unpackData
 * reads the fields back in the same order.
 */
package com.belrebex.protocol.contacts;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

/**
 * 数据结构
 *  部门信息
 */
public class Department implements Packable {
    /**
     * Defaults match an "absent" optional field, so a new Department packs as 5 fields until
     * parentIds is set.
     */
    public Department() {
        name_ = "";
        description_ = "";
        parentId_ = 0L;
        sequence_ = 0;
        isDeleted_ = false;
        parentIds_ = "";
    }

    /**
     * Wire field names in packing order, returned as a new list on each call.
     */
    public static ArrayList<String> names() {
        ArrayList<String> __fieldNames = new java.util.ArrayList<String>(6);
        __fieldNames.add("name");
        __fieldNames.add("description");
        __fieldNames.add("parent_id");
        __fieldNames.add("sequence");
        __fieldNames.add("is_deleted");
        __fieldNames.add("parent_ids");
        return __fieldNames;
    }

    @Override
    public int size() {
        byte __fieldCount = (byte)6;
        // An empty parentIds_ drops the count to 5, and this test must match the one in packData
        // or the size will be wrong.
        if("".equals(parentIds_)) {
          __fieldCount--;
        }
        // 7 bytes: field count plus one type byte for each of the five fixed fields
        int __size = 7 + PackBuffer.stringSize(name_) + PackBuffer.stringSize(description_)
                + PackBuffer.longSize(parentId_) + PackBuffer.intSize(sequence_);
        // A count of 6 adds one type byte plus the string's packed size for parentIds.
        if(__fieldCount!=5) {
          __size++;
          __size += PackBuffer.stringSize(parentIds_);
        }
        return __size;
    }

    /**
     * 部门名称
     */
    public String getName() {
        return name_;
    }

    public void setName(String name) {
        name_ = name;
    }

    /**
     * 部门描述
     */
    public String getDescription() {
        return description_;
    }

    public void setDescription(String description) {
        description_ = description;
    }

    /**
     * 父部门id
     */
    public long getParentId() {
        return parentId_;
    }

    public void setParentId(long parentId) {
        parentId_ = parentId;
    }

    /**
     * 序号
     */
    public int getSequence() {
        return sequence_;
    }

    public void setSequence(int sequence) {
        sequence_ = sequence;
    }

    /**
     * 部门是否已删除
     */
    public boolean getIsDeleted() {
        return isDeleted_;
    }

    public void setIsDeleted(boolean is_deleted) {
        isDeleted_ = is_deleted;
    }

    /**
     * 该部门所有的父部门id
     */
    public String getParentIds() {
        return parentIds_;
    }

    public void setParentIds(String parent_ids) {
        parentIds_ = parent_ids;
    }

    protected String name_;
    protected String description_;
    protected long parentId_;
    protected int sequence_;
    protected boolean isDeleted_;
    /**
     * An empty string means the field is left off the wire entirely.
     */
    protected String parentIds_;

    @Override
    public void packData(PackBuffer _os_) {
        // With parentIds_ = "" this writes count 5 and five fields, and with "a,b" it writes count
        // 6 and six fields.
        byte __fieldCount = (byte)6;
        if("".equals(parentIds_)) {
          __fieldCount--;
        }
        _os_.packByte(__fieldCount);
        // Type codes used here are 3 for strings, 2 for long and int, and 1 for bool, and
        // unpackData checks the same codes.
        _os_.packByte((byte)3);
        _os_.packString(name_);
        _os_.packByte((byte)3);
        _os_.packString(description_);
        _os_.packByte((byte)2);
        _os_.packLong(parentId_);
        _os_.packByte((byte)2);
        _os_.packInt(sequence_);
        _os_.packByte((byte)1);
        _os_.packBool(isDeleted_);
        if(__fieldCount!=5) {
          _os_.packByte((byte)3);
          _os_.packString(parentIds_);
        }
    }

    @Override
    public void unpackData(PackBuffer _os_) throws PackException {
        byte __fieldCount = _os_.unpackByte();
        // Fewer than five fields cannot fill the required fields, so this throws PackException
        // with code 3.
        if(__fieldCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Each field's declared type must match before its value is read, and a mismatch throws
        // code 5 and stops decoding.
        if(!PackBuffer.matchType(_os_.unpackFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        name_ = _os_.unpackString();
        if(!PackBuffer.matchType(_os_.unpackFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        description_ = _os_.unpackString();
        if(!PackBuffer.matchType(_os_.unpackFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        parentId_ = _os_.unpackLong();
        if(!PackBuffer.matchType(_os_.unpackFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        sequence_ = _os_.unpackInt();
        if(!PackBuffer.matchType(_os_.unpackFieldType().baseType, (byte)1)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        isDeleted_ = _os_.unpackBool();
        // With a count of 5, parentIds_ keeps its current value, which is "" on a freshly built
        // object.
        if(__fieldCount >= 6) {
            if(!PackBuffer.matchType(_os_.unpackFieldType().baseType, (byte)3)) {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
            parentIds_ = _os_.unpackString();
        }
        // skip fields unknown to this version
        for(int i = 6;i<__fieldCount;i++)
          _os_.skipField();
    }
}
