/*
 * Holds a work-admin entry (an int id, a click action, a name and an optional icon) and converts
 * it to and from a PackBuffer. The wire form is a field-count byte followed by tagged fields in a
 * fixed order. packData and size() make the same choice about including the icon, so the computed
 * size covers exactly the bytes written. unpackData reads the fields back in that same order.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.packer.PackBuffer;
import com.belrebex.base.component.aace.packer.PackException;
import com.belrebex.base.component.aace.packer.Packable;

import java.util.ArrayList;

public class WorkAdmin implements Packable {

    protected int workAdminId_; //标识
    protected String clickAction_;
    protected String name_; //工作管家名称
    /**
     * Defaults to the empty string, which packData treats as absent: an empty icon is left off the
     * wire, and a reader then keeps its own current icon.
     */
    protected String icon_ = ""; //小icon

    public WorkAdmin() {
    }

    public static ArrayList<String> names() {
        ArrayList<String> names = new ArrayList<String>(4);
        names.add("workAdminId");
        names.add("clickAction");
        names.add("name");
        names.add("icon");
        return (names);
    }

    public String getClickAction() {
        return clickAction_;
    }

    public String getIcon() {
        return icon_;
    }

    public String getName() {
        return name_;
    }

    public int getWorkAdminId() {
        return workAdminId_;
    }

    @Override
    public void packData(PackBuffer packBuffer_) {
        // The first three fields are always written, and the icon adds a fourth only when it
        // differs from "". For example, icon_ = "" gives a count of 3 and nothing is written after
        // name_.
        byte numProp_ = 3;

        if (!"".equals(icon_)) {
            numProp_ = 4;
        }

        packBuffer_.putByte(numProp_);

        // Each field is a tag byte followed by its value: tag 2 before the int id and tag 3 before
        // each string.
        packBuffer_.putByte((byte) 2);
        packBuffer_.putInt(workAdminId_);
        packBuffer_.putByte((byte) 3);
        packBuffer_.putString(clickAction_);
        packBuffer_.putByte((byte) 3);
        packBuffer_.putString(name_);

        // The icon's tag and value are written only when the count was raised to 4 above.
        if (numProp_ != 3) packBuffer_.putByte((byte) 3);
        if (numProp_ != 3) packBuffer_.putString(icon_);
    }

    public void setClickAction(String clickAction) {
        clickAction_ = clickAction;
    }

    public void setIcon(String icon) {
        icon_ = icon;
    }

    public void setName(String name) {
        name_ = name;
    }

    public void setWorkAdminId(int workAdminId) {
        workAdminId_ = workAdminId;
    }

    @Override
    public int size() {

        // Repeats packData's count decision, so the icon's tag byte and string are counted only
        // when they will be written.
        byte numProp_ = 3;

        if (!"".equals(icon_)) {
            numProp_ = 4;
        }

        int size = 0;
        // field count byte
        size += 1;

        // Each term is one tag byte plus the encoded value.
        size += 1 + PackBuffer.sizeofInt(workAdminId_);
        size += 1 + PackBuffer.sizeofString(clickAction_);
        size += 1 + PackBuffer.sizeofString(name_);

        if (numProp_ != 3) {
            size += 1;
            size += PackBuffer.sizeofString(icon_);
        }
        return (size);
    }

    @Override
    public void unpackData(PackBuffer packBuffer_) throws PackException {
        byte numProp_ = packBuffer_.getByte();

        // A count below three means a required field is missing, so the stream is rejected before
        // any field is read.
        if (numProp_ < 3) {
            throw new PackException(3, "PACK_LENGTH_ERROR");
        }

        // Each field's tag is checked before its value is read. A mismatch throws and leaves any
        // fields already read assigned.
        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 2)) {
            workAdminId_ = packBuffer_.getInt();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
            clickAction_ = packBuffer_.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
            name_ = packBuffer_.getString();
        } else {
            throw new PackException(5, "PACK_TYPEMATCH_ERROR");
        }

        // With a count of exactly 3 the icon is absent, and icon_ keeps its current value.
        if (numProp_ >= 4) {
            if (PackBuffer.matchType(packBuffer_.getFieldType().baseType, (byte) 3)) {
                icon_ = packBuffer_.getString();
            } else {
                throw new PackException(5, "PACK_TYPEMATCH_ERROR");
            }
        }

        // Fields beyond the four known ones are skipped, so the buffer is left positioned after
        // this object.
        for (int i = 4; i < numProp_; ++i) {
            packBuffer_.skipField();
        }
    }
}
