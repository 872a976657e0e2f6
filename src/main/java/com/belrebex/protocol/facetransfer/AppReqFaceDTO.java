/*
 * Carries five request fields and converts them to and from PackBuffer's tagged binary form.
 * packData writes a field count, then each field as a type tag byte followed by its value. size()
 * predicts exactly how many bytes that takes, so the caller can allocate the output array first.
 * unpackData reads the same layout back in the same order, and names() lists the field names in
 * that wire order, so a new field must go at the end in all four places.
 */
package com.belrebex.protocol.facetransfer;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class AppReqFaceDTO implements Packable {
    protected String message_;
    protected String actionName_;
    protected int supplierType_;
    /**
     * Defaults to 1, so a request packed without calling setOperateType still sends 1.
     */
    protected int operateType_ = 1;
    protected long orgId_;

    public static ArrayList<String> names() {
        ArrayList<String> __ret = new ArrayList<String>(5);
        __ret.add("message");
        __ret.add("actionName");
        __ret.add("supplierType");
        __ret.add("operateType");
        __ret.add("orgId");
        return __ret;
    }

    public String getActionName() {
        return actionName_;
    }

    public String getMessage() {
        return message_;
    }

    public int getOperateType() {
        return operateType_;
    }

    public long getOrgId() {
        return orgId_;
    }

    public int getSupplierType() {
        return supplierType_;
    }

    @Override
    public void packData(PackBuffer __buffer) {
        // Field count first. The tags are 3 for the two strings and 2 for the two ints and for the
        // long, and unpackData checks the same tags in the same order.
        __buffer.putByte((byte) (5));
        __buffer.putByte((byte) (3));
        __buffer.putString(message_);
        __buffer.putByte((byte) (3));
        __buffer.putString(actionName_);
        __buffer.putByte((byte) (2));
        __buffer.putInt(supplierType_);
        __buffer.putByte((byte) (2));
        __buffer.putInt(operateType_);
        __buffer.putByte((byte) (2));
        __buffer.putLong(orgId_);
    }

    public void setActionName(String actionName) {
        actionName_ = actionName;
    }

    public void setMessage(String message) {
        message_ = message;
    }

    public void setOperateType(int operateType) {
        operateType_ = operateType;
    }

    public void setOrgId(long orgId) {
        orgId_ = orgId;
    }

    public void setSupplierType(int supplierType) {
        supplierType_ = supplierType;
    }

    @Override
    public int size() {
        // Mirrors packData byte for byte: one count byte plus one tag byte per field gives 6 fixed
        // bytes, and PackBuffer supplies the five value sizes. Any change to packData must be
        // repeated here, or the array sized from this value will not fit the written bytes.
        int __oldPos = 0;
        __oldPos += 1;
        __oldPos += 1;
        __oldPos += PackBuffer.stringSize(message_);
        __oldPos += 1;
        __oldPos += PackBuffer.stringSize(actionName_);
        __oldPos += 1;
        __oldPos += PackBuffer.intSize(supplierType_);
        __oldPos += 1;
        __oldPos += PackBuffer.intSize(operateType_);
        __oldPos += 1;
        __oldPos += PackBuffer.longSize(orgId_);
        return __oldPos;
    }

    @Override
    public void unpackData(PackBuffer __buffer) throws PackException {
        // Unpack field count
        byte __num = __buffer.getByte();
        int __i = 0;
        // A count under five cannot fill every field here, so it is rejected with code 3; a larger
        // count is allowed.
        if (__num < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        // Unpack field message_: STRING
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (3))) {
            __i++;
            message_ = __buffer.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field actionName_: STRING
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (3))) {
            __i++;
            actionName_ = __buffer.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field supplierType_: INT
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (2))) {
            __i++;
            supplierType_ = __buffer.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field operateType_: INT
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (2))) {
            __i++;
            operateType_ = __buffer.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field orgId_: LONG
        if (PackBuffer.matchType(__buffer.getFieldType().baseType, (byte) (2))) {
            __i++;
            orgId_ = __buffer.getLong();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        // Unpack field that unexistent at this version
        for (; __i < (int) __num; __i++) {
            __buffer.skipField();
        }
    }
}
