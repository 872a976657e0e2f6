/*
 * Carries an int type and four strings (id, requestId, thirdId, thirdRequestId) in a fixed
 * five-field PackBuffer layout: a count byte, then a tag and value for each field in the order
 * names() gives. packData always writes all five fields. unpackData needs at least five, checks
 * each tag, and skips any extra fields. size must stay in step with packData byte for byte.
 */
package com.belrebex.protocol.redpacketstruct;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class PayCallBackInfo implements Packable
{
    protected String id_;
    protected String requestId_;
    protected String thirdId_;
    protected String thirdRequestId_;
    protected int type_;
    
    public PayCallBackInfo() {
    }
    
    /**
     * Returns the field names in the order they are packed; the list is freshly built on each
     * call.
     */
    public static ArrayList<String> names() {
        final ArrayList<String> fieldList = new ArrayList<String>(5);
        fieldList.add("type");
        fieldList.add("id");
        fieldList.add("requestId");
        fieldList.add("thirdId");
        fieldList.add("thirdRequestId");
        return fieldList;
    }
    
    public String getId() {
        return this.id_;
    }
    
    public String getRequestId() {
        return this.requestId_;
    }
    
    public String getThirdId() {
        return this.thirdId_;
    }
    
    public String getThirdRequestId() {
        return this.thirdRequestId_;
    }
    
    public int getType() {
        return this.type_;
    }
    
    @Override
    public void packData(final PackBuffer packBuffer) {
        // The count is fixed at five; the int gets tag 2 and each of the four strings gets tag 3,
        // in names() order.
        final byte count = 5;
        packBuffer.putByte(count);
        packBuffer.putByte((byte)2);
        packBuffer.putInt(this.type_);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.id_);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.requestId_);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.thirdId_);
        packBuffer.putByte((byte)3);
        packBuffer.putString(this.thirdRequestId_);
    }
    
    public void setId(final String id_) {
        this.id_ = id_;
    }
    
    public void setRequestId(final String requestId_) {
        this.requestId_ = requestId_;
    }
    
    public void setThirdId(final String thirdId_) {
        this.thirdId_ = thirdId_;
    }
    
    public void setThirdRequestId(final String thirdRequestId_) {
        this.thirdRequestId_ = thirdRequestId_;
    }
    
    public void setType(final int type_) {
        this.type_ = type_;
    }
    
    /**
     * The total must equal the bytes packData writes, so a field added to packData needs its tag
     * and value size added here too; the string sizes come from sizeOfString and so depend on
     * their contents.
     */
    @Override
    public int size() {
        // one byte for the field count plus one type tag per field
        return PackBuffer.sizeOfInt(this.type_) + 6 + PackBuffer.sizeOfString(this.id_) + PackBuffer.sizeOfString(this.requestId_)
                + PackBuffer.sizeOfString(this.thirdId_) + PackBuffer.sizeOfString(this.thirdRequestId_);
    }
    
    @Override
    public void unpackData(final PackBuffer packBuffer) throws PackException {
        // A count under five fails with code 3 before anything else is read. After that, each
        // field's tag is matched before its value, and a mismatch throws code 5 with the earlier
        // fields already overwritten.
        final int fieldCount = packBuffer.getByte();
        if (fieldCount < 5) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)2)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.type_ = packBuffer.getInt();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.id_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.requestId_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.thirdId_ = packBuffer.getString();
        if (!PackBuffer.matchType(packBuffer.getFieldType().baseType, (byte)3)) {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }
        this.thirdRequestId_ = packBuffer.getString();
        // Extra fields from a sender with a longer layout are skipped so that reading stays
        // aligned for whatever follows in the buffer.
        for (int i = 5; i < fieldCount; ++i) {
            packBuffer.skipField();
        }
    }
}
